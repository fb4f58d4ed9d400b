/*
 * Holds the channel settings of one radio slot: the MAC address and slot id that name the radio,
 * the current CCA mode and two thresholds. Accessors store and return values with no checks.
 * getEntityClass reports LradIfPhyChannel as the concrete entity. The only persistence step is
 * propagatePartitionMask, which stamps a partition mask on the object and saves it through the
 * shared ObjectManager.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This is the base class for a LradIfPhyChannel which has properties of the
 * radio like current CCA mode and thresholds.
 */
public abstract class LradIfPhyChannelCG extends DeviceObject {

    // Name of this class
    public static final String CLASSNAME = "LradIfPhyChannel";

    /**
     * macAddress and slotId together form the name built in getObjectName; macAddress starts null,
     * so a fresh object names itself "LradIfPhyChannel null/0".
     */
    protected String macAddress = null;
    protected int slotId = 0;
    /**
     * Starts at DEFAULT_CURRENT_CCA_MODE, which is 1 and so equals ENUM_CURRENT_CCA_MODE_ED_ONLY;
     * the constant is declared further down, but it is a compile-time constant, so the forward use
     * is legal.
     */
    protected int currentCcaMode = DEFAULT_CURRENT_CCA_MODE;
    /**
     * Both thresholds start at 0 and are stored as given, with no range check.
     */
    protected int edThreshold = 0;
    protected int tiThreshold = 0;

    /**
     * Access method for macAddress.
     * 
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Setter method for macAddress.
     * 
     * @param macAddress
     *            the new value for macAddress
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Access method for slotId.
     * 
     */
    public int getSlotId() {
        return slotId;
    }

    /**
     * Setter method for slotId.
     * 
     * @param slotId
     *            the new value for slotId
     */
    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    /**
     * Field names as strings, spelled exactly like the macAddress and slotId fields.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String SLOT_ID = "slotId";
    /**
     * The mode codes are 0 and then powers of two (1, 2, 4, 8, 16); __COUNT is 6, the number of
     * listed codes, not the largest value. setCurrentCcaMode does not check its argument against
     * these codes.
     */
    public static final int ENUM_CURRENT_CCA_MODE_N_A_ = 0;
    public static final int ENUM_CURRENT_CCA_MODE_ED_ONLY = 1;
    public static final int ENUM_CURRENT_CCA_MODE_CS_ONLY = 2;
    public static final int ENUM_CURRENT_CCA_MODE_ED_AND_CS = 4;
    public static final int ENUM_CURRENT_CCA_MODE_CS_WITH_TIMER = 8;
    public static final int ENUM_CURRENT_CCA_MODE_HRCS_AND_ED = 16;
    public static final int ENUM_CURRENT_CCA_MODE__COUNT = 6;
    public static final int DEFAULT_CURRENT_CCA_MODE = 1;

    /**
     * Access method for currentCcaMode.
     * 
     */
    public int getCurrentCcaMode() {
        return currentCcaMode;
    }

    /**
     * Setter method for currentCcaMode.
     * 
     * @param currentCcaMode
     *            the new value for currentCcaMode
     */
    public void setCurrentCcaMode(int currentCcaMode) {
        this.currentCcaMode = currentCcaMode;
    }

    /**
     * Access method for edThreshold.
     * 
     */
    public int getEdThreshold() {
        return edThreshold;
    }

    /**
     * Setter method for edThreshold.
     * 
     * @param edThreshold
     *            the new value for edThreshold
     */
    public void setEdThreshold(int edThreshold) {
        this.edThreshold = edThreshold;
    }

    /**
     * Access method for tiThreshold.
     * 
     */
    public int getTiThreshold() {
        return tiThreshold;
    }

    /**
     * Setter method for tiThreshold.
     * 
     * @param tiThreshold
     *            the new value for tiThreshold
     */
    public void setTiThreshold(int tiThreshold) {
        this.tiThreshold = tiThreshold;
    }

    /**
     * Returns the entity class of this object.
     * 
     */
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete entity type, not this abstract class.
        return LradIfPhyChannel.class;
    }

    /**
     * Applies the given partition mask to this object and saves it.
     * 
     * @param mask
     *            PartitionMask value
     * @throws InternalException
     * @throws ObjectNotFoundException
     * @throws ValidationException
     * 
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The base propagation runs before this object's own mask is set, and the save comes last,
        // so the stored copy carries the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        LradIfPhyChannelCG newLradIfPhyChannel =
            (LradIfPhyChannelCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a human-readable name of this object made of the class name,
     * the MAC address and the slot id.
     * 
     */
    @Override
    public String getObjectName() {
        StringBuilder buf = new StringBuilder();
        buf.append("LradIfPhyChannel ");
        // StringBuilder appends a null MAC address as the text "null"; for example, MAC
        // aa:bb:cc:00:00:01 and slot 1 give "LradIfPhyChannel aa:bb:cc:00:00:01/1".
        buf.append(getMacAddress());
        buf.append("/" + getSlotId());
        return buf.toString();
    }
}
