/*
 * Builds the ClassMetadata for VoWLANDeviceForACM and stores it in the caller's map under its
 * short class name. Unlike the 7920 class it names no MIB table or row status: it is flagged as a
 * transient singleton, auto-created in the device and keyed by deviceIpAddress. Its four fields
 * each bind to one admission control MIB attribute.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForACM: the voice and video admission control (on or off) of each
 * band, the controller's voice and video QoS settings, which the VoWLAN ACM rule reads from a
 * controller: the controller's global settings.
 */
public class VoWLANDeviceForACMMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForACM";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        // The key is deviceIpAddress rather than any of the four fields added below.
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        // Names ending in a read the cLQd11a attributes and names ending in b the cLQd11b ones;
        // the four blocks differ only in field name and MIB name, so another band or traffic type
        // copies one block and changes just those two strings.
        fm = new FieldMetadata("acmEnableda");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11aVoiceAdmCtrlSupport";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("acmEnabledb");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11bVoiceAdmCtrlSupport";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("acmEnabledVideoa");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11aVideoAdmCtrlSupport";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("acmEnabledVideob");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11bVideoAdmCtrlSupport";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The map key is the last segment of className; Map.put drops any earlier entry stored
        // under the same name.
        classNameToMetadataList.put("VoWLANDeviceForACM", cm);
    }
}
