/*
 * Holds the stored settings of one auto-provisioning filter: its name, enable and monitor-only
 * flags, a match mode with host name, MAC address and serial number values, a device type and LAG
 * flag, and management, AP-manager and DHCP server addresses. Each setting is a plain field with a
 * getter, a setter and a string constant naming it, and the int settings hold the codes listed in
 * the ENUM_ constants. Child ControllerRef objects sit in a list that getControllerRefs creates on
 * first use. propagatePartitionMask stamps a partition mask on this object, saves it, then passes
 * the same mask down to each stored ControllerRef child.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract  class  AutoProvisionFilterCG  extends ManagedObject
{

  
  /** Entity class name. */
  public final static String CLASSNAME = "AutoProvisionFilter";
  
  /**
   * Upper bound for the filter name length; setFilterName stores any string, so nothing in this
   * class holds a value to it.
   */
  public final static int 	MAX_LENGTH_FILTER_NAME = 32;

  /**
   * Enable and monitor-only codes start at zero, so a valid code lies in 0 to __COUNT - 1, here 0
   * or 1; the DEFAULT_ values equal the field initialisers below.
   */
  public final static int ENUM_FILTER_ENABLE_DISABLE	= 0;
  public final static int ENUM_FILTER_ENABLE_ENABLE	= 1;
  public final static int DEFAULT_FILTER_ENABLE = 0;
  public final static int ENUM_FILTER_ENABLE__COUNT	= 2;

  public final static int ENUM_MONITOR_ONLY_NO	= 0;
  public final static int ENUM_MONITOR_ONLY_YES	= 1;
  public final static int DEFAULT_MONITOR_ONLY = 0;
  public final static int ENUM_MONITOR_ONLY__COUNT	= 2;

  /**
   * Filter mode codes start at 1, unlike the flags above, so the valid range is 1 to __COUNT, here
   * 1 to 3; the input type and device type codes below follow the same pattern with 1 or 2.
   */
  public final static int ENUM_FILTER_MODE_HOST_NAME	= 1;
  public final static int ENUM_FILTER_MODE_MAC_ADDRESS	= 2;
  public final static int ENUM_FILTER_MODE_SERIAL_NUMBER	= 3;
  public final static int DEFAULT_FILTER_MODE = 1;
  public final static int ENUM_FILTER_MODE__COUNT	= 3;

  public final static int ENUM_INPUT_TYPE_ADD_TEXT_FIELD	= 1;
  public final static int ENUM_INPUT_TYPE_ADD_FILE_FIELD	= 2;
  public final static int DEFAULT_INPUT_TYPE = 1;
  public final static int ENUM_INPUT_TYPE__COUNT	= 2;

  public final
  static int ENUM_DEVICE_TYPE_NON_5500	= 1;
  public final static int ENUM_DEVICE_TYPE_5500	= 2;
  public final static int DEFAULT_DEVICE_TYPE = 1;
  public final static int ENUM_DEVICE_TYPE__COUNT	= 2;

  public final static boolean   DEFAULT_LAG = false;

  /**
   * The address limits are all 32 characters; as with the name limit, the setters below do not
   * check them.
   */
  public final static int 	MAX_LENGTH_MANAGEMENT_IP = 32;

  public final static int 	MAX_LENGTH_MANAGEMENT_NETMASK = 32;

  public final static int 	MAX_LENGTH_MANAGEMENT_GATEWAY = 32;

  public final static int 	MAX_LENGTH_AP_MANAGER_IP = 32;

  public final static int 	MAX_LENGTH_AP_MANAGER_NETMASK = 32;

  public final static int 	MAX_LENGTH_AP_MANAGER_GATEWAY = 32;

  public final static int 	MAX_LENGTH_DHCP_SERVER_IP = 32;

  

  @Override
  public Class<?> getEntityClass()
  {
    // Names AutoProvisionFilter as the entity class for this object rather than this abstract
    // class.
    return AutoProvisionFilter.class;
  }



  //
  // Variables
  //


  private List<ManagedObject> lazyControllerRefs; 

  /**
   * Initial values repeat the DEFAULT_ constants: filterEnable and monitorOnly 0, filterMode,
   * inputType and deviceType 1, lag false; string settings start null.
   */
  protected String   filterName = null;
  protected int   filterEnable = 0;
  protected int   monitorOnly = 0;
  protected int   filterMode = 1;
  protected int   inputType = 1;
  protected String   configGroupName = null;
  protected String   deviceRef = null;
  protected String   hostName = null;
  /**
   * hostName, macAddress and serialNumber are kept side by side; setting one does not clear the
   * others, whatever filterMode holds.
   */
  protected String   macAddress = null;
  protected String   serialNumber = null;
  protected int   deviceType = 1;
  protected boolean lag = false;
  protected String   managementIP = null;
  protected String   managementNetmask = null;
  protected String   managementGateway = null;
  protected String   apManagerIP = null;
  protected String   apManagerNetmask = null;
  protected String   apManagerGateway = null;
  protected String   dhcpServerIP = null;




    /** 1-n Reference to the ControllerRef child object. */
    public static final String CONTROLLER_REFS = "lazyControllerRefs";

  //
  // Properties
  //

  public static final String FILTER_NAME = "filterName";
  

  /**
   * Each property constant equals the name of the field it labels, as FILTER_ENABLE does
   * filterEnable, and CONTROLLER_REFS names the lazyControllerRefs field; renaming a field means
   * changing its constant to keep them equal.
   */
  public static final String FILTER_ENABLE = "filterEnable";
  

  public static final String MONITOR_ONLY = "monitorOnly";
  

  public static final String FILTER_MODE = "filterMode";
  

  public static final String INPUT_TYPE = "inputType";
  

  public static final String CONFIG_GROUP_NAME = "configGroupName";
  

  public static final String DEVICE_REF = "deviceRef";
  

  public static final String HOST_NAME = "hostName";
  

  public static final String MAC_ADDRESS = "macAddress";
  

  public static final String SERIAL_NUMBER = "serialNumber";
  

  public static final String DEVICE_TYPE = "deviceType";
  

  public static final String LAG = "lag";
  

  public static final String MANAGEMENT_IP = "managementIP";
  

  public static final String MANAGEMENT_NETMASK = "managementNetmask";
  

  public static final String MANAGEMENT_GATEWAY = "managementGateway";
  

  public static final String AP_MANAGER_IP = "apManagerIP";
  

  public static final String AP_MANAGER_NETMASK = "apManagerNetmask";
  

  public static final String AP_MANAGER_GATEWAY = "apManagerGateway";
  

  public static final String DHCP_SERVER_IP = "dhcpServerIP";
  


  
    /**
     * The backing list of ControllerRef objects.
     *
     */
    public List<ManagedObject> getLazyControllerRefs()
    {
      // Returns the field as it is, which may be null; callers wanting a usable list go through
      // getControllerRefs.
      return this.lazyControllerRefs;
    }
    
    /**
     * The backing list of ControllerRef objects.
     *
     */    
    public void setLazyControllerRefs(List<ManagedObject> list)
    {
      // Keeps the caller's list itself, so later changes through either reference are shared.
      this.lazyControllerRefs = list;
    }
    

    /**
     * List of ControllerRef child objects; created empty if not yet set.
     *
     */
    @SuppressWarnings("unchecked")
	public List<ManagedObject> getControllerRefs()
    {
      List<ManagedObject> list = null;

      // A detached object reads its children through dereferenceCollection with the name
      // ControllerRefs rather than from the backing field.
      if(this.isDetached())
        list = dereferenceCollection("ControllerRefs");
      else
        list = getLazyControllerRefs();

      // A null list from either source is replaced by a new empty ArrayList stored in the field,
      // so callers never get null; when detached, later calls still read through
      // dereferenceCollection first.
      if(list == null)
      {
         list = new ArrayList<ManagedObject>();
         setLazyControllerRefs(list);
      }
      
      return list;
    }
    
    
    /**
     * List of ControllerRef child objects.
     *
     */
    public void setControllerRefs(List<ManagedObject> list)
    {
      // Passing null here is allowed; on an attached object the next getControllerRefs call will
      // then create an empty list.
      setLazyControllerRefs(list);
    }

    
    public void addToControllerRefs(ManagedObject mo)
    {
      // Goes through getControllerRefs so the list exists before adding; there is no duplicate
      // check.
      getControllerRefs().add( mo );
    }
    
    public void removeFromControllerRefs(ManagedObject mo)
    {
      // List.remove(Object) drops the first equal element and does nothing when mo is absent.
      getControllerRefs().remove( mo );
    }


  //
  // Accessors
  //
  

  public String getFilterName()
  {
    return this.filterName;
  }

  public void setFilterName(
          String param)
  {
    this.filterName = param;
  }



  public int getFilterEnable()
  {
    return this.filterEnable;
  }

  public void setFilterEnable(
          int param)
  {
    // Stores any int; values outside the ENUM_FILTER_ENABLE codes are not rejected here.
    this.filterEnable = param;
  }



  public int getMonitorOnly()
  {
    return this.monitorOnly;
  }

  public void setMonitorOnly(
          int param)
  {
    this.monitorOnly = param;
  }



  public int getFilterMode()
  {
    return this.filterMode;
  }

  public void setFilterMode(
          int param)
  {
    // No range check against the ENUM_FILTER_MODE codes; 0 would be stored as is even though the
    // codes start at 1.
    this.filterMode = param;
  }



  public int getInputType()
  {
    return this.inputType;
  }

  public void setInputType(
          int param)
  {
    this.inputType = param;
  }



  public String getConfigGroupName()
  {
    return this.configGroupName;
  }

  public void setConfigGroupName(
          String param)
  {
    this.configGroupName = param;
  }



  public String getDeviceRef()
  {
    return this.deviceRef;
  }

  public void setDeviceRef(
          String param)
  {
    this.deviceRef = param;
  }



  public String getHostName()
  {
    return this.hostName;
  }

  public void setHostName(
          String param)
  {
    this.hostName = param;
  }



  public String getMacAddress()
  {
    return this.macAddress;
  }

  public void setMacAddress(
          String param)
  {
    this.macAddress = param;
  }



  public String getSerialNumber()
  {
    return this.serialNumber;
  }

  public void setSerialNumber(
          String param)
  {
    this.serialNumber = param;
  }



  public int getDeviceType()
  {
    return this.deviceType;
  }

  public void setDeviceType(
          int param)
  {
    this.deviceType = param;
  }



  public boolean getLag()
  {
    return this.lag;
  }

  public void setLag(
          boolean param)
  {
    this.lag = param;
  }



  public String getManagementIP()
  {
    return this.managementIP;
  }

  public void setManagementIP(
          String param)
  {
    this.managementIP = param;
  }



  public String getManagementNetmask()
  {
    return this.managementNetmask;
  }

  public void setManagementNetmask(
          String param)
  {
    this.managementNetmask = param;
  }



  public String getManagementGateway()
  {
    return this.managementGateway;
  }

  public void setManagementGateway(
          String param)
  {
    this.managementGateway = param;
  }



  public String getApManagerIP()
  {
    return this.apManagerIP;
  }

  public void setApManagerIP(
          String param)
  {
    this.apManagerIP = param;
  }



  public String getApManagerNetmask()
  {
    return this.apManagerNetmask;
  }

  public void setApManagerNetmask(
          String param)
  {
    this.apManagerNetmask = param;
  }



  public String getApManagerGateway()
  {
    return this.apManagerGateway;
  }

  public void setApManagerGateway(
          String param)
  {
    this.apManagerGateway = param;
  }



  public String getDhcpServerIP()
  {
    return this.dhcpServerIP;
  }

  public void setDhcpServerIP(
          String param)
  {
    this.dhcpServerIP = param;
  }

  
  /**
   * Recursively set the partition on this object and all of its children.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
    // The superclass step runs first, then the mask is set and the object saved, so children are
    // looked up from the saved copy.
    super.propagatePartitionMask(mask);

    this.setPartitionMask(mask);
    // saveObject returns the stored object, which is used for the child lookup instead of this.
    AutoProvisionFilterCG stored = (AutoProvisionFilterCG)ObjectManager.getInstance().saveObject(this);
    
    // Finish propagating to children
    ControllerRef child;
        
    List<ControllerRef> children;
    ConfigurationService ds = ConfigurationService.getInstance();
        
    // Fetches the ControllerRef children of the stored object; the cast to List<ControllerRef> is
    // unchecked, hence the suppression.
    children = ds.getChildrenObjects(stored, ControllerRef.class);

    Iterator<ControllerRef> it = children.iterator();
    while(it.hasNext())
    {
      child = it.next();
      // Each child runs its own propagatePartitionMask; an exception from one child ends the loop,
      // leaving earlier children already updated.
      child.propagatePartitionMask(mask);
    }
    
  } // end propagatePartitionMask
  
  /**
   * Return this object's object name.
   *
   * @return A String
   */
  @Override
  public String getObjectName()
  {
    StringBuilder name = new StringBuilder();
    
    name.append("Auto Provision Filter ");
    // An object id of 42 gives "Auto Provision Filter 42".
    name.append(this.getObjectId());
    
    return name.toString();
  } // end getObjectName


}
