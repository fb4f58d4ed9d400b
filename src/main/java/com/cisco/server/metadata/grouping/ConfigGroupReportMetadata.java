/*
 * Registers metadata for ConfigGroupReport under the key "ConfigGroupReport": the report of one
 * operation on a configuration group, parented to the group and timed by timeOfOperation. Its rows
 * are not removed by the automatic event-time cleanup, because
 * DataCleanup.cleanupAuditAndConfigGroupReports deletes each old report with its controller
 * reports after their audit reports; that cleanup reads the retain period from here.
 */
package com.cisco.server.metadata.grouping;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ConfigGroupReportMetadata
{
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.grouping.ConfigGroupReport";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.parentClassName = "com.cisco.server.managedobjects.grouping.ConfigGroup";

		cm.eventTimeAttrName = "timeOfOperation";
		cm.autoCleanupOnEventTime = false;

		FieldMetadata fm = new FieldMetadata("reportType");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("timeOfOperation");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("numberOfTemplates");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("mobilityGroupName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("operationStatus");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		classNameToMetadataList.put("ConfigGroupReport", cm);
	}
}
