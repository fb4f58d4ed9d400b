/*
 * Describes the managed-object class com.cisco.server.managedobjects.ap.BaseAp and registers it
 * under the key "BaseAp" in the supplied map. A single static method creates a ClassMetadata and
 * sets its superclass, interface, key attribute, display name, help tag and one index. It then
 * appends FieldMetadata entries for identity, naming, coordinates, client counts, addressing,
 * enum-coded type and status, and bookkeeping fields. Each field pairs a type code with an access
 * policy and, where needed, size or range checks, defaults and parallel enum tables. Nothing is
 * cached between calls.
 */
package com.cisco.server.metadata.ap;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * This class has the metadata for BaseAp class.
 */

public class BaseApMetadata {

    /**
     * Shared literal used as the default for the refreshRequired flag.
     */
    private static final String FALSE = "false";

    /**
     * Builds everything locally and publishes it with the final put. If the method throws partway
     * through, the map is left unchanged.
     */
    public static void addMetadataToRepository (Map classNameToMetadataList) {

        FieldMetadata fm;

        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.ap.BaseAp";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";

        // BaseAp is declared against ManagedObjectStatus in addition to its DeviceObject
        // superclass.
        cm.interfaceNames = new String[] {
            "com.cisco.server.managedobjects.common.ManagedObjectStatus"
        };

        // macAddress is the sole key attribute. It is also the only field below given
        // fieldAccessPolicy 3.
        cm.keyAttributeNames = new String[] {"macAddress"};

        // The display name "BaseAP" is a separate string from the map key "BaseAp" and differs
        // from it in case.
        cm.displayNameClassName = "BaseAP";

        cm.generateCombinedSubClassForm = true;
        cm.helpTag = "wcs_configure_controllers_ipaddr_aps";

        // Declares a secondary index named deviceIpAddress_idx over the single column
        // deviceIpAddress.
        cm.addIndex("deviceIpAddress_idx", new String[] {"deviceIpAddress"});

        // macAddress and ethernetMac share fieldSubType 3. ipAddress, apNetmask and
        // apGatewayIpAddress share fieldSubType 2.
        FieldMetadata macAddrFM = new FieldMetadata("macAddress");
        macAddrFM.fieldType = 3;
        macAddrFM.fieldSubType = 3;
        macAddrFM.fieldAccessPolicy = 3;
        cm.addFieldMetadata(macAddrFM);

        // Names are limited to 255 characters, and location (next) to 80. The limits take effect
        // only because checkSize is set alongside maxLength.
        FieldMetadata nameFM = new FieldMetadata("lradName");
        nameFM.fieldType = 3;
        nameFM.fieldAccessPolicy = 2;
        // for UI to show error message when exceeds max length
        nameFM.checkSize = true;
        nameFM.maxLength = 255;
        cm.addFieldMetadata(nameFM);

        FieldMetadata locationFM = new FieldMetadata("location");
        locationFM.fieldType = 3;
        locationFM.fieldAccessPolicy = 2;
        // for UI to show error message when exceeds max length
        locationFM.checkSize = true;
        locationFM.maxLength = 80;
        cm.addFieldMetadata(locationFM);

        FieldMetadata sVerFM = new FieldMetadata("softwareVersion");
        sVerFM.fieldType = 3;
        sVerFM.fieldAccessPolicy = 1;
        cm.addFieldMetadata(sVerFM);

        FieldMetadata model = new FieldMetadata("model");
        model.fieldType = 3;
        model.fieldAccessPolicy = 1;
        cm.addFieldMetadata(model);

        FieldMetadata serialNumber = new FieldMetadata("serialNumber");
        serialNumber.fieldType = 3;
        serialNumber.fieldAccessPolicy = 1;
        cm.addFieldMetadata(serialNumber);

        // The x, y and z coordinates share the range -99999 to 99999 with checkRange on. Defaults
        // differ: -1 for x and y, 10 for z. All defaults sit inside the range.
        FieldMetadata xCoordinateFM = new FieldMetadata("xcoordinate");
        xCoordinateFM.fieldType = 5;
        // for UI to show error message when parameter is out of range
        xCoordinateFM.checkRange = true;
        xCoordinateFM.minValue = -99999;
        xCoordinateFM.maxValue = 99999;
        xCoordinateFM.defaultValue = "-1";
        xCoordinateFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(xCoordinateFM);

        FieldMetadata yCoordinateFM = new FieldMetadata("ycoordinate");
        yCoordinateFM.fieldType = 5;
        // for UI to show error message when parameter is out of range
        yCoordinateFM.checkRange = true;
        yCoordinateFM.minValue = -99999;
        yCoordinateFM.maxValue = 99999;
        yCoordinateFM.defaultValue = "-1";
        yCoordinateFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(yCoordinateFM);

        // The three per-band client counts share fieldType 1 and access policy 2, and have no
        // default or range.
        fm = new FieldMetadata("dot11aClientCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11bClientCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11gClientCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ipAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0.0.0.0";
        fm.allowsEmpty = true;
        cm.addFieldMetadata(fm);

        // apType is an enum field: fieldSubType 1 plus the parallel validEnums and enumStrings
        // tables below.
        fm = new FieldMetadata ("apType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {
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
            /* 14 */15,
            /* 15 */16,
            /* 16 */17,
            /* 17 */116,
            /* 18 */117,
            /* 19 */118,
            /* 20 */119,
            /* 21 */120,
            /* 22 */121,
            /* 23 */122,
            /* 24 */123,
            /* 25 */124,
            /* 26 */125,
            /* 27 */126,
            /* 28 */127,
            /* 29 */128
        };

        // Index 17 pairs code 116 with "isr1801", and index 29 pairs code 128 with "br1430".
        // Inserting a string shifts every later pairing.
        fm.enumStrings = new String[] {
            /* 00 */"ap5212",
            /* 01 */"ap5312",
            /* 02 */"mimo",
            /* 03 */"unknown",
            /* 04 */"ap1100",
            /* 05 */"ap1130",
            /* 06 */"ap1240",
            /* 07 */"ap1200",
            /* 08 */"ap1310",
            /* 09 */"ap1500",
            /* 10 */"ap1250",
            /* 11 */"ap1505",
            /* 12 */"ap3201",
            /* 13 */"ap1520",
            /* 14 */"ap801gn",
            /* 15 */"ap1140",
            /* 16 */"ap801agn",
            /* 17 */"isr1801",
            /* 18 */"isr1802",
            /* 19 */"isr1803",
            /* 20 */"isr1811",
            /* 21 */"isr1812",
            /* 22 */"isr851",
            /* 23 */"isr857",
            /* 24 */"isr871",
            /* 25 */"isr876",
            /* 26 */"isr877",
            /* 27 */"isr878",
            /* 28 */"br1410",
            /* 29 */"br1430",
        };
        // Set after the enum tables, so apType ends with access policy 1, like the version, model
        // and serial fields.
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        FieldMetadata netmaskAP = new FieldMetadata("apNetmask");
        netmaskAP.fieldType = 3;
        netmaskAP.fieldSubType = 2;
        netmaskAP.fieldAccessPolicy = 2;
        cm.addFieldMetadata(netmaskAP);

        FieldMetadata apGatewayAddress = new FieldMetadata("apGatewayIpAddress");
        apGatewayAddress.fieldType = 3;
        apGatewayAddress.fieldSubType = 2;
        apGatewayAddress.fieldAccessPolicy = 2;
        cm.addFieldMetadata(apGatewayAddress);

        FieldMetadata zCoordinateFM = new FieldMetadata("zcoordinate");
        zCoordinateFM.fieldType = 5;
        // for UI to show error message when parameter is out of range
        zCoordinateFM.checkRange = true;
        zCoordinateFM.minValue = -99999;
        zCoordinateFM.maxValue = 99999;
        zCoordinateFM.defaultValue = "10";
        zCoordinateFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(zCoordinateFM);

        FieldMetadata etherMacAddrFM = new FieldMetadata("ethernetMac");
        etherMacAddrFM.fieldType = 3;
        etherMacAddrFM.fieldSubType = 3;
        etherMacAddrFM.fieldAccessPolicy = 1;
        cm.addFieldMetadata(etherMacAddrFM);

        // wcsAddress is limited to 32 characters and is the only field here flagged with
        // isWebServicesAttribute false.
        fm = new FieldMetadata("wcsAddress");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        // for UI to show error message when exceeds max length
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(
            fm);

        // The angle default is the string "1.57F", suffix included, the same text BaseRadio uses
        // for antennaAngle.
        fm = new FieldMetadata("angle");
        fm.fieldType = 5;
        fm.defaultValue = "1.57F";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
        adminStatusFM.fieldType = 1;
        adminStatusFM.fieldSubType = 1;
        // Codes are listed as 2 then 1, so index 0 maps code 2 to "Disable" and index 1 maps code
        // 1 to "Enable".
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
        adminStatusFM.fieldAccessPolicy = 2;
        // This is the only BaseAp field bound to a device MIB attribute. Its MIB type 1 matches
        // its fieldType, and it uses MIB access policy 4. No default is set here, unlike
        // BaseRadio's adminStatus, which defaults to "1".
        adminStatusFM.deviceMibAttributeName = "bsnAPAdminStatus";
        adminStatusFM.deviceMibAttributeType = 1;
        adminStatusFM.deviceMibAttributeAccessPolicy =
            4;
        cm.addFieldMetadata(adminStatusFM);

        fm = new FieldMetadata("apUpTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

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

        fm = new FieldMetadata("apOnlyStatus");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        // Integer.toString(5) yields the string "5". defaultValue is always held as text, even for
        // numeric fields.
        fm.defaultValue = Integer.toString(5);
        cm.addFieldMetadata(fm);

        // fieldType 4 is used only here in BaseAp. The checkbox and creation flags are set
        // explicitly to false.
        fm = new FieldMetadata("refreshRequired");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = FALSE;
        fm.isRepresentedByCheckbox = false;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // The key "BaseAp" is what BaseRadioMetadata's parentClassName points to by full class
        // name. An existing entry under this key is replaced.
        classNameToMetadataList.put("BaseAp", cm);
    }
}
