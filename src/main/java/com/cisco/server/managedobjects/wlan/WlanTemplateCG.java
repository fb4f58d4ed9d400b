/*
 * Holds one WLAN configuration as an abstract, persistent template. Each setting is a protected
 * field that starts from a matching DEFAULT_ constant, and the ENUM_, MIN_/MAX_, MAX_LENGTH_ and
 * BITMASK_ constants name the codes and limits that go with it. Each setting also has a string
 * constant naming its persisted attribute. Secret keys are kept twice: as an encrypted string that
 * is stored, and as a transient plaintext copy that the accessors fill on demand through the
 * inherited decryptThisObject and hand back through encryptFields. The template reaches devices
 * through WlanConfig instances: buildInstanceForContainer creates a new one under a Switch, and
 * reApplyTemplateToInstance overwrites an existing one. Both copy the same list of values through
 * this class's public getters, and propagatePartitionMask passes a new mask up to TemplateObject,
 * records it here and saves the template.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * Abstract base whose getEntityClass reports WlanTemplate as the entity type. The setters below
 * store whatever they are given with no range, length or code check, so every limit declared in
 * this class is data for other code to read, not something this class enforces.
 */
public abstract class WlanTemplateCG extends TemplateObject
{
    /**
     * Short type name string; it differs from this class's own simple name, WlanTemplateCG.
     */
    public static final String CLASSNAME = "WlanTemplate";
    /**
     * Declared maximum SSID length; setSsId stores longer strings unchanged.
     */
    public static final int MAX_LENGTH_SS_ID = 32;
    /**
     * Session timeout defaults to 0, the bottom of the declared range 0 to 86400. The MIN/MAX pair
     * is typed long while the field is an int, and both ends fit in an int.
     */
    public static final int DEFAULT_SESSION_TIMEOUT = 0;
    public static final long MIN_SESSION_TIMEOUT = 0L;
    public static final long MAX_SESSION_TIMEOUT = +86400L;
    /**
     * Blacklist timeout defaults to 60. Its MAX equals Integer.MAX_VALUE, the largest value the
     * int field blacklistTimeout can hold, so every non-negative int lies inside the declared
     * range.
     */
    public static final int DEFAULT_BLACKLIST_TIMEOUT = +60;
    public static final long MIN_BLACKLIST_TIMEOUT = 0L;
    public static final long MAX_BLACKLIST_TIMEOUT = +2147483647L;
    /**
     * Most two-state settings follow one pattern: DISABLE is 0, ENABLE is 1, __COUNT is 2, and
     * DEFAULT_ equals one of the two codes. Blacklisting is one of the few that default to ENABLE
     * (1).
     */
    public static final int DEFAULT_BLACKLISTING_CAPABILITY = 1;
    public static final int ENUM_BLACKLISTING_CAPABILITY_DISABLE = 0;
    public static final int ENUM_BLACKLISTING_CAPABILITY_ENABLE = 1;
    public static final int ENUM_BLACKLISTING_CAPABILITY__COUNT = 2;
    /**
     * Admin status defaults to 0, the DISABLE code, so a fresh template carries the disabled code
     * until setAdminStatus is called.
     */
    public static final int DEFAULT_ADMIN_STATUS = 0;
    public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
    public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;
    /**
     * QoS codes run from 0 (BRONZE) to 3 (PLATINUM) with __COUNT 4. The default 1 is SILVER, not
     * the lowest code.
     */
    public static final int DEFAULT_QOS = 1;
    public static final int ENUM_QOS_BRONZE = 0;
    public static final int ENUM_QOS_SILVER = 1;
    public static final int ENUM_QOS_GOLD = 2;
    public static final int ENUM_QOS_PLATINUM = 3;
    public static final int ENUM_QOS__COUNT = 4;
    /**
     * DHCP-required follows the 0/1 pattern and defaults to 0; the server address next to it is a
     * separate string setting.
     */
    public static final int DEFAULT_DHCP_REQUIRED = 0;
    public static final int ENUM_DHCP_REQUIRED_DISABLE = 0;
    public static final int ENUM_DHCP_REQUIRED_ENABLE = 1;
    public static final int ENUM_DHCP_REQUIRED__COUNT = 2;
    /**
     * Address defaults are held as literal dotted text, not as parsed addresses. The field starts
     * with this string, so getDhcpServer never returns null unless a caller sets null.
     */
    public static final String DEFAULT_DHCP_SERVER = "0.0.0.0";
    public static final int DEFAULT_MAC_FILTERING = 0;
    public static final int ENUM_MAC_FILTERING_DISABLE = 0;
    public static final int ENUM_MAC_FILTERING_ENABLE = 1;
    public static final int ENUM_MAC_FILTERING__COUNT = 2;
    /**
     * The per-method security switches from WEP through web security all use the 0/1 pattern and
     * all default to 0, DISABLE.
     */
    public static final int DEFAULT_WEP_SECURITY = 0;
    public static final int ENUM_WEP_SECURITY_DISABLE = 0;
    public static final int ENUM_WEP_SECURITY_ENABLE = 1;
    public static final int ENUM_WEP_SECURITY__COUNT = 2;
    public static final int DEFAULT_X8021_SECURITY = 0;
    public static final int ENUM_X8021_SECURITY_DISABLE = 0;
    public static final int ENUM_X8021_SECURITY_ENABLE = 1;
    public static final int ENUM_X8021_SECURITY__COUNT = 2;
    public static final int DEFAULT_WPA_SECURITY = 0;
    public static final int ENUM_WPA_SECURITY_DISABLE = 0;
    public static final int ENUM_WPA_SECURITY_ENABLE = 1;
    public static final int ENUM_WPA_SECURITY__COUNT = 2;
    public static final int DEFAULT_VPN_SECURITY = 0;
    public static final int ENUM_VPN_SECURITY_DISABLE = 0;
    public static final int ENUM_VPN_SECURITY_ENABLE = 1;
    public static final int ENUM_VPN_SECURITY__COUNT = 2;
    public static final int DEFAULT_VPN_PASSTHROUGH_SECURITY = 0;
    public static final int ENUM_VPN_PASSTHROUGH_SECURITY_DISABLE = 0;
    public static final int ENUM_VPN_PASSTHROUGH_SECURITY_ENABLE = 1;
    public static final int ENUM_VPN_PASSTHROUGH_SECURITY__COUNT = 2;
    public static final int DEFAULT_WEB_SECURITY = 0;
    public static final int ENUM_WEB_SECURITY_DISABLE = 0;
    public static final int ENUM_WEB_SECURITY_ENABLE = 1;
    public static final int ENUM_WEB_SECURITY__COUNT = 2;
    /**
     * WEP encryption codes 0 to 4 are not ordered by key size. The default 0 is WEP104, and NONE
     * is 1, so a zero field here does not mean "no encryption".
     */
    public static final int DEFAULT_WEP_ENCR_TYPE = 0;
    public static final int ENUM_WEP_ENCR_TYPE_WEP104 = 0;
    public static final int ENUM_WEP_ENCR_TYPE_NONE = 1;
    public static final int ENUM_WEP_ENCR_TYPE_WEP40 = 2;
    public static final int ENUM_WEP_ENCR_TYPE_WEP128 = 3;
    public static final int ENUM_WEP_ENCR_TYPE_AESOCB128 = 4;
    public static final int ENUM_WEP_ENCR_TYPE__COUNT = 5;
    /**
     * The WEP key index range 0 to 4 is inclusive, which gives five values; setWepKeyIndex keeps
     * any int, including values outside it.
     */
    public static final int DEFAULT_WEP_KEY_INDEX = 0;
    public static final long MIN_WEP_KEY_INDEX = 0L;
    public static final long MAX_WEP_KEY_INDEX = +4L;
    /**
     * WEP key format codes are 0 UNKNOWN, 1 HEX and 2 ASCII; the default is HEX.
     */
    public static final int DEFAULT_WEP_KEY_FORMAT = 1;
    public static final int ENUM_WEP_KEY_FORMAT_UNKNOWN = 0;
    public static final int ENUM_WEP_KEY_FORMAT_HEX = 1;
    public static final int ENUM_WEP_KEY_FORMAT_ASCII = 2;
    public static final int ENUM_WEP_KEY_FORMAT__COUNT = 3;
    /**
     * The 802.1X encryption codes are 0, 2 and 3, with no 1, so __COUNT (3) is the number of
     * choices, not one past the largest code. A loop from 0 to __COUNT-1 would visit 0, 1 and 2,
     * reach the unused 1, and miss 3.
     */
    public static final int DEFAULT_X8021_ENCR_TYPE = 0;
    public static final int ENUM_X8021_ENCR_TYPE_WEP104 = 0;
    public static final int ENUM_X8021_ENCR_TYPE_WEP40 = 2;
    public static final int ENUM_X8021_ENCR_TYPE_WEP128 = 3;
    public static final int ENUM_X8021_ENCR_TYPE__COUNT = 3;
    /**
     * WPA encryption codes are 0, 2, 3 and 5 with __COUNT 4. The default 5 is TKIPMIC, which is
     * also the largest code, so the count again cannot serve as an upper bound.
     */
    public static final int DEFAULT_WPA_ENCR_TYPE = 5;
    public static final int ENUM_WPA_ENCR_TYPE_WEP104 = 0;
    public static final int ENUM_WPA_ENCR_TYPE_WEP40 = 2;
    public static final int ENUM_WPA_ENCR_TYPE_WEP128 = 3;
    public static final int ENUM_WPA_ENCR_TYPE_TKIPMIC = 5;
    public static final int ENUM_WPA_ENCR_TYPE__COUNT = 4;
    /**
     * VPN encryption codes start with DES3 at 0 and VPN authentication codes start with HMAC_SHA1
     * at 0. Both defaults are 0, and NONE is 1 in both lists.
     */
    public static final int DEFAULT_VPN_ENCR_TYPE = 0;
    public static final int ENUM_VPN_ENCR_TYPE_DES3 = 0;
    public static final int ENUM_VPN_ENCR_TYPE_NONE = 1;
    public static final int ENUM_VPN_ENCR_TYPE_DES = 2;
    public static final int ENUM_VPN_ENCR_TYPE_AESCBC = 3;
    public static final int ENUM_VPN_ENCR_TYPE__COUNT = 4;
    public static final int DEFAULT_VPN_AUTH_TYPE = 0;
    public static final int ENUM_VPN_AUTH_TYPE_HMAC_SHA1 = 0;
    public static final int ENUM_VPN_AUTH_TYPE_NONE = 1;
    public static final int ENUM_VPN_AUTH_TYPE_HMAC_MD5 = 2;
    public static final int ENUM_VPN_AUTH_TYPE__COUNT = 3;
    /**
     * IKE phase 1 defaults to 1, MAIN; AGGRESSIVE is 0.
     */
    public static final int DEFAULT_VPN_IKE_PHASE1_MODE = 1;
    public static final int ENUM_VPN_IKE_PHASE1_MODE_AGGRESSIVE = 0;
    public static final int ENUM_VPN_IKE_PHASE1_MODE_MAIN = 1;
    public static final int ENUM_VPN_IKE_PHASE1_MODE__COUNT = 2;
    /**
     * IKE auth mode codes are 0, 2 and 3, and DH group codes are 0, 1 and 4, each with __COUNT 3.
     * In both lists the codes have gaps, and both defaults are 0.
     */
    public static final int DEFAULT_VPN_IKE_AUTH_MODE = 0;
    public static final int ENUM_VPN_IKE_AUTH_MODE_XAUTH_PRE_SHARED_KEY = 0;
    public static final int ENUM_VPN_IKE_AUTH_MODE_CERTIFICATE = 2;
    public static final int ENUM_VPN_IKE_AUTH_MODE_PRE_SHARED_KEY = 3;
    public static final int ENUM_VPN_IKE_AUTH_MODE__COUNT = 3;
    public static final int DEFAULT_VPN_IKE_DH_GROUP = 0;
    public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_2 = 0;
    public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_1 = 1;
    public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_5 = 4;
    public static final int ENUM_VPN_IKE_DH_GROUP__COUNT = 3;
    /**
     * IKE lifetime defaults to 57600, inside the declared range 1800 to 345600. Unlike the session
     * timeout, its lower bound is above zero, so 0 falls outside the declared range.
     */
    public static final int DEFAULT_VPN_IKE_LIFETIME = +57600;
    public static final long MIN_VPN_IKE_LIFETIME = +1800L;
    public static final long MAX_VPN_IKE_LIFETIME = +345600L;
    /**
     * Further 0/1 switches, each defaulting to 0. The two address strings that follow start as the
     * same literal dotted text as the DHCP server.
     */
    public static final int DEFAULT_VPN_CONTIVITY = 0;
    public static final int ENUM_VPN_CONTIVITY_DISABLE = 0;
    public static final int ENUM_VPN_CONTIVITY_ENABLE = 1;
    public static final int ENUM_VPN_CONTIVITY__COUNT = 2;
    public static final String DEFAULT_QOTD_SERVER_ADDR = "0.0.0.0";
    public static final String DEFAULT_VPN_PASSTHROUGH_IP_ADDRESS = "0.0.0.0";
    /**
     * Radio policy codes do not follow band order: B_ONLY is 1, A_ONLY is 2 and G_ONLY is 3, and
     * the mixed choices take 4 to 6. The default 0 is ALL.
     */
    public static final int DEFAULT_RADIO_POLICY = 0;
    public static final int ENUM_RADIO_POLICY_ALL = 0;
    public static final int ENUM_RADIO_POLICY_802_11A_ONLY = 2;
    public static final int ENUM_RADIO_POLICY_802_11B_ONLY = 1;
    public static final int ENUM_RADIO_POLICY_802_11G_ONLY = 3;
    public static final int ENUM_RADIO_POLICY_802_11B_G_ONLY = 4;
    public static final int ENUM_RADIO_POLICY_802_11A_G_ONLY = 5;
    public static final int ENUM_RADIO_POLICY_802_11A_B_ONLY = 6;
    public static final int ENUM_RADIO_POLICY__COUNT = 7;
    public static final int DEFAULT_WEB_PASSTHRU = 0;
    public static final int ENUM_WEB_PASSTHRU_DISABLE = 0;
    public static final int ENUM_WEB_PASSTHRU_ENABLE = 1;
    public static final int ENUM_WEB_PASSTHRU__COUNT = 2;
    public static final int DEFAULT_CRANITE_SECURITY = 0;
    public static final int ENUM_CRANITE_SECURITY_DISABLE = 0;
    public static final int ENUM_CRANITE_SECURITY_ENABLE = 1;
    public static final int ENUM_CRANITE_SECURITY__COUNT = 2;
    public static final int DEFAULT_AAA_OVERRIDE = 0;
    public static final int ENUM_AAA_OVERRIDE_DISABLE = 0;
    public static final int ENUM_AAA_OVERRIDE_ENABLE = 1;
    public static final int ENUM_AAA_OVERRIDE__COUNT = 2;
    public static final int DEFAULT_WPA_AUTH_KEY_MGMT_MODE = 0;
    public static final int ENUM_WPA_AUTH_KEY_MGMT_MODE_DISABLE = 0;
    public static final int ENUM_WPA_AUTH_KEY_MGMT_MODE_ENABLE = 1;
    public static final int ENUM_WPA_AUTH_KEY_MGMT_MODE__COUNT = 2;
    public static final int DEFAULT_WEP_ALLOW_SHARED_KEY_AUTH = 0;
    public static final int ENUM_WEP_ALLOW_SHARED_KEY_AUTH_DISABLE = 0;
    public static final int ENUM_WEP_ALLOW_SHARED_KEY_AUTH_ENABLE = 1;
    public static final int ENUM_WEP_ALLOW_SHARED_KEY_AUTH__COUNT = 2;
    public static final int DEFAULT_FORTRESS_SECURITY = 0;
    public static final int ENUM_FORTRESS_SECURITY_DISABLE = 0;
    public static final int ENUM_FORTRESS_SECURITY_ENABLE = 1;
    public static final int ENUM_FORTRESS_SECURITY__COUNT = 2;
    public static final int DEFAULT_L2TP_SECURITY = 0;
    public static final int ENUM_L2TP_SECURITY_DISABLE = 0;
    public static final int ENUM_L2TP_SECURITY_ENABLE = 1;
    public static final int ENUM_L2TP_SECURITY__COUNT = 2;
    /**
     * Broadcast SSID is one of the few 0/1 switches whose default is ENABLE (1).
     */
    public static final int DEFAULT_BROADCAST_SSID = 1;
    public static final int ENUM_BROADCAST_SSID_DISABLE = 0;
    public static final int ENUM_BROADCAST_SSID_ENABLE = 1;
    public static final int ENUM_BROADCAST_SSID__COUNT = 2;
    /**
     * Interface name defaults to this literal text rather than to null.
     */
    public static final String DEFAULT_INTERFACE_NAME = "management";
    public static final int DEFAULT_EXTERNAL_POLICY_VALIDATION = 0;
    public static final int ENUM_EXTERNAL_POLICY_VALIDATION_DISABLE = 0;
    public static final int ENUM_EXTERNAL_POLICY_VALIDATION_ENABLE = 1;
    public static final int ENUM_EXTERNAL_POLICY_VALIDATION__COUNT = 2;
    /**
     * The RSN switches all default to 0. The TKIP-clients setting names its codes NO and YES
     * instead of DISABLE and ENABLE, but the numbers are the same.
     */
    public static final int DEFAULT_RSN_SECURITY = 0;
    public static final int ENUM_RSN_SECURITY_DISABLE = 0;
    public static final int ENUM_RSN_SECURITY_ENABLE = 1;
    public static final int ENUM_RSN_SECURITY__COUNT = 2;
    public static final int DEFAULT_RSNWPA_COMPATIBILITY = 0;
    public static final int ENUM_RSNWPA_COMPATIBILITY_DISABLE = 0;
    public static final int ENUM_RSNWPA_COMPATIBILITY_ENABLE = 1;
    public static final int ENUM_RSNWPA_COMPATIBILITY__COUNT = 2;
    public static final int DEFAULT_RSN_ALLOW_TKIP_CLIENTS = 0;
    public static final int ENUM_RSN_ALLOW_TKIP_CLIENTS_NO = 0;
    public static final int ENUM_RSN_ALLOW_TKIP_CLIENTS_YES = 1;
    public static final int ENUM_RSN_ALLOW_TKIP_CLIENTS__COUNT = 2;
    public static final int DEFAULT_RSN_AUTH_KEY_MGMT_MODE = 0;
    public static final int ENUM_RSN_AUTH_KEY_MGMT_MODE_DISABLE = 0;
    public static final int ENUM_RSN_AUTH_KEY_MGMT_MODE_ENABLE = 1;
    public static final int ENUM_RSN_AUTH_KEY_MGMT_MODE__COUNT = 2;
    public static final int DEFAULT_IPV6_BRIDGING = 0;
    public static final int ENUM_IPV6_BRIDGING_DISABLE = 0;
    public static final int ENUM_IPV6_BRIDGING_ENABLE = 1;
    public static final int ENUM_IPV6_BRIDGING__COUNT = 2;
    /**
     * From here on, several settings are plain booleans with no ENUM_ list, and their DEFAULT_
     * constants are the boolean value itself.
     */
    public static final boolean DEFAULT_LOCAL_EAP_AUTH = false;
    /**
     * EAP profile defaults to an empty string, while the three LDAP server defaults are the
     * literal word none. Code that tests for "no LDAP server" therefore has to compare against
     * that word, not against null or empty.
     */
    public static final String DEFAULT_EAP_PROFILE = "";
    public static final String DEFAULT_PRI_LDAP = "none";
    public static final String DEFAULT_SEC_LDAP = "none";
    public static final String DEFAULT_TER_LDAP = "none";
    /**
     * WME codes run from 0 DISABLED to 2 REQUIRED and default to 0.
     */
    public static final int DEFAULT_WME = 0;
    public static final int ENUM_WME_DISABLED = 0;
    public static final int ENUM_WME_ALLOWED = 1;
    public static final int ENUM_WME_REQUIRED = 2;
    public static final int ENUM_WME__COUNT = 3;
    public static final int DEFAULT_WEB_PASSTHRU_EMAIL = 0;
    public static final int ENUM_WEB_PASSTHRU_EMAIL_DISABLE = 0;
    public static final int ENUM_WEB_PASSTHRU_EMAIL_ENABLE = 1;
    public static final int ENUM_WEB_PASSTHRU_EMAIL__COUNT = 2;
    /**
     * Phone support codes run from 0 to 3 and default to 0, DISABLED. Code 3, CLIENT_AND_AP_CAC,
     * is its own code and not the sum of codes 1 and 2 read as flags.
     */
    public static final int DEFAULT_PHONE_SUPPORT7920 = 0;
    public static final int ENUM_PHONE_SUPPORT7920_DISABLED = 0;
    public static final int ENUM_PHONE_SUPPORT7920_CLIENT_CAC = 1;
    public static final int ENUM_PHONE_SUPPORT7920_AP_CAC = 2;
    public static final int ENUM_PHONE_SUPPORT7920_CLIENT_AND_AP_CAC = 3;
    public static final int ENUM_PHONE_SUPPORT7920__COUNT = 4;
    public static final boolean DEFAULT_WPA1_WPA2_SUPPORT = false;
    public static final boolean DEFAULT_WPA1_SECURITY = false;
    /**
     * The BITMASK_ values 0, 1 and 2 number flags carried in the one-byte arrays wpa1EncType,
     * wpa2EncType and authKeyMgmtMode. They cannot be literal masks, because a mask of 0 would
     * select nothing.
     */
    public static final int BITMASK_WPA1_ENC_TYPE_WPA1_TKIP = 0;
    public static final int BITMASK_WPA1_ENC_TYPE_WPA1_AES = 1;
    public static final boolean DEFAULT_WPA2_SECURITY = false;
    public static final int BITMASK_WPA2_ENC_TYPE_WPA2_TKIP = 0;
    public static final int BITMASK_WPA2_ENC_TYPE_WPA2_AES = 1;
    public static final int BITMASK_AUTH_KEY_MGMT_MODE_DOT1_X = 0;
    public static final int BITMASK_AUTH_KEY_MGMT_MODE_CCKM = 1;
    public static final int BITMASK_AUTH_KEY_MGMT_MODE_PSK = 2;
    /**
     * PSK format codes run from 1 (DEFAULT) to 3 (HEX), so 0 is not one of the declared codes even
     * though the int field could hold it.
     */
    public static final int DEFAULT_PSK_FMT = 1;
    public static final int ENUM_PSK_FMT_DEFAULT = 1;
    public static final int ENUM_PSK_FMT_ASCII = 2;
    public static final int ENUM_PSK_FMT_HEX = 3;
    public static final int ENUM_PSK_FMT__COUNT = 3;
    public static final String DEFAULT_PRESHARED_KEY_HEX = "";
    /**
     * Aironet IE support is the only boolean here that defaults to true.
     */
    public static final boolean DEFAULT_AIRONET_IESUPPORT = true;
    public static final boolean DEFAULT_CKIP_SECURITY = false;
    /**
     * CKIP encryption and key-format codes also start at 1, and both default to 1.
     */
    public static final int DEFAULT_CKIP_ENCR_TYPE = 1;
    public static final int ENUM_CKIP_ENCR_TYPE_NONE = 1;
    public static final int ENUM_CKIP_ENCR_TYPE_LEN40 = 2;
    public static final int ENUM_CKIP_ENCR_TYPE_LEN104 = 3;
    public static final int ENUM_CKIP_ENCR_TYPE__COUNT = 3;
    public static final int DEFAULT_CKIP_KEY_FORMAT = 1;
    public static final int ENUM_CKIP_KEY_FORMAT_DEFAULT = 1;
    public static final int ENUM_CKIP_KEY_FORMAT_HEX = 2;
    public static final int ENUM_CKIP_KEY_FORMAT_ASCII = 3;
    public static final int ENUM_CKIP_KEY_FORMAT__COUNT = 3;
    public static final int DEFAULT_CKIP_KEY_INDEX = 0;
    public static final String DEFAULT_CKIPDEFAULT_KEY = "";
    public static final boolean DEFAULT_CKIP_MMHMODE = false;
    public static final boolean DEFAULT_CKIP_KPENABLE = false;
    /**
     * MFP client protection codes run from 1 to 3. The default is 2, ENABLED, so a new template
     * has protection on without any setter being called.
     */
    public static final boolean DEFAULT_MFP_SIG_GENERATOR = false;
    public static final int DEFAULT_MFP_CLIENT_PROTECTION = 2;
    public static final int ENUM_MFP_CLIENT_PROTECTION_DISABLED = 1;
    public static final int ENUM_MFP_CLIENT_PROTECTION_ENABLED = 2;
    public static final int ENUM_MFP_CLIENT_PROTECTION_REQUIRED = 3;
    public static final int ENUM_MFP_CLIENT_PROTECTION__COUNT = 3;
    public static final int DEFAULT_MFP_VERSION_REQ = 1;
    public static final boolean DEFAULT_REAP_LOCAL_SWITCHING = false;
    /**
     * Declared length limits for the client ACL name and the profile name; their setters store
     * longer strings unchanged.
     */
    public static final int MAX_LENGTH_WLAN_CLIENT_ACL_NAME = 32;
    public static final int MAX_LENGTH_PROFILE_NAME = 32;
    public static final String DEFAULT_ACL_NAME = "";
    public static final boolean DEFAULT_WEB_REDIRECT = false;
    /**
     * Peer-to-peer blocking codes run from 1 to 3, and the default 1 is DISABLE, so in this list a
     * nonzero code can still mean off.
     */
    public static final int DEFAULT_PEER2PEERBLOCKING = 1;
    public static final int ENUM_PEER2PEERBLOCKING_DISABLE = 1;
    public static final int ENUM_PEER2PEERBLOCKING_DROP = 2;
    public static final int ENUM_PEER2PEERBLOCKING_FORWARD_UP = 3;
    public static final int ENUM_PEER2PEERBLOCKING__COUNT = 3;
    public static final boolean DEFAULT_IS_WIRED_LAN = false;
    public static final String DEFAULT_INGRESS_INTERFACE = "";
    public static final boolean DEFAULT_DIAGNOSTICS_ENABLE = false;
    /**
     * Global web auth defaults to true. The per-WLAN web auth type codes run from 1 to 3 and
     * default to 1, DEFAULT.
     */
    public static final boolean DEFAULT_GLOBAL_WEB_AUTH = true;
    public static final int DEFAULT_WLAN_WEB_AUTH_TYPE = 1;
    public static final int ENUM_WLAN_WEB_AUTH_TYPE_DEFAULT = 1;
    public static final int ENUM_WLAN_WEB_AUTH_TYPE_CUSTOMIZED = 2;
    public static final int ENUM_WLAN_WEB_AUTH_TYPE_EXTERNAL = 3;
    public static final int ENUM_WLAN_WEB_AUTH_TYPE__COUNT = 3;
    public static final boolean DEFAULT_SESSION_TIMEOUT_BOOL = false;
    public static final boolean DEFAULT_NAC_SUPPORT = false;
    /**
     * DTIM values for both band groups default to 1, the bottom of their range 1 to 255, so 0 lies
     * outside the declared range.
     */
    public static final int DEFAULT_DOT11AN_DTIM = 1;
    public static final long MIN_DOT11AN_DTIM = 1L;
    public static final long MAX_DOT11AN_DTIM = +255L;
    public static final int DEFAULT_DOT11BGN_DTIM = 1;
    public static final long MIN_DOT11BGN_DTIM = 1L;
    public static final long MAX_DOT11BGN_DTIM = +255L;
    /**
     * Coverage hole detection defaults to true.
     */
    public static final boolean DEFAULT_COVERAGE_HOLE_DETECTION_ENABLE = true;
    /**
     * No default SSID: the field starts null, so getSsId returns null, and both copy methods pass
     * null on to the instance until a value is set.
     */
    protected String ssId = null;
    /**
     * Every non-secret setting below is a plain stored field, initialised from its DEFAULT_
     * constant, so a new template already holds the declared defaults.
     */
    protected int sessionTimeout = DEFAULT_SESSION_TIMEOUT;
    protected int blacklistTimeout = DEFAULT_BLACKLIST_TIMEOUT;
    protected int blacklistingCapability = DEFAULT_BLACKLISTING_CAPABILITY;
    protected int adminStatus = DEFAULT_ADMIN_STATUS;
    protected int qos = DEFAULT_QOS;
    protected int dhcpRequired = DEFAULT_DHCP_REQUIRED;
    protected String dhcpServer = DEFAULT_DHCP_SERVER;
    protected int macFiltering = DEFAULT_MAC_FILTERING;
    protected int wepSecurity = DEFAULT_WEP_SECURITY;
    protected int x8021Security = DEFAULT_X8021_SECURITY;
    protected int wpaSecurity = DEFAULT_WPA_SECURITY;
    protected int vpnSecurity = DEFAULT_VPN_SECURITY;
    protected int vpnPassthroughSecurity = DEFAULT_VPN_PASSTHROUGH_SECURITY;
    protected int webSecurity = DEFAULT_WEB_SECURITY;
    protected int wepEncrType = DEFAULT_WEP_ENCR_TYPE;
    /**
     * Plaintext WEP key. transient keeps it out of Java serialization, so only the
     * wepDefaultKeyEncrypted field beside it is written there.
     */
    protected transient String wepDefaultKey = null;
    /**
     * Encrypted form of the WEP key. The WEP_DEFAULT_KEY attribute name refers to this field, not
     * to the plaintext one.
     */
    protected String wepDefaultKeyEncrypted = null;
    protected int wepKeyIndex = DEFAULT_WEP_KEY_INDEX;
    protected int wepKeyFormat = DEFAULT_WEP_KEY_FORMAT;
    protected int x8021EncrType = DEFAULT_X8021_ENCR_TYPE;
    protected int wpaEncrType = DEFAULT_WPA_ENCR_TYPE;
    protected int vpnEncrType = DEFAULT_VPN_ENCR_TYPE;
    protected int vpnAuthType = DEFAULT_VPN_AUTH_TYPE;
    protected int vpnIkePhase1Mode = DEFAULT_VPN_IKE_PHASE1_MODE;
    protected int vpnIkeAuthMode = DEFAULT_VPN_IKE_AUTH_MODE;
    protected int vpnIkeDhGroup = DEFAULT_VPN_IKE_DH_GROUP;
    protected int vpnIkeLifetime = DEFAULT_VPN_IKE_LIFETIME;
    /**
     * The IKE preshared key uses the same transient-plaintext and stored-ciphertext split as the
     * WEP key.
     */
    protected transient String vpnIkePresharedKey = null;
    protected String vpnIkePresharedKeyEncrypted = null;
    protected int vpnContivity = DEFAULT_VPN_CONTIVITY;
    protected String qotdServerAddr = DEFAULT_QOTD_SERVER_ADDR;
    protected String vpnPassthroughIpAddress = DEFAULT_VPN_PASSTHROUGH_IP_ADDRESS;
    protected int radioPolicy = DEFAULT_RADIO_POLICY;
    protected int webPassthru = DEFAULT_WEB_PASSTHRU;
    protected int craniteSecurity = DEFAULT_CRANITE_SECURITY;
    protected int aaaOverride = DEFAULT_AAA_OVERRIDE;
    protected int wpaAuthKeyMgmtMode = DEFAULT_WPA_AUTH_KEY_MGMT_MODE;
    /**
     * The WPA preshared key is kept in both a text form and a hex form. Each form has its own
     * transient plaintext field and its own stored encrypted field, and each is refreshed by its
     * own setter.
     */
    protected transient String wpaAuthPresharedKey = null;
    protected String wpaAuthPresharedKeyEncrypted = null;
    protected transient String wpaAuthPresharedKeyHex = null;
    protected String wpaAuthPresharedKeyHexEncrypted = null;
    protected int wepAllowSharedKeyAuth = DEFAULT_WEP_ALLOW_SHARED_KEY_AUTH;
    protected int fortressSecurity = DEFAULT_FORTRESS_SECURITY;
    protected int l2tpSecurity = DEFAULT_L2TP_SECURITY;
    protected int broadcastSSID = DEFAULT_BROADCAST_SSID;
    protected String interfaceName = DEFAULT_INTERFACE_NAME;
    protected int externalPolicyValidation = DEFAULT_EXTERNAL_POLICY_VALIDATION;
    protected int rsnSecurity = DEFAULT_RSN_SECURITY;
    protected int rsnwpaCompatibility = DEFAULT_RSNWPA_COMPATIBILITY;
    protected int rsnAllowTkipClients = DEFAULT_RSN_ALLOW_TKIP_CLIENTS;
    protected int rsnAuthKeyMgmtMode = DEFAULT_RSN_AUTH_KEY_MGMT_MODE;
    /**
     * Each of these two RSN keys has a single stored field and no encrypted twin. Their accessors
     * read and write the field directly, with no decrypt step.
     */
    protected String rsnAuthPresharedKey = null;
    protected String rsnAuthPresharedKeyHex = null;
    protected int ipv6Bridging = DEFAULT_IPV6_BRIDGING;
    protected boolean localEapAuth = DEFAULT_LOCAL_EAP_AUTH;
    protected String eapProfile = DEFAULT_EAP_PROFILE;
    /**
     * Auth and accounting server names default to null, while the LDAP names below default to the
     * none string.
     */
    protected String priAuth = null;
    protected String secAuth = null;
    protected String terAuth = null;
    protected String priAcct = null;
    protected String secAcct = null;
    protected String terAcct = null;
    protected String priLdap = DEFAULT_PRI_LDAP;
    protected String secLdap = DEFAULT_SEC_LDAP;
    protected String terLdap = DEFAULT_TER_LDAP;
    protected int wme = DEFAULT_WME;
    protected int webPassthruEmail = DEFAULT_WEB_PASSTHRU_EMAIL;
    protected int phoneSupport7920 = DEFAULT_PHONE_SUPPORT7920;
    protected boolean wpa1Wpa2Support = DEFAULT_WPA1_WPA2_SUPPORT;
    protected boolean wpa1Security = DEFAULT_WPA1_SECURITY;
    /**
     * Each of these starts as a fresh one-byte array, so two templates never share one.
     * setWpa1EncTypeRaw and its siblings replace the reference instead of copying bytes into it.
     */
    protected byte[] wpa1EncType = new byte[1];
    protected boolean wpa2Security = DEFAULT_WPA2_SECURITY;
    protected byte[] wpa2EncType = new byte[1];
    protected byte[] authKeyMgmtMode = new byte[1];
    /**
     * PSK format and the unencrypted presharedKeyHex string are separate from the encrypted WPA
     * key fields above, and neither uses the decrypt step.
     */
    protected int pskFmt = DEFAULT_PSK_FMT;
    protected String presharedKeyHex = DEFAULT_PRESHARED_KEY_HEX;
    protected boolean aironetIESupport = DEFAULT_AIRONET_IESUPPORT;
    protected boolean ckipSecurity = DEFAULT_CKIP_SECURITY;
    protected int ckipEncrType = DEFAULT_CKIP_ENCR_TYPE;
    protected int ckipKeyFormat = DEFAULT_CKIP_KEY_FORMAT;
    protected int ckipKeyIndex = DEFAULT_CKIP_KEY_INDEX;
    /**
     * CKIP default key is held as plain text that starts empty; it has no encrypted twin.
     */
    protected String ckipdefaultKey = DEFAULT_CKIPDEFAULT_KEY;
    protected boolean ckipMMHMode = DEFAULT_CKIP_MMHMODE;
    protected boolean ckipKPEnable = DEFAULT_CKIP_KPENABLE;
    protected boolean mfpSigGenerator = DEFAULT_MFP_SIG_GENERATOR;
    protected int mfpClientProtection = DEFAULT_MFP_CLIENT_PROTECTION;
    protected int mfpVersionReq = DEFAULT_MFP_VERSION_REQ;
    protected boolean reapLocalSwitching = DEFAULT_REAP_LOCAL_SWITCHING;
    protected String wlanClientAclName = null;
    protected String profileName = null;
    protected String aclName = DEFAULT_ACL_NAME;
    protected boolean webRedirect = DEFAULT_WEB_REDIRECT;
    protected int peer2peerblocking = DEFAULT_PEER2PEERBLOCKING;
    protected boolean isWiredLan = DEFAULT_IS_WIRED_LAN;
    protected String ingressInterface = DEFAULT_INGRESS_INTERFACE;
    protected boolean diagnosticsEnable = DEFAULT_DIAGNOSTICS_ENABLE;
    protected boolean globalWebAuth = DEFAULT_GLOBAL_WEB_AUTH;
    protected int wlanWebAuthType = DEFAULT_WLAN_WEB_AUTH_TYPE;
    protected String wlanWebAuthLoginPage = null;
    protected String wlanExternalRedirURL = null;
    protected String wlanWebAuthLoginFailurePage = null;
    protected String wlanWebAuthLogoutPage = null;
    protected boolean sessionTimeoutBool = DEFAULT_SESSION_TIMEOUT_BOOL;
    protected boolean nacSupport = DEFAULT_NAC_SUPPORT;
    protected int dot11anDtim = DEFAULT_DOT11AN_DTIM;
    protected int dot11bgnDtim = DEFAULT_DOT11BGN_DTIM;
    /**
     * This field has no initializer and no DEFAULT_ constant, so it starts as Java's default,
     * false.
     */
    protected boolean voipSnoopingEnabled;
    protected boolean coverageHoleDetectionEnable = DEFAULT_COVERAGE_HOLE_DETECTION_ENABLE;
    /**
     * Attribute name constants. Each string matches the Java field it stands for, and for the four
     * secret keys that field is the Encrypted one, so anything looking a secret up by these names
     * sees ciphertext only.
     */
    public static final String SS_ID="ssId";
    public static final String SESSION_TIMEOUT="sessionTimeout";
    public static final String BLACKLIST_TIMEOUT="blacklistTimeout";
    public static final String BLACKLISTING_CAPABILITY="blacklistingCapability";
    public static final String ADMIN_STATUS="adminStatus";
    public static final String QOS="qos";
    public static final String DHCP_REQUIRED="dhcpRequired";
    public static final String DHCP_SERVER="dhcpServer";
    public static final String MAC_FILTERING="macFiltering";
    public static final String WEP_SECURITY="wepSecurity";
    public static final String X8021_SECURITY="x8021Security";
    public static final String WPA_SECURITY="wpaSecurity";
    public static final String VPN_SECURITY="vpnSecurity";
    public static final String VPN_PASSTHROUGH_SECURITY="vpnPassthroughSecurity";
    public static final String WEB_SECURITY="webSecurity";
    public static final String WEP_ENCR_TYPE="wepEncrType";
    public static final String WEP_DEFAULT_KEY="wepDefaultKeyEncrypted";
    public static final String WEP_KEY_INDEX="wepKeyIndex";
    public static final String WEP_KEY_FORMAT="wepKeyFormat";
    public static final String X8021_ENCR_TYPE="x8021EncrType";
    public static final String WPA_ENCR_TYPE="wpaEncrType";
    public static final String VPN_ENCR_TYPE="vpnEncrType";
    public static final String VPN_AUTH_TYPE="vpnAuthType";
    public static final String VPN_IKE_PHASE1_MODE="vpnIkePhase1Mode";
    public static final String VPN_IKE_AUTH_MODE="vpnIkeAuthMode";
    public static final String VPN_IKE_DH_GROUP="vpnIkeDhGroup";
    public static final String VPN_IKE_LIFETIME="vpnIkeLifetime";
    public static final String VPN_IKE_PRESHARED_KEY="vpnIkePresharedKeyEncrypted";
    public static final String VPN_CONTIVITY="vpnContivity";
    public static final String QOTD_SERVER_ADDR="qotdServerAddr";
    public static final String VPN_PASSTHROUGH_IP_ADDRESS="vpnPassthroughIpAddress";
    public static final String RADIO_POLICY="radioPolicy";
    public static final String WEB_PASSTHRU="webPassthru";
    public static final String CRANITE_SECURITY="craniteSecurity";
    public static final String AAA_OVERRIDE="aaaOverride";
    public static final String WPA_AUTH_KEY_MGMT_MODE="wpaAuthKeyMgmtMode";
    public static final String WPA_AUTH_PRESHARED_KEY="wpaAuthPresharedKeyEncrypted";
    public static final String WPA_AUTH_PRESHARED_KEY_HEX="wpaAuthPresharedKeyHexEncrypted";
    public static final String WEP_ALLOW_SHARED_KEY_AUTH="wepAllowSharedKeyAuth";
    public static final String FORTRESS_SECURITY="fortressSecurity";
    public static final String L2TP_SECURITY="l2tpSecurity";
    public static final String BROADCAST_SSID="broadcastSSID";
    public static final String INTERFACE_NAME="interfaceName";
    public static final String EXTERNAL_POLICY_VALIDATION="externalPolicyValidation";
    public static final String RSN_SECURITY="rsnSecurity";
    public static final String RSNWPA_COMPATIBILITY="rsnwpaCompatibility";
    public static final String RSN_ALLOW_TKIP_CLIENTS="rsnAllowTkipClients";
    public static final String RSN_AUTH_KEY_MGMT_MODE="rsnAuthKeyMgmtMode";
    public static final String RSN_AUTH_PRESHARED_KEY="rsnAuthPresharedKey";
    public static final String RSN_AUTH_PRESHARED_KEY_HEX="rsnAuthPresharedKeyHex";
    public static final String IPV6_BRIDGING="ipv6Bridging";
    public static final String LOCAL_EAP_AUTH="localEapAuth";
    public static final String EAP_PROFILE="eapProfile";
    public static final String PRI_AUTH="priAuth";
    public static final String SEC_AUTH="secAuth";
    public static final String TER_AUTH="terAuth";
    public static final String PRI_ACCT="priAcct";
    public static final String SEC_ACCT="secAcct";
    public static final String TER_ACCT="terAcct";
    public static final String PRI_LDAP="priLdap";
    public static final String SEC_LDAP="secLdap";
    public static final String TER_LDAP="terLdap";
    public static final String WME="wme";
    public static final String WEB_PASSTHRU_EMAIL="webPassthruEmail";
    public static final String PHONE_SUPPORT7920="phoneSupport7920";
    public static final String WPA1_WPA2_SUPPORT="wpa1Wpa2Support";
    public static final String WPA1_SECURITY="wpa1Security";
    public static final String WPA1_ENC_TYPE="wpa1EncType";
    public static final String WPA2_SECURITY="wpa2Security";
    public static final String WPA2_ENC_TYPE="wpa2EncType";
    public static final String AUTH_KEY_MGMT_MODE="authKeyMgmtMode";
    public static final String PSK_FMT="pskFmt";
    public static final String PRESHARED_KEY_HEX="presharedKeyHex";
    public static final String AIRONET_IESUPPORT="aironetIESupport";
    public static final String CKIP_SECURITY="ckipSecurity";
    public static final String CKIP_ENCR_TYPE="ckipEncrType";
    public static final String CKIP_KEY_FORMAT="ckipKeyFormat";
    public static final String CKIP_KEY_INDEX="ckipKeyIndex";
    public static final String CKIPDEFAULT_KEY="ckipdefaultKey";
    public static final String CKIP_MMHMODE="ckipMMHMode";
    public static final String CKIP_KPENABLE="ckipKPEnable";
    public static final String MFP_SIG_GENERATOR="mfpSigGenerator";
    public static final String MFP_CLIENT_PROTECTION="mfpClientProtection";
    public static final String MFP_VERSION_REQ="mfpVersionReq";
    public static final String REAP_LOCAL_SWITCHING="reapLocalSwitching";
    public static final String WLAN_CLIENT_ACL_NAME="wlanClientAclName";
    public static final String PROFILE_NAME="profileName";
    public static final String ACL_NAME="aclName";
    public static final String WEB_REDIRECT="webRedirect";
    public static final String PEER2PEERBLOCKING="peer2peerblocking";
    public static final String IS_WIRED_LAN="isWiredLan";
    public static final String INGRESS_INTERFACE="ingressInterface";
    public static final String DIAGNOSTICS_ENABLE="diagnosticsEnable";
    public static final String GLOBAL_WEB_AUTH="globalWebAuth";
    public static final String WLAN_WEB_AUTH_TYPE="wlanWebAuthType";
    public static final String WLAN_WEB_AUTH_LOGIN_PAGE="wlanWebAuthLoginPage";
    public static final String WLAN_EXTERNAL_REDIR_URL="wlanExternalRedirURL";
    public static final String WLAN_WEB_AUTH_LOGIN_FAILURE_PAGE="wlanWebAuthLoginFailurePage";
    public static final String WLAN_WEB_AUTH_LOGOUT_PAGE="wlanWebAuthLogoutPage";
    public static final String SESSION_TIMEOUT_BOOL="sessionTimeoutBool";
    public static final String NAC_SUPPORT="nacSupport";
    public static final String DOT11AN_DTIM="dot11anDtim";
    public static final String DOT11BGN_DTIM="dot11bgnDtim";
    public static final String VOIP_SNOOPING_ENABLED="voipSnoopingEnabled";
    public static final String COVERAGE_HOLE_DETECTION_ENABLE="coverageHoleDetectionEnable";

