/*
 * Registers, under the key "LocationConfig", a description of a per-switch configuration held in a
 * device MIB table. It has thirteen settings, each bound to a column of that table. The method
 * builds a ClassMetadata naming the table and its row-status column. It then adds one
 * FieldMetadata per setting, with a type code, access codes and a string default, and for numeric
 * settings a minValue/maxValue pair with checkRange switched on. The same field names, defaults
 * and ranges appear again, without MIB bindings, in LocationConfigTemplateMetadata, so a change
 * here leaves the two lists differing unless both are edited.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class LocationConfigMetadata
{
	/**
	 * Builds new objects on every call and stores them with Map.put under the short name,
	 * replacing any earlier "LocationConfig" entry. A null map fails only at the final put.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		ClassMetadata classMetadata = null;
		FieldMetadata fieldMetadata = null;

		/**
		 * class com.cisco.server.managedobjects.bridge.LocationConfig
		 */

		classMetadata = new ClassMetadata();
		classMetadata.className = "com.cisco.server.managedobjects.bridge.LocationConfig";
		classMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
		classMetadata.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
		// Unlike InventoryInfo, this class names a MIB table and its row-status column. The key is
		// still the device IP alone and the singleton flag is still set.
		classMetadata.deviceMibTableName = "cLD11ClientCalibTable";
		classMetadata.deviceMibTableRowStatusName = "cLD11ClientCalibRowStatus";
		classMetadata.keyAttributeNames = new String[] {"deviceIpAddress"};
        classMetadata.isSingletonClassInDevice = true;
		classMetadata.supportedSinceVersion = "5.2.37.0";
		classMetadata.helpTag = "";
		classMetadata.displayNameClassName = "Location Configuration";
	
		/**
		 * rfidStatus
		 */

		fieldMetadata = new FieldMetadata("rfidStatus");
		// Boolean settings here pair fieldType 4 with MIB type 10 and access codes 2 and 4. The
		// default "true" is stored as a string.
		fieldMetadata.fieldType = 4;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.defaultValue = "true";
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibRfidDataEnable";
		fieldMetadata.deviceMibAttributeType = 10;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);
	
		/**
		 * rfidTimeout
		 */

		fieldMetadata = new FieldMetadata("rfidTimeout");
		// Numeric settings pair fieldType 1 with MIB type 3. This one records 60 as minimum and
		// 7200 as maximum with checkRange on, and its default of 1200 lies between them.
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 60;
		fieldMetadata.maxValue = 7200;
		fieldMetadata.defaultValue = "1200";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibRfidTimeout";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * calibClientRequest 
		 */

		fieldMetadata = new FieldMetadata("calibClientRequest");
		fieldMetadata.fieldType = 4;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.defaultValue = "true";
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibClientRequestEnable";
		fieldMetadata.deviceMibAttributeType = 10;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * locationPlmCalibClientUniMultiBand
		 */	

		fieldMetadata = new FieldMetadata("locationPlmCalibClientUniMultiBand");
		fieldMetadata.fieldType = 4;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.defaultValue = "true";
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibClientMultiBandEnable";
		fieldMetadata.deviceMibAttributeType = 10;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);
	
		/**
		 * locationPlmNormalBurstIntervalEnable
		 */	

		fieldMetadata = new FieldMetadata("locationPlmNormalBurstIntervalEnable");
		fieldMetadata.fieldType = 4;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.defaultValue = "true";
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibClientBurstIntervalEnable";
		fieldMetadata.deviceMibAttributeType = 10;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * locationPlmNormalBurstInterval
		 */	

		fieldMetadata = new FieldMetadata("locationPlmNormalBurstInterval");
		// Recorded range is 5 to 3600; the default of 60 lies inside it.
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 3600;
		fieldMetadata.defaultValue = "60";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibClientBurstInterval";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);
	
		/**
		 * notifyIntervalClients
		 */	

		fieldMetadata = new FieldMetadata("notifyIntervalClients");
		// The three notify intervals share minimum 1, maximum 7200 and default 2, differing only
		// in field name and MIB column.
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 1;
		fieldMetadata.maxValue = 7200;
		fieldMetadata.defaultValue = "2";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibClientInterval";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * notifyIntervalRfid
		 */	

		fieldMetadata = new FieldMetadata("notifyIntervalRfid");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 1;
		fieldMetadata.maxValue = 7200;
		fieldMetadata.defaultValue = "2";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibRfidInterval";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);
	
		/**
		 * notifyIntervalRogues
		 */	

		fieldMetadata = new FieldMetadata("notifyIntervalRogues");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 1;
		fieldMetadata.maxValue = 7200;
		fieldMetadata.defaultValue = "2";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibRogueInterval";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);
		
		/**
		 * rssiExpiryClients
		 */	

		 fieldMetadata = new FieldMetadata("rssiExpiryClients");
		// The four RSSI expiry settings share minimum 5. This one and the next two go up to 3600,
		// with defaults of 10, 10 and 60.
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 3600;
		fieldMetadata.defaultValue = "10";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibRssiClientExpiryTimeout";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * rssiExpiryCalibClients
		 */	

		fieldMetadata = new FieldMetadata("rssiExpiryCalibClients");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 3600;
		fieldMetadata.defaultValue = "10";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibRssiCalibClientExpiryTimeout";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * rssiExpiryTags 
		 */	

		fieldMetadata = new FieldMetadata("rssiExpiryTags");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 300;
		// The maximum of 300 sets this expiry field apart from the other three, and its default
		// sits exactly on that maximum.
		fieldMetadata.defaultValue = "300";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibRssiRfidTagExpiryTimeout";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);

		/**
		 * rssiExpiryRogueAPs
		 */	

		fieldMetadata = new FieldMetadata("rssiExpiryRogueAPs");
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldAccessPolicy = 2;
		fieldMetadata.minValue = 5;
		fieldMetadata.maxValue = 3600;
		fieldMetadata.defaultValue = "60";
		fieldMetadata.checkRange = true;
		fieldMetadata.deviceMibAttributeName = "cLD11ClientCalibRssiRogueApExpiryTimeout";
		fieldMetadata.deviceMibAttributeType = 3;
		fieldMetadata.deviceMibAttributeAccessPolicy = 4;
		classMetadata.addFieldMetadata(fieldMetadata);

		// Registered only after all thirteen fields are added, under the short class name rather
		// than className.
		classNameToMetadataList.put("LocationConfig",classMetadata);
	}
}
