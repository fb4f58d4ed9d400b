package com.cisco.server.metadata.common;

import java.util.regex.Pattern;

/**
 * Metadata information for an attribute (field variable) of a class
 *
 */
public class FieldMetadata extends FieldSnmpMetadata {
    /** Full name of the class to which this field belongs */
    public String className = null;

    /** Name of the field variable */
    public String fieldName = null;

    /**
     * The name of the resource through which the human readable name for the
     * field can be obtained. This name should be as short as possible, as it
     * will be used to name the columns in the table displaying the objects to
     * the GUI users
     */
    public String fieldLabelResource = null;

    /** One of the FIELD_TYPE_xxx constants */
    public int fieldType = -1;

    /** One of the FIELD_SUBTYPE_xxx constants */
    public int fieldSubType = -1;

    /**
     * One of the FIELD_READ_ONLY/FIELD_READ_WRITE/FIELD_READ_CREATE indicating
     * the access privileges of this field
     */
    public int fieldAccessPolicy = -1;

    /**
     * True if the field must be specified (explicitly or by default value) when
     * creating a new managed object. If false, the value of the field will be
     * NullValue.NULL_xxx corresponding to its type
     */
    public boolean isMandatoryForCreation = false;

    /**
     * Default value of the field used for newly created objects that do not
     * explicitly assign values for this field. This string is converted into
     * appropriate type depending on the field type.
     */
    public String defaultValue = null;

    /**
     * Minimum value for numeric field. This is used in validating whether input
     * is in the right range before modifying an object. It is customary for
     * constant values in a class to be specified minValue Long.MIN_VALUE for
     * this number to be ignored. Note that a value check will be made only if
     * minValue is specified or if maxValue is specified
     */
    public long minValue = Long.MIN_VALUE;

    /**
     * Maximum value for numeric field. This is used in validating whether input
     * is in the right range before modifying an object. It is customary for
     * constant values in a class to be specified maxValue Long.MAX_VALUE for
     * this number to be ignored. Note that a value check will be made only if
     * minValue is specified or if maxValue is specified
     */
    public long maxValue = Long.MAX_VALUE;

    /**
     * Maximum number of characters allowed in this string field (applicable
     * only for FIELD_TYPE_STRING). It is normal for constants to be specified
     * maxLength = -1 for this number not to be enforced for a string operation
     */
    public int maxLength = -1;

    /**
     * If the field is an enum then validity of any assigned value should be
     * checked against this set
     */
    public int[] validEnums = null;

    /**
     * For values assigned to enum fields this string array is used to display
     * in string format to the user instead of the enumeration values
     */
    public String[] enumStrings = null;

    /**
     * For values assigned to enum fields this string array is used to display
     * in string format to the user instead of the enumeration values when no
     * import data is specified, i.e., the displayed string is dependent on any
     * imported data corresponding to this field
     */
    public String[] enumDisplayStrings = null;

    /**
     * This is applicable to subtype BITMASK.
     *
     * If this is specified, the bit mask field should be decoded/encoded to/from an
     * array of string where each bit name specifies the bits that are turned on
     */
    public String[] bitNames = null;

    /**
     * The value of this field is not maintained in the database, every time the
     * object is obtained, the value is to be set to last known value. If no
     * values known, then the default value will be used
     */
    public boolean isTransient = false;

    /**
     * The value of this field is not maintained in the database, every time the
     * object is refreshed/restored into the UI, the value is to be set to last
     * known value. If no values known, then the default value will be used
     */
    public boolean refreshRestoreTransient = false;

    /**
     * The value of this field is not maintained in the database, during a sync/copy between the devices, 
     * the value will not be copied.
     */
    public boolean configSyncTransient = false;

    /**
     * The range of allowed integer values needs to be checked using minValue
     * and maxValue
     */
    public boolean checkRange = false;

    /**
     * The maximum size of this string field needs to be checked when saving
     * to database
     */
    public boolean checkSize = false;

    /**
     * this attribute has values that need to match among the members of the
     * configTemplate while being changed
     */
    public boolean templateComplianceAttribute = false;

    /**
     * True if this attribute is exposed only in templates/groupConfigOrders, but
     * this attribute is not related to templateComplianceAttributes for the
     * class.
     */
    public boolean isTemplateOnlyAttribute = false;

    /**
     * This attribute is to be stored in an encrypted format in the database
     */
    public boolean isEncrypted = false;

    /**
     * To prevent security and privacy data like passwords / snmpcommunity strings from 
     * showing up in log files put these attributes 
     */
    public boolean doNotPrintInLog = false;

    /**
     * For an attribute that is not to be seen directly from web services
     */
    public boolean isWebServicesAttribute = true;

    /**
     * for base class field
     */
    public boolean isBaseClassField = false;

    /**
     * For fields whose string values can be emptyString (indicates no selection)
     * in the UI form, e.g., a combo box with no default selection.
     */
    public boolean allowsEmpty = false;

    /**
     * If true, the field will be ignored in IPC, which means validateChange, createValidation , 
     * delData/obtainData, prepareMo/setData
     * Set to true if the field is auto generated during data persistence (like missing columns)
     */
    public boolean ignoreAudit = false;

