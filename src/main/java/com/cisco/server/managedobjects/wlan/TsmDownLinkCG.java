/*
 * Holds one downlink sample keyed by device IP, a MAC address, an AP MAC address, a slot and a
 * timestamp, on top of the device fields of DeviceObject. It also carries an average queue delay,
 * four delay-bucket packet counts, a loss count and a total packet count. Values arrive through
 * the setters and are stored as given. propagatePartitionMask applies a partition mask through the
 * parent chain, sets it here and saves the object through ObjectManager. getObjectName labels a
 * sample by device IP plus the four identity fields.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class TsmDownLinkCG extends DeviceObject 
 {
	public static final String CLASSNAME = "TsmDownLink";

	@Override
	public Class<?> getEntityClass() {
		return TsmDownLink.class;
	}

	protected String macAddress = null;

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	protected String apMacAddress = null;

	public String getApMacAddress() {
		return apMacAddress;
	}

	public void setApMacAddress(String apMacAddress) {
		this.apMacAddress = apMacAddress;
	}

	protected int slotId = 0;

	public int getSlotId() {
		return slotId;
	}

	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}

	/**
	 * Sample time as a long, 0 until set. It is the last part of the object name, so samples that
	 * share device, MACs and slot differ only by it.
	 */
	protected long timestamp = 0L;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	protected int avgPacketQDelay = 0;

	public int getAvgPacketQDelay() {
		return avgPacketQDelay;
	}

	public void setAvgPacketQDelay(int avgPacketQDelay) {
		this.avgPacketQDelay = avgPacketQDelay;
	}

	/**
	 * The four bucket counters are independent ints. Nothing here makes them add up to
	 * totalPacketCount or relates them to totalPacketLossCount.
	 */
	protected int packetLessThan10Count = 0;

	public int getPacketLessThan10Count() {
		return packetLessThan10Count;
	}

	public void setPacketLessThan10Count(int packetLessThan10Count) {
		this.packetLessThan10Count = packetLessThan10Count;
	}

	protected int packetGreater10LessThan20Count = 0;

	public int getPacketGreater10LessThan20Count() {
		return packetGreater10LessThan20Count;
	}

	public void setPacketGreater10LessThan20Count(int packetGreater10LessThan20Count) {
		this.packetGreater10LessThan20Count = packetGreater10LessThan20Count;
	}

	protected int packetGreater20LessThan40Count = 0;

	public int getPacketGreater20LessThan40Count() {
		return packetGreater20LessThan40Count;
	}

	public void setPacketGreater20LessThan40Count(int packetGreater20LessThan40Count) {
		this.packetGreater20LessThan40Count = packetGreater20LessThan40Count;
	}

	protected int packetGreater40Count = 0;

	public int getPacketGreater40Count() {
		return packetGreater40Count;
	}

	public void setPacketGreater40Count(int packetGreater40Count) {
		this.packetGreater40Count = packetGreater40Count;
	}

	protected int totalPacketLossCount = 0;

	public int getTotalPacketLossCount() {
		return totalPacketLossCount;
	}

	public void setTotalPacketLossCount(int totalPacketLossCount) {
		this.totalPacketLossCount = totalPacketLossCount;
	}

	protected int totalPacketCount = 0;

	public int getTotalPacketCount() {
		return totalPacketCount;
	}

	public void setTotalPacketCount(int totalPacketCount) {
		this.totalPacketCount = totalPacketCount;
	}

	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException 
	{
		// The parent step runs before setPartitionMask and the save, so the object is written
		// once, already carrying the new mask. Any declared exception from the parent step or the
		// save stops the steps after it.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		TsmDownLinkCG temp = (TsmDownLinkCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Each constant spells the exact name of the field it matches; keep them in step when a field
	 * is renamed.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String AP_MAC_ADDRESS = "apMacAddress";
	public static final String SLOT_ID = "slotId";
	public static final String TIMESTAMP = "timestamp";
	public static final String AVG_PACKET_QDELAY = "avgPacketQDelay";
	public static final String PACKET_LESS_THAN10_COUNT = "packetLessThan10Count";
	public static final String PACKET_GREATER10_LESS_THAN20_COUNT = "packetGreater10LessThan20Count";
	public static final String PACKET_GREATER20_LESS_THAN40_COUNT = "packetGreater20LessThan40Count";
	public static final String PACKET_GREATER40_COUNT = "packetGreater40Count";
	public static final String TOTAL_PACKET_LOSS_COUNT = "totalPacketLossCount";
	public static final String TOTAL_PACKET_COUNT = "totalPacketCount";

	@Override
	public String getObjectName()
	{
		StringBuilder strBld = new StringBuilder();
		strBld.append(CLASSNAME + " ");
		strBld.append(getDeviceIpAddress());
		strBld.append("/" + getMacAddress());
		strBld.append("/" + getApMacAddress());
		strBld.append("/" + getSlotId());
		strBld.append("/" + getTimestamp());
		return strBld.toString();
	}
}
