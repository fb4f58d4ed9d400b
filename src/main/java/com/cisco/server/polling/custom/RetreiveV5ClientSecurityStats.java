/*
 * Gathers per-client security counters for one controller (Switch) and returns them as a list of
 * CcxV5SecurityRespStats rows. query takes exactly two Long parameters and checks that the
 * controller's product version supports CcxV5StatsReq before calling collectSecStats. That method
 * selects clients on the controller with status 3 and ccxVersion above 4, then calls
 * fetchSecStatsForClient for each. That call has V5ClientStatsHelper run a poll request, reads the
 * CcxV5SecurityResp for that MAC back from the device, and builds a row stamped with the system
 * marker. Any failure in query's path ends in null; a failing client is only left out of the list.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.CcxV5SecurityResp;
import com.cisco.server.managedobjects.report.CcxV5SecurityRespStats;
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

public class RetreiveV5ClientSecurityStats implements JavaTableQueryIf{
    /**
     * Resolved once at class initialisation, so a missing bundle surfaces as a class-loading
     * failure, not a null poll result.
     */
    private static final ResourceBundle serverResources = ResourceBundle.getBundle("com.cisco.server.resources.UserCfnServerResources");
    /**
     * Keys in the bundle above; their values are parsed as ints each time collectSecStats runs.
     */
    private static final String POLL_DURATION = "V5PollDuration";
    private static final String POLL_WAIT_FOR = "V5PollWaitFor";

    public List query(DeviceIf device, List param)
    {

        // The list must hold exactly two entries: the system marker at index 0 and the period at
        // index 1.
        if (null == device || null == param || 2 != param.size())
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
					"RetreiveV5ClientSecurityStats: Invalid parameters.");
            return null;
        }
        Long systemMarker = null;
        Long period = null;
        try
        {
			// A wrong element type throws ClassCastException and yields null through the catch; a
			// null element passes the cast and is rejected by the check after it.
			systemMarker = (Long) param.get(0);
			period = (Long) param.get(1);
        }
        catch (Exception te)
        {
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
					"RetreiveV5ClientSecurityStats: Incorrect paramters.", te);
            return null;
        }
        if (null == systemMarker || null == period)
        {
			AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
					"RetreiveV5ClientSecurityStats: Incorrect paramters.");
            return null;
        }
        // The device object is taken as a Switch.
        Switch switchObject = (Switch) device.getDeviceObject();
        try
        {
			ClassMetadata versionedMetadata = MetadataRepository.getClassMetadata("CcxV5StatsReq");
			SnmpPropertiesIf snmpProperties = switchObject.getSnmpProperties();
			// fetchSecStatsForClient runs this same check again per client; a product that fails
			// here never reaches the client lookup.
			if(SnmpHelper.getInstance().isClassSupportedInProductVersion(versionedMetadata, snmpProperties) == false)
			{
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "V5 Stats Feature not supported on", switchObject.getDeviceIpAddress());
				return null;
			}
            return collectSecStats(switchObject, systemMarker);
        }
        catch (Exception ex)
        {
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RetreiveV5ClientSecurityStats: Failed fetching stats", switchObject.getDeviceIpAddress(), ex);
            return null;
        }
    }

	private List collectSecStats(Switch switchObject, Long systemMarker) throws Exception
	{
		List ccxV5Statslist = new ArrayList();
		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Inside collectSecStats");
		int failure = 0;
		int success = 0;

		QueryCriteria queryCriteria = new QueryCriteria(BsnMobileStation.class);
		 // Selects clients on this controller with status 3 and ccxVersion greater than 4, e.g.
		 // version 5 qualifies and version 4 does not.
		 queryCriteria.setExpression(Exprs.eq("deviceIpAddress", switchObject.getDeviceIpAddress()).and(
				Exprs.eq("status", new Integer(3))).and(Exprs.gt("ccxVersion",new Integer(4))));
		List clientList = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);

		// Read after the client query; a missing key or a non-numeric value throws out of this
		// method, and query then returns null for the whole poll.
		int pollDuration = Integer.parseInt(serverResources.getString(POLL_DURATION));
		int pollWaitfor = Integer.parseInt(serverResources.getString(POLL_WAIT_FOR));

		// Clients are polled one after another, so the run time grows with the number of matching
		// clients.
		for (int i = 0; i < clientList.size(); i++)
		{
			// Per-client try: one client's failure is logged and skipped, so the returned list
			// holds only the rows that were built.
			try
			{
			BsnMobileStation client = (BsnMobileStation) clientList.get(i);
			CcxV5SecurityRespStats ccxV5SecurityRespStats = new CcxV5SecurityRespStats();
			ccxV5SecurityRespStats = fetchSecStatsForClient(switchObject, client.getMacAddress(), systemMarker, pollDuration, pollWaitfor);
			if (null != ccxV5SecurityRespStats)
			{
				ccxV5Statslist.add(ccxV5SecurityRespStats);
				AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Added entry in security stats DB");
			}
			// The request is deleted whether a row was built or null came back, but not when the
			// fetch threw, because both share this try.
			V5ClientStatsHelper.deleteRequest(client.getMacAddress(), switchObject);
			}
			catch(Exception ex)
			{
				AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RetreiveV5ClientSecurityStats", "collectSecStats", ex);
			}
		}
		return ccxV5Statslist;
	}

	private CcxV5SecurityRespStats fetchSecStatsForClient(Switch switchObject, String macAddress, Long systemMarker, int pollDuration, int pollWaitfor) throws Exception {
		CcxV5SecurityRespStats ccxV5SecurityRespStats = null;

		ClassMetadata versionedMetadata = MetadataRepository.getClassMetadata("CcxV5StatsReq");
		SnmpPropertiesIf snmpProperties = switchObject.getSnmpProperties();
		if(SnmpHelper.getInstance().isClassSupportedInProductVersion(versionedMetadata, snmpProperties) == false)
		{
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "V5 Stats Feature not supported on", switchObject.getDeviceIpAddress());
			return null;
		}

		// The helper gets 1 as its third argument, where the Dot11 collector passes 0, along with
		// the configured duration and wait; false leaves this client out.
		boolean statsCollected = V5ClientStatsHelper.processPollStatsRequest(macAddress, switchObject, 1, pollDuration, pollWaitfor);

		if (!statsCollected)
		{
			return null;
		}

        Map filterMap = new HashMap();
        filterMap.put("macAddress", macAddress);
        // Filtering on the MAC alone limits the device read to this client's response.
        List keyAttributeList = MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes(switchObject, "CcxV5SecurityResp", filterMap);
		// Only the first returned response is used, and an empty list is treated as no response.
		CcxV5SecurityResp ccxSecurityResp = keyAttributeList.isEmpty() ? null : (CcxV5SecurityResp)keyAttributeList.get(0);
		if(ccxSecurityResp == null)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_STATUS_POLL, "Security response null");
			return null;
		}
		ccxV5SecurityRespStats = new CcxV5SecurityRespStats();
		ccxV5SecurityRespStats.setDeviceIpAddress(switchObject.getDeviceIpAddress());
		ccxV5SecurityRespStats.setMacAddress(macAddress);
		// All rows from one poll share the same systemMarker as their event time, which ties them
		// to that poll.
		ccxV5SecurityRespStats.setEventTime(systemMarker);
		// Each security field is copied straight from the device response into the row, with no
		// conversion.
		ccxV5SecurityRespStats.setTkipIcvErrors(ccxSecurityResp.getTkipIcvErrors());
		ccxV5SecurityRespStats.setBmsActionFrameCount(ccxSecurityResp.getBmsActionFrameCount());
		ccxV5SecurityRespStats.setBmsDeauthCount(ccxSecurityResp.getBmsDeauthCount());
		ccxV5SecurityRespStats.setBmsDisassoCount(ccxSecurityResp.getBmsDisassoCount());
		ccxV5SecurityRespStats.setCcmpDecrypErrors(ccxSecurityResp.getCcmpDecrypErrors());
		ccxV5SecurityRespStats.setCcmpMhdrErrors(ccxSecurityResp.getCcmpMhdrErrors());
		ccxV5SecurityRespStats.setCcmpReply(ccxSecurityResp.getCcmpReply());
		ccxV5SecurityRespStats.setMgmtTkipIcvErrors(ccxSecurityResp.getMgmtTkipIcvErrors());
		ccxV5SecurityRespStats.setPairwiseCipher(ccxSecurityResp.getPairwiseCipher());
		ccxV5SecurityRespStats.setTkipLocalMicFail(ccxSecurityResp.getTkipLocalMicFail());
		ccxV5SecurityRespStats.setTkipLocalMicFailures(ccxSecurityResp.getTkipLocalMicFailures());
		ccxV5SecurityRespStats.setTkipMhdrErrors(ccxSecurityResp.getTkipMhdrErrors());
		ccxV5SecurityRespStats.setTkipReplays(ccxSecurityResp.getTkipReplays());
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Populated security stats entry", systemMarker.toString());
		return ccxV5SecurityRespStats;
	}

}
