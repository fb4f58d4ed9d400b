/*
 * Builds and returns the ClassMetadata for the NmsEvent base class rather than storing it in a
 * map, so the caller decides where to register it. It names eventTime as the event time attribute,
 * indexes eventTime and source, and declares twelve fields, all with access policy 3.
 */
package com.cisco.server.metadata.baseclasses;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

public class NmsEventMetadata {
    /**
     * Builds the metadata of the event base class; events are cleaned up by
     * their eventTime.
     */
    public static ClassMetadata createClassMetadata() {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.common.NmsEvent";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.eventTimeAttrName = "eventTime";
        // The index names refer to fields added below. Renaming eventTime or source means updating
        // these indexes, and for eventTime also eventTimeAttrName.
        cm.addIndex("EVENTTIMEIDX", new String[] { "eventTime" });
        cm.addIndex("EVENTSOURCEIDX", new String[] { "source" });

        FieldMetadata fm;
        fm = new FieldMetadata("category");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("entity");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("type");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eventType");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eventTime");
        // eventTime is the only field of type 2 here, and it is the one named by
        // eventTimeAttrName.
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("severity");
        fm.fieldType = 1;
        // Severity defaults to the string "5" when no value is given.
        fm.defaultValue = "5";
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("text");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("help");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("node");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // source is the field behind EVENTSOURCEIDX. sourceDisplayName is a separate field and is
        // not indexed.
        fm = new FieldMetadata("source");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("sourceDisplayName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("generatedBy");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        return cm;
    }
}
