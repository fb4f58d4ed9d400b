/*
 * Holds the stored SNMP settings and reported system details of a switch as a device object. These
 * include separate read and write credential sets, the agent port, retries and timeouts, and their
 * defaults and bounds. Plain properties use simple getters and setters. Each secret (community
 * strings and the auth and privacy passwords) sits in a transient plaintext field paired with a
 * persisted encrypted field. Its getter decrypts the object on first use, and its setter decrypts,
 * stores the plaintext, then asks the inherited encryptFields to update the encrypted copy.
 * propagatePartitionMask stamps the object and saves it through the shared ObjectManager.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;

/**
 * Base class for SnmpSwitch.
 */
public abstract class SnmpSwitchCG extends DeviceObject implements SnmpPropertiesIf {

    /**
     * Type name string for this entity; getEntityClass returns the concrete SnmpSwitch class, not
     * this abstract base.
     */
    public static final String CLASSNAME = "SnmpSwitch";

    /**
     * Constants for Fields
     */
    public static final int MAX_LENGTH_SPTSWITCH_NAME = 255;
    /**
     * Well-known SNMP agent port; the initializer of snmpPortNumber repeats the literal 161
     * instead of using this constant, so changing this value alone does not change new objects.
     */
    public static final int DEFAULT_SNMP_PORT_NUMBER = 161;
    /**
     * Bounds are held as long; setSnmpPortNumber does not compare against them, so any range check
     * has to be made by the caller before setting.
     */
    public static final long MIN_SNMP_PORT_NUMBER = 1;
    public static final long MAX_SNMP_PORT_NUMBER = 65534L;
    /**
     * The read auth type codes are 20, 21 and 22 (count 3), not a zero-based range; the default 21
     * is the same value as ENUM_READ_AUTH_TYPE_HMACMD5.
     */
    public static final int DEFAULT_READ_AUTH_TYPE = 21;
    public static final int ENUM_READ_AUTH_TYPE_NONE = 20;
    public static final int ENUM_READ_AUTH_TYPE_HMACMD5 = 21;
    public static final int ENUM_READ_AUTH_TYPE_HMACSHA = 22;
    public static final int ENUM_READ_AUTH_TYPE__COUNT = 3;
    /**
     * Read privacy type codes run 1 to 3; the default 2 is the same value as
     * ENUM_READ_PRIV_TYPE_DES.
     */
    public static final int DEFAULT_READ_PRIV_TYPE = 2;
    public static final int ENUM_READ_PRIV_TYPE_NONE = 1;
    public static final int ENUM_READ_PRIV_TYPE_DES = 2;
    public static final int ENUM_READ_PRIV_TYPE_CFB_AES_128 = 3;
    public static final int ENUM_READ_PRIV_TYPE__COUNT = 3;
    /**
     * Retries default to 2 within 0..10, while the timeout defaults to 2 within 2..90, so the
     * default timeout sits exactly on its lower bound.
     */
    public static final int DEFAULT_READ_RETRIES = 2;
    public static final long MIN_READ_RETRIES = 0;
    public static final long MAX_READ_RETRIES = 10;
    public static final int DEFAULT_READ_TIMEOUT = 2;
    public static final long MIN_READ_TIMEOUT = 2;
    public static final long MAX_READ_TIMEOUT = 90;
    /**
     * Write-side auth, privacy, retry and timeout constants mirror the read-side ones value for
     * value, and the write field initializers below repeat the same literals.
     */
    public static final int DEFAULT_WRITE_AUTH_TYPE = 21;
    public static final int ENUM_WRITE_AUTH_TYPE_NONE = 20;
    public static final int ENUM_WRITE_AUTH_TYPE_HMACMD5 = 21;
    public static final int ENUM_WRITE_AUTH_TYPE_HMACSHA = 22;
    public static final int ENUM_WRITE_AUTH_TYPE__COUNT = 3;
    public static final int DEFAULT_WRITE_PRIV_TYPE = 2;
    public static final int ENUM_WRITE_PRIV_TYPE_NONE = 1;
    public static final int ENUM_WRITE_PRIV_TYPE_DES = 2;
    public static final int ENUM_WRITE_PRIV_TYPE_CFB_AES_128 = 3;
    public static final int ENUM_WRITE_PRIV_TYPE__COUNT = 3;
    public static final int DEFAULT_WRITE_RETRIES = 2;
    public static final long MIN_WRITE_RETRIES = 0;
    public static final long MAX_WRITE_RETRIES = 10;
    public static final int DEFAULT_WRITE_TIMEOUT = 2;
    public static final long MIN_WRITE_TIMEOUT = 2;
    public static final long MAX_WRITE_TIMEOUT = 90;
    /**
     * Well-known SNMP trap port, with the same 1..65534 bounds as the agent port.
     */
    public static final int DEFAULT_TRAP_PORT_NUMBER = 162;
    public static final long MIN_TRAP_PORT_NUMBER = 1;
    public static final long MAX_TRAP_PORT_NUMBER = 65534L;
    /**
     * Also written out again as the initial value of networkMask, so both must be changed
     * together.
     */
    public static final String DEFAULT_NETWORK_MASK = "255.255.255.0";
    public static final boolean DEFAULT_LOCATION_CAPABLE_SWITCH = false;
    public static final boolean DEFAULT_AUTO_ADDED = false;

