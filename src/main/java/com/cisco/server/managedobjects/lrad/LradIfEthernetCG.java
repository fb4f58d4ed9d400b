package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the code generator Class for LradIfEthernet class.
 */
public abstract class LradIfEthernetCG extends DeviceObject
{
	/**
	 * Reports the concrete subclass LradIfEthernet rather than this abstract class.
	 */
	@Override
	public Class<?> getEntityClass()
	{
		return LradIfEthernet.class;
	}

	/**
	 * This is the name of the Java class.
	 */
	public final static String CLASSNAME = "LradIfEthernet";	
					
			
		
		
	/**
	 * Enum. Value of the AdminStatus.
	 */
	public static final int ENUM_ADMIN_STATUS_UP = 1;
	
	/**
	 * Enum. Value of the AdminStatus.
	 */
	public static final int ENUM_ADMIN_STATUS_DOWN = 2;
	
		/**
		 * AdminStatus uses 1 for up and 2 for down. The field starts at 0, which is neither, until
		 * it is set.
		 */
		public static final int ENUM_ADMIN_STATUS__COUNT = 2;
	
	
	
	/**
	 * Enum. Value of the OperStatus.
	 */
	public static final int ENUM_OPER_STATUS_UP = 1;
	
	/**
	 * Enum. Value of the OperStatus.
	 */
	public static final int ENUM_OPER_STATUS_DOWN = 2;
	
		/**
		 * OperStatus uses the same numbering, 1 for up and 2 for down, and also starts at 0.
		 */
		public static final int ENUM_OPER_STATUS__COUNT = 2;
	
	
			
	
			
			

	/**
	 * The packet counters are int, so any value above 2147483647 cannot be held.
	 */
	protected String macAddress = null;
	protected int slotId = 0;
	protected String name = null;
	protected int adminStatus = 0;
	protected int operStatus = 0;
	protected int rxUnicastPkts = 0;
	protected int rxNonUnicastPkts = 0;
	protected int txUnicastPkts = 0;
	protected int txNonUnicastPkts = 0;
		
	/**
	 * Name of the MacAddress attribute.
	 */
	 	public static final String MAC_ADDRESS = "macAddress";
	 	/**
	 * Name of the SlotId attribute.
	 */
	 	public static final String SLOT_ID = "slotId";
	 	/**
	 * Name of the Name attribute.
	 */
	 	public static final String NAME = "name";
	 	/**
	 * Name of the AdminStatus attribute.
	 */
	 	public static final String ADMIN_STATUS = "adminStatus";
	 	/**
	 * Name of the OperStatus attribute.
	 */
	 	public static final String OPER_STATUS = "operStatus";
	 	/**
	 * Name of the RxUnicastPkts attribute.
	 */
	 	public static final String RX_UNICAST_PKTS = "rxUnicastPkts";
	 	/**
	 * Name of the RxNonUnicastPkts attribute.
	 */
	 	public static final String RX_NON_UNICAST_PKTS = "rxNonUnicastPkts";
	 	/**
	 * Name of the TxUnicastPkts attribute.
	 */
	 	public static final String TX_UNICAST_PKTS = "txUnicastPkts";
	 	/**
	 * Name of the TxNonUnicastPkts attribute.
	 */
	 	public static final String TX_NON_UNICAST_PKTS = "txNonUnicastPkts";
	 		
			 	
	 	
			/**
	 * Name of the lazy LradIfEthernetVlans attribute.
	 */
	 	public static final String LRAD_IF_ETHERNET_VLANS = "lazyLradIfEthernetVlans";
	/**
	 * Stores the lazy version of LradIfEthernetVlans.
	 *   
	 */
	private List<ManagedObject> lazyLradIfEthernetVlans;
	
		 	
			/**
	 * Name of the lazy LradIfEthernetVlanMappings attribute.
	 */
	 	public static final String LRAD_IF_ETHERNET_VLAN_MAPPINGS = "lazyLradIfEthernetVlanMappings";
	/**
	 * Stores the lazy version of LradIfEthernetVlanMappings.
	 *   
	 */
	private List<ManagedObject> lazyLradIfEthernetVlanMappings;
	
		     
		 
	/**
	 * Returns the lazy version of LradIfEthernetVlans. WARNING: Code should use getLradIfEthernetVlans.
	 * 
	 * @return List<ManagedObject>
	 */	   
	public List<ManagedObject> getLazyLradIfEthernetVlans()
	{
		// This may return null before the collection has been loaded or set.
		// getLradIfEthernetVlans never returns null.
		return lazyLradIfEthernetVlans;
	}
	
