/*
 * Builds the description of the transient VoWLANDeviceForDataRate object, one per controller, and
 * registers it in the caller's map under its short name. addMetadataToRepository creates a
 * ClassMetadata with no table binding and adds twenty fields, one after another, through a single
 * reused FieldMetadata variable. Twelve fields map controller-wide 802.11b rate attributes and
 * eight map 802.11a ones. Every field carries the same codes and the same three-state enum, so
 * they differ only in field name and attribute name.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of VoWLANDeviceForDataRate: the state (disabled, supported, mandatory) of each data
 * rate of each band, which the VoWLAN DataRate rule reads from a controller: the controller's
 * global settings.
 */
public class VoWLANDeviceForDataRateMetadata
{
    /**
     * Adds the twelve 802.11b fields first, then the eight 802.11a fields, in the order the blocks
     * appear.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        // Unlike the WLAN table classes in the document, no deviceMibTableName or row status is
        // set, because each value is a single controller-wide setting.
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForDataRate";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        // The device IP address is the key, so the singleton flag below gives one object per
        // controller.
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        // fm is reassigned to a new FieldMetadata before each block, so each addFieldMetadata call
        // receives a distinct object.
        FieldMetadata fm = null;

        // First of the twelve 802.11b fields. These names carry no band suffix, and each maps to a
        // bsnGlobalDot11b attribute.
        fm = new FieldMetadata("dataRate1Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        // validEnums and enumStrings pair by index: a device value of 2 is shown as "Mandatory", 1
        // as "Supported" and 0 as "Disabled". The same arrays are repeated in every rate block.
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        // fieldAccessPolicy 2 with device access policy 4 is repeated in all twenty blocks, so a
        // change meant for every rate has to be made twenty times.
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate1Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same settings as the previous block. Only the field name and the rate in the attribute
        // name change.
        fm = new FieldMetadata("dataRate2Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate2Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The 5.5 rate is spelled out as AndHalf in both the field name and the attribute name,
        // and the two spellings are kept the same.
        fm = new FieldMetadata("dataRate5AndHalfMhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate5AndHalfMhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // This is the last of the four lowest 802.11b rates. The blocks that follow cover the
        // rates the 802.11a band also has.
        fm = new FieldMetadata("dataRate11Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate11Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // dataRate6Mhz shares its rate with dataRate6MhzA further down, but the field without a
        // suffix always maps to the Dot11b attribute.
        fm = new FieldMetadata("dataRate6Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate6Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Like the other unsuffixed fields, this reads the 802.11b attribute for its rate.
        fm = new FieldMetadata("dataRate9Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate9Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same enum and codes as every other rate. A device value outside 0 to 2 has no entry in
        // enumStrings.
        fm = new FieldMetadata("dataRate12Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate12Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate18Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate18Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The Dot11b prefix in the attribute name, not the field name, selects the band read from
        // the device.
        fm = new FieldMetadata("dataRate24Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate24Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate36Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate36Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Second-to-last of the 802.11b fields.
        fm = new FieldMetadata("dataRate48Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate48Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Last 802.11b field, so twelve b-band fields have been added before the a-band blocks
        // begin.
        fm = new FieldMetadata("dataRate54Mhz");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11bDataRate54Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // First of the eight 802.11a fields. The A suffix keeps each one apart from the 802.11b
        // field of the same rate, and each maps to a bsnGlobalDot11a attribute.
        fm = new FieldMetadata("dataRate6MhzA");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        // The attribute differs from dataRate6Mhz's only in Dot11a replacing Dot11b.
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDataRate6Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate9MhzA");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDataRate9Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The 802.11a list has no counterparts to the four lowest 802.11b rates, so it starts at
        // 6.
        fm = new FieldMetadata("dataRate12MhzA");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDataRate12Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate18MhzA");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDataRate18Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // As with every rate field, a value of 1 here reads as "Supported".
        fm = new FieldMetadata("dataRate24MhzA");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDataRate24Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate36MhzA");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDataRate36Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate48MhzA");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDataRate48Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Last of the twenty fields. Adding a rate means adding a block with a new field name and
        // its attribute.
        fm = new FieldMetadata("dataRate54MhzA");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {0, 1, 2};
        fm.enumStrings         = new String[] {"Disabled", "Supported", "Mandatory"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "bsnGlobalDot11aDataRate54Mhz";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The simple name is the map key, and put replaces any entry already stored under it.
        classNameToMetadataList.put("VoWLANDeviceForDataRate", cm);
    }
}
