/*
 * Holds the settings of a RADIUS authentication server template as plain fields. Three secret keys
 * are each kept twice: as a transient plaintext field and as an encrypted field that is not
 * transient. The getters and setters for the keys first call decryptThisObject when isDecrypted
 * reports false. Each key setter then passes its own field name to encryptFields.
 * buildInstanceForContainer creates a RadiusAuthServer under a Switch and copies every setting
 * into it, and reApplyTemplateToInstance copies the same settings onto an existing instance.
 * propagatePartitionMask hands a new mask to the superclass, records it here and saves this
 * template.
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

/**
 * CLASSNAME: Key to be used to build a class.
 * SERVER_ADDRESS: Used in the adaptation to identify instances of a certain field.
 * DEFAULT_SERVER_PORT: Default value used when displaying initial value for this column in the UI.
 * MIN_SERVER_PORT: Minimum allowable value for this column.
 * MAX_SERVER_PORT: Maximum allowable value for this column.
 * DEFAULT_SERVER_KEY_FORMAT: Default value used when displaying initial value for this column in the UI.
 * MAX_LENGTH_SERVER_KEY: Maximum length allowed for field.
 * ENUM_ADMIN_STATUS_DISABLE: Value used to populate cell in DB and to identify instances of a certain value of the field. 
 * DEFAULT_VPN_IKE_PHASE1_MODE: Default value used when displaying initial value for this column in the UI.
 * MIN_VPN_IKE_LIFETIME: Minimum allowable value for this column.
 * MAX_VPN_IKE_LIFETIME: Maximum allowable value for this column.
 * DEFAULT_VPN_IKE_LIFETIME: Default value used when displaying initial value for this column in the UI.
 * MIN_RETRANSMIT_TIMEOUT: Minimum allowable value for this column.
 * MAX_RETRANSMIT_TIMEOUT: Maximum allowable value for this column.
 */
public abstract class RadiusAuthServerTemplateCG extends TemplateObject
{
  /**
   * Equals the simple name of the concrete subclass that getEntityClass returns, not the name of
   * this abstract class.
   */
  public static final String CLASSNAME = "RadiusAuthServerTemplate";

  /**
   * setServerPort never checks the port against MIN_SERVER_PORT and MAX_SERVER_PORT; it stores any
   * int it is given.
   */
  public static final int DEFAULT_SERVER_PORT = 1812;
  public static final long MIN_SERVER_PORT = 1;
  public static final long MAX_SERVER_PORT = 65535;
  /**
   * setServerKey does not enforce this length; it stores whatever string it receives.
   */
  public static final int MAX_LENGTH_SERVER_KEY = 128;

  /**
   * Each __COUNT constant gives how many values its group has, not the largest value; here 0 and 1
   * give a count of 2.
   */
  public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
  public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
  public static final int ENUM_ADMIN_STATUS__COUNT = 2;

  /**
   * Key format values start at 1, so the count of 2 equals the largest value; the default 2 is the
   * same value as ENUM_SERVER_KEY_FORMAT_ASCII.
   */
  public static final int DEFAULT_SERVER_KEY_FORMAT = 2;
  public static final int ENUM_SERVER_KEY_FORMAT_HEX = 1;
  public static final int ENUM_SERVER_KEY_FORMAT_ASCII = 2;
  public static final int ENUM_SERVER_KEY_FORMAT__COUNT = 2;

  public static final int ENUM_RFC3576_DISABLE = 0;
  public static final int ENUM_RFC3576_ENABLE = 1;
  public static final int ENUM_RFC3576__COUNT = 2;

  public static final int ENUM_IPSEC_STATUS_DISABLE = 0;
  public static final int ENUM_IPSEC_STATUS_ENABLE = 1;
  public static final int ENUM_IPSEC_STATUS__COUNT = 2;

  /**
   * Encryption types run from 0 to 3 with a count of 4; the default 2 is the same value as
   * ENUM_VPN_ENCR_TYPE_TRIPLE_DES.
   */
  public static final int DEFAULT_VPN_ENCR_TYPE = 2;
  public static final int ENUM_VPN_ENCR_TYPE_NONE = 0;
  public static final int ENUM_VPN_ENCR_TYPE_DES = 1;
  public static final int ENUM_VPN_ENCR_TYPE_TRIPLE_DES = 2;
  public static final int ENUM_VPN_ENCR_TYPE_AES_CBC = 3;
  public static final int ENUM_VPN_ENCR_TYPE__COUNT = 4;

