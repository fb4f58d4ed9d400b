/*
 * Records, for the interface identified by MAC address and slot, one RSSI coverage entry: an
 * index, an RSSI level and a station count for that level. Values pass through plain accessors
 * with no checks. propagatePartitionMask runs the parent's step, sets the new mask and saves
 * through the shared ObjectManager instance. getObjectName names the entry by MAC, slot and
 * coverage index, so entries for one interface differ by index.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;

/**
 * Abstract base; getEntityClass always reports LradIfStationRssiCoverageInfo.
 */
public abstract class LradIfStationRssiCoverageInfoCG
        extends
        com.cisco.server.managedobjects.common.DeviceObject {
    public static final String CLASSNAME = "LradIfStationRssiCoverageInfo";

    @Override
    public Class<?> getEntityClass() { return LradIfStationRssiCoverageInfo.class; };

    /**
     * Null until set, and printed as "null" in the display name in that case.
     */
    protected String macAddress = null;

    protected int slotId = 0;

    /**
     * The third part of the display name; it is what separates entries that share a MAC and slot.
     */
    protected int rssiCoverageIndex = 0;

    /**
     * A raw int with no unit conversion; negative values are stored as given.
     */
    protected int rssiLevel = 0;

    /**
     * A count, but the setter does not reject negatives.
     */
    protected int stationCountOnRssi = 0;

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
     * constants for field 'rssiCoverageIndex'
     */
    public static final String RSSI_COVERAGE_INDEX = "rssiCoverageIndex";

    /**
     * constants for field 'rssiLevel'
     */
    public static final String RSSI_LEVEL = "rssiLevel";

    /**
     * constants for field 'stationCountOnRssi'
     */
    public static final String STATION_COUNT_ON_RSSI = "stationCountOnRssi";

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

    // Property: rssiCoverageIndex

    /**
     * (rssiCoverageIndex) Rssi Coverage Index
     */
    public int getRssiCoverageIndex()
    {
        return this.rssiCoverageIndex;
    }

    /**
     * (rssiCoverageIndex) Rssi Coverage Index.
     */
    public void setRssiCoverageIndex(
            final int rssiCoverageIndex)
    {
        this.rssiCoverageIndex = rssiCoverageIndex;
    }

    // Property: rssiLevel

    /**
     * (rssiLevel) Rssi Level
     */
    public int getRssiLevel()
    {
        return this.rssiLevel;
    }

    /**
     * (rssiLevel) Rssi Level.
     */
    public void setRssiLevel(
            final int rssiLevel)
    {
        this.rssiLevel = rssiLevel;
    }

    // Property: stationCountOnRssi

    /**
     * (stationCountOnRssi) Station Count On Rssi
     */
    public int getStationCountOnRssi()
    {
        return this.stationCountOnRssi;
    }

    /**
     * (stationCountOnRssi) Station Count On Rssi.
     */
    public void setStationCountOnRssi(
            final int stationCountOnRssi)
    {
        this.stationCountOnRssi = stationCountOnRssi;
    }

    /**
     * Parent step, then mask, then save, in that order; an exception from the parent step stops
     * the method before the other two run.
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
        final LradIfStationRssiCoverageInfoCG savee = (LradIfStationRssiCoverageInfoCG) com.cisco.server.managedobjects.common.ObjectManager
                .getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // For example, MAC "m1", slot 1 and index 3 give "LradIfStationRssiCoverageInfo m1/1/3".
        final StringBuilder objName = new StringBuilder();
        objName.append("LradIfStationRssiCoverageInfo ");
        objName.append(this.getMacAddress());
        objName.append("/" + this.getSlotId());
        // The index is appended last, after the slot, with its own slash separator.
        objName.append("/" + this.getRssiCoverageIndex());
        return objName.toString();
    }

}
