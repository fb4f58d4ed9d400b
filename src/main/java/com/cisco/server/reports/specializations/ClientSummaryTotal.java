/*
 * Builds a client summary as one merged row set from several separate queries. generateReport runs
 * one historical query per attribute group in attrGroupsDef and gets a single count of new clients
 * from ConfigurationService. It then copies each group's columns into rows over the full attribute
 * list, using positions that initGroup records once in static lists. postProcess runs later on the
 * resulting data. When there is exactly one row, it derives the per-session, per-user and per-AP
 * averages from the totals and then rescales the traffic and throughput totals. Both passes depend
 * on static index state that is filled on the first call and reused by every later call, so the
 * attribute layout must stay the same across runs.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.reports.FilterNoMatchException;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.IllegalReportSetting;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * this class is to generate the client summary report. The client summary report
 * has the following attributes:
 * 1. Total Sessions;
 * 2. Total Users;
 * 3. Unique Users;
 * 4. Total APs;
 * 5. All users/AP;
 * 6. Total Time Spent;
 * 7. Avg. Time Spent/Session;
 * 8. Avg. Time Spent/User;
 * 9. Total Traffic;
 * 10. Avg. Traffic/Session;
 * 11. Avg. Traffic/User;
 * 12. Total Throughput;
 * 13. Avg. Throughput/Session;
 * 14. Avg. Throughput/User.
 * 15. Total New Users.
 *
 * The grouped attributes are queried separately, merged together with the
 * new user count, and the averages are computed in postProcess.
 */
public class ClientSummaryTotal extends HistoricalReportGenerator {

  /*
   * update information on entire groups of related attributes
   */
  private static boolean       initedGroup         = false;
  /**
   * Set only after initAttrs returns without throwing, so a failed lookup is tried again on the
   * next postProcess call.
   */
  private static boolean       initedAttrs         = false;
  /**
   * Each inner array names the attributes fetched together by one sub-query, so five groups mean
   * five queries per report. The group order fixes the order of attrGroups, attrGroupsPos and the
   * per-group results list.
   */
  private static final String  attrGroupsDef[][]   = {
    {"totalSession"},
    {"totalUsers"},
    {"uniqueUsers"},
    {"totalAPs"},
    {"totalTime", "totalTraffic", "totalThroughput"}
  };
  /**
   * One ReportAttribute[] per group, in attrGroupsDef order; entry j lines up with entry j of
   * attrGroupsPos and of the sub-query results.
   */
  private static List          attrGroups          = new ArrayList();
  /**
   * One int[] per group: pos[k] is the column in the full attribute array that receives the
   * group's k-th value.
   */
  private static List          attrGroupsPos       = new ArrayList();
  /**
   * Merged-row column for the new user count; stays 0 if no attribute is named totalNewUsers.
   */
  private static int           totalNewUsersPos    = 0;

  // not available
  private static final String  NA                  = "N/A";

  /**
   * Columns resolved by initAttrs from the post-processed data; -1 means not yet found, and
   * initAttrs throws if any of the fifteen remains -1.
   */
  private static int           ixSessionCount      = -1;
  private static int           ixUserCount         = -1;
  private static int           ixUniqueUserCount   = -1;
  private static int           ixNewUserCount      = -1;
  private static int           ixApCount           = -1;
  private static int           ixUserPerAP         = -1;
  private static int           ixTotalTime         = -1;
  private static int           ixAverageTime       = -1;
  private static int           ixTimePerUser       = -1;
  private static int           ixTotalTraffic      = -1;
  private static int           ixAverageTraffic    = -1;
  private static int           ixTrafficPerUser    = -1;
  private static int           ixTotalThroughput   = -1;
  private static int           ixAverageThroughput = -1;
  private static int           ixThroughputPerUser = -1;

  /**
   * Resolves each group name by exact match against attrs. A name that is not found leaves ra[j]
   * null and pos[j] at 0. For example, if totalTime, totalTraffic and totalThroughput sit at
   * indexes 5, 8 and 11, the last group gets pos {5, 8, 11}.
   */
  private void initGroup(ReportAttribute[] attrs) {

    for (int i = 0; i < attrGroupsDef.length; i++) {
      // init a new aggregation group and its position
      ReportAttribute[] ra = new ReportAttribute[attrGroupsDef[i].length];
      int[] pos = new int[attrGroupsDef[i].length];

      // map the predefined attributes to real ReportAttribute instances
      for (int j = 0; j < attrGroupsDef[i].length; j++) {
        // The scan never breaks, so if a name appears twice, the later index wins.
        for (int k = 0; k < attrs.length; k++) {
          if (attrGroupsDef[i][j].equals(attrs[k].attributeName())) {
            ra[j] = attrs[k];
            pos[j] = k;
          }
        }
      }
      // Both lists are appended in lockstep so that one index j addresses a group and its
      // positions together.
      attrGroups.add(ra);
      attrGroupsPos.add(pos);
    }

    // get the position of "TotalNewUsers"
    for (int i = 0; i < attrs.length; i++) {
      // Same last-match rule as the group scan: a repeated totalNewUsers name keeps the later
      // index.
      if ("totalNewUsers".equals(attrs[i].attributeName())) {
        totalNewUsersPos = i;
      }
    }

  }

