package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Codeseg class for managed object LradIfDot11Counters
 * 
 */

public abstract class LradIfDot11CountersCG extends DeviceObject 
{
   /**
    * Entity name string; getObjectName uses the same text as the prefix of the display name.
    */
   public static final String CLASSNAME = "LradIfDot11Counters";
   // properties
   protected String macAddress = null;
   /**
    * Every counter starts at 0 until a setter runs.
    */
   protected int slotId = 0;
   /**
    * Counters are held as int, so the largest value they can carry is 2147483647. The setters
    * store whatever int they are given, including negatives, without checks or accumulation. Each
    * call replaces the previous value rather than adding to it.
    */
   protected int transmittedFragmentCount = 0;
   protected int multicastTransmittedFrameCount = 0;
   protected int failedCount = 0;
   protected int retryCount = 0;
   protected int multipleRetryCount = 0;
   protected int frameDuplicateCount = 0;
   protected int rtsSuccessCount = 0;
   protected int rtsFailureCount = 0;
   protected int ackFailureCount = 0;
   protected int receivedFragmentCount = 0;
   protected int multicastReceivedFrameCount = 0;
   protected int fcsErrorCount = 0;
   protected int transmittedFrameCount = 0;
   protected int wepUndecryptableCount = 0;

   //property names

   public static final String MAC_ADDRESS = "macAddress";
   /**
    * Each property name constant must match its field name exactly, so renaming a field means
    * renaming its constant too. Adding a counter needs a field, a constant and a getter and setter
    * pair kept in step.
    */
   public static final String SLOT_ID = "slotId";
   public static final String TRANSMITTED_FRAGMENT_COUNT = "transmittedFragmentCount";
   public static final String MULTICAST_TRANSMITTED_FRAME_COUNT = "multicastTransmittedFrameCount";
   public static final String FAILED_COUNT = "failedCount";
   public static final String RETRY_COUNT = "retryCount";
   public static final String MULTIPLE_RETRY_COUNT = "multipleRetryCount";
   public static final String FRAME_DUPLICATE_COUNT = "frameDuplicateCount";
   public static final String RTS_SUCCESS_COUNT = "rtsSuccessCount";
   public static final String RTS_FAILURE_COUNT = "rtsFailureCount";
   public static final String ACK_FAILURE_COUNT = "ackFailureCount";
   public static final String RECEIVED_FRAGMENT_COUNT = "receivedFragmentCount";
   public static final String MULTICAST_RECEIVED_FRAME_COUNT = "multicastReceivedFrameCount";
   public static final String FCS_ERROR_COUNT = "fcsErrorCount";
   public static final String TRANSMITTED_FRAME_COUNT = "transmittedFrameCount";
   public static final String WEP_UNDECRYPTABLE_COUNT = "wepUndecryptableCount";


   /**
    * Ties this abstract class to its concrete entity type. The value must name that subclass, not
    * this class.
    */
   public Class<?> getEntityClass()
   {
      return LradIfDot11Counters.class;
   }

 /**
   * Get property MacAddress
   *
   * @return (String) MacAddress
   */

  public String getMacAddress()
  {
      return this.macAddress;
  }

 /**
   * Set property MacAddress
   *
   * @param macAddress as String
   */

  public void setMacAddress(String macAddress)
  {
      this.macAddress = macAddress;
  }

 /**
   * Get property SlotId
   *
   * @return (int) SlotId
   */

  public int getSlotId()
  {
      return this.slotId;
  }

 /**
   * Set property SlotId
   *
   * @param slotId as int
   */

  public void setSlotId(int slotId)
  {
      this.slotId = slotId;
  }

 /**
   * Get property TransmittedFragmentCount
   *
   * @return (int) TransmittedFragmentCount
   */

  public int getTransmittedFragmentCount()
  {
      return this.transmittedFragmentCount;
  }

 /**
   * Set property TransmittedFragmentCount
   *
   * @param transmittedFragmentCount as int
   */

  public void setTransmittedFragmentCount(int transmittedFragmentCount)
  {
      this.transmittedFragmentCount = transmittedFragmentCount;
  }

 /**
   * Get property MulticastTransmittedFrameCount
   *
   * @return (int) MulticastTransmittedFrameCount
   */

  public int getMulticastTransmittedFrameCount()
  {
      return this.multicastTransmittedFrameCount;
  }

 /**
   * Set property MulticastTransmittedFrameCount
   *
   * @param multicastTransmittedFrameCount as int
   */

  public void setMulticastTransmittedFrameCount(int multicastTransmittedFrameCount)
  {
      this.multicastTransmittedFrameCount = multicastTransmittedFrameCount;
  }

 /**
   * Get property FailedCount
   *
   * @return (int) FailedCount
   */

  public int getFailedCount()
  {
      return this.failedCount;
  }

 /**
   * Set property FailedCount
   *
   * @param failedCount as int
   */

  public void setFailedCount(int failedCount)
  {
      this.failedCount = failedCount;
  }

 /**
   * Get property RetryCount
   *
   * @return (int) RetryCount
   */

  public int getRetryCount()
  {
      return this.retryCount;
  }

 /**
   * Set property RetryCount
   *
   * @param retryCount as int
   */

  public void setRetryCount(int retryCount)
  {
      this.retryCount = retryCount;
  }

 /**
   * Get property MultipleRetryCount
   *
   * @return (int) MultipleRetryCount
   */

