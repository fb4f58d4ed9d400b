/*
 * Keeps the settings of a REAP group template - the group name, the primary and secondary RADIUS
 * server addresses and ports, and the local RADIUS settings - with its access point and user child
 * templates, and turns them into device-side APGroupsHreap instances. buildInstanceForContainer
 * creates a new group for a controller and reApplyTemplateToInstance overwrites an existing one;
 * in both, every child template yields one child instance parented to the group. The server
 * addresses are resolved to per-controller indexes by APGroupsHreapTemplate.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * A template of a REAP group.
 */
public abstract class APGroupsHreapTemplateCG extends TemplateObject {

    /**
     * Names the concrete subclass APGroupsHreapTemplate, in line with getEntityClass.
     */
    public static final String CLASSNAME = "APGroupsHreapTemplate";

    protected String reapGroupName = null;
    /**
     * RADIUS servers are held as address and port here, where the device-side group holds only
     * indexes; copyTo does not touch any of these four fields.
     */
    protected String primaryAddress = null;
    protected int primaryPort = 0;
    protected String secondaryAddress = null;
    protected int secondaryPort = 0;
    protected boolean radiusIgnoreKey = false;
    protected boolean radiusEnable = false;
    protected boolean radiusLeapEnable = false;
    protected boolean radiusEapFastEnable = false;
    protected String radiusServerKey = null;
    /**
     * Authority ID and info default to "" and PAC timeout to 180, the same defaults as
     * APGroupsHreapCG, so fresh objects of the two kinds compare equal in compliesWith.
     */
    protected String radiusAuthorityID = "";
    protected String radiusAuthorityInfo = "";
    protected int radiusPacTimeout = 180;
    /**
     * Backing lists for the access point and user child templates; null until a getter or setter
     * fills them.
     */
    private List<ManagedObject> lazyAPListHreapTemplates;
    private List<ManagedObject> lazyAPHreapUserTemplates;

    public static final String REAP_GROUP_NAME = "reapGroupName";
    public static final String PRIMARY_ADDRESS = "primaryAddress";
    public static final String PRIMARY_PORT = "primaryPort";
    public static final String SECONDARY_ADDRESS = "secondaryAddress";
    public static final String SECONDARY_PORT = "secondaryPort";
    public static final String RADIUS_IGNORE_KEY = "radiusIgnoreKey";
    public static final String RADIUS_ENABLE = "radiusEnable";
    public static final String RADIUS_LEAP_ENABLE = "radiusLeapEnable";
    public static final String RADIUS_EAP_FAST_ENABLE = "radiusEapFastEnable";
    public static final String RADIUS_SERVER_KEY = "radiusServerKey";
    public static final String RADIUS_AUTHORITY_ID = "radiusAuthorityID";
    public static final String RADIUS_AUTHORITY_INFO = "radiusAuthorityInfo";
    public static final String RADIUS_PAC_TIMEOUT = "radiusPacTimeout";
    /**
     * These hold the lazy field names, while the getters pass "APListHreapTemplates" and
     * "APHreapUserTemplates" to dereferenceCollection.
     */
    public static final String APLIST_HREAP_TEMPLATES = "lazyAPListHreapTemplates";
    public static final String APHREAP_USER_TEMPLATES = "lazyAPHreapUserTemplates";

    public String getReapGroupName() {
        return reapGroupName;
    }

    public void setReapGroupName(String reapGroupName) {
        this.reapGroupName = reapGroupName;
    }

    public String getPrimaryAddress() {
        return primaryAddress;
    }

    public void setPrimaryAddress(String primaryAddress) {
        this.primaryAddress = primaryAddress;
    }

    public int getPrimaryPort() {
        return primaryPort;
    }

    public void setPrimaryPort(int primaryPort) {
        this.primaryPort = primaryPort;
    }

    public String getSecondaryAddress() {
        return secondaryAddress;
    }

    public void setSecondaryAddress(String secondaryAddress) {
        this.secondaryAddress = secondaryAddress;
    }

