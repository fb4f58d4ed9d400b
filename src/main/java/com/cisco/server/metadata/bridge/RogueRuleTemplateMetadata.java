/*
 * Registers metadata for the rogue rule template, the template-side counterpart of RogueRule. It
 * is keyed by templateName, has an optional association to RogueRule and gives no device MIB data
 * on any field. The entry is stored in the caller's map under "RogueRuleTemplate".
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class RogueRuleTemplateMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className           = "com.cisco.server.managedobjects.bridge.RogueRuleTemplate";
        cm.superClassName      = "com.cisco.server.managedobjects.common.TemplateObject";

        cm.keyAttributeNames = new String[] { "templateName" };

        cm.templateNamePrefix = "RogueRuleTemplate";

        // Associations
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.RogueRule");
        am.isMandatoryAssociation = false;
        cm.addAssociationMetadata(am);

        cm.helpTag = "wcs_configure_controller_templates_rogue_ap_rules";

        // Attributes

        FieldMetadata fm = new FieldMetadata("ruleName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("matchType");
        // matchType and ruleType repeat the value lists, labels and defaults from
        // RogueRuleMetadata; if one set changes without the other, the template and the rule no
        // longer agree on the codes.
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {1,2};
        fm.enumStrings = new String[] {"all","any"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ruleType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1,2,3};
        // By position, the default "2" again selects "malicious", matching the rule's own default.
        fm.enumStrings = new String[] {"unknown","friendly","malicious","unclassified"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "2";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("priority");
        // priority and enable set no fieldAccessPolicy and no templateComplianceAttribute, so they
        // keep whatever values FieldMetadata starts with.
        fm.fieldType = 2;
        fm.defaultValue = "1";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("enable");
        fm.fieldType = 4;
        // default rule is enabled
        fm.defaultValue = "true";
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("RogueRuleTemplate", cm);
        
    }

}
