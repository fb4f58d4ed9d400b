package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForLegacyPicoCell, the 802.11b/g pico cell mode (enabled or not) that
 * the VoWLAN pico cell rule reads from a controller older than 5.0: the controller's global
 * setting, the one Dot11bConfig maps.
 */
public class VoWLANDeviceForLegacyPicoCellMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForLegacyPicoCell";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = new FieldMetadata("picoCellMode");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1};
        fm.enumStrings         = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bPicoCellMode";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForLegacyPicoCell", cm);
    }
}
