/*
 * Holds one per-slot status sample as an abstract ManagedObject base, named by macAddress, slotId
 * and eventTime. Channel, power, status and profile values are plain ints stored by setters
 * without checks, and the constants spell each field's name. Propagating a partition mask runs the
 * superclass step, sets the mask on this record and saves it through the ObjectManager singleton,
 * while getObjectName builds the slash-separated name.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfStatsCG extends ManagedObject {
	public final static String CLASSNAME = "LradIfStats";
	
	// CG attribute fields
	protected String macAddress = null;
	/**
	 * slotId and eventTime default to 0 and macAddress to null, so an unset record is named
	 * "LradIfStats null/0/0".
	 */
	protected int slotId = 0;
	protected long eventTime = 0;
	/**
	 * The channel, power, status and profile fields start at 0; their setters accept any int, so
	 * nothing in this class restricts them to a particular set of codes or a range.
	 */
	protected int channelNumber = 0;
	protected int powerLevel = 0;
	protected int operStatus = 0;
	protected int loadProfile = 0;
	protected int interferenceProfile = 0;
	protected int noiseProfile = 0;
	protected int coverageProfile = 0;

	// Attribute name constants
	public static final String MAC_ADDRESS = "macAddress";
	/**
	 * Each constant is its field's exact name, for example OPER_STATUS is "operStatus"; renaming a
	 * field does not update its constant.
	 */
	public static final String SLOT_ID = "slotId";
	public static final String EVENT_TIME = "eventTime";
	public static final String CHANNEL_NUMBER = "channelNumber";
	public static final String POWER_LEVEL = "powerLevel";
	public static final String OPER_STATUS = "operStatus";
	public static final String LOAD_PROFILE = "loadProfile";
	public static final String INTERFERENCE_PROFILE = "interferenceProfile";
	public static final String NOISE_PROFILE = "noiseProfile";
	public static final String COVERAGE_PROFILE = "coverageProfile";

	/*
	 * Returns the entity class for this managed object.
	 */
	@Override
	public Class<?> getEntityClass() {
		// Returns the fixed LradIfStats class literal, so the result does not depend on which
		// subclass instance calls it.
		return LradIfStats.class;
	}


	// ***Accessor methods for macAddress
	
	public String getMacAddress() {
		return macAddress;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	
	// ***Accessor methods for slotId
	
	public int getSlotId() {
		return slotId;
	}
	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}
	
	// ***Accessor methods for eventTime
	
	public long getEventTime() {
		return eventTime;
	}
	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
	}
	
	// ***Accessor methods for channelNumber
	
	public int getChannelNumber() {
		return channelNumber;
	}
	public void setChannelNumber(int channelNumber) {
		this.channelNumber = channelNumber;
	}
	
	// ***Accessor methods for powerLevel
	
	public int getPowerLevel() {
		return powerLevel;
	}
	public void setPowerLevel(int powerLevel) {
		this.powerLevel = powerLevel;
	}
	
	// ***Accessor methods for operStatus
	
	public int getOperStatus() {
		return operStatus;
	}
	/**
	 * Stores the status code as given, replacing the earlier value; no mapping or validation of
	 * the number happens here.
	 */
	public void setOperStatus(int operStatus) {
		this.operStatus = operStatus;
	}
	
	// ***Accessor methods for loadProfile
	
	public int getLoadProfile() {
		return loadProfile;
	}
	public void setLoadProfile(int loadProfile) {
		this.loadProfile = loadProfile;
	}
	
	// ***Accessor methods for interferenceProfile
	
	public int getInterferenceProfile() {
		return interferenceProfile;
	}
	public void setInterferenceProfile(int interferenceProfile) {
		this.interferenceProfile = interferenceProfile;
	}
	
	// ***Accessor methods for noiseProfile
	
	public int getNoiseProfile() {
		return noiseProfile;
	}
	public void setNoiseProfile(int noiseProfile) {
		this.noiseProfile = noiseProfile;
	}
	
	// ***Accessor methods for coverageProfile
	
	public int getCoverageProfile() {
		return coverageProfile;
	}
	public void setCoverageProfile(int coverageProfile) {
		this.coverageProfile = coverageProfile;
	}
	
	/*
	 * Overridden method for propagating partition mask.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
		// If the superclass step throws, the method ends before the mask is set or the record is
		// saved.
		super.propagatePartitionMask(mask);
		// Setting the mask before saving ensures that saveObject receives the record with the new
		// mask already in place.
		this.setPartitionMask(mask);
		// Save exceptions propagate after the in-memory mask has already been changed, and the
		// returned object is cast to this base type.
		LradIfStatsCG lradifstats = (LradIfStatsCG) ObjectManager.getInstance().saveObject(this);
	}
	
	/*
	 * Overridden method for retreiving object name.
	 */
	@Override
	public String getObjectName() {
		// For "aa:bb:cc:dd:ee:ff", slot 2 and time 900 the name is "LradIfStats
		// aa:bb:cc:dd:ee:ff/2/900"; the int and long are printed in plain decimal.
		StringBuilder buf = new StringBuilder();
		buf.append("LradIfStats ");
		buf.append(this.getMacAddress());
		buf.append("/" + this.getSlotId());
		buf.append("/" + this.getEventTime());
		return buf.toString();
	}
}
