package com.cisco.server.metadata.common;

/**
 * The device (SNMP) side of a field: the MIB attribute it is read from and
 * written to. One entry per supported product version range, chained
 * through nextMetadata.
 */
public class FieldSnmpMetadata extends ProductVersionMetadata {

    /** Name of the MIB object, null if the field is not on the device */
    public String deviceMibAttributeName = null;

    /** One of the DEVICE_TYPE_xxx constants */
    public int deviceMibAttributeType = -1;

    /** One of DEVICE_NO_ACCESS/READ_ONLY/READ_CREATE/READ_WRITE */
    public int deviceMibAttributeAccessPolicy = -1;

    /** Fixed index appended to the OID of a scalar attribute (e.g. "1"), or null */
    public String deviceMibAttributeIndex = null;

    protected void inheritUnsetValues(ProductVersionMetadata versionMetadata) {
        if (!(versionMetadata instanceof FieldSnmpMetadata)) {
            return;
        }
        FieldSnmpMetadata vm = (FieldSnmpMetadata) versionMetadata;
        if (vm.deviceMibAttributeName == null) vm.deviceMibAttributeName = deviceMibAttributeName;
        if (vm.deviceMibAttributeType == -1) vm.deviceMibAttributeType = deviceMibAttributeType;
        if (vm.deviceMibAttributeAccessPolicy == -1) vm.deviceMibAttributeAccessPolicy = deviceMibAttributeAccessPolicy;
        if (vm.deviceMibAttributeIndex == null) vm.deviceMibAttributeIndex = deviceMibAttributeIndex;
    }
}
