/*
 * Carries one aggregated set of wireless frame statistics for a single client, identified by its
 * MAC address and a millisecond event time. Each of thirteen counters is held as three independent
 * long fields for average, maximum and minimum, alongside an int count of contributing events.
 * Getters and setters only store and return values, and no field is derived from or checked
 * against another, so keeping a consistent triple is the caller's job. The class always reports
 * itself read-only. Propagating a partition mask runs the inherited step, sets the mask on this
 * instance and saves it through the shared object manager. Its display name joins the MAC address
 * and event time, so those two setters also change the name.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class for AggrWkCcxV5Dot11RespStats.
 */
public abstract class AggrWkCcxV5Dot11RespStatsCG extends ManagedObject {

    //====================================================================================================
    // constants...
    //====================================================================================================

    /**
     * The name of this class.
     */
    public static final String CLASSNAME = "AggrWkCcxV5Dot11RespStats";

    //====================================================================================================
    // instance variables...
    //====================================================================================================

    /** MAC address of the client device. */
    protected String macAddress = null;

    /** Average of sum of the number of received fragments of corrupted or partially received frames sent by 
      * this client device. */
    protected long avgRecvFragmentCount = 0;

    /** Maximum of sum of the number of received fragments of corrupted or partially received frames sent by 
      * this client device. */
    protected long maxRecvFragmentCount = 0;

    /** Minimum of sum of the number of received fragments of corrupted or partially received frames sent by 
      * this client device. */
    protected long minRecvFragmentCount = 0;

    /** Average of sum of the number of frames which failed CRC at the MAC layer sent by this client device. */
    protected long avgFcsErrCount = 0;

    /** Maximum of sum of the number of frames which failed CRC at the MAC layer sent by this client device. */
    protected long maxFcsErrCount = 0;

    /** Minimum of sum of the number of frames which failed CRC at the MAC layer sent by this client device. */
    protected long minFcsErrCount = 0;

    /** Average of sum of the number of frames successfully transmitted sent by this client device. */
    protected long avgTransFrameCount = 0;

    /** Maximum of sum of the number of frames successfully transmitted sent by this client device. */
    protected long maxTransFrameCount = 0;

    /** Minimum of sum of the number of frames successfully transmitted sent by this client device. */
    protected long minTransFrameCount = 0;

    /** Average of sum of the number of frames on this client device that were retransmitted more than once. */
    protected long avgMultiRetryCount = 0;

    /** Maximum of sum of the number of frames on this client device that were retransmitted more than once. */
    protected long maxMultiRetryCount = 0;

    /** Minimum of sum of the number of frames on this client device that were retransmitted more than once. */
    protected long minMultiRetryCount = 0;

    /** Average of sum of the number of frames successfully received by this client device that were sent to 
      * a group destination address. */
    protected long avgMultiRecvFrameCount = 0;

    /** Maximum of sum of the number of frames successfully received by this client device that were sent to 
      * a group destination address. */
    protected long maxMultiRecvFrameCount = 0;

    /** Minimum of sum of the number of frames successfully received by this client device that were sent to 
      * a group destination address. */
    protected long minMultiRecvFrameCount = 0;

    /** Average of sum of the number of fragments sent by this client device. */
    protected long avgTransFragmentCount = 0;

    /** Maximum of sum of the number of fragments sent by this client device. */
    protected long maxTransFragmentCount = 0;

    /** Minimum of sum of the number of fragments sent by this client device. */
    protected long minTransFragmentCount = 0;

    /** Average of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by 
      * this client device. */
    protected long avgRtsFailCount = 0;

    /** Maximum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by 
      * this client device. */
    protected long maxRtsFailCount = 0;

    /** Minimum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by 
      * this client device. */
    protected long minRtsFailCount = 0;

    /** Average of sum of the number of duplicate frames received from this client device. */
    protected long avgFrameDuplicateCount = 0;

    /** Maximum of sum of the number of duplicate frames received from this client device. */
    protected long maxFrameDuplicateCount = 0;

    /** Minimum of sum of the number of duplicate frames received from this client device. */
    protected long minFrameDuplicateCount = 0;

    /** Average of sum of the number of frames this client device has sent that were retransmitted more than 
      * once. */
    protected long avgMultiTransFrameCount = 0;

    /** Maximum of sum of the number of frames this client device has sent that were retransmitted more than 
      * once. */
    protected long maxMultiTransFrameCount = 0;

    /** Minimum of sum of the number of frames this client device has sent that were retransmitted more than 
      * once. */
    protected long minMultiTransFrameCount = 0;

    /** Average of sum of the number of transmitted frames that were not successfully transmitted from this client 
      * device. */
    protected long avgFailCount = 0;

    /** Maximum of sum of the number of transmitted frames that were not successfully transmitted from this client 
      * device. */
    protected long maxFailCount = 0;

    /** Minimum of sum of the number of transmitted frames that were not successfully transmitted from this client 
      * device. */
    protected long minFailCount = 0;

    /** Average of sum of the number of transmitted frames that had to be sent more than one time from this client 
      * device. */
    protected long avgRetryCount = 0;

    /** Maximum of sum of the number of transmitted frames that had to be sent more than one time from this client 
      * device. */
    protected long maxRetryCount = 0;

    /** Minimum of sum of the number of transmitted frames that had to be sent more than one time from this client 
      * device. */
    protected long minRetryCount = 0;

    /** Average of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from 
      * this client device. */
    protected long avgRtsSuccCount = 0;

    /** Maximum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from 
      * this client device. */
    protected long maxRtsSuccCount = 0;

    /** Minimum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from 
      * this client device. */
    protected long minRtsSuccCount = 0;

    /** Average of sum of the number of Acknowledgment (ACK) failures from this client device. */
    protected long avgAckFailCount = 0;

    /** Maximum of sum of the number of Acknowledgment (ACK) failures from this client device. */
    protected long maxAckFailCount = 0;

