package com.cisco.server.metadata.common;

/**
 * The device (SNMP) side of a class: the MIB table that holds its objects and
 * how rows of it are created, walked and set. One entry per supported product
 * version range, chained through nextMetadata.
 */
public class ClassSnmpMetadata extends ProductVersionMetadata {

    /** Name of the MIB table (or scalar group) holding objects of this class */
    public String deviceMibTableName = null;

    /** Name of the RowStatus column of the table, null if rows cannot be created */
    public String deviceMibTableRowStatusName = null;

    /** One of DEVICE_NOT_SPARSE, DEVICE_ALLOW_SPARSE, DEVICE_IGNORE_SPARSE */
    public int handleSparseInDevice = MetadataConstants.DEVICE_NOT_SPARSE;

    /** Attribute to set to multisetDisableValue before a multi-attribute set */
    public String multisetDisableAttribute = null;

    /** Value that disables the row while several attributes are set */
    public Object multisetDisableValue = null;

    /** The attributes fetched by walking the table, null for all */
    public String[] deviceTableWalkAttributes = null;

    /** Makes the SNMP context of an object, null when the class has none */
    public ClassSnmpContextFactoryIf deviceContextFactory = null;

    /** Max repetitions of GETBULK requests for this class, -1 for the global value */
    public int deviceMaxRepetitions = MetadataConstants.GLOBAL_MAX_REPETITIONS;

    /** True when the last index of the table is IMPLIED (no length prefix) */
    public boolean lastIndexIsImplied = false;

    protected void inheritUnsetValues(ProductVersionMetadata versionMetadata) {
        if (!(versionMetadata instanceof ClassSnmpMetadata)) {
            return;
        }
        ClassSnmpMetadata vm = (ClassSnmpMetadata) versionMetadata;
        if (vm.deviceMibTableName == null) vm.deviceMibTableName = deviceMibTableName;
        if (vm.deviceMibTableRowStatusName == null) vm.deviceMibTableRowStatusName = deviceMibTableRowStatusName;
        if (vm.handleSparseInDevice == MetadataConstants.DEVICE_NOT_SPARSE) vm.handleSparseInDevice = handleSparseInDevice;
        if (vm.multisetDisableAttribute == null) {
            vm.multisetDisableAttribute = multisetDisableAttribute;
            vm.multisetDisableValue = multisetDisableValue;
        }
        if (vm.deviceTableWalkAttributes == null) vm.deviceTableWalkAttributes = deviceTableWalkAttributes;
        if (vm.deviceContextFactory == null) vm.deviceContextFactory = deviceContextFactory;
        if (vm.deviceMaxRepetitions == MetadataConstants.GLOBAL_MAX_REPETITIONS) vm.deviceMaxRepetitions = deviceMaxRepetitions;
        if (!vm.lastIndexIsImplied) vm.lastIndexIsImplied = lastIndexIsImplied;
    }
}
