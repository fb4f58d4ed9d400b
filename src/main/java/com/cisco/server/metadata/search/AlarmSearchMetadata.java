/*
 * Registers metadata for AlarmSearch, the saved alarm search derived from SearchObject, under the
 * short key AlarmSearch in the caller's map. The single method fills one ClassMetadata with about
 * thirty criteria, each built on a fresh FieldMetadata and added in order, then submits the record
 * last. Most text criteria default to the empty string. searchType, searchText, isQuickSearch and
 * the two hide flags are transient. The assigned and acknowledged filters each come as a
 * checkbox-rendered No/Yes switch followed by a text field holding a state name.
 */
package com.cisco.server.metadata.search;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AlarmSearchMetadata
{
    /**
     * Metadata definition for AlarmSearch
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        //
        // Class Metadata
        //
        ClassMetadata cm = new ClassMetadata();
        // The display name pairs the label Saved Alarm Search with the searchName attribute, as
        // APInterfererSearch pairs its own label with searchName.
        cm.className                  = "com.cisco.server.managedobjects.search.AlarmSearch";
        cm.superClassName             = "com.cisco.server.managedobjects.common.SearchObject";
        cm.displayNameClassName       = "Saved Alarm Search";
        cm.displayNameAttributeNames  = new String[] { "searchName" };
        cm.generateStrutsCode         = false;

        //
        // Field Metadata
        //
        FieldMetadata fm = null;

        // severity defaults to "10", and state and rogueApType default to "-1"; all defaults are
        // stored as strings regardless of fieldType.
        fm = new FieldMetadata("severity");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "10";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("category");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "All";
        cm.addFieldMetadata(fm);
        
        // timeInterval is the only fieldType 2 criterion here and defaults to "-1".
        fm = new FieldMetadata("timeInterval");
        fm.fieldType         = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "-1";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("entity");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("state");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "-1";
        cm.addFieldMetadata(fm);

        // searchApType and searchRadioType default to the named choices allAps and allRadios
        // instead of the empty string used by the other text filters.
        fm = new FieldMetadata("searchApType");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "allAps";
        cm.addFieldMetadata(fm);
         
        fm = new FieldMetadata("searchRadioType");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "allRadios";
        cm.addFieldMetadata(fm);
       
        fm = new FieldMetadata("apText");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);

        // apMac and rogueMac have no size check, so unlike wcsAddress they declare no maxLength.
        fm = new FieldMetadata("apMac");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("rogueMac");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("rogueApType");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "-1";
        cm.addFieldMetadata(fm);

        // campus, building, outdoor, floor and ap are text criteria defaulting to the empty
        // string, whereas APInterfererSearch keeps location as numeric ids defaulting to "-1".
        fm = new FieldMetadata("campus");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("building");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("outdoor");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("floor");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("ap");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("alertType");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("lastDetected");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "5";  
        cm.addFieldMetadata(fm);
        
        // wcsAddress is the only field in this class with checkSize on, limiting it to maxLength
        // 32; the other text fields carry no length settings.
        fm = new FieldMetadata("wcsAddress");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize         = true;
        fm.maxLength         = 32;
        fm.defaultValue      = "";  
        cm.addFieldMetadata(fm);
        
        // These three criteria are transient at field level, and so are the hide flags below. The
        // searchBy flags further down are not transient.
        fm = new FieldMetadata("searchType");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "All";
        fm.isTransient       = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("searchText");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        fm.isTransient       = true;
        cm.addFieldMetadata(fm);
      
        fm = new FieldMetadata("isQuickSearch");
        fm.fieldType         = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "false";
        fm.isTransient       = true;
        cm.addFieldMetadata(fm);
         
        // Each No/Yes flag lists validEnums 0 and 1 beside enumStrings No and Yes in matching
        // order, so the default "0" is shown as No.
        fm = new FieldMetadata("hideAckAlarms");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.isTransient       = true;
        fm.defaultValue      = "0";
        fm.fieldSubType      = 1;
        fm.validEnums        = new int[] {0 ,1};
        fm.enumStrings       = new String[] { "No", "Yes"};
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("hideAssignedAlarms");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.isTransient       = true;
        fm.defaultValue      = "0";
        fm.fieldSubType      = 1;
        fm.validEnums        = new int[] {0 ,1};
        fm.enumStrings       = new String[] { "No", "Yes"};
        cm.addFieldMetadata(fm);
        
        // searchByAssignedState is rendered as a checkbox and is followed by the AssignedState
        // text field, whose default is Assigned; searchByAcknowledgedState and AcknowledgedState
        // follow the same pattern.
        fm = new FieldMetadata("searchByAssignedState");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue      = "0";
        fm.fieldSubType      = 1;
        fm.validEnums        = new int[] {0 ,1};
        fm.enumStrings       = new String[] { "No", "Yes"};
        cm.addFieldMetadata(fm);
        
        // AssignedState and AcknowledgedState start with a capital letter, unlike the other field
        // names here.
        fm = new FieldMetadata("AssignedState");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "Assigned";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("owner");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("searchByAcknowledgedState");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldSubType      = 1;
        fm.validEnums        = new int[] {0 ,1};
        fm.enumStrings       = new String[] { "No", "Yes"};
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("AcknowledgedState");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "Acknowledged";
        cm.addFieldMetadata(fm);
        
        // The default "2" is a value from validEnums, not an index. Positions match -1 all, 0
        // pending, 1 friendly, 2 malicious and 3 unclassified, so the preset filter is malicious.
        fm = new FieldMetadata("classificationType");  
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.fieldSubType      = 1;
        fm.validEnums        = new int[] { -1, 0, 1, 2, 3 };
        fm.enumStrings       = new String[] { "all", "pending", "friendly", "malicious", "unclassified" };
        fm.defaultValue      = "2";
        cm.addFieldMetadata(fm);
        
        // lastTime defaults to "0" while lastDetected defaults to "5"; both use fieldType 1.
        fm = new FieldMetadata("lastTime");
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "0";  
        cm.addFieldMetadata(fm);
				
        //
        // Submit
        //
        classNameToMetadataList.put("AlarmSearch", cm);
    }
}
