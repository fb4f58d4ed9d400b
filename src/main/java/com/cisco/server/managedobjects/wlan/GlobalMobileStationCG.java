/*
 * Holds the state of one wireless client station as a plain persistent object. It is a flat set of
 * protected fields, with one getter and setter per field, integer code tables for the enumerated
 * fields, and a string key naming each field. The setters store values as given, with no range or
 * length checks, so the MAX_LENGTH, MIN/MAX and ENUM constants describe allowed values without
 * enforcing them. Beyond plain access, the class overrides two DeviceObject hooks. One propagates
 * a partition mask, then saves the object through the ObjectManager singleton. The other builds an
 * event-log name from a fixed label and the MAC address.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so instances always come from a subclass; getEntityClass returns
 * GlobalMobileStation.class, not this class, as the entity type.
 */
public abstract class GlobalMobileStationCG extends DeviceObject {

    /** Constants **/
    public static final String CLASSNAME = "GlobalMobileStation";
    /**
     * Access point types run 1 to 3. The accessPointType field starts at 0, which matches none of
     * them, so a never-set object holds a value outside this table.
     */
    public static final int ENUM_ACCESS_POINT_TYPE_AIRESPACE_AP = 1;
    public static final int ENUM_ACCESS_POINT_TYPE_AIRONET_AP = 2;
    public static final int ENUM_ACCESS_POINT_TYPE_ORINOCO_AP = 3;
    /**
     * Each __COUNT constant in this class counts the defined values of its table, not the largest
     * value plus one. Here three values (1, 2, 3) give 3, which equals the largest value only
     * because the table starts at 1.
     */
    public static final int ENUM_ACCESS_POINT_TYPE__COUNT = 3;
    public static final int MAX_LENGTH_USER_NAME = 255;
    /**
     * YES is 0 and NO is 1, the reverse of the usual true/false mapping, so code must compare
     * against these constants rather than treat the field as a boolean.
     */
    public static final int ENUM_SECURITY_POLICY_STATUS_YES = 0;
    public static final int ENUM_SECURITY_POLICY_STATUS_NO = 1;
    public static final int ENUM_SECURITY_POLICY_STATUS__COUNT = 2;
    /**
     * The range is inclusive at both ends, 0 through 24, giving 25 slots. The bounds are long,
     * while the lradIfSlotId field and its setter use int, and the setter does not check them.
     */
    public static final long MIN_LRAD_IF_SLOT_ID = 0;
    public static final long MAX_LRAD_IF_SLOT_ID = 24;
    /**
     * Radio types run 1 to 7 with no gaps, so COUNT 7 equals the largest value; lradIfType starts
     * at 0, which is none of them.
     */
    public static final int ENUM_LRAD_IF_TYPE_802_11A = 1;
    public static final int ENUM_LRAD_IF_TYPE_802_11B = 2;
    public static final int ENUM_LRAD_IF_TYPE_802_11G = 3;
    public static final int ENUM_LRAD_IF_TYPE_UNKNOWN = 4;
    public static final int ENUM_LRAD_IF_TYPE_MOBILE = 5;
    public static final int ENUM_LRAD_IF_TYPE_802_11N_2_4_GHZ = 6;
    public static final int ENUM_LRAD_IF_TYPE_802_11N_5_GHZ = 7;
    public static final int ENUM_LRAD_IF_TYPE__COUNT = 7;
    public static final int MAX_LENGTH_SS_ID = 255;
    public static final int MAX_LENGTH_PROFILE_NAME = 255;
    /**
     * Status values are contiguous from 0 to 10, so here COUNT 11 does work as an exclusive bound:
     * v is in the table when 0 <= v < 11. IDLE, 0, is also the status field's initial value.
     */
    public static final int ENUM_STATUS_IDLE = 0;
    public static final int ENUM_STATUS_AUTH_PENDING = 1;
    public static final int ENUM_STATUS_AUTHENTICATED = 2;
    public static final int ENUM_STATUS_ASSOCIATED = 3;
    public static final int ENUM_STATUS_POWER_SAVE = 4;
    public static final int ENUM_STATUS_DISASSOCIATED = 5;
    public static final int ENUM_STATUS_TO_BE_DELETED = 6;
    public static final int ENUM_STATUS_PROBING = 7;
    public static final int ENUM_STATUS_BLACKLISTED = 8;
    public static final int ENUM_STATUS_NOT_CONFIGURED = 9;
    public static final int ENUM_STATUS_UNAUTHENTICATED = 10;
    public static final int ENUM_STATUS__COUNT = 11;
    /**
     * Codes 0 to 9 are contiguous, then MISSING_REASON_CODE jumps to 99. COUNT 11 counts these
     * eleven entries, so a test like v < ENUM_REASON_CODE__COUNT would reject 99; membership has
     * to be checked against the listed constants.
     */
    public static final int ENUM_REASON_CODE_NONE = 0;
    public static final int ENUM_REASON_CODE_UNSPECIFIED = 1;
    public static final int ENUM_REASON_CODE_PREVIOUS_AUTH_NOT_VALID = 2;
    public static final int ENUM_REASON_CODE_DEAUTHENTICATION_LEAVING = 3;
    public static final int ENUM_REASON_CODE_DISASSOCIATION_DUE_TO_INACTIVITY = 4;
    public static final int ENUM_REASON_CODE_DISASSOCIATION_AP_BUSY = 5;
    public static final int ENUM_REASON_CODE_CLASS_2_FRAME_FROM_NON_AUTH_CLIENT = 6;
    public static final int ENUM_REASON_CODE_CLASS_2_FRAME_FROM_NON_ASS__CLIENT = 7;
    public static final int ENUM_REASON_CODE_DISASSOCIATION_CLIENT_HAS_LEFT = 8;
    public static final int ENUM_REASON_CODE_CLIENT_REQ__ASSOCIATION_WITHOUT_AUTH = 9;
    public static final int ENUM_REASON_CODE_MISSING_REASON_CODE = 99;
    public static final int ENUM_REASON_CODE__COUNT = 11;
    /**
     * The values are 0, 1, 2 and 128, four entries, which is what COUNT 4 records. 128 lies far
     * outside 0 to 3, so a range test against COUNT would miss it.
     */
    public static final int ENUM_AUTHENTICATION_ALGORITHM_OPENSYSTEM = 0;
    public static final int ENUM_AUTHENTICATION_ALGORITHM_SHAREDKEY = 1;
    public static final int ENUM_AUTHENTICATION_ALGORITHM_UNKNOWN = 2;
    public static final int ENUM_AUTHENTICATION_ALGORITHM_OPENAND_EAP = 128;
    public static final int ENUM_AUTHENTICATION_ALGORITHM__COUNT = 4;
    /**
     * Values 0 to 7 are contiguous and COUNT 8 bounds them exclusively; UNASSOCIATED, 0, is the
     * mobilityStatus field's initial value.
     */
    public static final int ENUM_MOBILITY_STATUS_UNASSOCIATED = 0;
    public static final int ENUM_MOBILITY_STATUS_LOCAL = 1;
    public static final int ENUM_MOBILITY_STATUS_ANCHOR = 2;
    public static final int ENUM_MOBILITY_STATUS_FOREIGN = 3;
    public static final int ENUM_MOBILITY_STATUS_HANDOFF = 4;
    public static final int ENUM_MOBILITY_STATUS_UNKNOWN = 5;
    public static final int ENUM_MOBILITY_STATUS_EXPORT_ANCHOR = 6;
    public static final int ENUM_MOBILITY_STATUS_EXPORT_FOREIGN = 7;
    public static final int ENUM_MOBILITY_STATUS__COUNT = 8;
    public static final int ENUM_WGB_STATUS_REG_CLIENT = 1;
    public static final int ENUM_WGB_STATUS_WGB_CLIENT = 2;
    public static final int ENUM_WGB_STATUS_WGB = 3;
    public static final int ENUM_WGB_STATUS__COUNT = 3;
    /**
     * This and the next four tables share one shape, NOT_IMPLEMENTED 0 and IMPLEMENTED 1. Because
     * their fields start at 0, a new object reports every one of these options as NOT_IMPLEMENTED.
     */
    public static final int ENUM_CFPOLLABLE_NOT_IMPLEMENTED = 0;
    public static final int ENUM_CFPOLLABLE_IMPLEMENTED = 1;
    public static final int ENUM_CFPOLLABLE__COUNT = 2;
    public static final int ENUM_CF_POLL_REQUEST_NOT_IMPLEMENTED = 0;
    public static final int ENUM_CF_POLL_REQUEST_IMPLEMENTED = 1;
    public static final int ENUM_CF_POLL_REQUEST__COUNT = 2;
    public static final int ENUM_CHANNEL_AGILITY_ENABLED_NOT_IMPLEMENTED = 0;
    public static final int ENUM_CHANNEL_AGILITY_ENABLED_IMPLEMENTED = 1;
    public static final int ENUM_CHANNEL_AGILITY_ENABLED__COUNT = 2;
    public static final int ENUM_PBCC_OPTION_IMPLEMENTED_NOT_IMPLEMENTED = 0;
    public static final int ENUM_PBCC_OPTION_IMPLEMENTED_IMPLEMENTED = 1;
    public static final int ENUM_PBCC_OPTION_IMPLEMENTED__COUNT = 2;
    public static final int ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED_NOT_IMPLEMENTED = 0;
    public static final int ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED_IMPLEMENTED = 1;
    public static final int ENUM_SHORT_PREAMBLE_OPTION_IMPLEMENTED__COUNT = 2;
    /**
     * Unlike the tables above, WEP state uses 1 for enable and 2 for disable; wepState starts at
     * 0, which is neither.
     */
    public static final int ENUM_WEP_STATE_ENABLE = 1;
    public static final int ENUM_WEP_STATE_DISABLE = 2;
    public static final int ENUM_WEP_STATE__COUNT = 2;
    /**
     * DEFAULT is 0, the same as deleteAction's initial value, so a new object carries the default
     * action until setDeleteAction stores DELETE.
     */
    public static final int ENUM_DELETE_ACTION_DEFAULT = 0;
    public static final int ENUM_DELETE_ACTION_DELETE = 1;
    public static final int ENUM_DELETE_ACTION__COUNT = 2;
    public static final int ENUM_CLASS_ID_UNKNOWN = 1;
    public static final int ENUM_CLASS_ID_MULTICAST = 2;
    public static final int ENUM_CLASS_ID_DS_HOST = 3;
    public static final int ENUM_CLASS_ID_BRIDGE_HOST = 4;
    public static final int ENUM_CLASS_ID_CLIENT_STATION = 5;
    public static final int ENUM_CLASS_ID_BRIDGE = 6;
    public static final int ENUM_CLASS_ID_REPEATER = 7;
    public static final int ENUM_CLASS_ID_ACCESS_POINT = 8;
    public static final int ENUM_CLASS_ID_BRIDGE_ROOT = 9;
    public static final int ENUM_CLASS_ID__COUNT = 9;
    public static final int MAX_LENGTH_SYS_NAME = 255;
    /**
     * Product ids are sparse, from 84 to 127, and COUNT 9 counts the nine listed ids rather than
     * bounding a range. productId starts at 0, which is not among them.
     */
    public static final int ENUM_PRODUCT_ID_PC3000_CLIENT = 84;
    public static final int ENUM_PRODUCT_ID_PC3500_CLIENT = 101;
    public static final int ENUM_PRODUCT_ID_PC4500_CLIENT = 102;
    public static final int ENUM_PRODUCT_ID_GENERIC80211_CLIENT = 104;
    public static final int ENUM_PRODUCT_ID_PC4800_CLIENT = 109;
    public static final int ENUM_PRODUCT_ID_PC3100_CLIENT = 110;
    public static final int ENUM_PRODUCT_ID_PC2500_CLIENT = 113;
    public static final int ENUM_PRODUCT_ID_PC4800B_CLIENT = 117;
    public static final int ENUM_PRODUCT_ID_SERIES350_CLIENT = 127;
    public static final int ENUM_PRODUCT_ID__COUNT = 9;
    /**
     * From here, several tables pair a DEFAULT constant with their ENUM values, and each default
     * equals one member, here DISABLE. The matching field is initialized with the ENUM constant,
     * not the DEFAULT one, so the two must stay equal for new objects to start at the stated
     * default.
     */
    public static final int DEFAULT_MIRROR_MODE = 0;
    public static final int ENUM_MIRROR_MODE_DISABLE = 0;
    public static final int ENUM_MIRROR_MODE_ENABLE = 1;
    public static final int ENUM_MIRROR_MODE__COUNT = 2;
    public static final int MAX_LENGTH_CLIENT_HOST_NAME = 255;
    /**
     * clientInterface starts at this constant instead of null. Unlike the other String fields,
     * getClientInterface therefore returns a non-null value on a new object until a setter stores
     * null.
     */
    public static final String DEFAULT_CLIENT_INTERFACE = "";
    public static final int MAX_LENGTH_CLIENT_INTERFACE = 32;
    /**
     * The default 4 is ENUM_CLIENT_APMODE_UNKNOWN, the value clientAPMode starts with.
     */
    public static final int DEFAULT_CLIENT_APMODE = 4;
    public static final int ENUM_CLIENT_APMODE_LOCAL = 0;
    public static final int ENUM_CLIENT_APMODE_MONITOR = 1;
    public static final int ENUM_CLIENT_APMODE_HREAP = 2;
    public static final int ENUM_CLIENT_APMODE_ROGUEDETECTOR = 3;
    public static final int ENUM_CLIENT_APMODE_UNKNOWN = 4;
    public static final int ENUM_CLIENT_APMODE__COUNT = 5;
    /**
     * A new object reports -1 until setClientVlanId stores another value; because the field is a
     * signed int, the negative default stays distinct from any non-negative id.
     */
    public static final int DEFAULT_CLIENT_VLAN_ID = -1;
    /**
     * The default 5 is UNKNOWN. NOTAVAILABLE, 4, is a separate value, so code has to compare
     * against the one it means; the cipher and EAP tables below keep the same split.
     */
    public static final int DEFAULT_POLICY_TYPE = 5;
    public static final int ENUM_POLICY_TYPE_DOT1X = 0;
    public static final int ENUM_POLICY_TYPE_WPA1 = 1;
    public static final int ENUM_POLICY_TYPE_WPA2 = 2;
    public static final int ENUM_POLICY_TYPE_WPA2VFF = 3;
    public static final int ENUM_POLICY_TYPE_NOTAVAILABLE = 4;
    public static final int ENUM_POLICY_TYPE_UNKNOWN = 5;
    public static final int ENUM_POLICY_TYPE__COUNT = 6;
    /**
     * The default 7 is UNKNOWN, the last of eight contiguous values 0 to 7.
     */
    public static final int DEFAULT_ENCRYPTION_CYPHER = 7;
    public static final int ENUM_ENCRYPTION_CYPHER_CCMP_AES = 0;
    public static final int ENUM_ENCRYPTION_CYPHER_TKIP_MIC = 1;
    public static final int ENUM_ENCRYPTION_CYPHER_WEP40 = 2;
    public static final int ENUM_ENCRYPTION_CYPHER_WEP140 = 3;
    public static final int ENUM_ENCRYPTION_CYPHER_WEP128 = 4;
    public static final int ENUM_ENCRYPTION_CYPHER_NONE = 5;
    public static final int ENUM_ENCRYPTION_CYPHER_NOTAVAILABLE = 6;
    public static final int ENUM_ENCRYPTION_CYPHER_UNKNOWN = 7;
    public static final int ENUM_ENCRYPTION_CYPHER__COUNT = 8;
    public static final int DEFAULT_EAP_TYPE = 7;
    public static final int ENUM_EAP_TYPE_EAP_TLS = 0;
    public static final int ENUM_EAP_TYPE_TTLS = 1;
    public static final int ENUM_EAP_TYPE_PEAP = 2;
    public static final int ENUM_EAP_TYPE_LEAP = 3;
    public static final int ENUM_EAP_TYPE_SPEKE = 4;
    public static final int ENUM_EAP_TYPE_EAP_FAST = 5;
    public static final int ENUM_EAP_TYPE_NOTAVAILABLE = 6;
    public static final int ENUM_EAP_TYPE_UNKNOWN = 7;
    public static final int ENUM_EAP_TYPE__COUNT = 8;
    /**
     * The default 0 is NOT_SUPPORTED, and versions 1 to 5 equal their own numbers, so the value 3
     * is V3. The E2E table below follows the same pattern with versions 1 and 2.
     */
    public static final int DEFAULT_CCX_VERSION = 0;
    public static final int ENUM_CCX_VERSION_NOT_SUPPORTED = 0;
    public static final int ENUM_CCX_VERSION_V1 = 1;
    public static final int ENUM_CCX_VERSION_V2 = 2;
    public static final int ENUM_CCX_VERSION_V3 = 3;
    public static final int ENUM_CCX_VERSION_V4 = 4;
    public static final int ENUM_CCX_VERSION_V5 = 5;
    public static final int ENUM_CCX_VERSION__COUNT = 6;
    public static final int DEFAULT_E2E_VERSION = 0;
    public static final int ENUM_E2E_VERSION_NOT_SUPPORTED = 0;
    public static final int ENUM_E2E_VERSION_V1 = 1;
    public static final int ENUM_E2E_VERSION_V2 = 2;
    public static final int ENUM_E2E_VERSION__COUNT = 3;
    /**
     * The default 1 is QUARANTINE, not INVALID 0, so the nacState initializer starts every new
     * object in quarantine.
     */
    public static final int DEFAULT_NAC_STATE = 1;
    public static final int ENUM_NAC_STATE_INVALID = 0;
    public static final int ENUM_NAC_STATE_QUARANTINE = 1;
    public static final int ENUM_NAC_STATE_ACCESS = 2;
    public static final int ENUM_NAC_STATE__COUNT = 3;
    /**
     * Power save values start at 1; the default and powerSaveMode's initial value are both ACTIVE.
     */
    public static final int DEFAULT_POWER_SAVE_MODE = 1;
    public static final int ENUM_POWER_SAVE_MODE_ACTIVE = 1;
    public static final int ENUM_POWER_SAVE_MODE_POWERSAVE = 2;
    public static final int ENUM_POWER_SAVE_MODE__COUNT = 2;
    /**
     * String length limits for the two rate set fields, 2 and 126 characters; their setters store
     * any length.
     */
    public static final int MAX_LENGTH_CLIENT_CURRENT_TX_RATE_SET = 2;
    public static final int MAX_LENGTH_CLIENT_DATA_RATE_SET = 126;
    public static final long DEFAULT_LOGIN_TIME_STAMP = 0;
    /**
     * These are bit flags, not enum values. 2 and 4 occupy separate bits, so both can be set at
     * once in clientType: 2 | 4 = 6. Each flag is tested with a mask, and (6 &
     * BITMASK_CLIENT_TYPE_GUEST) != 0 is true. Bit value 1 has no name here.
     */
    public static final int BITMASK_CLIENT_TYPE_WIRED = 2;
    public static final int BITMASK_CLIENT_TYPE_GUEST = 4;

