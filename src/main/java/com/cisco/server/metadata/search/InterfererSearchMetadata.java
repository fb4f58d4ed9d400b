/*
 * Builds the saved-interferer-search description and registers it under "InterfererSearch". It
 * adds an objectType selector, then seven size-limited text filters, then a hostname, category,
 * type, time and activity filters. Last come two fields flagged transient, unlike every field in
 * the client, event and rogue client searches.
 */
package com.cisco.server.metadata.search;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class InterfererSearchMetadata {

	public static void addMetadataToRepository (Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.search.InterfererSearch";
		cm.superClassName = "com.cisco.server.managedobjects.common.SearchObject";
		cm.displayNameClassName = "Saved Interferer Search";
		cm.displayNameAttributeNames = new String[] { "searchName" };
		cm.generateStrutsCode = false;

		FieldMetadata fm = new FieldMetadata("objectType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		// objectType starts at "allInterferers".
		fm.defaultValue = "allInterferers";
		cm.addFieldMetadata(fm);

		// Interferer Search
		fm = new FieldMetadata("searchBy");
		// From searchBy through affectedChannel, seven text fields in a row each get checkSize
		// with maxLength 32, including power, dutyCycle and severity.
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("interfererId");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("affectedApName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("power");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("dutyCycle");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("severity");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("affectedChannel");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("spectrumExpertHostname");
		// spectrumExpertHostname is the one text field in this group left without a size check.
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("interferenceCategory");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		// interferenceCategory and interferenceType are fieldType 1 and both default to "1".
		fm.defaultValue = "1";
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("interferenceType");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "1";
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("lastDetected");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		// lastDetected defaults to "5" here, against "0" in the client search and "15" in the
		// rogue client search.
		fm.defaultValue = "5";
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("activeInterferers");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("searchType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "All";
		// searchType and isQuickSearch are the only fields here with isTransient set, and they
		// default to "All" and "false".
		fm.isTransient = true;
		cm.addFieldMetadata(fm);


		fm = new FieldMetadata("isQuickSearch");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		fm.isTransient = true;
		cm.addFieldMetadata(fm);

		// The entry is registered after the transient fields are added, so the stored description
		// includes them.
		classNameToMetadataList.put("InterfererSearch", cm);
	}
}
