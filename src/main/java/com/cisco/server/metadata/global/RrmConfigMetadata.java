/*
 * Registers a row-based template instance holding radio settings per ifType, keyed by controller
 * address and ifType, with its device table and row-status names set. Apart from ifType, each
 * field is writable with device access policy 4. Nine of the fields form three Min/Max/Curr
 * triples, each range-checked to -127..127; these nine and picoCellMode have
 * templateComplianceAttribute set to false and ignoreAudit set to true. dcaChannelWidth carries
 * neither flag and no range. The finished entry is stored in the shared map under "RrmConfig".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the RrmConfig template instance: the table row of a controller
 * that RrmConfigTemplate builds and provisions. Its fields and checks follow RrmConfigTemplateMetadata.
 */
public class RrmConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.RrmConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcRrmConfigTable";
        cm.deviceMibTableRowStatusName = "wlcRrmConfigRowStatus";
        // There is one row per controller and ifType value.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "ifType" };
        cm.displayNameClassName = "Rrm Config";

        FieldMetadata fm;

        // ifType is the only field here marked for template compliance. Its three values pair in
        // order with "Dot11bg", "Dot11a" and "UWB", and it takes the key access policies 3 and 1.
        fm = new FieldMetadata("ifType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 1, 2, 3 };
        fm.enumStrings = new String[] { "Dot11bg", "Dot11a","UWB" };
        // Default "2" is the second value, which pairs with "Dot11a".
        fm.defaultValue = "2";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcRrmConfigIfType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // picoCellMode pairs its values by position in the same way: the default "1" is "Disable",
        // 2 is "PicoCellV1" and 3 is "PicoCellV2".
        fm = new FieldMetadata("picoCellMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 1, 2, 3 };
        fm.enumStrings = new String[] { "Disable", "PicoCellV1","PicoCellV2" };
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigPicoCellMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Each range check applies to its own field only; nothing in this metadata ties a Min, its
        // Curr and its Max to one another.
        fm = new FieldMetadata("rxSenseThresholdMin");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        // The Min default of -127 sits on the lower bound, and the matching Max default of 127
        // sits on the upper bound.
        fm.defaultValue = "-127";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigRxSenseThresholdMin";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rxSenseThresholdMax");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        fm.defaultValue = "127";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigRxSenseThresholdMax";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The Curr defaults to -65, which lies inside -127..127, between the Min default -127 and
        // the Max default 127.
        fm = new FieldMetadata("rxSenseThresholdCurr");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        fm.defaultValue = "-65";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigRxSenseThresholdCurr";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The CCA triple repeats the receive-sense pattern: bounds -127..127 with defaults -127,
        // 127 and -65.
        fm = new FieldMetadata("ccaSenseThresholdMin");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        fm.defaultValue = "-127";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigCcaSenseThresholdMin";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ccaSenseThresholdMax");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        fm.defaultValue = "127";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigCcaSenseThresholdMax";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ccaSenseThresholdCurr");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        fm.defaultValue = "-65";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigCcaSenseThresholdCurr";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The transmit power triple has the same bounds; its Min and Max defaults are -127 and
        // 127.
        fm = new FieldMetadata("transmitPowerLevelMin");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        fm.defaultValue = "-127";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigTransmitPowerLevelMin";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("transmitPowerLevelMax");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        fm.defaultValue = "127";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigTransmitPowerLevelMax";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("transmitPowerLevelCurr");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = -127;
        fm.maxValue = 127;
        // Unlike the other two Curr fields, this one defaults to 10 rather than -65, which is
        // still inside -127..127.
        fm.defaultValue = "10";
        fm.templateComplianceAttribute = false;
        fm.ignoreAudit = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigTransmitPowerLevelCurr";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // dcaChannelWidth sets only its type, access policy and device mapping, with no enum list,
        // range, default, compliance or audit flag.
        fm = new FieldMetadata("dcaChannelWidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRrmConfigDcaChannelWidth";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The entry is stored under the short key, which replaces any earlier "RrmConfig" entry in
        // the shared map.
        classNameToMetadataList.put("RrmConfig", cm);
    }
}