    /** Attributes **/
    protected String macAddress = null;
    /**
     * Fields without an explicit initializer start at 0 or null. For several enum fields, this one
     * included, 0 is not a defined value.
     */
    protected int accessPointType = 0;
    protected String ipAddress = null;
    protected String userName = null;
    protected String lradMacAddr = null;
    protected String lradName = null;
    protected String lradIpAddress = null;
    protected int switchPort = 0;
    protected String pemState = null;
    protected int securityPolicyStatus = 0;
    protected int lradIfSlotId = 0;
    protected int lradIfType = 0;
    protected String ssId = null;
    protected String profileName = null;
    protected int aid = 0;
    protected int status = 0;
    protected int reasonCode = 0;
    protected int authenticationAlgorithm = 0;
    protected int mobilityStatus = 0;
    protected int wgbStatus = 0;
    protected String wgbMacAddress = null;
    protected int statusCode = 0;
    /**
     * The field name starts with capitals, and its accessors are getCFPollable and setCFPollable;
     * the CFPOLLABLE logical name keeps the same spelling.
     */
    protected int CFPollable = 0;
    protected int cfPollRequest = 0;
    protected int channelAgilityEnabled = 0;
    protected int pbccOptionImplemented = 0;
    protected int shortPreambleOptionImplemented = 0;
    protected int sessionTimeout = 0;
    protected int wepState = 0;
    protected String anchorAddress = null;
    protected int deleteAction = 0;
    protected int classId = 0;
    protected String sysName = null;
    protected int productId = 0;
    protected int mirrorMode = ENUM_MIRROR_MODE_DISABLE;
    protected String clientHostName = null;
    protected String clientInterface = DEFAULT_CLIENT_INTERFACE;
    protected int clientAPMode = ENUM_CLIENT_APMODE_UNKNOWN;
    protected int clientVlanId = DEFAULT_CLIENT_VLAN_ID;
    protected int policyType = ENUM_POLICY_TYPE_UNKNOWN;
    protected int encryptionCypher = ENUM_ENCRYPTION_CYPHER_UNKNOWN;
    protected int eapType = ENUM_EAP_TYPE_UNKNOWN;
    protected int ccxVersion = ENUM_CCX_VERSION_NOT_SUPPORTED;
    protected int e2eVersion = ENUM_E2E_VERSION_NOT_SUPPORTED;
    protected int nacState = ENUM_NAC_STATE_QUARANTINE;
    protected int clientUpTime = 0;
    protected int powerSaveMode = ENUM_POWER_SAVE_MODE_ACTIVE;
    protected String clientCurrentTxRateSet = null;
    protected String clientDataRateSet = null;
    /**
     * The only long attribute; its getter and setter also use long, so values beyond the int range
     * are kept whole.
     */
    protected long loginTimeStamp = DEFAULT_LOGIN_TIME_STAMP;
    /**
     * Holds BITMASK_CLIENT_TYPE flags combined with bitwise OR; 0 means no flag is set.
     */
    protected int clientType = 0;

