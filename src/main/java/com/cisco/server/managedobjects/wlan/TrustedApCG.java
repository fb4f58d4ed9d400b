/*
 * Holds a trusted access point's MAC address, state code, comment and alarm-suppression flag as an
 * abstract base for the TrustedAp entity. propagatePartitionMask pushes a partition mask through
 * the parent chain, sets it on this object and saves it through the shared ObjectManager, so the
 * new mask is persisted in one call. getObjectName labels the record by its MAC address.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class TrustedApCG extends ManagedObject 
 {
	public static final String CLASSNAME = "TrustedAp";

	/**
	 * State codes run from 4 to 6, three values in all, as ENUM_STATE__COUNT records. A new record
	 * starts at 4, the same code as ENUM_STATE_INTERNAL.
	 */
	public static final int DEFAULT_STATE = 4;
	public static final int ENUM_STATE_INTERNAL = 4;
	public static final int ENUM_STATE_EXTERNAL = 5;
	public static final int ENUM_STATE_CONTAINED = 6;

	public static final int ENUM_STATE__COUNT = 3;

	public static final boolean DEFAULT_SUPPRESS_ALARM = false;

	@Override
	public Class<?> getEntityClass() {
		return TrustedAp.class;
	}

	/**
	 * Mac Address of TrustedAp
	 */
	protected String macAddress = null;

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * State of TrustedAp
	 */
	protected int state = DEFAULT_STATE;

	public int getState() {
		return state;
	}

	/**
	 * Stores any int as given; no check against the 4 to 6 range happens here.
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Comment of  TrustedAp
	 */
	protected String comment = null;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Alarm of AP will be suppressed
	 */
	protected boolean suppressAlarm = false;

	public boolean getSuppressAlarm() {
		return suppressAlarm;
	}

	public void setSuppressAlarm(boolean suppressAlarm) {
		this.suppressAlarm = suppressAlarm;
	}

	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException 
	{
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		TrustedApCG temp = (TrustedApCG) ObjectManager.getInstance().saveObject(this);
	}

	public static final String MAC_ADDRESS = "macAddress";
	public static final String STATE = "state";
	public static final String COMMENT = "comment";
	public static final String SUPPRESS_ALARM = "suppressAlarm";

	@Override
	public String getObjectName()
	{
		StringBuilder strBld = new StringBuilder();
		// A null MAC address is appended as the text null, which gives the name TrustedAp null.
		strBld.append(CLASSNAME + " ");
		strBld.append(getMacAddress());
		return strBld.toString();
	}
}