  /**
   * this method will be called to generate the report.
   */
  public ReportData generateReport(ReportSettings reportSettings, ReportDescriptor descriptor, Partition ancestorPartition, int tupleFlags) throws Exception {
    AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Start generateReport of ClientSummary Total");
    long time_query_newuser_start = 0;
    long time_query_newuser_finish = 0;
    long time_query_merge_start = 0;
    long time_query_merge_finish = 0;

    TabularReport report = null;
    SimpleReportSettings settings = null;
    // check the type of input and set the proper generator
    try {
      // Any other descriptor or settings type throws ClassCastException here, which is logged and
      // rethrown as IllegalReportSetting naming the report.
      report = (TabularReport) descriptor;
      settings = (SimpleReportSettings) reportSettings;
    }
    catch (ClassCastException cce) {
      AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Illegal report setting:", cce.getMessage());
      throw new IllegalReportSetting(descriptor.reportName());
    }
    AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "Generating report for:", report.reportName(), "using settings:", settings.getSettingName());

    // Built once and reused by every group's query.
    Map params = setupParams(settings, report, ancestorPartition);

    /*
     * include settings in generator for use by other methods
     */
    _raList = getAttributes(settings, report, settings.getAggrInterval());
    // At this point _raList still holds the full attribute list; an empty list stops the report
    // before any query runs.
    if (_raList.length == 0) {
      throw new ReportException("No attribute for: " + descriptor.reportName() + " using: " + settings.getSettingName());
    }
    if (ancestorPartition != null && !report.isPartitionable()) {
      throw new ReportException("Attempt to generate non-partitionable report" + report.reportName() + " from within a partition");
    }

    // The group positions are computed only on the first call, from that call's attributes; later
    // calls reuse them unchanged.
    if (!initedGroup) {
      initGroup(_raList);
      initedGroup = true;
    }

