/*
 * Holds one REAP (FlexConnect) group of a controller: its name, the indexes of its primary and
 * secondary RADIUS servers and its local RADIUS settings, with the group's access points
 * (APListHreap) and users (APHreapUser) as lazy one-to-many lists. It is a template instance of an
 * APGroupsHreapTemplate: compliesWith compares the group settings, lookupTemplateObject finds the
 * template named after the group, and buildTemplateObject copies the settings, access points and
 * users into a new template. The server indexes are not copied here; APGroupsHreap turns them
 * into addresses.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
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
 * A REAP group configured on a controller.
 */
public abstract class APGroupsHreapCG extends TemplateInstance {

    /**
     * Names the concrete subclass APGroupsHreap rather than this abstract class, in line with
     * getEntityClass.
     */
    public static final String CLASSNAME = "APGroupsHreap";

    protected String reapGroupName = null;
    /**
     * compliesWith never reads these two indexes, so groups that differ only here still comply
     * with the same template.
     */
    protected int primaryId = 0;
    protected int secondaryId = 0;
    protected boolean radiusIgnoreKey = false;
    protected boolean radiusEnable = false;
    protected boolean radiusLeapEnable = false;
    protected boolean radiusEapFastEnable = false;
    protected String radiusServerKey = null;
    /**
     * Authority ID and info start as "" rather than null, matching the template defaults, so a
     * fresh group and a fresh template pass the same() checks in compliesWith.
     */
    protected String radiusAuthorityID = "";
    protected String radiusAuthorityInfo = "";
    /**
     * Default of 180, the same as the template's default, so untouched groups and templates agree
     * on this compared field.
     */
    protected int radiusPacTimeout = 180;
    /**
     * Backing lists for the two child collections; they stay null until a getter or setter fills
     * them.
     */
    private List<ManagedObject> lazyAPListHreaps;
    private List<ManagedObject> lazyAPHreapUsers;

    public static final String REAP_GROUP_NAME = "reapGroupName";
    public static final String PRIMARY_ID = "primaryId";
    public static final String SECONDARY_ID = "secondaryId";
    public static final String RADIUS_IGNORE_KEY = "radiusIgnoreKey";
    public static final String RADIUS_ENABLE = "radiusEnable";
    public static final String RADIUS_LEAP_ENABLE = "radiusLeapEnable";
    public static final String RADIUS_EAP_FAST_ENABLE = "radiusEapFastEnable";
    public static final String RADIUS_SERVER_KEY = "radiusServerKey";
    public static final String RADIUS_AUTHORITY_ID = "radiusAuthorityID";
    public static final String RADIUS_AUTHORITY_INFO = "radiusAuthorityInfo";
    public static final String RADIUS_PAC_TIMEOUT = "radiusPacTimeout";
    /**
     * These hold the lazy field names, not the collection names "APListHreaps" and "APHreapUsers"
     * that the getters pass to dereferenceCollection.
     */
    public static final String APLIST_HREAPS = "lazyAPListHreaps";
    public static final String APHREAP_USERS = "lazyAPHreapUsers";

    public String getReapGroupName() {
        return reapGroupName;
    }

