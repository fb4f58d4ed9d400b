/*
 * Adds metadata for the TriggerAbsence managed object, which is declared to implement TriggerIf
 * and is represented in XML as AesTriggerAbsence. The method fills one ClassMetadata and adds ten
 * field descriptions in order, each one complete before addFieldMetadata. It stores the result
 * under "TriggerAbsence". The first eight fields are set up exactly as in TriggerMovementMetadata,
 * so a change to those shared trigger fields belongs in both files.
 */
package com.cisco.server.metadata.location;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * TriggerAbsence metdata
 */
public class TriggerAbsenceMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm;
        FieldMetadata fm;
        cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.location.TriggerAbsence";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
	// interfaceNames is an array, so more interface names could be listed next to TriggerIf.
	cm.interfaceNames = new String [] { "com.cisco.server.managedobjects.common.TriggerIf" } ;
        cm.isRepresentedByXML=true;
        cm.xmlClassname="AesTriggerAbsence";
        cm.helpTag = "wcs_home_general";

 	fm = new FieldMetadata("trackId");
        fm.fieldType = 8;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);
 	// trackId and parentTriggerId share fieldType 8 but have different access policies, 1 and 2.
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
	// In every enum field here, validEnums and enumStrings have the same length: four entries for
	// triggerType and six for triggerClass below.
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
 	fm = new FieldMetadata("timeInMins");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.xmlAttributeName="timeInMins";
        // Like every other defaultValue here, "60" is a string; timeInMins is the only field that
        // TriggerMovementMetadata lacks.
        fm.defaultValue = "60";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("modifiedOn");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("TriggerAbsence",cm);
    }
}
