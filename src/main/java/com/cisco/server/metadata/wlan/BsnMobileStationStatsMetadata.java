/*
 * Builds the transient ClassMetadata of BsnMobileStationStats over wlcMobileStationStatsTable,
 * with Switch as its parent class, and registers it under its short name. Of the two key parts,
 * only macAddress is mapped to a column here. The seven value fields follow two patterns. rssi and
 * snr share one fieldType and MIB type. The five counters, bytes and packets in each direction
 * plus policyErrors, share another.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of BsnMobileStationStats: the statistics row of one client of a controller, keyed
 * by the client's MAC address like BsnMobileStation. ClientHelper polls it and
 * ClientDataProcessor turns each row into a StationInfo, so the class itself is not stored.
 */
public class BsnMobileStationStatsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.wlan.BsnMobileStationStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.isTransient = true;
        cm.deviceMibTableName = "wlcMobileStationStatsTable";
        // A MAC address can appear on more than one controller, so deviceIpAddress comes first in
        // the key. macAddress is the only key field added below, and the only one with MIB access
        // policy 1.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "macAddress" };
        cm.displayNameClassName = "Client Statistics";

        FieldMetadata fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        // fieldSubType 3 goes with MIB type 18 on every MAC address field in these metadata
        // classes.
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcMobileStationStatsMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rssi");
        // rssi and snr share fieldType 1, MIB type 1, fieldAccessPolicy 1 and MIB access policy 2.
        // Neither sets a range or a default.
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcMobileStationStatsRssi";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("snr");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcMobileStationStatsSnr";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("bytesReceived");
        // This field and the four counters after it use fieldType 2 with MIB type 7, a different
        // pairing from rssi and snr. None of them sets a default or a range.
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcMobileStationStatsBytesReceived";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("bytesSent");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcMobileStationStatsBytesSent";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("packetsReceived");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcMobileStationStatsPacketsReceived";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("packetsSent");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcMobileStationStatsPacketsSent";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("policyErrors");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcMobileStationStatsPolicyErrors";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("BsnMobileStationStats", cm);
    }
}
