/*
 * Holds the persisted fields of a guest-user template and turns them into GuestUser instances on
 * controllers. The password is kept in two forms: a transient plaintext field that is decrypted on
 * demand, and the encrypted field that the USER_PASSWORD constant names. buildInstanceForContainer
 * creates a new GuestUser linked to the template and the controller, and reApplyTemplateToInstance
 * overwrites an existing one. Both copy the same six attributes, so an attribute added to one must
 * also be added to the other. The associated-switch list is read from a dereferenced collection
 * when the object is detached and from the lazy field otherwise.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * An instance of this class represents the GuestUser configuration template data.
 * 
 */
public abstract class GuestUserTemplateCG extends TemplateObject {
    // Constants.
    public static final String CLASSNAME = "GuestUserTemplate";
    /**
     * Length limits for the name, profile and password; none of the setters in this class enforce
     * them.
     */
    public static final int MAX_LENGTH_GUEST_USER_NAME = 24;
    public static final int MAX_LENGTH_PROFILE = 80;
    public static final int MAX_LENGTH_USER_PASSWORD = 24;
    public static final String DEFAULT_DESCRIPTION = "Wireless Network Guest Access";
    /**
     * Default for lifeTime; it lies inside the range that GuestUserTemplate.validateData accepts.
     */
    public static final int DEFAULT_LIFE_TIME = 8640000;
    public static final String DEFAULT_DISCLAIMER_TEXT = "Guests understand and acknowledge that we exercise no control over the nature, content or reliability of the information and/or data passing through our network";
    public static final String DEFAULT_WEEK_DAYS = "";
    public static final boolean DEFAULT_IS_GUEST_USER = false;
    public static final String DEFAULT_APPLY_USER_TO = "indoorArea";
    public static final boolean DEFAULT_IS_SCHEDULED_USER = false;
    /**
     * Equal to ENUM_USER_STATUS_ACTIVE, so a new template starts in the active status.
     */
    public static final int DEFAULT_USER_STATUS = 0;
    public static final int ENUM_USER_STATUS_ACTIVE = 0;
    public static final int ENUM_USER_STATUS_SCHEDULED = 1;
    public static final int ENUM_USER_STATUS_NOT_ACTIVE = 2;
    public static final int ENUM_USER_STATUS_EXPIRED = 3;
    /**
     * One past the highest status code, so valid codes run from 0 to 3; setUserStatus does not
     * check values against it.
     */
    public static final int ENUM_USER_STATUS__COUNT = 4;
    public static final boolean DEFAULT_IS_NEW_USER_NAME = false;
    public static final String DEFAULT_VALIDITY = "limited";
    public static final boolean DEFAULT_IS_DEFAULT_EDITABLE = true;
    public static final String DEFAULT_USER_ROLE = "default";
    public static final String DEFAULT_CREATED_BY = "root";

    // Member fields.
    protected List<ManagedObject> lazyAssociatedSwitches;
    /**
     * The name that GuestUser instances are matched on when GuestUserTemplate lists associated
     * controllers.
     */
    protected String guestUserName = null;
    protected String profile = null;
    /**
     * Transient, so Java serialization leaves out the plaintext; only userPasswordEncrypted is
     * kept in the object's serialized form.
     */
    protected transient String userPassword = null;
    protected String userPasswordEncrypted = null;
    protected String description = DEFAULT_DESCRIPTION;
    /**
     * Not checked here; GuestUserTemplate.validateData rejects values below 0 or above its 35-week
     * bound.
     */
    protected int lifeTime = DEFAULT_LIFE_TIME;
    /**
     * Plain values; no order between start and end is enforced in this class, and the same holds
     * for startDate and endDate.
     */
    protected long startTime = 0;
    protected long endTime = 0;
    /**
     * The location fields from campus through configGroup stay on the template; neither
     * buildInstanceForContainer nor reApplyTemplateToInstance copies them to a GuestUser.
     */
    protected String campus = null;
    protected String building = null;
    protected String floorArea = null;
    protected String outdoorArea = null;
    protected String configGroup = null;
    protected String emailID = null;
    protected String disclaimerText = DEFAULT_DISCLAIMER_TEXT;
    protected long startDate = 0;
    protected long endDate = 0;
    protected String weekDays = DEFAULT_WEEK_DAYS;
    protected boolean isGuestUser = DEFAULT_IS_GUEST_USER;
    protected String applyUserTo = DEFAULT_APPLY_USER_TO;
    protected long serviceDomainId = 0;
    protected boolean isScheduledUser = DEFAULT_IS_SCHEDULED_USER;
    /**
     * Holds one of the ENUM_USER_STATUS codes by convention, but any int can be stored.
     */
    protected int userStatus = DEFAULT_USER_STATUS;
    protected boolean isNewUserName = DEFAULT_IS_NEW_USER_NAME;
    protected String validity = DEFAULT_VALIDITY;
    protected boolean isDefaultEditable = DEFAULT_IS_DEFAULT_EDITABLE;
    protected String userRole = DEFAULT_USER_ROLE;
    protected String createdBy = DEFAULT_CREATED_BY;
    protected long createdAt = 0;

