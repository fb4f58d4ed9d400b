/*
 * Registers the metadata for the syslog configuration template in the caller's map under
 * "SyslogConfigTemplate". It sets the class names, templateName as the key, the name prefix and
 * the help tag. It also adds an association to the SyslogConfig managed object and two fields, a
 * yes/no enable flag and a host.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class SyslogConfigTemplateMetadata {

    
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.SyslogConfigTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] {"templateName"};   
        cm.templateNamePrefix="Syslog";
        cm.helpTag="wcs_configure_controller_templates_management_syslog";
        
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.SyslogConfig");
        cm.addAssociationMetadata(am);
        
        FieldMetadata syslogEnableFM = new FieldMetadata("syslogEnable");
        syslogEnableFM.fieldType = 1;
        syslogEnableFM.fieldSubType = 1;
        syslogEnableFM.validEnums = new int[] {0, 1};
        // Code 0 is labelled No and 1 is Yes, so default "0" selects No.
        syslogEnableFM.enumStrings = new String[] { "No","Yes" };
        syslogEnableFM.isRepresentedByCheckbox = true;
        syslogEnableFM.defaultValue = "0";
            syslogEnableFM.fieldAccessPolicy = 2;
            cm.addFieldMetadata(syslogEnableFM);
            
            FieldMetadata syslogHostFM = new FieldMetadata("syslogHost");
            syslogHostFM.fieldType = 3;
            syslogHostFM.fieldAccessPolicy = 2;
            syslogHostFM.checkRange = true;
            syslogHostFM.maxLength = 32;
            // The host is the only field here marked mandatory for creation and as a compliance
            // attribute.
            syslogHostFM.isMandatoryForCreation = true;     
        syslogHostFM.templateComplianceAttribute = true;

            cm.addFieldMetadata(syslogHostFM);
        
        // Map.put replaces any earlier entry under this key.
        classNameToMetadataList.put("SyslogConfigTemplate", cm);
    }

}
