/*
 * Builds the metadata record for the AAA database template class and stores it in the caller's
 * repository map under the short name AAADatabaseTemplate. One ClassMetadata is filled with
 * naming, key and help data, one template association and one bounded field, and is then
 * registered.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class AAADatabaseTemplateMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.aaa.AAADatabaseTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "AAA Database";
        cm.helpTag = "wcs_configure_controller_templates_general_security";
        
        // Links the template to the AAADatabase managed-object class by its fully qualified name.
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.AAADatabase");
        cm.addAssociationMetadata(am);
        
        // local database size
        FieldMetadata localdbSize = new FieldMetadata("localDBSize");
        localdbSize.fieldType = 1;
        localdbSize.fieldAccessPolicy = 2;
        localdbSize.minValue = 512;
        localdbSize.maxValue = 2048;
        localdbSize.checkRange = true;
        // The default 512 equals minValue, so an untouched value passes the 512 to 2048 range
        // check.
        localdbSize.defaultValue = "512";
        cm.addFieldMetadata(localdbSize);
        
        classNameToMetadataList.put("AAADatabaseTemplate",cm);
    }
}
