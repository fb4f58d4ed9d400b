/*
 * Builds the description of the transient VoWLANDeviceForDHCP object and stores it in a
 * caller-supplied map under its short name. One ClassMetadata bound to the WLAN table gets three
 * FieldMetadata entries, added one after another through a single reused variable: the key wlanId,
 * the 32-character devssId and the dhcpRequired switch. The first two use the same table,
 * attribute names and codes as in VoWLANDeviceForCCKM, so a change to the WLAN key or SSID mapping
 * has to be made in both.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForDHCP: whether each WLAN requires its clients to take their
 * address by DHCP, which the VoWLAN DHCP rule reads from a controller: the rows of the
 * controller's WLAN table, keyed by the WLAN id.
 */
public class VoWLANDeviceForDHCPMetadata
{
    /**
     * Runs once per call. A second call builds a new ClassMetadata and put replaces the earlier
     * map entry for "VoWLANDeviceForDHCP".
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForDHCP";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName          = "bsnDot11EssTable";
        cm.deviceMibTableRowStatusName = "cLWlanRowStatus";
        // With wlanId as the only key, each WLAN row of the table yields one object.
        cm.keyAttributeNames           = new String[] {"wlanId"};
        cm.isTransient                 = true;

        FieldMetadata fm = null;

        fm = new FieldMetadata("wlanId");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 3;
        fm.deviceMibAttributeName         = "bsnDot11EssIndex";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("devssId");
        fm.fieldType           = 3;
        // The 32 limit on devssId matches the 802.11 SSID length.
        fm.checkSize           = true;
        fm.maxLength           = 32;
        fm.fieldAccessPolicy   = 3;
        fm.deviceMibAttributeName         = "bsnDot11EssSsid";
        fm.deviceMibAttributeType         = 4;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dhcpRequired");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        // validEnums and enumStrings pair by index, so a device value of 1 is shown as "Enable"
        // and 0 as "Disable". The two arrays must stay the same length.
        fm.validEnums          = new int[] {0, 1};
        fm.enumStrings         = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcWlanConfigDhcpRequired";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANDeviceForDHCP", cm);
    }
}
