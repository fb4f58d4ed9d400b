/*
 * Registers a description of a controller's licence table. Unlike the template instances in this
 * package, it is a DeviceObject, and it sets no row-status name, parent class, display name or
 * default value. Every field uses field access policy 1. The three index fields use device access
 * policy 1, the value the key fields of the other tables here use, and every other column uses 2.
 * The entry is stored in the shared map under "WlcLicense".
 */
package com.cisco.server.metadata.licensing;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of WlcLicense, one licence of a controller as "License Status" (PollLicenseStatus)
 * reads it: the rows of the controller's licence table, keyed by the controller and the three
 * indexes of the row (physical entity, licence store, licence).
 */
public class WlcLicenseMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className          = "com.cisco.server.managedobjects.licensing.WlcLicense";
        cm.superClassName     = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName = "wlcLicenseTable";
        // There are four key parts: the controller address followed by the three table indexes, in
        // the same order as the fields are added below.
        cm.keyAttributeNames  = new String[] {"deviceIpAddress", "physicalIndex", "storeUsed", "licenseIndex"};

        FieldMetadata fm = null;

        fm = new FieldMetadata("physicalIndex");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicensePhysicalIndex";
        // physicalIndex pairs fieldType 1 with device type 2, while storeUsed and licenseIndex
        // pair fieldType 2 with device type 3, so the three indexes do not share one type.
        fm.deviceMibAttributeType         = 2;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("storeUsed");
        fm.fieldType           = 2;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseStoreUsed";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("licenseIndex");
        fm.fieldType           = 2;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseIndex";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // Text columns pair fieldType 3 with device type 5; featureName, featureVersion and
        // comments all follow that pairing.
        fm = new FieldMetadata("featureName");
        fm.fieldType           = 3;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseFeatureName";
        fm.deviceMibAttributeType         = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("featureVersion");
        fm.fieldType           = 3;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseFeatureVersion";
        fm.deviceMibAttributeType         = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("type");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {1, 2, 3, 4};
        // Values pair with labels by position: 1 "Demo", 2 "Extension", 3 "GracePeriod", 4
        // "Permanent". No default is set, as is the case for every field in this class.
        fm.enumStrings         = new String[] {"Demo", "Extension", "GracePeriod", "Permanent"};
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseType";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // counted and eulaStatus use the fieldType 4 and device type 10 pairing, without the
        // checkbox flag or default that adminStatus has elsewhere.
        fm = new FieldMetadata("counted");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseCounted";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The five period and count columns (validityPeriod, validityPeriodRemaining,
        // expiredPeriod, maxUsageCount and usageCountRemaining) share fieldType 2 with device type
        // 3, the same pairing as storeUsed and licenseIndex.
        fm = new FieldMetadata("validityPeriod");
        fm.fieldType           = 2;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseValidityPeriod";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("validityPeriodRemaining");
        fm.fieldType           = 2;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseValidityPeriodRemaining";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("expiredPeriod");
        fm.fieldType           = 2;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseExpiredPeriod";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("maxUsageCount");
        fm.fieldType           = 2;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseMaxUsageCount";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("usageCountRemaining");
        fm.fieldType           = 2;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseUsageCountRemaining";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eulaStatus");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseEulaStatus";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("comments");
        fm.fieldType           = 3;
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseComments";
        fm.deviceMibAttributeType         = 5;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("status");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {1, 2, 3, 4, 5, 6};
        // The values 1 to 6 pair in order with these labels; for example, 4 is "ExpiredInUse" and
        // 6 is "UsageCountConsumed".
        fm.enumStrings         = new String[] {"Inactive", "NotInUse", "InUse", "ExpiredInUse", "ExpiredNotInUse", "UsageCountConsumed"};
        fm.fieldAccessPolicy   = 1;
        fm.deviceMibAttributeName         = "wlcLicenseStatus";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The short key "WlcLicense" is what callers of the shared map look up, not the fully
        // qualified className.
        classNameToMetadataList.put("WlcLicense", cm);
    }
}