    /** Minimum of sum of the number of Acknowledgment (ACK) failures from this client device. */
    protected long minAckFailCount = 0;

    /** Total number of events contributing to the aggregate. */
    protected int totalCount = 0;

    /** Time of the aggregated summary in milliseconds since January 01, 1970 GMT. */
    protected long eventTime = 0;

    //====================================================================================================
    // constants for attribute names...
    //====================================================================================================

    /** MAC address of the client device. */
    public static final String MAC_ADDRESS = "macAddress";

    /** Average of sum of the number of received fragments of corrupted or partially received frames sent by 
      * this client device. */
    public static final String AVG_RECV_FRAGMENT_COUNT = "avgRecvFragmentCount";

    /** Maximum of sum of the number of received fragments of corrupted or partially received frames sent by 
      * this client device. */
    public static final String MAX_RECV_FRAGMENT_COUNT = "maxRecvFragmentCount";

    /** Minimum of sum of the number of received fragments of corrupted or partially received frames sent by 
      * this client device. */
    public static final String MIN_RECV_FRAGMENT_COUNT = "minRecvFragmentCount";

    /** Average of sum of the number of frames which failed CRC at the MAC layer sent by this client device. */
    public static final String AVG_FCS_ERR_COUNT = "avgFcsErrCount";

    /** Maximum of sum of the number of frames which failed CRC at the MAC layer sent by this client device. */
    public static final String MAX_FCS_ERR_COUNT = "maxFcsErrCount";

    /** Minimum of sum of the number of frames which failed CRC at the MAC layer sent by this client device. */
    public static final String MIN_FCS_ERR_COUNT = "minFcsErrCount";

    /** Average of sum of the number of frames successfully transmitted sent by this client device. */
    public static final String AVG_TRANS_FRAME_COUNT = "avgTransFrameCount";

    /** Maximum of sum of the number of frames successfully transmitted sent by this client device. */
    public static final String MAX_TRANS_FRAME_COUNT = "maxTransFrameCount";

    /** Minimum of sum of the number of frames successfully transmitted sent by this client device. */
    public static final String MIN_TRANS_FRAME_COUNT = "minTransFrameCount";

    /** Average of sum of the number of frames on this client device that were retransmitted more than once. */
    public static final String AVG_MULTI_RETRY_COUNT = "avgMultiRetryCount";

    /** Maximum of sum of the number of frames on this client device that were retransmitted more than once. */
    public static final String MAX_MULTI_RETRY_COUNT = "maxMultiRetryCount";

    /** Minimum of sum of the number of frames on this client device that were retransmitted more than once. */
    public static final String MIN_MULTI_RETRY_COUNT = "minMultiRetryCount";

    /** Average of sum of the number of frames successfully received by this client device that were sent to 
      * a group destination address. */
    public static final String AVG_MULTI_RECV_FRAME_COUNT = "avgMultiRecvFrameCount";

    /** Maximum of sum of the number of frames successfully received by this client device that were sent to 
      * a group destination address. */
    public static final String MAX_MULTI_RECV_FRAME_COUNT = "maxMultiRecvFrameCount";

    /** Minimum of sum of the number of frames successfully received by this client device that were sent to 
      * a group destination address. */
    public static final String MIN_MULTI_RECV_FRAME_COUNT = "minMultiRecvFrameCount";

    /** Average of sum of the number of fragments sent by this client device. */
    public static final String AVG_TRANS_FRAGMENT_COUNT = "avgTransFragmentCount";

    /** Maximum of sum of the number of fragments sent by this client device. */
    public static final String MAX_TRANS_FRAGMENT_COUNT = "maxTransFragmentCount";

    /** Minimum of sum of the number of fragments sent by this client device. */
    public static final String MIN_TRANS_FRAGMENT_COUNT = "minTransFragmentCount";

    /** Average of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by 
      * this client device. */
    public static final String AVG_RTS_FAIL_COUNT = "avgRtsFailCount";

    /** Maximum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by 
      * this client device. */
    public static final String MAX_RTS_FAIL_COUNT = "maxRtsFailCount";

    /** Minimum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by 
      * this client device. */
    public static final String MIN_RTS_FAIL_COUNT = "minRtsFailCount";

    /** Average of sum of the number of duplicate frames received from this client device. */
    public static final String AVG_FRAME_DUPLICATE_COUNT = "avgFrameDuplicateCount";

    /** Maximum of sum of the number of duplicate frames received from this client device. */
    public static final String MAX_FRAME_DUPLICATE_COUNT = "maxFrameDuplicateCount";

    /** Minimum of sum of the number of duplicate frames received from this client device. */
    public static final String MIN_FRAME_DUPLICATE_COUNT = "minFrameDuplicateCount";

    /** Average of sum of the number of frames this client device has sent that were retransmitted more than 
      * once. */
    public static final String AVG_MULTI_TRANS_FRAME_COUNT = "avgMultiTransFrameCount";

    /** Maximum of sum of the number of frames this client device has sent that were retransmitted more than 
      * once. */
    public static final String MAX_MULTI_TRANS_FRAME_COUNT = "maxMultiTransFrameCount";

    /** Minimum of sum of the number of frames this client device has sent that were retransmitted more than 
      * once. */
    public static final String MIN_MULTI_TRANS_FRAME_COUNT = "minMultiTransFrameCount";

    /** Average of sum of the number of transmitted frames that were not successfully transmitted from this client 
      * device. */
    public static final String AVG_FAIL_COUNT = "avgFailCount";

    /** Maximum of sum of the number of transmitted frames that were not successfully transmitted from this client 
      * device. */
    public static final String MAX_FAIL_COUNT = "maxFailCount";

    /** Minimum of sum of the number of transmitted frames that were not successfully transmitted from this client 
      * device. */
    public static final String MIN_FAIL_COUNT = "minFailCount";

