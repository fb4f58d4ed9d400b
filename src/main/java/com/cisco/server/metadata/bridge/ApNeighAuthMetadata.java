/*
 * Describes the controller-wide AP neighbor authentication and MFP settings as one ClassMetadata
 * stored under key ApNeighAuth. It is a singleton auto-created per device and keyed by
 * deviceIpAddress. It has four fields, each mapped to a wlcApNeighAuth MIB attribute with access
 * policy 4. Only the status and the alarm threshold are compliance attributes.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the ApNeighAuth template instance: the settings of a controller
 * that ApNeighAuthTemplate builds and provisions. Its fields and checks follow ApNeighAuthTemplateMetadata.
 */
public class ApNeighAuthMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.ApNeighAuth";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Ap Neigh Auth";

        FieldMetadata fm;

        fm = new FieldMetadata("apNeighAuthStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The status is an integer enum shown as a checkbox: 0 is Disable and 1 is Enable. The
        // default 0 leaves it disabled.
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcApNeighAuthApNeighAuthStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apNeighAuthAlarmThreshold");
        fm.fieldType = 1;
        // The threshold is checked against 1..255 and defaults to 1, the minimum.
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 255;
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcApNeighAuthApNeighAuthAlarmThreshold";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("mfpProtectType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // mfpProtectType has no default. The values 1, 2 and 3 map by position to None, ApAuth and
        // MFP.
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "None", "ApAuth", "MFP" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcApNeighAuthMfpProtectType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("mfpCtrlTimeBaseStatus");
        // This status is a plain integer with no enum, range or default.
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcApNeighAuthMfpCtrlTimeBaseStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("ApNeighAuth", cm);
    }
}
