/*
 * Holds the state of one wireless client station as a device-managed object: its identity (MAC and
 * IP addresses, user name), association details, security settings and timing values, each with a
 * plain getter and setter. Integer fields carry codes from the ENUM_ groups declared first, and
 * the String constants further down repeat each field's name exactly. Setters only store their
 * argument, so no value is checked, converted or kept in step with another field. Two methods do
 * more: propagatePartitionMask passes a mask up to DeviceObject, applies it here and saves the
 * object through the ObjectManager singleton; getObjectName builds a label from the device IP and
 * the station MAC.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so it is never instantiated directly; it supplies storage, name constants and the two
 * DeviceObject overrides, and any concrete type builds on it.
 */
public abstract class BsnMobileStationCG extends DeviceObject {
    /**
     * Written as the first word of the label getObjectName returns, and it matches the simple name
     * of the class getEntityClass returns.
     */
    public final static String     CLASSNAME                      = "BsnMobileStation";

    /**
     * Equal to the initial value of convertedDeviceIpAddress, but the field initializers below
     * repeat the literal rather than naming these DEFAULT_ constants, so changing a constant here
     * does not change what a new object starts with.
     */
    public final static long       DEFAULT_CONVERTED_DEVICE_IP_ADDRESS = 0L;
    public final static long       DEFAULT_CONVERTED_IP_ADDRESS   = 0L;
    /**
     * setUserName stores any length, so this 255-character limit is not enforced by this class.
     */
    public final static int        MAX_LENGTH_USER_NAME           = 255;
    public final static String     DEFAULT_LOCATION_SERVER_NAME   = "";
    /**
     * Station status codes run without gaps from 0 to 8, so ENUM_STATUS__COUNT of 9 is one past
     * the highest code here.
     */
    public final static int        ENUM_STATUS_IDLE               = 0;
    public final static int        ENUM_STATUS_AUTH_PENDING       = 1;
    public final static int        ENUM_STATUS_AUTHENTICATED      = 2;
    public final static int        ENUM_STATUS_ASSOCIATED         = 3;
    public final static int        ENUM_STATUS_POWER_SAVE         = 4;
    public final static int        ENUM_STATUS_DISASSOCIATED      = 5;
    public final static int        ENUM_STATUS_TO_BE_DELETED      = 6;
    public final static int        ENUM_STATUS_PROBING            = 7;
    public final static int        ENUM_STATUS_BLACKLISTED        = 8;
    /**
     * A __COUNT constant gives how many codes its group has, not always one past the largest code;
     * that only holds for gap-free groups starting at 0, and the WGB, authentication, protocol,
     * NAC and power-save groups below break it.
     */
    public final static int        ENUM_STATUS__COUNT             = 9;
    /**
     * Mobility codes run 0 to 7 with count 8; the status field's initial 0 corresponds to
     * ENUM_MOBILITY_STATUS_UNASSOCIATED.
     */
    public final static int        ENUM_MOBILITY_STATUS_UNASSOCIATED = 0;
    public final static int        ENUM_MOBILITY_STATUS_LOCAL     = 1;
    public final static int        ENUM_MOBILITY_STATUS_ANCHOR    = 2;
    public final static int        ENUM_MOBILITY_STATUS_FOREIGN   = 3;
    public final static int        ENUM_MOBILITY_STATUS_HANDOFF   = 4;
    public final static int        ENUM_MOBILITY_STATUS_UNKNOWN   = 5;
    public final static int        ENUM_MOBILITY_STATUS_EXPORT_ANCHOR = 6;
    public final static int        ENUM_MOBILITY_STATUS_EXPORT_FOREIGN = 7;
    public final static int        ENUM_MOBILITY_STATUS__COUNT    = 8;
    /**
     * WGB codes start at 1, so the default 1 is ENUM_WGB_STATUS_REG_CLIENT and the count 3 equals
     * the highest code; a loop from 0 to count minus 1 would visit an unused 0 and skip
     * ENUM_WGB_STATUS_WGB.
     */
    public final static int        DEFAULT_WGB_STATUS             = 1;
    public final static int        ENUM_WGB_STATUS_REG_CLIENT     = 1;
    public final static int        ENUM_WGB_STATUS_WGB_CLIENT     = 2;
    public final static int        ENUM_WGB_STATUS_WGB            = 3;
    public final static int        ENUM_WGB_STATUS__COUNT         = 3;
    /**
     * The next five groups are two-valued, with NOT_IMPLEMENTED at 0 and IMPLEMENTED at 1, and the
     * matching fields start at 0.
     */
    public final static int        ENUM_CFPOLLABLE_NOT_IMPLEMENTED = 0;
    public final static int        ENUM_CFPOLLABLE_IMPLEMENTED    = 1;
    public final static int        ENUM_CFPOLLABLE__COUNT         = 2;
    public final static int        ENUM_CF_POLL_REQUEST_NOT_IMPLEMENTED = 0;
    public final static int        ENUM_CF_POLL_REQUEST_IMPLEMENTED = 1;
    public final static int        ENUM_CF_POLL_REQUEST__COUNT    = 2;
    public final static int        ENUM_CHANNEL_AGILITY_ENABLED_NOT_IMPLEMENTED = 0;
    public final static int        ENUM_CHANNEL_AGILITY_ENABLED_IMPLEMENTED = 1;
    public final static int        ENUM_CHANNEL_AGILITY_ENABLED__COUNT = 2;
    public final static int        ENUM_PBCC_OPTION_IMPLEMENTED_NOT_IMPLEMENTED = 0;
    public final static int        ENUM_PBCC_OPTION_IMPLEMENTED_IMPLEMENTED = 1;
    public final static int        ENUM_PBCC_OPTION_IMPLEMENTED__COUNT = 2;
    public final static int        ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED_NOT_IMPLEMENTED = 0;
    public final static int        ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED_IMPLEMENTED = 1;
    public final static int        ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED__COUNT = 2;
    /**
     * These codes are not contiguous: 0, 1, 2 and then 128. The count of 4 is the number of
     * members, so a range test such as code < ENUM_AUTHENTICATION_ALGORITHM__COUNT would reject
     * ENUM_AUTHENTICATION_ALGORITHM_OPENAND_EAP.
     */
    public final static int        ENUM_AUTHENTICATION_ALGORITHM_OPENSYSTEM = 0;
    public final static int        ENUM_AUTHENTICATION_ALGORITHM_SHAREDKEY = 1;
    public final static int        ENUM_AUTHENTICATION_ALGORITHM_UNKNOWN = 2;
    public final static int        ENUM_AUTHENTICATION_ALGORITHM_OPENAND_EAP = 128;
    public final static int        ENUM_AUTHENTICATION_ALGORITHM__COUNT = 4;
    /**
     * wepState starts at 0, which is ENUM_WEP_STATE_NOT_AVAILABLE rather than either ENABLE or
     * DISABLE.
     */
    public final static int        ENUM_WEP_STATE_NOT_AVAILABLE   = 0;
    public final static int        ENUM_WEP_STATE_ENABLE          = 1;
    public final static int        ENUM_WEP_STATE_DISABLE         = 2;
    public final static int        ENUM_WEP_STATE__COUNT          = 3;
    /**
     * deleteAction starts at 0, ENUM_DELETE_ACTION_DEFAULT.
     */
    public final static int        ENUM_DELETE_ACTION_DEFAULT     = 0;
    public final static int        ENUM_DELETE_ACTION_DELETE      = 1;
    public final static int        ENUM_DELETE_ACTION__COUNT      = 2;
    /**
     * YES is 0 and NO is 1, the reverse of the usual boolean reading, so a field left at its
     * initial 0 means YES and a nonzero test would read it backwards.
     */
    public final static int        ENUM_SECURITY_POLICY_STATUS_YES = 0;
    public final static int        ENUM_SECURITY_POLICY_STATUS_NO = 1;
    public final static int        ENUM_SECURITY_POLICY_STATUS__COUNT = 2;
    /**
     * Protocol codes run 1 to 7 and the count of 7 equals the highest code, not one past it.
     */
    public final static int        ENUM_PROTOCOL_802_11A          = 1;
    public final static int        ENUM_PROTOCOL_802_11B          = 2;
    public final static int        ENUM_PROTOCOL_802_11G          = 3;
    public final static int        ENUM_PROTOCOL_UNKNOWN          = 4;
    public final static int        ENUM_PROTOCOL_MOBILE           = 5;
    public final static int        ENUM_PROTOCOL_802_11N_2_4_GHZ  = 6;
    public final static int        ENUM_PROTOCOL_802_11N_5_GHZ    = 7;
    public final static int        ENUM_PROTOCOL__COUNT           = 7;
    /**
     * Mirror mode defaults to 0, which is ENUM_MIRROR_MODE_DISABLE.
     */
    public final static int        DEFAULT_MIRROR_MODE            = 0;
    public final static int        ENUM_MIRROR_MODE_DISABLE       = 0;
    public final static int        ENUM_MIRROR_MODE_ENABLE        = 1;
    public final static int        ENUM_MIRROR_MODE__COUNT        = 2;
    /**
     * The 32-character limit is not checked by setClientInterface; the default and the field both
     * start as an empty string rather than null.
     */
    public final static String     DEFAULT_CLIENT_INTERFACE       = "";
    public final static int        MAX_LENGTH_CLIENT_INTERFACE    = 32;
    /**
     * The default 4 is ENUM_CLIENT_APMODE_UNKNOWN, so a new object reports an unknown AP mode
     * until setClientAPMode is called.
     */
    public final static int        DEFAULT_CLIENT_APMODE          = 4;
    public final static int        ENUM_CLIENT_APMODE_LOCAL       = 0;
    public final static int        ENUM_CLIENT_APMODE_MONITOR     = 1;
    public final static int        ENUM_CLIENT_APMODE_HREAP       = 2;
    public final static int        ENUM_CLIENT_APMODE_ROGUEDETECTOR = 3;
    public final static int        ENUM_CLIENT_APMODE_UNKNOWN     = 4;
    public final static int        ENUM_CLIENT_APMODE__COUNT      = 5;
    /**
     * -1 has no matching ENUM_ constant; it is the value clientVlanId holds until a caller sets
     * it.
     */
    public final static int        DEFAULT_CLIENT_VLAN_ID         = -1;
    /**
     * The default 5 is ENUM_POLICY_TYPE_UNKNOWN, distinct from ENUM_POLICY_TYPE_NOTAVAILABLE at 4,
     * so code reading this field can tell a value never set from one reported as not available.
     */
    public final static int        DEFAULT_POLICY_TYPE            = 5;
    public final static int        ENUM_POLICY_TYPE_DOT1X         = 0;
    public final static int        ENUM_POLICY_TYPE_WPA1          = 1;
    public final static int        ENUM_POLICY_TYPE_WPA2          = 2;
    public final static int        ENUM_POLICY_TYPE_WPA2VFF       = 3;
    public final static int        ENUM_POLICY_TYPE_NOTAVAILABLE  = 4;
    public final static int        ENUM_POLICY_TYPE_UNKNOWN       = 5;
    public final static int        ENUM_POLICY_TYPE__COUNT        = 6;
    /**
     * The default 7 is ENUM_ENCRYPTION_CYPHER_UNKNOWN, kept apart from NONE at 5 and NOTAVAILABLE
     * at 6.
     */
    public final static int        DEFAULT_ENCRYPTION_CYPHER      = 7;
    public final static int        ENUM_ENCRYPTION_CYPHER_CCMP_AES = 0;
    public final static int        ENUM_ENCRYPTION_CYPHER_TKIP_MIC = 1;
    public final static int        ENUM_ENCRYPTION_CYPHER_WEP40   = 2;
    public final static int        ENUM_ENCRYPTION_CYPHER_WEP140  = 3;
    public final static int        ENUM_ENCRYPTION_CYPHER_WEP128  = 4;
    public final static int        ENUM_ENCRYPTION_CYPHER_NONE    = 5;
    public final static int        ENUM_ENCRYPTION_CYPHER_NOTAVAILABLE = 6;
    public final static int        ENUM_ENCRYPTION_CYPHER_UNKNOWN = 7;
    public final static int        ENUM_ENCRYPTION_CYPHER__COUNT  = 8;
    /**
     * The default 7 is ENUM_EAP_TYPE_UNKNOWN, again separate from NOTAVAILABLE at 6.
     */
    public final static int        DEFAULT_EAP_TYPE               = 7;
    public final static int        ENUM_EAP_TYPE_EAP_TLS          = 0;
    public final static int        ENUM_EAP_TYPE_TTLS             = 1;
    public final static int        ENUM_EAP_TYPE_PEAP             = 2;
    public final static int        ENUM_EAP_TYPE_LEAP             = 3;
    public final static int        ENUM_EAP_TYPE_SPEKE            = 4;
    public final static int        ENUM_EAP_TYPE_EAP_FAST         = 5;
    public final static int        ENUM_EAP_TYPE_NOTAVAILABLE     = 6;
    public final static int        ENUM_EAP_TYPE_UNKNOWN          = 7;
    public final static int        ENUM_EAP_TYPE__COUNT           = 8;
    /**
     * Version codes equal the version number, 1 to 5, with 0 for not supported; count 6 covers 0
     * to 5.
     */
    public final static int        DEFAULT_CCX_VERSION            = 0;
    public final static int        ENUM_CCX_VERSION_NOT_SUPPORTED = 0;
    public final static int        ENUM_CCX_VERSION_V1            = 1;
    public final static int        ENUM_CCX_VERSION_V2            = 2;
    public final static int        ENUM_CCX_VERSION_V3            = 3;
    public final static int        ENUM_CCX_VERSION_V4            = 4;
    public final static int        ENUM_CCX_VERSION_V5            = 5;
    public final static int        ENUM_CCX_VERSION__COUNT        = 6;
    /**
     * Same layout as the CCX group: 0 for not supported, then versions 1 and 2, count 3.
     */
    public final static int        DEFAULT_E2E_VERSION            = 0;
    public final static int        ENUM_E2E_VERSION_NOT_SUPPORTED = 0;
    public final static int        ENUM_E2E_VERSION_V1            = 1;
    public final static int        ENUM_E2E_VERSION_V2            = 2;
    public final static int        ENUM_E2E_VERSION__COUNT        = 3;
    public final static int        DEFAULT_WEB_SECURITY           = 0;
    public final static int        ENUM_WEB_SECURITY_DISABLE      = 0;
    public final static int        ENUM_WEB_SECURITY_ENABLE       = 1;
    public final static int        ENUM_WEB_SECURITY__COUNT       = 2;
    /**
     * NAC codes run from -1 to 2, four members. The default is -1 because 0 is
     * ENUM_NAC_STATE_INVALID; a field left at Java's zero default would read as invalid instead of
     * not available.
     */
    public final static int        DEFAULT_NAC_STATE              = -1;
    public final static int        ENUM_NAC_STATE_NOT_AVAILABLE   = -1;
    public final static int        ENUM_NAC_STATE_INVALID         = 0;
    public final static int        ENUM_NAC_STATE_QUARANTINE      = 1;
    public final static int        ENUM_NAC_STATE_ACCESS          = 2;
    public final static int        ENUM_NAC_STATE__COUNT          = 4;
    /**
     * Power-save codes start at 1, so the count 2 equals the highest code, ENUM_MIRROR_MODE-style
     * 0 is not a member, and the default 1 is ENUM_POWER_SAVE_MODE_ACTIVE.
     */
    public final static int        DEFAULT_POWER_SAVE_MODE        = 1;
    public final static int        ENUM_POWER_SAVE_MODE_ACTIVE    = 1;
    public final static int        ENUM_POWER_SAVE_MODE_POWERSAVE = 2;
    public final static int        ENUM_POWER_SAVE_MODE__COUNT    = 2;
    /**
     * Length limits for the two rate-set strings, 2 and 126; the setters below store strings of
     * any length.
     */
    public final static int        MAX_LENGTH_CLIENT_CURRENT_TX_RATE_SET = 2;
    public final static int        MAX_LENGTH_CLIENT_DATA_RATE_SET = 126;
    /**
     * These two values are distinct powers of two, so both can be held in clientType at once: 2 |
     * 4 gives 6, and 6 & BITMASK_CLIENT_TYPE_GUEST is nonzero. clientType starts at 0 with neither
     * bit set.
     */
    public final static int        BITMASK_CLIENT_TYPE_WIRED      = 2;
    public final static int        BITMASK_CLIENT_TYPE_GUEST      = 4;

