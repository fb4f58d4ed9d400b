/*
 * Recomputes totalClientCount in a trend report as the sum of dot11aCount and dot11bCount for
 * every row, then runs the base trend post-processing. Column positions are matched against each
 * attribute's original name and are found again on every call, so they follow the layout of the
 * report passed in.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;

/**
 * Extends <code>TrendReportGenerator</code> class for
 * generating Network Client Count trend report post process.
 */
public class NetworkClientCount extends TrendReportGenerator {

    /**
     * Column positions of this run; init finds them again on every call.
     */
    private int ixTotalClientCount = -1, ixDot11aCount = -1, ixDot11bCount = -1;
    private static final String TOTALCOUNT = "totalClientCount";
    private static final String DOT11ACOUNT = "dot11aCount";
    private static final String DOT11BCOUNT = "dot11bCount";

    private void init(ReportData report) throws Exception {

        // Resetting to -1 on each call keeps indexes from an earlier report from carrying into
        // this one.
        ixTotalClientCount = -1;
        ixDot11aCount = -1;
        ixDot11bCount = -1;

        ReportAttribute[] allAttributes = report.attributes();
        for (int ix = 0; ix < allAttributes.length; ++ix) {
            ReportAttribute at = allAttributes[ix];
            if (at != null) {
                if (TOTALCOUNT.equals(at.origAttributeName()))
                    ixTotalClientCount = ix;
                else if (DOT11ACOUNT.equals(at.origAttributeName()))
                    ixDot11aCount = ix;
                else if (DOT11BCOUNT.equals(at.origAttributeName()))
                    ixDot11bCount = ix;
            }
        }
    }

    /**
     * Method which sums up all dot11a and dot11b count to total count
     * @param settings of type ReportSettings
     * @param reportDef of type ReportDescriptor
     * @param report of type ReportData
     * @return object of type <code>ReportData</code>
     */
    public ReportData postProcess(ReportSettings settings,
            ReportDescriptor reportDef, ReportData report) throws Exception {
        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Postprocessing results of Network Client Count");
        if (reportDef == null || report == null)
            return null;

        try {
            init(report);
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Failed to initialize the class", e.getMessage());
            return null;
        }
        int sum = 0;
        for (int i = 0; i < report.numObjects(); ++i) {
            int total = 0;
            Object[] attr = report.getObject(i);
            // Each row is updated in place, and both cells are cast to Integer. For example,
            // dot11aCount 4 and dot11bCount 6 set totalClientCount to 10.
            total = ((Integer)attr[ixDot11aCount]).intValue() +  ((Integer)attr[ixDot11bCount]).intValue();
            attr[ixTotalClientCount] = total;
        }

        // The base trend post-processing works on the rows with their totals already recomputed.
        return super.postProcess(settings, reportDef, report);
    }

}