    // Constants used to define and access the object's fields.
    public static final String ASSOCIATED_SWITCHES = "lazyAssociatedSwitches";
    /**
     * Field names used in queries; for example, GuestUserTemplate filters GuestUser objects by
     * GUEST_USER_NAME.
     */
    public static final String GUEST_USER_NAME = "guestUserName";
    public static final String PROFILE = "profile";
    /**
     * Names the encrypted field, so a query or access by this name works on userPasswordEncrypted
     * and not on the plaintext.
     */
    public static final String USER_PASSWORD = "userPasswordEncrypted";
    public static final String DESCRIPTION = "description";
    public static final String LIFE_TIME = "lifeTime";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String CAMPUS = "campus";
    public static final String BUILDING = "building";
    public static final String FLOOR_AREA = "floorArea";
    public static final String OUTDOOR_AREA = "outdoorArea";
    public static final String CONFIG_GROUP = "configGroup";
    public static final String EMAIL_ID = "emailID";
    public static final String DISCLAIMER_TEXT = "disclaimerText";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String WEEK_DAYS = "weekDays";
    public static final String IS_GUEST_USER = "isGuestUser";
    public static final String APPLY_USER_TO = "applyUserTo";
    public static final String SERVICE_DOMAIN_ID = "serviceDomainId";
    public static final String IS_SCHEDULED_USER = "isScheduledUser";
    public static final String USER_STATUS = "userStatus";
    public static final String IS_NEW_USER_NAME = "isNewUserName";
    public static final String VALIDITY = "validity";
    public static final String IS_DEFAULT_EDITABLE = "isDefaultEditable";
    public static final String USER_ROLE = "userRole";
    public static final String CREATED_BY = "createdBy";
    public static final String CREATED_AT = "createdAt";

    /**
     * {@inheritDoc}
     */
    public Class<?> getEntityClass() {
        // Reports GuestUserTemplate, the concrete subclass, and not this abstract class.
        return GuestUserTemplate.class;
    }

    /**
     * Returns the associatedSwitches data member.
     *
     * @return the associatedSwitches data member.
     */
    public List<ManagedObject> getLazyAssociatedSwitches() {
        // May return null; getAssociatedSwitches is the accessor that always returns a list.
        return lazyAssociatedSwitches;
    }

    /**
     * Sets the associatedSwitches data member.
     *
     * @param  lazyAssociatedSwitches  the associatedSwitches data member value.
     */
    public void setLazyAssociatedSwitches(List<ManagedObject> lazyAssociatedSwitches) {
        this.lazyAssociatedSwitches = lazyAssociatedSwitches;
    }

    /**
     * Returns the associatedSwitches data member.
     *
     * @return the associatedSwitches data member.
     */
    public <T extends ManagedObject> List<T> getAssociatedSwitches() {
        List list;
        // A detached object reads the collection through dereferenceCollection under the name
        // "associatedSwitches" instead of reading the lazy field.
        if (isDetached()) {
            list = dereferenceCollection("associatedSwitches");
        } else {
            list = getLazyAssociatedSwitches();
        }
        // If neither source has a list, an empty one is created and stored in the lazy field, so
        // later calls on an attached object return that same list and add or remove never meet
        // null.
        if (list == null) {
            // lazy initialization
            list = new ArrayList<>();
            setLazyAssociatedSwitches(list);
        }
        return (List<T>) list;
    }

    /**
     * Sets the associatedSwitches data member.
     *
     * @param  associatedSwitches  the associatedSwitches data member value.
     */
    public void setAssociatedSwitches(List<ManagedObject> associatedSwitches) {
        // Writes straight to the lazy field; a null argument is replaced by an empty list on the
        // next getAssociatedSwitches call while the object is attached.
        setLazyAssociatedSwitches(associatedSwitches);
    }

    /**
     * Adds the specified <code>ManagedObject</code> to the <code>associatedSwitches</code> collection.
     *
     * @param  associatedSwitches  an object to be added to the collection.
     */
    public void addToAssociatedSwitches(ManagedObject associatedSwitches) {
        // Changes whichever list getAssociatedSwitches returns, which for a detached object is the
        // dereferenced collection.
        getAssociatedSwitches().add(associatedSwitches);
    }

