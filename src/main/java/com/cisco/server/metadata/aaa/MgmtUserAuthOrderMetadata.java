/*
 * Registers the metadata for MgmtUserAuthOrder rows, one per authentication type on a Switch,
 * mapped to wlcMgmtUserAuthOrderTable. Unlike the template-instance classes beside it, it extends
 * DeviceObject. Each row holds its type, an order name and a priority, and the ClassMetadata is
 * put into the map under MgmtUserAuthOrder.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of MgmtUserAuthOrder: the management user authentication order of a controller, one row per
 * authentication type with its priority, built from the MgmtUserAuthOrderTemplate children of
 * MgmtUserAuthTemplate.
 */
public class MgmtUserAuthOrderMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.MgmtUserAuthOrder";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcMgmtUserAuthOrderTable";
        cm.deviceMibTableRowStatusName = "wlcMgmtUserAuthOrderRowStatus";
        // Because the key is controller address plus authenticationType, and only three types are
        // valid, a controller has at most three such rows.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "authenticationType" };
        cm.displayNameClassName = "Mgmt User Authorization Order";

        FieldMetadata fm;

        fm = new FieldMetadata("authenticationType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        // Values pair with labels by position: 1 is Local, 2 RADIUS and 3 TACACS+.
        fm.enumStrings = new String[] { "Local", "RADIUS", "TACACS+" };
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcMgmtUserAuthOrderAuthenticationType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("orderName");
        fm.fieldType = 3;
        // orderName is size-checked up to 32 characters and is optional.
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcMgmtUserAuthOrderOrderName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("priorityOrder");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Priority values start at 0, which is "Not Set" and also the default, so a new row holds
        // no place in the order until First or Second is chosen.
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Not Set", "First", "Second" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcMgmtUserAuthOrderPriorityOrder";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("MgmtUserAuthOrder", cm);
    }
}
