/*
 * Builds one ClassMetadata record for the 802.11a configuration template class and stores it in
 * the caller's map under the short name "Dot11aConfigTemplate". Each field gets its own
 * FieldMetadata. Its public attributes are set one by one, and then it is passed to
 * cm.addFieldMetadata, so the record gains fields in the order they appear here. The map is the
 * only input and nothing is returned. Calling the method again builds a fresh record and puts it
 * under the same key, which replaces the earlier value.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11aConfigTemplateMetadata {
    /**
     * Fills the map in place, and the raw Map type accepts any key and value types. A null map
     * gets through every step up to the final put, which then throws a NullPointerException.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className="com.cisco.server.managedobjects.global.Dot11aConfigTemplate";
        cm.superClassName="com.cisco.server.managedobjects.common.TemplateObject";
        // Template records are keyed by templateName alone, while the device-side classes in this
        // package use deviceIpAddress.
        cm.keyAttributeNames=new String[] { "templateName" };
        cm.templateNamePrefix="802.11aConfig";
        cm.helpTag="wcs_configure_controller_templates_80211an_parameters";
        // The association is built from the managed class name of the configuration this template
        // describes, which ties the template record to that class.
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11aConfig");
        cm.addAssociationMetadata(am);
        // validEnums and enumStrings line up by position, so 0 means Disable and 1 means Enable.
        FieldMetadata adminStatusFM=new FieldMetadata("adminStatus");
        adminStatusFM.fieldType=1;
        adminStatusFM.fieldSubType=1;
        adminStatusFM.validEnums=new int[] { 0, 1 };
        adminStatusFM.enumStrings=new String[] { "Disable", "Enable" };
        adminStatusFM.isRepresentedByCheckbox=true;
        adminStatusFM.fieldAccessPolicy=2;
        adminStatusFM.templateComplianceAttribute=true;
        adminStatusFM.isRepresentedByCheckbox=true;
        cm.addFieldMetadata(adminStatusFM);
        // checkRange turns on the 20 to 1000 bounds, and the default of 100 lies inside them.
        FieldMetadata beaconPeriodFM=new FieldMetadata("beaconPeriod");
        beaconPeriodFM.fieldType=1;
        beaconPeriodFM.fieldAccessPolicy=2;
        beaconPeriodFM.checkRange=true;
        beaconPeriodFM.minValue=20;
        beaconPeriodFM.maxValue=1000;
        beaconPeriodFM.templateComplianceAttribute=true;
        beaconPeriodFM.defaultValue="100";
        cm.addFieldMetadata(beaconPeriodFM);
        // Codes start at 1, so 1 is Automatic, 2 is On Demand and 3 is Off. There is no 0 code and
        // no default.
        FieldMetadata channelAssignmentModeFM=new FieldMetadata("channelAssignmentMode");
        channelAssignmentModeFM.fieldType=1;
        channelAssignmentModeFM.fieldSubType=1;
        channelAssignmentModeFM.validEnums=new int[] { 1, 2, 3 };
        channelAssignmentModeFM.enumStrings=new String[] { "Automatic", "On Demand", "Off" };
        channelAssignmentModeFM.fieldAccessPolicy=2;
        channelAssignmentModeFM.templateComplianceAttribute=true;
        cm.addFieldMetadata(channelAssignmentModeFM);
        // Subtype 5 uses bitNames instead of enumStrings. The codes 1, 2, 4 and 8 are each a
        // single distinct bit, matched to bitNames by position, and the default of 1 is the first
        // bit alone. From here on fm is reused for most fields, so each block must create a new
        // FieldMetadata before setting it, or it would overwrite the one already added.
        FieldMetadata fm=new FieldMetadata("dot11InputsForDCA");
        fm.fieldType=1;
        fm.fieldSubType=5;
        fm.validEnums=new int[] { 1, 2, 4, 8  };
        fm.bitNames=new String[] { "signalStrengthContribution", "avoidnon_802_11noise", "avoidForeignAPinterference",
				   "avoidAirespaceAPload" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="1";
        cm.addFieldMetadata(fm);
        // Uses the same three codes and labels as channelAssignmentMode.
        FieldMetadata dynamicPowerAssignmentFM=new FieldMetadata("dynamicPowerAssignment");
        dynamicPowerAssignmentFM.fieldType=1;
        dynamicPowerAssignmentFM.fieldSubType=1;
        dynamicPowerAssignmentFM.validEnums=new int[] { 1, 2, 3 };
        dynamicPowerAssignmentFM.enumStrings=new String[] { "Automatic", "On Demand", "Off" };
        dynamicPowerAssignmentFM.fieldAccessPolicy=2;
        dynamicPowerAssignmentFM.templateComplianceAttribute=true;
        cm.addFieldMetadata(dynamicPowerAssignmentFM);
        // A plain range of 1 to 5 whose default of 1 is the lowest allowed value.
        FieldMetadata currentTxPowerLevelFM=new FieldMetadata("currentTxPowerLevel");
        currentTxPowerLevelFM.fieldType=1;
        currentTxPowerLevelFM.checkRange=true;
        currentTxPowerLevelFM.minValue=1;
        currentTxPowerLevelFM.maxValue=5;
        currentTxPowerLevelFM.fieldAccessPolicy=2;
        currentTxPowerLevelFM.templateComplianceAttribute=true;
        currentTxPowerLevelFM.defaultValue="1";
        cm.addFieldMetadata(currentTxPowerLevelFM);
        // Each of the eight data-rate fields carries its own display label in fieldLabelResource
        // and shares the codes 0 Disabled, 1 Supported and 2 Mandatory. The defaults differ: 6, 12
        // and 24 Mbps default to 2 (Mandatory), while 9, 18, 36, 48 and 54 Mbps default to 1
        // (Supported).
        fm=new FieldMetadata("dataRate6Mhz");
        fm.fieldLabelResource="6 Mbps";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1, 2 };
        fm.enumStrings=new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="2";
        cm.addFieldMetadata(fm);
        fm=new FieldMetadata("dataRate9Mhz");
        fm.fieldLabelResource="9 Mbps";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1, 2 };
        fm.enumStrings=new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="1";
        cm.addFieldMetadata(fm);
        fm=new FieldMetadata("dataRate12Mhz");
        fm.fieldLabelResource="12 Mbps";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1, 2 };
        fm.enumStrings=new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="2";
        cm.addFieldMetadata(fm);
        fm=new FieldMetadata("dataRate18Mhz");
        fm.fieldLabelResource="18 Mbps";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1, 2 };
        fm.enumStrings=new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="1";
        cm.addFieldMetadata(fm);
        fm=new FieldMetadata("dataRate24Mhz");
        fm.fieldLabelResource="24 Mbps";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1, 2 };
        fm.enumStrings=new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="2";
        cm.addFieldMetadata(fm);
        fm=new FieldMetadata("dataRate36Mhz");
        fm.fieldLabelResource="36 Mbps";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1, 2 };
        fm.enumStrings=new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="1";
        cm.addFieldMetadata(fm);
        fm=new FieldMetadata("dataRate48Mhz");
        fm.fieldLabelResource="48 Mbps";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1, 2 };
        fm.enumStrings=new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="1";
        cm.addFieldMetadata(fm);
        fm=new FieldMetadata("dataRate54Mhz");
        fm.fieldLabelResource="54 Mbps";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1, 2 };
        fm.enumStrings=new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy=2;
        fm.templateComplianceAttribute=true;
        fm.defaultValue="1";
        cm.addFieldMetadata(fm);
        // Codes 1, 2 and 3 line up with all, country and dca.
        FieldMetadata monitoringChannelsFM=new FieldMetadata("monitoringChannels");
        monitoringChannelsFM.fieldType=1;
        monitoringChannelsFM.fieldSubType=1;
        monitoringChannelsFM.validEnums=new int[] { 1, 2, 3 };
        monitoringChannelsFM.enumStrings=new String[] { "all", "country", "dca" };
        monitoringChannelsFM.fieldAccessPolicy=2;
        monitoringChannelsFM.isRepresentedByCheckbox=true;
        monitoringChannelsFM.templateComplianceAttribute=true;
        cm.addFieldMetadata(monitoringChannelsFM);
        // This is the only field here with both supportedSinceVersion and supportedUntilVersion
        // set, which bounds the versions it applies to on both sides.
        fm=new FieldMetadata("fastRoamingMode");
        fm.supportedSinceVersion="2.2.35.0";
        fm.supportedUntilVersion="3.1.0.0";
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1 };
        fm.enumStrings=new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy=2;
        fm.isRepresentedByCheckbox=true;
        fm.templateComplianceAttribute=true;
        cm.addFieldMetadata(fm);
        // The fields from here through ccxDot11aBeaconInterval never set
        // templateComplianceAttribute, so they keep whatever value FieldMetadata gives that flag
        // by default. DTIM is checked from 1 to 255 and defaults to 1.
        fm=new FieldMetadata("dot11DTIMPeriod");
        fm.fieldType=1;
        fm.fieldAccessPolicy=2;
        fm.checkRange=true;
        fm.minValue=1;
        fm.maxValue=255;
        fm.defaultValue="1";
        cm.addFieldMetadata(fm);
        // The default of 2346 is the top of the 256 to 2346 range.
        fm=new FieldMetadata("dot11MacFragmentationThreshold");
        fm.fieldType=1;
        fm.fieldAccessPolicy=2;
        fm.checkRange=true;
        fm.minValue=256;
        fm.maxValue=2346;
        fm.defaultValue="2346";
        cm.addFieldMetadata(fm);
        // Checked from 0 to 100, but no defaultValue is set.
        fm=new FieldMetadata("dot11MaxBandwidth");
        fm.fieldType=1;
        fm.fieldAccessPolicy=2;
        fm.checkRange=true;
        fm.minValue=0;
        fm.maxValue=100;
        cm.addFieldMetadata(fm);
        // The default of 0 lines up with Disable.
        fm=new FieldMetadata("dot11DtpcSupport");
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums=new int[] { 0, 1 };
        fm.enumStrings=new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox=true;
        fm.fieldAccessPolicy=2;
        fm.defaultValue="0";
        cm.addFieldMetadata(fm);
        // Uses fieldType 4 with the textual default "false", unlike the numeric-string defaults of
        // the type-1 fields.
        fm=new FieldMetadata("ccxDot11aBeaconFlag");
        fm.fieldType=4;
        fm.fieldAccessPolicy=2;
        fm.defaultValue="false";
        fm.isRepresentedByCheckbox=true;
        cm.addFieldMetadata(fm);
        // The default of 6000 sits at the lower bound of the 6000 to 3240000 range.
        fm=new FieldMetadata("ccxDot11aBeaconInterval");
        fm.fieldType=1;
        fm.fieldAccessPolicy=2;
        fm.checkRange=true;
        fm.minValue=6000;
        fm.maxValue=3240000;
        fm.defaultValue="6000";
        cm.addFieldMetadata(fm);
        // Maps 1 to enable and 2 to disable, which is the reverse of the 0 Disable, 1 Enable
        // pairing used by adminStatus and fastRoamingMode. Code reading this field must therefore
        // not treat 1 as off or 0 as a valid value.
        FieldMetadata globalBeamForming = new FieldMetadata("globalBeamForming");
        globalBeamForming.fieldType=1;
        globalBeamForming.fieldSubType=1;
        globalBeamForming.validEnums = new int []{ 1,2 };
        globalBeamForming.enumStrings = new String [] { "enable", "disable" };
        globalBeamForming.fieldAccessPolicy=2;
        globalBeamForming.templateComplianceAttribute=true;
        cm.addFieldMetadata(globalBeamForming);
        // maxValue is assigned before minValue, and the order has no effect because they are
        // separate attributes. The range is -80 to -50, with the default of -70 inside it.
        FieldMetadata txPowerThreshold = new FieldMetadata("txPowerThreshold");
        txPowerThreshold.fieldType=1;
        txPowerThreshold.maxValue=-50;
        txPowerThreshold.minValue=-80;
        txPowerThreshold.defaultValue="-70";
        txPowerThreshold.checkRange=true;
        txPowerThreshold.fieldAccessPolicy=2;
        txPowerThreshold.templateComplianceAttribute=true;
        cm.addFieldMetadata(txPowerThreshold);
        // The key is the short class name rather than the fully qualified cm.className, so lookups
        // must use the short name.
        classNameToMetadataList.put("Dot11aConfigTemplate",cm);
    }
}
