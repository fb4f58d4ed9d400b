/*
 * Builds the metadata for the TransferDownload managed object and registers it in the caller's map
 * under the short key "TransferDownload". One ClassMetadata gets the class, superclass, parent and
 * key settings, then each attribute gets its own FieldMetadata. Each one is configured with its
 * type, access, validation and device MIB mapping, then appended through addFieldMetadata. The
 * caller's map is the only shared state and is written once at the very end.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

public class TransferDownloadMetadata {
    /**
     * Stateless: every call builds a new ClassMetadata, so calling it again replaces the existing
     * "TransferDownload" entry instead of adding to it, because Map.put overwrites by key. The raw
     * Map must be mutable, since put is called on it.
     */
    public static void addMetadataToRepository (Map classNameToMetadataList) {
        FieldMetadata fm;
        FieldSnmpMetadata snmpMetadata;

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TransferDownload";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[]{ "deviceIpAddress"};
        cm.isSingletonClassInDevice = true;
        cm.handleSparseInDevice = 2;
        cm.helpTag = "wcs_home_general";

        //Download
        fm = new FieldMetadata("downloadMode");
        // Each block starts with a new FieldMetadata, so checkRange, defaultValue and the rest
        // never carry over from the previous field even though fm is reused. validEnums and
        // enumStrings line up index by index, so 1 sits beside TFTP and the default "1" is that
        // first entry.
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3, 4};
        fm.enumStrings = new String[] { "TFTP" ,"XMODEM", "YMODEM", "ZMODEM"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.deviceMibAttributeName = "agentTransferDownloadMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("downloadServerIP");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentTransferDownloadServerIP";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("downloadPath");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.maxLength = 63;
        fm.deviceMibAttributeName = "agentTransferDownloadPath";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("downloadFilename");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.maxLength = 63;
        fm.deviceMibAttributeName = "agentTransferDownloadFilename";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("downloadDataType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Nine codes against nine labels, aligned by position: the final code 99 sits beside
        // Unknown and there is no code 1. No defaultValue is set for this field.
        fm.validEnums = new int[] {2, 3, 4, 5, 6, 7, 8, 9, 99};
        fm.enumStrings = new String[] { "Code", "Config", "WEB Auth Cert", "WEB Admin Cert", "IDS Signatures", "Custom Web Auth", "Vendor Device Cert", "Vendor Ca Cert", "Unknown"};
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentTransferDownloadDataType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedUntilVersion = "4.1.129.0";
        snmpMetadata = new FieldSnmpMetadata();
        snmpMetadata.supportedSinceVersion = "4.1.130.0";
        snmpMetadata.deviceMibAttributeName = "clsDownloadFileType";
        fm.addSnmpMetadata(snmpMetadata);
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("certPassword");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.maxLength = 32;
        fm.supportedSinceVersion = "4.1.130.0";
        fm.deviceMibAttributeName = "clsDownloadCertificateKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("softwareVersion");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 1;
        // Transient, with access policy 1 and MIB access policy 2, the same pair downloadStatus
        // uses; the editable fields here use 2 and 4.
        fm.isTransient = true;
        fm.deviceMibAttributeName = "agentInventoryProductVersion";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("secureWebPassword");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.maxLength = 32;
        fm.deviceMibAttributeName = "agentNetworkSecureWebPassword";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("downloadStart");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {1, 2};
        fm.enumStrings = new String[] { "ENABLE", "DISABLE"};
        fm.fieldAccessPolicy = 2;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "agentTransferDownloadStart";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("downloadStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Sixteen codes against sixteen labels, matched by position, not value: 14 is absent, so
        // 15 lines up with INVALID_TAR_FILE, 99 with COMPLETED and 1000 with NOT_RESPONDING. A new
        // code needs its label inserted at the same index.
        fm.validEnums = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 99, 1000};
        fm.enumStrings = new String[] { "NOT_INITIATED",
                                        "TRANSFER_STARTING",
                                        "ERROR_STARTING",
                                        "WRONG_FILE_TYPE",
                                        "UPDATING_CONFIG",
                                        "INVALID_CONFIG_FILE",
                                        "WRITING_TO_FLASH",
                                        "FAILURE_WRITING_TO_FLASH",
                                        "CHECKING_CRC",
                                        "FAILED_CRC",
                                        "UNKNOWN_DIRECTION",
                                        "TRANSFER_SUCCESSFUL",
                                        "TRANSFER_FAILED",
                                        "INVALID_TAR_FILE",
                                        "COMPLETED",
                                        "NOT_RESPONDING" };
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        fm.deviceMibAttributeName = "agentTransferDownloadStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("tftpMaxRetries");
        fm.fieldType = 1;
        fm.checkRange = true;
        // With checkRange set, the accepted range is 1 to 254 and the default 10 lies inside it.
        // tftpTimeout below uses the same range with default 6, and both start at 2.0.41.0.
        fm.minValue = 1L;
        fm.maxValue = 254L;
        fm.defaultValue = "10";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentTransferDownloadTftpMaxRetries";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.0.41.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("tftpTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1L;
        fm.maxValue = 254L;
        fm.defaultValue = "6";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "agentTransferDownloadTftpTimeout";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "2.0.41.0";
        cm.addFieldMetadata(fm);

        // Keyed by the short name, not the fully qualified className. The put comes last, so if an
        // earlier step throws, the map gets no TransferDownload entry.
        classNameToMetadataList.put( "TransferDownload", cm);
    }

}
