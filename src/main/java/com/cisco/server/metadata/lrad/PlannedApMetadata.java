/*
 * Builds the metadata for a planned access point and stores it in the caller's map under the key
 * "PlannedAp". One ClassMetadata is filled with class names, a help tag, one association to
 * heat-map objects and a run of FieldMetadata entries, each configured and then added in turn.
 * Nothing reaches the map until the final put, so an exception part-way through leaves the map as
 * it was. No field here carries device MIB attributes.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * PlannedApMetadata
 */
public class PlannedApMetadata {

    /**
     * Adds the PlannedAp metadata to the classNameToMetadataList
     * @param   classNameToMetadataList - map of class name to class metadata objects
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        // This single object collects every association and field below, and it is only published
        // by the put at the end of the method.
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.lrad.PlannedAp";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.parentClassName = "com.cisco.server.managedobjects.servicedomain.ServiceDomain";
        cm.helpTag = "wcs_planning_mode";

        // The two names passed to the constructor are the role names for each side of the link.
        // The heat-map side is identified by its full class name on the next line, and the column
        // named after it holds the planned AP's id.
        AssociationMetadata am = new AssociationMetadata("plannedAp", "lradIfHeatMaps");
        am.class2Name = "com.cisco.server.managedobjects.lrad.LradIfHeatMap";
        am.assoc1ColumnName = "associatedPlannedApId";
        // use cascade delete, so that all the heatmaps associated to the planned ap will be deleted, when ap is deleted
        am.useCascadeDelete = true;
        am.assocType = 2;
        cm.addAssociationMetadata(am);


        FieldMetadata fm = new FieldMetadata("apType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Fifteen codes and fifteen strings are written in the same order, so the n-th code sits
        // beside the n-th string. The code 15 is skipped, so 14 lines up with "ap1520" and 16 with
        // "ap1140"; adding a type means inserting into both arrays at the same position.
        fm.validEnums = new int[]{
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16};
        fm.enumStrings = new String[] {
                "ap5212", "ap5312", "mimo", "unknown", "ap1100", "ap1130", "ap1240", "ap1200",
                "ap1310", "ap1500", "ap1250", "ap1505", "ap3201", "ap1520", "ap1140"};
        // Every field this method adds uses access policy 2.
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);


        fm = new FieldMetadata("apName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The codes start at 0, unlike apType. The default "0" is the first code, and like every
        // default in this file it is written as a string, even for numeric fields.
        fm = new FieldMetadata("apMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{
                0, 1,
                2, 3,
                4, 5};
        fm.enumStrings = new String[] {
                "Local", "Monitor", "REAP", "Rogue Detector", "Sniffer", "Bridge"};
        fm.defaultValue = "0"; //LOCAL
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The x, y and z fields share the bounds -99999 to 99999 with checkRange turned on. Their
        // defaults ("-1", "-1" and "0") all fall inside those bounds.
        FieldMetadata xCoordinateFM = new FieldMetadata("xlocation");
        xCoordinateFM.fieldType = 5;
        xCoordinateFM.checkRange = true;
        xCoordinateFM.minValue = -99999L;
        xCoordinateFM.maxValue = 99999L;
        xCoordinateFM.defaultValue = "-1";
        xCoordinateFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(xCoordinateFM);

        FieldMetadata yCoordinateFM = new FieldMetadata("ylocation");
        yCoordinateFM.fieldType = 5;
        yCoordinateFM.checkRange = true;
        yCoordinateFM.minValue = -99999L;
        yCoordinateFM.maxValue = 99999L;
        yCoordinateFM.defaultValue = "-1";
        yCoordinateFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(yCoordinateFM);

        FieldMetadata zCoordinateFM = new FieldMetadata("zlocation");
        zCoordinateFM.fieldType = 5;
        zCoordinateFM.checkRange = true;
        zCoordinateFM.minValue = -99999L;
        zCoordinateFM.maxValue = 99999L;
        zCoordinateFM.defaultValue = "0";
        zCoordinateFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(zCoordinateFM);

        // The four angle fields set neither checkRange nor bounds, only a default. The default is
        // kept as the literal string "1.57F", suffix included.
        fm = new FieldMetadata("dot11aAzimAngle");
        fm.fieldType = 5;
        fm.defaultValue = "1.57F";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11bAzimAngle");
        fm.fieldType = 5;
        fm.defaultValue = "1.57F";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11aElevAngle");
        fm.fieldType = 5;
        fm.defaultValue = "0.0F";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11bElevAngle");
        fm.fieldType = 5;
        fm.defaultValue = "0.0F";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The power levels have neither an enum list nor a range, only defaults: "15" for dot11a
        // and "18" for dot11b.
        FieldMetadata powerLevelFM = new FieldMetadata("dot11aPowerLevel");
        powerLevelFM.fieldType = 1;
        powerLevelFM.fieldAccessPolicy = 2;
        powerLevelFM.defaultValue = "15";
        cm.addFieldMetadata(powerLevelFM);

        powerLevelFM = new FieldMetadata("dot11bPowerLevel");
        powerLevelFM.fieldType = 1;
        powerLevelFM.fieldAccessPolicy = 2;
        powerLevelFM.defaultValue = "18";
        cm.addFieldMetadata(powerLevelFM);

        FieldMetadata antennaTypeFM = new FieldMetadata("dot11bAntennaType");
        antennaTypeFM.fieldType = 1;
        antennaTypeFM.fieldSubType = 1;
        antennaTypeFM.validEnums = new int[]{
                1, 2};
        antennaTypeFM.enumStrings = new String[] {"Internal", "External"};
        antennaTypeFM.defaultValue = "1"; //Internal
        antennaTypeFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(antennaTypeFM);


        // The codes are not contiguous (1, 2, 3, 99). The default "3" is the third code, which
        // lines up with "Omni".
        FieldMetadata antennaModeFM = new FieldMetadata("dot11aAntennaMode");
        antennaModeFM.fieldType = 1;
        antennaModeFM.fieldSubType = 1;
        antennaModeFM.validEnums = new int[]{1, 2,
                3, 99};
        antennaModeFM.enumStrings = new String[] {"Sector A", "Sector B", "Omni", "Not Applicable"};
        antennaModeFM.defaultValue = "3"; //Omni
        antennaModeFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(antennaModeFM);

        // The third code is 255, not 2, so the default "255" lines up with "Enabled" by its
        // position in the lists.
        FieldMetadata antennaDiversityFM = new FieldMetadata("dot11bAntennaDiversity");
        antennaDiversityFM.fieldType = 1;
        antennaDiversityFM.fieldSubType = 1;
        antennaDiversityFM.validEnums = new int[]{
                0, 1, 255};
        antennaDiversityFM.enumStrings = new String[] {"Connector A", "Connector B", "Enabled"};
        antennaDiversityFM.defaultValue = "255"; //Enabled
        antennaDiversityFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(antennaDiversityFM);


        fm = new FieldMetadata("dot11aAntennaName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);


        fm = new FieldMetadata("dot11bAntennaName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // This is the only field in this class that is shown as a checkbox, and it has two codes,
        // 0 and 1, with the default 0.
        fm = new FieldMetadata("dot11nSupport");
        fm.fieldType = 1;
        fm.fieldSubType =  1;
        fm.fieldAccessPolicy = 2;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);


        // This field repeats apMode's codes and strings but in new array objects, so editing one
        // field's lists leaves the other's unchanged.
        fm = new FieldMetadata("monitorOnlyMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{
                0, 1,
                2, 3,
                4, 5};
        fm.enumStrings = new String[] {
                "Local", "Monitor", "REAP", "Rogue Detector", "Sniffer", "Bridge"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        // The key is the short name, not cm.className. Map.put replaces any entry already stored
        // under "PlannedAp".
        classNameToMetadataList.put("PlannedAp", cm);
    }
}
