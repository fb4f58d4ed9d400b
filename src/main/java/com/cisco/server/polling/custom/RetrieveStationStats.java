/*
 * Polls one switch's mobile-station statistics from a location server and turns them into
 * BsnMobileStationStats rows for the poller. query checks its two interval parameters, finds the
 * location server and object id mapped to the switch, and gets a client for that server. It then
 * hands off to fetchFromLocationServer, which builds a three-part query and copies each returned
 * AesBaseStats into a new row. Every failure along the way is logged and answered with null, while
 * a successful query that matches nothing yields an empty list.
 */
package com.cisco.server.polling.custom;

import com.lorrono.client.AesClient;
import com.lorrono.client.AesClientResult;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.criteria.AesMatchMbrCriteria;
import com.lorrono.datamodel.criteria.AesQueryCriteria;
import com.lorrono.datamodel.location.AesBaseStats;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.MapperService;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.wlan.BsnMobileStationStats;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Retrieve station stats from the AES server.
 */
public class RetrieveStationStats implements JavaTableQueryIf {
   
   /**
    * Expects params to hold exactly two Long values, in the order poll interval then stats
    * interval. Any other size, or a null device or list, returns null before any lookup. The
    * device object is cast to Switch, so only switch devices can be passed.
    */
   public List query(DeviceIf di, List params) {
      if(di == null || params == null || params.size() != 2) {
         AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Invalid paramters.");
         return null;
      }
      
      Collection aesMobileStations;
      String aesServer = null;
      long aesObjectId = -1;
      AesClient aesClient = null;

      // Only the first AES entry mapped to this switch is used.
      aesMobileStations = MapperService.getInstance().getAesEntriesFromNMSKey(((Switch) di.getDeviceObject()).getObjectId());

      // When no entry is mapped, aesServer stays null and the check below ends the call.
      if (aesMobileStations.size() > 0) {
         AesEntry aesMobileStation = (AesEntry) aesMobileStations.iterator().next();
         aesServer = aesMobileStation.getServerName();
         // aesObjectId becomes the switchRef match value in the query, so only stations referring
         // to this object are returned.
         aesObjectId = aesMobileStation.getAesObjectId();
         }

      if (aesServer == null) {
         AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Local Server is unavailable. Unable to retrieve anything.");
         return null;
      }

      // If no client can be obtained for the named server, the call ends with null before the
      // parameters are even read.
      try {
         aesClient = AesClientHelper.getInstance().getAesClientByServerName(aesServer);
         } 
      catch (Exception e) {
         AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Failed to connect with the location server. Unable to retrieve anything.");
         return null;
         }

      Long poll_interval;
      Long stats_interval;
      // A non-Long element makes the cast throw ClassCastException, which is caught here. Null
      // elements pass the cast and are rejected by the null check below.
      try {
         poll_interval = (Long) params.get(0);
         stats_interval = (Long) params.get(1);
         }
      catch (Exception e) {
         AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Incorrect paramters.", e);
         return null;
         }

      if( poll_interval != null && stats_interval != null) {
         try {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Polling ClientStats from LocationServer for Switch", di.getDeviceIpAddress());
            // Any exception from the remote query is logged and turned into a null result rather
            // than propagated to the poller.
            return fetchFromLocationServer(aesServer, aesClient, aesObjectId, (Switch)di.getDeviceObject(), poll_interval.longValue(), stats_interval.longValue());
            }
         catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Failed fetching MobileStation object from Location Server", aesServer, e);
            AesLogImpl.getInstance().throwing(e);
            return null;
            }
         }
      else {
         AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Incorrect paramters.");
         return null;
         }
      }

   /**
    * Builds a query that joins AesMobileStation and AesBaseStats by MAC address, keeps stations
    * whose switchRef equals aesMapperMapId, and filters on changedOnDelta. Each returned stats
    * record is then mapped to a row tagged with the switch's IP address. Returns an empty list
    * when the server gives back null or a non-collection result.
    */
   private List fetchFromLocationServer(String serverName, AesClient client, long aesMapperMapId, Switch switchDevice, 
                                        long poll_interval, long stats_interval) 
      throws Exception{

      ArrayList stationStatsList = new ArrayList();

      AesQueryCriteria queryCriteria = new AesQueryCriteria();
      AesMatchMbrCriteria splitter0  = new AesMatchMbrCriteria();
                          splitter0.setOperator(0); 
                          splitter0.setMatchClass("AesMobileStation"); // this is filter criteria ; 
                          String matchMbr    = "switchRef";
                          splitter0.setMatchMbr(matchMbr);  
                          splitter0.setMatchValue(new Long(aesMapperMapId)); 
      // The three criteria are combined with and, so a record must meet all of them.
      queryCriteria.and(splitter0);
      AesMatchMbrCriteria splitter1  = new AesMatchMbrCriteria();
                          splitter1.setOperator(1);
                          splitter1.setMatchClass("AesBaseStats"); // this is filter criteria 
                          String matchMbr1 = "changedOnDelta";
                          splitter1.setMatchMbr(matchMbr1);                                      
                          // The interval is scaled by 60 × 1000 before it is sent, so a
                          // stats_interval of 5 becomes 300000.
                          splitter1.setMatchValue( new Long( stats_interval * 60 * 1000 ) );
      queryCriteria.and(splitter1);
      AesMatchMbrCriteria join = new AesMatchMbrCriteria();
                          join.setOperator(0);
                          join.setMatchClass("AesMobileStation"); // this is filter criteria 
                          String matchMbr2 = "macAddress";
                          join.setMatchMbr(matchMbr2);                                      
                          // The match value names the other class's member rather than a literal,
                          // and the "join" value class marks this criterion as a join between the
                          // two classes.
                          join.setMatchValue( "AesBaseStats.macAddress" );                      
                          join.setValueClass("join");                      
      queryCriteria.and(join);        
    				        
      AesClientResult aesReturn = client.getClientStationImpl().getStationStatsList(queryCriteria);
      
   		if(aesReturn != null 
         && aesReturn.getIsCollection()==true )   {
         // Each element is cast to AesBaseStats, so any other element type throws
         // ClassCastException out of this method, which query logs and answers with null.
         Collection collection = aesReturn.getCollection();
         for(Iterator i=collection.iterator(); i.hasNext();)  {  
            AesBaseStats stats = (AesBaseStats) i.next();
            BsnMobileStationStats bsnMobileStationStats = new BsnMobileStationStats();

            // Every row carries the polled switch's IP address, not a value from the stats record,
            // which ties each station to this device.
            bsnMobileStationStats.setDeviceIpAddress( switchDevice.getDeviceIpAddress() );
            bsnMobileStationStats.setMacAddress(stats.getMacAddress());   
            bsnMobileStationStats.setRssi(stats.getRSSI());                                                       
            bsnMobileStationStats.setBytesReceived(stats.getBytesReceived());                                     
            bsnMobileStationStats.setBytesSent(stats.getBytesSent());                                             
            bsnMobileStationStats.setPacketsReceived(stats.getPacketsReceived());                                 
            bsnMobileStationStats.setPacketsSent(stats.getPacketsSent());                                         
            bsnMobileStationStats.setPolicyErrors(stats.getPolicyErrors());                                       
            bsnMobileStationStats.setSnr(stats.getSNR());                                                         
            stationStatsList.add(bsnMobileStationStats);
            }
      } 
    
      return stationStatsList;
   }
	 
}
