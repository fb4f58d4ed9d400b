/*
 * Defines the shared string constants of the fault-management package, with values written in
 * three styles: spaced title-case words, camel-case keys, and upper-case codes with underscores.
 * Interface fields are implicitly public, static and final, so any class can read them as
 * TrapConstants.X, and a class that implements the interface can use them without qualification.
 * Each String here is a compile-time constant, so the compiler copies its text into every class
 * that refers to it, and a changed value only reaches classes recompiled afterwards. The one
 * non-String member, ALL_THREATS_AND_ATTACKS_LIST, is an Object[] of 28 of these values. Because
 * final fixes only the array reference, any code can overwrite one of its elements and so change
 * the list for every user.
 */
package com.cisco.server.faultmanagement;

/**
 * The interface declares no methods, so implementing it adds nothing to a class except these names
 * in scope.
 */
public interface TrapConstants
{
    /**
     * A single underscore. Many event-type values below, such as LRAD_DOWN, also contain
     * underscores, so if a string built by joining parts with this separator is split on it again,
     * such a value breaks into pieces.
     */
    public static final String ENTITY_KEY_SEPARATOR          = "_";
    /**
     * Go by the values, not the names: BASE_STATUS is the word Switch and CELL_STATUS is AP, and
     * text matching must use these exact words.
     */
    public static final String BASE_STATUS                   = "Switch";
    public static final String CELL_STATUS                   = "AP";
    
    /**
     * This value and the ones down to WCS_STATUS are mixed-case words, and some contain spaces.
     * String.equals is case-sensitive, so Wcs never equals an upper-case WCS.
     */
    public static final String RRM                      = "RRM";
    
    public static final String STATION_STATUS                   = "Clients";
    public static final String SECURITY_STATUS                   = "Security";
    /**
     * LOCATION_SERVER has exactly the same text as GENERATED_BY_LBS further down. Equal literals
     * are even the same interned String object, so neither equals nor == can tell which of the two
     * constants a value came from.
     */
    public static final String LOCATION_SERVER                   = "Location Service";
    
    public static final String MESH_LINKS                   = "Mesh Links";
    
    public static final String WCS_STATUS                   = "Wcs";
    
    /**
     * These four values use title case with spaces, unlike the camel-case keys that follow.
     */
    public static final String INTERFERENCE             = "Interference";
    public static final String ROGUE_AP                 = "Rogue AP";
    public static final String ROGUE_ADHOC              = "Rogue Adhoc";
    public static final String COVERAGE_HOLE            = "Coverage Hole";
    
    /**
     * RADIUS_SERVERS ends in s, so RadiusServers never equals RADIUS_SERVER's RadiusServer further
     * down. A near match by eye is still a different value.
     */
    public static final String RADIUS_SERVERS           = "RadiusServers";
    public static final String FAN                      = "Fan";
    public static final String POWER_SUPPLY             = "PowerSupply";
    public static final String LINK                     = "Link";
    
    public static final String RRM_DOT11_A              = "RRMDot11a";
    public static final String RRM_DOT11_B              = "RRMDot11b";
    public static final String AUTHENTICATION           = "Authentication";
    public static final String STP                      = "SpanningTreeProtocol";
    
