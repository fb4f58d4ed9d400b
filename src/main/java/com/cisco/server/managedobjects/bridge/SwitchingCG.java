/*
 * Holds one device's general switching and controller settings as mutable fields with plain
 * accessors, and links that device to a shared SwitchingTemplate. The constants give defaults,
 * allowed ranges, length limits and enumerated codes for those fields, plus string keys that spell
 * each field's name for use in queries. Three methods work on the same 38 template-tracked
 * settings: compliesWith compares them against a template, buildTemplateObject copies them into a
 * new template, and lookupTemplateObject searches the configuration store using a smaller subset
 * of them. propagatePartitionMask passes a mask up the hierarchy, records it on this instance,
 * then saves the instance through ObjectManager. The setters do not check values, so the ranges
 * and codes declared here are not enforced by this class.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Abstract, so concrete instances come from subclasses; getEntityClass reports Switching as the
 * persisted entity type whichever subclass is in use.
 */
public abstract class SwitchingCG extends TemplateInstance {
    /**
     * Short class name, the same as the simple name of the Switching entity class returned by
     * getEntityClass.
     */
    public static final String CLASSNAME = "Switching";
    /**
     * Service-port protocol codes are 1 and 3, so they are not contiguous; code must compare
     * against these constants, not treat 0..__COUNT-1 as the valid range.
     */
    public static final int ENUM_SERVICE_PORT_NETWORK_CONFIG_PROTOCOL_NONE = 1;
    public static final int ENUM_SERVICE_PORT_NETWORK_CONFIG_PROTOCOL_DHCP = 3;
    public static final int ENUM_SERVICE_PORT_NETWORK_CONFIG_PROTOCOL__COUNT = 2;
    /**
     * Inclusive-looking bounds for managementVlan; setManagementVlan stores any long without
     * comparing it to these.
     */
    public static final long MIN_MANAGEMENT_VLAN = 0L;
    public static final long MAX_MANAGEMENT_VLAN = 4095;
    /**
     * The toggles from here onward share one pattern: DEFAULT_ gives the initial value, ENUM_
     * names each code, and __COUNT gives how many codes exist, with 0 meaning disable and 1
     * enable.
     */
    public static final int DEFAULT_ALLOW_WIRESS_MGMT = 0;
    public static final int ENUM_ALLOW_WIRESS_MGMT_DISABLE = 0;
    public static final int ENUM_ALLOW_WIRESS_MGMT_ENABLE = 1;
    public static final int ENUM_ALLOW_WIRESS_MGMT__COUNT = 2;
    public static final int DEFAULT_PRIMARY_SWITCH = 0;
    public static final int ENUM_PRIMARY_SWITCH_DISABLE = 0;
    public static final int ENUM_PRIMARY_SWITCH_ENABLE = 1;
    public static final int ENUM_PRIMARY_SWITCH__COUNT = 2;
    public static final int DEFAULT_LOAD_BALANCING = 0;
    public static final int ENUM_LOAD_BALANCING_DISABLE = 0;
    public static final int ENUM_LOAD_BALANCING_ENABLE = 1;
    public static final int ENUM_LOAD_BALANCING__COUNT = 2;
    public static final int DEFAULT_OVER_AIR_PROVISION_AP_MODE = 0;
    public static final int ENUM_OVER_AIR_PROVISION_AP_MODE_DISABLE = 0;
    public static final int ENUM_OVER_AIR_PROVISION_AP_MODE_ENABLE = 1;
    public static final int ENUM_OVER_AIR_PROVISION_AP_MODE__COUNT = 2;
    /**
     * Flow control uses 1 for enable and 2 for disable, the reverse of the 0/1 toggles above, so
     * these codes cannot be read as booleans.
     */
    public static final int ENUM_DOT3_FLOW_CONTROL_MODE_ENABLE = 1;
    public static final int ENUM_DOT3_FLOW_CONTROL_MODE_DISABLE = 2;
    public static final int ENUM_DOT3_FLOW_CONTROL_MODE__COUNT = 2;
    /**
     * CDP refresh defaults to 60 and the hold time to 180; both defaults fall inside their bounds
     * (60 is within 5..254 and 180 is within 10..255).
     */
    public static final int DEFAULT_CDP_REFRESH_TIME_INTERVAL = 60;
    public static final long MIN_CDP_REFRESH_TIME_INTERVAL = 5L;
    public static final long MAX_CDP_REFRESH_TIME_INTERVAL = 254L;
    public static final int DEFAULT_CDP_HOLD_TIME = 180;
    public static final long MIN_CDP_HOLD_TIME = 10L;
    public static final long MAX_CDP_HOLD_TIME = 255L;
    /**
     * Advertisement version codes are 1 and 2, and the default is 1.
     */
    public static final int DEFAULT_CDP_ADVT_VERSION = 1;
    public static final int ENUM_CDP_ADVT_VERSION_V1 = 1;
    public static final int ENUM_CDP_ADVT_VERSION_V2 = 2;
    public static final int ENUM_CDP_ADVT_VERSION__COUNT = 2;
    /**
     * Idle timeout bounds; the userIdleTimeout field starts at 0, which is below the minimum until
     * a value is set.
     */
    public static final long MIN_USER_IDLE_TIMEOUT = 90L;
    public static final long MAX_USER_IDLE_TIMEOUT = 100000L;
    /**
     * Keep-alive count defaults to 3, the lower bound, and the interval defaults to 10 within
     * 1..30; the matching field initializers use the same numbers.
     */
    public static final int DEFAULT_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT = 3;
    public static final long MIN_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT = 3L;
    public static final long MAX_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT = 20L;
    public static final int DEFAULT_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL = 10;
    public static final long MIN_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL = 1L;
    public static final long MAX_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL = 30L;
    /**
     * The ARP upper bound equals Integer.MAX_VALUE, although the field that holds the value is a
     * long.
     */
    public static final long MIN_ARP_TIMEOUT = 10L;
    public static final long MAX_ARP_TIMEOUT = 2147483647L;
    /**
     * The configured transport mode defaults to the layer-3 code 2, and the layer-2 code is 1.
     */
    public static final int DEFAULT_LWAPP_TRANSPORT_MODE = 2;
    public static final int ENUM_LWAPP_TRANSPORT_MODE_LAYER2 = 1;
    public static final int ENUM_LWAPP_TRANSPORT_MODE_LAYER3 = 2;
    public static final int ENUM_LWAPP_TRANSPORT_MODE__COUNT = 2;
    /**
     * The reported transport mode has an extra UNKNOWN code 0, so its count is 3 rather than 2;
     * its field starts at 0, meaning unknown.
     */
    public static final int DEFAULT_INFO_LWAPP_TRANSPORT_MODE = 0;
    public static final int ENUM_INFO_LWAPP_TRANSPORT_MODE_UNKNOWN = 0;
    public static final int ENUM_INFO_LWAPP_TRANSPORT_MODE_LAYER2 = 1;
    public static final int ENUM_INFO_LWAPP_TRANSPORT_MODE_LAYER3 = 2;
    public static final int ENUM_INFO_LWAPP_TRANSPORT_MODE__COUNT = 3;
    /**
     * Peer blocking is declared enable 1 and disable 0; the peerBlockingMode field starts at 0,
     * which is disable.
     */
    public static final int ENUM_PEER_BLOCKING_MODE_ENABLE = 1;
    public static final int ENUM_PEER_BLOCKING_MODE_DISABLE = 0;
    public static final int ENUM_PEER_BLOCKING_MODE__COUNT = 2;
    /**
     * Daylight savings defaults to enabled, and systemTimezoneDaylightSavings is initialized to 1
     * to match.
     */
    public static final int DEFAULT_SYSTEM_TIMEZONE_DAYLIGHT_SAVINGS = 1;
    public static final int ENUM_SYSTEM_TIMEZONE_DAYLIGHT_SAVINGS_DISABLE = 0;
    public static final int ENUM_SYSTEM_TIMEZONE_DAYLIGHT_SAVINGS_ENABLE = 1;
    public static final int ENUM_SYSTEM_TIMEZONE_DAYLIGHT_SAVINGS__COUNT = 2;
    /**
     * Length limit for rfMobilityGroup; setRfMobilityGroup stores a string of any length.
     */
    public static final int MAX_LENGTH_RF_MOBILITY_GROUP = 32;
    public static final int DEFAULT_AP_FALLBACK = 0;
    public static final int ENUM_AP_FALLBACK_DISABLED = 0;
    public static final int ENUM_AP_FALLBACK_ENABLED = 1;
    public static final int ENUM_AP_FALLBACK__COUNT = 2;
    public static final int DEFAULT_APPLE_TALK_BRIDGING = 0;
    public static final int ENUM_APPLE_TALK_BRIDGING_DISABLED = 0;
    public static final int ENUM_APPLE_TALK_BRIDGING_ENABLED = 1;
    public static final int ENUM_APPLE_TALK_BRIDGING__COUNT = 2;
    /**
     * Length limit for rfNetworkName; like the limit above, it is not checked by the setter.
     */
    public static final int MAX_LENGTH_RF_NETWORK_NAME = 19;
    public static final int DEFAULT_FAST_SSID_CHANGE = 0;
    public static final int ENUM_FAST_SSID_CHANGE_DISABLED = 0;
    public static final int ENUM_FAST_SSID_CHANGE_ENABLED = 1;
    public static final int ENUM_FAST_SSID_CHANGE__COUNT = 2;
    /**
     * The four power-supply flags come in present/operational pairs for two supplies, each coded 0
     * for false and 1 for true, and each defaults to false.
     */
    public static final int DEFAULT_INFO_POWER_SUPPLY1_PRESENT = 0;
    public static final int ENUM_INFO_POWER_SUPPLY1_PRESENT_FALSE = 0;
    public static final int ENUM_INFO_POWER_SUPPLY1_PRESENT_TRUE = 1;
    public static final int ENUM_INFO_POWER_SUPPLY1_PRESENT__COUNT = 2;
    public static final int DEFAULT_INFO_POWER_SUPPLY1_OPERATIONAL = 0;
    public static final int ENUM_INFO_POWER_SUPPLY1_OPERATIONAL_FALSE = 0;
    public static final int ENUM_INFO_POWER_SUPPLY1_OPERATIONAL_TRUE = 1;
    public static final int ENUM_INFO_POWER_SUPPLY1_OPERATIONAL__COUNT = 2;
    public static final int DEFAULT_INFO_POWER_SUPPLY2_PRESENT = 0;
    public static final int ENUM_INFO_POWER_SUPPLY2_PRESENT_FALSE = 0;
    public static final int ENUM_INFO_POWER_SUPPLY2_PRESENT_TRUE = 1;
    public static final int ENUM_INFO_POWER_SUPPLY2_PRESENT__COUNT = 2;
    public static final int DEFAULT_INFO_POWER_SUPPLY2_OPERATIONAL = 0;
    public static final int ENUM_INFO_POWER_SUPPLY2_OPERATIONAL_FALSE = 0;
    public static final int ENUM_INFO_POWER_SUPPLY2_OPERATIONAL_TRUE = 1;
    public static final int ENUM_INFO_POWER_SUPPLY2_OPERATIONAL__COUNT = 2;
    /**
     * LAG configuration is coded off 1 and on 2 and defaults to off, so 0 is not a valid code
     * here; lagConfigMode starts at 1 to match.
     */
    public static final int DEFAULT_LAG_CONFIG_MODE = 1;
    public static final int ENUM_LAG_CONFIG_MODE_OFF = 1;
    public static final int ENUM_LAG_CONFIG_MODE_ON = 2;
    public static final int ENUM_LAG_CONFIG_MODE__COUNT = 2;
    /**
     * Defaults for boolean settings; each is false, matching the field initializers further down.
     */
    public static final boolean DEFAULT_SYMMETRIC_TUNNELING_MODE = false;
    public static final boolean DEFAULT_AP_FAILOVER_PRIORITY_CONFIGURABLE = false;
    public static final boolean DEFAULT_BROADCAST_FORWARDING = false;
    public static final boolean DEFAULT_LAG_MODE = false;
    /**
     * Web RADIUS authentication codes run 1..3; webRadiusAuthentication starts at 0, outside this
     * set, until a value is assigned.
     */
    public static final int ENUM_WEB_RADIUS_AUTHENTICATION_PAP = 1;
    public static final int ENUM_WEB_RADIUS_AUTHENTICATION_CHAP = 2;
    public static final int ENUM_WEB_RADIUS_AUTHENTICATION_MD5_CHAP = 3;
    public static final int ENUM_WEB_RADIUS_AUTHENTICATION__COUNT = 3;
    /**
     * Discovery timeout bounds 30..3600; the field is an int that starts at 0.
     */
    public static final long MIN_AP_PRIMARY_DISCOVERY_TIMEOUT = 30L;
    public static final long MAX_AP_PRIMARY_DISCOVERY_TIMEOUT = 3600L;
    public static final boolean DEFAULT_ACL_COUNTER = false;
    public static final String DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS = "0.0.0.0";
    public static final int DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE = 1;
    /**
     * Address-type codes run 0..4 and then jump to 16 for DNS, so __COUNT is 6 while the largest
     * code is 16.
     */
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_DNS = 16;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE__COUNT = 6;
    public static final String DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_NAME = "";
    /**
     * Secondary-controller constants mirror the primary ones code for code, including the DNS jump
     * to 16.
     */
    public static final String DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS = "0.0.0.0";
    public static final int DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE = 1;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_DNS = 16;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE__COUNT = 6;
    public static final String DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_NAME = "";
    /**
     * Mutable settings state; string fields start as null unless given a default, and numeric
     * fields start at 0 or at the DEFAULT_ constant of the same name.
     */
    protected String servicePortBurnedInMacAddress = null;
    protected String servicePortIpAddress = null;
    protected String servicePortNetworkMask = null;
    protected int servicePortNetworkConfigProtocol = 0;
    protected String burnedInMacAddress = null;
    protected String networkIpAddress = null;
    protected String networkNetworkMask = null;
    protected String defaultGateway = null;
    protected int dsPortNumber = 0;
    /**
     * Stored as a long so that the long bounds MIN_MANAGEMENT_VLAN..MAX_MANAGEMENT_VLAN compare
     * without widening.
     */
    protected long managementVlan = 0L;
    protected int allowWiressMgmt = 0;
    protected int primarySwitch = 0;
    protected int loadBalancing = 0;
    protected int overAirProvisionApMode = 0;
    protected int dot3FlowControlMode = 0;
    protected boolean dot3Bridging = false;
    protected boolean cdpOnController = false;
    protected boolean cdpOnAllAps = false;
    /**
     * CDP timing and version fields are ints, while their MIN_/MAX_ bounds are longs; comparisons
     * against those bounds widen the int to a long.
     */
    protected int cdpRefreshTimeInterval = 60;
    protected int cdpHoldTime = 180;
    protected int cdpAdvtVersion = 1;
    /**
     * Starts at 0, below MIN_USER_IDLE_TIMEOUT, so a freshly built instance does not hold an
     * in-range idle timeout.
     */
    protected long userIdleTimeout = 0L;
    protected int mobilityAnchorGroupKeepAliveCount = 3;
    protected int mobilityAnchorGroupKeepAliveInterval = 10;
    protected long arpTimeout = 0L;
    /**
     * Time values are kept as strings; this class neither parses nor formats them.
     */
    protected String systemCurrentTime = null;
    protected String updateSystemTime = null;
    protected int lwappTransportMode = 2;
    /**
     * Fields with the info prefix hold reported state. Of these, only infoLagMode takes part in
     * template comparison and copying.
     */
    protected int infoLwappTransportMode = 0;
    protected int peerBlockingMode = 0;
    /**
     * Timezone offset is split into a whole part and a separate minutes part; nothing here
     * combines the two.
     */
    protected int systemTimezoneDelta = 0;
    protected int systemTimezoneDeltaMinutes = 0;
    protected int systemTimezoneDaylightSavings = 1;
    protected String rfMobilityGroup = null;
    protected int apFallback = 0;
    protected int appleTalkBridging = 0;
    protected int systemTemperature = 0;
    protected String rfNetworkName = null;
    protected int fastSsidChange = 0;
    /**
     * Power-supply state fields hold the 0/1 codes declared above, and none of them are compared
     * against a template.
     */
    protected int infoPowerSupply1Present = 0;
    protected int infoPowerSupply1Operational = 0;
    protected int infoPowerSupply2Present = 0;
    protected int infoPowerSupply2Operational = 0;
    protected int lagConfigMode = 1;
    /**
     * Configured tunneling mode; its reported counterpart infoSymmetricTunnelingMode on the next
     * line is not used in template comparison.
     */
    protected boolean symmetricTunnelingMode = false;
    protected boolean infoSymmetricTunnelingMode = false;
    protected boolean dhcpProxyEnabled = false;
    protected boolean apFailoverPriorityConfigurable = false;
    protected boolean broadcastForwarding = false;
    protected boolean lagMode = false;
    /**
     * Reported LAG mode. Unlike the other info fields, it is compared in compliesWith and copied
     * in buildTemplateObject.
     */
    protected boolean infoLagMode = false;
    protected int webRadiusAuthentication = 0;
    /**
     * An int field, while its bounds MIN_/MAX_AP_PRIMARY_DISCOVERY_TIMEOUT are longs.
     */
    protected int apPrimaryDiscoveryTimeout = 0;
    protected boolean aclCounter = false;
    /**
     * Controller address and name fields start at the DEFAULT_ constants' values rather than null,
     * so the null branches in compliesWith only apply after a setter stores null.
     */
    protected String apGlobalPrimaryControllerAddress = "0.0.0.0";
    protected int apGlobalPrimaryControllerAddressType = 1;
    protected String apGlobalPrimaryControllerName = "";
    protected String apGlobalSecondaryControllerAddress = "0.0.0.0";
    protected int apGlobalSecondaryControllerAddressType = 1;
    protected String apGlobalSecondaryControllerName = "";
    /**
     * Stored as a string, not a number, so any formatting is decided by whoever sets it.
     */
    protected String talwarCpuUsage = null;
    protected int globalTcpMssAdjust = 0;
    /**
     * Each key equals the exact name of a field. lookupTemplateObject passes these keys as
     * property names in a query on SwitchingTemplate, so they must match that entity's property
     * names, and renaming a field means updating its key as well.
     */
    public static final String SERVICE_PORT_BURNED_IN_MAC_ADDRESS = "servicePortBurnedInMacAddress";
    public static final String SERVICE_PORT_IP_ADDRESS = "servicePortIpAddress";
    public static final String SERVICE_PORT_NETWORK_MASK = "servicePortNetworkMask";
    public static final String SERVICE_PORT_NETWORK_CONFIG_PROTOCOL = "servicePortNetworkConfigProtocol";
    public static final String BURNED_IN_MAC_ADDRESS = "burnedInMacAddress";
    public static final String NETWORK_IP_ADDRESS = "networkIpAddress";
    public static final String NETWORK_NETWORK_MASK = "networkNetworkMask";
    public static final String DEFAULT_GATEWAY = "defaultGateway";
    public static final String DS_PORT_NUMBER = "dsPortNumber";
    public static final String MANAGEMENT_VLAN = "managementVlan";
    public static final String ALLOW_WIRESS_MGMT = "allowWiressMgmt";
    public static final String PRIMARY_SWITCH = "primarySwitch";
    public static final String LOAD_BALANCING = "loadBalancing";
    public static final String OVER_AIR_PROVISION_AP_MODE = "overAirProvisionApMode";
    public static final String DOT3_FLOW_CONTROL_MODE = "dot3FlowControlMode";
    public static final String DOT3_BRIDGING = "dot3Bridging";
    public static final String CDP_ON_CONTROLLER = "cdpOnController";
    public static final String CDP_ON_ALL_APS = "cdpOnAllAps";
    public static final String CDP_REFRESH_TIME_INTERVAL = "cdpRefreshTimeInterval";
    public static final String CDP_HOLD_TIME = "cdpHoldTime";
    public static final String CDP_ADVT_VERSION = "cdpAdvtVersion";
    public static final String USER_IDLE_TIMEOUT = "userIdleTimeout";
    public static final String MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT = "mobilityAnchorGroupKeepAliveCount";
    public static final String MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL = "mobilityAnchorGroupKeepAliveInterval";
    public static final String ARP_TIMEOUT = "arpTimeout";
    public static final String SYSTEM_CURRENT_TIME = "systemCurrentTime";
    public static final String UPDATE_SYSTEM_TIME = "updateSystemTime";
    public static final String LWAPP_TRANSPORT_MODE = "lwappTransportMode";
    public static final String INFO_LWAPP_TRANSPORT_MODE = "infoLwappTransportMode";
    public static final String PEER_BLOCKING_MODE = "peerBlockingMode";
    public static final String SYSTEM_TIMEZONE_DELTA = "systemTimezoneDelta";
    public static final String SYSTEM_TIMEZONE_DELTA_MINUTES = "systemTimezoneDeltaMinutes";
    public static final String SYSTEM_TIMEZONE_DAYLIGHT_SAVINGS = "systemTimezoneDaylightSavings";
    public static final String RF_MOBILITY_GROUP = "rfMobilityGroup";
    public static final String AP_FALLBACK = "apFallback";
    public static final String APPLE_TALK_BRIDGING = "appleTalkBridging";
    public static final String SYSTEM_TEMPERATURE = "systemTemperature";
    public static final String RF_NETWORK_NAME = "rfNetworkName";
    public static final String FAST_SSID_CHANGE = "fastSsidChange";
    public static final String INFO_POWER_SUPPLY1_PRESENT = "infoPowerSupply1Present";
    public static final String INFO_POWER_SUPPLY1_OPERATIONAL = "infoPowerSupply1Operational";
    public static final String INFO_POWER_SUPPLY2_PRESENT = "infoPowerSupply2Present";
    public static final String INFO_POWER_SUPPLY2_OPERATIONAL = "infoPowerSupply2Operational";
    public static final String LAG_CONFIG_MODE = "lagConfigMode";
    public static final String SYMMETRIC_TUNNELING_MODE = "symmetricTunnelingMode";
    public static final String INFO_SYMMETRIC_TUNNELING_MODE = "infoSymmetricTunnelingMode";
    public static final String DHCP_PROXY_ENABLED = "dhcpProxyEnabled";
    public static final String AP_FAILOVER_PRIORITY_CONFIGURABLE = "apFailoverPriorityConfigurable";
    public static final String BROADCAST_FORWARDING = "broadcastForwarding";
    public static final String LAG_MODE = "lagMode";
    public static final String INFO_LAG_MODE = "infoLagMode";
    public static final String WEB_RADIUS_AUTHENTICATION = "webRadiusAuthentication";
    public static final String AP_PRIMARY_DISCOVERY_TIMEOUT = "apPrimaryDiscoveryTimeout";
    public static final String ACL_COUNTER = "aclCounter";
    public static final String AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS = "apGlobalPrimaryControllerAddress";
    public static final String AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE = "apGlobalPrimaryControllerAddressType";
    public static final String AP_GLOBAL_PRIMARY_CONTROLLER_NAME = "apGlobalPrimaryControllerName";
    public static final String AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS = "apGlobalSecondaryControllerAddress";
    public static final String AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE = "apGlobalSecondaryControllerAddressType";
    public static final String AP_GLOBAL_SECONDARY_CONTROLLER_NAME = "apGlobalSecondaryControllerName";
    public static final String TALWAR_CPU_USAGE = "talwarCpuUsage";
    public static final String GLOBAL_TCP_MSS_ADJUST = "globalTcpMssAdjust";

