/*
 * Describes the switch-side file transfer configuration to the metadata repository as one
 * ClassMetadata with an SNMP mapping and one FieldMetadata per attribute. Each field pairs a model
 * attribute with a column of clsTransferConfigTable, along with its value type, enum labels,
 * defaults and length or range limits. Rows are keyed by device address plus transfer type and
 * mode, so a switch can hold one row per type and mode pair. The record goes into the map only at
 * the end, after every field has been added.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class FileTransferConfigMetadata {

	public static void addMetadataToRepository(
			Map classNameToMetadataList) 
	{
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.bridge.FileTransferConfig";
		cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
		cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
		// The last two key names are fields defined below; both use access policy 1 on the model
		// and on the device column, unlike the settable fields, which use 2 and 4.
		cm.keyAttributeNames = new String[] { "deviceIpAddress", "transferType", "transferMode" };
		cm.deviceMibTableName = "clsTransferConfigTable";
		cm.isAutoCreatedInDevice = true;
		cm.helpTag = "wcs_home_general";
		cm.handleSparseInDevice = 2;
		cm.supportedSinceVersion = "4.2.101.0";
		cm.supportedUntilVersion = "4.2.999.0";
    	
		ClassSnmpMetadata classSnmp = new ClassSnmpMetadata();
    	classSnmp.supportedSinceVersion = "5.1.56.0";
    	classSnmp.deviceMibTableName="clsTransferConfigTable";
    	cm.addSnmpMetadata(classSnmp);

		FieldMetadata fm = new FieldMetadata("transferType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 1, 2 };
		fm.enumStrings = new String[] { "Download", "Upload" };
		// Default "2" sits at the second position of validEnums, so by the parallel enumStrings a
		// new record defaults to Upload; transferMode below defaults to "1", which is TFTP.
		fm.defaultValue = "2";
		fm.fieldAccessPolicy = 1;
		fm.deviceMibAttributeName = "clsTransferType";
    	fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 1;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("transferMode");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 1, 2 };
		fm.enumStrings = new String[] { "TFTP","FTP"};
		fm.fieldAccessPolicy = 1;
		fm.deviceMibAttributeName = "clsTransferMode";
		fm.defaultValue = "1";
    	fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 1;
    	cm.addFieldMetadata(fm);
    	
    	fm = new FieldMetadata("serverAddressType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// The values are not contiguous: the sixth entry, 16, pairs with "dns", so the label list
		// must keep this exact order to stay aligned.
		fm.validEnums = new int[] { 0, 1, 2, 3, 4, 16 };
		fm.enumStrings = new String[] { "unknown","ipv4", "ipv6", "ipv4z", "ipv6z" , "dns" };
		fm.defaultValue = "1";
		fm.fieldAccessPolicy = 2;
		fm.deviceMibAttributeName = "clsTransferServerAddressType";
		fm.deviceMibAttributeType = 21;
		fm.deviceMibAttributeAccessPolicy = 4;
		fm.isMandatoryForCreation = true;
    	cm.addFieldMetadata(fm);
    	
    	fm = new FieldMetadata("serverAddress");
		fm.fieldType = 3;
		fm.fieldSubType = 2;
		// Names the serverAddressType field above as the info field for this address, and both
		// fields are required when a row is created.
		fm.infoFieldName = "serverAddressType";
		fm.fieldAccessPolicy = 2;

		fm.deviceMibAttributeName = "clsTransferServerAddress";
		fm.deviceMibAttributeType = 22;
		fm.deviceMibAttributeAccessPolicy = 4;
		fm.isMandatoryForCreation = true;
    	cm.addFieldMetadata(fm);
    	    	
		fm = new FieldMetadata("filePath");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.maxLength = 64;
		fm.deviceMibAttributeName = "clsTransferPath";
		fm.deviceMibAttributeType = 4;
		fm.deviceMibAttributeAccessPolicy = 4;
		
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("fileName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.maxLength = 64;
		fm.deviceMibAttributeName = "clsTransferFilename";
		fm.deviceMibAttributeType = 4;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("ftpUserName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.maxLength = 31;
		fm.deviceMibAttributeName = "clsTransferFtpUsername";
		fm.deviceMibAttributeType = 4;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("ftpPassword");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.doNotPrintInLog = true;
		fm.checkRange = true;
		fm.maxLength = 31;
		fm.deviceMibAttributeName = "clsTransferFtpPassword";
		fm.deviceMibAttributeType = 4;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("ftpServerPort");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
	        // Like every defaultValue here, the port default of 21 is given as a string.
	        fm.defaultValue= "21";
	        fm.deviceMibAttributeName = "clsTransferFtpPortNum";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("transferStart");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 1, 2 };
		fm.enumStrings = new String[] { "NONE", "INITIATE" };
		fm.fieldAccessPolicy = 2;
		// transferStart and transferStatus are the two transient fields; here 1 pairs with NONE
		// and 2 with INITIATE.
		fm.isTransient = true;
		fm.deviceMibAttributeName = "clsTransferStart";
    	fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("transferStatus");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// Seventeen values pair with seventeen labels: 1 to 15 run in order from NOT_INITIATED to
		// INVALID_TAR_FILE, then 99 is UNKNOWN and 1000 is NOT_RESPONDING. This is the only field
		// whose device access policy is 2.
		fm.validEnums = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 99, 1000 };
		fm.enumStrings = new String[] { "NOT_INITIATED"
				, "TRANSFER_STARTING", "ERROR_STARTING", "WRONG_FILE_TYPE", "UPDATING_CONFIG", "INVALID_CONFIG_FILE"
				, "WRITING_TO_FLASH", "FAILURE_WRITING_TO_FLASH", "CHECKING_CRC", "FAILED_CRC", "UNKNOWN_DIRECTION"
				, "TRANSFER_SUCCESSFUL", "TRANSFER_FAILED", "BOOT_BREAKOFF", "INVALID_TAR_FILE", "UNKNOWN"
				, "NOT_RESPONDING"};
		fm.fieldAccessPolicy = 1;
		fm.isTransient = true;
		fm.deviceMibAttributeName = "clsTransferStatus";
    	fm.deviceMibAttributeType = 1;
    	fm.deviceMibAttributeAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("tftpMaxRetries");
		fm.fieldType = 1;
		// With checkRange set, retries are bounded by 1 and 254 and default to 10; tftpTimeout
		// below uses the same bounds with a default of 6.
		fm.checkRange = true;
		fm.minValue = 1;
		fm.maxValue = 254;
		fm.defaultValue= "10";
		fm.fieldAccessPolicy = 2;
		fm.deviceMibAttributeName = "clsTransferTftpMaxRetries";
    	fm.deviceMibAttributeType = 3;
    	fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("tftpTimeout");
		fm.fieldType = 1;
		fm.checkRange = true;
		fm.minValue = 1;
		fm.maxValue = 254;
		fm.defaultValue= "6";
		fm.fieldAccessPolicy = 2;
		fm.deviceMibAttributeName = "clsTransferTftpTimeout";
    	fm.deviceMibAttributeType = 3;
    	fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);

		// Map.put replaces any record already stored under this key.
		classNameToMetadataList.put("FileTransferConfig", cm);
	}

}
