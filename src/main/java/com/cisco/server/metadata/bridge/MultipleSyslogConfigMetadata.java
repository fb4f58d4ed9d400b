/*
 * Registers under the key MultipleSyslogConfig the metadata of rows in a controller's
 * wlcMultipleSyslogConfigTable, keyed by deviceIpAddress and the server's ipAddr. addrType and
 * ipAddr are both flagged isMandatoryForCreation, while serverIndex is a plain field with no
 * device attribute.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the MultipleSyslogConfig template instance: the table row of a controller
 * that MultipleSyslogConfigTemplate builds and provisions. Its fields and checks follow MultipleSyslogConfigTemplateMetadata.
 */
public class MultipleSyslogConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.MultipleSyslogConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcMultipleSyslogConfigTable";
        cm.deviceMibTableRowStatusName = "wlcMultipleSyslogConfigRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "ipAddr" };
        cm.displayNameClassName = "Multiple Syslog Config";

        FieldMetadata fm;

        // serverIndex sets no deviceMibAttributeName, so it maps to no device attribute and is not
        // part of the key; NtpServerMetadata declares it the same way.
        fm = new FieldMetadata("serverIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("addrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 16 };
        fm.enumStrings = new String[] { "unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns" };
        // The default 1 is the second value in validEnums, so a new entry shows as ipv4. These
        // labels are lower case, unlike the matching enum in IdsIpsSensorConfigMetadata.
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcMultipleSyslogConfigAddrType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // ipAddr, the second key, uses the key-field policies 3 and 1 and pairs fieldSubType 2
        // with MIB type 11, as serverAddress, ipAddress and ipMask also do.
        fm = new FieldMetadata("ipAddr");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcMultipleSyslogConfigIpAddr";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("MultipleSyslogConfig", cm);
    }
}
