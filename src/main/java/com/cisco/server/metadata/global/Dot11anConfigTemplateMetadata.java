/*
 * Describes the Dot11anConfigTemplate class and stores it in the caller's map. Besides the
 * TemplateAssociationMetadata link to Dot11anConfig, it declares a second association to
 * MCSConfigTemplate with a join column and cascade delete. It then adds four fields: a status
 * checkbox, two enumerations and a string of MCS data rates limited to 64 characters.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11anConfigTemplateMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11anConfigTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[]{"templateName"};
		cm.templateNamePrefix = "Dot11anConfigTemplate";
		// All settings on am are made before addAssociationMetadata is called. am is then pointed
		// at the template link, which is added separately.
		AssociationMetadata am = new AssociationMetadata("dot11anConfigTemplate", "mcsConfigTemplates");
		am.class2Name = "com.cisco.server.managedobjects.global.MCSConfigTemplate";
		am.assoc1ColumnName = "associatedDot11anTemplateId";
		am.useCascadeDelete = true;
		am.assocType = 2;
		cm.addAssociationMetadata(am);
		cm.helpTag = "wcs_configure_controller_templates_802.11an_high_throughput";
		
		am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11anConfig");
		cm.addAssociationMetadata(am);
		
		FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
		adminStatusFM.fieldType = 4;
		adminStatusFM.fieldAccessPolicy = 2;
		adminStatusFM.defaultValue = "false";
		adminStatusFM.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(adminStatusFM);

		FieldMetadata radioBandFM = new FieldMetadata("radioBand");
		radioBandFM.fieldType = 1;
		radioBandFM.fieldSubType = 1;
		radioBandFM.validEnums = new int[]{1, 2};
		radioBandFM.enumStrings = new String[]{"dot11n_2.4", "dot11n_5"};
		radioBandFM.defaultValue = "2";
		// radioBand is the only field here with access code 1 instead of 2. Its default "2" pairs
		// with "dot11n_5" by position.
		radioBandFM.fieldAccessPolicy= 1;
     	cm.addFieldMetadata(radioBandFM);

		FieldMetadata bandwidthFM = new FieldMetadata("channelBandwidth");
		bandwidthFM.fieldType = 1;
		bandwidthFM.fieldSubType = 1;
		bandwidthFM.validEnums = new int[]{1, 2, 3, 4, 5};
		bandwidthFM.enumStrings = new String[]{"five", "ten","twenty", "aboveforty", "belowforty"};
		// The default "3" is the third enum value, so by position it maps to "twenty".
		bandwidthFM.defaultValue = "3";
     	bandwidthFM.fieldAccessPolicy= 2;
     	cm.addFieldMetadata(bandwidthFM);

		FieldMetadata mcsSettingFM = new FieldMetadata("mcsDataRates");
		mcsSettingFM.fieldType = 3;
		mcsSettingFM.fieldAccessPolicy = 2;
		// The default is an empty string even though isMandatoryForCreation is set, and maxLength
		// caps the value at 64 characters.
		mcsSettingFM.defaultValue = "";
		mcsSettingFM.maxLength = 64;
		mcsSettingFM.isMandatoryForCreation = true;
		cm.addFieldMetadata(mcsSettingFM);
		
		classNameToMetadataList.put("Dot11anConfigTemplate", cm);
	}
}
