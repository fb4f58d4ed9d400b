/*
 * Builds the metadata of the ReportSettings class and stores it in the repository map under that
 * short name. It describes eleven attributes, and every one has access policy 2. The string
 * attributes go through addString. isVisible and reportView are built inline because they use
 * other field types and defaults.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Report Settings META DATA: the saved settings of a report, base class of
 * the simple and composite report settings (stored in its table).
 */
public class ReportSettingsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.report.ReportSettings";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.generateStrutsCode = false;

        // These three have maxLength 96, 64 and 32 and a null default value.
        addString(cm, "titleName", 96, null);
        addString(cm, "settingName", 64, null);
        addString(cm, "reportName", 32, null);

        // isVisible has field type 4 and the default true. Every default in this method is given
        // as a string, whatever the field type.
        FieldMetadata fm = new FieldMetadata("isVisible");
        fm.fieldType = 4;
        fm.defaultValue = "true";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // These six take maxLength -1 and an empty-string default, unlike the null default of the
        // three bounded names above.
        addString(cm, "selectedColumns", -1, "");
        addString(cm, "hiddenColumns", -1, "");
        addString(cm, "reportAggregatorType", -1, "");
        addString(cm, "sortOrder", -1, "");
        addString(cm, "sortDirection", -1, "");
        addString(cm, "username", -1, "");

        fm = new FieldMetadata("reportView");
        fm.fieldType = 1;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("ReportSettings", cm);
    }

    /**
     * Shared builder for string attributes: fieldType 3, the given maxLength and default, and
     * access policy 2, added in call order.
     */
    private static void addString(ClassMetadata cm, String name, int maxLength, String defaultValue) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = 3;
        fm.maxLength = maxLength;
        fm.defaultValue = defaultValue;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
    }
}
