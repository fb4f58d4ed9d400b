/*
 * Holds one aggregated record of statistics keyed by device IP, MAC address and the other identity
 * strings, as a read-only managed object. The record carries a few integer codes and average,
 * maximum and minimum values (plus a sum for the delta counters) over some number of samples.
 * Every value sits in a protected field with a plain getter and setter, so nothing is derived or
 * checked inside the class; whoever fills the object must keep the values consistent. String
 * constants give each field's name for code that refers to fields by string. The object reports
 * itself read-only, yet propagatePartitionMask still writes it back through ObjectManager after
 * updating its partition mask. getObjectName builds a display name from CLASSNAME and the object
 * id.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are instantiated; getEntityClass reports AggrDaStationInfo rather
 * than this class as the entity type.
 */
public abstract class AggrDaStationInfoCG extends ManagedObject {

    /**
     * Spelled without the CG suffix, so names built by getObjectName read AggrDaStationInfo rather
     * than the Java class name.
     */
    public static final String CLASSNAME = "AggrDaStationInfo";

    /**
     * Identity strings default to null until set, and no setter rejects null or checks address
     * format, so a record can be saved with any of them missing.
     */
    protected String deviceIpAddress = null;
    protected String macAddress = null;
    /**
     * This and the protocol and status codes are plain ints that nothing in this class interprets;
     * zero is both the default and a storable value, so an unset code looks the same as an
     * explicit 0.
     */
    protected int authenticationAlgorithm = 0;
    protected String lradMacAddr = null;
    protected String userName = null;
    protected String ipAddress = null;
    protected int protocol = 0;
    protected int status = 0;
    protected String ssId = null;
    /**
     * Statistics come in avg/max/min groups, and nothing here enforces min <= avg <= max, so
     * values stored out of order come back unchanged. This group is int while the byte and packet
     * figures are long, so an average held here is a whole number and any fraction is lost before
     * the setter is called.
     */
    protected int avgSnr = 0;
    protected int maxSnr = 0;
    protected int minSnr = 0;
    /**
     * Byte and packet figures use long so large values do not wrap at the int limit of about 2.1
     * billion; 3,000,000,000 fits here but would overflow an int field.
     */
    protected long avgBytesSent = 0;
    protected long maxBytesSent = 0;
    protected long minBytesSent = 0;
    protected long avgPacketsSent = 0;
    protected long maxPacketsSent = 0;
    protected long minPacketsSent = 0;
    /**
     * Delta counters carry a fourth value, the sum, beside avg/max/min. If the caller computes
     * them that way, three samples of 10, 20 and 30 are stored as avg 20, max 30, min 10, sum 60;
     * the class itself computes none of them.
     */
    protected long avgDeltaPacketsSent = 0;
    protected long maxDeltaPacketsSent = 0;
    protected long minDeltaPacketsSent = 0;
    protected long sumDeltaPacketsSent = 0;
    protected long avgDeltaPacketsReceived = 0;
    protected long maxDeltaPacketsReceived = 0;
    protected long minDeltaPacketsReceived = 0;
    protected long sumDeltaPacketsReceived = 0;
    /**
     * Error counts are long groups with no sum field, unlike the delta counters.
     */
    protected long avgPolicyErrors = 0;
    protected long maxPolicyErrors = 0;
    protected long minPolicyErrors = 0;
    /**
     * Utilization and the RSSI group that follows are int like the SNR group, unlike the long
     * counters around them, so the same whole-number limit on averages applies.
     */
    protected int avgUtilization = 0;
    protected int maxUtilization = 0;
    protected int minUtilization = 0;
    protected int avgRssi = 0;
    protected int maxRssi = 0;
    protected int minRssi = 0;
    protected long avgDeltaBytesReceived = 0;
    protected long maxDeltaBytesReceived = 0;
    protected long minDeltaBytesReceived = 0;
    protected long sumDeltaBytesReceived = 0;
    /**
     * Throughput has no sum field, so only avg/max/min can be stored for it.
     */
    protected long avgThroughput = 0;
    protected long maxThroughput = 0;
    protected long minThroughput = 0;
    protected long avgDeltaBytesSent = 0;
    protected long maxDeltaBytesSent = 0;
    protected long minDeltaBytesSent = 0;
    protected long sumDeltaBytesSent = 0;
    /**
     * Received packet and byte groups mirror the sent ones near the top of the statistics block;
     * keep both directions in step when adding a field.
     */
    protected long avgPacketsReceived = 0;
    protected long maxPacketsReceived = 0;
    protected long minPacketsReceived = 0;
    protected long avgBytesReceived = 0;
    protected long maxBytesReceived = 0;
    protected long minBytesReceived = 0;

