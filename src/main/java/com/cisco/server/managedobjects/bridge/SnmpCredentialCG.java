/*
 * Stores the persisted attributes of an SNMP credential: the address, community strings for the
 * read and write directions, v3 user settings, retries, timeouts and version switches, with
 * defaults and bounds kept as constants. Each secret has a transient plaintext field and a
 * persisted twin ending in Encrypted. The plaintext accessors decrypt the whole object on first
 * use through ManagedObject's isDecrypted and decryptThisObject. A setter then names only the
 * field it changed to encryptFields. The attribute-name constants point at the encrypted fields
 * for secrets, and a change of partition is saved at once through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract holder of the fields; getEntityClass reports SnmpCredential as the concrete class.
 */
public abstract class SnmpCredentialCG extends ManagedObject
{
	public static final String	CLASSNAME							= "SnmpCredential";

	/**
	 * 161 is the standard SNMP agent port; the declared bounds allow 1 through 65534 inclusive,
	 * held as long while the field itself is an int.
	 */
	public static final int	DEFAULT_SNMP_PORT_NUMBER			= 161;
	public static final long	MIN_SNMP_PORT_NUMBER				= 1L;
	public static final long	MAX_SNMP_PORT_NUMBER				= 65534L;

	/**
	 * The default 21 equals ENUM_READ_AUTH_TYPE_HMACMD5. The values run from 20 to 22, and __COUNT
	 * = 3 counts NONE, HMACMD5 and HMACSHA, so a value v lies in range when 20 <= v < 20 + 3.
	 */
	public static final int	DEFAULT_READ_AUTH_TYPE				= 21;
	public static final int	ENUM_READ_AUTH_TYPE_NONE			= 20;
	public static final int	ENUM_READ_AUTH_TYPE_HMACMD5			= 21;
	public static final int	ENUM_READ_AUTH_TYPE_HMACSHA			= 22;
	public static final int	ENUM_READ_AUTH_TYPE__COUNT			= 3;

	/**
	 * The privacy enum starts at 1 rather than 20: NONE=1, DES=2, CFB_AES_128=3, and the default
	 * is DES, so 1 <= v <= 3 covers the three values counted by __COUNT.
	 */
	public static final int	DEFAULT_READ_PRIV_TYPE				= 2;
	public static final int	ENUM_READ_PRIV_TYPE_NONE			= 1;
	public static final int	ENUM_READ_PRIV_TYPE_DES				= 2;
	public static final int	ENUM_READ_PRIV_TYPE_CFB_AES_128		= 3;
	public static final int	ENUM_READ_PRIV_TYPE__COUNT			= 3;

	/**
	 * Retries default to 2 within 0..10; the timeout defaults to 2, which is also its minimum,
	 * with 90 as the maximum.
	 */
	public static final int	DEFAULT_READ_RETRIES				= 2;
	public static final long	MIN_READ_RETRIES					= 0L;
	public static final long	MAX_READ_RETRIES					= 10L;

	public static final int	DEFAULT_READ_TIMEOUT				= 2;
	public static final long	MIN_READ_TIMEOUT					= 2L;
	public static final long	MAX_READ_TIMEOUT					= 90L;

	/**
	 * The write-side enums mirror the read-side numbers exactly, so copying readAuthType into
	 * writeAuthType keeps the same meaning.
	 */
	public static final int	DEFAULT_WRITE_AUTH_TYPE				= 21;
	public static final int	ENUM_WRITE_AUTH_TYPE_NONE			= 20;
	public static final int	ENUM_WRITE_AUTH_TYPE_HMACMD5		= 21;
	public static final int	ENUM_WRITE_AUTH_TYPE_HMACSHA		= 22;
	public static final int	ENUM_WRITE_AUTH_TYPE__COUNT			= 3;

	public static final int	DEFAULT_WRITE_PRIV_TYPE				= 2;
	public static final int	ENUM_WRITE_PRIV_TYPE_NONE			= 1;
	public static final int	ENUM_WRITE_PRIV_TYPE_DES			= 2;
	public static final int	ENUM_WRITE_PRIV_TYPE_CFB_AES_128	= 3;
	public static final int	ENUM_WRITE_PRIV_TYPE__COUNT			= 3;

