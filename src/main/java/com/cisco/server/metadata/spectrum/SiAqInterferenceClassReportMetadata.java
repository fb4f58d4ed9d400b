package com.cisco.server.metadata.spectrum;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The interferer class reports of a radio channel (SiAqInterferenceClassReport), read from the
 * controller's table cLSiAqIcrTable: one row per report index of a channel of the air quality
 * table (SiAq), whose aqInterfererClassReportCount gives the number of reports.
 */
public class SiAqInterferenceClassReportMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.spectrum.SiAqInterferenceClassReport";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIf";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName = "cLSiAqIcrTable";
        cm.keyAttributeNames = new String[] { "macAddress", "slotId", "channelNumber", "reportIndex" };
        cm.supportedSinceVersion = "5.1.80.0";
        cm.isTransient = true;
        cm.helpTag = "wcs_home_general";

        FieldMetadata fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "cLApSysMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        String[] names = { "slotId", "channelNumber", "reportIndex", "deviceType", "severity", "power", "dutyCycle",
            "deviceCount" };
        String[] mibNames = { "cLApDot11IfSlotId", "cLSiAqChannelNumber", "cLSiAqIcrIndex", "cLSiAqIcrDeviceType",
            "cLSiAqIcrSeverity", "cLSiAqIcrPower", "cLSiAqIcrDutyCycle", "cLSiAqIcrDeviceCount" };
        for (int i = 0; i < names.length; i++) {
            fm = new FieldMetadata(names[i]);
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 1;
            fm.deviceMibAttributeName = mibNames[i];
            // the power is negative (dBm): Integer32; the others Unsigned32
            fm.deviceMibAttributeType = "power".equals(names[i]) ? 2 : 3;
            // the three keys of the channel and the report index address the row
            fm.deviceMibAttributeAccessPolicy = i < 3 ? 1 : 2;
            cm.addFieldMetadata(fm);
        }

        classNameToMetadataList.put("SiAqInterferenceClassReport", cm);
    }
}
