/*
 * Describes battery statistics read from a mesh node and registers them in the caller's map under
 * "MeshBatteryStat". The class metadata names a device MIB table and a key attribute, and marks
 * the object as auto-created in the device. Each FieldMetadata then ties a field to one MIB
 * attribute name, type and access policy before it is added. No field gets a default value, so
 * each value comes only from the device attribute mapped to it.
 */
package com.cisco.server.metadata.mesh;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Class containing metadata for the MeshBatteryStat managed object
 */
public class MeshBatteryStatMetadata {

    /**
     * Adds the MeshBatteryStat metadata to the classNameToMetadataList
     * @param   classNameToMetadataList - map of class name to class metadata objects
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        // The object is filled completely and then put into the map in the method's last
        // statement.
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.mesh.MeshBatteryStat";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.Lrad";
        cm.deviceMibTableName = "clMeshNodeBatteryTable";
        cm.isAutoCreatedInDevice = true;
        // The key name must equal the name of the FieldMetadata built next, because that field
        // supplies the value that tells rows apart.
        cm.keyAttributeNames = new String[]{ "macAddress" };
        cm.supportedSinceVersion = "4.1.130.0";
        cm.helpTag = "wcs_mesh_reports";


        // macAddress is the only field whose device attribute access policy is 1; every other
        // field here uses 2. Its MIB attribute name also lacks the battery-table prefix used by
        // the rest.
        FieldMetadata macAddrFM = new FieldMetadata("macAddress");
        macAddrFM.fieldType = 3;
        macAddrFM.fieldSubType = 3;
        macAddrFM.fieldAccessPolicy = 1;
        macAddrFM.deviceMibAttributeName = "cLApSysMacAddress";
        macAddrFM.deviceMibAttributeType = 18;
        macAddrFM.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(macAddrFM);

        // Three string fields (model name, software version and serial number) cap maxLength at
        // 256. The macAddress string sets no cap.
        FieldMetadata batteryModelFM = new FieldMetadata("batteryModelName");
        batteryModelFM.fieldType = 3;
        batteryModelFM.fieldAccessPolicy = 1;
        batteryModelFM.deviceMibAttributeName = "clMeshNodeBatteryModelName";
        batteryModelFM.maxLength = 256;
        batteryModelFM.deviceMibAttributeType = 4;
        batteryModelFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryModelFM);

        FieldMetadata batteryStatFM = new FieldMetadata("batteryStatus");
        batteryStatFM.fieldType = 1;
        batteryStatFM.fieldSubType = 1;
        batteryStatFM.fieldAccessPolicy = 1;
        // Seven codes from 1 to 7 are listed in step with seven strings, so 1 lines up with
        // "unknown" and 7 with "missing". There is no code 0.
        batteryStatFM.validEnums = new int[]{ 1, 
                                              2,
                                              3,
                                              4,
                                              5,
                                              6,
                                              7
                                              };
        batteryStatFM.enumStrings =  new String[]
                                      { "unknown", 
                                        "normal", "overloaded",
                                        "low", "acfail",  
                                        "replace", "missing"
                                       };

        batteryStatFM.deviceMibAttributeName = "clMeshNodeBatteryStatus";
        batteryStatFM.deviceMibAttributeType = 1;
        batteryStatFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryStatFM);


        // Five codes from 1 to 5 line up in order with five strings, from "unknown" to "charged".
        FieldMetadata batteryChargStateFM = new FieldMetadata("batteryChargingState");
        batteryChargStateFM.fieldType = 1;
        batteryChargStateFM.fieldSubType = 1;
        batteryChargStateFM.fieldAccessPolicy = 1;
        batteryChargStateFM.validEnums = new int[]{ 
                                              1,
                                              2,
                                              3,
                                              4,
                                              5
                                              };
        batteryChargStateFM.enumStrings =  new String[]
                                      { "unknown", 
                                        "disabled", "charging",
                                        "discharging", "charged"
                                       };
        batteryChargStateFM.deviceMibAttributeName = "clMeshNodeBatteryChargingState";
        batteryChargStateFM.deviceMibAttributeType = 1;
        batteryChargStateFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryChargStateFM);

        // The numeric fields from here to the end use fieldType 1 with no enum list, range or
        // default. Charging level and temperature use MIB attribute type 2; the others use type 3.
        FieldMetadata batteryChargLevelFM = new FieldMetadata("batteryChargingLevel");
        batteryChargLevelFM.fieldType = 1;
        batteryChargLevelFM.fieldAccessPolicy = 1;
        batteryChargLevelFM.deviceMibAttributeName = "clMeshNodeBatteryChargingLevel";
        batteryChargLevelFM.deviceMibAttributeType = 2;
        batteryChargLevelFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryChargLevelFM);


        // Like every battery field after macAddress, this one reads from a MIB attribute named
        // with the clMeshNodeBattery prefix.
        FieldMetadata batteryRemCapacityFM = new FieldMetadata("batteryRemainingCapacity");
        batteryRemCapacityFM.fieldType = 1;
        batteryRemCapacityFM.fieldAccessPolicy = 1;
        batteryRemCapacityFM.deviceMibAttributeName = "clMeshNodeBatteryRemainingCapacity";
        batteryRemCapacityFM.deviceMibAttributeType = 3;
        batteryRemCapacityFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryRemCapacityFM);

        // The software version is a string field with its length capped at 256.
        FieldMetadata batterySWVerFM = new FieldMetadata("batterySwVersion");
        batterySWVerFM.fieldType = 3;
        batterySWVerFM.fieldAccessPolicy = 1;
        batterySWVerFM.maxLength = 256;
        batterySWVerFM.deviceMibAttributeName = "clMeshNodeBatterySwVersion";
        batterySWVerFM.deviceMibAttributeType = 4;
        batterySWVerFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batterySWVerFM);

        FieldMetadata batterySerNumFM = new FieldMetadata("batterySerialNumber");
        batterySerNumFM.fieldType = 3;
        batterySerNumFM.fieldAccessPolicy = 1;
        batterySerNumFM.maxLength = 256;
        batterySerNumFM.deviceMibAttributeName = "clMeshNodeBatterySerialNumber";
        batterySerNumFM.deviceMibAttributeType = 4;
        batterySerNumFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batterySerNumFM);

        // The input and output voltage fields differ only in their field names and MIB attribute
        // names.
        FieldMetadata batteryInputVolFM = new FieldMetadata("batteryInputVoltage");
        batteryInputVolFM.fieldType = 1;
        batteryInputVolFM.fieldAccessPolicy = 1;
        batteryInputVolFM.deviceMibAttributeName = "clMeshNodeBatteryInputVoltage";
        batteryInputVolFM.deviceMibAttributeType = 3;
        batteryInputVolFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryInputVolFM);

        FieldMetadata batteryOutputVolFM = new FieldMetadata("batteryOutputVoltage");
        batteryOutputVolFM.fieldType = 1;
        batteryOutputVolFM.fieldAccessPolicy = 1;
        batteryOutputVolFM.deviceMibAttributeName = "clMeshNodeBatteryOutputVoltage";
        batteryOutputVolFM.deviceMibAttributeType = 3;
        batteryOutputVolFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryOutputVolFM);

        FieldMetadata batteryOuputPowerFM = new FieldMetadata("batteryOutputPower");
        batteryOuputPowerFM.fieldType = 1;
        batteryOuputPowerFM.fieldAccessPolicy = 1;
        batteryOuputPowerFM.deviceMibAttributeName = "clMeshNodeBatteryOutputPower";
        batteryOuputPowerFM.deviceMibAttributeType = 3;
        batteryOuputPowerFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryOuputPowerFM);


        FieldMetadata batteryVolFM = new FieldMetadata("batteryInternalVoltage");
        batteryVolFM.fieldType = 1;
        batteryVolFM.fieldAccessPolicy = 1;
        batteryVolFM.deviceMibAttributeName = "clMeshNodeBatteryInternalVoltage";
        batteryVolFM.deviceMibAttributeType = 3;
        batteryVolFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryVolFM);

        // Temperature shares MIB attribute type 2 with the charging level, not type 3 like the
        // other numeric readings.
        FieldMetadata batteryTempFM = new FieldMetadata("batteryTemperature");
        batteryTempFM.fieldType = 1;
        batteryTempFM.fieldAccessPolicy = 1;
        batteryTempFM.deviceMibAttributeName = "clMeshNodeBatteryTemperature";
        batteryTempFM.deviceMibAttributeType = 2;
        batteryTempFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryTempFM);

        FieldMetadata batteryCurrentFM = new FieldMetadata("batteryCurrent");
        batteryCurrentFM.fieldType = 1;
        batteryCurrentFM.fieldAccessPolicy = 1;
        batteryCurrentFM.deviceMibAttributeName = "clMeshNodeBatteryCurrent";
        batteryCurrentFM.deviceMibAttributeType = 3;
        batteryCurrentFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(batteryCurrentFM);


        // The key is the short class name, and Map.put overwrites any earlier entry under it.
        classNameToMetadataList.put("MeshBatteryStat", cm);
    }

}
