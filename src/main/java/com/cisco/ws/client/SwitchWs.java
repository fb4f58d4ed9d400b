/*
 * Holds one switch's inventory and management settings as a mutable serializable bean, with each
 * private field exposed through a getter and a setter that store and return the value unchanged.
 * No method derives one field from another or checks ranges. Related fields, such as the two
 * address forms, the paired read and write SNMP settings and the trap counters, stay consistent
 * only if the caller sets them that way. Unset fields read as 0, false or null, and equality is
 * object identity because equals and hashCode are not overridden.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's Switch objects, as its InventoryApi returns it.
 */
public class SwitchWs implements java.io.Serializable {

    /**
     * Constant stream identifier for default Java serialization. While it stays 1, a stream
     * written with fewer or more fields still reads, with any missing field left at 0, false or
     * null; changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The acs-prefixed counters and the unprefixed lrad counters further down are separate ints.
     * Setting one never touches its counterpart, and no setter sums them into acsLradTrapCount or
     * lradTrapCount.
     */
    private int acsLradIfCoverageProfileTrapCount;
    private int acsLradIfLoadProfileTrapCount;
    private int acsLradIfNoiseProfileTrapCount;
    private int acsLradIfUpDownTrapCount;
    /**
     * Stored as given, so it can be lower than the per-interface counters: setting each acsLradIf
     * counter to 5 while leaving this one unset still returns 0 from getAcsLradTrapCount.
     */
    private int acsLradTrapCount;
    private int auditStatus;
    /**
     * Time values here and in lastBackupTime are longs held as given; because 0 is the default,
     * reading 0 cannot tell an unset field from an explicit 0.
     */
    private long auditTime;
    /**
     * These are five independent boolean switches; setting autoRefreshWithDelete or
     * autoRefreshSettings to true does not set autoRefresh.
     */
    private boolean autoProvision;
    private boolean autoRefresh;
    private boolean autoRefreshSettings;
    private boolean autoRefreshWithDelete;
    private boolean autoRestore;
    /**
     * Numeric form kept alongside the string deviceIpAddress, but neither setter computes the
     * other: after setDeviceIpAddress with any string, getConvertedDeviceIpAddress still returns
     * its earlier value, which is 0 if it was never set.
     */
    private long convertedDeviceIpAddress;
    private String deviceIpAddress;
    /**
     * Client counts per type; unlike ServiceDomainWs, this record has no total field, so a caller
     * that wants a total adds the counts itself.
     */
    private int dot11AClientCount;
    private int dot11BClientCount;
    private long lastBackupTime;
    private int lradIfCoverageProfileTrapCount;
    private int lradIfLoadProfileTrapCount;
    private int lradIfNoiseProfileTrapCount;
    private int lradIfUpDownTrapCount;
    private int lradTrapCount;
    /**
     * A string separate from deviceIpAddress; nothing checks that it differs from this switch's
     * own address or names a known switch.
     */
    private String parentIpAddress;
    private String productVersion;
    /**
     * An int code independent of autoProvision; setting one leaves the other as it was.
     */
    private int provisionState;
    /**
     * Plain boolean with the getter isReachable and the setter setReachable, so the bean property
     * name is reachable.
     */
    private boolean reachable;
    /**
     * The read settings here and the write settings further down are stored separately; changing
     * readTimeout or readRetries leaves writeTimeout and writeRetries untouched.
     */
    private int readAuthType;
    private int readPrivType;
    private int readRetries;
    /**
     * The version is held as a string, not as an int like the auth and priv types, so any text, an
     * empty string or null is accepted.
     */
    private String readSnmpVersion;
    /**
     * Timeouts and retry counts are ints with no lower bound, so 0 or negative values are stored
     * unchanged.
     */
    private int readTimeout;
    /**
     * Boolean stored as given; setting it only records the value, since no method here acts on any
     * field.
     */
    private boolean saveConfig;
    /**
     * Port numbers are ints with no range check, so 0, negatives or values above 65535 pass
     * through untouched.
     */
    private int snmpPortNumber;
    private String switchLocation;
    /**
     * Name, location and contact strings are independent of each other and stay null until set.
     */
    private String switchName;
    private String switchSysContact;
    /**
     * An int code stored as given; this class does not map it to a name.
     */
    private int switchType;
    /**
     * Kept as an opaque string; nothing here parses it.
     */
    private String sysOid;
    private int trapPortNumber;
    private int writeAuthType;
    private int writePrivType;
    private int writeRetries;
    private String writeSnmpVersion;
    private int writeTimeout;
    /**
     * These two interference counters follow the same rule as the other acs and lrad counters:
     * they are kept separate from each other and from both totals.
     */
    private int acsLradIfInterferenceProfileTrapCount;
    private int lradIfInterferenceProfileTrapCount;

