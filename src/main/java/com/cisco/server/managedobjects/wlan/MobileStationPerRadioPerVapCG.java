package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base linking a mobile station to one LRAD radio slot and ESS entry.
 */
public abstract class MobileStationPerRadioPerVapCG extends DeviceObject {
    public static final String CLASSNAME = "MobileStationPerRadioPerVap";
    
    /**
     * These are bounds and lengths for the key attributes. The setters below store any value, and
     * this class checks none of these limits.
     */
    public static final int MAX_LENGTH_LRAD_MAC_ADDR = 6;
    public static final long MIN_LRAD_IF_SLOT_ID = 0;
    public static final long MAX_LRAD_IF_SLOT_ID = 24;
    /**
     * ESS indexes run from 1 to 16. Because essIndex starts at 0, an unset index falls outside
     * this range.
     */
    public static final long MIN_ESS_INDEX = 1;
    public static final long MAX_ESS_INDEX = 16;
    public static final int MAX_LENGTH_MAC_ADDRESS = 6;
    
    
    // Fields
    protected String lradMacAddr = null;
    protected int lradIfSlotId = 0;
    protected int essIndex = 0;
    protected int index = 0;
    protected String macAddress = null;
    

    // Attribute definitions
    public static final String LRAD_MAC_ADDR = "lradMacAddr";
    public static final String LRAD_IF_SLOT_ID = "lradIfSlotId";
    public static final String ESS_INDEX = "essIndex";
    public static final String INDEX = "index";
    public static final String MAC_ADDRESS = "macAddress";


    // getEntityClass()
    @Override
    public Class<?> getEntityClass() {
        return MobileStationPerRadioPerVap.class;
    }
    
    // Getters and Setters
    /**
     * LRAD radio MAC Address
     */
    public String getLradMacAddr() {
        return lradMacAddr;
    }
    /**
     * LRAD radio MAC Address
     */
    public void setLradMacAddr(String newValue) {
        lradMacAddr = newValue;
    }
    
    /**
     * LRAD interface Slot IDs
     */
    public int getLradIfSlotId() {
        return lradIfSlotId;
    }
    /**
     * LRAD interface Slot IDs
     */
    public void setLradIfSlotId(int newValue) {
        lradIfSlotId = newValue;
    }
    
    /**
     * ESS Index associated with Mobile Station
     */
    public int getEssIndex() {
        return essIndex;
    }
    /**
     * ESS Index associated with Mobile Station
     */
    public void setEssIndex(int newValue) {
        essIndex = newValue;
    }
    
    /**
     * Index of this entry
     */
    public int getIndex() {
        return index;
    }
    /**
     * Index of this entry
     */
    public void setIndex(int newValue) {
        index = newValue;
    }
    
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
        MobileStationPerRadioPerVapCG thisImported = (MobileStationPerRadioPerVapCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.DeviceObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        // The name is built from LRAD MAC, slot, ESS index and entry index, without device IP or
        // station MAC. For example, slot 1, ESS 3 and index 0 give "MobileStationPerRadioPerVap
        // <lradMac>/1/3/0".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(' ');
        sb.append(getLradMacAddr());
        sb.append('/');
        sb.append(getLradIfSlotId());
        sb.append('/');
        sb.append(getEssIndex());
        sb.append('/');
        sb.append(getIndex());
        return sb.toString();
    }



}
