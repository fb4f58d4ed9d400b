/*
 * Holds one RF tag's reported attributes (MAC address, tag type, battery status, scan interval and
 * last report time) as a DeviceObject that the object framework can name, resolve and persist. Tag
 * type and battery status are kept as plain int codes taken from the ENUM constants, and the
 * attribute-name constants spell out each field's name so callers can refer to attributes by
 * string. getEntityClass points the framework at the concrete RfTag subclass,
 * propagatePartitionMask applies and saves a new partition mask, and getObjectName builds the
 * display name from the device IP and tag MAC.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RfTagCG extends DeviceObject {

    public static final String CLASSNAME = "RfTag";
    
    
    /**
     * Codes stored in tagType; the field's default of 0 is UNKNOWN, and the defined values skip 1.
     */
    public static final int ENUM_TAG_TYPE_UNKNOWN = 0;
    public static final int ENUM_TAG_TYPE_AEROSCOUT = 2;
    public static final int ENUM_TAG_TYPE__COUNT = 2;

    
    /**
     * Codes stored in batteryStatus are labels, not an ordered scale: MEDIUM is 3 while NORMAL is
     * 2, so compare against the named constants rather than by magnitude.
     */
    public static final int ENUM_BATTERY_STATUS_UNKNOWN = 0;
    public static final int ENUM_BATTERY_STATUS_LOW = 1;
    public static final int ENUM_BATTERY_STATUS_NORMAL = 2;
    public static final int ENUM_BATTERY_STATUS_MEDIUM = 3;
    public static final int ENUM_BATTERY_STATUS__COUNT = 4;
    
    
    
    // Fields
    protected String macAddress = null;
    /**
     * Holds an ENUM_TAG_TYPE_* code; setTagType stores any int without checking it against the
     * constants.
     */
    protected int tagType = 0;
    /**
     * Holds an ENUM_BATTERY_STATUS_* code and reads as UNKNOWN (0) until set.
     */
    protected int batteryStatus = 0;
    protected int timeInterval = 0;
    protected int lastReported = 0;
    

    // Attribute definitions
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Each string equals the identifier of the field it names, for example TAG_TYPE is "tagType".
     */
    public static final String TAG_TYPE = "tagType";
    public static final String BATTERY_STATUS = "batteryStatus";
    public static final String TIME_INTERVAL = "timeInterval";
    public static final String LAST_REPORTED = "lastReported";


    // getEntityClass()
    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete subclass because RfTagCG is abstract and cannot be instantiated
        // itself.
        return RfTag.class;
    }
    
    // Getters and Setters
    /**
     * MAC address of this RfTag
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * MAC address of this RfTag
     */
    public void setMacAddress(String newValue) {
        macAddress = newValue;
    }
    
    /**
     * Tag Type
     */
    public int getTagType() {
        return tagType;
    }
    /**
     * Tag Type
     */
    public void setTagType(int newValue) {
        tagType = newValue;
    }
    
    /**
     * Battery Status
     */
    public int getBatteryStatus() {
        return batteryStatus;
    }
    /**
     * Battery Status
     */
    public void setBatteryStatus(int newValue) {
        batteryStatus = newValue;
    }
    
    /**
     * Time interval between AP tag scans.
     */
    public int getTimeInterval() {
        return timeInterval;
    }
    /**
     * Time interval between AP tag scans.
     */
    public void setTimeInterval(int newValue) {
        timeInterval = newValue;
    }
    
    /**
     * Last time reported
     */
    public int getLastReported() {
        return lastReported;
    }
    /**
     * Last time reported
     */
    public void setLastReported(int newValue) {
        lastReported = newValue;
    }
    


    /*
     * Overridden methods
     */

    /**
     * Propagate a partition mask update
     * @param mask - the new partition mask
     * @throws InternalException 
     * @throws ObjectNotFoundException 
     * @throws ValidationException 
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The inherited propagation runs first; if it throws, this object's mask is neither
        // changed nor saved.
        super.propagatePartitionMask(mask);
        // The mask is set before saving so that the persisted record carries the new value.
        setPartitionMask(mask);
        // The object returned by saveObject is cast but not used, so this instance keeps its own
        // state.
        RfTagCG thisImported = (RfTagCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.DeviceObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        // Produces "RfTag <device IP>/<tag MAC>", and a null MAC appears as the text "null".
        sb.append(CLASSNAME);
        sb.append(' ');
        sb.append(getDeviceIpAddress());
        sb.append('/');
        sb.append(getMacAddress());
        return sb.toString();
    }



}
