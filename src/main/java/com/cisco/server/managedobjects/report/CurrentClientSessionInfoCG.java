/*
 * Holds one wireless client session as a saved managed object: identity strings, session times,
 * radio and security settings stored as int codes, and traffic counters. The int fields take their
 * codes from the ENUM_ constant groups, and their starting values repeat the DEFAULT_ constants as
 * literals. Each upper-case String constant spells the name of one field. Every getter and setter
 * reads or writes its field directly, with no range check, no null check and no side effect.
 * propagatePartitionMask passes a mask up, stamps it on this object and saves it through the
 * ObjectManager singleton, while getObjectName builds a label from the MAC address and start time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Current active wireless client information
 * 
 */

public abstract class CurrentClientSessionInfoCG extends ManagedObject {

	/**
	 * Matches the word that getObjectName puts at the front of its label, followed there by a
	 * space.
	 */
	public static final String CLASSNAME = "CurrentClientSessionInfo";

	// Default value for session end time
	public static final long DEFAULT_SESSION_END_TIME = Long.MAX_VALUE;

	// Default value for protocol
	public static final int DEFAULT_PROTOCOL = 4;

	// Enums for protocol
	public static final int ENUM_PROTOCOL_802_11A = 1;

	/**
	 * Protocol codes start at 1, not 0, so a protocol value of 0 matches no ENUM_PROTOCOL
	 * constant.
	 */
	public static final int ENUM_PROTOCOL_802_11B = 2;

	public static final int ENUM_PROTOCOL_802_11G = 3;

	/**
	 * UNKNOWN (4) is the code that both DEFAULT_PROTOCOL and the protocol field start with.
	 */
	public static final int ENUM_PROTOCOL_UNKNOWN = 4;

	public static final int ENUM_PROTOCOL_MOBILE = 5;

	/**
	 * The two 802.11n codes, 6 and 7, are the highest, so ENUM_PROTOCOL__COUNT of 7 equals both
	 * the number of codes and the largest code.
	 */
	public static final int ENUM_PROTOCOL_802_11N_2_4_GHZ = 6;

	public static final int ENUM_PROTOCOL_802_11N_5_GHZ = 7;

	// Max number of enumerated values for protocol
	public static final int ENUM_PROTOCOL__COUNT = 7;

	// Default value for vlan id
	public static final int DEFAULT_CLIENT_VLAN_ID = -1;

	// Enums for authentication algorithm
	public static final int ENUM_AUTHENTICATION_ALGORITHM_OPENSYSTEM = 0;

	/**
	 * The first three authentication codes run 0 to 2 without gaps.
	 */
	public static final int ENUM_AUTHENTICATION_ALGORITHM_SHAREDKEY = 1;

	public static final int ENUM_AUTHENTICATION_ALGORITHM_UNKNOWN = 2;

	/**
	 * OPENAND_EAP is 128, far above the other three codes, so ENUM_AUTHENTICATION_ALGORITHM__COUNT
	 * of 4 counts entries and is not an upper bound; a test such as value < COUNT would turn this
	 * code away.
	 */
	public static final int ENUM_AUTHENTICATION_ALGORITHM_OPENAND_EAP = 128;

	// Max number of enumerated values for authentication algorithm
	public static final int ENUM_AUTHENTICATION_ALGORITHM__COUNT = 4;

	// Enums for wepstate
	public static final int ENUM_WEP_STATE_ENABLE = 1;

	/**
	 * WEP state codes are 1 and 2, but the wepState field starts at 0, which matches neither code
	 * until a setter stores one.
	 */
	public static final int ENUM_WEP_STATE_DISABLE = 2;

	// Max number of enumerated values for wepstate
	public static final int ENUM_WEP_STATE__COUNT = 2;

	// Enums for security policy status
	public static final int ENUM_SECURITY_POLICY_STATUS_YES = 0;

	/**
	 * Here 0 means yes and 1 means no, the reverse of the web security pair, where 0 is disable
	 * and 1 is enable.
	 */
	public static final int ENUM_SECURITY_POLICY_STATUS_NO = 1;

	// Max number of enumerated values for security policy status
	public static final int ENUM_SECURITY_POLICY_STATUS__COUNT = 2;

	// Default value for policy type
	public static final int DEFAULT_POLICY_TYPE = 5;

	// Enums for policy type
	public static final int ENUM_POLICY_TYPE_DOT1X = 0;

	public static final int ENUM_POLICY_TYPE_WPA1 = 1;

	public static final int ENUM_POLICY_TYPE_WPA2 = 2;

	public static final int ENUM_POLICY_TYPE_WPA2VFF = 3;

	public static final int ENUM_POLICY_TYPE_NOTAVAILABLE = 4;

