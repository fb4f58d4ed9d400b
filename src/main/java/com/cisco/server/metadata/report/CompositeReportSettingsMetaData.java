/*
 * Registers CompositeReportSettings, a subclass of ReportSettings rather than ManagedObject, with
 * one association that points back to its own class and one field, then stores the result in the
 * caller's map under "CompositeReportSettings".
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Composite Report Settings META DATA. 
 * 
 */
public class CompositeReportSettingsMetaData {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.CompositeReportSettings";
        cm.superClassName = "com.cisco.server.managedobjects.report.ReportSettings";
        cm.generateStrutsCode = false;
        cm.useTablePerClassModel = true;   
        cm.displayNameClassName =  "CompositeReportSettings";
      
  		// class2Name names the same class as cm.className, so this association links
  		// CompositeReportSettings to itself, with the two column names set below naming its two
  		// sides.
  		AssociationMetadata am = new AssociationMetadata("compositeReportSettings","associatedCompositeReportSettings");
		am.class2Name = "com.cisco.server.managedobjects.report.CompositeReportSettings";
		am.assoc1ColumnName = "compositeReportSettingsId";
		am.assoc2ColumnName = "compositeReportSettingsId2";
		am.assocType=3;    
		cm.addAssociationMetadata(am);

        FieldMetadata fm = new FieldMetadata( "deleteDescendents");
        fm.fieldType = 4;
        fm.defaultValue = "false";
        fm.fieldAccessPolicy= 3;
        cm.addFieldMetadata( fm);       
      
        classNameToMetadataList.put("CompositeReportSettings",cm);
    }
    
}
