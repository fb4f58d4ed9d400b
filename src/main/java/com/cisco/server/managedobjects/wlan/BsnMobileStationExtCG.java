/*
 * Defines an abstract record for one wireless client. It holds the client's addresses, its access
 * point and switch placement, its association and security settings, and its timestamps, each as a
 * plain field with a getter and setter pair. Fields start from the DEFAULT_ constants or from
 * Java's zero/null defaults. Setters store values as given and never check them against the ENUM_
 * codes or MAX_LENGTH_ limits. propagatePartitionMask runs the inherited propagation first, then
 * sets this object's own mask, then hands the object to ObjectManager. getObjectName joins the
 * inherited device IP address and this record's MAC address into a display name.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only a concrete subclass can be created. getEntityClass reports
 * BsnMobileStationExt, not this class, as the entity type.
 */
public abstract class BsnMobileStationExtCG extends DeviceObject {
	
	
	/**
	 * Holds the same text that getObjectName writes as its prefix, but getObjectName uses its own
	 * literal. Changing this constant alone leaves the object name unchanged.
	 */
	public static final String CLASSNAME = "BsnMobileStationExt";
	
	/**
	 * The numeric address forms default to 0, while the string forms ipAddress and macAddress
	 * start as null. A fresh record therefore has a zero number beside a null string.
	 */
	public static final long	DEFAULT_CONVERTED_DEVICE_IP_ADDRESS = 0;
	public static final long	DEFAULT_CONVERTED_IP_ADDRESS = 0;
	/**
	 * No setter checks this limit. setUserName stores a longer string unchanged.
	 */
	public static final int	MAX_LENGTH_USER_NAME = 255;
	/**
	 * Empty string, not null, so getLocationServerName on a fresh record returns "" and a length
	 * check on it does not throw.
	 */
	public static final String	DEFAULT_LOCATION_SERVER_NAME = "";
	
	/**
	 * Status codes run from 0 to 8, and __COUNT of 9 is one past the largest. The status field
	 * starts at 0, which reads as ENUM_STATUS_IDLE.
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
	public static final int ENUM_STATUS__COUNT = 9;
	

	/**
	 * Mobility codes run from 0 to 7 with __COUNT 8. The mobilityStatus field starts at 0, which
	 * is ENUM_MOBILITY_STATUS_UNASSOCIATED.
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
	
	/**
	 * Equals ENUM_WGB_STATUS_REG_CLIENT. These codes start at 1, so __COUNT of 3 equals the
	 * largest value rather than being one past it. A loop from 0 to __COUNT - 1 would visit 0, 1
	 * and 2 and miss ENUM_WGB_STATUS_WGB.
	 */
	public static final int	DEFAULT_WGB_STATUS = 1;
	
	public static final int ENUM_WGB_STATUS_REG_CLIENT = 1;
	public static final int ENUM_WGB_STATUS_WGB_CLIENT = 2;
	public static final int ENUM_WGB_STATUS_WGB = 3;
	public static final int ENUM_WGB_STATUS__COUNT = 3;
	

	/**
	 * This group and the next four use the same pattern: 0 means not implemented and 1 means
	 * implemented, with __COUNT 2. Each matching field starts at 0.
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
	 * The codes are 0, 1, 2 and 128, and __COUNT of 4 counts the names rather than bounding the
	 * values. A test such as value < __COUNT would reject
	 * ENUM_AUTHENTICATION_ALGORITHM_OPENAND_EAP. The field starts at 0, which is OPENSYSTEM.
	 */
	public static final int ENUM_AUTHENTICATION_ALGORITHM_OPENSYSTEM = 0;
	public static final int ENUM_AUTHENTICATION_ALGORITHM_SHAREDKEY = 1;
	public static final int ENUM_AUTHENTICATION_ALGORITHM_UNKNOWN = 2;
	public static final int ENUM_AUTHENTICATION_ALGORITHM_OPENAND_EAP = 128;
	public static final int ENUM_AUTHENTICATION_ALGORITHM__COUNT = 4;
	

	/**
	 * The wepState field starts at 0, which is ENUM_WEP_STATE_NOT_AVAILABLE, not ENABLE or
	 * DISABLE.
	 */
	public static final int ENUM_WEP_STATE_NOT_AVAILABLE = 0;
	public static final int ENUM_WEP_STATE_ENABLE = 1;
	public static final int ENUM_WEP_STATE_DISABLE = 2;
	public static final int ENUM_WEP_STATE__COUNT = 3;
	

