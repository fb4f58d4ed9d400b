/*
 * A plain serializable JavaBean holding high availability settings: the addresses and host name of
 * two servers, an authentication key, two database ports and a database key, two paths, an email
 * address, a failover type, an enabled flag, an operating system code and a version string. It has
 * no logic and no explicit constructor. Each setter stores its argument and each getter returns it
 * unchanged.
 */
package com.cisco.ws.ha.api;

/**
 * High availability settings exchanged between the health monitors and the servers they watch, server side (ws.ha.server); the same bean on both sides of the web services.
 */
public class HealthMonitorHaConfig implements java.io.Serializable {

    /**
     * Fixed so that Java serialization keeps one stream identifier even when fields change.
     */
    private static final long serialVersionUID = 1L;

    private String primaryIpAddress;
    private String primaryHostName;
    private String secondaryIpAddress;
    private String secondaryAuthenticationKey;
    private String tftpRoot;
    private String reportRepository;
    private String emailAddress;
    /**
     * The int fields default to 0 when never set, so a missing type, port or code arrives as 0.
     */
    private int failoverType;
    private int primaryDbPort;
    private int secondaryDbPort;
    private String dbKey;
    private boolean isHaEnabled;
    private int os;
    private String version;

    public String getPrimaryIpAddress() {
        return primaryIpAddress;
    }

    public void setPrimaryIpAddress(String primaryIpAddress) {
        this.primaryIpAddress = primaryIpAddress;
    }

    public String getPrimaryHostName() {
        return primaryHostName;
    }

    public void setPrimaryHostName(String primaryHostName) {
        this.primaryHostName = primaryHostName;
    }

    public String getSecondaryIpAddress() {
        return secondaryIpAddress;
    }

    public void setSecondaryIpAddress(String secondaryIpAddress) {
        this.secondaryIpAddress = secondaryIpAddress;
    }

    public String getSecondaryAuthenticationKey() {
        return secondaryAuthenticationKey;
    }

    public void setSecondaryAuthenticationKey(String secondaryAuthenticationKey) {
        this.secondaryAuthenticationKey = secondaryAuthenticationKey;
    }

    public String getTftpRoot() {
        return tftpRoot;
    }

    public void setTftpRoot(String tftpRoot) {
        this.tftpRoot = tftpRoot;
    }

    public String getReportRepository() {
        return reportRepository;
    }

    public void setReportRepository(String reportRepository) {
        this.reportRepository = reportRepository;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getFailoverType() {
        return failoverType;
    }

    public void setFailoverType(int failoverType) {
        this.failoverType = failoverType;
    }

    public int getPrimaryDbPort() {
        return primaryDbPort;
    }

    public void setPrimaryDbPort(int primaryDbPort) {
        this.primaryDbPort = primaryDbPort;
    }

    public int getSecondaryDbPort() {
        return secondaryDbPort;
    }

    public void setSecondaryDbPort(int secondaryDbPort) {
        this.secondaryDbPort = secondaryDbPort;
    }

    public String getDbKey() {
        return dbKey;
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    /**
     * Because the getter is named getIsHaEnabled, JavaBeans introspection derives the property
     * name isHaEnabled, not haEnabled, and a bean serializer uses that name.
     */
    public boolean getIsHaEnabled() {
        return isHaEnabled;
    }

    public void setIsHaEnabled(boolean isHaEnabled) {
        this.isHaEnabled = isHaEnabled;
    }

    /**
     * With getOS and setOS the bean property is named OS: JavaBeans keeps a name whose first two
     * letters are capitals as it is, so it does not become os.
     */
    public int getOS() {
        return os;
    }

    public void setOS(int os) {
        this.os = os;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
