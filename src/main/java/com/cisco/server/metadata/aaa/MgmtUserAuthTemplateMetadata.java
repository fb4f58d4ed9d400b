/*
 * Builds the ClassMetadata record for the management user authentication template and registers it
 * in the caller's map. It sets only the class-level settings and one association to the
 * MgmtUserAuth class. It declares no FieldMetadata and no templateNameAlias.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * MgmtUserAuthTemplate contains the relevant properties of a Management User Authentication Priority list
 * for a controller/controllers.
 */
public class MgmtUserAuthTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata mgmtUserAuthTemplateClassMetadata = new ClassMetadata();
        mgmtUserAuthTemplateClassMetadata.className = "com.cisco.server.managedobjects.aaa.MgmtUserAuthTemplate";
        mgmtUserAuthTemplateClassMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        mgmtUserAuthTemplateClassMetadata.keyAttributeNames = new String[] {"templateName"};
        // The name prefix differs from the class name, unlike the other templates here, whose
        // prefixes repeat the class stem.
        mgmtUserAuthTemplateClassMetadata.templateNamePrefix = "AuthenticationSequence";
        mgmtUserAuthTemplateClassMetadata.helpTag = "wcs_configure_controller_templates_management_authentication_priority";

        AssociationMetadata associationMetadata = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.MgmtUserAuth");
        // This is the only association in the package set as not mandatory; the others keep
        // whatever TemplateAssociationMetadata sets by default.
        associationMetadata.isMandatoryAssociation = false;
        mgmtUserAuthTemplateClassMetadata.addAssociationMetadata(associationMetadata);

        // Map.put replaces any earlier record stored under "MgmtUserAuthTemplate".
        classNameToMetadataList.put("MgmtUserAuthTemplate", mgmtUserAuthTemplateClassMetadata);
    }
}
