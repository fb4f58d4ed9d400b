/*
 * Holds one record of per-slot counter values as an abstract ManagedObject base, named by its
 * macAddress, slotId and eventTime. Callers fill it through setters that store each value exactly
 * as given, with no range or consistency checks, and the string constants repeat each field's name
 * letter for letter. When a partition mask is propagated, the record runs the superclass step,
 * takes the mask itself and then saves itself through the ObjectManager singleton. getObjectName
 * joins the three naming fields into a slash-separated display name.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfCounterStatsCG extends ManagedObject {
	/**
	 * CLASSNAME has the same text as the prefix getObjectName writes before the naming fields,
	 * minus the trailing space.
	 */
	public final static String CLASSNAME = "LradIfCounterStats";
	
	// CG attribute fields
	protected String macAddress = null;
	/**
	 * slotId and eventTime start at 0 and macAddress at null, so a record whose setters were never
	 * called names itself "LradIfCounterStats null/0/0".
	 */
	protected int slotId = 0;
	/**
	 * eventTime is the only long field here; its setter stores any long unchanged, so no unit or
	 * range is enforced in this class.
	 */
	protected long eventTime = 0;
	/**
	 * The raw counters are 32-bit ints starting at 0, and their setters accept any int, negatives
	 * included; a value above 2147483647 cannot be held and must already fit an int when the
	 * setter is called.
	 */
	protected int fcsErrorCount = 0;
	protected int txFragmentCount = 0;
	protected int rxFragmentCount = 0;
	protected int rxMulticastFrameCount = 0;
	protected int txMulticastFrameCount = 0;
	protected int failedCount = 0;
	protected int retryCount = 0;
	protected int multipleRetryCount = 0;
	protected int frameDuplicateCount = 0;
	protected int txFrameCount = 0;
	protected int rtsSuccessCount = 0;
	protected int rtsFailureCount = 0;
	protected int ackFailureCount = 0;
	protected int wepUndecryptableCount = 0;
	/**
	 * Each delta field shares its suffix with a raw counter, for example deltaFcsErrorCount and
	 * fcsErrorCount, but nothing in this class derives one from the other or keeps them
	 * consistent; each is written only by its own setter.
	 */
	protected int deltaFcsErrorCount = 0;
	protected int deltaTxFragmentCount = 0;
	protected int deltaRxFragmentCount = 0;
	protected int deltaRxMulticastFrameCount = 0;
	protected int deltaTxMulticastFrameCount = 0;
	protected int deltaFailedCount = 0;
	protected int deltaRetryCount = 0;
	protected int deltaMultipleRetryCount = 0;
	protected int deltaFrameDuplicateCount = 0;
	protected int deltaTxFrameCount = 0;
	protected int deltaRtsSuccessCount = 0;
	protected int deltaRtsFailureCount = 0;
	protected int deltaAckFailureCount = 0;
	protected int deltaWepUndecryptableCount = 0;

	// Attribute name constants
	public static final String MAC_ADDRESS = "macAddress";
	/**
	 * Each constant's value is its field's exact name, for example SLOT_ID is "slotId"; renaming a
	 * field does not change its constant, so both have to be edited together to stay matched.
	 */
	public static final String SLOT_ID = "slotId";
	public static final String EVENT_TIME = "eventTime";
	public static final String FCS_ERROR_COUNT = "fcsErrorCount";
	public static final String TX_FRAGMENT_COUNT = "txFragmentCount";
	public static final String RX_FRAGMENT_COUNT = "rxFragmentCount";
	public static final String RX_MULTICAST_FRAME_COUNT = "rxMulticastFrameCount";
	public static final String TX_MULTICAST_FRAME_COUNT = "txMulticastFrameCount";
	public static final String FAILED_COUNT = "failedCount";
	public static final String RETRY_COUNT = "retryCount";
	public static final String MULTIPLE_RETRY_COUNT = "multipleRetryCount";
	public static final String FRAME_DUPLICATE_COUNT = "frameDuplicateCount";
	public static final String TX_FRAME_COUNT = "txFrameCount";
	public static final String RTS_SUCCESS_COUNT = "rtsSuccessCount";
	public static final String RTS_FAILURE_COUNT = "rtsFailureCount";
	public static final String ACK_FAILURE_COUNT = "ackFailureCount";
	public static final String WEP_UNDECRYPTABLE_COUNT = "wepUndecryptableCount";
	/**
	 * The delta constants follow the same rule, each spelling its delta field's name exactly, for
	 * example DELTA_RETRY_COUNT is "deltaRetryCount".
	 */
	public static final String DELTA_FCS_ERROR_COUNT = "deltaFcsErrorCount";
	public static final String DELTA_TX_FRAGMENT_COUNT = "deltaTxFragmentCount";
	public static final String DELTA_RX_FRAGMENT_COUNT = "deltaRxFragmentCount";
	public static final String DELTA_RX_MULTICAST_FRAME_COUNT = "deltaRxMulticastFrameCount";
	public static final String DELTA_TX_MULTICAST_FRAME_COUNT = "deltaTxMulticastFrameCount";
	public static final String DELTA_FAILED_COUNT = "deltaFailedCount";
	public static final String DELTA_RETRY_COUNT = "deltaRetryCount";
	public static final String DELTA_MULTIPLE_RETRY_COUNT = "deltaMultipleRetryCount";
	public static final String DELTA_FRAME_DUPLICATE_COUNT = "deltaFrameDuplicateCount";
	public static final String DELTA_TX_FRAME_COUNT = "deltaTxFrameCount";
	public static final String DELTA_RTS_SUCCESS_COUNT = "deltaRtsSuccessCount";
	public static final String DELTA_RTS_FAILURE_COUNT = "deltaRtsFailureCount";
	public static final String DELTA_ACK_FAILURE_COUNT = "deltaAckFailureCount";
	public static final String DELTA_WEP_UNDECRYPTABLE_COUNT = "deltaWepUndecryptableCount";

	/*
	 * Returns the entity class for this managed object.
	 */
	@Override
	public Class<?> getEntityClass() {
		// Returns the LradIfCounterStats class literal rather than getClass(), so the answer is
		// the same whichever runtime subclass this instance is.
		return LradIfCounterStats.class;
	}


	// ***Accessor methods for macAddress
	
	public String getMacAddress() {
		return macAddress;
	}
	/**
	 * Stores the reference as given; null is accepted, and getObjectName then prints it as the
	 * text "null".
	 */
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
	
	// ***Accessor methods for fcsErrorCount
	
	public int getFcsErrorCount() {
		return fcsErrorCount;
	}
	/**
	 * Counter setters overwrite rather than accumulate: calling setFcsErrorCount(3) and then
	 * setFcsErrorCount(5) leaves 5, not 8.
	 */
	public void setFcsErrorCount(int fcsErrorCount) {
		this.fcsErrorCount = fcsErrorCount;
	}
	
	// ***Accessor methods for txFragmentCount
	
	public int getTxFragmentCount() {
		return txFragmentCount;
	}
	public void setTxFragmentCount(int txFragmentCount) {
		this.txFragmentCount = txFragmentCount;
	}
	
	// ***Accessor methods for rxFragmentCount
	
	public int getRxFragmentCount() {
		return rxFragmentCount;
	}
	public void setRxFragmentCount(int rxFragmentCount) {
		this.rxFragmentCount = rxFragmentCount;
	}
	
	// ***Accessor methods for rxMulticastFrameCount
	
	public int getRxMulticastFrameCount() {
		return rxMulticastFrameCount;
	}
	public void setRxMulticastFrameCount(int rxMulticastFrameCount) {
		this.rxMulticastFrameCount = rxMulticastFrameCount;
	}
	
	// ***Accessor methods for txMulticastFrameCount
	
	public int getTxMulticastFrameCount() {
		return txMulticastFrameCount;
	}
	public void setTxMulticastFrameCount(int txMulticastFrameCount) {
		this.txMulticastFrameCount = txMulticastFrameCount;
	}
	
	// ***Accessor methods for failedCount
	
	public int getFailedCount() {
		return failedCount;
	}
	public void setFailedCount(int failedCount) {
		this.failedCount = failedCount;
	}
	
	// ***Accessor methods for retryCount
	
	public int getRetryCount() {
		return retryCount;
	}
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}
	
	// ***Accessor methods for multipleRetryCount
	
	public int getMultipleRetryCount() {
		return multipleRetryCount;
	}
	public void setMultipleRetryCount(int multipleRetryCount) {
		this.multipleRetryCount = multipleRetryCount;
	}
	
	// ***Accessor methods for frameDuplicateCount
	
	public int getFrameDuplicateCount() {
		return frameDuplicateCount;
	}
	public void setFrameDuplicateCount(int frameDuplicateCount) {
		this.frameDuplicateCount = frameDuplicateCount;
	}
	
	// ***Accessor methods for txFrameCount
	
	public int getTxFrameCount() {
		return txFrameCount;
	}
	public void setTxFrameCount(int txFrameCount) {
		this.txFrameCount = txFrameCount;
	}
	
	// ***Accessor methods for rtsSuccessCount
	
	public int getRtsSuccessCount() {
		return rtsSuccessCount;
	}
	public void setRtsSuccessCount(int rtsSuccessCount) {
		this.rtsSuccessCount = rtsSuccessCount;
	}
	
	// ***Accessor methods for rtsFailureCount
	
	public int getRtsFailureCount() {
		return rtsFailureCount;
	}
	public void setRtsFailureCount(int rtsFailureCount) {
		this.rtsFailureCount = rtsFailureCount;
	}
	
	// ***Accessor methods for ackFailureCount
	
	public int getAckFailureCount() {
		return ackFailureCount;
	}
	public void setAckFailureCount(int ackFailureCount) {
		this.ackFailureCount = ackFailureCount;
	}
	
	// ***Accessor methods for wepUndecryptableCount
	
	public int getWepUndecryptableCount() {
		return wepUndecryptableCount;
	}
	public void setWepUndecryptableCount(int wepUndecryptableCount) {
		this.wepUndecryptableCount = wepUndecryptableCount;
	}
	
	// ***Accessor methods for deltaFcsErrorCount
	
	public int getDeltaFcsErrorCount() {
		return deltaFcsErrorCount;
	}
	/**
	 * Setting a delta value leaves the matching raw counter untouched, and the reverse holds as
	 * well; for example setDeltaFcsErrorCount(4) does not change fcsErrorCount.
	 */
	public void setDeltaFcsErrorCount(int deltaFcsErrorCount) {
		this.deltaFcsErrorCount = deltaFcsErrorCount;
	}
	
	// ***Accessor methods for deltaTxFragmentCount
	
	public int getDeltaTxFragmentCount() {
		return deltaTxFragmentCount;
	}
	public void setDeltaTxFragmentCount(int deltaTxFragmentCount) {
		this.deltaTxFragmentCount = deltaTxFragmentCount;
	}
	
	// ***Accessor methods for deltaRxFragmentCount
	
	public int getDeltaRxFragmentCount() {
		return deltaRxFragmentCount;
	}
	public void setDeltaRxFragmentCount(int deltaRxFragmentCount) {
		this.deltaRxFragmentCount = deltaRxFragmentCount;
	}
	
	// ***Accessor methods for deltaRxMulticastFrameCount
	
	public int getDeltaRxMulticastFrameCount() {
		return deltaRxMulticastFrameCount;
	}
	public void setDeltaRxMulticastFrameCount(int deltaRxMulticastFrameCount) {
		this.deltaRxMulticastFrameCount = deltaRxMulticastFrameCount;
	}
	
	// ***Accessor methods for deltaTxMulticastFrameCount
	
	public int getDeltaTxMulticastFrameCount() {
		return deltaTxMulticastFrameCount;
	}
	public void setDeltaTxMulticastFrameCount(int deltaTxMulticastFrameCount) {
		this.deltaTxMulticastFrameCount = deltaTxMulticastFrameCount;
	}
	
	// ***Accessor methods for deltaFailedCount
	
	public int getDeltaFailedCount() {
		return deltaFailedCount;
	}
	public void setDeltaFailedCount(int deltaFailedCount) {
		this.deltaFailedCount = deltaFailedCount;
	}
	
	// ***Accessor methods for deltaRetryCount
	
	public int getDeltaRetryCount() {
		return deltaRetryCount;
	}
	public void setDeltaRetryCount(int deltaRetryCount) {
		this.deltaRetryCount = deltaRetryCount;
	}
	
	// ***Accessor methods for deltaMultipleRetryCount
	
	public int getDeltaMultipleRetryCount() {
		return deltaMultipleRetryCount;
	}
	public void setDeltaMultipleRetryCount(int deltaMultipleRetryCount) {
		this.deltaMultipleRetryCount = deltaMultipleRetryCount;
	}
	
	// ***Accessor methods for deltaFrameDuplicateCount
	
	public int getDeltaFrameDuplicateCount() {
		return deltaFrameDuplicateCount;
	}
	public void setDeltaFrameDuplicateCount(int deltaFrameDuplicateCount) {
		this.deltaFrameDuplicateCount = deltaFrameDuplicateCount;
	}
	
	// ***Accessor methods for deltaTxFrameCount
	
	public int getDeltaTxFrameCount() {
		return deltaTxFrameCount;
	}
	public void setDeltaTxFrameCount(int deltaTxFrameCount) {
		this.deltaTxFrameCount = deltaTxFrameCount;
	}
	
	// ***Accessor methods for deltaRtsSuccessCount
	
	public int getDeltaRtsSuccessCount() {
		return deltaRtsSuccessCount;
	}
	public void setDeltaRtsSuccessCount(int deltaRtsSuccessCount) {
		this.deltaRtsSuccessCount = deltaRtsSuccessCount;
	}
	
	// ***Accessor methods for deltaRtsFailureCount
	
	public int getDeltaRtsFailureCount() {
		return deltaRtsFailureCount;
	}
	public void setDeltaRtsFailureCount(int deltaRtsFailureCount) {
		this.deltaRtsFailureCount = deltaRtsFailureCount;
	}
	
	// ***Accessor methods for deltaAckFailureCount
	
	public int getDeltaAckFailureCount() {
		return deltaAckFailureCount;
	}
	public void setDeltaAckFailureCount(int deltaAckFailureCount) {
		this.deltaAckFailureCount = deltaAckFailureCount;
	}
	
	// ***Accessor methods for deltaWepUndecryptableCount
	
	public int getDeltaWepUndecryptableCount() {
		return deltaWepUndecryptableCount;
	}
	public void setDeltaWepUndecryptableCount(int deltaWepUndecryptableCount) {
		this.deltaWepUndecryptableCount = deltaWepUndecryptableCount;
	}
	
	/*
	 * Overridden method for propagating partition mask.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
		// The superclass step runs first; if it throws, this record's mask is not set and no save
		// happens.
		super.propagatePartitionMask(mask);
		// The mask is set before saving so that the object handed to saveObject already carries
		// it; if the two lines were swapped, the saved state would hold the previous mask.
		this.setPartitionMask(mask);
		// Any InternalException, ObjectNotFoundException or ValidationException from the save
		// propagates to the caller after the mask has already been set in memory, and the returned
		// object is cast to this base type.
		LradIfCounterStatsCG lradifcounterstats = (LradIfCounterStatsCG) ObjectManager.getInstance().saveObject(this);
	}
	
	/*
	 * Overridden method for retreiving object name.
	 */
	@Override
	public String getObjectName() {
		// Builds the prefix followed by macAddress, slotId and eventTime, separated by slashes;
		// for "aa:bb:cc:dd:ee:ff", slot 1 and time 1200 the result is "LradIfCounterStats
		// aa:bb:cc:dd:ee:ff/1/1200".
		StringBuilder buf = new StringBuilder();
		buf.append("LradIfCounterStats ");
		// StringBuilder appends a null String as the four characters "null", so an unset
		// macAddress does not throw here.
		buf.append(this.getMacAddress());
		buf.append("/" + this.getSlotId());
		// eventTime is printed as its full long value with no formatting, so equal names require
		// equal macAddress text, slot and eventTime.
		buf.append("/" + this.getEventTime());
		return buf.toString();
	}
}