    /**
     * Fixes the persisted entity type to Switching even though this class is abstract, so any
     * subclass is stored and queried as that entity.
     */
    @Override
    public Class<?> getEntityClass() {
        return Switching.class;
    }

    /**
     * From here on each getter returns its field and each setter overwrites it, with no
     * validation, conversion or side effects; for example, setManagementVlan(9000) stores 9000
     * even though it exceeds MAX_MANAGEMENT_VLAN.
     */
    public String getServicePortBurnedInMacAddress() {
        return servicePortBurnedInMacAddress;
    }

    public void setServicePortBurnedInMacAddress(String servicePortBurnedInMacAddress) {
        this.servicePortBurnedInMacAddress = servicePortBurnedInMacAddress;
    }

    public String getServicePortIpAddress() {
        return servicePortIpAddress;
    }

    public void setServicePortIpAddress(String servicePortIpAddress) {
        this.servicePortIpAddress = servicePortIpAddress;
    }

    public String getServicePortNetworkMask() {
        return servicePortNetworkMask;
    }

    public void setServicePortNetworkMask(String servicePortNetworkMask) {
        this.servicePortNetworkMask = servicePortNetworkMask;
    }

    public int getServicePortNetworkConfigProtocol() {
        return servicePortNetworkConfigProtocol;
    }

