package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base for one RSSI reading of a mobile station as heard by one LRAD slot and antenna.
 * getEntityClass() maps it to the concrete MobileStationApRssiData subclass.
 */
public abstract class MobileStationApRssiDataCG extends DeviceObject {
    public static final String CLASSNAME = "MobileStationApRssiData";
    
    
    /**
     * Interface-type codes for lradIfType. The field starts at 0, which matches none of these
     * codes until it is set.
     */
    public static final int ENUM_LRAD_IF_TYPE_802_11B = 1;
    public static final int ENUM_LRAD_IF_TYPE_802_11A = 2;
    public static final int ENUM_LRAD_IF_TYPE_UWB = 3;
    /**
     * This is the number of named interface types, which here also equals the largest code, 3.
     */
    public static final int ENUM_LRAD_IF_TYPE__COUNT = 3;
    
    /**
     * This matches the lradAntennaIndex initializer, so an antenna index that was never set reads
     * as this default.
     */
    public static final int DEFAULT_LRAD_ANTENNA_INDEX = 0;
    
    // Fields
    protected String macAddress = null;
    protected String lradMacAddress = null;
    protected int lradSlotId = 0;
    protected int lradIfType = 0;
    protected String lradName = null;
    protected int lradRSSI = 0;
    protected int lastHeard = 0;
    protected String apDebugInfo = null;
    protected int lradAntennaIndex = 0;
    

    // Attribute definitions
    public static final String MAC_ADDRESS = "macAddress";
    public static final String LRAD_MAC_ADDRESS = "lradMacAddress";
    public static final String LRAD_SLOT_ID = "lradSlotId";
    public static final String LRAD_IF_TYPE = "lradIfType";
    public static final String LRAD_NAME = "lradName";
    public static final String LRAD_RSSI = "lradRSSI";
    public static final String LAST_HEARD = "lastHeard";
    public static final String AP_DEBUG_INFO = "apDebugInfo";
    public static final String LRAD_ANTENNA_INDEX = "lradAntennaIndex";


    // getEntityClass()
    @Override
    public Class<?> getEntityClass() {
        return MobileStationApRssiData.class;
    }
    
    // Getters and Setters
    /**
     * MAC address of the Mobile Station
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * MAC address of the Mobile Station
     */
    public void setMacAddress(String newValue) {
        macAddress = newValue;
    }
    
    /**
     * MAC address of the LRAD where we heard this mobile station
     */
    public String getLradMacAddress() {
        return lradMacAddress;
    }
    /**
     * MAC address of the LRAD where we heard this mobile station
     */
    public void setLradMacAddress(String newValue) {
        lradMacAddress = newValue;
    }
    
    /**
     * Slot ID of the LRAD where we heard this mobile station
     */
    public int getLradSlotId() {
        return lradSlotId;
    }
    /**
     * Slot ID of the LRAD where we heard this mobile station
     */
    public void setLradSlotId(int newValue) {
        lradSlotId = newValue;
    }
    
    /**
     * Interface type on which mobile station was discovered by LRAD
     */
    public int getLradIfType() {
        return lradIfType;
    }
    /**
     * Interface type on which mobile station was discovered by LRAD
     */
    public void setLradIfType(int newValue) {
        lradIfType = newValue;
    }
    
    /**
     * Name of the LRAD that heard this mobile station
     */
    public String getLradName() {
        return lradName;
    }
    /**
     * Name of the LRAD that heard this mobile station
     */
    public void setLradName(String newValue) {
        lradName = newValue;
    }
    
    /**
     * RSSI of the Mobile Station at LRAD
     */
    public int getLradRSSI() {
        return lradRSSI;
    }
    /**
     * RSSI of the Mobile Station at LRAD
     */
    public void setLradRSSI(int newValue) {
        lradRSSI = newValue;
    }
    
    /**
     * Last time this LRAD heard this Mobile Station
     */
    public int getLastHeard() {
        return lastHeard;
    }
    /**
     * Last time this LRAD heard this Mobile Station
     */
    public void setLastHeard(int newValue) {
        lastHeard = newValue;
    }

    /**
     * Extension of debug information.
     */
    public String getApDebugInfo() {
        return apDebugInfo;
    }
    /**
     * Extension of debug information.
     */
    public void setApDebugInfo(String newValue) {
        apDebugInfo = newValue;
    }

    /**
     * Antenna Index
     */
    public int getLradAntennaIndex() {
        return lradAntennaIndex;
    }
    /**
     * Antenna Index
     */
    public void setLradAntennaIndex(int newValue) {
        lradAntennaIndex = newValue;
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
        // The superclass step runs first. If it throws, this object's mask is left unchanged and
        // nothing is saved.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The save comes after the mask is set, so the stored copy carries the new mask. The cast
        // throws ClassCastException if saveObject returns another type.
        MobileStationApRssiDataCG thisImported = (MobileStationApRssiDataCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.DeviceObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        // The name has the form "MobileStationApRssiData <deviceIp>/<station MAC>/<LRAD
        // MAC>/<slot>/<antenna>". For example, slot 1 with antenna 0 ends in "/1/0". A null string
        // part is printed as "null".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(' ');
        sb.append(getDeviceIpAddress());
        sb.append('/');
        sb.append(getMacAddress());
        sb.append('/');
        sb.append(getLradMacAddress());
        sb.append('/');
        sb.append(getLradSlotId());
        sb.append('/');
        sb.append(getLradAntennaIndex());
        return sb.toString();
    }



}
