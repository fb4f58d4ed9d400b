/*
 * Holds one row of summary statistics for a packet queue, keyed by a MAC address and a queue
 * index. It keeps average, maximum and minimum values for dropped packets, queue peak, drops per
 * minute and queue average, plus a sample count and an event time. Values are only stored and read
 * back through plain accessors, with no validation. Instances report themselves as read-only, and
 * propagatePartitionMask stamps a partition mask and saves the object through the ObjectManager
 * singleton. getObjectName labels the object by its inherited object id rather than by its key
 * fields.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrHrMeshPacketQueueStatsTrendDataCG extends ManagedObject {
  public static final String CLASSNAME = "AggrHrMeshPacketQueueStatsTrendData";
  protected String macAddress = null;
  /**
   * packetQueueIndex defaults to 0 and its setter does no range check, so negative or out-of-range
   * indexes are stored as given.
   */
  protected int packetQueueIndex = 0;
  /**
   * The dropped-packet triple is int while the other triples are long. A caller holding a long
   * count must narrow it to pass it to these setters, and values above 2147483647 cannot be held
   * here.
   */
  protected int avgPacketQueuePacketsDropped = 0;
  protected int maxPacketQueuePacketsDropped = 0;
  protected int minPacketQueuePacketsDropped = 0;
  /**
   * As with the triple above, nothing enforces min <= avg <= max; each of the three values is set
   * and read independently.
   */
  protected long avgPacketQueuePeak = 0L;
  protected long maxPacketQueuePeak = 0L;
  protected long minPacketQueuePeak = 0L;
  protected long avgPacketQueuePacketsDroppedPerMinute = 0L;
  protected long maxPacketQueuePacketsDroppedPerMinute = 0L;
  protected long minPacketQueuePacketsDroppedPerMinute = 0L;
  protected long avgPacketQueueAverage = 0L;
  protected long maxPacketQueueAverage = 0L;
  protected long minPacketQueueAverage = 0L;
  /**
   * totalCount is stored as given and is not checked against the number of samples behind the
   * triples.
   */
  protected int totalCount = 0;
  /**
   * eventTime is not part of this object's name, so rows that differ only by event time are told
   * apart in getObjectName only through their object ids.
   */
  protected long eventTime = 0L;

  
  /**
   * Each constant's value is exactly the name of the matching field, so a field rename must be
   * mirrored in its constant.
   */
  public static final String MAC_ADDRESS = "macAddress";
  public static final String PACKET_QUEUE_INDEX = "packetQueueIndex";
  public static final String AVG_PACKET_QUEUE_PACKETS_DROPPED = "avgPacketQueuePacketsDropped";
  public static final String MAX_PACKET_QUEUE_PACKETS_DROPPED = "maxPacketQueuePacketsDropped";
  public static final String MIN_PACKET_QUEUE_PACKETS_DROPPED = "minPacketQueuePacketsDropped";
  public static final String AVG_PACKET_QUEUE_PEAK = "avgPacketQueuePeak";
  public static final String MAX_PACKET_QUEUE_PEAK = "maxPacketQueuePeak";
  public static final String MIN_PACKET_QUEUE_PEAK = "minPacketQueuePeak";
  public static final String AVG_PACKET_QUEUE_PACKETS_DROPPED_PER_MINUTE = "avgPacketQueuePacketsDroppedPerMinute";
  public static final String MAX_PACKET_QUEUE_PACKETS_DROPPED_PER_MINUTE = "maxPacketQueuePacketsDroppedPerMinute";
  public static final String MIN_PACKET_QUEUE_PACKETS_DROPPED_PER_MINUTE = "minPacketQueuePacketsDroppedPerMinute";
  public static final String AVG_PACKET_QUEUE_AVERAGE = "avgPacketQueueAverage";
  public static final String MAX_PACKET_QUEUE_AVERAGE = "maxPacketQueueAverage";
  public static final String MIN_PACKET_QUEUE_AVERAGE = "minPacketQueueAverage";
  public static final String TOTAL_COUNT = "totalCount";
  public static final String EVENT_TIME = "eventTime";

  /** 
   * @return the entity class associated with this managed object
   */
  @Override
  public Class<?> getEntityClass()
  {
    // Returns the class literal for AggrHrMeshPacketQueueStatsTrendData rather than this abstract
    // class.
    return AggrHrMeshPacketQueueStatsTrendData.class;
  }
  
  public String getMacAddress() {
    return macAddress;
  }
  
  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }
  
  public int getPacketQueueIndex() {
    return packetQueueIndex;
  }
  
  public void setPacketQueueIndex(int packetQueueIndex) {
    this.packetQueueIndex = packetQueueIndex;
  }
  
  public int getAvgPacketQueuePacketsDropped() {
    return avgPacketQueuePacketsDropped;
  }
  
  public void setAvgPacketQueuePacketsDropped(int avgPacketQueuePacketsDropped) {
    this.avgPacketQueuePacketsDropped = avgPacketQueuePacketsDropped;
  }
  
  public int getMaxPacketQueuePacketsDropped() {
    return maxPacketQueuePacketsDropped;
  }
  
  public void setMaxPacketQueuePacketsDropped(int maxPacketQueuePacketsDropped) {
    this.maxPacketQueuePacketsDropped = maxPacketQueuePacketsDropped;
  }
  
  public int getMinPacketQueuePacketsDropped() {
    return minPacketQueuePacketsDropped;
  }
  
  public void setMinPacketQueuePacketsDropped(int minPacketQueuePacketsDropped) {
    this.minPacketQueuePacketsDropped = minPacketQueuePacketsDropped;
  }
  
  public long getAvgPacketQueuePeak() {
    return avgPacketQueuePeak;
  }
  
  public void setAvgPacketQueuePeak(long avgPacketQueuePeak) {
    this.avgPacketQueuePeak = avgPacketQueuePeak;
  }
  
  public long getMaxPacketQueuePeak() {
    return maxPacketQueuePeak;
  }
  
  public void setMaxPacketQueuePeak(long maxPacketQueuePeak) {
    this.maxPacketQueuePeak = maxPacketQueuePeak;
  }
  
  public long getMinPacketQueuePeak() {
    return minPacketQueuePeak;
  }
  
  public void setMinPacketQueuePeak(long minPacketQueuePeak) {
    this.minPacketQueuePeak = minPacketQueuePeak;
  }
  
  public long getAvgPacketQueuePacketsDroppedPerMinute() {
    return avgPacketQueuePacketsDroppedPerMinute;
  }
  
  public void setAvgPacketQueuePacketsDroppedPerMinute(long avgPacketQueuePacketsDroppedPerMinute) {
    this.avgPacketQueuePacketsDroppedPerMinute = avgPacketQueuePacketsDroppedPerMinute;
  }
  
  public long getMaxPacketQueuePacketsDroppedPerMinute() {
    return maxPacketQueuePacketsDroppedPerMinute;
  }
  
  public void setMaxPacketQueuePacketsDroppedPerMinute(long maxPacketQueuePacketsDroppedPerMinute) {
    this.maxPacketQueuePacketsDroppedPerMinute = maxPacketQueuePacketsDroppedPerMinute;
  }
  
  public long getMinPacketQueuePacketsDroppedPerMinute() {
    return minPacketQueuePacketsDroppedPerMinute;
  }
  
  public void setMinPacketQueuePacketsDroppedPerMinute(long minPacketQueuePacketsDroppedPerMinute) {
    this.minPacketQueuePacketsDroppedPerMinute = minPacketQueuePacketsDroppedPerMinute;
  }
  
  public long getAvgPacketQueueAverage() {
    return avgPacketQueueAverage;
  }
  
  public void setAvgPacketQueueAverage(long avgPacketQueueAverage) {
    this.avgPacketQueueAverage = avgPacketQueueAverage;
  }
  
  public long getMaxPacketQueueAverage() {
    return maxPacketQueueAverage;
  }
  
  public void setMaxPacketQueueAverage(long maxPacketQueueAverage) {
    this.maxPacketQueueAverage = maxPacketQueueAverage;
  }
  
  public long getMinPacketQueueAverage() {
    return minPacketQueueAverage;
  }
  
  public void setMinPacketQueueAverage(long minPacketQueueAverage) {
    this.minPacketQueueAverage = minPacketQueueAverage;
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
   * @return true if instances of the class are read-only.
   */
  @Override
  public final boolean isReadOnly()
  {
    // The method is declared final, so no subclass can report its instances as writable through
    // this method.
    return true;
  }

  @Override
  public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    // The superclass propagation runs first, before this object's own mask is set and saved.
    super.propagatePartitionMask(mask);

    // The mask is set before the save so that the saved object carries it.
    setPartitionMask(mask);

    // Saves this object through the shared ObjectManager instance. Any exception from the save
    // leaves this method with the mask already set in memory.
    AggrHrMeshPacketQueueStatsTrendDataCG mo = (AggrHrMeshPacketQueueStatsTrendDataCG)ObjectManager.getInstance().saveObject(this);
  }  
  
  /**
   * This returns the generic name for this class.
   * @return the generic name for this class.
   */
  @Override
  public String getObjectName()
  {
    // Builds CLASSNAME and a space followed by the inherited object id. For example, an object id
    // that prints as 42 gives "AggrHrMeshPacketQueueStatsTrendData 42".
    StringBuilder sb = new StringBuilder();
    sb.append(CLASSNAME + " ");
    // The MAC address, queue index and event time play no part in the name, so two objects with
    // equal key fields still get different names when their object ids differ.
    sb.append(getObjectId());

    return sb.toString();
  }
}