    /**
     * Reports WlanTemplate, not this abstract class, as the entity class.
     */
    @Override
    public Class<?> getEntityClass()
    {
        return WlanTemplate.class;
    }

    public String getSsId() {
        return this.ssId;
    }

    /**
     * Stores the SSID as given; neither null nor a string longer than MAX_LENGTH_SS_ID is
     * rejected.
     */
    public void setSsId(String value) {
        this.ssId=value;
    }

    public int getSessionTimeout() {
        return this.sessionTimeout;
    }

    /**
     * Stores the value as given: nothing holds it to MIN_SESSION_TIMEOUT..MAX_SESSION_TIMEOUT, so
     * a caller passing -1 leaves -1 in the template, and the copy methods pass it on.
     */
    public void setSessionTimeout(int value) {
        this.sessionTimeout=value;
    }

    public int getBlacklistTimeout() {
        return this.blacklistTimeout;
    }

    public void setBlacklistTimeout(int value) {
        this.blacklistTimeout=value;
    }

    public int getBlacklistingCapability() {
        return this.blacklistingCapability;
    }

    public void setBlacklistingCapability(int value) {
        this.blacklistingCapability=value;
    }

    public int getAdminStatus() {
        return this.adminStatus;
    }

    /**
     * Takes any int; the codes declared for this setting are only 0 and 1.
     */
    public void setAdminStatus(int value) {
        this.adminStatus=value;
    }

