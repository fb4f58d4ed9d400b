/*
 * Holds one aggregated statistics record for a wireless station as a managed object. The record
 * has identity strings (device IP, station MAC, LRAD MAC, user name, IP address, SSID), int codes
 * for authentication algorithm, protocol and status, and average, maximum, minimum and sometimes
 * sum values for traffic and radio measures, plus a total count and event time. Every attribute is
 * a protected field with a plain getter, a plain setter and a public String constant holding the
 * field's own name. The class always reports itself read-only. Only propagatePartitionMask reaches
 * beyond its own fields: it calls the superclass, stores the mask and saves through the
 * ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * CG class for com.cisco.server.managedobjects.report.AggrWkStationInfo
 */
public abstract class AggrWkStationInfoCG extends ManagedObject {

    /** Name of described entity */
    public static final String CLASSNAME = "AggrWkStationInfo";

    /** Device IP Address */
    protected String deviceIpAddress = null;

    /** Station Mac Address */
    protected String macAddress = null;

    /** Authentication Algorithm */
    protected int authenticationAlgorithm = 0;

    /** LRAD Mac Address */
    protected String lradMacAddr = null;

    /** User Name */
    protected String userName = null;

    /** Station IP Address */
    protected String ipAddress = null;

    /** Station Protocol */
    protected int protocol = 0;

    /** Station Status */
    protected int status = 0;

    /** Station SSID */
    protected String ssId = null;

    /** AVG Snr for Station */
    protected int avgSnr = 0;

    /** Max Snr for Station */
    protected int maxSnr = 0;

    /** Min Snr for Station */
    protected int minSnr = 0;

    /** Avg bytes sent for Station */
    protected long avgBytesSent = 0L;

    /** Max bytes sent for Station */
    protected long maxBytesSent = 0L;

    /** Min bytes sent for Station */
    protected long minBytesSent = 0L;

    /** Avg packets sent for Station */
    protected long avgPacketsSent = 0L;

    /** Max packets sent for Station */
    protected long maxPacketsSent = 0L;

    /** Min packets sent for Station */
    protected long minPacketsSent = 0L;

    /** Avg Delta packets sent for Station */
    protected long avgDeltaPacketsSent = 0L;

    /** Max Delta packets sent for Station */
    protected long maxDeltaPacketsSent = 0L;

    /** Min Delta packets sent for Station */
    protected long minDeltaPacketsSent = 0L;

    /** Sum Delta packets sent for Station */
    protected long sumDeltaPacketsSent = 0L;

    /** Avg Delta Packets Received */
    protected long avgDeltaPacketsReceived = 0L;

    /** Max Delta Packets Received */
    protected long maxDeltaPacketsReceived = 0L;

    /** Min Delta Packets Received */
    protected long minDeltaPacketsReceived = 0L;

    /** Sum Delta Packets Received */
    protected long sumDeltaPacketsReceived = 0L;

    /** Avg Policy Errors */
    protected long avgPolicyErrors = 0L;

    /** Max Policy Errors */
    protected long maxPolicyErrors = 0L;

    /** Min Policy Errors */
    protected long minPolicyErrors = 0L;

    /** Avg Utilization */
    protected int avgUtilization = 0;

    /** Max Utilization */
    protected int maxUtilization = 0;

    /** Min Utilization */
    protected int minUtilization = 0;

    /** Avg RSSI */
    protected int avgRssi = 0;

    /** Max RSSI */
    protected int maxRssi = 0;

    /** Min RSSI */
    protected int minRssi = 0;

    /** Avg Delta Bytes Received */
    protected long avgDeltaBytesReceived = 0L;

    /** Max Delta Bytes Received */
    protected long maxDeltaBytesReceived = 0L;

    /** Min Delta Bytes Received */
    protected long minDeltaBytesReceived = 0L;

    /** Sum Delta Bytes Received */
    protected long sumDeltaBytesReceived = 0L;

    /** Avg Throughput */
    protected long avgThroughput = 0L;

    /** Max Throughput */
    protected long maxThroughput = 0L;

    /** Min Throughput */
    protected long minThroughput = 0L;

    /** Avg Delta Bytes Sent */
    protected long avgDeltaBytesSent = 0L;