    /**
     * The station's MAC; getObjectName appends it after a slash, and string concatenation prints a
     * null here as "null".
     */
    protected String               macAddress                     = null;

    /**
     * Returned through an override of a DeviceObject getter, so DeviceObject code that asks for
     * the converted device IP sees this field.
     */
    protected long                 convertedDeviceIpAddress       = 0L;

    /**
     * The string ipAddress and the long convertedIpAddress are stored separately; setting one does
     * not update the other, so a caller changing the address must set both.
     */
    protected String               ipAddress                      = null;

    protected long                 convertedIpAddress             = 0L;

    protected String               userName                       = null;

    protected String               lradMacAddr                    = null;

    protected int                  lradIfSlotId                   = 0;

    /**
     * Starts as an empty string, matching DEFAULT_LOCATION_SERVER_NAME, whereas most String fields
     * here start null.
     */
    protected String               locationServerName             = "";

    protected int                  essIndex                       = 0;

    protected String               ssId                           = null;

    protected String               profileName                    = null;

    protected int                  aid                            = 0;

    /**
     * Initial 0 is ENUM_STATUS_IDLE.
     */
    protected int                  status                         = 0;

    protected int                  reasonCode                     = 0;

    protected int                  statusCode                     = 0;

    protected int                  mobilityStatus                 = 0;

