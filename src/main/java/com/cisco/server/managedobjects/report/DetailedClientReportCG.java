/*
 * Holds one client report record as plain fields with getters and setters, plus int constants that
 * name the codes kept in status, protocol, ccxVersion and e2eVersion. Setters only assign: nothing
 * checks that a stored code is one of the listed constants, so any int is kept as given.
 * propagatePartitionMask first runs the superclass handling, then stores the new mask on this
 * object, then saves the whole object through the shared ObjectManager instance. getObjectName
 * builds a display label from the client MAC address and the event time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class holding the attributes of the DetailedClientReport entity.
 */
public abstract class DetailedClientReportCG extends ManagedObject
{
    //
    // Class name
    //
    public static final String CLASSNAME = "DetailedClientReport";
    
    //
    // Enum constants
    //
    public static final int ENUM_STATUS_IDLE = 0;
    public static final int ENUM_STATUS_AUTH_PENDING = 1;
    public static final int ENUM_STATUS_AUTHENTICATED = 2;
    public static final int ENUM_STATUS_ASSOCIATED = 3;
    public static final int ENUM_STATUS_POWER_SAVE = 4;
    public static final int ENUM_STATUS_DISASSOCIATED = 5;
    public static final int ENUM_STATUS_TO_BE_DELETED = 6;
    public static final int ENUM_STATUS_PROBING = 7;
    public static final int ENUM_STATUS_BLACKLISTED = 8;
    /**
     * ENUM_STATUS__COUNT is 9 because the status codes run from 0 (IDLE) to 8 (BLACKLISTED) with
     * no gaps, so the count is one more than the highest code.
     */
    public static final int ENUM_STATUS__COUNT = 9;
    /**
     * Protocol codes start at 1, not 0. A report whose protocol was never set still holds the
     * field default 0, which none of these constants uses.
     */
    public static final int ENUM_PROTOCOL_802_11A = 1;
    public static final int ENUM_PROTOCOL_802_11B = 2;
    public static final int ENUM_PROTOCOL_802_11G = 3;
    public static final int ENUM_PROTOCOL_UNKNOWN = 4;
    public static final int ENUM_PROTOCOL_MOBILE = 5;
    public static final int ENUM_PROTOCOL_802_11N_2_4_GHZ = 6;
    public static final int ENUM_PROTOCOL_802_11N_5_GHZ = 7;
    /**
     * ENUM_PROTOCOL__COUNT is 7, the number of protocol codes from 1 to 7. Because the numbering
     * starts at 1, this count equals the highest code instead of being one more than it, as the
     * status count is.
     */
    public static final int ENUM_PROTOCOL__COUNT = 7;
    /**
     * DEFAULT_CCX_VERSION has the same value as ENUM_CCX_VERSION_NOT_SUPPORTED, so a new report
     * reads as not supported. The codes then run from V1 = 1 to V5 = 5, and the count 6 covers
     * codes 0 to 5.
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
     * If setClientVlanId is never called, clientVlanId holds -1 rather than 0.
     */
    public static final int DEFAULT_CLIENT_VLAN_ID = -1;
    /**
     * E2E versions follow the same pattern as CCX: the default equals NOT_SUPPORTED (0), V1 and V2
     * are 1 and 2, and the count 3 covers codes 0 to 2.
     */
    public static final int DEFAULT_E2E_VERSION = 0;
    public static final int ENUM_E2E_VERSION_NOT_SUPPORTED = 0;
    public static final int ENUM_E2E_VERSION_V1 = 1;
    public static final int ENUM_E2E_VERSION_V2 = 2;
    public static final int ENUM_E2E_VERSION__COUNT = 3;
    
    //
    // Attributes
    //
    protected String clientUsername = null;
    protected String clientMacAddress = null;
    protected long eventTime = 0;
    protected int sessionTime = 0;
    protected String associatedAP = null;
    protected int associatedAPSlotId = 0;
    /**
     * status starts at 0, which is ENUM_STATUS_IDLE.
     */
    protected int status = 0;
    protected String reasonMsg = null;
    /**
     * Both delta byte counters are long, so they can hold totals past the int limit of about 2.1
     * billion.
     */
    protected long deltaBytesReceived = 0;
    protected long deltaBytesSent = 0;
    protected int snr = 0;
    protected String lradMacAddr = null;
    protected int rssi = 0;
    protected String ssId = null;
    protected String profileName = null;
    protected int protocol = 0;
    protected long throughput = 0;
    protected int utilization = 0;
    /**
     * The last three attributes start from the named DEFAULT constants rather than literals, so
     * changing one of those constants changes what a new report holds.
     */
    protected int ccxVersion = DEFAULT_CCX_VERSION;
    protected int clientVlanId = DEFAULT_CLIENT_VLAN_ID;
    protected int e2eVersion = DEFAULT_E2E_VERSION;
    
