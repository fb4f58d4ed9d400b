/*
 * Holds one device's stored multicast settings as plain fields with getters and setters that check
 * nothing, plus constants for defaults, ranges and enumerated codes. The string constants equal
 * the field names, and MulticastConfig uses them to drop fields from the user-visible list
 * according to the current mode and the snooping flag. This base class adds only two behaviours:
 * it saves itself when a partition mask is propagated, and it builds a display name from the
 * device address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Multicast configuration.
 *
 */
public abstract class MulticastConfigCG extends DeviceObject
{
    public static final String CLASSNAME = "MulticastConfig";
    public static final String DEFAULT_MULTICAST_ADDRESS = "0.0.0.0";
    /**
     * The mode codes run from 0 to 2, and ENUM_MULTICAST_MODE__COUNT gives their number, 3. Mode 0
     * is the one that makes MulticastConfig.getFieldNames hide the snooping, timeout and address
     * fields.
     */
    public static final int ENUM_MULTICAST_MODE_DISABLE = 0;
    public static final int ENUM_MULTICAST_MODE_UNICAST = 1;
    public static final int ENUM_MULTICAST_MODE_MULTICAST = 2;
    public static final int ENUM_MULTICAST_MODE__COUNT = 3;
    public static final boolean DEFAULT_MULTICAST_IGMP_SNOOPING_ENABLED = false;
    public static final int DEFAULT_IGMP_SNOOPING_TIMEOUT = 60;
    /**
     * These bounds are only declared: setIgmpSnoopingTimeout stores any int, so range checks must
     * happen in the caller.
     */
    public static final long MIN_IGMP_SNOOPING_TIMEOUT = 30;
    public static final long MAX_IGMP_SNOOPING_TIMEOUT = 300;
    public static final int ENUM_MULTICAST_MOBILITY_MODE_ENABLE = 1;
    public static final int ENUM_MULTICAST_MOBILITY_MODE_DISABLE = 2;
    public static final int ENUM_MULTICAST_MOBILITY_MODE__COUNT = 2;

    public Class<?> getEntityClass() { return MulticastConfig.class; }

    /**
     * The initial values repeat the DEFAULT_ constants above, so a default changed in one place
     * has to be changed in the other as well.
     */
    protected String multicastAddress = "0.0.0.0";
    protected int multicastMode = MulticastConfig.ENUM_MULTICAST_MODE_DISABLE;
    protected boolean multicastIgmpSnoopingEnabled = false;
    protected int igmpSnoopingTimeout = 60;
    protected int multicastMobilityMode = 0;

    public static final String MULTICAST_ADDRESS = "multicastAddress";
    public static final String MULTICAST_MODE = "multicastMode";
    public static final String MULTICAST_IGMP_SNOOPING_ENABLED = "multicastIgmpSnoopingEnabled";
    public static final String IGMP_SNOOPING_TIMEOUT = "igmpSnoopingTimeout";
    public static final String MULTICAST_MOBILITY_MODE = "multicastMobilityMode";

    public MulticastConfigCG()
    {
    } //lint !e1541

    public String getMulticastAddress() { return multicastAddress; }
    public void setMulticastAddress(String value) { multicastAddress = value; }

    public int getMulticastMode() { return multicastMode; }
    public void setMulticastMode(int value) { multicastMode = value; }

    public boolean getMulticastIgmpSnoopingEnabled() { return multicastIgmpSnoopingEnabled; }
    public void setMulticastIgmpSnoopingEnabled(boolean value) { multicastIgmpSnoopingEnabled = value; }

    public int getIgmpSnoopingTimeout() { return igmpSnoopingTimeout; }
    public void setIgmpSnoopingTimeout(int value) { igmpSnoopingTimeout = value; }

    public int getMulticastMobilityMode() { return multicastMobilityMode; }
    public void setMulticastMobilityMode(int value) { multicastMobilityMode = value; }

    public void propagatePartitionMask(PartitionMask PartitionMaskGroup)
    throws InternalException, ObjectNotFoundException,
           ValidationException
    {
        // The inherited propagation runs first. The mask is then set on this object, and the
        // object is saved through ObjectManager so the change is persisted.
        super.propagatePartitionMask(PartitionMaskGroup);
        setPartitionMask(PartitionMaskGroup);
        MulticastConfigCG newobj = (MulticastConfigCG) ObjectManager.getInstance().saveObject(this);
        return;
    } //lint !e1541

    /**
     * Get the object name.
     *
     * @return the object name
     */
    public String getObjectName()
    {
        StringBuilder sbuf = new StringBuilder();

        sbuf.append("Multicast Config ");
        sbuf.append(getDeviceIpAddress());

        return sbuf.toString();
    }

}
