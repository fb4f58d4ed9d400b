/*
 * Registers metadata for AuditReport under the key "AuditReport": the report of one configuration
 * audit, timed by eventTime. Its rows are not removed by the automatic event-time cleanup, because
 * DataCleanup.cleanupAuditAndConfigGroupReports deletes each old report together with its audit
 * entries; that cleanup reads the retain period from here.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AuditReportMetadata
{
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.AuditReport";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";

		cm.eventTimeAttrName = "eventTime";
		cm.autoCleanupOnEventTime = false;

		FieldMetadata fm = new FieldMetadata("auditReportKey");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("timeOfOperation");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("eventTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("auditType");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("operationStatus");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("additionalInfo");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("isTemplateBasedAudit");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("isAuditOnSelectedParameters");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		classNameToMetadataList.put("AuditReport", cm);
	}
}
