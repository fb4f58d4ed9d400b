/*
 * Collects error identifiers as String constants, each a literal key made of dot-separated parts
 * such as errors.MO-001.cannotDeprovisionTransientObject: a leading errors (or error) segment,
 * usually a family code with a number, and usually a descriptive name. There are no methods and no
 * mutable state, only these fixed values. Comment headers group the keys by area (general managed
 * objects, service domains, alarms, ACLs, interfaces, config groups, imports, SNMP, AP groups and
 * others), but position carries no meaning, because each value is reached through its Java name.
 * Every field is set from a literal, so each is a compile-time constant that the compiler copies
 * into referencing classes, and an edited value reaches those classes only when they are
 * recompiled.
 */
package com.cisco.server.common.errors;

/**
 * Declares only constants. Interface fields are implicitly public, static and final, so the
 * explicit modifiers on each line change nothing. A class can reach a key as
 * ManagedObjectsErrorCodes.NAME, or unqualified by implementing the interface, which also makes
 * the interface part of that class's type.
 */
public interface ManagedObjectsErrorCodes {
	//General
	public static final String CANNOT_DEPROVISION_TRANSIENT_OBJECT = "errors.MO-001.cannotDeprovisionTransientObject";
	/**
	 * Two keys count as the same only when the whole string matches. MO-001 and MO-002 differ in
	 * both code and name, and later keys show that a shared code with a different name segment
	 * still gives a distinct string.
	 */
	public static final String CANNOT_PROVISION_TRANSIENT_OBJECT = "errors.MO-002.cannotProvisionTransientObject";
	/**
	 * MO-003 through MO-006 name integer problems: an illegal value, an enum value outside the
	 * supported set, and a value below a minimum or above a maximum. The bounds themselves are not
	 * part of the key.
	 */
	public static final String ILLEGAL_VALUE_FOR_INTEGER = "errors.MO-003.illegalValueForInteger";
	public static final String UNSUPPORTED_ENUM_VALUE = "errors.MO-004.unsupportedEnumValue";
	public static final String INTEGER_VALUE_LESS_THAN_MIN = "errors.MO-005.integerValueLessThanMin";
	public static final String INTEGER_VALUE_GREATER_THAN_MAX = "errors.MO-006.integerValueGreaterThanMax";
	public static final String STRING_VALUE_TOO_LONG = "errors.MO-007.stringValueTooLong";
	/**
	 * The Java names share the STRING_VALUE_INVALID prefix, but the key name segments are shorter
	 * forms such as stringValueInvalidIP, so a text search by Java name will not find the key
	 * text.
	 */
	public static final String STRING_VALUE_INVALID_IPADDRESS = "errors.MO-008.stringValueInvalidIP";
	public static final String STRING_VALUE_INVALID_MACADDRESS = "errors.MO-009.stringValueInvalidMacAddress";
	public static final String STRING_VALUE_INVALID_WEPKEYTYPE = "errors.MO-010.stringValueInvalidWepkeytype";
	public static final String CANNOT_CREATE_AUTOCREATED_OBJECT = "errors.MO-011.cannotCreateAutocreatedObject";
	public static final String CANNOT_REMOVE_AUTOCREATED_OBJECT = "errors.MO-012.cannotRemoveAutocreatedObject";
	public static final String LRAD_STILL_ASSOCIATED = "errors.MO-013.lradStillAssociated";
	public static final String INVALID_NETWORK_IPADDRESS = "errors.MO-014.invalidNetworkIpAddress";
	public static final String INVALID_IPADDRESS_AND_MASK = "errors.MO-015.invalidIPAddressAndMask";
	public static final String SERVICE_DOMAIN_KEY_NOT_SET = "errors.MO-016.serviceDomainKeyNotSet";
	public static final String SWITCH_KEY_NOT_SET = "errors.MO-017.switchKeyNotSet";
	/**
	 * MO-018 through MO-021 cover an IP address range: start or end out of range, a range too big,
	 * and an invalid start. Nothing in this interface ties a key to a particular check.
	 */
	public static final String START_IP_ADDRESS_OUT_OF_RANGE = "errors.MO-018.startIPAddressOutOfRange";
	public static final String END_IP_ADDRESS_OUT_OF_RANGE = "errors.MO-019.endIPAddressOutOfRange";
	public static final String IP_ADDRESS_RANGE_TOO_BIG = "errors.MO-020.ipAddressRangeTooBig";
	public static final String INVALID_START_IP_ADDRESS = "errors.MO-021.invalidStartIPAddress";
	/**
	 * NO_MORE_* (MO-022, MO-023) and CANNOT_CREATE_MORE_* (MO-036, MO-037) for RADIUS auth and
	 * accounting servers are four separate keys despite similar names, so each can carry its own
	 * text.
	 */
	public static final String NO_MORE_RADIUS_AUTH_SERVERS = "errors.MO-022.noMoreRadiusAuthServers";
	public static final String NO_MORE_RADIUS_ACCT_SERVERS = "errors.MO-023.noMoreRadiusAcctServers";
	public static final String INVALID_LENGTH = "errors.MO-024.invalidLength";
	public static final String INVALID_WIDTH = "errors.MO-025.invalidWidth";
	public static final String INVALID_AREA_UPDATE = "errors.MO-026.invalidAreaUpdate";
	/**
	 * The DOT11A/DOT11B pairs throughout follow one pattern: the same condition split by band into
	 * two keys with nearby codes, here MO-027 and MO-028 for the country setting.
	 */
	public static final String DOT11A_ENABLED_COUNTRY_CANNOT_CHANGE = "errors.MO-027.dot11aEnabledCountryCannotChange";
	public static final String DOT11B_ENABLED_COUNTRY_CANNOT_CHANGE = "errors.MO-028.dot11bEnabledCountryCannotChange";
	public static final String CANNOT_DELETE_TEMPLATE_WITH_SINGLE_INSTANCE = "errors.MO-029.cannotDeleteTemplateWithSingleInstance";
    /**
     * A text search for this key must use the name segment exactly as it is written in the string,
     * which differs in spelling from the Java name.
     */
    public static final String CANNOT_ENABLE_DOT11A_FOR_COUNTRY_CANADA = "errors.MO-030.cannotEnableDot11aForCountyCanada";
    /**
     * MO-031 and MO-032 separate an instance limit in general from one on a switch; the limit
     * values are not in the keys.
     */
    public static final String PROVISIONING_EXCEEDS_ALLOWED_INSTANCES = "errors.MO-031.provisioningExceedsAllowedInstances";
    public static final String PROVISIONING_EXCEEDS_ALLOWED_INSTANCES_ON_SWITCH = "errors.MO-032.provisioningExceedsAllowedInstancesOnSwitch";
    public static final String WEP_KEY_ALREADY_EXISTS = "errors.MO-033.WepKeyAlreadyExists";
    public static final String CANNOT_CREATE_MORE_SNMP_COMMUNITIES = "errors.MO-034.cannotCreateMoreSnmpCommunities";
    public static final String CANNOT_CREATE_MORE_TRAP_RECEIVERS = "errors.MO-035.cannotCreateMoreTrapReceivers";
    public static final String CANNOT_CREATE_MORE_RADIUS_AUTH_SERVERS = "errors.MO-036.cannotCreateMoreRadiusAuthServers";
    public static final String CANNOT_CREATE_MORE_RADIUS_ACCT_SERVERS = "errors.MO-037.cannotCreateMoreRadiusAcctServers";
    /**
     * HREAP group and user limits use their own HreapGroups-01 and HreapUsers-01 codes instead of
     * an MO number. Both name segments are morethan20, so only the code part tells the two keys
     * apart.
     */
    public static final String CANNOT_CREATE_MORE_HREAP_GROUPS = "errors.HreapGroups-01.morethan20";
    public static final String CANNOT_CREATE_MORETHAN_20_HREAP_USERS = "errors.HreapUsers-01.morethan20";
    public static final String CRYPTO_CARD_NOT_PRESENT = "errors.MO-038.cryptoCardNotPresent";
    /**
     * MO-039 through MO-042 end after the code: the whole key is, for example, errors.MO-039, so
     * splitting on dots gives two parts instead of three, and there is no descriptive name to
     * search for.
     */
    public static final String ROUTE_GATEWAY_NOT_ON_SERVICE_PORT_SUBNET = "errors.MO-039";
    public static final String ROUTE_GATEWAY_ON_NETWORK_SUBNET = "errors.MO-040";
    public static final String ROUTE_GATEWAY_ON_SERVICE_PORT_SUBNET = "errors.MO-041";
    public static final String PRESHARED_KEY_NOT_SET = "errors.MO-042";
    public static final String FOREIGN_AP_WLAN_NOT_SET = "errors.MO-043.foreignApWlanNotSet";
    public static final String DOT11A_ENABLED_SSIDMODE_CANNOT_CHANGE = "errors.MO-044.dot11aEnabledSsidModeCannotChange";
    public static final String DOT11B_ENABLED_SSIDMODE_CANNOT_CHANGE = "errors.MO-045.dot11bEnabledSsidModeCannotChange";
    /**
     * NO_MORE_NTP_SERVERS (MO-046) and ONLY_THREE_NTP_SERVER_ALLOW (MO-133) are separate keys; the
     * count three appears only in the second one's Java name and key text.
     */
    public static final String NO_MORE_NTP_SERVERS = "errors.MO-046.noMoreNtpServers";
    public static final String ADDR_NOT_ON_GATEWAY_SUBNET = "errors.MO-047.AddrNotOnGatewaySubnet";
    public static final String INTF_IP_ADDRESS_ALREADY_CONFIGURED = "errors.MO-048.intfIpAddressAlreadyConfigured";
    public static final String L2TP_NOT_SUPPORTED = "errors.MO-049.l2tpNotSupported";
    public static final String CLASS_NOT_SUPPORTED = "errors.MO-050.NotSupported";
    /**
     * The DUPLICATE_*_TEMPLATE keys for RADIUS, external policy, NTP, TACACS and LDAP each have
     * their own code: MO-051, MO-058, MO-062, MO-107 and MO-119.
     */
    public static final String DUPLICATE_RADIUS_TEMPLATE = "errors.MO-051.duplicateRadiusTemplate";
    public static final String MAX_ACL_RULE_LIMIT_REACHED = "errors.MO-052.maxAclRulesReached";
    public static final String FOREIGN_AP_NOT_SUPPORTED = "errors.MO-053.foreignApNotSupported";
    public static final String IP_SEC_NOT_SUPPORTED = "errors.MO-054.ipSecNotSupported";
    public static final String FORTRESS_NOT_SUPPORTED = "errors.MO-055.fortressNotSupported";
    public static final String CRANITE_NOT_SUPPORTED = "errors.MO-056.craniteNotSupported";
    public static final String CANNOT_CREATE_MORE_EXT_POLICY_SERVERS = "errors.MO-057.cannotCreateMoreExternalPolicyServers";
    public static final String DUPLICATE_EXT_POLICY_TEMPLATE = "errors.MO-058.duplicateExternalPolicyTemplate";
    public static final String HEX_FORMAT_NOT_SUPPORTED = "errors.MO-059.hexFormatNotSupported";
    public static final String NO_EXT_POLICY_SERVER = "errors.MO-060.noExternalPolicyServersConfigured";
    public static final String EXT_POLICY_SERVER_NOT_SUP = "errors.MO-061.ExternalPolicyServerNotSup";
    public static final String DUPLICATE_NTP_SERVER_TEMPLATE = "errors.MO-062.duplicateNtpServerTemplate";
    /**
     * MO-126 sits out of numeric order. Codes are not sorted here and position carries no meaning,
     * so a new key added anywhere is distinct from the rest only if its whole string differs from
     * theirs.
     */
    public static final String DUPLICATE_WLAN_TFTP_SERVER_NAME = "errors.MO-126.duplicateWlanTFTPServer";
    public static final String DUPLICATE_WLAN_TFTP_SERVER_IP = "errors.MO-177.duplicateWlanTFTPServerIP";
    /**
     * Holds exactly the same literal as DUPLICATE_WLAN_TFTP_SERVER_IP above. Equal string
     * constants are interned, so both fields refer to one String object, equals and == both return
     * true, and nothing that looks at the value can tell which name was used.
     */
    public static final String DUPLICATE_WLAN_TFTP_SERVER_IP_ADDRSS = "errors.MO-177.duplicateWlanTFTPServerIP"; 
    /**
     * MO-063 and MO-064 are a pair for a MAC address already present in one of two lists, the
     * blacklist or the MAC filter.
     */
    public static final String MAC_ADDRESS_ALREADY_AS_BLACKLIST = "errors.MO-063.macConfiguredAsBlackList";
    public static final String MAC_ADDRESS_ALREADY_AS_MACFILTER = "errors.MO-064.macConfiguredAsMacFilter";
    /**
     * The counts four here, and three for NTP, RADIUS, TACACS and ACS view servers later, live
     * only in names and key text; nothing in this interface enforces them.
     */
    public static final String ONLY_FOUR_AUTH_SERVER_ALLOW = "errors.MO-065.onlyFourAuthServersAllowed";
    public static final String ONLY_FOUR_ACCT_SERVER_ALLOW = "errors.MO-066.onlyFourAcctServersAllowed";
    public static final String GATEWAY_NEED_TO_BE_ON_SERVICE_PORT_SUBNET = "errors.MO-067.GatewayNeedToBeOnServicePortSubnet";
    public static final String SERVICE_PORT_NOT_CONFIGURED = "errors.MO-068.ServicePortNotConfigured";
    public static final String EXCLUSION_TIMEOUT_RANGE = "errors.MO-069.exclusionTimeoutRange";
    /**
     * MO-070 and MO-071 split upload/download length problems into a file case and a directory
     * case.
     */
    public static final String ILLEGAL_FILE_LEN_FOR_UPLOAD_DOWNLOAD = "errors.MO-070.illegalFileLenForUploadDownload";
    public static final String ILLEGAL_DIR_LEN_FOR_UPLOAD_DOWNLOAD = "errors.MO-071.illegalDirLenForUploadDownload";
    /**
     * MO-072 and MO-073 both concern a profile name that differs from the one on the device; the
     * second key's name adds that the configuration needs a refresh.
     */
    public static final String PROFILENAME_ON_DEVICE_IS_DIFFERENT = "errors.MO-072.profileNameOnDeviceIsDifferent";
    public static final String PROFILENAME_MISMATCH_NEED_REFRESH_CONFIG = "errors.MO-073.profileNameMismatchNeedRefreshConfig";
    public static final String DHCP_SERVER_NOT_SET = "errors.MO-074.dhcpServerNotSet";
    public static final String RESOURCE_LOCKED = "errors.MO-075.resourceLocked";
    public static final String FOREIGN_WLAN_ALREADY_CONFIGURED = "errors.MO-076.foreignWlanAlreadyConfigured";
    /**
     * Both threshold keys carry a number only in the Java name; the key text
     * (mobilityGrpThreshold, mobilityThreshold) holds none, so the number cannot be read back from
     * the value.
     */
    public static final String MOB_GRP_MEM_THRESHOLD_24 = "errors.MO-077.mobilityGrpThreshold";
    public static final String MOB_GRP_MEM_THRESHOLD_72 = "errors.MO-078.mobilityThreshold";
    /**
     * A_NETWORK_ENA maps to the name segment dfsNetworkStateCheck, while the three QOS_* names map
     * to aNetworkStateCheck, bNetworkStateCheck and abNetworkStateCheck. Java name and key text do
     * not line up, so check each value when tracing a message.
     */
    public static final String A_NETWORK_ENA = "errors.MO-079.dfsNetworkStateCheck";
    public static final String QOS_A_EN = "errors.MO-080.aNetworkStateCheck";
    public static final String QOS_B_EN = "errors.MO-081.bNetworkStateCheck";
    public static final String QOS_AB_EN = "errors.MO-082.abNetworkStateCheck";
    /**
     * MO-083 is a single key for a failed bulk delete; which items failed is not part of the
     * string.
     */
    public static final String BULK_DELETE_FAILED = "errors.MO-083.bulkDeleteFailed";  
    public static final String STATICWEP_8021X_NOT_SUPPORTED = "errors.MO-084.staticWep8021xNotSupported";  
    public static final String DOT11A_ENABLED_GPR_PROBE_CANNOT_CHANGE = "errors.MO-085.dot11aEnabledGprProbeCannotChange"; 
    public static final String DOT11B_ENABLED_GPR_PROBE_CANNOT_CHANGE = "errors.MO-086.dot11bEnabledGprProbeCannotChange"; 
    public static final String STATICCKIP_CKIP_NOT_SUPPORTED = "errors.MO-087.staticCkipNotSupported";  
    public static final String KEK_MACK_KEYS_NOT_SUPPORTED = "errors.MO-088.kekMackNotSupported";  
    public static final String MOBILITY_ANCHOR_EXISTS_ON_WLAN = "errors.MO-089.mobilityAnchorExistsOnWlan";
    public static final String LINK_TEST_CTRLR_ABSENT = "errors.MO-090.linkTestCtrMissing";
    /**
     * MO-091 to MO-096 repeat three admission-control settings (support, max admission bandwidth,
     * reserved roaming bandwidth) once per band, 802.11a first and then 802.11b, with codes rising
     * in that order.
     */
    public static final String DOT11A_ENABLED_ADM_CTRL_SUPPORT_CANNOT_CHANGE = "errors.MO-091.dot11aEnabledAdmCtrlSupportCannotChange";
    public static final String DOT11A_ENABLED_MAX_ADM_BANDWIDTH_CANNOT_CHANGE = "errors.MO-092.dot11aEnabledMaxAdmBandwidthCannotChange";
    public static final String DOT11A_ENABLED_RESERVED_ROAMING_BANDWIDTH_CANNOT_CHANGE = "errors.MO-093.dot11aEnabledReservedRoamingBandwidthCannotChange";
    public static final String DOT11B_ENABLED_ADM_CTRL_SUPPORT_CANNOT_CHANGE = "errors.MO-094.dot11bEnabledAdmCtrlSupportCannotChange";
    public static final String DOT11B_ENABLED_MAX_ADM_BANDWIDTH_CANNOT_CHANGE = "errors.MO-095.dot11bEnabledMaxAdmBandwidthCannotChange";
    public static final String DOT11B_ENABLED_RESERVED_ROAMING_BANDWIDTH_CANNOT_CHANGE = "errors.MO-096.dot11bEnabledReservedRoamingBandwidthCannotChange";
    /**
     * In the EDCA, expedited bandwidth and TSM pairs the lower code goes to 802.11b, for example
     * MO-150 for b and MO-151 for a, which is the reverse of the MO-091 to MO-096 block. Pick a
     * key by its Java name, not by its code.
     */
    public static final String DOT11B_ENABLED_EDCA_SUPPORT_CANNOT_CHANGE = "errors.MO-150.dot11bEnabledEDCASupportCannotChange";
    public static final String DOT11A_ENABLED_EDCA_SUPPORT_CANNOT_CHANGE = "errors.MO-151.dot11aEnabledEDCASupportCannotChange";
    public static final String DOT11B_ENABLED_EBW_SUPPORT_CANNOT_CHANGE = "errors.MO-154.dot11bExpeditedBandwidthCannotChange";
    public static final String DOT11A_ENABLED_EBW_SUPPORT_CANNOT_CHANGE = "errors.MO-155.dot11aExpeditedBandwidthCannotChange";
    public static final String DOT11B_ENABLED_TSM_SUPPORT_CANNOT_CHANGE = "errors.MO-156.dot11bTSMCannotChange";
    public static final String DOT11A_ENABLED_TSM_SUPPORT_CANNOT_CHANGE = "errors.MO-157.dot11aTSMCannotChange";
    /**
     * Each band has two keys with the same name segment, rrmaNetworkEnabled or rrmbNetworkEnabled,
     * told apart only by code. For 802.11a the plain constant is MO-184 and the _ARGUMENT one
     * MO-183; for 802.11b they are MO-186 and MO-185.
     */
    public static final String DO11A_ENABLED_CANNOT_CHANGE_PARAMETER = "errors.MO-184.rrmaNetworkEnabled";
    public static final String DO11A_ENABLED_CANNOT_CHANGE_PARAMETER_ARGUMENT = "errors.MO-183.rrmaNetworkEnabled";
    public static final String DO11B_ENABLED_CANNOT_CHANGE_PARAMETER = "errors.MO-186.rrmbNetworkEnabled";
    public static final String DO11B_ENABLED_CANNOT_CHANGE_PARAMETER_ARGUMENT = "errors.MO-185.rrmbNetworkEnabled";
    /**
     * The name segment wpa1+wpa2NotSupported contains a plus sign; every other key here uses only
     * letters, digits, hyphens, underscores and dots.
     */
    public static final String WPA1_WPA2_NOT_SUPPORTED = "errors.MO-097.wpa1+wpa2NotSupported";
    /**
     * This key, REFRESH_FAILED_FOR_LAG and MESH_LINK_TEST_FIASCO (MO-10016) use underscores in the
     * name segment, so the style of name segments is not uniform.
     */
    public static final String LINK_TEST_FIASCO = "errors.MO-098.link_test_failure";
    public static final String REFRESH_FAILED_FOR_LAG = "errors.MO-099.refresh_failure_for_lag";
    /**
     * MO-100 to MO-102 name a referenced RADIUS auth server, RADIUS accounting server or interface
     * that does not exist; LDAP has its own counterpart at MO-118.
     */
    public static final String AUTH_SERVER_DOES_NOT_EXISTS = "errors.MO-100.authRadiusServerDoesNotExist";
    public static final String ACCT_SERVER_DOES_NOT_EXISTS = "errors.MO-101.acctRadiusServerDoesNotExist";
    public static final String INTERFACE_DOES_NOT_EXISTS = "errors.MO-102.interfaceDoesNotExist";
    public static final String WPA_NOT_SUPPORTED = "errors.MO-103.wpaNotSupported";
    public static final String WPA2_NOT_SUPPORTED = "errors.MO-104.wpa2NotSupported";
    public static final String HREAP_LOCAL_NOT_SUPPORTED = "errors.MO-105.hreapLocalNotSupported";
    /**
     * The code MO-165 appears twice, here with invalidRetransmitTimeout and in NO_GLOBAL_USR_PWD
     * with noGlobalUserNameAndPassword. The full strings differ, so they are distinct keys, but
     * anything keyed on the code part alone would merge them.
     */
    public static final String RETRANSMIT_TIMEOUT_INVALID = "errors.MO-165.invalidRetransmitTimeout";
    public static final String DUPLICATE_TACACS_TEMPLATE = "errors.MO-107.duplicateTacacsTemplate";
    /**
     * MO-108 to MO-110 are bound checks and MO-111 to MO-113 the matching checks against the
     * current value, for RX sense threshold, CCA sense threshold and transmit power level in the
     * same order.
     */
    public static final String RX_SENSE_THRESHOLD_BOUNDS = "errors.MO-108.rxSenseThresholdBounds";
    public static final String CCA_SENSE_THRESHOLD_BOUNDS = "errors.MO-109.ccaSenseThresholdBounds";
    public static final String TRANSMIT_POWER_LEVEL_BOUNDS = "errors.MO-110.transmitPowerLevelBounds";
    public static final String RX_SENSE_THRESHOLD_CURR = "errors.MO-111.rxSenseThresholdCurr";
    public static final String CCA_SENSE_THRESHOLD_CURR = "errors.MO-112.ccaSenseThresholdCurr";
    public static final String TRANSMIT_POWER_LEVEL_CURR = "errors.MO-113.transmitPowerLevelCurr";
    public static final String NETWORK_ADMIN_STATUS_CHECK = "errors.MO-114.picocellNetworkAdminStatusCheck";
    public static final String UNRECOGNIZED_IF_TYPE = "errors.MO-115.rrmUnrecognizedIfType";
    public static final String NO_MORE_LDAP_SERVERS = "errors.MO-116.noMoreLdapServers";
    public static final String CANNOT_CREATE_MORE_LDAP_SERVERS = "errors.MO-117.cannotCreateMoreLdapServers";
    public static final String LDAP_SERVER_DOES_NOT_EXISTS = "errors.MO-118.ldapServerDoesNotExist";
    public static final String DUPLICATE_LDAP_TEMPLATE = "errors.MO-119.duplicateLdapTemplate";
    public static final String MAX_PASSWORD_LENGTH = "errors.MO-1190.LdapServerAuthBindPasswordMaxLength";
    /**
     * MO-120 to MO-124 name which WLAN security policy is applied: CKIP, WPA, none or static WEP.
     * MO-123, placed among them, concerns WLAN creation on older controllers.
     */
    public static final String WLAN_SECPOLICY_CKIP_APPLIED = "errors.MO-120.wlanCkipApplied";
    public static final String WLAN_SECPOLICY_WPA_APPLIED = "errors.MO-121.wlanWpaApplied";
    public static final String WLAN_SECPOLICY_NONE_APPLIED = "errors.MO-122.wlanNoneApplied";
    public static final String OLD_CTLR_WLAN_NOT_SUPPORTED = "errors.MO-123.oldCtlrWlanCreationNotSupported";
    public static final String WLAN_SECPOLICY_STATIC_WEP_APPLIED = "errors.MO-124.wlanStaticWepApplied";
    /**
     * MO-200 and MO-201 share the name segment wlanDiagChannelEnabled, so the template and config
     * variants differ only in code.
     */
    public static final String WLAN_DIAG_CHANNEL_ENABLED_TEMPLATE = "errors.MO-200.wlanDiagChannelEnabled";
    public static final String WLAN_DIAG_CHANNEL_ENABLED_CONFIG = "errors.MO-201.wlanDiagChannelEnabled";
    /**
     * The SP variant at MO-136 keeps the address/netmask conflict wording of MO-125 with SP
     * appended, which makes it a separate key.
     */
    public static final String IP_ADDRESS_NETMASK_CONFLICT = "errors.MO-125.ipAddrAndMaskConflict";
    public static final String LAYER_2_LWAPP_MODE_NOT_SUPPORTED = "errors.MO-127.layer2lwappNotSupported";
    public static final String APPLE_TALK_NOT_SUPPORTED = "errors.MO-128.appleTalkBridgingNotSupported";
    public static final String DOT_3_FLOW_NOT_SUPPORTED = "errors.MO-129.dot3FlowControlModeNotSupported";
    public static final String APGROUP_VLAN_ALREADY_CONFIGURED = "errors.MO-130.apGroupVlanAlreadyConfigured";
    public static final String ONLY_THREE_NTP_SERVER_ALLOW = "errors.MO-133.threeNtpServerSupported";
    public static final String FAILED_TO_CREATE_WLAN_ON_DEVICE = "errors.MO-134.failedToCreateWlanOnDevice";
    public static final String DUPLICATE_NETWORK_ROUTE = "errors.MO-135.duplicateNetworkRoute";
    public static final String IP_ADDRESS_NETMASK_CONFLICT_SP = "errors.MO-136.ipAddrAndMaskConflictSP";
    public static final String WEB_POLICY_NOT_SUPPORTED = "errors.MO-137.webPolicyNotSupported";
    public static final String WLAN_SECPOLICY_WEBREDIRECT_8021X_NOT_SUPPORTED = "errors.MO-138.wlanWebRedirect8021xNotSupported";
    public static final String WLAN_SECPOLICY_WEBREDIRECT_WPA1WPA2_NOT_SUPPORTED = "errors.MO-141.wlanWebRedirectWpa1wpa2NotSupported";
    public static final String DUPLICATE_INTERFACE_NAME = "errors.MO-143.duplicateInterface";
    public static final String FAST_ROAMING_MODE_NOT_SUPPORTED = "errors.MO-145.fastRoamingModeNotSupported";
	public static final String PAC_NOT_SUPPORTED = "errors.MO-146.pacNotSupported";
	/**
	 * This value ends in wiredMax5, and the two WIRELESS_WLAN_LIMIT_REACHED constants further down
	 * end in wiredMax16 and wiredMax512. Match by the full value, not by the word wired or
	 * wireless in the Java name.
	 */
	public static final String WIRED_WLAN_LIMIT_REACHED = "errors.MO-149.wiredMax5";
	/**
	 * MO-152 here and MO-153 on the next line are used again later for the DOT11DCA pair with
	 * other name segments, so all four strings are distinct.
	 */
	public static final String MAX_USER_ROLES_ALLOWED_REACHED = "errors.MO-152.maxAllowedRoles10";
    public static final String OLD_CTLR_ACL_NOT_SUPPORTED_BY_MIB = "errors.MO-153.oldCtlrAclApplyNotSupportedViaMib";
    public static final String USER_ROLE_NOT_SUPPORTED="errors.MO-161.userRoleNotSupported";
    
