/*
 * Registers the metadata for the Telnet configuration template in the caller's map under
 * "TelnetConfigTemplate". The class-level settings match the other templates, and like the
 * switching template it turns on supportMultiTemplateApplyDelete. It adds an association to the
 * TelnetConfig managed object and four compliance fields. Two of them are range-checked numbers
 * with defaults; the other two are enumerated yes/no choices with no default. Each FieldMetadata
 * gets its own local variable, and each is added before the record is put into the map.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class TelnetConfigTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TelnetConfigTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        cm.templateNamePrefix = "TelnetConfig";
        cm.helpTag = "wcs_configure_controller_templates_management_telnet_ssh";
        cm.supportMultiTemplateApplyDelete = true;

        AssociationMetadata am = new TemplateAssociationMetadata(
                "com.cisco.server.managedobjects.bridge.TelnetConfig");
        cm.addAssociationMetadata(am);

        FieldMetadata switchTelnetConfigFM2 = new FieldMetadata("loginTimeout");
        switchTelnetConfigFM2.fieldType = 1;
        switchTelnetConfigFM2.fieldAccessPolicy = 2;
        switchTelnetConfigFM2.checkRange = true;
        // Both numeric fields allow 0 at the lower bound. loginTimeout defaults to 5 within 0 to
        // 160, and maxSessions defaults to 3 within 0 to 5.
        switchTelnetConfigFM2.minValue = 0L;
        switchTelnetConfigFM2.maxValue = 160L;
        switchTelnetConfigFM2.defaultValue = "5";
        switchTelnetConfigFM2.templateComplianceAttribute = true;
        cm.addFieldMetadata(switchTelnetConfigFM2);

        FieldMetadata switchTelnetConfigFM3 = new FieldMetadata("maxSessions");
        switchTelnetConfigFM3.fieldType = 1;
        switchTelnetConfigFM3.fieldAccessPolicy = 2;
        switchTelnetConfigFM3.checkRange = true;
        switchTelnetConfigFM3.minValue = 0L;
        switchTelnetConfigFM3.maxValue = 5L;
        switchTelnetConfigFM3.defaultValue = "3";
        switchTelnetConfigFM3.templateComplianceAttribute = true;
        cm.addFieldMetadata(switchTelnetConfigFM3);

        FieldMetadata switchTelnetConfigFM4 = new FieldMetadata("newSessions");
        switchTelnetConfigFM4.fieldType = 1;
        switchTelnetConfigFM4.fieldSubType = 1;
        // Here 1 is Yes and 2 is No, unlike the syslog template, where 0 is No and 1 is Yes. Codes
        // for similar choices are not shared between templates.
        switchTelnetConfigFM4.validEnums = new int[] { 1,
        2 };
        switchTelnetConfigFM4.enumStrings = new String[] { "Yes", "No" };
        switchTelnetConfigFM4.fieldAccessPolicy = 2;
        switchTelnetConfigFM4.templateComplianceAttribute = true;
        cm.addFieldMetadata(switchTelnetConfigFM4);

        FieldMetadata switchTelnetConfigFM5 = new FieldMetadata("newSshSession");
        switchTelnetConfigFM5.fieldType = 1;
        switchTelnetConfigFM5.fieldSubType = 1;
        switchTelnetConfigFM5.validEnums = new int[] { 1,
        2 };
        switchTelnetConfigFM5.enumStrings = new String[] { "Yes", "No" };
        switchTelnetConfigFM5.fieldAccessPolicy = 2;
        switchTelnetConfigFM5.templateComplianceAttribute = true;
        cm.addFieldMetadata(switchTelnetConfigFM5);

        // Map.put replaces any earlier entry stored under "TelnetConfigTemplate".
        classNameToMetadataList.put("TelnetConfigTemplate", cm);

    }

}