	public static final int	DEFAULT_WRITE_RETRIES				= 2;
	public static final long	MIN_WRITE_RETRIES					= 0L;
	public static final long	MAX_WRITE_RETRIES					= 10L;

	public static final int	DEFAULT_WRITE_TIMEOUT				= 2;
	public static final long	MIN_WRITE_TIMEOUT					= 2L;
	public static final long	MAX_WRITE_TIMEOUT					= 90L;

	/**
	 * The trap port defaults to 162, the standard SNMP trap port, and has the same bounds as the
	 * agent port.
	 */
	public static final int	DEFAULT_TRAP_PORT_NUMBER			= 162;
	public static final long	MIN_TRAP_PORT_NUMBER				= 1L;
	public static final long	MAX_TRAP_PORT_NUMBER				= 65534L;

	public static final String	DEFAULT_NETWORK_MASK				= "255.255.255.0";

	/**
	 * All three versions default to enabled here; SnmpCredential(String) overrides this so that
	 * only v2 is on.
	 */
	public static final boolean	DEFAULT_SNMP_V1_ENABLED				= true;
	public static final boolean	DEFAULT_SNMP_V2_ENABLED				= true;
	public static final boolean	DEFAULT_SNMP_V3_ENABLED				= true;

	/**
	 * getObjectName reads this field, and so do the subclass's IP and device-address accessors.
	 */
	protected String	ipAddress							= null;

	/**
	 * The transient modifier keeps plaintext out of Java serialization, and only
	 * snmpV1ReadCommunityEncrypted is kept. Every transient field below pairs with an Encrypted
	 * field in the same way.
	 */
	protected transient String	snmpV1ReadCommunity			= null;

	protected String	snmpV1ReadCommunityEncrypted		= null;

	protected transient String	readCommunity				= null;

	protected String	readCommunityEncrypted				= null;

	/**
	 * Stored as given and independent of the snmpV1Enabled, snmpV2Enabled and snmpV3Enabled
	 * booleans.
	 */
	protected String	readSnmpVersion						= null;

	protected int		snmpPortNumber						= DEFAULT_SNMP_PORT_NUMBER;

	protected String	readUserName						= null;

	protected transient String	readAuthPasswd				= null;

	protected String	readAuthPasswdEncrypted				= null;

	/**
	 * Starts from DEFAULT_READ_AUTH_TYPE (HMACMD5) and DEFAULT_READ_PRIV_TYPE (DES) unless a
	 * constructor or setter replaces them.
	 */
	protected int		readAuthType						= DEFAULT_READ_AUTH_TYPE;

	protected int		readPrivType						= DEFAULT_READ_PRIV_TYPE;

	protected transient String	readPrivacyPasswd			= null;

	protected String	readPrivacyPasswdEncrypted			= null;

	protected int		readRetries							= DEFAULT_READ_RETRIES;

	protected int		readTimeout							= DEFAULT_READ_TIMEOUT;

	protected String	writeSnmpVersion					= null;

	protected transient String	writeCommunity				= null;

	protected String	writeCommunityEncrypted				= null;

	protected transient String	snmpV1WriteCommunity		= null;

	protected String	snmpV1WriteCommunityEncrypted		= null;

	protected String	writeUserName						= null;

	protected transient String	writeAuthPasswd				= null;

	protected String	writeAuthPasswdEncrypted			= null;

	protected int		writeAuthType						= DEFAULT_WRITE_AUTH_TYPE;

	protected int		writePrivType						= DEFAULT_WRITE_PRIV_TYPE;

	protected transient String	writePrivacyPasswd			= null;

	protected String	writePrivacyPasswdEncrypted			= null;

	protected int		writeRetries						= DEFAULT_WRITE_RETRIES;

	protected int		writeTimeout						= DEFAULT_WRITE_TIMEOUT;