    /**
     * Class Accessor
     */
    public Class<?> getEntityClass() {
        // Returning the subclass rather than SnmpSwitchCG means every instance reports SnmpSwitch
        // as its entity type.
        return com.cisco.server.managedobjects.wlan.SnmpSwitch.class;
    }

    /**
     * Fields
     */
    protected String macAddress = null;
    /**
     * Kept separately from the inherited device IP that getObjectName uses; nothing in this class
     * keeps the two in step.
     */
    protected String ipAddress = null;
    protected String sptswitchName = null;
    protected String sptsysDescr = null;
    protected String sptsysLocation = null;
    protected String sptsysContact = null;
    protected long sptSwitchUpTime = 0;
    /**
     * Plaintext read community; transient, so Java serialization skips it, and only
     * readCommunityEncrypted is carried along.
     */
    protected transient String readCommunity = null;
    protected String readCommunityEncrypted = null;
    protected String readSnmpVersion = null;
    /**
     * Starts at 161 like DEFAULT_SNMP_PORT_NUMBER; there is no write-side port field, so reads and
     * writes share this port.
     */
    protected int snmpPortNumber = 161;
    protected String readUserName = null;
    /**
     * Same transient plaintext and persisted encrypted pairing as the read community, for the auth
     * password.
     */
    protected transient String  readAuthPasswd = null;
    protected String readAuthPasswdEncrypted = null;
    /**
     * The initial values 21 and 2 equal DEFAULT_READ_AUTH_TYPE and DEFAULT_READ_PRIV_TYPE.
     */
    protected int readAuthType = 21;
    protected int readPrivType = 2;
    /**
     * Transient plaintext privacy password, with readPrivacyPasswdEncrypted as its serialized
     * counterpart.
     */
    protected transient String  readPrivacyPasswd = null;
    protected String readPrivacyPasswdEncrypted = null;
    protected int readRetries = 2;
    protected int readTimeout = 2;
    protected String writeSnmpVersion = null;
    /**
     * Write-side secrets use the same transient plaintext plus encrypted field pairing as the read
     * side.
     */
    protected transient String writeCommunity = null;
    protected String writeCommunityEncrypted = null;
    protected String writeUserName = null;
    protected transient String writeAuthPasswd = null;
    protected String writeAuthPasswdEncrypted = null;
    protected int writeAuthType = 21;
    protected int writePrivType = 2;
    protected transient String writePrivacyPasswd = null;
    protected String writePrivacyPasswdEncrypted = null;
    protected int writeRetries = 2;
    protected int writeTimeout = 2;
    protected String sysOid = null;
    protected String softwareVersion = null;
    protected int trapPortNumber = 162;
    /**
     * A dotted string, stored as text and never parsed in this class.
     */
    protected String networkMask = "255.255.255.0";
    protected boolean locationCapableSwitch = false;
    protected boolean autoAdded = false;