    public int getQos() {
        return this.qos;
    }

    public void setQos(int value) {
        this.qos=value;
    }

    public int getDhcpRequired() {
        return this.dhcpRequired;
    }

    public void setDhcpRequired(int value) {
        this.dhcpRequired=value;
    }

    public String getDhcpServer() {
        return this.dhcpServer;
    }

    public void setDhcpServer(String value) {
        this.dhcpServer=value;
    }

    public int getMacFiltering() {
        return this.macFiltering;
    }

    public void setMacFiltering(int value) {
        this.macFiltering=value;
    }

    public int getWepSecurity() {
        return this.wepSecurity;
    }

    public void setWepSecurity(int value) {
        this.wepSecurity=value;
    }

    public int getX8021Security() {
        return this.x8021Security;
    }

    public void setX8021Security(int value) {
        this.x8021Security=value;
    }

    public int getWpaSecurity() {
        return this.wpaSecurity;
    }

    public void setWpaSecurity(int value) {
        this.wpaSecurity=value;
    }

    public int getVpnSecurity() {
        return this.vpnSecurity;
    }

    public void setVpnSecurity(int value) {
        this.vpnSecurity=value;
    }

    public int getVpnPassthroughSecurity() {
        return this.vpnPassthroughSecurity;
    }

    public void setVpnPassthroughSecurity(int value) {
        this.vpnPassthroughSecurity=value;
    }