    /**
     * From here to RADIOCARD_RX_FAILURE every value is a camel-case string without spaces, and
     * most do not repeat the constant name. For example, RADIOS holds NumberOfRadios and
     * SWITCH_AUDIT holds Audit.
     */
    public static final String RADIOS                   = "NumberOfRadios";
    public static final String SENSED_TEMP              = "SensedTemperature";
    public static final String TEMP_SENSOR              = "TemperatureSensor";
    public static final String POE                      = "POEController";
    public static final String ROGUES                   = "NumberOfRogues";
    public static final String NO_RADIOS                = "NoRadios";
    public static final String AP_CONTAINED             = "ApContained";
    public static final String DUPLICATE_IP             = "DuplicateIp";
    public static final String SWITCH_AUDIT             = "Audit";
    public static final String AP_LICENCE               = "APLicence";
    /**
     * LRADIF_OPER_STATUS, DEVICE_OPER_STATUS and WCS_OPER_STATUS all hold OperStatus. They are
     * interchangeable at run time, and a value read back cannot show which of the three names
     * produced it.
     */
    public static final String LRADIF_OPER_STATUS       = "OperStatus";
    public static final String DEVICE_OPER_STATUS       = "OperStatus";
    public static final String WCS_OPER_STATUS          = "OperStatus";
    public static final String LOAD_PROFILE             = "LoadProfile";
    public static final String NOISE_PROFILE            = "NoiseProfile";
    public static final String INTERFERENCE_PROFILE     = "InterferenceProfile";
    public static final String COVERAGE_PROFILE         = "CoverageProfile";
    public static final String CURRENT_TXPOWER          = "CurrentTxPower";
    public static final String CURRENT_CHANNEL          = "CurrentChannel";
    public static final String RTS_THRESHOLD            = "RTSThreshold";
    public static final String ED_THRESHOLD             = "EDThreshold";
    public static final String FRAGMENT_THRESHOLD       = "FragmentationThreshold";
    public static final String RADIOCARD_TX_FAILURE     = "RadioTxFailure";
    public static final String RADIOCARD_RX_FAILURE     = "RadioRxFailure";
    
    /**
     * IPSEC holds IpSecAlert. The eight constants after it are camel-case values without that
     * Alert suffix.
     */
    public static final String IPSEC                    = "IpSecAlert";
    public static final String ESP_AUTH                 = "ESPAuthentication";
    public static final String ESP_REPLAY               = "ESPReplay";
    public static final String ESP_POLICY               = "ESPPolicy";
    public static final String ESP_SPI                  = "ESPSpi";
    public static final String OTHER_POLICY             = "OtherPolicy";
    public static final String IKE_NEG                  = "IKENegotiation";
    public static final String SUITE_NEG                = "SuiteNegotiation";
    public static final String COOKIE                   = "Cookie";
    
    /**
     * The EVT_ values are camel case and differ from the upper-case alarm codes with similar
     * names. For example, EVT_AP_IMPERSONATION is APImpersonation, while AP_IMPERSONATION_ALARM
     * holds its own upper-case name. The threat list at the end uses the EVT_ trusted-rogue values
     * together with AP_IMPERSONATION_ALARM, not EVT_AP_IMPERSONATION.
     */
    public static final String EVT_ADHOC_AUTO_CONTAINED                 = "AdhocRogueAutoContained";
    public static final String EVT_ROGUE_AUTO_CONTAINED                 = "RogueAutoContained";
    public static final String EVT_TRUSTED_ROGUE_INVALID_ENCRYPTION     = "TrustedRogueInvalidEncryption";
    public static final String EVT_TRUSTED_ROGUE_INVALID_RADIO_POLICY   = "TrustedRogueInvalidRadioPolicy";
    public static final String EVT_TRUSTED_ROGUE_INVALID_SSID           = "TrustedRogueInvalidSsid";
    public static final String EVT_TRUSTED_ROGUE_MISSING                = "TrustedRogueMissing";
    public static final String EVT_TRUSTED_ROGUE_INVALID_PREAMBLE       = "TrustedRogueInvalidPreamble";
    public static final String EVT_AP_IMPERSONATION                     = "APImpersonation";
    
    
    public static final String BLACKLISTED              = "BlackListed";
    public static final String WEPDECRYPTERROR          = "WepDecryptError";
    /**
     * DECRYPTERROR holds DecryptErrorOccurred, while DECRYPT_ERROR_OCCURRED further down holds the
     * upper-case form. They differ in case and underscores, so String.equals treats them as two
     * values.
     */
    public static final String DECRYPTERROR             = "DecryptErrorOccurred";
    
    
    /**
     * These two values contain a space, unlike WPAMICERROR's camel-case WpaMicError.
     */
    public static final String ASSOCIATION_FAIL         = "Association Fail";
    public static final String AUTHENTICATE_FAIL        = "Authenticate Fail";
    public static final String WPAMICERROR                  = "WpaMicError";
    
    public static final String APDOSATTACK                  = "ApDosAttack";
    /**
     * The value is TooManyUnsuccessfulLogins, not a spelling of the constant name.
     */
    public static final String LOGINERROR                   = "TooManyUnsuccessfulLogins";
    
