/*
 * Holds a device's mobility protocol settings as an abstract device object: a protocol port number
 * and an on/off code for dynamic discovery. The accessors store any int unchecked.
 * propagatePartitionMask passes the mask to the superclass, stamps it here and saves through the
 * shared ObjectManager. getObjectName labels the object with the inherited device address alone.
 */
package com.cisco.server.managedobjects.mobility;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class SwitchMobilityConfigCG extends DeviceObject {


    public static final String CLASSNAME = "SwitchMobilityConfig";

    public static final int            DEFAULT_PROTOCOL_PORT = 16666;

    /**
     * Starts at the default, 16666; the setter stores any int.
     */
    protected int            protocolPort = DEFAULT_PROTOCOL_PORT;

    public static final int ENUM_DYNAMIC_DISCOVERY_DISABLE = 0;
    public static final int ENUM_DYNAMIC_DISCOVERY_ENABLE = 1;
    public static final int ENUM_DYNAMIC_DISCOVERY__COUNT = 2;

    /**
     * Starts at 0, the disable code; the setter does not restrict it to the two codes.
     */
    protected int            dynamicDiscovery = 0;

    public static final String PROTOCOL_PORT = "protocolPort";
    public static final String DYNAMIC_DISCOVERY = "dynamicDiscovery";

    public int getProtocolPort() {
       return protocolPort;
    }

    public void setProtocolPort(int _protocolPort) {
       this.protocolPort = _protocolPort;
    }
    public int getDynamicDiscovery() {
       return dynamicDiscovery;
    }

    public void setDynamicDiscovery(int _dynamicDiscovery) {
       this.dynamicDiscovery = _dynamicDiscovery;
    }

    /**
     * Return the entity class associated with this class
     */
    public Class<?> getEntityClass()
    {
        return SwitchMobilityConfig.class;
    }

    /**
     * Propagate a PartitionMask down through the containment hierarchy.
     */
    public void propagatePartitionMask(PartitionMask partitionMaskValue)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // do any superclass propagation logic first
        super.propagatePartitionMask(partitionMaskValue);

        // now set our partition mask and re-save ourselves
        setPartitionMask(partitionMaskValue);
        // The save comes after the mask is set so the stored copy carries it; if the super call
        // throws, neither step runs.
        SwitchMobilityConfigCG saved_object = (SwitchMobilityConfigCG)ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        StringBuilder buffer = new StringBuilder();
        buffer.append("SwitchMobilityConfig ");
        // With no per-config field in the name, every such object on one device gets the same
        // label.
        buffer.append(this.getDeviceIpAddress());
        return buffer.toString();
    }

}
