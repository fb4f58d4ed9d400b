/*
 * Builds metadata for LocSrvStats, keyed on device IP address and event time, with utilization and
 * count fields that all carry the 0x7 aggregation mask. Besides storing the ClassMetadata in the
 * caller's map under "LocSrvStats", it adds the same name to
 * MetadataRepository.aggregationRawClassList, a static collection, so each call changes both the
 * passed map and that shared state.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

/**
 * LocSrv STATS DATA META DATA. 
 * 
 */
public class LocSrvStatsMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.report.LocSrvStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = false;

        cm.keyAttributeNames = new String[] { "deviceIpAddress","eventTime"};
        cm.eventTimeAttrName = "eventTime";
        cm.helpTag  = "wcs_deployed_location_appliances";
        
        // eventTime serves as event time, aggregation time and key attribute at once, and
        // deviceIpAddress is both a key attribute and the only group-by name.
        cm.aggrTimeAttrName = "eventTime";
        cm.groupByNames = new String[] { "deviceIpAddress" };
    
        FieldMetadata fm = new FieldMetadata( "deviceIpAddress");
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm);
        
        fm = new FieldMetadata( "eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm);

        fm = new FieldMetadata( "cpuUtilization");
        // fieldType 5 appears only on the two utilization fields; the counts below use fieldType
        // 1.
        fm.fieldType = 5;
        fm.fieldAccessPolicy= 2;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata( fm);
        
        fm = new FieldMetadata( "memoryUtilization");
        fm.fieldType = 5;
        fm.fieldAccessPolicy= 2;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata( fm);
        
        fm = new FieldMetadata( "clientCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 2;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata( fm);
        
        fm = new FieldMetadata( "tagCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 2;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata( fm);
        
        fm = new FieldMetadata( "rogueAPCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 2;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata( fm);

        fm = new FieldMetadata( "rogueClientCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 2;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata( fm);
 
        fm = new FieldMetadata( "adhocRogueCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 2;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata( fm);
 
        fm = new FieldMetadata( "totalElements");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 2;
        fm.aggrFunctions = 0x7;
        cm.addFieldMetadata( fm);
     
        classNameToMetadataList.put("LocSrvStats",cm);
        // The name added here matches the map key used on the line above; this runs on every call,
        // and the collection is static rather than owned by the caller.
        MetadataRepository.aggregationRawClassList.add("LocSrvStats");
    }
}
