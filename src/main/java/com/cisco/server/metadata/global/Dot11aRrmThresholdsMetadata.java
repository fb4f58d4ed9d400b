/*
 * Registers the metadata for a per-device thresholds object under the key "Dot11aRrmThresholds" in
 * a map the caller supplies. The static method sets class-level properties on a ClassMetadata,
 * then builds ten range-checked FieldMetadata entries one after another, adding each through
 * addFieldMetadata. It puts the descriptor into the map at the end. Every field sets checkRange
 * with its own minValue and maxValue, plus a device attribute name, a type code and an
 * access-policy code. A few fields also carry version bounds, an index or a default, and the
 * numeric codes pass through unchanged.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11aRrmThresholdsMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.global.Dot11aRrmThresholds";
        // Its superclass is TemplateInstance rather than the DeviceObject used by the grouping
        // descriptor. It is still a singleton per device, keyed on deviceIpAddress.
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.isSingletonClassInDevice = true;
        cm.keyAttributeNames = new String[]{"deviceIpAddress"};
        cm.helpTag = "wcs_configure_controllers_ipaddr_80211an_rrmthresholds";
        cm.displayNameClassName = "Dot11a RRM Thresholds";

        FieldMetadata rrmDot11aLradProfileFM3 = new FieldMetadata("foreignInterferenceThreshold");
        rrmDot11aLradProfileFM3.fieldType = 1;
        rrmDot11aLradProfileFM3.fieldAccessPolicy = 2;
        rrmDot11aLradProfileFM3.checkRange = true;
        rrmDot11aLradProfileFM3.minValue = 0;
        rrmDot11aLradProfileFM3.maxValue = 100;
        rrmDot11aLradProfileFM3.deviceMibAttributeName = "bsnRrmDot11aForeignInterferenceThreshold";
        rrmDot11aLradProfileFM3.deviceMibAttributeType = 1;
        rrmDot11aLradProfileFM3.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11aLradProfileFM3);

        FieldMetadata rrmDot11aLradProfileFM4 = new FieldMetadata("foreignNoiseThreshold");
        rrmDot11aLradProfileFM4.fieldType = 1;
        rrmDot11aLradProfileFM4.fieldAccessPolicy = 2;
        rrmDot11aLradProfileFM4.checkRange = true;
        // This range runs entirely at or below zero, from -127 to 0, so any positive value fails
        // the check. The fields before and after it use ranges that start at zero or above.
        rrmDot11aLradProfileFM4.minValue = -127;
        rrmDot11aLradProfileFM4.maxValue = 0;
        rrmDot11aLradProfileFM4.deviceMibAttributeName = "bsnRrmDot11aForeignNoiseThreshold";
        rrmDot11aLradProfileFM4.deviceMibAttributeType = 1;
        rrmDot11aLradProfileFM4.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11aLradProfileFM4);

        FieldMetadata rrmDot11aLradProfileFM5 = new FieldMetadata("RFUtilizationThreshold");
        rrmDot11aLradProfileFM5.fieldType = 1;
        rrmDot11aLradProfileFM5.fieldAccessPolicy = 2;
        rrmDot11aLradProfileFM5.checkRange = true;
        rrmDot11aLradProfileFM5.minValue = 0;
        rrmDot11aLradProfileFM5.maxValue = 100;
        rrmDot11aLradProfileFM5.deviceMibAttributeName = "bsnRrmDot11aRFUtilizationThreshold";
        rrmDot11aLradProfileFM5.deviceMibAttributeType = 1;
        rrmDot11aLradProfileFM5.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11aLradProfileFM5);

        FieldMetadata rrmDot11aLradProfileFM6 = new FieldMetadata("throughputThreshold");
        rrmDot11aLradProfileFM6.fieldType = 1;
        rrmDot11aLradProfileFM6.fieldAccessPolicy = 2;
        rrmDot11aLradProfileFM6.checkRange = true;
        // This range, 1000 to 1000000, is much wider than its neighbours'. It is also the only
        // field in this file with device type code 3; the others use 1 or 2.
        rrmDot11aLradProfileFM6.minValue = 1000;
        rrmDot11aLradProfileFM6.maxValue = 1000000;
        rrmDot11aLradProfileFM6.deviceMibAttributeName = "bsnRrmDot11aThroughputThreshold";
        rrmDot11aLradProfileFM6.deviceMibAttributeType = 3;
        rrmDot11aLradProfileFM6.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11aLradProfileFM6);

        FieldMetadata rrmDot11aLradProfileFM7 = new FieldMetadata("mobilesThreshold");
        rrmDot11aLradProfileFM7.fieldType = 1;
        rrmDot11aLradProfileFM7.fieldAccessPolicy = 2;
        rrmDot11aLradProfileFM7.checkRange = true;
        // This shares the range 1 to 75 with mobileMinExceptionLevel further down. Changing one
        // without the other leaves the two out of step.
        rrmDot11aLradProfileFM7.minValue = 1;
        rrmDot11aLradProfileFM7.maxValue = 75;
        rrmDot11aLradProfileFM7.deviceMibAttributeName = "bsnRrmDot11aMobilesThreshold";
        rrmDot11aLradProfileFM7.deviceMibAttributeType = 1;
        rrmDot11aLradProfileFM7.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11aLradProfileFM7);

        FieldMetadata rrmDot11aLradProfileFM8 = new FieldMetadata("coverageThreshold");
        rrmDot11aLradProfileFM8.fieldType = 1;
        rrmDot11aLradProfileFM8.fieldAccessPolicy = 2;
        rrmDot11aLradProfileFM8.checkRange = true;
        // coverageThreshold accepts 3 to 50, which is narrower than the 0 to 100 of the coverage
        // exception level at the end.
        rrmDot11aLradProfileFM8.minValue = 3;
        rrmDot11aLradProfileFM8.maxValue = 50;
        rrmDot11aLradProfileFM8.deviceMibAttributeName = "bsnRrmDot11aCoverageThreshold";
        rrmDot11aLradProfileFM8.deviceMibAttributeType = 1;
        rrmDot11aLradProfileFM8.deviceMibAttributeAccessPolicy = 4;
        // This is the only upper version bound in this file; the two RSSI fields below carry lower
        // bounds instead.
        rrmDot11aLradProfileFM8.supportedUntilVersion = "4.2.999.999";
        cm.addFieldMetadata(rrmDot11aLradProfileFM8);

        FieldMetadata rrmDot11aDataRssi = new FieldMetadata("dataRssi");
        rrmDot11aDataRssi.fieldType = 1;
        rrmDot11aDataRssi.fieldAccessPolicy = 2;
        rrmDot11aDataRssi.checkRange = true;
        rrmDot11aDataRssi.minValue = -90;
        rrmDot11aDataRssi.maxValue = -60;
        // This is one of only two defaults in this file, shared with voiceRssi. The value -80 lies
        // inside -90 to -60, so the default itself passes the range check.
        rrmDot11aDataRssi.defaultValue = "-80";
        // The two RSSI fields use a different family of device attribute names. They are also the
        // only fields that set deviceMibAttributeIndex, given as the string "2", along with device
        // type code 2.
        rrmDot11aDataRssi.deviceMibAttributeName = "clrRrmParametersDataRssiThreshold";
        rrmDot11aDataRssi.deviceMibAttributeIndex = "2";
        rrmDot11aDataRssi.deviceMibAttributeType = 2;
        rrmDot11aDataRssi.deviceMibAttributeAccessPolicy = 4;
        rrmDot11aDataRssi.supportedSinceVersion = "5.1.95.0";
        cm.addFieldMetadata(rrmDot11aDataRssi);

        FieldMetadata rrmDot11aVoiceRssi = new FieldMetadata("voiceRssi");
        rrmDot11aVoiceRssi.fieldType = 1;
        rrmDot11aVoiceRssi.fieldAccessPolicy = 2;
        rrmDot11aVoiceRssi.checkRange = true;
        rrmDot11aVoiceRssi.minValue = -90;
        rrmDot11aVoiceRssi.maxValue = -60;
        rrmDot11aVoiceRssi.defaultValue = "-80";
        rrmDot11aVoiceRssi.deviceMibAttributeName = "clrRrmParametersVoiceRssiThreshold";
        rrmDot11aVoiceRssi.deviceMibAttributeIndex = "2";
        rrmDot11aVoiceRssi.deviceMibAttributeType = 2;
        rrmDot11aVoiceRssi.deviceMibAttributeAccessPolicy = 4;
        rrmDot11aVoiceRssi.supportedSinceVersion = "5.1.95.0";
        cm.addFieldMetadata(rrmDot11aVoiceRssi);

        FieldMetadata rrmDot11aLradProfileFM9 = new FieldMetadata("mobileMinExceptionLevel");
        rrmDot11aLradProfileFM9.fieldType = 1;
        rrmDot11aLradProfileFM9.fieldAccessPolicy = 2;
        rrmDot11aLradProfileFM9.checkRange = true;
        rrmDot11aLradProfileFM9.minValue = 1;
        rrmDot11aLradProfileFM9.maxValue = 75;
        rrmDot11aLradProfileFM9.deviceMibAttributeName = "bsnRrmDot11aMobileMinExceptionLevel";
        rrmDot11aLradProfileFM9.deviceMibAttributeType = 1;
        rrmDot11aLradProfileFM9.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11aLradProfileFM9);

        FieldMetadata rrmDot11aLradProfileFM10 = new FieldMetadata("coverageExceptionLevel");
        rrmDot11aLradProfileFM10.fieldType = 1;
        rrmDot11aLradProfileFM10.fieldAccessPolicy = 2;
        rrmDot11aLradProfileFM10.checkRange = true;
        // The range 0 to 100 matches foreignInterferenceThreshold and RFUtilizationThreshold.
        rrmDot11aLradProfileFM10.minValue = 0;
        rrmDot11aLradProfileFM10.maxValue = 100;
        rrmDot11aLradProfileFM10.deviceMibAttributeName = "bsnRrmDot11aCoverageExceptionLevel";
        rrmDot11aLradProfileFM10.deviceMibAttributeType = 1;
        rrmDot11aLradProfileFM10.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11aLradProfileFM10);

        // The descriptor is stored under the short name, and per Map.put any existing entry under
        // that key is replaced.
        classNameToMetadataList.put("Dot11aRrmThresholds",cm);
    }
}