  /**
   * The default 2 is the same value as ENUM_VPN_AUTH_TYPE_HMAC_SHA1; the three values 0 to 2 give
   * the count of 3.
   */
  public static final int DEFAULT_VPN_AUTH_TYPE = 2;
  public static final int ENUM_VPN_AUTH_TYPE_NONE = 0;
  public static final int ENUM_VPN_AUTH_TYPE_HMAC_MD5 = 1;
  public static final int ENUM_VPN_AUTH_TYPE_HMAC_SHA1 = 2;
  public static final int ENUM_VPN_AUTH_TYPE__COUNT = 3;

  /**
   * The default phase 1 mode equals the MAIN value; the default lifetime of 28800 lies inside the
   * 1800 to 57600 range, which setVpnIkeLifetime does not enforce.
   */
  public static final int DEFAULT_VPN_IKE_PHASE1_MODE = 1;
  public static final int ENUM_VPN_IKE_PHASE1_MODE_MAIN = 1;
  public static final int ENUM_VPN_IKE_PHASE1_MODE_AGGRESSIVE = 2;
  public static final int ENUM_VPN_IKE_PHASE1_MODE__COUNT = 2;
  public static final int DEFAULT_VPN_IKE_LIFETIME = 28800;
  public static final long MIN_VPN_IKE_LIFETIME = 1800;
  public static final long MAX_VPN_IKE_LIFETIME = 57600;

  /**
   * Group values are not consecutive (1, 2, 5), so the count of 3 is only the number of choices; a
   * value must be tested against the three constants, because 5 is larger than the count.
   */
  public static final int DEFAULT_VPN_IKE_DH_GROUP = 2;
  public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_1 = 1;
  public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_2 = 2;
  public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_5 = 5;
  public static final int ENUM_VPN_IKE_DH_GROUP__COUNT = 3;

  public static final int ENUM_NETWORK_USER_CONFIG_DISABLE = 0;
  public static final int ENUM_NETWORK_USER_CONFIG_ENABLE = 1;
  public static final int ENUM_NETWORK_USER_CONFIG__COUNT = 2;

  public static final int ENUM_MGMT_USER_CONFIG_DISABLE = 0;
  public static final int ENUM_MGMT_USER_CONFIG_ENABLE = 1;
  public static final int ENUM_MGMT_USER_CONFIG__COUNT = 2;

  /**
   * The default retransmit timeout equals the minimum of 2; the allowed range is 2 to 30, and the
   * setter does not check it.
   */
  public static final int DEFAULT_RETRANSMIT_TIMEOUT = 2;
  public static final long MIN_RETRANSMIT_TIMEOUT = 2;
  public static final long MAX_RETRANSMIT_TIMEOUT = 30;

  public static final int ENUM_KEY_WRAP_STATUS_DISABLE = 0;
  public static final int ENUM_KEY_WRAP_STATUS_ENABLE = 1;
  public static final int ENUM_KEY_WRAP_STATUS__COUNT = 2;

  /**
   * Uses the same numbering as the server key format: HEX is 1, ASCII is 2, and the default is
   * ASCII.
   */
  public static final int DEFAULT_KEY_WRAP_KEY_FORMAT = 2;
  public static final int ENUM_KEY_WRAP_KEY_FORMAT_HEX = 1;
  public static final int ENUM_KEY_WRAP_KEY_FORMAT_ASCII = 2;
  public static final int ENUM_KEY_WRAP_KEY_FORMAT__COUNT = 2;

  /**
   * Stays null until it is set; both instance-building methods copy a null address onto the
   * instance unchanged.
   */
  protected String serverAddress = null;
  protected int serverPort = DEFAULT_SERVER_PORT;
  /**
   * Marked transient, so Java serialization skips the plaintext and only serverKeyEncrypted is
   * written; getServerKey calls decryptThisObject when isDecrypted is false before it reads this
   * field.
   */
  protected transient String serverKey = null;
  protected String serverKeyEncrypted = null;
  /**
   * Admin status, RFC 3576 support, IPsec, network and management user config, and key wrap all
   * start as disabled (0).
   */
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
   * The KEK and MAC key-wrap keys follow the same pattern as serverKey: a transient plaintext
   * field paired with a persisted encrypted field.
   */
  protected transient String serverKeyWrapKEKkey = null;
  protected String serverKeyWrapKEKkeyEncrypted = null;
  protected transient String serverKeyWrapMACKkey = null;
  protected String serverKeyWrapMACKkeyEncrypted = null;

