package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of TempTask: a task a user group may run, named by taskName
 * (its groups come through UserGroupMetadata's association).
 */
public class TempTaskMetadata {

	public static void addMetadataToRepository(Map classNameToMetadataList) {

		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.admin.TempTask";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.keyAttributeNames = new String[] {"taskName"};
		cm.displayNameClassName = "TempTask";

		FieldMetadata fm = new FieldMetadata("taskName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		classNameToMetadataList.put("TempTask", cm);
	}
}
