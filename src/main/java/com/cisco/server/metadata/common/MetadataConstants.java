package com.cisco.server.metadata.common;

/**
 * Generic metadata constants
 */
public interface MetadataConstants {
    
    /** String to concatenate the different keys while creating a composite key.
        This is specially done for working with the cache */
    public static final String KEY_COMPONENT_SEPARATOR = "!";
    
    /** Package prefix for managed classes to be prefixed to class name */
    public static final String MO_PACKAGE_PREFIX = "com.cisco.server.managedobjects.";
    
    /** Package prefix for metadata classes to be prefixed to class name */
    public static final String MO_METADATA_PACKAGE_PREFIX = "com.cisco.server.metadata.";
    
    /** Values for DeviceAccessPolicy attribute in device meta data */
    public static final int DEVICE_NO_ACCESS = 1;
    public static final int DEVICE_READ_ONLY = 2;
    public static final int DEVICE_READ_CREATE = 3;
    public static final int DEVICE_READ_WRITE = 4;

    /** Values for type in MIB entry metadata */
    public static final int DEVICE_TYPE_INTEGER = 1;
    public static final int DEVICE_TYPE_INTEGER32 = 2;
    public static final int DEVICE_TYPE_UNSIGNED32 = 3;
    public static final int DEVICE_TYPE_OCTET_STRING = 4;
    public static final int DEVICE_TYPE_DISPLAY_STRING = 5;
    public static final int DEVICE_TYPE_COUNTER = 6;
    public static final int DEVICE_TYPE_COUNTER32 = 7;
    public static final int DEVICE_TYPE_TIMESTAMP = 8;
    public static final int DEVICE_TYPE_TIMETICKS = 9;
    public static final int DEVICE_TYPE_TRUTH_VALUE = 10;
    public static final int DEVICE_TYPE_IPADDRESS = 11;
    public static final int DEVICE_TYPE_GAUGE = 12;
    public static final int DEVICE_TYPE_GAUGE32 = 13;
    public static final int DEVICE_TYPE_NETWORKADDRESS = 14;
    public static final int DEVICE_TYPE_OBJECT_IDENTIFIER = 15;
    public static final int DEVICE_TYPE_COUNTER64 = 16;
    /**
     * Codes 17 and 19 are unassigned, so the DEVICE_TYPE_ values are not contiguous and cannot
     * serve as array indices.
     */
    public static final int DEVICE_TYPE_MAC_ADDRESS = 18;
    public static final int DEVICE_TYPE_BITS = 20;
    
    public static final int DEVICE_TYPE_INET_ADDRESS_TYPE = 21;
    public static final int DEVICE_TYPE_INET_ADDRESS = 22;
    public static final int DEVICE_TYPE_TIMEINTERVAL = 23;
    
    
    
    /** Type of fields of managed object attributes - used in FieldMetadata
     * For types with same names as Java types, the fieldType reflects that
     * type in Java programming language
     */
    public static final int FIELD_TYPE_INTEGER = 1;
    public static final int FIELD_TYPE_LONG = 2;
    public static final int FIELD_TYPE_STRING = 3;
    public static final int FIELD_TYPE_BOOLEAN = 4;
    public static final int FIELD_TYPE_FLOAT = 5;
    public static final int FIELD_TYPE_DOUBLE = 6;
    public static final int FIELD_TYPE_BYTE_ARRAY = 7;
    public static final int FIELD_TYPE_ID = 8;
    public static final int FIELD_TYPE_PROPERTIES = 9;
    public static final int FIELD_TYPE_SET = 10;
    public static final int FIELD_TYPE_TEXT = 11;
    
    /** Subclass of type for interpretation of values in managed object 
     * attributes - used in FieldMetadata
     */
    public static final int FIELD_SUBTYPE_ENUM = 1;
    public static final int FIELD_SUBTYPE_IPADDRESS = 2;
    public static final int FIELD_SUBTYPE_MACADDRESS = 3;
    public static final int FIELD_SUBTYPE_WEPKEYTYPE = 4;
    public static final int FIELD_SUBTYPE_BITMASK = 5;
    public static final int FIELD_SUBTYPE_OCTET_STRING = 6;
    public static final int FIELD_SUBTYPE_INETADDRESS = 7;

    /** Access specifier for managed object attributes (fields)
     */
    public static final int FIELD_READ_ONLY = 1;
    /**
     * Here read-write is 2 and read-create is 3, whereas DEVICE_READ_WRITE is 4 and
     * DEVICE_READ_CREATE is 3, so a device access value cannot be copied into a field access value
     * numerically.
     */
    public static final int FIELD_READ_WRITE = 2;
    public static final int FIELD_READ_CREATE = 3;
    
    /*
     * The constants for various representations of aggregated values
     */