    /**
     * Of these three, only CUSTOM_SIGNATURE appears in ALL_THREATS_AND_ATTACKS_LIST. A Standard or
     * a bare Signature value is not found by a membership test on that list.
     */
    public static final String SIGNATURE                    = "Signature";
    public static final String CUSTOM_SIGNATURE             = "Custom";
    public static final String STANDARD_SIGNATURE           = "Standard";
    
    
    /**
     * SHUNNEDCLIENT holds ShunnedClient, while SHUNNED_CLIENT further down holds the upper-case
     * SHUNNED_CLIENT. These are different strings, and only the second is in the threat list.
     */
    public static final String SHUNNEDCLIENT                = "ShunnedClient";
    public static final String AP_REGULATORY_DOMAIN = "APRegulatoryDomain";
    
    // Trap associated with the mobility anchor status
    public static final String DATA_PATH            = "DataPath";
    /**
     * DataPath, CtrlPath and Anchors are camel-case keys, while the anchor event codes further
     * down are upper case (MOBILITY_ANCHOR_DATA_PATH_DOWN), so the two sets never compare equal.
     */
    public static final String CTRL_PATH            = "CtrlPath";
    public static final String ANCHORS              = "Anchors";
    
    //trap associated with License enforcement
    public static final String LICENSING_COUNT            = "LicensingCount";
    /**
     * Both licensing keys are camel case, and no other constant here repeats their text.
     */
    public static final String LICENSING_ENFORCED         = "LicensingEnforced";

    //controller trap event type
    public static final String REFRESH_DONE                     = "REFRESH_DONE";
    /**
     * From REFRESH_DONE through NETWORK_ENABLED each value is spelled exactly like its constant
     * name, so the name read in code is the literal text to match.
     */
    public static final String RESTORE_DONE                     = "RESTORE_DONE";
    public static final String SWITCH_NOT_FOUND                 = "SWITCH_NOT_FOUND";
    public static final String LRAD_NOT_FOUND                   = "LRAD_NOT_FOUND";
    public static final String LRADIF_NOT_FOUND                 = "LRADIF_NOT_FOUND";
    public static final String PORT_NOT_FOUND                   = "PORT_NOT_FOUND";
    public static final String LRAD_DOWN                        = "LRAD_DOWN";
    public static final String LRAD_UP                          = "LRAD_UP";
    public static final String SWITCH_DOWN                      = "SWITCH_DOWN";
    public static final String SWITCH_UP                        = "SWITCH_UP";
    public static final String IOSAP_DOWN                       = "IOSAP_DOWN";
    public static final String IOSAP_UP                         = "IOSAP_UP";
    public static final String AIRONETAP_DOWN                   = "AIRONETAP_DOWN";
    public static final String AIRONETAP_UP                     = "AIRONETAP_UP";
    public static final String ORINOCOAP_DOWN                   = "ORINOCOAP_DOWN";
    public static final String ORINOCOAP_UP                     = "ORINOCOAP_UP";
    /**
     * Four values here start with ROGUE_AP_ (NOT_ON_NETWORK, DETECTED, REMOVED, STATE_CHANGE), so
     * startsWith on that prefix matches all four. ROGUE_ON_NETWORK and ROGUE_ADHOC_NOT_ON_NETWORK
     * do not match it.
     */
    public static final String ROGUE_AP_NOT_ON_NETWORK          = "ROGUE_AP_NOT_ON_NETWORK";
    public static final String ROGUE_ADHOC_NOT_ON_NETWORK       = "ROGUE_ADHOC_NOT_ON_NETWORK";
    public static final String AP_CONTAINED_AS_ROGUE_YES        = "AP_CONTAINED_AS_ROGUE_YES";
    public static final String AP_CONTAINED_AS_ROGUE_NO         = "AP_CONTAINED_AS_ROGUE_NO";
    /**
     * The switch and AP duplicate-address codes come in detected and not-detected pairs. NOT_ sits
     * after the first word, so SWITCH_DETECTED_DUPLICATE_IP is not a prefix of
     * SWITCH_NOT_DETECTED_DUPLICATE_IP.
     */
    public static final String SWITCH_DETECTED_DUPLICATE_IP     = "SWITCH_DETECTED_DUPLICATE_IP";
    public static final String SWITCH_NOT_DETECTED_DUPLICATE_IP = "SWITCH_NOT_DETECTED_DUPLICATE_IP";
    public static final String AP_DETECTED_DUPLICATE_IP         = "AP_DETECTED_DUPLICATE_IP";
    public static final String AP_NOT_DETECTED_DUPLICATE_IP     = "AP_NOT_DETECTED_DUPLICATE_IP";
    public static final String NO_ACTIVITY_FOR_ROGUE_AP         = "NO_ACTIVITY_FOR_ROGUE_AP";
    public static final String ROGUE_AP_DETECTED                = "ROGUE_AP_DETECTED";
    public static final String ROGUE_AP_REMOVED                 = "ROGUE_AP_REMOVED";
    public static final String ROGUE_ON_NETWORK                 = "ROGUE_ON_NETWORK";
    public static final String ROGUE_AP_STATE_CHANGE            = "ROGUE_AP_STATE_CHANGE";
    public static final String NETWORK_DISABLED                 = "NETWORK_DISABLED";
    public static final String NETWORK_ENABLED                  = "NETWORK_ENABLED";
    
