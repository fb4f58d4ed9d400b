/*
 * Builds the description of the Switching managed object in one static call. It holds a
 * ClassMetadata naming the class, its superclass, parent and key, plus one FieldMetadata per
 * attribute. Each field entry ties a model field to a device MIB attribute and carries type and
 * access codes, an enum table, range or length limits, a default and the controller version span
 * where it applies. addMetadataToRepository fills a fresh ClassMetadata in a fixed sequence,
 * reusing the local fm for every field, and finally stores the result in the caller's map under
 * the key "Switching". Nothing is kept between calls, so each call builds a new object and
 * replaces any earlier entry under that key.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

/**
 * Holds no state: the class only groups the string constants and the single static builder method.
 */
public class SwitchingMetadata {
	/**
	 * Default value for both AP global controller address fields built near the end of the method.
	 */
	private static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
	/**
	 * This and the following private labels, together with the two public constants, form the
	 * label column of the two controller address-type enum tables, where their position must line
	 * up with the validEnums codes.
	 */
	private static final String UNKNOWN = "Unknown";
	private static final String IPV4Z = "IPv4z";
	private static final String IPV6 = "IPv6";
	private static final String IPV6Z = "IPv6z";
    /**
     * Public, unlike the labels above, so code elsewhere can compare against the same strings the
     * address-type tables use for codes 1 and 16.
     */
    public static final String IPV4_ADDRESS_TYPE = "IPv4";
    public static final String DNS_ADDRESS_TYPE = "DNS";
	
