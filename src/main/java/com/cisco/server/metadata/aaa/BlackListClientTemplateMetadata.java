/*
 * Registers the BlackListClientTemplate description: a template keyed by templateName, with the
 * prefix DisabledClient and macAddress as its name alias. It is associated with the
 * BlackListClient class. The method adds the MAC and description fields with the same type
 * settings as the instance side, minus device columns, and stores the result under
 * "BlackListClientTemplate".
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * The metadata of BlackListClientTemplate: a client to be disabled on controllers, named after its
 * MAC address; its instances are BlackListClient rows.
 */
public class BlackListClientTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.BlackListClientTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        // The prefix is DisabledClient rather than the class name, matching the "Disabled Client"
        // display name the instance class uses.
        cm.templateNamePrefix = "DisabledClient";
        cm.templateNameAlias = "macAddress";
        cm.addAssociationMetadata(new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.BlackListClient"));

        FieldMetadata fm;

        fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("description");
        fm.fieldType = 3;
        fm.checkSize = true;
        // The 32-character limit matches the instance's description, so a template value within it
        // also fits the device row's limit.
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("BlackListClientTemplate", cm);
    }
}
