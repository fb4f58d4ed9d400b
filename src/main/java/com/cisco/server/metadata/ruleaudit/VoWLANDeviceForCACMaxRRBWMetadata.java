package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForCACMaxRRBW: the share of the bandwidth that admission control
 * keeps for roaming voice calls on each band, which the VoWLAN CACMaxRRBW rule reads from a
 * controller: the controller's global settings.
 */
public class VoWLANDeviceForCACMaxRRBWMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForCACMaxRRBW";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        fm = new FieldMetadata("maxBWa");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11aVoiceMaxRoamBandwidth";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("maxBWb");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11bVoiceMaxRoamBandwidth";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForCACMaxRRBW", cm);
    }
}
