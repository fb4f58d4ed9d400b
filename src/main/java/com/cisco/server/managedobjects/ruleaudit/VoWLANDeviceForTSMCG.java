/*
 * Abstract device object that carries two boolean flags, tsmEnableda and tsmEnabledbg, both false
 * until set, each with a getter, a setter and a string constant holding its field name.
 * getEntityClass names VoWLANDeviceForTSM as the concrete entity type. A partition mask change
 * runs the parent's propagation first, then applies the mask to this object and saves it through
 * ObjectManager. The display name is the fixed type label, a space and the device IP address.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForTSMCG extends DeviceObject
{
	public static final String CLASSNAME = "VoWLANDeviceForTSM";
	
	protected boolean tsmEnableda = false; 
	protected boolean tsmEnabledbg = false; 
	
	
	public VoWLANDeviceForTSMCG()
	{
	}
	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANDeviceForTSM.class;
	}


	public boolean getTsmEnableda() {
        return tsmEnableda;
    }
	
	public void setTsmEnableda(boolean tsmEnableda) 
	{
	    
		this.tsmEnableda = tsmEnableda;
	}
  
	public static final String TSM_ENABLEDA = "tsmEnableda";
	public boolean getTsmEnabledbg() {
        return tsmEnabledbg;
    }
	
	public void setTsmEnabledbg(boolean tsmEnabledbg) 
	{
	    
		this.tsmEnabledbg = tsmEnabledbg;
	}
  
	public static final String TSM_ENABLEDBG = "tsmEnabledbg";
  	
	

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
		
		// Saved only after setPartitionMask, so the stored object carries the new mask.
		VoWLANDeviceForTSMCG voWLANDeviceForTSM = (VoWLANDeviceForTSMCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder s = new StringBuilder();
		
		s.append("VoWLANDeviceForTSM");
		s.append(' ');
		// If getDeviceIpAddress returns null, StringBuilder appends the text "null", giving
		// "VoWLANDeviceForTSM null".
		s.append(this.getDeviceIpAddress());
		return s.toString();
	}
	
	

}
