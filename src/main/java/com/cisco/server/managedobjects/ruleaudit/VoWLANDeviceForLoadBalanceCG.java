/*
 * Stores one client load balancing switch for a device, 0 for disable and 1 for enable, defaulting
 * to 0, and names the entry by its device address. propagatePartitionMask applies the superclass
 * step, sets the mask on this object and only then saves it, so the saved state carries the new
 * mask.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A wireless LAN device entry holding the client load balancing setting.
 */
    public abstract class VoWLANDeviceForLoadBalanceCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForLoadBalance";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForLoadBalance.class; }
    
    /** Client load balancing: 0 = disable, 1 = enable<BR> 
     */
    protected int loadBalancing = 0;
    /**
     * Holds the field's own name, "loadBalancing", as a string key.
     */
    public static final String LOAD_BALANCING = "loadBalancing";
    public static final int ENUM_LOAD_BALANCING_DISABLE = 0;
    public static final int ENUM_LOAD_BALANCING_ENABLE = 1;
    /**
     * There are two values starting at 0, so any valid code is below this count.
     */
    public static final int ENUM_LOAD_BALANCING__COUNT = 2;
    
    public int getLoadBalancing() {
        return loadBalancing;
    }
    
    public void setLoadBalancing(int n) {
        loadBalancing = n;
    }
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        // This runs after setPartitionMask; if the save throws, the mask is already set on this
        // object.
        VoWLANDeviceForLoadBalanceCG entity = (VoWLANDeviceForLoadBalanceCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoWLANDeviceForLoadBalance ");
        sb.append(getDeviceIpAddress());
        return sb.toString();
    }
}
