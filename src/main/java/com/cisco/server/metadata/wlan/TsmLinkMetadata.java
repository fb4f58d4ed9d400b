package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of the traffic stream metrics a controller keeps per voice client: TsmDownLink (the AP's
 * measurements of the downlink) and TsmUpLink (the client's of the uplink, with its roaming), rows
 * keyed by the client MAC address, the AP MAC address, the radio slot and the sample time stamp
 * (in hundredths of a second of the controller's up time). Polled by the Traffic Stream Metrics
 * task.
 */
public class TsmLinkMetadata {

    private static final String[] COUNTERS = { "packetLessThan10Count", "packetGreater10LessThan20Count",
            "packetGreater20LessThan40Count", "packetGreater40Count", "totalPacketLossCount", "totalPacketCount" };

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        classNameToMetadataList.put("TsmDownLink", link("TsmDownLink", "wlcTsmDownLink"));
        ClassMetadata cm = link("TsmUpLink", "wlcTsmUpLink");
        cm.addFieldMetadata(field("roamingCount", "wlcTsmUpLinkRoamingCount", 7, 2));
        cm.addFieldMetadata(field("roamingDelay", "wlcTsmUpLinkRoamingDelay", 1, 2));
        classNameToMetadataList.put("TsmUpLink", cm);
    }

    private static ClassMetadata link(String name, String mibPrefix) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.wlan." + name);
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName = mibPrefix + "Table";
        cm.keyAttributeNames = new String[] { "macAddress", "apMacAddress", "slotId", "timestamp" };
        FieldMetadata fm = field("macAddress", mibPrefix + "ClientMacAddress", 18, 1);
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        fm = field("apMacAddress", mibPrefix + "ApMacAddress", 18, 1);
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("slotId", mibPrefix + "SlotId", 1, 1));
        fm = field("timestamp", mibPrefix + "Timestamp", 8, 1);
        fm.fieldType = 2;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("avgPacketQDelay", mibPrefix + "AvgPacketQDelay", 1, 2));
        for (int i = 0; i < COUNTERS.length; i++) {
            String mibName = mibPrefix + Character.toUpperCase(COUNTERS[i].charAt(0)) + COUNTERS[i].substring(1);
            cm.addFieldMetadata(field(COUNTERS[i], mibName, 7, 2));
        }
        return cm;
    }

    /** An int field read from the controller (mibAccess 2), or an index (1). */
    private static FieldMetadata field(String name, String mibName, int mibType, int mibAccess) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
