/*
 * Holds one RADIUS authentication server entry of a device as a template instance: plain int and
 * String fields with defaults, plus name constants for each property. compliesWith checks a
 * candidate template field by field, lookupTemplateObject finds a stored RadiusAuthServerTemplate
 * by server address and port, and buildTemplateObject copies every setting into a new template.
 * serverIndex is never sent to or compared with a template, so entries at different indexes can
 * share one template. propagatePartitionMask passes the mask up, sets it here and saves the
 * object.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Abstract base; getEntityClass points persistence at the concrete RadiusAuthServer type.
 */
public abstract class RadiusAuthServerCG extends TemplateInstance {

	public static final String CLASSNAME = "RadiusAuthServer";

	/**
	 * Default port assigned to serverPort at construction; the MIN and MAX pair gives its
	 * inclusive range as long values, and the setters here store any int without checking it.
	 */
	public static final int DEFAULT_SERVER_PORT = 1812;
	public static final long MIN_SERVER_PORT = 1L;
	public static final long MAX_SERVER_PORT = 65535L;
	public static final int MAX_LENGTH_SERVER_KEY = 128;
	/**
	 * disable
	 **/
	public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
	/**
	 * enable
	 **/
	public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
	/**
	 * Each __COUNT constant is the number of enum values, not the largest value plus one; for the
	 * binary enable/disable enums the values are 0 and 1 with a count of 2.
	 */
	public static final int ENUM_ADMIN_STATUS__COUNT = 2;
	/**
	 * The default key format equals ENUM_SERVER_KEY_FORMAT_ASCII (2), so a new object starts with
	 * the ascii format.
	 */
	public static final int DEFAULT_SERVER_KEY_FORMAT = 2;
	/**
	 * hex
	 **/
	public static final int ENUM_SERVER_KEY_FORMAT_HEX = 1;
	/**
	 * ascii
	 **/
	public static final int ENUM_SERVER_KEY_FORMAT_ASCII = 2;
	public static final int ENUM_SERVER_KEY_FORMAT__COUNT = 2;
	/**
	 * disable
	 **/
	public static final int ENUM_RFC3576_DISABLE = 0;
	/**
	 * enable
	 **/
	public static final int ENUM_RFC3576_ENABLE = 1;
	public static final int ENUM_RFC3576__COUNT = 2;
	/**
	 * disable
	 **/
	public static final int ENUM_IPSEC_STATUS_DISABLE = 0;
	/**
	 * enable
	 **/
	public static final int ENUM_IPSEC_STATUS_ENABLE = 1;
	public static final int ENUM_IPSEC_STATUS__COUNT = 2;
	/**
	 * The default encryption type equals ENUM_VPN_ENCR_TYPE_TRIPLE_DES (2).
	 */
	public static final int DEFAULT_VPN_ENCR_TYPE = 2;
	/**
	 * none
	 **/
	public static final int ENUM_VPN_ENCR_TYPE_NONE = 0;
	/**
	 * des
	 **/
	public static final int ENUM_VPN_ENCR_TYPE_DES = 1;
	/**
	 * tripleDes
	 **/
	public static final int ENUM_VPN_ENCR_TYPE_TRIPLE_DES = 2;
	/**
	 * aesCBC
	 **/
	public static final int ENUM_VPN_ENCR_TYPE_AES_CBC = 3;
	public static final int ENUM_VPN_ENCR_TYPE__COUNT = 4;
	/**
	 * The default auth type equals ENUM_VPN_AUTH_TYPE_HMAC_SHA1 (2).
	 */
	public static final int DEFAULT_VPN_AUTH_TYPE = 2;
	/**
	 * none
	 **/
	public static final int ENUM_VPN_AUTH_TYPE_NONE = 0;
	/**
	 * hmacmd5
	 **/
	public static final int ENUM_VPN_AUTH_TYPE_HMAC_MD5 = 1;
	/**
	 * hmacsha
	 **/
	public static final int ENUM_VPN_AUTH_TYPE_HMAC_SHA1 = 2;
	public static final int ENUM_VPN_AUTH_TYPE__COUNT = 3;
	/**
	 * The default phase 1 mode equals ENUM_VPN_IKE_PHASE1_MODE_MAIN (1).
	 */
	public static final int DEFAULT_VPN_IKE_PHASE1_MODE = 1;
	/**
	 * main
	 **/
	public static final int ENUM_VPN_IKE_PHASE1_MODE_MAIN = 1;
	/**
	 * aggressive
	 **/
	public static final int ENUM_VPN_IKE_PHASE1_MODE_AGGRESSIVE = 2;
	public static final int ENUM_VPN_IKE_PHASE1_MODE__COUNT = 2;
	/**
	 * The default lifetime 28800 lies inside the 1800 to 57600 range declared below.
	 */
	public static final int DEFAULT_VPN_IKE_LIFETIME = 28800;
	public static final long MIN_VPN_IKE_LIFETIME = 1800L;
	public static final long MAX_VPN_IKE_LIFETIME = 57600L;
	public static final int DEFAULT_VPN_IKE_DH_GROUP = 2;
	/**
	 * Group 1
	 **/
	public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_1 = 1;
	/**
	 * Group 2
	 **/
	public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_2 = 2;
	/**
	 * Group 5
	 **/
	public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_5 = 5;
	/**
	 * The DH group values are sparse (1, 2 and 5), so the count is 3 even though the largest value
	 * is 5; a check of value < count would reject group 5.
	 */
	public static final int ENUM_VPN_IKE_DH_GROUP__COUNT = 3;
	/**
	 * disable
	 **/
	public static final int ENUM_NETWORK_USER_CONFIG_DISABLE = 0;
	/**
	 * enable
	 **/
	public static final int ENUM_NETWORK_USER_CONFIG_ENABLE = 1;
	public static final int ENUM_NETWORK_USER_CONFIG__COUNT = 2;
	/**
	 * disable
	 **/
	public static final int ENUM_MGMT_USER_CONFIG_DISABLE = 0;
	/**
	 * enable
	 **/
	public static final int ENUM_MGMT_USER_CONFIG_ENABLE = 1;
	public static final int ENUM_MGMT_USER_CONFIG__COUNT = 2;
	/**
	 * The default timeout equals the minimum, 2, of the 2 to 30 range.
	 */
	public static final int DEFAULT_RETRANSMIT_TIMEOUT = 2;
	public static final long MIN_RETRANSMIT_TIMEOUT = 2L;
	public static final long MAX_RETRANSMIT_TIMEOUT = 30L;
	/**
	 * disable
	 **/
	public static final int ENUM_KEY_WRAP_STATUS_DISABLE = 0;
	/**
	 * enable
	 **/
	public static final int ENUM_KEY_WRAP_STATUS_ENABLE = 1;
	public static final int ENUM_KEY_WRAP_STATUS__COUNT = 2;
	/**
	 * The default key-wrap format equals ENUM_KEY_WRAP_KEY_FORMAT_ASCII (2).
	 */
	public static final int DEFAULT_KEY_WRAP_KEY_FORMAT = 2;
	/**
	 * hex
	 **/
	public static final int ENUM_KEY_WRAP_KEY_FORMAT_HEX = 1;
	/**
	 * ascii
	 **/
	public static final int ENUM_KEY_WRAP_KEY_FORMAT_ASCII = 2;
	public static final int ENUM_KEY_WRAP_KEY_FORMAT__COUNT = 2;

