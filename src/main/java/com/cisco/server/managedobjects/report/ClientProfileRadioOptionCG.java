/*
 * Holds one radio-option entry of a client profile on a device: MAC address, profile index, option
 * index, radio-type code, preamble and CCA codes, a data-retry count and a fragment threshold.
 * DeviceObject supplies the device address. Setters store values as given. propagatePartitionMask
 * passes the mask to the superclass, sets it here and saves this entry through ObjectManager, and
 * getObjectName builds a label from the device address and the three identifying fields.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientProfileRadioOptionCG extends DeviceObject {

    public static final String CLASSNAME = "ClientProfileRadioOption";

    /**
     * Radio-type codes 0 to 8 for radioOptionsRadioType, with __COUNT 9 as one past the last.
     */
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_UNUSED = 0;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_FHSS = 1;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_DSSS = 2;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_IR_BASEBAND = 3;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_O_FDM = 4;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_HIGH_RATE_DSSS = 5;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_ERP = 6;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE_DRAFT11N5_GHZ = 8;
    public static final int ENUM_RADIO_OPTIONS_RADIO_TYPE__COUNT = 9;

    /**
     * The unknown code is 255, not 2, so ENUM_PREAMBLE_TYPE__COUNT (3) counts the codes rather
     * than bounding them; a check such as t < 3 would reject the unknown value.
     */
    public static final int ENUM_PREAMBLE_TYPE_SHORT = 0; // Short Preamble
    public static final int ENUM_PREAMBLE_TYPE_LONG = 1; // Long Preamble
    public static final int ENUM_PREAMBLE_TYPE_UNKNOWN = 255; // Unknown Preamble
    public static final int ENUM_PREAMBLE_TYPE__COUNT = 3;

    /**
     * Same pattern: codes 0, 1, 2 and 255, with __COUNT 4 as the number of codes and not an upper
     * limit.
     */
    public static final int ENUM_CCA_METHOD_ENERGY_DETECT = 0; // Energy Detect
    public static final int ENUM_CCA_METHOD_CARRIER_DETECT = 1; // Carrier Detect
    public static final int ENUM_CCA_METHOD_ENERGY_CARRIER_DETECT = 2; // Energy Carrier Detect
    public static final int ENUM_CCA_METHOD_UNKNOWN = 255; // Unknown CCA method
    public static final int ENUM_CCA_METHOD__COUNT = 4;

    /**
     * Declared as long while dataRetries is an int; setDataRetries does not compare against these
     * bounds, so any int is stored.
     */
    public static final long MIN_DATA_RETRIES = 256; // 0x100
    public static final long MAX_DATA_RETRIES = 2346; // 0x92a

    protected String profileRadioOptionMacAddress = null;
    protected int profileIndex = 0;
    protected int profileRadioOptionIndex = 0;
    protected int radioOptionsRadioType = 0;
    /**
     * Defaults to 0, the short preamble, and ccaMethod likewise defaults to 0, energy detect,
     * until the setters run.
     */
    protected int preambleType = 0;
    protected int ccaMethod = 0;
    protected int dataRetries = 0;
    protected int fragmentThreshold = 0;

    public static final String PROFILE_RADIO_OPTION_MAC_ADDRESS = "profileRadioOptionMacAddress";
    public static final String PROFILE_INDEX = "profileIndex";
    public static final String PROFILE_RADIO_OPTION_INDEX = "profileRadioOptionIndex";
    public static final String RADIO_OPTIONS_RADIO_TYPE = "radioOptionsRadioType";
    public static final String PREAMBLE_TYPE = "preambleType";
    public static final String CCA_METHOD = "ccaMethod";
    public static final String DATA_RETRIES = "dataRetries";
    public static final String FRAGMENT_THRESHOLD = "fragmentThreshold";

    @Override
    public Class<?> getEntityClass() {
        return ClientProfileRadioOption.class;
    }

    public String getProfileRadioOptionMacAddress() {
        return profileRadioOptionMacAddress;
    }

    public void setProfileRadioOptionMacAddress(String profileRadioOptionMacAddress) {
        this.profileRadioOptionMacAddress = profileRadioOptionMacAddress;
    }

    public int getProfileIndex() {
        return profileIndex;
    }

    public void setProfileIndex(int profileIndex) {
        this.profileIndex = profileIndex;
    }

    public int getProfileRadioOptionIndex() {
        return profileRadioOptionIndex;
    }

    public void setProfileRadioOptionIndex(int profileRadioOptionIndex) {
        this.profileRadioOptionIndex = profileRadioOptionIndex;
    }

    public int getRadioOptionsRadioType() {
        return radioOptionsRadioType;
    }

    public void setRadioOptionsRadioType(int radioOptionsRadioType) {
        this.radioOptionsRadioType = radioOptionsRadioType;
    }

    public int getPreambleType() {
        return preambleType;
    }

    /**
     * Takes any int; it is not limited to the 0, 1 and 255 codes above.
     */
    public void setPreambleType(int preambleType) {
        this.preambleType = preambleType;
    }

    public int getCcaMethod() {
        return ccaMethod;
    }

    public void setCcaMethod(int ccaMethod) {
        this.ccaMethod = ccaMethod;
    }

    public int getDataRetries() {
        return dataRetries;
    }

    public void setDataRetries(int dataRetries) {
        this.dataRetries = dataRetries;
    }

    public int getFragmentThreshold() {
        return fragmentThreshold;
    }

    /**
     * Stores any int; no threshold constants are declared for this field.
     */
    public void setFragmentThreshold(int fragmentThreshold) {
        this.fragmentThreshold = fragmentThreshold;
    }

    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);

        // Set after the superclass call so its handling comes first, and before the save so the
        // stored entry includes the mask.
        this.setPartitionMask(pm);
        ClientProfileRadioOptionCG node = (ClientProfileRadioOptionCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {

        StringBuilder buf = new StringBuilder();

        // For device address D, MAC M, profile 1 and option index 2 the label is
        // "ClientProfileRadioOption D/M/1/2"; the option values themselves are not part of it.
        buf.append("ClientProfileRadioOption ");
        buf.append(getDeviceIpAddress());
        buf.append("/" + getProfileRadioOptionMacAddress());
        buf.append("/" + getProfileIndex());
        buf.append("/" + getProfileRadioOptionIndex());

        return buf.toString();
    }
}