    public static final String GUEST_LAN_NOT_SUPPORTED = "errors.MO-162.guestLANNotSupported";
    /**
     * MO-163, MO-164, MO-171 and MO-172 split session-range keys two ways: older controllers
     * versus Conc onwards, and plain WPA versus CCKM.
     */
    public static final String WPA_OLDCONTROLLERS_SESSION_RANGE = "errors.MO-163.wpaOldcontrollersSessionRange";
    public static final String WPA_CONCONWARDS_SESSION_RANGE = "errors.MO-164.wpaConcOnwardsSessionRange";
    public static final String NO_GLOBAL_USR_PWD = "errors.MO-165.noGlobalUserNameAndPassword";
    public static final String AAA_DATABASE_SIZE_EXCEEDED = "errors.MO-168.aaaDatabaseSizeExceeded";
    public static final String SNMP_COMMUNITYNAME_ALREADY_EXIST = "errors.MO-170.snmpCommunityNameAlreadyExist";
    public static final String WPA_CCKM_CONONWARDS = "errors.MO-171.wpaCckmConcOnwardsSessionRange";
    public static final String WPA_CCKM_OLDCONTROLLERS = "errors.MO-172.wpaCckmOldcontrollersSessionRange";
    public static final String BROADCAST_FORWARDING_NOT_SUPPORTED = "errors.MO-173.broadcastForwardingNotSupported";
    public static final String WIPS_CONFLICT_PARAM = "errors.MO-174.wipsConflictParam";
    public static final String ACL_COUNTER_NOT_SUPPORTED = "errors.MO-178.aclCounterNotSupported";
    public static final String DUPLICATE_SYSLOG_TEMPLATE_NAME = "errors.MO-179.duplicateSyslogServerName";
    public static final String DUPLICATE_SYSLOG_TEMPLATE_IP = "errors.MO-180.duplicateSyslogServerIP";
    public static final String ADDITION_OF_VOICE_VIDEO_EXCEEDED_ARGUMENT = "errors.MO-181.addionOfVoiceAndVideoMaxBwExceeded";
    public static final String ADDITION_OF_VOICE_VIDEO_EXCEEDED = "errors.MO-182.addionOfVoiceAndVideoMaxBwExceeded";
    public static final String WIRELESS_WLAN_LIMIT_REACHED_16 = "errors.MO-175.wiredMax16";
    public static final String WIRELESS_WLAN_LIMIT_REACHED_512 = "errors.MO-176.wiredMax512";
    /**
     * The five-digit MO-100xx series starts here. Within it MO-10053, MO-10064 and MO-10065 are
     * each used by two keys with different name segments.
     */
    public static final String DUPLICATE_TACACS_SERVER = "errors.MO-10001.duplicateTacacsServer";
	/**
	 * MO-10002 to MO-10009, together with MO-10032 to MO-10034 further down, each name one
	 * password rule failure. Rule details such as a length or a repeat limit are not carried in
	 * the key.
	 */
	public static final String OLD_AND_NEW_PASSWORDS_ARE_SAME = "errors.MO-10002.OldAndNewPasswordAreSame";
	public static final String OLD_PASSWORD_IS_INCORRECT = "errors.MO-10003.OldPasswordIsIncorrect";
	public static final String PASSWORD_IS_USERNAME = "errors.MO-10004.PasswordIsUsername";
	public static final String PASSWORD_IS_REVERSE_USERNAME = "errors.MO-10005.PasswordIsReverseUsername";
	public static final String PASSWORD_IS_CISCO = "errors.MO-10006.PasswordIsCisco";
	public static final String PASSWORD_IS_REVERSE_CISCO = "errors.MO-10007.PasswordIsReverseCisco";
	public static final String MAX_CONSECUTIVE_CHARS = "errors.MO-10008.MaxConsecutiveChars";
	public static final String CHARACTER_CLASSES_NOT_PRESENT = "errors.MO-10009.CharacterClassesNotPresent";
	public static final String NO_RADIUS_SERVERS_DEFINED = "errors.MO-10010.noRadiusServersDefined";
	public static final String NO_TACACS_SERVERS_DEFINED = "errors.MO-10011.noTacacsServersDefined";
	/**
	 * Server count limits for RADIUS, TACACS and ACS view servers are separate keys; the ACS view
	 * one uses its own ACSVIEW-01 code.
	 */
	public static final String ONLY_THREE_RADIUS_SERVERS_ALLOWED = "errors.MO-10012.onlyThreeRadiusServersAllowed";
	public static final String ONLY_THREE_TACACS_SERVERS_ALLOWED = "errors.MO-10013.onlyThreeTacacsServersAllowed";
	/**
	 * This value starts with error. (singular) instead of errors., as does the WLAN WEP 128-bit
	 * key near the end, so a prefix test for errors. matches neither.
	 */
	public static final String ONLY_THREE_ACS_VIEW_SERVERS_ALLOWED = "error.ACSVIEW-01.onlyThreeViewServersAllowed";
	public static final String INSTALL_USER_CANNOT_BE_DELETED = "errors.MO-10014.installUserCannotBeDeleted";
	public static final String DUPLICATE_RADIUS_SERVER = "errors.MO-10015.duplicateRadiusServer";
	public static final String MESH_LINK_TEST_FIASCO = "errors.MO-10016.mesh_link_test_failure";
	public static final String MESH_LINK_TEST_CTRLR_ABSENT = "errors.MO-10017.meshlinkTestCtrMissing";
    /**
     * MO-10018 and MO-10019 cover a user lookup that finds none or more than one match; MO-10023
     * covers a user that already exists.
     */
    public static final String USER_NOT_FOUND = "errors.MO-10018.userNotFound";
    public static final String MULTIPLE_USERS_FOUND = "errors.MO-10019.multipleUsersFound";
    public static final String USERGROUP_TASKS_CANNOT_BE_CHANGED = "errors.MO-10020.UserGroupTasksCannotBeChanged";
    /**
     * MO-10020 to MO-10022 hold the rules linking root users and the root user group. MO-10024 to
     * MO-10026 and MO-10031 name groups that cannot be combined with others.
     */
    public static final String NON_ROOT_USER_CANNOT_BE_ASSIGNED_ROOT_USERGROUP = "errors.MO-10021.nonRootUserCannotBeAssignedRootUserGroup";
    public static final String ROOT_USER_CAN_HAVE_ONLY_ROOT_USERGROUP = "errors.MO-10022.rootUserCanHaveOnlyRootUserGroup";
    public static final String USER_ALREADY_EXISTS = "errors.MO-10023.userAlreadyExists";
    public static final String LOBBYAMBASSADOR_NOT_COMBINABLE_WITH_OTHER_GROUPS = "errors.MO-10024.lobbyAmbassadorNotCombinableWithOtherGroups";
    public static final String MONITOR_LITE_NOT_COMBINABLE_WITH_OTHER_GROUPS = "errors.MO-10025.monitorLiteNotCombinableWithOtherGroups";
    public static final String NORTH_BOUND_API_NOT_COMBINABLE_WITH_OTHER_GROUPS = "errors.MO-10026.northBoundAPINotCombinableWithOtherGroups";
    /**
     * MO-169 and MO-167 sit among the MO-100xx keys but use three-digit codes. MO-167 is used
     * again by WIRELESS_PROFILE_EXIST with a different name segment, so the strings stay distinct.
     */
    public static final String TEMPLATES_CANNOT_BE_DELETED = "errors.MO-169.templatesCannotBeDeleted";
    public static final String FTP_NOT_SUPPORTED = "errors.MO-167.ftpNotSupported";
    /**
     * MO-10027 to MO-10029 name tasks, rather than groups, that cannot be combined with other
     * tasks. MO-10065 just below is a general task-not-permitted key whose code
     * LOCAL_POWER_CONSTRAINT also uses.
     */
    public static final String CONFIGURE_GUEST_USERS_NOT_COMBINABLE_WITH_OTHER_TASKS = "errors.MO-10027.configureGuestUsersNotCombinableWithOtherTasks";
    public static final String MONITOR_ASSETS_NOT_COMBINABLE_WITH_OTHER_TASKS = "errors.MO-10028.monitorAssetsNotCombinableWithOtherTasks";
    public static final String MONITOR_APIS_USERS_NOT_COMBINABLE_WITH_OTHER_TASKS = "errors.MO-10029.monitorAPIsNotCombinableWithOtherTasks";    
    public static final String TASK_NOT_PERMITTED_IN_GROUP = "errors.MO-10065.taskNotPermittedInGroup";    
    public static final String AGGR_LOAD_BALANCING_ENABLED = "errors.MO-10030.aggressiveLoadBalancingEnabled";
    public static final String USERS_ASSISTANT_NOT_COMBINABLE_WITH_OTHER_GROUPS = "errors.MO-10031.usersAssistantNotCombinableWithOtherGroups";
    public static final String PASSWORD_TOO_SHORT = "errors.MO-10032.passwordTooShort";
	public static final String STRONG_PASSWORD_VIOLATION = "errors.MO-10033.strongPasswordViolation";
	public static final String ROOT_PASSWORD_IS_PUBLIC = "errors.MO-10034.rootPasswordIsPublic";
	/**
	 * MO-10035 covers a local EAP profile that does not exist, and MO-10039 a profile name of none
	 * while local EAP is enabled; that key's name segment is
	 * ProvideValidProfileNameWhenLocalEapIsEnabled.
	 */
	public static final String LOCAL_EAP_PROFILE_DOES_NOT_EXIST = "errors.MO-10035.localEapProfileDoesNotExist";
	public static final String LOCAL_EAP_PROFILE_NAME_CANNOT_BE_NONE = "errors.MO-10039.ProvideValidProfileNameWhenLocalEapIsEnabled";
    public static final String CLIENT_NOT_ASSOCIATED = "errors.MO-10036.clientnotassociated";
	/**
	 * NOT_SUPPORTED (MO-10037) is a generic key, separate from the many feature-specific
	 * *_NOT_SUPPORTED keys such as MO-049 or MO-10055.
	 */
	public static final String NOT_SUPPORTED = "errors.MO-10037.unsupported";
	public static final String ERROR_CREATE_GUEST_USER = "errors.MO-10040.snmpFailureForGuestUserCreation";
	public static final String NO_MORE_TACACS_SERVERS = "errors.MO-10041.noMoreTACACSServers";
    public static final String CANNOT_CREATE_MORE_TACACS_SERVERS = "errors.MO-10042.cannotCreateMoreTACACSServers";
    /**
     * MO-10050 and MO-10049 (DUPLICATE_NOTIFICATION_RECEIVER below) are separate keys for
     * notification receiver problems.
     */
    public static final String NOTIF_RX_SAME_WCS = "errors.MO-10050.notificationServerSameAsWCS";
    public static final String GUEST_USER_NAME_CONFLICT = "errors.MO-10043.guestUserNameConflicts";
    public static final String GLOBAL_WEBAUTH_ACTIVE_WLAN = "errors.MO-10051.globalEnabledActiveWlan";
    public static final String QUARANTINE_DISABLED_ON_INTERFACE = "errors.MO-10052.quarantineDisabledOnInterface";
    public static final String WIRED_PROFILE_EXIST = "errors.MO-166.wiredProfileExists";
    public static final String WIRELESS_PROFILE_EXIST = "errors.MO-167.wirelessProfileExists";
    public static final String DUPLICATE_GUEST = "errors.MO-10053.duplicateGuest";
    public static final String NAC_NOT_SUPPORTED = "errors.MO-10055.NACNotSupported";
    public static final String SYMMETRIC_TUNNELING_NOT_SUPPORTED = "errors.MO-10038.symmetricTunnelingNotSupported";
    public static final String DUPLICATE_NOTIFICATION_RECEIVER = "errors.MO-10049.duplicateNotificationReceiver";
    public static final String LAG_MODE_DISABLE_WISM = "errors.MO-10056.lagModeDisableWISM";
    /**
     * MULTIPLE_EXCEPTIONS and UNKNOWN_ERROR belong to a Common family (Common-01 and Common-08)
     * rather than MO, and name no specific object condition.
     */
    public static final String MULTIPLE_EXCEPTIONS = "errors.Common-01.multipleExceptions";
    public static final String WEBAUTH_TYPE_NOT_SUPPORTED = "errors.MO-10057.webAuthTypeNotSupported";
    public static final String SERVER_INDEX_IS_DIFFERENT_ON_DEVICE = "errors.MO-10058.serverIndexOnDeviceIsDifferent";
    
