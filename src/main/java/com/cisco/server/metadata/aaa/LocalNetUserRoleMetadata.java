/*
 * Registers the metadata for LocalNetUserRole rows under a Switch parent, keyed by controller
 * address and role name and mapped to wlcLocalNetUserRoleTable. After the role name come four rate
 * fields built the same way. Each rate is range-checked from 0 to 60000 and defaults to "0", so a
 * role created without rates starts at the bottom of every range. The finished ClassMetadata goes
 * into the map under the short name LocalNetUserRole, not the full className.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the LocalNetUserRole template instance: the table row of a controller
 * that LocalNetUserRoleTemplate builds and provisions. Its fields and checks follow LocalNetUserRoleTemplateMetadata.
 */
public class LocalNetUserRoleMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.LocalNetUserRole";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcLocalNetUserRoleTable";
        cm.deviceMibTableRowStatusName = "wlcLocalNetUserRoleRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "roleName" };
        cm.displayNameClassName = "Local Net User Role";

        FieldMetadata fm;

        // roleName is mandatory for creation but, unlike the name fields in the other files here,
        // sets no maxLength, checkRange or checkSize.
        fm = new FieldMetadata("roleName");
        fm.fieldType = 3;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcLocalNetUserRoleRoleName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // The default is held as the string "0" while the bounds are ints. 0 sits exactly on
        // minValue, and a value such as 60001 falls outside the 0 to 60000 range.
        fm = new FieldMetadata("avgDataRate");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 60000;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalNetUserRoleAvgDataRate";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("bstDataRate");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 60000;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalNetUserRoleBstDataRate";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The two Rt fields repeat the settings of the avg and bst fields before them and differ
        // only in field and device attribute names. Changing one rate's bounds therefore leaves
        // the other three as they are.
        fm = new FieldMetadata("avgRtDataRate");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 60000;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalNetUserRoleAvgRtDataRate";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("bstRtDataRate");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 60000;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalNetUserRoleBstRtDataRate";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // A later put under the same short name replaces this entry.
        classNameToMetadataList.put("LocalNetUserRole", cm);
    }
}