    public int getWebSecurity() {
        return this.webSecurity;
    }

    public void setWebSecurity(int value) {
        this.webSecurity=value;
    }

    public int getWepEncrType() {
        return this.wepEncrType;
    }

    public void setWepEncrType(int value) {
        this.wepEncrType=value;
    }

    /**
     * Returns the stored ciphertext directly, with no decrypt step, so it can be read whether or
     * not the object has been decrypted.
     */
    public String getWepDefaultKeyEncrypted() 
    {
		return wepDefaultKeyEncrypted;
	}

	/**
	 * Writes ciphertext straight into the stored field and leaves the plaintext field
	 * wepDefaultKey as it was, so after this call the two can disagree.
	 */
	public void setWepDefaultKeyEncrypted(String wepDefaultKeyEncrypted) 
	{
		this.wepDefaultKeyEncrypted = wepDefaultKeyEncrypted;
	}

	/**
	 * Lazy decrypt: the first secret read calls decryptThisObject only when isDecrypted reports
	 * false, then returns the transient plaintext field. Later reads skip the call while
	 * isDecrypted stays true.
	 */
	public String getWepDefaultKey() 
    {
		if( !isDecrypted() )
		{
			decryptThisObject();
		}
		return this.wepDefaultKey;
	}

	/**
	 * Decrypts first, so the new plaintext is written onto an object already in its decrypted
	 * state. It then names the changed plaintext field to encryptFields, so the stored Encrypted
	 * twin is produced from the value just set.
	 */
	public void setWepDefaultKey(String wepDefaultKey) 
	{
		if( !isDecrypted() )
		{
			decryptThisObject();
		}
		this.wepDefaultKey = wepDefaultKey;
		// The string is the plaintext field's name, so renaming wepDefaultKey means changing this
		// literal as well.
		encryptFields( new String[]{"wepDefaultKey"} );
	}

