/*
 * Registers the concurrent login limit of a controller under "UserLoginPolicy" as one auto-created
 * object keyed by device address, with a single attribute.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the UserLoginPolicy template instance: the settings of a controller
 * that UserLoginPolicyTemplate builds and provisions. Its fields and checks follow UserLoginPolicyTemplateMetadata.
 */
public class UserLoginPolicyMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.UserLoginPolicy";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "User Login Policy";

        FieldMetadata fm;

        // A range-checked count bounded by 0 and 8. Unlike the range-checked fields of
        // TelnetConfigMetadata and TrustedApPolicyMetadata, it sets no defaultValue.
        fm = new FieldMetadata("maxNumberOfConcurrentLogins");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0L;
        fm.maxValue = 8L;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcUserLoginPolicyMaxNumberOfConcurrentLogins";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("UserLoginPolicy", cm);
    }
}
