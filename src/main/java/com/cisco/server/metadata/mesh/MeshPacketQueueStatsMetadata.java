package com.cisco.server.metadata.mesh;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of MeshPacketQueueStats, the state of one packet queue (silver, gold, platinum, bronze,
 * management) of a mesh AP, read from the controller's mesh packet queue table, indexed by the
 * AP's MAC address and the queue. The mesh node poll keeps the last reading of each queue.
 */
public class MeshPacketQueueStatsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.mesh.MeshPacketQueueStats");
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.Lrad";
        cm.deviceMibTableName = "clMeshPacketQueueStatsTable";
        cm.isAutoCreatedInDevice = true;
        cm.keyAttributeNames = new String[] { "macAddress", "packetQueueIndex" };
        cm.supportedSinceVersion = "4.1.130.0";
        cm.helpTag = "wcs_mesh_reports";

        FieldMetadata fm = column("macAddress", 3, "cLApSysMacAddress", 18);
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        fm = column("packetQueueIndex", 1, "clMeshPacketQueueIndex", 1);
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        fm.validEnums = new int[] { 1, 2, 3, 4, 5 };
        fm.enumStrings = new String[] { "silver", "gold", "platinum", "bronze", "management" };
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(column("packetQueueAverage", 2, "clMeshPacketQueueAverage", 13));
        cm.addFieldMetadata(column("packetQueuePeak", 2, "clMeshPacketQueuePeak", 13));
        cm.addFieldMetadata(column("packetQueuePacketsDropped", 1, "clMeshPacketQueuePacketsDropped", 7));
        cm.addFieldMetadata(column("packetQueueTimeStamp", 2, "clMeshPacketQueueTimeStamp", 9));
        cm.addFieldMetadata(column("packetQueueSize", 1, "clMeshPacketQueueSize", 3));
        fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("MeshPacketQueueStats", cm);
    }

    /** A read-only field read from the column of the packet queue table. */
    private static FieldMetadata column(String name, int fieldType, String mibName, int mibType) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = fieldType;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = 2;
        return fm;
    }
}
