/*
 * Describes one TACACS+ server row of a controller's wlcTACACSServerConfigTable and stores it in
 * the caller's map as TACACSServerConfig. A row is identified by the device address plus
 * serverType, serverAddress and serverPort, so the same server can appear once for each role and
 * port. Every field except serverIndex maps to a column of that table. The class also names the
 * table's row-status column.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the TACACSServerConfig template instance: the table row of a controller
 * that TACACSServerConfigTemplate builds and provisions. Its fields and checks follow TACACSServerConfigTemplateMetadata.
 */
public class TACACSServerConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.TACACSServerConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcTACACSServerConfigTable";
        cm.deviceMibTableRowStatusName = "wlcTACACSServerConfigRowStatus";
        // The three field keys below, serverType, serverAddress and serverPort, are each marked
        // mandatory for creation and as compliance attributes. Their MIB access policy is 1, while
        // most other columns use 4.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "serverType", "serverAddress", "serverPort" };
        cm.displayNameClassName = "TACACSServer Config";

        FieldMetadata fm;

        fm = new FieldMetadata("serverType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "Authentication", "Authorization", "Accounting" };
        // The default 1 maps by position to "Authentication".
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcTACACSServerConfigServerType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // serverIndex has no deviceMibAttributeName, so it is not tied to any column of the device
        // table.
        fm = new FieldMetadata("serverIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.infoFieldName = "serverAddressType";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcTACACSServerConfigServerAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverAddressType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The enum values are not contiguous: 16 maps to DNS, the sixth string. A lookup must go
        // by position in validEnums, not use the value as an index.
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 16 };
        fm.enumStrings = new String[] { "Unknown", "IPv4", "IPv6", "IPv4z", "IPv6z", "DNS" };
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTACACSServerConfigServerAddressType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverPort");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1L;
        fm.maxValue = 65535L;
        // The default port 49 lies inside the checked range 1..65535.
        fm.defaultValue = "49";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcTACACSServerConfigServerPort";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverKey");
        fm.fieldType = 3;
        fm.checkRange = true;
        fm.maxLength = 128;
        fm.defaultValue = "";
        fm.isMandatoryForCreation = true;
        // The key is kept out of logs and excluded from audit. It defaults to the empty string and
        // is limited to 128 characters.
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcTACACSServerConfigServerKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 4;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTACACSServerConfigAdminStatus";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverKeyFormat");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 2, 3 };
        fm.enumStrings = new String[] { "Hex", "ASCII" };
        // Only 2 and 3 are valid values. The default 3 selects ASCII, the second entry.
        fm.defaultValue = "3";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTACACSServerConfigServerKeyFormat";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("retransmitTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 5L;
        fm.maxValue = 30L;
        // The default 5 sits on the lower bound of 5..30. Raising the minimum would leave the
        // default out of range.
        fm.defaultValue = "5";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTACACSServerConfigRetransmitTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The map key is the short class name, not the fully qualified className.
        classNameToMetadataList.put("TACACSServerConfig", cm);
    }
}
