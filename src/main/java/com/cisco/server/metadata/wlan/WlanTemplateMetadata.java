/*
 * Builds the descriptive metadata for the WLAN template managed object and registers it in a
 * caller-supplied map under the short key "WlanTemplate". A single static method first fills one
 * ClassMetadata with class-level settings: key attribute, template-name prefix and alias,
 * encryption and multi-apply flags, and help tag. It links that ClassMetadata to WlanConfig
 * through a template association, then appends one FieldMetadata per attribute with its type
 * codes, access policy, default and, where given, a range, length limit, enum list or bit names.
 * One local FieldMetadata variable is reused, so each block must create a fresh instance before
 * setting properties and call addFieldMetadata before the next new. The map entry is written only
 * after every field has been added, so the map never holds a half-built ClassMetadata from this
 * method.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * Holder for constants and the single static registration method; it keeps no instance state, so
 * nothing here depends on creating an object of this class.
 */
public class WlanTemplateMetadata {	
    private static final String ENABLE = "Enable";
    private static final String DISABLE = "Disable";
    /**
     * 24 * 60 * 60 = 86400 seconds, used as the upper bound of the sessionTimeout range check.
     */
    private static final int SEC_IN_24_HOURS = 24 * 60 * 60;
    /**
     * 30 * 60 = 1800 seconds, used as the lower bound of the vpnIkeLifetime range check.
     */
    private static final int SEC_IN_30_MINUTES = 30*60;
    private static final int SEC_IN_96_DAYS = 96*60*60;
    /**
     * Shared length limit of 32 applied through checkSize to ssId, wlanClientAclName and
     * profileName, so changing it changes all three at once.
     */
    private static final int MAX_STRING_LENGTH = 32;
    /**
     * Upper bound for blacklistTimeout; with Integer.MAX_VALUE as the maximum, only the lower
     * bound of 0 can reject a value held as an int.
     */
    private static final int MAX_BLACKOUT_LIST_TIMEOUT = Integer.MAX_VALUE;
    
