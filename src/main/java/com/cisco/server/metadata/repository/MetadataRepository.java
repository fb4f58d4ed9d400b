/*
 * Builds the registry in a fixed order during class initialization. First every metadata class
 * registers its classes. Then aggregation classes are generated from the listed raw classes, the
 * two base-class entries are stored apart, associations are mirrored onto their target classes,
 * device-backed classes are linked to their parents, and the audit and reprovision sequences are
 * computed by walking parentClassName links. Each step reads what earlier steps put into
 * classNameToMetadataList, so the steps cannot be reordered freely. After that, the public methods
 * only read: lookups reduce a name to its short form, and the sequence getters return copies.
 */
package com.cisco.server.metadata.repository;

import com.cisco.server.metadata.baseclasses.NmsAlertMetadata;
import com.cisco.server.metadata.baseclasses.NmsEventMetadata;
import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataConstants;
import com.cisco.server.metadata.common.MetadataUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The repository of the metadata of every managed class. It is filled once,
 * when the class is loaded, by calling addMetadataToRepository of every
 * metadata class; each puts its ClassMetadata into classNameToMetadataList
 * under the short class name (e.g. "TrustedAp"). The metadata of abstract
 * base classes (NmsAlert, NmsEvent) is kept apart and returned by
 * getBaseClassMetadata.
 */
public class MetadataRepository {

    /** Short class name to ClassMetadata of every managed class */
    public static final Map classNameToMetadataList = new LinkedHashMap();

    /** Short names of the raw classes whose rows are aggregated hourly, daily and weekly */
    public static final List aggregationRawClassList = new ArrayList();

    /** Short names of template classes that are not offered in configuration groups */
    public static final Set noGroupConfigClassMetadataTable = new HashSet();

    /** Short class name to ClassMetadata of the abstract base classes */
    private static final Map baseClassNameToMetadata = new HashMap();

    /**
     * Root of the switch audit walk, given fully qualified because deviceClassSequence compares it
     * with parentClassName and className values as plain strings.
     */
    private static final String SWITCH = "com.cisco.server.managedobjects.bridge.Switch";
    /**
     * Root of the Lrad audit walk. It is also the subtree cut out of the switch walk, so classes
     * reached only through Lrad stay out of the switch sequence.
     */
    private static final String LRAD = "com.cisco.server.managedobjects.lrad.Lrad";
    /**
     * One constant, so all three granularities of every aggregated class get the same count
     * attribute name.
     */
    private static final String TOTAL_COUNT = "totalCount";

    /**
     * These three are set once in the static block and never reassigned. The getters return
     * clones, so callers cannot change the shared arrays.
     */
    private static String[] switchAuditSequence;
    /**
     * This is the switch audit sequence followed by the template-instance classes, so it can only
     * be built after switchAuditSequence.
     */
    private static String[] switchReprovisionSequence;
    private static String[] lradAuditSequence;

    static {
        // Runs first because every later step reads the classes registered here. The static fields
        // above are already initialized, since Java runs static initializers in textual order, so
        // metadata classes may add to aggregationRawClassList during this call.
        registerAll(classNameToMetadataList);
        // Must follow registerAll, which fills aggregationRawClassList. It runs before the passes
        // below, so the generated classes are also in the map those passes iterate.
        registerAggregationClasses();
        // Base classes go into their own map, so the loops below, which iterate
        // classNameToMetadataList, never visit them. getSuperClassMetadata falls back to this map.
        putBaseClassMetadata(NmsAlertMetadata.createClassMetadata());
        putBaseClassMetadata(NmsEventMetadata.createClassMetadata());
        // Runs once every class, generated ones included, is in the map, so any association whose
        // class2Name is registered finds its target.
        registerReverseAssociations();
        // Works only from parentClassName and the device flags of each class, and it changes none
        // of the data the sequence walks below read.
        registerManagedChildClasses();
        // Lrad is walked with no exclusion. Its sequence starts with Lrad itself when Lrad has a
        // device table and is not transient, and goes on to every device-backed class below it.
        lradAuditSequence = deviceClassSequence(LRAD, null);
        // With LRAD excluded, the switch walk never descends into Lrad's subtree. Classes whose
        // parent chain passes through Lrad appear only in lradAuditSequence.
        switchAuditSequence = deviceClassSequence(SWITCH, LRAD);
        // Needs switchAuditSequence already set, because it copies that array and appends
        // template-instance classes to it.
        switchReprovisionSequence = reprovisionSequence(switchAuditSequence);
    }

