package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <B>WARNING CODE GENERATED CLASS - DO NOT MODIFY</B>
 * <P>This class contains the generated properties for the entity named APGroupsVlanFeature.
 */
public abstract class APGroupsVlanFeatureCG extends DeviceObject {
  /**
   * Static instance of the classname parameter  
   */
  public static final String CLASSNAME = "APGroupsVlanFeature";

  /**
   * Enumeration options for BSN_APGROUPS_VLAN_FEATURE 
   */
  public static final int ENUM_BSN_APGROUPS_VLAN_FEATURE_DISABLE = 0;
  /**
   * DISABLE is 0 and ENABLE is 1; __COUNT is the number of options, so with 2 options the valid
   * values run from 0 to 1.
   */
  public static final int ENUM_BSN_APGROUPS_VLAN_FEATURE_ENABLE = 1;
  public static final int ENUM_BSN_APGROUPS_VLAN_FEATURE__COUNT = 2;
  

 
  /**
   * The default equals ENUM_BSN_APGROUPS_VLAN_FEATURE_DISABLE, so a new object starts with the
   * feature disabled.
   */
  public static final int DEFAULT_BSN_APGROUPS_VLAN_FEATURE =  0 ;

 /**
  * Indicates whether the feature AP-GROUPS-VLAN is globally enabled on the wireless controller.
 */
   protected int bsnAPGroupsVlanFeature = DEFAULT_BSN_APGROUPS_VLAN_FEATURE;

  /**
   * Mapping for the class property bsnAPGroupsVlanFeature
   */
  public static final String BSN_APGROUPS_VLAN_FEATURE = "bsnAPGroupsVlanFeature";

  /**
   * Constructor  
   */
  public APGroupsVlanFeatureCG() {
    super();
  }

  
  /**
   * Returns the class that persists/deletes the managed object.
   */  
  @Override
  public Class<?>  getEntityClass() {
    // Persistence uses the concrete subclass APGroupsVlanFeature, not this abstract class.
    return APGroupsVlanFeature.class;
  }


  /**
   *   Get value for the attribute bsnAPGroupsVlanFeature 
   * <br> Description:
   * <code> Indicates whether the feature AP-GROUPS-VLAN is globally enabled on the wireless controller.
   * </code> 
   * @return integer
   */ 
  public int getBsnAPGroupsVlanFeature()  {
      return this.bsnAPGroupsVlanFeature;
  }
  
   
  /**
   *   Sets value for the attribute bsnAPGroupsVlanFeature 
   * <br> Description:
   * <code> Indicates whether the feature AP-GROUPS-VLAN is globally enabled on the wireless controller.
   * </code> 
   * @param bsnAPGroupsVlanFeature integer
   */  
  public  void setBsnAPGroupsVlanFeature(int bsnAPGroupsVlanFeature) {
      this.bsnAPGroupsVlanFeature = bsnAPGroupsVlanFeature;
  }
   
  
 
  /**
   * Propagates the partition mask, applies it to this object and saves it.
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
     // The parent propagates first. The mask is then set on this object and the object is saved,
     // so the stored row carries the new mask.
     super.propagatePartitionMask(partitionMask);
     this.setPartitionMask(partitionMask);
     APGroupsVlanFeatureCG apGroupsVlanFeatureCG = (APGroupsVlanFeatureCG) ObjectManager.getInstance().saveObject(this);
  }

  
  
  /**
   * @inheritDoc 
   */
  @Override
  public String getObjectName() { 
    // The name is "APGroupsVlanFeature " followed by the device address. A null address is
    // appended as the text "null".
    StringBuilder name = new StringBuilder();
    name.append("APGroupsVlanFeature ");
    name.append(this.getDeviceIpAddress());
    return name.toString();	
  }  

}
