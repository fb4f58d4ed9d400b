package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

/**
 * Abstract template holding property set C for a switch. The build, rebuild and reapply methods
 * copy every listed property onto the switch's single Switching instance; the constants give each
 * property's name, default, range or enum values.
 */
public abstract class SwitchingTemplateCG extends TemplateObject {
    // class name
    public static final String CLASSNAME = "SwitchingTemplate";

    /**
     * Each name constant holds the property's field name as a string, for example "dot3Bridging"
     * for dot3Bridging.
     */
    public static final String DOT3_FLOW_CONTROL_MODE = "dot3FlowControlMode";

    public static final int ENUM_DOT3_FLOW_CONTROL_MODE_ENABLE = 1;
    public static final int ENUM_DOT3_FLOW_CONTROL_MODE_DISABLE = 2;
    /**
     * Each __COUNT constant counts its enum's values; here 1 and 2 give 2.
     */
    public static final int ENUM_DOT3_FLOW_CONTROL_MODE__COUNT = 2;

    public static final boolean DEFAULT_DOT3_BRIDGING = false;

    public static final String DOT3_BRIDGING = "dot3Bridging";

    public static final String LWAPP_TRANSPORT_MODE = "lwappTransportMode";

    public static final int ENUM_LWAPP_TRANSPORT_MODE_LAYER2 = 1;
    public static final int ENUM_LWAPP_TRANSPORT_MODE_LAYER3 = 2;
    public static final int ENUM_LWAPP_TRANSPORT_MODE__COUNT = 2;

    public static final int DEFAULT_LOAD_BALANCING = 0;

    public static final String LOAD_BALANCING = "loadBalancing";

    public static final int ENUM_LOAD_BALANCING_DISABLE = 0;
    public static final int ENUM_LOAD_BALANCING_ENABLE = 1;
    public static final int ENUM_LOAD_BALANCING__COUNT = 2;

    /**
     * Here ENABLE is 1 and DISABLE is 0, listed in reverse of the other two-value enums. The
     * numbers match ENUM_LOAD_BALANCING_ENABLE and _DISABLE.
     */
    public static final int ENUM_PEER_BLOCKING_MODE_ENABLE = 1;
    public static final int ENUM_PEER_BLOCKING_MODE_DISABLE = 0;
    public static final int ENUM_PEER_BLOCKING_MODE__COUNT = 2;

    public static final int DEFAULT_OVER_AIR_PROVISION_AP_MODE = 0;

    public static final String OVER_AIR_PROVISION_AP_MODE = "overAirProvisionApMode";

    public static final int ENUM_OVER_AIR_PROVISION_AP_MODE_DISABLE = 0;
    public static final int ENUM_OVER_AIR_PROVISION_AP_MODE_ENABLE = 1;
    public static final int ENUM_OVER_AIR_PROVISION_AP_MODE__COUNT = 2;

    public static final int DEFAULT_AP_FALLBACK = 0;

    public static final String AP_FALLBACK = "apFallback";

    public static final int ENUM_AP_FALLBACK_DISABLED = 0;
    public static final int ENUM_AP_FALLBACK_ENABLED = 1;
    public static final int ENUM_AP_FALLBACK__COUNT = 2;

    public static final int DEFAULT_APPLE_TALK_BRIDGING = 0;

    public static final String APPLE_TALK_BRIDGING = "appleTalkBridging";

    public static final int ENUM_APPLE_TALK_BRIDGING_DISABLED = 0;
    public static final int ENUM_APPLE_TALK_BRIDGING_ENABLED = 1;
    public static final int ENUM_APPLE_TALK_BRIDGING__COUNT = 2;

    public static final int DEFAULT_FAST_SSID_CHANGE = 0;

    public static final String FAST_SSID_CHANGE = "fastSsidChange";

    public static final int ENUM_FAST_SSID_CHANGE_DISABLED = 0;
    public static final int ENUM_FAST_SSID_CHANGE_ENABLED = 1;
    public static final int ENUM_FAST_SSID_CHANGE__COUNT = 2;

    public static final int DEFAULT_PRIMARY_SWITCH = 0;

    public static final String PRIMARY_SWITCH = "primarySwitch";

    public static final int ENUM_PRIMARY_SWITCH_DISABLE = 0;
    public static final int ENUM_PRIMARY_SWITCH_ENABLE = 1;
    public static final int ENUM_PRIMARY_SWITCH__COUNT = 2;

    public static final int DEFAULT_ALLOW_WIRESS_MGMT = 0;

    public static final String ALLOW_WIRESS_MGMT = "allowWiressMgmt";

    public static final int ENUM_ALLOW_WIRESS_MGMT_DISABLE = 0;
    public static final int ENUM_ALLOW_WIRESS_MGMT_ENABLE = 1;
    public static final int ENUM_ALLOW_WIRESS_MGMT__COUNT = 2;

    /**
     * The default 1 means OFF. This enum runs 1..2 rather than the 0..1 of the flag-style enums
     * above, so 0 is not one of its values.
     */
    public static final int DEFAULT_LAG_CONFIG_MODE = 1;

    public static final String LAG_CONFIG_MODE = "lagConfigMode";

    public static final int ENUM_LAG_CONFIG_MODE_OFF = 1;
    public static final int ENUM_LAG_CONFIG_MODE_ON = 2;
    public static final int ENUM_LAG_CONFIG_MODE__COUNT = 2;

    /**
     * The default equals the minimum of 3, so the default sits at the bottom of the range [3..20].
     */
    public static final int DEFAULT_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT = 3;
    public static final long MIN_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT = 3;

