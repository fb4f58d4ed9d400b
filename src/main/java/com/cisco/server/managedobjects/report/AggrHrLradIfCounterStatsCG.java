/*
 * Holds one statistics record as plain fields: a MAC address string, a slot number, an event time,
 * a total count and, for each of 28 counter families, an average, maximum and minimum int. Each
 * field has a matching getter and setter that store and return the value unchanged, and a public
 * string constant spelled the same as the field. The abstract class reports
 * AggrHrLradIfCounterStats as its entity class and always reports itself read-only. When a
 * partition mask is propagated, it first runs the superclass step, then sets the mask on itself,
 * and then saves itself through the ObjectManager singleton. getObjectName joins the MAC address,
 * slot and event time into a display string, and no field is checked against any other.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class for AggrHrLradIfCounterStats, a managed object.
 */
public abstract class AggrHrLradIfCounterStatsCG extends ManagedObject
{

	/**
	 * The string matches the simple name of the class that getEntityClass returns and the prefix
	 * literal that getObjectName writes, but the three are spelled out separately, so renaming the
	 * entity means editing each place by hand.
	 */
	public static final String CLASSNAME = "AggrHrLradIfCounterStats";
	/**
	 * managed object attribute: macAddress
	 */

	protected String	macAddress	= null;

	/**
	 * managed object attribute: slotId
	 */

	protected int	slotId	= 0;

	/**
	 * managed object attribute: avgTxFragmentCount
	 */

	protected int	avgTxFragmentCount	= 0;

	/**
	 * managed object attribute: maxTxFragmentCount
	 */

	protected int	maxTxFragmentCount	= 0;

	/**
	 * managed object attribute: minTxFragmentCount
	 */

	protected int	minTxFragmentCount	= 0;

	/**
	 * managed object attribute: avgFcsErrorCount
	 */

	protected int	avgFcsErrorCount	= 0;

	/**
	 * managed object attribute: maxFcsErrorCount
	 */

	protected int	maxFcsErrorCount	= 0;

	/**
	 * managed object attribute: minFcsErrorCount
	 */

	protected int	minFcsErrorCount	= 0;

	/**
	 * managed object attribute: avgRtsFailureCount
	 */

	protected int	avgRtsFailureCount	= 0;

	/**
	 * managed object attribute: maxRtsFailureCount
	 */

	protected int	maxRtsFailureCount	= 0;

	/**
	 * managed object attribute: minRtsFailureCount
	 */

	protected int	minRtsFailureCount	= 0;

	/**
	 * managed object attribute: avgRxFragmentCount
	 */

	protected int	avgRxFragmentCount	= 0;

	/**
	 * managed object attribute: maxRxFragmentCount
	 */

	protected int	maxRxFragmentCount	= 0;

	/**
	 * managed object attribute: minRxFragmentCount
	 */

	protected int	minRxFragmentCount	= 0;

	/**
	 * managed object attribute: avgDeltaMultipleRetryCount
	 */

	protected int	avgDeltaMultipleRetryCount	= 0;

	/**
	 * managed object attribute: maxDeltaMultipleRetryCount
	 */

	protected int	maxDeltaMultipleRetryCount	= 0;

	/**
	 * managed object attribute: minDeltaMultipleRetryCount
	 */

	protected int	minDeltaMultipleRetryCount	= 0;

	/**
	 * managed object attribute: avgDeltaTxFrameCount
	 */

	protected int	avgDeltaTxFrameCount	= 0;

	/**
	 * managed object attribute: maxDeltaTxFrameCount
	 */

	protected int	maxDeltaTxFrameCount	= 0;

	/**
	 * managed object attribute: minDeltaTxFrameCount
	 */

	protected int	minDeltaTxFrameCount	= 0;

	/**
	 * managed object attribute: avgDeltaFcsErrorCount
	 */

	protected int	avgDeltaFcsErrorCount	= 0;

	/**
	 * managed object attribute: maxDeltaFcsErrorCount
	 */

	protected int	maxDeltaFcsErrorCount	= 0;

	/**
	 * managed object attribute: minDeltaFcsErrorCount
	 */

	protected int	minDeltaFcsErrorCount	= 0;

	/**
	 * managed object attribute: avgDeltaFrameDuplicateCount
	 */

	protected int	avgDeltaFrameDuplicateCount	= 0;

	/**
	 * managed object attribute: maxDeltaFrameDuplicateCount
	 */

	protected int	maxDeltaFrameDuplicateCount	= 0;

	/**
	 * managed object attribute: minDeltaFrameDuplicateCount
	 */

	protected int	minDeltaFrameDuplicateCount	= 0;

	/**
	 * managed object attribute: avgDeltaTxFragmentCount
	 */

	protected int	avgDeltaTxFragmentCount	= 0;

	/**
	 * managed object attribute: maxDeltaTxFragmentCount
	 */

	protected int	maxDeltaTxFragmentCount	= 0;

	/**
	 * managed object attribute: minDeltaTxFragmentCount
	 */

	protected int	minDeltaTxFragmentCount	= 0;

	/**
	 * managed object attribute: avgTxMulticastFrameCount
	 */

	protected int	avgTxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: maxTxMulticastFrameCount
	 */

	protected int	maxTxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: minTxMulticastFrameCount
	 */

	protected int	minTxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: avgRetryCount
	 */

	protected int	avgRetryCount	= 0;

	/**
	 * managed object attribute: maxRetryCount
	 */

	protected int	maxRetryCount	= 0;

	/**
	 * managed object attribute: minRetryCount
	 */

	protected int	minRetryCount	= 0;

	/**
	 * managed object attribute: avgDeltaRetryCount
	 */

	protected int	avgDeltaRetryCount	= 0;

	/**
	 * managed object attribute: maxDeltaRetryCount
	 */

	protected int	maxDeltaRetryCount	= 0;

	/**
	 * managed object attribute: minDeltaRetryCount
	 */

	protected int	minDeltaRetryCount	= 0;

	/**
	 * managed object attribute: avgFailedCount
	 */

	protected int	avgFailedCount	= 0;

	/**
	 * managed object attribute: maxFailedCount
	 */

	protected int	maxFailedCount	= 0;

	/**
	 * managed object attribute: minFailedCount
	 */

	protected int	minFailedCount	= 0;

	/**
	 * managed object attribute: avgRtsSuccessCount
	 */

	protected int	avgRtsSuccessCount	= 0;

	/**
	 * managed object attribute: maxRtsSuccessCount
	 */

	protected int	maxRtsSuccessCount	= 0;

	/**
	 * managed object attribute: minRtsSuccessCount
	 */

	protected int	minRtsSuccessCount	= 0;

	/**
	 * managed object attribute: avgDeltaAckFailureCount
	 */

	protected int	avgDeltaAckFailureCount	= 0;

	/**
	 * managed object attribute: maxDeltaAckFailureCount
	 */

	protected int	maxDeltaAckFailureCount	= 0;

	/**
	 * managed object attribute: minDeltaAckFailureCount
	 */

	protected int	minDeltaAckFailureCount	= 0;

	/**
	 * managed object attribute: avgWepUndecryptableCount
	 */

	protected int	avgWepUndecryptableCount	= 0;

	/**
	 * managed object attribute: maxWepUndecryptableCount
	 */

	protected int	maxWepUndecryptableCount	= 0;

	/**
	 * managed object attribute: minWepUndecryptableCount
	 */

	protected int	minWepUndecryptableCount	= 0;

	/**
	 * managed object attribute: avgDeltaFailedCount
	 */

	protected int	avgDeltaFailedCount	= 0;

	/**
	 * managed object attribute: maxDeltaFailedCount
	 */

	protected int	maxDeltaFailedCount	= 0;

	/**
	 * managed object attribute: minDeltaFailedCount
	 */

	protected int	minDeltaFailedCount	= 0;

	/**
	 * managed object attribute: avgDeltaRxMulticastFrameCount
	 */

	protected int	avgDeltaRxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: maxDeltaRxMulticastFrameCount
	 */

	protected int	maxDeltaRxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: minDeltaRxMulticastFrameCount
	 */

	protected int	minDeltaRxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: avgDeltaRtsFailureCount
	 */

	protected int	avgDeltaRtsFailureCount	= 0;

	/**
	 * managed object attribute: maxDeltaRtsFailureCount
	 */

	protected int	maxDeltaRtsFailureCount	= 0;

	/**
	 * managed object attribute: minDeltaRtsFailureCount
	 */

	protected int	minDeltaRtsFailureCount	= 0;

	/**
	 * managed object attribute: avgDeltaWepUndecryptableCount
	 */

	protected int	avgDeltaWepUndecryptableCount	= 0;

	/**
	 * managed object attribute: maxDeltaWepUndecryptableCount
	 */

	protected int	maxDeltaWepUndecryptableCount	= 0;

	/**
	 * managed object attribute: minDeltaWepUndecryptableCount
	 */

	protected int	minDeltaWepUndecryptableCount	= 0;

	/**
	 * managed object attribute: avgDeltaRxFragmentCount
	 */

