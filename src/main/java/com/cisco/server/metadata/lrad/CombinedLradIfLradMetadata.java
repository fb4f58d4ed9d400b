/*
 * Builds one ClassMetadata for the managed class
 * com.cisco.server.managedobjects.lrad.CombinedLradIfLrad and registers it in a map that the
 * caller supplies. All the work happens in one static method that keeps no state between calls.
 * Each call creates a new ClassMetadata and sets the class-wide flags and the key and display
 * attribute names. It then creates, configures and adds one FieldMetadata per attribute, and only
 * then publishes the finished object. The caller owns the map and must pass one that is non-null
 * and writable.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Holds no fields or instances and serves only as the home of the registration routine.
 */
public class CombinedLradIfLradMetadata {
    /**
     * Builds the metadata and stores it under the short key CombinedLradIfLrad, while the
     * ClassMetadata constructor receives the fully qualified name. Because Map.put replaces any
     * earlier value for that key, two calls leave a single entry that points at the second, newly
     * built object. The map is a raw type, so the compiler accepts any value type. A null map
     * fails with NullPointerException only at the final put, after all the metadata has been
     * built. Nothing is returned.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.CombinedLradIfLrad");
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.isAutoCreatedInDevice = true;
        // These names must match, character for character, the names later passed to new
        // FieldMetadata; macAddress and slotId are both added below, and nothing here checks that
        // they line up.
        cm.keyAttributeNames = new String[] { 
                "macAddress" , 
                "slotId" };
        cm.displayNameClassName = "Radio";
        // Both display attributes, lradIfName and ifType, are defined as fields further down, so
        // renaming either field means editing this array as well.
        cm.displayNameAttributeNames = new String[] { 
                "lradIfName" , 
                "ifType" };
        // These class-wide flags are plain assignments and can go in any order, but all of them
        // come before the put at the end, so the map receives the object only once it is fully
        // configured.
        cm.isViewOnly = true;
        cm.generateStrutsCode = false;

        // Every attribute follows the same pattern: create a new FieldMetadata, set all of its
        // properties, then pass it to cm.addFieldMetadata. Every field in this method sets
        // fieldAccessPolicy to 1, so a new attribute that leaves it out would differ from all its
        // neighbours.
        FieldMetadata macAddressFM = new FieldMetadata("macAddress");
        macAddressFM.fieldType  = 3;
        macAddressFM.fieldSubType  = 3;
        macAddressFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(macAddressFM);

        FieldMetadata slotIdFM = new FieldMetadata("slotId");
        slotIdFM.fieldType  = 1;
        slotIdFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(slotIdFM);

        FieldMetadata ifTypeFM = new FieldMetadata("ifType");
        ifTypeFM.fieldType  = 1;
        ifTypeFM.fieldSubType  = 1;
        // The codes need not be contiguous, and 3 is absent here. Each code pairs with the label
        // at the same position (1 with 802.11b, 2 with 802.11a, 4 with UWB), so both arrays must
        // keep the same length and order.
        ifTypeFM.validEnums = new int[] { 1, 2, 4 };
        ifTypeFM.enumStrings = new String[] { "802.11b", "802.11a", "UWB" };
        ifTypeFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(ifTypeFM);
        FieldMetadata nameFM = new FieldMetadata("lradIfName");
        nameFM.fieldType  = 3;
        nameFM.fieldAccessPolicy  = 1;
        // With checkSize switched on, the name is bounded by maxLength 255; location and the Mwar
        // fields below use the same pair with smaller limits.
        nameFM.checkSize = true;
        nameFM.maxLength = 255;
        cm.addFieldMetadata(nameFM);

        FieldMetadata channelAssignmentFM = new FieldMetadata("phyChannelAssignment");
        channelAssignmentFM.fieldType  = 1;
        channelAssignmentFM.fieldSubType  = 1;
        channelAssignmentFM.validEnums = new int[] { 1, 2 };
        channelAssignmentFM.enumStrings = new String[] { "Automatic", "Custom" };
        // The default is the text "1", which is the first code in validEnums and so the entry
        // labelled Automatic; phyTxPowerControl below repeats this exact setup.
        channelAssignmentFM.defaultValue = "1";
        channelAssignmentFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(channelAssignmentFM);

        FieldMetadata channelNumberFM = new FieldMetadata("channelNumber");
        channelNumberFM.fieldType  = 1;
        channelNumberFM.fieldSubType  = 1;
        // The list holds 43 codes: 1 to 14, then eight codes from 34 to 48, then 52 to 64, 100 to
        // 140 and 149 to 169. Each label is the decimal text of its code, so adding a channel
        // means inserting the number in validEnums and its string at the same position in
        // enumStrings.
        channelNumberFM.validEnums = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 34, 36, 38, 40, 42, 44, 46, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140, 149, 153, 157, 161, 165, 169 };
        channelNumberFM.enumStrings = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "34", "36", "38", "40", "42", "44", "46", "48", "52", "56", "60", "64", "100", "104", "108", "112", "116", "120", "124", "128", "132", "136", "140", "149", "153", "157", "161", "165", "169" };
        channelNumberFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(channelNumberFM);

        FieldMetadata txPowerControlFM = new FieldMetadata("phyTxPowerControl");
        txPowerControlFM.fieldType  = 1;
        txPowerControlFM.fieldSubType  = 1;
        txPowerControlFM.validEnums = new int[] { 1, 2 };
        txPowerControlFM.enumStrings = new String[] { "Automatic", "Custom" };
        txPowerControlFM.defaultValue = "1";
        txPowerControlFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(txPowerControlFM);

        FieldMetadata powerLevelFM = new FieldMetadata("powerLevel");
        powerLevelFM.fieldType  = 1;
        powerLevelFM.fieldAccessPolicy  = 1;
        // Unlike the previous-power field later on, no bounds or default are recorded for
        // powerLevel.
        cm.addFieldMetadata(powerLevelFM);

        FieldMetadata antennaTypeFM = new FieldMetadata("antennaType");
        antennaTypeFM.fieldType  = 1;
        antennaTypeFM.fieldSubType  = 1;
        antennaTypeFM.validEnums = new int[] { 1, 2 };
        antennaTypeFM.enumStrings = new String[] { "Internal", "External" };
        antennaTypeFM.defaultValue = "1";
        antennaTypeFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(antennaTypeFM);

        FieldMetadata antennaModeFM = new FieldMetadata("antennaMode");
        antennaModeFM.fieldType  = 1;
        antennaModeFM.fieldSubType  = 1;
        // The code set is sparse: 99 pairs with Not Applicable and sits after 1 to 3. The default
        // "1" selects Sector A.
        antennaModeFM.validEnums = new int[] { 1, 2, 3, 99 };
        antennaModeFM.enumStrings = new String[] { "Sector A", "Sector B", "Omni", "Not Applicable" };
        antennaModeFM.defaultValue = "1";
        antennaModeFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(antennaModeFM);

        FieldMetadata antennaDiversityFM = new FieldMetadata("antennaDiversity");
        antennaDiversityFM.fieldType  = 1;
        antennaDiversityFM.fieldSubType  = 1;
        // The default "1" selects Connector B, because 1 is the second code and the match is by
        // value, not by position. The code 255 pairs with Enabled.
        antennaDiversityFM.validEnums = new int[] { 0, 1, 255 };
        antennaDiversityFM.enumStrings = new String[] { "Connector A", "Connector B", "Enabled" };
        antennaDiversityFM.defaultValue = "1";
        antennaDiversityFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(antennaDiversityFM);

        FieldMetadata cellIdFM = new FieldMetadata("cellSiteConfigId");
        cellIdFM.fieldType  = 1;
        cellIdFM.fieldAccessPolicy  = 1;
        // This is the only field in this method that sets isWebServicesAttribute to false.
        cellIdFM.isWebServicesAttribute  = false;
        cm.addFieldMetadata(cellIdFM);

        FieldMetadata wlanCountFM = new FieldMetadata("numberOfWlans");
        wlanCountFM.fieldType  = 1;
        wlanCountFM.fieldAccessPolicy  = 1;
        // The bounds 0 to 16 are recorded, and isTransient is set to true, which no other field in
        // this method does.
        wlanCountFM.minValue  = 0;
        wlanCountFM.maxValue  = 16;
        wlanCountFM.isTransient  = true;
        cm.addFieldMetadata(wlanCountFM);

        FieldMetadata operStatusFM = new FieldMetadata("operStatus");
        operStatusFM.fieldType  = 1;
        operStatusFM.fieldSubType  = 1;
        operStatusFM.validEnums = new int[] { 1, 2, 3, 4 };
        operStatusFM.enumStrings = new String[] { "Down", "Up", "Not Associated", "Unknown" };
        // The default "4" is the last code and pairs with the label Unknown.
        operStatusFM.defaultValue = "4";
        operStatusFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(operStatusFM);

        FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
        adminStatusFM.fieldType  = 1;
        adminStatusFM.fieldSubType  = 1;
        // The order here is 2, 1, so 2 pairs with Disable and 1 with Enable; the default "1"
        // therefore selects Enable. Swapping only one of the two arrays would invert the meanings.
        adminStatusFM.validEnums = new int[] { 2, 1 };
        adminStatusFM.enumStrings = new String[] { "Disable", "Enable" };
        adminStatusFM.isRepresentedByCheckbox  = true;
        adminStatusFM.defaultValue = "1";
        adminStatusFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(adminStatusFM);

        FieldMetadata previousChannelNumberFM = new FieldMetadata("previousChannelNumber");
        previousChannelNumberFM.fieldType  = 1;
        // This field has a default of "1" but no enum list, unlike channelNumber, so its values
        // are not limited to the channel codes.
        previousChannelNumberFM.defaultValue = "1";
        previousChannelNumberFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(previousChannelNumberFM);

        FieldMetadata lastChannelUpdateTimeFM = new FieldMetadata("lastChannelUpdateTime");
        lastChannelUpdateTimeFM.fieldType  = 3;
        lastChannelUpdateTimeFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(lastChannelUpdateTimeFM);

        FieldMetadata previousPowerLevelFM = new FieldMetadata("previousPowerLevel");
        previousPowerLevelFM.fieldType  = 1;
        previousPowerLevelFM.fieldAccessPolicy  = 1;
        // The range check is enabled with bounds 1 to 8, and the default "1" sits exactly at the
        // lower bound, so it passes the check.
        previousPowerLevelFM.checkRange = true;
        previousPowerLevelFM.minValue  = 1;
        previousPowerLevelFM.maxValue  = 8;
        previousPowerLevelFM.defaultValue = "1";
        cm.addFieldMetadata(previousPowerLevelFM);

        FieldMetadata lastPowerUpdateTimeFM = new FieldMetadata("lastPowerLevelUpdateTime");
        lastPowerUpdateTimeFM.fieldType  = 3;
        lastPowerUpdateTimeFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(lastPowerUpdateTimeFM);

        FieldMetadata portFM = new FieldMetadata("switchPort");
        portFM.fieldType  = 1;
        portFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(portFM);

        FieldMetadata fm = new FieldMetadata("numberOfClients");
        fm.fieldType  = 1;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        FieldMetadata wlanOverride = new FieldMetadata("wlanOverride");
        wlanOverride.fieldType  = 1;
        wlanOverride.fieldSubType  = 1;
        wlanOverride.validEnums = new int[] { 0, 1 };
        wlanOverride.enumStrings = new String[] { "Disable", "Enable" };
        wlanOverride.defaultValue = "0";
        wlanOverride.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(wlanOverride);

        // The local portFM is pointed at a new instance before any property is set, so the
        // switchPort object that cm already holds keeps its own settings. Every later reuse of fm
        // relies on the same rule.
        portFM = new FieldMetadata("antennaOptions");
        portFM.fieldType  = 1;
        portFM.fieldSubType  = 1;
        portFM.validEnums = new int[] { 0, 1, 2, 3, 4 };
        // There are five codes, 0 to 4, each paired by position with a label; no default is given
        // here.
        portFM.enumStrings = new String[] { "InternalAndExternal", "Internal", "SiacAp", "External", "Ext11bInt11a" };
        portFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(portFM);

        FieldMetadata apSniffEnableFM = new FieldMetadata("apSniffEnable");
        apSniffEnableFM.fieldType  = 1;
        apSniffEnableFM.fieldSubType  = 1;
        apSniffEnableFM.validEnums = new int[] { 0, 1 };
        apSniffEnableFM.enumStrings = new String[] { "Disable", "Enable" };
        apSniffEnableFM.isRepresentedByCheckbox  = true;
        apSniffEnableFM.defaultValue = "0";
        apSniffEnableFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(apSniffEnableFM);

        FieldMetadata sniffChannelNumberFM = new FieldMetadata("sniffChannelNumber");
        sniffChannelNumberFM.fieldType  = 1;
        sniffChannelNumberFM.fieldSubType  = 1;
        // This is the channelNumber list with 0 added at the front, giving 44 codes against 43.
        // When channels change, update both lists and keep the leading 0 only here.
        sniffChannelNumberFM.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 34, 36, 38, 40, 42, 44, 46, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140, 149, 153, 157, 161, 165, 169 };
        sniffChannelNumberFM.enumStrings = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "34", "36", "38", "40", "42", "44", "46", "48", "52", "56", "60", "64", "100", "104", "108", "112", "116", "120", "124", "128", "132", "136", "140", "149", "153", "157", "161", "165", "169" };
        sniffChannelNumberFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(sniffChannelNumberFM);

        FieldMetadata sniffServerAddressFM = new FieldMetadata("sniffServerIpAddress");
        sniffServerAddressFM.fieldType  = 3;
        sniffServerAddressFM.fieldSubType  = 2;
        sniffServerAddressFM.fieldAccessPolicy  = 1;
        sniffServerAddressFM.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(sniffServerAddressFM);

        fm = new FieldMetadata("channelListStr");
        fm.fieldType  = 3;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        FieldMetadata ipAddressFM = new FieldMetadata("ipAddress");
        ipAddressFM.fieldType  = 3;
        ipAddressFM.fieldSubType  = 2;
        ipAddressFM.fieldAccessPolicy  = 1;
        ipAddressFM.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(ipAddressFM);

        fm = new FieldMetadata("antennaAngle");
        fm.fieldType  = 5;
        // The default is stored as the text "1.57F", with a suffix; the later angle field repeats
        // it. The coordinate fields, which share this fieldType, use bare text such as "-1".
        fm.defaultValue = "1.57F";
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("antennaElevAngle");
        fm.fieldType  = 5;
        fm.defaultValue = "0.0F";
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("antennaPatternName");
        fm.fieldType  = 3;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("antennaGain");
        fm.fieldType  = 1;
        // The default of 11 lies inside the recorded bounds of 0 to 40.
        fm.minValue  = 0;
        fm.maxValue  = 40;
        fm.defaultValue = "11";
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("powerListStr");
        fm.fieldType  = 3;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("regDomainSupported");
        fm.fieldType  = 1;
        fm.fieldSubType  = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "NotSupported", "Supported" };
        // The default "1" is the second code and selects Supported.
        fm.defaultValue = "1";
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("status");
        fm.fieldType  = 1;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        FieldMetadata locationFM = new FieldMetadata("location");
        locationFM.fieldType  = 3;
        locationFM.fieldAccessPolicy  = 1;
        locationFM.checkSize = true;
        locationFM.maxLength = 80;
        cm.addFieldMetadata(locationFM);

        fm = new FieldMetadata("angle");
        fm.fieldType  = 5;
        fm.defaultValue = "1.57F";
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        FieldMetadata apAdminStatusFM = new FieldMetadata("apAdminStatus");
        apAdminStatusFM.fieldType  = 1;
        apAdminStatusFM.fieldSubType  = 1;
        apAdminStatusFM.validEnums = new int[] { 2, 1 };
        apAdminStatusFM.enumStrings = new String[] { "Disable", "Enable" };
        apAdminStatusFM.isRepresentedByCheckbox  = true;
        // Unlike adminStatus, which uses the same 2, 1 ordering, this field sets no default.
        apAdminStatusFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(apAdminStatusFM);

        fm = new FieldMetadata("monitorOnlyMode");
        fm.fieldType  = 1;
        fm.fieldSubType  = 1;
        // There are six codes, 0 to 5, in order from Local to Bridge, and the default "0" selects
        // Local.
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5 };
        fm.enumStrings = new String[] { "Local", "Monitor", "REAP", "Rogue Detector", "Sniffer", "Bridge" };
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue = "0";
        // This is the only field here that names a device MIB attribute; its type 1 and access
        // policy 4 are set separately from fieldType and fieldAccessPolicy.
        fm.deviceMibAttributeName = "bsnAPMonitorOnlyMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        FieldMetadata sVerFM = new FieldMetadata("softwareVersion");
        sVerFM.fieldType  = 3;
        sVerFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(sVerFM);

        FieldMetadata bootVerFM = new FieldMetadata("bootVersion");
        bootVerFM.fieldType  = 3;
        bootVerFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(bootVerFM);

        FieldMetadata primaryMwarFM = new FieldMetadata("primaryMwar");
        primaryMwarFM.checkSize = true;
        // The limit of 31 with checkSize is repeated for secondaryMwar and tertiaryMwar, so
        // changing the limit means editing all three.
        primaryMwarFM.maxLength = 31;
        primaryMwarFM.fieldType  = 3;
        primaryMwarFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(primaryMwarFM);

        FieldMetadata statsCollectionIntervalFM = new FieldMetadata("statsCollectionInterval");
        statsCollectionIntervalFM.fieldType  = 1;
        statsCollectionIntervalFM.fieldAccessPolicy  = 1;
        statsCollectionIntervalFM.checkRange = true;
        statsCollectionIntervalFM.minValue  = 0;
        // The upper bound 65535 equals 2^16 − 1, and the default "0" sits at the lower bound, so
        // the default passes the enabled range check.
        statsCollectionIntervalFM.maxValue  = 65535;
        statsCollectionIntervalFM.defaultValue = "0";
        cm.addFieldMetadata(statsCollectionIntervalFM);

        FieldMetadata model = new FieldMetadata("model");
        model.fieldType  = 3;
        model.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(model);

        FieldMetadata serialNumber = new FieldMetadata("serialNumber");
        serialNumber.fieldType  = 3;
        serialNumber.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(serialNumber);

        fm = new FieldMetadata("mirrorMode");
        fm.fieldType  = 1;
        fm.fieldSubType  = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apIpAddress");
        fm.fieldType  = 3;
        fm.fieldSubType  = 2;
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("remoteModeSupport");
        fm.fieldType  = 1;
        fm.fieldSubType  = 1;
        fm.validEnums = new int[] { 0, 1 };
        // The labels here are No and Yes instead of the Disable and Enable used by the other 0/1
        // fields; the default "0" selects No.
        fm.enumStrings = new String[] { "No", "Yes" };
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        FieldMetadata secondaryMwar = new FieldMetadata("secondaryMwar");
        secondaryMwar.checkSize = true;
        secondaryMwar.maxLength = 31;
        secondaryMwar.fieldType  = 3;
        secondaryMwar.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(secondaryMwar);

        FieldMetadata tertiaryMwar = new FieldMetadata("tertiaryMwar");
        tertiaryMwar.checkSize = true;
        tertiaryMwar.maxLength = 31;
        tertiaryMwar.fieldType  = 3;
        tertiaryMwar.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(tertiaryMwar);

        fm = new FieldMetadata("apType");
        fm.fieldType  = 1;
        fm.fieldSubType  = 1;
        // There are 15 codes and 15 labels. The codes run 1 to 14 and then skip to 16, which pairs
        // with ap1140, the last label. A new type has to be added to both arrays at the same
        // position.
        fm.validEnums = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16 };
        fm.enumStrings = new String[] { "ap5212", "ap5312", "mimo", "unknown", "ap1100", "ap1130", "ap1240", "ap1200", "ap1310", "ap1500", "ap1250", "ap1505", "ap3201", "ap1520", "ap1140" };
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        FieldMetadata staticIpFM = new FieldMetadata("apStaticEnable");
        staticIpFM.fieldType  = 1;
        staticIpFM.fieldSubType  = 1;
        staticIpFM.validEnums = new int[] { 0, 1 };
        staticIpFM.enumStrings = new String[] { "Disable", "Enable" };
        staticIpFM.isRepresentedByCheckbox  = true;
        staticIpFM.defaultValue = "0";
        staticIpFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(staticIpFM);

        FieldMetadata netmaskAP = new FieldMetadata("apNetmask");
        netmaskAP.fieldType  = 3;
        netmaskAP.fieldSubType  = 2;
        netmaskAP.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(netmaskAP);

        FieldMetadata apGatewayAddress = new FieldMetadata("apGatewayIpAddress");
        apGatewayAddress.fieldType  = 3;
        apGatewayAddress.fieldSubType  = 2;
        apGatewayAddress.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(apGatewayAddress);

        FieldMetadata staticIpAddress = new FieldMetadata("staticIpAddress");
        staticIpAddress.fieldType  = 3;
        staticIpAddress.fieldSubType  = 2;
        staticIpAddress.fieldAccessPolicy  = 1;
        staticIpAddress.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(staticIpAddress);

        FieldMetadata bridgingSupportFM = new FieldMetadata("apBridgingSupport");
        bridgingSupportFM.fieldType  = 1;
        bridgingSupportFM.fieldSubType  = 1;
        bridgingSupportFM.validEnums = new int[] { 0, 1 };
        bridgingSupportFM.enumStrings = new String[] { "Disable", "Enable" };
        bridgingSupportFM.isRepresentedByCheckbox  = true;
        bridgingSupportFM.defaultValue = "0";
        bridgingSupportFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(bridgingSupportFM);

        FieldMetadata groupVlanNameFM = new FieldMetadata("groupVlanName");
        groupVlanNameFM.checkSize = true;
        // This limit is 32, one more than the Mwar fields above.
        groupVlanNameFM.maxLength = 32;
        groupVlanNameFM.fieldType  = 3;
        groupVlanNameFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(groupVlanNameFM);

        FieldMetadata iosVersionFM = new FieldMetadata("iosVersion");
        iosVersionFM.fieldType  = 3;
        iosVersionFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(iosVersionFM);

        fm = new FieldMetadata("apCertType");
        fm.fieldType  = 1;
        fm.fieldSubType  = 1;
        fm.validEnums = new int[] { 0, 1, 2, 3 };
        // There are four codes, 0 to 3. No default is set, unlike most of the enum fields in this
        // method.
        fm.enumStrings = new String[] { "Unknown", "Manufacture Installed", "Self Signed", "Local Significance" };
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        FieldMetadata etherMacAddrFM = new FieldMetadata("ethernetMac");
        etherMacAddrFM.fieldType  = 3;
        etherMacAddrFM.fieldSubType  = 3;
        etherMacAddrFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(etherMacAddrFM);

        FieldMetadata cdpFM = new FieldMetadata("cdpEnable");
        // This field uses fieldType 4 with the text default "false" and no enum list, unlike the
        // 0/1 Disable/Enable fields; mfpValidationEnable below is set up the same way.
        cdpFM.fieldType  = 4;
        cdpFM.fieldAccessPolicy  = 1;
        cdpFM.defaultValue  = "false";
        cdpFM.isRepresentedByCheckbox  = true;
        cm.addFieldMetadata(cdpFM);

        fm = new FieldMetadata("mfpValidationEnable");
        fm.fieldType  = 4;
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue  = "false";
        fm.isRepresentedByCheckbox  = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("selectedCountryCode");
        fm.fieldType  = 3;
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue = "";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apUpTime");
        // This field and the two after it share fieldType 2 with the text default "0". auditTime,
        // of the same type, writes its default as "0L".
        fm.fieldType  = 2;
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("lwappUpTime");
        fm.fieldType  = 2;
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("lwappJoinTakenTime");
        fm.fieldType  = 2;
        fm.fieldAccessPolicy  = 1;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        FieldMetadata auditStatus = new FieldMetadata("auditStatus");
        auditStatus.fieldType  = 1;
        auditStatus.fieldAccessPolicy  = 1;
        auditStatus.fieldSubType  = 1;
        auditStatus.validEnums = new int[] { 0, 1, 2, 3 };
        // The codes run 0 to 3 in order, and the default "0" selects Not Available.
        auditStatus.enumStrings = new String[] { "Not Available", "Mismatch", "Identical", "Not Reachable" };
        auditStatus.defaultValue  = "0";
        cm.addFieldMetadata(auditStatus);

        FieldMetadata auditTime = new FieldMetadata("auditTime");
        auditTime.fieldType  = 2;
        auditTime.fieldAccessPolicy  = 1;
        auditTime.defaultValue  = "0L";
        cm.addFieldMetadata(auditTime);

        FieldMetadata auditReportId = new FieldMetadata("auditReportId");
        auditReportId.fieldType  = 2;
        auditReportId.fieldAccessPolicy  = 1;
        auditReportId.defaultValue  = "0";
        cm.addFieldMetadata(auditReportId);

        FieldMetadata xCoordinateFM = new FieldMetadata("xcoordinate");
        xCoordinateFM.fieldType  = 5;
        xCoordinateFM.checkRange = true;
        // The range check covers −99999 to 99999. The x and y defaults of "-1" and the z default
        // of "10" all fall inside it.
        xCoordinateFM.minValue  = -99999;
        xCoordinateFM.maxValue  = 99999;
        xCoordinateFM.defaultValue = "-1";
        xCoordinateFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(xCoordinateFM);

        FieldMetadata yCoordinateFM = new FieldMetadata("ycoordinate");
        yCoordinateFM.fieldType  = 5;
        yCoordinateFM.checkRange = true;
        yCoordinateFM.minValue  = -99999;
        yCoordinateFM.maxValue  = 99999;
        yCoordinateFM.defaultValue = "-1";
        yCoordinateFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(yCoordinateFM);

        FieldMetadata zCoordinateFM = new FieldMetadata("zcoordinate");
        zCoordinateFM.fieldType  = 5;
        zCoordinateFM.checkRange = true;
        zCoordinateFM.minValue  = -99999;
        zCoordinateFM.maxValue  = 99999;
        zCoordinateFM.defaultValue = "10";
        zCoordinateFM.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(zCoordinateFM);

        // The three client-count fields and apStatus after them carry only fieldType and
        // fieldAccessPolicy, with no bounds, enums or defaults.
        fm = new FieldMetadata("dot11aClientCount");
        fm.fieldType  = 1;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11bClientCount");
        fm.fieldType  = 1;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11gClientCount");
        fm.fieldType  = 1;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apStatus");
        fm.fieldType  = 1;
        fm.fieldAccessPolicy  = 1;
        cm.addFieldMetadata(fm);

        // The put runs after every addFieldMetadata call, so the map only ever receives the
        // finished object with all of its fields attached.
        classNameToMetadataList.put("CombinedLradIfLrad", cm);
    }
}
