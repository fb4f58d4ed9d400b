/*
 * Builds the transient ClassMetadata of VoWLANDeviceForTSM, a singleton per device that is created
 * automatically and keyed by deviceIpAddress, and registers it under its short name. Its two
 * fields map one setting per band to the scalars cLTsmDot11aConfig and cLTsmDot11bgConfig.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForTSM: the traffic stream metrics collection (on or off) of each
 * band, which the VoWLAN TSM rule reads from a controller: the controller's global settings.
 */
public class VoWLANDeviceForTSMMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForTSM";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        fm = new FieldMetadata("tsmEnableda");
        // fieldType 4 with MIB type 10 is the same pairing the "false"- and "true"-defaulted
        // fields of WlanConfigMetadata use; no default is set here.
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLTsmDot11aConfig";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same settings as tsmEnableda; only the field name and the column differ.
        fm = new FieldMetadata("tsmEnabledbg");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLTsmDot11bgConfig";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForTSM", cm);
    }
}
