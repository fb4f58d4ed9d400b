/*
 * Models an advanced debug entry on a device, keyed by a MAC address, with a one-byte log type
 * bitmask and a remaining time. The mask can be read and written either as raw bytes or as a hex
 * string converted by BitsUtil. Both forms use the same logType field. propagatePartitionMask
 * takes the new mask and then saves the object through ObjectManager.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AdvancedDebugCG extends DeviceObject
{
   public static final String CLASSNAME          = "AdvancedDebug";

   /**
    * Bit positions inside logType, from 0 to 4; the other bits of the byte have no constant.
    */
   public static final int    BITMASK_LOG_TYPE_DOTELEVEN = 0;
   public static final int    BITMASK_LOG_TYPE_DOT1_X  = 1;
   public static final int    BITMASK_LOG_TYPE_PEM  = 2;
   public static final int    BITMASK_LOG_TYPE_DHCP = 3;
   public static final int    BITMASK_LOG_TYPE_AAA  = 4;

   protected String           macAddress         = null;
   // bit positions are given by the BITMASK_LOG_TYPE_* constants
   protected byte[]           logType            = new byte[1];
   protected int              remainingTime      = 0;

   /*
    * <p>Valid field names for filters and
    * sorts using this property are:<ul>
    * <li>macAddress</li>
    * <li>logType</li>
    * <li>remainingTime</li>
    * </ul></p>
    */
   public static final String MAC_ADDRESS        = "macAddress";
   public static final String LOG_TYPE           = "logType";
   public static final String REMAINING_TIME     = "remainingTime";

   @Override
   public Class<?> getEntityClass()
   {
      return AdvancedDebug.class;
   }

   public String getMacAddress()
   {
      return macAddress;
   }

   public void setMacAddress(String macAddress)
   {
      this.macAddress = macAddress;
   }

   public byte[] getLogTypeRaw()
   {
      // Returns the internal array itself, so changes made by the caller change this object.
      return logType;
   }

   public void setLogTypeRaw(byte[] logType)
   {
      // Stores the caller's array reference as given; the default is one byte, but any length is
      // accepted here.
      this.logType = logType;
   }

   public String getLogType()
   {
      // Text form of the same bytes, built by BitsUtil; setLogType is its counterpart.
      return BitsUtil.getHexStringFromByteArray(logType, ".", 1);
   }

   public void setLogType(String logType)
   {
      // Replaces the field with the array BitsUtil parses from the string instead of editing the
      // current array in place.
      this.logType = BitsUtil.getByteArrayFromHexString(logType, 1, 1);
   }

   public int getRemainingTime()
   {
      return remainingTime;
   }

   public void setRemainingTime(int remainingTime)
   {
      this.remainingTime = remainingTime;
   }

   @Override
   public void propagatePartitionMask(PartitionMask newMask) throws InternalException,ObjectNotFoundException,
                                                                    ValidationException
   {
      super.propagatePartitionMask(newMask);
      this.setPartitionMask(newMask);
      AdvancedDebugCG obj = (AdvancedDebugCG) ObjectManager.getInstance().saveObject(this);
   }

   @Override
   public String getObjectName()
   {
      StringBuilder retval = new StringBuilder();
      // The name is ADVANCEDDEBUG followed by the MAC address; a null MAC is appended as null.
      retval.append("ADVANCEDDEBUG ");
      retval.append(getMacAddress());
      return retval.toString();
   }
}
