/*
 * Holds one record of counter statistics as a managed object. It carries a macAddress, a slotId,
 * an eventTime and a totalCount, plus an avg, max and min int for each counter. Every value lives
 * in a plain field, and the getters and setters read and store it unchanged. A string constant
 * carries each field's name. The class reports AggrDaLradIfCounterStats as its entity class and
 * always answers true to isReadOnly. Assigning a partition mask runs in a fixed order: the
 * superclass propagates first, the mask is then set on this object, and the object is then saved
 * through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;

/**
 * The class is abstract, so only subclasses are ever instantiated. It inherits setPartitionMask
 * and propagatePartitionMask from ManagedObject. All state sits in protected fields, so subclass
 * code can read or overwrite any value directly and bypass the setters.
 */
public abstract class AggrDaLradIfCounterStatsCG 
extends com.cisco.server.managedobjects.common.ManagedObject
{

  /**
   * Equals the prefix that getObjectName writes, but getObjectName spells that literal out itself
   * instead of using this constant. Renaming one therefore does not rename the other.
   */
  public static final String CLASSNAME = "AggrDaLradIfCounterStats";

  /**
   * Null until set. getObjectName appends it as is, so a fresh instance shows the text null in its
   * name.
   */
  protected String macAddress = null; 
  /**
   * Defaults to 0, which getObjectName prints as the middle part of the name.
   */
  protected int slotId = 0; 
  /**
   * Each counter is kept as three int fields (avg, max, min), all starting at 0. Because they are
   * ints, an average with a fraction, such as 2.5, has to be rounded or cut by whoever sets it. No
   * value can exceed Integer.MAX_VALUE.
   */
  protected int avgTxFragmentCount = 0; 
  protected int maxTxFragmentCount = 0; 
  protected int minTxFragmentCount = 0; 
  protected int avgFcsErrorCount = 0; 
  protected int maxFcsErrorCount = 0; 
  protected int minFcsErrorCount = 0; 
  /**
   * The avg, max and min of one counter are independent fields, and nothing here keeps min at or
   * below avg at or below max. Setting only max to 9 while min and avg stay at 0 leaves a triple
   * that came from no single set of samples. Replace all three together.
   */
  protected int avgRtsFailureCount = 0; 
  protected int maxRtsFailureCount = 0; 
  protected int minRtsFailureCount = 0; 
  protected int avgRxFragmentCount = 0; 
  protected int maxRxFragmentCount = 0; 
  protected int minRxFragmentCount = 0; 
  /**
   * Fields with Delta in the name form a second set of triples beside the plain ones, for example
   * avgDeltaTxFrameCount next to avgTxFrameCount. No code in this class derives one from the
   * other, so each must be filled on its own.
   */
  protected int avgDeltaMultipleRetryCount = 0; 
  protected int maxDeltaMultipleRetryCount = 0; 
  protected int minDeltaMultipleRetryCount = 0; 
  protected int avgDeltaTxFrameCount = 0; 
  protected int maxDeltaTxFrameCount = 0; 
  protected int minDeltaTxFrameCount = 0; 
  protected int avgDeltaFcsErrorCount = 0; 
  protected int maxDeltaFcsErrorCount = 0; 
  protected int minDeltaFcsErrorCount = 0; 
  protected int avgDeltaFrameDuplicateCount = 0; 
  protected int maxDeltaFrameDuplicateCount = 0; 
  protected int minDeltaFrameDuplicateCount = 0; 
  protected int avgDeltaTxFragmentCount = 0; 
  protected int maxDeltaTxFragmentCount = 0; 
  protected int minDeltaTxFragmentCount = 0; 
  protected int avgTxMulticastFrameCount = 0; 
  protected int maxTxMulticastFrameCount = 0; 
  protected int minTxMulticastFrameCount = 0; 
  /**
   * The Retry triple is separate from the MultipleRetry triple further down and from both Delta
   * forms. Four distinct groups of retry values are stored, and none is computed from another
   * here.
   */
  protected int avgRetryCount = 0; 
  protected int maxRetryCount = 0; 
  protected int minRetryCount = 0; 
  protected int avgDeltaRetryCount = 0; 
  protected int maxDeltaRetryCount = 0; 
  protected int minDeltaRetryCount = 0; 
  protected int avgFailedCount = 0; 
  protected int maxFailedCount = 0; 
  protected int minFailedCount = 0; 
  protected int avgRtsSuccessCount = 0; 
  protected int maxRtsSuccessCount = 0; 
  protected int minRtsSuccessCount = 0; 
  protected int avgDeltaAckFailureCount = 0; 
  protected int maxDeltaAckFailureCount = 0; 
  protected int minDeltaAckFailureCount = 0; 
  protected int avgWepUndecryptableCount = 0; 
  protected int maxWepUndecryptableCount = 0; 
  protected int minWepUndecryptableCount = 0; 
  protected int avgDeltaFailedCount = 0; 
  protected int maxDeltaFailedCount = 0; 
  protected int minDeltaFailedCount = 0; 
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
   * Stored beside the averages but never used in this class to compute or check them. An avg value
   * set here is not divided by totalCount, and a totalCount of 0 raises no error anywhere in this
   * code.
   */
  protected int totalCount = 0; 
  /**
   * The only long field, so it can hold values past the int range that every counter field is
   * limited to. It forms the last segment of getObjectName.
   */
  protected long eventTime = 0; 

  /**
   * Each constant holds the exact name of one field declared above, written in upper snake case.
   * For example, the field avgDeltaMultipleRetryCount gives AVG_DELTA_MULTIPLE_RETRY_COUNT with
   * the value "avgDeltaMultipleRetryCount". When a field is renamed, keep its constant's string in
   * step.
   */
  public static final String MAC_ADDRESS = "macAddress";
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
  /**
   * The constants follow the same order as the field declarations, one per field. A new counter
   * needs three fields and three constants added in matching form.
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
   * TOTAL_COUNT and EVENT_TIME name the only fields outside the avg/max/min triples, other than
   * MAC_ADDRESS and SLOT_ID.
   */
  public static final String TOTAL_COUNT = "totalCount";
  public static final String EVENT_TIME = "eventTime";


  /**
   * Returns the class literal of AggrDaLradIfCounterStats, referenced without import and so
   * resolved from this package. The literal is fixed, so every subclass inherits the same answer
   * unless it overrides this method.
   */
  public Class<?> getEntityClass()
  {
    return AggrDaLradIfCounterStats.class;
  }
  
  
  // Accessors
  //----------
  public String getMacAddress()
  {
    // Returns the stored reference itself, which is null until setMacAddress has run.
    return this.macAddress;
  }

  /**
   * Accepts any string, including null or one in any format, without checking. Whatever is stored
   * here appears verbatim as the first part of getObjectName.
   */
  public void setMacAddress(String val)
  {
     this.macAddress = val;
  }

  public int getSlotId()
  {
    return this.slotId;
  }

  /**
   * Accepts any int, including negative values. The number then appears after the first slash in
   * getObjectName.
   */
  public void setSlotId(int val)
  {
     this.slotId = val;
  }

  public int getAvgTxFragmentCount()
  {
    return this.avgTxFragmentCount;
  }

  /**
   * Like every setter in this class, it only assigns the field: no validation, no notification, no
   * save. Nothing in this class persists the change except the saveObject call inside
   * propagatePartitionMask.
   */
  public void setAvgTxFragmentCount(int val)
  {
     this.avgTxFragmentCount = val;
  }

  public int getMaxTxFragmentCount()
  {
    return this.maxTxFragmentCount;
  }

  public void setMaxTxFragmentCount(int val)
  {
     this.maxTxFragmentCount = val;
  }

  public int getMinTxFragmentCount()
  {
    return this.minTxFragmentCount;
  }

  public void setMinTxFragmentCount(int val)
  {
     this.minTxFragmentCount = val;
  }

  public int getAvgFcsErrorCount()
  {
    return this.avgFcsErrorCount;
  }

  /**
   * The accessors come in getter/setter pairs, grouped avg, max, min per counter, in the same
   * order as the fields. Each getter returns its field's current value, which is 0 if never set.
   */
  public void setAvgFcsErrorCount(int val)
  {
     this.avgFcsErrorCount = val;
  }

  public int getMaxFcsErrorCount()
  {
    return this.maxFcsErrorCount;
  }

  public void setMaxFcsErrorCount(int val)
  {
     this.maxFcsErrorCount = val;
  }

  public int getMinFcsErrorCount()
  {
    return this.minFcsErrorCount;
  }

  public void setMinFcsErrorCount(int val)
  {
     this.minFcsErrorCount = val;
  }

  public int getAvgRtsFailureCount()
  {
    return this.avgRtsFailureCount;
  }

  public void setAvgRtsFailureCount(int val)
  {
     this.avgRtsFailureCount = val;
  }

  public int getMaxRtsFailureCount()
  {
    return this.maxRtsFailureCount;
  }

  public void setMaxRtsFailureCount(int val)
  {
     this.maxRtsFailureCount = val;
  }

  public int getMinRtsFailureCount()
  {
    return this.minRtsFailureCount;
  }

  public void setMinRtsFailureCount(int val)
  {
     this.minRtsFailureCount = val;
  }

  public int getAvgRxFragmentCount()
  {
    return this.avgRxFragmentCount;
  }

  public void setAvgRxFragmentCount(int val)
  {
     this.avgRxFragmentCount = val;
  }

  public int getMaxRxFragmentCount()
  {
    return this.maxRxFragmentCount;
  }

  public void setMaxRxFragmentCount(int val)
  {
     this.maxRxFragmentCount = val;
  }

  public int getMinRxFragmentCount()
  {
    return this.minRxFragmentCount;
  }

  public void setMinRxFragmentCount(int val)
  {
     this.minRxFragmentCount = val;
  }

  public int getAvgDeltaMultipleRetryCount()
  {
    return this.avgDeltaMultipleRetryCount;
  }

  /**
   * Delta setters store into the Delta field only. Setting avgDeltaMultipleRetryCount leaves
   * avgMultipleRetryCount unchanged.
   */
  public void setAvgDeltaMultipleRetryCount(int val)
  {
     this.avgDeltaMultipleRetryCount = val;
  }

  public int getMaxDeltaMultipleRetryCount()
  {
    return this.maxDeltaMultipleRetryCount;
  }

  public void setMaxDeltaMultipleRetryCount(int val)
  {
     this.maxDeltaMultipleRetryCount = val;
  }

  public int getMinDeltaMultipleRetryCount()
  {
    return this.minDeltaMultipleRetryCount;
  }

  public void setMinDeltaMultipleRetryCount(int val)
  {
     this.minDeltaMultipleRetryCount = val;
  }

  public int getAvgDeltaTxFrameCount()
  {
    return this.avgDeltaTxFrameCount;
  }

  public void setAvgDeltaTxFrameCount(int val)
  {
     this.avgDeltaTxFrameCount = val;
  }

  public int getMaxDeltaTxFrameCount()
  {
    return this.maxDeltaTxFrameCount;
  }

  public void setMaxDeltaTxFrameCount(int val)
  {
     this.maxDeltaTxFrameCount = val;
  }

  public int getMinDeltaTxFrameCount()
  {
    return this.minDeltaTxFrameCount;
  }

  public void setMinDeltaTxFrameCount(int val)
  {
     this.minDeltaTxFrameCount = val;
  }

  public int getAvgDeltaFcsErrorCount()
  {
    return this.avgDeltaFcsErrorCount;
  }

  public void setAvgDeltaFcsErrorCount(int val)
  {
     this.avgDeltaFcsErrorCount = val;
  }

  public int getMaxDeltaFcsErrorCount()
  {
    return this.maxDeltaFcsErrorCount;
  }

  public void setMaxDeltaFcsErrorCount(int val)
  {
     this.maxDeltaFcsErrorCount = val;
  }

  public int getMinDeltaFcsErrorCount()
  {
    return this.minDeltaFcsErrorCount;
  }

  public void setMinDeltaFcsErrorCount(int val)
  {
     this.minDeltaFcsErrorCount = val;
  }

  public int getAvgDeltaFrameDuplicateCount()
  {
    return this.avgDeltaFrameDuplicateCount;
  }

  public void setAvgDeltaFrameDuplicateCount(int val)
  {
     this.avgDeltaFrameDuplicateCount = val;
  }

  public int getMaxDeltaFrameDuplicateCount()
  {
    return this.maxDeltaFrameDuplicateCount;
  }

  public void setMaxDeltaFrameDuplicateCount(int val)
  {
     this.maxDeltaFrameDuplicateCount = val;
  }

  public int getMinDeltaFrameDuplicateCount()
  {
    return this.minDeltaFrameDuplicateCount;
  }

  public void setMinDeltaFrameDuplicateCount(int val)
  {
     this.minDeltaFrameDuplicateCount = val;
  }

  public int getAvgDeltaTxFragmentCount()
  {
    return this.avgDeltaTxFragmentCount;
  }

  public void setAvgDeltaTxFragmentCount(int val)
  {
     this.avgDeltaTxFragmentCount = val;
  }

  public int getMaxDeltaTxFragmentCount()
  {
    return this.maxDeltaTxFragmentCount;
  }

  public void setMaxDeltaTxFragmentCount(int val)
  {
     this.maxDeltaTxFragmentCount = val;
  }

  public int getMinDeltaTxFragmentCount()
  {
    return this.minDeltaTxFragmentCount;
  }

  public void setMinDeltaTxFragmentCount(int val)
  {
     this.minDeltaTxFragmentCount = val;
  }

  public int getAvgTxMulticastFrameCount()
  {
    return this.avgTxMulticastFrameCount;
  }

  public void setAvgTxMulticastFrameCount(int val)
  {
     this.avgTxMulticastFrameCount = val;
  }

  public int getMaxTxMulticastFrameCount()
  {
    return this.maxTxMulticastFrameCount;
  }

  public void setMaxTxMulticastFrameCount(int val)
  {
     this.maxTxMulticastFrameCount = val;
  }

  public int getMinTxMulticastFrameCount()
  {
    return this.minTxMulticastFrameCount;
  }

  public void setMinTxMulticastFrameCount(int val)
  {
     this.minTxMulticastFrameCount = val;
  }

  public int getAvgRetryCount()
  {
    return this.avgRetryCount;
  }

  /**
   * Setting one avg value does not touch its max or min partner. For example, after
   * setAvgRetryCount(5), getMaxRetryCount still returns 0 on a fresh instance.
   */
  public void setAvgRetryCount(int val)
  {
     this.avgRetryCount = val;
  }

  public int getMaxRetryCount()
  {
    return this.maxRetryCount;
  }

  public void setMaxRetryCount(int val)
  {
     this.maxRetryCount = val;
  }

  public int getMinRetryCount()
  {
    return this.minRetryCount;
  }

  public void setMinRetryCount(int val)
  {
     this.minRetryCount = val;
  }

  public int getAvgDeltaRetryCount()
  {
    return this.avgDeltaRetryCount;
  }

  public void setAvgDeltaRetryCount(int val)
  {
     this.avgDeltaRetryCount = val;
  }

  public int getMaxDeltaRetryCount()
  {
    return this.maxDeltaRetryCount;
  }

  public void setMaxDeltaRetryCount(int val)
  {
     this.maxDeltaRetryCount = val;
  }

  public int getMinDeltaRetryCount()
  {
    return this.minDeltaRetryCount;
  }

  public void setMinDeltaRetryCount(int val)
  {
     this.minDeltaRetryCount = val;
  }

  public int getAvgFailedCount()
  {
    return this.avgFailedCount;
  }

  public void setAvgFailedCount(int val)
  {
     this.avgFailedCount = val;
  }

  public int getMaxFailedCount()
  {
    return this.maxFailedCount;
  }

  public void setMaxFailedCount(int val)
  {
     this.maxFailedCount = val;
  }

  public int getMinFailedCount()
  {
    return this.minFailedCount;
  }

  public void setMinFailedCount(int val)
  {
     this.minFailedCount = val;
  }

  public int getAvgRtsSuccessCount()
  {
    return this.avgRtsSuccessCount;
  }

  public void setAvgRtsSuccessCount(int val)
  {
     this.avgRtsSuccessCount = val;
  }

  public int getMaxRtsSuccessCount()
  {
    return this.maxRtsSuccessCount;
  }

  public void setMaxRtsSuccessCount(int val)
  {
     this.maxRtsSuccessCount = val;
  }

  public int getMinRtsSuccessCount()
  {
    return this.minRtsSuccessCount;
  }

  public void setMinRtsSuccessCount(int val)
  {
     this.minRtsSuccessCount = val;
  }

  public int getAvgDeltaAckFailureCount()
  {
    return this.avgDeltaAckFailureCount;
  }

  public void setAvgDeltaAckFailureCount(int val)
  {
     this.avgDeltaAckFailureCount = val;
  }

  public int getMaxDeltaAckFailureCount()
  {
    return this.maxDeltaAckFailureCount;
  }

  public void setMaxDeltaAckFailureCount(int val)
  {
     this.maxDeltaAckFailureCount = val;
  }

  public int getMinDeltaAckFailureCount()
  {
    return this.minDeltaAckFailureCount;
  }

  public void setMinDeltaAckFailureCount(int val)
  {
     this.minDeltaAckFailureCount = val;
  }

  public int getAvgWepUndecryptableCount()
  {
    return this.avgWepUndecryptableCount;
  }

  /**
   * An undecryptable count is stored and returned like any other int counter here, with no special
   * range.
   */
  public void setAvgWepUndecryptableCount(int val)
  {
     this.avgWepUndecryptableCount = val;
  }

  public int getMaxWepUndecryptableCount()
  {
    return this.maxWepUndecryptableCount;
  }

  public void setMaxWepUndecryptableCount(int val)
  {
     this.maxWepUndecryptableCount = val;
  }

  public int getMinWepUndecryptableCount()
  {
    return this.minWepUndecryptableCount;
  }

  public void setMinWepUndecryptableCount(int val)
  {
     this.minWepUndecryptableCount = val;
  }

  public int getAvgDeltaFailedCount()
  {
    return this.avgDeltaFailedCount;
  }

  public void setAvgDeltaFailedCount(int val)
  {
     this.avgDeltaFailedCount = val;
  }

  public int getMaxDeltaFailedCount()
  {
    return this.maxDeltaFailedCount;
  }

  public void setMaxDeltaFailedCount(int val)
  {
     this.maxDeltaFailedCount = val;
  }

  public int getMinDeltaFailedCount()
  {
    return this.minDeltaFailedCount;
  }

  public void setMinDeltaFailedCount(int val)
  {
     this.minDeltaFailedCount = val;
  }

  public int getAvgDeltaRxMulticastFrameCount()
  {
    return this.avgDeltaRxMulticastFrameCount;
  }

  public void setAvgDeltaRxMulticastFrameCount(int val)
  {
     this.avgDeltaRxMulticastFrameCount = val;
  }

  public int getMaxDeltaRxMulticastFrameCount()
  {
    return this.maxDeltaRxMulticastFrameCount;
  }

  public void setMaxDeltaRxMulticastFrameCount(int val)
  {
     this.maxDeltaRxMulticastFrameCount = val;
  }

  public int getMinDeltaRxMulticastFrameCount()
  {
    return this.minDeltaRxMulticastFrameCount;
  }

  public void setMinDeltaRxMulticastFrameCount(int val)
  {
     this.minDeltaRxMulticastFrameCount = val;
  }

  public int getAvgDeltaRtsFailureCount()
  {
    return this.avgDeltaRtsFailureCount;
  }

  public void setAvgDeltaRtsFailureCount(int val)
  {
     this.avgDeltaRtsFailureCount = val;
  }

  public int getMaxDeltaRtsFailureCount()
  {
    return this.maxDeltaRtsFailureCount;
  }

  public void setMaxDeltaRtsFailureCount(int val)
  {
     this.maxDeltaRtsFailureCount = val;
  }

  public int getMinDeltaRtsFailureCount()
  {
    return this.minDeltaRtsFailureCount;
  }

  public void setMinDeltaRtsFailureCount(int val)
  {
     this.minDeltaRtsFailureCount = val;
  }

  public int getAvgDeltaWepUndecryptableCount()
  {
    return this.avgDeltaWepUndecryptableCount;
  }

  public void setAvgDeltaWepUndecryptableCount(int val)
  {
     this.avgDeltaWepUndecryptableCount = val;
  }

  public int getMaxDeltaWepUndecryptableCount()
  {
    return this.maxDeltaWepUndecryptableCount;
  }

  public void setMaxDeltaWepUndecryptableCount(int val)
  {
     this.maxDeltaWepUndecryptableCount = val;
  }

  public int getMinDeltaWepUndecryptableCount()
  {
    return this.minDeltaWepUndecryptableCount;
  }

  public void setMinDeltaWepUndecryptableCount(int val)
  {
     this.minDeltaWepUndecryptableCount = val;
  }

  public int getAvgDeltaRxFragmentCount()
  {
    return this.avgDeltaRxFragmentCount;
  }

  public void setAvgDeltaRxFragmentCount(int val)
  {
     this.avgDeltaRxFragmentCount = val;
  }

  public int getMaxDeltaRxFragmentCount()
  {
    return this.maxDeltaRxFragmentCount;
  }

  public void setMaxDeltaRxFragmentCount(int val)
  {
     this.maxDeltaRxFragmentCount = val;
  }

  public int getMinDeltaRxFragmentCount()
  {
    return this.minDeltaRxFragmentCount;
  }

  public void setMinDeltaRxFragmentCount(int val)
  {
     this.minDeltaRxFragmentCount = val;
  }

  public int getAvgFrameDuplicateCount()
  {
    return this.avgFrameDuplicateCount;
  }

  public void setAvgFrameDuplicateCount(int val)
  {
     this.avgFrameDuplicateCount = val;
  }

  public int getMaxFrameDuplicateCount()
  {
    return this.maxFrameDuplicateCount;
  }

  public void setMaxFrameDuplicateCount(int val)
  {
     this.maxFrameDuplicateCount = val;
  }

  public int getMinFrameDuplicateCount()
  {
    return this.minFrameDuplicateCount;
  }

  public void setMinFrameDuplicateCount(int val)
  {
     this.minFrameDuplicateCount = val;
  }

  public int getAvgAckFailureCount()
  {
    return this.avgAckFailureCount;
  }

  public void setAvgAckFailureCount(int val)
  {
     this.avgAckFailureCount = val;
  }

  public int getMaxAckFailureCount()
  {
    return this.maxAckFailureCount;
  }

  public void setMaxAckFailureCount(int val)
  {
     this.maxAckFailureCount = val;
  }

  public int getMinAckFailureCount()
  {
    return this.minAckFailureCount;
  }

  public void setMinAckFailureCount(int val)
  {
     this.minAckFailureCount = val;
  }

  public int getAvgDeltaRtsSuccessCount()
  {
    return this.avgDeltaRtsSuccessCount;
  }

  public void setAvgDeltaRtsSuccessCount(int val)
  {
     this.avgDeltaRtsSuccessCount = val;
  }

  public int getMaxDeltaRtsSuccessCount()
  {
    return this.maxDeltaRtsSuccessCount;
  }

  public void setMaxDeltaRtsSuccessCount(int val)
  {
     this.maxDeltaRtsSuccessCount = val;
  }

  public int getMinDeltaRtsSuccessCount()
  {
    return this.minDeltaRtsSuccessCount;
  }

  public void setMinDeltaRtsSuccessCount(int val)
  {
     this.minDeltaRtsSuccessCount = val;
  }

  public int getAvgDeltaTxMulticastFrameCount()
  {
    return this.avgDeltaTxMulticastFrameCount;
  }

  public void setAvgDeltaTxMulticastFrameCount(int val)
  {
     this.avgDeltaTxMulticastFrameCount = val;
  }

  public int getMaxDeltaTxMulticastFrameCount()
  {
    return this.maxDeltaTxMulticastFrameCount;
  }

  public void setMaxDeltaTxMulticastFrameCount(int val)
  {
     this.maxDeltaTxMulticastFrameCount = val;
  }

  public int getMinDeltaTxMulticastFrameCount()
  {
    return this.minDeltaTxMulticastFrameCount;
  }

  public void setMinDeltaTxMulticastFrameCount(int val)
  {
     this.minDeltaTxMulticastFrameCount = val;
  }

  public int getAvgTxFrameCount()
  {
    return this.avgTxFrameCount;
  }

  public void setAvgTxFrameCount(int val)
  {
     this.avgTxFrameCount = val;
  }

  public int getMaxTxFrameCount()
  {
    return this.maxTxFrameCount;
  }

  public void setMaxTxFrameCount(int val)
  {
     this.maxTxFrameCount = val;
  }

  public int getMinTxFrameCount()
  {
    return this.minTxFrameCount;
  }

  public void setMinTxFrameCount(int val)
  {
     this.minTxFrameCount = val;
  }

  public int getAvgMultipleRetryCount()
  {
    return this.avgMultipleRetryCount;
  }

  /**
   * The MultipleRetry accessors act only on their own three fields and are independent of the
   * Retry accessors.
   */
  public void setAvgMultipleRetryCount(int val)
  {
     this.avgMultipleRetryCount = val;
  }

  public int getMaxMultipleRetryCount()
  {
    return this.maxMultipleRetryCount;
  }

  public void setMaxMultipleRetryCount(int val)
  {
     this.maxMultipleRetryCount = val;
  }

  public int getMinMultipleRetryCount()
  {
    return this.minMultipleRetryCount;
  }

  public void setMinMultipleRetryCount(int val)
  {
     this.minMultipleRetryCount = val;
  }

  public int getAvgRxMulticastFrameCount()
  {
    return this.avgRxMulticastFrameCount;
  }

  public void setAvgRxMulticastFrameCount(int val)
  {
     this.avgRxMulticastFrameCount = val;
  }

  public int getMaxRxMulticastFrameCount()
  {
    return this.maxRxMulticastFrameCount;
  }

  public void setMaxRxMulticastFrameCount(int val)
  {
     this.maxRxMulticastFrameCount = val;
  }

  public int getMinRxMulticastFrameCount()
  {
    return this.minRxMulticastFrameCount;
  }

  public void setMinRxMulticastFrameCount(int val)
  {
     this.minRxMulticastFrameCount = val;
  }

  /**
   * Returns the stored total as is. This class never updates it when counters are set.
   */
  public int getTotalCount()
  {
    return this.totalCount;
  }

  public void setTotalCount(int val)
  {
     // No check ties this to the counters: 0, a negative number, or a total smaller than a max
     // value is stored unchanged.
     this.totalCount = val;
  }

  public long getEventTime()
  {
    // Returns the raw long. Its unit and epoch are not fixed by this class.
    return this.eventTime;
  }

  public void setEventTime(long val)
  {
     // Changing this value changes the third part of getObjectName.
     this.eventTime = val;
  }


  // Indicates whether the attributes of this object 
  // cannot be updated
  public final boolean isReadOnly()
  {
    // Declared final, so every subclass also reports read-only. The setters above do not consult
    // this flag, so it restricts nothing inside this class.
    return true;
  } 
  
  
  /**
   * Assigns a partition mask to this managed object 
   * and all subordinate managed objects recursively.
   * 
   * @param mask the partition mask to assign
   */
  public void propagatePartitionMask(PartitionMask mask)
    throws com.cisco.server.common.errors.InternalException,
           com.cisco.server.common.errors.ObjectNotFoundException,
           com.cisco.server.common.errors.ValidationException
  {
    // The superclass runs first, then this object's own mask is assigned, and the object is saved
    // last, so the saved state includes the new mask. If saveObject throws one of the declared
    // exceptions, the mask is already set in memory but the exception reaches the caller. The
    // value saveObject returns is cast to this class, so a result of another type raises
    // ClassCastException.
    super.propagatePartitionMask(mask);
    
    // Assign partition mask
    setPartitionMask(mask);

    // Must re-save object to commit the change
    AggrDaLradIfCounterStatsCG theCG = (AggrDaLradIfCounterStatsCG) com.cisco.server.managedobjects.common.ObjectManager.getInstance().saveObject(this);
  }  
  
  
  /**
   * Builds a display name from the prefix, the macAddress, the slotId and the eventTime, separated
   * by slashes.
   */
  public String getObjectName()
  {
    // Built fresh on every call, so the name always reflects the current field values.
    StringBuilder sb = new StringBuilder();
    sb.append("AggrDaLradIfCounterStats ");
    // A null macAddress is appended as the four characters null, not skipped. A fresh instance
    // therefore yields "AggrDaLradIfCounterStats null/0/0".
    sb.append(getMacAddress());
    // With macAddress "ab", slotId 3 and eventTime 42, the appends give "AggrDaLradIfCounterStats
    // ab", then "/3", then "/42". The final result is "AggrDaLradIfCounterStats ab/3/42".
    sb.append("/" + getSlotId());
    sb.append("/" + getEventTime());
    // Nothing stops two records with equal macAddress, slotId and eventTime from producing the
    // same name, since no other field is included.
    return sb.toString();
  }    
  
  
}
