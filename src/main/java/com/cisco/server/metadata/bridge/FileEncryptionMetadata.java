/*
 * Registers under the key FileEncryption the metadata of a singleton, auto-created controller
 * object keyed only by deviceIpAddress, with one enumerated attribute written to the
 * wlcFileEncryptionConfigFileEncryption scalar.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the FileEncryption template instance: the settings of a controller
 * that FileEncryptionTemplate builds and provisions. Its fields and checks follow FileEncryptionTemplateMetadata.
 */
public class FileEncryptionMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.FileEncryption";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "File Encryption";

        FieldMetadata fm;

        // validEnums and enumStrings pair by position, so 0 shows as Disable and 1 as Enable. The
        // field is flagged isRepresentedByCheckbox and sets no defaultValue, unlike the similar
        // Disable/Enable fields in RoguePolicyMetadata.
        fm = new FieldMetadata("configFileEncryption");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable","Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcFileEncryptionConfigFileEncryption";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("FileEncryption", cm);
    }
}
