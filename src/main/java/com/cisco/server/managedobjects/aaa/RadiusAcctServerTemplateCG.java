/*
 * Generated base for a RADIUS accounting server template. It holds the settings to push to devices
 * (address, port, shared key, admin, IPsec and VPN options, retransmit timeout) with their
 * defaults, ranges, enum values and property-name constants. The shared key is kept twice, as a
 * transient plaintext and as an encrypted string. The key accessors decrypt the object on first
 * use, and setServerKey hands the field back to encryptFields after each change.
 * buildInstanceForContainer makes a new RadiusAcctServer for a switch from these settings, and
 * reApplyTemplateToInstance copies the same settings onto an existing one, so both must list the
 * same fields.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public abstract class RadiusAcctServerTemplateCG extends TemplateObject {

	@Override
	public Class<?> getEntityClass() {
		return RadiusAcctServerTemplate.class;
	}

	/**
	 * Class name as a plain string, separate from the "RadiusAcctServer" name that the subclass
	 * uses for instance lookups.
	 */
	public static final String CLASSNAME = "RadiusAcctServerTemplate";

	/** serverAddress */
	protected String serverAddress = null;

	/** serverPort (INTEGER) [1..65535] */
	protected int serverPort = 1813;

	/** serverKey [0..128] */
	protected transient String serverKey = null;

	/** serverKey encrypted form */
	protected String serverKeyEncrypted = null;

	/** adminStatus (INTEGER) */
	protected int adminStatus = 0;

	/** serverKeyFormat (INTEGER) */
	protected int serverKeyFormat = 2;

	/** ipsecStatus (INTEGER) */
	protected int ipsecStatus = 0;

	/** vpnEncrType (INTEGER) */
	protected int vpnEncrType = 2;

	/** vpnAuthType (INTEGER) */
	protected int vpnAuthType = 2;

	/** vpnIkePhase1Mode (INTEGER) */
	protected int vpnIkePhase1Mode = 1;

	/** vpnIkeLifetime (INTEGER) [1800..57600] */
	protected int vpnIkeLifetime = 28800;

	/** vpnIkeDhGroup (INTEGER) */
	protected int vpnIkeDhGroup = 2;

	/** networkUserConfig (INTEGER) */
	protected int networkUserConfig = 0;

	/** retransmitTimeout (INTEGER) [2..30] */
	protected int retransmitTimeout = 2;

	/**
	 * Defaults repeat the field initializers above (1813, 2, 28800 and so on), so a default
	 * changed in one place has to be changed in the other to stay consistent.
	 */
	public static final int DEFAULT_SERVER_PORT = 1813;
	/**
	 * Bounds are long while the fields are int; the setters in this class do not check them.
	 */
	public static final long MIN_SERVER_PORT = 1;
	public static final long MAX_SERVER_PORT = 65535;
	public static final int MAX_LENGTH_SERVER_KEY = 128;

	public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
	public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
	/**
	 * A __COUNT constant gives how many values its enum has; here 0 and 1 make 2.
	 */
	public static final int ENUM_ADMIN_STATUS__COUNT = 2;

	public static final int DEFAULT_SERVER_KEY_FORMAT = 2;
	/**
	 * RadiusAcctServerTemplate compares serverKeyFormat with this value to decide whether to check
	 * device support for hex keys.
	 */
	public static final int ENUM_SERVER_KEY_FORMAT_HEX = 1;
	public static final int ENUM_SERVER_KEY_FORMAT_ASCII = 2;
	public static final int ENUM_SERVER_KEY_FORMAT__COUNT = 2;

	public static final int ENUM_IPSEC_STATUS_DISABLE = 0;
	public static final int ENUM_IPSEC_STATUS_ENABLE = 1;
	public static final int ENUM_IPSEC_STATUS__COUNT = 2;

	public static final int DEFAULT_VPN_ENCR_TYPE = 2;
	public static final int ENUM_VPN_ENCR_TYPE_NONE = 0;
	public static final int ENUM_VPN_ENCR_TYPE_DES = 1;
	public static final int ENUM_VPN_ENCR_TYPE_TRIPLE_DES = 2;
	public static final int ENUM_VPN_ENCR_TYPE_AES_CBC = 3;
	public static final int ENUM_VPN_ENCR_TYPE__COUNT = 4;

	public static final int DEFAULT_VPN_AUTH_TYPE = 2;
	public static final int ENUM_VPN_AUTH_TYPE_NONE = 0;
	public static final int ENUM_VPN_AUTH_TYPE_HMAC_MD5 = 1;
	public static final int ENUM_VPN_AUTH_TYPE_HMAC_SHA1 = 2;
	public static final int ENUM_VPN_AUTH_TYPE__COUNT = 3;

	public static final int DEFAULT_VPN_IKE_PHASE1_MODE = 1;
	public static final int ENUM_VPN_IKE_PHASE1_MODE_MAIN = 1;
	public static final int ENUM_VPN_IKE_PHASE1_MODE_AGGRESSIVE = 2;
	public static final int ENUM_VPN_IKE_PHASE1_MODE__COUNT = 2;

	public static final int DEFAULT_VPN_IKE_LIFETIME = 28800;
	public static final long MIN_VPN_IKE_LIFETIME = 1800;
	public static final long MAX_VPN_IKE_LIFETIME = 57600;

	public static final int DEFAULT_VPN_IKE_DH_GROUP = 2;
	public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_1 = 1;
	public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_2 = 2;
	public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_5 = 5;
	/**
	 * Counts values, not the largest value: the DH group takes 1, 2 and 5, so the count is 3 even
	 * though 5 is allowed.
	 */
	public static final int ENUM_VPN_IKE_DH_GROUP__COUNT = 3;

	public static final int ENUM_NETWORK_USER_CONFIG_DISABLE = 0;
	public static final int ENUM_NETWORK_USER_CONFIG_ENABLE = 1;
	public static final int ENUM_NETWORK_USER_CONFIG__COUNT = 2;

	/**
	 * The default equals the minimum of the 2..30 range.
	 */
	public static final int DEFAULT_RETRANSMIT_TIMEOUT = 2;
	public static final long MIN_RETRANSMIT_TIMEOUT = 2;
	public static final long MAX_RETRANSMIT_TIMEOUT = 30;

	/**
	 * Property-name strings; RadiusAcctServerTemplate uses SERVER_ADDRESS and SERVER_PORT both in
	 * query expressions and as lookup keys.
	 */
	public static final String SERVER_ADDRESS = "serverAddress";
	public static final String SERVER_PORT = "serverPort";
	/**
	 * Points at the stored encrypted field rather than at the transient plaintext serverKey.
	 */
	public static final String SERVER_KEY = "serverKeyEncrypted";
	public static final String ADMIN_STATUS = "adminStatus";
	public static final String SERVER_KEY_FORMAT = "serverKeyFormat";
	public static final String IPSEC_STATUS = "ipsecStatus";
	public static final String VPN_ENCR_TYPE = "vpnEncrType";
	public static final String VPN_AUTH_TYPE = "vpnAuthType";
	public static final String VPN_IKE_PHASE1_MODE = "vpnIkePhase1Mode";
	public static final String VPN_IKE_LIFETIME = "vpnIkeLifetime";
	public static final String VPN_IKE_DH_GROUP = "vpnIkeDhGroup";
	public static final String NETWORK_USER_CONFIG = "networkUserConfig";
	public static final String RETRANSMIT_TIMEOUT = "retransmitTimeout";

	/**
	 * Returns the field serverAddress
	 * 
	 * @return the field value
	 * @property.wrapPrimitive: false
	 * @property.jsonType: String
	 */

	public String getServerAddress() {
		return this.serverAddress;
	}

	/**
	 * @param serverAddress
	 *          the of field serverAddress
	 */

	public void setServerAddress(String serverAddress) {
		// Any string, including null, is stored; null is also the initial value.
		this.serverAddress = serverAddress;
	}

	/**
	 * Returns the field serverPort
	 * 
	 * @return the field value
	 * @property.wrapPrimitive: false
	 * @property.jsonType: Integer
	 */

	public int getServerPort() {
		return this.serverPort;
	}

	/**
	 * @param serverPort
	 *          the of field serverPort
	 * 
	 * @validations: in(1 65535) default(1813)
	 */

	public void setServerPort(int serverPort) {
		// The 1..65535 range in @validations is not checked here; 0 or 70000 would be stored as
		// given.
		this.serverPort = serverPort;
	}

	/**
	 * Returns the encrypted field serverKey
	 * 
	 * @return the field value
	 * @property.wrapPrimitive: false
	 * @property.jsonType: String
	 * @property.encryptedField
	 */

	public String getServerKeyEncrypted() {
		// Returns the encrypted string directly, without triggering decryption.
		return this.serverKeyEncrypted;
	}

	/**
	 * @param serverKeyEncrypted
	 *          the encrypted form of field serverKey
	 * 
	 * @validations: maxLength(128) encrypted
	 */

	public void setServerKeyEncrypted(String serverKeyEncrypted) {
		// Sets only the encrypted form; the transient plaintext is not touched here.
		this.serverKeyEncrypted = serverKeyEncrypted;
	}

	/**
	 * Returns the field serverKey
	 * 
	 * @return the field value
	 * @property.wrapPrimitive: false
	 * @property.jsonType: String
	 */

	public String getServerKey() {
		// Decrypts on first read, so the transient serverKey, which starts null, is filled in
		// before it is returned.
		if (!this.isDecrypted())
			this.decryptThisObject();
		return this.serverKey;
	}

	/**
	 * @param serverKey
	 *          the of field serverKey
	 * 
	 * @validations: maxLength(128) encrypted
	 * @property.encryptedField
	 */

	public void setServerKey(String serverKey) {
		// Decryption runs before the assignment, so no lazy decryption is still pending when the
		// new plaintext is stored.
		if (!this.isDecrypted())
			this.decryptThisObject();
		this.serverKey = serverKey;
		// Only serverKey is passed to encryptFields, by its own field name rather than by
		// SERVER_KEY, which spells the encrypted name.
		String[] encryptables = new String[] { "serverKey" };
		this.encryptFields(encryptables);
	}

	/**
	 * Returns the field adminStatus
	 * 
	 * @return the field value
	 * @property.enumValue._0: disable
	 * @property.enumValue._1: enable
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getAdminStatus() {
		return this.adminStatus;
	}

	/**
	 * @param adminStatus
	 *          the of field adminStatus
	 * 
	 * @validations: inList(0 1) default(0) disable(0) enable(1)
	 */

	public void setAdminStatus(int adminStatus) {
		this.adminStatus = adminStatus;
	}

	/**
	 * Returns the field serverKeyFormat
	 * 
	 * @return the field value
	 * @property.enumValue._1: hex
	 * @property.enumValue._2: ascii
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getServerKeyFormat() {
		return this.serverKeyFormat;
	}

	/**
	 * @param serverKeyFormat
	 *          the of field serverKeyFormat
	 * 
	 * @validations: inList(1 2) default(2) hex(1) ascii(2)
	 */

	public void setServerKeyFormat(int serverKeyFormat) {
		// Stored without an inList check; values other than 1 and 2 pass through.
		this.serverKeyFormat = serverKeyFormat;
	}

	/**
	 * Returns the field ipsecStatus
	 * 
	 * @return the field value
	 * @property.enumValue._0: disable
	 * @property.enumValue._1: enable
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getIpsecStatus() {
		return this.ipsecStatus;
	}

	/**
	 * @param ipsecStatus
	 *          the of field ipsecStatus
	 * 
	 * @validations: inList(0 1) default(0) disable(0) enable(1)
	 */

	public void setIpsecStatus(int ipsecStatus) {
		this.ipsecStatus = ipsecStatus;
	}

	/**
	 * Returns the field vpnEncrType
	 * 
	 * @return the field value
	 * @property.enumValue._0: none
	 * @property.enumValue._1: des
	 * @property.enumValue._2: tripleDes
	 * @property.enumValue._3: aesCbc
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getVpnEncrType() {
		return this.vpnEncrType;
	}

	/**
	 * @param vpnEncrType
	 *          the of field vpnEncrType
	 * 
	 * @validations: inList(0 1 2 3) default(2) none(0) des(1) tripleDes(2) aesCbc(3)
	 */

	public void setVpnEncrType(int vpnEncrType) {
		// Like the other enum setters, any int is stored; the allowed list exists only in the
		// @validations tag.
		this.vpnEncrType = vpnEncrType;
	}

	/**
	 * Returns the field vpnAuthType
	 * 
	 * @return the field value
	 * @property.enumValue._0: none
	 * @property.enumValue._1: hmacMd5
	 * @property.enumValue._2: hmacSha1
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getVpnAuthType() {
		return this.vpnAuthType;
	}

	/**
	 * @param vpnAuthType
	 *          the of field vpnAuthType
	 * 
	 * @validations: inList(0 1 2) default(2) none(0) hmacMd5(1) hmacSha1(2)
	 */

	public void setVpnAuthType(int vpnAuthType) {
		this.vpnAuthType = vpnAuthType;
	}

	/**
	 * Returns the field vpnIkePhase1Mode
	 * 
	 * @return the field value
	 * @property.enumValue._1: mainMode
	 * @property.enumValue._2: aggressiveMode
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getVpnIkePhase1Mode() {
		return this.vpnIkePhase1Mode;
	}

	/**
	 * @param vpnIkePhase1Mode
	 *          the of field vpnIkePhase1Mode
	 * 
	 * @validations: inList(1 2) default(1) mainMode(1) aggressiveMode(2)
	 */

	public void setVpnIkePhase1Mode(int vpnIkePhase1Mode) {
		this.vpnIkePhase1Mode = vpnIkePhase1Mode;
	}

	/**
	 * Returns the field vpnIkeLifetime
	 * 
	 * @return the field value
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getVpnIkeLifetime() {
		return this.vpnIkeLifetime;
	}

	/**
	 * @param vpnIkeLifetime
	 *          the of field vpnIkeLifetime
	 * 
	 * @validations: in(1800 57600) default(28800)
	 */

	public void setVpnIkeLifetime(int vpnIkeLifetime) {
		// The 1800..57600 range is not checked here; the initial value is 28800.
		this.vpnIkeLifetime = vpnIkeLifetime;
	}

	/**
	 * Returns the field vpnIkeDhGroup
	 * 
	 * @return the field value
	 * @property.enumValue._1: group1
	 * @property.enumValue._2: group2
	 * @property.enumValue._5: group5
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getVpnIkeDhGroup() {
		return this.vpnIkeDhGroup;
	}

	/**
	 * @param vpnIkeDhGroup
	 *          the of field vpnIkeDhGroup
	 * 
	 * @validations: inList(1 2 5) default(2) group1(1) group2(2) group5(5)
	 */

	public void setVpnIkeDhGroup(int vpnIkeDhGroup) {
		this.vpnIkeDhGroup = vpnIkeDhGroup;
	}

	/**
	 * Returns the field networkUserConfig
	 * 
	 * @return the field value
	 * @property.enumValue._0: disable
	 * @property.enumValue._1: enable
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getNetworkUserConfig() {
		return this.networkUserConfig;
	}

	/**
	 * @param networkUserConfig
	 *          the of field networkUserConfig
	 * 
	 * @validations: inList(0 1) default(0) disable(0) enable(1)
	 */

	public void setNetworkUserConfig(int networkUserConfig) {
		this.networkUserConfig = networkUserConfig;
	}

	/**
	 * Returns the field retransmitTimeout
	 * 
	 * @return the field value
	 * @property.wrapPrimitive: false
	 * @property.jsonType: int
	 * @property.hasDefault
	 */

	public int getRetransmitTimeout() {
		return this.retransmitTimeout;
	}

	/**
	 * @param retransmitTimeout
	 *          the of field retransmitTimeout
	 * 
	 * @validations: in(2 30) default(2)
	 */

	public void setRetransmitTimeout(int retransmitTimeout) {
		// Any int is stored; the 2..30 range in @validations is not checked here.
		this.retransmitTimeout = retransmitTimeout;
	}

	@Override
	public void propagatePartitionMask(PartitionMask masker)
			throws InternalException, ObjectNotFoundException, ValidationException {
		// The base class handles the mask first, then this template takes the same mask, and the
		// save comes last so the stored object carries it.
		super.propagatePartitionMask(masker);
		this.setPartitionMask(masker);
		RadiusAcctServerTemplateCG saved = (RadiusAcctServerTemplateCG) ObjectManager.getInstance().saveObject(this);
	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
		// The instance must be a RadiusAcctServer, or this cast throws ClassCastException.
		RadiusAcctServer instance_obj = (RadiusAcctServer) instance;
		// The compliance state is set to 2, the same value buildInstanceForContainer uses for new
		// instances.
		instance_obj.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		instance_obj.setServerAddress(this.getServerAddress());
		instance_obj.setServerPort(this.getServerPort());
		// The key passes through getServerKey, which decrypts this template if needed, and then
		// through the instance's own setServerKey.
		instance_obj.setServerKey(this.getServerKey());
		instance_obj.setAdminStatus(this.getAdminStatus());
		instance_obj.setServerKeyFormat(this.getServerKeyFormat());
		instance_obj.setIpsecStatus(this.getIpsecStatus());
		instance_obj.setVpnEncrType(this.getVpnEncrType());
		instance_obj.setVpnAuthType(this.getVpnAuthType());
		instance_obj.setVpnIkePhase1Mode(this.getVpnIkePhase1Mode());
		instance_obj.setVpnIkeLifetime(this.getVpnIkeLifetime());
		instance_obj.setVpnIkeDhGroup(this.getVpnIkeDhGroup());
		instance_obj.setNetworkUserConfig(this.getNetworkUserConfig());
		instance_obj.setRetransmitTimeout(this.getRetransmitTimeout());
		// Only provision state 2 is moved to 3; any other state is left as it is.
		if (instance_obj.getProvisionState() == 2)
			instance_obj.setProvisionState(3);
	}

	@Override
	public TemplateInstance buildInstanceForContainer(Switch parent) {
		// Only builds the object; nothing in this method saves it.
		RadiusAcctServer instance = new RadiusAcctServer();
		instance.setParent(parent);
		// The device IP is copied from the parent so that the instance matches the key used by
		// findKeyMatchInstanceInContainer.
		instance.setDeviceIpAddress(parent.getDeviceIpAddress());
		instance.setTemplate(this);
		instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		// The partition mask comes from the parent switch, not from this template.
		instance.setPartitionMask(parent.getPartitionMask());
		instance.setServerAddress(this.getServerAddress());
		instance.setServerPort(this.getServerPort());
		// The key is read through getServerKey, so this template is decrypted before the plaintext
		// is copied.
		instance.setServerKey(this.getServerKey());
		instance.setAdminStatus(this.getAdminStatus());
		instance.setServerKeyFormat(this.getServerKeyFormat());
		instance.setIpsecStatus(this.getIpsecStatus());
		instance.setVpnEncrType(this.getVpnEncrType());
		instance.setVpnAuthType(this.getVpnAuthType());
		instance.setVpnIkePhase1Mode(this.getVpnIkePhase1Mode());
		instance.setVpnIkeLifetime(this.getVpnIkeLifetime());
		instance.setVpnIkeDhGroup(this.getVpnIkeDhGroup());
		instance.setNetworkUserConfig(this.getNetworkUserConfig());
		instance.setRetransmitTimeout(this.getRetransmitTimeout());
		// Returned as built; any field added to the template must also be copied here and in
		// reApplyTemplateToInstance.
		return instance;
	}

}
