/*
 * Builds the ClassMetadata record for the local user template and registers it in the caller's
 * map. It sets the class, superclass, key, name prefix and alias, encrypted-attribute flag and
 * help tag, and links the template to the LocalUser class. Five fields follow, each held in its
 * own named variable: user name, password, SSID, access mode and user type. None of them carries a
 * device MIB mapping.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * LocalUserTemplate is a template for other objects that create and modify LocalUsers.
 * Contains the properties of a local user for a controller.
 */
public class LocalUserTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata localUserClassMetadata = new ClassMetadata();
        localUserClassMetadata.className = "com.cisco.server.managedobjects.aaa.LocalUserTemplate";
        localUserClassMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        localUserClassMetadata.keyAttributeNames = new String[] {"templateName"};
        localUserClassMetadata.templateNamePrefix  = "LocalUser";
        localUserClassMetadata.templateNameAlias = "userName";
        localUserClassMetadata.hasEncryptedAttributes = true;
        localUserClassMetadata.helpTag  = "wcs_configure_controllers_ipaddr_management_local_management";

        AssociationMetadata  associationMetadata = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.LocalUser");
        localUserClassMetadata.addAssociationMetadata(associationMetadata);

        // Unlike the alias fields of the other templates, userName uses access policy 2 rather
        // than 3, and it uses checkSize rather than checkRange.
        FieldMetadata userNameFM = new FieldMetadata("userName");
        userNameFM.fieldType = 3 /* String */;
        userNameFM.fieldAccessPolicy = 2;
        userNameFM.checkSize = true;
        userNameFM.maxLength = 24;
        userNameFM.templateComplianceAttribute = true;
        userNameFM.isMandatoryForCreation = true;
        localUserClassMetadata.addFieldMetadata(userNameFM);

        // The only field marked isEncrypted, which is what the class-level hasEncryptedAttributes
        // flag refers to.
        FieldMetadata userPasswordFM = new FieldMetadata("userPassword");
        /* String */
        userPasswordFM.fieldType = 3;
        userPasswordFM.fieldAccessPolicy = 2;
        userPasswordFM.isEncrypted = true;
        userPasswordFM.doNotPrintInLog = true;
        userPasswordFM.checkRange = true;
        userPasswordFM.maxLength = 24;
        localUserClassMetadata.addFieldMetadata(userPasswordFM);

        // ssId is mandatory and template-only, with the same 80-character size check as profile in
        // LocalNetUserTemplateMetadata.
        FieldMetadata ssIdFM = new FieldMetadata("ssId");
        /* string */
        ssIdFM.fieldType = 3;
        ssIdFM.fieldAccessPolicy = 2;
        ssIdFM.isMandatoryForCreation = true;
        ssIdFM.checkSize = true;
        ssIdFM.maxLength = 80;
        ssIdFM.isTemplateOnlyAttribute = true;
        localUserClassMetadata.addFieldMetadata(ssIdFM);

        FieldMetadata userAccessModeFM = new FieldMetadata("userAccessMode");
        /* int32 */
        userAccessModeFM.fieldType = 1;
        userAccessModeFM.fieldSubType = 1;
        // The enum values here carry no inline labels. enumStrings below supplies them by
        // position, so the default "1" maps to the first entry, ReadOnly.
        userAccessModeFM.validEnums = new int[]{1,2};
        userAccessModeFM.defaultValue = "1";
        userAccessModeFM.enumStrings = new String[]{"ReadOnly", "ReadWrite"};
        userAccessModeFM.fieldAccessPolicy = 2;
        localUserClassMetadata.addFieldMetadata(userAccessModeFM);



        FieldMetadata userTypeFM = new FieldMetadata("bsnUserType");
        /* int32 */
        userTypeFM.fieldType = 1;
        userTypeFM.fieldSubType = 1;
        // Example: the default "2" is the second entry of validEnums and pairs with the second
        // label, "Network User"; value 3 pairs with "Client MAC Address".
        userTypeFM.validEnums = new int[]{1,2,3};
        userTypeFM.defaultValue = "2";
        userTypeFM.enumStrings = new String[]{"Network Manager" ,"Network User" ,"Client MAC Address"};
        userTypeFM.fieldAccessPolicy = 2;
        localUserClassMetadata.addFieldMetadata(userTypeFM);

        // Map.put replaces any earlier record stored under "LocalUserTemplate".
        classNameToMetadataList.put("LocalUserTemplate", localUserClassMetadata);
    }
}
