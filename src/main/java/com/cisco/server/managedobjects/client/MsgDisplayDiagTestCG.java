/*
 * Describes a message display diagnostic for a client MAC on a device, with an integer message
 * type, as the abstract base of MsgDisplayDiagTest. The MAC starts null and the type starts at 0.
 * No allowed type codes are defined, and the setter stores any int. Partition mask changes run the
 * parent's handling, set the mask here, and then save through ObjectManager.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MsgDisplayDiagTestCG extends DeviceObject
{
	public static final String CLASSNAME = "MsgDisplayDiagTest";
	
	@Override
	public Class<?> getEntityClass()
	{
		return MsgDisplayDiagTest.class;
	}

	//Attributes
	// Mac Address of the client
	protected String macAddress = null;
	// Message type
	protected int msgType = 0;
	
	/**
	 * The values equal the field names exactly.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String MSG_TYPE = "msgType";
	
	public String getMacAddress()
	{
		return this.macAddress;
	}
	
	public void setMacAddress(String value)
	{
		this.macAddress = value;
	}

	public int getMsgType()
	{
		return this.msgType;
	}
	
	public void setMsgType(int value)
	{
		this.msgType = value;
	}
	
	
	
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(partitionMask);
		// Setting the mask here before saveObject means the persisted object carries it.
		this.setPartitionMask(partitionMask);
		MsgDisplayDiagTestCG def = (MsgDisplayDiagTestCG) ObjectManager.getInstance().saveObject(this);
	}
	
	@Override
	public String getObjectName()
	{
		StringBuilder objectName = new StringBuilder();
		objectName.append("MsgDisplayDiagTest ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + this.getMacAddress());
		return objectName.toString();
	}
}
