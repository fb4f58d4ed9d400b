package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract base holding the properties of {@link AggrWkLradIfCounterStats}.
 */
public abstract class AggrWkLradIfCounterStatsCG extends ManagedObject
{
  /**
   * This holds the bare entity name with no package prefix. getObjectName writes the same text as
   * a separate literal, so both must be edited together to keep the constant and the object name
   * in agreement.
   */
  public static final String CLASSNAME = "AggrWkLradIfCounterStats";
  
  /**
   * This field stays null until setMacAddress is called, and the getter returns null in that case.
   * Callers that compare or parse the MAC must allow for that.
   */
  protected String macAddress = null;
  /**
   * slotId is the second part of the object name. Its default of 0 looks like a real slot number,
   * so an unset slot cannot be told apart from slot 0.
   */
  protected int slotId = 0;
  /**
   * Every counter is an int that starts at 0, so a counter never set reads the same as a measured
   * zero. An int holds at most 2147483647. An average with a fractional part must be rounded or
   * cut by whoever sets it, because this field cannot hold one. Each metric is stored as an
   * avg/max/min triple, and nothing here enforces min <= avg <= max. The Delta counterpart of this
   * triple is avgDeltaTxFragmentCount and its max and min fields.
   */
  protected int avgTxFragmentCount = 0;
  protected int maxTxFragmentCount = 0;
  protected int minTxFragmentCount = 0;
  /**
   * This is the plain FcsError triple. Its Delta counterpart is the avgDeltaFcsErrorCount triple,
   * and the two are set and read independently.
   */
  protected int avgFcsErrorCount = 0;
  protected int maxFcsErrorCount = 0;
  protected int minFcsErrorCount = 0;
  /**
   * This is the plain RtsFailure triple. Its Delta counterpart is the avgDeltaRtsFailureCount
   * triple, which is declared further down.
   */
  protected int avgRtsFailureCount = 0;
  protected int maxRtsFailureCount = 0;
  protected int minRtsFailureCount = 0;
  /**
   * This is the plain RxFragment triple. Its Delta counterpart is the avgDeltaRxFragmentCount
   * triple.
   */
  protected int avgRxFragmentCount = 0;
  protected int maxRxFragmentCount = 0;
  protected int minRxFragmentCount = 0;
  /**
   * This Delta triple pairs with the plain avgMultipleRetryCount triple, which is declared near
   * the end of the field list. Nothing in this class derives one from the other.
   */
  protected int avgDeltaMultipleRetryCount = 0;
  protected int maxDeltaMultipleRetryCount = 0;
  protected int minDeltaMultipleRetryCount = 0;
  /**
   * This Delta triple pairs with the plain avgTxFrameCount triple, which is declared near the end
   * of the field list.
   */
  protected int avgDeltaTxFrameCount = 0;
  protected int maxDeltaTxFrameCount = 0;
  protected int minDeltaTxFrameCount = 0;
  /**
   * This Delta triple pairs with the plain avgFcsErrorCount triple. The two are not cross-checked
   * anywhere in this class.
   */
  protected int avgDeltaFcsErrorCount = 0;
  protected int maxDeltaFcsErrorCount = 0;
  protected int minDeltaFcsErrorCount = 0;
  /**
   * This Delta triple pairs with the plain avgFrameDuplicateCount triple, which is declared later.
   */
  protected int avgDeltaFrameDuplicateCount = 0;
  protected int maxDeltaFrameDuplicateCount = 0;
  protected int minDeltaFrameDuplicateCount = 0;
  /**
   * This Delta triple pairs with the plain avgTxFragmentCount triple at the top of the field list.
   */
  protected int avgDeltaTxFragmentCount = 0;
  protected int maxDeltaTxFragmentCount = 0;
  protected int minDeltaTxFragmentCount = 0;
  /**
   * This is the plain TxMulticastFrame triple. Its Delta counterpart is the
   * avgDeltaTxMulticastFrameCount triple.
   */
  protected int avgTxMulticastFrameCount = 0;
  protected int maxTxMulticastFrameCount = 0;
  protected int minTxMulticastFrameCount = 0;
  /**
   * This is the plain Retry triple. It sits directly before its Delta counterpart,
   * avgDeltaRetryCount, and is separate from the MultipleRetry triples.
   */
  protected int avgRetryCount = 0;
  protected int maxRetryCount = 0;
  protected int minRetryCount = 0;
  protected int avgDeltaRetryCount = 0;
  protected int maxDeltaRetryCount = 0;
  protected int minDeltaRetryCount = 0;
  /**
   * This is the plain Failed triple. Its Delta counterpart is the avgDeltaFailedCount triple.
   */
  protected int avgFailedCount = 0;
  protected int maxFailedCount = 0;
  protected int minFailedCount = 0;
  /**
   * This is the plain RtsSuccess triple. Its Delta counterpart is the avgDeltaRtsSuccessCount
   * triple, which is separate from the RtsFailure triples.
   */
  protected int avgRtsSuccessCount = 0;
  protected int maxRtsSuccessCount = 0;
  protected int minRtsSuccessCount = 0;
  /**
   * This Delta triple pairs with the plain avgAckFailureCount triple, which is declared later.
   */
  protected int avgDeltaAckFailureCount = 0;
  protected int maxDeltaAckFailureCount = 0;
  protected int minDeltaAckFailureCount = 0;
  /**
   * This is the plain WepUndecryptable triple. Its Delta counterpart is the
   * avgDeltaWepUndecryptableCount triple.
   */
  protected int avgWepUndecryptableCount = 0;
  protected int maxWepUndecryptableCount = 0;
  protected int minWepUndecryptableCount = 0;
  protected int avgDeltaFailedCount = 0;
  protected int maxDeltaFailedCount = 0;
  protected int minDeltaFailedCount = 0;
  /**
   * This Delta triple pairs with the plain avgRxMulticastFrameCount triple, which is the last
   * triple in the class.
   */
  protected int avgDeltaRxMulticastFrameCount = 0;
  protected int maxDeltaRxMulticastFrameCount = 0;
  protected int minDeltaRxMulticastFrameCount = 0;
  protected int avgDeltaRtsFailureCount = 0;
  protected int maxDeltaRtsFailureCount = 0;
  protected int minDeltaRtsFailureCount = 0;
  protected int avgDeltaWepUndecryptableCount = 0;
  protected int maxDeltaWepUndecryptableCount = 0;
  protected int minDeltaWepUndecryptableCount = 0;
  protected int avgDeltaRxFragmentCount = 0;
  protected int maxDeltaRxFragmentCount = 0;
  protected int minDeltaRxFragmentCount = 0;
  protected int avgFrameDuplicateCount = 0;
  protected int maxFrameDuplicateCount = 0;
  protected int minFrameDuplicateCount = 0;
  protected int avgAckFailureCount = 0;
  protected int maxAckFailureCount = 0;
  protected int minAckFailureCount = 0;
  protected int avgDeltaRtsSuccessCount = 0;
  protected int maxDeltaRtsSuccessCount = 0;
  protected int minDeltaRtsSuccessCount = 0;
  protected int avgDeltaTxMulticastFrameCount = 0;
  protected int maxDeltaTxMulticastFrameCount = 0;
  protected int minDeltaTxMulticastFrameCount = 0;
  protected int avgTxFrameCount = 0;
  protected int maxTxFrameCount = 0;
  protected int minTxFrameCount = 0;
  protected int avgMultipleRetryCount = 0;
  protected int maxMultipleRetryCount = 0;
  protected int minMultipleRetryCount = 0;
  protected int avgRxMulticastFrameCount = 0;
  protected int maxRxMulticastFrameCount = 0;
  protected int minRxMulticastFrameCount = 0;
  /**
   * totalCount is a single int, not a triple, and it starts at 0. No code here uses it to
   * recompute any average, and setting it does not change any other field.
   */
  protected int totalCount = 0;
  /**
   * eventTime is a long, not an int, and its default is 0L. It is the third part of the object
   * name. This class sets no unit for it and applies no conversion.
   */
  protected long eventTime = 0L;
  
