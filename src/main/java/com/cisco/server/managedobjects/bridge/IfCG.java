/*
 * Generated base of a device interface record. It declares no attributes of its own beyond those of
 * DeviceObject. getObjectName labels the interface by its device address. propagatePartitionMask
 * applies a new mask to the object and then saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IfCG extends DeviceObject {

    public static final String CLASSNAME = "If";

    @Override
    public Class<?> getEntityClass() {
        return If.class;
    }

    @Override
    public String getObjectName() {
        return "If " + getDeviceIpAddress();
    }

    @Override
    public void propagatePartitionMask(PartitionMask newMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(newMask);
        setPartitionMask(newMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
