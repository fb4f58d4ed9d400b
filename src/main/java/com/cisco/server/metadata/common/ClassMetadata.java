/*
 * Holds the per-class description that the metadata repository keeps for each managed class. It
 * covers names, key attributes, template settings, indexes, cleanup rules and aggregation
 * settings, plus field and association metadata. Registration code creates an instance, sets
 * className first, then adds fields and associations; each add stamps the owning class name onto
 * the item. Fields are kept twice: a name-keyed map for lookup and a list that keeps insertion
 * order. Several queries walk other classes through MetadataRepository, to climb the superclass
 * chain or find direct subclasses by comparing superClassName with className. The aggregation
 * helpers expand each field's bitmask of group functions into named variables and columns.
 */
package com.cisco.server.metadata.common;

import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  The basic metadata that must be supplied for every class.  This class
 *  contains a name to AssociationMetadata mapping and a name to FieldMetadata
 *  mapping.
 *
 */
public class ClassMetadata extends ClassSnmpMetadata {

    /**
     * Chosen per DatabaseCleanup entry to say which rows a manual cleanup targets.
     */
    public enum CleanupRangeSelector {
        COMPLETE_TABLE,     // delete the complete table
        BEFORE_CUTOFF,  // delete table rows older than X number of days or older than Y number of rows
        BEFORE_REPORT_RETAIN_CUTOFF,  // same as BEFORE_CUTOFF, but report retain time
        BEFORE_PROBING_CLIENT_CUTOFF,  // same as BEFORE_CUTOFF, but probing client time
        BEFORE_CUTOFF_NO_MAXROWS // delete table rows older than Y number of days
    }

    /**
     * Pairs a range selector with a row filter and cannot be changed after construction. Neither
     * argument is checked, so either may be null.
     */
    public static class DatabaseCleanup {
        private CleanupRangeSelector rangeSelector;
        private String rowFilter;

        public DatabaseCleanup(CleanupRangeSelector rangeSelector, String rowFilter) {
            this.rangeSelector = rangeSelector;
            this.rowFilter = rowFilter;
        }

        public ClassMetadata.CleanupRangeSelector getRangeSelector() {
            return rangeSelector;
        }

        public String getRowFilter() {
            return rowFilter;
        }
    }


    //  The name of the class
    public String   className = null;

    // The name of the superclass
    public String superClassName = null;

    // The name of the parent class
    public String parentClassName = null;

    // If true, a managed object must have a parent that is already in memory, otherwise, an exception is thrown.
    public boolean mustHaveParent = true;

    // If true, relates the length of its life to its immediate parent
    public boolean   isManagedByParent = false;

    // The fully qualified interface name list of the class
    public String[]  interfaceNames = null;

    // The list of child classes
    public List<String> managedChildClasses = null;

    // The name of the attribute or the list of attributes that serve as the key to a system level singleton.
    // This must be non-null for a system level singleton.
    // This should be null for child level singleton.
    // This has no effect for non-singleton.
    public String[] keyAttributeNames = null;

    // The names of the attributes whose values can be displayed to the users
    public String[] displayNameAttributeNames = null;

    // The name of the attributes used to auto-generate the id
    public String[] autoGenerateIdAttributeNames = null;

    // Is this class transient, not safe to persist?
    public boolean isTransient = false;

    // Is this class transient means not sync with NCS - so API may not called by NCS.
    public boolean configSyncTransient = false;

    // Specifies whether the key field values should be printed in the logs
    public boolean doNotPrintKeyAttrValuesInLog = false;

    // Specifies whether the class should be associated with a partition, as controlled by various partition.xml files
    public boolean hasPartitionMask = true;

    // Specified whether the ID should be reused for this class.
    public boolean reuseID = false;

    // Specifies whether the template instance can be used to initialize the instance from the template file
    public boolean templateCanImportFromFile = false;

    // Should the multi-template apply/delete functionalities be
    // supported for this class
    public boolean supportMultiTemplateApplyDelete = false;

    // Template Properties

    // The template name prefix
    public String  templateNamePrefix = null;

    // If presents, use templateNameAlias instead of className to help generate template identifier throughout struts framework.
    public String templateNameAlias = null;

    // name of attribute in template object that should contain id of template instance
    public String templateIdAttribute = null;

    public boolean hasEncryptedAttributes = false;

