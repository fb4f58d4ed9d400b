/*
 * Turns the mobile stations that a location server reports for one switch into BsnMobileStation
 * objects. query uses the switch's object ID to find its first AES entry, which gives the location
 * server name and the switch's AES object ID. It then gets an AesClient for that server, checks
 * the two Long range parameters and hands over to fetchFromLocationServer. That method asks for
 * stations whose switchRef equals the AES object ID and copies each one, with the switch addresses
 * and server name, into a new BsnMobileStation. Any failure is logged and makes query return null.
 */
package com.cisco.server.polling.custom;

import com.lorrono.client.AesClient;
import com.lorrono.client.AesClientResult;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.criteria.AesMatchMbrCriteria;
import com.lorrono.datamodel.criteria.AesQueryCriteria;
import com.lorrono.datamodel.location.AesMobileStation;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.LocationService;
import com.cisco.server.location.MapperService;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Retrieves MobileStation data from the LocationServer.
 */
public class RetrieveMobileStation implements JavaTableQueryIf {

    public RetrieveMobileStation() {
        super();
    }

    /**
     * <p>Start point for the poller. Looks up the location server mapped to the
     * switch and fetches the mobile stations of that switch from it.</p>
     * 
     * @param de                  contains device specific information
     * @param paramList           a list containing the range start and range end
     *                                                                              
     * @return  List of mobileStations, or null on failure
     * 
     */
    public List query(DeviceIf de, List paramList) {
        List retVal;
        // Exactly two parameters are required; their types are checked further down.
        if (de == null || paramList == null || paramList.size() != 2) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Invalid paramters.");
            return null;
        }
        
        // The device object must be a Switch, since its object ID is the key into the mapper.
        Collection aesEntries = MapperService.getInstance().getAesEntriesFromNMSKey(((Switch) de.getDeviceObject()).getObjectId());
        String locServerName = null;
        AesEntry aesEntry = null;
        long aesObjectId = -1;
        // When several entries are mapped, only the first one the iterator returns is used.
        if (aesEntries.size() > 0) {
            aesEntry = (AesEntry) aesEntries.iterator().next();
            locServerName = aesEntry.getServerName();
            aesObjectId = aesEntry.getAesObjectId();
        }
        
