/*
 * Builds the ClassMetadata record for the local management user template and puts it into the
 * caller's map. It sets the class, superclass, key, name prefix and alias, and two class-level
 * flags. It then links the template to the LocalManagementUser class and adds three fields: user
 * name, password and access mode. Each field carries the name of the device MIB attribute it
 * corresponds to.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * Contains the properties of a Local Management user for a controller. Used for change configuration functionality to
 * be applied to multiple controllers.
 */
public class LocalManagementUserTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata localManagementUserTemplateMetadata = new ClassMetadata();
        localManagementUserTemplateMetadata.className = "com.cisco.server.managedobjects.aaa.LocalManagementUserTemplate";
        localManagementUserTemplateMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        localManagementUserTemplateMetadata.keyAttributeNames = new String[] {"templateName"};
        localManagementUserTemplateMetadata.templateNamePrefix = "LocalManagementUser";
        localManagementUserTemplateMetadata.templateNameAlias  = "localManagementUserName";
        // This class-level flag goes with userPassword below, the only field here marked
        // isEncrypted.
        localManagementUserTemplateMetadata.hasEncryptedAttributes = true;
        // Set here and on the local net user and MAC filter templates, but not on the EAP profile
        // or user role templates.
        localManagementUserTemplateMetadata.supportMultiTemplateApplyDelete = true;
        localManagementUserTemplateMetadata.helpTag  = "wcs_configure_controller_templates_management_local_management_users";

        AssociationMetadata associationMetadata = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.LocalManagementUser");
        localManagementUserTemplateMetadata.addAssociationMetadata(associationMetadata);

        FieldMetadata fieldMetadata = new FieldMetadata("localManagementUserName");
        /* String */
        fieldMetadata.fieldType = 3;
        /* Template */
        fieldMetadata.fieldAccessPolicy = 3;
        // Uses checkRange with a 24-character maxLength, the same cap as the password below.
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 24;
        // The alias field is mapped to the device's user name attribute, so the template name
        // alias and the device-side name carry the same value.
        fieldMetadata.deviceMibAttributeName="bsnLocalManagementUserName";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 1;
        fieldMetadata.isMandatoryForCreation = true;
        localManagementUserTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("userPassword");
        /* String */
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2; /* CM */
        // The password is both encrypted and kept out of logs; both flags are set, and neither
        // implies the other in this code.
        fieldMetadata.isEncrypted = true;
        fieldMetadata.doNotPrintInLog= true;
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 24;
        fieldMetadata.deviceMibAttributeName ="bsnLocalManagementUserPassword";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        localManagementUserTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("userAccessMode");
        /* int32 *//* enumForLocalMgmntUser */
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        // ReadOnly pairs with 1 and ReadWrite with 2 by position. No defaultValue is set, unlike
        // the userAccessMode field in LocalUserTemplateMetadata, which defaults to "1".
        fieldMetadata.validEnums = new int[] { 1 /* ReadOnly */, 2 /* ReadWrite */ };
        fieldMetadata.enumStrings = new String[] {"ReadOnly", "ReadWrite"};
        fieldMetadata.fieldAccessPolicy = 3;
        fieldMetadata.deviceMibAttributeName="bsnLocalManagementUserAccessMode";
        fieldMetadata.deviceMibAttributeType = 1;
        fieldMetadata.deviceMibAttributeAccessPolicy = 3;
        localManagementUserTemplateMetadata.addFieldMetadata(fieldMetadata);


        // Map.put replaces any earlier record under this key.
        classNameToMetadataList.put("LocalManagementUserTemplate", localManagementUserTemplateMetadata);
    }
}