    // Trap associated with the source generated trap
    
    public static final String GENERATED_BY_SWITCH  = "Controller";
    /**
     * GENERATED_BY_SWITCH holds Controller rather than Switch. Several source values contain
     * spaces and title case, so they need exact-text matching. GENERATED_BY_LBS is the duplicate
     * of LOCATION_SERVER noted above.
     */
    public static final String GENERATED_BY_NMS     = "Nms";
    public static final String GENERATED_BY_LBS     = "Location Service";
    public static final String GENERATED_BY_CIDS    = "Cisco Intrusion Detection System";
    public static final String GENERATED_BY_CSE     = "Cognio Spectrum Expert";
    public static final String GENERATED_BY_IOSAP   = "Autonomous AP";
    
    
    
    /**
     * In this block each value matches its name except the two RADIOCARD_..._CLEAR constants,
     * whose values carry an extra _ALARM. For example, RADIOCARD_TX_FAILURE_CLEAR holds
     * RADIOCARD_TX_FAILURE_ALARM_CLEAR. Text arriving from elsewhere must therefore be compared
     * with the value, not the name.
     */
    public static final String AIRESPACE_AP                 = "AIRESPACE_AP";
    public static final String KNOWN_AP                     = "KNOWN_AP";
    public static final String ACKNOWLEDGED_AP              = "ACKNOWLEDGED_AP";
    public static final String TRUSTED_MISSING_AP           = "TRUSTED_MISSING_AP";
    public static final String KNOWN_CONTAINED_AP           = "KNOWN_CONTAINED_AP";
    public static final String SIGNATURE_ATTACK_ALARM       = "SIGNATURE_ATTACK_ALARM";
    /**
     * SIGNATURE_ATTACK_ALARM is a prefix of SIGNATURE_ATTACK_ALARM_INDIVIDUAL, so startsWith on
     * the shorter code matches both.
     */
    public static final String SIGNATURE_ATTACK_ALARM_INDIVIDUAL = "SIGNATURE_ATTACK_ALARM_INDIVIDUAL";
    public static final String SIGNATURE_ATTACK_CLEAR       = "SIGNATURE_ATTACK_CLEAR";
    public static final String SHUNNED_CLIENT               = "SHUNNED_CLIENT";
    public static final String SHUNNED_CLIENT_CLEAR         = "SHUNNED_CLIENT_CLEAR";
    public static final String RADIOCARD_TX_FAILURE_ALARM   = "RADIOCARD_TX_FAILURE_ALARM";
    public static final String RADIOCARD_TX_FAILURE_CLEAR   = "RADIOCARD_TX_FAILURE_ALARM_CLEAR";
    public static final String RADIOCARD_RX_FAILURE_ALARM   = "RADIOCARD_RX_FAILURE_ALARM";
    public static final String RADIOCARD_RX_FAILURE_CLEAR   = "RADIOCARD_RX_FAILURE_ALARM_CLEAR";
    public static final String AP_IMPERSONATION_ALARM       = "AP_IMPERSONATION_ALARM";
    public static final String AP_IMPERSONATION_CLEAR       = "AP_IMPERSONATION_CLEAR";
    public static final String TRUSTED_AP_INVALID_PREAMBLE_ALARM    = "TRUSTED_AP_INVALID_PREAMBLE_ALARM";
    public static final String TRUSTED_AP_INVALID_PREAMBLE_CLEAR    = "TRUSTED_AP_INVALID_PREAMBLE_CLEAR";
    public static final String AP_IP_FALLBACK   = "AP_IP_FALLBACK";
    public static final String RADAR_CHANNEL_DETECTED   = "RADAR_CHANNEL_DETECTED";
    public static final String RADAR_CHANNEL_CLEARED   = "RADAR_CHANNEL_CLEARED";
    
    
    /**
     * The value is the shorter AP_AUTH_FAIL, not the constant's name.
     */
    public static final String AP_AUTHORIZATION_FAILURE = "AP_AUTH_FAIL";
    public static final String RADIO_CORE_DUMP = "RADIO_CORE_DUMP";
    
    
    /**
     * Through HEART_BEAT_LOSS each value equals its name. INVALID_RADIO, UNSUPPORTED_AP and the
     * others without the LRAD_ prefix are not matched by a startsWith test on LRAD_.
     */
    public static final String LRAD_CRASH               = "LRAD_CRASH";
    public static final String LRAD_REBOOTREASON        = "LRAD_REBOOTREASON";
    public static final String LRAD_UNSUPPORTED         = "LRAD_UNSUPPORTED";
    public static final String LRAD_POE_STATUS          = "LRAD_POE_STATUS";   
    public static final String LRADIF_REGULATORY_DOMAIN = "LRADIF_REGULATORY_DOMAIN";
    public static final String INVALID_RADIO            = "INVALID_RADIO";
    public static final String UNSUPPORTED_AP           = "UNSUPPORTED_AP";        
    public static final String COUNTRY_CODE_CHANGED     = "COUNTRY_CODE_CHANGED";
    public static final String HEART_BEAT_LOSS          = "HEART_BEAT_LOSS";
    
