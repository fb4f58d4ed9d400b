/*
 * Registers metadata for the template counterpart of GlobalSupplicantCredentials under
 * "GlobalSupplicantCredentialsTemplate". Templates are keyed by templateName. The association
 * links each template to the device class, whose enable, user name and password fields it repeats
 * by name but without any device column mappings.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class GlobalSupplicantCredentialsTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
    	ClassMetadata cm = new ClassMetadata();
    	cm.className = "com.cisco.server.managedobjects.bridge.GlobalSupplicantCredentialsTemplate";
    	cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
    	cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "GlobalSupplicantUsernamePasswordTemplate";
        cm.hasEncryptedAttributes = true;
        
        // The alias names the supplicantUsername field defined below.
        cm.templateNameAlias="supplicantUsername";
        
        cm.helpTag = "wcs_configure_controller_templates_8021x_supp_credentials";
    	
    	AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.GlobalSupplicantCredentials");
    	cm.addAssociationMetadata(am);
    	
    	FieldMetadata fm = new FieldMetadata("enableSupplicantCredentials");
 		fm.fieldType = 4;
 		fm.fieldAccessPolicy = 2;
 		fm.isRepresentedByCheckbox=true;
 		fm.defaultValue = "false";
 		cm.addFieldMetadata(fm);
 		 		
 		// Unlike the device class, the user name here is not mandatory for creation; both string
 		// fields still allow empty values of up to 255 characters.
 		fm = new FieldMetadata("supplicantUsername");
 		fm.fieldType = 3;
 		fm.fieldAccessPolicy = 2;
 		fm.checkSize = true;
 		fm.maxLength = 255;
 		fm.allowsEmpty = true;
 		cm.addFieldMetadata(fm);
 		 		
 		fm = new FieldMetadata("supplicantPassword");
 		fm.fieldType = 3;
 		fm.fieldAccessPolicy = 2;
 		fm.checkSize = true;
 		fm.maxLength = 255;
 		fm.doNotPrintInLog = true;
 		fm.ignoreAudit = true;
 		fm.allowsEmpty = true;

 		// As on the device class, the password is the encrypted field that the class-level
 		// hasEncryptedAttributes flag goes with.
 		fm.isEncrypted = true;
 		cm.addFieldMetadata(fm);
 		classNameToMetadataList.put("GlobalSupplicantCredentialsTemplate", cm);
    }
}