    /** Max Delta Bytes Sent */
    protected long maxDeltaBytesSent = 0L;

    /** Min Delta Bytes Sent */
    protected long minDeltaBytesSent = 0L;

    /** Sum Delta Bytes Sent */
    protected long sumDeltaBytesSent = 0L;

    /** Avg Packets Received */
    protected long avgPacketsReceived = 0L;

    /** Max Packets Received */
    protected long maxPacketsReceived = 0L;

    /** Min Packets Received */
    protected long minPacketsReceived = 0L;

    /** Avg Bytes Received */
    protected long avgBytesReceived = 0L;

    /** Max Bytes Received */
    protected long maxBytesReceived = 0L;

    /** Min Bytes Received */
    protected long minBytesReceived = 0L;

    /** Total Count */
    protected int totalCount = 0;

    /** Event Time */
    protected long eventTime = 0L;

    /**
     * Get the associated entity type.
     */
    public Class<?> getEntityClass() {
        // Returns the class object of AggrWkStationInfo rather than of this abstract
        // AggrWkStationInfoCG, so code asking for the entity class gets that type, not the
        // declaring class.
        return com.cisco.server.managedobjects.report.AggrWkStationInfo.class;
    }

    /**
     * Each attribute constant's value is exactly its field's name, here "deviceIpAddress"; if a
     * field is renamed, its constant must change too or the string will no longer match the field.
     */
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    /**
     * Get deviceIpAddress attribute.
     */
    public String getDeviceIpAddress() {
        // Getters return the field as stored, with no copy or formatting: null for String
        // attributes until a setter runs, 0 or 0L for numeric ones.
        return deviceIpAddress;
    }
    /**
     * Set deviceIpAddress attribute.
     */
    public void setDeviceIpAddress(String value) {
        // The local variable shadows the field of the same name, so the next line needs the
        // explicit this qualifier; writing deviceIpAddress = deviceIpAddress would only assign the
        // local to itself and leave the field unchanged.
        String deviceIpAddress = value;
        // No check is made on the value: null, an empty string or any text is stored as given, and
        // a later call simply overwrites it.
        this.deviceIpAddress = deviceIpAddress;
    }
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Get macAddress attribute.
     */
    public String getMacAddress() {
        return macAddress;
    }
    /**
     * Set macAddress attribute.
     */
    public void setMacAddress(String value) {
        // As with every setter here, the value passes through a same-named local before reaching
        // the field; the result is the same as assigning the parameter directly.
        String macAddress = value;
        this.macAddress = macAddress;
    }
    /**
     * The authentication algorithm is held as an int code, not text; no mapping from codes to
     * algorithms appears here, so the number is stored and returned unchanged.
     */
    public static final String AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";
    /**
     * Get authenticationAlgorithm attribute.
     */
    public int getAuthenticationAlgorithm() {
        return authenticationAlgorithm;
    }
    /**
     * Set authenticationAlgorithm attribute.
     */
    public void setAuthenticationAlgorithm(int value) {
        // Any int is accepted, including negative values; nothing restricts the code to a known
        // set.
        int authenticationAlgorithm = value;
        this.authenticationAlgorithm = authenticationAlgorithm;
    }
    /**
     * The constant value "lradMacAddr" keeps the field name's spelling exactly, so anything
     * matching on this key must use that spelling.
     */
    public static final String LRAD_MAC_ADDR = "lradMacAddr";
    /**
     * Get lradMacAddr attribute.
     */
    public String getLradMacAddr() {
        return lradMacAddr;
    }
    /**
     * Set lradMacAddr attribute.
     */
    public void setLradMacAddr(String value) {
        String lradMacAddr = value;
        this.lradMacAddr = lradMacAddr;
    }
    /**
     * Like the other String attributes, the user name is never trimmed or normalized on the way in
     * or out.
     */
    public static final String USER_NAME = "userName";
    /**
     * Get userName attribute.
     */
    public String getUserName() {
        return userName;
    }
    /**
     * Set userName attribute.
     */
    public void setUserName(String value) {
        String userName = value;
        this.userName = userName;
    }
    /**
     * ipAddress is separate from deviceIpAddress; the two setters write different fields and
     * neither copies into the other.
     */
    public static final String IP_ADDRESS = "ipAddress";
    /**
     * Get ipAddress attribute.
     */
    public String getIpAddress() {
        return ipAddress;
    }
    /**
     * Set ipAddress attribute.
     */
    public void setIpAddress(String value) {
        String ipAddress = value;
        this.ipAddress = ipAddress;
    }
    /**
     * protocol, like status, is an int code whose meanings are not defined in this class.
     */
    public static final String PROTOCOL = "protocol";
    /**
     * Get protocol attribute.
     */
    public int getProtocol() {
        return protocol;
    }
    /**
     * Set protocol attribute.
     */
    public void setProtocol(int value) {
        // Stored verbatim; a stored value of 0 cannot be told apart from the field's default of 0
        // by reading the getter.
        int protocol = value;
        this.protocol = protocol;
    }
    public static final String STATUS = "status";
    /**
     * Get status attribute.
     */
    public int getStatus() {
        // Returns 0 until setStatus runs, since the field starts at 0 and nothing else in the
        // class writes it.
        return status;
    }
    /**
     * Set status attribute.
     */
    public void setStatus(int value) {
        int status = value;
        this.status = status;
    }
    public static final String SS_ID = "ssId";
    /**
     * Get ssId attribute.
     */
    public String getSsId() {
        return ssId;
    }
    /**
     * Set ssId attribute.
     */
    public void setSsId(String value) {
        String ssId = value;
        this.ssId = ssId;
    }
    /**
     * The SNR group uses int fields while byte and packet groups use long; a value above
     * Integer.MAX_VALUE (2147483647) cannot reach these setters without a narrowing cast by the
     * caller.
     */
    public static final String AVG_SNR = "avgSnr";
    /**
     * Get avgSnr attribute.
     */
    public int getAvgSnr() {
        return avgSnr;
    }
    /**
     * Set avgSnr attribute.
     */
    public void setAvgSnr(int value) {
        // Avg, max and min are each stored independently; nothing keeps minSnr <= avgSnr <=
        // maxSnr, so setting avg 30, max 20 and min 25 is accepted and read back unchanged.
        int avgSnr = value;
        this.avgSnr = avgSnr;
    }
    public static final String MAX_SNR = "maxSnr";
    /**
     * Get maxSnr attribute.
     */
    public int getMaxSnr() {
        return maxSnr;
    }
    /**
     * Set maxSnr attribute.
     */
    public void setMaxSnr(int value) {
        // Negative values are accepted as is; setMaxSnr(-3) stores -3.
        int maxSnr = value;
        this.maxSnr = maxSnr;
    }
    public static final String MIN_SNR = "minSnr";
    /**
     * Get minSnr attribute.
     */
    public int getMinSnr() {
        return minSnr;
    }
    /**
     * Set minSnr attribute.
     */
    public void setMinSnr(int value) {
        // Setters can be called in any order with the same final state, because each one writes
        // only its own field.
        int minSnr = value;
        this.minSnr = minSnr;
    }
    /**
     * Byte and packet counters are long, so values up to 9223372036854775807 fit in the field
     * itself.
     */
    public static final String AVG_BYTES_SENT = "avgBytesSent";
    /**
     * Get avgBytesSent attribute.
     */
    public long getAvgBytesSent() {
        return avgBytesSent;
    }
    /**
     * Set avgBytesSent attribute.
     */
    public void setAvgBytesSent(long value) {
        // avgBytesSent is not derived from other fields; the class holds whatever average was
        // supplied and never divides by totalCount.
        long avgBytesSent = value;
        this.avgBytesSent = avgBytesSent;
    }
    public static final String MAX_BYTES_SENT = "maxBytesSent";
    /**
     * Get maxBytesSent attribute.
     */
    public long getMaxBytesSent() {
        return maxBytesSent;
    }
    /**
     * Set maxBytesSent attribute.
     */
    public void setMaxBytesSent(long value) {
        long maxBytesSent = value;
        this.maxBytesSent = maxBytesSent;
    }
    public static final String MIN_BYTES_SENT = "minBytesSent";
    /**
     * Get minBytesSent attribute.
     */
    public long getMinBytesSent() {
        return minBytesSent;
    }
    /**
     * Set minBytesSent attribute.
     */
    public void setMinBytesSent(long value) {
        long minBytesSent = value;
        this.minBytesSent = minBytesSent;
    }
    /**
     * Packet counts follow the same avg, max and min trio as bytes, each with its own constant,
     * getter and setter.
     */
    public static final String AVG_PACKETS_SENT = "avgPacketsSent";
    /**
     * Get avgPacketsSent attribute.
     */
    public long getAvgPacketsSent() {
        return avgPacketsSent;
    }
    /**
     * Set avgPacketsSent attribute.
     */
    public void setAvgPacketsSent(long value) {
        long avgPacketsSent = value;
        this.avgPacketsSent = avgPacketsSent;
    }
    public static final String MAX_PACKETS_SENT = "maxPacketsSent";
    /**
     * Get maxPacketsSent attribute.
     */
    public long getMaxPacketsSent() {
        return maxPacketsSent;
    }
    /**
     * Set maxPacketsSent attribute.
     */
    public void setMaxPacketsSent(long value) {
        long maxPacketsSent = value;
        this.maxPacketsSent = maxPacketsSent;
    }
    public static final String MIN_PACKETS_SENT = "minPacketsSent";
    /**
     * Get minPacketsSent attribute.
     */
    public long getMinPacketsSent() {
        return minPacketsSent;
    }
    /**
     * Set minPacketsSent attribute.
     */
    public void setMinPacketsSent(long value) {
        long minPacketsSent = value;
        this.minPacketsSent = minPacketsSent;
    }
    /**
     * The delta groups add a fourth member, sum, next to avg, max and min; only the delta packet
     * and delta byte groups have it.
     */
    public static final String AVG_DELTA_PACKETS_SENT = "avgDeltaPacketsSent";
    /**
     * Get avgDeltaPacketsSent attribute.
     */
    public long getAvgDeltaPacketsSent() {
        return avgDeltaPacketsSent;
    }
    /**
     * Set avgDeltaPacketsSent attribute.
     */
    public void setAvgDeltaPacketsSent(long value) {
        long avgDeltaPacketsSent = value;
        this.avgDeltaPacketsSent = avgDeltaPacketsSent;
    }
    public static final String MAX_DELTA_PACKETS_SENT = "maxDeltaPacketsSent";
    /**
     * Get maxDeltaPacketsSent attribute.
     */
    public long getMaxDeltaPacketsSent() {
        return maxDeltaPacketsSent;
    }
    /**
     * Set maxDeltaPacketsSent attribute.
     */
    public void setMaxDeltaPacketsSent(long value) {
        long maxDeltaPacketsSent = value;
        this.maxDeltaPacketsSent = maxDeltaPacketsSent;
    }
    public static final String MIN_DELTA_PACKETS_SENT = "minDeltaPacketsSent";
    /**
     * Get minDeltaPacketsSent attribute.
     */
    public long getMinDeltaPacketsSent() {
        return minDeltaPacketsSent;
    }
    /**
     * Set minDeltaPacketsSent attribute.
     */
    public void setMinDeltaPacketsSent(long value) {
        long minDeltaPacketsSent = value;
        this.minDeltaPacketsSent = minDeltaPacketsSent;
    }
    /**
     * sumDeltaPacketsSent is stored, not computed; it is never checked against avgDeltaPacketsSent
     * times totalCount, so avg 10 with count 3 and sum 7 is kept as given.
     */
    public static final String SUM_DELTA_PACKETS_SENT = "sumDeltaPacketsSent";
    /**
     * Get sumDeltaPacketsSent attribute.
     */
    public long getSumDeltaPacketsSent() {
        return sumDeltaPacketsSent;
    }
    /**
     * Set sumDeltaPacketsSent attribute.
     */
    public void setSumDeltaPacketsSent(long value) {
        // Whatever long the caller passes, negative included, is stored unchanged; the setter does
        // no overflow or sign check.
        long sumDeltaPacketsSent = value;
        this.sumDeltaPacketsSent = sumDeltaPacketsSent;
    }
    /**
     * The received delta packet group mirrors the sent group field for field, with its own four
     * constants.
     */
    public static final String AVG_DELTA_PACKETS_RECEIVED = "avgDeltaPacketsReceived";
    /**
     * Get avgDeltaPacketsReceived attribute.
     */
    public long getAvgDeltaPacketsReceived() {
        return avgDeltaPacketsReceived;
    }
    /**
     * Set avgDeltaPacketsReceived attribute.
     */
    public void setAvgDeltaPacketsReceived(long value) {
        long avgDeltaPacketsReceived = value;
        this.avgDeltaPacketsReceived = avgDeltaPacketsReceived;
    }
    public static final String MAX_DELTA_PACKETS_RECEIVED = "maxDeltaPacketsReceived";
    /**
     * Get maxDeltaPacketsReceived attribute.
     */
    public long getMaxDeltaPacketsReceived() {
        return maxDeltaPacketsReceived;
    }
    /**
     * Set maxDeltaPacketsReceived attribute.
     */
    public void setMaxDeltaPacketsReceived(long value) {
        long maxDeltaPacketsReceived = value;
        this.maxDeltaPacketsReceived = maxDeltaPacketsReceived;
    }
    public static final String MIN_DELTA_PACKETS_RECEIVED = "minDeltaPacketsReceived";
    /**
     * Get minDeltaPacketsReceived attribute.
     */
    public long getMinDeltaPacketsReceived() {
        return minDeltaPacketsReceived;
    }
    /**
     * Set minDeltaPacketsReceived attribute.
     */
    public void setMinDeltaPacketsReceived(long value) {
        long minDeltaPacketsReceived = value;
        this.minDeltaPacketsReceived = minDeltaPacketsReceived;
    }
    public static final String SUM_DELTA_PACKETS_RECEIVED = "sumDeltaPacketsReceived";
    /**
     * Get sumDeltaPacketsReceived attribute.
     */
    public long getSumDeltaPacketsReceived() {
        return sumDeltaPacketsReceived;
    }
    /**
     * Set sumDeltaPacketsReceived attribute.
     */
    public void setSumDeltaPacketsReceived(long value) {
        long sumDeltaPacketsReceived = value;
        this.sumDeltaPacketsReceived = sumDeltaPacketsReceived;
    }
    /**
     * Policy errors use long fields like the traffic counters but keep only avg, max and min, with
     * no sum.
     */
    public static final String AVG_POLICY_ERRORS = "avgPolicyErrors";
    /**
     * Get avgPolicyErrors attribute.
     */
    public long getAvgPolicyErrors() {
        return avgPolicyErrors;
    }
    /**
     * Set avgPolicyErrors attribute.
     */
    public void setAvgPolicyErrors(long value) {
        long avgPolicyErrors = value;
        this.avgPolicyErrors = avgPolicyErrors;
    }
    public static final String MAX_POLICY_ERRORS = "maxPolicyErrors";
    /**
     * Get maxPolicyErrors attribute.
     */
    public long getMaxPolicyErrors() {
        return maxPolicyErrors;
    }
    /**
     * Set maxPolicyErrors attribute.
     */
    public void setMaxPolicyErrors(long value) {
        long maxPolicyErrors = value;
        this.maxPolicyErrors = maxPolicyErrors;
    }
    public static final String MIN_POLICY_ERRORS = "minPolicyErrors";
    /**
     * Get minPolicyErrors attribute.
     */
    public long getMinPolicyErrors() {
        return minPolicyErrors;
    }
    /**
     * Set minPolicyErrors attribute.
     */
    public void setMinPolicyErrors(long value) {
        long minPolicyErrors = value;
        this.minPolicyErrors = minPolicyErrors;
    }
    /**
     * Utilization is held in int fields with no range set in code, so any int, such as 150 or -1,
     * is stored as given.
     */
    public static final String AVG_UTILIZATION = "avgUtilization";
    /**
     * Get avgUtilization attribute.
     */
    public int getAvgUtilization() {
        return avgUtilization;
    }
    /**
     * Set avgUtilization attribute.
     */
    public void setAvgUtilization(int value) {
        // Writing the average does not touch maxUtilization or minUtilization; each of the three
        // must be set on its own.
        int avgUtilization = value;
        this.avgUtilization = avgUtilization;
    }
    public static final String MAX_UTILIZATION = "maxUtilization";
    /**
     * Get maxUtilization attribute.
     */
    public int getMaxUtilization() {
        return maxUtilization;
    }
    /**
     * Set maxUtilization attribute.
     */
    public void setMaxUtilization(int value) {
        int maxUtilization = value;
        this.maxUtilization = maxUtilization;
    }
    public static final String MIN_UTILIZATION = "minUtilization";
    /**
     * Get minUtilization attribute.
     */
    public int getMinUtilization() {
        return minUtilization;
    }
    /**
     * Set minUtilization attribute.
     */
    public void setMinUtilization(int value) {
        int minUtilization = value;
        this.minUtilization = minUtilization;
    }
    public static final String AVG_RSSI = "avgRssi";
    /**
     * Get avgRssi attribute.
     */
    public int getAvgRssi() {
        return avgRssi;
    }
    /**
     * Set avgRssi attribute.
     */
    public void setAvgRssi(int value) {
        // Negative values such as -70 are stored and returned unchanged; no sign or scale
        // conversion is done.
        int avgRssi = value;
        this.avgRssi = avgRssi;
    }
    public static final String MAX_RSSI = "maxRssi";
    /**
     * Get maxRssi attribute.
     */
    public int getMaxRssi() {
        return maxRssi;
    }
    /**
     * Set maxRssi attribute.
     */
    public void setMaxRssi(int value) {
        int maxRssi = value;
        this.maxRssi = maxRssi;
    }
    public static final String MIN_RSSI = "minRssi";
    /**
     * Get minRssi attribute.
     */
    public int getMinRssi() {
        return minRssi;
    }
    /**
     * Set minRssi attribute.
     */
    public void setMinRssi(int value) {
        int minRssi = value;
        this.minRssi = minRssi;
    }
    /**
     * Received byte deltas form another avg, max, min and sum group in long fields, separate from
     * the absolute avgBytesReceived group further down.
     */
    public static final String AVG_DELTA_BYTES_RECEIVED = "avgDeltaBytesReceived";
    /**
     * Get avgDeltaBytesReceived attribute.
     */
    public long getAvgDeltaBytesReceived() {
        return avgDeltaBytesReceived;
    }
    /**
     * Set avgDeltaBytesReceived attribute.
     */
    public void setAvgDeltaBytesReceived(long value) {
        long avgDeltaBytesReceived = value;
        this.avgDeltaBytesReceived = avgDeltaBytesReceived;
    }
    public static final String MAX_DELTA_BYTES_RECEIVED = "maxDeltaBytesReceived";
    /**
     * Get maxDeltaBytesReceived attribute.
     */
    public long getMaxDeltaBytesReceived() {
        return maxDeltaBytesReceived;
    }
    /**
     * Set maxDeltaBytesReceived attribute.
     */
    public void setMaxDeltaBytesReceived(long value) {
        long maxDeltaBytesReceived = value;
        this.maxDeltaBytesReceived = maxDeltaBytesReceived;
    }
    public static final String MIN_DELTA_BYTES_RECEIVED = "minDeltaBytesReceived";
    /**
     * Get minDeltaBytesReceived attribute.
     */
    public long getMinDeltaBytesReceived() {
        return minDeltaBytesReceived;
    }
    /**
     * Set minDeltaBytesReceived attribute.
     */
    public void setMinDeltaBytesReceived(long value) {
        long minDeltaBytesReceived = value;
        this.minDeltaBytesReceived = minDeltaBytesReceived;
    }
    public static final String SUM_DELTA_BYTES_RECEIVED = "sumDeltaBytesReceived";
    /**
     * Get sumDeltaBytesReceived attribute.
     */
    public long getSumDeltaBytesReceived() {
        return sumDeltaBytesReceived;
    }
    /**
     * Set sumDeltaBytesReceived attribute.
     */
    public void setSumDeltaBytesReceived(long value) {
        long sumDeltaBytesReceived = value;
        this.sumDeltaBytesReceived = sumDeltaBytesReceived;
    }
    /**
     * Throughput keeps avg, max and min only, and the value carries no unit in this class.
     */
    public static final String AVG_THROUGHPUT = "avgThroughput";
    /**
     * Get avgThroughput attribute.
     */
    public long getAvgThroughput() {
        return avgThroughput;
    }
    /**
     * Set avgThroughput attribute.
     */
    public void setAvgThroughput(long value) {
        long avgThroughput = value;
        // Not derived from byte counts or eventTime; the stored throughput is only what the setter
        // received.
        this.avgThroughput = avgThroughput;
    }
    public static final String MAX_THROUGHPUT = "maxThroughput";
    /**
     * Get maxThroughput attribute.
     */
    public long getMaxThroughput() {
        return maxThroughput;
    }
    /**
     * Set maxThroughput attribute.
     */
    public void setMaxThroughput(long value) {
        long maxThroughput = value;
        this.maxThroughput = maxThroughput;
    }
    public static final String MIN_THROUGHPUT = "minThroughput";
    /**
     * Get minThroughput attribute.
     */
    public long getMinThroughput() {
        return minThroughput;
    }
    /**
     * Set minThroughput attribute.
     */
    public void setMinThroughput(long value) {
        long minThroughput = value;
        this.minThroughput = minThroughput;
    }
    /**
     * Sent byte deltas mirror the received byte delta group, including the sumDeltaBytesSent
     * field.
     */
    public static final String AVG_DELTA_BYTES_SENT = "avgDeltaBytesSent";
    /**
     * Get avgDeltaBytesSent attribute.
     */
    public long getAvgDeltaBytesSent() {
        return avgDeltaBytesSent;
    }
    /**
     * Set avgDeltaBytesSent attribute.
     */
    public void setAvgDeltaBytesSent(long value) {
        long avgDeltaBytesSent = value;
        this.avgDeltaBytesSent = avgDeltaBytesSent;
    }
    public static final String MAX_DELTA_BYTES_SENT = "maxDeltaBytesSent";
    /**
     * Get maxDeltaBytesSent attribute.
     */
    public long getMaxDeltaBytesSent() {
        return maxDeltaBytesSent;
    }
    /**
     * Set maxDeltaBytesSent attribute.
     */
    public void setMaxDeltaBytesSent(long value) {
        long maxDeltaBytesSent = value;
        this.maxDeltaBytesSent = maxDeltaBytesSent;
    }
    public static final String MIN_DELTA_BYTES_SENT = "minDeltaBytesSent";
    /**
     * Get minDeltaBytesSent attribute.
     */
    public long getMinDeltaBytesSent() {
        return minDeltaBytesSent;
    }
    /**
     * Set minDeltaBytesSent attribute.
     */
    public void setMinDeltaBytesSent(long value) {
        long minDeltaBytesSent = value;
        this.minDeltaBytesSent = minDeltaBytesSent;
    }
    public static final String SUM_DELTA_BYTES_SENT = "sumDeltaBytesSent";
    /**
     * Get sumDeltaBytesSent attribute.
     */
    public long getSumDeltaBytesSent() {
        return sumDeltaBytesSent;
    }
    /**
     * Set sumDeltaBytesSent attribute.
     */
    public void setSumDeltaBytesSent(long value) {
        long sumDeltaBytesSent = value;
        this.sumDeltaBytesSent = sumDeltaBytesSent;
    }
    /**
     * Absolute packets received keep avg, max and min only, unlike the delta groups that also keep
     * a sum.
     */
    public static final String AVG_PACKETS_RECEIVED = "avgPacketsReceived";
    /**
     * Get avgPacketsReceived attribute.
     */
    public long getAvgPacketsReceived() {
        return avgPacketsReceived;
    }
    /**
     * Set avgPacketsReceived attribute.
     */
    public void setAvgPacketsReceived(long value) {
        long avgPacketsReceived = value;
        this.avgPacketsReceived = avgPacketsReceived;
    }
    public static final String MAX_PACKETS_RECEIVED = "maxPacketsReceived";
    /**
     * Get maxPacketsReceived attribute.
     */
    public long getMaxPacketsReceived() {
        return maxPacketsReceived;
    }
    /**
     * Set maxPacketsReceived attribute.
     */
    public void setMaxPacketsReceived(long value) {
        long maxPacketsReceived = value;
        this.maxPacketsReceived = maxPacketsReceived;
    }
    public static final String MIN_PACKETS_RECEIVED = "minPacketsReceived";
    /**
     * Get minPacketsReceived attribute.
     */
    public long getMinPacketsReceived() {
        return minPacketsReceived;
    }
    /**
     * Set minPacketsReceived attribute.
     */
    public void setMinPacketsReceived(long value) {
        long minPacketsReceived = value;
        this.minPacketsReceived = minPacketsReceived;
    }
    /**
     * avgBytesReceived with its max and min are independent of the delta byte fields; setting one
     * group never changes the other.
     */
    public static final String AVG_BYTES_RECEIVED = "avgBytesReceived";
    /**
     * Get avgBytesReceived attribute.
     */
    public long getAvgBytesReceived() {
        return avgBytesReceived;
    }
    /**
     * Set avgBytesReceived attribute.
     */
    public void setAvgBytesReceived(long value) {
        long avgBytesReceived = value;
        this.avgBytesReceived = avgBytesReceived;
    }
    public static final String MAX_BYTES_RECEIVED = "maxBytesReceived";
    /**
     * Get maxBytesReceived attribute.
     */
    public long getMaxBytesReceived() {
        return maxBytesReceived;
    }
    /**
     * Set maxBytesReceived attribute.
     */
    public void setMaxBytesReceived(long value) {
        long maxBytesReceived = value;
        this.maxBytesReceived = maxBytesReceived;
    }
    public static final String MIN_BYTES_RECEIVED = "minBytesReceived";
    /**
     * Get minBytesReceived attribute.
     */
    public long getMinBytesReceived() {
        return minBytesReceived;
    }
    /**
     * Set minBytesReceived attribute.
     */
    public void setMinBytesReceived(long value) {
        long minBytesReceived = value;
        this.minBytesReceived = minBytesReceived;
    }
    /**
     * totalCount is an int while the counters are long, so a count above 2147483647 cannot be
     * stored.
     */
    public static final String TOTAL_COUNT = "totalCount";
    /**
     * Get totalCount attribute.
     */
    public int getTotalCount() {
        return totalCount;
    }
    /**
     * Set totalCount attribute.
     */
    public void setTotalCount(int value) {
        // Nothing ties totalCount to the avg or sum fields; setting it to 0 leaves every average
        // and sum untouched.
        int totalCount = value;
        this.totalCount = totalCount;
    }
    /**
     * eventTime is a raw long defaulting to 0L; neither the getter nor the setter applies any time
     * zone or unit conversion.
     */
    public static final String EVENT_TIME = "eventTime";
    /**
     * Get eventTime attribute.
     */
    public long getEventTime() {
        return eventTime;
    }
    /**
     * Set eventTime attribute.
     */
    public void setEventTime(long value) {
        // Stored as given, so the 0L default and an explicit setEventTime(0) read back the same.
        long eventTime = value;
        this.eventTime = eventTime;
    }
    /**
     * Determine if the entity is read-only
     */
    public final boolean isReadOnly() {
        // Declared final, so subclasses cannot change it; every instance reports true regardless
        // of which setters have been called.
        return true;
    }
    /*
     * Override ManagedObject.propagatePartitionMask(). This ensures
     * that we can call setPartitionMask() on the partition mask passed in.
     * The entity of interest is then saved.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass handling runs first, before this object's own mask is set and the object
        // saved, so whatever the superclass does with the mask happens ahead of the save.
        super.propagatePartitionMask(mask);
        // Sets the same mask on this object, so the object passed to saveObject on the next line
        // already carries it.
        this.setPartitionMask(mask);
        // Saves through the ObjectManager singleton; the returned object is cast to
        // AggrWkStationInfoCG, which throws ClassCastException if another type comes back, and the
        // declared checked exceptions propagate to the caller since none is caught here.
        AggrWkStationInfoCG _theObject = (AggrWkStationInfoCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Get the name of this entity.
     */
    public String getObjectName() {
        // Builds the display name as a fixed prefix followed by the object id; for an id of 42 the
        // result is "AggrWkStationInfo 42".
        StringBuilder nameBuilder = new StringBuilder();
        // The trailing space in the prefix separates it from the id; without it the name would
        // read "AggrWkStationInfo42".
        nameBuilder.append("AggrWkStationInfo ");
        // getObjectId comes from ManagedObject, and its value is appended using StringBuilder's
        // usual conversion for its type.
        nameBuilder.append(getObjectId());
        // A new string is built on every call and nothing is cached, so the name always reflects
        // the current id.
        return(nameBuilder.toString());
    }
}
