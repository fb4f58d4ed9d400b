/*
 * Holds the LACP mode of one port, keyed by port number, with an enable and disable code pair.
 * propagatePartitionMask applies a partition mask and then saves through ObjectManager.
 * getObjectName labels the object by device address and port.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot3AdAggPortConfigCG extends DeviceObject {
    public static final String CLASSNAME = "Dot3AdAggPortConfig";

    public Class<?> getEntityClass() {
        return Dot3AdAggPortConfig.class;
    }

    /**
     * Enable is 1 and disable is 2; the field default of 0 is neither, and
     * setDot3adAggPortLACPMode accepts any int.
     */
    public static final int ENUM_DOT3AD_AGG_PORT_LACPMODE_ENABLE = 1;

    public static final int ENUM_DOT3AD_AGG_PORT_LACPMODE_DISABLE = 2;

    public static final int ENUM_DOT3AD_AGG_PORT_LACPMODE__COUNT = 2;

    protected int portNumber = 0;

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    protected int dot3adAggPortLACPMode = 0;

    public int getDot3adAggPortLACPMode() {
        return dot3adAggPortLACPMode;
    }

    public void setDot3adAggPortLACPMode(int dot3adAggPortLACPMode) {
        this.dot3adAggPortLACPMode = dot3adAggPortLACPMode;
    }

    public static final String PORT_NUMBER = "portNumber";

    public static final String DOT3AD_AGG_PORT_LACPMODE = "dot3adAggPortLACPMode";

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
        // The superclass propagation comes first, then the local mask, then the save, so the
        // persisted object carries the mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);

        ObjectManager objectManager = ObjectManager.getInstance();
        Dot3AdAggPortConfigCG object = (Dot3AdAggPortConfigCG) objectManager.saveObject(this);

    }

    public String getObjectName() {
        StringBuilder name = new StringBuilder();

        name.append("Dot3AdAggPortConfig ");
        name.append(this.getDeviceIpAddress());
        // For device address A and port 5 the name is "Dot3AdAggPortConfig A/5".
        name.append("/" + getPortNumber());

        return (name.toString());
    }
}