    //
    // Attribute names
    //
    public static final String CLIENT_USERNAME = "clientUsername";
    /**
     * Each name string is spelled exactly like the field it labels; for example,
     * CLIENT_MAC_ADDRESS is "clientMacAddress". Keep the two matching if a field is renamed.
     */
    public static final String CLIENT_MAC_ADDRESS = "clientMacAddress";
    public static final String EVENT_TIME = "eventTime";
    public static final String SESSION_TIME = "sessionTime";
    public static final String ASSOCIATED_AP = "associatedAP";
    public static final String ASSOCIATED_APSLOT_ID = "associatedAPSlotId";
    public static final String STATUS = "status";
    public static final String REASON_MSG = "reasonMsg";
    public static final String DELTA_BYTES_RECEIVED = "deltaBytesReceived";
    public static final String DELTA_BYTES_SENT = "deltaBytesSent";
    public static final String SNR = "snr";
    public static final String LRAD_MAC_ADDR = "lradMacAddr";
    public static final String RSSI = "rssi";
    public static final String SS_ID = "ssId";
    public static final String PROFILE_NAME = "profileName";
    public static final String PROTOCOL = "protocol";
    public static final String THROUGHPUT = "throughput";
    public static final String UTILIZATION = "utilization";
    public static final String CCX_VERSION = "ccxVersion";
    public static final String CLIENT_VLAN_ID = "clientVlanId";
    public static final String E2E_VERSION = "e2eVersion";
    
    // 
    // Getters for entity class
    // 
    /**
     * Get the assoicated entity class
     */
    public Class<?> getEntityClass()
    {
        // Always returns DetailedClientReport.class, whatever the runtime class of this object,
        // because the return value is a fixed class literal.
        return DetailedClientReport.class; 
    }
    
    //
    // Attribute setters/getters
    //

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

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public int getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(int sessionTime) {
        this.sessionTime = sessionTime;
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

    public int getStatus() {
        return status;
    }

    /**
     * There is no range check, so a value outside 0 to 8 is stored unchanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    public long getDeltaBytesReceived() {
        return deltaBytesReceived;
    }

    public void setDeltaBytesReceived(long deltaBytesReceived) {
        this.deltaBytesReceived = deltaBytesReceived;
    }

    public long getDeltaBytesSent() {
        return deltaBytesSent;
    }

    public void setDeltaBytesSent(long deltaBytesSent) {
        this.deltaBytesSent = deltaBytesSent;
    }

    public int getSnr() {
        return snr;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }

    public String getLradMacAddr() {
        return lradMacAddr;
    }

    public void setLradMacAddr(String lradMacAddr) {
        this.lradMacAddr = lradMacAddr;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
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

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public long getThroughput() {
        return throughput;
    }

    public void setThroughput(long throughput) {
        this.throughput = throughput;
    }

    public int getUtilization() {
        return utilization;
    }

    public void setUtilization(int utilization) {
        this.utilization = utilization;
    }

    public int getCcxVersion() {
        return ccxVersion;
    }

    public void setCcxVersion(int ccxVersion) {
        this.ccxVersion = ccxVersion;
    }

    public int getClientVlanId() {
        return clientVlanId;
    }

    public void setClientVlanId(int clientVlanId) {
        this.clientVlanId = clientVlanId;
    }

    public int getE2eVersion() {
        return e2eVersion;
    }

    public void setE2eVersion(int e2eVersion) {
        this.e2eVersion = e2eVersion;
    }

    
    //
    // Business methods
    //

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Partition Handling
        super.propagatePartitionMask(partitionMask);

        // Save partition mask
        setPartitionMask(partitionMask);
        // The save comes after setPartitionMask, so the saved state carries the new mask. If the
        // superclass step throws, the mask is neither set nor saved, because the checked
        // exceptions leave this method before those lines run.
        DetailedClientReportCG obj = (DetailedClientReportCG)ObjectManager.getInstance().saveObject(this);
    }
    
    /**
     * Business logic method to return the object name.
     *
     * @return The object name as a String
     */
    @Override
    public String getObjectName()
    {
        // Builds "DetailedClientReport <mac>/<eventTime>". For example, MAC M and event time 1200
        // give "DetailedClientReport M/1200". A null MAC is appended as the text "null" by
        // StringBuilder.
        StringBuilder nameStr = new StringBuilder();
        nameStr.append(CLASSNAME + " ");
        nameStr.append(getClientMacAddress());
        nameStr.append("/" + getEventTime());
        return nameStr.toString();
    }
}
