/*
 * Abstract base for IdrSecurityEvent records that adds AP and IDR fields to NmsEvent: an AP system
 * MAC address, slot id, device id and type, affected channels, severity, cluster id and a cleared
 * flag. Each field has a plain getter and setter and a string constant spelling its name.
 * getEntityClass reports the concrete IdrSecurityEvent class, and getObjectName joins CLASSNAME
 * with the object id. propagatePartitionMask passes the mask to the superclass, sets it here and
 * saves the object through ObjectManager.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IdrSecurityEventCG
    extends NmsEvent
{
    
    /**
     * Constructor for the <code>IdrSecurityEventCG</code>.
     */
    public IdrSecurityEventCG()
    {
        // Do nothing.
    }
    
    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass IdrSecurityEvent, whose body is empty.
        return IdrSecurityEvent.class;
    }

    /** The full name of this class */
    public static final String CLASSNAME
        = "IdrSecurityEvent";

    /** AP system MAC address */
    protected String apSysMacAddress = null;

    /** Dot11 interface no. (slot id)  */
    protected long apDot11IfSlotId = 0;

    /** IDR device id  */
    protected long idrDeviceId = 0;

    /** IDR device type */
    protected long idrDeviceType = 0;

    /** IDR affected channels */
    protected long idrAffectedChannels = 0;

    /** IDR severity */
    protected long idrSeverity = 0;

    /** IDR cluster id */
    protected String idrClusterId = null;

    /** IDR alarm cleared? */
    protected boolean idrAlarmClear = false;

    /** AP system MAC address */
    public static final String 
        AP_SYS_MAC_ADDRESS = "apSysMacAddress";

    /** Dot11 interface no. (slot id)  */
    public static final String 
        AP_DOT11_IF_SLOT_ID = "apDot11IfSlotId";

    /** IDR device id  */
    public static final String 
        IDR_DEVICE_ID = "idrDeviceId";

    /** IDR device type */
    public static final String 
        IDR_DEVICE_TYPE = "idrDeviceType";

    /** IDR affected channels */
    public static final String 
        IDR_AFFECTED_CHANNELS = "idrAffectedChannels";

    /** IDR severity */
    public static final String 
        IDR_SEVERITY = "idrSeverity";

    /** IDR cluster id */
    public static final String 
        IDR_CLUSTER_ID = "idrClusterId";

    /** IDR alarm cleared? */
    public static final String 
        IDR_ALARM_CLEAR = "idrAlarmClear";

    /** apSysMacAddress */
    public String getApSysMacAddress()
    {
        return apSysMacAddress;
    }
    
    /** apSysMacAddress */
    public void setApSysMacAddress(String value)
    {
        // The AP MAC is stored as given, with no format check.
        apSysMacAddress = value;
    }

    /** apDot11IfSlotId */
    public long getApDot11IfSlotId()
    {
        return apDot11IfSlotId;
    }

    /** apDot11IfSlotId */
    public void setApDot11IfSlotId(long value)
    {
        // The numeric fields are long and start at 0, so an unset slot id reads the same as slot
        // 0.
        apDot11IfSlotId = value;
    }

    /** idrDeviceId */
    public long getIdrDeviceId()
    {
        return idrDeviceId;
    }

    /** idrDeviceId */
    public void setIdrDeviceId(long value)
    {
        // Device id and type are independent longs; nothing ties a type to an id.
        idrDeviceId = value;
    }

    /** idrDeviceType */
    public long getIdrDeviceType()
    {
        return idrDeviceType;
    }

    /** idrDeviceType */
    public void setIdrDeviceType(long value)
    {
        idrDeviceType = value;
    }

    /** idrAffectedChannels */
    public long getIdrAffectedChannels()
    {
        return idrAffectedChannels;
    }

    /** idrAffectedChannels */
    public void setIdrAffectedChannels(long value)
    {
        // Affected channels are held in one long and stored as given; no decoding or check happens
        // here.
        idrAffectedChannels = value;
    }

    /** idrSeverity */
    public long getIdrSeverity()
    {
        return idrSeverity;
    }

    /** idrSeverity */
    public void setIdrSeverity(long value)
    {
        // Severity is stored as any long, with no range check.
        idrSeverity = value;
    }

    /** idrClusterId */
    public String getIdrClusterId()
    {
        return idrClusterId;
    }
    
    /** idrClusterId */
    public void setIdrClusterId(String value)
    {
        // The cluster id is a String and may be null, which is its default.
        idrClusterId = value;
    }

    /** idrAlarmClear */
    public boolean getIdrAlarmClear()
    {
        // This boolean getter uses the get prefix rather than is, and the flag starts false.
        return idrAlarmClear;
    }

    /** idrAlarmClear */
    public void setIdrAlarmClear(boolean value)
    {
        idrAlarmClear = value;
    }

    // --- BEGIN: NMS METHODS ---------------------------------------------- //

    /***************************************************************************
     * Apply the {@link PartitionMask} to this object and save it.
     * @param partitionMask Partition information
     ***************************************************************************/
    public void propagatePartitionMask(PartitionMask partitionMask) 
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass goes first, then this object's mask, then saveObject, so the saved object
        // carries the new mask; an exception from the superclass call stops the later steps.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        IdrSecurityEventCG updatedArtifact 
            = (IdrSecurityEventCG) ObjectManager.getInstance().saveObject(this);
    }
    
    /***************************************************************************
     * Generate a human-readable object name for this MO for use in UI messages:
     * the class name followed by the object id.
     ***************************************************************************/
    public String getObjectName() {

        StringBuilder b = new StringBuilder();

        // start with the classname...
        b.append(IdrSecurityEventCG.CLASSNAME);

        // ...and append the key...
        b.append(" ");
        // For an object id of 3, the name is "IdrSecurityEvent 3".
        b.append(getObjectId());

        // ...and return
        return b.toString();
    }
    
    // --- END: NMS METHODS ------------------------------------------------ //
}
