/*
 * Runs a two-stage mesh link report: a table run finds the lowest-SNR links, and a later graph run
 * queries only those links. For the table report, makeQuery builds a distinct query filtered by
 * neighbour type and sets _tableOnlyReport from the filter key. generateReport then calls
 * privatePostProcess, which joins each row's macAddress and macAddressNeigh pair into the shared
 * static _replaceString. For the graph report, makeQuery puts that clause in place of the
 * "replaceString" token, and retrieveData and postProcess skip their work when the table run
 * marked the report table-only or built no clause. All of this state is static, so the table
 * report must run before the graph report, and every run shares it.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Map;

/**
 *  This class is meant for overridding some of the default methods in HistoricalReportGenerator
 *  class.
 */

public class MeshWorstSnrLinks extends HistoricalReportGenerator {

    /**
     * Guards the one-time column lookup in init; it is reset whenever the table query is built, so
     * the columns are found again on each table run.
     */
    private static boolean _inited = false;
    /**
     * Set by the table run from the filter key, or when no usable link was found; the graph run
     * then returns an empty query, retrieves nothing and post-processes to null.
     */
    private static boolean _tableOnlyReport = false;

    /**
     * Column positions of macAddress and macAddressNeigh in the table rows, filled by init; -1
     * means the column has not been found.
     */
    private static int _ixMacAddress = -1; //  indexes for key attributes
    private static int _ixMacAddressNeigh = -1;

    /**
     * OR-joined condition listing the links found by the table run, later put in place of the
     * graph query's "replaceString" token; it is null from the start of a table query until
     * privatePostProcess runs.
     */
    private static StringBuffer _replaceString = null;

    public MeshWorstSnrLinks() {
        super();
    }

    /**
     * The table report is post-processed here to build the link filter
     * that the graph query uses.
     */
    public ReportData generateReport(ReportSettings settings, ReportDescriptor reportDef, Partition currPartition,
                                                            int runAs) throws Exception {
        // Only the graph report skips post-processing; any other report name is treated as the
        // table report and goes through privatePostProcess to build the link clause.
        if(reportDef.reportName().equals("meshWorstSnrLinksGraph")) {
            return super.generateReport(settings, reportDef, currPartition, runAs);
        } else {
            ReportData data = super.generateReport(settings, reportDef, currPartition, runAs);
            return privatePostProcess(settings, reportDef, data);
        }
    }

    /**
     * Table report: builds a "select distinct" query restricted by neighbour type.
     * Graph report: builds the query for the links found by the table report,
     * sorted by macAddress and macAddressNeigh.
     */
    protected String makeQuery(SimpleReportSettings settings, TabularReport report,
            Map properties, PartitionMask partitionMask)
            throws ReportException {
        if (report.reportName().equals("meshWorstSnrLinksTable")) {
            // Clearing the shared state here means a graph run after a failed table run sees a
            // null _replaceString and gets an empty query.
            _replaceString = null;
            _inited = false;

            String fkey = settings.getFilterInstanceKey();
            // The key is held back from the settings while the base query is built, and it is set
            // again before the query is returned.
            settings.setFilterInstanceKey(null);

            if(fkey == null) {
                AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "MeshWorstSnrLinks filter instance key is null");
                return super.makeQuery(settings, report, properties, partitionMask);
            }

            //Filters starting with "1" or "2" produce a table-only report.
            if(fkey.startsWith("1") || fkey.startsWith("2")) {
                _tableOnlyReport = true;
            } else {
                _tableOnlyReport = false;
            }

            // The base query is split at "order by" so the neighbour-type condition can go before
            // it; a query with no "order by", or one starting with it at index 0, is used whole
            // and gets a default ascending SNR sort.
            try {
            String template = super.makeQuery(settings, report, properties, partitionMask);
            String templateClean;
            if (template.indexOf("order by") > 0)
                templateClean = template.substring(0, template.indexOf("order by"));
            else
                templateClean = template;

            // Only the first "select" becomes "select distinct". The appended text starts with
            // "and", so it relies on the cleaned query ending inside a where clause with a
            // trailing space.
            String queryClean = templateClean.replaceFirst("select", "select distinct");

            String query;
            // Keys starting with "2" or "4" keep neighbour types 0 and 4, and any other key allows
            // 0 through 4. For example, "1…" gives a table-only report with all types, "2…" a
            // table-only report with 0 and 4, "4…" a graph with 0 and 4, and "3…" a graph with all
            // types.
            if(fkey.startsWith("2") || fkey.startsWith("4")) {
                query = queryClean + "and (neighType in (0,4)) ";
            } else {
                query = queryClean + "and (neighType in (0,1,2,3,4)) ";
            }

            if (template.indexOf("order by") > 0)
                query += template.substring(template.indexOf("order by"));
            else
                query += "order by BridgeLinkStats.neighLinkSnr ASC";

            return query;
            }
            finally {
                settings.setFilterInstanceKey(fkey);
            }
        } else {
            if(_tableOnlyReport) {
                return "";
            }

            if(_replaceString == null) {
                AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "MeshWorstSnrLinks replace string is null");
                return "";
            }

