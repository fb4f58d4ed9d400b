package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.ArrayList;

/**
 * This class is the code generator Class for LradIfDot11n class.
 */
public abstract class LradIfDot11nCG extends DeviceObject
{			
	/**
	 * Reports the concrete subclass LradIfDot11n rather than this abstract class, which cannot be
	 * instantiated.
	 */
	@Override
	public Class<?> getEntityClass()
	{
		return LradIfDot11n.class;
	}				
	
	/**
	 * This is the name of the Java class.
	 */
	public final static String CLASSNAME = "LradIfDot11n";	
	
	/**
	 * Enum. Value of the IfType.
	 */
	public static final int ENUM_IF_TYPE_802_11B = 1;
	
	/**
	 * Enum. Value of the IfType.
	 */
	public static final int ENUM_IF_TYPE_802_11A = 2;
	
	/**
	 * Enum. Value of the IfType.
	 */
	public static final int ENUM_IF_TYPE_UWB = 4;
	
		/**
		 * This is the number of IfType constants, not the largest value. The values are 1, 2 and
		 * 4, so it cannot serve as an upper bound when looping over values.
		 */
		public static final int ENUM_IF_TYPE__COUNT = 3;
	
	
	/**
	 * Default value of the IfType11nCapable.
	 */	
	public static final boolean DEFAULT_IF_TYPE11N_CAPABLE = false;
	
	
	
	
	/**
	 * Enum. Value of the ChannelBandwidth.
	 */
	public static final int ENUM_CHANNEL_BANDWIDTH_FIVE = 1;
	
	/**
	 * Enum. Value of the ChannelBandwidth.
	 */
	public static final int ENUM_CHANNEL_BANDWIDTH_TEN = 2;
	
	/**
	 * Enum. Value of the ChannelBandwidth.
	 */
	public static final int ENUM_CHANNEL_BANDWIDTH_TWENTY = 3;
	
	/**
	 * Enum. Value of the ChannelBandwidth.
	 */
	public static final int ENUM_CHANNEL_BANDWIDTH_ABOVEFORTY = 4;
	
	/**
	 * Enum. Value of the ChannelBandwidth.
	 */
	public static final int ENUM_CHANNEL_BANDWIDTH_BELOWFORTY = 5;
	
		/**
		 * ChannelBandwidth values run without gaps from 1 to 5, so here the count also equals the
		 * largest value.
		 */
		public static final int ENUM_CHANNEL_BANDWIDTH__COUNT = 5;
	
	
	/**
	 * Enum. Value of the ChannelBW.
	 */
	public static final int ENUM_CHANNEL_BW_FIVE = 1;
	
	/**
	 * Enum. Value of the ChannelBW.
	 */
	public static final int ENUM_CHANNEL_BW_TEN = 2;
	
	/**
	 * Enum. Value of the ChannelBW.
	 */
	public static final int ENUM_CHANNEL_BW_TWENTY = 3;
	
	/**
	 * Enum. Value of the ChannelBW.
	 */
	public static final int ENUM_CHANNEL_BW_FORTY = 4;
	
		/**
		 * ChannelBW values run without gaps from 1 to 4, so the count equals the largest value.
		 */
		public static final int ENUM_CHANNEL_BW__COUNT = 4;
	
	
	/**
	 * Default value of the ExtensionChannel.
	 */	
	public static final int DEFAULT_EXTENSION_CHANNEL = 0;
	
	
	/**
	 * Enum. Value of the BeamForming.
	 */
	public static final int ENUM_BEAM_FORMING_ENABLE = 1;
	
	/**
	 * Enum. Value of the BeamForming.
	 */
	public static final int ENUM_BEAM_FORMING_DISABLE = 2;
	
