/*
 * Registers metadata for the rogue rule group template. The ClassMetadata is keyed by
 * templateName, has an optional template association to RogueRuleGroup, a help tag and a single
 * text attribute, groupName. It is stored in the caller's map under "RogueRuleGroupTemplate".
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class RogueRuleGroupTemplateMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className           = "com.cisco.server.managedobjects.bridge.RogueRuleGroupTemplate";
        cm.superClassName      = "com.cisco.server.managedobjects.common.TemplateObject";

        cm.keyAttributeNames = new String[] { "templateName" };

        // The prefix here is the full simple class name, whereas the rogue policy template uses
        // the shorter "RoguePolicy".
        cm.templateNamePrefix = "RogueRuleGroupTemplate";

        // Associations
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.RogueRuleGroup");
        // The association is set non-mandatory here, while RoguePolicyTemplateMetadata leaves this
        // flag as constructed.
        am.isMandatoryAssociation = false;
        cm.addAssociationMetadata(am);

        cm.helpTag = "wcs_configure_controller_templates_rogue_ap_rules_groups";

        FieldMetadata fm = new FieldMetadata("groupName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("RogueRuleGroupTemplate", cm);
        
    }

}
