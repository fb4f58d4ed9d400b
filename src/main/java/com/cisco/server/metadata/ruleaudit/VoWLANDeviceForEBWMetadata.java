/*
 * Builds the description of the transient VoWLANDeviceForEBW object, one per controller, and
 * registers it in the caller's map under its short name. A ClassMetadata with no table binding
 * gets two fields, added in turn through one reused variable: exBWa reads the 802.11a expedited
 * bandwidth attribute and exBWb the 802.11b one.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForEBW: the expedited bandwidth (for emergency calls) of each band,
 * which the VoWLAN EBW rule reads from a controller: the controller's global settings.
 */
public class VoWLANDeviceForEBWMetadata
{
    /**
     * Each call builds new metadata, and put replaces an existing "VoWLANDeviceForEBW" entry.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForEBW";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        // A device IP key plus the singleton flag gives one object per controller.
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        // Both exBW fields use field type 4 and attribute type 10, codes no other field in the
        // document uses, so these values cannot be copied from the other classes' fields.
        fm = new FieldMetadata("exBWa");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11aExpeditedBw";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Identical to exBWa except for the b band attribute.
        fm = new FieldMetadata("exBWb");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "cLQd11bExpeditedBw";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForEBW", cm);
    }
}
