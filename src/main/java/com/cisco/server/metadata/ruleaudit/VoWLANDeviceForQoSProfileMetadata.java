/*
 * Builds the transient ClassMetadata of VoWLANDeviceForQoSProfile over wlcQosProfileTable, which
 * sets no row status column, and puts it in the caller's map under its short class name. The
 * string key profileName is added first, then six numeric settings in a fixed order. Each field is
 * filled in full before addFieldMetadata receives it.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForQoSProfile: the rate limits, air time share and queue depth of
 * each QoS profile, which the VoWLAN QoSProfile rule reads from a controller: the rows of the
 * controller's QoS profile table, keyed by the profile name.
 */
public class VoWLANDeviceForQoSProfileMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForQoSProfile";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName          = "wlcQosProfileTable";
        cm.keyAttributeNames           = new String[] {"profileName"};
        cm.isTransient                 = true;

        // fm starts as null and is only ever assigned a fresh FieldMetadata, so no setting carries
        // over from one field to the next.
        FieldMetadata fm = null;

        // The key is a string column with MIB type 5, unlike the numeric wlanId keys of the
        // WLAN-table rule objects. It is the one field here with MIB access policy 1 and
        // fieldAccessPolicy 3.
        fm = new FieldMetadata("profileName");
        fm.fieldType           = 3;
        fm.fieldAccessPolicy   = 3;
        fm.deviceMibAttributeName         = "wlcQosProfileName";
        fm.deviceMibAttributeType         = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // This field and the five after it share one pattern: fieldType 1, fieldAccessPolicy 2,
        // MIB type 2 and MIB access policy 4. Only the name and the column differ, and none of
        // them sets bounds or a default.
        fm = new FieldMetadata("avgDataRate");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcQosProfileAvgDataRate";
        fm.deviceMibAttributeType         = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("burstDataRate");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcQosProfileBurstDataRate";
        fm.deviceMibAttributeType         = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("avgRealTimeDataRate");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcQosProfileAvgRealTimeDataRate";
        fm.deviceMibAttributeType         = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("burstRealTimeDataRate");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcQosProfileBurstRealTimeDataRate";
        fm.deviceMibAttributeType         = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("maxRFUsagePerAP");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcQosProfileMaxRFUsagePerAP";
        fm.deviceMibAttributeType         = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("queueDepth");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcQosProfileQueueDepth";
        fm.deviceMibAttributeType         = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForQoSProfile", cm);
    }
}
