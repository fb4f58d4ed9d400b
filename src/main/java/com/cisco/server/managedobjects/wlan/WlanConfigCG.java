/*
 * Models one WLAN's stored configuration as an abstract base whose entity class is WlanConfig.
 * Fields start from DEFAULT_ constants, int settings hold ENUM_ codes, MIN_/MAX_ constants give
 * ranges, and upper-case String constants name each property's field. Three settings are one-byte
 * bit arrays, exposed both raw and as BitsUtil strings. buildTemplateObject copies the settings
 * into a new WlanTemplate, lookupTemplateObject fetches a stored template whose templateName
 * equals this profile name, and compliesWith compares the same settings one by one. The
 * schedule-detail list is created on first access, and propagatePartitionMask saves the object
 * after it takes a new mask.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so only subclasses are created. Every setter below stores its argument as given, with
 * no range, enum, length or null check. The MIN_, MAX_, MAX_LENGTH_ and ENUM_ limits declared here
 * are therefore not enforced by this class, and any validation must happen before values reach
 * these setters.
 */
public abstract class WlanConfigCG extends TemplateInstance {

  /**
   * Returns WlanConfig.class whatever the runtime subclass is, so any code that keys on
   * getEntityClass treats every subclass instance as that one type.
   */
  public Class<?> getEntityClass() {
    return WlanConfig.class;
  }

