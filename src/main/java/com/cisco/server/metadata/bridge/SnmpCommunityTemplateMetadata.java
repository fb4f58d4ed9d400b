/*
 * Registers metadata for the SNMP community template, whose community name is handled as a secret.
 * The class is flagged as having encrypted attributes and as keeping key values out of logs, while
 * the communityName field is itself encrypted and not printed. The class also allows
 * multi-template apply and delete. The entry goes into the caller's map under
 * "SnmpCommunityTemplate".
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class SnmpCommunityTemplateMetadata 
{

    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className           = "com.cisco.server.managedobjects.bridge.SnmpCommunityTemplate";
        cm.superClassName      = "com.cisco.server.managedobjects.common.TemplateObject";

        cm.keyAttributeNames = new String[] { "templateName" };

        cm.templateNamePrefix = "SnmpCommunity";

        // This class-level flag goes together with isEncrypted on communityName, so any further
        // encrypted field needs both set.
        cm.hasEncryptedAttributes = true;

        cm.supportMultiTemplateApplyDelete = true;

        cm.helpTag = "wcs_configure_controller_templates_snmp_community";

        cm.doNotPrintKeyAttrValuesInLog = true;

        // Associations
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.SnmpCommunity");

        cm.addAssociationMetadata(am);

        FieldMetadata fm = new FieldMetadata("communityName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = true;
        // checkSize is on, so the maxLength of 32 applies to this field.
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.defaultValue = "";
        fm.doNotPrintInLog = true;
        fm.isEncrypted = true;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ipAddress");
        fm.fieldType          = 3;
        fm.fieldSubType       = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0.0.0.0";
        fm.maxLength = 255;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ipMask");
        fm.fieldType          = 3;
        fm.fieldSubType       = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0.0.0.0";
        fm.maxLength = 255;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("accessMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Values 1 and 2 pair with ReadOnly and ReadWrite by position, so the default "1" is
        // ReadOnly.
        fm.validEnums = new int[] {1,2};
        fm.enumStrings = new String[] {"ReadOnly","ReadWrite"};
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("enabled");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // These values start at 0, so the default "1" is the second entry and pairs with the label
        // "Yes".
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"No","Yes"};
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        classNameToMetadataList.put("SnmpCommunityTemplate", cm);
    }

}
