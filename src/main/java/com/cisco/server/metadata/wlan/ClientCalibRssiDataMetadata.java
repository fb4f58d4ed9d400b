/*
 * Describes ClientCalibRssiData and registers it under "ClientCalibRssiData". It is a transient
 * child of BsnMobileStation that is created automatically and read from the device table
 * cLD11ClientCalibDataTable. The six-part key gives one row per client MAC, access point MAC,
 * radio slot, timestamp and antenna on a given device. Every field sets fieldAccessPolicy to 1,
 * and rssi alone uses device attribute access policy 2.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ClientCalibRssiDataMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className            = "com.cisco.server.managedobjects.wlan.ClientCalibRssiData";
        cm.superClassName       = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.isTransient          = true;
        cm.parentClassName      = "com.cisco.server.managedobjects.wlan.BsnMobileStation";
        cm.isAutoCreatedInDevice = true;
        cm.deviceMibTableName   = "cLD11ClientCalibDataTable";
        // Five of the six key names get a FieldMetadata below, and deviceIpAddress is not added in
        // this method.
        cm.keyAttributeNames    = new String[]   { "deviceIpAddress", "macAddress", "lradMacAddress", "lradSlotId", "timeStamp", "antennaIndex" };

        FieldMetadata fm = new FieldMetadata("macAddress");
        fm.fieldType                      = 3;
        fm.fieldAccessPolicy              = 1;
        fm.fieldSubType                   = 3;
        fm.deviceMibAttributeName         = "cLD11ClientCalibMacAddress";
        fm.deviceMibAttributeType         = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);


        // The access point MAC and slot id use their own variables instead of reusing fm, but they
        // are registered the same way. They map to cLApSysMacAddress and cLApDot11IfSlotId, whose
        // names do not share the prefix used by the other fields.
        FieldMetadata fmlradMacAddress = new FieldMetadata("lradMacAddress");
        fmlradMacAddress.fieldType             = 3;
        fmlradMacAddress.fieldAccessPolicy     = 1;
        fmlradMacAddress.fieldSubType          = 3;
        fmlradMacAddress.deviceMibAttributeName         = "cLApSysMacAddress";
        fmlradMacAddress.deviceMibAttributeType         = 18;
        fmlradMacAddress.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fmlradMacAddress);

        FieldMetadata fmlradSlotId = new FieldMetadata("lradSlotId");
        fmlradSlotId.fieldType = 1;
        fmlradSlotId.fieldAccessPolicy = 1;
        fmlradSlotId.deviceMibAttributeName = "cLApDot11IfSlotId";
        fmlradSlotId.deviceMibAttributeType = 1;
        fmlradSlotId.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fmlradSlotId);

        fm = new FieldMetadata("timeStamp");
        fm.fieldType                      = 2;
        fm.fieldAccessPolicy              = 1;
        fm.deviceMibAttributeName         = "clD11ClientCalibDataTimeStamp";
        fm.deviceMibAttributeType         = 8;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("antennaIndex");
        fm.fieldType                      = 1;
        fm.fieldSubType                   = 1;
        // These are parallel arrays: 0x01 maps to "antenna1" and 0x02 to "antenna2", so the enum
        // has exactly two valid values.
        fm.validEnums                     = new int[] { 0x01, 0x02 };
        fm.enumStrings                    = new String[]  { "antenna1", "antenna2" };
        fm.fieldAccessPolicy              = 1;
        fm.deviceMibAttributeName         = "clD11ClientCalibDataAntennaIndex";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // rssi is the only field outside the key and the only one whose
        // deviceMibAttributeAccessPolicy is 2 instead of 1.
        FieldMetadata fmlradRSSI = new FieldMetadata("rssi");
        fmlradRSSI.fieldType = 1;
        fmlradRSSI.fieldAccessPolicy = 1;
        fmlradRSSI.deviceMibAttributeName = "clD11ClientCalibDataRssiValue";
        fmlradRSSI.deviceMibAttributeType = 2;
        fmlradRSSI.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fmlradRSSI);

        classNameToMetadataList.put("ClientCalibRssiData",cm);
    }
}