	/**
	 * Policy type codes run 0 to 5, hence the count of 6, and UNKNOWN (5) is also
	 * DEFAULT_POLICY_TYPE and the start value of policyType.
	 */
	public static final int ENUM_POLICY_TYPE_UNKNOWN = 5;

	// Max number of enumerated values for policy type
	public static final int ENUM_POLICY_TYPE__COUNT = 6;

	// Default value for encryption cypher
	public static final int DEFAULT_ENCRYPTION_CYPHER = 7;

	// Enums for encryption cypher
	public static final int ENUM_ENCRYPTION_CYPHER_CCMP_AES = 0;

	public static final int ENUM_ENCRYPTION_CYPHER_TKIP_MIC = 1;

	public static final int ENUM_ENCRYPTION_CYPHER_WEP40 = 2;

	public static final int ENUM_ENCRYPTION_CYPHER_WEP140 = 3;

	public static final int ENUM_ENCRYPTION_CYPHER_WEP128 = 4;

	public static final int ENUM_ENCRYPTION_CYPHER_NONE = 5;

	public static final int ENUM_ENCRYPTION_CYPHER_NOTAVAILABLE = 6;

	/**
	 * Cypher codes run 0 to 7, giving the count of 8, and the last one, UNKNOWN (7), doubles as
	 * DEFAULT_ENCRYPTION_CYPHER.
	 */
	public static final int ENUM_ENCRYPTION_CYPHER_UNKNOWN = 7;

	// Max number of enumerated values for encryption cypher
	public static final int ENUM_ENCRYPTION_CYPHER__COUNT = 8;

	// Default value for eap type
	public static final int DEFAULT_EAP_TYPE = 7;

	// Enums for eap type
	public static final int ENUM_EAP_TYPE_EAP_TLS = 0;

	public static final int ENUM_EAP_TYPE_TTLS = 1;

	public static final int ENUM_EAP_TYPE_PEAP = 2;

	public static final int ENUM_EAP_TYPE_LEAP = 3;

	public static final int ENUM_EAP_TYPE_SPEKE = 4;

	public static final int ENUM_EAP_TYPE_EAP_FAST = 5;

	public static final int ENUM_EAP_TYPE_NOTAVAILABLE = 6;

	/**
	 * Same layout as the cypher codes: eight codes 0 to 7, with UNKNOWN (7) as the default and the
	 * start value of eapType.
	 */
	public static final int ENUM_EAP_TYPE_UNKNOWN = 7;

	// Max number of enumerated values for eap type
	public static final int ENUM_EAP_TYPE__COUNT = 8;

	// Default value for web security
	public static final int DEFAULT_WEB_SECURITY = 0;

	// Enums for web security
	public static final int ENUM_WEB_SECURITY_DISABLE = 0;

	/**
	 * DEFAULT_WEB_SECURITY is 0, so a new session reads as disabled until set.
	 */
	public static final int ENUM_WEB_SECURITY_ENABLE = 1;

	// Max number of enumerated values for web security
	public static final int ENUM_WEB_SECURITY__COUNT = 2;

	// Default value for wgb status
	public static final int DEFAULT_WGB_STATUS = 1;

	// Enums for wgb status
	public static final int ENUM_WGB_STATUS_REG_CLIENT = 1;

	/**
	 * WGB status codes run 1 to 3, and REG_CLIENT (1) is the default; 0 is not a code in this
	 * group.
	 */
	public static final int ENUM_WGB_STATUS_WGB_CLIENT = 2;

	public static final int ENUM_WGB_STATUS_WGB = 3;

	// Max number of enumerated values for wgb status
	public static final int ENUM_WGB_STATUS__COUNT = 3;

	// Enums for status
	public static final int ENUM_STATUS_IDLE = 0;

	public static final int ENUM_STATUS_AUTH_PENDING = 1;

	public static final int ENUM_STATUS_AUTHENTICATED = 2;

	public static final int ENUM_STATUS_ASSOCIATED = 3;

	public static final int ENUM_STATUS_POWER_SAVE = 4;

	public static final int ENUM_STATUS_DISASSOCIATED = 5;

	public static final int ENUM_STATUS_TO_BE_DELETED = 6;

	/**
	 * Status codes run 0 to 7; the status field starts at 0, which is IDLE, and unlike most groups
	 * there is no DEFAULT_STATUS constant.
	 */
	public static final int ENUM_STATUS_BLACKLISTED = 7;

	// Max number of enumerated values for status
	public static final int ENUM_STATUS__COUNT = 8;

	// Default value for ccx version
	public static final int DEFAULT_CCX_VERSION = 0;

	// Enums for ccx version
	public static final int ENUM_CCX_VERSION_NOT_SUPPORTED = 0;

	public static final int ENUM_CCX_VERSION_V1 = 1;

