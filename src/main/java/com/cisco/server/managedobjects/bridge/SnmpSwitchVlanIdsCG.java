/*
 * Holds the VTP VLAN index, type and state that a switch reports over SNMP, as an abstract device
 * object whose concrete entity is SnmpSwitchVlanIds. The fields are plain values read and written
 * through accessors. propagatePartitionMask lets the parent's handling run first, then stamps the
 * same mask on this object and saves it. getObjectName builds a label from the device address and
 * the VLAN index.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class SnmpSwitchVlanIdsCG extends DeviceObject {

   /* Class name */
   public static final String CLASSNAME = "SnmpSwitchVlanIds";

   /**
    * The class is abstract, so persistence is pointed at the concrete subclass rather than at this
    * one.
    */
   @Override
   public Class<?> getEntityClass() { return SnmpSwitchVlanIds.class; }

   /* Enumerations */
   // Enum values for vtpVlanState
   public static final int ENUM_VTP_VLAN_STATE_OPERATIONAL = 1;
   public static final int ENUM_VTP_VLAN_STATE_SUSPENDED = 2;
   public static final int ENUM_VTP_VLAN_STATE_MTU_TOO_BIG_FOR_DEVICE = 3;
   public static final int ENUM_VTP_VLAN_STATE_MTU_TOO_BIG_FOR_TRUNK = 4;
   /**
    * States start at 1, so the count equals the highest valid value rather than one past it.
    */
   public static final int ENUM_VTP_VLAN_STATE__COUNT = 4;

   /**
    * Kept as a String, so getObjectName prints it as given and prints "null" while it is unset.
    */
   protected String vtpVlanIndex = null;
   protected int vtpVlanType = 0;
   protected int vtpVlanState = 0;

   /* Getters/Setters */
   public String getVtpVlanIndex()
   {
      return vtpVlanIndex;
   }

   public void setVtpVlanIndex(String val) {
      this.vtpVlanIndex = val;
   }

   public int getVtpVlanType()
   {
      return vtpVlanType;
   }

   public void setVtpVlanType(int val) {
      this.vtpVlanType = val;
   }

   public int getVtpVlanState()
   {
      return vtpVlanState;
   }

   public void setVtpVlanState(int val) {
      this.vtpVlanState = val;
   }

   @Override
   public void propagatePartitionMask(PartitionMask parentPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
       super.propagatePartitionMask(parentPartitionMask);

       setPartitionMask(parentPartitionMask);
       // Saving through the shared ObjectManager persists the new mask; it runs after super so
       // that the mask written is the parent's.
       SnmpSwitchVlanIdsCG result = (SnmpSwitchVlanIdsCG)ObjectManager.getInstance().saveObject(this);

   }   

   /* Constrained names (MO Names) */
   public static final String VTP_VLAN_INDEX = "vtpVlanIndex";
   public static final String VTP_VLAN_TYPE = "vtpVlanType";
   public static final String VTP_VLAN_STATE = "vtpVlanState";   
   
   @Override
   public String getObjectName() {
		StringBuilder name = new StringBuilder();
	        name.append("SnmpSwitchVlanIds ");
	   	    name.append(this.getDeviceIpAddress());
	   	 	// Example: index "5" gives "SnmpSwitchVlanIds <device address>/5".
	   	 	name.append("/" + this.getVtpVlanIndex());

	   	    return name.toString();
   }

   
   
}
