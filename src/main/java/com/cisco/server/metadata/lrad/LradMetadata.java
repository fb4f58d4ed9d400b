/*
 * Builds the persistence and device-mapping description for the Lrad managed object and registers
 * it in a caller-supplied map under the key "Lrad". A single ClassMetadata collects class-level
 * settings, one association to LradTemplateApplyReport, and a long run of FieldMetadata entries.
 * Each entry ties a model attribute to a MIB attribute, with size, range or enum limits and the
 * controller version span it applies to. Some entries carry extra FieldSnmpMetadata objects that
 * add further version spans. Nothing reaches the caller's map until the final put, so an exception
 * partway through leaves the map unchanged.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

/**
 * Holds only constants and one static builder, with no instance state, so nothing needs
 * constructing and repeated calls build a fresh, independent ClassMetadata each time.
 */
public class LradMetadata {
    /**
     * Private labels used as enumStrings entries in the controller and name-server address-type
     * lists below, alongside the public IPv4 and DNS labels.
     */
    private static final String UNKNOWN = "Unknown";
    private static final String IPV4Z = "IPv4z";
    private static final String IPV6 = "IPv6";
    private static final String IPV6Z = "IPv6z";
    /**
     * Default for the address fields below (ipAddress, staticIpAddress and the controller and
     * name-server addresses), so a new object starts with this placeholder rather than no value.
     */
    public static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    /**
     * Paired with code 1 in every controller address-type list below, so the "1" defaults on those
     * type fields resolve to this label.
     */
    public static final String IPV4_ADDRESS_TYPE = "IPv4";
    public static final String DNS_ADDRESS_TYPE = "DNS";
    /**
     * Matches the 16 that sits beside DNS_ADDRESS_TYPE in the address-type validEnums lists;
     * changing either one alone would make the code and the label disagree.
     */
    public static final int DNS_ADDRESS_TYPE_VALUE = 16;
    public static final String DISABLE_STRING = "Disable";
    public static final String ENABLE_STRING = "Enable";
    /**
     * Used as the name of the first field, while keyAttributeNames and displayNameAttributeNames
     * spell "macAddress" as literals; the constant and those literals must stay the same string or
     * the key would name a field that does not exist.
     */
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * Takes a raw Map and only calls put on it once, at the end. Since Map.put replaces any
     * earlier value under the same key, calling this twice leaves the second ClassMetadata in
     * place.
     */
    public static void addMetadataToRepository(final Map classNameToMetadataList) {
        // Every class setting, association and field built below is attached to this one object
        // before it is handed to the map.
        final ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.lrad.Lrad";
        cm.superClassName = "com.cisco.server.managedobjects.ap.BaseAp";
        // The table-per-class setting applies together with the BaseAp superclass named above;
        // fields flagged isBaseClassField further down are the ones described as coming from that
        // superclass.
        cm.useTablePerClassModel = true;
        cm.isAutoCreatedInDevice = true;
        cm.handleSparseInDevice = 2;
        // The device table all bsnAP-prefixed attributes below are read from; the later cLAp-,
        // cLLwapp-, cLMfp-, clcCdp- and cLReap-prefixed attributes are only named by attribute,
        // with no table of their own given here.
        cm.deviceMibTableName = "bsnAPTable";
        // The MAC address is the single key attribute, so two Lrad objects with the same MAC
        // address are treated as the same key.
        cm.keyAttributeNames = new String[] { "macAddress" };
        cm.displayNameClassName = "AP";
        // The display name is formed from lradName first and macAddress second, both of which are
        // defined as fields further down.
        cm.displayNameAttributeNames = new String[] { "lradName", "macAddress" };
        // Set because apPwd, enablePwd and supplicantPassword below are marked isEncrypted; a new
        // encrypted field needs this class flag to stay true.
        cm.hasEncryptedAttributes = true;

        // These settings feed the web-services poll task, naming its XML file, task name and
        // description; fields with isWebServicesAttribute set to false below are left out of that
        // API.
        cm.generateWebServicesPersistImmediately = true;
        cm.generateWebServicesPollTaskXmlFileName = "PollInventory.xml";
        cm.generateWebServicesPollTaskName = "WCS Inventory Statistics";
        cm.generateWebServicesPollTaskDescription = "WCS Inventory Statistics Collection";
        cm.helpTag = "wcs_configure_aps_name";
        cm.handleSparseInDevice = 2;

        // Links an Lrad to its LradTemplateApplyReport records through the associatedLradId
        // column; the two strings passed in are the names of the two ends of the link.
        final AssociationMetadata am = new AssociationMetadata("lrad", "lradTemplateApplyReports");
        am.class2Name = "com.cisco.server.managedobjects.lrad.LradTemplateApplyReport";
        am.assoc1ColumnName = "associatedLradId";
        // With cascade delete on, removing an Lrad is meant to take its linked template-apply
        // reports with it rather than leave rows pointing at a missing id.
        am.useCascadeDelete = true;
        am.assocType = 2;
        cm.addAssociationMetadata(am);

        // Both variables are reused for many fields. Each block sets everything on the current
        // FieldMetadata before fm is pointed at a new one; a setting placed after the reassignment
        // would land on the next field instead.
        FieldMetadata fm;
        FieldSnmpMetadata fmSM;

        // The key field, filled from bsnAPDot3MacAddress. It shares its fieldType, fieldSubType
        // and MIB type with ethernetMac and powerInjectorMacaddr, which are the other MAC-valued
        // fields in this class.
        fm = new FieldMetadata(MAC_ADDRESS);
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "bsnAPDot3MacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // checkSize with maxLength 255 caps the AP name; for example a 256-character name exceeds
        // the limit while 255 characters is the most allowed.
        fm = new FieldMetadata("lradName");
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 255;
        fm.deviceMibAttributeName = "bsnAPName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Location uses the same size check as lradName but with a tighter cap of 80 characters.
        fm = new FieldMetadata("location");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 80;
        fm.isBaseClassField = true;
        fm.deviceMibAttributeName = "bsnAPLocation";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The device codes run in the order 2 then 1, so by position 2 pairs with "Disable" and 1
        // with "Enable"; this is the reverse of mirrorMode and the other 0/1 switches below, where
        // 0 is Disable.
        fm = new FieldMetadata("adminStatus");
        fm.isBaseClassField = true;
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 2, 1 };
        fm.enumStrings = new String[] { DISABLE_STRING, ENABLE_STRING };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPAdminStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Six modes paired by position with codes 0 to 5; the default "0" therefore selects
        // "Local" and code 5 selects "Bridge".
        fm = new FieldMetadata("monitorOnlyMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5 };
        fm.enumStrings = new String[] { "Local", "Monitor", "REAP", "Rogue Detector", "Sniffer", "Bridge" };
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnAPMonitorOnlyMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        ////////////////
        // Composited Mode: wIPS Enabling Detail
        ////////////////
        FieldMetadata apWipsEnabledFm = new FieldMetadata("apWipsEnable");
        apWipsEnabledFm.fieldType = 4;
        apWipsEnabledFm.fieldAccessPolicy = 2;
        apWipsEnabledFm.defaultValue = Boolean.FALSE.toString();
        apWipsEnabledFm.isRepresentedByCheckbox = true;
        apWipsEnabledFm.deviceMibAttributeName = "cLApWipsEnable";
        apWipsEnabledFm.deviceMibAttributeType = 10;
        apWipsEnabledFm.deviceMibAttributeAccessPolicy = 4;
        apWipsEnabledFm.supportedSinceVersion = "5.2.28.0";
        cm.addFieldMetadata(apWipsEnabledFm);
        
        ///////////////////////
        // Composited Mode: Monitor Mode optimization
        ///////////////////////
        FieldMetadata apMonitorModeFm = new FieldMetadata("apMonitorModeOptimization");
        // Codes 1 to 4 pair with "all", "tracking", "wips" and "none", so the default "4" selects
        // "none".
        apMonitorModeFm.fieldType = 1;
        apMonitorModeFm.fieldSubType = 1;
        apMonitorModeFm.validEnums = new int[] { 1, 2, 3,4};
        apMonitorModeFm.enumStrings = new String[] { "all", "tracking", "wips", "none"};
        apMonitorModeFm.fieldAccessPolicy = 2;
        apMonitorModeFm.defaultValue = "4";
        apMonitorModeFm.deviceMibAttributeName = "cLApMonitorModeOptimization";
        apMonitorModeFm.deviceMibAttributeType = 1;
        apMonitorModeFm.deviceMibAttributeAccessPolicy = 4;
        apMonitorModeFm.supportedSinceVersion = "5.2.28.0";
        cm.addFieldMetadata(apMonitorModeFm);
        
        // Read from the device and kept out of persistence: isTransient with
        // refreshRestoreTransient and configSyncTransient. Its default "1" pairs with
        // "Registered".
        fm = new FieldMetadata("operationalStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.isTransient = true;
        fm.refreshRestoreTransient = true;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.defaultValue = "1";
        fm.enumStrings = new String[] { "Registered", "Not Registered", "Downloading" };
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPOperationStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.configSyncTransient = true;
        cm.addFieldMetadata(fm);

        // softwareVersion and bootVersion are read-only strings taken from the device; only
        // softwareVersion is marked as a base-class field.
        fm = new FieldMetadata("softwareVersion");
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPSoftwareVersion";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("bootVersion");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPBootVersion";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The primary, secondary and tertiary controller names share the same 31-character cap.
        // Only the secondary and tertiary names also carry a supportedSinceVersion, 2.2.6.0.
        fm = new FieldMetadata("primaryMwar");
        fm.checkSize = true;
        fm.maxLength = 31;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPPrimaryMwarName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A one-shot action rather than stored state: transient, default "0" ("Default"), and
        // hidden from the web-services API. Writing 1 ("Reset") is the only other accepted code.
        fm = new FieldMetadata("reset");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.isTransient = true;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Default", "Reset" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPReset";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);

        // checkRange bounds this numeric field to 0 through 0xffff, so 65535 passes and 65536 is
        // out of range; the default "0" sits at the lower bound.
        fm = new FieldMetadata("statsCollectionInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        // The trailing l makes 0xffff a long literal, so the bound is the long value 65535.
        fm.maxValue = 0xffffl;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnAPStatsTimer";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The switch port number is read-only, with no range check and no default.
        fm = new FieldMetadata("switchPort");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPPortNumber";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("model");
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPModel";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "1.2.16.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serialNumber");
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPSerialNumber";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "1.2.16.0";
        cm.addFieldMetadata(fm);

        // Like reset, this is a transient trigger kept out of web services, with codes 0
        // ("Default") and 1 ("Clear"). Unlike reset, it sets no defaultValue.
        fm = new FieldMetadata("clearConfig");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Default", "Clear" };
        fm.fieldAccessPolicy = 2;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "bsnAPClearConfig";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);

        // A standard 0/1 switch: 0 pairs with "Disable" and 1 with "Enable", and the default "0"
        // leaves mirroring off.
        fm = new FieldMetadata("mirrorMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { DISABLE_STRING, ENABLE_STRING };
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnAPMirrorMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.0.35.0";
        cm.addFieldMetadata(fm);

        // The AP address may be left empty (allowsEmpty) and otherwise defaults to 0.0.0.0. It
        // shares fieldSubType 2 and MIB type 11 with the netmask, gateway and static address
        // fields.
        fm = new FieldMetadata("ipAddress");
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = DEFAULT_IP_ADDRESS;
        fm.allowsEmpty = true;
        fm.deviceMibAttributeName = "bsnApIpAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.0.35.0";
        cm.addFieldMetadata(fm);

        // Read-only capability flag: 0 pairs with "No", 1 with "Yes", default "No".
        fm = new FieldMetadata("remoteModeSupport");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "No", "Yes" };
        fm.fieldAccessPolicy = 1;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "bsnAPRemoteModeSupport";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "2.0.52.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("secondaryMwar");
        fm.checkSize = true;
        fm.maxLength = 31;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPSecondaryMwarName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.2.6.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("tertiaryMwar");
        fm.checkSize = true;
        fm.maxLength = 31;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPTertiaryMwarName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.2.6.0";
        cm.addFieldMetadata(fm);

        // Seventeen codes pair by position with seventeen model names. For example, code 6 selects
        // "ap1130" and code 17 selects "ap801agn". A new code must be appended to validEnums
        // together with its name at the same position in enumStrings.
        fm = new FieldMetadata("apType");
        fm.isBaseClassField = true;
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        //please be extremely careful to add new member in following enum
        fm.validEnums = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
        fm.enumStrings = new String[] {"ap5212", "ap5312", "mimo", "unknown", "ap1100", "ap1130", "ap1240", 
                "ap1200", "ap1310", "ap1500", "ap1250", "ap1505", "ap3201", "ap1520", "ap801gn", "ap1140",
                "ap801agn"};
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "2.2.5.0";
        cm.addFieldMetadata(fm);

        //version 3.0.24.0
        fm = new FieldMetadata("apStaticEnable");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { DISABLE_STRING, ENABLE_STRING };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPIsStaticIP";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.0.24.0";
        cm.addFieldMetadata(fm);
        // netmask
        fm = new FieldMetadata("apNetmask");
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPNetmask";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.0.24.0";
        cm.addFieldMetadata(fm);
        // gateway address
        fm = new FieldMetadata("apGatewayIpAddress");
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPGateway";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.0.24.0";
        cm.addFieldMetadata(fm);
        // static ip address
        fm = new FieldMetadata("staticIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = DEFAULT_IP_ADDRESS;
        fm.deviceMibAttributeName = "bsnAPStaticIPAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.0.24.0";
        cm.addFieldMetadata(fm);
        //version 3.0.44.0
        fm = new FieldMetadata("apBridgingSupport");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { DISABLE_STRING, ENABLE_STRING }; 
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPBridgingSupport";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.0.44.0";
        cm.addFieldMetadata(fm);
        //version 3.0.38.0
        fm = new FieldMetadata("groupVlanName");
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnAPGroupVlanName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.0.38.0";
        cm.addFieldMetadata(fm);
        // IOS version number. version 3.1.11.0
        fm = new FieldMetadata("iosVersion");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIOSVersion";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "3.1.11.0";
        cm.addFieldMetadata(fm);
        // cert Type version 3.1.15.0
        fm = new FieldMetadata("apCertType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums =new int[]{0,1,2,3};   
        fm.enumStrings = new String[]{UNKNOWN,"Manufacture Installed","Self Signed","Local Significance" };
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPCertificateType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "3.1.15.0";
        cm.addFieldMetadata(fm);
        //Ethernet Mac Address version 3.1.17.0
        fm = new FieldMetadata("ethernetMac");
        fm.isBaseClassField = true;
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPEthernetMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "3.1.17.0";
        cm.addFieldMetadata(fm);
        //numOfSlot
        fm = new FieldMetadata("numOfSlots");
        fm.isTransient = true;
        fm.refreshRestoreTransient = true;
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPNumOfSlots";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        //CDP enable
        fm = new FieldMetadata("cdpEnable");
        // The literal "false" here is the same string Boolean.FALSE.toString() yields in the other
        // fieldType 4 fields, so both ways of writing the default agree.
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "clcCdpApCdpEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.66.0";
        cm.addFieldMetadata(fm);
        // MFP validation, configurable and actual
        fm = new FieldMetadata("mfpValidationEnable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "cLMfpApMfpValidationEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.0.113.0";
        cm.addFieldMetadata(fm);
        fm = new FieldMetadata("mfpValidationActual");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 1;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.deviceMibAttributeName = "cLMfpApMfpValidationActual";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.isTransient = true;
        fm.supportedSinceVersion = "4.0.113.0";
        cm.addFieldMetadata(fm);
        //Country Code
        fm = new FieldMetadata("selectedCountryCode");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "";
        fm.deviceMibAttributeName = "cLApCountryCode";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.50.0";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("configurableCountryCodes");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        fm.defaultValue = "";
        fm.deviceMibAttributeName = "cLApCountryAllowed";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.isTransient = true;
        fm.supportedSinceVersion = "4.1.50.0";
        cm.addFieldMetadata(fm);

        
        // The username has the same 80-character cap as the passwords that follow, but it is not
        // marked doNotPrintInLog, ignoreAudit or isEncrypted, so only the secret values get that
        // treatment.
        FieldMetadata apUsername = new FieldMetadata("apUsrName");
        apUsername.fieldType = 3;
        apUsername.fieldAccessPolicy = 2;
        apUsername.checkSize = true;
        apUsername.maxLength = 80;
        apUsername.defaultValue = "";
        apUsername.deviceMibAttributeName = "cLApCredentialUserName";
        apUsername.deviceMibAttributeType = 5;
        apUsername.deviceMibAttributeAccessPolicy = 4;
        apUsername.supportedSinceVersion = "5.0.3.0";
        cm.addFieldMetadata(apUsername);

        // Marked doNotPrintInLog on top of the audit and encryption flags below, so the password
        // is kept out of logs as well.
        FieldMetadata apPassword = new FieldMetadata("apPwd");
        apPassword.fieldType = 3;
        apPassword.fieldAccessPolicy = 2;
        apPassword.checkSize = true;
        apPassword.maxLength = 80;
        apPassword.doNotPrintInLog = true;
        apPassword.defaultValue = "";
        apPassword.deviceMibAttributeName = "cLApCredentialPassword";
        apPassword.deviceMibAttributeType = 5;
        apPassword.deviceMibAttributeAccessPolicy = 4;
        apPassword.supportedSinceVersion = "5.0.3.0";
        // Keep credentials out of the audit trail
        apPassword.ignoreAudit = true;
        apPassword.isEncrypted = true;
        cm.addFieldMetadata(apPassword);

        // The enable secret gets exactly the same flags as apPwd: an 80-character cap,
        // doNotPrintInLog, ignoreAudit and isEncrypted.
        FieldMetadata enablePassword = new FieldMetadata("enablePwd");
        enablePassword.fieldType = 3;
        enablePassword.fieldAccessPolicy = 2;
        enablePassword.checkSize = true;
        enablePassword.maxLength = 80;
        enablePassword.doNotPrintInLog = true;
        enablePassword.defaultValue = "";
        enablePassword.deviceMibAttributeName = "cLApCredentialSecret";
        enablePassword.deviceMibAttributeAccessPolicy = 4;
        enablePassword.deviceMibAttributeType = 5;
        enablePassword.supportedSinceVersion = "5.0.3.0";
        // Keep credentials out of the audit trail
        enablePassword.ignoreAudit = true;
        enablePassword.isEncrypted = true;
        cm.addFieldMetadata(enablePassword);

        FieldMetadata overrideCapability = new FieldMetadata("overrideCapable");
        overrideCapability.fieldType = 4;
        overrideCapability.fieldAccessPolicy = 2;
        overrideCapability.isRepresentedByCheckbox = true;
        overrideCapability.defaultValue = Boolean.FALSE.toString();
        overrideCapability.deviceMibAttributeName = "cLApCredentialEnableGlobalCredentials";
        overrideCapability.deviceMibAttributeType = 10;
        overrideCapability.deviceMibAttributeAccessPolicy = 4;
        overrideCapability.supportedSinceVersion = "5.0.3.0";
        cm.addFieldMetadata(overrideCapability);

        // The supplicant username follows the apUsrName pattern: an 80-character cap with no
        // secrecy flags. The matching password below carries the log, audit and encryption flags.
        fm = new FieldMetadata("supplicantCredentials");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 80;
        fm.defaultValue = "";
        fm.deviceMibAttributeName = "cLAp802dot1xSupplicantOverrideUsername";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.15.0";
        cm.addFieldMetadata( fm );

        fm = new FieldMetadata("supplicantPassword");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 80;
        fm.doNotPrintInLog = true;
        fm.defaultValue = "";
        fm.deviceMibAttributeName = "cLAp802dot1xSupplicantOverridePassword";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.15.0";
	    // Keep credentials out of the audit trail
        fm.ignoreAudit = true;
        fm.isEncrypted = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("overrideSupplicant");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.deviceMibAttributeName = "cLAp802dot1xSupplicantOverrideEnabled";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.15.0";
        cm.addFieldMetadata(fm);

        //AP uptime
        fm = new FieldMetadata("apUpTime");
        fm.isBaseClassField = true;
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "cLApUpTime";
        fm.deviceMibAttributeType = 9;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "4.1.175.1";
        fm.supportedUntilVersion = "4.1.178.0";
        // A new FieldSnmpMetadata is created for each extra span; reusing one object would make
        // both addSnmpMetadata calls refer to the same settings.
        fmSM = new FieldSnmpMetadata(); 
        fmSM.supportedSinceVersion = "4.1.191.0";
        fmSM.supportedUntilVersion = "4.1.200.0";
        fmSM.deviceMibAttributeName = "cLApUpTime";
        fmSM.deviceMibAttributeType = 9;
        fmSM.deviceMibAttributeAccessPolicy = 2;
        fm.addSnmpMetadata(fmSM);
        fmSM = new FieldSnmpMetadata();
        fmSM.supportedSinceVersion = "4.2.40.1";
        fmSM.deviceMibAttributeName = "cLApUpTime";
        fmSM.deviceMibAttributeType = 9;
        fmSM.deviceMibAttributeAccessPolicy = 2;
        fm.addSnmpMetadata(fmSM);
        cm.addFieldMetadata(fm);
        
        //Lightweight AP uptime
        fm = new FieldMetadata("lwappUpTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "cLLwappUpTime";
        fm.deviceMibAttributeType = 9;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "4.1.175.1";
        fm.supportedUntilVersion = "4.1.178.0";
        fmSM = new FieldSnmpMetadata(); 
        fmSM.supportedSinceVersion = "4.1.191.0";
        fmSM.supportedUntilVersion = "4.1.200.0";
        fmSM.deviceMibAttributeName = "cLLwappUpTime";
        fmSM.deviceMibAttributeType = 9;
        fmSM.deviceMibAttributeAccessPolicy = 2;
        fm.addSnmpMetadata(fmSM);
        fmSM = new FieldSnmpMetadata();
        fmSM.supportedSinceVersion = "4.2.40.1";
        fmSM.deviceMibAttributeName = "cLLwappUpTime";
        fmSM.deviceMibAttributeType = 9;
        fmSM.deviceMibAttributeAccessPolicy = 2;
        fm.addSnmpMetadata(fmSM);
        cm.addFieldMetadata(fm);
        
        // Repeats the apUpTime span layout for the join duration, with both extra spans pointing
        // at the same MIB attribute name.
        fm = new FieldMetadata("lwappJoinTakenTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "cLLwappJoinTakenTime";
        fm.deviceMibAttributeType = 9;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "4.1.175.1";
        fm.supportedUntilVersion = "4.1.178.0";
        fmSM = new FieldSnmpMetadata() ;
        fmSM.supportedSinceVersion = "4.1.191.0";
        fmSM.supportedUntilVersion = "4.1.200.0";
        fmSM.deviceMibAttributeName = "cLLwappJoinTakenTime";
        fmSM.deviceMibAttributeType = 9;
        fmSM.deviceMibAttributeAccessPolicy = 2;
        fm.addSnmpMetadata(fmSM);
        fmSM = new FieldSnmpMetadata() ;
        fmSM.supportedSinceVersion = "4.2.40.1";
        fmSM.deviceMibAttributeName = "cLLwappJoinTakenTime";
        fmSM.deviceMibAttributeType = 9;
        fmSM.deviceMibAttributeAccessPolicy = 2;
        fm.addSnmpMetadata(fmSM);
        cm.addFieldMetadata(fm);
        
        // Last rebooted reason
        fm = new FieldMetadata("apLastRebootReason");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.fieldSubType = 1;
        fm.validEnums =new int[] {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20};
        fm.enumStrings = new String[] {"none", "dot11gModeChange", "ipAddressSet", "ipAddressReset", 
            "rebootFromController", "dhcpFallbackFail", "discoveryFail", "noJoinResponse", "denyJoin", "noConfigResponse",
            "configController", "imageUpgradeSuccess", "imageOpcodeInvalid", "imageCheckSumInvalid", "imageDataTimeout",
            "configFileInvalid", "imageDownloadError", "rebootFromConsole", "rapOverAir", "brownOut", "crash"};
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "cLApLastRebootReason";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "4.1.177.19";
        fm.supportedUntilVersion = "4.1.178.0";
        fmSM = new FieldSnmpMetadata() ;
        fmSM.supportedSinceVersion = "4.1.192.0";
        fmSM.supportedUntilVersion = "4.1.200.0";
        fmSM.deviceMibAttributeName = "cLApLastRebootReason";
        fmSM.deviceMibAttributeType = 1;
        fmSM.deviceMibAttributeAccessPolicy = 2;
        fm.addSnmpMetadata(fmSM);
        fmSM = new FieldSnmpMetadata();
        fmSM.supportedSinceVersion = "5.2.120.0";
        fmSM.deviceMibAttributeName = "cLApLastRebootReason";
        fmSM.deviceMibAttributeType = 1;
        fmSM.deviceMibAttributeAccessPolicy = 2;
        fm.addSnmpMetadata(fmSM);
        cm.addFieldMetadata(fm);
       
      //AP power status
        FieldMetadata poeStatus = new FieldMetadata("poeStatus");
        poeStatus.fieldType = 1;
        poeStatus.fieldAccessPolicy = 1;
        poeStatus.fieldSubType = 1;
        poeStatus.validEnums =new int[] {1,2,3,4,5,6};
        poeStatus.enumStrings = new String[] {"low", "fifteendotfour", "sixteendoteight", "normal", "external", "mixedmode"};
        poeStatus.defaultValue = "5";
        poeStatus.deviceMibAttributeName = "cLApPowerStatus";
        poeStatus.deviceMibAttributeType = 1;
        poeStatus.deviceMibAttributeAccessPolicy = 2;
        poeStatus.supportedSinceVersion = "4.2.101.0";
        poeStatus.supportedUntilVersion = "4.3.0.0";
        FieldSnmpMetadata poeStatusSM1 = new FieldSnmpMetadata() ;
        poeStatusSM1.supportedSinceVersion = "5.1.46.00";
        poeStatus.addSnmpMetadata(poeStatusSM1);
        cm.addFieldMetadata(poeStatus);
        
      //primary
        fm = new FieldMetadata("apPrimaryIpAddressType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums =new int[] {0,1,2,3,4,16};
        fm.enumStrings = new String[] {UNKNOWN, IPV4_ADDRESS_TYPE, IPV6, IPV4Z, IPV6Z, DNS_ADDRESS_TYPE};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.deviceMibAttributeName = "cLApPrimaryControllerAddressType";
        fm.deviceMibAttributeType = 21;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.0.0";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("apPrimaryIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = DEFAULT_IP_ADDRESS;
        fm.infoFieldName = "apPrimaryIpAddressType";
        fm.deviceMibAttributeName = "cLApPrimaryControllerAddress";
        fm.deviceMibAttributeType = 22;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.0.0";
        cm.addFieldMetadata(fm);
        
       //secondary
        fm = new FieldMetadata("apSecondaryIpAddressType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums =new int[] {0,1,2,3,4,16};
        fm.enumStrings = new String[] {UNKNOWN, IPV4_ADDRESS_TYPE, IPV6, IPV4Z, IPV6Z, DNS_ADDRESS_TYPE};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.deviceMibAttributeName = "cLApSecondaryControllerAddressType";
        fm.deviceMibAttributeType = 21;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.0.0.";
        cm.addFieldMetadata(fm);
        
        // The secondary pair mirrors the primary one, and infoFieldName points at
        // apSecondaryIpAddressType.
        fm = new FieldMetadata("apSecondaryIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = DEFAULT_IP_ADDRESS;
        fm.infoFieldName = "apSecondaryIpAddressType";
        fm.deviceMibAttributeName = "cLApSecondaryControllerAddress";
        fm.deviceMibAttributeType = 22;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.0.0";
        cm.addFieldMetadata(fm);
     //Tertiary
        fm = new FieldMetadata("apTertiaryIpAddressType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums =new int[] {0,1,2,3,4,16};
        fm.enumStrings = new String[] {UNKNOWN, IPV4_ADDRESS_TYPE, IPV6, IPV4Z, IPV6Z, DNS_ADDRESS_TYPE};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.deviceMibAttributeName = "cLApTertiaryControllerAddressType";
        fm.deviceMibAttributeType = 21;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.0.0";
        cm.addFieldMetadata(fm);
        
        // The tertiary address is tied to apTertiaryIpAddressType in the same way as the primary
        // and secondary addresses.
        fm = new FieldMetadata("apTertiaryIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = DEFAULT_IP_ADDRESS;
        fm.infoFieldName = "apTertiaryIpAddressType";
        fm.deviceMibAttributeName = "cLApTertiaryControllerAddress";
        fm.deviceMibAttributeType = 22;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.3.0.0";
        cm.addFieldMetadata(fm);

        // auditStatus, auditTime and auditReportId set no deviceMibAttributeName, so they have no
        // device attribute and exist only in the stored model. Here, code 0 pairs with "Not
        // Available".
        FieldMetadata auditStatus = new FieldMetadata("auditStatus");
        auditStatus.fieldType = 1;
        auditStatus.fieldAccessPolicy = 2;
        auditStatus.fieldSubType = 1;
        auditStatus.validEnums =new int[] {0,1,2,3,4};
        auditStatus.enumStrings = new String[] {"Not Available", "Mismatch", "Identical", "Not Reachable", "In Downloading State"};
        auditStatus.defaultValue = "0";
        cm.addFieldMetadata(auditStatus);

        FieldMetadata auditTime = new FieldMetadata("auditTime");
        auditTime.fieldType = 2;
        auditTime.fieldAccessPolicy = 2;
        auditTime.defaultValue = "0L";
        cm.addFieldMetadata(auditTime);

        FieldMetadata auditReportId = new FieldMetadata("auditReportId");
        auditReportId.fieldType = 2;
        auditReportId.fieldAccessPolicy = 2;
        auditReportId.defaultValue = "0";
        cm.addFieldMetadata(auditReportId);

        // Also a server-side field with no MIB attribute; it may be empty and is typed like the
        // other address fields through fieldSubType 2.
        fm = new FieldMetadata("lastKnownWlcIpAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "";
        fm.allowsEmpty = true;
        cm.addFieldMetadata(fm);
        
        // wcsAddress has no device attribute and is kept out of the web services API
        fm = new FieldMetadata( "wcsAddress" );
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.isBaseClassField = true;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata( fm );
        
        //AP failover priority
        FieldMetadata apFailoverPriority = new FieldMetadata("apFailoverPriority");
        apFailoverPriority.fieldType = 1;
        apFailoverPriority.fieldAccessPolicy = 2;
        apFailoverPriority.fieldSubType = 1;
        apFailoverPriority.validEnums =new int[] {1,2,3,4};
        apFailoverPriority.enumStrings = new String[] {"low","medium","high","critical"};
        apFailoverPriority.defaultValue = "1";
        apFailoverPriority.deviceMibAttributeName = "cLApFailoverPriority";
        apFailoverPriority.deviceMibAttributeType = 1;
        apFailoverPriority.deviceMibAttributeAccessPolicy = 4;
        apFailoverPriority.supportedSinceVersion = "5.1.20.0";
        cm.addFieldMetadata(apFailoverPriority);
        
        //Telnet
        fm = new FieldMetadata("apTelnetStatus");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.supportedSinceVersion = "5.1.71.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApTelnetEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        //SSH
        fm = new FieldMetadata("apSSHStatus");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = Boolean.FALSE.toString();
        fm.supportedSinceVersion = "5.1.71.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApSshEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        // A read-only transient index from cLApEntPhysicalIndex, refreshed from the device rather
        // than stored.
        fm = new FieldMetadata("physicalIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "cLApEntPhysicalIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.isTransient=true;
        fm.supportedSinceVersion = "4.0.120.0";
        cm.addFieldMetadata(fm);
        
        FieldMetadata fm1 = new FieldMetadata("preStandardState");
        fm1.fieldType = 4;
        fm1.fieldAccessPolicy = 2;
        fm1.defaultValue = Boolean.FALSE.toString();
        fm1.isRepresentedByCheckbox = true;
        fm1.deviceMibAttributeName = "cLApPreStdStateEnabled";
        fm1.deviceMibAttributeType = 10;
        fm1.deviceMibAttributeAccessPolicy = 4;
        fm1.supportedSinceVersion = "5.2.89.0";
        cm.addFieldMetadata( fm1 );
        
        // Codes 1 to 3 pair with "unknown", "installed" and "override", and the default "1"
        // selects "unknown".
        fm1 = new FieldMetadata("powerInjectorSelection");
        fm1.fieldType = 1;
        fm1.fieldSubType = 1;
        fm1.validEnums = new int[] {1, 2, 3};
        fm1.enumStrings = new String[] {"unknown", "installed", "override"};
        fm1.defaultValue = "1";
        fm1.fieldAccessPolicy = 2;
        fm1.deviceMibAttributeName = "cLApPwrInjectorSelection";
        fm1.deviceMibAttributeType = 1;
        fm1.deviceMibAttributeAccessPolicy = 4;
        fm1.supportedSinceVersion = "5.2.89.0";
        cm.addFieldMetadata( fm1 );
        
        // The injector switch MAC may be empty and is typed like the other MAC fields in this
        // class.
        fm1 = new FieldMetadata("powerInjectorMacaddr");
        fm1.fieldType = 3;
        fm1.fieldSubType = 3;
        fm1.fieldAccessPolicy = 2;
        fm1.deviceMibAttributeName = "cLApPwrInjectorSwMacAddr";
        fm1.deviceMibAttributeType = 18;
        fm1.deviceMibAttributeAccessPolicy = 4;
        fm1.allowsEmpty = true;
        fm1.supportedSinceVersion = "5.2.89.0";
        cm.addFieldMetadata( fm1 );
        
        fm1 = new FieldMetadata("powerInjectorState");
        fm1.fieldType = 4;
        fm1.fieldAccessPolicy = 2;
        fm1.defaultValue = Boolean.FALSE.toString();
        fm1.isRepresentedByCheckbox = true;
        fm1.deviceMibAttributeName = "cLApPwrInjectorStateEnabled";
        fm1.deviceMibAttributeType = 10;
        fm1.deviceMibAttributeAccessPolicy = 4;
        fm1.supportedSinceVersion = "5.2.89.0";
        cm.addFieldMetadata( fm1 );

        // linkLatencyEnable and linkLatencyReset are writable switches starting false. The three
        // statistics fields after them are read-only and transient, so they are refreshed from the
        // device rather than saved.
        FieldMetadata linkLatencyEnable = new FieldMetadata( "linkLatencyEnable");
        linkLatencyEnable.fieldType = 4;
        linkLatencyEnable.fieldAccessPolicy = 2;
        linkLatencyEnable.defaultValue = Boolean.FALSE.toString();
        linkLatencyEnable.deviceMibAttributeName = "cLApLinkLatencyEnable";
        linkLatencyEnable.deviceMibAttributeType = 10;
        linkLatencyEnable.deviceMibAttributeAccessPolicy = 4;
        linkLatencyEnable.supportedSinceVersion = "5.3.0.0";
        cm.addFieldMetadata( linkLatencyEnable );

        FieldMetadata linkLatencyReset = new FieldMetadata( "linkLatencyReset");
        linkLatencyReset.fieldType = 4;
        linkLatencyReset.fieldAccessPolicy = 2;
        linkLatencyReset.defaultValue = Boolean.FALSE.toString();
        linkLatencyReset.deviceMibAttributeName = "cLApLinkLatencyReset";
        linkLatencyReset.deviceMibAttributeType = 10;
        linkLatencyReset.deviceMibAttributeAccessPolicy = 4;
        linkLatencyReset.supportedSinceVersion = "5.3.0.0";
        cm.addFieldMetadata( linkLatencyReset );
        
        // The statistics use MIB type 2, unlike the type 1 used by the other integer fields here,
        // while keeping fieldType 1.
        fm = new FieldMetadata( "linkLatencyStatsCurrent");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "cLApLinkLatencyStatsCurrent";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.isTransient = true; 
        fm.supportedSinceVersion = "5.3.0.0";
        cm.addFieldMetadata( fm );
        
        fm = new FieldMetadata( "linkLatencyStatsMin");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "cLApLinkLatencyStatsMin";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "5.3.0.0";
        fm.isTransient = true; 
        cm.addFieldMetadata( fm );
        
        fm = new FieldMetadata( "linkLatencyStatsMax");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "cLApLinkLatencyStatsMax";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "5.3.0.0";
        fm.isTransient = true; 
        cm.addFieldMetadata( fm );

        // The domain name has no size limit and defaults to empty, applicable from 5.3.15.0.
        fm = new FieldMetadata("apDomainName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApDomainName";
        fm.defaultValue = "";
        fm.supportedSinceVersion = "5.3.15.0";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        // Uses the same codes as the controller address-type lists but with lowercase labels, so
        // code 16 reads as "dns" here and as DNS elsewhere. It and nameServerIPAddress are both
        // mandatory when an object is created.
        fm = new FieldMetadata("nameServerAddrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0, 1, 2, 3, 4, 16};
        fm.enumStrings = new String[] { "unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns" };
        fm.supportedSinceVersion = "5.3.15.0";
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "cLApNameServerAddressType";
        fm.deviceMibAttributeType = 21;
        fm.deviceMibAttributeAccessPolicy = 3;
        fm.isMandatoryForCreation = true;
        cm.addFieldMetadata( fm );

        fm = new FieldMetadata("nameServerIPAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.infoFieldName = "nameServerAddrType";
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = DEFAULT_IP_ADDRESS;
        fm.supportedSinceVersion = "5.3.15.0";
        fm.deviceMibAttributeName = "cLApNameServerAddress";
        fm.deviceMibAttributeType = 22;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.isMandatoryForCreation = true;
        cm.addFieldMetadata( fm );
        
        // apEncryptionEnable and apEncryptionSupported are both writable switches starting false,
        // applicable from 6.0.0.0.
        FieldMetadata apEncryptionEnable = new FieldMetadata("apEncryptionEnable");
        apEncryptionEnable.fieldType = 4;
        apEncryptionEnable.fieldAccessPolicy = 2;
        apEncryptionEnable.defaultValue = Boolean.FALSE.toString();
        apEncryptionEnable.isRepresentedByCheckbox = true;
        apEncryptionEnable.supportedSinceVersion = "6.0.0.0";
        apEncryptionEnable.deviceMibAttributeName = "cLApEncryptionEnable";
        apEncryptionEnable.deviceMibAttributeType = 10;
        apEncryptionEnable.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(apEncryptionEnable);

        FieldMetadata apEncryptionSupported = new FieldMetadata("apEncryptionSupported");
        apEncryptionSupported.fieldType = 4;
        apEncryptionSupported.fieldAccessPolicy = 2;
        apEncryptionSupported.defaultValue = Boolean.FALSE.toString();
        apEncryptionSupported.isRepresentedByCheckbox = true;
        apEncryptionSupported.supportedSinceVersion = "6.0.0.0";
        apEncryptionSupported.deviceMibAttributeName = "cLApEncryptionSupported";
        apEncryptionSupported.deviceMibAttributeType = 10;
        apEncryptionSupported.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(apEncryptionSupported);
        
        // The cLReap-prefixed switches that follow start false and apply from 6.0.0.0.
        // hreapOfficeExtendApResetSSID is the only one of them without a checkbox flag.
        FieldMetadata hreapOfficeExtendApEnable = new FieldMetadata("hreapOfficeExtendApEnable");
        hreapOfficeExtendApEnable.fieldType = 4;
        hreapOfficeExtendApEnable.fieldAccessPolicy = 2;
        hreapOfficeExtendApEnable.defaultValue = Boolean.FALSE.toString();
        hreapOfficeExtendApEnable.isRepresentedByCheckbox = true;
        hreapOfficeExtendApEnable.supportedSinceVersion = "6.0.0.0";
        hreapOfficeExtendApEnable.deviceMibAttributeName = "cLReapHomeApEnable";
        hreapOfficeExtendApEnable.deviceMibAttributeType = 10;
        hreapOfficeExtendApEnable.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(hreapOfficeExtendApEnable);

        FieldMetadata hreapApLeastLatencyJoinEnable = new FieldMetadata("hreapApLeastLatencyJoinEnable");
        hreapApLeastLatencyJoinEnable.fieldType = 4;
        hreapApLeastLatencyJoinEnable.fieldAccessPolicy = 2;
        hreapApLeastLatencyJoinEnable.defaultValue = Boolean.FALSE.toString();
        hreapApLeastLatencyJoinEnable.isRepresentedByCheckbox = true;
        hreapApLeastLatencyJoinEnable.supportedSinceVersion = "6.0.0.0";
        hreapApLeastLatencyJoinEnable.deviceMibAttributeName = "cLReapApLeastLatencyJoinEnable";
        hreapApLeastLatencyJoinEnable.deviceMibAttributeType = 10;
        hreapApLeastLatencyJoinEnable.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(hreapApLeastLatencyJoinEnable);

        FieldMetadata hreapOfficeExtendApResetSSID = new FieldMetadata("hreapOfficeExtendApResetSSID");
        hreapOfficeExtendApResetSSID.fieldType = 4;
        hreapOfficeExtendApResetSSID.supportedSinceVersion = "6.0.0.0";
        hreapOfficeExtendApResetSSID.defaultValue = Boolean.FALSE.toString();
        hreapOfficeExtendApResetSSID.fieldAccessPolicy = 2;
        hreapOfficeExtendApResetSSID.deviceMibAttributeName = "cLReapHomeApLocalSsidReset";
        hreapOfficeExtendApResetSSID.deviceMibAttributeType = 10;
        hreapOfficeExtendApResetSSID.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(hreapOfficeExtendApResetSSID);

        FieldMetadata rogueDetectionEnabled = new FieldMetadata("rogueDetectionEnabled");
        rogueDetectionEnabled.fieldType = 4;
        rogueDetectionEnabled.fieldAccessPolicy = 2;
        rogueDetectionEnabled.defaultValue = Boolean.FALSE.toString();
        rogueDetectionEnabled.isRepresentedByCheckbox = true;
        rogueDetectionEnabled.supportedSinceVersion = "5.3.15.0";
        rogueDetectionEnabled.deviceMibAttributeName = "cLApRogueDetectionEnabled";
        rogueDetectionEnabled.deviceMibAttributeType = 10;
        rogueDetectionEnabled.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rogueDetectionEnabled);

        // The TCP MSS value has no range check and no default, applicable from 6.0.183.3.
        fm = new FieldMetadata("tcpMssAdjust");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApTcpMss";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "6.0.183.3";
        cm.addFieldMetadata( fm );

        // The map key is the short name "Lrad", not the full className set on cm, so lookups must
        // use this exact string.
        classNameToMetadataList.put("Lrad", cm);
    }

}
