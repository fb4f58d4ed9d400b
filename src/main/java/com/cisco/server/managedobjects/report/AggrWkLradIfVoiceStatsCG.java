/*
 * Holds one weekly aggregate row of voice call statistics for an interface, identified by MAC
 * address and slot. The row carries avg, max and min triples for roaming, rejected and total calls
 * and for bandwidth in use, plus a count and an event time. Values come in only through setters;
 * nothing here computes them. The object reports itself as read-only. propagatePartitionMask
 * stamps a partition mask on the row and saves it through the ObjectManager singleton.
 * getObjectName joins the MAC address, slot and event time into a display name.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only a subclass can be instantiated. It adds plain stored fields and accessors to
 * ManagedObject and overrides a few of its hooks.
 */
public abstract class AggrWkLradIfVoiceStatsCG extends ManagedObject
{
    /**
     * Used as the leading word of every name built by getObjectName.
     */
    public static final String CLASSNAME = "AggrWkLradIfVoiceStats";
    /**
     * slotId, macAddress and eventTime are the three values getObjectName puts after the class
     * name. Changing any of them changes the object's displayed name.
     */
    protected int slotId = 0;
    protected String macAddress = null;
    /**
     * Each statistic is stored as an avg/max/min triple of longs, all zero until set. This class
     * never checks that min <= avg <= max, so whatever the caller sets is kept as given.
     */
    protected long avgRejectedRoamCalls = 0;
    protected long maxRejectedRoamCalls = 0;
    protected long minRejectedRoamCalls = 0;
    protected long avgQosPolicyRejectedCalls = 0;
    protected long maxQosPolicyRejectedCalls = 0;
    protected long minQosPolicyRejectedCalls = 0;
    protected long avgPhyRateRejectedCalls = 0;
    protected long maxPhyRateRejectedCalls = 0;
    protected long minPhyRateRejectedCalls = 0;
    protected long avgTotalRoamCalls = 0;
    protected long maxTotalRoamCalls = 0;
    protected long minTotalRoamCalls = 0;
    protected long avgBadParamsRejectedCalls = 0;
    protected long maxBadParamsRejectedCalls = 0;
    protected long minBadParamsRejectedCalls = 0;
    protected long avgInsufBwRejectedCalls = 0;
    protected long maxInsufBwRejectedCalls = 0;
    protected long minInsufBwRejectedCalls = 0;
    protected long avgBwInUse = 0;
    protected long maxBwInUse = 0;
    protected long minBwInUse = 0;
    protected long avgTotalCalls = 0;
    protected long maxTotalCalls = 0;
    protected long minTotalCalls = 0;
    protected long avgTotalRejectedCalls = 0;
    protected long maxTotalRejectedCalls = 0;
    protected long minTotalRejectedCalls = 0;
    /**
     * An int, unlike the long statistic fields, so it cannot hold counts above Integer.MAX_VALUE.
     */
    protected int totalCount = 0;
    /**
     * Starts at zero and becomes the last segment of the object name. An unset row is therefore
     * named with "/0".
     */
    protected long eventTime = 0;

    /**
     * Returns the class object of AggrWkLradIfVoiceStats rather than this abstract type. That
     * literal must change if the entity class is renamed.
     */
    public Class<?> getEntityClass() {
        return AggrWkLradIfVoiceStats.class;
    }

    /**
     * Each constant's value is exactly the name of the matching field. If a field is renamed
     * without its constant, the two no longer match.
     */
    public static final String SLOT_ID = "slotId";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String AVG_REJECTED_ROAM_CALLS = "avgRejectedRoamCalls";
    public static final String MAX_REJECTED_ROAM_CALLS = "maxRejectedRoamCalls";
    public static final String MIN_REJECTED_ROAM_CALLS = "minRejectedRoamCalls";
    public static final String AVG_QOS_POLICY_REJECTED_CALLS = "avgQosPolicyRejectedCalls";
    public static final String MAX_QOS_POLICY_REJECTED_CALLS = "maxQosPolicyRejectedCalls";
    public static final String MIN_QOS_POLICY_REJECTED_CALLS = "minQosPolicyRejectedCalls";
    public static final String AVG_PHY_RATE_REJECTED_CALLS = "avgPhyRateRejectedCalls";
    public static final String MAX_PHY_RATE_REJECTED_CALLS = "maxPhyRateRejectedCalls";
    public static final String MIN_PHY_RATE_REJECTED_CALLS = "minPhyRateRejectedCalls";
    public static final String AVG_TOTAL_ROAM_CALLS = "avgTotalRoamCalls";
    public static final String MAX_TOTAL_ROAM_CALLS = "maxTotalRoamCalls";
    public static final String MIN_TOTAL_ROAM_CALLS = "minTotalRoamCalls";
    public static final String AVG_BAD_PARAMS_REJECTED_CALLS = "avgBadParamsRejectedCalls";
    public static final String MAX_BAD_PARAMS_REJECTED_CALLS = "maxBadParamsRejectedCalls";
    public static final String MIN_BAD_PARAMS_REJECTED_CALLS = "minBadParamsRejectedCalls";
    public static final String AVG_INSUF_BW_REJECTED_CALLS = "avgInsufBwRejectedCalls";
    public static final String MAX_INSUF_BW_REJECTED_CALLS = "maxInsufBwRejectedCalls";
    public static final String MIN_INSUF_BW_REJECTED_CALLS = "minInsufBwRejectedCalls";
    public static final String AVG_BW_IN_USE = "avgBwInUse";
    public static final String MAX_BW_IN_USE = "maxBwInUse";
    public static final String MIN_BW_IN_USE = "minBwInUse";
    public static final String AVG_TOTAL_CALLS = "avgTotalCalls";
    public static final String MAX_TOTAL_CALLS = "maxTotalCalls";
    public static final String MIN_TOTAL_CALLS = "minTotalCalls";
    public static final String AVG_TOTAL_REJECTED_CALLS = "avgTotalRejectedCalls";
    public static final String MAX_TOTAL_REJECTED_CALLS = "maxTotalRejectedCalls";
    public static final String MIN_TOTAL_REJECTED_CALLS = "minTotalRejectedCalls";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    public int getSlotId() {
        return slotId;
    }

