/*
 * Describes the device-side Dot11aVideoQos class and stores it in the caller's map: a
 * TemplateInstance whose parent is Switch, held once per device and keyed by deviceIpAddress. Each
 * of its three fields pairs a server-side type, access code and default with a MIB attribute name,
 * type code and access code. The two numeric fields add a 0..100 range check.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11aVideoQosMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11aVideoQos";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
		cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
		cm.isSingletonClassInDevice = true;
		cm.keyAttributeNames = new String[]{"deviceIpAddress"};
		cm.supportedSinceVersion = "4.0.121.0";
		cm.helpTag = "wcs_configure_controllers_ipaddr_80211an_videoparameters";
		cm.displayNameClassName = "Dot11a Video QOS";
		
		FieldMetadata fm;
		// fm is reused for every field. All settings for one field are made before its
		// addFieldMetadata call, and fm is then pointed at a new FieldMetadata.
		fm = new FieldMetadata("admCtrlSupport");
		fm.fieldType = 4;
		fm.fieldAccessPolicy= 2;
		fm.defaultValue = "true";
		
		//SNMP mapping
		fm.deviceMibAttributeName = "cLQd11aVideoAdmCtrlSupport";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("maxAdmBandwidth");
		fm.fieldType = 1;
		fm.fieldAccessPolicy= 2;
		fm.checkRange = true;
		fm.minValue = 0;
		fm.maxValue = 100;
		fm.defaultValue = "0";
		
		//SNMP mapping
		fm.deviceMibAttributeName = "cLQd11aVideoMaxAdmBandwidth";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("reservedRoamBandwidth");
		fm.fieldType = 1;
		fm.fieldAccessPolicy= 2;
		fm.checkRange = true;
		fm.minValue = 0;
		fm.maxValue = 100;
		fm.defaultValue = "0";
		//SNMP mapping
		fm.deviceMibAttributeName = "cLQd11aVideoMaxRoamBandwidth";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		
		classNameToMetadataList.put("Dot11aVideoQos", cm);
	}
}
