/*
 * Holds everything a caller supplies when a controller or switch is added: address, SNMP port and
 * netmask, which discovery kinds to run, SNMP read and write credentials, and telnet login
 * details. Nearly every field has a plain getter and setter that store values without checks, so
 * any validation must happen before or after this object. The read and write SNMP groups are
 * parallel and independent. Each group can set its auth and privacy type either as a raw int or by
 * a name that maps to a fixed code. Until a setter is called, each field keeps its declared
 * default.
 */
package com.cisco.server.common;

import java.io.Serializable;

/**
 * Stores the input information entered when a controller or a switch
 * is added.
 */
public final class AddNodeInput implements Serializable {
    private static final long serialVersionUID = -5007503188177206373L;

    // this should be a valid ip-address
    private String ipAddress = null;

    /**
     * Stays 0L until setSwitchId is called, so a zero value cannot be told apart from an id that
     * was never set.
     */
    private long switchId = 0L;

    private String netmask = null;

    // snmp port
    private int port = 0;

    /**
     * The three discovery flags are independent booleans, all false by default; nothing stops a
     * caller from setting several at once or none.
     */
    private boolean discoverSwitch = false;

    private boolean discoverOrinoco = false;

    private boolean discoverAironet = false;

    /**
     * Indicate the SNMP versions that are allowed to be used
     */
    protected boolean snmpV1Enabled = false;
    /**
     * A fresh instance allows only SNMP v2, because v1 and v3 start false; callers relying on v1
     * or v3 must enable them explicitly.
     */
    protected boolean snmpV2Enabled = true;
    protected boolean snmpV3Enabled = false;

    /**
     * A free-form string with no link to the snmpV1/V2/V3 enabled flags; setting one does not
     * change the other.
     */
    private String readSnmpVersion = null;

    private String readCommunity = null;

    /**
     * Unlike readCommunity, which starts null, this starts as "private", so getSnmpV1ReadCommunity
     * never returns null unless null is set explicitly.
     */
    private String snmpV1ReadCommunity = "private";

    private String readUserName = null;

    private String readAuthPasswd = null;

    private String readPrivacyPasswd = null;

    /**
     * The default 0 is not one of the codes the name-based setter stores (20 to 22), so 0 means no
     * name was ever applied.
     */
    private int readAuthType = 0;

    /**
     * The default 0 likewise lies outside the codes 1 to 3 that the name-based privacy setter
     * stores.
     */
    private int readPrivType = 0;

    /**
     * Retry and timeout counts start at 0; no unit or range is enforced here.
     */
    private int readRetries = 0;

    private int readTimeout = 0;

    /**
     * The write group mirrors the read group field for field, and nothing copies values from one
     * to the other.
     */
    private String writeSnmpVersion = null;

    private String writeCommunity = null;

    /**
     * Starts as "private", like the v1 read community, and is kept apart from writeCommunity.
     */
    private String snmpV1WriteCommunity = "private";

    private String writeUserName = null;

    private String writeAuthPasswd = null;

    private String writePrivacyPasswd = null;

    private int writeAuthType = 0;

    private int writePrivType = 0;

    private int writeRetries = 0;

    private int writeTimeout = 0;

    /**
     * The telnet and enable credentials are kept apart from the SNMP credentials and stay null
     * until set.
     */
    private String telnetUserName = null;

    private String telnetPassword = null;

    private String enableUserName = null;

    private String enablePassword = null;

    private int telnetRetries = 0;

    private int telnetTimeout = 0;

    private boolean locationCapableSwitch = false;

