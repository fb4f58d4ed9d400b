/*
 * Describes the SecurityIndexControllerReport managed object, keyed by the single field
 * securityObjectKey, and registers it under "SecurityIndexControllerReport".
 * SecurityIndexReportMetadata names this class as its parent, so the two descriptions are used
 * together.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SecurityIndexControllerReportMetadata {
	public SecurityIndexControllerReportMetadata() {
	}

	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.SecurityIndexControllerReport";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.keyAttributeNames = new String[] { "securityObjectKey" };
		
		FieldMetadata fm = new FieldMetadata("securityObjectKey");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("securityObjectDisplayName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("securityObjectType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// Codes 0 to 2 pair by position with the three labels, so the default string "0" shows as
		// "Controller".
		fm.validEnums = new int[] { 0, 1, 2 };
		fm.enumStrings = new String[] { "Controller", "Location Server",
				"Mobility Service Engine" };
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("reducedSecurityScore");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("controllerScore");
		fm.fieldType = 6;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("securityIssuesCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("guestWLANFound");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		// Defaults are stored as strings here too, as "false", just as the numeric defaults above
		// are "0".
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);
		

		
		classNameToMetadataList.put("SecurityIndexControllerReport", cm);
	}
}
