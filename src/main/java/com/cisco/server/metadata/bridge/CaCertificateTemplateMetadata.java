/*
 * Builds template metadata associated with the CaCertificate class and stores it under
 * "CaCertificateTemplate". It declares two string fields of the same shape. Each is size-checked
 * up to 4096 characters, and both count as template compliance attributes.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class CaCertificateTemplateMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = null;
        FieldMetadata fm= null;
        AssociationMetadata am = null;

        cm = new ClassMetadata();
		
        // superClass and expectedClassName are locals used only by the two assignments that
        // follow.
        String superClass = "com.cisco.server.managedobjects.common.TemplateObject";
	String expectedClassName = "com.cisco.server.managedobjects.bridge.CaCertificateTemplate";
        cm.className = expectedClassName;
        cm.superClassName = superClass;
	cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "CaCertificate";
        cm.helpTag = "wcs_configure_controllers_download_vendor_CA_certificate";
		
        am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.CaCertificate");
        cm.addAssociationMetadata(am);

        fm = new FieldMetadata("caCertificate");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
	// 4096 is the largest maxLength in this package, and caCertificateUpdate repeats it.
	fm.maxLength = 4096;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("caCertificateUpdate");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
	fm.maxLength = 4096;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("CaCertificateTemplate",cm);
    }
}
