/*
 * Loads every location server record from the configuration service, wraps each in a LocSrv
 * device, and indexes the servers by IP address. Reachability here means only presence: a server
 * counts as up when it appears in the latest load, with no status read from it. getDevices must
 * run before address lookups can return true.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.List;

public class LocSrvDeviceMgr implements DeviceMgrIf { 
    private HashMap<String, ServerEngine> _servers = new HashMap<>();
    
    /**
     * Get all the devices cared.
     *
     * @return the devices
     *
     */
    public DeviceIf[] getDevices() {
        if (_servers != null)
            _servers.clear();
	// Cleared and nulled before querying, so an empty result or an exception leaves
	// isDeviceUp(String) returning false for every address.
	_servers = null;
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                                        "querying location servers from DB ...");
        try {
            List bsList = (List)ManagedObject.markAsDereferenceGroup(
                               ConfigurationService.getInstance().
                                   getObjectsByClass("ServerEngine"));
            if (bsList == null || bsList.size() == 0) {
                return null;
            }
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                                            "Location Srever count ", 
                                            new Integer(bsList.size()));
            // Slot i matches list entry i; null entries stay null in the array and are left out of
            // the map, and a repeated IP keeps the later server in the map.
            LocSrv[] devices = new LocSrv[bsList.size()];
            _servers = new HashMap<>();

            for (int i = 0; i < bsList.size(); i++) {
                ServerEngine server = (ServerEngine)bsList.get(i);
		if (server != null) {
                    _servers.put(server.getIpAddress(), server);            
                    devices[i] = new LocSrv(this, server);
                }
            }
            return devices;
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
                                            "Failed to query location servers.", e);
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
    public boolean isDeviceUp(DeviceIf device) {
        // For a LocSrv this is true whenever it wraps a server object.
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
    public boolean isDeviceUp(String ipAddr) {
        if (_servers == null) {
            return false;
        }
        ServerEngine server = _servers.get(ipAddr);
        // Any address from the latest load returns true; any other returns false.
        return server != null;
    }    
}
