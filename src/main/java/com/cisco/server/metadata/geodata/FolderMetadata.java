/*
 * Builds the folder class metadata and puts it into the caller's map under the short key "Folder",
 * replacing any earlier entry under that key. One ClassMetadata is first described, then given two
 * associations (to access points and to geo markers), then given three fields, and only after that
 * stored. Folders can nest, since the parent class is the folder class itself, but a folder need
 * not have a parent.
 */
package com.cisco.server.metadata.geodata;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataConstants;

import java.util.Map;

/**
 * Defines the Folder metadata
 */
public class FolderMetadata {
    public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.geodata.Folder";
        
        cm.superClassName =  "com.cisco.server.managedobjects.common.ManagedObject";
        // Parent class equals this class, which is what lets a folder hold child folders.
        cm.parentClassName =  "com.cisco.server.managedobjects.geodata.Folder";
        cm.interfaceNames = new String[] { 
            "com.cisco.server.managedobjects.common.ManagedObjectStatus" };

        cm.isClassSupportedInDevice = false;
        cm.displayNameClassName = "Folder";
        cm.mustHaveParent = false;
        // A folder is identified by its parent together with its name rather than by its name
        // alone.
        cm.keyAttributeNames = new String[] { "parentId", "folderName" };
        cm.helpTag = "wcs_monitor_maps";
        
        // This link is many-to-many, so it names a column for each side (folderId and baseApId).
        // Cascade delete is switched on for it.
        AssociationMetadata apAssoc = new AssociationMetadata ("folder", "aps");
        apAssoc.class2Name = "com.cisco.server.managedobjects.ap.BaseAp";
        apAssoc.assoc1ColumnName = "folderId";
        apAssoc.assoc2ColumnName = "baseApId";
        apAssoc.assocType = MetadataConstants.ASSOC_TYPE_MANY_TO_MANY;
        apAssoc.useCascadeDelete = true;
        cm.addAssociationMetadata(apAssoc);
        
        // The one-to-many link to geo markers only needs the folder-side column, and it is
        // optional for a folder.
        AssociationMetadata geoAssoc = new AssociationMetadata ("folder", "geoMarker");
        geoAssoc.class2Name = "com.cisco.server.managedobjects.geodata.GeoMarker";
        geoAssoc.assoc1ColumnName = "folderId";
        geoAssoc.assocType = MetadataConstants.ASSOC_TYPE_ONE_TO_MANY;
        geoAssoc.isMandatoryAssociation = false;
        geoAssoc.useCascadeDelete = true;
        cm.addAssociationMetadata(geoAssoc);

        FieldMetadata folderFm = new FieldMetadata ("folderName");
        folderFm.fieldType = MetadataConstants.FIELD_TYPE_STRING;
        folderFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        folderFm.maxLength = 256;
        // checkSize makes the 256-character limit on maxLength count when saving; without it the
        // limit is only recorded.
        folderFm.checkSize = true;
        folderFm.isMandatoryForCreation =  true;
        cm.addFieldMetadata(folderFm);
    
        folderFm = new FieldMetadata ("isRootFolder");
        folderFm.fieldType = MetadataConstants.FIELD_TYPE_BOOLEAN;
        folderFm.fieldAccessPolicy =  MetadataConstants.FIELD_READ_CREATE;
        folderFm.defaultValue = MetadataConstants.DEFAULT_VALUE_FALSE_STRING;
        cm.addFieldMetadata(folderFm);

        folderFm = new FieldMetadata ("folderType");
        folderFm.fieldType = MetadataConstants.FIELD_TYPE_INTEGER;
        folderFm.fieldSubType = MetadataConstants.FIELD_SUBTYPE_ENUM;
        // The four values 0 to 3 are paired with the four display labels in the same order, so 2
        // is shown as "Access Point".
        folderFm.validEnums = new int[] {0, 1, 2, 3};
        folderFm.enumStrings = new String[] {"Logical", "Geo Data", "Access Point", "Other"};
        folderFm.fieldAccessPolicy = MetadataConstants.FIELD_READ_WRITE;
        cm.addFieldMetadata(folderFm);
        
        // The map key is the short class name, not the fully qualified className set above.
        classNameToMetadataList.put("Folder", cm);
        
    }
}


// End of file FolderMetadata.java