  /**
   * Entity name string; it equals the simple name of the class returned by getEntityClass.
   */
  public static final String CLASSNAME = "WlanConfig";
  /**
   * SSID length limit in characters; setSsId does not apply it. compliesWith compares SSIDs with
   * String.equals, so case matters: "Guest" and "guest" are different values.
   */
  public static final int MAX_LENGTH_SS_ID = 32;
  /**
   * The session timeout default 0 equals its minimum. The bounds are long while the field is int,
   * so a range check widens the int before comparing; the maximum 86400 fits easily in an int.
   */
  public static final int DEFAULT_SESSION_TIMEOUT = 0;
  public static final long MIN_SESSION_TIMEOUT = 0L;
  public static final long MAX_SESSION_TIMEOUT = 86400L;
  /**
   * Blacklist timeout defaults to 60 within 0 to 2147483647. That maximum is Integer.MAX_VALUE, so
   * every non-negative int the field can hold already lies inside the range, and only negative
   * values fall outside it.
   */
  public static final int DEFAULT_BLACKLIST_TIMEOUT = 60;
  public static final long MIN_BLACKLIST_TIMEOUT = 0L;
  public static final long MAX_BLACKLIST_TIMEOUT = 2147483647L;
  /**
   * Each on/off setting follows one pattern: a DEFAULT_ value, ENUM_ codes, and an ENUM_..._COUNT
   * that counts the codes rather than bounding them. Here the default 0 is DISABLE, as for most
   * switches in this class.
   */
  public static final int DEFAULT_BLACKLISTING_CAPABILITY = 0;
  public static final int ENUM_BLACKLISTING_CAPABILITY_DISABLE = 0;
  public static final int ENUM_BLACKLISTING_CAPABILITY_ENABLE = 1;
  public static final int ENUM_BLACKLISTING_CAPABILITY__COUNT = 2;
  /**
   * Admin status defaults to 0, ENUM_ADMIN_STATUS_DISABLE, so a newly constructed object holds the
   * disabled code until setAdminStatus(1) is called.
   */
  public static final int DEFAULT_ADMIN_STATUS = 0;
  public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
  public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
  public static final int ENUM_ADMIN_STATUS__COUNT = 2;
  /**
   * QoS defaults to 1, ENUM_QOS_SILVER, not to the lowest code. The codes run 0 to 3 with COUNT 4,
   * one of the enums here where COUNT happens to equal the largest code plus one.
   */
  public static final int DEFAULT_QOS = 1;
  public static final int ENUM_QOS_BRONZE = 0;
  public static final int ENUM_QOS_SILVER = 1;
  public static final int ENUM_QOS_GOLD = 2;
  public static final int ENUM_QOS_PLATINUM = 3;
  public static final int ENUM_QOS__COUNT = 4;
  public static final int DEFAULT_DHCP_REQUIRED = 0;
  public static final int ENUM_DHCP_REQUIRED_DISABLE = 0;
  public static final int ENUM_DHCP_REQUIRED_ENABLE = 1;
  public static final int ENUM_DHCP_REQUIRED__COUNT = 2;
  /**
   * Addresses are held as dotted strings. compliesWith compares them literally with equals, so two
   * spellings of the same address count as a mismatch. The same default string is used for the
   * QOTD and VPN passthrough addresses.
   */
  public static final String DEFAULT_DHCP_SERVER = "0.0.0.0";
  /**
   * MAC filtering defaults to 1, ENUM_MAC_FILTERING_ENABLE, unlike most on/off settings in this
   * class, which default to 0.
   */
  public static final int DEFAULT_MAC_FILTERING = 1;
  public static final int ENUM_MAC_FILTERING_DISABLE = 0;
  public static final int ENUM_MAC_FILTERING_ENABLE = 1;
  public static final int ENUM_MAC_FILTERING__COUNT = 2;
  public static final int DEFAULT_WEP_SECURITY = 0;
  public static final int ENUM_WEP_SECURITY_DISABLE = 0;
  public static final int ENUM_WEP_SECURITY_ENABLE = 1;
  public static final int ENUM_WEP_SECURITY__COUNT = 2;
  /**
   * WEP auth codes are 0, 1 and 128, yet COUNT is 3. COUNT cannot serve as an exclusive upper
   * bound: a check of value < COUNT would reject 128. Test membership against the listed codes
   * instead.
   */
  public static final int DEFAULT_WEP_AUTH_TYPE = 0;
  public static final int ENUM_WEP_AUTH_TYPE_OPEN_SYSTEM = 0;
  public static final int ENUM_WEP_AUTH_TYPE_SHARED_KEY = 1;
  public static final int ENUM_WEP_AUTH_TYPE_CISCO_LEAP = 128;
  public static final int ENUM_WEP_AUTH_TYPE__COUNT = 3;
  /**
   * WEP encryption defaults to 0, which is ENUM_WEP_ENCR_TYPE_WEP104, not ENUM_WEP_ENCR_TYPE_NONE
   * (1). The codes run 0 to 4 with COUNT 5.
   */
  public static final int DEFAULT_WEP_ENCR_TYPE = 0;
  public static final int ENUM_WEP_ENCR_TYPE_WEP104 = 0;
  public static final int ENUM_WEP_ENCR_TYPE_NONE = 1;
  public static final int ENUM_WEP_ENCR_TYPE_WEP40 = 2;
  public static final int ENUM_WEP_ENCR_TYPE_WEP128 = 3;
  public static final int ENUM_WEP_ENCR_TYPE_AESOCB128 = 4;
  public static final int ENUM_WEP_ENCR_TYPE__COUNT = 5;
  /**
   * Key index defaults to 0 and has no bounds constant. Key format defaults to 1,
   * ENUM_WEP_KEY_FORMAT_HEX, rather than UNKNOWN (0).
   */
  public static final int DEFAULT_WEP_KEY_INDEX = 0;
  public static final int DEFAULT_WEP_KEY_FORMAT = 1;
  public static final int ENUM_WEP_KEY_FORMAT_UNKNOWN = 0;
  public static final int ENUM_WEP_KEY_FORMAT_HEX = 1;
  public static final int ENUM_WEP_KEY_FORMAT_ASCII = 2;
  public static final int ENUM_WEP_KEY_FORMAT__COUNT = 3;
  /**
   * 802.1X security defaults to ENABLE (1). Its encryption codes 0, 2 and 3 skip 1, so COUNT 3
   * again counts members. They reuse the numbers the WEP encryption enum gives WEP104, WEP40 and
   * WEP128.
   */
  public static final int DEFAULT_X8021_SECURITY = 1;
  public static final int ENUM_X8021_SECURITY_DISABLE = 0;
  public static final int ENUM_X8021_SECURITY_ENABLE = 1;
  public static final int ENUM_X8021_SECURITY__COUNT = 2;
  public static final int DEFAULT_X8021_ENCR_TYPE = 0;
  public static final int ENUM_X8021_ENCR_TYPE_WEP104 = 0;
  public static final int ENUM_X8021_ENCR_TYPE_WEP40 = 2;
  public static final int ENUM_X8021_ENCR_TYPE_WEP128 = 3;
  public static final int ENUM_X8021_ENCR_TYPE__COUNT = 3;
  /**
   * WPA encryption defaults to 5, ENUM_WPA_ENCR_TYPE_TKIPMIC, its largest code. The codes are 0,
   * 2, 3 and 5 with COUNT 4.
   */
  public static final int DEFAULT_WPA_SECURITY = 0;
  public static final int ENUM_WPA_SECURITY_DISABLE = 0;
  public static final int ENUM_WPA_SECURITY_ENABLE = 1;
  public static final int ENUM_WPA_SECURITY__COUNT = 2;
  public static final int DEFAULT_WPA_ENCR_TYPE = 5;
  public static final int ENUM_WPA_ENCR_TYPE_WEP104 = 0;
  public static final int ENUM_WPA_ENCR_TYPE_WEP40 = 2;
  public static final int ENUM_WPA_ENCR_TYPE_WEP128 = 3;
  public static final int ENUM_WPA_ENCR_TYPE_TKIPMIC = 5;
  public static final int ENUM_WPA_ENCR_TYPE__COUNT = 4;
  /**
   * VPN security defaults to disabled, encryption to 0 (TRIPLE_DES) and authentication to 0
   * (HMAC_SHA1). NONE is 1 in both enums, so selecting it must be done explicitly.
   */
  public static final int DEFAULT_VPN_SECURITY = 0;
  public static final int ENUM_VPN_SECURITY_DISABLE = 0;
  public static final int ENUM_VPN_SECURITY_ENABLE = 1;
  public static final int ENUM_VPN_SECURITY__COUNT = 2;
  public static final int DEFAULT_VPN_ENCR_TYPE = 0;
  public static final int ENUM_VPN_ENCR_TYPE_TRIPLE_DES = 0;
  public static final int ENUM_VPN_ENCR_TYPE_NONE = 1;
  public static final int ENUM_VPN_ENCR_TYPE_DES = 2;
  public static final int ENUM_VPN_ENCR_TYPE_AES_CBC = 3;
  public static final int ENUM_VPN_ENCR_TYPE__COUNT = 4;
  public static final int DEFAULT_VPN_AUTH_TYPE = 0;
  public static final int ENUM_VPN_AUTH_TYPE_HMAC_SHA1 = 0;
  public static final int ENUM_VPN_AUTH_TYPE_NONE = 1;
  public static final int ENUM_VPN_AUTH_TYPE_HMAC_MD5 = 2;
  public static final int ENUM_VPN_AUTH_TYPE__COUNT = 3;
  /**
   * IKE auth modes are 0, 2 and 3 with COUNT 3. The default 0 is XAUTH_PRE_SHARED_KEY.
   */
  public static final int DEFAULT_VPN_IKE_AUTH_MODE = 0;
  public static final int ENUM_VPN_IKE_AUTH_MODE_XAUTH_PRE_SHARED_KEY = 0;
  public static final int ENUM_VPN_IKE_AUTH_MODE_CERTIFICATE = 2;
  public static final int ENUM_VPN_IKE_AUTH_MODE_PRE_SHARED_KEY = 3;
  public static final int ENUM_VPN_IKE_AUTH_MODE__COUNT = 3;
  /**
   * Phase 1 mode defaults to 1, MAIN; AGGRESSIVE is 0.
   */
  public static final int DEFAULT_VPN_IKE_PHASE1_MODE = 1;
  public static final int ENUM_VPN_IKE_PHASE1_MODE_AGGRESSIVE = 0;
  public static final int ENUM_VPN_IKE_PHASE1_MODE_MAIN = 1;
  public static final int ENUM_VPN_IKE_PHASE1_MODE__COUNT = 2;
  /**
   * IKE lifetime defaults to 57600, inside the range 1800 to 345600. Unlike the session and
   * blacklist timeouts, 0 lies outside this range.
   */
  public static final int DEFAULT_VPN_IKE_LIFETIME = 57600;
  public static final long MIN_VPN_IKE_LIFETIME = 1800L;
  public static final long MAX_VPN_IKE_LIFETIME = 345600L;
  /**
   * DH group codes are not ordered by group number: GROUP_2 is 0 and is the default, GROUP_1 is 1,
   * and GROUP_5 is 4, with COUNT 3.
   */
  public static final int DEFAULT_VPN_IKE_DH_GROUP = 0;
  public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_2 = 0;
  public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_1 = 1;
  public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_5 = 4;
  public static final int ENUM_VPN_IKE_DH_GROUP__COUNT = 3;
  public static final int DEFAULT_VPN_CONTIVITY = 0;
  public static final int ENUM_VPN_CONTIVITY_DISABLE = 0;
  public static final int ENUM_VPN_CONTIVITY_ENABLE = 1;
  public static final int ENUM_VPN_CONTIVITY__COUNT = 2;
  public static final String DEFAULT_QOTD_SERVER_ADDR = "0.0.0.0";
  /**
   * VPN passthrough pairs an on/off code with an address string that defaults to 0.0.0.0.
   * compliesWith checks both, so a template must agree on each.
   */
  public static final int DEFAULT_VPN_PASSTHROUGH_SECURITY = 0;
  public static final int ENUM_VPN_PASSTHROUGH_SECURITY_DISABLE = 0;
  public static final int ENUM_VPN_PASSTHROUGH_SECURITY_ENABLE = 1;
  public static final int ENUM_VPN_PASSTHROUGH_SECURITY__COUNT = 2;
  public static final String DEFAULT_VPN_PASSTHROUGH_IP_ADDRESS = "0.0.0.0";
  public static final int DEFAULT_WEB_SECURITY = 0;
  public static final int ENUM_WEB_SECURITY_DISABLE = 0;
  public static final int ENUM_WEB_SECURITY_ENABLE = 1;
  public static final int ENUM_WEB_SECURITY__COUNT = 2;
  /**
   * Radio policy codes do not follow declaration order: ALL is 0, B only 1, A only 2, G only 3,
   * then B+G 4, A+G 5 and A+B 6, with COUNT 7. Map values by constant name, never by position in
   * this list.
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
  /**
   * The interface name defaults to the literal "management". The field starts with it, so a new
   * object's interface name is non-null until setInterfaceName(null) is called.
   */
  public static final String DEFAULT_INTERFACE_NAME = "management";
  public static final int DEFAULT_AAA_OVERRIDE = 0;
  public static final int ENUM_AAA_OVERRIDE_DISABLE = 0;
  public static final int ENUM_AAA_OVERRIDE_ENABLE = 1;
  public static final int ENUM_AAA_OVERRIDE__COUNT = 2;
  /**
   * The WPA and RSN key-management modes are plain 0/1 codes, separate from the authKeyMgmtMode
   * bit array further down. Each is stored, copied into templates and compared independently of
   * the other.
   */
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
   * Broadcast SSID defaults to ENABLE (1), one of the few on/off settings here that starts
   * enabled.
   */
  public static final int DEFAULT_BROADCAST_SSID = 1;
  public static final int ENUM_BROADCAST_SSID_DISABLE = 0;
  public static final int ENUM_BROADCAST_SSID_ENABLE = 1;
  public static final int ENUM_BROADCAST_SSID__COUNT = 2;
  public static final int DEFAULT_EXTERNAL_POLICY_VALIDATION = 0;
  public static final int ENUM_EXTERNAL_POLICY_VALIDATION_DISABLE = 0;
  public static final int ENUM_EXTERNAL_POLICY_VALIDATION_ENABLE = 1;
  public static final int ENUM_EXTERNAL_POLICY_VALIDATION__COUNT = 2;
  public static final int DEFAULT_RSN_SECURITY = 0;
  public static final int ENUM_RSN_SECURITY_DISABLE = 0;
  public static final int ENUM_RSN_SECURITY_ENABLE = 1;
  public static final int ENUM_RSN_SECURITY__COUNT = 2;
  public static final int DEFAULT_RSNWPA_COMPATIBILITY = 0;
  public static final int ENUM_RSNWPA_COMPATIBILITY_DISABLE = 0;
  public static final int ENUM_RSNWPA_COMPATIBILITY_ENABLE = 1;
  public static final int ENUM_RSNWPA_COMPATIBILITY__COUNT = 2;
  /**
   * TKIP-client allowance uses NO/YES names rather than DISABLE/ENABLE, but the codes are the same
   * 0 and 1.
   */
  public static final int DEFAULT_RSN_ALLOW_TKIP_CLIENTS = 0;
  public static final int ENUM_RSN_ALLOW_TKIP_CLIENTS_NO = 0;
  public static final int ENUM_RSN_ALLOW_TKIP_CLIENTS_YES = 1;
  public static final int ENUM_RSN_ALLOW_TKIP_CLIENTS__COUNT = 2;
  public static final int DEFAULT_RSN_AUTH_KEY_MGMT_MODE = 0;
  public static final int ENUM_RSN_AUTH_KEY_MGMT_MODE_DISABLE = 0;
  public static final int ENUM_RSN_AUTH_KEY_MGMT_MODE_ENABLE = 1;
  public static final int ENUM_RSN_AUTH_KEY_MGMT_MODE__COUNT = 2;
  /**
   * IPv6 bridging has no DEFAULT_ constant; its field is initialised directly from
   * ENUM_IPV6_BRIDGING_DISABLE.
   */
  public static final int ENUM_IPV6_BRIDGING_DISABLE = 0;
  public static final int ENUM_IPV6_BRIDGING_ENABLE = 1;
  public static final int ENUM_IPV6_BRIDGING__COUNT = 2;
  /**
   * LDAP server defaults are the literal string "none", not null, so a new object's LDAP names are
   * non-null. compliesWith treats "none" and null as different, so a template holding null does
   * not match an instance left at this default.
   */
  public static final String DEFAULT_PRI_LDAP = "none";
  public static final String DEFAULT_SEC_LDAP = "none";
  public static final String DEFAULT_TER_LDAP = "none";
  /**
   * Local EAP defaults to false. The EAP profile default is the empty string, not null;
   * compliesWith distinguishes the two, so an empty-profile instance fails against a template
   * whose profile is null.
   */
  public static final boolean DEFAULT_LOCAL_EAP_AUTH = false;
  public static final String DEFAULT_EAP_PROFILE = "";
  /**
   * WME codes run 0 to 2 (DISABLED, ALLOWED, REQUIRED) with COUNT 3; the default is 0.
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
   * Phone support codes run 0 to 3. The highest, 3, is the combined client-and-AP setting; the
   * default is 0, DISABLED.
   */
  public static final int DEFAULT_PHONE_SUPPORT7920 = 0;
  public static final int ENUM_PHONE_SUPPORT7920_DISABLED = 0;
  public static final int ENUM_PHONE_SUPPORT7920_CLIENT_CAC = 1;
  public static final int ENUM_PHONE_SUPPORT7920_AP_CAC = 2;
  public static final int ENUM_PHONE_SUPPORT7920_CLIENT_AND_AP_CAC = 3;
  public static final int ENUM_PHONE_SUPPORT7920__COUNT = 4;
  /**
   * The BITMASK_ constants index bits in the one-byte arrays wpa1EncType, wpa2EncType and
   * authKeyMgmtMode. They are numbered 0, 1, 2 rather than 1, 2, 4, so they are bit positions, not
   * values to OR together.
   */
  public static final boolean DEFAULT_WPA1_WPA2_SUPPORT = false;
  public static final boolean DEFAULT_WPA1_SECURITY = false;
  public static final int BITMASK_WPA1_ENC_TYPE_WPA1_TKIP = 0;
  public static final int BITMASK_WPA1_ENC_TYPE_WPA1_AES = 1;
  public static final boolean DEFAULT_WPA2_SECURITY = false;
  public static final int BITMASK_WPA2_ENC_TYPE_WPA2_TKIP = 0;
  public static final int BITMASK_WPA2_ENC_TYPE_WPA2_AES = 1;
  public static final int BITMASK_AUTH_KEY_MGMT_MODE_DOT1_X = 0;
  public static final int BITMASK_AUTH_KEY_MGMT_MODE_CCKM = 1;
  public static final int BITMASK_AUTH_KEY_MGMT_MODE_PSK = 2;
  /**
   * PSK format codes start at 1: DEFAULT 1, HEX 2, ASCII 3. A value of 0 matches none of them; the
   * field default is 1.
   */
  public static final int DEFAULT_PSK_FMT = 1;
  public static final int ENUM_PSK_FMT_DEFAULT = 1;
  public static final int ENUM_PSK_FMT_HEX = 2;
  public static final int ENUM_PSK_FMT_ASCII = 3;
  public static final int ENUM_PSK_FMT__COUNT = 3;
  /**
   * presharedKeyHex starts at this fixed non-null string. A template whose value is null therefore
   * fails compliesWith against an instance still holding it.
   */
  public static final String DEFAULT_PRESHARED_KEY_HEX = "*********";
  /**
   * This IE support default is true, one of the few boolean defaults here that starts enabled.
   * CKIP security defaults to false.
   */
  public static final boolean DEFAULT_AIRONET_IESUPPORT = true;
  public static final boolean DEFAULT_CKIP_SECURITY = false;
  /**
   * CKIP encryption codes start at 1 (NONE, the default), then LEN40 2 and LEN104 3. Key format
   * likewise starts at 1, with DEFAULT as the default. The key index defaults to 0 and the default
   * key to the empty string.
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
   * The MFP signature generator defaults to false.
   */
  public static final boolean DEFAULT_MFP_SIG_GENERATOR = false;
  /**
   * MFP client protection codes start at 1: DISABLED 1, ENABLED 2, REQUIRED 3. The default 2 is
   * ENABLED, so a new object holds the enabled code.
   */
  public static final int DEFAULT_MFP_CLIENT_PROTECTION = 2;
  public static final int ENUM_MFP_CLIENT_PROTECTION_DISABLED = 1;
  public static final int ENUM_MFP_CLIENT_PROTECTION_ENABLED = 2;
  public static final int ENUM_MFP_CLIENT_PROTECTION_REQUIRED = 3;
  public static final int ENUM_MFP_CLIENT_PROTECTION__COUNT = 3;
  /**
   * MFP version requirement defaults to 1 and has no ENUM_ or range constants.
   */
  public static final int DEFAULT_MFP_VERSION_REQ = 1;
  public static final boolean DEFAULT_REAP_LOCAL_SWITCHING = false;
  /**
   * Length limits for the client ACL name and profile name, both 32 and not enforced by the
   * setters. The profile name is the key lookupTemplateObject matches on, so its exact text
   * matters there too.
   */
  public static final int MAX_LENGTH_WLAN_CLIENT_ACL_NAME = 32;
  public static final int MAX_LENGTH_PROFILE_NAME = 32;
  public static final boolean DEFAULT_WEB_REDIRECT = false;
  /**
   * Peer-to-peer blocking codes start at 1: DISABLE 1 (the default), DROP 2, FORWARD_UP 3.
   */
  public static final int DEFAULT_PEER2PEERBLOCKING = 1;
  public static final int ENUM_PEER2PEERBLOCKING_DISABLE = 1;
  public static final int ENUM_PEER2PEERBLOCKING_DROP = 2;
  public static final int ENUM_PEER2PEERBLOCKING_FORWARD_UP = 3;
  public static final int ENUM_PEER2PEERBLOCKING__COUNT = 3;
  public static final boolean DEFAULT_IS_WIRED_LAN = false;
  public static final boolean DEFAULT_DIAGNOSTICS_ENABLE = false;
  /**
   * Global web auth defaults to true. The per-WLAN web auth type codes start at 1 (DEFAULT, also
   * the default), then CUSTOMIZED 2 and EXTERNAL 3.
   */
  public static final boolean DEFAULT_GLOBAL_WEB_AUTH = true;
  public static final int DEFAULT_WLAN_WEB_AUTH_TYPE = 1;
  public static final int ENUM_WLAN_WEB_AUTH_TYPE_DEFAULT = 1;
  public static final int ENUM_WLAN_WEB_AUTH_TYPE_CUSTOMIZED = 2;
  public static final int ENUM_WLAN_WEB_AUTH_TYPE_EXTERNAL = 3;
  public static final int ENUM_WLAN_WEB_AUTH_TYPE__COUNT = 3;
  public static final long DEFAULT_DATE_IN_LONG = 0L;
  public static final boolean DEFAULT_NAC_SUPPORT = false;
  /**
   * DTIM periods for both bands share the range 1 to 255 and default to 1, the minimum; 0 is
   * outside the range.
   */
  public static final int DEFAULT_DOT11AN_DTIM = 1;
  public static final long MIN_DOT11AN_DTIM = 1L;
  public static final long MAX_DOT11AN_DTIM = 255L;
  public static final int DEFAULT_DOT11BGN_DTIM = 1;
  public static final long MIN_DOT11BGN_DTIM = 1L;
  public static final long MAX_DOT11BGN_DTIM = 255L;
  /**
   * Coverage hole detection defaults to true.
   */
  public static final boolean DEFAULT_COVERAGE_HOLE_DETECTION_ENABLE = true;
  /**
   * Numeric WLAN id, starting at 0. It appears in getObjectName but is neither copied into
   * templates nor compared, so instances with different ids can comply with the same template.
   */
  protected int wlanId = 0;
  /**
   * SSID, null until set. compliesWith treats null as a value in its own right: both null matches,
   * exactly one null does not.
   */
  protected String ssId = null;
  protected int sessionTimeout = DEFAULT_SESSION_TIMEOUT;
  protected int blacklistTimeout = DEFAULT_BLACKLIST_TIMEOUT;
  protected int blacklistingCapability = DEFAULT_BLACKLISTING_CAPABILITY;
  protected int adminStatus = DEFAULT_ADMIN_STATUS;
  protected int qos = DEFAULT_QOS;
  protected int dhcpRequired = DEFAULT_DHCP_REQUIRED;
  protected String dhcpServer = DEFAULT_DHCP_SERVER;
  /**
   * The mobile station count has no default constant and is left out of buildTemplateObject and
   * compliesWith, so it may differ per instance without affecting compliance.
   */
  protected int noOfMobileStations = 0;
  protected int macFiltering = DEFAULT_MAC_FILTERING;
  protected int wepSecurity = DEFAULT_WEP_SECURITY;
  /**
   * WEP auth type is likewise not copied by buildTemplateObject and not compared in compliesWith.
   */
  protected int wepAuthType = DEFAULT_WEP_AUTH_TYPE;
  protected int wepEncrType = DEFAULT_WEP_ENCR_TYPE;
  protected String wepDefaultKey = null;
  protected int wepKeyIndex = DEFAULT_WEP_KEY_INDEX;
  protected int wepKeyFormat = DEFAULT_WEP_KEY_FORMAT;
  protected int x8021Security = DEFAULT_X8021_SECURITY;
  protected int x8021EncrType = DEFAULT_X8021_ENCR_TYPE;
  protected int wpaSecurity = DEFAULT_WPA_SECURITY;
  protected int wpaEncrType = DEFAULT_WPA_ENCR_TYPE;
  protected int vpnSecurity = DEFAULT_VPN_SECURITY;
  protected int vpnEncrType = DEFAULT_VPN_ENCR_TYPE;
  protected int vpnAuthType = DEFAULT_VPN_AUTH_TYPE;
  protected int vpnIkeAuthMode = DEFAULT_VPN_IKE_AUTH_MODE;
  protected String vpnIkePresharedKey = null;
  /**
   * The preshared key size is stored apart from the key string; setting one does not update the
   * other. Only the key string takes part in template copying and comparison.
   */
  protected int vpnIkePresharedKeySize = 0;
  protected int vpnIkePhase1Mode = DEFAULT_VPN_IKE_PHASE1_MODE;
  protected int vpnIkeLifetime = DEFAULT_VPN_IKE_LIFETIME;
  protected int vpnIkeDhGroup = DEFAULT_VPN_IKE_DH_GROUP;
  protected int vpnContivity = DEFAULT_VPN_CONTIVITY;
  protected String qotdServerAddr = DEFAULT_QOTD_SERVER_ADDR;
  protected int vpnPassthroughSecurity = DEFAULT_VPN_PASSTHROUGH_SECURITY;
  protected String vpnPassthroughIpAddress = DEFAULT_VPN_PASSTHROUGH_IP_ADDRESS;
  protected int webSecurity = DEFAULT_WEB_SECURITY;
  protected int radioPolicy = DEFAULT_RADIO_POLICY;
  protected int webPassthru = DEFAULT_WEB_PASSTHRU;
  protected int craniteSecurity = DEFAULT_CRANITE_SECURITY;
  protected String interfaceName = DEFAULT_INTERFACE_NAME;
  protected String aclName = null;
  protected int aaaOverride = DEFAULT_AAA_OVERRIDE;
  protected int wpaAuthKeyMgmtMode = DEFAULT_WPA_AUTH_KEY_MGMT_MODE;
  protected String wpaAuthPresharedKey = null;
  protected String wpaAuthPresharedKeyHex = null;
  protected int wepAllowSharedKeyAuth = DEFAULT_WEP_ALLOW_SHARED_KEY_AUTH;
  protected int fortressSecurity = DEFAULT_FORTRESS_SECURITY;
  protected int l2tpSecurity = DEFAULT_L2TP_SECURITY;
  protected int broadcastSSID = DEFAULT_BROADCAST_SSID;
  protected int externalPolicyValidation = DEFAULT_EXTERNAL_POLICY_VALIDATION;
  protected int rsnSecurity = DEFAULT_RSN_SECURITY;
  protected int rsnwpaCompatibility = DEFAULT_RSNWPA_COMPATIBILITY;
  protected int rsnAllowTkipClients = DEFAULT_RSN_ALLOW_TKIP_CLIENTS;
  protected int rsnAuthKeyMgmtMode = DEFAULT_RSN_AUTH_KEY_MGMT_MODE;
  protected String rsnAuthPresharedKey = null;
  protected String rsnAuthPresharedKeyHex = null;
  /**
   * Starts from the DISABLE code (0), since no DEFAULT_ constant exists for this setting.
   */
  protected int ipv6Bridging = ENUM_IPV6_BRIDGING_DISABLE;
  protected String priAuth = null;
  protected String secAuth = null;
  protected String terAuth = null;
  protected String priAcct = null;
  protected String secAcct = null;
  protected String terAcct = null;
  protected String priLdap = DEFAULT_PRI_LDAP;
  protected String secLdap = DEFAULT_SEC_LDAP;
  protected String terLdap = DEFAULT_TER_LDAP;
  /**
   * The LDAP indexes start at 0 and are separate from the LDAP name strings above. Only the names
   * are copied into templates and compared.
   */
  protected int priLdapIndex = 0;
  protected int secLdapIndex = 0;
  protected int terLdapIndex = 0;
  protected boolean localEapAuth = DEFAULT_LOCAL_EAP_AUTH;
  protected String eapProfile = DEFAULT_EAP_PROFILE;
  protected int wme = DEFAULT_WME;
  protected int webPassthruEmail = DEFAULT_WEB_PASSTHRU_EMAIL;
  protected int phoneSupport7920 = DEFAULT_PHONE_SUPPORT7920;
  protected boolean wpa1Wpa2Support = DEFAULT_WPA1_WPA2_SUPPORT;
  protected boolean wpa1Security = DEFAULT_WPA1_SECURITY;
  /**
   * Each bit array starts as one zero byte, so no bits are set. The raw getter returns this same
   * array object, so writing into a returned raw array changes this object directly.
   */
  protected byte[] wpa1EncType = new byte[1];
  protected boolean wpa2Security = DEFAULT_WPA2_SECURITY;
  protected byte[] wpa2EncType = new byte[1];
  /**
   * Bits here are addressed by the BITMASK_AUTH_KEY_MGMT_MODE_ positions 0, 1 and 2. This array is
   * distinct from the int wpaAuthKeyMgmtMode and rsnAuthKeyMgmtMode codes.
   */
  protected byte[] authKeyMgmtMode = new byte[1];
  protected int pskFmt = DEFAULT_PSK_FMT;
  protected String presharedKeyHex = DEFAULT_PRESHARED_KEY_HEX;
  protected boolean aironetIESupport = DEFAULT_AIRONET_IESUPPORT;
  protected boolean ckipSecurity = DEFAULT_CKIP_SECURITY;
  protected int ckipEncrType = DEFAULT_CKIP_ENCR_TYPE;
  protected int ckipKeyFormat = DEFAULT_CKIP_KEY_FORMAT;
  protected int ckipKeyIndex = DEFAULT_CKIP_KEY_INDEX;
  protected String ckipdefaultKey = DEFAULT_CKIPDEFAULT_KEY;
  protected boolean ckipMMHMode = DEFAULT_CKIP_MMHMODE;
  protected boolean ckipKPEnable = DEFAULT_CKIP_KPENABLE;
  protected boolean mfpSigGenerator = DEFAULT_MFP_SIG_GENERATOR;
  protected int mfpClientProtection = DEFAULT_MFP_CLIENT_PROTECTION;
  protected int mfpVersionReq = DEFAULT_MFP_VERSION_REQ;
  protected boolean reapLocalSwitching = DEFAULT_REAP_LOCAL_SWITCHING;
  protected String wlanClientAclName = null;
  /**
   * The profile name plays three roles in this class. It is the value matched against templateName
   * in lookupTemplateObject, it is copied into built templates and compared, and it forms the
   * first part of getObjectName.
   */
  protected String profileName = null;
  protected boolean webRedirect = DEFAULT_WEB_REDIRECT;
  protected int peer2peerblocking = DEFAULT_PEER2PEERBLOCKING;
  protected boolean isWiredLan = DEFAULT_IS_WIRED_LAN;
  protected String ingressInterface = null;
  protected boolean diagnosticsEnable = DEFAULT_DIAGNOSTICS_ENABLE;
  protected boolean globalWebAuth = DEFAULT_GLOBAL_WEB_AUTH;
  protected int wlanWebAuthType = DEFAULT_WLAN_WEB_AUTH_TYPE;
  protected String wlanWebAuthLoginPage = null;
  protected String wlanExternalRedirURL = null;
  protected String wlanWebAuthLoginFailurePage = null;
  protected String wlanWebAuthLogoutPage = null;
  /**
   * Defaults to 0. It is neither compared in compliesWith nor copied into templates, so it can
   * change without affecting compliance.
   */
  protected long dateInLong = DEFAULT_DATE_IN_LONG;
  protected boolean nacSupport = DEFAULT_NAC_SUPPORT;
  protected int dot11anDtim = DEFAULT_DOT11AN_DTIM;
  protected int dot11bgnDtim = DEFAULT_DOT11BGN_DTIM;
  /**
   * VoIP snooping has no DEFAULT_ constant and starts false.
   */
  protected boolean voipSnoopingEnabled = false;
  protected boolean coverageHoleDetectionEnable = DEFAULT_COVERAGE_HOLE_DETECTION_ENABLE;
  /**
   * Backing list for schedule details. It stays null until getWlanScheduleDtls creates an empty
   * list, so read it through that method rather than directly.
   */
  protected List<ManagedObject> lazyWlanScheduleDtls;