    /**
     * The device classes of a controller followed by the classes of the
     * template instances (which are provisioned to controllers too).
     */
    private static String[] reprovisionSequence(String[] deviceClasses) {
        // Copies into a growable list, so the given array stays untouched and template classes can
        // be added after the device classes.
        List result = new ArrayList(java.util.Arrays.asList(deviceClasses));
        // Scans every registered class in registration order, so the appended classes follow the
        // order of registerAll and come after all device classes.
        for (Iterator it = classNameToMetadataList.values().iterator(); it.hasNext();) {
            ClassMetadata cm = (ClassMetadata) it.next();
            // Only a class that has an association under the template association name
            // contributes. The class2Name of that association is taken as the instance class.
            AssociationMetadata am = cm.getAssociationMetadata(MetadataConstants.TEMPLATE_ASSOCIATION_NAME);
            if (am != null && am.class2Name != null) {
                // The short name is used so entries match the short names already in the list from
                // deviceClassSequence.
                String instanceClass = MetadataUtil.toClassNameFromFQCN(am.class2Name);
                // Names already present are skipped. Two templates with the same instance class
                // add it once, and an instance class already in the device sequence keeps its
                // earlier position.
                if (!result.contains(instanceClass)) {
                    result.add(instanceClass);
                }
            }
        }
        // A typed array, so callers get String[] and not Object[]; the list size gives the exact
        // length.
        return (String[]) result.toArray(new String[result.size()]);
    }

    /**
     * Private, so the class is used only through its static members.
     */
    private MetadataRepository() {
    }

    private static void putBaseClassMetadata(ClassMetadata cm) {
        // Keyed by short name like the main map, so getBaseClassMetadata can reduce its argument
        // the same way before the lookup.
        baseClassNameToMetadata.put(MetadataUtil.toClassNameFromFQCN(cm.className), cm);
    }

