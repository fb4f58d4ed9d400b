/*
 * Keeps one optional ACL name as per-device configuration and names the object after its class and
 * the device address. When a partition mask is pushed down, it passes the mask to the superclass,
 * adopts it and saves itself through ObjectManager.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ExternalPolicyParamsCG extends DeviceObject {
    @Override
    public Class<?> getEntityClass() {
        return ExternalPolicyParams.class;
    }

    /**
     * Class name constant
     */
    public static final String CLASSNAME = "ExternalPolicyParams";

    // CONFIGURATION

    /**
     * Property for aclName
     */
    protected String aclName = null;

    /**
     * Constants for aclName
     */
    public static final String ACL_NAME = "aclName";

    // ACCESSORS

    /**
     * Returns the aclName
     */
    public String getAclName() {
        return this.aclName;
    }

    /**
     * Sets the aclName
     */
    public void setAclName(String aclName) {
        // Stored as given, null included; aclName starts as null.
        this.aclName = aclName;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {

        // The superclass propagates first, then this object takes the mask, and the save comes
        // last so it persists the new mask.
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);

        ObjectManager om = ObjectManager.getInstance();
        ExternalPolicyParamsCG cg = (ExternalPolicyParamsCG) om.saveObject(this);
    }

    // Names the object after its class and the device address.
    @Override
    public String getObjectName() {
        // Gives "ExternalPolicyParams " followed by the device address; a null address is appended
        // by StringBuilder as the text "null".
        StringBuilder nameBuffer = new StringBuilder();
        nameBuffer.append(CLASSNAME);
        nameBuffer.append(" ");
        nameBuffer.append(getDeviceIpAddress());
        return nameBuffer.toString();
    }
}
