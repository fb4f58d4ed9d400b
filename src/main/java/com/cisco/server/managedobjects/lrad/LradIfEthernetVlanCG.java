/*
 * Holds the stored VLAN settings for one AP Ethernet interface, identified by MAC address and slot
 * id, as an object tied to a device. The mode, enable flag and native VLAN id are plain fields
 * with accessors. The overrides link the object to its parent: discovery and refresh copy the
 * parent's device IP address into this object, and audit only goes on when the other object's IP
 * matches. A partition change runs the base propagation, sets this object's mask and saves it
 * through the object manager singleton.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.ArrayList;

public abstract class LradIfEthernetVlanCG extends DeviceObject
{
    public static final String  CLASSNAME = "LradIfEthernetVlan";

    protected String        macAddress = null;
    protected int        slotId = 0;
    /**
     * Starts at NONE, which is 1. The modes run from 1 to 3, so 0 is not a named mode, and __COUNT
     * is the number of modes rather than an index.
     */
    protected int        vlanIfMode = ENUM_VLAN_IF_MODE_NONE;
    public static final int ENUM_VLAN_IF_MODE_NONE = 1;
    public static final int ENUM_VLAN_IF_MODE_ACCESS = 2;
    public static final int ENUM_VLAN_IF_MODE_TRUNK = 3;
    public static final int ENUM_VLAN_IF_MODE__COUNT = 3;
    public static final int DEFAULT_VLAN_IF_MODE = ENUM_VLAN_IF_MODE_NONE;

    /**
     * Using the constant declared on the next line is legal here: static finals are set before any
     * instance initializer runs, so a new object always starts with the flag true.
     */
    protected boolean        vlanIfEnable = DEFAULT_VLAN_IF_ENABLE;
    public static final boolean DEFAULT_VLAN_IF_ENABLE = true;
    protected int        vlanIfNativeVlanId = DEFAULT_VLAN_IF_NATIVE_VLAN_ID;
    public static final int DEFAULT_VLAN_IF_NATIVE_VLAN_ID = 0;

    /**
     * Each name string matches the Java field it labels, so the attribute can be found by name.
     */
    public static final String  MAC_ADDRESS        = "macAddress";
    public static final String  SLOT_ID        = "slotId";
    public static final String  VLAN_IF_MODE        = "vlanIfMode";
    public static final String  VLAN_IF_ENABLE        = "vlanIfEnable";
    public static final String  VLAN_IF_NATIVE_VLAN_ID        = "vlanIfNativeVlanId";

    /**
     * This is the LradIfEthernetVlan specific implementation of the method
     * to retrieve the appropriate Entity object.
     */
    public Class<?> getEntityClass() 
    { 
        return LradIfEthernetVlan.class;
    }

    public String getMacAddress() 
    {
        return macAddress;
    }
    
    public void setMacAddress(String value)
    {
        macAddress = value;
    }

    public int getSlotId() 
    {
        return slotId;
    }
    
    public void setSlotId(int value)
    {
        slotId = value;
    }

    public int getVlanIfMode() 
    {
        return vlanIfMode;
    }
    
    public void setVlanIfMode(int value)
    {
        vlanIfMode = value;
    }

    public boolean getVlanIfEnable() 
    {
        return vlanIfEnable;
    }
    
    public void setVlanIfEnable(boolean value)
    {
        vlanIfEnable = value;
    }

    public int getVlanIfNativeVlanId() 
    {
        return vlanIfNativeVlanId;
    }
    
    public void setVlanIfNativeVlanId(int value)
    {
        vlanIfNativeVlanId = value;
    }

    //==================================================================
    // virtual and utility methods
    //==================================================================
    /**
     * This method is used to change the partition of this object and 
     * all of its descendents to match the input parameter
     */
    public void  propagatePartitionMask(PartitionMask newPartitionMask)
			      throws InternalException, ObjectNotFoundException,
			             ValidationException
    {
        // The base propagation runs first, and only then is this object's own mask set and saved.
        // The save result is cast to this type, so the object manager must return an instance of
        // it or a ClassCastException is thrown.
        super.propagatePartitionMask(newPartitionMask);
        
        // simply set the new partition mask that is passed in
        setPartitionMask(newPartitionMask);
            
        // Save the modified object
        LradIfEthernetVlanCG lradIfEthernetVlan = 
            (LradIfEthernetVlanCG)ObjectManager.getInstance().saveObject(this);
    }

    
    /**
     * Returns the object name built from the MAC address and the slot id.
     */ 
    public String getObjectName()
    { 
        StringBuilder buf = new StringBuilder();
        // Example: MAC aa:bb:cc:dd:ee:ff with slot 1 gives "LradIfEthernetVlan
        // aa:bb:cc:dd:ee:ff/1". A null MAC is appended as the text null.
        buf.append(CLASSNAME).append(" ").append(getMacAddress()).append("/" + getSlotId());
        return buf.toString();
    }
   /**
    * Always true, which marks every instance as an AP-family object.
    */
   public boolean isApFamilyObject()
    {
        return true;
    }

    public void preDelete()
    {
    }


    //-----------------------------------------------------------------
    /**
     * This overrides the base DeviceObject method and, after a successful
     * base class check, takes the deviceIpAddress from the parent.
     */
    @Override
	public boolean preDiscover(SnmpPropertiesIf snmpKnobs, TransactionQueryCache cache)
	throws InternalException
    {
	// Call base class
	boolean ok = super.preDiscover(snmpKnobs, cache);
	
	// The parent's IP is copied only when the base pre-discovery check passes. On false, this
	// object's address is left unchanged and false is returned. The parent must be a DeviceObject,
	// or the cast throws.
	if (ok)
	{
            DeviceObject parent = (DeviceObject)getParent();
            // Set the deviceIpAddress of the newly discovered child
            // from the parent's deviceIpAddress
            setDeviceIpAddress(parent.getDeviceIpAddress());
	}
	return ok;
    }

    //-----------------------------------------------------------------
    /**
     * This overrides the base DeviceObject method as the parent may not 
     * have the deviceIpAddress at the time this is called for discover
     */
    @Override
	protected boolean preRefresh(DeviceObject caller, boolean fullRefresh)
	throws InternalException
    {
	// The parent is fetched up front because it is needed both for the gate below and for the
	// fallback copy of its address.
	DeviceObject parent = (DeviceObject) getParent();

	// Call base class only if caller is specified OR if I have valid ipaddress from my parent 

	boolean refreshNeeded = false;
        // The base refresh runs only if a caller was given or the parent already has a non-empty
        // IP. The null test comes first, so length() is never called on null.
        if (caller != null || 
            ((parent.getDeviceIpAddress() != null) && 
             parent.getDeviceIpAddress().length() > 0))
        {   
            refreshNeeded = super.preRefresh(caller, fullRefresh);
        }
	// When no refresh is needed, including when the base was skipped, the parent's address is
	// copied as is, even if it is null. Example: caller null and parent IP null means the base is
	// skipped, refreshNeeded stays false, this object's IP becomes null, and false is returned.
	if (!refreshNeeded)
	{
	    setDeviceIpAddress(parent.getDeviceIpAddress());
	}
    
		return refreshNeeded;
    }
    
    //-----------------------------------------------------------------
    public boolean audit(DeviceObject deviceL2Obj, AuditReport auditReport,
            boolean deletesHaveBeenDeferred,
            ArrayList<String> errorMsgs) 
    throws ObjectNotFoundException, DuplicateObjectException, 
    ValidationException, InternalException
    {

        // With no device object there is nothing to compare, so the audit reports false.
        if (deviceL2Obj == null)
            return false;

        // An object for a different device is skipped with false before the base audit runs. The
        // addresses are compared with String equality, so they must match exactly.
        if (!getNullSafeDeviceIpAddress().equals(deviceL2Obj.getDeviceIpAddress()))
        {
            return false;
        }

        return super.audit(deviceL2Obj, auditReport, deletesHaveBeenDeferred, errorMsgs);
    }

}
