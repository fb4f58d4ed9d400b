/*
 * Holds one wireless client session as a managed object: who the client is, when the session
 * started, ended and was last updated, and which access point, controller and network it used. It
 * also holds the session's security settings, traffic counters, signal readings and a status. Most
 * categorical fields are plain ints whose meanings are the ENUM_ constants, and several DEFAULT_
 * constants pick the UNKNOWN member of their group. Setters store values as given, with no range
 * check against those constants. propagatePartitionMask hands the mask to the superclass, sets it
 * on this object and saves it through the ObjectManager singleton, and getObjectName labels the
 * session by client MAC and start time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientSessionInfoCG extends ManagedObject {


    public static final String CLASSNAME = "ClientSessionInfo";

    /**
     * Because the end time starts at Long.MAX_VALUE rather than 0, an end that was never set is
     * larger than any start time, not smaller.
     */
    public static final long DEFAULT_SESSION_END_TIME = Long.MAX_VALUE;

    /**
     * DEFAULT_PROTOCOL is ENUM_PROTOCOL_UNKNOWN (4). Protocol codes run 1 to 7 with no 0, so
     * ENUM_PROTOCOL__COUNT of 7 is both the number of codes and the highest code.
     */
    public static final int DEFAULT_PROTOCOL = 4;
    public static final int ENUM_PROTOCOL_802_11A = 1;
    public static final int ENUM_PROTOCOL_802_11B = 2;
    public static final int ENUM_PROTOCOL_802_11G = 3;
    public static final int ENUM_PROTOCOL_UNKNOWN = 4;
    public static final int ENUM_PROTOCOL_MOBILE = 5;
    public static final int ENUM_PROTOCOL_802_11N_2_4_GHZ = 6;
    public static final int ENUM_PROTOCOL_802_11N_5_GHZ = 7;
    public static final int ENUM_PROTOCOL__COUNT = 7;

    /**
     * VLAN IDs are never negative, so -1 cannot collide with a real VLAN.
     */
    public static final int DEFAULT_CLIENT_VLAN_ID = -1;

    /**
     * The algorithm codes are 0, 1, 2 and 128, so ENUM_AUTHENTICATION_ALGORITHM__COUNT of 4 counts
     * members but is not an upper bound: a test such as value < 4 would reject OPENAND_EAP.
     */
    public static final int ENUM_AUTHENTICATION_ALGORITHM_OPENSYSTEM = 0;
    public static final int ENUM_AUTHENTICATION_ALGORITHM_SHAREDKEY = 1;
    public static final int ENUM_AUTHENTICATION_ALGORITHM_UNKNOWN = 2;
    public static final int ENUM_AUTHENTICATION_ALGORITHM_OPENAND_EAP = 128;
    public static final int ENUM_AUTHENTICATION_ALGORITHM__COUNT = 4;

    /**
     * WEP state codes start at 1, not 0, and the count is 2.
     */
    public static final int ENUM_WEP_STATE_ENABLE = 1;
    public static final int ENUM_WEP_STATE_DISABLE = 2;
    public static final int ENUM_WEP_STATE__COUNT = 2;

    /**
     * Here 0 means YES and 1 means NO, so a nonzero test on this field gives the opposite of a
     * true/false reading.
     */
    public static final int ENUM_SECURITY_POLICY_STATUS_YES = 0;
    public static final int ENUM_SECURITY_POLICY_STATUS_NO = 1;
    public static final int ENUM_SECURITY_POLICY_STATUS__COUNT = 2;

    /**
     * DEFAULT_POLICY_TYPE (5) is ENUM_POLICY_TYPE_UNKNOWN, which is a separate code from
     * NOTAVAILABLE (4).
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
     * The default of 7 is ENUM_ENCRYPTION_CYPHER_UNKNOWN, the last of the codes 0 to 7, so __COUNT
     * of 8 is one past the highest code.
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

    /**
     * Same layout as the cipher codes: 6 is NOTAVAILABLE, 7 is UNKNOWN and is the default, and
     * __COUNT of 8 is one past the highest code.
     */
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
     * DEFAULT_WEB_SECURITY has the same value as ENUM_WEB_SECURITY_DISABLE, 0.
     */
    public static final int DEFAULT_WEB_SECURITY = 0;
    public static final int ENUM_WEB_SECURITY_DISABLE = 0;
    public static final int ENUM_WEB_SECURITY_ENABLE = 1;
    public static final int ENUM_WEB_SECURITY__COUNT = 2;

    /**
     * WGB codes run 1 to 3 with no 0; the default of 1 is REG_CLIENT.
     */
    public static final int DEFAULT_WGB_STATUS = 1;
    public static final int ENUM_WGB_STATUS_REG_CLIENT = 1;
    public static final int ENUM_WGB_STATUS_WGB_CLIENT = 2;
    public static final int ENUM_WGB_STATUS_WGB = 3;
    public static final int ENUM_WGB_STATUS__COUNT = 3;

    /**
     * Status codes run 0 to 7 without gaps, so __COUNT of 8 is one past the highest code, and a
     * new object starts at IDLE (0).
     */
    public static final int ENUM_STATUS_IDLE = 0;
    public static final int ENUM_STATUS_AUTH_PENDING = 1;
    public static final int ENUM_STATUS_AUTHENTICATED = 2;
    public static final int ENUM_STATUS_ASSOCIATED = 3;
    public static final int ENUM_STATUS_POWER_SAVE = 4;
    public static final int ENUM_STATUS_DISASSOCIATED = 5;
    public static final int ENUM_STATUS_TO_BE_DELETED = 6;
    public static final int ENUM_STATUS_BLACKLISTED = 7;
    public static final int ENUM_STATUS__COUNT = 8;

    /**
     * Code 0 means not supported, and any other code equals its version number, for example 3 is
     * V3.
     */
    public static final int DEFAULT_CCX_VERSION = 0;
    public static final int ENUM_CCX_VERSION_NOT_SUPPORTED = 0;
    public static final int ENUM_CCX_VERSION_V1 = 1;
    public static final int ENUM_CCX_VERSION_V2 = 2;
    public static final int ENUM_CCX_VERSION_V3 = 3;
    public static final int ENUM_CCX_VERSION_V4 = 4;
    public static final int ENUM_CCX_VERSION_V5 = 5;
    public static final int ENUM_CCX_VERSION__COUNT = 6;

    /**
     * Same scheme as the CCX codes: 0 is not supported, and 1 and 2 are the version numbers
     * themselves.
     */
    public static final int DEFAULT_E2E_VERSION = 0;
    public static final int ENUM_E2E_VERSION_NOT_SUPPORTED = 0;
    public static final int ENUM_E2E_VERSION_V1 = 1;
    public static final int ENUM_E2E_VERSION_V2 = 2;
    public static final int ENUM_E2E_VERSION__COUNT = 3;

    /**
     * Only two filter codes exist, 0 for GENERAL and 1 for GUEST, and 0 is the default.
     */
    public static final int DEFAULT_CLIENT_FILTER = 0;
    public static final int ENUM_CLIENT_FILTER_GENERAL = 0;
    public static final int ENUM_CLIENT_FILTER_GUEST = 1;
    public static final int ENUM_CLIENT_FILTER__COUNT = 2;


    protected String clientUsername = null;

    protected String clientMacAddress = null;

    protected String clientIpAddress = null;

    protected String clientHostName = null;

    /**
     * Starts at 0; together with the client MAC this value forms the label built by getObjectName.
     */
    protected long sessionStartTime = 0;

    protected long sessionEndTime = DEFAULT_SESSION_END_TIME;

    /**
     * sessionTime is an int while the start, end and update times are longs, and nothing here
     * derives it from them; it holds whatever setSessionTime stores.
     */
    protected int sessionTime = 0;

    protected long updateTime = 0;

    protected String associatedAP = null;

    protected int associatedAPSlotId = 0;

    protected String controllerIpAddress = null;

    protected int switchPort = 0;

    protected String anchorControllerIpAddress = null;

    /**
     * The initial values of the int-coded fields below come from the DEFAULT_ or ENUM_ constants
     * of their groups, so a new object reports UNKNOWN protocol, policy type, cipher and EAP type
     * until set.
     */
    protected int protocol = DEFAULT_PROTOCOL;

    protected String ssId = null;

    protected int clientVlanId = DEFAULT_CLIENT_VLAN_ID;

    protected int essIndex = 0;

    protected String profileName = null;

    protected int aid = 0;

    protected String roamReason = null;

    protected int authenticationAlgorithm = ENUM_AUTHENTICATION_ALGORITHM_OPENSYSTEM;

    protected int wepState = 0;

    protected int securityPolicyStatus = ENUM_SECURITY_POLICY_STATUS_YES;

    protected int policyType = DEFAULT_POLICY_TYPE;

    protected int encryptionCypher = DEFAULT_ENCRYPTION_CYPHER;

    protected int eapType = DEFAULT_EAP_TYPE;

    protected int webSecurity = ENUM_WEB_SECURITY_DISABLE;

    protected int wgbStatus = DEFAULT_WGB_STATUS;

    protected String wgbMacAddress = null;

    /**
     * Throughput is a double while the byte, packet and error counters are longs; all start at
     * zero.
     */
    protected double throughput = 0.0;

    protected long bytesReceived = 0;

    protected long bytesSent = 0;

    protected long packetsReceived = 0;

    protected long packetsSent = 0;

    protected long policyErrors = 0;

    protected int snr = 0;

    protected int rssi = 0;

    /**
     * A new session starts at ENUM_STATUS_IDLE.
     */
    protected int status = ENUM_STATUS_IDLE;

    protected String reasonMsg = null;

    protected int ccxVersion = ENUM_CCX_VERSION_NOT_SUPPORTED;

    protected int e2eVersion = ENUM_E2E_VERSION_NOT_SUPPORTED;

    protected int clientFilter = ENUM_CLIENT_FILTER_GENERAL;




    /**
     * Each string holds the exact field name it labels, including case; for example
     * ASSOCIATED_APSLOT_ID holds "associatedAPSlotId".
     */
    public static final String CLIENT_USERNAME = "clientUsername";

    public static final String CLIENT_MAC_ADDRESS = "clientMacAddress";

    public static final String CLIENT_IP_ADDRESS = "clientIpAddress";

    public static final String CLIENT_HOST_NAME = "clientHostName";

    public static final String SESSION_START_TIME = "sessionStartTime";

    public static final String SESSION_END_TIME = "sessionEndTime";

    public static final String SESSION_TIME = "sessionTime";

    public static final String UPDATE_TIME = "updateTime";

    public static final String ASSOCIATED_AP = "associatedAP";

    public static final String ASSOCIATED_APSLOT_ID = "associatedAPSlotId";

    public static final String CONTROLLER_IP_ADDRESS = "controllerIpAddress";

    public static final String SWITCH_PORT = "switchPort";

    public static final String ANCHOR_CONTROLLER_IP_ADDRESS = "anchorControllerIpAddress";

    public static final String PROTOCOL = "protocol";

    public static final String SS_ID = "ssId";

    public static final String CLIENT_VLAN_ID = "clientVlanId";

    public static final String ESS_INDEX = "essIndex";

    public static final String PROFILE_NAME = "profileName";

    public static final String AID = "aid";

    public static final String ROAM_REASON = "roamReason";

    public static final String AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";

    public static final String WEP_STATE = "wepState";

    public static final String SECURITY_POLICY_STATUS = "securityPolicyStatus";

    public static final String POLICY_TYPE = "policyType";

    public static final String ENCRYPTION_CYPHER = "encryptionCypher";

    public static final String EAP_TYPE = "eapType";

    public static final String WEB_SECURITY = "webSecurity";

    public static final String WGB_STATUS = "wgbStatus";

    public static final String WGB_MAC_ADDRESS = "wgbMacAddress";

    public static final String THROUGHPUT = "throughput";

    public static final String BYTES_RECEIVED = "bytesReceived";

    public static final String BYTES_SENT = "bytesSent";

    public static final String PACKETS_RECEIVED = "packetsReceived";

    public static final String PACKETS_SENT = "packetsSent";

    public static final String POLICY_ERRORS = "policyErrors";

    public static final String SNR = "snr";

    public static final String RSSI = "rssi";

    public static final String STATUS = "status";

    public static final String REASON_MSG = "reasonMsg";

    public static final String CCX_VERSION = "ccxVersion";

    public static final String E2E_VERSION = "e2eVersion";

    public static final String CLIENT_FILTER = "clientFilter";




    /**
     * Returns the underlying entity class.
     */
    public Class<?> getEntityClass() {
        // Names the concrete ClientSessionInfo class rather than this abstract one.
        return ClientSessionInfo.class;
    }

    public String getClientUsername() {
        return clientUsername;
    }

    public void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public String getClientMacAddress() {
        return clientMacAddress;
    }

    public void setClientMacAddress(String clientMacAddress) {
        this.clientMacAddress = clientMacAddress;
    }

    public String getClientIpAddress() {
        return clientIpAddress;
    }

    public void setClientIpAddress(String clientIpAddress) {
        this.clientIpAddress = clientIpAddress;
    }

    public String getClientHostName() {
        return clientHostName;
    }

    public void setClientHostName(String clientHostName) {
        this.clientHostName = clientHostName;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(long sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public long getSessionEndTime() {
        return sessionEndTime;
    }

    /**
     * Any value is accepted, including one earlier than sessionStartTime.
     */
    public void setSessionEndTime(long sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public int getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(int sessionTime) {
        // Stored as given; no value is computed from the start and end times.
        this.sessionTime = sessionTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAssociatedAP() {
        return associatedAP;
    }

    public void setAssociatedAP(String associatedAP) {
        this.associatedAP = associatedAP;
    }

    public int getAssociatedAPSlotId() {
        return associatedAPSlotId;
    }

    public void setAssociatedAPSlotId(int associatedAPSlotId) {
        this.associatedAPSlotId = associatedAPSlotId;
    }

    public String getControllerIpAddress() {
        return controllerIpAddress;
    }

    public void setControllerIpAddress(String controllerIpAddress) {
        this.controllerIpAddress = controllerIpAddress;
    }

    public int getSwitchPort() {
        return switchPort;
    }

    public void setSwitchPort(int switchPort) {
        this.switchPort = switchPort;
    }

    public String getAnchorControllerIpAddress() {
        return anchorControllerIpAddress;
    }

    public void setAnchorControllerIpAddress(String anchorControllerIpAddress) {
        this.anchorControllerIpAddress = anchorControllerIpAddress;
    }

    public int getProtocol() {
        return protocol;
    }

    /**
     * Any int is stored; nothing checks it against protocol codes 1 to 7.
     */
    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public int getClientVlanId() {
        return clientVlanId;
    }

    public void setClientVlanId(int clientVlanId) {
        this.clientVlanId = clientVlanId;
    }

    public int getEssIndex() {
        return essIndex;
    }

    public void setEssIndex(int essIndex) {
        this.essIndex = essIndex;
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

    public String getRoamReason() {
        return roamReason;
    }

    public void setRoamReason(String roamReason) {
        this.roamReason = roamReason;
    }

    public int getAuthenticationAlgorithm() {
        return authenticationAlgorithm;
    }

    public void setAuthenticationAlgorithm(int authenticationAlgorithm) {
        // Accepts 128 (OPENAND_EAP) as well as 0 to 2, and any other int, without a check.
        this.authenticationAlgorithm = authenticationAlgorithm;
    }

    public int getWepState() {
        return wepState;
    }

    public void setWepState(int wepState) {
        this.wepState = wepState;
    }

    public int getSecurityPolicyStatus() {
        return securityPolicyStatus;
    }

    public void setSecurityPolicyStatus(int securityPolicyStatus) {
        // Remember the inverted coding here: 0 is YES and 1 is NO.
        this.securityPolicyStatus = securityPolicyStatus;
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

    public int getWebSecurity() {
        return webSecurity;
    }

    public void setWebSecurity(int webSecurity) {
        this.webSecurity = webSecurity;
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

    public double getThroughput() {
        return throughput;
    }

    public void setThroughput(double throughput) {
        this.throughput = throughput;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setBytesReceived(long bytesReceived) {
        // The traffic setters replace the stored count rather than adding to it, so a caller that
        // wants running totals must add before calling.
        this.bytesReceived = bytesReceived;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getPacketsReceived() {
        return packetsReceived;
    }

    public void setPacketsReceived(long packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public long getPacketsSent() {
        return packetsSent;
    }

    public void setPacketsSent(long packetsSent) {
        this.packetsSent = packetsSent;
    }

    public long getPolicyErrors() {
        return policyErrors;
    }

    public void setPolicyErrors(long policyErrors) {
        this.policyErrors = policyErrors;
    }

    public int getSnr() {
        return snr;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // No transition rule applies: any status code can replace any other, and codes outside 0
        // to 7 are stored too.
        this.status = status;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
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

    public int getClientFilter() {
        return clientFilter;
    }

    public void setClientFilter(int clientFilter) {
        this.clientFilter = clientFilter;
    }


    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException,
            ObjectNotFoundException,
            ValidationException {
        // The superclass runs first, then the mask is set here and the object is saved, so the
        // saved copy carries the new mask; an exception from any step stops the steps after it.
        super.propagatePartitionMask(partitionMask);

        // Add the new partition mask
        setPartitionMask(partitionMask);

        // Now save the object
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns the name of this object in human readable format.
     */
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();
        builder.append("ClientSessionInfo ");
        // A null MAC shows as the text "null", and an unset start time shows as "/0", so two unset
        // sessions get the same label.
        builder.append(getClientMacAddress());
        builder.append("/"+getSessionStartTime());
        return builder.toString();
    }

}
