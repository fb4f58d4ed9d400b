/*
 * Builds template metadata for NtpServer templates. It is keyed by templateName, linked through a
 * TemplateAssociationMetadata to the NtpServer class, and allows applying or deleting several
 * templates together. Its one field, serverAddress, is required at creation and checked for
 * compliance. The result is registered under "NtpServerTemplate".
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class NtpServerTemplateMetadata
{
    static public void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.NtpServerTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames=new String[] {"templateName"};
        cm.templateNamePrefix="NtpServer";
        cm.hasEncryptedAttributes=true;
        // The alias names serverAddress, the one field defined below. Renaming that field means
        // updating this string as well.
        cm.templateNameAlias = "serverAddress";
        cm.supportMultiTemplateApplyDelete=true;
        cm.helpTag="wcs_configure_controller_templates_ntp";
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.NtpServer");
        cm.addAssociationMetadata(am);

        // The field uses access policy 2, while the syslog template fields use 3.
        FieldMetadata serverAddressFM = new FieldMetadata("serverAddress");
        serverAddressFM.fieldType=3;
        serverAddressFM.fieldSubType=2;
        serverAddressFM.fieldAccessPolicy=2;
        serverAddressFM.isMandatoryForCreation = true;
        serverAddressFM.templateComplianceAttribute=true;
        cm.addFieldMetadata(serverAddressFM);
        
        classNameToMetadataList.put("NtpServerTemplate", cm);        
    }
}