	/**
	 * The deleteAction field starts at 0, which is ENUM_DELETE_ACTION_DEFAULT.
	 */
	public static final int ENUM_DELETE_ACTION_DEFAULT = 0;
	public static final int ENUM_DELETE_ACTION_DELETE = 1;
	public static final int ENUM_DELETE_ACTION__COUNT = 2;
	

	/**
	 * Here 0 means YES and 1 means NO, the reverse of a 0-is-false reading. A fresh record's
	 * securityPolicyStatus of 0 therefore reads as YES.
	 */
	public static final int ENUM_SECURITY_POLICY_STATUS_YES = 0;
	public static final int ENUM_SECURITY_POLICY_STATUS_NO = 1;
	public static final int ENUM_SECURITY_POLICY_STATUS__COUNT = 2;
	

	/**
	 * Protocol codes run from 1 to 7 and __COUNT equals the largest value. The protocol field
	 * starts at 0, which matches none of these names until a setter runs.
	 */
	public static final int ENUM_PROTOCOL_802_11A = 1;
	public static final int ENUM_PROTOCOL_802_11B = 2;
	public static final int ENUM_PROTOCOL_802_11G = 3;
	public static final int ENUM_PROTOCOL_UNKNOWN = 4;
	public static final int ENUM_PROTOCOL_MOBILE = 5;
	public static final int ENUM_PROTOCOL_802_11N_2_4_GHZ = 6;
	public static final int ENUM_PROTOCOL_802_11N_5_GHZ = 7;
	public static final int ENUM_PROTOCOL__COUNT = 7;
	
	/**
	 * Equals ENUM_MIRROR_MODE_DISABLE, so a fresh record reads as disabled.
	 */
	public static final int	DEFAULT_MIRROR_MODE = 0;
	
	public static final int ENUM_MIRROR_MODE_DISABLE = 0;
	public static final int ENUM_MIRROR_MODE_ENABLE = 1;
	public static final int ENUM_MIRROR_MODE__COUNT = 2;
	

	/**
	 * Empty string, not null, is the starting value. The 32-character limit that follows is not
	 * enforced by setClientInterface.
	 */
	public static final String	DEFAULT_CLIENT_INTERFACE = "";
	public static final int MAX_LENGTH_CLIENT_INTERFACE = 32;
	
	/**
	 * Equals ENUM_CLIENT_APMODE_UNKNOWN. A fresh record reports an unknown mode rather than LOCAL,
	 * which is 0.
	 */
	public static final int	DEFAULT_CLIENT_APMODE = 4;
	
	public static final int ENUM_CLIENT_APMODE_LOCAL = 0;
	public static final int ENUM_CLIENT_APMODE_MONITOR = 1;
	public static final int ENUM_CLIENT_APMODE_HREAP = 2;
	public static final int ENUM_CLIENT_APMODE_ROGUEDETECTOR = 3;
	public static final int ENUM_CLIENT_APMODE_UNKNOWN = 4;
	public static final int ENUM_CLIENT_APMODE__COUNT = 5;
	
	/**
	 * clientVlanId holds -1 until setClientVlanId is called.
	 */
	public static final int	DEFAULT_CLIENT_VLAN_ID = -1;
	
	/**
	 * Equals ENUM_POLICY_TYPE_UNKNOWN (5), which is separate from NOTAVAILABLE (4). A fresh record
	 * reads as unknown, not as not available.
	 */
	public static final int	DEFAULT_POLICY_TYPE = 5;
	
	public static final int ENUM_POLICY_TYPE_DOT1X = 0;
	public static final int ENUM_POLICY_TYPE_WPA1 = 1;
	public static final int ENUM_POLICY_TYPE_WPA2 = 2;
	public static final int ENUM_POLICY_TYPE_WPA2VFF = 3;
	public static final int ENUM_POLICY_TYPE_NOTAVAILABLE = 4;
	public static final int ENUM_POLICY_TYPE_UNKNOWN = 5;
	public static final int ENUM_POLICY_TYPE__COUNT = 6;
	
