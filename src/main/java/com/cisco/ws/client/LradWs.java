/*
 * Holds one inventory entry as a mutable, serializable bean: each private field is read through
 * its own getter (is-prefixed for booleans) and written through its own setter, and no accessor
 * touches any field but its own. Setters store the argument as given with no range, format or null
 * check, so the object holds whatever a caller or deserializer put there. Fields are independent,
 * so no call order is required, and any field never set keeps Java's default of 0, 0L, 0.0f, false
 * or null. No method synchronizes, so an instance shared across threads needs outside locking.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's Lrad objects, as its InventoryApi returns it.
 */
public class LradWs implements java.io.Serializable {

    /**
     * Fixed at 1L so that recompiling the class does not change its stream identity; changing this
     * value makes previously serialized instances fail to load with InvalidClassException, while
     * renaming a field leaves the old value unread and the new field at its default.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Raw int code with no range check; a record that never had it set reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int adminStatus;
    /**
     * Stored as given with no normalization, so 370.0f stays 370.0f rather than becoming 10.0f,
     * and 0.0f is also the never-set value.
     */
    private float angle;
    private int apBridgingSupport;
    private int apCertType;
    /**
     * String fields such as this one are null until set, so callers formatting them must handle
     * null as well as the empty string.
     */
    private String apDomainName;
    /**
     * Reads false when never set, exactly as an explicit false would, so a missing value and a
     * negative one look the same.
     */
    private boolean apEncryptionEnable;
    private int apFailoverPriority;
    private String apGatewayIpAddress;
    private int apLastRebootReason;
    private int apMonitorModeOptimization;
    /**
     * Kept apart from the gateway and primary address fields; nothing checks that they lie in the
     * same subnet.
     */
    private String apNetmask;
    private int apOnlyStatus;
    /**
     * Paired with apPrimaryIpAddressType by name only; setting one never updates or validates the
     * other.
     */
    private String apPrimaryIpAddress;
    private int apPrimaryIpAddressType;
    /**
     * Held as a plain String and, not being transient, written out with the rest of the object by
     * Java serialization.
     */
    private String apPwd;
    private boolean apSSHStatus;
    /**
     * Its type code lives in apSecondaryIpAddressType further down; declaration order does not
     * matter to default serialization, which matches fields by name.
     */
    private String apSecondaryIpAddress;
    private int apStaticEnable;
    private boolean apTelnetStatus;
    private String apTertiaryIpAddress;
    private int apType;
    /**
     * Stored as a raw long with no unit applied here; negative values are accepted by the setter.
     */
    private long apUpTime;
    private String apUsrName;
    private boolean apWipsEnable;
    private String assocServiceDomainWcsId;
    private String assocSwitchDeviceIpAddress;
    /**
     * Together with auditStatus and auditTime these three audit values are set separately, so one
     * can be updated while the others still hold older values.
     */
    private long auditReportId;
    private int auditStatus;
    private long auditTime;
    private String bootVersion;
    private boolean cdpEnable;
    private String configurableCountryCodes;
    /**
     * Kept independently of the String address fields; setting apPrimaryIpAddress does not
     * recompute this number, so the two can disagree.
     */
    private long convertedApIpAddress;
    private String deviceIpAddress;
    /**
     * The three client counts are held separately and no total is stored; a caller summing 3, 5
     * and 2 gets 10, with the sum done in int arithmetic.
     */
    private int dot11AClientCount;
    private int dot11BClientCount;
    private int dot11GClientCount;
    /**
     * Same handling as apPwd: stored as given and included in the serialized form.
     */
    private String enablePwd;
    /**
     * Independent of macAddress below; nothing checks that the two values match or differ.
     */
    private String ethernetMac;
    private String groupVlanName;
    private String iosVersion;
    private String ipAddress;
    /**
     * The enable and reset flags are separate booleans; setting one has no effect on the other or
     * on the stats fields.
     */
    private boolean linkLatencyEnable;
    private boolean linkLatencyReset;
    /**
     * No ordering is enforced between this maximum, linkLatencyStatsMin and
     * linkLatencyStatsCurrent, so a record may hold a minimum above its maximum.
     */
    private int linkLatencyStatsMax;
    private int linkLatencyStatsMin;
    private String location;
    private String lradName;
    /**
     * Both lwapp time values are raw longs with no unit or relation to apUpTime applied by this
     * class.
     */
    private long lwappJoinTakenTime;
    private long lwappUpTime;
    private String macAddress;
    private boolean mfpValidationActual;
    private boolean mfpValidationEnable;
    private int mirrorMode;
    private String model;
    private int monitorOnlyMode;
    private int nameServerAddrType;
    private String nameServerIPAddress;
    /**
     * Plain count not tied to any collection; the bean holds no per-slot data.
     */
    private int numOfSlots;
    private int operationalStatus;
    private boolean overrideCapable;
    private boolean overrideSupplicant;
    private int physicalIndex;
    private int poeStatus;
    private String powerInjectorMacaddr;
    private boolean powerInjectorState;
    private boolean preStandardState;
    /**
     * The primary, secondary and tertiary Mwar strings are not de-duplicated, so the same value
     * may appear in all three.
     */
    private String primaryMwar;
    private int provisionState;
    private boolean refreshRequired;
    private int remoteModeSupport;
    private String secondaryMwar;
    private String selectedCountryCode;
    private String serialNumber;
    private String softwareVersion;
    /**
     * Not linked to apStaticEnable; either may be set without the other.
     */
    private String staticIpAddress;
    private int statsCollectionInterval;
    /**
     * Credential text kept with supplicantPassword and overrideSupplicant as three unrelated
     * fields.
     */
    private String supplicantCredentials;
    private String supplicantPassword;
    private int switchPort;
    private int tcpMssAdjust;
    private String tertiaryMwar;
    /**
     * The three coordinates default to 0.0f, so a never-placed record sits at the same point as
     * one set to the origin.
     */
    private float xcoordinate;
    private float ycoordinate;
    private float zcoordinate;
    /**
     * Set independently of apSecondaryIpAddress, like the tertiary type below.
     */
    private int apSecondaryIpAddressType;
    private int apTertiaryIpAddressType;
    private String lastKnownWlcIpAddress;
    private int powerInjectorSelection;
    /**
     * Read alongside the min and max fields but never checked to lie between them.
     */
    private int linkLatencyStatsCurrent;
    /**
     * Independent of apEncryptionEnable, so a record can report encryption enabled while this flag
     * is false.
     */
    private boolean apEncryptionSupported;
    private boolean hreapOfficeExtendApEnable;
    private boolean hreapApLeastLatencyJoinEnable;
    private boolean hreapOfficeExtendApResetSSID;
    private boolean rogueDetectionEnabled;
    /**
     * Kept apart from deviceIpAddress, so updating one leaves the other unchanged.
     */
    private long convertedDeviceIpAddress;

