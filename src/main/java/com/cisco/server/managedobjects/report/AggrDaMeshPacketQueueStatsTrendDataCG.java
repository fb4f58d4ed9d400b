/*
 * Holds one read-only record of aggregated packet-queue trend statistics for one queue, picked by
 * index, on a device named by its MAC address. For each queue measure (packets dropped, peak,
 * drops per minute and queue average) it keeps an average, maximum and minimum, plus the sample
 * count and report time. The data lives only in fields reached through plain getters and setters
 * with no checks or derived values. A partition mask change is applied and then saved through the
 * shared ObjectManager, and unlike the voice record the display name is built from the object id
 * alone.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base: getEntityClass reports the concrete AggrDaMeshPacketQueueStatsTrendData class,
 * whose simple name is the same string as CLASSNAME.
 */
public abstract class AggrDaMeshPacketQueueStatsTrendDataCG extends ManagedObject
{

	/**
	* The name to use when referencing this class.
    */
    public static final String CLASSNAME = "AggrDaMeshPacketQueueStatsTrendData";

    /**
     * MAC address and queue index name which queue the figures belong to; they start as null and 0
     * and are never checked.
     */
    protected String macAddress = null;
    protected int packetQueueIndex = 0;
	/**
	 * The dropped-packet triple is int while every other measure is long, so its setters take int
	 * and a long value needs an explicit cast, which wraps above Integer.MAX_VALUE.
	 */
	protected int avgPacketQueuePacketsDropped = 0;
	protected int maxPacketQueuePacketsDropped = 0;
	protected int minPacketQueuePacketsDropped = 0;
	/**
	 * The remaining triples are longs starting at 0, so an unfilled record reads as all zeros.
	 */
	protected long avgPacketQueuePeak = 0;
	protected long maxPacketQueuePeak = 0;
	protected long minPacketQueuePeak = 0;
	protected long avgPacketQueuePacketsDroppedPerMinute = 0;
	protected long maxPacketQueuePacketsDroppedPerMinute = 0;
	protected long minPacketQueuePacketsDroppedPerMinute = 0;
	protected long avgPacketQueueAverage = 0;
	protected long maxPacketQueueAverage = 0;
	protected long minPacketQueueAverage = 0;