    public void setServicePortNetworkConfigProtocol(int servicePortNetworkConfigProtocol) {
        this.servicePortNetworkConfigProtocol = servicePortNetworkConfigProtocol;
    }

    public String getBurnedInMacAddress() {
        return burnedInMacAddress;
    }

    public void setBurnedInMacAddress(String burnedInMacAddress) {
        this.burnedInMacAddress = burnedInMacAddress;
    }

    public String getNetworkIpAddress() {
        return networkIpAddress;
    }

    public void setNetworkIpAddress(String networkIpAddress) {
        this.networkIpAddress = networkIpAddress;
    }

    public String getNetworkNetworkMask() {
        return networkNetworkMask;
    }

    public void setNetworkNetworkMask(String networkNetworkMask) {
        this.networkNetworkMask = networkNetworkMask;
    }

    public String getDefaultGateway() {
        return defaultGateway;
    }

    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    public int getDsPortNumber() {
        return dsPortNumber;
    }

    public void setDsPortNumber(int dsPortNumber) {
        this.dsPortNumber = dsPortNumber;
    }

    /**
     * The VLAN accessors use long to match the field and its bounds, unlike most other numeric
     * settings.
     */
    public long getManagementVlan() {
        return managementVlan;
    }

    public void setManagementVlan(long managementVlan) {
        this.managementVlan = managementVlan;
    }

