/*
 * Describes a profile redirect diagnostic for a client MAC on a device, with an integer profile
 * id, as the abstract base of ProfileRedirectDiagTest. The MAC starts null and the id starts at 0.
 * The setter accepts any int, including negatives. Partition mask changes run the parent's
 * propagation first, then set the mask here and save this object through ObjectManager.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ProfileRedirectDiagTestCG extends DeviceObject
{
	public static final String CLASSNAME = "ProfileRedirectDiagTest";
	
	@Override
	public Class<?> getEntityClass()
	{
		return ProfileRedirectDiagTest.class;
	}

	//Attributes
	// MAC Address of the client
	protected String macAddress = null;
	// Profile Id
	protected int profileId = 0;
	
	/**
	 * The values equal the field names exactly.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String PROFILE_ID = "profileId";
	
	public String getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(String value)
	{
		this.macAddress = value;
	}

	public int getProfileId()
	{
		return this.profileId;
	}
	
	public void setProfileId(int value)
	{
		this.profileId = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// The mask is set between the parent call and saveObject so the saved test carries it.
		this.setPartitionMask(partitionMask);
		ProfileRedirectDiagTestCG def = (ProfileRedirectDiagTestCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("ProfileRedirectDiagTest ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
