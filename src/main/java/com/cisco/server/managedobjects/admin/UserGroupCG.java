/*
 * Holds the stored state behind UserGroup: a group name, a description, editable and special
 * flags, and two lists of associated temp users and temp tasks. Each list getter reads through
 * dereferenceCollection while the object is detached, otherwise it returns the lazy field. In both
 * cases a null result is replaced by an empty ArrayList stored in the lazy field. TempUser's
 * validation reads getUserGroupName from these objects to apply its Root and exclusive-group
 * rules. A partition mask change saves only this object.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.List;

public abstract class UserGroupCG extends ManagedObject {
    public static final String CLASSNAME = "UserGroup";
    /**
     * Length limits for the group name and the description.
     */
    public static final int MAX_LENGTH_USER_GROUP_NAME = 24;
    /**
     * New groups start editable and not special.
     */
    public static final boolean DEFAULT_IS_EDITABLE = true;
    public static final boolean DEFAULT_IS_SPECIAL = false;
    public static final int MAX_LENGTH_USER_GROUP_DESCRIPTION = 255;
    protected List<ManagedObject> lazyAssociatedTempUsers;
    protected List<ManagedObject> lazyAssociatedTempTasks;
    protected String userGroupName = null;
    protected boolean isEditable = DEFAULT_IS_EDITABLE;
    protected boolean isSpecial = DEFAULT_IS_SPECIAL;
    protected String userGroupDescription = null;
    public static final String ASSOCIATED_TEMP_USERS = "lazyAssociatedTempUsers";
    public static final String ASSOCIATED_TEMP_TASKS = "lazyAssociatedTempTasks";
    public static final String USER_GROUP_NAME = "userGroupName";
    public static final String IS_EDITABLE = "isEditable";
    public static final String IS_SPECIAL = "isSpecial";
    public static final String USER_GROUP_DESCRIPTION = "userGroupDescription";

    public Class<?> getEntityClass() {
        return UserGroup.class;
    }

    public List<ManagedObject> getLazyAssociatedTempUsers() {
        return lazyAssociatedTempUsers;
    }

    public void setLazyAssociatedTempUsers(List<ManagedObject> associatedTempUsers1) {
        this.lazyAssociatedTempUsers = associatedTempUsers1;
    }

    public List<ManagedObject> getAssociatedTempUsers() {
        List<ManagedObject> associatedTempUsers;
        // A detached group looks up the collection under the property name associatedTempUsers,
        // which differs from the lazy field name held in ASSOCIATED_TEMP_USERS.
        if (isDetached()) {
            associatedTempUsers = dereferenceCollection("associatedTempUsers");
        } else {
            associatedTempUsers = getLazyAssociatedTempUsers();
        }
        // Storing the empty list lets addToAssociatedTempUsers and removeFromAssociatedTempUsers
        // change a kept list instead of failing on null.
        if (associatedTempUsers == null) {
            associatedTempUsers = new java.util.ArrayList<ManagedObject>();
            setLazyAssociatedTempUsers(associatedTempUsers);
        }
        return associatedTempUsers;
    }

    public void setAssociatedTempUsers(List<ManagedObject> associatedTempUsers) {
        setLazyAssociatedTempUsers(associatedTempUsers);
    }

    public void addToAssociatedTempUsers(ManagedObject mo) {
        getAssociatedTempUsers().add(mo);
    }

    public void removeFromAssociatedTempUsers(ManagedObject mo) {
        getAssociatedTempUsers().remove(mo);
    }

    public List<ManagedObject> getLazyAssociatedTempTasks() {
        return lazyAssociatedTempTasks;
    }

    public void setLazyAssociatedTempTasks(List<ManagedObject> associatedTempTasks1) {
        this.lazyAssociatedTempTasks = associatedTempTasks1;
    }

    public List<ManagedObject> getAssociatedTempTasks() {
        List<ManagedObject> associatedTempTasks;
        if (isDetached()) {
            associatedTempTasks = dereferenceCollection("associatedTempTasks");
        } else {
            associatedTempTasks = getLazyAssociatedTempTasks();
        }
        // Same null handling as the user list, so the task list getter never returns null.
        if (associatedTempTasks == null) {
            associatedTempTasks = new java.util.ArrayList<ManagedObject>();
            setLazyAssociatedTempTasks(associatedTempTasks);
        }
        return associatedTempTasks;
    }

    public void setAssociatedTempTasks(List<ManagedObject> associatedTempTasks) {
        setLazyAssociatedTempTasks(associatedTempTasks);
    }

    public void addToAssociatedTempTasks(ManagedObject mo) {
        getAssociatedTempTasks().add(mo);
    }

    public void removeFromAssociatedTempTasks(ManagedObject mo) {
        getAssociatedTempTasks().remove(mo);
    }

    /**
     * TempUser compares this value with String.equals and looks it up in a HashMap, so matching is
     * exact and case-sensitive: a group named "root" is not treated as the Root group.
     */
    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName0) {
        this.userGroupName = userGroupName0;
    }

    public boolean getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public boolean getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getUserGroupDescription() {
        return userGroupDescription;
    }

    public void setUserGroupDescription(String userGroupDescription) {
        this.userGroupDescription = userGroupDescription;
    }


    // sets the partition mask on this object and saves it
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException,
            ValidationException {
        // The superclass runs first, then the mask is set and the group saved. Linked users and
        // tasks are not changed here.
        super.propagatePartitionMask(partitionMask);

        this.setPartitionMask(partitionMask);

        ManagedObject mobject = ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName() {
        StringBuilder buf = new StringBuilder();

        // Display name is "User Group " plus the group name, for example "User Group Root".
        buf.append("User Group ");
        buf.append(getUserGroupName());

        return buf.toString();
    }

}
