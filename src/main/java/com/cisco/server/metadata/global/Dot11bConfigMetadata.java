/*
 * Describes one device configuration class, its identity and its editable fields, and records that
 * description in a map the caller passes in. The single static method fills one ClassMetadata with
 * class-level settings. It then builds one FieldMetadata per field, setting type codes, allowed
 * values or numeric bounds, defaults, the device attribute it maps to and the versions it applies
 * to, and adds each field to the class. Only after the last field is added is the finished
 * ClassMetadata put into the map, so the map never receives a partly built entry from this method.
 * The method keeps no state between calls.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Has no fields and no instance methods; all of its work is done by the static method below.
 */
public class Dot11bConfigMetadata {

	/**
	 * Takes a raw Map and stores a freshly built ClassMetadata under the key "Dot11bConfig".
	 * Map.put replaces any earlier value for that key, so calling this twice leaves only the
	 * second object in the map. The map is not touched until the final put, so a null map fails
	 * only there, after all metadata has been built.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList) {

		// Class-level settings come first and describe the whole object; every block after them
		// describes one attribute of it.
		ClassMetadata cm = new ClassMetadata();
		// The class, superclass and parent class are given as full names in strings, so the
		// compiler will not catch a class that is renamed or moved.
		cm.className = "com.cisco.server.managedobjects.global.Dot11bConfig";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
		cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
		// Marked as one instance per device, and the single key attribute on the next line is the
		// device address, so that address alone tells instances apart.
		cm.isSingletonClassInDevice = true;
		cm.keyAttributeNames = new String[] { "deviceIpAddress" };
		cm.helpTag = "wcs_configure_controllers_ipaddr_80211bgn";
		cm.templateCategory = 3;
		cm.displayNameClassName = "802.11b Parameters";	
		
        // Enum pattern: fieldSubType 1 plus validEnums and enumStrings of equal length in matching
        // order, here 0 and 1 with Disable and Enable. Editing one array without the other
        // misaligns values and labels.
        FieldMetadata bsnGlobalDot11NetworkConfigFM2 = new FieldMetadata("adminStatus");
        bsnGlobalDot11NetworkConfigFM2.fieldType = 1;
        bsnGlobalDot11NetworkConfigFM2.fieldSubType = 1;
        bsnGlobalDot11NetworkConfigFM2.validEnums = new int[] { 0,1 };
        bsnGlobalDot11NetworkConfigFM2.enumStrings = new String[] { "Disable", "Enable" };
        bsnGlobalDot11NetworkConfigFM2.isRepresentedByCheckbox = true;
        bsnGlobalDot11NetworkConfigFM2.fieldAccessPolicy = 2;
        bsnGlobalDot11NetworkConfigFM2.deviceMibAttributeName = "bsnGlobalDot11bNetworkStatus";
        bsnGlobalDot11NetworkConfigFM2.deviceMibAttributeType = 1;
        bsnGlobalDot11NetworkConfigFM2.deviceMibAttributeAccessPolicy = 4;
        // Each field is added only after all of its settings are assigned; every block below keeps
        // this order.
        cm.addFieldMetadata(bsnGlobalDot11NetworkConfigFM2);
		
        // Numeric pattern: no subtype or enum arrays; instead checkRange is on with minValue 20
        // and maxValue 1000, so a value such as 10 lies outside the bounds. No default is set.
        FieldMetadata bsnGlobalDot11bSmtParamFM2 = new FieldMetadata("beaconPeriod");
        bsnGlobalDot11bSmtParamFM2.fieldType = 1;
        bsnGlobalDot11bSmtParamFM2.fieldAccessPolicy = 2;
        bsnGlobalDot11bSmtParamFM2.checkRange = true;
        bsnGlobalDot11bSmtParamFM2.minValue = 20;
        bsnGlobalDot11bSmtParamFM2.maxValue = 1000;
        bsnGlobalDot11bSmtParamFM2.deviceMibAttributeName = "bsnGlobalDot11bBeaconPeriod";
        bsnGlobalDot11bSmtParamFM2.deviceMibAttributeType = 1;
        bsnGlobalDot11bSmtParamFM2.deviceMibAttributeAccessPolicy = 4;        
        cm.addFieldMetadata(bsnGlobalDot11bSmtParamFM2);

        // Unlike the two fields above, this one carries a supportedSinceVersion string, so it is
        // tied to device versions while they are not.
        FieldMetadata bsnGlobalDot11ShortPreambleFM2 = new FieldMetadata("shortPreamble");
        bsnGlobalDot11ShortPreambleFM2.fieldType = 1;
        bsnGlobalDot11ShortPreambleFM2.fieldSubType = 1;
        bsnGlobalDot11ShortPreambleFM2.validEnums = new int[] { 0, 1 };
        bsnGlobalDot11ShortPreambleFM2.enumStrings = new String[] { "Disable", "Enable" };
        bsnGlobalDot11ShortPreambleFM2.isRepresentedByCheckbox = true;     
        bsnGlobalDot11ShortPreambleFM2.fieldAccessPolicy = 2;
        bsnGlobalDot11ShortPreambleFM2.deviceMibAttributeName = "bsnGlobalDot11bShortPreamble";
        bsnGlobalDot11ShortPreambleFM2.deviceMibAttributeType = 1;
        bsnGlobalDot11ShortPreambleFM2.deviceMibAttributeAccessPolicy = 4;
        bsnGlobalDot11ShortPreambleFM2.supportedSinceVersion = "1.2.48.0";        
        cm.addFieldMetadata(bsnGlobalDot11ShortPreambleFM2);
		
		// Values start at 1 rather than 0, so the codes 1, 2 and 3 pair by position with
		// Automatic, On Demand and Off; an enum value is not an index into enumStrings.
		FieldMetadata rrmDot11bChannelConfigFM2 = new FieldMetadata("channelAssignmentMode");
        rrmDot11bChannelConfigFM2.fieldType = 1;
        rrmDot11bChannelConfigFM2.fieldSubType = 1;
        rrmDot11bChannelConfigFM2.validEnums = new int[] { 1,2,3 };
        rrmDot11bChannelConfigFM2.enumStrings = new String[] { "Automatic", "On Demand", "Off" };
        rrmDot11bChannelConfigFM2.fieldAccessPolicy = 2;
        rrmDot11bChannelConfigFM2.deviceMibAttributeName = "bsnGlobalDot11bDynamicChannelAssignment";
        rrmDot11bChannelConfigFM2.deviceMibAttributeType = 1;
        rrmDot11bChannelConfigFM2.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11bChannelConfigFM2);
		
        // Differs from its neighbours: access policies 1 and 2 instead of 2 and 4, device
        // attribute type 3, and a default of "600" given as a string, as every default in this
        // method is. powerControlInterval below repeats the same combination.
        FieldMetadata rrmDot11bChannelConfigFM3 = new FieldMetadata("channelUpdateInterval");
        rrmDot11bChannelConfigFM3.fieldType = 1;
        rrmDot11bChannelConfigFM3.fieldAccessPolicy = 1;
        rrmDot11bChannelConfigFM3.defaultValue = "600";
        rrmDot11bChannelConfigFM3.deviceMibAttributeName = "bsnGlobalDot11bDynamicChannelUpdateInterval";
        rrmDot11bChannelConfigFM3.deviceMibAttributeType = 3;
        rrmDot11bChannelConfigFM3.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(rrmDot11bChannelConfigFM3);
       

        // Bitmask pattern: fieldSubType 5 with bitNames in place of enumStrings, and each valid
        // value is a separate single bit, so choices combine by OR. For example, the first and
        // third names give 0x01 | 0x04 = 5, and all four give 15. A fifth choice would need 0x10
        // and a fifth name in the same position. This is also the first use of fm, which later
        // blocks reuse.
        FieldMetadata fm = new FieldMetadata ("dot11InputsForDCA");
        fm.fieldType = 1;
        fm.fieldSubType = 5;
        fm.validEnums = new int[] { 0x01,0x02,0x04,0x08 };
        fm.bitNames = new String[] { 
            "signalStrengthContribution",
            "avoidnon_802_11noise",
            "avoidForeignAPinterference",
            "avoidAirespaceAPload" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bInputsForDCA";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Uses the same three codes and labels as channelAssignmentMode but maps to a different
        // device attribute.
        FieldMetadata rrmDot11bPowerConfigFM2 = new FieldMetadata("dynamicPowerAssignment");
        rrmDot11bPowerConfigFM2.fieldType = 1;
        rrmDot11bPowerConfigFM2.fieldSubType = 1;
        rrmDot11bPowerConfigFM2.validEnums = new int[] { 1,2,3 };
        rrmDot11bPowerConfigFM2.enumStrings = new String[] { "Automatic", "On Demand", "Off" };
        rrmDot11bPowerConfigFM2.fieldAccessPolicy = 2;
        rrmDot11bPowerConfigFM2.deviceMibAttributeName = "bsnGlobalDot11bDynamicTransmitPowerControl";
        rrmDot11bPowerConfigFM2.deviceMibAttributeType = 1;
        rrmDot11bPowerConfigFM2.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11bPowerConfigFM2);

        // Limited only by the range 1 to 5, with no enum list and no default.
        FieldMetadata bsnGlobalDot11bPhyTxPowerFM2 = new FieldMetadata("currentTxPowerLevel");		
        bsnGlobalDot11bPhyTxPowerFM2.fieldType = 1;
        bsnGlobalDot11bPhyTxPowerFM2.checkRange = true;
        bsnGlobalDot11bPhyTxPowerFM2.minValue = 1;
        bsnGlobalDot11bPhyTxPowerFM2.maxValue = 5;
        bsnGlobalDot11bPhyTxPowerFM2.fieldAccessPolicy = 2;
        bsnGlobalDot11bPhyTxPowerFM2.deviceMibAttributeName = "bsnGlobalDot11bCurrentTxPowerLevel";
        bsnGlobalDot11bPhyTxPowerFM2.deviceMibAttributeType = 1;
        bsnGlobalDot11bPhyTxPowerFM2.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(bsnGlobalDot11bPhyTxPowerFM2);

        // Same settings as channelUpdateInterval, including the "600" default, but mapped to the
        // power control attribute.
        FieldMetadata rrmDot11bPowerConfigFM3 = new FieldMetadata("powerControlInterval");		
        rrmDot11bPowerConfigFM3.fieldType = 1;
        rrmDot11bPowerConfigFM3.fieldAccessPolicy = 1;
        rrmDot11bPowerConfigFM3.defaultValue = "600";
        rrmDot11bPowerConfigFM3.deviceMibAttributeName = "bsnGlobalDot11bDynamicTxPowerControlInterval";
        rrmDot11bPowerConfigFM3.deviceMibAttributeType = 3;
        rrmDot11bPowerConfigFM3.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(rrmDot11bPowerConfigFM3);
        
        // Every data rate field follows one template: three states 0, 1 and 2 labelled Disabled,
        // Supported and Mandatory, plus a fieldLabelResource with the display text. Each block
        // starts with a new FieldMetadata, so no setting from the previous field carries over. The
        // first four rates set neither a version limit nor a default.
        fm = new FieldMetadata ("dataRate1Mhz");
        fm.fieldLabelResource = "1 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate1Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata ("dataRate2Mhz");
        fm.fieldLabelResource = "2 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate2Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);        

        // Only the label, the field name and the device attribute name differ from the rate blocks
        // around it; the label writes the half as "1/2", while both names spell it out.
        fm = new FieldMetadata ("dataRate5AndHalfMhz");
        fm.fieldLabelResource = "5 1/2 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate5AndHalfMhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);        

        fm = new FieldMetadata ("dataRate11Mhz");
        fm.fieldLabelResource = "11 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate11Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);        

        fm = new FieldMetadata ("dot11gSupport");        
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "0";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDot11gSupport";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);    

        // The newer rates default to "1", which pairs by position with Supported, whereas the four
        // older rates above have no default.
        fm = new FieldMetadata ("dataRate6Mhz");
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "1";
        fm.fieldLabelResource = "6 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate6Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);        
        
        fm = new FieldMetadata ("dataRate9Mhz");
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "1";
        fm.fieldLabelResource = "9 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate9Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);        
        
        fm = new FieldMetadata ("dataRate12Mhz");
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "1";
        fm.fieldLabelResource = "12 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate12Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("dataRate18Mhz");
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "1";
        fm.fieldLabelResource = "18 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate18Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("dataRate24Mhz");
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "1";
        fm.fieldLabelResource = "24 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate24Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("dataRate36Mhz");
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "1";
        fm.fieldLabelResource = "36 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate36Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("dataRate48Mhz");
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "1";
        fm.fieldLabelResource = "48 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate48Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("dataRate54Mhz");
        fm.supportedSinceVersion = "1.2.62.0";
        fm.defaultValue = "1";
        fm.fieldLabelResource = "54 Mbps";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Supported", "Mandatory" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bDataRate54Mhz";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("picoCellMode");
        fm.supportedSinceVersion = "2.2.6.0";
		fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "bsnGlobalDot11bPicoCellMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // monitoring channels
        FieldMetadata monitoringChannelsFM = new FieldMetadata("monitoringChannels");        
        // Three values with lowercase labels all, country and dca; the default "1" is the first of
        // them, all.
        monitoringChannelsFM.supportedSinceVersion = "2.2.12.0";
        monitoringChannelsFM.fieldType = 1;
        monitoringChannelsFM.fieldSubType = 1;
        monitoringChannelsFM.validEnums = new int[] { 1,2,3 };
        monitoringChannelsFM.enumStrings = new String[] { "all", "country", "dca" };
        monitoringChannelsFM.fieldAccessPolicy = 2;
        monitoringChannelsFM.isRepresentedByCheckbox = true;        
        monitoringChannelsFM.deviceMibAttributeName = "bsnRrmDot11bChannelMonitorList";
        monitoringChannelsFM.deviceMibAttributeType = 1;
        monitoringChannelsFM.deviceMibAttributeAccessPolicy = 4;
        monitoringChannelsFM.defaultValue = "1";
        cm.addFieldMetadata(monitoringChannelsFM);         
        
        fm = new FieldMetadata ("fastRoamingMode");
        fm.supportedSinceVersion = "2.2.35.0";
        fm.supportedUntilVersion = "3.1.0.0";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "bsnGlobalDot11bFastRoamingMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Code 0 pairs with the label undefined, and codes 1 to 4 pair with the four lowest rates
        // in the same order as the data rate fields above.
        fm = new FieldMetadata ("fastRoamingVoipMinRate");
        fm.supportedSinceVersion = "2.2.35.0";
        fm.supportedUntilVersion = "2.2.133.0";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2,3,4 };
        fm.enumStrings = new String[] { "undefined", "rate1Mbps", "rate2Mbps", "rate5andHalfMbps", "rate11Mbps" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bFastRoamingVoipMinRate";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        // Codes 1 to 5 pair with labels zero through hundred, so each code is its label's position
        // plus one; for example, 3 pairs with fifty, and the default "1" is zero.
        fm = new FieldMetadata ("fastRoamingVoipPercentage");
        fm.supportedSinceVersion = "2.2.35.0";
        fm.supportedUntilVersion = "2.2.133.0";
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2,3,4,5 };
        fm.enumStrings = new String[] { "zero", "twentyfive", "fifty", "seventyfive", "hundred" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnGlobalDot11bFastRoamingVoipPercentage";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.defaultValue = "1";
        cm.addFieldMetadata(fm);

        // DOT11 DTIM period
        fm = new FieldMetadata ("dot11DTIMPeriod");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 255;
        fm.defaultValue = "1";
        fm.supportedSinceVersion = "2.2.41.0";
        fm.supportedUntilVersion = "5.0.0.0";
        fm.deviceMibAttributeName = "bsnGlobalDot11bDTIMPeriod";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        // MAC fragmentation threshold
        fm = new FieldMetadata ("dot11MacFragmentationThreshold");
        // The default "2346" sits on the upper bound of the 256 to 2346 range. Unlike the DTIM
        // field above, it has no end version.
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 256;
        fm.maxValue = 2346;
        fm.defaultValue = "2346";
        fm.supportedSinceVersion = "2.2.41.0";
        fm.deviceMibAttributeName = "bsnGlobalDot11bFragmentationThreshold";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("dot11MaxBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 100;
        fm.supportedSinceVersion = "3.0.49.0";
        fm.supportedUntilVersion = "3.1.0.0";
        fm.deviceMibAttributeName = "bsnGlobalDot11b80211eMaxBandwidth";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("dot11DtpcSupport");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnGlobalDot11bDTPCSupport";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.1.31.0";
        cm.addFieldMetadata(fm);

 		// dot11b Beacon flag
 		
 		fm = new FieldMetadata("ccxDot11bBeaconFlag"); 
 		// The only field with fieldType 4 and device attribute type 10. Its default is the string
 		// "false" rather than digits, so defaults in this method are not always numeric text.
 		fm.fieldType = 4;
 		fm.fieldAccessPolicy = 2; 
 		fm.defaultValue = "false";
 		fm.isRepresentedByCheckbox = true;
 		fm.deviceMibAttributeName = "clcrdot11bBeaconEnabled"; 
 		fm.deviceMibAttributeType = 10;  
 		fm.deviceMibAttributeAccessPolicy = 4; 
 		fm.supportedSinceVersion = "4.0.113.0"; 
 		cm.addFieldMetadata(fm); 
 	
		// dot11b beacon interval
 		fm = new FieldMetadata("ccxDot11bBeaconInterval"); 
 		// Device attribute type 23 appears nowhere else in this method. The default "6000" equals
 		// minValue, and the maximum is 3240000.
 		fm.fieldType = 1; 
 		fm.fieldAccessPolicy = 2; 
 		fm.checkRange = true;
 		fm.minValue = 6000;
 		fm.maxValue = 3240000;
 		fm.defaultValue = "6000";
 		fm.deviceMibAttributeName = "clcrdot11bBeaconInterval"; 
 		fm.deviceMibAttributeType = 23; 
 		fm.deviceMibAttributeAccessPolicy = 4; 
 		fm.supportedSinceVersion = "4.0.113.0";
 		cm.addFieldMetadata(fm);
 		
 		//Beam forming
 		FieldMetadata globalBeamForming = new FieldMetadata ("globalBeamForming");
 		// Here 1 is enable and 2 is disable, the reverse of the 0/1 Disable/Enable order used
 		// elsewhere, so a higher code does not mean on for this field. This field and the next are
 		// the only ones that set deviceMibAttributeIndex, both to "1".
 		globalBeamForming.fieldType = 1;
 		globalBeamForming.fieldSubType = 1;
 		globalBeamForming.validEnums = new int[] { 1,2 };
 		globalBeamForming.enumStrings = new String[] { "enable", "disable" };
 		globalBeamForming.fieldAccessPolicy = 2;
 		globalBeamForming.deviceMibAttributeName = "cLApNwLegacyBeamForming";
 		globalBeamForming.deviceMibAttributeIndex = "1";
 		globalBeamForming.deviceMibAttributeType = 1;
 		globalBeamForming.deviceMibAttributeAccessPolicy = 4;
 		globalBeamForming.supportedSinceVersion = "5.3.9.0";
 		cm.addFieldMetadata(globalBeamForming);
 		
 		FieldMetadata txPowerThreshold = new FieldMetadata ("txPowerThreshold");
   		txPowerThreshold.fieldType = 1;
		// The bounds are negative, -80 to -50, and the default "-70" lies between them. Device
		// attribute type 2 appears only on this field.
		txPowerThreshold.minValue=-80;
		txPowerThreshold.maxValue=-50;
		txPowerThreshold.defaultValue="-70";
		txPowerThreshold.checkRange = true;
   		txPowerThreshold.fieldAccessPolicy = 2;
   		txPowerThreshold.deviceMibAttributeName = "cLApNwTxPowerThreshold";
   		txPowerThreshold.deviceMibAttributeIndex = "1";
   		txPowerThreshold.deviceMibAttributeType = 2;
   		txPowerThreshold.deviceMibAttributeAccessPolicy = 4;
   		txPowerThreshold.supportedSinceVersion = "5.3.9.0";
   		cm.addFieldMetadata(txPowerThreshold);

		// The map key is the short name "Dot11bConfig", not the full className set at the top, so
		// lookups in the map must use this short key.
		classNameToMetadataList.put("Dot11bConfig", cm);
	}

}
