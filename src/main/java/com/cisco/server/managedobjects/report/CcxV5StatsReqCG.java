/*
 * Records a statistics request for one MAC address on a device, with a status, a type and a
 * duration held as int codes with defaults. The code tables are plain int constants. The class
 * adds the same entity class, partition mask and naming behaviour as the other device-bound report
 * objects.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class CcxV5StatsReqCG extends DeviceObject
{
	public static final String CLASSNAME = "CcxV5StatsReq";

	/**
	 * The default status 5 equals ENUM_REQ_STATUS_INPROGRESS, and reqStatus starts at 5, so a new
	 * request reads as in progress until setReqStatus changes it.
	 */
	public static final int DEFAULT_REQ_STATUS = 5;
	public static final int ENUM_REQ_STATUS_INCAPABLE = 0;
	public static final int ENUM_REQ_STATUS_REFUSED = 1;
	public static final int ENUM_REQ_STATUS_INVALID_STATE = 2;
	public static final int ENUM_REQ_STATUS_FAILURE = 3;
	public static final int ENUM_REQ_STATUS_SUCCESS = 4;
	public static final int ENUM_REQ_STATUS_INPROGRESS = 5;
	/**
	 * Each __COUNT constant is one past the highest code, so status codes run 0 to 5 and type
	 * codes run 0 to 1. The setters store any int without checking these ranges.
	 */
	public static final int ENUM_REQ_STATUS__COUNT = 6;
	public static final int DEFAULT_REQ_TYPE = 0;
	public static final int ENUM_REQ_TYPE_DOT11_MEAS = 0;
	public static final int ENUM_REQ_TYPE_SECURITY_MEAS = 1;
	public static final int ENUM_REQ_TYPE__COUNT = 2;
	public static final int DEFAULT_DURATION = 5;

	protected String macAddress  = null;
	/**
	 * The initial values are literals equal to DEFAULT_REQ_STATUS, DEFAULT_REQ_TYPE and
	 * DEFAULT_DURATION, so changing a default constant does not change them. reqType 0 is
	 * ENUM_REQ_TYPE_DOT11_MEAS.
	 */
	protected int reqStatus  = 5;
	protected int reqType  = 0;
	protected int duration  = 5;

	public static final String MAC_ADDRESS = "macAddress";
	public static final String REQ_STATUS = "reqStatus";
	public static final String REQ_TYPE = "reqType";
	public static final String DURATION = "duration";

	public Class<?> getEntityClass()
	{
		return CcxV5StatsReq.class;
	}

	public String getMacAddress()
	{
		return(macAddress);
	}
	public void setMacAddress(String value)
	{
		macAddress = value;
	}

	public int getReqStatus()
	{
		return(reqStatus);
	}
	public void setReqStatus(int value)
	{
		reqStatus = value;
	}

	public int getReqType()
	{
		return(reqType);
	}
	public void setReqType(int value)
	{
		reqType = value;
	}

	public int getDuration()
	{
		return(duration);
	}
	public void setDuration(int value)
	{
		duration = value;
	}

	/**
	 * The mask is set after the superclass step and before the save, so the saved object carries
	 * it.
	 */
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(partitionMask);
		this.setPartitionMask(partitionMask);
		CcxV5StatsReqCG mo = (CcxV5StatsReqCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * For device IP A and MAC M the name is "CcxV5StatsReq A/M".
	 */
	public String getObjectName()
	{
		StringBuilder buf = new StringBuilder();
		buf.append("CcxV5StatsReq ");
		buf.append(this.getDeviceIpAddress());
		buf.append("/" + this.getMacAddress());
		return buf.toString();
	}
}