	/**
	 * Sets the lazy version of LradIfEthernetVlans.
	 * 
	 * @param lazyLradIfEthernetVlans List<ManagedObject>
	 */	
	public void setLazyLradIfEthernetVlans(List<ManagedObject> lazyLradIfEthernetVlans)
	{
		this.lazyLradIfEthernetVlans = lazyLradIfEthernetVlans;
	}
    
	/**
	 * Loads the LradIfEthernetVlan objects into the lazy attribute if necessary.
	 * 
	 * @return List<ManagedObject>
	 */
	public List<ManagedObject> getLradIfEthernetVlans()
	{   	
	    // A detached object reads the collection through dereferenceCollection, and an attached
	    // one reads the lazy field directly.
	    List<ManagedObject> localLradIfEthernetVlans;
	    
	    if (isDetached())
	    	localLradIfEthernetVlans = this.dereferenceCollection("LradIfEthernetVlans");
	    else
	    	localLradIfEthernetVlans = getLazyLradIfEthernetVlans();
	    
		// A null list is replaced by an empty one, which is also stored in the lazy field, so the
		// caller never receives null.
		if (localLradIfEthernetVlans == null)	
		{		    
		    localLradIfEthernetVlans = new ArrayList();
		    setLazyLradIfEthernetVlans(localLradIfEthernetVlans);
		}
		
	    return localLradIfEthernetVlans;
	}

	/**
	 * Sets the LradIfEthernetVlan objects into the lazy attribute.
	 * 
	 * @param lradIfEthernetVlans List<ManagedObject>
	 */
	public void setLradIfEthernetVlans(List<ManagedObject> lradIfEthernetVlans)
	{   	
		// This stores whatever list is given, including null. The next getLradIfEthernetVlans call
		// turns null into an empty list.
		setLazyLradIfEthernetVlans(lradIfEthernetVlans);
	}
	
	/**
	 * Adds one LradIfEthernetVlan object into collection.
	 * 
	 * @param adminObj ManagedObject
	 */
	public void addToLradIfEthernetVlans(ManagedObject adminObj)
	{
	    // Goes through the getter so a missing list is created first. The list accepts duplicates,
	    // so adding the same object twice stores it twice.
	    getLradIfEthernetVlans().add(adminObj);
	}

	/**
	 * Removes one LradIfEthernetVlan object from collection.
	 * 
	 * @param adminObj ManagedObject
	 */
	public void removeFromLradIfEthernetVlans(ManagedObject adminObj)
	{
	    // Removes only the first equal element. Removing an object that is absent leaves the list
	    // unchanged.
	    getLradIfEthernetVlans().remove(adminObj);
	}
	 
		     
		 
	/**
	 * Returns the lazy version of LradIfEthernetVlanMappings. WARNING: Code should use getLradIfEthernetVlanMappings.
	 * 
	 * @return List<ManagedObject>
	 */	   
	public List<ManagedObject> getLazyLradIfEthernetVlanMappings()
	{
		// This may return null. Use getLradIfEthernetVlanMappings, which never returns null.
		return lazyLradIfEthernetVlanMappings;
	}
	
	/**
	 * Sets the lazy version of LradIfEthernetVlanMappings.
	 * 
	 * @param lazyLradIfEthernetVlanMappings List<ManagedObject>
	 */	
	public void setLazyLradIfEthernetVlanMappings(List<ManagedObject> lazyLradIfEthernetVlanMappings)
	{
		this.lazyLradIfEthernetVlanMappings = lazyLradIfEthernetVlanMappings;
	}
    
	/**
	 * Loads the LradIfEthernetVlanMapping objects into the lazy attribute if necessary.
	 * 
	 * @return List<ManagedObject>
	 */
	public List<ManagedObject> getLradIfEthernetVlanMappings()
	{   	
	    // Same rules as getLradIfEthernetVlans: detached objects read through
	    // dereferenceCollection, and null becomes a stored empty list.
	    List<ManagedObject> localLradIfEthernetVlanMappings;
	    
	    if (isDetached())
	    	localLradIfEthernetVlanMappings = this.dereferenceCollection("LradIfEthernetVlanMappings");
	    else
	    	localLradIfEthernetVlanMappings = getLazyLradIfEthernetVlanMappings();
	    
		if (localLradIfEthernetVlanMappings == null)	
		{		    
		    localLradIfEthernetVlanMappings = new ArrayList();
		    setLazyLradIfEthernetVlanMappings(localLradIfEthernetVlanMappings);
		}
		
	    return localLradIfEthernetVlanMappings;
	}

