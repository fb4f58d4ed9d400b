/*
 * Builds the metadata for the RogueIgnore managed object, including its class hierarchy, its
 * device table and row-status column, its two-part key and its single MAC address field, and
 * stores it in the caller's map under the short name "RogueIgnore".
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class RogueIgnoreMetadata
{
    public static void
        addMetadataToRepository( Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className				= "com.cisco.server.managedobjects.wlan.RogueIgnore";
        cm.superClassName				= "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName				= "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName    	= "cLRogueIgnoreListTable";
        cm.deviceMibTableRowStatusName	= "cLRogueIgnoreListRowStatus";

		cm.supportedSinceVersion	= "5.0.40.0";

        // Only macAddress is declared as a field below; deviceIpAddress takes part in the key but
        // gets no field metadata in this method.
        cm.keyAttributeNames		= new String[] {"deviceIpAddress", "macAddress"};

        FieldMetadata fm  = new FieldMetadata("macAddress");
        fm.fieldType              = 3;
        fm.fieldAccessPolicy = 2;
        fm.fieldSubType = 3;

            fm.deviceMibAttributeName        = "cLRogueIgnoreListMacAddress";
            fm.deviceMibAttributeType        = 18;
            fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        // Map.put replaces any earlier entry under "RogueIgnore", so a second call leaves only the
        // newest ClassMetadata.
        classNameToMetadataList.put("RogueIgnore", cm );
    }
}
