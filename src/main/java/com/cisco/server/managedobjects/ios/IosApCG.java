/*
 * Abstract base for an IOS access point managed object, layered on BaseAp, that holds SNMP read
 * and write settings, CLI login data, migration flags and seven child collections. Each child
 * collection lives in a lazy field and is read through dereferenceCollection when the object is
 * detached; a missing list is replaced by a new empty one that is stored back, so callers get a
 * list they can mutate. Each secret is kept twice, as a transient plaintext field and a persisted
 * encrypted field; the plaintext accessors call decryptThisObject first when isDecrypted is false,
 * and the plaintext setters also pass the field name to encryptFields. propagatePartitionMask
 * saves the object and then pushes the mask to the stored children of all seven child types. The
 * string constants give the persistent field names for each property.
 */
package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.common.IOSCliSessionPropertiesIf;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the SNMP and the IOS CLI session property interfaces, so one object carries the
 * SNMP settings and the CLI login data for the same access point.
 */
public abstract class IosApCG extends BaseAp implements SnmpPropertiesIf, IOSCliSessionPropertiesIf {

	/**
	 * Holds "IosAp", not this class's own name, which matches the entity class that getEntityClass
	 * reports.
	 */
	public static final String CLASSNAME = "IosAp";

	/**
	 * A new object counts as reachable until something calls setReachable(false).
	 */
	public static final boolean DEFAULT_REACHABLE = true;

	/**
	 * SNMP agent port default; the declared range is 1 to 65534. The bounds are longs although the
	 * field is an int, and no setter here checks them.
	 */
	public static final int DEFAULT_SNMP_PORT_NUMBER = 161;
	public static final long MIN_SNMP_PORT_NUMBER = 1;
	public static final long MAX_SNMP_PORT_NUMBER = 65534;

	/**
	 * Trap port default, with the same declared 1 to 65534 range as the SNMP port and likewise not
	 * checked in setTrapPortNumber.
	 */
	public static final int DEFAULT_TRAP_PORT_NUMBER = 162;
	public static final long MIN_TRAP_PORT_NUMBER = 1;
	public static final long MAX_TRAP_PORT_NUMBER = 65534;

	/**
	 * The default, 21, equals ENUM_READ_AUTH_TYPE_HMACMD5; the three codes 20, 21 and 22 make up
	 * the count of 3. Codes outside 20 to 22 are not rejected by setReadAuthType.
	 */
	public static final int DEFAULT_READ_AUTH_TYPE = 21;
	public static final int ENUM_READ_AUTH_TYPE_NONE = 20;
	public static final int ENUM_READ_AUTH_TYPE_HMACMD5 = 21;
	public static final int ENUM_READ_AUTH_TYPE_HMACSHA = 22;
	public static final int ENUM_READ_AUTH_TYPE__COUNT = 3;

	/**
	 * The default, 2, equals ENUM_READ_PRIV_TYPE_DES; the two codes 1 and 2 give the count of 2.
	 */
	public static final int DEFAULT_READ_PRIV_TYPE = 2;
	public static final int ENUM_READ_PRIV_TYPE_NONE = 1;
	public static final int ENUM_READ_PRIV_TYPE_DES = 2;
	public static final int ENUM_READ_PRIV_TYPE__COUNT = 2;

	/**
	 * Retries may be 0, meaning a single attempt, up to 10; the default 2 sits inside that range.
	 */
	public static final int DEFAULT_READ_RETRIES = 2;
	public static final long MIN_READ_RETRIES = 0;
	public static final long MAX_READ_RETRIES = 10;

	/**
	 * The default equals the minimum, so a new object starts at the shortest allowed timeout of 2
	 * in a range of 2 to 90.
	 */
	public static final int DEFAULT_READ_TIMEOUT = 2;
	public static final long MIN_READ_TIMEOUT = 2;
	public static final long MAX_READ_TIMEOUT = 90;

	/**
	 * The write side mirrors the read side exactly: same auth codes 20 to 22 with HMAC-MD5 (21) as
	 * default.
	 */
	public static final int DEFAULT_WRITE_AUTH_TYPE = 21;
	public static final int ENUM_WRITE_AUTH_TYPE_NONE = 20;
	public static final int ENUM_WRITE_AUTH_TYPE_HMACMD5 = 21;
	public static final int ENUM_WRITE_AUTH_TYPE_HMACSHA = 22;
	public static final int ENUM_WRITE_AUTH_TYPE__COUNT = 3;