    //ServiceDomains
    public static final String AREA_UPDATE_AFFECTS_LRAD = "errors.ServiceDomain-01.areaUpdateAffectsLrad";
    /**
     * ServiceDomain-01 to -04 name an update that would affect contained objects (LRAD, buildings,
     * outdoor areas, areas), and -05 to -10 name overlapping shapes. The shapes themselves are not
     * in the key.
     */
    public static final String CAMPUS_UPDATE_AFFECTS_BUILDING = "errors.ServiceDomain-02.campusUpdateAffectsBuilding";
    public static final String CAMPUS_UPDATE_AFFECTS_OUTDOOR_AREA = "errors.ServiceDomain-03.campusUpdateAffectsOutdoorArea";
    public static final String BUILDING_DIMENSION_UPDATE_AFFECTS_AREA = "errors.ServiceDomain-04.buildingDimensionUpdateAffectsArea";
    public static final String DOMAIN_INTERSECTS_PARENT = "errors.ServiceDomain-05.domainIntersectsParent";
    public static final String BUILDING_INTERSECTS_BUILDING = "errors.ServiceDomain-06.buildingIntersectsBuilding";
    public static final String BUILDING_INTERSECTS_OUTDOOR_AREA = "errors.ServiceDomain-07.buildingIntersectsOutdoorArea";
    public static final String OUTDOOR_AREA_INTERSECTS_BUILDING = "errors.ServiceDomain-08.OutdoorAreaIntersectsBuilding";
    public static final String OUTDOOR_AREA_INTERSECTS_OUTDOOR_AREA = "errors.ServiceDomain-09.OutdoorAreaIntersectsOutdoorArea";
    public static final String FLOOR_AREA_INTERSECTS_FLOOR_AREA = "errors.ServiceDomain-10.floorAreaIntersectsFloorArea";
    /**
     * ServiceDomain-11, -12 and -21 cover image type and upload problems; -21 is the FPE variant
     * of the invalid image type key.
     */
    public static final String INVALID_IMAGE_TYPE = "errors.ServiceDomain-11.invalidImageType";
    public static final String ERROR_UPLOADING_IMAGE = "errors.ServiceDomain-12.errorUploadingImage";
    public static final String HEAT_MAP_MISSING = "errors.ServiceDomain-14.heatMapMissing";
    public static final String ILLEGAL_AES_FORMAT = "errors.ServiceDomain-15.illegalAesFormat";
    public static final String FLOOR_EXCEEDS_BUILDING_DIMENSIONS = "errors.ServiceDomain-16.floorExceedsBuildDimensions";
    public static final String HIGH_ACCURACY_LOCATION_NOT_ALLOWED = "errors.ServiceDomain-17.highAccuracyLocationNotAllowed";
    /**
     * ServiceDomain-18 to -20 cover a client that was not detected and too few data points; the
     * required count is not part of the key.
     */
    public static final String CLIENT_MAC_NOT_DETECTED = "errors.ServiceDomain-18.clientMacNotDetected";
    public static final String CLIENT_NOT_DETECTED_ON_FLOOR = "errors.ServiceDomain-19.clientNotDetectedOnFloor";
    public static final String NOT_ENOUGH_DATAPOINTS = "errors.ServiceDomain-20.notEnoughDataPoints";
    public static final String INVALID_FPE_IMAGE_TYPE = "errors.ServiceDomain-21.invalidFPEImageType";
    public static final String FILE_BUSY_IN_GENERATE_IMAGE = "errors.ServiceDomain-22.fileBusyInGenerateImage";
    public static final String DUPLICATE_MARKER_NAME = "errors.ServiceDomain-23.duplicateMarkerName";
    public static final String FAILED_TO_UPDATE_GAIN = "errors.ServiceDomain-24.failToUpdateAntennaGain";
    /**
     * ServiceDomain-26 comes before -25 here. File order does not matter, because each value is
     * reached through its Java name.
     */
    public static final String NOT_SET_TO_EXTERNAL_ANTENNA_TYPE = "errors.ServiceDomain-26.notSetToExternalAntennaType";
    public static final String CONTROLLER_NOT_REACHABLE = "errors.ServiceDomain-25.controllerNotReachable";
  //alarm/event
	public static final String ALARM_OBJ_NOT_FOUND = "errors.ALARM-001.objectNotFound";
	/**
	 * The ALARM keys pair with alarm actions (pick up, unpick, delete, annotate, acknowledge,
	 * unacknowledge), plus an object-not-found case at ALARM-001.
	 */
	public static final String CANNOT_PICKUP_ALARM = "errors.ALARM-002.cannotPickupAlarm";
	public static final String CANNOT_UNPICK_ALARM = "errors.ALARM-003.cannotUnPickAlarm";
	public static final String CANNOT_DELETE_ALARM = "errors.ALARM-004.cannotDeleteAlarm";
	public static final String CANNOT_ADD_ANNOTATION = "errors.ALARM-005.cannotAddAnnotation";
	public static final String CANNOT_ACK_ALARM = "errors.ALARM-006.cannotAckAlarm";
	public static final String CANNOT_UNACK_ALARM = "errors.ALARM-007.cannotUnackAlarm";
		
