/*
 * Describes the client exclusion policy template and registers it under
 * "ClientExclusionPolicyTemplate". It is a template object keyed by templateName. A
 * TemplateAssociationMetadata links it to the bridge ClientExclusionPolicy class, whose metadata
 * is built in ClientExclusionPolicyMetadata. The six fields reuse that class's field names, enum
 * values and defaults, but carry no device MIB attributes and set templateComplianceAttribute
 * instead. The template therefore holds the values, while the mapping to the device stays on the
 * instance class.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class ClientExclusionPolicyTemplateMetadata
{
   static public void addMetadataToRepository(Map classNameToMetadataList)
   {
      ClassMetadata cm = new ClassMetadata();
      cm.className = "com.cisco.server.managedobjects.bridge.ClientExclusionPolicyTemplate";
      cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
      cm.keyAttributeNames = new String[] { "templateName" };
      // The prefix "ClientExclusionPolicy" differs from the registration key
      // "ClientExclusionPolicyTemplate" used at the put below.
      cm.templateNamePrefix = "ClientExclusionPolicy";

      cm.helpTag = "wcs_configure_controller_templates_client_exclusion_policies";

      // The association names its target only by this string, which must match the className set
      // in ClientExclusionPolicyMetadata character for character.
      AssociationMetadata am = new TemplateAssociationMetadata(
         "com.cisco.server.managedobjects.bridge.ClientExclusionPolicy");
      cm.addAssociationMetadata( am );

      // excessive80211AssocFailures
      FieldMetadata fm = new FieldMetadata("assocFailures");
      fm.fieldType = 1;                                                    //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };                                  //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                                            //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;                                   //mark it as a check box
      // templateComplianceAttribute is set on every field of this template, while the instance
      // class sets it on none of them.
      fm.templateComplianceAttribute = true;
      cm.addFieldMetadata( fm );

      // excessive80211AuthFailures
      fm = new FieldMetadata("authFailures");
      fm.fieldType = 1;                                                    //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };                                  //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                                            //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;                                   //mark it as a check box
      fm.templateComplianceAttribute = true;
      cm.addFieldMetadata( fm );

      // excessive8021xAuthFailures
      fm = new FieldMetadata("xauthFailures");
      fm.fieldType = 1;                                                    //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };                                  //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                                            //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;                                   //mark it as a check box
      fm.templateComplianceAttribute = true;
      cm.addFieldMetadata( fm );

      //excessivePolicyServerFailures
      fm = new FieldMetadata("policyServerFailures");
      fm.fieldType = 1;                                                    //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };                                  //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                                            //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;                                   //mark it as a check box
      fm.templateComplianceAttribute = true;
      cm.addFieldMetadata( fm );

      //excessiveWebAuthFailures
      fm = new FieldMetadata("webAuthFailures");
      fm.fieldType = 1;                                                    //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };                                  //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                                            //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;                                   //mark it as a check box
      fm.templateComplianceAttribute = true;
      cm.addFieldMetadata( fm );

      //ipTheftOrReuse
      fm = new FieldMetadata("theftOrReuse");
      fm.fieldType = 1;                                                    //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };                                  //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                                            //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;                                   //mark it as a check box
      fm.templateComplianceAttribute = true;
      cm.addFieldMetadata(fm);

      // Registered under its own key beside the instance class, so both entries live in the same
      // map side by side.
      classNameToMetadataList.put(
                     "ClientExclusionPolicyTemplate", cm );
   }
}