  /**
   * Property name constants
   */
  public static final String MAC_ADDRESS = "macAddress";
  /**
   * Each constant's value is spelled exactly like the field it names. Renaming a field without its
   * constant, or the reverse, breaks that one-to-one match silently, because the compiler does not
   * link the two.
   */
  public static final String SLOT_ID = "slotId";
  public static final String AVG_TX_FRAGMENT_COUNT = "avgTxFragmentCount";
  public static final String MAX_TX_FRAGMENT_COUNT = "maxTxFragmentCount";
  public static final String MIN_TX_FRAGMENT_COUNT = "minTxFragmentCount";
  public static final String AVG_FCS_ERROR_COUNT = "avgFcsErrorCount";
  public static final String MAX_FCS_ERROR_COUNT = "maxFcsErrorCount";
  public static final String MIN_FCS_ERROR_COUNT = "minFcsErrorCount";
  public static final String AVG_RTS_FAILURE_COUNT = "avgRtsFailureCount";
  public static final String MAX_RTS_FAILURE_COUNT = "maxRtsFailureCount";
  public static final String MIN_RTS_FAILURE_COUNT = "minRtsFailureCount";
  public static final String AVG_RX_FRAGMENT_COUNT = "avgRxFragmentCount";
  public static final String MAX_RX_FRAGMENT_COUNT = "maxRxFragmentCount";
  public static final String MIN_RX_FRAGMENT_COUNT = "minRxFragmentCount";
  public static final String AVG_DELTA_MULTIPLE_RETRY_COUNT = "avgDeltaMultipleRetryCount";
  public static final String MAX_DELTA_MULTIPLE_RETRY_COUNT = "maxDeltaMultipleRetryCount";
  public static final String MIN_DELTA_MULTIPLE_RETRY_COUNT = "minDeltaMultipleRetryCount";
  public static final String AVG_DELTA_TX_FRAME_COUNT = "avgDeltaTxFrameCount";
  public static final String MAX_DELTA_TX_FRAME_COUNT = "maxDeltaTxFrameCount";
  public static final String MIN_DELTA_TX_FRAME_COUNT = "minDeltaTxFrameCount";
  public static final String AVG_DELTA_FCS_ERROR_COUNT = "avgDeltaFcsErrorCount";
  public static final String MAX_DELTA_FCS_ERROR_COUNT = "maxDeltaFcsErrorCount";
  public static final String MIN_DELTA_FCS_ERROR_COUNT = "minDeltaFcsErrorCount";
  public static final String AVG_DELTA_FRAME_DUPLICATE_COUNT = "avgDeltaFrameDuplicateCount";
  public static final String MAX_DELTA_FRAME_DUPLICATE_COUNT = "maxDeltaFrameDuplicateCount";
  public static final String MIN_DELTA_FRAME_DUPLICATE_COUNT = "minDeltaFrameDuplicateCount";
  public static final String AVG_DELTA_TX_FRAGMENT_COUNT = "avgDeltaTxFragmentCount";
  public static final String MAX_DELTA_TX_FRAGMENT_COUNT = "maxDeltaTxFragmentCount";
  public static final String MIN_DELTA_TX_FRAGMENT_COUNT = "minDeltaTxFragmentCount";
  public static final String AVG_TX_MULTICAST_FRAME_COUNT = "avgTxMulticastFrameCount";
  public static final String MAX_TX_MULTICAST_FRAME_COUNT = "maxTxMulticastFrameCount";
  public static final String MIN_TX_MULTICAST_FRAME_COUNT = "minTxMulticastFrameCount";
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
   * TOTAL_COUNT and EVENT_TIME break the avg/max/min pattern of the constants above them, matching
   * their single-value fields.
   */
  public static final String TOTAL_COUNT = "totalCount";
  public static final String EVENT_TIME = "eventTime";
  
  /**
   * Returns the Class object for the entity implemented by this class.
   * 
   * @return Entity class.
   */
  @Override
  public Class<?> getEntityClass()
  {
    // The method returns the concrete subclass rather than this abstract base, because this class
    // cannot be instantiated. Anything that asks an instance for its entity class sees
    // AggrWkLradIfCounterStats whether it holds the base type or the subclass type.
    return AggrWkLradIfCounterStats.class;
  }
  
  /**
   * Access method for the macAddress property.
   * 
   * @return the current value of the macAddress property
   */
  public String getMacAddress()
  {
    // This returns null when no MAC has been set.
    return macAddress;
  }
  
  /**
   * Sets the value of the macAddress property.
   * 
   * @param aMacAddress the new value of the macAddress property
   */
  public void setMacAddress(String aMacAddress)
  {
    // This setter accepts null and any text without checking it or changing its case or
    // separators. Two spellings of the same address therefore give two different object names.
    macAddress = aMacAddress;
  }
  
  /**
   * Access method for the slotId property.
   * 
   * @return the current value of the slotId property
   */
  public int getSlotId()
  {
    return slotId;
  }
  
  /**
   * Sets the value of the slotId property.
   * 
   * @param aSlotId the new value of the slotId property
   */
  public void setSlotId(int aSlotId)
  {
    // Negative and very large slot numbers are stored as given, with no range check. The value
    // appears directly in the object name.
    slotId = aSlotId;
  }
  
  /**
   * Access method for the avgTxFragmentCount property.
   * 
   * @return the current value of the avgTxFragmentCount property
   */
  public int getAvgTxFragmentCount()
  {
    return avgTxFragmentCount;
  }
  
  /**
   * Sets the value of the avgTxFragmentCount property.
   * 
   * @param aAvgTxFragmentCount the new value of the avgTxFragmentCount property
   */
  public void setAvgTxFragmentCount(int aAvgTxFragmentCount)
  {
    // This setter stores the value as given. It does not compare it against the matching max or
    // min, so an average outside that range is accepted.
    avgTxFragmentCount = aAvgTxFragmentCount;
  }
  
  /**
   * Access method for the maxTxFragmentCount property.
   * 
   * @return the current value of the maxTxFragmentCount property
   */
  public int getMaxTxFragmentCount()
  {
    return maxTxFragmentCount;
  }
  
  /**
   * Sets the value of the maxTxFragmentCount property.
   * 
   * @param aMaxTxFragmentCount the new value of the maxTxFragmentCount property
   */
  public void setMaxTxFragmentCount(int aMaxTxFragmentCount)
  {
    // This setter does not check the new maximum against the current minimum. Setting max below
    // min is accepted without error.
    maxTxFragmentCount = aMaxTxFragmentCount;
  }
  
  /**
   * Access method for the minTxFragmentCount property.
   * 
   * @return the current value of the minTxFragmentCount property
   */
  public int getMinTxFragmentCount()
  {
    return minTxFragmentCount;
  }
  
  /**
   * Sets the value of the minTxFragmentCount property.
   * 
   * @param aMinTxFragmentCount the new value of the minTxFragmentCount property
   */
  public void setMinTxFragmentCount(int aMinTxFragmentCount)
  {
    // This setter does not check the new minimum against the current maximum or average.
    minTxFragmentCount = aMinTxFragmentCount;
  }
  
  /**
   * Access method for the avgFcsErrorCount property.
   * 
   * @return the current value of the avgFcsErrorCount property
   */
  public int getAvgFcsErrorCount()
  {
    return avgFcsErrorCount;
  }
  
  /**
   * Sets the value of the avgFcsErrorCount property.
   * 
   * @param aAvgFcsErrorCount the new value of the avgFcsErrorCount property
   */
  public void setAvgFcsErrorCount(int aAvgFcsErrorCount)
  {
    avgFcsErrorCount = aAvgFcsErrorCount;
  }
  
  /**
   * Access method for the maxFcsErrorCount property.
   * 
   * @return the current value of the maxFcsErrorCount property
   */
  public int getMaxFcsErrorCount()
  {
    return maxFcsErrorCount;
  }
  
  /**
   * Sets the value of the maxFcsErrorCount property.
   * 
   * @param aMaxFcsErrorCount the new value of the maxFcsErrorCount property
   */
  public void setMaxFcsErrorCount(int aMaxFcsErrorCount)
  {
    maxFcsErrorCount = aMaxFcsErrorCount;
  }
  
  /**
   * Access method for the minFcsErrorCount property.
   * 
   * @return the current value of the minFcsErrorCount property
   */
  public int getMinFcsErrorCount()
  {
    return minFcsErrorCount;
  }
  
  /**
   * Sets the value of the minFcsErrorCount property.
   * 
   * @param aMinFcsErrorCount the new value of the minFcsErrorCount property
   */
  public void setMinFcsErrorCount(int aMinFcsErrorCount)
  {
    minFcsErrorCount = aMinFcsErrorCount;
  }
  
