/*
 * Holds the outcome of a profile redirect diagnostic for a client MAC on a device as an integer
 * result code, as the abstract base of ProfileRedirectDiagTestResult. The code defaults to 0, and
 * no valid codes are declared, so any int set is kept. A partition mask change passes to the
 * parent, is set on this object, and is then saved through ObjectManager.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ProfileRedirectDiagTestResultCG extends DeviceObject
{
	public static final String CLASSNAME = "ProfileRedirectDiagTestResult";
	
	@Override
	public Class<?> getEntityClass()
	{
		return ProfileRedirectDiagTestResult.class;
	}

	//Attributes
	// MAC Address of the client
	protected String macAddress = null;
	// Result of the profile redirect test
	protected int testResult = 0;
	
	/**
	 * Each value is the exact name of its field.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String TEST_RESULT = "testResult";
	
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
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// This follows the parent call and precedes the save, so the stored result has the mask.
		this.setPartitionMask(partitionMask);
		ProfileRedirectDiagTestResultCG def = (ProfileRedirectDiagTestResultCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("ProfileRedirectDiagTestResult ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
