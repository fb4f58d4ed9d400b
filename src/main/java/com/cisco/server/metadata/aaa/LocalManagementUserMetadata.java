/*
 * Builds one ClassMetadata for LocalManagementUser rows that sit under a Switch parent and map to
 * the bsnLocalManagementUserTable device table, then stores it in the caller's map. The
 * class-level settings are filled in first. After that, three FieldMetadata entries are created,
 * configured and handed to addFieldMetadata one at a time through the reused fm variable, and the
 * finished ClassMetadata is put into the map.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the LocalManagementUser template instance: the table row of a controller
 * that LocalManagementUserTemplate builds and provisions. Its fields and checks follow LocalManagementUserTemplateMetadata.
 */
public class LocalManagementUserMetadata {

    /**
     * The raw map is written with put under the short name LocalManagementUser, so calling this
     * again, or registering another class under that name, replaces the earlier entry instead of
     * adding a second one.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.LocalManagementUser";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "bsnLocalManagementUserTable";
        cm.deviceMibTableRowStatusName = "bsnLocalManagementUserRowStatus";
        // The key pairs deviceIpAddress, which this method does not declare as a field, with the
        // user name field defined below.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "localManagementUserName" };
        cm.displayNameClassName = "Local Management User";

        FieldMetadata fm;

        fm = new FieldMetadata("localManagementUserName");
        fm.fieldType = 3;
        fm.checkRange = true;
        fm.maxLength = 24;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "bsnLocalManagementUserName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // userPassword is the one field here flagged doNotPrintInLog and ignoreAudit, and its
        // 24-character limit matches the user name's.
        fm = new FieldMetadata("userPassword");
        fm.fieldType = 3;
        fm.doNotPrintInLog = true;
        fm.checkRange = true;
        fm.maxLength = 24;
        fm.fieldAccessPolicy = 2;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = "bsnLocalManagementUserPassword";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("userAccessMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings have the same length and line up by position, so 1 pairs with
        // ReadOnly and 2 with ReadWrite; unlike LocalUser, no defaultValue is set here.
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "ReadOnly", "ReadWrite" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnLocalManagementUserAccessMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("LocalManagementUser", cm);
    }
}
