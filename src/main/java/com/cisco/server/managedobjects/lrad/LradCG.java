/*
 * Abstract domain object that keeps the configuration and status attributes of an Lrad access
 * point on top of BaseAp, along with named constants for each attribute's default, its enumerated
 * codes, its maximum length and its property name. Seven child collections and two references live
 * in lazy fields. Each public getter reads a dereferenced value when the object is detached and
 * the lazy field otherwise, and every list getter replaces null with a stored empty list. Each of
 * the three passwords exists twice: a transient plain field, reached through decryptThisObject and
 * encryptFields, and a persisted encrypted field. propagatePartitionMask sets the mask, saves the
 * object, then passes the same mask to every child of seven child types.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.mesh.MeshBatteryStat;
import com.cisco.server.managedobjects.mesh.MeshPacketQueueStats;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Class CG to Lrad entity domain object
 */
public abstract class LradCG extends BaseAp {
    
    /**
     * Plain-string entity name, kept alongside the class object that getEntityClass returns.
     */
    public static final String CLASSNAME = "Lrad";
    
    
    /**
     * Starting value of monitorOnlyMode; 0 is ENUM_MONITOR_ONLY_MODE_LOCAL. The codes below run 0
     * to 5 without gaps, so a value v is a defined code when 0 <= v <
     * ENUM_MONITOR_ONLY_MODE__COUNT.
     */
    public static final int DEFAULT_MONITOR_ONLY_MODE = 0;
    
    public static final int ENUM_MONITOR_ONLY_MODE_LOCAL = 0;
    
    public static final int ENUM_MONITOR_ONLY_MODE_MONITOR = 1;
    
    public static final int ENUM_MONITOR_ONLY_MODE_REAP = 2;
    
    public static final int ENUM_MONITOR_ONLY_MODE_ROGUE_DETECTOR = 3;
    
    public static final int ENUM_MONITOR_ONLY_MODE_SNIFFER = 4;
    
    public static final int ENUM_MONITOR_ONLY_MODE_BRIDGE = 5;
    
    /**
     * Number of defined codes: 6, for 0 through 5. setMonitorOnlyMode does not compare against it,
     * so out-of-range values are stored as given.
     */
    public static final int ENUM_MONITOR_ONLY_MODE__COUNT = 6;
    
    
    public static final boolean DEFAULT_AP_WIPS_ENABLE = false;
    
    /**
     * The default of 4 equals ENUM_AP_MONITOR_MODE_OPTIMIZATION_NONE. These codes start at 1, so 0
     * is not a defined value for this attribute even though it is the int default.
     */
    public static final int DEFAULT_AP_MONITOR_MODE_OPTIMIZATION = 4;
    
    public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION_ALL = 1;
    
    public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION_TRACKING = 2;
    
    public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION_WIPS = 3;
    
    public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION_NONE = 4;
    
    /**
     * Count of defined codes: 4, for 1 through 4. Because numbering starts at 1, the largest code
     * equals the count instead of count minus one, so a range check here is 1 <= v <= COUNT.
     */
    public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION__COUNT = 4;
    
    
    /**
     * The default of 1 equals ENUM_OPERATIONAL_STATUS_REGISTERED, so a newly built object reports
     * that code until setOperationalStatus is called. The codes run 1 to 3.
     */
    public static final int DEFAULT_OPERATIONAL_STATUS = 1;
    
    public static final int ENUM_OPERATIONAL_STATUS_REGISTERED = 1;
    
    public static final int ENUM_OPERATIONAL_STATUS_NOT_REGISTERED = 2;
    
    public static final int ENUM_OPERATIONAL_STATUS_DOWNLOADING = 3;
    
    public static final int ENUM_OPERATIONAL_STATUS__COUNT = 3;
    
    
    /**
     * Length limit for primaryMwar. setPrimaryMwar stores its argument without comparing it to
     * this limit, and the same holds for the secondary and tertiary limits below.
     */
    public static final int MAX_LENGTH_PRIMARY_MWAR = 31;
    
    
    /**
     * The default of 0 equals ENUM_RESET_DEFAULT. ENUM_RESET__COUNT is 2, covering codes 0 and 1.
     */
    public static final int DEFAULT_RESET = 0;
    
    public static final int ENUM_RESET_DEFAULT = 0;
    
    public static final int ENUM_RESET_RESET = 1;
    
    public static final int ENUM_RESET__COUNT = 2;
    
    
    /**
     * statsCollectionInterval starts at 0, which is also MIN_STATS_COLLECTION_INTERVAL. The bounds
     * below are longs while the field is an int; 65535 fits in either.
     */
    public static final int DEFAULT_STATS_COLLECTION_INTERVAL = 0;
    
    /**
     * Minimum Stats Collection Interval.
     */
    public static final long MIN_STATS_COLLECTION_INTERVAL = 0;
    
    /**
     * Maximum Stats Collection Interval.
     */
    public static final long MAX_STATS_COLLECTION_INTERVAL = 65535;
    
    
    /**
     * No DEFAULT_CLEAR_CONFIG constant exists. The clearConfig field starts at the literal 0,
     * which is this code.
     */
    public static final int ENUM_CLEAR_CONFIG_DEFAULT = 0;
    
    public static final int ENUM_CLEAR_CONFIG_CLEAR = 1;
    
    /**
     * Two codes, 0 and 1, so a value v is defined when 0 <= v < 2.
     */
    public static final int ENUM_CLEAR_CONFIG__COUNT = 2;
    
    
    /**
     * The default of 0 equals ENUM_MIRROR_MODE_DISABLE; enable is 1. The flag is an int code pair
     * rather than a boolean.
     */
    public static final int DEFAULT_MIRROR_MODE = 0;
    
    public static final int ENUM_MIRROR_MODE_DISABLE = 0;
    
    public static final int ENUM_MIRROR_MODE_ENABLE = 1;
    
    public static final int ENUM_MIRROR_MODE__COUNT = 2;
    
    
    /**
     * The default of 0 equals ENUM_REMOTE_MODE_SUPPORT_NO; yes is 1.
     */
    public static final int DEFAULT_REMOTE_MODE_SUPPORT = 0;
    
    public static final int ENUM_REMOTE_MODE_SUPPORT_NO = 0;
    
    public static final int ENUM_REMOTE_MODE_SUPPORT_YES = 1;
    
    public static final int ENUM_REMOTE_MODE_SUPPORT__COUNT = 2;
    
    
    public static final int MAX_LENGTH_SECONDARY_MWAR = 31;
    
    
    public static final int MAX_LENGTH_TERTIARY_MWAR = 31;
    
    
    /**
     * The default of 0 equals ENUM_AP_STATIC_ENABLE_DISABLE. Like mirrorMode and
     * apBridgingSupport, this on/off setting is an int pair 0/1 rather than a boolean.
     */
    public static final int DEFAULT_AP_STATIC_ENABLE = 0;
    
    public static final int ENUM_AP_STATIC_ENABLE_DISABLE = 0;
    
    public static final int ENUM_AP_STATIC_ENABLE_ENABLE = 1;
    
    public static final int ENUM_AP_STATIC_ENABLE__COUNT = 2;
    
    
    /**
     * Dotted-quad all-zero IPv4 text used as the starting staticIpAddress. The same text seeds
     * ipAddress in the constructor, the three controller address defaults and the name server
     * address default below.
     */
    public static final String DEFAULT_STATIC_IP_ADDRESS = "0.0.0.0";
    
    
    /**
     * The default of 0 equals ENUM_AP_BRIDGING_SUPPORT_DISABLE.
     */
    public static final int DEFAULT_AP_BRIDGING_SUPPORT = 0;
    
    public static final int ENUM_AP_BRIDGING_SUPPORT_DISABLE = 0;
    
    public static final int ENUM_AP_BRIDGING_SUPPORT_ENABLE = 1;
    
    public static final int ENUM_AP_BRIDGING_SUPPORT__COUNT = 2;
    
    
    /**
     * Length limit for groupVlanName, one more than the 31 used for the Mwar names.
     * setGroupVlanName does not enforce it.
     */
    public static final int MAX_LENGTH_GROUP_VLAN_NAME = 32;
    
    
    /**
     * Certificate type codes run 0 to 3. There is no DEFAULT constant; the apCertType field starts
     * at the literal 0, which is ENUM_AP_CERT_TYPE_UNKNOWN.
     */
    public static final int ENUM_AP_CERT_TYPE_UNKNOWN = 0;
    
    public static final int ENUM_AP_CERT_TYPE_MANUFACTURE_INSTALLED = 1;
    
    public static final int ENUM_AP_CERT_TYPE_SELF_SIGNED = 2;
    
    public static final int ENUM_AP_CERT_TYPE_LOCAL_SIGNIFICANCE = 3;
    
