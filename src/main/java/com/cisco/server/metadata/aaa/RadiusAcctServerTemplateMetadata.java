package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class RadiusAcctServerTemplateMetadata {

  public static void addMetadataToRepository(Map classNameToMetadataList) {

    ClassMetadata cm = new ClassMetadata();
    
    // Reused for every attribute from ipsecStatus on; each block starts with a new FieldMetadata
    // so no setting carries over from the one before.
    FieldMetadata fm;
    AssociationMetadata am;

    cm.className = "com.cisco.server.managedobjects.aaa.RadiusAcctServerTemplate";
    cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
    cm.keyAttributeNames = new String[] { "templateName" };
    cm.templateNamePrefix = "RadiusAcctServer";
    cm.supportMultiTemplateApplyDelete=true;
    // Goes with serverKey below, the one field marked isEncrypted; the two must be kept in step if
    // encrypted fields change.
    cm.hasEncryptedAttributes = true;
    cm.helpTag = "wcs_configure_controller_templates_radius_acct_servers";

    am = new TemplateAssociationMetadata(
        "com.cisco.server.managedobjects.aaa.RadiusAcctServer");
    cm.addAssociationMetadata(am);

    FieldMetadata serverAddressFM = new FieldMetadata("serverAddress");
    serverAddressFM.fieldType = 3;
    serverAddressFM.fieldSubType = 2;
    // Only serverAddress uses access policy 3 in this template; every other field uses 2.
    serverAddressFM.fieldAccessPolicy = 3;
    serverAddressFM.isMandatoryForCreation = true;
    serverAddressFM.templateComplianceAttribute = true;
    cm.addFieldMetadata(serverAddressFM);

    FieldMetadata serverPortFM = new FieldMetadata("serverPort");
    serverPortFM.fieldType = 1;
    serverPortFM.fieldAccessPolicy = 2;
    serverPortFM.checkRange = true;
    serverPortFM.minValue = 1;
    serverPortFM.maxValue = 65535;
    // 1813 is the standard RADIUS accounting port and lies inside the 1 to 65535 range checked
    // above.
    serverPortFM.defaultValue = "1813";
    serverPortFM.isMandatoryForCreation = true;
    serverPortFM.templateComplianceAttribute = true;
    cm.addFieldMetadata(serverPortFM);

    FieldMetadata serverKeyFM = new FieldMetadata("serverKey");
    serverKeyFM.fieldType = 3;
    serverKeyFM.fieldAccessPolicy = 2;
    serverKeyFM.isEncrypted = true;
    serverKeyFM.checkRange = true;
    // The key's only limit is maxLength 128, with no min or max value, and it is kept out of logs.
    serverKeyFM.maxLength = 128;
    serverKeyFM.isMandatoryForCreation = true;
    serverKeyFM.doNotPrintInLog = true;
    cm.addFieldMetadata(serverKeyFM);

    FieldMetadata adminStatusFM = new FieldMetadata("adminStatus");
    adminStatusFM.fieldType = 1;
    adminStatusFM.fieldSubType = 1;
    // validEnums and enumStrings line up by position, so 0 shows as Disable and 1 as Enable; a new
    // value needs its label at the same index.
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
    // Values start at 1, so default 2 sits at index 1 beside ASCII.
    keyFormatFM.defaultValue = "2";
    cm.addFieldMetadata(keyFormatFM);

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
    // Here values equal indexes, so default 2 shows as Triple DES; in vpnAuthType below, 2 is
    // HMAC-SHA1.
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
    fm.defaultValue = "1";
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("vpnIkeLifetime");
    fm.fieldType = 1;
    fm.checkRange = true;
    fm.minValue = 1800;
    fm.maxValue = 57600;
    // No enum list here, only the checked range 1800 to 57600; the default 28800 falls inside it.
    fm.defaultValue = "28800";
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("vpnIkeDhGroup");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    // Values skip 3 and 4, so 5 sits at index 2 beside Group 5 and default 2 at index 1 beside
    // Group 2.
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
    
    fm = new FieldMetadata("retransmitTimeout");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 2;
    fm.checkRange=true;
    fm.minValue=2;
    fm.maxValue=30;
    // Default 2 equals the range minimum.
    fm.defaultValue="2";
    cm.addFieldMetadata(fm);


    // Put last, so the entry appears only once every association and field is attached; the key is
    // the short name, not cm.className.
    classNameToMetadataList.put("RadiusAcctServerTemplate", cm);

  }

}
