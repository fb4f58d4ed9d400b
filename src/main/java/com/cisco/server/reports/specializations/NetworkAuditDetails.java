/*
 * Adjusts the filter key of a network audit report before the base query is built. The word
 * "Latest" is replaced by the operation time of the most recent audit of type 0, and "All
 * Controllers" is removed. The changed key is set on the settings for the base makeQuery call;
 * when "Latest" was present, the original key is set back afterwards.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.reports.filter.FilterUtil;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 *  Generates report for NetworkAuditDetails
 *
 */
public class NetworkAuditDetails extends SimpleReportGenerator {


    /**
     * Replaces "Latest" in the filter with the time of the latest audit and
     * removes "All Controllers" before the query is built.
     *
     * @param settings
     * @param reportDef
     * @param properties
     * @param partitionMask
     * @return String representation of SQL statement
     */
    @Override
    protected String makeQuery(SimpleReportSettings settings, TabularReport reportDef,
                               Map properties, PartitionMask partitionMask) throws ReportException {



        String filter = settings.getFilterInstanceKey();

        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "NetworkAuditDetails: filter", filter);

        String audtime = "Latest";
        String origfilter = "";
        if (filter.indexOf("Latest") != -1){
            origfilter = filter; // save the original filter
            // Selects the operation time of the latest-event-time audit of type 0. A value is used
            // only if exactly one comes back; otherwise audtime stays "Latest" and the replacement
            // leaves the filter as it was.
            String q = "select unique timeOfOperation from wcsdb.modb.auditreport where eventtime=(select max(eventtime) from wcsdb.modb.auditreport where auditType= 0)";
            try{
                List objList = FilterUtil.getObjectList(q, partitionMask).getAttributeValues("timeofOperation");
                if (objList.size() == 1){
                    audtime = (String)objList.get(0);
                    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Latest Audit Time:", objList.get(0));
                }
                // Only the first "Latest" is replaced; if the lookup throws, the filter keeps
                // "Latest" and query building goes on.
                filter = Pattern.compile("Latest")
                         .matcher(filter).replaceFirst(audtime);


            }catch(Exception e){
                AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"NetworkAuditDetails: error in getting latest audit time ",e.getMessage());
            }
        }

        // Only the first occurrence is removed, so "All Controllers|x" becomes "|x".
        if (filter.indexOf("All Controllers") != -1){
            filter = Pattern.compile("All Controllers").matcher(filter).replaceFirst("");
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "NetworkAuditDetails: filter after manipulation", filter);

        settings.setFilterInstanceKey(filter);




        String query = super.makeQuery(settings, reportDef, properties, partitionMask);
        // The key is set back only when "Latest" was present, so a key changed only by removing
        // "All Controllers" stays changed on the settings after the call.
        if (!origfilter.equals("")) {
            settings.setFilterInstanceKey(origfilter);  // restore the original filter
        }

        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "NetworkAuditDetails sql: " + query);

        return query;
    } // end makeQuery()



} //end NetworkAuditDetails class
