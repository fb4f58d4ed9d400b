/*
 * Builds one ClassMetadata description of a wireless client record and registers it in a
 * caller-supplied map. The description covers the storage class and its superclass, the device
 * table to read, the key attributes, the database indexes, the retention and cleanup rules, and
 * one FieldMetadata per attribute. Each FieldMetadata maps a stored field to a device MIB
 * attribute, with its type, access policy, enum labels, size limits and the firmware version range
 * in which it applies. addMetadataToRepository calls createMetadata, then adds a parent class name
 * before storing the result. Every call builds new objects, so the two methods share no state and
 * need no call order.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

/**
 * Holds the metadata for the BsnMobileStation managed object.
 */
public class BsnMobileStationMetadata {

	/**
	 * Stores the result under the short key "BsnMobileStation"; Map.put replaces any earlier entry
	 * under that key, so calling twice leaves only the newer object. The map is raw-typed, and a
	 * null map throws at put only after createMetadata has already run.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = createMetadata();
		// The parent class name is set only on this path, so an object obtained by calling
		// createMetadata directly carries no parent.
		cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
		classNameToMetadataList.put("BsnMobileStation", cm);
	}

	/**
	 * Returns a new ClassMetadata on every call, built in one straight sequence with no branches,
	 * so the result never depends on input or earlier calls.
	 */
	public static ClassMetadata createMetadata() {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.wlan.BsnMobileStation";
		cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
		cm.deviceMibTableName = "bsnMobileStationTable";
		cm.handleSparseInDevice = 3;

		// A record is identified by the device address together with the client MAC, so the same
		// MAC reported by two devices yields two separate records.
		cm.keyAttributeNames = new String[] { "deviceIpAddress", "macAddress" };
		cm.helpTag = "wcs_home_general";

		// Each single-field index names an attribute declared below; for example ApMac_IDX covers
		// lradMacAddr, the access point MAC that the client is attached to.
		cm.addIndex("UserName_IDX", new String[] { "userName" });
		cm.addIndex("IpAddress_IDX", new String[] { "ipAddress" });
		cm.addIndex("FirstSeen_IDX", new String[] { "firstSeen" });
		cm.addIndex("ApMac_IDX", new String[] { "lradMacAddr" });
		cm.addIndex("Status_IDX", new String[] { "status" });
		cm.addIndex("SSID_IDX", new String[] { "ssId" });

		cm.addIndex("MACADDRESS_EVENTTIME_IDX", new String[] { "macAddress", "eventTime" });

		// The event time attribute names the eventTime field declared near the end; automatic
		// cleanup on that field is switched off, so removal by age relies on the two manual
		// cleanup rules below.
		cm.eventTimeAttrName = "eventTime";
		cm.defaultKeepForDays = 7;
		cm.defaultMaxRows = 50000;
		cm.cleanupLockKey = "clientUpdateLock";
		cm.autoCleanupOnEventTime = false;
		// The filter strings test status codes from the status enum below: before the general
		// cutoff, rows are selected unless status is 3 ("Associated"), so an associated client
		// outlives that cutoff; before the probing cutoff, only rows with status 7 ("Probing") are
		// selected.
		cm.addManualCleanup(ClassMetadata.CleanupRangeSelector.BEFORE_CUTOFF, "status <> 3");
		cm.addManualCleanup(ClassMetadata.CleanupRangeSelector.BEFORE_PROBING_CLIENT_CUTOFF, "status = 7");

		// The client MAC is stored as text with the MAC subtype but read from the device as an
		// octet string; it is one of the two key attributes, which matches the required access
		// policy on both sides.
		FieldMetadata field = new FieldMetadata("macAddress");
		field.fieldType = 3;// CHAR;
		field.fieldSubType = 3; // MACADDRESS;
		field.fieldAccessPolicy = 1; // INPUT required;
		field.deviceMibAttributeName = "bsnMobileStationMacAddress";
		field.deviceMibAttributeType = 18; // OCTET_STRING;
		field.deviceMibAttributeAccessPolicy = 1; // INPUT required;
		cm.addFieldMetadata(field);

		// Neither converted address declares a device MIB attribute, so nothing here maps it to
		// device data; each starts from the default "0" as a numeric companion to a text address
		// field.
		FieldMetadata convertedDeviceIpAddress = new FieldMetadata("convertedDeviceIpAddress");
		convertedDeviceIpAddress.fieldType = 2; // NUMBER;
		convertedDeviceIpAddress.fieldAccessPolicy = 2; // INPUT no;
		convertedDeviceIpAddress.defaultValue = "0";
		cm.addFieldMetadata(convertedDeviceIpAddress);

		// The device reports an IP address type, which is stored as text with the IP address
		// subtype; IpAddress_IDX indexes this field.
		FieldMetadata ipAddress = new FieldMetadata("ipAddress");
		ipAddress.fieldType = 3; // CHAR;
		ipAddress.fieldSubType = 2; // IPADDRESS;
		ipAddress.fieldAccessPolicy = 2; // INPUT no;
		ipAddress.deviceMibAttributeName = "bsnMobileStationIpAddress";
		ipAddress.deviceMibAttributeType = 11; // IPADDRESS;
		ipAddress.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(ipAddress);

		FieldMetadata convertedIpAddress = new FieldMetadata("convertedIpAddress");
		convertedIpAddress.fieldType = 2; // NUMBER;
		convertedIpAddress.fieldAccessPolicy = 2; // INPUT no;
		convertedIpAddress.defaultValue = "0";
		cm.addFieldMetadata(convertedIpAddress);

		FieldMetadata userName = new FieldMetadata("userName");
		userName.fieldType = 3; // CHAR;
		userName.fieldAccessPolicy = 2; // INPUT no;
		// checkSize with maxLength 255 bounds the stored user name, which UserName_IDX indexes.
		userName.checkSize = true;
		userName.maxLength = 255;
		userName.deviceMibAttributeName = "bsnMobileStationUserName";
		userName.deviceMibAttributeType = 5; // STRING;
		userName.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(userName);

		field = new FieldMetadata("lradMacAddr");
		field.fieldType = 3; // CHAR;
		field.fieldSubType = 3; // MACADDRESS;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationAPMacAddr";
		field.deviceMibAttributeType = 18; // OCTET_STRING;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// The device slot id is a plain integer read as an integer on both sides.
		FieldMetadata lradIfSlotId = new FieldMetadata("lradIfSlotId");
		lradIfSlotId.fieldType = 1; // INTEGER;
		lradIfSlotId.fieldAccessPolicy = 2; // INPUT no;
		lradIfSlotId.deviceMibAttributeName = "bsnMobileStationAPIfSlotId";
		lradIfSlotId.deviceMibAttributeType = 1; // INTEGER;
		lradIfSlotId.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(lradIfSlotId);

		// Declares no device attribute, so its value begins as the empty-string default.
		field = new FieldMetadata("locationServerName");
		field.fieldType = 3; // CHAR;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.defaultValue = "";
		cm.addFieldMetadata(field);

		// The device reports an unsigned integer, which is held in a signed INTEGER field.
		FieldMetadata essIndex = new FieldMetadata("essIndex");
		essIndex.fieldType = 1; // INTEGER;
		essIndex.fieldAccessPolicy = 2; // INPUT no;
		essIndex.deviceMibAttributeName = "bsnMobileStationEssIndex";
		essIndex.deviceMibAttributeType = 3; // UNSIGNED_INTEGER;
		essIndex.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(essIndex);

		// SSID_IDX indexes this field; profileName below reads the same device attribute on older
		// firmware.
		FieldMetadata ssIdField = new FieldMetadata("ssId");
		ssIdField.fieldType = 3; // CHAR;
		ssIdField.fieldAccessPolicy = 2; // INPUT no;
		ssIdField.deviceMibAttributeName = "bsnMobileStationSsid";
		ssIdField.deviceMibAttributeType = 5; // STRING;
		ssIdField.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(ssIdField);

		// Read from cldcClientWlanProfileName since 4.0.198.0
		FieldMetadata profileName = new FieldMetadata("profileName");
		profileName.fieldType = 3; // CHAR;
		profileName.fieldAccessPolicy = 2; // INPUT no;
		// The same version string that ends this direct mapping starts the FieldSnmpMetadata entry
		// added below, so the source switches from the SSID attribute to the profile name
		// attribute at one boundary.
		profileName.supportedUntilVersion = "4.0.198.0";
		profileName.deviceMibAttributeName = "bsnMobileStationSsid";
		profileName.deviceMibAttributeType = 4; 
		profileName.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		FieldSnmpMetadata snmpMetadata = new FieldSnmpMetadata();
		snmpMetadata.supportedSinceVersion = "4.0.198.0";
		snmpMetadata.deviceMibAttributeName = "cldcClientWlanProfileName";
		snmpMetadata.deviceMibAttributeType = 4; 
		snmpMetadata.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		profileName.addSnmpMetadata(snmpMetadata);
		cm.addFieldMetadata(profileName);

		FieldMetadata aidField = new FieldMetadata("aid");
		aidField.fieldType = 1; // INTEGER;
		aidField.fieldAccessPolicy = 2; // INPUT no;
		aidField.deviceMibAttributeName = "bsnMobileStationAID";
		aidField.deviceMibAttributeType = 3; // UNSIGNED_INTEGER;
		aidField.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(aidField);

		// validEnums and enumStrings are parallel arrays paired by position: value 3 is the fourth
		// label "Associated" and value 7 the eighth label "Probing", which are the codes the
		// cleanup filters above test.
		FieldMetadata statusField = new FieldMetadata("status");
		statusField.fieldType = 1; // INTEGER;
		statusField.fieldSubType = 1; // HTMLSELECT;
		statusField.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		statusField.enumStrings = new String[] { "Idle", "Auth Pending", "Authenticated", "Associated", "Power Save", "Disassociated", "To be Deleted", "Probing", "Blacklisted" };
		statusField.fieldAccessPolicy = 2; // INPUT no;
		statusField.deviceMibAttributeName = "bsnMobileStationStatus";
		statusField.deviceMibAttributeType = 1; // INTEGER;
		statusField.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(statusField);

		// A plain integer copied from the device, with no enum list to constrain it.
		field = new FieldMetadata("reasonCode");
		field.fieldType = 1; // INTEGER;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationReasonCode";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// Read from the device as a plain integer with no enum list.
		FieldMetadata statusCodeField = new FieldMetadata("statusCode");
		statusCodeField.fieldType = 1; // INTEGER;
		statusCodeField.fieldAccessPolicy = 2; // INPUT no;
		statusCodeField.deviceMibAttributeName = "bsnMobileStationStatusCode";
		statusCodeField.deviceMibAttributeType = 1; // INTEGER;
		statusCodeField.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(statusCodeField);

		// Codes 0 to 7 pair by position with the eight labels, so value 4 shows as "Handoff".
		field = new FieldMetadata("mobilityStatus");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		field.enumStrings = new String[] { "Unassociated", "Local", "Anchor", "Foreign", "Handoff", "Unknown", "ExportAnchor", "ExportForeign" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationMobilityStatus";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// The codes start at 1, not 0, so labels match by position rather than by value: the
		// default "1" is the first label "Reg-Client", and 3 is the third label "WGB".
		field = new FieldMetadata("wgbStatus");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 1, 2, 3 };
		field.enumStrings = new String[] { "Reg-Client", "WGB-Client", "WGB" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "cldcClientWgbStatus";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "4.1.115.0";
		field.defaultValue = "1";
		cm.addFieldMetadata(field);

		// Applies only from its start version and sets no default, unlike wgbStatus above.
		field = new FieldMetadata("wgbMacAddress");
		field.fieldType = 3; // CHAR;
		field.fieldSubType = 3; // MACADDRESS;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "cldcClientWgbMacAddress";
		field.deviceMibAttributeType = 18; // OCTET_STRING;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "4.1.115.0";
		cm.addFieldMetadata(field);

		// Follows the same text-with-IP-subtype pattern as ipAddress, read from an IP address
		// device attribute.
		field = new FieldMetadata("anchorAddress");
		field.fieldType = 3; // CHAR;
		field.fieldSubType = 2; // IPADDRESS;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationAnchorAddress";
		field.deviceMibAttributeType = 11; // IPADDRESS;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// This and the next four capability flags use the same two-value list, 0 for "Not
		// Implemented" and 1 for "Implemented".
		field = new FieldMetadata("CFPollable");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1 };
		field.enumStrings = new String[] { "Not Implemented", "Implemented" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationCFPollable";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		FieldMetadata cfPollRequest = new FieldMetadata("cfPollRequest");
		cfPollRequest.fieldType = 1; // INTEGER;
		cfPollRequest.fieldSubType = 1; // HTMLSELECT;
		cfPollRequest.validEnums = new int[] { 0, 1 };
		cfPollRequest.enumStrings = new String[] { "Not Implemented", "Implemented" };
		cfPollRequest.fieldAccessPolicy = 2; // INPUT no;
		cfPollRequest.deviceMibAttributeName = "bsnMobileStationCFPollRequest";
		cfPollRequest.deviceMibAttributeType = 1; // INTEGER;
		cfPollRequest.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(cfPollRequest);

		FieldMetadata channelAgilityEnabled = new FieldMetadata("channelAgilityEnabled");
		channelAgilityEnabled.fieldType = 1; // INTEGER;
		channelAgilityEnabled.fieldSubType = 1; // HTMLSELECT;
		channelAgilityEnabled.validEnums = new int[] { 0, 1 };
		channelAgilityEnabled.enumStrings = new String[] { "Not Implemented", "Implemented" };
		channelAgilityEnabled.fieldAccessPolicy = 2; // INPUT no;
		channelAgilityEnabled.deviceMibAttributeName = "bsnMobileStationChannelAgilityEnabled";
		channelAgilityEnabled.deviceMibAttributeType = 1; // INTEGER;
		channelAgilityEnabled.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(channelAgilityEnabled);

		FieldMetadata pbccOptionImplemented = new FieldMetadata("pbccOptionImplemented");
		pbccOptionImplemented.fieldType = 1; // INTEGER;
		pbccOptionImplemented.fieldSubType = 1; // HTMLSELECT;
		pbccOptionImplemented.validEnums = new int[] { 0, 1 };
		pbccOptionImplemented.enumStrings = new String[] { "Not Implemented", "Implemented" };
		pbccOptionImplemented.fieldAccessPolicy = 2; // INPUT no;
		pbccOptionImplemented.deviceMibAttributeName = "bsnMobileStationPBCCOptionImplemented";
		pbccOptionImplemented.deviceMibAttributeType = 1; // INTEGER;
		pbccOptionImplemented.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(pbccOptionImplemented);

		FieldMetadata shortPreambleOptionImplemented = new FieldMetadata("shortPreambleOptionImplemented");
		shortPreambleOptionImplemented.fieldType = 1; // INTEGER;
		shortPreambleOptionImplemented.fieldSubType = 1; // HTMLSELECT;
		shortPreambleOptionImplemented.validEnums = new int[] { 0, 1 };
		shortPreambleOptionImplemented.enumStrings = new String[] { "Not Implemented", "Implemented" };
		shortPreambleOptionImplemented.fieldAccessPolicy = 2; // INPUT no;
		shortPreambleOptionImplemented.deviceMibAttributeName = "bsnMobileStationShortPreambleOptionImplemented";
		shortPreambleOptionImplemented.deviceMibAttributeType = 1; // INTEGER;
		shortPreambleOptionImplemented.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(shortPreambleOptionImplemented);

		// The device value is unsigned and is held in an INTEGER field.
		field = new FieldMetadata("sessionTimeout");
		field.fieldType = 1; // INTEGER;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationSessionTimeout";
		field.deviceMibAttributeType = 3; // UNSIGNED_INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// The values are not contiguous: 128 pairs with the fourth label "OPENAndEAP", so a label
		// must be found by searching validEnums, since enumStrings has only four entries and
		// indexing it by the value 128 would go out of bounds.
		field = new FieldMetadata("authenticationAlgorithm");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1, 2, 128 };
		field.enumStrings = new String[] { "OPENSYSTEM", "SHAREDKEY", "UNKNOWN", "OPENAndEAP" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationAuthenticationAlgorithm";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// Value 0 is "Not Available", so an enabled state reads 1 and a disabled state 2.
		field = new FieldMetadata("wepState");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1, 2 };
		field.enumStrings = new String[] { "Not Available", "ENABLE", "DISABLE" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationWepState";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		field = new FieldMetadata("switchPort");
		field.fieldType = 1; // INTEGER;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationPortNumber";
		field.deviceMibAttributeType = 3; // UNSIGNED_INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// The device access policy here is 4, which the inline comments mark as a set/put
		// direction; isTransient is set true on this field alone in this class.
		field = new FieldMetadata("deleteAction");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1 };
		field.enumStrings = new String[] { "Default", "Delete" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationDeleteAction";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 4; // INPUT SET;
		field.isTransient = true;
		cm.addFieldMetadata(field);

		// The policy manager state is text on both sides, with no size limit set.
		field = new FieldMetadata("pemState");
		field.fieldType = 3; // CHAR;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationPolicyManagerState";
		field.deviceMibAttributeType = 5; // STRING;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// Here 0 means "Yes" and 1 means "No", the reverse of the 0 = "Disable", 1 = "Enable"
		// order used by mirrorMode and webSecurity.
		field = new FieldMetadata("securityPolicyStatus");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1 };
		field.enumStrings = new String[] { "Yes", "No" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationSecurityPolicyStatus";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// The codes start at 1, so value 6 pairs with the sixth label "802.11n_2.4GHz".
		field = new FieldMetadata("protocol");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 1, 2, 3, 4, 5, 6, 7 };
		field.enumStrings = new String[] { "802.11a", "802.11b", "802.11g", "Unknown", "Mobile", "802.11n_2.4GHz", "802.11n_5GHz" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationProtocol";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// Written toward the device under policy 4 and defaulting to "0", which pairs with
		// "Disable"; it applies only from its start version.
		field = new FieldMetadata("mirrorMode");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1 };
		field.enumStrings = new String[] { "Disable", "Enable" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.defaultValue = "0";
		field.deviceMibAttributeName = "bsnMobileStationMirrorMode";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 4; // INPUT put;
		field.supportedSinceVersion = "2.0.35.0";
		cm.addFieldMetadata(field);

		// Limited to 32 characters, with the empty string as default for records where the device
		// supplies no value.
		field = new FieldMetadata("clientInterface");
		field.fieldType = 3; // CHAR;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationInterface";
		field.deviceMibAttributeType = 5; // STRING;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.checkSize = true;
		field.maxLength = 32;
		field.supportedSinceVersion = "2.2.36.0";
		field.defaultValue = "";
		cm.addFieldMetadata(field);

		// The stored side is marked required while the device side is not; the default "4" is the
		// fifth label "unknown".
		field = new FieldMetadata("clientAPMode");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1, 2, 3, 4 };
		field.enumStrings = new String[] { "local", "monitor", "HREAP", "roguedetector", "unknown" };
		field.fieldAccessPolicy = 1; // INPUT required;
		field.deviceMibAttributeName = "bsnMobileStationApMode";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "2.2.36.0";
		field.defaultValue = "4";
		cm.addFieldMetadata(field);

		// No enum list applies, and the default is the negative value "-1".
		field = new FieldMetadata("clientVlanId");
		field.fieldType = 1; // INTEGER;
		field.fieldAccessPolicy = 2; // INPUT no;
		field.deviceMibAttributeName = "bsnMobileStationVlanId";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "2.2.36.0";
		field.defaultValue = "-1";
		cm.addFieldMetadata(field);

		// The default "5" pairs with the sixth label "unknown".
		field = new FieldMetadata("policyType");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1, 2, 3, 4, 5 };
		field.enumStrings = new String[] { "dot1x", "wpa1", "wpa2", "wpa2vff", "notavailable", "unknown" };
		field.deviceMibAttributeName = "bsnMobileStationPolicyType";
		field.fieldAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "2.2.45.0";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.defaultValue = "5";
		cm.addFieldMetadata(field);

