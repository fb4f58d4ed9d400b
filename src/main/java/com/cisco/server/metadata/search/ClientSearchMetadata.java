/*
 * Builds the saved-client-search description and registers it in the caller's map under
 * "ClientSearch". One ClassMetadata receives a fixed list of FieldMetadata entries. These are the
 * free-text search, then pairs of a searchBy flag and the value it filters on, then location,
 * time, state, CCX/E2E, NAC, EAP and security filters. The description is only put in the map
 * after every field is added, so anyone reading the map never sees a half-built entry.
 */
package com.cisco.server.metadata.search;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ClientSearchMetadata {
	
	/**
	 * The map is raw, so any key and value type is accepted; because put is a plain Map call, a
	 * second run replaces the earlier ClientSearch entry instead of adding another.
	 */
	public static void addMetadataToRepository (Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.search.ClientSearch";
		cm.superClassName = "com.cisco.server.managedobjects.common.SearchObject";
		cm.displayNameClassName = "Saved Client Search";
		cm.displayNameAttributeNames = new String[] { "searchName" };
		cm.generateStrutsCode = false;

		// A new FieldMetadata is made for every field, so settings such as defaultValue or
		// checkSize given to one entry never carry over into the next; fm just holds whichever
		// entry is being filled in.
		FieldMetadata fm = new FieldMetadata("searchType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		// Client Search
		fm = new FieldMetadata("searchText");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchIn");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		// Of the three free-text fields only searchIn has a default, "database"; searchType and
		// searchText start with whatever the constructor leaves.
		fm.defaultValue="database";
		cm.addFieldMetadata(fm);
		
		// advance search filters
		fm = new FieldMetadata("searchByRadioBand");
		// Advanced filters mostly come in pairs: a flag with fieldType 4 and a value field with
		// fieldType 3. For example, searchByRadioBand is followed by radioBand, which defaults to
		// "band_5".
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("radioBand");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "band_5";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchByProtocol");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("protocol");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("band5protocol");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("band2_4protocol");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchByVendor");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("vendor");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchBySsid");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ssid");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchByProfileName");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("profileName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("campus");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("building");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("outdoor");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("floor");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ap");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("switchIp");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("locationServerKey");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchDisassociatedClients");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("lastDetected");
		// Defaults are always written as strings here, even on fieldType 1 fields like
		// lastDetected and firstSeen, whose default is "0".
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("firstSeen");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);

		
		// Monitor Client Search specific
		fm = new FieldMetadata("clientState");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		// clientState starts at "allstates", while ccx and EEVersion below both start at
		// "notSupported".
		fm.defaultValue = "allstates";
		cm.addFieldMetadata(fm);
				
		// ccx filters
		fm = new FieldMetadata("ccx");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "notSupported";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("searchByCCX");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		// E2E filters
		fm = new FieldMetadata("searchByE2E");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("searchByController");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("EEVersion");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue="notSupported";
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("wcsAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		// wcsAddress and controllerIpForName are the only fields in this class with a size check,
		// each capped at maxLength 32.
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("controllerIpForName");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 32;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("wgbStatus");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = "0";
		cm.addFieldMetadata(fm);
		
		//NAC Filters
		fm = new FieldMetadata("searchByNacState");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("nacState");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		//EAP Type filters.
		fm = new FieldMetadata("searchByEapType");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("eapType");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("searchBySecurityType");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("policyType");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		// Integer.toString(-1) gives "-1", which is the shared default for all five security
		// fields from policyType through securityPolicyStatus.
		fm.defaultValue = Integer.toString(-1);
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("encryptionCypher");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = Integer.toString(-1);
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("webSecurity");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = Integer.toString(-1);
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("securityType");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = Integer.toString(-1);
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("securityPolicyStatus");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 2;
		fm.defaultValue = Integer.toString(-1);
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("isQuickSearch");
		fm.fieldType = 4;
		fm.fieldAccessPolicy = 2;
		// Unlike the interferer and sensor searches, isQuickSearch here is not marked transient.
		fm.defaultValue = "false";
		cm.addFieldMetadata(fm);
		
		// The short key "ClientSearch" differs from the full className set above, so lookups must
		// use this key.
		classNameToMetadataList.put("ClientSearch", cm);
	}
}
