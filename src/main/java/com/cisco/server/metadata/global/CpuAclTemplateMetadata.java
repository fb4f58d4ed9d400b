/*
 * Builds one ClassMetadata for the CPU ACL template type, holding its superclass, key attribute,
 * name prefix, a template association and four field descriptors. It then stores that object in
 * the caller's map under "CpuAclTemplate". Each call creates a fresh descriptor and replaces any
 * earlier entry for that key.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * Metadata for CpuAclTemplate
 */
public class CpuAclTemplateMetadata
{ 
    /**
     * The map is raw, so no key or value types are checked here.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.CpuAclTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName"};
        cm.templateNamePrefix = "CpuAcl_";
        cm.supportMultiTemplateApplyDelete = true;

        
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.CpuAcl");
        cm.addAssociationMetadata(am);

        cm.helpTag = "wcs_configure_controller_templates_cpu_acls"; 
        
        FieldMetadata fm = new FieldMetadata("cpuAclStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings pair by index, so the default "0" shows as "Disable"; both
        // arrays must keep the same length.
        fm.validEnums = new int[] { 0, 1};
        fm.enumStrings = new String[] { "Disable", "Enable"};
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // fm is reused, so each descriptor has to be passed to addFieldMetadata before the
        // variable is reassigned.
        fm = new FieldMetadata("cpuAclIndex");
        fm.defaultValue = "1";
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("aclName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.defaultValue = "";
        fm.maxLength=32;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("cpuAclMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3, 4 };
        fm.enumStrings = new String[] {"none", "wired", "wireless", "both"};
        // Default "1" is the first entry in validEnums, shown as "none".
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        // The key is the short name, not the fully qualified cm.className.
        classNameToMetadataList.put("CpuAclTemplate", cm); 
    }
    
    
}