  /**
   * Returns the concrete subclass rather than this abstract class, so entity lookups resolve to
   * RadiusAuthServerTemplate.
   */
  public Class<?> getEntityClass()
  {
    return RadiusAuthServerTemplate.class;
  }

  public String getServerAddress()
  {
    return serverAddress;
  }
  public void setServerAddress(String inAddress)
  {
    serverAddress = inAddress;
  }

  public int getServerPort()
  {
    return serverPort;
  }
  public void setServerPort(int inPort)
  {
    serverPort = inPort;
  }

  /**
   * Returns the stored encrypted string directly, without the decryption check the plaintext
   * getter makes.
   */
  public String getServerKeyEncrypted()
  {
    return serverKeyEncrypted;
  }
  /**
   * Stores the encrypted form exactly as given; the plaintext serverKey field is not changed here.
   */
  public void setServerKeyEncrypted(String inKey)
  {
    serverKeyEncrypted = inKey;
  }

  /**
   * Decrypts only on first access; once isDecrypted reports true, the plaintext field is returned
   * directly.
   */
  public String getServerKey()
  {
    if (!isDecrypted())
      decryptThisObject();
    return serverKey;
  }
  /**
   * The isDecrypted check and any decryption run before the assignment, so the new plaintext is
   * the value that encryptFields then receives, and only serverKey is named.
   */
  public void setServerKey(String inKey)
  {
    if (!isDecrypted())
      decryptThisObject();
    serverKey = inKey;
    encryptFields(new String []{"serverKey"});
  }

  public int getAdminStatus()
  {
    return adminStatus;
  }
  public void setAdminStatus(int inStatus)
  {
    adminStatus = inStatus;
  }

  public int getServerKeyFormat()
  {
    return serverKeyFormat;
  }
  public void setServerKeyFormat(int inFormat)
  {
    serverKeyFormat = inFormat;
  }

  public int getRfc3576()
  {
    return rfc3576;
  }
  public void setRfc3576(int inCfg)
  {
    rfc3576 = inCfg;
  }

  public int getIpsecStatus()
  {
    return ipsecStatus;
  }
  public void setIpsecStatus(int inStatus)
  {
    ipsecStatus = inStatus;
  }

  public int getVpnEncrType()
  {
    return vpnEncrType;
  }
  public void setVpnEncrType(int inEncryptionType)
  {
    vpnEncrType = inEncryptionType;
  }

  public int getVpnAuthType()
  {
    return vpnAuthType;
  }
  public void setVpnAuthType(int inAuthType)
  {
    vpnAuthType = inAuthType;
  }

  public int getVpnIkePhase1Mode()
  {
    return vpnIkePhase1Mode;
  }
  public void setVpnIkePhase1Mode(int inMode)
  {
    vpnIkePhase1Mode = inMode;
  }

  public int getVpnIkeLifetime()
  {
    return vpnIkeLifetime;
  }
  public void setVpnIkeLifetime(int inLifetime)
  {
    vpnIkeLifetime = inLifetime;
  }

  public int getVpnIkeDhGroup()
  {
    return vpnIkeDhGroup;
  }
  public void setVpnIkeDhGroup(int inGroup)
  {
    vpnIkeDhGroup = inGroup;
  }

  public int getNetworkUserConfig()
  {
    return networkUserConfig;
  }
  public void setNetworkUserConfig(int inStatus)
  {
    networkUserConfig = inStatus;
  }

  public int getMgmtUserConfig()
  {
    return mgmtUserConfig;
  }
  public void setMgmtUserConfig(int inStatus)
  {
    mgmtUserConfig = inStatus;
  }

  public int getRetransmitTimeout()
  {
    return retransmitTimeout;
  }
  public void setRetransmitTimeout(int inInterval)
  {
    retransmitTimeout = inInterval;
  }

