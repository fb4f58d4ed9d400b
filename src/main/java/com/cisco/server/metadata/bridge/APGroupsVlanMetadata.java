/*
 * Builds metadata for a per-controller VLAN group object backed by a device MIB table, and adds it
 * to the given map under "APGroupsVlan". It sets the table, the row-status column, a parent switch
 * class and a composite key. It then declares two size-checked string fields, each tied to a MIB
 * attribute. APGroupsVlanTemplateMetadata declares the same two fields without the MIB mapping.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class APGroupsVlanMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = null;
		
        cm = new ClassMetadata();
		
        cm.className = "com.cisco.server.managedobjects.bridge.APGroupsVlan";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
	cm.deviceMibTableName = "bsnAPGroupsVlanTable";
	cm.deviceMibTableRowStatusName = "bsnAPGroupsVlanRowStatus";
        cm.supportedSinceVersion = "3.0.38.0";
        // The key is deviceIpAddress plus apGroupsVlanName, so a name need only be unique per
        // device.
        cm.keyAttributeNames = new String[] {"deviceIpAddress", "apGroupsVlanName"};
        cm.displayNameClassName = "APGroupsVlan";
        cm.helpTag = "wcs_configure_controllers_ipaddr_wlans_ap_group_vlans";

        FieldMetadata apGroupsVlanNameFM = new FieldMetadata("apGroupsVlanName");
	apGroupsVlanNameFM.isMandatoryForCreation = true;
        apGroupsVlanNameFM.fieldType = 3;
        // The name is mandatory, uses access code 3 like other key fields in this package, and is
        // limited to 32 characters.
        apGroupsVlanNameFM.fieldAccessPolicy = 3;
        apGroupsVlanNameFM.checkSize = true;
        apGroupsVlanNameFM.maxLength = 32;
	apGroupsVlanNameFM.deviceMibAttributeName = "bsnAPGroupsVlanName";
        apGroupsVlanNameFM.deviceMibAttributeType = 4;
    	apGroupsVlanNameFM.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(apGroupsVlanNameFM);
	
	FieldMetadata apGroupsVlanDescriptionFM = new FieldMetadata("apGroupsVlanDescription");
        apGroupsVlanDescriptionFM.fieldType = 3;
        apGroupsVlanDescriptionFM.fieldAccessPolicy = 2;
        apGroupsVlanDescriptionFM.checkSize = true;
        apGroupsVlanDescriptionFM.maxLength = 32;
	// The description is marked optional explicitly. It also differs from the name in its MIB
	// access code, 4 versus 3.
	apGroupsVlanDescriptionFM.isMandatoryForCreation = false;
	apGroupsVlanDescriptionFM.deviceMibAttributeName = "bsnAPGroupsVlanDescription";
        apGroupsVlanDescriptionFM.deviceMibAttributeType = 4;
    	apGroupsVlanDescriptionFM.deviceMibAttributeAccessPolicy = 4;
	cm.addFieldMetadata(apGroupsVlanDescriptionFM);

        classNameToMetadataList.put("APGroupsVlan",cm);
    }
}
