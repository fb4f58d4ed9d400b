/*
 * Sets the sort order of the AP up time report from the filter key and the selected attribute
 * groups, then builds the query with the base generator. A key starting with 1 sorts ascending,
 * and any other key sorts descending. Each of the three time columns joins the order only when its
 * group name appears in the attr_group parameter. The filter key is cleared while the SQL is built
 * and restored afterwards.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.OrderElement;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Map;
import java.util.Vector;

/**
 * Orders the AP/LWAPP up time report by the selected time groups.
 */
public class ApUpTimes extends SimpleReportGenerator {
	private static final String AP_UP_TIME_GROUP = "AP Up Time";
	private static final String LWAPP_UP_TIME_GROUP = "LWAPP Up Time";
	private static final String LWAPP_JOIN_TAKEN_TIME_GROUP = "LWAPP Join Taken Time";

	protected String makeQuery(SimpleReportSettings settings,
		TabularReport descriptor, Map params, PartitionMask pmask)
		throws ReportException {
		String filterInstanceKey = settings.getFilterInstanceKey();
		
		if (filterInstanceKey == null) {
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
				"AP Up Times filter instance key is null");
			return super.makeQuery(settings, descriptor, params, pmask);
		}
		
		settings.setFilterInstanceKey(null);
		String sqlQuery;
		try {
		Vector orderElements = new Vector();
		// Groups are matched by substring, so one attr_group string can name several groups. The
		// parameter must be present, since indexOf is called on it directly.
		String attr_group = (String) params.get("attr_group");			
		if ( filterInstanceKey.startsWith("1") ) {
			if ( attr_group.indexOf(AP_UP_TIME_GROUP) >= 0 ) {
				// Elements are added in a fixed order, so AP up time is the primary sort key. For
				// example, choosing both AP Up Time and LWAPP Up Time gives apUpTime ASC, then
				// lwappUpTime ASC.
				orderElements.add(new OrderElement("apUpTime", "ASC"));
			}		
			if ( attr_group.indexOf(LWAPP_UP_TIME_GROUP) >= 0 ) {
				orderElements.add(new OrderElement("lwappUpTime", "ASC"));			
			}
			if ( attr_group.indexOf(LWAPP_JOIN_TAKEN_TIME_GROUP) >= 0 ) {
				orderElements.add(new OrderElement("lwappJoinTakenTime", "ASC"));
			}
		} else {
			if ( attr_group.indexOf(AP_UP_TIME_GROUP) >= 0 ) {
				orderElements.add(new OrderElement("apUpTime", "DESC"));
			}		
			if ( attr_group.indexOf(LWAPP_UP_TIME_GROUP) >= 0 ) {
				orderElements.add(new OrderElement("lwappUpTime", "DESC"));			
			}
			if ( attr_group.indexOf(LWAPP_JOIN_TAKEN_TIME_GROUP) >= 0 ) {
				orderElements.add(new OrderElement("lwappJoinTakenTime", "DESC"));
			}
		}
		// Installs the list on the descriptor before the base class builds the SQL from it. If no
		// group matched, the list is empty.
		descriptor.order().setElements(orderElements);
		
		sqlQuery = super.makeQuery(settings, descriptor, params, pmask);
		} finally {
		settings.setFilterInstanceKey( filterInstanceKey );
		}


		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "AP Up Times sql: ",
			sqlQuery);
		
		return sqlQuery;
	}
}
