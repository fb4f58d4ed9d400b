/*
 * Describes the managed-object class com.cisco.server.managedobjects.ap.BaseRadio and registers it
 * under the key "BaseRadio" in the supplied map. The class is tied to BaseAp as its parent and
 * keyed by the AP's macAddress together with slotId. One static method builds the ClassMetadata,
 * then appends fields for identity, band and sub-band, channel, power, status, client count,
 * addressing and antenna settings. Enum fields carry parallel code and label tables whose indices
 * must line up.
 */
package com.cisco.server.metadata.ap;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * This class has the metadata for BaseRadio class.
 */

public class BaseRadioMetadata {

    /**
     * Static and stateless. Each call builds a new ClassMetadata, and the final put replaces any
     * earlier "BaseRadio" entry.
     */
    public static void addMetadataToRepository (Map classNameToMetadataList) {
        String className = "com.cisco.server.managedobjects.ap.BaseRadio";
        // Unlike BaseApMetadata, the class name is passed to the constructor rather than assigned
        // to a field afterwards.
        ClassMetadata cm = new ClassMetadata(className);

        // The parent (BaseAp) is set independently of the Java superclass (DeviceObject), so a
        // radio can belong to an AP without extending it.
        cm.parentClassName = "com.cisco.server.managedobjects.ap.BaseAp";

        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";

        cm.interfaceNames = new String[] {
            "com.cisco.server.managedobjects.common.ManagedObjectStatus"
        };

        // The key is composite. For example, two radios on one AP with slotId 0 and 1 share
        // macAddress but have distinct keys, and neither attribute alone identifies a radio.
        cm.keyAttributeNames = new String[] {"macAddress", "slotId"};

        cm.displayNameClassName = "Radio";

        cm.generateCombinedSubClassForm = true;

        // Here macAddress uses access policy 2, whereas BaseAp gives its macAddress policy 3.
        FieldMetadata macAddressFM = new FieldMetadata("macAddress");
        macAddressFM.fieldType = 3;
        macAddressFM.fieldSubType = 3;
        macAddressFM.fieldAccessPolicy =
            2;
        cm.addFieldMetadata(macAddressFM);

        // slotId has no range or enum table, so any value of its fieldType is accepted as the
        // second key part.
        FieldMetadata slotIdFM = new FieldMetadata("slotId");
        slotIdFM.fieldType = 1;
        slotIdFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(slotIdFM);

        FieldMetadata ifTypeFM = new FieldMetadata("ifType");
        ifTypeFM.fieldType = 1;
        ifTypeFM.fieldSubType =  1;
        // The codes are not contiguous: index 2 maps code 4 to "UWB", and no code 3 is listed.
        ifTypeFM.validEnums = new int[] {
                                  /* 00 */1,
                                  /* 01 */2,
                                  /* 02 */4
                              };

        ifTypeFM.enumStrings = new String[] {
                                   /* 00 */"802.11b",
                                   /* 01 */"802.11a",
                                   /* 02 */"UWB"
                               };
        ifTypeFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(ifTypeFM);

        // The five sub-band codes 1 to 5 map index for index to "all", "4.9", "5.2", "5.4" and
        // "5.8".
        FieldMetadata ifTypeSubBandFM = new FieldMetadata("ifTypeSubBand");
        ifTypeSubBandFM.fieldType = 1;
        ifTypeSubBandFM.fieldSubType =  1;
        ifTypeSubBandFM.validEnums = new int[] {
                                         /* 00 */1,
                                         /* 01 */2,
                                         /* 02 */3,
                                         /* 03 */4,
                                         /* 04 */5
                                     };

        ifTypeSubBandFM.enumStrings = new String[] {
                                          /* 00 */"all",
                                          /* 01 */"4.9",
                                          /* 02 */"5.2",
                                          /* 03 */"5.4",
                                          /* 04 */"5.8"
                                      };
        // The default "1" set below is the code whose label is "all".
        ifTypeSubBandFM.fieldAccessPolicy =
            2;
        // if field is not set - make "all" as default.
        ifTypeSubBandFM.defaultValue = "1";
        cm.addFieldMetadata(ifTypeSubBandFM);

        FieldMetadata nameFM = new FieldMetadata("lradIfName");
        nameFM.fieldType = 3;
        nameFM.fieldAccessPolicy = 2;
        // for UI to show error message when exceeds max length
        nameFM.checkSize = true;
        nameFM.maxLength = 255;
        cm.addFieldMetadata(nameFM);

        FieldMetadata channelNumberFM = new FieldMetadata("channelNumber");
        channelNumberFM.fieldType = 1;
        channelNumberFM.fieldSubType = 1;
        // Each of the 50 channel codes equals the channel number itself. For example, index 22
        // holds 36, and enumStrings index 22 holds "36", so the label is always the code written
        // in decimal.
        channelNumberFM.validEnums = new int[] {
            /* 00 */1,
            /* 01 */2,
            /* 02 */3,
            /* 03 */4,
            /* 04 */5,
            /* 05 */6,
            /* 06 */7,
            /* 07 */8,
            /* 08 */9,
            /* 09 */10,
            /* 10 */11,
            /* 11 */12,
            /* 12 */13,
            /* 13 */14,
            /* 14 */20,
            /* 15 */21,
            /* 16 */22,
            /* 17 */23,
            /* 18 */24,
            /* 19 */25,
            /* 20 */26,
            /* 21 */34,
            /* 22 */36,
            /* 23 */38,
            /* 24 */40,
            /* 25 */42,
            /* 26 */44,
            /* 27 */46,
            /* 28 */48,
            /* 29 */52,
            /* 30 */56,
            /* 31 */60,
            /* 32 */64,
            /* 33 */100,
            /* 34 */104,
            /* 35 */108,
            /* 36 */112,
            /* 37 */116,
            /* 38 */120,
            /* 39 */124,
            /* 40 */128,
            /* 41 */132,
            /* 42 */136,
            /* 43 */140,
            /* 44 */149,
            /* 45 */153,
            /* 46 */157,
            /* 47 */161,
            /* 48 */165,
            /* 49 */169,
        };

        channelNumberFM.enumStrings = new String[] {
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "20",
            "21",
            "22",
            "23",
            "24",
            "25",
            "26",
            "34",
            "36",
            "38",
            "40",
            "42",
            "44",
            "46",
            "48",
            "52",
            "56",
            "60",
            "64",
            "100",
            "104",
            "108",
            "112",
            "116",
            "120",
            "124",
            "128",
            "132",
            "136",
            "140",
            "149",
            "153",
            "157",
            "161",
            "165",
            "169",
        };
        channelNumberFM.fieldAccessPolicy =
            2;
        cm.addFieldMetadata(channelNumberFM);

        FieldMetadata powerLevelFM = new FieldMetadata("powerLevel");
        powerLevelFM.fieldType = 1;
        powerLevelFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(powerLevelFM);

        FieldMetadata operStatusFM = new FieldMetadata("operStatus");
        operStatusFM.fieldType = 1;
        operStatusFM.fieldSubType =  1;
        operStatusFM.validEnums = new int[] {
                                      /* 00 */1,
                                      /* 01 */2,
                                      /* 02 */3,
                                      /* 03 */4
                                  };

        operStatusFM.enumStrings = new String[] {
                                       /* 00 */"Down",
                                       /* 01 */"Up",
                                       /* 02 */"Not Associated",
                                       /* 03 */"Unknown"
                                   };
        // The default "4" is the code at index 3, labelled "Unknown".
        operStatusFM.defaultValue = "4";
        operStatusFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(operStatusFM);

        FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
        adminStatusFM.fieldType = 1;
        adminStatusFM.fieldSubType = 1;
        // As in BaseAp, codes are listed 2 then 1. The default "1" set below therefore selects
        // "Enable".
        adminStatusFM.validEnums = new int[] {
                                       /* 00 */2,
                                       /* 01 */1
                                   };
        adminStatusFM.enumStrings = new String[] {
                                        /* 00 */"Disable",
                                        /* 01 */"Enable"
                                    };
        // for UI to display admin status field as a check box
        adminStatusFM.isRepresentedByCheckbox = true;
        adminStatusFM.defaultValue = "1";
        adminStatusFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(adminStatusFM);

        // numberOfClients defaults to "0" with no range, unlike the per-band counts on BaseAp,
        // which have no default.
        FieldMetadata fm = new FieldMetadata("numberOfClients");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // Putting default value explicitly to zero
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        // This is the Ethernet Mac address of the AP.
        FieldMetadata etherMacAddrFM = new FieldMetadata("lradEthernetMac");
        etherMacAddrFM.fieldType = 3;
        etherMacAddrFM.fieldSubType = 3;
        etherMacAddrFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(etherMacAddrFM);

        FieldMetadata ipAddressFM = new FieldMetadata("ipAddress");
        ipAddressFM.fieldType = 3;
        ipAddressFM.fieldSubType = 2;
        ipAddressFM.fieldAccessPolicy = 2;
        ipAddressFM.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(ipAddressFM);

        // Both converted address fields default to "0", mirroring the same pair on BaseAp.
        fm = new FieldMetadata("convertedApIpAddress");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("convertedDeviceIpAddress");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        // The horizontal angle defaults to "1.57F" and the elevation to "0.0F". Both defaults are
        // strings that carry the float suffix.
        fm = new FieldMetadata("antennaAngle");
        fm.fieldType = 5;
        fm.defaultValue = "1.57F";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("antennaElevAngle");
        fm.fieldType = 5;
        fm.defaultValue = "0.0F";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("antennaPatternName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The bounds 0 to 40 are set with the default 11 inside them.
        fm = new FieldMetadata("antennaGain");
        fm.fieldType = 1;
        fm.minValue = 0;
        fm.maxValue = 40;
        fm.defaultValue = "11";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // powerListStr is the only radio field given access policy 1. Every other field here uses
        // 2.
        fm = new FieldMetadata("powerListStr");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // The default is the literal "false", the same text BaseApMetadata keeps in its FALSE
        // constant.
        fm = new FieldMetadata("isBackhaul");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        // Registers under the short key "BaseRadio", while the full class name stays inside the
        // ClassMetadata.
        classNameToMetadataList.put("BaseRadio", cm);
    }
}
