package com.cisco.server.polling.driver;

import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.location.ServerEngine;

/**
 * Adapts a ServerEngine to DeviceIf; it holds no reachability state of its own.
 */
public class LocSrv implements DeviceIf {
    ServerEngine _server = null;
    DeviceMgrIf _deviceMgr = null;
    
    /**
     *
     * The LocSrv constructor.   
     *
     */
    public LocSrv(DeviceMgrIf mgr, ServerEngine device){
        this._deviceMgr = mgr;
        this._server = device;
    }

     /**
      * Get the device IP addres.
      *
      * @return the device IP address
      *
      */
     public String getDeviceIpAddress() {
         return (_server != null) ? _server.getIpAddress() : null;
     }

     /**
      * Get the real device object.
      *
      * @return the real device object
      *
      */
     public Object getDeviceObject() {
         return _server;
     }

     /**
      * Indicate whether the device is reachable.
      *
      * @return true or false
      *
      */
     public boolean isDeviceUp() {    
         // Up means only that a server object is held; nothing is probed.
         return _server != null;
     }

     /**
      * Get the device type.
      *
      * @return the device type
      *
      */     
     public int getDeviceType() {
         // Always type 0, so only a match-all DeviceType accepts a location server.
         return 0;
     }

     /**
      * Get the snmp properties.
      *
      * @return the snmp properties
      *
      */     
     public SnmpPropertiesIf getSnmpProperties() throws Exception  {
         // Location servers carry no SNMP properties here.
         return null;
     }

     /**
      * Set the device state.
      * 
      * @param deviceStatus the device status
      * 
      */
     public void setDeviceStatus(int deviceStatus) {      
     }

     /**
      * Get the device state.
      * 
      * @return the device status (1 up, 2 down)
      * 
      */
     public int getDeviceStatus() {
	 // 1 whenever a server object is held, otherwise 2; setDeviceStatus has no effect on it.
	 return isDeviceUp() ? 1 : 2;
     }
}