    /** Logical Names **/
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Each logical name equals the Java name of its field letter for letter; for example,
     * ACCESS_POINT_TYPE is "accessPointType". Renaming a field means changing its constant too, to
     * keep the pair matching.
     */
    public static final String ACCESS_POINT_TYPE = "accessPointType";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String USER_NAME = "userName";
    public static final String LRAD_MAC_ADDR = "lradMacAddr";
    public static final String LRAD_NAME = "lradName";
    public static final String LRAD_IP_ADDRESS = "lradIpAddress";
    public static final String SWITCH_PORT = "switchPort";
    public static final String PEM_STATE = "pemState";
    public static final String SECURITY_POLICY_STATUS = "securityPolicyStatus";
    public static final String LRAD_IF_SLOT_ID = "lradIfSlotId";
    public static final String LRAD_IF_TYPE = "lradIfType";
    public static final String SS_ID = "ssId";
    public static final String PROFILE_NAME = "profileName";
    public static final String AID = "aid";
    public static final String STATUS = "status";
    public static final String REASON_CODE = "reasonCode";
    public static final String AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";
    public static final String MOBILITY_STATUS = "mobilityStatus";
    public static final String WGB_STATUS = "wgbStatus";
    public static final String WGB_MAC_ADDRESS = "wgbMacAddress";
    public static final String STATUS_CODE = "statusCode";
    /**
     * Keeps the field's capitalized spelling, unlike the lower-camel form of every other name
     * here.
     */
    public static final String CFPOLLABLE = "CFPollable";
    public static final String CF_POLL_REQUEST = "cfPollRequest";
    public static final String CHANNEL_AGILITY_ENABLED = "channelAgilityEnabled";
    public static final String PBCC_OPTION_IMPLEMENTED = "pbccOptionImplemented";
    public static final String SHORT_PREAMBLE_OPTION_IMPLEMENTED = "shortPreambleOptionImplemented";
    public static final String SESSION_TIMEOUT = "sessionTimeout";
    public static final String WEP_STATE = "wepState";
    public static final String ANCHOR_ADDRESS = "anchorAddress";
    public static final String DELETE_ACTION = "deleteAction";
    public static final String CLASS_ID = "classId";
    public static final String SYS_NAME = "sysName";
    public static final String PRODUCT_ID = "productId";
    public static final String MIRROR_MODE = "mirrorMode";
    public static final String CLIENT_HOST_NAME = "clientHostName";
    public static final String CLIENT_INTERFACE = "clientInterface";
    public static final String CLIENT_APMODE = "clientAPMode";
    public static final String CLIENT_VLAN_ID = "clientVlanId";
    public static final String POLICY_TYPE = "policyType";
    public static final String ENCRYPTION_CYPHER = "encryptionCypher";
    public static final String EAP_TYPE = "eapType";
    public static final String CCX_VERSION = "ccxVersion";
    public static final String E2E_VERSION = "e2eVersion";
    public static final String NAC_STATE = "nacState";
    public static final String CLIENT_UP_TIME = "clientUpTime";
    public static final String POWER_SAVE_MODE = "powerSaveMode";
    public static final String CLIENT_CURRENT_TX_RATE_SET = "clientCurrentTxRateSet";
    public static final String CLIENT_DATA_RATE_SET = "clientDataRateSet";
    public static final String LOGIN_TIME_STAMP = "loginTimeStamp";
    public static final String CLIENT_TYPE = "clientType";

