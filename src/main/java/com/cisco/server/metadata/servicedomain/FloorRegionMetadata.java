/*
 * Registers the schema description for the floor-region managed object class in a shared
 * name-to-metadata map. The one static method builds a ClassMetadata and fills in its class,
 * superclass and parent-class names and help tag. It then creates one FieldMetadata per attribute,
 * sets its type code, access policy and any default or enumeration, and attaches it with
 * addFieldMetadata. Enumerated fields carry two parallel arrays: validEnums holds the stored codes
 * and enumStrings holds the label at the same index. The finished object goes into the caller's
 * map under the short key "FloorRegion", so the map must be mutable, and a second call replaces
 * the earlier entry.
 */
package com.cisco.server.metadata.servicedomain;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class FloorRegionMetadata
{
	/**
	 * The caller supplies the repository map, and this method only writes to it, with one put at
	 * the end. The parent class name points at ServiceDomain, which ServiceDomainMetadata
	 * registers under its own key in the same kind of map.
	 */
	public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList)
	{
		ClassMetadata	cm								=	new ClassMetadata();

		cm.className				=	"com.cisco.server.managedobjects.servicedomain.FloorRegion";
		cm.superClassName			=	"com.cisco.server.managedobjects.common.ManagedObject";
		cm.parentClassName			=	"com.cisco.server.managedobjects.servicedomain.ServiceDomain";
		cm.helpTag					=	"wcs_monitor_maps_building_floor_area";

		// Each attribute gets a fresh FieldMetadata, so no setting from the previous attribute
		// carries over even though the variable fm is reused. The name passed to the constructor,
		// not the variable, identifies the field.
		FieldMetadata	fm				=	new FieldMetadata("regionName");
		fm.fieldType					=	3;
		fm.fieldAccessPolicy			=	2;		
		cm.addFieldMetadata(fm);

		fm								=	new FieldMetadata("protocol");
		fm.fieldType					=	1;
		fm.fieldSubType					=	1;
		// validEnums and enumStrings must stay the same length and in the same order. Code 0 pairs
		// with the 802.11a/n label, 1 with 802.11b/g/n, and 2 with the combined label.
		int	emsgVals[]					=	new int[3];
		emsgVals[0]						=	0;
		emsgVals[1]						=	1;
		emsgVals[2]						=	2;
		fm.validEnums					=	emsgVals;
		String[]	egmsgStrings		=	new String[3];
		egmsgStrings[0]					=	"802.11a/n";
		egmsgStrings[1]					=	"802.11b/g/n";
		egmsgStrings[2]					=	"802.11a/n And 802.11b/g/n";
		fm.enumStrings					=	egmsgStrings;
		fm.fieldAccessPolicy			=	2;
		// The default is the code written as text, not an array index. Here "2" matches
		// validEnums[2], which selects the combined-band label.
		fm.defaultValue 	            = "2";		
		cm.addFieldMetadata(fm);

		// Same two-array pattern as protocol, with codes 0 and 1 for Coverage and Capacity. Unlike
		// protocol, no defaultValue is assigned here.
		fm								=	new FieldMetadata("deployType");
		fm.fieldType					=	1;
		fm.fieldSubType					=	1;
		int	emsgVals2[]					=	new int[2];
		emsgVals2[0]					=	0;
		emsgVals2[1]					=	1;		
		fm.validEnums					=	emsgVals2;
		String[]	egmsgStrings2		=	new String[2];
		egmsgStrings2[0]				=	"Coverage";
		egmsgStrings2[1]				=	"Capacity";
		fm.enumStrings					=	egmsgStrings2;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);

		fm								=	new FieldMetadata("dot11aRate");
		fm.fieldType					=	1;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);

		fm								=	new FieldMetadata("dot11bRate");
		fm.fieldType					=	1;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);
		
		//Custom coverage area override status
		fm								=	new FieldMetadata("apCoverageAreaOverride");
		fm.fieldType					=	4;
		fm.fieldAccessPolicy			=	2;
		fm.defaultValue 	            = "false";	
		cm.addFieldMetadata(fm);

		//Custom coverage area for computing AP count
		fm								=	new FieldMetadata("apCoverageArea");
		fm.fieldType					=	5;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);		

		fm								=	new FieldMetadata("xlocation");
		fm.fieldType					=	5;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);

		fm								=	new FieldMetadata("ylocation");
		fm.fieldType					=	5;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);

		fm								=	new FieldMetadata("width");
		fm.fieldType					=	5;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);

		fm								=	new FieldMetadata("length");
		fm.fieldType					=	5;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);

		// totalUsers and utlization get defaults of 100 and 10. The other numeric sizing fields
		// (dot11aRate, dot11bRate, totalAps and the by-coverage and by-capacity counts) are given
		// no default.
		fm								=	new FieldMetadata("totalUsers");
		fm.fieldType					=	1;
		fm.fieldAccessPolicy			=	2;
		fm.defaultValue 	            = "100";       
		cm.addFieldMetadata(fm);

		fm								=	new FieldMetadata("utlization");
		fm.fieldType					=	1;
		fm.fieldAccessPolicy			=	2;
		fm.defaultValue                 =   "10";
		cm.addFieldMetadata(fm);
		
		fm								=	new FieldMetadata("totalAps");
		fm.fieldType					=	1;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);	
		
		//Total APs needed for coverage
		fm								=	new FieldMetadata("totalApsByCoverage");
		fm.fieldType					=	1;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);
		
		// Total APs needed for capacity
		fm								=	new FieldMetadata("totalApsByCapacity");
		fm.fieldType					=	1;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);
		
		// Timestamp of the last auto-placement for the area
		fm								=	new FieldMetadata("lastAutoplacementTime");
		fm.fieldType					=	2;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);
		
		// advanced mode flag
		fm								=   new FieldMetadata("advancedModeEnabled");
		fm.fieldType					=   4;
		fm.fieldAccessPolicy			=   2;
		fm.defaultValue                 =   "false";
		cm.addFieldMetadata(fm);

		/**
		 * Default Access Point Template settings
		 */
		fm								=	new FieldMetadata("apType");
		fm.fieldType					=	1;
		fm.fieldSubType					=	1;
		// These codes are not contiguous, because 3, 4 and 15 are absent, so a code's position
		// differs from its value: for example, code 16 sits at index 12. apTypeStrings is sized
		// from customAPTypes.length, so adding a code means growing the int array and filling the
		// matching label slot at the same index.
		int	customAPTypes[]				=	new int[13];
		customAPTypes[0]				=	1;
		customAPTypes[1]				=	2;
		customAPTypes[2]				=	5;
        customAPTypes[3]              	=   6;
        customAPTypes[4]              	=   7;
        customAPTypes[5]              	=   8;
        customAPTypes[6]              	=   9;
        customAPTypes[7]              	=   10;
		customAPTypes[8]				=	11;
		customAPTypes[9]				=	12;
		customAPTypes[10]				=	13;
		customAPTypes[11]				=	14;
		customAPTypes[12]				=	16;
		fm.validEnums					=	customAPTypes;
		String[] apTypeStrings			=   new String[ customAPTypes.length ];
		apTypeStrings[0]				=   "AP 1000";
		apTypeStrings[1]				=   "AP 1030";
		apTypeStrings[2]				=	"AP 1100";
		apTypeStrings[3]              	=   "AP 1130";
		apTypeStrings[4]              	=   "AP 1240";
		apTypeStrings[5]              	=   "AP 1200";
        apTypeStrings[6]              	=   "AP 1310";
        apTypeStrings[7]              	=   "AP 1500";
		apTypeStrings[8]				=	"AP 1250";
		apTypeStrings[9]				=   "AP 1505";
		apTypeStrings[10]				=   "AP 3201";
		apTypeStrings[11]				=   "AP 1520";
		apTypeStrings[12]				=   "AP 1140";
		fm.enumStrings					=	apTypeStrings;
		fm.fieldAccessPolicy			=	2;
		// Default "1" is the code stored at validEnums[0], so it selects the label at index 0, not
		// the one at index 1.
		fm.defaultValue					=	"1";
		cm.addFieldMetadata(fm);
		
        // Both antenna fields take the same free-text default. Since neither sets validEnums, the
        // default is a literal value rather than a code into a list.
        fm              =   new FieldMetadata("dot11aAntenna");
        fm.fieldType        =   3;
        fm.fieldAccessPolicy    =   2;
        fm.defaultValue                 =   "AIR-ANT1000";
        cm.addFieldMetadata(fm);
        
        fm              =   new FieldMetadata("dot11bAntenna");
        fm.fieldType        =   3;
        fm.fieldAccessPolicy    =   2;
        fm.defaultValue                 =   "AIR-ANT1000";
        cm.addFieldMetadata(fm);		

		/**
		  * Optimize Area Placement Options
		  */
		
		//data mode
		fm								=   new FieldMetadata("dataModeEnabled");
		fm.fieldType					=   4;
		fm.fieldAccessPolicy			=   2;
		fm.defaultValue                 =   "true";
		cm.addFieldMetadata(fm);
		
		//data safety margin
		fm 								= new FieldMetadata("dataSafetyMargin");
		fm.fieldType					= 1;
		fm.fieldSubType					= 1; 
		// The array initializers give the same result as the element-by-element style above, with
		// the three codes lining up with the three labels by index. No default is set for this
		// margin.
		int	emDataValues[]				= { 0, 1, 2 };
		fm.validEnums					=  emDataValues;
		String[] emDataStrings			= { "aggressive",  "safe",  "very_safe" };
		fm.enumStrings					=   emDataStrings;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);
		
		//voice mode
		fm								=   new FieldMetadata("voiceModeEnabled");
		fm.fieldType					=   4;
		fm.fieldAccessPolicy			=   2;
		fm.defaultValue                 =   "false";
		cm.addFieldMetadata(fm);	
	
		//voice safety margin
		fm 								= new FieldMetadata("voiceSafetyMargin");
		fm.fieldType					= 1;
		fm.fieldSubType					= 1; 
		// The voice margin adds a fourth code, 3, beyond the data margin's three. Its label is the
		// last entry of emVoiceStrings, so both arrays grow together.
		int	emVoiceValues[]				= { 0, 1, 2, 3 };
		fm.validEnums					=  emVoiceValues;
		String[] emVoiceStrings			= { "aggressive",  "safe",  "very_safe", "7920_enabled"};
		fm.enumStrings					=   emVoiceStrings;
		fm.fieldAccessPolicy			=	2;
		cm.addFieldMetadata(fm);
	
		//location mode
		fm								=   new FieldMetadata("locationModeEnabled");
		fm.fieldType					=   4;
		fm.fieldAccessPolicy			=   2;
		fm.defaultValue                 =   "false";
		cm.addFieldMetadata(fm);		
		
		//location monitor mode
		fm								=   new FieldMetadata("locationMonitorModeEnabled");
		fm.fieldType					=   4;
		fm.fieldAccessPolicy			=   2;
		fm.defaultValue                 =   "false";
		cm.addFieldMetadata(fm);			
		
		//demand mode
		fm								=   new FieldMetadata("demandModeEnabled");
		fm.fieldType					=   4;
		fm.fieldAccessPolicy			=   2;
		fm.defaultValue                 =   "false";
		cm.addFieldMetadata(fm);				
		
		//use perimeter
		fm								=   new FieldMetadata("usePerimeter");
		fm.fieldType					=   4;
		fm.fieldAccessPolicy			=   2;
		fm.defaultValue                 =   "false";
		cm.addFieldMetadata(fm);			
		
		//optimize high throughput
		fm								=	new FieldMetadata("optimizeHighThroughput");
		// A two-code enumeration flagged isRepresentedByCheckbox, where code 0 pairs with
		// "Disable" and 1 with "Enable". The default "0" therefore selects Disable. dot11nSupport
		// below repeats the same pattern with the same default.
		fm.fieldType					=	1;
		fm.fieldSubType					=	1; 
		fm.fieldAccessPolicy			=   2;
		int	highThroughputVals[]		=	new int[2];
		highThroughputVals[0]			=	0;
		highThroughputVals[1]			=	1;		
		fm.validEnums					=	highThroughputVals;
		String[]	egHighThroughputStrings		=	new String[2];
		egHighThroughputStrings[0]		=	"Disable";
		egHighThroughputStrings[1]		=	"Enable";
		fm.enumStrings					=	egHighThroughputStrings;
		fm.defaultValue 	            =	"0";		
		fm.isRepresentedByCheckbox		=	true;
		cm.addFieldMetadata(fm);			
		
		fm								=	new FieldMetadata("dot11nSupport");
		fm.fieldType					=	1;
		fm.fieldSubType					=	1;
		fm.fieldAccessPolicy			=   2;
		int	dot11nSupportVals[]			=	new int[2];
		dot11nSupportVals[0]		    =	0;
		dot11nSupportVals[1]			=	1;		
		fm.validEnums					=	dot11nSupportVals;
		String[]	dot11nSupportStrings		=	new String[2];
		dot11nSupportStrings[0]			=	"Disable";
		dot11nSupportStrings[1]			=	"Enable";
		fm.enumStrings					=	dot11nSupportStrings;
		fm.defaultValue 	            =	"0";
		fm.isRepresentedByCheckbox		=	true;
		cm.addFieldMetadata(fm);					

		// Stored under the short name rather than cm.className. Map.put replaces any entry already
		// under this key, so the map keeps only the last registration.
		classNameToMetadataList.put("FloorRegion", cm);
	}	
}
