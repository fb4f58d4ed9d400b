/*
 * Abstract base for a neighbor seen on a switch port. It stores the local port ifIndex, a neighbor
 * index, the neighbor's address and address type, version, device id, remote port, platform, a
 * capability byte array and the native VLAN, and it reports SwitchNeighbors as its entity class.
 * Capabilities are held as raw bytes and are also exposed as a hex string through BitsUtil.
 * propagatePartitionMask hands the mask to the parent class, sets it on this object and saves it
 * through ObjectManager. getObjectName identifies the neighbor by device address, port ifIndex and
 * neighbor index.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**Switch Neighbor*/
public abstract class SwitchNeighborsCG 
	extends DeviceObject {

	public static final String CLASSNAME="SwitchNeighbors";

/** ipAddressType: 
-unknown(0), ipv4(1), ipv6(2), ipv4z(3), ipv6z(4), dns(16)
*/
public static final int  DEFAULT_IP_ADDRESS_TYPE=1;
/**
 * The address type codes are not contiguous: dns is 16, so __COUNT (6) counts the codes and cannot
 * serve as an upper bound or as an array size indexed by code.
 */
public static final int ENUM_IP_ADDRESS_TYPE_UNKNOWN=0;
public static final int ENUM_IP_ADDRESS_TYPE_IPV4=1;
public static final int ENUM_IP_ADDRESS_TYPE_IPV6=2;
public static final int ENUM_IP_ADDRESS_TYPE_IPV4Z=3;
public static final int ENUM_IP_ADDRESS_TYPE_IPV6Z=4;
public static final int ENUM_IP_ADDRESS_TYPE_DNS=16;
public static final int ENUM_IP_ADDRESS_TYPE__COUNT=6;
/**
 * These are bit positions, not masks: BIT3 has the value 3, not 8; this class itself does not
 * apply them to capabilities.
 */
public static final int BITMASK_CAPABILITIES_BIT0=0;
public static final int BITMASK_CAPABILITIES_BIT1=1;
public static final int BITMASK_CAPABILITIES_BIT2=2;
public static final int BITMASK_CAPABILITIES_BIT3=3;
public static final int BITMASK_CAPABILITIES_BIT4=4;
public static final int BITMASK_CAPABILITIES_BIT5=5;
/**
 * portIfIndex and deviceIndex both default to 0, and together they distinguish neighbors of one
 * device in getObjectName.
 */
protected int portIfIndex =0;
protected int deviceIndex =0;
/** ipAddressType: 
-unknown(0), ipv4(1), ipv6(2), ipv4z(3), ipv6z(4), dns(16)
*/
protected int ipAddressType =DEFAULT_IP_ADDRESS_TYPE;
protected String ipAddress =null;
protected String version =null;
protected String deviceId =null;
protected String devicePort =null;
protected String platform =null;
/**
 * Starts as a one-byte array, so a new object already has capabilities data before setCapabilities
 * or setCapabilitiesRaw is called.
 */
protected byte[] capabilities =new byte[1]; //raw
protected int nativeVlan =0;
/*-------------------------------------------------------------------------portIfIndex*/	
public static final String PORT_IF_INDEX="portIfIndex";

/*----------------------------------------------------------------------------------------*/
public Class<?> getEntityClass() { return SwitchNeighbors.class; }
/*--------------------------------------------------------------------------portIfIndex*/
public int getPortIfIndex() 
	{
		return portIfIndex;
	}

public void setPortIfIndex(int portIfIndex) 
	{
		this.portIfIndex = portIfIndex;
	}
/*-----------------------------------------------------------------------deviceIndex*/	
public static final String DEVICE_INDEX="deviceIndex";

public int getDeviceIndex() 
	{
		return deviceIndex;
	}

public void setDeviceIndex(int deviceIndex) 
	{
		this.deviceIndex = deviceIndex;
	}
/*-----------------------------------------------------------------------ipAddressType*/	
public static final String IP_ADDRESS_TYPE="ipAddressType";

public int getIpAddressType() 
	{
		return ipAddressType;
	}

public void setIpAddressType(int ipAddressType) 
	{
		this.ipAddressType = ipAddressType;
	}
/*------------------------------------------------------------------------ipAddress*/	
public static final String IP_ADDRESS="ipAddress";

public String getIpAddress() 
	{
		return ipAddress;
	}

public void setIpAddress(String ipAddress) 
	{
		this.ipAddress = ipAddress;
	}
/*----------------------------------------------------------------------------version*/	
public static final String VERSION="version";

public String getVersion() 
	{
		return version;
	}

public void setVersion(String version) 
	{
		this.version = version;
	}
/*----------------------------------------------------------------------------deviceId*/	
public static final String DEVICE_ID="deviceId";

public String getDeviceId() 
	{
		return deviceId;
	}

public void setDeviceId(String deviceId) 
	{
		this.deviceId = deviceId;
	}
/*--------------------------------------------------------------------------devicePort*/	
public static final String DEVICE_PORT="devicePort";

public String getDevicePort() 
	{
		return devicePort;
	}

public void setDevicePort(String devicePort) 
	{
		this.devicePort = devicePort;
	}
/*---------------------------------------------------------------------------platform*/	
public static final String PLATFORM="platform";

public String getPlatform() 
	{
		return platform;
	}

public void setPlatform(String platform) 
	{
		this.platform = platform;
	}
/*-------------------------------------------------------------------------capabilities*/	
public static final String CAPABILITIES="capabilities";


/**
 * Returns the stored array itself, not a copy, so changing its bytes changes this object's
 * capabilities.
 */
public byte[] getCapabilitiesRaw()
	{
		return capabilities;
	}
/**
 * Keeps the caller's array by reference; any value, null included, replaces the one-byte default.
 */
public void setCapabilitiesRaw(byte[] capabilities)
	{
		this.capabilities=capabilities;
	}

// capabilities as a hex string
public String getCapabilities()
	{
		// Derived from the raw bytes on each call and never cached, so the string view and the raw
		// view cannot get out of step.
		return BitsUtil.getHexStringFromByteArray(capabilities,".",1);
	}
public void setCapabilities(String value)
	{
		// Replaces the raw array with the bytes BitsUtil parses from value; a later
		// getCapabilitiesRaw returns that new array.
		capabilities=BitsUtil.getByteArrayFromHexString(value,1,1);
	}
/*--------------------------------------------------------------------------nativeVlan*/	
public static final String NATIVE_VLAN="nativeVlan";

public int getNativeVlan() 
	{
		return nativeVlan;
	}

public void setNativeVlan(int nativeVlan) 
	{
		this.nativeVlan = nativeVlan;
	}
/*--------------------------------------------------------------------- PartitionMask*/

public void propagatePartitionMask(PartitionMask mask)
		throws InternalException, ObjectNotFoundException, ValidationException {

	// The parent class handles the mask first, then it is set here and the object is saved, so the
	// save includes the new mask.
	super.propagatePartitionMask(mask);

	// Now set on this object (SwitchNeighbors)
	setPartitionMask(mask);

	SwitchNeighborsCG switchNeighbors = (SwitchNeighborsCG)ObjectManager.getInstance().saveObject(this);

}


public String getObjectName() 
{
	// With portIfIndex 3 and deviceIndex 7, the name is "SwitchNeighbors ", then the device
	// address, then "/3/7".
	StringBuilder sb=new StringBuilder();
	sb.append("SwitchNeighbors ");
	sb.append(getDeviceIpAddress());
	sb.append("/"+getPortIfIndex());
	sb.append("/"+getDeviceIndex());
	return sb.toString();

}
}
