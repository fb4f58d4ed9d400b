/*
 * Registers the report metadata for LradIfCounterStats. One ClassMetadata is built with its key,
 * cleanup and aggregation settings, and one FieldMetadata is attached per attribute. The finished
 * object is stored in the caller's map, and its short name is added to
 * MetadataRepository.aggregationRawClassList. The static addMetadataToRepository does all the work
 * and keeps no state between calls; each call creates fresh objects. The caller must pass a
 * non-null map, since put is called on it directly.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

/**
 * The Map parameter is raw and put is called on it, which raises the rawtypes and unchecked
 * warnings suppressed here.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public class LradIfCounterStatsMetadata {

    // Holds no state; callers need no instance, because registration runs entirely through the
    // static method.
    public LradIfCounterStatsMetadata() {

    }
    // Steps run in a fixed order: class-level settings, then each field via addFieldMetadata, then
    // the map put, with the aggregation list entry last, so the ClassMetadata already carries all
    // 31 fields when it is stored. A second call replaces the map entry for the same key under
    // Map.put and calls add on aggregationRawClassList again.
    public static void addMetadataToRepository(Map classNameToMetadataList) {
    	ClassMetadata cm;
        FieldMetadata fm;

        cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.LradIfCounterStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = false;
        // A row is identified by the composite of macAddress, slotId and eventTime; these three
        // fields are also registered first below, and they carry no aggregate code.
        cm.keyAttributeNames = new String[] {"macAddress", "slotId", "eventTime"};
        cm.eventTimeAttrName = "eventTime";
        // The raw and the aggregated cleanup both cover the complete table with the same SQL
        // condition, which selects rows whose macAddress appears in the DeletedAp table. Editing
        // one string without the other would make the two cleanups remove different rows.
        cm.addManualCleanup(ClassMetadata.CleanupRangeSelector.COMPLETE_TABLE, "macAddress in (select macAddress from wcsdb.modb.DeletedAp)");
        cm.addManualAggregatedCleanup(ClassMetadata.CleanupRangeSelector.COMPLETE_TABLE, "macAddress in (select macAddress from wcsdb.modb.DeletedAp)");
        cm.helpTag = "wcs_80211_counters";
        cm.aggrTimeAttrName = "eventTime";
        // Grouping uses the key without eventTime, which aggrTimeAttrName names as the time
        // attribute, so samples for one macAddress and slotId pair are combined over time.
        cm.groupByNames = new String[] {"macAddress", "slotId"};

        // field type, access policy and aggregate function values are numeric codes of FieldMetadata
        fm = new FieldMetadata("macAddress");
        // macAddress is the only field here with fieldSubType set; the other fields leave it
        // unset.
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

        // Each raw counter from here through wepUndecryptableCount has a delta twin below with the
        // same type, access policy and aggregate code, and the pairs currently match field by
        // field.
        fm = new FieldMetadata("fcsErrorCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("txFragmentCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rxFragmentCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rxMulticastFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("txMulticastFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("failedCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("retryCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("multipleRetryCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("frameDuplicateCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        // txFrameCount, ackFailureCount and wepUndecryptableCount use access policy 1 instead of
        // 2, and their delta twins repeat it, so the split holds across both halves.
        fm = new FieldMetadata("txFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rtsSuccessCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rtsFailureCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ackFailureCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("wepUndecryptableCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        // The delta fields mirror the fourteen raw counters in the same order, giving 28 fields
        // with aggregate code 7 next to the three key fields.
        fm = new FieldMetadata("deltaFcsErrorCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaTxFragmentCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaRxFragmentCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaRxMulticastFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaTxMulticastFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaFailedCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaRetryCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaMultipleRetryCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaFrameDuplicateCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaTxFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaRtsSuccessCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaRtsFailureCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaAckFailureCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaWepUndecryptableCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.aggrFunctions = 7;

        cm.addFieldMetadata(fm);

        // The map key is the short class name, while cm.className carries the full package path; a
        // second registration under this key replaces the first.
        classNameToMetadataList.put("LradIfCounterStats", cm);


        // Listing the name here goes with the aggrTimeAttrName and groupByNames settings above;
        // LradIfStatsMetadata sets neither of those and makes no such call.
        MetadataRepository.aggregationRawClassList.add("LradIfCounterStats");

    }

}
