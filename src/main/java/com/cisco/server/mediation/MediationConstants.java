/*
 * Shared constants for SNMP mediation: OID and log text pieces, device SNMP property keys and
 * values, version numbers, standard TruthValue and InetAddressType codes, message-bundle error
 * keys, the MIB files to load and some well-known OIDs. Implementing classes such as
 * MediationOperation use these names unqualified. MIBS_DIRECTORY is read from the mibs.root system
 * property only once, when the interface is initialized, so that property must be set before
 * MIBS_DIRECTORY or MIB_PATH is first used.
 */
package com.cisco.server.mediation;

import java.io.File;

/**
 * Constants used by all mediation stuff.
 */
public interface MediationConstants {
	/**
	 * Prefix for log lines that print a varbind OID; its leading spaces match the indented detail
	 * lines, such as the MIB lookup trace.
	 */
	public static final String VARBIND_OID_EQUAL = "    VarBind OID=";

	/**
	 * Name of the mib attribute holding a row status.
	 */
	public static final String ROW_STATUS = "rowStatus";

	/**
	 * If a mib variable couldn't be determined, identify it at least like this.
	 */
	public static final String UNKNOWN = "[unknown]";

	/**
	 * Log messages consist of pairs of fields separated by colon; we use this
	 * separator string consistently by convention for clarity.
	 */
	public static final String LOG_SEPARATOR = " : ";

	/**
	 * Some important constants; SNMP object identifiers are composed of integer
	 * components separated by DOT.
	 */
	public static final char DOT_CHAR = '.';
	public static final String DOT_STRING = ".";
	/**
	 * Instance sub-identifier of a scalar; lookupAttributeOid appends 0 for a singleton class
	 * whose field has no mib index of its own.
	 */
	public static final int SCALAR_INDEX = 0;
	/**
	 * Text form of the scalar suffix, so "1.3.6.1.2.1.1.3" + DOT_ZERO equals SYS_UPTIME_OID.
	 */
	public static final String DOT_ZERO = ".0";

	/**
	 * Ends in the platform file separator, so a name from ALL_MIBS can be appended directly.
	 */
	public static final String MIBS_DIRECTORY = System.getProperty("mibs.root") + File.separator;
	public static final String PRODUCT_VERSION_PROPERTY = "productVersion";
	/**
	 * Has the same value as READ_SNMP_VERSION, so both constants name one property key.
	 */
	public static final String SNMP_VERSION_PROPERTY = "readSnmpVersion";
	public static final String REMOTE_HOST_PROPERTY = "remoteHost";
	public static final String REMOTE_PORT_PROPERTY = "remotePort";
	public static final String SNMP_V1_PROPERTY_VALUE = "v1";
	public static final String SNMP_V2_PROPERTY_VALUE = "v2";
	public static final String SNMP_V3_PROPERTY_VALUE = "v3";
	public static final int SNMP_VERSION_V1 = 1;
	public static final int SNMP_VERSION_V2C = 2;
	public static final int SNMP_VERSION_V3 = 3;
	/**
	 * SNMPv2 TruthValue encoding: true is 1 and false is 2, so 0 is not a valid value.
	 */
	public static final int TRUTH_VALUE_TRUE = 1;
	public static final int TRUTH_VALUE_FALSE = 2;
	/**
	 * InetAddressType codes; dns is 16, not 5, so the codes are not contiguous and cannot serve as
	 * array indexes.
	 */
	public static final int INET_ADDRESS_TYPE_UNKNOWN = 0;
	public static final int INET_ADDRESS_TYPE_IPV4 = 1;
	public static final int INET_ADDRESS_TYPE_IPV6 = 2;
	public static final int INET_ADDRESS_TYPE_IPV4Z = 3;
	public static final int INET_ADDRESS_TYPE_IPV6Z = 4;
	public static final int INET_ADDRESS_TYPE_DNS = 16;

