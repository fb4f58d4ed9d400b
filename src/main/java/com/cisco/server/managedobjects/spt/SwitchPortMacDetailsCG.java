/*
 * Models one persisted record of the type named SwitchPortMacDetails: an abstract ManagedObject
 * whose five string attributes link a rogue access point MAC to a switch address, a port
 * description and a MAC with its type. Fields are set through plain setters and saved only when
 * propagatePartitionMask runs. That method passes the mask to the superclass, stores it on the
 * object and then saves the object through the ObjectManager singleton. getObjectName joins four
 * of the fields into a slash-separated label.
 */
package com.cisco.server.managedobjects.spt;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * @see SwitchPortMacDetails
 */
public abstract class SwitchPortMacDetailsCG extends ManagedObject
{
	// static constants for base entity class and default values of attributes
	public static final String CLASSNAME = "SwitchPortMacDetails";

	// member fields of the class
	protected String rogueApMacAddr = null;
	/**
	 * All five fields start as null and have no default constants, so any of them can still be
	 * null when getObjectName runs.
	 */
	protected String switchIpAddr = null;
	protected String portDesc = null;
	protected String macAddr = null;
	protected String macAddrType = null;

	// attribute name constants
	public static final String ROGUE_AP_MAC_ADDR = "rogueApMacAddr";
	public static final String SWITCH_IP_ADDR = "switchIpAddr";
	public static final String PORT_DESC = "portDesc";
	public static final String MAC_ADDR = "macAddr";
	public static final String MAC_ADDR_TYPE = "macAddrType";

	/**
	 * Constructor method.
	 */
	public SwitchPortMacDetailsCG()
	{
	}
	
	/**
	 * Returns the entity class that maps to this object.
	 * @return entity class
	 */
	public Class<?> getEntityClass()
	{ 
		return SwitchPortMacDetails.class; 
	}

	/**
	 * Returns value of rogueApMacAddr.
	 * @return rogueApMacAddr value
	 */
	public String getRogueApMacAddr()
	{
		return rogueApMacAddr;
	}
	
	/**
	 * Sets value of attribute rogueApMacAddr.
	 * @param rogueApMacAddr value to set.
	 */
	public void setRogueApMacAddr( String rogueApMacAddr )
	{
		// Plain assignment with no format check; the stored string is exactly what the caller
		// passed.
		this.rogueApMacAddr = rogueApMacAddr;
	}

	/**
	 * Returns value of switchIpAddr.
	 * @return switchIpAddr value
	 */
	public String getSwitchIpAddr()
	{
		return switchIpAddr;
	}
	
	/**
	 * Sets value of attribute switchIpAddr.
	 * @param switchIpAddr value to set.
	 */
	public void setSwitchIpAddr( String switchIpAddr )
	{
		this.switchIpAddr = switchIpAddr;
	}

	/**
	 * Returns value of portDesc.
	 * @return portDesc value
	 */
	public String getPortDesc()
	{
		return portDesc;
	}
	
	/**
	 * Sets value of attribute portDesc.
	 * @param portDesc value to set.
	 */
	public void setPortDesc( String portDesc )
	{
		this.portDesc = portDesc;
	}

	/**
	 * Returns value of macAddr.
	 * @return macAddr value
	 */
	public String getMacAddr()
	{
		return macAddr;
	}
	
	/**
	 * Sets value of attribute macAddr.
	 * @param macAddr value to set.
	 */
	public void setMacAddr( String macAddr )
	{
		this.macAddr = macAddr;
	}

	/**
	 * Returns value of macAddrType.
	 * @return macAddrType value
	 */
	public String getMacAddrType()
	{
		return macAddrType;
	}
	
	/**
	 * Sets value of attribute macAddrType.
	 * @param macAddrType value to set.
	 */
	public void setMacAddrType( String macAddrType )
	{
		this.macAddrType = macAddrType;
	}


	/**
	 * Propagates the partition mask to this object and saves it.
	 */
	public void propagatePartitionMask( PartitionMask pmask ) 
		throws InternalException, 
			   ObjectNotFoundException, 
			   ValidationException
	{
		// The superclass sees the mask before this object's own mask is overwritten.
		super.propagatePartitionMask( pmask );
		setPartitionMask( pmask );
		// The save comes after setPartitionMask, so the stored record carries the new mask; any
		// declared exception reaches the caller after the in-memory mask has already changed.
		SwitchPortMacDetailsCG cpy = (SwitchPortMacDetailsCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Returns a name of this object used for logging/debugging/error reporting
	 * purposes.
	 * @return string containing selected values.
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		// Joins rogue AP MAC, switch address, port description and MAC with "/" and leaves out
		// macAddrType; with values r1, s1, p1 and m1 the result is "SwitchPortMacDetails
		// r1/s1/p1/m1", and a null field shows up as the text "null".
		sb.append("SwitchPortMacDetails ").append( getRogueApMacAddr() ).append( "/" + getSwitchIpAddr() ).append( "/" + getPortDesc() ).append( "/" + getMacAddr() );
		return sb.toString();
	}

}
