/*
 * Describes the per-controller mesh settings object and registers it under "MeshConfig". It is
 * marked as a singleton in the device, keyed by deviceIpAddress, and placed in template category 3
 * with a display name. Each field maps to a device MIB attribute with access policy 4. Some fields
 * add version limits, and backgroundScanning carries a second SNMP mapping whose
 * supportedSinceVersion comes after the field's own supportedUntilVersion.
 */
package com.cisco.server.metadata.mesh;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

/**
 * MeshConfigMetadata has the metadata for the MeshConfig managed object.
 */

public class MeshConfigMetadata {
    /**
     * These bounds apply only to meshRange. MeshConfigTemplateMetadata declares the same two
     * values separately, so changing the range means editing both classes.
     */
    private static final int MESH_RANGE_MINIMUM_VALUE = 150;
    private static final int MESH_RANGE_MAXIMUM_VALUE = 132000;

    /*
     * Method that adds the MeshConfigMetadata metadata to the classNameToMetadataList
     * @param   classNameToMetadataList - map of class name to class metadata objects
     */
    public static void addMetadataToRepository(
            Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.mesh.MeshConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[]{ "deviceIpAddress" };
        // Only one instance of this object exists per device, keyed by deviceIpAddress.
        cm.isSingletonClassInDevice = true;
        cm.supportedSinceVersion = "4.1.71.0";

        cm.helpTag = "wcs_configure_controllers_ipaddr_mesh";

        cm.templateCategory = 3;
        cm.displayNameClassName = "Mesh Configuration";

        // With checkRange on, the accepted range is 150 to 132000, and the default 12000 lies
        // inside it.
        FieldMetadata fm = new FieldMetadata("meshRange");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = MESH_RANGE_MINIMUM_VALUE;
        fm.maxValue = MESH_RANGE_MAXIMUM_VALUE;
        fm.defaultValue = "12000";
        fm.deviceMibAttributeName = "clMeshNodeRange";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);


        // This field has an upper version limit and no lower one at field level.
        fm = new FieldMetadata("macFilter");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "clMeshMacFilterList";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedUntilVersion = "4.1.176.25";
        cm.addFieldMetadata(fm);


        fm = new FieldMetadata("backhaulClient");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "clMeshBackhaulClientAccess";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // This field's own since/until versions cover a bounded span. The FieldSnmpMetadata built
        // next covers versions from a later start.
        fm = new FieldMetadata("backgroundScanning");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "4.1.192.0";
        fm.supportedUntilVersion = "4.1.200.0";
        fm.deviceMibAttributeName = "clMeshBackgroundScan";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;

        // This extra mapping repeats the field's MIB name, type and access policy but carries its
        // own supportedSinceVersion. It has to be attached before addFieldMetadata is called on
        // the field.
        FieldSnmpMetadata fmSM = new FieldSnmpMetadata();
        fmSM.supportedSinceVersion = "5.2.31.0";  
        fmSM.deviceMibAttributeName = "clMeshBackgroundScan";
        fmSM.deviceMibAttributeType = 10;
        fmSM.deviceMibAttributeAccessPolicy = 4;
        fm.addSnmpMetadata(fmSM);

        cm.addFieldMetadata(fm);

        // The default "1" is the first code and lines up with "none".
        fm = new FieldMetadata("authenticationMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";  //1-None
        fm.validEnums = new int[] { 
                        1,
                        2,
                        3
                      };
        fm.enumStrings = new String[] {
            "none", "eap", "psk"};
        fm.deviceMibAttributeName = "clMeshAuthenticationMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The entry is stored under the short name "MeshConfig", replacing any earlier value.
        classNameToMetadataList.put("MeshConfig", cm);
    }

}
