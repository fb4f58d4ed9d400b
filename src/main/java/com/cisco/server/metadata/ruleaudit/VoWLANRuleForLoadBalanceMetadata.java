/*
 * Registers metadata for VoWLANRuleForLoadBalance, a VoWLANRuleAudit subclass stored with the
 * table-per-class model and available from version 4.0.121.0. Its three field entries, name, valid
 * and enabled, are all flagged isBaseClassField and set defaults and access policy for them. The
 * finished record is put into the caller's map under the short class name, replacing any earlier
 * entry with that key.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class VoWLANRuleForLoadBalanceMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList) 
    {
        //
        // Class Metadata
        //
        ClassMetadata cm = new ClassMetadata();
        cm.className                  = "com.cisco.server.managedobjects.ruleaudit.VoWLANRuleForLoadBalance";
        cm.superClassName             = "com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAudit";
        cm.useTablePerClassModel      = true;

        cm.supportedSinceVersion = "4.0.121.0";

        //
        // Field Metadata
        //
        FieldMetadata fm = null;

        // The default name and the key passed to put at the end both read
        // VoWLANRuleForLoadBalance; keep them equal when renaming.
        fm = new FieldMetadata("name");
        fm.fieldType               = 3;
        fm.defaultValue            = "VoWLANRuleForLoadBalance";
        fm.fieldAccessPolicy       = 2;
        fm.isBaseClassField        = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("valid");
        fm.fieldType               = 4;
        fm.defaultValue            = "true";
        fm.fieldAccessPolicy       = 2;
        fm.isBaseClassField        = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("enabled");
        fm.fieldType               = 4;

        fm.defaultValue            = "true";
        fm.fieldAccessPolicy       = 2;
        fm.isBaseClassField        = true;
        cm.addFieldMetadata(fm);
      	
        //
        // Submit
        //
        classNameToMetadataList.put("VoWLANRuleForLoadBalance", cm);        
    }

}
