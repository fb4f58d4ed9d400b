package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class DhcpGeneralMetadata
{
   static public void addMetadataToRepository(Map classNameToMetadataList)
   {
      ClassMetadata cm = new ClassMetadata();
      cm.className = "com.cisco.server.managedobjects.bridge.DhcpGeneral";
      cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
      cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
      cm.keyAttributeNames = new String[] { "deviceIpAddress" };
      cm.supportedSinceVersion = "5.3.15.0";
      cm.isSingletonClassInDevice = true;
      cm.displayNameClassName = "DCHP";

      cm.templateCategory = 4;

      cm.helpTag = "wcs_controller_dhcp";

      FieldMetadata fm = new FieldMetadata("dhcpOpt82RemoteIdFormat");
      fm.fieldType = 1;                                                  //SimpleType int
      fm.fieldSubType = 1;
      // The enum values start at 1 rather than 0, and the default "1" selects the first label in
      // enumStrings.
      fm.validEnums = new int[] { 1, 2 };
      fm.enumStrings = new String[] { "ap-mac", "apMac-SSID " };
      fm.defaultValue = "1";                                             //by default its ap-mac
      fm.fieldAccessPolicy = 2;                                          //create
      fm.deviceMibAttributeName = "cLDhcpOpt82RemoteIdFormat";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;                             //read write
      cm.addFieldMetadata(fm);

      fm = new FieldMetadata("dhcpProxy");
      // The server field type is 4 while its MIB attribute type is 10, so the field and the device
      // attribute use different type codes. The default is given as the text "false".
      fm.fieldType = 4;                                                  //boolean
      fm.fieldAccessPolicy = 2;
      fm.defaultValue = "false";
      fm.isRepresentedByCheckbox = false;
      fm.deviceMibAttributeName = "clsConfigDhcpProxyEnabled";
      fm.deviceMibAttributeType = 10;                                    // BooleanType
      fm.deviceMibAttributeAccessPolicy = 4;  //read write
      cm.addFieldMetadata(fm);

      // Registered under the short key that matches the name in DhcpGeneralTemplateMetadata's
      // association target.
      classNameToMetadataList.put(
                     "DhcpGeneral", cm );
   }
}