  /**
   * Access method for the avgRtsFailureCount property.
   * 
   * @return the current value of the avgRtsFailureCount property
   */
  public int getAvgRtsFailureCount()
  {
    return avgRtsFailureCount;
  }
  
  /**
   * Sets the value of the avgRtsFailureCount property.
   * 
   * @param aAvgRtsFailureCount the new value of the avgRtsFailureCount property
   */
  public void setAvgRtsFailureCount(int aAvgRtsFailureCount)
  {
    avgRtsFailureCount = aAvgRtsFailureCount;
  }
  
  /**
   * Access method for the maxRtsFailureCount property.
   * 
   * @return the current value of the maxRtsFailureCount property
   */
  public int getMaxRtsFailureCount()
  {
    return maxRtsFailureCount;
  }
  
  /**
   * Sets the value of the maxRtsFailureCount property.
   * 
   * @param aMaxRtsFailureCount the new value of the maxRtsFailureCount property
   */
  public void setMaxRtsFailureCount(int aMaxRtsFailureCount)
  {
    maxRtsFailureCount = aMaxRtsFailureCount;
  }
  
  /**
   * Access method for the minRtsFailureCount property.
   * 
   * @return the current value of the minRtsFailureCount property
   */
  public int getMinRtsFailureCount()
  {
    return minRtsFailureCount;
  }
  
  /**
   * Sets the value of the minRtsFailureCount property.
   * 
   * @param aMinRtsFailureCount the new value of the minRtsFailureCount property
   */
  public void setMinRtsFailureCount(int aMinRtsFailureCount)
  {
    minRtsFailureCount = aMinRtsFailureCount;
  }
  
  /**
   * Access method for the avgRxFragmentCount property.
   * 
   * @return the current value of the avgRxFragmentCount property
   */
  public int getAvgRxFragmentCount()
  {
    return avgRxFragmentCount;
  }
  
  /**
   * Sets the value of the avgRxFragmentCount property.
   * 
   * @param aAvgRxFragmentCount the new value of the avgRxFragmentCount property
   */
  public void setAvgRxFragmentCount(int aAvgRxFragmentCount)
  {
    avgRxFragmentCount = aAvgRxFragmentCount;
  }
  
  /**
   * Access method for the maxRxFragmentCount property.
   * 
   * @return the current value of the maxRxFragmentCount property
   */
  public int getMaxRxFragmentCount()
  {
    return maxRxFragmentCount;
  }
  
  /**
   * Sets the value of the maxRxFragmentCount property.
   * 
   * @param aMaxRxFragmentCount the new value of the maxRxFragmentCount property
   */
  public void setMaxRxFragmentCount(int aMaxRxFragmentCount)
  {
    maxRxFragmentCount = aMaxRxFragmentCount;
  }
  
  /**
   * Access method for the minRxFragmentCount property.
   * 
   * @return the current value of the minRxFragmentCount property
   */
  public int getMinRxFragmentCount()
  {
    return minRxFragmentCount;
  }
  
  /**
   * Sets the value of the minRxFragmentCount property.
   * 
   * @param aMinRxFragmentCount the new value of the minRxFragmentCount property
   */
  public void setMinRxFragmentCount(int aMinRxFragmentCount)
  {
    minRxFragmentCount = aMinRxFragmentCount;
  }
  
  /**
   * Access method for the avgDeltaMultipleRetryCount property.
   * 
   * @return the current value of the avgDeltaMultipleRetryCount property
   */
  public int getAvgDeltaMultipleRetryCount()
  {
    return avgDeltaMultipleRetryCount;
  }
  
  /**
   * Sets the value of the avgDeltaMultipleRetryCount property.
   * 
   * @param aAvgDeltaMultipleRetryCount the new value of the avgDeltaMultipleRetryCount property
   */
  public void setAvgDeltaMultipleRetryCount(int aAvgDeltaMultipleRetryCount)
  {
    avgDeltaMultipleRetryCount = aAvgDeltaMultipleRetryCount;
  }
  
  /**
   * Access method for the maxDeltaMultipleRetryCount property.
   * 
   * @return the current value of the maxDeltaMultipleRetryCount property
   */
  public int getMaxDeltaMultipleRetryCount()
  {
    return maxDeltaMultipleRetryCount;
  }
  
  /**
   * Sets the value of the maxDeltaMultipleRetryCount property.
   * 
   * @param aMaxDeltaMultipleRetryCount the new value of the maxDeltaMultipleRetryCount property
   */
  public void setMaxDeltaMultipleRetryCount(int aMaxDeltaMultipleRetryCount)
  {
    maxDeltaMultipleRetryCount = aMaxDeltaMultipleRetryCount;
  }
  
  /**
   * Access method for the minDeltaMultipleRetryCount property.
   * 
   * @return the current value of the minDeltaMultipleRetryCount property
   */
  public int getMinDeltaMultipleRetryCount()
  {
    return minDeltaMultipleRetryCount;
  }
  
  /**
   * Sets the value of the minDeltaMultipleRetryCount property.
   * 
   * @param aMinDeltaMultipleRetryCount the new value of the minDeltaMultipleRetryCount property
   */
  public void setMinDeltaMultipleRetryCount(int aMinDeltaMultipleRetryCount)
  {
    minDeltaMultipleRetryCount = aMinDeltaMultipleRetryCount;
  }
  
  /**
   * Access method for the avgDeltaTxFrameCount property.
   * 
   * @return the current value of the avgDeltaTxFrameCount property
   */
  public int getAvgDeltaTxFrameCount()
  {
    return avgDeltaTxFrameCount;
  }
  
  /**
   * Sets the value of the avgDeltaTxFrameCount property.
   * 
   * @param aAvgDeltaTxFrameCount the new value of the avgDeltaTxFrameCount property
   */
  public void setAvgDeltaTxFrameCount(int aAvgDeltaTxFrameCount)
  {
    avgDeltaTxFrameCount = aAvgDeltaTxFrameCount;
  }
  
  /**
   * Access method for the maxDeltaTxFrameCount property.
   * 
   * @return the current value of the maxDeltaTxFrameCount property
   */
  public int getMaxDeltaTxFrameCount()
  {
    return maxDeltaTxFrameCount;
  }
  
  /**
   * Sets the value of the maxDeltaTxFrameCount property.
   * 
   * @param aMaxDeltaTxFrameCount the new value of the maxDeltaTxFrameCount property
   */
  public void setMaxDeltaTxFrameCount(int aMaxDeltaTxFrameCount)
  {
    maxDeltaTxFrameCount = aMaxDeltaTxFrameCount;
  }
  
  /**
   * Access method for the minDeltaTxFrameCount property.
   * 
   * @return the current value of the minDeltaTxFrameCount property
   */
  public int getMinDeltaTxFrameCount()
  {
    return minDeltaTxFrameCount;
  }
  
  /**
   * Sets the value of the minDeltaTxFrameCount property.
   * 
   * @param aMinDeltaTxFrameCount the new value of the minDeltaTxFrameCount property
   */
  public void setMinDeltaTxFrameCount(int aMinDeltaTxFrameCount)
  {
    minDeltaTxFrameCount = aMinDeltaTxFrameCount;
  }
  
  /**
   * Access method for the avgDeltaFcsErrorCount property.
   * 
   * @return the current value of the avgDeltaFcsErrorCount property
   */
  public int getAvgDeltaFcsErrorCount()
  {
    return avgDeltaFcsErrorCount;
  }
  
  /**
   * Sets the value of the avgDeltaFcsErrorCount property.
   * 
   * @param aAvgDeltaFcsErrorCount the new value of the avgDeltaFcsErrorCount property
   */
  public void setAvgDeltaFcsErrorCount(int aAvgDeltaFcsErrorCount)
  {
    avgDeltaFcsErrorCount = aAvgDeltaFcsErrorCount;
  }
  
  /**
   * Access method for the maxDeltaFcsErrorCount property.
   * 
   * @return the current value of the maxDeltaFcsErrorCount property
   */
  public int getMaxDeltaFcsErrorCount()
  {
    return maxDeltaFcsErrorCount;
  }
  
  /**
   * Sets the value of the maxDeltaFcsErrorCount property.
   * 
   * @param aMaxDeltaFcsErrorCount the new value of the maxDeltaFcsErrorCount property
   */
  public void setMaxDeltaFcsErrorCount(int aMaxDeltaFcsErrorCount)
  {
    maxDeltaFcsErrorCount = aMaxDeltaFcsErrorCount;
  }
  