    public int getAcsLradIfCoverageProfileTrapCount() {
        return acsLradIfCoverageProfileTrapCount;
    }

    public void setAcsLradIfCoverageProfileTrapCount(int acsLradIfCoverageProfileTrapCount) {
        this.acsLradIfCoverageProfileTrapCount = acsLradIfCoverageProfileTrapCount;
    }

    public int getAcsLradIfLoadProfileTrapCount() {
        return acsLradIfLoadProfileTrapCount;
    }

    public void setAcsLradIfLoadProfileTrapCount(int acsLradIfLoadProfileTrapCount) {
        this.acsLradIfLoadProfileTrapCount = acsLradIfLoadProfileTrapCount;
    }

    public int getAcsLradIfNoiseProfileTrapCount() {
        return acsLradIfNoiseProfileTrapCount;
    }

    public void setAcsLradIfNoiseProfileTrapCount(int acsLradIfNoiseProfileTrapCount) {
        this.acsLradIfNoiseProfileTrapCount = acsLradIfNoiseProfileTrapCount;
    }

    public int getAcsLradIfUpDownTrapCount() {
        return acsLradIfUpDownTrapCount;
    }

    public void setAcsLradIfUpDownTrapCount(int acsLradIfUpDownTrapCount) {
        this.acsLradIfUpDownTrapCount = acsLradIfUpDownTrapCount;
    }

    public int getAcsLradTrapCount() {
        return acsLradTrapCount;
    }

