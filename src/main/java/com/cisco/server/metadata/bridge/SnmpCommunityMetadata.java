/*
 * Registers under the key SnmpCommunity the metadata of rows in a controller's
 * wlcSnmpCommunityTable, keyed by deviceIpAddress and the community name. The community name is
 * both a key and an encrypted field. The class therefore sets doNotPrintKeyAttrValuesInLog and
 * hasEncryptedAttributes, and the field sets doNotPrintInLog and isEncrypted, covering the value
 * both as a key and as a field.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the SnmpCommunity template instance: the table row of a controller
 * that SnmpCommunityTemplate builds and provisions. Its fields and checks follow SnmpCommunityTemplateMetadata.
 */
public class SnmpCommunityMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.SnmpCommunity";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcSnmpCommunityTable";
        cm.deviceMibTableRowStatusName = "wlcSnmpCommunityRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "communityName" };
        cm.hasEncryptedAttributes = true;
        cm.doNotPrintKeyAttrValuesInLog = true;
        cm.displayNameClassName = "Snmp Community";

        FieldMetadata fm;

        // communityName is mandatory for creation, capped at 32 by the length check, and uses the
        // key-field policies 3 and 1.
        fm = new FieldMetadata("communityName");
        fm.fieldType = 3;
        fm.isMandatoryForCreation = true;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.defaultValue = "";
        fm.doNotPrintInLog = true;
        fm.templateComplianceAttribute = true;
        fm.isEncrypted = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcSnmpCommunityCommunityName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ipAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.maxLength = 255;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcSnmpCommunityIpAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ipMask");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.maxLength = 255;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcSnmpCommunityIpMask";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // accessMode starts its values at 1, so the default 1 is ReadOnly and 2 is ReadWrite.
        fm = new FieldMetadata("accessMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2 };
        fm.enumStrings = new String[] { "ReadOnly","ReadWrite" };
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcSnmpCommunityAccessMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // enabled starts at 0, so the default 1 is the second label, Yes, and a new community
        // starts out enabled.
        fm = new FieldMetadata("enabled");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "No","Yes" };
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcSnmpCommunityEnabled";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("SnmpCommunity", cm);
    }
}
