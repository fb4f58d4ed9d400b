/*
 * Holds one weekly aggregated row of voice call statistics for a single lradId, as a read-only
 * managed object. Each of the twenty-two values is a plain field with a getter and a setter that
 * stores whatever it is given: there are no checks, and no value is derived from another. Each
 * field also has a string constant that names it. The class is abstract, and getEntityClass
 * reports AggrWkLradIfVoiceCallStats as the entity type. Beyond the accessors, only partition-mask
 * propagation and object naming add behaviour, and propagation ends by saving the object through
 * the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Weekly Aggregated Lrad Interface Voice Call Statistics
 * Weekly table of aggregated lrad interface statistics data.
 *
 */

public abstract class AggrWkLradIfVoiceCallStatsCG extends ManagedObject {
	/**
	 * getObjectName puts CLASSNAME in front of the object id, so changing this text changes every
	 * name this class reports.
	 */
	public static final String CLASSNAME = "AggrWkLradIfVoiceCallStats";
	
	/**
	 * LRAD Object identifier
	     
	 * @serial
	 */
    protected long lradId = 0;
    
    /**
     * Average VoiceCallCount delta for 802.11b interface in the aggregated period.
     
     * @serial
     */
    protected long avgDeltaDot11bVoiceCallCount = 0;

    /**
    * Max VoiceCallCount delta for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long maxDeltaDot11bVoiceCallCount = 0;

   /**
    * Min VoiceCallCount delta for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long minDeltaDot11bVoiceCallCount = 0;

   /**
    * Sum of VoiceCallCount deltas for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long sumDeltaDot11bVoiceCallCount = 0;

    /**
    * Average VoiceCallTimePeriod delta for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long avgDeltaDot11aVoiceCallTimePeriod = 0;

   /**
    * Max VoiceCallTimePeriod delta for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long maxDeltaDot11aVoiceCallTimePeriod = 0;

   /**
    * Min VoiceCallTimePeriod delta for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long minDeltaDot11aVoiceCallTimePeriod = 0;

   /**
    * Sum of VoiceCallTimePeriod deltas for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long sumDeltaDot11aVoiceCallTimePeriod = 0;

    /**
    * Average VoiceCallCount delta for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long avgDeltaDot11aVoiceCallCount = 0;

   /**
    * Max VoiceCallCount delta for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long maxDeltaDot11aVoiceCallCount = 0;

   /**
    * Min VoiceCallCount delta for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long minDeltaDot11aVoiceCallCount = 0;

   /**
    * Sum of VoiceCallCount deltas for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long sumDeltaDot11aVoiceCallCount = 0;

    /**
    * Sum of VoiceCallTimePeriod values for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long sumDot11bVoiceCallTimePeriod = 0;

   /**
    * Average VoiceCallTimePeriod delta for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long avgDeltaDot11bVoiceCallTimePeriod = 0;

   /**
    * Max VoiceCallTimePeriod delta for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long maxDeltaDot11bVoiceCallTimePeriod = 0;

   /**
    * Min VoiceCallTimePeriod delta for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long minDeltaDot11bVoiceCallTimePeriod = 0;

   /**
    * Sum of VoiceCallTimePeriod deltas for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long sumDeltaDot11bVoiceCallTimePeriod = 0;

    /**
    * Sum of VoiceCallCount values for 802.11b interface in the aggregated period.
    
    * @serial
    */
    protected long sumDot11bVoiceCallCount = 0;

    /**
    * Sum of VoiceCallCount values for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long sumDot11aVoiceCallCount = 0;

    /**
    * Sum of VoiceCallTimePeriod values for 802.11a interface in the aggregated period.
    
    * @serial
    */
    protected long sumDot11aVoiceCallTimePeriod = 0;

    /**
    * the number of aggregated records
    
    * @serial
    */
    protected int totalCount = 0;

    /**
    * Time stamp for the statistics aggregated table.
    
    * @serial
    */
    protected long eventTime = 0;