	/**
	 * Write privacy mirrors read privacy: codes 1 and 2, default DES (2).
	 */
	public static final int DEFAULT_WRITE_PRIV_TYPE = 2;
	public static final int ENUM_WRITE_PRIV_TYPE_NONE = 1;
	public static final int ENUM_WRITE_PRIV_TYPE_DES = 2;
	public static final int ENUM_WRITE_PRIV_TYPE__COUNT = 2;

	/**
	 * Same 0 to 10 range and default of 2 as the read retries.
	 */
	public static final int DEFAULT_WRITE_RETRIES = 2;
	public static final long MIN_WRITE_RETRIES = 0;
	public static final long MAX_WRITE_RETRIES = 10;

	/**
	 * Same 2 to 90 range as the read timeout, with the default again at the minimum.
	 */
	public static final int DEFAULT_WRITE_TIMEOUT = 2;
	public static final long MIN_WRITE_TIMEOUT = 2;
	public static final long MAX_WRITE_TIMEOUT = 90;

	/**
	 * CLI session defaults; unlike the SNMP values, no MIN or MAX bounds are declared for these.
	 */
	public static final int DEFAULT_TELNET_TIMEOUT = 60;
	public static final int DEFAULT_TELNET_RETRIES = 3;
	/**
	 * Every migration flag, like the work group bridge status, starts false until a setter changes
	 * it.
	 */
	public static final boolean DEFAULT_WGB_STATUS = false;
	public static final boolean DEFAULT_SW_SUPPORTED_FOR_MIGRATION = false;
	public static final boolean DEFAULT_PRIV_SUPPORTED_FOR_MIGRATION = false;
	public static final boolean DEFAULT_RADIO_SUPPORTED_FOR_MIGRATION = false;
	public static final boolean DEFAULT_ROLE_SUPPORTED_FOR_MIGRATION = false;
	public static final boolean DEFAULT_SUPPORTED_FOR_MIGRATION = false;

	/**
	 * Each lazy list holds child objects typed only as ManagedObject, so nothing in this class
	 * stops an object of another type from being added. The field stays null until a getter or
	 * setter fills it.
	 */
	private List<ManagedObject> lazyIosApIfs; //type: Collection(class: IosApIf, multiplicity: *)
	private List<ManagedObject> lazyIosApTxPowerLevels; //type: Collection(class: IosApTxPowerLevel, multiplicity: *)
	private List<ManagedObject> lazyIosApCdpNeighborss; //type: Collection(class: IosApCdpNeighbors, multiplicity: *)
	private List<ManagedObject> lazyIosApIpAddrs; //type: Collection(class: IosApIpAddr, multiplicity: *)
	private List<ManagedObject> lazyIosApUdis; //type: Collection(class: IosApUdi, multiplicity: *)
	private List<ManagedObject> lazyIosRadios; //type: Collection(class: IosRadio, multiplicity: *)
	private List<ManagedObject> lazyIosApErpOfdmTxPowerLevels; //type: Collection(class: IosApErpOfdmTxPowerLevel, multiplicity: *)

	@Override
	public Class<?> getEntityClass() {
		// Reports IosAp as the entity class rather than IosApCG, which is abstract and cannot be
		// instantiated itself.
		return IosAp.class;
	}

	public IosApCG () {
		super();
		this.ipAddress = "0.0.0.0";
		this.apUpTime = 0;
	}

	/**
	 * Raw accessor that may return null; use getIosApIfs to get a list that is never null.
	 */
	public List<ManagedObject> getLazyIosApIfs()
	{
		return lazyIosApIfs;
	}

	public void setLazyIosApIfs(List<ManagedObject> iosApIfs)
	{
		this.lazyIosApIfs = iosApIfs;
	}

	/**
	 * When detached, the list comes from dereferenceCollection under the property name "IosApIfs"
	 * and the lazy field is bypassed; otherwise the field itself is used. In either case a null
	 * result is replaced by a new empty ArrayList that is also stored in the lazy field, so a
	 * detached object that yields null ends up with an empty local list.
	 */
	public List<ManagedObject> getIosApIfs()
	{
		List<ManagedObject> targetList = isDetached() ? dereferenceCollection("IosApIfs") : getLazyIosApIfs();
		if (targetList == null) {
			targetList = new ArrayList<ManagedObject>();
			setLazyIosApIfs(targetList);
		}
		return targetList;
	}

	/**
	 * Replaces the whole collection through the lazy setter; passing null simply makes the next
	 * getIosApIfs call create an empty list.
	 */
	public void setIosApIfs(List<ManagedObject> iosApIfs){
		this.setLazyIosApIfs(iosApIfs);
	}

