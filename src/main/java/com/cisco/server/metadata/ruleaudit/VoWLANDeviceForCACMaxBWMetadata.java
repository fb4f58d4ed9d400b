package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForCACMaxBW: the largest share of the bandwidth that admission
 * control gives voice calls on each band, which the VoWLAN CACMaxBW rule reads from a controller:
 * the controller's global settings.
 */
public class VoWLANDeviceForCACMaxBWMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForCACMaxBW";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        fm = new FieldMetadata("maxBWa");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11aVoiceMaxAdmBandwidth";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("maxBWb");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11bVoiceMaxAdmBandwidth";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForCACMaxBW", cm);
    }
}
