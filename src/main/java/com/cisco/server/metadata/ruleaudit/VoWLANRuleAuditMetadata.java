package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of VoWLANRuleAudit, the base of the VoWLAN audit rules (stored in
 * its table, the rules use the table-per-class model).
 */
public class VoWLANRuleAuditMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className      = "com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAudit";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.supportedSinceVersion = "4.0.121.0";

        // The rule name defaults to "Default Rule Name" until a value is set.
        FieldMetadata fm = new FieldMetadata("name");
        fm.fieldType         = 3;
        fm.defaultValue      = "Default Rule Name";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("severity");
        fm.fieldType         = 1;
        // Defaults are given as strings whatever the fieldType: "2" for severity, and "true" for
        // enabled and valid.
        fm.defaultValue      = "2";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("enabled");
        fm.fieldType         = 4;
        fm.defaultValue      = "true";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("valid");
        fm.fieldType         = 4;
        fm.defaultValue      = "true";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("VoWLANRuleAudit", cm);
    }
}
