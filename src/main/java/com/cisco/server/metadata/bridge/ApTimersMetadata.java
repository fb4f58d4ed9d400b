/*
 * Describes a row of the controller's wlcApTimersTable and stores it under key ApTimers. The key
 * is deviceIpAddress plus apType, so each controller holds at most one row per AP type, local or
 * hreap. Both timer fields map to MIB columns with access policy 4, while the key column apType
 * uses 1.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the ApTimers template instance: the table row of a controller
 * that ApTimersTemplate builds and provisions. Its fields and checks follow ApTimersTemplateMetadata.
 */
public class ApTimersMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.ApTimers";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcApTimersTable";
        cm.deviceMibTableRowStatusName = "wlcApTimersRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "apType" };
        cm.displayNameClassName = "Ap Timers";

        FieldMetadata fm;

        fm = new FieldMetadata("apType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "local", "hreap" };
        // apType has no default. Its values 1 and 2 map to local and hreap.
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcApTimersApType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apHbHeartTimerTimeout");
        fm.fieldType = 1;
        // The timeout defaults to 10 and has no range check.
        fm.defaultValue = "10";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcApTimersApHbHeartTimerTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apHbHeartTimerEnabled");
        // The heartbeat timer is off by default. As with the other boolean fields here, its MIB
        // type is 10.
        fm.fieldType = 4;
        fm.defaultValue = "false";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcApTimersApHbHeartTimerEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The map key is the short class name.
        classNameToMetadataList.put("ApTimers", cm);
    }
}