    public int getSecondaryPort() {
        return secondaryPort;
    }

    public void setSecondaryPort(int secondaryPort) {
        this.secondaryPort = secondaryPort;
    }

    public boolean getRadiusIgnoreKey() {
        return radiusIgnoreKey;
    }

    public void setRadiusIgnoreKey(boolean radiusIgnoreKey) {
        this.radiusIgnoreKey = radiusIgnoreKey;
    }

    public boolean getRadiusEnable() {
        return radiusEnable;
    }

    public void setRadiusEnable(boolean radiusEnable) {
        this.radiusEnable = radiusEnable;
    }

    public boolean getRadiusLeapEnable() {
        return radiusLeapEnable;
    }

    public void setRadiusLeapEnable(boolean radiusLeapEnable) {
        this.radiusLeapEnable = radiusLeapEnable;
    }

    public boolean getRadiusEapFastEnable() {
        return radiusEapFastEnable;
    }

    public void setRadiusEapFastEnable(boolean radiusEapFastEnable) {
        this.radiusEapFastEnable = radiusEapFastEnable;
    }

    public String getRadiusServerKey() {
        return radiusServerKey;
    }

    public void setRadiusServerKey(String radiusServerKey) {
        this.radiusServerKey = radiusServerKey;
    }

    public String getRadiusAuthorityID() {
        return radiusAuthorityID;
    }

    public void setRadiusAuthorityID(String radiusAuthorityID) {
        this.radiusAuthorityID = radiusAuthorityID;
    }

    public String getRadiusAuthorityInfo() {
        return radiusAuthorityInfo;
    }

    public void setRadiusAuthorityInfo(String radiusAuthorityInfo) {
        this.radiusAuthorityInfo = radiusAuthorityInfo;
    }

    public int getRadiusPacTimeout() {
        return radiusPacTimeout;
    }

    public void setRadiusPacTimeout(int radiusPacTimeout) {
        this.radiusPacTimeout = radiusPacTimeout;
    }

    public List<ManagedObject> getLazyAPListHreapTemplates() {
        return lazyAPListHreapTemplates;
    }

    public void setLazyAPListHreapTemplates(List<ManagedObject> value) {
        this.lazyAPListHreapTemplates = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'APListHreapTemplates'
     **/
    public List<ManagedObject> getAPListHreapTemplates() {
        // Detached, non-bean-only objects read the collection through dereferenceCollection,
        // others the lazy field; a null from either becomes an empty ArrayList kept in the lazy
        // field, so on the lazy path additions made through the addTo methods are seen by later
        // calls.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("APListHreapTemplates");
        else
            result = getLazyAPListHreapTemplates();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyAPListHreapTemplates(result);
        }
        return result;
    }

    /**
     * Installs the caller's list itself as the backing list, bypassing dereferenceCollection.
     */
    public void setAPListHreapTemplates(List<ManagedObject> value) {
        setLazyAPListHreapTemplates(value);
    }

    public void addToAPListHreapTemplates(ManagedObject obj) {
        // The getter guarantees a list exists before the add; removeFrom drops only the first
        // element equal to obj.
        getAPListHreapTemplates().add(obj);
    }

    public void removeFromAPListHreapTemplates(ManagedObject obj) {
        getAPListHreapTemplates().remove(obj);
    }

    public List<ManagedObject> getLazyAPHreapUserTemplates() {
        return lazyAPHreapUserTemplates;
    }

    public void setLazyAPHreapUserTemplates(List<ManagedObject> value) {
        this.lazyAPHreapUserTemplates = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'APHreapUserTemplates'
     **/
    public List<ManagedObject> getAPHreapUserTemplates() {
        // Same lookup as getAPListHreapTemplates, against "APHreapUserTemplates" and
        // lazyAPHreapUserTemplates.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("APHreapUserTemplates");
        else
            result = getLazyAPHreapUserTemplates();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyAPHreapUserTemplates(result);
        }
        return result;
    }

