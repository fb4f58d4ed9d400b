/*
 * Holds an entry under a device with a station IP address string, a MAC address string and a
 * numeric device IP address. The numeric value is stored apart from the strings and is never
 * computed from them here; its getter and setter only copy the long. propagatePartitionMask sets
 * the new mask and saves through ObjectManager, and getObjectName uses the device IP address and
 * byIpAddress.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class BsnMobileStationByIpAddressCG extends DeviceObject
{
   public static final String CLASSNAME                      = "BsnMobileStationByIpAddress";

   // Default value of convertedDeviceIpAddress
   public static final long   DEFAULT_CONVERTED_DEVICE_IP_ADDRESS = 0;

   /*
    * <p>Valid field names for filters and sorts using this property are:<ul>
    * <li>byIpAddress</li>
    * </ul></p>
    */
   protected String           byIpAddress            = null;
   /*
    * <p>Valid field names for filters and sorts using this property are:<ul>
    * <li>convertedDeviceIpAddress</li>
    * </ul></p>
    */
   protected long             convertedDeviceIpAddress = DEFAULT_CONVERTED_DEVICE_IP_ADDRESS;
   /*
    * <p>Valid field names for filters and sorts using this property are:<ul>
    * <li>byMacAddress</li>
    * </ul></p>
    */
   protected String           byMacAddress           = null;
   /*
    * <p>Valid field names for filters and
    * sorts using this property are:<ul>
    * <li>byIpAddress</li>
    * <li>convertedDeviceIpAddress</li>
    * <li>byMacAddress</li>
    * </ul></p>
    */

   public static final String BY_IP_ADDRESS              = "byIpAddress";
   /**
    * Each filter and sort name is the field name it refers to.
    */
   public static final String CONVERTED_DEVICE_IP_ADDRESS = "convertedDeviceIpAddress";
   public static final String BY_MAC_ADDRESS             = "byMacAddress";

   @Override
   public Class<?> getEntityClass()
   {
      return BsnMobileStationByIpAddress.class;
   }

   public String getByIpAddress()
   {
      return byIpAddress;
   }

   public void setByIpAddress(String byIpAddress)
   {
      this.byIpAddress = byIpAddress;
   }

   @Override
   public long getConvertedDeviceIpAddress() 
   {
      // Overrides the superclass getter to return this stored field, so callers of the parent
      // method get this value, 0 until the setter runs.
      return convertedDeviceIpAddress;
   }

   public void setConvertedDeviceIpAddress( long convertedDeviceIpAddress ) 
   {
      // No conversion or range check is done; any long, negative values included, is stored as
      // given.
      this.convertedDeviceIpAddress = convertedDeviceIpAddress;
   }

   public String getByMacAddress()
   {
      return byMacAddress;
   }

   public void setByMacAddress(String byMacAddress)
   {
      this.byMacAddress = byMacAddress;
   }

   @Override
   public void propagatePartitionMask(PartitionMask newMask) throws InternalException,ObjectNotFoundException,
                                                                    ValidationException
   {
      super.propagatePartitionMask(newMask);
      this.setPartitionMask(newMask);
      // The mask is set before the save, so the stored object carries newMask.
      BsnMobileStationByIpAddressCG obj = (BsnMobileStationByIpAddressCG) ObjectManager.getInstance().saveObject(this);
   }

   @Override
   public String getObjectName()
   {
      // The format is BsnMobileStationByIpAddress, the device IP address, then /byIpAddress;
      // byMacAddress is left out, and a null byIpAddress shows as /null.
      StringBuilder retval = new StringBuilder();
      retval.append("BsnMobileStationByIpAddress ");
      retval.append(getDeviceIpAddress());
      retval.append("/" + getByIpAddress());
      return retval.toString();
   }
}