  /**
   * Returns the field as it is, possibly null, with no detached handling. Callers who need a
   * usable list call getWlanScheduleDtls.
   */
  public List<ManagedObject> getLazyWlanScheduleDtls() {

    return lazyWlanScheduleDtls;
  }

  /**
   * Stores the reference itself, so later edits through the caller's list also show up here.
   */
  public void setLazyWlanScheduleDtls(List<ManagedObject> value) {
    lazyWlanScheduleDtls = value;
  }

  /**
   * Never returns null. A detached object takes its list from dereferenceCollection under the
   * property name wlanScheduleDtls; an attached one uses the lazy field. On an attached object,
   * repeated calls return the same list, so elements added to it stay.
   */
  public List<ManagedObject> getWlanScheduleDtls() {
    List<ManagedObject> result = null;
    // detached objects resolve the collection by name instead of the lazy field
    if (isDetached()) {
      result = dereferenceCollection("wlanScheduleDtls");
    } else {
      result = getLazyWlanScheduleDtls();
    }
    // Creating and storing an empty list is what lets addToWlanScheduleDtls work on an object
    // whose list was never set. With the field null, the add goes into this new list, which the
    // field then holds.
    if (result == null) {
      result = new ArrayList<ManagedObject>();
      setLazyWlanScheduleDtls(result);
    }
    return result;
  }