    public int getAllowWiressMgmt() {
        return allowWiressMgmt;
    }

    public void setAllowWiressMgmt(int allowWiressMgmt) {
        this.allowWiressMgmt = allowWiressMgmt;
    }

    public int getPrimarySwitch() {
        return primarySwitch;
    }

    public void setPrimarySwitch(int primarySwitch) {
        this.primarySwitch = primarySwitch;
    }

    public int getLoadBalancing() {
        return loadBalancing;
    }

    public void setLoadBalancing(int loadBalancing) {
        this.loadBalancing = loadBalancing;
    }

    public int getOverAirProvisionApMode() {
        return overAirProvisionApMode;
    }

    public void setOverAirProvisionApMode(int overAirProvisionApMode) {
        this.overAirProvisionApMode = overAirProvisionApMode;
    }

    public int getDot3FlowControlMode() {
        return dot3FlowControlMode;
    }

    public void setDot3FlowControlMode(int dot3FlowControlMode) {
        this.dot3FlowControlMode = dot3FlowControlMode;
    }

    /**
     * Boolean settings use get-prefixed getters rather than is-prefixed ones; compliesWith and
     * buildTemplateObject call these names.
     */
    public boolean getDot3Bridging() {
        return dot3Bridging;
    }

    public void setDot3Bridging(boolean dot3Bridging) {
        this.dot3Bridging = dot3Bridging;
    }