	/**
	 * ACL-001 and ACL-002 name an ACL still used by a WLAN or an interface configuration. ACL-005
	 * is a rule limit separate from the earlier MO-052 MAX_ACL_RULE_LIMIT_REACHED key, and ACL-006
	 * is a limit on the number of ACLs.
	 */
	public static final String ACL_USED_BY_WLAN =  "errors.ACL-001.aclUsedByWlan";
	public static final String ACL_USED_BY_INTERFACE_CONFIG =  "errors.ACL-002.aclUsedByInterface";
	public static final String NO_ACL_DEFINED =  "errors.ACL-003.noAclDefined";
	public static final String ACL_DOES_NOT_EXISTS =  "errors.ACL-004.aclDoesNotExist";
	public static final String ACL_MAX_LIMIT_EXCEEDED =  "errors.ACL-005.maxAclRulesLimit";
	public static final String CANNOT_CREATE_MORE_ACL =  "errors.ACL-006.cannotCreateMoreACL";
	/**
	 * Syslog-001 is a count limit; the duplicate syslog name and IP keys use MO-179 and MO-180
	 * instead.
	 */
	public static final String CANNOT_CREATE_MORE_SYSLOG = "errors.Syslog-001.cannotCreateMoreSyslog";

	// interface module
	public static final String INTERFACE_USED_BY_WLAN =  "errors.Interface-001.interfaceUsedByWlanTemplate";
	/**
	 * Interface codes appear out of numeric order (001, 002, 004, 003, 005); all five are distinct
	 * strings.
	 */
	public static final String GUEST_INTERFACE_IN_USE =  "errors.Interface-002.guestInterfaceInUse";
	public static final String INTERFACE_USED_BY_AP_GROUP =  "errors.Interface-004.interfaceUsedByApGroup";
	public static final String GUEST_VLAN_ID_ERE =  "errors.Interface-003.guestVLANidErr";
	public static final String UNTAGGED_INTERFACE_WITH_SAME_PORT =  "errors.Interface-005.untaggedInterfaceWithSamePort";
	