	protected int	avgDeltaRxFragmentCount	= 0;

	/**
	 * managed object attribute: maxDeltaRxFragmentCount
	 */

	protected int	maxDeltaRxFragmentCount	= 0;

	/**
	 * managed object attribute: minDeltaRxFragmentCount
	 */

	protected int	minDeltaRxFragmentCount	= 0;

	/**
	 * managed object attribute: avgFrameDuplicateCount
	 */

	protected int	avgFrameDuplicateCount	= 0;

	/**
	 * managed object attribute: maxFrameDuplicateCount
	 */

	protected int	maxFrameDuplicateCount	= 0;

	/**
	 * managed object attribute: minFrameDuplicateCount
	 */

	protected int	minFrameDuplicateCount	= 0;

	/**
	 * managed object attribute: avgAckFailureCount
	 */

	protected int	avgAckFailureCount	= 0;

	/**
	 * managed object attribute: maxAckFailureCount
	 */

	protected int	maxAckFailureCount	= 0;

	/**
	 * managed object attribute: minAckFailureCount
	 */

	protected int	minAckFailureCount	= 0;

	/**
	 * managed object attribute: avgDeltaRtsSuccessCount
	 */

	protected int	avgDeltaRtsSuccessCount	= 0;

	/**
	 * managed object attribute: maxDeltaRtsSuccessCount
	 */

	protected int	maxDeltaRtsSuccessCount	= 0;

	/**
	 * managed object attribute: minDeltaRtsSuccessCount
	 */

	protected int	minDeltaRtsSuccessCount	= 0;

	/**
	 * managed object attribute: avgDeltaTxMulticastFrameCount
	 */

	protected int	avgDeltaTxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: maxDeltaTxMulticastFrameCount
	 */

	protected int	maxDeltaTxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: minDeltaTxMulticastFrameCount
	 */

	protected int	minDeltaTxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: avgTxFrameCount
	 */

	protected int	avgTxFrameCount	= 0;

	/**
	 * managed object attribute: maxTxFrameCount
	 */

	protected int	maxTxFrameCount	= 0;

	/**
	 * managed object attribute: minTxFrameCount
	 */

	protected int	minTxFrameCount	= 0;

	/**
	 * managed object attribute: avgMultipleRetryCount
	 */

	protected int	avgMultipleRetryCount	= 0;

	/**
	 * managed object attribute: maxMultipleRetryCount
	 */

	protected int	maxMultipleRetryCount	= 0;

	/**
	 * managed object attribute: minMultipleRetryCount
	 */

	protected int	minMultipleRetryCount	= 0;

	/**
	 * managed object attribute: avgRxMulticastFrameCount
	 */

	protected int	avgRxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: maxRxMulticastFrameCount
	 */

	protected int	maxRxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: minRxMulticastFrameCount
	 */

	protected int	minRxMulticastFrameCount	= 0;

	/**
	 * managed object attribute: totalCount
	 */

	protected int	totalCount	= 0;

	/**
	 * managed object attribute: eventTime
	 */

	protected long	eventTime	= 0;

	/**
	 * Each attribute-name constant from here on holds exactly the name of the protected field it
	 * labels (MAC_ADDRESS is "macAddress" for the field macAddress). A field rename that leaves
	 * its constant unchanged puts the two out of step, and the compiler does not catch this
	 * because the constants are plain strings.
	 */
	public static final String MAC_ADDRESS = "macAddress";

	/**
	 * The slot and MAC constants, together with EVENT_TIME, label the three values that
	 * getObjectName joins with slashes into the display name.
	 */
	public static final String SLOT_ID = "slotId";

	/**
	 * From here the constants come in avg, max, min triples for each counter family, in the same
	 * order as the field declarations and the accessor pairs below. Keeping that order makes a
	 * missing or misspelled member of a triple easy to spot when comparing the three lists.
	 */
	public static final String AVG_TX_FRAGMENT_COUNT = "avgTxFragmentCount";

	public static final String MAX_TX_FRAGMENT_COUNT = "maxTxFragmentCount";

	public static final String MIN_TX_FRAGMENT_COUNT = "minTxFragmentCount";

	/**
	 * Every constant is a compile-time String, so code that uses MAX_FCS_ERROR_COUNT gets the
	 * literal "maxFcsErrorCount" inlined; changing the text means recompiling the code that uses
	 * it.
	 */
	public static final String AVG_FCS_ERROR_COUNT = "avgFcsErrorCount";

	public static final String MAX_FCS_ERROR_COUNT = "maxFcsErrorCount";

	public static final String MIN_FCS_ERROR_COUNT = "minFcsErrorCount";

	public static final String AVG_RTS_FAILURE_COUNT = "avgRtsFailureCount";

	public static final String MAX_RTS_FAILURE_COUNT = "maxRtsFailureCount";

	public static final String MIN_RTS_FAILURE_COUNT = "minRtsFailureCount";

	/**
	 * Rx and Tx families are separate attributes with their own constants, fields and accessors;
	 * nothing in this class links avgRxFragmentCount to avgTxFragmentCount.
	 */
	public static final String AVG_RX_FRAGMENT_COUNT = "avgRxFragmentCount";

	public static final String MAX_RX_FRAGMENT_COUNT = "maxRxFragmentCount";

	public static final String MIN_RX_FRAGMENT_COUNT = "minRxFragmentCount";

	/**
	 * This is the first Delta-prefixed family. Each of the 14 plain families (TxFragment,
	 * FcsError, and so on) has a Delta-prefixed counterpart in this list. The code derives neither
	 * value from the other, so both must be set on their own.
	 */
	public static final String AVG_DELTA_MULTIPLE_RETRY_COUNT = "avgDeltaMultipleRetryCount";

	public static final String MAX_DELTA_MULTIPLE_RETRY_COUNT = "maxDeltaMultipleRetryCount";

	public static final String MIN_DELTA_MULTIPLE_RETRY_COUNT = "minDeltaMultipleRetryCount";

	public static final String AVG_DELTA_TX_FRAME_COUNT = "avgDeltaTxFrameCount";

	public static final String MAX_DELTA_TX_FRAME_COUNT = "maxDeltaTxFrameCount";

	public static final String MIN_DELTA_TX_FRAME_COUNT = "minDeltaTxFrameCount";

	public static final String AVG_DELTA_FCS_ERROR_COUNT = "avgDeltaFcsErrorCount";

	public static final String MAX_DELTA_FCS_ERROR_COUNT = "maxDeltaFcsErrorCount";

	public static final String MIN_DELTA_FCS_ERROR_COUNT = "minDeltaFcsErrorCount";

	/**
	 * FrameDuplicate appears twice: here with the Delta prefix and further down without it. Code
	 * that matches on the full string picks the right one, but a prefix or substring match on
	 * "FrameDuplicate" would hit both.
	 */
	public static final String AVG_DELTA_FRAME_DUPLICATE_COUNT = "avgDeltaFrameDuplicateCount";

	public static final String MAX_DELTA_FRAME_DUPLICATE_COUNT = "maxDeltaFrameDuplicateCount";

	public static final String MIN_DELTA_FRAME_DUPLICATE_COUNT = "minDeltaFrameDuplicateCount";

	public static final String AVG_DELTA_TX_FRAGMENT_COUNT = "avgDeltaTxFragmentCount";

	public static final String MAX_DELTA_TX_FRAGMENT_COUNT = "maxDeltaTxFragmentCount";

	public static final String MIN_DELTA_TX_FRAGMENT_COUNT = "minDeltaTxFragmentCount";

	public static final String AVG_TX_MULTICAST_FRAME_COUNT = "avgTxMulticastFrameCount";

	public static final String MAX_TX_MULTICAST_FRAME_COUNT = "maxTxMulticastFrameCount";

	public static final String MIN_TX_MULTICAST_FRAME_COUNT = "minTxMulticastFrameCount";

	/**
	 * "avgRetryCount" is also a substring of "avgDeltaRetryCount" and shares its stem with
	 * "avgMultipleRetryCount". All three are distinct attributes, so attribute lookups should
	 * compare whole strings.
	 */
	public static final String AVG_RETRY_COUNT = "avgRetryCount";

	public static final String MAX_RETRY_COUNT = "maxRetryCount";

	public static final String MIN_RETRY_COUNT = "minRetryCount";

	public static final String AVG_DELTA_RETRY_COUNT = "avgDeltaRetryCount";

	public static final String MAX_DELTA_RETRY_COUNT = "maxDeltaRetryCount";

	public static final String MIN_DELTA_RETRY_COUNT = "minDeltaRetryCount";

	public static final String AVG_FAILED_COUNT = "avgFailedCount";

	public static final String MAX_FAILED_COUNT = "maxFailedCount";

	public static final String MIN_FAILED_COUNT = "minFailedCount";

	public static final String AVG_RTS_SUCCESS_COUNT = "avgRtsSuccessCount";

	public static final String MAX_RTS_SUCCESS_COUNT = "maxRtsSuccessCount";

	public static final String MIN_RTS_SUCCESS_COUNT = "minRtsSuccessCount";

