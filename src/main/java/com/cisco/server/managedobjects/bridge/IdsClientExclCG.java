/*
 * Records one client exclusion tied to an IDS sensor on a device. It holds the sensor's address
 * and address type, the client's address and address type, and a remaining time. It is a plain
 * device object rather than a template instance. Besides its accessors, it only overrides
 * partition propagation, which also saves the object, and the display name, which is built from
 * its fields.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IdsClientExclCG extends DeviceObject
{
	// Resource Type String Constants
	public static final String               CLASSNAME                       = "IdsClientExcl";

	// Enums for sensorAddressType
	public static final int                  ENUM_SENSOR_ADDRESS_TYPE_UNKNOWN = 0;
	public static final int                  ENUM_SENSOR_ADDRESS_TYPE_IPV4   = 1;
	public static final int                  ENUM_SENSOR_ADDRESS_TYPE_IPV6   = 2;
	public static final int                  ENUM_SENSOR_ADDRESS_TYPE_IPV4Z  = 3;
	public static final int                  ENUM_SENSOR_ADDRESS_TYPE_IPV6Z  = 4;
	public static final int                  ENUM_SENSOR_ADDRESS_TYPE_DNS    = 16;
	/**
	 * This is the number of named types (UNKNOWN, IPV4, IPV6, IPV4Z, IPV6Z, DNS gives 6), not the
	 * largest code, since DNS is 16; it cannot serve as an upper bound for a type value.
	 */
	public static final int                  ENUM_SENSOR_ADDRESS_TYPE__COUNT = 6;

	// Attribute Bounds and Defaults
	public static final int                  MAX_LENGTH_SENSOR_ADDRESS       = 255;

	// Enums for clientAddressType
	public static final int                  ENUM_CLIENT_ADDRESS_TYPE_UNKNOWN = 0;
	public static final int                  ENUM_CLIENT_ADDRESS_TYPE_IPV4   = 1;
	public static final int                  ENUM_CLIENT_ADDRESS_TYPE_IPV6   = 2;
	public static final int                  ENUM_CLIENT_ADDRESS_TYPE_IPV4Z  = 3;
	public static final int                  ENUM_CLIENT_ADDRESS_TYPE_IPV6Z  = 4;
	public static final int                  ENUM_CLIENT_ADDRESS_TYPE_DNS    = 16;
	/**
	 * Same six client address codes as the sensor set, again with DNS at 16 and a count of 6.
	 */
	public static final int                  ENUM_CLIENT_ADDRESS_TYPE__COUNT = 6;

	// Attribute Bounds and Defaults
	public static final int                  MAX_LENGTH_CLIENT_ADDRESS       = 255;

	// User Data Members
	protected int                            sensorAddressType               = ENUM_SENSOR_ADDRESS_TYPE_UNKNOWN;
	protected String                         sensorAddress                   = null;
	protected int                            clientAddressType               = ENUM_CLIENT_ADDRESS_TYPE_UNKNOWN;
	protected String                         clientAddress                   = null;
	/**
	 * Defaults to 0; no unit is fixed here, and the setter takes any long, including a negative
	 * one.
	 */
	protected long                           timeRemaining                  = 0L;

	// Attribute Names
	public static final String               SENSOR_ADDRESS_TYPE             = "sensorAddressType";
	public static final String               SENSOR_ADDRESS                 = "sensorAddress";
	public static final String               CLIENT_ADDRESS_TYPE             = "clientAddressType";
	public static final String               CLIENT_ADDRESS                 = "clientAddress";
	public static final String               TIME_REMAINING                 = "timeRemaining";

	@Override
	public Class<?> getEntityClass()
	{
		return (IdsClientExcl.class);
	}

	/**
	 * Accessors for sensorAddressType
	 */
	public int getSensorAddressType()
	{
		return (sensorAddressType);
	}

	public void setSensorAddressType(int sensorAddressType)
	{
		this.sensorAddressType = sensorAddressType;
	}

	/**
	 * Accessors for sensorAddress
	 */
	public String getSensorAddress()
	{
		return (sensorAddress);
	}

	public void setSensorAddress(String sensorAddress)
	{
		this.sensorAddress = sensorAddress;
	}

	/**
	 * Accessors for clientAddressType
	 */
	public int getClientAddressType()
	{
		return (clientAddressType);
	}

	public void setClientAddressType(int clientAddressType)
	{
		this.clientAddressType = clientAddressType;
	}

	/**
	 * Accessors for clientAddress
	 */
	public String getClientAddress()
	{
		return (clientAddress);
	}

	public void setClientAddress(String clientAddress)
	{
		this.clientAddress = clientAddress;
	}

	/**
	 * Accessors for timeRemaining
	 */
	public long getTimeRemaining()
	{
		return (timeRemaining);
	}

	public void setTimeRemaining(long timeRemaining)
	{
		this.timeRemaining = timeRemaining;
	}

	/**
	 * propagatePartitionMask -- propagate the partition mask and save this object
	 * 
	 * @param partitionMask PartitionMask object
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Base-class propagation runs first; this object then takes the mask and is saved, so the
		// saved copy holds the new mask.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);
		IdsClientExclCG savedObj = (IdsClientExclCG) ObjectManager.getInstance().saveObject(this);
	}

	@Override
	public String getObjectName()
	{
		StringBuilder name_sb = new StringBuilder();
		// Fields are joined with "/" after the device IP, with the types written as raw codes.
		// Null addresses become the text "null" through string concatenation; for example, sensor
		// type 1, sensor address null, client type 0 and client address null end in
		// "/1/null/0/null".
		name_sb.append("IdsClientExcl ");
		name_sb.append(getDeviceIpAddress());
		name_sb.append("/" + getSensorAddressType());
		name_sb.append("/" + getSensorAddress());
		name_sb.append("/" + getClientAddressType());
		name_sb.append("/" + getClientAddress());
		return (name_sb.toString());
	}
}
