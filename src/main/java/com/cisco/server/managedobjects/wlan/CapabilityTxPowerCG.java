/*
 * Abstract persistent record of one transmit-power entry for a device, keyed by device IP, MAC
 * address and txPowerIndex. Plain getters and setters sit over protected fields that default to
 * null, zero or the first enum value. propagatePartitionMask hands a mask up the DeviceObject
 * chain, stores it on this object and saves the object through the ObjectManager singleton.
 * getObjectName renders the key as a slash-separated name.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public  abstract class  CapabilityTxPowerCG extends DeviceObject  {
    public static final String CLASSNAME = "CapabilityTxPower";

    // ENUM_POWER_MODE

    public static final int ENUM_POWER_MODE_FIXED = 0;
    public static final int ENUM_POWER_MODE_AUTOMATIC = 1;
    /**
     * Counts the power-mode values 0 and 1.
     */
    public static final int ENUM_POWER_MODE__COUNT = 2;

    // ENUM_POWER_RADIO_TYPE

    public static final int ENUM_POWER_RADIO_TYPE_UNUSED = 0;
    public static final int ENUM_POWER_RADIO_TYPE_FHSS = 1;
    public static final int ENUM_POWER_RADIO_TYPE_DSSS = 2;
    public static final int ENUM_POWER_RADIO_TYPE_IR_BASEBAND = 3;
    public static final int ENUM_POWER_RADIO_TYPE_O_FDM = 4;
    public static final int ENUM_POWER_RADIO_TYPE_HIGH_RATE_DSSS = 5;
    public static final int ENUM_POWER_RADIO_TYPE_ERP = 6;
    public static final int ENUM_POWER_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;
    public static final int ENUM_POWER_RADIO_TYPE_DRAFT11N5_GHZ = 8;
    /**
     * Radio-type values run 0 through 8, so this count of 9 is also one more than the highest
     * value.
     */
    public static final int ENUM_POWER_RADIO_TYPE__COUNT = 9;


    /**
     * Part of the key used in getObjectName, together with the device IP and txPowerIndex.
     */
    protected String macAddress = null;

    // The index of this transmit power level entry.
    protected int txPowerIndex = 0;

    // The target power level.

    protected String power = null;

    // The power level setting (fixed or automatic).

    protected int powerMode = ENUM_POWER_MODE_FIXED;

    // The radio type with which these power levels are associated.

    protected int powerRadioType = ENUM_POWER_RADIO_TYPE_UNUSED;

    /**
     * Each property-name constant spells its field name exactly.
     */
    public static final String MAC_ADDRESS = "macAddress" ;

    public static final String TX_POWER_INDEX = "txPowerIndex" ;

    public static final String POWER = "power" ;

    public static final String POWER_MODE = "powerMode" ;

    public static final String POWER_RADIO_TYPE = "powerRadioType" ;

    @Override
    public Class<?> getEntityClass() {
        return CapabilityTxPower.class;
    }

    public  CapabilityTxPowerCG()  {
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void  setMacAddress(String theMacAddress) {
        this.macAddress = theMacAddress;
    }

    public int getTxPowerIndex() {
        return txPowerIndex;
    }

    public void  setTxPowerIndex(int theTxPowerIndex) {
        this.txPowerIndex = theTxPowerIndex;
    }

    public String getPower() {
        return power;
    }

    public void  setPower(String thePower) {
        this.power = thePower;
    }

    public int getPowerMode() {
        return powerMode;
    }

    public void  setPowerMode(int thePowerMode) {
        this.powerMode = thePowerMode;
    }

    public int getPowerRadioType() {
        return powerRadioType;
    }

    public void  setPowerRadioType(int thePowerRadioType) {
        this.powerRadioType = thePowerRadioType;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass handles the mask first, then this object takes it and is saved, so the
        // stored record carries the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        CapabilityTxPowerCG theCapabilityTxPower = (CapabilityTxPowerCG) ObjectManager.getInstance().saveObject(this);
    }
    //get object name
    @Override
    public String getObjectName() {
        // Device D, MAC M and index 2 give "CAPABILITYTXPOWER D/M/2"; an unset MAC prints as
        // "null" because of string concatenation.
        StringBuilder name = new StringBuilder();
        name.append("CAPABILITYTXPOWER ");
        name.append(getDeviceIpAddress());
        name.append("/" + getMacAddress());
        name.append("/" + getTxPowerIndex());
        return name.toString();
    }

}
