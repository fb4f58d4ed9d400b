/*
 * Builds a ClassMetadata description of the ScheduleInfo managed object and stores it in the
 * caller's map under the short key "ScheduleInfo", replacing any earlier entry with that key. Each
 * attribute gets a fresh FieldMetadata, which is configured and attached with addFieldMetadata
 * before the next one is created.
 */
package com.cisco.server.metadata.task;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class ScheduleInfoMetadata  {

    public static void addMetadataToRepository(Map classNameToMetadataList){

        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.task.ScheduleInfo";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.generateStrutsCode        = false;

        // The only index declared, "idx0", covers startTime alone, so endTime and the other fields
        // are not part of any index here.
        cm.addIndex("idx0",   new String[] { "startTime" } );


        FieldMetadata fm = new FieldMetadata("startTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("endTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("recurrenceMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings are parallel arrays that pair values with labels by position,
        // for example 3 with "HourFixedRate" and 7 with "OnDemand", so both arrays must be edited
        // together.
        fm.validEnums   = new int[]   { 0,    1,    2,    3,    4,    5,   6,   7};
        fm.enumStrings  = new String[] { "None","MinuteFixedRate","MinuteFixedDelay","HourFixedRate","HourFixedDelay","Day","Week","OnDemand" };
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("interval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("additionalInfo");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        classNameToMetadataList.put("ScheduleInfo",cm);


    }
}
