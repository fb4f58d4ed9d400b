/*
 * Holds one VLAN id assigned to an AP Ethernet interface, identified by MAC address, slot id and
 * VLAN id, as an object tied to a device. Discovery and refresh copy the parent's device IP
 * address into this object, and the audit overload only reaches the base audit for a device object
 * with the same IP. A partition change runs the base propagation first, then sets and saves this
 * object's own mask.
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

public abstract class LradIfEthernetVlanMappingCG extends DeviceObject
{
    public static final String  CLASSNAME = "LradIfEthernetVlanMapping";

    protected String        macAddress = null;
    protected int        slotId = 0;
    /**
     * Starts at 0 until a value is set.
     */
    protected int        vlanId = 0;

    public static final String  MAC_ADDRESS        = "macAddress";
    public static final String  SLOT_ID        = "slotId";
    /**
     * The subclass audit passes this name to the class metadata to find the vlanId field.
     */
    public static final String  VLAN_ID        = "vlanId";

    /**
     * This is the LradIfEthernetVlanMapping specific implementation of the method
     * to retrieve the appropriate Entity object.
     */
    public Class<?> getEntityClass() 
    { 
        return LradIfEthernetVlanMapping.class;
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

    public int getVlanId() 
    {
        return vlanId;
    }
    
    public void setVlanId(int value)
    {
        vlanId = value;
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
        // The base step comes before the local mask update and save. The object returned by the
        // save is cast to this type, so it must be an instance of it.
        super.propagatePartitionMask(newPartitionMask);
        
        // simply set the new partition mask that is passed in
        setPartitionMask(newPartitionMask);
            
        // Save the modified object
        LradIfEthernetVlanMappingCG lradIfEthernetVlanMapping = 
            (LradIfEthernetVlanMappingCG)ObjectManager.getInstance().saveObject(this);
    }

    
    /**
     * Returns the object name built from the MAC address, the slot id
     * and the VLAN id.
     */ 
    public String getObjectName()
    { 
        StringBuilder buf = new StringBuilder();
        // Example: MAC aa:bb:cc:dd:ee:ff, slot 1 and VLAN 10 give "LradIfEthernetVlanMapping
        // aa:bb:cc:dd:ee:ff/1/10". The VLAN id is needed so that two mappings on the same slot get
        // different names.
        buf.append(CLASSNAME).append(" ").append(getMacAddress()).append("/" + getSlotId()).append("/" + getVlanId());
        return buf.toString();
    }
   /**
    * Always true, which puts every mapping in the AP family.
    */
   public boolean isApFamilyObject()
    {
        return true;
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
	
	// The parent's IP is copied only after the base check succeeds. A false result leaves this
	// object's address unchanged. The parent must be a DeviceObject for the cast.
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
	DeviceObject parent = (DeviceObject) getParent();

	// Call base class only if caller is specified OR if I have valid ipaddress from my parent 

	boolean refreshNeeded = false;
        // The base refresh runs when a caller is given or the parent holds a non-empty IP.
        // Otherwise it is skipped, because the parent may not have an address yet.
        if (caller != null || 
            ((parent.getDeviceIpAddress() != null) && 
             parent.getDeviceIpAddress().length() > 0))
        {   
            refreshNeeded = super.preRefresh(caller, fullRefresh);
        }
	// Whenever the result is false, whether the base said so or was skipped, the parent's address,
	// possibly null, is copied into this object.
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

        // A null device object gives false without any comparison.
        if (deviceL2Obj == null)
            return false;

        // Only a device object whose IP equals this object's exactly goes on to the base audit.
        // Any other gives false.
        if (!getNullSafeDeviceIpAddress().equals(deviceL2Obj.getDeviceIpAddress()))
        {
            return false;
        }

        return super.audit(deviceL2Obj, auditReport, deletesHaveBeenDeferred, errorMsgs);
    }

}
