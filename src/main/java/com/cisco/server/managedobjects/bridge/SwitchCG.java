package com.cisco.server.managedobjects.bridge;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;
import java.util.List;

/**
 * Abstract base holding a switch's attributes with their defaults, its enumeration codes and one
 * lazily loaded list per kind of child object. Each containment constant's string is the exact
 * name of one of the list fields. The telnet settings start as "admin", 60 and 3. telnetPassword
 * is transient, so Java serialization writes telnetPasswordEncrypted but never the plain password.
 */
public abstract class SwitchCG
extends SnmpNode
implements SwitchCliSessionPropertiesIf
{
  /**
   * Constant providing the CLASSNAME for the managed object.
   */
    static final public String CLASSNAME = "Switch";

  /**
   * Maximum length of switchName.
   */
  static final public int MAX_LENGTH_SWITCH_NAME = 32;
  /**
   * Maximum length of switchLocation.
   */
  static final public int MAX_LENGTH_SWITCH_LOCATION = 32;
  /**
   * Default for switch sys contact.
   */
  static final public String DEFAULT_SWITCH_SYS_CONTACT = "";
  /**
   * Maximum length of switchSysContact.
   */
  static final public int MAX_LENGTH_SWITCH_SYS_CONTACT = 32;
  /**
   * Flag indicating if configuration changes made at the Switch object should also be
   * saved as part of those changes
   */
  static final public boolean DEFAULT_SAVE_CONFIG = true;
  /**
   * Time of last configuration backup.
   */
  static final public long DEFAULT_LAST_BACKUP_TIME = 0;

  /**
   * All automatic refresh behaviour is off by default, while DEFAULT_SAVE_CONFIG is true. A
   * freshly built switch object therefore keeps saving configuration changes but does no automatic
   * refresh, restore or provisioning until those flags are set.
   */
  static final public boolean DEFAULT_AUTO_REFRESH = false;
  /**
   * Defaults to off on its own. Nothing in this class ties it to autoRefresh, so the two flags can
   * hold any combination.
   */
  static final public boolean DEFAULT_AUTO_REFRESH_WITH_DELETE = false;
  /**
   * Also off by default and independent of the other two refresh flags.
   */
  static final public boolean DEFAULT_AUTO_REFRESH_SETTINGS = false;
  /**
   * Flag indicating if the switch needs to be auto restored
   */
  static final public boolean DEFAULT_AUTO_RESTORE = false;
  /**
   * Setting for automatic provisioning
   */
  static final public boolean DEFAULT_AUTO_PROVISION = false;
  /**
   * Trap counters start at zero. The non-acs counters further down reuse these same defaults, so a
   * change here sets the initial value of both counters of each pair.
   */
  static final public int DEFAULT_ACS_LRAD_IF_UP_DOWN_TRAP_COUNT = 0;
  static final public int DEFAULT_ACS_LRAD_TRAP_COUNT = 0;
  static final public int DEFAULT_ACS_LRAD_IF_LOAD_PROFILE_TRAP_COUNT = 0;
  static final public int DEFAULT_ACS_LRAD_IF_NOISE_PROFILE_TRAP_COUNT = 0;
  static final public int DEFAULT_ACS_LRAD_IF_INTERFERENCE_PROFILE_TRAP_COUNT = 0;
  static final public int DEFAULT_ACS_LRAD_IF_COVERAGE_PROFILE_TRAP_COUNT = 0;
  /**
   * Reachability status of this switch. Defaults to true
   */
  static final public boolean DEFAULT_REACHABLE = true;
  /**
   * The default is written as the literal 1, which equals ENUM_SWITCH_TYPE_AIRESPACE rather than
   * ENUM_SWITCH_TYPE_UNKNOWN. Renumbering the enumeration will not move this default with it.
   * Valid types run from 0 to 13, one below ENUM_SWITCH_TYPE__COUNT.
   */
  static final public int DEFAULT_SWITCH_TYPE = 1;
  /**
   * Enumerated value Unknown
   */
  static final public int ENUM_SWITCH_TYPE_UNKNOWN = 0;
  /**
   * Enumerated value Airespace
   */
  static final public int ENUM_SWITCH_TYPE_AIRESPACE = 1;
  /**
   * Enumerated value Nortel
   */
  static final public int ENUM_SWITCH_TYPE_NORTEL = 2;
  /**
   * Enumerated value BranchOffice
   */
  static final public int ENUM_SWITCH_TYPE_BRANCH_OFFICE = 3;
  /**
   * Enumerated value Alcatel
   */
  static final public int ENUM_SWITCH_TYPE_ALCATEL = 4;
  /**
   * Enumerated value NEC
   */
  static final public int ENUM_SWITCH_TYPE_NEC = 5;
  /**
   * Enumerated value High CPU
   */
  static final public int ENUM_SWITCH_TYPE_HIGH_CPU = 6;
  /**
   * Enumerated value Cisco
   */
  static final public int ENUM_SWITCH_TYPE_CISCO = 7;
  /**
   * Enumerated value Cat6KHighCpuBlade
   */
  static final public int ENUM_SWITCH_TYPE_CAT6_K_HIGH_CPU_BLADE = 8;
  /**
   * Enumerated value NMWLC6
   */
  static final public int ENUM_SWITCH_TYPE_NMWLC6 = 9;
  /**
   * Enumerated value WSC3750GPS24
   */
  static final public int ENUM_SWITCH_TYPE_WS_C3750_G_24_PS = 10;
  /**
   * Enumerated value NMEWLC
   */
  static final public int ENUM_SWITCH_TYPE_NMEWLC = 11;
  /**
   * Enumerated value WLC2106
   */
  static final public int ENUM_SWITCH_TYPE_WLC2106 = 12;
  /**
   * Enumerated value Talwar
   */
  static final public int ENUM_SWITCH_TYPE_TALWAR = 13;
  /**
   * Size of the switchType enumeration.
   */
  static final public int ENUM_SWITCH_TYPE__COUNT = 14;
  /**
   * convertedDeviceIpAddress default value
   */
  static final public long DEFAULT_CONVERTED_DEVICE_IP_ADDRESS = 0;
  /**
   * Maximum length of wcsAddress.
   */
  static final public int MAX_LENGTH_WCS_ADDRESS = 32;
  /**
   * Written as the literal 0, which matches ENUM_AUDIT_STATUS_NOT_AVAILABLE. Renumbering the
   * enumeration would leave this default pointing at a different status. Valid statuses run from 0
   * to 3, one below ENUM_AUDIT_STATUS__COUNT.
   */
  static final public int DEFAULT_AUDIT_STATUS = 0;
  /**
   * Enumerated value Not Available
   */
  static final public int ENUM_AUDIT_STATUS_NOT_AVAILABLE = 0;
  /**
   * Enumerated value Mismatch
   */
  static final public int ENUM_AUDIT_STATUS_MISMATCH = 1;
  /**
   * Enumerated value Identical
   */
  static final public int ENUM_AUDIT_STATUS_IDENTICAL = 2;
  /**
   * Enumerated value NotReachable
   */
  static final public int ENUM_AUDIT_STATUS_NOT_REACHABLE = 3;
  /**
   * Size of the auditStatus enumeration.
   */
  static final public int ENUM_AUDIT_STATUS__COUNT = 4;
  /**
   * auditTime default value
   */
  static final public long DEFAULT_AUDIT_TIME = 0;
  /**
   * dot11aClientCount default value
   */
  static final public int DEFAULT_DOT11A_CLIENT_COUNT = 0;
  /**
   * dot11bClientCount default value
   */
  static final public int DEFAULT_DOT11B_CLIENT_COUNT = 0;
  /**
   * telnetUserName is initialized to the default value of "admin"
   */
  static final public String DEFAULT_TELNET_USER_NAME = "admin";
  /**
   * telnetTimeout is initialized to the default value of 60
   */
  static final public int DEFAULT_TELNET_TIMEOUT = 60;
  /**
   * telnetRetries is initialized to the default value of 3
   */
  static final public int DEFAULT_TELNET_RETRIES = 3;

  /**
   * Unlike the lists below, these five are protected, so subclasses can read and assign them
   * directly. None of the list fields in this class has an initializer, so each starts as null
   * rather than as an empty list, and readers must allow for null. LRADS, CONFIG_GROUPS,
   * ASSOCIATED_LOBBY_AMB_DEFAULTS, GUEST_USER_TEMPLATE and ASSOCIATED_PARTITIONS hold these field
   * names as strings, so a rename has to change both the field and its constant.
   */
  protected List<ManagedObject> lazyLrads;
  /**
   * Protected like lazyLrads; CONFIG_GROUPS holds this field's name, so renaming the field means
   * changing that string as well.
   */
  protected List<ManagedObject> lazyConfigGroups;
  protected List<ManagedObject> lazyAssociatedLobbyAmbDefaults;
  protected List<ManagedObject> lazyGuestUserTemplate;
  /**
   * Declared as a list like the others. GUEST_USER_TEMPLATE holds this field's name.
   */
  protected List<ManagedObject> lazyAssociatedPartitions;
  /**
   * Lazily loaded lists of the switch's child objects
   */
  private List<ManagedObject> lazyFileEncryptions;
  /**
   * Each containment constant further down spells the exact name of one of these fields, for
   * example FILE_ENCRYPTIONS is "lazyFileEncryptions". Renaming a field without updating its
   * constant breaks that pairing. These fields are private, so subclasses cannot assign them
   * directly.
   */
  private List<ManagedObject> lazyTransferConfigs;
  private List<ManagedObject> lazyDot11aVoiceEdcas;
  private List<ManagedObject> lazyDot11bRoamingParamss;
  private List<ManagedObject> lazyDot11bVideoQoss;
  private List<ManagedObject> lazyWlcSummarys;
  private List<ManagedObject> lazyWcpControllerPeerInfos;
  private List<ManagedObject> lazyInventoryInfos;
  private List<ManagedObject> lazyBlackListClients;
  private List<ManagedObject> lazyExternalWebAuthServers;
  private List<ManagedObject> lazyCustomSignatures;
  private List<ManagedObject> lazyApTimerss;
  private List<ManagedObject> lazyDot11bVoiceQoss;
  private List<ManagedObject> lazyClientExclusionPolicys;
  private List<ManagedObject> lazyDot11bDcas;
  private List<ManagedObject> lazyLocalNetUserRoles;
  private List<ManagedObject> lazyAPGroupsVlans;
  private List<ManagedObject> lazyDot11aVideoQoss;
  private List<ManagedObject> lazyDot11aRrmGroupingControls;
  private List<ManagedObject> lazyUserLoginPolicys;
  private List<ManagedObject> lazyAPGroupsVlanFeatures;
  private List<ManagedObject> lazyDot11aRrmIntervalss;
  private List<ManagedObject> lazyLocationConfigs;
  private List<ManagedObject> lazySnmpCommunitys;
  private List<ManagedObject> lazyInterfaceConfigs;
  private List<ManagedObject> lazyDot11bConfigs;
  private List<ManagedObject> lazyRadiusFallbackConfigs;
  private List<ManagedObject> lazyIdsIpsSensorConfigs;
  private List<ManagedObject> lazyDot11aConfigs;
  private List<ManagedObject> lazyMacFilters;
  private List<ManagedObject> lazyEapFastParamss;
  private List<ManagedObject> lazyDot1dStps;
  private List<ManagedObject> lazyWlcLicenses;
  private List<ManagedObject> lazyWlanConfigs;
  private List<ManagedObject> lazyMeshConfigs;
  private List<ManagedObject> lazyMCSConfigs;
  private List<ManagedObject> lazyCountryDCAs;
  private List<ManagedObject> lazyLocalEapGenerals;
  private List<ManagedObject> lazySwitchMobilityConfigs;
  private List<ManagedObject> lazyLocalManagementUsers;
  private List<ManagedObject> lazySwitchings;
  private List<ManagedObject> lazyDot11bRrmGroupingControls;
  private List<ManagedObject> lazyDot11hConfigs;
  private List<ManagedObject> lazyFileTransferConfigs;
  private List<ManagedObject> lazyRrmConfigs;
  private List<ManagedObject> lazyWebConfigs;
  private List<ManagedObject> lazyTelnetConfigs;
  private List<ManagedObject> lazyDot11anConfigs;
  private List<ManagedObject> lazyDot11bRrmIntervalss;
  private List<ManagedObject> lazyExternalPolicyParamss;
  private List<ManagedObject> lazyExternalPolicyServers;
  private List<ManagedObject> lazyNtpServers;
  private List<ManagedObject> lazyTrustedApPolicys;
  private List<ManagedObject> lazyFileTransferConfigOptionss;
  private List<ManagedObject> lazyNetUserPrioritys;
  private List<ManagedObject> lazyDot11bVoiceEdcas;
  private List<ManagedObject> lazyDot11aRoamingParamss;
  private List<ManagedObject> lazyDot11aVoiceQoss;
  private List<ManagedObject> lazyApAuths;
  private List<ManagedObject> lazyBsnMobileStations;
  private List<ManagedObject> lazyWcCalibrations;
  private List<ManagedObject> lazyCpuAcls;
  private List<ManagedObject> lazyPorts;
  private List<ManagedObject> lazyCertificates;
  private List<ManagedObject> lazyMultipleSyslogConfigs;
  private List<ManagedObject> lazyApNeighAuths;
  private List<ManagedObject> lazyTrapReceivers;
  private List<ManagedObject> lazyDot11aRrmThresholdss;
  private List<ManagedObject> lazyDot11Configs;
  private List<ManagedObject> lazyCdpPortNeighborss;
  private List<ManagedObject> lazyAPUsernamePasswords;
  private List<ManagedObject> lazyNetUserPriorityOrders;
  private List<ManagedObject> lazyMobilityGroupConfigs;
  private List<ManagedObject> lazyLdapServers;
  private List<ManagedObject> lazyTACACSServerConfigs;
  private List<ManagedObject> lazySignatureDatas;
  private List<ManagedObject> lazyMobilityAnchorss;
  private List<ManagedObject> lazyNtpDatas;
  private List<ManagedObject> lazyLocalNetUsers;
  private List<ManagedObject> lazyLocalUsers;
  private List<ManagedObject> lazyRadiusParamss;
  private List<ManagedObject> lazyAclConfigs;
  private List<ManagedObject> lazyDot11bRrmThresholdss;
  private List<ManagedObject> lazyDhcpGenerals;
  private List<ManagedObject> lazyDot11bgnConfigs;
  private List<ManagedObject> lazyRadiusAcctServers;
  private List<ManagedObject> lazyAPGroupsHreaps;
  private List<ManagedObject> lazySyslogConfigs;
  private List<ManagedObject> lazyApPolicys;
  private List<ManagedObject> lazyLagSummarys;
  private List<ManagedObject> lazyDot11BridgingPolicys;
  private List<ManagedObject> lazyDCAConfigs;
  private List<ManagedObject> lazyTransferDownloads;
  private List<ManagedObject> lazyGuestUsers;
  private List<ManagedObject> lazyRogueIgnores;
  private List<ManagedObject> lazyRrmAuditConfigs;
  private List<ManagedObject> lazyLocalEapProfiles;
  private List<ManagedObject> lazyMulticastConfigs;
  private List<ManagedObject> lazyWebAuthConfigs;
  private List<ManagedObject> lazyAAADatabases;
  private List<ManagedObject> lazyDhcpScopes;
  private List<ManagedObject> lazySiConfigs;
  private List<ManagedObject> lazyCaCertificates;
  private List<ManagedObject> lazyRadiusAuthServers;
  private List<ManagedObject> lazyRoguePolicys;
  private List<ManagedObject> lazyNetworkRouteConfigs;
  private List<ManagedObject> lazyStdSignatures;
  private List<ManagedObject> lazyMacFilterParamss;
  private List<ManagedObject> lazyDot11aDcas;
  private List<ManagedObject> lazyRogueRuleGroups;
  private List<ManagedObject> lazyTrapControls;
  private List<ManagedObject> lazyMgmtUserAuths;
  private List<ManagedObject> lazyGlobalSupplicantCredentialss;
  private List<ManagedObject> lazyRogueRules;
  private List<ManagedObject> lazyMgmtUserAuthOrders;
  private List<ManagedObject> lazyQosProfiles;
  /**
   * Last of the lazily loaded lists. Like the rest it starts as null until something assigns it.
   */
  private List<ManagedObject> lazyCustomizedWebAuthPagess;

    // Protected instance variables
  /**
   * Name of switch
   */
  protected String switchName = null;
  /**
   * Location of switch
   */
  protected String switchLocation = null;
  /**
   * Name of contact person for the switch
   */
  protected String switchSysContact = DEFAULT_SWITCH_SYS_CONTACT;
  /**
   * OS version currently running on the switch
   */
  protected String productVersion = null;
  /**
   * Flag indicating if configuration changes made at the Switch object should also be
   * saved as part of those changes
   */
  protected boolean saveConfig = DEFAULT_SAVE_CONFIG;
  /**
   * Time of last configuration backup.
   */
  protected long lastBackupTime = DEFAULT_LAST_BACKUP_TIME;
  /**
   * flag indicating if auto refresh is enabled
   */
  protected boolean autoRefresh = DEFAULT_AUTO_REFRESH;
  /**
   * flag indicating if auto refresh with delete is enabled
   */
  protected boolean autoRefreshWithDelete = DEFAULT_AUTO_REFRESH_WITH_DELETE;
  /**
   * flag indicating if auto refresh of settings is enabled.
   */
  protected boolean autoRefreshSettings = DEFAULT_AUTO_REFRESH_SETTINGS;
  /**
   * Flag indicating if the switch needs to be auto restored
   */
  protected boolean autoRestore = DEFAULT_AUTO_RESTORE;
  /**
   * Setting for automatic provisioning
   */
  protected boolean autoProvision = DEFAULT_AUTO_PROVISION;
  /**
   * The acs* counters start from their DEFAULT_ACS_* values, all zero. Being int, each holds at
   * most 2147483647, and an increment past that wraps to a negative number.
   */
  protected int acsLradIfUpDownTrapCount = DEFAULT_ACS_LRAD_IF_UP_DOWN_TRAP_COUNT;
  protected int acsLradTrapCount = DEFAULT_ACS_LRAD_TRAP_COUNT;
  protected int acsLradIfLoadProfileTrapCount = DEFAULT_ACS_LRAD_IF_LOAD_PROFILE_TRAP_COUNT;
  protected int acsLradIfNoiseProfileTrapCount = DEFAULT_ACS_LRAD_IF_NOISE_PROFILE_TRAP_COUNT;
  protected int acsLradIfInterferenceProfileTrapCount = DEFAULT_ACS_LRAD_IF_INTERFERENCE_PROFILE_TRAP_COUNT;
  protected int acsLradIfCoverageProfileTrapCount = DEFAULT_ACS_LRAD_IF_COVERAGE_PROFILE_TRAP_COUNT;
  /**
   * These counters take their start values from the DEFAULT_ACS_* constants, not from constants of
   * their own. Changing one of those defaults therefore also changes the matching non-acs counter.
   * Both sets start at zero.
   */
  protected int lradIfUpDownTrapCount = DEFAULT_ACS_LRAD_IF_UP_DOWN_TRAP_COUNT;
  protected int lradTrapCount = DEFAULT_ACS_LRAD_TRAP_COUNT;
  protected int lradIfLoadProfileTrapCount = DEFAULT_ACS_LRAD_IF_LOAD_PROFILE_TRAP_COUNT;
  protected int lradIfNoiseProfileTrapCount = DEFAULT_ACS_LRAD_IF_NOISE_PROFILE_TRAP_COUNT;
  protected int lradIfInterferenceProfileTrapCount = DEFAULT_ACS_LRAD_IF_INTERFERENCE_PROFILE_TRAP_COUNT;
  protected int lradIfCoverageProfileTrapCount = DEFAULT_ACS_LRAD_IF_COVERAGE_PROFILE_TRAP_COUNT;
  /**
   * Reachability status of this switch. Defaults to true
   */
  protected boolean reachable = DEFAULT_REACHABLE;
  /**
   * Switch type. Indicates which model of a device this is
   */
  protected int switchType = DEFAULT_SWITCH_TYPE; // initialized with Airespace
  /**
   * Converted device IP address
   */
  protected long convertedDeviceIpAddress = DEFAULT_CONVERTED_DEVICE_IP_ADDRESS;
  /**
   * Address of associated WCS server
   */
  protected String wcsAddress = null;
  /**
   * Status of config audit
   */
  protected int auditStatus = DEFAULT_AUDIT_STATUS;
  /**
   * Time at which config audit was last done
   */
  protected long auditTime = DEFAULT_AUDIT_TIME;
  /**
   * The number of .11a clients.
   */
  protected int dot11aClientCount = DEFAULT_DOT11A_CLIENT_COUNT;
  /**
   * The number of .11b clients.
   */
  protected int dot11bClientCount = DEFAULT_DOT11B_CLIENT_COUNT;
  /**
   * TelnetUserName is used to login the telnet session
   */
  protected String telnetUserName = DEFAULT_TELNET_USER_NAME;
  /**
   * Password for the telnet session
   */
  transient protected String telnetPassword = null;
  /**
   * Password for the telnet session - encrypted equivalent
   */
  protected String telnetPasswordEncrypted = null;
  /**
   * TelnetTimeout is the timeout for Telnet session.
   */
  protected int telnetTimeout = DEFAULT_TELNET_TIMEOUT;
  /**
   * TelnetRetries is the number of retries in case of a failed Telnet session.
   */
  protected int telnetRetries = DEFAULT_TELNET_RETRIES;

  //---------------------------------------------------
  // ContainmentReference Children types
  //---------------------------------------------------
  /**
   * Constant providing the name string for the containment reference attribute <code>lrads</code>
   */
  final public static String LRADS = "lazyLrads";
  /**
   * Constant providing the name string for the containment reference attribute <code>configGroups</code>
   */
  final public static String CONFIG_GROUPS = "lazyConfigGroups";
  /**
   * Constant providing the name string for the containment reference attribute <code>associated_lobby_amb_defaults</code>
   */
  final public static String ASSOCIATED_LOBBY_AMB_DEFAULTS = "lazyAssociatedLobbyAmbDefaults";
  /**
   * Constant providing the name string for the containment reference attribute <code>guest_user_template</code>
   */
  final public static String GUEST_USER_TEMPLATE = "lazyGuestUserTemplate";
  /**
   * Constant providing the name string for the containment reference attribute <code>associated_partitions</code>
   */
  final public static String ASSOCIATED_PARTITIONS = "lazyAssociatedPartitions";

  /**
   * Constant providing the name string for the containment reference attribute <code>fileEncryptions</code>
   */
  final public static String FILE_ENCRYPTIONS = "lazyFileEncryptions";
  /**
   * Constant providing the name string for the containment reference attribute <code>transferConfigs</code>
   */
  final public static String TRANSFER_CONFIGS = "lazyTransferConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11aVoiceEdcas</code>
   */
  final public static String DOT11A_VOICE_EDCAS = "lazyDot11aVoiceEdcas";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bRoamingParamss</code>
   */
  final public static String DOT11B_ROAMING_PARAMSS = "lazyDot11bRoamingParamss";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bVideoQoss</code>
   */
  final public static String DOT11B_VIDEO_QOSS = "lazyDot11bVideoQoss";
  /**
   * Constant providing the name string for the containment reference attribute <code>wlcSummarys</code>
   */
  final public static String WLC_SUMMARYS = "lazyWlcSummarys";
  /**
   * Constant providing the name string for the containment reference attribute <code>wcpControllerPeerInfos</code>
   */
  final public static String WCP_CONTROLLER_PEER_INFOS = "lazyWcpControllerPeerInfos";
  /**
   * Constant providing the name string for the containment reference attribute <code>inventoryInfos</code>
   */
  final public static String INVENTORY_INFOS = "lazyInventoryInfos";
  /**
   * Constant providing the name string for the containment reference attribute <code>blackListClients</code>
   */
  final public static String BLACK_LIST_CLIENTS = "lazyBlackListClients";
  /**
   * Constant providing the name string for the containment reference attribute <code>externalWebAuthServers</code>
   */
  final public static String EXTERNAL_WEB_AUTH_SERVERS = "lazyExternalWebAuthServers";
  /**
   * Constant providing the name string for the containment reference attribute <code>customSignatures</code>
   */
  final public static String CUSTOM_SIGNATURES = "lazyCustomSignatures";
  /**
   * Constant providing the name string for the containment reference attribute <code>apTimerss</code>
   */
  final public static String AP_TIMERSS = "lazyApTimerss";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bVoiceQoss</code>
   */
  final public static String DOT11B_VOICE_QOSS = "lazyDot11bVoiceQoss";
  /**
   * Constant providing the name string for the containment reference attribute <code>clientExclusionPolicys</code>
   */
  final public static String CLIENT_EXCLUSION_POLICYS = "lazyClientExclusionPolicys";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bDcas</code>
   */
  final public static String DOT11B_DCAS = "lazyDot11bDcas";
  /**
   * Constant providing the name string for the containment reference attribute <code>localNetUserRoles</code>
   */
  final public static String LOCAL_NET_USER_ROLES = "lazyLocalNetUserRoles";
  /**
   * Constant providing the name string for the containment reference attribute <code>aPGroupsVlans</code>
   */
  final public static String APGROUPS_VLANS = "lazyAPGroupsVlans";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11aVideoQoss</code>
   */
  final public static String DOT11A_VIDEO_QOSS = "lazyDot11aVideoQoss";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11aRrmGroupingControls</code>
   */
  final public static String DOT11A_RRM_GROUPING_CONTROLS = "lazyDot11aRrmGroupingControls";
  /**
   * Constant providing the name string for the containment reference attribute <code>userLoginPolicys</code>
   */
  final public static String USER_LOGIN_POLICYS = "lazyUserLoginPolicys";
  /**
   * Constant providing the name string for the containment reference attribute <code>aPGroupsVlanFeatures</code>
   */
  final public static String APGROUPS_VLAN_FEATURES = "lazyAPGroupsVlanFeatures";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11aRrmIntervalss</code>
   */
  final public static String DOT11A_RRM_INTERVALSS = "lazyDot11aRrmIntervalss";
  /**
   * Constant providing the name string for the containment reference attribute <code>locationConfigs</code>
   */
  final public static String LOCATION_CONFIGS = "lazyLocationConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>snmpCommunitys</code>
   */
  final public static String SNMP_COMMUNITYS = "lazySnmpCommunitys";
  /**
   * Constant providing the name string for the containment reference attribute <code>interfaceConfigs</code>
   */
  final public static String INTERFACE_CONFIGS = "lazyInterfaceConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bConfigs</code>
   */
  final public static String DOT11B_CONFIGS = "lazyDot11bConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>radiusFallbackConfigs</code>
   */
  final public static String RADIUS_FALLBACK_CONFIGS = "lazyRadiusFallbackConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>idsIpsSensorConfigs</code>
   */
  final public static String IDS_IPS_SENSOR_CONFIGS = "lazyIdsIpsSensorConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11aConfigs</code>
   */
  final public static String DOT11A_CONFIGS = "lazyDot11aConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>macFilters</code>
   */
  final public static String MAC_FILTERS = "lazyMacFilters";
  /**
   * Constant providing the name string for the containment reference attribute <code>eapFastParamss</code>
   */
  final public static String EAP_FAST_PARAMSS = "lazyEapFastParamss";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot1dStps</code>
   */
  final public static String DOT1D_STPS = "lazyDot1dStps";
  /**
   * Constant providing the name string for the containment reference attribute <code>wlcLicenses</code>
   */
  final public static String WLC_LICENSES = "lazyWlcLicenses";
  /**
   * Constant providing the name string for the containment reference attribute <code>wlanConfigs</code>
   */
  final public static String WLAN_CONFIGS = "lazyWlanConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>meshConfigs</code>
   */
  final public static String MESH_CONFIGS = "lazyMeshConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>mCSConfigs</code>
   */
  final public static String MCSCONFIGS = "lazyMCSConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>countryDCAs</code>
   */
  final public static String COUNTRY_DCAS = "lazyCountryDCAs";
  /**
   * Constant providing the name string for the containment reference attribute <code>localEapGenerals</code>
   */
  final public static String LOCAL_EAP_GENERALS = "lazyLocalEapGenerals";
  /**
   * Constant providing the name string for the containment reference attribute <code>switchMobilityConfigs</code>
   */
  final public static String SWITCH_MOBILITY_CONFIGS = "lazySwitchMobilityConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>localManagementUsers</code>
   */
  final public static String LOCAL_MANAGEMENT_USERS = "lazyLocalManagementUsers";
  /**
   * Constant providing the name string for the containment reference attribute <code>switchings</code>
   */
  final public static String SWITCHINGS = "lazySwitchings";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bRrmGroupingControls</code>
   */
  final public static String DOT11B_RRM_GROUPING_CONTROLS = "lazyDot11bRrmGroupingControls";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11hConfigs</code>
   */
  final public static String DOT11H_CONFIGS = "lazyDot11hConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>fileTransferConfigs</code>
   */
  final public static String FILE_TRANSFER_CONFIGS = "lazyFileTransferConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>rrmConfigs</code>
   */
  final public static String RRM_CONFIGS = "lazyRrmConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>webConfigs</code>
   */
  final public static String WEB_CONFIGS = "lazyWebConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>telnetConfigs</code>
   */
  final public static String TELNET_CONFIGS = "lazyTelnetConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11anConfigs</code>
   */
  final public static String DOT11AN_CONFIGS = "lazyDot11anConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bRrmIntervalss</code>
   */
  final public static String DOT11B_RRM_INTERVALSS = "lazyDot11bRrmIntervalss";
  /**
   * Constant providing the name string for the containment reference attribute <code>externalPolicyParamss</code>
   */
  final public static String EXTERNAL_POLICY_PARAMSS = "lazyExternalPolicyParamss";
  /**
   * Constant providing the name string for the containment reference attribute <code>externalPolicyServers</code>
   */
  final public static String EXTERNAL_POLICY_SERVERS = "lazyExternalPolicyServers";
  /**
   * Constant providing the name string for the containment reference attribute <code>ntpServers</code>
   */
  final public static String NTP_SERVERS = "lazyNtpServers";
  /**
   * Constant providing the name string for the containment reference attribute <code>trustedApPolicys</code>
   */
  final public static String TRUSTED_AP_POLICYS = "lazyTrustedApPolicys";
  /**
   * Constant providing the name string for the containment reference attribute <code>fileTransferConfigOptionss</code>
   */
  final public static String FILE_TRANSFER_CONFIG_OPTIONSS = "lazyFileTransferConfigOptionss";
  /**
   * Constant providing the name string for the containment reference attribute <code>netUserPrioritys</code>
   */
  final public static String NET_USER_PRIORITYS = "lazyNetUserPrioritys";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bVoiceEdcas</code>
   */
  final public static String DOT11B_VOICE_EDCAS = "lazyDot11bVoiceEdcas";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11aRoamingParamss</code>
   */
  final public static String DOT11A_ROAMING_PARAMSS = "lazyDot11aRoamingParamss";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11aVoiceQoss</code>
   */
  final public static String DOT11A_VOICE_QOSS = "lazyDot11aVoiceQoss";
  /**
   * Constant providing the name string for the containment reference attribute <code>apAuths</code>
   */
  final public static String AP_AUTHS = "lazyApAuths";
  /**
   * Constant providing the name string for the containment reference attribute <code>bsnMobileStations</code>
   */
  final public static String BSN_MOBILE_STATIONS = "lazyBsnMobileStations";
  /**
   * Constant providing the name string for the containment reference attribute <code>wcCalibrations</code>
   */
  final public static String WC_CALIBRATIONS = "lazyWcCalibrations";
  /**
   * Constant providing the name string for the containment reference attribute <code>cpuAcls</code>
   */
  final public static String CPU_ACLS = "lazyCpuAcls";
  /**
   * Constant providing the name string for the containment reference attribute <code>ports</code>
   */
  final public static String PORTS = "lazyPorts";
  /**
   * Constant providing the name string for the containment reference attribute <code>certificates</code>
   */
  final public static String CERTIFICATES = "lazyCertificates";
  /**
   * Constant providing the name string for the containment reference attribute <code>multipleSyslogConfigs</code>
   */
  final public static String MULTIPLE_SYSLOG_CONFIGS = "lazyMultipleSyslogConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>apNeighAuths</code>
   */
  final public static String AP_NEIGH_AUTHS = "lazyApNeighAuths";
  /**
   * Constant providing the name string for the containment reference attribute <code>trapReceivers</code>
   */
  final public static String TRAP_RECEIVERS = "lazyTrapReceivers";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11aRrmThresholdss</code>
   */
  final public static String DOT11A_RRM_THRESHOLDSS = "lazyDot11aRrmThresholdss";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11Configs</code>
   */
  final public static String DOT11_CONFIGS = "lazyDot11Configs";
  /**
   * Constant providing the name string for the containment reference attribute <code>cdpPortNeighborss</code>
   */
  final public static String CDP_PORT_NEIGHBORSS = "lazyCdpPortNeighborss";
  /**
   * Constant providing the name string for the containment reference attribute <code>aPUsernamePasswords</code>
   */
  final public static String APUSERNAME_PASSWORDS = "lazyAPUsernamePasswords";
  /**
   * Constant providing the name string for the containment reference attribute <code>netUserPriorityOrders</code>
   */
  final public static String NET_USER_PRIORITY_ORDERS = "lazyNetUserPriorityOrders";
  /**
   * Constant providing the name string for the containment reference attribute <code>mobilityGroupConfigs</code>
   */
  final public static String MOBILITY_GROUP_CONFIGS = "lazyMobilityGroupConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>ldapServers</code>
   */
  final public static String LDAP_SERVERS = "lazyLdapServers";
  /**
   * Constant providing the name string for the containment reference attribute <code>tACACSServerConfigs</code>
   */
  final public static String TACACSSERVER_CONFIGS = "lazyTACACSServerConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>signatureDatas</code>
   */
  final public static String SIGNATURE_DATAS = "lazySignatureDatas";
  /**
   * Constant providing the name string for the containment reference attribute <code>mobilityAnchorss</code>
   */
  final public static String MOBILITY_ANCHORSS = "lazyMobilityAnchorss";
  /**
   * Constant providing the name string for the containment reference attribute <code>ntpDatas</code>
   */
  final public static String NTP_DATAS = "lazyNtpDatas";
  /**
   * Constant providing the name string for the containment reference attribute <code>localNetUsers</code>
   */
  final public static String LOCAL_NET_USERS = "lazyLocalNetUsers";
  /**
   * Constant providing the name string for the containment reference attribute <code>localUsers</code>
   */
  final public static String LOCAL_USERS = "lazyLocalUsers";
  /**
   * Constant providing the name string for the containment reference attribute <code>radiusParamss</code>
   */
  final public static String RADIUS_PARAMSS = "lazyRadiusParamss";
  /**
   * Constant providing the name string for the containment reference attribute <code>aclConfigs</code>
   */
  final public static String ACL_CONFIGS = "lazyAclConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bRrmThresholdss</code>
   */
  final public static String DOT11B_RRM_THRESHOLDSS = "lazyDot11bRrmThresholdss";
  /**
   * Constant providing the name string for the containment reference attribute <code>dhcpGenerals</code>
   */
  final public static String DHCP_GENERALS = "lazyDhcpGenerals";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11bgnConfigs</code>
   */
  final public static String DOT11BGN_CONFIGS = "lazyDot11bgnConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>radiusAcctServers</code>
   */
  final public static String RADIUS_ACCT_SERVERS = "lazyRadiusAcctServers";
  /**
   * Constant providing the name string for the containment reference attribute <code>aPGroupsHreaps</code>
   */
  final public static String APGROUPS_HREAPS = "lazyAPGroupsHreaps";
  /**
   * Constant providing the name string for the containment reference attribute <code>syslogConfigs</code>
   */
  final public static String SYSLOG_CONFIGS = "lazySyslogConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>apPolicys</code>
   */
  final public static String AP_POLICYS = "lazyApPolicys";
  /**
   * Constant providing the name string for the containment reference attribute <code>lagSummarys</code>
   */
  final public static String LAG_SUMMARYS = "lazyLagSummarys";
  /**
   * Constant providing the name string for the containment reference attribute <code>dot11BridgingPolicys</code>
   */
  final public static String DOT11_BRIDGING_POLICYS = "lazyDot11BridgingPolicys";
  /**
   * Constant providing the name string for the containment reference attribute <code>dCAConfigs</code>
   */
  final public static String DCACONFIGS = "lazyDCAConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>transferDownloads</code>
   */
  final public static String TRANSFER_DOWNLOADS = "lazyTransferDownloads";
  /**
   * Constant providing the name string for the containment reference attribute <code>guestUsers</code>
   */
  final public static String GUEST_USERS = "lazyGuestUsers";
  /**
   * Constant providing the name string for the containment reference attribute <code>rogueIgnores</code>
   */
  final public static String ROGUE_IGNORES = "lazyRogueIgnores";
  /**
   * Constant providing the name string for the containment reference attribute <code>rrmAuditConfigs</code>
   */
  final public static String RRM_AUDIT_CONFIGS = "lazyRrmAuditConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>localEapProfiles</code>
   */
  final public static String LOCAL_EAP_PROFILES = "lazyLocalEapProfiles";
  /**
   * Constant providing the name string for the containment reference attribute <code>multicastConfigs</code>
   */
  final public static String MULTICAST_CONFIGS = "lazyMulticastConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>webAuthConfigs</code>
   */
  final public static String WEB_AUTH_CONFIGS = "lazyWebAuthConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>aAADatabases</code>
   */
  final public static String AAADATABASES = "lazyAAADatabases";
  /**
   * Constant providing the name string for the containment reference attribute <code>dhcpScopes</code>
   */
  final public static String DHCP_SCOPES = "lazyDhcpScopes";
  /**
   * Constant providing the name string for the containment reference attribute <code>siConfigs</code>
   */
  final public static String SI_CONFIGS = "lazySiConfigs";
  /**
   * Constant providing the name string for the containment reference attribute <code>caCertificates</code>
   */
  final public static String CA_CERTIFICATES = "lazyCaCertificates";
  /**
   * Constant providing the name string for the containment reference attribute <code>radiusAuthServers</code>
   */
  final public static String RADIUS_AUTH_SERVERS = "lazyRadiusAuthServers";
  /**
   * Constant providing the name string for the containment reference attribute <code>roguePolicys</code>
   */
  final public static String ROGUE_POLICYS = "lazyRoguePolicys";
  /**
   * Constant providing the name string for the containment reference attribute <code>networkRouteConfigs</code>
   */
  final public static String NETWORK_ROUTE_CONFIGS = "lazyNetworkRouteConfigs";
}
