/*
 * Stores the short preamble switch for a device, 0 for disable and 1 for enable, defaulting to
 * disable, and names the entry by its device address. propagatePartitionMask runs the superclass
 * step, sets the mask here and saves the object last, so the saved state includes the new mask.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A wireless LAN device entry holding the short preamble setting.
 */
    public abstract class VoWLANDeviceForShortPreambleCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForShortPreamble";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForShortPreamble.class; }
    
    /**
     *  Short preamble: 0 = disable, 1 = enable<BR> 
     */
    protected int shortPreamble = 0;
    public static final String SHORT_PREAMBLE = "shortPreamble";
    public static final int ENUM_SHORT_PREAMBLE_DISABLE = 0;
    public static final int ENUM_SHORT_PREAMBLE_ENABLE = 1;
    /**
     * The codes start at 0, so the two valid values are those below this count.
     */
    public static final int ENUM_SHORT_PREAMBLE__COUNT = 2;
    
    public int getShortPreamble() {
        return shortPreamble;
    }
    
    public void setShortPreamble(int n) {
        // Stores n unchecked; values other than 0 and 1 are kept as they are.
        shortPreamble = n;
    }
    
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        VoWLANDeviceForShortPreambleCG entity = (VoWLANDeviceForShortPreambleCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoWLANDeviceForShortPreamble ");
        // The result is the label, a space and the device address; a null address shows as the
        // text null.
        sb.append(getDeviceIpAddress());
        return sb.toString();
    }
}