    /**
     * Returns the stored code unchanged, 0 when never set; no mapping to a name is done here.
     */
    public int getAdminStatus() {
        return adminStatus;
    }

    /**
     * Accepts any int, including negatives, with no validation, as every setter in the class does.
     */
    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Accepts NaN and infinities as well, storing them unchanged.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getApBridgingSupport() {
        return apBridgingSupport;
    }

    public void setApBridgingSupport(int apBridgingSupport) {
        this.apBridgingSupport = apBridgingSupport;
    }

    public int getApCertType() {
        return apCertType;
    }

    public void setApCertType(int apCertType) {
        this.apCertType = apCertType;
    }

    public String getApDomainName() {
        return apDomainName;
    }

    public void setApDomainName(String apDomainName) {
        this.apDomainName = apDomainName;
    }

    public boolean isApEncryptionEnable() {
        return apEncryptionEnable;
    }

    public void setApEncryptionEnable(boolean apEncryptionEnable) {
        this.apEncryptionEnable = apEncryptionEnable;
    }

    public int getApFailoverPriority() {
        return apFailoverPriority;
    }

    public void setApFailoverPriority(int apFailoverPriority) {
        this.apFailoverPriority = apFailoverPriority;
    }

    public String getApGatewayIpAddress() {
        return apGatewayIpAddress;
    }