	//ConfigGroup module
	public static final String CONFIG_GROUP_ALREADY_IN_PROGRESS =  "errors.ConfigGroup-001.configGroupAlreadyInProgress";
	/**
	 * All eight keys under the ConfigGroup header share the code ConfigGroup-001 and differ only
	 * in the name segment: in progress, or no controller, template, both, or their audit and
	 * reboot variants selected. The LRAD template key below uses ConfigGroup-002.
	 */
	public static final String CONFIG_GROUP_NO_CONTROLLER_SELECTED =  "errors.ConfigGroup-001.configGroupNoControllerSelected";
	public static final String CONFIG_GROUP_NO_TEMPLATE_SELECTED =  "errors.ConfigGroup-001.configGroupNoTemplateSelected";
	public static final String CONFIG_GROUP_NO_CONTROLLER_AND_TEMPLATE_SELECTED =  "errors.ConfigGroup-001.configGroupNoControllerAndTemplateSelected";
	public static final String CONFIG_GROUP_NO_CONTROLLER_AUDIT_SELECTED =  "errors.ConfigGroup-001.configGroupNoControllerAuditSelected";
	public static final String CONFIG_GROUP_NO_TEMPLATE_AUDIT_SELECTED =  "errors.ConfigGroup-001.configGroupNoTemplateAuditSelected";
	public static final String CONFIG_GROUP_NO_CONTROLLER_AND_TEMPLATE_AUDIT_SELECTED =  "errors.ConfigGroup-001.configGroupNoControllerAndTemplateAuditSelected";
	public static final String CONFIG_GROUP_NO_CONTROLLER_REBOOT_SELECTED =  "errors.ConfigGroup-001.configGroupNoControllerRebootSelected";
	
