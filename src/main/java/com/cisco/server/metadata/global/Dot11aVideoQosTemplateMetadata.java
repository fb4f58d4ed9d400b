/*
 * Describes the Dot11aVideoQosTemplate class and stores it in the caller's map. It repeats the
 * three field names of Dot11aVideoQos, which it links to through a TemplateAssociationMetadata,
 * but it carries no MIB mapping. Every field is flagged as a template compliance attribute.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11aVideoQosTemplateMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11aVideoQosTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[]{"templateName"};
		cm.templateNamePrefix = "Dot11a_Video_Qos";
		cm.helpTag = "wcs_configure_controller_templates_80211an_video";
		
		AssociationMetadata am;
		am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11aVideoQos");
		cm.addAssociationMetadata(am);
		
		FieldMetadata fm;
		fm = new FieldMetadata("admCtrlSupport");
		fm.fieldType = 4;
		fm.fieldAccessPolicy= 2;
		fm.defaultValue = "true";
		// As on the device-side class, admCtrlSupport defaults to "true".
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("maxAdmBandwidth");
		fm.fieldType = 1;
		fm.fieldAccessPolicy= 2;
		fm.templateComplianceAttribute = true;
		fm.checkRange = true;
		fm.minValue = 0;
		fm.maxValue = 100;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("reservedRoamBandwidth");
		fm.fieldType = 1;
		fm.fieldAccessPolicy= 2;
		fm.templateComplianceAttribute = true;
		fm.checkRange = true;
		fm.minValue = 0;
		// The upper bound here is 25, so a template value is held to 0..25, and the default 0 is
		// at the lower edge.
		fm.maxValue = 25;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);
		
		classNameToMetadataList.put("Dot11aVideoQosTemplate", cm);	
	}
}