		// The default "7" pairs with the last label "unknown"; eapType below uses the same
		// eight-slot layout and default.
		field = new FieldMetadata("encryptionCypher");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		field.enumStrings = new String[] { "ccmpAes", "tkipMic", "wep40", "wep140", "wep128", "none", "notavailable", "unknown" };
		field.deviceMibAttributeName = "bsnMobileStationEncryptionCypher";
		field.fieldAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "2.2.45.0";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.defaultValue = "7";
		cm.addFieldMetadata(field);

		field = new FieldMetadata("eapType");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		field.enumStrings = new String[] { "eapTls", "ttls", "peap", "leap", "speke", "eapFast", "notavailable", "unknown" };
		field.deviceMibAttributeName = "bsnMobileStationEapType";
		field.fieldAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "2.2.45.0";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.defaultValue = "7";
		cm.addFieldMetadata(field);

		// The default "0" pairs with "Not Supported"; e2eVersion below follows the same layout
		// with only two versions.
		FieldMetadata ccxVersion = new FieldMetadata("ccxVersion");
		ccxVersion.fieldType = 1; // INTEGER;
		ccxVersion.fieldSubType = 1; // HTMLSELECT;
		ccxVersion.validEnums = new int[] { 0, 1, 2, 3, 4, 5 };
		ccxVersion.enumStrings = new String[] { "Not Supported", "V1", "V2", "V3", "V4", "V5" };
		ccxVersion.deviceMibAttributeName = "bsnMobileStationCcxVersion";
		ccxVersion.deviceMibAttributeType = 1; // INTEGER;
		ccxVersion.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		ccxVersion.fieldAccessPolicy = 2; // INPUT no;
		ccxVersion.defaultValue = "0";
		ccxVersion.supportedSinceVersion = "4.0.29.0";
		cm.addFieldMetadata(ccxVersion);

