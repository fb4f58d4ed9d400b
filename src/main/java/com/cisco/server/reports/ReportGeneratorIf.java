package com.cisco.server.reports;

import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.descriptor.ReportDescriptor;

/**
 * A report generator counts and produces the rows of one report descriptor. ReportServer calls
 * getCount first, then preProcess, generateReport and postProcess on the same instance.
 *
 * @see AbstractReportGenerator
 */
public interface ReportGeneratorIf {

    /**
     * Number of records the report would hold, counted up to maxCount.
     */
    int getCount(ReportSettings rset, ReportDescriptor rd, Partition mp, int maxCount)
        throws Exception;

    /**
     * Returns false to stop the report before it is generated.
     */
    boolean preProcess(ReportSettings rset, ReportDescriptor rd, Partition mp)
        throws Exception;

    ReportData generateReport(ReportSettings rset, ReportDescriptor rd, Partition mp, int maxCount)
        throws Exception;

    ReportData postProcess(ReportSettings rset, ReportDescriptor rd, ReportData data)
        throws Exception;
}
