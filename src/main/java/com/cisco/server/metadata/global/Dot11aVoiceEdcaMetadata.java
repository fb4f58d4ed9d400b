/*
 * Registers, under the short name Dot11aVoiceEdca, a singleton per-controller class with two
 * device-backed settings: an EDCA profile chosen from four values and a MAC optimization shown as
 * a checkbox. Both share the same field and MIB access, but only the profile is flagged for
 * template compliance and given a default.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the Dot11aVoiceEdca template instance: the settings of a controller
 * that Dot11aVoiceEdcaTemplate builds and provisions. Its fields and checks follow Dot11aVoiceEdcaTemplateMetadata.
 */
public class Dot11aVoiceEdcaMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11aVoiceEdca";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Dot11a Voice Edca";

        FieldMetadata fm;

        fm = new FieldMetadata("d11aEdcaProfile");
        fm.templateComplianceAttribute = true;
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Profile values run from 1 to 4 in the same order as the labels, so the default "1"
        // selects WMM and 3 selects Voice Optimized.
        fm.validEnums = new int[]{ 1, 2, 3, 4 };
        fm.enumStrings = new String[]{ "WMM","Spectralink Voice Priority","Voice Optimized","Voice and Video Optimized" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11aVoiceEdcaD11aEdcaProfile";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("d11aMacOptimization");
        // Unlike the profile, this field uses field type 4 and MIB type 10 and sets no default
        // value, so MetadataUtil.getDefaultValue returns null for it.
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11aVoiceEdcaD11aMacOptimization";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("Dot11aVoiceEdca", cm);
    }
}