    public void setApGatewayIpAddress(String apGatewayIpAddress) {
        this.apGatewayIpAddress = apGatewayIpAddress;
    }

    public int getApLastRebootReason() {
        return apLastRebootReason;
    }

    public void setApLastRebootReason(int apLastRebootReason) {
        this.apLastRebootReason = apLastRebootReason;
    }

    public int getApMonitorModeOptimization() {
        return apMonitorModeOptimization;
    }

    public void setApMonitorModeOptimization(int apMonitorModeOptimization) {
        this.apMonitorModeOptimization = apMonitorModeOptimization;
    }

    public String getApNetmask() {
        return apNetmask;
    }

    public void setApNetmask(String apNetmask) {
        this.apNetmask = apNetmask;
    }

    public int getApOnlyStatus() {
        return apOnlyStatus;
    }

    public void setApOnlyStatus(int apOnlyStatus) {
        this.apOnlyStatus = apOnlyStatus;
    }

    public String getApPrimaryIpAddress() {
        return apPrimaryIpAddress;
    }

    public void setApPrimaryIpAddress(String apPrimaryIpAddress) {
        this.apPrimaryIpAddress = apPrimaryIpAddress;
    }

    public int getApPrimaryIpAddressType() {
        return apPrimaryIpAddressType;
    }

    public void setApPrimaryIpAddressType(int apPrimaryIpAddressType) {
        this.apPrimaryIpAddressType = apPrimaryIpAddressType;
    }

    /**
     * Returns the stored String reference; as String is immutable, callers cannot alter the stored
     * value through it.
     */
    public String getApPwd() {
        return apPwd;
    }

    /**
     * Stores the given value, null included, replacing any earlier one.
     */
    public void setApPwd(String apPwd) {
        this.apPwd = apPwd;
    }

    public boolean isApSSHStatus() {
        return apSSHStatus;
    }

    public void setApSSHStatus(boolean apSSHStatus) {
        this.apSSHStatus = apSSHStatus;
    }

    public String getApSecondaryIpAddress() {
        return apSecondaryIpAddress;
    }

    public void setApSecondaryIpAddress(String apSecondaryIpAddress) {
        this.apSecondaryIpAddress = apSecondaryIpAddress;
    }

    public int getApStaticEnable() {
        return apStaticEnable;
    }

    public void setApStaticEnable(int apStaticEnable) {
        this.apStaticEnable = apStaticEnable;
    }

    public boolean isApTelnetStatus() {
        return apTelnetStatus;
    }

    public void setApTelnetStatus(boolean apTelnetStatus) {
        this.apTelnetStatus = apTelnetStatus;
    }

    public String getApTertiaryIpAddress() {
        return apTertiaryIpAddress;
    }

    public void setApTertiaryIpAddress(String apTertiaryIpAddress) {
        this.apTertiaryIpAddress = apTertiaryIpAddress;
    }

    public int getApType() {
        return apType;
    }

    public void setApType(int apType) {
        this.apType = apType;
    }

    public long getApUpTime() {
        return apUpTime;
    }

    public void setApUpTime(long apUpTime) {
        this.apUpTime = apUpTime;
    }

    public String getApUsrName() {
        return apUsrName;
    }

    public void setApUsrName(String apUsrName) {
        this.apUsrName = apUsrName;
    }

    public boolean isApWipsEnable() {
        return apWipsEnable;
    }

    public void setApWipsEnable(boolean apWipsEnable) {
        this.apWipsEnable = apWipsEnable;
    }

    public String getAssocServiceDomainWcsId() {
        return assocServiceDomainWcsId;
    }

    public void setAssocServiceDomainWcsId(String assocServiceDomainWcsId) {
        this.assocServiceDomainWcsId = assocServiceDomainWcsId;
    }

    public String getAssocSwitchDeviceIpAddress() {
        return assocSwitchDeviceIpAddress;
    }

    public void setAssocSwitchDeviceIpAddress(String assocSwitchDeviceIpAddress) {
        this.assocSwitchDeviceIpAddress = assocSwitchDeviceIpAddress;
    }

    public long getAuditReportId() {
        return auditReportId;
    }

