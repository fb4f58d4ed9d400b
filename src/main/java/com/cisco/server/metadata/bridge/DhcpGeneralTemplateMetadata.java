/*
 * Describes the DHCP settings template and registers it under "DhcpGeneralTemplate". It is keyed
 * by templateName and linked through a TemplateAssociationMetadata to the bridge DhcpGeneral
 * class. Its two fields copy the names and enum values from DhcpGeneralMetadata, without MIB
 * mappings.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class DhcpGeneralTemplateMetadata
{
   static public void addMetadataToRepository(Map classNameToMetadataList)
   {
      ClassMetadata cm = new ClassMetadata();
      cm.className = "com.cisco.server.managedobjects.bridge.DhcpGeneralTemplate";
      cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
      cm.keyAttributeNames = new String[] { "templateName" };
      cm.templateNamePrefix = "DhcpGeneral";

      cm.helpTag = "wcs_configure_controller_templates_dhcp";


      AssociationMetadata am = new TemplateAssociationMetadata(
         "com.cisco.server.managedobjects.bridge.DhcpGeneral");
      cm.addAssociationMetadata(am);

      FieldMetadata fm = new FieldMetadata("dhcpOpt82RemoteIdFormat");
      fm.fieldType = 1;                                             // int
      fm.fieldSubType = 1;
      // Unlike the instance class, the format field has no defaultValue here, while dhcpProxy
      // keeps its "false" default. Neither field sets templateComplianceAttribute, unlike the
      // other template classes in this package.
      fm.validEnums = new int[] { 1, 2 };
      fm.enumStrings = new String[] { "ap-mac", "apMac-SSID " };
      fm.fieldAccessPolicy = 2;                                     //create-only
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("dhcpProxy");
      fm.fieldType = 4;                                             //  boolean
      fm.fieldAccessPolicy = 2;        //create
      fm.defaultValue = "false";
      fm.isRepresentedByCheckbox = false;
      cm.addFieldMetadata(fm);

      classNameToMetadataList.put("DhcpGeneralTemplate", cm);
   }
}
