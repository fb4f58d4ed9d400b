/*
 * Builds one ClassMetadata record for mobility anchor objects, attaches three FieldMetadata
 * entries to it, and stores it in the caller's map under the short key "MobilityAnchors". The
 * record links the managed class to a device MIB table and its row-status column, and names a
 * switch class as its parent. Rows are told apart by three key attribute names taken together.
 * Each call builds fresh objects, and Map.put replaces any earlier entry under the same key.
 */
package com.cisco.server.metadata.mobility;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

public class MobilityAnchorsMetadata
{
    /**
     * The caller must pass a non-null, writable map. The raw Map type means nothing checks the
     * value type; the value stored here is a ClassMetadata.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) 
    {
        ClassMetadata cm = new ClassMetadata(); 
        cm.className            = "com.cisco.server.managedobjects.mobility.MobilityAnchors";
        cm.superClassName       = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName      = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName   = "bsnMobilityAnchorsTable"; 
        cm.deviceMibTableRowStatusName = "bsnMobilityAnchorRowStatus";
        // All three names together form the key, so two anchors on one device may share a WLAN
        // profile name if their anchor addresses differ.
        cm.keyAttributeNames    = new String[]{"deviceIpAddress", "anchorWlanProfileName", "anchorIpAddress"}; 
        cm.supportedSinceVersion = "3.0.39.0";
        cm.helpTag = "wcs_configure_controllers_ipaddr_system_mobility_groups";
                                                                                 
        FieldMetadata fm = new FieldMetadata("anchorWlanProfileName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        // This is the only field in this class with checkSize set, so the 32-character maxLength
        // is the one length bound declared here.
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.deviceMibAttributeName = "bsnMobilityAnchorWlanSsid";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);                   
        
        fm = new FieldMetadata("anchorIpAddress");
        fm.fieldType = 3; 
        fm.fieldSubType = 2;                                                                                       
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0.0.0.0";   
        fm.deviceMibAttributeName = "bsnMobilityAnchorSwitchIPAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;                                                         
        cm.addFieldMetadata(fm);          

        fm = new FieldMetadata("anchorStatus");
        fm.fieldType = 7; 
        fm.fieldSubType = 5;
        // The two bit names are listed in order for this bit-style status field.
        fm.bitNames = new String[] {"controlpath", "datapath"};
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "CISCO-TEMP-LWAPP-MOBILITY-MIB.cLMobilityAnchorStatus";
        fm.deviceMibAttributeType = 20;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "4.1.43.0";
        fm.supportedUntilVersion = "6.0.50.0";
        FieldSnmpMetadata snmpMetadata = new FieldSnmpMetadata();
        snmpMetadata.supportedSinceVersion = "6.0.51.0";
        snmpMetadata.deviceMibAttributeName = "CISCO-LWAPP-MOBILITY-MIB.cLMobilityAnchorStatus";
        fm.addSnmpMetadata(snmpMetadata);
        // The transient flag is set on fm before it is handed to addFieldMetadata below.
        fm.isTransient = true; 
        cm.addFieldMetadata(fm);   
        
        classNameToMetadataList.put("MobilityAnchors", cm);                                                                                                                           
    } // end of addMetadataToRepository
} // end of MobilityAnchorsMetadata