    /**
     * Held as an int apart from the long counters; it is a plain stored value and is not kept in
     * step with any other field.
     */
    protected int totalCount = 0;

    /**
     * Stored as a raw long that the class neither fills automatically nor converts, so its unit is
     * whatever the writer used.
     */
    protected long eventTime = 0;

    /**
     * Each constant's value is the exact spelling of the field it names; AVG_SNR is "avgSnr" for
     * field avgSnr. Keep them in step when a field is renamed, because a string naming a field
     * that no longer exists still compiles.
     */
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";
    public static final String LRAD_MAC_ADDR = "lradMacAddr";
    public static final String USER_NAME = "userName";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String PROTOCOL = "protocol";
    public static final String STATUS = "status";
    public static final String SS_ID = "ssId";
    public static final String AVG_SNR = "avgSnr";
    public static final String MAX_SNR = "maxSnr";
    public static final String MIN_SNR = "minSnr";
    public static final String AVG_BYTES_SENT = "avgBytesSent";
    public static final String MAX_BYTES_SENT = "maxBytesSent";
    public static final String MIN_BYTES_SENT = "minBytesSent";
    public static final String AVG_PACKETS_SENT = "avgPacketsSent";
    public static final String MAX_PACKETS_SENT = "maxPacketsSent";
    public static final String MIN_PACKETS_SENT = "minPacketsSent";
    public static final String AVG_DELTA_PACKETS_SENT = "avgDeltaPacketsSent";
    public static final String MAX_DELTA_PACKETS_SENT = "maxDeltaPacketsSent";
    public static final String MIN_DELTA_PACKETS_SENT = "minDeltaPacketsSent";
    public static final String SUM_DELTA_PACKETS_SENT = "sumDeltaPacketsSent";
    public static final String AVG_DELTA_PACKETS_RECEIVED = "avgDeltaPacketsReceived";
    public static final String MAX_DELTA_PACKETS_RECEIVED = "maxDeltaPacketsReceived";
    public static final String MIN_DELTA_PACKETS_RECEIVED = "minDeltaPacketsReceived";
    public static final String SUM_DELTA_PACKETS_RECEIVED = "sumDeltaPacketsReceived";
    public static final String AVG_POLICY_ERRORS = "avgPolicyErrors";
    public static final String MAX_POLICY_ERRORS = "maxPolicyErrors";
    public static final String MIN_POLICY_ERRORS = "minPolicyErrors";
    public static final String AVG_UTILIZATION = "avgUtilization";
    public static final String MAX_UTILIZATION = "maxUtilization";
    public static final String MIN_UTILIZATION = "minUtilization";
    public static final String AVG_RSSI = "avgRssi";
    public static final String MAX_RSSI = "maxRssi";
    public static final String MIN_RSSI = "minRssi";
    public static final String AVG_DELTA_BYTES_RECEIVED = "avgDeltaBytesReceived";
    public static final String MAX_DELTA_BYTES_RECEIVED = "maxDeltaBytesReceived";
    public static final String MIN_DELTA_BYTES_RECEIVED = "minDeltaBytesReceived";
    public static final String SUM_DELTA_BYTES_RECEIVED = "sumDeltaBytesReceived";
    public static final String AVG_THROUGHPUT = "avgThroughput";
    public static final String MAX_THROUGHPUT = "maxThroughput";
    public static final String MIN_THROUGHPUT = "minThroughput";
    public static final String AVG_DELTA_BYTES_SENT = "avgDeltaBytesSent";
    public static final String MAX_DELTA_BYTES_SENT = "maxDeltaBytesSent";
    public static final String MIN_DELTA_BYTES_SENT = "minDeltaBytesSent";
    public static final String SUM_DELTA_BYTES_SENT = "sumDeltaBytesSent";
    public static final String AVG_PACKETS_RECEIVED = "avgPacketsReceived";
    public static final String MAX_PACKETS_RECEIVED = "maxPacketsReceived";
    public static final String MIN_PACKETS_RECEIVED = "minPacketsReceived";
    public static final String AVG_BYTES_RECEIVED = "avgBytesReceived";
    public static final String MAX_BYTES_RECEIVED = "maxBytesReceived";
    public static final String MIN_BYTES_RECEIVED = "minBytesReceived";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    /**
     * Returns AggrDaStationInfo.class, not this abstract class, so callers asking for the entity
     * type get that class whichever subclass instance they hold.
     */
    @Override
    public Class<?> getEntityClass() {
        return AggrDaStationInfo.class;
    }

