/*
 * Registers metadata for APInterfererSearch, a saved search object derived from SearchObject whose
 * display name is taken from searchName and for which no Struts code is generated. Each filter
 * criterion is one FieldMetadata built on the reused fm variable and added in turn. Free-text
 * criteria are capped with checkSize and maxLength 32, numeric ones get string defaults, and the
 * two quick-search controls are marked transient. The finished record goes into the caller's map
 * under APInterfererSearch, replacing any earlier entry with that key.
 */
package com.cisco.server.metadata.search;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class APInterfererSearchMetadata
{
    /**
     * Metadata definition for APInterfererSearch
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        //
        // Class Metadata
        //
        ClassMetadata cm = new ClassMetadata();
        cm.className                  = "com.cisco.server.managedobjects.search.APInterfererSearch";
        cm.superClassName             = "com.cisco.server.managedobjects.common.SearchObject";
        cm.displayNameClassName       = "AP Interferer Search";
        cm.displayNameAttributeNames  = new String[] { "searchName" };
        cm.generateStrutsCode         = false;

        //
        // Field Metadata
        //
        FieldMetadata fm = null;

        // searchBy, interfererId and affectedChannel use identical settings: a text type with
        // checkSize on and maxLength 32.
        fm = new FieldMetadata("searchBy");  
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize         = true;
        fm.maxLength         = 32;
        cm.addFieldMetadata(fm);
       
        fm = new FieldMetadata("interfererId"); 
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize         = true;
        fm.maxLength         = 32;
        cm.addFieldMetadata(fm);
      			
        // interfererType defaults to "1", while dutyCycle, severity and affectedBand default to
        // "0"; all defaults are strings whatever the fieldType.
        fm = new FieldMetadata("interfererType");  
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "1";
        cm.addFieldMetadata(fm);
				
        fm = new FieldMetadata("dutyCycle");  
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "0";
        cm.addFieldMetadata(fm);
 
        fm = new FieldMetadata("severity");  
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "0";
        cm.addFieldMetadata(fm);
 
        fm = new FieldMetadata("affectedBand");  
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "0";
        cm.addFieldMetadata(fm);
			
        fm = new FieldMetadata("affectedChannel");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize         = true;
        fm.maxLength         = 32;
        cm.addFieldMetadata(fm);
    
        // lastDetected defaults to "5", the same default AlarmSearch gives its own lastDetected
        // field.
        fm = new FieldMetadata("lastDetected");  
        fm.fieldType         = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "5";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("activeInterferersOnly"); 
        fm.fieldType         = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "false";
        cm.addFieldMetadata(fm);
        
        // searchType and isQuickSearch are flagged transient at field level, unlike the other
        // criteria, while the class itself is not marked transient.
        fm = new FieldMetadata("searchType");
        fm.fieldType         = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "All";
        fm.isTransient       = true;
        cm.addFieldMetadata(fm);
      
        fm = new FieldMetadata("isQuickSearch");
        fm.fieldType         = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "false";
        fm.isTransient       = true;
        cm.addFieldMetadata(fm);
        
        // campusId, buildingId and floorId use fieldType 2 with default "-1", where the other
        // numeric criteria use fieldType 1 with non-negative defaults.
        fm = new FieldMetadata("campusId");
        fm.fieldType         = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "-1";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("buildingId");
        fm.fieldType         = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "-1";
        cm.addFieldMetadata(fm);
         
        fm = new FieldMetadata("floorId");
        fm.fieldType         = 2;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue      = "-1";
        cm.addFieldMetadata(fm);
				
        //
        // Submit
        //
        classNameToMetadataList.put("APInterfererSearch", cm);
    }
}
