/*
 * Registers report metadata for LradIfStats with the same composite key and DeletedAp cleanup as
 * the other report classes here, but without aggregation settings. It sets no aggrTimeAttrName, no
 * groupByNames and no aggregate codes on fields, and it adds no entry to
 * MetadataRepository.aggregationRawClassList. The result goes into the caller's map under the
 * short class name.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

@SuppressWarnings({"unchecked","rawtypes"})
public class LradIfStatsMetadata {

    public LradIfStatsMetadata() {

    }
    public static void addMetadataToRepository(Map classNameToMetadataList) {
    	ClassMetadata cm;
        FieldMetadata fm;

        cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.LradIfStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = false;
        cm.keyAttributeNames = new String[] {"macAddress", "slotId", "eventTime"};
        cm.eventTimeAttrName = "eventTime";
        // Both cleanups select rows whose macAddress appears in DeletedAp over the complete table,
        // with the same condition text as the aggregated report classes.
        cm.addManualCleanup(ClassMetadata.CleanupRangeSelector.COMPLETE_TABLE, "macAddress in (select macAddress from wcsdb.modb.DeletedAp)"); 
        cm.addManualAggregatedCleanup(ClassMetadata.CleanupRangeSelector.COMPLETE_TABLE, "macAddress in (select macAddress from wcsdb.modb.DeletedAp)"); 
        cm.helpTag = "wcs_monitor_access_points";
        // Sets a default row limit of 3,000,000; none of the aggregated report classes here set
        // defaultMaxRows.
        cm.defaultMaxRows =3000000;

        // field type and access policy values are numeric codes of FieldMetadata
        fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("slotId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        // The seven fields from channelNumber to coverageProfile are all type 1 with access policy
        // 2 and carry no aggregate code, in line with the missing aggregation settings.
        fm = new FieldMetadata("channelNumber");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("powerLevel");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("operStatus");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("loadProfile");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("interferenceProfile");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("noiseProfile");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("coverageProfile");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;

        cm.addFieldMetadata(fm);

        // Registration ends with the map put, and no aggregationRawClassList entry is made.
        classNameToMetadataList.put("LradIfStats", cm);
    }

}
