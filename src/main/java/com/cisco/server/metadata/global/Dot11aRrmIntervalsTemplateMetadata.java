/*
 * Registers the metadata for a template object under the key "Dot11aRrmIntervalsTemplate" in a map
 * the caller supplies. The static method fills a ClassMetadata with template-level properties and
 * attaches an association to the Dot11aRrmIntervals class. It then adds four range-checked
 * interval fields in turn and puts the descriptor into the map last. Unlike the per-device
 * descriptors, it has no parent class or singleton flag and is keyed by templateName. None of its
 * fields names a device attribute.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class Dot11aRrmIntervalsTemplateMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.global.Dot11aRrmIntervalsTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[]{"templateName"};
        cm.templateNamePrefix = "11a_RRM_Intervals";
        cm.helpTag = "wcs_configure_controller_templates_80211an_rrm_intervals";

        // The association names its target class by its fully qualified name as a string, so a
        // rename of that class is not caught at compile time.
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.Dot11aRrmIntervals");
        cm.addAssociationMetadata(am);

        FieldMetadata rrmDot11aLradMonitorFM3 = new FieldMetadata("signalMeasurementInterval");
        rrmDot11aLradMonitorFM3.fieldType = 1;
        rrmDot11aLradMonitorFM3.fieldAccessPolicy = 2;
        // All four interval fields share the range 60 to 3600 with checkRange on. Their defaults
        // alternate between 60 and 180, and both lie inside that range; 60 sits exactly on
        // minValue.
        rrmDot11aLradMonitorFM3.defaultValue = "60";
        rrmDot11aLradMonitorFM3.checkRange = true;
        rrmDot11aLradMonitorFM3.minValue = 60;
        rrmDot11aLradMonitorFM3.maxValue = 3600;
        // All four fields carry templateComplianceAttribute. A field added here without it would
        // differ from the rest.
        rrmDot11aLradMonitorFM3.templateComplianceAttribute = true;
        cm.addFieldMetadata(rrmDot11aLradMonitorFM3);

        FieldMetadata rrmDot11aLradMonitorFM4 = new FieldMetadata("noiseMeasurementInterval");
        rrmDot11aLradMonitorFM4.fieldType = 1;
        rrmDot11aLradMonitorFM4.fieldAccessPolicy = 2;
        rrmDot11aLradMonitorFM4.defaultValue = "180";
        rrmDot11aLradMonitorFM4.checkRange = true;
        rrmDot11aLradMonitorFM4.minValue = 60;
        rrmDot11aLradMonitorFM4.maxValue = 3600;
        rrmDot11aLradMonitorFM4.templateComplianceAttribute = true;
        cm.addFieldMetadata(rrmDot11aLradMonitorFM4);

        FieldMetadata rrmDot11aLradMonitorFM5 = new FieldMetadata("loadMeasurementInterval");
        rrmDot11aLradMonitorFM5.fieldType = 1;
        rrmDot11aLradMonitorFM5.fieldAccessPolicy = 2;
        rrmDot11aLradMonitorFM5.defaultValue = "60";
        rrmDot11aLradMonitorFM5.checkRange = true;
        rrmDot11aLradMonitorFM5.minValue = 60;
        rrmDot11aLradMonitorFM5.maxValue = 3600;
        rrmDot11aLradMonitorFM5.templateComplianceAttribute = true;
        cm.addFieldMetadata(rrmDot11aLradMonitorFM5);

        FieldMetadata rrmDot11aLradMonitorFM6 = new FieldMetadata("coverageMeasurementInterval");
        rrmDot11aLradMonitorFM6.fieldType = 1;
        rrmDot11aLradMonitorFM6.fieldAccessPolicy = 2;
        rrmDot11aLradMonitorFM6.defaultValue = "180";
        rrmDot11aLradMonitorFM6.checkRange = true;
        rrmDot11aLradMonitorFM6.minValue = 60;
        rrmDot11aLradMonitorFM6.maxValue = 3600;
        rrmDot11aLradMonitorFM6.templateComplianceAttribute = true;
        cm.addFieldMetadata(rrmDot11aLradMonitorFM6);

        // The descriptor is stored under the short name, and per Map.put any existing entry with
        // that key is replaced.
        classNameToMetadataList.put("Dot11aRrmIntervalsTemplate",cm);
    }
}
