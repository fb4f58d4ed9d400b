package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForARP: whether the controller answers ARP requests for its clients
 * by unicast, which the VoWLAN ARP rule reads from a controller: the controller's global settings.
 */
public class VoWLANDeviceForARPMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForARP";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        FieldMetadata fm = null;

        fm = new FieldMetadata("arpEnabled");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcArpUnicastEnabled";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForARP", cm);
    }
}
