/*
 * Builds the ClassMetadata for a template keyed by templateName and associated with the
 * LocalEapGeneral class, then registers it under "LocalEapGeneralTemplate". One FieldMetadata
 * local is reassigned for each attribute. Each object is configured and passed to addFieldMetadata
 * before the next assignment, so the objects added earlier are not touched.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class LocalEapGeneralTemplateMetadata {
  
  public static void addMetadataToRepository(Map classNameToMetadataList) {
    ClassMetadata cm = new ClassMetadata();   
    
    cm.className = "com.cisco.server.managedobjects.aaa.LocalEapGeneralTemplate";
    cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
    
    cm.keyAttributeNames = new String[] {"templateName"};
    cm.templateNamePrefix = "LocalEapGeneral";
    cm.helpTag = "wcs_configure_controller_templates_local_eap";
    
    AssociationMetadata am =new TemplateAssociationMetadata ("com.cisco.server.managedobjects.aaa.LocalEapGeneral");
    
    cm.addAssociationMetadata (am);
    
    // The first six fields are templateComplianceAttribute; the two key fields and the closing
    // boolean are not. localAuthActiveTimeout accepts 1 to 3600 with default 300 and, unlike the
    // five fields after it, has no supportedSinceVersion.
    FieldMetadata fm = new FieldMetadata ( "localAuthActiveTimeout");
    fm.fieldType = 1;
    fm.checkRange = true;
    // minValue and maxValue are given here as int literals, which Java widens on assignment; the
    // LDAP files write the same kind of bound as long literals such as 1L.
    fm.minValue = 1 ;
    fm.maxValue = 3600 ;
    fm.defaultValue = "300";
    fm.fieldAccessPolicy = 2;
    fm.templateComplianceAttribute = true;
    cm.addFieldMetadata (fm);
    
    fm = new FieldMetadata ( "localEapIdentityReqTimeout");
    fm.fieldType = 1;
    fm.checkRange = true;
    fm.minValue = 1 ;
    fm.maxValue = 120 ;
    fm.defaultValue = "30";
    fm.fieldAccessPolicy = 2; 
    fm.templateComplianceAttribute = true; 
    fm.supportedSinceVersion = "5.0.20.0";
    cm.addFieldMetadata (fm);
    
    fm = new FieldMetadata ( "localEapIdentityReqMaxRetries");
    fm.fieldType = 1;
    fm.checkRange = true;
    fm.minValue = 1 ;
    fm.maxValue = 20 ;
    fm.defaultValue = "2";
    fm.fieldAccessPolicy = 2; 
    fm.templateComplianceAttribute = true; 
    fm.supportedSinceVersion = "5.0.20.0";
    cm.addFieldMetadata (fm);
    
    // localEapDynamicWepKeyIndex sets no checkRange, minValue or maxValue, so only its type,
    // access policy and default "0" are declared.
    fm = new FieldMetadata ( "localEapDynamicWepKeyIndex");
    fm.fieldType = 1;
    fm.defaultValue = "0";
    fm.fieldAccessPolicy = 2; 
    fm.templateComplianceAttribute = true; 
    fm.supportedSinceVersion = "5.0.20.0";
    cm.addFieldMetadata (fm);

    fm = new FieldMetadata ( "localEapReqTimeout");
    fm.fieldType = 1;
    fm.checkRange = true;
    fm.minValue = 1 ;
    fm.maxValue = 120 ;
    fm.defaultValue = "30";
    fm.fieldAccessPolicy = 2;
    fm.templateComplianceAttribute = true;
    fm.supportedSinceVersion = "5.0.20.0";
    cm.addFieldMetadata (fm);
    
    // These retries start at 0, so the default "0" is the lower bound. The identity-request
    // retries above start at 1 with default 2.
    fm = new FieldMetadata ( "localEapReqMaxRetries");
    fm.fieldType = 1;
    fm.checkRange = true;
    fm.minValue = 0 ;
    fm.maxValue = 20 ;
    fm.defaultValue = "0";
    fm.fieldAccessPolicy = 2;
    fm.templateComplianceAttribute = true;
    fm.supportedSinceVersion = "5.0.20.0";
    cm.addFieldMetadata (fm);
    
    // Key timeout is bounded 200 to 5000 with default 1000, and key retries 0 to 4 with default 2.
    // The setters come in a different order here, but every bound is set before addFieldMetadata.
    fm = new FieldMetadata ( "localEapKeyTimeout");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 2; 
    fm.checkRange = true;
    fm.minValue = 200;
    fm.defaultValue = "1000";
    fm.maxValue = 5000;
    cm.addFieldMetadata (fm);
    
    fm = new FieldMetadata ( "localEapKeyMaxRetries");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 2;     
    fm.checkRange = true;
    fm.minValue = 0;
    fm.defaultValue = "2";
    fm.maxValue = 4;
    cm.addFieldMetadata (fm);  
    
    // A boolean whose string default is "true", the only boolean in these templates that defaults
    // to true.
    fm = new FieldMetadata ( "localEapMaxLoginIgnoreIdentityResponse");
    fm.fieldType = 4;
    fm.fieldAccessPolicy = 2; 
    fm.defaultValue = "true";
    cm.addFieldMetadata (fm);
    
    classNameToMetadataList.put ("LocalEapGeneralTemplate", cm);
    
  }
}
