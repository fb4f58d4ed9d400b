/*
 * Registers the metadata for RadiusAuthServer rows under a Switch parent, mapped to
 * wlcRadiusAuthServerTable and keyed by controller address, server address and port. It has every
 * field RadiusAcctServerMetadata defines, with a different default port. It adds an rfc3576
 * switch, a management-user switch and a key-wrap group made of a status, a key format and two
 * secret keys. Each field is configured on a fresh FieldMetadata before addFieldMetadata, and the
 * ClassMetadata is put into the map under RadiusAuthServer.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the RadiusAuthServer template instance: the table row of a controller
 * that RadiusAuthServerTemplate builds and provisions. Its fields and checks follow RadiusAuthServerTemplateMetadata.
 */
public class RadiusAuthServerMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.RadiusAuthServer";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcRadiusAuthServerTable";
        cm.deviceMibTableRowStatusName = "wlcRadiusAuthServerRowStatus";
        // Because the port is in the key, one address can appear more than once on a controller
        // with different ports.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "serverAddress", "serverPort" };
        cm.displayNameClassName = "Radius Auth Server";

        FieldMetadata fm;

        // serverIndex has no device attribute and sits outside the key, so this metadata maps it
        // to no device column.
        fm = new FieldMetadata("serverIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // serverAddress is mandatory, part of the key and marked templateComplianceAttribute; the
        // subtype 2 and device type 11 pair appears only on this field and its counterpart in
        // RadiusAcctServer.
        fm = new FieldMetadata("serverAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerServerAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverPort");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 65535;
        // The default "1812" is inside 1 to 65535, but the port must still be supplied for
        // creation.
        fm.defaultValue = "1812";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerServerPort";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // The shared secret is mandatory, capped at 128 characters, and flagged to stay out of
        // logs and audit.
        fm = new FieldMetadata("serverKey");
        fm.fieldType = 3;
        fm.checkRange = true;
        fm.maxLength = 128;
        fm.isMandatoryForCreation = true;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerServerKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // adminStatus is a checkbox over 0 Disable and 1 Enable, with no default.
        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerAdminStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverKeyFormat");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Hex", "ASCII" };
        // The default "2" pairs with ASCII.
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerServerKeyFormat";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // rfc3576 is a checkbox toggle that RadiusAcctServer does not define.
        fm = new FieldMetadata("rfc3576");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerRfc3576";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // ipsecStatus is another unset 0/1 checkbox.
        fm = new FieldMetadata("ipsecStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerIpsecStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vpnEncrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2, 3 };
        fm.enumStrings = new String[] { "None", "DES", "Triple DES", "AES CBC" };
        // Values start at 0, so "2" selects "Triple DES".
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerVpnEncrType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vpnAuthType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "None", "HMAC-MD5", "HMAC-SHA1" };
        // The default "2" selects "HMAC-SHA1".
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerVpnAuthType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vpnIkePhase1Mode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Main", "Aggressive" };
        // The default "1" selects "Main".
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerVpnIkePhase1Mode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vpnIkeLifetime");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1800;
        fm.maxValue = 57600;
        // The default 28800 lies within 1800 to 57600.
        fm.defaultValue = "28800";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerVpnIkeLifetime";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vpnIkeDhGroup");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Position 2 holds value 5 and "Group 5", so 3 and 4 are not valid.
        fm.validEnums = new int[] { 1, 2, 5 };
        fm.enumStrings = new String[] { "Group 1", "Group 2","Group 5" };
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerVpnIkeDhGroup";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // networkUserConfig is a checkbox toggle with no default.
        fm = new FieldMetadata("networkUserConfig");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerNetworkUserConfig";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // mgmtUserConfig is a checkbox toggle that exists only in this file.
        fm = new FieldMetadata("mgmtUserConfig");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerMgmtUserConfig";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("retransmitTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 2;
        fm.maxValue = 30;
        // The default "2" is the range minimum of 2 to 30.
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerRetransmitTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // keyWrapStatus enables or disables the key-wrap group below and has no default.
        fm = new FieldMetadata("keyWrapStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerKeyWrapStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("keyWrapKeyFormat");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Hex", "ASCII" };
        // As with serverKeyFormat, the default "2" pairs with ASCII.
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerKeyWrapKeyFormat";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverKeyWrapKEKkey");
        fm.fieldType = 3;
        // Both key-wrap secrets explicitly set checkRange and isMandatoryForCreation to false,
        // unlike serverKey, so a server can be created without them.
        fm.checkRange = false;
        fm.maxLength = 32;
        fm.isMandatoryForCreation = false;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerServerKeyWrapKEKkey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverKeyWrapMACKkey");
        fm.fieldType = 3;
        fm.checkRange = false;
        // The MACK key allows up to 40 characters against the KEK key's 32, and is also kept out
        // of logs and audit.
        fm.maxLength = 40;
        fm.isMandatoryForCreation = false;
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcRadiusAuthServerServerKeyWrapMACKkey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The short name RadiusAuthServer is the map key, and a later put under it replaces this
        // entry.
        classNameToMetadataList.put("RadiusAuthServer", cm);
    }
}
