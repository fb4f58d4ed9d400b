package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class TACACSServerMetadata {
	
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		
		ClassMetadata cm = new ClassMetadata();
		
	 	cm.className="com.cisco.server.managedobjects.admin.TACACSServer";
	 	cm.superClassName="com.cisco.server.managedobjects.common.ManagedObject";
	 	cm.keyAttributeNames=new String[] {"serverAddress"};
	 	cm.autoGenerateIdAttributeNames=new String[] {"serverIndex"};
	 	cm.reuseID = true;
	 	cm.hasEncryptedAttributes = true;
	 	cm.helpTag="wcs_configure_controllers_ipaddr_security_aaa_tacacs_servers";
	 	
	 	FieldMetadata fm = new FieldMetadata("serverIndex");
		
		fm.fieldType=1;
		fm.fieldAccessPolicy = 3;
		fm.minValue=1;
		fm.maxValue=3;
		// serverIndex is the only field here flagged ignore4XMLCreate.
		fm.ignore4XMLCreate=true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("serverAddress");
		fm.fieldType=3;
		fm.fieldSubType=2;
		fm.fieldAccessPolicy = 3;
		fm.isMandatoryForCreation = true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("port");
		fm.fieldType=1;
		fm.fieldAccessPolicy = 2;
		fm.checkRange = true;
		fm.minValue=1;
		fm.maxValue=65535;
		// A single port field with default "49", which lies inside the 1 to 65535 range.
		fm.defaultValue="49";
		fm.isMandatoryForCreation=true;
		cm.addFieldMetadata(fm);
						
		fm = new FieldMetadata("serverKey");
		fm.fieldType=3;
		fm.fieldAccessPolicy = 2;
		fm.doNotPrintInLog = true;
		fm.checkSize = true;
		fm.maxLength = 32;
		fm.isEncrypted = true;
		fm.isMandatoryForCreation = true;
		fm.ignoreAudit = true; //passwords are not audited.
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("adminStatus");
		
		fm.fieldType=1;
		fm.fieldSubType=1;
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
		fm.defaultValue="2";
		fm.fieldAccessPolicy = 2;
		// Unlike the RadiusServer version, serverKeyFormat is also excluded from audit along with
		// serverKey. Its default "2" pairs with "ASCII".
		fm.ignoreAudit = true;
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
		// Default "1" pairs with "PAP", the first entry of enumStrings.
		fm.defaultValue="1";
		fm.enumStrings=new String[] {"PAP","CHAP"};
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
	 	classNameToMetadataList.put("TACACSServer", cm);
	}
}
