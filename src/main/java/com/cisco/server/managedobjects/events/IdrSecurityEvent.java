/*
 * Concrete IdrSecurityEvent type; its stored fields come from IdrSecurityEventCG. It adds the keys
 * the CleanAir security event processing groups and merges events by: the unique key of the
 * reporting radio and device, the radio band (the AP radio slot), and the entity of the alert of
 * a device cluster. The previous cluster id is kept for the current processing only.
 */
package com.cisco.server.managedobjects.events;

public class IdrSecurityEvent extends IdrSecurityEventCG {

    /** Cluster id the device was reported under before this event; not stored. */
    protected String idrPreviousClusterId = null;

    public String getIdrPreviousClusterId() {
        return idrPreviousClusterId;
    }

    public void setIdrPreviousClusterId(String idrPreviousClusterId) {
        this.idrPreviousClusterId = idrPreviousClusterId;
    }

    public long getIdrRadioBand() {
        return getApDot11IfSlotId();
    }

    /**
     * Controller, access point radio and device id, the same for every report of one device by one
     * radio.
     */
    public String getUniqueKey() {
        return getNode() + "_" + getApSysMacAddress() + "_" + getApDot11IfSlotId() + "_" + getIdrDeviceId();
    }

    /**
     * Entity of the alert of a device cluster seen by a controller on a radio band.
     */
    public static String createEntity(String node, long radioBand, String clusterId) {
        return "SI_IDR_SECURITY_ALERT_" + node + "_" + radioBand + "_" + clusterId;
    }
}
