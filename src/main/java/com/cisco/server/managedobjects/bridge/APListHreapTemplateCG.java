/*
 * Holds a device-independent pairing of an access point's system MAC address with a REAP group
 * name. createInstanceForContainer turns it into an APListHreap bound to a controller's IP, and
 * propagatePartitionMask sets the mask before saving the template.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class APListHreapTemplateCG extends ManagedObject {

    public static final String CLASSNAME = "APListHreapTemplate";

    /**
     * Declared for callers; no setter here checks it.
     */
    public static final int MAX_LENGTH_REAP_GROUP_NAME = 64;

    protected String sysMacAddress = null;
    protected String reapGroupName = null;


    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.bridge.APListHreapTemplate.class;
    }

    public static final String SYS_MAC_ADDRESS = "sysMacAddress";

    public String getSysMacAddress() {
        return sysMacAddress;
    }

    public void setSysMacAddress(String sysMacAddress) {
        this.sysMacAddress = sysMacAddress;
    }

    public static final String REAP_GROUP_NAME = "reapGroupName";

    public String getReapGroupName() {
        return reapGroupName;
    }

    public void setReapGroupName(String reapGroupName) {
        this.reapGroupName = reapGroupName;
    }

    public APListHreap createInstanceForContainer(Switch controller){
        APListHreap instance =
          new APListHreap();

        // The device IP is the only value taken from the controller; MAC and group are copied from
        // this template, and the new instance is not saved.
        instance.setDeviceIpAddress( controller.getDeviceIpAddress());
        instance.setSysMacAddress(getSysMacAddress());
        instance.setReapGroupName(getReapGroupName());

        return instance;
    }

    /**
     * <p> Propagate a partition mask through the object and to any
     * bound objects.  Any object that requires the same partition
     * mask as its parent should override this function.  This
     * implementation assumes that all of its bound objects
     * (TemplateInstances, ActionObjects, etc) should have the
     * same partition mask as this object.
     **/
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
            // Call base class method
            super.propagatePartitionMask(partitionMask);

            // Set our partition mask
            setPartitionMask(partitionMask);

            // Get a special instance of our object that will be
            // saved no matter what

            ObjectManager om = ObjectManager.getInstance();
            // The save is done last, so the stored template already has the new mask.
            APListHreapTemplateCG obj = (APListHreapTemplateCG)(om.saveObject(this));
    }

}
