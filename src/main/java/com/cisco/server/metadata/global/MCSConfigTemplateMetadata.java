/*
 * Builds the metadata record for MCSConfigTemplate, the class that Dot11bgnConfigTemplateMetadata
 * links to through its mcsConfigTemplates association, and stores it in the caller's map. It ties
 * the template to MCSConfig by name and describes four fields. radioBand and mcsIndex are required
 * at creation and are marked as template compliance attributes.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class MCSConfigTemplateMetadata {


	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.MCSConfigTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[] { "templateName"};
		cm.templateNamePrefix = "MCSTemplate";
		cm.helpTag = "wcs_home_general";

		AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.MCSConfig");
		cm.addAssociationMetadata(am);		

		// One variable, fm, serves all four fields; each field gets a new FieldMetadata before it
		// is changed, so the one already added is not altered.
		FieldMetadata fm = new FieldMetadata("radioBand");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[]{ 1, 2 };
		fm.enumStrings = new String[] { "dot11n_2.4", "dot11n_5" };
		fm.fieldAccessPolicy = 3;
		fm.isMandatoryForCreation = true;
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("mcsIndex");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.isMandatoryForCreation = true;
		fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);

		// mcsDataRate and mcsSupport are neither mandatory nor compliance attributes, and neither
		// carries a default.
		fm = new FieldMetadata("mcsDataRate");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("mcsSupport");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);


		classNameToMetadataList.put("MCSConfigTemplate", cm);
	}
}