    public static final int AGGR_FUNC_NONE = 0;
    /**
     * AGGR_FUNC_AVG_IDX is declared below, so a plain-name reference here would be an illegal
     * forward reference. The qualified name compiles, and because the index is a compile-time
     * constant its value 0 is used, giving AVG = 1. Likewise MAX = 2, MIN = 4 and SUM = 8.
     */
    public static final int AGGR_FUNC_AVG =(1<<MetadataConstants.AGGR_FUNC_AVG_IDX);
    public static final int AGGR_FUNC_AVG_IDX = 0;
    public static final int AGGR_FUNC_MAX = (1<<MetadataConstants.AGGR_FUNC_MAX_IDX);
    public static final int AGGR_FUNC_MAX_IDX = 1;
    public static final int AGGR_FUNC_MIN = (1<<MetadataConstants.AGGR_FUNC_MIN_IDX);
    public static final int AGGR_FUNC_MIN_IDX = 2;
    public static final int AGGR_FUNC_SUM = (1<<MetadataConstants.AGGR_FUNC_SUM_IDX);
    public static final int AGGR_FUNC_SUM_IDX = 3;
    /**
     * COUNT takes bit 4 directly and has no _IDX constant and no GROUP_FUNC_NAMES entry.
     */
    public static final int AGGR_FUNC_COUNT = (1<<4);
    /**
     * 0xFFFF sets the low 16 bits: all five functions above plus eleven bits that no function here
     * uses.
     */
    public static final int AGGR_FUNC_ALL = 0xFFFF;
    
    /**
     * Indexed by the _IDX constants: avg 0, max 1, min 2, sum 3. Changing an index or this order
     * breaks the pairing.
     */
    public static final String[] GROUP_FUNC_NAMES =  { "avg", "max", "min", "sum" };
    
    /**
     * 1 | 4 | 2 = 7, meaning AVG, MIN and MAX together.
     */
    public static final int AGGR_FUNC_AVGMINMAX = AGGR_FUNC_AVG | AGGR_FUNC_MIN | AGGR_FUNC_MAX;
    
    /**
     * Conventions for naming of tablePrefix
     */
    public static enum AggrTablePrefix {
        None ("None"),
        Hourly ("AggrHr"),
        Daily ("AggrDa"),
        Weekly ("AggrWk");

        private String aggrPrefix;
        
        AggrTablePrefix (String prefix) {
            aggrPrefix = prefix;
        }
        
        /**
         * Returns the table prefix, not the constant name, so Hourly prints as "AggrHr". name()
         * and valueOf still use "Hourly", and valueOf("AggrHr") throws IllegalArgumentException.
         */
        public String toString() {
            return aggrPrefix;
        }
    }

    
    /* ***********FOR ASSOCIATION TYPES - START ********************** */
    /** One class object associated with another class object (could be reference too) - 1 to 1 */
    public static final int ASSOC_TYPE_ONE_TO_ONE = 1;
    
    /** One class object to associated with N class objects - 1 to N */
    public static final int ASSOC_TYPE_ONE_TO_MANY = 2;

    /** Many class objects associated with another set of class objects - M to N */
    public static final int ASSOC_TYPE_MANY_TO_MANY = 3;
    
    /* ***********FOR ASSOCIATION TYPES - END ********************** */

    /** Values for IsSparseObject attribute in device meta data */
    public static final int DEVICE_NOT_SPARSE= 1;
    public static final int DEVICE_ALLOW_SPARSE= 2;
    public static final int DEVICE_IGNORE_SPARSE= 3;
    
    /* ***********GENERIC GLOBAL CONFIG PROPERTIES********************** */
    /* indicates maximum no. of repetitions to use in a get/getnext bulk request */
    public static final int GLOBAL_MAX_REPETITIONS = -1;
    
    /* ***********FOR TEMPLATES - START ********************** */
    
    /** An internally used association between base and derived metadata */
    public static final String TEMPLATE_ASSOC_NAME1 = "template";
    
    /** An internally used association between base and derived metadata */
    public static final String TEMPLATE_ASSOC_NAME2 = "templateInstances";
    
    /**
     * Evaluates to "template_templateInstances"; the char '_' is appended as a character, and the
     * whole expression is a compile-time constant.
     */
    public static final String TEMPLATE_ASSOCIATION_NAME = TEMPLATE_ASSOC_NAME1 + '_' + TEMPLATE_ASSOC_NAME2;

    public static final String TEMPLATE_ASSOC_COLUMN = "templateId";

    public static final String DEFAULT_VALUE_FALSE_STRING = "false";
    
    /* ***********FOR TEMPLATES - END ********************** */
    
    public static final int MAXIMUM_PROPERTY_LENGTH = 255;

    /* *********** ConfigTemplates Categories - START ********************** */
    /* Constants for ConfigTemplates categories, default is TEMPLATE_CATEGORY_NONE */
    public static final int TEMPLATE_CATEGORY_NONE = 0;
    public static final int TEMPLATE_CATEGORY_WLAN = 1;
    public static final int TEMPLATE_CATEGORY_SECURITY = 2;
    public static final int TEMPLATE_CATEGORY_WIRELESS = 3;
    public static final int TEMPLATE_CATEGORY_SYSTEMS = 4;
    /* *********** ConfigTemplates Categories - END ********************** */
}

// End of file MetadataConstants.java
