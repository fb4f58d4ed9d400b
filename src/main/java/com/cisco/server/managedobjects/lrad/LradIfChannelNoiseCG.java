package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Codeseg class for managed object LradIfChannelNoise
 * 
 */

public abstract class LradIfChannelNoiseCG extends DeviceObject 
{
   /**
    * Entity name string; getObjectName uses the same text as the prefix of the display name.
    */
   public static final String CLASSNAME = "LradIfChannelNoise";
   // properties
   protected String macAddress = null;
   /**
    * Numeric properties start at 0 until a setter runs. The setters store any int as given, with
    * no range check.
    */
   protected int slotId = 0;
   protected int channelNo = 0;
   protected int power = 0;

   //property names

   public static final String MAC_ADDRESS = "macAddress";
   /**
    * Each property name constant must match its field name exactly, so renaming a field means
    * renaming its constant too.
    */
   public static final String SLOT_ID = "slotId";
   public static final String CHANNEL_NO = "channelNo";
   public static final String POWER = "power";


   public Class<?> getEntityClass()
   {
      return LradIfChannelNoise.class;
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
   * Get property ChannelNo
   *
   * @return (int) ChannelNo
   */

  public int getChannelNo()
  {
      return this.channelNo;
  }

 /**
   * Set property ChannelNo
   *
   * @param channelNo as int
   */

  public void setChannelNo(int channelNo)
  {
      this.channelNo = channelNo;
  }

 /**
   * Get property Power
   *
   * @return (int) Power
   */

  public int getPower()
  {
      return this.power;
  }

 /**
   * Set property Power
   *
   * @param power as int
   */

  public void setPower(int power)
  {
      this.power = power;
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
    LradIfChannelNoiseCG cgObject = (LradIfChannelNoiseCG) ObjectManager.getInstance().saveObject(this);
  }


  /**
   * Return a user-friendly string representation of this 
   * configItem object.
   */
  public String getObjectName(){
    // Builds "LradIfChannelNoise <mac>/<slot>/<channel>", for example "LradIfChannelNoise
    // <mac>/1/6". A null MAC address is written as the text "null".
    StringBuilder objectName = new StringBuilder();
    objectName.append("LradIfChannelNoise ");
    objectName.append(getMacAddress());
     objectName.append("/"+getSlotId());
     objectName.append("/"+getChannelNo());
    return objectName.toString();
  }

}
