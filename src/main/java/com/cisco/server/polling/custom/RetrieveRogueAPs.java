/*
 * Fetches the rogue access points that the location server for one switch has seen, and maps them
 * into RogueAp objects. query finds the switch's AesEntry through MapperService to get the server
 * name and AES object ID. It then builds an AesQueryCriteria that matches rogue APs of that switch
 * whose location changed within a timeout window, joins each rogue AP to its location by MAC
 * address, and sends the query through the AesClient for that server. Any bad argument, missing
 * server or failure yields null instead of a list.
 */
package com.cisco.server.polling.custom;

import com.lorrono.client.AesClient;
import com.lorrono.client.AesClientResult;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.criteria.AesMatchMbrCriteria;
import com.lorrono.datamodel.criteria.AesQueryCriteria;
import com.lorrono.datamodel.location.AesRogueAP;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.LocationService;
import com.cisco.server.location.MapperService;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.wlan.RogueAp;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A JavaTableQueryIf to the RogueAps in the Location Server
 * 
 */
public class RetrieveRogueAPs implements JavaTableQueryIf {
    private final static String MODULE = "RetrieveRogueAPs"; 
    /**
     * Default ctor.
     */
    public RetrieveRogueAPs() {
    }

    /**
     * Expects two Long parameters, the last update time followed by the timeout length in minutes,
     * and a DeviceIf whose device object is a Switch.
     */
    public List<RogueAp> query(DeviceIf di, List paramList) {
		if (di == null || paramList == null || paramList.size() != 2) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
					MODULE, "Invalid paramters.");
			return null;
		} 
		String serverName = null;
		Long nmsKey = ((Switch)di.getDeviceObject()).getObjectId();
		Collection col = MapperService.getInstance().getAesEntriesFromNMSKey(nmsKey);
		long objectId = -1;
		// Only the first AesEntry for the switch is used; with no entry serverName stays null and
		// the method returns below, so the -1 object ID never reaches a query.
		if(col.size() > 0) {
			AesEntry anchor = (AesEntry)col.iterator().next();
			serverName = anchor.getServerName();
			objectId = anchor.getAesObjectId();
		}

		if (serverName == null) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
					MODULE, "Local Server is unavailable. Unable to retrieve anything.");
			return null;
		}
		Long timeoutLengthInMinutes = null;
		Long lastUpdate = null;
		try {
			// A parameter of any other type fails the cast here and is logged as incorrect.
			lastUpdate = (Long)paramList.get(0);
			timeoutLengthInMinutes = (Long)paramList.get(1);
		} catch (Exception e) {
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
					MODULE, "Incorrect paramters.", e );
			return null;
		}
		if (lastUpdate == null || timeoutLengthInMinutes == null) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
					MODULE, "Incorrect paramters.");
			return null;
		}
		// Now poll for data - using the right locationServer
		try {
			AesClient client = AesClientHelper.getInstance().getAesClientByServerName(serverName);
			// The ServerEngine supplies the clock offset used below to express the cutoff in the
			// location server's time.
			ServerEngine se = LocationService.getInstance().getServerEngineByName(serverName);
			
			AesQueryCriteria crit = new AesQueryCriteria();
			
			AesMatchMbrCriteria crit1 = new AesMatchMbrCriteria();

			crit1.setOperator(0);
			crit1.setMatchClass("AesRogueAP");
			crit1.setMatchMbr("switchRef");
			crit1.setMatchValue(new Long(objectId));
			crit.and(crit1);
			
			crit1 = new AesMatchMbrCriteria();
			crit1.setOperator(2);
			crit1.setMatchClass("AesRogueAPLocation");
			crit1.setMatchMbr("changedOn");
			// The cutoff is now minus the timeout: 5 minutes gives 5*60*1000 = 300000 ms earlier,
			// then getMillisAheadOfNms shifts it so it lines up with changedOn timestamps kept in
			// the location server's clock.
			long lastChg = System.currentTimeMillis() - (timeoutLengthInMinutes*60*1000);
			lastChg = lastChg + se.getMillisAheadOfNms();
			crit1.setMatchValue(new Long(lastChg));
			crit.and(crit1);
			
			crit1 = new AesMatchMbrCriteria();
			crit1.setOperator(0);
			crit1.setMatchClass("AesRogueAP");
			crit1.setMatchMbr("macAddress");
			// The match value names a member of the other class, and the value class is "join", so
			// this criterion links each AesRogueAP to its AesRogueAPLocation by MAC address.
			crit1.setMatchValue("AesRogueAPLocation.macAddress");
			crit1.setValueClass("join");
			crit.and(crit1);

			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
					MODULE, "Polling Rogue APs from LocationServer for Switch", 
					di.getDeviceIpAddress());
			AesClientResult rogueAPInfos =
				client.getClientRogueImpl().getRogueAPInfoList(crit);
			List<RogueAp> rogueAps = new ArrayList<RogueAp>();
			// A null result or a non-collection result yields an empty list rather than null.
			if((rogueAPInfos != null) && (rogueAPInfos.getIsCollection())) {
				Collection<AesRogueAP> info = (Collection<AesRogueAP>) rogueAPInfos.getCollection();
				for(AesRogueAP ap : info) {
					if(ap == null)
						continue;
					RogueAp rogue = new RogueAp();
					rogue.setDeviceIpAddress(di.getDeviceIpAddress());
					rogue.setMacAddress(ap.getMacAddress());
					rogue.setTotalDetectingAps(ap.getNumOfDetectingAPs());
					rogue.setFirstSeen(String.valueOf(ap.getFirstReported()));
					rogue.setLastSeen(String.valueOf(ap.getLastReported()));
					rogue.setState(ap.getState());
					rogue.setContainmentLevel(ap.getContainmentLevel());
					rogue.setRogueApType(ap.getType());
					rogue.setOnNetwork(ap.getOnNetwork());
					rogue.setTotalClients(ap.getTotalClients());
					rogue.setMaxRSSI(ap.getMaxDetectedRssi());
					rogue.setRogueAPSSID(ap.getSsid());
					rogue.setDetectingAPMacAddress(ap.getMaxDetectingAPMacAddress());
					rogue.setRogueAPMaxRssiRadioType(ap.getMaxRssiRadioType());
					byte[] radioTypeBytes = new byte[1];
					// The detecting AP radio type is stored as a single byte, and the cast keeps
					// only the low 8 bits of the value.
					radioTypeBytes[0] = (byte) ap.getDetectingAPRadioType();
					rogue.setDetectingAPRadioTypeRaw(radioTypeBytes);

					rogueAps.add(rogue);
				}
			}
			AesLogImpl.getInstance().trace5(AesLog.LOG_STATUS_POLL,
					MODULE, "Polled total", rogueAps.size(), "rogue APs from LocationServer for Switch", 
					di.getDeviceIpAddress());
			return rogueAps;
		} catch (Exception e) {
			// Any exception from the client lookup or the query is logged and turned into null,
			// the same result that invalid parameters give.
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Failed fetching MobileStation object from Location Server", serverName, e);
			AesLogImpl.getInstance().throwing(e);
			return null;
		}
    }
    
}