	public int getWepKeyIndex() {
        return this.wepKeyIndex;
    }

    /**
     * Stores any int; the declared index range is 0 to 4, and 5 or -1 is kept as given.
     */
    public void setWepKeyIndex(int value) {
        this.wepKeyIndex=value;
    }

    public int getWepKeyFormat() {
        return this.wepKeyFormat;
    }

    public void setWepKeyFormat(int value) {
        this.wepKeyFormat=value;
    }

    public int getX8021EncrType() {
        return this.x8021EncrType;
    }

    public void setX8021EncrType(int value) {
        this.x8021EncrType=value;
    }

    public int getWpaEncrType() {
        return this.wpaEncrType;
    }

    public void setWpaEncrType(int value) {
        this.wpaEncrType=value;
    }

    public int getVpnEncrType() {
        return this.vpnEncrType;
    }

    public void setVpnEncrType(int value) {
        this.vpnEncrType=value;
    }

    public int getVpnAuthType() {
        return this.vpnAuthType;
    }

    public void setVpnAuthType(int value) {
        this.vpnAuthType=value;
    }

    public int getVpnIkePhase1Mode() {
        return this.vpnIkePhase1Mode;
    }

    public void setVpnIkePhase1Mode(int value) {
        this.vpnIkePhase1Mode=value;
    }

    public int getVpnIkeAuthMode() {
        return this.vpnIkeAuthMode;
    }

    public void setVpnIkeAuthMode(int value) {
        this.vpnIkeAuthMode=value;
    }

    public int getVpnIkeDhGroup() {
        return this.vpnIkeDhGroup;
    }

    public void setVpnIkeDhGroup(int value) {
        this.vpnIkeDhGroup=value;
    }

    public int getVpnIkeLifetime() {
        return this.vpnIkeLifetime;
    }

    /**
     * Stores the lifetime as given; 900, which is below MIN_VPN_IKE_LIFETIME (1800), stays 900.
     */
    public void setVpnIkeLifetime(int value) {
        this.vpnIkeLifetime=value;
    }

    /**
     * Direct read of the stored IKE ciphertext, no decrypt.
     */
    public String getVpnIkePresharedKeyEncrypted() 
    {
		return vpnIkePresharedKeyEncrypted;
	}

	public void setVpnIkePresharedKeyEncrypted(String vpnIkePresharedKeyEncrypted) 
	{
		this.vpnIkePresharedKeyEncrypted = vpnIkePresharedKeyEncrypted;
	}

	/**
	 * Same lazy decrypt as getWepDefaultKey, returning the transient IKE plaintext.
	 */
	public String getVpnIkePresharedKey() 
    {
		if( !isDecrypted() )
		{
			decryptThisObject();
		}
		return this.vpnIkePresharedKey;
	}

	/**
	 * Same order as setWepDefaultKey: decrypt if needed, write the plaintext, then have
	 * encryptFields rebuild vpnIkePresharedKeyEncrypted from the field named here.
	 */
	public void setVpnIkePresharedKey(String vpnIkePresharedKey) 
	{
		if( !isDecrypted() )
		{
			decryptThisObject();
		}
		this.vpnIkePresharedKey = vpnIkePresharedKey;
		encryptFields( new String[]{"vpnIkePresharedKey"} );
	}

	public int getVpnContivity() {
        return this.vpnContivity;
    }

    public void setVpnContivity(int value) {
        this.vpnContivity=value;
    }

    public String getQotdServerAddr() {
        return this.qotdServerAddr;
    }

    public void setQotdServerAddr(String value) {
        this.qotdServerAddr=value;
    }

    public String getVpnPassthroughIpAddress() {
        return this.vpnPassthroughIpAddress;
    }

    public void setVpnPassthroughIpAddress(String value) {
        this.vpnPassthroughIpAddress=value;
    }

    public int getRadioPolicy() {
        return this.radioPolicy;
    }

    public void setRadioPolicy(int value) {
        this.radioPolicy=value;
    }

    public int getWebPassthru() {
        return this.webPassthru;
    }

    public void setWebPassthru(int value) {
        this.webPassthru=value;
    }

    public int getCraniteSecurity() {
        return this.craniteSecurity;
    }

    public void setCraniteSecurity(int value) {
        this.craniteSecurity=value;
    }

    public int getAaaOverride() {
        return this.aaaOverride;
    }

    public void setAaaOverride(int value) {
        this.aaaOverride=value;
    }

    public int getWpaAuthKeyMgmtMode() {
        return this.wpaAuthKeyMgmtMode;
    }

    public void setWpaAuthKeyMgmtMode(int value) {
        this.wpaAuthKeyMgmtMode=value;
    }

    /**
     * Direct read of the stored WPA ciphertext, no decrypt.
     */
    public String getWpaAuthPresharedKeyEncrypted() 
    {
		return wpaAuthPresharedKeyEncrypted;
	}

	public void setWpaAuthPresharedKeyEncrypted(String wpaAuthPresharedKeyEncrypted) 
	{
		this.wpaAuthPresharedKeyEncrypted = wpaAuthPresharedKeyEncrypted;
	}

	/**
	 * Decrypts on first use, then returns the text form of the WPA key. The hex form is a separate
	 * field and is not touched by this read.
	 */
	public String getWpaAuthPresharedKey() 
    {
		if( !isDecrypted() )
		{
			decryptThisObject();
		}
		return this.wpaAuthPresharedKey;
	}

