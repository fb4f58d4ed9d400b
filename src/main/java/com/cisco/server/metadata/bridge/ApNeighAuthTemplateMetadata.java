/*
 * Builds template metadata linked by association to the ApNeighAuth class and stores it under
 * "ApNeighAuthTemplate". It declares two enum-coded integer fields and one range-checked
 * threshold. The status and the threshold are marked as template compliance attributes, while
 * mfpProtectType is not.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class ApNeighAuthTemplateMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = null;
        FieldMetadata fm= null;
        AssociationMetadata am = null;

        cm = new ClassMetadata();
		
        // The two class names sit in locals whose only use is the pair of assignments that follow.
        String superClass = "com.cisco.server.managedobjects.common.TemplateObject";
        String expectedClassName = "com.cisco.server.managedobjects.bridge.ApNeighAuthTemplate";
        cm.className = expectedClassName;
        cm.superClassName = superClass;
	cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "ApNeighAuth";
        cm.helpTag = "wcs_configure_controller_templates_ap_auth_mfp";
		
        am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.ApNeighAuth");
        cm.addAssociationMetadata(am);

        fm = new FieldMetadata("apNeighAuthStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings are parallel arrays, so position i pairs a code with its
        // label: 0 is Disable and 1 is Enable. The default "0" therefore selects Disable.
        fm.validEnums = new int[] {0, 1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;

        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("apNeighAuthAlarmThreshold");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // checkRange limits the threshold to 1 through 255, and the default "1" sits at the lower
        // bound.
        fm.checkRange = true;
        fm.minValue = 1;
        fm.maxValue = 255;
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("mfpProtectType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Codes start at 1 here, so 1 shows as None, 2 as ApAuth and 3 as MFP. No default is set
        // for this field.
        fm.validEnums = new int[] {1, 2, 3};
        fm.enumStrings = new String[] {"None", "ApAuth", "MFP"};
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);


        classNameToMetadataList.put("ApNeighAuthTemplate",cm);
    }
}
