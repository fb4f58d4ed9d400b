/*
 * Abstract device object for one WLAN entry, holding a WLAN id, a devssId string and a
 * load-balancing on/off flag that starts false, with a getter, a setter and a field-name constant
 * for each. getEntityClass names VoWLANDeviceForWlanLoadBalance, the concrete subclass. Mask
 * propagation runs the parent step, then sets the mask on this object and saves it through
 * ObjectManager. The display name is the type label and the WLAN id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForWlanLoadBalanceCG extends DeviceObject
{
	public static final String CLASSNAME = "VoWLANDeviceForWlanLoadBalance";
	
	protected int wlanId = 0;
	/**
	 * Not enforced here; setDevssId accepts any string, including null.
	 */
	public static final int MAX_LENGTH_DEVSS_ID = 32;
	protected String devssId = null;
	/**
	 * Matches the field initializer below, so a new object reports load balancing as disabled.
	 */
	public static final boolean DEFAULT_WLAN_LOAD_BALANCING_ENABLE = false;
	protected boolean wlanLoadBalancingEnable = false; 
	
	
	public VoWLANDeviceForWlanLoadBalanceCG()
	{
	}
	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANDeviceForWlanLoadBalance.class;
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
	public boolean getWlanLoadBalancingEnable() {
        return wlanLoadBalancingEnable;
    }
	
	public void setWlanLoadBalancingEnable(boolean wlanLoadBalancingEnable) 
	{
	    
		this.wlanLoadBalancingEnable = wlanLoadBalancingEnable;
	}
  
	public static final String WLAN_LOAD_BALANCING_ENABLE = "wlanLoadBalancingEnable";
  	
	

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
		
		// Saved only after setPartitionMask, so the stored copy carries the new mask.
		VoWLANDeviceForWlanLoadBalanceCG voWLANDeviceForWlanLoadBalance = (VoWLANDeviceForWlanLoadBalanceCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder s = new StringBuilder();
		
		s.append("VoWLANDeviceForWlanLoadBalance");
		s.append(' ');
		// Uses getWlanId, so an object whose id was never set is named
		// "VoWLANDeviceForWlanLoadBalance 0".
		s.append(this.getWlanId());
		return s.toString();
	}
	
	

}
