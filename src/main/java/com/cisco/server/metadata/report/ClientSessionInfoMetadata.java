/*
 * Builds the metadata for ClientSessionInfo, one record per client session, keyed on the client
 * MAC and session start time. createMetadata does all the work and returns the object without
 * registering it. addMetadataToRepository only stores that result in the caller's map under
 * "ClientSessionInfo". Besides plain fields, the metadata defines several named indexes, a
 * retention limit and enumerated fields whose validEnums and enumStrings arrays pair up by
 * position. Unlike the stats report builders, it sets no aggregation or group-by names and adds
 * nothing to aggregationRawClassList.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ClientSessionInfoMetadata
{
	/**
	 * Each call builds a new ClassMetadata and replaces any earlier entry stored under the same
	 * key.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		ClassMetadata cm = createMetadata();
		classNameToMetadataList.put("ClientSessionInfo", cm);
	}

	/**
	 * Public and side-effect free, so other code can get a fresh copy of this metadata without
	 * touching any map.
	 */
	public static ClassMetadata createMetadata()
	{

		FieldMetadata fm;
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.ClientSessionInfo";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.hasPartitionMask = false;
		cm.keyAttributeNames = new String[] { "clientMacAddress", "sessionStartTime" };
		// Each index takes a name and an array of attribute names. The attributes used here are
		// declared below as fields of this class.
		cm.addIndex("AssociatedAP", new String[] { "associatedAP" });
		cm.addIndex("updateTime", new String[] { "updateTime" });
		cm.addIndex("ssId", new String[] { "ssId" });
		cm.addIndex("controllerIpAddress", new String[] { "controllerIpAddress" });
		cm.addIndex("MACADDRESS_ENDTIME_IDX", new String[] { "clientMacAddress", "sessionEndTime" });
		cm.addIndex("STARTTIME", new String[] { "sessionStartTime" });
		cm.addIndex("USERNAME_IDX", new String[] { "clientUsername" });

		// The event time is the session end, while the key uses the session start. Code that reads
		// eventTimeAttrName works on when a session ended.
		cm.eventTimeAttrName = "sessionEndTime";
		// Default retention is 31 days, with a cap of 1,000,000 rows.
		cm.defaultKeepForDays = 31;
		cm.defaultMaxRows = 1000000;
		cm.helpTag = "wcs_client_association";

		fm = new FieldMetadata("clientUsername");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("clientMacAddress");
		fm.fieldType = 3;
		// Fields holding MAC addresses use fieldSubType 3 and those holding IP addresses use
		// fieldSubType 2. A new address field should follow the same pattern.
		fm.fieldSubType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("clientIpAddress");
		fm.fieldType = 3;
		fm.fieldSubType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("clientHostName");
		fm.fieldType = 3;
		fm.maxLength = 256;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("sessionStartTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("sessionEndTime");
		fm.fieldType = 2;
		// The default is the text of Long.MAX_VALUE with an L suffix, so a session with no end
		// time set sorts after every real end time.
		fm.defaultValue = String.valueOf(Long.MAX_VALUE) + "L";
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("sessionTime");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("updateTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("associatedAP");
		fm.fieldType = 3;
		fm.fieldSubType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("associatedAPSlotId");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("controllerIpAddress");
		fm.fieldType = 3;
		fm.fieldSubType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("switchPort");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("anchorControllerIpAddress");
		fm.fieldType = 3;
		fm.fieldSubType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("protocol");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// validEnums and enumStrings match by position. Value 4 sits at position 3, so the default
		// "4" reads as "Unknown".
		fm.validEnums = new int[] { 1, 2, 3, 4, 5, 6, 7 };
		fm.enumStrings = new String[] { "802.11a", "802.11b", "802.11g", "Unknown", "Mobile", "802.11n_2.4GHz",
				"802.11n_5GHz" };
		fm.defaultValue = "4";
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ssId");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("clientVlanId");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		// The VLAN id defaults to -1, a value outside the usual non-negative ids, rather than 0.
		fm.defaultValue = "-1";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("essIndex");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("profileName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("aid");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("roamReason");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("authenticationAlgorithm");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// Values are not contiguous, so the value is not an index into enumStrings. For example,
		// 128 is at position 3 and pairs with "OPENAndEAP". No defaultValue is set for this field.
		fm.validEnums = new int[] { 0, 1, 2, 128 };
		fm.enumStrings = new String[] { "OPENSYSTEM", "SHAREDKEY", "UNKNOWN", "OPENAndEAP" };
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("wepState");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 1, 2 };
		fm.enumStrings = new String[] { "ENABLE", "DISABLE" };
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("securityPolicyStatus");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "Yes", "No" };
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("policyType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5 };
		fm.enumStrings = new String[] { "dot1x", "wpa1", "wpa2", "wpa2vff", "notavailable", "unknown" };
		fm.fieldAccessPolicy = 3;
		// Default 5 is at position 5 and pairs with "unknown".
		fm.defaultValue = "5";
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("encryptionCypher");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		fm.enumStrings = new String[] { "ccmpAes", "tkipMic", "wep40", "wep140", "wep128", "none", "notavailable",
				"unknown" };
		fm.fieldAccessPolicy = 3;
		// Default 7 pairs with "unknown", the last of the eight cipher strings.
		fm.defaultValue = "7";
		cm.addFieldMetadata(fm);
		fm = new FieldMetadata("eapType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		fm.enumStrings = new String[] { "eapTls", "ttls", "peap", "leap", "speke", "eapFast", "notavailable", "unknown" };
		fm.fieldAccessPolicy = 3;
		// As with the cipher field, default 7 maps to "unknown".
		fm.defaultValue = "7";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("webSecurity");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "Disable", "Enable" };
		fm.fieldAccessPolicy = 3;
		// Default 0 pairs with "Disable", so web security is off unless a value is stored.
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("wgbStatus");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 1, 2, 3 };
		fm.enumStrings = new String[] { "Reg-Client", "WGB-Client", "WGB" };
		fm.fieldAccessPolicy = 3;
		// Default 1 is at position 0 and pairs with "Reg-Client".
		fm.defaultValue = "1";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("wgbMacAddress");
		fm.fieldType = 3;
		fm.fieldSubType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("throughput");
		// throughput is the only field in this class using type code 6.
		fm.fieldType = 6;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("bytesReceived");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("bytesSent");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("packetsReceived");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("packetsSent");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("policyErrors");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("snr");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("rssi");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("status");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// Eight states from 0 to 7 pair by position with the strings below. No default is set,
		// unlike most other enumerated fields here.
		fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		fm.enumStrings = new String[] { "Idle", "Auth Pending", "Authenticated", "Associated", "Power Save",
				"Disassociated", "To be Deleted", "Blacklisted" };
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("reasonMsg");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ccxVersion");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5 };
		fm.enumStrings = new String[] { "Not Supported", "V1", "V2", "V3", "V4", "V5" };
		fm.fieldAccessPolicy = 3;
		// Default 0 pairs with "Not Supported", and e2eVersion below follows the same pattern.
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("e2eVersion");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1, 2 };
		fm.enumStrings = new String[] { "Not Supported", "V1", "V2" };
		fm.fieldAccessPolicy = 3;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("clientFilter");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "General", "Guest" };
		// Default 0 pairs with "General".
		fm.defaultValue = "0";
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		// The returned object is new on every call, so callers may change it without affecting
		// other copies.
		return cm;
	}
}
