/*
 * Builds the transient ClassMetadata of VoWLANDeviceForSSID over bsnDot11EssTable and its row
 * status column. It has just two fields, the wlanId key and the devssId string, and is put in the
 * caller's map under its short name.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForSSID: the SSID of each WLAN, which the VoWLAN SSID rule reads
 * from a controller: the rows of the controller's WLAN table, keyed by the WLAN id.
 */
public class VoWLANDeviceForSSIDMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForSSID";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName          = "bsnDot11EssTable";
        cm.deviceMibTableRowStatusName = "cLWlanRowStatus";
        cm.keyAttributeNames           = new String[] {"wlanId"};
        cm.isTransient                 = true;

        FieldMetadata fm = null;

        // Unlike the wlanId of the Platinum QoS metadata, this one sets no minValue or maxValue.
        fm = new FieldMetadata("wlanId");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 3;
        fm.deviceMibAttributeName         = "bsnDot11EssIndex";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("devssId");
        fm.fieldType           = 3;
        // checkSize with maxLength caps devssId at 32 characters, the same cap the Platinum QoS
        // and WMM objects put on this column.
        fm.checkSize           = true;
        fm.maxLength           = 32;
        fm.fieldAccessPolicy   = 3;
        fm.deviceMibAttributeName         = "bsnDot11EssSsid";
        fm.deviceMibAttributeType         = 4;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForSSID", cm);
    }
}
