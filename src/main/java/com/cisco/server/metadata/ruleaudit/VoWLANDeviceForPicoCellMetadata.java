/*
 * Builds the description of the transient VoWLANDeviceForPicoCell object and registers it in the
 * caller's map under its short name. The ClassMetadata is bound to the RRM config table with a
 * two-part key, so each controller yields one object per radio interface type. Two fields are
 * added in turn: the key part ifType and the picoCellMode value, which also carries a default.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForPicoCell, the pico cell mode per radio band that the VoWLAN pico
 * cell rule reads from a controller: the rows of the controller's RRM table (the one RrmConfig
 * maps), keyed by the interface type.
 */
public class VoWLANDeviceForPicoCellMetadata
{
    /**
     * put replaces an existing "VoWLANDeviceForPicoCell" entry if the method runs again.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                   = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForPicoCell";
        cm.superClassName              = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName          = "wlcRrmConfigTable";
        cm.deviceMibTableRowStatusName = "wlcRrmConfigRowStatus";
        // Unlike the WLAN table classes, which are keyed by wlanId alone, the key pairs the device
        // IP with ifType, so a controller's bg and a band rows stay separate.
        cm.keyAttributeNames           = new String[] {"deviceIpAddress", "ifType"};
        cm.isTransient                 = true;

        FieldMetadata fm = new FieldMetadata("ifType");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {1, 2, 3};
        // By index pairing, ifType 1 is "Dot11bg", 2 "Dot11a" and 3 "UWB".
        fm.enumStrings         = new String[] {"Dot11bg", "Dot11a", "UWB"};
        fm.fieldAccessPolicy   = 3;
        fm.deviceMibAttributeName         = "wlcRrmConfigIfType";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("picoCellMode");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {1, 2, 3};
        fm.enumStrings         = new String[] {"Disable", "PicoCellV1", "PicoCellV2"};
        // The default is the string "1", the value that enumStrings names "Disable".
        fm.defaultValue        = "1";
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcRrmConfigPicoCellMode";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The entry is keyed by the simple name, while className carries the fully qualified one.
        classNameToMetadataList.put("VoWLANDeviceForPicoCell", cm);
    }
}
