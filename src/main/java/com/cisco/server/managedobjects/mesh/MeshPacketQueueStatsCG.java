/*
 * Records statistics for one packet queue on a mesh device as a persistent DeviceObject: the queue
 * index, average and peak, packets dropped, a queue timestamp and the queue size, together with
 * the device MAC address and an event time. The object is filled and read only through plain
 * setters and getters that store values unchecked. The MAC address and queue index together make
 * up the display label from getObjectName. propagatePartitionMask stamps a new partition mask on
 * the object and saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.mesh;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This is the baseclass for creating Mesh Packet Queue Stats objects.
 *
 */
public abstract class MeshPacketQueueStatsCG extends DeviceObject
{
	/** Class name of mesh packet queue stats */
	public static final String CLASSNAME = "MeshPacketQueueStats";
	/** Constant Integer defining Enum indicating this is a silver mesh queue*/
	public static final int ENUM_PACKET_QUEUE_INDEX_SILVER = 1;
	/** Constant Integer defining Enum indicating this is a gold mesh queue*/
	public static final int ENUM_PACKET_QUEUE_INDEX_GOLD = 2;
	/** Constant Integer defining Enum indicating this is a platinum mesh queue*/
	public static final int ENUM_PACKET_QUEUE_INDEX_PLATINUM = 3;
	/** Constant Integer defining Enum indicating this is a bronze mesh queue*/
	public static final int ENUM_PACKET_QUEUE_INDEX_BRONZE = 4;
	/** Constant Integer defining Enum indicating this is a management queue*/
	public static final int ENUM_PACKET_QUEUE_INDEX_MANAGEMENT = 5;
	/** Counter for number of different possible packet queues*/
	public static final int ENUM_PACKET_QUEUE_INDEX__COUNT = 5;

	/** Packet Queue statistics: MAC Address; persistent property */
	protected String macAddress = null;
	/** Packet Queue statistics: Packet Queue index; persistent property */
	protected int packetQueueIndex = 0;
	/** Packet Queue statistics: Packet Queue average; persistent property */
	protected long packetQueueAverage = 0;
	/** Packet Queue statistics: Packet Queue peak; persistent property */
	protected long packetQueuePeak = 0;
	/** Packet Queue statistics: Packets dropped by Packet Queue; persistent property */
	protected int packetQueuePacketsDropped = 0;
	/** Packet Queue statistics: Packet Queue timestamp; persistent property */
	protected long packetQueueTimeStamp = 0;
	/** Packet Queue statistics: Packet Queue size; persistent property */
	protected int packetQueueSize = 0;
	/** event time; persistent property */
	protected long eventTime = 0;

	/** Enumerated property names of this object's properties */
	public static final String MAC_ADDRESS                   = "macAddress";
	/**
	 * Each string spells the field it labels exactly, so renaming a field means changing its
	 * constant too.
	 */
	public static final String PACKET_QUEUE_INDEX            = "packetQueueIndex";
	public static final String PACKET_QUEUE_AVERAGE          = "packetQueueAverage";
	public static final String PACKET_QUEUE_PEAK             = "packetQueuePeak";
	public static final String PACKET_QUEUE_PACKETS_DROPPED  = "packetQueuePacketsDropped";
	public static final String PACKET_QUEUE_TIME_STAMP       = "packetQueueTimeStamp";
	public static final String PACKET_QUEUE_SIZE             = "packetQueueSize";
	public static final String EVENT_TIME                    = "eventTime";

	/**
	 * Returns the persistent entity class of this object
	*/
	public Class<?> getEntityClass() { return MeshPacketQueueStats.class; }

	/**
	 * Accessor - Get the MAC address
	*/
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * Accessor - Set the MAC address
	 * @param macAddress - the MAC address
	*/
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * Accessor - Get the packet queue index
	*/
	public int getPacketQueueIndex() {
		// Returns 0 until set, which is outside the ENUM_PACKET_QUEUE_INDEX values 1 to 5. The
		// numbers do not follow the usual ranking of the names (SILVER 1, GOLD 2, PLATINUM 3,
		// BRONZE 4), so a larger index does not mean a higher tier.
		return packetQueueIndex;
	}

