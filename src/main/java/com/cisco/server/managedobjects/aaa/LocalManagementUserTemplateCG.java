/*
 * Holds the template values for a local management user (name, password, access mode) and copies
 * them onto LocalManagementUser instances. It can build a new instance for a Switch or re-apply
 * the values to an existing one. The password is kept in two forms: the transient plain field,
 * reached only through accessors that decrypt the object first, and userPasswordEncrypted, the
 * field the USER_PASSWORD name constant points at. Both instance paths read the password through
 * getUserPassword, so decryption always happens before the value is copied. Partition mask changes
 * go to the superclass first, then to this object, and are then saved through ObjectManager.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * Template for local management users.
 */

public abstract class LocalManagementUserTemplateCG extends TemplateObject {
    
    public static final String CLASSNAME = "LocalManagementUserTemplate";
    
    // basic field max length and constant definitions
    public static final int MAX_LENGTH_LOCAL_MANAGEMENT_USER_NAME = 24;
    public static final int MAX_LENGTH_USER_PASSWORD = 24;
    
    // enumeration value constant definitions
    public static final int ENUM_USER_ACCESS_MODE_READ_ONLY = 1;
    public static final int ENUM_USER_ACCESS_MODE_READ_WRITE = 2;
    /**
     * The count matches the two access-mode values above, while userAccessMode starts at 0, which
     * is neither of them, until a setter assigns one.
     */
    public static final int ENUM_USER_ACCESS_MODE__COUNT = 2;
    
    // attribute fields
    protected String localManagementUserName = null;
    /**
     * Marked transient, so Java serialization skips the plain value; both of its accessors call
     * decryptThisObject before touching it whenever isDecrypted reports false.
     */
    protected transient String userPassword = null;
    protected String userPasswordEncrypted = null;
    protected int userAccessMode = 0;
    
    // field name constants
    public static final String LOCAL_MANAGEMENT_USER_NAME = "localManagementUserName";
    /**
     * Unlike the other name constants, this one names the encrypted field, so code that looks
     * fields up by USER_PASSWORD reaches the encrypted form, not the plain one.
     */
    public static final String USER_PASSWORD = "userPasswordEncrypted";
    public static final String USER_ACCESS_MODE = "userAccessMode";
    
    /**
     * {@inheritDoc}
     */
    public Class<?> getEntityClass() {
        return LocalManagementUserTemplate.class;
    }

    
    /**
     * Accessor method
     * @return field localManagementUserName
     */
    public String getLocalManagementUserName() {
        return localManagementUserName;
    }

    
    /**
     * Mutator method
     * @param localManagementUserName
     */
    public void setLocalManagementUserName(String localManagementUserName) {
        this.localManagementUserName = localManagementUserName;
    }
    
    
    /**
     * Accessor method
     * @return field userPasswordEncrypted
     */
    public String getUserPasswordEncrypted() {
        return userPasswordEncrypted;
    }

    
    /**
     * Mutator methods
     * @param userPasswordEncrypted
     */
    public void setUserPasswordEncrypted(String userPasswordEncrypted) {
        this.userPasswordEncrypted = userPasswordEncrypted;
    }

    
    /**
     * Accessor method
     * @return field userPassword
     */
    public String getUserPassword() {
        // If the object is encrypted then decrypt it.
        if (!this.isDecrypted())
            this.decryptThisObject();
        
        // Decryption happens lazily on the first read of an encrypted object; later reads skip it
        // while isDecrypted returns true.
        return userPassword;
    }

    
    /**
     * Mutator method
     * @param userPassword
     */
    public void setUserPassword(String userPassword) {
        // If the object is encrypted then decrypt it.
        if (!this.isDecrypted())
            this.decryptThisObject();
        
        // The object is decrypted before the plain value is replaced, and encryptFields then
        // receives the field by its name string "userPassword", so that string has to stay equal
        // to the field declaration.
        this.userPassword = userPassword;
        
        // Encrypt the password field
        this.encryptFields(new String[] {
            "userPassword"
        });
    }

    
    /**
     * Accessor method
     * @return field userAccessMode
     */
    public int getUserAccessMode() {
        return userAccessMode;
    }

    
    /**
     * Mutator method
     * @param userAccessMode
     */
    public void setUserAccessMode(int userAccessMode) {
        this.userAccessMode = userAccessMode;
    }
    
    
    /**
     * Propagate partition mask.
     * 
     * @param objValue
     *          PartitionMask
     * @throws InternalException,ObjectNotFoundException,ValidationException
     */
    public void propagatePartitionMask(PartitionMask objValue)
            throws InternalException, ObjectNotFoundException, ValidationException
            {

                // Call super first to propagate to children
                super.propagatePartitionMask(objValue);

                // Set the value for this object
                this.setPartitionMask(objValue);

                // Runs last, so the saved copy carries the mask set just above, after the
                // superclass has already passed it on to the children.
                LocalManagementUserTemplateCG changedObject = (LocalManagementUserTemplateCG) ObjectManager
                        .getInstance().saveObject(this);
            }
    
    
    /**
     * Re-applies the values of this template to an existing instance.
     */
    protected void reApplyTemplateToInstance(TemplateInstance instance)  throws InternalException{
        // The cast assumes every instance of this template is a LocalManagementUser; any other
        // type throws ClassCastException before a field is touched.
        LocalManagementUser user = (LocalManagementUser)instance;
        user.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        user.setLocalManagementUserName(getLocalManagementUserName());
        user.setUserPassword(getUserPassword());
        user.setUserAccessMode(getUserAccessMode());
        // The compliance state and the three field values are always overwritten, but the
        // provision state changes only when it is 2, which becomes 3; every other state is left
        // alone.
        if (user.getProvisionState() == 2)
            user.setProvisionState(3);
    }

    /**
     * Build an instance of the provider class from this template
     * @param container object which contains this instance
     */
    public TemplateInstance buildInstanceForContainer(Switch container) {
        // The new user is linked to its Switch and to this template, and takes the container's
        // device address and partition mask before the template fields are copied; nothing in this
        // method saves it.
        LocalManagementUser user = new LocalManagementUser();
        user.setParent(container);
        user.setDeviceIpAddress(container.getDeviceIpAddress());
        user.setTemplate(this);
        user.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        user.setPartitionMask(container.getPartitionMask());
        user.setLocalManagementUserName(getLocalManagementUserName());
        user.setUserPassword(getUserPassword());
        user.setUserAccessMode(getUserAccessMode());
        return user;
    }
    
    }
