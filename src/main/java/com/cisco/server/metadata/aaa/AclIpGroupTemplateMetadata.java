/*
 * Defines the IP group template class and registers it under AclIpGroupTemplate; the class is
 * keyed by group name and implements one interface. Two associations of type 2 point at
 * AclIpProtocolMapTemplate. Their column names match that class's key attributes
 * associatedSourceIpGroup and associatedDestinationIpGroup, so the same group can be referenced
 * through either column. Four fields follow: the name, address, mask and system-defined flag.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AclIpGroupTemplateMetadata
{

    public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.AclIpGroupTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        String[] interfaceList = { "com.cisco.server.managedobjects.aaa.AclIpGroupInterface" };
        cm.interfaceNames = interfaceList;
        cm.keyAttributeNames = new String[] { "ipGroupName" };
        cm.displayNameClassName = "IP Groups";
        cm.displayNameAttributeNames = new String[] { "ipGroupName" };
        cm.templateNamePrefix = "AclIpGroup";
        cm.helpTag = "wcs_configure_controller_templates_ip_groups";

        // AssociatedSrcIpGroup ManagedObjects
        AssociationMetadata srcIpGroupAssociation = new AssociationMetadata("assocSourceIpGroup",
                                                                           "assocSourceIpGroup");
        // Both constructor arguments above are the same string; the destination association below
        // follows the same pattern with its own name and column.
        srcIpGroupAssociation.class2Name = "com.cisco.server.managedobjects.aaa.AclIpProtocolMapTemplate";
        srcIpGroupAssociation.assoc1ColumnName = "associatedSourceIpGroup";
        srcIpGroupAssociation.assocType = 2;
        cm.addAssociationMetadata(srcIpGroupAssociation);

        // AssociatedDstIpGroup ManagedObjects
        AssociationMetadata dstIpGroupAssociation = new AssociationMetadata("assocDestinationIpGroup",
                                                                           "assocDestinationIpGroup");
        dstIpGroupAssociation.class2Name = "com.cisco.server.managedobjects.aaa.AclIpProtocolMapTemplate";
        dstIpGroupAssociation.assoc1ColumnName = "associatedDestinationIpGroup";
        dstIpGroupAssociation.assocType = 2;
        cm.addAssociationMetadata(dstIpGroupAssociation);

        // ipGroupName
        FieldMetadata fmIpGroupName = new FieldMetadata("ipGroupName");
        fmIpGroupName.fieldType = 3;
        fmIpGroupName.fieldAccessPolicy = 3;
        fmIpGroupName.checkRange = true;
        // Names are limited to 32 characters, the same limit AclConfig sets on aclName.
        fmIpGroupName.maxLength = 32;
        fmIpGroupName.isMandatoryForCreation = true;
        cm.addFieldMetadata(fmIpGroupName);
 
        // ipAddress
        FieldMetadata fmIpAddress = new FieldMetadata("ipAddress");
        fmIpAddress.fieldType = 3;
        fmIpAddress.fieldAccessPolicy = 2;
        fmIpAddress.isMandatoryForCreation = true;
        fmIpAddress.maxLength = 2048; 
        fmIpAddress.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(fmIpAddress);
                
        // Network Mask
        FieldMetadata fmNetMask = new FieldMetadata("networkMask");
        fmNetMask.fieldType = 3;
        fmNetMask.fieldAccessPolicy = 2;
        fmNetMask.isMandatoryForCreation = true;
        fmNetMask.maxLength = 2048;
        fmNetMask.defaultValue = "0.0.0.0";
        cm.addFieldMetadata(fmNetMask);
        
        FieldMetadata fmSysDefined = new FieldMetadata("isSystemDefined");
        fmSysDefined.fieldType = 4;
        // The default is the string false, so a group created without this value is not marked as
        // system defined.
        fmSysDefined.defaultValue = "false";
        fmSysDefined.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fmSysDefined);
        
        classNameToMetadataList.put("AclIpGroupTemplate", cm);

    }
}
