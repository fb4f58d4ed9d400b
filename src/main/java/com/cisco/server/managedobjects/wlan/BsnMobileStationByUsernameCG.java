/*
 * Holds an entry under a device that pairs a user name with a MAC address, both kept as plain
 * strings. The getters and setters copy values as given. propagatePartitionMask sets the new mask
 * and then saves the object, and getObjectName joins the device IP address with both keys.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class BsnMobileStationByUsernameCG extends DeviceObject
{
   public static final String CLASSNAME              = "BsnMobileStationByUsername";

   // The max permitted length of a username
   public static final int    MAX_LENGTH_BY_USER_NAME = 64;

   /*
    * <p>Valid field names for filters and sorts using this property are:<ul>
    * <li>byUserName</li>
    * </ul></p>
    */
   protected String           byUserName         = null;
   /*
    * <p>Valid field names for filters and sorts using this property are:<ul>
    * <li>byMacAddress</li>
    * </ul></p>
    */
   protected String           byMacAddress       = null;
   /*
    * <p>Valid field names for filters and
    * sorts using this property are:<ul>
    * <li>byUserName</li>
    * <li>byMacAddress</li>
    * </ul></p>
    */

   public static final String BY_USER_NAME       = "byUserName";
   public static final String BY_MAC_ADDRESS     = "byMacAddress";

   @Override
   public Class<?> getEntityClass()
   {
      return BsnMobileStationByUsername.class;
   }

   public String getByUserName()
   {
      return byUserName;
   }

   public void setByUserName(String byUserName)
   {
      // The name is stored without being checked against MAX_LENGTH_BY_USER_NAME, so longer names
      // reach the field.
      this.byUserName = byUserName;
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
      BsnMobileStationByUsernameCG obj = (BsnMobileStationByUsernameCG) ObjectManager.getInstance().saveObject(this);
   }

   @Override
   public String getObjectName()
   {
      StringBuilder retval = new StringBuilder();
      // The format is BsnMobileStationByUsername, the device IP address, then
      // /byUserName/byMacAddress; with neither key set it ends in /null/null.
      retval.append("BsnMobileStationByUsername ");
      retval.append(getDeviceIpAddress());
      retval.append("/" + getByUserName());
      retval.append("/" + getByMacAddress());
      return retval.toString();
   }
}
