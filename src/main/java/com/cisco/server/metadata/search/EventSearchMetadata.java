/*
 * Builds the saved-event-search description, adding alarm, category, severity, entity and client
 * filters to one ClassMetadata. It then registers that under "EventSearch" in the caller's map
 * only after all six fields are in place.
 */
package com.cisco.server.metadata.search;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class EventSearchMetadata {
	
	public static void addMetadataToRepository (Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.search.EventSearch";
		cm.superClassName = "com.cisco.server.managedobjects.common.SearchObject";
		cm.displayNameClassName = "Saved Event Search";
		cm.displayNameAttributeNames = new String[] { "searchName" };
		cm.generateStrutsCode = false;

		FieldMetadata fm = new FieldMetadata("alarmId");
		// alarmId is the only field in these search descriptions with fieldType 2; its default is
		// "0".
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);
			
		fm = new FieldMetadata("category");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "All";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("severity");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("entity");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		// client
		fm = new FieldMetadata("searchClientType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		// searchClientType starts at "allClients", and clientMac has no default.
		fm.defaultValue="allClients";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("clientMac");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		// The entry goes into the map last, replacing any earlier "EventSearch" value under the
		// usual Map put rules.
		classNameToMetadataList.put("EventSearch", cm);
	}
}
