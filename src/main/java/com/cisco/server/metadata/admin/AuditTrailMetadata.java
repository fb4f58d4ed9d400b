/*
 * Builds the metadata record for audit trail entries and stores it in the caller's map under
 * "AuditTrail". All four fields share access policy 3, unlike the template classes, which use 2.
 * The class names auditTime as its event time attribute.
 */
package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AuditTrailMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();

		cm.className = "com.cisco.server.managedobjects.admin.AuditTrail";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.hasPartitionMask = false;
		cm.displayNameClassName = "Audit Trail";
		cm.helpTag = "wcs_home_general";
		// Refers by name to the auditTime field declared next, so the two strings must change
		// together.
		cm.eventTimeAttrName = "auditTime";

		FieldMetadata fm = new FieldMetadata("auditTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		FieldMetadata fieldMetadata = new FieldMetadata("userName");
		fieldMetadata.fieldType = 3;
		fieldMetadata.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fieldMetadata);

		fieldMetadata = new FieldMetadata("operation");
		fieldMetadata.fieldType = 3;		
		fieldMetadata.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fieldMetadata);
		
		fieldMetadata = new FieldMetadata("status");		
		fieldMetadata.fieldType = 1;
		fieldMetadata.fieldSubType = 1;
		// Only two codes; the default "1" is listed against "Success".
		fieldMetadata.validEnums = new int[] {1,2};
		fieldMetadata.defaultValue = "1";
		fieldMetadata.enumStrings = new String[]{"Success","Failure"};
		fieldMetadata.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fieldMetadata);
		
		classNameToMetadataList.put("AuditTrail", cm);
	}
}
