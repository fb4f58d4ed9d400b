/*
 * Builds the metadata record for the web authentication configuration template and stores it in
 * the caller's map under "WebAuthConfigTemplate". Class-level settings and a template association
 * come first. Six field entries follow, each configured and added with addFieldMetadata before the
 * shared variable is reused.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class WebAuthConfigTemplateMetadata {    
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();

        cm.className = 
					"com.cisco.server.managedobjects.aaa.WebAuthConfigTemplate";
        cm.superClassName = 
					"com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "WebAuthConfigTemplate"; 
        cm.helpTag = "wcs_configure_controller_templates_web_auth_config";
      
        AssociationMetadata am = new 
				TemplateAssociationMetadata(
					"com.cisco.server.managedobjects.aaa.WebAuthConfig");
        cm.addAssociationMetadata(am);
        
        // The single variable fm is reassigned for every field, so each entry must reach
        // addFieldMetadata before the next new FieldMetadata, or it never becomes part of the
        // class.
        FieldMetadata fm = new FieldMetadata("webAuthType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The default "1" is the first code, listed against "Default".
        fm.validEnums = new int[] {1, 
            2, 
            3};
        fm.enumStrings = new String[] {"Default", 
            "Customized", 
            "External"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("showLogo");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("webTitle");
        fm.checkSize = true;
        // The 36-character default title fits well inside this 128-character limit, which applies
        // because checkSize is on.
        fm.maxLength 
            = 128;
        fm.defaultValue = "Welcome to the Acme wireless network";
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);            
        
        fm = new FieldMetadata("webMessage");
        fm.checkSize = true;
        // The longer default message below also stays under this 2047-character cap.
        fm.maxLength 
            = 2047;
        fm.defaultValue = "Acme is pleased to provide the Wireless LAN " 
            + "infrastructure for your network. Please login and put your " 
            + "air space to work.";
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);            
        
        // Unlike the title and message, this field and externalRedirURL set no defaultValue.
        fm = new FieldMetadata("customRedirURL");
        fm.checkSize = true;
        fm.maxLength 
            = 255;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);            
        
        fm = new FieldMetadata("externalRedirURL");
        fm.checkSize = true;
        fm.maxLength = 252;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;        
        cm.addFieldMetadata(fm);            

        classNameToMetadataList.put("WebAuthConfigTemplate", cm);
    }
}