	protected String	sysOid								= null;

	protected String	softwareVersion						= null;

	protected int		trapPortNumber						= DEFAULT_TRAP_PORT_NUMBER;

	protected String	networkMask							= DEFAULT_NETWORK_MASK;

	protected boolean	snmpV1Enabled						= DEFAULT_SNMP_V1_ENABLED;
	protected boolean	snmpV2Enabled						= DEFAULT_SNMP_V2_ENABLED;
	protected boolean	snmpV3Enabled						= DEFAULT_SNMP_V3_ENABLED;

	/**
	 * Reports the concrete subclass even though this abstract class holds the fields, so code
	 * working from the entity class sees SnmpCredential.
	 */
	@Override
	public Class<?> getEntityClass()
	{
		return SnmpCredential.class;
	}

	/**
	 * Names of persisted attributes. Secrets map to the Encrypted field names; for example
	 * READ_COMMUNITY is "readCommunityEncrypted". Lookups by these names therefore see the
	 * encrypted values and never the transient plaintext.
	 */
	public static final String	IP_ADDRESS						= "ipAddress";
	public static final String	SNMP_V1_READ_COMMUNITY			= "snmpV1ReadCommunityEncrypted";
	public static final String	READ_COMMUNITY					= "readCommunityEncrypted";
	public static final String	READ_SNMP_VERSION				= "readSnmpVersion";
	public static final String	SNMP_PORT_NUMBER				= "snmpPortNumber";
	public static final String	READ_USER_NAME					= "readUserName";
	public static final String	READ_AUTH_PASSWD				= "readAuthPasswdEncrypted";
	public static final String	READ_AUTH_TYPE					= "readAuthType";
	public static final String	READ_PRIV_TYPE					= "readPrivType";
	public static final String	READ_PRIVACY_PASSWD				= "readPrivacyPasswdEncrypted";
	public static final String	READ_RETRIES					= "readRetries";
	public static final String	READ_TIMEOUT					= "readTimeout";
	public static final String	WRITE_SNMP_VERSION				= "writeSnmpVersion";
	public static final String	WRITE_COMMUNITY					= "writeCommunityEncrypted";
	public static final String	SNMP_V1_WRITE_COMMUNITY			= "snmpV1WriteCommunityEncrypted";
	public static final String	WRITE_USER_NAME					= "writeUserName";
	public static final String	WRITE_AUTH_PASSWD				= "writeAuthPasswdEncrypted";
	public static final String	WRITE_AUTH_TYPE					= "writeAuthType";
	public static final String	WRITE_PRIV_TYPE					= "writePrivType";
	public static final String	WRITE_PRIVACY_PASSWD			= "writePrivacyPasswdEncrypted";
	public static final String	WRITE_RETRIES					= "writeRetries";
	public static final String	WRITE_TIMEOUT					= "writeTimeout";
	public static final String	SYS_OID							= "sysOid";
	public static final String	SOFTWARE_VERSION				= "softwareVersion";
	public static final String	TRAP_PORT_NUMBER				= "trapPortNumber";
	public static final String	NETWORK_MASK					= "networkMask";
	public static final String	SNMP_V1_ENABLED					= "snmpV1Enabled";
	public static final String	SNMP_V2_ENABLED					= "snmpV2Enabled";
	public static final String	SNMP_V3_ENABLED					= "snmpV3Enabled";

	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	/**
	 * Gives raw access to the stored encrypted text. Neither this getter nor its setter touches
	 * snmpV1ReadCommunity or calls any decryption method.
	 */
	public String getSnmpV1ReadCommunityEncrypted()
	{
		return snmpV1ReadCommunityEncrypted;
	}

	public void setSnmpV1ReadCommunityEncrypted(String snmpV1ReadCommunityEncrypted)
	{
		this.snmpV1ReadCommunityEncrypted = snmpV1ReadCommunityEncrypted;
	}

