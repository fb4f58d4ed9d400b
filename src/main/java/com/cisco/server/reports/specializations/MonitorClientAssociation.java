/*
 * Turns client session rows into association and disassociation events for a timeline. Column
 * positions are found once by name and kept in static fields. postProcess rewrites each session as
 * an "associated" event at its start and, when the session has ended, a "disassociated" event at
 * its end. It then appends a closing row, replaces the report data and hands it to the base
 * generator.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Objects;
import java.util.Vector;

public class MonitorClientAssociation extends HistoricalReportGenerator {

    private static final String ASSOCIATED_AP = "associatedAP";
    private static final String DISASSOCIATED_AP = "disassociatedAP";
    private static final String EVENTTIME = "eventTime";

    private static boolean inited = false;
    private static int ixAssociatedAP = -1, ixDisassociatedAP = -1, ixStatus = -1, ixEventTime = -1;
    private static int ixSessionStartTime = -1, ixSessionEndTime = -1, ixLradName = -1;

    public MonitorClientAssociation() {
        super();
    }

    /**
     * Looks up the seven attribute indexes until one call succeeds and caches them statically.
     * Every index except disassociatedAP is required, and a missing required one throws.
     */
    private static synchronized void init(TabularReport reportDef) throws Exception {
        if (inited)
            return;

        ReportAttribute[] allAttributes = reportDef.allAttributes();

        for (int ix = 0; ix < allAttributes.length; ++ix) {
            ReportAttribute at = allAttributes[ix];
            if ("lradName".equals(at.attributeName()))
                ixLradName = ix;
            else if (EVENTTIME.equals(at.attributeName()))
                ixEventTime = ix;
            else if ("status".equals(at.attributeName()))
                ixStatus = ix;
            else if ("sessionStartTime".equals(at.attributeName()))
                ixSessionStartTime = ix;
            else if ("sessionEndTime".equals(at.attributeName()))
                ixSessionEndTime = ix;
            else if (ASSOCIATED_AP.equals(at.attributeName()))
                ixAssociatedAP = ix;
            else if (DISASSOCIATED_AP.equals(at.attributeName()))
                ixDisassociatedAP = ix;
        }

        if (ixAssociatedAP == -1 || ixSessionStartTime == -1 || ixSessionEndTime == -1
            || ixLradName == -1 || ixEventTime == -1 || ixStatus == -1) {
            AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
            throw new ReportException("Failed to find index for some attributes");
        }
        inited = true;
    }

    public ReportData postProcess(ReportSettings settings,
        ReportDescriptor reportDef, ReportData report) throws Exception {
        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Postprocessing results of MoniorClientAssociation");
        if (reportDef == null || report == null)
            return null;

        try {
            init((TabularReport)reportDef);
        } catch (Exception e) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class");
            return null;
        }

        //new Vector to carry the clients properly associated and dissociated
        Vector newData = new Vector();

        for (int i=0; i < report.numObjects(); ++i) {
            Object[] attr = report.getObject(i);
            // Each row is copied, so the original arrays stay as they were and the other columns
            // keep their values.
            Object[] newAttr = new Object[attr.length];
            System.arraycopy(attr,0,newAttr,0,attr.length);
            //set the eventtime as start time that will be used for all the
            //comparsions and set it for all the new objects we create
            newAttr[ixEventTime] = attr[ixSessionStartTime];
            // The status codes used here are 3 for associated and 5 for disassociated.
            newAttr[ixStatus] = 3; //associated
            newAttr[ixAssociatedAP] = attr[ixLradName];

            // The end is compared by equals with this row's own start, so Long values match by
            // value. A row with start and end both 100 becomes a single disassociated event at 100
            // instead of two events.
            if (Objects.equals(attr[ixSessionEndTime], attr[ixSessionStartTime])) {
                //session end matches its own start time: mark this row as the disassociation
                if((Long)attr[ixSessionEndTime] <Long.MAX_VALUE){
                    newAttr[ixStatus] = 5; //disassociated
                    if (ixDisassociatedAP != -1)
                        newAttr[ixDisassociatedAP] = attr[ixLradName];
                }
                newData.add(newAttr);
            } else {
                newData.add(newAttr);
                // An ended session adds a second copy timed at its end as the disassociation
                // event. Start 100 and end 200 give "associated at 100" followed by "disassociated
                // at 200".
                if((Long)attr[ixSessionEndTime] <Long.MAX_VALUE){
                    Object[] dAttr = new Object[attr.length];
                    System.arraycopy(attr, 0, dAttr, 0, attr.length);
                    dAttr[ixEventTime] = attr[ixSessionEndTime];
                    dAttr[ixStatus] = 5; //disassociated
                    if (ixDisassociatedAP != -1)
                        dAttr[ixDisassociatedAP] = attr[ixLradName];
                    newData.add(dAttr);
                }
            }
        }
        // Only a non-empty report gets the closing row, which has the same width as the first
        // source row.
        if (report.numObjects() > 0) {
            Object[] dummy = new Object[report.getObject(0).length];
            //summary row: eventTime set to the report end time, status and associated AP left empty
            dummy[ixEventTime] = end;
            dummy[ixStatus] = null;
            dummy[ixAssociatedAP] = null;
            newData.add(dummy);

        }

        //now set the new data collection to the original reportdata object
        report.setData(newData);
        // The base post-processing sees the rebuilt event list, not the original session rows.
        return super.postProcess(settings, reportDef, report);
    }
}
