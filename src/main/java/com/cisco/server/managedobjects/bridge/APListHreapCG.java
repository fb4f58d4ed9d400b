/*
 * Records which access point, identified by its system MAC address, belongs to which REAP group on
 * a device, and the device is given by the IP held in DeviceObject. getObjectName joins the IP,
 * group and MAC into a readable key. createTemplateObject copies the two values into an
 * APListHreapTemplate, whose createInstanceForContainer does the reverse for a controller.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class APListHreapCG extends DeviceObject {

    public static final String CLASSNAME = "APListHreap";

    /**
     * Only the group name has a length limit; the MAC address has none here, and neither is
     * checked in this class.
     */
    public static final int MAX_LENGTH_REAP_GROUP_NAME = 64;

    protected String sysMacAddress = null;
    protected String reapGroupName = null;


    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.bridge.APListHreap.class;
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
            // The object is saved only after the new mask has been set on it.
            APListHreapCG obj = (APListHreapCG)om.saveObject(this);
    }

    public String getObjectName() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("APListHreap");

        buffer.append(" ");
        buffer.append(getDeviceIpAddress());

        buffer.append("/");
        buffer.append(getReapGroupName());

        buffer.append("/");
        buffer.append(getSysMacAddress());

        return buffer.toString();

    }

    public APListHreapTemplate createTemplateObject(){
        // The device IP is left out, so the resulting template can be applied to any controller.
        APListHreapTemplate template =
            new APListHreapTemplate();

        template.setSysMacAddress(getSysMacAddress());
        template.setReapGroupName(getReapGroupName());

        return template;
    }    


}
