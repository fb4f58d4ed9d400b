/*
 * Holds one read-only record of aggregated statistics for a single station, keyed by identity
 * strings such as device IP address, MAC address, user name and SSID. It carries average, maximum,
 * minimum and sometimes sum figures for signal, traffic, error and utilization measures, plus a
 * count and an event time. The class is abstract over ManagedObject, and getEntityClass names
 * AggrHrStationInfo as the concrete entity. Values enter only through the setters; nothing here
 * computes or checks them. Two behaviours go beyond plain data: the object always reports itself
 * read-only, and propagating a partition mask stamps the mask on this object and then saves it
 * through the shared ObjectManager instance.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Every piece of state is a protected field with a null or zero initializer, and nothing in this
 * class changes those defaults on its own. An instance that was never filled therefore reports
 * zero for every statistic and null for every identity string. A real zero reading cannot be told
 * apart from a value that was never set, so callers that care must track that themselves.
 */
public abstract class AggrHrStationInfoCG extends com.cisco.server.managedobjects.common.ManagedObject {  

    /**
     * This text is the same as the literal that getObjectName hard-codes below. If one of them is
     * renamed, the other must be changed to match, or the two names drift apart.
     */
    public static final String CLASSNAME = "AggrHrStationInfo";

  /**
   * The identity fields are plain strings that nobody parses or checks. An address in any format,
   * an empty string or null is stored as given and returned unchanged by the getters.
   */
  protected String deviceIpAddress = null;
  protected String macAddress = null;
  /**
   * authenticationAlgorithm, protocol and status are held as raw int codes. Their setters accept
   * any int, negative ones included, because nothing here maps the codes to meanings or checks a
   * range.
   */
  protected int authenticationAlgorithm = 0;
  protected String lradMacAddr = null;
  protected String userName = null;
  protected String ipAddress = null;
  protected int protocol = 0;
  protected int status = 0;
  protected String ssId = null;
  /**
   * Each measure keeps an avg/max/min triple whose parts are set independently. Nothing in this
   * class enforces min <= avg <= max, so a caller that writes them out of order leaves an
   * inconsistent record in place without any error.
   */
  protected int avgSnr = 0;
  protected int maxSnr = 0;
  protected int minSnr = 0;
  /**
   * Byte, packet, error and throughput figures use long, so counts above 2147483647 fit without
   * wrapping. SNR, utilization and RSSI use int, which is why their setters and getters take and
   * return int.
   */
  protected long avgBytesSent = 0L;
  protected long maxBytesSent = 0L;
  protected long minBytesSent = 0L;
  protected long avgPacketsSent = 0L;
  protected long maxPacketsSent = 0L;
  protected long minPacketsSent = 0L;
  protected long avgDeltaPacketsSent = 0L;
  protected long maxDeltaPacketsSent = 0L;
  protected long minDeltaPacketsSent = 0L;
  /**
   * Only the four delta counters carry a sum field: packets sent, packets received, bytes received
   * and bytes sent. The plain byte and packet counters and the other measures have no sum, so a
   * total for them cannot be read from this object.
   */
  protected long sumDeltaPacketsSent = 0L;
  protected long avgDeltaPacketsReceived = 0L;
  protected long maxDeltaPacketsReceived = 0L;
  protected long minDeltaPacketsReceived = 0L;
  protected long sumDeltaPacketsReceived = 0L;
  protected long avgPolicyErrors = 0L;
  protected long maxPolicyErrors = 0L;
  protected long minPolicyErrors = 0L;
  protected int avgUtilization = 0;
  protected int maxUtilization = 0;
  protected int minUtilization = 0;
  protected int avgRssi = 0;
  protected int maxRssi = 0;
  protected int minRssi = 0;
  protected long avgDeltaBytesReceived = 0L;
  protected long maxDeltaBytesReceived = 0L;
  protected long minDeltaBytesReceived = 0L;
  protected long sumDeltaBytesReceived = 0L;
  protected long avgThroughput = 0L;
  protected long maxThroughput = 0L;
  protected long minThroughput = 0L;
  protected long avgDeltaBytesSent = 0L;
  protected long maxDeltaBytesSent = 0L;
  protected long minDeltaBytesSent = 0L;
  protected long sumDeltaBytesSent = 0L;
  protected long avgPacketsReceived = 0L;
  protected long maxPacketsReceived = 0L;
  protected long minPacketsReceived = 0L;
  protected long avgBytesReceived = 0L;
  protected long maxBytesReceived = 0L;
  protected long minBytesReceived = 0L;
  /**
   * totalCount is an int while the counters are long. eventTime is a long stored and returned with
   * no conversion, so whatever unit the caller uses is kept as is.
   */
  protected int totalCount = 0;
  protected long eventTime = 0L;