    public boolean getCdpOnController() {
        return cdpOnController;
    }

    public void setCdpOnController(boolean cdpOnController) {
        this.cdpOnController = cdpOnController;
    }

    public boolean getCdpOnAllAps() {
        return cdpOnAllAps;
    }

    public void setCdpOnAllAps(boolean cdpOnAllAps) {
        this.cdpOnAllAps = cdpOnAllAps;
    }

    public int getCdpRefreshTimeInterval() {
        return cdpRefreshTimeInterval;
    }

    /**
     * Takes an int, so callers checking against MIN_ and MAX_CDP_REFRESH_TIME_INTERVAL compare it
     * against long bounds.
     */
    public void setCdpRefreshTimeInterval(int cdpRefreshTimeInterval) {
        this.cdpRefreshTimeInterval = cdpRefreshTimeInterval;
    }

    public int getCdpHoldTime() {
        return cdpHoldTime;
    }

    public void setCdpHoldTime(int cdpHoldTime) {
        this.cdpHoldTime = cdpHoldTime;
    }

    public int getCdpAdvtVersion() {
        return cdpAdvtVersion;
    }

    public void setCdpAdvtVersion(int cdpAdvtVersion) {
        this.cdpAdvtVersion = cdpAdvtVersion;
    }

    public long getUserIdleTimeout() {
        return userIdleTimeout;
    }

    public void setUserIdleTimeout(long userIdleTimeout) {
        this.userIdleTimeout = userIdleTimeout;
    }

    public int getMobilityAnchorGroupKeepAliveCount() {
        return mobilityAnchorGroupKeepAliveCount;
    }

    public void setMobilityAnchorGroupKeepAliveCount(int mobilityAnchorGroupKeepAliveCount) {
        this.mobilityAnchorGroupKeepAliveCount = mobilityAnchorGroupKeepAliveCount;
    }

    public int getMobilityAnchorGroupKeepAliveInterval() {
        return mobilityAnchorGroupKeepAliveInterval;
    }

    public void setMobilityAnchorGroupKeepAliveInterval(int mobilityAnchorGroupKeepAliveInterval) {
        this.mobilityAnchorGroupKeepAliveInterval = mobilityAnchorGroupKeepAliveInterval;
    }

    public long getArpTimeout() {
        return arpTimeout;
    }

    public void setArpTimeout(long arpTimeout) {
        this.arpTimeout = arpTimeout;
    }

    public String getSystemCurrentTime() {
        return systemCurrentTime;
    }

    public void setSystemCurrentTime(String systemCurrentTime) {
        this.systemCurrentTime = systemCurrentTime;
    }

    public String getUpdateSystemTime() {
        return updateSystemTime;
    }

    public void setUpdateSystemTime(String updateSystemTime) {
        this.updateSystemTime = updateSystemTime;
    }

    public int getLwappTransportMode() {
        return lwappTransportMode;
    }

    public void setLwappTransportMode(int lwappTransportMode) {
        this.lwappTransportMode = lwappTransportMode;
    }

    public int getInfoLwappTransportMode() {
        return infoLwappTransportMode;
    }

    public void setInfoLwappTransportMode(int infoLwappTransportMode) {
        this.infoLwappTransportMode = infoLwappTransportMode;
    }

    public int getPeerBlockingMode() {
        return peerBlockingMode;
    }

    public void setPeerBlockingMode(int peerBlockingMode) {
        this.peerBlockingMode = peerBlockingMode;
    }

    /**
     * Hours-side offset; the minutes part is set separately through setSystemTimezoneDeltaMinutes,
     * and no cross-check keeps the two consistent.
     */
    public int getSystemTimezoneDelta() {
        return systemTimezoneDelta;
    }

    public void setSystemTimezoneDelta(int systemTimezoneDelta) {
        this.systemTimezoneDelta = systemTimezoneDelta;
    }

    public int getSystemTimezoneDeltaMinutes() {
        return systemTimezoneDeltaMinutes;
    }

    public void setSystemTimezoneDeltaMinutes(int systemTimezoneDeltaMinutes) {
        this.systemTimezoneDeltaMinutes = systemTimezoneDeltaMinutes;
    }

    public int getSystemTimezoneDaylightSavings() {
        return systemTimezoneDaylightSavings;
    }

    public void setSystemTimezoneDaylightSavings(int systemTimezoneDaylightSavings) {
        this.systemTimezoneDaylightSavings = systemTimezoneDaylightSavings;
    }

    public String getRfMobilityGroup() {
        return rfMobilityGroup;
    }

    public void setRfMobilityGroup(String rfMobilityGroup) {
        this.rfMobilityGroup = rfMobilityGroup;
    }

    public int getApFallback() {
        return apFallback;
    }

    public void setApFallback(int apFallback) {
        this.apFallback = apFallback;
    }

    public int getAppleTalkBridging() {
        return appleTalkBridging;
    }

    public void setAppleTalkBridging(int appleTalkBridging) {
        this.appleTalkBridging = appleTalkBridging;
    }

    public int getSystemTemperature() {
        return systemTemperature;
    }

    public void setSystemTemperature(int systemTemperature) {
        this.systemTemperature = systemTemperature;
    }

    public String getRfNetworkName() {
        return rfNetworkName;
    }

    public void setRfNetworkName(String rfNetworkName) {
        this.rfNetworkName = rfNetworkName;
    }

    public int getFastSsidChange() {
        return fastSsidChange;
    }

    public void setFastSsidChange(int fastSsidChange) {
        this.fastSsidChange = fastSsidChange;
    }

    public int getInfoPowerSupply1Present() {
        return infoPowerSupply1Present;
    }

    public void setInfoPowerSupply1Present(int infoPowerSupply1Present) {
        this.infoPowerSupply1Present = infoPowerSupply1Present;
    }

    public int getInfoPowerSupply1Operational() {
        return infoPowerSupply1Operational;
    }

    public void setInfoPowerSupply1Operational(int infoPowerSupply1Operational) {
        this.infoPowerSupply1Operational = infoPowerSupply1Operational;
    }

    public int getInfoPowerSupply2Present() {
        return infoPowerSupply2Present;
    }

    public void setInfoPowerSupply2Present(int infoPowerSupply2Present) {
        this.infoPowerSupply2Present = infoPowerSupply2Present;
    }

    public int getInfoPowerSupply2Operational() {
        return infoPowerSupply2Operational;
    }

    public void setInfoPowerSupply2Operational(int infoPowerSupply2Operational) {
        this.infoPowerSupply2Operational = infoPowerSupply2Operational;
    }

    public int getLagConfigMode() {
        return lagConfigMode;
    }

    public void setLagConfigMode(int lagConfigMode) {
        this.lagConfigMode = lagConfigMode;
    }