	// Properties
	protected int serverIndex = 0;
	protected String serverAddress = null;
	protected int serverPort = DEFAULT_SERVER_PORT;
	protected String serverKey = null;
	protected int adminStatus = ENUM_ADMIN_STATUS_DISABLE;
	protected int serverKeyFormat = DEFAULT_SERVER_KEY_FORMAT;
	protected int rfc3576 = ENUM_RFC3576_DISABLE;
	protected int ipsecStatus = ENUM_IPSEC_STATUS_DISABLE;
	protected int vpnEncrType = DEFAULT_VPN_ENCR_TYPE;
	protected int vpnAuthType = DEFAULT_VPN_AUTH_TYPE;
	protected int vpnIkePhase1Mode = DEFAULT_VPN_IKE_PHASE1_MODE;
	protected int vpnIkeLifetime = DEFAULT_VPN_IKE_LIFETIME;
	protected int vpnIkeDhGroup = DEFAULT_VPN_IKE_DH_GROUP;
	protected int networkUserConfig = ENUM_NETWORK_USER_CONFIG_DISABLE;
	protected int mgmtUserConfig = ENUM_MGMT_USER_CONFIG_DISABLE;
	protected int retransmitTimeout = DEFAULT_RETRANSMIT_TIMEOUT;
	protected int keyWrapStatus = ENUM_KEY_WRAP_STATUS_DISABLE;
	protected int keyWrapKeyFormat = DEFAULT_KEY_WRAP_KEY_FORMAT;
	/**
	 * Key-wrap keys stay null until set and are compared and copied like serverKey.
	 */
	protected String serverKeyWrapKEKkey = null;
	protected String serverKeyWrapMACKkey = null;

