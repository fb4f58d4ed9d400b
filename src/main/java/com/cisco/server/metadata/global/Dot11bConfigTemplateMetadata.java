/*
 * Builds the metadata record for the 802.11b configuration template class and registers it in the
 * caller's map under the short key Dot11bConfigTemplate. The single static method fills one
 * ClassMetadata with class-level settings and a template association. It then creates a fresh
 * FieldMetadata for each attribute, sets its type, value rules, default and display hints, and
 * adds it to the class record. The record is put into the map only at the end, after every field
 * has been added, so this method never leaves a partly built entry in the map.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11bConfigTemplateMetadata
{

    /**
     * Takes a raw Map keyed by short class name; Map.put replaces any record already stored under
     * Dot11bConfigTemplate, so calling this twice leaves only the second record. Nothing is
     * returned and nothing is read from the map.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata classMetadata;
        FieldMetadata fieldMetadata;

        classMetadata = new ClassMetadata();
        classMetadata.className = "com.cisco.server.managedobjects.global.Dot11bConfigTemplate";
        classMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        classMetadata.keyAttributeNames = new String[] { "templateName" };
        classMetadata.templateNamePrefix = "802.11bConfig";
        classMetadata.helpTag = "wcs_configure_controller_templates_80211bgn_parameters";

        // Links this template class to the Dot11bConfig managed-object class named here; the
        // association is attached to the class record before any field is added.
        AssociationMetadata templateAssoc = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11bConfig");
        classMetadata.addAssociationMetadata(templateAssoc);

        // Each field block starts with a new FieldMetadata, so no setting carries over from the
        // previous field, and anything a block leaves unset keeps FieldMetadata's own default. In
        // the enum blocks, enumStrings has one label for each validEnums entry at the same index,
        // so here 0 shows as Disable and 1 as Enable.
        fieldMetadata = new FieldMetadata("adminStatus");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1 };
        fieldMetadata.enumStrings = new String[] { "Disable", "Enable" };
        fieldMetadata.isRepresentedByCheckbox = true;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        // A range-checked integer: checkRange turns on the minValue and maxValue bounds, here 20
        // to 1000, and the default of 100 lies inside them. Defaults are stored as strings, not
        // numbers.
        fieldMetadata = new FieldMetadata("beaconPeriod");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 20L;
        fieldMetadata.maxValue = 1000L;
        fieldMetadata.templateComplianceAttribute = true;
        fieldMetadata.defaultValue = "100";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("shortPreamble");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1 };
        fieldMetadata.enumStrings = new String[] { "Disable", "Enable" };
        fieldMetadata.isRepresentedByCheckbox = true;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        // The enum values start at 1 rather than 0: 1 is Automatic, 2 On Demand and 3 Off. No
        // defaultValue is set, and the same value list is repeated for dynamicPowerAssignment
        // below.
        fieldMetadata = new FieldMetadata("channelAssignmentMode");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 1, 2, 3 };
        fieldMetadata.enumStrings = new String[] { "Automatic", "On Demand", "Off" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        // bit mask field: each valid value is a single flag named in bitNames
        fieldMetadata = new FieldMetadata("dot11InputsForDCA");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 5;
        // Because each value is a distinct power of two, flags combine by bitwise OR; for example
        // 1 | 4 = 5 selects signalStrengthContribution and avoidForeignAPinterference, and all
        // four together give 15. bitNames follows validEnums by index in place of enumStrings.
        fieldMetadata.validEnums = new int[] { 1, 2, 4, 8 };
        fieldMetadata.bitNames = new String[] { "signalStrengthContribution", "avoidnon_802_11noise", "avoidForeignAPinterference", "avoidAirespaceAPload" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dynamicPowerAssignment");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 1, 2, 3 };
        fieldMetadata.enumStrings = new String[] { "Automatic", "On Demand", "Off" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        // Range 1 to 5, with the default at the lower bound, 1.
        fieldMetadata = new FieldMetadata("currentTxPowerLevel");
        fieldMetadata.fieldType = 1;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 1L;
        fieldMetadata.maxValue = 5L;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        // fieldLabelResource supplies the label text for the rate. All twelve data-rate fields
        // share the list 0 Disabled, 1 Supported, 2 Mandatory; here the default "2" maps through
        // validEnums to Mandatory, as it does for the 2, 5 1/2 and 11 Mbps rates.
        fieldMetadata = new FieldMetadata("dataRate1Mhz");
        fieldMetadata.fieldLabelResource = "1 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        fieldMetadata.defaultValue = "2";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate2Mhz");
        fieldMetadata.fieldLabelResource = "2 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        fieldMetadata.defaultValue = "2";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate5AndHalfMhz");
        fieldMetadata.fieldLabelResource = "5 1/2 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        fieldMetadata.defaultValue = "2";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate11Mhz");
        fieldMetadata.fieldLabelResource = "11 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        fieldMetadata.defaultValue = "2";
        classMetadata.addFieldMetadata(fieldMetadata);

        // Unlike the fields above, this toggle and the 6 to 54 Mbps rates that follow leave
        // templateComplianceAttribute unset, so it keeps FieldMetadata's default for them.
        fieldMetadata = new FieldMetadata("dot11gSupport");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1 };
        fieldMetadata.enumStrings = new String[] { "Disable", "Enable" };
        fieldMetadata.isRepresentedByCheckbox = true;
        fieldMetadata.fieldAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);

        // The 6 to 54 Mbps rates default to "1", which maps to Supported, whereas the four lower
        // rates default to Mandatory.
        fieldMetadata = new FieldMetadata("dataRate6Mhz");
        fieldMetadata.fieldLabelResource = "6 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate9Mhz");
        fieldMetadata.fieldLabelResource = "9 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate12Mhz");
        fieldMetadata.fieldLabelResource = "12 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate18Mhz");
        fieldMetadata.fieldLabelResource = "18 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate24Mhz");
        fieldMetadata.fieldLabelResource = "24 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate36Mhz");
        fieldMetadata.fieldLabelResource = "36 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate48Mhz");
        fieldMetadata.fieldLabelResource = "48 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dataRate54Mhz");
        fieldMetadata.fieldLabelResource = "54 Mbps";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        // Values 1 to 3 map to all, country and dca. This field sets both an enum list and
        // isRepresentedByCheckbox, and it carries no default.
        fieldMetadata = new FieldMetadata("monitoringChannels");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 1, 2, 3 };
        fieldMetadata.enumStrings = new String[] { "all", "country", "dca" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isRepresentedByCheckbox = true;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        // supportedSinceVersion and supportedUntilVersion bound this field to a span of device
        // versions; it is the only field in this class with version limits.
        fieldMetadata = new FieldMetadata("fastRoamingMode");
        fieldMetadata.supportedSinceVersion = "2.2.35.0";
        fieldMetadata.supportedUntilVersion = "3.1.0.0";
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1 };
        fieldMetadata.enumStrings = new String[] { "Disable", "Enable" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isRepresentedByCheckbox = true;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        // From here through ccxDot11bBeaconInterval, no field sets templateComplianceAttribute.
        // The range is 1 to 255, with default 1.
        fieldMetadata = new FieldMetadata("dot11DTIMPeriod");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 1L;
        fieldMetadata.maxValue = 255L;
        fieldMetadata.defaultValue = "1";
        classMetadata.addFieldMetadata(fieldMetadata);

        // Range 256 to 2346, with the default at the upper bound, 2346.
        fieldMetadata = new FieldMetadata("dot11MacFragmentationThreshold");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 256L;
        fieldMetadata.maxValue = 2346L;
        fieldMetadata.defaultValue = "2346";
        classMetadata.addFieldMetadata(fieldMetadata);

        // Range 0 to 100; no defaultValue is set for this field.
        fieldMetadata = new FieldMetadata("dot11MaxBandwidth");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 0L;
        fieldMetadata.maxValue = 100L;
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dot11DtpcSupport");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        fieldMetadata.validEnums = new int[] { 0, 1 };
        fieldMetadata.enumStrings = new String[] { "Disable", "Enable" };
        fieldMetadata.isRepresentedByCheckbox = true;
        fieldMetadata.fieldAccessPolicy = 2;
        // The default "0" selects Disable in the enum list.
        fieldMetadata.defaultValue = "0";
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("ccxDot11bBeaconFlag");
        // fieldType differs from the integer fields above, and the default is the string "false"
        // rather than "0", so this toggle is not driven by a validEnums list.
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "false";
        fieldMetadata.isRepresentedByCheckbox = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("ccxDot11bBeaconInterval");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkRange = true;
        // Range 6000 to 3240000, with the default at the lower bound; minValue and maxValue take
        // long values, as the L suffix on every bound shows.
        fieldMetadata.minValue = 6000L;
        fieldMetadata.maxValue = 3240000L;
        fieldMetadata.defaultValue = "6000";
        classMetadata.addFieldMetadata(fieldMetadata);
        
        fieldMetadata = new FieldMetadata("globalBeamForming");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        // The mapping is reversed from the Disable/Enable toggles above: 1 means enable and 2
        // means disable, and there is no 0, so code that assumes 0 for off would pick a value
        // outside validEnums.
        fieldMetadata.validEnums = new int[] { 1, 2 };
        fieldMetadata.enumStrings = new String[] { "enable", "disable" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);
        
        // Both bounds are negative. maxValue is assigned before minValue, but the order of these
        // plain field assignments has no effect; the bounds are -80 to -50, and the default -70
        // lies between them.
        fieldMetadata = new FieldMetadata("txPowerThreshold");
        fieldMetadata.fieldType = 1;
        fieldMetadata.maxValue = -50L;
        fieldMetadata.minValue = -80L;
        fieldMetadata.defaultValue = "-70";
        fieldMetadata.checkRange = true;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        // Registered under the short class name, not the fully qualified className set above; the
        // record becomes visible through the map only after this put.
        classNameToMetadataList.put("Dot11bConfigTemplate", classMetadata);
    }

}
