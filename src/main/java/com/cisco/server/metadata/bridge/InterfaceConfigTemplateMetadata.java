/*
 * Builds the metadata for the interface template object and stores it in the caller's map under
 * InterfaceConfigTemplate. The class is keyed by template name, carries a name prefix and
 * multi-template apply and delete support, and a TemplateAssociationMetadata links it to the
 * InterfaceConfig class by full class name. Its fields repeat names, types, bounds and defaults
 * from InterfaceConfig but set no device MIB attributes or version limits, and controllerLagMode
 * exists only here.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class InterfaceConfigTemplateMetadata 
{
	
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		//*******InterfaceConfigTemplate Class******************************
		ClassMetadata cm = new ClassMetadata();

		cm.className = "com.cisco.server.managedobjects.bridge.InterfaceConfigTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		// Templates are identified by templateName alone, unlike InterfaceConfig rows, which use
		// device address and interface name.
		cm.keyAttributeNames = new String[] { "templateName" };
		cm.templateNamePrefix = "Interface";
		cm.supportMultiTemplateApplyDelete = true;
		cm.displayNameClassName = "Interface Template";
		cm.helpTag = "wcs_configure_controller_templates_dynamic_interface";
		// The association uses the full class name, matching cm.className in
		// InterfaceConfigMetadata rather than its short map key InterfaceConfig.
		AssociationMetadata am = new TemplateAssociationMetadata(
				"com.cisco.server.managedobjects.bridge.InterfaceConfig");
		cm.addAssociationMetadata(am);
		
		// Each field name here also appears in InterfaceConfig with the same type and default, but
		// only the server-side settings are given.
		FieldMetadata fm = new FieldMetadata("interfaceType");
		fm.fieldType = 1; //int
		fm.fieldSubType = 1;//DropDown
		fm.validEnums = new int[] { 0, 1 };
		fm.defaultValue ="1";
		fm.enumStrings = new String[] { "Static", "Dynamic" };
		fm.fieldAccessPolicy = 1; //read only
		cm.addFieldMetadata(fm);
	
		fm = new FieldMetadata("macAddress");
		fm.fieldType = 3;//string
		fm.fieldSubType = 3; //MAC Address
		fm.fieldAccessPolicy = 1;//read only
		cm.addFieldMetadata(fm);

		
		fm = new FieldMetadata("netmask");
		fm.fieldType = 3;//String
		fm.fieldSubType = 2; //IP Address
		fm.fieldAccessPolicy = 2; //ud
		fm.defaultValue = "0.0.0.0";
		cm.addFieldMetadata(fm);

		// checkRange is set here along with the 0 to 25 bounds, as it is for secondaryPortNum
		// below.
		fm = new FieldMetadata("portNum");
		fm.fieldType = 1;//int
		fm.fieldAccessPolicy = 2; //ud
		fm.minValue = 0;
		fm.maxValue = 25;
		fm.defaultValue ="0";
		fm.checkRange = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("primaryDhcpAddress");
		fm.fieldType = 3;//String
		fm.fieldSubType = 2; //IP Address
		fm.fieldAccessPolicy = 2; //ud
		fm.defaultValue = "0.0.0.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("secondaryDhcpAddress");
		fm.fieldType = 3;//String
		fm.fieldSubType = 2; //IP Address
		fm.fieldAccessPolicy = 2; //ud
		fm.defaultValue = "0.0.0.0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("dhcpProtocol");
		fm.fieldType = 1;//int
		fm.fieldSubType = 1;//DropDown
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "Disable", "Enable" };
		fm.isRepresentedByCheckbox = true;
		fm.fieldAccessPolicy = 2; //ud
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("dnsHostName");
		fm.fieldType = 3;//String
		fm.fieldAccessPolicy = 2; //ud
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("aclName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);	

		fm = new FieldMetadata("interfaceApManagement");
		fm.fieldType = 1;
		fm.fieldSubType = 1; //DropDown
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "Disable", "Enable" };
		fm.isRepresentedByCheckbox = true;
		fm.fieldAccessPolicy = 2; //ud
		cm.addFieldMetadata(fm);	
		
		// Read only and transient as in InterfaceConfig, with the same bounds.
		fm = new FieldMetadata("activePortNum");
		fm.fieldType = 1;//int
		fm.fieldAccessPolicy = 1; //ro
		fm.minValue = 0;
		fm.maxValue = 25;
		fm.defaultValue ="0";
		fm.isTransient = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("secondaryPortNum");
		fm.fieldType = 1;//int
		fm.fieldAccessPolicy = 2; //ud
		fm.minValue = 0;
		fm.maxValue = 25;
		fm.defaultValue ="0";
		fm.checkRange = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("quarantineInterface");
		fm.fieldType = 4;//boolean
		fm.fieldAccessPolicy = 2; //ud
		fm.defaultValue = "false";
		fm.isRepresentedByCheckbox = true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("isInterfaceWired");
		fm.fieldType = 4;//boolean
		fm.fieldAccessPolicy = 2; //ud
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);
		
		// isTemplateOnlyAttribute marks the one field that has no counterpart among
		// InterfaceConfig's fields.
		fm = new FieldMetadata("controllerLagMode");
        fm.fieldType = 4;//boolean
        fm.fieldAccessPolicy = 2; //ud
        fm.defaultValue = "false";
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);


		// Replaces any earlier entry under this key in the shared map, just as the InterfaceConfig
		// method does for its own key.
		classNameToMetadataList.put("InterfaceConfigTemplate", cm);
	}

}