	public static final String AVG_DELTA_ACK_FAILURE_COUNT = "avgDeltaAckFailureCount";

	public static final String MAX_DELTA_ACK_FAILURE_COUNT = "maxDeltaAckFailureCount";

	public static final String MIN_DELTA_ACK_FAILURE_COUNT = "minDeltaAckFailureCount";

	/**
	 * The WepUndecryptable triple follows the same avg, max, min pattern, with its Delta
	 * counterpart declared further down.
	 */
	public static final String AVG_WEP_UNDECRYPTABLE_COUNT = "avgWepUndecryptableCount";

	public static final String MAX_WEP_UNDECRYPTABLE_COUNT = "maxWepUndecryptableCount";

	public static final String MIN_WEP_UNDECRYPTABLE_COUNT = "minWepUndecryptableCount";

	public static final String AVG_DELTA_FAILED_COUNT = "avgDeltaFailedCount";

	public static final String MAX_DELTA_FAILED_COUNT = "maxDeltaFailedCount";

	public static final String MIN_DELTA_FAILED_COUNT = "minDeltaFailedCount";

	public static final String AVG_DELTA_RX_MULTICAST_FRAME_COUNT = "avgDeltaRxMulticastFrameCount";

	public static final String MAX_DELTA_RX_MULTICAST_FRAME_COUNT = "maxDeltaRxMulticastFrameCount";

	public static final String MIN_DELTA_RX_MULTICAST_FRAME_COUNT = "minDeltaRxMulticastFrameCount";

	public static final String AVG_DELTA_RTS_FAILURE_COUNT = "avgDeltaRtsFailureCount";

	public static final String MAX_DELTA_RTS_FAILURE_COUNT = "maxDeltaRtsFailureCount";

	public static final String MIN_DELTA_RTS_FAILURE_COUNT = "minDeltaRtsFailureCount";

	public static final String AVG_DELTA_WEP_UNDECRYPTABLE_COUNT = "avgDeltaWepUndecryptableCount";

	public static final String MAX_DELTA_WEP_UNDECRYPTABLE_COUNT = "maxDeltaWepUndecryptableCount";

	public static final String MIN_DELTA_WEP_UNDECRYPTABLE_COUNT = "minDeltaWepUndecryptableCount";

	public static final String AVG_DELTA_RX_FRAGMENT_COUNT = "avgDeltaRxFragmentCount";

	public static final String MAX_DELTA_RX_FRAGMENT_COUNT = "maxDeltaRxFragmentCount";

	public static final String MIN_DELTA_RX_FRAGMENT_COUNT = "minDeltaRxFragmentCount";

	/**
	 * The plain FrameDuplicate triple is declared well after its Delta counterpart. The list
	 * follows declaration order, not pairing, so a new family can go anywhere as long as its
	 * field, constant and accessors match.
	 */
	public static final String AVG_FRAME_DUPLICATE_COUNT = "avgFrameDuplicateCount";

	public static final String MAX_FRAME_DUPLICATE_COUNT = "maxFrameDuplicateCount";

	public static final String MIN_FRAME_DUPLICATE_COUNT = "minFrameDuplicateCount";

	public static final String AVG_ACK_FAILURE_COUNT = "avgAckFailureCount";

	public static final String MAX_ACK_FAILURE_COUNT = "maxAckFailureCount";

	public static final String MIN_ACK_FAILURE_COUNT = "minAckFailureCount";

	public static final String AVG_DELTA_RTS_SUCCESS_COUNT = "avgDeltaRtsSuccessCount";

	public static final String MAX_DELTA_RTS_SUCCESS_COUNT = "maxDeltaRtsSuccessCount";

	public static final String MIN_DELTA_RTS_SUCCESS_COUNT = "minDeltaRtsSuccessCount";

	public static final String AVG_DELTA_TX_MULTICAST_FRAME_COUNT = "avgDeltaTxMulticastFrameCount";

	public static final String MAX_DELTA_TX_MULTICAST_FRAME_COUNT = "maxDeltaTxMulticastFrameCount";

	public static final String MIN_DELTA_TX_MULTICAST_FRAME_COUNT = "minDeltaTxMulticastFrameCount";

	/**
	 * The TxFrame triple and the DeltaTxFrame triple higher up are independent; no code here keeps
	 * a delta consistent with its running value.
	 */
	public static final String AVG_TX_FRAME_COUNT = "avgTxFrameCount";

	public static final String MAX_TX_FRAME_COUNT = "maxTxFrameCount";

	public static final String MIN_TX_FRAME_COUNT = "minTxFrameCount";

	public static final String AVG_MULTIPLE_RETRY_COUNT = "avgMultipleRetryCount";

	public static final String MAX_MULTIPLE_RETRY_COUNT = "maxMultipleRetryCount";

	public static final String MIN_MULTIPLE_RETRY_COUNT = "minMultipleRetryCount";

	public static final String AVG_RX_MULTICAST_FRAME_COUNT = "avgRxMulticastFrameCount";

	public static final String MAX_RX_MULTICAST_FRAME_COUNT = "maxRxMulticastFrameCount";

	public static final String MIN_RX_MULTICAST_FRAME_COUNT = "minRxMulticastFrameCount";

	/**
	 * totalCount is one of two counters (with eventTime) that carry no avg, max or min variants.
	 * It is a single int stored as given.
	 */
	public static final String TOTAL_COUNT = "totalCount";

	/**
	 * This is the only constant whose field is a long rather than an int or String. It names the
	 * last component of getObjectName.
	 */
	public static final String EVENT_TIME = "eventTime";
	/**
	 * @see ManagedObject#getEntityClass()
	 */

	public Class<?> getEntityClass()
	{
		// The class literal is returned no matter which subclass the instance belongs to, so even
		// a further subclass reports AggrHrLradIfCounterStats. This abstract base itself is never
		// reported as the entity class.
		return AggrHrLradIfCounterStats.class;
	}

	/**
	 * getMacAddress
	 * 
	 * @return
	 */

	public String getMacAddress()
	{
		// The field starts as null, so this returns null until setMacAddress stores something
		// else. The stored reference is returned directly.
		return macAddress;
	}

	/**
	 * setMacAddress
	 * 
	 * @param macAddress
	 */

	public void setMacAddress(String macAddress)
	{
		// No format, length or null check is done. Any string, including null or an empty one, is
		// kept as given and later shows up unchanged in getObjectName.
		this.macAddress = macAddress;
	}

	/**
	 * getSlotId
	 * 
	 * @return
	 */

	public int getSlotId()
	{
		// The field starts at 0, so a record whose slot was never set cannot be told apart from
		// one explicitly set to slot 0.
		return slotId;
	}

	/**
	 * setSlotId
	 * 
	 * @param slotId
	 */

	public void setSlotId(int slotId)
	{
		// Any int is accepted, including negative values. No range check ties the slot to a
		// hardware count.
		this.slotId = slotId;
	}

	/**
	 * getAvgTxFragmentCount
	 * 
	 * @return
	 */

	public int getAvgTxFragmentCount()
	{
		// The average is stored, not computed. This returns whatever was last set and does not
		// derive anything from the min and max fields.
		return avgTxFragmentCount;
	}

	/**
	 * setAvgTxFragmentCount
	 * 
	 * @param avgTxFragmentCount
	 */

	public void setAvgTxFragmentCount(int avgTxFragmentCount)
	{
		// The field holds only whole numbers, so a fractional average must be converted before
		// this call. A plain cast truncates toward zero, so (int) 2.5 stores 2 and (int) -2.5
		// stores -2.
		this.avgTxFragmentCount = avgTxFragmentCount;
	}

	/**
	 * getMaxTxFragmentCount
	 * 
	 * @return
	 */

	public int getMaxTxFragmentCount()
	{
		return maxTxFragmentCount;
	}

	/**
	 * setMaxTxFragmentCount
	 * 
	 * @param maxTxFragmentCount
	 */

	public void setMaxTxFragmentCount(int maxTxFragmentCount)
	{
		// No check against the min or avg fields is made. Calling setMaxTxFragmentCount(5) and
		// then setMinTxFragmentCount(9) leaves min greater than max, and both calls succeed. The
		// ordering min <= avg <= max holds only if callers keep it.
		this.maxTxFragmentCount = maxTxFragmentCount;
	}

	/**
	 * getMinTxFragmentCount
	 * 
	 * @return
	 */

	public int getMinTxFragmentCount()
	{
		return minTxFragmentCount;
	}

	/**
	 * setMinTxFragmentCount
	 * 
	 * @param minTxFragmentCount
	 */

	public void setMinTxFragmentCount(int minTxFragmentCount)
	{
		// The minimum setter overwrites the field without comparing it to the current value. It
		// stores what it is given rather than keeping the smaller of the old and new values.
		this.minTxFragmentCount = minTxFragmentCount;
	}

	/**
	 * getAvgFcsErrorCount
	 * 
	 * @return
	 */

	public int getAvgFcsErrorCount()
	{
		// A record that was never filled in reports 0 here, the field's initial value, which is
		// the same as a real average of zero errors.
		return avgFcsErrorCount;
	}

