/*
 * Builds the ClassMetadata record for the LocalNetUser managed class itself, rather than a
 * template, and registers it in the caller's map. Class-level settings give the TemplateInstance
 * superclass, a Switch parent, the device MIB table and row-status column, a two-part key, display
 * naming and a help tag. One FieldMetadata per attribute follows, each tied to a device MIB
 * attribute by name, type and access policy.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Contains the properties of a LocalNetUserObject for a controller.
 *
 * @see LocalNetUserTemplateMetadata
 *
 */
public class LocalNetUserMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata localNetUserClassMetadata = new ClassMetadata();
        localNetUserClassMetadata.className = "com.cisco.server.managedobjects.aaa.LocalNetUser";
        // The superclass is TemplateInstance, where the template records in this package use
        // TemplateObject; LocalNetUserTemplateMetadata describes the matching template side.
        localNetUserClassMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        localNetUserClassMetadata.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // Rows of this table are created and removed through the row-status column named on the
        // next line, so both names must match the device table.
        localNetUserClassMetadata.deviceMibTableName = "bsnLocalNetUserTable";
        localNetUserClassMetadata.deviceMibTableRowStatusName = "bsnLocalNetUserRowStatus";
        // The key has two parts: two devices that each hold a user with the same name give two
        // distinct keys, because deviceIpAddress differs between them.
        localNetUserClassMetadata.keyAttributeNames = new String[] {"deviceIpAddress", "localNetUserName"};
        localNetUserClassMetadata.displayNameClassName = "Local Net User";
        // The display name is built from localNetUserName alone, so two devices' users with the
        // same name show the same label even though their keys differ.
        localNetUserClassMetadata.displayNameAttributeNames = new String[] {"localNetUserName"};
        localNetUserClassMetadata.helpTag  = "wcs_configure_controllers_ipaddr_security_aaa_local_net_users";
        localNetUserClassMetadata.templateCategory = 2;

        FieldMetadata fieldMetadata = new FieldMetadata("localNetUserName");
        /* String */
        fieldMetadata.fieldType = 3;
        /*Template */
        fieldMetadata.fieldAccessPolicy = 3;
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 24;
        fieldMetadata.deviceMibAttributeName="bsnLocalNetUserName";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 1;
        fieldMetadata.isMandatoryForCreation = true;
        localNetUserClassMetadata.addFieldMetadata(fieldMetadata);

        // wlanId is bounded by minValue 0 and maxValue 17 under checkRange, so a value such as 18
        // falls outside the allowed range.
        fieldMetadata = new FieldMetadata("wlanId");
        /* int32 *//* number */
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy  = 2;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 0;
        fieldMetadata.maxValue = 17;
        fieldMetadata.deviceMibAttributeName = "bsnLocalNetUserWlanId";
        fieldMetadata.deviceMibAttributeType = 1;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        fieldMetadata.associatedAttrInTemplateExist = true;
        fieldMetadata.ignore4XMLCreate = true;
        localNetUserClassMetadata.addFieldMetadata(fieldMetadata);

        // Here the password is kept out of logs and audit, but it is not marked isEncrypted,
        // unlike the userPassword fields of the template records.
        fieldMetadata = new FieldMetadata("userPassword");
        /* String */
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.doNotPrintInLog= true;
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 24;
        fieldMetadata.deviceMibAttributeName ="bsnLocalNetUserPassword";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        fieldMetadata.ignoreAudit = true;
        localNetUserClassMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("description");
        /* String */
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 32;
        fieldMetadata.deviceMibAttributeName = "bsnLocalNetUserDescription";
        fieldMetadata.deviceMibAttributeType = 4;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        localNetUserClassMetadata.addFieldMetadata(fieldMetadata);

        // isGuestUser and lifeTime are both transient and carry a supportedSinceVersion, and each
        // gives its default as a string: "false" here and "0" for lifeTime.
        fieldMetadata = new FieldMetadata("isGuestUser");
        fieldMetadata.fieldType = 4;
        // This is the only field in the record with access policy 1; the others use 2 or 3.
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.defaultValue = "false";
        fieldMetadata.deviceMibAttributeName = "cLWALocalNetUserIsGuest";
        fieldMetadata.deviceMibAttributeType = 10;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        fieldMetadata.supportedSinceVersion = "4.1.49.0";
        fieldMetadata.isTransient = true;
        localNetUserClassMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("lifeTime");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "0";
        fieldMetadata.deviceMibAttributeName = "bsnLocalNetUserLifetime";
        fieldMetadata.deviceMibAttributeType = 23;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        fieldMetadata.supportedSinceVersion = "4.0.35.0";
        fieldMetadata.isTransient = true;
        localNetUserClassMetadata.addFieldMetadata(fieldMetadata);

        // Map.put replaces any earlier record stored under "LocalNetUser".
        classNameToMetadataList.put("LocalNetUser", localNetUserClassMetadata);
    }
}
