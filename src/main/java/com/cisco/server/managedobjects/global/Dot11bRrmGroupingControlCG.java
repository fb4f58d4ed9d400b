/*
 * Holds 802.11b RRM grouping fields for one device object: an automatic-grouping code, a group
 * leader MAC address, a leader flag and two int time values. It is a plain holder with getters and
 * setters, attribute-name strings, int code constants for the two enumerated fields, and a display
 * name built from the device IP address. Partition-mask changes are applied to this object and
 * then saved.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot11bRrmGroupingControlCG
   extends DeviceObject
{
   public static final String CLASSNAME = "Dot11bRrmGroupingControl";
   public Class<?> getEntityClass() { return Dot11bRrmGroupingControl.class; }



   /**
    * Meant to hold one of the ENUM_AUTOMATIC_GROUPING codes, 1 or 2; the field itself starts at 0.
    */
   protected int automaticGrouping = 0; // enumerated

   protected String groupLeaderMacAddr = null;
   /**
    * A yes/no value stored as an int, 0 or 1 per the ENUM_IS_DOT11B_GROUP_LEADER codes; the
    * initializer can name a constant declared further down because that constant is static.
    */
   protected int isDot11bGroupLeader = DEFAULT_IS_DOT11B_GROUP_LEADER; // Boolean 
   protected int groupLastUpdateTime = 0;
   protected int globalGroupInterval = 0;


   public int getAutomaticGrouping() { return automaticGrouping; }
   public void setAutomaticGrouping(int automaticGrouping) { this.automaticGrouping = automaticGrouping;}

   public String getGroupLeaderMacAddr() { return groupLeaderMacAddr; }
   public void setGroupLeaderMacAddr(String groupLeaderMacAddr) { this.groupLeaderMacAddr = groupLeaderMacAddr;}

   public int getIsDot11bGroupLeader() { return isDot11bGroupLeader; }
   public void setIsDot11bGroupLeader(int isDot11bGroupLeader) { this.isDot11bGroupLeader = isDot11bGroupLeader;}

   public int getGroupLastUpdateTime() { return groupLastUpdateTime; }
   public void setGroupLastUpdateTime(int groupLastUpdateTime) { this.groupLastUpdateTime = groupLastUpdateTime;}

   public int getGlobalGroupInterval() { return globalGroupInterval; }
   public void setGlobalGroupInterval(int globalGroupInterval) { this.globalGroupInterval = globalGroupInterval;}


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
      Dot11bRrmGroupingControlCG savedObj = (Dot11bRrmGroupingControlCG)ObjectManager.getInstance().saveObject(this);
   }

   public static final String AUTOMATIC_GROUPING     = "automaticGrouping";
   public static final String GROUP_LEADER_MAC_ADDR  = "groupLeaderMacAddr";
   public static final String IS_DOT11B_GROUP_LEADER = "isDot11bGroupLeader";
   public static final String GROUP_LAST_UPDATE_TIME = "groupLastUpdateTime";
   public static final String GLOBAL_GROUP_INTERVAL  = "globalGroupInterval";


   // return the name to be displayed
   public String getObjectName()
   {
     // The name is the type name, one space, then the device IP address; a null address appears as
     // the text null, since StringBuilder appends null that way.
     StringBuilder sb = new StringBuilder();
     sb.append("Dot11bRrmGroupingControl ");
     sb.append(getDeviceIpAddress());
     return sb.toString();
   }  


    public static final int ENUM_AUTOMATIC_GROUPING_AUTOMATIC = 1;
    public static final int ENUM_AUTOMATIC_GROUPING_OFF = 2;
    /**
     * The __COUNT constants give how many codes each enum has: two grouping codes, 1 and 2, and
     * two leader codes, 0 and 1.
     */
    public static final int ENUM_AUTOMATIC_GROUPING__COUNT = 2;

    public static final int DEFAULT_IS_DOT11B_GROUP_LEADER = 0; 

    public static final int ENUM_IS_DOT11B_GROUP_LEADER_NO = 0; 
    public static final int ENUM_IS_DOT11B_GROUP_LEADER_YES = 1; 
    public static final int ENUM_IS_DOT11B_GROUP_LEADER__COUNT = 2; 

}
