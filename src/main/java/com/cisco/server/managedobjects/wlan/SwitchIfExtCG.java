package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**SwitchIfExt - an interface on a switch, extending the SwitchIf interface MO (Managed Object) 
with the interface name and alias*/

public abstract class SwitchIfExtCG 
	extends DeviceObject {

	/**
	 * getEntityClass returns the concrete SwitchIfExt class, not this abstract class.
	 */
	public static final String CLASSNAME="SwitchIfExt";

/** ifIndex: The index of the interface*/
protected int ifIndex =0;
/** ifName: A textual string containing information about the interface*/
protected String ifName =null;
/** ifAlias: Alias name for interfaces as set by the network manager*/
protected String ifAlias =null;
/*-------------------------------------------------------------------------------ifIndex*/	
public static final String IF_INDEX="ifIndex";

/*----------------------------------------------------------------------------------------*/
public Class<?> getEntityClass() { return SwitchIfExt.class; }
/*---------------------------------------------------------------------------------ifIndex*/
public int getIfIndex() 
	{
		return ifIndex;
	}

public void setIfIndex(int ifIndex) 
	{
		this.ifIndex = ifIndex;
	}
/*------------------------------------------------------------------------------- ifName*/	
public static final String IF_NAME="ifName";

public String getIfName() 
	{
		return ifName;
	}

public void setIfName(String ifName) 
	{
		this.ifName = ifName;
	}
/*-------------------------------------------------------------------------------ifAlias*/	
public static final String IF_ALIAS="ifAlias";

public String getIfAlias() 
	{
		return ifAlias;
	}

public void setIfAlias(String ifAlias) 
	{
		this.ifAlias = ifAlias;
	}
/*--------------------------------------------------------------------- PartitionMask*/

public void propagatePartitionMask(PartitionMask mask)
		throws InternalException, ObjectNotFoundException, ValidationException {

	// Follows the same order as the other objects: parent first, then this object's mask, then the
	// save, so the saved copy holds the new mask.
	super.propagatePartitionMask(mask);

	// Now set on this object (SwitchIfExt)
	setPartitionMask(mask);

	SwitchIfExtCG ifExt = (SwitchIfExtCG)ObjectManager.getInstance().saveObject(this);

}


public String getObjectName() 
{
	StringBuilder sb=new StringBuilder();
	sb.append("SwitchIfExt ");
	sb.append(getDeviceIpAddress());
	sb.append("/"+getIfIndex());
	return sb.toString();

}
}
