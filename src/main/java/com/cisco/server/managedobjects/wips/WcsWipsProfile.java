/*
 * Holds a wireless intrusion prevention (WIPS) profile stored by the server: its name, unique name
 * and description, the profile content, and whether it is one of the default profiles shipped with
 * the server. getObjectName labels the profile by its name.
 */
package com.cisco.server.managedobjects.wips;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Extends ManagedObject directly and has no list fields; each attribute is a plain value held on
 * the object.
 */
public class WcsWipsProfile extends ManagedObject {

    public static final String CLASSNAME = "WcsWipsProfile";

    protected String profileName = null;
    /**
     * Kept alongside profileName; nothing here ties the two together or checks that either is
     * unique.
     */
    protected String uniqueName = null;
    protected String profileDesc = null;
    protected String profileContent = null;
    /**
     * False until set, so a newly built profile is not treated as a default profile.
     */
    protected boolean defaultProfile = false;

    /**
     * Each constant spells its field's name exactly, case included.
     */
    public static final String PROFILE_NAME = "profileName";
    public static final String UNIQUE_NAME = "uniqueName";
    public static final String PROFILE_DESC = "profileDesc";
    public static final String PROFILE_CONTENT = "profileContent";
    public static final String DEFAULT_PROFILE = "defaultProfile";

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public String getProfileDesc() {
        return profileDesc;
    }

    public void setProfileDesc(String profileDesc) {
        this.profileDesc = profileDesc;
    }

    public String getProfileContent() {
        return profileContent;
    }

    public void setProfileContent(String profileContent) {
        this.profileContent = profileContent;
    }

    public boolean getDefaultProfile() {
        return defaultProfile;
    }

    public void setDefaultProfile(boolean defaultProfile) {
        this.defaultProfile = defaultProfile;
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns this class itself, not a superclass.
        return WcsWipsProfile.class;
    }

    @Override
    public String getObjectName() {
        // For a profile named P this yields "WcsWipsProfile P"; an unset name yields
        // "WcsWipsProfile null". The unique name is not used, so two profiles with the same name
        // share a label.
        return CLASSNAME + " " + getProfileName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first, then the mask is set and the object saved; if the
        // superclass throws, neither of the later steps happens.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
