/*
 * Abstract persistent record of one data-rate capability entry for a client. It is keyed by device
 * IP, client MAC and dataRateIndex, and pairs a radio type with its data rates. Protected fields
 * default to null, zero or UNUSED and are reached through plain getters and setters.
 * propagatePartitionMask passes the mask to DeviceObject, sets it here and saves the object
 * through ObjectManager. getObjectName turns the key into a slash-separated name.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public  abstract class  ClientCapabilityDataRateCG extends DeviceObject  {
    public static final String CLASSNAME = "ClientCapabilityDataRate";

    // values for ENUM_DATA_RATE_RADIO_TYPE

    public static final int ENUM_DATA_RATE_RADIO_TYPE_UNUSED = 0;
    public static final int ENUM_DATA_RATE_RADIO_TYPE_FHSS = 1;
    public static final int ENUM_DATA_RATE_RADIO_TYPE_DSSS = 2;
    public static final int ENUM_DATA_RATE_RADIO_TYPE_IR_BASEBAND = 3;
    public static final int ENUM_DATA_RATE_RADIO_TYPE_O_FDM = 4;
    public static final int ENUM_DATA_RATE_RADIO_TYPE_HIGH_RATE_DSSS = 5;
    public static final int ENUM_DATA_RATE_RADIO_TYPE_ERP = 6;
    public static final int ENUM_DATA_RATE_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;
    public static final int ENUM_DATA_RATE_RADIO_TYPE_DRAFT11N5_GHZ = 8;
    /**
     * Radio-type values run 0 through 8, so the count of 9 is one more than the highest value.
     */
    public static final int ENUM_DATA_RATE_RADIO_TYPE__COUNT = 9;


    /**
     * Part of the key used in getObjectName, together with the device IP and dataRateIndex.
     */
    protected String macAddress = null;

    // The index of this data rate entry
    protected int dataRateIndex = 0;

    // The radio type associated with operation
    protected int dataRateRadioType = ENUM_DATA_RATE_RADIO_TYPE_UNUSED;

    // The Data rates associated with operation
    protected String capabilityDataRates = null;

    /**
     * Each property-name constant spells its field name exactly.
     */
    public static final String MAC_ADDRESS = "macAddress" ;

    public static final String DATA_RATE_INDEX = "dataRateIndex" ;

    public static final String DATA_RATE_RADIO_TYPE = "dataRateRadioType" ;

    public static final String CAPABILITY_DATA_RATES = "capabilityDataRates" ;

    @Override
    public Class<?> getEntityClass() {
        return ClientCapabilityDataRate.class;
    }

    public  ClientCapabilityDataRateCG()  {
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void  setMacAddress(String theMacAddress) {
        this.macAddress = theMacAddress;
    }

    public int getDataRateIndex() {
        return dataRateIndex;
    }

    public void  setDataRateIndex(int theDataRateIndex) {
        this.dataRateIndex = theDataRateIndex;
    }

    public int getDataRateRadioType() {
        return dataRateRadioType;
    }

    /**
     * Stores any int without checking it against the ENUM_DATA_RATE_RADIO_TYPE range.
     */
    public void  setDataRateRadioType(int theDataRateRadioType) {
        this.dataRateRadioType = theDataRateRadioType;
    }

    public String getCapabilityDataRates() {
        return capabilityDataRates;
    }

    public void  setCapabilityDataRates(String theCapabilityDataRates) {
        this.capabilityDataRates = theCapabilityDataRates;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // Superclass first, then this object's own mask, then the save, so the stored record
        // carries the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        ClientCapabilityDataRateCG theClientCapabilityDataRate = (ClientCapabilityDataRateCG) ObjectManager.getInstance().saveObject(this);
    }
    //get object name
    @Override
    public String getObjectName() {
        // Device D, MAC M and index 4 give "CLIENTCAPABILITYDATARATE D/M/4"; the radio type and
        // rates are not part of the name, and an unset MAC prints as "null".
        StringBuilder name = new StringBuilder();
        name.append("CLIENTCAPABILITYDATARATE ");
        name.append(getDeviceIpAddress());
        name.append("/" + getMacAddress());
        name.append("/" + getDataRateIndex());
        return name.toString();
    }

}