	public static final int ENUM_CCX_VERSION_V2 = 2;

	public static final int ENUM_CCX_VERSION_V3 = 3;

	public static final int ENUM_CCX_VERSION_V4 = 4;

	/**
	 * Versions run 0 to 5, with 0 meaning not supported, which gives the count of 6.
	 */
	public static final int ENUM_CCX_VERSION_V5 = 5;

	// Max number of enumerated values for ccx version
	public static final int ENUM_CCX_VERSION__COUNT = 6;

	// Default value for e2e version
	public static final int DEFAULT_E2E_VERSION = 0;

	// Enums for e2e version
	public static final int ENUM_E2E_VERSION_NOT_SUPPORTED = 0;

	public static final int ENUM_E2E_VERSION_V1 = 1;

	/**
	 * E2E versions follow the CCX pattern: 0 is not supported, then 1 and 2, for a count of 3.
	 */
	public static final int ENUM_E2E_VERSION_V2 = 2;

	// Max number of enumerated values for e2e version
	public static final int ENUM_E2E_VERSION__COUNT = 3;

	/**
	 * The default 0 is the same value as ENUM_CLIENT_FILTER_GENERAL.
	 */
	public static final int DEFAULT_CLIENT_FILTER = 0;

	public static final int ENUM_CLIENT_FILTER_GENERAL = 0;

	public static final int ENUM_CLIENT_FILTER_GUEST = 1;

	// Max number of enumerated values for client filter
	public static final int ENUM_CLIENT_FILTER__COUNT = 2;

	/**
	 * Every String field starts as null and stays null until its setter is called.
	 */
	protected String clientUsername = null;

	/**
	 * Forms the second part of getObjectName's label, where a null value appears as the text null.
	 */
	protected String clientMacAddress = null;

	protected String clientIpAddress = null;

	protected String clientHostName = null;

	/**
	 * Start and end times are long while sessionTime is int; the start time is also the last part
	 * of the object name.
	 */
	protected long sessionStartTime = 0;

	/**
	 * Long.MAX_VALUE is the same value as DEFAULT_SESSION_END_TIME, but written as a literal, so
	 * the two must be changed together; it is larger than any real timestamp.
	 */
	protected long sessionEndTime = Long.MAX_VALUE;

	/**
	 * Being an int, it holds at most 2147483647; nothing here derives it from the start and end
	 * times, so it changes only through its setter.
	 */
	protected int sessionTime = 0;

	/**
	 * Starts at 0 and, like every field here, changes only when its setter is called.
	 */
	protected long updateTime = 0;

	protected String associatedAP = null;

	/**
	 * Kept as a plain int next to associatedAP; nothing here checks the slot against the access
	 * point.
	 */
	protected int associatedAPSlotId = 0;

	protected String controllerIpAddress = null;

	protected int switchPort = 0;

	protected String anchorControllerIpAddress = null;

	/**
	 * The literal 4 equals DEFAULT_PROTOCOL and ENUM_PROTOCOL_UNKNOWN, but it does not refer to
	 * either constant, so all three must be kept equal by hand.
	 */
	protected int protocol = 4;

	protected String ssId = null;

	/**
	 * -1 repeats DEFAULT_CLIENT_VLAN_ID and lies below any real VLAN number, which lets an unset
	 * id be told apart from 0.
	 */
	protected int clientVlanId = -1;

	protected int essIndex = 0;

	protected String profileName = null;

	protected int aid = 0;

	protected String roamReason = null;

	/**
	 * Starts at 0, which is ENUM_AUTHENTICATION_ALGORITHM_OPENSYSTEM; this field has no DEFAULT_
	 * constant of its own.
	 */
	protected int authenticationAlgorithm = 0;

	/**
	 * 0 is not one of the ENUM_WEP_STATE codes 1 and 2.
	 */
	protected int wepState = 0;

	/**
	 * 0 is ENUM_SECURITY_POLICY_STATUS_YES, so a new object reports yes until it is set.
	 */
	protected int securityPolicyStatus = 0;

	/**
	 * The literal 5 repeats DEFAULT_POLICY_TYPE, which is ENUM_POLICY_TYPE_UNKNOWN.
	 */
	protected int policyType = 5;

	/**
	 * The literal 7 repeats DEFAULT_ENCRYPTION_CYPHER, which is ENUM_ENCRYPTION_CYPHER_UNKNOWN.
	 */
	protected int encryptionCypher = 7;

	/**
	 * The literal 7 repeats DEFAULT_EAP_TYPE, which is ENUM_EAP_TYPE_UNKNOWN.
	 */
	protected int eapType = 7;

	protected int webSecurity = 0;

	/**
	 * The literal 1 repeats DEFAULT_WGB_STATUS, which is ENUM_WGB_STATUS_REG_CLIENT.
	 */
	protected int wgbStatus = 1;