	/**
	 * Decrypts the whole object lazily on the first read of any secret. Later reads return the
	 * held plaintext without decrypting again, as long as isDecrypted stays true.
	 */
	public String getSnmpV1ReadCommunity()
	{
		if (!isDecrypted())
			decryptThisObject();
		return snmpV1ReadCommunity;
	}

	/**
	 * Decrypts first so every other plaintext field is filled before this one changes. It then
	 * passes only this field's name to encryptFields; every secret setter below follows the same
	 * order.
	 */
	public void setSnmpV1ReadCommunity(String snmpV1ReadCommunity)
	{
		if (!isDecrypted())
			decryptThisObject();
		this.snmpV1ReadCommunity = snmpV1ReadCommunity;
		encryptFields(new String[] {
				"snmpV1ReadCommunity"
		});
	}

	public String getReadCommunityEncrypted()
	{
		return readCommunityEncrypted;
	}

	public void setReadCommunityEncrypted(String readCommunityEncrypted)
	{
		this.readCommunityEncrypted = readCommunityEncrypted;
	}

	/**
	 * Uses the same lazy decryption as getSnmpV1ReadCommunity, so the first secret read of any
	 * kind decrypts all of them.
	 */
	public String getReadCommunity()
	{
		if (!isDecrypted())
			decryptThisObject();
		return readCommunity;
	}

	public void setReadCommunity(String readCommunity)
	{
		if (!isDecrypted())
			decryptThisObject();
		this.readCommunity = readCommunity;
		encryptFields(new String[] {
				"readCommunity"
		});
	}

	/**
	 * The version strings, user names, types, retries and timeouts are plain persisted fields, so
	 * their accessors never trigger decryption.
	 */
	public String getReadSnmpVersion()
	{
		return readSnmpVersion;
	}

	public void setReadSnmpVersion(String readSnmpVersion)
	{
		this.readSnmpVersion = readSnmpVersion;
	}

	public int getSnmpPortNumber()
	{
		return snmpPortNumber;
	}

	/**
	 * Stored as given; the declared range is MIN_SNMP_PORT_NUMBER..MAX_SNMP_PORT_NUMBER, that is
	 * 1..65534.
	 */
	public void setSnmpPortNumber(int snmpPortNumber)
	{
		this.snmpPortNumber = snmpPortNumber;
	}

	/**
	 * User names have no encrypted twin; only passwords and community strings do.
	 */
	public String getReadUserName()
	{
		return readUserName;
	}

	public void setReadUserName(String readUserName)
	{
		this.readUserName = readUserName;
	}

	public String getReadAuthPasswdEncrypted()
	{
		return readAuthPasswdEncrypted;
	}

	public void setReadAuthPasswdEncrypted(String readAuthPasswdEncrypted)
	{
		this.readAuthPasswdEncrypted = readAuthPasswdEncrypted;
	}

	public String getReadAuthPasswd()
	{
		if (!isDecrypted())
			decryptThisObject();
		return readAuthPasswd;
	}

	public void setReadAuthPasswd(String readAuthPasswd)
	{
		if (!isDecrypted())
			decryptThisObject();
		this.readAuthPasswd = readAuthPasswd;
		encryptFields(new String[] {
				"readAuthPasswd"
		});
	}

	public int getReadAuthType()
	{
		return readAuthType;
	}

	/**
	 * Expects one of the ENUM_READ_AUTH_TYPE_* values, 20 to 22; the int is stored as given.
	 */
	public void setReadAuthType(int readAuthType)
	{
		this.readAuthType = readAuthType;
	}

	public int getReadPrivType()
	{
		return readPrivType;
	}

	/**
	 * Expects one of the ENUM_READ_PRIV_TYPE_* values, 1 to 3; stored as given.
	 */
	public void setReadPrivType(int readPrivType)
	{
		this.readPrivType = readPrivType;
	}

	public String getReadPrivacyPasswdEncrypted()
	{
		return readPrivacyPasswdEncrypted;
	}

	public void setReadPrivacyPasswdEncrypted(String readPrivacyPasswdEncrypted)
	{
		this.readPrivacyPasswdEncrypted = readPrivacyPasswdEncrypted;
	}

