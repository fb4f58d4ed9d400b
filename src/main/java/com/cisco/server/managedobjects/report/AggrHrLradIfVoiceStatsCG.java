/*
 * Holds one row of summary statistics for a radio interface, identified by a MAC address and a
 * slot number. For each of ten call and bandwidth counters it keeps an average, a maximum and a
 * minimum, plus a sample count and an event time. The class is abstract and stores values only
 * through plain getters and setters, and none of those setters validates or cross-checks its
 * input. Instances report themselves as read-only. The only write path here is
 * propagatePartitionMask, which stamps a partition mask and saves the object through the
 * ObjectManager singleton, and getObjectName builds a readable label from the MAC address, slot
 * and event time.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrHrLradIfVoiceStatsCG extends ManagedObject {
  public static final String CLASSNAME = "AggrHrLradIfVoiceStats";
  /**
   * slotId and macAddress, together with eventTime, make up the label built in getObjectName. They
   * default to 0 and null, so an object whose setters were never called is labelled
   * "AggrHrLradIfVoiceStats null/0/0".
   */
  protected int slotId = 0;
  protected String macAddress = null;
  /**
   * Each counter is kept as an avg/max/min triple of longs in that order. Nothing here enforces
   * min <= avg <= max, so whatever values a caller sets are stored and returned as given.
   */
  protected long avgRejectedRoamCalls = 0L;
  protected long maxRejectedRoamCalls = 0L;
  protected long minRejectedRoamCalls = 0L;
  protected long avgQosPolicyRejectedCalls = 0L;
  protected long maxQosPolicyRejectedCalls = 0L;
  protected long minQosPolicyRejectedCalls = 0L;
  protected long avgPhyRateRejectedCalls = 0L;
  protected long maxPhyRateRejectedCalls = 0L;
  protected long minPhyRateRejectedCalls = 0L;
  protected long avgTotalRoamCalls = 0L;
  protected long maxTotalRoamCalls = 0L;
  protected long minTotalRoamCalls = 0L;
  protected long avgBadParamsRejectedCalls = 0L;
  protected long maxBadParamsRejectedCalls = 0L;
  protected long minBadParamsRejectedCalls = 0L;
  protected long avgInsufBwRejectedCalls = 0L;
  protected long maxInsufBwRejectedCalls = 0L;
  protected long minInsufBwRejectedCalls = 0L;
  protected long avgBwInUse = 0L;
  protected long maxBwInUse = 0L;
  protected long minBwInUse = 0L;
  protected long avgTotalCalls = 0L;
  protected long maxTotalCalls = 0L;
  protected long minTotalCalls = 0L;
  protected long avgTotalRejectedCalls = 0L;
  protected long maxTotalRejectedCalls = 0L;
  protected long minTotalRejectedCalls = 0L;
  /**
   * totalCount is an int, unlike the long statistics, and it is stored and returned with no check
   * against the triples it accompanies.
   */
  protected int totalCount = 0;
  /**
   * eventTime is the last part of the object name, so two rows with the same MAC address and slot
   * get distinct names only when their event times differ.
   */
  protected long eventTime = 0L;

  
  /**
   * Each constant's value is exactly the name of the matching field, so renaming a field without
   * updating its constant leaves the two out of step.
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

  /** 
   * @return the entity class associated with this managed object
   */
  @Override
  public Class<?> getEntityClass()
  {
    // Returns the class literal for AggrHrLradIfVoiceStats rather than this abstract class, so
    // callers asking for the entity type get that class.
    return AggrHrLradIfVoiceStats.class;
  }
  
  public int getSlotId() {
    return slotId;
  }
  
  /**
   * Any int is accepted, including negative values; nothing in this class limits the slot range.
   */
  public void setSlotId(int slotId) {
    this.slotId = slotId;
  }
  
  public String getMacAddress() {
    return macAddress;
  }
  
  /**
   * Accepts null without complaint; getObjectName then prints the text "null" in place of the
   * address, because StringBuilder.append writes "null" for a null String.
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
  
  /**
   * The value is stored as a raw long, and changing it changes what getObjectName returns for this
   * object.
   */
  public void setEventTime(long eventTime) {
    this.eventTime = eventTime;
  }
  
  

  /**
   * @return true if instances of the class are read-only.
   */
  @Override
  public final boolean isReadOnly()
  {
    // The method is declared final and depends on no field, so every subclass reports read-only
    // regardless of its state.
    return true;
  }

  @Override
  public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    // The superclass runs its own propagation first, before this object's mask is set and saved.
    super.propagatePartitionMask(mask);

    // The mask is set before the save below, so the object handed to the ObjectManager already
    // carries the new mask.
    setPartitionMask(mask);

    // Saves this object through the shared ObjectManager instance. If the save throws, the
    // exception leaves this method with the mask already set on this object in memory.
    AggrHrLradIfVoiceStatsCG mo = (AggrHrLradIfVoiceStatsCG)ObjectManager.getInstance().saveObject(this);
  }  
  
  /**
   * This returns the generic name for this class.
   * @return the generic name for this class.
   */
  @Override
  public String getObjectName()
  {
    // Builds the name as CLASSNAME and a space, then the MAC address, slot and event time
    // separated by slashes. For example, MAC "00:11:22:33:44:55", slot 1 and event time 3600000
    // give "AggrHrLradIfVoiceStats 00:11:22:33:44:55/1/3600000".
    StringBuilder sb = new StringBuilder();
    sb.append(CLASSNAME + " ");
    sb.append(getMacAddress());
    sb.append("/" + getSlotId());
    // The event time is appended as its raw long value, with no formatting.
    sb.append("/" + getEventTime());

    return sb.toString();
  }
}
