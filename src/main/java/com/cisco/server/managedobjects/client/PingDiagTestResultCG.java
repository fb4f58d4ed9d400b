/*
 * Holds a ping diagnostic's outcome for a client MAC on a device: the destination's IP address,
 * address type code and MAC, the echo counts sent and received, and the maximum and minimum round
 * trip times. The class is the abstract base of PingDiagTestResult. Every attribute is an
 * independent field with a plain accessor, and no relation between them is checked. A partition
 * mask change goes to the parent, is set here, and is then saved through ObjectManager.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class PingDiagTestResultCG extends DeviceObject
{
	public static final String CLASSNAME = "PingDiagTestResult";
	
	@Override
	public Class<?> getEntityClass()
	{
		return PingDiagTestResult.class;
	}

	//Attributes
	// MAC Address of the client
	protected String macAddress = null;
	// Type of the IP address, one of the ENUM_IP_ADDR_TYPE_* values
	protected int ipAddrType = 0;
	// IP address of the destination system
	protected String ipAddr = null;
	// MAC address of the destination system
	protected String destMacAddress = null;
	// Number of ping echo requests sent
	protected long pingsSent = 0L;
	// Number of ping echo responses received
	protected long pingsRcvd = 0L;
	// Maximum round trip time
	protected long maxEchoTime = 0L;
	// Minimum round trip time
	protected long minEchoTime = 0L;
	
	/**
	 * There are eight constants for the eight attributes, and each value is the exact field name.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String IP_ADDR_TYPE = "ipAddrType";
	public static final String IP_ADDR = "ipAddr";
	public static final String DEST_MAC_ADDRESS = "destMacAddress";
	public static final String PINGS_SENT = "pingsSent";
	public static final String PINGS_RCVD = "pingsRcvd";
	public static final String MAX_ECHO_TIME = "maxEchoTime";
	public static final String MIN_ECHO_TIME = "minEchoTime";
	
	//Enum constants
	public static final int ENUM_IP_ADDR_TYPE_UNKNOWN = 0;

	/**
	 * These are the same code values as in DnsNameResolDiagTestResultCG, 0 to 4 and 16, but they
	 * are declared separately here, so editing one class leaves the other unchanged.
	 */
	public static final int ENUM_IP_ADDR_TYPE_IPV4 = 1;

	public static final int ENUM_IP_ADDR_TYPE_IPV6 = 2;

	public static final int ENUM_IP_ADDR_TYPE_IPV4Z = 3;

	public static final int ENUM_IP_ADDR_TYPE_IPV6Z = 4;

	/**
	 * The codes skip from 4 to 16, so the count of 6 below is a number of codes, not a bound. A
	 * check of value < 6 would reject 16.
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
	 * Any int is stored without checking it against the codes.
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

	public String getDestMacAddress()
	{
		return this.destMacAddress;
	}
	
	public void setDestMacAddress(String value)
	{
		this.destMacAddress = value;
	}

	public long getPingsSent()
	{
		return this.pingsSent;
	}
	
	/**
	 * The counters are independent longs, and nothing keeps pingsRcvd at or below pingsSent.
	 * Callers set both, for example 4 sent and 3 received.
	 */
	public void setPingsSent(long value)
	{
		this.pingsSent = value;
	}

	public long getPingsRcvd()
	{
		return this.pingsRcvd;
	}
	
	public void setPingsRcvd(long value)
	{
		this.pingsRcvd = value;
	}

	public long getMaxEchoTime()
	{
		return this.maxEchoTime;
	}
	
	/**
	 * No order between max and min is enforced. Both default to 0L, so an untouched result reads 0
	 * for each.
	 */
	public void setMaxEchoTime(long value)
	{
		this.maxEchoTime = value;
	}

	public long getMinEchoTime()
	{
		return this.minEchoTime;
	}
	
	public void setMinEchoTime(long value)
	{
		this.minEchoTime = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// The mask is set before saving so the persisted result includes it.
		this.setPartitionMask(partitionMask);
		PingDiagTestResultCG def = (PingDiagTestResultCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("PingDiagTestResult ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
