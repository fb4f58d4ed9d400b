/*
 * Adds metadata for the TriggerMovement managed object, which is declared to implement TriggerIf
 * and is represented in XML as AesTriggerMovement. One ClassMetadata is filled with fifteen
 * fields. Each field is fully set before addFieldMetadata, and then fm is replaced by the next
 * one. The result is stored under "TriggerMovement". The first eight fields repeat the definitions
 * in TriggerAbsenceMetadata exactly, and the remaining ones are specific to this class.
 */
package com.cisco.server.metadata.location;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * TriggerMovement metdata
 */
public class TriggerMovementMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm;
        FieldMetadata fm;
        cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.location.TriggerMovement";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
	cm.interfaceNames = new String [] { "com.cisco.server.managedobjects.common.TriggerIf" } ;
        cm.isRepresentedByXML=true;
        cm.xmlClassname="AesTriggerMovement";
        cm.helpTag = "wcs_home_general";

 	fm = new FieldMetadata("trackId");
        fm.fieldType = 8;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("parentTriggerId");
        fm.fieldType = 8;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("param");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
	fm.defaultValue = "00:00:00:00:00:00";
        fm.xmlAttributeName = "param";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("operator");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1};
	fm.enumStrings = new String[] {"Equal","Like"};
	fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.xmlAttributeName="operator";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("triggerType");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1, 2, 3};
	fm.enumStrings = new String[] {"Mac Address", "Asset Name", "Asset Group", "Asset Category"};
	fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.xmlAttributeName="triggerType";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("triggerClass");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1, 2, 3, 4, 5};
	fm.enumStrings = new String[] {"Any", "Mobile Station", "Tag", "Rogue Ap", "Rogue Client", "Interferer"};
	fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.xmlAttributeName="triggerClass";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("subTrigger");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.xmlAttributeName="subTrigger";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("andTerm");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.xmlAttributeName="andTerm";
        cm.addFieldMetadata(fm);
 	// distance, refX and refY share fieldType 5, which no other field in these files uses.
 	fm = new FieldMetadata("distance");
        fm.fieldType = 5;
        fm.fieldAccessPolicy = 2;
        fm.xmlAttributeName="distance";
        cm.addFieldMetadata(fm);
 	// Unlike the enum fields above it, fireOn and refType set no xmlAttributeName.
 	fm = new FieldMetadata("fireOn");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	// There are two codes, labelled Distance and Movement, and the default "0" equals the first
	// code.
	fm.validEnums = new int[] {0, 1};
	fm.enumStrings = new String[] {"Distance","Movement"};
	fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("refType");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	// Four codes from 0 to 3 are paired with four labels, so both arrays keep the same length, and
	// the default "0" is the first code.
	fm.validEnums = new int[] {0, 1, 2, 3};
	fm.enumStrings = new String[] {"Marker", "Tag", "Station", "Point"};
	fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("refParam");
        fm.fieldType = 3;
        // refParam has fieldAccessPolicy 3, the same as serverName and trackGroupName in the other
        // files. Every other field in this class after trackId uses 2.
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("refX");
        fm.fieldType = 5;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("refY");
        fm.fieldType = 5;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("modifiedOn");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Map.put replaces any earlier TriggerMovement entry instead of adding a second one.
        classNameToMetadataList.put("TriggerMovement",cm);
    }
}