            String arg = settings.getFilterInstanceKey();
            // A report size of 0 and a two-column ascending sort by macAddress then
            // macAddressNeigh are set before the base query is built, so the graph rows come
            // grouped by link.
            settings.setReportSize(0);
            settings.setFilterInstanceKey(null);
            try {

            settings.setSortOrder("BridgeLinkStats.macAddress,BridgeLinkStats.macAddressNeigh");

            StringBuffer sortDirection = new StringBuffer("ASC");
            sortDirection.append(",").append("ASC");
            settings.setSortDirection(sortDirection.toString());
            String query = super.makeQuery(settings, report, properties, partitionMask);
            // The "replaceString" token becomes the link clause, for example
            // "((BridgeLinkStats.macAddress ='a' and macAddressNeigh ='b'))".
            query = query.replaceFirst("replaceString", _replaceString.toString());
            return query;
            }
            finally {
                settings.setFilterInstanceKey(arg);
            }
        }
    }


    protected boolean retrieveData(ReportData reportData, String query, Map properties, int rand) {
        if(reportData.reportName().equals("meshWorstSnrLinksGraph")) {
            // The graph retrieves data only when the table run left a clause and did not mark the
            // report table-only.
            if(!_tableOnlyReport && _replaceString != null) {
                return super.retrieveData(reportData, query, properties, rand);
            } else {
                /*Returning true means this generator completed its task,
                  even though no records were retrieved.*/
                return true;
            }
        }
        return super.retrieveData(reportData, query, properties, rand);
    }

    /**
     * Finds the two MAC columns by attribute name once per table run; if either is missing it
     * throws, and privatePostProcess turns that into a null result.
     */
    private static void init(ReportData reportData) throws Exception {
        if (_inited)
            return;
        _inited = true;

        ReportAttribute[] reportAttributes = reportData.attributes();

        for(int index = 0; index < reportAttributes.length; index++) {
            ReportAttribute ra = reportAttributes[index];
            if(ra != null) {
                if("macAddress".equals(ra.attributeName()))
                    _ixMacAddress = index;
                else if("macAddressNeigh".equals(ra.attributeName()))
                    _ixMacAddressNeigh = index;
            }
        }

        if((_ixMacAddress == -1) || (_ixMacAddressNeigh == -1)) {
            AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes in the Mesh Worst SNR Links report");
            throw new ReportException("Failed to find index for some attributes");
        }
   }

    /**
     * Builds the graph filter from the table rows and returns those rows unchanged. Rows with both
     * MAC addresses non-empty each add "(BridgeLinkStats.macAddress ='m' and macAddressNeigh
     * ='n')", with single quotes doubled; these are joined by " or " and wrapped in parentheses.
     * Rows a/b and c/d give "((…='a' and macAddressNeigh ='b') or (…='c' and macAddressNeigh
     * ='d'))".
     */
    public ReportData privatePostProcess(ReportSettings settings, ReportDescriptor reportDef, ReportData rAll)
            throws Exception {

        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "post process results for Mesh Worst SNR Links");
        if((reportDef == null) || (rAll == null))
            return null;

        try {
            MeshWorstSnrLinks.init(rAll);
        } catch (Exception exception) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class", exception);
            return null;
        }


        // The clause is rebuilt from scratch on each call, so links from an earlier run never
        // carry over.
        _replaceString = new StringBuffer("(");
        boolean foundSubset = false;
        //iterate over all the report objects
        for (int i = 0; i < rAll.numObjects(); i++) {
            Object[] obj = rAll.getObject(i);

            String macAddress = (String) obj[_ixMacAddress];
            String macAddressNeigh = (String) obj[_ixMacAddressNeigh];

            if(macAddress == null || macAddress.length() == 0) {
                continue;
            }

            if(macAddressNeigh == null || macAddressNeigh.length() == 0) {
                continue;
            }

            // " or " is written only between entries, so the first pair has no leading separator.
            if(foundSubset) {
                _replaceString.append(" or ");
            }
            foundSubset = true;

            _replaceString.append("(").append("BridgeLinkStats").append(".").
                append("macAddress").append(" ='").append(macAddress.replace("'", "''")).append("' and ");
            _replaceString.append("macAddressNeigh").append(" ='").append(macAddressNeigh.replace("'", "''")).append("')");
        }

        _replaceString.append(")");

        // With no usable pair the clause would be just "()", so the graph is suppressed instead.
        if(!foundSubset) {
            _tableOnlyReport = true;
        }

        return rAll;
    }

    /**
     * Returns null for the graph report when the table run marked it table-only; every other case
     * defers to the base post-processing.
     */
    public ReportData postProcess(ReportSettings settings, ReportDescriptor reportDef, ReportData rAll)
        throws Exception {
        if(reportDef.reportName().equals("meshWorstSnrLinksGraph") && _tableOnlyReport) {
            return null;
        } else {
            return super.postProcess(settings, reportDef, rAll);
        }
    }

}