	/**
	 * Equals ENUM_ENCRYPTION_CYPHER_UNKNOWN (7), the last of the eight codes. Note that NONE (5)
	 * and NOTAVAILABLE (6) are different codes.
	 */
	public static final int	DEFAULT_ENCRYPTION_CYPHER = 7;
	
	public static final int ENUM_ENCRYPTION_CYPHER_CCMP_AES = 0;
	public static final int ENUM_ENCRYPTION_CYPHER_TKIP_MIC = 1;
	public static final int ENUM_ENCRYPTION_CYPHER_WEP40 = 2;
	public static final int ENUM_ENCRYPTION_CYPHER_WEP140 = 3;
	public static final int ENUM_ENCRYPTION_CYPHER_WEP128 = 4;
	public static final int ENUM_ENCRYPTION_CYPHER_NONE = 5;
	public static final int ENUM_ENCRYPTION_CYPHER_NOTAVAILABLE = 6;
	public static final int ENUM_ENCRYPTION_CYPHER_UNKNOWN = 7;
	public static final int ENUM_ENCRYPTION_CYPHER__COUNT = 8;
	
	/**
	 * Equals ENUM_EAP_TYPE_UNKNOWN (7), the last of the eight codes, so a fresh record reports an
	 * unknown EAP type.
	 */
	public static final int	DEFAULT_EAP_TYPE = 7;
	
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
	 * Equals ENUM_CCX_VERSION_NOT_SUPPORTED. Version codes V1 to V5 are the numbers 1 to 5.
	 */
	public static final int	DEFAULT_CCX_VERSION = 0;
	
	public static final int ENUM_CCX_VERSION_NOT_SUPPORTED = 0;
	public static final int ENUM_CCX_VERSION_V1 = 1;
	public static final int ENUM_CCX_VERSION_V2 = 2;
	public static final int ENUM_CCX_VERSION_V3 = 3;
	public static final int ENUM_CCX_VERSION_V4 = 4;
	public static final int ENUM_CCX_VERSION_V5 = 5;
	public static final int ENUM_CCX_VERSION__COUNT = 6;
	
	/**
	 * Equals ENUM_E2E_VERSION_NOT_SUPPORTED, with V1 and V2 as 1 and 2.
	 */
	public static final int	DEFAULT_E2E_VERSION = 0;
	
	public static final int ENUM_E2E_VERSION_NOT_SUPPORTED = 0;
	public static final int ENUM_E2E_VERSION_V1 = 1;
	public static final int ENUM_E2E_VERSION_V2 = 2;
	public static final int ENUM_E2E_VERSION__COUNT = 3;
	
	/**
	 * Equals ENUM_WEB_SECURITY_DISABLE.
	 */
	public static final int	DEFAULT_WEB_SECURITY = 0;
	
	public static final int ENUM_WEB_SECURITY_DISABLE = 0;
	public static final int ENUM_WEB_SECURITY_ENABLE = 1;
	public static final int ENUM_WEB_SECURITY__COUNT = 2;
	

	/**
	 * Equals ENUM_NAC_STATE_NOT_AVAILABLE. The codes run from -1 to 2 and __COUNT of 4 counts
	 * them, so indexing an array by state needs a shift of one; for example, ACCESS (2) becomes
	 * index 3.
	 */
	public static final int	DEFAULT_NAC_STATE = -1;
	
	public static final int ENUM_NAC_STATE_NOT_AVAILABLE = -1;
	public static final int ENUM_NAC_STATE_INVALID = 0;
	public static final int ENUM_NAC_STATE_QUARANTINE = 1;
	public static final int ENUM_NAC_STATE_ACCESS = 2;
	public static final int ENUM_NAC_STATE__COUNT = 4;
	
	/**
	 * Equals ENUM_POWER_SAVE_MODE_ACTIVE. The codes are 1 and 2 and __COUNT is 2, so 0 is not a
	 * named mode.
	 */
	public static final int	DEFAULT_POWER_SAVE_MODE = 1;
	
	public static final int ENUM_POWER_SAVE_MODE_ACTIVE = 1;
	public static final int ENUM_POWER_SAVE_MODE_POWERSAVE = 2;
	public static final int ENUM_POWER_SAVE_MODE__COUNT = 2;
	
