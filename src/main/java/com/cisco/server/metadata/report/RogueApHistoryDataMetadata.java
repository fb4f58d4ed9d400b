/*
 * Builds the storage and display description of the RogueApHistoryData managed object and puts it
 * in the caller's map under the short name "RogueApHistoryData". One ClassMetadata first takes the
 * class-level settings: superclass, partition mask flag, four named indexes, event-time attribute
 * and retention defaults. It then takes one FieldMetadata per attribute, each set up in full
 * before addFieldMetadata receives it. The caller owns the map, and calling this again replaces
 * the earlier entry under the same key, as Map.put does.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class RogueApHistoryDataMetadata {
	public RogueApHistoryDataMetadata() {
	}

	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.RogueApHistoryData";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.hasPartitionMask = true;
		// ROGUE_IDX_1 and ROGUE_IDX_3 both begin with eventTime followed by rogueMacAddr. Every
		// column named in the four indexes is also registered as a field below, so renaming a
		// field means changing these arrays as well.
		String[] andorIdx1 = { "eventTime", "category", "rogueMacAddr" };
		cm.addIndex("ROGUE_IDX_1", andorIdx1);
		String[] andorIdx2 = { "lradMacAddr" };
		cm.addIndex("ROGUE_IDX_2", andorIdx2);
		String[] andorIdx3 = { "eventTime", "rogueMacAddr" };
		cm.addIndex("ROGUE_IDX_3", andorIdx3);
		String[] andorIdx4 = { "devIpAddress" };
		cm.addIndex("ROGUE_IDX_4", andorIdx4);
		// This names the same attribute as the first FieldMetadata below, so the two strings
		// change together; the 30-day and 2,000,000-row defaults are set on the same object.
		cm.eventTimeAttrName = "eventTime";
		cm.defaultKeepForDays = 30;
		cm.defaultMaxRows = 2000000;
		
		// fm is reused. Each new FieldMetadata assignment starts a fresh object, so the settings
		// that follow apply only to that field and never to one already added.
		FieldMetadata fm = new FieldMetadata("eventTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("createTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("severity");
		fm.fieldType = 1;
		fm.defaultValue = "5";
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("lradMacAddr");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("devIpAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		// lradSlotId, numOfDetectingAps and rogueMacAddr set no fieldAccessPolicy, so they keep
		// whatever value FieldMetadata gives by default.
		fm = new FieldMetadata("lradSlotId");
		fm.fieldType = 1;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("detectingLradName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("rssi");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("numOfDetectingAps");
		fm.fieldType = 1;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("message");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("rogueMacAddr");
		fm.fieldType = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("category");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("onNetwork");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// validEnums and enumStrings pair by position, so both arrays need the same length; here 0
		// shows as "No" and 1 as "Yes".
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "No", "Yes" };
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("state");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// Thirteen codes, 0 to 12, each matched to the label at the same index; for example 6
		// pairs with "Contained" and 12 with "Wire Contained".
		fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
		fm.enumStrings = new String[] { "Initializing", "Pending", "Alert", "Airespace AP", "Internal", "External", "Contained", "Threat", "Contained Pending", "Known Contained","Trusted Missing", "Removed", "Wire Contained" };
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("containmentLevel");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1, 2, 3, 4 };
		fm.enumStrings = new String[] { "Unassigned", "Level 1", "Level 2", "Level 3", "Level 4" };
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("ssId");
		fm.fieldType = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("channelNumber");
		fm.fieldType = 1;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("on80211A");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "No", "Yes" };
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("on80211B");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] { 0, 1 };
		fm.enumStrings = new String[] { "No", "Yes" };
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("totalRogueClients");
		fm.fieldType = 1;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("classificationType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// These codes start at 1, not 0, so a code and its array index differ. The default "2"
		// sits at index 1 and pairs with "Malicious".
		fm.validEnums = new int[] { 1, 2, 3};
		fm.defaultValue = "2";
		fm.enumStrings = new String[] { "Friendly", "Malicious", "Unclassified" };
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("sptStatus");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] {0,1,2,3 };
		fm.enumStrings = new String[] { "Not Traced", "On Network", "Off Network","Wire Contained"};
		// The default is a string holding a code; "0" is at index 0 and pairs with "Not Traced".
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("traceStatusSummaryMsg");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
	
		// The map receives cm only here, after every index and field has been added to it.
		classNameToMetadataList.put("RogueApHistoryData",
				cm);
	}
}