	//LRAD templates
	public static final String LRAD_TEMPLATE_ALREADY_IN_PROGRESS =  "errors.ConfigGroup-002.lradTemplateAlreadyInProgress";
	
	//portal
	public static final String INVALID_CREDENTIALS = "errors.portal-1.invalidCredentials";
	
	//import
    public static final String CANNOT_WRITE_TO_IMPORT_LOG_FILE = "errors.IMPORT-001.cannotWriteToImportLogFile";
	/**
	 * IMPORT-001 to IMPORT-012 cover import failures: log file writes, AP map file deletion,
	 * upload and validation, path lookups, license validation, RM XML parsing and data file
	 * validation.
	 */
	public static final String ERROR_DELETING_AP_MAP_FILE = "errors.IMPORT-002.errorDeletingApMapFile";
	public static final String ERROR_DELETING_RECURSIVELY = "errors.IMPORT-003.errorDeletingRecursively";
	public static final String EMPTY_AP_MAP_FILE = "errors.IMPORT-004.emptyApMapFile";
	public static final String ERROR_UPLOADING_AP_MAP_FILE = "errors.IMPORT-005.errorUploadingApMapFile";
	public static final String ERROR_RETRIEVING_FILE_PATH = "errors.IMPORT-006.errorRetrievingFilePath";
	public static final String ERROR_RETRIEVING_LOG_FILE_PATH = "errors.IMPORT-007.errorRetrievingLogFilePath";
	public static final String ERROR_VALIDATING_AP_MAP_FILE = "errors.IMPORT-008.errorValidatingApMapFile";
	public static final String ERROR_VALIDATING_LICENSE = "errors.IMPORT-009.errorValidatingLicense";
	public static final String ERROR_PARSING_RM_XML = "errors.IMPORT-010.errorParsingRmXml";
	public static final String ERROR_RETRIEVING_IMAGE_DEST_DIR = "errors.IMPORT-011.errorRetrievingImageDestDir";
	public static final String ERROR_VALIDATING_DATA_FILE = "errors.IMPORT-012.errorValidatingDataFile";
	