	/**
	 * Length limits for the two rate-set strings. The setters store longer strings as given.
	 */
	public static final int	MAX_LENGTH_CLIENT_CURRENT_TX_RATE_SET = 2;
	public static final int	MAX_LENGTH_CLIENT_DATA_RATE_SET = 126;
	
	/**
	 * The two values sit on separate bits, so both can be set in clientType at once. For example,
	 * 2 | 4 = 6, and (clientType & BITMASK_CLIENT_TYPE_GUEST) != 0 tests for the guest bit alone.
	 */
	public static final int BITMASK_CLIENT_TYPE_WIRED = 2;
	public static final int BITMASK_CLIENT_TYPE_GUEST = 4;
	
	/**
	 * lradIpAddress starts from the DEFAULT_LRAD_IP_ADDRESS string rather than null, and
	 * heirarchyName starts as "". lradName and switchName have no default and start as null.
	 */
	public static final int	MAX_LENGTH_LRAD_NAME = 255;
	public static final String	DEFAULT_LRAD_IP_ADDRESS = "0.0.0.0";
	public static final int	MAX_LENGTH_SWITCH_NAME = 32;
	public static final String	DEFAULT_HEIRARCHY_NAME = "";
	
	/**
	 * String fields without a DEFAULT_ constant start as null, so callers must handle null from
	 * their getters on a fresh record.
	 */
	protected String macAddress = null;
	protected long convertedDeviceIpAddress = DEFAULT_CONVERTED_DEVICE_IP_ADDRESS;
	protected String ipAddress = null;
	protected long convertedIpAddress = DEFAULT_CONVERTED_IP_ADDRESS;
	protected String userName = null;
	protected String lradMacAddr = null;
	protected int lradIfSlotId = 0;
	protected String locationServerName = DEFAULT_LOCATION_SERVER_NAME;
	protected int essIndex = 0;
	protected String ssId = null;
	protected String profileName = null;
	protected int aid = 0;
	/**
	 * Starts at 0, which is ENUM_STATUS_IDLE. reasonCode and statusCode below have no named codes
	 * here.
	 */
	protected int status = 0;
	protected int reasonCode = 0;
	protected int statusCode = 0;
	protected int mobilityStatus = 0;
	protected int wgbStatus = DEFAULT_WGB_STATUS;
	protected String wgbMacAddress = null;
	protected String anchorAddress = null;
	protected int CFPollable = 0;
	protected int cfPollRequest = 0;
	protected int channelAgilityEnabled = 0;
	protected int pbccOptionImplemented = 0;
	protected int shortPreambleOptionImplemented = 0;
	protected int sessionTimeout = 0;
	protected int authenticationAlgorithm = 0;
	protected int wepState = 0;
	protected int switchPort = 0;
	protected int deleteAction = 0;
	protected String pemState = null;
	protected int securityPolicyStatus = 0;
	/**
	 * Starts at 0, which is outside the ENUM_PROTOCOL_ range of 1 to 7.
	 */
	protected int protocol = 0;
	protected int mirrorMode = DEFAULT_MIRROR_MODE;
	protected String clientInterface = DEFAULT_CLIENT_INTERFACE;
	protected int clientAPMode = DEFAULT_CLIENT_APMODE;
	protected int clientVlanId = DEFAULT_CLIENT_VLAN_ID;
	protected int policyType = DEFAULT_POLICY_TYPE;
	protected int encryptionCypher = DEFAULT_ENCRYPTION_CYPHER;
	protected int eapType = DEFAULT_EAP_TYPE;
	protected int ccxVersion = DEFAULT_CCX_VERSION;
	protected int e2eVersion = DEFAULT_E2E_VERSION;
	protected int webSecurity = DEFAULT_WEB_SECURITY;
	/**
	 * Time values default to 0 until set. Nothing here ties their units to one another.
	 */
	protected long eventTime = 0;
	protected long firstSeen = 0;
	protected int nacState = DEFAULT_NAC_STATE;
	protected int clientUpTime = 0;
	protected int powerSaveMode = DEFAULT_POWER_SAVE_MODE;
	protected String clientCurrentTxRateSet = null;
	protected String clientDataRateSet = null;
	protected long loginTimeStamp = 0;
	/**
	 * Holds the BITMASK_CLIENT_TYPE_ bits. 0 means neither the wired nor the guest bit is set.
	 */
	protected int clientType = 0;
	protected long lradId = 0;
	protected String lradName = null;
	protected String lradIpAddress = DEFAULT_LRAD_IP_ADDRESS;
	protected String switchName = null;
	protected String heirarchyName = DEFAULT_HEIRARCHY_NAME;
	protected long serviceDomainId = 0;
	
