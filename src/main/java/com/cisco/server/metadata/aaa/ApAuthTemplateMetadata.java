/*
 * Registers the ApAuthTemplate description: a template keyed by templateName, with apMacAddress as
 * its name alias. Through a TemplateAssociationMetadata it links to the ApAuth class whose rows it
 * produces. The method builds one ClassMetadata, adds the three fields in the same order
 * ApAuthMetadata uses, and stores it under "ApAuthTemplate".
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * The metadata of ApAuthTemplate: an AP authorization entry for controllers, named after its MAC
 * address; its instances are ApAuth rows.
 */
public class ApAuthTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.ApAuthTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "ApAuth";
        cm.templateNameAlias = "apMacAddress";
        // The associated class is ApAuth, which ApAuthMetadata registers with these same three
        // field names plus their device columns.
        cm.addAssociationMetadata(new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.ApAuth"));

        FieldMetadata fm;

        fm = new FieldMetadata("apMacAddress");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 24;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("certType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The enum pairing is the same as in ApAuth. Here, though, certType sets no defaultValue,
        // while the instance side defaults to 1 (MIC).
        fm.validEnums = new int[] { 1, 2, 3, 4 };
        fm.enumStrings = new String[] { "MIC", "SSC", "LOCMIC", "LOCSSC" };
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("hashKey");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 40;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The entry is stored under the template's short name, next to "ApAuth" if both classes
        // are registered into the same map.
        classNameToMetadataList.put("ApAuthTemplate", cm);
    }
}
