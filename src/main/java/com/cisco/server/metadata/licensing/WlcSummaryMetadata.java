package com.cisco.server.metadata.licensing;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of WlcSummary, the licence summary of one controller that WlcSummary.updateTable
 * builds from its licences (WlcLicense) and keeps in the database only, one per controller
 * address.
 */
public class WlcSummaryMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className          = "com.cisco.server.managedobjects.licensing.WlcSummary";
        cm.superClassName     = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames  = new String[] {"deviceIpAddress"};

        String[] names = {"featureName", "counted", "type", "status", "maxUsageCount", "usageCountRemaining",
                "validityPeriod", "validityPeriodRemaining", "expiredPeriod"};
        int[] types = {3, 4, 1, 1, 2, 2, 2, 2, 2};
        for (int i = 0; i < names.length; i++) {
            FieldMetadata fm = new FieldMetadata(names[i]);
            fm.fieldType         = types[i];
            fm.fieldAccessPolicy = 1;
            cm.addFieldMetadata(fm);
        }

        classNameToMetadataList.put("WlcSummary", cm);
    }
}