	public String getReadPrivacyPasswd()
	{
		if (!isDecrypted())
			decryptThisObject();
		return readPrivacyPasswd;
	}

	public void setReadPrivacyPasswd(String readPrivacyPasswd)
	{
		if (!isDecrypted())
			decryptThisObject();
		this.readPrivacyPasswd = readPrivacyPasswd;
		encryptFields(new String[] {
				"readPrivacyPasswd"
		});
	}

	public int getReadRetries()
	{
		return readRetries;
	}

	/**
	 * The declared range is MIN_READ_RETRIES..MAX_READ_RETRIES, 0 to 10; the value is stored as
	 * given.
	 */
	public void setReadRetries(int readRetries)
	{
		this.readRetries = readRetries;
	}

	public int getReadTimeout()
	{
		return readTimeout;
	}

	/**
	 * The declared range is MIN_READ_TIMEOUT..MAX_READ_TIMEOUT, 2 to 90; the value is stored as
	 * given.
	 */
	public void setReadTimeout(int readTimeout)
	{
		this.readTimeout = readTimeout;
	}

	public String getWriteSnmpVersion()
	{
		return writeSnmpVersion;
	}

	public void setWriteSnmpVersion(String writeSnmpVersion)
	{
		this.writeSnmpVersion = writeSnmpVersion;
	}

	public String getWriteCommunityEncrypted()
	{
		return writeCommunityEncrypted;
	}

	public void setWriteCommunityEncrypted(String writeCommunityEncrypted)
	{
		this.writeCommunityEncrypted = writeCommunityEncrypted;
	}

	/**
	 * Reading the write community also decrypts the read-side secrets, because decryptThisObject
	 * works on the whole object.
	 */
	public String getWriteCommunity()
	{
		if (!isDecrypted())
			decryptThisObject();
		return writeCommunity;
	}

	public void setWriteCommunity(String writeCommunity)
	{
		if (!isDecrypted())
			decryptThisObject();
		this.writeCommunity = writeCommunity;
		encryptFields(new String[] {
				"writeCommunity"
		});
	}

	public String getSnmpV1WriteCommunityEncrypted()
	{
		return snmpV1WriteCommunityEncrypted;
	}

	public void setSnmpV1WriteCommunityEncrypted(String snmpV1WriteCommunityEncrypted)
	{
		this.snmpV1WriteCommunityEncrypted = snmpV1WriteCommunityEncrypted;
	}

	public String getSnmpV1WriteCommunity()
	{
		if (!isDecrypted())
			decryptThisObject();
		return snmpV1WriteCommunity;
	}

	public void setSnmpV1WriteCommunity(String snmpV1WriteCommunity)
	{
		if (!isDecrypted())
			decryptThisObject();
		this.snmpV1WriteCommunity = snmpV1WriteCommunity;
		encryptFields(new String[] {
				"snmpV1WriteCommunity"
		});
	}

	public String getWriteUserName()
	{
		return writeUserName;
	}

	public void setWriteUserName(String writeUserName)
	{
		this.writeUserName = writeUserName;
	}

	public String getWriteAuthPasswdEncrypted()
	{
		return writeAuthPasswdEncrypted;
	}

	public void setWriteAuthPasswdEncrypted(String writeAuthPasswdEncrypted)
	{
		this.writeAuthPasswdEncrypted = writeAuthPasswdEncrypted;
	}

	public String getWriteAuthPasswd()
	{
		if (!isDecrypted())
			decryptThisObject();
		return writeAuthPasswd;
	}

	public void setWriteAuthPasswd(String writeAuthPasswd)
	{
		if (!isDecrypted())
			decryptThisObject();
		this.writeAuthPasswd = writeAuthPasswd;
		encryptFields(new String[] {
				"writeAuthPasswd"
		});
	}

	public int getWriteAuthType()
	{
		return writeAuthType;
	}

	public void setWriteAuthType(int writeAuthType)
	{
		this.writeAuthType = writeAuthType;
	}