    public static final long MAX_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT = 20;

    public static final String MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT = "mobilityAnchorGroupKeepAliveCount";

    /**
     * The default of 10 lies inside [1..30].
     */
    public static final int DEFAULT_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL = 10;
    public static final long MIN_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL = 1;

    public static final long MAX_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL = 30;

    public static final String MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL = "mobilityAnchorGroupKeepAliveInterval";

    /**
     * The two CDP flags are the only boolean properties whose default is true.
     */
    public static final boolean DEFAULT_CDP_ON_CONTROLLER = true;

    public static final String CDP_ON_CONTROLLER = "cdpOnController";

    public static final boolean DEFAULT_CDP_ON_ALL_APS = true;

    public static final String CDP_ON_ALL_APS = "cdpOnAllAps";

    public static final int DEFAULT_CDP_REFRESH_TIME_INTERVAL = 60;
    public static final long MIN_CDP_REFRESH_TIME_INTERVAL = 5;

    public static final long MAX_CDP_REFRESH_TIME_INTERVAL = 254;

    public static final String CDP_REFRESH_TIME_INTERVAL = "cdpRefreshTimeInterval";

    /**
     * The default hold time of 180 is three times the default refresh interval of 60. The largest
     * hold (255) is above the largest refresh (254), so any refresh in range is shorter than the
     * longest hold.
     */
    public static final int DEFAULT_CDP_HOLD_TIME = 180;
    public static final long MIN_CDP_HOLD_TIME = 10;

    public static final long MAX_CDP_HOLD_TIME = 255;

    public static final String CDP_HOLD_TIME = "cdpHoldTime";

    public static final int DEFAULT_CDP_ADVT_VERSION = 1;

    public static final String CDP_ADVT_VERSION = "cdpAdvtVersion";

    public static final int ENUM_CDP_ADVT_VERSION_V1 = 1;
    public static final int ENUM_CDP_ADVT_VERSION_V2 = 2;
    public static final int ENUM_CDP_ADVT_VERSION__COUNT = 2;

    public static final int MAX_LENGTH_RF_MOBILITY_GROUP = 32;
    public static final String RF_MOBILITY_GROUP = "rfMobilityGroup";

    public static final int MAX_LENGTH_RF_NETWORK_NAME = 19;
    public static final String RF_NETWORK_NAME = "rfNetworkName";

    public static final long DEFAULT_USER_IDLE_TIMEOUT = 300;
    public static final long MIN_USER_IDLE_TIMEOUT = 90;

    public static final long MAX_USER_IDLE_TIMEOUT = 100000;

    public static final String USER_IDLE_TIMEOUT = "userIdleTimeout";

    public static final long DEFAULT_ARP_TIMEOUT = 300;
    public static final long MIN_ARP_TIMEOUT = 10;

    /**
     * 2147483647 is Integer.MAX_VALUE. The field is a long, so this bound is the only thing
     * keeping the timeout within int range.
     */
    public static final long MAX_ARP_TIMEOUT = 2147483647;

    public static final String ARP_TIMEOUT = "arpTimeout";

    public static final boolean DEFAULT_SYMMETRIC_TUNNELING_MODE = false;

    public static final String SYMMETRIC_TUNNELING_MODE = "symmetricTunnelingMode";

    public static final boolean DEFAULT_AP_FAILOVER_PRIORITY_CONFIGURABLE = false;

    public static final String AP_FAILOVER_PRIORITY_CONFIGURABLE = "apFailoverPriorityConfigurable";

    public static final boolean DEFAULT_BROADCAST_FORWARDING = false;

    public static final String BROADCAST_FORWARDING = "broadcastForwarding";

    public static final boolean DEFAULT_LAG_MODE = false;

    public static final String LAG_MODE = "lagMode";

    public static final boolean DEFAULT_LAG_MODE_COMMON = false;

    public static final String INFO_LAG_MODE = "infoLagMode";

    public static final String LAG_MODE_COMMON = "lagModeCommon";

    public static final int ENUM_WEB_RADIUS_AUTHENTICATION_PAP = 1;
    public static final int ENUM_WEB_RADIUS_AUTHENTICATION_CHAP = 2;
    public static final int ENUM_WEB_RADIUS_AUTHENTICATION_MD5_CHAP = 3;
    public static final int ENUM_WEB_RADIUS_AUTHENTICATION__COUNT = 3;

    public static final String WEB_RADIUS_AUTHENTICATION = "webRadiusAuthentication";

    public static final int DEFAULT_AP_PRIMARY_DISCOVERY_TIMEOUT = 120;
    public static final long MIN_AP_PRIMARY_DISCOVERY_TIMEOUT = 30;

    public static final long MAX_AP_PRIMARY_DISCOVERY_TIMEOUT = 3600;

    public static final String AP_PRIMARY_DISCOVERY_TIMEOUT = "apPrimaryDiscoveryTimeout";

    public static final boolean DEFAULT_ACL_COUNTER = false;

    public static final String ACL_COUNTER = "aclCounter";

    public static final String DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS = "0.0.0.0";

    public static final String AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS = "apGlobalPrimaryControllerAddress";

    public static final int DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE = 1;

    public static final String AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE = "apGlobalPrimaryControllerAddressType";

    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_DNS = 16;
    /**
     * __COUNT is the number of values, not the largest one. The values 0, 1, 2, 3, 4 and 16 give
     * 6, while DNS is 16, so the count cannot serve as an upper bound in a range check.
     */
    public static final int ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE__COUNT = 6;

