/*
 * Describes the DscpUpMap template, linked through a TemplateAssociationMetadata to the DscpUpMap
 * class, and registers it under "DscpUpMapTemplate". Rows are keyed by templateName plus dscpUp,
 * with ssId as the name alias and "Any SSID" as its default.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public final class DscpUpMapTemplateMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.wlan.DscpUpMapTemplate";
		cm.superClassName     = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.templateNamePrefix = "DscpUpMap";
		cm.templateNameAlias = "ssId";
		cm.keyAttributeNames = new String[] {"templateName", "dscpUp" };

		AssociationMetadata am  = new TemplateAssociationMetadata("com.cisco.server.managedobjects.wlan.DscpUpMap");
		cm.addAssociationMetadata(am);

		FieldMetadata fm = new FieldMetadata("ssId");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "Any SSID";
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);

		// dscpUp is limited to 0 through 7, so each template name can have at most eight distinct
		// key values.
		fm = new FieldMetadata("dscpUp");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		fm.minValue = 0;
		fm.maxValue = 7;
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);

		// dscpStart and dscpEnd both accept 0 to 255 and default to "255", the top of that range.
		// defaultValue is given as text even for these integer fields.
		fm = new FieldMetadata("dscpStart");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.minValue = 0;
		fm.maxValue = 255;
		fm.defaultValue = "255";
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("dscpEnd");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.minValue = 0;
		fm.maxValue = 255;
		fm.defaultValue = "255";
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);

		classNameToMetadataList.put("DscpUpMapTemplate", cm);

	}
}