    /**
     * Like every setter here, this stores the argument as given, with no range or consistency
     * check.
     */
    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Accepts null, which is also the field's default. getObjectName then renders the MAC part as
     * the text "null".
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public long getAvgRejectedRoamCalls() {
        return avgRejectedRoamCalls;
    }

    public void setAvgRejectedRoamCalls(long avgRejectedRoamCalls) {
        this.avgRejectedRoamCalls = avgRejectedRoamCalls;
    }

    public long getMaxRejectedRoamCalls() {
        return maxRejectedRoamCalls;
    }

    public void setMaxRejectedRoamCalls(long maxRejectedRoamCalls) {
        this.maxRejectedRoamCalls = maxRejectedRoamCalls;
    }

    public long getMinRejectedRoamCalls() {
        return minRejectedRoamCalls;
    }

    public void setMinRejectedRoamCalls(long minRejectedRoamCalls) {
        this.minRejectedRoamCalls = minRejectedRoamCalls;
    }

    public long getAvgQosPolicyRejectedCalls() {
        return avgQosPolicyRejectedCalls;
    }

    public void setAvgQosPolicyRejectedCalls(long avgQosPolicyRejectedCalls) {
        this.avgQosPolicyRejectedCalls = avgQosPolicyRejectedCalls;
    }

    public long getMaxQosPolicyRejectedCalls() {
        return maxQosPolicyRejectedCalls;
    }

    public void setMaxQosPolicyRejectedCalls(long maxQosPolicyRejectedCalls) {
        this.maxQosPolicyRejectedCalls = maxQosPolicyRejectedCalls;
    }

    public long getMinQosPolicyRejectedCalls() {
        return minQosPolicyRejectedCalls;
    }

    public void setMinQosPolicyRejectedCalls(long minQosPolicyRejectedCalls) {
        this.minQosPolicyRejectedCalls = minQosPolicyRejectedCalls;
    }

    public long getAvgPhyRateRejectedCalls() {
        return avgPhyRateRejectedCalls;
    }

    public void setAvgPhyRateRejectedCalls(long avgPhyRateRejectedCalls) {
        this.avgPhyRateRejectedCalls = avgPhyRateRejectedCalls;
    }

    public long getMaxPhyRateRejectedCalls() {
        return maxPhyRateRejectedCalls;
    }

    public void setMaxPhyRateRejectedCalls(long maxPhyRateRejectedCalls) {
        this.maxPhyRateRejectedCalls = maxPhyRateRejectedCalls;
    }

    public long getMinPhyRateRejectedCalls() {
        return minPhyRateRejectedCalls;
    }

    public void setMinPhyRateRejectedCalls(long minPhyRateRejectedCalls) {
        this.minPhyRateRejectedCalls = minPhyRateRejectedCalls;
    }

    public long getAvgTotalRoamCalls() {
        return avgTotalRoamCalls;
    }

    public void setAvgTotalRoamCalls(long avgTotalRoamCalls) {
        this.avgTotalRoamCalls = avgTotalRoamCalls;
    }

    public long getMaxTotalRoamCalls() {
        return maxTotalRoamCalls;
    }

    public void setMaxTotalRoamCalls(long maxTotalRoamCalls) {
        this.maxTotalRoamCalls = maxTotalRoamCalls;
    }

    public long getMinTotalRoamCalls() {
        return minTotalRoamCalls;
    }

    public void setMinTotalRoamCalls(long minTotalRoamCalls) {
        this.minTotalRoamCalls = minTotalRoamCalls;
    }

    public long getAvgBadParamsRejectedCalls() {
        return avgBadParamsRejectedCalls;
    }

