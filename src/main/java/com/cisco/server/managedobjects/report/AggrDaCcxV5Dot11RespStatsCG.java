/*
 * Carries one read-only aggregated statistics record, named for display by a MAC address string
 * and an event time. For each of thirteen counters it stores an average, a maximum and a minimum
 * as longs, plus an int total count. Each field has a public string constant that spells its name
 * exactly, so a renamed field and its constant must be kept in step. The getters and setters only
 * copy values and derive or check nothing. Changing the partition follows the order superclass,
 * then local mask, then save, and the display name joins the address and the time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are instantiated; getEntityClass reports AggrDaCcxV5Dot11RespStats
 * as their entity type.
 */
public abstract class AggrDaCcxV5Dot11RespStatsCG
    extends ManagedObject
{
    /**
     * Holds the same text as the label that getObjectName appends, but that method repeats the
     * literal instead of reading this constant, so editing one leaves the other unchanged.
     */
    public static final String CLASSNAME = "AggrDaCcxV5Dot11RespStats";
    /**
     * Defaults to null, and nothing here rejects null or checks the format; getObjectName then
     * prints it as the text "null".
     */
    protected String macAddress = null;
    /**
     * First of thirteen avg/max/min triples; every counter starts at 0, so an unset minimum reads
     * 0, the same as a real zero.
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
     * The only int among the counts, so its setter cannot take values above 2,147,483,647, unlike
     * the long counters; nothing here relates it to the averages.
     */
    protected int totalCount = 0;
    /**
     * Second half of the display name; this class fixes no unit or epoch for it and stores
     * whatever long it is given.
     */
    protected long eventTime = 0;
    /**
     * Property-name constants follow, one per field in the same order, each equal to its field's
     * name.
     */
    public static final String MAC_ADDRESS = "macAddress";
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
     * Tells callers which concrete type stands for this record, which is the subclass rather than
     * this abstract class.
     */
    @Override
    public Class<?> getEntityClass()
    {
        return AggrDaCcxV5Dot11RespStats.class;
    }

    public String getMacAddress()
    {
        return macAddress;
    }
    /**
     * Stores the value as given, so two spellings of one address give two different display names.
     */
    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }
    public long getAvgRecvFragmentCount()
    {
        return avgRecvFragmentCount;
    }
    /**
     * Each setter writes one field alone, and nothing keeps min <= avg <= max within a triple, so
     * a caller loading a triple must set all three consistently.
     */
    public void setAvgRecvFragmentCount(long avgRecvFragmentCount)
    {
        this.avgRecvFragmentCount = avgRecvFragmentCount;
    }
    public long getMaxRecvFragmentCount()
    {
        return maxRecvFragmentCount;
    }
    public void setMaxRecvFragmentCount(long maxRecvFragmentCount)
    {
        this.maxRecvFragmentCount = maxRecvFragmentCount;
    }
    public long getMinRecvFragmentCount()
    {
        return minRecvFragmentCount;
    }
    public void setMinRecvFragmentCount(long minRecvFragmentCount)
    {
        this.minRecvFragmentCount = minRecvFragmentCount;
    }
    public long getAvgFcsErrCount()
    {
        return avgFcsErrCount;
    }
    public void setAvgFcsErrCount(long avgFcsErrCount)
    {
        this.avgFcsErrCount = avgFcsErrCount;
    }
    public long getMaxFcsErrCount()
    {
        return maxFcsErrCount;
    }
    public void setMaxFcsErrCount(long maxFcsErrCount)
    {
        this.maxFcsErrCount = maxFcsErrCount;
    }
    public long getMinFcsErrCount()
    {
        return minFcsErrCount;
    }
    public void setMinFcsErrCount(long minFcsErrCount)
    {
        this.minFcsErrCount = minFcsErrCount;
    }
    public long getAvgTransFrameCount()
    {
        return avgTransFrameCount;
    }
    public void setAvgTransFrameCount(long avgTransFrameCount)
    {
        this.avgTransFrameCount = avgTransFrameCount;
    }
    public long getMaxTransFrameCount()
    {
        return maxTransFrameCount;
    }
    public void setMaxTransFrameCount(long maxTransFrameCount)
    {
        this.maxTransFrameCount = maxTransFrameCount;
    }
    public long getMinTransFrameCount()
    {
        return minTransFrameCount;
    }
    public void setMinTransFrameCount(long minTransFrameCount)
    {
        this.minTransFrameCount = minTransFrameCount;
    }
    public long getAvgMultiRetryCount()
    {
        return avgMultiRetryCount;
    }
    public void setAvgMultiRetryCount(long avgMultiRetryCount)
    {
        this.avgMultiRetryCount = avgMultiRetryCount;
    }
    public long getMaxMultiRetryCount()
    {
        return maxMultiRetryCount;
    }
    public void setMaxMultiRetryCount(long maxMultiRetryCount)
    {
        this.maxMultiRetryCount = maxMultiRetryCount;
    }
    public long getMinMultiRetryCount()
    {
        return minMultiRetryCount;
    }
    public void setMinMultiRetryCount(long minMultiRetryCount)
    {
        this.minMultiRetryCount = minMultiRetryCount;
    }
    public long getAvgMultiRecvFrameCount()
    {
        return avgMultiRecvFrameCount;
    }
    public void setAvgMultiRecvFrameCount(long avgMultiRecvFrameCount)
    {
        this.avgMultiRecvFrameCount = avgMultiRecvFrameCount;
    }
    public long getMaxMultiRecvFrameCount()
    {
        return maxMultiRecvFrameCount;
    }
    public void setMaxMultiRecvFrameCount(long maxMultiRecvFrameCount)
    {
        this.maxMultiRecvFrameCount = maxMultiRecvFrameCount;
    }
    public long getMinMultiRecvFrameCount()
    {
        return minMultiRecvFrameCount;
    }
    public void setMinMultiRecvFrameCount(long minMultiRecvFrameCount)
    {
        this.minMultiRecvFrameCount = minMultiRecvFrameCount;
    }
    public long getAvgTransFragmentCount()
    {
        return avgTransFragmentCount;
    }
    public void setAvgTransFragmentCount(long avgTransFragmentCount)
    {
        this.avgTransFragmentCount = avgTransFragmentCount;
    }
    public long getMaxTransFragmentCount()
    {
        return maxTransFragmentCount;
    }
    public void setMaxTransFragmentCount(long maxTransFragmentCount)
    {
        this.maxTransFragmentCount = maxTransFragmentCount;
    }
    public long getMinTransFragmentCount()
    {
        return minTransFragmentCount;
    }
    public void setMinTransFragmentCount(long minTransFragmentCount)
    {
        this.minTransFragmentCount = minTransFragmentCount;
    }
    public long getAvgRtsFailCount()
    {
        return avgRtsFailCount;
    }
    public void setAvgRtsFailCount(long avgRtsFailCount)
    {
        this.avgRtsFailCount = avgRtsFailCount;
    }
    public long getMaxRtsFailCount()
    {
        return maxRtsFailCount;
    }
    public void setMaxRtsFailCount(long maxRtsFailCount)
    {
        this.maxRtsFailCount = maxRtsFailCount;
    }
    public long getMinRtsFailCount()
    {
        return minRtsFailCount;
    }
    public void setMinRtsFailCount(long minRtsFailCount)
    {
        this.minRtsFailCount = minRtsFailCount;
    }
    public long getAvgFrameDuplicateCount()
    {
        return avgFrameDuplicateCount;
    }
    public void setAvgFrameDuplicateCount(long avgFrameDuplicateCount)
    {
        this.avgFrameDuplicateCount = avgFrameDuplicateCount;
    }
    public long getMaxFrameDuplicateCount()
    {
        return maxFrameDuplicateCount;
    }
    public void setMaxFrameDuplicateCount(long maxFrameDuplicateCount)
    {
        this.maxFrameDuplicateCount = maxFrameDuplicateCount;
    }
    public long getMinFrameDuplicateCount()
    {
        return minFrameDuplicateCount;
    }
    public void setMinFrameDuplicateCount(long minFrameDuplicateCount)
    {
        this.minFrameDuplicateCount = minFrameDuplicateCount;
    }
    public long getAvgMultiTransFrameCount()
    {
        return avgMultiTransFrameCount;
    }
    public void setAvgMultiTransFrameCount(long avgMultiTransFrameCount)
    {
        this.avgMultiTransFrameCount = avgMultiTransFrameCount;
    }
    public long getMaxMultiTransFrameCount()
    {
        return maxMultiTransFrameCount;
    }
    public void setMaxMultiTransFrameCount(long maxMultiTransFrameCount)
    {
        this.maxMultiTransFrameCount = maxMultiTransFrameCount;
    }
    public long getMinMultiTransFrameCount()
    {
        return minMultiTransFrameCount;
    }
    public void setMinMultiTransFrameCount(long minMultiTransFrameCount)
    {
        this.minMultiTransFrameCount = minMultiTransFrameCount;
    }
    public long getAvgFailCount()
    {
        return avgFailCount;
    }
    public void setAvgFailCount(long avgFailCount)
    {
        this.avgFailCount = avgFailCount;
    }
    public long getMaxFailCount()
    {
        return maxFailCount;
    }
    public void setMaxFailCount(long maxFailCount)
    {
        this.maxFailCount = maxFailCount;
    }
    public long getMinFailCount()
    {
        return minFailCount;
    }
    public void setMinFailCount(long minFailCount)
    {
        this.minFailCount = minFailCount;
    }
    public long getAvgRetryCount()
    {
        return avgRetryCount;
    }
    public void setAvgRetryCount(long avgRetryCount)
    {
        this.avgRetryCount = avgRetryCount;
    }
    public long getMaxRetryCount()
    {
        return maxRetryCount;
    }
    public void setMaxRetryCount(long maxRetryCount)
    {
        this.maxRetryCount = maxRetryCount;
    }
    public long getMinRetryCount()
    {
        return minRetryCount;
    }
    public void setMinRetryCount(long minRetryCount)
    {
        this.minRetryCount = minRetryCount;
    }
    public long getAvgRtsSuccCount()
    {
        return avgRtsSuccCount;
    }
    public void setAvgRtsSuccCount(long avgRtsSuccCount)
    {
        this.avgRtsSuccCount = avgRtsSuccCount;
    }
    public long getMaxRtsSuccCount()
    {
        return maxRtsSuccCount;
    }
    public void setMaxRtsSuccCount(long maxRtsSuccCount)
    {
        this.maxRtsSuccCount = maxRtsSuccCount;
    }
    public long getMinRtsSuccCount()
    {
        return minRtsSuccCount;
    }
    public void setMinRtsSuccCount(long minRtsSuccCount)
    {
        this.minRtsSuccCount = minRtsSuccCount;
    }
    public long getAvgAckFailCount()
    {
        return avgAckFailCount;
    }
    public void setAvgAckFailCount(long avgAckFailCount)
    {
        this.avgAckFailCount = avgAckFailCount;
    }
    public long getMaxAckFailCount()
    {
        return maxAckFailCount;
    }
    public void setMaxAckFailCount(long maxAckFailCount)
    {
        this.maxAckFailCount = maxAckFailCount;
    }
    public long getMinAckFailCount()
    {
        return minAckFailCount;
    }
    public void setMinAckFailCount(long minAckFailCount)
    {
        this.minAckFailCount = minAckFailCount;
    }
    public int getTotalCount()
    {
        return totalCount;
    }
    /**
     * Takes an int, so a long total must be narrowed by the caller before it is passed in.
     */
    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }
    public long getEventTime()
    {
        return eventTime;
    }
    /**
     * Changing this after the object is named changes getObjectName's result, since the name is
     * rebuilt on every call.
     */
    public void setEventTime(long eventTime)
    {
        this.eventTime = eventTime;
    }

    /**
     * Final, so every subclass reports read-only; the setters above still assign fields in memory
     * regardless of this flag.
     */
    @Override
    public final boolean isReadOnly()
    {
        return true;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Called first so the superclass applies the mask before this object takes it; moving it
        // after setPartitionMask would change what the superclass sees.
        super.propagatePartitionMask(mask);
        // Sets the mask on this object before the save that follows, so the saved state carries
        // the new mask.
        setPartitionMask(mask);
        
        // persist this object with its new partition mask
        AggrDaCcxV5Dot11RespStatsCG cg = (AggrDaCcxV5Dot11RespStatsCG)ObjectManager.getInstance().saveObject(this);

    }

    @Override
    public String getObjectName()
    {
        // Builds label, space, address, slash, time; address "00:11:22:33:44:55" with time 1000
        // gives "AggrDaCcxV5Dot11RespStats 00:11:22:33:44:55/1000", and a fresh object gives
        // "AggrDaCcxV5Dot11RespStats null/0".
        StringBuilder builder = new StringBuilder();
        builder.append("AggrDaCcxV5Dot11RespStats");
        builder.append(" ");
        builder.append(this.getMacAddress());
        // The slash and the long are joined by string concatenation before the append, so the time
        // appears in decimal with no padding.
        builder.append("/" + this.getEventTime());
        return builder.toString();
    }
}
