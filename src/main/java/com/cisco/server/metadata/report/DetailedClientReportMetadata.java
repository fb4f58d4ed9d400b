/*
 * Describes the DetailedClientReport managed object: a key of client MAC address plus event time,
 * a retention of 31 days, a help tag, and a list of fields, several of which carry enum value and
 * label pairs or aggregation masks. Each field is built on a fresh FieldMetadata and added to cm,
 * and the finished ClassMetadata is put in the caller's map under "DetailedClientReport".
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class DetailedClientReportMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.DetailedClientReport";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = false;

        // Both key names are declared as fields below, and eventTime is also named as the event
        // time attribute on the next line.
        cm.keyAttributeNames = new String[] { "clientMacAddress","eventTime"};
        cm.eventTimeAttrName = "eventTime";
        cm.defaultKeepForDays = 31;
        cm.helpTag = "wcs_client_association";

        FieldMetadata fm = new FieldMetadata("clientUsername");
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm);  
        
        fm = new FieldMetadata("clientMacAddress");
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm);          
        
        fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm);

        fm = new FieldMetadata("sessionTime");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm);

        fm = new FieldMetadata("associatedAP");
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm);    

        fm = new FieldMetadata("associatedAPSlotId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm); 
        
        fm = new FieldMetadata("status");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Nine values, 0 through 8, each labelled by the string at the same position in
        // enumStrings; unlike ccxVersion, no default is set for this field.
        fm.validEnums = new int[] { 0,1,2,3,4,5,6,7,8 };
        fm.enumStrings = new String[] { "Idle", "Auth Pending","Authenticated","Associated","Power Save","Disassociated","To be Deleted","Probing","Blacklisted"};
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm); 
        
        fm = new FieldMetadata("reasonMsg");
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm); 
        
        fm = new FieldMetadata("deltaBytesReceived");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        // 0xFFFF sets all sixteen low bits, while the 0x7 used on snr, rssi, throughput and
        // utilization sets only the lowest three.
        fm.aggrFunctions = 0xFFFF;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("deltaBytesSent");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 0xFFFF;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("snr");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("lradMacAddr");
        fm.fieldType = 3;
        // The same fieldSubType 3 is given to the MAC address fields in the other metadata classes
        // here, such as apMacAddress and macAddress.
        fm.fieldSubType=3;        
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rssi");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ssId");
        fm.fieldType = 3;                
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("profileName");
        fm.fieldType = 3;                
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("protocol");
        fm.fieldType = 1;                
        fm.fieldSubType = 1;
        // Values start at 1 rather than 0, so position i in enumStrings labels value i+1; for
        // example, value 6 maps to "802.11n_2.4GHz". No default is set, unlike ccxVersion and
        // e2eVersion.
        fm.validEnums = new int[] { 1, 
        					2, 
        					3,
        					4,
        					5,
        					6,
        					7 };
        fm.enumStrings = new String[] { "802.11a", 
        					"802.11b", 
        					"802.11g",
                            "Unknown",
                            "Mobile",
                            "802.11n_2.4GHz",
                            "802.11n_5GHz"  
                            };
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        

       fm = new FieldMetadata("throughput");
       fm.fieldType = 2;                
       fm.fieldAccessPolicy = 3;
       fm.aggrFunctions = 0x7;
       cm.addFieldMetadata(fm);

       fm = new FieldMetadata("utilization");
       fm.fieldType = 1;                
       fm.fieldAccessPolicy = 3;
       fm.aggrFunctions = 0x7;
       cm.addFieldMetadata(fm);

       fm = new FieldMetadata("ccxVersion");
       fm.fieldType = 1;                
       fm.fieldSubType = 1;
       fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5};
       fm.enumStrings = new String[] { "Not Supported", "V1","V2","V3","V4","V5"};
       fm.fieldAccessPolicy = 3;
       // The default "0" is the first enum value, labelled "Not Supported".
       fm.defaultValue = "0";
       cm.addFieldMetadata(fm);
       
       fm = new FieldMetadata("clientVlanId");
       fm.fieldType = 1;
       fm.fieldAccessPolicy = 3;
       // The default "-1" is written as a string like every other defaultValue; this field has no
       // enum list to check it against.
       fm.defaultValue = "-1";
       cm.addFieldMetadata(fm);
       
       fm = new FieldMetadata("e2eVersion");
       fm.fieldType = 1;
       fm.fieldSubType = 1;
       fm.validEnums = new int[] { 0, 1,
    		   2};
       fm.enumStrings = new String[] { "Not Supported", "V1", "V2"};
       fm.fieldAccessPolicy = 3;
       fm.defaultValue = "0";
       cm.addFieldMetadata(fm);

        // Stored under the unqualified class name; a later put with the same key would replace
        // this entry.
        classNameToMetadataList.put("DetailedClientReport",cm);
    }
}
