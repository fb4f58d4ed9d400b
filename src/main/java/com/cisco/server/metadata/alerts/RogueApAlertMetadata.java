/*
 * Builds and registers the ClassMetadata for the rogue AP alert class, a table-per-class subtype
 * of NmsLradAlert. addRogueApFields attaches the shared rogue fields: MAC, type, network and state
 * enums, radio bit flags, classification and trace status. addMetadataToRepository then appends
 * five location and signal fields and stores the result under "RogueApAlert". Each enum field
 * keeps its validEnums and enumStrings arrays the same length and in the same order.
 */
package com.cisco.server.metadata.alerts;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class RogueApAlertMetadata  {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.alerts.RogueApAlert";
		cm.superClassName = "com.cisco.server.managedobjects.alerts.NmsLradAlert";
		cm.useTablePerClassModel = true;
        cm.helpTag = "wcs_monitor_rogue_ap_alarms";

		// The shared rogue fields come first, then the five alert-only fields below.
		// addRogueApFields is public and accepts any ClassMetadata, so the shared set can be
		// applied without these extras.
		addRogueApFields(cm);
	
		FieldMetadata  numOfDetectingAps = new FieldMetadata("numOfDetectingAps");
		numOfDetectingAps.fieldType = 1;
		cm.addFieldMetadata(numOfDetectingAps);
	
	    FieldMetadata  location = new FieldMetadata("location");
		location.fieldType = 3;
		cm.addFieldMetadata(location);
		
		FieldMetadata  XCoordinate = new FieldMetadata("XCoordinate");
		XCoordinate.fieldType = 1;
		cm.addFieldMetadata(XCoordinate);
		
		FieldMetadata  YCoordinate= new FieldMetadata("YCoordinate");
		YCoordinate.fieldType = 1;
		cm.addFieldMetadata(YCoordinate);
		
		FieldMetadata  rssi= new FieldMetadata("rssi");
		rssi.fieldType = 1;
		cm.addFieldMetadata(rssi);
		
		// The key is the short class name, while cm.className holds the fully qualified one.
		classNameToMetadataList.put("RogueApAlert", cm);
	}
	
	/**
	 * Adds the rogue fields to the given descriptor in a fixed order. It does not register the
	 * descriptor; the caller must do that.
	 */
	public static void addRogueApFields(ClassMetadata cm) {

		FieldMetadata rogueApMacAddr = new FieldMetadata("rogueApMacAddr");
		rogueApMacAddr.fieldType = 3;
		cm.addFieldMetadata(rogueApMacAddr);

		FieldMetadata rogueApType = new FieldMetadata("rogueApType");
		rogueApType.fieldType = 1; 
		rogueApType.fieldSubType = 1;
		// Code 0 is listed alongside "AP" and code 1 alongside "AD_HOC". Extend both arrays
		// together.
		rogueApType.validEnums = new int[]{0,1};
		rogueApType.enumStrings = new String[]{"AP","AD_HOC"};		
		cm.addFieldMetadata(rogueApType);
		
		FieldMetadata onNetwork = new FieldMetadata("onNetwork");
		onNetwork.fieldType = 1;
		onNetwork.fieldSubType = 1;
		onNetwork.validEnums = new int[]{0,1};
		onNetwork.enumStrings = new String[]{"No","Yes"};
		cm.addFieldMetadata(onNetwork);

		FieldMetadata state = new FieldMetadata("state");
		state.fieldType = 1;
		state.fieldSubType = 1;
		// Thirteen codes, 0 through 12, with thirteen labels in the same order. A new state needs
		// an entry in both arrays.
		state.validEnums = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12};    	
		state.enumStrings = new String[]{"Initializing","Pending",
				"Alert","Airespace AP","Known",
				"Acknowledged","Contained","Threat",
				"Contained Pending","Known Contained",
				"Trusted Missing","Removed",
				"Wire Contained"};		
		cm.addFieldMetadata(state);
				
		FieldMetadata level = new FieldMetadata("containmentLevel");
		level.fieldType = 1;
		level.fieldSubType = 1;
		level.validEnums = new int[]{0,1,2,3,4};    	
		level.enumStrings = new String[]{"Unassigned","Level 1",
				"Level 2","Level 3",
				"Level 4"};		
		cm.addFieldMetadata(level);
		
		FieldMetadata ssId = new FieldMetadata("ssId");
		ssId.fieldType = 3;
		cm.addFieldMetadata(ssId);

		FieldMetadata channelNumber = new FieldMetadata("channelNumber");
		channelNumber.fieldType = 1;
		cm.addFieldMetadata(channelNumber);

		FieldMetadata onA = new FieldMetadata("on80211A");
		onA.fieldType = 1;
		onA.fieldSubType = 1;
		onA.validEnums = new int[]{0,1};
		onA.enumStrings = new String[]{"No","Yes"};
		cm.addFieldMetadata(onA);
		
		FieldMetadata onB = new FieldMetadata("on80211B");
		onB.fieldType = 1;
		onB.fieldSubType = 1;
		onB.validEnums = new int[]{0,1};
		onB.enumStrings = new String[]{"No","Yes"};
		cm.addFieldMetadata(onB);
		
		FieldMetadata fm = new FieldMetadata("detectingAPRadioType");
		fm.fieldType = 7;
		fm.fieldSubType = 5;
		// This field has no validEnums. It lists five bitNames in a fixed order instead.
		fm.bitNames = new String[] {"dot11b", "dot11a", "dot11g", "dot11n24", "dot11n5"};
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		FieldMetadata totalRogueClients = new FieldMetadata("totalRogueClients");
		totalRogueClients.fieldType = 1;
		cm.addFieldMetadata(totalRogueClients);
		
		fm = new  FieldMetadata("classificationType");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// These codes start at 1, not 0. The default is the string "2", the second code, listed
		// alongside "Malicious".
		fm.validEnums = new int[] {1, 2, 3};
		fm.defaultValue = "2";
		fm.enumStrings = new String [] {"Friendly", "Malicious", "Unclassified"}; 
		cm.addFieldMetadata(fm);


		fm = new FieldMetadata("sptStatus" );
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		fm.validEnums = new int[] {0, 1, 2, 3, 4};
		fm.enumStrings = new String[] {"Not Traced", 
				"On Network", "Off Network", "Wire Contained", "Failed"};
		// The default string "0" is the first code, listed alongside "Not Traced".
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);
	}
}
