/*
 * Registers how a disabled-client row on a controller is described. Its ClassMetadata names the
 * device table and row-status column and keys the row by controller address and client MAC. It
 * declares two fields, each mapped to a device column, and stores the result under
 * "BlackListClient". BlackListClientTemplateMetadata declares the same two field names without
 * device columns.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the BlackListClient template instance: a disabled client of a controller, a row
 * of its disabled client table keyed by the client's MAC address, that BlackListClientTemplate
 * builds and provisions.
 */
public class BlackListClientMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.BlackListClient";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcBlackListClientTable";
        cm.deviceMibTableRowStatusName = "wlcBlackListClientRowStatus";
        // Because the controller address is part of the key, one client MAC can be disabled on
        // several controllers as separate rows.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "macAddress" };
        cm.displayNameClassName = "Disabled Client";

        FieldMetadata fm;

        fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        // The MAC is described by its fieldSubType rather than a length limit. Unlike description,
        // it sets no checkSize or maxLength.
        fm.fieldSubType = 3;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcBlackListClientMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("description");
        fm.fieldType = 3;
        fm.checkSize = true;
        // The description is optional and limited to 32 characters by checkSize.
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcBlackListClientDescription";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // Map.put overwrites any earlier "BlackListClient" entry.
        classNameToMetadataList.put("BlackListClient", cm);
    }
}
