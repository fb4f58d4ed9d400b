/*
 * Holds one sample of a client station's statistics as polled from a controller: the sample time,
 * the controller and station addresses, signal strength and SNR, byte, packet and policy error
 * counters with their deltas since the previous sample, the user, access point and radio slot, the
 * WLAN index, SSID and profile, association and security states, the mobility status and anchor,
 * the protocol, throughput and utilization. getObjectName labels the sample by station MAC address
 * and time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Each field below is a plain value with a zero or null default and no validation, and the class
 * keeps no link between fields, so a sample is only as consistent as the code that fills it. Being
 * protected, the fields can also be reached from subclasses and other classes in this package
 * without going through the accessors.
 */
public class StationInfo extends ManagedObject {

    /**
     * getObjectName builds its label from the literal "StationInfo" rather than from this
     * constant, so editing the constant does not change object names.
     */
    public static final String CLASSNAME = "StationInfo";

    /**
     * Stays 0 until setEventTime is called; its unit is whatever the caller stores, and it is the
     * last part of the object name, so two samples for one station differ in name only by this
     * value.
     */
    protected long eventTime = 0;
    /**
     * Held as a separate string from ipAddress; neither is parsed or checked for format, and both
     * stay null until set.
     */
    protected String deviceIpAddress = null;
    protected String macAddress = null;
    /**
     * Zero is also the unset value for rssi and snr, so a sample that never received a reading
     * cannot be told apart from one that reported 0.
     */
    protected int rssi = 0;
    /**
     * These running totals are independent of the delta fields at the end of the class; setting a
     * total does not update its delta, and nothing here subtracts one sample from another.
     */
    protected long bytesReceived = 0;
    protected long bytesSent = 0;
    /**
     * Unlike the byte and packet counters, policyErrors has no matching delta field, so any change
     * between samples must be worked out by the reader.
     */
    protected long policyErrors = 0;
    protected long packetsReceived = 0;
    protected long packetsSent = 0;
    protected int snr = 0;
    protected String ipAddress = null;
    protected String userName = null;
    /**
     * The access point MAC address and radio slot id arrive as two separate values, and the slot
     * id is 0 whenever it was never set.
     */
    protected String lradMacAddr = null;
    protected int lradIfSlotId = 0;
    /**
     * essIndex, ssId and profileName are stored independently, so nothing here ensures that the
     * index and the SSID string describe the same network.
     */
    protected int essIndex = 0;
    protected String ssId = null;
    protected String profileName = null;
    /**
     * These association fields are raw integers kept as given; the class attaches no meaning or
     * range to aid, status, reasonCode or statusCode.
     */
    protected int aid = 0;
    protected int status = 0;
    protected int reasonCode = 0;
    protected int statusCode = 0;
    protected int mobilityStatus = 0;
    /**
     * The anchor address is a string while mobilityStatus is an int; the two are not
     * cross-checked, and anchorAddress is null unless set.
     */
    protected String anchorAddress = null;
    /**
     * This field alone begins with a capital letter, and CFPOLLABLE keeps that exact spelling;
     * renaming the field means changing the constant string too, or the constant will no longer
     * name the field.
     */
    protected int CFPollable = 0;
    /**
     * The capability flags from here down to shortPreambleOptionImplemented are held as ints, not
     * booleans, so any value the caller sets is kept as is.
     */
    protected int cfPollRequest = 0;
    protected int channelAgilityEnabled = 0;
    protected int pbccOptionImplemented = 0;
    protected int shortPreambleOptionImplemented = 0;
    protected int sessionTimeout = 0;
    protected int authenticationAlgorithm = 0;
    protected int wepState = 0;
    protected int switchPort = 0;
    /**
     * pemState is the only state kept as a string; the other state and security fields are ints.
     */
    protected String pemState = null;
    protected int securityPolicyStatus = 0;
    protected int protocol = 0;
    protected int mirrorMode = 0;
    /**
     * throughput is a long and utilization an int here, whereas SwitchPortInfo stores utilization
     * as a double under a constant with the same string.
     */
    protected long throughput = 0;
    protected int utilization = 0;
    /**
     * The four deltas are filled by whoever builds the sample and stay 0 otherwise, so a sample
     * whose deltas were never set reports 0 here even when its totals are large.
     */
    protected long deltaBytesReceived = 0;
    protected long deltaBytesSent = 0;
    protected long deltaPacketsReceived = 0;
    protected long deltaPacketsSent = 0;