	/**
	 * setAvgFcsErrorCount
	 * 
	 * @param avgFcsErrorCount
	 */

	public void setAvgFcsErrorCount(int avgFcsErrorCount)
	{
		this.avgFcsErrorCount = avgFcsErrorCount;
	}

	/**
	 * getMaxFcsErrorCount
	 * 
	 * @return
	 */

	public int getMaxFcsErrorCount()
	{
		return maxFcsErrorCount;
	}

	/**
	 * setMaxFcsErrorCount
	 * 
	 * @param maxFcsErrorCount
	 */

	public void setMaxFcsErrorCount(int maxFcsErrorCount)
	{
		// The maximum is stored as given. Setting it lower than an earlier value is allowed,
		// because the setter does not keep a running maximum.
		this.maxFcsErrorCount = maxFcsErrorCount;
	}

	/**
	 * getMinFcsErrorCount
	 * 
	 * @return
	 */

	public int getMinFcsErrorCount()
	{
		return minFcsErrorCount;
	}

	/**
	 * setMinFcsErrorCount
	 * 
	 * @param minFcsErrorCount
	 */

	public void setMinFcsErrorCount(int minFcsErrorCount)
	{
		this.minFcsErrorCount = minFcsErrorCount;
	}

	/**
	 * getAvgRtsFailureCount
	 * 
	 * @return
	 */

	public int getAvgRtsFailureCount()
	{
		// This simply returns the stored field. Nothing in this class recomputes it when other
		// RtsFailure or DeltaRtsFailure values change.
		return avgRtsFailureCount;
	}

	/**
	 * setAvgRtsFailureCount
	 * 
	 * @param avgRtsFailureCount
	 */

	public void setAvgRtsFailureCount(int avgRtsFailureCount)
	{
		this.avgRtsFailureCount = avgRtsFailureCount;
	}

	/**
	 * getMaxRtsFailureCount
	 * 
	 * @return
	 */

	public int getMaxRtsFailureCount()
	{
		return maxRtsFailureCount;
	}

	/**
	 * setMaxRtsFailureCount
	 * 
	 * @param maxRtsFailureCount
	 */

	public void setMaxRtsFailureCount(int maxRtsFailureCount)
	{
		// All int counters share the int range, so the largest value this can hold is 2147483647.
		// The setter itself cannot overflow, because it only copies its argument.
		this.maxRtsFailureCount = maxRtsFailureCount;
	}

	/**
	 * getMinRtsFailureCount
	 * 
	 * @return
	 */

	public int getMinRtsFailureCount()
	{
		return minRtsFailureCount;
	}

	/**
	 * setMinRtsFailureCount
	 * 
	 * @param minRtsFailureCount
	 */

	public void setMinRtsFailureCount(int minRtsFailureCount)
	{
		this.minRtsFailureCount = minRtsFailureCount;
	}

	/**
	 * getAvgRxFragmentCount
	 * 
	 * @return
	 */

	public int getAvgRxFragmentCount()
	{
		// Reading this has no side effects and does not depend on isReadOnly. Getters here are
		// plain field reads.
		return avgRxFragmentCount;
	}

	/**
	 * setAvgRxFragmentCount
	 * 
	 * @param avgRxFragmentCount
	 */

	public void setAvgRxFragmentCount(int avgRxFragmentCount)
	{
		this.avgRxFragmentCount = avgRxFragmentCount;
	}

	/**
	 * getMaxRxFragmentCount
	 * 
	 * @return
	 */

	public int getMaxRxFragmentCount()
	{
		return maxRxFragmentCount;
	}

	/**
	 * setMaxRxFragmentCount
	 * 
	 * @param maxRxFragmentCount
	 */

	public void setMaxRxFragmentCount(int maxRxFragmentCount)
	{
		// Setters do not mark the object as changed or save it. A changed value reaches storage
		// only through a separate save, such as the one in propagatePartitionMask.
		this.maxRxFragmentCount = maxRxFragmentCount;
	}

	/**
	 * getMinRxFragmentCount
	 * 
	 * @return
	 */

	public int getMinRxFragmentCount()
	{
		return minRxFragmentCount;
	}

	/**
	 * setMinRxFragmentCount
	 * 
	 * @param minRxFragmentCount
	 */

	public void setMinRxFragmentCount(int minRxFragmentCount)
	{
		this.minRxFragmentCount = minRxFragmentCount;
	}

	/**
	 * getAvgDeltaMultipleRetryCount
	 * 
	 * @return
	 */

	public int getAvgDeltaMultipleRetryCount()
	{
		// Delta averages are int like the rest, so the stored value has whatever sign the caller
		// passes. Nothing in this class forces it to be non-negative.
		return avgDeltaMultipleRetryCount;
	}

	/**
	 * setAvgDeltaMultipleRetryCount
	 * 
	 * @param avgDeltaMultipleRetryCount
	 */

	public void setAvgDeltaMultipleRetryCount(int avgDeltaMultipleRetryCount)
	{
		this.avgDeltaMultipleRetryCount = avgDeltaMultipleRetryCount;
	}

	/**
	 * getMaxDeltaMultipleRetryCount
	 * 
	 * @return
	 */

	public int getMaxDeltaMultipleRetryCount()
	{
		return maxDeltaMultipleRetryCount;
	}

	/**
	 * setMaxDeltaMultipleRetryCount
	 * 
	 * @param maxDeltaMultipleRetryCount
	 */

	public void setMaxDeltaMultipleRetryCount(int maxDeltaMultipleRetryCount)
	{
		// This stores a maximum for the DeltaMultipleRetry family only. The plain MultipleRetry
		// maximum is a separate field with its own setter further down.
		this.maxDeltaMultipleRetryCount = maxDeltaMultipleRetryCount;
	}

	/**
	 * getMinDeltaMultipleRetryCount
	 * 
	 * @return
	 */

	public int getMinDeltaMultipleRetryCount()
	{
		return minDeltaMultipleRetryCount;
	}

	/**
	 * setMinDeltaMultipleRetryCount
	 * 
	 * @param minDeltaMultipleRetryCount
	 */

	public void setMinDeltaMultipleRetryCount(int minDeltaMultipleRetryCount)
	{
		this.minDeltaMultipleRetryCount = minDeltaMultipleRetryCount;
	}

	/**
	 * getAvgDeltaTxFrameCount
	 * 
	 * @return
	 */

	public int getAvgDeltaTxFrameCount()
	{
		return avgDeltaTxFrameCount;
	}

	/**
	 * setAvgDeltaTxFrameCount
	 * 
	 * @param avgDeltaTxFrameCount
	 */

	public void setAvgDeltaTxFrameCount(int avgDeltaTxFrameCount)
	{
		// The argument is an int. A long total narrowed with a cast before the call wraps around
		// instead of clamping: (int) 3000000000L stores -1294967296.
		this.avgDeltaTxFrameCount = avgDeltaTxFrameCount;
	}

	/**
	 * getMaxDeltaTxFrameCount
	 * 
	 * @return
	 */

	public int getMaxDeltaTxFrameCount()
	{
		return maxDeltaTxFrameCount;
	}

	/**
	 * setMaxDeltaTxFrameCount
	 * 
	 * @param maxDeltaTxFrameCount
	 */

	public void setMaxDeltaTxFrameCount(int maxDeltaTxFrameCount)
	{
		this.maxDeltaTxFrameCount = maxDeltaTxFrameCount;
	}

	/**
	 * getMinDeltaTxFrameCount
	 * 
	 * @return
	 */

	public int getMinDeltaTxFrameCount()
	{
		return minDeltaTxFrameCount;
	}

	/**
	 * setMinDeltaTxFrameCount
	 * 
	 * @param minDeltaTxFrameCount
	 */

	public void setMinDeltaTxFrameCount(int minDeltaTxFrameCount)
	{
		this.minDeltaTxFrameCount = minDeltaTxFrameCount;
	}

	/**
	 * getAvgDeltaFcsErrorCount
	 * 
	 * @return
	 */

	public int getAvgDeltaFcsErrorCount()
	{
		return avgDeltaFcsErrorCount;
	}

	/**
	 * setAvgDeltaFcsErrorCount
	 * 
	 * @param avgDeltaFcsErrorCount
	 */

	public void setAvgDeltaFcsErrorCount(int avgDeltaFcsErrorCount)
	{
		// As with every counter setter, the previous value is discarded, with no accumulation or
		// averaging across calls. Two calls with 4 and then 6 leave 6, not 5 or 10.
		this.avgDeltaFcsErrorCount = avgDeltaFcsErrorCount;
	}

	/**
	 * getMaxDeltaFcsErrorCount
	 * 
	 * @return
	 */

	public int getMaxDeltaFcsErrorCount()
	{
		return maxDeltaFcsErrorCount;
	}

	/**
	 * setMaxDeltaFcsErrorCount
	 * 
	 * @param maxDeltaFcsErrorCount
	 */

	public void setMaxDeltaFcsErrorCount(int maxDeltaFcsErrorCount)
	{
		this.maxDeltaFcsErrorCount = maxDeltaFcsErrorCount;
	}

