/*
 * Builds one ClassMetadata for the HaConfig managed object and stores it in the caller's map under
 * the short key "HaConfig". A single FieldMetadata variable is reassigned for each attribute,
 * filled in, then passed to addFieldMetadata before the next one is built. Each field's settings
 * must therefore be complete before that call.
 */
package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class HaConfigMetadata {
	
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		
		ClassMetadata cm = new ClassMetadata();
		
		cm.className="com.cisco.server.managedobjects.admin.HaConfig";
	 	cm.superClassName="com.cisco.server.managedobjects.common.ManagedObject";
	 	
	 	cm.isTransient=true;
	 	
	 	cm.displayNameClassName="High Availability Configuration";

		FieldMetadata fm = new FieldMetadata("primaryWCS");

		fm.fieldType=3;
		fm.isMandatoryForCreation=true;
		fm.checkSize=true;
		fm.maxLength=32;
		fm.fieldAccessPolicy = 2;
	
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("secondaryWCS");
		fm.fieldType=3;
		fm.isMandatoryForCreation=true;
		fm.checkSize=true;
		fm.maxLength=32;
		fm.fieldAccessPolicy = 2;
		
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("authenticationKey");
		fm.fieldType=3;
		fm.isMandatoryForCreation=true;
		fm.checkSize=true;
		fm.maxLength=255;
		fm.doNotPrintInLog=true;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("emailAddress");

		fm.fieldType=3;
		fm.isMandatoryForCreation=true;
		fm.checkSize=true;
		fm.maxLength=8192;
		fm.fieldAccessPolicy = 2;
	
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("failoverType");
		fm.fieldType=1;
		fm.fieldSubType=1;
		// validEnums and enumStrings pair by position: 1 maps to "Manual" and 2 to "Automatic".
		// The default "1" therefore selects "Manual", and the two arrays must stay the same
		// length.
		fm.validEnums=new int[] {1,2};
		fm.enumStrings=new String[] {"Manual","Automatic"};
		fm.defaultValue="1";
		fm.fieldAccessPolicy = 2;
		
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("isHaEnabled");

		fm.fieldType=4;
	 	fm.fieldAccessPolicy = 2;
	 	fm.defaultValue = "true";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("configurationMode");
		fm.fieldType=1;
		fm.fieldSubType=1;
		fm.validEnums=new int[] {1,2,3,4,5,6};
		fm.enumStrings=new String[] {"Health Monitor Not Available","HA Not Configured","HA Configured Only","HA Initializing","HA Enabled","HA Alone"};
		fm.defaultValue="2";
		fm.fieldAccessPolicy = 2;
		
		cm.addFieldMetadata(fm);
				
	 	// The map key is the short name, while className holds the fully qualified name; Map.put
	 	// replaces any earlier entry under the same key.
	 	classNameToMetadataList.put("HaConfig", cm);
	}
	
}