  public int getMultipleRetryCount()
  {
      return this.multipleRetryCount;
  }

 /**
   * Set property MultipleRetryCount
   *
   * @param multipleRetryCount as int
   */

  public void setMultipleRetryCount(int multipleRetryCount)
  {
      this.multipleRetryCount = multipleRetryCount;
  }

 /**
   * Get property FrameDuplicateCount
   *
   * @return (int) FrameDuplicateCount
   */

  public int getFrameDuplicateCount()
  {
      return this.frameDuplicateCount;
  }

 /**
   * Set property FrameDuplicateCount
   *
   * @param frameDuplicateCount as int
   */

  public void setFrameDuplicateCount(int frameDuplicateCount)
  {
      this.frameDuplicateCount = frameDuplicateCount;
  }

 /**
   * Get property RtsSuccessCount
   *
   * @return (int) RtsSuccessCount
   */

  public int getRtsSuccessCount()
  {
      return this.rtsSuccessCount;
  }

 /**
   * Set property RtsSuccessCount
   *
   * @param rtsSuccessCount as int
   */

  public void setRtsSuccessCount(int rtsSuccessCount)
  {
      this.rtsSuccessCount = rtsSuccessCount;
  }

 /**
   * Get property RtsFailureCount
   *
   * @return (int) RtsFailureCount
   */

  public int getRtsFailureCount()
  {
      return this.rtsFailureCount;
  }

 /**
   * Set property RtsFailureCount
   *
   * @param rtsFailureCount as int
   */

  public void setRtsFailureCount(int rtsFailureCount)
  {
      this.rtsFailureCount = rtsFailureCount;
  }

 /**
   * Get property AckFailureCount
   *
   * @return (int) AckFailureCount
   */

  public int getAckFailureCount()
  {
      return this.ackFailureCount;
  }

 /**
   * Set property AckFailureCount
   *
   * @param ackFailureCount as int
   */

  public void setAckFailureCount(int ackFailureCount)
  {
      this.ackFailureCount = ackFailureCount;
  }

 /**
   * Get property ReceivedFragmentCount
   *
   * @return (int) ReceivedFragmentCount
   */

  public int getReceivedFragmentCount()
  {
      return this.receivedFragmentCount;
  }

 /**
   * Set property ReceivedFragmentCount
   *
   * @param receivedFragmentCount as int
   */

  public void setReceivedFragmentCount(int receivedFragmentCount)
  {
      this.receivedFragmentCount = receivedFragmentCount;
  }

 /**
   * Get property MulticastReceivedFrameCount
   *
   * @return (int) MulticastReceivedFrameCount
   */

  public int getMulticastReceivedFrameCount()
  {
      return this.multicastReceivedFrameCount;
  }

 /**
   * Set property MulticastReceivedFrameCount
   *
   * @param multicastReceivedFrameCount as int
   */

  public void setMulticastReceivedFrameCount(int multicastReceivedFrameCount)
  {
      this.multicastReceivedFrameCount = multicastReceivedFrameCount;
  }

 /**
   * Get property FcsErrorCount
   *
   * @return (int) FcsErrorCount
   */

  public int getFcsErrorCount()
  {
      return this.fcsErrorCount;
  }

 /**
   * Set property FcsErrorCount
   *
   * @param fcsErrorCount as int
   */

  public void setFcsErrorCount(int fcsErrorCount)
  {
      this.fcsErrorCount = fcsErrorCount;
  }

 /**
   * Get property TransmittedFrameCount
   *
   * @return (int) TransmittedFrameCount
   */

  public int getTransmittedFrameCount()
  {
      return this.transmittedFrameCount;
  }

 /**
   * Set property TransmittedFrameCount
   *
   * @param transmittedFrameCount as int
   */

  public void setTransmittedFrameCount(int transmittedFrameCount)
  {
      this.transmittedFrameCount = transmittedFrameCount;
  }

 /**
   * Get property WepUndecryptableCount
   *
   * @return (int) WepUndecryptableCount
   */

  public int getWepUndecryptableCount()
  {
      return this.wepUndecryptableCount;
  }

 /**
   * Set property WepUndecryptableCount
   *
   * @param wepUndecryptableCount as int
   */

  public void setWepUndecryptableCount(int wepUndecryptableCount)
  {
      this.wepUndecryptableCount = wepUndecryptableCount;
  }

  /**
   * Applies the partition mask to this object and saves it.
   *
   * @param partitionMask
   * @throws InternalException
   * @throws ObjectNotFoundException
   * @throws ValidationException 
   **/
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException   {
    // The inherited propagation runs first. The mask is then set on this object and saved last, so
    // the saved state carries the new mask.
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // Persist the updated partition mask
    LradIfDot11CountersCG cgObject = (LradIfDot11CountersCG) ObjectManager.getInstance().saveObject(this);
  }


  /**
   * Return a user-friendly string representation of this 
   * configItem object.
   */
  public String getObjectName(){
    // Builds "LradIfDot11Counters <mac>/<slot>", for example "LradIfDot11Counters <mac>/1". None
    // of the counter values are part of the name. A null MAC address is written as "null".
    StringBuilder objectName = new StringBuilder();
    objectName.append("LradIfDot11Counters ");
    objectName.append(getMacAddress());
     objectName.append("/"+getSlotId());
    return objectName.toString();
  }

}
