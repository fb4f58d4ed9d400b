/*
 * Describes the SecurityIndexReport managed object, with one entry per security configuration
 * keyed by securityConfigId, and registers it under "SecurityIndexReport". parentClassName ties it
 * to SecurityIndexControllerReport, whose description SecurityIndexControllerReportMetadata
 * builds.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SecurityIndexReportMetadata {
	public SecurityIndexReportMetadata() {
	}

	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.SecurityIndexReport";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";

		// This is the same full string used as className in SecurityIndexControllerReportMetadata,
		// so renaming it there needs the same change here.
		cm.parentClassName = "com.cisco.server.managedobjects.report.SecurityIndexControllerReport";
		cm.keyAttributeNames = new String[] { "securityConfigId" };
		
		// isAcknowledged and excludeFromSecurityIndex both default to the string "false". Every
		// field here uses access policy 2, and all but these two flags share fieldType 3.
		FieldMetadata fm = new FieldMetadata("isAcknowledged");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("securityConfigId");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("securityConfigType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("wcsSecurityIssueDescription");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("controllerSecurityIssueDescription");
		fm.defaultValue = "";
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("securitySolutionDescription");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("excludeFromSecurityIndex");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);
		

		classNameToMetadataList.put("SecurityIndexReport", cm);
	}
}
