/*
 * Builds the metadata record for the file encryption template class and stores it in the caller's
 * map under the short key "FileEncryptionTemplate". Instances are keyed by templateName and are
 * linked through a template association to the FileEncryption class. The record declares two
 * fields: an on/off flag drawn as a checkbox and a key string of at most 16 characters.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class FileEncryptionTemplateMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
    	ClassMetadata cm = new ClassMetadata();
    	cm.className = "com.cisco.server.managedobjects.bridge.FileEncryptionTemplate";
    	cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
    	cm.keyAttributeNames = new String[] {"templateName"};
    	cm.templateNamePrefix = "FileEncryption";
    	// Matches the isEncrypted flag on configFileEncryptionKey below; each class in this
    	// package that has an encrypted field sets both flags.
    	cm.hasEncryptedAttributes = true;
    	AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.FileEncryption");
    	cm.addAssociationMetadata(am);
    	
		cm.helpTag= "wcs_configure_controller_templates_file_encryption";
		
		FieldMetadata fm = new FieldMetadata("configFileEncryption");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// validEnums and enumStrings line up by position, so 0 pairs with Disable and 1 with
		// Enable, and the two arrays need the same length.
		fm.validEnums = new int[] {0, 1};
		fm.enumStrings = new String[] {"Disable","Enable"};
		fm.isRepresentedByCheckbox=true;
		fm.fieldAccessPolicy = 2;
    	fm.templateComplianceAttribute = true;
    	cm.addFieldMetadata(fm);

		fm = new FieldMetadata("configFileEncryptionKey");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.maxLength = 16;
		fm.defaultValue = "";
		fm.isEncrypted = true;
		fm.doNotPrintInLog = true;
    	fm.templateComplianceAttribute = true;
		cm.addFieldMetadata(fm);
		
		classNameToMetadataList.put("FileEncryptionTemplate", cm);
    }
}
