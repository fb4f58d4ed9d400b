/*
 * Describes the RogueApTrendData managed object and registers it in the caller's map under
 * "RogueApTrendData". Unlike the history description, it sets no partition mask, indexes or
 * retention defaults. Rows are identified instead by a four-part key, and every field is given
 * access policy 3.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class RogueApTrendDataMetadata {
	public RogueApTrendDataMetadata() {
	}

	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.RogueApTrendData";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.hasPartitionMask = false;
		// Each of the four key names matches a field registered below. eventTime also serves as
		// the event-time attribute, so a rename has to reach all three places.
		cm.keyAttributeNames = new String [] {"rogueMacAddr" ,"lradMacAddr" ,"lradSlotId" ,"eventTime" };
		cm.helpTag ="wcs_monitor_security_rogue_aps";
		cm.eventTimeAttrName = "eventTime";

		FieldMetadata fm = new FieldMetadata("eventTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("rogueMacAddr");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("lradMacAddr");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("lradSlotId");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("detectingLradName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("lradIfType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// The codes skip 3. Pairing by position gives 1 with "802.11b", 2 with "802.11a" and 4
		// with "UWB", so adding a code means inserting its label at the same index.
		fm.validEnums = new int[] { 1, 2, 4 };
		fm.enumStrings = new String[] { "802.11b", "802.11a","UWB"};
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("channel");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("rssi");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("snr");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("location");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("xcoordinate");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("ycoordinate");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		classNameToMetadataList.put("RogueApTrendData",
				cm);
	}
}
