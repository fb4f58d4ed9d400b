/*
 * Builds the description of the transient VoWLANDeviceForDTPC object, one per controller, and
 * registers it in the caller's map under its short name. addMetadataToRepository sets no table
 * name, so both fields come from controller-wide attributes. It adds the two fields in turn:
 * dtpcEnableda for the 802.11a attribute and dtpcEnabledb for the 802.11b one.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForDTPC: the dynamic transmit power control support of each band,
 * which the VoWLAN DTPC rule reads from a controller: the controller's global settings.
 */
public class VoWLANDeviceForDTPCMetadata
{
    /**
     * The map entry is keyed by the simple name, and put overwrites an earlier entry under the
     * same name.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForDTPC";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        // Keyed by the device IP address alone and marked singleton and auto-created, so there is
        // one object per controller rather than one per table row.
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        // The trailing a in the field name pairs it with the Dot11a attribute. The b field below
        // pairs with Dot11b in the same way.
        fm = new FieldMetadata("dtpcEnableda");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        // Index pairing: device value 0 reads as "Disable", 1 as "Enable".
        fm.validEnums          = new int[] {0, 1};
        fm.enumStrings         = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDTPCSupport";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dtpcEnabledb");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1};
        fm.enumStrings         = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDTPCSupport";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForDTPC", cm);
    }
}