    /** Average of sum of the number of transmitted frames that had to be sent more than one time from this client 
      * device. */
    public static final String AVG_RETRY_COUNT = "avgRetryCount";

    /** Maximum of sum of the number of transmitted frames that had to be sent more than one time from this client 
      * device. */
    public static final String MAX_RETRY_COUNT = "maxRetryCount";

    /** Minimum of sum of the number of transmitted frames that had to be sent more than one time from this client 
      * device. */
    public static final String MIN_RETRY_COUNT = "minRetryCount";

    /** Average of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from 
      * this client device. */
    public static final String AVG_RTS_SUCC_COUNT = "avgRtsSuccCount";

    /** Maximum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from 
      * this client device. */
    public static final String MAX_RTS_SUCC_COUNT = "maxRtsSuccCount";

    /** Minimum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from 
      * this client device. */
    public static final String MIN_RTS_SUCC_COUNT = "minRtsSuccCount";

    /** Average of sum of the number of Acknowledgment (ACK) failures from this client device. */
    public static final String AVG_ACK_FAIL_COUNT = "avgAckFailCount";

    /** Maximum of sum of the number of Acknowledgment (ACK) failures from this client device. */
    public static final String MAX_ACK_FAIL_COUNT = "maxAckFailCount";

    /** Minimum of sum of the number of Acknowledgment (ACK) failures from this client device. */
    public static final String MIN_ACK_FAIL_COUNT = "minAckFailCount";

    /** Total number of events contributing to the aggregate. */
    public static final String TOTAL_COUNT = "totalCount";

    /** Time of the aggregated summary in milliseconds since January 01, 1970 GMT. */
    public static final String EVENT_TIME = "eventTime";


    //====================================================================================================
    // getEntityClass...
    //====================================================================================================
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?> getEntityClass() {
        // Fixed to the concrete AggrWkCcxV5Dot11RespStats type rather than getClass(), so a deeper
        // subclass reports this same class unless it overrides the method.
        return AggrWkCcxV5Dot11RespStats.class;
    }

    //====================================================================================================
    // attribute accessors...
    //====================================================================================================

    /**
     * MAC address of the client device.
     * @return MAC address of the client device.
     */
    public String getMacAddress() {
        // Returns the stored string exactly; it is null until set, and getObjectName then prints
        // the text "null".
        return macAddress;
    }

    /**
     * MAC address of the client device.
     * @param macAddress MAC address of the client device.
     */
    public void setMacAddress(String macAddress) {
        // No normalising of case or separators happens, so two spellings of one address are stored
        // as different strings; the value also becomes the first part of getObjectName.
        this.macAddress = macAddress;
    }

    /**
     * Computed average of sum of the number of received fragments of corrupted or partially received frames
     * sent by this client device over the last period.
     * @return Average of sum of the number of received fragments of corrupted or partially received frames sent by this client device.
     */
    public long getAvgRecvFragmentCount() {
        // Returns the whole-number average as stored; because the field is a long, a fractional
        // mean such as 7 over 2 events (3.5) can only have been stored after the caller rounded or
        // truncated it.
        return avgRecvFragmentCount;
    }

    /**
     * Computed average of sum of the number of received fragments of corrupted or partially received frames
     * sent by this client device over the last period.
     * @param avgRecvFragmentCount Average of sum of the number of received fragments of corrupted or partially received frames sent by this client device.
     */
    public void setAvgRecvFragmentCount(long avgRecvFragmentCount) {
        // Writes only the average; the maximum and minimum of the same counter keep their values,
        // so all three must be set for a consistent triple.
        this.avgRecvFragmentCount = avgRecvFragmentCount;
    }

    /**
     * Computed maximum of sum of the number of received fragments of corrupted or partially received frames
     * sent by this client device over the last period.
     * @return Maximum of sum of the number of received fragments of corrupted or partially received frames sent by this client device.
     */
    public long getMaxRecvFragmentCount() {
        // Returns 0 until set, which reads the same as a true maximum of zero fragments.
        return maxRecvFragmentCount;
    }

    /**
     * Computed maximum of sum of the number of received fragments of corrupted or partially received frames
     * sent by this client device over the last period.
     * @param maxRecvFragmentCount Maximum of sum of the number of received fragments of corrupted or partially received frames sent by this client device.
     */
    public void setMaxRecvFragmentCount(long maxRecvFragmentCount) {
        // Replaces the previous maximum outright: setting 12 after 30 leaves 12, because no
        // larger-of-two comparison is made.
        this.maxRecvFragmentCount = maxRecvFragmentCount;
    }

    /**
     * Computed minimum of sum of the number of received fragments of corrupted or partially received frames
     * sent by this client device over the last period.
     * @return Minimum of sum of the number of received fragments of corrupted or partially received frames sent by this client device.
     */
    public long getMinRecvFragmentCount() {
        // Returns the stored minimum; the getter does not check it against the average or maximum.
        return minRecvFragmentCount;
    }

    /**
     * Computed minimum of sum of the number of received fragments of corrupted or partially received frames
     * sent by this client device over the last period.
     * @param minRecvFragmentCount Minimum of sum of the number of received fragments of corrupted or partially received frames sent by this client device.
     */
    public void setMinRecvFragmentCount(long minRecvFragmentCount) {
        // Any long is kept, negatives included; nothing ensures min ≤ avg ≤ max for this counter.
        this.minRecvFragmentCount = minRecvFragmentCount;
    }

    /**
     * Computed average of sum of the number of frames which failed CRC at the MAC layer sent by this client
     * device over the last period.
     * @return Average of sum of the number of frames which failed CRC at the MAC layer sent by this client device.
     */
    public long getAvgFcsErrCount() {
        // Returns the stored average of the CRC-failure counter, 0 by default.
        return avgFcsErrCount;
    }

