package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * The metadata of AclRuleTemplate: a rule of an access control list template (AclTemplate), kept
 * in the database only. Its fields are those of the controller's rule (AclRuleConfig) it becomes,
 * with their bounds and without their MIB data; the hit count is the controller's alone. The rule
 * index bounds the rules of a template.
 */
public class AclRuleTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.AclRuleTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.parentClassName = "com.cisco.server.managedobjects.aaa.AclTemplate";
        cm.displayNameClassName = "Access Control List Rule Template";

        Map rule = new HashMap();
        AclRuleConfigMetadata.addMetadataToRepository(rule);
        for (FieldMetadata fm : ((ClassMetadata) rule.get("AclRuleConfig")).fieldMetadataList) {
            if (!"aclRuleHits".equals(fm.fieldName)) {
                fm.deviceMibAttributeName = null;
                fm.deviceMibAttributeType = -1;
                fm.deviceMibAttributeAccessPolicy = -1;
                cm.addFieldMetadata(fm);
            }
        }

        classNameToMetadataList.put("AclRuleTemplate", cm);
    }
}
