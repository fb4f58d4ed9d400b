/*
 * Builds a ClassMetadata descriptor for the IDR security alert class, a table-per-class subtype of
 * NmsAlert, fills in its eight fields, and stores it in the caller's map under the short name
 * "IdrSecurityAlert".
 */
package com.cisco.server.metadata.alerts;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class IdrSecurityAlertMetadata {
	
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.alerts.IdrSecurityAlert";
		cm.superClassName = "com.cisco.server.managedobjects.common.NmsAlert";
		cm.useTablePerClassModel = true;
		cm.helpTag = "wcs_home_general";
		// The fields are attached before the put below. Map.put replaces any earlier entry stored
		// under the same key.
		addIdrSecurityTrapsFields(cm);
		classNameToMetadataList.put("IdrSecurityAlert",cm);
	}
	
	public static void addIdrSecurityTrapsFields(ClassMetadata cm) {
		// One variable is reused. Each new FieldMetadata is fully set up and passed to
		// addFieldMetadata before the next one is assigned.
		FieldMetadata fm;
		
		fm = new FieldMetadata("apSysMacAddress");
		fm.fieldType = 3;
		cm.addFieldMetadata(fm);
	    
		fm = new FieldMetadata("apDot11IfSlotId");
		fm.fieldType = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("idrDeviceId"); 
		fm.fieldType = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("idrDeviceType"); 
		fm.fieldType = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("idrAffectedChannels"); 
		fm.fieldType = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("idrSeverity"); 
		fm.fieldType = 2;
		cm.addFieldMetadata(fm);
        
	    fm = new FieldMetadata("idrClusterId");
		fm.fieldType = 3;
		cm.addFieldMetadata(fm);

	    fm = new FieldMetadata("idrAlarmClear");
		fm.fieldType = 4;
		cm.addFieldMetadata(fm);

	}
}