  public int getKeyWrapStatus()
  {
    return keyWrapStatus;
  }
  public void setKeyWrapStatus(int inStatus)
  {
    keyWrapStatus = inStatus;
  }

  public int getKeyWrapKeyFormat()
  {
    return keyWrapKeyFormat;
  }
  public void setKeyWrapKeyFormat(int inFormat)
  {
    keyWrapKeyFormat = inFormat;
  }

  public String getServerKeyWrapKEKkeyEncrypted()
  {
    return serverKeyWrapKEKkeyEncrypted;
  }
  public void setServerKeyWrapKEKkeyEncrypted(String inKey)
  {
    serverKeyWrapKEKkeyEncrypted = inKey;
  }

  /**
   * Uses the same lazy decryption as getServerKey, so the first read of any key can trigger
   * decryption of the object.
   */
  public String getServerKeyWrapKEKkey()
  {
    if (!isDecrypted())
      decryptThisObject();
    return serverKeyWrapKEKkey;
  }
  /**
   * Uses the same decrypt, assign, encrypt order as setServerKey; only serverKeyWrapKEKkey is
   * passed to encryptFields.
   */
  public void setServerKeyWrapKEKkey(String inKey)
  {
    if (!isDecrypted())
      decryptThisObject();
    serverKeyWrapKEKkey = inKey;
    encryptFields(new String []{"serverKeyWrapKEKkey"});
  }

  public String getServerKeyWrapMACKkeyEncrypted()
  {
    return serverKeyWrapMACKkeyEncrypted;
  }
  public void setServerKeyWrapMACKkeyEncrypted(String inKey)
  {
    serverKeyWrapMACKkeyEncrypted = inKey;
  }

  public String getServerKeyWrapMACKkey()
  {
    if (!isDecrypted())
      decryptThisObject();
    return serverKeyWrapMACKkey;
  }
  /**
   * Uses the same decrypt, assign, encrypt order as setServerKey; only serverKeyWrapMACKkey is
   * passed to encryptFields.
   */
  public void setServerKeyWrapMACKkey(String inKey)
  {
    if (!isDecrypted())
      decryptThisObject();
    serverKeyWrapMACKkey = inKey;
    encryptFields(new String []{"serverKeyWrapMACKkey"});
  }

