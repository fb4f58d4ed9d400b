/*
 * Registers metadata for a Dot11b voice EDCA template, keyed by templateName, with name prefix
 * "11b_Voice_Edca" and a template association to the Dot11bVoiceEdca class. It carries two fields:
 * an enumerated profile choice and a MAC optimization flag shown as a checkbox. The record is
 * stored under "Dot11bVoiceEdcaTemplate".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11bVoiceEdcaTemplateMetadata
{
	public static void addMetadataToRepository (Map classNameToMetadataList)
	{
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11bVoiceEdcaTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[] {"templateName"};
	    cm.templateNamePrefix = "11b_Voice_Edca";
		cm.helpTag = "wcs_configure_controller_templates_80211bgn_edca";
        AssociationMetadata am =  new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11bVoiceEdca");        
        cm.addAssociationMetadata(am);
        

		FieldMetadata fm = new FieldMetadata ("d11bEdcaProfile");
		fm.fieldAccessPolicy = 2;
		fm.templateComplianceAttribute = true;		
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// The codes 1 to 4 are listed in the same order as the four labels, so the default "1"
		// sits beside "WMM"; a new profile needs an entry in both arrays at the same position.
		fm.validEnums = new int[] {1, 2, 3, 4};
		fm.enumStrings = new String[] {"WMM", "Spectralink Voice Priority", 
		                               "Voice Optimized", "Voice and Video Optimized"};
		fm.defaultValue = "1";
		cm.addFieldMetadata (fm);
		
		// Unlike the profile, this field is not marked as a compliance attribute and sets no
		// default value.
		fm = new FieldMetadata ("d11bMacOptimization");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata (fm);

		classNameToMetadataList.put ("Dot11bVoiceEdcaTemplate", cm);
	}
}