	/**
	 * Accessor - Set the packet queue index
	 * @param value - the packet queue index
	*/
	public void setPacketQueueIndex(int value) {
		// Stored unchecked; a value above ENUM_PACKET_QUEUE_INDEX__COUNT (5) is kept as given and
		// appears that way in getObjectName.
		this.packetQueueIndex = value;
	}

	/**
	 * Accessor - Get the packet queue average of this packet queue
	*/
	public long getPacketQueueAverage() {
		// Average and peak are longs, while packets dropped and size are ints; a caller holding a
		// larger drop count has to narrow it to int before calling the setter.
		return packetQueueAverage;
	}

	/**
	 * Accessor - Set the packet queue average of this packet queue
	 * @param value - the packet queue average of this packet queue
	*/
	public void setPacketQueueAverage(long value) {
		this.packetQueueAverage = value;
	}

	/**
	 * Accessor - Get the packet queue peak of this packet queue
	*/
	public long getPacketQueuePeak() {
		return packetQueuePeak;
	}

	/**
	 * Accessor - Set the packet queue peak of this packet queue
	 * @param value - the packet queue peak of this packet queue
	*/
	public void setPacketQueuePeak(long value) {
		this.packetQueuePeak = value;
	}

	/**
	 * Accessor - Get the packet queue packets dropped of this packet queue
	*/
	public int getPacketQueuePacketsDropped() {
		return packetQueuePacketsDropped;
	}

	/**
	 * Accessor - Set the packet queue packets dropped of this packet queue
	 * @param value - the packet queue packets dropped of this packet queue
	*/
	public void setPacketQueuePacketsDropped(int value) {
		this.packetQueuePacketsDropped = value;
	}

	/**
	 * Accessor - Get the packet queue timestamp of this packet queue
	*/
	public long getPacketQueueTimeStamp() {
		// The queue timestamp and eventTime are separate longs; nothing here links or compares
		// them, and no unit or epoch is applied.
		return packetQueueTimeStamp;
	}

	/**
	 * Accessor - Set the packet queue timestamp of this packet queue
	 * @param value - the packet queue timestamp of this packet queue
	*/
	public void setPacketQueueTimeStamp(long value) {
		this.packetQueueTimeStamp = value;
	}

	/**
	 * Accessor - Get the packet queue size of this packet queue
	*/
	public int getPacketQueueSize() {
		return packetQueueSize;
	}

	/**
	 * Accessor - Set the packet queue size of this packet queue
	 * @param value - the packet queue size of this packet queue
	*/
	public void setPacketQueueSize(int value) {
		this.packetQueueSize = value;
	}

	/**
	 * Accessor - Get the event time of this event
	 * @return the event time of this event
	*/
	public long getEventTime() {
		return eventTime;
	}

	/**
	 * Accessor - Set the event time of this event
	 * @param value - the event time of this event
	*/
	public void setEventTime(long value) {
		this.eventTime = value;
	}

	/**
	 * propagate partitionMask to related object (reflexive)
	 * @param   value new value - new value to set
	 * @throws  InternalException encapsulate unexpected error condition
	 */
	public void propagatePartitionMask(PartitionMask value)
	throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Base class first, then this object's mask, then the save; an exception at any step stops
		// the later steps.
		super.propagatePartitionMask(value); // propagate to contents
		setPartitionMask(value); // set mask attr. of self
		// Persists the object with its new mask; exceptions from the save pass to the caller.
		MeshPacketQueueStatsCG refreshed = (MeshPacketQueueStatsCG)ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Returns a string naming this object.
	 * @return  a string description.
	 */
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append("MeshPacketQueueStats ");
		sb.append(getMacAddress());
		// The index is appended as a decimal number after a slash; for example, address M and
		// index 3 give "MeshPacketQueueStats M/3", and a null address appears as null.
		sb.append("/" + getPacketQueueIndex());
		return sb.toString();
	}
}
