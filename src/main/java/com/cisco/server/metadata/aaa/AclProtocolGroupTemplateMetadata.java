/*
 * Defines the protocol group template, keyed by group name, and registers it as
 * AclProtocolGroupTemplate. One association of type 2 points at AclIpProtocolMapTemplate through
 * the associatedProtocolGroup column, which is one of that class's key attributes. The fields give
 * a protocol number, source and destination port ranges and a DSCP value, each range-checked, plus
 * the mandatory group name.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AclProtocolGroupTemplateMetadata
{

    public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.AclProtocolGroupTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        String[] interfaceList = { "com.cisco.server.managedobjects.aaa.AclProtocolGroupInterface"};
        cm.interfaceNames = interfaceList;
        cm.keyAttributeNames = new String[] {  "protocolGroupName" };
        cm.displayNameClassName = "Protocol Groups";
        cm.displayNameAttributeNames = new String[] { "protocolGroupName" };
        cm.templateNamePrefix = "AclProtocolGroup";
        cm.helpTag = "wcs_configure_controller_templates_protocol_groups";

        // AssociatedProtocolGroup ManagedObjects
        AssociationMetadata protGroupAssociation = new AssociationMetadata("assocProtocolGroup",
                                                                           "assocProtocolGroup");
        protGroupAssociation.class2Name = "com.cisco.server.managedobjects.aaa.AclIpProtocolMapTemplate";
        protGroupAssociation.assoc1ColumnName = "associatedProtocolGroup";
        protGroupAssociation.assocType = 2;
        cm.addAssociationMetadata(protGroupAssociation);
    
        // protocolGroupName
        FieldMetadata fmProtocolGroupName = new FieldMetadata("protocolGroupName");
        fmProtocolGroupName.fieldType = 3;
        // Unlike ipGroupName in the IP group template, which uses access policy 3, this name uses
        // policy 2.
        fmProtocolGroupName.fieldAccessPolicy = 2;
        fmProtocolGroupName.checkRange = true;
        fmProtocolGroupName.maxLength = 32;
        // isMandatoryForCreation is set on the name and on all four port fields, but not on
        // protocol or dscp, which have defaults of 256 instead.
        fmProtocolGroupName.isMandatoryForCreation = true;
        cm.addFieldMetadata(fmProtocolGroupName);
 
        // protocol
        FieldMetadata fmProtocol = new FieldMetadata("protocol");
        fmProtocol.fieldType = 1;
        fmProtocol.fieldAccessPolicy = 2;
        fmProtocol.checkRange = true;
        fmProtocol.minValue = 0;
        fmProtocol.maxValue = 256;
        // The range is 0 to 256 and the default 256 sits on the upper bound, so an unset protocol
        // passes the range check.
        fmProtocol.defaultValue = "256";
        cm.addFieldMetadata(fmProtocol);

        // startSourcePort
        FieldMetadata startSourcePort = new FieldMetadata("startSourcePort");
        startSourcePort.fieldType = 1;
        startSourcePort.fieldAccessPolicy = 2;
        startSourcePort.checkRange = true;
        startSourcePort.minValue = 0;
        startSourcePort.maxValue = 65535;
        startSourcePort.isMandatoryForCreation = true;
        // Start ports default to 0 and end ports to 65535, so a new group spans the full 0 to
        // 65535 range for both source and destination unless narrowed.
        startSourcePort.defaultValue = "0";
        cm.addFieldMetadata(startSourcePort);
                
        // endSourcePort
        FieldMetadata endSourcePort = new FieldMetadata("endSourcePort");
        endSourcePort.fieldType = 1;
        endSourcePort.fieldAccessPolicy = 2;
        endSourcePort.checkRange = true;
        endSourcePort.minValue = 0;
        endSourcePort.maxValue = 65535;
        // Each port field carries its own 0 to 65535 bounds; start and end are separate fields
        // with independent checks.
        endSourcePort.isMandatoryForCreation = true;
        endSourcePort.defaultValue = "65535";
        cm.addFieldMetadata(endSourcePort);
        
        // startDestinationPort
        FieldMetadata startDestinationPort = new FieldMetadata("startDestinationPort");
        startDestinationPort.fieldType = 1;
        startDestinationPort.fieldAccessPolicy = 2;
        startDestinationPort.checkRange = true;
        startDestinationPort.minValue = 0;
        startDestinationPort.maxValue = 65535;
        startDestinationPort.isMandatoryForCreation = true;
        startDestinationPort.defaultValue = "0";
        cm.addFieldMetadata(startDestinationPort);
                        
        // endDestinationPort
        FieldMetadata endDestinationPort = new FieldMetadata("endDestinationPort");
        endDestinationPort.fieldType = 1;
        endDestinationPort.fieldAccessPolicy = 2;
        endDestinationPort.checkRange = true;
        endDestinationPort.minValue = 0;
        endDestinationPort.maxValue = 65535;
        endDestinationPort.isMandatoryForCreation = true;
        endDestinationPort.defaultValue = "65535";
        cm.addFieldMetadata(endDestinationPort);
             
        FieldMetadata fmDscp = new FieldMetadata("dscp");
        fmDscp.fieldType = 1;
        fmDscp.fieldAccessPolicy = 2;
        fmDscp.checkRange = true;
        fmDscp.minValue = 0;
        // DSCP uses the same 0 to 256 range and 256 default as protocol.
        fmDscp.maxValue = 256;
        fmDscp.defaultValue = "256";
        cm.addFieldMetadata(fmDscp);

        // The key is the short class name; Map.put replaces any earlier entry stored under it.
        classNameToMetadataList.put("AclProtocolGroupTemplate", cm);
    }
}
