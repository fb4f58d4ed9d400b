/*
 * Holds one device's spanning-tree bridge values: scalar STP settings and status read through
 * plain getters and setters, code constants for the protocol and mode fields, min and max bounds
 * for priority and bridge timers, and string keys that name each field. None of the setters
 * validate, so the enum codes and bounds are there for callers to compare against.
 * propagatePartitionMask applies a partition mask and then saves the object through the
 * ObjectManager singleton. getObjectName builds a display label from the device IP address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot1dStpCG extends DeviceObject {
    public static final String CLASSNAME = "Dot1dStp";

    /**
     * Returns the concrete subclass Dot1dStp, not this abstract class, so code that asks for the
     * entity class gets a type that can be instantiated.
     */
    public Class<?> getEntityClass() {
        return Dot1dStp.class;
    }

    /**
     * The protocol specification codes run from 1 to 3, and ENUM_STP_PROTOCOL_SPECIFICATION__COUNT
     * is 3. That makes it the number of codes, not one past the highest code, so a loop over the
     * codes should run from 1 to COUNT inclusive.
     */
    public static final int ENUM_STP_PROTOCOL_SPECIFICATION_UNKNOWN = 1;

    public static final int ENUM_STP_PROTOCOL_SPECIFICATION_DEC_LANBRIDGE_100 = 2;

    public static final int ENUM_STP_PROTOCOL_SPECIFICATION_IEEE_802_1_D = 3;

    public static final int ENUM_STP_PROTOCOL_SPECIFICATION__COUNT = 3;

    /**
     * In the mode codes, enable is 1 and disable is 2, the reverse of the order they are declared
     * in; ENUM_SPANNING_TREE_MODE__COUNT is 2.
     */
    public static final int ENUM_SPANNING_TREE_MODE_DISABLE = 2;

    public static final int ENUM_SPANNING_TREE_MODE_ENABLE = 1;

    public static final int ENUM_SPANNING_TREE_MODE__COUNT = 2;

    /**
     * The bounds are declared long while the fields they limit are int. setStpPriority,
     * setStpBridgeMaxAge and the others store any int without checking against these values, so
     * any range rule has to be applied before the setter is called.
     */
    public static final long MIN_STP_PRIORITY = 0;

    public static final long MAX_STP_PRIORITY = 65535;

    public static final long MIN_STP_BRIDGE_MAX_AGE = 600;

    public static final long MAX_STP_BRIDGE_MAX_AGE = 4000;

    public static final long MIN_STP_BRIDGE_HELLO_TIME = 100;

    public static final long MAX_STP_BRIDGE_HELLO_TIME = 1000;

    public static final long MIN_STP_BRIDGE_FORWARD_DELAY = 400;

    public static final long MAX_STP_BRIDGE_FORWARD_DELAY = 3000;

    /**
     * The default of 0 matches none of the ENUM_STP_PROTOCOL_SPECIFICATION codes, which start at
     * 1; the same holds for spanningTreeMode below.
     */
    protected int stpProtocolSpecification = 0;

    public int getStpProtocolSpecification() {
        return stpProtocolSpecification;
    }

    public void setStpProtocolSpecification(int stpProtocolSpecification) {
        this.stpProtocolSpecification = stpProtocolSpecification;
    }

    protected int spanningTreeMode = 0;

    public int getSpanningTreeMode() {
        return spanningTreeMode;
    }

    public void setSpanningTreeMode(int spanningTreeMode) {
        this.spanningTreeMode = spanningTreeMode;
    }

    protected int stpPriority = 0;

    public int getStpPriority() {
        return stpPriority;
    }

    public void setStpPriority(int stpPriority) {
        this.stpPriority = stpPriority;
    }

    protected int stpTopChanges = 0;

    public int getStpTopChanges() {
        return stpTopChanges;
    }

    public void setStpTopChanges(int stpTopChanges) {
        this.stpTopChanges = stpTopChanges;
    }

    /**
     * This is the only long field in the class; every other numeric value is an int.
     */
    protected long stpTimeSinceTopologyChange = 0L;

    public long getStpTimeSinceTopologyChange() {
        return stpTimeSinceTopologyChange;
    }

    public void setStpTimeSinceTopologyChange(long stpTimeSinceTopologyChange) {
        this.stpTimeSinceTopologyChange = stpTimeSinceTopologyChange;
    }

    /**
     * The designated root is kept as an uninterpreted String and stays null until it is set.
     */
    protected String stpDesignatedRoot = null;

    public String getStpDesignatedRoot() {
        return stpDesignatedRoot;
    }

    public void setStpDesignatedRoot(String stpDesignatedRoot) {
        this.stpDesignatedRoot = stpDesignatedRoot;
    }

    protected int stpRootCost = 0;

    public int getStpRootCost() {
        return stpRootCost;
    }

    public void setStpRootCost(int stpRootCost) {
        this.stpRootCost = stpRootCost;
    }

    protected int stpRootPort = 0;

    public int getStpRootPort() {
        return stpRootPort;
    }

    public void setStpRootPort(int stpRootPort) {
        this.stpRootPort = stpRootPort;
    }

    protected int stpMaxAge = 0;

    public int getStpMaxAge() {
        return stpMaxAge;
    }

    public void setStpMaxAge(int stpMaxAge) {
        this.stpMaxAge = stpMaxAge;
    }

    protected int stpHelloTime = 0;

    public int getStpHelloTime() {
        return stpHelloTime;
    }

    public void setStpHelloTime(int stpHelloTime) {
        this.stpHelloTime = stpHelloTime;
    }

    protected int stpHoldTime = 0;

    public int getStpHoldTime() {
        return stpHoldTime;
    }

    public void setStpHoldTime(int stpHoldTime) {
        this.stpHoldTime = stpHoldTime;
    }

    protected int stpForwardDelay = 0;

    public int getStpForwardDelay() {
        return stpForwardDelay;
    }

    public void setStpForwardDelay(int stpForwardDelay) {
        this.stpForwardDelay = stpForwardDelay;
    }

    protected int stpBridgeMaxAge = 0;

    public int getStpBridgeMaxAge() {
        return stpBridgeMaxAge;
    }

    public void setStpBridgeMaxAge(int stpBridgeMaxAge) {
        this.stpBridgeMaxAge = stpBridgeMaxAge;
    }

    protected int stpBridgeHelloTime = 0;

    public int getStpBridgeHelloTime() {
        return stpBridgeHelloTime;
    }

    public void setStpBridgeHelloTime(int stpBridgeHelloTime) {
        this.stpBridgeHelloTime = stpBridgeHelloTime;
    }

    protected int stpBridgeForwardDelay = 0;

    public int getStpBridgeForwardDelay() {
        return stpBridgeForwardDelay;
    }

    public void setStpBridgeForwardDelay(int stpBridgeForwardDelay) {
        this.stpBridgeForwardDelay = stpBridgeForwardDelay;
    }

    /**
     * Each key string is spelled exactly like the field it names, for example STP_PRIORITY is
     * "stpPriority", so renaming a field means changing its key too.
     */
    public static final String STP_PROTOCOL_SPECIFICATION = "stpProtocolSpecification";

    public static final String SPANNING_TREE_MODE = "spanningTreeMode";

    public static final String STP_PRIORITY = "stpPriority";

    public static final String STP_TOP_CHANGES = "stpTopChanges";

    public static final String STP_TIME_SINCE_TOPOLOGY_CHANGE = "stpTimeSinceTopologyChange";

    public static final String STP_DESIGNATED_ROOT = "stpDesignatedRoot";

    public static final String STP_ROOT_COST = "stpRootCost";

    public static final String STP_ROOT_PORT = "stpRootPort";

    public static final String STP_MAX_AGE = "stpMaxAge";

    public static final String STP_HELLO_TIME = "stpHelloTime";

    public static final String STP_HOLD_TIME = "stpHoldTime";

    public static final String STP_FORWARD_DELAY = "stpForwardDelay";

    public static final String STP_BRIDGE_MAX_AGE = "stpBridgeMaxAge";

    public static final String STP_BRIDGE_HELLO_TIME = "stpBridgeHelloTime";

    public static final String STP_BRIDGE_FORWARD_DELAY = "stpBridgeForwardDelay";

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
        // The superclass propagation runs first, then the mask is set on this object. The save
        // comes last, so the state handed to saveObject already carries the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);

        ObjectManager objectManager = ObjectManager.getInstance();
        // Any InternalException, ObjectNotFoundException or ValidationException thrown by these
        // calls passes straight out to the caller.
        Dot1dStpCG object = (Dot1dStpCG) objectManager.saveObject(this);

    }

    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append("Spanning Tree Protocol ");
        // For a device address A the label is "Spanning Tree Protocol A". If getDeviceIpAddress
        // returns null, StringBuilder.append writes the text "null".
        name.append(this.getDeviceIpAddress());

        return (name.toString());
    }
}
