/*
 * Registers under the key RogueRuleGroup the metadata of rows in a controller's
 * wlcRogueRuleGroupTable, with a single field, the group name, which is also the row's second key
 * after deviceIpAddress.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the RogueRuleGroup template instance: the table row of a controller
 * that RogueRuleGroupTemplate builds and provisions. Its fields and checks follow RogueRuleGroupTemplateMetadata.
 */
public class RogueRuleGroupMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.RogueRuleGroup";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcRogueRuleGroupTable";
        cm.deviceMibTableRowStatusName = "wlcRogueRuleGroupRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "groupName" };
        cm.displayNameClassName = "Rogue Rule Group";

        FieldMetadata fm;

        // groupName uses the key-field policies 3 and 1 like the other key fields, but it sets no
        // checkSize or maxLength and does not set isMandatoryForCreation.
        fm = new FieldMetadata("groupName");
        fm.fieldType = 3;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcRogueRuleGroupGroupName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("RogueRuleGroup", cm);
    }
}