  /**
   * Same effect as setLazyWlanScheduleDtls. Passing null clears the list, so the next
   * getWlanScheduleDtls creates a fresh empty one.
   */
  public void setWlanScheduleDtls(List<ManagedObject> value) {
    setLazyWlanScheduleDtls(value);
  }

  /**
   * Goes through getWlanScheduleDtls, so the list is created first if absent. When that list is
   * the ArrayList created there, duplicates and null are both accepted.
   */
  public void addToWlanScheduleDtls(ManagedObject elem) {
    getWlanScheduleDtls().add(elem);
  }

  /**
   * List.remove(Object) drops only the first element equal to elem by equals, and does nothing if
   * none matches.
   */
  public void removeFromWlanScheduleDtls(ManagedObject elem) {
    getWlanScheduleDtls().remove(elem);
  }

  /**
   * Each property-name constant equals the name of the field it refers to, so renaming a field
   * means changing its constant too. This one names the field lazyWlanScheduleDtls, while
   * getWlanScheduleDtls dereferences under wlanScheduleDtls.
   */
  public static final String WLAN_SCHEDULE_DTLS = "lazyWlanScheduleDtls";
  public static final String WLAN_ID = "wlanId";
  public static final String SS_ID = "ssId";
  public static final String SESSION_TIMEOUT = "sessionTimeout";
  public static final String BLACKLIST_TIMEOUT = "blacklistTimeout";
  public static final String BLACKLISTING_CAPABILITY = "blacklistingCapability";
  public static final String ADMIN_STATUS = "adminStatus";
  public static final String QOS = "qos";
  public static final String DHCP_REQUIRED = "dhcpRequired";
  public static final String DHCP_SERVER = "dhcpServer";
  public static final String NO_OF_MOBILE_STATIONS = "noOfMobileStations";
  public static final String MAC_FILTERING = "macFiltering";
  public static final String WEP_SECURITY = "wepSecurity";
  public static final String WEP_AUTH_TYPE = "wepAuthType";
  public static final String WEP_ENCR_TYPE = "wepEncrType";
  public static final String WEP_DEFAULT_KEY = "wepDefaultKey";
  public static final String WEP_KEY_INDEX = "wepKeyIndex";
  public static final String WEP_KEY_FORMAT = "wepKeyFormat";
  public static final String X8021_SECURITY = "x8021Security";
  public static final String X8021_ENCR_TYPE = "x8021EncrType";
  public static final String WPA_SECURITY = "wpaSecurity";
  public static final String WPA_ENCR_TYPE = "wpaEncrType";
  public static final String VPN_SECURITY = "vpnSecurity";
  public static final String VPN_ENCR_TYPE = "vpnEncrType";
  public static final String VPN_AUTH_TYPE = "vpnAuthType";
  public static final String VPN_IKE_AUTH_MODE = "vpnIkeAuthMode";
  public static final String VPN_IKE_PRESHARED_KEY = "vpnIkePresharedKey";
  public static final String VPN_IKE_PRESHARED_KEY_SIZE = "vpnIkePresharedKeySize";
  public static final String VPN_IKE_PHASE1_MODE = "vpnIkePhase1Mode";
  public static final String VPN_IKE_LIFETIME = "vpnIkeLifetime";
  public static final String VPN_IKE_DH_GROUP = "vpnIkeDhGroup";
  public static final String VPN_CONTIVITY = "vpnContivity";
  public static final String QOTD_SERVER_ADDR = "qotdServerAddr";
  public static final String VPN_PASSTHROUGH_SECURITY = "vpnPassthroughSecurity";
  public static final String VPN_PASSTHROUGH_IP_ADDRESS = "vpnPassthroughIpAddress";
  public static final String WEB_SECURITY = "webSecurity";
  public static final String RADIO_POLICY = "radioPolicy";
  public static final String WEB_PASSTHRU = "webPassthru";
  public static final String CRANITE_SECURITY = "craniteSecurity";
  public static final String INTERFACE_NAME = "interfaceName";
  public static final String ACL_NAME = "aclName";
  public static final String AAA_OVERRIDE = "aaaOverride";
  public static final String WPA_AUTH_KEY_MGMT_MODE = "wpaAuthKeyMgmtMode";
  public static final String WPA_AUTH_PRESHARED_KEY = "wpaAuthPresharedKey";
  public static final String WPA_AUTH_PRESHARED_KEY_HEX = "wpaAuthPresharedKeyHex";
  public static final String WEP_ALLOW_SHARED_KEY_AUTH = "wepAllowSharedKeyAuth";
  public static final String FORTRESS_SECURITY = "fortressSecurity";
  public static final String L2TP_SECURITY = "l2tpSecurity";
  public static final String BROADCAST_SSID = "broadcastSSID";
  public static final String EXTERNAL_POLICY_VALIDATION = "externalPolicyValidation";
  public static final String RSN_SECURITY = "rsnSecurity";
  public static final String RSNWPA_COMPATIBILITY = "rsnwpaCompatibility";
  public static final String RSN_ALLOW_TKIP_CLIENTS = "rsnAllowTkipClients";
  public static final String RSN_AUTH_KEY_MGMT_MODE = "rsnAuthKeyMgmtMode";
  public static final String RSN_AUTH_PRESHARED_KEY = "rsnAuthPresharedKey";
  public static final String RSN_AUTH_PRESHARED_KEY_HEX = "rsnAuthPresharedKeyHex";
  public static final String IPV6_BRIDGING = "ipv6Bridging";
  public static final String PRI_AUTH = "priAuth";
  public static final String SEC_AUTH = "secAuth";
  public static final String TER_AUTH = "terAuth";
  public static final String PRI_ACCT = "priAcct";
  public static final String SEC_ACCT = "secAcct";
  public static final String TER_ACCT = "terAcct";
  public static final String PRI_LDAP = "priLdap";
  public static final String SEC_LDAP = "secLdap";
  public static final String TER_LDAP = "terLdap";
  public static final String PRI_LDAP_INDEX = "priLdapIndex";
  public static final String SEC_LDAP_INDEX = "secLdapIndex";
  public static final String TER_LDAP_INDEX = "terLdapIndex";
  public static final String LOCAL_EAP_AUTH = "localEapAuth";
  public static final String EAP_PROFILE = "eapProfile";
  public static final String WME = "wme";
  public static final String WEB_PASSTHRU_EMAIL = "webPassthruEmail";
  public static final String PHONE_SUPPORT7920 = "phoneSupport7920";
  public static final String WPA1_WPA2_SUPPORT = "wpa1Wpa2Support";
  public static final String WPA1_SECURITY = "wpa1Security";
  public static final String WPA1_ENC_TYPE = "wpa1EncType";
  public static final String WPA2_SECURITY = "wpa2Security";
  public static final String WPA2_ENC_TYPE = "wpa2EncType";
  public static final String AUTH_KEY_MGMT_MODE = "authKeyMgmtMode";
  public static final String PSK_FMT = "pskFmt";
  public static final String PRESHARED_KEY_HEX = "presharedKeyHex";
  public static final String AIRONET_IESUPPORT = "aironetIESupport";
  public static final String CKIP_SECURITY = "ckipSecurity";
  public static final String CKIP_ENCR_TYPE = "ckipEncrType";
  public static final String CKIP_KEY_FORMAT = "ckipKeyFormat";
  public static final String CKIP_KEY_INDEX = "ckipKeyIndex";
  public static final String CKIPDEFAULT_KEY = "ckipdefaultKey";
  public static final String CKIP_MMHMODE = "ckipMMHMode";
  public static final String CKIP_KPENABLE = "ckipKPEnable";
  public static final String MFP_SIG_GENERATOR = "mfpSigGenerator";
  public static final String MFP_CLIENT_PROTECTION = "mfpClientProtection";
  public static final String MFP_VERSION_REQ = "mfpVersionReq";
  public static final String REAP_LOCAL_SWITCHING = "reapLocalSwitching";
  public static final String WLAN_CLIENT_ACL_NAME = "wlanClientAclName";
  public static final String PROFILE_NAME = "profileName";
  public static final String WEB_REDIRECT = "webRedirect";
  public static final String PEER2PEERBLOCKING = "peer2peerblocking";
  public static final String IS_WIRED_LAN = "isWiredLan";
  public static final String INGRESS_INTERFACE = "ingressInterface";
  public static final String DIAGNOSTICS_ENABLE = "diagnosticsEnable";
  public static final String GLOBAL_WEB_AUTH = "globalWebAuth";
  public static final String WLAN_WEB_AUTH_TYPE = "wlanWebAuthType";
  public static final String WLAN_WEB_AUTH_LOGIN_PAGE = "wlanWebAuthLoginPage";
  public static final String WLAN_EXTERNAL_REDIR_URL = "wlanExternalRedirURL";
  public static final String WLAN_WEB_AUTH_LOGIN_FAILURE_PAGE = "wlanWebAuthLoginFailurePage";
  public static final String WLAN_WEB_AUTH_LOGOUT_PAGE = "wlanWebAuthLogoutPage";
  public static final String DATE_IN_LONG = "dateInLong";
  public static final String NAC_SUPPORT = "nacSupport";
  public static final String DOT11AN_DTIM = "dot11anDtim";
  public static final String DOT11BGN_DTIM = "dot11bgnDtim";
  public static final String VOIP_SNOOPING_ENABLED = "voipSnoopingEnabled";
  public static final String COVERAGE_HOLE_DETECTION_ENABLE = "coverageHoleDetectionEnable";

