/*
 * Builds the metadata for the "AP Template" managed object and registers it in a map that the
 * caller supplies. addMetadataToRepository creates one ClassMetadata and sets the class-level
 * identity: the fully qualified class name, the superclass, the key and display attributes, and
 * the help tag. It then appends one FieldMetadata per attribute and finally stores the result
 * under the short name "LradTemplate". The private constants supply the length and range limits
 * that several fields share. No state is kept between calls, and each call builds a fresh
 * ClassMetadata, so calling it again only replaces the map entry.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Holds only static constants and one static method, so callers use addMetadataToRepository
 * without creating an instance. The constants are private, so their limits reach other code only
 * through the FieldMetadata objects built here.
 */
public class LradTemplateMetadata {

    /**
     * Maximum allowed Native Vlan ID on ndoe
     */
    private static final int MAX_NATIVE_VLAN_ID = 4095;

    /**
     * Maximum Length of Vlan Name on Node
     */
    private static final int MAX_GROUP_VLAN_NAME_LENGTH = 32;

    /**
     * Maximum Length of User Name for AP Login and of supplicant credentials
     */
    private static final int MAX_USER_NAME_LENGTH = 80;

    /**
     * Maximum Length of template Name
     */
    private static final int MAX_TEMPLATE_NAME_LENGTH = 80;

    /**
     * Maximum Length of description of template
     */
    private static final int MAX_DESCRIPTION_LENGTH = 255;

    /**
     * Maximum length of Location
     */
    private static final int MAX_LOCATION_LENGTH = 80;

    /**
     * Maximum Length of Host
     */
    private static final int MAX_HOST_LENGTH = 31;

    /**
     * Maximum Collection Time
     */
    private static final int MAX_COLLECTION_INTERVAL = 65535;