	/**
	 * fetchErrorDescription reads the key ERROR_PREFIX plus the PDU error status, so status 2
	 * reads SNMP_ERROR_2. ERROR_MAX holds the highest such status as integer text, and any status
	 * outside 0 to that value reads ERROR_UNKNOWN instead.
	 */
	public static final String ERROR_PREFIX = "SNMP_ERROR_";
	public static final String ERROR_MAX = "SNMP_ERROR_MAXIMUM";
	public static final String ERROR_UNKNOWN = "SNMP_ERROR_UNKNOWN";
	public static final String ERROR_TOO_FEW_VB = "SNMP_TOO_FEW_VB";
	public static final String ERROR_WRONG_NUM_VB = "SNMP_WRONG_NUM_VB";
	public static final String ERROR_SPARSE_TABLE = "SNMP_SPARSE_TABLE";
	public static final String ERROR_TABLE_ORDER = "SNMP_TABLE_ORDER";
	public static final String ERROR_TABLE_SIZE = "SNMP_TABLE_SIZE";

	public static final String[] MIB_PATH = { MIBS_DIRECTORY };

	/**
	 * All supported mib files.
	 * */
	public static final String[] ALL_MIBS = { "SNMP-FRAMEWORK-MIB.my", "SNMPv2-CONF.my", "SNMPv2-MIB.my", "if.my",
			"IANAifType-MIB.my", "INET-ADDRESS-MIB.my", "awcVx.mib", "bridge.my", "BSN-REF-MIB", "bsnswitching.my",
			"bsnwras.my", "CISCO-CDP-MIB.my", "CISCO-LWAPP-AAA-MIB.my", "CISCO-LWAPP-ACL-MIB.my",
			"CISCO-LWAPP-AP-MIB.my", "CISCO-LWAPP-CCX-RM-MIB.my", "CISCO-LWAPP-CDP-MIB.my",
			"CISCO-LWAPP-CLIENT-ROAMING-MIB.my", "CISCO-LWAPP-DOT11-CLIENT-CALIB-MIB.my",
			"CISCO-LWAPP-DOT11-CLIENT-MIB.my", "CISCO-LWAPP-DOT11-CLIENT-TS-MIB.my", "CISCO-LWAPP-DOT11-CCX-CLIENT-MIB.my",
			"CISCO-LWAPP-DOT11-LDAP-MIB.my", "CISCO-LWAPP-DOT11-MIB.my", "CISCO-LWAPP-IDS-MIB.my",
			"CISCO-LWAPP-LINKTEST-MIB.my", "CISCO-LWAPP-LOCAL-AUTH-MIB.my", "CISCO-LWAPP-MESH-LINKTEST-MIB.my",
			"CISCO-LWAPP-MESH-MIB.my", "CISCO-LWAPP-MESH-STATS-MIB.my", "CISCO-LWAPP-MESH-BATTERY-MIB.my",
			"CISCO-LWAPP-MFP-MIB.my", "CISCO-LWAPP-MOBILITY-MIB.my", "CISCO-TEMP-LWAPP-MOBILITY-MIB.my",
			"CISCO-LWAPP-QOS-MIB.my", "CISCO-LWAPP-REAP-MIB.my", "CISCO-LWAPP-ROGUE-MIB.my", "CISCO-LWAPP-RRM-MIB.my",
			"CISCO-LWAPP-SYS-MIB.my", "CISCO-LWAPP-TC-MIB.my", "CISCO-LWAPP-TSM-MIB.my",
			"CISCO-LWAPP-WEBAUTH-MIB.my", "CISCO-LWAPP-WLAN-MIB.my", "CISCO-LWAPP-WLAN-SECURITY-MIB.my",
			"CISCO-SMI.my", "CISCO-SYSTEM-EXT-MIB.my", "CISCO-TC.my", "CISCO-VTP-MIB.my",
			"CISCO-LWAPP-DOT11-CLIENT-CCXV5-REPORTING-MIB.my", "CISCO-LWAPP-DOT11-CCX-CLIENT-DIAG-MIB.my",
			"CISCO-LWAPP-SYS-MIB.my", "CISCO-LWAPP-LBS-MIB.my", "CISCO-LWAPP-CDP-MIB.my", "CISCO-LWAPP-MESH-MIB.my",
			"CISCO-LWAPP-MESH-LINKTEST-MIB.my", "CISCO-LWAPP-MESH-STATS-MIB.my", "CISCO-LWAPP-ACL-MIB.my",
			"CISCO-LWAPP-AAA-MIB.my", "CISCO-LWAPP-RRM-MIB.my", "CISCO-LWAPP-DOT11-MIB.my",
			"CISCO-LWAPP-DOT11-LDAP-MIB.my", "CISCO-LWAPP-ROGUE-MIB.my",
			"CISCO-LWAPP-DOT11-CLIENT-CCX-REPORTS-MIB.my", "CISCO-LWAPP-DOT11-CLIENT-CCXV5-REPORTING-MIB.my",
			"CISCO-LWAPP-INTERFACE-MIB.my", "CISCO-TEMP-LWAPP-INTERFACE-MIB.my", "CISCO-LWAPP-DOT11-CLIENT-CCX-TC-MIB.my",
			"CISCO-LWAPP-DHCP-MIB.my", "dot3ad.my",
			"ENTITY-MIB.my", "etherlike.my", "ieee802dot11.mib", "LVL7-REF-MIB", "orinoco.mib", "pbridge.my",
			"RFC1213-MIB.my", "rfc2668.my", "rmon.my", "RMON2-MIB.my", "vlan.my", "COGNIO-SMI.my", "COGNIO-TRAPS-MIB.my",
			"CISCO-DOT11-IF-MIB.my", "CISCO-DOT11-HT-PHY-MIB.my", "CISCO-DOT11-ASSOCIATION-MIB.my", "CISCO-IMAGE-MIB.my",
			"OLD-CISCO-INTERFACES-MIB.my", "CISCO-DEVICE-EXCEPTION-REPORTING-MIB.my", "CISCO-LWAPP-IPS-MIB.my",
			"CISCO-LWAPP-SI-MIB.my", "CISCO-LICENSE-MGMT-MIB.my", "CISCO-MOTION-MIB.my" };