		/**
		 * BeamForming uses 1 for enable and 2 for disable. The field starts at 0, which is
		 * neither, until it is set.
		 */
		public static final int ENUM_BEAM_FORMING__COUNT = 2;
	
	
	/**
	 * Default value of the IfSiEnable.
	 */	
	public static final boolean DEFAULT_IF_SI_ENABLE = false;
	
	
	
	
	/**
	 * Default value of the IfSiCapable.
	 */	
	public static final boolean DEFAULT_IF_SI_CAPABLE = false;
	
	
	
	
	/**
	 * Default value of the IfRapidUpdateEnable.
	 */	
	public static final boolean DEFAULT_IF_RAPID_UPDATE_ENABLE = false;
	
	
	
	
	/**
	 * Default value of the IfSiDetailSpectrumEnable.
	 */	
	public static final boolean DEFAULT_IF_SI_DETAIL_SPECTRUM_ENABLE = false;
	
	
	
	
	/**
	 * Default value of the IfIdrReportingEnable.
	 */	
	public static final boolean DEFAULT_IF_IDR_REPORTING_ENABLE = false;
	
	
	
	/**
	 * The int enum fields start at 0, which matches no ENUM_ constant, and the booleans start from
	 * their DEFAULT_ constants. Each attribute-name constant below holds exactly its field's name.
	 */
	protected String macAddress = null;
	protected int slotId = 0;
	protected int ifType = 0;
	protected String regionDomain = null;
	protected boolean ifType11nCapable = DEFAULT_IF_TYPE11N_CAPABLE;
	protected int channelBandwidth = 0;
	protected int channelBW = 0;
	protected int extensionChannel = DEFAULT_EXTENSION_CHANNEL;
	protected int beamForming = 0;
	protected boolean ifSiEnable = DEFAULT_IF_SI_ENABLE;
	protected boolean ifSiCapable = DEFAULT_IF_SI_CAPABLE;
	protected boolean ifRapidUpdateEnable = DEFAULT_IF_RAPID_UPDATE_ENABLE;
	protected boolean ifSiDetailSpectrumEnable = DEFAULT_IF_SI_DETAIL_SPECTRUM_ENABLE;
	protected boolean ifIdrReportingEnable = DEFAULT_IF_IDR_REPORTING_ENABLE;
		
	/**
	 * Name of the MacAddress attribute.
	 */
	 	public static final String MAC_ADDRESS = "macAddress";
	 	/**
	 * Name of the SlotId attribute.
	 */
	 	public static final String SLOT_ID = "slotId";
	 	/**
	 * Name of the IfType attribute.
	 */
	 	public static final String IF_TYPE = "ifType";
	 	/**
	 * Name of the RegionDomain attribute.
	 */
	 	public static final String REGION_DOMAIN = "regionDomain";
	 	/**
	 * Name of the IfType11nCapable attribute.
	 */
	 	public static final String IF_TYPE11N_CAPABLE = "ifType11nCapable";
	 	/**
	 * Name of the ChannelBandwidth attribute.
	 */
	 	public static final String CHANNEL_BANDWIDTH = "channelBandwidth";
	 	/**
	 * Name of the ChannelBW attribute.
	 */
	 	public static final String CHANNEL_BW = "channelBW";
	 	/**
	 * Name of the ExtensionChannel attribute.
	 */
	 	public static final String EXTENSION_CHANNEL = "extensionChannel";
	 	/**
	 * Name of the BeamForming attribute.
	 */
	 	public static final String BEAM_FORMING = "beamForming";
	 	/**
	 * Name of the IfSiEnable attribute.
	 */
	 	public static final String IF_SI_ENABLE = "ifSiEnable";
	 	/**
	 * Name of the IfSiCapable attribute.
	 */
	 	public static final String IF_SI_CAPABLE = "ifSiCapable";
	 	/**
	 * Name of the IfRapidUpdateEnable attribute.
	 */
	 	public static final String IF_RAPID_UPDATE_ENABLE = "ifRapidUpdateEnable";
	 	/**
	 * Name of the IfSiDetailSpectrumEnable attribute.
	 */
	 	public static final String IF_SI_DETAIL_SPECTRUM_ENABLE = "ifSiDetailSpectrumEnable";
	 	/**
	 * Name of the IfIdrReportingEnable attribute.
	 */
	 	public static final String IF_IDR_REPORTING_ENABLE = "ifIdrReportingEnable";
	 		
			 	
	 	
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
	 * Returns the IfType.	  	
	 * @return int.	 
	 */   	 
    public int getIfType()
      {
      	return ifType;
      }
    
