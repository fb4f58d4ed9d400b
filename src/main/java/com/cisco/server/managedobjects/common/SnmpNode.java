/*
 * Stores a device's SNMP ports, its read and write credentials, retry and timeout settings, sysOid
 * and status. Each community string and password has two fields: a transient plaintext field and a
 * persisted encrypted twin. The plaintext getters and setters call decryptThisObject whenever
 * isDecrypted is false before they touch the plaintext field. Each setter then passes the field's
 * name to encryptFields. The *Encrypted accessors read and write the stored form directly, without
 * either step. Product version lives only in a transient field.
 */
package com.cisco.server.managedobjects.common;

/**
 * Represents a device object that can be managed via SNMP.
 */
public class SnmpNode extends DeviceObject implements ManagedObjectStatus, SnmpPropertiesIf {

    /**
     * Set to 161 in the constructor, the standard SNMP agent port. The trap port below is set to
     * 162, the standard trap port.
     */
    protected int snmpPortNumber;
    protected int trapPortNumber;

    protected String readSnmpVersion;
    /**
     * Being transient, this field is skipped by Java serialization, so only readCommunityEncrypted
     * carries the value across it. The same pairing applies to each transient password field
     * below.
     */
    protected transient String readCommunity;
    protected String readCommunityEncrypted;
    protected String readUserName;
    protected transient String readAuthPasswd;
    protected String readAuthPasswdEncrypted;
    /**
     * The read and write auth and privacy types are opaque integer codes. The constructor gives
     * both directions identical defaults.
     */
    protected int readAuthType;
    protected int readPrivType;
    protected transient String readPrivacyPasswd;
    protected String readPrivacyPasswdEncrypted;
    protected int readRetries;
    protected int readTimeout;

    protected String writeSnmpVersion;
    protected transient String writeCommunity;
    protected String writeCommunityEncrypted;
    protected String writeUserName;
    protected transient String writeAuthPasswd;
    protected String writeAuthPasswdEncrypted;
    protected int writeAuthType;
    protected int writePrivType;
    protected transient String writePrivacyPasswd;
    protected String writePrivacyPasswdEncrypted;
    protected int writeRetries;
    protected int writeTimeout;

    protected String sysOid;

    protected int status;

    /**
     * Backs getProductVersion and setProductVersion. Because it is transient, the value is lost on
     * serialization and reads null until it is set again.
     */
    private transient String tempProductVersion;

    /**
     * Sets every credential field to null, so nothing is encrypted or decrypted during
     * construction. Read and write each get 2 retries and a timeout of 10, since 0xa is 10.
     */
    public SnmpNode() {
        this.snmpPortNumber = 161;
        this.trapPortNumber = 162;
        this.readCommunity = null;
        this.readCommunityEncrypted = null;
        this.readUserName = null;
        this.readAuthPasswd = null;
        this.readAuthPasswdEncrypted = null;
        this.readAuthType = 0x16;
        this.readPrivType = 0x3;
        this.readPrivacyPasswd = null;
        this.readPrivacyPasswdEncrypted = null;
        this.readRetries = 0x2;
        this.readTimeout = 0xa;
        this.readSnmpVersion = null;
        this.writeSnmpVersion = null;
        this.writeCommunity = null;
        this.writeCommunityEncrypted = null;
        this.writeUserName = null;
        this.writeAuthPasswd = null;
        this.writeAuthPasswdEncrypted = null;
        this.writeAuthType = 0x16;
        this.writePrivType = 0x3;
        this.writePrivacyPasswd = null;
        this.writePrivacyPasswdEncrypted = null;
        this.writeRetries = 0x2;
        this.writeTimeout = 0xa;
        this.sysOid = null;
        this.status = 0;
        this.tempProductVersion = null;
    }

    @Override
    public Class<?> getEntityClass() {
        return SnmpNode.class;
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
        // Decryption is lazy: it runs only on the first access while isDecrypted is false, so
        // reading the community string may change the object's decrypted state as a side effect.
        if (!isDecrypted()) {
            decryptThisObject();
        }
        return readCommunity;
    }
    public void setReadCommunity(String readCommunity) {
        // Brings the object to its decrypted state before assigning, so the new plaintext is
        // written into an already decrypted object rather than one that a later getter would
        // decrypt again.
        if (!isDecrypted()) {
            decryptThisObject();
        }
        this.readCommunity = readCommunity;
        // The field is named as a string literal, so renaming readCommunity requires changing this
        // literal to match. The same holds for every other encryptFields call in this class.
        encryptFields(new String[]{"readCommunity"});
    }

    /**
     * For persistence only.
     */
    public String getReadCommunityEncrypted() {
        // Returns the stored encrypted form without triggering decryption, which keeps persistence
        // from forcing plaintext into memory.
        return readCommunityEncrypted;
    }
    /**
     * For persistence only.
     */
    public void setReadCommunityEncrypted(String readCommunityEncrypted) {
        // Assigns only the encrypted form and leaves readCommunity and the decrypted state
        // untouched.
        this.readCommunityEncrypted = readCommunityEncrypted;
    }

    public String getReadUserName() {
        // User names have no encrypted twin and are read and written directly, unlike the
        // passwords.
        return readUserName;
    }
    public void setReadUserName(String readUserName) {
        this.readUserName = readUserName;
    }

