/*
 * Registers, under the short name Dot11Config, a singleton per-controller class whose fields are
 * mostly built by two helpers: field sets the type, MIB column and both access values, and
 * enumField adds a No/Yes choice on top. Single settings are then adjusted on the returned
 * metadata, as with the timeout range and the country code's MIB type, before each field is added
 * to the class.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of Dot11Config, a controller's 802.11 settings common to both bands: the authentication
 * response timeout, its multi-domain capability and the country (or countries) it serves; one
 * object per controller, read from the scalars of its 802.11 configuration group.
 */
public class Dot11ConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11Config";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.displayNameClassName = "802.11 Config";

        // field() sets no bounds, so the 5 to 60 range check is added to the returned metadata
        // before it is added to the class.
        FieldMetadata fm = field("authResponseTimeOut", 1, "wlcDot11ConfigAuthResponseTimeOut", 4);
        fm.checkRange = true;
        fm.minValue = 5;
        fm.maxValue = 60;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(enumField("multiDomainCapable", "wlcDot11ConfigMultiDomainCapable", 2));
        cm.addFieldMetadata(enumField("multiDomainCapabilityEnabled", "wlcDot11ConfigMultiDomainCapabilityEnabled", 4));
        cm.addFieldMetadata(field("countryIndex", 1, "wlcDot11ConfigCountryIndex", 4));
        fm = field("multipleCountryCode", 3, "wlcDot11ConfigMultipleCountryCode", 4);
        // field() always sets MIB type 1, so this string field overrides it to 5 after the call;
        // setting it before the call would be lost.
        fm.deviceMibAttributeType = 5;
        cm.addFieldMetadata(fm);
        // Built directly rather than by field(), and given no MIB attribute, unlike every other
        // field here.
        fm = new FieldMetadata("configedCountryStr");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("Dot11Config", cm);
    }

    private static FieldMetadata enumField(String name, String mibName, int mibAccess) {
        FieldMetadata fm = field(name, 1, mibName, mibAccess);
        fm.fieldSubType = 1;
        // Both enum fields share these values, listed in the same order as the labels: 0 reads No
        // and 1 Yes.
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "No", "Yes" };
        return fm;
    }

    private static FieldMetadata field(String name, int type, String mibName, int mibAccess) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        // Field access follows MIB access: mibAccess 4 gives 2 and any other value gives 1, so
        // multiDomainCapable (2) gets 1 while multiDomainCapabilityEnabled (4) gets 2.
        fm.fieldAccessPolicy = mibAccess == 4 ? 2 : 1;
        fm.deviceMibAttributeName = mibName;
        // Every helper field starts with MIB type 1; a caller needing another type overwrites it
        // afterwards.
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