	/**
	 * getMinDeltaFcsErrorCount
	 * 
	 * @return
	 */

	public int getMinDeltaFcsErrorCount()
	{
		return minDeltaFcsErrorCount;
	}

	/**
	 * setMinDeltaFcsErrorCount
	 * 
	 * @param minDeltaFcsErrorCount
	 */

	public void setMinDeltaFcsErrorCount(int minDeltaFcsErrorCount)
	{
		this.minDeltaFcsErrorCount = minDeltaFcsErrorCount;
	}

	/**
	 * getAvgDeltaFrameDuplicateCount
	 * 
	 * @return
	 */

	public int getAvgDeltaFrameDuplicateCount()
	{
		return avgDeltaFrameDuplicateCount;
	}

	/**
	 * setAvgDeltaFrameDuplicateCount
	 * 
	 * @param avgDeltaFrameDuplicateCount
	 */

	public void setAvgDeltaFrameDuplicateCount(int avgDeltaFrameDuplicateCount)
	{
		// This setter assigns only the Delta FrameDuplicate average. The plain
		// avgFrameDuplicateCount keeps its own value.
		this.avgDeltaFrameDuplicateCount = avgDeltaFrameDuplicateCount;
	}

	/**
	 * getMaxDeltaFrameDuplicateCount
	 * 
	 * @return
	 */

	public int getMaxDeltaFrameDuplicateCount()
	{
		return maxDeltaFrameDuplicateCount;
	}

	/**
	 * setMaxDeltaFrameDuplicateCount
	 * 
	 * @param maxDeltaFrameDuplicateCount
	 */

	public void setMaxDeltaFrameDuplicateCount(int maxDeltaFrameDuplicateCount)
	{
		this.maxDeltaFrameDuplicateCount = maxDeltaFrameDuplicateCount;
	}

	/**
	 * getMinDeltaFrameDuplicateCount
	 * 
	 * @return
	 */

	public int getMinDeltaFrameDuplicateCount()
	{
		return minDeltaFrameDuplicateCount;
	}

	/**
	 * setMinDeltaFrameDuplicateCount
	 * 
	 * @param minDeltaFrameDuplicateCount
	 */

	public void setMinDeltaFrameDuplicateCount(int minDeltaFrameDuplicateCount)
	{
		this.minDeltaFrameDuplicateCount = minDeltaFrameDuplicateCount;
	}

	/**
	 * getAvgDeltaTxFragmentCount
	 * 
	 * @return
	 */

	public int getAvgDeltaTxFragmentCount()
	{
		return avgDeltaTxFragmentCount;
	}

	/**
	 * setAvgDeltaTxFragmentCount
	 * 
	 * @param avgDeltaTxFragmentCount
	 */

	public void setAvgDeltaTxFragmentCount(int avgDeltaTxFragmentCount)
	{
		// These accessors follow the same pattern as the plain TxFragment accessors near the top
		// of the class, with separate storage.
		this.avgDeltaTxFragmentCount = avgDeltaTxFragmentCount;
	}

	/**
	 * getMaxDeltaTxFragmentCount
	 * 
	 * @return
	 */

	public int getMaxDeltaTxFragmentCount()
	{
		return maxDeltaTxFragmentCount;
	}

	/**
	 * setMaxDeltaTxFragmentCount
	 * 
	 * @param maxDeltaTxFragmentCount
	 */

	public void setMaxDeltaTxFragmentCount(int maxDeltaTxFragmentCount)
	{
		this.maxDeltaTxFragmentCount = maxDeltaTxFragmentCount;
	}

	/**
	 * getMinDeltaTxFragmentCount
	 * 
	 * @return
	 */

	public int getMinDeltaTxFragmentCount()
	{
		return minDeltaTxFragmentCount;
	}

	/**
	 * setMinDeltaTxFragmentCount
	 * 
	 * @param minDeltaTxFragmentCount
	 */

	public void setMinDeltaTxFragmentCount(int minDeltaTxFragmentCount)
	{
		this.minDeltaTxFragmentCount = minDeltaTxFragmentCount;
	}

	/**
	 * getAvgTxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getAvgTxMulticastFrameCount()
	{
		return avgTxMulticastFrameCount;
	}

	/**
	 * setAvgTxMulticastFrameCount
	 * 
	 * @param avgTxMulticastFrameCount
	 */

	public void setAvgTxMulticastFrameCount(int avgTxMulticastFrameCount)
	{
		// This writes only the average of the TxMulticastFrame family. The max and min of that
		// family are untouched, so one setter call never moves the others.
		this.avgTxMulticastFrameCount = avgTxMulticastFrameCount;
	}

	/**
	 * getMaxTxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getMaxTxMulticastFrameCount()
	{
		return maxTxMulticastFrameCount;
	}

	/**
	 * setMaxTxMulticastFrameCount
	 * 
	 * @param maxTxMulticastFrameCount
	 */

	public void setMaxTxMulticastFrameCount(int maxTxMulticastFrameCount)
	{
		this.maxTxMulticastFrameCount = maxTxMulticastFrameCount;
	}

	/**
	 * getMinTxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getMinTxMulticastFrameCount()
	{
		return minTxMulticastFrameCount;
	}

	/**
	 * setMinTxMulticastFrameCount
	 * 
	 * @param minTxMulticastFrameCount
	 */

	public void setMinTxMulticastFrameCount(int minTxMulticastFrameCount)
	{
		this.minTxMulticastFrameCount = minTxMulticastFrameCount;
	}

	/**
	 * getAvgRetryCount
	 * 
	 * @return
	 */

	public int getAvgRetryCount()
	{
		return avgRetryCount;
	}

	/**
	 * setAvgRetryCount
	 * 
	 * @param avgRetryCount
	 */

	public void setAvgRetryCount(int avgRetryCount)
	{
		// This writes only avgRetryCount. Although the names are close, avgDeltaRetryCount and
		// avgMultipleRetryCount stay as they were.
		this.avgRetryCount = avgRetryCount;
	}

	/**
	 * getMaxRetryCount
	 * 
	 * @return
	 */

	public int getMaxRetryCount()
	{
		return maxRetryCount;
	}

	/**
	 * setMaxRetryCount
	 * 
	 * @param maxRetryCount
	 */

	public void setMaxRetryCount(int maxRetryCount)
	{
		this.maxRetryCount = maxRetryCount;
	}

	/**
	 * getMinRetryCount
	 * 
	 * @return
	 */

	public int getMinRetryCount()
	{
		return minRetryCount;
	}

	/**
	 * setMinRetryCount
	 * 
	 * @param minRetryCount
	 */

	public void setMinRetryCount(int minRetryCount)
	{
		// Storing a minimum of 0 is indistinguishable from never setting it, since the field also
		// starts at 0.
		this.minRetryCount = minRetryCount;
	}

	/**
	 * getAvgDeltaRetryCount
	 * 
	 * @return
	 */

	public int getAvgDeltaRetryCount()
	{
		return avgDeltaRetryCount;
	}

	/**
	 * setAvgDeltaRetryCount
	 * 
	 * @param avgDeltaRetryCount
	 */

	public void setAvgDeltaRetryCount(int avgDeltaRetryCount)
	{
		this.avgDeltaRetryCount = avgDeltaRetryCount;
	}

	/**
	 * getMaxDeltaRetryCount
	 * 
	 * @return
	 */

	public int getMaxDeltaRetryCount()
	{
		return maxDeltaRetryCount;
	}

	/**
	 * setMaxDeltaRetryCount
	 * 
	 * @param maxDeltaRetryCount
	 */

	public void setMaxDeltaRetryCount(int maxDeltaRetryCount)
	{
		this.maxDeltaRetryCount = maxDeltaRetryCount;
	}

	/**
	 * getMinDeltaRetryCount
	 * 
	 * @return
	 */

	public int getMinDeltaRetryCount()
	{
		return minDeltaRetryCount;
	}

	/**
	 * setMinDeltaRetryCount
	 * 
	 * @param minDeltaRetryCount
	 */

	public void setMinDeltaRetryCount(int minDeltaRetryCount)
	{
		this.minDeltaRetryCount = minDeltaRetryCount;
	}

	/**
	 * getAvgFailedCount
	 * 
	 * @return
	 */

	public int getAvgFailedCount()
	{
		return avgFailedCount;
	}

	/**
	 * setAvgFailedCount
	 * 
	 * @param avgFailedCount
	 */

	public void setAvgFailedCount(int avgFailedCount)
	{
		// This is a plain field write with no synchronization. Concurrent writers to the same
		// instance may each see or lose the other's update, like any unsynchronized Java field.
		this.avgFailedCount = avgFailedCount;
	}

	/**
	 * getMaxFailedCount
	 * 
	 * @return
	 */

	public int getMaxFailedCount()
	{
		return maxFailedCount;
	}

	/**
	 * setMaxFailedCount
	 * 
	 * @param maxFailedCount
	 */

	public void setMaxFailedCount(int maxFailedCount)
	{
		this.maxFailedCount = maxFailedCount;
	}

