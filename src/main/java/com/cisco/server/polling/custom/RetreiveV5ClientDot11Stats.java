/*
 * Collects per-client 802.11 counters for one controller (Switch) and returns them as a list of
 * CcxV5Dot11RespStats rows. query checks for exactly two Long parameters and that the controller's
 * product version supports CcxV5StatsReq. collectStats then looks up clients on that controller
 * with status 3 and ccxVersion above 4 and calls fetchStats for each. fetchStats has
 * V5ClientStatsHelper run a poll request, reads the CcxV5Dot11Resp for that MAC back from the
 * device, and copies its counters into a row stamped with the poll's system marker. query never
 * throws: bad input or a failed collection gives null, and a failing client is just left out.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.CcxV5Dot11Resp;
import com.cisco.server.managedobjects.report.CcxV5Dot11RespStats;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class RetreiveV5ClientDot11Stats implements JavaTableQueryIf{
    /**
     * Loaded once when the class initialises, so a missing bundle fails class loading rather than
     * a single poll.
     */
    private static final ResourceBundle serverResources = ResourceBundle.getBundle("com.cisco.server.resources.UserCfnServerResources");
    /**
     * Keys in the bundle above, read and parsed as ints on each collectStats call.
     */
    private static final String POLL_DURATION = "V5PollDuration";
    private static final String POLL_WAIT_FOR = "V5PollWaitFor";

    public List query(DeviceIf device, List param) {
		// Exactly two entries are required: index 0 is the system marker and index 1 the period.
		if((null == device) || (null == param) || (2 != param.size()) ) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "RetreiveV5ClientDot11Stats: Invalid parameters.");
			return null;
		}
		Long systemMarker = null;
		Long period = null;
		try
		{
			// A non-Long entry throws ClassCastException, which is caught and turned into null; a
			// null entry passes the cast and is caught by the check below.
			systemMarker = (Long) param.get(0);
			period = (Long) param.get(1);
		}
		catch (Exception te)
		{
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
					"RetreiveV5ClientDot11Stats: Incorrect paramters.", te);
			return null;
		}
		if ((null == systemMarker) || (null == period)) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
					"RetreiveV5ClientDot11Stats: Incorrect paramters.");
			return null;
		}

		// The device object is cast to Switch.
		Switch switchObject = (Switch)device.getDeviceObject();
		try
		{
			ClassMetadata versionedMetadata = MetadataRepository.getClassMetadata("CcxV5StatsReq");
			SnmpPropertiesIf snmpProperties = switchObject.getSnmpProperties();
			// fetchStats repeats this same check for each client; a product that fails here never
			// reaches the client query.
			if(SnmpHelper.getInstance().isClassSupportedInProductVersion(versionedMetadata, snmpProperties) == false)
			{
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "V5 Stats Feature not supported on", switchObject.getDeviceIpAddress());
				return null;
			}

			return collectStats(switchObject, systemMarker);

		}
		catch(Exception ex)
		{
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "Dot11: Failed fetching stats for ", switchObject.getDeviceIpAddress(), ex);
			return null;
		}
    }

	private List collectStats(Switch switchObject, Long systemMarker) throws Exception
	{
		List ccxV5Statslist = new ArrayList();
		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "RetreiveV5ClientDot11Stats: Inside CollectStats");
		int failure = 0;
		int success = 0;

		// Parsed on every call; a missing key or a non-numeric value throws, which propagates to
		// query and makes the whole poll return null.
		int pollDuration = Integer.parseInt(serverResources.getString(POLL_DURATION));
		int pollWaitfor = Integer.parseInt(serverResources.getString(POLL_WAIT_FOR));

		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Issuing query to get V5 clients");
		QueryCriteria queryCriteria = new QueryCriteria(BsnMobileStation.class);
		// Matches clients on this controller with status 3 and ccxVersion greater than 4, e.g. a
		// version 5 client is polled and a version 4 client is not.
		queryCriteria.setExpression(Exprs.eq("deviceIpAddress", switchObject.getDeviceIpAddress()).and(
				Exprs.eq("status", new Integer(3))).and(Exprs.gt("ccxVersion",new Integer(4))));
				List clientList = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "V5 clients ---", clientList.size());
		// Each client is handled one at a time, so total time grows with the client count times
		// whatever each poll request waits.
		for (int i = 0; i < clientList.size(); i++)
			{
				BsnMobileStation client = (BsnMobileStation) clientList.get(i);
				// Per-client try: an exception for one client is logged and the loop moves on, so
				// the list holds only clients whose stats came back.
				try
				{
					AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Found V5 client: ", client.getMacAddress());
					CcxV5Dot11RespStats ccxV5Dot11RespStats = new CcxV5Dot11RespStats();
					try
					{
						ccxV5Dot11RespStats = fetchStats(switchObject, client.getMacAddress(), systemMarker, pollDuration, pollWaitfor);
						if (null != ccxV5Dot11RespStats)
						{
							ccxV5Statslist.add(ccxV5Dot11RespStats);
							AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Added entry in Dot11 stats DB.");
						}
					}
					finally
					{
						// deleteRequest runs whether fetchStats returned a row, returned null or
						// threw.
						V5ClientStatsHelper.deleteRequest(client.getMacAddress(), switchObject);
					}
				} catch (Exception ex) {
					AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RetreiveV5ClientDot11Stats", "collectStats", ex);
				}
			}
		return ccxV5Statslist;
	}

		private CcxV5Dot11RespStats fetchStats(Switch switchObject, String macAddress, Long systemMarker, int pollDuration, int pollWaitfor) throws Exception {
		CcxV5Dot11RespStats ccxV5Dot11RespStats = null;

		ClassMetadata versionedMetadata = MetadataRepository.getClassMetadata("CcxV5StatsReq");
		SnmpPropertiesIf snmpProperties = switchObject.getSnmpProperties();
		if(SnmpHelper.getInstance().isClassSupportedInProductVersion(versionedMetadata, snmpProperties) == false)
		{
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "V5 Stats Feature not supported on", switchObject.getDeviceIpAddress());
			return null;
		}

		// Here the helper gets 0 as its third argument, where the security collector passes 1,
		// along with the configured duration and wait; false means no stats for this client.
		boolean statsCollected = V5ClientStatsHelper.processPollStatsRequest(macAddress, switchObject, 0, pollDuration, pollWaitfor);

		if (!statsCollected)
		{
			return null;
		}
		Map filterMap = new HashMap();
		filterMap.put("macAddress", macAddress);
		// The MAC is the only filter key, so the read is limited to this client's response.
		List keyAttributeList = MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes(
				switchObject, "CcxV5Dot11Resp", filterMap);
		// Only the first matching response is used; an empty list is treated the same as no
		// response.
		CcxV5Dot11Resp ccxV5Dot11Resp = keyAttributeList.isEmpty() ? null : (CcxV5Dot11Resp)keyAttributeList.get(0);
		if(ccxV5Dot11Resp == null)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_STATUS_POLL, "CcxV5Dot11Resp is NULL");
			return null;
		}
		ccxV5Dot11RespStats = new CcxV5Dot11RespStats();
		ccxV5Dot11RespStats.setDeviceIpAddress(switchObject.getDeviceIpAddress());
		ccxV5Dot11RespStats.setMacAddress(macAddress);
		// Every row from one poll gets the same systemMarker as its event time, so the rows can be
		// grouped by poll.
		ccxV5Dot11RespStats.setEventTime(systemMarker);
		// The thirteen counters are copied one to one from the device response into the row.
		ccxV5Dot11RespStats.setAckFailCount(ccxV5Dot11Resp.getAckFailCount());
		ccxV5Dot11RespStats.setFailCount(ccxV5Dot11Resp.getFailCount());
		ccxV5Dot11RespStats.setFcsErrCount(ccxV5Dot11Resp.getFcsErrCount());
		ccxV5Dot11RespStats.setFrameDuplicateCount(ccxV5Dot11Resp.getFrameDuplicateCount());
		ccxV5Dot11RespStats.setMultiRecvFrameCount(ccxV5Dot11Resp.getMultiRecvFrameCount());
		ccxV5Dot11RespStats.setMultiRetryCount(ccxV5Dot11Resp.getMultiRetryCount());
		ccxV5Dot11RespStats.setMultiTransFrameCount(ccxV5Dot11Resp.getMultiTransFrameCount());
		ccxV5Dot11RespStats.setTransFragmentCount(ccxV5Dot11Resp.getTransFragmentCount());
		ccxV5Dot11RespStats.setTransFrameCount(ccxV5Dot11Resp.getTransFrameCount());
		ccxV5Dot11RespStats.setRecvFragmentCount(ccxV5Dot11Resp.getRecvFragmentCount());
		ccxV5Dot11RespStats.setRetryCount(ccxV5Dot11Resp.getRetryCount());
		ccxV5Dot11RespStats.setRtsFailCount(ccxV5Dot11Resp.getRtsFailCount());
		ccxV5Dot11RespStats.setRtsSuccCount(ccxV5Dot11Resp.getRtsSuccCount());

		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Filled CcxV5Dot11RespStats entry", systemMarker.toString());
		return ccxV5Dot11RespStats;
	}
}
