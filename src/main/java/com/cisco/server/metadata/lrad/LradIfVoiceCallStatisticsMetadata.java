package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of LradIfVoiceCallStatistics, the voice calls an AP radio has carried as its controller
 * counts them (number of calls and their total time), a row per AP MAC address and radio slot; read
 * by the Radio Counters task into LradIfVoiceCallStats.
 */
public class LradIfVoiceCallStatisticsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.LradIfVoiceCallStatistics");
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName = "wlcLradIfVoiceCallTable";
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };

        FieldMetadata fm = field("macAddress", 3, "wlcLradIfVoiceCallApMacAddress", 18, 1);
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("slotId", 1, "wlcLradIfVoiceCallSlotId", 1, 1));
        cm.addFieldMetadata(field("voiceCallCount", 2, "wlcLradIfVoiceCallCount", 7, 2));
        cm.addFieldMetadata(field("voiceCallTimePeriod", 2, "wlcLradIfVoiceCallTimePeriod", 7, 2));

        classNameToMetadataList.put("LradIfVoiceCallStatistics", cm);
    }

    private static FieldMetadata field(String name, int type, String mibName, int mibType, int mibAccess) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
