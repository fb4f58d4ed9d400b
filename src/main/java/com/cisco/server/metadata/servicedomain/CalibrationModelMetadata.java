/*
 * Builds the metadata for the CalibrationModel managed object and adds it to the caller's map
 * under "CalibrationModel". The ClassMetadata first gets its identity: key aesUId, a display name
 * taken from modelName, and a help tag. It then gets a cascading association to WcCalibration and
 * the attribute list. That list covers name and id, status and criteria enums, and numeric
 * parameter groups in coverage, location and with-walls variants for dot11a and dot11b. The object
 * is put into the map only after every FieldMetadata has been attached.
 */
package com.cisco.server.metadata.servicedomain;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class CalibrationModelMetadata {
    
    public static void addMetadataToRepository(Map classNameToMetadataList) {
	ClassMetadata cm = new ClassMetadata();
	cm.className = "com.cisco.server.managedobjects.servicedomain.CalibrationModel";
	cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
	// Records are keyed by aesUId, not by modelName; modelName is only the attribute named in
	// displayNameAttributeNames.
	cm.keyAttributeNames = new String[] {"aesUId"};
	cm.displayNameClassName = "Calibration Model";
	cm.displayNameAttributeNames = new String[] {"modelName"};
	cm.helpTag = "wcs_monitor_maps_rf_calibration_models";
	
	// Linked WcCalibration records refer back through associatedCalibrationId, and
	// useCascadeDelete marks them for deletion with the model.
	AssociationMetadata am = new AssociationMetadata("calibrationModel", 
							 "wcCalibration");
	am.class2Name = "com.cisco.server.managedobjects.bridge.WcCalibration";
	am.assoc1ColumnName = "associatedCalibrationId";
	am.useCascadeDelete = true;
	am.assocType = 2;
	cm.addAssociationMetadata(am);

	// modelName and aesUId are both mandatory for creation, and modelName also has checkSize on
	// with maxLength 40, so a 41-character name is over the limit.
	FieldMetadata modelNameFM = new FieldMetadata("modelName");
	modelNameFM.fieldType = 3;
	modelNameFM.checkSize = true;
	modelNameFM.maxLength = 40;
	modelNameFM.fieldAccessPolicy = 2;
	modelNameFM.isMandatoryForCreation = true;
	cm.addFieldMetadata(modelNameFM);

	FieldMetadata aesUIdFM = new FieldMetadata("aesUId");
	aesUIdFM.fieldType = 2;
	aesUIdFM.fieldAccessPolicy = 2;
	aesUIdFM.isMandatoryForCreation = true;
	// Defaults are kept as strings exactly as written: some carry Java literal suffixes, such as
	// "1L" here and "-3.3F" below, while others of the same fieldType are bare, such as "-47".
	aesUIdFM.defaultValue = "1L";
	cm.addFieldMetadata(aesUIdFM);
    
	FieldMetadata isDefaultModelFM = new FieldMetadata("isDefaultModel");
	isDefaultModelFM.fieldType = 4;
	isDefaultModelFM.fieldAccessPolicy = 3;
	isDefaultModelFM.defaultValue = "false";
	cm.addFieldMetadata(isDefaultModelFM);
	
	// Every parameter group follows one pattern. Param1 defaults to "-3.3F", Param2 to "-47" for
	// dot11a or "-40" for dot11b, and Param3, declared further down, to "7".
	FieldMetadata fm = new FieldMetadata("coverageDot11aParam1");
	fm.fieldType = 5;
	fm.defaultValue = "-3.3F";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("coverageDot11aParam2");
	fm.fieldType = 5;
	fm.defaultValue = "-47";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("coverageDot11bParam1");
	fm.fieldType = 5;
	fm.defaultValue = "-3.3F";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("coverageDot11bParam2");
	fm.fieldType = 5;
	fm.defaultValue = "-40";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("locationDot11aParam1");
	fm.fieldType = 5;
	fm.defaultValue = "-3.3F";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("locationDot11aParam2");
	fm.fieldType = 5;
	fm.defaultValue = "-47";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("locationDot11bParam1");
	fm.fieldType = 5;
	fm.defaultValue = "-3.3F";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("locationDot11bParam2");
	fm.fieldType = 5;
	fm.defaultValue = "-40";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("matlabHandle");
	fm.fieldType = 5;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("currentFloorId");
	fm.fieldType = 8;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("gridImageName");
	fm.fieldType = 3;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	// The four codes 0 to 3 line up by position with the four labels, so the default "0" reads
	// "Not yet calibrated" and 3 reads "Closed".
	fm = new FieldMetadata("calibrationStatus");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1, 2, 3};
	fm.enumStrings = new String[] {"Not yet calibrated","Calibration In Progress","Calibrated", "Closed"};
	fm.defaultValue = "0";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	// The dot11a and dot11b flags are separate two-value enums with the same 0 = "No", 1 = "Yes"
	// pairing, and both start at "0".
	fm = new FieldMetadata("dot11aCriteriaReached");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1};
	fm.enumStrings = new String[] {"No","Yes"};
	fm.defaultValue = "0";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("dot11bCriteriaReached");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1};
	fm.enumStrings = new String[] {"No","Yes"};
	fm.defaultValue = "0";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("lastCalibratedOn");
	fm.fieldType = 2;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("coverageDot11aParam3");
	fm.fieldType = 5;
	fm.defaultValue = "7";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("coverageDot11bParam3");
	fm.fieldType = 5;
	fm.defaultValue = "7";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("locationDot11aParam3");
	fm.fieldType = 5;
	fm.defaultValue = "7";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("locationDot11bParam3");
	fm.fieldType = 5;
	fm.defaultValue = "7";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	// The with-walls fields repeat the location defaults (-3.3F, then -47 or -40, then 7) as
	// separate entries, so changing one location default does not carry over to its with-walls
	// twin.
	fm = new FieldMetadata("locationDot11aWithWallsParam1");
	fm.fieldType = 5;
	fm.defaultValue = "-3.3F";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("locationDot11aWithWallsParam2");
	fm.fieldType = 5;
	fm.defaultValue = "-47";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("locationDot11aWithWallsParam3");
	fm.fieldType = 5;
	fm.defaultValue = "7";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("locationDot11bWithWallsParam1");
	fm.fieldType = 5;
	fm.defaultValue = "-3.3F";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("locationDot11bWithWallsParam2");
	fm.fieldType = 5;
	fm.defaultValue = "-40";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("locationDot11bWithWallsParam3");
	fm.fieldType = 5;
	fm.defaultValue = "7";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("useWallForLocationIsRecommended");
	fm.fieldType = 4;
	fm.defaultValue = "false";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
    
	fm = new FieldMetadata("sweepClientTxPowerForLocation");
	fm.fieldType = 4;
	fm.defaultValue = "false";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("binsize");
	fm.fieldType = 1;
	fm.defaultValue = "8";
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
	
	// With checkRange on, heatmapCutoff is bounded by minValue -127 and maxValue -85. The default
	// -112 sits 15 above the minimum and 27 below the maximum.
	fm = new FieldMetadata("heatmapCutoff");
	fm.fieldType = 1;
	fm.defaultValue = "-112";
	fm.checkRange = true;
	fm.minValue = -127;
	fm.maxValue = -85;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
    
	// The put replaces any earlier entry under "CalibrationModel", and cm is not touched after
	// this point.
	classNameToMetadataList.put("CalibrationModel", cm);
    }
}
