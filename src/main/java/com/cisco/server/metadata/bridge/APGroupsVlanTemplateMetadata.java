/*
 * Builds metadata for a template holding VLAN group settings and registers it under
 * "APGroupsVlanTemplate". A template association links it to the APGroupsVlan class. Templates are
 * keyed by templateName, with templateNamePrefix and templateNameAlias set alongside it. Its two
 * fields repeat the object's name and description limits but carry no device MIB mapping.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class APGroupsVlanTemplateMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = null;
        AssociationMetadata am = null;

        cm = new ClassMetadata();
		
        cm.className = "com.cisco.server.managedobjects.bridge.APGroupsVlanTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
	cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "APGroupsVlan";
        cm.templateNameAlias = "apGroupsVlanName";
	// Multi-template apply and delete is switched off for this template class.
	cm.supportMultiTemplateApplyDelete = false;
        cm.helpTag = "wcs_configure_controller_templates_apgroup_vlans";
	
        // This association links the template to the APGroupsVlan class that APGroupsVlanMetadata
        // registers.
        am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.APGroupsVlan");
        cm.addAssociationMetadata(am);

        FieldMetadata apGroupsVlanNameFM = new FieldMetadata("apGroupsVlanName");
	apGroupsVlanNameFM.isMandatoryForCreation = true;
        apGroupsVlanNameFM.fieldType = 3;
        apGroupsVlanNameFM.fieldAccessPolicy = 3;
        apGroupsVlanNameFM.checkSize = true;
        // Keep these 32-character limits in step with APGroupsVlanMetadata, which sets the same
        // bounds on its fields.
        apGroupsVlanNameFM.maxLength = 32;
        cm.addFieldMetadata(apGroupsVlanNameFM);
	
	FieldMetadata apGroupsVlanDescriptionFM = new FieldMetadata("apGroupsVlanDescription");
        apGroupsVlanDescriptionFM.fieldType = 3;
        apGroupsVlanDescriptionFM.fieldAccessPolicy = 2;
        apGroupsVlanDescriptionFM.checkSize = true;
        apGroupsVlanDescriptionFM.maxLength = 32;
	apGroupsVlanDescriptionFM.isMandatoryForCreation = false;
        cm.addFieldMetadata(apGroupsVlanDescriptionFM);

        classNameToMetadataList.put("APGroupsVlanTemplate",cm);
    }
}
