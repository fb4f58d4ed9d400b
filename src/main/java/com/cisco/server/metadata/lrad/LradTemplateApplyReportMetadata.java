/*
 * Registers metadata for the LradTemplateApplyReport object: class settings, a retention rule and
 * nine fields. It then stores the resulting ClassMetadata under LradTemplateApplyReport in the
 * caller's map. No field here gets a device attribute mapping. Cleanup comes from an explicit
 * manual rule rather than automatic cleanup on event time.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class LradTemplateApplyReportMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.lrad.LradTemplateApplyReport";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradTemplate";
        
        cm.helpTag = "wcs_ap_reports";

        // This names the timeStamp field declared further down. Renaming either one without the
        // other breaks the link.
        cm.eventTimeAttrName = "timeStamp";
        cm.defaultKeepForDays = 31;
        cm.autoCleanupOnEventTime = false;
        // Automatic cleanup is off, so this rule is the only one shown. It selects entries before
        // the cutoff whose reportType is not 1: with the codes below, Schedule Report (2) and All
        // Applied Report (3) qualify, and Apply Report (1) does not.
        cm.addManualCleanup( ClassMetadata.CleanupRangeSelector.BEFORE_CUTOFF, "reportType <> 1");
        FieldMetadata fm;
        
        fm = new FieldMetadata("taskName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        
        // This is the only field here that sets no fieldAccessPolicy.
        fm = new FieldMetadata("reportType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{1,2,3};
        fm.enumStrings = new String[]{"Apply Report", "Schedule Report","All Applied Report"};
        // The default code 1 lines up with "Apply Report", which is exactly the value the manual
        // cleanup condition excludes.
        fm.defaultValue = "1";
        cm.addFieldMetadata(fm);

        
        fm = new FieldMetadata("status");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        // Status codes run from 0 to 8 with no gaps, and the nine strings follow in the same
        // order. Adding a status means extending both arrays at the same position.
        fm.validEnums = new int[]{ 0, 
                1, 
                2,
                3,
                4,
                5,
                6,
                7,
                8};
        fm.enumStrings = new String[]{
                "Not initiated", 
                "In Progress", 
                "Success",
                "Success And Rebooted",
                "Failure",
                "Partial Success",
                "Not Reachable",
                "Partial Success Not Rebooted",
                "Not Applicable"};
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("apMessage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("dot11aMessage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("dot11bMessage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("meshApMessage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("dot11aSubBandMessage");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("exceptionTrace");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("timeStamp");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("scheduledAt");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        classNameToMetadataList.put("LradTemplateApplyReport", cm);
    }

}
