/*
 * Holds the radio settings of an access point template for one radio type (ifType 1 for 802.11b/g,
 * 2 for 802.11a), parented to its LradTemplate. Each group of settings has an update flag;
 * applying the template changes only the settings whose flag is set: admin status, channel
 * assignment and number, transmit power control and level, antenna type, pattern, gain, mode and
 * diversity, the 802.11n antennas, beamforming and channel widths, location (tracking) mode with
 * its four channels, and the WLAN override with its list of WLAN profiles. getObjectName labels
 * the template by class name and radio type.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Unlike the empty wrappers beside it, this class declares all of its fields and accessors itself,
 * directly on top of ManagedObject. Nothing here checks a value against its update flag, against a
 * range, or against another field. Any such rule therefore has to be enforced by whoever fills in
 * the template.
 */
public class LradIfTemplate extends ManagedObject {

    /**
     * The prefix of getObjectName, so changing this text changes the name of every template of
     * this class.
     */
    public static final String CLASSNAME = "LradIfTemplate";

    /**
     * This field stays 0 until a caller sets it, and getObjectName then reports "LradIfTemplate
     * 0".
     */
    protected int ifType = 0;
    /**
     * Every update flag in this class starts false. Setting a value through its setter never
     * touches the matching flag, so a caller that wants a setting marked for update must set both
     * the flag and the value.
     */
    protected boolean updateAdminStatus = false;
    /**
     * Stored as a raw int with no range check; it defaults to 0 like the other int settings.
     */
    protected int adminStatus = 0;
    /**
     * This one flag is declared just before two values, phyChannelAssignment and channelNumber,
     * which have no flags of their own.
     */
    protected boolean updateChannelParams = false;
    protected int phyChannelAssignment = 0;
    protected int channelNumber = 0;
    /**
     * Declared just before phyTxPowerControl and powerLevel, which have no flags of their own.
     */
    protected boolean updatePowerParams = false;
    protected int phyTxPowerControl = 0;
    protected int powerLevel = 0;
    /**
     * Declared just before three values of different kinds: antennaType (int), antennaPatternName
     * (String) and antennaGain (int).
     */
    protected boolean updateAntennaType = false;
    protected int antennaType = 0;
    /**
     * Unlike the int fields, which start at 0, this starts null, so getAntennaPatternName returns
     * null until it is set.
     */
    protected String antennaPatternName = null;
    protected int antennaGain = 0;
    protected boolean updateAntennaMode = false;
    protected int antennaMode = 0;
    protected boolean updateAntennaDiversity = false;
    protected int antennaDiversity = 0;
    /**
     * Declared just before five booleans, two for transmit antennas (A, B) and three for receive
     * antennas (A, B, C). All five start false, so a fresh template selects no antenna.
     */
    protected boolean updateAntennaSelection = false;
    protected boolean transmitAntennaA = false;
    protected boolean transmitAntennaB = false;
    protected boolean receiveAntennaA = false;
    protected boolean receiveAntennaB = false;
    protected boolean receiveAntennaC = false;
    /**
     * The lowercase "r" in updateradioALBF and updateradioBLBF is carried into their accessors and
     * into the UPDATERADIO_ALBF and UPDATERADIO_BLBF strings. Renaming one of these pieces means
     * renaming the field, its getter and setter, and its constant together.
     */
    protected boolean updateradioALBF = false;
    protected boolean radioALBF = false;
    protected boolean updateradioBLBF = false;
    protected boolean radioBLBF = false;
    /**
     * Each channel width has its own flag, so the AN and BN widths can be marked for update
     * separately.
     */
    protected boolean updateChannelWidthAN = false;
    protected int channelWidthAN = 0;
    protected boolean updateChannelWidthBN = false;
    protected int channelWidthBN = 0;
    /**
     * The field name is spelled with a lowercase "m" in locationmodeEnable, and
     * LOCATIONMODE_ENABLE holds that exact spelling. It is declared just before the four lom
     * channel fields.
     */
    protected boolean updateLocationModeEnable = false;
    protected boolean locationmodeEnable = false;
    /**
     * The four channels are separate ints rather than an array. Each defaults to 0 and is set on
     * its own, so setting one leaves the other three unchanged.
     */
    protected int lomFirstChannel = 0;
    protected int lomSecondChannel = 0;
    protected int lomThirdChannel = 0;
    protected int lomFourthChannel = 0;
    /**
     * The wlanOverride int sits next to wlanOverrideListStr, which carries the profile list as one
     * string.
     */
    protected boolean updateWlanOverride = false;
    protected int wlanOverride = 0;
    /**
     * The list is kept as a single String that starts null. This class neither parses nor splits
     * it, so the format is whatever the caller writes.
     */
    protected String wlanOverrideListStr = null;

