/*
 * Holds one aggregated stats record, labelled by deviceIpAddress and eventTime, as plain fields
 * with bare getters and setters. Most measures are avg/max/min triples: rogue AP, total elements,
 * adhoc rogue, client, rogue client and tag counts as int, and memory and CPU utilization as
 * float. Nothing here computes or checks the triples; callers fill every field. Records report
 * themselves read-only, and propagatePartitionMask sets a new mask and then saves the object
 * through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrWkLocSrvStatsCG extends ManagedObject
{
  /**
   * Same text as the literal prefix in getObjectName, which does not read this constant, so keep
   * the two in step when renaming.
   */
  public static final String CLASSNAME="AggrWkLocSrvStats";

  /**
   * Only this field and eventTime go into getObjectName, and a null value prints there as null.
   */
  protected String deviceIpAddress = null;
  /**
   * Each measure is an avg/max/min triple, and no code here enforces min <= avg <= max, so
   * separate setter calls can leave a triple inconsistent.
   */
  protected int avgRogueAPCount = 0;
  protected int maxRogueAPCount = 0;
  protected int minRogueAPCount = 0;
  /**
   * Memory and CPU utilization are the only float triples; every count triple is int, so code
   * copying values between the two kinds must cast.
   */
  protected float avgMemoryUtilization = 0.0f;
  protected float maxMemoryUtilization = 0.0f;
  protected float minMemoryUtilization = 0.0f;
  protected int avgTotalElements = 0;
  protected int maxTotalElements = 0;
  protected int minTotalElements = 0;
  protected int avgAdhocRogueCount = 0;
  protected int maxAdhocRogueCount = 0;
  protected int minAdhocRogueCount = 0;
  protected int avgClientCount = 0;
  protected int maxClientCount = 0;
  protected int minClientCount = 0;
  protected float avgCpuUtilization = 0.0f;
  protected float maxCpuUtilization = 0.0f;
  protected float minCpuUtilization = 0.0f;
  protected int avgRogueClientCount = 0;
  protected int maxRogueClientCount = 0;
  protected int minRogueClientCount = 0;
  protected int avgTagCount = 0;
  protected int maxTagCount = 0;
  protected int minTagCount = 0;
  /**
   * totalCount and eventTime are single values outside the triple pattern; eventTime is a long and
   * forms the last segment of the object name.
   */
  protected int totalCount = 0;
  protected long eventTime = 0L;

  /**
   * Each constant's text equals the name of its field character for character, so a field rename
   * must change the matching constant to keep them equal.
   */
  public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
  public static final String AVG_ROGUE_APCOUNT = "avgRogueAPCount";
  public static final String MAX_ROGUE_APCOUNT = "maxRogueAPCount";
  public static final String MIN_ROGUE_APCOUNT = "minRogueAPCount";
  public static final String AVG_MEMORY_UTILIZATION = "avgMemoryUtilization";
  public static final String MAX_MEMORY_UTILIZATION = "maxMemoryUtilization";
  public static final String MIN_MEMORY_UTILIZATION = "minMemoryUtilization";
  public static final String AVG_TOTAL_ELEMENTS = "avgTotalElements";
  public static final String MAX_TOTAL_ELEMENTS = "maxTotalElements";
  public static final String MIN_TOTAL_ELEMENTS = "minTotalElements";
  public static final String AVG_ADHOC_ROGUE_COUNT = "avgAdhocRogueCount";
  public static final String MAX_ADHOC_ROGUE_COUNT = "maxAdhocRogueCount";
  public static final String MIN_ADHOC_ROGUE_COUNT = "minAdhocRogueCount";
  public static final String AVG_CLIENT_COUNT = "avgClientCount";
  public static final String MAX_CLIENT_COUNT = "maxClientCount";
  public static final String MIN_CLIENT_COUNT = "minClientCount";
  public static final String AVG_CPU_UTILIZATION = "avgCpuUtilization";
  public static final String MAX_CPU_UTILIZATION = "maxCpuUtilization";
  public static final String MIN_CPU_UTILIZATION = "minCpuUtilization";
  public static final String AVG_ROGUE_CLIENT_COUNT = "avgRogueClientCount";
  public static final String MAX_ROGUE_CLIENT_COUNT = "maxRogueClientCount";
  public static final String MIN_ROGUE_CLIENT_COUNT = "minRogueClientCount";
  public static final String AVG_TAG_COUNT = "avgTagCount";
  public static final String MAX_TAG_COUNT = "maxTagCount";
  public static final String MIN_TAG_COUNT = "minTagCount";
  public static final String TOTAL_COUNT = "totalCount";
  public static final String EVENT_TIME = "eventTime";

  /**
   * Returns the class literal AggrWkLocSrvStats, the same for every subclass that does not
   * override it.
   */
  public Class<?> getEntityClass()
  {
    return AggrWkLocSrvStats.class;
  }

  public String getDeviceIpAddress()
  {
    return this.deviceIpAddress;
  }

  /**
   * Stores the value as given, with no format or null check.
   */
  public void setDeviceIpAddress(String deviceIpAddress)
  {
    this.deviceIpAddress = deviceIpAddress;
  }

  public int getAvgRogueAPCount()
  {
    return this.avgRogueAPCount;
  }

  /**
   * Like every int setter here, stores the argument unchecked, so negative counts are accepted.
   */
  public void setAvgRogueAPCount(int avgRogueAPCount)
  {
    this.avgRogueAPCount = avgRogueAPCount;
  }

  public int getMaxRogueAPCount()
  {
    return this.maxRogueAPCount;
  }

  public void setMaxRogueAPCount(int maxRogueAPCount)
  {
    this.maxRogueAPCount = maxRogueAPCount;
  }

  public int getMinRogueAPCount()
  {
    return this.minRogueAPCount;
  }

  public void setMinRogueAPCount(int minRogueAPCount)
  {
    this.minRogueAPCount = minRogueAPCount;
  }

  public float getAvgMemoryUtilization()
  {
    return this.avgMemoryUtilization;
  }

  /**
   * Like the other float setters, accepts any float, including negatives and NaN.
   */
  public void setAvgMemoryUtilization(float avgMemoryUtilization)
  {
    this.avgMemoryUtilization = avgMemoryUtilization;
  }

  public float getMaxMemoryUtilization()
  {
    return this.maxMemoryUtilization;
  }

  public void setMaxMemoryUtilization(float maxMemoryUtilization)
  {
    this.maxMemoryUtilization = maxMemoryUtilization;
  }

  public float getMinMemoryUtilization()
  {
    return this.minMemoryUtilization;
  }

  public void setMinMemoryUtilization(float minMemoryUtilization)
  {
    this.minMemoryUtilization = minMemoryUtilization;
  }

  public int getAvgTotalElements()
  {
    return this.avgTotalElements;
  }

  public void setAvgTotalElements(int avgTotalElements)
  {
    this.avgTotalElements = avgTotalElements;
  }

  public int getMaxTotalElements()
  {
    return this.maxTotalElements;
  }

  public void setMaxTotalElements(int maxTotalElements)
  {
    this.maxTotalElements = maxTotalElements;
  }

  public int getMinTotalElements()
  {
    return this.minTotalElements;
  }

  public void setMinTotalElements(int minTotalElements)
  {
    this.minTotalElements = minTotalElements;
  }

  public int getAvgAdhocRogueCount()
  {
    return this.avgAdhocRogueCount;
  }

  public void setAvgAdhocRogueCount(int avgAdhocRogueCount)
  {
    this.avgAdhocRogueCount = avgAdhocRogueCount;
  }

  public int getMaxAdhocRogueCount()
  {
    return this.maxAdhocRogueCount;
  }

  public void setMaxAdhocRogueCount(int maxAdhocRogueCount)
  {
    this.maxAdhocRogueCount = maxAdhocRogueCount;
  }

  public int getMinAdhocRogueCount()
  {
    return this.minAdhocRogueCount;
  }

  public void setMinAdhocRogueCount(int minAdhocRogueCount)
  {
    this.minAdhocRogueCount = minAdhocRogueCount;
  }

  public int getAvgClientCount()
  {
    return this.avgClientCount;
  }

  public void setAvgClientCount(int avgClientCount)
  {
    this.avgClientCount = avgClientCount;
  }

  public int getMaxClientCount()
  {
    return this.maxClientCount;
  }

  public void setMaxClientCount(int maxClientCount)
  {
    this.maxClientCount = maxClientCount;
  }

  public int getMinClientCount()
  {
    return this.minClientCount;
  }

  public void setMinClientCount(int minClientCount)
  {
    this.minClientCount = minClientCount;
  }

  public float getAvgCpuUtilization()
  {
    return this.avgCpuUtilization;
  }

  public void setAvgCpuUtilization(float avgCpuUtilization)
  {
    this.avgCpuUtilization = avgCpuUtilization;
  }

  public float getMaxCpuUtilization()
  {
    return this.maxCpuUtilization;
  }

  public void setMaxCpuUtilization(float maxCpuUtilization)
  {
    this.maxCpuUtilization = maxCpuUtilization;
  }

  public float getMinCpuUtilization()
  {
    return this.minCpuUtilization;
  }

  public void setMinCpuUtilization(float minCpuUtilization)
  {
    this.minCpuUtilization = minCpuUtilization;
  }

  public int getAvgRogueClientCount()
  {
    return this.avgRogueClientCount;
  }

  public void setAvgRogueClientCount(int avgRogueClientCount)
  {
    this.avgRogueClientCount = avgRogueClientCount;
  }

  public int getMaxRogueClientCount()
  {
    return this.maxRogueClientCount;
  }

  public void setMaxRogueClientCount(int maxRogueClientCount)
  {
    this.maxRogueClientCount = maxRogueClientCount;
  }

  public int getMinRogueClientCount()
  {
    return this.minRogueClientCount;
  }

  public void setMinRogueClientCount(int minRogueClientCount)
  {
    this.minRogueClientCount = minRogueClientCount;
  }

  public int getAvgTagCount()
  {
    return this.avgTagCount;
  }

  public void setAvgTagCount(int avgTagCount)
  {
    this.avgTagCount = avgTagCount;
  }

  public int getMaxTagCount()
  {
    return this.maxTagCount;
  }

  public void setMaxTagCount(int maxTagCount)
  {
    this.maxTagCount = maxTagCount;
  }

  public int getMinTagCount()
  {
    return this.minTagCount;
  }

  public void setMinTagCount(int minTagCount)
  {
    this.minTagCount = minTagCount;
  }

  public int getTotalCount()
  {
    return this.totalCount;
  }

  /**
   * No code here keeps totalCount related to the triples; it is stored as given.
   */
  public void setTotalCount(int totalCount)
  {
    this.totalCount = totalCount;
  }

  /**
   * Returns eventTime unchanged; the object name prints it as a plain decimal long.
   */
  public long getEventTime()
  {
    return this.eventTime;
  }

  public void setEventTime(long eventTime)
  {
    this.eventTime = eventTime;
  }

  /**
   * Final and constant true, so no subclass can report these records as writable.
   */
  public final boolean isReadOnly()
  {
    return true;
  }

  public void propagatePartitionMask(PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    // Runs first; if it throws, the mask is not set on this object and the save below is never
    // reached.
    super.propagatePartitionMask(mask);
    // Set after super so this object holds the given mask, whatever super did, before the save.
    setPartitionMask(mask);

    // Hands this object to the ObjectManager singleton's saveObject. Any of the three declared
    // exceptions propagates to the caller, and the cast raises ClassCastException if the result is
    // not of this class.
    AggrWkLocSrvStatsCG val = (AggrWkLocSrvStatsCG)ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // Example: deviceIpAddress d1 and eventTime 1000 give AggrWkLocSrvStats d1/1000. A space
    // separates the prefix from the first segment, and a slash separates each later segment.
    sb.append("AggrWkLocSrvStats").append(' ').append(getDeviceIpAddress());
    sb.append("/" + getEventTime());
    return sb.toString();
  }
}
