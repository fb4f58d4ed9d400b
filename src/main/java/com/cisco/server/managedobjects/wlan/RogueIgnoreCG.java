/*
 * Holds just the MAC address of an ignore entry, as an abstract base whose getEntityClass returns
 * RogueIgnore. propagatePartitionMask applies a mask through DeviceObject and here, then saves via
 * ObjectManager. getObjectName forms "RogueIgnore <ip>/<mac>".
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RogueIgnoreCG extends DeviceObject {

    public static final String CLASSNAME = "RogueIgnore";

    protected String macAddress = null;

    public static final String MAC_ADDRESS = "macAddress";

    @Override
    public Class<?> getEntityClass() {
        return RogueIgnore.class;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * The super call runs before the mask is set and the object saved, and the declared exceptions
     * reach the caller.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RogueIgnoreCG rogueignorecg = (RogueIgnoreCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * A null macAddress prints as the text null in the name.
     */
    @Override
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();
        builder.append(CLASSNAME + " ");
        builder.append(this.getDeviceIpAddress());
        builder.append("/" + this.getMacAddress());
        return builder.toString();
    }
}