    /**
     * Each constant spells its field's name exactly, case included; for example DEVICE_IP_ADDRESS
     * is "deviceIpAddress", the same as the field it names. If a field is renamed, its constant
     * has to change with it or the two no longer match.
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
     * The constructor does nothing, so every field keeps its initializer default until a setter
     * runs.
     */
    public AggrHrStationInfoCG() {
    }

    /**
     * This always returns the AggrHrStationInfo class literal, whatever the runtime class of this
     * instance is.
     */
    public java.lang.Class<?> getEntityClass() {
        return AggrHrStationInfo.class;
    }

    /**
     * Every getter and setter pair here reads or writes one field directly, with no copying,
     * validation, change notification or save. A set takes effect only in memory until something
     * else persists the object.
     */
    public String getDeviceIpAddress() {
        return this.deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getAuthenticationAlgorithm() {
        return this.authenticationAlgorithm;
    }

    /**
     * Like the other int setters, this accepts any value, zero and negative ones included.
     */
    public void setAuthenticationAlgorithm(int authenticationAlgorithm) {
        this.authenticationAlgorithm = authenticationAlgorithm;
    }

    public String getLradMacAddr() {
        return this.lradMacAddr;
    }

    public void setLradMacAddr(String lradMacAddr) {
        this.lradMacAddr = lradMacAddr;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getProtocol() {
        return this.protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSsId() {
        return this.ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public int getAvgSnr() {
        return this.avgSnr;
    }

    /**
     * SNR values are stored exactly as given, with no clamping. A negative or out-of-order value
     * stays as written.
     */
    public void setAvgSnr(int avgSnr) {
        this.avgSnr = avgSnr;
    }

    public int getMaxSnr() {
        return this.maxSnr;
    }

    public void setMaxSnr(int maxSnr) {
        this.maxSnr = maxSnr;
    }

    public int getMinSnr() {
        return this.minSnr;
    }

    public void setMinSnr(int minSnr) {
        this.minSnr = minSnr;
    }

    public long getAvgBytesSent() {
        return this.avgBytesSent;
    }

    public void setAvgBytesSent(long avgBytesSent) {
        this.avgBytesSent = avgBytesSent;
    }

    public long getMaxBytesSent() {
        return this.maxBytesSent;
    }

    public void setMaxBytesSent(long maxBytesSent) {
        this.maxBytesSent = maxBytesSent;
    }

    public long getMinBytesSent() {
        return this.minBytesSent;
    }

    public void setMinBytesSent(long minBytesSent) {
        this.minBytesSent = minBytesSent;
    }

    public long getAvgPacketsSent() {
        return this.avgPacketsSent;
    }

    public void setAvgPacketsSent(long avgPacketsSent) {
        this.avgPacketsSent = avgPacketsSent;
    }

    public long getMaxPacketsSent() {
        return this.maxPacketsSent;
    }

    public void setMaxPacketsSent(long maxPacketsSent) {
        this.maxPacketsSent = maxPacketsSent;
    }

    public long getMinPacketsSent() {
        return this.minPacketsSent;
    }

    public void setMinPacketsSent(long minPacketsSent) {
        this.minPacketsSent = minPacketsSent;
    }

    public long getAvgDeltaPacketsSent() {
        return this.avgDeltaPacketsSent;
    }

    public void setAvgDeltaPacketsSent(long avgDeltaPacketsSent) {
        this.avgDeltaPacketsSent = avgDeltaPacketsSent;
    }

    public long getMaxDeltaPacketsSent() {
        return this.maxDeltaPacketsSent;
    }

    public void setMaxDeltaPacketsSent(long maxDeltaPacketsSent) {
        this.maxDeltaPacketsSent = maxDeltaPacketsSent;
    }

    public long getMinDeltaPacketsSent() {
        return this.minDeltaPacketsSent;
    }

    public void setMinDeltaPacketsSent(long minDeltaPacketsSent) {
        this.minDeltaPacketsSent = minDeltaPacketsSent;
    }

    public long getSumDeltaPacketsSent() {
        return this.sumDeltaPacketsSent;
    }

    /**
     * The sum setters overwrite the field and do not add to it. Calling setSumDeltaPacketsSent(5)
     * twice leaves 5, not 10.
     */
    public void setSumDeltaPacketsSent(long sumDeltaPacketsSent) {
        this.sumDeltaPacketsSent = sumDeltaPacketsSent;
    }

    public long getAvgDeltaPacketsReceived() {
        return this.avgDeltaPacketsReceived;
    }

    public void setAvgDeltaPacketsReceived(long avgDeltaPacketsReceived) {
        this.avgDeltaPacketsReceived = avgDeltaPacketsReceived;
    }

    public long getMaxDeltaPacketsReceived() {
        return this.maxDeltaPacketsReceived;
    }

    public void setMaxDeltaPacketsReceived(long maxDeltaPacketsReceived) {
        this.maxDeltaPacketsReceived = maxDeltaPacketsReceived;
    }

    public long getMinDeltaPacketsReceived() {
        return this.minDeltaPacketsReceived;
    }

    public void setMinDeltaPacketsReceived(long minDeltaPacketsReceived) {
        this.minDeltaPacketsReceived = minDeltaPacketsReceived;
    }

    public long getSumDeltaPacketsReceived() {
        return this.sumDeltaPacketsReceived;
    }

    public void setSumDeltaPacketsReceived(long sumDeltaPacketsReceived) {
        this.sumDeltaPacketsReceived = sumDeltaPacketsReceived;
    }

    public long getAvgPolicyErrors() {
        return this.avgPolicyErrors;
    }

    public void setAvgPolicyErrors(long avgPolicyErrors) {
        this.avgPolicyErrors = avgPolicyErrors;
    }

    public long getMaxPolicyErrors() {
        return this.maxPolicyErrors;
    }

    public void setMaxPolicyErrors(long maxPolicyErrors) {
        this.maxPolicyErrors = maxPolicyErrors;
    }

    public long getMinPolicyErrors() {
        return this.minPolicyErrors;
    }

    public void setMinPolicyErrors(long minPolicyErrors) {
        this.minPolicyErrors = minPolicyErrors;
    }

    public int getAvgUtilization() {
        return this.avgUtilization;
    }

    public void setAvgUtilization(int avgUtilization) {
        this.avgUtilization = avgUtilization;
    }

    public int getMaxUtilization() {
        return this.maxUtilization;
    }

    public void setMaxUtilization(int maxUtilization) {
        this.maxUtilization = maxUtilization;
    }

    public int getMinUtilization() {
        return this.minUtilization;
    }

    public void setMinUtilization(int minUtilization) {
        this.minUtilization = minUtilization;
    }

    public int getAvgRssi() {
        return this.avgRssi;
    }

    public void setAvgRssi(int avgRssi) {
        this.avgRssi = avgRssi;
    }

    public int getMaxRssi() {
        return this.maxRssi;
    }

    public void setMaxRssi(int maxRssi) {
        this.maxRssi = maxRssi;
    }

    public int getMinRssi() {
        return this.minRssi;
    }

    public void setMinRssi(int minRssi) {
        this.minRssi = minRssi;
    }

    public long getAvgDeltaBytesReceived() {
        return this.avgDeltaBytesReceived;
    }

    /**
     * For the delta byte fields, as for all the others, the avg figure is stored as supplied.
     * Nothing here derives it from the matching sum and totalCount.
     */
    public void setAvgDeltaBytesReceived(long avgDeltaBytesReceived) {
        this.avgDeltaBytesReceived = avgDeltaBytesReceived;
    }

    public long getMaxDeltaBytesReceived() {
        return this.maxDeltaBytesReceived;
    }

    public void setMaxDeltaBytesReceived(long maxDeltaBytesReceived) {
        this.maxDeltaBytesReceived = maxDeltaBytesReceived;
    }

    public long getMinDeltaBytesReceived() {
        return this.minDeltaBytesReceived;
    }

    public void setMinDeltaBytesReceived(long minDeltaBytesReceived) {
        this.minDeltaBytesReceived = minDeltaBytesReceived;
    }

    public long getSumDeltaBytesReceived() {
        return this.sumDeltaBytesReceived;
    }

    public void setSumDeltaBytesReceived(long sumDeltaBytesReceived) {
        this.sumDeltaBytesReceived = sumDeltaBytesReceived;
    }

    public long getAvgThroughput() {
        return this.avgThroughput;
    }

    public void setAvgThroughput(long avgThroughput) {
        this.avgThroughput = avgThroughput;
    }

    public long getMaxThroughput() {
        return this.maxThroughput;
    }

    public void setMaxThroughput(long maxThroughput) {
        this.maxThroughput = maxThroughput;
    }

    public long getMinThroughput() {
        return this.minThroughput;
    }

    public void setMinThroughput(long minThroughput) {
        this.minThroughput = minThroughput;
    }

    public long getAvgDeltaBytesSent() {
        return this.avgDeltaBytesSent;
    }

    public void setAvgDeltaBytesSent(long avgDeltaBytesSent) {
        this.avgDeltaBytesSent = avgDeltaBytesSent;
    }

    public long getMaxDeltaBytesSent() {
        return this.maxDeltaBytesSent;
    }

    public void setMaxDeltaBytesSent(long maxDeltaBytesSent) {
        this.maxDeltaBytesSent = maxDeltaBytesSent;
    }

    public long getMinDeltaBytesSent() {
        return this.minDeltaBytesSent;
    }

    public void setMinDeltaBytesSent(long minDeltaBytesSent) {
        this.minDeltaBytesSent = minDeltaBytesSent;
    }

    public long getSumDeltaBytesSent() {
        return this.sumDeltaBytesSent;
    }

    public void setSumDeltaBytesSent(long sumDeltaBytesSent) {
        this.sumDeltaBytesSent = sumDeltaBytesSent;
    }

    public long getAvgPacketsReceived() {
        return this.avgPacketsReceived;
    }

    public void setAvgPacketsReceived(long avgPacketsReceived) {
        this.avgPacketsReceived = avgPacketsReceived;
    }

    public long getMaxPacketsReceived() {
        return this.maxPacketsReceived;
    }

    public void setMaxPacketsReceived(long maxPacketsReceived) {
        this.maxPacketsReceived = maxPacketsReceived;
    }

    public long getMinPacketsReceived() {
        return this.minPacketsReceived;
    }

    public void setMinPacketsReceived(long minPacketsReceived) {
        this.minPacketsReceived = minPacketsReceived;
    }

    public long getAvgBytesReceived() {
        return this.avgBytesReceived;
    }

    public void setAvgBytesReceived(long avgBytesReceived) {
        this.avgBytesReceived = avgBytesReceived;
    }

    public long getMaxBytesReceived() {
        return this.maxBytesReceived;
    }

    public void setMaxBytesReceived(long maxBytesReceived) {
        this.maxBytesReceived = maxBytesReceived;
    }

    public long getMinBytesReceived() {
        return this.minBytesReceived;
    }

    public void setMinBytesReceived(long minBytesReceived) {
        this.minBytesReceived = minBytesReceived;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * totalCount is an int, so it wraps past 2147483647 if a caller passes a value computed in
     * long arithmetic and casts it down.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getEventTime() {
        return this.eventTime;
    }

    /**
     * eventTime is kept exactly as passed; nothing here reads the clock or rounds the value.
     */
    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
    /**
     * Because this method is final, no subclass can make the record writable; it reports true for
     * every instance. What read-only actually blocks is decided by the code that calls this
     * method.
     */
    @Override
    public final boolean isReadOnly() {
        return true;
    }

    /**
     * The order of steps matters here. The inherited propagation runs first, so if it throws, this
     * object's mask is left untouched. The local mask is set next, and the save comes last, so the
     * stored copy carries the new mask.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {

        super.propagatePartitionMask(mask);

        // This sets the mask in memory before saving. If saveObject then throws, the in-memory
        // object keeps the new mask even though it was not stored.
        setPartitionMask(mask);
        // The object is saved through the shared ObjectManager instance. Each call to
        // propagatePartitionMask triggers one save.
        AggrHrStationInfoCG aggrHrStationInfo = (AggrHrStationInfoCG) ObjectManager
                .getInstance().saveObject(this);

    }

    /**
     * The name is built as the class text, one space, then getObjectId(). For example, an id of 42
     * gives "AggrHrStationInfo 42". StringBuilder.append turns the id into text, so a null
     * reference would appear as "null".
     */
    @Override
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        // This literal is repeated here instead of using CLASSNAME, so the two have to be kept in
        // step by hand.
        name.append("AggrHrStationInfo");
        name.append(" ");
        name.append(getObjectId());

        return name.toString();
    }
}
