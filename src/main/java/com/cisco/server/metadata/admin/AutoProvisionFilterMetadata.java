/*
 * Builds the metadata record for an auto-provisioning filter and stores it in the caller's map
 * under "AutoProvisionFilter". The fields fall into three groups. The filter settings are name,
 * enable, monitorOnly, mode, input type and configGroupName. Four fields are transient device
 * identifiers. The rest are device settings, such as the managementIP, apManagerIP and
 * dhcpServerIP addresses. ControllerRefMetadata names this class as its parent and repeats the
 * device settings group with the same limits.
 */
package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AutoProvisionFilterMetadata {
	
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();

		cm.className = "com.cisco.server.managedobjects.admin.AutoProvisionFilter";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";

		cm.displayNameClassName = "Auto Provision Filter";		

		FieldMetadata filterName = new FieldMetadata("filterName");
		filterName.fieldType = 3;
		// The filter name is required at creation and, with checkSize on, limited to 32
		// characters.
		filterName.isMandatoryForCreation = true;
		filterName.checkSize = true;
		filterName.maxLength = 32;
		filterName.fieldAccessPolicy = 2;
		cm.addFieldMetadata(filterName);
		
		FieldMetadata filterEnable = new FieldMetadata("filterEnable");
		filterEnable.fieldType = 1;
		filterEnable.fieldSubType = 1;
		// Uses enumeration codes 0 and 1 with enumStrings, yet isRepresentedByCheckbox shows it as
		// a checkbox; monitorOnly below follows the same pattern.
		filterEnable.validEnums = new int [] {0,1};
		filterEnable.enumStrings = new String[] {"Disable", "Enable"};
		filterEnable.defaultValue = "0";  //disable
		filterEnable.isRepresentedByCheckbox = true;
		filterEnable.fieldAccessPolicy = 2;
		cm.addFieldMetadata(filterEnable);
		
		FieldMetadata monitorOnly = new FieldMetadata("monitorOnly");
		monitorOnly.fieldType = 1;
		monitorOnly.fieldSubType = 1;
		monitorOnly.validEnums = new int [] {0,1};
		monitorOnly.enumStrings = new String[] {"No", "Yes"};
		monitorOnly.defaultValue = "0"; //no
		monitorOnly.isRepresentedByCheckbox = true;
		monitorOnly.fieldAccessPolicy = 2;
		cm.addFieldMetadata(monitorOnly);
		
		FieldMetadata filterMode = new FieldMetadata("filterMode");
		filterMode.fieldType = 1;
		filterMode.fieldSubType = 1;
		// Codes start at 1, not 0. The three choices are listed against the same identifiers as
		// the transient hostName, macAddress and serialNumber fields below.
		filterMode.validEnums = new int[] {1,2,3};
		filterMode.enumStrings = new String[]{"Host Name", "Mac Address","Serial Number"};
		filterMode.defaultValue = "1"; //host name
		filterMode.fieldAccessPolicy = 2;	
		cm.addFieldMetadata(filterMode);
		
		FieldMetadata inputType = new FieldMetadata("inputType");
		inputType.fieldType = 1;
		inputType.fieldSubType = 1;
		inputType.validEnums = new int[] {1,2};
		inputType.enumStrings = new String[]{"addTextField", "addFileField"};
		inputType.defaultValue = "1"; 
		inputType.fieldAccessPolicy = 2;
		cm.addFieldMetadata(inputType);
		
		FieldMetadata configGroupName = new FieldMetadata("configGroupName");
		configGroupName.fieldType = 3;
		configGroupName.fieldAccessPolicy = 2;
		cm.addFieldMetadata(configGroupName);
		
		FieldMetadata deviceRef = new FieldMetadata("deviceRef");
		deviceRef.fieldType = 3;
		// isTransient is set on deviceRef and on the three identifier fields that follow; no other
		// field in this class carries it.
		deviceRef.isTransient = true;
		deviceRef.fieldAccessPolicy = 2;
		cm.addFieldMetadata(deviceRef);
		
		FieldMetadata hostName = new FieldMetadata("hostName");
		hostName.fieldType = 3;
		hostName.isTransient = true;
		hostName.fieldAccessPolicy = 2;
		cm.addFieldMetadata(hostName);
		
		FieldMetadata macAddress = new FieldMetadata("macAddress");
		macAddress.fieldType = 3;
		macAddress.isTransient = true;
		macAddress.fieldAccessPolicy = 2;
		cm.addFieldMetadata(macAddress);
		
		FieldMetadata serialNumber = new FieldMetadata("serialNumber");
		serialNumber.fieldType = 3;
		serialNumber.isTransient = true;
		serialNumber.fieldAccessPolicy = 2;
		cm.addFieldMetadata(serialNumber);
		
		FieldMetadata deviceType = new FieldMetadata("deviceType");
		deviceType.fieldType = 1;
		deviceType.fieldSubType = 1;
		// Same two codes and default as deviceType in ControllerRefMetadata, so the two lists
		// should be kept aligned.
		deviceType.validEnums = new int [] {1,2};
		deviceType.enumStrings = new String[] {"non-5500", "5500"};
		deviceType.defaultValue = "1"; //non-5500
		deviceType.fieldAccessPolicy = 2;	
		cm.addFieldMetadata(deviceType);
		
		FieldMetadata lag = new FieldMetadata("lag");
		lag.fieldType = 4;
		lag.fieldAccessPolicy = 2;
		lag.defaultValue = "false"; //no		
		lag.isRepresentedByCheckbox = true;
		lag.fieldAccessPolicy = 2;
		cm.addFieldMetadata(lag);
		
		// Each of the seven address fields from here to dhcpServerIP is mandatory at creation and
		// capped at 32 characters. ControllerRefMetadata declares the same seven with the same
		// limits, so a change belongs in both places.
		FieldMetadata managementIP = new FieldMetadata("managementIP");
		managementIP.fieldType = 3;
		managementIP.isMandatoryForCreation = true;
		managementIP.checkSize = true;
		managementIP.maxLength = 32;
		managementIP.fieldAccessPolicy = 2;
		cm.addFieldMetadata(managementIP);
		
		FieldMetadata managementNetmask = new FieldMetadata("managementNetmask");
		managementNetmask.fieldType = 3;
		managementNetmask.isMandatoryForCreation = true;
		managementNetmask.checkSize = true;
		managementNetmask.maxLength = 32;
		managementNetmask.fieldAccessPolicy = 2;
		cm.addFieldMetadata(managementNetmask);
		
		FieldMetadata managementGateway = new FieldMetadata("managementGateway");
		managementGateway.fieldType = 3;
		managementGateway.isMandatoryForCreation = true;
		managementGateway.checkSize = true;
		managementGateway.maxLength = 32;
		managementGateway.fieldAccessPolicy = 2;
		cm.addFieldMetadata(managementGateway);
		
		FieldMetadata apManagerIP = new FieldMetadata("apManagerIP");
		apManagerIP.fieldType = 3;
		apManagerIP.isMandatoryForCreation = true;
		apManagerIP.checkSize = true;
		apManagerIP.maxLength = 32;
		apManagerIP.fieldAccessPolicy = 2;
		cm.addFieldMetadata(apManagerIP);
		
		FieldMetadata apManagerNetmask = new FieldMetadata("apManagerNetmask");
		apManagerNetmask.fieldType = 3;
		apManagerNetmask.isMandatoryForCreation = true;
		apManagerNetmask.checkSize = true;
		apManagerNetmask.maxLength = 32;
		apManagerNetmask.fieldAccessPolicy = 2;
		cm.addFieldMetadata(apManagerNetmask);
		
		FieldMetadata apManagerGateway = new FieldMetadata("apManagerGateway");
		apManagerGateway.fieldType = 3;
		apManagerGateway.isMandatoryForCreation = true;
		apManagerGateway.checkSize = true;
		apManagerGateway.maxLength = 32;
		apManagerGateway.fieldAccessPolicy = 2;
		cm.addFieldMetadata(apManagerGateway);
		
		FieldMetadata dhcpServerIP = new FieldMetadata("dhcpServerIP");
		dhcpServerIP.fieldType = 3;
		dhcpServerIP.isMandatoryForCreation = true;
		dhcpServerIP.checkSize = true;
		dhcpServerIP.maxLength = 32;
		dhcpServerIP.fieldAccessPolicy = 2;
		cm.addFieldMetadata(dhcpServerIP);
		
		
		// Keyed by the short class name rather than the fully qualified className.
		classNameToMetadataList.put("AutoProvisionFilter", cm);
	}
}