	/**
	 * Sets the LradIfEthernetVlanMapping objects into the lazy attribute.
	 * 
	 * @param lradIfEthernetVlanMappings List<ManagedObject>
	 */
	public void setLradIfEthernetVlanMappings(List<ManagedObject> lradIfEthernetVlanMappings)
	{   	
		// Null is accepted here and is replaced by an empty list on the next get.
		setLazyLradIfEthernetVlanMappings(lradIfEthernetVlanMappings);
	}
	
	/**
	 * Adds one LradIfEthernetVlanMapping object into collection.
	 * 
	 * @param adminObj ManagedObject
	 */
	public void addToLradIfEthernetVlanMappings(ManagedObject adminObj)
	{
	    // Duplicates are kept, and removing an absent object changes nothing.
	    getLradIfEthernetVlanMappings().add(adminObj);
	}

	/**
	 * Removes one LradIfEthernetVlanMapping object from collection.
	 * 
	 * @param adminObj ManagedObject
	 */
	public void removeFromLradIfEthernetVlanMappings(ManagedObject adminObj)
	{
	    getLradIfEthernetVlanMappings().remove(adminObj);
	}
	 
	
	 	
	/**
	 * Returns the MacAddress.	  	
	 * @return String.	 
	 */   	 
    public String getMacAddress()
      {
      	return macAddress;
      }
    
    /**
	 * Sets the MacAddress.	  	
	 * @param  macAddress String to set.	 
	 */      
 	public void setMacAddress(String macAddress)
 	  {
 		this.macAddress = macAddress;
 	  }   
    
		 	
	 	
	/**
	 * Returns the SlotId.	  	
	 * @return int.	 
	 */   	 
    public int getSlotId()
      {
      	return slotId;
      }
    
    /**
	 * Sets the SlotId.	  	
	 * @param  slotId int to set.	 
	 */      
 	public void setSlotId(int slotId)
 	  {
 		this.slotId = slotId;
 	  }   
    
		 	
	 	
	/**
	 * Returns the Name.	  	
	 * @return String.	 
	 */   	 
    public String getName()
      {
      	return name;
      }
    
    /**
	 * Sets the Name.	  	
	 * @param  name String to set.	 
	 */      
 	public void setName(String name)
 	  {
 		this.name = name;
 	  }   
    
		 	
	 	
	/**
	 * Returns the AdminStatus.	  	
	 * @return int.	 
	 */   	 
    public int getAdminStatus()
      {
      	return adminStatus;
      }
    
    /**
	 * Sets the AdminStatus.	  	
	 * @param  adminStatus int to set.	 
	 */      
 	public void setAdminStatus(int adminStatus)
 	  {
 		this.adminStatus = adminStatus;
 	  }   
    
		 	
	 	
	/**
	 * Returns the OperStatus.	  	
	 * @return int.	 
	 */   	 
    public int getOperStatus()
      {
      	return operStatus;
      }
    
    /**
	 * Sets the OperStatus.	  	
	 * @param  operStatus int to set.	 
	 */      
 	public void setOperStatus(int operStatus)
 	  {
 		this.operStatus = operStatus;
 	  }   
    
		 	
	 	
	/**
	 * Returns the RxUnicastPkts.	  	
	 * @return int.	 
	 */   	 
    public int getRxUnicastPkts()
      {
      	return rxUnicastPkts;
      }
    
    /**
	 * Sets the RxUnicastPkts.	  	
	 * @param  rxUnicastPkts int to set.	 
	 */      
 	public void setRxUnicastPkts(int rxUnicastPkts)
 	  {
 		this.rxUnicastPkts = rxUnicastPkts;
 	  }   
    
		 	
	 	
	/**
	 * Returns the RxNonUnicastPkts.	  	
	 * @return int.	 
	 */   	 
    public int getRxNonUnicastPkts()
      {
      	return rxNonUnicastPkts;
      }
    
    /**
	 * Sets the RxNonUnicastPkts.	  	
	 * @param  rxNonUnicastPkts int to set.	 
	 */      
 	public void setRxNonUnicastPkts(int rxNonUnicastPkts)
 	  {
 		this.rxNonUnicastPkts = rxNonUnicastPkts;
 	  }   
    
		 	
	 	
	/**
	 * Returns the TxUnicastPkts.	  	
	 * @return int.	 
	 */   	 
    public int getTxUnicastPkts()
      {
      	return txUnicastPkts;
      }
    
    /**
	 * Sets the TxUnicastPkts.	  	
	 * @param  txUnicastPkts int to set.	 
	 */      
 	public void setTxUnicastPkts(int txUnicastPkts)
 	  {
 		this.txUnicastPkts = txUnicastPkts;
 	  }   
    
		 	
	 	