	protected String wgbMacAddress = null;

	/**
	 * The only floating-point field; every other number here is an int or a long.
	 */
	protected double throughput = 0.0;

	/**
	 * The four traffic counters are long, so they hold totals far beyond the int limit of
	 * 2147483647.
	 */
	protected long bytesReceived = 0;

	protected long bytesSent = 0;

	protected long packetsReceived = 0;

	protected long packetsSent = 0;

	/**
	 * A long counter like the traffic counts, starting at 0.
	 */
	protected long policyErrors = 0;

	/**
	 * snr and rssi are plain ints with no DEFAULT_ constant or code group, and both start at 0.
	 */
	protected int snr = 0;

	protected int rssi = 0;

	/**
	 * Starts at 0, which is ENUM_STATUS_IDLE.
	 */
	protected int status = 0;

	protected String reasonMsg = null;

	/**
	 * Starts at 0, which is ENUM_CCX_VERSION_NOT_SUPPORTED, the same value as DEFAULT_CCX_VERSION.
	 */
	protected int ccxVersion = 0;

	protected int e2eVersion = 0;

	/**
	 * Starts at 0, which is ENUM_CLIENT_FILTER_GENERAL.
	 */
	protected int clientFilter = 0;

	/**
	 * Constant value for attribute clientUsername
	 */
	public static final String CLIENT_USERNAME = "clientUsername";

	/**
	 * Constant value for attribute clientMacAddress
	 */
	public static final String CLIENT_MAC_ADDRESS = "clientMacAddress";

	/**
	 * Constant value for attribute clientIpAddress
	 */
	public static final String CLIENT_IP_ADDRESS = "clientIpAddress";

	/**
	 * Constant value for attribute clientHostName
	 */
	public static final String CLIENT_HOST_NAME = "clientHostName";

	/**
	 * Constant value for attribute sessionStartTime
	 */
	public static final String SESSION_START_TIME = "sessionStartTime";

	/**
	 * Constant value for attribute sessionEndTime
	 */
	public static final String SESSION_END_TIME = "sessionEndTime";

	/**
	 * Constant value for attribute sessionTime
	 */
	public static final String SESSION_TIME = "sessionTime";

	/**
	 * Constant value for attribute updateTime
	 */
	public static final String UPDATE_TIME = "updateTime";

	/**
	 * Constant value for attribute associatedAP
	 */
	public static final String ASSOCIATED_AP = "associatedAP";

	/**
	 * Constant value for attribute associatedAPSlotId
	 */
	public static final String ASSOCIATED_APSLOT_ID = "associatedAPSlotId";

	/**
	 * Constant value for attribute controllerIpAddress
	 */
	public static final String CONTROLLER_IP_ADDRESS = "controllerIpAddress";

	/**
	 * Constant value for attribute switchPort
	 */
	public static final String SWITCH_PORT = "switchPort";

	/**
	 * Constant value for attribute anchorControllerIpAddress
	 */
	public static final String ANCHOR_CONTROLLER_IP_ADDRESS = "anchorControllerIpAddress";

	/**
	 * Constant value for attribute protocol
	 */
	public static final String PROTOCOL = "protocol";

	/**
	 * Constant value for attribute ssId
	 */
	public static final String SS_ID = "ssId";

	/**
	 * Constant value for attribute clientVlanId
	 */
	public static final String CLIENT_VLAN_ID = "clientVlanId";

	/**
	 * Constant value for attribute essIndex
	 */
	public static final String ESS_INDEX = "essIndex";

	/**
	 * Constant value for attribute profileName
	 */
	public static final String PROFILE_NAME = "profileName";

	/**
	 * Constant value for attribute aid
	 */
	public static final String AID = "aid";

	/**
	 * Constant value for attribute roamReason
	 */
	public static final String ROAM_REASON = "roamReason";

	/**
	 * Constant value for attribute authenticationAlgorithm
	 */
	public static final String AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";

	/**
	 * Constant value for attribute wepState
	 */
	public static final String WEP_STATE = "wepState";

	/**
	 * Constant value for attribute securityPolicyStatus
	 */
	public static final String SECURITY_POLICY_STATUS = "securityPolicyStatus";

	/**
	 * Constant value for attribute policyType
	 */
	public static final String POLICY_TYPE = "policyType";

	/**
	 * Constant value for attribute encryptionCypher
	 */
	public static final String ENCRYPTION_CYPHER = "encryptionCypher";

	/**
	 * Constant value for attribute eapType
	 */
	public static final String EAP_TYPE = "eapType";

	/**
	 * Constant value for attribute webSecurity
	 */
	public static final String WEB_SECURITY = "webSecurity";

