package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

/**
 * Metadata of InterfererCount, one poll's count record of active interferers (type 0: of one
 * location server, key = its address). Aggregated by type and key: the aggregated rows count the
 * records of each period.
 */
public class InterfererCountMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.report.InterfererCount");
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.keyAttributeNames = new String[] { "type", "key", "eventTime" };
        cm.eventTimeAttrName = "eventTime";
        cm.aggrTimeAttrName = "eventTime";
        cm.groupByNames = new String[] { "type", "key" };

        FieldMetadata fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        fm = new FieldMetadata("type");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        fm = new FieldMetadata("key");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("InterfererCount", cm);
        MetadataRepository.aggregationRawClassList.add("InterfererCount");
    }
}