	/**
	 * MO-131 and MO-132 are a symmetric pair, a local network user clashing with a local
	 * management user and the reverse; MO-148 between them concerns deleting a role.
	 */
	public static final String ERROR_CREATE_LOCAL_NET_SAME_AS_LOCAL_MGMT_USER = "errors.MO-131.localNetSameAsLocalMgmtUser";
	public static final String ERROR_DELETING_ROLE = "errors.MO-148.errorDeletingRole";
	public static final String ERROR_CREATE_LOCAL_MGMT_USER_SAME_AS_LOCAL_NET_USER = "errors.MO-132.localMgmtUserSameAsLocalNetUser";
    public static final String ERROR_CREATE_WLAN_NOT_EXIST_ONWLC = "errors.MO-187.localNetAssociatedWlanNotExist";
    /**
     * MO-139 and MO-140 repeat the per-band pattern for the 802.11n setting, 802.11a first.
     */
    public static final String DOT11A_ENABLED_DOT11N_CANNOT_CHANGE = "errors.MO-139.dot11aEnabledDot11nCannotChange";
    public static final String DOT11B_ENABLED_DOT11N_CANNOT_CHANGE = "errors.MO-140.dot11bEnabledDot11nCannotChange";
    public static final String DOT11_ASSOCIATION_TRAP_CTRL_NOT_SUPPORTED = "errors.MO-142.trapsControlDot11AssociationNotSupported";
    /**
     * MO-144 and MO-158 to MO-160 concern migration: a migration template in progress, incomplete
     * or empty CSV input, and an invalid IP address in the CSV.
     */
    public static final String MIGRATION_TEMPLATE_IN_PROGRESS = "errors.MO-144.migrationTemplateInProgress";
    public static final String CONTROLLER_DETAILS_NOT_FOUND = "errors.MO-147.noControllerDetails";
    public static final String INCOMPLETE_MIGRATION_PARAMETER_IN_CSV = "errors.MO-158.incompleteMigrationParameterInCSV";
    public static final String MIGRATION_INPUT_CSV_FILE_IS_EMPTY = "errors.MO-159.emptyParameterInMigrationCSV";
    public static final String INVALID_IPADDRESS_IN_CSV = "errors.MO-160.invalidIPAddressInCSV";
    /**
     * Here 802.11b takes MO-152 and 802.11a MO-153, codes already used by
     * MAX_USER_ROLES_ALLOWED_REACHED and OLD_CTLR_ACL_NOT_SUPPORTED_BY_MIB with other name
     * segments.
     */
    public static final String DOT11B_ENABLED_DOT11DCA_CANNOT_CHANGE = "errors.MO-152.dot11bEnabledDot11DcaCannotChange";
    public static final String DOT11A_ENABLED_DOT11DCA_CANNOT_CHANGE = "errors.MO-153.dot11aEnabledDot11DcaCannotChange";
	
	//Common
	public static final String UNKNOWN_ERROR = "errors.Common-08.unknownException";
	
	//SNMP
	public static final String SNMP_COMMUNITY_IS_TOO_LONG_16 = "errors.SNMP-01.snmpCommunityIsTooLong16";
	public static final String CANNOT_UPDATE_SNMP_COMMUNITY 	= "errors.SNMP-02.cannotUpdateSnmpCommunity";
	// SRAP
	public static final String SRAP_AP_MAC_ALREADY_PRESENT = "errors.SRAP-01.apMacAlreadyPresent";
	
	/**
	 * Unlike the other constants, this Java name uses mixed case, so references must spell it
	 * exactly as declared; its code reads VoWANAudit-01.
	 */
	public static final String VoWLAN_Audit_Running = "errors.VoWANAudit-01.runningAudit";
	/**
	 * Shares the code MO-10053 with DUPLICATE_GUEST; the name segments differ, so the two keys are
	 * distinct.
	 */
	public static final String NO_SWITCH_PORT_TRACED = "errors.MO-10053.noSwitchPortTraced";
	// configuration rules related
		public static final String WLAN_WMM_ENABLED_ADM_CTRL_SUPPORT_CANNOT_CHANGE = "errors.MO-500.wlanWMMEnabledAdmCtrlSupportCannotChange";
	
		/**
		 * MO-10060 to MO-10063 name a RADIUS auth server, RADIUS accounting server, LDAP server or
		 * EAP profile that cannot be deleted while a WLAN is associated with it.
		 */
		public static final String CANT_DEL_RADIUS_AUTH_ASSOCIATED_WITH_WLAN ="errors.MO-10060.cantDeleteRadiusAuthServerAssociatedToWlan";
		/**
		 * The template form drops the MO code for errors.radiusAuth and appends 1 to the name, so
		 * the plain and template keys differ in both code and name. The HREAP group pair further
		 * down follows the same scheme.
		 */
		public static final String CANT_DEL_RADIUS_AUTH_ASSOCIATED_WITH_WLAN_Template = "errors.radiusAuth.cantDeleteRadiusAuthServerAssociatedToWlan1";
		public static final String CANT_DEL_RADIUS_ACCT_ASSOCIATED_WITH_WLAN ="errors.MO-10061.cantDeleteRadiusAcctServerAssociatedToWlan";
		public static final String CANT_DEL_LDAP_SERVER_ASSOCIATED_WITH_WLAN ="errors.MO-10062.cantDeleteLDAPServerAssociatedToWlan";
		public static final String CANT_DEL_EAP_ASSOCIATED_WITH_WLAN ="errors.MO-10063.cantDeleteEAPProfileAssociatedToWlan";
		/**
		 * MO-10064 here is used again by INVALID_GUEST_LOGO_TYPE, and MO-10065 on the next line by
		 * TASK_NOT_PERMITTED_IN_GROUP; their name segments keep all four strings distinct.
		 */
		public static final String LWAPP_TRANSPORTMODE_SUPPORT = "errors.MO-10064.lwappTransportModeLayer2NotSupported";
		public static final String LOCAL_POWER_CONSTRAINT = "errors.MO-10065.localPowerConstraintNotSupported";
		/**
		 * MO-10070 and MO-10071 name AAA database and DHCP settings that do not apply; MO-10054
		 * below is the guest user database limit.
		 */
		public static final String AAA_DATABASE_NOT_APPLICABLE = "errors.MO-10070.aaaDatabaseNotSupported";
		public static final String DHCP_NOT_APPLICABLE = "errors.MO-10071.dhcpNotapplicable";
		public static final String GUEST_USER_DB_MAX_REACHED = "errors.MO-10054.maxGuestDBReached"; 
		/**
		 * Uses errors.localEapProfile with no numeric code: three segments like the coded keys,
		 * but a word where the code would be.
		 */
		public static final String LOCAL_EAP_PROFILE_MAX_REACHED = "errors.localEapProfile.maxReached";
		 public static final String CANT_DEL_RADIUS_AUTH_ASSOCIATED_WITH_HREAPGROUP ="errors.radiusAuth.cantDeleteRadiusAuthServerAssociatedToHreap";
		 public static final String BEAM_FORMING_NOT_SUPPORTED = "errors.MO-10080.beamFormingNotSupported";
		 public static final String VPN_PASSTHROUGH_NOT_SUPPORTED = "errors.MO-10090.vpnPassThroughSecurityNotSupported";
		 public static final String DOT3_BRIDGING_NOT_SUPPORTED = "errors.MO-10091.dot3BridgingNotSupported";
	/**
	 * The template form differs from CANT_DEL_RADIUS_AUTH_ASSOCIATED_WITH_HREAPGROUP only by the
	 * trailing 1: ...AssociatedToHreap1 against ...AssociatedToHreap.
	 */
	public static final String CANT_DEL_RADIUS_AUTH_ASSOCIATED_WITH_HREAPGROUP_Template ="errors.radiusAuth.cantDeleteRadiusAuthServerAssociatedToHreap1";
		 

