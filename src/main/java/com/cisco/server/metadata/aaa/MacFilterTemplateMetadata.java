/*
 * Builds the ClassMetadata record for the MAC filter template and registers it in the caller's
 * map. Class-level flags allow file import, multi-template apply and delete, and template SOAP
 * code generation. The template is linked to the MacFilter class. Four string fields follow:
 * address, profile name, description and interface name. None of them is tied to a device MIB
 * attribute.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * MacFilterTemplate is a template for other objects that create and modify MacFilters.
 * Contains the properties of a local mac filter for a controller.
 */
public class MacFilterTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata macFilterTemplateMetadata = new ClassMetadata();
        macFilterTemplateMetadata.className = "com.cisco.server.managedobjects.aaa.MacFilterTemplate";
        macFilterTemplateMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        macFilterTemplateMetadata.keyAttributeNames = new String[] {"templateName"};
        macFilterTemplateMetadata.templateNamePrefix  = "MacFilter";
        macFilterTemplateMetadata.templateNameAlias = "macFilterAddress";
        macFilterTemplateMetadata.templateCanImportFromFile = true;
        macFilterTemplateMetadata.supportMultiTemplateApplyDelete = true;
        // The only record in this package that sets generateTemplateSOAPCode.
        macFilterTemplateMetadata.generateTemplateSOAPCode = true;
        macFilterTemplateMetadata.helpTag  = "wcs_configure_controller_templates_mac_filtering";

        AssociationMetadata associationMetadata = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.MacFilter");
        macFilterTemplateMetadata.addAssociationMetadata(associationMetadata);

        FieldMetadata fieldMetadata = new FieldMetadata("macFilterAddress");
        /* String */
        fieldMetadata.fieldType = 3;
        /* Template */
        fieldMetadata.fieldAccessPolicy = 3;
        // The address is range-checked against a 24-character cap and serves as the template name
        // alias set above.
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 24;
        fieldMetadata.isMandatoryForCreation = true;
        macFilterTemplateMetadata.addFieldMetadata(fieldMetadata);

        // Template-only and mandatory, with the same 80-character size check used for profile and
        // ssId in the sibling templates.
        fieldMetadata = new FieldMetadata("profileName");
        /* String */
        fieldMetadata.fieldType = 3;
        /* Config */
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.checkSize = true;
        fieldMetadata.maxLength = 80;
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.isTemplateOnlyAttribute = true;
        macFilterTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("description");
        /* String */
        fieldMetadata.fieldType = 3;
        /* Config */
        fieldMetadata.fieldAccessPolicy =  2;
        fieldMetadata.checkRange = true;
        fieldMetadata.maxLength = 32;
        macFilterTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("interfaceName");
        /* String */
        fieldMetadata.fieldType = 3;
        /* Config */
        fieldMetadata.fieldAccessPolicy = 2;
        // interfaceName has both a default of "management" and the mandatory flag; it is the only
        // string field in this package with a default.
        fieldMetadata.checkRange =  true;
        fieldMetadata.maxLength = 32;
        fieldMetadata.defaultValue = "management";
        fieldMetadata.isMandatoryForCreation = true;
        macFilterTemplateMetadata.addFieldMetadata(fieldMetadata);

        // Map.put replaces any earlier record stored under "MacFilterTemplate".
        classNameToMetadataList.put("MacFilterTemplate", macFilterTemplateMetadata);
    }
}
