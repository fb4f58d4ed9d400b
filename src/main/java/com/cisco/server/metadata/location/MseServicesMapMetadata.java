/*
 * Builds the metadata description of one managed-object class and stores it in a caller-supplied
 * map under the short name "MseServicesMap". A single ClassMetadata receives its class name,
 * superclass and four key attribute names. Then one FieldMetadata per attribute is filled in and
 * added to it in turn, and the map is written once at the end.
 */
package com.cisco.server.metadata.location;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class MseServicesMapMetadata {

  public static void addMetadataToRepository (Map classNameToMetadataList) {

    FieldMetadata fm;
    ClassMetadata cm = new ClassMetadata();
    cm.className =  "com.cisco.server.managedobjects.location.MseServicesMap";
    cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
    // The key names list serviceType before resourceType, while the field entries below add
    // resourceType first, so the key order and the order of addFieldMetadata calls differ.
    cm.keyAttributeNames = new String[] {"serverName", "aesUId", "serviceType", "resourceType"};
    

    // Every attribute of fm is set before addFieldMetadata, and fm is then pointed at a new
    // object, so no setting carries over from one field to the next.
    fm = new FieldMetadata("serverName");
    fm.fieldType = 3;
    fm.fieldAccessPolicy = 3;
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("aesUId");
    fm.fieldType = 2;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "1L";
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("resourceType");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    // The value and label arrays have the same length and matching order, so value 2 sits at the
    // same position as "Switch".
    fm.validEnums = new int[] {0, 1, 2, 3};
    fm.defaultValue = "0";
    fm.enumStrings = new String[] {"Controller", "NetworkDesign", "Switch", "EventGroup"};
    fm.fieldAccessPolicy = 3; 
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("serviceType");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    fm.validEnums = new int[] {0, 1};
    fm.defaultValue = "0";
    fm.enumStrings = new String[] {"CAS", "WIPS"};
    fm.fieldAccessPolicy = 3;
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("lastSyncStatus");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    fm.validEnums = new int[] {0, 1};
    // The default "1" is the second valid value, the one in the same position as "Fail", unlike
    // the other enum fields here, which default to "0".
    fm.defaultValue = "1";
    fm.enumStrings = new String[] {"Pass", "Fail"};
    fm.fieldAccessPolicy = 3;
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("globalNDAssignment");
    fm.fieldType = 4;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "false";
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("aesObjectId");
    fm.fieldType = 2;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "0L";
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("aesTimestamp");
    fm.fieldType = 2;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "0L";
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("wcsObjectId");
    fm.fieldType = 2;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "0L";
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("aesClassName");
    fm.fieldType = 3;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "Unknown";
    cm.addFieldMetadata(fm);
    
    // Map.put replaces any earlier entry stored under this key, and the raw Map type accepts any
    // value.
    classNameToMetadataList.put("MseServicesMap", cm);
  }

}