    /**
     * if some associated attribute exists in temp..
     */
    public boolean associatedAttrInTemplateExist = false;

    /* ***********FOR AGGREGATING DATA - START ********************** */
    
    /** Bitmask of aggregate functions - eg AGGR_FUNC_AVG|AGGR_FUNC_MAX for avg and max functions */
    public int aggrFunctions = MetadataConstants.AGGR_FUNC_NONE;

    /** The aggr functions return values. This value is used only if aggrFunctions is non-zero */
    public String[] aggrFuncColNames = null;
    /* ***********FOR AGGREGATING DATA - END ********************** */

    /** 
     * Display the field as a checkbox, data can be TRUE/false "0"/"1" can be used
     * for backward compatibility
     */
    public boolean isRepresentedByCheckbox = false;
    
    /** Used in setTogetherGroup field, means no group - default */
    public static final int SET_TOGETHER_NONE = 0x80000171;
    
    /** Used in setTogetherGroup field, means can be set at create time only and together */
    public static final int SET_TOGETHER_CREATE = 0x80000172;

    /** 
     * Integer numbers above zero specifies a set of together (for each classMetadata)
     * Used to allow create/change object of a class where a certain set of attributes have to be 
     * set together and have the same value in order to get validation for a request to work. 
     * (For an ex. consider mapLocation options in Ap)
     * Negative numbers for this attribute are predefined to specify the desired functionality
     */
    public int setTogetherGroup = SET_TOGETHER_NONE;
    
    /* **************** DISCOVERY RELATED FIELDS - START *******************/
    /**
     * name of the attribute as in XML. This might be not to be not equal to the fields name.
     * If the value is null, then it will be fieldName.
     */
    public String xmlAttributeName = null;

    /**
     * the field in the info utility from which to get the value. If not specified uses the fieldName.
     * might be used to get values if they are used or different name in info utility
     */
    public String infoFieldName = null;
    /* **************** DISCOVERY RELATED FIELDS - END *******************/
    
    /** True if this field is added to the metadata to bring data from other fields
     * from persistence layer. */
    public boolean isGeneratedAggrColumn = false;
    
    public boolean ignore4XMLCreate = false;

    /** Splits an aggregate field name into its lower-case function prefix and the rest */
    public static final Pattern AGGR_FIELD_PATTERN = Pattern.compile("(\\p{javaLowerCase}+)(.+)");

    /** 
     * Simple constructor with the field name
     * 
     * @param fieldName name of the field
     */
    public FieldMetadata(String fieldName) {
        // Only the name is set here. Every other attribute keeps its declared default. fieldType,
        // fieldSubType and fieldAccessPolicy stay -1, which matches none of the FIELD_TYPE_,
        // FIELD_SUBTYPE_ or FIELD_READ_ constants, and minValue/maxValue stay at
        // Long.MIN_VALUE/Long.MAX_VALUE. Callers must therefore assign type and access before the
        // field is used.
        this.fieldName = fieldName;
    }

    /**
     * Add the versions in the specified SNMP Metadata for this field
     * 
     * @param snmpMetadata snmp metadata to add to this
     */
    public void addSnmpMetadata(FieldSnmpMetadata snmpMetadata) {
        // Delegates to addVersionMetadata inherited from FieldSnmpMetadata; this class adds no
        // checking of its own on the way through.
        addVersionMetadata(snmpMetadata);
    } // addSnmpMetadata method closing brace

    /**
     * Returns a field for specifying an IP address
     */
    public static FieldMetadata createIPField(String fieldName,
                                              String mibName,
                                              int fieldAccess,
                                              int mibAccess) {
        // Builds a complete IP address field in one call: a string on the managed-object side and
        // an IP address on the device side. fieldAccess and mibAccess are stored as given, without
        // being checked against the FIELD_READ_ or DEVICE_ constants. They are independent, so a
        // field can be read-write here while its MIB attribute is read-only.
        FieldMetadata fm = new FieldMetadata(fieldName);
        // The address is held as text; the subtype, not the type, is what marks it as an IP
        // address.
        fm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        fm.fieldSubType = MetadataConstants.FIELD_SUBTYPE_IPADDRESS;
        fm.fieldAccessPolicy = fieldAccess;
        // These three go into the device-side attributes inherited from FieldSnmpMetadata; the MIB
        // name is taken as given and may differ from fieldName.
        fm.deviceMibAttributeName = mibName;
        // DEVICE_TYPE_IPADDRESS is the MIB counterpart of the FIELD_SUBTYPE_IPADDRESS set above;
        // keep the two in step if either changes.
        fm.deviceMibAttributeType = MetadataConstants.DEVICE_TYPE_IPADDRESS;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        // Being mandatory for creation is met either explicitly or through the default value, so a
        // create request that leaves the address out still gets the default below.
        fm.isMandatoryForCreation = true;
        // The all-zero address is what creates that omit this field receive; like any default, it
        // is converted from this string according to the field type.
        fm.defaultValue = "0.0.0.0";
        return fm;
    }

}

// End of file FieldMetadata.java
