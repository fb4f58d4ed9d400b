/*
 * Registers the syslog settings of a controller under "SyslogConfig" as one auto-created object
 * keyed only by the device address. It holds an on/off flag and a host name, both built inline and
 * added before the class is put into the map.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the SyslogConfig template instance: the settings of a controller
 * that SyslogConfigTemplate builds and provisions. Its fields and checks follow SyslogConfigTemplateMetadata.
 */
public class SyslogConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.SyslogConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Syslog Config";

        FieldMetadata fm;

        fm = new FieldMetadata("syslogEnable");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        // validEnums and enumStrings pair by position, so the default "0" shows as "No"; as a
        // checkbox, the field takes one of just these two values.
        fm.enumStrings = new String[] { "No","Yes" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcSyslogConfigSyslogEnable";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Unlike syslogEnable, the host carries templateComplianceAttribute and must be supplied
        // on creation. Its length bound of 32 sits under checkRange, the same flag that guards
        // numeric bounds elsewhere.
        fm = new FieldMetadata("syslogHost");
        fm.fieldType = 3;
        fm.checkRange = true;
        fm.maxLength = 32;
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcSyslogConfigSyslogHost";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("SyslogConfig", cm);
    }
}