    /**
     * Initial 1 is ENUM_WGB_STATUS_REG_CLIENT, matching DEFAULT_WGB_STATUS.
     */
    protected int                  wgbStatus                      = 1;

    protected String               wgbMacAddress                  = null;

    protected String               anchorAddress                  = null;

    /**
     * The only field whose name starts with capitals; the CFPOLLABLE name constant and
     * getCFPollable/setCFPollable keep that exact spelling, so a rename has to touch all three.
     */
    protected int                  CFPollable                     = 0;

    protected int                  cfPollRequest                  = 0;

    protected int                  channelAgilityEnabled          = 0;

    protected int                  pbccOptionImplemented          = 0;

    protected int                  shortPreambleOptionImplemented = 0;

    protected int                  sessionTimeout                 = 0;

    protected int                  authenticationAlgorithm        = 0;

    protected int                  wepState                       = 0;

    protected int                  switchPort                     = 0;

    protected int                  deleteAction                   = 0;

    protected String               pemState                       = null;

    protected int                  securityPolicyStatus           = 0;

    protected int                  protocol                       = 0;

    protected int                  mirrorMode                     = 0;

    protected String               clientInterface                = "";

    /**
     * From here to webSecurity each initial value repeats its DEFAULT_ constant as a literal: 4,
     * -1, 5, 7, 7, 0, 0, 0.
     */
    protected int                  clientAPMode                   = 4;

