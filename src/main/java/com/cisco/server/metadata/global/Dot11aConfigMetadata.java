/*
 * Builds the descriptive metadata for one configuration class and registers it in a map supplied
 * by the caller. A single static method fills a ClassMetadata with class-level settings. It then
 * creates one FieldMetadata per configurable attribute, sets its type codes, allowed values or
 * numeric range, default, version window and device MIB attribute name, and passes it to
 * addFieldMetadata. Nothing is shared between calls: each call builds fresh objects, and the
 * caller's map is touched only by the final put.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Holds no state of its own; its only member is the static registration method, so it is never
 * instantiated by the code shown.
 */
public class Dot11aConfigMetadata
{
    /**
     * Takes a raw Map, so any key and value types are accepted without a cast. All building
     * happens before the single put at the end, so if any step throws, the map is left unchanged.
     * A null map is only noticed at that put, after the whole ClassMetadata has been built. The
     * caller must pass a map whose put is supported; calling twice replaces the earlier entry with
     * a newly built one.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        // Class-level settings are plain field assignments on this object, so their order has no
        // effect; only the field order below follows the addFieldMetadata call order.
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11aConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.isSingletonClassInDevice = true;
        // A one-element key list naming deviceIpAddress, set alongside the singleton flag above.
        cm.keyAttributeNames = new String[]{"deviceIpAddress"};
        cm.helpTag = "wcs_configure_controllers_ipaddr__80211an";
        cm.templateCategory = 3;
        cm.displayNameClassName = "802.11a Parameters";

        // First of the enumerated fields: validEnums and enumStrings are kept the same length and
        // in matching order, so here 0 lines up with "Disable" and 1 with "Enable". Adding a value
        // to one array without the other breaks that pairing.
        FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
        adminStatusFM.fieldType = 1;
        adminStatusFM.fieldSubType = 1;
        adminStatusFM.validEnums = new int[]{ 0, 1 };
        adminStatusFM.enumStrings = new String[]{ "Disable" , "Enable" };
        adminStatusFM.isRepresentedByCheckbox = true;
        adminStatusFM.fieldAccessPolicy = 2;
        adminStatusFM.deviceMibAttributeName = "bsnGlobalDot11aNetworkStatus";
        adminStatusFM.deviceMibAttributeType = 1;
        adminStatusFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(adminStatusFM);

        // Range-checked fields set checkRange together with both bounds, given as long literals;
        // here the bounds are 20 and 1000, and no default is given.
        FieldMetadata beaconPeriodFM = new FieldMetadata("beaconPeriod");
        beaconPeriodFM.fieldType = 1;
        beaconPeriodFM.fieldAccessPolicy = 2;
        beaconPeriodFM.checkRange = true;
        beaconPeriodFM.minValue = 20L;
        beaconPeriodFM.maxValue = 1000L;
        beaconPeriodFM.deviceMibAttributeName = "bsnGlobalDot11aBeaconPeriod";
        beaconPeriodFM.deviceMibAttributeType = 1;
        beaconPeriodFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(beaconPeriodFM);

        // The low, medium and high band fields are identical apart from the field name and the MIB
        // attribute name. They use access policy codes 1 and 2 where most other fields in this
        // method use 2 and 4.
        FieldMetadata lowbandFM = new FieldMetadata("lowBandOperation");
        lowbandFM.fieldType = 1;
        lowbandFM.fieldSubType = 1;
        lowbandFM.validEnums = new int[]{ 0, 1 };
        lowbandFM.enumStrings = new String[]{ "Disable", "Enable" };
        lowbandFM.fieldAccessPolicy = 1;
        lowbandFM.deviceMibAttributeName = "bsnGlobalDot11aLowBandNetwork";
        lowbandFM.deviceMibAttributeType = 1;
        lowbandFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(lowbandFM);

        FieldMetadata midbandFM = new FieldMetadata("mediumBandOperation");
        midbandFM.fieldType = 1;
        midbandFM.fieldSubType = 1;
        midbandFM.validEnums = new int[]{ 0, 1 };
        midbandFM.enumStrings = new String[]{ "Disable", "Enable" };
        midbandFM.fieldAccessPolicy = 1;
        midbandFM.deviceMibAttributeName = "bsnGlobalDot11aMediumBandNetwork";
        midbandFM.deviceMibAttributeType = 1;
        midbandFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(midbandFM);

        FieldMetadata highbandFM = new FieldMetadata("highBandOperation");
        highbandFM.fieldType = 1;
        highbandFM.fieldSubType = 1;
        highbandFM.validEnums = new int[]{ 0, 1 };
        highbandFM.enumStrings = new String[]{ "Disable", "Enable" };
        highbandFM.fieldAccessPolicy = 1;
        highbandFM.deviceMibAttributeName = "bsnGlobalDot11aHighBandNetwork";
        highbandFM.deviceMibAttributeType = 1;
        highbandFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(highbandFM);

        FieldMetadata channelAssignmentModeFM = new FieldMetadata("channelAssignmentMode");
        channelAssignmentModeFM.fieldType = 1;
        channelAssignmentModeFM.fieldSubType = 1;
        // Values start at 1, so 0 is not among the allowed values for this field, unlike the
        // Disable/Enable fields above that start at 0.
        channelAssignmentModeFM.validEnums = new int[]{ 1, 2, 3 };
        channelAssignmentModeFM.enumStrings = new String[]{ "Automatic", "On Demand", "Off" };
        channelAssignmentModeFM.fieldAccessPolicy = 2;
        channelAssignmentModeFM.deviceMibAttributeName = "bsnGlobalDot11aDynamicChannelAssignment";
        channelAssignmentModeFM.deviceMibAttributeType = 1;
        channelAssignmentModeFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(channelAssignmentModeFM);

        // The variable name differs from the field name; the string passed to the constructor is
        // the field's identity. A default of "600" is given as text, but checkRange is not set and
        // no bounds are recorded.
        FieldMetadata channelAssignmentIntervalFM = new FieldMetadata("channelUpdateInterval");
        channelAssignmentIntervalFM.fieldType = 1;
        channelAssignmentIntervalFM.fieldAccessPolicy = 1;
        channelAssignmentIntervalFM.defaultValue = "600";
        channelAssignmentIntervalFM.deviceMibAttributeName = "bsnGlobalDot11aDynamicChannelUpdateInterval";
        channelAssignmentIntervalFM.deviceMibAttributeType = 3;
        channelAssignmentIntervalFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(channelAssignmentIntervalFM);

        // The allowed values are four distinct single bits paired by position with bitNames
        // instead of enumStrings. Because no two share a bit, any mix can be told apart: 0x1 | 0x4
        // gives 0x5, which holds only the first and third names.
        FieldMetadata fm = new FieldMetadata("dot11InputsForDCA");
        fm.fieldType = 1;
        fm.fieldSubType = 5;
        fm.validEnums = new int[]{ 0x1, 0x2, 0x4, 0x8 };
        fm.bitNames = new String[]{"signalStrengthContribution", "avoidnon_802_11noise", "avoidForeignAPinterference", "avoidAirespaceAPload"};
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aInputsForDCA";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        FieldMetadata dynamicPowerAssignmentFM = new FieldMetadata("dynamicPowerAssignment");
        dynamicPowerAssignmentFM.fieldType = 1;
        dynamicPowerAssignmentFM.fieldSubType = 1;
        dynamicPowerAssignmentFM.validEnums = new int[]{ 1, 2, 3 };
        dynamicPowerAssignmentFM.enumStrings = new String[]{ "Automatic", "On Demand", "Off" };
        dynamicPowerAssignmentFM.fieldAccessPolicy = 2;
        dynamicPowerAssignmentFM.deviceMibAttributeName = "bsnGlobalDot11aDynamicTransmitPowerControl";
        dynamicPowerAssignmentFM.deviceMibAttributeType = 1;
        dynamicPowerAssignmentFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(dynamicPowerAssignmentFM);

        // Bounds 1 and 5 with checkRange set, and no default, so no starting value is recorded for
        // this field.
        FieldMetadata currentTxPowerLevelFM = new FieldMetadata("currentTxPowerLevel");
        currentTxPowerLevelFM.fieldType = 1;
        currentTxPowerLevelFM.checkRange = true;
        currentTxPowerLevelFM.minValue = 1L;
        currentTxPowerLevelFM.maxValue = 5L;
        currentTxPowerLevelFM.fieldAccessPolicy = 2;
        currentTxPowerLevelFM.deviceMibAttributeName = "bsnGlobalDot11aCurrentTxPowerLevel";
        currentTxPowerLevelFM.deviceMibAttributeType = 1;
        currentTxPowerLevelFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(currentTxPowerLevelFM);

        // Same pattern as channelUpdateInterval: text default "600", MIB attribute type 3, access
        // codes 1 and 2, and no range check.
        FieldMetadata powerControlIntervalFM = new FieldMetadata("powerControlInterval");
        powerControlIntervalFM.fieldType = 1;
        powerControlIntervalFM.fieldAccessPolicy = 1;
        powerControlIntervalFM.defaultValue = "600";
        powerControlIntervalFM.deviceMibAttributeName = "bsnGlobalDot11aDynamicTxPowerControlInterval";
        powerControlIntervalFM.deviceMibAttributeType = 3;
        powerControlIntervalFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(powerControlIntervalFM);

        // The eight data-rate fields share everything except the field name, the label text and
        // the MIB attribute name, each with three states from 0 to 2. The variable fm is
        // reassigned to a new FieldMetadata before any setting, so the values below never go to
        // the object already passed to addFieldMetadata.
        fm = new FieldMetadata("dataRate6Mhz");
        fm.fieldLabelResource = "6 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2};
        fm.enumStrings = new String[]{"Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aDataRate6Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate9Mhz");
        fm.fieldLabelResource = "9 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2};
        fm.enumStrings = new String[]{"Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aDataRate9Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate12Mhz");
        fm.fieldLabelResource = "12 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2};
        fm.enumStrings = new String[]{"Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aDataRate12Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate18Mhz");
        fm.fieldLabelResource = "18 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2};
        fm.enumStrings = new String[]{"Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aDataRate18Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate24Mhz");
        fm.fieldLabelResource = "24 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2};
        fm.enumStrings = new String[]{"Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aDataRate24Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate36Mhz");
        fm.fieldLabelResource = "36 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2};
        fm.enumStrings = new String[]{"Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aDataRate36Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate48Mhz");
        fm.fieldLabelResource = "48 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2};
        fm.enumStrings = new String[]{"Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aDataRate48Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate54Mhz");
        fm.fieldLabelResource = "54 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2};
        fm.enumStrings = new String[]{"Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aDataRate54Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // supportedSinceVersion and supportedUntilVersion give this field a bounded version
        // window; fields that set only supportedSinceVersion have no upper bound, and fields that
        // set neither have no version bounds at all.
        fm = new FieldMetadata("picoCellMode");
        fm.supportedSinceVersion = "2.2.6.0";
        fm.supportedUntilVersion = "4.1.60.0";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1 };
        fm.enumStrings = new String[]{ "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "bsnGlobalDot11aPicoCellMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Three enumerated values with the checkbox flag set; the default "1" is the first listed
        // value, lining up with "all".
        FieldMetadata monitoringChannelsFM = new FieldMetadata("monitoringChannels");
        monitoringChannelsFM.supportedSinceVersion = "2.2.12.0";
        monitoringChannelsFM.fieldType = 1;
        monitoringChannelsFM.fieldSubType = 1;
        monitoringChannelsFM.validEnums = new int[]{ 1, 2, 3 };
        monitoringChannelsFM.enumStrings = new String[]{ "all", "country", "dca" };
        monitoringChannelsFM.fieldAccessPolicy = 2;
        monitoringChannelsFM.isRepresentedByCheckbox = true;
        monitoringChannelsFM.deviceMibAttributeName = "bsnRrmDot11aChannelMonitorList";
        monitoringChannelsFM.deviceMibAttributeType = 1;
        monitoringChannelsFM.deviceMibAttributeAccessPolicy = 4;
        monitoringChannelsFM.defaultValue = "1";
        cm.addFieldMetadata(monitoringChannelsFM);

        // Bounded by both a since and an until version, like picoCellMode.
        fm = new FieldMetadata("fastRoamingMode");
        fm.supportedSinceVersion = "2.2.35.0";
        fm.supportedUntilVersion = "3.1.0.0";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1 };
        fm.enumStrings = new String[]{ "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "bsnGlobalDot11aFastRoamingMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Five values from 0 to 4 paired by position with their names; the window ends at the same
        // until version as fastRoamingVoipPercentage.
        fm = new FieldMetadata("fastRoamingVoipMinRate");
        fm.supportedSinceVersion = "2.2.35.0";
        fm.supportedUntilVersion = "2.2.133.0";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 0, 1, 2, 3, 4 };
        fm.enumStrings = new String[]{ "undefined", "rate1Mbps", "rate2Mbps", "rate5andHalfMbps", "rate11Mbps" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aFastRoamingVoipMinRate";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Values run from 1 to 5 rather than 0 to 4, so the default "1" lines up with "zero", the
        // first name.
        fm = new FieldMetadata("fastRoamingVoipPercentage");
        fm.supportedSinceVersion = "2.2.35.0";
        fm.supportedUntilVersion = "2.2.133.0";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 1, 2, 3, 4, 5 };
        fm.enumStrings = new String[]{ "zero", "twentyfive", "fifty", "seventyfive", "hundred" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11aFastRoamingVoipPercentage";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.defaultValue = "1";
        cm.addFieldMetadata(fm);

        // Default "1" equals the lower bound of the range 1 to 255, and the field is limited by
        // both a since and an until version.
        fm = new FieldMetadata("dot11DTIMPeriod");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 1L;
        fm.maxValue = 255L;
        fm.defaultValue = "1";
        fm.supportedSinceVersion = "2.2.41.0";
        fm.supportedUntilVersion = "5.0.0.0";
        fm.deviceMibAttributeName = "bsnGlobalDot11aDTIMPeriod";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "2346" equals the upper bound, so the starting value sits at the edge of the 256
        // to 2346 range.
        fm = new FieldMetadata("dot11MacFragmentationThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 256L;
        fm.maxValue = 2346L;
        fm.defaultValue = "2346";
        fm.supportedSinceVersion = "2.2.41.0";
        fm.deviceMibAttributeName = "bsnGlobalDot11aFragmentationThreshold";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Lower bound 0 with upper bound 100 and no default; the version window is bounded at both
        // ends.
        fm = new FieldMetadata("dot11MaxBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0L;
        fm.maxValue = 100L;
        fm.supportedSinceVersion = "3.0.49.0";
        fm.supportedUntilVersion = "3.1.0.0";
        fm.deviceMibAttributeName = "bsnGlobalDot11a80211eMaxBandwidth";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);


        // Default "0" lines up with "Disable"; only a since version is set, so the field has no
        // upper version bound.
        fm = new FieldMetadata("dot11DtpcSupport");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable" , "Enable" }; 
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnGlobalDot11aDTPCSupport";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.1.31.0";
        cm.addFieldMetadata(fm);

        // Uses fieldType 4 and MIB attribute type 10, unlike the numeric fields around it, and its
        // default is the text "false" instead of a number.
        fm = new FieldMetadata("ccxDot11aBeaconFlag");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "clcrdot11aBeaconEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.0.113.0";
        cm.addFieldMetadata(fm);

        // Default "6000" equals the lower bound of the 6000 to 3240000 range; the since version
        // matches the flag field above it.
        fm = new FieldMetadata("ccxDot11aBeaconInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 6000L;
        fm.maxValue = 3240000L;
        fm.defaultValue = "6000";
        fm.deviceMibAttributeName = "clcrdot11aBeaconInterval";
        fm.deviceMibAttributeType = 23;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.0.113.0";
        cm.addFieldMetadata(fm);

        // The order is reversed here: 1 lines up with "enable" and 2 with "disable", so the 0 and
        // 1 convention of the other Disable/Enable fields does not apply.
        FieldMetadata globalBeamForming = new FieldMetadata("globalBeamForming");
            globalBeamForming.fieldType = 1;
            globalBeamForming.fieldSubType = 1;
            globalBeamForming.validEnums = new int[]{ 1,2 };
            globalBeamForming.enumStrings = new String[]{ "enable" , "disable" };
            globalBeamForming.fieldAccessPolicy = 2;
            globalBeamForming.deviceMibAttributeName = "cLApNwLegacyBeamForming";
            // Sets deviceMibAttributeIndex, which the other fields leave unset; txPowerThreshold
            // uses the same index string "2".
            globalBeamForming.deviceMibAttributeIndex = "2";
            globalBeamForming.deviceMibAttributeType = 1;
            globalBeamForming.deviceMibAttributeAccessPolicy = 4;
            globalBeamForming.supportedSinceVersion = "5.3.9.0";
            cm.addFieldMetadata(globalBeamForming);

            // The bounds are negative: the default -70 lies inside -80 to -50. maxValue is
            // assigned before minValue, which has no effect since both are plain assignments made
            // before the add call.
            FieldMetadata txPowerThreshold = new FieldMetadata("txPowerThreshold");
            txPowerThreshold.fieldType =1;
            txPowerThreshold.maxValue = -50;
            txPowerThreshold.minValue = -80;
            txPowerThreshold.defaultValue = "-70";
            txPowerThreshold.checkRange = true;
            txPowerThreshold.fieldAccessPolicy = 2;
            txPowerThreshold.deviceMibAttributeName = "cLApNwTxPowerThreshold";
            txPowerThreshold.deviceMibAttributeIndex = "2";
            txPowerThreshold.deviceMibAttributeType = 2 ;
            txPowerThreshold.deviceMibAttributeAccessPolicy = 4;
            txPowerThreshold.supportedSinceVersion = "5.3.9.0";
            cm.addFieldMetadata(txPowerThreshold);

        // Registers under the short key "Dot11aConfig", not the full class name stored in
        // cm.className, so lookups in this map must use the short name.
        classNameToMetadataList.put("Dot11aConfig", cm);
    }
}