  public int getWlanId() {
    return this.wlanId;
  }

  /**
   * This setter, like every other one in the class, stores the argument directly. An id of 0, a
   * negative id or a duplicate id is accepted here.
   */
  public void setWlanId(int value) {
    this.wlanId = value;
  }

  public String getSsId() {
    return this.ssId;
  }

  /**
   * Accepts null and strings of any length; MAX_LENGTH_SS_ID is not applied.
   */
  public void setSsId(String value) {
    this.ssId = value;
  }

  public int getSessionTimeout() {
    return this.sessionTimeout;
  }

  /**
   * Stores the value unchecked. A negative or overlarge timeout is kept as given, because MIN_ and
   * MAX_SESSION_TIMEOUT are not consulted.
   */
  public void setSessionTimeout(int value) {
    this.sessionTimeout = value;
  }

  public int getBlacklistTimeout() {
    return this.blacklistTimeout;
  }

  public void setBlacklistTimeout(int value) {
    this.blacklistTimeout = value;
  }

  public int getBlacklistingCapability() {
    return this.blacklistingCapability;
  }

  public void setBlacklistingCapability(int value) {
    this.blacklistingCapability = value;
  }

  public int getAdminStatus() {
    return this.adminStatus;
  }

  public void setAdminStatus(int value) {
    this.adminStatus = value;
  }

  public int getQos() {
    return this.qos;
  }

  /**
   * Any int is stored, including codes outside 0 to 3.
   */
  public void setQos(int value) {
    this.qos = value;
  }

  public int getDhcpRequired() {
    return this.dhcpRequired;
  }

  public void setDhcpRequired(int value) {
    this.dhcpRequired = value;
  }

  public String getDhcpServer() {
    return this.dhcpServer;
  }

  public void setDhcpServer(String value) {
    this.dhcpServer = value;
  }

  public int getNoOfMobileStations() {
    return this.noOfMobileStations;
  }

  public void setNoOfMobileStations(int value) {
    this.noOfMobileStations = value;
  }

  public int getMacFiltering() {
    return this.macFiltering;
  }

  public void setMacFiltering(int value) {
    this.macFiltering = value;
  }

  public int getWepSecurity() {
    return this.wepSecurity;
  }

  public void setWepSecurity(int value) {
    this.wepSecurity = value;
  }

  public int getWepAuthType() {
    return this.wepAuthType;
  }

  public void setWepAuthType(int value) {
    this.wepAuthType = value;
  }

  public int getWepEncrType() {
    return this.wepEncrType;
  }

  public void setWepEncrType(int value) {
    this.wepEncrType = value;
  }

  public String getWepDefaultKey() {
    return this.wepDefaultKey;
  }

  public void setWepDefaultKey(String value) {
    this.wepDefaultKey = value;
  }

  public int getWepKeyIndex() {
    return this.wepKeyIndex;
  }

  public void setWepKeyIndex(int value) {
    this.wepKeyIndex = value;
  }

  public int getWepKeyFormat() {
    return this.wepKeyFormat;
  }

  public void setWepKeyFormat(int value) {
    this.wepKeyFormat = value;
  }

  public int getX8021Security() {
    return this.x8021Security;
  }

  public void setX8021Security(int value) {
    this.x8021Security = value;
  }

  public int getX8021EncrType() {
    return this.x8021EncrType;
  }

  public void setX8021EncrType(int value) {
    this.x8021EncrType = value;
  }

  public int getWpaSecurity() {
    return this.wpaSecurity;
  }

  public void setWpaSecurity(int value) {
    this.wpaSecurity = value;
  }

  public int getWpaEncrType() {
    return this.wpaEncrType;
  }

  public void setWpaEncrType(int value) {
    this.wpaEncrType = value;
  }

  public int getVpnSecurity() {
    return this.vpnSecurity;
  }

  public void setVpnSecurity(int value) {
    this.vpnSecurity = value;
  }

  public int getVpnEncrType() {
    return this.vpnEncrType;
  }

  public void setVpnEncrType(int value) {
    this.vpnEncrType = value;
  }

  public int getVpnAuthType() {
    return this.vpnAuthType;
  }

  public void setVpnAuthType(int value) {
    this.vpnAuthType = value;
  }

  public int getVpnIkeAuthMode() {
    return this.vpnIkeAuthMode;
  }

  public void setVpnIkeAuthMode(int value) {
    this.vpnIkeAuthMode = value;
  }

  public String getVpnIkePresharedKey() {
    return this.vpnIkePresharedKey;
  }

  public void setVpnIkePresharedKey(String value) {
    this.vpnIkePresharedKey = value;
  }

  public int getVpnIkePresharedKeySize() {
    return this.vpnIkePresharedKeySize;
  }

  public void setVpnIkePresharedKeySize(int value) {
    this.vpnIkePresharedKeySize = value;
  }

  public int getVpnIkePhase1Mode() {
    return this.vpnIkePhase1Mode;
  }

  public void setVpnIkePhase1Mode(int value) {
    this.vpnIkePhase1Mode = value;
  }

  public int getVpnIkeLifetime() {
    return this.vpnIkeLifetime;
  }

  /**
   * The 1800 to 345600 lifetime range is not applied, so 0 is stored as given.
   */
  public void setVpnIkeLifetime(int value) {
    this.vpnIkeLifetime = value;
  }

  public int getVpnIkeDhGroup() {
    return this.vpnIkeDhGroup;
  }

  public void setVpnIkeDhGroup(int value) {
    this.vpnIkeDhGroup = value;
  }

  public int getVpnContivity() {
    return this.vpnContivity;
  }

  public void setVpnContivity(int value) {
    this.vpnContivity = value;
  }

  public String getQotdServerAddr() {
    return this.qotdServerAddr;
  }

  public void setQotdServerAddr(String value) {
    this.qotdServerAddr = value;
  }

  public int getVpnPassthroughSecurity() {
    return this.vpnPassthroughSecurity;
  }

  public void setVpnPassthroughSecurity(int value) {
    this.vpnPassthroughSecurity = value;
  }

  public String getVpnPassthroughIpAddress() {
    return this.vpnPassthroughIpAddress;
  }

  public void setVpnPassthroughIpAddress(String value) {
    this.vpnPassthroughIpAddress = value;
  }

  public int getWebSecurity() {
    return this.webSecurity;
  }

  public void setWebSecurity(int value) {
    this.webSecurity = value;
  }

  public int getRadioPolicy() {
    return this.radioPolicy;
  }

  public void setRadioPolicy(int value) {
    this.radioPolicy = value;
  }

  public int getWebPassthru() {
    return this.webPassthru;
  }

  public void setWebPassthru(int value) {
    this.webPassthru = value;
  }

  public int getCraniteSecurity() {
    return this.craniteSecurity;
  }

  public void setCraniteSecurity(int value) {
    this.craniteSecurity = value;
  }

  public String getInterfaceName() {
    return this.interfaceName;
  }

  public void setInterfaceName(String value) {
    this.interfaceName = value;
  }

  public String getAclName() {
    return this.aclName;
  }

  public void setAclName(String value) {
    this.aclName = value;
  }

  public int getAaaOverride() {
    return this.aaaOverride;
  }

  public void setAaaOverride(int value) {
    this.aaaOverride = value;
  }

  public int getWpaAuthKeyMgmtMode() {
    return this.wpaAuthKeyMgmtMode;
  }

  public void setWpaAuthKeyMgmtMode(int value) {
    this.wpaAuthKeyMgmtMode = value;
  }

  public String getWpaAuthPresharedKey() {
    return this.wpaAuthPresharedKey;
  }

  public void setWpaAuthPresharedKey(String value) {
    this.wpaAuthPresharedKey = value;
  }

  public String getWpaAuthPresharedKeyHex() {
    return this.wpaAuthPresharedKeyHex;
  }

  public void setWpaAuthPresharedKeyHex(String value) {
    this.wpaAuthPresharedKeyHex = value;
  }

  public int getWepAllowSharedKeyAuth() {
    return this.wepAllowSharedKeyAuth;
  }

  public void setWepAllowSharedKeyAuth(int value) {
    this.wepAllowSharedKeyAuth = value;
  }

  public int getFortressSecurity() {
    return this.fortressSecurity;
  }

  public void setFortressSecurity(int value) {
    this.fortressSecurity = value;
  }

  public int getL2tpSecurity() {
    return this.l2tpSecurity;
  }

  public void setL2tpSecurity(int value) {
    this.l2tpSecurity = value;
  }

  public int getBroadcastSSID() {
    return this.broadcastSSID;
  }

  public void setBroadcastSSID(int value) {
    this.broadcastSSID = value;
  }

  public int getExternalPolicyValidation() {
    return this.externalPolicyValidation;
  }

  public void setExternalPolicyValidation(int value) {
    this.externalPolicyValidation = value;
  }

  public int getRsnSecurity() {
    return this.rsnSecurity;
  }

  public void setRsnSecurity(int value) {
    this.rsnSecurity = value;
  }

  public int getRsnwpaCompatibility() {
    return this.rsnwpaCompatibility;
  }

  public void setRsnwpaCompatibility(int value) {
    this.rsnwpaCompatibility = value;
  }

  public int getRsnAllowTkipClients() {
    return this.rsnAllowTkipClients;
  }

  public void setRsnAllowTkipClients(int value) {
    this.rsnAllowTkipClients = value;
  }

  public int getRsnAuthKeyMgmtMode() {
    return this.rsnAuthKeyMgmtMode;
  }

  public void setRsnAuthKeyMgmtMode(int value) {
    this.rsnAuthKeyMgmtMode = value;
  }

  public String getRsnAuthPresharedKey() {
    return this.rsnAuthPresharedKey;
  }

  public void setRsnAuthPresharedKey(String value) {
    this.rsnAuthPresharedKey = value;
  }

  public String getRsnAuthPresharedKeyHex() {
    return this.rsnAuthPresharedKeyHex;
  }

  public void setRsnAuthPresharedKeyHex(String value) {
    this.rsnAuthPresharedKeyHex = value;
  }

  public int getIpv6Bridging() {
    return this.ipv6Bridging;
  }

  public void setIpv6Bridging(int value) {
    this.ipv6Bridging = value;
  }

  public String getPriAuth() {
    return this.priAuth;
  }

  public void setPriAuth(String value) {
    this.priAuth = value;
  }

  public String getSecAuth() {
    return this.secAuth;
  }

  public void setSecAuth(String value) {
    this.secAuth = value;
  }

  public String getTerAuth() {
    return this.terAuth;
  }

  public void setTerAuth(String value) {
    this.terAuth = value;
  }

  public String getPriAcct() {
    return this.priAcct;
  }

  public void setPriAcct(String value) {
    this.priAcct = value;
  }

  public String getSecAcct() {
    return this.secAcct;
  }

  public void setSecAcct(String value) {
    this.secAcct = value;
  }

  public String getTerAcct() {
    return this.terAcct;
  }

  public void setTerAcct(String value) {
    this.terAcct = value;
  }

  public String getPriLdap() {
    return this.priLdap;
  }

  public void setPriLdap(String value) {
    this.priLdap = value;
  }