	/**
	 * Constant value for attribute wgbStatus
	 */
	public static final String WGB_STATUS = "wgbStatus";

	/**
	 * Constant value for attribute wgbMacAddress
	 */
	public static final String WGB_MAC_ADDRESS = "wgbMacAddress";

	/**
	 * Constant value for attribute throughput
	 */
	public static final String THROUGHPUT = "throughput";

	/**
	 * Constant value for attribute bytesReceived
	 */
	public static final String BYTES_RECEIVED = "bytesReceived";

	/**
	 * Constant value for attribute bytesSent
	 */
	public static final String BYTES_SENT = "bytesSent";

	/**
	 * Constant value for attribute packetsReceived
	 */
	public static final String PACKETS_RECEIVED = "packetsReceived";

	/**
	 * Constant value for attribute packetsSent
	 */
	public static final String PACKETS_SENT = "packetsSent";

	/**
	 * Constant value for attribute policyErrors
	 */
	public static final String POLICY_ERRORS = "policyErrors";

	/**
	 * Constant value for attribute snr
	 */
	public static final String SNR = "snr";

	/**
	 * Constant value for attribute rssi
	 */
	public static final String RSSI = "rssi";

	/**
	 * Constant value for attribute status
	 */
	public static final String STATUS = "status";

	/**
	 * Constant value for attribute reasonMsg
	 */
	public static final String REASON_MSG = "reasonMsg";

	/**
	 * Constant value for attribute ccxVersion
	 */
	public static final String CCX_VERSION = "ccxVersion";

	/**
	 * Constant value for attribute e2eVersion
	 */
	public static final String E2E_VERSION = "e2eVersion";

	/**
	 * Constant value for attribute clientFilter
	 */
	public static final String CLIENT_FILTER = "clientFilter";

	/**
	 * Reports CurrentClientSessionInfo as the entity type rather than this abstract class.
	 */
	@Override
	public Class<?> getEntityClass() {
		return CurrentClientSessionInfo.class;
	}

	/**
	 * Get value for clientUsername
	 *
	 * @return value for clientUsername
	 */
	public String getClientUsername() {
		// Returns the field itself, or null if the setter was never called.
		return clientUsername;
	}

	/**
	 * Set value for clientUsername
	 *
	 * @param clientUsername
	 */
	public void setClientUsername(String clientUsername) {

		// Stored exactly as given; null and empty strings are accepted.
		this.clientUsername = clientUsername;
	}

	/**
	 * Get value for clientMacAddress
	 *
	 * @return value for clientMacAddress
	 */
	public String getClientMacAddress() {
		return clientMacAddress;
	}

	/**
	 * Set value for clientMacAddress
	 *
	 * @param clientMacAddress
	 */
	public void setClientMacAddress(String clientMacAddress) {

		// Changing the MAC address also changes the label that getObjectName returns.
		this.clientMacAddress = clientMacAddress;

	}

	/**
	 * Get value for clientIpAddress
	 *
	 * @return value for clientIpAddress
	 */
	public String getClientIpAddress() {
		return clientIpAddress;
	}

	/**
	 * Set value for clientIpAddress
	 *
	 * @param clientIpAddress
	 */
	public void setClientIpAddress(String clientIpAddress) {

		this.clientIpAddress = clientIpAddress;

	}

	/**
	 * Get value for clientHostName
	 *
	 * @return value for clientHostName
	 */
	public String getClientHostName() {
		return clientHostName;
	}

	/**
	 * Set value for clientHostName
	 *
	 * @param clientHostName
	 */
	public void setClientHostName(String clientHostName) {

		this.clientHostName = clientHostName;

	}

	/**
	 * Get value for sessionStartTime
	 *
	 * @return value for sessionStartTime
	 */
	public long getSessionStartTime() {
		return sessionStartTime;
	}

	/**
	 * Set value for sessionStartTime
	 *
	 * @param sessionStartTime
	 */
	public void setSessionStartTime(long sessionStartTime) {

		// Also changes getObjectName's label; nothing checks the value against sessionEndTime.
		this.sessionStartTime = sessionStartTime;
	}

	/**
	 * Get value for sessionEndTime
	 *
	 * @return value for sessionEndTime
	 */
	public long getSessionEndTime() {
		return sessionEndTime;
	}

	/**
	 * Set value for sessionEndTime
	 *
	 * @param sessionEndTime
	 */
	public void setSessionEndTime(long sessionEndTime) {

		// No check that the end comes after the start; storing Long.MAX_VALUE puts back the
		// default.
		this.sessionEndTime = sessionEndTime;
	}

	/**
	 * Get value for sessionTime
	 *
	 * @return value for sessionTime
	 */
	public int getSessionTime() {
		return sessionTime;
	}