	/**
	 * Returns the concrete subclass rather than this abstract class, so entity handling never
	 * targets a type that cannot be instantiated.
	 */
	@Override
	public Class<?> getEntityClass() {
		return RadiusAuthServer.class;
	}

	/**
	 * Each NAME constant equals its field name; lookupTemplateObject uses the literals
	 * "serverAddress" and "serverPort", which match SERVER_ADDRESS and SERVER_PORT.
	 */
	public static final String SERVER_INDEX = "serverIndex";

	public int getServerIndex() {
		return serverIndex;
	}

	public void setServerIndex(int serverIndex) {
		this.serverIndex = serverIndex;
	}

	public static final String SERVER_ADDRESS = "serverAddress";

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public static final String SERVER_PORT = "serverPort";

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public static final String SERVER_KEY = "serverKey";

	public String getServerKey() {
		return serverKey;
	}

	public void setServerKey(String serverKey) {
		this.serverKey = serverKey;
	}

	public static final String ADMIN_STATUS = "adminStatus";

	public int getAdminStatus() {
		return adminStatus;
	}

	public void setAdminStatus(int adminStatus) {
		this.adminStatus = adminStatus;
	}

	public static final String SERVER_KEY_FORMAT = "serverKeyFormat";

	public int getServerKeyFormat() {
		return serverKeyFormat;
	}

	public void setServerKeyFormat(int serverKeyFormat) {
		this.serverKeyFormat = serverKeyFormat;
	}

	public static final String RFC3576 = "rfc3576";

	public int getRfc3576() {
		return rfc3576;
	}

	public void setRfc3576(int rfc3576) {
		this.rfc3576 = rfc3576;
	}

	public static final String IPSEC_STATUS = "ipsecStatus";

	public int getIpsecStatus() {
		return ipsecStatus;
	}

	public void setIpsecStatus(int ipsecStatus) {
		this.ipsecStatus = ipsecStatus;
	}

	public static final String VPN_ENCR_TYPE = "vpnEncrType";

	public int getVpnEncrType() {
		return vpnEncrType;
	}

	public void setVpnEncrType(int vpnEncrType) {
		this.vpnEncrType = vpnEncrType;
	}

	public static final String VPN_AUTH_TYPE = "vpnAuthType";

	public int getVpnAuthType() {
		return vpnAuthType;
	}

	public void setVpnAuthType(int vpnAuthType) {
		this.vpnAuthType = vpnAuthType;
	}

	public static final String VPN_IKE_PHASE1_MODE = "vpnIkePhase1Mode";

	public int getVpnIkePhase1Mode() {
		return vpnIkePhase1Mode;
	}

	public void setVpnIkePhase1Mode(int vpnIkePhase1Mode) {
		this.vpnIkePhase1Mode = vpnIkePhase1Mode;
	}

	public static final String VPN_IKE_LIFETIME = "vpnIkeLifetime";

	public int getVpnIkeLifetime() {
		return vpnIkeLifetime;
	}

	public void setVpnIkeLifetime(int vpnIkeLifetime) {
		this.vpnIkeLifetime = vpnIkeLifetime;
	}

	public static final String VPN_IKE_DH_GROUP = "vpnIkeDhGroup";

	public int getVpnIkeDhGroup() {
		return vpnIkeDhGroup;
	}

	public void setVpnIkeDhGroup(int vpnIkeDhGroup) {
		this.vpnIkeDhGroup = vpnIkeDhGroup;
	}

	public static final String NETWORK_USER_CONFIG = "networkUserConfig";

	public int getNetworkUserConfig() {
		return networkUserConfig;
	}

	public void setNetworkUserConfig(int networkUserConfig) {
		this.networkUserConfig = networkUserConfig;
	}

	public static final String MGMT_USER_CONFIG = "mgmtUserConfig";

