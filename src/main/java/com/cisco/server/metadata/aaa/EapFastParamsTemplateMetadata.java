/*
 * Registers the EapFastParamsTemplate description: a template keyed by templateName, with the
 * prefix EapFastParams and no name alias. It is associated with the EapFastParams class. The
 * method adds the same five EAP-FAST fields as the instance side, with the same bounds and
 * defaults but no device columns. It also marks the server key as encrypted, then stores the
 * result under "EapFastParamsTemplate".
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * The metadata of EapFastParamsTemplate: the EAP-FAST settings for controllers, the server key
 * stored encrypted; its instances are EapFastParams.
 */
public class EapFastParamsTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.EapFastParamsTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "EapFastParams";
        // hasEncryptedAttributes goes with eapFastServerKey below, which is the only field in this
        // class marked isEncrypted.
        cm.hasEncryptedAttributes = true;
        cm.addAssociationMetadata(new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.EapFastParams"));

        FieldMetadata fm;

        // These bounds and the default match EapFastParamsMetadata. A TTL accepted here, for
        // example 10 or 1000, therefore also passes the instance's check.
        fm = new FieldMetadata("eapFastPacTtl");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1L;
        fm.maxValue = 1000L;
        fm.defaultValue = "10";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapFastAnonymousProv");
        fm.fieldType = 4;
        fm.defaultValue = "true";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapFastAuthorityId");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapFastAuthorityInfo");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 16;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapFastServerKey");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        // The key is both isEncrypted and doNotPrintInLog here, while the instance-side field
        // carries only doNotPrintInLog.
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Map.put overwrites any earlier entry under this name.
        classNameToMetadataList.put("EapFastParamsTemplate", cm);
    }
}