        // Covers both no mapped entry and an entry whose server name is null; aesObjectId keeps -1
        // only in the first case, which returns here.
        if (locServerName == null) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Local Server is unavailable. Unable to retrieve anything.");
            return null;
        }
        

        AesClient aesClient = null;
        try {
            // No client means nothing can be queried, so any exception here ends the poll with
            // null.
            aesClient = AesClientHelper.getInstance().getAesClientByServerName(locServerName);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Failed to connect with the location server. Unable to retrieve anything.");
            return null;
        }
        
        Long rangeStart = null;
        Long rangeEnd = null;
        
        try {
            // A non-Long element throws ClassCastException and is caught here; null elements pass
            // the cast and are rejected by the next check.
            rangeStart = (Long)paramList.get(0);
            rangeEnd = (Long)paramList.get(1);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Incorrect paramters.", e);
            return null;
        }
        
        if (rangeStart == null || rangeEnd == null) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Incorrect paramters.");
            return null;
        }
        
        try {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Polling ClientStats from LocationServer for Switch", de.getDeviceIpAddress());
            // Any exception from the fetch is logged twice, as an error with the server name and
            // through throwing, and turns into a null result.
            retVal = fetchFromLocationServer(locServerName, aesClient, aesObjectId, (Switch) de.getDeviceObject(), rangeStart, rangeEnd);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Failed fetching MobileStation object from Location Server", locServerName, e);
            AesLogImpl.getInstance().throwing(e);
            return null;
        }
        
        return retVal;
    }

    

    /**
     * Exceptions are not handled here; they go back to query, which logs them and returns null.
     */
    private List fetchFromLocationServer(String serverName, AesClient aesClient, long aesObjectId, Switch switchObj, long rangeStart, long rangeEnd) throws Exception {
        List retValue = new ArrayList();
        // The engine's server name is copied into every station built below.
        ServerEngine engine = LocationService.getInstance().getServerEngineByName(serverName);
        BsnMobileStation bsnMobileStation = null;
        AesQueryCriteria queryCriteria = new AesQueryCriteria();

        // A single member-match criterion picks AesMobileStation objects whose switchRef equals
        // the switch's AES object ID.
        AesMatchMbrCriteria mbrCriteria = new AesMatchMbrCriteria();
        mbrCriteria.setOperator(0);
        mbrCriteria.setMatchClass("AesMobileStation");
        mbrCriteria.setMatchMbr("switchRef");
        mbrCriteria.setMatchValue(new Long(aesObjectId));
        queryCriteria.and(mbrCriteria);
        
        AesClientResult aesClientResult = aesClient.getClientStationImpl().getStationInfoList(queryCriteria);
        // A null or non-collection reply gives an empty list, so query returns empty for no
        // stations and null only on failure.
        if (aesClientResult == null || !aesClientResult.getIsCollection())
            return retValue;

        Collection mobilityStationCollection = aesClientResult.getCollection();
        Iterator stationIt = mobilityStationCollection.iterator();
        while(stationIt.hasNext()) {
            AesMobileStation aesMobStation = (AesMobileStation) stationIt.next();
            ConvertIpToNumeric convIp = new ConvertIpToNumeric();
            bsnMobileStation = new BsnMobileStation();
            // Device addresses come from the polled switch, not from the station.
            bsnMobileStation.setDeviceIpAddress(switchObj.getDeviceIpAddress());
            bsnMobileStation.setConvertedDeviceIpAddress(switchObj.getConvertedDeviceIpAddress());
            bsnMobileStation.setMacAddress(aesMobStation.getMacAddress());
            bsnMobileStation.setIpAddress(aesMobStation.getIPAddress());
            // The numeric form of the station IP is computed with the static
            // ConvertIpToNumeric.toLong.
            bsnMobileStation.setConvertedIpAddress(ConvertIpToNumeric.toLong(aesMobStation.getIPAddress()));
            bsnMobileStation.setUserName(aesMobStation.getUserName());
            bsnMobileStation.setAid(aesMobStation.getAid());
            bsnMobileStation.setSsId(aesMobStation.getSsid());
            bsnMobileStation.setAnchorAddress(aesMobStation.getAnchorAddress());
            bsnMobileStation.setCFPollable(aesMobStation.getCFPollable());
            bsnMobileStation.setCfPollRequest(aesMobStation.getCFPollRequest());
            bsnMobileStation.setChannelAgilityEnabled(aesMobStation.getChannelAgilityEnabled());
            bsnMobileStation.setAuthenticationAlgorithm(aesMobStation.getAuthenticationAlgorithm());
            bsnMobileStation.setEssIndex(aesMobStation.getEssIndex());
            // The station's AP slot and MAC are stored in the Lrad fields of the managed object.
            bsnMobileStation.setLradIfSlotId(aesMobStation.getAPIfSlotId());
            bsnMobileStation.setLradMacAddr(aesMobStation.getAPMacAddress());
            bsnMobileStation.setLocationServerName(engine.getServerName());
            bsnMobileStation.setMirrorMode(aesMobStation.getMirrorMode());
            bsnMobileStation.setMobilityStatus(aesMobStation.getMobilityStatus());
            bsnMobileStation.setPbccOptionImplemented(aesMobStation.getPbccOptionImplemented());
            bsnMobileStation.setPemState(aesMobStation.getPolicyManagerState());
            bsnMobileStation.setProtocol(aesMobStation.getProtocol());
            bsnMobileStation.setReasonCode(aesMobStation.getReasonCode());
            bsnMobileStation.setSecurityPolicyStatus(aesMobStation.getSecurityPolicyStatus());
            bsnMobileStation.setSessionTimeout(aesMobStation.getSessionTimeout());
            bsnMobileStation.setShortPreambleOptionImplemented(aesMobStation.getShortPreambleOptionImplemented());
            bsnMobileStation.setStatus(aesMobStation.getStatus());
            bsnMobileStation.setStatusCode(aesMobStation.getStatusCode());
            bsnMobileStation.setSwitchPort(aesMobStation.getPortNumber());
            bsnMobileStation.setClientVlanId(aesMobStation.getVlanId());
            bsnMobileStation.setCcxVersion(aesMobStation.getCcxVersion());
            bsnMobileStation.setE2eVersion(aesMobStation.getE2eVersion());
            retValue.add(bsnMobileStation);
        }
        
        return retValue;
    }

    
}
