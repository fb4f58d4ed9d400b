/*
 * Records, per device, a host MAC address with two integer codes for a diagnostic test's result
 * and its response status, as the abstract base of DiagTestCommonResult. Both codes default to 0
 * and the setters accept any int, so an unset code cannot be told apart from an explicit 0.
 * Changing the partition mask passes it to the parent, sets it here, and saves this object through
 * the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class DiagTestCommonResultCG extends DeviceObject
{
	public static final String CLASSNAME = "DiagTestCommonResult";
	
	@Override
	public Class<?> getEntityClass()
	{
		return DiagTestCommonResult.class;
	}

	//Attributes
	// MAC address of the host
	protected String macAddress = null;
	
	// Result of the diag test
	protected int testResult = 0;
	
	// Response status of the diag test
	protected int respStatus = 0;
	
	/**
	 * The values match the field names exactly, so keep each pair in step when renaming.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String TEST_RESULT = "testResult";
	public static final String RESP_STATUS = "respStatus";
	
	public String getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(String value)
	{
		this.macAddress = value;
	}

	public int getTestResult()
	{
		return this.testResult;
	}
	
	public void setTestResult(int value)
	{
		this.testResult = value;
	}

	public int getRespStatus()
	{
		return this.respStatus;
	}
	
	public void setRespStatus(int value)
	{
		this.respStatus = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// This runs after the parent's propagation and before the save, so the persisted object
		// holds the new mask.
		this.setPartitionMask(partitionMask);
		DiagTestCommonResultCG def = (DiagTestCommonResultCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("DiagTestCommonResult ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