    /**
     * Guest-user event codes. Each of the four values equals its constant name.
     */
    public static final String GUEST_USER_REMOVED       = "GUEST_USER_REMOVED";
    public static final String GUEST_USER_ADDED         = "GUEST_USER_ADDED";
    public static final String GUEST_USER_AUTHENTICATED = "GUEST_USER_AUTHENTICATED";
    public static final String GUEST_USER_LOGOFF        = "GUEST_USER_LOGOFF";
    
    public static final String LOCATION_NOTIFY          = "LOCATION_NOTIFY";
    public static final String LOC_SENSOR_UP   = "LOC_SENSOR_UP";
    
    /**
     * The two CONFIG_MISMATCH codes differ only in their first word, so an endsWith test on
     * CONFIG_MISMATCH matches both.
     */
    public static final String PROTECT_CONFIG_MISMATCH  = "PROTECT_CONFIG_MISMATCH";
    
    public static final String VALIDATION_CONFIG_MISMATCH  = "VALIDATION_CONFIG_MISMATCH";
    
    public static final String MFP_TIMEBASE_STATUS = "MFP_TIMEBASE_STATUS";
    public static final String MFP_ANOMALY_DETECTED = "MFP_ANOMALY_DETECTED";
    
    /**
     * Unlike the upper-case MFP_ codes just above, these fifteen values are spaced title-case
     * phrases. All fifteen are in ALL_THREATS_AND_ATTACKS_LIST, so editing any value here also
     * changes what that list contains.
     */
    public static final String MFP_INVALID_MIC             = "Invalid MIC";
    public static final String MFP_INVALID_SEQUENCE_NUMBER = "Invalid Sequence Number";
    public static final String MFP_NO_MIC                  = "No MIC";
    public static final String MFP_UNEXPECTED_MIC          = "Unexpected MIC";
    public static final String MFP_CCMP_NOT_ENCRYPTED      = "CCMP Not Encrypted";
    public static final String MFP_CCMP_DECRYPT_ERROR      = "CCMP Decrypt Error";
    public static final String MFP_CCMP_INVALID_REPLAY_COUNTER   = "CCMP Invalid Replay Counter";
    public static final String MFP_TKIP_NOT_ECRYPTED       = "TKIP Not Encrypted";
    public static final String MFP_TKIP_INVALID_ICV        = "TKIP Invalid ICV";
    public static final String MFP_TKIP_INVALID_MIC        = "TKIP Invalid MIC";
    public static final String MFP_TKIP_INVALID_MHDR_INFORMATION_ELEMENT   = "TKIP Invalid MHDR Information Element";
    public static final String MFP_TKIP_INVALID_REPLAY_COUNTER    = "TKIP Invalid Replay Counter";
    public static final String MFP_BROADCAST_DISASSOCIATION_FRAME_RECEIVED = "Broadcast Disassociation Frame Received";
    public static final String MFP_BROADCAST_DEAUTHENTICATION_FRAME_RECEIVED = "Broadcast Deauthentication Frame Received";
    public static final String MFP_BROADCAST_CCXV5_ACTION_FRAME_RECEIVED = "Broadcast CCXv5 Action Frame Received";
    
    
    /**
     * These six anchor codes each have a twin below whose value is this value with TEMP_ in front.
     * For example, MOBILITY_ANCHOR_CTRL_PATH_DOWN pairs with TEMP_MOBILITY_ANCHOR_CTRL_PATH_DOWN.
     */
    public static final String MOBILITY_ANCHOR_CTRL_PATH_DOWN = "MOBILITY_ANCHOR_CTRL_PATH_DOWN";
    public static final String MOBILITY_ANCHOR_CTRL_PATH_UP   = "MOBILITY_ANCHOR_CTRL_PATH_UP";
    public static final String MOBILITY_ANCHOR_DATA_PATH_DOWN = "MOBILITY_ANCHOR_DATA_PATH_DOWN";
    public static final String MOBILITY_ANCHOR_DATA_PATH_UP   = "MOBILITY_ANCHOR_DATA_PATH_UP";
    public static final String WLAN_ALL_ANCHORS_TRAP_DOWN     = "WLAN_ALL_ANCHORS_TRAP_DOWN";
    public static final String ONE_ANCHOR_ON_WLAN_UP          = "ONE_ANCHOR_ON_WLAN_UP";
    
    
    
