/*
 * Represents the transmit power data of one radio slot: the MAC address and slot id that name it,
 * a count of supported power levels and eight fixed power-level fields. All values are plain ints,
 * default to 0, and are set and read with no checks. getEntityClass points at LradIfPhyTxPower as
 * the concrete entity, and getObjectName builds a display name from the MAC address and slot.
 * propagatePartitionMask stamps a partition mask and saves the object through the shared
 * ObjectManager.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This is the base class for a LradIfPhyTxPower where transmit power data is
 * represented.
 */
public abstract class LradIfPhyTxPowerCG extends DeviceObject {

    // Name of this class
    public static final String CLASSNAME = "LradIfPhyTxPower";

    /**
     * Together with slotId this forms the name built by getObjectName; it starts null.
     */
    protected String macAddress = null;
    protected int slotId = 0;
    /**
     * Stored as given. Nothing here ties this count to how many of powerLevel1 to powerLevel8 hold
     * values, and nothing limits it to 8.
     */
    protected int supportedPowerLevels = 0;
    /**
     * Eight separate fields rather than an array, each with its own accessor pair and name
     * constant; levels that are never set stay 0.
     */
    protected int powerLevel1 = 0;
    protected int powerLevel2 = 0;
    protected int powerLevel3 = 0;
    protected int powerLevel4 = 0;
    protected int powerLevel5 = 0;
    protected int powerLevel6 = 0;
    protected int powerLevel7 = 0;
    protected int powerLevel8 = 0;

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
     * Field names as strings, spelled exactly like the fields they match.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String SLOT_ID = "slotId";

    /**
     * Access method for supportedPowerLevels.
     * 
     */
    public int getSupportedPowerLevels() {
        return supportedPowerLevels;
    }

    /**
     * Setter method for supportedPowerLevels.
     * 
     * @param supportedPowerLevels
     *            the new value for supportedPowerLevels
     */
    public void setSupportedPowerLevels(int supportedPowerLevels) {
        this.supportedPowerLevels = supportedPowerLevels;
    }

    /**
     * Access method for powerLevel1.
     * 
     */
    public int getPowerLevel1() {
        return powerLevel1;
    }

    /**
     * Setter method for powerLevel1.
     * 
     * @param powerLevel1
     *            the new value for powerLevel1
     */
    public void setPowerLevel1(int powerLevel1) {
        this.powerLevel1 = powerLevel1;
    }

    /**
     * Access method for powerLevel2.
     * 
     */
    public int getPowerLevel2() {
        return powerLevel2;
    }

    /**
     * Setter method for powerLevel2.
     * 
     * @param powerLevel2
     *            the new value for powerLevel2
     */
    public void setPowerLevel2(int powerLevel2) {
        this.powerLevel2 = powerLevel2;
    }

    /**
     * Access method for powerLevel3.
     * 
     */
    public int getPowerLevel3() {
        return powerLevel3;
    }

    /**
     * Setter method for powerLevel3.
     * 
     * @param powerLevel3
     *            the new value for powerLevel3
     */
    public void setPowerLevel3(int powerLevel3) {
        this.powerLevel3 = powerLevel3;
    }

    /**
     * Access method for powerLevel4.
     * 
     */
    public int getPowerLevel4() {
        return powerLevel4;
    }

    /**
     * Setter method for powerLevel4.
     * 
     * @param powerLevel4
     *            the new value for powerLevel4
     */
    public void setPowerLevel4(int powerLevel4) {
        this.powerLevel4 = powerLevel4;
    }

    /**
     * Access method for powerLevel5.
     * 
     */
    public int getPowerLevel5() {
        return powerLevel5;
    }

    /**
     * Setter method for powerLevel5.
     * 
     * @param powerLevel5
     *            the new value for powerLevel5
     */
    public void setPowerLevel5(int powerLevel5) {
        this.powerLevel5 = powerLevel5;
    }

    /**
     * Access method for powerLevel6.
     * 
     */
    public int getPowerLevel6() {
        return powerLevel6;
    }

    /**
     * Setter method for powerLevel6.
     * 
     * @param powerLevel6
     *            the new value for powerLevel6
     */
    public void setPowerLevel6(int powerLevel6) {
        this.powerLevel6 = powerLevel6;
    }

    /**
     * Access method for powerLevel7.
     * 
     */
    public int getPowerLevel7() {
        return powerLevel7;
    }

    /**
     * Setter method for powerLevel7.
     * 
     * @param powerLevel7
     *            the new value for powerLevel7
     */
    public void setPowerLevel7(int powerLevel7) {
        this.powerLevel7 = powerLevel7;
    }

    /**
     * Access method for powerLevel8.
     * 
     */
    public int getPowerLevel8() {
        return powerLevel8;
    }

    /**
     * Setter method for powerLevel8.
     * 
     * @param powerLevel8
     *            the new value for powerLevel8
     */
    public void setPowerLevel8(int powerLevel8) {
        this.powerLevel8 = powerLevel8;
    }

    /**
     * One name constant per power field; each string must stay identical to its field name, so
     * renaming a field means changing its constant too.
     */
    public static final String SUPPORTED_POWER_LEVELS = "supportedPowerLevels";
    public static final String POWER_LEVEL1 = "powerLevel1";
    public static final String POWER_LEVEL2 = "powerLevel2";
    public static final String POWER_LEVEL3 = "powerLevel3";
    public static final String POWER_LEVEL4 = "powerLevel4";
    public static final String POWER_LEVEL5 = "powerLevel5";
    public static final String POWER_LEVEL6 = "powerLevel6";
    public static final String POWER_LEVEL7 = "powerLevel7";
    public static final String POWER_LEVEL8 = "powerLevel8";

    /**
     * Returns the entity class of this object.
     * 
     */
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete entity type rather than this abstract class.
        return LradIfPhyTxPower.class;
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
        // Order matters: base propagation first, then this object's mask, then the save, so the
        // saved state holds the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The save goes through the ObjectManager singleton; nothing is caught here, so any
        // exception from the save reaches the caller.
        LradIfPhyTxPowerCG newLradIfPhyTxPower =
            (LradIfPhyTxPowerCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a human-readable name of this object made of the class name,
     * the MAC address and the slot id.
     * 
     */
    @Override
    public String getObjectName() {
        StringBuilder buf = new StringBuilder();
        buf.append("LradIfPhyTxPower ");
        // For MAC aa:bb:cc:00:00:01 and slot 0 this yields "LradIfPhyTxPower aa:bb:cc:00:00:01/0";
        // a null MAC shows as "null".
        buf.append(getMacAddress());
        buf.append("/" + getSlotId());
        return buf.toString();
    }
}
