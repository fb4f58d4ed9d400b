/*
 * Registers report metadata for LradIfVoiceCallStats, keyed by lradId rather than by macAddress
 * and slotId. Named indexes take the place of keyAttributeNames, aggregation groups by lradId over
 * eventTime, and the count fields carry aggregate codes. The shared constants keep the time
 * attribute name and the index column list identical across the raw and aggregated settings. No
 * partition flag or cleanup is set. The result goes into the caller's map, and its short name goes
 * into MetadataRepository.aggregationRawClassList.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

@SuppressWarnings({"unchecked","rawtypes"})
public class LradIfVoiceCallStatsMetadata {
    private static final String EVENT_TIME = "eventTime";
    // One array serves both the raw and the aggregated index named ap, so both list lradId then
    // eventTime in the same order.
    private static final String[] INDEX_LIST = {"lradId", EVENT_TIME};

    public static void addMetadataToRepository(Map classNameToMetadataList) {
    	ClassMetadata cm;
        FieldMetadata fm;

        cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.LradIfVoiceCallStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";

        cm.eventTimeAttrName = EVENT_TIME;

        // The raw and aggregated indexes share the name ap and the INDEX_LIST columns, so changing
        // INDEX_LIST changes both.
        cm.addIndex("ap", INDEX_LIST);

        cm.aggrTimeAttrName = EVENT_TIME;
        cm.groupByNames = new String[] {"lradId"};

        cm.addAggrIndex("ap", INDEX_LIST);
        cm.helpTag = "wcs_monitor_ap_voice_call_statistics";

        // field type, access policy and aggregate function values are numeric codes of FieldMetadata
        fm = new FieldMetadata("lradId");
        // lradId and eventTime use access policy 3, while the count fields below use 2.
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ifType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;

        // The allowed ifType values and their labels are two arrays of equal length in matching
        // order, with 1 beside 802.11b and 2 beside 802.11a; adding a value means extending both.
        // ifType sets no fieldAccessPolicy.
        int[] validEnums =  {1,2};
        fm.validEnums =  validEnums;

        String[] enumStrings = {"802.11b" , "802.11a"};
        fm.enumStrings = enumStrings;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata(EVENT_TIME);
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;

        cm.addFieldMetadata(fm);

        // The four count and time-period fields use aggregate code 8, while their delta
        // counterparts below use 65535; all eight are type 2 with access policy 2.
        fm = new FieldMetadata("dot11aVoiceCallCount");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 8;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11aVoiceCallTimePeriod");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 8;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11bVoiceCallCount");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 8;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11bVoiceCallTimePeriod");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 8;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaDot11aVoiceCallCount");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 65535;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaDot11aVoiceCallTimePeriod");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 65535;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaDot11bVoiceCallCount");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 65535;

        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaDot11bVoiceCallTimePeriod");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.aggrFunctions = 65535;

        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("LradIfVoiceCallStats", cm);


        MetadataRepository.aggregationRawClassList.add("LradIfVoiceCallStats");
    }

}
