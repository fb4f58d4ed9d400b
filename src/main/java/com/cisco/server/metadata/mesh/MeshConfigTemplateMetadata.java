/*
 * Describes the mesh configuration template and registers it under "MeshConfigTemplate". A
 * TemplateAssociationMetadata links the template to the MeshConfig class. Its fields mirror four
 * of MeshConfig's fields, with the same names, types, defaults and range, but they carry no device
 * MIB attributes or version limits, and macFilter is not among them.
 */
package com.cisco.server.metadata.mesh;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * MeshConfigTemplateMetadata has the metadata for the MeshConfigTemplate managed
 * object.
 */
public class MeshConfigTemplateMetadata {

    /**
     * These copy MeshConfigMetadata's meshRange bounds, so the template and the instance only
     * accept the same range while both pairs stay equal.
     */
    private static final int MESH_RANGE_MINIMUM_VALUE = 150;
    private static final int MESH_RANGE_MAXIMUM_VALUE = 132000;

    

    /**
     * Method that adds the MeshConfigTemplateMetadata metadata to the
     * classNameToMetadataList
     * 
     * @param classNameToMetadataList
     *            - map of class name to class metadata objects
     */
    public static void addMetadataToRepository(
            Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.mesh.MeshConfigTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        // This prefix and the templateName key attribute belong to the template side.
        cm.templateNamePrefix = "MeshConfigTemplate";
        cm.supportedSinceVersion = "4.1.71.0";

        cm.helpTag = "wcs_configure_controller_templates_mesh";

        // association to the template instances
        AssociationMetadata am = new TemplateAssociationMetadata(
                "com.cisco.server.managedobjects.mesh.MeshConfig");
        // The class given to the association is the same class name that MeshConfigMetadata
        // registers.
        cm.addAssociationMetadata(am);


        // The range of 150 to 132000 and the default 12000 match the MeshConfig field of the same
        // name.
        FieldMetadata fm = new FieldMetadata("meshRange");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = MESH_RANGE_MINIMUM_VALUE;
        fm.maxValue = MESH_RANGE_MAXIMUM_VALUE;
        fm.defaultValue = "12000";
        cm.addFieldMetadata(fm);


        fm = new FieldMetadata("backhaulClient");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);

        // Unlike the MeshConfig field, this one has no supported-version limits and no SNMP
        // mapping.
        fm = new FieldMetadata("backgroundScanning");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        cm.addFieldMetadata(fm);
        
        // The codes 1 to 3 line up with "none", "eap" and "psk"; the default "1" selects the
        // first.
        fm = new FieldMetadata("authenticationMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";  //none
        fm.validEnums = new int[] { 
                        1,
                        2,
                        3
                      };
        fm.enumStrings = new String[] {
            "none", "eap", "psk"};
        cm.addFieldMetadata(fm);
        
        // The template is registered under its own short name, next to the "MeshConfig" entry.
        classNameToMetadataList.put("MeshConfigTemplate", cm);
    }

}
