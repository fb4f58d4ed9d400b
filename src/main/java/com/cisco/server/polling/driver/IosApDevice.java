package com.cisco.server.polling.driver;

import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.ios.IosAp;

/**
 * Adapts an IosAp to DeviceIf; every accessor tolerates a null access point.
 */
public class IosApDevice implements DeviceIf {
    IosAp _ap = null;
    DeviceMgrIf _deviceMgr = null;
    
    /**
     *
     * The IosApDevice constructor.   
     *
     */
    public IosApDevice(DeviceMgrIf mgr, IosAp device){
        this._deviceMgr = mgr;
        this._ap = device;
    }

     /**
      * Get the device IP addres.
      *
      * @return the device IP address
      *
      */
     public String getDeviceIpAddress() {
         return (_ap != null) ? _ap.getDeviceIpAddress() : null;
     }

     /**
      * Get the real device object.
      *
      * @return the real device object
      *
      */
     public Object getDeviceObject() {
         return _ap;
     }

     /**
      * Indicate whether the device is reachable.
      *
      * @return true or false
      *
      */
     public boolean isDeviceUp() { 
         // A missing access point reads as unreachable, so getDeviceStatus then reports 2.
         return (_ap != null) ? _ap.getReachable() : false;
     }

     /**
      * Get the device type.
      *
      * @return the device type
      *
      */     
     public int getDeviceType() { 
         // 0 when there is no access point; DeviceType.verify rejects 0 as a configured type, so
         // only a "*" filter matches it.
         return (_ap != null) ? _ap.getApType() : 0;
     }

     /**
      * Get the snmp properties.
      *
      * @return the snmp properties
      *
      */     
     public SnmpPropertiesIf getSnmpProperties() throws Exception  {
         return (_ap != null) ? _ap.getSnmpProperties() : null;
     }

     /**
      * Set the device status.
      *
      * @param newStatus the new device status (1 up, 2 down)
      *
      */     
     public void setDeviceStatus(int newStatus) {
         if (_ap != null) {
             // Status codes other than 1 and 2 leave reachability unchanged.
             if (newStatus == 1) {
                 _ap.setReachable(true);
             } else if (newStatus == 2) {
                 _ap.setReachable(false);
             }
	 }
     }

     /**
      * Get the device status.
      *
      * @return the device status (1 up, 2 down)
      *
      */     
     public int getDeviceStatus() {
         return isDeviceUp() ? 1 : 2;
     }  
}
