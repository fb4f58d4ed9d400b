/*
 * Registers two sample classes that differ only in that TsmUpLinkStats also has roamingCount and
 * roamingDelay. stats builds the shared part anew on each call, so the two ClassMetadata objects
 * never share field lists. field supplies every attribute with access policy 2. Rows are keyed by
 * client MAC, AP MAC, slot and sample timestamp, while eventTime is a separate attribute named as
 * the event time. Neither class is added to the aggregation list.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of TsmDownLinkStats and TsmUpLinkStats, the stored traffic stream metrics samples of
 * voice clients (Traffic Stream Metrics task; the client traffic stream reports read them): one row
 * per client, AP, radio slot and sample time stamp.
 */
public class TsmLinkStatsMetadata {

    /**
     * Integer counters, added after the fixed attributes in this order. slotId is among them
     * although it is also a key attribute.
     */
    private static final String[] INT_FIELDS = { "slotId", "avgPacketQDelay", "packetLessThan10Count",
            "packetGreater10LessThan20Count", "packetGreater20LessThan40Count", "packetGreater40Count",
            "totalPacketLossCount", "totalPacketCount" };

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        classNameToMetadataList.put("TsmDownLinkStats", stats("TsmDownLinkStats"));
        ClassMetadata cm = stats("TsmUpLinkStats");
        cm.addFieldMetadata(field("roamingCount", 1));
        cm.addFieldMetadata(field("roamingDelay", 1));
        classNameToMetadataList.put("TsmUpLinkStats", cm);
    }

    private static ClassMetadata stats(String name) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.report." + name);
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = true;
        cm.keyAttributeNames = new String[] { "macAddress", "apMacAddress", "slotId", "timestamp" };
        cm.eventTimeAttrName = "eventTime";
        cm.addFieldMetadata(field("eventTime", 2));
        cm.addFieldMetadata(field("deviceIpAddress", 3));
        FieldMetadata fm = field("macAddress", 3);
        // Both MAC address attributes get fieldSubType 3 on top of field type 3.
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        fm = field("apMacAddress", 3);
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("timestamp", 2));
        cm.addFieldMetadata(field("statsTime", 2));
        for (int i = 0; i < INT_FIELDS.length; i++) {
            cm.addFieldMetadata(field(INT_FIELDS[i], 1));
        }
        return cm;
    }

    private static FieldMetadata field(String name, int type) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        fm.fieldAccessPolicy = 2;
        return fm;
    }
}
