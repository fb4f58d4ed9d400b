/*
 * Builds the description of the transient VoWLANDeviceForFrag object, one per controller, and
 * registers it in the caller's map under its short name. A ClassMetadata with no table binding
 * receives fragA, mapped to the 802.11a fragmentation threshold, then fragB, mapped to the 802.11b
 * one, through one reused FieldMetadata variable.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForFrag: the fragmentation threshold of each band, which the VoWLAN
 * Frag rule reads from a controller: the controller's global settings.
 */
public class VoWLANDeviceForFragMetadata
{
    /**
     * The map key is the simple name, and a repeated call overwrites the earlier entry.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForFrag";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        // Keyed by device IP and flagged singleton, so each controller yields exactly one object.
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        // No validEnums or enumStrings are set, unlike the DTPC switches, so the threshold has no
        // named values here.
        fm = new FieldMetadata("fragA");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aFragmentationThreshold";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same codes as fragA. Only the band letter in the field and attribute names changes.
        fm = new FieldMetadata("fragB");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bFragmentationThreshold";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForFrag", cm);
    }
}
