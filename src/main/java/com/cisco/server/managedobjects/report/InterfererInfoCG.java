/*
 * Holds one interferer record: when it was reported, its MAC address, the address in mseIPAddress,
 * int device type, duty cycle and severity values, the affected channels and bands, and detection
 * and update timestamps. Setters store what they are given, with no checks. propagatePartitionMask
 * runs the superclass step, sets the mask on this object, and then saves it through ObjectManager.
 * getObjectName puts the event time first, then the MAC and the mseIPAddress value.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class holding the attributes of the InterfererInfo entity.
 */
public abstract class InterfererInfoCG extends ManagedObject
{
    //
    // Class name
    //
    public static final String CLASSNAME = "InterfererInfo";
    
    //
    // Enum constants
    //
    public static final int DEFAULT_AFFECTED_BANDS = 0;
    /**
     * DEFAULT_AFFECTED_BANDS equals ENUM_AFFECTED_BANDS_UNKNOWN (0), so affectedBands starts as
     * unknown.
     */
    public static final int ENUM_AFFECTED_BANDS_UNKNOWN = 0;
    public static final int ENUM_AFFECTED_BANDS_BAND_2_4_GHZ = 1;
    public static final int ENUM_AFFECTED_BANDS_BAND_5_0_GHZ = 2;
    /**
     * The combined code 3 equals 1 + 2, the two single-band codes, and ENUM_AFFECTED_BANDS__COUNT
     * of 4 covers codes 0 to 3.
     */
    public static final int ENUM_AFFECTED_BANDS_BAND_2_4_AND_5_0_GHZ = 3;
    public static final int ENUM_AFFECTED_BANDS__COUNT = 4;
    
    //
    // Attributes
    //
    protected long eventTime = 0;
    protected String macAddress = null;
    protected String mseIPAddress = null;
    /**
     * No constants or checks in this class limit deviceType, dutyCycle or severity, so any int is
     * stored as given.
     */
    protected int deviceType = 0;
    protected int dutyCycle = 0;
    protected int severity = 0;
    /**
     * affectedChannels is one String rather than a list; this class does not parse or check its
     * contents.
     */
    protected String affectedChannels = null;
    protected int affectedBands = DEFAULT_AFFECTED_BANDS;
    /**
     * detectedTimestamp and lastUpdatedTimestamp are stored apart from eventTime. All three are
     * long and start at 0, and nothing here keeps them in any order.
     */
    protected long detectedTimestamp = 0;
    protected long lastUpdatedTimestamp = 0;
    protected String clusterCenterApMacAddress = null;
    /**
     * serviceDomainId is a long and starts at 0.
     */
    protected long serviceDomainId = 0;
    
    //
    // Attribute names
    //
    public static final String EVENT_TIME = "eventTime";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String MSE_IPADDRESS = "mseIPAddress";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DUTY_CYCLE = "dutyCycle";
    public static final String SEVERITY = "severity";
    public static final String AFFECTED_CHANNELS = "affectedChannels";
    public static final String AFFECTED_BANDS = "affectedBands";
    public static final String DETECTED_TIMESTAMP = "detectedTimestamp";
    public static final String LAST_UPDATED_TIMESTAMP = "lastUpdatedTimestamp";
    public static final String CLUSTER_CENTER_AP_MAC_ADDRESS = "clusterCenterApMacAddress";
    public static final String SERVICE_DOMAIN_ID = "serviceDomainId";
    
    // 
    // Getters for entity class
    // 
    /**
     * Get the assoicated entity class
     */
    public Class<?> getEntityClass()
    {
        // Returns the fixed class literal InterfererInfo.class, whatever the runtime class.
        return InterfererInfo.class; 
    }
    
    //
    // Attribute setters/getters
    //

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMseIPAddress() {
        return mseIPAddress;
    }

    public void setMseIPAddress(String mseIPAddress) {
        this.mseIPAddress = mseIPAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDutyCycle() {
        return dutyCycle;
    }

    public void setDutyCycle(int dutyCycle) {
        this.dutyCycle = dutyCycle;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public String getAffectedChannels() {
        return affectedChannels;
    }

    public void setAffectedChannels(String affectedChannels) {
        this.affectedChannels = affectedChannels;
    }

    public int getAffectedBands() {
        return affectedBands;
    }

    public void setAffectedBands(int affectedBands) {
        this.affectedBands = affectedBands;
    }

    public long getDetectedTimestamp() {
        return detectedTimestamp;
    }

    public void setDetectedTimestamp(long detectedTimestamp) {
        this.detectedTimestamp = detectedTimestamp;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public void setLastUpdatedTimestamp(long lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public String getClusterCenterApMacAddress() {
        return clusterCenterApMacAddress;
    }

    public void setClusterCenterApMacAddress(String clusterCenterApMacAddress) {
        this.clusterCenterApMacAddress = clusterCenterApMacAddress;
    }

    public long getServiceDomainId() {
        return serviceDomainId;
    }

    public void setServiceDomainId(long serviceDomainId) {
        this.serviceDomainId = serviceDomainId;
    }

    
    //
    // Business methods
    //

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Partition Handling
        super.propagatePartitionMask(partitionMask);

        // Save partition mask
        setPartitionMask(partitionMask);
        // The save comes after setPartitionMask, so the stored copy includes the new mask. An
        // exception from the superclass step stops both later steps.
        InterfererInfoCG obj = (InterfererInfoCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /**
     * Business logic method to return the object name.
     *
     * @return The object name as a String
     */
    @Override
    public String getObjectName()
    {
        // Unlike the other report labels, this one starts with the time. For example, event time
        // 3000, MAC M and mseIPAddress S give "InterfererInfo 3000/M/S", and null strings appear
        // as "null".
        StringBuilder nameStr = new StringBuilder();
        nameStr.append(CLASSNAME + " ");
        nameStr.append(getEventTime());
        nameStr.append("/" + getMacAddress());
        nameStr.append("/" + getMseIPAddress());
        return nameStr.toString();
    }
}
