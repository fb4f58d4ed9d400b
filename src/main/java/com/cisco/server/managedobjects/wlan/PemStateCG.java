package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base holding a pem state string for each client MAC address.
 */
public abstract class PemStateCG extends DeviceObject {
    public static final String CLASSNAME = "PemState";
    
    
    // Fields
    protected String macAddress = null;
    protected String pemState = null;
    

    // Attribute definitions
    public static final String MAC_ADDRESS = "macAddress";
    public static final String PEM_STATE = "pemState";


    // getEntityClass()
    @Override
    public Class<?> getEntityClass() {
        return PemState.class;
    }
    
    // Getters and Setters
    /**
     * The MAC address of the client
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * The MAC address of the client
     */
    public void setMacAddress(String newValue) {
        macAddress = newValue;
    }
    
    /**
     * Value of pem state
     */
    public String getPemState() {
        return pemState;
    }
    /**
     * Value of pem state
     */
    public void setPemState(String newValue) {
        pemState = newValue;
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
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The save comes after the mask is set, so the stored copy carries the new mask. A failure
        // in the superclass step skips both the mask change and the save.
        PemStateCG thisImported = (PemStateCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.DeviceObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        // This uses the fixed prefix "ADVANCEDDEBUG" rather than CLASSNAME and leaves out the
        // device IP, so the name depends only on the client MAC. A null MAC gives "ADVANCEDDEBUG
        // null".
        sb.append("ADVANCEDDEBUG");
        sb.append(' ');
        sb.append(getMacAddress());
        return sb.toString();
    }



}
