/*
 * Holds one radio-channel entry of a client profile on a device: the entry's MAC address, profile
 * index, channel index within the profile, a radio-type code and a string of channels. It extends
 * DeviceObject, which supplies the device address used in the name. propagatePartitionMask passes
 * the mask to the superclass, stores it on this entry and saves the entry through ObjectManager.
 * getObjectName builds a label from the device address and the three identifying fields.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientProfileChannelCG extends DeviceObject {

    public static final String CLASSNAME = "ClientProfileChannel";

    /**
     * Radio-type codes 0 to 8 for profileChannelRadioType; __COUNT is 9, one past the last code,
     * and the field's default of 0 is UNUSED.
     */
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_UNUSED = 0;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_FHSS = 1;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_DSSS = 2;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_IR_BASEBAND = 3;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_O_FDM = 4;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_HIGH_RATE_DSSS = 5;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_ERP = 6;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE_DRAFT11N5_GHZ = 8;
    public static final int ENUM_PROFILE_CHANNEL_RADIO_TYPE__COUNT = 9;

    protected String profileChannelMacAddress = null;
    protected int profileIndex = 0;
    protected int profileChannelIndex = 0;
    protected int profileChannelRadioType = 0;
    /**
     * Kept as a single string; this class never parses or splits it.
     */
    protected String profileRadioChannels = null;

    public static final String PROFILE_CHANNEL_MAC_ADDRESS = "profileChannelMacAddress";
    public static final String PROFILE_INDEX = "profileIndex";
    public static final String PROFILE_CHANNEL_INDEX = "profileChannelIndex";
    public static final String PROFILE_CHANNEL_RADIO_TYPE = "profileChannelRadioType";
    public static final String PROFILE_RADIO_CHANNELS = "profileRadioChannels";

    @Override
    public Class<?> getEntityClass() {
        return ClientProfileChannel.class;
    }

    public String getProfileChannelMacAddress() {
        return profileChannelMacAddress;
    }

    public void setProfileChannelMacAddress(String profileChannelMacAddress) {
        this.profileChannelMacAddress = profileChannelMacAddress;
    }

    public int getProfileIndex() {
        return profileIndex;
    }

    public void setProfileIndex(int profileIndex) {
        this.profileIndex = profileIndex;
    }

    public int getProfileChannelIndex() {
        return profileChannelIndex;
    }

    public void setProfileChannelIndex(int profileChannelIndex) {
        this.profileChannelIndex = profileChannelIndex;
    }

    public int getProfileChannelRadioType() {
        return profileChannelRadioType;
    }

    /**
     * Takes any int, so a value outside the 0 to 8 codes is stored unchanged.
     */
    public void setProfileChannelRadioType(int profileChannelRadioType) {
        this.profileChannelRadioType = profileChannelRadioType;
    }

    public String getProfileRadioChannels() {
        return profileRadioChannels;
    }

    public void setProfileRadioChannels(String profileRadioChannels) {
        this.profileRadioChannels = profileRadioChannels;
    }

    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);

        // Set after the superclass call and before the save, so the stored entry carries the new
        // mask; a failed save surfaces as one of the declared exceptions.
        this.setPartitionMask(pm);
        ClientProfileChannelCG node = (ClientProfileChannelCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {

        StringBuilder buf = new StringBuilder();

        // The label is the device address, MAC, profile index and channel index joined by slashes,
        // e.g. device address D, MAC M, profile 2 and channel 3 give "ClientProfileChannel
        // D/M/2/3"; radio type and channels are left out, so entries differing only in those get
        // the same label.
        buf.append("ClientProfileChannel ");
        buf.append(getDeviceIpAddress());
        buf.append("/" + getProfileChannelMacAddress());
        buf.append("/" + getProfileIndex());
        buf.append("/" + getProfileChannelIndex());

        return buf.toString();
    }
}
