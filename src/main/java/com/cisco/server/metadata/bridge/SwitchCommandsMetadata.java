/*
 * Registers under the key SwitchCommands the metadata of a transient, singleton, auto-created
 * controller object keyed by deviceIpAddress alone. It sets no parentClassName, which
 * QosProfileTemplateMetadata also omits. Each of its three fields maps to a wlcCommands scalar
 * with policies 2 and 4, and none sets a default.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of SwitchCommands, the commands a controller takes by a single set (save its
 * configuration, save its AAA configuration, reset): the controller's command scalars. The class
 * is sent only, through DeviceObject.setPropertyInDevice, and never stored.
 */
public class SwitchCommandsMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className                = "com.cisco.server.managedobjects.bridge.SwitchCommands";
        cm.superClassName           = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames        = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice    = true;
        cm.isTransient              = true;

        // Here the values run 1 = Enable and 2 = Disable, the reverse of the 0/1 Disable/Enable
        // order in FileEncryptionMetadata.
        FieldMetadata fm = new FieldMetadata("saveConfig");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {1, 2};
        fm.enumStrings         = new String[] {"Enable", "Disable"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcCommandsSaveConfig";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // resetSystem has the same enum and policies as saveConfig; only the names differ.
        fm = new FieldMetadata("resetSystem");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        fm.validEnums          = new int[] {1, 2};
        fm.enumStrings         = new String[] {"Enable", "Disable"};
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcCommandsResetSystem";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // saveAAAConfig uses the fieldType 4 and MIB type 10 pairing instead of an enum.
        fm = new FieldMetadata("saveAAAConfig");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;
        fm.deviceMibAttributeName         = "wlcCommandsSaveAAAConfig";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("SwitchCommands", cm);
    }
}
