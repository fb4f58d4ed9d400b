/*
 * Holds the data of a rogue access point alert as an abstract base over NmsLradAlert: the rogue's
 * MAC address, type, network presence, state, containment level, SSID, channel, band flags,
 * detecting radio types, client count, classification, sptStatus, and the attack's location,
 * coordinates and rssi. Most int fields take values from the ENUM_ constant group declared just
 * above them, but the setters store whatever int they get without a range check. The upper-case
 * String constants spell each field's name for code that refers to fields by name.
 * propagatePartitionMask pushes a partition mask up the hierarchy, records it here and saves the
 * object, while getObjectName builds a display label from CLASSNAME and the object id.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RogueApAlertCG extends NmsLradAlert {

    /**
     * Prefix that getObjectName puts before the object id.
     */
    public final static String CLASSNAME = "RogueApAlert";

    /**
     * Reports the concrete RogueApAlert subclass rather than this abstract base as the entity
     * class.
     */
    @Override
    public Class<?> getEntityClass() {
        return RogueApAlert.class;
    }

    /**
     * Rogue AP MAC address as text; null until set, and setRogueApMacAddr accepts any string
     * without a format check.
     */
    protected String     rogueApMacAddr         = null;
    // enum-000: values for rogueApType
    public final static int ENUM_ROGUE_AP_TYPE_AP                              = 0;
    public final static int ENUM_ROGUE_AP_TYPE_AD_HOC                          = 1;
    /**
     * Each __COUNT is one past the highest value in its group, so valid rogueApType values run 0
     * (AP) to 1 (ad hoc).
     */
    public final static int ENUM_ROGUE_AP_TYPE__COUNT                          = 2;

    /**
     * Default 0 is ENUM_ROGUE_AP_TYPE_AP.
     */
    protected int        rogueApType            = 0;
    // enum-000: values for onNetwork
    public final static int ENUM_ON_NETWORK_NO                                 = 0;
    public final static int ENUM_ON_NETWORK_YES                                = 1;
    public final static int ENUM_ON_NETWORK__COUNT                             = 2;

    /**
     * Default 0 is ENUM_ON_NETWORK_NO.
     */
    protected int        onNetwork              = 0;
    // enum-000: values for state
    public final static int ENUM_STATE_INITIALIZING                            = 0;
    public final static int ENUM_STATE_PENDING                                 = 1;
    public final static int ENUM_STATE_ALERT                                   = 2;
    public final static int ENUM_STATE_AIRESPACE_AP                            = 3;
    public final static int ENUM_STATE_KNOWN                                   = 4;
    public final static int ENUM_STATE_ACKNOWLEDGED                            = 5;
    public final static int ENUM_STATE_CONTAINED                               = 6;
    public final static int ENUM_STATE_THREAT                                  = 7;
    public final static int ENUM_STATE_CONTAINED_PENDING                        = 8;
    public final static int ENUM_STATE_KNOWN_CONTAINED                         = 9;
    public final static int ENUM_STATE_TRUSTED_MISSING                         = 10;
    public final static int ENUM_STATE_REMOVED                                 = 11;
    public final static int ENUM_STATE_WIRE_CONTAINED                          = 12;
    /**
     * Thirteen states numbered 0 to 12 with no gaps, so a value v is in range when 0 <= v <
     * ENUM_STATE__COUNT.
     */
    public final static int ENUM_STATE__COUNT                                  = 13;

    /**
     * Default 0 is ENUM_STATE_INITIALIZING; setState stores any int, so a value such as 13 is not
     * rejected here.
     */
    protected int        state                  = 0;
    // enum-000: values for containmentLevel
    public final static int ENUM_CONTAINMENT_LEVEL_UNASSIGNED                   = 0;
    public final static int ENUM_CONTAINMENT_LEVEL_LEVEL_1                     = 1;
    public final static int ENUM_CONTAINMENT_LEVEL_LEVEL_2                     = 2;
    public final static int ENUM_CONTAINMENT_LEVEL_LEVEL_3                     = 3;
    public final static int ENUM_CONTAINMENT_LEVEL_LEVEL_4                     = 4;
    /**
     * Five values 0 to 4, where 0 means no level is assigned rather than a lowest level.
     */
    public final static int ENUM_CONTAINMENT_LEVEL__COUNT                      = 5;

    /**
     * Default 0 is ENUM_CONTAINMENT_LEVEL_UNASSIGNED.
     */
    protected int        containmentLevel       = 0;
    protected String     ssId                   = null;
    /**
     * Plain channel number with no enum group; 0 until set.
     */
    protected int        channelNumber          = 0;
    // enum-000: values for on80211A
    public final static int ENUM_ON80211_A_NO                                   = 0;
    public final static int ENUM_ON80211_A_YES                                 = 1;
    public final static int ENUM_ON80211_A__COUNT                              = 2;

    /**
     * on80211A and on80211B each use their own NO/YES pair (0/1) in place of a boolean, and both
     * start at NO.
     */
    protected int        on80211A               = 0;
    // enum-000: values for on80211B
    public final static int ENUM_ON80211_B_NO                                   = 0;
    public final static int ENUM_ON80211_B_YES                                 = 1;
    public final static int ENUM_ON80211_B__COUNT                              = 2;

    protected int        on80211B               = 0;
    /**
     * Starts as a single zero byte, so no detecting radio type bit is set until a setter replaces
     * the array.
     */
    protected byte[]     detectingAPRadioType   = new byte[1];
    // bits for detectingAPRadioType
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11B = 0;
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11A = 1;
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11G = 2;
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11N24 = 3;
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11N5 = 4;

    protected int            totalRogueClients      = 0;
    /**
     * 0x2 equals ENUM_CLASSIFICATION_TYPE_MALICIOUS, so a new alert starts classified as
     * malicious.
     */
    public final static int DEFAULT_CLASSIFICATION_TYPE = 0x2;
    // enum-000: values for classificationType
    public final static int ENUM_CLASSIFICATION_TYPE_FRIENDLY                  = 1;
    public final static int ENUM_CLASSIFICATION_TYPE_MALICIOUS                 = 2;
    public final static int ENUM_CLASSIFICATION_TYPE_UNCLASSIFIED              = 3;
    public final static int ENUM_CLASSIFICATION_TYPE__COUNT                    = 3;

    protected int        classificationType     = DEFAULT_CLASSIFICATION_TYPE;
    /**
     * 0x0 equals ENUM_SPT_STATUS_NOT_TRACED, the starting sptStatus.
     */
    public final static int DEFAULT_SPT_STATUS   = 0x0;
    // enum-000: values for sptStatus
    public final static int ENUM_SPT_STATUS_NOT_TRACED                         = 0;
    public final static int ENUM_SPT_STATUS_ON_NETWORK                         = 1;
    public final static int ENUM_SPT_STATUS_OFF_NETWORK                        = 2;
    public final static int ENUM_SPT_STATUS_WIRE_CONTAINED                     = 3;
    public final static int ENUM_SPT_STATUS_FAILED                             = 4;
    public final static int ENUM_SPT_STATUS__COUNT                             = 5;

    protected int        sptStatus              = DEFAULT_SPT_STATUS;

    /**
     * number of APs in a group that detect rogues above Rssi Min threshold
     */
    protected int        numOfDetectingAps      = 0;
    /**
     * location of the attack
     */
    protected String     location               = null;
    /**
     * X Coordinate of the attack
     */
    protected int        XCoordinate            = 0;
    /**
     * Y Coordinate of the attack
     */
    protected int        YCoordinate            = 0;
    /**
     * signal strength of the attack.
     */
    protected int        rssi                   = 0;

    /**
     * Each name constant spells its field's name exactly, this one rogueApMacAddr; rename the
     * string together with the field so the two stay matched.
     */
    public final static String ROGUE_AP_MAC_ADDR             = "rogueApMacAddr";

    public final static String ROGUE_AP_TYPE                 = "rogueApType";

    public final static String ON_NETWORK                    = "onNetwork";

    public final static String STATE                         = "state";

    public final static String CONTAINMENT_LEVEL             = "containmentLevel";

    public final static String SS_ID                         = "ssId";

    public final static String CHANNEL_NUMBER                = "channelNumber";

    public final static String ON80211_A                     = "on80211A";

    public final static String ON80211_B                     = "on80211B";

    /**
     * Names the byte-array field; its text form is read and written through
     * getDetectingAPRadioType and setDetectingAPRadioType.
     */
    public final static String DETECTING_APRADIO_TYPE        = "detectingAPRadioType";

    public final static String TOTAL_ROGUE_CLIENTS           = "totalRogueClients";

    public final static String CLASSIFICATION_TYPE           = "classificationType";

    public final static String SPT_STATUS                    = "sptStatus";

    public final static String NUM_OF_DETECTING_APS          = "numOfDetectingAps";

    public final static String LOCATION                      = "location";

    /**
     * Keeps the capital X and Y of the field names XCoordinate and YCoordinate.
     */
    public final static String XCOORDINATE                   = "XCoordinate";

    public final static String YCOORDINATE                   = "YCoordinate";

    public final static String RSSI                          = "rssi";

    public String getRogueApMacAddr() {
        return rogueApMacAddr;
    }

    public void setRogueApMacAddr(String rogueApMacAddr) {
        this.rogueApMacAddr = rogueApMacAddr;
    }

    public int getRogueApType() {
        return rogueApType;
    }

    public void setRogueApType(int rogueApType) {
        this.rogueApType = rogueApType;
    }

    public int getOnNetwork() {
        return onNetwork;
    }

    public void setOnNetwork(int onNetwork) {
        this.onNetwork = onNetwork;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getContainmentLevel() {
        return containmentLevel;
    }

    public void setContainmentLevel(int containmentLevel) {
        this.containmentLevel = containmentLevel;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public int getOn80211A() {
        return on80211A;
    }

    public void setOn80211A(int on80211A) {
        this.on80211A = on80211A;
    }

    public int getOn80211B() {
        return on80211B;
    }

    public void setOn80211B(int on80211B) {
        this.on80211B = on80211B;
    }

    /**
     * Returns the internal array itself, not a copy, so writing into the result changes this
     * alert's radio type bits.
     */
    public byte[] getDetectingAPRadioTypeRaw() {
        return detectingAPRadioType;
    }

    /**
     * Stores the caller's array reference as given, so later changes by the caller show through,
     * and null replaces the default one-byte array.
     */
    public void setDetectingAPRadioTypeRaw(byte[] detectingAPRadioType) {
        this.detectingAPRadioType = detectingAPRadioType;
    }

    /**
     * Text form of the radio type bits: BitsUtil converts the one-byte array to a hex string, with
     * "." and 1 passed as its further arguments.
     */
    public String getDetectingAPRadioType() {
        return BitsUtil.getHexStringFromByteArray(detectingAPRadioType, ".",
                1);
    }

    /**
     * Replaces the field with whatever array BitsUtil parses from the hex text, so an array taken
     * earlier from the raw getter no longer belongs to this alert.
     */
    public void setDetectingAPRadioType(String s) {
        detectingAPRadioType = BitsUtil.getByteArrayFromHexString(s, 1, 1);
    }

    public int getTotalRogueClients() {
        return totalRogueClients;
    }

    public void setTotalRogueClients(int totalRogueClients) {
        this.totalRogueClients = totalRogueClients;
    }

    public int getClassificationType() {
        return classificationType;
    }

    public void setClassificationType(int classificationType) {
        this.classificationType = classificationType;
    }

    public int getSptStatus() {
        return sptStatus;
    }

    public void setSptStatus(int sptStatus) {
        this.sptStatus = sptStatus;
    }

    public int getNumOfDetectingAps() {
        return numOfDetectingAps;
    }

    public void setNumOfDetectingAps(int numOfDetectingAps) {
        this.numOfDetectingAps = numOfDetectingAps;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getXCoordinate() {
        return XCoordinate;
    }

    public void setXCoordinate(int XCoordinate) {
        this.XCoordinate = XCoordinate;
    }

    public int getYCoordinate() {
        return YCoordinate;
    }

    public void setYCoordinate(int YCoordinate) {
        this.YCoordinate = YCoordinate;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Lets the parent propagate the mask first, then records it on this alert, then saves this
     * object through the ObjectManager singleton; setting the mask before the save means the saved
     * object already carries pm.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException,
            ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RogueApAlertCG tmpObj = (RogueApAlertCG) (ObjectManager.getInstance()
                .saveObject(this));
    }

    /**
     * Builds CLASSNAME, a space and the object id, so an alert with id 42 is named "RogueApAlert
     * 42".
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
