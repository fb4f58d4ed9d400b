/*
 * Registers the same shape as the Dot11anConfig row but under its own class, table, row-status and
 * attribute names. It describes one ClassMetadata keyed by controller address and radioBand, with
 * four fields added in a fixed order, and stores it in the shared map under "Dot11bgnConfig". The
 * field values, enum lists and defaults match the Dot11anConfig entry one for one, so a change to
 * one of the two usually needs the same change in the other.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the Dot11bgnConfig template instance: the table row of a controller
 * that Dot11bgnConfigTemplate builds and provisions. Its fields and checks follow Dot11bgnConfigTemplateMetadata.
 */
public class Dot11bgnConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bgnConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcDot11bgnConfigTable";
        cm.deviceMibTableRowStatusName = "wlcDot11bgnConfigRowStatus";
        // Two key parts mean each controller can carry one row per radioBand value.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "radioBand" };
        cm.displayNameClassName = "Dot11bgn Config";

        FieldMetadata fm;

        // As the key field, radioBand gets access policy 3 and device access policy 1, while the
        // other three fields use 2 and 4.
        fm = new FieldMetadata("radioBand");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 1, 2 };
        fm.enumStrings = new String[] { "dot11n_2.4", "dot11n_5" };
        // The default "2" sits at the second position of validEnums, so it pairs with the label
        // "dot11n_5".
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcDot11bgnConfigRadioBand";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // fieldType 4 is paired with device type 10, with a default of "false" and the checkbox
        // flag.
        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 4;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11bgnConfigAdminStatus";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("channelBandwidth");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 1, 2, 3, 4, 5 };
        fm.enumStrings = new String[] { "five", "ten", "twenty", "aboveforty", "belowforty" };
        // The default "3" selects the third label, "twenty", out of the five values 1 to 5.
        fm.defaultValue = "3";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11bgnConfigChannelBandwidth";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // This field is the only text-style setting here, using fieldType 3 with device type 5. It
        // is limited by maxLength 64 and flagged mandatory for creation.
        fm = new FieldMetadata("mcsDataRates");
        fm.fieldType = 3;
        fm.defaultValue = "";
        fm.maxLength = 64;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11bgnConfigMcsDataRates";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("Dot11bgnConfig", cm);
    }
}