	/**
	 * Set value for sessionTime
	 *
	 * @param sessionTime
	 */
	public void setSessionTime(int sessionTime) {

		// Not checked against the start and end times, so the three values can disagree.
		this.sessionTime = sessionTime;
	}

	/**
	 * Get value for updateTime
	 *
	 * @return value for updateTime
	 */
	public long getUpdateTime() {
		return updateTime;
	}

	/**
	 * Set value for updateTime
	 *
	 * @param updateTime
	 */
	public void setUpdateTime(long updateTime) {

		this.updateTime = updateTime;
	}

	/**
	 * Get value for associatedAP
	 *
	 * @return value for associatedAP
	 */
	public String getAssociatedAP() {
		return associatedAP;
	}

	/**
	 * Set value for associatedAP
	 *
	 * @param associatedAP
	 */
	public void setAssociatedAP(String associatedAP) {

		this.associatedAP = associatedAP;

	}

	/**
	 * Get value for associatedAPSlotId
	 *
	 * @return value for associatedAPSlotId
	 */
	public int getAssociatedAPSlotId() {
		return associatedAPSlotId;
	}

	/**
	 * Set value for associatedAPSlotId
	 *
	 * @param associatedAPSlotId
	 */
	public void setAssociatedAPSlotId(int associatedAPSlotId) {

		this.associatedAPSlotId = associatedAPSlotId;
	}

	/**
	 * Get value for controllerIpAddress
	 *
	 * @return value for controllerIpAddress
	 */
	public String getControllerIpAddress() {
		return controllerIpAddress;
	}

	/**
	 * Set value for controllerIpAddress
	 *
	 * @param controllerIpAddress
	 */
	public void setControllerIpAddress(String controllerIpAddress) {

		this.controllerIpAddress = controllerIpAddress;

	}

	/**
	 * Get value for switchPort
	 *
	 * @return value for switchPort
	 */
	public int getSwitchPort() {
		return switchPort;
	}

	/**
	 * Set value for switchPort
	 *
	 * @param switchPort
	 */
	public void setSwitchPort(int switchPort) {

		this.switchPort = switchPort;
	}

	/**
	 * Get value for anchorControllerIpAddress
	 *
	 * @return value for anchorControllerIpAddress
	 */
	public String getAnchorControllerIpAddress() {
		return anchorControllerIpAddress;
	}

	/**
	 * Set value for anchorControllerIpAddress
	 *
	 * @param anchorControllerIpAddress
	 */
	public void setAnchorControllerIpAddress(String anchorControllerIpAddress) {

		this.anchorControllerIpAddress = anchorControllerIpAddress;

	}

	/**
	 * Get value for protocol
	 *
	 * @return value for protocol
	 */
	public int getProtocol() {
		return protocol;
	}

	/**
	 * Set value for protocol
	 *
	 * @param protocol
	 */
	public void setProtocol(int protocol) {

		// Any int is kept, including values outside the codes 1 to 7.
		this.protocol = protocol;
	}

	/**
	 * Get value for ssId
	 *
	 * @return value for ssId
	 */
	public String getSsId() {
		return ssId;
	}

	/**
	 * Set value for ssId
	 *
	 * @param ssId
	 */
	public void setSsId(String ssId) {

		this.ssId = ssId;

	}

	/**
	 * Get value for clientVlanId
	 *
	 * @return value for clientVlanId
	 */
	public int getClientVlanId() {
		return clientVlanId;
	}

	/**
	 * Set value for clientVlanId
	 *
	 * @param clientVlanId
	 */
	public void setClientVlanId(int clientVlanId) {

		// Any int is kept, including -1, the unset default.
		this.clientVlanId = clientVlanId;
	}

	/**
	 * Get value for essIndex
	 *
	 * @return value for essIndex
	 */
	public int getEssIndex() {
		return essIndex;
	}

	/**
	 * Set value for essIndex
	 *
	 * @param essIndex
	 */
	public void setEssIndex(int essIndex) {

		this.essIndex = essIndex;
	}

	/**
	 * Get value for profileName
	 *
	 * @return value for profileName
	 */
	public String getProfileName() {
		return profileName;
	}

	/**
	 * Set value for profileName
	 *
	 * @param profileName
	 */
	public void setProfileName(String profileName) {

		this.profileName = profileName;

	}

	/**
	 * Get value for aid
	 *
	 * @return value for aid
	 */
	public int getAid() {
		return aid;
	}

	/**
	 * Set value for aid
	 *
	 * @param aid
	 */
	public void setAid(int aid) {

		this.aid = aid;
	}

	/**
	 * Get value for roamReason
	 *
	 * @return value for roamReason
	 */
	public String getRoamReason() {
		return roamReason;
	}

	/**
	 * Set value for roamReason
	 *
	 * @param roamReason
	 */
	public void setRoamReason(String roamReason) {

		this.roamReason = roamReason;

	}