    public static final String DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_NAME = "";

    public static final String AP_GLOBAL_PRIMARY_CONTROLLER_NAME = "apGlobalPrimaryControllerName";

    public static final String DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS = "0.0.0.0";

    public static final String AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS = "apGlobalSecondaryControllerAddress";

    public static final int DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE = 1;

    public static final String AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE = "apGlobalSecondaryControllerAddressType";

    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_DNS = 16;
    /**
     * As for the primary type: 6 values, with the largest being 16.
     */
    public static final int ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE__COUNT = 6;

    public static final String DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_NAME = "";

    public static final String AP_GLOBAL_SECONDARY_CONTROLLER_NAME = "apGlobalSecondaryControllerName";

    public static final String GLOBAL_TCP_MSS_ADJUST = "globalTcpMssAdjust";

    /** Property set C*/
    protected int dot3FlowControlMode = 0;

    protected boolean dot3Bridging = DEFAULT_DOT3_BRIDGING;

    /**
     * Like dot3FlowControlMode and webRadiusAuthentication, this starts at 0, which matches none
     * of its ENUM_ values. Until a setter runs, 0 is what the copy methods hand to instances.
     */
    protected int lwappTransportMode = 0;

    protected int loadBalancing = DEFAULT_LOAD_BALANCING;

    protected int peerBlockingMode = 0;

    protected int overAirProvisionApMode = DEFAULT_OVER_AIR_PROVISION_AP_MODE;

    protected int apFallback = DEFAULT_AP_FALLBACK;

    protected int appleTalkBridging = DEFAULT_APPLE_TALK_BRIDGING;

    protected int fastSsidChange = DEFAULT_FAST_SSID_CHANGE;

    protected int primarySwitch = DEFAULT_PRIMARY_SWITCH;

    protected int allowWiressMgmt = DEFAULT_ALLOW_WIRESS_MGMT;

    protected int lagConfigMode = DEFAULT_LAG_CONFIG_MODE;

    protected int mobilityAnchorGroupKeepAliveCount = DEFAULT_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_COUNT;

    protected int mobilityAnchorGroupKeepAliveInterval = DEFAULT_MOBILITY_ANCHOR_GROUP_KEEP_ALIVE_INTERVAL;

    protected boolean cdpOnController = DEFAULT_CDP_ON_CONTROLLER;

    protected boolean cdpOnAllAps = DEFAULT_CDP_ON_ALL_APS;

    protected int cdpRefreshTimeInterval = DEFAULT_CDP_REFRESH_TIME_INTERVAL;

    protected int cdpHoldTime = DEFAULT_CDP_HOLD_TIME;

    protected int cdpAdvtVersion = DEFAULT_CDP_ADVT_VERSION;

    /**
     * Starts as null, unlike the other String fields, which start with their DEFAULT_ constants. A
     * null here passes unchanged to every instance through the copy methods.
     */
    protected String rfMobilityGroup = null;

    /**
     * Starts as null, and MAX_LENGTH_RF_NETWORK_NAME (19) is not applied by the setter.
     */
    protected String rfNetworkName = null;

    protected long userIdleTimeout = DEFAULT_USER_IDLE_TIMEOUT;

    protected long arpTimeout = DEFAULT_ARP_TIMEOUT;

    protected boolean symmetricTunnelingMode = DEFAULT_SYMMETRIC_TUNNELING_MODE;

    protected boolean apFailoverPriorityConfigurable = DEFAULT_AP_FAILOVER_PRIORITY_CONFIGURABLE;

    protected boolean broadcastForwarding = DEFAULT_BROADCAST_FORWARDING;

    protected boolean lagMode = DEFAULT_LAG_MODE;

    /**
     * infoLagMode takes DEFAULT_LAG_MODE_COMMON, because there is no DEFAULT_INFO_LAG_MODE; both
     * defaults are false.
     */
    protected boolean infoLagMode = DEFAULT_LAG_MODE_COMMON;

    protected boolean lagModeCommon = DEFAULT_LAG_MODE_COMMON;

    protected int webRadiusAuthentication = 0;

    protected int apPrimaryDiscoveryTimeout = DEFAULT_AP_PRIMARY_DISCOVERY_TIMEOUT;

    protected boolean aclCounter = DEFAULT_ACL_COUNTER;

    protected String apGlobalPrimaryControllerAddress = DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS;

    protected int apGlobalPrimaryControllerAddressType = DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE;

    protected String apGlobalPrimaryControllerName = DEFAULT_AP_GLOBAL_PRIMARY_CONTROLLER_NAME;

    protected String apGlobalSecondaryControllerAddress = DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS;

    protected int apGlobalSecondaryControllerAddressType = DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE;

    protected String apGlobalSecondaryControllerName = DEFAULT_AP_GLOBAL_SECONDARY_CONTROLLER_NAME;

    protected int globalTcpMssAdjust = 0;

    @Override
    public Class<?> getEntityClass() {
        // Reports SwitchingTemplate as the entity type, not this abstract class.
        return SwitchingTemplate.class;
    }

    /// dot3 flow control mode; Enumerations are as follows:
    /// 	 1  Enable
    /// 	 2  Disable
    /// enumeration definitions:
    /// 	 ENUM_DOT3_FLOW_CONTROL_MODE_ENABLE
    /// 	 ENUM_DOT3_FLOW_CONTROL_MODE_DISABLE
    /// 	 ENUM_DOT3_FLOW_CONTROL_MODE__COUNT