    /**
     * Computed average of sum of the number of frames which failed CRC at the MAC layer sent by this client
     * device over the last period.
     * @param avgFcsErrCount Average of sum of the number of frames which failed CRC at the MAC layer sent by this client device.
     */
    public void setAvgFcsErrCount(long avgFcsErrCount) {
        // Independent of totalCount: changing the event count later does not rescale this average,
        // and setting this does not touch the count.
        this.avgFcsErrCount = avgFcsErrCount;
    }

    /**
     * Computed maximum of sum of the number of frames which failed CRC at the MAC layer sent by this client
     * device over the last period.
     * @return Maximum of sum of the number of frames which failed CRC at the MAC layer sent by this client device.
     */
    public long getMaxFcsErrCount() {
        // Returns the maximum as last written; this class holds no per-event data, so it cannot
        // recompute the value.
        return maxFcsErrCount;
    }

    /**
     * Computed maximum of sum of the number of frames which failed CRC at the MAC layer sent by this client
     * device over the last period.
     * @param maxFcsErrCount Maximum of sum of the number of frames which failed CRC at the MAC layer sent by this client device.
     */
    public void setMaxFcsErrCount(long maxFcsErrCount) {
        // Stored without comparison to minFcsErrCount, so a maximum of 3 with a minimum of 8 is
        // accepted.
        this.maxFcsErrCount = maxFcsErrCount;
    }

    /**
     * Computed minimum of sum of the number of frames which failed CRC at the MAC layer sent by this client
     * device over the last period.
     * @return Minimum of sum of the number of frames which failed CRC at the MAC layer sent by this client device.
     */
    public long getMinFcsErrCount() {
        // Returns 0 for a fresh object; a stored 0 and an unset field look identical here.
        return minFcsErrCount;
    }

    /**
     * Computed minimum of sum of the number of frames which failed CRC at the MAC layer sent by this client
     * device over the last period.
     * @param minFcsErrCount Minimum of sum of the number of frames which failed CRC at the MAC layer sent by this client device.
     */
    public void setMinFcsErrCount(long minFcsErrCount) {
        // Overwrites the field; if the smaller of the old and new values is wanted, the caller
        // must choose it.
        this.minFcsErrCount = minFcsErrCount;
    }

    /**
     * Computed average of sum of the number of frames successfully transmitted sent by this client device over
     * the last period.
     * @return Average of sum of the number of frames successfully transmitted sent by this client device.
     */
    public long getAvgTransFrameCount() {
        // Returns the stored average of successfully transmitted frames; it is separate from
        // avgFailCount, and neither is derived from the other.
        return avgTransFrameCount;
    }

    /**
     * Computed average of sum of the number of frames successfully transmitted sent by this client device over
     * the last period.
     * @param avgTransFrameCount Average of sum of the number of frames successfully transmitted sent by this client device.
     */
    public void setAvgTransFrameCount(long avgTransFrameCount) {
        // Writes one field only; the success and failure averages are not kept in any fixed ratio.
        this.avgTransFrameCount = avgTransFrameCount;
    }

    /**
     * Computed maximum of sum of the number of frames successfully transmitted sent by this client device over
     * the last period.
     * @return Maximum of sum of the number of frames successfully transmitted sent by this client device.
     */
    public long getMaxTransFrameCount() {
        // Returns the transmit-success maximum, 0 by default.
        return maxTransFrameCount;
    }

    /**
     * Computed maximum of sum of the number of frames successfully transmitted sent by this client device over
     * the last period.
     * @param maxTransFrameCount Maximum of sum of the number of frames successfully transmitted sent by this client device.
     */
    public void setMaxTransFrameCount(long maxTransFrameCount) {
        // Last write wins regardless of size, so passing a smaller value lowers the stored
        // maximum.
        this.maxTransFrameCount = maxTransFrameCount;
    }

    /**
     * Computed minimum of sum of the number of frames successfully transmitted sent by this client device over
     * the last period.
     * @return Minimum of sum of the number of frames successfully transmitted sent by this client device.
     */
    public long getMinTransFrameCount() {
        // Returns the stored minimum, independent of the maximum and average.
        return minTransFrameCount;
    }

    /**
     * Computed minimum of sum of the number of frames successfully transmitted sent by this client device over
     * the last period.
     * @param minTransFrameCount Minimum of sum of the number of frames successfully transmitted sent by this client device.
     */
    public void setMinTransFrameCount(long minTransFrameCount) {
        // Any long is accepted without a range check.
        this.minTransFrameCount = minTransFrameCount;
    }

    /**
     * Computed average of sum of the number of frames on this client device that were retransmitted more than
     * once over the last period.
     * @return Average of sum of the number of frames on this client device that were retransmitted more than once.
     */
    public long getAvgMultiRetryCount() {
        // Returns the stored average. This counter's description is close to that of the
        // MultiTransFrame counter, but it is a distinct field with no link between the two.
        return avgMultiRetryCount;
    }

    /**
     * Computed average of sum of the number of frames on this client device that were retransmitted more than
     * once over the last period.
     * @param avgMultiRetryCount Average of sum of the number of frames on this client device that were retransmitted more than once.
     */
    public void setAvgMultiRetryCount(long avgMultiRetryCount) {
        // Setting this leaves avgMultiTransFrameCount unchanged; the two averages are always
        // written separately.
        this.avgMultiRetryCount = avgMultiRetryCount;
    }

    /**
     * Computed maximum of sum of the number of frames on this client device that were retransmitted more than
     * once over the last period.
     * @return Maximum of sum of the number of frames on this client device that were retransmitted more than once.
     */
    public long getMaxMultiRetryCount() {
        // Returns the maximum as last set, 0 by default.
        return maxMultiRetryCount;
    }

    /**
     * Computed maximum of sum of the number of frames on this client device that were retransmitted more than
     * once over the last period.
     * @param maxMultiRetryCount Maximum of sum of the number of frames on this client device that were retransmitted more than once.
     */
    public void setMaxMultiRetryCount(long maxMultiRetryCount) {
        // Nothing checks this against maxRetryCount, so a multi-retry maximum above the overall
        // retry maximum is stored as given.
        this.maxMultiRetryCount = maxMultiRetryCount;
    }

