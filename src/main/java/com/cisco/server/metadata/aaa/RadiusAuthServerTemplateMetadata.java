package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class RadiusAuthServerTemplateMetadata {

  public static void addMetadataToRepository(Map classNameToMetadataList) {

    ClassMetadata cm = new ClassMetadata();
    
    FieldMetadata fm;
    AssociationMetadata am;

    cm.className = "com.cisco.server.managedobjects.aaa.RadiusAuthServerTemplate";
    cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
    cm.keyAttributeNames = new String[] { "templateName" };
    cm.templateNamePrefix = "RadiusAuthServer";
    cm.supportMultiTemplateApplyDelete=true;
    // Covers three encrypted fields here: serverKey, serverKeyWrapKEKkey and serverKeyWrapMACKkey.
    cm.hasEncryptedAttributes = true;
    cm.helpTag = "wcs_configure_controller_templates_radius_auth_servers";

    am = new TemplateAssociationMetadata(
        "com.cisco.server.managedobjects.aaa.RadiusAuthServer");
    cm.addAssociationMetadata(am);

    FieldMetadata serverAddressFM = new FieldMetadata("serverAddress");
    serverAddressFM.fieldType = 3;
    serverAddressFM.fieldSubType = 2;
    // serverAddress and serverPort both use access policy 3; every other field in this template
    // uses 2.
    serverAddressFM.fieldAccessPolicy = 3;
    serverAddressFM.isMandatoryForCreation = true;
    serverAddressFM.templateComplianceAttribute = true;
    cm.addFieldMetadata(serverAddressFM);

    FieldMetadata serverPortFM = new FieldMetadata("serverPort");
    serverPortFM.fieldType = 1;
    serverPortFM.fieldAccessPolicy = 3;
    serverPortFM.checkRange = true;
    serverPortFM.minValue = 1;
    serverPortFM.maxValue = 65535;
    // 1812 is the standard RADIUS authentication port, inside the checked 1 to 65535 range; both
    // address and port are mandatory and count for template compliance.
    serverPortFM.defaultValue = "1812";
    serverPortFM.isMandatoryForCreation = true;
    serverPortFM.templateComplianceAttribute = true;
    cm.addFieldMetadata(serverPortFM);

    FieldMetadata serverKeyFM = new FieldMetadata("serverKey");
    serverKeyFM.fieldType = 3;
    serverKeyFM.fieldAccessPolicy = 2;
    // Encrypted and kept out of logs, limited only by maxLength 128 with no min or max value.
    serverKeyFM.isEncrypted = true;
    serverKeyFM.checkRange = true;
    serverKeyFM.maxLength = 128;
    serverKeyFM.isMandatoryForCreation = true;
    serverKeyFM.doNotPrintInLog = true;
    cm.addFieldMetadata(serverKeyFM);

    FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
    adminStatusFM.fieldType = 1;
    adminStatusFM.fieldSubType = 1;
    // Values and labels pair by index, so 0 shows as Disable and 1 as Enable; the same two-state
    // pattern repeats for each checkbox field below.
    int[] adminStatusValues = { 0, 1 };
    adminStatusFM.validEnums = adminStatusValues;
    String[] adminStatus = { "Disable", "Enable" };
    adminStatusFM.enumStrings = adminStatus;
    adminStatusFM.isRepresentedByCheckbox = true;
    adminStatusFM.fieldAccessPolicy = 2;
    cm.addFieldMetadata(adminStatusFM);

    FieldMetadata keyFormatFM = new FieldMetadata("serverKeyFormat");
    keyFormatFM.fieldType = 1;
    keyFormatFM.fieldSubType = 1;
    int[] keyFormatValues = { 1, 2 };
    keyFormatFM.validEnums = keyFormatValues;
    String[] keyFormat = { "Hex", "ASCII" };
    keyFormatFM.enumStrings = keyFormat;
    keyFormatFM.fieldAccessPolicy = 2;
    // Values start at 1, so default 2 is index 1, ASCII.
    keyFormatFM.defaultValue = "2";
    cm.addFieldMetadata(keyFormatFM);

    // Two-state checkbox field found only here and not in the accounting template, like
    // mgmtUserConfig further down.
    fm = new FieldMetadata("rfc3576");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    int[] rfc3576 = { 0, 1 };
    fm.validEnums = rfc3576;
    String[] rfc3576Values = { "Disable", "Enable" };
    fm.enumStrings = rfc3576Values;
    fm.isRepresentedByCheckbox = true;
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("ipsecStatus");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    int[] ipsecStatusfm = { 0, 1 };
    fm.validEnums = ipsecStatusfm;
    String[] vpnIPsecStatus = { "Disable", "Enable" };
    fm.enumStrings = vpnIPsecStatus;
    fm.isRepresentedByCheckbox = true;
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("vpnEncrType");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    int[] vpnEncrTypefm = { 0, 1, 2, 3 };
    fm.validEnums = vpnEncrTypefm;
    String[] vpnEncrType = { "None", "DES", "Triple DES", "AES CBC" };
    fm.enumStrings = vpnEncrType;
    // Values match indexes here, so default 2 reads Triple DES.
    fm.defaultValue = "2";
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("vpnAuthType");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    int[] vpnAuthTypefm = { 0, 1, 2 };
    fm.validEnums = vpnAuthTypefm;
    String[] vpnAuthType = { "None", "HMAC-MD5", "HMAC-SHA1" };
    fm.enumStrings = vpnAuthType;
    // Default 2 reads HMAC-SHA1.
    fm.defaultValue = "2";
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("vpnIkePhase1Mode");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    int[] vpnIkePhase1Modefm = { 1, 2 };
    fm.validEnums = vpnIkePhase1Modefm;
    String[] vpnIkePhase1Mode = { "Main", "Aggressive" };
    fm.enumStrings = vpnIkePhase1Mode;
    // Default 1 reads Main; there is no 0 entry.
    fm.defaultValue = "1";
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("vpnIkeLifetime");
    fm.fieldType = 1;
    fm.checkRange = true;
    fm.minValue = 1800;
    fm.maxValue = 57600;
    // Range-checked only, 1800 to 57600, with default 28800 inside it.
    fm.defaultValue = "28800";
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("vpnIkeDhGroup");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    // Value 5 sits at index 2, so values and indexes part ways; default 2 is index 1, Group 2.
    int[] vpnIkeDhGroupfm = { 1, 2, 5 };
    fm.validEnums = vpnIkeDhGroupfm;
    String[] vpnIkeDhGroup = { "Group 1", "Group 2","Group 5" };
    fm.enumStrings = vpnIkeDhGroup;
    fm.defaultValue = "2";
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("networkUserConfig");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    int[] networkUserConfigfm = { 0, 1 };
    fm.validEnums = networkUserConfigfm;
    String[] networkUserConfig = { "Disable", "Enable" };
    fm.enumStrings = networkUserConfig;
    fm.isRepresentedByCheckbox = true;
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    // Appears only in this template, not in the accounting one.
    fm = new FieldMetadata("mgmtUserConfig");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    int[] mgmtUserConfigfm = { 0, 1 };
    fm.validEnums = mgmtUserConfigfm;
    String[] mgmtUserConfig = { "Disable", "Enable" };
    fm.enumStrings = mgmtUserConfig;
    fm.isRepresentedByCheckbox = true;
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("retransmitTimeout");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 2;
    fm.checkRange=true;
    fm.minValue=2;
    fm.maxValue=30;
    // Default 2 is the range minimum.
    fm.defaultValue="2";
    cm.addFieldMetadata(fm);
    
      // None of the four key wrap fields is mandatory for creation; the two keys set that flag to
      // false outright.
      FieldMetadata keyWrap = new FieldMetadata("keyWrapStatus");
		keyWrap.fieldType = 1;
		keyWrap.fieldSubType = 1;
		int[] keyWrapEnum = { 0, 1 };
		keyWrap.validEnums = keyWrapEnum;
		String[] keyWrapEnumStrings = { "Disable", "Enable" };
		keyWrap.enumStrings = keyWrapEnumStrings;
		keyWrap.isRepresentedByCheckbox = true;
		keyWrap.fieldAccessPolicy = 2;
		cm.addFieldMetadata(keyWrap);
		
		FieldMetadata keyWrapFormatFM = new FieldMetadata("keyWrapKeyFormat");
		keyWrapFormatFM.fieldType = 1;
			keyWrapFormatFM.fieldSubType = 1;
		int[] keyWrapFormatValues = { 1, 2 };
		keyWrapFormatFM.validEnums = keyWrapFormatValues;
		String[] keyWrapFormat = { "Hex", "ASCII" };
		keyWrapFormatFM.enumStrings = keyWrapFormat;
		// Same Hex and ASCII pairing as serverKeyFormat, default 2 meaning ASCII.
		keyWrapFormatFM.defaultValue = "2";
		keyWrapFormatFM.fieldAccessPolicy = 2;
		cm.addFieldMetadata(keyWrapFormatFM);
		
		  
    FieldMetadata serverKeyWrapKEKkey = new FieldMetadata("serverKeyWrapKEKkey");
    serverKeyWrapKEKkey.fieldType = 3;
    serverKeyWrapKEKkey.fieldAccessPolicy = 2;
    serverKeyWrapKEKkey.isEncrypted = true;
    // checkRange is left false while maxLength 32 is recorded; serverKey, by contrast, sets
    // checkRange true beside its 128 limit.
    serverKeyWrapKEKkey.checkRange = false;
    serverKeyWrapKEKkey.maxLength = 32;
    serverKeyWrapKEKkey.isMandatoryForCreation = false;
    serverKeyWrapKEKkey.doNotPrintInLog = true;
    cm.addFieldMetadata(serverKeyWrapKEKkey);

    FieldMetadata serverKeyWrapMACKkey = new FieldMetadata("serverKeyWrapMACKkey");
    serverKeyWrapMACKkey.fieldType = 3;
    serverKeyWrapMACKkey.fieldAccessPolicy = 2;
    serverKeyWrapMACKkey.isEncrypted = true;
    serverKeyWrapMACKkey.checkRange = false;
    // Same settings as the KEK key except the 40 length limit.
    serverKeyWrapMACKkey.maxLength = 40;
    serverKeyWrapMACKkey.isMandatoryForCreation = false;
    serverKeyWrapMACKkey.doNotPrintInLog = true;
    cm.addFieldMetadata(serverKeyWrapMACKkey);

    // Put last, keyed by the short name RadiusAuthServerTemplate, once all fields are attached.
    classNameToMetadataList.put("RadiusAuthServerTemplate", cm);

  }

}
