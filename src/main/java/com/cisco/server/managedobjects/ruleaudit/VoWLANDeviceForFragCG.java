/*
 * Keeps two fragmentation thresholds for one device as plain int fields with name, minimum and
 * maximum constants, and builds a display name from the device address. propagatePartitionMask
 * runs the superclass step, sets the mask on this object, then saves it through the ObjectManager
 * singleton, so the save sees the new mask.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A wireless LAN device entry holding the fragmentation thresholds.
 */
    public abstract class VoWLANDeviceForFragCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForFrag";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForFrag.class; }
    
    /** 
     *  Fragmentation threshold A, range [MIN_FRAG_A..MAX_FRAG_A].
     * */
    protected int fragA = 0;
    public static final String FRAG_A = "fragA";
    /**
     * The bounds are long while fragA is int, so a comparison widens fragA; the range 256 to 2346
     * fits easily in int.
     */
    public static final long MIN_FRAG_A = 256;
    public static final long MAX_FRAG_A = 2346;
    
    public int getFragA() {
        return fragA;
    }
    
    public void setFragA(int n) {
        // Stores n as given; this setter does not compare it with MIN_FRAG_A or MAX_FRAG_A.
        fragA = n;
    }
    
    
    
    /** 
     *  Fragmentation threshold B, range [MIN_FRAG_B..MAX_FRAG_B].
     * */
    protected int fragB = 0;
    public static final String FRAG_B = "fragB";
    public static final long MIN_FRAG_B = 256;
    public static final long MAX_FRAG_B = 2346;
    
    public int getFragB() {
        return fragB;
    }
    
    public void setFragB(int n) {
        fragB = n;
    }
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        // Exceptions from this call or from the save propagate to the caller; if the save throws,
        // the mask is already set on this object.
        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        VoWLANDeviceForFragCG entity = (VoWLANDeviceForFragCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        // The name is this label, a space and the device address text; if getDeviceIpAddress
        // returns null, the name ends in the text null.
        sb.append("VoWLANDeviceForFrag ");
        sb.append(getDeviceIpAddress());
        return sb.toString();
    }
}
