/*
 * Builds the APGroupsHreapTemplate ClassMetadata, keyed by templateName, and stores it under key
 * APGroupsHreapTemplate. Fields that share settings are declared through small name arrays and
 * loops, so adding a name to one of those arrays adds a field with that group's settings. No field
 * here carries a MIB attribute name. The template association ties the template to APGroupsHreap
 * instances.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * The metadata of APGroupsHreapTemplate: an H-REAP AP group for controllers, named after the group,
 * with its RADIUS servers and EAP settings; its instances are APGroupsHreap rows.
 */
public class APGroupsHreapTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.APGroupsHreapTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "HREAPGroup";
        // templateNameAlias names the reapGroupName field below, so renaming that field means
        // updating the alias.
        cm.templateNameAlias = "reapGroupName";
        cm.addAssociationMetadata(new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.APGroupsHreap"));

        FieldMetadata fm;

        fm = new FieldMetadata("reapGroupName");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 64;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // Both RADIUS addresses use fieldSubType 2, as serverAddress does in TACACSServerConfig.
        String[] addresses = { "primaryAddress", "secondaryAddress" };
        for (int i = 0; i < addresses.length; i++) {
            fm = new FieldMetadata(addresses[i]);
            fm.fieldType = 3;
            fm.fieldSubType = 2;
            fm.fieldAccessPolicy = 2;
            cm.addFieldMetadata(fm);
        }
        // The ports are plain integers with no range check or default.
        String[] ports = { "primaryPort", "secondaryPort" };
        for (int i = 0; i < ports.length; i++) {
            fm = new FieldMetadata(ports[i]);
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            cm.addFieldMetadata(fm);
        }
        // All four flags default to false and are shown as checkboxes.
        String[] flags = { "radiusIgnoreKey", "radiusEnable", "radiusLeapEnable", "radiusEapFastEnable" };
        for (int i = 0; i < flags.length; i++) {
            fm = new FieldMetadata(flags[i]);
            fm.fieldType = 4;
            fm.defaultValue = "false";
            fm.isRepresentedByCheckbox = true;
            fm.fieldAccessPolicy = 2;
            cm.addFieldMetadata(fm);
        }

        fm = new FieldMetadata("radiusServerKey");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        // The shared key is kept out of logs and limited to 32 characters.
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        String[] authority = { "radiusAuthorityID", "radiusAuthorityInfo" };
        for (int i = 0; i < authority.length; i++) {
            fm = new FieldMetadata(authority[i]);
            fm.fieldType = 3;
            fm.checkSize = true;
            fm.maxLength = 32;
            // Both authority fields default to the empty string and are limited to 32 characters.
            fm.defaultValue = "";
            fm.fieldAccessPolicy = 2;
            cm.addFieldMetadata(fm);
        }

        fm = new FieldMetadata("radiusPacTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 4095;
        // The default 180 lies inside the checked range 0..4095.
        fm.defaultValue = "180";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The map key is the short class name.
        classNameToMetadataList.put("APGroupsHreapTemplate", cm);
    }
}
