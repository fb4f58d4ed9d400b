/*
 * Defines an abstract managed object that holds one aggregated voice-call statistics record for a
 * single lradId. The record has avg, max, min and sum values of delta call counts and delta call
 * time periods for dot11a and dot11b, plus plain sums of counts and time periods, a totalCount and
 * an eventTime. Every value has a plain getter and setter with no checks, and each property name
 * is also published as a string constant. The object reports itself as read-only and maps to the
 * concrete entity class AggrDaLradIfVoiceCallStats. When a partition mask is propagated, the
 * object stores the mask on itself and saves itself through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so instances come only from subclasses; getEntityClass names
 * AggrDaLradIfVoiceCallStats as the concrete class this base stands for.
 */
public abstract class AggrDaLradIfVoiceCallStatsCG extends ManagedObject {
  /**
   * Same text that getObjectName puts in front of the object id.
   */
  public static final String CLASSNAME = "AggrDaLradIfVoiceCallStats";

  /**
   * Every numeric field starts at zero, so a statistic that was never set reads as 0 and cannot be
   * told apart from a real zero.
   */
  protected long     lradId = 0L;
  /**
   * The dot11b delta call count is kept as a four-value group of avg, max, min and sum; the dot11a
   * and time-period groups below use the same four-value pattern.
   */
  protected long     avgDeltaDot11bVoiceCallCount = 0L;
  protected long     maxDeltaDot11bVoiceCallCount = 0L;
  protected long     minDeltaDot11bVoiceCallCount = 0L;
  protected long     sumDeltaDot11bVoiceCallCount = 0L;
  protected long     avgDeltaDot11aVoiceCallTimePeriod = 0L;
  protected long     maxDeltaDot11aVoiceCallTimePeriod = 0L;
  protected long     minDeltaDot11aVoiceCallTimePeriod = 0L;
  protected long     sumDeltaDot11aVoiceCallTimePeriod = 0L;
  protected long     avgDeltaDot11aVoiceCallCount = 0L;
  protected long     maxDeltaDot11aVoiceCallCount = 0L;
  protected long     minDeltaDot11aVoiceCallCount = 0L;
  protected long     sumDeltaDot11aVoiceCallCount = 0L;
  /**
   * Sums without Delta in the name are separate totals from the delta sums, and they are spread
   * among the delta groups rather than grouped together, so look fields up by name, not by
   * position.
   */
  protected long     sumDot11bVoiceCallTimePeriod = 0L;
  protected long     avgDeltaDot11bVoiceCallTimePeriod = 0L;
  protected long     maxDeltaDot11bVoiceCallTimePeriod = 0L;
  protected long     minDeltaDot11bVoiceCallTimePeriod = 0L;
  protected long     sumDeltaDot11bVoiceCallTimePeriod = 0L;
  protected long     sumDot11bVoiceCallCount = 0L;
  protected long     sumDot11aVoiceCallCount = 0L;
  protected long     sumDot11aVoiceCallTimePeriod = 0L;
  /**
   * Unlike the other counters this is an int, so its setter cannot take a value beyond int range,
   * while the sums it sits beside are long.
   */
  protected int      totalCount = 0;
  protected long     eventTime = 0L;

  /**
   * Each constant's text is exactly the name of the field it stands for, so renaming a field
   * breaks that pairing unless the constant is changed with it.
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
   * The text matches the int field totalCount, not one of the long statistics.
   */
  public static final String TOTAL_COUNT = "totalCount";
  public static final String EVENT_TIME = "eventTime";

  /**
   * Returns the concrete subclass rather than this abstract class, so anything keyed on the entity
   * class resolves to AggrDaLradIfVoiceCallStats.
   */
  @Override
  public Class<?> getEntityClass()
  {
    return AggrDaLradIfVoiceCallStats.class;
  }

  public long getLradId()
  {
    return lradId;
  }

  /**
   * Plain assignment with no range check; this holds for every setter in this class.
   */
  public void setLradId(long lradId)
  {
    this.lradId = lradId;
  }

  public long getAvgDeltaDot11bVoiceCallCount()
  {
    return avgDeltaDot11bVoiceCallCount;
  }

  /**
   * Nothing here keeps the average between the stored min and max; callers must set the whole
   * group consistently, because the class never checks it.
   */
  public void setAvgDeltaDot11bVoiceCallCount(long avgDeltaDot11bVoiceCallCount)
  {
    this.avgDeltaDot11bVoiceCallCount = avgDeltaDot11bVoiceCallCount;
  }