	/**
	 * Re-encrypts only the text form, because the list passed to encryptFields names just
	 * wpaAuthPresharedKey; the hex form keeps whatever it held.
	 */
	public void setWpaAuthPresharedKey(String wpaAuthPresharedKey) 
	{
		if( !isDecrypted() )
		{
			decryptThisObject();
		}
		this.wpaAuthPresharedKey = wpaAuthPresharedKey;
		encryptFields( new String[]{"wpaAuthPresharedKey"} );
	}

	public String getWpaAuthPresharedKeyHexEncrypted() 
    {
		return wpaAuthPresharedKeyHexEncrypted;
	}

	public void setWpaAuthPresharedKeyHexEncrypted(String wpaAuthPresharedKeyHexEncrypted) 
	{
		this.wpaAuthPresharedKeyHexEncrypted = wpaAuthPresharedKeyHexEncrypted;
	}

	/**
	 * Decrypts on first use, then returns the hex form.
	 */
	public String getWpaAuthPresharedKeyHex() 
    {
		if( !isDecrypted() )
		{
			decryptThisObject();
		}
		return this.wpaAuthPresharedKeyHex;
	}

	/**
	 * Re-encrypts only the hex form, so setting one WPA form never changes the other.
	 */
	public void setWpaAuthPresharedKeyHex(String wpaAuthPresharedKeyHex) 
	{
		if( !isDecrypted() )
		{
			decryptThisObject();
		}
		this.wpaAuthPresharedKeyHex = wpaAuthPresharedKeyHex;
		encryptFields( new String[]{"wpaAuthPresharedKeyHex"} );
	}

	public int getWepAllowSharedKeyAuth() {
        return this.wepAllowSharedKeyAuth;
    }

    public void setWepAllowSharedKeyAuth(int value) {
        this.wepAllowSharedKeyAuth=value;
    }

    public int getFortressSecurity() {
        return this.fortressSecurity;
    }

    public void setFortressSecurity(int value) {
        this.fortressSecurity=value;
    }

    public int getL2tpSecurity() {
        return this.l2tpSecurity;
    }

    public void setL2tpSecurity(int value) {
        this.l2tpSecurity=value;
    }

    public int getBroadcastSSID() {
        return this.broadcastSSID;
    }

    public void setBroadcastSSID(int value) {
        this.broadcastSSID=value;
    }

    public String getInterfaceName() {
        return this.interfaceName;
    }

    public void setInterfaceName(String value) {
        this.interfaceName=value;
    }

    public int getExternalPolicyValidation() {
        return this.externalPolicyValidation;
    }

    public void setExternalPolicyValidation(int value) {
        this.externalPolicyValidation=value;
    }

    public int getRsnSecurity() {
        return this.rsnSecurity;
    }

    public void setRsnSecurity(int value) {
        this.rsnSecurity=value;
    }

    public int getRsnwpaCompatibility() {
        return this.rsnwpaCompatibility;
    }

    public void setRsnwpaCompatibility(int value) {
        this.rsnwpaCompatibility=value;
    }

    public int getRsnAllowTkipClients() {
        return this.rsnAllowTkipClients;
    }

    public void setRsnAllowTkipClients(int value) {
        this.rsnAllowTkipClients=value;
    }

    public int getRsnAuthKeyMgmtMode() {
        return this.rsnAuthKeyMgmtMode;
    }

    public void setRsnAuthKeyMgmtMode(int value) {
        this.rsnAuthKeyMgmtMode=value;
    }

    /**
     * Plain read of the RSN key; unlike the WPA key, nothing here decrypts or encrypts it.
     */
    public String getRsnAuthPresharedKey() {
        return this.rsnAuthPresharedKey;
    }

    public void setRsnAuthPresharedKey(String value) {
        this.rsnAuthPresharedKey=value;
    }

    public String getRsnAuthPresharedKeyHex() {
        return this.rsnAuthPresharedKeyHex;
    }

    public void setRsnAuthPresharedKeyHex(String value) {
        this.rsnAuthPresharedKeyHex=value;
    }

    public int getIpv6Bridging() {
        return this.ipv6Bridging;
    }

    public void setIpv6Bridging(int value) {
        this.ipv6Bridging=value;
    }

    public boolean getLocalEapAuth() {
        return this.localEapAuth;
    }

    public void setLocalEapAuth(boolean value) {
        this.localEapAuth=value;
    }

    public String getEapProfile() {
        return this.eapProfile;
    }

    public void setEapProfile(String value) {
        this.eapProfile=value;
    }

    public String getPriAuth() {
        return this.priAuth;
    }

    public void setPriAuth(String value) {
        this.priAuth=value;
    }

    public String getSecAuth() {
        return this.secAuth;
    }

    public void setSecAuth(String value) {
        this.secAuth=value;
    }

    public String getTerAuth() {
        return this.terAuth;
    }

    public void setTerAuth(String value) {
        this.terAuth=value;
    }

    public String getPriAcct() {
        return this.priAcct;
    }

    public void setPriAcct(String value) {
        this.priAcct=value;
    }

    public String getSecAcct() {
        return this.secAcct;
    }

    public void setSecAcct(String value) {
        this.secAcct=value;
    }

    public String getTerAcct() {
        return this.terAcct;
    }

    public void setTerAcct(String value) {
        this.terAcct=value;
    }

    public String getPriLdap() {
        return this.priLdap;
    }

    public void setPriLdap(String value) {
        this.priLdap=value;
    }

    public String getSecLdap() {
        return this.secLdap;
    }

    public void setSecLdap(String value) {
        this.secLdap=value;
    }

    public String getTerLdap() {
        return this.terLdap;
    }

    public void setTerLdap(String value) {
        this.terLdap=value;
    }

    public int getWme() {
        return this.wme;
    }

    public void setWme(int value) {
        this.wme=value;
    }

    public int getWebPassthruEmail() {
        return this.webPassthruEmail;
    }

    public void setWebPassthruEmail(int value) {
        this.webPassthruEmail=value;
    }

    public int getPhoneSupport7920() {
        return this.phoneSupport7920;
    }

    public void setPhoneSupport7920(int value) {
        this.phoneSupport7920=value;
    }

    public boolean getWpa1Wpa2Support() {
        return this.wpa1Wpa2Support;
    }

    public void setWpa1Wpa2Support(boolean value) {
        this.wpa1Wpa2Support=value;
    }

    public boolean getWpa1Security() {
        return this.wpa1Security;
    }

    public void setWpa1Security(boolean value) {
        this.wpa1Security=value;
    }

    /**
     * The raw accessors hand out and accept the array itself, so a caller that changes the
     * returned bytes changes this template's value, which then flows to instances on the next
     * copy.
     */
    public byte[] getWpa1EncTypeRaw() {
        return this.wpa1EncType;
    }

    public void setWpa1EncTypeRaw(byte[] value) {
        this.wpa1EncType=value;
    }

    /**
     * Builds the string form with BitsUtil from the one-byte array, using the arguments "." and 1.
     * This string form, not the raw array, is what both copy methods pass to WlanConfig.
     */
    public String getWpa1EncType() 
    {
        return BitsUtil.getHexStringFromByteArray(this.wpa1EncType, ".",1 );
    }

    /**
     * Replaces the array with the one BitsUtil parses from the string, using the arguments 1 and
     * 1; the previous array object is dropped, not overwritten.
     */
    public void setWpa1EncType( String enc ) 
    {
        this.wpa1EncType = BitsUtil.getByteArrayFromHexString(enc, 1,1);
    }

    public boolean getWpa2Security() {
        return this.wpa2Security;
    }

    public void setWpa2Security(boolean value) {
        this.wpa2Security=value;
    }

    public byte[] getWpa2EncTypeRaw() {
        return this.wpa2EncType;
    }

    public void setWpa2EncTypeRaw(byte[] value) {
        this.wpa2EncType=value;
    }

    /**
     * Same string conversion as getWpa1EncType, applied to the WPA2 array.
     */
    public String getWpa2EncType() 
    {
        return BitsUtil.getHexStringFromByteArray(this.wpa2EncType, ".",1 );
    }

    /**
     * Same parsing as setWpa1EncType, replacing the WPA2 array.
     */
    public void setWpa2EncType( String enc ) 
    {
        this.wpa2EncType = BitsUtil.getByteArrayFromHexString(enc, 1,1);
    }

    public byte[] getAuthKeyMgmtModeRaw() {
        return this.authKeyMgmtMode;
    }

    public void setAuthKeyMgmtModeRaw(byte[] value) {
        this.authKeyMgmtMode=value;
    }

    /**
     * String form of the key-management flag byte, built the same way as the WPA encryption types.
     */
    public String getAuthKeyMgmtMode() 
    {
        return BitsUtil.getHexStringFromByteArray(this.authKeyMgmtMode, ".",1 );
    }

    /**
     * Parses the string into a new one-byte array for authKeyMgmtMode.
     */
    public void setAuthKeyMgmtMode( String mode ) 
    {
        this.authKeyMgmtMode = BitsUtil.getByteArrayFromHexString(mode, 1,1);
    }

    public int getPskFmt() {
        return this.pskFmt;
    }

    public void setPskFmt(int value) {
        this.pskFmt=value;
    }

    public String getPresharedKeyHex() {
        return this.presharedKeyHex;
    }

    public void setPresharedKeyHex(String value) {
        this.presharedKeyHex=value;
    }

    public boolean getAironetIESupport() {
        return this.aironetIESupport;
    }

    public void setAironetIESupport(boolean value) {
        this.aironetIESupport=value;
    }

    public boolean getCkipSecurity() {
        return this.ckipSecurity;
    }

    public void setCkipSecurity(boolean value) {
        this.ckipSecurity=value;
    }

    public int getCkipEncrType() {
        return this.ckipEncrType;
    }

    public void setCkipEncrType(int value) {
        this.ckipEncrType=value;
    }

    public int getCkipKeyFormat() {
        return this.ckipKeyFormat;
    }

    public void setCkipKeyFormat(int value) {
        this.ckipKeyFormat=value;
    }

    public int getCkipKeyIndex() {
        return this.ckipKeyIndex;
    }

    public void setCkipKeyIndex(int value) {
        this.ckipKeyIndex=value;
    }

    public String getCkipdefaultKey() {
        return this.ckipdefaultKey;
    }

    public void setCkipdefaultKey(String value) {
        this.ckipdefaultKey=value;
    }

    public boolean getCkipMMHMode() {
        return this.ckipMMHMode;
    }

    public void setCkipMMHMode(boolean value) {
        this.ckipMMHMode=value;
    }

    public boolean getCkipKPEnable() {
        return this.ckipKPEnable;
    }

    public void setCkipKPEnable(boolean value) {
        this.ckipKPEnable=value;
    }

    public boolean getMfpSigGenerator() {
        return this.mfpSigGenerator;
    }

    public void setMfpSigGenerator(boolean value) {
        this.mfpSigGenerator=value;
    }

    public int getMfpClientProtection() {
        return this.mfpClientProtection;
    }

    public void setMfpClientProtection(int value) {
        this.mfpClientProtection=value;
    }

    public int getMfpVersionReq() {
        return this.mfpVersionReq;
    }

    public void setMfpVersionReq(int value) {
        this.mfpVersionReq=value;
    }