    ReportData data = null;
    // get aggregated historical data
    ReportAttribute allAttrs[] = _raList;
    // Each ReportData is added before its retrieval, so a group whose filter matches nothing still
    // holds its slot at index j.
    List datas = new ArrayList();
    for (Iterator it = attrGroups.iterator(); it.hasNext();) {
      long time_subquery_start = System.currentTimeMillis();
      _raList = (ReportAttribute[])it.next();
      data = new ReportData(descriptor.reportName(), _raList);
      datas.add(data);
      try {
        // The partition mask is passed only when running inside a partition. A false result aborts
        // the whole report rather than leaving one group empty.
        boolean results = retrieveData(data, makeQuery(settings, report, params, (ancestorPartition != null) ? ancestorPartition.computePartitionMask() : null), params, settings.getReportSize());
        if (!results)
          throw new ReportException("Unable to retrieve data for: " + descriptor.displayName());
      }
      catch (FilterNoMatchException fnme) {
        // A filter with no match is only logged; that group's ReportData stays as it is and is
        // still read during the merge.
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "SimpleReportGenerator:", fnme.getMessage());
      }
      AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "ClientSummaryReport: sub-query took", System.currentTimeMillis() - time_subquery_start);
    }

    time_query_newuser_start = System.currentTimeMillis();
    // get New User Count
    QueryCriteria newUserQC = new QueryCriteria(BsnMobileStation.class);
    // Counts BsnMobileStation objects whose firstSeen falls within start and end inclusive and
    // that carry status 3 and securityPolicyStatus 0. start and end are not declared here, so they
    // come from the superclass.
    newUserQC.setExpression(Exprs.ge("firstSeen", start)
                             .and(Exprs.le("firstSeen", end))
                             .and(Exprs.eq("status", 3))
                             .and(Exprs.eq("securityPolicyStatus", 0)));
    // One count for the whole period, limited by the same partition mask as the sub-queries.
    int countNewUser = ConfigurationService.getInstance().getObjectCount(newUserQC, (ancestorPartition != null) ? ancestorPartition.computePartitionMask() : null);

    time_query_newuser_finish = System.currentTimeMillis();
    AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "ClientSummaryReport: query new users took", time_query_newuser_finish - time_query_newuser_start);

    // merge everyting to return to caller
    time_query_merge_start = System.currentTimeMillis();
    // Restores the full list so the merged ReportData has every column, including those no group
    // fills.
    _raList = allAttrs;
    Vector v = new Vector();
    data = new ReportData(descriptor.reportName(), _raList);

    // The row count comes from the first group's result, and every other group is indexed by the
    // same row number i. Columns outside all groups, such as the averages and userPerAP, stay null
    // until postProcess fills them.
    for (int i = 0; i < ((ReportData) datas.get(0)).getData().size(); i++) {
      Object[] obj = new Object[_raList.length];

      for (int j = 0; j < attrGroups.size(); j++) {
        ReportAttribute[] ras = (ReportAttribute[])attrGroups.get(j);
        int[] pos = (int[])attrGroupsPos.get(j);
        ReportData rdt = (ReportData)datas.get(j);

        for (int k = 0; k < ras.length; k++) {
          // Column k of group j's row goes to merged column pos[k]; with pos {5, 8, 11}, the row
          // [time, traffic, throughput] fills columns 5, 8 and 11. A null whose value type is none
          // of 1, 3, 5 or 2 stays null.
          if (((Object[])rdt.getData().get(i))[k] != null) {
            obj[pos[k]] = ((Object[])rdt.getData().get(i))[k];
          }
          else {
            // missing values default to zero of the attribute's value type
            if (allAttrs[pos[k]].valueType() == 1)
              obj[pos[k]] = new Integer(0);
            else if (allAttrs[pos[k]].valueType() == 3)
              obj[pos[k]] = new Long(0);
            else if (allAttrs[pos[k]].valueType() == 5)
              obj[pos[k]] = new Double(0);
            else if (allAttrs[pos[k]].valueType() == 2)
              obj[pos[k]] = "";
          }
        }
      }

      // put new user count
      obj[totalNewUsersPos] = countNewUser;

      // Every merged row carries the same period-wide new user count, boxed as an Integer, placed
      // just before the row is added.
      v.add(obj);
    }
    time_query_merge_finish = System.currentTimeMillis();
    AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "ClientSummaryReport: merge result took", time_query_merge_finish - time_query_merge_start);

    // The merged vector replaces the data of the full-width ReportData that is returned.
    data.setData(v);

    AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "End generateReport of ClientSummaryToatl");
    return data;
  }

  /**
   * Null attributes are skipped. The three per-user average names match case-insensitively and the
   * other names match exactly. A name that appears twice keeps its later index.
   */
  private void initAttrs(ReportData data) throws ReportException {
    ReportAttribute[] attrs = data.attributes();
    for (int i = 0; i < attrs.length; i++) {
      ReportAttribute attr = attrs[i];
      if (attr == null) {
        continue;
      }
      if ("totalSession".equals(attr.attributeName())) {
        ixSessionCount = i;
      }
      else if ("totalUsers".equals(attr.attributeName())) {
        ixUserCount = i;
      }
      else if ("uniqueUsers".equals(attr.attributeName())) {
        ixUniqueUserCount = i;
      }
      else if ("totalNewUsers".equals(attr.attributeName())) {
        ixNewUserCount = i;
      }
      else if ("totalAPs".equals(attr.attributeName())) {
        ixApCount = i;
      }
      else if ("userPerAP".equals(attr.attributeName())) {
        ixUserPerAP = i;
      }
      else if ("totalTime".equals(attr.attributeName())) {
        ixTotalTime = i;
      }
      else if ("avgTimePerSession".equals(attr.attributeName())) {
        ixAverageTime = i;
      }
      else if ("avgTimePerUser".equalsIgnoreCase(attr.attributeName())) {
        ixTimePerUser = i;
      }
      else if ("totalTraffic".equals(attr.attributeName())) {
        ixTotalTraffic = i;
      }
      else if ("avgTrafficPerSession".equals(attr.attributeName())) {
        ixAverageTraffic = i;
      }
      else if ("avgTrafficPerUser".equalsIgnoreCase(attr.attributeName())) {
        ixTrafficPerUser = i;
      }
      else if ("totalThroughput".equals(attr.attributeName())) {
        ixTotalThroughput = i;
      }
      else if ("avgThroughputPerSession".equals(attr.attributeName())) {
        ixAverageThroughput = i;
      }
      else if ("avgThroughputPerUser".equalsIgnoreCase(attr.attributeName())) {
        ixThroughputPerUser = i;
      }
    }
    if (ixSessionCount == -1 || ixUserCount == -1 || ixUniqueUserCount == -1 || ixNewUserCount == -1 || ixApCount == -1 || ixUserPerAP == -1 || ixTotalTime == -1 || ixAverageTime == -1 || ixTimePerUser == -1
            || ixTotalTraffic == -1 || ixAverageTraffic == -1 || ixTrafficPerUser == -1 || ixTotalThroughput == -1 || ixAverageThroughput == -1 || ixThroughputPerUser == -1) {
      AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
      throw new ReportException("Failed to find index for some attributes");
    }
  }

  public ReportData postProcess(ReportSettings settings, ReportDescriptor readDesc, ReportData runData) throws Exception {
    AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Start postprocessing results of ClientSummaryTotal");

    // Null input returns null without calling the superclass.
    if (readDesc == null || runData == null)
      return null;

    if (!initedAttrs) {
      initAttrs(runData);
      initedAttrs = true;
    }

    // Only a single-row result is adjusted; any other row count passes to the superclass
    // unchanged.
    if (runData.numObjects() == 1) {
      Object[] obj = runData.getObject(0);
      // sessions
      {
        // The casts require an Integer session count and Double totals. The merge fills missing
        // cells with a Double only for value type 5.
        int session = ((Integer)obj[ixSessionCount]).intValue();
        if (session == 0) // avoid division by zero
        {
          obj[ixAverageTime] = new Double((double) 0);
          obj[ixAverageTraffic] = new Double((double) 0);
          obj[ixAverageThroughput] = new Double((double) 0);
        }
        else {
          // With totalTime 3600.0 and 4 sessions, the average time is 900.0. With totalTraffic
          // 8,000,000.0, the average traffic is 8,000,000 / 4 / 1000 = 2000.0. Throughput gets no
          // extra scaling.
          obj[ixAverageTime] = (((Double)obj[ixTotalTime]).doubleValue()) / session;
          obj[ixAverageTraffic] = ((((Double)obj[ixTotalTraffic]).doubleValue()) / session) / 1000;
          obj[ixAverageThroughput] = (((Double)obj[ixTotalThroughput]).doubleValue()) / session;
        }
      }

      // users
      {
        // The per-user averages divide by totalUsers, not by uniqueUsers.
        int users = ((Integer)obj[ixUserCount]).intValue();
        if (users == 0) // avoid division by zero
        {
          obj[ixTimePerUser] = new Double((double) 0);
          obj[ixTrafficPerUser] = new Double((double) 0);
          obj[ixThroughputPerUser] = new Double((double) 0);
        }
        else {
          obj[ixTimePerUser] = (((Double)obj[ixTotalTime]).doubleValue()) / users;
          obj[ixTrafficPerUser] = ((((Double)obj[ixTotalTraffic]).doubleValue()) / users) / 1000;
          obj[ixThroughputPerUser] = (((Double)obj[ixTotalThroughput]).doubleValue()) / users;
        }
      }

      // apcount
      {
        int apCount = ((Integer)obj[ixApCount]).intValue();
        if (apCount == 0) // avoid division by zero
        {
          obj[ixUserPerAP] = new Double((double) 0);
        }
        else {
          // The user count becomes a double before the division, so 10 users over 4 APs gives 2.5
          // rather than 2.
          obj[ixUserPerAP] = new Double((double) ((Integer)obj[ixUserCount]).intValue() / apCount);
        }
      }
      // scale the totals
      {
        // Scaling happens after the averages, so the averages use the unscaled totals. Total
        // traffic is divided by 1,000,000 (8,000,000.0 becomes 8.0) and total throughput by 1000.
        if (obj[ixTotalTraffic] != null)
          obj[ixTotalTraffic] = ((Double)obj[ixTotalTraffic]).doubleValue() / 1000000;
        if (obj[ixTotalThroughput] != null)
          obj[ixTotalThroughput] = ((Double)obj[ixTotalThroughput]).doubleValue() / 1000;
      }
    }

    AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "ClientSummaryReport: finsh sub-report on", readDesc.displayName());
    AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "End postprocessing results of ClientSummaryTotal");
    // The superclass receives runData with the averages and scaled totals already written in
    // place.
    return super.postProcess(settings, readDesc, runData);
  }

}
