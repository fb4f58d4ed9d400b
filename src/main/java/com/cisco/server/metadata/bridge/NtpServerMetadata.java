/*
 * Registers under the key NtpServer the metadata of rows in a controller's wlcNtpServerTable,
 * keyed by deviceIpAddress and serverAddress; the class has the same shape as
 * MultipleSyslogConfigMetadata but no address-type field.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the NtpServer template instance: the table row of a controller
 * that NtpServerTemplate builds and provisions. Its fields and checks follow NtpServerTemplateMetadata.
 */
public class NtpServerMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.NtpServer";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcNtpServerTable";
        cm.deviceMibTableRowStatusName = "wlcNtpServerRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "serverAddress" };
        cm.displayNameClassName = "Ntp Server";

        FieldMetadata fm;

        // serverIndex has no device attribute and is not part of the key, so the rows are keyed by
        // serverAddress.
        fm = new FieldMetadata("serverIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // serverAddress is mandatory for creation and uses the key-field policies 3 and 1, with
        // the fieldSubType 2 and MIB type 11 pairing of the other address fields.
        fm = new FieldMetadata("serverAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcNtpServerServerAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("NtpServer", cm);
    }
}
