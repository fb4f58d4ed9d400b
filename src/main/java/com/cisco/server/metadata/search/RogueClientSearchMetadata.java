/*
 * Builds the saved-rogue-client-search description and registers it under "RogueClientSearch". The
 * ClassMetadata carries a help tag and holds text search fields, a status flag and value pair,
 * location filters, a switch id, a lastDetected window and a size-limited wcsAddress.
 */
package com.cisco.server.metadata.search;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class RogueClientSearchMetadata {
	
	public static void addMetadataToRepository (Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.search.RogueClientSearch";
		cm.superClassName = "com.cisco.server.managedobjects.common.SearchObject";
		cm.displayNameClassName = "Saved RogueClient Search";
		cm.displayNameAttributeNames = new String[] { "searchName" };
		cm.generateStrutsCode = false;
		// Only this search and the switch search set helpTag in these descriptions.
		cm.helpTag = "wcs_monitor_security_rogue_clients";

		FieldMetadata fm = new FieldMetadata("searchType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		// Rogue Client Search
		fm = new FieldMetadata("searchText");
		// searchText is capped at maxLength 32 with checkSize, while searchIn and the location
		// fields get no size check.
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchIn");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		// advance search filters
		fm = new FieldMetadata("searchByStatus");
		// searchByStatus uses fieldType 4 and pairs with status below, following the same
		// flag-and-value pattern as the client search.
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("status");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("campus");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("building");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("outdoor");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("floor");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("switchId");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("locationServerKey");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lastDetected");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		// lastDetected defaults to "15", as a string, on a fieldType 1 field.
		fm.defaultValue = "15";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("wcsAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		
		// The map only receives the entry after all eleven fields are added.
		classNameToMetadataList.put("RogueClientSearch", cm);
	}
}