    public boolean getReapLocalSwitching() {
        return this.reapLocalSwitching;
    }

    public void setReapLocalSwitching(boolean value) {
        this.reapLocalSwitching=value;
    }

    public String getWlanClientAclName() {
        return this.wlanClientAclName;
    }

    public void setWlanClientAclName(String value) {
        this.wlanClientAclName=value;
    }

    public String getProfileName() {
        return this.profileName;
    }

    public void setProfileName(String value) {
        this.profileName=value;
    }

    public String getAclName() {
        return this.aclName;
    }

    public void setAclName(String value) {
        this.aclName=value;
    }

    public boolean getWebRedirect() {
        return this.webRedirect;
    }

    public void setWebRedirect(boolean value) {
        this.webRedirect=value;
    }

    public int getPeer2peerblocking() {
        return this.peer2peerblocking;
    }

    public void setPeer2peerblocking(int value) {
        this.peer2peerblocking=value;
    }

    public boolean getIsWiredLan() {
        return this.isWiredLan;
    }

    public void setIsWiredLan(boolean value) {
        this.isWiredLan=value;
    }

    public String getIngressInterface() {
        return this.ingressInterface;
    }

    public void setIngressInterface(String value) {
        this.ingressInterface=value;
    }

    public boolean getDiagnosticsEnable() {
        return this.diagnosticsEnable;
    }

    public void setDiagnosticsEnable(boolean value) {
        this.diagnosticsEnable=value;
    }

    public boolean getGlobalWebAuth() {
        return this.globalWebAuth;
    }

    public void setGlobalWebAuth(boolean value) {
        this.globalWebAuth=value;
    }

    public int getWlanWebAuthType() {
        return this.wlanWebAuthType;
    }

    public void setWlanWebAuthType(int value) {
        this.wlanWebAuthType=value;
    }

    public String getWlanWebAuthLoginPage() {
        return this.wlanWebAuthLoginPage;
    }

    public void setWlanWebAuthLoginPage(String value) {
        this.wlanWebAuthLoginPage=value;
    }

    public String getWlanExternalRedirURL() {
        return this.wlanExternalRedirURL;
    }

    public void setWlanExternalRedirURL(String value) {
        this.wlanExternalRedirURL=value;
    }

    public String getWlanWebAuthLoginFailurePage() {
        return this.wlanWebAuthLoginFailurePage;
    }

    public void setWlanWebAuthLoginFailurePage(String value) {
        this.wlanWebAuthLoginFailurePage=value;
    }

    public String getWlanWebAuthLogoutPage() {
        return this.wlanWebAuthLogoutPage;
    }

    public void setWlanWebAuthLogoutPage(String value) {
        this.wlanWebAuthLogoutPage=value;
    }

    public boolean getSessionTimeoutBool() {
        return this.sessionTimeoutBool;
    }

    public void setSessionTimeoutBool(boolean value) {
        this.sessionTimeoutBool=value;
    }

    public boolean getNacSupport() {
        return this.nacSupport;
    }

    public void setNacSupport(boolean value) {
        this.nacSupport=value;
    }

    public int getDot11anDtim() {
        return this.dot11anDtim;
    }

    public void setDot11anDtim(int value) {
        this.dot11anDtim=value;
    }

    public int getDot11bgnDtim() {
        return this.dot11bgnDtim;
    }

    public void setDot11bgnDtim(int value) {
        this.dot11bgnDtim=value;
    }

    public boolean getVoipSnoopingEnabled() {
        return this.voipSnoopingEnabled;
    }

    public void setVoipSnoopingEnabled(boolean value) {
        this.voipSnoopingEnabled=value;
    }

    public boolean getCoverageHoleDetectionEnable() {
        return this.coverageHoleDetectionEnable;
    }

    public void setCoverageHoleDetectionEnable(boolean value) {
        this.coverageHoleDetectionEnable=value;
    }

