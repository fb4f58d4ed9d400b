/*
 * Describes a ping diagnostic for a client MAC on a device, with an integer test type, as the
 * abstract base of PingDiagTest. The MAC starts null and the type starts at 0. No type codes are
 * declared, and the setter stores any int. A partition mask change runs the parent's propagation,
 * sets the mask on this object, and saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class PingDiagTestCG extends DeviceObject
{
	public static final String CLASSNAME = "PingDiagTest";
	
	@Override
	public Class<?> getEntityClass()
	{
		return PingDiagTest.class;
	}

	//Attributes
	// MAC Address of the client
	protected String macAddress = null;
	// Ping test type
	protected int testType = 0;
	
	/**
	 * Each value is the exact name of its field.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String TEST_TYPE = "testType";
	
	public String getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(String value)
	{
		this.macAddress = value;
	}

	public int getTestType()
	{
		return this.testType;
	}
	
	public void setTestType(int value)
	{
		this.testType = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// The mask is set after the parent call and before the save so the stored test carries it.
		this.setPartitionMask(partitionMask);
		PingDiagTestCG def = (PingDiagTestCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("PingDiagTest ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
