/*
 * Holds one per-slot load sample as an abstract ManagedObject base, named by macAddress, slotId
 * and eventTime. Its setters store values unchecked, and its constants give each field's exact
 * name. Propagating a partition mask runs the superclass step, sets the mask on this record and
 * saves it through the ObjectManager singleton, while getObjectName joins the naming fields under
 * the LradIfLoadStats prefix.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfLoadStatsCG extends ManagedObject {
	public final static String CLASSNAME = "LradIfLoadStats";
	
	// CG attribute fields
	protected String macAddress = null;
	/**
	 * Until set, slotId and eventTime are 0 and macAddress is null, which gives the name
	 * "LradIfLoadStats null/0/0".
	 */
	protected int slotId = 0;
	protected long eventTime = 0;
	/**
	 * The three dot11 counts, the utilization fields and poorCoverageClients are plain ints
	 * starting at 0; no setter bounds them, so negative or very large values are stored as given.
	 */
	protected int dot11aCount = 0;
	protected int dot11bCount = 0;
	protected int dot11gCount = 0;
	protected int txUtilization = 0;
	protected int rxUtilization = 0;
	protected int channelUtilization = 0;
	protected int poorCoverageClients = 0;

	// Attribute name constants
	public static final String MAC_ADDRESS = "macAddress";
	/**
	 * Each constant equals its field's name exactly, for example CHANNEL_UTILIZATION is
	 * "channelUtilization", and it must be edited by hand if the field is renamed.
	 */
	public static final String SLOT_ID = "slotId";
	public static final String EVENT_TIME = "eventTime";
	public static final String DOT11A_COUNT = "dot11aCount";
	public static final String DOT11B_COUNT = "dot11bCount";
	public static final String DOT11G_COUNT = "dot11gCount";
	public static final String TX_UTILIZATION = "txUtilization";
	public static final String RX_UTILIZATION = "rxUtilization";
	public static final String CHANNEL_UTILIZATION = "channelUtilization";
	public static final String POOR_COVERAGE_CLIENTS = "poorCoverageClients";

	/*
	 * Returns the entity class for this managed object.
	 */
	@Override
	public Class<?> getEntityClass() {
		// Returns the fixed LradIfLoadStats class literal, not the runtime class, so every
		// subclass instance reports the same value.
		return LradIfLoadStats.class;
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
	
	// ***Accessor methods for dot11aCount
	
	public int getDot11aCount() {
		return dot11aCount;
	}
	/**
	 * Overwrites the stored count; the three dot11 counts are independent, and nothing here sums
	 * or cross-checks them.
	 */
	public void setDot11aCount(int dot11aCount) {
		this.dot11aCount = dot11aCount;
	}
	
	// ***Accessor methods for dot11bCount
	
	public int getDot11bCount() {
		return dot11bCount;
	}
	public void setDot11bCount(int dot11bCount) {
		this.dot11bCount = dot11bCount;
	}
	
	// ***Accessor methods for dot11gCount
	
	public int getDot11gCount() {
		return dot11gCount;
	}
	public void setDot11gCount(int dot11gCount) {
		this.dot11gCount = dot11gCount;
	}
	
	// ***Accessor methods for txUtilization
	
	public int getTxUtilization() {
		return txUtilization;
	}
	public void setTxUtilization(int txUtilization) {
		this.txUtilization = txUtilization;
	}
	
	// ***Accessor methods for rxUtilization
	
	public int getRxUtilization() {
		return rxUtilization;
	}
	public void setRxUtilization(int rxUtilization) {
		this.rxUtilization = rxUtilization;
	}
	
	// ***Accessor methods for channelUtilization
	
	public int getChannelUtilization() {
		return channelUtilization;
	}
	public void setChannelUtilization(int channelUtilization) {
		this.channelUtilization = channelUtilization;
	}
	
	// ***Accessor methods for poorCoverageClients
	
	public int getPoorCoverageClients() {
		return poorCoverageClients;
	}
	public void setPoorCoverageClients(int poorCoverageClients) {
		this.poorCoverageClients = poorCoverageClients;
	}
	
	/*
	 * Overridden method for propagating partition mask.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
		// The superclass step goes first; an exception from it stops the method before the mask is
		// set or anything is saved.
		super.propagatePartitionMask(mask);
		// The mask is set before the save so the saved state carries the new mask rather than the
		// old one.
		this.setPartitionMask(mask);
		// Exceptions from saveObject reach the caller with the in-memory mask already changed; the
		// returned object is cast to this base type.
		LradIfLoadStatsCG lradifloadstats = (LradIfLoadStatsCG) ObjectManager.getInstance().saveObject(this);
	}
	
	/*
	 * Overridden method for retreiving object name.
	 */
	@Override
	public String getObjectName() {
		// For "aa:bb:cc:dd:ee:ff", slot 0 and time 500 this yields "LradIfLoadStats
		// aa:bb:cc:dd:ee:ff/0/500"; a null macAddress is appended as "null".
		StringBuilder buf = new StringBuilder();
		buf.append("LradIfLoadStats ");
		buf.append(this.getMacAddress());
		buf.append("/" + this.getSlotId());
		buf.append("/" + this.getEventTime());
		return buf.toString();
	}
}
