/*
 * Holds the attributes of a SiAqEvent on top of NmsEvent as plain fields, with getters and setters
 * that store values without checks. The slot and channel are long, the index, raw index and
 * threshold are int, and the AP address is a string that stays null until set.
 * propagatePartitionMask pushes the mask to the parent classes, sets it on this object and then
 * saves through the ObjectManager singleton. getObjectName labels the object with the type name
 * plus its id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract; getEntityClass names SiAqEvent as the concrete type. Unlike the other two event bases
 * in this package, it extends NmsEvent rather than NmsLradEvent.
 */
public abstract class SiAqEventCG extends NmsEvent {

    public static final String CLASSNAME = "SiAqEvent";

    protected String apSysMacAddress = null;
    
    /**
     * Held as a long, unlike the int fields below; starts at 0.
     */
    protected long apDot11IfSlotId = 0;
    
    protected long siAqChannelNumber = 0;
    
    /**
     * siAqIndex and rawSiAqIndex are separate fields, and setting one never changes the other.
     */
    protected int siAqIndex = 0;
    
    protected int rawSiAqIndex = 0;
    
    /**
     * Threshold stored as a plain int, 0 until set; nothing in this class compares the index
     * against it.
     */
    protected int siD11AqiTrapThreshold = 0;

    public static final String AP_SYS_MAC_ADDRESS = "apSysMacAddress";
    public static final String AP_DOT11_IF_SLOT_ID = "apDot11IfSlotId";
    public static final String SI_AQ_CHANNEL_NUMBER = "siAqChannelNumber";
    public static final String SI_AQ_INDEX = "siAqIndex";
    public static final String RAW_SI_AQ_INDEX = "rawSiAqIndex";
    public static final String SI_D11_AQI_TRAP_THRESHOLD = "siD11AqiTrapThreshold";

    @Override
    public Class<?> getEntityClass() {
        return SiAqEvent.class;
    }

    public String getApSysMacAddress() {
        return apSysMacAddress;
    }
    
    /** 
     * Set the "apSysMacAddress" attribute. 
     */
    public void setApSysMacAddress(String _apSysMacAddress) {
        this.apSysMacAddress = _apSysMacAddress;
    }

    public long getApDot11IfSlotId() {
        return apDot11IfSlotId;
    }
    
    /** 
     * Set the "apDot11IfSlotId" attribute. 
     */
    public void setApDot11IfSlotId(long _apDot11IfSlotId) {
        this.apDot11IfSlotId = _apDot11IfSlotId;
    }

    public long getSiAqChannelNumber() {
        return siAqChannelNumber;
    }
    
    /** 
     * Set the "siAqChannelNumber" attribute. 
     */
    public void setSiAqChannelNumber(long _siAqChannelNumber) {
        this.siAqChannelNumber = _siAqChannelNumber;
    }

    public int getSiAqIndex() {
        return siAqIndex;
    }
    
    /** 
     * Set the "siAqIndex" attribute. 
     */
    public void setSiAqIndex(int _siAqIndex) {
        this.siAqIndex = _siAqIndex;
    }

    public int getRawSiAqIndex() {
        return rawSiAqIndex;
    }
    
    /** 
     * Set the "rawSiAqIndex" attribute. 
     */
    public void setRawSiAqIndex(int _rawSiAqIndex) {
        this.rawSiAqIndex = _rawSiAqIndex;
    }

    public int getSiD11AqiTrapThreshold() {
        return siD11AqiTrapThreshold;
    }
    
    /** 
     * Set the "siD11AqiTrapThreshold" attribute. 
     */
    public void setSiD11AqiTrapThreshold(int _siD11AqiTrapThreshold) {
        this.siD11AqiTrapThreshold = _siD11AqiTrapThreshold;
    }

    /**
     * The parent classes receive the mask first, then it is set on this object, and the save runs
     * last so the saved state includes the mask.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        SiAqEventCG cg = (SiAqEventCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * For object id 7 this returns "SiAqEvent 7".
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("SiAqEvent");
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
