/*
 * Holds one switching template's settings as a mutable serializable bean in which every private
 * field is reached through a getter and a setter that pass the value through unchanged. Settings
 * come in groups that share a prefix, such as the primary and secondary controller triples, the
 * cdp values and the lag flags. No method links or checks fields within a group, so a caller that
 * changes one must keep the others in step itself. Unset fields read as 0, false or null, and
 * because equals is not overridden, two templates with the same templateName are still different
 * objects.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's SwitchingTemplate objects, as its InventoryApi returns it.
 */
public class SwitchingTemplateWs implements java.io.Serializable {

    /**
     * Fixed stream identifier for default Java serialization. Keeping it at 1 lets streams with
     * added or removed fields still read, with absent fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The boolean accessor uses the is prefix, as the other boolean fields here do, so its bean
     * property name is aclCounter.
     */
    private boolean aclCounter;
    /**
     * An int, not a boolean, so values other than 0 and 1 are accepted: setAllowWiressMgmt(3)
     * followed by getAllowWiressMgmt() returns 3. The same holds for apFallback, appleTalkBridging
     * and fastSsidChange.
     */
    private int allowWiressMgmt;
    private boolean apFailoverPriorityConfigurable;
    private int apFallback;
    /**
     * The primary controller address, its type code and its name are three independent fields.
     * Setting the address neither derives nor checks the type, so an address string paired with
     * any int type code is stored as given.
     */
    private String apGlobalPrimaryControllerAddress;
    private int apGlobalPrimaryControllerAddressType;
    private String apGlobalPrimaryControllerName;
    /**
     * The secondary triple mirrors the primary one with the same lack of coupling, and nothing
     * stops the two addresses from being equal.
     */
    private String apGlobalSecondaryControllerAddress;
    private int apGlobalSecondaryControllerAddressType;
    private String apGlobalSecondaryControllerName;
    /**
     * This timeout is an int while arpTimeout and userIdleTimeout are longs, so only those two can
     * hold values above 2147483647. None of the three has a lower bound, so 0 or negatives are
     * stored as given.
     */
    private int apPrimaryDiscoveryTimeout;
    private int appleTalkBridging;
    private long arpTimeout;
    private boolean broadcastForwarding;
    /**
     * The cdp numeric settings are stored apart from the two cdp booleans: setting cdpOnController
     * to false leaves cdpHoldTime and cdpRefreshTimeInterval at whatever they held.
     */
    private int cdpAdvtVersion;
    private int cdpHoldTime;
    private boolean cdpOnAllAps;
    private boolean cdpOnController;
    private int cdpRefreshTimeInterval;
    /**
     * Boolean flag paired with the int dot3FlowControlMode below; neither setter changes the
     * other.
     */
    private boolean dot3Bridging;
    private int dot3FlowControlMode;
    private int fastSsidChange;
    /**
     * An int stored with no range check; 0 is both its default and a value a caller can set.
     */
    private int globalTcpMssAdjust;
    /**
     * infoLagMode, lagMode and lagModeCommon are three separate booleans, and lagConfigMode is a
     * separate int. Setting lagMode to true does not set the others, so all four can disagree.
     */
    private boolean infoLagMode;
    private int lagConfigMode;
    private boolean lagMode;
    private boolean lagModeCommon;
    /**
     * A long time value kept as given. It is not updated when any other setter runs, so it changes
     * only through setLastModifiedAt.
     */
    private long lastModifiedAt;
    private int loadBalancing;
    private int lwappTransportMode;
    /**
     * The count and the interval are independent ints, so an interval of 0 with a count of 3 is
     * stored without complaint.
     */
    private int mobilityAnchorGroupKeepAliveCount;
    private int mobilityAnchorGroupKeepAliveInterval;
    private int overAirProvisionApMode;
    private int peerBlockingMode;
    /**
     * An int, not a boolean or a reference to a SwitchWs; the value is stored as given.
     */
    private int primarySwitch;
    /**
     * Group and network names are free strings; nothing here trims them, compares them or rejects
     * empty values.
     */
    private String rfMobilityGroup;
    private String rfNetworkName;
    /**
     * Boolean stored on its own and independent of lwappTransportMode.
     */
    private boolean symmetricTunnelingMode;
    /**
     * Null until set; no method here requires it to be present or unique.
     */
    private String templateName;
    private long userIdleTimeout;
    /**
     * An int code rather than a boolean; values are stored as given with no mapping.
     */
    private int webRadiusAuthentication;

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

    public boolean isBroadcastForwarding() {
        return broadcastForwarding;
    }

    public void setBroadcastForwarding(boolean broadcastForwarding) {
        this.broadcastForwarding = broadcastForwarding;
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

    public int getLagConfigMode() {
        return lagConfigMode;
    }

    public void setLagConfigMode(int lagConfigMode) {
        this.lagConfigMode = lagConfigMode;
    }

    public boolean isLagMode() {
        return lagMode;
    }

    public void setLagMode(boolean lagMode) {
        this.lagMode = lagMode;
    }

    public boolean isLagModeCommon() {
        return lagModeCommon;
    }

    public void setLagModeCommon(boolean lagModeCommon) {
        this.lagModeCommon = lagModeCommon;
    }

    public long getLastModifiedAt() {
        return lastModifiedAt;
    }

    public void setLastModifiedAt(long lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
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

    public int getOverAirProvisionApMode() {
        return overAirProvisionApMode;
    }

    public void setOverAirProvisionApMode(int overAirProvisionApMode) {
        this.overAirProvisionApMode = overAirProvisionApMode;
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

    public boolean isSymmetricTunnelingMode() {
        return symmetricTunnelingMode;
    }

    public void setSymmetricTunnelingMode(boolean symmetricTunnelingMode) {
        this.symmetricTunnelingMode = symmetricTunnelingMode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public long getUserIdleTimeout() {
        return userIdleTimeout;
    }

    public void setUserIdleTimeout(long userIdleTimeout) {
        this.userIdleTimeout = userIdleTimeout;
    }

    public int getWebRadiusAuthentication() {
        return webRadiusAuthentication;
    }

    public void setWebRadiusAuthentication(int webRadiusAuthentication) {
        this.webRadiusAuthentication = webRadiusAuthentication;
    }
}