    // indexes
    public List<Index> classIndexList = null;
    /**
     * Starts null and is created on the first addUniqueConstraint call, so readers must handle
     * null as "no constraints".
     */
    public List<UniqueConstraint> uniqueConstraintList = null;

    // customized cleanups
    public List<DatabaseCleanup> manualCleanups = null;
    /**
     * Both manual cleanup lists stay null until addManualCleanup or addManualAggregatedCleanup
     * creates them.
     */
    public List<DatabaseCleanup> manualAggregatedCleanups = null;
    public boolean autoCleanupOnEventTime = true; // do auto cleanup if set to true
    public String eventTimeAttrName = null;
    public int defaultKeepForDays = 7;
    public int defaultMaxRows = 0;

    // do not run automatic cleanup and db log cleanup at the same time
    public Object cleanupLockKey = null;

    // the aggregated rows are based on the time of the aggregation
    // that might not correspond to the actual time of the events themselves.
    // if aggregation group attributes contain a time column
    // (for example DayofChange, ReportDate or DailyTS if aggregating daily data)
    // then aggrTimeAttrName has to be set because eventTimeAttrName is not useful in that case
    // aggrTimeAttrName is NULL for classes that are not aggregated
    public String aggrTimeAttrName = null;

    // aggregation properties
    public String[] groupByNames = null;
    /**
     * Raw list of Index objects, filled only by addAggrIndex and kept apart from classIndexList.
     */
    public List classAggrIndexList = null; // for the auto-created aggregation table indices

    /**
     * Defaults to None, for which isGeneratedAggrClass returns false.
     */
    public MetadataConstants.AggrTablePrefix aggregatedType = MetadataConstants.AggrTablePrefix.None;

    // In some cases an object of this class should only be created by the server (MSM)
    // but not by the device (ClampServer) based on the active data received from the device.
    // Set this flag for those classes (see Log4MM event for example)
    public boolean isAutoCreatedInDevice = false;

    // This flag indicates if the class is class supported in device. The default
    // value is true. It is required by the upgrade to get all the relevant device classes.
    public boolean isClassSupportedInDevice = true;

    // Is this a child singleton managed object class. We need to differentiate at the simulator to return failure,
    // if user tries creating more than one instance of this class.
    public boolean isSingletonClassInDevice = false;


    /**
     * className stays null until assigned, and it must be set before adding fields or
     * associations, since they copy it.
     */
    public ClassMetadata()
    {
    }


    public ClassMetadata(String className)
    {
        this.className = className;
    }


    /**
     * Nothing is stored on this object; the argument is passed straight to addVersionMetadata
     * inherited from ClassSnmpMetadata.
     */
    public void addSnmpMetadata(ClassSnmpMetadata snmpMetadata)
    {
        addVersionMetadata(snmpMetadata);
    }


    // Manipulating the list where the association metadata are stored
    public Map  nameToAssociationMetadata = new HashMap();
    /**
     * The map keeps only the last association per name, while this list keeps every added
     * association in order, including duplicates.
     */
    public List associationMetadataList   = new ArrayList();


    // reverse associations table
    public Map reverseAssociationTable = new HashMap();


    public void addAssociationMetadata(AssociationMetadata metadata)
    {
        // Overwrites whatever class1Name the caller set, so the association always points back to
        // this class.
        metadata.class1Name = this.className;
        nameToAssociationMetadata.put(metadata.getAssociationName(), metadata);
        associationMetadataList.add(metadata);
    }


    public AssociationMetadata getAssociationMetadata(String assocName)
    {
        return (AssociationMetadata)(nameToAssociationMetadata.get(assocName));
    }


    public void addReverseAssociationMetadata(AssociationMetadata metadata)
    {
        // Unlike addAssociationMetadata, this leaves class1Name untouched and keeps no ordered
        // list; a repeated name replaces the earlier entry.
        reverseAssociationTable.put(metadata.getAssociationName(), metadata);
    }


    public AssociationMetadata getReverseAssociationMetadata(String assocName)
    {
        return (AssociationMetadata)(reverseAssociationTable.get(assocName));
    }


    public void addManagedChildClassname(String classname)
    {
        // Created lazily, so managedChildClasses is null until the first child is added. Duplicate
        // names are appended again.
        if (managedChildClasses == null)
            managedChildClasses = new ArrayList();

        managedChildClasses.add(classname);
    }


    public String instanceForTemplateChild = null;
    public String templateForInstanceChild = null;

