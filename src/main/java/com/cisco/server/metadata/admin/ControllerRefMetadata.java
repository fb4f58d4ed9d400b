/*
 * Builds the metadata record for a controller reference held under an auto-provisioning filter and
 * stores it in the caller's map under "ControllerRef". AutoProvisionFilter is its parent class,
 * and a record is identified by parentId and referenceId together. Most fields repeat the device
 * settings of AutoProvisionFilterMetadata with identical limits. Only appliedTo, status and
 * timeStamp are added here.
 */
package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ControllerRefMetadata {
	
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();

		cm.className = "com.cisco.server.managedobjects.admin.ControllerRef";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		// Names AutoProvisionFilter as the parent class; it is the same class registered under
		// "AutoProvisionFilter" by AutoProvisionFilterMetadata.
		cm.parentClassName = "com.cisco.server.managedobjects.admin.AutoProvisionFilter";

		cm.displayNameClassName = "Auto Provision Controller Reference";

		// Compound key: a record is identified by the parentId and referenceId values taken
		// together, in this order.
		cm.keyAttributeNames = new String[] {"parentId","referenceId"};
		
		FieldMetadata referenceId = new FieldMetadata("referenceId");
		referenceId.fieldType = 3;
		referenceId.isMandatoryForCreation = true;
		referenceId.checkSize = true;
		// Same 32-character cap and creation requirement as the address fields below.
		referenceId.maxLength = 32;
		referenceId.fieldAccessPolicy = 2;
		cm.addFieldMetadata(referenceId);
		
		FieldMetadata deviceType = new FieldMetadata("deviceType");
		deviceType.fieldType = 1;
		deviceType.fieldSubType = 1;
		// Same codes and default as deviceType in AutoProvisionFilterMetadata; keep the two lists
		// aligned.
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
	
		// managementIP through dhcpServerIP mirror the seven mandatory, 32-character fields of
		// AutoProvisionFilterMetadata one for one.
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
		
		FieldMetadata applied = new FieldMetadata("appliedTo");
		applied.fieldType = 1;
		applied.fieldSubType = 1;
		// Enumeration codes 0 and 1 shown as a checkbox, the same pattern as filterEnable and
		// monitorOnly in AutoProvisionFilterMetadata.
		applied.validEnums = new int [] {0,1};
		applied.enumStrings = new String[] {"No", "Yes"};
		applied.defaultValue = "0"; //no
		applied.isRepresentedByCheckbox = true;
		applied.fieldAccessPolicy = 2;
		cm.addFieldMetadata(applied);
		
		FieldMetadata status = new FieldMetadata("status");
		status.fieldType = 1;
		status.fieldSubType = 1;
		// Eight contiguous codes, 1 to 8, one per string below; a new state needs both a code and
		// a string added at the same position.
		status.validEnums = new int [] {1,2,3,4,5,6,7,8};
		status.enumStrings = new String[] {
				"init state", 
				"trap received", 
				"failed in trap processing", 
				"failed in applying templates", 
				"failed in discover switch", 
				"managed",
				"managed partially applied templates",
				"unknown error"
		};
		status.defaultValue = "1";// init state
		status.fieldAccessPolicy = 2;
		cm.addFieldMetadata(status);
		
		FieldMetadata timeStamp = new FieldMetadata("timeStamp");
		// Uses the same fieldType code as auditTime in AuditTrailMetadata, and it sets no default
		// value.
		timeStamp.fieldType = 2;
		timeStamp.fieldAccessPolicy = 2;
		cm.addFieldMetadata(timeStamp);
		
		classNameToMetadataList.put("ControllerRef", cm);

	}

}
