/*
 * Registers a row-based template instance whose only declared field is the radioBand key. It names
 * the device table and row-status attribute, keys rows by controller address and band, and stores
 * the entry under "EventDrivenRrmConfig". Its className is the exact string that
 * EventDrivenRrmConfigTemplateMetadata associates with its template, so the two must change
 * together.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the EventDrivenRrmConfig template instance: event-driven RRM on one radio band
 * of a controller (a row per band), that EventDrivenRrmConfigTemplate builds and provisions.
 */
public class EventDrivenRrmConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.EventDrivenRrmConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcEventDrivenRrmTable";
        cm.deviceMibTableRowStatusName = "wlcEventDrivenRrmRowStatus";
        // There is one row per controller and radioBand value.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "radioBand" };
        cm.displayNameClassName = "Event Driven RRM";

        FieldMetadata fm = new FieldMetadata("radioBand");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        // Default "1" selects "802.11b/g/n". These labels differ from the "dot11n_2.4" and
        // "dot11n_5" that other radioBand fields in this package give to the same values 1 and 2.
        fm.enumStrings = new String[] { "802.11b/g/n", "802.11a/n" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcEventDrivenRrmRadioBand";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("EventDrivenRrmConfig", cm);
    }
}
