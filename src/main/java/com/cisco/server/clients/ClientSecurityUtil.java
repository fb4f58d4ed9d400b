package com.cisco.server.clients;

/**
 * Folds the security codes of a client (policy type, encryption cypher and web security, coded as
 * in the client metadata) into one security type: 0 WPA (AES), 1 WPA (TKIP), 2 WPA2 (AES),
 * 3 WPA2 (TKIP), 4 802.1x (WEP40), 5 802.1x (WEP104), 6 802.1x (WEP128), 7 Web-Auth, 8 Open,
 * 9 N/A. Layer 2 security decides first; web authentication counts only for clients without it.
 */
public class ClientSecurityUtil {

    // policy types
    private static final int POLICY_DOT1X = 0;
    private static final int POLICY_WPA1 = 1;
    private static final int POLICY_WPA2 = 2;
    private static final int POLICY_WPA2VFF = 3;

    // encryption cyphers
    private static final int CYPHER_CCMP_AES = 0;
    private static final int CYPHER_TKIP_MIC = 1;
    private static final int CYPHER_WEP40 = 2;
    private static final int CYPHER_WEP104 = 3;
    private static final int CYPHER_WEP128 = 4;
    private static final int CYPHER_NONE = 5;

    private static final int WEB_SECURITY_ENABLE = 1;

    public static final int SECURITY_TYPE_WPA_AES = 0;
    public static final int SECURITY_TYPE_WPA_TKIP = 1;
    public static final int SECURITY_TYPE_WPA2_AES = 2;
    public static final int SECURITY_TYPE_WPA2_TKIP = 3;
    public static final int SECURITY_TYPE_DOT1X_WEP40 = 4;
    public static final int SECURITY_TYPE_DOT1X_WEP104 = 5;
    public static final int SECURITY_TYPE_DOT1X_WEP128 = 6;
    public static final int SECURITY_TYPE_WEB_AUTH = 7;
    public static final int SECURITY_TYPE_OPEN = 8;
    public static final int SECURITY_TYPE_NA = 9;

    private ClientSecurityUtil() {
    }

    public static int getSecurityType(int policyType, int encryptionCypher, int webSecurity) {
        switch (policyType) {
        case POLICY_WPA1:
            if (encryptionCypher == CYPHER_CCMP_AES) return SECURITY_TYPE_WPA_AES;
            if (encryptionCypher == CYPHER_TKIP_MIC) return SECURITY_TYPE_WPA_TKIP;
            break;
        case POLICY_WPA2:
        case POLICY_WPA2VFF:
            if (encryptionCypher == CYPHER_CCMP_AES) return SECURITY_TYPE_WPA2_AES;
            if (encryptionCypher == CYPHER_TKIP_MIC) return SECURITY_TYPE_WPA2_TKIP;
            break;
        case POLICY_DOT1X:
            if (encryptionCypher == CYPHER_WEP40) return SECURITY_TYPE_DOT1X_WEP40;
            if (encryptionCypher == CYPHER_WEP104) return SECURITY_TYPE_DOT1X_WEP104;
            if (encryptionCypher == CYPHER_WEP128) return SECURITY_TYPE_DOT1X_WEP128;
            break;
        default:
            break;
        }
        if (webSecurity == WEB_SECURITY_ENABLE) {
            return SECURITY_TYPE_WEB_AUTH;
        }
        if (encryptionCypher == CYPHER_NONE) {
            return SECURITY_TYPE_OPEN;
        }
        return SECURITY_TYPE_NA;
    }
}
