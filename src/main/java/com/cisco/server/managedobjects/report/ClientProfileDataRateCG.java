/*
 * Holds one data-rate entry of a client profile on a device: its MAC address, profile index,
 * data-rate index within the profile, a radio-type code and the rates as one string. DeviceObject
 * supplies the device address that starts the name. propagatePartitionMask hands the mask to the
 * superclass first, then stores it here and saves this entry through ObjectManager. getObjectName
 * turns the device address and the three index fields into a slash-separated label.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientProfileDataRateCG extends DeviceObject {

    public static final String CLASSNAME = "ClientProfileDataRate";

    /**
     * Codes 0 to 8 for profileDataRateRadioType, with __COUNT 9 as one past the last; a new entry
     * starts at 0, UNUSED.
     */
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_UNUSED = 0;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_FHSS = 1;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_DSSS = 2;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_IR_BASEBAND = 3;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_O_FDM = 4;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_HIGH_RATE_DSSS = 5;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_ERP = 6;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE_DRAFT11N5_GHZ = 8;
    public static final int ENUM_PROFILE_DATA_RATE_RADIO_TYPE__COUNT = 9;

    protected String profileDataRateMacAddress = null;
    protected int profileIndex = 0;
    protected int profileDataRateIndex = 0;
    protected int profileDataRateRadioType = 0;
    /**
     * Kept as an opaque string and never parsed here; null until set.
     */
    protected String profileDataRates = null;

    public static final String PROFILE_DATA_RATE_MAC_ADDRESS = "profileDataRateMacAddress";
    public static final String PROFILE_INDEX = "profileIndex";
    public static final String PROFILE_DATA_RATE_INDEX = "profileDataRateIndex";
    public static final String PROFILE_DATA_RATE_RADIO_TYPE = "profileDataRateRadioType";
    public static final String PROFILE_DATA_RATES = "profileDataRates";

    @Override
    public Class<?> getEntityClass() {
        return ClientProfileDataRate.class;
    }

    public String getProfileDataRateMacAddress() {
        return profileDataRateMacAddress;
    }

    public void setProfileDataRateMacAddress(String profileDataRateMacAddress) {
        this.profileDataRateMacAddress = profileDataRateMacAddress;
    }

    public int getProfileIndex() {
        return profileIndex;
    }

    public void setProfileIndex(int profileIndex) {
        this.profileIndex = profileIndex;
    }

    public int getProfileDataRateIndex() {
        return profileDataRateIndex;
    }

    public void setProfileDataRateIndex(int profileDataRateIndex) {
        this.profileDataRateIndex = profileDataRateIndex;
    }

    public int getProfileDataRateRadioType() {
        return profileDataRateRadioType;
    }

    /**
     * No range check, so any int is stored as given.
     */
    public void setProfileDataRateRadioType(int profileDataRateRadioType) {
        this.profileDataRateRadioType = profileDataRateRadioType;
    }

    public String getProfileDataRates() {
        return profileDataRates;
    }

    public void setProfileDataRates(String profileDataRates) {
        this.profileDataRates = profileDataRates;
    }

    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);

        // Setting the mask before the save is what makes the saved entry carry it; the declared
        // exceptions from either call reach the caller.
        this.setPartitionMask(pm);
        ClientProfileDataRateCG node = (ClientProfileDataRateCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {

        StringBuilder buf = new StringBuilder();

        // For device address D, MAC M, profile 1 and data-rate index 0 the label is
        // "ClientProfileDataRate D/M/1/0"; a null MAC prints as null, and the rates string is not
        // included.
        buf.append("ClientProfileDataRate ");
        buf.append(getDeviceIpAddress());
        buf.append("/" + getProfileDataRateMacAddress());
        buf.append("/" + getProfileIndex());
        buf.append("/" + getProfileDataRateIndex());

        return buf.toString();
    }
}