    public static final int ENUM_AP_CERT_TYPE__COUNT = 4;
    
    
    public static final boolean DEFAULT_CDP_ENABLE = false;
    
    
    public static final boolean DEFAULT_MFP_VALIDATION_ENABLE = false;
    
    
    public static final boolean DEFAULT_MFP_VALIDATION_ACTUAL = false;
    
    
    public static final String DEFAULT_SELECTED_COUNTRY_CODE = "";
    
    
    public static final String DEFAULT_CONFIGURABLE_COUNTRY_CODES = "";
    
    
    public static final String DEFAULT_AP_USR_NAME = "";
    
    
    /**
     * The limit of 80 is shared by the user name, the two AP passwords and the supplicant
     * credentials and password. None of the setters in this class compares string lengths.
     */
    public static final int MAX_LENGTH_AP_USR_NAME = 80;
    
    
    public static final String DEFAULT_AP_PWD = "";
    
    
    public static final int MAX_LENGTH_AP_PWD = 80;
    
    
    public static final String DEFAULT_ENABLE_PWD = "";
    
    
    public static final int MAX_LENGTH_ENABLE_PWD = 80;
    
    
    public static final boolean DEFAULT_OVERRIDE_CAPABLE = false;
    
    
    public static final String DEFAULT_SUPPLICANT_CREDENTIALS = "";
    
    
    public static final int MAX_LENGTH_SUPPLICANT_CREDENTIALS = 80;
    
    
    public static final String DEFAULT_SUPPLICANT_PASSWORD = "";
    
    
    public static final int MAX_LENGTH_SUPPLICANT_PASSWORD = 80;
    
    
    public static final boolean DEFAULT_OVERRIDE_SUPPLICANT = false;
    
    
    public static final long DEFAULT_LWAPP_UP_TIME = 0;
    
    
    public static final long DEFAULT_LWAPP_JOIN_TAKEN_TIME = 0;
    
    
    /**
     * The default of 0 equals ENUM_AP_LAST_REBOOT_REASON_NONE. The reason codes that follow run 0
     * to 20 without gaps.
     */
    public static final int DEFAULT_AP_LAST_REBOOT_REASON = 0;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_NONE = 0;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_DOT11G_MODE_CHANGE = 1;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_IP_ADDRESS_SET = 2;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_IP_ADDRESS_RESET = 3;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_REBOOT_FROM_CONTROLLER = 4;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_DHCP_FALLBACK_FAIL = 5;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_DISCOVERY_FAIL = 6;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_NO_JOIN_RESPONSE = 7;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_DENY_JOIN = 8;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_NO_CONFIG_RESPONSE = 9;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_CONFIG_CONTROLLER = 10;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_IMAGE_UPGRADE_SUCCESS = 11;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_IMAGE_OPCODE_INVALID = 12;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_IMAGE_CHECK_SUM_INVALID = 13;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_IMAGE_DATA_TIMEOUT = 14;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_CONFIG_FILE_INVALID = 15;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_IMAGE_DOWNLOAD_ERROR = 16;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_REBOOT_FROM_CONSOLE = 17;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_RAP_OVER_AIR = 18;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_BROWN_OUT = 19;
    
    public static final int ENUM_AP_LAST_REBOOT_REASON_CRASH = 20;
    
    /**
     * 21 codes for 0 through 20, so a value v is defined when 0 <= v < 21.
     */
    public static final int ENUM_AP_LAST_REBOOT_REASON__COUNT = 21;
    
    
    /**
     * The default of 5 equals ENUM_POE_STATUS_EXTERNAL, not the first code. These codes start at
     * 1, so 0 is undefined here.
     */
    public static final int DEFAULT_POE_STATUS = 5;
    
    public static final int ENUM_POE_STATUS_LOW = 1;
    
    public static final int ENUM_POE_STATUS_FIFTEENDOTFOUR = 2;
    
    public static final int ENUM_POE_STATUS_SIXTEENDOTEIGHT = 3;
    
    public static final int ENUM_POE_STATUS_NORMAL = 4;
    
    public static final int ENUM_POE_STATUS_EXTERNAL = 5;
    
    public static final int ENUM_POE_STATUS_MIXEDMODE = 6;
    
    /**
     * Six codes numbered 1 to 6, so the highest code equals the count.
     */
    public static final int ENUM_POE_STATUS__COUNT = 6;
    
    
    /**
     * The default of 1 equals ENUM_AP_PRIMARY_IP_ADDRESS_TYPE_IPV4, which matches the dotted IPv4
     * text in DEFAULT_AP_PRIMARY_IP_ADDRESS.
     */
    public static final int DEFAULT_AP_PRIMARY_IP_ADDRESS_TYPE = 1;
    
    public static final int ENUM_AP_PRIMARY_IP_ADDRESS_TYPE_UNKNOWN = 0;
    
    public static final int ENUM_AP_PRIMARY_IP_ADDRESS_TYPE_IPV4 = 1;
    
    public static final int ENUM_AP_PRIMARY_IP_ADDRESS_TYPE_IPV6 = 2;
    
    public static final int ENUM_AP_PRIMARY_IP_ADDRESS_TYPE_IPV4Z = 3;
    
    public static final int ENUM_AP_PRIMARY_IP_ADDRESS_TYPE_IPV6Z = 4;
    
    public static final int ENUM_AP_PRIMARY_IP_ADDRESS_TYPE_DNS = 16;
    
    /**
     * Counts the six defined codes 0, 1, 2, 3, 4 and 16, not the numeric span. The largest code is
     * 16, so a test of v < COUNT would reject the DNS code. The secondary, tertiary and
     * name-server type families follow the same rule.
     */
    public static final int ENUM_AP_PRIMARY_IP_ADDRESS_TYPE__COUNT = 6;
    
    
    public static final String DEFAULT_AP_PRIMARY_IP_ADDRESS = "0.0.0.0";
    
    
    /**
     * Same code set and default as the primary family: IPV4 by default, with 0 to 4 and 16
     * defined.
     */
    public static final int DEFAULT_AP_SECONDARY_IP_ADDRESS_TYPE = 1;
    
    public static final int ENUM_AP_SECONDARY_IP_ADDRESS_TYPE_UNKNOWN = 0;
    
    public static final int ENUM_AP_SECONDARY_IP_ADDRESS_TYPE_IPV4 = 1;
    
    public static final int ENUM_AP_SECONDARY_IP_ADDRESS_TYPE_IPV6 = 2;
    
    public static final int ENUM_AP_SECONDARY_IP_ADDRESS_TYPE_IPV4Z = 3;
    
    public static final int ENUM_AP_SECONDARY_IP_ADDRESS_TYPE_IPV6Z = 4;
    
    public static final int ENUM_AP_SECONDARY_IP_ADDRESS_TYPE_DNS = 16;
    
    public static final int ENUM_AP_SECONDARY_IP_ADDRESS_TYPE__COUNT = 6;
    
    
    public static final String DEFAULT_AP_SECONDARY_IP_ADDRESS = "0.0.0.0";
    
    
    /**
     * Same code set and default as the primary and secondary families; type and address are again
     * kept in separate fields.
     */
    public static final int DEFAULT_AP_TERTIARY_IP_ADDRESS_TYPE = 1;
    
    public static final int ENUM_AP_TERTIARY_IP_ADDRESS_TYPE_UNKNOWN = 0;
    
    public static final int ENUM_AP_TERTIARY_IP_ADDRESS_TYPE_IPV4 = 1;
    
    public static final int ENUM_AP_TERTIARY_IP_ADDRESS_TYPE_IPV6 = 2;
    
    public static final int ENUM_AP_TERTIARY_IP_ADDRESS_TYPE_IPV4Z = 3;
    
    public static final int ENUM_AP_TERTIARY_IP_ADDRESS_TYPE_IPV6Z = 4;
    
    public static final int ENUM_AP_TERTIARY_IP_ADDRESS_TYPE_DNS = 16;
    
    public static final int ENUM_AP_TERTIARY_IP_ADDRESS_TYPE__COUNT = 6;
    
    
    public static final String DEFAULT_AP_TERTIARY_IP_ADDRESS = "0.0.0.0";
    
    
    /**
     * The default of 0 equals ENUM_AUDIT_STATUS_NOT_AVAILABLE. Codes run 0 to 4 with a count of 5.
     */
    public static final int DEFAULT_AUDIT_STATUS = 0;
    
    public static final int ENUM_AUDIT_STATUS_NOT_AVAILABLE = 0;
    
    public static final int ENUM_AUDIT_STATUS_MISMATCH = 1;
    
    public static final int ENUM_AUDIT_STATUS_IDENTICAL = 2;
    
    public static final int ENUM_AUDIT_STATUS_NOT_REACHABLE = 3;
    
    public static final int ENUM_AUDIT_STATUS_IN_DOWNLOADING_STATE = 4;
    
    public static final int ENUM_AUDIT_STATUS__COUNT = 5;
    
    
    public static final long DEFAULT_AUDIT_TIME = 0;
    
    
    public static final long DEFAULT_AUDIT_REPORT_ID = 0;
    
    
    public static final String DEFAULT_LAST_KNOWN_WLC_IP_ADDRESS = "";
    
    
    /**
     * The default of 1 equals ENUM_AP_FAILOVER_PRIORITY_LOW. Codes run 1 to 4, so 0 is not a
     * defined priority.
     */
    public static final int DEFAULT_AP_FAILOVER_PRIORITY = 1;
    
    public static final int ENUM_AP_FAILOVER_PRIORITY_LOW = 1;
    
    public static final int ENUM_AP_FAILOVER_PRIORITY_MEDIUM = 2;
    
    public static final int ENUM_AP_FAILOVER_PRIORITY_HIGH = 3;
    
    public static final int ENUM_AP_FAILOVER_PRIORITY_CRITICAL = 4;
    
    public static final int ENUM_AP_FAILOVER_PRIORITY__COUNT = 4;
    
    
    public static final boolean DEFAULT_AP_TELNET_STATUS = false;
    
    
    public static final boolean DEFAULT_AP_SSHSTATUS = false;
    
    
    public static final boolean DEFAULT_PRE_STANDARD_STATE = false;
    
    
    /**
     * The default of 1 equals ENUM_POWER_INJECTOR_SELECTION_UNKNOWN. Codes run 1 to 3.
     */
    public static final int DEFAULT_POWER_INJECTOR_SELECTION = 1;
    
    public static final int ENUM_POWER_INJECTOR_SELECTION_UNKNOWN = 1;
    
    public static final int ENUM_POWER_INJECTOR_SELECTION_INSTALLED = 2;
    