    /**
     * Each constant holds exactly the name of the field it is named after; for example, IF_TYPE is
     * "ifType". When a field is renamed, its string must be changed to the same text.
     */
    public static final String IF_TYPE = "ifType";
    public static final String UPDATE_ADMIN_STATUS = "updateAdminStatus";
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String UPDATE_CHANNEL_PARAMS = "updateChannelParams";
    public static final String PHY_CHANNEL_ASSIGNMENT = "phyChannelAssignment";
    public static final String CHANNEL_NUMBER = "channelNumber";
    public static final String UPDATE_POWER_PARAMS = "updatePowerParams";
    public static final String PHY_TX_POWER_CONTROL = "phyTxPowerControl";
    public static final String POWER_LEVEL = "powerLevel";
    public static final String UPDATE_ANTENNA_TYPE = "updateAntennaType";
    public static final String ANTENNA_TYPE = "antennaType";
    public static final String ANTENNA_PATTERN_NAME = "antennaPatternName";
    public static final String ANTENNA_GAIN = "antennaGain";
    public static final String UPDATE_ANTENNA_MODE = "updateAntennaMode";
    public static final String ANTENNA_MODE = "antennaMode";
    public static final String UPDATE_ANTENNA_DIVERSITY = "updateAntennaDiversity";
    public static final String ANTENNA_DIVERSITY = "antennaDiversity";
    public static final String UPDATE_ANTENNA_SELECTION = "updateAntennaSelection";
    public static final String TRANSMIT_ANTENNA_A = "transmitAntennaA";
    public static final String TRANSMIT_ANTENNA_B = "transmitAntennaB";
    public static final String RECEIVE_ANTENNA_A = "receiveAntennaA";
    public static final String RECEIVE_ANTENNA_B = "receiveAntennaB";
    public static final String RECEIVE_ANTENNA_C = "receiveAntennaC";
    public static final String UPDATERADIO_ALBF = "updateradioALBF";
    public static final String RADIO_ALBF = "radioALBF";
    public static final String UPDATERADIO_BLBF = "updateradioBLBF";
    public static final String RADIO_BLBF = "radioBLBF";
    public static final String UPDATE_CHANNEL_WIDTH_AN = "updateChannelWidthAN";
    public static final String CHANNEL_WIDTH_AN = "channelWidthAN";
    public static final String UPDATE_CHANNEL_WIDTH_BN = "updateChannelWidthBN";
    public static final String CHANNEL_WIDTH_BN = "channelWidthBN";
    public static final String UPDATE_LOCATION_MODE_ENABLE = "updateLocationModeEnable";
    public static final String LOCATIONMODE_ENABLE = "locationmodeEnable";
    public static final String LOM_FIRST_CHANNEL = "lomFirstChannel";
    public static final String LOM_SECOND_CHANNEL = "lomSecondChannel";
    public static final String LOM_THIRD_CHANNEL = "lomThirdChannel";
    public static final String LOM_FOURTH_CHANNEL = "lomFourthChannel";
    public static final String UPDATE_WLAN_OVERRIDE = "updateWlanOverride";
    public static final String WLAN_OVERRIDE = "wlanOverride";
    public static final String WLAN_OVERRIDE_LIST_STR = "wlanOverrideListStr";

    /**
     * The accessors below store and return values exactly as given, with no null or range checks.
     * The boolean getters use the "get" prefix, not "is".
     */
    public int getIfType() {
        return ifType;
    }

    public void setIfType(int ifType) {
        this.ifType = ifType;
    }