	/**
	 * Adds to the live list returned by getIosApIfs, so the change is seen by the next getter
	 * call; duplicates are not filtered.
	 */
	public void addToIosApIfs(ManagedObject iosApIfs)
	{
		List<ManagedObject> targetList = getIosApIfs();
		targetList.add(iosApIfs);
	}

	/**
	 * List.remove(Object) drops only the first element equal to target and leaves the list
	 * unchanged when target is absent.
	 */
	public void removeFromIosApIfs(ManagedObject target)
	{
		List<ManagedObject> targetList = getIosApIfs();
		targetList.remove(target);
	}

	public List<ManagedObject> getLazyIosApTxPowerLevels()
	{
		return lazyIosApTxPowerLevels;
	}

	public void setLazyIosApTxPowerLevels(List<ManagedObject> iosApTxPowerLevels)
	{
		this.lazyIosApTxPowerLevels = iosApTxPowerLevels;
	}

	/**
	 * Same lookup as getIosApIfs, with "IosApTxPowerLevels" as the property name passed to
	 * dereferenceCollection when detached.
	 */
	public List<ManagedObject> getIosApTxPowerLevels()
	{
		List<ManagedObject> targetList = isDetached() ? dereferenceCollection("IosApTxPowerLevels") : getLazyIosApTxPowerLevels();
		if (targetList == null) {
			targetList = new ArrayList<ManagedObject>();
			setLazyIosApTxPowerLevels(targetList);
		}
		return targetList;
	}

	public void setIosApTxPowerLevels(List<ManagedObject> iosApTxPowerLevels){
		this.setLazyIosApTxPowerLevels(iosApTxPowerLevels);
	}

	public void addToIosApTxPowerLevels(ManagedObject iosApTxPowerLevels)
	{
		List<ManagedObject> targetList = getIosApTxPowerLevels();
		targetList.add(iosApTxPowerLevels);
	}

	public void removeFromIosApTxPowerLevels(ManagedObject target)
	{
		List<ManagedObject> targetList = getIosApTxPowerLevels();
		targetList.remove(target);
	}

	public List<ManagedObject> getLazyIosApCdpNeighborss()
	{
		return lazyIosApCdpNeighborss;
	}

	public void setLazyIosApCdpNeighborss(List<ManagedObject> iosApCdpNeighborss)
	{
		this.lazyIosApCdpNeighborss = iosApCdpNeighborss;
	}

	public List<ManagedObject> getIosApCdpNeighborss()
	{
		// The property name keeps the doubled "ss" so that it matches the field and accessor
		// names.
		List<ManagedObject> targetList = isDetached() ? dereferenceCollection("IosApCdpNeighborss") : getLazyIosApCdpNeighborss();
		if (targetList == null) {
			targetList = new ArrayList<ManagedObject>();
			setLazyIosApCdpNeighborss(targetList);
		}
		return targetList;
	}

	public void setIosApCdpNeighborss(List<ManagedObject> iosApCdpNeighborss){
		this.setLazyIosApCdpNeighborss(iosApCdpNeighborss);
	}

	public void addToIosApCdpNeighborss(ManagedObject iosApCdpNeighborss)
	{
		List<ManagedObject> targetList = getIosApCdpNeighborss();
		targetList.add(iosApCdpNeighborss);
	}

	public void removeFromIosApCdpNeighborss(ManagedObject target)
	{
		List<ManagedObject> targetList = getIosApCdpNeighborss();
		targetList.remove(target);
	}

	public List<ManagedObject> getLazyIosApIpAddrs()
	{
		return lazyIosApIpAddrs;
	}

	public void setLazyIosApIpAddrs(List<ManagedObject> iosApIpAddrs)
	{
		this.lazyIosApIpAddrs = iosApIpAddrs;
	}

	public List<ManagedObject> getIosApIpAddrs()
	{
		// Detached lookups use "IosApIpAddrs"; a null result becomes a stored empty list, as for
		// the other collections.
		List<ManagedObject> targetList = isDetached() ? dereferenceCollection("IosApIpAddrs") : getLazyIosApIpAddrs();
		if (targetList == null) {
			targetList = new ArrayList<ManagedObject>();
			setLazyIosApIpAddrs(targetList);
		}
		return targetList;
	}

	public void setIosApIpAddrs(List<ManagedObject> iosApIpAddrs){
		this.setLazyIosApIpAddrs(iosApIpAddrs);
	}

	public void addToIosApIpAddrs(ManagedObject iosApIpAddrs)
	{
		List<ManagedObject> targetList = getIosApIpAddrs();
		targetList.add(iosApIpAddrs);
	}

	public void removeFromIosApIpAddrs(ManagedObject target)
	{
		List<ManagedObject> targetList = getIosApIpAddrs();
		targetList.remove(target);
	}

