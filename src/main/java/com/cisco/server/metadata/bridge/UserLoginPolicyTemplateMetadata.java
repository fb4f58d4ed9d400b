/*
 * Registers the metadata for the user login policy template class in a caller-supplied map. It has
 * the same shape as the other template registrations: set the class names, key and prefix, link
 * the template to its policy class through a template association, then describe one bounded
 * numeric field.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class UserLoginPolicyTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className                       = "com.cisco.server.managedobjects.bridge.UserLoginPolicyTemplate";
        cm.superClassName                  = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames               = new String[] {"templateName"};
        cm.templateNamePrefix              = "UserLoginPolicy";
        // Setting helpTag before the association is fine, because addAssociationMetadata reads
        // only className.
        cm.helpTag                         = "wcs_configure_controller_templates_user_login_policies";

        AssociationMetadata am             = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.UserLoginPolicy");
        cm.addAssociationMetadata(am);

        FieldMetadata fm = null;

        // The only field accepts 0 through 8 with checkRange on. Unlike the bounded timeout of the
        // trusted AP template, no defaultValue is assigned, so FieldMetadata's own initial value
        // applies.
        fm                             = new FieldMetadata("maxNumberOfConcurrentLogins");
        fm.fieldType                   = 1;
        fm.checkRange                  = true;
        fm.minValue                    = 0L;
        fm.maxValue                    = 8L;
        fm.fieldAccessPolicy           = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        // Map.put replaces any earlier entry under the same short name.
        classNameToMetadataList.put("UserLoginPolicyTemplate", cm);
    }
}