	/**
	 * SNMPv3 USM statistics OIDs that an agent reports when a request fails its security checks;
	 * the time-sync one is the notInWindow case, which checkGenericErrors answers by calling
	 * removeSNMPv3EngineTime.
	 */
	public static final String SNMPV3_UNSUPPORTED_SEC_LEVEL_ERROR_OID = "1.3.6.1.6.3.15.1.1.1.0";
	public static final String SNMPV3_TIME_SYNC_ERROR_OID = "1.3.6.1.6.3.15.1.1.2.0";
	public static final String SNMPV3_UNKNOWN_USER_NAME_ERROR_OID = "1.3.6.1.6.3.15.1.1.3.0";
	public static final String SNMPV3_UNKNOWN_ENGINEID_ERROR_OID = "1.3.6.1.6.3.15.1.1.4.0";
	public static final String SNMPV3_WRONG_DIGEST_ERROR_OID = "1.3.6.1.6.3.15.1.1.5.0";
	public static final String SNMPV3_DECRYPT_ERROR_OID = "1.3.6.1.6.3.15.1.1.6.0";

	/**
	 * Separate keys for the read and write SNMP versions; checkDeviceReachable logs the write
	 * version when the device cannot be reached.
	 */
	public static final String READ_SNMP_VERSION = "readSnmpVersion";
	public static final String WRITE_SNMP_VERSION = "writeSnmpVersion";

	// Table behavior in device
	public static final int TABLE_NOT_SPARSE = 1;
	public static final int TABLE_ALLOW_SPARSE = 2;
	public static final int TABLE_IGNORE_SPARSE = 3;

	// commonly used SNMP variables
	public static final String SYS_OBJECT_OID = "1.3.6.1.2.1.1.2.0";
	/**
	 * sysObjectID and sysUpTime instances, both already ending in DOT_ZERO.
	 */
	public static final String SYS_UPTIME_OID = "1.3.6.1.2.1.1.3.0";
}
