/*
 * Registers the metadata for LocalUser rows under a Switch parent, mapped to wlcLocalUserTable and
 * keyed by controller address plus user name. Six fields follow: the mandatory name, a password
 * kept out of logs and audit, an ESS index, two enumerated settings with defaults, and an
 * interface name. Each is configured on a fresh FieldMetadata before addFieldMetadata, and the
 * result is put into the map under LocalUser.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the LocalUser template instance: the table row of a controller
 * that LocalUserTemplate builds and provisions. Its fields and checks follow LocalUserTemplateMetadata.
 */
public class LocalUserMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.LocalUser";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcLocalUserTable";
        cm.deviceMibTableRowStatusName = "wlcLocalUserRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "userName" };
        cm.displayNameClassName = "Local User";

        FieldMetadata fm;

        fm = new FieldMetadata("userName");
        fm.fieldType = 3;
        // userName uses checkSize with maxLength 24, as the orderName fields elsewhere do, while
        // the password below and the other name fields use checkRange. It is also the only field
        // in this file marked templateComplianceAttribute.
        fm.checkSize = true;
        fm.maxLength = 24;
        fm.templateComplianceAttribute = true;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcLocalUserUserName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("userPassword");
        fm.fieldType = 3;
        fm.doNotPrintInLog = true;
        fm.checkRange = true;
        fm.maxLength = 24;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "wlcLocalUserUserPassword";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // userEssIndex sets no range, enum list or default, so nothing in this metadata limits its
        // integer value.
        fm = new FieldMetadata("userEssIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalUserUserEssIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("userAccessMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Values and labels line up by position, so the default "1" pairs with ReadOnly.
        fm.validEnums = new int[]{ 1,2 };
        fm.defaultValue = "1";
        fm.enumStrings = new String[]{ "ReadOnly", "ReadWrite" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalUserUserAccessMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("bsnUserType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // With values 1, 2 and 3 matching the label positions, the default "2" selects "Network
        // User".
        fm.validEnums = new int[]{ 1,2,3 };
        fm.defaultValue = "2";
        fm.enumStrings = new String[]{ "Network Manager","Network User","Client MAC Address" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalUserBsnUserType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // userInterfaceName is optional and, unlike the other strings here, has no length limit
        // set.
        fm = new FieldMetadata("userInterfaceName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalUserUserInterfaceName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("LocalUser", cm);
    }
}
