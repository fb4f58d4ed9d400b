package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of ParentMeshLink, the link of a mesh AP to its parent as the Mesh Link Status poll
 * last saw it (under the AP's LradMeshNode), with the packet error rate of the link. The poll
 * stores the links anew each time and removes the older ones, so no key makes them unique.
 */
public class ParentMeshLinkMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.ParentMeshLink");
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradMeshNode";
        cm.helpTag = "wcs_mesh_reports";

        FieldMetadata fm = field("macAddress", 3);
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        fm = field("macAddressNeigh", 3);
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("modifiedTime", 2));
        fm = field("neighState", 1);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "updated", "needupdate" };
        cm.addFieldMetadata(fm);
        String[] values = { "Snr", "TxParent", "RxParent", "PoorSnr", "SnrUp", "SnrDown", "LinkSnr",
                "AdjustedEase", "UnadjustedEase", "RapEase", "LastUpdate" };
        for (int i = 0; i < values.length; i++) {
            cm.addFieldMetadata(field("neigh" + values[i], 1));
        }
        cm.addFieldMetadata(field("neighTotalTxPkts", 2));
        cm.addFieldMetadata(field("neighSuccessTxPkts", 2));
        cm.addFieldMetadata(field("packetErrorRate", 2));

        classNameToMetadataList.put("ParentMeshLink", cm);
    }

    private static FieldMetadata field(String name, int fieldType) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = fieldType;
        fm.fieldAccessPolicy = 2;
        return fm;
    }
}