    public void setAcsLradTrapCount(int acsLradTrapCount) {
        this.acsLradTrapCount = acsLradTrapCount;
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

    public boolean isAutoProvision() {
        return autoProvision;
    }

    public void setAutoProvision(boolean autoProvision) {
        this.autoProvision = autoProvision;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public boolean isAutoRefreshSettings() {
        return autoRefreshSettings;
    }

    public void setAutoRefreshSettings(boolean autoRefreshSettings) {
        this.autoRefreshSettings = autoRefreshSettings;
    }

    public boolean isAutoRefreshWithDelete() {
        return autoRefreshWithDelete;
    }

    public void setAutoRefreshWithDelete(boolean autoRefreshWithDelete) {
        this.autoRefreshWithDelete = autoRefreshWithDelete;
    }

    public boolean isAutoRestore() {
        return autoRestore;
    }

    public void setAutoRestore(boolean autoRestore) {
        this.autoRestore = autoRestore;
    }

    public long getConvertedDeviceIpAddress() {
        return convertedDeviceIpAddress;
    }

    public void setConvertedDeviceIpAddress(long convertedDeviceIpAddress) {
        this.convertedDeviceIpAddress = convertedDeviceIpAddress;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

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

    public long getLastBackupTime() {
        return lastBackupTime;
    }

    public void setLastBackupTime(long lastBackupTime) {
        this.lastBackupTime = lastBackupTime;
    }

    public int getLradIfCoverageProfileTrapCount() {
        return lradIfCoverageProfileTrapCount;
    }

    public void setLradIfCoverageProfileTrapCount(int lradIfCoverageProfileTrapCount) {
        this.lradIfCoverageProfileTrapCount = lradIfCoverageProfileTrapCount;
    }

    public int getLradIfLoadProfileTrapCount() {
        return lradIfLoadProfileTrapCount;
    }

    public void setLradIfLoadProfileTrapCount(int lradIfLoadProfileTrapCount) {
        this.lradIfLoadProfileTrapCount = lradIfLoadProfileTrapCount;
    }

    public int getLradIfNoiseProfileTrapCount() {
        return lradIfNoiseProfileTrapCount;
    }

    public void setLradIfNoiseProfileTrapCount(int lradIfNoiseProfileTrapCount) {
        this.lradIfNoiseProfileTrapCount = lradIfNoiseProfileTrapCount;
    }

    public int getLradIfUpDownTrapCount() {
        return lradIfUpDownTrapCount;
    }

    public void setLradIfUpDownTrapCount(int lradIfUpDownTrapCount) {
        this.lradIfUpDownTrapCount = lradIfUpDownTrapCount;
    }

    public int getLradTrapCount() {
        return lradTrapCount;
    }

    public void setLradTrapCount(int lradTrapCount) {
        this.lradTrapCount = lradTrapCount;
    }

    public String getParentIpAddress() {
        return parentIpAddress;
    }

    public void setParentIpAddress(String parentIpAddress) {
        this.parentIpAddress = parentIpAddress;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    public boolean isReachable() {
        return reachable;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public int getReadAuthType() {
        return readAuthType;
    }

    public void setReadAuthType(int readAuthType) {
        this.readAuthType = readAuthType;
    }

    public int getReadPrivType() {
        return readPrivType;
    }

    public void setReadPrivType(int readPrivType) {
        this.readPrivType = readPrivType;
    }

    public int getReadRetries() {
        return readRetries;
    }

    public void setReadRetries(int readRetries) {
        this.readRetries = readRetries;
    }

    public String getReadSnmpVersion() {
        return readSnmpVersion;
    }

    public void setReadSnmpVersion(String readSnmpVersion) {
        this.readSnmpVersion = readSnmpVersion;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public boolean isSaveConfig() {
        return saveConfig;
    }

    public void setSaveConfig(boolean saveConfig) {
        this.saveConfig = saveConfig;
    }

    public int getSnmpPortNumber() {
        return snmpPortNumber;
    }

    public void setSnmpPortNumber(int snmpPortNumber) {
        this.snmpPortNumber = snmpPortNumber;
    }

    public String getSwitchLocation() {
        return switchLocation;
    }

    public void setSwitchLocation(String switchLocation) {
        this.switchLocation = switchLocation;
    }

    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public String getSwitchSysContact() {
        return switchSysContact;
    }

    public void setSwitchSysContact(String switchSysContact) {
        this.switchSysContact = switchSysContact;
    }

    public int getSwitchType() {
        return switchType;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    public String getSysOid() {
        return sysOid;
    }

    public void setSysOid(String sysOid) {
        this.sysOid = sysOid;
    }

    public int getTrapPortNumber() {
        return trapPortNumber;
    }

    public void setTrapPortNumber(int trapPortNumber) {
        this.trapPortNumber = trapPortNumber;
    }

    public int getWriteAuthType() {
        return writeAuthType;
    }

    public void setWriteAuthType(int writeAuthType) {
        this.writeAuthType = writeAuthType;
    }

    public int getWritePrivType() {
        return writePrivType;
    }

    public void setWritePrivType(int writePrivType) {
        this.writePrivType = writePrivType;
    }

    public int getWriteRetries() {
        return writeRetries;
    }

    public void setWriteRetries(int writeRetries) {
        this.writeRetries = writeRetries;
    }

    public String getWriteSnmpVersion() {
        return writeSnmpVersion;
    }

    public void setWriteSnmpVersion(String writeSnmpVersion) {
        this.writeSnmpVersion = writeSnmpVersion;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public int getAcsLradIfInterferenceProfileTrapCount() {
        return acsLradIfInterferenceProfileTrapCount;
    }

    public void setAcsLradIfInterferenceProfileTrapCount(int acsLradIfInterferenceProfileTrapCount) {
        this.acsLradIfInterferenceProfileTrapCount = acsLradIfInterferenceProfileTrapCount;
    }

    public int getLradIfInterferenceProfileTrapCount() {
        return lradIfInterferenceProfileTrapCount;
    }

    public void setLradIfInterferenceProfileTrapCount(int lradIfInterferenceProfileTrapCount) {
        this.lradIfInterferenceProfileTrapCount = lradIfInterferenceProfileTrapCount;
    }
}