  public long getMaxDeltaDot11bVoiceCallCount()
  {
    return maxDeltaDot11bVoiceCallCount;
  }

  public void setMaxDeltaDot11bVoiceCallCount(long maxDeltaDot11bVoiceCallCount)
  {
    this.maxDeltaDot11bVoiceCallCount = maxDeltaDot11bVoiceCallCount;
  }

  public long getMinDeltaDot11bVoiceCallCount()
  {
    return minDeltaDot11bVoiceCallCount;
  }

  public void setMinDeltaDot11bVoiceCallCount(long minDeltaDot11bVoiceCallCount)
  {
    this.minDeltaDot11bVoiceCallCount = minDeltaDot11bVoiceCallCount;
  }

  public long getSumDeltaDot11bVoiceCallCount()
  {
    return sumDeltaDot11bVoiceCallCount;
  }

  public void setSumDeltaDot11bVoiceCallCount(long sumDeltaDot11bVoiceCallCount)
  {
    this.sumDeltaDot11bVoiceCallCount = sumDeltaDot11bVoiceCallCount;
  }

  public long getAvgDeltaDot11aVoiceCallTimePeriod()
  {
    return avgDeltaDot11aVoiceCallTimePeriod;
  }

  /**
   * Parameter wrapped only for line length; the behaviour is the same as the single-line setters.
   */
  public void setAvgDeltaDot11aVoiceCallTimePeriod(
      long avgDeltaDot11aVoiceCallTimePeriod)
  {
    this.avgDeltaDot11aVoiceCallTimePeriod = avgDeltaDot11aVoiceCallTimePeriod;
  }

  public long getMaxDeltaDot11aVoiceCallTimePeriod()
  {
    return maxDeltaDot11aVoiceCallTimePeriod;
  }

  public void setMaxDeltaDot11aVoiceCallTimePeriod(
      long maxDeltaDot11aVoiceCallTimePeriod)
  {
    this.maxDeltaDot11aVoiceCallTimePeriod = maxDeltaDot11aVoiceCallTimePeriod;
  }

  public long getMinDeltaDot11aVoiceCallTimePeriod()
  {
    return minDeltaDot11aVoiceCallTimePeriod;
  }

  public void setMinDeltaDot11aVoiceCallTimePeriod(
      long minDeltaDot11aVoiceCallTimePeriod)
  {
    this.minDeltaDot11aVoiceCallTimePeriod = minDeltaDot11aVoiceCallTimePeriod;
  }

  public long getSumDeltaDot11aVoiceCallTimePeriod()
  {
    return sumDeltaDot11aVoiceCallTimePeriod;
  }

  public void setSumDeltaDot11aVoiceCallTimePeriod(
      long sumDeltaDot11aVoiceCallTimePeriod)
  {
    this.sumDeltaDot11aVoiceCallTimePeriod = sumDeltaDot11aVoiceCallTimePeriod;
  }

  public long getAvgDeltaDot11aVoiceCallCount()
  {
    return avgDeltaDot11aVoiceCallCount;
  }

  public void setAvgDeltaDot11aVoiceCallCount(long avgDeltaDot11aVoiceCallCount)
  {
    this.avgDeltaDot11aVoiceCallCount = avgDeltaDot11aVoiceCallCount;
  }

  public long getMaxDeltaDot11aVoiceCallCount()
  {
    return maxDeltaDot11aVoiceCallCount;
  }

  public void setMaxDeltaDot11aVoiceCallCount(long maxDeltaDot11aVoiceCallCount)
  {
    this.maxDeltaDot11aVoiceCallCount = maxDeltaDot11aVoiceCallCount;
  }

  public long getMinDeltaDot11aVoiceCallCount()
  {
    return minDeltaDot11aVoiceCallCount;
  }

  public void setMinDeltaDot11aVoiceCallCount(long minDeltaDot11aVoiceCallCount)
  {
    this.minDeltaDot11aVoiceCallCount = minDeltaDot11aVoiceCallCount;
  }

  public long getSumDeltaDot11aVoiceCallCount()
  {
    return sumDeltaDot11aVoiceCallCount;
  }

  public void setSumDeltaDot11aVoiceCallCount(long sumDeltaDot11aVoiceCallCount)
  {
    this.sumDeltaDot11aVoiceCallCount = sumDeltaDot11aVoiceCallCount;
  }

  /**
   * Returns the plain dot11b time-period sum, a field separate from
   * sumDeltaDot11bVoiceCallTimePeriod.
   */
  public long getSumDot11bVoiceCallTimePeriod()
  {
    return sumDot11bVoiceCallTimePeriod;
  }

