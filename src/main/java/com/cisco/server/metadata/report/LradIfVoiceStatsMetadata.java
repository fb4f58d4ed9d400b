/*
 * Registers report metadata for LradIfVoiceStats. It builds a ClassMetadata with the macAddress,
 * slotId and eventTime key, DeletedAp cleanup for raw and aggregated data, and aggregation grouped
 * by macAddress and slotId over eventTime. The key fields and nine aggregated voice fields are
 * then attached. The finished object is stored in the caller's map under the short class name, and
 * that name is added to MetadataRepository.aggregationRawClassList.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

@SuppressWarnings({"unchecked","rawtypes"})
public class LradIfVoiceStatsMetadata {

    public LradIfVoiceStatsMetadata() {

    }
    // Class settings come first, then the fields, then the map put and the list add. A repeat call
    // replaces the map entry under Map.put and calls add again.
    public static void addMetadataToRepository(Map classNameToMetadataList) {
    	ClassMetadata cm;
        FieldMetadata fm;

        cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.LradIfVoiceStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = false;
        cm.keyAttributeNames = new String[] {"macAddress", "slotId", "eventTime"};
        cm.eventTimeAttrName = "eventTime";
        // Both cleanups cover the complete table with the same condition: rows whose macAddress
        // appears in DeletedAp.
        cm.addManualCleanup(ClassMetadata.CleanupRangeSelector.COMPLETE_TABLE, "macAddress in (select macAddress from wcsdb.modb.DeletedAp)");
        cm.addManualAggregatedCleanup(ClassMetadata.CleanupRangeSelector.COMPLETE_TABLE, "macAddress in (select macAddress from wcsdb.modb.DeletedAp)");
        cm.aggrTimeAttrName = "eventTime";
        // The grouping leaves eventTime out of the key, and aggrTimeAttrName supplies it as the
        // aggregation time attribute.
        cm.groupByNames = new String[] {"macAddress", "slotId"};
        cm.helpTag = "wcs_monitor_ap_voice_statistics";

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

        // All nine voice fields, from bwInUse through qosPolicyRejectedCalls, are type 2 with
        // access policy 2 and aggregate code 7. The load and counter fields use the same aggregate
        // code but are type 1.
        fm = new FieldMetadata("bwInUse");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("totalCalls");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("totalRoamCalls");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("totalRejectedCalls");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rejectedRoamCalls");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("insufBwRejectedCalls");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("badParamsRejectedCalls");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("phyRateRejectedCalls");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("qosPolicyRejectedCalls");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        // The map key and the aggregation list entry use the short name, without the package path
        // set in className.
        classNameToMetadataList.put("LradIfVoiceStats", cm);


        MetadataRepository.aggregationRawClassList.add("LradIfVoiceStats");
    }

}