	/**
	 * Each string spells exactly the name of the field it pairs with. A field rename needs the
	 * matching constant changed too, or the two will no longer agree.
	 */
	public static final String	MAC_ADDRESS = "macAddress";
	public static final String	CONVERTED_DEVICE_IP_ADDRESS = "convertedDeviceIpAddress";
	public static final String	IP_ADDRESS = "ipAddress";
	public static final String	CONVERTED_IP_ADDRESS = "convertedIpAddress";
	public static final String	USER_NAME = "userName";
	public static final String	LRAD_MAC_ADDR = "lradMacAddr";
	public static final String	LRAD_IF_SLOT_ID = "lradIfSlotId";
	public static final String	LOCATION_SERVER_NAME = "locationServerName";
	public static final String	ESS_INDEX = "essIndex";
	public static final String	SS_ID = "ssId";
	public static final String	PROFILE_NAME = "profileName";
	public static final String	AID = "aid";
	public static final String	STATUS = "status";
	public static final String	REASON_CODE = "reasonCode";
	public static final String	STATUS_CODE = "statusCode";
	public static final String	MOBILITY_STATUS = "mobilityStatus";
	public static final String	WGB_STATUS = "wgbStatus";
	public static final String	WGB_MAC_ADDRESS = "wgbMacAddress";
	public static final String	ANCHOR_ADDRESS = "anchorAddress";
	/**
	 * Starts with a capital C to match the field CFPollable, unlike the lower-case cfPollRequest
	 * next to it.
	 */
	public static final String	CFPOLLABLE = "CFPollable";
	public static final String	CF_POLL_REQUEST = "cfPollRequest";
	public static final String	CHANNEL_AGILITY_ENABLED = "channelAgilityEnabled";
	public static final String	PBCC_OPTION_IMPLEMENTED = "pbccOptionImplemented";
	public static final String	SHORT_PREAMBLE_OPTION_IMPLEMENTED = "shortPreambleOptionImplemented";
	public static final String	SESSION_TIMEOUT = "sessionTimeout";
	public static final String	AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";
	public static final String	WEP_STATE = "wepState";
	public static final String	SWITCH_PORT = "switchPort";
	public static final String	DELETE_ACTION = "deleteAction";
	public static final String	PEM_STATE = "pemState";
	public static final String	SECURITY_POLICY_STATUS = "securityPolicyStatus";
	public static final String	PROTOCOL = "protocol";
	public static final String	MIRROR_MODE = "mirrorMode";
	public static final String	CLIENT_INTERFACE = "clientInterface";
	public static final String	CLIENT_APMODE = "clientAPMode";
	public static final String	CLIENT_VLAN_ID = "clientVlanId";
	public static final String	POLICY_TYPE = "policyType";
	public static final String	ENCRYPTION_CYPHER = "encryptionCypher";
	public static final String	EAP_TYPE = "eapType";
	public static final String	CCX_VERSION = "ccxVersion";
	public static final String	E2E_VERSION = "e2eVersion";
	public static final String	WEB_SECURITY = "webSecurity";
	public static final String	EVENT_TIME = "eventTime";
	public static final String	FIRST_SEEN = "firstSeen";
	public static final String	NAC_STATE = "nacState";
	public static final String	CLIENT_UP_TIME = "clientUpTime";
	public static final String	POWER_SAVE_MODE = "powerSaveMode";
	public static final String	CLIENT_CURRENT_TX_RATE_SET = "clientCurrentTxRateSet";
	public static final String	CLIENT_DATA_RATE_SET = "clientDataRateSet";
	public static final String	LOGIN_TIME_STAMP = "loginTimeStamp";
	public static final String	CLIENT_TYPE = "clientType";
	public static final String	LRAD_ID = "lradId";
	public static final String	LRAD_NAME = "lradName";
	public static final String	LRAD_IP_ADDRESS = "lradIpAddress";
	public static final String	SWITCH_NAME = "switchName";
	public static final String	HEIRARCHY_NAME = "heirarchyName";
	public static final String	SERVICE_DOMAIN_ID = "serviceDomainId";
	