    /**
     * Takes a raw Map and adds exactly one entry to it, so the map must be non-null and accept
     * put. The key is the short name "Switching", not cm.className, so lookups must use that short
     * name. A second call replaces the first ClassMetadata with a newly built one.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        // Both locals are reassigned for every field. Each block starts with new FieldMetadata, so
        // no setting from one field carries over to the next.
        ClassMetadata cm = null;
        FieldMetadata fm = null;

        cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.Switching";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // Instances are keyed by the single attribute deviceIpAddress, which is not among the
        // FieldMetadata entries built in this method.
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        // The poll task's XML file name, task name and description are set together as plain
        // strings and are not checked here.
        cm.generateWebServicesPollTaskXmlFileName = "PollInventory.xml";
        cm.generateWebServicesPollTaskName = "WCS Inventory Statistics";
        cm.generateWebServicesPollTaskDescription = "WCS Inventory Statistics Collection";
        cm.helpTag = "wcs_configure_controllers_ipaddr_system";
        cm.templateCategory = 4;
        cm.displayNameClassName = "General";

        // The first eight fields share one pattern: fieldType 3, fieldAccessPolicy 1 and
        // deviceMibAttributeAccessPolicy 2. This is the same access pair used by
        // systemCurrentTime, which its comment marks read only. The two MAC address fields pair
        // fieldSubType 3 with MIB type 18, while the address, mask and gateway fields pair
        // fieldSubType 2 with MIB type 11.
        fm = new FieldMetadata("servicePortBurnedInMacAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentServicePortBurnedInMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("servicePortIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentServicePortIPAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("servicePortNetworkMask");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentServicePortSubnetMask";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // validEnums and enumStrings are matched by position, so both arrays must keep the same
        // length and order. Here code 1 is "None" and code 3 is "DHCP". There is no code 2 in this
        // table, so a value of 2 has no label.
        fm = new FieldMetadata("servicePortNetworkConfigProtocol");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 3 };
        fm.enumStrings = new String[] { "None", "DHCP" };
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentServicePortConfigProtocol";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("burnedInMacAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentNetworkBurnedInMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("networkIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentNetworkIPAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("networkNetworkMask");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentNetworkSubnetMask";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("defaultGateway");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentNetworkDefaultGateway";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Unlike the fields around it, this one sets neither a fieldSubType nor a range, and maps
        // to MIB type 2.
        fm = new FieldMetadata("dsPortNumber");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentNetworkDsPortNumber";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The limits 0 and 4095 are paired with checkRange = true, the same trio every
        // range-checked field in this method sets.
        fm = new FieldMetadata("managementVlan");
        fm.fieldType = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 4095;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "agentNetworkManagementVlan";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // First of several on/off enums with codes 0 and 1 labelled "Disable" and "Enable". The
        // default "0" is a code, not an index, and so selects "Disable".
        fm = new FieldMetadata("allowWiressMgmt");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "agentNetworkAllowMgmtViaWireless";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        // Only a lower version bound is given. Fields without supportedUntilVersion have no upper
        // bound set in this method.
        fm.supportedSinceVersion = "1.1.0.31";
        cm.addFieldMetadata(fm);

        // Same enum table, default and access codes as allowWiressMgmt, but with no version bound
        // at all.
        fm = new FieldMetadata("primarySwitch");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnPrimaryMwarForAPs";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("loadBalancing");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnGlobalDot11LoadBalancing";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("overAirProvisionApMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnOverAirProvisionApMode";
        fm.deviceMibAttributeType = 1;
 		fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.0.61.0";
        fm.supportedUntilVersion = "6.0.183.57";
        cm.addFieldMetadata(fm);

        // "Disable" is code 2 here, not 0 as in the 0/1 tables above, and no default is set. A
        // value of 0 has no label in this table.
        fm = new FieldMetadata("dot3FlowControlMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Enable", "Disable" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentSwitchDot3FlowControlMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Every fieldType 4 field in this method pairs with MIB type 10. isRepresentedByCheckbox
        // is set to false here and for cdpOnController, and to true for cdpOnAllAps.
        fm = new FieldMetadata("dot3Bridging");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = false;
        fm.deviceMibAttributeName = "clsDot3BridgeEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.42.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cdpOnController");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = false;
        fm.deviceMibAttributeName = "cdpGlobalRun";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.0.155.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cdpOnAllAps");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "clcCdpGlobalEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.66.0";
        cm.addFieldMetadata(fm);

        // The default "60" lies inside the 5 to 254 range. The same holds for every range-checked
        // default in this method: 180 in 10 to 255, 3 in 3 to 20, and 10 in 1 to 30.
        fm = new FieldMetadata("cdpRefreshTimeInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 5;
        fm.maxValue = 254;
        fm.defaultValue = "60";
        fm.deviceMibAttributeName = "clcCdpMessageInterval";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.132.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cdpHoldTime");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 10;
        fm.maxValue = 255;
        fm.defaultValue = "180";
        fm.deviceMibAttributeName = "cdpGlobalHoldTime";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.132.0";
        cm.addFieldMetadata(fm);

        // The default "1" is a code and selects "v1". Code 2 gives "v2".
        fm = new FieldMetadata("cdpAdvtVersion");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "v1", "v2" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "clcCdpAdvtVersion";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.132.0";
        cm.addFieldMetadata(fm);

        // Range 90 to 100000, with no default and no version bound.
        fm = new FieldMetadata("userIdleTimeout");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 90;
        fm.maxValue = 100000;
        fm.deviceMibAttributeName = "agentNetworkUserIdleTimeout";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("mobilityAnchorGroupKeepAliveCount");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 3;
        fm.maxValue = 20;
        fm.defaultValue = "3";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "CISCO-TEMP-LWAPP-MOBILITY-MIB.cLMobilityAnchorGroupKeepAliveNumber";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.43.0";
        fm.supportedUntilVersion = "6.0.50.0";

        // The extra mapping holds only a MIB name and a lower version bound. It is attached to fm
        // before fm is handed to cm.
        FieldSnmpMetadata snmpMetadata = new FieldSnmpMetadata();
        snmpMetadata.deviceMibAttributeName = "CISCO-LWAPP-MOBILITY-MIB.cLMobilityAnchorGroupKeepAliveNumber";
        snmpMetadata.supportedSinceVersion = "6.0.51.0";
        fm.addSnmpMetadata(snmpMetadata);
        cm.addFieldMetadata(fm);

        // Built the same way as the keep-alive count: default 10 within 1 to 30, the same prefixed
        // main mapping, and a second mapping from 6.0.51.0.
        fm = new FieldMetadata("mobilityAnchorGroupKeepAliveInterval");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 30;
        fm.defaultValue = "10";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "CISCO-TEMP-LWAPP-MOBILITY-MIB.cLMobilityAnchorGroupKeepAliveInterval";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.43.0";
        fm.supportedUntilVersion = "6.0.50.0";

        // A new FieldSnmpMetadata is created instead of editing the count's object, so the two
        // fields never share one mapping instance.
        snmpMetadata = new FieldSnmpMetadata();
        snmpMetadata.deviceMibAttributeName = "CISCO-LWAPP-MOBILITY-MIB.cLMobilityAnchorGroupKeepAliveInterval";
        snmpMetadata.supportedSinceVersion = "6.0.51.0";
        fm.addSnmpMetadata(snmpMetadata);
        cm.addFieldMetadata(fm);

        // maxValue is Integer.MAX_VALUE, so no int can exceed it and only the lower limit 10 can
        // reject a value.
        fm = new FieldMetadata("arpTimeout");
        fm.fieldType = 2;
        fm.checkRange = true;
        fm.minValue = 10;
        fm.maxValue = Integer.MAX_VALUE;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentNetworkArpTimeout";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Current system time: read only
        fm = new FieldMetadata("systemCurrentTime");
        // Transient, with the 1/2 access pair that the comment above calls read only. The same
        // pair recurs on the other status fields such as systemTemperature and the power-supply
        // flags.
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "bsnSystemCurrentTime";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Set current time: write only
        fm = new FieldMetadata("updateSystemTime");
        // Shares MIB type 5 and the transient flag with systemCurrentTime. It differs in the 2/4
        // access pair, which the comment above calls write only.
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "bsnUpdateSystemTime";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // LWAPP transport mode
        fm = new FieldMetadata("lwappTransportMode");
        // The default "2" is the code for "Layer3", not an array index.
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Layer2", "Layer3" };
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentSwitchLwappTransportMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.0.35.0";
        cm.addFieldMetadata(fm);

        // Info LWAPP transport mode
        fm = new FieldMetadata("infoLwappTransportMode");
        // The info twin of lwappTransportMode adds code 0, "UNKNOWN", which is also its default.
        // It is transient and carries the read-only access pair, so only lwappTransportMode
        // carries the writable 2/4 pair.
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "UNKNOWN", "Layer2", "Layer3" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "agentSwitchInfoLwappTransportMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "2.0.35.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("peerBlockingMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums lists 1 before 0, so the labels pair by position as 1 → "Enable" and 0 →
        // "Disable". The arrays are not sorted, and reordering one without the other would swap
        // the meanings.
        fm.validEnums = new int[] { 1, 0 };
        fm.enumStrings = new String[] { "Enable", "Disable" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentNetworkPeerToPeerBlockingMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.0.35.0";
        fm.supportedUntilVersion = "4.1.186.0";
        cm.addFieldMetadata(fm);

        // Timezone delta, range -23 to 23
        fm = new FieldMetadata("systemTimezoneDelta");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.isTransient = true;
        fm.minValue = -23;
        fm.maxValue = 23;
        fm.deviceMibAttributeName = "bsnSystemTimezoneDelta";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.1.13.0";
        cm.addFieldMetadata(fm);

        // Timezone Delta Minutes
        fm = new FieldMetadata("systemTimezoneDeltaMinutes");
        // Unlike the hour delta, it sets no range values and starts later, at 2.1.55.0.
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "bsnSystemTimezoneDeltaMinutes";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.1.55.0";
        cm.addFieldMetadata(fm);

        // Timezone Daylight Savings
        fm = new FieldMetadata("systemTimezoneDaylightSavings");
        // The default "1" selects "Enable". The field is both an enum table and flagged for a
        // checkbox, the only enum here with isRepresentedByCheckbox true.
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.fieldAccessPolicy = 2;
        fm.isTransient = true;
        fm.defaultValue = "1";
        fm.deviceMibAttributeName = "bsnSystemTimezoneDaylightSavings";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "2.1.13.0";
        cm.addFieldMetadata(fm);

        // checkSize with maxLength 32 limits the length of the value. rfNetworkName below uses the
        // same pair with 19.
        fm = new FieldMetadata("rfMobilityGroup");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.deviceMibAttributeName = "bsnRFMobilityDomainName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // apFallback and appleTalkBridging use the labels "Disabled" and "Enabled" rather than
        // "Disable" and "Enable". Code 0 is still the default in both.
        fm = new FieldMetadata("apFallback");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disabled", "Enabled" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnApFallbackEnabled";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.2.12.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("appleTalkBridging");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disabled", "Enabled" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAppleTalkEnabled";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.2.12.0";
        cm.addFieldMetadata(fm);

        // Temperature
        fm = new FieldMetadata("systemTemperature");
        // Transient and read-only like the other status fields. It sets no range and no version
        // bound.
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "bsnSensorTemperature";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rfNetworkName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 19;
        fm.deviceMibAttributeName = "bsnRFNetworkName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.0.6.0";
        cm.addFieldMetadata(fm);

        // Same 0/1 "Disabled"/"Enabled" table as apFallback, available from 3.0.9.0.
        fm = new FieldMetadata("fastSsidChange");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disabled", "Enabled" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnFastSSIDChangeFeature";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.0.9.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("infoPowerSupply1Present");
        // The four power-supply fields share labels "false" and "true" on codes 0 and 1. Their
        // default "0" selects "false", and all four start at 3.0.20.0.
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "false", "true" };
        fm.defaultValue = "0"; // false
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "agentSwitchInfoPowerSupply1Present";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "3.0.20.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("infoPowerSupply1Operational");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "false", "true" };
        fm.defaultValue = "0"; // false
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "agentSwitchInfoPowerSupply1Operational";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "3.0.20.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("infoPowerSupply2Present");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "false", "true" };
        fm.defaultValue = "0"; // false
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "agentSwitchInfoPowerSupply2Present";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "3.0.20.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("infoPowerSupply2Operational");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "false", "true" };
        fm.defaultValue = "0"; // false
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "agentSwitchInfoPowerSupply2Operational";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "3.0.20.0";
        cm.addFieldMetadata(fm);

        // Active Config LAG Mode
        fm = new FieldMetadata("lagConfigMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "off", "on" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentLagConfigMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.2.11.0";
        fm.supportedUntilVersion = "5.2.25.999";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("symmetricTunnelingMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.deviceMibAttributeName = "CISCO-TEMP-LWAPP-MOBILITY-MIB.cLMobilityAnchorSmtStatus";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.56.0";
        fm.supportedUntilVersion = "5.2.24.999";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("infoSymmetricTunnelingMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "CISCO-TEMP-LWAPP-MOBILITY-MIB.cLMobilityAnchorCurrentSmt";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "4.1.56.0";
        fm.supportedUntilVersion = "5.2.24.999";
        cm.addFieldMetadata(fm);

        // DhcpProxyEnabled
        fm = new FieldMetadata("dhcpProxyEnabled");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "clsConfigDhcpProxyEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "4.2.134.0";
        fm.supportedUntilVersion = "5.0.0.0";
        cm.addFieldMetadata(fm);

        // AP Failover Priority Configurable
        fm = new FieldMetadata("apFailoverPriorityConfigurable");
        fm.fieldType = 4;
        // Boolean fields that can be written, from here to aclCounter, default to "false". The
        // status booleans set no default.
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.deviceMibAttributeName = "cLApGlobalFailoverPriority";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.1.20.0";
        cm.addFieldMetadata(fm);

        // Broadcasting Forwarding Status
        fm = new FieldMetadata("broadcastForwarding");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.deviceMibAttributeName = "cLSysBroadcastForwardingEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.2.26.0";
        cm.addFieldMetadata(fm);

        // LAG Mode (Enabled / Disabled)
        fm = new FieldMetadata("lagMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.deviceMibAttributeName = "cLSysLagModeEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.2.26.0";
        cm.addFieldMetadata(fm);

        // LAG has been configured and is in transition
        fm = new FieldMetadata("infoLagMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "cLSysLagModeInTransition";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "5.2.26.0";
        cm.addFieldMetadata(fm);

        // Web Radius Authentication
        fm = new FieldMetadata("webRadiusAuthentication");
        // Three codes, 1 to 3, labelled pap, chap and md5-chap, with no default.
        // deviceMibAttributeAccessPolicy is set after the version here. These are plain field
        // assignments, so their order has no effect.
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "pap", "chap", "md5-chap" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "claWebRadiusAuthentication";
        fm.deviceMibAttributeType = 1;
        fm.supportedSinceVersion = "5.3.15.0";
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        // AP Primary Discovery Timeout
        fm = new FieldMetadata("apPrimaryDiscoveryTimeout");
        // checkRange is set after the limits 30 and 3600. As with all these plain assignments,
        // this order does not change the result.
        fm.fieldType = 1;
        fm.minValue = 30;
        fm.maxValue = 3600;
        fm.checkRange = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApPrimaryDiscoveryTimeout";
        fm.deviceMibAttributeType = 3;
        fm.supportedSinceVersion = "5.3.15.0";                
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // ACL Counter
        fm = new FieldMetadata("aclCounter");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.deviceMibAttributeName = "claAclCounterEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.15.0";
        cm.addFieldMetadata(fm);

        // Global primary controller address
        fm = new FieldMetadata("apGlobalPrimaryControllerAddress");
        // Address and type are linked only by name: infoFieldName must equal the exact name of the
        // type field built next, so renaming one needs the other changed too. The address uses MIB
        // type 22 and its type field uses 21.
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = DEFAULT_IP_ADDRESS;
        fm.infoFieldName = "apGlobalPrimaryControllerAddressType";
        fm.deviceMibAttributeName = "cLApGlobalPrimaryControllerAddress";
        fm.deviceMibAttributeType = 22;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "6.0.0.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apGlobalPrimaryControllerAddressType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 16 };
        fm.enumStrings = new String[] { UNKNOWN, IPV4_ADDRESS_TYPE, IPV6, IPV4Z, IPV6Z, DNS_ADDRESS_TYPE };
        fm.fieldAccessPolicy = 1;
        fm.defaultValue = "1";
        fm.deviceMibAttributeName = "cLApGlobalPrimaryControllerAddressType";
        fm.deviceMibAttributeType = 21;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "6.0.0.0";
        cm.addFieldMetadata(fm);

        // Completes the primary trio of address, type and name, all from 6.0.0.0. The name uses
        // MIB type 5 and sets no length check.
        fm = new FieldMetadata("apGlobalPrimaryControllerName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApGlobalPrimaryControllerName";
        fm.supportedSinceVersion = "6.0.0.0";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.defaultValue = "";
        cm.addFieldMetadata(fm);

        // The secondary trio repeats the primary pattern field for field. Its infoFieldName must
        // likewise match the secondary type field's name.
        fm = new FieldMetadata("apGlobalSecondaryControllerAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = DEFAULT_IP_ADDRESS;
        fm.infoFieldName = "apGlobalSecondaryControllerAddressType";
        fm.deviceMibAttributeName = "cLApGlobalSecondaryControllerAddress";
        fm.deviceMibAttributeType = 22;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "6.0.0.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apGlobalSecondaryControllerAddressType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 16 };
        fm.enumStrings = new String[] { UNKNOWN, IPV4_ADDRESS_TYPE, IPV6, IPV4Z, IPV6Z, DNS_ADDRESS_TYPE };
        fm.fieldAccessPolicy = 1;
        fm.defaultValue = "1";
        fm.deviceMibAttributeName = "cLApGlobalSecondaryControllerAddressType";
        fm.deviceMibAttributeType = 21;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "6.0.0.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apGlobalSecondaryControllerName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApGlobalSecondaryControllerName";
        fm.supportedSinceVersion = "6.0.0.0";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.defaultValue = "";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("talwarCpuUsage");
        fm.fieldAccessPolicy = 1;
        fm.fieldType = 3;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "clsAllCpuUsage";
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.deviceMibAttributeType = 5;
        fm.supportedSinceVersion = "6.0.183.3";
        cm.addFieldMetadata(fm);
        
        // Writable, with no range, default or enum table set here.
        fm = new FieldMetadata("globalTcpMssAdjust");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApGlobalTcpMss";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "6.0.183.3";
        cm.addFieldMetadata(fm);

        // The entry is stored only after every field has been added, so this call never leaves a
        // partly built ClassMetadata in the map.
        classNameToMetadataList.put("Switching", cm);
    }
}
