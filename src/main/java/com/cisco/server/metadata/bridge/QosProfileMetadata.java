/*
 * Registers under the key QosProfile the metadata of rows in a controller's wlcQosProfileTable,
 * keyed by deviceIpAddress and profileName. Its field set mirrors QosProfileTemplateMetadata and
 * adds a device attribute for each field. addMetadataToRepository adds the name and description,
 * builds six range-checked numeric fields in a loop over parallel arrays, then adds the wired
 * protocol and its tag, and puts the result in the map last.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the QosProfile template instance: a QoS profile of a controller (a row of its QoS
 * profile table keyed by the profile name) that QosProfileTemplate builds and provisions.
 */
public class QosProfileMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.QosProfile";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcQosProfileTable";
        cm.deviceMibTableRowStatusName = "wlcQosProfileRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "profileName" };
        cm.displayNameClassName = "QoS Profile";

        FieldMetadata fm;

        // profileName, the second key, is capped at 32 by the length check and uses the key-field
        // policies 3 and 1.
        fm = new FieldMetadata("profileName");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcQosProfileName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("profileDesc");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 64;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcQosProfileDescription";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // All four arrays are read with the same index i, bounded by rates.length, so a name added
        // to rates without a matching entry in the other three throws
        // ArrayIndexOutOfBoundsException during registration.
        String[] rates = { "avgDataRate", "burstDataRate", "avgRealTimeDataRate", "burstRealTimeDataRate",
                "maxRFUsagePerAP", "queueDepth" };
        String[] rateObjects = { "AvgDataRate", "BurstDataRate", "AvgRealTimeDataRate", "BurstRealTimeDataRate",
                "MaxRFUsagePerAP", "QueueDepth" };
        long[] minima = { 0, 0, 0, 0, 1, 10 };
        long[] maxima = { 60000, 60000, 60000, 60000, 100, 255 };
        // For i = 4 the loop builds maxRFUsagePerAP with range 1 to 100, mapped to
        // wlcQosProfileMaxRFUsagePerAP; the four data-rate fields at i = 0 to 3 share the range 0
        // to 60000.
        for (int i = 0; i < rates.length; i++) {
            fm = new FieldMetadata(rates[i]);
            fm.fieldType = 1;
            fm.checkRange = true;
            fm.minValue = minima[i];
            fm.maxValue = maxima[i];
            fm.fieldAccessPolicy = 2;
            fm.deviceMibAttributeName = "wlcQosProfile" + rateObjects[i];
            fm.deviceMibAttributeType = 2;
            fm.deviceMibAttributeAccessPolicy = 4;
            cm.addFieldMetadata(fm);
        }

        // The default 0 pairs with the first label, None.
        fm = new FieldMetadata("wiredProtocol");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "None", "802.1p" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcQosProfileWiredProtocol";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // dot1PTag is range-checked from 0 to 7, the same bounds as the template's dot1PTag.
        fm = new FieldMetadata("dot1PTag");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 7;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcQosProfileDot1pTag";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("QosProfile", cm);
    }
}
