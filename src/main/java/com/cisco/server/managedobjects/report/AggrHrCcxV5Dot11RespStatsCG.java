/*
 * Holds one read-only row of aggregated response counters, identified for display by a MAC address
 * and an event time. For each of thirteen counters it keeps an average, a maximum and a minimum as
 * long values, plus an int sample count. The class is abstract, and getEntityClass names
 * AggrHrCcxV5Dot11RespStats as the concrete entity. Getters and setters pass values through
 * unchecked, and isReadOnly fixes the row as read-only. propagatePartitionMask writes the row back
 * with a new partition mask through the ObjectManager singleton, and getObjectName labels it by
 * MAC address and event time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Unlike AggrDaSwitchPortInfoCG, no counter here has a sum field, so the only route back to a
 * total is average times totalCount. A long average holds no fraction: if it was rounded down from
 * 3.25 to 3, then over totalCount 4 it gives 12, not 13.
 */
public abstract class AggrHrCcxV5Dot11RespStatsCG extends ManagedObject {
    /**
     * Matches the simple name of the class returned by getEntityClass and the prefix written by
     * getObjectName.
     */
    public static final String CLASSNAME = "AggrHrCcxV5Dot11RespStats";
    
    /**
     * Null until set. getObjectName appends it directly, and StringBuilder writes a null String as
     * the text "null".
     */
    protected String macAddress = null;

    /**
     * Every counter below is an average, maximum and minimum triple of long values starting at 0.
     * The three are set separately, so nothing keeps min <= avg <= max.
     */
    protected long avgRecvFragmentCount = 0;

    protected long maxRecvFragmentCount = 0;

    protected long minRecvFragmentCount = 0;

    protected long avgFcsErrCount = 0;

    protected long maxFcsErrCount = 0;

    protected long minFcsErrCount = 0;

    protected long avgTransFrameCount = 0;

    protected long maxTransFrameCount = 0;

    protected long minTransFrameCount = 0;

    protected long avgMultiRetryCount = 0;

    protected long maxMultiRetryCount = 0;

    protected long minMultiRetryCount = 0;

    protected long avgMultiRecvFrameCount = 0;

    protected long maxMultiRecvFrameCount = 0;

    protected long minMultiRecvFrameCount = 0;

    protected long avgTransFragmentCount = 0;

    protected long maxTransFragmentCount = 0;

    protected long minTransFragmentCount = 0;

    protected long avgRtsFailCount = 0;

    protected long maxRtsFailCount = 0;

    protected long minRtsFailCount = 0;

    protected long avgFrameDuplicateCount = 0;

    protected long maxFrameDuplicateCount = 0;

    protected long minFrameDuplicateCount = 0;

    protected long avgMultiTransFrameCount = 0;

    protected long maxMultiTransFrameCount = 0;

    protected long minMultiTransFrameCount = 0;

    /**
     * A zero here cannot be told apart from an untouched default, because no flag records whether
     * a triple was ever set.
     */
    protected long avgFailCount = 0;

    protected long maxFailCount = 0;

    protected long minFailCount = 0;

    protected long avgRetryCount = 0;

    protected long maxRetryCount = 0;

    protected long minRetryCount = 0;

    protected long avgRtsSuccCount = 0;

    protected long maxRtsSuccCount = 0;

    protected long minRtsSuccCount = 0;

    protected long avgAckFailCount = 0;

    protected long maxAckFailCount = 0;

    protected long minAckFailCount = 0;

    /**
     * An int, unlike the long counters. It starts at 0, so a caller dividing by it must handle the
     * empty case.
     */
    protected int totalCount = 0;

    /**
     * A raw long with no unit or conversion applied here. It forms the second half of the object
     * name, so changing it renames the row.
     */
    protected long eventTime = 0;

    /**
     * Each constant spells exactly the name of the field it mirrors, so a field and its constant
     * must be renamed together to stay matched.
     */
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * The counter constants follow the same average, maximum, minimum order as the fields they
     * name.
     */
    public static final String AVG_RECV_FRAGMENT_COUNT = "avgRecvFragmentCount";

    public static final String MAX_RECV_FRAGMENT_COUNT = "maxRecvFragmentCount";

    public static final String MIN_RECV_FRAGMENT_COUNT = "minRecvFragmentCount";

    public static final String AVG_FCS_ERR_COUNT = "avgFcsErrCount";

    public static final String MAX_FCS_ERR_COUNT = "maxFcsErrCount";

    public static final String MIN_FCS_ERR_COUNT = "minFcsErrCount";

    public static final String AVG_TRANS_FRAME_COUNT = "avgTransFrameCount";

    public static final String MAX_TRANS_FRAME_COUNT = "maxTransFrameCount";