    /**
     * Creates the metadata of the hourly, daily and weekly aggregation classes
     * (e.g. AggrHrBridgeLinkStats) of every raw class in
     * aggregationRawClassList: the group-by attributes, the aggregation time
     * attribute, one attribute per aggregation function of each aggregated
     * field (named as ClassMetadata.getAggregationFunctionInfo names it) and
     * totalCount, the number of raw rows aggregated.
     */
    private static void registerAggregationClasses() {
        // One generated class per granularity. The order of this array is the order in which the
        // three classes enter the map.
        MetadataConstants.AggrTablePrefix[] prefixes = {
            MetadataConstants.AggrTablePrefix.Hourly,
            MetadataConstants.AggrTablePrefix.Daily,
            MetadataConstants.AggrTablePrefix.Weekly };
        // Iterates the list rather than the map it adds to, so the puts below do not disturb this
        // loop. Only names listed before the static block reaches this call are processed.
        for (Iterator it = aggregationRawClassList.iterator(); it.hasNext();) {
            ClassMetadata raw = getClassMetadata((String) it.next());
            // A name with no registered class, or a class that reports itself not aggregatable, is
            // skipped without error, and no aggregated classes exist for it.
            if (raw == null || !raw.isAggregatable()) {
                continue;
            }
            // Splits the raw class name. For p.q.ResourceInfo, rawName is ResourceInfo and
            // packageName is p.q. with its trailing dot, so the prefix can be placed between the
            // package and the short name.
            String rawName = MetadataUtil.toClassNameFromFQCN(raw.className);
            String packageName = raw.className.substring(0, raw.className.length() - rawName.length());
            // Computed once per raw class and reused for all three granularities, so the three
            // generated classes get the same function columns.
            Map funcs = raw.getAggregationFunctionInfo();
            for (int p = 0; p < prefixes.length; p++) {
                // The generated class sits in the raw class's package, with the prefix's string
                // form before the short name. The same prefix-plus-name string is the map key at
                // the end of this loop, which keeps key and class name in step.
                ClassMetadata cm = new ClassMetadata(packageName + prefixes[p] + rawName);
                // Copies the settings that make the aggregated table resemble the raw one.
                // classIndexList receives the same list object as raw.classAggrIndexList, shared
                // by all three generated classes.
                cm.superClassName = raw.superClassName;
                cm.aggregatedType = prefixes[p];
                cm.hasPartitionMask = raw.hasPartitionMask;
                // The raw class's aggregation time attribute becomes the event time of the
                // aggregated class, so queries on aggregated rows filter on that column.
                cm.eventTimeAttrName = raw.getAggrTimeAttrName();
                cm.classIndexList = raw.classAggrIndexList;
                // Copies groupByNames into a new list, so adding the time attribute never touches
                // the raw class's array.
                List names = new ArrayList(java.util.Arrays.asList(raw.groupByNames));
                // Appends the time attribute only when it is set and not already a group-by name.
                // For ResourceInfo, groupByNames {deviceIpAddress} plus eventTime gives
                // [deviceIpAddress, eventTime].
                if (cm.eventTimeAttrName != null && !names.contains(cm.eventTimeAttrName)) {
                    names.add(cm.eventTimeAttrName);
                }
                // Each group-by or time attribute keeps its raw name, type, subtype and length. A
                // name with no raw field is dropped without error.
                for (Iterator ni = names.iterator(); ni.hasNext();) {
                    FieldMetadata rawField = raw.getFieldMetadata((String) ni.next());
                    if (rawField != null) {
                        cm.addFieldMetadata(aggregationField(rawField.fieldName, rawField));
                    }
                }
                // Adds one attribute per aggregation function of each aggregated field. Each is
                // named by the getVarName of its AggrFuncInfo and typed like the raw field it
                // summarizes.
                for (Iterator fi = funcs.entrySet().iterator(); fi.hasNext();) {
                    Map.Entry entry = (Map.Entry) fi.next();
                    // The map key is the raw field name, so rawField is the field whose type the
                    // function columns copy.
                    FieldMetadata rawField = raw.getFieldMetadata((String) entry.getKey());
                    ClassMetadata.AggrFuncInfo[] infos = (ClassMetadata.AggrFuncInfo[]) entry.getValue();
                    // A field with three AggrFuncInfo entries yields three attributes, all with
                    // that field's type, subtype and length.
                    for (int i = 0; i < infos.length; i++) {
                        cm.addFieldMetadata(aggregationField(infos[i].getVarName(), rawField));
                    }
                }
                // totalCount is always the last attribute and is an integer, whatever the types of
                // the raw fields.
                FieldMetadata count = new FieldMetadata(TOTAL_COUNT);
                count.fieldType = MetadataConstants.FIELD_TYPE_INTEGER;
                count.fieldAccessPolicy = MetadataConstants.FIELD_READ_CREATE;
                cm.addFieldMetadata(count);
                // The key is the prefix plus the short name. A registered class under the same key
                // would be replaced by this put.
                classNameToMetadataList.put(prefixes[p] + rawName, cm);
            }
        }
    }

