/*
 * Registers the class description of a controller's statistics readings in the caller's map under
 * the short name "SwitchStats". addMetadataToRepository fills one ClassMetadata and builds every
 * attribute through the private field helper. As a result, the attributes share the same access
 * codes and audit exclusion and differ only in name, type codes and optional enumeration. Each
 * call creates a fresh ClassMetadata, which replaces any earlier entry under the same key, as
 * Map.put does.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of SwitchStats, a controller's up time, CPU, memory and temperature readings: one
 * object per controller, read from the scalars of the statistics group (the up time is the
 * standard sysUpTime); polled by the Controller Resources task.
 */
public class SwitchStatsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.SwitchStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.handleSparseInDevice = 2;

        // upTime is the only attribute with type codes 2 and 9, and the only one read from a
        // standard object rather than a wlcSwitchStats attribute; every other attribute here uses
        // 1 and 1.
        cm.addFieldMetadata(field("upTime", 2, "sysUpTime", 9, null, null));
        cm.addFieldMetadata(field("cpuUtilization", 1, "wlcSwitchStatsCpuUtilization", 1, null, null));
        cm.addFieldMetadata(field("totalMemory", 1, "wlcSwitchStatsTotalMemory", 1, null, null));
        cm.addFieldMetadata(field("freeMemory", 1, "wlcSwitchStatsFreeMemory", 1, null, null));
        cm.addFieldMetadata(field("systemTemperature", 1, "wlcSwitchStatsSystemTemperature", 1, null, null));
        cm.addFieldMetadata(field("tempAlarmLowLimit", 1, "wlcSwitchStatsTempAlarmLowLimit", 1, null, null));
        cm.addFieldMetadata(field("tempAlarmHighLimit", 1, "wlcSwitchStatsTempAlarmHighLimit", 1, null, null));
        // validEnums and enumStrings pair by position, so a device value of 2 is shown as
        // "Industrial" and 0 as "Unknown".
        cm.addFieldMetadata(field("temperatureEnv", 1, "wlcSwitchStatsTemperatureEnv", 1, new int[] { 0, 1, 2 },
                new String[] { "Unknown", "Commercial", "Industrial" }));

        classNameToMetadataList.put("SwitchStats", cm);
    }

    /**
     * Passing null enums leaves fieldSubType, validEnums and enumStrings unset; enumStrings is
     * stored as given, paired with enums by position.
     */
    private static FieldMetadata field(String name, int type, String mibName, int mibType, int[] enums,
            String[] enumStrings) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        if (enums != null) {
            fm.fieldSubType = 1;
            fm.validEnums = enums;
            fm.enumStrings = enumStrings;
        }
        // Every attribute built here gets access codes 1 and 2 and ignoreAudit, so none of these
        // readings takes part in audit. An attribute that needs other codes has to override them
        // after the call, as TransferConfigMetadata does for uploadStatus.
        fm.fieldAccessPolicy = 1;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = 2;
        return fm;
    }
}