    /**
	 * Sets the IfType.	  	
	 * @param  ifType int to set.	 
	 */      
 	public void setIfType(int ifType)
 	  {
 		this.ifType = ifType;
 	  }   
    
		 	
	 	
	/**
	 * Returns the RegionDomain.	  	
	 * @return String.	 
	 */   	 
    public String getRegionDomain()
      {
      	return regionDomain;
      }
    
    /**
	 * Sets the RegionDomain.	  	
	 * @param  regionDomain String to set.	 
	 */      
 	public void setRegionDomain(String regionDomain)
 	  {
 		this.regionDomain = regionDomain;
 	  }   
    
		 	
	 	
	/**
	 * Returns the IfType11nCapable.	  	
	 * @return boolean.	 
	 */   	 
    public boolean getIfType11nCapable()
      {
      	return ifType11nCapable;
      }
    
    /**
	 * Sets the IfType11nCapable.	  	
	 * @param  ifType11nCapable boolean to set.	 
	 */      
 	public void setIfType11nCapable(boolean ifType11nCapable)
 	  {
 		this.ifType11nCapable = ifType11nCapable;
 	  }   
    
		 	
	 	
	/**
	 * Returns the ChannelBandwidth.	  	
	 * @return int.	 
	 */   	 
    public int getChannelBandwidth()
      {
      	return channelBandwidth;
      }
    
    /**
	 * Sets the ChannelBandwidth.	  	
	 * @param  channelBandwidth int to set.	 
	 */      
 	public void setChannelBandwidth(int channelBandwidth)
 	  {
 		this.channelBandwidth = channelBandwidth;
 	  }   
    
		 	
	 	
	/**
	 * Returns the ChannelBW.	  	
	 * @return int.	 
	 */   	 
    public int getChannelBW()
      {
      	return channelBW;
      }
    
    /**
	 * Sets the ChannelBW.	  	
	 * @param  channelBW int to set.	 
	 */      
 	public void setChannelBW(int channelBW)
 	  {
 		this.channelBW = channelBW;
 	  }   
    
		 	
	 	
	/**
	 * Returns the ExtensionChannel.	  	
	 * @return int.	 
	 */   	 
    public int getExtensionChannel()
      {
      	return extensionChannel;
      }
    
    /**
	 * Sets the ExtensionChannel.	  	
	 * @param  extensionChannel int to set.	 
	 */      
 	public void setExtensionChannel(int extensionChannel)
 	  {
 		this.extensionChannel = extensionChannel;
 	  }   
    
		 	
	 	
	/**
	 * Returns the BeamForming.	  	
	 * @return int.	 
	 */   	 
    public int getBeamForming()
      {
      	return beamForming;
      }
    
    /**
	 * Sets the BeamForming.	  	
	 * @param  beamForming int to set.	 
	 */      
 	public void setBeamForming(int beamForming)
 	  {
 		this.beamForming = beamForming;
 	  }   
    
		 	
	 	
	/**
	 * Returns the IfSiEnable.	  	
	 * @return boolean.	 
	 */   	 
    public boolean getIfSiEnable()
      {
      	return ifSiEnable;
      }
    
    /**
	 * Sets the IfSiEnable.	  	
	 * @param  ifSiEnable boolean to set.	 
	 */      
 	public void setIfSiEnable(boolean ifSiEnable)
 	  {
 		this.ifSiEnable = ifSiEnable;
 	  }   
    
		 	
	 	