    /**
     * Every value here is the matching plain value from the block above prefixed by TEMP_.
     * Removing those five leading characters from one of these strings gives the other code.
     */
    public static final String TEMP_MOBILITY_ANCHOR_CTRL_PATH_DOWN = "TEMP_MOBILITY_ANCHOR_CTRL_PATH_DOWN";
    public static final String TEMP_MOBILITY_ANCHOR_CTRL_PATH_UP   = "TEMP_MOBILITY_ANCHOR_CTRL_PATH_UP";
    public static final String TEMP_MOBILITY_ANCHOR_DATA_PATH_DOWN = "TEMP_MOBILITY_ANCHOR_DATA_PATH_DOWN";
    public static final String TEMP_MOBILITY_ANCHOR_DATA_PATH_UP   = "TEMP_MOBILITY_ANCHOR_DATA_PATH_UP";
    public static final String TEMP_WLAN_ALL_ANCHORS_TRAP_DOWN     = "TEMP_WLAN_ALL_ANCHORS_TRAP_DOWN";
    public static final String TEMP_ONE_ANCHOR_ON_WLAN_UP          = "TEMP_ONE_ANCHOR_ON_WLAN_UP";
    
    
    /**
     * The WCS_ prefix is shared with the e-mail, notification and disk-space codes below, so
     * startsWith on WCS_ matches those too. WCS_STATUS holds Wcs and is not matched.
     */
    public static final String WCS_DOWN          = "WCS_DOWN";
    public static final String WCS_UP            = "WCS_UP";
    
    
    
