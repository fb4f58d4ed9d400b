/*
 * Builds template metadata associated with the ApTimers class and stores it under
 * "ApTimersTemplate". apType also serves as the template name alias and is the only field with
 * access code 1. The two heartbeat fields carry defaults but set no range or size checks.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class ApTimersTemplateMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = null;
        FieldMetadata fm= null;
        AssociationMetadata am = null;

        cm = new ClassMetadata();
		
        cm.className = "com.cisco.server.managedobjects.bridge.ApTimersTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
	cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "ApTimers";
        cm.templateNameAlias = "apType";
        cm.helpTag = "wcs_configure_controller_templates_ap_timers";
		
        am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.ApTimers");
        cm.addAssociationMetadata(am);

        fm = new FieldMetadata("apType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The parallel arrays map 1 to "local" and 2 to "hreap". Unlike the other two fields,
        // apType has no default.
        fm.validEnums = new int[] {1, 2};
        fm.enumStrings = new String[] {"local", "hreap"};
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("apHbHeartTimerTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // The timeout default is "10", and no checkRange or bounds are set for it.
        fm.defaultValue = "10";
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("apHbHeartTimerEnabled");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("ApTimersTemplate",cm);
    }
}
