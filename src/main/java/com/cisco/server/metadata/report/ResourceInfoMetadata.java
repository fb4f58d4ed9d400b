/*
 * Registers the ResourceInfo class, keyed by device IP address and event time. It also lists the
 * class in MetadataRepository.aggregationRawClassList, so the repository later derives aggregated
 * classes grouped by deviceIpAddress over eventTime. The four readings are built by reading, which
 * marks each of them as aggregated.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

/**
 * Metadata of ResourceInfo, one poll's record of a controller's up time, CPU and memory use
 * (Controller Resources task). Aggregated per controller: average, maximum and minimum of each
 * reading.
 */
public class ResourceInfoMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.report.ResourceInfo");
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = true;
        // eventTime serves at once as part of the key, as the event time attribute and as the
        // aggregation time attribute.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "eventTime" };
        cm.eventTimeAttrName = "eventTime";
        cm.aggrTimeAttrName = "eventTime";
        cm.groupByNames = new String[] { "deviceIpAddress" };

        FieldMetadata fm = new FieldMetadata("deviceIpAddress");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(reading("upTime", 2));
        cm.addFieldMetadata(reading("cpuUtil", 1));
        cm.addFieldMetadata(reading("freeMem", 1));
        cm.addFieldMetadata(reading("memUtil", 1));

        classNameToMetadataList.put("ResourceInfo", cm);
        // This must run during MetadataRepository's static block, before
        // registerAggregationClasses reads the list. The short name added here matches the map key
        // put just above.
        MetadataRepository.aggregationRawClassList.add("ResourceInfo");
    }

    /**
     * Builds one reading of the given field type with access policy 2 and aggrFunctions 7, the
     * same function set for all four readings.
     */
    private static FieldMetadata reading(String name, int type) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        return fm;
    }
}
