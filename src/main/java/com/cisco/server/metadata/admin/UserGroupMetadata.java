/*
 * Builds the UserGroup ClassMetadata, keyed by userGroupName, and stores it under key UserGroup.
 * Both associations use assocType 3 and share userGroupId as the group's column, pairing it with
 * tempUserId or tempTaskId. Four plain fields follow: a name, a description and two flags.
 */
package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of UserGroup: a group of operators (TempUser) and the tasks
 * (TempTask) its members may run; both links are many-to-many.
 */
public class UserGroupMetadata {

	public static void addMetadataToRepository(Map classNameToMetadataList) {

		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.admin.UserGroup";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.keyAttributeNames = new String[] {"userGroupName"};
		cm.displayNameClassName = "UserGroup";

		// Both associations use associatedUserGroups as the first name. They differ only in the
		// second name, class2Name and assoc2ColumnName.
		AssociationMetadata am = new AssociationMetadata("associatedUserGroups", "associatedTempUsers");
		am.class2Name = "com.cisco.server.managedobjects.admin.TempUser";
		am.assoc1ColumnName = "userGroupId";
		am.assoc2ColumnName = "tempUserId";
		am.assocType = 3;
		cm.addAssociationMetadata(am);

		am = new AssociationMetadata("associatedUserGroups", "associatedTempTasks");
		am.class2Name = "com.cisco.server.managedobjects.admin.TempTask";
		am.assoc1ColumnName = "userGroupId";
		am.assoc2ColumnName = "tempTaskId";
		am.assocType = 3;
		cm.addAssociationMetadata(am);

		FieldMetadata fm = new FieldMetadata("userGroupName");
		fm.fieldType = 3;
		// maxLength 24 is the only bound given for the key name.
		fm.maxLength = 24;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("isEditable");
		fm.fieldType = 4;
		// New groups default to editable and, below, to not special.
		fm.defaultValue = "true";
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("isSpecial");
		fm.fieldType = 4;
		fm.defaultValue = "false";
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("userGroupDescription");
		fm.fieldType = 3;
		// The description allows up to 255 characters and has no default.
		fm.maxLength = 255;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		classNameToMetadataList.put("UserGroup", cm);
	}
}
