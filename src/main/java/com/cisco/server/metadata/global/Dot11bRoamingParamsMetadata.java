/*
 * Builds the metadata for the 802.11b roaming parameters and registers it under
 * Dot11bRoamingParams. The class has one instance per device, is keyed by deviceIpAddress and is
 * supported from the version set on the class record. Each field pairs a template value with the
 * device MIB attribute name it corresponds to, and every field uses the same MIB attribute type
 * and access policy.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11bRoamingParamsMetadata
{

    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata classMetadata;
        FieldMetadata fieldMetadata;

        classMetadata = new ClassMetadata();
        classMetadata.className = "com.cisco.server.managedobjects.global.Dot11bRoamingParams";
        classMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        classMetadata.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // isSingletonClassInDevice pairs with the single key deviceIpAddress, giving one record
        // per device.
        classMetadata.isSingletonClassInDevice = true;
        classMetadata.keyAttributeNames = new String[] { "deviceIpAddress" };
        classMetadata.supportedSinceVersion = "4.0.113.0";
        classMetadata.helpTag = "wcs_configure_controllers_ipaddr_80211bgn_roamingparameters";

        classMetadata.displayNameClassName = "Dot11b Roaming Params";

        fieldMetadata = new FieldMetadata("roamingModeDot11b");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        // Value 1 selects Default values and 2 Custom values, with default 1; besides the enum
        // list, a range of 1 to 3 is also set.
        fieldMetadata.validEnums = new int[] { 1, 2 };
        fieldMetadata.enumStrings = new String[] { "Default values", "Custom values" };
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "1";
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 1L;
        fieldMetadata.maxValue = 3L;
        // Each field in this class names its counterpart MIB attribute with the clcrDot11b prefix
        // and sets the same deviceMibAttributeType and deviceMibAttributeAccessPolicy values.
        fieldMetadata.deviceMibAttributeName = "clcrDot11bMode";
        fieldMetadata.deviceMibAttributeType = 1;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        classMetadata.addFieldMetadata(fieldMetadata);

        // A negative range of -90 to -80, with the default -85 at its midpoint.
        fieldMetadata = new FieldMetadata("minimumRSSIDot11b");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "-85";
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = -90L;
        fieldMetadata.maxValue = -80L;
        fieldMetadata.deviceMibAttributeName = "clcrDot11bMinRssi";
        fieldMetadata.deviceMibAttributeType = 1;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        classMetadata.addFieldMetadata(fieldMetadata);

        // Range 2 to 4, with the default at the lower bound, 2.
        fieldMetadata = new FieldMetadata("roamingHysteresisDot11b");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "2";
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = 2L;
        fieldMetadata.maxValue = 4L;
        fieldMetadata.deviceMibAttributeName = "clcrDot11bHysteresis";
        fieldMetadata.deviceMibAttributeType = 1;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        classMetadata.addFieldMetadata(fieldMetadata);

        // Range -77 to -70, with the default -72 inside the bounds.
        fieldMetadata = new FieldMetadata("adaptiveScanThresholdDot11b");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.defaultValue = "-72";
        fieldMetadata.checkRange = true;
        fieldMetadata.minValue = -77L;
        fieldMetadata.maxValue = -70L;
        fieldMetadata.deviceMibAttributeName = "clcrDot11bAdaptiveScanThreshold";
        fieldMetadata.deviceMibAttributeType = 1;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        classMetadata.addFieldMetadata(fieldMetadata);

        // The only field here with no range check and no default; it carries just its type, access
        // policy and MIB mapping.
        fieldMetadata = new FieldMetadata("transitionTimeDot11b");
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.deviceMibAttributeName = "clcrDot11bTransitionTime";
        fieldMetadata.deviceMibAttributeType = 1;
        fieldMetadata.deviceMibAttributeAccessPolicy = 4;
        classMetadata.addFieldMetadata(fieldMetadata);

        // Registered under the short class name, so any earlier record under Dot11bRoamingParams
        // is replaced.
        classNameToMetadataList.put("Dot11bRoamingParams", classMetadata);
    }

}
