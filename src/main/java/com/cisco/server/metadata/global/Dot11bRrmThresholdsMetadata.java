package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11bRrmThresholdsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bRrmThresholds";
        // TemplateInstance is named as the superclass here, while the grouping-control descriptor
        // in this package names DeviceObject for the same Switch parent and key.
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.isSingletonClassInDevice = true;
        cm.keyAttributeNames = new String[] {"deviceIpAddress"};
        cm.helpTag = "wcs_configure_controllers_ipaddr_80211bgn_rrm_thresholds";
        // Among the four descriptors in this package, only this one sets displayNameClassName.
        cm.displayNameClassName = "Dot11b RRM Thresholds";

        FieldMetadata fm;
        fm = new FieldMetadata("foreignInterferenceThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // No default is given for this field or most that follow; only dataRssi and voiceRssi
        // declare one.
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 100;
        fm.deviceMibAttributeName = "bsnRrmDot11bForeignInterferenceThreshold";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("foreignNoiseThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        // The noise range runs from -127 up to 0, so any positive value falls outside it.
        fm.minValue = -127;
        fm.maxValue = 0;
        fm.deviceMibAttributeName = "bsnRrmDot11bForeignNoiseThreshold";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("RFUtilizationThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 100;
        fm.deviceMibAttributeName = "bsnRrmDot11bRFUtilizationThreshold";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("throughputThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        // This range, 1000 to 1000000, is far wider than the others, and its MIB type is 3 where
        // most fields here use 1.
        fm.minValue = 1000;
        fm.maxValue = 1000000;
        fm.deviceMibAttributeName = "bsnRrmDot11bThroughputThreshold";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("mobilesThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 75;
        fm.deviceMibAttributeName = "bsnRrmDot11bMobilesThreshold";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("coverageThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 3;
        fm.maxValue = 50;
        fm.deviceMibAttributeName = "bsnRrmDot11bCoverageThreshold";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedUntilVersion = "4.2.999.999";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dataRssi");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = -90;
        fm.maxValue = -60;
        // The default -80 lies inside -90..-60, and voiceRssi below repeats the same range and
        // default.
        fm.defaultValue = "-80";
        fm.deviceMibAttributeName = "clrRrmParametersDataRssiThreshold";
        // The two RSSI fields are the only ones here with a MIB attribute index ("1") and MIB type
        // 2, and their MIB names use a different prefix from the rest.
        fm.deviceMibAttributeIndex = "1";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.1.95.0";
        cm.addFieldMetadata(fm);


        fm = new FieldMetadata("voiceRssi");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = -90;
        fm.maxValue = -60;
        fm.defaultValue = "-80";
        fm.deviceMibAttributeName = "clrRrmParametersVoiceRssiThreshold";
        fm.deviceMibAttributeIndex = "1";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.1.95.0";
        cm.addFieldMetadata(fm);


        // This field shares the 1..75 range of mobilesThreshold, and coverageExceptionLevel below
        // shares the 0..100 range of the interference and utilization thresholds.
        fm = new FieldMetadata("mobileMinExceptionLevel");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 75;
        fm.deviceMibAttributeName = "bsnRrmDot11bMobileMinExceptionLevel";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("coverageExceptionLevel");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 100;
        fm.deviceMibAttributeName = "bsnRrmDot11bCoverageExceptionLevel";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);


        // Map.put replaces any earlier descriptor stored under "Dot11bRrmThresholds".
        classNameToMetadataList.put("Dot11bRrmThresholds", cm);

    }

}
