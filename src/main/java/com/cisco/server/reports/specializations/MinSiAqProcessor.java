/*
 * Post-processes an air-quality report by appending one extra row that holds the highest
 * aqMinIndex value found. The column position is looked up once from the report definition and
 * kept in static fields. The base post-processing runs first; the maximum is then scanned and
 * appended.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Vector;

public class MinSiAqProcessor extends SimpleReportGenerator {

    /**
     * The cached index is shared by all instances and found only on the first successful call; later calls
     * reuse it even if a different definition is passed in.
     */
    private static boolean inited = false;
    private static int ixMinSiAqIndex = -1;

    private static synchronized void init(TabularReport reportDef) throws Exception {
        if (inited)
            return;

        ReportAttribute[] allAttributes = reportDef.allAttributes();

        for (int ix = 0; ix < allAttributes.length; ++ix) {
            ReportAttribute at = allAttributes[ix];
            if (at != null) {
                if ("aqMinIndex".equals(at.attributeName()))
                    ixMinSiAqIndex = ix;
            }
        }

        // A missing column throws, and postProcess logs that and returns null.
        if (ixMinSiAqIndex == -1) {
            AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
            throw new ReportException("Failed to find index for some attributes");
        }
        inited = true;
    }

    public ReportData postProcess(ReportSettings settings,
                    ReportDescriptor reportDef, ReportData report) throws Exception {
        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Postprocessing results of 802.11an Air Quality");
        if (reportDef == null || report == null)
            return null;

        try {
            init((TabularReport) reportDef);
        } catch (Exception e) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class", e.getMessage());
            return null;
        }

        // The scan below runs on the data returned by the base post-processing, not on the rows
        // passed in.
        report = super.postProcess(settings, reportDef, report);

        Vector reportData = report.getData();
        // The maximum starts at 0 and null cells are skipped, so a column of only nulls or
        // negatives gives 0; the values 3, null and 7 give 7.
        int max= 0;
        for (int rn = 0; rn < report.numObjects(); ++rn) {
            Object[] row = report.getObject(rn);
            if (row[ixMinSiAqIndex] != null) {
                int currentValue = ((Integer)row[ixMinSiAqIndex]).intValue();
                if (max < currentValue) {
                    max = currentValue;
                }
            }
        }

        // The appended row is as wide as the first row and empty except for the maximum; nothing
        // is appended to an empty report.
        if (report.numObjects() > 0) {
            Object[] minmax = new Object[report.getObject(0).length];
            minmax[ixMinSiAqIndex] = new Integer(max);
            reportData.add(minmax);
        }

        return report;
    }

}
