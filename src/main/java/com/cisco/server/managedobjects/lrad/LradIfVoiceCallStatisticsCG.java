/*
 * Holds voice-call statistics for one radio slot of a device identified by a MAC address string: a
 * call count and a time period as longs, with plain getters and setters. propagatePartitionMask
 * passes the mask up, sets it and saves this object through ObjectManager, in that order.
 * getObjectName labels the record by MAC address and slot.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfVoiceCallStatisticsCG extends DeviceObject {
	// class name constant
	public static final String CLASSNAME = "LradIfVoiceCallStatistics";

	// Member Variables config data
	protected String macAddress = null;
	/**
	 * slotId and both counters start at zero, so an unfilled record names slot 0 and reports zero
	 * calls over a zero period.
	 */
	protected int slotId = 0;
	protected long voiceCallCount = 0L;
	protected long voiceCallTimePeriod = 0L;

	// *************************************************
	// Setter and Getter methods
	// *************************************************

	@Override
	public Class<?> getEntityClass() {
		return LradIfVoiceCallStatistics.class;
	}


	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public int getSlotId() {
		return slotId;
	}

	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}


	public long getVoiceCallCount() {
		return voiceCallCount;
	}

	public void setVoiceCallCount(long voiceCallCount) {
		this.voiceCallCount = voiceCallCount;
	}


	public long getVoiceCallTimePeriod() {
		return voiceCallTimePeriod;
	}

	public void setVoiceCallTimePeriod(long voiceCallTimePeriod) {
		this.voiceCallTimePeriod = voiceCallTimePeriod;
	}


	// Property Names config data
	public static final String MAC_ADDRESS = "macAddress";
	public static final String SLOT_ID = "slotId";
	public static final String VOICE_CALL_COUNT = "voiceCallCount";
	public static final String VOICE_CALL_TIME_PERIOD = "voiceCallTimePeriod";
	
	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
		// The parent propagates first, then this object takes the mask and is saved last, so the
		// saved state includes it.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		LradIfVoiceCallStatisticsCG obj = (LradIfVoiceCallStatisticsCG) ObjectManager.getInstance().saveObject(this);
	}	

	@Override
	public String getObjectName() {
		// The label is the prefix, the MAC address, a slash and the slot, so a null MAC with slot
		// 1 gives "LradIfVoiceCallStatistics null/1", since StringBuilder appends a null String as
		// "null".
		StringBuilder sb = new StringBuilder();
		sb.append("LradIfVoiceCallStatistics ");
		sb.append(this.getMacAddress());
		sb.append("/" + getSlotId());
		return sb.toString();
	}
}