    /**
     * Computed minimum of sum of the number of frames on this client device that were retransmitted more than
     * once over the last period.
     * @return Minimum of sum of the number of frames on this client device that were retransmitted more than once.
     */
    public long getMinMultiRetryCount() {
        // Returns the minimum for this counter, 0 until set.
        return minMultiRetryCount;
    }

    /**
     * Computed minimum of sum of the number of frames on this client device that were retransmitted more than
     * once over the last period.
     * @param minMultiRetryCount Minimum of sum of the number of frames on this client device that were retransmitted more than once.
     */
    public void setMinMultiRetryCount(long minMultiRetryCount) {
        // Overwrites the previous minimum without comparing.
        this.minMultiRetryCount = minMultiRetryCount;
    }

    /**
     * Computed average of sum of the number of frames successfully received by this client device that were
     * sent to a group destination address over the last period.
     * @return Average of sum of the number of frames successfully received by this client device that were sent to a group destination address.
     */
    public long getAvgMultiRecvFrameCount() {
        // Returns the stored average of group-addressed frames received, 0 until set.
        return avgMultiRecvFrameCount;
    }

    /**
     * Computed average of sum of the number of frames successfully received by this client device that were
     * sent to a group destination address over the last period.
     * @param avgMultiRecvFrameCount Average of sum of the number of frames successfully received by this client device that were sent to a group destination address.
     */
    public void setAvgMultiRecvFrameCount(long avgMultiRecvFrameCount) {
        // Writes only this average; the maximum and minimum for group-addressed frames keep their
        // old values.
        this.avgMultiRecvFrameCount = avgMultiRecvFrameCount;
    }

    /**
     * Computed maximum of sum of the number of frames successfully received by this client device that were
     * sent to a group destination address over the last period.
     * @return Maximum of sum of the number of frames successfully received by this client device that were sent to a group destination address.
     */
    public long getMaxMultiRecvFrameCount() {
        // Returns the stored maximum exactly; no scaling by totalCount happens.
        return maxMultiRecvFrameCount;
    }

    /**
     * Computed maximum of sum of the number of frames successfully received by this client device that were
     * sent to a group destination address over the last period.
     * @param maxMultiRecvFrameCount Maximum of sum of the number of frames successfully received by this client device that were sent to a group destination address.
     */
    public void setMaxMultiRecvFrameCount(long maxMultiRecvFrameCount) {
        // Accepts any long; no relation to minMultiRecvFrameCount is enforced.
        this.maxMultiRecvFrameCount = maxMultiRecvFrameCount;
    }

    /**
     * Computed minimum of sum of the number of frames successfully received by this client device that were
     * sent to a group destination address over the last period.
     * @return Minimum of sum of the number of frames successfully received by this client device that were sent to a group destination address.
     */
    public long getMinMultiRecvFrameCount() {
        // Returns 0 for a never-set record, the same as a real minimum of zero.
        return minMultiRecvFrameCount;
    }

    /**
     * Computed minimum of sum of the number of frames successfully received by this client device that were
     * sent to a group destination address over the last period.
     * @param minMultiRecvFrameCount Minimum of sum of the number of frames successfully received by this client device that were sent to a group destination address.
     */
    public void setMinMultiRecvFrameCount(long minMultiRecvFrameCount) {
        // Stored unchanged; the caller decides which value is the minimum.
        this.minMultiRecvFrameCount = minMultiRecvFrameCount;
    }

    /**
     * Computed average of sum of the number of fragments sent by this client device over the last period.
     * @return Average of sum of the number of fragments sent by this client device.
     */
    public long getAvgTransFragmentCount() {
        // Returns the transmitted-fragment average as stored; it is not tied to
        // avgTransFrameCount, although fragments and frames are related counts.
        return avgTransFragmentCount;
    }

    /**
     * Computed average of sum of the number of fragments sent by this client device over the last period.
     * @param avgTransFragmentCount Average of sum of the number of fragments sent by this client device.
     */
    public void setAvgTransFragmentCount(long avgTransFragmentCount) {
        // Writes one field only, with no check against the fragment maximum or minimum.
        this.avgTransFragmentCount = avgTransFragmentCount;
    }

    /**
     * Computed maximum of sum of the number of fragments sent by this client device over the last period.
     * @return Maximum of sum of the number of fragments sent by this client device.
     */
    public long getMaxTransFragmentCount() {
        // Returns 0 until set.
        return maxTransFragmentCount;
    }

    /**
     * Computed maximum of sum of the number of fragments sent by this client device over the last period.
     * @param maxTransFragmentCount Maximum of sum of the number of fragments sent by this client device.
     */
    public void setMaxTransFragmentCount(long maxTransFragmentCount) {
        // Replaces the maximum outright, even with a smaller number.
        this.maxTransFragmentCount = maxTransFragmentCount;
    }

    /**
     * Computed minimum of sum of the number of fragments sent by this client device over the last period.
     * @return Minimum of sum of the number of fragments sent by this client device.
     */
    public long getMinTransFragmentCount() {
        // Returns the stored minimum without comparing it to the average.
        return minTransFragmentCount;
    }

    /**
     * Computed minimum of sum of the number of fragments sent by this client device over the last period.
     * @param minTransFragmentCount Minimum of sum of the number of fragments sent by this client device.
     */
    public void setMinTransFragmentCount(long minTransFragmentCount) {
        // Any long, negatives included, is kept.
        this.minTransFragmentCount = minTransFragmentCount;
    }

    /**
     * Computed average of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses
     * sent by this client device over the last period.
     * @return Average of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by this client device.
     */
    public long getAvgRtsFailCount() {
        // Returns the stored average of RTS attempts that got no CTS; it is kept apart from the
        // success average in avgRtsSuccCount.
        return avgRtsFailCount;
    }