	/**
	 * getMinFailedCount
	 * 
	 * @return
	 */

	public int getMinFailedCount()
	{
		return minFailedCount;
	}

	/**
	 * setMinFailedCount
	 * 
	 * @param minFailedCount
	 */

	public void setMinFailedCount(int minFailedCount)
	{
		this.minFailedCount = minFailedCount;
	}

	/**
	 * getAvgRtsSuccessCount
	 * 
	 * @return
	 */

	public int getAvgRtsSuccessCount()
	{
		return avgRtsSuccessCount;
	}

	/**
	 * setAvgRtsSuccessCount
	 * 
	 * @param avgRtsSuccessCount
	 */

	public void setAvgRtsSuccessCount(int avgRtsSuccessCount)
	{
		// The RtsSuccess values sit beside the RtsFailure values, but no code sums or compares the
		// two families.
		this.avgRtsSuccessCount = avgRtsSuccessCount;
	}

	/**
	 * getMaxRtsSuccessCount
	 * 
	 * @return
	 */

	public int getMaxRtsSuccessCount()
	{
		return maxRtsSuccessCount;
	}

	/**
	 * setMaxRtsSuccessCount
	 * 
	 * @param maxRtsSuccessCount
	 */

	public void setMaxRtsSuccessCount(int maxRtsSuccessCount)
	{
		this.maxRtsSuccessCount = maxRtsSuccessCount;
	}

	/**
	 * getMinRtsSuccessCount
	 * 
	 * @return
	 */

	public int getMinRtsSuccessCount()
	{
		return minRtsSuccessCount;
	}

	/**
	 * setMinRtsSuccessCount
	 * 
	 * @param minRtsSuccessCount
	 */

	public void setMinRtsSuccessCount(int minRtsSuccessCount)
	{
		this.minRtsSuccessCount = minRtsSuccessCount;
	}

	/**
	 * getAvgDeltaAckFailureCount
	 * 
	 * @return
	 */

	public int getAvgDeltaAckFailureCount()
	{
		return avgDeltaAckFailureCount;
	}

	/**
	 * setAvgDeltaAckFailureCount
	 * 
	 * @param avgDeltaAckFailureCount
	 */

	public void setAvgDeltaAckFailureCount(int avgDeltaAckFailureCount)
	{
		// The DeltaAckFailure average is independent of the plain AckFailure average stored
		// further down.
		this.avgDeltaAckFailureCount = avgDeltaAckFailureCount;
	}

	/**
	 * getMaxDeltaAckFailureCount
	 * 
	 * @return
	 */

	public int getMaxDeltaAckFailureCount()
	{
		return maxDeltaAckFailureCount;
	}

	/**
	 * setMaxDeltaAckFailureCount
	 * 
	 * @param maxDeltaAckFailureCount
	 */

	public void setMaxDeltaAckFailureCount(int maxDeltaAckFailureCount)
	{
		this.maxDeltaAckFailureCount = maxDeltaAckFailureCount;
	}

	/**
	 * getMinDeltaAckFailureCount
	 * 
	 * @return
	 */

	public int getMinDeltaAckFailureCount()
	{
		return minDeltaAckFailureCount;
	}

	/**
	 * setMinDeltaAckFailureCount
	 * 
	 * @param minDeltaAckFailureCount
	 */

	public void setMinDeltaAckFailureCount(int minDeltaAckFailureCount)
	{
		this.minDeltaAckFailureCount = minDeltaAckFailureCount;
	}

	/**
	 * getAvgWepUndecryptableCount
	 * 
	 * @return
	 */

	public int getAvgWepUndecryptableCount()
	{
		return avgWepUndecryptableCount;
	}

	/**
	 * setAvgWepUndecryptableCount
	 * 
	 * @param avgWepUndecryptableCount
	 */

	public void setAvgWepUndecryptableCount(int avgWepUndecryptableCount)
	{
		// This stores whatever whole number the caller supplies. An average taken over no samples
		// has to be decided by the caller, because the setter cannot tell 0 meaning "no data" from
		// 0 meaning "zero events".
		this.avgWepUndecryptableCount = avgWepUndecryptableCount;
	}

	/**
	 * getMaxWepUndecryptableCount
	 * 
	 * @return
	 */

	public int getMaxWepUndecryptableCount()
	{
		return maxWepUndecryptableCount;
	}

	/**
	 * setMaxWepUndecryptableCount
	 * 
	 * @param maxWepUndecryptableCount
	 */

	public void setMaxWepUndecryptableCount(int maxWepUndecryptableCount)
	{
		this.maxWepUndecryptableCount = maxWepUndecryptableCount;
	}

	/**
	 * getMinWepUndecryptableCount
	 * 
	 * @return
	 */

	public int getMinWepUndecryptableCount()
	{
		return minWepUndecryptableCount;
	}

	/**
	 * setMinWepUndecryptableCount
	 * 
	 * @param minWepUndecryptableCount
	 */

	public void setMinWepUndecryptableCount(int minWepUndecryptableCount)
	{
		this.minWepUndecryptableCount = minWepUndecryptableCount;
	}

	/**
	 * getAvgDeltaFailedCount
	 * 
	 * @return
	 */

	public int getAvgDeltaFailedCount()
	{
		return avgDeltaFailedCount;
	}

	/**
	 * setAvgDeltaFailedCount
	 * 
	 * @param avgDeltaFailedCount
	 */

	public void setAvgDeltaFailedCount(int avgDeltaFailedCount)
	{
		// This stores the Delta Failed average only. The plain Failed triple above keeps its own
		// values.
		this.avgDeltaFailedCount = avgDeltaFailedCount;
	}

	/**
	 * getMaxDeltaFailedCount
	 * 
	 * @return
	 */

	public int getMaxDeltaFailedCount()
	{
		return maxDeltaFailedCount;
	}

	/**
	 * setMaxDeltaFailedCount
	 * 
	 * @param maxDeltaFailedCount
	 */

	public void setMaxDeltaFailedCount(int maxDeltaFailedCount)
	{
		this.maxDeltaFailedCount = maxDeltaFailedCount;
	}

	/**
	 * getMinDeltaFailedCount
	 * 
	 * @return
	 */

	public int getMinDeltaFailedCount()
	{
		return minDeltaFailedCount;
	}

	/**
	 * setMinDeltaFailedCount
	 * 
	 * @param minDeltaFailedCount
	 */

	public void setMinDeltaFailedCount(int minDeltaFailedCount)
	{
		this.minDeltaFailedCount = minDeltaFailedCount;
	}

	/**
	 * getAvgDeltaRxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getAvgDeltaRxMulticastFrameCount()
	{
		return avgDeltaRxMulticastFrameCount;
	}

	/**
	 * setAvgDeltaRxMulticastFrameCount
	 * 
	 * @param avgDeltaRxMulticastFrameCount
	 */

	public void setAvgDeltaRxMulticastFrameCount(int avgDeltaRxMulticastFrameCount)
	{
		// This follows the same single-field assignment as every setter here, with no validation,
		// no derived updates and no persistence.
		this.avgDeltaRxMulticastFrameCount = avgDeltaRxMulticastFrameCount;
	}

	/**
	 * getMaxDeltaRxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getMaxDeltaRxMulticastFrameCount()
	{
		return maxDeltaRxMulticastFrameCount;
	}

	/**
	 * setMaxDeltaRxMulticastFrameCount
	 * 
	 * @param maxDeltaRxMulticastFrameCount
	 */

	public void setMaxDeltaRxMulticastFrameCount(int maxDeltaRxMulticastFrameCount)
	{
		this.maxDeltaRxMulticastFrameCount = maxDeltaRxMulticastFrameCount;
	}

	/**
	 * getMinDeltaRxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getMinDeltaRxMulticastFrameCount()
	{
		return minDeltaRxMulticastFrameCount;
	}

	/**
	 * setMinDeltaRxMulticastFrameCount
	 * 
	 * @param minDeltaRxMulticastFrameCount
	 */

	public void setMinDeltaRxMulticastFrameCount(int minDeltaRxMulticastFrameCount)
	{
		this.minDeltaRxMulticastFrameCount = minDeltaRxMulticastFrameCount;
	}

	/**
	 * getAvgDeltaRtsFailureCount
	 * 
	 * @return
	 */

	public int getAvgDeltaRtsFailureCount()
	{
		return avgDeltaRtsFailureCount;
	}

	/**
	 * setAvgDeltaRtsFailureCount
	 * 
	 * @param avgDeltaRtsFailureCount
	 */

	public void setAvgDeltaRtsFailureCount(int avgDeltaRtsFailureCount)
	{
		// Changing this average does not shift maxDeltaRtsFailureCount or minDeltaRtsFailureCount
		// to bracket it.
		this.avgDeltaRtsFailureCount = avgDeltaRtsFailureCount;
	}

	/**
	 * getMaxDeltaRtsFailureCount
	 * 
	 * @return
	 */

	public int getMaxDeltaRtsFailureCount()
	{
		return maxDeltaRtsFailureCount;
	}

