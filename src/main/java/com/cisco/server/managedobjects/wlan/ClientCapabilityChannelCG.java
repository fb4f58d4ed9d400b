/*
 * Abstract persistent record of one channel-capability entry for a client. It is keyed by device
 * IP, client MAC and capabilityRadioIndex, and pairs a radio type with its channel list. Plain
 * getters and setters expose protected fields. propagatePartitionMask follows the sibling records:
 * mask to DeviceObject, mask here, then a save through ObjectManager. getObjectName builds a
 * slash-separated name from the key.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public  abstract class  ClientCapabilityChannelCG extends DeviceObject  {
    public static final String CLASSNAME = "ClientCapabilityChannel";

    // values for ENUM_CAPABILITY_CH_RADIO_TYPE

    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_UNUSED = 0;
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_FHSS = 1;
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_DSSS = 2;
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_IR_BASEBAND = 3;
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_O_FDM = 4;
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_HIGH_RATE_DSSS = 5;
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_ERP = 6;
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE_DRAFT11N5_GHZ = 8;
    /**
     * Radio-type values run 0 through 8, so the count of 9 is one more than the highest value.
     */
    public static final int ENUM_CAPABILITY_CH_RADIO_TYPE__COUNT = 9;


    /**
     * Part of the key used in getObjectName, together with the device IP and capabilityRadioIndex.
     */
    protected String macAddress = null;

    // The index of this element
    protected int capabilityRadioIndex = 0;

    // The radioType associated with operation
    protected int capabilityChRadioType = ENUM_CAPABILITY_CH_RADIO_TYPE_UNUSED;

    // The channel list (CSV)
    protected String capabilityRadioChannels = null;

    /**
     * Each property-name constant spells its field name exactly.
     */
    public static final String MAC_ADDRESS = "macAddress" ;

    public static final String CAPABILITY_RADIO_INDEX = "capabilityRadioIndex" ;

    public static final String CAPABILITY_CH_RADIO_TYPE = "capabilityChRadioType" ;

    public static final String CAPABILITY_RADIO_CHANNELS = "capabilityRadioChannels" ;

    @Override
    public Class<?> getEntityClass() {
        return ClientCapabilityChannel.class;
    }

    public  ClientCapabilityChannelCG()  {
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void  setMacAddress(String theMacAddress) {
        this.macAddress = theMacAddress;
    }

    public int getCapabilityRadioIndex() {
        return capabilityRadioIndex;
    }

    public void  setCapabilityRadioIndex(int theCapabilityRadioIndex) {
        this.capabilityRadioIndex = theCapabilityRadioIndex;
    }

    public int getCapabilityChRadioType() {
        return capabilityChRadioType;
    }

    /**
     * Stores any int without checking it against the ENUM_CAPABILITY_CH_RADIO_TYPE range.
     */
    public void  setCapabilityChRadioType(int theCapabilityChRadioType) {
        this.capabilityChRadioType = theCapabilityChRadioType;
    }

    public String getCapabilityRadioChannels() {
        return capabilityRadioChannels;
    }

    public void  setCapabilityRadioChannels(String theCapabilityRadioChannels) {
        this.capabilityRadioChannels = theCapabilityRadioChannels;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // Superclass first, then this object's own mask, then the save, so the stored record
        // carries the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        ClientCapabilityChannelCG theClientCapabilityChannel = (ClientCapabilityChannelCG) ObjectManager.getInstance().saveObject(this);
    }
    //get object name
    @Override
    public String getObjectName() {
        // Device D, MAC M and index 3 give "CLIENTCAPABILITYCHANNEL D/M/3"; the radio type and
        // channels are left out, so entries that differ only there get the same name.
        StringBuilder name = new StringBuilder();
        name.append("CLIENTCAPABILITYCHANNEL ");
        name.append(getDeviceIpAddress());
        name.append("/" + getMacAddress());
        name.append("/" + getCapabilityRadioIndex());
        return name.toString();
    }

}