    /**
     * Moves this template into a new partition mask and persists the change. It passes the mask to
     * TemplateObject first, then records it on this object, then saves; the declared exceptions
     * come from that chain.
     */
    @Override
    public void propagatePartitionMask(final PartitionMask mask)
            throws InternalException, ObjectNotFoundException,
            ValidationException  {
    	// The superclass handles the mask before this object's own mask is set and saved.
    	super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // Saves through the ObjectManager singleton after the mask is set, so the saved state
        // carries the new mask. The returned object is cast to WlanTemplateCG, so a save that
        // returned any other type would throw ClassCastException.
        WlanTemplateCG wt = (WlanTemplateCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Overwrites an existing instance with every value this template holds. The value list and its
     * order match buildInstanceForContainer, so a new setting has to be added to both methods or
     * the two paths will produce different instances.
     */
    @Override
    protected void reApplyTemplateToInstance(final TemplateInstance instance)
            throws InternalException  {
        // The instance must be a WlanConfig; anything else throws ClassCastException before any
        // field is changed.
        WlanConfig wlanConfig = (WlanConfig)instance;
        // The compliance state is set before the values are copied, and to the same 2 that
        // buildInstanceForContainer uses, so both paths leave an instance in the same compliance
        // state.
        wlanConfig.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );
        // Each value is read through this class's public getter rather than the field, so a
        // subclass that overrides a getter changes what instances receive.
        wlanConfig.setSsId(getSsId());
        wlanConfig.setSessionTimeout(getSessionTimeout());
        wlanConfig.setBlacklistTimeout(getBlacklistTimeout());
        wlanConfig.setBlacklistingCapability(getBlacklistingCapability());
        wlanConfig.setAdminStatus(getAdminStatus());
        wlanConfig.setQos(getQos());
        wlanConfig.setDhcpRequired(getDhcpRequired());
        wlanConfig.setDhcpServer(getDhcpServer());
        wlanConfig.setMacFiltering(getMacFiltering());
        wlanConfig.setWepSecurity(getWepSecurity());
        wlanConfig.setX8021Security(getX8021Security());
        wlanConfig.setWpaSecurity(getWpaSecurity());
        wlanConfig.setVpnSecurity(getVpnSecurity());
        wlanConfig.setVpnPassthroughSecurity(getVpnPassthroughSecurity());
        wlanConfig.setWebSecurity(getWebSecurity());
        wlanConfig.setWepEncrType(getWepEncrType());
        // The secret keys go across as plaintext from the decrypting getters. The first of these
        // calls may run decryptThisObject on the template as a side effect, and the instance
        // receives the decrypted value.
        wlanConfig.setWepDefaultKey( getWepDefaultKey() );
        wlanConfig.setWepKeyIndex(getWepKeyIndex());
        wlanConfig.setWepKeyFormat(getWepKeyFormat());
        wlanConfig.setX8021EncrType(getX8021EncrType());
        wlanConfig.setWpaEncrType(getWpaEncrType());
        wlanConfig.setVpnEncrType(getVpnEncrType());
        wlanConfig.setVpnAuthType(getVpnAuthType());
        wlanConfig.setVpnIkePhase1Mode(getVpnIkePhase1Mode());
        wlanConfig.setVpnIkeAuthMode(getVpnIkeAuthMode());
        wlanConfig.setVpnIkeDhGroup(getVpnIkeDhGroup());
        wlanConfig.setVpnIkeLifetime(getVpnIkeLifetime());
        wlanConfig.setVpnIkePresharedKey( getVpnIkePresharedKey() );
        wlanConfig.setVpnContivity(getVpnContivity());
        wlanConfig.setQotdServerAddr(getQotdServerAddr());
        wlanConfig.setVpnPassthroughIpAddress(getVpnPassthroughIpAddress());
        wlanConfig.setRadioPolicy(getRadioPolicy());
        wlanConfig.setWebPassthru(getWebPassthru());
        wlanConfig.setCraniteSecurity(getCraniteSecurity());
        wlanConfig.setAaaOverride(getAaaOverride());
        wlanConfig.setWpaAuthKeyMgmtMode(getWpaAuthKeyMgmtMode());
        // Both WPA key forms are copied one after the other, each through its own decrypting
        // getter.
        wlanConfig.setWpaAuthPresharedKey( getWpaAuthPresharedKey() );
        wlanConfig.setWpaAuthPresharedKeyHex( getWpaAuthPresharedKeyHex() );
        wlanConfig.setWepAllowSharedKeyAuth(getWepAllowSharedKeyAuth());
        wlanConfig.setFortressSecurity(getFortressSecurity());
        wlanConfig.setL2tpSecurity(getL2tpSecurity());
        wlanConfig.setBroadcastSSID(getBroadcastSSID());
        wlanConfig.setInterfaceName(getInterfaceName());
        wlanConfig.setExternalPolicyValidation(getExternalPolicyValidation());
        wlanConfig.setRsnSecurity(getRsnSecurity());
        wlanConfig.setRsnwpaCompatibility(getRsnwpaCompatibility());
        wlanConfig.setRsnAllowTkipClients(getRsnAllowTkipClients());
        wlanConfig.setRsnAuthKeyMgmtMode(getRsnAuthKeyMgmtMode());
        // The RSN keys are passed exactly as stored, with no decrypt step, because they have no
        // encrypted twin here.
        wlanConfig.setRsnAuthPresharedKey(getRsnAuthPresharedKey());
        wlanConfig.setRsnAuthPresharedKeyHex(getRsnAuthPresharedKeyHex());
        wlanConfig.setIpv6Bridging(getIpv6Bridging());
        wlanConfig.setLocalEapAuth(getLocalEapAuth());
        wlanConfig.setEapProfile(getEapProfile());
        wlanConfig.setPriAuth(getPriAuth());
        wlanConfig.setSecAuth(getSecAuth());
        wlanConfig.setTerAuth(getTerAuth());
        wlanConfig.setPriAcct(getPriAcct());
        wlanConfig.setSecAcct(getSecAcct());
        wlanConfig.setTerAcct(getTerAcct());
        wlanConfig.setPriLdap(getPriLdap());
        wlanConfig.setSecLdap(getSecLdap());
        wlanConfig.setTerLdap(getTerLdap());
        wlanConfig.setWme(getWme());
        wlanConfig.setWebPassthruEmail(getWebPassthruEmail());
        wlanConfig.setPhoneSupport7920(getPhoneSupport7920());
        wlanConfig.setWpa1Wpa2Support(getWpa1Wpa2Support());
        wlanConfig.setWpa1Security(getWpa1Security());
        // The flag bytes go across in their BitsUtil string form, so the instance receives a value
        // produced by getWpa1EncType, not a reference to this template's array.
        wlanConfig.setWpa1EncType(getWpa1EncType());
        wlanConfig.setWpa2Security(getWpa2Security());
        wlanConfig.setWpa2EncType(getWpa2EncType());
        wlanConfig.setAuthKeyMgmtMode(getAuthKeyMgmtMode());
        wlanConfig.setPskFmt(getPskFmt());
        wlanConfig.setPresharedKeyHex(getPresharedKeyHex());
        wlanConfig.setAironetIESupport(getAironetIESupport());
        wlanConfig.setCkipSecurity(getCkipSecurity());
        wlanConfig.setCkipEncrType(getCkipEncrType());
        wlanConfig.setCkipKeyFormat(getCkipKeyFormat());
        wlanConfig.setCkipKeyIndex(getCkipKeyIndex());
        wlanConfig.setCkipdefaultKey(getCkipdefaultKey());
        wlanConfig.setCkipMMHMode(getCkipMMHMode());
        wlanConfig.setCkipKPEnable(getCkipKPEnable());
        wlanConfig.setMfpSigGenerator(getMfpSigGenerator());
        wlanConfig.setMfpClientProtection(getMfpClientProtection());
        wlanConfig.setMfpVersionReq(getMfpVersionReq());
        wlanConfig.setReapLocalSwitching(getReapLocalSwitching());
        wlanConfig.setWlanClientAclName(getWlanClientAclName());
        wlanConfig.setProfileName(getProfileName());
        wlanConfig.setAclName(getAclName());
        wlanConfig.setWebRedirect(getWebRedirect());
        wlanConfig.setPeer2peerblocking(getPeer2peerblocking());
        wlanConfig.setIsWiredLan(getIsWiredLan());
        wlanConfig.setIngressInterface(getIngressInterface());
        wlanConfig.setDiagnosticsEnable(getDiagnosticsEnable());
        wlanConfig.setGlobalWebAuth(getGlobalWebAuth());
        wlanConfig.setWlanWebAuthType(getWlanWebAuthType());
        wlanConfig.setWlanWebAuthLoginPage(getWlanWebAuthLoginPage());
        wlanConfig.setWlanExternalRedirURL(getWlanExternalRedirURL());
        wlanConfig.setWlanWebAuthLoginFailurePage(getWlanWebAuthLoginFailurePage());
        wlanConfig.setWlanWebAuthLogoutPage(getWlanWebAuthLogoutPage());
        wlanConfig.setNacSupport(getNacSupport());
        wlanConfig.setDot11anDtim(getDot11anDtim());
        wlanConfig.setDot11bgnDtim(getDot11bgnDtim());
        wlanConfig.setVoipSnoopingEnabled(getVoipSnoopingEnabled());
        wlanConfig.setCoverageHoleDetectionEnable(getCoverageHoleDetectionEnable());

        // move an instance in provision state 2 on to provision state 3
        if (wlanConfig.getProvisionState() == 2)
        {
            // The check runs only after every value is copied. An instance in state 2 is advanced;
            // instances in any other provision state keep it.
            wlanConfig.setProvisionState(3);
        }
    }

    /**
     * Creates a new WlanConfig for one switch. It ties the instance to the switch and to this
     * template, then fills it with the same values, in the same order, as
     * reApplyTemplateToInstance.
     */
    @Override
    public TemplateInstance buildInstanceForContainer(final Switch sw) {
        // A new instance is built each call, and nothing in this method saves it; the caller
        // receives it unsaved.
        WlanConfig wlanConfig =new WlanConfig();
        // The switch becomes the parent, and the device IP address is taken from the switch, not
        // from the template.
        wlanConfig.setParent(sw);
        wlanConfig.setDeviceIpAddress(sw.getDeviceIpAddress());
        // The back-reference to this template is set here; reApplyTemplateToInstance does not set
        // it, so it assumes the instance is already linked.
        wlanConfig.setTemplate(this);
        wlanConfig.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );
        // The partition mask comes from the switch, not from this template, so the instance
        // follows the container's partition even if the template's mask differs.
        wlanConfig.setPartitionMask(sw.getPartitionMask());
        wlanConfig.setSsId(getSsId());
        wlanConfig.setSessionTimeout(getSessionTimeout());
        wlanConfig.setBlacklistTimeout(getBlacklistTimeout());
        wlanConfig.setBlacklistingCapability(getBlacklistingCapability());
        wlanConfig.setAdminStatus(getAdminStatus());
        wlanConfig.setQos(getQos());
        wlanConfig.setDhcpRequired(getDhcpRequired());
        wlanConfig.setDhcpServer(getDhcpServer());
        wlanConfig.setMacFiltering(getMacFiltering());
        wlanConfig.setWepSecurity(getWepSecurity());
        wlanConfig.setX8021Security(getX8021Security());
        wlanConfig.setWpaSecurity(getWpaSecurity());
        wlanConfig.setVpnSecurity(getVpnSecurity());
        wlanConfig.setVpnPassthroughSecurity(getVpnPassthroughSecurity());
        wlanConfig.setWebSecurity(getWebSecurity());
        wlanConfig.setWepEncrType(getWepEncrType());
        // Secrets are copied as decrypted plaintext, as in reApplyTemplateToInstance, so building
        // an instance can decrypt the template as a side effect.
        wlanConfig.setWepDefaultKey( getWepDefaultKey() );
        wlanConfig.setWepKeyIndex(getWepKeyIndex());
        wlanConfig.setWepKeyFormat(getWepKeyFormat());
        wlanConfig.setX8021EncrType(getX8021EncrType());
        wlanConfig.setWpaEncrType(getWpaEncrType());
        wlanConfig.setVpnEncrType(getVpnEncrType());
        wlanConfig.setVpnAuthType(getVpnAuthType());
        wlanConfig.setVpnIkePhase1Mode(getVpnIkePhase1Mode());
        wlanConfig.setVpnIkeAuthMode(getVpnIkeAuthMode());
        wlanConfig.setVpnIkeDhGroup(getVpnIkeDhGroup());
        wlanConfig.setVpnIkeLifetime(getVpnIkeLifetime());
        wlanConfig.setVpnIkePresharedKey( getVpnIkePresharedKey() );
        wlanConfig.setVpnContivity(getVpnContivity());
        wlanConfig.setQotdServerAddr(getQotdServerAddr());
        wlanConfig.setVpnPassthroughIpAddress(getVpnPassthroughIpAddress());
        wlanConfig.setRadioPolicy(getRadioPolicy());
        wlanConfig.setWebPassthru(getWebPassthru());
        wlanConfig.setCraniteSecurity(getCraniteSecurity());
        wlanConfig.setAaaOverride(getAaaOverride());
        wlanConfig.setWpaAuthKeyMgmtMode(getWpaAuthKeyMgmtMode());
        wlanConfig.setWpaAuthPresharedKey( getWpaAuthPresharedKey() );
        wlanConfig.setWpaAuthPresharedKeyHex( getWpaAuthPresharedKeyHex() );
        wlanConfig.setWepAllowSharedKeyAuth(getWepAllowSharedKeyAuth());
        wlanConfig.setFortressSecurity(getFortressSecurity());
        wlanConfig.setL2tpSecurity(getL2tpSecurity());
        wlanConfig.setBroadcastSSID(getBroadcastSSID());
        wlanConfig.setInterfaceName(getInterfaceName());
        wlanConfig.setExternalPolicyValidation(getExternalPolicyValidation());
        wlanConfig.setRsnSecurity(getRsnSecurity());
        wlanConfig.setRsnwpaCompatibility(getRsnwpaCompatibility());
        wlanConfig.setRsnAllowTkipClients(getRsnAllowTkipClients());
        wlanConfig.setRsnAuthKeyMgmtMode(getRsnAuthKeyMgmtMode());
        wlanConfig.setRsnAuthPresharedKey(getRsnAuthPresharedKey());
        wlanConfig.setRsnAuthPresharedKeyHex(getRsnAuthPresharedKeyHex());
        wlanConfig.setIpv6Bridging(getIpv6Bridging());
        wlanConfig.setLocalEapAuth(getLocalEapAuth());
        wlanConfig.setEapProfile(getEapProfile());
        wlanConfig.setPriAuth(getPriAuth());
        wlanConfig.setSecAuth(getSecAuth());
        wlanConfig.setTerAuth(getTerAuth());
        wlanConfig.setPriAcct(getPriAcct());
        wlanConfig.setSecAcct(getSecAcct());
        wlanConfig.setTerAcct(getTerAcct());
        wlanConfig.setPriLdap(getPriLdap());
        wlanConfig.setSecLdap(getSecLdap());
        wlanConfig.setTerLdap(getTerLdap());
        wlanConfig.setWme(getWme());
        wlanConfig.setWebPassthruEmail(getWebPassthruEmail());
        wlanConfig.setPhoneSupport7920(getPhoneSupport7920());
        wlanConfig.setWpa1Wpa2Support(getWpa1Wpa2Support());
        wlanConfig.setWpa1Security(getWpa1Security());
        // Flag bytes are passed in string form, so each new instance gets its own value rather
        // than this template's array.
        wlanConfig.setWpa1EncType(getWpa1EncType());
        wlanConfig.setWpa2Security(getWpa2Security());
        wlanConfig.setWpa2EncType(getWpa2EncType());
        wlanConfig.setAuthKeyMgmtMode(getAuthKeyMgmtMode());
        wlanConfig.setPskFmt(getPskFmt());
        wlanConfig.setPresharedKeyHex(getPresharedKeyHex());
        wlanConfig.setAironetIESupport(getAironetIESupport());
        wlanConfig.setCkipSecurity(getCkipSecurity());
        wlanConfig.setCkipEncrType(getCkipEncrType());
        wlanConfig.setCkipKeyFormat(getCkipKeyFormat());
        wlanConfig.setCkipKeyIndex(getCkipKeyIndex());
        wlanConfig.setCkipdefaultKey(getCkipdefaultKey());
        wlanConfig.setCkipMMHMode(getCkipMMHMode());
        wlanConfig.setCkipKPEnable(getCkipKPEnable());
        wlanConfig.setMfpSigGenerator(getMfpSigGenerator());
        wlanConfig.setMfpClientProtection(getMfpClientProtection());
        wlanConfig.setMfpVersionReq(getMfpVersionReq());
        wlanConfig.setReapLocalSwitching(getReapLocalSwitching());
        wlanConfig.setWlanClientAclName(getWlanClientAclName());
        wlanConfig.setProfileName(getProfileName());
        wlanConfig.setAclName(getAclName());
        wlanConfig.setWebRedirect(getWebRedirect());
        wlanConfig.setPeer2peerblocking(getPeer2peerblocking());
        wlanConfig.setIsWiredLan(getIsWiredLan());
        wlanConfig.setIngressInterface(getIngressInterface());
        wlanConfig.setDiagnosticsEnable(getDiagnosticsEnable());
        wlanConfig.setGlobalWebAuth(getGlobalWebAuth());
        wlanConfig.setWlanWebAuthType(getWlanWebAuthType());
        wlanConfig.setWlanWebAuthLoginPage(getWlanWebAuthLoginPage());
        wlanConfig.setWlanExternalRedirURL(getWlanExternalRedirURL());
        wlanConfig.setWlanWebAuthLoginFailurePage(getWlanWebAuthLoginFailurePage());
        wlanConfig.setWlanWebAuthLogoutPage(getWlanWebAuthLogoutPage());
        wlanConfig.setNacSupport(getNacSupport());
        wlanConfig.setDot11anDtim(getDot11anDtim());
        wlanConfig.setDot11bgnDtim(getDot11bgnDtim());
        wlanConfig.setVoipSnoopingEnabled(getVoipSnoopingEnabled());
        wlanConfig.setCoverageHoleDetectionEnable(getCoverageHoleDetectionEnable());
        // The provision state is never set here, so the new instance keeps whatever WlanConfig's
        // constructor gives it.
        return wlanConfig;
    }
}
