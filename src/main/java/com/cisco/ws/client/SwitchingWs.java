/*
 * Holds one switching configuration record as a mutable JavaBean. Every field is private, starts
 * at Java's default (false, 0, 0L or null), and is reached only through a matching getter and
 * setter. Each accessor stores or returns its value exactly as given, with no parsing, range check
 * or cross-field rule. A caller fills an instance through the setters and reads it back through
 * the getters. Java serialization carries the field values directly, while bean tools find each
 * property through its get/is and set pair. No method reads more than one field, so the order of
 * calls never matters.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's Switching objects, as its InventoryApi returns it.
 */
public class SwitchingWs implements java.io.Serializable {

    /**
     * Held at 1 so serialized instances stay readable across builds. Default serialization matches
     * a stream's fields by name and type, so a renamed field comes back at its default with no
     * error. Changing this number makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boolean properties here use is-prefixed getters, the form JavaBeans introspection expects
     * for a primitive boolean. For example, isAclCounter and setAclCounter together form the
     * property aclCounter.
     */
    private boolean aclCounter;
    /**
     * Int-coded settings like this one accept any int, negative values included. The class gives
     * the numbers no meaning, so how they are read is left to whoever sets and reads them.
     */
    private int allowWiressMgmt;
    private boolean apFailoverPriorityConfigurable;
    private int apFallback;
    /**
     * Address and name fields are plain strings kept exactly as set, null included. Nothing here
     * parses them or checks their form, so an empty or malformed address passes through unchanged.
     */
    private String apGlobalPrimaryControllerAddress;
    /**
     * Stored apart from the address string beside it, and setting the address does not touch this
     * code. A caller that changes one has to change the other itself.
     */
    private int apGlobalPrimaryControllerAddressType;
    private String apGlobalPrimaryControllerName;
    /**
     * The secondary address, type and name mirror the primary ones field for field. The two sets
     * are independent: nothing copies, compares or orders them.
     */
    private String apGlobalSecondaryControllerAddress;
    private int apGlobalSecondaryControllerAddressType;
    private String apGlobalSecondaryControllerName;
    private int apPrimaryDiscoveryTimeout;
    private int appleTalkBridging;
    /**
     * A long, unlike most numeric fields here, so values beyond Integer.MAX_VALUE (2147483647)
     * fit. The class attaches no unit to it.
     */
    private long arpTimeout;
    private String assocSwitchingTemplateTemplateName;
    private boolean broadcastForwarding;
    /**
     * burnedInMacAddress and servicePortBurnedInMacAddress are distinct strings with no link
     * between them, and either may be null.
     */
    private String burnedInMacAddress;
    private int cdpAdvtVersion;
    private int cdpHoldTime;
    private boolean cdpOnAllAps;
    private boolean cdpOnController;
    private int cdpRefreshTimeInterval;
    /**
     * defaultGateway, deviceIpAddress, networkIpAddress and networkNetworkMask are independent
     * strings. Nothing checks that the gateway lies inside the network that the address and mask
     * describe.
     */
    private String defaultGateway;
    private String deviceIpAddress;
    private boolean dhcpProxyEnabled;
    private boolean dot3Bridging;
    private int dot3FlowControlMode;
    private int dsPortNumber;
    private int fastSsidChange;
    private int globalTcpMssAdjust;
    /**
     * The info-prefixed fields are separate from lagMode, lwappTransportMode and
     * symmetricTunnelingMode. Setting one field of such a pair leaves the other untouched, so the
     * two may hold different values at once.
     */
    private boolean infoLagMode;
    private int infoLwappTransportMode;
    /**
     * The present and operational values of both power supplies are four separate ints. No check
     * ties operational to present, so a record can hold any combination, such as operational 1
     * with present 0.
     */
    private int infoPowerSupply1Operational;
    private int infoPowerSupply1Present;
    private int infoPowerSupply2Operational;
    private int infoPowerSupply2Present;
    private boolean infoSymmetricTunnelingMode;
    /**
     * lagConfigMode is an int while lagMode is a boolean. They are stored independently, and
     * neither is derived from the other.
     */
    private int lagConfigMode;
    private boolean lagMode;
    /**
     * lastAppliedAt and lastApplyStatus are written by separate setters, so recording an apply
     * result means calling both. Until then they read 0 and null.
     */
    private long lastAppliedAt;
    private String lastApplyStatus;
    private int loadBalancing;
    private int lwappTransportMode;
    /**
     * Held as a long with no bound check, so any value, negative or beyond the int range, is
     * accepted as given.
     */
    private long managementVlan;
    /**
     * The keep-alive count and interval are two independent ints. A zero or negative count or
     * interval is stored without complaint.
     */
    private int mobilityAnchorGroupKeepAliveCount;
    private int mobilityAnchorGroupKeepAliveInterval;
    private String networkIpAddress;
    private String networkNetworkMask;
    private int overAirProvisionApMode;
    /**
     * Separate from deviceIpAddress. Nothing compares the two, so they may even be equal.
     */
    private String parentDeviceIpAddress;
    private int peerBlockingMode;
    private int primarySwitch;
    private int provisionState;
    private String rfMobilityGroup;
    private String rfNetworkName;
    private String servicePortBurnedInMacAddress;
    private String servicePortIpAddress;
    private int servicePortNetworkConfigProtocol;
    private String servicePortNetworkMask;
    private boolean symmetricTunnelingMode;
    /**
     * systemCurrentTime and updateSystemTime are strings, unlike the long lastAppliedAt. They are
     * stored without parsing, so their format is whatever the caller supplied.
     */
    private String systemCurrentTime;
    private int systemTemperature;
    /**
     * The timezone fields are three separate ints and no combined offset is computed. For example,
     * setting delta -5 and minutes 30 stores exactly those two numbers and nothing more.
     */
    private int systemTimezoneDaylightSavings;
    private int systemTimezoneDelta;
    private int systemTimezoneDeltaMinutes;
    /**
     * Stored as a String rather than a number, so no arithmetic or range check applies to it here.
     */
    private String talwarCpuUsage;
    /**
     * Kept apart from assocSwitchingTemplateTemplateName. Changing the template name leaves this
     * state as it was.
     */
    private int templateComplianceState;
    private String updateSystemTime;
    /**
     * A long with no unit or bound set by this class; 0 on a fresh instance.
     */
    private long userIdleTimeout;
    private int webRadiusAuthentication;