	/**
	 * setMaxDeltaRtsFailureCount
	 * 
	 * @param maxDeltaRtsFailureCount
	 */

	public void setMaxDeltaRtsFailureCount(int maxDeltaRtsFailureCount)
	{
		this.maxDeltaRtsFailureCount = maxDeltaRtsFailureCount;
	}

	/**
	 * getMinDeltaRtsFailureCount
	 * 
	 * @return
	 */

	public int getMinDeltaRtsFailureCount()
	{
		return minDeltaRtsFailureCount;
	}

	/**
	 * setMinDeltaRtsFailureCount
	 * 
	 * @param minDeltaRtsFailureCount
	 */

	public void setMinDeltaRtsFailureCount(int minDeltaRtsFailureCount)
	{
		this.minDeltaRtsFailureCount = minDeltaRtsFailureCount;
	}

	/**
	 * getAvgDeltaWepUndecryptableCount
	 * 
	 * @return
	 */

	public int getAvgDeltaWepUndecryptableCount()
	{
		return avgDeltaWepUndecryptableCount;
	}

	/**
	 * setAvgDeltaWepUndecryptableCount
	 * 
	 * @param avgDeltaWepUndecryptableCount
	 */

	public void setAvgDeltaWepUndecryptableCount(int avgDeltaWepUndecryptableCount)
	{
		// The stored int is returned exactly by getAvgDeltaWepUndecryptableCount, so a round trip
		// through set and get is lossless for any int value.
		this.avgDeltaWepUndecryptableCount = avgDeltaWepUndecryptableCount;
	}

	/**
	 * getMaxDeltaWepUndecryptableCount
	 * 
	 * @return
	 */

	public int getMaxDeltaWepUndecryptableCount()
	{
		return maxDeltaWepUndecryptableCount;
	}

	/**
	 * setMaxDeltaWepUndecryptableCount
	 * 
	 * @param maxDeltaWepUndecryptableCount
	 */

	public void setMaxDeltaWepUndecryptableCount(int maxDeltaWepUndecryptableCount)
	{
		this.maxDeltaWepUndecryptableCount = maxDeltaWepUndecryptableCount;
	}

	/**
	 * getMinDeltaWepUndecryptableCount
	 * 
	 * @return
	 */

	public int getMinDeltaWepUndecryptableCount()
	{
		return minDeltaWepUndecryptableCount;
	}

	/**
	 * setMinDeltaWepUndecryptableCount
	 * 
	 * @param minDeltaWepUndecryptableCount
	 */

	public void setMinDeltaWepUndecryptableCount(int minDeltaWepUndecryptableCount)
	{
		this.minDeltaWepUndecryptableCount = minDeltaWepUndecryptableCount;
	}

	/**
	 * getAvgDeltaRxFragmentCount
	 * 
	 * @return
	 */

	public int getAvgDeltaRxFragmentCount()
	{
		return avgDeltaRxFragmentCount;
	}

	/**
	 * setAvgDeltaRxFragmentCount
	 * 
	 * @param avgDeltaRxFragmentCount
	 */

	public void setAvgDeltaRxFragmentCount(int avgDeltaRxFragmentCount)
	{
		// This assigns the Delta RxFragment average only. The plain RxFragment triple near the top
		// of the class is separate.
		this.avgDeltaRxFragmentCount = avgDeltaRxFragmentCount;
	}

	/**
	 * getMaxDeltaRxFragmentCount
	 * 
	 * @return
	 */

	public int getMaxDeltaRxFragmentCount()
	{
		return maxDeltaRxFragmentCount;
	}

	/**
	 * setMaxDeltaRxFragmentCount
	 * 
	 * @param maxDeltaRxFragmentCount
	 */

	public void setMaxDeltaRxFragmentCount(int maxDeltaRxFragmentCount)
	{
		this.maxDeltaRxFragmentCount = maxDeltaRxFragmentCount;
	}

	/**
	 * getMinDeltaRxFragmentCount
	 * 
	 * @return
	 */

	public int getMinDeltaRxFragmentCount()
	{
		return minDeltaRxFragmentCount;
	}

	/**
	 * setMinDeltaRxFragmentCount
	 * 
	 * @param minDeltaRxFragmentCount
	 */

	public void setMinDeltaRxFragmentCount(int minDeltaRxFragmentCount)
	{
		this.minDeltaRxFragmentCount = minDeltaRxFragmentCount;
	}

	/**
	 * getAvgFrameDuplicateCount
	 * 
	 * @return
	 */

	public int getAvgFrameDuplicateCount()
	{
		return avgFrameDuplicateCount;
	}

	/**
	 * setAvgFrameDuplicateCount
	 * 
	 * @param avgFrameDuplicateCount
	 */

	public void setAvgFrameDuplicateCount(int avgFrameDuplicateCount)
	{
		// This stores the plain FrameDuplicate average. Its Delta counterpart is set through
		// setAvgDeltaFrameDuplicateCount.
		this.avgFrameDuplicateCount = avgFrameDuplicateCount;
	}

	/**
	 * getMaxFrameDuplicateCount
	 * 
	 * @return
	 */

	public int getMaxFrameDuplicateCount()
	{
		return maxFrameDuplicateCount;
	}

	/**
	 * setMaxFrameDuplicateCount
	 * 
	 * @param maxFrameDuplicateCount
	 */

	public void setMaxFrameDuplicateCount(int maxFrameDuplicateCount)
	{
		this.maxFrameDuplicateCount = maxFrameDuplicateCount;
	}

	/**
	 * getMinFrameDuplicateCount
	 * 
	 * @return
	 */

	public int getMinFrameDuplicateCount()
	{
		return minFrameDuplicateCount;
	}

	/**
	 * setMinFrameDuplicateCount
	 * 
	 * @param minFrameDuplicateCount
	 */

	public void setMinFrameDuplicateCount(int minFrameDuplicateCount)
	{
		this.minFrameDuplicateCount = minFrameDuplicateCount;
	}

	/**
	 * getAvgAckFailureCount
	 * 
	 * @return
	 */

	public int getAvgAckFailureCount()
	{
		return avgAckFailureCount;
	}

	/**
	 * setAvgAckFailureCount
	 * 
	 * @param avgAckFailureCount
	 */

	public void setAvgAckFailureCount(int avgAckFailureCount)
	{
		// This stores the plain AckFailure average. The DeltaAckFailure triple is a separate set
		// of fields.
		this.avgAckFailureCount = avgAckFailureCount;
	}

	/**
	 * getMaxAckFailureCount
	 * 
	 * @return
	 */

	public int getMaxAckFailureCount()
	{
		return maxAckFailureCount;
	}

	/**
	 * setMaxAckFailureCount
	 * 
	 * @param maxAckFailureCount
	 */

	public void setMaxAckFailureCount(int maxAckFailureCount)
	{
		this.maxAckFailureCount = maxAckFailureCount;
	}

	/**
	 * getMinAckFailureCount
	 * 
	 * @return
	 */

	public int getMinAckFailureCount()
	{
		return minAckFailureCount;
	}

	/**
	 * setMinAckFailureCount
	 * 
	 * @param minAckFailureCount
	 */

	public void setMinAckFailureCount(int minAckFailureCount)
	{
		this.minAckFailureCount = minAckFailureCount;
	}

	/**
	 * getAvgDeltaRtsSuccessCount
	 * 
	 * @return
	 */

	public int getAvgDeltaRtsSuccessCount()
	{
		return avgDeltaRtsSuccessCount;
	}

	/**
	 * setAvgDeltaRtsSuccessCount
	 * 
	 * @param avgDeltaRtsSuccessCount
	 */

	public void setAvgDeltaRtsSuccessCount(int avgDeltaRtsSuccessCount)
	{
		// This writes only the Delta RtsSuccess average. It is independent of the plain
		// avgRtsSuccessCount.
		this.avgDeltaRtsSuccessCount = avgDeltaRtsSuccessCount;
	}

	/**
	 * getMaxDeltaRtsSuccessCount
	 * 
	 * @return
	 */

	public int getMaxDeltaRtsSuccessCount()
	{
		return maxDeltaRtsSuccessCount;
	}

	/**
	 * setMaxDeltaRtsSuccessCount
	 * 
	 * @param maxDeltaRtsSuccessCount
	 */

	public void setMaxDeltaRtsSuccessCount(int maxDeltaRtsSuccessCount)
	{
		this.maxDeltaRtsSuccessCount = maxDeltaRtsSuccessCount;
	}

	/**
	 * getMinDeltaRtsSuccessCount
	 * 
	 * @return
	 */

	public int getMinDeltaRtsSuccessCount()
	{
		return minDeltaRtsSuccessCount;
	}

	/**
	 * setMinDeltaRtsSuccessCount
	 * 
	 * @param minDeltaRtsSuccessCount
	 */

	public void setMinDeltaRtsSuccessCount(int minDeltaRtsSuccessCount)
	{
		this.minDeltaRtsSuccessCount = minDeltaRtsSuccessCount;
	}