    /// get dot3 flow control mode
    public int getDot3FlowControlMode() {
        return dot3FlowControlMode;
    }

    /// set dot3 flow control mode
    public void setDot3FlowControlMode(int newValue) {
        // Setters in this class store newValue as given. No range, length, enum or null check is
        // made, so the MIN_, MAX_, MAX_LENGTH_ and ENUM_ constants bind only where callers enforce
        // them.
        this.dot3FlowControlMode = newValue;
    }


    // default false
    // get 802.3 bridging
    public boolean getDot3Bridging() {
        return dot3Bridging;
    }

    // set 802.3 bridging
    public void setDot3Bridging(boolean newValue) {
        this.dot3Bridging = newValue;
    }

    // transport mode; range [1..2]; Enumerations are as follows:
    // 1  Layer2
    // 2  Layer3
    // enumeration definitions:
    // ENUM_LWAPP_TRANSPORT_MODE_LAYER2
    // ENUM_LWAPP_TRANSPORT_MODE_LAYER3
    // ENUM_LWAPP_TRANSPORT_MODE__COUNT

    // get LWAPP transport mode
    public int getLwappTransportMode() {
        return lwappTransportMode;
    }

    // set LWAPP transport mode
    public void setLwappTransportMode(int newValue) {
        this.lwappTransportMode = newValue;
    }

    // load balancing mode; range [0..1]; Enumerations are as follows:
    // 0  Disable
    // 1  Enable
    // enumeration definitions:
    // ENUM_LOAD_BALANCING_DISABLE
    // ENUM_LOAD_BALANCING_ENABLE
    // ENUM_LOAD_BALANCING__COUNT

    // get Load Balancing property
    public int getLoadBalancing() {
        return loadBalancing;
    }

    // set Load Balancing property
    public void setLoadBalancing(int newValue) {
        this.loadBalancing = newValue;
    }

    // peer blocking mode; range [0..1]; Enumerations are as follows:
    // 0  Disable
    // 1  Enable
    // enumeration definitions:
    // ENUM_PEER_BLOCKING_MODE_ENABLE
    // ENUM_PEER_BLOCKING_MODE_DISABLE
    // ENUM_PEER_BLOCKING_MODE__COUNT

    // get Peer blocking Mode
    public int getPeerBlockingMode() {
        return peerBlockingMode;
    }

    // set Peer Blocking Mode
    public void setPeerBlockingMode(int newValue) {
        this.peerBlockingMode = newValue;
    }

    // over the air provisioning of AP's; range [0..1]; Enumerations are as follows:
    // 0  Disable
    // 1  Enable
    // enumeration definitions:
    // ENUM_OVER_AIR_PROVISION_AP_MODE_DISABLE
    // ENUM_OVER_AIR_PROVISION_AP_MODE_ENABLE
    // ENUM_OVER_AIR_PROVISION_AP_MODE__COUNT

    // get Over The Air Provision of AP mode
    public int getOverAirProvisionApMode() {
        return overAirProvisionApMode;
    }

    // set Over The Air Provision of AP Mode
    public void setOverAirProvisionApMode(int newValue) {
        this.overAirProvisionApMode = newValue;
    }

    // AP Fallback  range [0..1]; Enumerations are as follows:
    // 0  Disabled
    // 1  Enabled
    // enumeration definitions:
    // ENUM_AP_FALLBACK_DISABLED
    // ENUM_AP_FALLBACK_ENABLED
    // ENUM_AP_FALLBACK__COUNT

    // get AP Fallback
    public int getApFallback() {
        return apFallback;
    }

    // set AP Fallback
    public void setApFallback(int newValue) {
        this.apFallback = newValue;
    }

    // appletalk bridging  range [0..1]; Enumerations are as follows:
    // 0  Disabled
    // 1  Enabled
    // enumeration definitions:
    // ENUM_APPLE_TALK_BRIDGING_DISABLED
    // ENUM_APPLE_TALK_BRIDGING_ENABLED
    // ENUM_APPLE_TALK_BRIDGING__COUNT

    // get AppleTalk Bridging
    public int getAppleTalkBridging() {
        return appleTalkBridging;
    }

    // set Apple Talk Bridging
    public void setAppleTalkBridging(int newValue) {
        this.appleTalkBridging = newValue;
    }

    // fast ssid change range [0..1]; Enumerations are as follows:
    // 0  Disabled
    // 1  Enabled
    // enumeration definitions:
    // ENUM_FAST_SSID_CHANGE_DISABLED
    // ENUM_FAST_SSID_CHANGE_ENABLED
    // ENUM_FAST_SSID_CHANGE__COUNT

    // get Fast SSID change mode
    public int getFastSsidChange() {
        return fastSsidChange;
    }

    // set Fast SSID change mode
    public void setFastSsidChange(int newValue) {
        this.fastSsidChange = newValue;
    }

    // primary switch mode; range [0..1]; Enumerations are as follows:
    // 0  Disable
    // 1  Enable
    // enumeration definitions:
    // ENUM_PRIMARY_SWITCH_DISABLE
    // ENUM_PRIMARY_SWITCH_ENABLE
    // ENUM_PRIMARY_SWITCH__COUNT

    // get Primary Switch mode
    public int getPrimarySwitch() {
        return primarySwitch;
    }

    // set Primary Switch Mode
    public void setPrimarySwitch(int newValue) {
        this.primarySwitch = newValue;
    }

