/*
 * Builds the ClassMetadata for VoWLANDeviceForBeaconPeriod and stores it in the caller's map under
 * its short class name. Like the ACM class it is a transient, auto-created singleton keyed by
 * deviceIpAddress, with two fields bound to the global per-band beacon period attributes.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForBeaconPeriod: the beacon period of each band, the controller's
 * 802.11a and 802.11b/g settings, which the VoWLAN BeaconPeriod rule reads from a controller: the
 * controller's global settings.
 */
public class VoWLANDeviceForBeaconPeriodMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForBeaconPeriod";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        // beaconPeriodA maps to the Dot11a attribute and beaconPeriodB to the Dot11b one; both
        // blocks share every other setting, so a change to one usually belongs in both.
        fm = new FieldMetadata("beaconPeriodA");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aBeaconPeriod";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("beaconPeriodB");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bBeaconPeriod";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Map.put replaces any earlier entry under this name, so the last registration wins.
        classNameToMetadataList.put("VoWLANDeviceForBeaconPeriod", cm);
    }
}
