/*
 * Describes the SNMP switch device class for the metadata repository. The class is a singleton per
 * device, is keyed by deviceIpAddress, and is tied to the SNMPv2-MIB system group. The method sets
 * the class-level flags, then adds the identity fields, the system-group fields mapped to MIB
 * objects, separate read and write SNMP credential settings, and creation defaults. Finally it
 * stores the descriptor under "SnmpSwitch".
 */
package com.cisco.server.metadata.alerts;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata for SnmpSwitch table.
 * 
 **/
public class SnmpSwitchMetadata {

    /**
     * Adds the metadata for SnmpSwitch class.
     * 
     * @param classNameToMetadataList map the SnmpSwitch metadata is stored into
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.wlan.SnmpSwitch";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        // Marked as one instance per device and linked to the SNMPv2-MIB system group, whose
        // scalar objects sysName, sysDescr, sysLocation, sysContact and sysUpTime are mapped by
        // fields below.
        cm.isSingletonClassInDevice = true;
        cm.deviceMibTableName = "SNMPv2-MIB.SYSTEM";
        cm.interfaceNames = new String[] { "com.cisco.server.managedobjects.common.SnmpPropertiesIf" };
        // deviceIpAddress is not among the fields added in this method.
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
		// Several credential fields below set isEncrypted, and this class-level flag matches them.
		cm.hasEncryptedAttributes = true;
        
        FieldMetadata macAddrFM = new FieldMetadata("macAddress");
        macAddrFM.fieldType = 3;
        macAddrFM.fieldSubType = 3;
        // macAddress is the only field here with access policy 3.
        macAddrFM.fieldAccessPolicy=3;
        cm.addFieldMetadata(macAddrFM);

        FieldMetadata fm = new FieldMetadata("ipAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy=1;
        cm.addFieldMetadata(fm);
        
        FieldMetadata nameFM = new FieldMetadata("sptswitchName");
        nameFM.fieldType = 3;
        nameFM.fieldAccessPolicy = 2;
        nameFM.checkSize = true;
        nameFM.maxLength = 255;
        // Maps the field to sysName, which belongs to the system group named in
        // deviceMibTableName. checkSize together with maxLength caps the value at 255 characters.
        nameFM.deviceMibAttributeName = "SNMPv2-MIB.sysName";
        nameFM.deviceMibAttributeType = 4;
        nameFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(nameFM);
        
        // sysDescr, sysLocation and sysContact share MIB attribute type 5 and access 4. sysName
        // above uses type 4 with the same access value.
        fm = new FieldMetadata("sptsysDescr");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "SNMPv2-MIB.sysDescr";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("sptsysLocation");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "SNMPv2-MIB.sysLocation";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("sptsysContact");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "SNMPv2-MIB.sysContact";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        // Up time differs from the text fields above: it uses fieldType 2, MIB type 9 and MIB
        // access 2.
        fm = new FieldMetadata("sptSwitchUpTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "SNMPv2-MIB.sysUpTime";
        fm.deviceMibAttributeType = 9;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Every community and password field here sets isEncrypted and doNotPrintInLog and is kept
        // off web services. A new credential field should carry all three settings.
        fm = new FieldMetadata("readCommunity");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("readSnmpVersion");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("snmpPortNumber");
        fm.fieldType = 1;
        // Range checking is on for 1 to 65534. The default is the string "161", the standard SNMP
        // agent port.
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 65534;
        fm.defaultValue = "161";
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("readUserName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("readAuthPasswd");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
		fm.isEncrypted = true;
		fm.doNotPrintInLog = true; 
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("readAuthType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The auth type codes start at 20, not 0. The default "21" is the middle code, listed
        // alongside "HMACMD5".
        fm.validEnums = new int[] { 20, 21, 22 };
        fm.enumStrings = new String[] {"None", "HMACMD5", "HMACSHA"};
        fm.defaultValue = "21";
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("readPrivType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The privacy codes run from 1 to 3. The default "2" is listed alongside "DES".
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "None", "DES", "CFB-AES-128" };
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("readPrivacyPasswd");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("readRetries");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // The range of 0 to 10 allows zero retries. The default is 2.
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 10;
        fm.defaultValue = "2";
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("readTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // The range is 2 to 90 and the default of 2 sits at the minimum, so a value of 1 fails the
        // range check.
        fm.checkRange = true;
        fm.minValue = 2;
        fm.maxValue = 90;
        fm.defaultValue = "2";
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        // The write-side settings repeat the read side field for field, with the same codes,
        // ranges and defaults. Keep both sides in step when changing either one.
        fm = new FieldMetadata("writeSnmpVersion");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("writeCommunity");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("writeUserName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
                
        fm = new FieldMetadata("writeAuthPasswd");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("writeAuthType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 20, 21, 22 };
        fm.enumStrings = new String[] {"None","HMACMD5", "HMACSHA"};
        fm.defaultValue = "21";
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("writePrivType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "None","DES", "CFB-AES-128"};
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("writePrivacyPasswd");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("writeRetries");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 10;
        fm.defaultValue = "2";
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("writeTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 2;
        fm.maxValue = 90;
        fm.defaultValue = "2";
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
        

        // sysOid and softwareVersion use access policy 1, like ipAddress, rather than the 2 used
        // by the configurable settings.
        fm = new FieldMetadata("sysOid");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        
		FieldMetadata sVerFM = new FieldMetadata("softwareVersion");
		sVerFM.fieldType = 3;
		sVerFM.fieldAccessPolicy = 1;
		cm.addFieldMetadata(sVerFM);
		
		// The trap port uses the same 1 to 65534 range as snmpPortNumber but defaults to "162",
		// the standard SNMP trap port.
		fm = new FieldMetadata("trapPortNumber");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 65534;
        fm.defaultValue = "162";
        fm.fieldAccessPolicy = 2;
        fm.isWebServicesAttribute = false;
        cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("networkMask");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.isMandatoryForCreation = true;
		fm.maxLength = 2048;
        fm.defaultValue = "255.255.255.0";
		cm.addFieldMetadata(fm);

		// Like every defaultValue here, the boolean defaults are stored as strings, in this case
		// "false".
		fm = new FieldMetadata("locationCapableSwitch");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = true;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

		fm = new FieldMetadata("autoAdded");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = true;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);
		
		// put replaces any earlier entry under "SnmpSwitch".
		classNameToMetadataList.put("SnmpSwitch", cm);
    }
}
