/*
 * Builds the ClassMetadata record for the local net user role template and registers it in the
 * caller's map. It sets the class, superclass, key, name prefix and alias, and help tag, and links
 * the template to the LocalNetUserRole class. It then adds a mandatory role name and four integer
 * data-rate fields that share the same bounds and default.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * Contains the metadata of a LocalNetRole for a controller. Used for change configuration functionality to
 * be applied to multiple controllers.
 */
public class LocalNetUserRoleTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata localNetUserRoleTemplateMetadata = new ClassMetadata();
        localNetUserRoleTemplateMetadata.className = "com.cisco.server.managedobjects.aaa.LocalNetUserRoleTemplate";
        localNetUserRoleTemplateMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        localNetUserRoleTemplateMetadata.keyAttributeNames = new String[] {"templateName"};
        localNetUserRoleTemplateMetadata.templateNamePrefix ="LocalNetUserRole";
        // The alias is roleName, the first field added below.
        localNetUserRoleTemplateMetadata.templateNameAlias = "roleName";
        localNetUserRoleTemplateMetadata.helpTag = "wcs_configure_controller_templates_user_roles";

        AssociationMetadata associationMetadata = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.LocalNetUserRole");
        localNetUserRoleTemplateMetadata.addAssociationMetadata(associationMetadata);

        // The role name is mandatory but has no maxLength and no size or range check, unlike the
        // name fields of the other templates.
        FieldMetadata fieldMetadata = new FieldMetadata("roleName");
        /* String */
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isMandatoryForCreation = true;
        localNetUserRoleTemplateMetadata.addFieldMetadata(fieldMetadata);

        // The four rate fields from here on have identical settings: checkRange with bounds of 0
        // and 60000 and a default of "0". Because 0 sits on the lower bound, an untouched field
        // already satisfies the range. Changing a bound on one field leaves the other three
        // unchanged.
        fieldMetadata = new FieldMetadata("avgDataRate");
        /* int32 */
        fieldMetadata.fieldType = 1;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 0;
        fieldMetadata.maxValue = 60000;
        fieldMetadata.defaultValue = "0";
        fieldMetadata.fieldAccessPolicy = 2;
        localNetUserRoleTemplateMetadata.addFieldMetadata(fieldMetadata);


        fieldMetadata = new FieldMetadata("bstDataRate");
        /* int32 */
        fieldMetadata.fieldType = 1;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 0;
        fieldMetadata.maxValue = 60000;
        fieldMetadata.defaultValue = "0";
        fieldMetadata.fieldAccessPolicy = 2;
        localNetUserRoleTemplateMetadata.addFieldMetadata(fieldMetadata);

        // The Rt pair mirrors the avg/bst pair above with the same bounds, so each of the four can
        // be tuned without affecting the others.
        fieldMetadata = new FieldMetadata("avgRtDataRate");
        /* int32 */
        fieldMetadata.fieldType = 1;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 0;
        fieldMetadata.maxValue = 60000;
        fieldMetadata.defaultValue = "0";
        fieldMetadata.fieldAccessPolicy = 2;
        localNetUserRoleTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("bstRtDataRate");
        /* int32 */
        fieldMetadata.fieldType = 1;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 0;
        fieldMetadata.maxValue = 60000;
        fieldMetadata.defaultValue = "0";
        fieldMetadata.fieldAccessPolicy = 2;
        localNetUserRoleTemplateMetadata.addFieldMetadata(fieldMetadata);

        // Map.put replaces any earlier record stored under "LocalNetUserRoleTemplate".
        classNameToMetadataList.put("LocalNetUserRoleTemplate", localNetUserRoleTemplateMetadata);
    }
}
