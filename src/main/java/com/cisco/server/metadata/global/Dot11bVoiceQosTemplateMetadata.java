/*
 * Registers metadata for the Dot11b voice QoS template: a TemplateObject keyed by templateName,
 * with prefix "Dot11b_Voice_Qos", associated with the Dot11bVoiceQos class. It declares the same
 * six field names as that class, with the same ranges, defaults and enum arrays, but with no MIB
 * mappings and no per-field versions. Every field except the expedited bandwidth flag is marked as
 * a template compliance attribute. The record is stored under "Dot11bVoiceQosTemplate".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11bVoiceQosTemplateMetadata
{
    public static void addMetadataToRepository (Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bVoiceQosTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "Dot11b_Voice_Qos";
        cm.helpTag = "wcs_configure_controller_templates_80211bgn_voice"; 
        AssociationMetadata am =  new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11bVoiceQos");        
        cm.addAssociationMetadata(am);

        // As in the class record, this field sets no default value.
        FieldMetadata fm = new FieldMetadata ("admCtrlSupport");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata (fm);

        // The range 40..85 and default 75 are the same values the Dot11bVoiceQos class declares,
        // so a change to either record leaves the template and the class with different limits
        // unless both are edited.
        fm = new FieldMetadata ("maxAdmBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        fm.checkRange = true;
        fm.minValue = 40;
        fm.maxValue = 85;
        fm.defaultValue = "75";
        cm.addFieldMetadata (fm);

        fm = new FieldMetadata ("reservedRoamBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 25;
        fm.defaultValue = "6";
        cm.addFieldMetadata (fm);
        
        // The enum arrays repeat the class's positional pairing: 2 beside "Static" and 1 beside
        // "Load-based", so the default "1" lines up with "Load-based".
        fm = new FieldMetadata ("voiceCtrl");
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;         
        fm.fieldType = 1;
        fm.fieldSubType = 1;        
        fm.validEnums = new int[] { 2, 1 };
        fm.enumStrings = new String[] { "Static", "Load-based" };
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
         cm.addFieldMetadata (fm);
         
         // This field is held in dot11b instead of fm, but it is a fresh object added once, like
         // the others.
         FieldMetadata dot11b = new FieldMetadata ("isTrafficStreamMetricEnabled");
         dot11b.fieldType = 4;
         dot11b.fieldAccessPolicy = 2;
         dot11b.templateComplianceAttribute = true;
         cm.addFieldMetadata (dot11b);
         
        // This is the only field in this record that is not marked as a template compliance
        // attribute; it is shown as a checkbox and has no default.
        fm = new FieldMetadata ("isExpeditedBandwidthEnabled");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata (fm);

        classNameToMetadataList.put ("Dot11bVoiceQosTemplate", cm);            
    }
}
