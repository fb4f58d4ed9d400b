package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * The metadata of AclTemplate: an access control list for controllers, named after the list, with
 * its AclRuleTemplate rules; its instances are AclConfig rows with their AclRuleConfig rules.
 */
public class AclTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.AclTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "Acl";
        cm.templateNameAlias = "aclName";
        cm.addAssociationMetadata(new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.AclConfig"));

        FieldMetadata fm = new FieldMetadata("aclName");
        fm.fieldType = 3;
        fm.checkRange = true;
        fm.maxLength = 32;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("AclTemplate", cm);
    }
}