	/**
	 * Returns the IfSiCapable.	  	
	 * @return boolean.	 
	 */   	 
    public boolean getIfSiCapable()
      {
      	return ifSiCapable;
      }
    
    /**
	 * Sets the IfSiCapable.	  	
	 * @param  ifSiCapable boolean to set.	 
	 */      
 	public void setIfSiCapable(boolean ifSiCapable)
 	  {
 		this.ifSiCapable = ifSiCapable;
 	  }   
    
		 	
	 	
	/**
	 * Returns the IfRapidUpdateEnable.	  	
	 * @return boolean.	 
	 */   	 
    public boolean getIfRapidUpdateEnable()
      {
      	return ifRapidUpdateEnable;
      }
    
    /**
	 * Sets the IfRapidUpdateEnable.	  	
	 * @param  ifRapidUpdateEnable boolean to set.	 
	 */      
 	public void setIfRapidUpdateEnable(boolean ifRapidUpdateEnable)
 	  {
 		this.ifRapidUpdateEnable = ifRapidUpdateEnable;
 	  }   
    
		 	
	 	
	/**
	 * Returns the IfSiDetailSpectrumEnable.	  	
	 * @return boolean.	 
	 */   	 
    public boolean getIfSiDetailSpectrumEnable()
      {
      	return ifSiDetailSpectrumEnable;
      }
    
    /**
	 * Sets the IfSiDetailSpectrumEnable.	  	
	 * @param  ifSiDetailSpectrumEnable boolean to set.	 
	 */      
 	public void setIfSiDetailSpectrumEnable(boolean ifSiDetailSpectrumEnable)
 	  {
 		this.ifSiDetailSpectrumEnable = ifSiDetailSpectrumEnable;
 	  }   
    
		 	
	 	
	/**
	 * Returns the IfIdrReportingEnable.	  	
	 * @return boolean.	 
	 */   	 
    public boolean getIfIdrReportingEnable()
      {
      	return ifIdrReportingEnable;
      }
    
    /**
	 * Sets the IfIdrReportingEnable.	  	
	 * @param  ifIdrReportingEnable boolean to set.	 
	 */      
 	public void setIfIdrReportingEnable(boolean ifIdrReportingEnable)
 	  {
 		this.ifIdrReportingEnable = ifIdrReportingEnable;
 	  }   
    
	
	/**
     * Assign this object to the given partition.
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
        // The order matters: the inherited work runs first, then this object takes the mask, and
        // only then is it saved, so the stored object carries the new mask. This class has no
        // child collections, so nothing is propagated further.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        LradIfDot11nCG lradifdot11n = (LradIfDot11nCG)ObjectManager.getInstance().saveObject(this);
        
    }
	
     
    /**
	 * Returns the name of the object. Use this for error messages, not audit processing.
	 */	   	
	public String getObjectName()
	{
		// A null MAC address appears as the text "null". For example, MAC "aa:bb:cc:dd:ee:ff" with
		// slot 2 gives "LradIfDot11n aa:bb:cc:dd:ee:ff/2".
		StringBuilder sb = new StringBuilder();
		
		sb.append ("LradIfDot11n ");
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
		// The parent's IP address is copied only when the superclass agrees to discover. The
		// parent must be a DeviceObject, or the cast throws ClassCastException. A null parent IP
		// address is copied as null.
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
		// The superclass refresh runs only when a device object is given, or when the parent has a
		// non-null, non-empty IP address. Whenever the result is false, whether the refresh was
		// skipped or the superclass declined, the parent's address is copied, even if it is null
		// or empty. The parent must be non-null for that copy.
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
		
		// The superclass is reached only for a non-null device whose IP address equals this
		// object's. The null-safe getter keeps a null address on this side from throwing, and a
		// device with a null address never matches.
		return super.audit(device, report, force, templates);
	}	
}
