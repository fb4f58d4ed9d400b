/*
 * Builds and returns a new description of an alert class derived from a managed-object base. The
 * description holds its key attribute, six named indexes, and per-attribute metadata: a type code,
 * an access policy and, for some attributes, a default value. Each call constructs its own
 * ClassMetadata and registers nothing, so the caller decides where the result is kept.
 */
package com.cisco.server.metadata.baseclasses;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

public class NmsAlertMetadata {
    public static ClassMetadata createClassMetadata() {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.common.NmsAlert";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        // entity is the sole key attribute, so two alerts with the same entity value are the same
        // object as far as this metadata goes.
        cm.keyAttributeNames = new String[] { "entity" };
        // Attribute order is passed as written. SEVIDX leads with severity, while CATIDX and both
        // REPORT indexes lead with category.
        cm.addIndex("SEVIDX", new String[] { "severity", "category", "classificationType" });
        cm.addIndex("CATIDX", new String[] { "category", "alertType" });
        // Only TIMEIDX uses the overload with a boolean array, which holds one flag for its single
        // column. The other indexes pass just the names.
        cm.addIndex("TIMEIDX", new String[] { "modTime" }, new boolean[] { true });
        cm.addIndex("SOURCEIDX", new String[] { "source" });
        // The two REPORT indexes differ only in their last column, modTime versus createTime.
        cm.addIndex("REPORT_IDX_1", new String[] { "category", "severity", "modTime" });
        cm.addIndex("REPORT_IDX_2", new String[] { "category", "severity", "createTime" });
        
        // Every attribute below follows the same steps: create a FieldMetadata, set its codes and
        // register it with cm. Reusing fm works because each object is added before the variable
        // points at a new one.
        FieldMetadata fm = new FieldMetadata("category");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("entity");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("type");
        fm.fieldType = 3;
        fm.defaultValue = "None";
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("alertType");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("createTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("modTime");
        fm.fieldType = 2;
        // modTime shares createTime's type code but has access policy 2 rather than 3. The key
        // field entity, along with category, type, alertType, node and source, also uses 3.
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("severity");
        fm.fieldType = 1;
        // Defaults are given as strings even for non-text type codes, as with "5" here and "false"
        // for isAcknowledged.
        fm.defaultValue = "5";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("previousSeverity");
        fm.fieldType = 1;
        fm.defaultValue = "5";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("owner");
        fm.fieldType = 3;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("message");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("help");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("node");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("source");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("sourceDisplayName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("generatedBy");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("isAcknowledged");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        return cm;
    }
}
