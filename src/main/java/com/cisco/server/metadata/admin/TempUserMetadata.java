/*
 * Builds TempUser metadata, keyed and displayed by userName, with three fields, and registers it
 * under "TempUser". Partition's metadata links to this class through its associatedTempUsers
 * association.
 */
package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class TempUserMetadata {
	
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		
		ClassMetadata cm = new ClassMetadata();
		
		cm.className="com.cisco.server.managedobjects.admin.TempUser";
	 	cm.superClassName="com.cisco.server.managedobjects.common.ManagedObject";
	 	cm.keyAttributeNames=new String[] {"userName"};
	 	
	 	cm.displayNameClassName="User";
	 	cm.displayNameAttributeNames=new String[] {"userName"};	
	 	
	 	cm.helpTag="wcs_configure_controller_templates_guest_users_new";

		FieldMetadata fm = new FieldMetadata("userName");

		fm.fieldType=3;
		fm.fieldAccessPolicy = 3;
		fm.checkRange=true;
		fm.maxLength=24;
		fm.isMandatoryForCreation=true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("userPassword");

		fm.fieldType=3;
		fm.fieldAccessPolicy = 2;
		// The password is kept out of logs but, unlike userName, is not mandatory for creation and
		// has no default.
		fm.doNotPrintInLog=true;
		fm.checkRange=true;
		fm.maxLength=80;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("isRootUser");

		fm.fieldType=4;
		fm.fieldAccessPolicy = 3;
		fm.defaultValue="false";
		cm.addFieldMetadata(fm);
		
	 	classNameToMetadataList.put("TempUser", cm);
	}
	
}