  public String getSecLdap() {
    return this.secLdap;
  }

  public void setSecLdap(String value) {
    this.secLdap = value;
  }

  public String getTerLdap() {
    return this.terLdap;
  }

  public void setTerLdap(String value) {
    this.terLdap = value;
  }

  public int getPriLdapIndex() {
    return this.priLdapIndex;
  }

  public void setPriLdapIndex(int value) {
    this.priLdapIndex = value;
  }

  public int getSecLdapIndex() {
    return this.secLdapIndex;
  }

  public void setSecLdapIndex(int value) {
    this.secLdapIndex = value;
  }

  public int getTerLdapIndex() {
    return this.terLdapIndex;
  }

  public void setTerLdapIndex(int value) {
    this.terLdapIndex = value;
  }

  public boolean getLocalEapAuth() {
    return this.localEapAuth;
  }

  public void setLocalEapAuth(boolean value) {
    this.localEapAuth = value;
  }

  public String getEapProfile() {
    return this.eapProfile;
  }

  public void setEapProfile(String value) {
    this.eapProfile = value;
  }

  public int getWme() {
    return this.wme;
  }

  public void setWme(int value) {
    this.wme = value;
  }

  public int getWebPassthruEmail() {
    return this.webPassthruEmail;
  }

  public void setWebPassthruEmail(int value) {
    this.webPassthruEmail = value;
  }

  public int getPhoneSupport7920() {
    return this.phoneSupport7920;
  }

  public void setPhoneSupport7920(int value) {
    this.phoneSupport7920 = value;
  }

  public boolean getWpa1Wpa2Support() {
    return this.wpa1Wpa2Support;
  }

  public void setWpa1Wpa2Support(boolean value) {
    this.wpa1Wpa2Support = value;
  }

  public boolean getWpa1Security() {
    return this.wpa1Security;
  }

  public void setWpa1Security(boolean value) {
    this.wpa1Security = value;
  }

  /**
   * Returns the field's own array, not a copy, so changes made through it alter this object's
   * state and its string form.
   */
  public byte[] getWpa1EncTypeRaw() {
    return this.wpa1EncType;
  }

  /**
   * Stores the reference; the caller and this object then share one array.
   */
  public void setWpa1EncTypeRaw(byte[] value) {
    this.wpa1EncType = value;
  }

  /**
   * Renders the one-byte array as a string through BitsUtil, with "." and 1 as its further
   * arguments. Templates receive this string form, and compliesWith compares it, rather than the
   * array itself.
   */
  public String getWpa1EncType() {
    return BitsUtil.getHexStringFromByteArray(this.wpa1EncType, ".", 1);
  }

  /**
   * Replaces the field with the array BitsUtil builds from the string. A raw array obtained
   * earlier is then no longer the one this object holds, so later writes to it have no effect
   * here.
   */
  public void setWpa1EncType(String value) {
    this.wpa1EncType = BitsUtil.getByteArrayFromHexString(value, 1, 1);
  }

  public boolean getWpa2Security() {
    return this.wpa2Security;
  }

  public void setWpa2Security(boolean value) {
    this.wpa2Security = value;
  }

  public byte[] getWpa2EncTypeRaw() {
    return this.wpa2EncType;
  }

  public void setWpa2EncTypeRaw(byte[] value) {
    this.wpa2EncType = value;
  }

  public String getWpa2EncType() {
    return BitsUtil.getHexStringFromByteArray(this.wpa2EncType, ".", 1);
  }

  public void setWpa2EncType(String value) {
    this.wpa2EncType = BitsUtil.getByteArrayFromHexString(value, 1, 1);
  }

  public byte[] getAuthKeyMgmtModeRaw() {
    return this.authKeyMgmtMode;
  }

  public void setAuthKeyMgmtModeRaw(byte[] value) {
    this.authKeyMgmtMode = value;
  }

  /**
   * Same string form as the WPA arrays, produced from the authKeyMgmtMode bits with the same
   * BitsUtil call.
   */
  public String getAuthKeyMgmtMode() {
    return BitsUtil.getHexStringFromByteArray(this.authKeyMgmtMode, ".", 1);
  }

  public void setAuthKeyMgmtMode(String value) {
    this.authKeyMgmtMode = BitsUtil.getByteArrayFromHexString(value, 1, 1);
  }

  public int getPskFmt() {
    return this.pskFmt;
  }

  public void setPskFmt(int value) {
    this.pskFmt = value;
  }

  public String getPresharedKeyHex() {
    return this.presharedKeyHex;
  }

  /**
   * Overwrites the non-null starting value; passing null makes the field null, which compliesWith
   * then treats as a distinct value.
   */
  public void setPresharedKeyHex(String value) {
    this.presharedKeyHex = value;
  }

  public boolean getAironetIESupport() {
    return this.aironetIESupport;
  }

  public void setAironetIESupport(boolean value) {
    this.aironetIESupport = value;
  }

  public boolean getCkipSecurity() {
    return this.ckipSecurity;
  }

  public void setCkipSecurity(boolean value) {
    this.ckipSecurity = value;
  }

  public int getCkipEncrType() {
    return this.ckipEncrType;
  }

  public void setCkipEncrType(int value) {
    this.ckipEncrType = value;
  }

  public int getCkipKeyFormat() {
    return this.ckipKeyFormat;
  }

  public void setCkipKeyFormat(int value) {
    this.ckipKeyFormat = value;
  }

  public int getCkipKeyIndex() {
    return this.ckipKeyIndex;
  }

  public void setCkipKeyIndex(int value) {
    this.ckipKeyIndex = value;
  }

  public String getCkipdefaultKey() {
    return this.ckipdefaultKey;
  }

  public void setCkipdefaultKey(String value) {
    this.ckipdefaultKey = value;
  }

  public boolean getCkipMMHMode() {
    return this.ckipMMHMode;
  }

  public void setCkipMMHMode(boolean value) {
    this.ckipMMHMode = value;
  }

  public boolean getCkipKPEnable() {
    return this.ckipKPEnable;
  }

  public void setCkipKPEnable(boolean value) {
    this.ckipKPEnable = value;
  }

  public boolean getMfpSigGenerator() {
    return this.mfpSigGenerator;
  }

  public void setMfpSigGenerator(boolean value) {
    this.mfpSigGenerator = value;
  }

  public int getMfpClientProtection() {
    return this.mfpClientProtection;
  }

  public void setMfpClientProtection(int value) {
    this.mfpClientProtection = value;
  }

  public int getMfpVersionReq() {
    return this.mfpVersionReq;
  }

  public void setMfpVersionReq(int value) {
    this.mfpVersionReq = value;
  }

  public boolean getReapLocalSwitching() {
    return this.reapLocalSwitching;
  }

  public void setReapLocalSwitching(boolean value) {
    this.reapLocalSwitching = value;
  }

  public String getWlanClientAclName() {
    return this.wlanClientAclName;
  }

  public void setWlanClientAclName(String value) {
    this.wlanClientAclName = value;
  }

  public String getProfileName() {
    return this.profileName;
  }

  /**
   * Changing the profile name also changes which template lookupTemplateObject finds and the text
   * getObjectName produces.
   */
  public void setProfileName(String value) {
    this.profileName = value;
  }

  public boolean getWebRedirect() {
    return this.webRedirect;
  }

  public void setWebRedirect(boolean value) {
    this.webRedirect = value;
  }

  public int getPeer2peerblocking() {
    return this.peer2peerblocking;
  }

  public void setPeer2peerblocking(int value) {
    this.peer2peerblocking = value;
  }

  public boolean getIsWiredLan() {
    return this.isWiredLan;
  }

  public void setIsWiredLan(boolean value) {
    this.isWiredLan = value;
  }

  public String getIngressInterface() {
    return this.ingressInterface;
  }

  public void setIngressInterface(String value) {
    this.ingressInterface = value;
  }

  public boolean getDiagnosticsEnable() {
    return this.diagnosticsEnable;
  }

  public void setDiagnosticsEnable(boolean value) {
    this.diagnosticsEnable = value;
  }

  public boolean getGlobalWebAuth() {
    return this.globalWebAuth;
  }

  public void setGlobalWebAuth(boolean value) {
    this.globalWebAuth = value;
  }

  public int getWlanWebAuthType() {
    return this.wlanWebAuthType;
  }

  /**
   * Codes start at 1, so 0 is not one of the listed web auth types, but it is stored all the same.
   */
  public void setWlanWebAuthType(int value) {
    this.wlanWebAuthType = value;
  }

  public String getWlanWebAuthLoginPage() {
    return this.wlanWebAuthLoginPage;
  }

  public void setWlanWebAuthLoginPage(String value) {
    this.wlanWebAuthLoginPage = value;
  }

  public String getWlanExternalRedirURL() {
    return this.wlanExternalRedirURL;
  }

  public void setWlanExternalRedirURL(String value) {
    this.wlanExternalRedirURL = value;
  }

  public String getWlanWebAuthLoginFailurePage() {
    return this.wlanWebAuthLoginFailurePage;
  }

  public void setWlanWebAuthLoginFailurePage(String value) {
    this.wlanWebAuthLoginFailurePage = value;
  }

  public String getWlanWebAuthLogoutPage() {
    return this.wlanWebAuthLogoutPage;
  }

  public void setWlanWebAuthLogoutPage(String value) {
    this.wlanWebAuthLogoutPage = value;
  }

  public long getDateInLong() {
    return this.dateInLong;
  }

  public void setDateInLong(long value) {
    this.dateInLong = value;
  }

  public boolean getNacSupport() {
    return this.nacSupport;
  }

  public void setNacSupport(boolean value) {
    this.nacSupport = value;
  }

  public int getDot11anDtim() {
    return this.dot11anDtim;
  }

  public void setDot11anDtim(int value) {
    this.dot11anDtim = value;
  }

  public int getDot11bgnDtim() {
    return this.dot11bgnDtim;
  }

  /**
   * The 1 to 255 DTIM range is not applied here.
   */
  public void setDot11bgnDtim(int value) {
    this.dot11bgnDtim = value;
  }

  public boolean getVoipSnoopingEnabled() {
    return this.voipSnoopingEnabled;
  }

  public void setVoipSnoopingEnabled(boolean value) {
    this.voipSnoopingEnabled = value;
  }

  public boolean getCoverageHoleDetectionEnable() {
    return this.coverageHoleDetectionEnable;
  }

  public void setCoverageHoleDetectionEnable(boolean value) {
    this.coverageHoleDetectionEnable = value;
  }

  /**
   * The superclass runs first, then this object takes the new mask and is saved through
   * ObjectManager, so the mask is persisted with it. InternalException, ObjectNotFoundException
   * and ValidationException from either step reach the caller. If the superclass call throws, the
   * mask is not set and nothing is saved.
   */
  @Override
  public void propagatePartitionMask(PartitionMask newPmask) throws InternalException, ObjectNotFoundException,
      ValidationException {
    super.propagatePartitionMask(newPmask);
    // Setting the mask before saving is what makes the saved state carry the new mask; reversing
    // the two steps would save the old one.
    setPartitionMask(newPmask);
    // persist the object with its new partition mask
    WlanConfigCG mo = (WlanConfigCG) ObjectManager.getInstance().saveObject(this);
  }

  /**
   * Builds "WLAN " + profile name + "/" + id. For example, profile "guest" with id 3 gives "WLAN
   * guest/3". A null profile name is appended by StringBuilder as the text "null", giving "WLAN
   * null/3".
   */
  public String getObjectName() {
    StringBuilder s = new StringBuilder();
    s.append("WLAN ");
    s.append(getProfileName());
    s.append("/" + getWlanId());
    return s.toString();
  }

