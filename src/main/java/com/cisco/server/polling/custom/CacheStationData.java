/*
 * Post-record hook that applies polled client statistics to a station already held in
 * StationCache. invoke casts the record to StationInfo and discards it when RSSI is -128. It then
 * looks up the station by device IP and MAC address, fills in client and traffic details through
 * ClientHelper, and updates the entry with pollTime. Unlike the other caching hooks, it never
 * creates a cache entry; a record without a cached station returns false.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.clients.ClientHelper;
import com.cisco.server.clients.StationCache;
import com.cisco.server.clients.StationEntry;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;

import java.util.List;

/**
 * Java Call to Store the Client Information
 */
public class CacheStationData implements PostRecordJavaCallIf {
    /**
     * Updates the cached station with the polled client statistics.
     */
    public boolean invoke(DeviceIf deviceIf, QueryResult configuration, Object[] argValues, 
                          OutputObject outputObject, ManagedObject managedObject,
                          long pollTime, List dbData) throws Exception {
       // argValues and dbData aren't checked or used here.
       if (deviceIf == null || configuration == null || outputObject == null || managedObject == null) {
           return false;
       }

       StationInfo stationInfo = null;

       try {
           stationInfo = (StationInfo)managedObject;
       } catch (Exception e) {
           AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, deviceIf.getDeviceIpAddress(),
             "CacheStationData", "Invalid output object.", e);
           return false;
       }

       // If RSSI == -128, then the station info is invalid
       if (stationInfo.getRssi() == -128) {
           // Discarded records aren't cached and report false.
           return false;
       }

       // Cache the Client information for this poll
       StationEntry station = StationCache.getInstance().getStation(deviceIf.getDeviceIpAddress(), stationInfo.getMacAddress());
       if (station != null) {
           // Both populate calls run before update, so update receives the record as they left it.
           ClientHelper.getInstance().populateClientInformationForStats(stationInfo, station);
           ClientHelper.getInstance().populateTrafficInformationForStats(stationInfo, station);

           // The first update argument is null; the polled record and pollTime supply the new
           // data.
           station.update(null, stationInfo, pollTime);
           return true;
       } else {
           AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, 
           "CacheStationData: Unable to find corresponding BsnMobileStation. Ignore the record", deviceIf.getDeviceIpAddress(), stationInfo.getMacAddress(), pollTime);

           // A missing station is only traced, not treated as an error.
           return false;        
       }
    }
}