	/**
	 * Returns the TxNonUnicastPkts.	  	
	 * @return int.	 
	 */   	 
    public int getTxNonUnicastPkts()
      {
      	return txNonUnicastPkts;
      }
    
    /**
	 * Sets the TxNonUnicastPkts.	  	
	 * @param  txNonUnicastPkts int to set.	 
	 */      
 	public void setTxNonUnicastPkts(int txNonUnicastPkts)
 	  {
 		this.txNonUnicastPkts = txNonUnicastPkts;
 	  }   
    
	
	/**
     * Assign this object and its children to the given partition.
     *  
     * @param mask PartitionMask - partition to assign objects to
     * 
     * @exception InternalException thrown if error occurs saving objects
	 * @throws ValidationException 
	 * @throws ObjectNotFoundException 
     */   
	@Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The mask is set before the save, and the save comes before the children, because the
        // children are looked up from the object that saveObject returns.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        LradIfEthernetCG lradifethernet = (LradIfEthernetCG)ObjectManager.getInstance().saveObject(this);
				
		// Each VLAN child and each VLAN-mapping child propagates the same mask itself, which in
		// turn saves that child.
		for (LradIfEthernetVlan lradifethernetvlan: ConfigurationService.getInstance().getChildrenObjects(lradifethernet, LradIfEthernetVlan.class))
			lradifethernetvlan.propagatePartitionMask(mask);
		
		for (LradIfEthernetVlanMapping lradifethernetvlanmapping: ConfigurationService.getInstance().getChildrenObjects(lradifethernet, LradIfEthernetVlanMapping.class))
			lradifethernetvlanmapping.propagatePartitionMask(mask);
		
    }
	
     
    /**
	 * Returns the name of the object. Use this for error messages, not audit processing.
	 */	   	
	public String getObjectName()
	{
		// A null MAC address appears as "null". For example, MAC "aa:bb:cc:dd:ee:ff" with slot 1
		// gives "LradIfEthernet aa:bb:cc:dd:ee:ff/1".
		StringBuilder sb = new StringBuilder();
		
		sb.append ("LradIfEthernet ");
				sb.append (this.getMacAddress());
		sb.append("/" + this.getSlotId());
	
		return sb.toString();
	}
	  
	
	/**
	 * Always returns true.
	 */	      
	public boolean isApFamilyObject()
	{
		return true;
	}

	
	/**
	 * Nothing to do before deletion.
	 */			  
	public void preDelete()
	{
	}

	
	/**
	 * Takes the parent's device IP address when the object is discovered.
	 * @param spi 
	 * @param cache 
	* @return true - Do discovery
	*         false - Don't discover this object
	 * @throws InternalException 
	 */
	public boolean preDiscover(SnmpPropertiesIf spi, TransactionQueryCache cache)
		throws InternalException 
	{
		// Same rule as LradIfDot11nCG: the parent's IP address is copied only when discovery goes
		// ahead, and the parent must be a DeviceObject.
		boolean result = super.preDiscover(spi,cache);
		if (result)   // means doing discovery, make sure IP address is the same
   		   setDeviceIpAddress(((DeviceObject)getParent()).getDeviceIpAddress());
		
		return result;
	}
	
	   
	/**
	 * Refreshes only when there is a device object or the parent has an IP address;
	 * otherwise takes the parent's device IP address.
	 */
	protected boolean preRefresh(DeviceObject deviceObjectDevice, boolean discovery)
		throws InternalException
	{
		// The superclass refresh needs either a device object or a non-empty parent IP address. On
		// a false result, the parent's address is copied even if it is null, so the parent must be
		// non-null.
		boolean result = false;
		DeviceObject parent = (DeviceObject)getParent();  
		if ((deviceObjectDevice != null) ||
		    ((parent.getDeviceIpAddress() != null ) && parent.getDeviceIpAddress().length() > 0))
		{ 
		   result = super.preRefresh(deviceObjectDevice,discovery);
		}
		if (result == false)
		{
		   setDeviceIpAddress(parent.getDeviceIpAddress());
		}
		return result;   
	}

	/**
	 * Common audit (for inherited objects)
	 */
	public boolean audit(DeviceObject device, AuditReport report, boolean force, ArrayList<String> templates) throws ObjectNotFoundException,
			DuplicateObjectException, ValidationException, InternalException
	{
		if (device == null) 
		   return false;  // Object doesn't exist - no point in testing
		
		// Don't audit objects of another device
		if (!this.getNullSafeDeviceIpAddress().equals(device.getDeviceIpAddress() ))
		{
			return false;
		}
		
		// Reached only when the device is non-null and its IP address equals this object's. A null
		// device IP address never matches.
		return super.audit(device, report, force, templates);
	}	
}
