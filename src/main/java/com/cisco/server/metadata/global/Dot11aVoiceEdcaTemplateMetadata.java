/*
 * Describes the Dot11aVoiceEdcaTemplate class, links it to Dot11aVoiceEdca through a
 * TemplateAssociationMetadata, and stores it in the caller's map. It has two fields: an enumerated
 * profile that counts as a compliance attribute, and a checkbox flag that sets neither that flag
 * nor a default.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11aVoiceEdcaTemplateMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11aVoiceEdcaTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[]{"templateName"};
		cm.templateNamePrefix = "11a_Voice_Edca";
		cm.helpTag = "wcs_configure_controller_templates_80211an_edca";
		
		AssociationMetadata am;
		am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11aVoiceEdca");
		cm.addAssociationMetadata(am);
		
		FieldMetadata fm;
		fm = new FieldMetadata("d11aEdcaProfile");
		fm.fieldAccessPolicy = 2;
		fm.templateComplianceAttribute = true;
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// validEnums and enumStrings pair up by position, so both arrays must keep the same length
		// and order. The default "1" is the first value and therefore maps to "WMM".
		fm.validEnums = new int[]{1, 2, 3, 4};
		fm.enumStrings = new String[]{"WMM","Spectralink Voice Priority","Voice Optimized","Voice and Video Optimized"};	
		fm.defaultValue = "1";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("d11aMacOptimization");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);
		
		classNameToMetadataList.put("Dot11aVoiceEdcaTemplate", cm);	
	}
}