  /**
   * Returns true only when every setting that buildTemplateObject copies equals the template's
   * value. Settings that are never copied, such as wlanId, noOfMobileStations, wepAuthType,
   * vpnIkePresharedKeySize, the LDAP indexes, dateInLong and the schedule list, are ignored. A
   * template built from this object therefore complies with it, provided WlanTemplate's accessors
   * return what was stored.
   */
  public boolean compliesWith(TemplateObject template) {
    // A template of any other type never complies. A null template also fails the instanceof test,
    // so the method returns false rather than throwing.
    if (!(template instanceof WlanTemplate))
      return false;
    WlanTemplate wt = (WlanTemplate) template;
    // Null-safe string comparison, repeated for every String setting. Template null with instance
    // non-null fails; template non-null must equal the instance value; both null pass. Example:
    // template "lab" against instance null fails through equals, because "lab".equals(null) is
    // false.
    if (wt.getSsId() == null && getSsId() != null || wt.getSsId() != null && !wt.getSsId().equals(getSsId()))
      return false;
    // int and boolean settings are compared with !=, so any different code fails, even one the
    // setter accepted outside the ENUM_ list.
    if (wt.getSessionTimeout() != getSessionTimeout())
      return false;
    if (wt.getBlacklistTimeout() != getBlacklistTimeout())
      return false;
    if (wt.getBlacklistingCapability() != getBlacklistingCapability())
      return false;
    if (wt.getAdminStatus() != getAdminStatus())
      return false;
    if (wt.getQos() != getQos())
      return false;
    if (wt.getDhcpRequired() != getDhcpRequired())
      return false;
    if (wt.getDhcpServer() == null && getDhcpServer() != null || wt.getDhcpServer() != null
        && !wt.getDhcpServer().equals(getDhcpServer()))
      return false;
    if (wt.getMacFiltering() != getMacFiltering())
      return false;
    if (wt.getWepSecurity() != getWepSecurity())
      return false;
    if (wt.getX8021Security() != getX8021Security())
      return false;
    if (wt.getWpaSecurity() != getWpaSecurity())
      return false;
    if (wt.getVpnSecurity() != getVpnSecurity())
      return false;
    if (wt.getVpnPassthroughSecurity() != getVpnPassthroughSecurity())
      return false;
    if (wt.getWebSecurity() != getWebSecurity())
      return false;
    if (wt.getWepEncrType() != getWepEncrType())
      return false;
    // Key strings compare case-sensitively, so a template key "AB12" fails against an instance
    // holding "ab12".
    if (wt.getWepDefaultKey() == null && getWepDefaultKey() != null || wt.getWepDefaultKey() != null
        && !wt.getWepDefaultKey().equals(getWepDefaultKey()))
      return false;
    if (wt.getWepKeyIndex() != getWepKeyIndex())
      return false;
    if (wt.getWepKeyFormat() != getWepKeyFormat())
      return false;
    if (wt.getX8021EncrType() != getX8021EncrType())
      return false;
    if (wt.getWpaEncrType() != getWpaEncrType())
      return false;
    if (wt.getVpnEncrType() != getVpnEncrType())
      return false;
    if (wt.getVpnAuthType() != getVpnAuthType())
      return false;
    if (wt.getVpnIkePhase1Mode() != getVpnIkePhase1Mode())
      return false;
    if (wt.getVpnIkeAuthMode() != getVpnIkeAuthMode())
      return false;
    if (wt.getVpnIkeDhGroup() != getVpnIkeDhGroup())
      return false;
    if (wt.getVpnIkeLifetime() != getVpnIkeLifetime())
      return false;
    // Only the key text is compared; the separately stored key size plays no part.
    if (wt.getVpnIkePresharedKey() == null && getVpnIkePresharedKey() != null || wt.getVpnIkePresharedKey() != null
        && !wt.getVpnIkePresharedKey().equals(getVpnIkePresharedKey()))
      return false;
    if (wt.getVpnContivity() != getVpnContivity())
      return false;
    if (wt.getQotdServerAddr() == null && getQotdServerAddr() != null || wt.getQotdServerAddr() != null
        && !wt.getQotdServerAddr().equals(getQotdServerAddr()))
      return false;
    if (wt.getVpnPassthroughIpAddress() == null && getVpnPassthroughIpAddress() != null
        || wt.getVpnPassthroughIpAddress() != null
        && !wt.getVpnPassthroughIpAddress().equals(getVpnPassthroughIpAddress()))
      return false;
    if (wt.getRadioPolicy() != getRadioPolicy())
      return false;
    if (wt.getWebPassthru() != getWebPassthru())
      return false;
    if (wt.getCraniteSecurity() != getCraniteSecurity())
      return false;
    if (wt.getAaaOverride() != getAaaOverride())
      return false;
    if (wt.getWpaAuthKeyMgmtMode() != getWpaAuthKeyMgmtMode())
      return false;
    // The plain and hex preshared key fields are checked independently, so a template must match
    // both, including where one of them is null.
    if (wt.getWpaAuthPresharedKey() == null && getWpaAuthPresharedKey() != null || wt.getWpaAuthPresharedKey() != null
        && !wt.getWpaAuthPresharedKey().equals(getWpaAuthPresharedKey()))
      return false;
    if (wt.getWpaAuthPresharedKeyHex() == null && getWpaAuthPresharedKeyHex() != null
        || wt.getWpaAuthPresharedKeyHex() != null && !wt.getWpaAuthPresharedKeyHex().equals(getWpaAuthPresharedKeyHex()))
      return false;
    if (wt.getWepAllowSharedKeyAuth() != getWepAllowSharedKeyAuth())
      return false;
    if (wt.getFortressSecurity() != getFortressSecurity())
      return false;
    if (wt.getL2tpSecurity() != getL2tpSecurity())
      return false;
    if (wt.getBroadcastSSID() != getBroadcastSSID())
      return false;
    // The instance starts at "management" rather than null, so a template with a null interface
    // name fails unless the instance was set to null too.
    if (wt.getInterfaceName() == null && getInterfaceName() != null || wt.getInterfaceName() != null
        && !wt.getInterfaceName().equals(getInterfaceName()))
      return false;
    if (wt.getExternalPolicyValidation() != getExternalPolicyValidation())
      return false;
    if (wt.getRsnSecurity() != getRsnSecurity())
      return false;
    if (wt.getRsnwpaCompatibility() != getRsnwpaCompatibility())
      return false;
    if (wt.getRsnAllowTkipClients() != getRsnAllowTkipClients())
      return false;
    if (wt.getRsnAuthKeyMgmtMode() != getRsnAuthKeyMgmtMode())
      return false;
    if (wt.getRsnAuthPresharedKey() == null && getRsnAuthPresharedKey() != null || wt.getRsnAuthPresharedKey() != null
        && !wt.getRsnAuthPresharedKey().equals(getRsnAuthPresharedKey()))
      return false;
    if (wt.getRsnAuthPresharedKeyHex() == null && getRsnAuthPresharedKeyHex() != null
        || wt.getRsnAuthPresharedKeyHex() != null && !wt.getRsnAuthPresharedKeyHex().equals(getRsnAuthPresharedKeyHex()))
      return false;
    if (wt.getIpv6Bridging() != getIpv6Bridging())
      return false;
    if (wt.getLocalEapAuth() != getLocalEapAuth())
      return false;
    // The instance default here is the empty string, so a template must hold "" rather than null
    // to match an untouched instance.
    if (wt.getEapProfile() == null && getEapProfile() != null || wt.getEapProfile() != null
        && !wt.getEapProfile().equals(getEapProfile()))
      return false;
    if (wt.getPriAuth() == null && getPriAuth() != null || wt.getPriAuth() != null
        && !wt.getPriAuth().equals(getPriAuth()))
      return false;
    if (wt.getSecAuth() == null && getSecAuth() != null || wt.getSecAuth() != null
        && !wt.getSecAuth().equals(getSecAuth()))
      return false;
    if (wt.getTerAuth() == null && getTerAuth() != null || wt.getTerAuth() != null
        && !wt.getTerAuth().equals(getTerAuth()))
      return false;
    if (wt.getPriAcct() == null && getPriAcct() != null || wt.getPriAcct() != null
        && !wt.getPriAcct().equals(getPriAcct()))
      return false;
    if (wt.getSecAcct() == null && getSecAcct() != null || wt.getSecAcct() != null
        && !wt.getSecAcct().equals(getSecAcct()))
      return false;
    if (wt.getTerAcct() == null && getTerAcct() != null || wt.getTerAcct() != null
        && !wt.getTerAcct().equals(getTerAcct()))
      return false;
    // The instance LDAP defaults are "none", so templates must carry "none", not null, to match an
    // instance left at its defaults.
    if (wt.getPriLdap() == null && getPriLdap() != null || wt.getPriLdap() != null
        && !wt.getPriLdap().equals(getPriLdap()))
      return false;
    if (wt.getSecLdap() == null && getSecLdap() != null || wt.getSecLdap() != null
        && !wt.getSecLdap().equals(getSecLdap()))
      return false;
    if (wt.getTerLdap() == null && getTerLdap() != null || wt.getTerLdap() != null
        && !wt.getTerLdap().equals(getTerLdap()))
      return false;
    if (wt.getWme() != getWme())
      return false;
    if (wt.getWebPassthruEmail() != getWebPassthruEmail())
      return false;
    if (wt.getPhoneSupport7920() != getPhoneSupport7920())
      return false;
    if (wt.getWpa1Wpa2Support() != getWpa1Wpa2Support())
      return false;
    if (wt.getWpa1Security() != getWpa1Security())
      return false;
    // The bit arrays are compared through their BitsUtil string forms, because array equals tests
    // identity. Two separate arrays holding the same bits yield equal strings and pass.
    if (wt.getWpa1EncType() == null && getWpa1EncType() != null || wt.getWpa1EncType() != null
        && !wt.getWpa1EncType().equals(getWpa1EncType()))
      return false;
    if (wt.getWpa2Security() != getWpa2Security())
      return false;
    if (wt.getWpa2EncType() == null && getWpa2EncType() != null || wt.getWpa2EncType() != null
        && !wt.getWpa2EncType().equals(getWpa2EncType()))
      return false;
    if (wt.getAuthKeyMgmtMode() == null && getAuthKeyMgmtMode() != null || wt.getAuthKeyMgmtMode() != null
        && !wt.getAuthKeyMgmtMode().equals(getAuthKeyMgmtMode()))
      return false;
    if (wt.getPskFmt() != getPskFmt())
      return false;
    if (wt.getPresharedKeyHex() == null && getPresharedKeyHex() != null || wt.getPresharedKeyHex() != null
        && !wt.getPresharedKeyHex().equals(getPresharedKeyHex()))
      return false;
    if (wt.getAironetIESupport() != getAironetIESupport())
      return false;
    if (wt.getCkipSecurity() != getCkipSecurity())
      return false;
    if (wt.getCkipEncrType() != getCkipEncrType())
      return false;
    if (wt.getCkipKeyFormat() != getCkipKeyFormat())
      return false;
    if (wt.getCkipKeyIndex() != getCkipKeyIndex())
      return false;
    if (wt.getCkipdefaultKey() == null && getCkipdefaultKey() != null || wt.getCkipdefaultKey() != null
        && !wt.getCkipdefaultKey().equals(getCkipdefaultKey()))
      return false;
    if (wt.getCkipMMHMode() != getCkipMMHMode())
      return false;
    if (wt.getCkipKPEnable() != getCkipKPEnable())
      return false;
    if (wt.getMfpSigGenerator() != getMfpSigGenerator())
      return false;
    if (wt.getMfpClientProtection() != getMfpClientProtection())
      return false;
    if (wt.getMfpVersionReq() != getMfpVersionReq())
      return false;
    if (wt.getReapLocalSwitching() != getReapLocalSwitching())
      return false;
    if (wt.getWlanClientAclName() == null && getWlanClientAclName() != null || wt.getWlanClientAclName() != null
        && !wt.getWlanClientAclName().equals(getWlanClientAclName()))
      return false;
    // The profile name is compared too, so a template found under a different profile name cannot
    // comply even when every other setting agrees.
    if (wt.getProfileName() == null && getProfileName() != null || wt.getProfileName() != null
        && !wt.getProfileName().equals(getProfileName()))
      return false;
    if (wt.getAclName() == null && getAclName() != null || wt.getAclName() != null
        && !wt.getAclName().equals(getAclName()))
      return false;
    if (wt.getWebRedirect() != getWebRedirect())
      return false;
    if (wt.getPeer2peerblocking() != getPeer2peerblocking())
      return false;
    if (wt.getIsWiredLan() != getIsWiredLan())
      return false;
    if (wt.getIngressInterface() == null && getIngressInterface() != null || wt.getIngressInterface() != null
        && !wt.getIngressInterface().equals(getIngressInterface()))
      return false;
    if (wt.getDiagnosticsEnable() != getDiagnosticsEnable())
      return false;
    if (wt.getGlobalWebAuth() != getGlobalWebAuth())
      return false;
    if (wt.getWlanWebAuthType() != getWlanWebAuthType())
      return false;
    if (wt.getWlanWebAuthLoginPage() == null && getWlanWebAuthLoginPage() != null
        || wt.getWlanWebAuthLoginPage() != null && !wt.getWlanWebAuthLoginPage().equals(getWlanWebAuthLoginPage()))
      return false;
    if (wt.getWlanExternalRedirURL() == null && getWlanExternalRedirURL() != null
        || wt.getWlanExternalRedirURL() != null && !wt.getWlanExternalRedirURL().equals(getWlanExternalRedirURL()))
      return false;
    if (wt.getWlanWebAuthLoginFailurePage() == null && getWlanWebAuthLoginFailurePage() != null
        || wt.getWlanWebAuthLoginFailurePage() != null
        && !wt.getWlanWebAuthLoginFailurePage().equals(getWlanWebAuthLoginFailurePage()))
      return false;
    if (wt.getWlanWebAuthLogoutPage() == null && getWlanWebAuthLogoutPage() != null
        || wt.getWlanWebAuthLogoutPage() != null
        && !wt.getWlanWebAuthLogoutPage().equals(getWlanWebAuthLogoutPage()))
      return false;
    if (wt.getNacSupport() != getNacSupport())
      return false;
    // Both band DTIM values are compared exactly; the 1 to 255 range plays no part in the check.
    if (wt.getDot11anDtim() != getDot11anDtim())
      return false;
    if (wt.getDot11bgnDtim() != getDot11bgnDtim())
      return false;
    if (wt.getVoipSnoopingEnabled() != getVoipSnoopingEnabled())
      return false;
    if (wt.getCoverageHoleDetectionEnable() != getCoverageHoleDetectionEnable())
      return false;

    // Reached only when every check matched. Each check returns at the first difference, so their
    // order affects how soon a mismatch is found, not the result.
    return true;
  }