    // Manipulating the list where the field metadata are stored
    public Map  nameToFieldMetadata = new HashMap();
    /**
     * Insertion-ordered twin of nameToFieldMetadata. Adding a second field with the same name
     * replaces it in the map but leaves both entries in this list.
     */
    public List<FieldMetadata> fieldMetadataList   = new ArrayList();

    // The name of the class whose object(s) will be used for displaying the name of this class to the end-user
    public String   displayNameClassName = null;

    // Sometimeswe only have a mix class. That mix class has no UI to manage it.
    // But it can be used under a different UI, or it can be auto generated in the internal API.
    // Mainly for mix class from two different managed objects
    // Sometimes we may not want to regenerate UI code for the base class in some situations.
    public boolean    isRepresentedByXML     = false;
    public String xmlClassname = null;  // if it is for XML to test later

    public boolean    generateStrutsCode     = true;

    public boolean    generateWebServicesPersistImmediately = false;


    public String     generateWebServicesPollTaskXmlFileName = null;
    public String     generateWebServicesPollTaskDescription = null;
    public String     generateWebServicesPollTaskName        = null;

    public boolean    generateTemplateSOAPCode = false;


    public boolean useTablePerClassModel        = false;
    public boolean generateCombinedSubClassForm = false;

    // missing records in the history table will make this fail
    // this indication is needed to skip the failure during cleanups
    // by default allowMissingRecords is false
    public boolean allowMissingRecords = false;

    // help file tag for online help
    public String helpTag = "wcs_home_general";

    // for the class that does not have a module yet
    public boolean isViewOnly = false;

    // if the class is a template class, the type of the template class;
    // 0 if it is none of the template categories
    public int templateCategory = 0;


    public void addFieldMetadata(FieldMetadata fieldMetadata)
    {
        // Stamps the current className onto the field, then indexes it by fieldName and appends it
        // to the ordered list.
        fieldMetadata.className = this.className;
        nameToFieldMetadata.put(fieldMetadata.fieldName, fieldMetadata);
        fieldMetadataList.add(fieldMetadata);
    }


    public FieldMetadata getFieldMetadata(String fieldName)
    {
        return (FieldMetadata)(nameToFieldMetadata.get(fieldName));
    }


    public FieldMetadata[] getFieldsMetadata(Collection fieldNames)
    {
        // The argument must actually be a List, because it is cast to List for indexed access; any
        // other Collection throws ClassCastException. A name with no metadata yields a null slot,
        // so ["a", "missing"] gives [metadata of a, null].
        FieldMetadata[] fldMetadatas = new FieldMetadata[fieldNames.size()];
        for (int i = 0; i < fieldNames.size(); i++)
            fldMetadatas[i] = (FieldMetadata)(nameToFieldMetadata.get(((List) fieldNames).get(i)));
        
        return fldMetadatas;
    }


    public boolean doesFieldMetadataExist(String fieldName)
    {
        return nameToFieldMetadata.containsKey(fieldName);
    }


    public FieldMetadata[] getAllFieldsMetadata()
    {
        // Order follows the HashMap, not the order in which fields were added; use
        // fieldMetadataList when order matters.
        return (FieldMetadata[])(nameToFieldMetadata.values().toArray(new FieldMetadata[nameToFieldMetadata.size()]));
    }

    public List getAllFieldsMetadataIncludingSuperClass()
    {
        List fmList = new ArrayList();

        // Collects this class's fields first, then each ancestor's, as returned by
        // MetadataRepository.getSuperClassMetadata, stopping when it returns null. A field name
        // redefined in a subclass therefore appears once per level.
        ClassMetadata cm = this;
        while (cm != null) {
            fmList.addAll( cm.nameToFieldMetadata.values() );
            cm = MetadataRepository.getSuperClassMetadata(cm);
        }

        return fmList;
    }

    // return a list of ClassMetadata for all subclasses of current class
    public List getClassMetadataForSubClasses() {
        List subclassCMList = new ArrayList();

        // Only direct subclasses are found: a class matches when its superClassName equals this
        // className exactly, so grandchildren are not included.
        Collection cmList = MetadataRepository.getAllClassMetadata();
        Iterator itr = cmList.iterator();
        while (itr.hasNext()) {
            ClassMetadata cm = (ClassMetadata)itr.next();
            if (cm.superClassName != null && cm.superClassName.equals(className))
                subclassCMList.add( cm );
        }

        return subclassCMList;
    }

