/*
 * Builds the metadata for the Dot11aRrmThresholdsTemplate class and stores it in the caller's map.
 * One static method fills a ClassMetadata with the class and superclass names, the templateName
 * key, a template name prefix and a help tag. It then links the class to Dot11aRrmThresholds
 * through a TemplateAssociationMetadata and appends nine integer field descriptors before the
 * single put at the end. Every field uses the same fieldType and access codes, turns on range
 * checking, gives a string default inside its bounds and sets the compliance flag.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11aRrmThresholdsTemplateMetadata {
	/**
	 * The map is raw, so neither keys nor values are type-checked. The method reads nothing from
	 * the map and adds exactly one entry.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11aRrmThresholdsTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		// The single key attribute is templateName, unlike the device-side classes shown here,
		// which are keyed by deviceIpAddress.
		cm.keyAttributeNames = new String[]{"templateName"};
		cm.templateNamePrefix = "Dot11a_RRM_Thres";
		cm.helpTag = "wcs_configure_controller_templates_80211an_rrm_thresholds";
		
		AssociationMetadata am;
		// The class is named only by a fully qualified string, so nothing checks it at compile
		// time; it has to match the associated class's className exactly.
		am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11aRrmThresholds");
		cm.addAssociationMetadata(am);
		
		// checkRange is set together with bounds 0..100, and the default "10" lies inside them;
		// any changed default should stay inside the bounds as well.
		FieldMetadata foreignInterferenceThresholdFm = new FieldMetadata("foreignInterferenceThreshold");
		foreignInterferenceThresholdFm.fieldType = 1;
		foreignInterferenceThresholdFm.fieldAccessPolicy= 2;
		foreignInterferenceThresholdFm.checkRange = true;
		foreignInterferenceThresholdFm.minValue = 0;
		foreignInterferenceThresholdFm.maxValue = 100;
		foreignInterferenceThresholdFm.defaultValue = "10";
		foreignInterferenceThresholdFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(foreignInterferenceThresholdFm);
		
		// The bounds here are signed, -127 to 0, and the default -70 lies between them, so
		// minValue must stay below maxValue when either is edited.
		FieldMetadata foreignNoiseThresholdFm = new FieldMetadata("foreignNoiseThreshold");
		foreignNoiseThresholdFm.fieldType = 1;
		foreignNoiseThresholdFm.fieldAccessPolicy= 2;
		foreignNoiseThresholdFm.checkRange = true;
		foreignNoiseThresholdFm.minValue = -127;
		foreignNoiseThresholdFm.maxValue = 0;
		foreignNoiseThresholdFm.defaultValue = "-70";
		foreignNoiseThresholdFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(foreignNoiseThresholdFm);
		
		// The field is named by the constructor argument, not by the variable. That string starts
		// with a capital R while the variable does not, so renaming the variable changes nothing,
		// but editing the string changes the field name.
		FieldMetadata rfUtilizationThresholdFm = new FieldMetadata("RFUtilizationThreshold");
		rfUtilizationThresholdFm.fieldType = 1;
		rfUtilizationThresholdFm.fieldAccessPolicy= 2;
		rfUtilizationThresholdFm.checkRange = true;
		rfUtilizationThresholdFm.minValue = 0;
		rfUtilizationThresholdFm.maxValue = 100;
		rfUtilizationThresholdFm.defaultValue = "80";
		rfUtilizationThresholdFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(rfUtilizationThresholdFm);
		
		// mobilesThreshold and mobileMinExceptionLevel share the bounds 1..75 but have different
		// defaults, 12 and 3.
		FieldMetadata mobilesThresholdFm = new FieldMetadata("mobilesThreshold");
		mobilesThresholdFm.fieldType = 1;
		mobilesThresholdFm.fieldAccessPolicy= 2;
		mobilesThresholdFm.checkRange = true;
		mobilesThresholdFm.minValue = 1;
		mobilesThresholdFm.maxValue = 75;
		mobilesThresholdFm.defaultValue = "12";
		mobilesThresholdFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(mobilesThresholdFm);
		
		FieldMetadata coverageThresholdFm = new FieldMetadata("coverageThreshold");
		coverageThresholdFm.fieldType = 1;
		coverageThresholdFm.fieldAccessPolicy= 2;
		coverageThresholdFm.checkRange = true;
		coverageThresholdFm.minValue = 3;
		coverageThresholdFm.maxValue = 50;
		coverageThresholdFm.defaultValue = "6";
		coverageThresholdFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(coverageThresholdFm);
		
		// dataRssi and voiceRssi have identical settings: bounds -90 to -60 and default -80, so
		// the whole range is below zero.
		FieldMetadata dataRssiFm = new FieldMetadata("dataRssi");
		dataRssiFm.fieldType = 1;
		dataRssiFm.fieldAccessPolicy= 2;
		dataRssiFm.checkRange = true;
		dataRssiFm.minValue = -90;
		dataRssiFm.maxValue = -60;
		dataRssiFm.defaultValue = "-80";
		dataRssiFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(dataRssiFm);
		
		FieldMetadata voiceRssiFm = new FieldMetadata("voiceRssi");
		voiceRssiFm.fieldType = 1;
		voiceRssiFm.fieldAccessPolicy= 2;
		voiceRssiFm.checkRange = true;
		voiceRssiFm.minValue = -90;
		voiceRssiFm.maxValue = -60;
		voiceRssiFm.defaultValue = "-80";
		voiceRssiFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(voiceRssiFm);
		
		FieldMetadata mobileMinExceptionLevelFm = new FieldMetadata("mobileMinExceptionLevel");
		mobileMinExceptionLevelFm.fieldType = 1;
		mobileMinExceptionLevelFm.fieldAccessPolicy= 2;
		mobileMinExceptionLevelFm.checkRange = true;
		mobileMinExceptionLevelFm.minValue = 1;
		mobileMinExceptionLevelFm.maxValue = 75;
		mobileMinExceptionLevelFm.defaultValue = "3";
		mobileMinExceptionLevelFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(mobileMinExceptionLevelFm);
		
		FieldMetadata coverageExceptionLevelFm = new FieldMetadata("coverageExceptionLevel");
		coverageExceptionLevelFm.fieldType = 1;
		coverageExceptionLevelFm.fieldAccessPolicy= 2;
		coverageExceptionLevelFm.checkRange = true;
		coverageExceptionLevelFm.minValue = 0;
		coverageExceptionLevelFm.maxValue = 100;
		coverageExceptionLevelFm.defaultValue = "25";
		coverageExceptionLevelFm.templateComplianceAttribute = true;
		cm.addFieldMetadata(coverageExceptionLevelFm);
		
		// The entry is keyed by the short name Dot11aRrmThresholdsTemplate, not by cm.className.
		// Under the Map contract, a later put with the same key would replace this metadata.
		classNameToMetadataList.put("Dot11aRrmThresholdsTemplate", cm);		
	}
}
