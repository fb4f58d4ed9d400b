/*
 * Describes the Dot11aVoiceQosTemplate class, links it through a TemplateAssociationMetadata to
 * Dot11aVoiceQos, and stores it in the caller's map. It lists the same six field names as that
 * class, with matching ranges, enum pairs and defaults where they are set, but no MIB mapping.
 * Five of the six fields are flagged as template compliance attributes.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11aVoiceQosTemplateMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11aVoiceQosTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[]{"templateName"};
		cm.templateNamePrefix = "Dot11a_Voice_Qos";
		cm.helpTag = "wcs_configure_controller_templates_80211an_voice";
		
		AssociationMetadata am;
		am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11aVoiceQos");
		cm.addAssociationMetadata(am);
		
		FieldMetadata fm;
		fm = new FieldMetadata("admCtrlSupport");
		fm.fieldType = 4;
		fm.fieldAccessPolicy= 2;
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("maxAdmBandwidth");
		fm.fieldType = 1;
		fm.fieldAccessPolicy= 2;
		fm.templateComplianceAttribute = true;
		fm.checkRange = true;
		fm.minValue = 40;
		fm.maxValue = 85;
		fm.defaultValue = "75";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("reservedRoamBandwidth");
		fm.fieldType = 1;
		fm.fieldAccessPolicy= 2;
		fm.templateComplianceAttribute = true;
		fm.checkRange = true;
		fm.minValue = 0;
		fm.maxValue = 25;
		fm.defaultValue = "6";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("voiceCtrl");
		fm.fieldAccessPolicy = 2;
		fm.templateComplianceAttribute = true;
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// As on the device class, 2 pairs with "Static" and 1 with "Load-based", so the default
		// "1" means Load-based.
		fm.validEnums = new int[]{2, 1};
		fm.enumStrings = new String[]{"Static","Load-based"};
		fm.defaultValue = "1";
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);
		
		
		FieldMetadata dot11a = new FieldMetadata("isTrafficStreamMetricEnabled");
		dot11a.fieldType = 4;
		dot11a.fieldAccessPolicy= 2;
		dot11a.templateComplianceAttribute = true;
		cm.addFieldMetadata(dot11a);
		
		// isExpeditedBandwidthEnabled is the only field here that does not set
		// templateComplianceAttribute.
		fm = new FieldMetadata("isExpeditedBandwidthEnabled");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);
		
		classNameToMetadataList.put("Dot11aVoiceQosTemplate", cm);	
	}
}
