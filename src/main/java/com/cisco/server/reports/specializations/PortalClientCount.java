/*
 * Sets totalClientCount in a portal client trend report to the sum of each row's dot11a, dot11b
 * and dot11g counts. It then appends an extra row holding the largest total. Column indexes come
 * from the report definition's attributes and are stored in static fields. The updated data then
 * goes through the base trend post-processing.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Vector;

/**
 * Extends <code>TrendReportGenerator</code> class for
 * generating Portal Client Count trend report post process.
 */
public class PortalClientCount extends TrendReportGenerator {

    private static final String TOTAL_CLIENT_COUNT = "totalClientCount";
    private static int ixEventTime = -1;
    private static int ixDot11aCount = -1, ixDot11bCount = -1, ixDot11gCount = -1, ixTotalClientCt = -1;

    /**
     * Indexes are looked up on every call but are not reset first; each one is overwritten only
     * when a matching attribute is found.
     */
    private static void init(TabularReport reportDef) throws Exception {

        ReportAttribute[] allAttributes = reportDef.allAttributes();

        for (int ix = 0; ix < allAttributes.length; ++ix) {
            ReportAttribute at = allAttributes[ix];
            if (at != null) {
                if ("dot11aCount".equals(at.attributeName()))
                    ixDot11aCount = ix;
                else if ("dot11bCount".equals(at.attributeName()))
                    ixDot11bCount = ix;
                else if ("dot11gCount".equals(at.attributeName()))
                    ixDot11gCount = ix;
                else if ("eventTime".equals(at.attributeName()))
                    ixEventTime = ix;
                else if (TOTAL_CLIENT_COUNT.equals(at.attributeName()))
                    ixTotalClientCt = ix;
            }
        }
        // eventTime is required here, although postProcess never reads it.
        if (ixDot11aCount == -1 || ixDot11bCount == -1 || ixDot11gCount == -1 || ixTotalClientCt == -1 || ixEventTime == -1) {
            AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
            throw new ReportException("Failed to find index for some attributes");
        }
    }

    /**
     * Method which sums up all dot11a, dot11b and dot11g count to total count
     * @param settings of type ReportSettings
     * @param reportDef of type ReportDescriptor
     * @param report of type ReportData
     * @return object of type <code>ReportData</code>
     */
    public ReportData postProcess(ReportSettings settings,
            ReportDescriptor reportDef, ReportData report) throws Exception {

        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Postprocessing results of PortalClientCount");
        if (reportDef == null || report == null)
            return null;

        try {
            init((TabularReport)reportDef);
        } catch (Exception e) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class");
            return null;
        }
        // The maximum starts at 0, so a report whose totals are all 0 or less carries 0 in the
        // extra row.
        int max = 0;
        for (int i=0; i < report.numObjects(); ++i) {
            int total = 0;
            Object[] attr = report.getObject(i);
            // The three counts are cast to Integer and added; counts 2, 3 and 5 give a total of
            // 10, stored in place.
            total += ((Integer)attr[ixDot11aCount]).intValue() + ((Integer)attr[ixDot11bCount]).intValue() + ((Integer)attr[ixDot11gCount]).intValue();
            attr[ixTotalClientCt] = new Integer(total);
            if (max < total) {
                max = total;
            }
        }

        Vector reportData = report.getData();
        // The extra row is as wide as the first row and null except for the total column, which
        // holds the maximum. It is added before the base post-processing, so that step sees it
        // too; an empty report gets none.
        if (report.numObjects() > 0) {
            Object[] minmax = new Object[report.getObject(0).length];
            minmax[ixTotalClientCt] = new Integer(max);
            reportData.add(minmax);
        }
        AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "Leaving PortalClientCount, with " + report.numObjects() + " data points.");
        return super.postProcess(settings, reportDef, report);
    }

}