	/**
	 * Get value for authenticationAlgorithm
	 *
	 * @return value for authenticationAlgorithm
	 */
	public int getAuthenticationAlgorithm() {
		return authenticationAlgorithm;
	}

	/**
	 * Set value for authenticationAlgorithm
	 *
	 * @param authenticationAlgorithm
	 */
	public void setAuthenticationAlgorithm(int authenticationAlgorithm) {

		// Stores any int; 128 is as valid here as 0 to 2, and no code list is consulted.
		this.authenticationAlgorithm = authenticationAlgorithm;
	}

	/**
	 * Get value for wepState
	 *
	 * @return value for wepState
	 */
	public int getWepState() {
		return wepState;
	}

	/**
	 * Set value for wepState
	 *
	 * @param wepState
	 */
	public void setWepState(int wepState) {

		// Any int is stored, so 0 or values above 2 remain possible.
		this.wepState = wepState;
	}

	/**
	 * Get value for securityPolicyStatus
	 *
	 * @return value for securityPolicyStatus
	 */
	public int getSecurityPolicyStatus() {
		return securityPolicyStatus;
	}

	/**
	 * Set value for securityPolicyStatus
	 *
	 * @param securityPolicyStatus
	 */
	public void setSecurityPolicyStatus(int securityPolicyStatus) {

		this.securityPolicyStatus = securityPolicyStatus;
	}

	/**
	 * Get value for policyType
	 *
	 * @return value for policyType
	 */
	public int getPolicyType() {
		return policyType;
	}

	/**
	 * Set value for policyType
	 *
	 * @param policyType
	 */
	public void setPolicyType(int policyType) {

		this.policyType = policyType;
	}

	/**
	 * Get value for encryptionCypher
	 *
	 * @return value for encryptionCypher
	 */
	public int getEncryptionCypher() {
		return encryptionCypher;
	}

	/**
	 * Set value for encryptionCypher
	 *
	 * @param encryptionCypher
	 */
	public void setEncryptionCypher(int encryptionCypher) {

		// Values outside 0 to 7 are stored unchanged and match no ENUM_ENCRYPTION_CYPHER constant.
		this.encryptionCypher = encryptionCypher;
	}

	/**
	 * Get value for eapType
	 *
	 * @return value for eapType
	 */
	public int getEapType() {
		return eapType;
	}

	/**
	 * Set value for eapType
	 *
	 * @param eapType
	 */
	public void setEapType(int eapType) {

		this.eapType = eapType;
	}

	/**
	 * Get value for webSecurity
	 *
	 * @return value for webSecurity
	 */
	public int getWebSecurity() {
		return webSecurity;
	}

	/**
	 * Set value for webSecurity
	 *
	 * @param webSecurity
	 */
	public void setWebSecurity(int webSecurity) {

		this.webSecurity = webSecurity;
	}

	/**
	 * Get value for wgbStatus
	 *
	 * @return value for wgbStatus
	 */
	public int getWgbStatus() {
		return wgbStatus;
	}

	/**
	 * Set value for wgbStatus
	 *
	 * @param wgbStatus
	 */
	public void setWgbStatus(int wgbStatus) {

		this.wgbStatus = wgbStatus;
	}

	/**
	 * Get value for wgbMacAddress
	 *
	 * @return value for wgbMacAddress
	 */
	public String getWgbMacAddress() {
		return wgbMacAddress;
	}

	/**
	 * Set value for wgbMacAddress
	 *
	 * @param wgbMacAddress
	 */
	public void setWgbMacAddress(String wgbMacAddress) {

		this.wgbMacAddress = wgbMacAddress;

	}

	/**
	 * Get value for throughput
	 *
	 * @return value for throughput
	 */
	public double getThroughput() {
		return throughput;
	}

	/**
	 * Set value for throughput
	 *
	 * @param throughput
	 */
	public void setThroughput(double throughput) {

		// Stores the double as given, including negative or NaN values.
		this.throughput = throughput;

	}

	/**
	 * Get value for bytesReceived
	 *
	 * @return value for bytesReceived
	 */
	public long getBytesReceived() {
		return bytesReceived;
	}

	/**
	 * Set value for bytesReceived
	 *
	 * @param bytesReceived
	 */
	public void setBytesReceived(long bytesReceived) {

		// Overwrites the stored count rather than adding to it; nothing in this class accumulates
		// the counters.
		this.bytesReceived = bytesReceived;
	}

	/**
	 * Get value for bytesSent
	 *
	 * @return value for bytesSent
	 */
	public long getBytesSent() {
		return bytesSent;
	}

	/**
	 * Set value for bytesSent
	 *
	 * @param bytesSent
	 */
	public void setBytesSent(long bytesSent) {

		this.bytesSent = bytesSent;
	}

