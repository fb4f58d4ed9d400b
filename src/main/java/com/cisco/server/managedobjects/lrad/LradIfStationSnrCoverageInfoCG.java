/*
 * Records, for the interface identified by MAC address and slot, one SNR coverage entry: an index,
 * an SNR level and a station count for that level. The layout mirrors the RSSI coverage record.
 * Accessors store values unchecked. propagatePartitionMask runs the parent's step, sets the new
 * mask and saves through the shared ObjectManager instance. getObjectName names the entry by MAC,
 * slot and coverage index.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;

/**
 * Abstract base; getEntityClass always reports LradIfStationSnrCoverageInfo.
 */
public abstract class LradIfStationSnrCoverageInfoCG
        extends
        com.cisco.server.managedobjects.common.DeviceObject {
    public static final String CLASSNAME = "LradIfStationSnrCoverageInfo";

    @Override
    public Class<?> getEntityClass() { return LradIfStationSnrCoverageInfo.class; };

    /**
     * Null until set, and printed as "null" in the display name in that case.
     */
    protected String macAddress = null;

    protected int slotId = 0;

    /**
     * The third part of the display name, separating entries that share a MAC and slot.
     */
    protected int snrCoverageIndex = 0;

    /**
     * A raw int with no conversion or range check on set.
     */
    protected int snrLevel = 0;

    /**
     * A count, but the setter does not reject negatives.
     */
    protected int stationCountOnSnr = 0;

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
     * constants for field 'snrCoverageIndex'
     */
    public static final String SNR_COVERAGE_INDEX = "snrCoverageIndex";

    /**
     * constants for field 'snrLevel'
     */
    public static final String SNR_LEVEL = "snrLevel";

    /**
     * constants for field 'stationCountOnSnr'
     */
    public static final String STATION_COUNT_ON_SNR = "stationCountOnSnr";

    /*
     * ********************************************************************
     * P R O P E R T I E S
     * ********************************************************************
     */

    // Property: macAddress

    /**
     * (macAddress) MAC Address
     */
    public String getMacAddress()
    {
        return this.macAddress;
    }

    /**
     * (macAddress) MAC Address.
     */
    public void setMacAddress(
            final String macAddress)
    {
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

    // Property: snrCoverageIndex

    /**
     * (snrCoverageIndex) Snr Coverage Index
     */
    public int getSnrCoverageIndex()
    {
        return this.snrCoverageIndex;
    }

    /**
     * (snrCoverageIndex) Snr Coverage Index.
     */
    public void setSnrCoverageIndex(
            final int snrCoverageIndex)
    {
        this.snrCoverageIndex = snrCoverageIndex;
    }

    // Property: snrLevel

    /**
     * (snrLevel) Snr Level
     */
    public int getSnrLevel()
    {
        return this.snrLevel;
    }

    /**
     * (snrLevel) Snr Level.
     */
    public void setSnrLevel(
            final int snrLevel)
    {
        this.snrLevel = snrLevel;
    }

    // Property: stationCountOnSnr

    /**
     * (stationCountOnSnr) Station Count On SNR
     */
    public int getStationCountOnSnr()
    {
        return this.stationCountOnSnr;
    }

    /**
     * (stationCountOnSnr) Station Count On SNR.
     */
    public void setStationCountOnSnr(
            final int stationCountOnSnr)
    {
        this.stationCountOnSnr = stationCountOnSnr;
    }

    /**
     * Parent step, then mask, then save; an exception from the parent step stops the method before
     * the mask change and the save.
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newMask)
            throws InternalException,
            ObjectNotFoundException,
            ValidationException
    {
        super.propagatePartitionMask(newMask);
        /* reassign object to the new partition mask */
        this.setPartitionMask(newMask);

        /* save the changes */
        final LradIfStationSnrCoverageInfoCG savee = (LradIfStationSnrCoverageInfoCG) com.cisco.server.managedobjects.common.ObjectManager
                .getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // For example, MAC "m1", slot 0 and index 2 give "LradIfStationSnrCoverageInfo m1/0/2".
        final StringBuilder objName = new StringBuilder();
        objName.append("LradIfStationSnrCoverageInfo ");
        objName.append(this.getMacAddress());
        objName.append("/" + this.getSlotId());
        // The index comes last, after the slot, with its own slash separator.
        objName.append("/" + this.getSnrCoverageIndex());
        return objName.toString();
    }

}
