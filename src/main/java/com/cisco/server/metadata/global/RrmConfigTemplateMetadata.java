/*
 * Builds the metadata record for RrmConfigTemplate, keyed by templateName and tied to RrmConfig by
 * name, and stores it in the caller's map. Its fields are ifType, picoCellMode, and three
 * Min/Max/Curr triples for receive sense threshold, CCA sense threshold and transmit power level.
 * ifType is the only compliance attribute. Every field after ifType shares one pattern: access
 * policy 2, no compliance checking and ignoreAudit set. The triples also share a checked range of
 * -127 to 127, so within them only the names and defaults differ.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class RrmConfigTemplateMetadata {

	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.global.RrmConfigTemplate";
		cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
		cm.keyAttributeNames = new String[] { "templateName" };
		cm.templateNamePrefix = "Pico_Cell";
		cm.helpTag = "wcs_configure_controller_templates_80211an_picocell";

		AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.RrmConfig");
		cm.addAssociationMetadata(am);
		
		// ifType uses the same access policy 3 and compliance flag as the required fields of
		// MCSConfigTemplate. Its default "2" is the second of its three codes, beside "Dot11a".
		FieldMetadata ifTypeFM= new FieldMetadata("ifType");
		ifTypeFM.fieldType = 1;
		ifTypeFM.fieldSubType = 1;
		ifTypeFM.validEnums = new int[]{ 1, 2, 3 };
		ifTypeFM.enumStrings = new String[] { "Dot11bg", "Dot11a","UWB" };
		ifTypeFM.defaultValue="2";
		ifTypeFM.fieldAccessPolicy=3;
		ifTypeFM.templateComplianceAttribute=true;
		cm.addFieldMetadata(ifTypeFM);

		// picoCellMode defaults to code "1", first in the list beside "Disable", and is left out
		// of both compliance checks and audits.
		FieldMetadata picoCellModeFM = new FieldMetadata("picoCellMode");
		picoCellModeFM.fieldType = 1;
		picoCellModeFM.fieldSubType = 1;
		picoCellModeFM.validEnums = new int[]{ 1, 2 , 3};
		picoCellModeFM.enumStrings = new String[] { "Disable", "PicoCellV1","PicoCellV2" };
		picoCellModeFM.defaultValue ="1";
		picoCellModeFM.fieldAccessPolicy=2;
		picoCellModeFM.templateComplianceAttribute=false;
		picoCellModeFM.ignoreAudit=true;
		cm.addFieldMetadata(picoCellModeFM);	

		// Each Min field defaults to -127, equal to its minValue, so a new template starts at the
		// bottom of the range.
		FieldMetadata  rxSensThresholdMinFM= new FieldMetadata("rxSenseThresholdMin");
		rxSensThresholdMinFM.fieldType = 1;
		rxSensThresholdMinFM.fieldAccessPolicy = 2;
		rxSensThresholdMinFM.checkRange=true;
		rxSensThresholdMinFM.minValue=-127;
		rxSensThresholdMinFM.maxValue=127;
		rxSensThresholdMinFM.defaultValue="-127";
		rxSensThresholdMinFM.templateComplianceAttribute=false;
		rxSensThresholdMinFM.ignoreAudit=true;
		cm.addFieldMetadata(rxSensThresholdMinFM);		

		// Each Max field defaults to 127, equal to its maxValue, the top of the same range.
		FieldMetadata  rxSensThresholdMaxFM= new FieldMetadata("rxSenseThresholdMax");
		rxSensThresholdMaxFM.fieldType = 1;
		rxSensThresholdMaxFM.fieldAccessPolicy = 2;
		rxSensThresholdMaxFM.checkRange=true;
		rxSensThresholdMaxFM.minValue=-127;
		rxSensThresholdMaxFM.maxValue=127;
		rxSensThresholdMaxFM.defaultValue="127";
		rxSensThresholdMaxFM.templateComplianceAttribute=false;
		rxSensThresholdMaxFM.ignoreAudit=true;
		cm.addFieldMetadata(rxSensThresholdMaxFM);		

		// The Curr defaults sit inside the range: -65 here and for ccaSenseThresholdCurr, and 10
		// for transmitPowerLevelCurr.
		FieldMetadata   rxSensThresholdCurrFM= new FieldMetadata("rxSenseThresholdCurr");
		rxSensThresholdCurrFM.fieldType = 1;
		rxSensThresholdCurrFM.fieldAccessPolicy = 2;
		rxSensThresholdCurrFM.checkRange=true;
		rxSensThresholdCurrFM.minValue=-127;
		rxSensThresholdCurrFM.maxValue=127;
		rxSensThresholdCurrFM.defaultValue="-65";
		rxSensThresholdCurrFM.templateComplianceAttribute=false;
		rxSensThresholdCurrFM.ignoreAudit=true;
		cm.addFieldMetadata(rxSensThresholdCurrFM);		

		// The CCA sense triple repeats the receive sense triple field for field, with the same
		// bounds and the same defaults.
		FieldMetadata   ccaSenseThresholdMinFM= new FieldMetadata("ccaSenseThresholdMin");
		ccaSenseThresholdMinFM.fieldType = 1;
		ccaSenseThresholdMinFM.fieldAccessPolicy = 2;
		ccaSenseThresholdMinFM.checkRange=true;
		ccaSenseThresholdMinFM.minValue=-127;
		ccaSenseThresholdMinFM.maxValue=127;
		ccaSenseThresholdMinFM.defaultValue="-127";
		ccaSenseThresholdMinFM.templateComplianceAttribute=false;
		ccaSenseThresholdMinFM.ignoreAudit=true;
		cm.addFieldMetadata(ccaSenseThresholdMinFM);		

		FieldMetadata   ccaSenseThresholdMaxFM= new FieldMetadata("ccaSenseThresholdMax");
		ccaSenseThresholdMaxFM.fieldType = 1;
		ccaSenseThresholdMaxFM.fieldAccessPolicy = 2;
		ccaSenseThresholdMaxFM.checkRange=true;
		ccaSenseThresholdMaxFM.minValue=-127;
		ccaSenseThresholdMaxFM.maxValue=127;
		ccaSenseThresholdMaxFM.defaultValue="127";
		ccaSenseThresholdMaxFM.templateComplianceAttribute=false;
		ccaSenseThresholdMaxFM.ignoreAudit=true;
		cm.addFieldMetadata(ccaSenseThresholdMaxFM);		

		FieldMetadata   ccaSenseThresholdCurrFM= new FieldMetadata("ccaSenseThresholdCurr");
		ccaSenseThresholdCurrFM.fieldType = 1;
		ccaSenseThresholdCurrFM.fieldAccessPolicy = 2;
		ccaSenseThresholdCurrFM.checkRange=true;
		ccaSenseThresholdCurrFM.minValue=-127;
		ccaSenseThresholdCurrFM.maxValue=127;
		ccaSenseThresholdCurrFM.defaultValue="-65";
		ccaSenseThresholdCurrFM.templateComplianceAttribute=false;
		ccaSenseThresholdCurrFM.ignoreAudit=true;
		cm.addFieldMetadata(ccaSenseThresholdCurrFM);		

		// The transmit power triple differs from the two triples above only in its Curr default.
		FieldMetadata   transmitPowerLevelMinFM= new FieldMetadata("transmitPowerLevelMin");
		transmitPowerLevelMinFM.fieldType = 1;
		transmitPowerLevelMinFM.fieldAccessPolicy = 2;
		transmitPowerLevelMinFM.checkRange=true;
		transmitPowerLevelMinFM.minValue=-127;
		transmitPowerLevelMinFM.maxValue=127;
		transmitPowerLevelMinFM.defaultValue="-127";
		transmitPowerLevelMinFM.templateComplianceAttribute=false;
		transmitPowerLevelMinFM.ignoreAudit=true;
		cm.addFieldMetadata(transmitPowerLevelMinFM);		

		FieldMetadata   transmitPowerLevelMaxFM= new FieldMetadata("transmitPowerLevelMax");
		transmitPowerLevelMaxFM.fieldType = 1;
		transmitPowerLevelMaxFM.fieldAccessPolicy = 2;
		transmitPowerLevelMaxFM.checkRange=true;
		transmitPowerLevelMaxFM.minValue=-127;
		transmitPowerLevelMaxFM.maxValue=127;
		transmitPowerLevelMaxFM.defaultValue="127";
		transmitPowerLevelMaxFM.templateComplianceAttribute=false;
		transmitPowerLevelMaxFM.ignoreAudit=true;
		cm.addFieldMetadata(transmitPowerLevelMaxFM);		

		FieldMetadata   transmitPowerLevelCurrFM= new FieldMetadata("transmitPowerLevelCurr");
		transmitPowerLevelCurrFM.fieldType = 1;
		transmitPowerLevelCurrFM.fieldAccessPolicy = 2;
		transmitPowerLevelCurrFM.checkRange=true;
		transmitPowerLevelCurrFM.minValue=-127;
		transmitPowerLevelCurrFM.maxValue=127;
		transmitPowerLevelCurrFM.defaultValue="10";
		transmitPowerLevelCurrFM.templateComplianceAttribute=false;
		transmitPowerLevelCurrFM.ignoreAudit=true;
		cm.addFieldMetadata(transmitPowerLevelCurrFM);		

		// The key is the simple class name; a later put under the same key replaces this record in
		// the map.
		classNameToMetadataList.put("RrmConfigTemplate", cm);
	}
}
