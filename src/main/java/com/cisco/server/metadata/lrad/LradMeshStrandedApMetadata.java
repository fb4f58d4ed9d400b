package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of LradMeshStrandedAp, an AP that mesh APs report as a neighbor while it has no
 * controller (state 0: a known AP without a controller, 1: not a known AP, 2: no longer seen),
 * and of its LradMeshStrandedDetectingAp children, one per mesh AP that reports it, with the
 * link SNR it reports. The mesh node poll keeps both.
 */
public class LradMeshStrandedApMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.LradMeshStrandedAp");
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.keyAttributeNames = new String[] { "macAddress" };
        cm.helpTag = "wcs_mesh_reports";
        cm.addFieldMetadata(mac("macAddress"));
        cm.addFieldMetadata(field("firstSeen", 2));
        cm.addFieldMetadata(field("lastSeen", 2));
        FieldMetadata fm = field("state", 1);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "notAssociated", "unknown", "notSeen" };
        cm.addFieldMetadata(fm);
        classNameToMetadataList.put("LradMeshStrandedAp", cm);

        cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.LradMeshStrandedDetectingAp");
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradMeshStrandedAp";
        cm.keyAttributeNames = new String[] { "macAddress", "detectingMacAddress" };
        cm.helpTag = "wcs_mesh_reports";
        cm.addFieldMetadata(mac("macAddress"));
        cm.addFieldMetadata(mac("detectingMacAddress"));
        cm.addFieldMetadata(field("firstSeen", 2));
        cm.addFieldMetadata(field("lastSeen", 2));
        cm.addFieldMetadata(field("neighborLinkSnr", 1));
        cm.addFieldMetadata(field("deleteDetectingAp", 4));
        classNameToMetadataList.put("LradMeshStrandedDetectingAp", cm);
    }

    private static FieldMetadata mac(String name) {
        FieldMetadata fm = field(name, 3);
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        return fm;
    }

    private static FieldMetadata field(String name, int fieldType) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = fieldType;
        fm.fieldAccessPolicy = 2;
        return fm;
    }
}
