/*
 * Registers one ClassMetadata in the caller's map for the Dot11b RRM thresholds template. The
 * template is keyed by its template name and tied through a template association to the
 * Dot11bRrmThresholds class. Nine integer threshold fields are built the same way: the same type
 * and access codes, a numeric minimum and maximum, a string default inside that range, and the
 * compliance flag. They are added to the record in the order written. The map entry is written
 * once, as the last step, under the short name rather than the fully qualified class name.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class  Dot11bRrmThresholdsTemplateMetadata
{
	public static void addMetadataToRepository (Map classNameToMetadataList)
	{
		// The whole record is filled in before it is registered, so if any constructor or add call
		// throws, the caller's map is left without this entry.
		ClassMetadata rrmDot11bRrmThresholdsCM = new ClassMetadata();
		rrmDot11bRrmThresholdsCM.className = "com.cisco.server.managedobjects.global.Dot11bRrmThresholdsTemplate";
		rrmDot11bRrmThresholdsCM.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		// The key is made of the single attribute templateName, so records of this class are told
		// apart by template name alone.
		rrmDot11bRrmThresholdsCM.keyAttributeNames = new String[] {"templateName"};
		rrmDot11bRrmThresholdsCM.templateNamePrefix = "Dot11b_RRM_Thres";
		rrmDot11bRrmThresholdsCM.helpTag = "wcs_configure_controller_templates_80211bgn_rrm_thresholds";

        // The associated class is given as a fully qualified name in a string, so renaming
        // Dot11bRrmThresholds is not caught by the compiler and this text has to be changed with
        // it.
        AssociationMetadata am =  new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11bRrmThresholds");        
        rrmDot11bRrmThresholdsCM.addAssociationMetadata(am);

		// The bounds are numbers but the default is a string, so nothing here checks one against
		// the other; 10 lies inside 0..100.
		FieldMetadata rrmDot11bRrmThresholdsFM3 = new FieldMetadata ("foreignInterferenceThreshold");	
	    rrmDot11bRrmThresholdsFM3.fieldType = 1;
	    rrmDot11bRrmThresholdsFM3.fieldAccessPolicy = 2;
	    rrmDot11bRrmThresholdsFM3.checkRange = true;
	    rrmDot11bRrmThresholdsFM3.minValue = 0;
	    rrmDot11bRrmThresholdsFM3.maxValue = 100;
	    rrmDot11bRrmThresholdsFM3.defaultValue = "10";
	    rrmDot11bRrmThresholdsFM3.templateComplianceAttribute = true;
		rrmDot11bRrmThresholdsCM.addFieldMetadata (rrmDot11bRrmThresholdsFM3);        
	        
		// The whole range lies at or below zero, from -127 up to 0, and the default of -70 falls
		// between the ends.
		FieldMetadata rrmDot11bRrmThresholdsFM4 = new FieldMetadata ("foreignNoiseThreshold");	
	    rrmDot11bRrmThresholdsFM4.fieldType = 1;
	    rrmDot11bRrmThresholdsFM4.fieldAccessPolicy = 2;
	    rrmDot11bRrmThresholdsFM4.checkRange = true;
	    rrmDot11bRrmThresholdsFM4.minValue = -127;
	    rrmDot11bRrmThresholdsFM4.maxValue = 0;
	    rrmDot11bRrmThresholdsFM4.defaultValue = "-70";
	    rrmDot11bRrmThresholdsFM4.templateComplianceAttribute = true;
		rrmDot11bRrmThresholdsCM.addFieldMetadata (rrmDot11bRrmThresholdsFM4);  

		// The field name starts with capitals, unlike its neighbours, and is passed exactly as
		// written; the range is 0..100 with default 80.
		FieldMetadata rrmDot11bRrmThresholdsFM5 = new FieldMetadata ("RFUtilizationThreshold");
	    rrmDot11bRrmThresholdsFM5.fieldType = 1;
	    rrmDot11bRrmThresholdsFM5.fieldAccessPolicy = 2;
	    rrmDot11bRrmThresholdsFM5.checkRange = true;
	    rrmDot11bRrmThresholdsFM5.minValue = 0;
	    rrmDot11bRrmThresholdsFM5.maxValue = 100;
	    rrmDot11bRrmThresholdsFM5.defaultValue = "80";
	    rrmDot11bRrmThresholdsFM5.templateComplianceAttribute = true;
		rrmDot11bRrmThresholdsCM.addFieldMetadata (rrmDot11bRrmThresholdsFM5); 
	
		// This field shares the range 1..75 with mobileMinExceptionLevel below, but its default is
		// 12 where that one's is 3.
		FieldMetadata rrmDot11bRrmThresholdsFM7 = new FieldMetadata ("mobilesThreshold");
		rrmDot11bRrmThresholdsFM7.fieldType = 1;
		rrmDot11bRrmThresholdsFM7.fieldAccessPolicy = 2;
		rrmDot11bRrmThresholdsFM7.checkRange = true;
		rrmDot11bRrmThresholdsFM7.minValue = 1;
		rrmDot11bRrmThresholdsFM7.maxValue = 75;
		rrmDot11bRrmThresholdsFM7.defaultValue = "12";
		rrmDot11bRrmThresholdsFM7.templateComplianceAttribute = true; 
		rrmDot11bRrmThresholdsCM.addFieldMetadata (rrmDot11bRrmThresholdsFM7); 
		
		// The lower bound is 3, not 0, so the range runs 3..50; the default of 6 sits near the
		// bottom.
		FieldMetadata rrmDot11bRrmThresholdsFM8 = new FieldMetadata ("coverageThreshold");
		rrmDot11bRrmThresholdsFM8.fieldType = 1;
		rrmDot11bRrmThresholdsFM8.fieldAccessPolicy = 2;
		rrmDot11bRrmThresholdsFM8.checkRange = true;
		rrmDot11bRrmThresholdsFM8.minValue = 3;
		rrmDot11bRrmThresholdsFM8.maxValue = 50;
		rrmDot11bRrmThresholdsFM8.defaultValue = "6";
		rrmDot11bRrmThresholdsFM8.templateComplianceAttribute = true; 
		rrmDot11bRrmThresholdsCM.addFieldMetadata (rrmDot11bRrmThresholdsFM8); 
		
		// dataRssi and voiceRssi use the same negative range -90..-60 and the same default -80.
		// Their variable names break the FM pattern, but they are built in the same way.
		FieldMetadata rrmDot11bDataRssi = new FieldMetadata ("dataRssi");
		rrmDot11bDataRssi.fieldType = 1;
		rrmDot11bDataRssi.fieldAccessPolicy = 2;
		rrmDot11bDataRssi.checkRange = true;
		rrmDot11bDataRssi.minValue = -90;
		rrmDot11bDataRssi.maxValue = -60;
		rrmDot11bDataRssi.defaultValue = "-80";
		rrmDot11bDataRssi.templateComplianceAttribute = true; 
		rrmDot11bRrmThresholdsCM.addFieldMetadata ( rrmDot11bDataRssi); 
		
		
		FieldMetadata rrmDot11bVoiceRssi = new FieldMetadata ("voiceRssi");
		rrmDot11bVoiceRssi.fieldType = 1;
		rrmDot11bVoiceRssi.fieldAccessPolicy = 2;
		rrmDot11bVoiceRssi.checkRange = true;
		rrmDot11bVoiceRssi.minValue = -90;
		rrmDot11bVoiceRssi.maxValue = -60;
		rrmDot11bVoiceRssi.defaultValue = "-80";
		rrmDot11bVoiceRssi.templateComplianceAttribute = true; 
		rrmDot11bRrmThresholdsCM.addFieldMetadata ( rrmDot11bVoiceRssi); 
		
		// Same 1..75 range as mobilesThreshold, with a lower default of 3.
		FieldMetadata rrmDot11bRrmThresholdsFM9 = new FieldMetadata ("mobileMinExceptionLevel");
		rrmDot11bRrmThresholdsFM9.fieldType = 1;
		rrmDot11bRrmThresholdsFM9.fieldAccessPolicy = 2;
		rrmDot11bRrmThresholdsFM9.checkRange = true;
		rrmDot11bRrmThresholdsFM9.minValue = 1;
		rrmDot11bRrmThresholdsFM9.maxValue = 75;
		rrmDot11bRrmThresholdsFM9.defaultValue = "3";
		rrmDot11bRrmThresholdsFM9.templateComplianceAttribute = true; 
		rrmDot11bRrmThresholdsCM.addFieldMetadata (rrmDot11bRrmThresholdsFM9); 
		
		// Range 0..100 with default 25, the last of the nine threshold fields added to the record.
		FieldMetadata rrmDot11bRrmThresholdsFM10 = new FieldMetadata ("coverageExceptionLevel");
		rrmDot11bRrmThresholdsFM10.fieldType = 1;
		rrmDot11bRrmThresholdsFM10.fieldAccessPolicy = 2;
		rrmDot11bRrmThresholdsFM10.checkRange = true;
		rrmDot11bRrmThresholdsFM10.minValue = 0;
		rrmDot11bRrmThresholdsFM10.maxValue = 100;
		rrmDot11bRrmThresholdsFM10.defaultValue = "25";
		rrmDot11bRrmThresholdsFM10.templateComplianceAttribute = true; 
		rrmDot11bRrmThresholdsCM.addFieldMetadata (rrmDot11bRrmThresholdsFM10); 

		// Map.put replaces any value already stored under this key, so registering twice into the
		// same map overwrites the record and does not add a second one.
		classNameToMetadataList.put ("Dot11bRrmThresholdsTemplate", rrmDot11bRrmThresholdsCM);
	}
}
