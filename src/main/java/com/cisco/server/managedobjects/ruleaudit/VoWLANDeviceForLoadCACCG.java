/*
 * Records two CAC modes for a device, each coded 1 for load based and 2 for static, with matching
 * name and enum constants, and names the entry by device address. The A and B fields are
 * independent, and setting one does not touch the other. propagatePartitionMask runs the
 * superclass step, sets the mask on this object and saves it last.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A wireless LAN device entry holding the CAC mode settings.
 */
    public abstract class VoWLANDeviceForLoadCACCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForLoadCAC";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForLoadCAC.class; }
    
    /** 
     *  CAC mode A: 1 = load based, 2 = static<BR> 
     */
    protected int loadCACEnableda = 0;
    public static final String LOAD_CACENABLEDA = "loadCACEnableda";
    public static final int ENUM_LOAD_CACENABLEDA_LOAD_BASED = 1;
    public static final int ENUM_LOAD_CACENABLEDA_STATIC = 2;
    /**
     * The count is 2 but the codes run from 1 to 2, so it is a number of values, not an exclusive
     * upper bound as with zero-based codes.
     */
    public static final int ENUM_LOAD_CACENABLEDA__COUNT = 2;
    
    public int getLoadCACEnableda() {
        return loadCACEnableda;
    }
    
    public void setLoadCACEnableda(int n) {
        // Stores n as given, without checking it against the two enum codes.
        loadCACEnableda = n;
    }
    
    
    
    /** 
     *  CAC mode B: 1 = load based, 2 = static<BR> 
     */
    protected int loadCACEnabledb = 0;
    public static final String LOAD_CACENABLEDB = "loadCACEnabledb";
    public static final int ENUM_LOAD_CACENABLEDB_LOAD_BASED = 1;
    public static final int ENUM_LOAD_CACENABLEDB_STATIC = 2;
    /**
     * Uses the same coding as mode A: two values, codes 1 and 2.
     */
    public static final int ENUM_LOAD_CACENABLEDB__COUNT = 2;
    
    public int getLoadCACEnabledb() {
        return loadCACEnabledb;
    }
    
    public void setLoadCACEnabledb(int n) {
        loadCACEnabledb = n;
    }
    
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        // The save comes after the mask is set, so the stored object carries it.
        VoWLANDeviceForLoadCACCG entity = (VoWLANDeviceForLoadCACCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoWLANDeviceForLoadCAC ");
        sb.append(getDeviceIpAddress());
        return sb.toString();
    }
}