    /**
     * Removes the specified <code>ManagedObject</code> from the <code>associatedSwitches</code> collection.
     *
     * @param  associatedSwitches  an object to be removed from the collection.
     */
    public void removeFromAssociatedSwitches(ManagedObject associatedSwitches) {
        getAssociatedSwitches().remove(associatedSwitches);
    }

    /**
     * Returns the guestUserName data member.
     *
     * @return the guestUserName data member.
     */
    public String getGuestUserName() {
        return guestUserName;
    }

    /**
     * Sets the guestUserName data member.
     *
     * @param  guestUserName  the guestUserName data member value.
     */
    public void setGuestUserName(String guestUserName) {
        // No length check against MAX_LENGTH_GUEST_USER_NAME. The value is copied to every
        // instance and feeds the task key and the associated-controller query.
        this.guestUserName = guestUserName;
    }

    /**
     * Returns the profile data member.
     *
     * @return the profile data member.
     */
    public String getProfile() {
        return profile;
    }

    /**
     * Sets the profile data member.
     *
     * @param  profile  the profile data member value.
     */
    public void setProfile(String profile) {
        // Resolved per controller by GuestUserTemplate into a WLAN id, with "ANY PROFILE" handled
        // as a special value.
        this.profile = profile;
    }

    /**
     * Returns the userPasswordEncrypted data member.
     *
     * @return the userPasswordEncrypted data member.
     */
    public String getUserPasswordEncrypted() {
        // Returns the stored encrypted form without decrypting anything.
        return userPasswordEncrypted;
    }

    /**
     * Sets the userPasswordEncrypted data member.
     *
     * @param  userPasswordEncrypted  the userPasswordEncrypted data member value.
     */
    public void setUserPasswordEncrypted(String userPasswordEncrypted) {
        // Sets only the encrypted form; the plaintext field is left unchanged.
        this.userPasswordEncrypted = userPasswordEncrypted;
    }

    /**
     * Returns the userPassword data member.
     *
     * @return the userPassword data member.
     */
    public String getUserPassword() {
        // Decrypts the whole object on first access when it is not yet marked decrypted, so the
        // transient plaintext is filled only when it is read.
        if (!isDecrypted()) {
            decryptThisObject();
        }

        return userPassword;
    }

    /**
     * Sets the userPassword data member.
     *
     * @param  userPassword  the userPassword data member value.
     */
    public void setUserPassword(String userPassword) {
        // The object is decrypted before the new value is assigned, and encryptFields is then
        // called for userPassword so that field is encrypted again from the new plaintext.
        if (!isDecrypted()) {
            decryptThisObject();
        }

        this.userPassword = userPassword;

        encryptFields(new String[] { "userPassword" });
    }

    /**
     * Returns the description data member.
     *
     * @return the description data member.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description data member.
     *
     * @param  description  the description data member value.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the lifeTime data member.
     *
     * @return the lifeTime data member.
     */
    public int getLifeTime() {
        return lifeTime;
    }

    /**
     * Sets the lifeTime data member.
     *
     * @param  lifeTime  the lifeTime data member value.
     */
    public void setLifeTime(int lifeTime) {
        // Any int is accepted; the range is checked later by GuestUserTemplate.validateData.
        this.lifeTime = lifeTime;
    }

    /**
     * Returns the startTime data member.
     *
     * @return the startTime data member.
     */
    public long getStartTime() {
        // Not copied to GuestUser instances by either building or reapplying.
        return startTime;
    }

    /**
     * Sets the startTime data member.
     *
     * @param  startTime  the startTime data member value.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the endTime data member.
     *
     * @return the endTime data member.
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * Sets the endTime data member.
     *
     * @param  endTime  the endTime data member value.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the campus data member.
     *
     * @return the campus data member.
     */
    public String getCampus() {
        return campus;
    }

    /**
     * Sets the campus data member.
     *
     * @param  campus  the campus data member value.
     */
    public void setCampus(String campus) {
        this.campus = campus;
    }

    /**
     * Returns the building data member.
     *
     * @return the building data member.
     */
    public String getBuilding() {
        return building;
    }

    /**
     * Sets the building data member.
     *
     * @param  building  the building data member value.
     */
    public void setBuilding(String building) {
        this.building = building;
    }

    /**
     * Returns the floorArea data member.
     *
     * @return the floorArea data member.
     */
    public String getFloorArea() {
        return floorArea;
    }

