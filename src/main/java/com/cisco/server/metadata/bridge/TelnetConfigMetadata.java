/*
 * Registers the telnet and SSH session settings of a controller under "TelnetConfig" as one
 * auto-created object keyed only by the device address. It has two range-checked counts and two
 * yes/no choices. Each is built inline with the same access codes and compliance flag, then added
 * to one ClassMetadata before it is put into the map.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the TelnetConfig template instance: the settings of a controller
 * that TelnetConfigTemplate builds and provisions. Its fields and checks follow TelnetConfigTemplateMetadata.
 */
public class TelnetConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TelnetConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Telnet Config";

        FieldMetadata fm;

        fm = new FieldMetadata("loginTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        // With checkRange set, the value is bounded by 0 and 160, and the default 5 lies inside
        // that range.
        fm.minValue = 0L;
        fm.maxValue = 160L;
        fm.defaultValue = "5";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTelnetConfigLoginTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("maxSessions");
        fm.fieldType = 1;
        fm.checkRange = true;
        // Bounded by 0 and 5; the default 3 lies within these bounds, so narrowing the range must
        // keep 3 inside it or change the default too.
        fm.minValue = 0L;
        fm.maxValue = 5L;
        fm.defaultValue = "3";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTelnetConfigMaxSessions";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("newSessions");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Here 1 pairs with "Yes" and 2 with "No", not the 0/1 coding the checkbox fields in the
        // other classes use, and no defaultValue is given.
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Yes", "No" };
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTelnetConfigNewSessions";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("newSshSession");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Uses the same coding as newSessions, 1 for "Yes" and 2 for "No", and likewise has no
        // defaultValue.
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Yes", "No" };
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTelnetConfigNewSshSession";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("TelnetConfig", cm);
    }
}
