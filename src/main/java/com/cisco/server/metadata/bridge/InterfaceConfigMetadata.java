/*
 * Builds the metadata description of the InterfaceConfig managed object and stores it in the
 * caller's map under the key InterfaceConfig. One ClassMetadata holds class-level settings: key
 * attributes, superclass and parent names, the device MIB table and its row-status column, an IP
 * index and web-services polling settings. One reused FieldMetadata variable is then filled for
 * each attribute and passed to addFieldMetadata. Each field pairs its server-side type, bounds,
 * default and access policy with the device MIB attribute it maps to, and some fields add version
 * limits or alternative SNMP names. No state is kept between calls, so each call builds a new
 * ClassMetadata.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

public class InterfaceConfigMetadata 
{
	
	/**
	 * Takes a raw Map keyed by short class name; the put at the end replaces any earlier entry
	 * under InterfaceConfig, so calling this twice leaves only the second ClassMetadata.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		//*******InterfaceConfig Class******************************
		ClassMetadata cm = new ClassMetadata();

		cm.className = "com.cisco.server.managedobjects.bridge.InterfaceConfig";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
		cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
		cm.deviceMibTableName = "agentInterfaceConfigTable";
		cm.deviceMibTableRowStatusName = "agentInterfaceRowStatus";
		// A row is identified by the pair of device IP address and interface name, so two
		// interfaces with the same name on different devices stay distinct.
		cm.keyAttributeNames = new String[] { "deviceIpAddress", "interfaceName" };
		cm.displayNameClassName = "Interfaces";
		cm.templateCategory = 4;
		cm.generateWebServicesPersistImmediately = true;
		cm.generateWebServicesPollTaskXmlFileName = "PollInventory.xml";
		cm.generateWebServicesPollTaskName = "WCS Inventory Statistics";
		cm.generateWebServicesPollTaskDescription = "WCS Inventory Statistics Collection";
		// The index refers to the ipAddress field declared further down by name, so renaming that
		// field means renaming it here too.
		cm.addIndex("IPIDX", new String[] { "ipAddress" });
		cm.helpTag = "wcs_configure_controllers_ipaddr_system_interfaces";

		
		// Interface name is half of the key; checkSize with maxLength caps it at 32 characters,
		// and it is the only field here mapped read write on the device.
		FieldMetadata fm = new FieldMetadata("interfaceName");
		fm.checkSize = true;
		fm.maxLength = 32;
		fm.fieldType = 3; //string
		fm.fieldAccessPolicy = 3;
		fm.deviceMibAttributeName = "agentInterfaceName";
		fm.deviceMibAttributeType = 4;
		fm.deviceMibAttributeAccessPolicy = 1;//read write
		fm.associatedAttrInTemplateExist = true;
		cm.addFieldMetadata(fm);
		
		// Each block starts from a new FieldMetadata, so settings made for one attribute never
		// carry into the next; the VLAN range 0 to 4094 is checked, and the default 0 lies inside
		// it.
		fm = new FieldMetadata("vlanId");
		fm.fieldType = 1; //int
		fm.checkRange = true;
		fm.minValue = 0;
		fm.maxValue = 4094;
		fm.defaultValue ="0";
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfaceVlanId";
		fm.deviceMibAttributeType = 2;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.associatedAttrInTemplateExist = true;
		cm.addFieldMetadata(fm);
		
		// validEnums and enumStrings have the same length and line up by position, so the default
		// 1 is the second valid value, labelled Dynamic; the field is read only on both the server
		// and device side.
		fm = new FieldMetadata("interfaceType");
		fm.fieldType = 1; //int
		fm.fieldSubType = 1;//DropDown
		fm.validEnums = new int[] { 0, 1 };
		fm.defaultValue ="1";
		fm.enumStrings = new String[] { "Static", "Dynamic" };
		fm.fieldAccessPolicy = 1; //read only
		fm.deviceMibAttributeName = "agentInterfaceType";
		fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 2;//read only
		fm.associatedAttrInTemplateExist = true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("macAddress");
		fm.fieldType = 3;//string
		fm.fieldSubType = 3; //MAC Address
		fm.fieldAccessPolicy = 1;//read only
		fm.deviceMibAttributeName = "agentInterfaceMacAddress";
		fm.deviceMibAttributeType = 18;
		fm.deviceMibAttributeAccessPolicy = 2;//read only
		fm.associatedAttrInTemplateExist = true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("ipAddress");
		fm.fieldType = 3;//String
		fm.fieldSubType = 2; //IP Address
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfaceIPAddress";
		fm.deviceMibAttributeType = 11;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.defaultValue = "0.0.0.0";
		fm.associatedAttrInTemplateExist = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("netmask");
		fm.fieldType = 3;//String
		fm.fieldSubType = 2; //IP Address
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfaceIPNetmask";
		fm.deviceMibAttributeType = 11;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.defaultValue = "0.0.0.0";
		fm.associatedAttrInTemplateExist = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("gateway");
		fm.fieldType = 3;//String
		fm.fieldSubType = 2; //IP Address
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfaceIPGateway";
		fm.deviceMibAttributeType = 11;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.defaultValue = "0.0.0.0";
		fm.associatedAttrInTemplateExist = true;
		cm.addFieldMetadata(fm);

		// From here on, fields leave associatedAttrInTemplateExist unset, except quarantineVlanId
		// at the end.
		fm = new FieldMetadata("portNum");
		fm.fieldType = 1;//int
		fm.fieldAccessPolicy = 2; //ud
		fm.minValue = 0;
		fm.maxValue = 25;
		fm.defaultValue ="0";
		fm.deviceMibAttributeName = "agentInterfacePortNo";
		fm.deviceMibAttributeType = 2;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("primaryDhcpAddress");
		fm.fieldType = 3;//String
		fm.fieldSubType = 2; //IP Address
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfacePrimaryDhcpAddress";
		fm.deviceMibAttributeType = 11;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.defaultValue = "0.0.0.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("secondaryDhcpAddress");
		fm.fieldType = 3;//String
		fm.fieldSubType = 2; //IP Address
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfaceSecondaryDhcpAddress";
		fm.deviceMibAttributeType = 11;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.defaultValue = "0.0.0.0";
		cm.addFieldMetadata(fm);

		// A 0/1 enum shown as a checkbox, with position 0 labelled Disable and 1 labelled Enable;
		// no default is set.
		fm = new FieldMetadata("dhcpProtocol");
		fm.fieldType = 1;//int
		fm.fieldSubType = 1;//DropDown
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "Disable", "Enable" };
		fm.isRepresentedByCheckbox = true;
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfaceDhcpProtocol";
		fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("dnsHostName");
		fm.fieldType = 3;//String
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfaceDnsHostName";
		fm.deviceMibAttributeType = 5;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("aclName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.deviceMibAttributeName = "agentInterfaceAclName";
		fm.deviceMibAttributeType = 5;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		cm.addFieldMetadata(fm);	

		// supportedSinceVersion gives this attribute a lower version bound.
		fm = new FieldMetadata("interfaceApManagement");
		fm.fieldType = 1;
		fm.fieldSubType = 1; //DropDown
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "Disable", "Enable" };
		fm.isRepresentedByCheckbox = true;
		fm.fieldAccessPolicy = 2; //ud
		fm.deviceMibAttributeName = "agentInterfaceAPManagementFeature";
		fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.supportedSinceVersion = "3.0.24.0";
		cm.addFieldMetadata(fm);	
		
		// Read only on both sides and marked isTransient, with the same 0 to 25 bounds as the
		// configurable port numbers.
		fm = new FieldMetadata("activePortNum");
		fm.fieldType = 1;//int
		fm.fieldAccessPolicy = 1; //ro
		fm.minValue = 0;
		fm.maxValue = 25;
		fm.defaultValue ="0";
		fm.isTransient = true;
		fm.deviceMibAttributeName = "agentInterfaceActivePortNo";
		fm.deviceMibAttributeType = 2;
		fm.deviceMibAttributeAccessPolicy = 2;//read only
		fm.supportedSinceVersion = "3.0.67.0";
		cm.addFieldMetadata(fm);

		// Maps to the device's backup port attribute and shares the bounds and version floor of
		// activePortNum.
		fm = new FieldMetadata("secondaryPortNum");
		fm.fieldType = 1;//int
		fm.fieldAccessPolicy = 2; //ud
		fm.minValue = 0;
		fm.maxValue = 25;
		fm.defaultValue ="0";
		
		fm.deviceMibAttributeName = "agentInterfaceBackupPortNo";
		fm.deviceMibAttributeType = 2;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.supportedSinceVersion = "3.0.67.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("quarantineInterface");
		fm.fieldType = 4;//boolean
		fm.fieldAccessPolicy = 2; //ud
		fm.defaultValue = "false";
		fm.isRepresentedByCheckbox = true;
		
		fm.deviceMibAttributeName = "agentInterfaceVlanQuarantine";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.supportedSinceVersion = "4.0.64.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("isInterfaceWired");
		fm.fieldType = 4;//boolean
		fm.fieldAccessPolicy = 2; //ud
		fm.defaultValue = "false";
		fm.deviceMibAttributeName = "CISCO-TEMP-LWAPP-INTERFACE-MIB.clInterfaceWired";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.supportedSinceVersion = new String("4.2.1.0");
		fm.supportedUntilVersion = "6.0.73.0";
		FieldSnmpMetadata snmpMetadata = new FieldSnmpMetadata();
		snmpMetadata.supportedSinceVersion = "6.0.74.0";
		snmpMetadata.deviceMibAttributeName = "CISCO-LWAPP-INTERFACE-MIB.clInterfaceWired";
		fm.addSnmpMetadata(snmpMetadata);
		cm.addFieldMetadata(fm);

		// Same version split as isInterfaceWired, reusing the snmpMetadata variable with a new
		// instance; this SNMP entry also sets its own attribute type 3 in place of the field's 2,
		// and the VLAN bounds match vlanId.
		fm = new FieldMetadata("quarantineVlanId");
		fm.fieldType = 1;
		fm.checkRange = true;
		fm.minValue = 0;
		fm.maxValue = 4094;
		fm.defaultValue ="0";
		fm.fieldAccessPolicy = 2; //ud
		
		fm.deviceMibAttributeName = "CISCO-TEMP-LWAPP-INTERFACE-MIB.clInterfaceQuarantineVlanId";
		fm.deviceMibAttributeType = 2;
		fm.deviceMibAttributeAccessPolicy = 4;//create only
		fm.supportedSinceVersion = "5.1.22.0";
		fm.supportedUntilVersion = "6.0.73.0";
		snmpMetadata = new FieldSnmpMetadata();
		snmpMetadata.supportedSinceVersion = "6.0.74.0";
		snmpMetadata.deviceMibAttributeType = 3;
		snmpMetadata.deviceMibAttributeName = "CISCO-LWAPP-INTERFACE-MIB.clInterfaceQuarantineVlanId";
		fm.addSnmpMetadata(snmpMetadata);
		fm.associatedAttrInTemplateExist = true;
		cm.addFieldMetadata(fm);
		
		// The key is the short name, not the value of cm.className.
		classNameToMetadataList.put("InterfaceConfig", cm);
	}
}