    protected int                  clientVlanId                   = -1;

    protected int                  policyType                     = 5;

    protected int                  encryptionCypher               = 7;

    protected int                  eapType                        = 7;

    protected int                  ccxVersion                     = 0;

    protected int                  e2eVersion                     = 0;

    protected int                  webSecurity                    = 0;

    /**
     * eventTime, firstSeen and loginTimeStamp are longs starting at 0, while clientUpTime below is
     * an int; setters store whatever number they are given.
     */
    protected long                 eventTime                      = 0L;

    protected long                 firstSeen                      = 0L;

    /**
     * Initial -1 is ENUM_NAC_STATE_NOT_AVAILABLE, matching DEFAULT_NAC_STATE.
     */
    protected int                  nacState                       = -1;

    protected int                  clientUpTime                   = 0;

    protected int                  powerSaveMode                  = 1;

    protected String               clientCurrentTxRateSet         = null;

    protected String               clientDataRateSet              = null;

    protected long                 loginTimeStamp                 = 0L;

    /**
     * Holds the BITMASK_CLIENT_TYPE_ flags combined by bitwise OR, not a single enumerated code.
     */
    protected int                  clientType                     = 0;

    /**
     * Does nothing itself; every field takes its value from its initializer, so a new object
     * carries the defaults described above.
     */
    public BsnMobileStationCG() {
    }