    /**
     * Add metadata for LradTemplate class to the map of className to
     * ClassMetadata.
     *
     * @param classNameToMetadataList map the LradTemplate metadata is put into
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        // The ClassMetadata is filled in completely before it is put into the map on the last
        // line. If any step in between throws, the caller's map never receives a half-built
        // LradTemplate entry.
        ClassMetadata cm = new ClassMetadata();
        // className is fully qualified, while the map key used at the end is the short name
        // "LradTemplate". Nothing in this method derives one from the other, so renaming the class
        // means editing both strings.
        cm.className = "com.cisco.server.managedobjects.lrad.LradTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        // templateName is both the only key attribute and the only display attribute, so the name
        // given to a template identifies it and is also what is shown for it. It is declared as a
        // field below, like every attribute named here.
        cm.keyAttributeNames    = new String[] {"templateName"};
        cm.displayNameClassName = "AP Template";
        cm.displayNameAttributeNames = new String[] {"templateName"};
        cm.helpTag = "wcs_configure_ap_templates";
        // Three fields below set isEncrypted: apPwd, enablePwd and supplicantPassword. When an
        // encrypted field is added or removed, keep this class-level flag in agreement with them.
        cm.hasEncryptedAttributes = true;

        // template Name
        FieldMetadata fm = new FieldMetadata("templateName");
        // Every length-limited string in this method sets checkSize to true together with a
        // maxLength; here the limit is MAX_TEMPLATE_NAME_LENGTH, which is 80. Keep that pairing
        // when adding a new limited field.
        fm.fieldType = 3;
        // Every entry in this method uses fieldAccessPolicy 2, so a copied block stays consistent
        // with the rest.
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = MAX_TEMPLATE_NAME_LENGTH;
        // fm is reused for many fields. Each block must call cm.addFieldMetadata before fm is
        // pointed at the next new FieldMetadata, or the earlier field is dropped without any
        // error.
        cm.addFieldMetadata(fm);

        // Description
        fm = new FieldMetadata("description");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = MAX_DESCRIPTION_LENGTH;
        cm.addFieldMetadata(fm);

        // Status
        fm = new FieldMetadata("status");
        // status has six values, 0 to 5, with no defaultValue and no update* companion entry,
        // unlike most settings further down.
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        fm.validEnums = new int[] {0, 1, 2, 3, 4, 5};

        // validEnums and enumStrings are read side by side, so they must keep the same length and
        // order. Here each holds six entries, so value 2 lines up with "Completed" and value 5
        // with "Failure".
        fm.enumStrings = new String[] {"Not Initiated",
                "Apply In Progress",
                "Completed",
                "Aborted",
                "Audit In Progress",
                "Failure"};
        cm.addFieldMetadata(fm);

        // Apply Time Stamp
        fm =  new FieldMetadata("applyTimeStamp");
        // applyTimeStamp is the only entry that uses fieldType 2. It sets no default and no size
        // check.
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // 		Location
        FieldMetadata locationFM = new FieldMetadata("location");
        // location has its own variable name but is configured exactly like the fm blocks. Its
        // length is limited by MAX_LOCATION_LENGTH, which is 80.
        locationFM.fieldType = 3;
        locationFM.fieldAccessPolicy = 2;
        locationFM.checkSize = true;
        locationFM.maxLength = MAX_LOCATION_LENGTH;
        cm.addFieldMetadata(locationFM);

        // 		Update Location
        fm =  new FieldMetadata("updateLocation");
        // From here on, most settings are followed by an update* entry that has fieldType 4 and
        // nothing else. Only the name and the position in this list tie a setting to its update
        // entry, so add both when introducing a new setting.
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Admin Status :: Checkbox
        FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
        adminStatusFM.fieldType = 1;
        adminStatusFM.fieldSubType = 1;
        // The values are 2 then 1, not 0 and 1. Read side by side, 2 is "Disable" and 1 is
        // "Enable", which differs from mirrorMode and apBridgingSupport, where 0 is "Disable". No
        // default is set.
        adminStatusFM.validEnums = new int[] {2, 1};
        adminStatusFM.enumStrings = new String[] { "Disable",  "Enable"};
        adminStatusFM.isRepresentedByCheckbox = true;
        adminStatusFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(adminStatusFM);

        // 	Button Admin Status
        fm =  new FieldMetadata("updateAdminStatus");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Mode
        fm = new FieldMetadata("monitorOnlyMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;

        // The default "0" sits at position 0 and lines up with "Local". Defaults are stored as
        // text and must match one of the validEnums values written as a number.
        fm.validEnums = new int[] {0, 1, 2, 3, 4, 5};
        fm.enumStrings = new String[] { "Local", "Monitor", "REAP", "Rogue Detector",
                "Sniffer", "Bridge"};

        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);

        // Update Mode
        fm =  new FieldMetadata("updateMonitorOnlyMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // apWipsEnable
        fm = new FieldMetadata("apWipsEnable");
        // apWipsEnable uses fieldType 4 with a checkbox but sets no default, unlike later checkbox
        // fields that default to "false".
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);


        // Update Wips enable
        fm = new FieldMetadata("updateApWipsEnable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // apMonitorModeOptimization
        fm = new FieldMetadata("apMonitorModeOptimization");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The values start at 1, so position and value differ by one: value 1 is "all", and the
        // default "4" lines up with "none" in the last position.
        fm.validEnums = new int[] {1, 2, 3, 4};
        fm.enumStrings = new String[] { "all", "tracking",
                "wips", "none"};

        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "4";
        cm.addFieldMetadata(fm);

        // Update Mode
        fm =  new FieldMetadata("updateApMonitorModeOptimization");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Country Code
        fm = new FieldMetadata("countryCode");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        // The default "AR" has two characters and so fits the size check. Any new default must
        // also stay within maxLength.
        fm.maxLength = 3; // Country code cannot be more than 3 bytes
        fm.defaultValue = "AR";
        cm.addFieldMetadata(fm);

        // Update Country code
        fm =  new FieldMetadata("updateCountryCode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Primary Mwar
        FieldMetadata primaryMwarFM = new FieldMetadata("primaryMwar");
        // MAX_HOST_LENGTH, which is 31, is shared by primaryMwar, secondaryMwar and tertiaryMwar,
        // so changing the constant changes all three limits.
        primaryMwarFM.checkSize = true;
        primaryMwarFM.maxLength = MAX_HOST_LENGTH;
        primaryMwarFM.fieldType = 3;
        primaryMwarFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(primaryMwarFM);

        // Primary Ip Address
        FieldMetadata primaryControllerAddress = new FieldMetadata("primaryControllerAddress");
        primaryControllerAddress.fieldType = 3;
        primaryControllerAddress.fieldSubType = 2;
        primaryControllerAddress.fieldAccessPolicy = 2;
        primaryControllerAddress.defaultValue = "";
        primaryControllerAddress.allowsEmpty = true;
        cm.addFieldMetadata(primaryControllerAddress);

        // primaryControllerAddressType
        FieldMetadata primaryControllerAddressType =  new FieldMetadata("primaryControllerAddressType");
        primaryControllerAddressType.fieldType = 1;
        primaryControllerAddressType.fieldSubType = 1;
        primaryControllerAddressType.fieldAccessPolicy = 2;
        // The values jump from 4 to 16. Because values are listed rather than counted, 16 sits at
        // position 5 and lines up with "DNS", and the default "1" lines up with "IPv4". The
        // secondary and tertiary address-type blocks repeat these arrays, so edit all three
        // together.
        primaryControllerAddressType.validEnums = new int[] {0, 1, 2, 3, 4, 16};
        primaryControllerAddressType.enumStrings = new String[] {"Unknown", "IPv4",
                "IPv6", "IPv4z", "IPv6z", "DNS"};
        primaryControllerAddressType.defaultValue =  "1";
        cm.addFieldMetadata(primaryControllerAddressType);

        // Secondary Mwar
        FieldMetadata secondaryMwar = new FieldMetadata("secondaryMwar");
        secondaryMwar.checkSize = true;
        secondaryMwar.maxLength = MAX_HOST_LENGTH;
        secondaryMwar.fieldType = 3;
        secondaryMwar.fieldAccessPolicy = 2;
        cm.addFieldMetadata(secondaryMwar);

        // Sercondary Ip Address
        FieldMetadata secondaryControllerAddress =  new FieldMetadata("secondaryControllerAddress");
        secondaryControllerAddress.fieldType = 3;
        secondaryControllerAddress.fieldSubType = 2;
        secondaryControllerAddress.fieldAccessPolicy = 2;
        secondaryControllerAddress.allowsEmpty = true;
        secondaryControllerAddress.defaultValue = "";
        cm.addFieldMetadata(secondaryControllerAddress);

        // secondaryControllerAddressType
        FieldMetadata secondaryControllerAddressType =  new FieldMetadata("secondaryControllerAddressType");
        secondaryControllerAddressType.fieldType = 1;
        secondaryControllerAddressType.fieldSubType = 1;
        secondaryControllerAddressType.fieldAccessPolicy = 2;
        secondaryControllerAddressType.validEnums = new int[] {0, 1, 2, 3, 4, 16};
        secondaryControllerAddressType.enumStrings = new String[] { "Unknown", "IPv4",
                "IPv6", "IPv4z", "IPv6z", "DNS"};
        secondaryControllerAddressType.defaultValue =  "1";
        cm.addFieldMetadata(secondaryControllerAddressType);

        // Tertiary Mwar
        FieldMetadata tertiaryMwar = new FieldMetadata("tertiaryMwar");
        tertiaryMwar.checkSize = true;
        tertiaryMwar.maxLength = MAX_HOST_LENGTH;
        tertiaryMwar.fieldType = 3;
        tertiaryMwar.fieldAccessPolicy = 2;
        cm.addFieldMetadata(tertiaryMwar);

        // Update Mwar
        fm =  new FieldMetadata("updateMwar");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Tertiary Ip Address
        FieldMetadata tertiaryControllerAddress =  new FieldMetadata("tertiaryControllerAddress");
        tertiaryControllerAddress.fieldType = 3;
        tertiaryControllerAddress.fieldSubType = 2;
        tertiaryControllerAddress.fieldAccessPolicy = 2;
        tertiaryControllerAddress.allowsEmpty = true;
        tertiaryControllerAddress.defaultValue = "";
        cm.addFieldMetadata(tertiaryControllerAddress);

        // tertiaryControllerAddressType
        FieldMetadata tertiaryControllerAddressType =  new FieldMetadata("tertiaryControllerAddressType");
        tertiaryControllerAddressType.fieldType = 1;
        tertiaryControllerAddressType.fieldSubType = 1;
        tertiaryControllerAddressType.fieldAccessPolicy = 2;
        tertiaryControllerAddressType.validEnums = new int[] {0, 1, 2, 3, 4, 16};
        tertiaryControllerAddressType.enumStrings = new String[] { "Unknown",
                "IPv4", "IPv6", "IPv4z", "IPv6z", "DNS"};
        tertiaryControllerAddressType.defaultValue =  "1";
        cm.addFieldMetadata(tertiaryControllerAddressType);

        // Primary Ip Address
        FieldMetadata primaryIpAddress = new FieldMetadata("primaryIpAddress");
        primaryIpAddress.fieldType = 3;
        primaryIpAddress.fieldSubType = 2;
        primaryIpAddress.fieldAccessPolicy = 2;
        primaryIpAddress.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(primaryIpAddress);

        // Update Prim
        fm =  new FieldMetadata("updatePrim");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Secondary Ip Address
        FieldMetadata secondaryIpAddress = new FieldMetadata("secondaryIpAddress");
        secondaryIpAddress.fieldType = 3;
        secondaryIpAddress.fieldSubType = 2;
        secondaryIpAddress.fieldAccessPolicy = 2;
        secondaryIpAddress.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(secondaryIpAddress);

        // Update Sec
        fm =  new FieldMetadata("updateSec");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Tertiary Ip Address
        FieldMetadata tertiaryIpAddress = new FieldMetadata("tertiaryIpAddress");
        tertiaryIpAddress.fieldType = 3;
        tertiaryIpAddress.fieldSubType = 2;
        tertiaryIpAddress.fieldAccessPolicy = 2;
        tertiaryIpAddress.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(tertiaryIpAddress);

        // Update Ter
        fm =  new FieldMetadata("updateTer");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // 		Statistics Timer
        FieldMetadata statsCollectionIntervalFM  = new FieldMetadata("statsCollectionInterval");
        statsCollectionIntervalFM.fieldType = 1;
        statsCollectionIntervalFM.fieldAccessPolicy = 2;
        // statsCollectionInterval is the only field in this method that sets checkRange. Its
        // bounds are 0 and MAX_COLLECTION_INTERVAL, which is 65535, and its default "0" sits on
        // the lower bound.
        statsCollectionIntervalFM.checkRange = true;
        statsCollectionIntervalFM.minValue = 0;
        statsCollectionIntervalFM.maxValue = MAX_COLLECTION_INTERVAL;
        statsCollectionIntervalFM.defaultValue = "0";
        cm.addFieldMetadata(statsCollectionIntervalFM);

        // Update Stats Interval
        fm =  new FieldMetadata("updateStatsInterval");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        //---------------------- Mirror mode -------------------
        fm =new FieldMetadata("mirrorMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // 0 is "Disable" and 1 is "Enable", so the default "0" starts mirror mode as disabled,
        // shown as a checkbox.
        fm.validEnums = new int[] {0, 1};
        fm.enumStrings = new String[] { "Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);

        // Update mirror mode
        fm =  new FieldMetadata("updateMirrorMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // 		Enable AP Bridging Support  :: Checkbox
        FieldMetadata bridgingSupportFM  = new FieldMetadata("apBridgingSupport");
        bridgingSupportFM.fieldType = 1;
        bridgingSupportFM.fieldSubType = 1;
        // apBridgingSupport has the same shape as mirrorMode: values 0 and 1, a checkbox, and
        // default "0", which lines up with "Disable".
        bridgingSupportFM.validEnums = new int[] {0, 1};
        bridgingSupportFM.enumStrings = new String[] { "Disable", "Enable"};
        bridgingSupportFM.isRepresentedByCheckbox = true;
        bridgingSupportFM.defaultValue = "0";
        bridgingSupportFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(bridgingSupportFM);

        // Update  AP Bridging Support
        fm =  new FieldMetadata("updateApBridgingSupport");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // 		Enable CDP
        FieldMetadata cdpFM  = new FieldMetadata("cdpEnable");
        // cdpEnable is a fieldType 4 checkbox with no default, the same shape as apWipsEnable.
        cdpFM.fieldType = 4;
        cdpFM.isRepresentedByCheckbox = true;
        cdpFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(cdpFM);

        // Update  CDP Enable
        fm =  new FieldMetadata("updateCdpEnable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // 		Vlan Name
        FieldMetadata groupVlanNameFM  = new FieldMetadata("groupVlanName");
        groupVlanNameFM.checkSize = true;
        // The VLAN name limit is MAX_GROUP_VLAN_NAME_LENGTH, which is 32, shorter than the 80
        // allowed for names and locations.
        groupVlanNameFM.maxLength = MAX_GROUP_VLAN_NAME_LENGTH;
        groupVlanNameFM.fieldType = 3;
        groupVlanNameFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(groupVlanNameFM);

        // Update  Group Vlan Name
        fm =  new FieldMetadata("updateGroupVlanName");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        //		Reboot After Update button
        fm =  new FieldMetadata("rebootAfterUpdate");
        // rebootAfterUpdate has fieldType 4 like the update* entries, but it is not paired with
        // any setting.
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        //		Enable H Reap Ap VlanId, checkbox.
        FieldMetadata reapApVlanEnableFM  = new FieldMetadata("reapApVlanEnable");
        reapApVlanEnableFM.fieldType = 4;
        reapApVlanEnableFM.fieldAccessPolicy = 2;
        reapApVlanEnableFM.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(reapApVlanEnableFM);

        // 		Native Vlan ID
        FieldMetadata reapApNativeVlanIdFM  = new FieldMetadata("reapApNativeVlanId");
        // The native VLAN ID is bounded from 1 to MAX_NATIVE_VLAN_ID, which is 4095. No default
        // value is given.
        reapApNativeVlanIdFM.fieldType = 1;
        reapApNativeVlanIdFM.fieldAccessPolicy = 2;
        reapApNativeVlanIdFM.minValue = 1;
        reapApNativeVlanIdFM.maxValue = MAX_NATIVE_VLAN_ID;
        cm.addFieldMetadata(reapApNativeVlanIdFM);

        // 	Update h Reap Apply
        fm =  new FieldMetadata("updateHReapParams");
        // One updateHReapParams entry follows both reapApVlanEnable and reapApNativeVlanId.
        // profileToVlanIdListStr, declared next, has no update entry of its own.
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // 	Profile to VLANID List String
        fm =  new FieldMetadata("profileToVlanIdListStr");
        // profileToVlanIdListStr is a string with no checkSize and no maxLength, so no length
        // limit is set for it here.
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // 		AP Height
        FieldMetadata apHeightFm = new FieldMetadata("apHeight");
        // apHeight is the only field with fieldType 5. Its default "3.0F" is written with a
        // trailing F and matches minValue 3.
        apHeightFm.fieldType = 5;
        apHeightFm.fieldAccessPolicy = 2;
        apHeightFm.minValue = 3;
        apHeightFm.defaultValue = "3.0F";
        cm.addFieldMetadata(apHeightFm);

        // 	Update AP Height Apply Button
        FieldMetadata apHeightFmBool = new FieldMetadata("updateAPHeight");
        apHeightFmBool.fieldType = 4;
        apHeightFmBool.fieldAccessPolicy = 2;
        cm.addFieldMetadata(apHeightFmBool);

        // overrideCapability has no update entry. Its default is the text "false", and it is shown
        // as a checkbox.
        FieldMetadata overrideCapability = new FieldMetadata("overrideCapability");
        overrideCapability.fieldType = 4;
        overrideCapability.isRepresentedByCheckbox = true;
        overrideCapability.fieldAccessPolicy = 2;
        overrideCapability.defaultValue = "false";
        cm.addFieldMetadata(overrideCapability);

        // 		AP User Name
        FieldMetadata apUserName = new FieldMetadata("apUsrName");
        apUserName.fieldType = 3;
        apUserName.fieldAccessPolicy = 2;
        apUserName.checkSize = true;
        // apUsrName shares MAX_USER_NAME_LENGTH, which is 80, with supplicantCredentials and
        // supplicantPassword, so changing the constant changes all three limits.
        apUserName.maxLength = MAX_USER_NAME_LENGTH;
        cm.addFieldMetadata(apUserName);

        // 		AP Password
        FieldMetadata apPassword = new FieldMetadata("apPwd");
        apPassword.fieldType = 3;
        apPassword.fieldAccessPolicy = 2;
        // apPwd sets both doNotPrintInLog and isEncrypted. enablePwd below does the same, and
        // neither of them sets a size check.
        apPassword.doNotPrintInLog = true;
        apPassword.isEncrypted = true;
        cm.addFieldMetadata(apPassword);

        // Enable Password
        FieldMetadata enablePwd = new FieldMetadata("enablePwd");
        enablePwd.fieldType = 3;
        enablePwd.fieldAccessPolicy = 2;
        enablePwd.doNotPrintInLog = true;
        enablePwd.isEncrypted = true;
        cm.addFieldMetadata(enablePwd);

        // 	Update Global Username Password
        FieldMetadata  globalUsrNamePwd= new FieldMetadata("updateGlobalUsernamePassword");
        // One update entry follows apUsrName, apPwd and enablePwd together.
        globalUsrNamePwd.fieldType = 4;
        globalUsrNamePwd.fieldAccessPolicy = 2;
        cm.addFieldMetadata(globalUsrNamePwd);

        // 		Update AP failover priority
        FieldMetadata apPriorityBool = new FieldMetadata("updateApFailoverPriority");
        // Here the update entry is declared before the value it accompanies, which reverses the
        // usual order; the same reversal appears for the supplicant, telnet, SSH, link latency and
        // TCP MSS entries.
        apPriorityBool.fieldType = 4;
        apPriorityBool.fieldAccessPolicy = 2;
        cm.addFieldMetadata(apPriorityBool);

        // 		AP Failover Priority
        FieldMetadata apFailoverPriority = new FieldMetadata("apFailoverPriority");
        apFailoverPriority.fieldType = 1;
        apFailoverPriority.fieldAccessPolicy = 2;
        apFailoverPriority.fieldSubType = 1;

        // The values 1 to 4 line up with "low" through "critical", so the default "1" is the first
        // entry.
        apFailoverPriority.validEnums = new int[] {1, 2, 3, 4};
        apFailoverPriority.enumStrings = new String[] {"low",
                "medium",
                "high",
                "critical"};
        apFailoverPriority.defaultValue = "1"; // Low priority
        cm.addFieldMetadata(apFailoverPriority);

        //  	  Pre standard state configurable item
        FieldMetadata fieldMetadata = new FieldMetadata("preStandardState");
        // preStandardState and powerInjectorState use fieldType 4 without a checkbox flag or a
        // default. Each is followed by its own update entry.
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // Update Pre standard state configurable item.
        fieldMetadata = new FieldMetadata("updatePreStandardState");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // Power Injector State configurable item.
        fieldMetadata = new FieldMetadata("powerInjectorState");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // Update Power Injector State configurable item
        fieldMetadata = new FieldMetadata("updatePowerInjectorState");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // Power Injector Selection configurable item
        fieldMetadata =  new FieldMetadata("powerInjectorSelection");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        // The values are 2 and 3, with no 0 or 1. The default "2" lines up with "installed".
        // Neither this field nor powerInjectorMacaddr has an update entry of its own.
        fieldMetadata.validEnums = new int[] {2, 3};
        fieldMetadata.enumStrings = new String[] { "installed", "override"};
        fieldMetadata.defaultValue = "2";
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // Power Injector MAC Address Configurable item
        fieldMetadata = new FieldMetadata("powerInjectorMacaddr");
        fieldMetadata.fieldType = 3;
        // powerInjectorMacaddr is the only field in this method with fieldSubType 3.
        fieldMetadata.fieldSubType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // 		AP Domain Name
        fm  = new FieldMetadata("apDomainName");
        // apDomainName is a string with no length limit. It reuses fm while its neighbours use
        // fieldMetadata; both variables are only reassigned after the previous field has been
        // added.
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Update Domain Name , Button
        fieldMetadata =  new FieldMetadata("updateDomainName");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // 		Name Server IP Address
        fm = new FieldMetadata("nameServerIPAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(fm);

        // Update Name Server , Button
        fieldMetadata =  new FieldMetadata("updateNameServer");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // Update supplicant Credentials, Button
        fieldMetadata =  new FieldMetadata("updateSupplicantCredentials");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // 		supplicant Credentials
        fm =  new FieldMetadata("supplicantCredentials");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = MAX_USER_NAME_LENGTH;
        // supplicantCredentials defaults to "" and is limited to MAX_USER_NAME_LENGTH, which is
        // 80.
        fm.defaultValue = "";
        cm.addFieldMetadata(fm);

        //supplicant password
        fm =  new FieldMetadata("supplicantPassword");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = MAX_USER_NAME_LENGTH;
        // supplicantPassword is the only field with ignoreAudit. Like apPwd it is encrypted and
        // kept out of logs, but unlike apPwd it also has a length check.
        fm.ignoreAudit = true;
        fm.doNotPrintInLog = true;
        fm.isEncrypted = true;
        cm.addFieldMetadata(fm);


        // 		Override supplicant Credentials
        fm = new FieldMetadata("overrideSupplicant");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        // overrideSupplicant is a checkbox whose default is the text "false".
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        // 		H Reap Office Extend Ap Enable, checkbox
        FieldMetadata reapOfficeExtendApEnable  = new FieldMetadata("hreapOfficeExtendApEnable");
        reapOfficeExtendApEnable.fieldType = 4;
        reapOfficeExtendApEnable.fieldAccessPolicy = 2;
        // hreapOfficeExtendApEnable and hreapApLeastLatencyJoinEnable default to "false" and have
        // no update entry of their own.
        reapOfficeExtendApEnable.defaultValue = "false";
        cm.addFieldMetadata(reapOfficeExtendApEnable);

        // 		hreap Ap Least Latency Join Enable.,checkbox
        FieldMetadata reapApLeastLatencyJoinEnable  = new FieldMetadata("hreapApLeastLatencyJoinEnable");
        reapApLeastLatencyJoinEnable.fieldType = 4;
        reapApLeastLatencyJoinEnable.fieldAccessPolicy = 2;
        reapApLeastLatencyJoinEnable.defaultValue = "false";
        cm.addFieldMetadata(reapApLeastLatencyJoinEnable);

        // 	Ap Encryption Enable, checkbox.
        FieldMetadata apEncryptionEnable  = new FieldMetadata("apEncryptionEnable");
        apEncryptionEnable.fieldType = 4;
        apEncryptionEnable.fieldAccessPolicy = 2;
        apEncryptionEnable.defaultValue = "false";
        // apEncryptionEnable is a checkbox with default "false". Its update entry,
        // updateApEncryptionEnable, follows it.
        apEncryptionEnable.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(apEncryptionEnable);

        //  Update  AP  Encryption Enable, button
        fieldMetadata =  new FieldMetadata("updateApEncryptionEnable");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        //	  rogue detection enabled
        FieldMetadata rogueDetectionEnabled = new FieldMetadata("rogueDetectionEnabled");
        rogueDetectionEnabled.fieldType = 4;
        rogueDetectionEnabled.fieldAccessPolicy = 2;
        // Boolean.FALSE.toString() produces "false", the same text the literal defaults elsewhere
        // use.
        rogueDetectionEnabled.defaultValue = Boolean.FALSE.toString();
        rogueDetectionEnabled.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(rogueDetectionEnabled);

        // 		Update  Rogue Detection
        fieldMetadata =  new FieldMetadata("updateRogueDetectionEnabled");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // Update telnet status
        fieldMetadata =  new FieldMetadata("updateApTelnetStatus");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // 		Telnet Enabled Checkbox
        FieldMetadata telnetEnabled =  new FieldMetadata("apTelnetStatus");
        telnetEnabled.fieldType = 4;
        telnetEnabled.fieldAccessPolicy = 2;
        // apTelnetStatus, apSSHStatus and linkLatencyEnable follow the same pattern: checkbox,
        // default "false", and an update entry declared just before each.
        telnetEnabled.defaultValue = Boolean.FALSE.toString();
        telnetEnabled.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(telnetEnabled);

        // Update SSH Status
        fieldMetadata =  new FieldMetadata("updateApSSHStatus");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // 	SSH Enabled checkbox
        FieldMetadata sshEnabled =  new FieldMetadata("apSSHStatus");
        sshEnabled.fieldType = 4;
        sshEnabled.fieldAccessPolicy = 2;
        sshEnabled.defaultValue = Boolean.FALSE.toString();
        sshEnabled.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(sshEnabled);

        // 		Update Link Latency Enable
        fieldMetadata =  new FieldMetadata("updateLinkLatencyEnable");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // 		Link Latency Enabled checkbox
        FieldMetadata linkLatencyEnable =  new FieldMetadata("linkLatencyEnable");
        linkLatencyEnable.fieldType = 4;
        linkLatencyEnable.fieldAccessPolicy = 2;
        linkLatencyEnable.defaultValue = Boolean.FALSE.toString();
        linkLatencyEnable.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(linkLatencyEnable);

        // 		Update TCP Mss
        fieldMetadata =  new FieldMetadata("updateTcpMss");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // 	Enable TCP Mss
        fieldMetadata =  new FieldMetadata("enableTcpMss");
        // enableTcpMss has fieldType 4 with no checkbox flag and no default.
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // 	TCP Mss Adjust
        fieldMetadata =  new FieldMetadata("tcpMssAdjust");
        // tcpMssAdjust has fieldType 1 but no enums, no bounds and no default.
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fieldMetadata);

        // The entry is stored under the short name, not under cm.className. Map.put replaces any
        // earlier value for "LradTemplate", so a second call leaves only the newer ClassMetadata.
        classNameToMetadataList.put("LradTemplate", cm);
    }
}