	protected int totalCount = 0; //samples whom data is averaged over
	protected long eventTime = 0;//time of report
	
			
	/**
	 * Each constant's value spells the matching field name exactly, so a renamed field needs its
	 * string here renamed too.
	 */
	public final static String MAC_ADDRESS = "macAddress";
	public final static String PACKET_QUEUE_INDEX = "packetQueueIndex";
	public final static String AVG_PACKET_QUEUE_PACKETS_DROPPED = "avgPacketQueuePacketsDropped";
	public final static String MAX_PACKET_QUEUE_PACKETS_DROPPED = "maxPacketQueuePacketsDropped";
	public final static String MIN_PACKET_QUEUE_PACKETS_DROPPED = "minPacketQueuePacketsDropped";
	public final static String AVG_PACKET_QUEUE_PEAK = "avgPacketQueuePeak";
	public final static String MAX_PACKET_QUEUE_PEAK = "maxPacketQueuePeak";
	public final static String MIN_PACKET_QUEUE_PEAK = "minPacketQueuePeak";
	public final static String AVG_PACKET_QUEUE_PACKETS_DROPPED_PER_MINUTE = "avgPacketQueuePacketsDroppedPerMinute";
	public final static String MAX_PACKET_QUEUE_PACKETS_DROPPED_PER_MINUTE = "maxPacketQueuePacketsDroppedPerMinute";
	public final static String MIN_PACKET_QUEUE_PACKETS_DROPPED_PER_MINUTE = "minPacketQueuePacketsDroppedPerMinute";
	public final static String AVG_PACKET_QUEUE_AVERAGE = "avgPacketQueueAverage";
	public final static String MAX_PACKET_QUEUE_AVERAGE = "maxPacketQueueAverage";
	public final static String MIN_PACKET_QUEUE_AVERAGE = "minPacketQueueAverage";
	public final static String TOTAL_COUNT = "totalCount";
	public final static String EVENT_TIME = "eventTime";
	
	
	/**
	 * Returns the concrete subclass rather than this abstract class.
	 */
	@Override
	public Class<?> getEntityClass()
	{
		return AggrDaMeshPacketQueueStatsTrendData.class;
	}
	public String getMacAddress()
	{
		return macAddress;
	}
	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}
	public int getPacketQueueIndex()
	{
		return packetQueueIndex;
	}
	public void setPacketQueueIndex(int packetQueueIndex)
	{
		this.packetQueueIndex = packetQueueIndex;
	}
	public int getAvgPacketQueuePacketsDropped()
	{
		return avgPacketQueuePacketsDropped;
	}
	public void setAvgPacketQueuePacketsDropped(int avgPacketQueuePacketsDropped)
	{
		this.avgPacketQueuePacketsDropped = avgPacketQueuePacketsDropped;
	}
	public int getMaxPacketQueuePacketsDropped()
	{
		return maxPacketQueuePacketsDropped;
	}
	public void setMaxPacketQueuePacketsDropped(int maxPacketQueuePacketsDropped)
	{
		this.maxPacketQueuePacketsDropped = maxPacketQueuePacketsDropped;
	}
	public int getMinPacketQueuePacketsDropped()
	{
		return minPacketQueuePacketsDropped;
	}
	public void setMinPacketQueuePacketsDropped(int minPacketQueuePacketsDropped)
	{
		this.minPacketQueuePacketsDropped = minPacketQueuePacketsDropped;
	}
	public long getAvgPacketQueuePeak()
	{
		return avgPacketQueuePeak;
	}
	public void setAvgPacketQueuePeak(long avgPacketQueuePeak)
	{
		this.avgPacketQueuePeak = avgPacketQueuePeak;
	}
	public long getMaxPacketQueuePeak()
	{
		return maxPacketQueuePeak;
	}
	public void setMaxPacketQueuePeak(long maxPacketQueuePeak)
	{
		this.maxPacketQueuePeak = maxPacketQueuePeak;
	}
	public long getMinPacketQueuePeak()
	{
		return minPacketQueuePeak;
	}
	public void setMinPacketQueuePeak(long minPacketQueuePeak)
	{
		this.minPacketQueuePeak = minPacketQueuePeak;
	}
	public long getAvgPacketQueuePacketsDroppedPerMinute()
	{
		return avgPacketQueuePacketsDroppedPerMinute;
	}
	public void setAvgPacketQueuePacketsDroppedPerMinute(
			long avgPacketQueuePacketsDroppedPerMinute)
	{
		this.avgPacketQueuePacketsDroppedPerMinute = avgPacketQueuePacketsDroppedPerMinute;
	}
	public long getMaxPacketQueuePacketsDroppedPerMinute()
	{
		return maxPacketQueuePacketsDroppedPerMinute;
	}
	public void setMaxPacketQueuePacketsDroppedPerMinute(
			long maxPacketQueuePacketsDroppedPerMinute)
	{
		this.maxPacketQueuePacketsDroppedPerMinute = maxPacketQueuePacketsDroppedPerMinute;
	}
	public long getMinPacketQueuePacketsDroppedPerMinute()
	{
		return minPacketQueuePacketsDroppedPerMinute;
	}
	public void setMinPacketQueuePacketsDroppedPerMinute(
			long minPacketQueuePacketsDroppedPerMinute)
	{
		this.minPacketQueuePacketsDroppedPerMinute = minPacketQueuePacketsDroppedPerMinute;
	}
	public long getAvgPacketQueueAverage()
	{
		return avgPacketQueueAverage;
	}
	public void setAvgPacketQueueAverage(long avgPacketQueueAverage)
	{
		this.avgPacketQueueAverage = avgPacketQueueAverage;
	}
	public long getMaxPacketQueueAverage()
	{
		return maxPacketQueueAverage;
	}
	public void setMaxPacketQueueAverage(long maxPacketQueueAverage)
	{
		this.maxPacketQueueAverage = maxPacketQueueAverage;
	}
	public long getMinPacketQueueAverage()
	{
		return minPacketQueueAverage;
	}
	public void setMinPacketQueueAverage(long minPacketQueueAverage)
	{
		this.minPacketQueueAverage = minPacketQueueAverage;
	}
	public int getTotalCount()
	{
		return totalCount;
	}
	public void setTotalCount(int totalCount)
	{
		this.totalCount = totalCount;
	}
	public long getEventTime()
	{
		return eventTime;
	}
	public void setEventTime(long eventTime)
	{
		this.eventTime = eventTime;
	}
	/**
	 * Final, so subclasses cannot make these records writable.
	 */
	@Override
	public final boolean isReadOnly() {
		return true;
	}

    /**
     * The superclass step runs first, and if it throws, the mask is neither set here nor saved.
     */
    @Override
    public void propagatePartitionMask(PartitionMask newMask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(newMask);
        setPartitionMask(newMask);
        // The ObjectManager singleton saves this object so the new mask is persisted; the cast
        // would throw ClassCastException if the saved result were not of this type.
        AggrDaMeshPacketQueueStatsTrendDataCG obj = (AggrDaMeshPacketQueueStatsTrendDataCG)
            ObjectManager.getInstance().saveObject(this);
    }
    
    
    /**
     * The name uses only the object id, so it does not show MAC address, queue index or time.
     */
    @Override
	public String getObjectName()
    {
    	StringBuilder sb = new StringBuilder();
    	sb.append("AggrDaMeshPacketQueueStatsTrendData ");
		// Concatenating with "" turns the id into text whatever its type; for id 42 the result is
		// "AggrDaMeshPacketQueueStatsTrendData 42".
		sb.append("" + this.getObjectId());
    	return sb.toString();		
    }

}