    /**
     * Field Names
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String SPTSWITCH_NAME = "sptswitchName";
    public static final String SPTSYS_DESCR = "sptsysDescr";
    public static final String SPTSYS_LOCATION = "sptsysLocation";
    public static final String SPTSYS_CONTACT = "sptsysContact";
    public static final String SPT_SWITCH_UP_TIME = "sptSwitchUpTime";
    /**
     * Field-name constants for secrets name the ...Encrypted fields, not the transient plaintext
     * ones, so lookups by READ_COMMUNITY, READ_AUTH_PASSWD or READ_PRIVACY_PASSWD address the
     * encrypted copies.
     */
    public static final String READ_COMMUNITY = "readCommunityEncrypted";
    public static final String READ_SNMP_VERSION = "readSnmpVersion";
    public static final String SNMP_PORT_NUMBER = "snmpPortNumber";
    public static final String READ_USER_NAME = "readUserName";
    public static final String READ_AUTH_PASSWD = "readAuthPasswdEncrypted";
    public static final String READ_AUTH_TYPE = "readAuthType";
    public static final String READ_PRIV_TYPE = "readPrivType";
    public static final String READ_PRIVACY_PASSWD = "readPrivacyPasswdEncrypted";
    public static final String READ_RETRIES = "readRetries";
    public static final String READ_TIMEOUT = "readTimeout";
    public static final String WRITE_SNMP_VERSION = "writeSnmpVersion";
    /**
     * Same mapping on the write side: WRITE_COMMUNITY, WRITE_AUTH_PASSWD and WRITE_PRIVACY_PASSWD
     * name the encrypted fields.
     */
    public static final String WRITE_COMMUNITY = "writeCommunityEncrypted";
    public static final String WRITE_USER_NAME = "writeUserName";
    public static final String WRITE_AUTH_PASSWD = "writeAuthPasswdEncrypted";
    public static final String WRITE_AUTH_TYPE = "writeAuthType";
    public static final String WRITE_PRIV_TYPE = "writePrivType";
    public static final String WRITE_PRIVACY_PASSWD = "writePrivacyPasswdEncrypted";
    public static final String WRITE_RETRIES = "writeRetries";
    public static final String WRITE_TIMEOUT = "writeTimeout";
    public static final String SYS_OID = "sysOid";
    public static final String SOFTWARE_VERSION = "softwareVersion";
    public static final String TRAP_PORT_NUMBER = "trapPortNumber";
    public static final String NETWORK_MASK = "networkMask";
    public static final String LOCATION_CAPABLE_SWITCH = "locationCapableSwitch";
    public static final String AUTO_ADDED = "autoAdded";

