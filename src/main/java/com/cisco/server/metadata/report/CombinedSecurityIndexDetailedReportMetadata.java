/*
 * Builds the metadata for the CombinedSecurityIndexDetailedReport managed object and stores it in
 * the caller's map under the short name "CombinedSecurityIndexDetailedReport". One ClassMetadata
 * is filled in with class flags and a single key, then each field gets a fresh FieldMetadata,
 * which is configured and passed to addFieldMetadata before the next one is created.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class CombinedSecurityIndexDetailedReportMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.CombinedSecurityIndexDetailedReport";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.isAutoCreatedInDevice = true;
        cm.isViewOnly = true;
        cm.generateStrutsCode = false;
        // The only key attribute, securityConfigId, is also declared as a field below.
        cm.keyAttributeNames = new String[] { "securityConfigId"};

        FieldMetadata fm = new FieldMetadata("isAcknowledged");
        fm.fieldType = 4;
        fm.fieldAccessPolicy= 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata( fm);
        
        fm = new FieldMetadata("securityConfigId");
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 2;
        cm.addFieldMetadata( fm);

        fm = new FieldMetadata("controllerSecurityIssueDescription");
        fm.defaultValue = "";
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 2;
        cm.addFieldMetadata( fm);

        fm = new FieldMetadata("wcsSecurityIssueDescription");
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 2;
        cm.addFieldMetadata( fm);

        fm = new FieldMetadata("securitySolutionDescription");
        fm.fieldType = 3;
        fm.fieldAccessPolicy= 2;
        cm.addFieldMetadata( fm);

        fm = new FieldMetadata("securityObjectKey");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("securityObjectDisplayName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // No fieldAccessPolicy is set here, so this field keeps whatever value FieldMetadata
        // starts with, unlike the fields around it. The default "0" is the first entry in
        // validEnums, labelled "Controller" at the same position in enumStrings.
        fm = new FieldMetadata("securityObjectType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Controller", "Location Service" };
        fm.defaultValue = "0";
        cm.addFieldMetadata(fm);
        
        
        fm = new FieldMetadata("excludeFromSecurityIndex");
        fm.fieldType = 4;
        fm.fieldAccessPolicy= 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata( fm);	
        
        // The map key is the unqualified class name, while cm.className holds the full package
        // path; Map.put replaces any entry already stored under this key.
        classNameToMetadataList.put("CombinedSecurityIndexDetailedReport",cm);
    }
}
