/*
 * Abstract device object for one WLAN entry, holding a WLAN id, a devssId string and a wme mode,
 * with a getter, a setter and a field-name constant for each. getEntityClass names
 * VoWLANDeviceForWMM as the concrete type. Mask propagation runs the parent step, then sets the
 * mask on this object and saves it through ObjectManager. The display name is the type label
 * followed by the WLAN id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForWMMCG extends DeviceObject
{
	public static final String CLASSNAME = "VoWLANDeviceForWMM";
	
	protected int wlanId = 0;
	/**
	 * Only declared here; setDevssId stores any string, or null, without checking this length.
	 */
	public static final int MAX_LENGTH_DEVSS_ID = 32;
	protected String devssId = null;
	public static final int DEFAULT_WME = 0;
	/**
	 * wme holds one of these three codes and ENUM_WME__COUNT is the number of codes; setWme stores
	 * any int without a range check.
	 */
	public static final int ENUM_WME_DISABLED = 0; 
	public static final int ENUM_WME_ALLOWED = 1; 
	public static final int ENUM_WME_REQUIRED = 2; 
	public static final int ENUM_WME__COUNT = 3; 
	protected int wme = 0; 
	
	
	public VoWLANDeviceForWMMCG()
	{
	}
	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANDeviceForWMM.class;
	}


	public int getWlanId() {
        return wlanId;
    }
	
	public void setWlanId(int wlanId) 
	{
	    
		this.wlanId = wlanId;
	}
  
	public static final String WLAN_ID = "wlanId";
	
			
			
	
	public String getDevssId() {
		return devssId;
	}
	
	public void setDevssId(String devssId)
	{
		this.devssId = devssId;
	}
  
	public static final String DEVSS_ID = "devssId";
	public int getWme() {
        return wme;
    }
	
	public void setWme(int wme) 
	{
	    
		this.wme = wme;
	}
  
	public static final String WME = "wme";
  	
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void propagatePartitionMask(PartitionMask newMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Propagate the mask down the containment tree
		super.propagatePartitionMask(newMask);
		// Also apply the mask to this object
		this.setPartitionMask(newMask);
		
		VoWLANDeviceForWMMCG voWLANDeviceForWMM = (VoWLANDeviceForWMMCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder s = new StringBuilder();
		
		s.append("VoWLANDeviceForWMM");
		s.append(' ');
		// Built from the WLAN id rather than the device address, so any two objects with wlanId 1
		// get the same name "VoWLANDeviceForWMM 1".
		s.append(this.getWlanId());
		return s.toString();
	}
	
	

}
