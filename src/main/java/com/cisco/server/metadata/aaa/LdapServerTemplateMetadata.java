/*
 * Builds the ClassMetadata for LdapServerTemplate, a template object keyed only by templateName,
 * and registers it under "LdapServerTemplate". A TemplateAssociationMetadata links it to the
 * LdapServer class described in LdapServerMetadata. The field list mirrors that class's field
 * names, limits and defaults but carries no device attribute names or table settings. Only
 * serverAddress and serverPort are marked templateComplianceAttribute.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class LdapServerTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
	ClassMetadata cm = new ClassMetadata();

	cm.className = "com.cisco.server.managedobjects.aaa.LdapServerTemplate";
	cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";

	cm.keyAttributeNames = new String[] { "templateName" };
	cm.templateNamePrefix = "LdapServer";
	// hasEncryptedAttributes is set for this template. Among its fields, serverUserAttribute and
	// serverAuthBindPassword are the ones flagged doNotPrintInLog.
	cm.hasEncryptedAttributes = true;
	// templateNameAlias points at serverAddress, a field defined below, so renaming that field
	// means changing this string as well.
	cm.templateNameAlias = "serverAddress";
	cm.helpTag = "wcs_configure_controller_templates_ldap_servers";

	// The associated class name must equal LdapServerMetadata's cm.className exactly, since it is
	// given here as a plain string.
	AssociationMetadata am = new TemplateAssociationMetadata(
		"com.cisco.server.managedobjects.aaa.LdapServer");

	cm.addAssociationMetadata(am);

	 FieldMetadata serverAddressFM = new FieldMetadata("serverAddress");
         serverAddressFM.fieldType = 3;
    	 serverAddressFM.fieldSubType = 2;
         serverAddressFM.fieldAccessPolicy = 3;
         serverAddressFM.isMandatoryForCreation = true;
         serverAddressFM.templateComplianceAttribute = true;
         cm.addFieldMetadata(serverAddressFM);
	 
        FieldMetadata  serverPortFM = new FieldMetadata ("serverPort");
        serverPortFM.fieldType = 1;
        // serverPort uses fieldAccessPolicy 2 here, while the same field in LdapServerMetadata
        // uses 3; serverAddress uses 3 in both files.
        serverPortFM.fieldAccessPolicy = 2;
        serverPortFM.checkRange = true;
        serverPortFM.minValue = 1L;
        serverPortFM.maxValue = 65535L;
	serverPortFM.defaultValue = "389";
        serverPortFM.isMandatoryForCreation = true;
        serverPortFM.templateComplianceAttribute = true;
        cm.addFieldMetadata(serverPortFM);
 
        FieldMetadata  serverKeyFM = new FieldMetadata ("serverUserAttribute");
        serverKeyFM.fieldType = 3;
        serverKeyFM.fieldAccessPolicy = 2;
        // Here length is limited by pairing checkRange with maxLength 120, whereas
        // LdapServerMetadata pairs maxLength with checkSize for the same field. serverUserBase and
        // serverUserType below follow the same pattern as this field.
        serverKeyFM.checkRange = true;
        serverKeyFM.maxLength = 120;
        serverKeyFM.defaultValue = "";
        serverKeyFM.isMandatoryForCreation = true;
        serverKeyFM.doNotPrintInLog = true;
        cm.addFieldMetadata(serverKeyFM);

      FieldMetadata  adminStatusFM = new FieldMetadata ("adminStatus");
      adminStatusFM.fieldType = 4;
      adminStatusFM.isRepresentedByCheckbox = true;
      adminStatusFM.defaultValue = "false";
      adminStatusFM.fieldAccessPolicy = 2;
      cm.addFieldMetadata(adminStatusFM);

      FieldMetadata  secureFM = new FieldMetadata ("secure");
      secureFM.fieldType = 4;
      secureFM.defaultValue = "false";
      secureFM.fieldAccessPolicy = 2;
      cm.addFieldMetadata(secureFM);

          FieldMetadata  keyFormatFM = new FieldMetadata ("retransmitTimeout");
          keyFormatFM.fieldType = 1;
          keyFormatFM.fieldAccessPolicy = 2;
          keyFormatFM.checkRange = true;
          keyFormatFM.minValue = 2L;
          keyFormatFM.maxValue = 30L;
          keyFormatFM.defaultValue = "2";
          cm.addFieldMetadata(keyFormatFM);

        // serverKeyFM is reassigned to a new object. The serverUserAttribute object already passed
        // to addFieldMetadata is not changed by the assignments that follow.
        serverKeyFM = new FieldMetadata ("serverUserBase");
        serverKeyFM.fieldType = 3;
        serverKeyFM.fieldAccessPolicy = 2;
        serverKeyFM.checkRange = true;
        serverKeyFM.maxLength = 120;
        serverKeyFM.defaultValue = "";
        serverKeyFM.isMandatoryForCreation = true;
        cm.addFieldMetadata(serverKeyFM);

        serverKeyFM = new FieldMetadata ("serverUserType");
        serverKeyFM.fieldType = 3;
        serverKeyFM.fieldAccessPolicy = 2;
        serverKeyFM.checkRange = true;
        serverKeyFM.maxLength = 120;
        serverKeyFM.defaultValue = "";
        serverKeyFM.isMandatoryForCreation = true;
        cm.addFieldMetadata(serverKeyFM);

        // Only the three bind fields carry supportedSinceVersion in this template. serverBindType
        // accepts 1 and 2, matched by position to anonymous and authenticated, and has no default.
        FieldMetadata  bindTypeFM = new FieldMetadata ("serverBindType");
        bindTypeFM.fieldType = 1;
        bindTypeFM.fieldSubType = 1;
        bindTypeFM.validEnums = new int [] { 1, 2 };
        bindTypeFM.enumStrings= new String[] { "anonymous" , "authenticated" };
        bindTypeFM.fieldAccessPolicy = 2;
        bindTypeFM.supportedSinceVersion = "5.2.26.0";
        cm.addFieldMetadata (bindTypeFM);
        
        FieldMetadata  serverBindUserName = new FieldMetadata ("serverAuthBindUsername");
        serverBindUserName.fieldType = 3;
        serverBindUserName.fieldAccessPolicy = 2;
        serverBindUserName.checkSize = true;
        serverBindUserName.maxLength = 80;
        serverBindUserName.defaultValue = "";
        serverBindUserName.supportedSinceVersion = "5.2.26.0";
        cm.addFieldMetadata(serverBindUserName);
           
        FieldMetadata  serverBindpasswd = new FieldMetadata ("serverAuthBindPassword");
        serverBindpasswd.fieldType = 3;
        serverBindpasswd.fieldAccessPolicy = 2;
        serverBindpasswd.checkSize = true;
        serverBindpasswd.maxLength = 127;
        serverBindpasswd.doNotPrintInLog = true;
        serverBindpasswd.defaultValue = "";
        serverBindpasswd.supportedSinceVersion = "5.2.26.0";
        cm.addFieldMetadata(serverBindpasswd);
          
	// Registered last under the short key; any existing entry with that key is replaced.
	classNameToMetadataList.put("LdapServerTemplate", cm);
    }

}