    /**
     * The text of each constant is exactly the name of the field it pairs with, including case. A
     * field renamed without its constant, or a constant renamed without its field, leaves the two
     * out of step. The constants follow the order in which the fields are declared, not
     * alphabetical order.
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
    /**
     * TOTAL_COUNT names the only int field. Every other constant in this list names a long field.
     */
    public static final String TOTAL_COUNT = "totalCount";
    public static final String EVENT_TIME = "eventTime";
    

    /**
     * Returns a fixed class literal, not getClass(), so any instance of a subclass reports the
     * same entity type.
     */
    @Override
	public Class<?> getEntityClass() {
		return AggrWkLradIfVoiceCallStats.class;
	}

	/**
	 * lradId starts at 0 and stays 0 until setLradId runs. Nothing in this class treats 0 as
	 * "unset" or rejects it.
	 */
	public long getLradId() {
        return lradId;
    }

    /**
     * 
     * @param newlradId
     *                 LRAD Object identifier

     */
    public void setLradId(long newlradId) {
        // Overwrites the id with no lookup, so this class does not check whether the value refers
        // to an existing object. Zero and negative values are stored as given.
        this.lradId = newlradId;
    }

    /**
     * The average, max, min and sum of the 802.11b VoiceCallCount delta are four independent
     * fields. This class never computes the average from the sum and totalCount, so each of the
     * four must be set on its own or it stays 0.
     */
    public long getAvgDeltaDot11bVoiceCallCount() {
        return avgDeltaDot11bVoiceCallCount;
    }

    /**
     * 
     * @param newavgDeltaDot11bVoiceCallCount
     *                 Average VoiceCallCount delta for 802.11b interface in the aggregated period.

     */
    public void setAvgDeltaDot11bVoiceCallCount(long newavgDeltaDot11bVoiceCallCount) {
        // Stores the value unchanged. Because the field is a long, an average cannot keep a
        // fraction: any rounding, for example 7 calls over 2 records becoming 3 or 4, must happen
        // before this call.
        this.avgDeltaDot11bVoiceCallCount = newavgDeltaDot11bVoiceCallCount;
    }

    public long getMaxDeltaDot11bVoiceCallCount() {
        return maxDeltaDot11bVoiceCallCount;
    }

    /**
     * 
     * @param newmaxDeltaDot11bVoiceCallCount
     *                 Max VoiceCallCount delta for 802.11b interface in the aggregated period.

     */
    public void setMaxDeltaDot11bVoiceCallCount(long newmaxDeltaDot11bVoiceCallCount) {
        // Nothing keeps max at or above min. Setting max to 3 and then min to 5 is accepted
        // without complaint.
        this.maxDeltaDot11bVoiceCallCount = newmaxDeltaDot11bVoiceCallCount;
    }

    public long getMinDeltaDot11bVoiceCallCount() {
        return minDeltaDot11bVoiceCallCount;
    }

    /**
     * 
     * @param newminDeltaDot11bVoiceCallCount
     *                 Min VoiceCallCount delta for 802.11b interface in the aggregated period.

     */
    public void setMinDeltaDot11bVoiceCallCount(long newminDeltaDot11bVoiceCallCount) {
        // As with the max setter, min is stored without comparing it to max or to the average.
        this.minDeltaDot11bVoiceCallCount = newminDeltaDot11bVoiceCallCount;
    }

    public long getSumDeltaDot11bVoiceCallCount() {
        return sumDeltaDot11bVoiceCallCount;
    }

    /**
     * 
     * @param newsumDeltaDot11bVoiceCallCount
     *                 Sum of VoiceCallCount deltas for 802.11b interface in the aggregated period.

     */
    public void setSumDeltaDot11bVoiceCallCount(long newsumDeltaDot11bVoiceCallCount) {
        // Only stores the total. This class never adds values into it, so any overflow of a long
        // sum would have to occur in the caller's arithmetic, not here.
        this.sumDeltaDot11bVoiceCallCount = newsumDeltaDot11bVoiceCallCount;
    }

