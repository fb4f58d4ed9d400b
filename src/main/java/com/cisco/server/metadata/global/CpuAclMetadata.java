/*
 * Registers, under the short name CpuAcl, the class metadata of a per-controller object with four
 * device-backed fields: an on/off status, an index, an ACL name and a mode. Each field is built in
 * turn, given its type, default and MIB column, and added to one ClassMetadata before the single
 * map entry is made, so the caller sees the class only once all its fields are in place.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the CpuAcl template instance: the settings of a controller
 * that CpuAclTemplate builds and provisions. Its fields and checks follow CpuAclTemplateMetadata.
 */
public class CpuAclMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.CpuAcl";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // Keyed by the device address alone, which fits the singleton flag: each controller holds
        // at most one such object.
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Cpu Acl";

        FieldMetadata fm;

        fm = new FieldMetadata("cpuAclStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Values and labels are listed in the same order, so 0 reads Disable and 1 Enable, and the
        // default "0" starts the status as Disable.
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcCpuAclCpuAclStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cpuAclIndex");
        fm.defaultValue = "1";
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcCpuAclCpuAclIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("aclName");
        fm.fieldType = 3;
        fm.checkSize = true;
        // The empty default name stays within the 32-character limit that checkSize turns on.
        fm.defaultValue = "";
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcCpuAclAclName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cpuAclMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Mode values start at 1, not 0, so the default "1" selects none.
        fm.validEnums = new int[] { 1, 2, 3, 4 };
        fm.enumStrings = new String[] { "none", "wired", "wireless", "both" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcCpuAclCpuAclMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The key matches the last segment of className, the short form
        // MetadataUtil.toClassNameFromFQCN derives from a qualified name.
        classNameToMetadataList.put("CpuAcl", cm);
    }
}
