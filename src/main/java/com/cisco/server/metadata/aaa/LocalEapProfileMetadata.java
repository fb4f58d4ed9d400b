/*
 * Describes a local EAP profile row on a controller, keyed by controller address and profile name.
 * The ClassMetadata names the device table and row-status column. Eight fields are added in order,
 * each mapped to a device column. Every field carries templateComplianceAttribute, and all except
 * eapMethodName are mandatory for creation. The result is stored under "LocalEapProfile".
 * LocalEapProfileTemplateMetadata holds the matching template-side checks.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the LocalEapProfile template instance: the table row of a controller
 * that LocalEapProfileTemplate builds and provisions. Its fields and checks follow LocalEapProfileTemplateMetadata.
 */
public class LocalEapProfileMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.LocalEapProfile";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcLocalEapProfileTable";
        cm.deviceMibTableRowStatusName = "wlcLocalEapProfileRowStatus";
        // The profile name is part of the key, so the same name can exist once on each controller.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "eapProfileName" };
        cm.displayNameClassName = "Local Eap Profile";

        FieldMetadata fm;

        // checkSize with maxLength 64 limits the profile name, which is also mandatory and
        // compliance-checked.
        fm = new FieldMetadata("eapProfileName");
        fm.fieldType = 3;
        fm.maxLength = 64;
        fm.templateComplianceAttribute = true;
        fm.isMandatoryForCreation = true;
        fm.checkSize = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcLocalEapProfileEapProfileName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapMethodName");
        // eapMethodName is the only field in this group with fieldType 7. Instead of validEnums,
        // it carries five bitNames in order: none, leap, eapFast, tls and peap.
        fm.fieldType = 7;
        fm.fieldSubType = 5;
        fm.bitNames = new String[] { "none", "leap", "eapFast", "tls", "peap" };
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapProfileEapMethodName";
        fm.deviceMibAttributeType = 20;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("tlsCertIssuer");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // 1 pairs with cisco and 2 with vendor, so the default "1" shows as cisco.
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "cisco", "vendor" };
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapProfileTlsCertIssuer";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // This is the first of five checkbox flags. Each is mandatory for creation yet has a
        // default, so a new row gets the default unless another value is given.
        fm = new FieldMetadata("caCertCheck");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        // Defaults differ across the five flags: caCertCheck and dateValidityEnabled default to
        // "true", while cnCertIdVerify, localCertRequired and clientCertRequired default to
        // "false".
        fm.defaultValue = "true";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapProfileCaCertCheck";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Like the other flags, this field uses fieldType 4 with device type 10, set through a
        // checkbox.
        fm = new FieldMetadata("cnCertIdVerify");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "false";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapProfileCnCertIdVerify";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dateValidityEnabled");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "true";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapProfileDateValidityEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // localCertRequired and clientCertRequired below are declared alike, differing only in
        // name and device column.
        fm = new FieldMetadata("localCertRequired");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "false";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapProfileLocalCertRequired";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("clientCertRequired");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "false";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapProfileClientCertRequired";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Map.put overwrites any earlier "LocalEapProfile" entry.
        classNameToMetadataList.put("LocalEapProfile", cm);
    }
}