    /**
     * The 802.11a VoiceCallTimePeriod delta statistics start here. The accessors follow field
     * declaration order, which moves between the a and b interfaces rather than grouping by
     * statistic.
     */
    public long getAvgDeltaDot11aVoiceCallTimePeriod() {
        return avgDeltaDot11aVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newavgDeltaDot11aVoiceCallTimePeriod
     *                 Average VoiceCallTimePeriod delta for 802.11a interface in the aggregated period.

     */
    public void setAvgDeltaDot11aVoiceCallTimePeriod(long newavgDeltaDot11aVoiceCallTimePeriod) {
        this.avgDeltaDot11aVoiceCallTimePeriod = newavgDeltaDot11aVoiceCallTimePeriod;
    }

    public long getMaxDeltaDot11aVoiceCallTimePeriod() {
        return maxDeltaDot11aVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newmaxDeltaDot11aVoiceCallTimePeriod
     *                 Max VoiceCallTimePeriod delta for 802.11a interface in the aggregated period.

     */
    public void setMaxDeltaDot11aVoiceCallTimePeriod(long newmaxDeltaDot11aVoiceCallTimePeriod) {
        // Like the 802.11b max, this value is not compared with its min or average when stored.
        this.maxDeltaDot11aVoiceCallTimePeriod = newmaxDeltaDot11aVoiceCallTimePeriod;
    }

    public long getMinDeltaDot11aVoiceCallTimePeriod() {
        return minDeltaDot11aVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newminDeltaDot11aVoiceCallTimePeriod
     *                 Min VoiceCallTimePeriod delta for 802.11a interface in the aggregated period.

     */
    public void setMinDeltaDot11aVoiceCallTimePeriod(long newminDeltaDot11aVoiceCallTimePeriod) {
        // Stored as given; a min of 0 cannot be told apart from a field that was never set, since
        // 0 is also the default.
        this.minDeltaDot11aVoiceCallTimePeriod = newminDeltaDot11aVoiceCallTimePeriod;
    }

    public long getSumDeltaDot11aVoiceCallTimePeriod() {
        return sumDeltaDot11aVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newsumDeltaDot11aVoiceCallTimePeriod
     *                 Sum of VoiceCallTimePeriod deltas for 802.11a interface in the aggregated period.

     */
    public void setSumDeltaDot11aVoiceCallTimePeriod(long newsumDeltaDot11aVoiceCallTimePeriod) {
        // The sum of 802.11a time-period deltas is held apart from sumDot11aVoiceCallTimePeriod,
        // which totals the values themselves. The two can differ, and neither is derived from the
        // other here.
        this.sumDeltaDot11aVoiceCallTimePeriod = newsumDeltaDot11aVoiceCallTimePeriod;
    }

    public long getAvgDeltaDot11aVoiceCallCount() {
        return avgDeltaDot11aVoiceCallCount;
    }

    /**
     * 
     * @param newavgDeltaDot11aVoiceCallCount
     *                 Average VoiceCallCount delta for 802.11a interface in the aggregated period.

     */
    public void setAvgDeltaDot11aVoiceCallCount(long newavgDeltaDot11aVoiceCallCount) {
        // Long-typed like every statistic here, so a fractional average must be rounded by the
        // caller before storing.
        this.avgDeltaDot11aVoiceCallCount = newavgDeltaDot11aVoiceCallCount;
    }

    public long getMaxDeltaDot11aVoiceCallCount() {
        return maxDeltaDot11aVoiceCallCount;
    }

    /**
     * 
     * @param newmaxDeltaDot11aVoiceCallCount
     *                 Max VoiceCallCount delta for 802.11a interface in the aggregated period.

     */
    public void setMaxDeltaDot11aVoiceCallCount(long newmaxDeltaDot11aVoiceCallCount) {
        // Max and min for the 802.11a call count have no ordering check between them.
        this.maxDeltaDot11aVoiceCallCount = newmaxDeltaDot11aVoiceCallCount;
    }

    public long getMinDeltaDot11aVoiceCallCount() {
        return minDeltaDot11aVoiceCallCount;
    }

    /**
     * 
     * @param newminDeltaDot11aVoiceCallCount
     *                 Min VoiceCallCount delta for 802.11a interface in the aggregated period.

     */
    public void setMinDeltaDot11aVoiceCallCount(long newminDeltaDot11aVoiceCallCount) {
        this.minDeltaDot11aVoiceCallCount = newminDeltaDot11aVoiceCallCount;
    }

    public long getSumDeltaDot11aVoiceCallCount() {
        return sumDeltaDot11aVoiceCallCount;
    }

    /**
     * 
     * @param newsumDeltaDot11aVoiceCallCount
     *                 Sum of VoiceCallCount deltas for 802.11a interface in the aggregated period.

     */
    public void setSumDeltaDot11aVoiceCallCount(long newsumDeltaDot11aVoiceCallCount) {
        // Stores the total of 802.11a count deltas; nothing here checks it against totalCount
        // times the average.
        this.sumDeltaDot11aVoiceCallCount = newsumDeltaDot11aVoiceCallCount;
    }

    /**
     * This is the sum of raw 802.11b time-period values, not of their deltas. The delta total is
     * sumDeltaDot11bVoiceCallTimePeriod, set separately.
     */
    public long getSumDot11bVoiceCallTimePeriod() {
        return sumDot11bVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newsumDot11bVoiceCallTimePeriod
     *                 Sum of VoiceCallTimePeriod values for 802.11b interface in the aggregated period.

     */
    public void setSumDot11bVoiceCallTimePeriod(long newsumDot11bVoiceCallTimePeriod) {
        this.sumDot11bVoiceCallTimePeriod = newsumDot11bVoiceCallTimePeriod;
    }

    public long getAvgDeltaDot11bVoiceCallTimePeriod() {
        return avgDeltaDot11bVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newavgDeltaDot11bVoiceCallTimePeriod
     *                 Average VoiceCallTimePeriod delta for 802.11b interface in the aggregated period.

     */
    public void setAvgDeltaDot11bVoiceCallTimePeriod(long newavgDeltaDot11bVoiceCallTimePeriod) {
        // A plain store, like the other average setters.
        this.avgDeltaDot11bVoiceCallTimePeriod = newavgDeltaDot11bVoiceCallTimePeriod;
    }

    public long getMaxDeltaDot11bVoiceCallTimePeriod() {
        return maxDeltaDot11bVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newmaxDeltaDot11bVoiceCallTimePeriod
     *                 Max VoiceCallTimePeriod delta for 802.11b interface in the aggregated period.

     */
    public void setMaxDeltaDot11bVoiceCallTimePeriod(long newmaxDeltaDot11bVoiceCallTimePeriod) {
        this.maxDeltaDot11bVoiceCallTimePeriod = newmaxDeltaDot11bVoiceCallTimePeriod;
    }

    public long getMinDeltaDot11bVoiceCallTimePeriod() {
        return minDeltaDot11bVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newminDeltaDot11bVoiceCallTimePeriod
     *                 Min VoiceCallTimePeriod delta for 802.11b interface in the aggregated period.

     */
    public void setMinDeltaDot11bVoiceCallTimePeriod(long newminDeltaDot11bVoiceCallTimePeriod) {
        // Like the other min setters, this stores the value without looking at the matching max.
        this.minDeltaDot11bVoiceCallTimePeriod = newminDeltaDot11bVoiceCallTimePeriod;
    }

    public long getSumDeltaDot11bVoiceCallTimePeriod() {
        return sumDeltaDot11bVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newsumDeltaDot11bVoiceCallTimePeriod
     *                 Sum of VoiceCallTimePeriod deltas for 802.11b interface in the aggregated period.

     */
    public void setSumDeltaDot11bVoiceCallTimePeriod(long newsumDeltaDot11bVoiceCallTimePeriod) {
        // Paired with setSumDot11bVoiceCallTimePeriod; setting one leaves the other unchanged.
        this.sumDeltaDot11bVoiceCallTimePeriod = newsumDeltaDot11bVoiceCallTimePeriod;
    }

    public long getSumDot11bVoiceCallCount() {
        return sumDot11bVoiceCallCount;
    }

    /**
     * 
     * @param newsumDot11bVoiceCallCount
     *                 Sum of VoiceCallCount values for 802.11b interface in the aggregated period.

     */
    public void setSumDot11bVoiceCallCount(long newsumDot11bVoiceCallCount) {
        // Raw-value total for 802.11b call counts, separate from sumDeltaDot11bVoiceCallCount.
        this.sumDot11bVoiceCallCount = newsumDot11bVoiceCallCount;
    }

    public long getSumDot11aVoiceCallCount() {
        return sumDot11aVoiceCallCount;
    }

    /**
     * 
     * @param newsumDot11aVoiceCallCount
     *                 Sum of VoiceCallCount values for 802.11a interface in the aggregated period.

     */
    public void setSumDot11aVoiceCallCount(long newsumDot11aVoiceCallCount) {
        // Raw-value total for 802.11a call counts; the default is 0 until set.
        this.sumDot11aVoiceCallCount = newsumDot11aVoiceCallCount;
    }

    public long getSumDot11aVoiceCallTimePeriod() {
        return sumDot11aVoiceCallTimePeriod;
    }

    /**
     * 
     * @param newsumDot11aVoiceCallTimePeriod
     *                 Sum of VoiceCallTimePeriod values for 802.11a interface in the aggregated period.

     */
    public void setSumDot11aVoiceCallTimePeriod(long newsumDot11aVoiceCallTimePeriod) {
        // Raw-value total for 802.11a time periods; the default is 0 until set.
        this.sumDot11aVoiceCallTimePeriod = newsumDot11aVoiceCallTimePeriod;
    }

    /**
     * totalCount is an int, while the sums are long. A caller that divides a sum by it must handle
     * the default of 0, because long division by zero throws ArithmeticException.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 
     * @param newtotalCount
     *                 the number of aggregated records

     */
    public void setTotalCount(int newtotalCount) {
        // Accepts any int, including 0 and negative counts, without checking.
        this.totalCount = newtotalCount;
    }

    /**
     * eventTime defaults to 0. This class sets no unit or epoch for it, so the value means
     * whatever the setter was given.
     */
    public long getEventTime() {
        return eventTime;
    }

    /**
     * 
     * @param neweventTime
     *                 Time stamp for the statistics aggregated table.

     */
    public void setEventTime(long neweventTime) {
        // Overwrites the timestamp with no check against any earlier value.
        this.eventTime = neweventTime;
    }
    
    /**
     * Declared final, so no subclass can make these rows writable. The fixed true holds for every
     * instance, whatever values its fields contain.
     */
    @Override
    public final boolean isReadOnly() {
    	return true;
    }

    @SuppressWarnings("unused")
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        // The superclass step runs first. The local mask is then set before the save, so the saved
        // state carries the new mask.
        super.propagatePartitionMask(partitionMask);
        // Must come before saveObject. If the two were swapped, the save would store the old mask.
        setPartitionMask(partitionMask);
        // Each call ends in a save through the ObjectManager singleton, so propagating twice saves
        // twice. Any InternalException, ObjectNotFoundException or ValidationException from the
        // save or the superclass step passes to the caller.
        AggrWkLradIfVoiceCallStatsCG thisObj = (AggrWkLradIfVoiceCallStatsCG) ObjectManager
            .getInstance().saveObject(this);
    }

    /**
     * Builds the name from CLASSNAME, a space and the object id. For an object id of 42, the
     * result is "AggrWkLradIfVoiceCallStats 42".
     */
    @Override
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();
        builder.append(CLASSNAME);
        // The single space is the only separator, so a caller splitting the name can take the text
        // after the first space as the id.
        builder.append(" ");
        builder.append(this.getObjectId());
        return builder.toString();
    }

}