    public static final int ENUM_POWER_INJECTOR_SELECTION_OVERRIDE = 3;
    
    public static final int ENUM_POWER_INJECTOR_SELECTION__COUNT = 3;
    
    
    public static final boolean DEFAULT_POWER_INJECTOR_STATE = false;
    
    
    public static final boolean DEFAULT_LINK_LATENCY_ENABLE = false;
    
    
    public static final boolean DEFAULT_LINK_LATENCY_RESET = false;
    
    
    public static final String DEFAULT_AP_DOMAIN_NAME = "";
    
    
    /**
     * The default of 1 equals ENUM_NAME_SERVER_ADDR_TYPE_IPV4, which pairs with the dotted IPv4
     * text of DEFAULT_NAME_SERVER_IPADDRESS.
     */
    public static final int DEFAULT_NAME_SERVER_ADDR_TYPE = 1;
    
    public static final int ENUM_NAME_SERVER_ADDR_TYPE_UNKNOWN = 0;
    
    public static final int ENUM_NAME_SERVER_ADDR_TYPE_IPV4 = 1;
    
    public static final int ENUM_NAME_SERVER_ADDR_TYPE_IPV6 = 2;
    
    public static final int ENUM_NAME_SERVER_ADDR_TYPE_IPV4Z = 3;
    
    public static final int ENUM_NAME_SERVER_ADDR_TYPE_IPV6Z = 4;
    
    public static final int ENUM_NAME_SERVER_ADDR_TYPE_DNS = 16;
    
    /**
     * Six codes (0 to 4 and 16), the same layout as the AP address types, so the count is not an
     * upper bound.
     */
    public static final int ENUM_NAME_SERVER_ADDR_TYPE__COUNT = 6;
    
    
    public static final String DEFAULT_NAME_SERVER_IPADDRESS = "0.0.0.0";
    
    
    public static final boolean DEFAULT_AP_ENCRYPTION_ENABLE = false;
    
    
    public static final boolean DEFAULT_AP_ENCRYPTION_SUPPORTED = false;
    
    
    public static final boolean DEFAULT_HREAP_OFFICE_EXTEND_AP_ENABLE = false;
    
    
    public static final boolean DEFAULT_HREAP_AP_LEAST_LATENCY_JOIN_ENABLE = false;
    
    
    public static final boolean DEFAULT_HREAP_OFFICE_EXTEND_AP_RESET_SSID = false;
    
    
    public static final boolean DEFAULT_ROGUE_DETECTION_ENABLED = false;
    
    
    
    
    //attaches - references
    protected List<ManagedObject> lazyLradTemplateApplyReports;
    /**
     * Single reference rather than a list. getAssociatedSwitch returns it as stored, so unlike the
     * list getters it can return null.
     */
    protected Switch lazyAssociatedSwitch;
    
    //attaches - children
    private List<ManagedObject>  lazyMeshPacketQueueStatss;
    /**
     * Child lists start null. They are filled through the setters, or by the public getters, which
     * store a new empty ArrayList the first time they read null.
     */
    private List<ManagedObject>  lazyLradIfEthernets;
    private List<ManagedObject>  lazyLradMeshNeighborss;
    private List<ManagedObject>  lazyLradIfs;
    private List<ManagedObject>  lazyCdpApNeighborss;
    private List<ManagedObject>  lazyLradMeshNodes;
    private List<ManagedObject>  lazyMeshBatteryStats;
    
