/*
 * Holds the pico cell mode of one radio on a device. The radio is picked by ifType (1 Dot11BG, 2
 * Dot11A, 3 Uwb) and the mode is coded 1 disable, 2 pico cell v1 or 3 pico cell v2. The display
 * name pairs the device address with ifType, keeping radios on one device apart.
 * propagatePartitionMask applies the superclass step, sets the mask on this object and saves it
 * last.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A wireless LAN device entry holding the pico cell mode of a radio.
 */
    public abstract class VoWLANDeviceForPicoCellCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForPicoCell";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForPicoCell.class; }
    
    /** Radio Type<BR> 
     *  1: Dot11BG<BR> 
     *  2: Dot11A<BR> 
     *  3: Uwb<BR> 
     */
    protected int ifType = 0;
    public static final String IF_TYPE = "ifType";
    public static final int ENUM_IF_TYPE_DOT11BG = 1;
    public static final int ENUM_IF_TYPE_DOT11A = 2;
    public static final int ENUM_IF_TYPE_UWB = 3;
    public static final int ENUM_IF_TYPE__COUNT = 3;
    
    public int getIfType() {
        return ifType;
    }
    
    public void setIfType(int n) {
        ifType = n;
    }
    
    
    
    /** 1: Disable<BR> 
     *  2: Pico cell v1<BR> 
     *  3: Pico cell v2<BR> 
     */
    public static final int DEFAULT_PICO_CELL_MODE = 1;
    /**
     * A new object starts at DEFAULT_PICO_CELL_MODE, 1, which equals ENUM_PICO_CELL_MODE_DISABLE.
     */
    protected int picoCellMode = DEFAULT_PICO_CELL_MODE;
    public static final String PICO_CELL_MODE = "picoCellMode";
    public static final int ENUM_PICO_CELL_MODE_DISABLE = 1;
    public static final int ENUM_PICO_CELL_MODE_PICO_CELL_V1 = 2;
    public static final int ENUM_PICO_CELL_MODE_PICO_CELL_V2 = 3;
    /**
     * The codes run from 1 to 3, so the count matches the highest code.
     */
    public static final int ENUM_PICO_CELL_MODE__COUNT = 3;
    
    public int getPicoCellMode() {
        return picoCellMode;
    }
    
    public void setPicoCellMode(int n) {
        // Stores n unchecked; the enum constants are not applied here.
        picoCellMode = n;
    }
    
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        VoWLANDeviceForPicoCellCG entity = (VoWLANDeviceForPicoCellCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoWLANDeviceForPicoCell ");
        sb.append(getDeviceIpAddress());
	// Adds a slash and the numeric radio type; for example, ifType 2 (Dot11A) gives the address
	// followed by "/2".
	sb.append("/" + getIfType());
        return sb.toString();
    }
}