    /**
     * Each string equals the name of the field it labels, character for character; renaming a
     * field without changing its constant leaves the two out of step.
     */
    public static final String MAC_ADDRESS = "macAddress";

    public static final String CONVERTED_DEVICE_IP_ADDRESS = "convertedDeviceIpAddress";

    public static final String IP_ADDRESS = "ipAddress";

    public static final String CONVERTED_IP_ADDRESS = "convertedIpAddress";

    public static final String USER_NAME = "userName";

    public static final String LRAD_MAC_ADDR = "lradMacAddr";

    public static final String LRAD_IF_SLOT_ID = "lradIfSlotId";

    public static final String LOCATION_SERVER_NAME = "locationServerName";

    public static final String ESS_INDEX = "essIndex";

    public static final String SS_ID = "ssId";

    public static final String PROFILE_NAME = "profileName";

    public static final String AID = "aid";

    public static final String STATUS = "status";

    public static final String REASON_CODE = "reasonCode";

    public static final String STATUS_CODE = "statusCode";

    public static final String MOBILITY_STATUS = "mobilityStatus";

    public static final String WGB_STATUS = "wgbStatus";

    public static final String WGB_MAC_ADDRESS = "wgbMacAddress";

    public static final String ANCHOR_ADDRESS = "anchorAddress";

