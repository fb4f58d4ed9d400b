/*
 * Builds the metadata for the AccuracyTest managed object and stores it in the caller's map under
 * the short key "AccuracyTest". One ClassMetadata receives its superclass, its key attribute, a
 * cascading association to ActualLocation and one FieldMetadata per attribute. The single put
 * comes at the end, so the map never holds a half-built entry.
 */
package com.cisco.server.metadata.servicedomain;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AccuracyTestMetadata {
    
    public static void addMetadataToRepository(Map classNameToMetadataList) {
	ClassMetadata cm = new ClassMetadata();
	cm.className = "com.cisco.server.managedobjects.servicedomain.AccuracyTest";
	cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
	cm.keyAttributeNames = new String[] {"testName"};
	
	// Linked ActualLocation records point back through the associatedTestId column, and
	// useCascadeDelete marks them to be deleted along with the test.
	AssociationMetadata am = new AssociationMetadata("associatedTest", 
							 "actualLocations");
	am.class2Name = "com.cisco.server.managedobjects.servicedomain.ActualLocation";
	am.assoc1ColumnName = "associatedTestId";
	am.assocType = 2;
	am.useCascadeDelete = true;
	cm.addAssociationMetadata(am);

	FieldMetadata fm = new FieldMetadata("testName");
	fm.fieldType = 3;
	fm.fieldAccessPolicy = 3;
	cm.addFieldMetadata(fm);

	// The fm variable is reused for every attribute, so each instance must be passed to
	// addFieldMetadata before fm is reassigned, or its settings are dropped.
	fm = new FieldMetadata("type");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1};
	fm.defaultValue = "0";
	fm.enumStrings = new String[] {"Accuracy Verification","Ondemand"};
	fm.fieldAccessPolicy = 3;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("accuracy");
	fm.fieldType = 6;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("fromTime");
	fm.fieldType = 2;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("toTime");
	fm.fieldType = 2;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("destType");
	fm.fieldType = 1;
	fm.fieldAccessPolicy = 2;
	fm.defaultValue = "1";
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("exportMode");
	fm.fieldType = 1;
	fm.fieldAccessPolicy = 2;
	fm.defaultValue = "2";
	cm.addFieldMetadata(fm);
	
	fm = new FieldMetadata("emailAddr");
	fm.fieldType = 3;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	fm = new FieldMetadata("status");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	// validEnums and enumStrings list four entries each in the same order, so the default "0" is
	// the first code and lines up with "Idle".
	fm.validEnums = new int[] {0, 1, 2, 3};
	fm.defaultValue = "0";
	fm.enumStrings = new String[] {"Idle","Scheduled","Running","Failed"};
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);
       
	fm = new FieldMetadata("reasonForFailure");
	fm.fieldType = 3;
	fm.maxLength = 120;
	fm.fieldAccessPolicy = 2;
	cm.addFieldMetadata(fm);

	// Map.put replaces any entry already stored under "AccuracyTest", so a second call leaves only
	// the newer ClassMetadata.
	classNameToMetadataList.put("AccuracyTest", cm);
    }
}
