/*
 * Adjusts the SQL built by TrendReportGenerator for the worst-links report. The filter instance
 * key is cleared while the base query is built and put back afterwards. The first %aggr_type%
 * placeholder is then removed when no aggregation interval is set, or replaced with min otherwise.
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

/**
 * This class is specialized to support the top 10 worst links stats report.
 */
public class MeshLinkStats extends TrendReportGenerator
{
   /**
    * This method creates a query string with the given SimpleReportSettings.
    */
   protected String makeQuery(SimpleReportSettings settings, TabularReport report, Map mapping, PartitionMask mask)
      throws ReportException
   {
      // Saved and cleared so that the base query is built without the instance filter, then
      // restored before returning so the caller's settings look unchanged.
      String instanceKey = settings.getFilterInstanceKey();
      settings.setFilterInstanceKey(null);
      try {
      String origQuery = super.makeQuery(settings,report,mapping,mask);
      String retQuery = null;
      // getAggrInterval must not be null here; only the first occurrence of the placeholder is
      // replaced.
      if(settings.getAggrInterval().equals(""))
      {
         retQuery = origQuery.replaceFirst("%aggr_type%","");
      }
      else
      {
         retQuery = origQuery.replaceFirst("%aggr_type%", "min");
      }
      AesLogImpl.getInstance().info(AesLog.LOG_REPORTS, "MeshLinkStats sql: " + retQuery);
      return retQuery; 
      }
      finally {
         settings.setFilterInstanceKey(instanceKey);
      }
   }
}