    // combine all fields from both current class and all of its subclasses
    public List getAllFieldsMetadataIncludingSubclasses()
    {
        List fmList = new ArrayList();
        // Starts with this class's own fields, then appends each direct subclass's fields.
        // Inherited superclass fields and deeper descendants are not included, and shared names
        // may repeat.
        fmList.addAll( nameToFieldMetadata.values() );

        Collection cmList = MetadataRepository.getAllClassMetadata();
        Iterator itr = cmList.iterator();
        while (itr.hasNext()) {
            ClassMetadata cm = (ClassMetadata)itr.next();
            if (cm.superClassName == null || (!cm.superClassName.equals(className))) 
                continue; // it is not a subclass

            FieldMetadata[] fms = cm.getAllFieldsMetadata();
            fmList.addAll( Arrays.asList(fms) );
        }

        return fmList;
    }


    public List getAllFieldNames()
    {
        // Builds a new list of the map's keys, so callers can modify it without affecting the
        // metadata; the order is the HashMap's.
        ArrayList retObj = new ArrayList(nameToFieldMetadata.size());

        Collection fieldNames = nameToFieldMetadata.keySet();
        for (Iterator it = fieldNames.iterator(); it.hasNext();)
            retObj.add(it.next());

        return retObj;
    }


    // indexing
    public static class Index {
        private String   name;
        private String[] attrNames;
        private boolean[] bAscending;

        public Index(String name, String[] attrNames, boolean[] bAscending) {
            // An index needs at least one attribute, and if directions are given there must be one
            // per attribute. For example, two attribute names with a one-element bAscending
            // throws. A null bAscending is accepted and returned unchanged by isAscending.
            if (attrNames == null || attrNames.length == 0)
                throw new IllegalArgumentException("Attr names not specified");

            if (bAscending != null && bAscending.length != attrNames.length)
                throw new IllegalArgumentException("Ascending/descending count does not match attr count");

            this.name           = name;
            this.attrNames      = attrNames;
            this.bAscending     = bAscending;
        }

        public String getName() {
            return name;
        }

        public String[] getAttrNames() {
            return attrNames;
        }

        public boolean[] isAscending() {
            return bAscending;
        }
    }

    // unique constraints
    public static class UniqueConstraint {
        private String   name;
        private String[] attrNames;

        public UniqueConstraint(String name, String[] attrNames) {
            // Same non-empty rule as Index; the name itself is not checked.
            if (attrNames == null || attrNames.length == 0)
                throw new IllegalArgumentException("Attr names not specified");

            this.name           = name;
            this.attrNames      = attrNames;
        }

        public String getName() {
            return name;
        }

        public String[] getAttrNames() {
            return attrNames;
        }
    }

    // indexing for the regular (non-aggr) case
    public void addIndex ( String name, String[] attrNames ) {
        // Passes null directions, which Index accepts.
        addIndex( name, attrNames, null );
    }

    // indexing for the regular (non-aggr) case
    public void addIndex( String name, String[] attrNames, boolean[] bAscending ) {
        // The list is created before the Index is constructed, so if the arguments fail
        // validation, the list exists but the bad index is not added.
        if (classIndexList == null)
            classIndexList = new ArrayList();
        classIndexList.add(new Index(name, attrNames, bAscending));
    }

    // indexing for the regular (non-aggr) case
    public void addUniqueConstraint ( String name, String[] attrNames ) {
        if (uniqueConstraintList == null)
            uniqueConstraintList = new ArrayList();
        uniqueConstraintList.add(new UniqueConstraint(name, attrNames));
    }

    // manual cleanup
    public void addManualCleanup(CleanupRangeSelector rangeSelector, String rowFilter) {
        // Both arguments are stored unchecked. Each call appends, so the same cleanup added twice
        // appears twice.
        if (manualCleanups == null)
            manualCleanups = new ArrayList();
        manualCleanups.add( new DatabaseCleanup(rangeSelector, rowFilter) );
    }

    // manual aggregation cleanup
    // not necessary for classes where aggregation table will be deleted
    public void addManualAggregatedCleanup(CleanupRangeSelector rangeSelector, String rowFilter) {
        if (manualAggregatedCleanups == null)
            manualAggregatedCleanups = new ArrayList();
        manualAggregatedCleanups.add( new DatabaseCleanup(rangeSelector, rowFilter) );
    }