    public void setAuditReportId(long auditReportId) {
        this.auditReportId = auditReportId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public boolean isCdpEnable() {
        return cdpEnable;
    }

    public void setCdpEnable(boolean cdpEnable) {
        this.cdpEnable = cdpEnable;
    }

    public String getConfigurableCountryCodes() {
        return configurableCountryCodes;
    }

    public void setConfigurableCountryCodes(String configurableCountryCodes) {
        this.configurableCountryCodes = configurableCountryCodes;
    }

    /**
     * Returns the long as last set; nothing derives it from the String address fields.
     */
    public long getConvertedApIpAddress() {
        return convertedApIpAddress;
    }

    public void setConvertedApIpAddress(long convertedApIpAddress) {
        this.convertedApIpAddress = convertedApIpAddress;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    /**
     * Reports only its own count; combining the three counts is left to callers.
     */
    public int getDot11AClientCount() {
        return dot11AClientCount;
    }

    public void setDot11AClientCount(int dot11AClientCount) {
        this.dot11AClientCount = dot11AClientCount;
    }

    public int getDot11BClientCount() {
        return dot11BClientCount;
    }

    public void setDot11BClientCount(int dot11BClientCount) {
        this.dot11BClientCount = dot11BClientCount;
    }

    public int getDot11GClientCount() {
        return dot11GClientCount;
    }

    public void setDot11GClientCount(int dot11GClientCount) {
        this.dot11GClientCount = dot11GClientCount;
    }

    public String getEnablePwd() {
        return enablePwd;
    }

    public void setEnablePwd(String enablePwd) {
        this.enablePwd = enablePwd;
    }

    public String getEthernetMac() {
        return ethernetMac;
    }

    public void setEthernetMac(String ethernetMac) {
        this.ethernetMac = ethernetMac;
    }

    public String getGroupVlanName() {
        return groupVlanName;
    }

    public void setGroupVlanName(String groupVlanName) {
        this.groupVlanName = groupVlanName;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isLinkLatencyEnable() {
        return linkLatencyEnable;
    }

    public void setLinkLatencyEnable(boolean linkLatencyEnable) {
        this.linkLatencyEnable = linkLatencyEnable;
    }

    public boolean isLinkLatencyReset() {
        return linkLatencyReset;
    }

    public void setLinkLatencyReset(boolean linkLatencyReset) {
        this.linkLatencyReset = linkLatencyReset;
    }

    public int getLinkLatencyStatsMax() {
        return linkLatencyStatsMax;
    }

    /**
     * Stores the maximum without comparing it to the current minimum.
     */
    public void setLinkLatencyStatsMax(int linkLatencyStatsMax) {
        this.linkLatencyStatsMax = linkLatencyStatsMax;
    }

    public int getLinkLatencyStatsMin() {
        return linkLatencyStatsMin;
    }

    /**
     * Stores the minimum without comparing it to the current maximum.
     */
    public void setLinkLatencyStatsMin(int linkLatencyStatsMin) {
        this.linkLatencyStatsMin = linkLatencyStatsMin;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLradName() {
        return lradName;
    }

    public void setLradName(String lradName) {
        this.lradName = lradName;
    }

    public long getLwappJoinTakenTime() {
        return lwappJoinTakenTime;
    }

    public void setLwappJoinTakenTime(long lwappJoinTakenTime) {
        this.lwappJoinTakenTime = lwappJoinTakenTime;
    }

    public long getLwappUpTime() {
        return lwappUpTime;
    }

    public void setLwappUpTime(long lwappUpTime) {
        this.lwappUpTime = lwappUpTime;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public boolean isMfpValidationActual() {
        return mfpValidationActual;
    }

    public void setMfpValidationActual(boolean mfpValidationActual) {
        this.mfpValidationActual = mfpValidationActual;
    }

    public boolean isMfpValidationEnable() {
        return mfpValidationEnable;
    }

    public void setMfpValidationEnable(boolean mfpValidationEnable) {
        this.mfpValidationEnable = mfpValidationEnable;
    }

    public int getMirrorMode() {
        return mirrorMode;
    }

    public void setMirrorMode(int mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getMonitorOnlyMode() {
        return monitorOnlyMode;
    }

    public void setMonitorOnlyMode(int monitorOnlyMode) {
        this.monitorOnlyMode = monitorOnlyMode;
    }

    public int getNameServerAddrType() {
        return nameServerAddrType;
    }

    public void setNameServerAddrType(int nameServerAddrType) {
        this.nameServerAddrType = nameServerAddrType;
    }

    public String getNameServerIPAddress() {
        return nameServerIPAddress;
    }

    public void setNameServerIPAddress(String nameServerIPAddress) {
        this.nameServerIPAddress = nameServerIPAddress;
    }

    public int getNumOfSlots() {
        return numOfSlots;
    }

    public void setNumOfSlots(int numOfSlots) {
        this.numOfSlots = numOfSlots;
    }

    public int getOperationalStatus() {
        return operationalStatus;
    }

    /**
     * Any int is stored, so callers interpreting the code must handle values they do not
     * recognize.
     */
    public void setOperationalStatus(int operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    public boolean isOverrideCapable() {
        return overrideCapable;
    }

    public void setOverrideCapable(boolean overrideCapable) {
        this.overrideCapable = overrideCapable;
    }

    public boolean isOverrideSupplicant() {
        return overrideSupplicant;
    }

    public void setOverrideSupplicant(boolean overrideSupplicant) {
        this.overrideSupplicant = overrideSupplicant;
    }

    public int getPhysicalIndex() {
        return physicalIndex;
    }

    public void setPhysicalIndex(int physicalIndex) {
        this.physicalIndex = physicalIndex;
    }

    public int getPoeStatus() {
        return poeStatus;
    }

    public void setPoeStatus(int poeStatus) {
        this.poeStatus = poeStatus;
    }

    public String getPowerInjectorMacaddr() {
        return powerInjectorMacaddr;
    }

    public void setPowerInjectorMacaddr(String powerInjectorMacaddr) {
        this.powerInjectorMacaddr = powerInjectorMacaddr;
    }

    public boolean isPowerInjectorState() {
        return powerInjectorState;
    }

    public void setPowerInjectorState(boolean powerInjectorState) {
        this.powerInjectorState = powerInjectorState;
    }

    public boolean isPreStandardState() {
        return preStandardState;
    }

    public void setPreStandardState(boolean preStandardState) {
        this.preStandardState = preStandardState;
    }

    public String getPrimaryMwar() {
        return primaryMwar;
    }

    public void setPrimaryMwar(String primaryMwar) {
        this.primaryMwar = primaryMwar;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public int getRemoteModeSupport() {
        return remoteModeSupport;
    }

    public void setRemoteModeSupport(int remoteModeSupport) {
        this.remoteModeSupport = remoteModeSupport;
    }

    public String getSecondaryMwar() {
        return secondaryMwar;
    }

    public void setSecondaryMwar(String secondaryMwar) {
        this.secondaryMwar = secondaryMwar;
    }

    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }

    public void setSelectedCountryCode(String selectedCountryCode) {
        this.selectedCountryCode = selectedCountryCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getStaticIpAddress() {
        return staticIpAddress;
    }

    public void setStaticIpAddress(String staticIpAddress) {
        this.staticIpAddress = staticIpAddress;
    }

    public int getStatsCollectionInterval() {
        return statsCollectionInterval;
    }

    public void setStatsCollectionInterval(int statsCollectionInterval) {
        this.statsCollectionInterval = statsCollectionInterval;
    }

    public String getSupplicantCredentials() {
        return supplicantCredentials;
    }

    public void setSupplicantCredentials(String supplicantCredentials) {
        this.supplicantCredentials = supplicantCredentials;
    }

    public String getSupplicantPassword() {
        return supplicantPassword;
    }

    public void setSupplicantPassword(String supplicantPassword) {
        this.supplicantPassword = supplicantPassword;
    }

    public int getSwitchPort() {
        return switchPort;
    }

    public void setSwitchPort(int switchPort) {
        this.switchPort = switchPort;
    }

    public int getTcpMssAdjust() {
        return tcpMssAdjust;
    }

    public void setTcpMssAdjust(int tcpMssAdjust) {
        this.tcpMssAdjust = tcpMssAdjust;
    }

    public String getTertiaryMwar() {
        return tertiaryMwar;
    }

    public void setTertiaryMwar(String tertiaryMwar) {
        this.tertiaryMwar = tertiaryMwar;
    }

    public float getXcoordinate() {
        return xcoordinate;
    }

    /**
     * Stores the float unchanged; the y and z setters follow the same rule.
     */
    public void setXcoordinate(float xcoordinate) {
        this.xcoordinate = xcoordinate;
    }

    public float getYcoordinate() {
        return ycoordinate;
    }

    public void setYcoordinate(float ycoordinate) {
        this.ycoordinate = ycoordinate;
    }

    public float getZcoordinate() {
        return zcoordinate;
    }

    public void setZcoordinate(float zcoordinate) {
        this.zcoordinate = zcoordinate;
    }

    public int getApSecondaryIpAddressType() {
        return apSecondaryIpAddressType;
    }

    public void setApSecondaryIpAddressType(int apSecondaryIpAddressType) {
        this.apSecondaryIpAddressType = apSecondaryIpAddressType;
    }

    public int getApTertiaryIpAddressType() {
        return apTertiaryIpAddressType;
    }

    public void setApTertiaryIpAddressType(int apTertiaryIpAddressType) {
        this.apTertiaryIpAddressType = apTertiaryIpAddressType;
    }

    public String getLastKnownWlcIpAddress() {
        return lastKnownWlcIpAddress;
    }

    public void setLastKnownWlcIpAddress(String lastKnownWlcIpAddress) {
        this.lastKnownWlcIpAddress = lastKnownWlcIpAddress;
    }

    public int getPowerInjectorSelection() {
        return powerInjectorSelection;
    }

    public void setPowerInjectorSelection(int powerInjectorSelection) {
        this.powerInjectorSelection = powerInjectorSelection;
    }

    public int getLinkLatencyStatsCurrent() {
        return linkLatencyStatsCurrent;
    }

    /**
     * No check that the value falls between the stored minimum and maximum.
     */
    public void setLinkLatencyStatsCurrent(int linkLatencyStatsCurrent) {
        this.linkLatencyStatsCurrent = linkLatencyStatsCurrent;
    }

    public boolean isApEncryptionSupported() {
        return apEncryptionSupported;
    }

    /**
     * Changes only this flag; apEncryptionEnable keeps its value.
     */
    public void setApEncryptionSupported(boolean apEncryptionSupported) {
        this.apEncryptionSupported = apEncryptionSupported;
    }

    public boolean isHreapOfficeExtendApEnable() {
        return hreapOfficeExtendApEnable;
    }

    public void setHreapOfficeExtendApEnable(boolean hreapOfficeExtendApEnable) {
        this.hreapOfficeExtendApEnable = hreapOfficeExtendApEnable;
    }

    public boolean isHreapApLeastLatencyJoinEnable() {
        return hreapApLeastLatencyJoinEnable;
    }

    public void setHreapApLeastLatencyJoinEnable(boolean hreapApLeastLatencyJoinEnable) {
        this.hreapApLeastLatencyJoinEnable = hreapApLeastLatencyJoinEnable;
    }

    public boolean isHreapOfficeExtendApResetSSID() {
        return hreapOfficeExtendApResetSSID;
    }

    public void setHreapOfficeExtendApResetSSID(boolean hreapOfficeExtendApResetSSID) {
        this.hreapOfficeExtendApResetSSID = hreapOfficeExtendApResetSSID;
    }

    public boolean isRogueDetectionEnabled() {
        return rogueDetectionEnabled;
    }

    /**
     * Overwrites the previous flag with no side effects on any other field.
     */
    public void setRogueDetectionEnabled(boolean rogueDetectionEnabled) {
        this.rogueDetectionEnabled = rogueDetectionEnabled;
    }

    public long getConvertedDeviceIpAddress() {
        return convertedDeviceIpAddress;
    }

    /**
     * Independent of setDeviceIpAddress, so callers updating an address must set both fields to
     * keep them in step.
     */
    public void setConvertedDeviceIpAddress(long convertedDeviceIpAddress) {
        this.convertedDeviceIpAddress = convertedDeviceIpAddress;
    }
}
