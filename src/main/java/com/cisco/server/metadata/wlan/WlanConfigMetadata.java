/*
 * Builds the ClassMetadata of WlanConfig, a TemplateInstance under Switch, over bsnDot11EssTable
 * and its cLWlanRowStatus column, and registers it under "WlanConfig". The key joins
 * deviceIpAddress with wlanId, and wlanId is also listed for automatic id generation. Each field
 * is a fresh FieldMetadata built in place. It gets its name and type, then its enum codes, bounds,
 * size cap or default where needed, then its MIB column, MIB type and access codes, and is added
 * before the next one starts. ssId and profileName are the only fields marked mandatory for
 * creation. Four private constants bound the timeouts, and one caps string length.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the WlanConfig template instance: a WLAN of a controller (a row of its WLAN table,
 * indexed by the WLAN id the server picks) that WlanTemplate builds and provisions. Its fields and
 * checks follow WlanTemplateMetadata.
 */
public class WlanConfigMetadata {

    /**
     * Seconds in a day, 24*60*60 = 86400, the upper bound of sessionTimeout, whose range starts at
     * 0.
     */
    private static final int SEC_IN_24_HOURS = 24 * 60 * 60;
    /**
     * 30*60 = 1800 seconds, the lower bound of vpnIkeLifetime.
     */
    private static final int SEC_IN_30_MINUTES = 30 * 60;
    /**
     * 96*60*60 evaluates to 345600 seconds, the upper bound of vpnIkeLifetime, whose default of
     * 57600 falls between 1800 and this value.
     */
    private static final int SEC_IN_96_DAYS = 96 * 60 * 60;
    /**
     * Size cap shared by ssId, wlanClientAclName and profileName, each of which also sets
     * checkSize.
     */
    private static final int MAX_STRING_LENGTH = 32;
    /**
     * Integer.MAX_VALUE, 2147483647, is the upper bound of blacklistTimeout, whose lower bound is
     * 0 and whose default is 60.
     */
    private static final int MAX_BLACKOUT_LIST_TIMEOUT = Integer.MAX_VALUE;

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.wlan.WlanConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "bsnDot11EssTable";
        cm.deviceMibTableRowStatusName = "cLWlanRowStatus";
        // A wlanId can repeat across controllers, so deviceIpAddress comes first in the key.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "wlanId" };
        // wlanId is the one field named for automatic generation, and it is also the second key
        // part.
        cm.autoGenerateIdAttributeNames = new String[] { "wlanId" };
        cm.displayNameClassName = "Wlan Config";

        FieldMetadata fm;

