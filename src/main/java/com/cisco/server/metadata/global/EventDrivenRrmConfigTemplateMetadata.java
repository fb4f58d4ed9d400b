/*
 * Registers a template class derived from TemplateObject that is keyed by templateName rather than
 * by a controller, with no parent class or device table. It links to its instance class through a
 * TemplateAssociationMetadata, declares one radioBand field, and stores the entry under
 * "EventDrivenRrmConfigTemplate".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * The metadata of EventDrivenRrmConfigTemplate: event-driven RRM for one radio band of
 * controllers; its instances are EventDrivenRrmConfig rows.
 */
public class EventDrivenRrmConfigTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.EventDrivenRrmConfigTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "EventDrivenRrm";
        // The associated class name equals the className set in EventDrivenRrmConfigMetadata, so
        // renaming either class means updating this string.
        cm.addAssociationMetadata(
                new TemplateAssociationMetadata("com.cisco.server.managedobjects.global.EventDrivenRrmConfig"));

        // This field has the same values, labels, default and access policy as the instance's
        // radioBand. It has no device attribute mapping, because this template class names no
        // device table.
        FieldMetadata fm = new FieldMetadata("radioBand");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "802.11b/g/n", "802.11a/n" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("EventDrivenRrmConfigTemplate", cm);
    }
}