    /**
     * Configured value, used in template comparison and copying; the info variant below only
     * stores the reported value.
     */
    public boolean getSymmetricTunnelingMode() {
        return symmetricTunnelingMode;
    }

    public void setSymmetricTunnelingMode(boolean symmetricTunnelingMode) {
        this.symmetricTunnelingMode = symmetricTunnelingMode;
    }

    public boolean getInfoSymmetricTunnelingMode() {
        return infoSymmetricTunnelingMode;
    }

    public void setInfoSymmetricTunnelingMode(boolean infoSymmetricTunnelingMode) {
        this.infoSymmetricTunnelingMode = infoSymmetricTunnelingMode;
    }

    public boolean getDhcpProxyEnabled() {
        return dhcpProxyEnabled;
    }

    public void setDhcpProxyEnabled(boolean dhcpProxyEnabled) {
        this.dhcpProxyEnabled = dhcpProxyEnabled;
    }

    public boolean getApFailoverPriorityConfigurable() {
        return apFailoverPriorityConfigurable;
    }

    public void setApFailoverPriorityConfigurable(boolean apFailoverPriorityConfigurable) {
        this.apFailoverPriorityConfigurable = apFailoverPriorityConfigurable;
    }

    public boolean getBroadcastForwarding() {
        return broadcastForwarding;
    }

    public void setBroadcastForwarding(boolean broadcastForwarding) {
        this.broadcastForwarding = broadcastForwarding;
    }

    /**
     * Configured LAG mode flag, separate from the coded lagConfigMode (off 1, on 2); compliesWith
     * checks both of them.
     */
    public boolean getLagMode() {
        return lagMode;
    }

    public void setLagMode(boolean lagMode) {
        this.lagMode = lagMode;
    }

    /**
     * Although this is reported state, changing it can make compliesWith return false against a
     * template built earlier.
     */
    public boolean getInfoLagMode() {
        return infoLagMode;
    }

    public void setInfoLagMode(boolean infoLagMode) {
        this.infoLagMode = infoLagMode;
    }

    public int getWebRadiusAuthentication() {
        return webRadiusAuthentication;
    }

    public void setWebRadiusAuthentication(int webRadiusAuthentication) {
        this.webRadiusAuthentication = webRadiusAuthentication;
    }

    public int getApPrimaryDiscoveryTimeout() {
        return apPrimaryDiscoveryTimeout;
    }

    public void setApPrimaryDiscoveryTimeout(int apPrimaryDiscoveryTimeout) {
        this.apPrimaryDiscoveryTimeout = apPrimaryDiscoveryTimeout;
    }

    public boolean getAclCounter() {
        return aclCounter;
    }

    public void setAclCounter(boolean aclCounter) {
        this.aclCounter = aclCounter;
    }

    public String getApGlobalPrimaryControllerAddress() {
        return apGlobalPrimaryControllerAddress;
    }

    public void setApGlobalPrimaryControllerAddress(String apGlobalPrimaryControllerAddress) {
        this.apGlobalPrimaryControllerAddress = apGlobalPrimaryControllerAddress;
    }

    public int getApGlobalPrimaryControllerAddressType() {
        return apGlobalPrimaryControllerAddressType;
    }

    public void setApGlobalPrimaryControllerAddressType(int apGlobalPrimaryControllerAddressType) {
        this.apGlobalPrimaryControllerAddressType = apGlobalPrimaryControllerAddressType;
    }

    public String getApGlobalPrimaryControllerName() {
        return apGlobalPrimaryControllerName;
    }

    public void setApGlobalPrimaryControllerName(String apGlobalPrimaryControllerName) {
        this.apGlobalPrimaryControllerName = apGlobalPrimaryControllerName;
    }

    public String getApGlobalSecondaryControllerAddress() {
        return apGlobalSecondaryControllerAddress;
    }

    public void setApGlobalSecondaryControllerAddress(String apGlobalSecondaryControllerAddress) {
        this.apGlobalSecondaryControllerAddress = apGlobalSecondaryControllerAddress;
    }

    public int getApGlobalSecondaryControllerAddressType() {
        return apGlobalSecondaryControllerAddressType;
    }

    public void setApGlobalSecondaryControllerAddressType(int apGlobalSecondaryControllerAddressType) {
        this.apGlobalSecondaryControllerAddressType = apGlobalSecondaryControllerAddressType;
    }

    public String getApGlobalSecondaryControllerName() {
        return apGlobalSecondaryControllerName;
    }

    public void setApGlobalSecondaryControllerName(String apGlobalSecondaryControllerName) {
        this.apGlobalSecondaryControllerName = apGlobalSecondaryControllerName;
    }

    /**
     * Plain string accessors; the value is not interpreted anywhere in this class.
     */
    public String getTalwarCpuUsage() {
        return talwarCpuUsage;
    }

    public void setTalwarCpuUsage(String talwarCpuUsage) {
        this.talwarCpuUsage = talwarCpuUsage;
    }

    public int getGlobalTcpMssAdjust() {
        return globalTcpMssAdjust;
    }

    public void setGlobalTcpMssAdjust(int globalTcpMssAdjust) {
        this.globalTcpMssAdjust = globalTcpMssAdjust;
    }

