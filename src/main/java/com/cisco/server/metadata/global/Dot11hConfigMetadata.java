/*
 * Registers a per-controller singleton keyed only by the controller address and flagged
 * auto-created, with no device table. It carries one range-checked number and two enumerated
 * switches, and all three fields are writable with device access policy 4. The entry is stored in
 * the shared map under "Dot11hConfig".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the Dot11hConfig template instance: the settings of a controller
 * that Dot11hConfigTemplate builds and provisions. Its fields and checks follow Dot11hConfigTemplateMetadata.
 */
public class Dot11hConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11hConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Dot11h Config";

        FieldMetadata fm;

        // powerConstraint is range-checked to 0..30, and its default 0 sits on the lower bound; a
        // value such as 31 falls outside it.
        fm = new FieldMetadata("powerConstraint");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 30;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11hConfigPowerConstraint";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The enum values start at 0, not 1: 0 pairs with "Disable" and 1 with "Enable". The field
        // carries the checkbox flag yet keeps fieldType 1 with an enum list instead of the
        // fieldType 4 used by adminStatus, and it sets no default.
        fm = new FieldMetadata("channelSwitchStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable","Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11hConfigChannelSwitchStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // This field matches channelSwitchStatus setting for setting; only the field and attribute
        // names differ.
        fm = new FieldMetadata("channelSwitchMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11hConfigChannelSwitchMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("Dot11hConfig", cm);
    }
}
