/*
 * Registers the metadata for NetUserPriorityOrder rows, one per authentication type on a Switch,
 * mapped to wlcNetUserPriorityOrderTable. Like MgmtUserAuthOrder it extends DeviceObject rather
 * than TemplateInstance. Each row carries its type, an order name and a priority, and the result
 * is put into the map under NetUserPriorityOrder.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of NetUserPriorityOrder: the network user authentication priority of a controller, one row per
 * authentication type with its priority, built from the NetUserPriorityOrderTemplate children of
 * NetUserPriorityTemplate.
 */
public class NetUserPriorityOrderMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.NetUserPriorityOrder";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcNetUserPriorityOrderTable";
        cm.deviceMibTableRowStatusName = "wlcNetUserPriorityOrderRowStatus";
        // With only two valid authentication types in the key, a controller has at most two such
        // rows.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "authenticationType" };
        cm.displayNameClassName = "Net User Priority Order";

        FieldMetadata fm;

        fm = new FieldMetadata("authenticationType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        // 1 pairs with Local and 2 with LDAP.
        fm.enumStrings = new String[] { "Local", "LDAP" };
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcNetUserPriorityOrderAuthenticationType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("orderName");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcNetUserPriorityOrderOrderName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("priorityOrder");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        // The 0 label here is "Not Used", not the "Not Set" used by MgmtUserAuthOrder.
        fm.enumStrings = new String[] { "Not Used", "First", "Second" };
        // The default "1" selects "First", where MgmtUserAuthOrder defaults to "0", so a newly
        // created row here already has a priority.
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcNetUserPriorityOrderPriorityOrder";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("NetUserPriorityOrder", cm);
    }
}