    /**
     * The superclass step runs first, then the mask is recorded here, and only after that is the
     * instance saved, so the saved state carries the new mask. Any InternalException,
     * ObjectNotFoundException or ValidationException from the superclass or from the save reaches
     * the caller; if the save fails, the in-memory mask has already been changed. The object
     * returned by saveObject is cast but not otherwise used, so callers keep working with this
     * instance.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        ObjectManager om = ObjectManager.getInstance();
        SwitchingCG nop = (SwitchingCG)om.saveObject(this);
    }

    @Override
    public String getObjectName() {
        StringBuilder returnVal = new StringBuilder();
        returnVal.append("General ").append(getDeviceIpAddress());
        return returnVal.toString();
    }

    /**
     * Returns true only when every one of 38 template-tracked settings matches the given template,
     * and stops at the first difference. Network addresses, service-port data, time, temperature
     * and most info fields are not compared, so differences in them never affect the result.
     */
    @Override
    public boolean compliesWith(TemplateObject master) {
        // The instanceof test also rejects a null master, so a null argument returns false instead
        // of throwing.
        if (!(master instanceof SwitchingTemplate)) {
            return false;
        }
        SwitchingTemplate masterEnt = (SwitchingTemplate) master;
        // Primitive settings (ints, longs and booleans) are compared with !=, so any numeric or
        // flag difference fails.
        if (((masterEnt.getDot3FlowControlMode() != this.getDot3FlowControlMode())))
            return false;
        if (((masterEnt.getDot3Bridging() != this.getDot3Bridging())))
            return false;
        if (((masterEnt.getLwappTransportMode() != this.getLwappTransportMode())))
            return false;
        if (((masterEnt.getLoadBalancing() != this.getLoadBalancing())))
            return false;
        if (((masterEnt.getPeerBlockingMode() != this.getPeerBlockingMode())))
            return false;
        if (((masterEnt.getOverAirProvisionApMode() != this.getOverAirProvisionApMode())))
            return false;
        if (((masterEnt.getApFallback() != this.getApFallback())))
            return false;
        if (((masterEnt.getAppleTalkBridging() != this.getAppleTalkBridging())))
            return false;
        if (((masterEnt.getFastSsidChange() != this.getFastSsidChange())))
            return false;
        if (((masterEnt.getPrimarySwitch() != this.getPrimarySwitch())))
            return false;
        if (((masterEnt.getAllowWiressMgmt() != this.getAllowWiressMgmt())))
            return false;
        if (((masterEnt.getLagConfigMode() != this.getLagConfigMode())))
            return false;
        if (((masterEnt.getMobilityAnchorGroupKeepAliveCount() != this.getMobilityAnchorGroupKeepAliveCount())))
            return false;
        if (((masterEnt.getMobilityAnchorGroupKeepAliveInterval() != this.getMobilityAnchorGroupKeepAliveInterval())))
            return false;
        if (((masterEnt.getCdpOnController() != this.getCdpOnController())))
            return false;
        if (((masterEnt.getCdpOnAllAps() != this.getCdpOnAllAps())))
            return false;
        if (((masterEnt.getCdpRefreshTimeInterval() != this.getCdpRefreshTimeInterval())))
            return false;
        if (((masterEnt.getCdpHoldTime() != this.getCdpHoldTime())))
            return false;
        if (((masterEnt.getCdpAdvtVersion() != this.getCdpAdvtVersion())))
            return false;
        // String comparison that allows null: a null template value matches only a null instance
        // value, and a non-null template value must be equal by equals. For example, template
        // "grpA" against instance null fails because "grpA".equals(null) is false, while null
        // against null passes.
        if (((masterEnt.getRfMobilityGroup() == null) && (this.getRfMobilityGroup() != null) ||
                ((masterEnt.getRfMobilityGroup() != null) && (!masterEnt.getRfMobilityGroup().equals(this.getRfMobilityGroup())))))
            return false;
        if (((masterEnt.getRfNetworkName() == null) && (this.getRfNetworkName() != null) ||
                ((masterEnt.getRfNetworkName() != null) && (!masterEnt.getRfNetworkName().equals(this.getRfNetworkName())))))
            return false;
        // Unlike lookupTemplateObject, this method also checks the keep-alive and CDP timing and
        // version settings above, and the settings from tunneling mode onward.
        if (((masterEnt.getUserIdleTimeout() != this.getUserIdleTimeout())))
            return false;
        if (((masterEnt.getArpTimeout() != this.getArpTimeout())))
            return false;
        if (((masterEnt.getSymmetricTunnelingMode() != this.getSymmetricTunnelingMode())))
            return false;
        if (((masterEnt.getApFailoverPriorityConfigurable() != this.getApFailoverPriorityConfigurable())))
            return false;
        if (((masterEnt.getBroadcastForwarding() != this.getBroadcastForwarding())))
            return false;
        if (((masterEnt.getLagMode() != this.getLagMode())))
            return false;
        // The reported LAG mode is part of compliance, so a template can stop matching when only
        // reported state changes.
        if (((masterEnt.getInfoLagMode() != this.getInfoLagMode())))
            return false;
        if (((masterEnt.getWebRadiusAuthentication() != this.getWebRadiusAuthentication())))
            return false;
        if (((masterEnt.getApPrimaryDiscoveryTimeout() != this.getApPrimaryDiscoveryTimeout())))
            return false;
        if (((masterEnt.getAclCounter() != this.getAclCounter())))
            return false;
        // Controller addresses and names use the same null-aware string comparison as the RF
        // fields.
        if (((masterEnt.getApGlobalPrimaryControllerAddress() == null) && (this.getApGlobalPrimaryControllerAddress() != null) ||
                ((masterEnt.getApGlobalPrimaryControllerAddress() != null) && (!masterEnt.getApGlobalPrimaryControllerAddress().equals(this.getApGlobalPrimaryControllerAddress())))))
            return false;
        if (((masterEnt.getApGlobalPrimaryControllerAddressType() != this.getApGlobalPrimaryControllerAddressType())))
            return false;
        if (((masterEnt.getApGlobalPrimaryControllerName() == null) && (this.getApGlobalPrimaryControllerName() != null) ||
                ((masterEnt.getApGlobalPrimaryControllerName() != null) && (!masterEnt.getApGlobalPrimaryControllerName().equals(this.getApGlobalPrimaryControllerName())))))
            return false;
        if (((masterEnt.getApGlobalSecondaryControllerAddress() == null) && (this.getApGlobalSecondaryControllerAddress() != null) ||
                ((masterEnt.getApGlobalSecondaryControllerAddress() != null) && (!masterEnt.getApGlobalSecondaryControllerAddress().equals(this.getApGlobalSecondaryControllerAddress())))))
            return false;
        if (((masterEnt.getApGlobalSecondaryControllerAddressType() != this.getApGlobalSecondaryControllerAddressType())))
            return false;
        if (((masterEnt.getApGlobalSecondaryControllerName() == null) && (this.getApGlobalSecondaryControllerName() != null) ||
                ((masterEnt.getApGlobalSecondaryControllerName() != null) && (!masterEnt.getApGlobalSecondaryControllerName().equals(this.getApGlobalSecondaryControllerName())))))
            return false;
        // TCP MSS adjust is the last of the 38 settings, and it is also the last one copied by
        // buildTemplateObject.
        if (((masterEnt.getGlobalTcpMssAdjust() != this.getGlobalTcpMssAdjust())))
            return false;
        // Reached only when none of the checks above found a difference.
        return true;
    }