    /**
     * default constructor
     */
    public AddNodeInput() {
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean getDiscoverSwitch() {
        return discoverSwitch;
    }

    public void setDiscoverSwitch(boolean discoverSwitch) {
        this.discoverSwitch = discoverSwitch;
    }

    public boolean getDiscoverOrinoco() {
        return discoverOrinoco;
    }

    public void setDiscoverOrinoco(boolean discoverOrinoco) {
        this.discoverOrinoco = discoverOrinoco;
    }

    public boolean getDiscoverAironet() {
        return discoverAironet;
    }

    public void setDiscoverAironet(boolean discoverAironet) {
        this.discoverAironet = discoverAironet;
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

    /**
     * Stores any int unchecked, so a value such as 5 is kept even though the name-based overload
     * only ever produces 20, 21 or 22.
     */
    public void setReadAuthType(int readAuthType) {
        this.readAuthType = readAuthType;
    }

    public int getReadPrivType() {
        return readPrivType;
    }

    public void setReadPrivType(int readPrivType) {
        this.readPrivType = readPrivType;
    }

    /**
     * Matches the name ignoring case, so "des" stores 2 and "cfb-aes-128" stores 3; an unknown
     * name such as "AES" returns false and leaves readPrivType unchanged, and a null name throws
     * NullPointerException because equalsIgnoreCase is called on it.
     */
    public boolean setReadPrivType(final String privTypeName) {
        if (privTypeName.equalsIgnoreCase("None")) {
            readPrivType = 1;
            return true;
        } else if (privTypeName.equalsIgnoreCase("DES")) {
            readPrivType = 2;
            return true;
        } else if (privTypeName.equalsIgnoreCase("CFB-AES-128")) {
            readPrivType = 3;
            return true;
        }

        // unknown privacy type name
        return false;

    }

    /**
     * Matches the name ignoring case: "hmac-sha" stores 22. The match is exact apart from case, so
     * "HMAC-SHA1" returns false and leaves readAuthType as it was.
     */
    public boolean setReadAuthType(final String authTypeName) {
        if (authTypeName.equalsIgnoreCase("None")) {
            readAuthType = 20;
            return true;
        } else if (authTypeName.equalsIgnoreCase("HMAC-MD5")) {
            readAuthType = 21;
            return true;
        } else if (authTypeName.equalsIgnoreCase("HMAC-SHA")) {
            readAuthType = 22;
            return true;
        }

        // unknown auth type name
        return false;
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

    /**
     * Uses the same name-to-code table as the read side, so the same name yields the same code in
     * both groups; it returns false on an unknown name and throws on null.
     */
    public boolean setWritePrivType(final String privTypeName) {
        if (privTypeName.equalsIgnoreCase("None")) {
            writePrivType = 1;
            return true;
        } else if (privTypeName.equalsIgnoreCase("DES")) {
            writePrivType = 2;
            return true;
        } else if (privTypeName.equalsIgnoreCase("CFB-AES-128")) {
            writePrivType = 3;
            return true;
        }

        // unknown privacy type name
        return false;

    }

    /**
     * Mirrors setReadAuthType: "None", "HMAC-MD5" and "HMAC-SHA" map to 20, 21 and 22 ignoring
     * case, and any other name returns false and leaves the field untouched.
     */
    public boolean setWriteAuthType(final String authTypeName) {
        if (authTypeName.equalsIgnoreCase("None")) {
            writeAuthType = 20;
            return true;
        } else if (authTypeName.equalsIgnoreCase("HMAC-MD5")) {
            writeAuthType = 21;
            return true;
        } else if (authTypeName.equalsIgnoreCase("HMAC-SHA")) {
            writeAuthType = 22;
            return true;
        }

        // unknown auth type name
        return false;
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

    public String getTelnetUserName() {
        return telnetUserName;
    }

    public void setTelnetUserName(String telnetUserName) {
        this.telnetUserName = telnetUserName;
    }

    public String getTelnetPassword() {
        return telnetPassword;
    }

    public void setTelnetPassword(String telnetPassword) {
        this.telnetPassword = telnetPassword;
    }

    public String getEnableUserName() {
        return enableUserName;
    }

    public void setEnableUserName(String enableUserName) {
        this.enableUserName = enableUserName;
    }

    public String getEnablePassword() {
        return enablePassword;
    }

    public void setEnablePassword(String enablePassword) {
        this.enablePassword = enablePassword;
    }

    public int getTelnetRetries() {
        return telnetRetries;
    }

    public void setTelnetRetries(int telnetRetries) {
        this.telnetRetries = telnetRetries;
    }

    public int getTelnetTimeout() {
        return telnetTimeout;
    }

    public void setTelnetTimeout(int telnetTimeout) {
        this.telnetTimeout = telnetTimeout;
    }

    public boolean isLocationCapableSwitch() {
        return locationCapableSwitch;
    }

    public void setLocationCapableSwitch(boolean locationCapableSwitch) {
        this.locationCapableSwitch = locationCapableSwitch;
    }

    public long getSwitchId() {
        return switchId;
    }

    public void setSwitchId(long switchId) {
        this.switchId = switchId;
    }

    public String getSnmpV1ReadCommunity() {
        return snmpV1ReadCommunity;
    }

    public void setSnmpV1ReadCommunity(String snmpV1ReadCommunity) {
        this.snmpV1ReadCommunity = snmpV1ReadCommunity;
    }

    public String getSnmpV1WriteCommunity() {
        return snmpV1WriteCommunity;
    }

    public void setSnmpV1WriteCommunity(String snmpV1WriteCommunity) {
        this.snmpV1WriteCommunity = snmpV1WriteCommunity;
    }

    public boolean isSnmpV1Enabled() {
        return snmpV1Enabled;
    }

    public void setSnmpV1Enabled(boolean snmpV1Enabled) {
        this.snmpV1Enabled = snmpV1Enabled;
    }

    public boolean isSnmpV2Enabled() {
        return snmpV2Enabled;
    }

    public void setSnmpV2Enabled(boolean snmpV2Enabled) {
        this.snmpV2Enabled = snmpV2Enabled;
    }

    public boolean isSnmpV3Enabled() {
        return snmpV3Enabled;
    }

    public void setSnmpV3Enabled(boolean snmpV3Enabled) {
        this.snmpV3Enabled = snmpV3Enabled;
    }
}
