/*
 * Supplies the RegionalWcs servers from the configuration store as pollable devices. Each
 * getDevices call rebuilds an IP-to-server map, and isDeviceUp(String) answers only from the map
 * of the latest call. Calling isDeviceUp(String) before any getDevices call therefore sees an
 * empty map and reports false.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.List;

public class WcsSrvDeviceMgr implements DeviceMgrIf{
	private HashMap<String, RegionalWcs> _servers = new HashMap<String, RegionalWcs>();
	
	public DeviceIf[] getDevices() {
		if(_servers != null){
			_servers.clear();
		}
		// The old map is dropped first, so a failed or empty query leaves no map behind instead of
		// stale entries.
		_servers = null;
		
		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Querying WCS servers from DB");

		try {
			List dlist = getWcsServers();
			if(dlist == null || dlist.size() == 0){
				return null;
			}
			int size = dlist.size();
			AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, 
					"WCS Server count is: " + size);
			WcsSrv[] devices = new WcsSrv[dlist.size()];
			_servers = new HashMap<String, RegionalWcs>();
			for(int i = 0; i < size; i++){
				RegionalWcs dev = (RegionalWcs)dlist.get(i);
				// A null entry is skipped and leaves its slot in the returned array null.
				if(dev == null) continue;
				// Servers that share an IP address keep only the last one in the map, though each
				// still gets its own device slot.
				_servers.put(dev.getIpAddress(), dev);
				devices[i] = new WcsSrv(this, dev);
			}
			return devices;
			
		} catch (Exception e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Failed to query WCS servers.", e);
		}
		return null;
	}
	
    /**
     * Logs the failure and rethrows it; getDevices catches it, logs it again and returns null.
     */
    protected List getWcsServers() throws Exception {
        try{
            return ConfigurationService.getInstance().getObjectsByClass("RegionalWcs");
        }
        catch (Exception e) {
			AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL,"Failed to get WCS server list:", e);
            throw e;
        }
    }

	public boolean isDeviceUp(DeviceIf device) {
		return device.isDeviceUp();
	}
	
	public boolean isDeviceUp(String deviceIpAddress) {
		// the map is null when the last query failed or found no servers
		if(_servers == null)
			return false;
		// The key is the exact address text that getIpAddress returned during the last rebuild.
		RegionalWcs srv = _servers.get(deviceIpAddress);
		return (srv!=null)? true : false;
	}
}