  /**
   * Access method for the minDeltaFcsErrorCount property.
   * 
   * @return the current value of the minDeltaFcsErrorCount property
   */
  public int getMinDeltaFcsErrorCount()
  {
    return minDeltaFcsErrorCount;
  }
  
  /**
   * Sets the value of the minDeltaFcsErrorCount property.
   * 
   * @param aMinDeltaFcsErrorCount the new value of the minDeltaFcsErrorCount property
   */
  public void setMinDeltaFcsErrorCount(int aMinDeltaFcsErrorCount)
  {
    minDeltaFcsErrorCount = aMinDeltaFcsErrorCount;
  }
  
  /**
   * Access method for the avgDeltaFrameDuplicateCount property.
   * 
   * @return the current value of the avgDeltaFrameDuplicateCount property
   */
  public int getAvgDeltaFrameDuplicateCount()
  {
    return avgDeltaFrameDuplicateCount;
  }
  
  /**
   * Sets the value of the avgDeltaFrameDuplicateCount property.
   * 
   * @param aAvgDeltaFrameDuplicateCount the new value of the avgDeltaFrameDuplicateCount property
   */
  public void setAvgDeltaFrameDuplicateCount(int aAvgDeltaFrameDuplicateCount)
  {
    avgDeltaFrameDuplicateCount = aAvgDeltaFrameDuplicateCount;
  }
  
  /**
   * Access method for the maxDeltaFrameDuplicateCount property.
   * 
   * @return the current value of the maxDeltaFrameDuplicateCount property
   */
  public int getMaxDeltaFrameDuplicateCount()
  {
    return maxDeltaFrameDuplicateCount;
  }
  
  /**
   * Sets the value of the maxDeltaFrameDuplicateCount property.
   * 
   * @param aMaxDeltaFrameDuplicateCount the new value of the maxDeltaFrameDuplicateCount property
   */
  public void setMaxDeltaFrameDuplicateCount(int aMaxDeltaFrameDuplicateCount)
  {
    maxDeltaFrameDuplicateCount = aMaxDeltaFrameDuplicateCount;
  }
  
  /**
   * Access method for the minDeltaFrameDuplicateCount property.
   * 
   * @return the current value of the minDeltaFrameDuplicateCount property
   */
  public int getMinDeltaFrameDuplicateCount()
  {
    return minDeltaFrameDuplicateCount;
  }
  
  /**
   * Sets the value of the minDeltaFrameDuplicateCount property.
   * 
   * @param aMinDeltaFrameDuplicateCount the new value of the minDeltaFrameDuplicateCount property
   */
  public void setMinDeltaFrameDuplicateCount(int aMinDeltaFrameDuplicateCount)
  {
    minDeltaFrameDuplicateCount = aMinDeltaFrameDuplicateCount;
  }
  
  /**
   * Access method for the avgDeltaTxFragmentCount property.
   * 
   * @return the current value of the avgDeltaTxFragmentCount property
   */
  public int getAvgDeltaTxFragmentCount()
  {
    return avgDeltaTxFragmentCount;
  }
  
  /**
   * Sets the value of the avgDeltaTxFragmentCount property.
   * 
   * @param aAvgDeltaTxFragmentCount the new value of the avgDeltaTxFragmentCount property
   */
  public void setAvgDeltaTxFragmentCount(int aAvgDeltaTxFragmentCount)
  {
    avgDeltaTxFragmentCount = aAvgDeltaTxFragmentCount;
  }
  
  /**
   * Access method for the maxDeltaTxFragmentCount property.
   * 
   * @return the current value of the maxDeltaTxFragmentCount property
   */
  public int getMaxDeltaTxFragmentCount()
  {
    return maxDeltaTxFragmentCount;
  }
  
  /**
   * Sets the value of the maxDeltaTxFragmentCount property.
   * 
   * @param aMaxDeltaTxFragmentCount the new value of the maxDeltaTxFragmentCount property
   */
  public void setMaxDeltaTxFragmentCount(int aMaxDeltaTxFragmentCount)
  {
    maxDeltaTxFragmentCount = aMaxDeltaTxFragmentCount;
  }
  
  /**
   * Access method for the minDeltaTxFragmentCount property.
   * 
   * @return the current value of the minDeltaTxFragmentCount property
   */
  public int getMinDeltaTxFragmentCount()
  {
    return minDeltaTxFragmentCount;
  }
  
  /**
   * Sets the value of the minDeltaTxFragmentCount property.
   * 
   * @param aMinDeltaTxFragmentCount the new value of the minDeltaTxFragmentCount property
   */
  public void setMinDeltaTxFragmentCount(int aMinDeltaTxFragmentCount)
  {
    minDeltaTxFragmentCount = aMinDeltaTxFragmentCount;
  }
  