	public List<ManagedObject> getLazyIosApUdis()
	{
		return lazyIosApUdis;
	}

	public void setLazyIosApUdis(List<ManagedObject> iosApUdis)
	{
		this.lazyIosApUdis = iosApUdis;
	}

	public List<ManagedObject> getIosApUdis()
	{
		// Detached lookups use "IosApUdis"; the returned list is the live one, so add and remove
		// calls below change it in place.
		List<ManagedObject> targetList = isDetached() ? dereferenceCollection("IosApUdis") : getLazyIosApUdis();
		if (targetList == null) {
			targetList = new ArrayList<ManagedObject>();
			setLazyIosApUdis(targetList);
		}
		return targetList;
	}

	public void setIosApUdis(List<ManagedObject> iosApUdis){
		this.setLazyIosApUdis(iosApUdis);
	}

	public void addToIosApUdis(ManagedObject iosApUdis)
	{
		List<ManagedObject> targetList = getIosApUdis();
		targetList.add(iosApUdis);
	}

	public void removeFromIosApUdis(ManagedObject target)
	{
		List<ManagedObject> targetList = getIosApUdis();
		targetList.remove(target);
	}

	public List<ManagedObject> getLazyIosRadios()
	{
		return lazyIosRadios;
	}

	public void setLazyIosRadios(List<ManagedObject> iosRadios)
	{
		this.lazyIosRadios = iosRadios;
	}

	public List<ManagedObject> getIosRadios()
	{
		// Detached lookups use "IosRadios"; note this name has no "Ap" in it, unlike most of the
		// other collections.
		List<ManagedObject> targetList = isDetached() ? dereferenceCollection("IosRadios") : getLazyIosRadios();
		if (targetList == null) {
			targetList = new ArrayList<ManagedObject>();
			setLazyIosRadios(targetList);
		}
		return targetList;
	}

	public void setIosRadios(List<ManagedObject> iosRadios){
		this.setLazyIosRadios(iosRadios);
	}

	public void addToIosRadios(ManagedObject iosRadios)
	{
		List<ManagedObject> targetList = getIosRadios();
		targetList.add(iosRadios);
	}

	public void removeFromIosRadios(ManagedObject target)
	{
		List<ManagedObject> targetList = getIosRadios();
		targetList.remove(target);
	}

	public List<ManagedObject> getLazyIosApErpOfdmTxPowerLevels()
	{
		return lazyIosApErpOfdmTxPowerLevels;
	}

	public void setLazyIosApErpOfdmTxPowerLevels(List<ManagedObject> iosApErpOfdmTxPowerLevels)
	{
		this.lazyIosApErpOfdmTxPowerLevels = iosApErpOfdmTxPowerLevels;
	}

	public List<ManagedObject> getIosApErpOfdmTxPowerLevels()
	{
		// Detached lookups use "IosApErpOfdmTxPowerLevels"; the same null-to-empty rule applies.
		List<ManagedObject> targetList = isDetached() ? dereferenceCollection("IosApErpOfdmTxPowerLevels") : getLazyIosApErpOfdmTxPowerLevels();
		if (targetList == null) {
			targetList = new ArrayList<ManagedObject>();
			setLazyIosApErpOfdmTxPowerLevels(targetList);
		}
		return targetList;
	}

	public void setIosApErpOfdmTxPowerLevels(List<ManagedObject> iosApErpOfdmTxPowerLevels){
		this.setLazyIosApErpOfdmTxPowerLevels(iosApErpOfdmTxPowerLevels);
	}

	public void addToIosApErpOfdmTxPowerLevels(ManagedObject iosApErpOfdmTxPowerLevels)
	{
		List<ManagedObject> targetList = getIosApErpOfdmTxPowerLevels();
		targetList.add(iosApErpOfdmTxPowerLevels);
	}

