/*
 * Holds one set of recommended radio values (channel number, tx power level, RTS threshold and
 * fragmentation threshold) for the interface identified by a MAC address string and a slot number.
 * All values sit in plain fields whose setters store input without checks. propagatePartitionMask
 * runs the parent's step first, then sets the new mask on this object, then saves it through the
 * shared ObjectManager instance. getObjectName builds a display name from the class label, MAC
 * address and slot.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;

/**
 * Abstract, so it is only ever used through a subclass; it builds on the partition-mask and save
 * behaviour that DeviceObject supplies.
 */
public abstract class LradIfRecommendedRfParametersCG
        extends
        com.cisco.server.managedobjects.common.DeviceObject {
    /**
     * Same text as the label getObjectName writes first and as the simple name of the class
     * getEntityClass returns; if the type is renamed, keep all three matching.
     */
    public static final String CLASSNAME = "LradIfRecommendedRfParameters";

    /**
     * Returns the named class literal rather than getClass(), so every subclass instance reports
     * the same entity class.
     */
    @Override
    public Class<?> getEntityClass() { return LradIfRecommendedRfParameters.class; };

    /**
     * Stays null until set; getObjectName then prints it as the text "null", because StringBuilder
     * appends a null String that way.
     */
    protected String macAddress = null;

    /**
     * The second part of the display name, after macAddress; an unset slot appears there as "0".
     */
    protected int slotId = 0;

    /**
     * Starts at 0 like the other recommended values and changes only through its setter, which
     * accepts any int.
     */
    protected int recommendedChannelNumber = 0;

    protected int recommendedTxPowerLevel = 0;

    protected int recommendedRTSThreshold = 0;

    protected int recommendedFragmentationThreshold = 0;

    /*
     * ********************************************************************
     * C O N S T A N T S
     * ********************************************************************
     */

    /**
     * constants for field 'macAddress'
     */
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * constants for field 'slotId'
     */
    public static final String SLOT_ID = "slotId";
    /**
     * constants for field 'recommendedChannelNumber'
     */
    public static final String RECOMMENDED_CHANNEL_NUMBER = "recommendedChannelNumber";
    /**
     * constants for field 'recommendedTxPowerLevel'
     */
    public static final String RECOMMENDED_TX_POWER_LEVEL = "recommendedTxPowerLevel";
    /**
     * constants for field 'recommendedRTSThreshold'
     */
    public static final String RECOMMENDED_RTSTHRESHOLD = "recommendedRTSThreshold";
    /**
     * constants for field 'recommendedFragmentationThreshold'
     */
    public static final String RECOMMENDED_FRAGMENTATION_THRESHOLD = "recommendedFragmentationThreshold";

    /*
     * ********************************************************************
     * P R O P E R T I E S
     * ********************************************************************
     */

    // Property: macAddress

    /**
     * (macAddress) Media Access Control Address
     */
    public String getMacAddress()
    {
        return this.macAddress;
    }

    /**
     * (macAddress) Media Access Control Address.
     */
    public void setMacAddress(
            final String macAddress)
    {
        // Stores the reference as given, including null; the address format is not checked.
        this.macAddress = macAddress;
    }

    // Property: slotId

    /**
     * (slotId) Slot ID
     */
    public int getSlotId()
    {
        return this.slotId;
    }

    /**
     * (slotId) Slot ID.
     */
    public void setSlotId(
            final int slotId)
    {
        this.slotId = slotId;
    }

    // Property: recommendedChannelNumber

    /**
     * (recommendedChannelNumber) Recommended Channel Number for Radio
     */
    public int getRecommendedChannelNumber()
    {
        return this.recommendedChannelNumber;
    }

    /**
     * (recommendedChannelNumber) Recommended Channel Number for Radio.
     */
    public void setRecommendedChannelNumber(
            final int recommendedChannelNumber)
    {
        this.recommendedChannelNumber = recommendedChannelNumber;
    }

    // Property: recommendedTxPowerLevel

    /**
     * (recommendedTxPowerLevel) Recommended Transmission Power Level
     */
    public int getRecommendedTxPowerLevel()
    {
        return this.recommendedTxPowerLevel;
    }

    /**
     * (recommendedTxPowerLevel) Recommended Transmission Power Level.
     */
    public void setRecommendedTxPowerLevel(
            final int recommendedTxPowerLevel)
    {
        this.recommendedTxPowerLevel = recommendedTxPowerLevel;
    }

    // Property: recommendedRTSThreshold

    /**
     * (recommendedRTSThreshold) Recommended Request To Send Threshold
     */
    public int getRecommendedRTSThreshold()
    {
        return this.recommendedRTSThreshold;
    }

    /**
     * (recommendedRTSThreshold) Recommended Request To Send Threshold.
     */
    public void setRecommendedRTSThreshold(
            final int recommendedRTSThreshold)
    {
        this.recommendedRTSThreshold = recommendedRTSThreshold;
    }

    // Property: recommendedFragmentationThreshold

    /**
     * (recommendedFragmentationThreshold) Recommended Fragmentation
     * Threshold
     */
    public int getRecommendedFragmentationThreshold()
    {
        return this.recommendedFragmentationThreshold;
    }

    /**
     * (recommendedFragmentationThreshold) Recommended Fragmentation
     * Threshold.
     */
    public void setRecommendedFragmentationThreshold(
            final int recommendedFragmentationThreshold)
    {
        this.recommendedFragmentationThreshold = recommendedFragmentationThreshold;
    }

    /**
     * The steps run in a fixed order: parent step, then setPartitionMask, then saveObject. The
     * save therefore runs only after the new mask is on this object.
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newMask)
            throws InternalException,
            ObjectNotFoundException,
            ValidationException
    {
        // Any of the declared exceptions thrown here leaves the method at once, so this object's
        // mask is not reassigned and no save happens.
        super.propagatePartitionMask(newMask);
        /* reassign object to the new partition mask */
        this.setPartitionMask(newMask);

        /* save the changes */
        final LradIfRecommendedRfParametersCG savee = (LradIfRecommendedRfParametersCG) com.cisco.server.managedobjects.common.ObjectManager
                .getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // For example, MAC "m1" and slot 1 give "LradIfRecommendedRfParameters m1/1".
        final StringBuilder objName = new StringBuilder();
        objName.append("LradIfRecommendedRfParameters ");
        objName.append(this.getMacAddress());
        // The concatenation turns the int slot into its decimal text before it is appended, so
        // slot 0 gives "/0".
        objName.append("/" + this.getSlotId());
        return objName.toString();
    }

}