    /******************************************************************
     * Accessor and Mutator
     */
    /**
     * Field: macAddress
     */
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String v) {
        // Stored verbatim, with no format check or normalisation of the MAC string.
        this.macAddress = v;
    }

    /**
     * Field: ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String v) {
        this.ipAddress = v;
    }

    /**
     * Field: sptswitchName
     */
    public String getSptswitchName() {
        return sptswitchName;
    }

    public void setSptswitchName(String v) {
        this.sptswitchName = v;
    }

    /**
     * Field: sptsysDescr
     */
    public String getSptsysDescr() {
        return sptsysDescr;
    }

    public void setSptsysDescr(String v) {
        this.sptsysDescr = v;
    }

    /**
     * Field: sptsysLocation
     */
    public String getSptsysLocation() {
        return sptsysLocation;
    }

    public void setSptsysLocation(String v) {
        this.sptsysLocation = v;
    }

    /**
     * Field: sptsysContact
     */
    public String getSptsysContact() {
        return sptsysContact;
    }

    public void setSptsysContact(String v) {
        this.sptsysContact = v;
    }

    /**
     * Field: sptSwitchUpTime
     */
    public long getSptSwitchUpTime() {
        return sptSwitchUpTime;
    }

    public void setSptSwitchUpTime(long v) {
        this.sptSwitchUpTime = v;
    }

    /**
     * Field: readCommunity
     * Field: readCommunityEncrypted
     */

    public String getReadCommunityEncrypted() {
        // Returns the stored encrypted form as is; no decryption is triggered and readCommunity is
        // not read.
        return readCommunityEncrypted;
    }

    public  void setReadCommunityEncrypted(String val) {
        // Replaces only the encrypted copy, with no decrypt or encrypt call, so the transient
        // readCommunity keeps whatever value it already held.
        readCommunityEncrypted = val;
    }

    public String getReadCommunity() {
        // Lazy decryption: when isDecrypted() reports false, decryptThisObject() runs before the
        // transient field is returned; otherwise the field is returned directly.
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        return readCommunity;
    }

    public void setReadCommunity(String v) {
        // Same guard as the getter, run before the assignment so the object is already in its
        // decrypted state when the new value is stored.
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        this.readCommunity = v;
        // encryptFields gets the plaintext field name, not the encrypted one, in a one-element
        // array, so only this secret is handed over for encryption by this call.
        String [] encrypted = { "readCommunity" };
        this.encryptFields(encrypted);
    }


    /**
     * Field: readSnmpVersion
     */
    public String getReadSnmpVersion() {
        return readSnmpVersion;
    }

    public void setReadSnmpVersion(String v) {
        this.readSnmpVersion = v;
    }

    /**
     * Field: snmpPortNumber
     */
    public int getSnmpPortNumber() {
        return snmpPortNumber;
    }

    public void setSnmpPortNumber(int v) {
        // No check against MIN_SNMP_PORT_NUMBER or MAX_SNMP_PORT_NUMBER; a value such as 0 or
        // 70000 is kept as given.
        this.snmpPortNumber = v;
    }

    /**
     * Field: readUserName
     */
    public String getReadUserName() {
        return readUserName;
    }

    public void setReadUserName(String v) {
        this.readUserName = v;
    }

    /**
     * Field: readAuthPasswd
     * Field: readAuthPasswdEncrypted
     */

    public String getReadAuthPasswdEncrypted() {
        return readAuthPasswdEncrypted;
    }

    public  void setReadAuthPasswdEncrypted(String val) {
        readAuthPasswdEncrypted = val;
    }

    public String getReadAuthPasswd() {
        // Same lazy decryption guard as getReadCommunity, here returning the transient auth
        // password.
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        return readAuthPasswd;
    }

    public void setReadAuthPasswd(String v) {
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        this.readAuthPasswd = v;
        // Only readAuthPasswd is named, so the community and privacy secrets are not passed to
        // encryptFields here.
        String [] encrypted = { "readAuthPasswd" };
        this.encryptFields(encrypted);
    }


    /**
     * Field: readAuthType
     */
    public int getReadAuthType() {
        return readAuthType;
    }

    public void setReadAuthType(int v) {
        // Any int is accepted; nothing here limits it to the ENUM_READ_AUTH_TYPE codes 20 to 22.
        this.readAuthType = v;
    }

    /**
     * Field: readPrivType
     */
    public int getReadPrivType() {
        return readPrivType;
    }

    public void setReadPrivType(int v) {
        // Any int is accepted; nothing here limits it to the privacy codes 1 to 3.
        this.readPrivType = v;
    }

    /**
     * Field: readPrivacyPasswd
     * Field: readPrivacyPasswdEncrypted
     */

    public String getReadPrivacyPasswdEncrypted() {
        return readPrivacyPasswdEncrypted;
    }

    public  void setReadPrivacyPasswdEncrypted(String val) {
        // Writes only the encrypted copy; readPrivacyPasswd is left unchanged.
        readPrivacyPasswdEncrypted = val;
    }

    public String getReadPrivacyPasswd() {
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        return readPrivacyPasswd;
    }

    public void setReadPrivacyPasswd(String v) {
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        this.readPrivacyPasswd = v;
        // The order decrypt, assign, encrypt matches the other secret setters and is kept for this
        // field too.
        String [] encrypted = { "readPrivacyPasswd" };
        this.encryptFields(encrypted);
    }


    /**
     * Field: readRetries
     */
    public int getReadRetries() {
        return readRetries;
    }

    public void setReadRetries(int v) {
        // Stored without checking the 0..10 range of MIN_READ_RETRIES and MAX_READ_RETRIES.
        this.readRetries = v;
    }

    /**
     * Field: readTimeout
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int v) {
        // Stored without checking the 2..90 range, so a value below MIN_READ_TIMEOUT is kept as
        // given.
        this.readTimeout = v;
    }

    /**
     * Field: writeSnmpVersion
     */
    public String getWriteSnmpVersion() {
        return writeSnmpVersion;
    }

    public void setWriteSnmpVersion(String v) {
        this.writeSnmpVersion = v;
    }

    /**
     * Field: writeCommunity
     * Field: writeCommunityEncrypted
     */

    public String getWriteCommunityEncrypted() {
        return writeCommunityEncrypted;
    }

    public  void setWriteCommunityEncrypted(String val) {
        writeCommunityEncrypted = val;
    }

    public String getWriteCommunity() {
        // Same lazy decryption guard as the read-side secret getters.
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        return writeCommunity;
    }

    public void setWriteCommunity(String v) {
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        this.writeCommunity = v;
        // Only writeCommunity is passed to encryptFields, mirroring setReadCommunity.
        String [] encrypted = { "writeCommunity" };
        this.encryptFields(encrypted);
    }


    /**
     * Field: writeUserName
     */
    public String getWriteUserName() {
        return writeUserName;
    }

    public void setWriteUserName(String v) {
        this.writeUserName = v;
    }

    /**
     * Field: writeAuthPasswd
     * Field: writeAuthPasswdEncrypted
     */

    public String getWriteAuthPasswdEncrypted() {
        return writeAuthPasswdEncrypted;
    }

    public  void setWriteAuthPasswdEncrypted(String val) {
        writeAuthPasswdEncrypted = val;
    }

    public String getWriteAuthPasswd() {
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        return writeAuthPasswd;
    }

    public void setWriteAuthPasswd(String v) {
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        this.writeAuthPasswd = v;
        // Only writeAuthPasswd is passed, so other secrets are left to their own setters.
        String [] encrypted = { "writeAuthPasswd" };
        this.encryptFields(encrypted);
    }


    /**
     * Field: writeAuthType
     */
    public int getWriteAuthType() {
        return writeAuthType;
    }

    public void setWriteAuthType(int v) {
        // Any int is accepted; nothing restricts it to the ENUM_WRITE_AUTH_TYPE codes 20 to 22.
        this.writeAuthType = v;
    }

    /**
     * Field: writePrivType
     */
    public int getWritePrivType() {
        return writePrivType;
    }

    public void setWritePrivType(int v) {
        this.writePrivType = v;
    }

    /**
     * Field: writePrivacyPasswd
     * Field: writePrivacyPasswdEncrypted
     */

    public String getWritePrivacyPasswdEncrypted() {
        return writePrivacyPasswdEncrypted;
    }

    public  void setWritePrivacyPasswdEncrypted(String val) {
        writePrivacyPasswdEncrypted = val;
    }

    public String getWritePrivacyPasswd() {
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        return writePrivacyPasswd;
    }

    public void setWritePrivacyPasswd(String v) {
        if (this.isDecrypted() == false) {
            this.decryptThisObject();
        }
        this.writePrivacyPasswd = v;
        // Completes the write-side secret setters, each naming just its own plaintext field.
        String [] encrypted = { "writePrivacyPasswd" };
        this.encryptFields(encrypted);
    }


    /**
     * Field: writeRetries
     */
    public int getWriteRetries() {
        return writeRetries;
    }

    public void setWriteRetries(int v) {
        // Stored without checking the 0..10 range of MIN_WRITE_RETRIES and MAX_WRITE_RETRIES.
        this.writeRetries = v;
    }

    /**
     * Field: writeTimeout
     */
    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int v) {
        // Stored without checking the 2..90 range given by MIN_WRITE_TIMEOUT and
        // MAX_WRITE_TIMEOUT.
        this.writeTimeout = v;
    }

    /**
     * Field: sysOid
     */
    public String getSysOid() {
        return sysOid;
    }

    public void setSysOid(String v) {
        this.sysOid = v;
    }

    /**
     * Field: softwareVersion
     */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String v) {
        this.softwareVersion = v;
    }

    /**
     * Field: trapPortNumber
     */
    public int getTrapPortNumber() {
        return trapPortNumber;
    }

    public void setTrapPortNumber(int v) {
        // Stored without checking the 1..65534 trap port bounds.
        this.trapPortNumber = v;
    }

    /**
     * Field: networkMask
     */
    public String getNetworkMask() {
        return networkMask;
    }

    public void setNetworkMask(String v) {
        this.networkMask = v;
    }

    /**
     * Field: locationCapableSwitch
     */
    public boolean getLocationCapableSwitch() {
        // Uses the get prefix rather than is, so property lookups follow the name
        // getLocationCapableSwitch.
        return locationCapableSwitch;
    }

    public void setLocationCapableSwitch(boolean v) {
        this.locationCapableSwitch = v;
    }

    /**
     * Field: autoAdded
     */
    public boolean getAutoAdded() {
        return autoAdded;
    }

    public void setAutoAdded(boolean v) {
        this.autoAdded = v;
    }


    /*******************************************************************
     * Propagates the partition mask onto this object and saves it.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The inherited propagation runs first, then this object's own mask is set, then the
        // object is saved, so the saved state carries the mask just set.
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);
        // The object returned by saveObject is cast to SnmpSwitchCG, which throws
        // ClassCastException if the manager returns a different type.
        SnmpSwitchCG p = (SnmpSwitchCG)ObjectManager.getInstance().saveObject(this);
    }

    /******************************************************************************************
     * This object's name
     */
    public String getObjectName() {
        StringBuilder rv = new StringBuilder();
        rv.append("SnmpSwitch ");
        rv.append(this.getDeviceIpAddress());

        return rv.toString();
    }
}