    /**
     * Every accessor below reads or writes exactly one field, so properties may be set in any
     * order and set again freely. The last write wins.
     */
    public boolean isAclCounter() {
        return aclCounter;
    }

    public void setAclCounter(boolean aclCounter) {
        this.aclCounter = aclCounter;
    }

    public int getAllowWiressMgmt() {
        return allowWiressMgmt;
    }

    public void setAllowWiressMgmt(int allowWiressMgmt) {
        this.allowWiressMgmt = allowWiressMgmt;
    }

    public boolean isApFailoverPriorityConfigurable() {
        return apFailoverPriorityConfigurable;
    }

    public void setApFailoverPriorityConfigurable(boolean apFailoverPriorityConfigurable) {
        this.apFailoverPriorityConfigurable = apFailoverPriorityConfigurable;
    }

    public int getApFallback() {
        return apFallback;
    }

    public void setApFallback(int apFallback) {
        this.apFallback = apFallback;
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

    public int getApPrimaryDiscoveryTimeout() {
        return apPrimaryDiscoveryTimeout;
    }

    public void setApPrimaryDiscoveryTimeout(int apPrimaryDiscoveryTimeout) {
        this.apPrimaryDiscoveryTimeout = apPrimaryDiscoveryTimeout;
    }

    public int getAppleTalkBridging() {
        return appleTalkBridging;
    }

    public void setAppleTalkBridging(int appleTalkBridging) {
        this.appleTalkBridging = appleTalkBridging;
    }

    public long getArpTimeout() {
        return arpTimeout;
    }

    public void setArpTimeout(long arpTimeout) {
        this.arpTimeout = arpTimeout;
    }

    public String getAssocSwitchingTemplateTemplateName() {
        return assocSwitchingTemplateTemplateName;
    }

    public void setAssocSwitchingTemplateTemplateName(String assocSwitchingTemplateTemplateName) {
        this.assocSwitchingTemplateTemplateName = assocSwitchingTemplateTemplateName;
    }

    public boolean isBroadcastForwarding() {
        return broadcastForwarding;
    }

    public void setBroadcastForwarding(boolean broadcastForwarding) {
        this.broadcastForwarding = broadcastForwarding;
    }

    /**
     * Returns the stored reference, or null when nothing was set.
     */
    public String getBurnedInMacAddress() {
        return burnedInMacAddress;
    }

    public void setBurnedInMacAddress(String burnedInMacAddress) {
        this.burnedInMacAddress = burnedInMacAddress;
    }

    public int getCdpAdvtVersion() {
        return cdpAdvtVersion;
    }

    public void setCdpAdvtVersion(int cdpAdvtVersion) {
        this.cdpAdvtVersion = cdpAdvtVersion;
    }

    public int getCdpHoldTime() {
        return cdpHoldTime;
    }

    public void setCdpHoldTime(int cdpHoldTime) {
        this.cdpHoldTime = cdpHoldTime;
    }

    public boolean isCdpOnAllAps() {
        return cdpOnAllAps;
    }

    public void setCdpOnAllAps(boolean cdpOnAllAps) {
        this.cdpOnAllAps = cdpOnAllAps;
    }

    public boolean isCdpOnController() {
        return cdpOnController;
    }

    public void setCdpOnController(boolean cdpOnController) {
        this.cdpOnController = cdpOnController;
    }

    public int getCdpRefreshTimeInterval() {
        return cdpRefreshTimeInterval;
    }

    public void setCdpRefreshTimeInterval(int cdpRefreshTimeInterval) {
        this.cdpRefreshTimeInterval = cdpRefreshTimeInterval;
    }

    public String getDefaultGateway() {
        return defaultGateway;
    }

    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public boolean isDhcpProxyEnabled() {
        return dhcpProxyEnabled;
    }

    public void setDhcpProxyEnabled(boolean dhcpProxyEnabled) {
        this.dhcpProxyEnabled = dhcpProxyEnabled;
    }

    public boolean isDot3Bridging() {
        return dot3Bridging;
    }

    public void setDot3Bridging(boolean dot3Bridging) {
        this.dot3Bridging = dot3Bridging;
    }

    public int getDot3FlowControlMode() {
        return dot3FlowControlMode;
    }

    public void setDot3FlowControlMode(int dot3FlowControlMode) {
        this.dot3FlowControlMode = dot3FlowControlMode;
    }

    public int getDsPortNumber() {
        return dsPortNumber;
    }

    public void setDsPortNumber(int dsPortNumber) {
        this.dsPortNumber = dsPortNumber;
    }

    public int getFastSsidChange() {
        return fastSsidChange;
    }

    public void setFastSsidChange(int fastSsidChange) {
        this.fastSsidChange = fastSsidChange;
    }

    public int getGlobalTcpMssAdjust() {
        return globalTcpMssAdjust;
    }

    public void setGlobalTcpMssAdjust(int globalTcpMssAdjust) {
        this.globalTcpMssAdjust = globalTcpMssAdjust;
    }

    public boolean isInfoLagMode() {
        return infoLagMode;
    }

    public void setInfoLagMode(boolean infoLagMode) {
        this.infoLagMode = infoLagMode;
    }

    public int getInfoLwappTransportMode() {
        return infoLwappTransportMode;
    }

    public void setInfoLwappTransportMode(int infoLwappTransportMode) {
        this.infoLwappTransportMode = infoLwappTransportMode;
    }

    public int getInfoPowerSupply1Operational() {
        return infoPowerSupply1Operational;
    }

    public void setInfoPowerSupply1Operational(int infoPowerSupply1Operational) {
        this.infoPowerSupply1Operational = infoPowerSupply1Operational;
    }

    public int getInfoPowerSupply1Present() {
        return infoPowerSupply1Present;
    }

    public void setInfoPowerSupply1Present(int infoPowerSupply1Present) {
        this.infoPowerSupply1Present = infoPowerSupply1Present;
    }

    public int getInfoPowerSupply2Operational() {
        return infoPowerSupply2Operational;
    }

    public void setInfoPowerSupply2Operational(int infoPowerSupply2Operational) {
        this.infoPowerSupply2Operational = infoPowerSupply2Operational;
    }

    public int getInfoPowerSupply2Present() {
        return infoPowerSupply2Present;
    }

    public void setInfoPowerSupply2Present(int infoPowerSupply2Present) {
        this.infoPowerSupply2Present = infoPowerSupply2Present;
    }

    public boolean isInfoSymmetricTunnelingMode() {
        return infoSymmetricTunnelingMode;
    }

    public void setInfoSymmetricTunnelingMode(boolean infoSymmetricTunnelingMode) {
        this.infoSymmetricTunnelingMode = infoSymmetricTunnelingMode;
    }

    public int getLagConfigMode() {
        return lagConfigMode;
    }

    public void setLagConfigMode(int lagConfigMode) {
        this.lagConfigMode = lagConfigMode;
    }

    /**
     * Introspection maps isLagMode to the property lagMode and isInfoLagMode to infoLagMode, so
     * the two stay distinct properties.
     */
    public boolean isLagMode() {
        return lagMode;
    }

    public void setLagMode(boolean lagMode) {
        this.lagMode = lagMode;
    }

    /**
     * Returns 0 on a fresh instance, which cannot be told apart from an explicit
     * setLastAppliedAt(0).
     */
    public long getLastAppliedAt() {
        return lastAppliedAt;
    }

    public void setLastAppliedAt(long lastAppliedAt) {
        this.lastAppliedAt = lastAppliedAt;
    }

    public String getLastApplyStatus() {
        return lastApplyStatus;
    }

    /**
     * Accepts null or any string. getLastApplyStatus then returns that same reference.
     */
    public void setLastApplyStatus(String lastApplyStatus) {
        this.lastApplyStatus = lastApplyStatus;
    }

    public int getLoadBalancing() {
        return loadBalancing;
    }

    public void setLoadBalancing(int loadBalancing) {
        this.loadBalancing = loadBalancing;
    }

    public int getLwappTransportMode() {
        return lwappTransportMode;
    }

    public void setLwappTransportMode(int lwappTransportMode) {
        this.lwappTransportMode = lwappTransportMode;
    }

    public long getManagementVlan() {
        return managementVlan;
    }

    /**
     * No narrowing takes place: a value such as 5000000000L is kept whole.
     */
    public void setManagementVlan(long managementVlan) {
        this.managementVlan = managementVlan;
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

    public int getOverAirProvisionApMode() {
        return overAirProvisionApMode;
    }

    public void setOverAirProvisionApMode(int overAirProvisionApMode) {
        this.overAirProvisionApMode = overAirProvisionApMode;
    }

    public String getParentDeviceIpAddress() {
        return parentDeviceIpAddress;
    }

    public void setParentDeviceIpAddress(String parentDeviceIpAddress) {
        this.parentDeviceIpAddress = parentDeviceIpAddress;
    }

    public int getPeerBlockingMode() {
        return peerBlockingMode;
    }

    public void setPeerBlockingMode(int peerBlockingMode) {
        this.peerBlockingMode = peerBlockingMode;
    }

    public int getPrimarySwitch() {
        return primarySwitch;
    }

    public void setPrimarySwitch(int primarySwitch) {
        this.primarySwitch = primarySwitch;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    public String getRfMobilityGroup() {
        return rfMobilityGroup;
    }

    public void setRfMobilityGroup(String rfMobilityGroup) {
        this.rfMobilityGroup = rfMobilityGroup;
    }

    public String getRfNetworkName() {
        return rfNetworkName;
    }

    public void setRfNetworkName(String rfNetworkName) {
        this.rfNetworkName = rfNetworkName;
    }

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

    public int getServicePortNetworkConfigProtocol() {
        return servicePortNetworkConfigProtocol;
    }

    public void setServicePortNetworkConfigProtocol(int servicePortNetworkConfigProtocol) {
        this.servicePortNetworkConfigProtocol = servicePortNetworkConfigProtocol;
    }

    public String getServicePortNetworkMask() {
        return servicePortNetworkMask;
    }

    public void setServicePortNetworkMask(String servicePortNetworkMask) {
        this.servicePortNetworkMask = servicePortNetworkMask;
    }

    public boolean isSymmetricTunnelingMode() {
        return symmetricTunnelingMode;
    }

    public void setSymmetricTunnelingMode(boolean symmetricTunnelingMode) {
        this.symmetricTunnelingMode = symmetricTunnelingMode;
    }

    public String getSystemCurrentTime() {
        return systemCurrentTime;
    }

    /**
     * Overwrites the stored string. It is not refreshed from any clock, so it keeps its value
     * until set again.
     */
    public void setSystemCurrentTime(String systemCurrentTime) {
        this.systemCurrentTime = systemCurrentTime;
    }

    public int getSystemTemperature() {
        return systemTemperature;
    }

    public void setSystemTemperature(int systemTemperature) {
        this.systemTemperature = systemTemperature;
    }

    public int getSystemTimezoneDaylightSavings() {
        return systemTimezoneDaylightSavings;
    }

    public void setSystemTimezoneDaylightSavings(int systemTimezoneDaylightSavings) {
        this.systemTimezoneDaylightSavings = systemTimezoneDaylightSavings;
    }

    public int getSystemTimezoneDelta() {
        return systemTimezoneDelta;
    }

    public void setSystemTimezoneDelta(int systemTimezoneDelta) {
        this.systemTimezoneDelta = systemTimezoneDelta;
    }

    public int getSystemTimezoneDeltaMinutes() {
        return systemTimezoneDeltaMinutes;
    }

    /**
     * Accepts any int, including values of 60 or more, without carrying minutes into the delta.
     */
    public void setSystemTimezoneDeltaMinutes(int systemTimezoneDeltaMinutes) {
        this.systemTimezoneDeltaMinutes = systemTimezoneDeltaMinutes;
    }

    public String getTalwarCpuUsage() {
        return talwarCpuUsage;
    }

    public void setTalwarCpuUsage(String talwarCpuUsage) {
        this.talwarCpuUsage = talwarCpuUsage;
    }

    public int getTemplateComplianceState() {
        return templateComplianceState;
    }

    public void setTemplateComplianceState(int templateComplianceState) {
        this.templateComplianceState = templateComplianceState;
    }

    public String getUpdateSystemTime() {
        return updateSystemTime;
    }

    public void setUpdateSystemTime(String updateSystemTime) {
        this.updateSystemTime = updateSystemTime;
    }

    public long getUserIdleTimeout() {
        return userIdleTimeout;
    }

    public void setUserIdleTimeout(long userIdleTimeout) {
        this.userIdleTimeout = userIdleTimeout;
    }

    /**
     * Returns 0 both on a fresh instance and after an explicit set to 0. The class keeps no flag
     * for a value that was never set.
     */
    public int getWebRadiusAuthentication() {
        return webRadiusAuthentication;
    }

    public void setWebRadiusAuthentication(int webRadiusAuthentication) {
        this.webRadiusAuthentication = webRadiusAuthentication;
    }
}