	public void removeFromIosApErpOfdmTxPowerLevels(ManagedObject target)
	{
		List<ManagedObject> targetList = getIosApErpOfdmTxPowerLevels();
		targetList.remove(target);
	}
	/**
	 * The collection constants give the lazy field names, not the accessor names, so code that
	 * refers to a property by name reaches the backing fields directly.
	 */
	public final static String IOS_AP_IFS = "lazyIosApIfs";
	public final static String IOS_AP_TX_POWER_LEVELS = "lazyIosApTxPowerLevels";
	public final static String IOS_AP_CDP_NEIGHBORSS = "lazyIosApCdpNeighborss";
	public final static String IOS_AP_IP_ADDRS = "lazyIosApIpAddrs";
	public final static String IOS_AP_UDIS = "lazyIosApUdis";
	public final static String IOS_RADIOS = "lazyIosRadios";
	public final static String IOS_AP_ERP_OFDM_TX_POWER_LEVELS = "lazyIosApErpOfdmTxPowerLevels";
	public final static String MAC_ADDRESS = "macAddress";
	public final static String IP_ADDRESS = "ipAddress";
	public final static String LRAD_NAME = "lradName";
	public final static String SYS_DESCR = "sysDescr";
	public final static String SYS_LOCATION = "sysLocation";
	public final static String SYS_CONTACT = "sysContact";
	public final static String REACHABLE = "reachable";
	public final static String SNMP_PORT_NUMBER = "snmpPortNumber";
	public final static String TRAP_PORT_NUMBER = "trapPortNumber";
	public final static String READ_SNMP_VERSION = "readSnmpVersion";
	/**
	 * The secret properties point at the encrypted fields, so a lookup by property name sees the
	 * stored ciphertext and never the transient plaintext.
	 */
	public final static String READ_COMMUNITY = "readCommunityEncrypted";
	public final static String READ_USER_NAME = "readUserName";
	public final static String READ_AUTH_PASSWD = "readAuthPasswdEncrypted";
	public final static String READ_AUTH_TYPE = "readAuthType";
	public final static String READ_PRIV_TYPE = "readPrivType";
	public final static String READ_PRIVACY_PASSWD = "readPrivacyPasswdEncrypted";
	public final static String READ_RETRIES = "readRetries";
	public final static String READ_TIMEOUT = "readTimeout";
	public final static String WRITE_SNMP_VERSION = "writeSnmpVersion";
	public final static String WRITE_COMMUNITY = "writeCommunityEncrypted";
	public final static String WRITE_USER_NAME = "writeUserName";
	public final static String WRITE_AUTH_PASSWD = "writeAuthPasswdEncrypted";
	public final static String WRITE_AUTH_TYPE = "writeAuthType";
	public final static String WRITE_PRIV_TYPE = "writePrivType";
	public final static String WRITE_PRIVACY_PASSWD = "writePrivacyPasswdEncrypted";
	public final static String WRITE_RETRIES = "writeRetries";
	public final static String WRITE_TIMEOUT = "writeTimeout";
	public final static String SYS_OID = "sysOid";
	public final static String TELNET_USER_NAME = "telnetUserName";
	public final static String TELNET_PASSWORD = "telnetPasswordEncrypted";
	public final static String ENABLE_USER_NAME = "enableUserName";
	public final static String ENABLE_PASSWORD = "enablePasswordEncrypted";
	public final static String TELNET_TIMEOUT = "telnetTimeout";
	public final static String TELNET_RETRIES = "telnetRetries";
	public final static String WCS_ADDRESS = "wcsAddress";
	public final static String WGB_STATUS = "wgbStatus";
	public final static String AP_UP_TIME = "apUpTime";
	public final static String SW_SUPPORTED_FOR_MIGRATION = "swSupportedForMigration";
	public final static String PRIV_SUPPORTED_FOR_MIGRATION = "privSupportedForMigration";
	public final static String RADIO_SUPPORTED_FOR_MIGRATION = "radioSupportedForMigration";
	public final static String ROLE_SUPPORTED_FOR_MIGRATION = "roleSupportedForMigration";
	public final static String SUPPORTED_FOR_MIGRATION = "supportedForMigration";

	protected String sysDescr = null;
	protected String sysLocation = null;
	protected String sysContact = null;

	protected boolean reachable = DEFAULT_REACHABLE;

	protected int snmpPortNumber = DEFAULT_SNMP_PORT_NUMBER;

	protected int trapPortNumber = DEFAULT_TRAP_PORT_NUMBER;

	protected String readSnmpVersion = null;

	//the encrypted version of the string is saved in the database
	protected transient String readCommunity = null;
	/**
	 * Persisted counterpart of readCommunity; its own getter and setter below read and write it
	 * directly without decrypting or encrypting anything.
	 */
	protected String readCommunityEncrypted = null;

	protected String readUserName = null;

	//the encrypted version of the string is saved in the database
	protected transient String readAuthPasswd = null;
	protected String readAuthPasswdEncrypted = null;

	/**
	 * Auth and privacy types hold the numeric codes declared at the top of the class.
	 */
	protected int readAuthType = DEFAULT_READ_AUTH_TYPE;

	protected int readPrivType = DEFAULT_READ_PRIV_TYPE;

	//the encrypted version of the string is saved in the database
	protected transient String readPrivacyPasswd = null;
	protected String readPrivacyPasswdEncrypted = null;

