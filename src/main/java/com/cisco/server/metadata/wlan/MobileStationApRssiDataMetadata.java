/*
 * Builds the transient ClassMetadata of MobileStationApRssiData over wlcMobileStationApRssiTable
 * and registers it under its short name. The class is a child of BsnMobileStation and is created
 * automatically in the device. Every field comes from the private field helper, which derives the
 * subtype and fieldAccessPolicy from the MIB type and MIB access policy it is given. Only
 * lradIfType gets enum settings added afterwards.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of MobileStationApRssiData: a radio of an access point hearing a client, as its
 * controller reports it (the client's RSSI at the radio, seconds since it last heard the client),
 * one row per client MAC address, AP MAC address and slot; read from the controller, not stored.
 */
public class MobileStationApRssiDataMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.wlan.MobileStationApRssiData";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.isTransient = true;
        cm.parentClassName = "com.cisco.server.managedobjects.wlan.BsnMobileStation";
        cm.isAutoCreatedInDevice = true;
        cm.deviceMibTableName = "wlcMobileStationApRssiTable";
        // The key has four parts: deviceIpAddress plus the three columns passed MIB access 1
        // below, which are the client MAC, the AP MAC and the slot.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "macAddress", "lradMacAddress", "lradSlotId" };

        cm.addFieldMetadata(field("macAddress", 3, "wlcMobileStationApRssiMacAddress", 18, 1));
        cm.addFieldMetadata(field("lradMacAddress", 3, "wlcMobileStationApRssiApMacAddress", 18, 1));
        cm.addFieldMetadata(field("lradSlotId", 1, "wlcMobileStationApRssiApSlotId", 1, 1));
        // The helper returns the object without adding it, so the enum settings are put on it
        // first and addFieldMetadata follows.
        FieldMetadata fm = field("lradIfType", 1, "wlcMobileStationApRssiApIfType", 1, 2);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "802.11b", "802.11a", "UWB" };
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("lradName", 3, "wlcMobileStationApRssiApName", 5, 2));
        cm.addFieldMetadata(field("lradRSSI", 1, "wlcMobileStationApRssiRssi", 1, 2));
        cm.addFieldMetadata(field("lastHeard", 1, "wlcMobileStationApRssiLastHeard", 1, 2));
        cm.addFieldMetadata(field("apDebugInfo", 3, "wlcMobileStationApRssiApDebugInfo", 5, 2));
        cm.addFieldMetadata(field("lradAntennaIndex", 1, "wlcMobileStationApRssiAntennaIndex", 1, 2));

        classNameToMetadataList.put("MobileStationApRssiData", cm);
    }

    /**
     * Worked examples: field("lradName", 3, ..., 5, 2) yields fieldType 3, no subtype and
     * fieldAccessPolicy 2. field("macAddress", 3, ..., 18, 1) yields subtype 3 and
     * fieldAccessPolicy 1.
     */
    private static FieldMetadata field(String name, int type, String mibName, int mibType, int mibAccess) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        if (mibType == 18) {
            fm.fieldSubType = 3;
        }
        fm.fieldAccessPolicy = mibAccess == 1 ? 1 : 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
