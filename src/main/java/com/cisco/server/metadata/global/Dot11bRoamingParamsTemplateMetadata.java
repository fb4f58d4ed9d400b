/*
 * Describes the 802.11b roaming-parameters template to the metadata repository. One static call
 * builds a ClassMetadata for the template class and links it to the managed Dot11bRoamingParams
 * class through a TemplateAssociationMetadata. It then attaches five field descriptors and stores
 * the result in the caller's map. The caller must pass a mutable map, and the entry is filed under
 * the short name "Dot11bRoamingParamsTemplate", not the fully qualified className, so lookups must
 * use that key.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11bRoamingParamsTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bRoamingParamsTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        // Templates are keyed on templateName alone, with no device or parent key.
        cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "802.11b_ROAM_PARAMS";
        cm.helpTag = "wcs_configure_controller_templates_80211bgn_roaming";


        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11bRoamingParams");
        cm.addAssociationMetadata(am);

        // One FieldMetadata variable is reused, but each block creates a fresh instance before
        // setting it, so a descriptor already added is never modified by a later block.
        FieldMetadata fm;

        fm = new FieldMetadata("roamingModeDot11b");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // Each ranged default sits inside its own bounds: 0 in 0..2, -85 in -90..-80, 2 in 2..4
        // and -72 in -77..-70. Keep any new default within its min/max pair.
        fm.defaultValue = "0";
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("minimumRSSIDot11b");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "-85";
        fm.checkRange = true;
        fm.minValue = -90;
        fm.maxValue = -80;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("roamingHysteresisDot11b");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "2";
        fm.checkRange = true;
        fm.minValue = 2;
        fm.maxValue = 4;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("adaptiveScanThresholdDot11b");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "-72";
        fm.checkRange = true;
        fm.minValue = -77;
        fm.maxValue = -70;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        // Unlike the other four fields, transition time declares no default and no range check, so
        // no bounds are set for it here.
        fm = new FieldMetadata("transitionTimeDot11b");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        // Map.put replaces any earlier entry under this key, so registering twice leaves only the
        // latest descriptor.
        classNameToMetadataList.put("Dot11bRoamingParamsTemplate", cm);

    }

}
