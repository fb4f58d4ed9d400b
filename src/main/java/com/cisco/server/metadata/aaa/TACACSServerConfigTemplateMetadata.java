/*
 * Builds the metadata record for the TACACS server configuration template and registers it in the
 * caller's map under "TACACSServerConfigTemplate". The single static method fills a ClassMetadata
 * with class-level settings and names the configuration class the template is associated with. It
 * then creates one FieldMetadata per attribute and attaches each with addFieldMetadata before the
 * final put. Every call builds fresh objects, and a second call replaces the earlier map entry
 * under the same key.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class TACACSServerConfigTemplateMetadata{

	/**
	 * The map must not be null; otherwise the put at the end throws NullPointerException, and only
	 * after all field metadata has been built.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList){
		ClassMetadata cm = new ClassMetadata();
      cm.className = "com.cisco.server.managedobjects.aaa.TACACSServerConfigTemplate";
      cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[] {"templateName"};
		cm.templateNamePrefix = "TACACSServerConfig";
		cm.supportMultiTemplateApplyDelete = true;
		cm.hasEncryptedAttributes = true;
		cm.helpTag = "wcs_configure_controller_templates_tacacs_servers";
		
		// Names TACACSServerConfig as the class associated with this template, alongside the
		// templateName key set above.
		AssociationMetadata am = 
			new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.TACACSServerConfig");
		cm.addAssociationMetadata(am);
		
		FieldMetadata serverTypeFM = 
			new FieldMetadata("serverType");
      serverTypeFM.fieldType = 1;
      serverTypeFM.fieldSubType = 1;
		serverTypeFM.validEnums = new int[] {1, 2, 3};
		serverTypeFM.enumStrings = new String[] {
			"Authentication", 
			"Authorization", 
			"Accounting"};		
      serverTypeFM.defaultValue = "1";
		serverTypeFM.fieldAccessPolicy = 2;
		serverTypeFM.isMandatoryForCreation = true;
		serverTypeFM.templateComplianceAttribute = true;
		cm.addFieldMetadata(serverTypeFM);
		
		FieldMetadata serverAddressFM = 
			new FieldMetadata("serverAddress");
		serverAddressFM.fieldType = 3;
		serverAddressFM.fieldSubType = 2;
		serverAddressFM.fieldAccessPolicy = 3;
      serverAddressFM.defaultValue = "0.0.0.0";
		// Refers by name to the serverAddressType field declared next, so the two strings must
		// change together if either field is renamed.
		serverAddressFM.infoFieldName = "serverAddressType";
		serverAddressFM.isMandatoryForCreation = true;
		serverAddressFM.templateComplianceAttribute = true;
		cm.addFieldMetadata(serverAddressFM);
		
		FieldMetadata serverAddressTypeFM = 
			new FieldMetadata("serverAddressType");
		serverAddressTypeFM.fieldType = 1;
		serverAddressTypeFM.fieldSubType = 1;
		serverAddressTypeFM.fieldAccessPolicy = 2;
		// The codes are not contiguous: 0 to 4, then 16. The default "1" is the second code,
		// listed against "IPv4".
		serverAddressTypeFM.validEnums = new int[] {
			0, 1, 2, 3, 4, 16
		};
		serverAddressTypeFM.enumStrings = new String[] {
         "Unknown", "IPv4", "IPv6", "IPv4z", "IPv6z", "DNS"
		};
      serverAddressTypeFM.defaultValue = "1";
		serverAddressTypeFM.isMandatoryForCreation = true;
		serverAddressTypeFM.templateComplianceAttribute = true;
		cm.addFieldMetadata(serverAddressTypeFM);
		
		FieldMetadata serverPortFM = 
			new FieldMetadata("serverPort");
      serverPortFM.fieldType = 1;
		serverPortFM.fieldAccessPolicy = 2;
		serverPortFM.checkRange = true;
		// With checkRange on, values run from 1 to 65535, and the default 49 lies inside that
		// range.
		serverPortFM.minValue = 1L;
		serverPortFM.maxValue = 65535L;
      serverPortFM.defaultValue = "49";
		serverPortFM.isMandatoryForCreation = true;
		serverPortFM.templateComplianceAttribute = true;
		cm.addFieldMetadata(serverPortFM);
	
		FieldMetadata serverKeyFM = 
			new FieldMetadata("serverKey");
		serverKeyFM.fieldType = 3;
		serverKeyFM.fieldAccessPolicy = 2;
		// Marked encrypted and, through doNotPrintInLog, kept out of log output; the class-level
		// hasEncryptedAttributes flag is set to match.
		serverKeyFM.isEncrypted = true;
		serverKeyFM.checkRange = true;
		serverKeyFM.maxLength = 128;
      serverKeyFM.defaultValue = "";
		serverKeyFM.isMandatoryForCreation = true;
		serverKeyFM.doNotPrintInLog = true;
		cm.addFieldMetadata(serverKeyFM);
	
      FieldMetadata adminStatusFM = 
         new FieldMetadata("adminStatus");
      adminStatusFM.fieldType = 4;
      adminStatusFM.defaultValue = "false";
      adminStatusFM.isRepresentedByCheckbox = true;
      adminStatusFM.fieldAccessPolicy = 2;
      cm.addFieldMetadata(adminStatusFM);    
		
		FieldMetadata keyFormatFM = new FieldMetadata("serverKeyFormat");
   	keyFormatFM.fieldType = 1;
    	keyFormatFM.fieldSubType = 1;
    	// Only two codes, 2 and 3, so 0 and 1 are not valid here; the default "3" is listed
    	// against "ASCII".
    	keyFormatFM.validEnums = new int[] 
				{2, 
				3};
    	keyFormatFM.enumStrings = new String[] {
			"Hex", 
			"ASCII"};
		keyFormatFM.fieldAccessPolicy = 2;
		keyFormatFM.defaultValue = "3";
  	cm.addFieldMetadata(keyFormatFM);
	
		FieldMetadata fm = new FieldMetadata("retransmitTimeout");
   	fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		// The default "5" sits exactly on the lower bound of the 5 to 30 range, so it passes the
		// range check.
		fm.minValue = 5L;
		fm.maxValue = 30L;
		fm.defaultValue = "5";
  	cm.addFieldMetadata(fm);

		// Entries are keyed by the short name, not by the fully qualified className set above.
		classNameToMetadataList.put("TACACSServerConfigTemplate", cm);
	}
}
