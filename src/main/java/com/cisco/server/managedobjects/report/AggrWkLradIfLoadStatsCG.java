/*
 * Holds one load-stats record for one slotId on one macAddress at an eventTime, as plain fields
 * with bare getters and setters. Seven measures are int avg/max/min triples: rx, channel and tx
 * utilization, poor-coverage clients, and dot11a, dot11b and dot11g counts. Nothing here derives
 * or checks these values; callers fill every field. Records report themselves read-only, and
 * propagatePartitionMask sets a new mask and then saves the object through the ObjectManager
 * singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrWkLradIfLoadStatsCG extends ManagedObject
{
  /**
   * Same text as the literal prefix in getObjectName, which does not read this constant, so keep
   * the two in step when renaming.
   */
  public static final String CLASSNAME="AggrWkLradIfLoadStats";

  /**
   * slotId, macAddress and eventTime make up the object name. slotId starts at 0, so an unset slot
   * prints as 0 rather than being absent.
   */
  protected int slotId = 0;
  protected String macAddress = null;
  /**
   * Every measure is an int triple, utilization included, so fractional utilization cannot be
   * stored. No code here enforces min <= avg <= max.
   */
  protected int avgRxUtilization = 0;
  protected int maxRxUtilization = 0;
  protected int minRxUtilization = 0;
  protected int avgPoorCoverageClients = 0;
  protected int maxPoorCoverageClients = 0;
  protected int minPoorCoverageClients = 0;
  protected int avgChannelUtilization = 0;
  protected int maxChannelUtilization = 0;
  protected int minChannelUtilization = 0;
  protected int avgDot11aCount = 0;
  protected int maxDot11aCount = 0;
  protected int minDot11aCount = 0;
  protected int avgTxUtilization = 0;
  protected int maxTxUtilization = 0;
  protected int minTxUtilization = 0;
  protected int avgDot11bCount = 0;
  protected int maxDot11bCount = 0;
  protected int minDot11bCount = 0;
  protected int avgDot11gCount = 0;
  protected int maxDot11gCount = 0;
  protected int minDot11gCount = 0;
  /**
   * totalCount is a single value outside the triples and is never checked against them here.
   */
  protected int totalCount = 0;
  protected long eventTime = 0L;

  /**
   * Each constant's text is exactly its field's name, so renaming a field means changing the
   * constant's text too to keep them equal.
   */
  public static final String SLOT_ID = "slotId";
  public static final String MAC_ADDRESS = "macAddress";
  public static final String AVG_RX_UTILIZATION = "avgRxUtilization";
  public static final String MAX_RX_UTILIZATION = "maxRxUtilization";
  public static final String MIN_RX_UTILIZATION = "minRxUtilization";
  public static final String AVG_POOR_COVERAGE_CLIENTS = "avgPoorCoverageClients";
  public static final String MAX_POOR_COVERAGE_CLIENTS = "maxPoorCoverageClients";
  public static final String MIN_POOR_COVERAGE_CLIENTS = "minPoorCoverageClients";
  public static final String AVG_CHANNEL_UTILIZATION = "avgChannelUtilization";
  public static final String MAX_CHANNEL_UTILIZATION = "maxChannelUtilization";
  public static final String MIN_CHANNEL_UTILIZATION = "minChannelUtilization";
  public static final String AVG_DOT11A_COUNT = "avgDot11aCount";
  public static final String MAX_DOT11A_COUNT = "maxDot11aCount";
  public static final String MIN_DOT11A_COUNT = "minDot11aCount";
  public static final String AVG_TX_UTILIZATION = "avgTxUtilization";
  public static final String MAX_TX_UTILIZATION = "maxTxUtilization";
  public static final String MIN_TX_UTILIZATION = "minTxUtilization";
  public static final String AVG_DOT11B_COUNT = "avgDot11bCount";
  public static final String MAX_DOT11B_COUNT = "maxDot11bCount";
  public static final String MIN_DOT11B_COUNT = "minDot11bCount";
  public static final String AVG_DOT11G_COUNT = "avgDot11gCount";
  public static final String MAX_DOT11G_COUNT = "maxDot11gCount";
  public static final String MIN_DOT11G_COUNT = "minDot11gCount";
  public static final String TOTAL_COUNT = "totalCount";
  public static final String EVENT_TIME = "eventTime";

  /**
   * Returns the class literal AggrWkLradIfLoadStats, the same for every subclass that does not
   * override it.
   */
  public Class<?> getEntityClass()
  {
    return AggrWkLradIfLoadStats.class;
  }

  public int getSlotId()
  {
    return this.slotId;
  }

  /**
   * Stores the slot as given; negative values are accepted.
   */
  public void setSlotId(int slotId)
  {
    this.slotId = slotId;
  }

  public String getMacAddress()
  {
    return this.macAddress;
  }

  /**
   * Stores the value as given, without format or null check; a null prints as null in the object
   * name.
   */
  public void setMacAddress(String macAddress)
  {
    this.macAddress = macAddress;
  }

  public int getAvgRxUtilization()
  {
    return this.avgRxUtilization;
  }

  /**
   * Like every setter below, stores the argument with no range check, so a value such as -1 or 150
   * is accepted.
   */
  public void setAvgRxUtilization(int avgRxUtilization)
  {
    this.avgRxUtilization = avgRxUtilization;
  }

  public int getMaxRxUtilization()
  {
    return this.maxRxUtilization;
  }

  public void setMaxRxUtilization(int maxRxUtilization)
  {
    this.maxRxUtilization = maxRxUtilization;
  }

  public int getMinRxUtilization()
  {
    return this.minRxUtilization;
  }

  public void setMinRxUtilization(int minRxUtilization)
  {
    this.minRxUtilization = minRxUtilization;
  }

  public int getAvgPoorCoverageClients()
  {
    return this.avgPoorCoverageClients;
  }

  public void setAvgPoorCoverageClients(int avgPoorCoverageClients)
  {
    this.avgPoorCoverageClients = avgPoorCoverageClients;
  }

  public int getMaxPoorCoverageClients()
  {
    return this.maxPoorCoverageClients;
  }

  public void setMaxPoorCoverageClients(int maxPoorCoverageClients)
  {
    this.maxPoorCoverageClients = maxPoorCoverageClients;
  }

  public int getMinPoorCoverageClients()
  {
    return this.minPoorCoverageClients;
  }

  public void setMinPoorCoverageClients(int minPoorCoverageClients)
  {
    this.minPoorCoverageClients = minPoorCoverageClients;
  }

  public int getAvgChannelUtilization()
  {
    return this.avgChannelUtilization;
  }

  public void setAvgChannelUtilization(int avgChannelUtilization)
  {
    this.avgChannelUtilization = avgChannelUtilization;
  }

  public int getMaxChannelUtilization()
  {
    return this.maxChannelUtilization;
  }

  public void setMaxChannelUtilization(int maxChannelUtilization)
  {
    this.maxChannelUtilization = maxChannelUtilization;
  }

  public int getMinChannelUtilization()
  {
    return this.minChannelUtilization;
  }

  public void setMinChannelUtilization(int minChannelUtilization)
  {
    this.minChannelUtilization = minChannelUtilization;
  }

  public int getAvgDot11aCount()
  {
    return this.avgDot11aCount;
  }

  public void setAvgDot11aCount(int avgDot11aCount)
  {
    this.avgDot11aCount = avgDot11aCount;
  }

  public int getMaxDot11aCount()
  {
    return this.maxDot11aCount;
  }

  public void setMaxDot11aCount(int maxDot11aCount)
  {
    this.maxDot11aCount = maxDot11aCount;
  }

  public int getMinDot11aCount()
  {
    return this.minDot11aCount;
  }

  public void setMinDot11aCount(int minDot11aCount)
  {
    this.minDot11aCount = minDot11aCount;
  }

  public int getAvgTxUtilization()
  {
    return this.avgTxUtilization;
  }

  public void setAvgTxUtilization(int avgTxUtilization)
  {
    this.avgTxUtilization = avgTxUtilization;
  }

  public int getMaxTxUtilization()
  {
    return this.maxTxUtilization;
  }

  public void setMaxTxUtilization(int maxTxUtilization)
  {
    this.maxTxUtilization = maxTxUtilization;
  }

  public int getMinTxUtilization()
  {
    return this.minTxUtilization;
  }

  public void setMinTxUtilization(int minTxUtilization)
  {
    this.minTxUtilization = minTxUtilization;
  }

  public int getAvgDot11bCount()
  {
    return this.avgDot11bCount;
  }

  public void setAvgDot11bCount(int avgDot11bCount)
  {
    this.avgDot11bCount = avgDot11bCount;
  }

  public int getMaxDot11bCount()
  {
    return this.maxDot11bCount;
  }

  public void setMaxDot11bCount(int maxDot11bCount)
  {
    this.maxDot11bCount = maxDot11bCount;
  }

  public int getMinDot11bCount()
  {
    return this.minDot11bCount;
  }

  public void setMinDot11bCount(int minDot11bCount)
  {
    this.minDot11bCount = minDot11bCount;
  }

  public int getAvgDot11gCount()
  {
    return this.avgDot11gCount;
  }

  public void setAvgDot11gCount(int avgDot11gCount)
  {
    this.avgDot11gCount = avgDot11gCount;
  }

  public int getMaxDot11gCount()
  {
    return this.maxDot11gCount;
  }

  public void setMaxDot11gCount(int maxDot11gCount)
  {
    this.maxDot11gCount = maxDot11gCount;
  }

  public int getMinDot11gCount()
  {
    return this.minDot11gCount;
  }

  public void setMinDot11gCount(int minDot11gCount)
  {
    this.minDot11gCount = minDot11gCount;
  }

  public int getTotalCount()
  {
    return this.totalCount;
  }

  /**
   * No code keeps this in step with the triples.
   */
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
    AggrWkLradIfLoadStatsCG val = (AggrWkLradIfLoadStatsCG)ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // Example: macAddress m1, slotId 2 and eventTime 1000 give AggrWkLradIfLoadStats m1/2/1000.
    // The MAC comes before the slot here, although slotId is declared first.
    sb.append("AggrWkLradIfLoadStats").append(' ').append(getMacAddress());
    sb.append("/" + getSlotId());
    sb.append("/" + getEventTime());
    return sb.toString();
  }
}
