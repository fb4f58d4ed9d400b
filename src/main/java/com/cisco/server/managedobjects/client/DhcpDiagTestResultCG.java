/*
 * Stores a client MAC address and a DHCP offer string for a device, as the abstract base of the
 * DhcpDiagTestResult entity. Both attributes start null, and the setters store any value without
 * checks. A partition mask change runs the parent's handling first, then sets the mask on this
 * object, then saves it.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class DhcpDiagTestResultCG extends DeviceObject
{
	public static final String CLASSNAME = "DhcpDiagTestResult";
	
	@Override
	public Class<?> getEntityClass()
	{
		return DhcpDiagTestResult.class;
	}

	//Attributes
	// Mac Address of the client
	protected String macAddress = null;
	
	// DHCP Offer
	protected String dhcpOffer = null;
	
	/**
	 * Each constant's value is exactly the name of its field, so rename a field and its constant
	 * together.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String DHCP_OFFER = "dhcpOffer";
	
	public String getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(String value)
	{
		this.macAddress = value;
	}

	public String getDhcpOffer()
	{
		return this.dhcpOffer;
	}
	
	public void setDhcpOffer(String value)
	{
		this.dhcpOffer = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// The mask is set before saveObject so the saved copy carries it. If the parent call
		// throws, neither step runs.
		this.setPartitionMask(partitionMask);
		DhcpDiagTestResultCG def = (DhcpDiagTestResultCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("DhcpDiagTestResult ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