    /**
     * Computed average of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses
     * sent by this client device over the last period.
     * @param avgRtsFailCount Average of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by this client device.
     */
    public void setAvgRtsFailCount(long avgRtsFailCount) {
        // The fail and success averages are independent fields, so setting one does not adjust the
        // other; a figure for all attempts must be formed by adding the two.
        this.avgRtsFailCount = avgRtsFailCount;
    }

    /**
     * Computed maximum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses
     * sent by this client device over the last period.
     * @return Maximum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by this client device.
     */
    public long getMaxRtsFailCount() {
        // Returns the maximum as last written, 0 by default.
        return maxRtsFailCount;
    }

    /**
     * Computed maximum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses
     * sent by this client device over the last period.
     * @param maxRtsFailCount Maximum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by this client device.
     */
    public void setMaxRtsFailCount(long maxRtsFailCount) {
        // Stored without comparing to minRtsFailCount or to the success counter.
        this.maxRtsFailCount = maxRtsFailCount;
    }

    /**
     * Computed minimum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses
     * sent by this client device over the last period.
     * @return Minimum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by this client device.
     */
    public long getMinRtsFailCount() {
        // Returns the minimum; 0 means either a real zero or a field never set.
        return minRtsFailCount;
    }

    /**
     * Computed minimum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses
     * sent by this client device over the last period.
     * @param minRtsFailCount Minimum of sum of the number of Requests To Send (RTS) without clear to send (CTS) responses sent by this client device.
     */
    public void setMinRtsFailCount(long minRtsFailCount) {
        // Overwrites outright, with no min-of-old-and-new logic.
        this.minRtsFailCount = minRtsFailCount;
    }

    /**
     * Computed average of sum of the number of duplicate frames received from this client device over the
     * last period.
     * @return Average of sum of the number of duplicate frames received from this client device.
     */
    public long getAvgFrameDuplicateCount() {
        // Returns the stored average of duplicate frames, 0 until set.
        return avgFrameDuplicateCount;
    }

    /**
     * Computed average of sum of the number of duplicate frames received from this client device over the
     * last period.
     * @param avgFrameDuplicateCount Average of sum of the number of duplicate frames received from this client device.
     */
    public void setAvgFrameDuplicateCount(long avgFrameDuplicateCount) {
        // Writes only this average; totalCount and the duplicate maximum and minimum are
        // untouched.
        this.avgFrameDuplicateCount = avgFrameDuplicateCount;
    }

    /**
     * Computed maximum of sum of the number of duplicate frames received from this client device over the
     * last period.
     * @return Maximum of sum of the number of duplicate frames received from this client device.
     */
    public long getMaxFrameDuplicateCount() {
        // Returns the stored maximum; this class imposes no range on it.
        return maxFrameDuplicateCount;
    }

    /**
     * Computed maximum of sum of the number of duplicate frames received from this client device over the
     * last period.
     * @param maxFrameDuplicateCount Maximum of sum of the number of duplicate frames received from this client device.
     */
    public void setMaxFrameDuplicateCount(long maxFrameDuplicateCount) {
        // Last write wins: 10 then 4 leaves 4.
        this.maxFrameDuplicateCount = maxFrameDuplicateCount;
    }

    /**
     * Computed minimum of sum of the number of duplicate frames received from this client device over the
     * last period.
     * @return Minimum of sum of the number of duplicate frames received from this client device.
     */
    public long getMinFrameDuplicateCount() {
        // Returns the stored minimum for duplicates.
        return minFrameDuplicateCount;
    }

    /**
     * Computed minimum of sum of the number of duplicate frames received from this client device over the
     * last period.
     * @param minFrameDuplicateCount Minimum of sum of the number of duplicate frames received from this client device.
     */
    public void setMinFrameDuplicateCount(long minFrameDuplicateCount) {
        // Accepts any long, with no check against the maximum.
        this.minFrameDuplicateCount = minFrameDuplicateCount;
    }

    /**
     * Computed average of sum of the number of frames this client device has sent that were retransmitted
     * more than once over the last period.
     * @return Average of sum of the number of frames this client device has sent that were retransmitted more than once.
     */
    public long getAvgMultiTransFrameCount() {
        // Returns the stored average; it is distinct from avgMultiRetryCount, even though both
        // describe frames retransmitted more than once.
        return avgMultiTransFrameCount;
    }

    /**
     * Computed average of sum of the number of frames this client device has sent that were retransmitted
     * more than once over the last period.
     * @param avgMultiTransFrameCount Average of sum of the number of frames this client device has sent that were retransmitted more than once.
     */
    public void setAvgMultiTransFrameCount(long avgMultiTransFrameCount) {
        // Changing this does not touch avgMultiRetryCount, so the two may hold different values
        // for the same period.
        this.avgMultiTransFrameCount = avgMultiTransFrameCount;
    }

    /**
     * Computed maximum of sum of the number of frames this client device has sent that were retransmitted
     * more than once over the last period.
     * @return Maximum of sum of the number of frames this client device has sent that were retransmitted more than once.
     */
    public long getMaxMultiTransFrameCount() {
        // Returns 0 until set.
        return maxMultiTransFrameCount;
    }

    /**
     * Computed maximum of sum of the number of frames this client device has sent that were retransmitted
     * more than once over the last period.
     * @param maxMultiTransFrameCount Maximum of sum of the number of frames this client device has sent that were retransmitted more than once.
     */
    public void setMaxMultiTransFrameCount(long maxMultiTransFrameCount) {
        // Overwrites the maximum with no comparison.
        this.maxMultiTransFrameCount = maxMultiTransFrameCount;
    }

    /**
     * Computed minimum of sum of the number of frames this client device has sent that were retransmitted
     * more than once over the last period.
     * @return Minimum of sum of the number of frames this client device has sent that were retransmitted more than once.
     */
    public long getMinMultiTransFrameCount() {
        // Returns the stored minimum for this counter.
        return minMultiTransFrameCount;
    }

