/*
 * Holds one weekly aggregate row of mesh packet-queue trend statistics, keyed by MAC address and
 * queue index. The row carries avg, max and min values for packets dropped, queue peak, drops per
 * minute and queue average, plus a count and an event time. All values arrive through setters and
 * are only stored. The object reports itself as read-only. propagatePartitionMask sets a partition
 * mask and saves the row through the ObjectManager singleton. getObjectName builds a name from the
 * inherited object id.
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
public abstract class AggrWkMeshPacketQueueStatsTrendDataCG extends ManagedObject
{
    public static final String CLASSNAME = "AggrWkMeshPacketQueueStatsTrendData";
    /**
     * Null by default. Unlike the MAC in the voice statistics row, it plays no part in the object
     * name.
     */
    protected String macAddress = null;
    protected int packetQueueIndex = 0;
    /**
     * The three packets-dropped fields are int while the other statistics are long. These three
     * therefore cannot exceed Integer.MAX_VALUE.
     */
    protected int avgPacketQueuePacketsDropped = 0;
    protected int maxPacketQueuePacketsDropped = 0;
    protected int minPacketQueuePacketsDropped = 0;
    protected long avgPacketQueuePeak = 0;
    protected long maxPacketQueuePeak = 0;
    protected long minPacketQueuePeak = 0;
    protected long avgPacketQueuePacketsDroppedPerMinute = 0;
    protected long maxPacketQueuePacketsDroppedPerMinute = 0;
    protected long minPacketQueuePacketsDroppedPerMinute = 0;
    protected long avgPacketQueueAverage = 0;
    protected long maxPacketQueueAverage = 0;
    protected long minPacketQueueAverage = 0;
    /**
     * Both start at zero and are only stored; no method here reads them.
     */
    protected int totalCount = 0;
    protected long eventTime = 0;

    /**
     * Returns the class object of AggrWkMeshPacketQueueStatsTrendData, not this abstract type.
     */
    public Class<?> getEntityClass() {
        return AggrWkMeshPacketQueueStatsTrendData.class;
    }

    /**
     * Each constant's value is exactly the matching field name, so the two must be renamed
     * together.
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

    /**
     * Takes an int, so a caller holding a long value must narrow it before calling. Values beyond
     * the int range wrap.
     */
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
     * Always true, and final so no subclass can change it.
     */
    public final boolean isReadOnly() {
        return true;
    }

    /**
     * Applies the inherited propagation, then sets the mask on this object, then saves it. Any
     * InternalException, ObjectNotFoundException or ValidationException reaches the caller.
     */
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(mask);
        // The mask is set before the save so that the stored object carries it.
        setPartitionMask(mask);
        // The object returned by saveObject is cast to this class. A result of another type throws
        // ClassCastException after the save.
        AggrWkMeshPacketQueueStatsTrendDataCG cg = (AggrWkMeshPacketQueueStatsTrendDataCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Unlike the voice statistics row, the name uses only the class name and the inherited object
     * id. For example, an id of 42 gives "AggrWkMeshPacketQueueStatsTrendData 42".
     */
    public String getObjectName()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append(CLASSNAME + " " + getObjectId()); 
        return(builder.toString());
    }
}
