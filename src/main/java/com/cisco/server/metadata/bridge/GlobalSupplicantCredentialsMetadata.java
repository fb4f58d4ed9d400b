/*
 * Registers metadata for the switch-wide 802.1X supplicant credential settings under
 * "GlobalSupplicantCredentials". The class is a singleton per device, keyed only by
 * deviceIpAddress. Its three fields map to device columns: an enable flag shown as a checkbox, a
 * user name and a password. The password is encrypted, skipped by audit and kept out of logs, and
 * the class-level hasEncryptedAttributes flag goes with it.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class GlobalSupplicantCredentialsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
    	ClassMetadata cm = new ClassMetadata();
    	cm.className = "com.cisco.server.managedobjects.bridge.GlobalSupplicantCredentials";
    	cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
    	cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
    	cm.keyAttributeNames = new String[] {"deviceIpAddress"};
        
        cm.hasEncryptedAttributes = true;
        
    	cm.isSingletonClassInDevice = true;
    	cm.supportedSinceVersion = "5.3.9.0";
    	cm.displayNameClassName = "AP 802.1X Supplicant Credentials";
    	cm.templateCategory = 4;
    	
    	cm.helpTag = "wcs_supplicant_credentials";
    	
    	FieldMetadata fm = new FieldMetadata("enableSupplicantCredentials");
 		// Field type 4 with a "false" default; the enable flag on the matching template class uses
 		// the same settings.
 		fm.fieldType = 4;
 		fm.fieldAccessPolicy = 2;
 		fm.isRepresentedByCheckbox=true;
 		fm.defaultValue = "false";

 		fm.deviceMibAttributeName = "cLApGlobal802dot1xAuthenticationEnabled";
    	fm.deviceMibAttributeType = 10;
    	fm.deviceMibAttributeAccessPolicy = 4;
    	cm.addFieldMetadata(fm);
    	
    	fm = new FieldMetadata("supplicantUsername");
    	fm.fieldType = 3;
    	fm.fieldAccessPolicy = 2;
    	// The user name must be supplied on creation, yet allowsEmpty lets it be an empty string;
    	// checkSize caps it at 255 characters, the same as the password.
    	fm.isMandatoryForCreation = true;
      	fm.checkSize = true;
    	fm.maxLength = 255;
    	fm.allowsEmpty = true;
    	
    	fm.deviceMibAttributeName = "cLApGlobal802dot1xSupplicantUsername";
    	fm.deviceMibAttributeType = 4;
    	fm.deviceMibAttributeAccessPolicy = 4;
    	cm.addFieldMetadata(fm);
    	
    	fm = new FieldMetadata("supplicantPassword");
    	fm.fieldType = 3;
    	fm.fieldAccessPolicy = 2;
      	fm.checkSize = true;
    	fm.maxLength = 255;
    	fm.allowsEmpty = true;
    	fm.doNotPrintInLog = true;
    	
    	fm.deviceMibAttributeName = "cLApGlobal802dot1xSupplicantPassword";
    	fm.deviceMibAttributeType = 4;
    	fm.deviceMibAttributeAccessPolicy = 4;
    	fm.ignoreAudit = true;
    	
        fm.isEncrypted = true;
        cm.addFieldMetadata(fm);
    	
    	classNameToMetadataList.put("GlobalSupplicantCredentials", cm);

    }

}
