/*
 * Builds the trend-data metadata, puts it in the map under "MeshPacketQueueStatsTrendData" and
 * lists the same name in MetadataRepository.aggregationRawClassList. It sets no key attributes;
 * rows are grouped by AP MAC address and queue index and timed by eventTime. The four measured
 * values all come from reading(), so they share one access policy and one aggregation setting,
 * while the grouping fields are set directly without aggregation.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

/**
 * Metadata of MeshPacketQueueStatsTrendData, one poll's reading of a mesh AP's packet queue with
 * the packets dropped per minute since the reading before. Aggregated per AP and queue: average,
 * maximum and minimum of each reading.
 */
public class MeshPacketQueueStatsTrendDataMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.report.MeshPacketQueueStatsTrendData");
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.eventTimeAttrName = "eventTime";
        cm.aggrTimeAttrName = "eventTime";
        cm.groupByNames = new String[] { "macAddress", "packetQueueIndex" };
        cm.helpTag = "wcs_mesh_reports";

        // Both the event time and the aggregation time names point at this field; its access
        // policy 3 is used by no other field here.
        FieldMetadata fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        // The grouping fields get policy 1 but no aggrFunctions, unlike the readings.
        fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        fm = new FieldMetadata("packetQueueIndex");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 1;
        // These use the same numbering as the queue index of MeshPacketQueueStats (1 "silver"
        // through 5 "management"), so trend rows and live rows show a queue under the same label.
        fm.validEnums = new int[] { 1, 2, 3, 4, 5 };
        fm.enumStrings = new String[] { "silver", "gold", "platinum", "bronze", "management" };
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(reading("packetQueueAverage", 2));
        cm.addFieldMetadata(reading("packetQueuePeak", 2));
        cm.addFieldMetadata(reading("packetQueuePacketsDropped", 1));
        fm = reading("packetQueuePacketsDroppedPerMinute", 2);
        // Only this reading has a default, "0"; the other three have none.
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("MeshPacketQueueStatsTrendData", cm);
        // Registration is a separate step from the put above, and both are needed for the class to
        // be listed among the aggregated raw classes.
        MetadataRepository.aggregationRawClassList.add("MeshPacketQueueStatsTrendData");
    }

    private static FieldMetadata reading(String name, int type) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        // Every reading gets policy 1 and the same aggrFunctions value, so they are aggregated
        // alike.
        fm.fieldAccessPolicy = 1;
        fm.aggrFunctions = 7;
        return fm;
    }
}
