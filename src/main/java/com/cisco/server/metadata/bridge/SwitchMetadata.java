/*
 * Builds a single ClassMetadata description of the Switch managed object and stores it in the
 * caller's map. It first fills in the class-level data: class, super class and parent class names,
 * one interface, one key attribute, display names and web-services settings. It then builds
 * AssociationMetadata and FieldMetadata objects one at a time and attaches each through
 * addAssociationMetadata or addFieldMetadata. The map is written only once, as the last step,
 * after every association and field has been added.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SwitchMetadata {
  /**
   * Each call builds a new ClassMetadata and puts it under "Switch", so any earlier entry for that
   * key is replaced. A null map fails with NullPointerException only at the final put, after all
   * the metadata has been built.
   */
  public static void addMetadataToRepository(Map classNameToMetadataList) {
  		ClassMetadata cm = new ClassMetadata();
  		cm.className = "com.cisco.server.managedobjects.bridge.Switch";
  
  		// Super class
  		cm.superClassName = "com.cisco.server.managedobjects.common.SnmpNode";
  
  		// Parent class
  		cm.parentClassName = "com.cisco.server.managedobjects.bridge.Network";
  
  		// Interface Names
  		int i = 0;
  		// The array holds exactly one name, so adding a second interface through i++ without
  		// enlarging the array would throw ArrayIndexOutOfBoundsException.
  		cm.interfaceNames = new String[1];
  		cm.interfaceNames[i++] = "com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf";
  
  
  		// Key Attributes
  		i = 0;
  		// As with the interfaces, the key array is sized to exactly one entry; a second key
  		// attribute needs a larger array.
  		cm.keyAttributeNames = new String[1];
  		// deviceIpAddress is not declared by any FieldMetadata in this method, though it also
  		// appears as a display name below.
  		cm.keyAttributeNames[i++] = "deviceIpAddress";
  
  		// All other entries are with defaults
  
  	
  		// Is instance of this class are singleton within a given device?
  		cm.isSingletonClassInDevice = true;
  
                // WebAdmin properties
              	cm.displayNameClassName = "Switch";
     		// The display name is made of two attributes in a fixed order: switchName at index 0,
     		// then deviceIpAddress.
     		cm.displayNameAttributeNames = new String[2];
    		cm.displayNameAttributeNames[0] = "switchName";
    		cm.displayNameAttributeNames[1] = "deviceIpAddress";
  
  		// Web Services related
  		cm.generateWebServicesPersistImmediately = true;
    		// This class-level flag matches the field list below, where telnetPassword is the only
    		// field marked isEncrypted.
    		cm.hasEncryptedAttributes = true;
    		cm.generateWebServicesPollTaskXmlFileName = "PollInventory.xml";
    		cm.generateWebServicesPollTaskName = "WCS Inventory Statistics";
    		cm.generateWebServicesPollTaskDescription = "WCS Inventory Statistics Collection";
		cm.helpTag = "wcs_configure_controllers";
        	
  		// Associations
  		AssociationMetadata am = null;
  
  		// lrads
  		am = new AssociationMetadata("associatedSwitch", "lrads");
  		// This composition sets only assoc1ColumnName, while the many-to-many aggregations below
  		// set both column names.
  		am.class2Name = "com.cisco.server.managedobjects.lrad.Lrad";
		am.assoc1ColumnName = "associatedSwitchId";
  		am.assocType = 2; // Composition Assoc
  		cm.addAssociationMetadata(am);
  
  		// configGroups
  		am = new AssociationMetadata("switches", "configGroups");
  		// Both column names are set because a many-to-many association links the two sides by a
  		// pair of ids, here switchId and configGroupId.
  		am.class2Name = "com.cisco.server.managedobjects.grouping.ConfigGroup";
  		am.assoc1ColumnName = "switchId";
  		am.assoc2ColumnName = "configGroupId";
  		am.assocType = 3; // M-M Aggregation
  		cm.addAssociationMetadata(am);

		// lobby ambassador features
		am = new AssociationMetadata("associatedSwitches", "associatedLobbyAmbDefaults");
		am.class2Name = "com.cisco.server.managedobjects.admin.LobbyAmbDefaults";
		am.assoc1ColumnName = "switchId";
		am.assoc2ColumnName = "lobbyAmbDefaultsId";
		am.assocType = 3; // M-M Aggregation
		cm.addAssociationMetadata(am); 
		
		// This association has no trailing comment, but its assocType of 3 and its two column
		// names follow the same many-to-many pattern as the two before it.
		am = new AssociationMetadata("associatedSwitches", "guestUserTemplate");
		am.class2Name = "com.cisco.server.managedobjects.aaa.GuestUserTemplate";
		am.assoc1ColumnName = "switchId";
		am.assoc2ColumnName = "guestUserTemplateId";
		am.assocType = 3;
		cm.addAssociationMetadata(am); 		
  		// switch attributes
  		FieldMetadata fm = null;
  
    		// switchName, switchLocation and switchSysContact share the same setup: a device MIB
    		// attribute, checkSize with a maxLength of 32, field access policy 2 and device access
    		// policy 4.
    		fm = new FieldMetadata("switchName");
    		fm.fieldType = 3;
    		fm.fieldAccessPolicy = 2;
  		fm.deviceMibAttributeName = "SNMPv2-MIB.sysName";
    		fm.checkSize = true;
    		fm.maxLength = 32;
    		fm.deviceMibAttributeType = 5;
  		fm.deviceMibAttributeAccessPolicy = 4;
  		cm.addFieldMetadata(fm);

    		fm = new FieldMetadata("switchLocation");
    		fm.checkSize = true;
    		fm.maxLength = 32;
    		fm.fieldType = 3;
    		fm.fieldAccessPolicy = 2;
  		fm.deviceMibAttributeName = "SNMPv2-MIB.sysLocation";
    		fm.deviceMibAttributeType = 5;
  		fm.deviceMibAttributeAccessPolicy = 4;
  		cm.addFieldMetadata(fm);

    		// Of the three SNMPv2-MIB string fields, only sysContact sets an explicit default, the
    		// empty string.
    		fm = new FieldMetadata("switchSysContact");
    		fm.checkSize = true;
    		fm.maxLength = 32;
    		fm.defaultValue = "";
    		fm.fieldType = 3;
    		fm.fieldAccessPolicy = 2;
  		fm.deviceMibAttributeName = "SNMPv2-MIB.sysContact";
    		fm.deviceMibAttributeType = 5;
  		fm.deviceMibAttributeAccessPolicy = 4;
  		cm.addFieldMetadata(fm);
  
    		// Unlike the three SNMPv2-MIB fields, productVersion uses field access policy 1 and
    		// device access policy 2, the same pair the lrad trap counters use below.
    		fm = new FieldMetadata("productVersion");
    		fm.fieldType = 3;
    		fm.fieldAccessPolicy = 1;
  		fm.deviceMibAttributeName = "agentInventoryProductVersion";
    		fm.deviceMibAttributeType = 5;
  		fm.deviceMibAttributeAccessPolicy = 2;
  		cm.addFieldMetadata(fm);
  
    		// Every fieldType 4 field in this method takes a default of "true" or "false" as a
    		// string. saveConfig and reachable default to "true"; the rest default to "false".
    		fm = new FieldMetadata("saveConfig");
    		fm.fieldType = 4;
    		fm.fieldAccessPolicy = 2;
       		fm.defaultValue = "true";
  		cm.addFieldMetadata(fm);
    		
  		fm = new FieldMetadata("lastBackupTime");
    		fm.fieldType = 2;
    		fm.fieldAccessPolicy = 2;
  		fm.defaultValue = "0";
  		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("autoRefresh");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("autoRefreshWithDelete");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("autoRefreshSettings");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);

		// auto backup and restore features
		fm = new FieldMetadata("autoRestore");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);

		/* Auto provisioning support */
		fm = new FieldMetadata("autoProvision");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);

		// The acs trap counters default to "0" and have no device MIB mapping, unlike the lrad
		// counters further down.
		fm = new FieldMetadata("acsLradIfUpDownTrapCount");
		fm.defaultValue = "0";
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("acsLradTrapCount");
		fm.defaultValue = "0";
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("acsLradIfLoadProfileTrapCount");
		fm.defaultValue = "0";
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("acsLradIfNoiseProfileTrapCount");
		fm.defaultValue = "0";
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("acsLradIfInterferenceProfileTrapCount");
		fm.defaultValue = "0";
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("acsLradIfCoverageProfileTrapCount");
		fm.defaultValue = "0";
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lradIfUpDownTrapCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		fm.deviceMibAttributeName = "agentRadioUpDownTrapCount";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 2;
		// Trap counter should not be persisted to database
		fm.isTransient = true;
		fm.supportedSinceVersion = "1.2.41.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lradTrapCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		fm.deviceMibAttributeName = "agentApAssociateDisassociateTrapCount";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 2;
		// Trap counter should not be persisted to database
		fm.isTransient = true;
		fm.supportedSinceVersion = "1.2.41.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lradIfLoadProfileTrapCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		fm.deviceMibAttributeName = "agentApLoadProfileFailTrapCount";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 2;
		// Trap counter should not be persisted to database
		fm.isTransient = true;
		fm.supportedSinceVersion = "2.1.35.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lradIfNoiseProfileTrapCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		fm.deviceMibAttributeName = "agentApNoiseProfileFailTrapCount";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 2;
		// Trap counter should not be persisted to database
		fm.isTransient = true;
		fm.supportedSinceVersion = "2.1.35.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lradIfInterferenceProfileTrapCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		fm.deviceMibAttributeName = "agentApInterferenceProfileFailTrapCount";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 2;
		// Trap counter should not be persisted to database
		fm.isTransient = true;
		fm.supportedSinceVersion = "2.1.35.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lradIfCoverageProfileTrapCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 1;
		fm.deviceMibAttributeName ="agentApCoverageProfileFailTrapCount";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 2;
		// Trap counter should not be persisted to database
		fm.isTransient = true;
		fm.supportedSinceVersion = "2.1.35.0";
		cm.addFieldMetadata(fm);
		
		// reachable uses field access policy 1 and has no device MIB mapping, so its value comes
		// only from its default.
		fm = new FieldMetadata("reachable");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 1;
		fm.defaultValue = "true";
		cm.addFieldMetadata(fm);
    
    		fm = new FieldMetadata("switchType");
    		fm.fieldType = 1;
    		fm.fieldSubType = 1;
    		// validEnums and enumStrings are parallel arrays of length 14: enumStrings[k] labels
    		// validEnums[k], and each valid value here equals its index. For example, value 10
    		// pairs with enumStrings[10]. Adding a switch type means growing both arrays together
    		// and keeping the indexes aligned.
    		fm.validEnums = new int[14];
    		fm.validEnums[0] = 0;
    		fm.validEnums[1] = 1;
                fm.validEnums[2] = 2;
                fm.validEnums[3] = 3;
    		fm.validEnums[4] = 4;
    		fm.validEnums[5] = 5;
                fm.validEnums[6] = 6;
    		fm.validEnums[7] = 7;
    		fm.validEnums[8] = 8;
    		fm.validEnums[9] = 9;
    		fm.validEnums[10] = 10;
    		fm.validEnums[11] = 11;
    		fm.validEnums[12] = 12;
    		fm.validEnums[13] = 13;
    		fm.enumStrings = new String[14];
    		fm.enumStrings[0] = "Unknown";
    		fm.enumStrings[1] = "Airespace";
                fm.enumStrings[2] = "Nortel";
                fm.enumStrings[3] = "Branch-Office";
                fm.enumStrings[4] = "ALCATEL";
    		fm.enumStrings[5] = "NEC";
    		fm.enumStrings[6] = "High-CPU";
                fm.enumStrings[7] = "CISCO";
    		fm.enumStrings[8] = "Cat6K High-CPU Blade";
    		fm.enumStrings[9] = "NMWLC6";
    		fm.enumStrings[10] = "WS-C3750G-24PS";
    		fm.enumStrings[11] = "NMEWLC";
    		fm.enumStrings[12] = "WLC2106";
    		fm.enumStrings[13] = "Talwar";
    		// The default "1" is a string that matches validEnums[1], so it selects the label at
    		// index 1.
    		fm.defaultValue = "1";
    		fm.fieldAccessPolicy = 2;
    		cm.addFieldMetadata(fm);
  
  		fm = new FieldMetadata("convertedDeviceIpAddress");
    		fm.fieldType = 2;
    		fm.fieldAccessPolicy = 2;
  		fm.defaultValue = "0";
  		cm.addFieldMetadata(fm);
  
  		fm = new FieldMetadata("wcsAddress");
    		fm.fieldType = 3;
    		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;	
		// wcsAddress and the four telnet fields below are the only fields in this method with
		// isWebServicesAttribute set to false.
		fm.isWebServicesAttribute = false;
  		cm.addFieldMetadata(fm);

		// fm1 and fm2 are new locals instead of reuses of fm. Each is added right after it is
		// filled in, so no object is changed after it has been added.
		FieldMetadata fm1 = new FieldMetadata("auditStatus");
		fm1.fieldType = 1;
		fm1.fieldSubType = 1;
		fm1.fieldAccessPolicy = 2;
		// auditStatus uses the same parallel-array pattern as switchType, with four entries. Its
		// default "0" selects index 0.
		fm1.validEnums = new int[4];
		fm1.validEnums[0] = 0;
		fm1.validEnums[1] = 1;
		fm1.validEnums[2] = 2;
		fm1.validEnums[3] = 3;
		fm1.enumStrings = new String[4];
		fm1.enumStrings[0] = "Not Available";
		fm1.enumStrings[1] = "Mismatch";
		fm1.enumStrings[2] = "Identical";
		fm1.enumStrings[3] = "Not Reachable";
		fm1.defaultValue = "0";
		cm.addFieldMetadata(fm1);

		FieldMetadata fm2 = new FieldMetadata("auditTime");
		fm2.fieldType = 2;
		fm2.fieldAccessPolicy = 2;
		// This default has a trailing L, unlike the "0" given to lastBackupTime and
		// convertedDeviceIpAddress, which share fieldType 2.
		fm2.defaultValue = "0L";
		cm.addFieldMetadata(fm2);

		// specific for controller switches
		fm = new FieldMetadata("dot11aClientCount");
		fm.fieldType = 1;
		fm.defaultValue = "0";
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("dot11bClientCount");
		fm.fieldType = 1;
		fm.defaultValue = "0";
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("telnetUserName");
		fm.fieldType = 3;			 
		fm.defaultValue = "admin";
		fm.fieldAccessPolicy = 2;
		fm.isWebServicesAttribute = false;
		cm.addFieldMetadata(fm);

		// telnetPassword is the only field marked isEncrypted, and it is given no default, while
		// telnetUserName defaults to "admin".
		fm = new FieldMetadata("telnetPassword");
		fm.fieldType = 3;			  
		fm.isEncrypted = true;
		fm.fieldAccessPolicy = 2;
		fm.isWebServicesAttribute = false;
		cm.addFieldMetadata(fm);

                // The telnet timeout and retry count default to "60" and "3" and are hidden from
                // web services like the other telnet fields.
                fm = new FieldMetadata("telnetTimeout");
		fm.fieldType = 1;			  
		fm.defaultValue = "60";
		fm.fieldAccessPolicy = 2;		
		fm.isWebServicesAttribute = false;
		cm.addFieldMetadata(fm);	

		fm = new FieldMetadata("telnetRetries");
		fm.fieldType = 1;			 
		fm.defaultValue = "3";
		fm.fieldAccessPolicy = 2;		
		fm.isWebServicesAttribute = false;
		cm.addFieldMetadata(fm);	
													
  
		// The map key is the short name "Switch", not the fully qualified className set at the top
		// of the method.
		classNameToMetadataList.put("Switch", cm);

  	} // end method
	
} // end class
