/*
 * Abstract base for switch interface objects. It stores the port number, interface description and
 * admin status, defines field-name constants for them, and reports SwitchIf as its entity class.
 * It is a DeviceObject that declares SnmpPropertiesIf but leaves the SNMP members to the SwitchIf
 * subclass. propagatePartitionMask passes a mask up to the parent class, sets it on this object
 * and saves the object through ObjectManager. getObjectName builds a display name from the device
 * address and the port number.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;

/**SwitchIf holds operational interface data of managed devices.*/
public abstract class SwitchIfCG 
	extends DeviceObject
 	implements SnmpPropertiesIf {

	public static final String CLASSNAME="SwitchIf";

/**ifAdminStatus: The possible desired states of the interface*/
public static final int ENUM_IF_ADMIN_STATUS_UP	=1;
/**
 * Admin status codes run from 1 to 3 and __COUNT equals the number of codes; the field default 0
 * is not one of them, so an unset status differs from every defined code.
 */
public static final int ENUM_IF_ADMIN_STATUS_DOWN=2;
public static final int ENUM_IF_ADMIN_STATUS_TESTING=3;
public static final int ENUM_IF_ADMIN_STATUS__COUNT=3;
/** portNumber: The port number of the interface*/
protected int portNumber =0;
/** ifDescr: A textual string containing information about the interface*/
protected String ifDescr =null;
/** ifAdminStatus: The possible desired states of the interface*/
protected int ifAdminStatus =0;
/*-----------------------------------------------------------------------------portNumber*/	
public static final String PORT_NUMBER="portNumber";

/*----------------------------------------------------------------------------------------*/
public Class<?> getEntityClass() { return SwitchIf.class; }
/*---------------------------------------------------------------------------- portNumber*/
public int getPortNumber() 
	{
		return portNumber;
	}

public void setPortNumber(int portNumber) 
	{
		this.portNumber = portNumber;
	}
/*------------------------------------------------------------------------------ ifDescr*/	
public static final String IF_DESCR="ifDescr";

public String getIfDescr() 
	{
		return ifDescr;
	}

public void setIfDescr(String ifDescr) 
	{
		this.ifDescr = ifDescr;
	}
/*------------------------------------------------------------------------- ifAdminStatus*/	
public static final String IF_ADMIN_STATUS="ifAdminStatus";

public int getIfAdminStatus() 
	{
		return ifAdminStatus;
	}

public void setIfAdminStatus(int ifAdminStatus) 
	{
		this.ifAdminStatus = ifAdminStatus;
	}
/*--------------------------------------------------------------------- PartitionMask*/

public void propagatePartitionMask(PartitionMask mask)
		throws InternalException, ObjectNotFoundException, ValidationException {

	// The parent class handles the mask first; only after that is the mask set here and the object
	// saved, so the saved copy carries the new mask.
	super.propagatePartitionMask(mask);

	// Now set on this object (SwitchIf)
	setPartitionMask(mask);

	SwitchIfCG freenetPlus = (SwitchIfCG)ObjectManager.getInstance().saveObject(this);

}


public String getObjectName() 
{
	// For port 12 the result is "SwitchIf ", then the device address, then "/12"; a port that was
	// never set shows as "/0".
	StringBuilder sb=new StringBuilder();
	sb.append("SwitchIf ");
	sb.append(getDeviceIpAddress());
	sb.append("/"+getPortNumber());
	return sb.toString();

}
}
