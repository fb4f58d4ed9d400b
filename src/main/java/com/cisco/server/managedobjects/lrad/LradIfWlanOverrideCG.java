/*
 * Holds a WLAN override record for an access point interface, keyed by MAC address, slot and
 * override id, with the SSID kept alongside it. Besides plain accessors, it hooks into the
 * discover, refresh and audit steps of DeviceObject so that this record takes its device IP
 * address from its parent. preDiscover copies the parent's IP after a successful superclass check.
 * preRefresh runs the superclass only when there is something to refresh from, and otherwise falls
 * back to the parent's IP. audit refuses to compare against a device object with a different IP.
 * propagatePartitionMask copies the parent's partition and saves the object.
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

/**
 * Abstract base; the stored type is the concrete LradIfWlanOverride returned by getEntityClass.
 */
public abstract class LradIfWlanOverrideCG extends DeviceObject
{
    /////////////////////////////////////////////////////////////////////////////
    // CONSTANTS
    /////////////////////////////////////////////////////////////////////////////
    
    // The persistence class name
    public static final String CLASSNAME = "LradIfWlanOverride";

    /////////////////////////////////////////////////////////////////////////////
    // PROPERTY VARIABLES
    /////////////////////////////////////////////////////////////////////////////
    protected String macAddress = null;

    protected int slotId = 0;

    /**
     * Third part of the object name after MAC and slot, so several overrides on one slot get
     * different labels.
     */
    protected int wlanOverrideId = 0;

    /**
     * Kept with the record but not part of getObjectName.
     */
    protected String wlanSsId = null;

    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass rather than this abstract one for persistence.
        return LradIfWlanOverride.class;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Helper Accessor Methods
    /////////////////////////////////////////////////////////////////////////////
    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String _macAddress)
    {
        macAddress = _macAddress;
    }

    public int getSlotId()
    {
        return slotId;
    }

    public void setSlotId(int _slotId)
    {
        slotId = _slotId;
    }

    public int getWlanOverrideId()
    {
        return wlanOverrideId;
    }

    public void setWlanOverrideId(int _wlanOverrideId)
    {
        wlanOverrideId = _wlanOverrideId;
    }

    public String getWlanSsId()
    {
        return wlanSsId;
    }

    public void setWlanSsId(String _wlanSsId)
    {
        wlanSsId = _wlanSsId;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Abstract Method Overrides
    /////////////////////////////////////////////////////////////////////////////
    public void propagatePartitionMask(PartitionMask parentMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException
    {

        // Order matters: superclass first, then the parent's mask is set on this object, then the
        // object is saved with that mask.
        super.propagatePartitionMask(parentMask);

        // set this partition to that of the parent
        this.setPartitionMask(parentMask);

        // Store it.
        LradIfWlanOverrideCG updatedObject = (LradIfWlanOverrideCG) ObjectManager
                .getInstance().saveObject(this);

    }

    // This method can be called to return the object name of this object
    public String getObjectName()
    {
        StringBuilder name = new StringBuilder();
        // This label uses a fixed prefix instead of CLASSNAME; for example MAC aa:bb:cc:dd:ee:ff,
        // slot 0 and override 3 give "WLAN Override aa:bb:cc:dd:ee:ff/0/3".
        name.append("WLAN Override ");
        name.append(getMacAddress());
        name.append("/"+getSlotId());
        name.append("/"+getWlanOverrideId());

        return name.toString();
    }

    /**
     *     A WLAN override always belongs to the AP family.
     */
    public boolean isApFamilyObject()
    {
        // Always true, whatever the field values.
        return true;
    }
    
    
    /**
     * A WLAN override object's device IP address matches its parent
     */
    public boolean preDiscover(SnmpPropertiesIf snmpProperties,
            TransactionQueryCache cache) throws InternalException
    {
    	// The parent's IP is copied only if the superclass allows discovery; otherwise this
    	// object's IP is left as it was.
    	boolean isDiscoverAllowed = super.preDiscover(snmpProperties, cache);

		if( isDiscoverAllowed == true )
		{
			// Assumes the parent is a DeviceObject; the copied IP may be null or empty if the
			// parent has none.
			String deviceIp = ((DeviceObject) this.getParent()).getDeviceIpAddress();
			this.setDeviceIpAddress( deviceIp );
		}

		return isDiscoverAllowed;
    }

    
	/**
	 * The superclass refresh runs only when a device object is given or the
	 * parent has an IP address. If it did not run, the IP address is taken
	 * over from the parent.
	 */
	protected boolean preRefresh(DeviceObject superProperties, boolean forceFlag)
			throws InternalException
	{

		// Starts as false so that a skipped superclass refresh counts as a refresh that did not
		// run.
		boolean result = false;
		DeviceObject parent = (DeviceObject) this.getParent();
		// Runs the superclass refresh when a device object is given, or when the parent has a
		// non-empty IP. Example: superProperties null and parent IP "" means the superclass is
		// skipped.
		if ((superProperties != null) || ((parent.getDeviceIpAddress() != null) && (parent.getDeviceIpAddress().length() > 0)))
		{
			result = super.preRefresh(superProperties, forceFlag);
		}
		// Also covers a superclass refresh that ran but returned false; in both cases this object
		// takes the parent's IP, even an empty one.
		if (!result)
		{
			this.setDeviceIpAddress(parent.getDeviceIpAddress());
		}
		return result;
	}


	/**
	 * An audit should only compare if the two objects have the same IP.
	 */
	public boolean audit(DeviceObject deviceObject, AuditReport isLocal, boolean returnFullReport, ArrayList<String> exclusionList )
			throws ObjectNotFoundException, DuplicateObjectException, ValidationException, InternalException
	{
		// With no device object there is nothing to compare, so the audit reports false.
		if ( deviceObject == null)
		{
			return false;
		}
		// An IP mismatch returns false before the superclass audit runs, so objects from another
		// device are never compared field by field.
		if ( ! ( this.getNullSafeDeviceIpAddress().equals(deviceObject.getDeviceIpAddress()) ) )
		{
			return false;
		}
		

		// Invoke superclass.
		return super.audit( deviceObject, isLocal, returnFullReport, exclusionList );
	}

    /////////////////////////////////////////////////////////////////////////////
    // Property name strings
    /////////////////////////////////////////////////////////////////////////////
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * These constants spell the field names exactly and must change along with them.
     */
    public static final String SLOT_ID = "slotId";

    public static final String WLAN_OVERRIDE_ID = "wlanOverrideId";

    public static final String WLAN_SS_ID = "wlanSsId";

}