    public static final String MIN_TRANS_FRAME_COUNT = "minTransFrameCount";

    public static final String AVG_MULTI_RETRY_COUNT = "avgMultiRetryCount";

    public static final String MAX_MULTI_RETRY_COUNT = "maxMultiRetryCount";

    public static final String MIN_MULTI_RETRY_COUNT = "minMultiRetryCount";

    public static final String AVG_MULTI_RECV_FRAME_COUNT = "avgMultiRecvFrameCount";

    public static final String MAX_MULTI_RECV_FRAME_COUNT = "maxMultiRecvFrameCount";

    public static final String MIN_MULTI_RECV_FRAME_COUNT = "minMultiRecvFrameCount";

    public static final String AVG_TRANS_FRAGMENT_COUNT = "avgTransFragmentCount";

    public static final String MAX_TRANS_FRAGMENT_COUNT = "maxTransFragmentCount";

    public static final String MIN_TRANS_FRAGMENT_COUNT = "minTransFragmentCount";

    public static final String AVG_RTS_FAIL_COUNT = "avgRtsFailCount";

    public static final String MAX_RTS_FAIL_COUNT = "maxRtsFailCount";

    public static final String MIN_RTS_FAIL_COUNT = "minRtsFailCount";

    public static final String AVG_FRAME_DUPLICATE_COUNT = "avgFrameDuplicateCount";

    public static final String MAX_FRAME_DUPLICATE_COUNT = "maxFrameDuplicateCount";

    public static final String MIN_FRAME_DUPLICATE_COUNT = "minFrameDuplicateCount";

    public static final String AVG_MULTI_TRANS_FRAME_COUNT = "avgMultiTransFrameCount";

    public static final String MAX_MULTI_TRANS_FRAME_COUNT = "maxMultiTransFrameCount";

    public static final String MIN_MULTI_TRANS_FRAME_COUNT = "minMultiTransFrameCount";

    public static final String AVG_FAIL_COUNT = "avgFailCount";

    public static final String MAX_FAIL_COUNT = "maxFailCount";

    public static final String MIN_FAIL_COUNT = "minFailCount";

    public static final String AVG_RETRY_COUNT = "avgRetryCount";

    public static final String MAX_RETRY_COUNT = "maxRetryCount";

    public static final String MIN_RETRY_COUNT = "minRetryCount";

    public static final String AVG_RTS_SUCC_COUNT = "avgRtsSuccCount";

    public static final String MAX_RTS_SUCC_COUNT = "maxRtsSuccCount";

    public static final String MIN_RTS_SUCC_COUNT = "minRtsSuccCount";

    public static final String AVG_ACK_FAIL_COUNT = "avgAckFailCount";

    public static final String MAX_ACK_FAIL_COUNT = "maxAckFailCount";

    public static final String MIN_ACK_FAIL_COUNT = "minAckFailCount";

    public static final String TOTAL_COUNT = "totalCount";

    public static final String EVENT_TIME = "eventTime";

