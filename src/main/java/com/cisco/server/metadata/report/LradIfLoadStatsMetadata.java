/*
 * Registers report metadata for LradIfLoadStats in the same shape as the counter statistics. It
 * builds a ClassMetadata with the composite key, shared DeletedAp cleanup and aggregation
 * grouping, then attaches the three key fields and seven aggregated load fields. The result is
 * stored in the caller's map under the short name, and that name is added to
 * MetadataRepository.aggregationRawClassList.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

@SuppressWarnings({"unchecked","rawtypes"})
public class LradIfLoadStatsMetadata {

    public LradIfLoadStatsMetadata() {

    }
    // Fields are added before the map put, so the stored ClassMetadata is complete once it is
    // registered. Each FieldMetadata is a new instance, which lets the single fm variable be
    // reused.
    public static void addMetadataToRepository(Map classNameToMetadataList) {
    	ClassMetadata cm;
        FieldMetadata fm;

        cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.LradIfLoadStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = false;
        cm.keyAttributeNames = new String[] {"macAddress", "slotId", "eventTime"};
        cm.eventTimeAttrName = "eventTime";
        // Raw and aggregated cleanup share one condition across the complete table: rows whose
        // macAddress is listed in DeletedAp.
        cm.addManualCleanup(ClassMetadata.CleanupRangeSelector.COMPLETE_TABLE, "macAddress in (select macAddress from wcsdb.modb.DeletedAp)");
        cm.addManualAggregatedCleanup(ClassMetadata.CleanupRangeSelector.COMPLETE_TABLE, "macAddress in (select macAddress from wcsdb.modb.DeletedAp)");
        cm.aggrTimeAttrName = "eventTime";
        // Grouping by macAddress and slotId, with eventTime as the aggregation time attribute,
        // matches the key without its time part.
        cm.groupByNames = new String[] {"macAddress", "slotId"};
        cm.helpTag = "wcs_monitor_ap_load";

        // field type, access policy and aggregate function values are numeric codes of FieldMetadata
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

        // All seven load fields, from dot11aCount through poorCoverageClients, carry type 1,
        // access policy 2 and aggregate code 7; only the three key fields lack an aggregate code.
        fm = new FieldMetadata("dot11aCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11bCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;


        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11gCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("txUtilization");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rxUtilization");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("channelUtilization");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("poorCoverageClients");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        // The same short name serves both as the map key and as the aggregation list entry below.
        classNameToMetadataList.put("LradIfLoadStats", cm);


        MetadataRepository.aggregationRawClassList.add("LradIfLoadStats");
    }

}
