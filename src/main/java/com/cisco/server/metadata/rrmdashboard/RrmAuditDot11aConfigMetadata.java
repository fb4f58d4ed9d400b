/*
 * Builds the metadata description for RrmAuditDot11aConfig objects and registers it in a map the
 * caller supplies. The one static method fills a single ClassMetadata with class-level settings.
 * It then creates, configures and appends one FieldMetadata per attribute through
 * addFieldMetadata, and finally stores the result under the short key RrmAuditDot11aConfig. Each
 * field is described by flags, a type code, an optional default and, where needed, enum values
 * with matching strings, bit names or a numeric min/max range. Nothing is kept between calls:
 * every call builds fresh objects, and the only shared state is the caller's map.
 */
package com.cisco.server.metadata.rrmdashboard;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Has no fields, so calling the registration method leaves nothing behind in this class; all
 * output goes into the map argument.
 */
public class RrmAuditDot11aConfigMetadata {

    /**
     * The map must be non-null and writable. The whole ClassMetadata is built first and only the
     * final put touches the map, so a null map fails only at that last step. Calling this twice
     * builds a new ClassMetadata and replaces the earlier entry for the same key, because Map.put
     * overwrites.
     */
    public static void addMetadataToRepository(
            Map<String, ClassMetadata> classNameToMetadataList) {
        // Both locals are reassigned for each new object instead of declaring one variable per
        // field. Every field block below starts with new FieldMetadata, so no setting carries over
        // from the previous field.
        ClassMetadata cm;
        FieldMetadata fm;
        cm = new ClassMetadata();
        // The class names are plain strings, so the compiler does not check them; renaming or
        // moving those classes needs a matching edit here.
        cm.className = "com.cisco.server.managedobjects.rrmdashboard.RrmAuditDot11aConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.parentClassName = "com.cisco.server.managedobjects.rrmdashboard.RrmAuditConfig";
        cm.displayNameClassName = "RRM Dot11a Config Audit";
        cm.generateStrutsCode = false;
        // This name must match the lastPollTime field registered near the end of the method;
        // changing either string alone breaks the link between them.
        cm.eventTimeAttrName = "lastPollTime";
        cm.defaultKeepForDays = 7;

        fm = new FieldMetadata("deviceIpAddr");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        // deviceIpAddr is the only field marked mandatory for creation; every other field sets the
        // flag to false.
        fm.isMandatoryForCreation = true;
        cm.addFieldMetadata(fm);

        // Automatic_grouping
        fm = new FieldMetadata("automaticGrouping");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings are kept the same length and in the same order, so the value
        // at index i lines up with the string at index i; here 1 pairs with "Automatic" and 2 with
        // "Off". Adding a value means adding its string at the same position.
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Automatic", "Off" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // Group_leader
        fm = new FieldMetadata("groupLeaderMacAddr");
        // groupLeaderMacAddr is the only field flagged transient in this class.
        fm.isTransient = true;
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // Is group leader
        fm = new FieldMetadata("isGroupLeader");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "No", "Yes" };
        // The default "0" is the first entry of validEnums {0, 1}, which pairs with "No". Defaults
        // are strings even for numeric fields.
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // group_lst_upd_t
        fm = new FieldMetadata("groupLastUpdateTime");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // group_intvl
        fm = new FieldMetadata("globalGroupInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // signal
        fm = new FieldMetadata("signalMeasurementInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // 300 lies inside the 60 to 3600 range set just below. The noise, load and coverage
        // interval blocks that follow repeat the same default and bounds, so a change here does
        // not carry over to them.
        fm.defaultValue = "300"; 
        fm.checkRange=true;
        fm.minValue=60L;
        fm.maxValue=3600L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // noise
        fm = new FieldMetadata("noiseMeasurementInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "300"; 
        fm.checkRange=true;
        fm.minValue=60L;
        fm.maxValue=3600L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // load
        fm = new FieldMetadata("loadMeasurementInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "300"; 
        fm.checkRange=true;
        fm.minValue=60L;
        fm.maxValue=3600L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // coverage
        fm = new FieldMetadata("coverageMeasurementInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "300"; 
        fm.checkRange=true;
        fm.minValue=60L;
        fm.maxValue=3600L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // db_interference
        fm = new FieldMetadata("foreignInterferenceThreshold");
        // This threshold sets a 0 to 100 range but no default, unlike the measurement intervals
        // above.
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=0L;
        fm.maxValue=100L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // db_noise
        fm = new FieldMetadata("foreignNoiseThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        // This range is entirely negative, from -127 up to 0. The bounds are long literals, so
        // negative values need no special handling.
        fm.minValue=-127L;
        fm.maxValue=0L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // rf_util
        fm = new FieldMetadata("rfUtilizationThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=0L;
        fm.maxValue=100L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // throughput
        fm = new FieldMetadata("throughputThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        // The bounds span 1000 to 1000000, written as longs; the values still fit in an int.
        fm.minValue=1000L;
        fm.maxValue=1000000L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // mobiles
        fm = new FieldMetadata("mobilesThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=1L;
        fm.maxValue=75L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // Coverage_thresh
        fm = new FieldMetadata("coverageThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // coverageThreshold gets no range check, although the neighbouring thresholds all have
        // one.
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // min_exception
        fm = new FieldMetadata("mobileMinExceptionLevel");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=1L;
        fm.maxValue=75L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // coverage exception level
        fm = new FieldMetadata("coverageExceptionLevel");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=0L;
        fm.maxValue=100L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        // monitor samples
        fm = new FieldMetadata("channelMonitorList");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2, 3 };
        fm.enumStrings = new String[] { "All", "Country", "DCA" };
        fm.fieldAccessPolicy = 2;
        // The default "1" is the first valid value, which lines up with "All".
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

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

        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        // A two-value 0/1 enum is also flagged for checkbox display; the same pattern repeats for
        // picoCellMode, fastRoamingMode and dot11DtpcSupport.
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("beaconPeriod");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=20L;
        fm.maxValue=1000L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("lowBandOperation");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("mediumBandOperation");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("highBandOperation");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("channelAssignmentMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        // Three values pair with three strings by position, so 2 lines up with "On Demand";
        // dynamicPowerAssignment below uses the same list.
        fm.enumStrings = new String[] { "Automatic", "On Demand","Off" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("channelUpdateInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // The default is 600, but no range is checked here, unlike the measurement intervals;
        // powerControlInterval below has the same setup.
        fm.defaultValue = "600";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11InputsForDCA");
        fm.fieldType = 1;
        // This is the only field with subtype 5. It uses bitNames instead of enumStrings, and its
        // values are single bits.
        fm.fieldSubType = 5;
        // Each value is a distinct bit, so any mix of the four names gives a combined value from 0
        // to 15. For example, 0x1 together with 0x4 gives 5. A fifth entry would need the next
        // free bit, 0x10.
        fm.validEnums = new int[] {0x1, 0x2, 0x4,0x8};
        fm.bitNames = new String[] { "signalStrengthContribution",
                                     "avoidnon_802_11noise",
                                     "avoidForeignAPinterference",
                                     "avoidAirespaceAPload" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dynamicPowerAssignment");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2,3 };
        fm.enumStrings = new String[] { "Automatic", "On Demand","Off" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("currentTxPowerLevel");
        fm.fieldType = 1;
        fm.checkRange=true;
        fm.minValue=1L;
        // The allowed range is 1 to 5 inclusive of both named bounds; no default is set.
        fm.maxValue=5L;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("powerControlInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "600";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate6Mhz");
        // fieldLabelResource holds literal label text here. The eight data-rate blocks that follow
        // are identical except for the field name and this label, and all share the 0/1/2 value
        // list.
        fm.fieldLabelResource = "6 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Three values map by position to "Disabled", "Supported" and "Mandatory"; every data-rate
        // field repeats this same list.
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disabled",
                                        "Supported",
                                        "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate9Mhz");
        fm.fieldLabelResource = "9 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disabled",
                                        "Supported",
                                        "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate12Mhz");
        fm.fieldLabelResource = "12 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disabled",
                                        "Supported",
                                        "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate18Mhz");
        fm.fieldLabelResource = "18 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disabled",
                                        "Supported",
                                        "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate24Mhz");
        fm.fieldLabelResource = "24 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disabled",
                                        "Supported",
                                        "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate36Mhz");
        fm.fieldLabelResource = "36 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disabled",
                                        "Supported",
                                        "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate48Mhz");
        fm.fieldLabelResource = "48 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disabled",
                                        "Supported",
                                        "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRate54Mhz");
        fm.fieldLabelResource = "54 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disabled",
                                        "Supported",
                                        "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("picoCellMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("monitoringChannels");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // These are the same values 1 to 3 as channelMonitorList, paired with lowercase strings.
        // This field is also flagged for checkbox display even though it has three values.
        fm.validEnums = new int[] { 1, 2 ,3};
        fm.enumStrings = new String[] { "all", "country", "dca"};
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        // The default "1" pairs with "all", the first string.
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("fastRoamingMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("fastRoamingVoipMinRate");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The list starts at 0, paired with "undefined", and no default is set; five values pair
        // with five strings by position.
        fm.validEnums = new int[] { 0, 1, 2,3,4 };
        fm.enumStrings = new String[] { "undefined", "rate1Mbps", "rate2Mbps","rate5andHalfMbps","rate11Mbps" };
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("fastRoamingVoipPercentage");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The values here start at 1, not 0, so value 1 pairs with "zero" and value 5 with
        // "hundred".
        fm.validEnums = new int[] { 1, 2,3,4,5 };
        fm.enumStrings = new String[] { "zero", "twentyfive","fifty","seventyfive","hundred" };
        fm.fieldAccessPolicy = 2;
        // The default "1" is the first valid value, which pairs with "zero".
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        //dot11_dtim_period
        fm = new FieldMetadata("dot11DTIMPeriod");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        // The range is 1 to 255, and the default "1" sits on the lower bound.
        fm.minValue=1L;
        fm.maxValue=255L;
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // dot11_fragment_thresh
        fm = new FieldMetadata("dot11MacFragmentationThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=256L;
        fm.maxValue=2346L;
        // The default equals maxValue, 2346. Lowering the maximum without lowering the default
        // would leave the default outside its own range.
        fm.defaultValue = "2346";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        
        //dot11_max_pct_bw
        fm = new FieldMetadata("dot11MaxBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=0L;
        // This is a 0 to 100 range with no default, the same bounds as the other percentage-style
        // thresholds above.
        fm.maxValue=100L;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        
        //dot11_dtpc_support
        fm = new FieldMetadata("dot11DtpcSupport");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        // The default "0" is the first value, which lines up with "Disable".
        fm.defaultValue = "0";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("ccxBeaconFlag");
        
        // ccxBeaconFlag is the only field with type code 4. Its default is the text "false" rather
        // than a number.
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("ccxBeaconInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=6000L;
        fm.maxValue=3240000L;
        // The default equals minValue, 6000. Raising the minimum without raising the default would
        // leave the default outside its own range.
        fm.defaultValue = "6000";
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);
        
        // A plain numeric field with no range, default or enum values.
        fm = new FieldMetadata("mismatchCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("lastPollTime");
        // lastPollTime and createTime are the only fields with type code 2. lastPollTime is the
        // field named by eventTimeAttrName at the top of the method.
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("createTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = false;
        cm.addFieldMetadata(fm);

        // The map key is the short name, not the full className set on cm, so lookups must use
        // this exact string. An existing entry under this key is replaced.
        classNameToMetadataList.put("RrmAuditDot11aConfig", cm);

    }

}