  /**
   * Asks ConfigurationService for WlanTemplate objects whose templateName equals this profile
   * name. Returns null when there are none, otherwise the first result in whatever order the query
   * returns them, since no ordering is set. A null profile name goes into the equality expression
   * as it is.
   */
  protected TemplateObject lookupTemplateObject() throws InternalException {
    QueryCriteria qc = new QueryCriteria(WlanTemplate.class);
    qc.setExpression(Exprs.eq("templateName", getProfileName()));
    List l = ConfigurationService.getInstance().getObjectsByQuery(qc);
    if (l.isEmpty())
      return null;
    // With duplicate template names only the first match is used, and the others are ignored.
    return (TemplateObject) l.get(0);
  }

  /**
   * Creates a new WlanTemplate and copies into it exactly the settings that compliesWith checks;
   * nothing here saves it. A setting added to the class must be added in both methods, or built
   * templates will stop matching their source in compliesWith.
   */
  protected TemplateObject buildTemplateObject() {
    WlanTemplate wt = new WlanTemplate();
    // Each setting is an independent copy, so the order of these calls does not matter. Strings
    // are passed by reference, which is harmless because String is immutable.
    wt.setSsId(getSsId());
    wt.setSessionTimeout(getSessionTimeout());
    wt.setBlacklistTimeout(getBlacklistTimeout());
    wt.setBlacklistingCapability(getBlacklistingCapability());
    wt.setAdminStatus(getAdminStatus());
    wt.setQos(getQos());
    wt.setDhcpRequired(getDhcpRequired());
    wt.setDhcpServer(getDhcpServer());
    wt.setMacFiltering(getMacFiltering());
    wt.setWepSecurity(getWepSecurity());
    wt.setX8021Security(getX8021Security());
    wt.setWpaSecurity(getWpaSecurity());
    wt.setVpnSecurity(getVpnSecurity());
    wt.setVpnPassthroughSecurity(getVpnPassthroughSecurity());
    wt.setWebSecurity(getWebSecurity());
    wt.setWepEncrType(getWepEncrType());
    wt.setWepDefaultKey(getWepDefaultKey());
    wt.setWepKeyIndex(getWepKeyIndex());
    wt.setWepKeyFormat(getWepKeyFormat());
    wt.setX8021EncrType(getX8021EncrType());
    wt.setWpaEncrType(getWpaEncrType());
    wt.setVpnEncrType(getVpnEncrType());
    wt.setVpnAuthType(getVpnAuthType());
    wt.setVpnIkePhase1Mode(getVpnIkePhase1Mode());
    wt.setVpnIkeAuthMode(getVpnIkeAuthMode());
    wt.setVpnIkeDhGroup(getVpnIkeDhGroup());
    wt.setVpnIkeLifetime(getVpnIkeLifetime());
    wt.setVpnIkePresharedKey(getVpnIkePresharedKey());
    wt.setVpnContivity(getVpnContivity());
    wt.setQotdServerAddr(getQotdServerAddr());
    wt.setVpnPassthroughIpAddress(getVpnPassthroughIpAddress());
    wt.setRadioPolicy(getRadioPolicy());
    wt.setWebPassthru(getWebPassthru());
    wt.setCraniteSecurity(getCraniteSecurity());
    wt.setAaaOverride(getAaaOverride());
    wt.setWpaAuthKeyMgmtMode(getWpaAuthKeyMgmtMode());
    wt.setWpaAuthPresharedKey(getWpaAuthPresharedKey());
    wt.setWpaAuthPresharedKeyHex(getWpaAuthPresharedKeyHex());
    wt.setWepAllowSharedKeyAuth(getWepAllowSharedKeyAuth());
    wt.setFortressSecurity(getFortressSecurity());
    wt.setL2tpSecurity(getL2tpSecurity());
    wt.setBroadcastSSID(getBroadcastSSID());
    wt.setInterfaceName(getInterfaceName());
    wt.setExternalPolicyValidation(getExternalPolicyValidation());
    wt.setRsnSecurity(getRsnSecurity());
    wt.setRsnwpaCompatibility(getRsnwpaCompatibility());
    wt.setRsnAllowTkipClients(getRsnAllowTkipClients());
    wt.setRsnAuthKeyMgmtMode(getRsnAuthKeyMgmtMode());
    wt.setRsnAuthPresharedKey(getRsnAuthPresharedKey());
    wt.setRsnAuthPresharedKeyHex(getRsnAuthPresharedKeyHex());
    wt.setIpv6Bridging(getIpv6Bridging());
    wt.setLocalEapAuth(getLocalEapAuth());
    wt.setEapProfile(getEapProfile());
    wt.setPriAuth(getPriAuth());
    wt.setSecAuth(getSecAuth());
    wt.setTerAuth(getTerAuth());
    wt.setPriAcct(getPriAcct());
    wt.setSecAcct(getSecAcct());
    wt.setTerAcct(getTerAcct());
    wt.setPriLdap(getPriLdap());
    wt.setSecLdap(getSecLdap());
    wt.setTerLdap(getTerLdap());
    wt.setWme(getWme());
    wt.setWebPassthruEmail(getWebPassthruEmail());
    wt.setPhoneSupport7920(getPhoneSupport7920());
    wt.setWpa1Wpa2Support(getWpa1Wpa2Support());
    wt.setWpa1Security(getWpa1Security());
    // The bit arrays pass in their string form, so the template receives text rather than this
    // object's raw array reference. Editing a raw array here afterwards does not reach the
    // template through this call.
    wt.setWpa1EncType(getWpa1EncType());
    wt.setWpa2Security(getWpa2Security());
    wt.setWpa2EncType(getWpa2EncType());
    wt.setAuthKeyMgmtMode(getAuthKeyMgmtMode());
    wt.setPskFmt(getPskFmt());
    wt.setPresharedKeyHex(getPresharedKeyHex());
    wt.setAironetIESupport(getAironetIESupport());
    wt.setCkipSecurity(getCkipSecurity());
    wt.setCkipEncrType(getCkipEncrType());
    wt.setCkipKeyFormat(getCkipKeyFormat());
    wt.setCkipKeyIndex(getCkipKeyIndex());
    wt.setCkipdefaultKey(getCkipdefaultKey());
    wt.setCkipMMHMode(getCkipMMHMode());
    wt.setCkipKPEnable(getCkipKPEnable());
    wt.setMfpSigGenerator(getMfpSigGenerator());
    wt.setMfpClientProtection(getMfpClientProtection());
    wt.setMfpVersionReq(getMfpVersionReq());
    wt.setReapLocalSwitching(getReapLocalSwitching());
    wt.setWlanClientAclName(getWlanClientAclName());
    // The profile name is copied like any other setting; it is also what compliesWith later checks
    // against this instance.
    wt.setProfileName(getProfileName());
    wt.setAclName(getAclName());
    wt.setWebRedirect(getWebRedirect());
    wt.setPeer2peerblocking(getPeer2peerblocking());
    wt.setIsWiredLan(getIsWiredLan());
    wt.setIngressInterface(getIngressInterface());
    wt.setDiagnosticsEnable(getDiagnosticsEnable());
    wt.setGlobalWebAuth(getGlobalWebAuth());
    wt.setWlanWebAuthType(getWlanWebAuthType());
    wt.setWlanWebAuthLoginPage(getWlanWebAuthLoginPage());
    wt.setWlanExternalRedirURL(getWlanExternalRedirURL());
    wt.setWlanWebAuthLoginFailurePage(getWlanWebAuthLoginFailurePage());
    wt.setWlanWebAuthLogoutPage(getWlanWebAuthLogoutPage());
    wt.setNacSupport(getNacSupport());
    wt.setDot11anDtim(getDot11anDtim());
    wt.setDot11bgnDtim(getDot11bgnDtim());
    wt.setVoipSnoopingEnabled(getVoipSnoopingEnabled());
    wt.setCoverageHoleDetectionEnable(getCoverageHoleDetectionEnable());
    // Returns the new template with every copied setting in place.
    return wt;
  }

}