	/**
	 * Returns the BsnMobileStationExt class literal rather than getClass(), so every subclass
	 * reports the same entity type.
	 */
	public Class<?> getEntityClass() {
		return BsnMobileStationExt.class;
	}

	
	/**
	 * The accessors from here down only read or write their field. They do not check ranges,
	 * lengths or null, and they do not notify any other object.
	 */
	public String getMacAddress() {
	    return macAddress;
	}
	public void setMacAddress( String macAddress ) {
	    this.macAddress = macAddress;
	}
	public long getConvertedDeviceIpAddress() {
	    return convertedDeviceIpAddress;
	}
	/**
	 * Only the numeric form changes. The string ipAddress and the inherited device address are not
	 * updated, so the caller must keep the two forms in step.
	 */
	public void setConvertedDeviceIpAddress( long convertedDeviceIpAddress ) {
	    this.convertedDeviceIpAddress = convertedDeviceIpAddress;
	}
	public String getIpAddress() {
	    return ipAddress;
	}
	public void setIpAddress( String ipAddress ) {
	    this.ipAddress = ipAddress;
	}
	public long getConvertedIpAddress() {
	    return convertedIpAddress;
	}
	/**
	 * Sets only the long form. ipAddress keeps whatever string it held, so the two can disagree
	 * until both setters are called.
	 */
	public void setConvertedIpAddress( long convertedIpAddress ) {
	    this.convertedIpAddress = convertedIpAddress;
	}
	public String getUserName() {
	    return userName;
	}
	public void setUserName( String userName ) {
	    this.userName = userName;
	}
	public String getLradMacAddr() {
	    return lradMacAddr;
	}
	public void setLradMacAddr( String lradMacAddr ) {
	    this.lradMacAddr = lradMacAddr;
	}
	public int getLradIfSlotId() {
	    return lradIfSlotId;
	}
	public void setLradIfSlotId( int lradIfSlotId ) {
	    this.lradIfSlotId = lradIfSlotId;
	}
	public String getLocationServerName() {
	    return locationServerName;
	}
	public void setLocationServerName( String locationServerName ) {
	    this.locationServerName = locationServerName;
	}
	public int getEssIndex() {
	    return essIndex;
	}
	public void setEssIndex( int essIndex ) {
	    this.essIndex = essIndex;
	}
	public String getSsId() {
	    return ssId;
	}
	public void setSsId( String ssId ) {
	    this.ssId = ssId;
	}
	public String getProfileName() {
	    return profileName;
	}
	public void setProfileName( String profileName ) {
	    this.profileName = profileName;
	}
	public int getAid() {
	    return aid;
	}
	public void setAid( int aid ) {
	    this.aid = aid;
	}
	public int getStatus() {
	    return status;
	}
	public void setStatus( int status ) {
	    this.status = status;
	}
	public int getReasonCode() {
	    return reasonCode;
	}
	public void setReasonCode( int reasonCode ) {
	    this.reasonCode = reasonCode;
	}
	public int getStatusCode() {
	    return statusCode;
	}
	public void setStatusCode( int statusCode ) {
	    this.statusCode = statusCode;
	}
	public int getMobilityStatus() {
	    return mobilityStatus;
	}
	public void setMobilityStatus( int mobilityStatus ) {
	    this.mobilityStatus = mobilityStatus;
	}
	public int getWgbStatus() {
	    return wgbStatus;
	}
	public void setWgbStatus( int wgbStatus ) {
	    this.wgbStatus = wgbStatus;
	}
	public String getWgbMacAddress() {
	    return wgbMacAddress;
	}
	public void setWgbMacAddress( String wgbMacAddress ) {
	    this.wgbMacAddress = wgbMacAddress;
	}
	public String getAnchorAddress() {
	    return anchorAddress;
	}
	public void setAnchorAddress( String anchorAddress ) {
	    this.anchorAddress = anchorAddress;
	}
	public int getCFPollable() {
	    return CFPollable;
	}
	/**
	 * The parameter has the same name as the field, so this.CFPollable is needed to reach the
	 * field.
	 */
	public void setCFPollable( int CFPollable ) {
	    this.CFPollable = CFPollable;
	}
	public int getCfPollRequest() {
	    return cfPollRequest;
	}
	public void setCfPollRequest( int cfPollRequest ) {
	    this.cfPollRequest = cfPollRequest;
	}
	public int getChannelAgilityEnabled() {
	    return channelAgilityEnabled;
	}
	public void setChannelAgilityEnabled( int channelAgilityEnabled ) {
	    this.channelAgilityEnabled = channelAgilityEnabled;
	}
	public int getPbccOptionImplemented() {
	    return pbccOptionImplemented;
	}
	public void setPbccOptionImplemented( int pbccOptionImplemented ) {
	    this.pbccOptionImplemented = pbccOptionImplemented;
	}
	public int getShortPreambleOptionImplemented() {
	    return shortPreambleOptionImplemented;
	}
	public void setShortPreambleOptionImplemented( int shortPreambleOptionImplemented ) {
	    this.shortPreambleOptionImplemented = shortPreambleOptionImplemented;
	}
	public int getSessionTimeout() {
	    return sessionTimeout;
	}
	public void setSessionTimeout( int sessionTimeout ) {
	    this.sessionTimeout = sessionTimeout;
	}
	public int getAuthenticationAlgorithm() {
	    return authenticationAlgorithm;
	}
	public void setAuthenticationAlgorithm( int authenticationAlgorithm ) {
	    this.authenticationAlgorithm = authenticationAlgorithm;
	}
	public int getWepState() {
	    return wepState;
	}
	public void setWepState( int wepState ) {
	    this.wepState = wepState;
	}
	public int getSwitchPort() {
	    return switchPort;
	}
	public void setSwitchPort( int switchPort ) {
	    this.switchPort = switchPort;
	}
	public int getDeleteAction() {
	    return deleteAction;
	}
	public void setDeleteAction( int deleteAction ) {
	    this.deleteAction = deleteAction;
	}
	public String getPemState() {
	    return pemState;
	}
	public void setPemState( String pemState ) {
	    this.pemState = pemState;
	}
	public int getSecurityPolicyStatus() {
	    return securityPolicyStatus;
	}
	public void setSecurityPolicyStatus( int securityPolicyStatus ) {
	    this.securityPolicyStatus = securityPolicyStatus;
	}
	public int getProtocol() {
	    return protocol;
	}
	public void setProtocol( int protocol ) {
	    this.protocol = protocol;
	}
	public int getMirrorMode() {
	    return mirrorMode;
	}
	public void setMirrorMode( int mirrorMode ) {
	    this.mirrorMode = mirrorMode;
	}
	public String getClientInterface() {
	    return clientInterface;
	}
	public void setClientInterface( String clientInterface ) {
	    this.clientInterface = clientInterface;
	}
	public int getClientAPMode() {
	    return clientAPMode;
	}
	public void setClientAPMode( int clientAPMode ) {
	    this.clientAPMode = clientAPMode;
	}
	public int getClientVlanId() {
	    return clientVlanId;
	}
	public void setClientVlanId( int clientVlanId ) {
	    this.clientVlanId = clientVlanId;
	}
	public int getPolicyType() {
	    return policyType;
	}
	public void setPolicyType( int policyType ) {
	    this.policyType = policyType;
	}
	public int getEncryptionCypher() {
	    return encryptionCypher;
	}
	public void setEncryptionCypher( int encryptionCypher ) {
	    this.encryptionCypher = encryptionCypher;
	}
	public int getEapType() {
	    return eapType;
	}
	public void setEapType( int eapType ) {
	    this.eapType = eapType;
	}
	public int getCcxVersion() {
	    return ccxVersion;
	}
	public void setCcxVersion( int ccxVersion ) {
	    this.ccxVersion = ccxVersion;
	}
	public int getE2eVersion() {
	    return e2eVersion;
	}
	public void setE2eVersion( int e2eVersion ) {
	    this.e2eVersion = e2eVersion;
	}
	public int getWebSecurity() {
	    return webSecurity;
	}
	public void setWebSecurity( int webSecurity ) {
	    this.webSecurity = webSecurity;
	}
	public long getEventTime() {
	    return eventTime;
	}
	public void setEventTime( long eventTime ) {
	    this.eventTime = eventTime;
	}
	public long getFirstSeen() {
	    return firstSeen;
	}
	public void setFirstSeen( long firstSeen ) {
	    this.firstSeen = firstSeen;
	}
	public int getNacState() {
	    return nacState;
	}
	public void setNacState( int nacState ) {
	    this.nacState = nacState;
	}
	public int getClientUpTime() {
	    return clientUpTime;
	}
	public void setClientUpTime( int clientUpTime ) {
	    this.clientUpTime = clientUpTime;
	}
	public int getPowerSaveMode() {
	    return powerSaveMode;
	}
	public void setPowerSaveMode( int powerSaveMode ) {
	    this.powerSaveMode = powerSaveMode;
	}
	public String getClientCurrentTxRateSet() {
	    return clientCurrentTxRateSet;
	}
	public void setClientCurrentTxRateSet( String clientCurrentTxRateSet ) {
	    this.clientCurrentTxRateSet = clientCurrentTxRateSet;
	}
	public String getClientDataRateSet() {
	    return clientDataRateSet;
	}
	public void setClientDataRateSet( String clientDataRateSet ) {
	    this.clientDataRateSet = clientDataRateSet;
	}
	public long getLoginTimeStamp() {
	    return loginTimeStamp;
	}
	public void setLoginTimeStamp( long loginTimeStamp ) {
	    this.loginTimeStamp = loginTimeStamp;
	}
	public int getClientType() {
	    return clientType;
	}
	/**
	 * Stores the whole int, so a caller adding one BITMASK_CLIENT_TYPE_ bit must OR it into
	 * getClientType() first, or the other bit is lost.
	 */
	public void setClientType( int clientType ) {
	    this.clientType = clientType;
	}
	public long getLradId() {
	    return lradId;
	}
	public void setLradId( long lradId ) {
	    this.lradId = lradId;
	}
	public String getLradName() {
	    return lradName;
	}
	public void setLradName( String lradName ) {
	    this.lradName = lradName;
	}
	public String getLradIpAddress() {
	    return lradIpAddress;
	}
	public void setLradIpAddress( String lradIpAddress ) {
	    this.lradIpAddress = lradIpAddress;
	}
	public String getSwitchName() {
	    return switchName;
	}
	public void setSwitchName( String switchName ) {
	    this.switchName = switchName;
	}
	public String getHeirarchyName() {
	    return heirarchyName;
	}
	public void setHeirarchyName( String heirarchyName ) {
	    this.heirarchyName = heirarchyName;
	}
	public long getServiceDomainId() {
	    return serviceDomainId;
	}
	public void setServiceDomainId( long serviceDomainId ) {
	    this.serviceDomainId = serviceDomainId;
	}
	