  /**
   * Access method for the avgTxMulticastFrameCount property.
   * 
   * @return the current value of the avgTxMulticastFrameCount property
   */
  public int getAvgTxMulticastFrameCount()
  {
    return avgTxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the avgTxMulticastFrameCount property.
   * 
   * @param aAvgTxMulticastFrameCount the new value of the avgTxMulticastFrameCount property
   */
  public void setAvgTxMulticastFrameCount(int aAvgTxMulticastFrameCount)
  {
    avgTxMulticastFrameCount = aAvgTxMulticastFrameCount;
  }
  
  /**
   * Access method for the maxTxMulticastFrameCount property.
   * 
   * @return the current value of the maxTxMulticastFrameCount property
   */
  public int getMaxTxMulticastFrameCount()
  {
    return maxTxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the maxTxMulticastFrameCount property.
   * 
   * @param aMaxTxMulticastFrameCount the new value of the maxTxMulticastFrameCount property
   */
  public void setMaxTxMulticastFrameCount(int aMaxTxMulticastFrameCount)
  {
    maxTxMulticastFrameCount = aMaxTxMulticastFrameCount;
  }
  
  /**
   * Access method for the minTxMulticastFrameCount property.
   * 
   * @return the current value of the minTxMulticastFrameCount property
   */
  public int getMinTxMulticastFrameCount()
  {
    return minTxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the minTxMulticastFrameCount property.
   * 
   * @param aMinTxMulticastFrameCount the new value of the minTxMulticastFrameCount property
   */
  public void setMinTxMulticastFrameCount(int aMinTxMulticastFrameCount)
  {
    minTxMulticastFrameCount = aMinTxMulticastFrameCount;
  }
  
  /**
   * Access method for the avgRetryCount property.
   * 
   * @return the current value of the avgRetryCount property
   */
  public int getAvgRetryCount()
  {
    return avgRetryCount;
  }
  
  /**
   * Sets the value of the avgRetryCount property.
   * 
   * @param aAvgRetryCount the new value of the avgRetryCount property
   */
  public void setAvgRetryCount(int aAvgRetryCount)
  {
    avgRetryCount = aAvgRetryCount;
  }
  
  /**
   * Access method for the maxRetryCount property.
   * 
   * @return the current value of the maxRetryCount property
   */
  public int getMaxRetryCount()
  {
    return maxRetryCount;
  }
  
  /**
   * Sets the value of the maxRetryCount property.
   * 
   * @param aMaxRetryCount the new value of the maxRetryCount property
   */
  public void setMaxRetryCount(int aMaxRetryCount)
  {
    maxRetryCount = aMaxRetryCount;
  }
  
  /**
   * Access method for the minRetryCount property.
   * 
   * @return the current value of the minRetryCount property
   */
  public int getMinRetryCount()
  {
    return minRetryCount;
  }
  
  /**
   * Sets the value of the minRetryCount property.
   * 
   * @param aMinRetryCount the new value of the minRetryCount property
   */
  public void setMinRetryCount(int aMinRetryCount)
  {
    minRetryCount = aMinRetryCount;
  }
  
  /**
   * Access method for the avgDeltaRetryCount property.
   * 
   * @return the current value of the avgDeltaRetryCount property
   */
  public int getAvgDeltaRetryCount()
  {
    return avgDeltaRetryCount;
  }
  
  /**
   * Sets the value of the avgDeltaRetryCount property.
   * 
   * @param aAvgDeltaRetryCount the new value of the avgDeltaRetryCount property
   */
  public void setAvgDeltaRetryCount(int aAvgDeltaRetryCount)
  {
    avgDeltaRetryCount = aAvgDeltaRetryCount;
  }
  
  /**
   * Access method for the maxDeltaRetryCount property.
   * 
   * @return the current value of the maxDeltaRetryCount property
   */
  public int getMaxDeltaRetryCount()
  {
    return maxDeltaRetryCount;
  }
  
  /**
   * Sets the value of the maxDeltaRetryCount property.
   * 
   * @param aMaxDeltaRetryCount the new value of the maxDeltaRetryCount property
   */
  public void setMaxDeltaRetryCount(int aMaxDeltaRetryCount)
  {
    maxDeltaRetryCount = aMaxDeltaRetryCount;
  }
  
  /**
   * Access method for the minDeltaRetryCount property.
   * 
   * @return the current value of the minDeltaRetryCount property
   */
  public int getMinDeltaRetryCount()
  {
    return minDeltaRetryCount;
  }
  
  /**
   * Sets the value of the minDeltaRetryCount property.
   * 
   * @param aMinDeltaRetryCount the new value of the minDeltaRetryCount property
   */
  public void setMinDeltaRetryCount(int aMinDeltaRetryCount)
  {
    minDeltaRetryCount = aMinDeltaRetryCount;
  }
  
  /**
   * Access method for the avgFailedCount property.
   * 
   * @return the current value of the avgFailedCount property
   */
  public int getAvgFailedCount()
  {
    return avgFailedCount;
  }
  
  /**
   * Sets the value of the avgFailedCount property.
   * 
   * @param aAvgFailedCount the new value of the avgFailedCount property
   */
  public void setAvgFailedCount(int aAvgFailedCount)
  {
    avgFailedCount = aAvgFailedCount;
  }
  
  /**
   * Access method for the maxFailedCount property.
   * 
   * @return the current value of the maxFailedCount property
   */
  public int getMaxFailedCount()
  {
    return maxFailedCount;
  }
  
  /**
   * Sets the value of the maxFailedCount property.
   * 
   * @param aMaxFailedCount the new value of the maxFailedCount property
   */
  public void setMaxFailedCount(int aMaxFailedCount)
  {
    maxFailedCount = aMaxFailedCount;
  }
  
  /**
   * Access method for the minFailedCount property.
   * 
   * @return the current value of the minFailedCount property
   */
  public int getMinFailedCount()
  {
    return minFailedCount;
  }
  
  /**
   * Sets the value of the minFailedCount property.
   * 
   * @param aMinFailedCount the new value of the minFailedCount property
   */
  public void setMinFailedCount(int aMinFailedCount)
  {
    minFailedCount = aMinFailedCount;
  }
  
  /**
   * Access method for the avgRtsSuccessCount property.
   * 
   * @return the current value of the avgRtsSuccessCount property
   */
  public int getAvgRtsSuccessCount()
  {
    return avgRtsSuccessCount;
  }
  
  /**
   * Sets the value of the avgRtsSuccessCount property.
   * 
   * @param aAvgRtsSuccessCount the new value of the avgRtsSuccessCount property
   */
  public void setAvgRtsSuccessCount(int aAvgRtsSuccessCount)
  {
    avgRtsSuccessCount = aAvgRtsSuccessCount;
  }
  
  /**
   * Access method for the maxRtsSuccessCount property.
   * 
   * @return the current value of the maxRtsSuccessCount property
   */
  public int getMaxRtsSuccessCount()
  {
    return maxRtsSuccessCount;
  }
  
  /**
   * Sets the value of the maxRtsSuccessCount property.
   * 
   * @param aMaxRtsSuccessCount the new value of the maxRtsSuccessCount property
   */
  public void setMaxRtsSuccessCount(int aMaxRtsSuccessCount)
  {
    maxRtsSuccessCount = aMaxRtsSuccessCount;
  }
  
  /**
   * Access method for the minRtsSuccessCount property.
   * 
   * @return the current value of the minRtsSuccessCount property
   */
  public int getMinRtsSuccessCount()
  {
    return minRtsSuccessCount;
  }
  
  /**
   * Sets the value of the minRtsSuccessCount property.
   * 
   * @param aMinRtsSuccessCount the new value of the minRtsSuccessCount property
   */
  public void setMinRtsSuccessCount(int aMinRtsSuccessCount)
  {
    minRtsSuccessCount = aMinRtsSuccessCount;
  }
  
  /**
   * Access method for the avgDeltaAckFailureCount property.
   * 
   * @return the current value of the avgDeltaAckFailureCount property
   */
  public int getAvgDeltaAckFailureCount()
  {
    return avgDeltaAckFailureCount;
  }
  
  /**
   * Sets the value of the avgDeltaAckFailureCount property.
   * 
   * @param aAvgDeltaAckFailureCount the new value of the avgDeltaAckFailureCount property
   */
  public void setAvgDeltaAckFailureCount(int aAvgDeltaAckFailureCount)
  {
    avgDeltaAckFailureCount = aAvgDeltaAckFailureCount;
  }
  
  /**
   * Access method for the maxDeltaAckFailureCount property.
   * 
   * @return the current value of the maxDeltaAckFailureCount property
   */
  public int getMaxDeltaAckFailureCount()
  {
    return maxDeltaAckFailureCount;
  }
  
  /**
   * Sets the value of the maxDeltaAckFailureCount property.
   * 
   * @param aMaxDeltaAckFailureCount the new value of the maxDeltaAckFailureCount property
   */
  public void setMaxDeltaAckFailureCount(int aMaxDeltaAckFailureCount)
  {
    maxDeltaAckFailureCount = aMaxDeltaAckFailureCount;
  }
  
  /**
   * Access method for the minDeltaAckFailureCount property.
   * 
   * @return the current value of the minDeltaAckFailureCount property
   */
  public int getMinDeltaAckFailureCount()
  {
    return minDeltaAckFailureCount;
  }
  
  /**
   * Sets the value of the minDeltaAckFailureCount property.
   * 
   * @param aMinDeltaAckFailureCount the new value of the minDeltaAckFailureCount property
   */
  public void setMinDeltaAckFailureCount(int aMinDeltaAckFailureCount)
  {
    minDeltaAckFailureCount = aMinDeltaAckFailureCount;
  }
  
  /**
   * Access method for the avgWepUndecryptableCount property.
   * 
   * @return the current value of the avgWepUndecryptableCount property
   */
  public int getAvgWepUndecryptableCount()
  {
    return avgWepUndecryptableCount;
  }
  
  /**
   * Sets the value of the avgWepUndecryptableCount property.
   * 
   * @param aAvgWepUndecryptableCount the new value of the avgWepUndecryptableCount property
   */
  public void setAvgWepUndecryptableCount(int aAvgWepUndecryptableCount)
  {
    avgWepUndecryptableCount = aAvgWepUndecryptableCount;
  }
  
  /**
   * Access method for the maxWepUndecryptableCount property.
   * 
   * @return the current value of the maxWepUndecryptableCount property
   */
  public int getMaxWepUndecryptableCount()
  {
    return maxWepUndecryptableCount;
  }
  
  /**
   * Sets the value of the maxWepUndecryptableCount property.
   * 
   * @param aMaxWepUndecryptableCount the new value of the maxWepUndecryptableCount property
   */
  public void setMaxWepUndecryptableCount(int aMaxWepUndecryptableCount)
  {
    maxWepUndecryptableCount = aMaxWepUndecryptableCount;
  }
  
  /**
   * Access method for the minWepUndecryptableCount property.
   * 
   * @return the current value of the minWepUndecryptableCount property
   */
  public int getMinWepUndecryptableCount()
  {
    return minWepUndecryptableCount;
  }
  
  /**
   * Sets the value of the minWepUndecryptableCount property.
   * 
   * @param aMinWepUndecryptableCount the new value of the minWepUndecryptableCount property
   */
  public void setMinWepUndecryptableCount(int aMinWepUndecryptableCount)
  {
    minWepUndecryptableCount = aMinWepUndecryptableCount;
  }
  
  /**
   * Access method for the avgDeltaFailedCount property.
   * 
   * @return the current value of the avgDeltaFailedCount property
   */
  public int getAvgDeltaFailedCount()
  {
    return avgDeltaFailedCount;
  }
  
  /**
   * Sets the value of the avgDeltaFailedCount property.
   * 
   * @param aAvgDeltaFailedCount the new value of the avgDeltaFailedCount property
   */
  public void setAvgDeltaFailedCount(int aAvgDeltaFailedCount)
  {
    avgDeltaFailedCount = aAvgDeltaFailedCount;
  }
  
  /**
   * Access method for the maxDeltaFailedCount property.
   * 
   * @return the current value of the maxDeltaFailedCount property
   */
  public int getMaxDeltaFailedCount()
  {
    return maxDeltaFailedCount;
  }
  
  /**
   * Sets the value of the maxDeltaFailedCount property.
   * 
   * @param aMaxDeltaFailedCount the new value of the maxDeltaFailedCount property
   */
  public void setMaxDeltaFailedCount(int aMaxDeltaFailedCount)
  {
    maxDeltaFailedCount = aMaxDeltaFailedCount;
  }
  
  /**
   * Access method for the minDeltaFailedCount property.
   * 
   * @return the current value of the minDeltaFailedCount property
   */
  public int getMinDeltaFailedCount()
  {
    return minDeltaFailedCount;
  }
  
  /**
   * Sets the value of the minDeltaFailedCount property.
   * 
   * @param aMinDeltaFailedCount the new value of the minDeltaFailedCount property
   */
  public void setMinDeltaFailedCount(int aMinDeltaFailedCount)
  {
    minDeltaFailedCount = aMinDeltaFailedCount;
  }
  
  /**
   * Access method for the avgDeltaRxMulticastFrameCount property.
   * 
   * @return the current value of the avgDeltaRxMulticastFrameCount property
   */
  public int getAvgDeltaRxMulticastFrameCount()
  {
    return avgDeltaRxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the avgDeltaRxMulticastFrameCount property.
   * 
   * @param aAvgDeltaRxMulticastFrameCount the new value of the avgDeltaRxMulticastFrameCount property
   */
  public void setAvgDeltaRxMulticastFrameCount(int aAvgDeltaRxMulticastFrameCount)
  {
    avgDeltaRxMulticastFrameCount = aAvgDeltaRxMulticastFrameCount;
  }
  
  /**
   * Access method for the maxDeltaRxMulticastFrameCount property.
   * 
   * @return the current value of the maxDeltaRxMulticastFrameCount property
   */
  public int getMaxDeltaRxMulticastFrameCount()
  {
    return maxDeltaRxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the maxDeltaRxMulticastFrameCount property.
   * 
   * @param aMaxDeltaRxMulticastFrameCount the new value of the maxDeltaRxMulticastFrameCount property
   */
  public void setMaxDeltaRxMulticastFrameCount(int aMaxDeltaRxMulticastFrameCount)
  {
    maxDeltaRxMulticastFrameCount = aMaxDeltaRxMulticastFrameCount;
  }
  
  /**
   * Access method for the minDeltaRxMulticastFrameCount property.
   * 
   * @return the current value of the minDeltaRxMulticastFrameCount property
   */
  public int getMinDeltaRxMulticastFrameCount()
  {
    return minDeltaRxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the minDeltaRxMulticastFrameCount property.
   * 
   * @param aMinDeltaRxMulticastFrameCount the new value of the minDeltaRxMulticastFrameCount property
   */
  public void setMinDeltaRxMulticastFrameCount(int aMinDeltaRxMulticastFrameCount)
  {
    minDeltaRxMulticastFrameCount = aMinDeltaRxMulticastFrameCount;
  }
  
  /**
   * Access method for the avgDeltaRtsFailureCount property.
   * 
   * @return the current value of the avgDeltaRtsFailureCount property
   */
  public int getAvgDeltaRtsFailureCount()
  {
    return avgDeltaRtsFailureCount;
  }
  
  /**
   * Sets the value of the avgDeltaRtsFailureCount property.
   * 
   * @param aAvgDeltaRtsFailureCount the new value of the avgDeltaRtsFailureCount property
   */
  public void setAvgDeltaRtsFailureCount(int aAvgDeltaRtsFailureCount)
  {
    avgDeltaRtsFailureCount = aAvgDeltaRtsFailureCount;
  }
  
  /**
   * Access method for the maxDeltaRtsFailureCount property.
   * 
   * @return the current value of the maxDeltaRtsFailureCount property
   */
  public int getMaxDeltaRtsFailureCount()
  {
    return maxDeltaRtsFailureCount;
  }
  
  /**
   * Sets the value of the maxDeltaRtsFailureCount property.
   * 
   * @param aMaxDeltaRtsFailureCount the new value of the maxDeltaRtsFailureCount property
   */
  public void setMaxDeltaRtsFailureCount(int aMaxDeltaRtsFailureCount)
  {
    maxDeltaRtsFailureCount = aMaxDeltaRtsFailureCount;
  }
  
  /**
   * Access method for the minDeltaRtsFailureCount property.
   * 
   * @return the current value of the minDeltaRtsFailureCount property
   */
  public int getMinDeltaRtsFailureCount()
  {
    return minDeltaRtsFailureCount;
  }
  
  /**
   * Sets the value of the minDeltaRtsFailureCount property.
   * 
   * @param aMinDeltaRtsFailureCount the new value of the minDeltaRtsFailureCount property
   */
  public void setMinDeltaRtsFailureCount(int aMinDeltaRtsFailureCount)
  {
    minDeltaRtsFailureCount = aMinDeltaRtsFailureCount;
  }
  
  /**
   * Access method for the avgDeltaWepUndecryptableCount property.
   * 
   * @return the current value of the avgDeltaWepUndecryptableCount property
   */
  public int getAvgDeltaWepUndecryptableCount()
  {
    return avgDeltaWepUndecryptableCount;
  }
  
  /**
   * Sets the value of the avgDeltaWepUndecryptableCount property.
   * 
   * @param aAvgDeltaWepUndecryptableCount the new value of the avgDeltaWepUndecryptableCount property
   */
  public void setAvgDeltaWepUndecryptableCount(int aAvgDeltaWepUndecryptableCount)
  {
    avgDeltaWepUndecryptableCount = aAvgDeltaWepUndecryptableCount;
  }
  
  /**
   * Access method for the maxDeltaWepUndecryptableCount property.
   * 
   * @return the current value of the maxDeltaWepUndecryptableCount property
   */
  public int getMaxDeltaWepUndecryptableCount()
  {
    return maxDeltaWepUndecryptableCount;
  }
  
  /**
   * Sets the value of the maxDeltaWepUndecryptableCount property.
   * 
   * @param aMaxDeltaWepUndecryptableCount the new value of the maxDeltaWepUndecryptableCount property
   */
  public void setMaxDeltaWepUndecryptableCount(int aMaxDeltaWepUndecryptableCount)
  {
    maxDeltaWepUndecryptableCount = aMaxDeltaWepUndecryptableCount;
  }
  
  /**
   * Access method for the minDeltaWepUndecryptableCount property.
   * 
   * @return the current value of the minDeltaWepUndecryptableCount property
   */
  public int getMinDeltaWepUndecryptableCount()
  {
    return minDeltaWepUndecryptableCount;
  }
  
  /**
   * Sets the value of the minDeltaWepUndecryptableCount property.
   * 
   * @param aMinDeltaWepUndecryptableCount the new value of the minDeltaWepUndecryptableCount property
   */
  public void setMinDeltaWepUndecryptableCount(int aMinDeltaWepUndecryptableCount)
  {
    minDeltaWepUndecryptableCount = aMinDeltaWepUndecryptableCount;
  }
  
  /**
   * Access method for the avgDeltaRxFragmentCount property.
   * 
   * @return the current value of the avgDeltaRxFragmentCount property
   */
  public int getAvgDeltaRxFragmentCount()
  {
    return avgDeltaRxFragmentCount;
  }
  
  /**
   * Sets the value of the avgDeltaRxFragmentCount property.
   * 
   * @param aAvgDeltaRxFragmentCount the new value of the avgDeltaRxFragmentCount property
   */
  public void setAvgDeltaRxFragmentCount(int aAvgDeltaRxFragmentCount)
  {
    avgDeltaRxFragmentCount = aAvgDeltaRxFragmentCount;
  }
  
  /**
   * Access method for the maxDeltaRxFragmentCount property.
   * 
   * @return the current value of the maxDeltaRxFragmentCount property
   */
  public int getMaxDeltaRxFragmentCount()
  {
    return maxDeltaRxFragmentCount;
  }
  
  /**
   * Sets the value of the maxDeltaRxFragmentCount property.
   * 
   * @param aMaxDeltaRxFragmentCount the new value of the maxDeltaRxFragmentCount property
   */
  public void setMaxDeltaRxFragmentCount(int aMaxDeltaRxFragmentCount)
  {
    maxDeltaRxFragmentCount = aMaxDeltaRxFragmentCount;
  }
  
  /**
   * Access method for the minDeltaRxFragmentCount property.
   * 
   * @return the current value of the minDeltaRxFragmentCount property
   */
  public int getMinDeltaRxFragmentCount()
  {
    return minDeltaRxFragmentCount;
  }
  
  /**
   * Sets the value of the minDeltaRxFragmentCount property.
   * 
   * @param aMinDeltaRxFragmentCount the new value of the minDeltaRxFragmentCount property
   */
  public void setMinDeltaRxFragmentCount(int aMinDeltaRxFragmentCount)
  {
    minDeltaRxFragmentCount = aMinDeltaRxFragmentCount;
  }
  
  /**
   * Access method for the avgFrameDuplicateCount property.
   * 
   * @return the current value of the avgFrameDuplicateCount property
   */
  public int getAvgFrameDuplicateCount()
  {
    return avgFrameDuplicateCount;
  }
  
  /**
   * Sets the value of the avgFrameDuplicateCount property.
   * 
   * @param aAvgFrameDuplicateCount the new value of the avgFrameDuplicateCount property
   */
  public void setAvgFrameDuplicateCount(int aAvgFrameDuplicateCount)
  {
    avgFrameDuplicateCount = aAvgFrameDuplicateCount;
  }
  
  /**
   * Access method for the maxFrameDuplicateCount property.
   * 
   * @return the current value of the maxFrameDuplicateCount property
   */
  public int getMaxFrameDuplicateCount()
  {
    return maxFrameDuplicateCount;
  }
  
  /**
   * Sets the value of the maxFrameDuplicateCount property.
   * 
   * @param aMaxFrameDuplicateCount the new value of the maxFrameDuplicateCount property
   */
  public void setMaxFrameDuplicateCount(int aMaxFrameDuplicateCount)
  {
    maxFrameDuplicateCount = aMaxFrameDuplicateCount;
  }
  
  /**
   * Access method for the minFrameDuplicateCount property.
   * 
   * @return the current value of the minFrameDuplicateCount property
   */
  public int getMinFrameDuplicateCount()
  {
    return minFrameDuplicateCount;
  }
  
  /**
   * Sets the value of the minFrameDuplicateCount property.
   * 
   * @param aMinFrameDuplicateCount the new value of the minFrameDuplicateCount property
   */
  public void setMinFrameDuplicateCount(int aMinFrameDuplicateCount)
  {
    minFrameDuplicateCount = aMinFrameDuplicateCount;
  }
  
  /**
   * Access method for the avgAckFailureCount property.
   * 
   * @return the current value of the avgAckFailureCount property
   */
  public int getAvgAckFailureCount()
  {
    return avgAckFailureCount;
  }
  
  /**
   * Sets the value of the avgAckFailureCount property.
   * 
   * @param aAvgAckFailureCount the new value of the avgAckFailureCount property
   */
  public void setAvgAckFailureCount(int aAvgAckFailureCount)
  {
    avgAckFailureCount = aAvgAckFailureCount;
  }
  
  /**
   * Access method for the maxAckFailureCount property.
   * 
   * @return the current value of the maxAckFailureCount property
   */
  public int getMaxAckFailureCount()
  {
    return maxAckFailureCount;
  }
  
  /**
   * Sets the value of the maxAckFailureCount property.
   * 
   * @param aMaxAckFailureCount the new value of the maxAckFailureCount property
   */
  public void setMaxAckFailureCount(int aMaxAckFailureCount)
  {
    maxAckFailureCount = aMaxAckFailureCount;
  }
  
  /**
   * Access method for the minAckFailureCount property.
   * 
   * @return the current value of the minAckFailureCount property
   */
  public int getMinAckFailureCount()
  {
    return minAckFailureCount;
  }
  
  /**
   * Sets the value of the minAckFailureCount property.
   * 
   * @param aMinAckFailureCount the new value of the minAckFailureCount property
   */
  public void setMinAckFailureCount(int aMinAckFailureCount)
  {
    minAckFailureCount = aMinAckFailureCount;
  }
  
  /**
   * Access method for the avgDeltaRtsSuccessCount property.
   * 
   * @return the current value of the avgDeltaRtsSuccessCount property
   */
  public int getAvgDeltaRtsSuccessCount()
  {
    return avgDeltaRtsSuccessCount;
  }
  
  /**
   * Sets the value of the avgDeltaRtsSuccessCount property.
   * 
   * @param aAvgDeltaRtsSuccessCount the new value of the avgDeltaRtsSuccessCount property
   */
  public void setAvgDeltaRtsSuccessCount(int aAvgDeltaRtsSuccessCount)
  {
    avgDeltaRtsSuccessCount = aAvgDeltaRtsSuccessCount;
  }
  
  /**
   * Access method for the maxDeltaRtsSuccessCount property.
   * 
   * @return the current value of the maxDeltaRtsSuccessCount property
   */
  public int getMaxDeltaRtsSuccessCount()
  {
    return maxDeltaRtsSuccessCount;
  }
  
  /**
   * Sets the value of the maxDeltaRtsSuccessCount property.
   * 
   * @param aMaxDeltaRtsSuccessCount the new value of the maxDeltaRtsSuccessCount property
   */
  public void setMaxDeltaRtsSuccessCount(int aMaxDeltaRtsSuccessCount)
  {
    maxDeltaRtsSuccessCount = aMaxDeltaRtsSuccessCount;
  }
  
  /**
   * Access method for the minDeltaRtsSuccessCount property.
   * 
   * @return the current value of the minDeltaRtsSuccessCount property
   */
  public int getMinDeltaRtsSuccessCount()
  {
    return minDeltaRtsSuccessCount;
  }
  
  /**
   * Sets the value of the minDeltaRtsSuccessCount property.
   * 
   * @param aMinDeltaRtsSuccessCount the new value of the minDeltaRtsSuccessCount property
   */
  public void setMinDeltaRtsSuccessCount(int aMinDeltaRtsSuccessCount)
  {
    minDeltaRtsSuccessCount = aMinDeltaRtsSuccessCount;
  }
  
  /**
   * Access method for the avgDeltaTxMulticastFrameCount property.
   * 
   * @return the current value of the avgDeltaTxMulticastFrameCount property
   */
  public int getAvgDeltaTxMulticastFrameCount()
  {
    return avgDeltaTxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the avgDeltaTxMulticastFrameCount property.
   * 
   * @param aAvgDeltaTxMulticastFrameCount the new value of the avgDeltaTxMulticastFrameCount property
   */
  public void setAvgDeltaTxMulticastFrameCount(int aAvgDeltaTxMulticastFrameCount)
  {
    avgDeltaTxMulticastFrameCount = aAvgDeltaTxMulticastFrameCount;
  }
  
  /**
   * Access method for the maxDeltaTxMulticastFrameCount property.
   * 
   * @return the current value of the maxDeltaTxMulticastFrameCount property
   */
  public int getMaxDeltaTxMulticastFrameCount()
  {
    return maxDeltaTxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the maxDeltaTxMulticastFrameCount property.
   * 
   * @param aMaxDeltaTxMulticastFrameCount the new value of the maxDeltaTxMulticastFrameCount property
   */
  public void setMaxDeltaTxMulticastFrameCount(int aMaxDeltaTxMulticastFrameCount)
  {
    maxDeltaTxMulticastFrameCount = aMaxDeltaTxMulticastFrameCount;
  }
  
  /**
   * Access method for the minDeltaTxMulticastFrameCount property.
   * 
   * @return the current value of the minDeltaTxMulticastFrameCount property
   */
  public int getMinDeltaTxMulticastFrameCount()
  {
    return minDeltaTxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the minDeltaTxMulticastFrameCount property.
   * 
   * @param aMinDeltaTxMulticastFrameCount the new value of the minDeltaTxMulticastFrameCount property
   */
  public void setMinDeltaTxMulticastFrameCount(int aMinDeltaTxMulticastFrameCount)
  {
    minDeltaTxMulticastFrameCount = aMinDeltaTxMulticastFrameCount;
  }
  
  /**
   * Access method for the avgTxFrameCount property.
   * 
   * @return the current value of the avgTxFrameCount property
   */
  public int getAvgTxFrameCount()
  {
    return avgTxFrameCount;
  }
  
  /**
   * Sets the value of the avgTxFrameCount property.
   * 
   * @param aAvgTxFrameCount the new value of the avgTxFrameCount property
   */
  public void setAvgTxFrameCount(int aAvgTxFrameCount)
  {
    avgTxFrameCount = aAvgTxFrameCount;
  }
  
  /**
   * Access method for the maxTxFrameCount property.
   * 
   * @return the current value of the maxTxFrameCount property
   */
  public int getMaxTxFrameCount()
  {
    return maxTxFrameCount;
  }
  
  /**
   * Sets the value of the maxTxFrameCount property.
   * 
   * @param aMaxTxFrameCount the new value of the maxTxFrameCount property
   */
  public void setMaxTxFrameCount(int aMaxTxFrameCount)
  {
    maxTxFrameCount = aMaxTxFrameCount;
  }
  
  /**
   * Access method for the minTxFrameCount property.
   * 
   * @return the current value of the minTxFrameCount property
   */
  public int getMinTxFrameCount()
  {
    return minTxFrameCount;
  }
  
  /**
   * Sets the value of the minTxFrameCount property.
   * 
   * @param aMinTxFrameCount the new value of the minTxFrameCount property
   */
  public void setMinTxFrameCount(int aMinTxFrameCount)
  {
    minTxFrameCount = aMinTxFrameCount;
  }
  
  /**
   * Access method for the avgMultipleRetryCount property.
   * 
   * @return the current value of the avgMultipleRetryCount property
   */
  public int getAvgMultipleRetryCount()
  {
    return avgMultipleRetryCount;
  }
  
  /**
   * Sets the value of the avgMultipleRetryCount property.
   * 
   * @param aAvgMultipleRetryCount the new value of the avgMultipleRetryCount property
   */
  public void setAvgMultipleRetryCount(int aAvgMultipleRetryCount)
  {
    avgMultipleRetryCount = aAvgMultipleRetryCount;
  }
  
  /**
   * Access method for the maxMultipleRetryCount property.
   * 
   * @return the current value of the maxMultipleRetryCount property
   */
  public int getMaxMultipleRetryCount()
  {
    return maxMultipleRetryCount;
  }
  
  /**
   * Sets the value of the maxMultipleRetryCount property.
   * 
   * @param aMaxMultipleRetryCount the new value of the maxMultipleRetryCount property
   */
  public void setMaxMultipleRetryCount(int aMaxMultipleRetryCount)
  {
    maxMultipleRetryCount = aMaxMultipleRetryCount;
  }
  
  /**
   * Access method for the minMultipleRetryCount property.
   * 
   * @return the current value of the minMultipleRetryCount property
   */
  public int getMinMultipleRetryCount()
  {
    return minMultipleRetryCount;
  }
  
  /**
   * Sets the value of the minMultipleRetryCount property.
   * 
   * @param aMinMultipleRetryCount the new value of the minMultipleRetryCount property
   */
  public void setMinMultipleRetryCount(int aMinMultipleRetryCount)
  {
    minMultipleRetryCount = aMinMultipleRetryCount;
  }
  
  /**
   * Access method for the avgRxMulticastFrameCount property.
   * 
   * @return the current value of the avgRxMulticastFrameCount property
   */
  public int getAvgRxMulticastFrameCount()
  {
    return avgRxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the avgRxMulticastFrameCount property.
   * 
   * @param aAvgRxMulticastFrameCount the new value of the avgRxMulticastFrameCount property
   */
  public void setAvgRxMulticastFrameCount(int aAvgRxMulticastFrameCount)
  {
    avgRxMulticastFrameCount = aAvgRxMulticastFrameCount;
  }
  
  /**
   * Access method for the maxRxMulticastFrameCount property.
   * 
   * @return the current value of the maxRxMulticastFrameCount property
   */
  public int getMaxRxMulticastFrameCount()
  {
    return maxRxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the maxRxMulticastFrameCount property.
   * 
   * @param aMaxRxMulticastFrameCount the new value of the maxRxMulticastFrameCount property
   */
  public void setMaxRxMulticastFrameCount(int aMaxRxMulticastFrameCount)
  {
    maxRxMulticastFrameCount = aMaxRxMulticastFrameCount;
  }
  
  /**
   * Access method for the minRxMulticastFrameCount property.
   * 
   * @return the current value of the minRxMulticastFrameCount property
   */
  public int getMinRxMulticastFrameCount()
  {
    return minRxMulticastFrameCount;
  }
  
  /**
   * Sets the value of the minRxMulticastFrameCount property.
   * 
   * @param aMinRxMulticastFrameCount the new value of the minRxMulticastFrameCount property
   */
  public void setMinRxMulticastFrameCount(int aMinRxMulticastFrameCount)
  {
    minRxMulticastFrameCount = aMinRxMulticastFrameCount;
  }
  
  /**
   * Access method for the totalCount property.
   * 
   * @return the current value of the totalCount property
   */
  public int getTotalCount()
  {
    return totalCount;
  }
  
  /**
   * Sets the value of the totalCount property.
   * 
   * @param aTotalCount the new value of the totalCount property
   */
  public void setTotalCount(int aTotalCount)
  {
    // Changing totalCount leaves every average untouched, because the averages are stored values,
    // not values derived from this count.
    totalCount = aTotalCount;
  }
  
  /**
   * Access method for the eventTime property.
   * 
   * @return the current value of the eventTime property
   */
  public long getEventTime()
  {
    // This returns 0L until the setter runs. That is the same value printed in the object name for
    // an unset time.
    return eventTime;
  }
  
  /**
   * Sets the value of the eventTime property.
   * 
   * @param aEventTime the new value of the eventTime property
   */
  public void setEventTime(long aEventTime)
  {
    // The new time changes the object name right away, since getObjectName reads this field each
    // time it is called.
    eventTime = aEventTime;
  }
  
  /*
   * Objects of this class are always read only.
   * 
   * @return true
   */
  @Override
  public final boolean isReadOnly()
  {
    // This method is final, so no subclass can report its instances as writable. The answer is
    // true whatever the field values are, and it does not stop propagatePartitionMask from calling
    // saveObject.
    return true;
  }
  
  /**
   * Propagates the partition mask through the superclass, sets it on this object
   * and saves this object.
   * 
   * @param mask
   * @throws InternalException
   * @throws ObjectNotFoundException
   * @throws ValidationException
   */
  @Override
  public void propagatePartitionMask(PartitionMask mask)
      throws InternalException, ObjectNotFoundException, ValidationException 
  {
    // The superclass propagation runs first. If it throws, this object's mask is left unchanged
    // and nothing is saved, so a failure here leaves the stored record exactly as it was.
    super.propagatePartitionMask(mask);
    // The mask is set on this object before the save so that the saved copy carries it. If this
    // line and the save were swapped, the stored record would keep the previous mask while the
    // in-memory object held the new one.
    setPartitionMask(mask);
    // If saveObject throws, this object already holds the new mask in memory but the stored copy
    // does not. The exception then reaches the caller with the two out of step. The result of the
    // save is cast to this abstract base type, so any subclass instance the object manager returns
    // passes the cast.
    AggrWkLradIfCounterStatsCG updated = (AggrWkLradIfCounterStatsCG)ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * Returns the name of this instance, which consists of the associated entity class name, followed by
   * the macAddress, slotId, eventTime property values.
   * 
   * @return the name of this entity
   */
  @Override
  public String getObjectName()
  {
    // The name is built from the three values that separate one row from another: the MAC, the
    // slot and the event time. For example, macAddress "aa:bb:cc:dd:ee:ff" with slotId 1 and
    // eventTime 1000 gives "AggrWkLradIfCounterStats aa:bb:cc:dd:ee:ff/1/1000". Two instances that
    // share all three values get identical names, even if every counter differs.
    StringBuilder buf = new StringBuilder();
    // The trailing space separates the entity name from the MAC. This literal repeats the text of
    // CLASSNAME rather than using the constant, so changing one does not change the other.
    buf.append("AggrWkLradIfCounterStats ");
    // StringBuilder.append writes the four characters "null" for a null String. A freshly built
    // instance with no setters called therefore yields "AggrWkLradIfCounterStats null/0/0".
    buf.append(getMacAddress());
    // String concatenation turns the int into decimal text, so a negative slot appears as "/-1".
    // No padding is applied, so slot 2 and slot 10 do not sort in numeric order by name.
    buf.append("/" + getSlotId());
    // The long is printed as plain decimal with no formatting or unit conversion. The default 0L
    // appears as "/0".
    buf.append("/" + getEventTime());
    return buf.toString();
  }
}
