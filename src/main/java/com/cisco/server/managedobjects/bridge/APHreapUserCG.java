/*
 * Holds one user entry of a REAP group on a device: a group name, a user name and a password,
 * keyed by the device IP that DeviceObject carries. getObjectName builds a readable key from the
 * IP, group and user. createTemplateObject copies the three values into an APHreapUserTemplate,
 * the reverse of that template's createInstanceForContainer.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class APHreapUserCG extends DeviceObject {

    public static final String CLASSNAME = "APHreapUser";

    /**
     * Length limits for the three text fields; this class declares them but never checks them.
     */
    public static final int MAX_LENGTH_REAP_GROUP_NAME = 64;
    public static final int MAX_LENGTH_USER_NAME = 24;
    public static final int MAX_LENGTH_USER_PASSWORD = 30;

    protected String reapGroupName = null;
    protected String userName = null;
    protected String userPassword = null;


    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.bridge.APHreapUser.class;
    }

    public static final String REAP_GROUP_NAME = "reapGroupName";

    public String getReapGroupName() {
        return reapGroupName;
    }

    public void setReapGroupName(String reapGroupName) {
        this.reapGroupName = reapGroupName;
    }

    public static final String USER_NAME = "userName";

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static final String USER_PASSWORD = "userPassword";

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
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
            // Saving comes after the mask is set, so the stored object carries the new mask.
            APHreapUserCG obj = (APHreapUserCG)om.saveObject(this);
    }

    public String getObjectName() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("APHreapUser");
        buffer.append(" ");
        buffer.append(getDeviceIpAddress());

        buffer.append("/");
        buffer.append(getReapGroupName());

        buffer.append("/");
        buffer.append(getUserName());
        return buffer.toString();
    }


    public APHreapUserTemplate createTemplateObject(){
        // Only group name, user name and password are copied; the device IP is not, so the
        // template is tied to no device.
        APHreapUserTemplate template =
            new APHreapUserTemplate();

        template.setReapGroupName(getReapGroupName());
        template.setUserName(getUserName());
        template.setUserPassword(getUserPassword());
        return template;
    }   
}
