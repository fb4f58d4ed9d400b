/*
 * Defines the NmsLradAlert ClassMetadata over NmsAlert and stores it under key NmsLradAlert. It
 * adds the radio's MAC address, slot and name, all with access policy 3.
 */
package com.cisco.server.metadata.alerts;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The base of the alerts about an LRAD radio (e.g. RogueApAlert), a
 * table-per-class subtype of NmsAlert.
 */
public class NmsLradAlertMetadata {

	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.alerts.NmsLradAlert";
		cm.superClassName = "com.cisco.server.managedobjects.common.NmsAlert";
		// useTablePerClassModel gives this class the table-per-class model. No key attributes or
		// display name are set here.
		cm.useTablePerClassModel = true;
		cm.helpTag = "wcs_home_general";

		FieldMetadata fm = new FieldMetadata("lradMacAddr");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lradSlotId");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lradName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		classNameToMetadataList.put("NmsLradAlert", cm);
	}
}