    /**
     * Each value spells the exact name of the lazy field it labels; for example, ASSOCIATED_SWITCH
     * is "lazyAssociatedSwitch", so renaming a field means changing its constant too. The getters
     * pass different keys, such as "associatedSwitch", to dereferenceObject and
     * dereferenceCollection.
     */
    public static final String LRAD_TEMPLATE_APPLY_REPORTS = "lazyLradTemplateApplyReports";
    public static final String ASSOCIATED_SWITCH = "lazyAssociatedSwitch";
    public static final String MESH_PACKET_QUEUE_STATSS = "lazyMeshPacketQueueStatss";
    public static final String LRAD_IF_ETHERNETS = "lazyLradIfEthernets";
    public static final String LRAD_MESH_NEIGHBORSS = "lazyLradMeshNeighborss";
    public static final String LRAD_IFS = "lazyLradIfs";
    public static final String CDP_AP_NEIGHBORSS = "lazyCdpApNeighborss";
    public static final String LRAD_MESH_NODES = "lazyLradMeshNodes";
    public static final String MESH_BATTERY_STATS = "lazyMeshBatteryStats";
    /**
     * Property-name strings for the attributes. Several, such as MAC_ADDRESS, LRAD_NAME and
     * IP_ADDRESS, name properties with no field declared in this class; ipAddress is assigned in
     * the constructor but declared elsewhere in the hierarchy.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String LRAD_NAME = "lradName";
    public static final String LOCATION = "location";
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String MONITOR_ONLY_MODE = "monitorOnlyMode";
    public static final String AP_WIPS_ENABLE = "apWipsEnable";
    public static final String AP_MONITOR_MODE_OPTIMIZATION = "apMonitorModeOptimization";
    public static final String OPERATIONAL_STATUS = "operationalStatus";
    public static final String SOFTWARE_VERSION = "softwareVersion";
    public static final String BOOT_VERSION = "bootVersion";
    public static final String PRIMARY_MWAR = "primaryMwar";
    public static final String RESET = "reset";
    public static final String STATS_COLLECTION_INTERVAL = "statsCollectionInterval";
    public static final String SWITCH_PORT = "switchPort";
    public static final String MODEL = "model";
    public static final String SERIAL_NUMBER = "serialNumber";
    public static final String CLEAR_CONFIG = "clearConfig";
    public static final String MIRROR_MODE = "mirrorMode";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String REMOTE_MODE_SUPPORT = "remoteModeSupport";
    public static final String SECONDARY_MWAR = "secondaryMwar";
    public static final String TERTIARY_MWAR = "tertiaryMwar";
    public static final String AP_TYPE = "apType";
    public static final String AP_STATIC_ENABLE = "apStaticEnable";
    public static final String AP_NETMASK = "apNetmask";
    public static final String AP_GATEWAY_IP_ADDRESS = "apGatewayIpAddress";
    public static final String STATIC_IP_ADDRESS = "staticIpAddress";
    public static final String AP_BRIDGING_SUPPORT = "apBridgingSupport";
    public static final String GROUP_VLAN_NAME = "groupVlanName";
    public static final String IOS_VERSION = "iosVersion";
    public static final String AP_CERT_TYPE = "apCertType";
    public static final String ETHERNET_MAC = "ethernetMac";
    public static final String NUM_OF_SLOTS = "numOfSlots";
    public static final String CDP_ENABLE = "cdpEnable";
    public static final String MFP_VALIDATION_ENABLE = "mfpValidationEnable";
    public static final String MFP_VALIDATION_ACTUAL = "mfpValidationActual";
    public static final String SELECTED_COUNTRY_CODE = "selectedCountryCode";
    public static final String CONFIGURABLE_COUNTRY_CODES = "configurableCountryCodes";
    public static final String AP_USR_NAME = "apUsrName";
    /**
     * For the three passwords, the property name points at the persisted encrypted field
     * (apPwdEncrypted here), not at the transient plain apPwd.
     */
    public static final String AP_PWD = "apPwdEncrypted";
    public static final String ENABLE_PWD = "enablePwdEncrypted";
    public static final String OVERRIDE_CAPABLE = "overrideCapable";
    public static final String SUPPLICANT_CREDENTIALS = "supplicantCredentials";
    public static final String SUPPLICANT_PASSWORD = "supplicantPasswordEncrypted";
    public static final String OVERRIDE_SUPPLICANT = "overrideSupplicant";
    public static final String AP_UP_TIME = "apUpTime";
    public static final String LWAPP_UP_TIME = "lwappUpTime";
    public static final String LWAPP_JOIN_TAKEN_TIME = "lwappJoinTakenTime";
    public static final String AP_LAST_REBOOT_REASON = "apLastRebootReason";
    public static final String POE_STATUS = "poeStatus";
    public static final String AP_PRIMARY_IP_ADDRESS_TYPE = "apPrimaryIpAddressType";
    public static final String AP_PRIMARY_IP_ADDRESS = "apPrimaryIpAddress";
    public static final String AP_SECONDARY_IP_ADDRESS_TYPE = "apSecondaryIpAddressType";
    public static final String AP_SECONDARY_IP_ADDRESS = "apSecondaryIpAddress";
    public static final String AP_TERTIARY_IP_ADDRESS_TYPE = "apTertiaryIpAddressType";
    public static final String AP_TERTIARY_IP_ADDRESS = "apTertiaryIpAddress";
    public static final String AUDIT_STATUS = "auditStatus";
    public static final String AUDIT_TIME = "auditTime";
    public static final String AUDIT_REPORT_ID = "auditReportId";
    public static final String LAST_KNOWN_WLC_IP_ADDRESS = "lastKnownWlcIpAddress";
    public static final String WCS_ADDRESS = "wcsAddress";
    public static final String AP_FAILOVER_PRIORITY = "apFailoverPriority";
    public static final String AP_TELNET_STATUS = "apTelnetStatus";
    public static final String AP_SSHSTATUS = "apSSHStatus";
    public static final String PHYSICAL_INDEX = "physicalIndex";
    public static final String PRE_STANDARD_STATE = "preStandardState";
    public static final String POWER_INJECTOR_SELECTION = "powerInjectorSelection";
    public static final String POWER_INJECTOR_MACADDR = "powerInjectorMacaddr";
    public static final String POWER_INJECTOR_STATE = "powerInjectorState";
    public static final String LINK_LATENCY_ENABLE = "linkLatencyEnable";
    public static final String LINK_LATENCY_RESET = "linkLatencyReset";
    public static final String LINK_LATENCY_STATS_CURRENT = "linkLatencyStatsCurrent";
    public static final String LINK_LATENCY_STATS_MIN = "linkLatencyStatsMin";
    public static final String LINK_LATENCY_STATS_MAX = "linkLatencyStatsMax";
    public static final String AP_DOMAIN_NAME = "apDomainName";
    public static final String NAME_SERVER_ADDR_TYPE = "nameServerAddrType";
    public static final String NAME_SERVER_IPADDRESS = "nameServerIPAddress";
    public static final String AP_ENCRYPTION_ENABLE = "apEncryptionEnable";
    public static final String AP_ENCRYPTION_SUPPORTED = "apEncryptionSupported";
    public static final String HREAP_OFFICE_EXTEND_AP_ENABLE = "hreapOfficeExtendApEnable";
    public static final String HREAP_AP_LEAST_LATENCY_JOIN_ENABLE = "hreapApLeastLatencyJoinEnable";
    public static final String HREAP_OFFICE_EXTEND_AP_RESET_SSID = "hreapOfficeExtendApResetSSID";
    public static final String ROGUE_DETECTION_ENABLED = "rogueDetectionEnabled";
    public static final String TCP_MSS_ADJUST = "tcpMssAdjust";

    
    //attributes
    protected int monitorOnlyMode = DEFAULT_MONITOR_ONLY_MODE;
    /**
     * Every attribute starts at its DEFAULT_ constant or at a literal, so a new object already
     * holds its defaults. The ones that start at null or a bare 0 have no DEFAULT_ constant.
     */
    protected boolean apWipsEnable = DEFAULT_AP_WIPS_ENABLE;
    protected int apMonitorModeOptimization = DEFAULT_AP_MONITOR_MODE_OPTIMIZATION;
    protected int operationalStatus = DEFAULT_OPERATIONAL_STATUS;
    protected String bootVersion = null;
    protected String primaryMwar = null;
    protected int reset = DEFAULT_RESET;
    protected int statsCollectionInterval = DEFAULT_STATS_COLLECTION_INTERVAL;
    protected int switchPort = 0;
    protected int clearConfig = 0;
    protected int mirrorMode = DEFAULT_MIRROR_MODE;
    protected int remoteModeSupport = DEFAULT_REMOTE_MODE_SUPPORT;
    protected String secondaryMwar = null;
    protected String tertiaryMwar = null;
    protected int apStaticEnable = DEFAULT_AP_STATIC_ENABLE;
    protected String staticIpAddress = DEFAULT_STATIC_IP_ADDRESS;
    protected int apBridgingSupport = DEFAULT_AP_BRIDGING_SUPPORT;
    protected String groupVlanName = null;
    protected String iosVersion = null;
    protected int apCertType = 0;
    protected int numOfSlots = 0;
    protected boolean cdpEnable = DEFAULT_CDP_ENABLE;
    protected boolean mfpValidationEnable = DEFAULT_MFP_VALIDATION_ENABLE;
    protected boolean mfpValidationActual = DEFAULT_MFP_VALIDATION_ACTUAL;
    protected String selectedCountryCode = DEFAULT_SELECTED_COUNTRY_CODE;
    protected String configurableCountryCodes = DEFAULT_CONFIGURABLE_COUNTRY_CODES;
    protected String apUsrName = DEFAULT_AP_USR_NAME;
    /**
     * Transient plain value, which Java serialization leaves out; the persisted copy is
     * apPwdEncrypted. getApPwd and setApPwd call decryptThisObject before using it whenever
     * isDecrypted is false.
     */
    protected transient String apPwd = null;
    /**
     * Persisted form of the AP password. setApPwdEncrypted writes it directly with no decrypt or
     * encrypt step, while setApPwd goes through encryptFields instead.
     */
    protected String apPwdEncrypted = DEFAULT_AP_PWD;
    /**
     * Transient plain enable password, paired with enablePwdEncrypted in the same way apPwd is
     * paired with apPwdEncrypted.
     */
    protected transient String enablePwd = null;
    protected String enablePwdEncrypted = DEFAULT_ENABLE_PWD;
    protected boolean overrideCapable = DEFAULT_OVERRIDE_CAPABLE;
    protected String supplicantCredentials = DEFAULT_SUPPLICANT_CREDENTIALS;
    /**
     * Transient plain supplicant password, paired with supplicantPasswordEncrypted.
     * supplicantCredentials next to it has no such pair.
     */
    protected transient String supplicantPassword = null;
    protected String supplicantPasswordEncrypted = DEFAULT_SUPPLICANT_PASSWORD;
    protected boolean overrideSupplicant = DEFAULT_OVERRIDE_SUPPLICANT;
    protected long lwappUpTime = DEFAULT_LWAPP_UP_TIME;
    protected long lwappJoinTakenTime = DEFAULT_LWAPP_JOIN_TAKEN_TIME;
    protected int apLastRebootReason = DEFAULT_AP_LAST_REBOOT_REASON;
    protected int poeStatus = DEFAULT_POE_STATUS;
    protected int apPrimaryIpAddressType = DEFAULT_AP_PRIMARY_IP_ADDRESS_TYPE;
    protected String apPrimaryIpAddress = DEFAULT_AP_PRIMARY_IP_ADDRESS;
    protected int apSecondaryIpAddressType = DEFAULT_AP_SECONDARY_IP_ADDRESS_TYPE;
    protected String apSecondaryIpAddress = DEFAULT_AP_SECONDARY_IP_ADDRESS;
    protected int apTertiaryIpAddressType = DEFAULT_AP_TERTIARY_IP_ADDRESS_TYPE;
    protected String apTertiaryIpAddress = DEFAULT_AP_TERTIARY_IP_ADDRESS;
    protected int auditStatus = DEFAULT_AUDIT_STATUS;
    protected long auditTime = DEFAULT_AUDIT_TIME;
    protected long auditReportId = DEFAULT_AUDIT_REPORT_ID;
    protected String lastKnownWlcIpAddress = DEFAULT_LAST_KNOWN_WLC_IP_ADDRESS;
    protected int apFailoverPriority = DEFAULT_AP_FAILOVER_PRIORITY;
    protected boolean apTelnetStatus = DEFAULT_AP_TELNET_STATUS;
    protected boolean apSSHStatus = DEFAULT_AP_SSHSTATUS;
    protected int physicalIndex = 0;
    protected boolean preStandardState = DEFAULT_PRE_STANDARD_STATE;
    protected int powerInjectorSelection = DEFAULT_POWER_INJECTOR_SELECTION;
    protected String powerInjectorMacaddr = null;
    protected boolean powerInjectorState = DEFAULT_POWER_INJECTOR_STATE;
    protected boolean linkLatencyEnable = DEFAULT_LINK_LATENCY_ENABLE;
    protected boolean linkLatencyReset = DEFAULT_LINK_LATENCY_RESET;
    protected int linkLatencyStatsCurrent = 0;
    protected int linkLatencyStatsMin = 0;
    protected int linkLatencyStatsMax = 0;
    protected String apDomainName = DEFAULT_AP_DOMAIN_NAME;
    protected int nameServerAddrType = DEFAULT_NAME_SERVER_ADDR_TYPE;
    protected String nameServerIPAddress = DEFAULT_NAME_SERVER_IPADDRESS;
    protected boolean apEncryptionEnable = DEFAULT_AP_ENCRYPTION_ENABLE;
    protected boolean apEncryptionSupported = DEFAULT_AP_ENCRYPTION_SUPPORTED;
    protected boolean hreapOfficeExtendApEnable = DEFAULT_HREAP_OFFICE_EXTEND_AP_ENABLE;
    protected boolean hreapApLeastLatencyJoinEnable = DEFAULT_HREAP_AP_LEAST_LATENCY_JOIN_ENABLE;
    protected boolean hreapOfficeExtendApResetSSID = DEFAULT_HREAP_OFFICE_EXTEND_AP_RESET_SSID;
    protected boolean rogueDetectionEnabled = DEFAULT_ROGUE_DETECTION_ENABLED;
    protected int tcpMssAdjust = 0;
    