    /**
     * Sets the floorArea data member.
     *
     * @param  floorArea  the floorArea data member value.
     */
    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    /**
     * Returns the outdoorArea data member.
     *
     * @return the outdoorArea data member.
     */
    public String getOutdoorArea() {
        return outdoorArea;
    }

    /**
     * Sets the outdoorArea data member.
     *
     * @param  outdoorArea  the outdoorArea data member value.
     */
    public void setOutdoorArea(String outdoorArea) {
        this.outdoorArea = outdoorArea;
    }

    /**
     * Returns the configGroup data member.
     *
     * @return the configGroup data member.
     */
    public String getConfigGroup() {
        return configGroup;
    }

    /**
     * Sets the configGroup data member.
     *
     * @param  configGroup  the configGroup data member value.
     */
    public void setConfigGroup(String configGroup) {
        this.configGroup = configGroup;
    }

    /**
     * Returns the emailID data member.
     *
     * @return the emailID data member.
     */
    public String getEmailID() {
        return emailID;
    }

    /**
     * Sets the emailID data member.
     *
     * @param  emailID  the emailID data member value.
     */
    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    /**
     * Returns the disclaimerText data member.
     *
     * @return the disclaimerText data member.
     */
    public String getDisclaimerText() {
        return disclaimerText;
    }

    /**
     * Sets the disclaimerText data member.
     *
     * @param  disclaimerText  the disclaimerText data member value.
     */
    public void setDisclaimerText(String disclaimerText) {
        this.disclaimerText = disclaimerText;
    }

    /**
     * Returns the startDate data member.
     *
     * @return the startDate data member.
     */
    public long getStartDate() {
        return startDate;
    }

    /**
     * Sets the startDate data member.
     *
     * @param  startDate  the startDate data member value.
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the endDate data member.
     *
     * @return the endDate data member.
     */
    public long getEndDate() {
        return endDate;
    }

    /**
     * Sets the endDate data member.
     *
     * @param  endDate  the endDate data member value.
     */
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the weekDays data member.
     *
     * @return the weekDays data member.
     */
    public String getWeekDays() {
        return weekDays;
    }

    /**
     * Sets the weekDays data member.
     *
     * @param  weekDays  the weekDays data member value.
     */
    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    /**
     * Returns the isGuestUser data member.
     *
     * @return the isGuestUser data member.
     */
    public boolean getIsGuestUser() {
        // One of the six attributes copied to every GuestUser on build and reapply.
        return isGuestUser;
    }

    /**
     * Sets the isGuestUser data member.
     *
     * @param  isGuestUser  the isGuestUser data member value.
     */
    public void setIsGuestUser(boolean isGuestUser) {
        this.isGuestUser = isGuestUser;
    }

    /**
     * Returns the applyUserTo data member.
     *
     * @return the applyUserTo data member.
     */
    public String getApplyUserTo() {
        return applyUserTo;
    }

    /**
     * Sets the applyUserTo data member.
     *
     * @param  applyUserTo  the applyUserTo data member value.
     */
    public void setApplyUserTo(String applyUserTo) {
        this.applyUserTo = applyUserTo;
    }

    /**
     * Returns the serviceDomainId data member.
     *
     * @return the serviceDomainId data member.
     */
    public long getServiceDomainId() {
        return serviceDomainId;
    }

    /**
     * Sets the serviceDomainId data member.
     *
     * @param  serviceDomainId  the serviceDomainId data member value.
     */
    public void setServiceDomainId(long serviceDomainId) {
        this.serviceDomainId = serviceDomainId;
    }

    /**
     * Returns the isScheduledUser data member.
     *
     * @return the isScheduledUser data member.
     */
    public boolean getIsScheduledUser() {
        return isScheduledUser;
    }

    /**
     * Sets the isScheduledUser data member.
     *
     * @param  isScheduledUser  the isScheduledUser data member value.
     */
    public void setIsScheduledUser(boolean isScheduledUser) {
        this.isScheduledUser = isScheduledUser;
    }

    /**
     * Returns the userStatus data member.
     *
     * @return the userStatus data member.
     */
    public int getUserStatus() {
        return userStatus;
    }

    /**
     * Sets the userStatus data member.
     *
     * @param  userStatus  the userStatus data member value.
     */
    public void setUserStatus(int userStatus) {
        // Stores any int; values 0 to 3 have ENUM_USER_STATUS constants, and nothing here rejects
        // other values.
        this.userStatus = userStatus;
    }