	protected int readRetries = DEFAULT_READ_RETRIES;

	protected int readTimeout = DEFAULT_READ_TIMEOUT;

	protected String writeSnmpVersion = null;

	//the encrypted version of the string is saved in the database
	protected transient String writeCommunity = null;
	protected String writeCommunityEncrypted = null;

	protected String writeUserName = null;

	//the encrypted version of the string is saved in the database
	protected transient String writeAuthPasswd = null;
	protected String writeAuthPasswdEncrypted = null;

	protected int writeAuthType = DEFAULT_WRITE_AUTH_TYPE;

	protected int writePrivType = DEFAULT_WRITE_PRIV_TYPE;

	//the encrypted version of the string is saved in the database
	protected transient String writePrivacyPasswd = null;
	protected String writePrivacyPasswdEncrypted = null;

	protected int writeRetries = DEFAULT_WRITE_RETRIES;

	protected int writeTimeout = DEFAULT_WRITE_TIMEOUT;

	protected String sysOid = null;

	protected String telnetUserName = null;

	//the encrypted version of the string is saved in the database
	protected transient String telnetPassword = null;
	protected String telnetPasswordEncrypted = null;

	protected String enableUserName = null;

	//the encrypted version of the string is saved in the database
	protected transient String enablePassword = null;
	protected String enablePasswordEncrypted = null;

	protected int telnetTimeout = DEFAULT_TELNET_TIMEOUT;

	protected int telnetRetries = DEFAULT_TELNET_RETRIES;

	/**
	 * Plain boolean flag with no encrypted twin; its getter and setter are direct field access.
	 */
	protected boolean wgbStatus = DEFAULT_WGB_STATUS;

	protected boolean swSupportedForMigration = DEFAULT_SW_SUPPORTED_FOR_MIGRATION;

	protected boolean privSupportedForMigration = DEFAULT_PRIV_SUPPORTED_FOR_MIGRATION;

	protected boolean radioSupportedForMigration = DEFAULT_RADIO_SUPPORTED_FOR_MIGRATION;

	protected boolean roleSupportedForMigration = DEFAULT_ROLE_SUPPORTED_FOR_MIGRATION;

	protected boolean supportedForMigration = DEFAULT_SUPPORTED_FOR_MIGRATION;

	public String getSysDescr() {
		return sysDescr;
	}

	public void setSysDescr(String sysDescr) {
		this.sysDescr = sysDescr;
	}

	public String getSysLocation() {
		return sysLocation;
	}

	public void setSysLocation(String sysLocation) {
		this.sysLocation = sysLocation;
	}

	public String getSysContact() {
		return sysContact;
	}

	public void setSysContact(String sysContact) {
		this.sysContact = sysContact;
	}

	public boolean getReachable() {
		return reachable;
	}

