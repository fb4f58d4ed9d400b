/*
 * Builds the metadata record for the SyncLog managed object and stores it in the caller's map. The
 * static method creates one ClassMetadata and sets its class-level values. It then creates a
 * FieldMetadata for each attribute, sets it up fully, and attaches it with addFieldMetadata before
 * the fm variable is reused for the next one.
 */
package com.cisco.server.metadata.location;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * SyncLog metdata
 */
public class SyncLogMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm;
        FieldMetadata fm;
        cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.location.SyncLog";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        // This names the eventTime attribute, which is also added as a field below, so the two
        // strings must stay in step.
        cm.eventTimeAttrName = "eventTime";
        cm.helpTag = "wcs_home_general";

 	fm = new FieldMetadata("serverName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

 	fm = new FieldMetadata("syncType");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	// There are four codes and four labels, so both arrays have the same length; the default "0"
	// is the first code, written as a string.
	fm.validEnums = new int[] {0,1,2,3};
	fm.enumStrings = new String[] {"NetDesign","Controller","EventGroup","WiredSwitch"};
	fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

 	fm = new FieldMetadata("elementName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("alternateName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("syncMessage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("direction");
	fm.fieldType = 1;
	fm.fieldSubType = 1;
	fm.validEnums = new int[] {0, 1};
	fm.enumStrings = new String[] {"Push","Pull"};
	fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("isAuto");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The entry is keyed by the short name, not by the full className, and Map.put replaces
        // any entry already stored under "SyncLog".
        classNameToMetadataList.put("SyncLog",cm);
    }
}
