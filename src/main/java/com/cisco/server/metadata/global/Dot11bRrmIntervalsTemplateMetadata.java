/*
 * Registers metadata for the 802.11b RRM measurement-interval template. Its ClassMetadata is keyed
 * by templateName, uses the name prefix "11b_RRM_Intervals", and is associated with the
 * Dot11bRrmIntervals managed class through a TemplateAssociationMetadata. The four interval fields
 * share the range 60 to 3600, and every one is a template-compliance attribute. The descriptor is
 * put into the caller's map under its short class name.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11bRrmIntervalsTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bRrmIntervalsTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "11b_RRM_Intervals";
        cm.helpTag = "wcs_configure_controller_templates_80211bgn_rrm_intervals";

        // The association names the managed class the template is tied to. The template itself
        // sets no parent class and no device key.
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11bRrmIntervals");
        cm.addAssociationMetadata(am);

        FieldMetadata fm;
        fm = new FieldMetadata("signalMeasurementInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // Defaults are either the lower bound 60 or 180, both inside 60..3600. The signal and load
        // intervals start at the minimum, while the noise and coverage intervals start at 180.
        fm.defaultValue = "60";
        fm.checkRange = true;
        fm.minValue = 60;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("noiseMeasurementInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "180";
        fm.checkRange = true;
        fm.minValue = 60;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("loadMeasurementInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "60";
        fm.checkRange = true;
        fm.minValue = 60;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("coverageMeasurementInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "180";
        fm.checkRange = true;
        fm.minValue = 60;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        // The entry is keyed by short name, so a second call overwrites it.
        classNameToMetadataList.put("Dot11bRrmIntervalsTemplate", cm);

    }

}
