/*
 * Models one switch trunk-port entry that holds an interface index and a dynamic trunking status
 * code. Unlike the other classes in this package, it extends DeviceObject, and its label uses the
 * inherited getDeviceIpAddress. Values change only in memory through the setters, and
 * propagatePartitionMask passes the mask to the superclass, sets it on the object and then saves
 * through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.spt;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * @see SwitchVlanTrunkPortTable
 */
public abstract class SwitchVlanTrunkPortTableCG extends DeviceObject
{
	// static constants for base entity class and default values of attributes
	public static final String CLASSNAME = "SwitchVlanTrunkPortTable";

	// Enumerations for type 'vlanTrunkPortDynamicStatus' from field 'vlanTrunkPortDynamicStatus'
	public static final int ENUM_VLAN_TRUNK_PORT_DYNAMIC_STATUS_TRUNKING = 1; 
	/**
	 * The status codes start at 1, so __COUNT equal to 2 gives the number of codes rather than one
	 * past the highest; the valid codes are 1 and 2.
	 */
	public static final int ENUM_VLAN_TRUNK_PORT_DYNAMIC_STATUS_NOT_TRUNKING = 2; 
	public static final int ENUM_VLAN_TRUNK_PORT_DYNAMIC_STATUS__COUNT = 2; 

	// member fields of the class
	protected int vlanTrunkPortIfIndex = 0;
	/**
	 * Starts at 0, which matches neither status constant, and the setter stores any int without
	 * checking it against the constants.
	 */
	protected int vlanTrunkPortDynamicStatus = 0;

	// attribute name constants
	public static final String VLAN_TRUNK_PORT_IF_INDEX = "vlanTrunkPortIfIndex";
	public static final String VLAN_TRUNK_PORT_DYNAMIC_STATUS = "vlanTrunkPortDynamicStatus";

	/**
	 * Constructor method.
	 */
	public SwitchVlanTrunkPortTableCG()
	{
	}
	
	/**
	 * Returns the entity class that maps to this object.
	 * @return entity class
	 */
	public Class<?> getEntityClass()
	{ 
		return SwitchVlanTrunkPortTable.class; 
	}

	/**
	 * Returns value of vlanTrunkPortIfIndex.
	 * @return vlanTrunkPortIfIndex value
	 */
	public int getVlanTrunkPortIfIndex()
	{
		return vlanTrunkPortIfIndex;
	}
	
	/**
	 * Sets value of attribute vlanTrunkPortIfIndex.
	 * @param vlanTrunkPortIfIndex value to set.
	 */
	public void setVlanTrunkPortIfIndex( int vlanTrunkPortIfIndex )
	{
		// The index is stored as given; 0 is also the initial value, so 0 cannot tell unset apart
		// from a stored zero.
		this.vlanTrunkPortIfIndex = vlanTrunkPortIfIndex;
	}

	/**
	 * Returns value of vlanTrunkPortDynamicStatus.
	 * @return vlanTrunkPortDynamicStatus value
	 */
	public int getVlanTrunkPortDynamicStatus()
	{
		return vlanTrunkPortDynamicStatus;
	}
	
	/**
	 * Sets value of attribute vlanTrunkPortDynamicStatus.
	 * @param vlanTrunkPortDynamicStatus value to set.
	 */
	public void setVlanTrunkPortDynamicStatus( int vlanTrunkPortDynamicStatus )
	{
		this.vlanTrunkPortDynamicStatus = vlanTrunkPortDynamicStatus;
	}


	/**
	 * Propagates the partition mask to this object and saves it.
	 */
	public void propagatePartitionMask( PartitionMask pmask ) 
		throws InternalException, 
			   ObjectNotFoundException, 
			   ValidationException
	{
		super.propagatePartitionMask( pmask );
		setPartitionMask( pmask );
		// Saving follows the mask update, so the persisted row carries the new mask.
		SwitchVlanTrunkPortTableCG cpy = (SwitchVlanTrunkPortTableCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Returns a name of this object used for logging/debugging/error reporting
	 * purposes.
	 * @return string containing selected values.
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		// Formats the device address and interface index; for a device address D and index 7 the
		// result is "SwitchVlanTrunkPortTable D/7".
		sb.append("SwitchVlanTrunkPortTable ").append( getDeviceIpAddress() ).append( "/" + getVlanTrunkPortIfIndex() );
		return sb.toString();
	}

}