    /**
     * Always returns the AggrHrCcxV5Dot11RespStats class literal, whatever the runtime type of the
     * instance.
     */
    public Class<?> getEntityClass() {
        return AggrHrCcxV5Dot11RespStats.class;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    /**
     * Stores the argument as given, null included. A new value changes what getObjectName returns
     * on its next call.
     */
    public void setMacAddress( String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Every getter returns only its stored field. None is computed from the others, so an average
     * getter gives whatever was last set, even if it lies outside the matching max and min.
     */
    public long getAvgRecvFragmentCount() {
        return this.avgRecvFragmentCount;
    }

    /**
     * Like every setter here, stores the argument as given, including negative numbers. It does no
     * validation and no save, so persisting is left to the caller.
     */
    public void setAvgRecvFragmentCount( long avgRecvFragmentCount) {
        this.avgRecvFragmentCount = avgRecvFragmentCount;
    }

    public long getMaxRecvFragmentCount() {
        return this.maxRecvFragmentCount;
    }

    public void setMaxRecvFragmentCount( long maxRecvFragmentCount) {
        this.maxRecvFragmentCount = maxRecvFragmentCount;
    }

    public long getMinRecvFragmentCount() {
        return this.minRecvFragmentCount;
    }

    public void setMinRecvFragmentCount( long minRecvFragmentCount) {
        this.minRecvFragmentCount = minRecvFragmentCount;
    }

    public long getAvgFcsErrCount() {
        return this.avgFcsErrCount;
    }

    public void setAvgFcsErrCount( long avgFcsErrCount) {
        this.avgFcsErrCount = avgFcsErrCount;
    }

    public long getMaxFcsErrCount() {
        return this.maxFcsErrCount;
    }

    public void setMaxFcsErrCount( long maxFcsErrCount) {
        this.maxFcsErrCount = maxFcsErrCount;
    }

    public long getMinFcsErrCount() {
        return this.minFcsErrCount;
    }

    public void setMinFcsErrCount( long minFcsErrCount) {
        this.minFcsErrCount = minFcsErrCount;
    }

    public long getAvgTransFrameCount() {
        return this.avgTransFrameCount;
    }

    public void setAvgTransFrameCount( long avgTransFrameCount) {
        this.avgTransFrameCount = avgTransFrameCount;
    }

    public long getMaxTransFrameCount() {
        return this.maxTransFrameCount;
    }

    public void setMaxTransFrameCount( long maxTransFrameCount) {
        this.maxTransFrameCount = maxTransFrameCount;
    }

    public long getMinTransFrameCount() {
        return this.minTransFrameCount;
    }

    public void setMinTransFrameCount( long minTransFrameCount) {
        this.minTransFrameCount = minTransFrameCount;
    }

    public long getAvgMultiRetryCount() {
        return this.avgMultiRetryCount;
    }

    public void setAvgMultiRetryCount( long avgMultiRetryCount) {
        this.avgMultiRetryCount = avgMultiRetryCount;
    }

    public long getMaxMultiRetryCount() {
        return this.maxMultiRetryCount;
    }

    public void setMaxMultiRetryCount( long maxMultiRetryCount) {
        this.maxMultiRetryCount = maxMultiRetryCount;
    }

    public long getMinMultiRetryCount() {
        return this.minMultiRetryCount;
    }

    public void setMinMultiRetryCount( long minMultiRetryCount) {
        this.minMultiRetryCount = minMultiRetryCount;
    }

    public long getAvgMultiRecvFrameCount() {
        return this.avgMultiRecvFrameCount;
    }

    public void setAvgMultiRecvFrameCount( long avgMultiRecvFrameCount) {
        this.avgMultiRecvFrameCount = avgMultiRecvFrameCount;
    }

    public long getMaxMultiRecvFrameCount() {
        return this.maxMultiRecvFrameCount;
    }

    public void setMaxMultiRecvFrameCount( long maxMultiRecvFrameCount) {
        this.maxMultiRecvFrameCount = maxMultiRecvFrameCount;
    }

    public long getMinMultiRecvFrameCount() {
        return this.minMultiRecvFrameCount;
    }

    public void setMinMultiRecvFrameCount( long minMultiRecvFrameCount) {
        this.minMultiRecvFrameCount = minMultiRecvFrameCount;
    }

    public long getAvgTransFragmentCount() {
        return this.avgTransFragmentCount;
    }

    public void setAvgTransFragmentCount( long avgTransFragmentCount) {
        this.avgTransFragmentCount = avgTransFragmentCount;
    }

    public long getMaxTransFragmentCount() {
        return this.maxTransFragmentCount;
    }

    public void setMaxTransFragmentCount( long maxTransFragmentCount) {
        this.maxTransFragmentCount = maxTransFragmentCount;
    }

    public long getMinTransFragmentCount() {
        return this.minTransFragmentCount;
    }

    public void setMinTransFragmentCount( long minTransFragmentCount) {
        this.minTransFragmentCount = minTransFragmentCount;
    }

    public long getAvgRtsFailCount() {
        return this.avgRtsFailCount;
    }

    public void setAvgRtsFailCount( long avgRtsFailCount) {
        this.avgRtsFailCount = avgRtsFailCount;
    }

    public long getMaxRtsFailCount() {
        return this.maxRtsFailCount;
    }

    public void setMaxRtsFailCount( long maxRtsFailCount) {
        this.maxRtsFailCount = maxRtsFailCount;
    }

    public long getMinRtsFailCount() {
        return this.minRtsFailCount;
    }

    public void setMinRtsFailCount( long minRtsFailCount) {
        this.minRtsFailCount = minRtsFailCount;
    }

    public long getAvgFrameDuplicateCount() {
        return this.avgFrameDuplicateCount;
    }

    public void setAvgFrameDuplicateCount( long avgFrameDuplicateCount) {
        this.avgFrameDuplicateCount = avgFrameDuplicateCount;
    }

    public long getMaxFrameDuplicateCount() {
        return this.maxFrameDuplicateCount;
    }

    public void setMaxFrameDuplicateCount( long maxFrameDuplicateCount) {
        this.maxFrameDuplicateCount = maxFrameDuplicateCount;
    }

    public long getMinFrameDuplicateCount() {
        return this.minFrameDuplicateCount;
    }

    public void setMinFrameDuplicateCount( long minFrameDuplicateCount) {
        this.minFrameDuplicateCount = minFrameDuplicateCount;
    }

    public long getAvgMultiTransFrameCount() {
        return this.avgMultiTransFrameCount;
    }

    public void setAvgMultiTransFrameCount( long avgMultiTransFrameCount) {
        this.avgMultiTransFrameCount = avgMultiTransFrameCount;
    }

    public long getMaxMultiTransFrameCount() {
        return this.maxMultiTransFrameCount;
    }

    public void setMaxMultiTransFrameCount( long maxMultiTransFrameCount) {
        this.maxMultiTransFrameCount = maxMultiTransFrameCount;
    }

    public long getMinMultiTransFrameCount() {
        return this.minMultiTransFrameCount;
    }

    public void setMinMultiTransFrameCount( long minMultiTransFrameCount) {
        this.minMultiTransFrameCount = minMultiTransFrameCount;
    }

    public long getAvgFailCount() {
        return this.avgFailCount;
    }

    public void setAvgFailCount( long avgFailCount) {
        this.avgFailCount = avgFailCount;
    }

    public long getMaxFailCount() {
        return this.maxFailCount;
    }

    public void setMaxFailCount( long maxFailCount) {
        this.maxFailCount = maxFailCount;
    }

    public long getMinFailCount() {
        return this.minFailCount;
    }

    public void setMinFailCount( long minFailCount) {
        this.minFailCount = minFailCount;
    }

    public long getAvgRetryCount() {
        return this.avgRetryCount;
    }

    public void setAvgRetryCount( long avgRetryCount) {
        this.avgRetryCount = avgRetryCount;
    }

    public long getMaxRetryCount() {
        return this.maxRetryCount;
    }

    public void setMaxRetryCount( long maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public long getMinRetryCount() {
        return this.minRetryCount;
    }

    public void setMinRetryCount( long minRetryCount) {
        this.minRetryCount = minRetryCount;
    }

    public long getAvgRtsSuccCount() {
        return this.avgRtsSuccCount;
    }

    public void setAvgRtsSuccCount( long avgRtsSuccCount) {
        this.avgRtsSuccCount = avgRtsSuccCount;
    }

    public long getMaxRtsSuccCount() {
        return this.maxRtsSuccCount;
    }

    public void setMaxRtsSuccCount( long maxRtsSuccCount) {
        this.maxRtsSuccCount = maxRtsSuccCount;
    }

    public long getMinRtsSuccCount() {
        return this.minRtsSuccCount;
    }

    public void setMinRtsSuccCount( long minRtsSuccCount) {
        this.minRtsSuccCount = minRtsSuccCount;
    }

    public long getAvgAckFailCount() {
        return this.avgAckFailCount;
    }

    public void setAvgAckFailCount( long avgAckFailCount) {
        this.avgAckFailCount = avgAckFailCount;
    }

    public long getMaxAckFailCount() {
        return this.maxAckFailCount;
    }

    public void setMaxAckFailCount( long maxAckFailCount) {
        this.maxAckFailCount = maxAckFailCount;
    }

    public long getMinAckFailCount() {
        return this.minAckFailCount;
    }

    public void setMinAckFailCount( long minAckFailCount) {
        this.minAckFailCount = minAckFailCount;
    }

    /**
     * Returns the stored count only; it is not derived from any counter field.
     */
    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount( int totalCount) {
        this.totalCount = totalCount;
    }

    public long getEventTime() {
        return this.eventTime;
    }

    /**
     * Its value appears after the slash in getObjectName, so callers relying on a stable name
     * should set it before asking for one.
     */
    public void setEventTime( long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Final and always true, so no subclass can change this flag.
     */
    public final boolean isReadOnly() {
        return true;
    }

    /**
     * The steps run in order. Any declared exception from the superclass call or from the save
     * stops the remaining steps, so the object is left unsaved.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        // Set after the superclass step and before the save, so the save below writes the new
        // mask.
        setPartitionMask(mask);
        // The cast throws ClassCastException if the save returns an object of another type.
        AggrHrCcxV5Dot11RespStatsCG saved = (AggrHrCcxV5Dot11RespStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Unlike the switch-port row, the name uses field values rather than the object id.
     */
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append( "AggrHrCcxV5Dot11RespStats ");
        // With macAddress "X" and eventTime 1000, the name becomes "AggrHrCcxV5Dot11RespStats
        // X/1000". With macAddress null, it becomes "AggrHrCcxV5Dot11RespStats null/1000".
        name.append( getMacAddress());
        // The string concatenation builds "/" plus the decimal form of the long before it is
        // appended. An unset event time shows as "/0".
        name.append( "/" + getEventTime());
        return name.toString();
    }
}
