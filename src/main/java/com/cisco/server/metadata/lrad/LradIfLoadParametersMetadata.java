/*
 * Builds the ClassMetadata for the per-radio load table and puts it into the map under
 * "LradIfLoadParameters", keyed by AP MAC address and slot like LradIf. Its fields come from the
 * package-private LradIfMetadata.field helper, so each field's access policy follows from its MIB
 * access. The loop at the end then clears the base-class flag that the helper sets on every field.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of LradIfLoadParameters, the load a controller reports per radio: receive, transmit
 * and channel utilization, the attached clients and the clients with a poor signal.
 */
public class LradIfLoadParametersMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.LradIfLoadParameters");
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIf";
        cm.deviceMibTableName = "bsnAPIfLoadParametersTable";
        cm.isAutoCreatedInDevice = true;
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };
        cm.helpTag = "wcs_monitor_access_points";

        // The helper does not set a subtype, so it is set here before adding; mibAccess 1 makes
        // this key field fieldAccessPolicy 1.
        FieldMetadata fm = LradIfMetadata.field("macAddress", 3, "bsnAPDot3MacAddress", 18, 1);
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(LradIfMetadata.field("slotId", 1, "bsnAPIfSlotId", 1, 1));
        cm.addFieldMetadata(LradIfMetadata.field("rxUtilization", 1, "bsnAPIfLoadRxUtilization", 1, 2));
        cm.addFieldMetadata(LradIfMetadata.field("txUtilization", 1, "bsnAPIfLoadTxUtilization", 1, 2));
        cm.addFieldMetadata(LradIfMetadata.field("channelUtilization", 1, "bsnAPIfLoadChannelUtilization", 1, 2));
        cm.addFieldMetadata(LradIfMetadata.field("numberOfClients", 1, "bsnAPIfLoadNumOfClients", 1, 2));
        cm.addFieldMetadata(LradIfMetadata.field("numberOfPoorClients", 1, "bsnAPIfPoorSNRClients", 1, 2));
        // The helper sets isBaseClassField true, so this pass turns it off on every field added
        // above; it has to come after the last addFieldMetadata, or later fields would keep true.
        for (Object f : cm.getAllFieldNames()) {
            cm.getFieldMetadata((String) f).isBaseClassField = false;
        }

        classNameToMetadataList.put("LradIfLoadParameters", cm);
    }
}
