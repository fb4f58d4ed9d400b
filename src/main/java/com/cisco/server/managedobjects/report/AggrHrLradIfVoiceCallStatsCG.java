/*
 * Holds one hourly aggregate of voice-call statistics for a single radio, identified by lradId, as
 * a read-only managed object. Each metric is a plain long field with a getter and setter, and a
 * matching string constant carries its name for name-based lookups. The fields come in avg, max,
 * min and sum sets for call counts and call time periods on the 802.11a and 802.11b bands, plus
 * plain sums, a record count and an event time. Subclasses inherit all of this. The only behaviour
 * beyond field access is pushing a partition mask onto the object and saving it, and building a
 * display name from the object id.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Declared abstract, so it is only used through a subclass, and it extends ManagedObject so it can
 * be saved through ObjectManager like other managed objects.
 */
public abstract class AggrHrLradIfVoiceCallStatsCG extends ManagedObject
{
    /**
     * Same text as the prefix that getObjectName writes, without the trailing space.
     */
    public static final String CLASSNAME = "AggrHrLradIfVoiceCallStats";

    /**
     * Returns a fixed class literal rather than getClass(), so every subclass instance reports the
     * same entity class.
     */
    public Class<?> getEntityClass() {
        return AggrHrLradIfVoiceCallStats.class;
    }

    /**
     * The system ID of the Lrad
     */
    protected long lradId = 0L;

    public long getLradId() {
        return lradId;
    }

    public void setLradId(long value) {
        lradId = value;
    }

    /**
     * Every statistic starts at 0L and is a primitive long, so a value that was never set reads as
     * zero and can never be null.
     */
    protected long avgDeltaDot11bVoiceCallCount = 0L;

    public long getAvgDeltaDot11bVoiceCallCount() {
        return avgDeltaDot11bVoiceCallCount;
    }

    public void setAvgDeltaDot11bVoiceCallCount(long value) {
        avgDeltaDot11bVoiceCallCount = value;
    }

    protected long maxDeltaDot11bVoiceCallCount = 0L;

    public long getMaxDeltaDot11bVoiceCallCount() {
        return maxDeltaDot11bVoiceCallCount;
    }

    public void setMaxDeltaDot11bVoiceCallCount(long value) {
        maxDeltaDot11bVoiceCallCount = value;
    }

    protected long minDeltaDot11bVoiceCallCount = 0L;

    public long getMinDeltaDot11bVoiceCallCount() {
        return minDeltaDot11bVoiceCallCount;
    }

    public void setMinDeltaDot11bVoiceCallCount(long value) {
        minDeltaDot11bVoiceCallCount = value;
    }

    protected long sumDeltaDot11bVoiceCallCount = 0L;

    public long getSumDeltaDot11bVoiceCallCount() {
        return sumDeltaDot11bVoiceCallCount;
    }

    public void setSumDeltaDot11bVoiceCallCount(long value) {
        sumDeltaDot11bVoiceCallCount = value;
    }

    /**
     * Time-period fields are raw longs with no unit applied or converted anywhere in this class,
     * so callers must agree on the unit themselves.
     */
    protected long avgDeltaDot11aVoiceCallTimePeriod = 0L;

    public long getAvgDeltaDot11aVoiceCallTimePeriod() {
        return avgDeltaDot11aVoiceCallTimePeriod;
    }

    public void setAvgDeltaDot11aVoiceCallTimePeriod(long value) {
        avgDeltaDot11aVoiceCallTimePeriod = value;
    }

    protected long maxDeltaDot11aVoiceCallTimePeriod = 0L;

    public long getMaxDeltaDot11aVoiceCallTimePeriod() {
        return maxDeltaDot11aVoiceCallTimePeriod;
    }

    public void setMaxDeltaDot11aVoiceCallTimePeriod(long value) {
        maxDeltaDot11aVoiceCallTimePeriod = value;
    }

    protected long minDeltaDot11aVoiceCallTimePeriod = 0L;

    public long getMinDeltaDot11aVoiceCallTimePeriod() {
        return minDeltaDot11aVoiceCallTimePeriod;
    }

    public void setMinDeltaDot11aVoiceCallTimePeriod(long value) {
        minDeltaDot11aVoiceCallTimePeriod = value;
    }

    protected long sumDeltaDot11aVoiceCallTimePeriod = 0L;

    public long getSumDeltaDot11aVoiceCallTimePeriod() {
        return sumDeltaDot11aVoiceCallTimePeriod;
    }

