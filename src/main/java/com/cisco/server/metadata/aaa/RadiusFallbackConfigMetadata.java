/*
 * Describes the controller-wide RADIUS fallback settings as one ClassMetadata and stores it in the
 * caller's map. It is keyed only by deviceIpAddress and flagged as singleton and auto-created, so
 * each Switch parent has one such object. It has three fields, each tied to a device MIB attribute
 * with access policy 4.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the RadiusFallbackConfig template instance: the settings of a controller
 * that RadiusFallbackConfigTemplate builds and provisions. Its fields and checks follow RadiusFallbackConfigTemplateMetadata.
 */
public class RadiusFallbackConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.RadiusFallbackConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Radius Fallback Config";

        FieldMetadata fm;

        fm = new FieldMetadata("radiusFallbackMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings pair by position: 1 is off, 2 is passive and 3 is active.
        // Keep both arrays the same length when adding a mode.
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "off", "passive", "active" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusFallbackConfigRadiusFallbackMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("radiusfallBackUserName");
        fm.fieldType = 3;
        // checkSize works with maxLength 16. The 11-character default "cisco-probe" fits inside
        // that limit.
        fm.checkSize = true;
        fm.maxLength = 16;
        fm.defaultValue = "cisco-probe";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusFallbackConfigRadiusfallBackUserName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("radiusfallBackTimeInterval");
        fm.fieldType = 1;
        // Because checkRange is true, the interval is checked against 180..3600. The string
        // default "300" must parse into that range, so changing a bound may also require changing
        // the default.
        fm.minValue = 180;
        fm.maxValue = 3600;
        fm.defaultValue = "300";
        fm.checkRange = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRadiusFallbackConfigRadiusfallBackTimeInterval";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The map key is the short class name, while className above holds the fully qualified
        // name.
        classNameToMetadataList.put("RadiusFallbackConfig", cm);
    }
}
