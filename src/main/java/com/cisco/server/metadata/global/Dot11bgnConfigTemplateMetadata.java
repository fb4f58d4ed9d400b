/*
 * Builds the metadata record for the Dot11bgnConfigTemplate managed-object class and stores it in
 * the caller's map under its simple class name. The record sets the superclass, the key attribute
 * templateName, a template name prefix and a help tag. It then adds two associations and four
 * field descriptions. One association links the template to MCSConfigTemplate objects, whose own
 * record is built by MCSConfigTemplateMetadata. Both sides refer to each other only by class-name
 * strings, so neither method needs the other to run first.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11bgnConfigTemplateMetadata {


	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11bgnConfigTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[] { "templateName" };
		cm.templateNamePrefix = "Dot11bgnConfigTemplate";
		cm.helpTag = "wcs_configure_controller_templates_802.11bgn_high_throughput";

		// Links this template to MCSConfigTemplate objects through the column
		// associatedDot11bgnTemplateId, with cascade delete switched on for this link.
		AssociationMetadata am = new AssociationMetadata("dot11bgnConfigTemplate", "mcsConfigTemplates");
		am.class2Name = "com.cisco.server.managedobjects.global.MCSConfigTemplate";
		am.assoc1ColumnName = "associatedDot11bgnTemplateId";
		am.useCascadeDelete = true;
		am.assocType = 2;
		cm.addAssociationMetadata(am);
		
		// am is reused only after the first association has been added to cm, so pointing it at
		// the template association does not drop that first link.
		am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11bgnConfig");
		cm.addAssociationMetadata(am);

		// adminStatus keeps its default as the string "false", as every default in these records
		// is a string, and is shown as a checkbox.
		FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
		adminStatusFM.fieldType = 4;
		adminStatusFM.fieldAccessPolicy = 2;
		adminStatusFM.defaultValue = "false";
		adminStatusFM.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(adminStatusFM);

		FieldMetadata radioBandFM = new FieldMetadata("radioBand");
		radioBandFM.fieldType = 1;
		radioBandFM.fieldSubType = 1;
		// Two codes and two names; the default "2" is one of validEnums and is second in the list,
		// beside "dot11n_5".
		radioBandFM.validEnums = new int[]{ 1, 2 };
		radioBandFM.enumStrings = new String[] { "dot11n_2.4", "dot11n_5" };
		radioBandFM.defaultValue = "2";
		radioBandFM.fieldAccessPolicy = 2;
		cm.addFieldMetadata(radioBandFM);

		FieldMetadata bandwidthFM = new FieldMetadata("channelBandwidth");
		bandwidthFM.fieldType = 1;
		bandwidthFM.fieldSubType = 1;
		// Five codes and five names; the default "3" falls inside validEnums and is third in the
		// list, beside "twenty".
		bandwidthFM.validEnums = new int[]{ 1, 2, 3, 4, 5 };
		bandwidthFM.enumStrings = new String[] { "five", "ten", "twenty", "aboveforty", "belowforty" };
		bandwidthFM.defaultValue = "3";
		bandwidthFM.fieldAccessPolicy = 2;
		cm.addFieldMetadata(bandwidthFM);

		// mcsDataRates starts as an empty string, yet it must be given when a template is created,
		// and it is limited to 64 characters.
		FieldMetadata mcsSettingFM = new FieldMetadata("mcsDataRates");
		mcsSettingFM.fieldType = 3;
		mcsSettingFM.fieldAccessPolicy = 2;
		mcsSettingFM.defaultValue = "";
		mcsSettingFM.maxLength = 64;
		mcsSettingFM.isMandatoryForCreation = true;		
		cm.addFieldMetadata(mcsSettingFM);

		classNameToMetadataList.put("Dot11bgnConfigTemplate", cm);
	}
}