    public void setSumDeltaDot11aVoiceCallTimePeriod(long value) {
        sumDeltaDot11aVoiceCallTimePeriod = value;
    }

    protected long avgDeltaDot11aVoiceCallCount = 0L;

    public long getAvgDeltaDot11aVoiceCallCount() {
        return avgDeltaDot11aVoiceCallCount;
    }

    public void setAvgDeltaDot11aVoiceCallCount(long value) {
        avgDeltaDot11aVoiceCallCount = value;
    }

    protected long maxDeltaDot11aVoiceCallCount = 0L;

    public long getMaxDeltaDot11aVoiceCallCount() {
        return maxDeltaDot11aVoiceCallCount;
    }

    public void setMaxDeltaDot11aVoiceCallCount(long value) {
        maxDeltaDot11aVoiceCallCount = value;
    }

    protected long minDeltaDot11aVoiceCallCount = 0L;

    public long getMinDeltaDot11aVoiceCallCount() {
        return minDeltaDot11aVoiceCallCount;
    }

    public void setMinDeltaDot11aVoiceCallCount(long value) {
        minDeltaDot11aVoiceCallCount = value;
    }

    protected long sumDeltaDot11aVoiceCallCount = 0L;

    public long getSumDeltaDot11aVoiceCallCount() {
        return sumDeltaDot11aVoiceCallCount;
    }

    public void setSumDeltaDot11aVoiceCallCount(long value) {
        sumDeltaDot11aVoiceCallCount = value;
    }

    /**
     * Unlike the sumDelta fields, sumDot11bVoiceCallTimePeriod and the other sumDot11* fields have
     * no delta in the name and no avg, max or min partners.
     */
    protected long sumDot11bVoiceCallTimePeriod = 0L;

    public long getSumDot11bVoiceCallTimePeriod() {
        return sumDot11bVoiceCallTimePeriod;
    }

    public void setSumDot11bVoiceCallTimePeriod(long value) {
        sumDot11bVoiceCallTimePeriod = value;
    }

    protected long avgDeltaDot11bVoiceCallTimePeriod = 0L;

    public long getAvgDeltaDot11bVoiceCallTimePeriod() {
        return avgDeltaDot11bVoiceCallTimePeriod;
    }

    public void setAvgDeltaDot11bVoiceCallTimePeriod(long value) {
        avgDeltaDot11bVoiceCallTimePeriod = value;
    }

    protected long maxDeltaDot11bVoiceCallTimePeriod = 0L;

    public long getMaxDeltaDot11bVoiceCallTimePeriod() {
        return maxDeltaDot11bVoiceCallTimePeriod;
    }

    public void setMaxDeltaDot11bVoiceCallTimePeriod(long value) {
        maxDeltaDot11bVoiceCallTimePeriod = value;
    }

    protected long minDeltaDot11bVoiceCallTimePeriod = 0L;

    public long getMinDeltaDot11bVoiceCallTimePeriod() {
        return minDeltaDot11bVoiceCallTimePeriod;
    }

    public void setMinDeltaDot11bVoiceCallTimePeriod(long value) {
        minDeltaDot11bVoiceCallTimePeriod = value;
    }

    protected long sumDeltaDot11bVoiceCallTimePeriod = 0L;

    public long getSumDeltaDot11bVoiceCallTimePeriod() {
        return sumDeltaDot11bVoiceCallTimePeriod;
    }

    public void setSumDeltaDot11bVoiceCallTimePeriod(long value) {
        sumDeltaDot11bVoiceCallTimePeriod = value;
    }

    protected long sumDot11bVoiceCallCount = 0L;

    public long getSumDot11bVoiceCallCount() {
        return sumDot11bVoiceCallCount;
    }

    public void setSumDot11bVoiceCallCount(long value) {
        sumDot11bVoiceCallCount = value;
    }

    protected long sumDot11aVoiceCallCount = 0L;

    public long getSumDot11aVoiceCallCount() {
        return sumDot11aVoiceCallCount;
    }

    public void setSumDot11aVoiceCallCount(long value) {
        sumDot11aVoiceCallCount = value;
    }

    protected long sumDot11aVoiceCallTimePeriod = 0L;

    public long getSumDot11aVoiceCallTimePeriod() {
        return sumDot11aVoiceCallTimePeriod;
    }

    public void setSumDot11aVoiceCallTimePeriod(long value) {
        sumDot11aVoiceCallTimePeriod = value;
    }

    /**
     * number of records
     */
    protected int totalCount = 0;