    /**
     * These assignments run after super(), so they replace whatever BaseAp's constructor left in
     * ipAddress and apUpTime. ipAddress gets the same dotted zero text used for the other address
     * defaults.
     */
    public LradCG() {
        super();
        ipAddress = "0.0.0.0";
        apUpTime = 0;
    }
    
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete Lrad class rather than this abstract one, so any subclass instance
        // that does not override this answers Lrad.
        return Lrad.class;
    }

    /**
     * Raw accessor for the lazy field. It returns the field as stored, possibly null, with no
     * detach check and no empty-list substitution.
     */
    public List<ManagedObject> getLazyLradTemplateApplyReports() {
        return this.lazyLradTemplateApplyReports;
    }

    /**
     * Stores the given list by reference. While the object is attached, later adds through
     * addToLradTemplateApplyReports change that same list.
     */
    public void setLazyLradTemplateApplyReports(List<ManagedObject> a_lradTemplateApplyReports) {
        this.lazyLradTemplateApplyReports = a_lradTemplateApplyReports;
    }

    /**
     * Public read of the relation. A detached object goes through dereferenceCollection and an
     * attached one reads the lazy field. Either way, a null result is replaced by a new empty
     * ArrayList that is also stored in the lazy field, so callers never get null.
     */
    public List<ManagedObject> getLradTemplateApplyReports() {
        List<ManagedObject> result = null;
	    
	    // isDetached alone picks the source; the lazy field is not consulted at all on the
	    // detached branch, even if it holds a list.
	    if(isDetached()) {
	        // The detached key is the relation name without the lazy prefix, unlike the value of
	        // LRAD_TEMPLATE_APPLY_REPORTS.
	        result = (List<ManagedObject>)dereferenceCollection("lradTemplateApplyReports");
	    }
	    else {
	        result = getLazyLradTemplateApplyReports();
	    }
	    
	    // Worked case, attached: the lazy field is null, so a new empty list is stored and
	    // returned, and a second call returns that same list. Detached: if dereferencing yields
	    // null, the empty list still goes into the lazy field, but the next detached call asks
	    // dereferenceCollection again.
	    if(result == null) {
	        result = new ArrayList<ManagedObject>();
	        // Storing the new list means later add and remove calls change the list that later
	        // reads return, instead of a throwaway copy.
	        setLazyLradTemplateApplyReports(result);
	    }
	    
	    return result;
    }

    /**
     * Plain alias for setLazyLradTemplateApplyReports; it does not consult isDetached.
     */
    public void setLradTemplateApplyReports(List<ManagedObject> a_lradTemplateApplyReports) {
        this.setLazyLradTemplateApplyReports(a_lradTemplateApplyReports);
    }
    
    /**
     * Goes through the public getter, so it never meets a null list. The element lands in
     * whichever list the getter returned, which is the dereferenced one while detached.
     */
    public void addToLradTemplateApplyReports(ManagedObject element) {
        getLradTemplateApplyReports().add(element);
    }

    /**
     * List.remove(Object) removes only the first element equal to the argument and changes nothing
     * when no element matches.
     */
    public void removeFromLradTemplateApplyReports(ManagedObject element) {
        getLradTemplateApplyReports().remove(element);
    }

    /**
     * Raw accessor; it returns the stored reference with no detach check.
     */
    public Switch getLazyAssociatedSwitch() {
        return this.lazyAssociatedSwitch;
    }

    public void setLazyAssociatedSwitch(Switch a_associatedSwitch) {
        this.lazyAssociatedSwitch = a_associatedSwitch;
    }

    /**
     * Same detach split as the list getters, but using dereferenceObject with the key
     * "associatedSwitch" and no default: a null from either branch is returned as is.
     */
    public Switch getAssociatedSwitch() {
        Switch result = null;
        
        if(isDetached()) {
            result = (Switch)dereferenceObject("associatedSwitch");
        }
        else {
            result = getLazyAssociatedSwitch(); 
        }

        return result;
    }

    /**
     * Writes only the lazy field; nothing here links the switch back to this object.
     */
    public void setAssociatedSwitch(Switch a_associatedSwitch) {
        this.setLazyAssociatedSwitch(a_associatedSwitch);
    }


    public List<ManagedObject> getLazyMeshPacketQueueStatss() {
        return this.lazyMeshPacketQueueStatss;
    }

    public void setLazyMeshPacketQueueStatss(List<ManagedObject> a_MeshPacketQueueStatss) {
        this.lazyMeshPacketQueueStatss = a_MeshPacketQueueStatss;
    }

    /**
     * Same lookup as getLradTemplateApplyReports, using the detached key "MeshPacketQueueStatss".
     * The first read that finds null stores an empty list in lazyMeshPacketQueueStatss.
     */
    public List<ManagedObject> getMeshPacketQueueStatss() {
        List<ManagedObject> result = null;
	    
	    if(isDetached()) {
	        result = (List<ManagedObject>)dereferenceCollection("MeshPacketQueueStatss");
	    }
	    else {
	        result = getLazyMeshPacketQueueStatss();
	    }
	    
	    if(result == null) {
	        result = new ArrayList<ManagedObject>();
	        setLazyMeshPacketQueueStatss(result);
	    }
	    
	    return result;
    }

    public void setMeshPacketQueueStatss(List<ManagedObject> a_MeshPacketQueueStatss) {
        this.setLazyMeshPacketQueueStatss(a_MeshPacketQueueStatss);
    }
    
    /**
     * Adds to the list that getMeshPacketQueueStatss returns, which first creates and stores an
     * empty one when needed.
     */
    public void addToMeshPacketQueueStatss(ManagedObject element) {
        getMeshPacketQueueStatss().add(element);
    }

    public void removeFromMeshPacketQueueStatss(ManagedObject element) {
        getMeshPacketQueueStatss().remove(element);
    }



    

    public List<ManagedObject> getLazyLradIfEthernets() {
        return this.lazyLradIfEthernets;
    }

    public void setLazyLradIfEthernets(List<ManagedObject> a_LradIfEthernets) {
        this.lazyLradIfEthernets = a_LradIfEthernets;
    }

    /**
     * Same detach-or-lazy lookup with the empty-list default, keyed "LradIfEthernets" when
     * detached.
     */
    public List<ManagedObject> getLradIfEthernets() {
        List<ManagedObject> result = null;
	    
	    if(isDetached()) {
	        result = (List<ManagedObject>)dereferenceCollection("LradIfEthernets");
	    }
	    else {
	        result = getLazyLradIfEthernets();
	    }
	    
	    if(result == null) {
	        result = new ArrayList<ManagedObject>();
	        setLazyLradIfEthernets(result);
	    }
	    
	    return result;
    }

    public void setLradIfEthernets(List<ManagedObject> a_LradIfEthernets) {
        this.setLazyLradIfEthernets(a_LradIfEthernets);
    }
    
    /**
     * Relies on the getter's null replacement, so the first add on an empty relation creates the
     * stored list.
     */
    public void addToLradIfEthernets(ManagedObject element) {
        getLradIfEthernets().add(element);
    }

    public void removeFromLradIfEthernets(ManagedObject element) {
        getLradIfEthernets().remove(element);
    }



    

    public List<ManagedObject> getLazyLradMeshNeighborss() {
        return this.lazyLradMeshNeighborss;
    }

    public void setLazyLradMeshNeighborss(List<ManagedObject> a_LradMeshNeighborss) {
        this.lazyLradMeshNeighborss = a_LradMeshNeighborss;
    }

    /**
     * Same pattern, keyed "LradMeshNeighborss" when detached; the doubled s in the key and method
     * names is kept as is.
     */
    public List<ManagedObject> getLradMeshNeighborss() {
        List<ManagedObject> result = null;
	    
	    if(isDetached()) {
	        result = (List<ManagedObject>)dereferenceCollection("LradMeshNeighborss");
	    }
	    else {
	        result = getLazyLradMeshNeighborss();
	    }
	    
	    if(result == null) {
	        result = new ArrayList<ManagedObject>();
	        setLazyLradMeshNeighborss(result);
	    }
	    
	    return result;
    }

    public void setLradMeshNeighborss(List<ManagedObject> a_LradMeshNeighborss) {
        this.setLazyLradMeshNeighborss(a_LradMeshNeighborss);
    }
    
    public void addToLradMeshNeighborss(ManagedObject element) {
        getLradMeshNeighborss().add(element);
    }

    public void removeFromLradMeshNeighborss(ManagedObject element) {
        getLradMeshNeighborss().remove(element);
    }

    public List<ManagedObject> getLazyLradIfs() {
        return this.lazyLradIfs;
    }

    public void setLazyLradIfs(List<ManagedObject> a_LradIfs) {
        this.lazyLradIfs = a_LradIfs;
    }

    /**
     * Same pattern, keyed "LradIfs" when detached.
     */
    public <T extends ManagedObject> List<T> getLradIfs() {
        List<ManagedObject> result = null;
	    
	    if(isDetached()) {
	        result = (List<ManagedObject>)dereferenceCollection("LradIfs");
	    }
	    else {
	        result = getLazyLradIfs();
	    }
	    
	    if(result == null) {
	        result = new ArrayList<ManagedObject>();
	        setLazyLradIfs(result);
	    }
	    
	    return (List<T>) result;
    }

    public void setLradIfs(List<ManagedObject> a_LradIfs) {
        this.setLazyLradIfs(a_LradIfs);
    }
    
    public void addToLradIfs(ManagedObject element) {
        getLradIfs().add(element);
    }

    public void removeFromLradIfs(ManagedObject element) {
        getLradIfs().remove(element);
    }


    public List<ManagedObject> getLazyCdpApNeighborss() {
        return this.lazyCdpApNeighborss;
    }

    public void setLazyCdpApNeighborss(List<ManagedObject> a_CdpApNeighborss) {
        this.lazyCdpApNeighborss = a_CdpApNeighborss;
    }

    /**
     * Same pattern, keyed "CdpApNeighborss" when detached.
     */
    public List<ManagedObject> getCdpApNeighborss() {
        List<ManagedObject> result = null;
	    
	    if(isDetached()) {
	        result = (List<ManagedObject>)dereferenceCollection("CdpApNeighborss");
	    }
	    else {
	        result = getLazyCdpApNeighborss();
	    }
	    
	    if(result == null) {
	        result = new ArrayList<ManagedObject>();
	        setLazyCdpApNeighborss(result);
	    }
	    
	    return result;
    }

    public void setCdpApNeighborss(List<ManagedObject> a_CdpApNeighborss) {
        this.setLazyCdpApNeighborss(a_CdpApNeighborss);
    }
    
    public void addToCdpApNeighborss(ManagedObject element) {
        getCdpApNeighborss().add(element);
    }

    public void removeFromCdpApNeighborss(ManagedObject element) {
        getCdpApNeighborss().remove(element);
    }


    public List<ManagedObject> getLazyLradMeshNodes() {
        return this.lazyLradMeshNodes;
    }

    public void setLazyLradMeshNodes(List<ManagedObject> a_LradMeshNodes) {
        this.lazyLradMeshNodes = a_LradMeshNodes;
    }

    /**
     * Same pattern, keyed "LradMeshNodes" when detached.
     */
    public List<ManagedObject> getLradMeshNodes() {
        List<ManagedObject> result = null;
	    
	    if(isDetached()) {
	        result = (List<ManagedObject>)dereferenceCollection("LradMeshNodes");
	    }
	    else {
	        result = getLazyLradMeshNodes();
	    }
	    
	    if(result == null) {
	        result = new ArrayList<ManagedObject>();
	        setLazyLradMeshNodes(result);
	    }
	    
	    return result;
    }

    public void setLradMeshNodes(List<ManagedObject> a_LradMeshNodes) {
        this.setLazyLradMeshNodes(a_LradMeshNodes);
    }
    
    public void addToLradMeshNodes(ManagedObject element) {
        getLradMeshNodes().add(element);
    }

    public void removeFromLradMeshNodes(ManagedObject element) {
        getLradMeshNodes().remove(element);
    }


    public List<ManagedObject> getLazyMeshBatteryStats() {
        return this.lazyMeshBatteryStats;
    }

    public void setLazyMeshBatteryStats(List<ManagedObject> a_MeshBatteryStats) {
        this.lazyMeshBatteryStats = a_MeshBatteryStats;
    }

    /**
     * Same pattern, keyed "MeshBatteryStats" when detached. This is the last of the seven child
     * relations that propagatePartitionMask walks.
     */
    public List<ManagedObject> getMeshBatteryStats() {
        List<ManagedObject> result = null;
	    
	    if(isDetached()) {
	        result = (List<ManagedObject>)dereferenceCollection("MeshBatteryStats");
	    }
	    else {
	        result = getLazyMeshBatteryStats();
	    }
	    
	    if(result == null) {
	        result = new ArrayList<ManagedObject>();
	        setLazyMeshBatteryStats(result);
	    }
	    
	    return result;
    }

    public void setMeshBatteryStats(List<ManagedObject> a_MeshBatteryStats) {
        this.setLazyMeshBatteryStats(a_MeshBatteryStats);
    }
    
    public void addToMeshBatteryStats(ManagedObject element) {
        getMeshBatteryStats().add(element);
    }

    public void removeFromMeshBatteryStats(ManagedObject element) {
        getMeshBatteryStats().remove(element);
    }


    public int getMonitorOnlyMode() {
        return monitorOnlyMode;
    }
    
    /**
     * Stores any int. The ENUM_MONITOR_ONLY_MODE_ codes are 0 to 5, and nothing here rejects other
     * values.
     */
    public void setMonitorOnlyMode(int a_monitorOnlyMode) {
        this.monitorOnlyMode = a_monitorOnlyMode; 
    }
    
    

    public boolean getApWipsEnable() {
        return apWipsEnable;
    }
    
    public void setApWipsEnable(boolean a_apWipsEnable) {
        this.apWipsEnable = a_apWipsEnable; 
    }
    
    

    public int getApMonitorModeOptimization() {
        return apMonitorModeOptimization;
    }
    
    /**
     * Codes run 1 to 4, and the field starts at 4, the NONE code. Values outside that range are
     * stored unchecked.
     */
    public void setApMonitorModeOptimization(int a_apMonitorModeOptimization) {
        this.apMonitorModeOptimization = a_apMonitorModeOptimization; 
    }
    
    

    public int getOperationalStatus() {
        return operationalStatus;
    }
    
    /**
     * Codes run 1 to 3; the field starts at 1, REGISTERED.
     */
    public void setOperationalStatus(int a_operationalStatus) {
        this.operationalStatus = a_operationalStatus; 
    }
    
    

    public String getBootVersion() {
        return bootVersion;
    }
    
    public void setBootVersion(String a_bootVersion) {
        this.bootVersion = a_bootVersion; 
    }
    
    

    public String getPrimaryMwar() {
        return primaryMwar;
    }
    
    /**
     * No check against MAX_LENGTH_PRIMARY_MWAR (31); a longer or null name is stored as given.
     */
    public void setPrimaryMwar(String a_primaryMwar) {
        this.primaryMwar = a_primaryMwar; 
    }
    
    

    public int getReset() {
        return reset;
    }
    
    /**
     * ENUM_RESET_RESET is 1. The field holds only the code; nothing in this class acts on it.
     */
    public void setReset(int a_reset) {
        this.reset = a_reset; 
    }
    
    

    public int getStatsCollectionInterval() {
        return statsCollectionInterval;
    }
    
    /**
     * Takes an int while MIN_ and MAX_STATS_COLLECTION_INTERVAL are longs. Values outside 0 to
     * 65535 are stored without complaint.
     */
    public void setStatsCollectionInterval(int a_statsCollectionInterval) {
        this.statsCollectionInterval = a_statsCollectionInterval; 
    }
    
    

    public int getSwitchPort() {
        return switchPort;
    }
    
    /**
     * switchPort starts at the literal 0 and has no DEFAULT constant.
     */
    public void setSwitchPort(int a_switchPort) {
        this.switchPort = a_switchPort; 
    }
    
    

    public int getClearConfig() {
        return clearConfig;
    }
    
    /**
     * ENUM_CLEAR_CONFIG_CLEAR is 1 and ENUM_CLEAR_CONFIG_DEFAULT is 0; the value is stored
     * unchecked.
     */
    public void setClearConfig(int a_clearConfig) {
        this.clearConfig = a_clearConfig; 
    }
    
    

    public int getMirrorMode() {
        return mirrorMode;
    }
    
    public void setMirrorMode(int a_mirrorMode) {
        this.mirrorMode = a_mirrorMode; 
    }
    
    

    public int getRemoteModeSupport() {
        return remoteModeSupport;
    }
    
    public void setRemoteModeSupport(int a_remoteModeSupport) {
        this.remoteModeSupport = a_remoteModeSupport; 
    }
    
    

    public String getSecondaryMwar() {
        return secondaryMwar;
    }
    
    public void setSecondaryMwar(String a_secondaryMwar) {
        this.secondaryMwar = a_secondaryMwar; 
    }
    
    

    public String getTertiaryMwar() {
        return tertiaryMwar;
    }
    
    public void setTertiaryMwar(String a_tertiaryMwar) {
        this.tertiaryMwar = a_tertiaryMwar; 
    }
    
    

    public int getApStaticEnable() {
        return apStaticEnable;
    }
    
    /**
     * Per ENUM_AP_STATIC_ENABLE_, 0 disables and 1 enables. staticIpAddress is a separate field
     * and is not cleared when this is set to 0.
     */
    public void setApStaticEnable(int a_apStaticEnable) {
        this.apStaticEnable = a_apStaticEnable; 
    }
    
    

    public String getStaticIpAddress() {
        return staticIpAddress;
    }
    
    /**
     * Stored as text with no format check; the default is the dotted IPv4 zero form.
     */
    public void setStaticIpAddress(String a_staticIpAddress) {
        this.staticIpAddress = a_staticIpAddress; 
    }
    
    

    public int getApBridgingSupport() {
        return apBridgingSupport;
    }
    
    public void setApBridgingSupport(int a_apBridgingSupport) {
        this.apBridgingSupport = a_apBridgingSupport; 
    }
    
    

    public String getGroupVlanName() {
        return groupVlanName;
    }
    
    /**
     * MAX_LENGTH_GROUP_VLAN_NAME is 32 and is not enforced here.
     */
    public void setGroupVlanName(String a_groupVlanName) {
        this.groupVlanName = a_groupVlanName; 
    }
    
    

    public String getIosVersion() {
        return iosVersion;
    }
    
    public void setIosVersion(String a_iosVersion) {
        this.iosVersion = a_iosVersion; 
    }
    
    

    public int getApCertType() {
        return apCertType;
    }
    
    /**
     * Codes run 0 to 3; ENUM_AP_CERT_TYPE__COUNT is 4.
     */
    public void setApCertType(int a_apCertType) {
        this.apCertType = a_apCertType; 
    }
    
    

    public int getNumOfSlots() {
        return numOfSlots;
    }
    
    /**
     * numOfSlots starts at the literal 0 and has no DEFAULT constant.
     */
    public void setNumOfSlots(int a_numOfSlots) {
        this.numOfSlots = a_numOfSlots; 
    }
    
    

    public boolean getCdpEnable() {
        return cdpEnable;
    }
    
    public void setCdpEnable(boolean a_cdpEnable) {
        this.cdpEnable = a_cdpEnable; 
    }
    
    

    public boolean getMfpValidationEnable() {
        return mfpValidationEnable;
    }
    
    public void setMfpValidationEnable(boolean a_mfpValidationEnable) {
        this.mfpValidationEnable = a_mfpValidationEnable; 
    }
    
    

    public boolean getMfpValidationActual() {
        return mfpValidationActual;
    }
    
    public void setMfpValidationActual(boolean a_mfpValidationActual) {
        this.mfpValidationActual = a_mfpValidationActual; 
    }
    
    

    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }
    
    /**
     * selectedCountryCode and configurableCountryCodes are stored separately; nothing here checks
     * that the selection appears in the configurable text.
     */
    public void setSelectedCountryCode(String a_selectedCountryCode) {
        this.selectedCountryCode = a_selectedCountryCode; 
    }
    
    

    public String getConfigurableCountryCodes() {
        return configurableCountryCodes;
    }
    
    public void setConfigurableCountryCodes(String a_configurableCountryCodes) {
        this.configurableCountryCodes = a_configurableCountryCodes; 
    }
    
    

    public String getApUsrName() {
        return apUsrName;
    }
    
    /**
     * MAX_LENGTH_AP_USR_NAME (80) is not checked here. The user name has no encrypted twin, unlike
     * the password.
     */
    public void setApUsrName(String a_apUsrName) {
        this.apUsrName = a_apUsrName; 
    }
    
    

    /**
     * Returns the stored encrypted text as is; it does not trigger decryption.
     */
    public String getApPwdEncrypted() {
        return apPwdEncrypted;
    }
    
    /**
     * Replaces the encrypted text directly. The transient apPwd is not touched here.
     */
    public void setApPwdEncrypted(String a_apPwd) {
        this.apPwdEncrypted = a_apPwd; 
    }
    
    /**
     * Decrypts on demand: decryptThisObject runs only when isDecrypted reports false, and then the
     * transient plain field is returned. A caller that needs the persisted form uses
     * getApPwdEncrypted instead.
     */
    public String getApPwd() {
        if(!isDecrypted()) {
            decryptThisObject();
        }
        
        return apPwd;
    }

    public void setApPwd(String a_apPwd) {
        // Decryption runs before the assignment, so any plain values it fills in are written
        // first, and the new password is the last write to apPwd in this call.
        if(!isDecrypted()) { // if not decrypted; decrypt first
            decryptThisObject();
        }
	    
	    this.apPwd = a_apPwd;
        // Only apPwd is named, so the other two passwords are not re-encrypted by this call. The
        // string is the field name, so renaming apPwd means changing it here too.
        encryptFields(new String[]{"apPwd"});
    }
    
    

    public String getEnablePwdEncrypted() {
        return enablePwdEncrypted;
    }
    
    /**
     * Direct write of the persisted enable password, with no decrypt or encrypt step.
     */
    public void setEnablePwdEncrypted(String a_enablePwd) {
        this.enablePwdEncrypted = a_enablePwd; 
    }
    
    /**
     * Same on-demand decryption as getApPwd, returning enablePwd.
     */
    public String getEnablePwd() {
        if(!isDecrypted()) {
            decryptThisObject();
        }
        
        return enablePwd;
    }

    public void setEnablePwd(String a_enablePwd) {
        // Same order as setApPwd: decrypt if needed, assign the plain value, then encrypt only
        // "enablePwd".
        if(!isDecrypted()) { // if not decrypted; decrypt first
            decryptThisObject();
        }
	    
	    this.enablePwd = a_enablePwd;
        encryptFields(new String[]{"enablePwd"});
    }
    
    

    public boolean getOverrideCapable() {
        return overrideCapable;
    }
    
    public void setOverrideCapable(boolean a_overrideCapable) {
        this.overrideCapable = a_overrideCapable; 
    }
    
    

    public String getSupplicantCredentials() {
        return supplicantCredentials;
    }
    
    public void setSupplicantCredentials(String a_supplicantCredentials) {
        this.supplicantCredentials = a_supplicantCredentials; 
    }
    
    

    /**
     * Persisted encrypted supplicant password, returned without decryption.
     */
    public String getSupplicantPasswordEncrypted() {
        return supplicantPasswordEncrypted;
    }
    
    public void setSupplicantPasswordEncrypted(String a_supplicantPassword) {
        this.supplicantPasswordEncrypted = a_supplicantPassword; 
    }
    
    /**
     * Same decrypt-on-first-read path as the other two passwords.
     */
    public String getSupplicantPassword() {
        if(!isDecrypted()) {
            decryptThisObject();
        }
        
        return supplicantPassword;
    }

    public void setSupplicantPassword(String a_supplicantPassword) {
        if(!isDecrypted()) { // if not decrypted; decrypt first
            decryptThisObject();
        }
	    
	    this.supplicantPassword = a_supplicantPassword;
        // Encrypts only supplicantPassword. supplicantCredentials is a plain String field with no
        // encrypted twin.
        encryptFields(new String[]{"supplicantPassword"});
    }
    
    

    public boolean getOverrideSupplicant() {
        return overrideSupplicant;
    }
    
    public void setOverrideSupplicant(boolean a_overrideSupplicant) {
        this.overrideSupplicant = a_overrideSupplicant; 
    }
    
    

    public long getLwappUpTime() {
        return lwappUpTime;
    }
    
    /**
     * lwappUpTime and lwappJoinTakenTime are longs starting at 0; this code fixes no unit for
     * them.
     */
    public void setLwappUpTime(long a_lwappUpTime) {
        this.lwappUpTime = a_lwappUpTime; 
    }
    
    

    public long getLwappJoinTakenTime() {
        return lwappJoinTakenTime;
    }
    
    public void setLwappJoinTakenTime(long a_lwappJoinTakenTime) {
        this.lwappJoinTakenTime = a_lwappJoinTakenTime; 
    }
    
    

    public int getApLastRebootReason() {
        return apLastRebootReason;
    }
    
    /**
     * Reason codes run 0 to 20 and are not range-checked.
     */
    public void setApLastRebootReason(int a_apLastRebootReason) {
        this.apLastRebootReason = a_apLastRebootReason; 
    }
    
    

    public int getPoeStatus() {
        return poeStatus;
    }
    
    /**
     * Codes run 1 to 6; the field starts at 5, ENUM_POE_STATUS_EXTERNAL.
     */
    public void setPoeStatus(int a_poeStatus) {
        this.poeStatus = a_poeStatus; 
    }
    
    

    public int getApPrimaryIpAddressType() {
        return apPrimaryIpAddressType;
    }
    
    /**
     * Type and address are separate fields. Setting the type to
     * ENUM_AP_PRIMARY_IP_ADDRESS_TYPE_IPV6 does not change the address text, which still defaults
     * to the dotted IPv4 form.
     */
    public void setApPrimaryIpAddressType(int a_apPrimaryIpAddressType) {
        this.apPrimaryIpAddressType = a_apPrimaryIpAddressType; 
    }
    
    

    public String getApPrimaryIpAddress() {
        return apPrimaryIpAddress;
    }
    
    /**
     * Stored as text with no format check against apPrimaryIpAddressType.
     */
    public void setApPrimaryIpAddress(String a_apPrimaryIpAddress) {
        this.apPrimaryIpAddress = a_apPrimaryIpAddress; 
    }
    
    

    public int getApSecondaryIpAddressType() {
        return apSecondaryIpAddressType;
    }
    
    public void setApSecondaryIpAddressType(int a_apSecondaryIpAddressType) {
        this.apSecondaryIpAddressType = a_apSecondaryIpAddressType; 
    }
    
    

    public String getApSecondaryIpAddress() {
        return apSecondaryIpAddress;
    }
    
    /**
     * Same as the primary address: the text is stored independently of apSecondaryIpAddressType.
     */
    public void setApSecondaryIpAddress(String a_apSecondaryIpAddress) {
        this.apSecondaryIpAddress = a_apSecondaryIpAddress; 
    }
    
    

    public int getApTertiaryIpAddressType() {
        return apTertiaryIpAddressType;
    }
    
    public void setApTertiaryIpAddressType(int a_apTertiaryIpAddressType) {
        this.apTertiaryIpAddressType = a_apTertiaryIpAddressType; 
    }
    
    

    public String getApTertiaryIpAddress() {
        return apTertiaryIpAddress;
    }
    
    /**
     * Same as the primary address: the text is stored independently of apTertiaryIpAddressType.
     */
    public void setApTertiaryIpAddress(String a_apTertiaryIpAddress) {
        this.apTertiaryIpAddress = a_apTertiaryIpAddress; 
    }
    
    

    public int getAuditStatus() {
        return auditStatus;
    }
    
    /**
     * Codes run 0 to 4; ENUM_AUDIT_STATUS__COUNT is 5.
     */
    public void setAuditStatus(int a_auditStatus) {
        this.auditStatus = a_auditStatus; 
    }
    
    

    public long getAuditTime() {
        return auditTime;
    }
    
    /**
     * auditTime and auditReportId are longs starting at 0 and are set independently of
     * auditStatus.
     */
    public void setAuditTime(long a_auditTime) {
        this.auditTime = a_auditTime; 
    }
    
    

    public long getAuditReportId() {
        return auditReportId;
    }
    
    public void setAuditReportId(long a_auditReportId) {
        this.auditReportId = a_auditReportId; 
    }
    
    

    public String getLastKnownWlcIpAddress() {
        return lastKnownWlcIpAddress;
    }
    
    /**
     * Stored as text; its default is the DEFAULT_LAST_KNOWN_WLC_IP_ADDRESS constant rather than
     * the dotted zero form used elsewhere.
     */
    public void setLastKnownWlcIpAddress(String a_lastKnownWlcIpAddress) {
        this.lastKnownWlcIpAddress = a_lastKnownWlcIpAddress; 
    }
    
    

    public int getApFailoverPriority() {
        return apFailoverPriority;
    }
    
    /**
     * Codes run 1 to 4, LOW to CRITICAL; 0 is not a defined code.
     */
    public void setApFailoverPriority(int a_apFailoverPriority) {
        this.apFailoverPriority = a_apFailoverPriority; 
    }
    

    public boolean getApTelnetStatus() {
        return apTelnetStatus;
    }
    
    public void setApTelnetStatus(boolean a_apTelnetStatus) {
        this.apTelnetStatus = a_apTelnetStatus; 
    }
    
    

    public boolean getApSSHStatus() {
        return apSSHStatus;
    }
    
    public void setApSSHStatus(boolean a_apSshstatus) {
        this.apSSHStatus = a_apSshstatus; 
    }

    public int getPhysicalIndex() {
        return physicalIndex;
    }
    
    public void setPhysicalIndex(int a_physicalIndex) {
        this.physicalIndex = a_physicalIndex; 
    }

    public boolean getPreStandardState() {
        return preStandardState;
    }
    
    public void setPreStandardState(boolean a_state) {
        this.preStandardState = a_state; 
    }

    public int getPowerInjectorSelection() {
        return powerInjectorSelection;
    }
    
    /**
     * Codes run 1 to 3. powerInjectorMacaddr and powerInjectorState are kept independently of this
     * selection.
     */
    public void setPowerInjectorSelection(int a_powerInjectorSelection) {
        this.powerInjectorSelection = a_powerInjectorSelection; 
    }

    public String getPowerInjectorMacaddr() {
        return powerInjectorMacaddr;
    }
    
    public void setPowerInjectorMacaddr(String a_powerInjectorMacAddr) {
        this.powerInjectorMacaddr = a_powerInjectorMacAddr; 
    }

    public boolean getPowerInjectorState() {
        return powerInjectorState;
    }
    
    public void setPowerInjectorState(boolean a_powerInjectorState) {
        this.powerInjectorState = a_powerInjectorState; 
    }

    public boolean getLinkLatencyEnable() {
        return linkLatencyEnable;
    }
    
    public void setLinkLatencyEnable(boolean a_linkLatencyEnable) {
        this.linkLatencyEnable = a_linkLatencyEnable; 
    }

    public boolean getLinkLatencyReset() {
        return linkLatencyReset;
    }

    /**
     * Plain boolean flag; setting it true does not clear linkLatencyStatsCurrent, Min or Max here.
     */
    public void setLinkLatencyReset(boolean a_linkLatencyReset) {
        this.linkLatencyReset = a_linkLatencyReset;
    }

    public int getLinkLatencyStatsCurrent() {
        return linkLatencyStatsCurrent;
    }

    /**
     * The three latency stat fields are set independently, and nothing here keeps Min <= Current
     * <= Max.
     */
    public void setLinkLatencyStatsCurrent(int a_linkLatencyStatsCurrent) {
        this.linkLatencyStatsCurrent = a_linkLatencyStatsCurrent;
    }

    public int getLinkLatencyStatsMin() {
        return linkLatencyStatsMin;
    }

    public void setLinkLatencyStatsMin(int a_linkLatencyStatsMin) {
        this.linkLatencyStatsMin = a_linkLatencyStatsMin;
    }

    public int getLinkLatencyStatsMax() {
        return linkLatencyStatsMax;
    }

    public void setLinkLatencyStatsMax(int a_linkLatencyStatsMax) {
        this.linkLatencyStatsMax = a_linkLatencyStatsMax;
    }

    public String getApDomainName() {
        return apDomainName;
    }
    
    public void setApDomainName(String a_apDomainName) {
        this.apDomainName = a_apDomainName;
    }


    public int getNameServerAddrType() {
        return this.nameServerAddrType;
    }
    
    /**
     * Codes are 0 to 4 and 16, like the AP address types; the value is stored unchecked.
     */
    public void setNameServerAddrType(int a_nameServerAddrType) {
        this.nameServerAddrType = a_nameServerAddrType; 
    }

    public String getNameServerIPAddress() {
        return this.nameServerIPAddress;
    }
    
    /**
     * Address text independent of nameServerAddrType; the default is the dotted IPv4 zero form.
     */
    public void setNameServerIPAddress(String a_nameServerIPAddress) {
        this.nameServerIPAddress = a_nameServerIPAddress; 

    }

    public boolean getApEncryptionEnable() {
        return this.apEncryptionEnable;
    }
    
    /**
     * Independent of apEncryptionSupported; enabling is not refused when supported is false.
     */
    public void setApEncryptionEnable(boolean a_enable) {
        this.apEncryptionEnable = a_enable; 
    }

    public boolean getApEncryptionSupported() {
        return this.apEncryptionSupported;
    }
    
    public void setApEncryptionSupported(boolean a_enable) {
        this.apEncryptionSupported = a_enable; 
    }


    public boolean getHreapOfficeExtendApEnable() {
        return this.hreapOfficeExtendApEnable;
    }
    
    /**
     * The three hreap flags are separate booleans, all false by default; setting one does not
     * change the others.
     */
    public void setHreapOfficeExtendApEnable(boolean a_enable) {
        this.hreapOfficeExtendApEnable = a_enable; 
    }
    

    public boolean getHreapApLeastLatencyJoinEnable() {
        return this.hreapApLeastLatencyJoinEnable;
    }
    
    public void setHreapApLeastLatencyJoinEnable(boolean a_enable) {
        this.hreapApLeastLatencyJoinEnable = a_enable; 
    }
    
    public boolean getHreapOfficeExtendApResetSSID() {
        return this.hreapOfficeExtendApResetSSID;
    }
    
    public void setHreapOfficeExtendApResetSSID(boolean a_enable) {
        this.hreapOfficeExtendApResetSSID = a_enable; 
    }    

    public boolean getRogueDetectionEnabled() {
        return this.rogueDetectionEnabled;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field.
     */
    public void setRogueDetectionEnabled(boolean rogueDetectionEnabled) {
        this.rogueDetectionEnabled = rogueDetectionEnabled;
    }

    public int getTcpMssAdjust() {
        return tcpMssAdjust;
    }

    /**
     * TCP_MSS_ADJUST names this field; it starts at the literal 0 with no DEFAULT constant.
     */
    public void setTcpMssAdjust(int a_tcpMssAdjust) {
        this.tcpMssAdjust = a_tcpMssAdjust;
    }

    /**
     * Applies a partition mask to this object and then cascades it to every child of seven child
     * types, saving this object in between. Declared exceptions from any step propagate unchanged,
     * because nothing here catches them.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        
        // The superclass step runs first, so BaseAp's handling of the mask happens before anything
        // here, including before this object is saved below.
        super.propagatePartitionMask(mask);

        // Set before the save so that the saved state carries the new mask.
        setPartitionMask(mask);

        // Children are looked up against the object that saveObject returns, cast back to LradCG,
        // rather than against this. If the save throws, no child is touched.
        LradCG s = (LradCG) ObjectManager.getInstance().saveObject(this) ;
        
        // Propagate this to the Children / References
                    
        
        //MeshPacketQueueStats 
        List<MeshPacketQueueStats> mpqsCollection =
            ConfigurationService.getInstance().getChildrenObjects(s, MeshPacketQueueStats.class);
        // Each child gets the same mask object and runs its own propagatePartitionMask. An
        // exception from one child stops the whole method, leaving earlier children and earlier
        // child types updated and later ones not.
        for (MeshPacketQueueStats mpqs : mpqsCollection) {
            mpqs.propagatePartitionMask(mask);
        }
                
        
                
        
        //LradIfEthernet
        List<LradIfEthernet> liethCollection =
            ConfigurationService.getInstance().getChildrenObjects(s, LradIfEthernet.class);
        // Second child type. The order is fixed: MeshPacketQueueStats, LradIfEthernet,
        // LradMeshNeighbors, LradIf, CdpApNeighbors, LradMeshNode, MeshBatteryStat.
        for (LradIfEthernet lieth : liethCollection) {
            lieth.propagatePartitionMask(mask);
        }
                
        
                
        
        //LradMeshNeighbors
        List<LradMeshNeighbors> lmnCollection =
            ConfigurationService.getInstance().getChildrenObjects(s, LradMeshNeighbors.class);
        // An empty child list makes its loop a no-op, so an object with no LradMeshNeighbors goes
        // straight on to LradIf.
        for (LradMeshNeighbors lmn : lmnCollection) {
            lmn.propagatePartitionMask(mask);
        }
                
        
                
        
        //LradIf
        List<LradIf> liCollection =
            ConfigurationService.getInstance().getChildrenObjects(s, LradIf.class);
        // Same cascade for LradIf children, again found through the saved object s.
        for (LradIf li : liCollection) {
            li.propagatePartitionMask(mask);
        }
                
        
                
        
        //CdpApNeighbors 
        List<CdpApNeighbors> capnCollection =
            ConfigurationService.getInstance().getChildrenObjects(s, CdpApNeighbors.class);
        // Same cascade for CdpApNeighbors children.
        for (CdpApNeighbors capn : capnCollection) {
            capn.propagatePartitionMask(mask);
        }
                
        
                
        
        //LradMeshNode 
        List<LradMeshNode> lmnodeCollection =
            ConfigurationService.getInstance().getChildrenObjects(s, LradMeshNode.class);
        // Same cascade for LradMeshNode children.
        for (LradMeshNode lmnode : lmnodeCollection) {
            lmnode.propagatePartitionMask(mask);
        }
                
        
                
        
        //MeshBatteryStat
        List<MeshBatteryStat> meshbatteryCollection =
            ConfigurationService.getInstance().getChildrenObjects(s, MeshBatteryStat.class);
        // Last child type. The two references, the template apply reports and the associated
        // switch, are not visited by this method.
        for (MeshBatteryStat meshbattery : meshbatteryCollection) {
            meshbattery.propagatePartitionMask(mask);
        }
                
    }

    /**
     * Builds a display name of the form "AP <lradName>/<macAddress>"; for name ap1 and MAC
     * aa:bb:cc:dd:ee:01 the result is "AP ap1/aa:bb:cc:dd:ee:01".
     */
    @Override
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();

        //The name of the object
        builder.append("AP ");

        // StringBuilder.append(String) writes "null" for a null name, and string concatenation
        // does the same for the MAC, so missing values yield text such as "AP null/null" rather
        // than an exception.
        builder.append(getLradName());
        builder.append("/" + getMacAddress());

        return builder.toString();
    }

    /**
     * Always true for this class, and for its subclasses unless they override it.
     */
    @Override
    public boolean isApFamilyObject() {
        return true;
    }
}