    // Trap associated with the mesh events
    
    
    public static final String MESH_ALERT                           = "MeshAlert";
    /**
     * Only MESH_ALERT, just above, is camel case (MeshAlert). From here to MESH_SECBACKHAULCHANGE
     * each value equals its name. MESH_POORSNRCLEAR starts with MESH_POORSNR, so startsWith on
     * MESH_POORSNR matches both.
     */
    public static final String MESH_AUTHORIZATIONFAILURE            = "MESH_AUTHORIZATIONFAILURE";
    public static final String MESH_PARENTEXCLUDEDCHILD             = "MESH_PARENTEXCLUDEDCHILD";
    public static final String MESH_CHILDEXCLUDEDPARENT             = "MESH_CHILDEXCLUDEDPARENT";
    public static final String MESH_EXCESSIVEASSOCIATIONFAILURE     = "MESH_EXCESSIVEASSOCIATIONFAILURE";
    public static final String MESH_PARENTCHANGE                    = "MESH_PARENTCHANGE";
    public static final String MESH_CHILDMOVED                      = "MESH_CHILDMOVED";
    public static final String MESH_EXCESSIVEPARENTCHANGE           = "MESH_EXCESSIVEPARENTCHANGE";
    public static final String MESH_POORSNR                         = "MESH_POORSNR";
    public static final String MESH_POORSNRCLEAR                    = "MESH_POORSNRCLEAR";
    public static final String MESH_CONSOLELOGIN                    = "MESH_CONSOLELOGIN";
    public static final String MESH_BATTERYLOW                      = "MESH_BATTERYLOW";
    public static final String MESH_QUEUEOVERFLOW                   = "MESH_QUEUEOVERFLOW";
    public static final String MESH_EXCESSIVEASSOCIATION            = "MESH_EXCESSIVEASSOCIATION";
    public static final String MESH_DEFAULTBRIDGEGROUPNAME          = "MESH_DEFAULTBRIDGEGROUPNAME";
    public static final String MESH_EXCESSIVEHOPCOUNT               = "MESH_EXCESSIVEHOPCOUNT";
    public static final String MESH_EXCESSIVECHILDREN               = "MESH_EXCESSIVECHILDREN";
    public static final String MESH_SECBACKHAULCHANGE               = "MESH_SECBACKHAULCHANGE";
    
    
    
    /**
     * These two differ from RADIUS_SERVERS only by the missing s or the Wlan suffix, and each is
     * still a separate value.
     */
    public static final String RADIUS_SERVER                = "RadiusServer";
    public static final String RADIUS_SERVER_WLAN           = "RadiusServerWlan";
    
    // Trap associated with the Radius Server 
    
    public static final String RADIUS_SERVER_ACTIVATED      = "RADIUS_SERVER_ACTIVATED";
    /**
     * All five codes in this block, from RADIUS_SERVER_ACTIVATED to RADIUS_SERVER_TIMEOUT, start
     * with RADIUS_SERVER_, so one prefix test matches every one of them. The camel-case
     * RadiusServer above does not match.
     */
    public static final String RADIUS_SERVER_DEACTIVATED    = "RADIUS_SERVER_DEACTIVATED";
    public static final String RADIUS_SERVER_WLAN_ACTIVATED         = "RADIUS_SERVER_WLAN_ACTIVATED";
    public static final String RADIUS_SERVER_WLAN_DEACTIVATED       = "RADIUS_SERVER_WLAN_DEACTIVATED";
    public static final String RADIUS_SERVER_TIMEOUT                = "RADIUS_SERVER_TIMEOUT";
    
    
    /**
     * The first pair and the plain INTERFERENCE_ codes below are separate values.
     * INTERFERENCE_DETECTED_NEAR starts with INTERFERENCE_DETECTED, so startsWith on the shorter
     * code matches both.
     */
    public static final String COGNIO_INTERFERENCE_DETECTED         = "COGNIO_INTERFERENCE_DETECTED";
    public static final String COGNIO_INTERFERENCE_CLEAR            = "COGNIO_INTERFERENCE_CLEAR";
    
    public static final String INTERFERENCE_DETECTED          = "INTERFERENCE_DETECTED";
    public static final String INTERFERENCE_DETECTED_NEAR       = "INTERFERENCE_DETECTED_NEAR";
    public static final String INTERFERENCE_CLEAR              = "INTERFERENCE_CLEAR";
    
    /**
     * This is the upper-case counterpart of DECRYPTERROR's DecryptErrorOccurred. The two never
     * compare equal.
     */
    public static final String DECRYPT_ERROR_OCCURRED          = "DECRYPT_ERROR_OCCURRED";
    