    /**
     * totalCount is an int while every statistic is a long, so code that copies it into a long
     * field, or back, must handle the width change.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int value) {
        totalCount = value;
    }

    /**
     * event time
     */
    protected long eventTime = 0L;

    /**
     * eventTime is stored as a long and returned as set; this class applies no time zone or
     * rounding to it.
     */
    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long value) {
        eventTime = value;
    }

    /**
     * All static report data is read only.
     */
    public final boolean isReadOnly() {
        return true;
    }

    /**
     * Each constant's text is exactly the name of its field, so renaming a field without changing
     * its constant breaks any lookup done by name.
     */
    public static final String LRAD_ID = "lradId";
    public static final String AVG_DELTA_DOT11B_VOICE_CALL_COUNT = "avgDeltaDot11bVoiceCallCount";
    public static final String MAX_DELTA_DOT11B_VOICE_CALL_COUNT = "maxDeltaDot11bVoiceCallCount";
    public static final String MIN_DELTA_DOT11B_VOICE_CALL_COUNT = "minDeltaDot11bVoiceCallCount";
    public static final String SUM_DELTA_DOT11B_VOICE_CALL_COUNT = "sumDeltaDot11bVoiceCallCount";
    public static final String AVG_DELTA_DOT11A_VOICE_CALL_TIME_PERIOD = "avgDeltaDot11aVoiceCallTimePeriod";
    public static final String MAX_DELTA_DOT11A_VOICE_CALL_TIME_PERIOD = "maxDeltaDot11aVoiceCallTimePeriod";
    public static final String MIN_DELTA_DOT11A_VOICE_CALL_TIME_PERIOD = "minDeltaDot11aVoiceCallTimePeriod";
    public static final String SUM_DELTA_DOT11A_VOICE_CALL_TIME_PERIOD = "sumDeltaDot11aVoiceCallTimePeriod";
    public static final String AVG_DELTA_DOT11A_VOICE_CALL_COUNT = "avgDeltaDot11aVoiceCallCount";
    public static final String MAX_DELTA_DOT11A_VOICE_CALL_COUNT = "maxDeltaDot11aVoiceCallCount";
    public static final String MIN_DELTA_DOT11A_VOICE_CALL_COUNT = "minDeltaDot11aVoiceCallCount";
    public static final String SUM_DELTA_DOT11A_VOICE_CALL_COUNT = "sumDeltaDot11aVoiceCallCount";
    public static final String SUM_DOT11B_VOICE_CALL_TIME_PERIOD = "sumDot11bVoiceCallTimePeriod";
    public static final String AVG_DELTA_DOT11B_VOICE_CALL_TIME_PERIOD = "avgDeltaDot11bVoiceCallTimePeriod";
    public static final String MAX_DELTA_DOT11B_VOICE_CALL_TIME_PERIOD = "maxDeltaDot11bVoiceCallTimePeriod";
    public static final String MIN_DELTA_DOT11B_VOICE_CALL_TIME_PERIOD = "minDeltaDot11bVoiceCallTimePeriod";
    public static final String SUM_DELTA_DOT11B_VOICE_CALL_TIME_PERIOD = "sumDeltaDot11bVoiceCallTimePeriod";
    public static final String SUM_DOT11B_VOICE_CALL_COUNT = "sumDot11bVoiceCallCount";
    public static final String SUM_DOT11A_VOICE_CALL_COUNT = "sumDot11aVoiceCallCount";
    public static final String SUM_DOT11A_VOICE_CALL_TIME_PERIOD = "sumDot11aVoiceCallTimePeriod";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";

    /**
     * Propagate the partition mask to this static report group
     * instance and save it.
     */
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The inherited step runs first, then this object's own mask is set, and only then is the
        // object saved, so the stored record already carries the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);

        // Saving happens on every call, even if the mask is unchanged. The result of saveObject is
        // cast to this type, so a result of any other type throws ClassCastException, and checked
        // exceptions from the save reach the caller through the throws clause.
        AggrHrLradIfVoiceCallStatsCG object = (AggrHrLradIfVoiceCallStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns non-localized "user friendly" name of static report
     * group object.
     *
     * @return object class name plus unique id
     */
    public String getObjectName()
    {
        // The name is the fixed label, one space, then the object id; for an object id of 42 the
        // result is "AggrHrLradIfVoiceCallStats 42".
        StringBuilder builder = new StringBuilder();
        builder.append("AggrHrLradIfVoiceCallStats ");
        builder.append(getObjectId());
        return builder.toString();
    }
}