    /**
     * Takes type, subtype and maximum length from the raw field but always sets FIELD_READ_CREATE
     * access. The default value of the raw field is not carried over.
     */
    private static FieldMetadata aggregationField(String name, FieldMetadata rawField) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = rawField.fieldType;
        fm.fieldSubType = rawField.fieldSubType;
        fm.fieldAccessPolicy = MetadataConstants.FIELD_READ_CREATE;
        fm.maxLength = rawField.maxLength;
        return fm;
    }

    /**
     * Enter every association into the reverse association table of its
     * associated class.
     */
    private static void registerReverseAssociations() {
        // Iterates the map values. The same AssociationMetadata object ends up both in its own
        // class's list and in the target class's reverse list.
        for (Iterator it = classNameToMetadataList.values().iterator(); it.hasNext();) {
            ClassMetadata cm = (ClassMetadata) it.next();
            for (Iterator ai = cm.associationMetadataList.iterator(); ai.hasNext();) {
                AssociationMetadata am = (AssociationMetadata) ai.next();
                // An association without a second class has no target to mirror onto.
                if (am.class2Name == null) {
                    continue;
                }
                // class2Name may be short or fully qualified. An unknown target is skipped, so
                // only associations between registered classes get a reverse entry.
                ClassMetadata cm2 = getClassMetadata(am.class2Name);
                if (cm2 != null) {
                    cm2.addReverseAssociationMetadata(am);
                }
            }
        }
    }

    /**
     * Each device-backed class is a managed child of its parent class: read,
     * refreshed and provisioned with its parent.
     */
    private static void registerManagedChildClasses() {
        // A class whose parentClassName is null or names no registered class stays unlinked.
        // getClassMetadata returns null for a null name, so no separate check is needed.
        for (Iterator it = classNameToMetadataList.values().iterator(); it.hasNext();) {
            ClassMetadata cm = (ClassMetadata) it.next();
            ClassMetadata parent = getClassMetadata(cm.parentClassName);
            if (parent != null && isDeviceBacked(cm)) {
                // The parent records the child by short name, not by fully qualified name.
                parent.addManagedChildClassname(MetadataUtil.toClassNameFromFQCN(cm.className));
            }
        }
    }

    /** A class kept in the device (a device table or a singleton there), not transient. */
    private static boolean isDeviceBacked(ClassMetadata cm) {
        // Example: a class with a device MIB table, or one flagged as a device singleton, counts
        // as device-backed unless it is transient. Transient overrides both.
        return (cm.deviceMibTableName != null || cm.isSingletonClassInDevice) && !cm.isTransient;
    }

    /**
     * The device-backed classes below the given root class (the root itself
     * included when it is device-backed), parents before children, skipping
     * the subtree of excludedRoot.
     */
    private static String[] deviceClassSequence(String rootClassName, String excludedRoot) {
        // Breadth-first walk. level holds the fully qualified names found in the previous round,
        // starting with the root. Each round scans every registered class for those whose
        // parentClassName is in level.
        List result = new ArrayList();
        List level = new ArrayList();
        level.add(rootClassName);
        ClassMetadata root = getClassMetadata(rootClassName);
        // The root counts only when it has a device MIB table and is not transient. Unlike
        // isDeviceBacked, this check does not count a root that is only a device singleton.
        if (root != null && root.deviceMibTableName != null && !root.isTransient) {
            result.add(MetadataUtil.toClassNameFromFQCN(rootClassName));
        }
        // visited starts with the root, so each class enters the walk at most once. The loop
        // therefore ends even if parent links form a cycle.
        Set visited = new HashSet(level);
        // Ends when a round finds no new children. Each round scans all classes once, so the work
        // is the depth of the tree times the number of classes.
        while (!level.isEmpty()) {
            List next = new ArrayList();
            for (Iterator it = classNameToMetadataList.values().iterator(); it.hasNext();) {
                ClassMetadata cm = (ClassMetadata) it.next();
                // Skips a class whose parent is not in this round, the excluded root, and any
                // class already visited. visited.add runs last, so only classes passing the other
                // checks are marked visited. An excluded class is never entered, which cuts off
                // its whole subtree.
                if (cm.parentClassName == null || !level.contains(cm.parentClassName)
                        || cm.className.equals(excludedRoot) || !visited.add(cm.className)) {
                    continue;
                }
                // Every child goes on to the next round, device-backed or not, so device-backed
                // classes below a class with no device table are still found.
                next.add(cm.className);
                if (isDeviceBacked(cm)) {
                    // Results come round by round, and within a round in registration order. For
                    // example: the root, then its children in registerAll order, then their
                    // children.
                    result.add(MetadataUtil.toClassNameFromFQCN(cm.className));
                }
            }
            // Only the classes found in this round can be parents in the next one.
            level = next;
        }
        // Holds short names, while the walk itself used fully qualified names.
        return (String[]) result.toArray(new String[result.size()]);
    }

    /**
     * @param className short or fully qualified class name
     * @return the metadata of the class, or null if it has none
     */
    public static ClassMetadata getClassMetadata(String className) {
        // A null name returns null instead of reaching the name conversion, so callers can pass an
        // unset parentClassName or superClassName.
        if (className == null) {
            return null;
        }
        // Lookup is by short name only. Two classes with the same short name in different packages
        // share one key, and the later put wins.
        return (ClassMetadata) classNameToMetadataList.get(MetadataUtil.toClassNameFromFQCN(className));
    }

    public static ClassMetadata getClassMetadata(Class clazz) {
        // Uses the runtime class's fully qualified name, which the String overload shortens. A
        // null clazz throws NullPointerException.
        return getClassMetadata(clazz.getName());
    }

    /** The metadata of every managed class */
    public static Collection<ClassMetadata> getAllClassMetadata() {
        // A read-only view over the map values, not a copy, so it reflects later puts. It iterates
        // in registration order, with generated aggregation classes after all classes from
        // registerAll. The cast is needed because the map is raw.
        return Collections.unmodifiableCollection((Collection<ClassMetadata>) classNameToMetadataList.values());
    }

    /** The metadata of the superclass of the given class, or null */
    public static ClassMetadata getSuperClassMetadata(ClassMetadata cm) {
        // A null class or an unset superClassName yields null before any lookup is tried.
        if (cm == null || cm.superClassName == null) {
            return null;
        }
        ClassMetadata superCm = getClassMetadata(cm.superClassName);
        // Tries the managed-class map first and the base-class map second. A name registered in
        // both maps resolves to the managed entry, and a name in neither yields null.
        return superCm != null ? superCm : getBaseClassMetadata(cm.superClassName);
    }

    /** The metadata of an abstract base class (e.g. "NmsEvent"), or null */
    public static ClassMetadata getBaseClassMetadata(String className) {
        if (className == null) {
            return null;
        }
        // Same null handling and short-name keying as getClassMetadata, but over the separate
        // base-class map only.
        return (ClassMetadata) baseClassNameToMetadata.get(MetadataUtil.toClassNameFromFQCN(className));
    }

    /** Device classes under a controller, in the order they are audited */
    public static String[] getSwitchAuditSequence() {
        // clone returns a new array on each call, so a caller that sorts or overwrites its copy
        // leaves the stored order unchanged. The static block has set the field before any static
        // call can run.
        return switchAuditSequence.clone();
    }

    /** Device classes under a controller, in the order they are provisioned again */
    public static String[] getSwitchReprovisionSequence() {
        // Same copy rule. Template-instance classes come after every device class of the switch
        // sequence.
        return switchReprovisionSequence.clone();
    }

    /** Lrad and the device classes under it, in the order they are audited */
    public static String[] getLradAuditSequence() {
        // Same copy rule for the Lrad sequence, which begins with Lrad itself when Lrad has a
        // device table and is not transient.
        return lradAuditSequence.clone();
    }

    /** Calls addMetadataToRepository of every metadata class */
    private static void registerAll(Map m) {
        // The order of these calls is the iteration order of the map. It fixes the order of
        // classes within each round of deviceClassSequence and the order of template classes added
        // by reprovisionSequence, so moving a call can change the audit or reprovision order.
        com.cisco.server.metadata.aaa.AAADatabaseTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.AclConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.AclIpGroupTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.AclIpProtocolMapTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.AclProtocolGroupTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.AclRuleConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.AclRuleTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.AclTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.ApAuthMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.ApAuthTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.BlackListClientMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.BlackListClientTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.EapFastParamsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.EapFastParamsTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.ExternalPolicyServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.ExternalPolicyServerTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.ExternalWebAuthServerTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.GuestUserMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.GuestUserTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LdapServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LdapServerTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalEapGeneralTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalEapProfileTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalManagementUserTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalNetUserMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalNetUserRoleTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalNetUserTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalUserTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.MacFilterTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.MgmtUserAuthTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.NetUserPriorityTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.RadiusAcctServerTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.RadiusAuthServerTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.RadiusFallbackConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.TACACSServerConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.WebAuthConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.AuditTrailMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.AutoProvisionFilterMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.ControllerRefMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.HaConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.PartitionMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.RadiusServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.TACACSServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.TempTaskMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.TempUserMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.admin.UserGroupMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.alerts.IdrSecurityAlertMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.alerts.NmsLradAlertMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.alerts.RogueApAlertMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.alerts.SnmpSwitchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.alerts.WipsAlertMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ap.BaseApMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ap.BaseRadioMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.APGroupsHreapMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.APGroupsHreapTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.APGroupsVlanMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.APGroupsVlanMappingMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.APGroupsVlanTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.ApNeighAuthTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.ApTimersTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.CaCertificateTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.CertificateTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.ClientExclusionPolicyMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.ClientExclusionPolicyTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.DhcpGeneralMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.DhcpGeneralTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.Dot1dStpMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.FileEncryptionTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.FileTransferConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.GlobalSupplicantCredentialsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.GlobalSupplicantCredentialsTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.IdsIpsSensorConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.InterfaceConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.InterfaceConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.InventoryInfoMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.LocationConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.LocationConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.MeshLinkTestMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.MigrationMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.MigrationReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.MulticastConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.MultipleSyslogConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.NtpServerTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.QosProfileMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.QosProfileTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.RoguePolicyTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.RogueRuleGroupTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.RogueRuleMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.RogueRuleTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SnmpCommunityTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SwitchCommandsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SwitchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SwitchingMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SwitchingTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SyslogConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TelnetConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TransferDownloadMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TransferConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SwitchStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.PortMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TrapControlTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TrapReceiverTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TrustedApPolicyTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.UserLoginPolicyTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.WcCalibrationMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.WcpControllerPeerInfoMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.events.IdrSecurityEventMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.geodata.FolderMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.geodata.GeoMarkerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.CpuAclTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aDcaMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aRoamingParamsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aRoamingParamsTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aRrmGroupingControlMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aRrmIntervalsTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aRrmThresholdsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aRrmThresholdsTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aVideoQosMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aVideoQosTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aVoiceEdcaTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aVoiceQosMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aVoiceQosTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11anConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11ConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bDcaMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bRoamingParamsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bRoamingParamsTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bRrmGroupingControlMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bRrmIntervalsTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bRrmThresholdsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bRrmThresholdsTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bVideoQosMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bVideoQosTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bVoiceEdcaTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.EventDrivenRrmConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.EventDrivenRrmConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bVoiceQosMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bVoiceQosTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bgnConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11hConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.MCSConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.RrmConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.SiConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.grouping.ConfigDiffReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.grouping.ConfigGroupMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.grouping.ConfigGroupReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.licensing.WlcLicenseMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.licensing.WlcSummaryMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.location.MseServicesMapMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.location.SyncLogMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.location.TrackGroupMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.location.TransportSNMPMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.location.TriggerAbsenceMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.location.TriggerMovementMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.CdpApNeighborsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.CombinedLradIfLradMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfProfileStatesMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfLoadParametersMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfDot11CountersMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfDot11nAntennaMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfDot11nMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfEthernetMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfEthernetVlanMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfProfileThresholdsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradIfSubBandTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradMeshNodeMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradMeshNeighborsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradMeshStrandedApMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.ParentMeshLinkMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradTemplateApplyReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.LradTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.lrad.PlannedApMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.mesh.MeshBatteryStatMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.mesh.MeshConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.mesh.MeshConfigTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.mesh.MeshPacketQueueStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.mobility.MobilityAnchorsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.notification.NotificationReceiverMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.notification.SNMPTransportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.AuditReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.BridgeLinkStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.BridgeNodeStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.MeshPacketQueueStatsTrendDataMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.CcxV5StatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.CcxV5Dot11RespStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.CcxV5SecurityRespStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.ClientSessionInfoMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.CombinedSecurityIndexDetailedReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.CompositeReportSettingsMetaData.addMetadataToRepository(m);
        com.cisco.server.metadata.report.DetailedClientReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.GuestUserSessionsStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.InterfererCountMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.InterfererInfoMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.LocSrvStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.LradIfCounterStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.LradIfLoadStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.LradIfStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.LradIfVoiceCallStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.LradIfVoiceStatsMetadata.addMetadataToRepository(m);
        // ReportSettings is registered without a time attribute and is not added to
        // aggregationRawClassList, so no aggregated classes are made for it.
        com.cisco.server.metadata.report.ReportSettingsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.RogueApHistoryDataMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.RogueApTrendDataMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.SecurityIndexControllerReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.SecurityIndexReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.SiAqInterferenceClassReportInfoMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.SiAqStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.report.StationInfoMetadata.addMetadataToRepository(m);
        // Besides registering ResourceInfo, this call appends it to aggregationRawClassList. It
        // must therefore stay inside registerAll, which runs before registerAggregationClasses.
        com.cisco.server.metadata.report.ResourceInfoMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.rrmdashboard.RrmAuditDot11aConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.rrmdashboard.RrmAuditDot11bConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForLoadBalanceMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForWlanLoadBalanceMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANRuleAuditMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANRuleForLoadBalanceMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.search.APInterfererSearchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.search.AlarmSearchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.search.ClientSearchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.search.EventSearchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.search.InterfererSearchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.search.RogueClientSearchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.search.SensorSearchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.search.SwitchSearchMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.servicedomain.AccuracyTestMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.servicedomain.CalibrationModelMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.servicedomain.DataPointMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.servicedomain.FloorRegionMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.servicedomain.ServiceDomainMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.spectrum.InterfererDeviceReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.spectrum.InterferingDeviceMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.spectrum.SiAqInterferenceClassReportMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.task.ScheduleInfoMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.APUsernamePasswordMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.APUsernamePasswordTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.AdvancedDebugMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.BsnMobileStationMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.ClientCalibRssiDataMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.MobileStationApRssiDataMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.DscpUpExcpTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.DscpUpMapTemplateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.RogueIgnoreMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.SiAqMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.RogueApMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.TrustedApMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.WlanFTPServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.WlanTemplateMetadata.addMetadataToRepository(m);
        // template instances and client statistics (their MIB objects: mibs/bsnwras.my)
        com.cisco.server.metadata.aaa.LocalManagementUserMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.NtpServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SyslogConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.MultipleSyslogConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TrapReceiverMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TrapControlMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TelnetConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.UserLoginPolicyMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.TrustedApPolicyMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.RoguePolicyMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.RadiusAuthServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.RadiusAcctServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.TACACSServerConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.MacFilterMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalNetUserRoleMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.ApNeighAuthMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.CaCertificateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aRrmIntervalsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bRrmIntervalsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11aVoiceEdcaMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bVoiceEdcaMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11hConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.FileEncryptionMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.RadiusFallbackConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.WebAuthConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalEapGeneralMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.ExternalWebAuthServerMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.IdsIpsSensorConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalUserMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.RogueRuleGroupMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.ApTimersMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.MCSConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11anConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.Dot11bgnConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.RrmConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.global.CpuAclMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.BsnMobileStationStatsMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.bridge.SnmpCommunityMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.LocalEapProfileMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForPicoCellMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForPlatinumQoSMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForLegacyPicoCellMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceFor7920CACMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForACMMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForARPMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForBeaconPeriodMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForCACMaxBWMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForCACMaxRRBWMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForCCKMMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForDHCPMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForDTIMMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForDTPCMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForDataRateMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForEAPReqMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForEBWMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForFragMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForLoadCACMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForMFPClientMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForQoSProfileMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForSSIDMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForShortPreambleMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForTSMMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.ruleaudit.VoWLANDeviceForWMMMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.MgmtUserAuthMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.MgmtUserAuthOrderMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.NetUserPriorityMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.NetUserPriorityOrderMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.WlanConfigMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.aaa.AAADatabaseMetadata.addMetadataToRepository(m);
        com.cisco.server.metadata.wlan.TsmLinkMetadata.addMetadataToRepository(m);
        // Registers TsmDownLinkStats and TsmUpLinkStats as two separate entries. Neither is added
        // to aggregationRawClassList.
        com.cisco.server.metadata.report.TsmLinkStatsMetadata.addMetadataToRepository(m);
        // Last registration. Any class registered here under a short name already in use replaces
        // the earlier entry in the map.
        com.cisco.server.metadata.lrad.LradIfVoiceCallStatisticsMetadata.addMetadataToRepository(m);
    }
}
