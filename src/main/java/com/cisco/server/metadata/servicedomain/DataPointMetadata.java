/*
 * Builds the metadata for the DataPoint managed object and puts it in the caller's map under
 * "DataPoint". The fields cover an AP interface with its floor, position, angles, power and
 * antenna name, and a client with its MAC address, floor, position, power and RSSI. A time stamp
 * and a count complete the list. CalibrationModel is named as the parent class, and no key
 * attributes or associations are declared.
 */
package com.cisco.server.metadata.servicedomain;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class DataPointMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
	ClassMetadata cm = new ClassMetadata();
	cm.className = "com.cisco.server.managedobjects.servicedomain.DataPoint";
	cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
	// parentClassName names CalibrationModel while superClassName stays ManagedObject, so the
	// parent link is recorded apart from the superclass.
	cm.parentClassName = "com.cisco.server.managedobjects.servicedomain.CalibrationModel";
	cm.helpTag = "wcs_home_general";
	
	FieldMetadata fm = new FieldMetadata("apIfId");
	fm.fieldType = 8;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	// Codes 0 and 1 pair by position with "802.11a" and "802.11b"; this enum declares no
	// defaultValue.
	fm = new FieldMetadata("apIfType");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1};
	fm.enumStrings = new String[] {"802.11a","802.11b"};
	fm.fieldAccessPolicy = 3;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("apFloorId");
	fm.fieldType = 8;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("apXlocation");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("apYlocation");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("apAngle");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("apTxPower");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("clientMacAddr");
	fm.fieldType = 3;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("clientFloorId");
	fm.fieldType = 8;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("clientXlocation");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("clientYlocation");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("clientTxPower");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("clientRssi");
	fm.fieldType = 1;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("timeStamp");
	fm.fieldType = 2;
	fm.fieldAccessPolicy = 3;
	cm.addFieldMetadata(fm);

	// Only the Z coordinates, apElevAngle and count carry defaults ("10", "0", "3", "1"); the X
	// and Y location fields declare none.
	fm = new FieldMetadata("apZlocation");
	fm.fieldType = 5;
	fm.defaultValue = "10";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("apElevAngle");
	fm.fieldType = 5;
	fm.defaultValue = "0";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("clientZlocation");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	fm.defaultValue = "3";
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("apAntennaName");
	fm.fieldType = 3;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("count");
	fm.fieldType = 1;
	fm.fieldAccessPolicy = 2;
	fm.defaultValue = "1";
	cm.addFieldMetadata(fm);

	// Map.put replaces any previous "DataPoint" entry in the map.
	classNameToMetadataList.put("DataPoint", cm);
    }
}
