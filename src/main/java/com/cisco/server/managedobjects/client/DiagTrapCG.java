/*
 * Models a diagnostic trap tied to a client MAC address on a device, with a flag for acknowledging
 * it, as the abstract base of DiagTrap. The MAC starts null, and the flag starts from the public
 * default. A partition mask change goes to the parent first, then to this object, and is then
 * saved through ObjectManager.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class DiagTrapCG extends DeviceObject
{
	public static final String CLASSNAME = "DiagTrap";
	
	@Override
	public Class<?> getEntityClass()
	{
		return DiagTrap.class;
	}

	//Attributes
	// MAC Address of the client
	protected String macAddress = null;
	// Acknowledge Trap after receiving it
	public static final boolean DEFAULT_ACK_TRAP = false;
	/**
	 * ackTrap takes the public default, so it reads false until setAckTrap(true) is called.
	 */
	protected boolean ackTrap = DEFAULT_ACK_TRAP;
	
	/**
	 * Each value is the exact name of the matching field.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String ACK_TRAP = "ackTrap";
	
	public String getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(String value)
	{
		this.macAddress = value;
	}

	public boolean getAckTrap()
	{
		return this.ackTrap;
	}
	
	public void setAckTrap(boolean value)
	{
		this.ackTrap = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// The mask is set before saving so the stored trap carries the mask the parent has just
		// handled.
		this.setPartitionMask(partitionMask);
		DiagTrapCG def = (DiagTrapCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("DiagTrap ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
