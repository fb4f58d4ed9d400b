/*
 * Produces a worst node hops table report and a companion graph report that share static state.
 * Generating the table (meshWorstNodeHopsTable) resets that state, runs a distinct query and
 * collects the MAC addresses of its rows. The graph report (meshWorstNodeHopsGraph) then restricts
 * its query to those MACs. It skips data retrieval and returns null from postProcess when the
 * table was marked table-only or yielded no MACs. The table must therefore be generated before the
 * graph for the graph to have data.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Report for the worst mesh node hops
 */
public class MeshWorstNodeHops extends HistoricalReportGenerator {

   // member fields
   private static boolean _inited = false;
   /**
    * Becomes true when the table's filter key starts with "1" or the table yields no MACs; it then
    * suppresses the graph.
    */
   private static boolean _tableOnlyReport = false;
   private static int _ixMacAddress = -1;

   /**
    * MACs of the last table run; each table query sets it to null, and privatePostProcess fills
    * it.
    */
   private static List<String> _macAddressList = null;

   // generate report.
   // the private post processing is not called for the graph report
   @Override
   public ReportData generateReport(ReportSettings settings, ReportDescriptor descriptor, Partition partition,
      int pos) throws Exception {

      // The graph is generated directly. Every other report name goes through privatePostProcess,
      // which records the MACs the graph needs.
      ReportData reportData = null;
      if (descriptor.reportName().equals("meshWorstNodeHopsGraph")) {
         reportData = super.generateReport(settings, descriptor, partition, pos);
      }
      else {
         reportData = privatePostProcess(settings, descriptor, super.generateReport(settings, descriptor, partition,
            pos));
      }

      return reportData;
   }

   @Override
   protected String makeQuery(SimpleReportSettings settings, TabularReport descriptor, Map params,
      PartitionMask partitionMask) throws ReportException {

      // get filter instance key
      String filterInstanceKey = settings.getFilterInstanceKey();

      // With no key the base query is returned, and none of the shared state is touched.
      if (filterInstanceKey == null) {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "MeshWorstNodeHops filter instance key is null");
         return super.makeQuery(settings, descriptor, params, partitionMask);
      }

      // build the query without the filter instance key
      settings.setFilterInstanceKey(null);
      try {

      String queryWithFilter;

      // Clearing _inited here makes init search the table's columns again on each table run.
      if (descriptor.reportName().equals("meshWorstNodeHopsTable")) {

         _macAddressList = null;
         _inited = false;

         if (filterInstanceKey.startsWith("1")) {
            _tableOnlyReport = true;
         }
         else {
            _tableOnlyReport = false;
         }

         String baseQuery = super.makeQuery(settings, descriptor, params, partitionMask);

         // need to filter out the duplications
         baseQuery = baseQuery.replaceFirst("select", "select distinct");

         // The first "select" becomes "select distinct", so each row appears once.
         queryWithFilter = baseQuery;
      }
      else {
         // restrict the graph report to the Aps of the table report
         if (_tableOnlyReport) {
            // The graph gets an empty query while table-only is set; retrieveData then returns
            // without retrieving.
            queryWithFilter = "";
         }
         else {
            // A null list means no table has been post-processed since the last table query, so
            // the graph gets an empty query.
            if (_macAddressList == null) {
               AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "MeshWorstNodeHops MAC address list is null");
               return "";
            }
            // no report size
            settings.setReportSize(0);

            // The report size is set to 0 before the base query is built.
            String baseQuery = super.makeQuery(settings, descriptor, params, partitionMask);

            // Builds the list of table MACs, each quoted with any single quote doubled. For
            // example, ["aa", "bb"] gives BridgeNodeStats.macAddress in ('aa','bb').
            StringBuffer replaceStr = new StringBuffer("BridgeNodeStats.macAddress in (");

            int size = _macAddressList.size();
            for (int i = 0; i < size; i++) {
               if (i != 0) {
                  replaceStr.append(",");
               }
               // quotes are doubled so the value stays a literal
               replaceStr.append("'").append(_macAddressList.get(i).replace("'", "''")).append("'");
            }
            replaceStr.append(")");

            // The parentheses are escaped because replaceFirst takes a regex; only the first
            // "macAddress in ()" is replaced.
            queryWithFilter = baseQuery.replaceFirst("macAddress in \\(\\)", replaceStr.toString());
         }
      }

      return queryWithFilter;
      }
      finally {
         // put back the filter instance key
         settings.setFilterInstanceKey(filterInstanceKey);
      }
   }

   /**
    * For the graph, it reports success without fetching anything when table-only is set or no MAC
    * list exists. All other cases use the base retrieval.
    */
   @Override
   protected boolean retrieveData(ReportData currentData, String engUnits, Map params, int offset) {

      if (currentData.reportName().equals("meshWorstNodeHopsGraph")) {

         // no need to retrieve any data
         if (_tableOnlyReport || _macAddressList == null) {
            return true;
         }
         else {
            return super.retrieveData(currentData, engUnits, params, offset);
         }
      }
      else {
         return super.retrieveData(currentData, engUnits, params, offset);
      }
   }

   // only called for the table data
   private static void init(ReportData currentData) throws Exception {

      // This runs once per table run, because makeQuery resets _inited for every table query.
      if (_inited) {
         return;
      }

      _inited = true;

      ReportAttribute attr[] = currentData.attributes();
      for (int i = 0; i < attr.length; i++) {
         ReportAttribute ra = attr[i];
         if (ra != null) {
            if ("macAddress".equals(ra.attributeName())) {
               _ixMacAddress = i;
            }
         }
      }

      // The MAC column is required, since privatePostProcess reads it from every row.
      if (_ixMacAddress == -1) {
         AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
            "Failed to find index for some attributes in the Mesh Worst Nodes report");
         throw new ReportException("Failed to find index for some attributes");
      }
   }

   // collect the MAC addresses of the table rows
   private ReportData privatePostProcess(ReportSettings settings, ReportDescriptor currentDescriptor,
      ReportData currentData) throws Exception {

      // Records the table's MACs for the graph query and returns the rows unchanged, or null for
      // null input or a failed init.
      AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "post process results for Mesh Worst Node Hops");

      if (currentDescriptor == null || currentData == null) {
         return null;
      }

      try {
         init(currentData);
      }
      catch (Exception e) {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to initialize the class", e);
         return null;
      }

      // Builds a new list on each run and skips null or empty MACs. For example, rows "aa", "" and
      // null give ["aa"].
      _macAddressList = new ArrayList<String>();

      int size = currentData.numObjects();
      for (int i = 0; i < size; i++) {
         String macAddress = ((String)currentData.getObject(i)[_ixMacAddress]);
         if (macAddress != null && macAddress.length() != 0) {
            _macAddressList.add(macAddress);
         }
      }

      // An empty list marks the run table-only, so the graph neither queries nor post-processes.
      if (_macAddressList.size() <= 0) {
         _tableOnlyReport = true;
      }

      return currentData;
   }

   /**
    * Returns null for the graph when it is table-only, so no histogram is built; everything else
    * goes to the base postProcess.
    */
   @Override
   public ReportData postProcess(ReportSettings settings, ReportDescriptor currentDescriptor, ReportData currentData)
      throws Exception {

      // when theres nothing to plot, there should be no histogram
      if (currentDescriptor.reportName().equals("meshWorstNodeHopsGraph") && _tableOnlyReport) {
         return null;
      }
      else {
         return super.postProcess(settings, currentDescriptor, currentData);
      }
   }
}
