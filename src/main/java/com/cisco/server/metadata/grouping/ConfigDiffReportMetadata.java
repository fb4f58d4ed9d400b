/*
 * Registers metadata for ConfigDiffReport under the key "ConfigDiffReport". A ClassMetadata names
 * the class, its superclass and its parent, and five fields are added in order. No device table or
 * MIB attribute names are set, so none of these fields maps to a device attribute.
 */
package com.cisco.server.metadata.grouping;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ConfigDiffReportMetadata
{
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.grouping.ConfigDiffReport";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.parentClassName = "com.cisco.server.managedobjects.grouping.GroupControllerReport";


		cm.helpTag = "wcs_home_general";

		FieldMetadata fm = new FieldMetadata("reportType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.fieldAccessPolicy = 2;
		// validEnums and enumStrings pair by position, so 2 means "Mobility Group". A new report
		// type needs an entry at the same index in both arrays.
		fm.validEnums = new int [] {
			1,
			2,
			3};
		fm.enumStrings = new String [] {
			"Template",
			"Mobility Group",
			"Mobility Member"};
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("diffType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.fieldAccessPolicy = 2;
		// diffType follows the same pairing: 1 is "Does Not Exist" and 2 is "Attributes
		// Different".
		fm.validEnums = new int [] {
			1,
			2};
		fm.enumStrings = new String [] {
			"Does Not Exist",
			"Attributes Different"};
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("configDisplayName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("diffMsgCode");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("timeStamp");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		classNameToMetadataList.put("ConfigDiffReport", cm);
	}
}