	public int getMgmtUserConfig() {
		return mgmtUserConfig;
	}

	public void setMgmtUserConfig(int mgmtUserConfig) {
		this.mgmtUserConfig = mgmtUserConfig;
	}

	public static final String RETRANSMIT_TIMEOUT = "retransmitTimeout";

	public int getRetransmitTimeout() {
		return retransmitTimeout;
	}

	public void setRetransmitTimeout(int retransmitTimeout) {
		this.retransmitTimeout = retransmitTimeout;
	}

	public static final String KEY_WRAP_STATUS = "keyWrapStatus";

	public int getKeyWrapStatus() {
		return keyWrapStatus;
	}

	public void setKeyWrapStatus(int keyWrapStatus) {
		this.keyWrapStatus = keyWrapStatus;
	}

	public static final String KEY_WRAP_KEY_FORMAT = "keyWrapKeyFormat";

	public int getKeyWrapKeyFormat() {
		return keyWrapKeyFormat;
	}

	public void setKeyWrapKeyFormat(int keyWrapKeyFormat) {
		this.keyWrapKeyFormat = keyWrapKeyFormat;
	}

	public static final String SERVER_KEY_WRAP_KEKKEY = "serverKeyWrapKEKkey";

	public String getServerKeyWrapKEKkey() {
		return serverKeyWrapKEKkey;
	}

	public void setServerKeyWrapKEKkey(String serverKeyWrapKEKkey) {
		this.serverKeyWrapKEKkey = serverKeyWrapKEKkey;
	}

	public static final String SERVER_KEY_WRAP_MACKKEY = "serverKeyWrapMACKkey";

	public String getServerKeyWrapMACKkey() {
		return serverKeyWrapMACKkey;
	}

