/*
 * Holds the stored state behind TempUser: user name, password, an isRootUser flag and three lists
 * of linked objects (user groups, partitions and lobby ambassador defaults). Each list has a raw
 * lazy field with plain accessors, plus a public getter. While the object is detached, that getter
 * asks dereferenceCollection for the list by property name. If the result is null, it puts a new
 * empty ArrayList in the lazy field, so add and remove calls always have a list to change. A
 * partition mask change saves this object and then passes the mask on to its LobbyAmbDefaults
 * children.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

public abstract class TempUserCG extends ManagedObject {
    public static final String CLASSNAME = "TempUser";
    public static final int MAX_LENGTH_USER_NAME = 24;
    public static final int MAX_LENGTH_USER_PASSWORD = 80;
    /**
     * New users start with isRootUser false, so TempUser.validateForDelete allows deleting them
     * unless the flag is set.
     */
    public static final boolean DEFAULT_IS_ROOT_USER = false;
    protected List<ManagedObject> lazyAssociatedUserGroups;
    protected List<ManagedObject> lazyAssociatedPartitions;
    /**
     * Unlike the other two lazy lists, this field is private, so subclasses must go through its
     * accessors.
     */
    private List<ManagedObject> lazyLobbyAmbDefaultss;
    protected String userName = null;
    protected String userPassword = null;
    protected boolean isRootUser = DEFAULT_IS_ROOT_USER;
    /**
     * The constants for linked lists hold the lazy field names, while the scalar constants hold
     * plain property names.
     */
    public static final String ASSOCIATED_USER_GROUPS = "lazyAssociatedUserGroups";
    public static final String ASSOCIATED_PARTITIONS = "lazyAssociatedPartitions";
    public static final String LOBBY_AMB_DEFAULTSS = "lazyLobbyAmbDefaultss";
    public static final String USER_NAME = "userName";
    public static final String USER_PASSWORD = "userPassword";
    public static final String IS_ROOT_USER = "isRootUser";

    public Class<?> getEntityClass() {
        return TempUser.class;
    }

    public List<ManagedObject> getLazyAssociatedUserGroups() {
        return lazyAssociatedUserGroups;
    }

    public void setLazyAssociatedUserGroups(List<ManagedObject> associatedUserGroups1) {
        this.lazyAssociatedUserGroups = associatedUserGroups1;
    }

    public List<ManagedObject> getAssociatedUserGroups() {
        List<ManagedObject> associatedUserGroups;
        if (isDetached()) {
            // A detached object looks up the collection under the property name
            // associatedUserGroups, not the lazy field name held in ASSOCIATED_USER_GROUPS.
            associatedUserGroups = dereferenceCollection("associatedUserGroups");
        } else {
            associatedUserGroups = getLazyAssociatedUserGroups();
        }
        // Storing the new empty list means a later getter call on an attached object returns that
        // same list, so changes made through it are kept.
        if (associatedUserGroups == null) {
            associatedUserGroups = new java.util.ArrayList<ManagedObject>();
            setLazyAssociatedUserGroups(associatedUserGroups);
        }
        return associatedUserGroups;
    }

    public void setAssociatedUserGroups(List<ManagedObject> associatedUserGroups) {
        setLazyAssociatedUserGroups(associatedUserGroups);
    }

    /**
     * Adding goes through the getter, so a null list is first replaced by an empty one instead of
     * throwing.
     */
    public void addToAssociatedUserGroups(ManagedObject mo) {
        getAssociatedUserGroups().add(mo);
    }

    public void removeFromAssociatedUserGroups(ManagedObject mo) {
        getAssociatedUserGroups().remove(mo);
    }

    public List<ManagedObject> getLazyAssociatedPartitions() {
        return lazyAssociatedPartitions;
    }

    public void setLazyAssociatedPartitions(List<ManagedObject> associatedPartitions1) {
        this.lazyAssociatedPartitions = associatedPartitions1;
    }

    public List<ManagedObject> getAssociatedPartitions() {
        List<ManagedObject> associatedPartitions;
        if (isDetached()) {
            associatedPartitions = dereferenceCollection("associatedPartitions");
        } else {
            associatedPartitions = getLazyAssociatedPartitions();
        }
        if (associatedPartitions == null) {
            associatedPartitions = new java.util.ArrayList<ManagedObject>();
            setLazyAssociatedPartitions(associatedPartitions);
        }
        return associatedPartitions;
    }

    public void setAssociatedPartitions(List<ManagedObject> associatedPartitions) {
        setLazyAssociatedPartitions(associatedPartitions);
    }

    public void addToAssociatedPartitions(ManagedObject mo) {
        getAssociatedPartitions().add(mo);
    }

    public void removeFromAssociatedPartitions(ManagedObject mo) {
        getAssociatedPartitions().remove(mo);
    }

    public List<ManagedObject> getLazyLobbyAmbDefaultss() {
        return lazyLobbyAmbDefaultss;
    }

    public void setLazyLobbyAmbDefaultss(List<ManagedObject> LobbyAmbDefaultss1) {
        this.lazyLobbyAmbDefaultss = LobbyAmbDefaultss1;
    }

    public List<ManagedObject> getLobbyAmbDefaultss() {
        List<ManagedObject> LobbyAmbDefaultss;
        if (isDetached()) {
            LobbyAmbDefaultss = dereferenceCollection("LobbyAmbDefaultss");
        } else {
            LobbyAmbDefaultss = getLazyLobbyAmbDefaultss();
        }
        if (LobbyAmbDefaultss == null) {
            LobbyAmbDefaultss = new java.util.ArrayList<ManagedObject>();
            setLazyLobbyAmbDefaultss(LobbyAmbDefaultss);
        }
        return LobbyAmbDefaultss;
    }

    public void setLobbyAmbDefaultss(List<ManagedObject> LobbyAmbDefaultss) {
        setLazyLobbyAmbDefaultss(LobbyAmbDefaultss);
    }

    public void addToLobbyAmbDefaultss(ManagedObject mo) {
        getLobbyAmbDefaultss().add(mo);
    }

    public void removeFromLobbyAmbDefaultss(ManagedObject mo) {
        getLobbyAmbDefaultss().remove(mo);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName0) {
        this.userName = userName0;
    }

    public String getUserPassword() {
        return userPassword;
    }

    /**
     * TempUser overrides this setter, so on a TempUser it also marks the password as encrypted.
     */
    public void setUserPassword(String userPassword0) {
        this.userPassword = userPassword0;
    }

    public boolean getIsRootUser() {
        return isRootUser;
    }

    public void setIsRootUser(boolean isRootUser0) {
        this.isRootUser = isRootUser0;
    }


    // propagates the partition mask to this object and its children
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException,
            ValidationException {
        // The order matters: the superclass runs first, then the mask is set on this object, the
        // object is saved, and the children are looked up from the object that saveObject returns.
        super.propagatePartitionMask(partitionMask);

        this.setPartitionMask(partitionMask);

        ManagedObject mobject = ObjectManager.getInstance().saveObject(this);

        ConfigurationService config_service = ConfigurationService.getInstance();

                // Each LobbyAmbDefaults child runs its own propagatePartitionMask, so the mask
                // reaches the whole subtree under this user.
                List<LobbyAmbDefaults> lobbyAmbDefaultsList = config_service.getChildrenObjects(mobject, LobbyAmbDefaults.class);
        for (LobbyAmbDefaults obj : lobbyAmbDefaultsList) {
            LobbyAmbDefaults lobbyambdefaults = obj;
            lobbyambdefaults.propagatePartitionMask(partitionMask);
        }

    }

    /**
     * Builds the display name as "User " plus the user name, for example "User admin". A null name
     * gives "User null", because StringBuilder appends null as that text.
     */
    public String getObjectName() {
        StringBuilder buf = new StringBuilder();

        buf.append("User ");
        buf.append(getUserName());

        return buf.toString();
    }

}