    /**
     * Computed minimum of sum of the number of frames this client device has sent that were retransmitted
     * more than once over the last period.
     * @param minMultiTransFrameCount Minimum of sum of the number of frames this client device has sent that were retransmitted more than once.
     */
    public void setMinMultiTransFrameCount(long minMultiTransFrameCount) {
        // Stored as given; min ≤ max is not enforced.
        this.minMultiTransFrameCount = minMultiTransFrameCount;
    }

    /**
     * Computed average of sum of the number of transmitted frames that were not successfully transmitted from
     * this client device over the last period.
     * @return Average of sum of the number of transmitted frames that were not successfully transmitted from this client device.
     */
    public long getAvgFailCount() {
        // Returns the stored failure average; it is not derived from avgTransFrameCount or
        // avgRetryCount.
        return avgFailCount;
    }

    /**
     * Computed average of sum of the number of transmitted frames that were not successfully transmitted from
     * this client device over the last period.
     * @param avgFailCount Average of sum of the number of transmitted frames that were not successfully transmitted from this client device.
     */
    public void setAvgFailCount(long avgFailCount) {
        // Writes one field only, leaving the failure maximum and minimum as they were.
        this.avgFailCount = avgFailCount;
    }

    /**
     * Computed maximum of sum of the number of transmitted frames that were not successfully transmitted from
     * this client device over the last period.
     * @return Maximum of sum of the number of transmitted frames that were not successfully transmitted from this client device.
     */
    public long getMaxFailCount() {
        // Returns the maximum as last set.
        return maxFailCount;
    }

    /**
     * Computed maximum of sum of the number of transmitted frames that were not successfully transmitted from
     * this client device over the last period.
     * @param maxFailCount Maximum of sum of the number of transmitted frames that were not successfully transmitted from this client device.
     */
    public void setMaxFailCount(long maxFailCount) {
        // No comparison with minFailCount is made.
        this.maxFailCount = maxFailCount;
    }

    /**
     * Computed minimum of sum of the number of transmitted frames that were not successfully transmitted from
     * this client device over the last period.
     * @return Minimum of sum of the number of transmitted frames that were not successfully transmitted from this client device.
     */
    public long getMinFailCount() {
        // Returns 0 for a fresh record.
        return minFailCount;
    }

    /**
     * Computed minimum of sum of the number of transmitted frames that were not successfully transmitted from
     * this client device over the last period.
     * @param minFailCount Minimum of sum of the number of transmitted frames that were not successfully transmitted from this client device.
     */
    public void setMinFailCount(long minFailCount) {
        // Overwrites the stored minimum outright.
        this.minFailCount = minFailCount;
    }

    /**
     * Computed average of sum of the number of transmitted frames that had to be sent more than one time from
     * this client device over the last period.
     * @return Average of sum of the number of transmitted frames that had to be sent more than one time from this client device.
     */
    public long getAvgRetryCount() {
        // Returns the stored retry average, which is separate from the multi-retry fields.
        return avgRetryCount;
    }

    /**
     * Computed average of sum of the number of transmitted frames that had to be sent more than one time from
     * this client device over the last period.
     * @param avgRetryCount Average of sum of the number of transmitted frames that had to be sent more than one time from this client device.
     */
    public void setAvgRetryCount(long avgRetryCount) {
        // Nothing keeps avgRetryCount at or above avgMultiRetryCount; each is written
        // independently.
        this.avgRetryCount = avgRetryCount;
    }

    /**
     * Computed maximum of sum of the number of transmitted frames that had to be sent more than one time from
     * this client device over the last period.
     * @return Maximum of sum of the number of transmitted frames that had to be sent more than one time from this client device.
     */
    public long getMaxRetryCount() {
        // Returns 0 until set.
        return maxRetryCount;
    }

    /**
     * Computed maximum of sum of the number of transmitted frames that had to be sent more than one time from
     * this client device over the last period.
     * @param maxRetryCount Maximum of sum of the number of transmitted frames that had to be sent more than one time from this client device.
     */
    public void setMaxRetryCount(long maxRetryCount) {
        // Any long is accepted, and the last write wins.
        this.maxRetryCount = maxRetryCount;
    }

    /**
     * Computed minimum of sum of the number of transmitted frames that had to be sent more than one time from
     * this client device over the last period.
     * @return Minimum of sum of the number of transmitted frames that had to be sent more than one time from this client device.
     */
    public long getMinRetryCount() {
        // Returns the stored minimum.
        return minRetryCount;
    }

    /**
     * Computed minimum of sum of the number of transmitted frames that had to be sent more than one time from
     * this client device over the last period.
     * @param minRetryCount Minimum of sum of the number of transmitted frames that had to be sent more than one time from this client device.
     */
    public void setMinRetryCount(long minRetryCount) {
        // Stored with no check against maxRetryCount.
        this.minRetryCount = minRetryCount;
    }

    /**
     * Computed average of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received
     * from this client device over the last period.
     * @return Average of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from this client device.
     */
    public long getAvgRtsSuccCount() {
        // Returns the stored average of RTS attempts answered with CTS, 0 until set.
        return avgRtsSuccCount;
    }

    /**
     * Computed average of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received
     * from this client device over the last period.
     * @param avgRtsSuccCount Average of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from this client device.
     */
    public void setAvgRtsSuccCount(long avgRtsSuccCount) {
        // Independent of avgRtsFailCount: a success average of 9 and a fail average of 1 need two
        // separate calls, and a success share such as 9 / (9 + 1) = 0.9 must be computed by the
        // reader.
        this.avgRtsSuccCount = avgRtsSuccCount;
    }

    /**
     * Computed maximum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received
     * from this client device over the last period.
     * @return Maximum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from this client device.
     */
    public long getMaxRtsSuccCount() {
        // Returns the maximum as last written.
        return maxRtsSuccCount;
    }

