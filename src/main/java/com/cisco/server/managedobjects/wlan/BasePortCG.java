/*
 * Holds a port entry on a device, identified by VLAN id, base port number and the port's ifIndex,
 * all plain ints that default to 0. The class implements VlanContextObjectIf and keeps the VLAN id
 * itself. The accessors copy values without checks, and propagatePartitionMask sets the new mask
 * and then saves the object through ObjectManager.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.VlanContextObjectIf;

public abstract class BasePortCG extends DeviceObject implements VlanContextObjectIf
{
   public static final String CLASSNAME        = "BasePort";

   /*
    *  <p>Valid field names for filters and sorts using this property are:<ul>
    *  <li>vlanId</li>
    *  </ul></p>
    */
   protected int  vlanId         = 0;

   /*
    *  <p>Valid field names for filters and sorts using this property are:<ul>
    *  <li>basePort</li>
    *  </ul></p>
    */
   protected int  basePort         = 0;

   // basePortIfIndex, the ifIndex value of the port
   /*
    *  <p>Valid field names for filters and sorts using this property are:<ul>
    *  <li>basePortIfIndex</li>
    *  </ul></p>
    */
   protected int  basePortIfIndex  = 0;

   /*
    * <p>Valid field names for filters and
    * sorts using this property are:<ul>
    * <li>vlanId</li>
    * <li>basePort</li>
    * <li>basePortIfIndex</li>
    * </ul></p>
    */
   public static final String VLAN_ID          = "vlanId";
   /**
    * Each filter and sort name is the field name it refers to.
    */
   public static final String BASE_PORT        = "basePort";
   public static final String BASE_PORT_IF_INDEX = "basePortIfIndex";

   @Override
   public Class<?> getEntityClass()
   {
      return BasePort.class;
   }

   public int getVlanId()
   {
      return vlanId;
   }

   public void setVlanId(int vlanId)
   {
      this.vlanId = vlanId;
   }

   public int getBasePort()
   {
      return basePort;
   }

   public void setBasePort(int basePort)
   {
      this.basePort = basePort;
   }

   public int getBasePortIfIndex()
   {
      return basePortIfIndex;
   }

   public void setBasePortIfIndex(int ifIndex)
   {
      this.basePortIfIndex = ifIndex;
   }

   @Override
   public void propagatePartitionMask(PartitionMask newMask) throws InternalException,ObjectNotFoundException,
                                                                    ValidationException
   {
      super.propagatePartitionMask(newMask);
      this.setPartitionMask(newMask);
      // The save comes after setPartitionMask, so the stored object carries newMask.
      BasePortCG obj = (BasePortCG) ObjectManager.getInstance().saveObject(this);
   }

   @Override
   public String getObjectName()
   {
      StringBuilder retval = new StringBuilder();
      // The format is BasePort, the device IP address, then /vlanId/basePort, so VLAN 10 and port
      // 3 end in /10/3. basePortIfIndex is not part of the name, so ports that differ only in
      // ifIndex get the same name.
      retval.append("BasePort ");
      retval.append(getDeviceIpAddress());
      retval.append("/" + getVlanId());
      retval.append("/" + getBasePort());
      return retval.toString();
   }
}
