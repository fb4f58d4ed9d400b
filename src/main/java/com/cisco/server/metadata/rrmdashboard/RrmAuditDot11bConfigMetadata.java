/*
 * Builds the metadata record for the RrmAuditDot11bConfig managed object and stores it in a
 * caller-supplied map under the key "RrmAuditDot11bConfig". The single static method fills one
 * ClassMetadata with class-level settings. It then creates one FieldMetadata per attribute, sets
 * that field's type, subtype, access policy, range, default and enum labels, and hands it to the
 * ClassMetadata through addFieldMetadata. The object keeps no state of its own. Every call builds
 * a fresh ClassMetadata and puts it into the map, replacing any entry already stored under the
 * same key, as Map.put does.
 */
package com.cisco.server.metadata.rrmdashboard;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/** Metadata class for RrmAuditDot11bConfig */
public class RrmAuditDot11bConfigMetadata {
    /**
     * Callers pass the shared repository map that collects metadata for many classes. The method
     * only adds to it and never reads it, so it does not matter which classes were registered
     * before. A null map would fail only at the final put, after all the field metadata has been
     * built.
     */
    public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList) {
        // Class-level settings are plain public fields written directly on the new instance.
        // Nothing checks them here, so a mistyped class name would only show up wherever the
        // repository is later read.
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.rrmdashboard.RrmAuditDot11bConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        // The two class names point to different classes. superClassName names the common
        // ManagedObject base, while parentClassName names RrmAuditConfig. Edits to either must
        // keep both in step with the managed object's real hierarchy.
        cm.parentClassName = "com.cisco.server.managedobjects.rrmdashboard.RrmAuditConfig";
        cm.displayNameClassName = "RRM Dot11b Config Audit";
        cm.generateStrutsCode = false;
        // The value must match the name of a field registered further down. lastPollTime is added
        // near the end of this method, so renaming either one alone would leave this reference
        // with no matching field.
        cm.eventTimeAttrName = "lastPollTime";
        // A whole number of days, fixed at 7 for this class. It is a class-level value, so it
        // applies to every record of this type rather than to a single field.
        cm.defaultKeepForDays = 7;

        // Each attribute starts from a new FieldMetadata, so none of the previous field's
        // settings, such as validEnums or checkRange, carry over into the next one. The same
        // variable is reused only as a handle.
        FieldMetadata fm = new FieldMetadata("deviceIpAddr");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        // deviceIpAddr is the only field in this class flagged as mandatory for creation. Every
        // other field sets the flag to false or leaves it unset.
        fm.isMandatoryForCreation = true;
        cm.addFieldMetadata(fm);

        // Group Information for Dot11b

        // Group Mode field
        fm = new FieldMetadata("automaticGrouping");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings are parallel arrays matched by position, so both must keep
        // the same length and order. Here the value 1 pairs with "Automatic" and 2 pairs with
        // "Off". Reordering one array without the other would swap the labels.
        fm.validEnums = new int[] {1, 2};
        fm.enumStrings = new String[] {"Automatic", "Off"};
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Group Leader field
        fm = new FieldMetadata("groupLeaderMacAddr");
        // groupLeaderMacAddr is the only field in this class marked transient. All the others
        // leave isTransient at its default.
        fm.isTransient = true;
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // IsGroupLeader field
        fm = new FieldMetadata("isGroupLeader");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,  1};
        fm.enumStrings = new String[] {"No", "Yes"};
        // Default values are always given as strings, even for numeric enums. "0" is at index 0 of
        // validEnums, so a new record shows "No".
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // Last Update field
            fm = new FieldMetadata("groupLastUpdateTime");
            // groupLastUpdateTime and globalGroupInterval set no range, enum or default. Only the
            // type and access policy constrain them.
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // globalGroupInterval field
            fm = new FieldMetadata("globalGroupInterval");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);
        // group leader information end

        // Measurement Information
            fm = new FieldMetadata("signalMeasurementInterval");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            // The four measurement intervals below share the same rule. Each defaults to "300" and
            // is range-checked from 60 to 3600, so the default sits inside the bounds. Changing
            // minValue or maxValue on one of them means checking that its default still falls
            // within range.
            fm.defaultValue = "300";
            fm.checkRange = true;
            fm.minValue = 60;
            fm.maxValue = 3600;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("noiseMeasurementInterval");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.defaultValue = "300";
            fm.checkRange = true;
            fm.minValue = 60;
            fm.maxValue = 3600;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("loadMeasurementInterval");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.defaultValue = "300";
            fm.checkRange = true;
            fm.minValue = 60;
            fm.maxValue = 3600;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("coverageMeasurementInterval");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.defaultValue = "300";
            fm.checkRange = true;
            fm.minValue = 60;
            fm.maxValue = 3600;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);
        // Measurement Information end

        // Threshold Information
            fm = new FieldMetadata("foreignInterferenceThreshold");
            // Threshold fields turn on checkRange one by one. A field without it, such as
            // coverageThreshold further down, has no bounds set here at all.
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            fm.minValue = 0;
            fm.maxValue = 100;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("foreignNoiseThreshold");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            // This range is entirely non-positive: -127 is the minimum and 0 the maximum. No
            // default is set, so a new record gets none from this metadata.
            fm.minValue = -127;
            fm.maxValue = 0;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("rfUtilizationThreshold");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            fm.minValue = 0;
            fm.maxValue = 100;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("throughputThreshold");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            // The widest range in the class runs from 1000 to 1000000. No default is supplied.
            fm.minValue = 1000;
            fm.maxValue = 1000000;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("mobilesThreshold");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            fm.minValue = 1;
            // mobilesThreshold and mobileMinExceptionLevel share the same bounds of 1 to 75. Keep
            // the two in step if either one changes.
            fm.maxValue = 75;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("coverageThreshold");
            // Unlike the thresholds around it, coverageThreshold sets no checkRange, minValue or
            // maxValue.
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("mobileMinExceptionLevel");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            // mobileMinExceptionLevel mirrors mobilesThreshold's 1 to 75 bounds.
            // coverageExceptionLevel below uses 0 to 100 instead.
            fm.minValue = 1;
            fm.maxValue = 75;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("coverageExceptionLevel");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            fm.minValue = 0;
            fm.maxValue = 100;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);
        // Threshold Information end

        // Channel Monitor Information
            fm = new FieldMetadata("channelMonitorList");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            // Three values pair by position with three labels. The default "1" set below therefore
            // maps to "All".
            fm.validEnums = new int[] {1, 2, 3};
            fm.enumStrings = new String[] {"All", "Country", "DCA"};
            fm.fieldAccessPolicy = 2;
            fm.defaultValue = "1";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

      
        // Channel Monitor Information end

        // Peer Information
            fm = new FieldMetadata("peerMacAddress");
            fm.fieldType = 3;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("peerIpAddress");
            fm.fieldType = 3;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);
        // Peer information end

        // Load Profile Information
            fm = new FieldMetadata("adminStatus");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1};
            fm.enumStrings = new String[] {"Disable", "Enable"};
            // This is a two-value enum shown as a checkbox, with 0 labelled "Disable" and 1
            // labelled "Enable". The same pattern appears on shortPreamble, dot11gSupport,
            // picoCellMode, fastRoamingMode and dot11DtpcSupport.
            fm.isRepresentedByCheckbox = true;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // Beacon Period
            fm = new FieldMetadata("beaconPeriod");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            // beaconPeriod is range-checked from 20 to 1000 but has no default.
            fm.minValue = 20;
            fm.maxValue = 1000;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // Preamble field
            fm = new FieldMetadata("shortPreamble");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1};
            fm.enumStrings = new String[] {"Disable", "Enable"};
            fm.isRepresentedByCheckbox = true;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // Channel Assignment management mode field
            fm = new FieldMetadata("channelAssignmentMode");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            // channelAssignmentMode and dynamicPowerAssignment use identical value and label
            // lists. Code that maps one of them may assume the same numbering for the other.
            fm.validEnums = new int[] {1, 2, 3};
            fm.enumStrings = new String[] {"Automatic", "On Demand", "Off"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // channelUpdateInterval field
            fm = new FieldMetadata("channelUpdateInterval");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            // The default "600" comes with no checkRange, so no bounds are set for this interval.
            // powerControlInterval below follows the same pattern.
            fm.defaultValue = "600";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

             // DCA input bits
            fm = new FieldMetadata("dot11InputsForDCA");
            fm.fieldType = 1;
            // This is the only field with subtype 5. Its values are the single bits 1, 2, 4 and 8,
            // listed against bitNames rather than enumStrings, and each bit pairs by position with
            // one name. Because the values are distinct bits, a combined value such as 1 + 4 = 5
            // would carry the first and third bits. A new input must use the next power of two,
            // 16, and its name must go at the end of bitNames.
            fm.fieldSubType = 5;
            fm.validEnums = new int[] {1,2,4,8};
            fm.bitNames = new String[] {"signalStrengthContribution", "avoidnon_802_11noise", "avoidForeignAPinterference", "avoidAirespaceAPload"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // dynamicPowerAssignment field
            fm = new FieldMetadata("dynamicPowerAssignment");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {1, 2, 3};
            fm.enumStrings = new String[] {"Automatic", "On Demand", "Off"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("currentTxPowerLevel");
            fm.fieldType = 1;
            fm.checkRange = true;
            fm.minValue = 1;
            // currentTxPowerLevel is bounded from 1 to 5 with no default. Here checkRange is set
            // before the access policy, but the order of assignments on a FieldMetadata does not
            // matter.
            fm.maxValue = 5;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("powerControlInterval");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.defaultValue = "600";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate1Mhz");
            // fieldLabelResource gives this field its label, "1 Mbps". The 802.11b rates 1, 2, 5.5
            // and 11 set no default, while the rates from 6 to 54 further down all default to "1".
            fm.fieldLabelResource = "1 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            // Every data-rate field uses the same three-value enum: 0 for "Disabled", 1 for
            // "Supported" and 2 for "Mandatory". All twelve copies must stay identical for the
            // rates to be read consistently.
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate2Mhz");
            fm.fieldLabelResource = "2 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate5Dot5Mhz");
            fm.fieldLabelResource = "5 1/2 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate11Mhz");
            fm.fieldLabelResource = "11 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // dot11gSupport field
            fm = new FieldMetadata("dot11gSupport");
            // dot11gSupport defaults to "0", which is index 0 and reads "Disable". It is
            // registered just before the rates from 6 to 54.
            fm.defaultValue = "0";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1};
            fm.enumStrings = new String[] {"Disable", "Enable"};
            fm.isRepresentedByCheckbox = true;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

             /* Data rates */
            fm = new FieldMetadata("dataRate6Mhz");
            // The default "1" pairs with "Supported" in the shared rate enum, so each rate from 6
            // to 54 Mbps starts as Supported. The same default repeats on all eight of these
            // fields.
            fm.defaultValue = "1";
            fm.fieldLabelResource = "6 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate9Mhz");
            fm.defaultValue = "1";
            fm.fieldLabelResource = "9 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate12Mhz");
            fm.defaultValue = "1";
            fm.fieldLabelResource = "12 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate18Mhz");
            fm.defaultValue = "1";
            fm.fieldLabelResource = "18 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate24Mhz");
            fm.defaultValue = "1";
            fm.fieldLabelResource = "24 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate36Mhz");
            fm.defaultValue = "1";
            fm.fieldLabelResource = "36 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate48Mhz");
            fm.defaultValue = "1";
            fm.fieldLabelResource = "48 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            /* Data rates */
            fm = new FieldMetadata("dataRate54Mhz");
            fm.defaultValue = "1";
            fm.fieldLabelResource = "54 Mbps";
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1, 2};
            fm.enumStrings = new String[] {"Disabled", "Supported", "Mandatory"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // PicoCellMode field
            fm = new FieldMetadata("picoCellMode");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1};
            fm.enumStrings = new String[] {"Disable", "Enable"};
            fm.fieldAccessPolicy = 2;
            fm.isRepresentedByCheckbox = true;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // dot11MonitoringChannelsmode
            fm = new FieldMetadata("monitoringChannels");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            // The value and label lists mirror channelMonitorList's 1, 2 and 3, but the labels
            // here are lowercase. The default "1" maps to "all".
            fm.validEnums = new int[] {1,2,3};
            fm.enumStrings = new String[] {"all","country","dca"};
            fm.fieldAccessPolicy = 2;
            fm.isRepresentedByCheckbox = false;
            fm.defaultValue = "1";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("fastRoamingMode");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0, 1};
            fm.enumStrings = new String[] {"Disable", "Enable"};
            fm.fieldAccessPolicy = 2;
            fm.isRepresentedByCheckbox = true;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // fastroaming voip minrate
            fm = new FieldMetadata("fastRoamingVoipMinRate");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            // Unlike the other enums, the first valid value 0 carries the label "undefined". No
            // default is set.
            fm.validEnums = new int[]{0,1,2,3,4};
            fm.enumStrings = new String[]{"undefined","rate1Mbps","rate2Mbps","rate5andHalfMbps","rate11Mbps"};
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // fastroaming voip percentage
            fm = new FieldMetadata("fastRoamingVoipPercentage");
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            // The values start at 1, not 0, so each label sits one step off from the number it
            // names. For example, the default "1" set below maps to "zero" and 5 maps to
            // "hundred".
            fm.validEnums = new int[]{1,2,3,4,5};
            fm.enumStrings = new String[]{"zero","twentyfive","fifty","seventyfive","hundred"};
            fm.fieldAccessPolicy = 2;
            fm.defaultValue = "1";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("dot11DTIMPeriod");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            fm.minValue = 1;
            fm.maxValue = 255;
            // The default "1" equals the minValue of the 1 to 255 range, so it sits at the lower
            // bound.
            fm.defaultValue = "1";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("dot11MacFragmentationThreshold");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            fm.minValue = 256;
            fm.maxValue = 2346;
            // The default "2346" equals the maxValue, so the default sits at the upper edge of the
            // 256 to 2346 range.
            fm.defaultValue = "2346";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("dot11MaxBandwidth");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            fm.minValue = 0;
            fm.maxValue = 100;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);           
          

                // 802.11b/g DTPC support
            fm = new FieldMetadata("dot11DtpcSupport");
            // The 0 and 1 checkbox enum here defaults to "0", which reads "Disable".
            fm.fieldType = 1;
            fm.fieldSubType = 1;
            fm.validEnums = new int[] {0,1};
            fm.enumStrings = new String[] {"Disable", "Enable"};
            fm.isRepresentedByCheckbox = true;
            fm.fieldAccessPolicy = 2;
            fm.defaultValue = "0";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // CCX beacon flag
            fm = new FieldMetadata("ccxDot11bBeaconFlag");
            // This is the only field with fieldType 4. Its default is the string "false" rather
            // than a number, and it has no enum arrays.
            fm.fieldType = 4;
            fm.fieldAccessPolicy = 2;
            fm.defaultValue = "false";
            fm.isRepresentedByCheckbox = true;
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

            // CCX beacon interval
            fm = new FieldMetadata("ccxDot11bBeaconInterval");
            fm.fieldType = 1;
            fm.fieldAccessPolicy = 2;
            fm.checkRange = true;
            // The bounds are written as products: 6 * 1000 = 6000 and 3240 * 1000 = 3240000. The
            // default "6000" equals the minimum, so changing minValue without changing the default
            // could leave the default out of range.
            fm.minValue = 6 * 1000;
            fm.maxValue = 3240 * 1000;
            fm.defaultValue = "6000";
            fm.isMandatoryForCreation = false;
            cm.addFieldMetadata(fm);

           // Number of mismatches for 802.11b audit across polling cycles
        fm = new FieldMetadata("mismatchCount");
        // mismatchCount has only its type and access policy set, with no range or default.
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        /*---------------- Common audit information----------------*/

        fm = new FieldMetadata("lastPollTime");
        // lastPollTime uses fieldType 2, as createTime does below. It is also the field named by
        // eventTimeAttrName at class level.
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);


    // createTime is registered last among the fields and has the same settings as lastPollTime.
    fm = new FieldMetadata("createTime");
    fm.fieldType = 2;
    fm.fieldAccessPolicy = 2;
    fm.isMandatoryForCreation = false;
    cm.addFieldMetadata(fm);      

        // The map key is the simple class name, not the fully qualified cm.className. Lookups must
        // use "RrmAuditDot11bConfig". A second call replaces the earlier entry because Map.put
        // overwrites an existing key.
        classNameToMetadataList.put("RrmAuditDot11bConfig", cm);
    }
}
