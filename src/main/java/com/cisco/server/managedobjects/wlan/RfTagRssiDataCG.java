package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base for one RSSI and SNR reading of an RF tag at one detecting AP slot.
 */
public abstract class RfTagRssiDataCG extends DeviceObject {
    public static final String CLASSNAME = "RfTagRssiData";
    
    
    /**
     * Codes for apIfType. UWB is 4 here but 3 in MobileStationApRssiDataCG, so codes cannot be
     * copied between the two classes unchanged.
     */
    public static final int ENUM_AP_IF_TYPE_802_11B = 1;
    public static final int ENUM_AP_IF_TYPE_802_11A = 2;
    public static final int ENUM_AP_IF_TYPE_UWB = 4;
    /**
     * This counts the named codes (3) and is smaller than the largest code, so it cannot bound an
     * array indexed by apIfType.
     */
    public static final int ENUM_AP_IF_TYPE__COUNT = 3;
    
    
    // Fields
    protected String macAddress = null;
    protected String detectingApMacAddr = null;
    protected int detectingApSlotId = 0;
    protected int apIfType = 0;
    protected String apName = null;
    protected int lastHeard = 0;
    protected int rssi = 0;
    protected int snr = 0;
    

    // Attribute definitions
    public static final String MAC_ADDRESS = "macAddress";
    public static final String DETECTING_AP_MAC_ADDR = "detectingApMacAddr";
    public static final String DETECTING_AP_SLOT_ID = "detectingApSlotId";
    public static final String AP_IF_TYPE = "apIfType";
    public static final String AP_NAME = "apName";
    public static final String LAST_HEARD = "lastHeard";
    public static final String RSSI = "rssi";
    public static final String SNR = "snr";


    // getEntityClass()
    @Override
    public Class<?> getEntityClass() {
        return RfTagRssiData.class;
    }
    
    // Getters and Setters
    /**
     * MAC address
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * MAC address
     */
    public void setMacAddress(String newValue) {
        macAddress = newValue;
    }
    
    /**
     * AP which discovered the RF tag
     */
    public String getDetectingApMacAddr() {
        return detectingApMacAddr;
    }
    /**
     * AP which discovered the RF tag
     */
    public void setDetectingApMacAddr(String newValue) {
        detectingApMacAddr = newValue;
    }
    
    /**
     * Slot in AP where the Radio Card is placed
     */
    public int getDetectingApSlotId() {
        return detectingApSlotId;
    }
    /**
     * Slot in AP where the Radio Card is placed
     */
    public void setDetectingApSlotId(int newValue) {
        detectingApSlotId = newValue;
    }
    
    /**
     * Interface type on which the rf tag was discovered by AP
     */
    public int getApIfType() {
        return apIfType;
    }
    /**
     * Interface type on which the rf tag was discovered by AP
     */
    public void setApIfType(int newValue) {
        apIfType = newValue;
    }
    
    /**
     * Name of AP discovering the RF tag
     */
    public String getApName() {
        return apName;
    }
    /**
     * Name of AP discovering the RF tag
     */
    public void setApName(String newValue) {
        apName = newValue;
    }
    
    /**
     * Last time this AP heard this RF tag.
     */
    public int getLastHeard() {
        return lastHeard;
    }
    /**
     * Last time this AP heard this RF tag.
     */
    public void setLastHeard(int newValue) {
        lastHeard = newValue;
    }
    
    /**
     * RSSI of the RF tag at the AP
     */
    public int getRssi() {
        return rssi;
    }
    /**
     * RSSI of the RF tag at the AP
     */
    public void setRssi(int newValue) {
        rssi = newValue;
    }
    
    /**
     * SNR
     */
    public int getSnr() {
        return snr;
    }
    /**
     * SNR
     */
    public void setSnr(int newValue) {
        snr = newValue;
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
        // The superclass step runs first. If it throws, the mask is not set here and nothing is
        // saved.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The save comes after the mask is set, so the stored copy carries the new mask. The cast
        // throws ClassCastException on any other returned type.
        RfTagRssiDataCG thisImported = (RfTagRssiDataCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.DeviceObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        // The name has the form "RfTagRssiData <deviceIp>/<tag MAC>/<AP MAC>/<slot>". Interface
        // type, AP name and readings are left out, so a newer reading from the same AP slot gets
        // the same name. For example, slot 0 ends in "/0".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(' ');
        sb.append(getDeviceIpAddress());
        sb.append('/');
        sb.append(getMacAddress());
        sb.append('/');
        sb.append(getDetectingApMacAddr());
        sb.append('/');
        sb.append(getDetectingApSlotId());
        return sb.toString();
    }



}
