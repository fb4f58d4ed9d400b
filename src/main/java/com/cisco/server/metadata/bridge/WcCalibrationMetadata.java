package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of WcCalibration, a calibration client registered on a controller by its MAC address
 * (a row of the controller's client calibration table, created with its RowStatus): the beacon
 * interval and the number of radios and of samples the controller is to collect, and the number of
 * samples it has collected; kept in the database under its controller with its calibration model.
 */
public class WcCalibrationMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.WcCalibration";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcClientCalibrationTable";
        cm.deviceMibTableRowStatusName = "wlcClientCalibrationRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "macAddress" };

        FieldMetadata fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcClientCalibrationMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("beaconInterval", "wlcClientCalibrationBeaconInterval", 4));
        cm.addFieldMetadata(field("numberOfRadios", "wlcClientCalibrationNumberOfRadios", 4));
        cm.addFieldMetadata(field("numberOfSamples", "wlcClientCalibrationNumberOfSamples", 4));
        cm.addFieldMetadata(field("numSamplesCollected", "wlcClientCalibrationNumSamplesCollected", 2));

        classNameToMetadataList.put("WcCalibration", cm);
    }

    private static FieldMetadata field(String name, String mibName, int mibAccess) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