    public void setReapGroupName(String reapGroupName) {
        this.reapGroupName = reapGroupName;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public int getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(int secondaryId) {
        this.secondaryId = secondaryId;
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

    public List<ManagedObject> getLazyAPListHreaps() {
        return lazyAPListHreaps;
    }

    public void setLazyAPListHreaps(List<ManagedObject> value) {
        this.lazyAPListHreaps = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'APListHreaps'
     **/
    public List<ManagedObject> getAPListHreaps() {
        // When the object is detached and not bean-only the list comes from dereferenceCollection;
        // otherwise the lazy field is returned. A null result from either path is replaced by an
        // empty ArrayList stored in the lazy field, so on the lazy path later calls return that
        // same list and additions stick.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("APListHreaps");
        else
            result = getLazyAPListHreaps();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyAPListHreaps(result);
        }
        return result;
    }

    /**
     * Replaces the backing list outright without going through dereferenceCollection; the caller's
     * list object itself becomes the collection.
     */
    public void setAPListHreaps(List<ManagedObject> value) {
        setLazyAPListHreaps(value);
    }

    public void addToAPListHreaps(ManagedObject obj) {
        // Goes through the getter, so the list is created on first use and an add never hits a
        // null list.
        getAPListHreaps().add(obj);
    }

    public void removeFromAPListHreaps(ManagedObject obj) {
        // List.remove(Object) drops only the first element equal to obj and does nothing when none
        // matches.
        getAPListHreaps().remove(obj);
    }

    public List<ManagedObject> getLazyAPHreapUsers() {
        return lazyAPHreapUsers;
    }

    public void setLazyAPHreapUsers(List<ManagedObject> value) {
        this.lazyAPHreapUsers = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'APHreapUsers'
     **/
    public List<ManagedObject> getAPHreapUsers() {
        // Same lookup as getAPListHreaps, against the "APHreapUsers" collection and the
        // lazyAPHreapUsers field.
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("APHreapUsers");
        else
            result = getLazyAPHreapUsers();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyAPHreapUsers(result);
        }
        return result;
    }

    public void setAPHreapUsers(List<ManagedObject> value) {
        setLazyAPHreapUsers(value);
    }

    public void addToAPHreapUsers(ManagedObject obj) {
        // Uses the getter so the user list exists before the add; removal likewise drops only the
        // first equal element.
        getAPHreapUsers().add(obj);
    }

    public void removeFromAPHreapUsers(ManagedObject obj) {
        getAPHreapUsers().remove(obj);
    }
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete APGroupsHreap class, so instances are treated as that entity type
        // unless a subclass overrides this.
        return APGroupsHreap.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Runs base propagation first, then sets the mask here and saves through ObjectManager; an
        // exception from the base skips both the set and the save.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        // Produces "<device IP>, <group name>"; StringBuilder writes "null" for a missing part,
        // e.g. a group with no name gives "<device IP>, null".
        StringBuilder sb = new StringBuilder();
        sb.append(getDeviceIpAddress());
        sb.append(", ");
        sb.append(getReapGroupName());
        return sb.toString();
    }

    private static boolean same(Object a, Object b) {
        // Null-safe equality: both null gives true, a null against a value gives false, otherwise
        // equals decides; e.g. same("", null) is "".equals(null), which is false.
        return (a == null) ? b == null : a.equals(b);
    }

    /**
     * An APGroupsHreapTemplate complies when its group name and RADIUS settings equal this group's.
     */
    @Override
    public boolean compliesWith(TemplateObject templateObject) {
        // instanceof is false for null and for any other template type, so both return false
        // before any cast.
        if (!(templateObject instanceof APGroupsHreapTemplate))
            return false;
        APGroupsHreapTemplate t = (APGroupsHreapTemplate) templateObject;
        // Compares the name, the four RADIUS flags, authority ID and info, and PAC timeout; the
        // server key, the server indexes and the child access point and user lists are not
        // compared, so differences there still count as compliant.
        return same(t.getReapGroupName(), getReapGroupName())
            && t.getRadiusIgnoreKey() == getRadiusIgnoreKey()
            && t.getRadiusEnable() == getRadiusEnable()
            && t.getRadiusLeapEnable() == getRadiusLeapEnable()
            && t.getRadiusEapFastEnable() == getRadiusEapFastEnable()
            && same(t.getRadiusAuthorityID(), getRadiusAuthorityID())
            && same(t.getRadiusAuthorityInfo(), getRadiusAuthorityInfo())
            && t.getRadiusPacTimeout() == getRadiusPacTimeout();
    }

    /**
     * The template is found by equating its templateName with this group's name.
     */
    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        // Matches on the template's templateName property, not its reapGroupName, so the template
        // must carry this group's name as its templateName to be found.
        QueryCriteria qCrit = (new QueryCriteria(APGroupsHreapTemplate.class))
            .setExpression(Exprs.eq("templateName", getReapGroupName()));
        List templates = ConfigurationService.getInstance().getObjectsByQuery(qCrit);
        // An empty result gives null; when several templates share the name, the first one the
        // query returns is used.
        return templates.isEmpty() ? null : (TemplateObject) templates.get(0);
    }

    /**
     * Copies the group settings into a new template; each access point and user makes its own
     * template object, parented to the new group template.
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        // Copies the eight settings compliesWith compares plus the server key, so a freshly built
        // template complies with this group.
        APGroupsHreapTemplate template = new APGroupsHreapTemplate();
        template.setReapGroupName(getReapGroupName());
        template.setRadiusIgnoreKey(getRadiusIgnoreKey());
        template.setRadiusEnable(getRadiusEnable());
        template.setRadiusLeapEnable(getRadiusLeapEnable());
        template.setRadiusEapFastEnable(getRadiusEapFastEnable());
        template.setRadiusServerKey(getRadiusServerKey());
        template.setRadiusAuthorityID(getRadiusAuthorityID());
        template.setRadiusAuthorityInfo(getRadiusAuthorityInfo());
        template.setRadiusPacTimeout(getRadiusPacTimeout());
        List<ManagedObject> aps = new ArrayList<ManagedObject>();
        // Each child is cast to APListHreap, so any other type in the list throws
        // ClassCastException; the template gets new lists, not this group's own list objects.
        for (ManagedObject ap : getAPListHreaps()) {
            ManagedObject apTemplate = ((APListHreap) ap).createTemplateObject();
            apTemplate.setParent(template);
            aps.add(apTemplate);
        }
        template.setAPListHreapTemplates(aps);
        List<ManagedObject> users = new ArrayList<ManagedObject>();
        for (ManagedObject user : getAPHreapUsers()) {
            // Users follow the same pattern, with each element cast to APHreapUser and parented to
            // the new template.
            ManagedObject userTemplate = ((APHreapUser) user).createTemplateObject();
            userTemplate.setParent(template);
            users.add(userTemplate);
        }
        template.setAPHreapUserTemplates(users);
        return template;
    }
}
