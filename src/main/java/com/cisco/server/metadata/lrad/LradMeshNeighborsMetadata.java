package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of LradMeshNeighbors, one neighbor that a mesh AP reports (its parent, tentative
 * parents, neighbors and children) with the link's SNR, ease and packet counters; read from the
 * controller's mesh neighbor table, indexed by the AP's and the neighbor's MAC address. The mesh
 * polls keep one per AP and neighbor, under the AP's Lrad.
 */
public class LradMeshNeighborsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.LradMeshNeighbors");
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.Lrad";
        cm.deviceMibTableName = "bsnMeshNeighsTable";
        cm.isAutoCreatedInDevice = true;
        cm.keyAttributeNames = new String[] { "macAddress", "macAddressNeigh" };
        cm.supportedSinceVersion = "3.0.44.0";
        cm.helpTag = "wcs_mesh_reports";

        FieldMetadata fm = column("macAddress", 3, "bsnAPDot3MacAddress", 18);
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        fm = column("macAddressNeigh", 3, "bsnMeshNeighsMacAddress", 18);
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        fm = column("neighType", 1, "bsnMeshNeighsType", 1);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2, 3, 4 };
        fm.enumStrings = new String[] { "parent", "tentparent", "neigh", "blacklisted", "child" };
        cm.addFieldMetadata(fm);
        fm = column("neighState", 1, "bsnMeshNeighsState", 1);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "updated", "needupdate" };
        cm.addFieldMetadata(fm);
        String[] values = { "Snr", "SnrUp", "SnrDown", "LinkSnr", "AdjustedEase", "UnadjustedEase", "RapEase",
                "TxParent", "RxParent", "PoorSnr", "LastUpdate", "ParentChange", "Channel" };
        for (int i = 0; i < values.length; i++) {
            cm.addFieldMetadata(column("neigh" + values[i], 1, "bsnMeshNeighs" + values[i], 2));
        }
        String[] counters = { "AsParentTxPkts", "AsParentRxPkts", "TotalTxPkts", "SuccessTxPkts", "RetriesTxPkts" };
        for (int i = 0; i < counters.length; i++) {
            cm.addFieldMetadata(column("neigh" + counters[i], 2, "bsnMeshNeighs" + counters[i], 7));
        }
        cm.addFieldMetadata(column("neighPoorSnrRxPkts", 1, "bsnMeshNeighsPoorSnrRxPkts", 7));
        fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("LradMeshNeighbors", cm);
    }

    /** A read-only field read from the column of the neighbor table. */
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