  public void setSumDot11bVoiceCallTimePeriod(long sumDot11bVoiceCallTimePeriod)
  {
    this.sumDot11bVoiceCallTimePeriod = sumDot11bVoiceCallTimePeriod;
  }

  public long getAvgDeltaDot11bVoiceCallTimePeriod()
  {
    return avgDeltaDot11bVoiceCallTimePeriod;
  }

  public void setAvgDeltaDot11bVoiceCallTimePeriod(
      long avgDeltaDot11bVoiceCallTimePeriod)
  {
    this.avgDeltaDot11bVoiceCallTimePeriod = avgDeltaDot11bVoiceCallTimePeriod;
  }

  public long getMaxDeltaDot11bVoiceCallTimePeriod()
  {
    return maxDeltaDot11bVoiceCallTimePeriod;
  }

  public void setMaxDeltaDot11bVoiceCallTimePeriod(
      long maxDeltaDot11bVoiceCallTimePeriod)
  {
    this.maxDeltaDot11bVoiceCallTimePeriod = maxDeltaDot11bVoiceCallTimePeriod;
  }

  public long getMinDeltaDot11bVoiceCallTimePeriod()
  {
    return minDeltaDot11bVoiceCallTimePeriod;
  }

  public void setMinDeltaDot11bVoiceCallTimePeriod(
      long minDeltaDot11bVoiceCallTimePeriod)
  {
    this.minDeltaDot11bVoiceCallTimePeriod = minDeltaDot11bVoiceCallTimePeriod;
  }

  public long getSumDeltaDot11bVoiceCallTimePeriod()
  {
    return sumDeltaDot11bVoiceCallTimePeriod;
  }

  public void setSumDeltaDot11bVoiceCallTimePeriod(
      long sumDeltaDot11bVoiceCallTimePeriod)
  {
    this.sumDeltaDot11bVoiceCallTimePeriod = sumDeltaDot11bVoiceCallTimePeriod;
  }

  public long getSumDot11bVoiceCallCount()
  {
    return sumDot11bVoiceCallCount;
  }

  public void setSumDot11bVoiceCallCount(long sumDot11bVoiceCallCount)
  {
    this.sumDot11bVoiceCallCount = sumDot11bVoiceCallCount;
  }

  public long getSumDot11aVoiceCallCount()
  {
    return sumDot11aVoiceCallCount;
  }

  public void setSumDot11aVoiceCallCount(long sumDot11aVoiceCallCount)
  {
    this.sumDot11aVoiceCallCount = sumDot11aVoiceCallCount;
  }

  public long getSumDot11aVoiceCallTimePeriod()
  {
    return sumDot11aVoiceCallTimePeriod;
  }

  public void setSumDot11aVoiceCallTimePeriod(long sumDot11aVoiceCallTimePeriod)
  {
    this.sumDot11aVoiceCallTimePeriod = sumDot11aVoiceCallTimePeriod;
  }

  public int getTotalCount()
  {
    return totalCount;
  }

  /**
   * Accepts only int, matching the field; a long total must be narrowed by the caller before this
   * call.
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
   * Stored as given; this class never derives the value from the other fields or from the clock.
   */
  public void setEventTime(long eventTime)
  {
    this.eventTime = eventTime;
  }

  /**
   * Declared final, so no subclass can make this record report itself as writable.
   */
  @Override
  public final boolean isReadOnly()
  {
    return true;
  }

  /**
   * The order is super first, then this object's own mask, then the save, so the saved state
   * already carries the new mask.
   */
  @Override
  public void propagatePartitionMask(PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    // Runs the superclass propagation before anything on this object changes.
    super.propagatePartitionMask(mask);
    // Sets the mask before the save below, so the save writes the new mask rather than the old
    // one.
    setPartitionMask(mask);
    // Saves on every call, even when the mask did not change; the cast result is stored in a local
    // that is never read.
    AggrDaLradIfVoiceCallStatsCG cg = (AggrDaLradIfVoiceCallStatsCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * Builds the name from the class label and the object id; for example, id 42 gives
   * "AggrDaLradIfVoiceCallStats 42".
   */
  @Override
  public String getObjectName() {
    StringBuilder builder = new StringBuilder();
    // The trailing space in the literal separates the label from the id, so the two never run
    // together.
    builder.append("AggrDaLradIfVoiceCallStats ").append(getObjectId());
    return builder.toString();
  }
}
