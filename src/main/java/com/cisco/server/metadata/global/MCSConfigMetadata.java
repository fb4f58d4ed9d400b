/*
 * Registers a row-based template instance keyed by three attributes: controller address, radioBand
 * and mcsIndex, so one controller holds a separate row for each band and index pair. Both index
 * fields are mandatory for creation, marked for template compliance, and use access policies 3 and
 * 1. mcsDataRate and mcsSupport are writable with device access policy 4. The entry is stored in
 * the shared map under "MCSConfig".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the MCSConfig template instance: the table row of a controller
 * that MCSConfigTemplate builds and provisions. Its fields and checks follow MCSConfigTemplateMetadata.
 */
public class MCSConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.MCSConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcMCSConfigTable";
        cm.deviceMibTableRowStatusName = "wlcMCSConfigRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "radioBand", "mcsIndex" };
        cm.displayNameClassName = "MCSConfig";

        FieldMetadata fm;

        // radioBand uses the same values and labels as in the Dot11an and Dot11bgn rows (1 is
        // "dot11n_2.4", 2 is "dot11n_5"), but it has no default here while being mandatory for
        // creation.
        fm = new FieldMetadata("radioBand");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{ 1, 2 };
        fm.enumStrings = new String[] { "dot11n_2.4", "dot11n_5" };
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcMCSConfigRadioBand";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // mcsIndex has neither an enum list nor a range check, so this metadata places no bound on
        // the index value.
        fm = new FieldMetadata("mcsIndex");
        fm.fieldType = 1;
        fm.isMandatoryForCreation = true;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcMCSConfigMcsIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // In the Dot11an and Dot11bgn rows, mcsDataRates is fieldType 3 with maxLength 64;
        // mcsDataRate here is instead fieldType 1, with no range or default.
        fm = new FieldMetadata("mcsDataRate");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcMCSConfigMcsDataRate";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // mcsSupport uses the fieldType 4 and device type 10 pairing, with no default and no
        // checkbox flag.
        fm = new FieldMetadata("mcsSupport");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcMCSConfigMcsSupport";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("MCSConfig", cm);
    }
}
