/*
 * Registers metadata for the Dot11b video QoS template: a TemplateObject keyed by templateName,
 * with name prefix "Dot11b_Video_Qos", associated with the Dot11bVideoQos class. It declares the
 * same three field names as that class. Each is marked as a template compliance attribute, and
 * none carries a MIB mapping. The record is stored in the caller's map under
 * "Dot11bVideoQosTemplate".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11bVideoQosTemplateMetadata
{
    public static void addMetadataToRepository (Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bVideoQosTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "Dot11b_Video_Qos";

        // The association names its target class as a string, so it must match the className that
        // Dot11bVideoQosMetadata registers, character for character.
        AssociationMetadata am =  new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11bVideoQos");        
        cm.addAssociationMetadata(am);
                
        cm.helpTag = "wcs_configure_controller_templates_80211bgn_video";
        
        FieldMetadata fm = new FieldMetadata ("admCtrlSupport");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata (fm);

        // These are plain field assignments on one object, so setting the compliance flag before
        // the range gives the same result as the reverse order; the range is 0..100 with default
        // "0".
        fm = new FieldMetadata ("maxAdmBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 100;
        fm.defaultValue = "0";
        cm.addFieldMetadata (fm);

        // This field's range is narrower than the admission bandwidth above: 0..25, with default
        // "0".
        fm = new FieldMetadata ("reservedRoamBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 25;
        fm.defaultValue = "0";
        cm.addFieldMetadata (fm);
        
        classNameToMetadataList.put ("Dot11bVideoQosTemplate", cm);	            
    }
}
