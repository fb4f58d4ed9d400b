/*
 * Builds the metadata of the AP radio table and registers it under "LradIf". It also holds the
 * package-private field helper that the load-parameter and profile-state builders call, so a
 * change to that helper changes their fields too. Each field is built by the helper and then
 * adjusted (subtype, enums, default, base-class flag) before it is added.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of LradIf, a radio of a lightweight AP: a row of the AP radio table keyed by the AP's
 * MAC address and the radio slot, with the BaseRadio fields the status poll and the data
 * collection read from the controller.
 */
public class LradIfMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.LradIf");
        cm.superClassName = "com.cisco.server.managedobjects.ap.BaseRadio";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.Lrad";
        cm.deviceMibTableName = "bsnAPIfTable";
        cm.isAutoCreatedInDevice = true;
        cm.handleSparseInDevice = 2;
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };
        cm.displayNameClassName = "Radio";
        cm.helpTag = "wcs_monitor_access_points";

        FieldMetadata fm = field("macAddress", 3, "bsnAPDot3MacAddress", 18, 1);
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("slotId", 1, "bsnAPIfSlotId", 1, 1));
        cm.addFieldMetadata(field("ifType", 1, "bsnAPIfType", 1, 2));
        cm.addFieldMetadata(field("phyChannelAssignment", 1, "bsnAPIfPhyChannelAssignment", 1, 4));
        cm.addFieldMetadata(field("channelNumber", 1, "bsnAPIfPhyChannelNumber", 1, 4));
        cm.addFieldMetadata(field("phyTxPowerControl", 1, "bsnAPIfPhyTxPowerControl", 1, 4));
        cm.addFieldMetadata(field("powerLevel", 1, "bsnAPIfPhyTxPowerLevel", 1, 4));
        // validEnums and enumStrings pair by position, 2 to "Disable" and 1 to "Enable", so the
        // default "1" is Enable; both arrays must keep the same length and order.
        fm = field("adminStatus", 1, "bsnAPIfAdminStatus", 1, 4);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 2, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "1";
        cm.addFieldMetadata(fm);
        // The pairing gives 1 "Down" through 4 "Unknown", so the default "4" shows as Unknown;
        // mibAccess 2 gives fieldAccessPolicy 2.
        fm = field("operStatus", 1, "bsnAPIfOperStatus", 1, 2);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3, 4 };
        fm.enumStrings = new String[] { "Down", "Up", "Not Associated", "Unknown" };
        fm.defaultValue = "4";
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("numberOfClients", 1, "bsnAPIfNumOfClients", 1, 2));
        // Only this field clears the flag that field() sets, so it has to be cleared after the
        // call; powerListStr keeps true.
        fm = field("channelListStr", 3, "bsnAPIfChannelList", 4, 2);
        fm.isBaseClassField = false;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("powerListStr", 3, "bsnAPIfTxPowerList", 4, 2));

        classNameToMetadataList.put("LradIf", cm);
    }

    /** A radio field read from (mibAccess 2) or written to (4) the controller, or an index (1). */
    static FieldMetadata field(String name, int type, String mibName, int mibType, int mibAccess) {
        FieldMetadata fm = new FieldMetadata(name);
        // On by default; callers that need it off clear it on the returned object.
        fm.isBaseClassField = true;
        fm.fieldType = type;
        // Only mibAccess 1 maps to 1; every other value maps to 2. For example, slotId (1) gets 1,
        // while operStatus (2) and powerLevel (4) both get 2, so readable and writable fields
        // differ only in deviceMibAttributeAccessPolicy.
        fm.fieldAccessPolicy = mibAccess == 1 ? 1 : 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
