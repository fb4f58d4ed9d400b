/*
 * Adds metadata for the TrackGroup managed object to the caller's map under the key "TrackGroup".
 * It builds one ClassMetadata with XML representation turned on and three fields, and each field
 * is fully set before it is added.
 */
package com.cisco.server.metadata.location;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * TrackGroup metdata
 */
public class TrackGroupMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm;
        FieldMetadata fm;
        cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.location.TrackGroup";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.isRepresentedByXML=true;
        cm.xmlClassname = "AesTrackGroup";
        cm.helpTag = "wcs_home_general";

 	fm = new FieldMetadata("trackGroupName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        // Only this field gets an XML attribute name, and that name differs from the field name,
        // so the XML attribute "name" maps to trackGroupName.
        fm.xmlAttributeName = "name";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("trackCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("modifiedOn");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Calling this again replaces the earlier entry, since Map.put overwrites by key.
        classNameToMetadataList.put("TrackGroup",cm);
    }
}