    /**
     * Finds an existing SwitchingTemplate whose values equal this instance's on 18 settings and
     * returns the first result, or null when there is none. The remaining 20 settings that
     * compliesWith checks are not part of the query, so a returned template can still fail
     * compliesWith.
     */
    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        // Properties is a Hashtable and rejects null values, so null strings must go into
        // nullProperties instead of being put here.
        Properties matchingProperties = new Properties();
        Collection<String> nullProperties = new ArrayList<String>();
        // Primitives are boxed to match the property types; these 16 entries are added
        // unconditionally, so the equality map never reaches the query empty.
        matchingProperties.put(DOT3_FLOW_CONTROL_MODE, new Integer(getDot3FlowControlMode()));
        matchingProperties.put(DOT3_BRIDGING, new Boolean(getDot3Bridging()));
        matchingProperties.put(LWAPP_TRANSPORT_MODE, new Integer(getLwappTransportMode()));
        matchingProperties.put(LOAD_BALANCING, new Integer(getLoadBalancing()));
        matchingProperties.put(PEER_BLOCKING_MODE, new Integer(getPeerBlockingMode()));
        matchingProperties.put(OVER_AIR_PROVISION_AP_MODE, new Integer(getOverAirProvisionApMode()));
        matchingProperties.put(AP_FALLBACK, new Integer(getApFallback()));
        matchingProperties.put(APPLE_TALK_BRIDGING, new Integer(getAppleTalkBridging()));
        matchingProperties.put(FAST_SSID_CHANGE, new Integer(getFastSsidChange()));
        matchingProperties.put(PRIMARY_SWITCH, new Integer(getPrimarySwitch()));
        matchingProperties.put(ALLOW_WIRESS_MGMT, new Integer(getAllowWiressMgmt()));
        matchingProperties.put(LAG_CONFIG_MODE, new Integer(getLagConfigMode()));
        matchingProperties.put(CDP_ON_CONTROLLER, new Boolean(getCdpOnController()));
        matchingProperties.put(CDP_ON_ALL_APS, new Boolean(getCdpOnAllAps()));
        // A null mobility group becomes an IS NULL test on that property rather than an equality
        // test; a value such as "grpA" becomes an equality test.
        if (getRfMobilityGroup() != null) {
            matchingProperties.put(RF_MOBILITY_GROUP, getRfMobilityGroup());
        }
        else {
            nullProperties.add(RF_MOBILITY_GROUP);
        }
        if (getRfNetworkName() != null) {
            matchingProperties.put(RF_NETWORK_NAME, getRfNetworkName());
        }
        else {
            nullProperties.add(RF_NETWORK_NAME);
        }
        // The two timeouts are boxed as Long to match the long fields; the other numeric settings
        // are boxed as Integer.
        matchingProperties.put(USER_IDLE_TIMEOUT, new Long(getUserIdleTimeout()));
        matchingProperties.put(ARP_TIMEOUT, new Long(getArpTimeout()));
        // The query targets template rows, not instances, so the property keys above must name
        // SwitchingTemplate properties.
        QueryCriteria inject = new QueryCriteria(SwitchingTemplate.class);
        // All conditions are ANDed. For example, rfNetworkName null and rfMobilityGroup "grpA"
        // give: rfNetworkName IS NULL AND all 17 equalities AND templateName not equal to
        // "FILLER_TEMPLATE".
        ExpressionList expl = Exprs.andList();
        // Adds one IS NULL condition per null string setting, so there are zero, one or two of
        // these.
        for (String nullProp : nullProperties) {
            expl.add(Exprs.isNull(nullProp));
        }
        // Guard for an empty map; as written, the map always holds at least 16 entries at this
        // point.
        if (!matchingProperties.isEmpty()) {
            expl.add(Exprs.allEq(matchingProperties));
        }
        // Leaves out any template named "FILLER_TEMPLATE", even when all of its settings match.
        expl.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        inject.setExpression(expl);
        // Fails with InternalException or another error from the configuration service, which
        // passes to the caller unchanged.
        List result = ConfigurationService.getInstance().getObjectsByQuery(inject);
        // When several templates match, the first element of the returned list wins; no ordering
        // is set on the query, so which one that is depends on the service.
        return (result.isEmpty() ? null : (TemplateObject) result.get(0));
    }

    /**
     * Creates a new, unsaved template that carries exactly the 38 settings compliesWith compares,
     * so the two methods must be changed together; no template name is set here.
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        // A fresh SwitchingTemplate each call; changing this instance later does not alter a
        // template already built.
        SwitchingTemplate returnVal = new SwitchingTemplate();
        returnVal.setDot3FlowControlMode(this.getDot3FlowControlMode());
        returnVal.setDot3Bridging(this.getDot3Bridging());
        returnVal.setLwappTransportMode(this.getLwappTransportMode());
        returnVal.setLoadBalancing(this.getLoadBalancing());
        returnVal.setPeerBlockingMode(this.getPeerBlockingMode());
        returnVal.setOverAirProvisionApMode(this.getOverAirProvisionApMode());
        returnVal.setApFallback(this.getApFallback());
        returnVal.setAppleTalkBridging(this.getAppleTalkBridging());
        returnVal.setFastSsidChange(this.getFastSsidChange());
        returnVal.setPrimarySwitch(this.getPrimarySwitch());
        returnVal.setAllowWiressMgmt(this.getAllowWiressMgmt());
        returnVal.setLagConfigMode(this.getLagConfigMode());
        returnVal.setMobilityAnchorGroupKeepAliveCount(this.getMobilityAnchorGroupKeepAliveCount());
        returnVal.setMobilityAnchorGroupKeepAliveInterval(this.getMobilityAnchorGroupKeepAliveInterval());
        returnVal.setCdpOnController(this.getCdpOnController());
        returnVal.setCdpOnAllAps(this.getCdpOnAllAps());
        returnVal.setCdpRefreshTimeInterval(this.getCdpRefreshTimeInterval());
        returnVal.setCdpHoldTime(this.getCdpHoldTime());
        returnVal.setCdpAdvtVersion(this.getCdpAdvtVersion());
        // String settings are copied by reference, which is harmless because Java strings are
        // immutable; a null value is copied as null.
        returnVal.setRfMobilityGroup(this.getRfMobilityGroup());
        returnVal.setRfNetworkName(this.getRfNetworkName());
        returnVal.setUserIdleTimeout(this.getUserIdleTimeout());
        returnVal.setArpTimeout(this.getArpTimeout());
        returnVal.setSymmetricTunnelingMode(this.getSymmetricTunnelingMode());
        returnVal.setApFailoverPriorityConfigurable(this.getApFailoverPriorityConfigurable());
        returnVal.setBroadcastForwarding(this.getBroadcastForwarding());
        returnVal.setLagMode(this.getLagMode());
        // Reported LAG mode is copied into the template so that the template passes the
        // infoLagMode check in compliesWith.
        returnVal.setInfoLagMode(this.getInfoLagMode());
        returnVal.setWebRadiusAuthentication(this.getWebRadiusAuthentication());
        returnVal.setApPrimaryDiscoveryTimeout(this.getApPrimaryDiscoveryTimeout());
        returnVal.setAclCounter(this.getAclCounter());
        returnVal.setApGlobalPrimaryControllerAddress(this.getApGlobalPrimaryControllerAddress());
        returnVal.setApGlobalPrimaryControllerAddressType(this.getApGlobalPrimaryControllerAddressType());
        returnVal.setApGlobalPrimaryControllerName(this.getApGlobalPrimaryControllerName());
        returnVal.setApGlobalSecondaryControllerAddress(this.getApGlobalSecondaryControllerAddress());
        returnVal.setApGlobalSecondaryControllerAddressType(this.getApGlobalSecondaryControllerAddressType());
        returnVal.setApGlobalSecondaryControllerName(this.getApGlobalSecondaryControllerName());
        // Last copied setting, mirroring the final check in compliesWith.
        returnVal.setGlobalTcpMssAdjust(this.getGlobalTcpMssAdjust());
        // Returned without saving; storing the template is left to the caller.
        return returnVal;
    }
}
