package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AclIpProtocolMapTemplateMetadata
{

    public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.AclIpProtocolMapTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        String[] interfaceList = {  "com.cisco.server.managedobjects.aaa.AclIpProtocolMapInterface" };
        cm.interfaceNames = interfaceList;
        cm.keyAttributeNames = new String[]
                {
                    "associatedAclTemplate",
                    "associatedSourceIpGroup",
                    "associatedDestinationIpGroup",
                    "associatedProtocolGroup",
                    "direction",
                    "ruleAction"
                };
        cm.templateNamePrefix = "AclIpProtocolMap";
        // sequence is not among the six key attributes, so two rules that differ only in sequence
        // share the same key.
        cm.autoGenerateIdAttributeNames = new String[]{"sequence" };
        cm.helpTag = "wcs_configure_controller_templates_access_control_new";
        
        // sequence number
        FieldMetadata fmSequence = new FieldMetadata("sequence");
        fmSequence.fieldType = 1;
        fmSequence.minValue = 1;
        // Sequence ranges from 1 up to Integer.MAX_VALUE; checkRange is not set on this field.
        fmSequence.maxValue = Integer.MAX_VALUE;
        fmSequence.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fmSequence);
        
        // direction 
        FieldMetadata fmDirection = new FieldMetadata("direction");
        fmDirection.fieldType = 1;
        fmDirection.fieldSubType = 1;
        fmDirection.validEnums =  new int[] { 0,1,2 } ;
        // Default 2 is the third entry of validEnums, which maps to Any in enumStrings.
        fmDirection.defaultValue = "2";
        fmDirection.enumStrings = new String[] { "Inbound", "Outbound", "Any" };
        fmDirection.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fmDirection);
        
        // ruleAction
        FieldMetadata fmAction = new FieldMetadata("ruleAction");
        fmAction.fieldType = 1;
        fmAction.fieldSubType = 1;
        fmAction.validEnums = new int[] { 0,1 } ;
        // Default 0 maps to Deny, the first of the two enum strings.
        fmAction.defaultValue = "0";
        fmAction.enumStrings = new String[] { "Deny", "Permit" };
        fmAction.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fmAction);

        classNameToMetadataList.put("AclIpProtocolMapTemplate", cm);
    }
    
}
