/*
 * Builds template metadata for "Multiple Syslog" templates. It is keyed by templateName and linked
 * through a TemplateAssociationMetadata to the MultipleSyslogConfig class. Both fields, the server
 * address and its address type, are mandatory at creation and count as template compliance
 * attributes. The result is registered as "MultipleSyslogConfigTemplate".
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class MultipleSyslogConfigTemplateMetadata
{
    static public void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.MultipleSyslogConfigTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames=new String[] {"templateName"};
        cm.templateNamePrefix="Multiple Syslog";
        cm.helpTag="wcs_configure_controller_templates_management_multiplesyslog";
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.MultipleSyslogConfig");
        cm.addAssociationMetadata(am);

        FieldMetadata fm = new FieldMetadata("ipAddr");
        fm.fieldType=3;
        fm.fieldSubType=2;
        fm.fieldAccessPolicy=3;
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("addrType");
        fm.fieldType=1;
        fm.fieldSubType=1;
        // The codes are not contiguous: by position, 16 is the sixth code and shows "dns". The
        // default "1" selects "ipv4".
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 16};
        fm.enumStrings = new String[] { "unknown", "ipv4", "ipv6", "ipv4z" , "ipv6z", "dns" };
        fm.fieldAccessPolicy=3;
        fm.defaultValue="1";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute=true;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("MultipleSyslogConfigTemplate", cm);        
    }

}