    // allow wireless mgmt range [0..1]; Enumerations are as follows:
    // 0  Disable
    // 1  Enable
    // enumeration definitions:
    // ENUM_ALLOW_WIRESS_MGMT_DISABLE
    // ENUM_ALLOW_WIRESS_MGMT_ENABLE
    // ENUM_ALLOW_WIRESS_MGMT__COUNT

    // get allow wireless mgmt
    public int getAllowWiressMgmt() {
        return allowWiressMgmt;
    }

    // set allow wireless mgmt
    public void setAllowWiressMgmt(int newValue) {
        this.allowWiressMgmt = newValue;
    }

    // lag config mode range [1..2]; Enumerations are as follows:
    // 1  OFF
    // 2  ON
    // enumeration definitions:
    // ENUM_LAG_CONFIG_MODE_OFF
    // ENUM_LAG_CONFIG_MODE_ON
    // ENUM_LAG_CONFIG_MODE__COUNT

    // get lag config mode
    public int getLagConfigMode() {
        return lagConfigMode;
    }

    // set lag config mode
    public void setLagConfigMode(int newValue) {
        this.lagConfigMode = newValue;
    }

    // mobility anchor group keep alive count; range [3..20]
    // get Mobility Anchor Group Keep Alive Count
    public int getMobilityAnchorGroupKeepAliveCount() {
        return mobilityAnchorGroupKeepAliveCount;
    }

    // set Mobility Anchor Group Keep Alive Count
    public void setMobilityAnchorGroupKeepAliveCount(int newValue) {
        this.mobilityAnchorGroupKeepAliveCount = newValue;
    }

    // mobility anchor group keep alive interval; range [1..30]
    // get Mobility Anchor Group Keep Alive Interval
    public int getMobilityAnchorGroupKeepAliveInterval() {
        return mobilityAnchorGroupKeepAliveInterval;
    }

    // set Mobility Anchor Group Keep Alive Interval
    public void setMobilityAnchorGroupKeepAliveInterval(int newValue) {
        this.mobilityAnchorGroupKeepAliveInterval = newValue;
    }

    // default true
    // get cdp on controller
    public boolean getCdpOnController() {
        return cdpOnController;
    }

    // set cdp on controller
    public void setCdpOnController(boolean newValue) {
        this.cdpOnController = newValue;
    }

    // default true
    // cdp on all aps
    public boolean getCdpOnAllAps() {
        return cdpOnAllAps;
    }

    // cdp on all aps
    public void setCdpOnAllAps(boolean newValue) {
        this.cdpOnAllAps = newValue;
    }

    // cdp refresh time interval; range [5..254]
    // get cdp refresh time interval
    public int getCdpRefreshTimeInterval() {
        return cdpRefreshTimeInterval;
    }

    // set cdp refresh time interval
    public void setCdpRefreshTimeInterval(int newValue) {
        this.cdpRefreshTimeInterval = newValue;
    }

    // cdp hold time range [10..255]
    // get cdp hold time
    public int getCdpHoldTime() {
        return cdpHoldTime;
    }

    // set cdp hold time
    public void setCdpHoldTime(int newValue) {
        this.cdpHoldTime = newValue;
    }

    // cdp advt version range [1..2]; Enumerations are as follows:
    // 1  v1
    // 2  v2
    // enumeration definitions:
    // ENUM_CDP_ADVT_VERSION_V1
    // ENUM_CDP_ADVT_VERSION_V2
    // ENUM_CDP_ADVT_VERSION__COUNT

    // get cdp advt version
    public int getCdpAdvtVersion() {
        return cdpAdvtVersion;
    }

    // set cdp advt version
    public void setCdpAdvtVersion(int newValue) {
        this.cdpAdvtVersion = newValue;
    }

    // rf mobility group, max length [32]
    // get rf mobility group
    public String getRfMobilityGroup() {
        return rfMobilityGroup;
    }

    // set rf mobility group
    public void setRfMobilityGroup(String newValue) {
        this.rfMobilityGroup = newValue;
    }

    // rf network name, max length [19]
    // get rf network name
    public String getRfNetworkName() {
        return rfNetworkName;
    }

    // set rf network name
    public void setRfNetworkName(String newValue) {
        this.rfNetworkName = newValue;
    }

    // default 300
    // user idle timeout (seconds); range [90..100000]
    public long getUserIdleTimeout() {
        return userIdleTimeout;
    }

    // set user idle timeout
    public void setUserIdleTimeout(long newValue) {
        this.userIdleTimeout = newValue;
    }

    // default 300
    // arp timeout (seconds); range [10..2147483647]
    // get global arp timeout
    public long getArpTimeout() {
        return arpTimeout;
    }

    // set arp timeout
    public void setArpTimeout(long newValue) {
        this.arpTimeout = newValue;
    }

    // get symmetric tunneling mode
    public boolean getSymmetricTunnelingMode() {
        return symmetricTunnelingMode;
    }

    // set symmetric tunneling mode
    public void setSymmetricTunnelingMode(boolean newValue) {
        this.symmetricTunnelingMode = newValue;
    }

    // default [false]
    // get ap failover priority configurable
    public boolean getApFailoverPriorityConfigurable() {
        return apFailoverPriorityConfigurable;
    }

    // set ap failover priority configurable
    public void setApFailoverPriorityConfigurable(boolean newValue) {
        this.apFailoverPriorityConfigurable = newValue;
    }

    // default [false]
    // get broadcast forwarding
    public boolean getBroadcastForwarding() {
        return broadcastForwarding;
    }

    // set broadcast forwarding
    public void setBroadcastForwarding(boolean newValue) {
        this.broadcastForwarding = newValue;
    }