	/**
	 * Get value for packetsReceived
	 *
	 * @return value for packetsReceived
	 */
	public long getPacketsReceived() {
		return packetsReceived;
	}

	/**
	 * Set value for packetsReceived
	 *
	 * @param packetsReceived
	 */
	public void setPacketsReceived(long packetsReceived) {

		this.packetsReceived = packetsReceived;
	}

	/**
	 * Get value for packetsSent
	 *
	 * @return value for packetsSent
	 */
	public long getPacketsSent() {
		return packetsSent;
	}

	/**
	 * Set value for packetsSent
	 *
	 * @param packetsSent
	 */
	public void setPacketsSent(long packetsSent) {

		this.packetsSent = packetsSent;
	}

	/**
	 * Get value for policyErrors
	 *
	 * @return value for policyErrors
	 */
	public long getPolicyErrors() {
		return policyErrors;
	}

	/**
	 * Set value for policyErrors
	 *
	 * @param policyErrors
	 */
	public void setPolicyErrors(long policyErrors) {

		this.policyErrors = policyErrors;
	}

	/**
	 * Get value for snr
	 *
	 * @return value for snr
	 */
	public int getSnr() {
		return snr;
	}

	/**
	 * Set value for snr
	 *
	 * @param snr
	 */
	public void setSnr(int snr) {

		this.snr = snr;
	}

	/**
	 * Get value for rssi
	 *
	 * @return value for rssi
	 */
	public int getRssi() {
		return rssi;
	}

	/**
	 * Set value for rssi
	 *
	 * @param rssi
	 */
	public void setRssi(int rssi) {

		this.rssi = rssi;
	}

	/**
	 * Get value for status
	 *
	 * @return value for status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Set value for status
	 *
	 * @param status
	 */
	public void setStatus(int status) {

		// Any int is stored; values outside 0 to 7 match no ENUM_STATUS constant.
		this.status = status;
	}

	/**
	 * Get value for reasonMsg
	 *
	 * @return value for reasonMsg
	 */
	public String getReasonMsg() {
		return reasonMsg;
	}

	/**
	 * Set value for reasonMsg
	 *
	 * @param reasonMsg
	 */
	public void setReasonMsg(String reasonMsg) {

		this.reasonMsg = reasonMsg;

	}

	/**
	 * Get value for ccxVersion
	 *
	 * @return value for ccxVersion
	 */
	public int getCcxVersion() {
		return ccxVersion;
	}

	/**
	 * Set value for ccxVersion
	 *
	 * @param ccxVersion
	 */
	public void setCcxVersion(int ccxVersion) {

		this.ccxVersion = ccxVersion;
	}

	/**
	 * Get value for e2eVersion
	 *
	 * @return value for e2eVersion
	 */
	public int getE2eVersion() {
		return e2eVersion;
	}

	/**
	 * Set value for e2eVersion
	 *
	 * @param e2eVersion
	 */
	public void setE2eVersion(int e2eVersion) {

		this.e2eVersion = e2eVersion;
	}

	/**
	 * Get value for clientFilter
	 *
	 * @return value for clientFilter
	 */
	public int getClientFilter() {
		return clientFilter;
	}

	/**
	 * Set value for clientFilter
	 *
	 * @param clientFilter
	 */
	public void setClientFilter(int clientFilter) {

		// Any int is stored; only 0 and 1 match the ENUM_CLIENT_FILTER constants.
		this.clientFilter = clientFilter;
	}

	/*
	 * Propagate SuperClass's Partition Mask, set it on this object and save it.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask pMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {

		// Runs first, so if the superclass throws, the mask is not set here and nothing is saved.
		super.propagatePartitionMask(pMask);

		// Set before the save, so the saved state carries the new mask.
		this.setPartitionMask(pMask);

		// Nothing is caught here, so exceptions thrown during the save reach the caller; the cast
		// is checked at run time and throws ClassCastException if the saved object comes back as
		// another type.
		CurrentClientSessionInfoCG retVal = (CurrentClientSessionInfoCG) ObjectManager
				.getInstance().saveObject(this);
	}

	/*
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	@Override
	public String getObjectName() {
		// The label has the form CurrentClientSessionInfo <mac>/<start>; for example, a null MAC
		// and a start time of 0 give CurrentClientSessionInfo null/0, because StringBuilder.append
		// writes a null String as the text null.
		StringBuilder nameBuf = new StringBuilder();
		nameBuf.append("CurrentClientSessionInfo ");
		nameBuf.append(getClientMacAddress());
		// The slash and the start time are joined by string concatenation before the append, so
		// the long is written in decimal.
		nameBuf.append("/" + getSessionStartTime());
		return nameBuf.toString();
	}
}
