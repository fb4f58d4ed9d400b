package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of Port, a physical port of a controller by its number: whether it is enabled, whether
 * its link is up and its interface index (that its link events name); read from the controller's
 * port table by the refresh, the Device Status poll and the port up/down traps.
 */
public class PortMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.Port";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcPortConfigTable";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "portNumber" };

        cm.addFieldMetadata(field("portNumber", "wlcPortConfigPortNumber", 1, null, null));
        FieldMetadata fm = field("adminMode", "wlcPortConfigAdminMode", 4, new int[] { 1, 2 }, new String[] { "Enabled", "Disabled" });
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("operStatus", "wlcPortConfigOperStatus", 2, new int[] { 1, 2 },
                new String[] { "Up", "Down" }));
        cm.addFieldMetadata(field("portIfIndex", "wlcPortConfigIfIndex", 2, null, null));

        classNameToMetadataList.put("Port", cm);
    }

    private static FieldMetadata field(String name, String mibName, int mibAccess, int[] enums, String[] enumStrings) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = 1;
        if (enums != null) {
            fm.fieldSubType = 1;
            fm.validEnums = enums;
            fm.enumStrings = enumStrings;
        }
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
