/*
 * Holds one 802.11b RRM group peer under a device as a MAC and IP address pair. It applies
 * partition-mask changes to itself and saves them, and builds a display name from the device IP
 * address and the peer MAC.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot11bRrmGroupsCG
   extends DeviceObject
{
   public static final String CLASSNAME = "Dot11bRrmGroups";
   public Class<?> getEntityClass() { return Dot11bRrmGroups.class; }




   protected String peerMacAddress = null;
   protected String peerIpAddress = null;


   public String getPeerMacAddress() { return peerMacAddress; }
   public void setPeerMacAddress(String peerMacAddress) { this.peerMacAddress = peerMacAddress; }

   public String getPeerIpAddress() { return peerIpAddress; }
   public void setPeerIpAddress(String peerIpAddress) { this.peerIpAddress = peerIpAddress;}


   /**
    * Runs the inherited propagation, stores the mask on this object and saves it so the change is
    * persisted.
    */
   public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException
   {
      super.propagatePartitionMask(partitionMask);
      setPartitionMask(partitionMask);
      // save to pick up any changes
      Dot11bRrmGroupsCG savedObj = (Dot11bRrmGroupsCG)ObjectManager.getInstance().saveObject(this);
   }

   public static final String PEER_MAC_ADDRESS = "peerMacAddress";
   public static final String PEER_IP_ADDRESS = "peerIpAddress";


   // return the name to be displayed
   public String getObjectName()
   {
     // The name is the type name, the device IP, then a slash and the peer MAC, so two peers under
     // one device get distinct names; a null MAC shows as "/null" because string concatenation
     // turns null into that text.
     StringBuilder sb = new StringBuilder();
     sb.append("Dot11bRrmGroups ");
     sb.append(getDeviceIpAddress());
     sb.append("/"+getPeerMacAddress());
     return sb.toString();
   }  



}
