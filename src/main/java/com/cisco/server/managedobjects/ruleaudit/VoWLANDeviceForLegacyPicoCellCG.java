/*
 * Holds one on/off pico cell mode for a device, coded 0 for disable and 1 for enable, beside name
 * constants, and builds a display name from the device address. Partition-mask propagation calls
 * the superclass first, then sets the mask here and saves this object, so the save sees the new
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
 * A wireless LAN device entry holding the legacy pico cell mode.
 */
    public abstract class VoWLANDeviceForLegacyPicoCellCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForLegacyPicoCell";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForLegacyPicoCell.class; }
    
    /** 0: Disable<BR> 
     *  1: Enable<BR> 
     */
    protected int picoCellMode = 0;
    public static final String PICO_CELL_MODE = "picoCellMode";
    public static final int ENUM_PICO_CELL_MODE_DISABLE = 0;
    public static final int ENUM_PICO_CELL_MODE_ENABLE = 1;
    /**
     * This counts the defined values, 2; since the codes start at 0, valid codes run from 0 to
     * __COUNT minus 1.
     */
    public static final int ENUM_PICO_CELL_MODE__COUNT = 2;
    
    public int getPicoCellMode() {
        return picoCellMode;
    }
    
    public void setPicoCellMode(int n) {
        // Stores n unchecked, so codes other than 0 and 1 are kept.
        picoCellMode = n;
    }
    
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        VoWLANDeviceForLegacyPicoCellCG entity = (VoWLANDeviceForLegacyPicoCellCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        // The result is the class label, a space and the device address text.
        sb.append("VoWLANDeviceForLegacyPicoCell ");
        sb.append(getDeviceIpAddress());
        return sb.toString();
    }
}
