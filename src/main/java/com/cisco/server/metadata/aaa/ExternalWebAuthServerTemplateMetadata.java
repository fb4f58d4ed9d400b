/*
 * Builds one ClassMetadata record for the external web-auth server template and stores it in the
 * caller's map. The record is keyed on templateName and is linked to the ExternalWebAuthServer
 * managed object through a TemplateAssociationMetadata. It declares two mandatory fields: an
 * enumerated address type and the address itself. The method only fills in and registers the
 * record; reading the numeric codes is up to whatever consumes the map.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class ExternalWebAuthServerTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata  cm = new ClassMetadata();
        cm.className="com.cisco.server.managedobjects.aaa.ExternalWebAuthServerTemplate";
        cm.superClassName="com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames=new String[]{"templateName"};
        cm.templateNamePrefix="ExternalWebAuthServer";
        cm.templateNameAlias="serverAddress";
        cm.helpTag="wcs_configure_controller_templates_external_web_auth";

        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.ExternalWebAuthServer");
        cm.addAssociationMetadata(am);

        FieldMetadata fm0 = new FieldMetadata("serverAddrType");
        fm0.fieldType = 1;
        fm0.fieldSubType = 1;
        // validEnums and enumStrings are parallel arrays, so index i of one pairs with index i of
        // the other (16 pairs with "dns"). Both must keep the same length and order. The default
        // "1" pairs with "ipv4".
        fm0.validEnums = new int[] {0, 1, 2, 3, 4, 16};
        fm0.enumStrings = new String[] {"Unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns"};
        fm0.defaultValue = "1";
        fm0.fieldAccessPolicy = 2;
        fm0.isMandatoryForCreation = true;
        cm.addFieldMetadata(fm0);
        
        FieldMetadata fm = new FieldMetadata("serverAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 7;
        fm.fieldAccessPolicy = 2;
        fm.infoFieldName = "serverAddrType";
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        // Map.put replaces any earlier entry under this key, so a second call leaves only the
        // newest record.
        classNameToMetadataList.put("ExternalWebAuthServerTemplate", cm);
    }
}
