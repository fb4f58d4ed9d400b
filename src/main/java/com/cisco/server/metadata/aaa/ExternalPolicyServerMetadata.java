package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the ExternalPolicyServer template instance: an external policy server of a
 * controller, a row of its table under a server index the server picks (1 to 3), that
 * ExternalPolicyServerTemplate builds and provisions.
 */
public class ExternalPolicyServerMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.ExternalPolicyServer";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcExternalPolicyServerTable";
        cm.deviceMibTableRowStatusName = "wlcExternalPolicyServerRowStatus";
        // Rows are identified by controller address and index, not by server address, so the
        // address can be changed on an existing row without changing its key.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "serverIndex" };
        // serverIndex is both a key attribute and listed in autoGenerateIdAttributeNames, and
        // reuseID is set for this class.
        cm.autoGenerateIdAttributeNames = new String[] { "serverIndex" };
        cm.reuseID = true;
        cm.displayNameClassName = "External Policy Server";

        FieldMetadata fm;

        fm = new FieldMetadata("serverIndex");
        fm.fieldType = 1;
        // The index takes values from 1 to 3, so each controller has at most three index values
        // for this table.
        fm.minValue = 1L;
        fm.maxValue = 3L;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcExternalPolicyServerIndex";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverAddress");
        fm.fieldType = 3;
        // The address is mandatory for creation but, unlike serverIndex, is not part of the key.
        fm.fieldSubType = 2;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcExternalPolicyServerAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverPort");
        fm.fieldType = 1;
        fm.checkRange = true;
        // checkRange limits the port to 1 through 65535; the default 12225 lies within that range.
        fm.minValue = 1L;
        fm.maxValue = 65535L;
        fm.defaultValue = "12225";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcExternalPolicyServerPort";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverKey");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 16;
        // The key, up to 16 characters with no default, is flagged doNotPrintInLog. It is not
        // marked isEncrypted here, unlike in the template.
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcExternalPolicyServerKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // 0 pairs with Disable and 1 with Enable, so the default "0" shows as Disable.
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcExternalPolicyServerAdminStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // connectionStatus has no default and a different pair of access-policy values from the
        // other fields. 0 reads Disconnected and 1 reads Connected.
        fm = new FieldMetadata("connectionStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disconnected", "Connected" };
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcExternalPolicyServerConnectionStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Map.put overwrites any earlier "ExternalPolicyServer" entry.
        classNameToMetadataList.put("ExternalPolicyServer", cm);
    }
}
