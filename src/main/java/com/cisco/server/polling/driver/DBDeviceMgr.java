/*
 * Loads every Switch from ConfigurationService as the set of devices to poll and wraps each one in
 * a Controller. It also keeps an IP-address-to-Switch map that later isDeviceUp calls use to
 * answer reachability. Each getDevices call rebuilds the map from scratch, and an address not in
 * the map reports as down. All methods synchronize on the manager, so a reachability check can't
 * observe a half-built map.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.List;

public class DBDeviceMgr implements DeviceMgrIf
{
    HashMap<String, Switch> _switches;

    public DBDeviceMgr()
    {
        _switches = null;
    }

    public synchronized DeviceIf[] getDevices()
    {
        // The old map is cleared and dropped before the query, so if the query fails or finds
        // nothing, every device reports as down until the next successful load.
        if(_switches != null)
            _switches.clear();
        _switches = null;
        Controller[] controller = null;
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "querying switches from DB ...");
        List ret = null;
        try
        {
            ret = (List)ManagedObject.markAsDereferenceGroup(ConfigurationService.getInstance().getObjectsByClass("Switch"));
            if(ret == null || ret.size() == 0)
            {
                return null;
            } else
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Switch count ", new Integer(ret.size()));
                // The array length matches the list, so a null Switch leaves a null slot in the
                // returned array rather than shortening it.
                controller = new Controller[ret.size()];
                _switches = new HashMap<>();
                for(int i = 0; i < ret.size(); i++)
                {
                    Switch s = (Switch)ret.get(i);
                    if(s != null)
                    {
                        // When two Switches share an address, only the later one stays in the map,
                        // although both get a Controller.
                        _switches.put(s.getDeviceIpAddress(), s);
                        controller[i] = new Controller(this, s);
                    }
                }
                return controller;
            }
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Failed to query switches.", e);
            return null;
        }
    }

    public synchronized boolean isDeviceUp(DeviceIf deviceCon)
    {
        return deviceCon != null ? isDeviceUp(deviceCon.getDeviceIpAddress()) : false;
    }

    public synchronized boolean isDeviceUp(String ip)
    {
        if(_switches != null)
        {
            Switch s = _switches.get(ip);
            if(s != null)
                return s.getReachable();
        }
        return false;
    }
}