    public List getPersistentFieldNames()
    {
        // Keeps fields whose isTransient flag is false. The class-level isTransient flag is not
        // consulted here, unlike in getTransientFieldNames.
        ArrayList retObj = new ArrayList(nameToFieldMetadata.size());

        Collection fields = nameToFieldMetadata.values();

        for (Iterator it = fields.iterator(); it.hasNext();) {
            FieldMetadata field = (FieldMetadata)(it.next());
            if (field.isTransient)
                continue;

            retObj.add(field.fieldName);
        }

        return retObj;
    }

    public List getEncryptedFieldNames()
    {
        ArrayList retObj = new ArrayList(nameToFieldMetadata.size());

        Collection fields = nameToFieldMetadata.values();

        for (Iterator it = fields.iterator(); it.hasNext();) {
            FieldMetadata field = (FieldMetadata)(it.next());
            if (field.isEncrypted)
                retObj.add(field.fieldName);
        }

        return retObj;
    }

    // All the attributes that are necessary for restore fields.
    public List getRefreshRestoreFieldNames()
    {
        ArrayList retObj = new ArrayList(nameToFieldMetadata.size());

        Collection fields = nameToFieldMetadata.values();

        for (Iterator it = fields.iterator(); it.hasNext();) {
            FieldMetadata field = (FieldMetadata)(it.next());
            // Includes every non-transient field plus any transient field flagged
            // refreshRestoreTransient.
            if (field.refreshRestoreTransient || (!field.isTransient)) {
                retObj.add(field.fieldName);
            }
        }

        return retObj;
    }

    // All the attributes that are necessary to be viewed at NCS side fields.
    public List getConfigSyncFieldNames()
    {
        ArrayList retObj = new ArrayList(nameToFieldMetadata.size());

        Collection fields = nameToFieldMetadata.values();

        for (Iterator it = fields.iterator(); it.hasNext();) {
            FieldMetadata field = (FieldMetadata)(it.next());
            // Same rule as getRefreshRestoreFieldNames, but the extra transient fields are those
            // flagged configSyncTransient.
            if (field.configSyncTransient || (!field.isTransient)) {
                retObj.add(field.fieldName);
            }
        }

        return retObj;
    }


    public List getTransientFieldNames()
    {
        // If the whole class is transient, every field counts as transient whatever its own flag
        // says.
        if (isTransient)
            return getAllFieldNames();

        ArrayList retObj = new ArrayList(nameToFieldMetadata.size());

        FieldMetadata[] fieldsMetadata = getAllFieldsMetadata();

        for (int i = 0, n = fieldsMetadata.length; i < n; i++) {
            FieldMetadata fieldMetadata = fieldsMetadata[i];
            if (fieldMetadata.isTransient) {
                retObj.add(fieldMetadata.fieldName);
            }
        }

        return retObj;
    }

