/*
 * Describes a DNS name resolution diagnostic for a client MAC address on a device, together with a
 * network string, as the abstract base of DnsNameResolDiagTest. Both strings start null and are
 * stored unchecked. On a partition mask change the parent's propagation runs first, then the mask
 * is set here and the object is saved through ObjectManager.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class DnsNameResolDiagTestCG extends DeviceObject
{
	public static final String CLASSNAME = "DnsNameResolDiagTest";
	
	@Override
	public Class<?> getEntityClass()
	{
		return DnsNameResolDiagTest.class;
	}

	//Attributes
	// Mac Address of the client
	protected String macAddress = null;
	/**
	 * This is a free-form string with no format or validation applied, and it stays null until
	 * setNetwork is called.
	 */
	protected String network = null;
	
	/**
	 * The values equal the field names exactly.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String NETWORK = "network";
	
	public String getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(String value)
	{
		this.macAddress = value;
	}

	public String getNetwork()
	{
		return this.network;
	}
	
	public void setNetwork(String value)
	{
		this.network = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// This must follow the parent call and come before saveObject so the saved state includes
		// the mask.
		this.setPartitionMask(partitionMask);
		DnsNameResolDiagTestCG def = (DnsNameResolDiagTestCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("DnsNameResolDiagTest ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
