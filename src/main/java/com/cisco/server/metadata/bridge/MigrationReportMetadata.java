/*
 * Builds the metadata for MigrationReport, a ManagedObject whose parent class is Migration, and
 * registers it under "MigrationReport". It describes result records carrying a status code, a
 * message, the address, MAC and name of an access point, a controller address and a timestamp.
 * Every field uses access policy 2, and none is mapped to a device MIB attribute.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class MigrationReportMetadata
{
    static public void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.MigrationReport";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        
        cm.parentClassName="com.cisco.server.managedobjects.bridge.Migration";
        
        cm.helpTag="wcs_home_general";
        
        FieldMetadata fm = new FieldMetadata("status");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        // Codes 0..6 pair by position with seven labels. For example, 3 is "Success And Rebooted",
        // 4 is "Failure" and 6 is "Not Reachable". These differ from the numbering of
        // Migration.state.
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6};
        fm.enumStrings = new String[] { "Not initiated",
                "In Progress", "Success" ,"Success And Rebooted" ,"Failure" ,"Partial Failure","Not Reachable"};
        cm.addFieldMetadata(fm);
        
        // A fresh FieldMetadata is assigned to fm rather than reusing the old object. The previous
        // one has already been handed to addFieldMetadata, so mutating it would change the status
        // field's metadata.
        fm = new FieldMetadata("apMessage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("apAddress");
        fm.fieldType = 3;
        fm.fieldSubType=2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
       
        // Subtype 3 is the same value MeshLinkTest uses for its MAC address fields.
        fm = new FieldMetadata("apMACAddress");
       fm.fieldType = 3;
       fm.fieldSubType = 3;
       fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
        
        // ctrlIPAddress sets no subtype, unlike apAddress just above, so it does not carry the
        // address subtype 2.
        fm = new FieldMetadata("ctrlIPAddress");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("apName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("timeStamp");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        classNameToMetadataList.put("MigrationReport", cm);
    }
}
