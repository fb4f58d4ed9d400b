/*
 * Adapts a Switch managed object to the DeviceIf used by the polling driver. Address, type and
 * SNMP properties are read from the Switch, and its DeviceMgrIf is asked whether it is up. Each
 * getter that reads the Switch returns null or 0 when it is null.
 */
package com.cisco.server.polling.driver;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;

public class Controller
    implements DeviceIf
{

    Switch _switchObj;
    DeviceMgrIf _deviceMgr;

    public Controller(DeviceMgrIf mgr, Switch s)
    {
        _switchObj = null;
        _deviceMgr = null;
        _deviceMgr = mgr;
        _switchObj = s;
    }

    public String getDeviceIpAddress()
    {
        return _switchObj == null ? null : _switchObj.getDeviceIpAddress();
    }

    public Object getDeviceObject()
    {
        return _switchObj;
    }

    /**
     * Reachability comes from the manager, not from the Switch directly; with no manager the
     * device counts as down.
     */
    public boolean isDeviceUp()
    {
        return _deviceMgr == null ? false : _deviceMgr.isDeviceUp(this);
    }

    public int getDeviceType()
    {
        return _switchObj == null ? 0 : _switchObj.getSwitchType();
    }

    public SnmpPropertiesIf getSnmpProperties()
        throws Exception
    {
        return _switchObj == null ? null : _switchObj.getSnmpProperties();
    }

    /**
     * Status is computed from isDeviceUp rather than stored, so this setter has no effect.
     */
    public void setDeviceStatus(int status)
    {
    }

    public int getDeviceStatus()
    {
        // A device that is up maps to 1 and one that is down maps to 2.
        return isDeviceUp() ? 1 : 2;
    }
}