    // active lag mode
    public boolean getLagMode() {
        return lagMode;
    }

    // set lag mode
    public void setLagMode(boolean newValue) {
        this.lagMode = newValue;
    }

    // default [false]
    // get info lag mode
    public boolean getInfoLagMode() {
        return infoLagMode;
    }

    // set info lag mode
    public void setInfoLagMode(boolean newValue) {
        this.infoLagMode = newValue;
    }

    // default [false]
    // get common lag mode
    public boolean getLagModeCommon() {
        return lagModeCommon;
    }

    // set common lag mode
    public void setLagModeCommon(boolean newValue) {
        this.lagModeCommon = newValue;
    }

    // get web radius authentication
    public int getWebRadiusAuthentication() {
        return webRadiusAuthentication;
    }

    // set web radius authentication
    public void setWebRadiusAuthentication(int newValue) {
        this.webRadiusAuthentication = newValue;
    }

    // ap primary discovery timeout (seconds); range [30..3600]
    // get ap primary discovery timeout
    public int getApPrimaryDiscoveryTimeout() {
        return apPrimaryDiscoveryTimeout;
    }

    // set ap primary discovery timeout
    public void setApPrimaryDiscoveryTimeout(int newValue) {
        this.apPrimaryDiscoveryTimeout = newValue;
    }

    // default [false]
    // acl counter
    public boolean getAclCounter() {
        return aclCounter;
    }

    // set acl counter
    public void setAclCounter(boolean newValue) {
        this.aclCounter = newValue;
    }

    // default ["0.0.0.0"]
    // get ap global primary controller address
    public String getApGlobalPrimaryControllerAddress() {
        return apGlobalPrimaryControllerAddress;
    }

    // set ap global primary controller address
    public void setApGlobalPrimaryControllerAddress(String newValue) {
        this.apGlobalPrimaryControllerAddress = newValue;
    }

    // address type range [0..16]; Enumerations are as follows:
    // 0  Unknown
    // 1  IPV4
    // 2  IPV6
    // 3  IPV4Z
    // 4  IPV6Z
    // 16  Dns
    // enumeration definitions:
    // ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN
    // ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV4
    // ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV6
    // ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV4Z
    // ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV6Z
    // ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE_DNS
    // ENUM_AP_GLOBAL_PRIMARY_CONTROLLER_ADDRESS_TYPE__COUNT

    // default [1]
    // get ap global primary controller address type
    public int getApGlobalPrimaryControllerAddressType() {
        return apGlobalPrimaryControllerAddressType;
    }

    // set ap global primary controller address type
    public void setApGlobalPrimaryControllerAddressType(int newValue) {
        this.apGlobalPrimaryControllerAddressType = newValue;
    }

    // default [""]
    // get ap global primary controller name
    public String getApGlobalPrimaryControllerName() {
        return apGlobalPrimaryControllerName;
    }

    // set ap global primary controller name
    public void setApGlobalPrimaryControllerName(String newValue) {
        this.apGlobalPrimaryControllerName = newValue;
    }

    // default ["0.0.0.0"]
    // get ap global secondary controller address 
    public String getApGlobalSecondaryControllerAddress() {
        return apGlobalSecondaryControllerAddress;
    }

    // set ap global secondary controller address
    public void setApGlobalSecondaryControllerAddress(String newValue) {
        this.apGlobalSecondaryControllerAddress = newValue;
    }

    // address type range [0..16]; Enumerations are as follows:
    // 0  Unknown
    // 1  IPV4
    // 2  IPV6
    // 3  IPV4Z
    // 4  IPV6Z
    // 16  Dns
    // enumeration definitions:
    // ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN
    // ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV4
    // ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV6
    // ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV4Z
    // ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV6Z
    // ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE_DNS
    // ENUM_AP_GLOBAL_SECONDARY_CONTROLLER_ADDRESS_TYPE__COUNT

    // default [1]
    // get ap global secondary controller address type
    public int getApGlobalSecondaryControllerAddressType() {
        return apGlobalSecondaryControllerAddressType;
    }

    // set ap global secondary controller address type
    public void setApGlobalSecondaryControllerAddressType(int newValue) {
        this.apGlobalSecondaryControllerAddressType = newValue;
    }

    // default [""]
    // get ap global secondary controller name
    public String getApGlobalSecondaryControllerName() {
        return apGlobalSecondaryControllerName;
    }

    // set ap global secondary controller name
    public void setApGlobalSecondaryControllerName(String newValue) {
        this.apGlobalSecondaryControllerName = newValue;
    }


    /**
     * Unlike most properties, this one has no DEFAULT_, MIN_ or MAX_ constant; the field starts at
     * 0.
     */
    public int getGlobalTcpMssAdjust() {
        return globalTcpMssAdjust;
    }

    public void setGlobalTcpMssAdjust(int newValue) {
        this.globalTcpMssAdjust = newValue;
    }

    /// Propagate partition mask and save this template
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {
        // The superclass runs first, so inherited propagation is complete before this template
        // takes the mask itself and is saved.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);

        ObjectManager om = ObjectManager.getInstance();

        // The save comes after setPartitionMask so that the stored template carries the new mask.
        SwitchingTemplateCG me = (SwitchingTemplateCG) om.saveObject(this);

    }

    /// Indicates that this object allows only one instance in the Switch
    @Override
    public boolean allowedSingleInstanceInContainer() {
        // Returning true limits each switch to one instance of this object, and the rebuild path
        // below matches that: it looks up the existing child rather than adding a second one.
        return true;
    }

