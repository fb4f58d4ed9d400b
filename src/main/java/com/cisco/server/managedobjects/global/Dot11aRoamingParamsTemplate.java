package com.cisco.server.managedobjects.global;

import java.util.Collection;

public class Dot11aRoamingParamsTemplate extends Dot11aRoamingParamsTemplateCG {

	/**
	 * In mode 1, ENUM_ROAMING_MODE_DOT11A_DEFAULT_VALUES, the four custom values are removed from
	 * the collection the superclass returned, so only the mode remains among these fields.
	 */
	public Collection getFieldNames() {
		Collection<String> fields = super.getFieldNames();
		// Default roaming mode: the custom roaming values are not part of the template.
		if (getRoamingModeDot11a() == 1){
			fields.remove("minimumRSSIDot11a");
			fields.remove("roamingHysteresisDot11a");
			fields.remove("adaptiveScanThresholdDot11a");
			fields.remove("transitionTimeDot11a");
	     	
		}
		
    	return fields;
    }

}
