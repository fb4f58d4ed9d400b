/*
 * Builds the SQL for the mesh packet error trend report. It generates the base query with the
 * filter instance key temporarily cleared on the settings, then fills two placeholders in the
 * result. The aggregation placeholder becomes avg or nothing, depending on whether an aggregation
 * interval is set. The filter placeholder becomes a neighType condition only for keys starting
 * with "2" or "4". The key is put back on the settings before returning, so later users of the
 * same settings object still see it.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Map;

public class MeshPacketError extends TrendReportGenerator {

   @Override
   protected String makeQuery(SimpleReportSettings settings, TabularReport report, Map params,
      PartitionMask partitionMask) throws ReportException {

      // get filter
      String filterInstanceKey = settings.getFilterInstanceKey();

      // With no key the base query is returned as generated, and neither placeholder is replaced.
      if (filterInstanceKey == null) {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "MeshPacketError filter instance key is null");
         return super.makeQuery(settings, report, params, partitionMask);
      }

      // build the query without the filter instance key
      settings.setFilterInstanceKey(null);
      try {

      // get query based on selected fields
      String baseQuery = super.makeQuery(settings, report, params, partitionMask);

      String queryWithReportType;
      // if aggr interval is off the aggregation placeholder is removed
      if (settings.getAggrInterval().equals("")) {
         // An empty aggregation interval removes the placeholder; any other interval puts avg in
         // its place.
         queryWithReportType = baseQuery.replaceFirst("%aggr_type%", "");
      }
      else {// average the values
         queryWithReportType = baseQuery.replaceFirst("%aggr_type%", "avg");
      }

      String queryWithFilter;
      // For example, a key "2..." or "4..." adds "and (neighType in (0,4))", and a key "1..." just
      // removes the placeholder. replaceFirst changes only the first occurrence.
      if (filterInstanceKey.startsWith("2") || filterInstanceKey.startsWith("4")) {
         queryWithFilter = queryWithReportType.replaceFirst("replaceString", "and (neighType in (0,4))");
      }
      else {
         queryWithFilter = queryWithReportType.replaceFirst("replaceString", "");
      }

      AesLogImpl.getInstance().info(AesLog.LOG_REPORTS, "MeshPacketError sql: " + queryWithFilter);

      return queryWithFilter;
      }
      finally {
         // put back filters
         settings.setFilterInstanceKey(filterInstanceKey);
      }
   }

}