    /**
     * Returns the isNewUserName data member.
     *
     * @return the isNewUserName data member.
     */
    public boolean getIsNewUserName() {
        return isNewUserName;
    }

    /**
     * Sets the isNewUserName data member.
     *
     * @param  isNewUserName  the isNewUserName data member value.
     */
    public void setIsNewUserName(boolean isNewUserName) {
        this.isNewUserName = isNewUserName;
    }

    /**
     * Returns the validity data member.
     *
     * @return the validity data member.
     */
    public String getValidity() {
        return validity;
    }

    /**
     * Sets the validity data member.
     *
     * @param  validity  the validity data member value.
     */
    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Returns the isDefaultEditable data member.
     *
     * @return the isDefaultEditable data member.
     */
    public boolean getIsDefaultEditable() {
        return isDefaultEditable;
    }

    /**
     * Sets the isDefaultEditable data member.
     *
     * @param  isDefaultEditable  the isDefaultEditable data member value.
     */
    public void setIsDefaultEditable(boolean isDefaultEditable) {
        this.isDefaultEditable = isDefaultEditable;
    }

    /**
     * Returns the userRole data member.
     *
     * @return the userRole data member.
     */
    public String getUserRole() {
        // Copied to every GuestUser on build and reapply, like the guest flag.
        return userRole;
    }

    /**
     * Sets the userRole data member.
     *
     * @param  userRole  the userRole data member value.
     */
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    /**
     * Returns the createdBy data member.
     *
     * @return the createdBy data member.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Sets the createdBy data member.
     *
     * @param  createdBy  the createdBy data member value.
     */
    public void setCreatedBy(String createdBy) {
        // Starts as DEFAULT_CREATED_BY and is kept only on the template.
        this.createdBy = createdBy;
    }

    /**
     * Returns the createdAt data member.
     *
     * @return the createdAt data member.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Sets the createdAt data member.
     *
     * @param  createdAt  the createdAt data member value.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * {@inheritDoc}
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass propagates first. This object then takes the same mask and is saved
        // through ObjectManager, so the mask change is persisted within this call.
        super.propagatePartitionMask(partitionMask);

        // Propagate the partition mask to own attribute.
        setPartitionMask(partitionMask);

        // Save the object.
        GuestUserTemplateCG savedTemplateInstance =
                (GuestUserTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Marks compliance state 2 and copies the name, password, description, lifetime, guest flag
     * and role. A provision state of 2 moves to 3 and any other value is kept; for example, 3
     * stays 3.
     */
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
        GuestUser guestUserInstance = (GuestUser) instance;
        guestUserInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // update all the template attributes
        guestUserInstance.setGuestUserName(this.getGuestUserName());
        // getUserPassword decrypts this template when needed, so the instance receives the
        // plaintext password, which its own setter handles.
        guestUserInstance.setUserPassword(this.getUserPassword());
        guestUserInstance.setDescription(this.getDescription());
        guestUserInstance.setLifeTime(this.getLifeTime());
        guestUserInstance.setIsGuestUser(this.getIsGuestUser());
        guestUserInstance.setUserRole(this.getUserRole());

        if (guestUserInstance.getProvisionState() == 2) {
            guestUserInstance.setProvisionState(3);
        }
    }

    /**
     * Builds a new, unsaved GuestUser for the controller. The parent, device address and partition
     * mask come from the controller, the template link and compliance state 2 come from this
     * template, and the six copied attributes match those in reApplyTemplateToInstance.
     */
    public TemplateInstance buildInstanceForContainer(Switch parentContainer) {
        GuestUser guestUserInstance = new GuestUser();

        // set the parent
        guestUserInstance.setParent(parentContainer);

        // set the device address
        guestUserInstance.setDeviceIpAddress(parentContainer.getDeviceIpAddress());

        // update the compliance state
        guestUserInstance.setTemplate(this);
        // Same compliance state that reApplyTemplateToInstance sets, so built and reapplied
        // instances start alike.
        guestUserInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // update the partition mask
        guestUserInstance.setPartitionMask(parentContainer.getPartitionMask());

        // Unlike reApplyTemplateToInstance, this sets no provision state, so the new GuestUser
        // keeps the value its constructor gave it.
        guestUserInstance.setGuestUserName(this.getGuestUserName());
        guestUserInstance.setUserPassword(this.getUserPassword());
        guestUserInstance.setDescription(this.getDescription());
        guestUserInstance.setLifeTime(this.getLifeTime());
        guestUserInstance.setIsGuestUser(this.getIsGuestUser());
        guestUserInstance.setUserRole(this.getUserRole());

        return (guestUserInstance);
    }
}
