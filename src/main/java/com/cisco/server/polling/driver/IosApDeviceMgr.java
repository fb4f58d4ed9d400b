/*
 * Loads every IOS AP record from the configuration service and wraps each in an IosApDevice for
 * polling, while keeping a map from device IP address to AP so reachability can later be looked up
 * by address. getDevices rebuilds that map on every call, so isDeviceUp(String) answers only from
 * the latest successful load; both are synchronized on this manager so a lookup never sees a
 * half-built map.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.List;

public class IosApDeviceMgr implements DeviceMgrIf { 
    HashMap<String, IosAp> _aps = null;
    /**
     *
     * The IosApDeviceMgr constructor.   
     *
     */
    public IosApDeviceMgr() {
    }

    /**
     * Get all the devices cared.
     *
     * @return the devices
     *
     */
    public synchronized DeviceIf[] getDevices() {
	// Drop the previous load first, so an empty or failed query leaves no map and address lookups
	// report false.
	if (_aps != null)
            _aps.clear();
        _aps = null;
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, 
                                        "querying IOS APs from DB ...");


        try {
            List busList = (List)ManagedObject.markAsDereferenceGroup(
                               ConfigurationService.getInstance().
                                    getObjectsByClass("IosAp"));
            // No APs yields null rather than an empty array.
            if (busList == null || busList.size() == 0) {
	       return null;
            }

            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                                            "IOS AP count ", 
			                     new Integer(busList.size()));
                        
            // Array slots match list positions, so a null list entry leaves a null slot; if two
            // APs share an IP, both get devices but the map keeps the later one.
            IosApDevice[] devices = new IosApDevice[busList.size()];
            _aps = new HashMap<>();

	    for (int i = 0; i < busList.size(); i++) {
                 IosAp aps = (IosAp)busList.get(i);
		 if (aps != null) {
	             _aps.put(aps.getDeviceIpAddress(), aps);
	             devices[i] = new IosApDevice(this, aps);
		 }
            }
            return devices;
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
                                            "Failed to query switches.", e);
        }
        return null;
    }
        
    /**
     * Indicate whether the specified device is reachable.
     *
     * @param device the device under check
     *
     * @return true or false
     *
     */
    public synchronized boolean isDeviceUp(DeviceIf device) {
        return device.isDeviceUp();

    }

    /**
     * Indicate whether the specified device ip address is reachable.
     *
     * @param ipAddr the ip address under check
     *
     * @return true or false
     *
     */
    public synchronized boolean isDeviceUp(String ipAddr) {
        
        // A null map means getDevices has not run, found nothing or failed.
        if (_aps == null) {
             return false;
        }

        IosAp ap = _aps.get(ipAddr);
        if (ap != null) {
            return ap.getReachable();
        }
        return false;
    }    
}