    public void setAPHreapUserTemplates(List<ManagedObject> value) {
        setLazyAPHreapUserTemplates(value);
    }

    public void addToAPHreapUserTemplates(ManagedObject obj) {
        getAPHreapUserTemplates().add(obj);
    }

    public void removeFromAPHreapUserTemplates(ManagedObject obj) {
        getAPHreapUserTemplates().remove(obj);
    }
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete APGroupsHreapTemplate class rather than this abstract one.
        return APGroupsHreapTemplate.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Base propagation first; only when it returns does the mask get set here and a save go
        // through ObjectManager, on every call.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Shared by both instance paths: writes the nine settings this template and the group have in
     * common, then builds fresh child lists. The instance's existing child lists are replaced, not
     * merged, so on reapply the previous children drop out of the instance's collections.
     */
    private void copyTo(APGroupsHreap instance, Switch controller) {
        instance.setReapGroupName(getReapGroupName());
        instance.setRadiusIgnoreKey(getRadiusIgnoreKey());
        instance.setRadiusEnable(getRadiusEnable());
        instance.setRadiusLeapEnable(getRadiusLeapEnable());
        instance.setRadiusEapFastEnable(getRadiusEapFastEnable());
        instance.setRadiusServerKey(getRadiusServerKey());
        instance.setRadiusAuthorityID(getRadiusAuthorityID());
        instance.setRadiusAuthorityInfo(getRadiusAuthorityInfo());
        instance.setRadiusPacTimeout(getRadiusPacTimeout());
        List<ManagedObject> aps = new ArrayList<ManagedObject>();
        for (ManagedObject template : getAPListHreapTemplates()) {
            // Each child template must be an APListHreapTemplate, or the cast throws; the
            // controller is passed so each child instance is made for that device.
            ManagedObject child = ((APListHreapTemplate) template).createInstanceForContainer(controller);
            // Parenting happens after creation, so the group instance is the parent each child
            // ends up with.
            child.setParent(instance);
            aps.add(child);
        }
        instance.setAPListHreaps(aps);
        List<ManagedObject> users = new ArrayList<ManagedObject>();
        for (ManagedObject template : getAPHreapUserTemplates()) {
            // User children follow the same pattern, cast to APHreapUserTemplate.
            ManagedObject child = ((APHreapUserTemplate) template).createInstanceForContainer(controller);
            child.setParent(instance);
            users.add(child);
        }
        instance.setAPHreapUsers(users);
    }

    @Override
    protected void reApplyTemplateToInstance(TemplateInstance templateInstance) throws InternalException {
        APGroupsHreap instance = (APGroupsHreap) templateInstance;
        // The compliant flag is set before the controller lookup, so it stays set on the in-memory
        // instance even when the lookup below throws.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        Switch device = null;
        try {
            // The controller is found by the instance's stored device IP, so that address must
            // already be set, as buildInstanceForContainer does.
            device = ConfigurationService.getInstance().getControllerByIp(instance.getDeviceIpAddress());
        } catch (ObjectNotFoundException exc) {
            // A missing controller is rethrown as InternalException with key "COMMON-1" and the
            // original as cause; nothing has been copied at that point.
            throw new InternalException("COMMON-1", exc);
        }
        copyTo(instance, device);
        // Runs after copyTo: a provision state of 2 becomes 3, and any other value is left as it
        // was.
        if (instance.getProvisionState() == 2)
            instance.setProvisionState(3);
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch controller) {
        // Builds the group without issuing a save: parent, device IP, template link, compliance
        // and the controller's partition mask are set before copyTo fills settings and children.
        APGroupsHreap instance = new APGroupsHreap();
        instance.setParent(controller);
        // This copied IP is what reApplyTemplateToInstance later uses to find the same controller
        // again.
        instance.setDeviceIpAddress(controller.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The mask is taken from the controller, so the new group starts with the same partition
        // mask as its controller.
        instance.setPartitionMask(controller.getPartitionMask());
        copyTo(instance, controller);
        return instance;
    }
}