    /**
     * Keeps the capitalised spelling of the CFPollable field rather than the camel case used
     * elsewhere.
     */
    public static final String CFPOLLABLE = "CFPollable";

    public static final String CF_POLL_REQUEST = "cfPollRequest";

    public static final String CHANNEL_AGILITY_ENABLED = "channelAgilityEnabled";

    public static final String PBCC_OPTION_IMPLEMENTED = "pbccOptionImplemented";

    public static final String SHORT_PREAMBLE_OPTION_IMPLEMENTED = "shortPreambleOptionImplemented";

    public static final String SESSION_TIMEOUT = "sessionTimeout";

    public static final String AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";

    public static final String WEP_STATE = "wepState";

    public static final String SWITCH_PORT = "switchPort";

    public static final String DELETE_ACTION = "deleteAction";

    public static final String PEM_STATE = "pemState";

    public static final String SECURITY_POLICY_STATUS = "securityPolicyStatus";

    public static final String PROTOCOL = "protocol";

    public static final String MIRROR_MODE = "mirrorMode";

    public static final String CLIENT_INTERFACE = "clientInterface";

    public static final String CLIENT_APMODE = "clientAPMode";

    public static final String CLIENT_VLAN_ID = "clientVlanId";

    public static final String POLICY_TYPE = "policyType";

    public static final String ENCRYPTION_CYPHER = "encryptionCypher";

    public static final String EAP_TYPE = "eapType";

    public static final String CCX_VERSION = "ccxVersion";

    public static final String E2E_VERSION = "e2eVersion";

    public static final String WEB_SECURITY = "webSecurity";

    public static final String EVENT_TIME = "eventTime";

    public static final String FIRST_SEEN = "firstSeen";

    public static final String NAC_STATE = "nacState";

    public static final String CLIENT_UP_TIME = "clientUpTime";

    public static final String POWER_SAVE_MODE = "powerSaveMode";

    public static final String CLIENT_CURRENT_TX_RATE_SET = "clientCurrentTxRateSet";

    public static final String CLIENT_DATA_RATE_SET = "clientDataRateSet";

    public static final String LOGIN_TIME_STAMP = "loginTimeStamp";

    public static final String CLIENT_TYPE = "clientType";

