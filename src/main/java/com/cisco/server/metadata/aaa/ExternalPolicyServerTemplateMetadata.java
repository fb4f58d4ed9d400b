/*
 * Registers the ExternalPolicyServerTemplate description: a template keyed by templateName, with
 * serverAddress as its name alias. It is associated with the ExternalPolicyServer class. The
 * method adds four of the instance's fields, leaving out serverIndex and connectionStatus, and
 * marks the key as encrypted. The result is stored under "ExternalPolicyServerTemplate".
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * The metadata of ExternalPolicyServerTemplate: an external policy server for controllers, named
 * after its address, the key stored encrypted; its instances are ExternalPolicyServer rows.
 */
public class ExternalPolicyServerTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.ExternalPolicyServerTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "ExternalPolicyServer";
        cm.templateNameAlias = "serverAddress";
        cm.hasEncryptedAttributes = true;
        cm.addAssociationMetadata(
                new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.ExternalPolicyServer"));

        FieldMetadata fm;

        fm = new FieldMetadata("serverAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverPort");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1L;
        fm.maxValue = 65535L;
        // The port range and default are the same as on the instance, so a port such as 12225 fits
        // both.
        fm.defaultValue = "12225";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverKey");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 16;
        // This isEncrypted flag is why hasEncryptedAttributes is set on the class above.
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        // With validEnums {0, 1} paired to Disable and Enable, the default "0" means Disable.
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("ExternalPolicyServerTemplate", cm);
    }
}
