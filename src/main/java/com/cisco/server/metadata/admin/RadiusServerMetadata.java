package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class RadiusServerMetadata {
	
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		
		ClassMetadata cm = new ClassMetadata();
		
	 	cm.className="com.cisco.server.managedobjects.admin.RadiusServer";
	 	cm.superClassName="com.cisco.server.managedobjects.common.ManagedObject";
	 	cm.keyAttributeNames=new String[] {"serverIndex"};
	 	cm.autoGenerateIdAttributeNames=new String[] {"serverIndex"};
	 	cm.reuseID = true;
	 	// Set together with serverKey below, the only field here with isEncrypted set.
	 	cm.hasEncryptedAttributes = true;
	 	cm.helpTag="wcs_monitor_controllers_ipaddr_radius_authentication";
	 	
	 	FieldMetadata fm = new FieldMetadata("serverIndex");
		
		fm.fieldType=1;
		fm.fieldAccessPolicy = 3;
		fm.minValue=1;
		fm.maxValue=3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("serverAddress");
		fm.fieldType=3;
		fm.fieldSubType=2;
		fm.fieldAccessPolicy = 3;
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("authPort");
		fm.fieldType=1;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.minValue=1;
		fm.maxValue=65535;
		// Defaults are strings even for numeric fields: "1645" and "1646" both fall inside the 1
		// to 65535 range set for each port.
		fm.defaultValue="1645";
		fm.isMandatoryForCreation=true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("acctPort");
		fm.fieldType=1;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.minValue=1;
		fm.maxValue=65535;
		fm.defaultValue="1646";
		fm.isMandatoryForCreation=true;
		cm.addFieldMetadata(fm);    	
			
		fm = new FieldMetadata("serverKey");
		fm.fieldType=3;
		fm.fieldAccessPolicy = 2;
		fm.doNotPrintInLog = true;
		fm.checkSize = true;
		fm.maxLength = 32;
		// serverKey is marked as encrypted, kept out of logs and skipped by audit, with its
		// 32-length limit enforced through checkSize.
		fm.isEncrypted = true;
		fm.isMandatoryForCreation = true;
		fm.ignoreAudit = true; //Passwords are not audited.
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("adminStatus");
		
		fm.fieldType=1;
		fm.fieldSubType=1;
		// The enum values here start at 0: value 0 pairs with "Disable" and 1 with "Enable".
		// isRepresentedByCheckbox is set for this two-state field, and no default is given.
		fm.validEnums=new int[] {0,1};
		fm.isRepresentedByCheckbox=true;
		fm.enumStrings=new String[] {"Disable","Enable"};
		fm.fieldAccessPolicy = 2;
		
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("serverKeyFormat");
		
		fm.fieldType=1;
		fm.fieldSubType=1;
		fm.validEnums=new int[] {1,2};
		fm.enumStrings=new String[] {"Hex","ASCII"};
		// "2" is the second validEnums entry, so it pairs with "ASCII".
		fm.defaultValue="2";
		fm.fieldAccessPolicy = 2;
		
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("timeout");
		fm.fieldType=1;
		fm.checkRange = true;
		fm.minValue=2;
		fm.maxValue=15;
		fm.defaultValue="5";
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("retries");
		fm.fieldType=1;
		fm.checkRange = true;
		fm.minValue=0;
		fm.maxValue=3;
		fm.defaultValue="1";
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);	
		
		fm = new FieldMetadata("authType");
		fm.fieldType=1;
		fm.fieldSubType=1;
		fm.validEnums=new int[] {1,2};
		fm.defaultValue="1";
		fm.enumStrings=new String[] {"PAP","CHAP"};
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
	 	classNameToMetadataList.put("RadiusServer", cm);
	}
	
}
