package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Codeseg class for managed object LradIfDomainCapability
 * 
 */

public abstract class LradIfDomainCapabilityCG extends DeviceObject 
{
   /**
    * Entity name string; getObjectName uses the same text as the prefix of the display name.
    */
   public static final String CLASSNAME = "LradIfDomainCapability";
   // properties
   protected String macAddress = null;
   /**
    * Slot and capability values start at 0 until set. The setters store any int as given, so a
    * negative or zero channel count is kept unchanged.
    */
   protected int slotId = 0;
   protected int maximumTransmitPowerLevel = 0;
   protected int numberOfChannels = 0;
   protected int firstChannelNumber = 0;

   //property names

   public static final String MAC_ADDRESS = "macAddress";
   /**
    * Each property name constant must match its field name exactly, so renaming a field means
    * renaming its constant too.
    */
   public static final String SLOT_ID = "slotId";
   public static final String MAXIMUM_TRANSMIT_POWER_LEVEL = "maximumTransmitPowerLevel";
   public static final String NUMBER_OF_CHANNELS = "numberOfChannels";
   public static final String FIRST_CHANNEL_NUMBER = "firstChannelNumber";


   public Class<?> getEntityClass()
   {
      // Ties this abstract class to its concrete entity type. The value must name that subclass,
      // not this class.
      return LradIfDomainCapability.class;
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
   * Get property MaximumTransmitPowerLevel
   *
   * @return (int) MaximumTransmitPowerLevel
   */

  public int getMaximumTransmitPowerLevel()
  {
      return this.maximumTransmitPowerLevel;
  }

 /**
   * Set property MaximumTransmitPowerLevel
   *
   * @param maximumTransmitPowerLevel as int
   */

  public void setMaximumTransmitPowerLevel(int maximumTransmitPowerLevel)
  {
      this.maximumTransmitPowerLevel = maximumTransmitPowerLevel;
  }

 /**
   * Get property NumberOfChannels
   *
   * @return (int) NumberOfChannels
   */

  public int getNumberOfChannels()
  {
      return this.numberOfChannels;
  }

 /**
   * Set property NumberOfChannels
   *
   * @param numberOfChannels as int
   */

  public void setNumberOfChannels(int numberOfChannels)
  {
      this.numberOfChannels = numberOfChannels;
  }

 /**
   * Get property FirstChannelNumber
   *
   * @return (int) FirstChannelNumber
   */

  public int getFirstChannelNumber()
  {
      return this.firstChannelNumber;
  }

 /**
   * Set property FirstChannelNumber
   *
   * @param firstChannelNumber as int
   */

  public void setFirstChannelNumber(int firstChannelNumber)
  {
      this.firstChannelNumber = firstChannelNumber;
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
    LradIfDomainCapabilityCG cgObject = (LradIfDomainCapabilityCG) ObjectManager.getInstance().saveObject(this);
  }


  /**
   * Return a user-friendly string representation of this 
   * configItem object.
   */
  public String getObjectName(){
    // Builds "LradIfDomainCapability <mac>/<slot>", for example "LradIfDomainCapability <mac>/0".
    // Only MAC and slot are used, so two objects with the same MAC and slot get the same name. A
    // null MAC address is written as "null".
    StringBuilder objectName = new StringBuilder();
    objectName.append("LradIfDomainCapability ");
    objectName.append(getMacAddress());
     objectName.append("/"+getSlotId());
    return objectName.toString();
  }

}