    public static final String WCS_EMAIL_FAILURE            = "WCS_EMAIL_FAILURE";
    
    public static final String VOICE_COVERAGE_HOLE_ALARM ="VOICE_COVERAGE_HOLE_ALARM";
    
    public static final String VOWLAN_COVERAGE_HOLE_DETECTED ="VOWLAN_COVERAGE_HOLE_DETECTED";
    
    public static final String WCS_NOTIFICATION_FAILURE        ="WCS_NOTIFICATION_FAILURE";
    
    public static final String WLAN_SHUT_FAILED                 = "WLAN_SHUT_FAILED";
    
    public static final String WLAN_SHUT_SUCCESS                = "WLAN_SHUT_SUCCESS";
    
    /**
     * Each disk-space code has an OK partner and a _BACKUP variant. WCS_LOW_DISK_SPACE is a prefix
     * of WCS_LOW_DISK_SPACE_BACKUP, so startsWith matches both.
     */
    public static final String WCS_LOW_DISK_SPACE        ="WCS_LOW_DISK_SPACE";
    public static final String WCS_OK_DISK_SPACE        ="WCS_OK_DISK_SPACE";

    public static final String WCS_LOW_DISK_SPACE_BACKUP        ="WCS_LOW_DISK_SPACE_BACKUP";
    public static final String WCS_OK_DISK_SPACE_BACKUP        ="WCS_OK_DISK_SPACE_BACKUP";
    
    
    /**
     * RADIO_SHUT_FAILED and RADIO_SHUT_SUCCESS follow the same pattern as the WLAN_SHUT pair
     * above. RADIO_SHUTDOWN below is a camel-case key, not one of these codes.
     */
    public static final String RADIO_SHUT_FAILED                    = "RADIO_SHUT_FAILED";
    
    public static final String RADIO_SHUT_SUCCESS                    = "RADIO_SHUT_SUCCESS";

    public static final String RADIO_SHUTDOWN    = "RadioShutdown";
    
    /**
     * The values contain dots and, for 802.11b/g, a slash. In a regular expression an unescaped
     * dot matches any character, so these strings must be quoted before being used as patterns.
     */
    public static final String IFTYPE_STRING_80211BG    ="802.11b/g";
    public static final String IFTYPE_STRING_80211A        ="802.11a";
    public static final String IFTYPE_STRING_UWB        ="UWB";
    
    public static final String SI_AQ_ALERT = "SI_AQ_ALERT";
    public static final String SI_IDR_SECURITY_ALERT = "SI_IDR_SECURITY_ALERT";
    
    // have a List of all the threat and attack event types
    public static final Object[] ALL_THREATS_AND_ATTACKS_LIST =
    {
        SHUNNED_CLIENT, ROGUES, 
        EVT_TRUSTED_ROGUE_MISSING, AP_IMPERSONATION_ALARM, EVT_TRUSTED_ROGUE_INVALID_SSID, 
        EVT_TRUSTED_ROGUE_INVALID_PREAMBLE, EVT_TRUSTED_ROGUE_INVALID_ENCRYPTION, EVT_TRUSTED_ROGUE_INVALID_RADIO_POLICY,
        APDOSATTACK, BLACKLISTED, 
        WEPDECRYPTERROR, WPAMICERROR, 
        MFP_INVALID_MIC, MFP_INVALID_SEQUENCE_NUMBER,MFP_NO_MIC, MFP_UNEXPECTED_MIC,  
        MFP_CCMP_NOT_ENCRYPTED,  MFP_CCMP_DECRYPT_ERROR, MFP_CCMP_INVALID_REPLAY_COUNTER, 
        MFP_TKIP_NOT_ECRYPTED,  MFP_TKIP_INVALID_ICV, MFP_TKIP_INVALID_MIC, MFP_TKIP_INVALID_REPLAY_COUNTER,
        MFP_TKIP_INVALID_MHDR_INFORMATION_ELEMENT, 
        MFP_BROADCAST_DISASSOCIATION_FRAME_RECEIVED, 
        MFP_BROADCAST_DEAUTHENTICATION_FRAME_RECEIVED, MFP_BROADCAST_CCXV5_ACTION_FRAME_RECEIVED,
        CUSTOM_SIGNATURE
    };

}