  /**
   * Calls the superclass with the mask first, then records the mask on this template and saves
   * this template through the ObjectManager singleton; any failure in those steps is thrown to the
   * caller.
   */
  public void propagatePartitionMask(PartitionMask inPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(inPartitionMask);
    setPartitionMask(inPartitionMask);
    RadiusAuthServerTemplateCG temp = (RadiusAuthServerTemplateCG)ObjectManager.getInstance().saveObject(this);
    return;
  }
  /**
   * Casts the argument to RadiusAuthServer, so any other TemplateInstance type causes a
   * ClassCastException. Sets the compliance state to 2 first, then overwrites every setting of the
   * instance with this template's values.
   */
  protected void reApplyTemplateToInstance(TemplateInstance anInstance) throws InternalException
  {
    RadiusAuthServer instance = (RadiusAuthServer)anInstance;
    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

    instance.setServerAddress(this.getServerAddress());
    instance.setServerPort(this.getServerPort());
    // The keys are read through the getters that decrypt, so the instance receives plaintext keys,
    // never the encrypted strings.
    instance.setServerKey(this.getServerKey());
    instance.setAdminStatus(this.getAdminStatus());
    instance.setServerKeyFormat(this.getServerKeyFormat());
    instance.setRfc3576(this.getRfc3576());
    instance.setIpsecStatus(this.getIpsecStatus());
    instance.setVpnEncrType(this.getVpnEncrType());
    instance.setVpnAuthType(this.getVpnAuthType());
    instance.setVpnIkePhase1Mode(this.getVpnIkePhase1Mode());
    instance.setVpnIkeLifetime(this.getVpnIkeLifetime());
    instance.setVpnIkeDhGroup(this.getVpnIkeDhGroup());
    instance.setNetworkUserConfig(this.getNetworkUserConfig());
    instance.setMgmtUserConfig(this.getMgmtUserConfig());
    instance.setRetransmitTimeout(this.getRetransmitTimeout());
    instance.setKeyWrapStatus(this.getKeyWrapStatus());
    instance.setKeyWrapKeyFormat(this.getKeyWrapKeyFormat());
    instance.setServerKeyWrapKEKkey(this.getServerKeyWrapKEKkey());
    instance.setServerKeyWrapMACKkey(this.getServerKeyWrapMACKkey());

    // An instance in provision state 2 moves to provision state 3.
    if (instance.getProvisionState() == 2)
      instance.setProvisionState(3);
    return;
  }
  /**
   * Builds a RadiusAuthServer bound to the switch: the parent, device IP address and partition
   * mask come from the container, and the template link points here. A null container throws
   * NullPointerException when its address is read. The instance is returned without being saved,
   * and its provision state is not changed.
   */
  public TemplateInstance buildInstanceForContainer(Switch inContainer)
  {
    RadiusAuthServer instance = new RadiusAuthServer();
    instance.setParent(inContainer);
    instance.setDeviceIpAddress(inContainer.getDeviceIpAddress());
    instance.setTemplate(this);
    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    instance.setPartitionMask(inContainer.getPartitionMask());

    instance.setServerAddress(this.getServerAddress());
    instance.setServerPort(this.getServerPort());
    // As in reApplyTemplateToInstance, the secret keys are copied as plaintext through the
    // decrypting getters.
    instance.setServerKey(this.getServerKey());
    instance.setAdminStatus(this.getAdminStatus());
    instance.setServerKeyFormat(this.getServerKeyFormat());
    instance.setRfc3576(this.getRfc3576());
    instance.setIpsecStatus(this.getIpsecStatus());
    instance.setVpnEncrType(this.getVpnEncrType());
    instance.setVpnAuthType(this.getVpnAuthType());
    instance.setVpnIkePhase1Mode(this.getVpnIkePhase1Mode());
    instance.setVpnIkeLifetime(this.getVpnIkeLifetime());
    instance.setVpnIkeDhGroup(this.getVpnIkeDhGroup());
    instance.setNetworkUserConfig(this.getNetworkUserConfig());
    instance.setMgmtUserConfig(this.getMgmtUserConfig());
    instance.setRetransmitTimeout(this.getRetransmitTimeout());
    instance.setKeyWrapStatus(this.getKeyWrapStatus());
    instance.setKeyWrapKeyFormat(this.getKeyWrapKeyFormat());
    instance.setServerKeyWrapKEKkey(this.getServerKeyWrapKEKkey());
    instance.setServerKeyWrapMACKkey(this.getServerKeyWrapMACKkey());

    return instance;
  }
  /**
   * These attribute names are field names; for the secret keys they name the persisted encrypted
   * fields (SERVER_KEY is "serverKeyEncrypted"), not the transient plaintext ones.
   */
  public static final String SERVER_ADDRESS = "serverAddress";
  public static final String SERVER_PORT = "serverPort";
  public static final String SERVER_KEY = "serverKeyEncrypted";
  public static final String ADMIN_STATUS = "adminStatus";
  public static final String SERVER_KEY_FORMAT = "serverKeyFormat";
  public static final String RFC3576 = "rfc3576";
  public static final String IPSEC_STATUS = "ipsecStatus";
  public static final String VPN_ENCR_TYPE = "vpnEncrType";
  public static final String VPN_AUTH_TYPE = "vpnAuthType";
  public static final String VPN_IKE_PHASE1_MODE = "vpnIkePhase1Mode";
  public static final String VPN_IKE_LIFETIME = "vpnIkeLifetime";
  public static final String VPN_IKE_DH_GROUP = "vpnIkeDhGroup";
  public static final String NETWORK_USER_CONFIG = "networkUserConfig";
  public static final String MGMT_USER_CONFIG = "mgmtUserConfig";
  public static final String RETRANSMIT_TIMEOUT = "retransmitTimeout";
  public static final String KEY_WRAP_STATUS = "keyWrapStatus";
  public static final String KEY_WRAP_KEY_FORMAT = "keyWrapKeyFormat";
  public static final String SERVER_KEY_WRAP_KEKKEY = "serverKeyWrapKEKkeyEncrypted";
  public static final String SERVER_KEY_WRAP_MACKKEY = "serverKeyWrapMACKkeyEncrypted";

}
