/*
 * Builds the template-side metadata for 802.11a roaming parameters and stores it under
 * "Dot11aRoamingParamsTemplate". It describes a TemplateObject keyed by templateName and tied to
 * the device roaming-params class through a TemplateAssociationMetadata. Its five fields match the
 * device record's by name. Apart from the mode field they also match by range and default, but
 * they carry templateComplianceAttribute instead of MIB attribute mappings.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11aRoamingParamsTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className="com.cisco.server.managedobjects.global.Dot11aRoamingParamsTemplate";
        cm.superClassName="com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames=new String[] { "templateName" };
        cm.templateNamePrefix="802.11a_ROAM_PARAMS";
        cm.helpTag="wcs_configure_controller_templates_80211an_roaming";
        // The association is given the device class name, the same class described by the
        // Dot11aRoamingParams record in this package.
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11aRoamingParams");
        cm.addAssociationMetadata(am);
        // The mode field here is a plain range of 0 to 2 with a default of 0 and no enum codes or
        // labels, unlike the device record's codes 1 and 2.
        FieldMetadata roamingParamsDot11aFM1=new FieldMetadata("roamingModeDot11a");
	roamingParamsDot11aFM1.fieldType=1;
	roamingParamsDot11aFM1.fieldAccessPolicy=2;
	roamingParamsDot11aFM1.defaultValue="0";
        roamingParamsDot11aFM1.checkRange=true;
	roamingParamsDot11aFM1.minValue=0;
	roamingParamsDot11aFM1.maxValue=2;
	roamingParamsDot11aFM1.templateComplianceAttribute=true;
	cm.addFieldMetadata(roamingParamsDot11aFM1);
        FieldMetadata roamingParamsFM2=new FieldMetadata("minimumRSSIDot11a");
	roamingParamsFM2.fieldType=1;
	roamingParamsFM2.fieldAccessPolicy=2;
	roamingParamsFM2.defaultValue="-85";
        roamingParamsFM2.checkRange=true;
	roamingParamsFM2.minValue=-90;
	roamingParamsFM2.maxValue=-80;
	roamingParamsFM2.templateComplianceAttribute=true;
	cm.addFieldMetadata(roamingParamsFM2);
        FieldMetadata roamingParamsFM3=new FieldMetadata("roamingHysteresisDot11a");
	roamingParamsFM3.fieldType=1;
	roamingParamsFM3.fieldAccessPolicy=2;
	roamingParamsFM3.defaultValue="2";
        roamingParamsFM3.checkRange=true;
	roamingParamsFM3.minValue=2;
	roamingParamsFM3.maxValue=4;
	roamingParamsFM3.templateComplianceAttribute=true;
	cm.addFieldMetadata(roamingParamsFM3);
        FieldMetadata roamingParamsFM4=new FieldMetadata("adaptiveScanThresholdDot11a");
	roamingParamsFM4.fieldType=1;
	roamingParamsFM4.fieldAccessPolicy=2;
	roamingParamsFM4.defaultValue="-72";
        roamingParamsFM4.checkRange=true;
	roamingParamsFM4.minValue=-77;
	roamingParamsFM4.maxValue=-70;
	roamingParamsFM4.templateComplianceAttribute=true;
	cm.addFieldMetadata(roamingParamsFM4);
        // Every field sets templateComplianceAttribute, including this one, which has no range and
        // no default.
        FieldMetadata roamingParamsFM5=new FieldMetadata("transitionTimeDot11a");
	roamingParamsFM5.fieldType=1;
	roamingParamsFM5.fieldAccessPolicy=2;
	roamingParamsFM5.templateComplianceAttribute=true;
	cm.addFieldMetadata(roamingParamsFM5);
        // The key differs from the device record's key, so both records can live in the same map.
        classNameToMetadataList.put("Dot11aRoamingParamsTemplate", cm);
    }
}