		FieldMetadata e2eVersion = new FieldMetadata("e2eVersion");
		e2eVersion.fieldType = 1; // INTEGER;
		e2eVersion.fieldSubType = 1; // HTMLSELECT;
		e2eVersion.validEnums = new int[] { 0, 1, 2 };
		e2eVersion.enumStrings = new String[] { "Not Supported", "V1", "V2" };
		e2eVersion.deviceMibAttributeName = "bsnMobileStationE2eVersion";
		e2eVersion.deviceMibAttributeType = 1; // INTEGER;
		e2eVersion.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		e2eVersion.fieldAccessPolicy = 2; // INPUT no;
		e2eVersion.defaultValue = "0";
		e2eVersion.supportedSinceVersion = "4.0.29.0";
		cm.addFieldMetadata(e2eVersion);

		// Declares no device attribute, so it holds its default "0", which pairs with "Disable".
		field = new FieldMetadata("webSecurity");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 0, 1 };
		field.enumStrings = new String[] { "Disable", "Enable" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.defaultValue = "0";
		cm.addFieldMetadata(field);


		// This is the field named as the event time attribute above and the one paired with
		// macAddress in MACADDRESS_EVENTTIME_IDX; it declares no device attribute.
		field = new FieldMetadata("eventTime");
		field.fieldType = 2; // NUMBER;
		field.fieldAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(field);

		// FirstSeen_IDX indexes this numeric field; it uses access policy 3 and declares no device
		// attribute.
		field = new FieldMetadata("firstSeen");
		field.fieldType = 2; // NUMBER;
		field.fieldAccessPolicy = 3;
		cm.addFieldMetadata(field);


		// The list starts at -1, so the default "-1" pairs with the first label "Not Available"
		// and 0 with "invalid".
		FieldMetadata nacState = new FieldMetadata("nacState");
		nacState.fieldType = 1; // INTEGER;
		nacState.fieldSubType = 1; // HTMLSELECT;
		nacState.validEnums = new int[] { -1, 0, 1, 2 };
		nacState.enumStrings = new String[] { "Not Available", "invalid", "quarantine", "access" };
		nacState.deviceMibAttributeName = "cldcClientNacState";
		nacState.deviceMibAttributeType = 1; // INTEGER;
		nacState.deviceMibAttributeAccessPolicy = 4; // INPUT PUT;
		nacState.fieldAccessPolicy = 2; // INPUT no;
		nacState.defaultValue = "-1";
		nacState.supportedSinceVersion = "5.1.22.0";
		cm.addFieldMetadata(nacState);

		// The direct mapping has both a start and an end version, and the added FieldSnmpMetadata
		// sets only a later start version, which opens a second range; powerSaveMode and the two
		// rate-set fields below repeat this pattern.
		field = new FieldMetadata("clientUpTime");
		field.fieldType = 1; // INTEGER;
		field.fieldAccessPolicy = 3;
		field.deviceMibAttributeName = "cldcClientUpTime";
		field.deviceMibAttributeType = 3; // UNSIGNED_INTEGER;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "4.2.135.0";
		field.supportedUntilVersion = "4.3.0.0";
		FieldSnmpMetadata clientUpTime = new FieldSnmpMetadata();
		clientUpTime.supportedSinceVersion = "5.2.108.0";
		field.addSnmpMetadata(clientUpTime);
		cm.addFieldMetadata(field);

		// Written toward the device under policy 4; the default "1" pairs with "active", since the
		// codes start at 1.
		field = new FieldMetadata("powerSaveMode");
		field.fieldType = 1; // INTEGER;
		field.fieldSubType = 1; // HTMLSELECT;
		field.validEnums = new int[] { 1, 2 };
		field.enumStrings = new String[] { "active", "powersave" };
		field.fieldAccessPolicy = 2; // INPUT no;
		field.defaultValue = "1";
		field.deviceMibAttributeName = "cldcClientPowerSaveMode";
		field.deviceMibAttributeType = 1; // INTEGER;
		field.deviceMibAttributeAccessPolicy = 4; // INPUT PUT;
		field.supportedSinceVersion = "4.2.135.0";
		field.supportedUntilVersion = "4.3.0.0";
		FieldSnmpMetadata powerSaveMode = new FieldSnmpMetadata();
		powerSaveMode.supportedSinceVersion = "5.2.108.0";
		field.addSnmpMetadata(powerSaveMode);
		cm.addFieldMetadata(field);

		// maxLength 2 caps the stored text at two characters, and the field is flagged as
		// mandatory for creation.
		field = new FieldMetadata("clientCurrentTxRateSet");
		field.fieldType = 3; // CHAR;
		field.fieldAccessPolicy = 3;
		field.checkSize = true;
		field.maxLength = 2;
		field.isMandatoryForCreation = true;
		field.deviceMibAttributeName = "cldcClientCurrentTxRateSet";
		field.deviceMibAttributeType = 4;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "4.2.135.0";
		field.supportedUntilVersion = "4.3.0.0";
		FieldSnmpMetadata clientCurrent = new FieldSnmpMetadata();
		clientCurrent.supportedSinceVersion = "5.2.108.0";
		field.addSnmpMetadata(clientCurrent);
		cm.addFieldMetadata(field);

		// Same layout as the current rate set above, but the stored text may run to 126
		// characters.
		field = new FieldMetadata("clientDataRateSet");
		field.fieldType = 3; // CHAR;
		field.fieldAccessPolicy = 3;
		field.checkSize = true;
		field.maxLength = 126;
		field.isMandatoryForCreation = true;
		field.deviceMibAttributeName = "cldcClientDataRateSet";
		field.deviceMibAttributeType = 4;
		field.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		field.supportedSinceVersion = "4.2.135.0";
		field.supportedUntilVersion = "4.3.0.0";
		FieldSnmpMetadata clientData = new FieldSnmpMetadata();
		clientData.supportedSinceVersion = "5.2.108.0";
		field.addSnmpMetadata(clientData);
		cm.addFieldMetadata(field);

		// The device reports an unsigned integer login time, which is stored in a NUMBER field; it
		// applies only from its start version.
		FieldMetadata loginTimeStamp = new FieldMetadata("loginTimeStamp");
		loginTimeStamp.fieldType = 2;
		loginTimeStamp.fieldAccessPolicy = 2; // INPUT no;
		loginTimeStamp.deviceMibAttributeName = "cldcClientLoginTime";
		loginTimeStamp.deviceMibAttributeType = 3; // UNSIGNED_INTEGER;
		loginTimeStamp.deviceMibAttributeAccessPolicy = 2; // INPUT no;
		loginTimeStamp.supportedSinceVersion = "5.2.26.0";
		cm.addFieldMetadata(loginTimeStamp);

		// The HTMLBIT subtype uses bitNames instead of enumStrings; 2 pairs with "Wired" and 4
		// with "Guest", and as distinct powers of two they can be combined, for example 6 = 2 | 4.
		// No device attribute is declared for this field.
		FieldMetadata clientType = new FieldMetadata("clientType");
		clientType.fieldType = 1; // INTEGER;
		clientType.fieldSubType = 5; // HTMLBIT;
		clientType.validEnums = new int[] {2,4};
		clientType.bitNames = new String[] { "Wired", "Guest"};
		clientType.fieldAccessPolicy = 2; // INPUT no;
		cm.addFieldMetadata(clientType);

		// The object is returned without a parent class name; addMetadataToRepository adds that
		// before storing it.
		return cm;
	}
}