    public boolean getUpdateAdminStatus() {
        return updateAdminStatus;
    }

    public void setUpdateAdminStatus(boolean updateAdminStatus) {
        this.updateAdminStatus = updateAdminStatus;
    }

    public int getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }

    public boolean getUpdateChannelParams() {
        return updateChannelParams;
    }

    public void setUpdateChannelParams(boolean updateChannelParams) {
        this.updateChannelParams = updateChannelParams;
    }

    public int getPhyChannelAssignment() {
        return phyChannelAssignment;
    }

    public void setPhyChannelAssignment(int phyChannelAssignment) {
        this.phyChannelAssignment = phyChannelAssignment;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public boolean getUpdatePowerParams() {
        return updatePowerParams;
    }

    public void setUpdatePowerParams(boolean updatePowerParams) {
        this.updatePowerParams = updatePowerParams;
    }

    public int getPhyTxPowerControl() {
        return phyTxPowerControl;
    }

    public void setPhyTxPowerControl(int phyTxPowerControl) {
        this.phyTxPowerControl = phyTxPowerControl;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public boolean getUpdateAntennaType() {
        return updateAntennaType;
    }

    public void setUpdateAntennaType(boolean updateAntennaType) {
        this.updateAntennaType = updateAntennaType;
    }

    public int getAntennaType() {
        return antennaType;
    }

    public void setAntennaType(int antennaType) {
        this.antennaType = antennaType;
    }

    public String getAntennaPatternName() {
        return antennaPatternName;
    }

    public void setAntennaPatternName(String antennaPatternName) {
        this.antennaPatternName = antennaPatternName;
    }

    public int getAntennaGain() {
        return antennaGain;
    }

    public void setAntennaGain(int antennaGain) {
        this.antennaGain = antennaGain;
    }

    public boolean getUpdateAntennaMode() {
        return updateAntennaMode;
    }

    public void setUpdateAntennaMode(boolean updateAntennaMode) {
        this.updateAntennaMode = updateAntennaMode;
    }

    public int getAntennaMode() {
        return antennaMode;
    }

    public void setAntennaMode(int antennaMode) {
        this.antennaMode = antennaMode;
    }

    public boolean getUpdateAntennaDiversity() {
        return updateAntennaDiversity;
    }

    public void setUpdateAntennaDiversity(boolean updateAntennaDiversity) {
        this.updateAntennaDiversity = updateAntennaDiversity;
    }

    public int getAntennaDiversity() {
        return antennaDiversity;
    }

    public void setAntennaDiversity(int antennaDiversity) {
        this.antennaDiversity = antennaDiversity;
    }

    public boolean getUpdateAntennaSelection() {
        return updateAntennaSelection;
    }

    public void setUpdateAntennaSelection(boolean updateAntennaSelection) {
        this.updateAntennaSelection = updateAntennaSelection;
    }

    public boolean getTransmitAntennaA() {
        return transmitAntennaA;
    }

    public void setTransmitAntennaA(boolean transmitAntennaA) {
        this.transmitAntennaA = transmitAntennaA;
    }

    public boolean getTransmitAntennaB() {
        return transmitAntennaB;
    }

    public void setTransmitAntennaB(boolean transmitAntennaB) {
        this.transmitAntennaB = transmitAntennaB;
    }

    public boolean getReceiveAntennaA() {
        return receiveAntennaA;
    }

    public void setReceiveAntennaA(boolean receiveAntennaA) {
        this.receiveAntennaA = receiveAntennaA;
    }

    public boolean getReceiveAntennaB() {
        return receiveAntennaB;
    }

    public void setReceiveAntennaB(boolean receiveAntennaB) {
        this.receiveAntennaB = receiveAntennaB;
    }

    public boolean getReceiveAntennaC() {
        return receiveAntennaC;
    }

    public void setReceiveAntennaC(boolean receiveAntennaC) {
        this.receiveAntennaC = receiveAntennaC;
    }

    public boolean getUpdateradioALBF() {
        return updateradioALBF;
    }

    public void setUpdateradioALBF(boolean updateradioALBF) {
        this.updateradioALBF = updateradioALBF;
    }

    public boolean getRadioALBF() {
        return radioALBF;
    }

    public void setRadioALBF(boolean radioALBF) {
        this.radioALBF = radioALBF;
    }

    public boolean getUpdateradioBLBF() {
        return updateradioBLBF;
    }

    public void setUpdateradioBLBF(boolean updateradioBLBF) {
        this.updateradioBLBF = updateradioBLBF;
    }

    public boolean getRadioBLBF() {
        return radioBLBF;
    }

    public void setRadioBLBF(boolean radioBLBF) {
        this.radioBLBF = radioBLBF;
    }

    public boolean getUpdateChannelWidthAN() {
        return updateChannelWidthAN;
    }

    public void setUpdateChannelWidthAN(boolean updateChannelWidthAN) {
        this.updateChannelWidthAN = updateChannelWidthAN;
    }

    public int getChannelWidthAN() {
        return channelWidthAN;
    }

    public void setChannelWidthAN(int channelWidthAN) {
        this.channelWidthAN = channelWidthAN;
    }

    public boolean getUpdateChannelWidthBN() {
        return updateChannelWidthBN;
    }

    public void setUpdateChannelWidthBN(boolean updateChannelWidthBN) {
        this.updateChannelWidthBN = updateChannelWidthBN;
    }

    public int getChannelWidthBN() {
        return channelWidthBN;
    }

    public void setChannelWidthBN(int channelWidthBN) {
        this.channelWidthBN = channelWidthBN;
    }

    public boolean getUpdateLocationModeEnable() {
        return updateLocationModeEnable;
    }

    public void setUpdateLocationModeEnable(boolean updateLocationModeEnable) {
        this.updateLocationModeEnable = updateLocationModeEnable;
    }

    public boolean getLocationmodeEnable() {
        return locationmodeEnable;
    }

    public void setLocationmodeEnable(boolean locationmodeEnable) {
        this.locationmodeEnable = locationmodeEnable;
    }

    public int getLomFirstChannel() {
        return lomFirstChannel;
    }

    public void setLomFirstChannel(int lomFirstChannel) {
        this.lomFirstChannel = lomFirstChannel;
    }

    public int getLomSecondChannel() {
        return lomSecondChannel;
    }

    public void setLomSecondChannel(int lomSecondChannel) {
        this.lomSecondChannel = lomSecondChannel;
    }

    public int getLomThirdChannel() {
        return lomThirdChannel;
    }

    public void setLomThirdChannel(int lomThirdChannel) {
        this.lomThirdChannel = lomThirdChannel;
    }

    public int getLomFourthChannel() {
        return lomFourthChannel;
    }

    public void setLomFourthChannel(int lomFourthChannel) {
        this.lomFourthChannel = lomFourthChannel;
    }

    public boolean getUpdateWlanOverride() {
        return updateWlanOverride;
    }

    public void setUpdateWlanOverride(boolean updateWlanOverride) {
        this.updateWlanOverride = updateWlanOverride;
    }

    public int getWlanOverride() {
        return wlanOverride;
    }

    public void setWlanOverride(int wlanOverride) {
        this.wlanOverride = wlanOverride;
    }

    public String getWlanOverrideListStr() {
        return wlanOverrideListStr;
    }

    public void setWlanOverrideListStr(String wlanOverrideListStr) {
        this.wlanOverrideListStr = wlanOverrideListStr;
    }

    /**
     * Returns this concrete class itself, not a generated base class.
     */
    @Override
    public Class<?> getEntityClass() {
        return LradIfTemplate.class;
    }

    /**
     * Joins CLASSNAME, a space and the radio type. For example, ifType 2 gives "LradIfTemplate 2",
     * so two templates of the same radio type get the same name.
     */
    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getIfType();
    }

    /**
     * The order of the three steps matters, and an exception from any of them reaches the caller.
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first. If it throws, this object's mask is left as it was and
        // nothing is saved.
        super.propagatePartitionMask(partitionMask);
        // The new mask is set on this object before the save, so the stored record carries it.
        setPartitionMask(partitionMask);
        // If the save throws, the in-memory mask has already been changed even though the stored
        // record was not updated.
        ObjectManager.getInstance().saveObject(this);
    }
}
