/*
 * Builds the metadata for the Partition managed object, with two associations and four fields, and
 * stores it under "Partition". Associations are added before fields, and each builder object is
 * reused by reassigning the local variable after its add call.
 */
package com.cisco.server.metadata.admin;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class PartitionMetadata {
	
	/**
	 * Serves as the join column of both associations and as the name of the numeric id field, so
	 * changing it changes all three at once.
	 */
	static final String PARTITION_ID = "partitionId";
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		
		ClassMetadata cm = new ClassMetadata();
		
		cm.className="com.cisco.server.managedobjects.admin.Partition";
	 	cm.superClassName="com.cisco.server.managedobjects.common.ManagedObject";
	 	// The parent class is Partition itself, and mustHaveParent set to false lets a partition
	 	// exist without one.
	 	cm.parentClassName="com.cisco.server.managedobjects.admin.Partition";
	 	cm.mustHaveParent=false;
	 	
	 	cm.keyAttributeNames=new String[] {"partitionName"};
	 	cm.displayNameClassName="Partition";
	 	
		cm.helpTag="partition";

		//Association with TempUser.
		AssociationMetadata am = new AssociationMetadata("associatedPartitions","associatedTempUsers");
		
		am.class2Name="com.cisco.server.managedobjects.admin.TempUser";
		am.assoc1ColumnName = PARTITION_ID;
		am.assoc2ColumnName = "tempUserId";
		
		am.assocType = 3;
		cm.addAssociationMetadata(am);

		am = new AssociationMetadata("associatedPartition","associatedTaskInfos");
		
		am.class2Name="com.cisco.server.managedobjects.task.TaskInfo";
		am.assoc1ColumnName = PARTITION_ID;
		// Uses assocType 2 with cascade delete and sets only assoc1ColumnName. The TempUser link
		// above is type 3 and names a column on each side.
		am.assocType = 2;
		am.useCascadeDelete = true;
		cm.addAssociationMetadata(am);
		
		FieldMetadata fm = new FieldMetadata("partitionName");

		fm.fieldType=3;
		fm.fieldAccessPolicy = 3;
		fm.checkRange=true;
		fm.maxLength=32;
		fm.isMandatoryForCreation=true;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata(PARTITION_ID);

		fm.fieldType=1;
		fm.minValue=0;
		fm.maxValue=127;
		fm.fieldAccessPolicy = 3;
	
		fm.isMandatoryForCreation=true;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("description");
		fm.fieldType=3;
		fm.fieldAccessPolicy = 3;
		fm.checkRange=true;
		fm.maxLength=64;
		fm.isMandatoryForCreation=false;
		fm.defaultValue="";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("deleted");
		fm.fieldType=4;
		fm.fieldAccessPolicy = 3;
		fm.defaultValue="false";
		cm.addFieldMetadata(fm);
		
	 	classNameToMetadataList.put("Partition", cm);
	}
	
}
