/*
 * Builds the metadata record for Dot11hConfigTemplate and stores it in the caller's map under that
 * key, replacing any record already held there. It ties the template to the Dot11hConfig class by
 * name. It describes three fields: a range-checked powerConstraint and two checkbox fields with
 * Disable/Enable choices.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11hConfigTemplateMetadata {


	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11hConfigTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[] { "templateName" };
		// The prefix "802.11hConfig" differs from the map key written at the end, so the two
		// strings are not interchangeable.
		cm.templateNamePrefix = "802.11hConfig";
		cm.helpTag = "wcs_configure_controller_templates_80211h";

		AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11hConfig");
		cm.addAssociationMetadata(am);

		FieldMetadata powerConstraintFM = new FieldMetadata("powerConstraint");
		powerConstraintFM.fieldType = 1;
		powerConstraintFM.fieldAccessPolicy = 2;
		// The default "0" equals minValue, so a new template starts at the bottom of the 0 to 30
		// range.
		powerConstraintFM.checkRange=true;
		powerConstraintFM.minValue=0;
		powerConstraintFM.maxValue=30;
		powerConstraintFM.defaultValue="0";
		cm.addFieldMetadata(powerConstraintFM);

		FieldMetadata channelSwitchEnableFM = new FieldMetadata("channelSwitchStatus");
		channelSwitchEnableFM.fieldType = 1;
		channelSwitchEnableFM.fieldSubType = 1;
		// Unlike the other enum fields in these records, these two checkbox fields set no
		// defaultValue; codes 0 and 1 sit in the same order as "Disable" and "Enable".
		channelSwitchEnableFM.validEnums = new int[] { 0, 1 };
		channelSwitchEnableFM.enumStrings = new String[] { "Disable" ,"Enable" };
		channelSwitchEnableFM.isRepresentedByCheckbox = true;
		channelSwitchEnableFM.fieldAccessPolicy = 2;
		cm.addFieldMetadata(channelSwitchEnableFM);

		FieldMetadata channelSwitchModeFM = new FieldMetadata("channelSwitchMode");
		channelSwitchModeFM.fieldType = 1;
		channelSwitchModeFM.fieldSubType = 1;
		channelSwitchModeFM.validEnums = new int[] { 0, 1 };
		channelSwitchModeFM.enumStrings = new String[] { "Disable", "Enable" };
		channelSwitchModeFM.isRepresentedByCheckbox = true;
		channelSwitchModeFM.fieldAccessPolicy = 2;
		cm.addFieldMetadata(channelSwitchModeFM);

		classNameToMetadataList.put("Dot11hConfigTemplate", cm);
	}
}