    /** Get the Implementation class  **/
    @Override
    public Class<?> getEntityClass() { return GlobalMobileStation.class; }

    /**
     * Class generated accessors. Attribute/relationship manipulators
     */

    public String getMacAddress() { return this.macAddress; }
    /**
     * Setters in this class assign the argument directly, with no null, length or range check and
     * no side effect, so any value is stored exactly as given.
     */
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    public int getAccessPointType() { return this.accessPointType; }
    public void setAccessPointType(int accessPointType) { this.accessPointType = accessPointType; }

    public String getIpAddress() { return this.ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }

    public String getUserName() { return this.userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public String getLradMacAddr() { return this.lradMacAddr; }
    public void setLradMacAddr(String lradMacAddr) { this.lradMacAddr = lradMacAddr; }

    public String getLradName() { return this.lradName; }
    public void setLradName(String lradName) { this.lradName = lradName; }

    public String getLradIpAddress() { return this.lradIpAddress; }
    public void setLradIpAddress(String lradIpAddress) { this.lradIpAddress = lradIpAddress; }

    public int getSwitchPort() { return this.switchPort; }
    public void setSwitchPort(int switchPort) { this.switchPort = switchPort; }

    public String getPemState() { return this.pemState; }
    public void setPemState(String pemState) { this.pemState = pemState; }

    public int getSecurityPolicyStatus() { return this.securityPolicyStatus; }
    public void setSecurityPolicyStatus(int securityPolicyStatus) { this.securityPolicyStatus = securityPolicyStatus; }

    public int getLradIfSlotId() { return this.lradIfSlotId; }
    /**
     * Any int is kept, for example 30, which lies above MAX_LRAD_IF_SLOT_ID of 24.
     */
    public void setLradIfSlotId(int lradIfSlotId) { this.lradIfSlotId = lradIfSlotId; }

    public int getLradIfType() { return this.lradIfType; }
    public void setLradIfType(int lradIfType) { this.lradIfType = lradIfType; }

    public String getSsId() { return this.ssId; }
    public void setSsId(String ssId) { this.ssId = ssId; }

    public String getProfileName() { return this.profileName; }
    public void setProfileName(String profileName) { this.profileName = profileName; }

    public int getAid() { return this.aid; }
    public void setAid(int aid) { this.aid = aid; }

    public int getStatus() { return this.status; }
    /**
     * Any int is kept, including values outside 0 to 10 such as 11.
     */
    public void setStatus(int status) { this.status = status; }

    public int getReasonCode() { return this.reasonCode; }
    public void setReasonCode(int reasonCode) { this.reasonCode = reasonCode; }

    public int getAuthenticationAlgorithm() { return this.authenticationAlgorithm; }
    public void setAuthenticationAlgorithm(int authenticationAlgorithm) { this.authenticationAlgorithm = authenticationAlgorithm; }

    public int getMobilityStatus() { return this.mobilityStatus; }
    public void setMobilityStatus(int mobilityStatus) { this.mobilityStatus = mobilityStatus; }

    public int getWgbStatus() { return this.wgbStatus; }
    public void setWgbStatus(int wgbStatus) { this.wgbStatus = wgbStatus; }

    public String getWgbMacAddress() { return this.wgbMacAddress; }
    public void setWgbMacAddress(String wgbMacAddress) { this.wgbMacAddress = wgbMacAddress; }

    public int getStatusCode() { return this.statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }

    public int getCFPollable() { return this.CFPollable; }
    public void setCFPollable(int CFPollable) { this.CFPollable = CFPollable; }

    public int getCfPollRequest() { return this.cfPollRequest; }
    public void setCfPollRequest(int cfPollRequest) { this.cfPollRequest = cfPollRequest; }

    public int getChannelAgilityEnabled() { return this.channelAgilityEnabled; }
    public void setChannelAgilityEnabled(int channelAgilityEnabled) { this.channelAgilityEnabled = channelAgilityEnabled; }

    public int getPbccOptionImplemented() { return this.pbccOptionImplemented; }
    public void setPbccOptionImplemented(int pbccOptionImplemented) { this.pbccOptionImplemented = pbccOptionImplemented; }

    public int getShortPreambleOptionImplemented() { return this.shortPreambleOptionImplemented; }
    public void setShortPreambleOptionImplemented(int shortPreambleOptionImplemented) { this.shortPreambleOptionImplemented = shortPreambleOptionImplemented; }

    public int getSessionTimeout() { return this.sessionTimeout; }
    public void setSessionTimeout(int sessionTimeout) { this.sessionTimeout = sessionTimeout; }

    public int getWepState() { return this.wepState; }
    public void setWepState(int wepState) { this.wepState = wepState; }

    public String getAnchorAddress() { return this.anchorAddress; }
    public void setAnchorAddress(String anchorAddress) { this.anchorAddress = anchorAddress; }

    public int getDeleteAction() { return this.deleteAction; }
    public void setDeleteAction(int deleteAction) { this.deleteAction = deleteAction; }

    public int getClassId() { return this.classId; }
    public void setClassId(int classId) { this.classId = classId; }

    public String getSysName() { return this.sysName; }
    public void setSysName(String sysName) { this.sysName = sysName; }

    public int getProductId() { return this.productId; }
    public void setProductId(int productId) { this.productId = productId; }

    public int getMirrorMode() { return this.mirrorMode; }
    public void setMirrorMode(int mirrorMode) { this.mirrorMode = mirrorMode; }

    public String getClientHostName() { return this.clientHostName; }
    public void setClientHostName(String clientHostName) { this.clientHostName = clientHostName; }

    public String getClientInterface() { return this.clientInterface; }
    /**
     * Storing null here replaces the non-null default, after which getClientInterface returns null
     * like the other String getters.
     */
    public void setClientInterface(String clientInterface) { this.clientInterface = clientInterface; }

    public int getClientAPMode() { return this.clientAPMode; }
    public void setClientAPMode(int clientAPMode) { this.clientAPMode = clientAPMode; }

    public int getClientVlanId() { return this.clientVlanId; }
    public void setClientVlanId(int clientVlanId) { this.clientVlanId = clientVlanId; }

    public int getPolicyType() { return this.policyType; }
    public void setPolicyType(int policyType) { this.policyType = policyType; }

    public int getEncryptionCypher() { return this.encryptionCypher; }
    public void setEncryptionCypher(int encryptionCypher) { this.encryptionCypher = encryptionCypher; }

    public int getEapType() { return this.eapType; }
    public void setEapType(int eapType) { this.eapType = eapType; }

    public int getCcxVersion() { return this.ccxVersion; }
    public void setCcxVersion(int ccxVersion) { this.ccxVersion = ccxVersion; }

    public int getE2eVersion() { return this.e2eVersion; }
    public void setE2eVersion(int e2eVersion) { this.e2eVersion = e2eVersion; }

    public int getNacState() { return this.nacState; }
    public void setNacState(int nacState) { this.nacState = nacState; }

    public int getClientUpTime() { return this.clientUpTime; }
    public void setClientUpTime(int clientUpTime) { this.clientUpTime = clientUpTime; }

    public int getPowerSaveMode() { return this.powerSaveMode; }
    public void setPowerSaveMode(int powerSaveMode) { this.powerSaveMode = powerSaveMode; }

    public String getClientCurrentTxRateSet() { return this.clientCurrentTxRateSet; }
    public void setClientCurrentTxRateSet(String clientCurrentTxRateSet) { this.clientCurrentTxRateSet = clientCurrentTxRateSet; }

    public String getClientDataRateSet() { return this.clientDataRateSet; }
    public void setClientDataRateSet(String clientDataRateSet) { this.clientDataRateSet = clientDataRateSet; }

    public long getLoginTimeStamp() { return this.loginTimeStamp; }
    public void setLoginTimeStamp(long loginTimeStamp) { this.loginTimeStamp = loginTimeStamp; }

    public int getClientType() { return this.clientType; }
    /**
     * Replaces every flag at once, so adding one flag means reading the current value, OR-ing in
     * the flag and storing the result.
     */
    public void setClientType(int clientType) { this.clientType = clientType; }

    /** Propagates the partition mask via the base class, applies it to this object
    * and saves this object with the updated mask.
    */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The base class does its part first. If it throws, this object's mask is neither changed
        // nor saved.
        super.propagatePartitionMask(partitionMask);
        // The mask is set before the save so that the stored copy carries the new mask; swapping
        // these two lines would persist the old one.
        setPartitionMask(partitionMask);
        // The save goes through the ObjectManager singleton. If it throws, the in-memory mask has
        // already been changed by the line above.
        GlobalMobileStationCG localObject = (GlobalMobileStationCG)ObjectManager.getInstance().saveObject(this);
    }

    /** Returns a friendly name for use in event logging:
    * the class name followed by the MAC address.
    **/
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        // For a MAC value m the result is "GlobalMobileStation " followed by m. A null MAC is
        // appended by StringBuilder as the text null, so the name still builds without an
        // exception.
        sb.append(CLASSNAME).append(" ").append(getMacAddress());
        return sb.toString();
    }
}