        // The only field with MIB access policy 1 and fieldAccessPolicy 3; every other field here
        // uses 4 and 2.
        fm = new FieldMetadata("wlanId");
        fm.fieldType = 1;
        fm.minValue = 1;
        fm.maxValue = 518; // WlanTemplate.MAX_WIRED_LAN_ID_GRGICH, the highest wired LAN id
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "bsnDot11EssIndex";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ssId");
        fm.fieldType = 3;
        // One of the two fields mandatory for creation, with profileName. The SSID string is
        // capped at MAX_STRING_LENGTH, 32.
        fm.isMandatoryForCreation = true;
        fm.checkSize = true;
        fm.maxLength = MAX_STRING_LENGTH;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnDot11EssSsid";
        // Same column, bsnDot11EssSsid, as the devssId fields of the VoWLAN rule metadata, which
        // use MIB type 4 instead of 5.
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("sessionTimeout");
        fm.fieldType = 1;
        // With checkRange set, the bounds are 0 and SEC_IN_24_HOURS (86400), and the default "0"
        // sits at the low end.
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = SEC_IN_24_HOURS;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigSessionTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default 60 with bounds 0 and MAX_BLACKOUT_LIST_TIMEOUT, so any int from 0 up to
        // 2147483647 lies in the range.
        fm = new FieldMetadata("blacklistTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = MAX_BLACKOUT_LIST_TIMEOUT;
        fm.defaultValue = "60";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigBlacklistTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The Disable/Enable pair with isRepresentedByCheckbox recurs in many fields below. Here
        // the default "1" sits opposite Enable.
        fm = new FieldMetadata("blacklistingCapability");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigBlacklistingCapability";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", which pairs with Disable by position in the arrays.
        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigAdminStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same codes, labels and column as the qos field of VoWLANDeviceForPlatinumQoSMetadata.
        // The default "1" pairs with Silver.
        fm = new FieldMetadata("qos");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2,3 };
        fm.enumStrings = new String[] { "Bronze", "Silver", "Gold", "Platinum" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnDot11EssQualityOfService";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable. This field carries the same checkbox-style enum settings as
        // blacklistingCapability, differing only in default and column.
        fm = new FieldMetadata("dhcpRequired");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.isRepresentedByCheckbox = true;
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigDhcpRequired";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dhcpServer");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigDhcpServer";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // noOfMobileStations sets neither a default nor bounds, only its type and column.
        fm = new FieldMetadata("noOfMobileStations");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigNoOfMobileStations";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the same Disable/Enable pattern.
        fm = new FieldMetadata("macFiltering");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigMacFiltering";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable. The WEP fields that follow configure the type, key, index and
        // format.
        fm = new FieldMetadata("wepSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWepSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // wepAuthType has no enum codes and no default, unlike its neighbours wepSecurity and
        // wepEncrType.
        fm = new FieldMetadata("wepAuthType");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWepAuthType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Codes 0 to 4 pair with the labels in order, so the default "0" is WEP104 and 1 is None.
        fm = new FieldMetadata("wepEncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2,3,4 };
        fm.enumStrings = new String[] { "WEP104", "None", "WEP40", "WEP128","AESOCB128" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWepEncrType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // doNotPrintInLog and ignoreAudit are both set on this key, as on vpnIkePresharedKey and
        // the two wpaAuthPresharedKey fields.
        fm = new FieldMetadata("wepDefaultKey");
        fm.fieldType = 3;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcWlanConfigWepDefaultKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // With checkRange set, the index must lie between 0 and 4. The default is 0.
        fm = new FieldMetadata("wepKeyIndex");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 4;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWepKeyIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Codes 0 to 2 pair with Unknown, HEX and ASCII. The default "1" is HEX.
        fm = new FieldMetadata("wepKeyFormat");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Unknown", "HEX", "ASCII" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWepKeyFormat";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("x8021Security");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.isRepresentedByCheckbox = true;
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigX8021Security";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // validEnums skips 1, so the codes 0, 2 and 3 pair with WEP104, WEP40 and WEP128. The
        // default 0 is WEP104.
        fm = new FieldMetadata("x8021EncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,2,3 };
        fm.enumStrings = new String[] { "WEP104", "WEP40", "WEP128" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigX8021EncrType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("wpaSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWpaSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The codes 0, 2, 3 and 5 pair with WEP104, WEP40, WEP128 and TKIPMIC. The default "5" is
        // the last entry, TKIPMIC.
        fm = new FieldMetadata("wpaEncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,2,3,5 };
        fm.enumStrings = new String[] { "WEP104", "WEP40", "WEP128", "TKIPMIC" };
        fm.defaultValue = "5";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWpaEncrType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("vpnSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Codes 0 to 3 pair with DES3, None, DES and AESCBC. The default 0 is DES3, and None is 1.
        fm = new FieldMetadata("vpnEncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2,3 };
        fm.enumStrings = new String[] { "DES3", "None", "DES", "AESCBC" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnEncrType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Codes 0 to 2 pair with HMAC-SHA1, None and HMAC-MD5. The default 0 is HMAC-SHA1.
        fm = new FieldMetadata("vpnAuthType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "HMAC-SHA1", "None", "HMAC-MD5" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnAuthType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The codes 0, 2 and 3 pair with Xauth Pre-Shared Key, Certificate and Pre-Shared Key. The
        // default 0 is the Xauth entry.
        fm = new FieldMetadata("vpnIkeAuthMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,2,3 };
        fm.enumStrings = new String[] { "Xauth Pre-Shared Key", "Certificate", "Pre-Shared Key" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnIkeAuthMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // doNotPrintInLog and ignoreAudit are both set, as on wepDefaultKey.
        fm = new FieldMetadata("vpnIkePresharedKey");
        fm.fieldType = 3;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnIkePresharedKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The size field has no default or bounds, only its type and column.
        fm = new FieldMetadata("vpnIkePresharedKeySize");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnIkePresharedKeySize";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // 0 pairs with Aggressive and 1 with Main. The default "1" is Main.
        fm = new FieldMetadata("vpnIkePhase1Mode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Aggressive", "Main" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnIkePhase1Mode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // With checkRange, the bounds are 1800 and 345600 seconds. The default "57600" is 16
        // hours, 16*3600.
        fm = new FieldMetadata("vpnIkeLifetime");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = SEC_IN_30_MINUTES;
        fm.maxValue = SEC_IN_96_DAYS;
        fm.defaultValue = "57600";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnIkeLifetime";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The codes 0, 1 and 4 pair with Group 2, Group 1 and Group 5. The default 0 is Group 2.
        fm = new FieldMetadata("vpnIkeDhGroup");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1,4 };
        fm.enumStrings = new String[] { "Group 2", "Group 1","Group 5" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnIkeDhGroup";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("vpnContivity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnContivity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("qotdServerAddr");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigQotdServerAddr";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable. The passthrough address follows as a separate field.
        fm = new FieldMetadata("vpnPassthroughSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnPassthroughSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vpnPassthroughIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVpnPassthroughIpAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("webSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.isRepresentedByCheckbox = true;
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWebSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // validEnums is not in ascending order: by position, 2 reads "802.11a Only" and 1 reads
        // "802.11b Only". Reordering one array without the other would shift the labels. The
        // default 0 is All.
        fm = new FieldMetadata("radioPolicy");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 2, 1, 3, 4, 5, 6 };
        fm.enumStrings = new String[] { "All", "802.11a Only", "802.11b Only", "802.11g Only", "802.11b/g Only", "802.11a/g Only", "802.11a/b Only" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigRadioPolicy";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("webPassthru");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWebPassthru";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("craniteSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCraniteSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A string field with the default "management".
        fm = new FieldMetadata("interfaceName");
        fm.fieldType = 3;
        fm.defaultValue = "management";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigInterfaceName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A string field with MIB type 5 and no size check.
        fm = new FieldMetadata("aclName");
        fm.fieldType = 3;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigAclName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("aaaOverride");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigAaaOverride";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable. It sits beside the two WPA preshared key fields that follow.
        fm = new FieldMetadata("wpaAuthKeyMgmtMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWpaAuthKeyMgmtMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // doNotPrintInLog and ignoreAudit are both set, and so they are on the hex form below.
        fm = new FieldMetadata("wpaAuthPresharedKey");
        fm.fieldType = 3;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcWlanConfigWpaAuthPresharedKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same settings as wpaAuthPresharedKey, on the hex column.
        fm = new FieldMetadata("wpaAuthPresharedKeyHex");
        fm.fieldType = 3;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcWlanConfigWpaAuthPresharedKeyHex";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("wepAllowSharedKeyAuth");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWepAllowSharedKeyAuth";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("fortressSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigFortressSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("l2tpSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigL2tpSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "1", Enable, the only Disable/Enable checkbox here besides
        // blacklistingCapability that defaults to on.
        fm = new FieldMetadata("broadcastSSID");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigBroadcastSSID";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("externalPolicyValidation");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigExternalPolicyValidation";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable. The RSN fields that follow configure compatibility, TKIP clients,
        // key management and preshared keys.
        fm = new FieldMetadata("rsnSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigRsnSecurity";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("rsnwpaCompatibility");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigRsnwpaCompatibility";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The labels here are "no" and "yes" rather than Disable and Enable. Code 0, the default,
        // is "no".
        fm = new FieldMetadata("rsnAllowTkipClients");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "no", "yes" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigRsnAllowTkipClients";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The labels are lower-case "disable" and "enable", and the default 0 is "disable".
        fm = new FieldMetadata("rsnAuthKeyMgmtMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "disable", "enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigRsnAuthKeyMgmtMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // doNotPrintInLog is set, and ignoreAudit is left at its default, as also on
        // rsnAuthPresharedKeyHex below.
        fm = new FieldMetadata("rsnAuthPresharedKey");
        fm.fieldType = 3;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigRsnAuthPresharedKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same settings as rsnAuthPresharedKey, on the hex column.
        fm = new FieldMetadata("rsnAuthPresharedKeyHex");
        fm.fieldType = 3;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigRsnAuthPresharedKeyHex";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Lower-case labels, as on rsnAuthKeyMgmtMode. The default 0 is "disable".
        fm = new FieldMetadata("ipv6Bridging");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "disable", "enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigIpv6Bridging";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // priAuth through terAcct are six string fields on the same pattern, with MIB type 5, no
        // default and no size check.
        fm = new FieldMetadata("priAuth");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigPriAuth";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("secAuth");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigSecAuth";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("terAuth");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigTerAuth";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("priAcct");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigPriAcct";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("secAcct");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigSecAcct";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("terAcct");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigTerAcct";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("priLdap");
        fm.fieldType = 3;
        fm.supportedSinceVersion = "4.1.66.0";
        fm.defaultValue = "none";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigPriLdap";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("secLdap");
        fm.fieldType = 3;
        fm.supportedSinceVersion = "4.1.66.0";
        fm.defaultValue = "none";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigSecLdap";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("terLdap");
        fm.fieldType = 3;
        fm.supportedSinceVersion = "4.1.66.0";
        fm.defaultValue = "none";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigTerLdap";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // priLdapIndex through terLdapIndex are numeric, with MIB type 1 and no bounds.
        fm = new FieldMetadata("priLdapIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigPriLdapIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("secLdapIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigSecLdapIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("terLdapIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigTerLdapIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // fieldType 4 with MIB type 10. The default is Boolean.FALSE.toString(), that is the
        // string "false".
        fm = new FieldMetadata("localEapAuth");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigLocalEapAuth";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A string field with MIB type 5 and no size check.
        fm = new FieldMetadata("eapProfile");
        fm.fieldType = 3;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigEapProfile";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same codes, labels and column as the wme field of VoWLANDeviceForWMMMetadata. Here a
        // default "0", Disabled, is added.
        fm = new FieldMetadata("wme");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2 };
        fm.enumStrings = new String[] { "Disabled", "Allowed", "Required" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWme";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Default "0", Disable, on the Disable/Enable checkbox pattern.
        fm = new FieldMetadata("webPassthruEmail");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWebPassthruEmail";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Codes 0 to 3 pair in order with the labels. The default 0 is Disabled, and 3 is Client
        // and AP CAC.
        fm = new FieldMetadata("phoneSupport7920");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1,2,3 };
        fm.enumStrings = new String[] { "Disabled", "Client CAC", "AP CAC", "Client and AP CAC" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigPhoneSupport7920";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false". Unlike wpa1Security and wpa2Security, it sets no checkbox flag.
        fm = new FieldMetadata("wpa1Wpa2Support");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWpa1Wpa2Support";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox. Its encryption choices follow in
        // wpa1EncType.
        fm = new FieldMetadata("wpa1Security");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWpa1Security";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // fieldType 7, subtype 5 and MIB type 20 go with a bitNames list instead of validEnums. No
        // default is set.
        fm = new FieldMetadata("wpa1EncType");
        fm.fieldType = 7;
        fm.fieldSubType = 5;
        fm.bitNames = new String[] { "Wpa1Tkip", "Wpa1Aes" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWpa1EncType";
        fm.deviceMibAttributeType = 20;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox, like wpa1Security.
        fm = new FieldMetadata("wpa2Security");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWpa2Security";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same settings as wpa1EncType, with the names Wpa2Tkip and Wpa2Aes.
        fm = new FieldMetadata("wpa2EncType");
        fm.fieldType = 7;
        fm.fieldSubType = 5;
        fm.bitNames = new String[] { "Wpa2Tkip", "Wpa2Aes" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWpa2EncType";
        fm.deviceMibAttributeType = 20;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Three bit names, DOT1X, CCKM and PSK, on the same fieldType 7 and MIB type 20 pattern as
        // the two encryption-type fields above.
        fm = new FieldMetadata("authKeyMgmtMode");
        fm.fieldType = 7;
        fm.fieldSubType = 5;
        fm.bitNames = new String[] { "DOT1X", "CCKM", "PSK" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigAuthKeyMgmtMode";
        fm.deviceMibAttributeType = 20;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The codes start at 1: 1 is Default, 2 Ascii and 3 Hex. The default is "1".
        fm = new FieldMetadata("pskFmt");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "Default","Ascii", "Hex" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigPskFmt";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A string field with MIB type 5, defaulting to the empty string.
        fm = new FieldMetadata("presharedKeyHex");
        fm.fieldType = 3;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigPresharedKeyHex";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to the literal "true", the string that Boolean.TRUE.toString() also gives.
        fm = new FieldMetadata("aironetIESupport");
        fm.fieldType = 4;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigAironetIESupport";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" with no checkbox flag. The CKIP fields that follow set the type,
        // format, index, key and modes.
        fm = new FieldMetadata("ckipSecurity");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCkipSecurity";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Codes 1 to 3 pair with none, len40 and len104. The default 1 is none.
        fm = new FieldMetadata("ckipEncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2,3 };
        fm.enumStrings = new String[] { "none", "len40", "len104" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCkipEncrType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Here 2 is Hex and 3 is Ascii, the reverse of pskFmt. The default 1 is Default.
        fm = new FieldMetadata("ckipKeyFormat");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2,3 };
        fm.enumStrings = new String[] { "Default","Hex", "Ascii" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCkipKeyFormat";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Bounds 0 and 4 with the default 0, the same numbers as wepKeyIndex.
        fm = new FieldMetadata("ckipKeyIndex");
        fm.fieldType = 1;
        fm.minValue = 0;
        fm.maxValue = 4;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCkipKeyIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A string field with MIB type 5, defaulting to the empty string.
        fm = new FieldMetadata("ckipdefaultKey");
        fm.fieldType = 3;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCkipdefaultKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox.
        fm = new FieldMetadata("ckipMMHMode");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCkipMMHMode";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox.
        fm = new FieldMetadata("ckipKPEnable");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCkipKPEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox.
        fm = new FieldMetadata("mfpSigGenerator");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigMfpSigGenerator";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Codes 1 to 3 pair with Disabled, Enabled and Required. The default "2" is Enabled.
        fm = new FieldMetadata("mfpClientProtection");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2,3 };
        fm.enumStrings = new String[] { "Disabled", "Enabled","Required" };
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigMfpClientProtection";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A numeric field with the default "1" and no enum codes or bounds.
        fm = new FieldMetadata("mfpVersionReq");
        fm.fieldType = 1;
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigMfpVersionReq";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox.
        fm = new FieldMetadata("reapLocalSwitching");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigReapLocalSwitching";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Capped at MAX_STRING_LENGTH, 32, but not mandatory for creation, unlike ssId and
        // profileName.
        fm = new FieldMetadata("wlanClientAclName");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = MAX_STRING_LENGTH;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWlanClientAclName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The second field mandatory for creation, capped at 32 characters like ssId.
        fm = new FieldMetadata("profileName");
        fm.fieldType = 3;
        fm.isMandatoryForCreation = true;
        fm.checkSize = true;
        fm.maxLength = MAX_STRING_LENGTH;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigProfileName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox.
        fm = new FieldMetadata("webRedirect");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWebRedirect";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("peer2peerblocking");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "disable", "drop", "forward-up" };
        fm.defaultValue = "1";
        fm.supportedSinceVersion = "4.2.26.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigPeer2peerblocking";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox.
        fm = new FieldMetadata("isWiredLan");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigIsWiredLan";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A string field with MIB type 5, defaulting to the empty string.
        fm = new FieldMetadata("ingressInterface");
        fm.fieldType = 3;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigIngressInterface";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox.
        fm = new FieldMetadata("diagnosticsEnable");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigDiagnosticsEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to the literal "true" and is shown as a checkbox.
        fm = new FieldMetadata("globalWebAuth");
        fm.fieldType = 4;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigGlobalWebAuth";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Codes 1 to 3 pair with Default, Customized and External. The default is 1.
        fm = new FieldMetadata("wlanWebAuthType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2,3 };
        fm.enumStrings = new String[] { "Default","Customized", "External" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWlanWebAuthType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The three page fields and the wlanExternalRedirURL field are strings with no default and
        // no size check.
        fm = new FieldMetadata("wlanWebAuthLoginPage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWlanWebAuthLoginPage";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("wlanExternalRedirURL");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWlanExternalRedirURL";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("wlanWebAuthLoginFailurePage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWlanWebAuthLoginFailurePage";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("wlanWebAuthLogoutPage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigWlanWebAuthLogoutPage";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // fieldType 2 with MIB type 3, the MIB type wlanId also uses. No default is set.
        fm = new FieldMetadata("dateInLong");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigDateInLong";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "false" and is shown as a checkbox.
        fm = new FieldMetadata("nacSupport");
        fm.fieldType = 4;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigNacSupport";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // With checkRange set, the values run from 1 to 255 and the default is "1". dot11bgnDtim
        // below has the same settings.
        fm = new FieldMetadata("dot11anDtim");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 255;
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigDot11anDtim";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Same bounds and default as dot11anDtim, on its own column.
        fm = new FieldMetadata("dot11bgnDtim");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 255;
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigDot11bgnDtim";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Sets no default and no checkbox flag, unlike most of the fieldType 4 fields above.
        fm = new FieldMetadata("voipSnoopingEnabled");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigVoipSnoopingEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Defaults to "true" with no checkbox flag.
        fm = new FieldMetadata("coverageHoleDetectionEnable");
        fm.fieldType = 4;
        fm.defaultValue = "true";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWlanConfigCoverageHoleDetectionEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Stored under "WlanConfig", while className holds the full name. put replaces any entry
        // already under that key.
        classNameToMetadataList.put("WlanConfig", cm);
    }
}