	/**
	 * getAvgDeltaTxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getAvgDeltaTxMulticastFrameCount()
	{
		return avgDeltaTxMulticastFrameCount;
	}

	/**
	 * setAvgDeltaTxMulticastFrameCount
	 * 
	 * @param avgDeltaTxMulticastFrameCount
	 */

	public void setAvgDeltaTxMulticastFrameCount(int avgDeltaTxMulticastFrameCount)
	{
		// This follows the pattern of the plain TxMulticastFrame setters, but stores into the
		// Delta-prefixed fields.
		this.avgDeltaTxMulticastFrameCount = avgDeltaTxMulticastFrameCount;
	}

	/**
	 * getMaxDeltaTxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getMaxDeltaTxMulticastFrameCount()
	{
		return maxDeltaTxMulticastFrameCount;
	}

	/**
	 * setMaxDeltaTxMulticastFrameCount
	 * 
	 * @param maxDeltaTxMulticastFrameCount
	 */

	public void setMaxDeltaTxMulticastFrameCount(int maxDeltaTxMulticastFrameCount)
	{
		this.maxDeltaTxMulticastFrameCount = maxDeltaTxMulticastFrameCount;
	}

	/**
	 * getMinDeltaTxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getMinDeltaTxMulticastFrameCount()
	{
		return minDeltaTxMulticastFrameCount;
	}

	/**
	 * setMinDeltaTxMulticastFrameCount
	 * 
	 * @param minDeltaTxMulticastFrameCount
	 */

	public void setMinDeltaTxMulticastFrameCount(int minDeltaTxMulticastFrameCount)
	{
		this.minDeltaTxMulticastFrameCount = minDeltaTxMulticastFrameCount;
	}

	/**
	 * getAvgTxFrameCount
	 * 
	 * @return
	 */

	public int getAvgTxFrameCount()
	{
		return avgTxFrameCount;
	}

	/**
	 * setAvgTxFrameCount
	 * 
	 * @param avgTxFrameCount
	 */

	public void setAvgTxFrameCount(int avgTxFrameCount)
	{
		// The TxFrame average is stored as a whole number. For example, 7 frames over 2 samples
		// has to reach this setter as 3 (truncated) or 4 (rounded), as the caller decides.
		this.avgTxFrameCount = avgTxFrameCount;
	}

	/**
	 * getMaxTxFrameCount
	 * 
	 * @return
	 */

	public int getMaxTxFrameCount()
	{
		return maxTxFrameCount;
	}

	/**
	 * setMaxTxFrameCount
	 * 
	 * @param maxTxFrameCount
	 */

	public void setMaxTxFrameCount(int maxTxFrameCount)
	{
		this.maxTxFrameCount = maxTxFrameCount;
	}

	/**
	 * getMinTxFrameCount
	 * 
	 * @return
	 */

	public int getMinTxFrameCount()
	{
		return minTxFrameCount;
	}

	/**
	 * setMinTxFrameCount
	 * 
	 * @param minTxFrameCount
	 */

	public void setMinTxFrameCount(int minTxFrameCount)
	{
		this.minTxFrameCount = minTxFrameCount;
	}

	/**
	 * getAvgMultipleRetryCount
	 * 
	 * @return
	 */

	public int getAvgMultipleRetryCount()
	{
		return avgMultipleRetryCount;
	}

	/**
	 * setAvgMultipleRetryCount
	 * 
	 * @param avgMultipleRetryCount
	 */

	public void setAvgMultipleRetryCount(int avgMultipleRetryCount)
	{
		// This stores only the plain MultipleRetry average. avgDeltaMultipleRetryCount is set
		// through its own setter.
		this.avgMultipleRetryCount = avgMultipleRetryCount;
	}

	/**
	 * getMaxMultipleRetryCount
	 * 
	 * @return
	 */

	public int getMaxMultipleRetryCount()
	{
		return maxMultipleRetryCount;
	}

	/**
	 * setMaxMultipleRetryCount
	 * 
	 * @param maxMultipleRetryCount
	 */

	public void setMaxMultipleRetryCount(int maxMultipleRetryCount)
	{
		this.maxMultipleRetryCount = maxMultipleRetryCount;
	}

	/**
	 * getMinMultipleRetryCount
	 * 
	 * @return
	 */

	public int getMinMultipleRetryCount()
	{
		return minMultipleRetryCount;
	}

	/**
	 * setMinMultipleRetryCount
	 * 
	 * @param minMultipleRetryCount
	 */

	public void setMinMultipleRetryCount(int minMultipleRetryCount)
	{
		this.minMultipleRetryCount = minMultipleRetryCount;
	}

	/**
	 * getAvgRxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getAvgRxMulticastFrameCount()
	{
		return avgRxMulticastFrameCount;
	}

	/**
	 * setAvgRxMulticastFrameCount
	 * 
	 * @param avgRxMulticastFrameCount
	 */

	public void setAvgRxMulticastFrameCount(int avgRxMulticastFrameCount)
	{
		// This is the final counter triple in declaration order. Any new family added after it
		// needs a field, a constant and a getter-setter pair to match the rest.
		this.avgRxMulticastFrameCount = avgRxMulticastFrameCount;
	}

	/**
	 * getMaxRxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getMaxRxMulticastFrameCount()
	{
		return maxRxMulticastFrameCount;
	}

	/**
	 * setMaxRxMulticastFrameCount
	 * 
	 * @param maxRxMulticastFrameCount
	 */

	public void setMaxRxMulticastFrameCount(int maxRxMulticastFrameCount)
	{
		this.maxRxMulticastFrameCount = maxRxMulticastFrameCount;
	}

	/**
	 * getMinRxMulticastFrameCount
	 * 
	 * @return
	 */

	public int getMinRxMulticastFrameCount()
	{
		return minRxMulticastFrameCount;
	}

	/**
	 * setMinRxMulticastFrameCount
	 * 
	 * @param minRxMulticastFrameCount
	 */

	public void setMinRxMulticastFrameCount(int minRxMulticastFrameCount)
	{
		this.minRxMulticastFrameCount = minRxMulticastFrameCount;
	}

	/**
	 * getTotalCount
	 * 
	 * @return
	 */

	public int getTotalCount()
	{
		// The single total is returned as stored. Nothing here checks it against any of the min,
		// avg or max values.
		return totalCount;
	}

	/**
	 * setTotalCount
	 * 
	 * @param totalCount
	 */

	public void setTotalCount(int totalCount)
	{
		// Any int is accepted, including 0 and negative values. The class does not use totalCount
		// to compute or check the averages.
		this.totalCount = totalCount;
	}

	/**
	 * getEventTime
	 * 
	 * @return
	 */

	public long getEventTime()
	{
		// This is a long, unlike the counters, and starts at 0. That 0 also appears in
		// getObjectName for a record whose time was never set.
		return eventTime;
	}

	/**
	 * setEventTime
	 * 
	 * @param eventTime
	 */

	public void setEventTime(long eventTime)
	{
		// The value is stored as given, with no unit conversion or range check. It is copied
		// straight into the third slash-separated part of the display name.
		this.eventTime = eventTime;
	}

	/**
	 * The method is final, so no subclass can make these records writable through this flag. It is
	 * only a reported value, and none of the setters in this class consult it, so in-memory fields
	 * can still be changed.
	 */
	@Override
	final public boolean isReadOnly()
	{
		return true;
	}

	/**
	 * Propagate the partition mask through the superclass, apply it to this
	 * object and save this object.
	 * 
	 * @param mask
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
	        ValidationException
	{
		// The superclass step runs first. If it throws, this object's own mask is not set and
		// nothing is saved, because the exception leaves before the next two lines.
		super.propagatePartitionMask(mask);
		// The mask is applied to this object before the save, so the saved state carries the new
		// mask. Swapping this line with the save would store the object with its previous mask.
		setPartitionMask(mask);

		// The save goes through the ObjectManager singleton with this object. Its checked
		// exceptions propagate to the caller. If it fails, the mask has still been set in memory
		// by the line above.
		AggrHrLradIfCounterStatsCG aggrHrLradIfCounterStats =
		        (AggrHrLradIfCounterStatsCG) ObjectManager.getInstance().saveObject(this);

	}

	/**
	 * Return a String identifying this object for display only
	 * 
	 * @return
	 */
	public String getObjectName()
	{
		// A builder collects the parts in a fixed order: prefix, MAC, slot, event time.
		StringBuilder builder = new StringBuilder();
		// The literal includes a trailing space, which separates the type name from the MAC
		// address.
		builder.append("AggrHrLradIfCounterStats ");
		// StringBuilder.append(String) writes the text "null" for a null reference, so an unset
		// MAC shows as "null" rather than throwing.
		builder.append(getMacAddress());
		// The slash is concatenated with the int before appending, so slot 1 adds "/1". The int is
		// never treated as a char.
		builder.append("/" + getSlotId());
		// With MAC "X", slot 1 and eventTime 1000, the finished name is "AggrHrLradIfCounterStats
		// X/1/1000".
		builder.append("/" + getEventTime());
		// A new String is built on every call. Nothing is cached, so later setter calls are
		// reflected the next time the name is requested.
		return builder.toString();
	}

}