    /**
     * Adds exactly one entry to the map, keyed by the short name "WlanTemplate" rather than the
     * full cm.className; calling it again replaces the earlier entry with a newly built object,
     * per the Map.put contract. A null map fails only at the final put, after all metadata has
     * been built.
     */
    public static void addMetadataToRepository (Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.wlan.WlanTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        // templateName is the sole key attribute, so two templates are told apart by that name
        // alone.
        cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "WLAN";
        // The alias names profileName, which is registered as a field near the end with the same
        // 32-character limit and creation-mandatory flag as ssId.
        cm.templateNameAlias = "profileName";
        cm.displayNameClassName = "WLAN Template";
        // Set to true because several fields below carry isEncrypted (wepDefaultKey,
        // vpnIkePresharedKey, wpaAuthPresharedKey, wpaAuthPresharedKeyHex).
        cm.hasEncryptedAttributes = true;
        cm.supportMultiTemplateApplyDelete = true;
        cm.helpTag = "wcs_configure_controller_templates_wlans";
        
        // The association is added before any field, tying this template to the WlanConfig managed
        // object class.
        AssociationMetadata am = new TemplateAssociationMetadata ("com.cisco.server.managedobjects.wlan.WlanConfig");
        cm.addAssociationMetadata(am);
        
        // ssId is one of the few fields with access policy 3 and isMandatoryForCreation; its
        // length is capped by checkSize at MAX_STRING_LENGTH (32).
        FieldMetadata fm = new FieldMetadata ("ssId");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        fm.isMandatoryForCreation = true;
        fm.checkSize = true;
        fm.maxLength = MAX_STRING_LENGTH;
        cm.addFieldMetadata(fm);
        
        // Range-checked from 0 to SEC_IN_24_HOURS (86400) with default "0", which lies at the
        // lower bound of the range.
        fm = new FieldMetadata ("sessionTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = SEC_IN_24_HOURS;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // Default "60" lies inside the 0..Integer.MAX_VALUE range, so the default itself always
        // passes the range check.
        fm = new FieldMetadata ("blacklistTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = MAX_BLACKOUT_LIST_TIMEOUT;
        fm.defaultValue = "60";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The only field here that also names a device MIB attribute with its own type and access
        // policy codes; the other fields carry no device-side mapping.
        fm = new FieldMetadata ("blacklistingCapability");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings are kept the same length here and in every enum field below;
        // adding a value to one array without the other breaks that one-to-one layout.
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1"; // enabled
        fm.deviceMibAttributeName = "bsnDot11EssBlacklistingCapability";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata ("adminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0"; // disabled
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // Matched by position as the inline comment reads it, default "1" is the second entry,
        // Silver.
        fm = new FieldMetadata ("qos");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1,2,3};
        fm.enumStrings = new String[] {"Bronze", "Silver", "Gold", "Platinum"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1"; // Silver
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata ("dhcpRequired");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.isRepresentedByCheckbox = true;
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; // Disable
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata ("dhcpServer");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0.0.0.0"; // disabled
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("macFiltering");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0"; // Disable
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("wepSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0"; // Disable
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("x8021Security");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.isRepresentedByCheckbox = true;
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; // Disable
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("wpaSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; // Disable
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("vpnSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; // Disable
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("vpnPassthroughSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0"; // Disable
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("webSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.isRepresentedByCheckbox = true;
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; // Disable
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);
        
        // Value 0 stands for WEP104 and "None" is value 1, so the default "0" selects WEP104
        // rather than no encryption.
        fm = new FieldMetadata ("wepEncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1,2,3,4};
        fm.enumStrings = new String[] {"WEP104", "None", "WEP40", "WEP128","AESOCB128"};
        fm.defaultValue = "0"; // WEP104
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Flagged both isEncrypted and doNotPrintInLog and given no default, the same treatment
        // used for the VPN and WPA pre-shared keys below.
        fm = new FieldMetadata ("wepDefaultKey");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);
        
        // Range-checked from 0 to 4 with default "0", which lies at the lower bound.
        fm = new FieldMetadata ("wepKeyIndex");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 4;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // The only field here marked isTransient; it still has enum values and a default of "1"
        // (HEX).
        fm = new FieldMetadata ("wepKeyFormat");
        fm.isTransient = true;
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1,2};
        fm.enumStrings = new String[] {"Unknown", "HEX", "ASCII"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1"; // HEX
        cm.addFieldMetadata(fm);
        
        // Allowed values are 0, 2 and 3, so 1, which is "None" in wepEncrType, is not an accepted
        // value for this field.
        fm = new FieldMetadata ("x8021EncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,2,3};
        fm.enumStrings = new String[] {"WEP104", "WEP40", "WEP128"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; // WEP104
        cm.addFieldMetadata(fm);
        
        // By position, default "5" is the fourth entry, TKIPMIC, the only value above 3 in the
        // list.
        fm = new FieldMetadata ("wpaEncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,2,3,5};
        fm.enumStrings = new String[] {"WEP104", "WEP40", "WEP128", "TKIPMIC"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "5"; // TKIP
        cm.addFieldMetadata(fm);
        
        // Default "0" is DES3, while "None" sits at value 1, the same layout as wepEncrType.
        fm = new FieldMetadata ("vpnEncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1,2,3};
        fm.enumStrings = new String[] {"DES3", "None", "DES", "AESCBC"};
        fm.defaultValue = "0"; // 3DES
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("vpnAuthType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1,2};
        fm.enumStrings = new String[] {"HMAC-SHA1", "None", "HMAC-MD5"};
        fm.defaultValue = "0"; // HMAC-SHA1
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("vpnIkePhase1Mode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Aggressive", "Main"};
        fm.defaultValue = "1"; // Main
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // Values skip 1, so the three labels map to 0, 2 and 3 in that order, with 0 (Xauth
        // Pre-Shared Key) as default.
        fm = new FieldMetadata ("vpnIkeAuthMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,2,3};
        fm.enumStrings = new String[] {"Xauth Pre-Shared Key", "Certificate", "Pre-Shared Key"};
        fm.defaultValue = "0"; // Xauth PSK
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // Values 0, 1 and 4 line up by position with Group 2, Group 1 and Group 5, so the numeric
        // order does not follow the group numbers.
        fm = new FieldMetadata ("vpnIkeDhGroup");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0, 1,4};
        fm.enumStrings = new String[] {"Group 2", "Group 1","Group 5"};
        fm.defaultValue = "0"; // Group 2
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // Range-checked with a minimum of SEC_IN_30_MINUTES (1800); the default 57600 equals 16 *
        // 3600, as the inline comment notes.
        fm = new FieldMetadata ("vpnIkeLifetime");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = SEC_IN_30_MINUTES;
        fm.maxValue = SEC_IN_96_DAYS;
        fm.defaultValue = "57600"; // 16 Hours
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // Like the other pre-shared keys, it is encrypted, kept out of logs and has no default.
        fm = new FieldMetadata ("vpnIkePresharedKey");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("vpnContivity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("qotdServerAddr");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0.0.0.0"; // disabled
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("vpnPassthroughIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0.0.0.0"; // disabled
        cm.addFieldMetadata(fm);
        
        // The values are listed as 0, 2, 1, 3, 4, 5, 6, so read by position 2 goes with "802.11a
        // Only" and 1 with "802.11b Only"; reordering either array alone would swap those labels.
        fm = new FieldMetadata ("radioPolicy");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0, 2, 1, 3, 4, 5, 6};
        fm.enumStrings = new String[] {"All", "802.11a Only", "802.11b Only", "802.11g Only", "802.11b/g Only", "802.11a/g Only", "802.11a/b Only"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; // All
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata ("webPassthru");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata ("craniteSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata ("aaaOverride");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata ("wpaAuthKeyMgmtMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);

        // The ASCII form of the WPA key; the hex form below carries the same encryption and
        // logging flags.
        fm = new FieldMetadata ("wpaAuthPresharedKey");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("wpaAuthPresharedKeyHex");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("wepAllowSharedKeyAuth");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("fortressSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("l2tpSecurity");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);

        // One of the few two-state enum fields that defaults to "1" (Enable) instead of "0".
        fm = new FieldMetadata ("broadcastSSID");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);

		// The only free-text field with a non-empty literal default, "management".
		fm = new FieldMetadata("interfaceName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "management";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("externalPolicyValidation");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {0,1};
	    fm.enumStrings = new String[] {"Disable", "Enable"};
	    fm.isRepresentedByCheckbox = true;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "0";
	    cm.addFieldMetadata(fm);
   
		fm = new FieldMetadata ("rsnSecurity");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {0,1};
	    fm.enumStrings = new String[] {"Disable", "Enable"};
	    fm.isRepresentedByCheckbox = true;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "0";
	    cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("rsnwpaCompatibility");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {0,1};
	    fm.enumStrings = new String[] {"Disable", "Enable"};
	    fm.isRepresentedByCheckbox = true;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "0";
	    cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("rsnAllowTkipClients");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {0,1};
	    // Uses "no"/"yes" labels instead of "Disable"/"Enable", though the values are still 0 and
	    // 1 with default 0.
	    fm.enumStrings = new String[] {"no", "yes"};
	    fm.isRepresentedByCheckbox = true;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "0";
	    cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("rsnAuthKeyMgmtMode");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {0,1};
	    fm.enumStrings = new String[] {"disable", "enable"};
	    fm.isRepresentedByCheckbox = true;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "0";
	    cm.addFieldMetadata(fm);
				
		fm = new FieldMetadata ("rsnAuthPresharedKey");
	    fm.fieldType = 3;
	    fm.fieldAccessPolicy = 2;
	    fm.doNotPrintInLog = true;
	    cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("rsnAuthPresharedKeyHex");
	    fm.fieldType = 3;
	    fm.fieldAccessPolicy = 2;
	    fm.doNotPrintInLog = true;
	    cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("ipv6Bridging");
			fm.fieldType = 1;
			fm.fieldSubType = 1;
			fm.validEnums = new int[] {0,1};
			fm.enumStrings = new String[] {"disable", "enable"};
			fm.isRepresentedByCheckbox = true;
			fm.fieldAccessPolicy = 2;
			fm.defaultValue = "0";
			cm.addFieldMetadata(fm);

		// Fields with type 4 take textual boolean defaults; Boolean.FALSE.toString() yields
		// "false", the same text other fields give as a literal.
		fm = new FieldMetadata ("localEapAuth");
		fm.fieldType = 4;
		fm.isRepresentedByCheckbox = true;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = Boolean.FALSE.toString(); 
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("eapProfile");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "";
		cm.addFieldMetadata(fm);
		
		// The six authentication and accounting server fields (primary, secondary, tertiary) share
		// one plain shape with no default value.
		fm = new FieldMetadata ("priAuth");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("secAuth");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("terAuth");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("priAcct");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("secAcct");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("terAcct");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		// The three LDAP fields share the same supportedSinceVersion string and the default
		// "none", unlike the auth and accounting fields above, which have neither.
		fm = new FieldMetadata ("priLdap");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.supportedSinceVersion = "4.1.66.0";
		fm.defaultValue = "none";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("secLdap");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.supportedSinceVersion = "4.1.66.0";
		fm.defaultValue = "none";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("terLdap");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.supportedSinceVersion = "4.1.66.0";
		fm.defaultValue = "none";
		cm.addFieldMetadata(fm);

		// A three-state enum whose default "0" is Disabled.
		fm = new FieldMetadata ("wme");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {0,1,2};
	    fm.enumStrings = new String[] {"Disabled", "Allowed", "Required"};
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "0";
	    cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("webPassthruEmail");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] {0,1};
		fm.enumStrings = new String[] {"Disable", "Enable"};
		fm.isRepresentedByCheckbox = true;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);

		// Four values 0 to 3, where 3 ("Client and AP CAC") combines the states at 1 and 2.
		fm = new FieldMetadata ("phoneSupport7920");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] {0,1,2,3};
		fm.enumStrings = new String[] {"Disabled", "Client CAC", "AP CAC", "Client and AP CAC"};
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("wpa1Wpa2Support");
		fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = Boolean.FALSE.toString();
	    cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("wpa1Security");
		fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = Boolean.FALSE.toString();
	    fm.isRepresentedByCheckbox = true;
	    cm.addFieldMetadata(fm);
		  
	    // Described by bitNames instead of enum values, with no default; wpa2EncType and
	    // authKeyMgmtMode below use the same type 7, subtype 5 shape.
	    fm = new FieldMetadata ("wpa1EncType");
	    fm.fieldType = 7;
	    fm.fieldSubType = 5;
	    fm.bitNames = new String[] { "Wpa1Tkip", "Wpa1Aes" };
	    fm.fieldAccessPolicy = 2;
	    cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("wpa2Security");
		fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = Boolean.FALSE.toString();
		fm.isRepresentedByCheckbox = true;
	    cm.addFieldMetadata(fm);
		
	    fm = new FieldMetadata ("wpa2EncType");
	    fm.fieldType = 7;
	    fm.fieldSubType = 5;
	    fm.bitNames = new String[] { "Wpa2Tkip", "Wpa2Aes" };
	    fm.fieldAccessPolicy = 2;
	    cm.addFieldMetadata(fm);
					
		// Three bit names, DOT1X, CCKM and PSK, with no default value.
		fm = new FieldMetadata("authKeyMgmtMode");
		  fm.fieldType = 7;
		  fm.fieldSubType = 5;
		  fm.bitNames = new String[] { "DOT1X", "CCKM", "PSK"};
		  fm.fieldAccessPolicy = 2;
		  cm.addFieldMetadata(fm);
		
		// Values start at 1 rather than 0, so default "1" is "Default"; "0" is not an allowed
		// value here.
		fm = new FieldMetadata("pskFmt");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {1, 2, 3};  
	    fm.enumStrings = new String[] {"Default","Ascii", "Hex"};
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "1";
	    cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("presharedKeyHex");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "";
		cm.addFieldMetadata(fm);
		
		// Defaults to "true", unlike most checkbox booleans in this class, which default to
		// "false".
		fm = new FieldMetadata ("aironetIESupport");
	    fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
		fm.defaultValue = "true";
	    fm.isRepresentedByCheckbox = true;
	    cm.addFieldMetadata(fm);
	    
	    fm = new FieldMetadata ("ckipSecurity");
	    fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = Boolean.FALSE.toString();
	    cm.addFieldMetadata(fm);
	    
	    // Values 1 to 3 map to none, len40 and len104, so default "1" means no CKIP encryption.
	    fm =  new FieldMetadata ("ckipEncrType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] {1,2,3};
		fm.enumStrings = new String[] {"none", "len40", "len104"};
		fm.fieldAccessPolicy = 2; 
		fm.defaultValue = "1"; 
		cm.addFieldMetadata(fm);
		
		fm =  new FieldMetadata ("ckipKeyFormat");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] {1,2,3};
		fm.enumStrings = new String[] {"Default","Hex", "Ascii"};
		fm.fieldAccessPolicy = 2; 
		fm.defaultValue = "1"; 
		cm.addFieldMetadata(fm);
		
		// Min 0 and max 4 are set with default "0", in the same way as the bounds on wepKeyIndex.
		fm =  new FieldMetadata ("ckipKeyIndex");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.minValue = 0;
		fm.maxValue = 4;
	    fm.defaultValue = "0";
	    cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("ckipdefaultKey");
	    fm.fieldType = 3;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "";
	    cm.addFieldMetadata(fm);
	    
	    fm = new FieldMetadata ("ckipMMHMode");
	    fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = Boolean.FALSE.toString();
	    fm.isRepresentedByCheckbox = true;
	    cm.addFieldMetadata(fm);
	    
	    fm = new FieldMetadata ("ckipKPEnable");
	    fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = Boolean.FALSE.toString();
	    fm.isRepresentedByCheckbox = true;
	    cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata ("mfpSigGenerator");
	    fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = Boolean.FALSE.toString();
	    fm.isRepresentedByCheckbox = true;
	    cm.addFieldMetadata(fm);
        
        // Values run 1 to 3, so default "2" is "Enabled", the middle state.
        fm = new FieldMetadata ("mfpClientProtection");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {1, 2,3};
	    fm.enumStrings = new String[] {"Disabled", "Enabled","Required"};
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "2";
	    cm.addFieldMetadata(fm);
        
        // The only field here with access policy 1; its default is "1", and no range or enum list
        // is attached.
        fm = new FieldMetadata ("mfpVersionReq");
	    fm.fieldType = 1;
	    fm.fieldAccessPolicy = 1;
	    fm.defaultValue = "1";
	    cm.addFieldMetadata(fm);
	
		fm =  new FieldMetadata ("reapLocalSwitching");
		fm.fieldType = 4;
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = Boolean.FALSE.toString();
	    fm.isRepresentedByCheckbox = true;
	    cm.addFieldMetadata(fm);
		
		// Length-limited to MAX_STRING_LENGTH (32) through checkSize, with no default.
		fm =  new FieldMetadata ("wlanClientAclName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
        fm.maxLength = MAX_STRING_LENGTH;
	    cm.addFieldMetadata(fm);
		
		// template name is alias for this	
		fm = new FieldMetadata ("profileName");
        fm.fieldType = 3;
		// Same access policy 3, mandatory flag and 32-character limit as ssId, so both must be
		// supplied when a template is created.
		fm.fieldAccessPolicy = 3;
		fm.isMandatoryForCreation = true;
        fm.checkSize = true;
        fm.maxLength = MAX_STRING_LENGTH;
        cm.addFieldMetadata(fm);
		
		// Names adminStatus, whose enum value 0 is "Disable"; the value set on the next line is an
		// Integer 0 to match that field's numeric encoding.
		cm.multisetDisableAttribute = "adminStatus";
		cm.multisetDisableValue = new Integer (0); // disabled
		
		fm =  new FieldMetadata ("aclName");
        fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "";
	    cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("webRedirect");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = Boolean.FALSE.toString();
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);
		
		// Values 1 to 3 with default "1" (disable); it carries its own supportedSinceVersion
		// string, separate from the LDAP fields.
		fm = new FieldMetadata ("peer2peerblocking");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] {1, 2, 3};
		fm.enumStrings = new String[] {"disable", "drop", "forward-up"};
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "1";
		fm.supportedSinceVersion = "4.2.26.0";
		cm.addFieldMetadata(fm);

		// One of the few fields besides ssId and profileName with access policy 3; it is a boolean
		// defaulting to "false".
		fm = new FieldMetadata ("isWiredLan");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 3;
		fm.defaultValue = Boolean.FALSE.toString();
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("ingressInterface");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("diagnosticsEnable");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = Boolean.FALSE.toString();
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);

		// Defaults to "true", so a new template starts with this checkbox set.
		fm = new FieldMetadata ("globalWebAuth");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "true";
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);
		
		// Values 1 to 3 with default "1" (Default); the login, failure, logout page and external
		// redirect fields that follow are plain strings without defaults.
		fm = new FieldMetadata ("wlanWebAuthType");
	    fm.fieldType = 1;
	    fm.fieldSubType = 1;
	    fm.validEnums = new int[] {1,2,3};
	    fm.enumStrings = new String[] {"Default","Customized", "External"};
	    fm.fieldAccessPolicy = 2;
	    fm.defaultValue = "1";
	    cm.addFieldMetadata(fm);	
	    
	    
		fm = new FieldMetadata ("wlanWebAuthLoginPage");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata ("wlanExternalRedirURL");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("wlanWebAuthLoginFailurePage");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("wlanWebAuthLogoutPage");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		// The only field here marked isTemplateOnlyAttribute; it is a boolean defaulting to
		// "false".
		fm = new FieldMetadata ("sessionTimeoutBool");
		fm.fieldType = 4;
		fm.defaultValue = "false";
		fm.fieldAccessPolicy = 2;
        fm.isTemplateOnlyAttribute =  true;		
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("nacSupport");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = Boolean.FALSE.toString();
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);
		
		// Range-checked from 1 to 255 with default "1"; dot11bgnDtim below uses the same bounds
		// and default.
		fm = new FieldMetadata ("dot11anDtim");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.minValue = 1;
		fm.maxValue = 255;
		fm.defaultValue = "1";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata ("dot11bgnDtim");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.minValue = 1;
		fm.maxValue = 255;
		fm.defaultValue = "1";
		cm.addFieldMetadata(fm);
		
		// The only type 4 field here with neither a default nor a checkbox flag.
		fm = new FieldMetadata ("voipSnoopingEnabled");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		// Defaults to "true", but unlike aironetIESupport and globalWebAuth it sets no checkbox
		// flag.
		fm = new FieldMetadata ("coverageHoleDetectionEnable");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "true";
		cm.addFieldMetadata(fm);
		
        // finally put this className to the metadata list
        classNameToMetadataList.put("WlanTemplate", cm);
    }
}
