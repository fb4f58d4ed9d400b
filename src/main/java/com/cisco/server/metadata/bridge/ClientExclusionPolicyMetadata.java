/*
 * Describes the per-controller client exclusion policy object and registers it under
 * "ClientExclusionPolicy". The class is a template instance, a child of the Switch class, with one
 * per device, keyed by the device IP address. Six integer fields follow one pattern: a
 * disable/enable checkbox that defaults to 0, tied by name to a read-write device MIB attribute
 * whose name differs from the server field name. The template counterpart in
 * ClientExclusionPolicyTemplateMetadata declares the same six field names, so template values and
 * instance values line up field by field.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ClientExclusionPolicyMetadata
{
   static public void addMetadataToRepository(Map classNameToMetadataList)
   {
      ClassMetadata cm = new ClassMetadata();
      cm.className = "com.cisco.server.managedobjects.bridge.ClientExclusionPolicy";
      cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
      cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
      // Being a singleton in the device and keyed only by deviceIpAddress, there is at most one
      // such object for each controller.
      cm.isSingletonClassInDevice = true;
      cm.keyAttributeNames = new String[] { "deviceIpAddress" };
      cm.displayNameClassName = "Client Exclusion Policies";
      // This is a class-wide lower version bound given as a version string; policyServerFailures
      // below adds an upper bound of its own.
      cm.supportedSinceVersion = "2.2.6.0";
      cm.templateCategory = 2;

      cm.helpTag = "wcs_configure_ipaddr_client_exclusion_policies";


      // excessive80211AssocFailures
      FieldMetadata fm = new FieldMetadata("assocFailures");
      fm.fieldType = 1;                        //int
      fm.fieldSubType = 1;
      // validEnums and enumStrings are parallel arrays, so 0 shows as "Disable" and 1 as "Enable",
      // and the default "0" starts each checkbox as Disable.
      fm.validEnums = new int[] { 0, 1 };    //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;       //mark it as a check box
      // The link between server field and device attribute is this string alone, so assocFailures
      // maps to a differently named MIB attribute, and renaming either side breaks the mapping.
      fm.deviceMibAttributeName = "bsnExcessive80211AssocFailures";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;  //read write
      cm.addFieldMetadata( fm );

      // excessive80211AuthFailures
      fm = new FieldMetadata("authFailures");
      fm.fieldType = 1;                        //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };    //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;       //mark it as a check box
      fm.deviceMibAttributeName = "bsnExcessive80211AuthFailures";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;  //read write
      cm.addFieldMetadata( fm );

      // excessive8021xAuthFailures
      fm = new FieldMetadata("xauthFailures");
      fm.fieldType = 1;                        //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };    //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;       //mark it as a check box
      fm.deviceMibAttributeName = "bsnExcessive8021xAuthFailures";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;  //read write
      cm.addFieldMetadata( fm );

      //excessivePolicyServerFailures
      fm = new FieldMetadata("policyServerFailures");
      fm.fieldType = 1;                        //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };    //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;       //mark it as a check box
      fm.deviceMibAttributeName = "bsnExternalPolicyServerFailures";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;  //read write
      // Only this entry has an upper version bound and ignore4XMLCreate set, and its MIB name
      // reads External rather than Excessive. It is the one field that differs from the other
      // five.
      fm.supportedUntilVersion = "4.0.0.0";
      fm.ignore4XMLCreate = true;
      cm.addFieldMetadata( fm  );


      //excessiveWebAuthFailures
      fm = new FieldMetadata("webAuthFailures");
      fm.fieldType = 1;                        //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };    //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;       //mark it as a check box
      fm.deviceMibAttributeName = "bsnExcessiveWebAuthFailures";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;  //read write
      // Like the first three fields, this entry has no version limits, so it applies to every
      // device version the class itself covers.
      cm.addFieldMetadata( fm  );

      //ipTheftOrReuse
      fm = new FieldMetadata("theftOrReuse");
      fm.fieldType = 1;                        //int
      fm.fieldSubType = 1;
      fm.validEnums = new int[] { 0, 1 };    //disable/enable
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.fieldAccessPolicy = 2;                //createReadWrite
      fm.defaultValue = "0";
      fm.isRepresentedByCheckbox = true;       //mark it as a check box
      fm.deviceMibAttributeName = "bsnIPTheftORReuse";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;  //read write
      cm.addFieldMetadata(fm);

      // The map key is the short class name, not the full className, and a second registration
      // under the same key replaces the earlier ClassMetadata.
      classNameToMetadataList.put(
                     "ClientExclusionPolicy", cm );
   }
}
