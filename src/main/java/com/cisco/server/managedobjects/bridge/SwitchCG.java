package com.cisco.server.managedobjects.bridge;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;
import java.util.List;
import java.util.ArrayList;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.aaa.AAADatabase;
import com.cisco.server.managedobjects.aaa.AclConfig;
import com.cisco.server.managedobjects.aaa.ApAuth;
import com.cisco.server.managedobjects.aaa.ApPolicy;
import com.cisco.server.managedobjects.aaa.BlackListClient;
import com.cisco.server.managedobjects.aaa.EapFastParams;
import com.cisco.server.managedobjects.aaa.ExternalPolicyParams;
import com.cisco.server.managedobjects.aaa.ExternalPolicyServer;
import com.cisco.server.managedobjects.aaa.ExternalWebAuthServer;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.LdapServer;
import com.cisco.server.managedobjects.aaa.LocalEapGeneral;
import com.cisco.server.managedobjects.aaa.LocalEapProfile;
import com.cisco.server.managedobjects.aaa.LocalManagementUser;
import com.cisco.server.managedobjects.aaa.LocalNetUser;
import com.cisco.server.managedobjects.aaa.LocalNetUserRole;
import com.cisco.server.managedobjects.aaa.LocalUser;
import com.cisco.server.managedobjects.aaa.MacFilter;
import com.cisco.server.managedobjects.aaa.MacFilterParams;
import com.cisco.server.managedobjects.aaa.MgmtUserAuth;
import com.cisco.server.managedobjects.aaa.MgmtUserAuthOrder;
import com.cisco.server.managedobjects.aaa.NetUserPriority;
import com.cisco.server.managedobjects.aaa.NetUserPriorityOrder;
import com.cisco.server.managedobjects.aaa.RadiusAcctServer;
import com.cisco.server.managedobjects.aaa.RadiusAuthServer;
import com.cisco.server.managedobjects.aaa.RadiusFallbackConfig;
import com.cisco.server.managedobjects.aaa.RadiusParams;
import com.cisco.server.managedobjects.aaa.TACACSServerConfig;
import com.cisco.server.managedobjects.aaa.WebAuthConfig;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.global.CountryDCA;
import com.cisco.server.managedobjects.global.CpuAcl;
import com.cisco.server.managedobjects.global.DCAConfig;
import com.cisco.server.managedobjects.global.Dot11BridgingPolicy;
import com.cisco.server.managedobjects.global.Dot11Config;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11aDca;
import com.cisco.server.managedobjects.global.Dot11aRoamingParams;
import com.cisco.server.managedobjects.global.Dot11aRrmGroupingControl;
import com.cisco.server.managedobjects.global.Dot11aRrmIntervals;
import com.cisco.server.managedobjects.global.Dot11aRrmThresholds;
import com.cisco.server.managedobjects.global.Dot11aVideoQos;
import com.cisco.server.managedobjects.global.Dot11aVoiceEdca;
import com.cisco.server.managedobjects.global.Dot11aVoiceQos;
import com.cisco.server.managedobjects.global.Dot11anConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.global.Dot11bDca;
import com.cisco.server.managedobjects.global.Dot11bRoamingParams;
import com.cisco.server.managedobjects.global.Dot11bRrmGroupingControl;
import com.cisco.server.managedobjects.global.Dot11bRrmIntervals;
import com.cisco.server.managedobjects.global.Dot11bRrmThresholds;
import com.cisco.server.managedobjects.global.Dot11bVideoQos;
import com.cisco.server.managedobjects.global.Dot11bVoiceEdca;
import com.cisco.server.managedobjects.global.Dot11bVoiceQos;
import com.cisco.server.managedobjects.global.Dot11bgnConfig;
import com.cisco.server.managedobjects.global.Dot11hConfig;
import com.cisco.server.managedobjects.global.MCSConfig;
import com.cisco.server.managedobjects.global.RrmConfig;
import com.cisco.server.managedobjects.global.SiConfig;
import com.cisco.server.managedobjects.licensing.WlcLicense;
import com.cisco.server.managedobjects.licensing.WlcSummary;
import com.cisco.server.managedobjects.mesh.MeshConfig;
import com.cisco.server.managedobjects.mobility.MobilityAnchors;
import com.cisco.server.managedobjects.mobility.MobilityGroupConfig;
import com.cisco.server.managedobjects.mobility.SwitchMobilityConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditConfig;
import com.cisco.server.managedobjects.wlan.APUsernamePassword;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.managedobjects.wlan.CustomizedWebAuthPages;
import com.cisco.server.managedobjects.wlan.RogueIgnore;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;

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
  private List<ManagedObject> lazySwitchStatss; // the controller's statistics row, deleted with it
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


    /**
     * Accessor method
     * @return lazyLrads
     */
    public List<ManagedObject> getLazyLrads() {
        // Raw read with no fallback. It returns null until a list is set or getLrads has filled
        // the field, so code reading it directly must handle null.
        return lazyLrads;
    }

    /**
     * Set method
     * @param lazyLrads
     */
    public void setLazyLrads(final List<ManagedObject> lazyLrads) {
         // Stores the given reference without copying it, so later changes to the caller's list
         // show through. A null here is accepted, and the next getLrads on an attached object
         // replaces it with a new empty list.
         this.lazyLrads = lazyLrads;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getLrads() {
    	// When detached, the list comes from dereferenceCollection under the key "lrads", and the
    	// lazyLrads field is not read at all. Otherwise the field is used. Either way a null
    	// result is replaced by a new empty ArrayList, so this method never returns null.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("lrads") : getLazyLrads();
    	// Only null is replaced. An empty or filled list from either source is returned as is, and
    	// a list obtained from dereferenceCollection is not written back to the field.
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		// The empty list is stored, not just returned, so that on an attached object the next
    		// call returns the same instance. Elements added through addToLrads then stay in the
    		// field instead of going into a list that is thrown away.
    		setLazyLrads(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setLrads(final List<ManagedObject> list) {
    	// Delegates to setLazyLrads, so the same rules apply: no copy is made and null is allowed.
    	setLazyLrads(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToLrads(ManagedObject element){
        // Goes through getLrads so a list exists before adding, even when the field was null. An
        // ArrayList created by the getter accepts duplicates and null. A list supplied through a
        // setter follows its own rules, and an unmodifiable one throws
        // UnsupportedOperationException.
        getLrads().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromLrads(ManagedObject element){
        // Resolves to List.remove(Object), which removes only the first element equal to the
        // argument by equals. If nothing matches, it does nothing. The boolean result is dropped,
        // so callers cannot tell whether anything was removed. On a null field this still creates
        // and stores an empty list as a side effect.
        getLrads().remove(element);
    }

    /**
     * Accessor method
     * @return lazyConfigGroups
     */
    public List<ManagedObject> getLazyConfigGroups() {
        return lazyConfigGroups;
    }

    /**
     * Set method
     * @param lazyConfigGroups
     */
    public void setLazyConfigGroups(final List<ManagedObject> lazyConfigGroups) {
         this.lazyConfigGroups = lazyConfigGroups;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getConfigGroups() {
    	// Same rules as getLrads, keyed "configGroups". The key text is written out separately and
    	// does not follow the field name if the field is renamed.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("configGroups") : getLazyConfigGroups();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyConfigGroups(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setConfigGroups(final List<ManagedObject> list) {
    	setLazyConfigGroups(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToConfigGroups(ManagedObject element){
        // Same as addToLrads. On a null field the getter first stores a new empty list, then the
        // element goes into it.
        getConfigGroups().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromConfigGroups(ManagedObject element){
        // Same as removeFromLrads: first equal element only, silent when absent.
        getConfigGroups().remove(element);
    }

    /**
     * Accessor method
     * @return lazyAssociatedLobbyAmbDefaults
     */
    public List<ManagedObject> getLazyAssociatedLobbyAmbDefaults() {
        return lazyAssociatedLobbyAmbDefaults;
    }

    /**
     * Set method
     * @param lazyAssociatedLobbyAmbDefaults
     */
    public void setLazyAssociatedLobbyAmbDefaults(final List<ManagedObject> lazyAssociatedLobbyAmbDefaults) {
         this.lazyAssociatedLobbyAmbDefaults = lazyAssociatedLobbyAmbDefaults;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getAssociatedLobbyAmbDefaults() {
    	// Same rules as getLrads, keyed "associatedLobbyAmbDefaults". When detached, the lazy
    	// field is not consulted.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("associatedLobbyAmbDefaults") : getLazyAssociatedLobbyAmbDefaults();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyAssociatedLobbyAmbDefaults(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setAssociatedLobbyAmbDefaults(final List<ManagedObject> list) {
    	setLazyAssociatedLobbyAmbDefaults(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToAssociatedLobbyAmbDefaults(ManagedObject element){
        getAssociatedLobbyAmbDefaults().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromAssociatedLobbyAmbDefaults(ManagedObject element){
        getAssociatedLobbyAmbDefaults().remove(element);
    }

    /**
     * Accessor method
     * @return lazyGuestUserTemplate
     */
    public List<ManagedObject> getLazyGuestUserTemplate() {
        return lazyGuestUserTemplate;
    }

    /**
     * Set method
     * @param lazyGuestUserTemplate
     */
    public void setLazyGuestUserTemplate(final List<ManagedObject> lazyGuestUserTemplate) {
         this.lazyGuestUserTemplate = lazyGuestUserTemplate;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getGuestUserTemplate() {
    	// Same rules as getLrads, keyed "guestUserTemplate", the only lower-case key here in the
    	// singular form.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("guestUserTemplate") : getLazyGuestUserTemplate();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyGuestUserTemplate(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setGuestUserTemplate(final List<ManagedObject> list) {
    	setLazyGuestUserTemplate(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToGuestUserTemplate(ManagedObject element){
        getGuestUserTemplate().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromGuestUserTemplate(ManagedObject element){
        getGuestUserTemplate().remove(element);
    }

    /**
     * Accessor method
     * @return lazyAssociatedPartitions
     */
    public List<ManagedObject> getLazyAssociatedPartitions() {
        return lazyAssociatedPartitions;
    }

    /**
     * Set method
     * @param lazyAssociatedPartitions
     */
    public void setLazyAssociatedPartitions(final List<ManagedObject> lazyAssociatedPartitions) {
         this.lazyAssociatedPartitions = lazyAssociatedPartitions;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getAssociatedPartitions() {
    	// Same rules as getLrads, keyed "associatedPartitions". This is the last of the lower-case
    	// keys.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("associatedPartitions") : getLazyAssociatedPartitions();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyAssociatedPartitions(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setAssociatedPartitions(final List<ManagedObject> list) {
    	setLazyAssociatedPartitions(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToAssociatedPartitions(ManagedObject element){
        getAssociatedPartitions().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromAssociatedPartitions(ManagedObject element){
        getAssociatedPartitions().remove(element);
    }

    /**
     * Accessor method
     * @return lazyFileEncryptions
     */
    public List<ManagedObject> getLazyFileEncryptions() {
        // Unlike the five protected fields above, this field and the ones after it are private, so
        // subclasses reach them only through these accessors.
        return lazyFileEncryptions;
    }

    /**
     * Set method
     * @param lazyFileEncryptions
     */
    public void setLazyFileEncryptions(final List<ManagedObject> lazyFileEncryptions) {
         this.lazyFileEncryptions = lazyFileEncryptions;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getFileEncryptions() {
    	// From here the keys start with a capital letter, unlike the lower-case keys used above.
    	// The string is passed verbatim, so changing its case changes the key
    	// dereferenceCollection receives.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("FileEncryptions") : getLazyFileEncryptions();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyFileEncryptions(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setFileEncryptions(final List<ManagedObject> list) {
    	setLazyFileEncryptions(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToFileEncryptions(ManagedObject element){
        getFileEncryptions().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromFileEncryptions(ManagedObject element){
        getFileEncryptions().remove(element);
    }

    /**
     * Accessor method
     * @return lazyTransferConfigs
     */
    public List<ManagedObject> getLazyTransferConfigs() {
        return lazyTransferConfigs;
    }

    /**
     * Set method
     * @param lazyTransferConfigs
     */
    public void setLazyTransferConfigs(final List<ManagedObject> lazyTransferConfigs) {
         this.lazyTransferConfigs = lazyTransferConfigs;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getTransferConfigs() {
    	// Same rules as getFileEncryptions, keyed "TransferConfigs" with a leading capital.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("TransferConfigs") : getLazyTransferConfigs();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyTransferConfigs(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setTransferConfigs(final List<ManagedObject> list) {
    	setLazyTransferConfigs(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToTransferConfigs(ManagedObject element){
        getTransferConfigs().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromTransferConfigs(ManagedObject element){
        getTransferConfigs().remove(element);
    }

    /**
     * Accessor method
     * @return lazyDot11aVoiceEdcas
     */
    public List<ManagedObject> getLazyDot11aVoiceEdcas() {
        return lazyDot11aVoiceEdcas;
    }

    /**
     * Set method
     * @param lazyDot11aVoiceEdcas
     */
    public void setLazyDot11aVoiceEdcas(final List<ManagedObject> lazyDot11aVoiceEdcas) {
         this.lazyDot11aVoiceEdcas = lazyDot11aVoiceEdcas;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getDot11aVoiceEdcas() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("Dot11aVoiceEdcas") : getLazyDot11aVoiceEdcas();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyDot11aVoiceEdcas(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setDot11aVoiceEdcas(final List<ManagedObject> list) {
    	setLazyDot11aVoiceEdcas(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToDot11aVoiceEdcas(ManagedObject element){
        getDot11aVoiceEdcas().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromDot11aVoiceEdcas(ManagedObject element){
        getDot11aVoiceEdcas().remove(element);
    }

    /**
     * Accessor method
     * @return lazyDot11bRoamingParamss
     */
    public List<ManagedObject> getLazyDot11bRoamingParamss() {
        return lazyDot11bRoamingParamss;
    }

    /**
     * Set method
     * @param lazyDot11bRoamingParamss
     */
    public void setLazyDot11bRoamingParamss(final List<ManagedObject> lazyDot11bRoamingParamss) {
         this.lazyDot11bRoamingParamss = lazyDot11bRoamingParamss;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getDot11bRoamingParamss() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("Dot11bRoamingParamss") : getLazyDot11bRoamingParamss();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyDot11bRoamingParamss(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setDot11bRoamingParamss(final List<ManagedObject> list) {
    	setLazyDot11bRoamingParamss(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToDot11bRoamingParamss(ManagedObject element){
        getDot11bRoamingParamss().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromDot11bRoamingParamss(ManagedObject element){
        getDot11bRoamingParamss().remove(element);
    }

    /**
     * Accessor method
     * @return lazyDot11bVideoQoss
     */
    public List<ManagedObject> getLazyDot11bVideoQoss() {
        return lazyDot11bVideoQoss;
    }

    /**
     * Set method
     * @param lazyDot11bVideoQoss
     */
    public void setLazyDot11bVideoQoss(final List<ManagedObject> lazyDot11bVideoQoss) {
         this.lazyDot11bVideoQoss = lazyDot11bVideoQoss;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getDot11bVideoQoss() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("Dot11bVideoQoss") : getLazyDot11bVideoQoss();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyDot11bVideoQoss(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setDot11bVideoQoss(final List<ManagedObject> list) {
    	setLazyDot11bVideoQoss(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToDot11bVideoQoss(ManagedObject element){
        getDot11bVideoQoss().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromDot11bVideoQoss(ManagedObject element){
        getDot11bVideoQoss().remove(element);
    }

    /**
     * Accessor method
     * @return lazyWlcSummarys
     */
    public List<ManagedObject> getLazyWlcSummarys() {
        return lazyWlcSummarys;
    }

    /**
     * Set method
     * @param lazyWlcSummarys
     */
    public void setLazyWlcSummarys(final List<ManagedObject> lazyWlcSummarys) {
         this.lazyWlcSummarys = lazyWlcSummarys;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getWlcSummarys() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("WlcSummarys") : getLazyWlcSummarys();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyWlcSummarys(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setWlcSummarys(final List<ManagedObject> list) {
    	setLazyWlcSummarys(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToWlcSummarys(ManagedObject element){
        getWlcSummarys().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromWlcSummarys(ManagedObject element){
        getWlcSummarys().remove(element);
    }

    /**
     * Accessor method
     * @return lazyWcpControllerPeerInfos
     */
    public List<ManagedObject> getLazyWcpControllerPeerInfos() {
        return lazyWcpControllerPeerInfos;
    }

    /**
     * Set method
     * @param lazyWcpControllerPeerInfos
     */
    public void setLazyWcpControllerPeerInfos(final List<ManagedObject> lazyWcpControllerPeerInfos) {
         this.lazyWcpControllerPeerInfos = lazyWcpControllerPeerInfos;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getWcpControllerPeerInfos() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("WcpControllerPeerInfos") : getLazyWcpControllerPeerInfos();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyWcpControllerPeerInfos(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setWcpControllerPeerInfos(final List<ManagedObject> list) {
    	setLazyWcpControllerPeerInfos(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToWcpControllerPeerInfos(ManagedObject element){
        getWcpControllerPeerInfos().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromWcpControllerPeerInfos(ManagedObject element){
        getWcpControllerPeerInfos().remove(element);
    }

    /**
     * Accessor method
     * @return lazyInventoryInfos
     */
    public List<ManagedObject> getLazyInventoryInfos() {
        return lazyInventoryInfos;
    }

    /**
     * Set method
     * @param lazyInventoryInfos
     */
    public void setLazyInventoryInfos(final List<ManagedObject> lazyInventoryInfos) {
         this.lazyInventoryInfos = lazyInventoryInfos;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getInventoryInfos() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("InventoryInfos") : getLazyInventoryInfos();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyInventoryInfos(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setInventoryInfos(final List<ManagedObject> list) {
    	setLazyInventoryInfos(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToInventoryInfos(ManagedObject element){
        getInventoryInfos().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromInventoryInfos(ManagedObject element){
        getInventoryInfos().remove(element);
    }

    /**
     * Accessor method
     * @return lazyBlackListClients
     */
    public List<ManagedObject> getLazyBlackListClients() {
        return lazyBlackListClients;
    }

    /**
     * Set method
     * @param lazyBlackListClients
     */
    public void setLazyBlackListClients(final List<ManagedObject> lazyBlackListClients) {
         this.lazyBlackListClients = lazyBlackListClients;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getBlackListClients() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("BlackListClients") : getLazyBlackListClients();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyBlackListClients(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setBlackListClients(final List<ManagedObject> list) {
    	setLazyBlackListClients(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToBlackListClients(ManagedObject element){
        getBlackListClients().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromBlackListClients(ManagedObject element){
        getBlackListClients().remove(element);
    }

    /**
     * Accessor method
     * @return lazyExternalWebAuthServers
     */
    public List<ManagedObject> getLazyExternalWebAuthServers() {
        return lazyExternalWebAuthServers;
    }

    /**
     * Set method
     * @param lazyExternalWebAuthServers
     */
    public void setLazyExternalWebAuthServers(final List<ManagedObject> lazyExternalWebAuthServers) {
         this.lazyExternalWebAuthServers = lazyExternalWebAuthServers;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getExternalWebAuthServers() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("ExternalWebAuthServers") : getLazyExternalWebAuthServers();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyExternalWebAuthServers(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setExternalWebAuthServers(final List<ManagedObject> list) {
    	setLazyExternalWebAuthServers(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToExternalWebAuthServers(ManagedObject element){
        getExternalWebAuthServers().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromExternalWebAuthServers(ManagedObject element){
        getExternalWebAuthServers().remove(element);
    }

    /**
     * Accessor method
     * @return lazyCustomSignatures
     */
    public List<ManagedObject> getLazyCustomSignatures() {
        return lazyCustomSignatures;
    }

    /**
     * Set method
     * @param lazyCustomSignatures
     */
    public void setLazyCustomSignatures(final List<ManagedObject> lazyCustomSignatures) {
         this.lazyCustomSignatures = lazyCustomSignatures;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getCustomSignatures() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("CustomSignatures") : getLazyCustomSignatures();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyCustomSignatures(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setCustomSignatures(final List<ManagedObject> list) {
    	setLazyCustomSignatures(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToCustomSignatures(ManagedObject element){
        getCustomSignatures().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromCustomSignatures(ManagedObject element){
        getCustomSignatures().remove(element);
    }

    /**
     * Accessor method
     * @return lazyApTimerss
     */
    public List<ManagedObject> getLazyApTimerss() {
        return lazyApTimerss;
    }

    /**
     * Set method
     * @param lazyApTimerss
     */
    public void setLazyApTimerss(final List<ManagedObject> lazyApTimerss) {
         this.lazyApTimerss = lazyApTimerss;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getApTimerss() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("ApTimerss") : getLazyApTimerss();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyApTimerss(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setApTimerss(final List<ManagedObject> list) {
    	setLazyApTimerss(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToApTimerss(ManagedObject element){
        getApTimerss().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromApTimerss(ManagedObject element){
        getApTimerss().remove(element);
    }

    /**
     * Accessor method
     * @return lazyDot11bVoiceQoss
     */
    public List<ManagedObject> getLazyDot11bVoiceQoss() {
        return lazyDot11bVoiceQoss;
    }

    /**
     * Set method
     * @param lazyDot11bVoiceQoss
     */
    public void setLazyDot11bVoiceQoss(final List<ManagedObject> lazyDot11bVoiceQoss) {
         this.lazyDot11bVoiceQoss = lazyDot11bVoiceQoss;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getDot11bVoiceQoss() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("Dot11bVoiceQoss") : getLazyDot11bVoiceQoss();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyDot11bVoiceQoss(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setDot11bVoiceQoss(final List<ManagedObject> list) {
    	setLazyDot11bVoiceQoss(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToDot11bVoiceQoss(ManagedObject element){
        getDot11bVoiceQoss().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromDot11bVoiceQoss(ManagedObject element){
        getDot11bVoiceQoss().remove(element);
    }

    /**
     * Accessor method
     * @return lazyClientExclusionPolicys
     */
    public List<ManagedObject> getLazyClientExclusionPolicys() {
        // This field has only raw accessors in this class, with no getter that falls back to an
        // empty list. It returns null until a list is set, so callers must check for null.
        return lazyClientExclusionPolicys;
    }

    /**
     * Set method
     * @param lazyClientExclusionPolicys
     */
    public void setLazyClientExclusionPolicys(final List<ManagedObject> lazyClientExclusionPolicys) {
         // Stores the given reference as is, including null. Nothing replaces a null here.
         this.lazyClientExclusionPolicys = lazyClientExclusionPolicys;
    }

    /**
     * Property-name constants. The string values, not the constant names, are what get matched.
     * The values with the "lazy" prefix follow the naming of the raw lazy fields rather than the
     * public getter names.
     */
    public static final String STD_SIGNATURES = "lazyStdSignatures";
    public static final String MAC_FILTER_PARAMSS = "lazyMacFilterParamss";
    public static final String DOT11A_DCAS = "lazyDot11aDcas";
    public static final String ROGUE_RULE_GROUPS = "lazyRogueRuleGroups";
    public static final String TRAP_CONTROLS = "lazyTrapControls";
    public static final String MGMT_USER_AUTHS = "lazyMgmtUserAuths";
    public static final String GLOBAL_SUPPLICANT_CREDENTIALSS = "lazyGlobalSupplicantCredentialss";
    public static final String ROGUE_RULES = "lazyRogueRules";
    public static final String MGMT_USER_AUTH_ORDERS = "lazyMgmtUserAuthOrders";
    public static final String QOS_PROFILES = "lazyQosProfiles";
    public static final String CUSTOMIZED_WEB_AUTH_PAGESS = "lazyCustomizedWebAuthPagess";
    /**
     * From here the values carry no "lazy" prefix and name plain properties.
     */
    public static final String SWITCH_NAME = "switchName";
    public static final String SWITCH_LOCATION = "switchLocation";
    public static final String SWITCH_SYS_CONTACT = "switchSysContact";
    public static final String PRODUCT_VERSION = "productVersion";
    public static final String SAVE_CONFIG = "saveConfig";
    public static final String LAST_BACKUP_TIME = "lastBackupTime";
    public static final String AUTO_REFRESH = "autoRefresh";
    public static final String AUTO_REFRESH_WITH_DELETE = "autoRefreshWithDelete";
    public static final String AUTO_REFRESH_SETTINGS = "autoRefreshSettings";
    public static final String AUTO_RESTORE = "autoRestore";
    public static final String AUTO_PROVISION = "autoProvision";
    /**
     * The ACS_ counters and the plain LRAD_ counters below are separate names, so mixing them up
     * reads a different property.
     */
    public static final String ACS_LRAD_IF_UP_DOWN_TRAP_COUNT = "acsLradIfUpDownTrapCount";
    public static final String ACS_LRAD_TRAP_COUNT = "acsLradTrapCount";
    public static final String ACS_LRAD_IF_LOAD_PROFILE_TRAP_COUNT = "acsLradIfLoadProfileTrapCount";
    public static final String ACS_LRAD_IF_NOISE_PROFILE_TRAP_COUNT = "acsLradIfNoiseProfileTrapCount";
    public static final String ACS_LRAD_IF_INTERFERENCE_PROFILE_TRAP_COUNT = "acsLradIfInterferenceProfileTrapCount";
    public static final String ACS_LRAD_IF_COVERAGE_PROFILE_TRAP_COUNT = "acsLradIfCoverageProfileTrapCount";
    public static final String LRAD_IF_UP_DOWN_TRAP_COUNT = "lradIfUpDownTrapCount";
    public static final String LRAD_TRAP_COUNT = "lradTrapCount";
    public static final String LRAD_IF_LOAD_PROFILE_TRAP_COUNT = "lradIfLoadProfileTrapCount";
    public static final String LRAD_IF_NOISE_PROFILE_TRAP_COUNT = "lradIfNoiseProfileTrapCount";
    public static final String LRAD_IF_INTERFERENCE_PROFILE_TRAP_COUNT = "lradIfInterferenceProfileTrapCount";
    public static final String LRAD_IF_COVERAGE_PROFILE_TRAP_COUNT = "lradIfCoverageProfileTrapCount";
    public static final String REACHABLE = "reachable";
    public static final String SWITCH_TYPE = "switchType";
    public static final String CONVERTED_DEVICE_IP_ADDRESS = "convertedDeviceIpAddress";
    public static final String WCS_ADDRESS = "wcsAddress";
    public static final String AUDIT_STATUS = "auditStatus";
    public static final String AUDIT_TIME = "auditTime";
    public static final String DOT11A_CLIENT_COUNT = "dot11aClientCount";
    public static final String DOT11B_CLIENT_COUNT = "dot11bClientCount";

    /**
     * Always returns Switch.class rather than getClass(), so every concrete subclass of this
     * abstract class reports the same entity class.
     */
    @Override
    public Class<?> getEntityClass()
    {
        return Switch.class;
    }

    /**
     *property name constant
     */
    public static final String TELNET_USER_NAME = "telnetUserName";
    /**
     * The constant is named TELNET_PASSWORD, but the property it names is
     * "telnetPasswordEncrypted". Lookups through this constant use that name, not
     * "telnetPassword".
     */
    public static final String TELNET_PASSWORD = "telnetPasswordEncrypted";
    public static final String TELNET_TIMEOUT = "telnetTimeout";
    public static final String TELNET_RETRIES = "telnetRetries";

    /**
     * getter for one-many from SnmpNode to ClientExclusionPolicy
     * 
     * @return the MOs related to ClientExclusionPolicys, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getClientExclusionPolicys() {
        // While detached, the lazy field is not read at all; the list comes from
        // dereferenceCollection under the property-name key. The result is a raw List handed back
        // unchecked as List<ManagedObject>, so element types are not verified here.
        List client_exclusion_policys = isDetached() ? dereferenceCollection("ClientExclusionPolicys") : getLazyClientExclusionPolicys();
        // A null from either source becomes an empty ArrayList, so callers and the add/remove
        // helpers never get null from this getter.
        if (client_exclusion_policys == null) {
            client_exclusion_policys = new ArrayList<ManagedObject>();
            // Caching the new list in the lazy field makes the next attached call return the same
            // instance, so additions made through it are kept. While detached, the next call asks
            // dereferenceCollection again and does not read this field.
            setLazyClientExclusionPolicys(client_exclusion_policys);
        }
        return client_exclusion_policys;
    }
    
    /**
     * setter for one-many from SnmpNode to ClientExclusionPolicy
     * It uses the passed list as the list.
     */
    public void setClientExclusionPolicys(List<ManagedObject> new_client_exclusion_policys) {
        // The caller's list is stored as is, not copied. Later changes the caller makes to it show
        // through this object. Passing null clears the relationship; the next getter call then
        // replaces it with a fresh empty list.
        setLazyClientExclusionPolicys(new_client_exclusion_policys);
    }

    /**
     * adds one object to the list one-many from SnmpNode to ClientExclusionPolicy
     */
    public void addToClientExclusionPolicys(ManagedObject mo) {
        // Goes through the getter so a list exists before adding. ArrayList accepts duplicates and
        // null, so adding the same object twice lists it twice.
        getClientExclusionPolicys().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to ClientExclusionPolicy
     */
    public void removeFromClientExclusionPolicys(ManagedObject mo) {
        // With a ManagedObject argument this resolves to List.remove(Object), not remove(int). It
        // drops the first element equal to mo and does nothing if none matches. One call removes
        // only one of several duplicates.
        getClientExclusionPolicys().remove(mo);
    }

    /**
     * Returns the raw field, which stays null until a setter or the getter fills it. Use
     * getDot11bDcas when a non-null list is needed.
     */
    public List<ManagedObject> getLazyDot11bDcas() {
        return this.lazyDot11bDcas;
    }
    
    /**
     * Writes the field directly, with no null check or copy. The getter also calls this to cache
     * the empty list it creates.
     */
    public void setLazyDot11bDcas(List<ManagedObject> lazyDot11bDcas) {
        this.lazyDot11bDcas = lazyDot11bDcas;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11bDca
     * 
     * @return the MOs related to Dot11bDcas, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11bDcas() {
        // The string key is the property name. If the property is renamed, this literal does not
        // follow automatically, and detached lookups would use the old name.
        List dot_11_bdcas = isDetached() ? dereferenceCollection("Dot11bDcas") : getLazyDot11bDcas();
        if (dot_11_bdcas == null) {
            dot_11_bdcas = new ArrayList<ManagedObject>();
            // Stored so an attached caller that adds to the returned list changes this object's
            // relationship, not a throwaway list.
            setLazyDot11bDcas(dot_11_bdcas);
        }
        return dot_11_bdcas;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11bDca
     * It uses the passed list as the list.
     */
    public void setDot11bDcas(List<ManagedObject> new_dot_11_bdcas) {
        setLazyDot11bDcas(new_dot_11_bdcas);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11bDca
     */
    public void addToDot11bDcas(ManagedObject mo) {
        // Same path as the getter, so on a detached object the add goes to whatever list
        // dereferenceCollection returned.
        getDot11bDcas().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11bDca
     */
    public void removeFromDot11bDcas(ManagedObject mo) {
        // Removes by equality, first match only. An absent object is ignored without error.
        getDot11bDcas().remove(mo);
    }

    /**
     * May return null; only getLocalNetUserRoles guarantees a list.
     */
    public List<ManagedObject> getLazyLocalNetUserRoles() {
        return this.lazyLocalNetUserRoles;
    }
    
    public void setLazyLocalNetUserRoles(List<ManagedObject> lazyLocalNetUserRoles) {
        this.lazyLocalNetUserRoles = lazyLocalNetUserRoles;
    }
    
    /**
     * getter for one-many from SnmpNode to LocalNetUserRole
     * 
     * @return the MOs related to LocalNetUserRoles, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getLocalNetUserRoles() {
        // Same resolution as the other getters: a dereferenced list when detached, otherwise the
        // lazy field, and null becomes an empty list.
        List local_net_user_roles = isDetached() ? dereferenceCollection("LocalNetUserRoles") : getLazyLocalNetUserRoles();
        if (local_net_user_roles == null) {
            local_net_user_roles = new ArrayList<ManagedObject>();
            setLazyLocalNetUserRoles(local_net_user_roles);
        }
        return local_net_user_roles;
    }
    
    /**
     * setter for one-many from SnmpNode to LocalNetUserRole
     * It uses the passed list as the list.
     */
    public void setLocalNetUserRoles(List<ManagedObject> new_local_net_user_roles) {
        // Shares the caller's list; no copy is taken.
        setLazyLocalNetUserRoles(new_local_net_user_roles);
    }

    /**
     * adds one object to the list one-many from SnmpNode to LocalNetUserRole
     */
    public void addToLocalNetUserRoles(ManagedObject mo) {
        getLocalNetUserRoles().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to LocalNetUserRole
     */
    public void removeFromLocalNetUserRoles(ManagedObject mo) {
        getLocalNetUserRoles().remove(mo);
    }

    /**
     * Null until set or first resolved by getAPGroupsVlans.
     */
    public List<ManagedObject> getLazyAPGroupsVlans() {
        return this.lazyAPGroupsVlans;
    }
    
    public void setLazyAPGroupsVlans(List<ManagedObject> lazyAPGroupsVlans) {
        this.lazyAPGroupsVlans = lazyAPGroupsVlans;
    }
    
    /**
     * getter for one-many from SnmpNode to ApGroupsVlan
     * 
     * @return the MOs related to APGroupsVlans, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getAPGroupsVlans() {
        // The key keeps the capital "AP" spelling of the getter name, "APGroupsVlans", not the
        // "ApGroupsVlan" spelling of the related type. Renaming either side must keep this literal
        // in step with the property.
        List ap_groups_vlans = isDetached() ? dereferenceCollection("APGroupsVlans") : getLazyAPGroupsVlans();
        if (ap_groups_vlans == null) {
            ap_groups_vlans = new ArrayList<ManagedObject>();
            setLazyAPGroupsVlans(ap_groups_vlans);
        }
        return ap_groups_vlans;
    }
    
    /**
     * setter for one-many from SnmpNode to ApGroupsVlan
     * It uses the passed list as the list.
     */
    public void setAPGroupsVlans(List<ManagedObject> new_apgroups_vlans) {
        // Stores the reference as given; null is accepted and later turned into an empty list by
        // the getter.
        setLazyAPGroupsVlans(new_apgroups_vlans);
    }

    /**
     * adds one object to the list one-many from SnmpNode to ApGroupsVlan
     */
    public void addToAPGroupsVlans(ManagedObject mo) {
        getAPGroupsVlans().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to ApGroupsVlan
     */
    public void removeFromAPGroupsVlans(ManagedObject mo) {
        // One equal element is removed per call, if any.
        getAPGroupsVlans().remove(mo);
    }

    /**
     * Raw field access; may be null.
     */
    public List<ManagedObject> getLazyDot11aVideoQoss() {
        return this.lazyDot11aVideoQoss;
    }
    
    public void setLazyDot11aVideoQoss(List<ManagedObject> lazyDot11aVideoQoss) {
        this.lazyDot11aVideoQoss = lazyDot11aVideoQoss;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11aVideoQos
     * 
     * @return the MOs related to Dot11aVideoQoss, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11aVideoQoss() {
        // The key ends in a double "s", "Dot11aVideoQoss", matching the property name rather than
        // plain English plural rules.
        List dot_11_avideoqoss = isDetached() ? dereferenceCollection("Dot11aVideoQoss") : getLazyDot11aVideoQoss();
        if (dot_11_avideoqoss == null) {
            dot_11_avideoqoss = new ArrayList<ManagedObject>();
            setLazyDot11aVideoQoss(dot_11_avideoqoss);
        }
        return dot_11_avideoqoss;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11aVideoQos
     * It uses the passed list as the list.
     */
    public void setDot11aVideoQoss(List<ManagedObject> new_dot_11_avideoqoss) {
        // The passed list becomes the stored list itself.
        setLazyDot11aVideoQoss(new_dot_11_avideoqoss);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11aVideoQos
     */
    public void addToDot11aVideoQoss(ManagedObject mo) {
        getDot11aVideoQoss().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11aVideoQos
     */
    public void removeFromDot11aVideoQoss(ManagedObject mo) {
        getDot11aVideoQoss().remove(mo);
    }

    /**
     * Null until a setter or getDot11aRrmGroupingControls fills it.
     */
    public List<ManagedObject> getLazyDot11aRrmGroupingControls() {
        return this.lazyDot11aRrmGroupingControls;
    }
    
    public void setLazyDot11aRrmGroupingControls(List<ManagedObject> lazyDot11aRrmGroupingControls) {
        this.lazyDot11aRrmGroupingControls = lazyDot11aRrmGroupingControls;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11aRrmGroupingControl
     * 
     * @return the MOs related to Dot11aRrmGroupingControls, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11aRrmGroupingControls() {
        // Key "Dot11aRrmGroupingControls" must stay spelled like the getter's property name for
        // detached lookups.
        List dot_11_arrmgrouping_controls = isDetached() ? dereferenceCollection("Dot11aRrmGroupingControls") : getLazyDot11aRrmGroupingControls();
        if (dot_11_arrmgrouping_controls == null) {
            dot_11_arrmgrouping_controls = new ArrayList<ManagedObject>();
            setLazyDot11aRrmGroupingControls(dot_11_arrmgrouping_controls);
        }
        return dot_11_arrmgrouping_controls;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11aRrmGroupingControl
     * It uses the passed list as the list.
     */
    public void setDot11aRrmGroupingControls(List<ManagedObject> new_dot_11_arrmgrouping_controls) {
        // No defensive copy; callers keep a live handle on the stored list.
        setLazyDot11aRrmGroupingControls(new_dot_11_arrmgrouping_controls);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11aRrmGroupingControl
     */
    public void addToDot11aRrmGroupingControls(ManagedObject mo) {
        getDot11aRrmGroupingControls().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11aRrmGroupingControl
     */
    public void removeFromDot11aRrmGroupingControls(ManagedObject mo) {
        getDot11aRrmGroupingControls().remove(mo);
    }

    /**
     * Plain field read with no lazy creation; null is possible.
     */
    public List<ManagedObject> getLazyUserLoginPolicys() {
        return this.lazyUserLoginPolicys;
    }
    
    public void setLazyUserLoginPolicys(List<ManagedObject> lazyUserLoginPolicys) {
        this.lazyUserLoginPolicys = lazyUserLoginPolicys;
    }
    
    /**
     * getter for one-many from SnmpNode to UserLoginPolicy
     * 
     * @return the MOs related to UserLoginPolicys, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getUserLoginPolicys() {
        // Empty-list fallback applies here as in every relationship getter, so
        // addToUserLoginPolicys never sees null.
        List user_login_policys = isDetached() ? dereferenceCollection("UserLoginPolicys") : getLazyUserLoginPolicys();
        if (user_login_policys == null) {
            user_login_policys = new ArrayList<ManagedObject>();
            setLazyUserLoginPolicys(user_login_policys);
        }
        return user_login_policys;
    }
    
    /**
     * setter for one-many from SnmpNode to UserLoginPolicy
     * It uses the passed list as the list.
     */
    public void setUserLoginPolicys(List<ManagedObject> new_user_login_policys) {
        setLazyUserLoginPolicys(new_user_login_policys);
    }

    /**
     * adds one object to the list one-many from SnmpNode to UserLoginPolicy
     */
    public void addToUserLoginPolicys(ManagedObject mo) {
        getUserLoginPolicys().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to UserLoginPolicy
     */
    public void removeFromUserLoginPolicys(ManagedObject mo) {
        getUserLoginPolicys().remove(mo);
    }

    /**
     * Raw field, null until filled.
     */
    public List<ManagedObject> getLazyAPGroupsVlanFeatures() {
        return this.lazyAPGroupsVlanFeatures;
    }
    
    public void setLazyAPGroupsVlanFeatures(List<ManagedObject> lazyAPGroupsVlanFeatures) {
        this.lazyAPGroupsVlanFeatures = lazyAPGroupsVlanFeatures;
    }
    
    /**
     * getter for one-many from SnmpNode to ApGroupsVlanFeatures
     * 
     * @return the MOs related to APGroupsVlanFeatures, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getAPGroupsVlanFeatures() {
        // The key is "APGroupsVlanFeatures", with the plural only implied by the property name;
        // keep it matching that name.
        List ap_groups_vlan_features = isDetached() ? dereferenceCollection("APGroupsVlanFeatures") : getLazyAPGroupsVlanFeatures();
        if (ap_groups_vlan_features == null) {
            ap_groups_vlan_features = new ArrayList<ManagedObject>();
            setLazyAPGroupsVlanFeatures(ap_groups_vlan_features);
        }
        return ap_groups_vlan_features;
    }
    
    /**
     * setter for one-many from SnmpNode to ApGroupsVlanFeatures
     * It uses the passed list as the list.
     */
    public void setAPGroupsVlanFeatures(List<ManagedObject> new_apgroups_vlan_features) {
        setLazyAPGroupsVlanFeatures(new_apgroups_vlan_features);
    }

    /**
     * adds one object to the list one-many from SnmpNode to ApGroupsVlanFeatures
     */
    public void addToAPGroupsVlanFeatures(ManagedObject mo) {
        getAPGroupsVlanFeatures().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to ApGroupsVlanFeatures
     */
    public void removeFromAPGroupsVlanFeatures(ManagedObject mo) {
        getAPGroupsVlanFeatures().remove(mo);
    }

    /**
     * Null until set; the doubled "ss" in the name is part of the property name used everywhere in
     * this block.
     */
    public List<ManagedObject> getLazyDot11aRrmIntervalss() {
        return this.lazyDot11aRrmIntervalss;
    }
    
    public void setLazyDot11aRrmIntervalss(List<ManagedObject> lazyDot11aRrmIntervalss) {
        this.lazyDot11aRrmIntervalss = lazyDot11aRrmIntervalss;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11aRrmIntervals
     * 
     * @return the MOs related to Dot11aRrmIntervalss, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11aRrmIntervalss() {
        // Key "Dot11aRrmIntervalss" keeps the doubled "ss" of the property name. Dropping one "s"
        // here alone would split the detached lookup from the accessors.
        List dot_11_arrm_intervalss = isDetached() ? dereferenceCollection("Dot11aRrmIntervalss") : getLazyDot11aRrmIntervalss();
        if (dot_11_arrm_intervalss == null) {
            dot_11_arrm_intervalss = new ArrayList<ManagedObject>();
            setLazyDot11aRrmIntervalss(dot_11_arrm_intervalss);
        }
        return dot_11_arrm_intervalss;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11aRrmIntervals
     * It uses the passed list as the list.
     */
    public void setDot11aRrmIntervalss(List<ManagedObject> new_dot_11_arrm_intervalss) {
        // The given list is kept by reference.
        setLazyDot11aRrmIntervalss(new_dot_11_arrm_intervalss);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11aRrmIntervals
     */
    public void addToDot11aRrmIntervalss(ManagedObject mo) {
        getDot11aRrmIntervalss().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11aRrmIntervals
     */
    public void removeFromDot11aRrmIntervalss(ManagedObject mo) {
        getDot11aRrmIntervalss().remove(mo);
    }

    /**
     * May be null; getLocationConfigs is the null-safe accessor.
     */
    public List<ManagedObject> getLazyLocationConfigs() {
        return this.lazyLocationConfigs;
    }
    
    public void setLazyLocationConfigs(List<ManagedObject> lazyLocationConfigs) {
        this.lazyLocationConfigs = lazyLocationConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to LocationConfig
     * 
     * @return the MOs related to LocationConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getLocationConfigs() {
        // Same lookup rule: detached reads go through the named key, attached reads through the
        // lazy field.
        List location_configs = isDetached() ? dereferenceCollection("LocationConfigs") : getLazyLocationConfigs();
        if (location_configs == null) {
            location_configs = new ArrayList<ManagedObject>();
            setLazyLocationConfigs(location_configs);
        }
        return location_configs;
    }
    
    /**
     * setter for one-many from SnmpNode to LocationConfig
     * It uses the passed list as the list.
     */
    public void setLocationConfigs(List<ManagedObject> new_location_configs) {
        setLazyLocationConfigs(new_location_configs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to LocationConfig
     */
    public void addToLocationConfigs(ManagedObject mo) {
        getLocationConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to LocationConfig
     */
    public void removeFromLocationConfigs(ManagedObject mo) {
        getLocationConfigs().remove(mo);
    }

    /**
     * Raw access to the stored list, null before first fill.
     */
    public List<ManagedObject> getLazySnmpCommunitys() {
        return this.lazySnmpCommunitys;
    }
    
    public void setLazySnmpCommunitys(List<ManagedObject> lazySnmpCommunitys) {
        this.lazySnmpCommunitys = lazySnmpCommunitys;
    }
    
    /**
     * getter for one-many from SnmpNode to SnmpCommunity
     * 
     * @return the MOs related to SnmpCommunitys, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getSnmpCommunitys() {
        // A missing list yields an empty ArrayList that is cached in the lazy field.
        List snmp_communitys = isDetached() ? dereferenceCollection("SnmpCommunitys") : getLazySnmpCommunitys();
        if (snmp_communitys == null) {
            snmp_communitys = new ArrayList<ManagedObject>();
            setLazySnmpCommunitys(snmp_communitys);
        }
        return snmp_communitys;
    }
    
    /**
     * setter for one-many from SnmpNode to SnmpCommunity
     * It uses the passed list as the list.
     */
    public void setSnmpCommunitys(List<ManagedObject> new_snmp_communitys) {
        // Stores the caller's list without copying; later caller edits are visible here.
        setLazySnmpCommunitys(new_snmp_communitys);
    }

    /**
     * adds one object to the list one-many from SnmpNode to SnmpCommunity
     */
    public void addToSnmpCommunitys(ManagedObject mo) {
        getSnmpCommunitys().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to SnmpCommunity
     */
    public void removeFromSnmpCommunitys(ManagedObject mo) {
        getSnmpCommunitys().remove(mo);
    }

    /**
     * Field read only; no list is created.
     */
    public List<ManagedObject> getLazyInterfaceConfigs() {
        return this.lazyInterfaceConfigs;
    }
    
    public void setLazyInterfaceConfigs(List<ManagedObject> lazyInterfaceConfigs) {
        this.lazyInterfaceConfigs = lazyInterfaceConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to InterfaceConfig
     * 
     * @return the MOs related to InterfaceConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getInterfaceConfigs() {
        // Key "InterfaceConfigs" must match the property name used by the dereferencing lookup.
        List interface_configs = isDetached() ? dereferenceCollection("InterfaceConfigs") : getLazyInterfaceConfigs();
        if (interface_configs == null) {
            interface_configs = new ArrayList<ManagedObject>();
            setLazyInterfaceConfigs(interface_configs);
        }
        return interface_configs;
    }
    
    /**
     * setter for one-many from SnmpNode to InterfaceConfig
     * It uses the passed list as the list.
     */
    public void setInterfaceConfigs(List<ManagedObject> new_interface_configs) {
        setLazyInterfaceConfigs(new_interface_configs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to InterfaceConfig
     */
    public void addToInterfaceConfigs(ManagedObject mo) {
        getInterfaceConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to InterfaceConfig
     */
    public void removeFromInterfaceConfigs(ManagedObject mo) {
        getInterfaceConfigs().remove(mo);
    }

    /**
     * Null-capable raw accessor.
     */
    public List<ManagedObject> getLazyDot11bConfigs() {
        return this.lazyDot11bConfigs;
    }
    
    public void setLazyDot11bConfigs(List<ManagedObject> lazyDot11bConfigs) {
        this.lazyDot11bConfigs = lazyDot11bConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11bConfig
     * 
     * @return the MOs related to Dot11bConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11bConfigs() {
        // Null from either source is normalised to an empty list before returning.
        List dot_11_bconfigs = isDetached() ? dereferenceCollection("Dot11bConfigs") : getLazyDot11bConfigs();
        if (dot_11_bconfigs == null) {
            dot_11_bconfigs = new ArrayList<ManagedObject>();
            setLazyDot11bConfigs(dot_11_bconfigs);
        }
        return dot_11_bconfigs;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11bConfig
     * It uses the passed list as the list.
     */
    public void setDot11bConfigs(List<ManagedObject> new_dot_11_bconfigs) {
        setLazyDot11bConfigs(new_dot_11_bconfigs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11bConfig
     */
    public void addToDot11bConfigs(ManagedObject mo) {
        getDot11bConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11bConfig
     */
    public void removeFromDot11bConfigs(ManagedObject mo) {
        getDot11bConfigs().remove(mo);
    }

    /**
     * Returns null until a list is stored.
     */
    public List<ManagedObject> getLazyRadiusFallbackConfigs() {
        return this.lazyRadiusFallbackConfigs;
    }
    
    public void setLazyRadiusFallbackConfigs(List<ManagedObject> lazyRadiusFallbackConfigs) {
        this.lazyRadiusFallbackConfigs = lazyRadiusFallbackConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to RadiusFallbackConfig
     * 
     * @return the MOs related to RadiusFallbackConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getRadiusFallbackConfigs() {
        // Same detached/attached split as the other relationship getters.
        List radius_fallback_configs = isDetached() ? dereferenceCollection("RadiusFallbackConfigs") : getLazyRadiusFallbackConfigs();
        if (radius_fallback_configs == null) {
            radius_fallback_configs = new ArrayList<ManagedObject>();
            setLazyRadiusFallbackConfigs(radius_fallback_configs);
        }
        return radius_fallback_configs;
    }
    
    /**
     * setter for one-many from SnmpNode to RadiusFallbackConfig
     * It uses the passed list as the list.
     */
    public void setRadiusFallbackConfigs(List<ManagedObject> new_radius_fallback_configs) {
        setLazyRadiusFallbackConfigs(new_radius_fallback_configs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to RadiusFallbackConfig
     */
    public void addToRadiusFallbackConfigs(ManagedObject mo) {
        getRadiusFallbackConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to RadiusFallbackConfig
     */
    public void removeFromRadiusFallbackConfigs(ManagedObject mo) {
        getRadiusFallbackConfigs().remove(mo);
    }

    /**
     * Raw accessor; may be null.
     */
    public List<ManagedObject> getLazyIdsIpsSensorConfigs() {
        return this.lazyIdsIpsSensorConfigs;
    }
    
    public void setLazyIdsIpsSensorConfigs(List<ManagedObject> lazyIdsIpsSensorConfigs) {
        this.lazyIdsIpsSensorConfigs = lazyIdsIpsSensorConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to IdsIpsSensorConfig
     * 
     * @return the MOs related to IdsIpsSensorConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getIdsIpsSensorConfigs() {
        // Key "IdsIpsSensorConfigs" follows the getter name's capitalisation exactly.
        List ids_ips_sensor_configs = isDetached() ? dereferenceCollection("IdsIpsSensorConfigs") : getLazyIdsIpsSensorConfigs();
        if (ids_ips_sensor_configs == null) {
            ids_ips_sensor_configs = new ArrayList<ManagedObject>();
            setLazyIdsIpsSensorConfigs(ids_ips_sensor_configs);
        }
        return ids_ips_sensor_configs;
    }
    
    /**
     * setter for one-many from SnmpNode to IdsIpsSensorConfig
     * It uses the passed list as the list.
     */
    public void setIdsIpsSensorConfigs(List<ManagedObject> new_ids_ips_sensor_configs) {
        setLazyIdsIpsSensorConfigs(new_ids_ips_sensor_configs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to IdsIpsSensorConfig
     */
    public void addToIdsIpsSensorConfigs(ManagedObject mo) {
        getIdsIpsSensorConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to IdsIpsSensorConfig
     */
    public void removeFromIdsIpsSensorConfigs(ManagedObject mo) {
        getIdsIpsSensorConfigs().remove(mo);
    }

    /**
     * Null until set or resolved.
     */
    public List<ManagedObject> getLazyDot11aConfigs() {
        return this.lazyDot11aConfigs;
    }
    
    public void setLazyDot11aConfigs(List<ManagedObject> lazyDot11aConfigs) {
        this.lazyDot11aConfigs = lazyDot11aConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11aConfig
     * 
     * @return the MOs related to Dot11aConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11aConfigs() {
        // An empty list is created and cached when nothing is stored yet.
        List dot_11_aconfigs = isDetached() ? dereferenceCollection("Dot11aConfigs") : getLazyDot11aConfigs();
        if (dot_11_aconfigs == null) {
            dot_11_aconfigs = new ArrayList<ManagedObject>();
            setLazyDot11aConfigs(dot_11_aconfigs);
        }
        return dot_11_aconfigs;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11aConfig
     * It uses the passed list as the list.
     */
    public void setDot11aConfigs(List<ManagedObject> new_dot_11_aconfigs) {
        setLazyDot11aConfigs(new_dot_11_aconfigs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11aConfig
     */
    public void addToDot11aConfigs(ManagedObject mo) {
        getDot11aConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11aConfig
     */
    public void removeFromDot11aConfigs(ManagedObject mo) {
        getDot11aConfigs().remove(mo);
    }

    /**
     * Raw accessor; may be null.
     */
    public List<ManagedObject> getLazyMacFilters() {
        return this.lazyMacFilters;
    }
    
    public void setLazyMacFilters(List<ManagedObject> lazyMacFilters) {
        this.lazyMacFilters = lazyMacFilters;
    }
    
    /**
     * getter for one-many from SnmpNode to MacFilter
     * 
     * @return the MOs related to MacFilters, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getMacFilters() {
        // Key "MacFilters" must match the property name for detached reads.
        List mac_filters = isDetached() ? dereferenceCollection("MacFilters") : getLazyMacFilters();
        if (mac_filters == null) {
            mac_filters = new ArrayList<ManagedObject>();
            setLazyMacFilters(mac_filters);
        }
        return mac_filters;
    }
    
    /**
     * setter for one-many from SnmpNode to MacFilter
     * It uses the passed list as the list.
     */
    public void setMacFilters(List<ManagedObject> new_mac_filters) {
        setLazyMacFilters(new_mac_filters);
    }

    /**
     * adds one object to the list one-many from SnmpNode to MacFilter
     */
    public void addToMacFilters(ManagedObject mo) {
        getMacFilters().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to MacFilter
     */
    public void removeFromMacFilters(ManagedObject mo) {
        // Removal uses equals, so a different instance that is equal to mo can be the one removed.
        getMacFilters().remove(mo);
    }

    /**
     * Null until set; the doubled "ss" belongs to the property name.
     */
    public List<ManagedObject> getLazyEapFastParamss() {
        return this.lazyEapFastParamss;
    }
    
    public void setLazyEapFastParamss(List<ManagedObject> lazyEapFastParamss) {
        this.lazyEapFastParamss = lazyEapFastParamss;
    }
    
    /**
     * getter for one-many from SnmpNode to EapFastParams
     * 
     * @return the MOs related to EapFastParamss, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getEapFastParamss() {
        // Key "EapFastParamss" keeps the doubled "ss" of the property name.
        List eap_fast_paramss = isDetached() ? dereferenceCollection("EapFastParamss") : getLazyEapFastParamss();
        if (eap_fast_paramss == null) {
            eap_fast_paramss = new ArrayList<ManagedObject>();
            setLazyEapFastParamss(eap_fast_paramss);
        }
        return eap_fast_paramss;
    }
    
    /**
     * setter for one-many from SnmpNode to EapFastParams
     * It uses the passed list as the list.
     */
    public void setEapFastParamss(List<ManagedObject> new_eap_fast_paramss) {
        setLazyEapFastParamss(new_eap_fast_paramss);
    }

    /**
     * adds one object to the list one-many from SnmpNode to EapFastParams
     */
    public void addToEapFastParamss(ManagedObject mo) {
        getEapFastParamss().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to EapFastParams
     */
    public void removeFromEapFastParamss(ManagedObject mo) {
        getEapFastParamss().remove(mo);
    }

    /**
     * Raw accessor; null before first fill.
     */
    public List<ManagedObject> getLazyDot1dStps() {
        return this.lazyDot1dStps;
    }
    
    public void setLazyDot1dStps(List<ManagedObject> lazyDot1dStps) {
        this.lazyDot1dStps = lazyDot1dStps;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot1dStp
     * 
     * @return the MOs related to Dot1dStps, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot1dStps() {
        // Null is replaced by an empty list, which is cached in the lazy field.
        List dot_1dstps = isDetached() ? dereferenceCollection("Dot1dStps") : getLazyDot1dStps();
        if (dot_1dstps == null) {
            dot_1dstps = new ArrayList<ManagedObject>();
            setLazyDot1dStps(dot_1dstps);
        }
        return dot_1dstps;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot1dStp
     * It uses the passed list as the list.
     */
    public void setDot1dStps(List<ManagedObject> new_dot_1dstps) {
        setLazyDot1dStps(new_dot_1dstps);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot1dStp
     */
    public void addToDot1dStps(ManagedObject mo) {
        getDot1dStps().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot1dStp
     */
    public void removeFromDot1dStps(ManagedObject mo) {
        getDot1dStps().remove(mo);
    }

    /**
     * Raw accessor; may be null.
     */
    public List<ManagedObject> getLazyWlcLicenses() {
        return this.lazyWlcLicenses;
    }
    
    public void setLazyWlcLicenses(List<ManagedObject> lazyWlcLicenses) {
        this.lazyWlcLicenses = lazyWlcLicenses;
    }
    
    /**
     * getter for one-many from SnmpNode to WlcLicense
     * 
     * @return the MOs related to WlcLicenses, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getWlcLicenses() {
        // Key "WlcLicenses" must match the property name.
        List wlc_licenses = isDetached() ? dereferenceCollection("WlcLicenses") : getLazyWlcLicenses();
        if (wlc_licenses == null) {
            wlc_licenses = new ArrayList<ManagedObject>();
            setLazyWlcLicenses(wlc_licenses);
        }
        return wlc_licenses;
    }
    
    /**
     * setter for one-many from SnmpNode to WlcLicense
     * It uses the passed list as the list.
     */
    public void setWlcLicenses(List<ManagedObject> new_wlc_licenses) {
        setLazyWlcLicenses(new_wlc_licenses);
    }

    /**
     * adds one object to the list one-many from SnmpNode to WlcLicense
     */
    public void addToWlcLicenses(ManagedObject mo) {
        getWlcLicenses().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to WlcLicense
     */
    public void removeFromWlcLicenses(ManagedObject mo) {
        getWlcLicenses().remove(mo);
    }

    /**
     * Null until set or resolved by getWlanConfigs.
     */
    public List<ManagedObject> getLazyWlanConfigs() {
        return this.lazyWlanConfigs;
    }
    
    public void setLazyWlanConfigs(List<ManagedObject> lazyWlanConfigs) {
        this.lazyWlanConfigs = lazyWlanConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to WlanConfig
     * 
     * @return the MOs related to WlanConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getWlanConfigs() {
        // Same resolution: dereferenced while detached, lazy field otherwise, and empty when
        // neither holds a list.
        List wlanconfigs = isDetached() ? dereferenceCollection("WlanConfigs") : getLazyWlanConfigs();
        if (wlanconfigs == null) {
            wlanconfigs = new ArrayList<ManagedObject>();
            setLazyWlanConfigs(wlanconfigs);
        }
        return wlanconfigs;
    }
    
    /**
     * setter for one-many from SnmpNode to WlanConfig
     * It uses the passed list as the list.
     */
    public void setWlanConfigs(List<ManagedObject> new_wlanconfigs) {
        setLazyWlanConfigs(new_wlanconfigs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to WlanConfig
     */
    public void addToWlanConfigs(ManagedObject mo) {
        getWlanConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to WlanConfig
     */
    public void removeFromWlanConfigs(ManagedObject mo) {
        getWlanConfigs().remove(mo);
    }

    /**
     * Raw accessor; may be null.
     */
    public List<ManagedObject> getLazyMeshConfigs() {
        return this.lazyMeshConfigs;
    }
    
    public void setLazyMeshConfigs(List<ManagedObject> lazyMeshConfigs) {
        this.lazyMeshConfigs = lazyMeshConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to MeshConfig
     * 
     * @return the MOs related to MeshConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getMeshConfigs() {
        // Key "MeshConfigs" must match the property name for detached lookups.
        List meshconfigs = isDetached() ? dereferenceCollection("MeshConfigs") : getLazyMeshConfigs();
        if (meshconfigs == null) {
            meshconfigs = new ArrayList<ManagedObject>();
            setLazyMeshConfigs(meshconfigs);
        }
        return meshconfigs;
    }
    
    /**
     * setter for one-many from SnmpNode to MeshConfig
     * It uses the passed list as the list.
     */
    public void setMeshConfigs(List<ManagedObject> new_meshconfigs) {
        setLazyMeshConfigs(new_meshconfigs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to MeshConfig
     */
    public void addToMeshConfigs(ManagedObject mo) {
        getMeshConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to MeshConfig
     */
    public void removeFromMeshConfigs(ManagedObject mo) {
        getMeshConfigs().remove(mo);
    }

    /**
     * Null until set or resolved by getMCSConfigs.
     */
    public List<ManagedObject> getLazyMCSConfigs() {
        return this.lazyMCSConfigs;
    }
    
    public void setLazyMCSConfigs(List<ManagedObject> lazyMCSConfigs) {
        this.lazyMCSConfigs = lazyMCSConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to McsConfig
     * 
     * @return the MOs related to MCSConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getMCSConfigs() {
        // The key uses the all-capitals "MCS" spelling of the getter, "MCSConfigs", not the
        // "McsConfig" spelling of the related type.
        List mcs_configs = isDetached() ? dereferenceCollection("MCSConfigs") : getLazyMCSConfigs();
        if (mcs_configs == null) {
            mcs_configs = new ArrayList<ManagedObject>();
            // Cached like the other relationships, so an attached caller adding to the returned
            // list changes this object's list.
            setLazyMCSConfigs(mcs_configs);
        }
        return mcs_configs;
    }

	/**
	 * Set the collection of MCS configurations
	 */
	public void setMCSConfigs(List<ManagedObject> MCSConfigs) {
		// Delegates to setLazyMCSConfigs with the list as given.
		setLazyMCSConfigs(MCSConfigs);
	}

	/**
	 * Goes through getMCSConfigs rather than a field, so the element is added to whatever list
	 * that getter returns at the time of the call.
	 */
	public void addToMCSConfigs(ManagedObject aMCSConfig) {
		getMCSConfigs().add(aMCSConfig);
	}

	/**
	 * Removes the first element equal to the argument from the list that getMCSConfigs returns. If
	 * no element matches, nothing changes.
	 */
	public void removeFromMCSConfigs(ManagedObject aMCSConfig) {
		getMCSConfigs().remove(aMCSConfig);
	}

	/**
	 * Raw access returns the stored field as is, possibly null, and ignores the detached state.
	 * Callers that need a usable list should use getCountryDCAs.
	 */
	public List<ManagedObject> getLazyCountryDCAs() {
		return lazyCountryDCAs;
	}

	/**
	 * Stores the reference without copying or checking it. The getter treats null here as "not yet
	 * created".
	 */
	public void setLazyCountryDCAs(List<ManagedObject> lazyCountryDCAs) {
		this.lazyCountryDCAs = lazyCountryDCAs;
	}

	/**
	 * Country DCA settings on the controller
	 */
	public List<ManagedObject> getCountryDCAs() {
		// While detached, the list comes from dereferenceCollection under the key "CountryDCAs"
		// and the lazy field is not read. Otherwise the field is used directly. The key string
		// must keep matching the property name exactly, or the detached lookup asks for a
		// different collection.
		List<ManagedObject> countryDCAs = isDetached() ? dereferenceCollection("CountryDCAs") : getLazyCountryDCAs();

		// If neither source yields a list, an empty ArrayList is created and stored in the lazy
		// field, so this getter never returns null. In the detached case the new list is kept only
		// in the field, and the next detached call asks dereferenceCollection again rather than
		// reading the field.
		if (null == countryDCAs) {
			countryDCAs = new ArrayList<ManagedObject>();
			setLazyCountryDCAs(countryDCAs);
		}

		// When attached, this is the stored field itself, not a copy, so changes made by the
		// caller change this node's collection.
		return countryDCAs;
	}

	/**
	 * Stores the caller's list as is, with no copy, so later changes by the caller show through
	 * getCountryDCAs while attached. Passing null makes the next get start again from an empty
	 * list.
	 */
	public void setCountryDCAs(List<ManagedObject> CountryDCAs) {
		setLazyCountryDCAs(CountryDCAs);
	}

	/**
	 * Goes through getCountryDCAs, so adding works before the list exists, and while detached it
	 * writes into the list that dereferenceCollection returned. With the default ArrayList,
	 * duplicates and null are kept, so adding the same object twice leaves two entries.
	 */
	public void addToCountryDCAs(ManagedObject aCountryDCA) {
		getCountryDCAs().add(aCountryDCA);
	}

	/**
	 * Removes only the first element equal to the argument. If nothing matches, the list is
	 * unchanged: for example [a, b, a] becomes [b, a] after removing a. On an unset field this
	 * first creates and stores an empty list.
	 */
	public void removeFromCountryDCAs(ManagedObject aCountryDCA) {
		getCountryDCAs().remove(aCountryDCA);
	}

	public List<ManagedObject> getLazyLocalEapGenerals() {
		return lazyLocalEapGenerals;
	}

	public void setLazyLocalEapGenerals(List<ManagedObject> lazyLocalEapGenerals) {
		this.lazyLocalEapGenerals = lazyLocalEapGenerals;
	}

	/**
	 * The local EAP general objects on the controller
	 */
	public List<ManagedObject> getLocalEapGenerals() {
		List<ManagedObject> localEapGenerals = isDetached() ? dereferenceCollection("LocalEapGenerals")
				: getLazyLocalEapGenerals();

		if (null == localEapGenerals) {
			localEapGenerals = new ArrayList<ManagedObject>();
			setLazyLocalEapGenerals(localEapGenerals);
		}

		return localEapGenerals;
	}

	public void setLocalEapGenerals(List<ManagedObject> LocalEapGenerals) {
		setLazyLocalEapGenerals(LocalEapGenerals);
	}

	public void addToLocalEapGenerals(ManagedObject aLocalEapGeneral) {
		getLocalEapGenerals().add(aLocalEapGeneral);
	}

	public void removeFromLocalEapGenerals(ManagedObject aLocalEapGeneral) {
		getLocalEapGenerals().remove(aLocalEapGeneral);
	}

	public List<ManagedObject> getLazySwitchMobilityConfigs() {
		return lazySwitchMobilityConfigs;
	}

	public void setLazySwitchMobilityConfigs(List<ManagedObject> lazySwitchMobilityConfigs) {
		this.lazySwitchMobilityConfigs = lazySwitchMobilityConfigs;
	}

	/**
	 * The mobility configuration on the controller
	 */
	public List<ManagedObject> getSwitchMobilityConfigs() {
		List<ManagedObject> switchMobilityConfigs = isDetached() ? dereferenceCollection("SwitchMobilityConfigs")
				: getLazySwitchMobilityConfigs();

		if (null == switchMobilityConfigs) {
			switchMobilityConfigs = new ArrayList<ManagedObject>();
			setLazySwitchMobilityConfigs(switchMobilityConfigs);
		}

		return switchMobilityConfigs;
	}

	public void setSwitchMobilityConfigs(List<ManagedObject> SwitchMobilityConfigs) {
		setLazySwitchMobilityConfigs(SwitchMobilityConfigs);
	}

	public void addToSwitchMobilityConfigs(ManagedObject aSwitchMobilityConfig) {
		getSwitchMobilityConfigs().add(aSwitchMobilityConfig);
	}

	public void removeFromSwitchMobilityConfigs(ManagedObject aSwitchMobilityConfig) {
		getSwitchMobilityConfigs().remove(aSwitchMobilityConfig);
	}

	public List<ManagedObject> getLazyLocalManagementUsers() {
		return lazyLocalManagementUsers;
	}

	public void setLazyLocalManagementUsers(List<ManagedObject> lazyLocalManagementUsers) {
		this.lazyLocalManagementUsers = lazyLocalManagementUsers;
	}

	/**
	 * Local Management users
	 */
	public List<ManagedObject> getLocalManagementUsers() {
		List<ManagedObject> localManagementUsers = isDetached() ? dereferenceCollection("LocalManagementUsers")
				: getLazyLocalManagementUsers();

		if (null == localManagementUsers) {
			localManagementUsers = new ArrayList<ManagedObject>();
			setLazyLocalManagementUsers(localManagementUsers);
		}

		return localManagementUsers;
	}

	public void setLocalManagementUsers(List<ManagedObject> LocalManagementUsers) {
		setLazyLocalManagementUsers(LocalManagementUsers);
	}

	public void addToLocalManagementUsers(ManagedObject aLocalManagementUser) {
		getLocalManagementUsers().add(aLocalManagementUser);
	}

	public void removeFromLocalManagementUsers(ManagedObject aLocalManagementUser) {
		getLocalManagementUsers().remove(aLocalManagementUser);
	}

	public List<ManagedObject> getLazySwitchings() {
		return lazySwitchings;
	}

	public void setLazySwitchings(List<ManagedObject> lazySwitchings) {
		this.lazySwitchings = lazySwitchings;
	}

	public List<ManagedObject> getSwitchings() {
		// Same detached-or-stored choice as the other getters, keyed by "Switchings"; the result
		// is never null.
		List<ManagedObject> switchings = isDetached() ? dereferenceCollection("Switchings") : getLazySwitchings();

		if (null == switchings) {
			switchings = new ArrayList<ManagedObject>();
			setLazySwitchings(switchings);
		}

		return switchings;
	}

	public void setSwitchings(List<ManagedObject> Switchings) {
		setLazySwitchings(Switchings);
	}

	public void addToSwitchings(ManagedObject aSwitching) {
		getSwitchings().add(aSwitching);
	}

	public void removeFromSwitchings(ManagedObject aSwitching) {
		getSwitchings().remove(aSwitching);
	}

	public List<ManagedObject> getLazyDot11bRrmGroupingControls() {
		return lazyDot11bRrmGroupingControls;
	}

	public void setLazyDot11bRrmGroupingControls(List<ManagedObject> lazyDot11bRrmGroupingControls) {
		this.lazyDot11bRrmGroupingControls = lazyDot11bRrmGroupingControls;
	}

	/**
	 * The 802.11b RRM group settings on the controller
	 */
	public List<ManagedObject> getDot11bRrmGroupingControls() {
		List<ManagedObject> dot11bRrmGroupingControls =
				isDetached() ? dereferenceCollection("Dot11bRrmGroupingControls") : getLazyDot11bRrmGroupingControls();

		if (null == dot11bRrmGroupingControls) {
			dot11bRrmGroupingControls = new ArrayList<ManagedObject>();
			setLazyDot11bRrmGroupingControls(dot11bRrmGroupingControls);
		}

		return dot11bRrmGroupingControls;
	}

	public void setDot11bRrmGroupingControls(List<ManagedObject> Dot11bRrmGroupingControls) {
		setLazyDot11bRrmGroupingControls(Dot11bRrmGroupingControls);
	}

	public void addToDot11bRrmGroupingControls(ManagedObject aDot11bRrmGroupingControl) {
		getDot11bRrmGroupingControls().add(aDot11bRrmGroupingControl);
	}

	public void removeFromDot11bRrmGroupingControls(ManagedObject aDot11bRrmGroupingControl) {
		getDot11bRrmGroupingControls().remove(aDot11bRrmGroupingControl);
	}

	public List<ManagedObject> getLazyDot11hConfigs() {
		return lazyDot11hConfigs;
	}

	public void setLazyDot11hConfigs(List<ManagedObject> lazyDot11hConfigs) {
		this.lazyDot11hConfigs = lazyDot11hConfigs;
	}

	/**
	 * The 802.11h settings on the controller
	 */
	public List<ManagedObject> getDot11hConfigs() {
		List<ManagedObject> dot11hConfigs = isDetached() ? dereferenceCollection("Dot11hConfigs")
				: getLazyDot11hConfigs();

		if (null == dot11hConfigs) {
			dot11hConfigs = new ArrayList<ManagedObject>();
			setLazyDot11hConfigs(dot11hConfigs);
		}

		return dot11hConfigs;
	}

	public void setDot11hConfigs(List<ManagedObject> Dot11hConfigs) {
		setLazyDot11hConfigs(Dot11hConfigs);
	}

	public void addToDot11hConfigs(ManagedObject aDot11hConfig) {
		getDot11hConfigs().add(aDot11hConfig);
	}

	public void removeFromDot11hConfigs(ManagedObject aDot11hConfig) {
		getDot11hConfigs().remove(aDot11hConfig);
	}

	public List<ManagedObject> getLazyFileTransferConfigs() {
		return lazyFileTransferConfigs;
	}

	public void setLazyFileTransferConfigs(List<ManagedObject> lazyFileTransferConfigs) {
		this.lazyFileTransferConfigs = lazyFileTransferConfigs;
	}

	/**
	 * The file transfer settings on the controller
	 */
	public List<ManagedObject> getFileTransferConfigs() {
		List<ManagedObject> fileTransferConfigs = isDetached() ? dereferenceCollection("FileTransferConfigs")
				: getLazyFileTransferConfigs();

		if (null == fileTransferConfigs) {
			fileTransferConfigs = new ArrayList<ManagedObject>();
			setLazyFileTransferConfigs(fileTransferConfigs);
		}

		return fileTransferConfigs;
	}

	public void setFileTransferConfigs(List<ManagedObject> FileTransferConfigs) {
		setLazyFileTransferConfigs(FileTransferConfigs);
	}

	public void addToFileTransferConfigs(ManagedObject aFileTransferConfig) {
		getFileTransferConfigs().add(aFileTransferConfig);
	}

	public void removeFromFileTransferConfigs(ManagedObject aFileTransferConfig) {
		getFileTransferConfigs().remove(aFileTransferConfig);
	}

	public List<ManagedObject> getLazyRrmConfigs() {
		return lazyRrmConfigs;
	}

	public void setLazyRrmConfigs(List<ManagedObject> lazyRrmConfigs) {
		this.lazyRrmConfigs = lazyRrmConfigs;
	}

	/**
	 * RRM configuration of a controller
	 */
	public List<ManagedObject> getRrmConfigs() {
		// Keyed by "RrmConfigs" while detached. Otherwise it reads the lazy field, which is filled
		// with an empty list on first use.
		List<ManagedObject> rrmConfigs = isDetached() ? dereferenceCollection("RrmConfigs") : getLazyRrmConfigs();

		if (null == rrmConfigs) {
			rrmConfigs = new ArrayList<ManagedObject>();
			setLazyRrmConfigs(rrmConfigs);
		}

		return rrmConfigs;
	}

	public void setRrmConfigs(List<ManagedObject> RrmConfigs) {
		setLazyRrmConfigs(RrmConfigs);
	}

	public void addToRrmConfigs(ManagedObject aRrmConfig) {
		getRrmConfigs().add(aRrmConfig);
	}

	public void removeFromRrmConfigs(ManagedObject aRrmConfig) {
		getRrmConfigs().remove(aRrmConfig);
	}

	public List<ManagedObject> getLazyWebConfigs() {
		return lazyWebConfigs;
	}

	public void setLazyWebConfigs(List<ManagedObject> lazyWebConfigs) {
		this.lazyWebConfigs = lazyWebConfigs;
	}

	/**
	 * The web configuration settings on the controller
	 */
	public List<ManagedObject> getWebConfigs() {
		List<ManagedObject> webConfigs = isDetached() ? dereferenceCollection("WebConfigs") : getLazyWebConfigs();

		if (null == webConfigs) {
			webConfigs = new ArrayList<ManagedObject>();
			setLazyWebConfigs(webConfigs);
		}

		return webConfigs;
	}

	public void setWebConfigs(List<ManagedObject> WebConfigs) {
		setLazyWebConfigs(WebConfigs);
	}

	public void addToWebConfigs(ManagedObject aWebConfig) {
		getWebConfigs().add(aWebConfig);
	}

	public void removeFromWebConfigs(ManagedObject aWebConfig) {
		getWebConfigs().remove(aWebConfig);
	}

	public List<ManagedObject> getLazyTelnetConfigs() {
		return lazyTelnetConfigs;
	}

	public void setLazyTelnetConfigs(List<ManagedObject> lazyTelnetConfigs) {
		this.lazyTelnetConfigs = lazyTelnetConfigs;
	}

	/**
	 * The telnet settings on the controller
	 */
	public List<ManagedObject> getTelnetConfigs() {
		List<ManagedObject> telnetConfigs = isDetached() ? dereferenceCollection("TelnetConfigs") : getLazyTelnetConfigs();

		if (null == telnetConfigs) {
			telnetConfigs = new ArrayList<ManagedObject>();
			setLazyTelnetConfigs(telnetConfigs);
		}

		return telnetConfigs;
	}

	public void setTelnetConfigs(List<ManagedObject> TelnetConfigs) {
		setLazyTelnetConfigs(TelnetConfigs);
	}

	public void addToTelnetConfigs(ManagedObject aTelnetConfig) {
		getTelnetConfigs().add(aTelnetConfig);
	}

	public void removeFromTelnetConfigs(ManagedObject aTelnetConfig) {
		getTelnetConfigs().remove(aTelnetConfig);
	}

	public List<ManagedObject> getLazyDot11anConfigs() {
		return lazyDot11anConfigs;
	}

	public void setLazyDot11anConfigs(List<ManagedObject> lazyDot11anConfigs) {
		this.lazyDot11anConfigs = lazyDot11anConfigs;
	}

	/**
	 * The Dot11an configuration of a controller
	 */
	public List<ManagedObject> getDot11anConfigs() {
		List<ManagedObject> dot11anConfigs = isDetached() ? dereferenceCollection("Dot11anConfigs") : getLazyDot11anConfigs();

		if (null == dot11anConfigs) {
			dot11anConfigs = new ArrayList<ManagedObject>();
			setLazyDot11anConfigs(dot11anConfigs);
		}

		return dot11anConfigs;
	}

	public void setDot11anConfigs(List<ManagedObject> Dot11anConfigs) {
		setLazyDot11anConfigs(Dot11anConfigs);
	}

	public void addToDot11anConfigs(ManagedObject aDot11anConfig) {
		getDot11anConfigs().add(aDot11anConfig);
	}

	public void removeFromDot11anConfigs(ManagedObject aDot11anConfig) {
		getDot11anConfigs().remove(aDot11anConfig);
	}

	public List<ManagedObject> getLazyDot11bRrmIntervalss() {
		return lazyDot11bRrmIntervalss;
	}

	public void setLazyDot11bRrmIntervalss(List<ManagedObject> lazyDot11bRrmIntervalss) {
		this.lazyDot11bRrmIntervalss = lazyDot11bRrmIntervalss;
	}

	/**
	 * The 802.11b RRM interval settings on the controller
	 */
	public List<ManagedObject> getDot11bRrmIntervalss() {
		// The key "Dot11bRrmIntervalss" keeps the doubled s of the property name. It has to change
		// together with the field and accessor names, or the detached lookup uses a different key.
		List<ManagedObject> dot11bRrmIntervalss =
				isDetached() ? dereferenceCollection("Dot11bRrmIntervalss") : getLazyDot11bRrmIntervalss();

		if (null == dot11bRrmIntervalss) {
			dot11bRrmIntervalss = new ArrayList<ManagedObject>();
			setLazyDot11bRrmIntervalss(dot11bRrmIntervalss);
		}

		return dot11bRrmIntervalss;
	}

	public void setDot11bRrmIntervalss(List<ManagedObject> Dot11bRrmIntervalss) {
		setLazyDot11bRrmIntervalss(Dot11bRrmIntervalss);
	}

	public void addToDot11bRrmIntervalss(ManagedObject aDot11bRrmInterval) {
		getDot11bRrmIntervalss().add(aDot11bRrmInterval);
	}

	public void removeFromDot11bRrmIntervalss(ManagedObject aDot11bRrmInterval) {
		getDot11bRrmIntervalss().remove(aDot11bRrmInterval);
	}

	public List<ManagedObject> getLazyExternalPolicyParamss() {
		return lazyExternalPolicyParamss;
	}

	public void setLazyExternalPolicyParamss(List<ManagedObject> lazyExternalPolicyParamss) {
		this.lazyExternalPolicyParamss = lazyExternalPolicyParamss;
	}

	/**
	 * The External Policy Configuration Parameters of a switch 
	 */
	public List<ManagedObject> getExternalPolicyParamss() {
		// "ExternalPolicyParamss" is passed exactly as spelled, doubled s included, following the
		// same key rule as the other collection getters.
		List<ManagedObject> externalPolicyParamss =
				isDetached() ? dereferenceCollection("ExternalPolicyParamss") : getLazyExternalPolicyParamss();

		if (null == externalPolicyParamss) {
			externalPolicyParamss = new ArrayList<ManagedObject>();
			setLazyExternalPolicyParamss(externalPolicyParamss);
		}

		return externalPolicyParamss;
	}

	public void setExternalPolicyParamss(List<ManagedObject> ExternalPolicyParamss) {
		setLazyExternalPolicyParamss(ExternalPolicyParamss);
	}

	public void addToExternalPolicyParamss(ManagedObject aExternalPolicyParams) {
		getExternalPolicyParamss().add(aExternalPolicyParams);
	}

	public void removeFromExternalPolicyParamss(ManagedObject aExternalPolicyParams) {
		getExternalPolicyParamss().remove(aExternalPolicyParams);
	}

	public List<ManagedObject> getLazyExternalPolicyServers() {
		return lazyExternalPolicyServers;
	}

	public void setLazyExternalPolicyServers(List<ManagedObject> lazyExternalPolicyServers) {
		this.lazyExternalPolicyServers = lazyExternalPolicyServers;
	}

	/**
	 * The External Policy Servers for a switch 
	 */
	public List<ManagedObject> getExternalPolicyServers() {
		List<ManagedObject> externalPolicyServers =
				isDetached() ? dereferenceCollection("ExternalPolicyServers") : getLazyExternalPolicyServers();

		if (null == externalPolicyServers) {
			externalPolicyServers = new ArrayList<ManagedObject>();
			setLazyExternalPolicyServers(externalPolicyServers);
		}

		return externalPolicyServers;
	}

	public void setExternalPolicyServers(List<ManagedObject> ExternalPolicyServers) {
		setLazyExternalPolicyServers(ExternalPolicyServers);
	}

	public void addToExternalPolicyServers(ManagedObject aExternalPolicyServer) {
		getExternalPolicyServers().add(aExternalPolicyServer);
	}

	public void removeFromExternalPolicyServers(ManagedObject aExternalPolicyServer) {
		getExternalPolicyServers().remove(aExternalPolicyServer);
	}

	public List<ManagedObject> getLazyNtpServers() {
		return lazyNtpServers;
	}

	public void setLazyNtpServers(List<ManagedObject> lazyNtpServers) {
		this.lazyNtpServers = lazyNtpServers;
	}

	/**
	 * The NTP servers configured on the switch
	 */
	public List<ManagedObject> getNtpServers() {
		// Keyed by "NtpServers" while detached. An empty list stands for "none configured" once
		// the field has been filled in.
		List<ManagedObject> ntpServers = isDetached() ? dereferenceCollection("NtpServers") : getLazyNtpServers();

		if (null == ntpServers) {
			ntpServers = new ArrayList<ManagedObject>();
			setLazyNtpServers(ntpServers);
		}

		return ntpServers;
	}

	public void setNtpServers(List<ManagedObject> NtpServers) {
		setLazyNtpServers(NtpServers);
	}

	public void addToNtpServers(ManagedObject aNtpServer) {
		getNtpServers().add(aNtpServer);
	}

	public void removeFromNtpServers(ManagedObject aNtpServer) {
		getNtpServers().remove(aNtpServer);
	}

	public List<ManagedObject> getLazyTrustedApPolicys() {
		return lazyTrustedApPolicys;
	}

	public void setLazyTrustedApPolicys(List<ManagedObject> lazyTrustedApPolicys) {
		this.lazyTrustedApPolicys = lazyTrustedApPolicys;
	}

	/**
	 * The Policies to trust APs on the controller
	 */
	public List<ManagedObject> getTrustedApPolicys() {
		// Keyed by "TrustedApPolicys" while detached, spelled as in the property name.
		List<ManagedObject> trustedApPolicys = isDetached() ? dereferenceCollection("TrustedApPolicys") : getLazyTrustedApPolicys();

		if (null == trustedApPolicys) {
			trustedApPolicys = new ArrayList<ManagedObject>();
			setLazyTrustedApPolicys(trustedApPolicys);
		}

		return trustedApPolicys;
	}

	public void setTrustedApPolicys(List<ManagedObject> TrustedApPolicys) {
		setLazyTrustedApPolicys(TrustedApPolicys);
	}

	public void addToTrustedApPolicys(ManagedObject aTrustedApPolicy) {
		getTrustedApPolicys().add(aTrustedApPolicy);
	}

	public void removeFromTrustedApPolicys(ManagedObject aTrustedApPolicy) {
		getTrustedApPolicys().remove(aTrustedApPolicy);
	}

	public List<ManagedObject> getLazyFileTransferConfigOptionss() {
		return lazyFileTransferConfigOptionss;
	}

	public void setLazyFileTransferConfigOptionss(List<ManagedObject> lazyFileTransferConfigOptionss) {
		this.lazyFileTransferConfigOptionss = lazyFileTransferConfigOptionss;
	}

	/**
	 * The file transfer options on the controller
	 */
	public List<ManagedObject> getFileTransferConfigOptionss() {
		// The detached key "FileTransferConfigOptionss" must stay identical to the property name,
		// including the trailing doubled s.
		List<ManagedObject> fileTransferConfigOptionss =
				isDetached() ? dereferenceCollection("FileTransferConfigOptionss") : getLazyFileTransferConfigOptionss();

		if (null == fileTransferConfigOptionss) {
			fileTransferConfigOptionss = new ArrayList<ManagedObject>();
			setLazyFileTransferConfigOptionss(fileTransferConfigOptionss);
		}

		return fileTransferConfigOptionss;
	}

	public void setFileTransferConfigOptionss(List<ManagedObject> FileTransferConfigOptionss) {
		setLazyFileTransferConfigOptionss(FileTransferConfigOptionss);
	}

	public void addToFileTransferConfigOptionss(ManagedObject aFileTransferConfigOptions) {
		getFileTransferConfigOptionss().add(aFileTransferConfigOptions);
	}

	public void removeFromFileTransferConfigOptionss(ManagedObject aFileTransferConfigOptions) {
		getFileTransferConfigOptionss().remove(aFileTransferConfigOptions);
	}

	public List<ManagedObject> getLazyNetUserPrioritys() {
		return lazyNetUserPrioritys;
	}

	public void setLazyNetUserPrioritys(List<ManagedObject> lazyNetUserPrioritys) {
		this.lazyNetUserPrioritys = lazyNetUserPrioritys;
	}

	/**
	 * The network user priority settings on the controller
	 */
	public List<ManagedObject> getNetUserPrioritys() {
		// Keyed by "NetUserPrioritys" while detached, spelled as in the property name.
		List<ManagedObject> netUserPrioritys = isDetached() ? dereferenceCollection("NetUserPrioritys") : getLazyNetUserPrioritys();

		if (null == netUserPrioritys) {
			netUserPrioritys = new ArrayList<ManagedObject>();
			setLazyNetUserPrioritys(netUserPrioritys);
		}

		return netUserPrioritys;
	}

	public void setNetUserPrioritys(List<ManagedObject> NetUserPrioritys) {
		setLazyNetUserPrioritys(NetUserPrioritys);
	}

	/**
	 * Adds through getNetUserPrioritys, so a null field is first replaced by an empty list.
	 */
	public void addToNetUserPrioritys(ManagedObject aNetUserProity) {
		getNetUserPrioritys().add(aNetUserProity);
	}

	/**
	 * Removes only the first equal entry. A missing entry leaves the list unchanged.
	 */
	public void removeFromNetUserPrioritys(ManagedObject aNetUserProity) {
		getNetUserPrioritys().remove(aNetUserProity);
	}

	public List<ManagedObject> getLazyDot11bVoiceEdcas() {
		return lazyDot11bVoiceEdcas;
	}

	public void setLazyDot11bVoiceEdcas(List<ManagedObject> lazyDot11bVoiceEdcas) {
		this.lazyDot11bVoiceEdcas = lazyDot11bVoiceEdcas;
	}

	/**
	 * The 802.11b EDCA Voice settings on the controller
	 */
	public List<ManagedObject> getDot11bVoiceEdcas() {
		List<ManagedObject> dot11bVoiceEdcas = isDetached() ? dereferenceCollection("Dot11bVoiceEdcas") : getLazyDot11bVoiceEdcas();

		if (null == dot11bVoiceEdcas) {
			dot11bVoiceEdcas = new ArrayList<ManagedObject>();
			setLazyDot11bVoiceEdcas(dot11bVoiceEdcas);
		}

		return dot11bVoiceEdcas;
	}

	public void setDot11bVoiceEdcas(List<ManagedObject> Dot11bVoiceEdcas) {
		setLazyDot11bVoiceEdcas(Dot11bVoiceEdcas);
	}

	public void addToDot11bVoiceEdcas(ManagedObject aDot11bVoiceEdca) {
		getDot11bVoiceEdcas().add(aDot11bVoiceEdca);
	}

	public void removeFromDot11bVoiceEdcas(ManagedObject aDot11bVoiceEdca) {
		getDot11bVoiceEdcas().remove(aDot11bVoiceEdca);
	}

	public List<ManagedObject> getLazyDot11aRoamingParamss() {
		return lazyDot11aRoamingParamss;
	}

	public void setLazyDot11aRoamingParamss(List<ManagedObject> lazyDot11aRoamingParamss) {
		this.lazyDot11aRoamingParamss = lazyDot11aRoamingParamss;
	}

	/**
	 * The 802.11a roaming settings on the controller
	 */
	public List<ManagedObject> getDot11aRoamingParamss() {
		// The detached key "Dot11aRoamingParamss" follows the property name with its doubled s.
		// Renaming one without the other breaks the detached lookup.
		List<ManagedObject> dot11aRoamingParamss =
				isDetached() ? dereferenceCollection("Dot11aRoamingParamss") : getLazyDot11aRoamingParamss();

		if (null == dot11aRoamingParamss) {
			dot11aRoamingParamss = new ArrayList<ManagedObject>();
			setLazyDot11aRoamingParamss(dot11aRoamingParamss);
		}

		return dot11aRoamingParamss;
	}

	public void setDot11aRoamingParamss(List<ManagedObject> Dot11aRoamingParamss) {
		setLazyDot11aRoamingParamss(Dot11aRoamingParamss);
	}

	public void addToDot11aRoamingParamss(ManagedObject aDot11aRoamingParams) {
		getDot11aRoamingParamss().add(aDot11aRoamingParams);
	}

	public void removeFromDot11aRoamingParamss(ManagedObject aDot11aRoamingParams) {
		getDot11aRoamingParamss().remove(aDot11aRoamingParams);
	}

	public List<ManagedObject> getLazyDot11aVoiceQoss() {
		return lazyDot11aVoiceQoss;
	}

	public void setLazyDot11aVoiceQoss(List<ManagedObject> lazyDot11aVoiceQoss) {
		this.lazyDot11aVoiceQoss = lazyDot11aVoiceQoss;
	}

	/**
	 * The 802.11a voice QoS settings on the controller
	 */
	public List<ManagedObject> getDot11aVoiceQoss() {
		// The detached key is "Dot11aVoiceQoss", and the same null-to-empty-list rule applies as
		// for the other getters.
		List<ManagedObject> dot11aVoiceQoss = isDetached() ? dereferenceCollection("Dot11aVoiceQoss") : getLazyDot11aVoiceQoss();

		if (null == dot11aVoiceQoss) {
			dot11aVoiceQoss = new ArrayList<ManagedObject>();
			setLazyDot11aVoiceQoss(dot11aVoiceQoss);
		}

		return dot11aVoiceQoss;
	}

	/**
	 * Stores the reference as given. Later changes to the caller's list show through
	 * getDot11aVoiceQoss while attached.
	 */
	public void setDot11aVoiceQoss(List<ManagedObject> Dot11aVoiceQoss) {
		setLazyDot11aVoiceQoss(Dot11aVoiceQoss);
	}

	/**
	 * Add the received managed object to dot11aVoiceQoss list.
	 */
	public void addToDot11aVoiceQoss(ManagedObject ticObj) {
		// The add goes through getDot11aVoiceQoss, so it changes whatever list that getter
		// returns.
		getDot11aVoiceQoss().add(ticObj);
	}

	/**
	 * Remove the received managed object from dot11aVoiceQoss list.
	 */
	public void removeFromDot11aVoiceQoss(ManagedObject ticObj) {
		// This removes only the first equal element. It does nothing if ticObj is absent.
		getDot11aVoiceQoss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type ApAuth associated with this object.
	 */
	public List<ManagedObject> getLazyApAuths() {
		// This can return null; use getApAuths when a list is always needed.
		return lazyApAuths;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type ApAuth associated with this object.
	 */
	public void setLazyApAuths(List<ManagedObject> lazyApAuths) {
		// The reference is stored as given, with no copy. Later add and remove calls change the
		// caller's list. Passing null makes the next getApAuths call create a fresh empty list.
		this.lazyApAuths = lazyApAuths;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type ApAuth associated with this object.
	 */
	public List<ManagedObject> getApAuths() {
		// This is the pattern every collection getter below follows: take the detached or attached
		// source, then replace null with an empty ArrayList.
		List<ManagedObject> apAuths;

		// When isDetached() is true the list comes from dereferenceCollection under the key
		// "ApAuths", and the lazyApAuths field is not read. The same split holds for every
		// collection getter below.
		if (this.isDetached()) {
			// The key must match the collection name exactly; it is the plural name with the first
			// letter in upper case.
			apAuths = this.dereferenceCollection("ApAuths");
		} else {
			apAuths = getLazyApAuths();
		}

		// Whichever source gave null, the caller still gets a list, so add and remove never see
		// null. Only this new empty list is written back to the field; a non-null list from either
		// source is returned without being stored.
		if (apAuths == null) {
			apAuths = new ArrayList<ManagedObject>();
			// Storing the new list means a later attached call returns this same instance, so an
			// add made through it is kept.
			setLazyApAuths(apAuths);
		}

		// This is the live list, not a copy, so callers that change it change the node's
		// collection.
		return apAuths;
	}

	/**
	 * This is the same as setLazyApAuths; the list given becomes the backing list itself.
	 */
	public void setApAuths(List<ManagedObject> apAuths) {
		setLazyApAuths(apAuths);
	}

	/**
	 * Add the received managed object to ApAuths list.
	 */
	public void addToApAuths(ManagedObject ticObj) {
		// This goes through the getter, so a null field is first replaced by an empty list. The
		// add then lands in the detached or attached list, whichever the getter picked. An
		// ArrayList keeps duplicates, so adding the same object twice stores it twice.
		getApAuths().add(ticObj);
	}

	/**
	 * Remove the received managed object from ApAuths list.
	 */
	public void removeFromApAuths(ManagedObject ticObj) {
		// List.remove(Object) takes out only the first element equal to ticObj. It does nothing
		// when no element matches.
		getApAuths().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type BsnMobileStation associated with this object.
	 */
	public List<ManagedObject> getLazyBsnMobileStations() {
		return lazyBsnMobileStations;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type BsnMobileStation associated with this object.
	 */
	public void setLazyBsnMobileStations(List<ManagedObject> lazyBsnMobileStations) {
		this.lazyBsnMobileStations = lazyBsnMobileStations;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type BsnMobileStation associated with this object.
	 */
	public List<ManagedObject> getBsnMobileStations() {
		List<ManagedObject> bsnMobileStations;

		if (this.isDetached()) {
			// Detached nodes read the "BsnMobileStations" collection; the field is used only when
			// attached.
			bsnMobileStations = this.dereferenceCollection("BsnMobileStations");
		} else {
			bsnMobileStations = getLazyBsnMobileStations();
		}

		// A null result becomes an empty list that is also stored in the field.
		if (bsnMobileStations == null) {
			bsnMobileStations = new ArrayList<ManagedObject>();
			setLazyBsnMobileStations(bsnMobileStations);
		}

		return bsnMobileStations;
	}

	/**
	 * The list is stored by reference. Null is allowed and is replaced by an empty list on the
	 * next get.
	 */
	public void setBsnMobileStations(List<ManagedObject> bsnMobileStations) {
		setLazyBsnMobileStations(bsnMobileStations);
	}

	/**
	 * Add the received managed object to BsnMobileStations list.
	 */
	public void addToBsnMobileStations(ManagedObject ticObj) {
		getBsnMobileStations().add(ticObj);
	}

	/**
	 * Remove the received managed object from BsnMobileStations list.
	 */
	public void removeFromBsnMobileStations(ManagedObject ticObj) {
		getBsnMobileStations().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type WcCalibration associated with this object.
	 */
	public List<ManagedObject> getLazyWcCalibrations() {
		return lazyWcCalibrations;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type WcCalibration associated with this object.
	 */
	public void setLazyWcCalibrations(List<ManagedObject> lazyWcCalibrations) {
		this.lazyWcCalibrations = lazyWcCalibrations;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type WcCalibration associated with this object.
	 */
	public List<ManagedObject> getWcCalibrations() {
		List<ManagedObject> wcCalibrations;

		if (this.isDetached()) {
			// Detached nodes read the "WcCalibrations" collection instead of the field.
			wcCalibrations = this.dereferenceCollection("WcCalibrations");
		} else {
			wcCalibrations = getLazyWcCalibrations();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (wcCalibrations == null) {
			wcCalibrations = new ArrayList<ManagedObject>();
			setLazyWcCalibrations(wcCalibrations);
		}

		return wcCalibrations;
	}

	public void setWcCalibrations(List<ManagedObject> wcCalibrations) {
		setLazyWcCalibrations(wcCalibrations);
	}

	/**
	 * Add the received managed object to WcCalibrations list.
	 */
	public void addToWcCalibrations(ManagedObject ticObj) {
		getWcCalibrations().add(ticObj);
	}

	/**
	 * Remove the received managed object from WcCalibrations list.
	 */
	public void removeFromWcCalibrations(ManagedObject ticObj) {
		getWcCalibrations().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type CpuAcl associated with this object.
	 */
	public List<ManagedObject> getLazyCpuAcls() {
		return lazyCpuAcls;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type CpuAcl associated with this object.
	 */
	public void setLazyCpuAcls(List<ManagedObject> lazyCpuAcls) {
		this.lazyCpuAcls = lazyCpuAcls;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type CpuAcl associated with this object.
	 */
	public List<ManagedObject> getCpuAcls() {
		List<ManagedObject> cpuAcls;

		if (this.isDetached()) {
			// Detached nodes read the "CpuAcls" collection instead of the field.
			cpuAcls = this.dereferenceCollection("CpuAcls");
		} else {
			cpuAcls = getLazyCpuAcls();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (cpuAcls == null) {
			cpuAcls = new ArrayList<ManagedObject>();
			setLazyCpuAcls(cpuAcls);
		}

		return cpuAcls;
	}

	public void setCpuAcls(List<ManagedObject> cpuAcls) {
		setLazyCpuAcls(cpuAcls);
	}

	/**
	 * Add the received managed object to CpuAcls list.
	 */
	public void addToCpuAcls(ManagedObject ticObj) {
		getCpuAcls().add(ticObj);
	}

	/**
	 * Remove the received managed object from CpuAcls list.
	 */
	public void removeFromCpuAcls(ManagedObject ticObj) {
		getCpuAcls().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type Port associated with this object.
	 */
	public List<ManagedObject> getLazyPorts() {
		return lazyPorts;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type Port associated with this object.
	 */
	public void setLazyPorts(List<ManagedObject> lazyPorts) {
		this.lazyPorts = lazyPorts;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type Port associated with this object.
	 */
	public List<ManagedObject> getPorts() {
		List<ManagedObject> ports;

		if (this.isDetached()) {
			// Detached nodes read the "Ports" collection instead of the field.
			ports = this.dereferenceCollection("Ports");
		} else {
			ports = getLazyPorts();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (ports == null) {
			ports = new ArrayList<ManagedObject>();
			setLazyPorts(ports);
		}

		return ports;
	}

	public void setPorts(List<ManagedObject> ports) {
		setLazyPorts(ports);
	}

	/**
	 * Add the received managed object to Ports list.
	 */
	public void addToPorts(ManagedObject ticObj) {
		getPorts().add(ticObj);
	}

	/**
	 * Remove the received managed object from Ports list.
	 */
	public void removeFromPorts(ManagedObject ticObj) {
		getPorts().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type Certificate associated with this object.
	 */
	public List<ManagedObject> getLazyCertificates() {
		return lazyCertificates;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type Certificate associated with this object.
	 */
	public void setLazyCertificates(List<ManagedObject> lazyCertificates) {
		this.lazyCertificates = lazyCertificates;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type Certificate associated with this object.
	 */
	public List<ManagedObject> getCertificates() {
		List<ManagedObject> certificates;

		if (this.isDetached()) {
			// Detached nodes read the "Certificates" collection instead of the field.
			certificates = this.dereferenceCollection("Certificates");
		} else {
			certificates = getLazyCertificates();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (certificates == null) {
			certificates = new ArrayList<ManagedObject>();
			setLazyCertificates(certificates);
		}

		return certificates;
	}

	public void setCertificates(List<ManagedObject> certificates) {
		setLazyCertificates(certificates);
	}

	/**
	 * Add the received managed object to Certificates list.
	 */
	public void addToCertificates(ManagedObject ticObj) {
		getCertificates().add(ticObj);
	}

	/**
	 * Remove the received managed object from Certificates list.
	 */
	public void removeFromCertificates(ManagedObject ticObj) {
		getCertificates().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type MultipleSyslogConfig associated with this object.
	 */
	public List<ManagedObject> getLazyMultipleSyslogConfigs() {
		return lazyMultipleSyslogConfigs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type MultipleSyslogConfig associated with this object.
	 */
	public void setLazyMultipleSyslogConfigs(List<ManagedObject> lazyMultipleSyslogConfigs) {
		this.lazyMultipleSyslogConfigs = lazyMultipleSyslogConfigs;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type MultipleSyslogConfig associated with this object.
	 */
	public List<ManagedObject> getMultipleSyslogConfigs() {
		List<ManagedObject> multipleSyslogConfigs;

		if (this.isDetached()) {
			// Detached nodes read the "MultipleSyslogConfigs" collection instead of the field.
			multipleSyslogConfigs = this.dereferenceCollection("MultipleSyslogConfigs");
		} else {
			multipleSyslogConfigs = getLazyMultipleSyslogConfigs();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (multipleSyslogConfigs == null) {
			multipleSyslogConfigs = new ArrayList<ManagedObject>();
			setLazyMultipleSyslogConfigs(multipleSyslogConfigs);
		}

		return multipleSyslogConfigs;
	}

	public void setMultipleSyslogConfigs(List<ManagedObject> multipleSyslogConfigs) {
		setLazyMultipleSyslogConfigs(multipleSyslogConfigs);
	}

	/**
	 * Add the received managed object to MultipleSyslogConfigs list.
	 */
	public void addToMultipleSyslogConfigs(ManagedObject ticObj) {
		getMultipleSyslogConfigs().add(ticObj);
	}

	/**
	 * Remove the received managed object from MultipleSyslogConfigs list.
	 */
	public void removeFromMultipleSyslogConfigs(ManagedObject ticObj) {
		getMultipleSyslogConfigs().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type ApNeighAuth associated with this object.
	 */
	public List<ManagedObject> getLazyApNeighAuths() {
		return lazyApNeighAuths;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type ApNeighAuth associated with this object.
	 */
	public void setLazyApNeighAuths(List<ManagedObject> lazyApNeighAuths) {
		this.lazyApNeighAuths = lazyApNeighAuths;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type ApNeighAuth associated with this object.
	 */
	public List<ManagedObject> getApNeighAuths() {
		List<ManagedObject> apNeighAuths;

		if (this.isDetached()) {
			// Detached nodes read the "ApNeighAuths" collection instead of the field.
			apNeighAuths = this.dereferenceCollection("ApNeighAuths");
		} else {
			apNeighAuths = getLazyApNeighAuths();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (apNeighAuths == null) {
			apNeighAuths = new ArrayList<ManagedObject>();
			setLazyApNeighAuths(apNeighAuths);
		}

		return apNeighAuths;
	}

	public void setApNeighAuths(List<ManagedObject> apNeighAuths) {
		setLazyApNeighAuths(apNeighAuths);
	}

	/**
	 * Add the received managed object to ApNeighAuths list.
	 */
	public void addToApNeighAuths(ManagedObject ticObj) {
		getApNeighAuths().add(ticObj);
	}

	/**
	 * Remove the received managed object from ApNeighAuths list.
	 */
	public void removeFromApNeighAuths(ManagedObject ticObj) {
		getApNeighAuths().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type TrapReceiver associated with this object.
	 */
	public List<ManagedObject> getLazyTrapReceivers() {
		return lazyTrapReceivers;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type TrapReceiver associated with this object.
	 */
	public void setLazyTrapReceivers(List<ManagedObject> lazyTrapReceivers) {
		this.lazyTrapReceivers = lazyTrapReceivers;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type TrapReceiver associated with this object.
	 */
	public List<ManagedObject> getTrapReceivers() {
		List<ManagedObject> trapReceivers;

		if (this.isDetached()) {
			// Detached nodes read the "TrapReceivers" collection instead of the field.
			trapReceivers = this.dereferenceCollection("TrapReceivers");
		} else {
			trapReceivers = getLazyTrapReceivers();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (trapReceivers == null) {
			trapReceivers = new ArrayList<ManagedObject>();
			setLazyTrapReceivers(trapReceivers);
		}

		return trapReceivers;
	}

	public void setTrapReceivers(List<ManagedObject> trapReceivers) {
		setLazyTrapReceivers(trapReceivers);
	}

	/**
	 * Add the received managed object to TrapReceivers list.
	 */
	public void addToTrapReceivers(ManagedObject ticObj) {
		getTrapReceivers().add(ticObj);
	}

	/**
	 * Remove the received managed object from TrapReceivers list.
	 */
	public void removeFromTrapReceivers(ManagedObject ticObj) {
		getTrapReceivers().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type Dot11aRrmThresholds associated with this object.
	 */
	public List<ManagedObject> getLazyDot11aRrmThresholdss() {
		return lazyDot11aRrmThresholdss;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type Dot11aRrmThresholds associated with this object.
	 */
	public void setLazyDot11aRrmThresholdss(List<ManagedObject> lazyDot11aRrmThresholdss) {
		this.lazyDot11aRrmThresholdss = lazyDot11aRrmThresholdss;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type Dot11aRrmThresholds associated with this object.
	 */
	public List<ManagedObject> getDot11aRrmThresholdss() {
		List<ManagedObject> dot11aRrmThresholdss;

		if (this.isDetached()) {
			// The key keeps the doubled trailing "s" of the collection name; it must stay exactly
			// "Dot11aRrmThresholdss".
			dot11aRrmThresholdss = this.dereferenceCollection("Dot11aRrmThresholdss");
		} else {
			dot11aRrmThresholdss = getLazyDot11aRrmThresholdss();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (dot11aRrmThresholdss == null) {
			dot11aRrmThresholdss = new ArrayList<ManagedObject>();
			setLazyDot11aRrmThresholdss(dot11aRrmThresholdss);
		}

		return dot11aRrmThresholdss;
	}

	public void setDot11aRrmThresholdss(List<ManagedObject> dot11aRrmThresholdss) {
		setLazyDot11aRrmThresholdss(dot11aRrmThresholdss);
	}

	/**
	 * Add the received managed object to Dot11aRrmThresholdss list.
	 */
	public void addToDot11aRrmThresholdss(ManagedObject ticObj) {
		getDot11aRrmThresholdss().add(ticObj);
	}

	/**
	 * Remove the received managed object from Dot11aRrmThresholdss list.
	 */
	public void removeFromDot11aRrmThresholdss(ManagedObject ticObj) {
		getDot11aRrmThresholdss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type Dot11Config associated with this object.
	 */
	public List<ManagedObject> getLazyDot11Configs() {
		return lazyDot11Configs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type Dot11Config associated with this object.
	 */
	public void setLazyDot11Configs(List<ManagedObject> lazyDot11Configs) {
		this.lazyDot11Configs = lazyDot11Configs;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type Dot11Config associated with this object.
	 */
	public List<ManagedObject> getDot11Configs() {
		List<ManagedObject> dot11Configs;

		if (this.isDetached()) {
			// Detached nodes read the "Dot11Configs" collection instead of the field.
			dot11Configs = this.dereferenceCollection("Dot11Configs");
		} else {
			dot11Configs = getLazyDot11Configs();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (dot11Configs == null) {
			dot11Configs = new ArrayList<ManagedObject>();
			setLazyDot11Configs(dot11Configs);
		}

		return dot11Configs;
	}

	public void setDot11Configs(List<ManagedObject> dot11Configs) {
		setLazyDot11Configs(dot11Configs);
	}

	/**
	 * Add the received managed object to Dot11Configs list.
	 */
	public void addToDot11Configs(ManagedObject ticObj) {
		getDot11Configs().add(ticObj);
	}

	/**
	 * Remove the received managed object from Dot11Configs list.
	 */
	public void removeFromDot11Configs(ManagedObject ticObj) {
		getDot11Configs().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type CdpPortNeighbors associated with this object.
	 */
	public List<ManagedObject> getLazyCdpPortNeighborss() {
		return lazyCdpPortNeighborss;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type CdpPortNeighbors associated with this object.
	 */
	public void setLazyCdpPortNeighborss(List<ManagedObject> lazyCdpPortNeighborss) {
		this.lazyCdpPortNeighborss = lazyCdpPortNeighborss;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type CdpPortNeighbors associated with this object.
	 */
	public List<ManagedObject> getCdpPortNeighborss() {
		List<ManagedObject> cdpPortNeighborss;

		if (this.isDetached()) {
			// The key keeps the doubled trailing "s"; it must match "CdpPortNeighborss" exactly.
			cdpPortNeighborss = this.dereferenceCollection("CdpPortNeighborss");
		} else {
			cdpPortNeighborss = getLazyCdpPortNeighborss();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (cdpPortNeighborss == null) {
			cdpPortNeighborss = new ArrayList<ManagedObject>();
			setLazyCdpPortNeighborss(cdpPortNeighborss);
		}

		return cdpPortNeighborss;
	}

	public void setCdpPortNeighborss(List<ManagedObject> cdpPortNeighborss) {
		setLazyCdpPortNeighborss(cdpPortNeighborss);
	}

	/**
	 * Add the received managed object to CdpPortNeighborss list.
	 */
	public void addToCdpPortNeighborss(ManagedObject ticObj) {
		getCdpPortNeighborss().add(ticObj);
	}

	/**
	 * Remove the received managed object from CdpPortNeighborss list.
	 */
	public void removeFromCdpPortNeighborss(ManagedObject ticObj) {
		getCdpPortNeighborss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type APUsernamePassword associated with this object.
	 */
	public List<ManagedObject> getLazyAPUsernamePasswords() {
		return lazyAPUsernamePasswords;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type APUsernamePassword associated with this object.
	 */
	public void setLazyAPUsernamePasswords(List<ManagedObject> lazyAPUsernamePasswords) {
		this.lazyAPUsernamePasswords = lazyAPUsernamePasswords;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type APUsernamePassword associated with this object.
	 */
	public List<ManagedObject> getAPUsernamePasswords() {
		List<ManagedObject> sTCUsernamePasswords;

		if (this.isDetached()) {
			// The key follows the collection name "APUsernamePasswords", not the local variable
			// name.
			sTCUsernamePasswords = this.dereferenceCollection("APUsernamePasswords");
		} else {
			sTCUsernamePasswords = getLazyAPUsernamePasswords();
		}

		// The getter never returns null; an empty list is created and kept in the
		// APUsernamePasswords field.
		if (sTCUsernamePasswords == null) {
			sTCUsernamePasswords = new ArrayList<ManagedObject>();
			setLazyAPUsernamePasswords(sTCUsernamePasswords);
		}

		return sTCUsernamePasswords;
	}

	/**
	 * The list is stored by reference in the APUsernamePasswords field.
	 */
	public void setAPUsernamePasswords(List<ManagedObject> sTCUsernamePasswords) {
		setLazyAPUsernamePasswords(sTCUsernamePasswords);
	}

	/**
	 * Add the received managed object to APUsernamePasswords list.
	 */
	public void addToAPUsernamePasswords(ManagedObject ticObj) {
		getAPUsernamePasswords().add(ticObj);
	}

	/**
	 * Remove the received managed object from APUsernamePasswords list.
	 */
	public void removeFromAPUsernamePasswords(ManagedObject ticObj) {
		getAPUsernamePasswords().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type NetUserPriorityOrder associated with this object.
	 */
	public List<ManagedObject> getLazyNetUserPriorityOrders() {
		return lazyNetUserPriorityOrders;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type NetUserPriorityOrder associated with this object.
	 */
	public void setLazyNetUserPriorityOrders(List<ManagedObject> lazyNetUserPriorityOrders) {
		this.lazyNetUserPriorityOrders = lazyNetUserPriorityOrders;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type NetUserPriorityOrder associated with this object.
	 */
	public List<ManagedObject> getNetUserPriorityOrders() {
		List<ManagedObject> netUserPriorityOrders;

		if (this.isDetached()) {
			// Detached nodes read the "NetUserPriorityOrders" collection instead of the field.
			netUserPriorityOrders = this.dereferenceCollection("NetUserPriorityOrders");
		} else {
			netUserPriorityOrders = getLazyNetUserPriorityOrders();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (netUserPriorityOrders == null) {
			netUserPriorityOrders = new ArrayList<ManagedObject>();
			setLazyNetUserPriorityOrders(netUserPriorityOrders);
		}

		return netUserPriorityOrders;
	}

	public void setNetUserPriorityOrders(List<ManagedObject> netUserPriorityOrders) {
		setLazyNetUserPriorityOrders(netUserPriorityOrders);
	}

	/**
	 * Add the received managed object to NetUserPriorityOrders list.
	 */
	public void addToNetUserPriorityOrders(ManagedObject ticObj) {
		getNetUserPriorityOrders().add(ticObj);
	}

	/**
	 * Remove the received managed object from NetUserPriorityOrders list.
	 */
	public void removeFromNetUserPriorityOrders(ManagedObject ticObj) {
		getNetUserPriorityOrders().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type MobilityGroupConfig associated with this object.
	 */
	public List<ManagedObject> getLazyMobilityGroupConfigs() {
		return lazyMobilityGroupConfigs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type MobilityGroupConfig associated with this object.
	 */
	public void setLazyMobilityGroupConfigs(List<ManagedObject> lazyMobilityGroupConfigs) {
		this.lazyMobilityGroupConfigs = lazyMobilityGroupConfigs;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type MobilityGroupConfig associated with this object.
	 */
	public List<ManagedObject> getMobilityGroupConfigs() {
		List<ManagedObject> mobilityGroupConfigs;

		if (this.isDetached()) {
			// Detached nodes read the "MobilityGroupConfigs" collection instead of the field.
			mobilityGroupConfigs = this.dereferenceCollection("MobilityGroupConfigs");
		} else {
			mobilityGroupConfigs = getLazyMobilityGroupConfigs();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (mobilityGroupConfigs == null) {
			mobilityGroupConfigs = new ArrayList<ManagedObject>();
			setLazyMobilityGroupConfigs(mobilityGroupConfigs);
		}

		return mobilityGroupConfigs;
	}

	public void setMobilityGroupConfigs(List<ManagedObject> mobilityGroupConfigs) {
		setLazyMobilityGroupConfigs(mobilityGroupConfigs);
	}

	/**
	 * Add the received managed object to MobilityGroupConfigs list.
	 */
	public void addToMobilityGroupConfigs(ManagedObject ticObj) {
		getMobilityGroupConfigs().add(ticObj);
	}

	/**
	 * Remove the received managed object from MobilityGroupConfigs list.
	 */
	public void removeFromMobilityGroupConfigs(ManagedObject ticObj) {
		getMobilityGroupConfigs().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type LdapServer associated with this object.
	 */
	public List<ManagedObject> getLazyLdapServers() {
		return lazyLdapServers;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type LdapServer associated with this object.
	 */
	public void setLazyLdapServers(List<ManagedObject> lazyLdapServers) {
		this.lazyLdapServers = lazyLdapServers;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type LdapServer associated with this object.
	 */
	public List<ManagedObject> getLdapServers() {
		List<ManagedObject> ldapServers;

		if (this.isDetached()) {
			// Detached nodes read the "LdapServers" collection instead of the field.
			ldapServers = this.dereferenceCollection("LdapServers");
		} else {
			ldapServers = getLazyLdapServers();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (ldapServers == null) {
			ldapServers = new ArrayList<ManagedObject>();
			setLazyLdapServers(ldapServers);
		}

		return ldapServers;
	}

	public void setLdapServers(List<ManagedObject> ldapServers) {
		setLazyLdapServers(ldapServers);
	}

	/**
	 * Add the received managed object to LdapServers list.
	 */
	public void addToLdapServers(ManagedObject ticObj) {
		getLdapServers().add(ticObj);
	}

	/**
	 * Remove the received managed object from LdapServers list.
	 */
	public void removeFromLdapServers(ManagedObject ticObj) {
		getLdapServers().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type TACACSServerConfig associated with this object.
	 */
	public List<ManagedObject> getLazyTACACSServerConfigs() {
		return lazyTACACSServerConfigs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type TACACSServerConfig associated with this object.
	 */
	public void setLazyTACACSServerConfigs(List<ManagedObject> lazyTACACSServerConfigs) {
		this.lazyTACACSServerConfigs = lazyTACACSServerConfigs;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type TACACSServerConfig associated with this object.
	 */
	public List<ManagedObject> getTACACSServerConfigs() {
		List<ManagedObject> tACACSServerConfigs;

		if (this.isDetached()) {
			// Detached nodes read the "TACACSServerConfigs" collection instead of the field.
			tACACSServerConfigs = this.dereferenceCollection("TACACSServerConfigs");
		} else {
			tACACSServerConfigs = getLazyTACACSServerConfigs();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (tACACSServerConfigs == null) {
			tACACSServerConfigs = new ArrayList<ManagedObject>();
			setLazyTACACSServerConfigs(tACACSServerConfigs);
		}

		return tACACSServerConfigs;
	}

	public void setTACACSServerConfigs(List<ManagedObject> tACACSServerConfigs) {
		setLazyTACACSServerConfigs(tACACSServerConfigs);
	}

	/**
	 * Add the received managed object to TACACSServerConfigs list.
	 */
	public void addToTACACSServerConfigs(ManagedObject ticObj) {
		getTACACSServerConfigs().add(ticObj);
	}

	/**
	 * Remove the received managed object from TACACSServerConfigs list.
	 */
	public void removeFromTACACSServerConfigs(ManagedObject ticObj) {
		getTACACSServerConfigs().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type SignatureData associated with this object.
	 */
	public List<ManagedObject> getLazySignatureDatas() {
		return lazySignatureDatas;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type SignatureData associated with this object.
	 */
	public void setLazySignatureDatas(List<ManagedObject> lazySignatureDatas) {
		this.lazySignatureDatas = lazySignatureDatas;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type SignatureData associated with this object.
	 */
	public List<ManagedObject> getSignatureDatas() {
		List<ManagedObject> signatureDatas;

		if (this.isDetached()) {
			// Detached nodes read the "SignatureDatas" collection instead of the field.
			signatureDatas = this.dereferenceCollection("SignatureDatas");
		} else {
			signatureDatas = getLazySignatureDatas();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (signatureDatas == null) {
			signatureDatas = new ArrayList<ManagedObject>();
			setLazySignatureDatas(signatureDatas);
		}

		return signatureDatas;
	}

	public void setSignatureDatas(List<ManagedObject> signatureDatas) {
		setLazySignatureDatas(signatureDatas);
	}

	/**
	 * Add the received managed object to SignatureDatas list.
	 */
	public void addToSignatureDatas(ManagedObject ticObj) {
		getSignatureDatas().add(ticObj);
	}

	/**
	 * Remove the received managed object from SignatureDatas list.
	 */
	public void removeFromSignatureDatas(ManagedObject ticObj) {
		getSignatureDatas().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type MobilityAnchors associated with this object.
	 */
	public List<ManagedObject> getLazyMobilityAnchorss() {
		return lazyMobilityAnchorss;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type MobilityAnchors associated with this object.
	 */
	public void setLazyMobilityAnchorss(List<ManagedObject> lazyMobilityAnchorss) {
		this.lazyMobilityAnchorss = lazyMobilityAnchorss;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type MobilityAnchors associated with this object.
	 */
	public List<ManagedObject> getMobilityAnchorss() {
		List<ManagedObject> mobilityAnchorss;

		if (this.isDetached()) {
			// The key keeps the doubled trailing "s"; it must match "MobilityAnchorss" exactly.
			mobilityAnchorss = this.dereferenceCollection("MobilityAnchorss");
		} else {
			mobilityAnchorss = getLazyMobilityAnchorss();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (mobilityAnchorss == null) {
			mobilityAnchorss = new ArrayList<ManagedObject>();
			setLazyMobilityAnchorss(mobilityAnchorss);
		}

		return mobilityAnchorss;
	}

	public void setMobilityAnchorss(List<ManagedObject> mobilityAnchorss) {
		setLazyMobilityAnchorss(mobilityAnchorss);
	}

	/**
	 * Add the received managed object to MobilityAnchorss list.
	 */
	public void addToMobilityAnchorss(ManagedObject ticObj) {
		getMobilityAnchorss().add(ticObj);
	}

	/**
	 * Remove the received managed object from MobilityAnchorss list.
	 */
	public void removeFromMobilityAnchorss(ManagedObject ticObj) {
		getMobilityAnchorss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type NtpData associated with this object.
	 */
	public List<ManagedObject> getLazyNtpDatas() {
		return lazyNtpDatas;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type NtpData associated with this object.
	 */
	public void setLazyNtpDatas(List<ManagedObject> lazyNtpDatas) {
		this.lazyNtpDatas = lazyNtpDatas;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type NtpData associated with this object.
	 */
	public List<ManagedObject> getNtpDatas() {
		List<ManagedObject> ntpDatas;

		if (this.isDetached()) {
			// Detached nodes read the "NtpDatas" collection instead of the field.
			ntpDatas = this.dereferenceCollection("NtpDatas");
		} else {
			ntpDatas = getLazyNtpDatas();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (ntpDatas == null) {
			ntpDatas = new ArrayList<ManagedObject>();
			setLazyNtpDatas(ntpDatas);
		}

		return ntpDatas;
	}

	public void setNtpDatas(List<ManagedObject> ntpDatas) {
		setLazyNtpDatas(ntpDatas);
	}

	/**
	 * Add the received managed object to NtpDatas list.
	 */
	public void addToNtpDatas(ManagedObject ticObj) {
		getNtpDatas().add(ticObj);
	}

	/**
	 * Remove the received managed object from NtpDatas list.
	 */
	public void removeFromNtpDatas(ManagedObject ticObj) {
		getNtpDatas().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type LocalNetUser associated with this object.
	 */
	public List<ManagedObject> getLazyLocalNetUsers() {
		return lazyLocalNetUsers;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type LocalNetUser associated with this object.
	 */
	public void setLazyLocalNetUsers(List<ManagedObject> lazyLocalNetUsers) {
		this.lazyLocalNetUsers = lazyLocalNetUsers;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type LocalNetUser associated with this object.
	 */
	public List<ManagedObject> getLocalNetUsers() {
		List<ManagedObject> localNetUsers;

		if (this.isDetached()) {
			// Detached nodes read the "LocalNetUsers" collection instead of the field.
			localNetUsers = this.dereferenceCollection("LocalNetUsers");
		} else {
			localNetUsers = getLazyLocalNetUsers();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (localNetUsers == null) {
			localNetUsers = new ArrayList<ManagedObject>();
			setLazyLocalNetUsers(localNetUsers);
		}

		return localNetUsers;
	}

	public void setLocalNetUsers(List<ManagedObject> localNetUsers) {
		setLazyLocalNetUsers(localNetUsers);
	}

	/**
	 * Add the received managed object to LocalNetUsers list.
	 */
	public void addToLocalNetUsers(ManagedObject ticObj) {
		getLocalNetUsers().add(ticObj);
	}

	/**
	 * Remove the received managed object from LocalNetUsers list.
	 */
	public void removeFromLocalNetUsers(ManagedObject ticObj) {
		getLocalNetUsers().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type LocalUser associated with this object.
	 */
	public List<ManagedObject> getLazyLocalUsers() {
		return lazyLocalUsers;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type LocalUser associated with this object.
	 */
	public void setLazyLocalUsers(List<ManagedObject> lazyLocalUsers) {
		this.lazyLocalUsers = lazyLocalUsers;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type LocalUser associated with this object.
	 */
	public List<ManagedObject> getLocalUsers() {
		List<ManagedObject> localUsers;

		if (this.isDetached()) {
			// Detached nodes read the "LocalUsers" collection instead of the field.
			localUsers = this.dereferenceCollection("LocalUsers");
		} else {
			localUsers = getLazyLocalUsers();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (localUsers == null) {
			localUsers = new ArrayList<ManagedObject>();
			setLazyLocalUsers(localUsers);
		}

		return localUsers;
	}

	public void setLocalUsers(List<ManagedObject> localUsers) {
		setLazyLocalUsers(localUsers);
	}

	/**
	 * Add the received managed object to LocalUsers list.
	 */
	public void addToLocalUsers(ManagedObject ticObj) {
		getLocalUsers().add(ticObj);
	}

	/**
	 * Remove the received managed object from LocalUsers list.
	 */
	public void removeFromLocalUsers(ManagedObject ticObj) {
		getLocalUsers().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type RadiusParams associated with this object.
	 */
	public List<ManagedObject> getLazyRadiusParamss() {
		return lazyRadiusParamss;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type RadiusParams associated with this object.
	 */
	public void setLazyRadiusParamss(List<ManagedObject> lazyRadiusParamss) {
		this.lazyRadiusParamss = lazyRadiusParamss;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type RadiusParams associated with this object.
	 */
	public List<ManagedObject> getRadiusParamss() {
		List<ManagedObject> radiusParamss;

		if (this.isDetached()) {
			// The key keeps the doubled trailing "s"; it must match "RadiusParamss" exactly.
			radiusParamss = this.dereferenceCollection("RadiusParamss");
		} else {
			radiusParamss = getLazyRadiusParamss();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (radiusParamss == null) {
			radiusParamss = new ArrayList<ManagedObject>();
			setLazyRadiusParamss(radiusParamss);
		}

		return radiusParamss;
	}

	public void setRadiusParamss(List<ManagedObject> radiusParamss) {
		setLazyRadiusParamss(radiusParamss);
	}

	/**
	 * Add the received managed object to RadiusParamss list.
	 */
	public void addToRadiusParamss(ManagedObject ticObj) {
		getRadiusParamss().add(ticObj);
	}

	/**
	 * Remove the received managed object from RadiusParamss list.
	 */
	public void removeFromRadiusParamss(ManagedObject ticObj) {
		getRadiusParamss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type AclConfig associated with this object.
	 */
	public List<ManagedObject> getLazyAclConfigs() {
		// This returns the raw field, which may be null.
		return lazyAclConfigs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type AclConfig associated with this object.
	 */
	public void setLazyAclConfigs(List<ManagedObject> lazyAclConfigs) {
		// The reference is stored as given; null is accepted.
		this.lazyAclConfigs = lazyAclConfigs;
	}

	/**
	 * Getter for association AclConfigs
	 */
	public List<ManagedObject> getAclConfigs()  
	{

		List<ManagedObject> retVal = null;

		// A detached object reads the association through dereferenceCollection rather than the
		// lazy field, so the two sources can hold different lists.
		if(isDetached()) {
			// The key is the association name exactly as spelled in the method names; renaming the
			// getter does not rename this string.
			retVal = this.dereferenceCollection("AclConfigs");
		}
		else {
			retVal = getLazyAclConfigs();         
		}

		// A null from either source becomes a new empty list, so callers never need a null check.
		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			// The empty list is stored so that a following add or remove
    			    			// changes the list the next attached call returns. While detached,
    			    			// the next call asks dereferenceCollection again and does not read
    			    			// this stored list.
    			    			setLazyAclConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association AclConfigs
	 */
	public void setAclConfigs(List<ManagedObject> aclConfigs)  
	{
		// Keeps the caller's list itself, with no copy, so later changes to that list show up
		// here. Null is accepted, and the next public get replaces it with an empty list.
		setLazyAclConfigs(aclConfigs);
	}
	
	/**
	 * Add method for a single role for association AclConfigs
	 */

	public void addToAclConfigs(ManagedObject aclConfig)  
	{
		// Goes through the public getter, so the first add on an empty association creates and
		// stores the list. With that ArrayList, adding the same object twice keeps both entries.
		this.getAclConfigs().add(aclConfig);
	}

	/**
	 * Method to remove a single role for association AclConfigs
	 */

	public void removeFromAclConfigs(ManagedObject aclConfig)  
	{
		// The parameter type selects List.remove(Object), not remove(int). Only the first equal
		// element is removed, and an absent element leaves the list unchanged. On an association
		// with no list, this still creates and stores an empty one.
		this.getAclConfigs().remove(aclConfig);
	}

	/**
	 * Lazy Getter for association lazyDot11bRrmThresholdss
	 */
	public List<ManagedObject> getLazyDot11bRrmThresholdss() {
		// Returns the field untouched, so this is null until something sets it;
		// getDot11bRrmThresholdss gives a list that is never null.
		return lazyDot11bRrmThresholdss;
	}
	
	/**
	 * Lazy Setter for association lazyDot11bRrmThresholdss
	 */
	public void setLazyDot11bRrmThresholdss(List<ManagedObject> dot11bRrmThresholds) {
		// Stores the reference as given; with null, the next public get creates a fresh empty
		// list.
		this.lazyDot11bRrmThresholdss = dot11bRrmThresholds;
	}

	/**
	 * Getter for association Dot11bRrmThresholdss
	 */
	public List<ManagedObject> getDot11bRrmThresholdss()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key repeats the association name as spelled in the method names, double s
			// included.
			retVal = this.dereferenceCollection("Dot11bRrmThresholdss");
		}
		else {
			retVal = getLazyDot11bRrmThresholdss();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDot11bRrmThresholdss(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association Dot11bRrmThresholdss
	 */
	public void setDot11bRrmThresholdss(List<ManagedObject> dot11bRrmThresholdss)  
	{
		setLazyDot11bRrmThresholdss(dot11bRrmThresholdss);
	}
	
	/**
	 * Add method for a single role for association Dot11bRrmThresholdss
	 */

	public void addToDot11bRrmThresholdss(ManagedObject dot11bRrmThresholds)  
	{
		// The first add creates and stores the list through the public getter.
		this.getDot11bRrmThresholdss().add(dot11bRrmThresholds);
	}

	/**
	 * Method to remove a single role for association Dot11bRrmThresholdss
	 */

	public void removeFromDot11bRrmThresholdss(ManagedObject dot11bRrmThresholds)  
	{
		// Removes the first equal element only; a missing element is ignored.
		this.getDot11bRrmThresholdss().remove(dot11bRrmThresholds);
	}

	/**
	 * Lazy Getter for association lazyDhcpGenerals
	 */
	public List<ManagedObject> getLazyDhcpGenerals() {
		return lazyDhcpGenerals;
	}
	
	/**
	 * Lazy Setter for association lazyDhcpGenerals
	 */
	public void setLazyDhcpGenerals(List<ManagedObject> dhcpGeneral) {
		this.lazyDhcpGenerals = dhcpGeneral;
	}

	/**
	 * Getter for association DhcpGenerals
	 */
	public List<ManagedObject> getDhcpGenerals()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "DhcpGenerals", which matches the method names.
			retVal = this.dereferenceCollection("DhcpGenerals");
		}
		else {
			retVal = getLazyDhcpGenerals();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDhcpGenerals(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association DhcpGenerals
	 */
	public void setDhcpGenerals(List<ManagedObject> dhcpGenerals)  
	{
		setLazyDhcpGenerals(dhcpGenerals);
	}
	
	/**
	 * Add method for a single role for association DhcpGenerals
	 */

	public void addToDhcpGenerals(ManagedObject dhcpGeneral)  
	{
		this.getDhcpGenerals().add(dhcpGeneral);
	}

	/**
	 * Method to remove a single role for association DhcpGenerals
	 */

	public void removeFromDhcpGenerals(ManagedObject dhcpGeneral)  
	{
		this.getDhcpGenerals().remove(dhcpGeneral);
	}

	/**
	 * Lazy Getter for association lazyDot11bgnConfigs
	 */
	public List<ManagedObject> getLazyDot11bgnConfigs() {
		return lazyDot11bgnConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyDot11bgnConfigs
	 */
	public void setLazyDot11bgnConfigs(List<ManagedObject> dot11bgnConfig) {
		this.lazyDot11bgnConfigs = dot11bgnConfig;
	}

	/**
	 * Getter for association Dot11bgnConfigs
	 */
	public List<ManagedObject> getDot11bgnConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "Dot11bgnConfigs"; it must stay in step with the method
			// names.
			retVal = this.dereferenceCollection("Dot11bgnConfigs");
		}
		else {
			retVal = getLazyDot11bgnConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDot11bgnConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association Dot11bgnConfigs
	 */
	public void setDot11bgnConfigs(List<ManagedObject> dot11bgnConfigs)  
	{
		setLazyDot11bgnConfigs(dot11bgnConfigs);
	}
	
	/**
	 * Add method for a single role for association Dot11bgnConfigs
	 */

	public void addToDot11bgnConfigs(ManagedObject dot11bgnConfig)  
	{
		this.getDot11bgnConfigs().add(dot11bgnConfig);
	}

	/**
	 * Method to remove a single role for association Dot11bgnConfigs
	 */

	public void removeFromDot11bgnConfigs(ManagedObject dot11bgnConfig)  
	{
		this.getDot11bgnConfigs().remove(dot11bgnConfig);
	}

	/**
	 * Lazy Getter for association lazyRadiusAcctServers
	 */
	public List<ManagedObject> getLazyRadiusAcctServers() {
		return lazyRadiusAcctServers;
	}
	
	/**
	 * Lazy Setter for association lazyRadiusAcctServers
	 */
	public void setLazyRadiusAcctServers(List<ManagedObject> radiusAcctServer) {
		this.lazyRadiusAcctServers = radiusAcctServer;
	}

	/**
	 * Getter for association RadiusAcctServers
	 */
	public List<ManagedObject> getRadiusAcctServers()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key "RadiusAcctServers" is separate from "RadiusAuthServers" below; the two
			// lists are never shared.
			retVal = this.dereferenceCollection("RadiusAcctServers");
		}
		else {
			retVal = getLazyRadiusAcctServers();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRadiusAcctServers(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association RadiusAcctServers
	 */
	public void setRadiusAcctServers(List<ManagedObject> radiusAcctServers)  
	{
		setLazyRadiusAcctServers(radiusAcctServers);
	}
	
	/**
	 * Add method for a single role for association RadiusAcctServers
	 */

	public void addToRadiusAcctServers(ManagedObject radiusAcctServer)  
	{
		this.getRadiusAcctServers().add(radiusAcctServer);
	}

	/**
	 * Method to remove a single role for association RadiusAcctServers
	 */

	public void removeFromRadiusAcctServers(ManagedObject radiusAcctServer)  
	{
		this.getRadiusAcctServers().remove(radiusAcctServer);
	}

	/**
	 * Lazy Getter for association lazyAPGroupsHreaps
	 */
	public List<ManagedObject> getLazyAPGroupsHreaps() {
		return lazyAPGroupsHreaps;
	}
	
	/**
	 * Lazy Setter for association lazyAPGroupsHreaps
	 */
	public void setLazyAPGroupsHreaps(List<ManagedObject> aPGroupsHreap) {
		this.lazyAPGroupsHreaps = aPGroupsHreap;
	}

	/**
	 * Getter for association APGroupsHreaps
	 */
	public List<ManagedObject> getAPGroupsHreaps()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key keeps the capital AP of the method names, not the apGroupsHreaps spelling of
			// the setter parameter.
			retVal = this.dereferenceCollection("APGroupsHreaps");
		}
		else {
			retVal = getLazyAPGroupsHreaps();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyAPGroupsHreaps(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association APGroupsHreaps
	 */
	public void setAPGroupsHreaps(List<ManagedObject> apGroupsHreaps)  
	{
		setLazyAPGroupsHreaps(apGroupsHreaps);
	}
	
	/**
	 * Add method for a single role for association APGroupsHreaps
	 */

	public void addToAPGroupsHreaps(ManagedObject apGroupsHreap)  
	{
		this.getAPGroupsHreaps().add(apGroupsHreap);
	}

	/**
	 * Method to remove a single role for association APGroupsHreaps
	 */

	public void removeFromAPGroupsHreaps(ManagedObject apGroupsHreap)  
	{
		this.getAPGroupsHreaps().remove(apGroupsHreap);
	}

	/**
	 * Lazy Getter for association lazySyslogConfigs
	 */
	public List<ManagedObject> getLazySyslogConfigs() {
		return lazySyslogConfigs;
	}
	
	/**
	 * Lazy Setter for association lazySyslogConfigs
	 */
	public void setLazySyslogConfigs(List<ManagedObject> syslogConfig) {
		this.lazySyslogConfigs = syslogConfig;
	}

	/**
	 * Getter for association SyslogConfigs
	 */
	public List<ManagedObject> getSyslogConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "SyslogConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("SyslogConfigs");
		}
		else {
			retVal = getLazySyslogConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazySyslogConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association SyslogConfigs
	 */
	public void setSyslogConfigs(List<ManagedObject> syslogConfigs)  
	{
		setLazySyslogConfigs(syslogConfigs);
	}
	
	/**
	 * Add method for a single role for association SyslogConfigs
	 */

	public void addToSyslogConfigs(ManagedObject syslogConfig)  
	{
		this.getSyslogConfigs().add(syslogConfig);
	}

	/**
	 * Method to remove a single role for association SyslogConfigs
	 */

	public void removeFromSyslogConfigs(ManagedObject syslogConfig)  
	{
		this.getSyslogConfigs().remove(syslogConfig);
	}

	/**
	 * Lazy Getter for association lazyApPolicys
	 */
	public List<ManagedObject> getLazyApPolicys() {
		return lazyApPolicys;
	}
	
	/**
	 * Lazy Setter for association lazyApPolicys
	 */
	public void setLazyApPolicys(List<ManagedObject> apPolicy) {
		this.lazyApPolicys = apPolicy;
	}

	/**
	 * Getter for association ApPolicys
	 */
	public List<ManagedObject> getApPolicys()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key is "ApPolicys", spelled as in the method names.
			retVal = this.dereferenceCollection("ApPolicys");
		}
		else {
			retVal = getLazyApPolicys();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyApPolicys(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association ApPolicys
	 */
	public void setApPolicys(List<ManagedObject> apPolicys)  
	{
		setLazyApPolicys(apPolicys);
	}
	
	/**
	 * Add method for a single role for association ApPolicys
	 */

	public void addToApPolicys(ManagedObject apPolicy)  
	{
		this.getApPolicys().add(apPolicy);
	}

	/**
	 * Method to remove a single role for association ApPolicys
	 */

	public void removeFromApPolicys(ManagedObject apPolicy)  
	{
		this.getApPolicys().remove(apPolicy);
	}

	/**
	 * Lazy Getter for association lazyLagSummarys
	 */
	public List<ManagedObject> getLazyLagSummarys() {
		return lazyLagSummarys;
	}
	
	/**
	 * Lazy Setter for association lazyLagSummarys
	 */
	public void setLazyLagSummarys(List<ManagedObject> lagSummary) {
		this.lazyLagSummarys = lagSummary;
	}

	/**
	 * Getter for association LagSummarys
	 */
	public List<ManagedObject> getLagSummarys()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key is "LagSummarys", spelled as in the method names.
			retVal = this.dereferenceCollection("LagSummarys");
		}
		else {
			retVal = getLazyLagSummarys();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyLagSummarys(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association LagSummarys
	 */
	public void setLagSummarys(List<ManagedObject> lagSummarys)  
	{
		setLazyLagSummarys(lagSummarys);
	}
	
	/**
	 * Add method for a single role for association LagSummarys
	 */

	public void addToLagSummarys(ManagedObject lagSummary)  
	{
		this.getLagSummarys().add(lagSummary);
	}

	/**
	 * Method to remove a single role for association LagSummarys
	 */

	public void removeFromLagSummarys(ManagedObject lagSummary)  
	{
		this.getLagSummarys().remove(lagSummary);
	}

	/**
	 * Lazy Getter for association lazyDot11BridgingPolicys
	 */
	public List<ManagedObject> getLazyDot11BridgingPolicys() {
		return lazyDot11BridgingPolicys;
	}
	
	/**
	 * Lazy Setter for association lazyDot11BridgingPolicys
	 */
	public void setLazyDot11BridgingPolicys(List<ManagedObject> dot11BridgingPolicy) {
		this.lazyDot11BridgingPolicys = dot11BridgingPolicy;
	}

	/**
	 * Getter for association Dot11BridgingPolicys
	 */
	public List<ManagedObject> getDot11BridgingPolicys()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key is "Dot11BridgingPolicys" with a capital B, as in the method names.
			retVal = this.dereferenceCollection("Dot11BridgingPolicys");
		}
		else {
			retVal = getLazyDot11BridgingPolicys();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDot11BridgingPolicys(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association Dot11BridgingPolicys
	 */
	public void setDot11BridgingPolicys(List<ManagedObject> dot11BridgingPolicys)  
	{
		setLazyDot11BridgingPolicys(dot11BridgingPolicys);
	}
	
	/**
	 * Add method for a single role for association Dot11BridgingPolicys
	 */

	public void addToDot11BridgingPolicys(ManagedObject dot11BridgingPolicy)  
	{
		this.getDot11BridgingPolicys().add(dot11BridgingPolicy);
	}

	/**
	 * Method to remove a single role for association Dot11BridgingPolicys
	 */

	public void removeFromDot11BridgingPolicys(ManagedObject dot11BridgingPolicy)  
	{
		this.getDot11BridgingPolicys().remove(dot11BridgingPolicy);
	}

	/**
	 * Lazy Getter for association lazyDCAConfigs
	 */
	public List<ManagedObject> getLazyDCAConfigs() {
		return lazyDCAConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyDCAConfigs
	 */
	public void setLazyDCAConfigs(List<ManagedObject> dCAConfig) {
		this.lazyDCAConfigs = dCAConfig;
	}

	/**
	 * Getter for association DCAConfigs
	 */
	public List<ManagedObject> getDCAConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key keeps the capital DCA of the method names, not the dcaConfigs spelling of
			// the setter parameter.
			retVal = this.dereferenceCollection("DCAConfigs");
		}
		else {
			retVal = getLazyDCAConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDCAConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association DCAConfigs
	 */
	public void setDCAConfigs(List<ManagedObject> dcaConfigs)  
	{
		setLazyDCAConfigs(dcaConfigs);
	}
	
	/**
	 * Add method for a single role for association DCAConfigs
	 */

	public void addToDCAConfigs(ManagedObject dcaConfig)  
	{
		this.getDCAConfigs().add(dcaConfig);
	}

	/**
	 * Method to remove a single role for association DCAConfigs
	 */

	public void removeFromDCAConfigs(ManagedObject dcaConfig)  
	{
		this.getDCAConfigs().remove(dcaConfig);
	}

	/**
	 * Lazy Getter for association lazyTransferDownloads
	 */
	public List<ManagedObject> getLazyTransferDownloads() {
		return lazyTransferDownloads;
	}
	
	/**
	 * Lazy Setter for association lazyTransferDownloads
	 */
	public void setLazyTransferDownloads(List<ManagedObject> transferDownload) {
		this.lazyTransferDownloads = transferDownload;
	}

	/**
	 * Getter for association TransferDownloads
	 */
	public List<ManagedObject> getTransferDownloads()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "TransferDownloads", spelled as in the method names.
			retVal = this.dereferenceCollection("TransferDownloads");
		}
		else {
			retVal = getLazyTransferDownloads();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyTransferDownloads(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association TransferDownloads
	 */
	public void setTransferDownloads(List<ManagedObject> transferDownloads)  
	{
		setLazyTransferDownloads(transferDownloads);
	}
	
	/**
	 * Add method for a single role for association TransferDownloads
	 */

	public void addToTransferDownloads(ManagedObject transferDownload)  
	{
		this.getTransferDownloads().add(transferDownload);
	}

	/**
	 * Method to remove a single role for association TransferDownloads
	 */

	public void removeFromTransferDownloads(ManagedObject transferDownload)  
	{
		this.getTransferDownloads().remove(transferDownload);
	}

	/**
	 * Lazy Getter for association lazyGuestUsers
	 */
	public List<ManagedObject> getLazyGuestUsers() {
		return lazyGuestUsers;
	}
	
	/**
	 * Lazy Setter for association lazyGuestUsers
	 */
	public void setLazyGuestUsers(List<ManagedObject> guestUser) {
		this.lazyGuestUsers = guestUser;
	}

	/**
	 * Getter for association GuestUsers
	 */
	public List<ManagedObject> getGuestUsers()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "GuestUsers", spelled as in the method names.
			retVal = this.dereferenceCollection("GuestUsers");
		}
		else {
			retVal = getLazyGuestUsers();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyGuestUsers(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association GuestUsers
	 */
	public void setGuestUsers(List<ManagedObject> guestUsers)  
	{
		setLazyGuestUsers(guestUsers);
	}
	
	/**
	 * Add method for a single role for association GuestUsers
	 */

	public void addToGuestUsers(ManagedObject guestUser)  
	{
		this.getGuestUsers().add(guestUser);
	}

	/**
	 * Method to remove a single role for association GuestUsers
	 */

	public void removeFromGuestUsers(ManagedObject guestUser)  
	{
		this.getGuestUsers().remove(guestUser);
	}

	/**
	 * Lazy Getter for association lazyRogueIgnores
	 */
	public List<ManagedObject> getLazyRogueIgnores() {
		return lazyRogueIgnores;
	}
	
	/**
	 * Lazy Setter for association lazyRogueIgnores
	 */
	public void setLazyRogueIgnores(List<ManagedObject> rogueIgnore) {
		this.lazyRogueIgnores = rogueIgnore;
	}

	/**
	 * Getter for association RogueIgnores
	 */
	public List<ManagedObject> getRogueIgnores()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key "RogueIgnores" is separate from "RoguePolicys"; each association keeps its
			// own list.
			retVal = this.dereferenceCollection("RogueIgnores");
		}
		else {
			retVal = getLazyRogueIgnores();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRogueIgnores(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association RogueIgnores
	 */
	public void setRogueIgnores(List<ManagedObject> rogueIgnores)  
	{
		setLazyRogueIgnores(rogueIgnores);
	}
	
	/**
	 * Add method for a single role for association RogueIgnores
	 */

	public void addToRogueIgnores(ManagedObject rogueIgnore)  
	{
		this.getRogueIgnores().add(rogueIgnore);
	}

	/**
	 * Method to remove a single role for association RogueIgnores
	 */

	public void removeFromRogueIgnores(ManagedObject rogueIgnore)  
	{
		this.getRogueIgnores().remove(rogueIgnore);
	}

	/**
	 * Lazy Getter for association lazyRrmAuditConfigs
	 */
	public List<ManagedObject> getLazyRrmAuditConfigs() {
		return lazyRrmAuditConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyRrmAuditConfigs
	 */
	public void setLazyRrmAuditConfigs(List<ManagedObject> rrmAuditConfig) {
		this.lazyRrmAuditConfigs = rrmAuditConfig;
	}

	/**
	 * Getter for association RrmAuditConfigs
	 */
	public List<ManagedObject> getRrmAuditConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "RrmAuditConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("RrmAuditConfigs");
		}
		else {
			retVal = getLazyRrmAuditConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRrmAuditConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association RrmAuditConfigs
	 */
	public void setRrmAuditConfigs(List<ManagedObject> rrmAuditConfigs)  
	{
		setLazyRrmAuditConfigs(rrmAuditConfigs);
	}
	
	/**
	 * Add method for a single role for association RrmAuditConfigs
	 */

	public void addToRrmAuditConfigs(ManagedObject rrmAuditConfig)  
	{
		this.getRrmAuditConfigs().add(rrmAuditConfig);
	}

	/**
	 * Method to remove a single role for association RrmAuditConfigs
	 */

	public void removeFromRrmAuditConfigs(ManagedObject rrmAuditConfig)  
	{
		this.getRrmAuditConfigs().remove(rrmAuditConfig);
	}

	/**
	 * Lazy Getter for association lazyLocalEapProfiles
	 */
	public List<ManagedObject> getLazyLocalEapProfiles() {
		return lazyLocalEapProfiles;
	}
	
	/**
	 * Lazy Setter for association lazyLocalEapProfiles
	 */
	public void setLazyLocalEapProfiles(List<ManagedObject> localEapProfile) {
		this.lazyLocalEapProfiles = localEapProfile;
	}

	/**
	 * Getter for association LocalEapProfiles
	 */
	public List<ManagedObject> getLocalEapProfiles()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "LocalEapProfiles", spelled as in the method names.
			retVal = this.dereferenceCollection("LocalEapProfiles");
		}
		else {
			retVal = getLazyLocalEapProfiles();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyLocalEapProfiles(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association LocalEapProfiles
	 */
	public void setLocalEapProfiles(List<ManagedObject> localEapProfiles)  
	{
		setLazyLocalEapProfiles(localEapProfiles);
	}
	
	/**
	 * Add method for a single role for association LocalEapProfiles
	 */

	public void addToLocalEapProfiles(ManagedObject localEapProfile)  
	{
		this.getLocalEapProfiles().add(localEapProfile);
	}

	/**
	 * Method to remove a single role for association LocalEapProfiles
	 */

	public void removeFromLocalEapProfiles(ManagedObject localEapProfile)  
	{
		this.getLocalEapProfiles().remove(localEapProfile);
	}

	/**
	 * Lazy Getter for association lazyMulticastConfigs
	 */
	public List<ManagedObject> getLazyMulticastConfigs() {
		return lazyMulticastConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyMulticastConfigs
	 */
	public void setLazyMulticastConfigs(List<ManagedObject> multicastConfig) {
		this.lazyMulticastConfigs = multicastConfig;
	}

	/**
	 * Getter for association MulticastConfigs
	 */
	public List<ManagedObject> getMulticastConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "MulticastConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("MulticastConfigs");
		}
		else {
			retVal = getLazyMulticastConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyMulticastConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association MulticastConfigs
	 */
	public void setMulticastConfigs(List<ManagedObject> multicastConfigs)  
	{
		setLazyMulticastConfigs(multicastConfigs);
	}
	
	/**
	 * Add method for a single role for association MulticastConfigs
	 */

	public void addToMulticastConfigs(ManagedObject multicastConfig)  
	{
		this.getMulticastConfigs().add(multicastConfig);
	}

	/**
	 * Method to remove a single role for association MulticastConfigs
	 */

	public void removeFromMulticastConfigs(ManagedObject multicastConfig)  
	{
		this.getMulticastConfigs().remove(multicastConfig);
	}

	/**
	 * Lazy Getter for association lazyWebAuthConfigs
	 */
	public List<ManagedObject> getLazyWebAuthConfigs() {
		return lazyWebAuthConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyWebAuthConfigs
	 */
	public void setLazyWebAuthConfigs(List<ManagedObject> webAuthConfig) {
		this.lazyWebAuthConfigs = webAuthConfig;
	}

	/**
	 * Getter for association WebAuthConfigs
	 */
	public List<ManagedObject> getWebAuthConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "WebAuthConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("WebAuthConfigs");
		}
		else {
			retVal = getLazyWebAuthConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyWebAuthConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association WebAuthConfigs
	 */
	public void setWebAuthConfigs(List<ManagedObject> webAuthConfigs)  
	{
		setLazyWebAuthConfigs(webAuthConfigs);
	}
	
	/**
	 * Add method for a single role for association WebAuthConfigs
	 */

	public void addToWebAuthConfigs(ManagedObject webAuthConfig)  
	{
		this.getWebAuthConfigs().add(webAuthConfig);
	}

	/**
	 * Method to remove a single role for association WebAuthConfigs
	 */

	public void removeFromWebAuthConfigs(ManagedObject webAuthConfig)  
	{
		this.getWebAuthConfigs().remove(webAuthConfig);
	}

	/**
	 * Lazy Getter for association lazyAAADatabases
	 */
	public List<ManagedObject> getLazyAAADatabases() {
		return lazyAAADatabases;
	}
	
	/**
	 * Lazy Setter for association lazyAAADatabases
	 */
	public void setLazyAAADatabases(List<ManagedObject> aAADatabase) {
		this.lazyAAADatabases = aAADatabase;
	}

	/**
	 * Getter for association AAADatabases
	 */
	public List<ManagedObject> getAAADatabases()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key keeps the capital AAA of the method names, not the aaaDatabases spelling of
			// the setter parameter.
			retVal = this.dereferenceCollection("AAADatabases");
		}
		else {
			retVal = getLazyAAADatabases();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyAAADatabases(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association AAADatabases
	 */
	public void setAAADatabases(List<ManagedObject> aaaDatabases)  
	{
		setLazyAAADatabases(aaaDatabases);
	}
	
	/**
	 * Add method for a single role for association AAADatabases
	 */

	public void addToAAADatabases(ManagedObject aaaDatabase)  
	{
		this.getAAADatabases().add(aaaDatabase);
	}

	/**
	 * Method to remove a single role for association AAADatabases
	 */

	public void removeFromAAADatabases(ManagedObject aaaDatabase)  
	{
		this.getAAADatabases().remove(aaaDatabase);
	}

	/**
	 * Lazy Getter for association lazyDhcpScopes
	 */
	public List<ManagedObject> getLazyDhcpScopes() {
		return lazyDhcpScopes;
	}
	
	/**
	 * Lazy Setter for association lazyDhcpScopes
	 */
	public void setLazyDhcpScopes(List<ManagedObject> dhcpScope) {
		this.lazyDhcpScopes = dhcpScope;
	}

	/**
	 * Getter for association DhcpScopes
	 */
	public List<ManagedObject> getDhcpScopes()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key "DhcpScopes" is separate from "DhcpGenerals"; each association keeps its own
			// list.
			retVal = this.dereferenceCollection("DhcpScopes");
		}
		else {
			retVal = getLazyDhcpScopes();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDhcpScopes(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association DhcpScopes
	 */
	public void setDhcpScopes(List<ManagedObject> dhcpScopes)  
	{
		setLazyDhcpScopes(dhcpScopes);
	}
	
	/**
	 * Add method for a single role for association DhcpScopes
	 */

	public void addToDhcpScopes(ManagedObject dhcpScope)  
	{
		this.getDhcpScopes().add(dhcpScope);
	}

	/**
	 * Method to remove a single role for association DhcpScopes
	 */

	public void removeFromDhcpScopes(ManagedObject dhcpScope)  
	{
		this.getDhcpScopes().remove(dhcpScope);
	}

	/**
	 * Lazy Getter for association lazySiConfigs
	 */
	public List<ManagedObject> getLazySiConfigs() {
		return lazySiConfigs;
	}
	
	/**
	 * Lazy Setter for association lazySiConfigs
	 */
	public void setLazySiConfigs(List<ManagedObject> siConfig) {
		this.lazySiConfigs = siConfig;
	}

	/**
	 * Getter for association SiConfigs
	 */
	public List<ManagedObject> getSiConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "SiConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("SiConfigs");
		}
		else {
			retVal = getLazySiConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazySiConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association SiConfigs
	 */
	public void setSiConfigs(List<ManagedObject> siConfigs)  
	{
		setLazySiConfigs(siConfigs);
	}
	
	/**
	 * Add method for a single role for association SiConfigs
	 */

	public void addToSiConfigs(ManagedObject siConfig)  
	{
		this.getSiConfigs().add(siConfig);
	}

	/**
	 * Method to remove a single role for association SiConfigs
	 */

	public void removeFromSiConfigs(ManagedObject siConfig)  
	{
		this.getSiConfigs().remove(siConfig);
	}

	/**
	 * Lazy Getter for association lazyCaCertificates
	 */
	public List<ManagedObject> getLazyCaCertificates() {
		return lazyCaCertificates;
	}
	
	/**
	 * Lazy Setter for association lazyCaCertificates
	 */
	public void setLazyCaCertificates(List<ManagedObject> caCertificate) {
		this.lazyCaCertificates = caCertificate;
	}

	/**
	 * Getter for association CaCertificates
	 */
	public List<ManagedObject> getCaCertificates()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "CaCertificates", spelled as in the method names.
			retVal = this.dereferenceCollection("CaCertificates");
		}
		else {
			retVal = getLazyCaCertificates();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyCaCertificates(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association CaCertificates
	 */
	public void setCaCertificates(List<ManagedObject> caCertificates)  
	{
		setLazyCaCertificates(caCertificates);
	}
	
	/**
	 * Add method for a single role for association CaCertificates
	 */

	public void addToCaCertificates(ManagedObject caCertificate)  
	{
		this.getCaCertificates().add(caCertificate);
	}

	/**
	 * Method to remove a single role for association CaCertificates
	 */

	public void removeFromCaCertificates(ManagedObject caCertificate)  
	{
		this.getCaCertificates().remove(caCertificate);
	}

	/**
	 * Lazy Getter for association lazyRadiusAuthServers
	 */
	public List<ManagedObject> getLazyRadiusAuthServers() {
		return lazyRadiusAuthServers;
	}
	
	/**
	 * Lazy Setter for association lazyRadiusAuthServers
	 */
	public void setLazyRadiusAuthServers(List<ManagedObject> radiusAuthServer) {
		this.lazyRadiusAuthServers = radiusAuthServer;
	}

	/**
	 * Getter for association RadiusAuthServers
	 */
	public List<ManagedObject> getRadiusAuthServers()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key "RadiusAuthServers" is separate from "RadiusAcctServers" above.
			retVal = this.dereferenceCollection("RadiusAuthServers");
		}
		else {
			retVal = getLazyRadiusAuthServers();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRadiusAuthServers(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association RadiusAuthServers
	 */
	public void setRadiusAuthServers(List<ManagedObject> radiusAuthServers)  
	{
		setLazyRadiusAuthServers(radiusAuthServers);
	}
	
	/**
	 * Add method for a single role for association RadiusAuthServers
	 */

	public void addToRadiusAuthServers(ManagedObject radiusAuthServer)  
	{
		this.getRadiusAuthServers().add(radiusAuthServer);
	}

	/**
	 * Method to remove a single role for association RadiusAuthServers
	 */

	public void removeFromRadiusAuthServers(ManagedObject radiusAuthServer)  
	{
		this.getRadiusAuthServers().remove(radiusAuthServer);
	}

	/**
	 * Lazy Getter for association lazyRoguePolicys
	 */
	public List<ManagedObject> getLazyRoguePolicys() {
		return lazyRoguePolicys;
	}
	
	/**
	 * Lazy Setter for association lazyRoguePolicys
	 */
	public void setLazyRoguePolicys(List<ManagedObject> roguePolicy) {
		this.lazyRoguePolicys = roguePolicy;
	}

	/**
	 * Getter for association RoguePolicys
	 */
	public List<ManagedObject> getRoguePolicys()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "RoguePolicys", spelled as in the method names.
			retVal = this.dereferenceCollection("RoguePolicys");
		}
		else {
			retVal = getLazyRoguePolicys();         
		}

		// As with the other associations, a null result is replaced by an empty list that is
		// stored in lazyRoguePolicys.
		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRoguePolicys(retVal);
		}

		return retVal;

	}

    	/**
    	 * Writes straight through the lazy setter with no detached check. Only add and remove go
    	 * through getRoguePolicys.
    	 */
    	public void setRoguePolicys(List<ManagedObject> roguePolicys) {
		setLazyRoguePolicys(roguePolicys);
    	}
    	/**
    	 * Changes the list returned by getRoguePolicys, so the result depends on what that getter
    	 * hands back.
    	 */
    	public void addToRoguePolicys(ManagedObject managedObject) {
		getRoguePolicys().add(managedObject);
    	}
    	public void removeFromRoguePolicys(ManagedObject managedObject) {
		getRoguePolicys().remove(managedObject);
    	}
    
    public List<ManagedObject> getLazyNetworkRouteConfigs() {
		return lazyNetworkRouteConfigs;
    }

    public void setLazyNetworkRouteConfigs(List<ManagedObject> lazyNetworkRouteConfigs) {
		this.lazyNetworkRouteConfigs = lazyNetworkRouteConfigs;
    }
    
    public List<ManagedObject> getNetworkRouteConfigs() {
		// When detached, the list is looked up by name. The key has to match the collection name
		// exactly, so renaming the property means changing this string too.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("NetworkRouteConfigs") : getLazyNetworkRouteConfigs();
		// A null result becomes an empty list stored in the lazy field. Callers and add/remove
		// never see null. This also happens when detached and dereferenceCollection gives null.
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyNetworkRouteConfigs(result);
		}
		return result;
    }
    
    /**
     * Keeps the caller's list reference as given, with no copy, so later changes the caller makes
     * show up here. Passing null makes the next get create and store a fresh empty list.
     */
    public void setNetworkRouteConfigs(List<ManagedObject> networkRouteConfigs) {
		setLazyNetworkRouteConfigs(networkRouteConfigs);
    }
    
    /**
     * When detached, the element goes into the list dereferenceCollection returned, not into the
     * lazy field, unless that lookup gave null.
     */
    public void addToNetworkRouteConfigs(ManagedObject managedObject) {
		getNetworkRouteConfigs().add(managedObject);
    }
    
    /**
     * List.remove(Object) drops only the first element equal to the argument. An absent element
     * leaves the list unchanged.
     */
    public void removeFromNetworkRouteConfigs(ManagedObject managedObject) {
		getNetworkRouteConfigs().remove(managedObject);
	}
    
    public List<ManagedObject> getLazyStdSignatures() {
		return lazyStdSignatures;
    }

    public void setLazyStdSignatures(List<ManagedObject> lazyStdSignatures) {
		this.lazyStdSignatures = lazyStdSignatures;
    }
    
    public List<ManagedObject> getStdSignatures() {
		// Same pattern as getNetworkRouteConfigs. The key string must match the collection name
		// exactly.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("StdSignatures") : getLazyStdSignatures();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyStdSignatures(result);
		}
		return result;
    }
    
    public void setStdSignatures(List<ManagedObject> stdSignatures) {
		setLazyStdSignatures(stdSignatures);
    }
    
    public void addToStdSignatures(ManagedObject managedObject) {
		getStdSignatures().add(managedObject);
    }
    
    public void removeFromStdSignatures(ManagedObject managedObject) {
		getStdSignatures().remove(managedObject);
	}
    
    public List<ManagedObject> getLazyMacFilterParamss() {
		return lazyMacFilterParamss;
    }

    public void setLazyMacFilterParamss(List<ManagedObject> lazyMacFilterParamss) {
		this.lazyMacFilterParamss = lazyMacFilterParamss;
    }
    
    public List<ManagedObject> getMacFilterParamss() {
		// The key keeps the doubled "s" of the property name. Changing it to a plain plural would
		// stop the lookup from matching.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("MacFilterParamss") : getLazyMacFilterParamss();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyMacFilterParamss(result);
		}
		return result;
    }
    
    public void setMacFilterParamss(List<ManagedObject> macFilterParamss) {
		setLazyMacFilterParamss(macFilterParamss);
    }
    
    public void addToMacFilterParamss(ManagedObject managedObject) {
		getMacFilterParamss().add(managedObject);
    }
    
    public void removeFromMacFilterParamss(ManagedObject managedObject) {
		getMacFilterParamss().remove(managedObject);
	}
    
    public List<ManagedObject> getLazyDot11aDcas() {
		return lazyDot11aDcas;
    }

    public void setLazyDot11aDcas(List<ManagedObject> lazyDot11aDcas) {
		this.lazyDot11aDcas = lazyDot11aDcas;
    }
    
    public List<ManagedObject> getDot11aDcas() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("Dot11aDcas") : getLazyDot11aDcas();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyDot11aDcas(result);
		}
		return result;
    }
    
    public void setDot11aDcas(List<ManagedObject> dot11aDcas) {
		setLazyDot11aDcas(dot11aDcas);
    }
    
    public void addToDot11aDcas(ManagedObject managedObject) {
		getDot11aDcas().add(managedObject);
    }
    
    public void removeFromDot11aDcas(ManagedObject managedObject) {
		getDot11aDcas().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyRogueRuleGroups() {
		return lazyRogueRuleGroups;
	}

	public void setLazyRogueRuleGroups(List<ManagedObject> lazyRogueRuleGroups) {
		this.lazyRogueRuleGroups = lazyRogueRuleGroups;
	}
	
	public List<ManagedObject> getRogueRuleGroups() {
		// Same lookup and null-to-empty rule as the collections above. The field is declared after
		// these methods.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("RogueRuleGroups") : getLazyRogueRuleGroups();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyRogueRuleGroups(result);
		}
		return result;
	}
	
	public void setRogueRuleGroups(List<ManagedObject> rogueRuleGroups) {
		setLazyRogueRuleGroups(rogueRuleGroups);
	}
	
	public void addToRogueRuleGroups(ManagedObject managedObject) {
		getRogueRuleGroups().add(managedObject);
	}
	
	public void removeFromRogueRuleGroups(ManagedObject managedObject) {
		getRogueRuleGroups().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyTrapControls() {
		return lazyTrapControls;
	}

	public void setLazyTrapControls(List<ManagedObject> lazyTrapControls) {
		this.lazyTrapControls = lazyTrapControls;
	}
	
	public List<ManagedObject> getTrapControls() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("TrapControls") : getLazyTrapControls();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyTrapControls(result);
		}
		return result;
	}
	
	public void setTrapControls(List<ManagedObject> trapControls) {
		setLazyTrapControls(trapControls);
	}
	
	public void addToTrapControls(ManagedObject managedObject) {
		getTrapControls().add(managedObject);
	}
	
	public void removeFromTrapControls(ManagedObject managedObject) {
		getTrapControls().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyMgmtUserAuths() {
		return lazyMgmtUserAuths;
	}

	public void setLazyMgmtUserAuths(List<ManagedObject> lazyMgmtUserAuths) {
		this.lazyMgmtUserAuths = lazyMgmtUserAuths;
	}
	
	public List<ManagedObject> getMgmtUserAuths() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("MgmtUserAuths") : getLazyMgmtUserAuths();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyMgmtUserAuths(result);
		}
		return result;
	}
	
	public void setMgmtUserAuths(List<ManagedObject> mgmtUserAuths) {
		setLazyMgmtUserAuths(mgmtUserAuths);
	}
	
	public void addToMgmtUserAuths(ManagedObject managedObject) {
		getMgmtUserAuths().add(managedObject);
	}
	
	public void removeFromMgmtUserAuths(ManagedObject managedObject) {
		getMgmtUserAuths().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyGlobalSupplicantCredentialss() {
		return lazyGlobalSupplicantCredentialss;
	}

	public void setLazyGlobalSupplicantCredentialss(List<ManagedObject> lazyGlobalSupplicantCredentialss) {
		this.lazyGlobalSupplicantCredentialss = lazyGlobalSupplicantCredentialss;
	}
	
	public List<ManagedObject> getGlobalSupplicantCredentialss() {
		// Key string matches the property name including the trailing "ss"; keep the two in step.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("GlobalSupplicantCredentialss") : getLazyGlobalSupplicantCredentialss();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyGlobalSupplicantCredentialss(result);
		}
		return result;
	}
	
	public void setGlobalSupplicantCredentialss(List<ManagedObject> globalSupplicantCredentialss) {
		setLazyGlobalSupplicantCredentialss(globalSupplicantCredentialss);
	}
	
	public void addToGlobalSupplicantCredentialss(ManagedObject managedObject) {
		getGlobalSupplicantCredentialss().add(managedObject);
	}
	
	public void removeFromGlobalSupplicantCredentialss(ManagedObject managedObject) {
		getGlobalSupplicantCredentialss().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyRogueRules() {
		return lazyRogueRules;
	}

	public void setLazyRogueRules(List<ManagedObject> lazyRogueRules) {
		this.lazyRogueRules = lazyRogueRules;
	}
	
	public List<ManagedObject> getRogueRules() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("RogueRules") : getLazyRogueRules();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyRogueRules(result);
		}
		return result;
	}
	
	public void setRogueRules(List<ManagedObject> rogueRules) {
		setLazyRogueRules(rogueRules);
	}
	
	public void addToRogueRules(ManagedObject managedObject) {
		getRogueRules().add(managedObject);
	}
	
	public void removeFromRogueRules(ManagedObject managedObject) {
		getRogueRules().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyMgmtUserAuthOrders() {
		return lazyMgmtUserAuthOrders;
	}

	public void setLazyMgmtUserAuthOrders(List<ManagedObject> lazyMgmtUserAuthOrders) {
		this.lazyMgmtUserAuthOrders = lazyMgmtUserAuthOrders;
	}
	
	public List<ManagedObject> getMgmtUserAuthOrders() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("MgmtUserAuthOrders") : getLazyMgmtUserAuthOrders();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyMgmtUserAuthOrders(result);
		}
		return result;
	}
	
	public void setMgmtUserAuthOrders(List<ManagedObject> mgmtUserAuthOrders) {
		setLazyMgmtUserAuthOrders(mgmtUserAuthOrders);
	}
	
	public void addToMgmtUserAuthOrders(ManagedObject managedObject) {
		getMgmtUserAuthOrders().add(managedObject);
	}
	
	public void removeFromMgmtUserAuthOrders(ManagedObject managedObject) {
		getMgmtUserAuthOrders().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyQosProfiles() {
		return lazyQosProfiles;
	}

	public void setLazyQosProfiles(List<ManagedObject> lazyQosProfiles) {
		this.lazyQosProfiles = lazyQosProfiles;
	}
	
	public List<ManagedObject> getQosProfiles() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("QosProfiles") : getLazyQosProfiles();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyQosProfiles(result);
		}
		return result;
	}
	
	public void setQosProfiles(List<ManagedObject> qosProfiles) {
		setLazyQosProfiles(qosProfiles);
	}
	
	public void addToQosProfiles(ManagedObject managedObject) {
		getQosProfiles().add(managedObject);
	}
	
	public void removeFromQosProfiles(ManagedObject managedObject) {
		getQosProfiles().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyCustomizedWebAuthPagess() {
		return lazyCustomizedWebAuthPagess;
	}

	public void setLazyCustomizedWebAuthPagess(List<ManagedObject> lazyCustomizedWebAuthPagess) {
		this.lazyCustomizedWebAuthPagess = lazyCustomizedWebAuthPagess;
	}
	
	public List<ManagedObject> getCustomizedWebAuthPagess() {
		// Same doubled-"s" key convention as the other collection lookups.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("CustomizedWebAuthPagess") : getLazyCustomizedWebAuthPagess();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyCustomizedWebAuthPagess(result);
		}
		return result;
	}
	
	public void setCustomizedWebAuthPagess(List<ManagedObject> customizedWebAuthPagess) {
		setLazyCustomizedWebAuthPagess(customizedWebAuthPagess);
	}
	
	public void addToCustomizedWebAuthPagess(ManagedObject managedObject) {
		getCustomizedWebAuthPagess().add(managedObject);
	}
	
	public void removeFromCustomizedWebAuthPagess(ManagedObject managedObject) {
		getCustomizedWebAuthPagess().remove(managedObject);
	}
	
	public String getSwitchName() {
		return switchName;
	}
	
	public void setSwitchName(String sn) {
		switchName = sn;
	}
	
	public String getSwitchLocation() {
		return switchLocation;
	}
	
	public void setSwitchLocation(String sl) {
		switchLocation = sl;
	}
	
	public String getSwitchSysContact() {
		return switchSysContact;
	}
	
	public void setSwitchSysContact(String ssc) {
		switchSysContact = ssc;
	}
	
	@Override
	public String getProductVersion() {
		return productVersion;
	}
	
	@Override
	public void setProductVersion(String pv) {
		productVersion = pv;
	}
	
	public boolean getSaveConfig() {
		return saveConfig;
	}
	
	public void setSaveConfig(boolean sc) {
		saveConfig = sc;
	}
	
	public long getLastBackupTime() {
		return lastBackupTime;
	}
	
	public void setLastBackupTime(long lbt) {
		lastBackupTime = lbt;
	}
	
	public boolean getAutoRefresh() {
		return autoRefresh;
	}
	
	public void setAutoRefresh(boolean ar) {
		autoRefresh = ar;
	}
	
	public boolean getAutoRefreshWithDelete() {
		return autoRefreshWithDelete;
	}
	
	public void setAutoRefreshWithDelete(boolean arwd) {
		autoRefreshWithDelete = arwd;
	}
	
	public boolean getAutoRefreshSettings() {
		return autoRefreshSettings;
	}
	
	public void setAutoRefreshSettings(boolean ars) {
		autoRefreshSettings = ars;
	}
	
	public boolean getAutoRestore() {
		return autoRestore;
	}
	
	public void setAutoRestore(boolean ars) {
		autoRestore = ars;
	}
	
	public boolean getAutoProvision() {
		return autoProvision;
	}
	
	public void setAutoProvision(boolean ap) {
		autoProvision = ap;
	}
	
	public int getAcsLradIfUpDownTrapCount() {
		return acsLradIfUpDownTrapCount;
	}
	
	public void setAcsLradIfUpDownTrapCount(int aliudtc) {
		acsLradIfUpDownTrapCount = aliudtc;
	}
	
	public int getAcsLradTrapCount() {
		return acsLradTrapCount;
	}
	
	public void setAcsLradTrapCount(int altc) {
		acsLradTrapCount = altc;
	}
	
	public int getAcsLradIfLoadProfileTrapCount() {
		return acsLradIfLoadProfileTrapCount;
	}
	
	public void setAcsLradIfLoadProfileTrapCount(int alilptc) {
		acsLradIfLoadProfileTrapCount = alilptc;
	}
	
	public int getAcsLradIfNoiseProfileTrapCount() {
		return acsLradIfNoiseProfileTrapCount;
	}
	
	public void setAcsLradIfNoiseProfileTrapCount(int alinptc) {
		acsLradIfNoiseProfileTrapCount = alinptc;
	}
	
	public int getAcsLradIfInterferenceProfileTrapCount() {
		return acsLradIfInterferenceProfileTrapCount;
	}
	
	public void setAcsLradIfInterferenceProfileTrapCount(int aliiptc) {
		acsLradIfInterferenceProfileTrapCount = aliiptc;
	}
	
	public int getAcsLradIfCoverageProfileTrapCount() {
		return acsLradIfCoverageProfileTrapCount;
	}
	
	public void setAcsLradIfCoverageProfileTrapCount(int alicptc) {
		acsLradIfCoverageProfileTrapCount = alicptc;
	}
	
	public int getLradIfUpDownTrapCount() {
		return lradIfUpDownTrapCount;
	}
	
	public void setLradIfUpDownTrapCount(int liudtc) {
		lradIfUpDownTrapCount = liudtc;
	}
	
	public int getLradTrapCount() {
		return lradTrapCount;
	}
	
	public void setLradTrapCount(int ltc) {
		lradTrapCount = ltc;
	}
	
	public int getLradIfLoadProfileTrapCount() {
		return lradIfLoadProfileTrapCount;
	}
	
	public void setLradIfLoadProfileTrapCount(int liltc) {
		lradIfLoadProfileTrapCount = liltc;
	}
	
	public int getLradIfNoiseProfileTrapCount() {
		return lradIfNoiseProfileTrapCount;
	}
	
	public void setLradIfNoiseProfileTrapCount(int linptc) {
		lradIfNoiseProfileTrapCount = linptc;
	}
	
	public int getLradIfInterferenceProfileTrapCount() {
		return lradIfInterferenceProfileTrapCount;
	}
	
	public void setLradIfInterferenceProfileTrapCount(int liiptc) {
		lradIfInterferenceProfileTrapCount = liiptc;
	}
	
	public int getLradIfCoverageProfileTrapCount() {
		return lradIfCoverageProfileTrapCount;
	}
	
	public void setLradIfCoverageProfileTrapCount(int licptc) {
		lradIfCoverageProfileTrapCount = licptc;
	}
	
	public boolean getReachable() {
		return reachable;
	}
	
	public void setReachable(boolean r) {
		reachable = r;
	}
	
	public int getSwitchType() {
		return switchType;
	}
	
	public void setSwitchType(int st) {
		switchType = st;
	}
	
	@Override
	public long getConvertedDeviceIpAddress() {
		return convertedDeviceIpAddress;
	}
	
	public void setConvertedDeviceIpAddress(long cdia) {
		convertedDeviceIpAddress = cdia;
	}
	
	public String getWcsAddress() {
		return wcsAddress;
	}
	
	public void setWcsAddress(String wa) {
		wcsAddress = wa;
	}
	
	public int getAuditStatus() {
		return auditStatus;
	}
	
	public void setAuditStatus(int as) {
		auditStatus = as;
	}
	
	public long getAuditTime() {
		return auditTime;
	}
	
	public void setAuditTime(long at) {
		auditTime = at;
	}
	
	public int getDot11aClientCount() {
		return dot11aClientCount;
	}
	
	public void setDot11aClientCount(int dcc) {
		dot11aClientCount = dcc;
	}
	
	public int getDot11bClientCount() {
		return dot11bClientCount;
	}
	
	public void setDot11bClientCount(int dcc) {
		dot11bClientCount = dcc;
	}
    
    public String getTelnetUserName() {
		return telnetUserName;
    }

    public void setTelnetUserName(String u) {
		telnetUserName = u;
    }
    
    public String getTelnetPasswordEncrypted() {
		return telnetPasswordEncrypted;
    }

    public void setTelnetPasswordEncrypted(String p) {
		telnetPasswordEncrypted = p;
    }
	
	public String getTelnetPassword() {
		// Decrypts on first read, so a caller never gets the stale null of an object that has not
		// been decrypted yet.
		if(!isDecrypted()){
			this.decryptThisObject();
		}
		return telnetPassword;
	}
	
	public void setTelnetPassword(String p) {
		// Decryption runs before the assignment, so the new value is the last write to
		// telnetPassword before encryptFields runs.
		if(!isDecrypted()){
			this.decryptThisObject();
		}
		telnetPassword = p;
		// The field is named by string. Renaming telnetPassword means changing this literal as
		// well.
		encryptFields(new String[] {"telnetPassword"});
	}
	
	public int getTelnetTimeout() {
		return telnetTimeout;
	}
	
	public void setTelnetTimeout(int tt) {
		telnetTimeout = tt;
	}
	
	public int getTelnetRetries() {
		return telnetRetries;
	}
	
	public void setTelnetRetries(int tr) {
		telnetRetries = tr;
	}

    /**
     * Assigns the partition mask to this switch, saves it, and then
     * passes the mask down to all of its child objects.
     *
     * @param mask The partition mask to assign
     */
    @Override
    public void propagatePartitionMask(final PartitionMask mask)
	throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first, and the mask is then set on this switch directly.
        // Because of that, the mask saved on the next line is the caller's mask whatever the
        // superclass call did with it.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The mask is set before this save so the stored switch already carries it when its
        // children are looked up. Every child query below uses the object returned by saveObject
        // as the parent, not this. The cast expects the save to return a SwitchCG; any other type
        // fails here with a ClassCastException before any child is touched.
        SwitchCG managedObject = (SwitchCG) ObjectManager.getInstance().saveObject(this);
        // One ConfigurationService instance serves every child lookup in this method.
        ConfigurationService configurationService = ConfigurationService.getInstance();
        // Each child type is fetched and updated in its own block, with one query per type. An
        // empty list skips that type. Only the types named in this method get the mask, so a new
        // child type keeps its old mask unless a block for it is added here. Nothing here is
        // inside a try. An exception from any query or child call stops the walk and reaches the
        // caller. At that point the switch and the children already visited hold the new mask, and
        // every later type still holds its old one.
        List<FileEncryption> fileEncryptionList = configurationService.getChildrenObjects(
        		managedObject, FileEncryption.class);
        // Every child gets the same mask object. How far the mask travels below a child depends on
        // that child's own propagatePartitionMask. No child is saved in this method, so any saving
        // is left to that call.
        for (FileEncryption o: fileEncryptionList) {
            o.propagatePartitionMask(mask);
        }
        // No block reads anything written by an earlier block, so this method sets no rule about
        // the order of the blocks. The only order it needs is that the switch is set and saved
        // before the first child query.
        List<TransferConfig> transferConfigList = configurationService.getChildrenObjects(
        		managedObject, TransferConfig.class);
        for (TransferConfig o: transferConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aVoiceEdca> dot11aVoiceEdcaList = configurationService.getChildrenObjects(
        		managedObject, Dot11aVoiceEdca.class);
        for (Dot11aVoiceEdca o: dot11aVoiceEdcaList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bRoamingParams> dot11bRoamingParamsList = configurationService.getChildrenObjects(
        		managedObject, Dot11bRoamingParams.class);
        for (Dot11bRoamingParams o: dot11bRoamingParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bVideoQos> dot11bVideoQosList = configurationService.getChildrenObjects(
        		managedObject, Dot11bVideoQos.class);
        for (Dot11bVideoQos o: dot11bVideoQosList) {
            o.propagatePartitionMask(mask);
        }
        List<WlcSummary> wlcSummaryList = configurationService.getChildrenObjects(
        		managedObject, WlcSummary.class);
        for (WlcSummary o: wlcSummaryList) {
            o.propagatePartitionMask(mask);
        }
        List<WcpControllerPeerInfo> wcpControllerPeerInfoList = configurationService.getChildrenObjects(
        		managedObject, WcpControllerPeerInfo.class);
        for (WcpControllerPeerInfo o: wcpControllerPeerInfoList) {
            o.propagatePartitionMask(mask);
        }
        List<InventoryInfo> inventoryInfoList = configurationService.getChildrenObjects(
        		managedObject, InventoryInfo.class);
        for (InventoryInfo o: inventoryInfoList) {
            o.propagatePartitionMask(mask);
        }
        List<BlackListClient> blackListClientList = configurationService.getChildrenObjects(
        		managedObject, BlackListClient.class);
        for (BlackListClient o: blackListClientList) {
            o.propagatePartitionMask(mask);
        }
        List<ExternalWebAuthServer> externalWebAuthServerList = configurationService.getChildrenObjects(
        		managedObject, ExternalWebAuthServer.class);
        for (ExternalWebAuthServer o: externalWebAuthServerList) {
            o.propagatePartitionMask(mask);
        }
        List<CustomSignature> customSignatureList = configurationService.getChildrenObjects(
        		managedObject, CustomSignature.class);
        for (CustomSignature o: customSignatureList) {
            o.propagatePartitionMask(mask);
        }
        List<ApTimers> apTimersList = configurationService.getChildrenObjects(
        		managedObject, ApTimers.class);
        for (ApTimers o: apTimersList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bVoiceQos> dot11bVoiceQosList = configurationService.getChildrenObjects(
        		managedObject, Dot11bVoiceQos.class);
        for (Dot11bVoiceQos o: dot11bVoiceQosList) {
            o.propagatePartitionMask(mask);
        }
        List<ClientExclusionPolicy> clientExclusionPolicyList = configurationService.getChildrenObjects(
        		managedObject, ClientExclusionPolicy.class);
        for (ClientExclusionPolicy o: clientExclusionPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bDca> dot11bDcaList = configurationService.getChildrenObjects(
        		managedObject, Dot11bDca.class);
        for (Dot11bDca o: dot11bDcaList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalNetUserRole> localNetUserRoleList = configurationService.getChildrenObjects(
        		managedObject, LocalNetUserRole.class);
        for (LocalNetUserRole o: localNetUserRoleList) {
            o.propagatePartitionMask(mask);
        }
        List<APGroupsVlan> APGroupsVlanList = configurationService.getChildrenObjects(
        		managedObject, APGroupsVlan.class);
        for (APGroupsVlan o: APGroupsVlanList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aVideoQos> dot11aVideoQosList = configurationService.getChildrenObjects(
        		managedObject, Dot11aVideoQos.class);
        for (Dot11aVideoQos o: dot11aVideoQosList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aRrmGroupingControl> dot11aRrmGroupingControlList = configurationService.getChildrenObjects(
        		managedObject, Dot11aRrmGroupingControl.class);
        for (Dot11aRrmGroupingControl o: dot11aRrmGroupingControlList) {
            o.propagatePartitionMask(mask);
        }
        List<UserLoginPolicy> userLoginPolicyList = configurationService.getChildrenObjects(
        		managedObject, UserLoginPolicy.class);
        for (UserLoginPolicy o: userLoginPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<APGroupsVlanFeature> APGroupsVlanFeatureList = configurationService.getChildrenObjects(
        		managedObject, APGroupsVlanFeature.class);
        for (APGroupsVlanFeature o: APGroupsVlanFeatureList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aRrmIntervals> dot11aRrmIntervalsList = configurationService.getChildrenObjects(
        		managedObject, Dot11aRrmIntervals.class);
        for (Dot11aRrmIntervals o: dot11aRrmIntervalsList) {
            o.propagatePartitionMask(mask);
        }
        List<LocationConfig> locationConfigList = configurationService.getChildrenObjects(
        		managedObject, LocationConfig.class);
        for (LocationConfig o: locationConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<SnmpCommunity> snmpCommunityList = configurationService.getChildrenObjects(
        		managedObject, SnmpCommunity.class);
        for (SnmpCommunity o: snmpCommunityList) {
            o.propagatePartitionMask(mask);
        }
        List<InterfaceConfig> interfaceConfigList = configurationService.getChildrenObjects(
        		managedObject, InterfaceConfig.class);
        for (InterfaceConfig o: interfaceConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bConfig> dot11bConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11bConfig.class);
        for (Dot11bConfig o: dot11bConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<RadiusFallbackConfig> radiusFallbackConfigList = configurationService.getChildrenObjects(
        		managedObject, RadiusFallbackConfig.class);
        for (RadiusFallbackConfig o: radiusFallbackConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<IdsIpsSensorConfig> idsIpsSensorConfigList = configurationService.getChildrenObjects(
        		managedObject, IdsIpsSensorConfig.class);
        for (IdsIpsSensorConfig o: idsIpsSensorConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aConfig> dot11aConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11aConfig.class);
        for (Dot11aConfig o: dot11aConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<MacFilter> macFilterList = configurationService.getChildrenObjects(
        		managedObject, MacFilter.class);
        for (MacFilter o: macFilterList) {
            o.propagatePartitionMask(mask);
        }
        List<EapFastParams> eapFastParamsList = configurationService.getChildrenObjects(
        		managedObject, EapFastParams.class);
        for (EapFastParams o: eapFastParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot1dStp> dot1dStpList = configurationService.getChildrenObjects(
        		managedObject, Dot1dStp.class);
        for (Dot1dStp o: dot1dStpList) {
            o.propagatePartitionMask(mask);
        }
        List<WlcLicense> wlcLicenseList = configurationService.getChildrenObjects(
        		managedObject, WlcLicense.class);
        for (WlcLicense o: wlcLicenseList) {
            o.propagatePartitionMask(mask);
        }
        List<WlanConfig> wlanConfigList = configurationService.getChildrenObjects(
        		managedObject, WlanConfig.class);
        for (WlanConfig o: wlanConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<MeshConfig> meshConfigList = configurationService.getChildrenObjects(
        		managedObject, MeshConfig.class);
        for (MeshConfig o: meshConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<MCSConfig> mCSConfigList = configurationService.getChildrenObjects(
        		managedObject, MCSConfig.class);
        for (MCSConfig o: mCSConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<CountryDCA> countryDCAList = configurationService.getChildrenObjects(
        		managedObject, CountryDCA.class);
        for (CountryDCA o: countryDCAList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalEapGeneral> localEapGeneralList = configurationService.getChildrenObjects(
        		managedObject, LocalEapGeneral.class);
        for (LocalEapGeneral o: localEapGeneralList) {
            o.propagatePartitionMask(mask);
        }
        List<SwitchMobilityConfig> switchMobilityConfigList = configurationService.getChildrenObjects(
        		managedObject, SwitchMobilityConfig.class);
        for (SwitchMobilityConfig o: switchMobilityConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalManagementUser> localManagementUserList = configurationService.getChildrenObjects(
        		managedObject, LocalManagementUser.class);
        for (LocalManagementUser o: localManagementUserList) {
            o.propagatePartitionMask(mask);
        }
        List<Switching> switchingList = configurationService.getChildrenObjects(
        		managedObject, Switching.class);
        for (Switching o: switchingList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bRrmGroupingControl> dot11bRrmGroupingControlList = configurationService.getChildrenObjects(
        		managedObject, Dot11bRrmGroupingControl.class);
        for (Dot11bRrmGroupingControl o: dot11bRrmGroupingControlList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11hConfig> dot11hConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11hConfig.class);
        for (Dot11hConfig o: dot11hConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<FileTransferConfig> fileTransferConfigList = configurationService.getChildrenObjects(
        		managedObject, FileTransferConfig.class);
        for (FileTransferConfig o: fileTransferConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<RrmConfig> rrmConfigList = configurationService.getChildrenObjects(
        		managedObject, RrmConfig.class);
        for (RrmConfig o: rrmConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<WebConfig> webConfigList = configurationService.getChildrenObjects(
        		managedObject, WebConfig.class);
        for (WebConfig o: webConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<TelnetConfig> telnetConfigList = configurationService.getChildrenObjects(
        		managedObject, TelnetConfig.class);
        for (TelnetConfig o: telnetConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11anConfig> dot11anConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11anConfig.class);
        for (Dot11anConfig o: dot11anConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bRrmIntervals> dot11bRrmIntervalsList = configurationService.getChildrenObjects(
        		managedObject, Dot11bRrmIntervals.class);
        for (Dot11bRrmIntervals o: dot11bRrmIntervalsList) {
            o.propagatePartitionMask(mask);
        }
        List<ExternalPolicyParams> externalPolicyParamsList = configurationService.getChildrenObjects(
        		managedObject, ExternalPolicyParams.class);
        for (ExternalPolicyParams o: externalPolicyParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<ExternalPolicyServer> externalPolicyServerList = configurationService.getChildrenObjects(
        		managedObject, ExternalPolicyServer.class);
        for (ExternalPolicyServer o: externalPolicyServerList) {
            o.propagatePartitionMask(mask);
        }
        List<NtpServer> ntpServerList = configurationService.getChildrenObjects(
        		managedObject, NtpServer.class);
        for (NtpServer o: ntpServerList) {
            o.propagatePartitionMask(mask);
        }
        List<TrustedApPolicy> trustedApPolicyList = configurationService.getChildrenObjects(
        		managedObject, TrustedApPolicy.class);
        for (TrustedApPolicy o: trustedApPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<FileTransferConfigOptions> fileTransferConfigOptionsList = configurationService.getChildrenObjects(
        		managedObject, FileTransferConfigOptions.class);
        for (FileTransferConfigOptions o: fileTransferConfigOptionsList) {
            o.propagatePartitionMask(mask);
        }
        List<NetUserPriority> netUserPriorityList = configurationService.getChildrenObjects(
        		managedObject, NetUserPriority.class);
        for (NetUserPriority o: netUserPriorityList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bVoiceEdca> dot11bVoiceEdcaList = configurationService.getChildrenObjects(
        		managedObject, Dot11bVoiceEdca.class);
        for (Dot11bVoiceEdca o: dot11bVoiceEdcaList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aRoamingParams> dot11aRoamingParamsList = configurationService.getChildrenObjects(
        		managedObject, Dot11aRoamingParams.class);
        for (Dot11aRoamingParams o: dot11aRoamingParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aVoiceQos> dot11aVoiceQosList = configurationService.getChildrenObjects(
        		managedObject, Dot11aVoiceQos.class);
        for (Dot11aVoiceQos o: dot11aVoiceQosList) {
            o.propagatePartitionMask(mask);
        }
        List<ApAuth> apAuthList = configurationService.getChildrenObjects(
        		managedObject, ApAuth.class);
        for (ApAuth o: apAuthList) {
            o.propagatePartitionMask(mask);
        }
        List<BsnMobileStation> bsnMobileStationList = configurationService.getChildrenObjects(
        		managedObject, BsnMobileStation.class);
        for (BsnMobileStation o: bsnMobileStationList) {
            o.propagatePartitionMask(mask);
        }
        List<WcCalibration> wcCalibrationList = configurationService.getChildrenObjects(
        		managedObject, WcCalibration.class);
        for (WcCalibration o: wcCalibrationList) {
            o.propagatePartitionMask(mask);
        }
        List<CpuAcl> cpuAclList = configurationService.getChildrenObjects(
        		managedObject, CpuAcl.class);
        for (CpuAcl o: cpuAclList) {
            o.propagatePartitionMask(mask);
        }
        List<Port> portList = configurationService.getChildrenObjects(
        		managedObject, Port.class);
        for (Port o: portList) {
            o.propagatePartitionMask(mask);
        }
        List<Certificate> certificateList = configurationService.getChildrenObjects(
        		managedObject, Certificate.class);
        for (Certificate o: certificateList) {
            o.propagatePartitionMask(mask);
        }
        List<MultipleSyslogConfig> multipleSyslogConfigList = configurationService.getChildrenObjects(
        		managedObject, MultipleSyslogConfig.class);
        for (MultipleSyslogConfig o: multipleSyslogConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<ApNeighAuth> apNeighAuthList = configurationService.getChildrenObjects(
        		managedObject, ApNeighAuth.class);
        for (ApNeighAuth o: apNeighAuthList) {
            o.propagatePartitionMask(mask);
        }
        List<TrapReceiver> trapReceiverList = configurationService.getChildrenObjects(
        		managedObject, TrapReceiver.class);
        for (TrapReceiver o: trapReceiverList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aRrmThresholds> dot11aRrmThresholdsList = configurationService.getChildrenObjects(
        		managedObject, Dot11aRrmThresholds.class);
        for (Dot11aRrmThresholds o: dot11aRrmThresholdsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11Config> dot11ConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11Config.class);
        for (Dot11Config o: dot11ConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<CdpPortNeighbors> cdpPortNeighborsList = configurationService.getChildrenObjects(
        		managedObject, CdpPortNeighbors.class);
        for (CdpPortNeighbors o: cdpPortNeighborsList) {
            o.propagatePartitionMask(mask);
        }
        List<APUsernamePassword> APUsernamePasswordList = configurationService.getChildrenObjects(
        		managedObject, APUsernamePassword.class);
        for (APUsernamePassword o: APUsernamePasswordList) {
            o.propagatePartitionMask(mask);
        }
        List<NetUserPriorityOrder> netUserPriorityOrderList = configurationService.getChildrenObjects(
        		managedObject, NetUserPriorityOrder.class);
        for (NetUserPriorityOrder o: netUserPriorityOrderList) {
            o.propagatePartitionMask(mask);
        }
        List<MobilityGroupConfig> mobilityGroupConfigList = configurationService.getChildrenObjects(
        		managedObject, MobilityGroupConfig.class);
        for (MobilityGroupConfig o: mobilityGroupConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<LdapServer> ldapServerList = configurationService.getChildrenObjects(
        		managedObject, LdapServer.class);
        for (LdapServer o: ldapServerList) {
            o.propagatePartitionMask(mask);
        }
        List<TACACSServerConfig> tACACSServerConfigList = configurationService.getChildrenObjects(
        		managedObject, TACACSServerConfig.class);
        for (TACACSServerConfig o: tACACSServerConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<SignatureData> signatureDataList = configurationService.getChildrenObjects(
        		managedObject, SignatureData.class);
        for (SignatureData o: signatureDataList) {
            o.propagatePartitionMask(mask);
        }
        List<MobilityAnchors> mobilityAnchorsList = configurationService.getChildrenObjects(
        		managedObject, MobilityAnchors.class);
        for (MobilityAnchors o: mobilityAnchorsList) {
            o.propagatePartitionMask(mask);
        }
        List<NtpData> ntpDataList = configurationService.getChildrenObjects(
        		managedObject, NtpData.class);
        for (NtpData o: ntpDataList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalNetUser> localNetUserList = configurationService.getChildrenObjects(
        		managedObject, LocalNetUser.class);
        for (LocalNetUser o: localNetUserList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalUser> localUserList = configurationService.getChildrenObjects(
        		managedObject, LocalUser.class);
        for (LocalUser o: localUserList) {
            o.propagatePartitionMask(mask);
        }
        List<RadiusParams> radiusParamsList = configurationService.getChildrenObjects(
        		managedObject, RadiusParams.class);
        for (RadiusParams o: radiusParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<AclConfig> aclConfigList = configurationService.getChildrenObjects(
        		managedObject, AclConfig.class);
        for (AclConfig o: aclConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bRrmThresholds> dot11bRrmThresholdsList = configurationService.getChildrenObjects(
        		managedObject, Dot11bRrmThresholds.class);
        for (Dot11bRrmThresholds o: dot11bRrmThresholdsList) {
            o.propagatePartitionMask(mask);
        }
        List<DhcpGeneral> dhcpGeneralList = configurationService.getChildrenObjects(
        		managedObject, DhcpGeneral.class);
        for (DhcpGeneral o: dhcpGeneralList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bgnConfig> dot11bgnConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11bgnConfig.class);
        for (Dot11bgnConfig o: dot11bgnConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<RadiusAcctServer> radiusAcctServerList = configurationService.getChildrenObjects(
        		managedObject, RadiusAcctServer.class);
        for (RadiusAcctServer o: radiusAcctServerList) {
            o.propagatePartitionMask(mask);
        }
        List<APGroupsHreap> APGroupsHreapList = configurationService.getChildrenObjects(
        		managedObject, APGroupsHreap.class);
        for (APGroupsHreap o: APGroupsHreapList) {
            o.propagatePartitionMask(mask);
        }
        List<SyslogConfig> syslogConfigList = configurationService.getChildrenObjects(
        		managedObject, SyslogConfig.class);
        for (SyslogConfig o: syslogConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<ApPolicy> apPolicyList = configurationService.getChildrenObjects(
        		managedObject, ApPolicy.class);
        for (ApPolicy o: apPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<LagSummary> lagSummaryList = configurationService.getChildrenObjects(
        		managedObject, LagSummary.class);
        for (LagSummary o: lagSummaryList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11BridgingPolicy> dot11BridgingPolicyList = configurationService.getChildrenObjects(
        		managedObject, Dot11BridgingPolicy.class);
        for (Dot11BridgingPolicy o: dot11BridgingPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<DCAConfig> dCAConfigList = configurationService.getChildrenObjects(
        		managedObject, DCAConfig.class);
        for (DCAConfig o: dCAConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<TransferDownload> transferDownloadList = configurationService.getChildrenObjects(
        		managedObject, TransferDownload.class);
        for (TransferDownload o: transferDownloadList) {
            o.propagatePartitionMask(mask);
        }
        List<GuestUser> guestUserList = configurationService.getChildrenObjects(
        		managedObject, GuestUser.class);
        for (GuestUser o: guestUserList) {
            o.propagatePartitionMask(mask);
        }
        List<RogueIgnore> rogueIgnoreList = configurationService.getChildrenObjects(
        		managedObject, RogueIgnore.class);
        for (RogueIgnore o: rogueIgnoreList) {
            o.propagatePartitionMask(mask);
        }
        List<RrmAuditConfig> rrmAuditConfigList = configurationService.getChildrenObjects(
        		managedObject, RrmAuditConfig.class);
        for (RrmAuditConfig o: rrmAuditConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalEapProfile> localEapProfileList = configurationService.getChildrenObjects(
        		managedObject, LocalEapProfile.class);
        for (LocalEapProfile o: localEapProfileList) {
            o.propagatePartitionMask(mask);
        }
        List<MulticastConfig> multicastConfigList = configurationService.getChildrenObjects(
        		managedObject, MulticastConfig.class);
        for (MulticastConfig o: multicastConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<WebAuthConfig> webAuthConfigList = configurationService.getChildrenObjects(
        		managedObject, WebAuthConfig.class);
        for (WebAuthConfig o: webAuthConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<AAADatabase> aAADatabaseList = configurationService.getChildrenObjects(
        		managedObject, AAADatabase.class);
        for (AAADatabase o: aAADatabaseList) {
            o.propagatePartitionMask(mask);
        }
        List<DhcpScope> dhcpScopeList = configurationService.getChildrenObjects(
        		managedObject, DhcpScope.class);
        for (DhcpScope o: dhcpScopeList) {
            o.propagatePartitionMask(mask);
        }
        List<SiConfig> siConfigList = configurationService.getChildrenObjects(
        		managedObject, SiConfig.class);
        for (SiConfig o: siConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<CaCertificate> caCertificateList = configurationService.getChildrenObjects(
        		managedObject, CaCertificate.class);
        for (CaCertificate o: caCertificateList) {
            o.propagatePartitionMask(mask);
        }
        List<RadiusAuthServer> radiusAuthServerList = configurationService.getChildrenObjects(
        		managedObject, RadiusAuthServer.class);
        for (RadiusAuthServer o: radiusAuthServerList) {
            o.propagatePartitionMask(mask);
        }
        List<RoguePolicy> roguePolicyList = configurationService.getChildrenObjects(
        		managedObject, RoguePolicy.class);
        for (RoguePolicy o: roguePolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<NetworkRouteConfig> networkRouteConfigList = configurationService.getChildrenObjects(
        		managedObject, NetworkRouteConfig.class);
        for (NetworkRouteConfig o: networkRouteConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<StdSignature> stdSignatureList = configurationService.getChildrenObjects(
        		managedObject, StdSignature.class);
        for (StdSignature o: stdSignatureList) {
            o.propagatePartitionMask(mask);
        }
        List<MacFilterParams> macFilterParamsList = configurationService.getChildrenObjects(
        		managedObject, MacFilterParams.class);
        for (MacFilterParams o: macFilterParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aDca> dot11aDcaList = configurationService.getChildrenObjects(
        		managedObject, Dot11aDca.class);
        for (Dot11aDca o: dot11aDcaList) {
            o.propagatePartitionMask(mask);
        }
        List<RogueRuleGroup> rogueRuleGroupList = configurationService.getChildrenObjects(
        		managedObject, RogueRuleGroup.class);
        for (RogueRuleGroup o: rogueRuleGroupList) {
            o.propagatePartitionMask(mask);
        }
        List<TrapControl> trapControlList = configurationService.getChildrenObjects(
        		managedObject, TrapControl.class);
        for (TrapControl o: trapControlList) {
            o.propagatePartitionMask(mask);
        }
        List<MgmtUserAuth> mgmtUserAuthList = configurationService.getChildrenObjects(
        		managedObject, MgmtUserAuth.class);
        for (MgmtUserAuth o: mgmtUserAuthList) {
            o.propagatePartitionMask(mask);
        }
        List<GlobalSupplicantCredentials> globalSupplicantCredentialsList = configurationService.getChildrenObjects(
        		managedObject, GlobalSupplicantCredentials.class);
        for (GlobalSupplicantCredentials o: globalSupplicantCredentialsList) {
            o.propagatePartitionMask(mask);
        }
        List<RogueRule> rogueRuleList = configurationService.getChildrenObjects(
        		managedObject, RogueRule.class);
        for (RogueRule o: rogueRuleList) {
            o.propagatePartitionMask(mask);
        }
        List<MgmtUserAuthOrder> mgmtUserAuthOrderList = configurationService.getChildrenObjects(
        		managedObject, MgmtUserAuthOrder.class);
        for (MgmtUserAuthOrder o: mgmtUserAuthOrderList) {
            o.propagatePartitionMask(mask);
        }
        List<QosProfile> qosProfileList = configurationService.getChildrenObjects(
        		managedObject, QosProfile.class);
        for (QosProfile o: qosProfileList) {
            o.propagatePartitionMask(mask);
        }
        // Last type in the walk. It is reached only if every query and child call above returned
        // normally. If one failed, these pages keep their old mask.
        List<CustomizedWebAuthPages> customizedWebAuthPagesList = configurationService.getChildrenObjects(
        		managedObject, CustomizedWebAuthPages.class);
        for (CustomizedWebAuthPages o: customizedWebAuthPagesList) {
            o.propagatePartitionMask(mask);
        }
    }

    /**
     * Builds the name of this switch from its switch name and device IP address.
     * @return Object name
     */
    @Override
    public String getObjectName() {

        StringBuilder objName = new StringBuilder();
        objName.append("Switch ");
        objName.append(getSwitchName());
        // The "/" separator is always added, so an empty address still leaves a label ending in
        // "/". The label is rebuilt on every call and is not cached, so it always reflects the
        // current name and address.
        objName.append("/" + 
              getDeviceIpAddress());
        return (objName.toString());

    }
}