	/**
	* Propagate partitionMask through all the graph.
	*
	*/	
	public void propagatePartitionMask( PartitionMask parentPartitionMask ) 
				throws InternalException, ObjectNotFoundException, ValidationException
	{
  	          // Runs the inherited propagation before this object changes its own mask, so any
  	          // work in the parent class sees the mask this object held before the call.
  	          super.propagatePartitionMask(parentPartitionMask);
  	          
              // The mask is set before saving, so the object given to ObjectManager already
              // carries parentPartitionMask.
              this.setPartitionMask(parentPartitionMask);
  	 	
  	 	 	// The save happens last, after both the inherited propagation and the mask update. Any
  	 	 	// InternalException, ObjectNotFoundException or ValidationException from it reaches
  	 	 	// the caller.
  	 	 	BsnMobileStationExtCG resultEntity = (BsnMobileStationExtCG)ObjectManager.getInstance().saveObject(this);
		
	}
	

    /**
      * @return the object name, "BsnMobileStationExt deviceIpAddress/macAddress".
    **/
    public java.lang.String getObjectName(){
        // Builds the name as the literal prefix, then the inherited getDeviceIpAddress(), then a
        // slash and the MAC address.
        StringBuilder sb = new StringBuilder();
        sb.append("BsnMobileStationExt "); 
        sb.append(getDeviceIpAddress());
        // String concatenation turns a null macAddress into the text "null". A record with no MAC
        // set therefore yields a name ending in "/null" rather than throwing.
        sb.append("/" + getMacAddress());
        return sb.toString();
    }
}