    public void setAvgBadParamsRejectedCalls(long avgBadParamsRejectedCalls) {
        this.avgBadParamsRejectedCalls = avgBadParamsRejectedCalls;
    }

    public long getMaxBadParamsRejectedCalls() {
        return maxBadParamsRejectedCalls;
    }

    public void setMaxBadParamsRejectedCalls(long maxBadParamsRejectedCalls) {
        this.maxBadParamsRejectedCalls = maxBadParamsRejectedCalls;
    }

    public long getMinBadParamsRejectedCalls() {
        return minBadParamsRejectedCalls;
    }

    public void setMinBadParamsRejectedCalls(long minBadParamsRejectedCalls) {
        this.minBadParamsRejectedCalls = minBadParamsRejectedCalls;
    }

    public long getAvgInsufBwRejectedCalls() {
        return avgInsufBwRejectedCalls;
    }

    public void setAvgInsufBwRejectedCalls(long avgInsufBwRejectedCalls) {
        this.avgInsufBwRejectedCalls = avgInsufBwRejectedCalls;
    }

    public long getMaxInsufBwRejectedCalls() {
        return maxInsufBwRejectedCalls;
    }

    public void setMaxInsufBwRejectedCalls(long maxInsufBwRejectedCalls) {
        this.maxInsufBwRejectedCalls = maxInsufBwRejectedCalls;
    }

    public long getMinInsufBwRejectedCalls() {
        return minInsufBwRejectedCalls;
    }

    public void setMinInsufBwRejectedCalls(long minInsufBwRejectedCalls) {
        this.minInsufBwRejectedCalls = minInsufBwRejectedCalls;
    }

    public long getAvgBwInUse() {
        return avgBwInUse;
    }

    public void setAvgBwInUse(long avgBwInUse) {
        this.avgBwInUse = avgBwInUse;
    }

    public long getMaxBwInUse() {
        return maxBwInUse;
    }

    public void setMaxBwInUse(long maxBwInUse) {
        this.maxBwInUse = maxBwInUse;
    }

    public long getMinBwInUse() {
        return minBwInUse;
    }

    public void setMinBwInUse(long minBwInUse) {
        this.minBwInUse = minBwInUse;
    }

    public long getAvgTotalCalls() {
        return avgTotalCalls;
    }

    public void setAvgTotalCalls(long avgTotalCalls) {
        this.avgTotalCalls = avgTotalCalls;
    }

    public long getMaxTotalCalls() {
        return maxTotalCalls;
    }

    public void setMaxTotalCalls(long maxTotalCalls) {
        this.maxTotalCalls = maxTotalCalls;
    }

    public long getMinTotalCalls() {
        return minTotalCalls;
    }

    public void setMinTotalCalls(long minTotalCalls) {
        this.minTotalCalls = minTotalCalls;
    }

    public long getAvgTotalRejectedCalls() {
        return avgTotalRejectedCalls;
    }

    public void setAvgTotalRejectedCalls(long avgTotalRejectedCalls) {
        this.avgTotalRejectedCalls = avgTotalRejectedCalls;
    }

    public long getMaxTotalRejectedCalls() {
        return maxTotalRejectedCalls;
    }

    public void setMaxTotalRejectedCalls(long maxTotalRejectedCalls) {
        this.maxTotalRejectedCalls = maxTotalRejectedCalls;
    }

    public long getMinTotalRejectedCalls() {
        return minTotalRejectedCalls;
    }

    public void setMinTotalRejectedCalls(long minTotalRejectedCalls) {
        this.minTotalRejectedCalls = minTotalRejectedCalls;
    }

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
     * Always true, and final so no subclass can report the row as writable.
     */
    public final boolean isReadOnly() {
        return true;
    }

    /**
     * Applies a partition mask in three steps: the inherited propagation, then setting the mask on
     * this object, then saving it. Any InternalException, ObjectNotFoundException or
     * ValidationException from these calls reaches the caller.
     */
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The inherited handling runs first, before this object's own mask is set and saved.
        super.propagatePartitionMask(mask);
        // The mask must be set before the save on the next line, so that the persisted object
        // carries it.
        setPartitionMask(mask);
        // The object returned by saveObject is cast to this class. If it is not an instance of it,
        // a ClassCastException is thrown after the save.
        AggrWkLradIfVoiceStatsCG cg = (AggrWkLradIfVoiceStatsCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Builds the name as the class name, a space, then MAC, slot and event time joined by "/". For
     * example, MAC aa:bb:cc:dd:ee:ff, slot 1 and eventTime 1000 give "AggrWkLradIfVoiceStats
     * aa:bb:cc:dd:ee:ff/1/1000".
     */
    public String getObjectName()
    {
        final StringBuilder builder = new StringBuilder();
        // String concatenation turns a null MAC address into "null" instead of throwing, so the
        // name can always be built.
        builder.append(CLASSNAME + " " + getMacAddress()); 
        builder.append("/"+getSlotId()); 
        builder.append("/"+getEventTime()); 
        return(builder.toString());
    }
}
