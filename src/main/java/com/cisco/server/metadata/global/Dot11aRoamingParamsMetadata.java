/*
 * Builds the metadata record for the 802.11a roaming parameters held on a device and stores it in
 * the map under "Dot11aRoamingParams". The record describes a TemplateInstance under a Switch
 * parent, flagged as a singleton in the device, keyed by deviceIpAddress and limited to a minimum
 * supported version. Each of its five fields also names a device MIB attribute with a type and an
 * access policy. That links every field to a device attribute name as well as to its own field
 * name.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11aRoamingParamsMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className="com.cisco.server.managedobjects.global.Dot11aRoamingParams";
        cm.superClassName="com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName="com.cisco.server.managedobjects.bridge.Switch";
        // Because the class is a singleton per device, the device IP address alone identifies its
        // one instance.
        cm.isSingletonClassInDevice=true;
        cm.keyAttributeNames=new String[] { "deviceIpAddress" };
        cm.supportedSinceVersion="4.0.113.0";
        cm.helpTag="wcs_configure_controllers_ipaddr_80211an_roamingparameters";
        cm.displayNameClassName="Dot11a Roaming Params";
        // Codes 1 (Default values) and 2 (Custom values) apply here, with a default of 1. The
        // template class uses a 0 to 2 range with a default of 0 for the same field name, so the
        // two records do not share numbering.
        FieldMetadata roamingParamsDot11aFM1=new FieldMetadata("roamingModeDot11a");
	roamingParamsDot11aFM1.fieldType=1;
	roamingParamsDot11aFM1.fieldSubType=1;
        roamingParamsDot11aFM1.validEnums=new int[] {1,2};
        roamingParamsDot11aFM1.enumStrings=new String[] { "Default values", "Custom values" };
	roamingParamsDot11aFM1.fieldAccessPolicy=2;
	roamingParamsDot11aFM1.defaultValue="1";
        roamingParamsDot11aFM1.checkRange=true;
	roamingParamsDot11aFM1.minValue=1;
	roamingParamsDot11aFM1.maxValue=3;
	roamingParamsDot11aFM1.deviceMibAttributeName="clcrDot11aMode";
	roamingParamsDot11aFM1.deviceMibAttributeType=1;
	roamingParamsDot11aFM1.deviceMibAttributeAccessPolicy=4;
	cm.addFieldMetadata(roamingParamsDot11aFM1);
        // The signal ranges are negative: -90 to -80 with a default of -85 here, and -77 to -70
        // with a default of -72 for the scan threshold. Hysteresis runs from 2 to 4 with a default
        // of 2.
        FieldMetadata roamingParamsFM2=new FieldMetadata("minimumRSSIDot11a");
	roamingParamsFM2.fieldType=1;
	roamingParamsFM2.fieldAccessPolicy=2;
	roamingParamsFM2.defaultValue="-85";
        roamingParamsFM2.checkRange=true;
	roamingParamsFM2.minValue=-90;
	roamingParamsFM2.maxValue=-80;
	roamingParamsFM2.deviceMibAttributeName="clcrDot11aMinRssi";
	roamingParamsFM2.deviceMibAttributeType=1;
	roamingParamsFM2.deviceMibAttributeAccessPolicy=4;
	cm.addFieldMetadata(roamingParamsFM2);
        FieldMetadata roamingParamsFM3=new FieldMetadata("roamingHysteresisDot11a");
	roamingParamsFM3.fieldType=1;
	roamingParamsFM3.fieldAccessPolicy=2;
	roamingParamsFM3.defaultValue="2";
        roamingParamsFM3.checkRange=true;
	roamingParamsFM3.minValue=2;
	roamingParamsFM3.maxValue=4;
	roamingParamsFM3.deviceMibAttributeName="clcrDot11aHysteresis";
	roamingParamsFM3.deviceMibAttributeType=1;
	roamingParamsFM3.deviceMibAttributeAccessPolicy=4;
	cm.addFieldMetadata(roamingParamsFM3);
        FieldMetadata roamingParamsFM4=new FieldMetadata("adaptiveScanThresholdDot11a");
	roamingParamsFM4.fieldType=1;
	roamingParamsFM4.fieldAccessPolicy=2;
	roamingParamsFM4.defaultValue="-72";
        roamingParamsFM4.checkRange=true;
	roamingParamsFM4.minValue=-77;
	roamingParamsFM4.maxValue=-70;
	roamingParamsFM4.deviceMibAttributeName="clcrDot11aAdaptiveScanThreshold";
	roamingParamsFM4.deviceMibAttributeType=1;
	roamingParamsFM4.deviceMibAttributeAccessPolicy=4;
	cm.addFieldMetadata(roamingParamsFM4);
        // This field carries only its MIB mapping, with no range check and no default.
        FieldMetadata roamingParamsFM5=new FieldMetadata("transitionTimeDot11a");
	roamingParamsFM5.fieldType=1;
	roamingParamsFM5.fieldAccessPolicy=2;
	roamingParamsFM5.deviceMibAttributeName="clcrDot11aTransitionTime";
	roamingParamsFM5.deviceMibAttributeType=1;
	roamingParamsFM5.deviceMibAttributeAccessPolicy=4;
	cm.addFieldMetadata(roamingParamsFM5);
        // The short name is the map key, while the full class name stays in cm.className.
        classNameToMetadataList.put("Dot11aRoamingParams", cm);
    }
}
