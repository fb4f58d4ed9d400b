package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <B>WARNING CODE GENERATED CLASS - DO NOT MODIFY</B>
 * <P>This class contains the generated properties for the entity named APGroupsVlanMappingTemplate.
 */
public abstract class APGroupsVlanMappingTemplateCG extends ManagedObject {
  /**
   * Static instance of the classname parameter  
   */
  public static final String CLASSNAME = "APGroupsVlanMappingTemplate";

 
  /**
   * Each name field is limited to 32 characters. The fields start as null, and the subclass
   * validation calls length() on the profile and interface names, so those must be set first.
   */
  public static final int MAX_LENGTH_AP_GROUPS_VLAN_NAME =  32 ;
  protected String apGroupsVlanName = null;                          


 
  public static final int MAX_LENGTH_MAPPING_PROFILE =  32 ;
  protected String mappingProfile = null;                          


 
  public static final int MAX_LENGTH_INTERFACE_MAPPING_NAME =  32 ;
  protected String interfaceMappingName = null;                          


 
  /**
   * nacSupport starts at false, matching DEFAULT_NAC_SUPPORT.
   */
  public static final boolean DEFAULT_NAC_SUPPORT = false ;
  protected boolean nacSupport = false;                          

  /**
   * Mapping for the class property apGroupsVlanName
   */
  public static final String AP_GROUPS_VLAN_NAME = "apGroupsVlanName";
  /**
   * Mapping for the class property mappingProfile
   */
  public static final String MAPPING_PROFILE = "mappingProfile";
  /**
   * Mapping for the class property interfaceMappingName
   */
  public static final String INTERFACE_MAPPING_NAME = "interfaceMappingName";
  /**
   * Mapping for the class property nacSupport
   */
  public static final String NAC_SUPPORT = "nacSupport";

  /**
   * Constructor  
   */
  public APGroupsVlanMappingTemplateCG() {
    super();
  }

  
  /**
   * Returns the class that persists/deletes the managed object.
   */  
  @Override
  public Class<?>  getEntityClass() {
    // Persistence uses the concrete subclass APGroupsVlanMappingTemplate.
    return APGroupsVlanMappingTemplate.class;
  }


  /**
   *   Get value for the attribute apGroupsVlanName 
   * <br> Description:
   * <code> The customer assigned name for an AP-groups VLAN.
   * </code> 
   * @return string
   */ 
  public String getApGroupsVlanName()  {
    return this.apGroupsVlanName;
  }
  
   
  /**
   *   Sets value for the attribute apGroupsVlanName 
   * <br> Description:
   * <code> The customer assigned name for an AP-groups VLAN.
   * </code> 
   * @param apGroupsVlanName string
   */  
  public  void setApGroupsVlanName(String apGroupsVlanName) {
      this.apGroupsVlanName = apGroupsVlanName;
  }
   
  

  /**
   *   Get value for the attribute mappingProfile 
   * <br> Description:
   * <code> The customer defined WLAN profile name.
   * </code> 
   * @return string
   */ 
  public String getMappingProfile()  {
    return this.mappingProfile;
  }
  
   
  /**
   *   Sets value for the attribute mappingProfile 
   * <br> Description:
   * <code> The customer defined WLAN profile name.
   * </code> 
   * @param mappingProfile string
   */  
  public  void setMappingProfile(String mappingProfile) {
      this.mappingProfile = mappingProfile;
  }
   
  

  /**
   *   Get value for the attribute interfaceMappingName 
   * <br> Description:
   * <code> The dynamic interface name to map to the corresponding WLAN profile name.
   * </code> 
   * @return string
   */ 
  public String getInterfaceMappingName()  {
    return this.interfaceMappingName;
  }
  
   
  /**
   *   Sets value for the attribute interfaceMappingName 
   * <br> Description:
   * <code> The dynamic interface name to map to the corresponding WLAN profile name.
   * </code> 
   * @param interfaceMappingName string
   */  
  public  void setInterfaceMappingName(String interfaceMappingName) {
      this.interfaceMappingName = interfaceMappingName;
  }
   
  

  /**
   *   Get value for the attribute nacSupport 
   * <br> Description:
   * <code> NAC out-of-band integration support for the mapped WLAN profile.
   * </code> 
   * @return boolean
   */ 
  public boolean getNacSupport()  {
      return this.nacSupport;
  }
  
   
  /**
   *   Sets value for the attribute nacSupport 
   * <br> Description:
   * <code> NAC out-of-band integration support for the mapped WLAN profile.
   * </code> 
   * @param nacSupport boolean
   */  
  public  void setNacSupport(boolean nacSupport) {
      this.nacSupport = nacSupport;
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
     APGroupsVlanMappingTemplateCG apGroupsVlanMappingTemplateCG = (APGroupsVlanMappingTemplateCG) ObjectManager.getInstance().saveObject(this);
  }

  
  
  /**
   * Create an instance of the corresponding APGroupsVlanMapping object.
   *  @param containingSwitch The switch whose device address the APGroupsVlanMapping receives.
   */
  public APGroupsVlanMapping createInstanceForContainer(Switch containingSwitch) {
  
  // The new mapping is built but not saved here. Any field not set below keeps its constructor
  // default.
  APGroupsVlanMapping apGroupsVlanMapping = new APGroupsVlanMapping();

  // containingSwitch must not be null, because its address is read here. The device address comes
  // from the switch, and the other four fields are taken from this template.
  apGroupsVlanMapping.setDeviceIpAddress(containingSwitch.getDeviceIpAddress());
  apGroupsVlanMapping.setApGroupsVlanName(this.getApGroupsVlanName());
  apGroupsVlanMapping.setMappingProfile(this.getMappingProfile());
  apGroupsVlanMapping.setInterfaceMappingName(this.getInterfaceMappingName());
  apGroupsVlanMapping.setNacSupport(this.getNacSupport());
  
  return apGroupsVlanMapping;
  }

}
