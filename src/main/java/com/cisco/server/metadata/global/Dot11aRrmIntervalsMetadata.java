/*
 * Registers, under the short name Dot11aRrmIntervals, a singleton per-controller class with four
 * integer interval fields for signal, noise, load and coverage measurement. The four blocks differ
 * only in name, default and MIB column: each sets the same 60 to 3600 range check, the template
 * compliance flag and the same field and device access. A rule change for one interval therefore
 * usually has to be repeated in all four blocks to keep them alike.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the Dot11aRrmIntervals template instance: the settings of a controller
 * that Dot11aRrmIntervalsTemplate builds and provisions. Its fields and checks follow Dot11aRrmIntervalsTemplateMetadata.
 */
public class Dot11aRrmIntervalsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11aRrmIntervals";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // Keyed by the device address alone; with the singleton and auto-created flags each
        // controller has one such object.
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Dot11a Rrm Intervals";

        FieldMetadata fm;

        fm = new FieldMetadata("signalMeasurementInterval");
        fm.fieldType = 1;
        // Every default must lie within the 60 to 3600 range set below: signal and load use the
        // lower bound 60, while noise and coverage use 180.
        fm.defaultValue = "60";
        fm.checkRange = true;
        fm.minValue = 60;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11aRrmIntervalsSignalMeasurementInterval";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("noiseMeasurementInterval");
        fm.fieldType = 1;
        // 180 is three times the lower bound of 60 and well below the upper bound of 3600.
        fm.defaultValue = "180";
        fm.checkRange = true;
        fm.minValue = 60;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11aRrmIntervalsNoiseMeasurementInterval";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("loadMeasurementInterval");
        fm.fieldType = 1;
        fm.defaultValue = "60";
        fm.checkRange = true;
        fm.minValue = 60;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11aRrmIntervalsLoadMeasurementInterval";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("coverageMeasurementInterval");
        fm.fieldType = 1;
        fm.defaultValue = "180";
        fm.checkRange = true;
        fm.minValue = 60;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11aRrmIntervalsCoverageMeasurementInterval";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The key matches the last segment of className, the short form
        // MetadataUtil.toClassNameFromFQCN derives from a qualified name.
        classNameToMetadataList.put("Dot11aRrmIntervals", cm);
    }
}
