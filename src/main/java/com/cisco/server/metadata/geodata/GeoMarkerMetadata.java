/*
 * Builds the geo marker class metadata and stores it in the caller's map under the key
 * "GeoMarker". One ClassMetadata receives the class description and an optional one-to-many
 * association to access points. It then gets a long run of fields, each built in one reused
 * FieldMetadata variable and added before the variable is reassigned. The fields form three
 * parallel coordinate sets (folder-prefixed, plain, and PointCoordinates-suffixed), plus address
 * text, checkbox booleans and an altitude-mode enum. Every field is read-write, and only
 * folderName is mandatory for creation.
 */
package com.cisco.server.metadata.geodata;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataConstants;

import java.util.Map;

/**
 * Defines the GeoMarker metadata
 */
public class GeoMarkerMetadata {
    /**
     * The map is filled in place and nothing is returned, so the caller sees the new entry through
     * the same map it passed in.
     */
    public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.geodata.GeoMarker";
        cm.superClassName =  "com.cisco.server.managedobjects.common.ManagedObject";
        // Only one interface is listed, unlike Folder, which names a status interface.
        cm.interfaceNames = new String[] {
            "com.cisco.server.managedobjects.geodata.GeoMarkerInterface"  };

        cm.displayNameClassName = "GeoMarker Coordinates";
        cm.isClassSupportedInDevice = false;
        // mustHaveParent is false and no parentClassName is set, so a marker exists on its own.
        cm.mustHaveParent = false;
        cm.helpTag = "wcs_monitor_maps";
        
        // Each marker can link to many access points through the geoMarkerId column. The link is
        // optional, so a marker with no access points is valid.
        AssociationMetadata am = new AssociationMetadata ("geoMarker", "aps");
        am.class2Name = "com.cisco.server.managedobjects.ap.BaseAp";
        am.assoc1ColumnName = "geoMarkerId";
        am.assocType = MetadataConstants.ASSOC_TYPE_ONE_TO_MANY;
        am.isMandatoryAssociation =  false;
        cm.addAssociationMetadata(am);
        
        // folderName is the only field that must be supplied (explicitly or by default) when a
        // marker is created.
        FieldMetadata outdoorFm = new FieldMetadata ("folderName");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        // Unlike the folder class's folderName, checkSize is left false here, so the length limit
        // is stored without the save-time size check flag.
        outdoorFm.maxLength = 256;
        outdoorFm.isMandatoryForCreation = true;
        cm.addFieldMetadata(outdoorFm);
    
        // The variable is reassigned to a fresh FieldMetadata each time; the previous object has
        // already been handed to addFieldMetadata.
        outdoorFm = new FieldMetadata ("folderDescription");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.maxLength = 256;
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        // Boolean shown as a checkbox. It defaults to the text "false", which is turned into the
        // field's type when a marker is created.
        outdoorFm = new FieldMetadata ("folderState");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_BOOLEAN;
        outdoorFm.fieldAccessPolicy =  MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.isRepresentedByCheckbox = true;
        outdoorFm.defaultValue = "false";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        // The address text fields use different limits: 256 for the street address, 128 for city
        // and state, 12 for zip and 64 for country.
        outdoorFm = new FieldMetadata ("address");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.maxLength = 256;
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        outdoorFm = new FieldMetadata ("city");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.maxLength = 128;
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        outdoorFm = new FieldMetadata ("state");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.maxLength = 128;
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        outdoorFm = new FieldMetadata ("zip");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.maxLength = 12;
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
        
        outdoorFm = new FieldMetadata ("country");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.maxLength = 64;
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
        
        // The folder-prefixed coordinate group starts here. Each double field turns on checkRange
        // so that minValue and maxValue are enforced.
        outdoorFm = new FieldMetadata ("folderLongitude");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        // The bounds are longs, so each range has whole-number ends. For example, a longitude of
        // 190.5 lies above 180 and is out of range.
        outdoorFm.minValue = -180L;
        outdoorFm.maxValue = 180L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        // Latitude is limited to -90 through 90. Its default of "0" lies inside that range.
        outdoorFm = new FieldMetadata ("folderLatitude");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = -90L;
        outdoorFm.maxValue = 90L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        // Altitude runs from 0 to 99999. The default "0" sits exactly on the lower bound, so it
        // still passes the range check.
        outdoorFm = new FieldMetadata ("folderAltitude");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = 0L;
        outdoorFm.maxValue = 99999L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        // Tilt is kept between 0 and 90.
        outdoorFm = new FieldMetadata ("folderTilt");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = 0L;
        outdoorFm.maxValue = 90L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        // Range has the same 0 to 99999 bounds as altitude.
        outdoorFm = new FieldMetadata ("folderRange");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = 0L;
        outdoorFm.maxValue = 99999L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        // Heading uses the same -180 to 180 bounds as longitude.
        outdoorFm = new FieldMetadata ("folderHeading");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = -180L;
        outdoorFm.maxValue = 180L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
        