    /**
     * Computed maximum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received
     * from this client device over the last period.
     * @param maxRtsSuccCount Maximum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from this client device.
     */
    public void setMaxRtsSuccCount(long maxRtsSuccCount) {
        // Overwrites without comparison to the minimum.
        this.maxRtsSuccCount = maxRtsSuccCount;
    }

    /**
     * Computed minimum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received
     * from this client device over the last period.
     * @return Minimum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from this client device.
     */
    public long getMinRtsSuccCount() {
        // Returns 0 for a never-set record.
        return minRtsSuccCount;
    }

    /**
     * Computed minimum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received
     * from this client device over the last period.
     * @param minRtsSuccCount Minimum of sum of the number of Requests To Send (RTS) with Clear to Send (CTS) responses received from this client device.
     */
    public void setMinRtsSuccCount(long minRtsSuccCount) {
        // Any long is kept unchanged.
        this.minRtsSuccCount = minRtsSuccCount;
    }

    /**
     * Computed average of sum of the number of Acknowledgment (ACK) failures from this client device over
     * the last period.
     * @return Average of sum of the number of Acknowledgment (ACK) failures from this client device.
     */
    public long getAvgAckFailCount() {
        // Returns the stored ACK-failure average.
        return avgAckFailCount;
    }

    /**
     * Computed average of sum of the number of Acknowledgment (ACK) failures from this client device over
     * the last period.
     * @param avgAckFailCount Average of sum of the number of Acknowledgment (ACK) failures from this client device.
     */
    public void setAvgAckFailCount(long avgAckFailCount) {
        // Writes only this average; the maximum and minimum of ACK failures are untouched.
        this.avgAckFailCount = avgAckFailCount;
    }

    /**
     * Computed maximum of sum of the number of Acknowledgment (ACK) failures from this client device over
     * the last period.
     * @return Maximum of sum of the number of Acknowledgment (ACK) failures from this client device.
     */
    public long getMaxAckFailCount() {
        // Returns 0 until set.
        return maxAckFailCount;
    }

    /**
     * Computed maximum of sum of the number of Acknowledgment (ACK) failures from this client device over
     * the last period.
     * @param maxAckFailCount Maximum of sum of the number of Acknowledgment (ACK) failures from this client device.
     */
    public void setMaxAckFailCount(long maxAckFailCount) {
        // Last write wins, even when the new value is smaller than the current maximum.
        this.maxAckFailCount = maxAckFailCount;
    }

    /**
     * Computed minimum of sum of the number of Acknowledgment (ACK) failures from this client device over
     * the last period.
     * @return Minimum of sum of the number of Acknowledgment (ACK) failures from this client device.
     */
    public long getMinAckFailCount() {
        // Returns the stored minimum.
        return minAckFailCount;
    }

    /**
     * Computed minimum of sum of the number of Acknowledgment (ACK) failures from this client device over
     * the last period.
     * @param minAckFailCount Minimum of sum of the number of Acknowledgment (ACK) failures from this client device.
     */
    public void setMinAckFailCount(long minAckFailCount) {
        // Nothing keeps this at or below maxAckFailCount.
        this.minAckFailCount = minAckFailCount;
    }

    /**
     * Total number of events contributing to the aggregate.
     * @return Total number of events contributing to the aggregate.
     */
    public int getTotalCount() {
        // An int capped at 2,147,483,647, unlike the long counter fields; this class uses it to
        // compute no average.
        return totalCount;
    }

    /**
     * Total number of events contributing to the aggregate.
     * @param totalCount Total number of events contributing to the aggregate.
     */
    public void setTotalCount(int totalCount) {
        // Changing the count does not rescale any stored average, maximum or minimum.
        this.totalCount = totalCount;
    }

    /**
     * Time of the aggregated summary
     * @return Time of the aggregated summary in milliseconds since January 01, 1970 GMT.
     */
    public long getEventTime() {
        // Returns milliseconds since the epoch, 0 if never set; the value is also the suffix of
        // getObjectName.
        return eventTime;
    }

    /**
     * Time of the aggregated summary
     * @param eventTime Time of the aggregated summary in milliseconds since January 01, 1970 GMT.
     */
    public void setEventTime(long eventTime) {
        // No unit conversion is done, so the caller must pass milliseconds; 1000 means one second
        // past the epoch. The new value shows in getObjectName at once, as "/1000".
        this.eventTime = eventTime;
    }


    //====================================================================================================
    // generic...
    //====================================================================================================
    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isReadOnly() {
        // Final and constant: no subclass can change it, and the setters above still change fields
        // in memory, so read-only status is reported here rather than enforced.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        // Inherited propagation runs first; if it throws, this instance keeps its old mask and
        // nothing is saved. Otherwise the mask is set before saving so the stored state carries
        // it; if saving fails, the new mask remains in memory only.
        super.propagatePartitionMask(mask);

        // update the partition mask on this instance
        setPartitionMask(mask);

        // save this object
        AggrWkCcxV5Dot11RespStatsCG savedThis = (AggrWkCcxV5Dot11RespStatsCG)
                ObjectManager.getInstance().saveObject(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getObjectName() {
        // Builds the class label, the MAC address and the event time; a MAC of "m" with time 1000
        // gives "AggrWkCcxV5Dot11RespStats m/1000". Unlike the switch-port record, the name does
        // not use the object id.
        StringBuilder sb = new StringBuilder();
        sb.append("AggrWkCcxV5Dot11RespStats ");
        // A null MAC is appended as the text "null", so a fresh object is named
        // "AggrWkCcxV5Dot11RespStats null/0".
        sb.append(getMacAddress());
        // The concatenation first forms "/" plus the decimal time and then appends it, so a time
        // of 0 yields "/0".
        sb.append("/" + getEventTime());
        return sb.toString();
    }

}