    /**
     * Accessors below are plain field reads and writes in field order, with no validation or
     * change notification; a setter only changes this in-memory object and saves nothing itself.
     */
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

    public int getAuthenticationAlgorithm() {
        return authenticationAlgorithm;
    }

    public void setAuthenticationAlgorithm(int authenticationAlgorithm) {
        this.authenticationAlgorithm = authenticationAlgorithm;
    }

    public String getLradMacAddr() {
        return lradMacAddr;
    }

    public void setLradMacAddr(String lradMacAddr) {
        this.lradMacAddr = lradMacAddr;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    /**
     * Each accessor's type matches its field, so an int setter such as setAvgSnr takes a long
     * value only after an explicit narrowing cast by the caller, which drops the high bits of
     * anything out of int range.
     */
    public int getAvgSnr() {
        return avgSnr;
    }

    public void setAvgSnr(int avgSnr) {
        this.avgSnr = avgSnr;
    }

    public int getMaxSnr() {
        return maxSnr;
    }

    public void setMaxSnr(int maxSnr) {
        this.maxSnr = maxSnr;
    }

    public int getMinSnr() {
        return minSnr;
    }

    public void setMinSnr(int minSnr) {
        this.minSnr = minSnr;
    }

    public long getAvgBytesSent() {
        return avgBytesSent;
    }

    public void setAvgBytesSent(long avgBytesSent) {
        this.avgBytesSent = avgBytesSent;
    }

    public long getMaxBytesSent() {
        return maxBytesSent;
    }

    public void setMaxBytesSent(long maxBytesSent) {
        this.maxBytesSent = maxBytesSent;
    }

    public long getMinBytesSent() {
        return minBytesSent;
    }

    public void setMinBytesSent(long minBytesSent) {
        this.minBytesSent = minBytesSent;
    }

    public long getAvgPacketsSent() {
        return avgPacketsSent;
    }

    public void setAvgPacketsSent(long avgPacketsSent) {
        this.avgPacketsSent = avgPacketsSent;
    }

    public long getMaxPacketsSent() {
        return maxPacketsSent;
    }

    public void setMaxPacketsSent(long maxPacketsSent) {
        this.maxPacketsSent = maxPacketsSent;
    }

    public long getMinPacketsSent() {
        return minPacketsSent;
    }

    public void setMinPacketsSent(long minPacketsSent) {
        this.minPacketsSent = minPacketsSent;
    }

    public long getAvgDeltaPacketsSent() {
        return avgDeltaPacketsSent;
    }

    public void setAvgDeltaPacketsSent(long avgDeltaPacketsSent) {
        this.avgDeltaPacketsSent = avgDeltaPacketsSent;
    }

    public long getMaxDeltaPacketsSent() {
        return maxDeltaPacketsSent;
    }

    public void setMaxDeltaPacketsSent(long maxDeltaPacketsSent) {
        this.maxDeltaPacketsSent = maxDeltaPacketsSent;
    }

    public long getMinDeltaPacketsSent() {
        return minDeltaPacketsSent;
    }

    public void setMinDeltaPacketsSent(long minDeltaPacketsSent) {
        this.minDeltaPacketsSent = minDeltaPacketsSent;
    }

    public long getSumDeltaPacketsSent() {
        return sumDeltaPacketsSent;
    }

    public void setSumDeltaPacketsSent(long sumDeltaPacketsSent) {
        this.sumDeltaPacketsSent = sumDeltaPacketsSent;
    }

    public long getAvgDeltaPacketsReceived() {
        return avgDeltaPacketsReceived;
    }

    public void setAvgDeltaPacketsReceived(long avgDeltaPacketsReceived) {
        this.avgDeltaPacketsReceived = avgDeltaPacketsReceived;
    }

    public long getMaxDeltaPacketsReceived() {
        return maxDeltaPacketsReceived;
    }

    public void setMaxDeltaPacketsReceived(long maxDeltaPacketsReceived) {
        this.maxDeltaPacketsReceived = maxDeltaPacketsReceived;
    }

    public long getMinDeltaPacketsReceived() {
        return minDeltaPacketsReceived;
    }

    public void setMinDeltaPacketsReceived(long minDeltaPacketsReceived) {
        this.minDeltaPacketsReceived = minDeltaPacketsReceived;
    }

    public long getSumDeltaPacketsReceived() {
        return sumDeltaPacketsReceived;
    }

    public void setSumDeltaPacketsReceived(long sumDeltaPacketsReceived) {
        this.sumDeltaPacketsReceived = sumDeltaPacketsReceived;
    }

    public long getAvgPolicyErrors() {
        return avgPolicyErrors;
    }

    public void setAvgPolicyErrors(long avgPolicyErrors) {
        this.avgPolicyErrors = avgPolicyErrors;
    }

    public long getMaxPolicyErrors() {
        return maxPolicyErrors;
    }

    public void setMaxPolicyErrors(long maxPolicyErrors) {
        this.maxPolicyErrors = maxPolicyErrors;
    }

    public long getMinPolicyErrors() {
        return minPolicyErrors;
    }

    public void setMinPolicyErrors(long minPolicyErrors) {
        this.minPolicyErrors = minPolicyErrors;
    }

    public int getAvgUtilization() {
        return avgUtilization;
    }

    public void setAvgUtilization(int avgUtilization) {
        this.avgUtilization = avgUtilization;
    }

    public int getMaxUtilization() {
        return maxUtilization;
    }

    public void setMaxUtilization(int maxUtilization) {
        this.maxUtilization = maxUtilization;
    }

    public int getMinUtilization() {
        return minUtilization;
    }

    public void setMinUtilization(int minUtilization) {
        this.minUtilization = minUtilization;
    }

    public int getAvgRssi() {
        return avgRssi;
    }

    public void setAvgRssi(int avgRssi) {
        this.avgRssi = avgRssi;
    }

    public int getMaxRssi() {
        return maxRssi;
    }

    public void setMaxRssi(int maxRssi) {
        this.maxRssi = maxRssi;
    }

    public int getMinRssi() {
        return minRssi;
    }

    public void setMinRssi(int minRssi) {
        this.minRssi = minRssi;
    }

    public long getAvgDeltaBytesReceived() {
        return avgDeltaBytesReceived;
    }

    public void setAvgDeltaBytesReceived(long avgDeltaBytesReceived) {
        this.avgDeltaBytesReceived = avgDeltaBytesReceived;
    }

    public long getMaxDeltaBytesReceived() {
        return maxDeltaBytesReceived;
    }

    public void setMaxDeltaBytesReceived(long maxDeltaBytesReceived) {
        this.maxDeltaBytesReceived = maxDeltaBytesReceived;
    }

    public long getMinDeltaBytesReceived() {
        return minDeltaBytesReceived;
    }

    public void setMinDeltaBytesReceived(long minDeltaBytesReceived) {
        this.minDeltaBytesReceived = minDeltaBytesReceived;
    }

    public long getSumDeltaBytesReceived() {
        return sumDeltaBytesReceived;
    }

    public void setSumDeltaBytesReceived(long sumDeltaBytesReceived) {
        this.sumDeltaBytesReceived = sumDeltaBytesReceived;
    }

    public long getAvgThroughput() {
        return avgThroughput;
    }

    public void setAvgThroughput(long avgThroughput) {
        this.avgThroughput = avgThroughput;
    }

    public long getMaxThroughput() {
        return maxThroughput;
    }

    public void setMaxThroughput(long maxThroughput) {
        this.maxThroughput = maxThroughput;
    }

    public long getMinThroughput() {
        return minThroughput;
    }

    public void setMinThroughput(long minThroughput) {
        this.minThroughput = minThroughput;
    }

    public long getAvgDeltaBytesSent() {
        return avgDeltaBytesSent;
    }

    public void setAvgDeltaBytesSent(long avgDeltaBytesSent) {
        this.avgDeltaBytesSent = avgDeltaBytesSent;
    }

    public long getMaxDeltaBytesSent() {
        return maxDeltaBytesSent;
    }

    public void setMaxDeltaBytesSent(long maxDeltaBytesSent) {
        this.maxDeltaBytesSent = maxDeltaBytesSent;
    }

    public long getMinDeltaBytesSent() {
        return minDeltaBytesSent;
    }

    public void setMinDeltaBytesSent(long minDeltaBytesSent) {
        this.minDeltaBytesSent = minDeltaBytesSent;
    }

    public long getSumDeltaBytesSent() {
        return sumDeltaBytesSent;
    }

    public void setSumDeltaBytesSent(long sumDeltaBytesSent) {
        this.sumDeltaBytesSent = sumDeltaBytesSent;
    }

    public long getAvgPacketsReceived() {
        return avgPacketsReceived;
    }

    public void setAvgPacketsReceived(long avgPacketsReceived) {
        this.avgPacketsReceived = avgPacketsReceived;
    }

    public long getMaxPacketsReceived() {
        return maxPacketsReceived;
    }

    public void setMaxPacketsReceived(long maxPacketsReceived) {
        this.maxPacketsReceived = maxPacketsReceived;
    }

    public long getMinPacketsReceived() {
        return minPacketsReceived;
    }

    public void setMinPacketsReceived(long minPacketsReceived) {
        this.minPacketsReceived = minPacketsReceived;
    }

    public long getAvgBytesReceived() {
        return avgBytesReceived;
    }

    public void setAvgBytesReceived(long avgBytesReceived) {
        this.avgBytesReceived = avgBytesReceived;
    }

    public long getMaxBytesReceived() {
        return maxBytesReceived;
    }

    public void setMaxBytesReceived(long maxBytesReceived) {
        this.maxBytesReceived = maxBytesReceived;
    }

    public long getMinBytesReceived() {
        return minBytesReceived;
    }

    public void setMinBytesReceived(long minBytesReceived) {
        this.minBytesReceived = minBytesReceived;
    }

    /**
     * The sample count is an int, so it tops out at 2,147,483,647 even though the counters beside
     * it are long.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Final, so no subclass can change this answer; it returns true unconditionally, and
     * propagatePartitionMask below still saves the object, so this flag does not block that path.
     */
    @Override
    public final boolean isReadOnly() {
        return true;
    }

    /**
     * Runs the superclass propagation first, then records the mask on this object and saves it
     * through the ObjectManager singleton. Any of the three declared exceptions passes straight to
     * the caller, and if the superclass call throws, the mask is neither set nor saved here.
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);

        // Must come before saveObject so that the saved copy carries the new mask rather than the
        // previous one.
        setPartitionMask(partitionMask);
        // The result of saveObject is cast to this class; if it returned an object of another
        // type, the cast would throw ClassCastException and the method would fail after the save
        // had been requested.
        AggrDaStationInfoCG entity = (AggrDaStationInfoCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns the name of this report element: the class name followed by
     * the object id.
     *
     * @return a String representing the name of this report element
     */
    @Override
    public String getObjectName() {
        // For an object id of 42 this yields "AggrDaStationInfo 42": CLASSNAME, one space, then
        // the id as text, with nothing after it.
        StringBuilder s = new StringBuilder();

        s.append(CLASSNAME);
        s.append(" ");
        // getObjectId is inherited; whatever it returns is appended through StringBuilder's text
        // conversion for that type.
        s.append(getObjectId());

        return s.toString();
    }

}
