/*
 * Describes the DscpUpExcp template, linked through a TemplateAssociationMetadata to the
 * DscpUpExcp class, and registers it under "DscpUpExcpTemplate". Each row is keyed by templateName
 * plus dscpVal, with ssId as the name alias and "Any SSID" as its default.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public final class DscpUpExcpTemplateMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.wlan.DscpUpExcpTemplate";
		cm.superClassName     = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.templateNamePrefix = "DscpUpExcp";
		cm.templateNameAlias = "ssId";
		cm.keyAttributeNames = new String[] {"templateName", "dscpVal" };

		AssociationMetadata am  = new TemplateAssociationMetadata("com.cisco.server.managedobjects.wlan.DscpUpExcp");
		cm.addAssociationMetadata(am);

		FieldMetadata fm = new FieldMetadata("ssId");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "Any SSID";
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);

		// dscpVal is bounded 0 to 63, the six-bit DSCP range. As a key field it uses access policy
		// 1, while the other fields use 2.
		fm = new FieldMetadata("dscpVal");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		fm.minValue = 0;
		fm.maxValue = 63;
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);

		// excpUp is bounded 0 to 7. Both numeric fields are marked as template compliance
		// attributes, while ssId is not.
		fm = new FieldMetadata("excpUp");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.minValue = 0;
		fm.maxValue = 7;
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);

		classNameToMetadataList.put("DscpUpExcpTemplate", cm);

	}
}