    public String getReadAuthPasswd() {
        // Uses the same lazy-decrypt pattern as getReadCommunity, so any plaintext getter may be
        // the one that decrypts the whole object.
        if (!isDecrypted()) {
            decryptThisObject();
        }
        return readAuthPasswd;
    }
    public void setReadAuthPasswd(String readAuthPasswd) {
        if (!isDecrypted()) {
            decryptThisObject();
        }
        this.readAuthPasswd = readAuthPasswd;
        // Only this field is passed for re-encryption, so the other secrets keep their current
        // encrypted forms.
        encryptFields(new String[]{"readAuthPasswd"});
    }

    /**
     * For persistence only.
     */
    public String getReadAuthPasswdEncrypted() {
        return readAuthPasswdEncrypted;
    }
    /**
     * For persistence only.
     */
    public void setReadAuthPasswdEncrypted(String readAuthPasswdEncrypted) {
        this.readAuthPasswdEncrypted = readAuthPasswdEncrypted;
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
        // The privacy password is decrypted on demand just like the auth password, through the
        // same object-wide decryptThisObject call.
        if (!isDecrypted()) {
            decryptThisObject();
        }
        return readPrivacyPasswd;
    }
    public void setReadPrivacyPasswd(String readPrivacyPasswd) {
        if (!isDecrypted()) {
            decryptThisObject();
        }
        this.readPrivacyPasswd = readPrivacyPasswd;
        encryptFields(new String[]{"readPrivacyPasswd"});
    }

    /**
     * For persistence only.
     */
    public String getReadPrivacyPasswdEncrypted() {
        return readPrivacyPasswdEncrypted;
    }
    /**
     * For persistence only.
     */
    public void setReadPrivacyPasswdEncrypted(String readPrivacyPasswdEncrypted) {
        this.readPrivacyPasswdEncrypted = readPrivacyPasswdEncrypted;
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
        // The write-side accessors follow exactly the same decrypt-then-encrypt pattern as the
        // read side, each with its own encrypted twin.
        if (!isDecrypted()) {
            decryptThisObject();
        }
        return writeCommunity;
    }
    public void setWriteCommunity(String writeCommunity) {
        if (!isDecrypted()) {
            decryptThisObject();
        }
        this.writeCommunity = writeCommunity;
        encryptFields(new String[]{"writeCommunity"});
    }

    /**
     * For persistence only.
     */
    public String getWriteCommunityEncrypted() {
        return writeCommunityEncrypted;
    }
    /**
     * For persistence only.
     */
    public void setWriteCommunityEncrypted(String writeCommunityEncrypted) {
        this.writeCommunityEncrypted = writeCommunityEncrypted;
    }

    public String getWriteUserName() {
        return writeUserName;
    }
    public void setWriteUserName(String writeUserName) {
        this.writeUserName = writeUserName;
    }

    public String getWriteAuthPasswd() {
        if (!isDecrypted()) {
            decryptThisObject();
        }
        return writeAuthPasswd;
    }
    public void setWriteAuthPasswd(String writeAuthPasswd) {
        if (!isDecrypted()) {
            decryptThisObject();
        }
        this.writeAuthPasswd = writeAuthPasswd;
        // The literal must match the writeAuthPasswd field name for encryptFields to pick up the
        // new value.
        encryptFields(new String[]{"writeAuthPasswd"});
    }

    /**
     * For persistence only.
     */
    public String getWriteAuthPasswdEncrypted() {
        return writeAuthPasswdEncrypted;
    }
    /**
     * For persistence only.
     */
    public void setWriteAuthPasswdEncrypted(String writeAuthPasswdEncrypted) {
        this.writeAuthPasswdEncrypted = writeAuthPasswdEncrypted;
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
        if (!isDecrypted()) {
            decryptThisObject();
        }
        return writePrivacyPasswd;
    }
    public void setWritePrivacyPasswd(String writePrivacyPasswd) {
        if (!isDecrypted()) {
            decryptThisObject();
        }
        this.writePrivacyPasswd = writePrivacyPasswd;
        // After this call, writePrivacyPasswdEncrypted is the persisted form of the new value,
        // assuming encryptFields maps the name to its Encrypted twin as the field pairs suggest.
        encryptFields(new String[]{"writePrivacyPasswd"});
    }

    /**
     * For persistence only.
     */
    public String getWritePrivacyPasswdEncrypted() {
        return writePrivacyPasswdEncrypted;
    }
    /**
     * For persistence only.
     */
    public void setWritePrivacyPasswdEncrypted(String writePrivacyPasswdEncrypted) {
        this.writePrivacyPasswdEncrypted = writePrivacyPasswdEncrypted;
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

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        // The status value is stored as given with no range check; the constructor starts it at 0.
        this.status = status;
    }

    public String getProductVersion() {
        // Returns the transient value set through setProductVersion, or null on a fresh or
        // deserialized object.
        return tempProductVersion;
    }
    public void setProductVersion(String tempProductVersion) {
        this.tempProductVersion = tempProductVersion;
    }

    /**
     * The constant's value equals the sysOid field name, so code that refers to the property by
     * name can use it instead of a literal.
     */
    public static final String SYS_OID = "sysOid";
}