	public int getWritePrivType()
	{
		return writePrivType;
	}

	public void setWritePrivType(int writePrivType)
	{
		this.writePrivType = writePrivType;
	}

	public String getWritePrivacyPasswdEncrypted()
	{
		return writePrivacyPasswdEncrypted;
	}

	public void setWritePrivacyPasswdEncrypted(String writePrivacyPasswdEncrypted)
	{
		this.writePrivacyPasswdEncrypted = writePrivacyPasswdEncrypted;
	}

	public String getWritePrivacyPasswd()
	{
		if (!isDecrypted())
			decryptThisObject();
		return writePrivacyPasswd;
	}

	public void setWritePrivacyPasswd(String writePrivacyPasswd)
	{
		if (!isDecrypted())
			decryptThisObject();
		this.writePrivacyPasswd = writePrivacyPasswd;
		encryptFields(new String[] {
				"writePrivacyPasswd"
		});
	}

	public int getWriteRetries()
	{
		return writeRetries;
	}

	public void setWriteRetries(int writeRetries)
	{
		this.writeRetries = writeRetries;
	}

	public int getWriteTimeout()
	{
		return writeTimeout;
	}

	public void setWriteTimeout(int writeTimeout)
	{
		this.writeTimeout = writeTimeout;
	}

	/**
	 * sysOid and softwareVersion have no defaults and start null.
	 */
	public String getSysOid()
	{
		return sysOid;
	}

	public void setSysOid(String sysOid)
	{
		this.sysOid = sysOid;
	}

	public String getSoftwareVersion()
	{
		return softwareVersion;
	}

	public void setSoftwareVersion(String softwareVersion)
	{
		this.softwareVersion = softwareVersion;
	}

	public int getTrapPortNumber()
	{
		return trapPortNumber;
	}

	public void setTrapPortNumber(int trapPortNumber)
	{
		this.trapPortNumber = trapPortNumber;
	}

	/**
	 * Starts as DEFAULT_NETWORK_MASK until updateFromRef or a caller replaces it.
	 */
	public String getNetworkMask()
	{
		return networkMask;
	}

	public void setNetworkMask(String networkMask)
	{
		this.networkMask = networkMask;
	}

	/**
	 * Uses the get prefix for a boolean, while AddNodeInput exposes the same values through is
	 * accessors, which updateFromRef reads.
	 */
	public boolean getSnmpV1Enabled()
	{
		return snmpV1Enabled;
	}

	public void setSnmpV1Enabled(boolean snmpV1Enabled)
	{
		this.snmpV1Enabled = snmpV1Enabled;
	}

	public boolean getSnmpV2Enabled()
	{
		return snmpV2Enabled;
	}

	public void setSnmpV2Enabled(boolean snmpV2Enabled)
	{
		this.snmpV2Enabled = snmpV2Enabled;
	}

	public boolean getSnmpV3Enabled()
	{
		return snmpV3Enabled;
	}

	public void setSnmpV3Enabled(boolean snmpV3Enabled)
	{
		this.snmpV3Enabled = snmpV3Enabled;
	}

	/**
	 * Runs the inherited propagation first, then sets this object's own mask, then saves the
	 * object through the ObjectManager singleton. The new mask is therefore persisted without a
	 * separate save. Exceptions from the superclass or from the save reach the caller, and the
	 * cast of the saved result throws ClassCastException if another type comes back.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
	        throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask( partitionMask);
		setPartitionMask( partitionMask);
		SnmpCredentialCG shadow = (SnmpCredentialCG)(ObjectManager.getInstance().saveObject( this));
	}

	/**
	 * Builds "SnmpCredential " followed by the address. With a null address StringBuilder appends
	 * the text null, giving "SnmpCredential null" instead of throwing.
	 */
	@Override
	public String getObjectName()
	{
		StringBuilder builder = new StringBuilder();
		builder.append( CLASSNAME).append( " ").append( getIpAddress());
		return builder.toString();
	}
}
