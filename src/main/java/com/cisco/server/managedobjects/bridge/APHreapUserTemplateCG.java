/*
 * Stores the device-independent values of a REAP-group user, namely group name, user name and
 * password, and stamps them onto a fresh APHreapUser for a given controller. It is the counterpart
 * of APHreapUserCG.createTemplateObject, so a user can be copied into a template and re-created
 * from it on another controller. propagatePartitionMask sets the mask and then saves the template.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class APHreapUserTemplateCG extends ManagedObject{

    public static final String CLASSNAME = "APHreapUserTemplate";

    /**
     * Same limits as on APHreapUserCG; they are not enforced here.
     */
    public static final int MAX_LENGTH_REAP_GROUP_NAME = 64;
    public static final int MAX_LENGTH_USER_NAME = 24;
    public static final int MAX_LENGTH_USER_PASSWORD = 30;

    protected String reapGroupName = null;
    protected String userName = null;
    protected String userPassword = null;

    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.bridge.APHreapUserTemplate.class;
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

    public APHreapUser createInstanceForContainer(Switch controller){
        APHreapUser instance =
          new APHreapUser();

        // From the controller only the device IP is taken; the other three values come from this
        // template, and the instance is returned unsaved.
        instance.setDeviceIpAddress( controller.getDeviceIpAddress());
        instance.setReapGroupName(getReapGroupName());
        instance.setUserName(getUserName());
        instance.setUserPassword(getUserPassword());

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
            // The save follows setPartitionMask, so the stored template holds the new mask.
            APHreapUserTemplateCG obj = (APHreapUserTemplateCG)(om.saveObject(this));
    }

}
