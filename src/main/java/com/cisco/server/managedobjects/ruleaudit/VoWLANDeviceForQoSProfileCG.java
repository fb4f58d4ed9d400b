/*
 * Holds one named QoS profile of a device: average and burst data rates for non-UP and UP traffic,
 * a maximum RF usage per AP and a queue depth, all plain ints defaulting to 0. Each value pairs a
 * getter and setter with a string constant holding the field's name. The display name joins the
 * device address and profile name. propagatePartitionMask runs the superclass step, sets the mask
 * here and saves the object last.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * QoS profile configuration of a wireless LAN device.
 */
    public abstract class VoWLANDeviceForQoSProfileCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForQoSProfile";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForQoSProfile.class; }
    
    /**
     * Starts as null; the display name still builds and shows the text null.
     */
    protected String profileName = null;
    public static final String PROFILE_NAME = "profileName";
    
    public String getProfileName() {
        return profileName;
    }
    
    public void setProfileName(String s) {
        profileName = s;
    }
    
    
    
    /** 
     *  Average data rate for non-UP traffic<BR> 
     */
    protected int avgDataRate = 0;
    public static final String AVG_DATA_RATE = "avgDataRate";
    
    public int getAvgDataRate() {
        return avgDataRate;
    }
    
    public void setAvgDataRate(int n) {
        // Stores n as given, with no range check; the rate setters do not read each other.
        avgDataRate = n;
    }
    
    
    
    /** 
     *  Burst data rate for non-UP traffic<BR> 
     */
    protected int burstDataRate = 0;
    public static final String BURST_DATA_RATE = "burstDataRate";
    
    public int getBurstDataRate() {
        return burstDataRate;
    }
    
    public void setBurstDataRate(int n) {
        burstDataRate = n;
    }
    
    
    
    /** 
     *  Average data rate for UP traffic<BR> 
     */
    protected int avgRealTimeDataRate = 0;
    /**
     * This is the UP traffic counterpart of AVG_DATA_RATE, read and written apart from the non-UP
     * pair.
     */
    public static final String AVG_REAL_TIME_DATA_RATE = "avgRealTimeDataRate";
    
    public int getAvgRealTimeDataRate() {
        return avgRealTimeDataRate;
    }
    
    public void setAvgRealTimeDataRate(int n) {
        avgRealTimeDataRate = n;
    }
    
    
    
    /** 
     *  Burst data rate for UP traffic<BR> 
     */
    protected int burstRealTimeDataRate = 0;
    public static final String BURST_REAL_TIME_DATA_RATE = "burstRealTimeDataRate";
    
    public int getBurstRealTimeDataRate() {
        return burstRealTimeDataRate;
    }
    
    public void setBurstRealTimeDataRate(int n) {
        burstRealTimeDataRate = n;
    }
    
    
    
    /** 
     *  Maximum RF usage per AP<BR> 
	 */
    protected int maxRFUsagePerAP = 0;
    /**
     * The constant name drops the underscore between RF and USAGE, but its value matches the field
     * name exactly.
     */
    public static final String MAX_RFUSAGE_PER_AP = "maxRFUsagePerAP";
    
    public int getMaxRFUsagePerAP() {
        return maxRFUsagePerAP;
    }
    
    public void setMaxRFUsagePerAP(int n) {
        maxRFUsagePerAP = n;
    }
    
    
    
    protected int queueDepth = 0;
    public static final String QUEUE_DEPTH = "queueDepth";
    
    public int getQueueDepth() {
        return queueDepth;
    }
    
    public void setQueueDepth(int n) {
        queueDepth = n;
    }
    
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        // The save comes after setPartitionMask so the stored object carries the mask; an
        // exception here propagates with the mask already set on this object.
        VoWLANDeviceForQoSProfileCG entity = (VoWLANDeviceForQoSProfileCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoWLANDeviceForQoSProfile ");
        sb.append(getDeviceIpAddress());
	// Adds a slash and the profile name; because "/" + null gives "/null", a profile with no name
	// ends in "/null".
	sb.append("/" + getProfileName());
        return sb.toString();
    }
}
