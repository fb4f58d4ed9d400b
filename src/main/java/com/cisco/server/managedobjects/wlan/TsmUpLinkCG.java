/*
 * Holds one uplink sample keyed by device IP, a MAC address, an AP MAC address, a slot and a
 * timestamp. It carries an average queue delay, four delay-bucket counts, a loss count, a total
 * packet count, a roaming count and a roaming delay, on top of DeviceObject's device fields.
 * Setters store values as given. propagatePartitionMask applies a mask through the parent chain,
 * sets it and saves through ObjectManager. getObjectName builds the label from device IP and the
 * identity fields.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class TsmUpLinkCG extends DeviceObject 
 {
	public static final String CLASSNAME = "TsmUpLink";

	@Override
	public Class<?> getEntityClass() {
		return TsmUpLink.class;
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
	 * Sample time, 0 until set. It closes the object name and is the only name part that separates
	 * repeated samples for the same device, MACs and slot.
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
	 * The delay-bucket, loss and total counters are separate ints. No code here derives one from
	 * another or checks that the buckets sum to totalPacketCount.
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

	/**
	 * The roaming fields are stored and named like the rest but take no part in getObjectName, so
	 * samples that differ only in roaming values share a label.
	 */
	protected int roamingCount = 0;

	public int getRoamingCount() {
		return roamingCount;
	}

	public void setRoamingCount(int roamingCount) {
		this.roamingCount = roamingCount;
	}

	protected int roamingDelay = 0;

	public int getRoamingDelay() {
		return roamingDelay;
	}

	public void setRoamingDelay(int roamingDelay) {
		this.roamingDelay = roamingDelay;
	}

	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException 
	{
		// Parent propagation runs first, then the mask is set locally and the object is saved once
		// through the ObjectManager singleton. An exception at any step skips the ones after it.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		TsmUpLinkCG temp = (TsmUpLinkCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Each constant is the exact name of the field it matches, including ROAMING_COUNT and
	 * ROAMING_DELAY; rename the field and its constant together.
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
	public static final String ROAMING_COUNT = "roamingCount";
	public static final String ROAMING_DELAY = "roamingDelay";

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
