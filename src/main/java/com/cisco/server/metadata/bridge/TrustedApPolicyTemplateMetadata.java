/*
 * Registers the metadata for the trusted AP policy template class in a shared map supplied by the
 * caller. One static method fills a single ClassMetadata: the class names, the key attribute, a
 * template association, a help tag and seven field descriptions. It then stores the result under a
 * short class name. Six fields are enumerated choices with a default of "0". The last is a numeric
 * timeout limited to a range.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class TrustedApPolicyTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        // className must be assigned before addAssociationMetadata and addFieldMetadata are
        // called, because both copy cm.className into the added metadata; setting it later would
        // leave them holding null.
        ClassMetadata cm = new ClassMetadata();
        cm.className                       = "com.cisco.server.managedobjects.bridge.TrustedApPolicyTemplate";
        cm.superClassName                  = "com.cisco.server.managedobjects.common.TemplateObject";
        // Keyed by the single attribute templateName, so isKeyAttribute("templateName") returns
        // true for this class and any other field name returns false.
        cm.keyAttributeNames               = new String[] {"templateName"};
        cm.templateNamePrefix              = "TrustedApPolicy";

        // addAssociationMetadata overwrites this association's class1Name with the template class
        // name assigned above, and indexes it under its association name.
        AssociationMetadata am             = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.TrustedApPolicy");
        cm.addAssociationMetadata(am);

        cm.helpTag                         = "wcs_configure_controller_templates_trusted_ap_policies_new";

        FieldMetadata fm = null;

                // Each field gets a fresh FieldMetadata, because addFieldMetadata keeps the
                // reference itself; changing an object after adding it would change the stored
                // entry. In every enumerated field, validEnums and enumStrings have the same
                // length and are listed in the same order.
                fm                                  = new FieldMetadata("policyForMisconfiguredAps");
        fm.fieldType                        = 1;
        fm.fieldSubType                     = 1;
        fm.validEnums                       = new int[] {0, 1};
        fm.enumStrings                      = new String[]{"Alarm Only", "Contain"};
        fm.fieldAccessPolicy                = 2;
        // The default is written as a string, and "0" is the first entry of validEnums, matching
        // "Alarm Only" in the list order.
        fm.defaultValue                     = "0";
        fm.templateComplianceAttribute      = true;
        cm.addFieldMetadata(fm);


        fm                                  = new FieldMetadata("encryptionPolicyEnforced");
        fm.fieldType                        = 1;
        fm.fieldSubType                     = 1;
        fm.validEnums                       = new int[] {0, 1, 2, 3};
        fm.enumStrings                      = new String[]{"None", "Open", "WEP", "WPA/802.11i"};
        fm.fieldAccessPolicy                = 2;
        fm.defaultValue                     = "0";
        fm.templateComplianceAttribute      = true;
        cm.addFieldMetadata(fm);


        fm                                  = new FieldMetadata("preamblePolicyEnforced");
        fm.fieldType                        = 1;
        fm.fieldSubType                     = 1;
        fm.validEnums                       = new int[] {0, 1, 2};
        fm.enumStrings                      = new String[]{"None", "Short", "Long"};
        fm.fieldAccessPolicy                = 2;
        fm.defaultValue                     = "0";
        fm.templateComplianceAttribute      = true;
        cm.addFieldMetadata(fm);


        fm                                  = new FieldMetadata("radioTypePolicyEnforced");
        fm.fieldType                        = 1;
        fm.fieldSubType                     = 1;
        fm.validEnums                       = new int[] {0, 1, 2, 3};
        fm.enumStrings                      = new String[]{"None", "802.11a Only", "802.11b Only", "802.11b/g Only"};
        fm.fieldAccessPolicy                = 2;
        fm.defaultValue                     = "0";
        fm.templateComplianceAttribute      = true;
        cm.addFieldMetadata(fm);


        fm                                  = new FieldMetadata("validateSsidForTrustedAp");
        fm.fieldType                        = 1;
        fm.fieldSubType                     = 1;
        fm.validEnums                       = new int[] {0, 1};
        fm.enumStrings                      = new String[]{"Disable", "Enable"};
        fm.fieldAccessPolicy                = 2;
        fm.defaultValue                     = "0";
        fm.templateComplianceAttribute      = true;
        // Of the seven fields, only the two Disable/Enable fields set isRepresentedByCheckbox.
        fm.isRepresentedByCheckbox          = true;
        cm.addFieldMetadata(fm);


        fm                                  = new FieldMetadata("alertIfTrustedApMissing");
        fm.fieldType                        = 1;
        fm.fieldSubType                     = 1;
        fm.validEnums                       = new int[] {0, 1};
        fm.enumStrings                      = new String[]{"Disable", "Enable"};
        fm.fieldAccessPolicy                = 2;
        fm.defaultValue                     = "0";
        fm.templateComplianceAttribute      = true;
        fm.isRepresentedByCheckbox          = true;
        cm.addFieldMetadata(fm);


        // This field has no enum lists and is bounded by range instead: checkRange is on with
        // limits 120 and 3600, given as long literals. The default "120" sits exactly on the lower
        // bound.
        fm                                  = new FieldMetadata("trustedApEntryExpirationTimeout");
        fm.fieldType                        = 1;
        fm.fieldAccessPolicy                = 2;
        fm.checkRange                       = true;
        fm.minValue                         = 120L;
        fm.maxValue                         = 3600L;
        fm.defaultValue                     = "120";
        fm.templateComplianceAttribute      = true;
        cm.addFieldMetadata(fm);


        // Stored under the short name, not the fully qualified className. Calling the method again
        // replaces the entry with a new ClassMetadata, because Map.put overwrites an existing key.
        classNameToMetadataList.put("TrustedApPolicyTemplate", cm);
    }

}
