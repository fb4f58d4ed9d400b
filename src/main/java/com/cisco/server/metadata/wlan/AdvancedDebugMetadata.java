/*
 * Describes the transient AdvancedDebug object as a row of the device table cldctWatchListTable,
 * with row status handled through cldctWatchListRowStatus, and registers it under "AdvancedDebug".
 * Rows are identified by device IP address plus client MAC address, and the MAC address is also
 * the attribute used for display. macAddress and logType are set with fieldAccessPolicy 2, while
 * remainingTime is set with 1.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AdvancedDebugMetadata  {

    public static void addMetadataToRepository(Map classNameToMetadataList){

        ClassMetadata cm = new ClassMetadata();

        cm.className           = "com.cisco.server.managedobjects.wlan.AdvancedDebug";
        cm.superClassName      = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName     = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName        = "cldctWatchListTable";
        cm.deviceMibTableRowStatusName = "cldctWatchListRowStatus";
        cm.keyAttributeNames   = new String[] {"deviceIpAddress", "macAddress" };
        cm.supportedSinceVersion = "4.1.90.0";
        cm.displayNameClassName = "ADVANCEDDEBUG";
        cm.isTransient = true;
        cm.displayNameAttributeNames = new String[] { "macAddress" };
        cm.helpTag = "wcs_home_general";

        FieldMetadata fm = new FieldMetadata("macAddress");
        fm.fieldType                      = 3;
        fm.fieldSubType                   = 3;
        fm.fieldAccessPolicy              = 2;
        fm.isMandatoryForCreation         = false;
        fm.deviceMibAttributeName         = "cldcClientMacAddress";
        fm.deviceMibAttributeType         = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("logType");
        fm.fieldType                      = 7;
        fm.fieldSubType                   = 5;
        // These are the five module names for cldctWatchListModuleList, held in a fixed order
        // within the array.
        fm.bitNames                       = new String[] { "DOTELEVEN", "DOT1X", "PEM", "DHCP", "AAA"  };
        fm.isMandatoryForCreation         = false;
        fm.fieldAccessPolicy              = 2;
        fm.deviceMibAttributeName         = "cldctWatchListModuleList";
        fm.deviceMibAttributeType         = 20;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Unlike macAddress and logType, this field sets fieldAccessPolicy to 1 and leaves
        // deviceMibAttributeAccessPolicy at whatever FieldMetadata starts with.
        fm = new FieldMetadata("remainingTime");
        fm.fieldType                      = 1;
        fm.fieldAccessPolicy              = 1;
        fm.deviceMibAttributeName         = "cldctWatchListTimeRemaining";
        fm.deviceMibAttributeType         = 3;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("AdvancedDebug",cm);


    }
}
