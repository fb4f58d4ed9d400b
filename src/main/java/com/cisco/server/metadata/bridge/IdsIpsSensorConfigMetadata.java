/*
 * Registers under the key IdsIpsSensorConfig the metadata of rows in a controller's
 * wlcIdsIpsSensorConfigTable, each keyed by deviceIpAddress plus the sensor address.
 * addMetadataToRepository first sets the class-level table, row-status and key names, then adds
 * seven fields in a fixed order, and puts the finished ClassMetadata in the map last.
 * hasEncryptedAttributes is set at class level and the password field is marked isEncrypted; the
 * two flags also appear together in SnmpCommunityMetadata.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the IdsIpsSensorConfig template instance: the table row of a controller
 * that IdsIpsSensorConfigTemplate builds and provisions. Its fields and checks follow IdsIpsSensorConfigTemplateMetadata.
 */
public class IdsIpsSensorConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.IdsIpsSensorConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcIdsIpsSensorConfigTable";
        cm.deviceMibTableRowStatusName = "wlcIdsIpsSensorConfigRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "address" };
        cm.displayNameClassName = "Ids Ips Sensor Config";
        cm.hasEncryptedAttributes = true;

        FieldMetadata fm;

        // The enum values pair with the labels by position, so 16 maps to DNS, the sixth entry;
        // the values skip 5 through 15.
        fm = new FieldMetadata("addressType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1,2, 3, 4, 16 };
        fm.enumStrings = new String[] { "Unknown", "IPv4", "IPv6", "IPv4z", "IPv6z", "DNS" };
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcIdsIpsSensorConfigAddressType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // address is the row's second key and, like every key field in these classes, uses
        // fieldAccessPolicy 3 and deviceMibAttributeAccessPolicy 1, where the non-key fields here
        // use 2 and 4. infoFieldName names addressType, the field declared just above, and the
        // length check caps the value at 255.
        fm = new FieldMetadata("address");
        fm.fieldType = 3;
        fm.fieldSubType = 6;
        fm.infoFieldName = "addressType";
        fm.checkSize = true;
        fm.maxLength = 255;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcIdsIpsSensorConfigAddress";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("userName");
        fm.fieldType = 3;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcIdsIpsSensorConfigUserName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // password is encrypted, kept out of logs with doNotPrintInLog and flagged ignoreAudit,
        // and unlike the other fields here it is not a templateComplianceAttribute.
        fm = new FieldMetadata("password");
        fm.fieldType = 3;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcIdsIpsSensorConfigPassword";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("queryInterval");
        fm.fieldType = 1;
        fm.minValue = 1000;
        fm.maxValue = 360000;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcIdsIpsSensorConfigQueryInterval";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // enable pairs fieldType 4 with MIB type 10, as AdhocNetworks and saveAAAConfig also do,
        // and it defaults to the string false.
        fm = new FieldMetadata("enable");
        fm.fieldType = 4;
        fm.defaultValue = "false";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcIdsIpsSensorConfigEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // sensorPort spans the full 16-bit port range, 1 to 65535, and its default of 45000 lies
        // inside it.
        fm = new FieldMetadata("sensorPort");
        fm.fieldType = 1;
        fm.minValue = 1;
        fm.maxValue = 65535;
        fm.defaultValue = "45000";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcIdsIpsSensorConfigSensorPort";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("IdsIpsSensorConfig", cm);
    }
}