	public void setServerKeyWrapMACKkey(String serverKeyWrapMACKkey) {
		this.serverKeyWrapMACKkey = serverKeyWrapMACKkey;
	}

	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass handles its own propagation first; the mask is then set on this object,
		// and the save through ObjectManager persists it, since the setter alone only changes
		// memory.
		super.propagatePartitionMask(partitionMask);
		// specify the partition mask is propagated on the RadiusAuthServerCG object
		setPartitionMask(partitionMask);
		// save the object
		RadiusAuthServerCG saved = (RadiusAuthServerCG) ObjectManager.getInstance().saveObject(this);
	}

	@Override
	public String getObjectName() {
		StringBuilder builder = new StringBuilder();

		builder.append("RADIUS Auth Server ");

		builder.append(getDeviceIpAddress());
		builder.append("/" + getServerIndex());

		return builder.toString();

	}

	@Override
	public boolean compliesWith(TemplateObject templateObject) {
		// Any other template type, including null, never complies.
		if (!(templateObject instanceof RadiusAuthServerTemplate))
			return false;
		RadiusAuthServerTemplate template = (RadiusAuthServerTemplate) templateObject;
		// Null-safe string equality: both null match; a null template value with a non-null
		// instance value fails; otherwise equals decides, so a non-null template value never
		// matches a null instance value.
		if ((template.getServerAddress() == null && this.getServerAddress() != null)
				|| ((template.getServerAddress() != null) && !template.getServerAddress().equals(this.getServerAddress())))
			return false;
		// Int fields must match exactly, so a template with port 1812 does not cover an instance
		// on port 1813.
		if (template.getServerPort() != this.getServerPort())
			return false;
		if ((template.getServerKey() == null && this.getServerKey() != null)
				|| ((template.getServerKey() != null) && !template.getServerKey().equals(this.getServerKey())))
			return false;
		if (template.getAdminStatus() != this.getAdminStatus())
			return false;
		if (template.getServerKeyFormat() != this.getServerKeyFormat())
			return false;
		if (template.getRfc3576() != this.getRfc3576())
			return false;
		if (template.getIpsecStatus() != this.getIpsecStatus())
			return false;
		if (template.getVpnEncrType() != this.getVpnEncrType())
			return false;
		if (template.getVpnAuthType() != this.getVpnAuthType())
			return false;
		if (template.getVpnIkePhase1Mode() != this.getVpnIkePhase1Mode())
			return false;
		if (template.getVpnIkeLifetime() != this.getVpnIkeLifetime())
			return false;
		if (template.getVpnIkeDhGroup() != this.getVpnIkeDhGroup())
			return false;
		if (template.getNetworkUserConfig() != this.getNetworkUserConfig())
			return false;
		if (template.getMgmtUserConfig() != this.getMgmtUserConfig())
			return false;
		if (template.getRetransmitTimeout() != this.getRetransmitTimeout())
			return false;
		if (template.getKeyWrapStatus() != this.getKeyWrapStatus())
			return false;
		if (template.getKeyWrapKeyFormat() != this.getKeyWrapKeyFormat())
			return false;
		// The key-wrap keys use the same null-safe comparison as serverAddress and serverKey.
		if ((template.getServerKeyWrapKEKkey() == null && this.getServerKeyWrapKEKkey() != null)
				|| ((template.getServerKeyWrapKEKkey() != null) && !template.getServerKeyWrapKEKkey().equals(
						this.getServerKeyWrapKEKkey())))
			return false;
		if ((template.getServerKeyWrapMACKkey() == null && this.getServerKeyWrapMACKkey() != null)
				|| ((template.getServerKeyWrapMACKkey() != null) && !template.getServerKeyWrapMACKkey().equals(
						this.getServerKeyWrapMACKkey())))
			return false;

		// Reached only when all nineteen settings match; serverIndex is deliberately not among
		// them.
		return true;
	}

	@Override
	protected TemplateObject lookupTemplateObject() throws InternalException {
		// A null address becomes an isNull expression instead of an equality entry, because
		// Properties is a Hashtable and rejects null values with a NullPointerException.
		Properties includedProperties = new Properties();
		Collection nullProperties = new ArrayList();
		if (getServerAddress() != null)
			includedProperties.put("serverAddress", getServerAddress());
		else
			nullProperties.add("serverAddress");
		// The port is always added, so the equality part always includes at least serverPort and
		// the isEmpty check below always passes.
		includedProperties.put("serverPort", new Integer(getServerPort()));
		QueryCriteria query = new QueryCriteria(RadiusAuthServerTemplate.class);
		// The null checks, the equality map and the filler exclusion are combined with AND, so a
		// template must satisfy every one.
		ExpressionList expressionList = Exprs.andList();
		for (Iterator iter = nullProperties.iterator(); iter.hasNext();)
			expressionList.add(Exprs.isNull((String) iter.next()));
		if (!includedProperties.isEmpty())
			expressionList.add(Exprs.allEq(includedProperties));
		// exclude the filler template from the lookup
		expressionList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
		query.setExpression(expressionList);
		// Only address and port select the template, so the template returned may still differ in
		// key, status or VPN settings; compliesWith is what checks those.
		List results = ConfigurationService.getInstance().getObjectsByQuery(query);
		// Returns null when nothing matches; with several matches, the first in the query's result
		// order wins.
		if (results.isEmpty())
			return null;
		else
			return (TemplateObject) results.get(0);
	}

	@Override
	protected TemplateObject buildTemplateObject() {
		// Copies every field that compliesWith compares, and nothing else, so a freshly built
		// template always complies with this instance; adding a field to one method needs the same
		// change in the other and in the template class.
		RadiusAuthServerTemplate template = new RadiusAuthServerTemplate();
		template.setServerAddress(getServerAddress());
		template.setServerPort(getServerPort());
		template.setServerKey(getServerKey());
		template.setAdminStatus(getAdminStatus());
		template.setServerKeyFormat(getServerKeyFormat());
		template.setRfc3576(getRfc3576());
		template.setIpsecStatus(getIpsecStatus());
		template.setVpnEncrType(getVpnEncrType());
		template.setVpnAuthType(getVpnAuthType());
		template.setVpnIkePhase1Mode(getVpnIkePhase1Mode());
		template.setVpnIkeLifetime(getVpnIkeLifetime());
		template.setVpnIkeDhGroup(getVpnIkeDhGroup());
		template.setNetworkUserConfig(getNetworkUserConfig());
		template.setMgmtUserConfig(getMgmtUserConfig());
		template.setRetransmitTimeout(getRetransmitTimeout());
		template.setKeyWrapStatus(getKeyWrapStatus());
		template.setKeyWrapKeyFormat(getKeyWrapKeyFormat());
		template.setServerKeyWrapKEKkey(getServerKeyWrapKEKkey());
		template.setServerKeyWrapMACKkey(getServerKeyWrapMACKkey());
		return template;
	}
}
