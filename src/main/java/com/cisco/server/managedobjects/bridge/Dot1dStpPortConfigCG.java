/*
 * Holds one port's spanning-tree values: priority, state, path cost, designated root, bridge, port
 * and cost, and the forward-transition count. The port number is used to build the object's name.
 * Range constants and state codes are given for callers; the setters themselves store values
 * unchecked. As with the bridge-level object, propagatePartitionMask applies a partition mask and
 * then saves through ObjectManager. getObjectName combines the device IP address and port number.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The "Dot1dStpPortConfig" class holds the configurable STP port data
 */
public abstract class Dot1dStpPortConfigCG extends DeviceObject {
    public static final String CLASSNAME = "Dot1dStpPortConfig";

    /**
     * Returns the concrete subclass Dot1dStpPortConfig, whose getFieldNames trims the field list
     * by switch type.
     */
    public Class<?> getEntityClass() {
        return Dot1dStpPortConfig.class;
    }

    /**
     * Port priority is bounded 0 to 255, while the bridge priority in Dot1dStpCG goes up to 65535.
     */
    public static final long MIN_STP_PORT_PRIORITY = 0;

    public static final long MAX_STP_PORT_PRIORITY = 255;

    /**
     * The port state codes run from 1 to 6, and ENUM_STP_PORT_STATE__COUNT equals that count of 6,
     * not the highest code plus one.
     */
    public static final int ENUM_STP_PORT_STATE_DISABLED = 1;

    public static final int ENUM_STP_PORT_STATE_BLOCKING = 2;

    public static final int ENUM_STP_PORT_STATE_LISTENING = 3;

    public static final int ENUM_STP_PORT_STATE_LEARNING = 4;

    public static final int ENUM_STP_PORT_STATE_FORWARDING = 5;

    public static final int ENUM_STP_PORT_STATE_BROKEN = 6;

    public static final int ENUM_STP_PORT_STATE__COUNT = 6;

    /**
     * Path cost starts at 1, so the field default of 0 lies below MIN_STP_PORT_PATH_COST until a
     * value is set.
     */
    public static final long MIN_STP_PORT_PATH_COST = 1;

    public static final long MAX_STP_PORT_PATH_COST = 65535;

    protected int portNumber = 0;

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    protected int stpPortPriority = 0;

    public int getStpPortPriority() {
        return stpPortPriority;
    }

    public void setStpPortPriority(int stpPortPriority) {
        this.stpPortPriority = stpPortPriority;
    }

    /**
     * The default of 0 is not one of the ENUM_STP_PORT_STATE codes, which begin at 1.
     */
    protected int stpPortState = 0;

    public int getStpPortState() {
        return stpPortState;
    }

    public void setStpPortState(int stpPortState) {
        this.stpPortState = stpPortState;
    }

    protected int stpPortPathCost = 0;

    public int getStpPortPathCost() {
        return stpPortPathCost;
    }

    public void setStpPortPathCost(int stpPortPathCost) {
        this.stpPortPathCost = stpPortPathCost;
    }

    /**
     * The designated root, bridge and port are held as uninterpreted Strings, null until set. The
     * designated cost is held as an int.
     */
    protected String stpPortDesignatedRoot = null;

    public String getStpPortDesignatedRoot() {
        return stpPortDesignatedRoot;
    }

    public void setStpPortDesignatedRoot(String stpPortDesignatedRoot) {
        this.stpPortDesignatedRoot = stpPortDesignatedRoot;
    }

    protected int stpPortDesignatedCost = 0;

    public int getStpPortDesignatedCost() {
        return stpPortDesignatedCost;
    }

    public void setStpPortDesignatedCost(int stpPortDesignatedCost) {
        this.stpPortDesignatedCost = stpPortDesignatedCost;
    }

    protected String stpPortDesignatedBridge = null;

    public String getStpPortDesignatedBridge() {
        return stpPortDesignatedBridge;
    }

    public void setStpPortDesignatedBridge(String stpPortDesignatedBridge) {
        this.stpPortDesignatedBridge = stpPortDesignatedBridge;
    }

    protected String stpPortDesignatedPort = null;

    public String getStpPortDesignatedPort() {
        return stpPortDesignatedPort;
    }

    public void setStpPortDesignatedPort(String stpPortDesignatedPort) {
        this.stpPortDesignatedPort = stpPortDesignatedPort;
    }

    protected int stpPortForwardTransitions = 0;

    public int getStpPortForwardTransitions() {
        return stpPortForwardTransitions;
    }

    public void setStpPortForwardTransitions(int stpPortForwardTransitions) {
        this.stpPortForwardTransitions = stpPortForwardTransitions;
    }

    /**
     * Each key string equals the name of the field it refers to; Dot1dStpPortConfig removes
     * STP_PORT_PRIORITY and STP_PORT_PATH_COST from the field list by these values.
     */
    public static final String PORT_NUMBER = "portNumber";

    public static final String STP_PORT_PRIORITY = "stpPortPriority";

    public static final String STP_PORT_STATE = "stpPortState";

    public static final String STP_PORT_PATH_COST = "stpPortPathCost";

    public static final String STP_PORT_DESIGNATED_ROOT = "stpPortDesignatedRoot";

    public static final String STP_PORT_DESIGNATED_COST = "stpPortDesignatedCost";

    public static final String STP_PORT_DESIGNATED_BRIDGE = "stpPortDesignatedBridge";

    public static final String STP_PORT_DESIGNATED_PORT = "stpPortDesignatedPort";

    public static final String STP_PORT_FORWARD_TRANSITIONS = "stpPortForwardTransitions";

    /**
     * @param mask
     *            partition mask
     * @throws InternalException
     *             on error
     * @throws ObjectNotFoundException
     *             on error
     * @throws ValidationException
     *             on error
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {
        // The superclass propagation runs first, then the mask is set here, and the save runs last
        // so the saved state includes the mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);

        ObjectManager objectManager = ObjectManager.getInstance();
        Dot1dStpPortConfigCG object = (Dot1dStpPortConfigCG) objectManager.saveObject(this);
    }

    public String getObjectName() {
        StringBuilder name = new StringBuilder();

        name.append("STP Port ");
        name.append(this.getDeviceIpAddress());
        // For device address A and port number 3, the result is "STP Port A/3". A null address
        // appears as the text "null".
        name.append("/" + getPortNumber());

        return (name.toString());
    }
}
