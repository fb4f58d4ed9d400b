/*
 * Holds a detached copy of a device's SNMP settings, taken from any SnmpPropertiesIf through its
 * only constructor. Unlike SnmpNode, it keeps community strings and passwords in ordinary fields,
 * with no encrypted twins and no decrypt or encrypt calls. It also carries the device IP address
 * and product version read from the source at copy time.
 */
package com.cisco.server.managedobjects.common;

/**
 * Encapsulates SNMP properties
 */
public class SnmpProperties implements SnmpPropertiesIf {

    private int snmpPortNumber;
    private int trapPortNumber;

    private String readSnmpVersion;
    /**
     * Holds whatever the source getter returned. For an SnmpNode source that is the decrypted
     * value, since its getter decrypts before returning.
     */
    private String readCommunity;
    private String readUserName;
    private String readAuthPasswd;
    private int readAuthType;
    private int readPrivType;
    private String readPrivacyPasswd;
    private int readRetries;
    private int readTimeout;

    private String writeSnmpVersion;
    private String writeCommunity;
    private String writeUserName;
    private String writeAuthPasswd;
    private int writeAuthType;
    private int writePrivType;
    private String writePrivacyPasswd;
    private int writeRetries;
    private int writeTimeout;

    private String sysOid;
    /**
     * Taken from the source's getDeviceIpAddress, so this class carries the address alongside the
     * SNMP settings.
     */
    private String deviceIpAddress;
    private String productVersion;

    private int status;

    /**
     * A null source throws NullPointerException on the first getter call. Every field is a
     * primitive or an immutable String, so the copy stays fixed at construction and later changes
     * to the source are not reflected.
     */
    public SnmpProperties(SnmpPropertiesIf spi) {
        this.snmpPortNumber = spi.getSnmpPortNumber();
        this.trapPortNumber = spi.getTrapPortNumber();

        this.readSnmpVersion = spi.getReadSnmpVersion();
        // When the source is an SnmpNode, this call may run decryptThisObject on that node, so
        // building a copy can change the source's decrypted state.
        this.readCommunity = spi.getReadCommunity();
        this.readUserName = spi.getReadUserName();
        this.readAuthPasswd = spi.getReadAuthPasswd();
        this.readAuthType = spi.getReadAuthType();
        this.readPrivType = spi.getReadPrivType();
        this.readPrivacyPasswd = spi.getReadPrivacyPasswd();
        this.readRetries = spi.getReadRetries();
        this.readTimeout = spi.getReadTimeout();

        this.writeSnmpVersion = spi.getWriteSnmpVersion();
        this.writeCommunity = spi.getWriteCommunity();
        this.writeUserName = spi.getWriteUserName();
        this.writeAuthPasswd = spi.getWriteAuthPasswd();
        this.writeAuthType = spi.getWriteAuthType();
        this.writePrivType = spi.getWritePrivType();
        this.writePrivacyPasswd = spi.getWritePrivacyPasswd();
        this.writeRetries = spi.getWriteRetries();
        this.writeTimeout = spi.getWriteTimeout();

        this.sysOid = spi.getSysOid();
        this.deviceIpAddress = spi.getDeviceIpAddress();
        // For an SnmpNode source this is the transient product version, which is null unless it
        // was set on that node before copying.
        this.productVersion = spi.getProductVersion();

        this.status = spi.getStatus();
    }

    public int getSnmpPortNumber() {
        return snmpPortNumber;
    }

    public void setSnmpPortNumber(int snmpPortNumber) {
        this.snmpPortNumber = snmpPortNumber;
    }

    public int getTrapPortNumber() {
        return trapPortNumber;
    }

    public void setTrapPortNumber(int trapPortNumber) {
        this.trapPortNumber = trapPortNumber;
    }

    public String getReadSnmpVersion() {
        return readSnmpVersion;
    }

    public void setReadSnmpVersion(String readSnmpVersion) {
        this.readSnmpVersion = readSnmpVersion;
    }

    public String getReadCommunity() {
        return readCommunity;
    }

    public void setReadCommunity(String readCommunity) {
        // A plain assignment with no encryption step, so values set here stay only in this object
        // and are never written back to the source.
        this.readCommunity = readCommunity;
    }

    public String getReadUserName() {
        return readUserName;
    }

    public void setReadUserName(String readUserName) {
        this.readUserName = readUserName;
    }

    public String getReadAuthPasswd() {
        return readAuthPasswd;
    }

    public void setReadAuthPasswd(String readAuthPasswd) {
        this.readAuthPasswd = readAuthPasswd;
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

    public String getReadPrivacyPasswd() {
        return readPrivacyPasswd;
    }

    public void setReadPrivacyPasswd(String readPrivacyPasswd) {
        this.readPrivacyPasswd = readPrivacyPasswd;
    }

    public int getReadRetries() {
        return readRetries;
    }

    public void setReadRetries(int readRetries) {
        this.readRetries = readRetries;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public String getWriteSnmpVersion() {
        return writeSnmpVersion;
    }

    public void setWriteSnmpVersion(String writeSnmpVersion) {
        this.writeSnmpVersion = writeSnmpVersion;
    }

    public String getWriteCommunity() {
        return writeCommunity;
    }

    public void setWriteCommunity(String writeCommunity) {
        this.writeCommunity = writeCommunity;
    }

    public String getWriteUserName() {
        return writeUserName;
    }

    public void setWriteUserName(String writeUserName) {
        this.writeUserName = writeUserName;
    }

    public String getWriteAuthPasswd() {
        return writeAuthPasswd;
    }

    public void setWriteAuthPasswd(String writeAuthPasswd) {
        this.writeAuthPasswd = writeAuthPasswd;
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

    public String getWritePrivacyPasswd() {
        return writePrivacyPasswd;
    }

    public void setWritePrivacyPasswd(String writePrivacyPasswd) {
        this.writePrivacyPasswd = writePrivacyPasswd;
    }

    public int getWriteRetries() {
        return writeRetries;
    }

    public void setWriteRetries(int writeRetries) {
        this.writeRetries = writeRetries;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public String getSysOid() {
        return sysOid;
    }

    public void setSysOid(String sysOid) {
        this.sysOid = sysOid;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
