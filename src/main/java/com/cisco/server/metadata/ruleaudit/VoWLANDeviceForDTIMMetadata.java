package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForDTIM: the DTIM period of each radio of the controller's access
 * points, which the VoWLAN DTIM rule reads from a controller: the rows of the controller's radio
 * table (the one LradIf maps), keyed by the AP's MAC address and the slot.
 */
public class VoWLANDeviceForDTIMMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForDTIM";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName          = "bsnAPIfTable";
        cm.handleSparseInDevice        = 2;
        cm.keyAttributeNames           = new String[] {"macAddress", "slotId"};
        cm.isTransient                 = true;

        FieldMetadata fm = null;

        fm = new FieldMetadata("macAddress");
        fm.fieldType           = 3;
        fm.fieldSubType        = 3;
        fm.fieldAccessPolicy   = 3;
        fm.deviceMibAttributeName         = "bsnAPDot3MacAddress";
        fm.deviceMibAttributeType         = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("slotId");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 3;
        fm.deviceMibAttributeName         = "bsnAPIfSlotId";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dtimPeriod");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnAPIfDtimPeriod";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForDTIM", cm);
    }
}
