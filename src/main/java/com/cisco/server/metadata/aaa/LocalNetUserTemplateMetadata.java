/*
 * Builds the ClassMetadata record for the local net user template, the template counterpart of the
 * LocalNetUser record, and registers it in the caller's map. Class-level flags allow file import,
 * multi-template apply and delete, and encrypted attributes. The template is linked to the
 * LocalNetUser class. Four fields follow: name, profile, password and description. Name, password
 * and description reuse the device MIB names and lengths of LocalNetUserMetadata, while profile
 * exists only on the template.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * LocalNetUserTemplate is an object that contains the properties of a LocalNetUser for a controller
 * which includes the name ,password ,Description etc Used by template interface to create or modify LocalNetUsers for
 * a controller or multiple controllers using templates
 *
 * @see LocalNetUserMetadata
 *
 */
public class LocalNetUserTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
    ClassMetadata localNetUserTemplateMetadata = new ClassMetadata();
        localNetUserTemplateMetadata.className = "com.cisco.server.managedobjects.aaa.LocalNetUserTemplate";
        localNetUserTemplateMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        localNetUserTemplateMetadata.keyAttributeNames = new String[] {"templateName"};
        localNetUserTemplateMetadata.templateNamePrefix  = "LocalNetUser";
        localNetUserTemplateMetadata.templateNameAlias = "localNetUserName";
        // Set here and on the MAC filter template; no other record in this package sets it.
        localNetUserTemplateMetadata.templateCanImportFromFile = true;
        localNetUserTemplateMetadata.supportMultiTemplateApplyDelete = true;
        localNetUserTemplateMetadata.hasEncryptedAttributes = true;
        localNetUserTemplateMetadata.helpTag = "wcs_configure_controller_templates_local_net_users";

        AssociationMetadata associationMetadata = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.LocalNetUser");
        localNetUserTemplateMetadata.addAssociationMetadata(associationMetadata);

        // This declares the same MIB attribute, type, access policy and 24-character cap as
        // localNetUserName in LocalNetUserMetadata, so values move between template and instance
        // without length mismatches.
        FieldMetadata fieldMetadata = new FieldMetadata("localNetUserName");
        /* String */
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 3;
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 24;
        fieldMetadata.deviceMibAttributeName = "bsnLocalNetUserName";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 1;
        fieldMetadata.isMandatoryForCreation = true;
        localNetUserTemplateMetadata.addFieldMetadata(fieldMetadata);

        // Profile is template-only and has no device MIB attribute. It is size-checked against 80
        // characters, the same cap as ssId and profileName in the sibling templates.
        fieldMetadata = new FieldMetadata("profile");
        /* String */
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkSize = true;
        fieldMetadata.maxLength = 80;
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.isTemplateOnlyAttribute = true;
        localNetUserTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("userPassword");
        /* String */
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        // Encrypted here, which is what hasEncryptedAttributes above refers to. The instance
        // record's password is not encrypted, but it is excluded from audit.
        fieldMetadata.isEncrypted = true;
        fieldMetadata.doNotPrintInLog = true;
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 24;
        fieldMetadata.deviceMibAttributeName = "bsnLocalNetUserPassword";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        localNetUserTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("description");
        /* String */
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 32;
        fieldMetadata.deviceMibAttributeName = "bsnLocalNetUserDescription";
        fieldMetadata.deviceMibAttributeType = 4;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        localNetUserTemplateMetadata.addFieldMetadata(fieldMetadata);

        // Map.put replaces any earlier record stored under "LocalNetUserTemplate".
        classNameToMetadataList.put("LocalNetUserTemplate", localNetUserTemplateMetadata);
    }
}
