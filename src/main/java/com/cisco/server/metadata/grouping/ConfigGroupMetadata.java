/*
 * Registers metadata for ConfigGroup under the key "ConfigGroup". Unlike the other classes here,
 * it has no parent class and sets a display name made from a class label and the groupName
 * attribute. Its fields are added in order. groupName, configedCountryStr, both DCA channel
 * strings and rrm are marked mandatory for creation.
 */
package com.cisco.server.metadata.grouping;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ConfigGroupMetadata
{
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		ClassMetadata cm = new ClassMetadata();

		cm.className = "com.cisco.server.managedobjects.grouping.ConfigGroup";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		//No parent
		cm.displayNameClassName = "Config Group";
		// groupName is both the display-name attribute and mandatory at creation, and checkSize
		// with maxLength limits it to 64 characters.
		cm.displayNameAttributeNames = new String [] {"groupName"};
		cm.helpTag = "wcs_configure_config_groups";

		FieldMetadata fm = new FieldMetadata ("groupName");
		fm.fieldType = 3;
		fm.checkSize = true;
		fm.maxLength = 64;
		fm.fieldAccessPolicy = 2;
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);

		// Limited to 32 characters, half of groupName's limit, and explicitly optional at
		// creation.
		fm = new FieldMetadata ("mobilityGroupName");
		fm.fieldType = 3;
		fm.checkSize = true;
		fm.maxLength = 32;
		fm.fieldAccessPolicy = 2;
		fm.isMandatoryForCreation = false;
		cm.addFieldMetadata(fm);

		// defaultValue is a string even for flag fields: "false" here, and "1" for rrm below.
		fm = new FieldMetadata ("isMobilityGroup");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("configedCountryStr");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("updateCountry");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("updateDCAChannel");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("dot11aDcaChannelStr");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("dot11bDcaChannelStr");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("modifiedOn");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("appliedOn");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("isConfigAuditSet");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("isEnforceEnabled");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);

		// 4 * 1024 gives a maxLength of 4096. The default is the empty string, the same as for
		// failedToEnforceOnControllers below.
		fm = new FieldMetadata ("succEnforcedControllerList");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "";
		fm.maxLength = 4 * 1024;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("failedToEnforceOnControllers");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "";
		fm.maxLength = 4 * 1024;
		cm.addFieldMetadata(fm);

		// rrm is mandatory at creation and also has the default "1".
		fm = new FieldMetadata ("rrm");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "1";
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);

		// The short class name is the key, so a later put of "ConfigGroup" would replace this
		// entry.
		classNameToMetadataList.put("ConfigGroup", cm);
	}
}
