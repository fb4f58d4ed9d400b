/*
 * Declares only paired getters and setters, so each implementation holds every SNMP setting as a
 * separate value and the interface adds no behaviour. Read and write sides carry the same set of
 * fields, so a device may use different versions and credentials for each.
 */
package com.cisco.server.managedobjects.common;

/**
 * The SNMP settings needed to reach a device: ports, read and write
 * credentials (v1/v2c community or v3 user), retries and timeouts, and what is
 * known of the device (address, system OID, product version, status).
 */
public interface SnmpPropertiesIf {
    /**
     * The request port is kept apart from the trap port set below.
     */
    public int getSnmpPortNumber();
    public void setSnmpPortNumber(int snmpPortNumber);
    public int getTrapPortNumber();
    public void setTrapPortNumber(int trapPortNumber);
    /**
     * Which of the credential fields below are used depends on this version string.
     */
    public String getReadSnmpVersion();
    public void setReadSnmpVersion(String readSnmpVersion);
    public String getReadCommunity();
    public void setReadCommunity(String readCommunity);
    public String getReadUserName();
    public void setReadUserName(String readUserName);
    public String getReadAuthPasswd();
    public void setReadAuthPasswd(String readAuthPasswd);
    /**
     * Auth and privacy types are bare ints, and the interface defines no allowed values for them.
     */
    public int getReadAuthType();
    public void setReadAuthType(int readAuthType);
    public int getReadPrivType();
    public void setReadPrivType(int readPrivType);
    public String getReadPrivacyPasswd();
    public void setReadPrivacyPasswd(String readPrivacyPasswd);
    /**
     * Retries and timeout are set per direction, and the interface fixes no unit or range for
     * them.
     */
    public int getReadRetries();
    public void setReadRetries(int readRetries);
    public int getReadTimeout();
    public void setReadTimeout(int readTimeout);
    /**
     * The write settings mirror the read settings field for field.
     */
    public String getWriteSnmpVersion();
    public void setWriteSnmpVersion(String writeSnmpVersion);
    public String getWriteCommunity();
    public void setWriteCommunity(String writeCommunity);
    public String getWriteUserName();
    public void setWriteUserName(String writeUserName);
    public String getWriteAuthPasswd();
    public void setWriteAuthPasswd(String writeAuthPasswd);
    public int getWriteAuthType();
    public void setWriteAuthType(int writeAuthType);
    public int getWritePrivType();
    public void setWritePrivType(int writePrivType);
    public String getWritePrivacyPasswd();
    public void setWritePrivacyPasswd(String writePrivacyPasswd);
    public int getWriteRetries();
    public void setWriteRetries(int writeRetries);
    public int getWriteTimeout();
    public void setWriteTimeout(int writeTimeout);
    public String getSysOid();
    public void setSysOid(String sysOid);
    public String getDeviceIpAddress();
    public void setDeviceIpAddress(String deviceIpAddress);
    public String getProductVersion();
    public void setProductVersion(String productVersion);
    /**
     * Status is a bare int, and no codes are defined here.
     */
    public int getStatus();
    public void setStatus(int status);
}
