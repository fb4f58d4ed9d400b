/*
 * Registers a controller's upload settings and upload status under "TransferConfig" as one object
 * keyed by device address. Most attributes come from the private field helper, which gives each
 * the same field access code and takes the MIB access code from the caller. Three attributes are
 * then marked transient, and one overrides its field access after the helper returns. The codes
 * and labels of each enumeration are paired by position.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of TransferConfig, a controller's file upload settings (configuration backup): one
 * object per controller, its attributes the scalars of the upload group, with the codes of
 * TransferConfigCG's enumerations.
 */
public class TransferConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TransferConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.handleSparseInDevice = 2;
        cm.helpTag = "wcs_home_general";

        // The upload mode codes run from 1 to 4, so 1 shows as "TFTP" and 4 as "ZMODEM".
        cm.addFieldMetadata(field("uploadMode", 1, "agentTransferUploadMode", 1, 4, new int[] { 1, 2, 3, 4 },
                new String[] { "TFTP", "XMODEM", "YMODEM", "ZMODEM" }));
        cm.addFieldMetadata(field("uploadServerIP", 3, "agentTransferUploadServerIP", 11, 4, null, null));
        cm.addFieldMetadata(field("uploadPath", 3, "agentTransferUploadPath", 5, 4, null, null));
        cm.addFieldMetadata(field("uploadFilename", 3, "agentTransferUploadFilename", 5, 4, null, null));
        // These eight labels line up with the eight codes passed on the next call, so 8 shows as
        // "PAC" and 99 as "Unknown".
        String[] types = { "Config", "Error Log", "System Trace", "Trap Log", "Crash File", "IDS Signatures", "PAC",
                "Unknown" };
        cm.addFieldMetadata(field("uploadDataType", 1, "agentTransferUploadDataType", 1, 4,
                new int[] { 2, 3, 4, 5, 6, 7, 8, 99 }, types));
        // Keeps the codes and labels of uploadDataType and adds 9 and 10, but reads a different
        // device attribute; both fields are registered side by side.
        cm.addFieldMetadata(field("uploadDataTypeNew", 1, "agentTransferUploadFileType", 1, 4,
                new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 99 }, new String[] { "Config", "Error Log", "System Trace",
                        "Trap Log", "Crash File", "IDS Signatures", "PAC", "AP Radio Crash", "Invalid Config",
                        "Unknown" }));
        cm.addFieldMetadata(field("pacUsername", 3, "agentTransferUploadPacUsername", 5, 4, null, null));
        cm.addFieldMetadata(field("pacPassword", 3, "agentTransferUploadPacPassword", 5, 4, null, null));
        cm.addFieldMetadata(field("pacValidity", 1, "agentTransferUploadPacValidity", 1, 4, null, null));
        // The start triggers and the status are marked transient after the helper returns, because
        // the helper has no parameter for that flag.
        FieldMetadata fm = field("uploadStart", 1, "agentTransferUploadStart", 1, 4, new int[] { 1, 2 },
                new String[] { "ENABLE", "DISABLE" });
        fm.isTransient = true;
        cm.addFieldMetadata(fm);
        // Fourteen codes pair with fourteen labels: 12 is "TRANSFER_SUCCESSFUL", 13 is
        // "TRANSFER_FAILED" and 99 is "UNKNOWN".
        fm = field("uploadStatus", 1, "agentTransferUploadStatus", 1, 2,
                new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 99 },
                new String[] { "NOT_INITIATED", "TRANSFER_STARTING", "ERROR_STARTING", "WRONG_FILE_TYPE",
                        "UPDATING_CONFIG", "INVALID_CONFIG_FILE", "WRITING_TO_FLASH", "FAILURE_WRITING_TO_FLASH",
                        "CHECKING_CRC", "FAILED_CRC", "UNKNOWN_DIRECTION", "TRANSFER_SUCCESSFUL", "TRANSFER_FAILED",
                        "UNKNOWN" });
        // Replaces the helper's field access code 2 with 1, the only attribute here to do so; its
        // MIB access code 2 also differs from the 4 passed for all the others.
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        cm.addFieldMetadata(fm);
        fm = field("saveConfigStart", 1, "agentTransferConfigurationSaveStart", 1, 4, new int[] { 1, 2 },
                new String[] { "ENABLE", "DISABLE" });
        fm.isTransient = true;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("TransferConfig", cm);
    }

    /**
     * Unlike the statistics helper, this one sets no audit flag and takes the MIB access code as a
     * parameter; null enums leave the subtype and the enumeration unset.
     */
    private static FieldMetadata field(String name, int type, String mibName, int mibType, int mibAccess,
            int[] enums, String[] enumStrings) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        if (enums != null) {
            fm.fieldSubType = 1;
            fm.validEnums = enums;
            fm.enumStrings = enumStrings;
        }
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
