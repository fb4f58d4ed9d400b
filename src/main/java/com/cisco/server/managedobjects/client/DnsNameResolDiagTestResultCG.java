/*
 * Carries the outcome of a DNS name resolution diagnostic for a client MAC on a device: the
 * server's address, its type code and its name. The class is the abstract base of
 * DnsNameResolDiagTestResult. The address type is a plain int, set freely, alongside a block of
 * named code values. A partition mask change passes to the parent, is set on this object, and is
 * then saved through ObjectManager.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class DnsNameResolDiagTestResultCG extends DeviceObject
{
	public static final String CLASSNAME = "DnsNameResolDiagTestResult";
	
	@Override
	public Class<?> getEntityClass()
	{
		return DnsNameResolDiagTestResult.class;
	}

	//Attributes
	// Mac Address of the client
	protected String macAddress = null;
	// Type of the IP address, one of the ENUM_IP_ADDR_TYPE_* values
	protected int ipAddrType = 0;
	// IP address of the DNS server
	protected String ipAddr = null;
	// DNS Server name
	protected String serverName = null;
	
	/**
	 * Each value is its field's exact name.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String IP_ADDR_TYPE = "ipAddrType";
	public static final String IP_ADDR = "ipAddr";
	public static final String SERVER_NAME = "serverName";
	
	//Enum constants
	public static final int ENUM_IP_ADDR_TYPE_UNKNOWN = 0;

	public static final int ENUM_IP_ADDR_TYPE_IPV4 = 1;

	public static final int ENUM_IP_ADDR_TYPE_IPV6 = 2;

	public static final int ENUM_IP_ADDR_TYPE_IPV4Z = 3;

	public static final int ENUM_IP_ADDR_TYPE_IPV6Z = 4;

	/**
	 * The codes jump from 4 to 16, so the count of 6 that follows is the number of codes, not one
	 * past the highest. A range check of 0 to 5 would reject 16.
	 */
	public static final int ENUM_IP_ADDR_TYPE_DNS = 16;
	
	//Counts
	public static final int ENUM_IP_ADDR_TYPE__COUNT = 6;

	public String getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(String value)
	{
		this.macAddress = value;
	}

	public int getIpAddrType()
	{
		return this.ipAddrType;
	}
	
	/**
	 * Any int is stored without checking it against the codes, so a value such as 7 is kept as is.
	 */
	public void setIpAddrType(int value)
	{
		this.ipAddrType = value;
	}

	public String getIpAddr()
	{
		return this.ipAddr;
	}
	
	public void setIpAddr(String value)
	{
		this.ipAddr = value;
	}

	public String getServerName()
	{
		return this.serverName;
	}
	
	public void setServerName(String value)
	{
		this.serverName = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// The mask is set after the parent's propagation and before saving, so the stored result
		// carries it.
		this.setPartitionMask(partitionMask);
		DnsNameResolDiagTestResultCG def = (DnsNameResolDiagTestResultCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("DnsNameResolDiagTestResult ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
