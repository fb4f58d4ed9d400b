/*
 * Registers, under "LocationConfigTemplate", a named template whose settings mirror LocationConfig
 * field by field. The class is keyed by templateName rather than device IP. It carries a
 * TemplateAssociationMetadata naming LocationConfig, then receives one FieldMetadata per setting
 * with the same names, defaults and ranges as LocationConfig but no MIB bindings. Boolean settings
 * are also marked as checkboxes and as template compliance attributes.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class LocationConfigTemplateMetadata {

	/**
	 * Same contract as the other two registration methods: fresh objects on every call, an earlier
	 * "LocationConfigTemplate" entry replaced by Map.put, and a null map failing only at the final
	 * put.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList) {

		ClassMetadata classMetadata = null;
		FieldMetadata fieldMetadata = null;
		AssociationMetadata associationMetadata = null;

		/**
		 * class com.cisco.server.managedobjects.bridge.LocationConfigTemplate
		 */

		classMetadata = new ClassMetadata();
		classMetadata.className = "com.cisco.server.managedobjects.bridge.LocationConfigTemplate";
		classMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		// Template instances are told apart by templateName, not by device IP, so many templates
		// can exist for one kind of configuration.
		classMetadata.keyAttributeNames = new String[] {
			"templateName"
		};
		classMetadata.templateNamePrefix = "LocationConfig";
		classMetadata.hasEncryptedAttributes = true;

		/**
		 * LocationConfigTemplateAssociationMetadata
		 */

		associationMetadata = new TemplateAssociationMetadata(
				"com.cisco.server.managedobjects.bridge.LocationConfig");
		// The association names LocationConfig by its fully qualified name, which matches the
		// className set in LocationConfigMetadata character for character. It is added before any
		// fields.
		classMetadata.addAssociationMetadata(associationMetadata);
		
		/**
		 * helpTag
		 */

		classMetadata.helpTag = "wcs_configure_controller_templates_location_config";
		classMetadata.supportedSinceVersion = "5.2.37.0";
		classMetadata.supportMultiTemplateApplyDelete = true;

		/**
		 * rfidStatus
		 */

		fieldMetadata = new FieldMetadata("rfidStatus");
		// Every boolean setting in this class sets both the checkbox and the compliance flags; the
		// numeric settings set neither.
		fieldMetadata.fieldType = 4;
		fieldMetadata.defaultValue = "true";
		fieldMetadata.isRepresentedByCheckbox = true;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.templateComplianceAttribute = true;
		classMetadata.addFieldMetadata(fieldMetadata);
	
		/**
		 * rfidTimeout
		 */

		fieldMetadata = new FieldMetadata("rfidTimeout");
		// Range 60 to 7200 with default 1200, as in LocationConfig. No deviceMibAttribute values
		// are set anywhere in this class.
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 60;
		fieldMetadata.maxValue = 7200;
		fieldMetadata.defaultValue = "1200";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * calibClientRequest 
		 */

		fieldMetadata = new FieldMetadata("calibClientRequest");
		fieldMetadata.fieldType = 4;
		fieldMetadata.defaultValue = "true";
		fieldMetadata.isRepresentedByCheckbox = true;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.templateComplianceAttribute = true;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * locationPlmCalibClientUniMultiBand
		 */	

		fieldMetadata = new FieldMetadata("locationPlmCalibClientUniMultiBand");
		fieldMetadata.fieldType = 4;
		fieldMetadata.defaultValue = "true";
		fieldMetadata.isRepresentedByCheckbox = true;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.templateComplianceAttribute = true;
		classMetadata.addFieldMetadata(fieldMetadata);
	
		/**
		 * locationPlmNormalBurstIntervalEnable
		 */	

		fieldMetadata = new FieldMetadata("locationPlmNormalBurstIntervalEnable");
		fieldMetadata.fieldType = 4;
		fieldMetadata.defaultValue = "true";
		fieldMetadata.isRepresentedByCheckbox = true;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.templateComplianceAttribute = true;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * locationPlmNormalBurstInterval
		 */	

		fieldMetadata = new FieldMetadata("locationPlmNormalBurstInterval");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 3600;
		fieldMetadata.defaultValue = "60";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * notifyIntervalClients
		 */	

		fieldMetadata = new FieldMetadata("notifyIntervalClients");
		// Notify intervals again use minimum 1, maximum 7200 and default 2, matching the
		// corresponding LocationConfig fields.
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 1;
		fieldMetadata.maxValue = 7200;
		fieldMetadata.defaultValue = "2";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);
	
		/**
		 * notifyIntervalRfid
		 */	

		fieldMetadata = new FieldMetadata("notifyIntervalRfid");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 1;
		fieldMetadata.maxValue = 7200;
		fieldMetadata.defaultValue = "2";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);
	
		/**
		 * notifyIntervalRogues
		 */	

		fieldMetadata = new FieldMetadata("notifyIntervalRogues");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 1;
		fieldMetadata.maxValue = 7200;
		fieldMetadata.defaultValue = "2";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);
		
		/**
		 * rssiExpiryClients
		 */	

		 fieldMetadata = new FieldMetadata("rssiExpiryClients");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 3600;
		fieldMetadata.defaultValue = "10";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * rssiExpiryCalibClients
		 */	

		fieldMetadata = new FieldMetadata("rssiExpiryCalibClients");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 3600;
		fieldMetadata.defaultValue = "10";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * rssiExpiryTags 
		 */	

		fieldMetadata = new FieldMetadata("rssiExpiryTags");
		// As in LocationConfig, maximum and default are both 300, so the default sits on the upper
		// bound.
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 300;
		fieldMetadata.defaultValue = "300";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * rssiExpiryRogueAPs
		 */	

		fieldMetadata = new FieldMetadata("rssiExpiryRogueAPs");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 3600;
		fieldMetadata.defaultValue = "60";
		fieldMetadata.checkRange = true;
		classMetadata.addFieldMetadata(fieldMetadata);

		// Registered last, under the short name, once all thirteen fields and the association are
		// in place.
		classNameToMetadataList.put("LocationConfigTemplate", classMetadata);
	}
}
