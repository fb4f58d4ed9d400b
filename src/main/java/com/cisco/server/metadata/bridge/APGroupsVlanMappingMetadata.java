package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of APGroupsVlanMapping: a WLAN profile mapped to an interface in an AP group of a
 * controller, kept in the database under its APGroupsVlan (WlanConfig adds it to the default group
 * and removes it with the WLAN).
 */
public class APGroupsVlanMappingMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.APGroupsVlanMapping";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.APGroupsVlan";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "apGroupsVlanName", "mappingProfile" };
        cm.displayNameClassName = "APGroupsVlanMapping";

        FieldMetadata fm;

        fm = new FieldMetadata("apGroupsVlanName");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("mappingProfile");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("interfaceMappingName");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("nacSupport");
        fm.fieldType = 4;
        fm.defaultValue = "false";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("APGroupsVlanMapping", cm);
    }
}