    public boolean isKeyAttribute (String fieldName) {

        // Exact, case-sensitive match. A null keyAttributeNames means no field is a key.
        if (keyAttributeNames != null) {
            for (int i = 0; i < keyAttributeNames.length; i++) {
                if (keyAttributeNames[i].equals(fieldName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isGroupByAttribute(String fieldName) {

        // Same exact-match rule over groupByNames; null means no group-by attributes.
        if (groupByNames != null) {
            for (int i = 0; i < groupByNames.length; i++) {
                if (groupByNames[i].equals(fieldName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String[] getAggregationGroupAttrs() {
        return groupByNames;
    }

    public String getAggrTimeAttrName() {
        // Falls back to eventTimeAttrName when no aggregation time column is set, and returns null
        // if both are null.
        if (aggrTimeAttrName != null) {
            return aggrTimeAttrName;
        }
        return eventTimeAttrName;
    }

    public boolean isAggregatable() {

        // A null or empty groupByNames means the class is not aggregated.
        if ((groupByNames != null) && (groupByNames.length > 0))
            return true;
        else
            return false;
    }

    /**
     * Describes one aggregation function applied to one field: func holds a single bit value 2^k,
     * and varName and colName name the result. The constructor is package-private, so instances
     * come from getAggregationFunctionInfo.
     */
    public static class AggrFuncInfo {
        private int func;
        private String varName;
        private String colName;

        AggrFuncInfo(int funcCode, String variableName, String columnName) {
            this.func = funcCode;
            this.varName = variableName;
            this.colName = columnName;
        }

        public int getFunc() {
            return func;
        }

        public String getVarName() {
            return varName;
        }

        public String getColName() {
            return colName;
        }

        public void setFunc(int funcCode) {
            this.func = funcCode;
        }

        public void setVarName(String variableName) {
            this.varName = variableName;
        }

        public void setColName(String columnName) {
            this.colName = columnName;
        }

        public String getFuncName() {
            // Recovers the bit position k from func = 2^k by taking log base 2; the +0.5 rounds
            // away floating error. For example, func = 8 gives 3.0 + 0.5, truncated to 3, which
            // selects GROUP_FUNC_NAMES[3].
            int idx = (int) (Math.log(func) / Math.log(2) + 0.5);
            return MetadataConstants.GROUP_FUNC_NAMES[idx];
        }

    }

    public HashMap<String, AggrFuncInfo[]> getAggregationFunctionInfo() {
        HashMap<String, AggrFuncInfo[]> fmToAggrFuncInfo = new HashMap<String, AggrFuncInfo[]>();

        FieldMetadata[] allFms = getAllFieldsMetadata();

        for (int j = 0; j < allFms.length; j++) {

            String fmName = allFms[j].fieldName;
            int aggrFunctions = allFms[j].aggrFunctions;
            // Fields with a zero mask are skipped entirely, so they have no key in the returned
            // map.
            if (aggrFunctions == 0) {
                continue; // no aggregation functions for current field
            }

            ArrayList<AggrFuncInfo> aggrFuncInfoList = new ArrayList<AggrFuncInfo>();
            int n = 0;

            for (int k = 0; k < MetadataConstants.GROUP_FUNC_NAMES.length; k++) {
                // Tests bit k for every entry in GROUP_FUNC_NAMES. For example, a mask of 5 has
                // bits 0 and 2 set and produces two entries, with func 1 and func 4, in that
                // order.
                int func = (int) Math.pow(2, k);
                if ((aggrFunctions & func) > 0) {
                    String funcName = MetadataConstants.GROUP_FUNC_NAMES[k];
                    String varName = null;
                    if (allFms[j].aggrFuncColNames != null) {
                        // Explicit names are consumed in order, one per set bit, so
                        // aggrFuncColNames needs at least as many entries as the mask has set
                        // bits.
                        varName = allFms[j].aggrFuncColNames[n++];
                    } else {
                        varName = funcName + fmName.substring(0, 1).toUpperCase() + fmName.substring(1);
                    }
                    String colName = varName.toLowerCase();
                    AggrFuncInfo finfo = new AggrFuncInfo(func, varName, colName);
                    aggrFuncInfoList.add(finfo);
                }
            }
            AggrFuncInfo[] aggrFuncInfo = aggrFuncInfoList.toArray(new AggrFuncInfo[0]);

            fmToAggrFuncInfo.put(fmName, aggrFuncInfo);
        }

        return fmToAggrFuncInfo;
    }




    /**
     * helper method
     */
    public boolean implementsInterface(String interfaceFQCN) {
        // Exact string match against the fully qualified names. Null or empty interfaceNames means
        // no interface matches.
        if (interfaceNames != null && interfaceNames.length > 0) {
            for (int i=0; i<interfaceNames.length; i++) {
                if (interfaceNames[i].equals(interfaceFQCN))
                    return true;
            }
        }
        return false;
    }

    // indexing for the aggregation tables

    public void addAggrIndex ( String name, String[] attrNames ) {
        // Like addIndex but fills classAggrIndexList; the same Index validation applies.
        addAggrIndex( name, attrNames, null );
    }

    public void addAggrIndex( String name, String[] attrNames, boolean[] bAscending ) {
        if (classAggrIndexList == null)
            classAggrIndexList = new ArrayList();
        classAggrIndexList.add(new Index(name, attrNames, bAscending));
    }

    public boolean isHourlyAggregated() {
        return aggregatedType == MetadataConstants.AggrTablePrefix.Hourly;
    }

    public boolean isDailyAggregated() {
        return aggregatedType == MetadataConstants.AggrTablePrefix.Daily;
    }

    public boolean isWeeklyAggregated() {
        return aggregatedType == MetadataConstants.AggrTablePrefix.Weekly;
    }

    public boolean isGeneratedAggrClass() {
        // True only for the three generated aggregation types; None and any other AggrTablePrefix
        // value return false.
        return isHourlyAggregated() || isDailyAggregated() || isWeeklyAggregated();
    }

}
