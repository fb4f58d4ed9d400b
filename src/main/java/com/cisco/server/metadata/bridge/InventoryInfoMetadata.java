/*
 * Registers, under the map key "InventoryInfo", a description of a per-switch inventory record in
 * which every field is bound to a device MIB attribute. A single static method builds one
 * ClassMetadata. It creates a fresh FieldMetadata for each field, fills in its type codes, access
 * codes and MIB attribute name, and adds it to the class. Only after that does it put the class
 * into the caller's map. No static state is kept, so every call builds new objects, and the caller
 * must supply a map that accepts put.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class InventoryInfoMetadata 
{
	/**
	 * Fills and stores the metadata and returns nothing. The map is raw, so any value type is
	 * accepted. The key is the short name rather than className. Map.put replaces any earlier
	 * entry under that key, so a second call, or any other writer using "InventoryInfo",
	 * overwrites the previous object. A null map fails only at the final put, after all objects
	 * have been built.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		ClassMetadata classMetadata = null;
		FieldMetadata fieldMetadata = null;

		 /**
         * class com.cisco.server.managedobjects.bridge.InventoryInfo
         */

        classMetadata = new ClassMetadata();
        classMetadata.className = "com.cisco.server.managedobjects.bridge.InventoryInfo";
        classMetadata.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        classMetadata.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // Instances are keyed by the device IP address alone, which fits the singleton flag set
        // next: the key has no part beyond the device itself.
        classMetadata.keyAttributeNames = new String[]{"deviceIpAddress"};
        classMetadata.isSingletonClassInDevice = true;
        // Poll task file, name and description are set together here; neither of the other two
        // classes in this package sets any of them.
        classMetadata.generateWebServicesPollTaskXmlFileName = "PollInventory.xml";
		classMetadata.generateWebServicesPollTaskName = "WCS Inventory Statistics";
		classMetadata.generateWebServicesPollTaskDescription = "WCS Inventory Statistics Collection";
		classMetadata.helpTag = "wcs_inventory_reports";
	
        /**
         * inventoryDescription
         */

        fieldMetadata = new FieldMetadata("inventoryDescription");
        // The plain text fields all share fieldType 3, fieldAccessPolicy 1, MIB type 5 and MIB
        // access policy 2; only the names differ, so a new text field can copy this block.
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventorySysDescription";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);

        /**
         * machineModel
         */

        fieldMetadata = new FieldMetadata("machineModel");
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventoryMachineModel";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);

        /**
         * serialNumber
         */

        fieldMetadata = new FieldMetadata("serialNumber");
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventorySerialNumber";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);

        /**
         * maintenanceLevel
         */

        fieldMetadata = new FieldMetadata("maintenanceLevel");
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventoryMaintenanceLevel";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);

        /**
         * burnedInMacAddress
         */

        fieldMetadata = new FieldMetadata("burnedInMacAddress");
        fieldMetadata.fieldType = 3;
        // Unlike the other fieldType 3 entries, this one also sets fieldSubType 3 and uses MIB
        // type 18 instead of 5.
        fieldMetadata.fieldSubType = 3;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentNetworkBurnedInMacAddress";
        fieldMetadata.deviceMibAttributeType = 18;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);

        /**
         * isGigECardPresent
         */

        fieldMetadata = new FieldMetadata("isGigECardPresent");
        // Flag fields pair fieldType 4 with MIB type 10, and every is... field in this class
        // repeats that pairing.
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventoryIsGigECardPresent";
        fieldMetadata.deviceMibAttributeType = 10;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);
        
        /**
         * isCryptoCardPresent
         */

		fieldMetadata = new FieldMetadata("isCryptoCardPresent");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventoryIsCryptoCardPresent";
        fieldMetadata.deviceMibAttributeType = 10;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        fieldMetadata.supportedSinceVersion = "1.1.1.0";
        classMetadata.addFieldMetadata(fieldMetadata);

        /**
         * productVersion
         */

		 fieldMetadata = new FieldMetadata("productVersion");
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventoryProductVersion";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);

        /**
         * isForeignAPSupported
         */

		fieldMetadata = new FieldMetadata("isForeignAPSupported");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 1;
        // The only field in this class with a default; like every defaultValue in these files it
        // is a string, here "true".
        fieldMetadata.defaultValue = "true";
        fieldMetadata.deviceMibAttributeName = "agentInventoryIsForeignAPSupported";
        fieldMetadata.deviceMibAttributeType = 10;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);
        
        /**
         * manufacturerName
         */

		fieldMetadata = new FieldMetadata("manufacturerName");
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventoryManufacturerName";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        classMetadata.addFieldMetadata(fieldMetadata);
        
        /**
         * emrgVerInfo
         */

		 fieldMetadata = new FieldMetadata("emrgVerInfo");
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 1;
        // The MIB name has a different prefix from the agentInventory attributes, yet the field
        // uses the same codes as the other text fields and sits in the same class.
        fieldMetadata.deviceMibAttributeName = "clsEmergencyImageVersion";
        fieldMetadata.deviceMibAttributeType = 5;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        fieldMetadata.supportedSinceVersion = "6.0.80.0";
        classMetadata.addFieldMetadata(fieldMetadata);
        
        /**
         * numberOfAPsSupported
         */

		 fieldMetadata = new FieldMetadata("numberOfAPsSupported");
        // The one numeric field in this class: fieldType 1 with MIB type 2, and no range or
        // default set.
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventoryMaxNumberOfAPsSupported";
        fieldMetadata.deviceMibAttributeType = 2;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        fieldMetadata.supportedSinceVersion = "3.1.14.0";
        classMetadata.addFieldMetadata(fieldMetadata);
        
        /**
         * isCryptoCardTwoPresent
         */

        fieldMetadata = new FieldMetadata("isCryptoCardTwoPresent");
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 1;
        fieldMetadata.deviceMibAttributeName = "agentInventoryIsCryptoCard2Present";
        fieldMetadata.deviceMibAttributeType = 10;
        fieldMetadata.deviceMibAttributeAccessPolicy = 2;
        fieldMetadata.supportedSinceVersion = "3.2.13.0";
        classMetadata.addFieldMetadata(fieldMetadata);

        // put runs last, after all thirteen fields are added, so the stored entry always points at
        // an object this call has finished filling.
        classNameToMetadataList.put("InventoryInfo", classMetadata);
	}		
}
