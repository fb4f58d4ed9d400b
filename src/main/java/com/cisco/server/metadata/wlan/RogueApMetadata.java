/*
 * Builds the ClassMetadata of RogueAp over bsnRogueAPTable and registers it under its short name.
 * It is not flagged transient and is keyed by macAddress alone, without deviceIpAddress. Every
 * field comes from the private field helper. state, containmentLevel and classificationType pass
 * MIB access policy 4, the key passes 1, and the rest pass 2.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of RogueAp, an access point not managed by the network that the controllers detect:
 * a row of the controller's rogue AP table keyed by its MAC address; state, classification and
 * containment level are written back to the controller.
 */
public class RogueApMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        // This ClassMetadata constructor is given the class name, instead of the name being
        // assigned to className afterwards as in most of these classes.
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.wlan.RogueAp");
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName = "bsnRogueAPTable";
        cm.keyAttributeNames = new String[] { "macAddress" };
        cm.displayNameClassName = "Rogue AP";
        cm.helpTag = "wcs_monitor_rogue_aps";

        FieldMetadata fm = field("macAddress", 3, "bsnRogueAPMacAddress", 18, 1);
        // Unlike the helper in MobileStationApRssiDataMetadata, this one sets no subtype for MIB
        // type 18, so the MAC subtype is set here.
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("totalDetectingAps", 1, "bsnRogueAPTotalDetectingAPs", 1, 2));
        cm.addFieldMetadata(field("firstSeen", 3, "bsnRogueAPFirstReported", 5, 2));
        cm.addFieldMetadata(field("lastSeen", 3, "bsnRogueAPLastReported", 5, 2));
        cm.addFieldMetadata(field("state", 1, "bsnRogueAPState", 1, 4));
        cm.addFieldMetadata(field("containmentLevel", 1, "bsnRogueAPContainmentLevel", 1, 4));
        cm.addFieldMetadata(field("classificationType", 1, "bsnRogueAPClassificationType", 1, 4));
        cm.addFieldMetadata(field("rogueApType", 1, "bsnRogueAPType", 1, 2));
        cm.addFieldMetadata(field("onNetwork", 1, "bsnRogueAPOnNetwork", 1, 2));
        cm.addFieldMetadata(field("totalClients", 1, "bsnRogueAPTotalClients", 1, 2));
        cm.addFieldMetadata(field("maxRSSI", 1, "bsnRogueAPMaxDetectedRSSI", 1, 2));
        cm.addFieldMetadata(field("rogueAPSSID", 3, "bsnRogueAPSSID", 5, 2));
        cm.addFieldMetadata(field("rogueAPMaxRssiRadioType", 1, "bsnRogueAPMaxRssiRadioType", 1, 2));
        cm.addFieldMetadata(field("channelNumber", 1, "bsnRogueAPDetectedChannel", 1, 2));

        classNameToMetadataList.put("RogueAp", cm);
    }

    private static FieldMetadata field(String name, int type, String mibName, int mibType, int mibAccess) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        // Here a MIB access policy of 1 maps to fieldAccessPolicy 3, not 1 as in
        // MobileStationApRssiDataMetadata, and any other value maps to 2. For example, macAddress
        // gets 3 and state gets 2.
        fm.fieldAccessPolicy = mibAccess == 1 ? 3 : 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