        // description is separate from folderDescription above, but has the same 256-character
        // limit.
        outdoorFm = new FieldMetadata ("description");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.maxLength = 256;
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        // Checkbox boolean with the same "false" default as folderState.
        outdoorFm = new FieldMetadata ("open");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_BOOLEAN;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.isRepresentedByCheckbox = true;
        outdoorFm.defaultValue = "false";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
        
        // The plain coordinate group starts here and repeats the folder-prefixed bounds and
        // defaults: longitude -180..180, latitude -90..90, altitude 0..99999.
        outdoorFm = new FieldMetadata ("longitude");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = -180L;
        outdoorFm.maxValue = 180L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        outdoorFm = new FieldMetadata ("latitude");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = -90L;
        outdoorFm.maxValue = 90L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        outdoorFm = new FieldMetadata ("altitude");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = 0L;
        outdoorFm.maxValue = 99999L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        // Tilt again runs from 0 to 90 and defaults to "0".
        outdoorFm = new FieldMetadata ("tilt");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = 0L;
        outdoorFm.maxValue = 90L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        // range repeats the 0 to 99999 bounds of folderRange.
        outdoorFm = new FieldMetadata ("range");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = 0L;
        outdoorFm.maxValue = 99999L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        // heading repeats the -180 to 180 bounds of folderHeading.
        outdoorFm = new FieldMetadata ("heading");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = -180L;
        outdoorFm.maxValue = 180L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
        
        // Enum-typed integer whose accepted values are listed in validEnums, with display labels
        // given in enumStrings.
        outdoorFm = new FieldMetadata ("altitudeMode");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_INTEGER;
        outdoorFm.fieldSubType = MetadataConstants.FIELD_SUBTYPE_ENUM;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.defaultValue = "0";
        // The three values 1, 2 and 3 pair in order with the three labels, so 2 displays as
        // "relativeToGround".
        outdoorFm.validEnums = new int[] {1, 2, 3};
        outdoorFm.enumStrings = new String[] {"clampToGround", "relativeToGround", "absolute"};
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
        
        // extrude and tessellate are checkbox booleans that default to "false" and are optional on
        // creation.
        outdoorFm = new FieldMetadata ("extrude");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_BOOLEAN;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.isRepresentedByCheckbox = true;
        outdoorFm.defaultValue = "false";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
        
        outdoorFm = new FieldMetadata ("tessellate");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_BOOLEAN;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.isRepresentedByCheckbox = true;
        outdoorFm.defaultValue = "false";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
        
        // The third coordinate group, with the PointCoordinates suffix, covers only longitude,
        // latitude and altitude. It uses the same bounds as the other two groups.
        outdoorFm = new FieldMetadata ("longitudePointCoordinates");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = -180L;
        outdoorFm.maxValue = 180L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);

        outdoorFm = new FieldMetadata ("latitudePointCoordinates");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = -90L;
        outdoorFm.maxValue = 90L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        // Altitude for the point is limited to 0 through 99999. This is the last field added
        // before the class is registered.
        outdoorFm = new FieldMetadata ("altitudePointCoordinates");
        outdoorFm.fieldType = MetadataConstants.FIELD_TYPE_DOUBLE;
        outdoorFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        outdoorFm.checkRange = true;
        outdoorFm.minValue = 0L;
        outdoorFm.maxValue = 99999L;
        outdoorFm.defaultValue = "0";
        outdoorFm.isMandatoryForCreation =  false;
        cm.addFieldMetadata(outdoorFm);
    
        // Stored under the short name "GeoMarker"; any entry already under that key is replaced.
        classNameToMetadataList.put("GeoMarker", cm);
    }
}


// End of file GeoMarkerMetadata.java
