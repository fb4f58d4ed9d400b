/*
 * Builds the saved-switch-search description and registers it under "SwitchSearch" with a help
 * tag. It holds a searchType and operation pair that both default to "network", a text filter and
 * wcsAddress capped at 32 characters, and a network filter defaulting to "all". It ends with an
 * audit-status field that takes a fixed set of enumerated values.
 */
package com.cisco.server.metadata.search;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SwitchSearchMetadata {

	public static void addMetadataToRepository (Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.search.SwitchSearch";
		cm.superClassName = "com.cisco.server.managedobjects.common.SearchObject";
		cm.displayNameClassName = "Saved Switch Search";
		cm.displayNameAttributeNames = new String[] { "searchName" };
		cm.generateStrutsCode = false;
		cm.helpTag = "wcs_configure_controllers_search";

		FieldMetadata fm = new FieldMetadata("searchType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		// searchType and operation below share the default "network".
		fm.defaultValue = "network";
		cm.addFieldMetadata(fm);

		// Switch Search
		fm = new FieldMetadata("searchText");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("network");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "all";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("operation");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "network";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("wcsAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchSwitchByAuditStatus");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		// searchSwitchByAuditStatus is the only field in these descriptions with fieldSubType,
		// validEnums and enumStrings.
		fm.fieldSubType = 1;
		// The two arrays are the same length, four entries each, and line up by position. The
		// default "0" matches the first enum value, which sits beside "All Status", and 3 sits
		// beside "Not Available".
		fm.validEnums = new int[] { 0, 1, 2 ,3};
		fm.enumStrings = new String[] { "All Status","Mismatch", "Identical", "Not Available" };
		cm.addFieldMetadata(fm);
		
		// The put happens only after the enum field is added, so the stored entry holds all six
		// fields.
		classNameToMetadataList.put("SwitchSearch", cm);
	}
}