    @Override
    public Class<?> getEntityClass() {
        // Returns BsnMobileStation, not this abstract type, so DeviceObject code asking for the
        // entity class gets that class.
        return BsnMobileStation.class;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Changing the MAC also changes the label getObjectName builds.
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Overrides the DeviceObject getter; the setter below is not marked as an override.
     */
    @Override
	public long getConvertedDeviceIpAddress() {
        return convertedDeviceIpAddress;
    }

	/**
	 * Stores the value as given; ipAddress and the other address fields are left as they are.
	 */
	public void setConvertedDeviceIpAddress(long convertedDeviceIpAddress) {
        this.convertedDeviceIpAddress = convertedDeviceIpAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public long getConvertedIpAddress() {
        return convertedIpAddress;
    }

    public void setConvertedIpAddress(long convertedIpAddress) {
        this.convertedIpAddress = convertedIpAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLradMacAddr() {
        return lradMacAddr;
    }

    public void setLradMacAddr(String lradMacAddr) {
        this.lradMacAddr = lradMacAddr;
    }

    public int getLradIfSlotId() {
        return lradIfSlotId;
    }

    public void setLradIfSlotId(int lradIfSlotId) {
        this.lradIfSlotId = lradIfSlotId;
    }

    public String getLocationServerName() {
        return locationServerName;
    }

    public void setLocationServerName(String locationServerName) {
        this.locationServerName = locationServerName;
    }

    public int getEssIndex() {
        return essIndex;
    }

    public void setEssIndex(int essIndex) {
        this.essIndex = essIndex;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getMobilityStatus() {
        return mobilityStatus;
    }

    public void setMobilityStatus(int mobilityStatus) {
        this.mobilityStatus = mobilityStatus;
    }

    public int getWgbStatus() {
        return wgbStatus;
    }

    public void setWgbStatus(int wgbStatus) {
        this.wgbStatus = wgbStatus;
    }

    public String getWgbMacAddress() {
        return wgbMacAddress;
    }

    public void setWgbMacAddress(String wgbMacAddress) {
        this.wgbMacAddress = wgbMacAddress;
    }

    public String getAnchorAddress() {
        return anchorAddress;
    }

    public void setAnchorAddress(String anchorAddress) {
        this.anchorAddress = anchorAddress;
    }

    /**
     * Keeps the capitalised spelling of the field so the getter and setter pair up as CFPollable.
     */
    public int getCFPollable() {
        return CFPollable;
    }

    public void setCFPollable(int CFPollable) {
        this.CFPollable = CFPollable;
    }

    public int getCfPollRequest() {
        return cfPollRequest;
    }

    public void setCfPollRequest(int cfPollRequest) {
        this.cfPollRequest = cfPollRequest;
    }

    public int getChannelAgilityEnabled() {
        return channelAgilityEnabled;
    }

    public void setChannelAgilityEnabled(int channelAgilityEnabled) {
        this.channelAgilityEnabled = channelAgilityEnabled;
    }

    public int getPbccOptionImplemented() {
        return pbccOptionImplemented;
    }

    public void setPbccOptionImplemented(int pbccOptionImplemented) {
        this.pbccOptionImplemented = pbccOptionImplemented;
    }

    public int getShortPreambleOptionImplemented() {
        return shortPreambleOptionImplemented;
    }

    public void setShortPreambleOptionImplemented(int shortPreambleOptionImplemented) {
        this.shortPreambleOptionImplemented = shortPreambleOptionImplemented;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(int sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public int getAuthenticationAlgorithm() {
        return authenticationAlgorithm;
    }

    public void setAuthenticationAlgorithm(int authenticationAlgorithm) {
        this.authenticationAlgorithm = authenticationAlgorithm;
    }

    public int getWepState() {
        return wepState;
    }

    public void setWepState(int wepState) {
        this.wepState = wepState;
    }

    public int getSwitchPort() {
        return switchPort;
    }

    public void setSwitchPort(int switchPort) {
        this.switchPort = switchPort;
    }

    public int getDeleteAction() {
        return deleteAction;
    }

    public void setDeleteAction(int deleteAction) {
        this.deleteAction = deleteAction;
    }

    public String getPemState() {
        return pemState;
    }

    public void setPemState(String pemState) {
        this.pemState = pemState;
    }

    public int getSecurityPolicyStatus() {
        return securityPolicyStatus;
    }

    public void setSecurityPolicyStatus(int securityPolicyStatus) {
        this.securityPolicyStatus = securityPolicyStatus;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getMirrorMode() {
        return mirrorMode;
    }

    public void setMirrorMode(int mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    public String getClientInterface() {
        return clientInterface;
    }

    public void setClientInterface(String clientInterface) {
        this.clientInterface = clientInterface;
    }

    public int getClientAPMode() {
        return clientAPMode;
    }

    public void setClientAPMode(int clientAPMode) {
        this.clientAPMode = clientAPMode;
    }

    public int getClientVlanId() {
        return clientVlanId;
    }

    public void setClientVlanId(int clientVlanId) {
        this.clientVlanId = clientVlanId;
    }

    public int getPolicyType() {
        return policyType;
    }

    public void setPolicyType(int policyType) {
        this.policyType = policyType;
    }

    public int getEncryptionCypher() {
        return encryptionCypher;
    }

    public void setEncryptionCypher(int encryptionCypher) {
        this.encryptionCypher = encryptionCypher;
    }

    public int getEapType() {
        return eapType;
    }

    public void setEapType(int eapType) {
        this.eapType = eapType;
    }

    public int getCcxVersion() {
        return ccxVersion;
    }

    public void setCcxVersion(int ccxVersion) {
        this.ccxVersion = ccxVersion;
    }

    public int getE2eVersion() {
        return e2eVersion;
    }

    public void setE2eVersion(int e2eVersion) {
        this.e2eVersion = e2eVersion;
    }

    public int getWebSecurity() {
        return webSecurity;
    }

    public void setWebSecurity(int webSecurity) {
        this.webSecurity = webSecurity;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public long getFirstSeen() {
        return firstSeen;
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    /**
     * Returns -1 until setNacState is called.
     */
    public int getNacState() {
        return nacState;
    }

    public void setNacState(int nacState) {
        this.nacState = nacState;
    }

    public int getClientUpTime() {
        return clientUpTime;
    }

    public void setClientUpTime(int clientUpTime) {
        this.clientUpTime = clientUpTime;
    }

    public int getPowerSaveMode() {
        return powerSaveMode;
    }

    public void setPowerSaveMode(int powerSaveMode) {
        this.powerSaveMode = powerSaveMode;
    }

    public String getClientCurrentTxRateSet() {
        return clientCurrentTxRateSet;
    }

    public void setClientCurrentTxRateSet(String clientCurrentTxRateSet) {
        this.clientCurrentTxRateSet = clientCurrentTxRateSet;
    }

    public String getClientDataRateSet() {
        return clientDataRateSet;
    }

    public void setClientDataRateSet(String clientDataRateSet) {
        this.clientDataRateSet = clientDataRateSet;
    }

    public long getLoginTimeStamp() {
        return loginTimeStamp;
    }

    public void setLoginTimeStamp(long loginTimeStamp) {
        this.loginTimeStamp = loginTimeStamp;
    }

    public int getClientType() {
        return clientType;
    }

    /**
     * Replaces all flags at once; to add one flag a caller has to combine it with the current
     * value first.
     */
    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // Runs DeviceObject's handling of the mask first; if it throws, nothing below runs, so the
        // mask is neither applied here nor saved.
        super.propagatePartitionMask(mask);
        // Applies the same mask to this object after the superclass has handled it.
        setPartitionMask(mask);
        // Persists this object with the new mask through the ObjectManager singleton; the returned
        // object is cast to this type and held in cg.
        BsnMobileStationCG cg = (BsnMobileStationCG) ObjectManager.getInstance().saveObject(this);
    }
    
    @Override
    public String getObjectName() {
        // Builds the label in three parts: CLASSNAME and a space, the device IP from
        // getDeviceIpAddress, then a slash and the station MAC. With a device IP of D and a MAC of
        // M the result is "BsnMobileStation D/M".
        final StringBuilder builder = new StringBuilder(); 
        builder.append(CLASSNAME).append(" ");
        builder.append(getDeviceIpAddress());
        // String concatenation turns a null MAC into "null", so the label always ends with a slash
        // and some text.
        builder.append("/" + getMacAddress());
        return builder.toString();
     }
}