	public void setReachable(boolean reachable) {
		this.reachable = reachable;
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

	public String getReadCommunityEncrypted() {
		return readCommunityEncrypted;
	}

	public void setReadCommunityEncrypted(String readCommunityEncrypted) {
		this.readCommunityEncrypted = readCommunityEncrypted;
	}

	/**
	 * Triggers decryptThisObject when isDecrypted reports false, so the transient plaintext field
	 * can be read; if the object is already in the decrypted state the field is returned as is.
	 */
	public String getReadCommunity() {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return readCommunity;
	}

	/**
	 * Decrypts first so the object is in its decrypted state before this one field is replaced,
	 * then passes "readCommunity" to encryptFields; the name must match the field exactly for this
	 * to reach it.
	 */
	public void setReadCommunity(String readCommunity) {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.readCommunity = readCommunity;
		encryptFields(new String[] { "readCommunity" });
	}

	public String getReadUserName() {
		return readUserName;
	}

	public void setReadUserName(String readUserName) {
		this.readUserName = readUserName;
	}

	public String getReadAuthPasswdEncrypted() {
		return readAuthPasswdEncrypted;
	}

	/**
	 * Stores the value as given and leaves the plaintext readAuthPasswd untouched, so the two can
	 * differ until a later decrypt.
	 */
	public void setReadAuthPasswdEncrypted(String readAuthPasswdEncrypted) {
		this.readAuthPasswdEncrypted = readAuthPasswdEncrypted;
	}

	public String getReadAuthPasswd() {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return readAuthPasswd;
	}

	/**
	 * Same decrypt, assign, encryptFields sequence as setReadCommunity, naming the
	 * "readAuthPasswd" field.
	 */
	public void setReadAuthPasswd(String readAuthPasswd) {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.readAuthPasswd = readAuthPasswd;
		encryptFields(new String[] { "readAuthPasswd" });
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

	public String getReadPrivacyPasswdEncrypted() {
		return readPrivacyPasswdEncrypted;
	}

	public void setReadPrivacyPasswdEncrypted(String readPrivacyPasswdEncrypted) {
		this.readPrivacyPasswdEncrypted = readPrivacyPasswdEncrypted;
	}

	public String getReadPrivacyPasswd() {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return readPrivacyPasswd;
	}

	/**
	 * Same sequence for the read privacy password; passing null stores null in the plaintext field
	 * before encryptFields runs.
	 */
	public void setReadPrivacyPasswd(String readPrivacyPasswd) {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.readPrivacyPasswd = readPrivacyPasswd;
		encryptFields(new String[] { "readPrivacyPasswd" });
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

	public String getWriteCommunityEncrypted() {
		return writeCommunityEncrypted;
	}

	public void setWriteCommunityEncrypted(String writeCommunityEncrypted) {
		this.writeCommunityEncrypted = writeCommunityEncrypted;
	}

	public String getWriteCommunity() {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return writeCommunity;
	}

	/**
	 * Write side of the community handling: decrypt if needed, assign, then encryptFields on
	 * "writeCommunity".
	 */
	public void setWriteCommunity(String writeCommunity) {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.writeCommunity = writeCommunity;
		encryptFields(new String[] { "writeCommunity" });
	}

	public String getWriteUserName() {
		return writeUserName;
	}

	public void setWriteUserName(String writeUserName) {
		this.writeUserName = writeUserName;
	}

	public String getWriteAuthPasswdEncrypted() {
		return writeAuthPasswdEncrypted;
	}

	public void setWriteAuthPasswdEncrypted(String writeAuthPasswdEncrypted) {
		this.writeAuthPasswdEncrypted = writeAuthPasswdEncrypted;
	}

	public String getWriteAuthPasswd() {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return writeAuthPasswd;
	}

	/**
	 * Decrypt if needed, assign, then encryptFields on "writeAuthPasswd".
	 */
	public void setWriteAuthPasswd(String writeAuthPasswd) {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.writeAuthPasswd = writeAuthPasswd;
		encryptFields(new String[] { "writeAuthPasswd" });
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

	public String getWritePrivacyPasswdEncrypted() {
		return writePrivacyPasswdEncrypted;
	}

	public void setWritePrivacyPasswdEncrypted(String writePrivacyPasswdEncrypted) {
		this.writePrivacyPasswdEncrypted = writePrivacyPasswdEncrypted;
	}

	public String getWritePrivacyPasswd() {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return writePrivacyPasswd;
	}

	/**
	 * Decrypt if needed, assign, then encryptFields on "writePrivacyPasswd".
	 */
	public void setWritePrivacyPasswd(String writePrivacyPasswd) {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.writePrivacyPasswd = writePrivacyPasswd;
		encryptFields(new String[] { "writePrivacyPasswd" });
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

	public String getTelnetUserName() {
		return telnetUserName;
	}

	public void setTelnetUserName(String telnetUserName) {
		this.telnetUserName = telnetUserName;
	}

	public String getTelnetPasswordEncrypted() {
		return telnetPasswordEncrypted;
	}

	public void setTelnetPasswordEncrypted(String telnetPasswordEncrypted) {
		this.telnetPasswordEncrypted = telnetPasswordEncrypted;
	}

	/**
	 * CLI passwords follow the same lazy decrypt pattern as the SNMP secrets.
	 */
	public String getTelnetPassword() {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return telnetPassword;
	}

	/**
	 * Decrypt if needed, assign, then encryptFields on "telnetPassword".
	 */
	public void setTelnetPassword(String telnetPassword) {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.telnetPassword = telnetPassword;
		encryptFields(new String[] { "telnetPassword" });
	}

	public String getEnableUserName() {
		return enableUserName;
	}

	public void setEnableUserName(String enableUserName) {
		this.enableUserName = enableUserName;
	}

	public String getEnablePasswordEncrypted() {
		return enablePasswordEncrypted;
	}

	public void setEnablePasswordEncrypted(String enablePasswordEncrypted) {
		this.enablePasswordEncrypted = enablePasswordEncrypted;
	}

	public String getEnablePassword() {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return enablePassword;
	}

	/**
	 * Decrypt if needed, assign, then encryptFields on "enablePassword"; the user name set above
	 * has no encrypted twin.
	 */
	public void setEnablePassword(String enablePassword) {
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.enablePassword = enablePassword;
		encryptFields(new String[] { "enablePassword" });
	}

	public int getTelnetTimeout() {
		return telnetTimeout;
	}

	public void setTelnetTimeout(int telnetTimeout) {
		this.telnetTimeout = telnetTimeout;
	}

	public int getTelnetRetries() {
		return telnetRetries;
	}

	public void setTelnetRetries(int telnetRetries) {
		this.telnetRetries = telnetRetries;
	}

	public boolean getWgbStatus() {
		return wgbStatus;
	}

	public void setWgbStatus(boolean wgbStatus) {
		this.wgbStatus = wgbStatus;
	}

	public boolean getSwSupportedForMigration() {
		return swSupportedForMigration;
	}

	public void setSwSupportedForMigration(boolean swSupportedForMigration) {
		this.swSupportedForMigration = swSupportedForMigration;
	}

	public boolean getPrivSupportedForMigration() {
		return privSupportedForMigration;
	}

	public void setPrivSupportedForMigration(boolean privSupportedForMigration) {
		this.privSupportedForMigration = privSupportedForMigration;
	}

	public boolean getRadioSupportedForMigration() {
		return radioSupportedForMigration;
	}

	public void setRadioSupportedForMigration(boolean radioSupportedForMigration) {
		this.radioSupportedForMigration = radioSupportedForMigration;
	}

	public boolean getRoleSupportedForMigration() {
		return roleSupportedForMigration;
	}

	public void setRoleSupportedForMigration(boolean roleSupportedForMigration) {
		this.roleSupportedForMigration = roleSupportedForMigration;
	}

	/**
	 * This flag is stored separately from the four specific migration flags above; none of these
	 * setters derives it from the others.
	 */
	public boolean getSupportedForMigration() {
		return supportedForMigration;
	}

	public void setSupportedForMigration(boolean supportedForMigration) {
		this.supportedForMigration = supportedForMigration;
	}

	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// The inherited propagation runs before this object sets its own mask.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
	    // The object is saved once its mask is set, and the instance that saveObject returns is
	    // cast back and used as the parent for every child lookup that follows.
	    IosApCG thiz = (IosApCG)ObjectManager.getInstance().saveObject(this);
		// Children are looked up through ConfigurationService by parent and type, not read from
		// the lazy lists, so any unsaved additions in those lists are not visited.
		List<IosApIf> pos0 = ConfigurationService.getInstance().getChildrenObjects(thiz, IosApIf.class);
		for (IosApIf target : pos0) {
			target.propagatePartitionMask(mask);
		}
		List<IosApTxPowerLevel> pos1 = ConfigurationService.getInstance().getChildrenObjects(thiz, IosApTxPowerLevel.class);
		for (IosApTxPowerLevel target : pos1) {
			target.propagatePartitionMask(mask);
		}
		List<IosApCdpNeighbors> pos2 = ConfigurationService.getInstance().getChildrenObjects(thiz, IosApCdpNeighbors.class);
		for (IosApCdpNeighbors target : pos2) {
			target.propagatePartitionMask(mask);
		}
		List<IosApIpAddr> pos3 = ConfigurationService.getInstance().getChildrenObjects(thiz, IosApIpAddr.class);
		for (IosApIpAddr target : pos3) {
			target.propagatePartitionMask(mask);
		}
		List<IosApUdi> pos4 = ConfigurationService.getInstance().getChildrenObjects(thiz, IosApUdi.class);
		for (IosApUdi target : pos4) {
			target.propagatePartitionMask(mask);
		}
		// No exception is caught here, so if any child throws, the remaining children and child
		// types are left with their old masks.
		List<IosRadio> pos5 = ConfigurationService.getInstance().getChildrenObjects(thiz, IosRadio.class);
		for (IosRadio target : pos5) {
			target.propagatePartitionMask(mask);
		}
		// The last of the seven child types; each list is walked in full before the next type is
		// queried.
		List<IosApErpOfdmTxPowerLevel> pos6 = ConfigurationService.getInstance().getChildrenObjects(thiz, IosApErpOfdmTxPowerLevel.class);
		for (IosApErpOfdmTxPowerLevel target : pos6) {
			target.propagatePartitionMask(mask);
		}

	}
	
	@Override
	public String getObjectName()
    {
        // Builds "IOSAP <lradName>/<macAddress>": for a name "ap1" and MAC "00:11:22:33:44:55" the
        // result is "IOSAP ap1/00:11:22:33:44:55". A null name or MAC shows up as the text "null".
        StringBuilder builder = new StringBuilder() ;
        builder.append("IOSAP ");
        builder.append(getLradName());
        builder.append("/" + getMacAddress());        
        return builder.toString();
    }
	
}
