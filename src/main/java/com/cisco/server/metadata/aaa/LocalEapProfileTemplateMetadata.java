/*
 * Builds one ClassMetadata record for the local EAP profile template class and stores it in the
 * caller's map under a short name. Class-level settings come first: class and superclass names,
 * key, name prefix and alias, a template association to the LocalEapProfile class, and a help tag.
 * Then one FieldMetadata per attribute is created, flagged and attached. The map is the only
 * shared state, and the record goes into it only after every field is attached.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * LocalEapProfileTemplateObject is a template for other objects that create and modify LocalEapProfiles.
 * Contains the relevant properties of a  LocalEap for a controller.
 */
public class LocalEapProfileTemplateMetadata {
    /**
     * The map is raw, so any key and value types compile; this method only ever puts one String
     * key with one ClassMetadata value. A null map would fail at the final put, after all the
     * building work is done.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata localEapProfileTemplateMetadata = new ClassMetadata();
        localEapProfileTemplateMetadata.className = "com.cisco.server.managedobjects.aaa.LocalEapProfileTemplate";
        localEapProfileTemplateMetadata.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        // Instances are keyed by templateName alone; eapProfileName, named as the alias two lines
        // below, is a separate field declared further down.
        localEapProfileTemplateMetadata.keyAttributeNames = new String[]{"templateName"};
        localEapProfileTemplateMetadata.templateNamePrefix = "LocalEapProfile";
        localEapProfileTemplateMetadata.templateNameAlias  = "eapProfileName";
        // Links this template to the LocalEapProfile managed class by its fully qualified name;
        // the string must match that class exactly, since nothing here checks it.
        AssociationMetadata associationMetadata =
                new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.LocalEapProfile");

        localEapProfileTemplateMetadata.addAssociationMetadata(associationMetadata);
        localEapProfileTemplateMetadata.helpTag  = "wcs_configure_controller_templates_local_eap_profiles";

        // The variable is reused for every field: each new FieldMetadata starts fresh, so no flag
        // set for one field carries over to the next.
        FieldMetadata fieldMetadata = new FieldMetadata("eapProfileName");
        /* String */
        fieldMetadata.fieldType = 3;
        /* Template */
        fieldMetadata.fieldAccessPolicy = 3;
        // The 64-character cap goes with checkSize, set two lines below; other string fields in
        // this package pair maxLength with checkRange instead.
        fieldMetadata.maxLength = 64;
        fieldMetadata.templateComplianceAttribute = true;
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.checkSize = true;
        localEapProfileTemplateMetadata.addFieldMetadata(fieldMetadata);


        // This is the only field in the record without isMandatoryForCreation, so a profile can be
        // created without choosing an EAP method.
        fieldMetadata = new FieldMetadata("eapMethodName");
        /* bitString */
        fieldMetadata.fieldType = 7;
        /* 5 bits*/
        fieldMetadata.fieldSubType = 5;
        // The five names follow the bit order, and their count matches the fieldSubType of 5 set
        // above; adding a method means changing both together.
        fieldMetadata.bitNames = new String[] {"none", "leap", "eapFast", "tls", "peap"};
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.templateComplianceAttribute = true;
        localEapProfileTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("tlsCertIssuer");
        /* int32 *//* enum */
        fieldMetadata.fieldType = 1;
        fieldMetadata.fieldSubType = 1;
        // validEnums and enumStrings are paired by position: 1 goes with the first label and 2
        // with the second, so both arrays must keep the same length and order.
        fieldMetadata.validEnums = new int[] { 1 /* cisco */, 2 /* vendor */ };
        fieldMetadata.enumStrings = new String[] {"cisco", "vendor"};
        // The default is the string "1", the first entry of validEnums, so a new profile starts on
        // the first label of enumStrings.
        fieldMetadata.defaultValue = "1";
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.templateComplianceAttribute = true;
        localEapProfileTemplateMetadata.addFieldMetadata(fieldMetadata);

        // The five boolean fields from here to the end share one shape: checkbox display,
        // mandatory for creation and compliance-checked. Only their string defaults differ: "true"
        // for caCertCheck and dateValidityEnabled, "false" for the other three.
        fieldMetadata = new FieldMetadata("caCertCheck");
        /* BooleanObject*/
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isRepresentedByCheckbox=true;
        fieldMetadata.defaultValue = "true";
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.templateComplianceAttribute = true;
        localEapProfileTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("cnCertIdVerify");
        /* BooleanObject*/
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isRepresentedByCheckbox=true;
        fieldMetadata.defaultValue = "false";
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.templateComplianceAttribute = true;
        localEapProfileTemplateMetadata.addFieldMetadata(fieldMetadata);

        // Unlike its neighbours, this one is commented as Boolean rather than BooleanObject, yet
        // it uses the same fieldType of 4.
        fieldMetadata = new FieldMetadata("dateValidityEnabled");
        /* Boolean */
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isRepresentedByCheckbox = true;
        fieldMetadata.defaultValue = "true";
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.templateComplianceAttribute = true;
        localEapProfileTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("localCertRequired");
        /* BooleanObject*/
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isRepresentedByCheckbox=true;
        fieldMetadata.defaultValue = "false";
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.templateComplianceAttribute = true;
        localEapProfileTemplateMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("clientCertRequired");
        /* BooleanObject*/
        fieldMetadata.fieldType = 4;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isRepresentedByCheckbox=true;
        fieldMetadata.defaultValue = "false";
        fieldMetadata.isMandatoryForCreation = true;
        fieldMetadata.templateComplianceAttribute = true;
        localEapProfileTemplateMetadata.addFieldMetadata(fieldMetadata);

        // Map.put replaces any earlier value under the same key, so calling this method twice
        // leaves only the newest record under "LocalEapProfileTemplate".
        classNameToMetadataList.put("LocalEapProfileTemplate", localEapProfileTemplateMetadata);
    }
}
