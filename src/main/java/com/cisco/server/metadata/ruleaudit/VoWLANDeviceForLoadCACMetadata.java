/*
 * Builds the description of the transient VoWLANDeviceForLoadCAC object, one per controller, and
 * stores it in the caller's map under its short name. The ClassMetadata has no table binding and
 * gets two enum fields added in turn: loadCACEnableda maps the 802.11a voice control attribute,
 * and loadCACEnabledb maps the 802.11b one.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForLoadCAC: the voice admission control method (load based or
 * static) of each band, which the VoWLAN LoadCAC rule reads from a controller: the controller's
 * global settings.
 */
public class VoWLANDeviceForLoadCACMetadata
{
    /**
     * put replaces any entry already held under "VoWLANDeviceForLoadCAC".
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForLoadCAC";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        // A single device IP key and the singleton flag give one object per controller.
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        fm = new FieldMetadata("loadCACEnableda");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        // These values start at 1, not 0. By index pairing, 1 reads as "LoadBased" and 2 as
        // "Static", and 0 has no name in this list.
        fm.validEnums          = new int[] {1, 2};
        fm.enumStrings         = new String[] {"LoadBased", "Static"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11aVoiceCtrl";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same enum as the a band field. The b suffix selects the cLQd11b attribute.
        fm = new FieldMetadata("loadCACEnabledb");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {1, 2};
        fm.enumStrings         = new String[] {"LoadBased", "Static"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11bVoiceCtrl";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForLoadCAC", cm);
    }
}
