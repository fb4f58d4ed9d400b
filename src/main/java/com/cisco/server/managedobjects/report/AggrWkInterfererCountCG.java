/*
 * Holds one interferer-count record as plain fields with bare getters and setters: type and key,
 * avg/max/min triples for the 24GHz and 50GHz groups, totalCount and eventTime. Records report
 * themselves read-only. propagatePartitionMask applies a mask and then saves through the
 * ObjectManager singleton, and getObjectName builds a label from type, key and eventTime.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrWkInterfererCountCG extends ManagedObject
{
  /**
   * Same text as the literal prefix written out in getObjectName, which does not read this
   * constant, so a rename must change both.
   */
  public static final String CLASSNAME="AggrWkInterfererCount";

  /**
   * Fields start at Java defaults (0, null, 0L), so an unset record names itself with type 0, key
   * null and eventTime 0.
   */
  protected int type = 0;
  protected String key = null;
  protected int avgCount24GHz = 0;
  protected int maxCount24GHz = 0;
  protected int minCount24GHz = 0;
  protected int avgCount50GHz = 0;
  protected int maxCount50GHz = 0;
  protected int minCount50GHz = 0;
  protected int totalCount = 0;
  protected long eventTime = 0L;

  /**
   * Each constant's text equals the name of the matching field, so a field rename must update the
   * constant too to keep them equal.
   */
  public static final String TYPE = "type";
  public static final String KEY = "key";
  public static final String AVG_COUNT24_GHZ = "avgCount24GHz";
  public static final String MAX_COUNT24_GHZ = "maxCount24GHz";
  public static final String MIN_COUNT24_GHZ = "minCount24GHz";
  public static final String AVG_COUNT50_GHZ = "avgCount50GHz";
  public static final String MAX_COUNT50_GHZ = "maxCount50GHz";
  public static final String MIN_COUNT50_GHZ = "minCount50GHz";
  public static final String TOTAL_COUNT = "totalCount";
  public static final String EVENT_TIME = "eventTime";

  public Class<?> getEntityClass()
  {
    return AggrWkInterfererCount.class;
  }

  public int getType()
  {
    return this.type;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public String getKey()
  {
    return this.key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public int getAvgCount24GHz()
  {
    return this.avgCount24GHz;
  }

  public void setAvgCount24GHz(int avgCount24GHz)
  {
    this.avgCount24GHz = avgCount24GHz;
  }

  public int getMaxCount24GHz()
  {
    return this.maxCount24GHz;
  }

  public void setMaxCount24GHz(int maxCount24GHz)
  {
    this.maxCount24GHz = maxCount24GHz;
  }

  public int getMinCount24GHz()
  {
    return this.minCount24GHz;
  }

  public void setMinCount24GHz(int minCount24GHz)
  {
    this.minCount24GHz = minCount24GHz;
  }

  public int getAvgCount50GHz()
  {
    return this.avgCount50GHz;
  }

  public void setAvgCount50GHz(int avgCount50GHz)
  {
    this.avgCount50GHz = avgCount50GHz;
  }

  public int getMaxCount50GHz()
  {
    return this.maxCount50GHz;
  }

  public void setMaxCount50GHz(int maxCount50GHz)
  {
    this.maxCount50GHz = maxCount50GHz;
  }

  public int getMinCount50GHz()
  {
    return this.minCount50GHz;
  }

  public void setMinCount50GHz(int minCount50GHz)
  {
    this.minCount50GHz = minCount50GHz;
  }

  public int getTotalCount()
  {
    return this.totalCount;
  }

  public void setTotalCount(int totalCount)
  {
    this.totalCount = totalCount;
  }

  public long getEventTime()
  {
    return this.eventTime;
  }

  public void setEventTime(long eventTime)
  {
    this.eventTime = eventTime;
  }

  /**
   * Final, so no subclass can make these records writable; every instance answers true.
   */
  public final boolean isReadOnly()
  {
    return true;
  }

  /**
   * Super runs first, and if it throws, no mask is set here and nothing is saved. Otherwise this
   * object takes the mask before saveObject. The result is cast to this class, so a different
   * returned type would raise ClassCastException.
   */
  public void propagatePartitionMask(PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(mask);
    setPartitionMask(mask);

    AggrWkInterfererCountCG val = (AggrWkInterfererCountCG)ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // Example: type 3, key k1 and eventTime 1000 give AggrWkInterfererCount 3/k1/1000; a null key
    // prints as null through string concatenation.
    sb.append("AggrWkInterfererCount").append(' ').append(getType());
    sb.append("/" + getKey());
    sb.append("/" + getEventTime());
    return sb.toString();
  }
}