    /**
     * Each constant holds exactly its field's name as a string, for code that refers to fields by
     * name; keep them in step when a field is renamed.
     */
    public static final String EVENT_TIME = "eventTime";
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String RSSI = "rssi";
    public static final String BYTES_RECEIVED = "bytesReceived";
    public static final String BYTES_SENT = "bytesSent";
    public static final String POLICY_ERRORS = "policyErrors";
    public static final String PACKETS_RECEIVED = "packetsReceived";
    public static final String PACKETS_SENT = "packetsSent";
    public static final String SNR = "snr";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String USER_NAME = "userName";
    public static final String LRAD_MAC_ADDR = "lradMacAddr";
    public static final String LRAD_IF_SLOT_ID = "lradIfSlotId";
    public static final String ESS_INDEX = "essIndex";
    public static final String SS_ID = "ssId";
    public static final String PROFILE_NAME = "profileName";
    public static final String AID = "aid";
    public static final String STATUS = "status";
    public static final String REASON_CODE = "reasonCode";
    public static final String STATUS_CODE = "statusCode";
    public static final String MOBILITY_STATUS = "mobilityStatus";
    public static final String ANCHOR_ADDRESS = "anchorAddress";
    public static final String CFPOLLABLE = "CFPollable";
    public static final String CF_POLL_REQUEST = "cfPollRequest";
    public static final String CHANNEL_AGILITY_ENABLED = "channelAgilityEnabled";
    public static final String PBCC_OPTION_IMPLEMENTED = "pbccOptionImplemented";
    public static final String SHORT_PREAMBLE_OPTION_IMPLEMENTED = "shortPreambleOptionImplemented";
    public static final String SESSION_TIMEOUT = "sessionTimeout";
    public static final String AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";
    public static final String WEP_STATE = "wepState";
    public static final String SWITCH_PORT = "switchPort";
    public static final String PEM_STATE = "pemState";
    public static final String SECURITY_POLICY_STATUS = "securityPolicyStatus";
    public static final String PROTOCOL = "protocol";
    public static final String MIRROR_MODE = "mirrorMode";
    public static final String THROUGHPUT = "throughput";
    public static final String UTILIZATION = "utilization";
    public static final String DELTA_BYTES_RECEIVED = "deltaBytesReceived";
    public static final String DELTA_BYTES_SENT = "deltaBytesSent";
    public static final String DELTA_PACKETS_RECEIVED = "deltaPacketsReceived";
    public static final String DELTA_PACKETS_SENT = "deltaPacketsSent";

    /**
     * The accessors below store and return values with no checks or conversion; string setters
     * accept null, which getObjectName then prints as the word null.
     */
    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getPolicyErrors() {
        return policyErrors;
    }

    public void setPolicyErrors(long policyErrors) {
        this.policyErrors = policyErrors;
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

    public int getSnr() {
        return snr;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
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

    public String getAnchorAddress() {
        return anchorAddress;
    }

    public void setAnchorAddress(String anchorAddress) {
        this.anchorAddress = anchorAddress;
    }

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

    public long getDeltaPacketsReceived() {
        return deltaPacketsReceived;
    }

    public void setDeltaPacketsReceived(long deltaPacketsReceived) {
        this.deltaPacketsReceived = deltaPacketsReceived;
    }

    public long getDeltaPacketsSent() {
        return deltaPacketsSent;
    }

    public void setDeltaPacketsSent(long deltaPacketsSent) {
        this.deltaPacketsSent = deltaPacketsSent;
    }

    /**
     * Returns the class literal instead of getClass(), so a subclass that does not override this
     * still reports StationInfo as its entity class.
     */
    @Override
    public Class<?> getEntityClass() {
        return StationInfo.class;
    }

    @Override
    public String getObjectName() {
        // String concatenation turns null and numbers into text: MAC aa:bb:cc:dd:ee:ff with
        // eventTime 1500 gives "StationInfo aa:bb:cc:dd:ee:ff 1500", and a sample with nothing set
        // gives "StationInfo null 0".
        return "StationInfo " + getMacAddress() + " " + getEventTime();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The inherited step runs first; if it throws, the mask below is not set and nothing is
        // saved.
        super.propagatePartitionMask(partitionMask);
        // Because this assignment comes after the super call, the mask saved next is the one
        // passed in, whatever the inherited step did.
        setPartitionMask(partitionMask);
        // Saves through the shared ObjectManager instance; if the save throws, the mask is already
        // set in memory but not stored.
        ObjectManager.getInstance().saveObject(this);
    }
}
