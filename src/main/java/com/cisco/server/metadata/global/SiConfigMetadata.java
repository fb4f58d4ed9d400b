/*
 * Builds the metadata for SiConfig objects and stores it in the caller's map under the short key
 * "SiConfig". One ClassMetadata gets the class-level settings, two SNMP version ranges and the key
 * attributes. Then one FieldMetadata per attribute is filled in and handed to addFieldMetadata.
 * Each field links a managed-object attribute to an attribute of the device table named in
 * deviceMibTableName. The method keeps no state, so a second call builds a fresh record that
 * replaces the first map entry.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SiConfigMetadata
{
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		// The class, superclass and parent class are given as fully qualified name strings, so the
		// compiler will not catch a renamed or moved class.
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.SiConfig";
		cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
		cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
		cm.deviceMibTableName = "cLSiDot11BandTable";
		cm.isAutoCreatedInDevice = true;
		cm.supportedSinceVersion = "5.1.80.0";
		cm.supportedUntilVersion = "5.1.81.0";

		// Each ClassSnmpMetadata carries its own since/until pair, separate from the class-level
		// pair just above. cm collects them through addSnmpMetadata, so another range is added by
		// repeating this block.
		ClassSnmpMetadata snmpMetadata = new ClassSnmpMetadata();
		snmpMetadata.supportedSinceVersion = "5.1.152.0";
		snmpMetadata.supportedUntilVersion = "5.1.153.0";
		cm.addSnmpMetadata(snmpMetadata);

		// A fresh object is created for the second range instead of editing the one already passed
		// to cm; every FieldMetadata below follows the same create, fill, then add pattern.
		snmpMetadata = new ClassSnmpMetadata();
		snmpMetadata.supportedSinceVersion = "6.0.15.1";
		snmpMetadata.supportedUntilVersion = "6.0.115.0";
		cm.addSnmpMetadata(snmpMetadata);


		// Within one device, entries are told apart only by radioBand, whose valid values below
		// are 1 and 2, so there is at most one entry per band per device address.
		cm.keyAttributeNames = new String [] {"deviceIpAddress", "radioBand"};

		cm.helpTag = "wcs_home_general";

		// validEnums and enumStrings are parallel arrays: position i of one pairs with position i
		// of the other, so 1 maps to "dot11n_2.4" and 2 to "dot11n_5". Both arrays must keep the
		// same length and order.
		FieldMetadata fm = new FieldMetadata("radioBand");
		fm.fieldType = 1;
		fm.fieldSubType = 1;

		fm.validEnums = new int [] {1, 2};
		fm.enumStrings = new String [] {"dot11n_2.4", "dot11n_5"};
		fm.fieldAccessPolicy = 1;

		fm.deviceMibAttributeName = "cLSiD11Band";
		fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 1;

		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("siEnable");
		fm.fieldType = 4;

		fm.fieldAccessPolicy = 2;

		fm.deviceMibAttributeName = "cLSiD11SpectrumIntelligenceEnable";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		// bitNames holds 40 names, five octets of eight. Index i names bit 7 - i % 8 of octet i /
		// 8. For example, index 6, "bluetooth_sco_acl", is bit 1 of octet 0, and index 15,
		// "microwave", is bit 0 of octet 1. The "Unknown_o_b" placeholders fill every unused
		// position so that the named bits keep their places.
		fm = new FieldMetadata("interfererConfig");
		fm.fieldType = 7;
		fm.fieldSubType = 5;
		// Bit names per octet, most significant bit first
		fm.bitNames = new String [] {
			"Unknown_0_7",
			"Unknown_0_6",
			"Unknown_0_5",
			"Unknown_0_4",
			"Unknown_0_3",
			"Unknown_0_2",
			"bluetooth_sco_acl",
			"Unknown_0_0",
			"Unknown_1_7",
			"Unknown_1_6",
			"Unknown_1_5",
			"Unknown_1_4",
			"Unknown_1_3",
			"spectrum_802_11_FH",
			"Unknown_1_1",
			"microwave",

			"Unknown_2_7",
			"Unknown_2_6",
			"Unknown_2_5",
			"Unknown_2_4",
			"jammer",
			"generic_TDD",
			"bluetooth_paging_inquiry",
			"Unknown_2_0",
			"spectrum_802_11_non_std_channel",
			"spectrum_802_11_spec_inverted",
			"Unknown_3_5",
			"spectrum_802_15_4",
			"video",
			"generic_dect",
			"generic_waveform",
			"Unknown_3_0",

			"Unknown_4_7",
			"Unknown_4_6",
			"Unknown_4_5",
			"Unknown_4_4",
			"xbox",
			"motorola_canopy",
			"radar",
			"spectrum_802_11_superg",
		};
		fm.fieldAccessPolicy = 2;

		fm.deviceMibAttributeName = "cLSiD11InterferenceDeviceList";
		fm.deviceMibAttributeType = 20;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("pollingInterval");
		fm.fieldType = 1;

		fm.fieldAccessPolicy = 4;

		fm.deviceMibAttributeName = "cLSiD11PollingInterval";
		fm.deviceMibAttributeType = 2;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		// Uses the same parallel enum rule as radioBand: 1 is "Conservative", 2 is "Normal" and 3
		// is "Aggressive".
		fm = new FieldMetadata("pmacMergingAlgorithm");
		fm.fieldType = 1;
		fm.fieldSubType = 1;

		fm.validEnums = new int [] {1, 2, 3};
		fm.enumStrings = new String [] {"Conservative", "Normal", "Aggressive"};

		fm.fieldAccessPolicy = 2;

		fm.deviceMibAttributeName = "cLSiD11PmacMergingAlgorithm";
		fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("idrReportingEnable");
		fm.fieldType = 4;

		fm.fieldAccessPolicy = 2;

		fm.deviceMibAttributeName = "cLSiD11IdrReportingEnable";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("aqiTrapEnable");
		fm.fieldType = 4;

		fm.fieldAccessPolicy = 2;

		fm.deviceMibAttributeName = "cLSiD11AqiTrapEnable";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		// This is the only field in the class that sets checkRange, with bounds minValue 1 and
		// maxValue 100.
		fm = new FieldMetadata("aqiTrapThreashold");
		fm.fieldType = 2;

		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.minValue = 1;
		fm.maxValue = 100;
		fm.deviceMibAttributeName = "cLSiD11AqiTrapThreshold";
		fm.deviceMibAttributeType = 13;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("idrSecurityTrapEnable");
		fm.fieldType = 4;

		fm.fieldAccessPolicy = 2;

		fm.deviceMibAttributeName = "cLSiD11IdrTrapEnable";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		// Uses the same 40-position layout as interfererConfig, with every name prefixed
		// "security_dev_". Index i refers to the same octet and bit in both arrays, so when one
		// array is edited the other must be kept in step.
		fm = new FieldMetadata("idrSecurityConfig");
		fm.fieldType = 7;
		fm.fieldSubType = 5;
		// Bit names per octet, most significant bit first
		fm.bitNames = new String [] {
			"security_dev_Unknown_0_7",
			"security_dev_Unknown_0_6",
			"security_dev_Unknown_0_5",
			"security_dev_Unknown_0_4",
			"security_dev_Unknown_0_3",
			"security_dev_Unknown_0_2",
			"security_dev_bluetooth_sco_acl",
			"security_dev_Unknown_0_0",
			"security_dev_Unknown_1_7",
			"security_dev_Unknown_1_6",
			"security_dev_Unknown_1_5",
			"security_dev_Unknown_1_4",
			"security_dev_Unknown_1_3",
			"security_dev_spectrum_802_11_FH",
			"security_dev_Unknown_1_1",
			"security_dev_microwave",

			"security_dev_Unknown_2_7",
			"security_dev_Unknown_2_6",
			"security_dev_Unknown_2_5",
			"security_dev_Unknown_2_4",
			"security_dev_jammer",
			"security_dev_generic_TDD",
			"security_dev_bluetooth_paging_inquiry",
			"security_dev_Unknown_2_0",
			"security_dev_spectrum_802_11_non_std_channel",
			"security_dev_spectrum_802_11_spec_inverted",
			"security_dev_Unknown_3_5",
			"security_dev_spectrum_802_15_4",
			"security_dev_video",
			"security_dev_generic_dect",
			"security_dev_generic_waveform",
			"security_dev_Unknown_3_0",

			"security_dev_Unknown_4_7",
			"security_dev_Unknown_4_6",
			"security_dev_Unknown_4_5",
			"security_dev_Unknown_4_4",
			"security_dev_xbox",
			"security_dev_motorola_canopy",
			"security_dev_radar",
			"security_dev_spectrum_802_11_superg",
		};
		fm.fieldAccessPolicy = 2;

		fm.deviceMibAttributeName = "cLSiD11IdrTrapDeviceList";
		fm.deviceMibAttributeType = 20;
		fm.deviceMibAttributeAccessPolicy = 4;

		cm.addFieldMetadata(fm);

		// The key is the short class name, not cm.className. Map.put replaces any earlier entry
		// stored under the same key.
		classNameToMetadataList.put("SiConfig", cm);
	}
}
