/*
 * Builds the saved-location-sensor-search description and registers it under "SensorSearch". It
 * holds an objectType selector defaulting to "allmaps" and two text fields capped at 32
 * characters. Three fields are marked transient: searchType, isQuickSearch and operType.
 */
package com.cisco.server.metadata.search;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SensorSearchMetadata {

	public static void addMetadataToRepository (Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.search.SensorSearch";
		cm.superClassName = "com.cisco.server.managedobjects.common.SearchObject";
		cm.displayNameClassName = "Saved Location Sensor Search";
		cm.displayNameAttributeNames = new String[] { "searchName" };
		cm.generateStrutsCode = false;

		FieldMetadata fm = new FieldMetadata("objectType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "allmaps";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchText");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		// searchText and wcsAddress both carry checkSize with maxLength 32.
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("wcsAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("searchType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "All";
		// searchType defaults to "All" and, like isQuickSearch, is flagged transient.
		fm.isTransient = true;
		cm.addFieldMetadata(fm);


		fm = new FieldMetadata("isQuickSearch");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		fm.isTransient = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("operType");
		// Setting isTransient before fieldType makes no difference, since these are plain
		// assignments that all finish before addFieldMetadata.
		fm.isTransient = true;
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		// Registration comes last, after the transient fields are in place.
		classNameToMetadataList.put("SensorSearch", cm);
	}
}
