/*
 * Describes the device-side Dot11aVoiceQos class and stores it in the caller's map: a singleton
 * TemplateInstance under Switch, keyed by deviceIpAddress. Each of its six fields carries a MIB
 * attribute name, a type code and access code 4 alongside its server-side settings. Two fields,
 * voiceCtrl and isExpeditedBandwidthEnabled, also set their own supportedSinceVersion on top of
 * the class-level one.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11aVoiceQosMetadata {
	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.Dot11aVoiceQos";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
		cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
		cm.isSingletonClassInDevice = true;
		cm.keyAttributeNames = new String[]{"deviceIpAddress"};
		cm.supportedSinceVersion = "4.0.121.0";
		cm.helpTag = "wcs_configure_controllers_ipaddr_80211an_voiceparameters";
		cm.displayNameClassName = "Dot11a Voice QOS";
		
		FieldMetadata fm;
		// Unlike the video class, admCtrlSupport here sets no defaultValue.
		fm = new FieldMetadata("admCtrlSupport");
		fm.fieldType = 4;
		fm.fieldAccessPolicy= 2;
		
		//SNMP mapping
		fm.deviceMibAttributeName = "cLQd11aVoiceAdmCtrlSupport";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("maxAdmBandwidth");
		fm.fieldType = 1;
		fm.fieldAccessPolicy= 2;
		fm.checkRange = true;
		// maxAdmBandwidth is bounded 40..85 rather than starting at zero, and its default 75 lies
		// inside that range.
		fm.minValue = 40;
		fm.maxValue = 85;
		fm.defaultValue = "75";
		
		//SNMP mapping
		fm.deviceMibAttributeName = "cLQd11aVoiceMaxAdmBandwidth";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 4;		
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("reservedRoamBandwidth");
		fm.fieldType = 1;
		fm.fieldAccessPolicy= 2;
		fm.checkRange = true;
		fm.minValue = 0;
		fm.maxValue = 25;
		fm.defaultValue = "6";
		//SNMP mapping
		fm.deviceMibAttributeName = "cLQd11aVoiceMaxRoamBandwidth";
		fm.deviceMibAttributeType = 3;
		fm.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("voiceCtrl");
		fm.fieldType = 1;
		fm.fieldSubType = 1;
		// validEnums is listed in descending order and pairs with enumStrings by position: 2 is
		// "Static" and 1 is "Load-based", so the default "1" selects Load-based.
		fm.validEnums = new int[]{2, 1};
		fm.enumStrings = new String[]{"Static","Load-based"};
		fm.defaultValue = "1";
		fm.isRepresentedByCheckbox = true;
		fm.fieldAccessPolicy= 2;
		
		//SNMP mapping
		fm.deviceMibAttributeName = "cLQd11aVoiceCtrl";
		fm.deviceMibAttributeType = 1;
		fm.deviceMibAttributeAccessPolicy = 4;
		fm.supportedSinceVersion = "4.1.61.0";
		cm.addFieldMetadata(fm);
		
		// This field uses its own variable, dot11a, instead of fm, but it is configured and added
		// the same way. Its MIB name uses a different prefix from the cLQd11a attributes.
		FieldMetadata dot11a = new FieldMetadata("isTrafficStreamMetricEnabled");
		dot11a.fieldType = 4;
		dot11a.fieldAccessPolicy= 2;
		//SNMP mapping
		dot11a.deviceMibAttributeName = "cLTsmDot11aConfig";
		dot11a.deviceMibAttributeType = 10;
		dot11a.deviceMibAttributeAccessPolicy = 4;
		cm.addFieldMetadata(dot11a);
		
		fm = new FieldMetadata("isExpeditedBandwidthEnabled");
		fm.fieldType = 4;
		fm.isRepresentedByCheckbox=true;
		fm.fieldAccessPolicy = 2;
		//SNMP mapping
		fm.deviceMibAttributeName = "cLQd11aExpeditedBw";
		fm.deviceMibAttributeType = 10;
		fm.deviceMibAttributeAccessPolicy = 4;
		fm.supportedSinceVersion = "4.1.132.0";
		cm.addFieldMetadata(fm);
		
				
		classNameToMetadataList.put("Dot11aVoiceQos", cm);
	}
}
