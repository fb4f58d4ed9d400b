/*
 * Describes the template form of the AP user name and password settings and registers it under
 * "APUsernamePasswordTemplate". Templates are keyed by templateName, with "APUserName" as the
 * template name alias. A TemplateAssociationMetadata links the template to the APUsernamePassword
 * class. The three fields mirror that class's fields in name, size limit and encryption, but they
 * carry no device MIB mapping and no ignoreAudit flag.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class APUsernamePasswordTemplateMetadata {  
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {

        ClassMetadata cm                  = new ClassMetadata();

        cm.className                      = "com.cisco.server.managedobjects.wlan.APUsernamePasswordTemplate";
        cm.superClassName                 = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames              = new String[] { "templateName"};
        cm.templateNamePrefix             = "APUsernamePasswordTemplate";
        cm.hasEncryptedAttributes         = true;
        cm.templateNameAlias              ="APUserName";
        cm.helpTag                        = "wcs_configure_controller_templates_ap_username_password";

        AssociationMetadata am = null;
        
        // The association names the device-side class by its fully qualified name, which must
        // match the className registered for APUsernamePassword exactly.
        am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.wlan.APUsernamePassword");
        cm.addAssociationMetadata(am);
        FieldMetadata fm = null;

        fm = new FieldMetadata("APUserName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation   = true;
        fm.checkSize                = true;
        fm.maxLength                = 255;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("APPassword");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.isEncrypted = true;
        fm.maxLength = 255;
        fm.isMandatoryForCreation = true;
        fm.doNotPrintInLog        = true;
        cm.addFieldMetadata(fm);

        // This field is treated like APPassword: encrypted, kept out of logs, required at creation
        // and limited to 255 characters.
        fm = new FieldMetadata("enablePassword");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.isEncrypted = true;
        fm.checkSize = true;
        fm.maxLength = 255;
        fm.isMandatoryForCreation = true;
        fm.doNotPrintInLog        = true;
        cm.addFieldMetadata(fm);     
      

        classNameToMetadataList.put("APUsernamePasswordTemplate", cm);


    }
 
}