		 //ApGroups => AP Groups Vlan Settings
		public static final String APGROUP_VLAN_INTERFACE_IS_EMPTY="errors.apGroups.emptyInterface";
		/**
		 * AP group VLAN keys use errors.apGroups with no numeric code. The template family below
		 * repeats every name segment under errors.apGroupsTemplate, so emptyInterface, for
		 * example, exists once in each family.
		 */
		public static final String APGROUP_VLAN_INTERFACE_IS_INVALID="errors.apGroups.invalidInterface";
		public static final String APGROUP_VLAN_VIRTUAL_INTERFACE="errors.apGroups.virtualInterface";
		public static final String APGROUP_VLAN_INTERFACE_DOES_NOT_EXIST="errors.apGroups.interfaceDoesNotExist";
		public static final String APGROUP_VLAN_WLAN_PROFILE_IS_EMPTY="errors.apGroups.emptyWlanProfile";
		public static final String APGROUP_VLAN_WLAN_PROFILE_DOES_NOT_EXIST="errors.apGroups.wlanProfileDoesNotExist";
		public static final String APGROUP_VLAN_DUPLICATE_WLAN="errors.apGroups.duplicateWlanProfile";
		public static final String APGROUP_EMPTY_NAME="errors.apGroups.emptyName";
		public static final String APGROUP_VLAN_DIAG_INTERFACE="errors.apGroups.diagInterface";
		
		//ApGroupsTemplate => AP Groups Vlan Template Settings
		public static final String APGROUP_VLAN_TEMPLATE_INTERFACE_IS_EMPTY="errors.apGroupsTemplate.emptyInterface";
		/**
		 * Beyond the shared segments, alreadyConfigured and apManagementEnabledInterface exist
		 * only in this template family; the non-template APGROUP_VLAN_ALREADY_CONFIGURED uses
		 * MO-130.
		 */
		public static final String APGROUP_VLAN_TEMPLATE_INTERFACE_IS_INVALID="errors.apGroupsTemplate.invalidInterface";
		public static final String APGROUP_VLAN_TEMPLATE_VIRTUAL_INTERFACE="errors.apGroupsTemplate.virtualInterface";
		public static final String APGROUP_VLAN_TEMPLATE_INTERFACE_DOES_NOT_EXIST="errors.apGroupsTemplate.interfaceDoesNotExist";
		public static final String APGROUP_VLAN_TEMPLATE_WLAN_PROFILE_IS_EMPTY="errors.apGroupsTemplate.emptyWlanProfile";
		public static final String APGROUP_VLAN_TEMPLATE_WLAN_PROFILE_DOES_NOT_EXIST="errors.apGroupsTemplate.wlanProfileDoesNotExist";
		public static final String APGROUP_VLAN_TEMPLATE_DUPLICATE_WLAN="errors.apGroupsTemplate.duplicateWlanProfile";
		public static final String APGROUP_VLAN_TEMPLATE_ALREADY_CONFIGURED="errors.apGroupsTemplate.alreadyConfigured";
		public static final String APGROUP_EMPTY_TEMPLATE_NAME="errors.apGroupsTemplate.emptyName";
		public static final String APGROUP_DYNAMIC_AP_MANAGER="errors.apGroupsTemplate.apManagementEnabledInterface";
		public static final String APGROUP_VLAN_TEMPALTE_DIAG_INTERFACE="errors.apGroupsTemplate.diagInterface";

		public static final String INVALID_GUEST_LOGO_TYPE="errors.MO-10064.invalidLogoImageType";
		/**
		 * MO-10092 names a WLAN that still has guest users.
		 */
		public static final String GUEST_USERS_EXISTS_ON_WLAN="errors.MO-10092.guestUsersExistsOnWlan";
		//Office Extend APs
		public static final String OE_AP_EMPTY_MANAGEMENT_IP="errors.officeExtendAP.emptyManagementIP";
		/**
		 * The office extend AP keys use errors.officeExtendAP, while chdNotSupportedVersion here
		 * and mfpNotSupportedVersion below have only two segments, errors and the name.
		 */
		public static final String CHD_NOT_SUPPORTED="errors.chdNotSupportedVersion";
		public static final String INGRESS_ALREADY_PRESENT= "errors.MO-10093.ingressAreadyPresent";
		public static final String OE_AP_NOT_HREAP= "errors.officeExtendAP.notHreap";
		public static final String MFP_NOT_SUPPORTED="errors.mfpNotSupportedVersion";
		/**
		 * MO-10094 and MO-10095 name a WLAN profile or an interface that does not exist for a MAC
		 * filter.
		 */
		public static final String WLAN_PROFILE_NOT_EXISTS_FOR_MAC_FILTER="errors.MO-10094.wlanProfileNotExistsForMacFilter";
		public static final String INTERFACE_NOT_EXISTS_FOR_MAC_FILTER="errors.MO-10095.interfaceNotExistsForMacFilter";
		
		/**
		 * errors.ApTimers.MinMax on the next line is a prefix of this four-segment value,
		 * errors.ApTimers.MinMax.Talwar, so a startsWith test on the shorter key also matches this
		 * one, while equals tells them apart.
		 */
		public static final String APTIMERS_MIN_MAX_TALWAR="errors.ApTimers.MinMax.Talwar";
		public static final String APTIMERS_MIN_MAX="errors.ApTimers.MinMax";
		public static final String APGROUP_VLAN_USED_BY_AP="errors.MO-10096.apGroupVlanUsedByAP";
		/**
		 * Uses underscores throughout and has no code: the whole value is
		 * errors.tcp_adjust_mss_not_supported.
		 */
		public static final String TCP_MSS_ADJUST_NOT_SUPPORTED="errors.tcp_adjust_mss_not_supported";
		//Media Session Snooping
		public static final String MEDIA_SESSION_SNOOPING_ERROR="errors.MediaSessionSnooping.NotSupported";
		
		//Rogue Policy
		public static final String ROGUE_POLICY_MONITOR_MODE_APs = "errors.roguePolicy.monitorModeAps";
		
		//WLC
		public static final String DOT11H_POWERCONSTRAINT_ENABLED_CANNOT_ENABLE_DTPC = "errors.Dot11hConfig.powerConstraintEnabled";
		/**
		 * Pairs with the Dot11hConfig key above; the names describe each setting blocking the
		 * other. The rogue policy and media session snooping keys above, and the WLAN and
		 * switching keys after this one, likewise use area names in place of numeric codes.
		 */
		public static final String DOT11A_DTPC_ENABLED_CANNOT_ENABLE_POWERCONSTRAINT = "errors.Dot11aConfig.dtpcEnabled";

		//WLAN 
		public static final String WEP_128_KEY_SUPPORT_REMOVED = "error.wlanConfig.wep128BitKeySupportRemoved";
		
		//Port-Channel Fabric Switching with Controller 
		public static final String LAGMODE_CANNOT_ENABLED= "errors.switching.lagModeCannotEnabled";
		

}
