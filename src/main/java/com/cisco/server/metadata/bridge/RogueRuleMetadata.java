/*
 * Registers metadata for a rogue rule held on a controller. Unlike the template classes, it names
 * a parent class and a device MIB table with a row status column. For each attribute it also gives
 * the MIB column, along with that column's type and access policy. The "RogueRule" entry is built
 * in one call and replaces any earlier entry under that key.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class RogueRuleMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className     = "com.cisco.server.managedobjects.bridge.RogueRule";
        cm.superClassName      = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName     = "com.cisco.server.managedobjects.bridge.Switch";

        cm.deviceMibTableName = "cLRuleConfigTable";
        cm.deviceMibTableRowStatusName = "cLRuleRowStatus";

        // The key pairs deviceIpAddress with ruleName, so a rule name alone does not identify an
        // object of this class.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "ruleName" };

        cm.displayNameClassName = "Rogue Rule";

        cm.templateCategory = 2;
        cm.helpTag = "wcs_configure_controller_rogue_ap_rules";

        // This class-level version is the earliest in the file; ruleType, priority and enable each
        // carry a later supportedSinceVersion of their own.
        cm.supportedSinceVersion = "5.0.20.0";
        
        FieldMetadata fm = new FieldMetadata("ruleName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        // ruleName must be supplied on creation and is also flagged ignore4XMLCreate, like
        // priority and enable below.
        fm.isMandatoryForCreation = true;

        //Device MIB data    
        fm.deviceMibAttributeName = "cLRuleName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 1;
        fm.supportedSinceVersion = "5.0.20.0";

        fm.ignore4XMLCreate = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ruleType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Values 0 to 3 line up with the four labels by position, so the default "2" selects
        // "malicious".
        fm.validEnums = new int[] {0,1,2,3};
        fm.enumStrings = new String[] {"unknown","friendly","malicious","unclassified"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "2";

        //Device MIB data    
        fm.deviceMibAttributeName = "cLRuleRogueType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.0.30.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("matchType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The default "1" is the first value, which is labelled "all".
        fm.validEnums = new int[] {1,2};
        fm.enumStrings = new String[] {"all","any"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";

        //Device MIB data    
        fm.deviceMibAttributeName = "cLRuleConditionsMatch";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.0.20.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("priority");
        // priority uses fieldType 2 with no enum list, and its MIB attribute type differs from the
        // type 1 used by the enum fields.
        fm.fieldType = 2;
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        //Device MIB data    
        fm.deviceMibAttributeName = "cLRulePriority";
        fm.deviceMibAttributeType = 13;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.0.30.0";
        fm.ignore4XMLCreate = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("enable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        // default rule is enabled
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        //Device MIB data    
        fm.deviceMibAttributeName = "cLRuleEnable";
        // enable is the only field here with MIB access policy 3; ruleName uses 1 and the others
        // use 4.
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 3;
        fm.supportedSinceVersion = "5.0.30.0";
        fm.ignore4XMLCreate = true;
        cm.addFieldMetadata(fm);
                
        classNameToMetadataList.put("RogueRule", cm);
        
    }

}