    /**
     * Rebuilds the switch's single Switching instance from this template. It looks the instance
     * up, links it to this template and overwrites every property in the list below.
     */
    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch s)
            throws InternalException, ObjectNotFoundException {
        // Look up the existing instance
        ConfigurationService cs = ConfigurationService.getInstance();
        // Reuses the Switching child the switch already holds instead of creating one, so that
        // child's parent, device address and partition mask are left as they were. The cast
        // assumes the child registered under "Switching" is a Switching.
        Switching rv = (Switching) cs.getChildObject(s, "Switching");

        // Apply template to instance
        rv.setTemplate(this);
        // Compliance state is written as 2 before the properties are copied, whatever state the
        // instance held before.
        rv.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Set property set C
        rv.setDot3FlowControlMode(getDot3FlowControlMode());
        // This list, the one in reApplyTemplateToInstance and the one in buildInstanceForContainer
        // copy the same properties in the same order. A property added to the template has to be
        // added to all three, or instances built one way will differ from instances rebuilt
        // another way. lagModeCommon appears in none of the three lists, so it stays on the
        // template only.
        rv.setDot3Bridging(getDot3Bridging());
        rv.setLwappTransportMode(getLwappTransportMode());
        rv.setLoadBalancing(getLoadBalancing());
        rv.setPeerBlockingMode(getPeerBlockingMode());
        rv.setOverAirProvisionApMode(getOverAirProvisionApMode());
        rv.setApFallback(getApFallback());
        rv.setAppleTalkBridging(getAppleTalkBridging());
        rv.setFastSsidChange(getFastSsidChange());
        rv.setPrimarySwitch(getPrimarySwitch());
        rv.setAllowWiressMgmt(getAllowWiressMgmt());
        rv.setLagConfigMode(getLagConfigMode());
        rv.setMobilityAnchorGroupKeepAliveCount(getMobilityAnchorGroupKeepAliveCount());
        rv.setMobilityAnchorGroupKeepAliveInterval(getMobilityAnchorGroupKeepAliveInterval());
        rv.setCdpOnController(getCdpOnController());
        rv.setCdpOnAllAps(getCdpOnAllAps());
        rv.setCdpRefreshTimeInterval(getCdpRefreshTimeInterval());
        rv.setCdpHoldTime(getCdpHoldTime());
        rv.setCdpAdvtVersion(getCdpAdvtVersion());
        rv.setRfMobilityGroup(getRfMobilityGroup());
        rv.setRfNetworkName(getRfNetworkName());
        rv.setUserIdleTimeout(getUserIdleTimeout());
        rv.setArpTimeout(getArpTimeout());
        rv.setSymmetricTunnelingMode(getSymmetricTunnelingMode());
        rv.setApFailoverPriorityConfigurable(getApFailoverPriorityConfigurable());
        rv.setBroadcastForwarding(getBroadcastForwarding());
        rv.setLagMode(getLagMode());
        rv.setInfoLagMode(getInfoLagMode());
        rv.setWebRadiusAuthentication(getWebRadiusAuthentication());
        rv.setApPrimaryDiscoveryTimeout(getApPrimaryDiscoveryTimeout());
        rv.setAclCounter(getAclCounter());
        rv.setApGlobalPrimaryControllerAddress(getApGlobalPrimaryControllerAddress());
        rv.setApGlobalPrimaryControllerAddressType(getApGlobalPrimaryControllerAddressType());
        rv.setApGlobalPrimaryControllerName(getApGlobalPrimaryControllerName());
        rv.setApGlobalSecondaryControllerAddress(getApGlobalSecondaryControllerAddress());
        rv.setApGlobalSecondaryControllerAddressType(getApGlobalSecondaryControllerAddressType());
        rv.setApGlobalSecondaryControllerName(getApGlobalSecondaryControllerName());
        rv.setGlobalTcpMssAdjust(getGlobalTcpMssAdjust());
        // Only a provision state of exactly 2 is moved to 3. This happens after every property has
        // been copied, and any other state stays as it was on the existing instance.
        if (rv.getProvisionState() == 2) rv.setProvisionState(3);

        // The object returned is the same one that was already attached to the switch, now
        // modified in place.
        return rv;
    }

    /// Reapply template information into instance performed under an edit transaction
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance instance)
            throws InternalException {
        // The cast throws ClassCastException for any instance that is not a Switching. Unlike the
        // rebuild path, the template link is not set here, so the instance keeps the template it
        // already had.
        Switching i = (Switching) instance;
        // Set to 2 unconditionally, as in the build and rebuild paths.
        i.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Set property set C
        i.setDot3FlowControlMode(getDot3FlowControlMode());
        i.setDot3Bridging(getDot3Bridging());
        i.setLwappTransportMode(getLwappTransportMode());
        i.setLoadBalancing(getLoadBalancing());
        i.setPeerBlockingMode(getPeerBlockingMode());
        i.setOverAirProvisionApMode(getOverAirProvisionApMode());
        i.setApFallback(getApFallback());
        i.setAppleTalkBridging(getAppleTalkBridging());
        i.setFastSsidChange(getFastSsidChange());
        i.setPrimarySwitch(getPrimarySwitch());
        i.setAllowWiressMgmt(getAllowWiressMgmt());
        i.setLagConfigMode(getLagConfigMode());
        i.setMobilityAnchorGroupKeepAliveCount(getMobilityAnchorGroupKeepAliveCount());
        i.setMobilityAnchorGroupKeepAliveInterval(getMobilityAnchorGroupKeepAliveInterval());
        i.setCdpOnController(getCdpOnController());
        i.setCdpOnAllAps(getCdpOnAllAps());
        i.setCdpRefreshTimeInterval(getCdpRefreshTimeInterval());
        i.setCdpHoldTime(getCdpHoldTime());
        i.setCdpAdvtVersion(getCdpAdvtVersion());
        i.setRfMobilityGroup(getRfMobilityGroup());
        i.setRfNetworkName(getRfNetworkName());
        i.setUserIdleTimeout(getUserIdleTimeout());
        i.setArpTimeout(getArpTimeout());
        i.setSymmetricTunnelingMode(getSymmetricTunnelingMode());
        i.setApFailoverPriorityConfigurable(getApFailoverPriorityConfigurable());
        i.setBroadcastForwarding(getBroadcastForwarding());
        i.setLagMode(getLagMode());
        i.setInfoLagMode(getInfoLagMode());
        i.setWebRadiusAuthentication(getWebRadiusAuthentication());
        i.setApPrimaryDiscoveryTimeout(getApPrimaryDiscoveryTimeout());
        i.setAclCounter(getAclCounter());
        i.setApGlobalPrimaryControllerAddress(getApGlobalPrimaryControllerAddress());
        i.setApGlobalPrimaryControllerAddressType(getApGlobalPrimaryControllerAddressType());
        i.setApGlobalPrimaryControllerName(getApGlobalPrimaryControllerName());
        i.setApGlobalSecondaryControllerAddress(getApGlobalSecondaryControllerAddress());
        i.setApGlobalSecondaryControllerAddressType(getApGlobalSecondaryControllerAddressType());
        i.setApGlobalSecondaryControllerName(getApGlobalSecondaryControllerName());
        i.setGlobalTcpMssAdjust(getGlobalTcpMssAdjust());

        // Same provision rule as the rebuild path: 2 becomes 3 once the copy is done, and every
        // other state is kept.
        if (i.getProvisionState() == 2) i.setProvisionState(3);
    }

    /// Build an instance from the template and return
    @Override
    public TemplateInstance buildInstanceForContainer(Switch s) {
        // The instance is created fresh, so unlike the other two paths there is no earlier
        // provision state to move from 2 to 3.
        Switching rv = new Switching();
        rv.setParent(s);
        // The device address comes from the switch, not from the template; the template holds no
        // such property.
        rv.setDeviceIpAddress(s.getDeviceIpAddress());

        // Apply template to instance
        rv.setTemplate(this);
        // Same compliance state 2 as the rebuild and reapply paths.
        rv.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // Partition mask inherited from the switch
        rv.setPartitionMask(s.getPartitionMask());

        // Set property set C
        rv.setDot3FlowControlMode(getDot3FlowControlMode());
        rv.setDot3Bridging(getDot3Bridging());
        rv.setLwappTransportMode(getLwappTransportMode());
        rv.setLoadBalancing(getLoadBalancing());
        rv.setPeerBlockingMode(getPeerBlockingMode());
        rv.setOverAirProvisionApMode(getOverAirProvisionApMode());
        rv.setApFallback(getApFallback());
        rv.setAppleTalkBridging(getAppleTalkBridging());
        rv.setFastSsidChange(getFastSsidChange());
        rv.setPrimarySwitch(getPrimarySwitch());
        rv.setAllowWiressMgmt(getAllowWiressMgmt());
        rv.setLagConfigMode(getLagConfigMode());
        rv.setMobilityAnchorGroupKeepAliveCount(getMobilityAnchorGroupKeepAliveCount());
        rv.setMobilityAnchorGroupKeepAliveInterval(getMobilityAnchorGroupKeepAliveInterval());
        rv.setCdpOnController(getCdpOnController());
        rv.setCdpOnAllAps(getCdpOnAllAps());
        rv.setCdpRefreshTimeInterval(getCdpRefreshTimeInterval());
        rv.setCdpHoldTime(getCdpHoldTime());
        rv.setCdpAdvtVersion(getCdpAdvtVersion());
        rv.setRfMobilityGroup(getRfMobilityGroup());
        rv.setRfNetworkName(getRfNetworkName());
        rv.setUserIdleTimeout(getUserIdleTimeout());
        rv.setArpTimeout(getArpTimeout());
        rv.setSymmetricTunnelingMode(getSymmetricTunnelingMode());
        rv.setApFailoverPriorityConfigurable(getApFailoverPriorityConfigurable());
        rv.setBroadcastForwarding(getBroadcastForwarding());
        rv.setLagMode(getLagMode());
        rv.setInfoLagMode(getInfoLagMode());
        rv.setWebRadiusAuthentication(getWebRadiusAuthentication());
        rv.setApPrimaryDiscoveryTimeout(getApPrimaryDiscoveryTimeout());
        rv.setAclCounter(getAclCounter());
        rv.setApGlobalPrimaryControllerAddress(getApGlobalPrimaryControllerAddress());
        rv.setApGlobalPrimaryControllerAddressType(getApGlobalPrimaryControllerAddressType());
        rv.setApGlobalPrimaryControllerName(getApGlobalPrimaryControllerName());
        rv.setApGlobalSecondaryControllerAddress(getApGlobalSecondaryControllerAddress());
        rv.setApGlobalSecondaryControllerAddressType(getApGlobalSecondaryControllerAddressType());
        rv.setApGlobalSecondaryControllerName(getApGlobalSecondaryControllerName());
        rv.setGlobalTcpMssAdjust(getGlobalTcpMssAdjust());

        return rv;
    }

}
