/*
 * Registers the trap receiver rows of a controller under "TrapReceiver". Unlike the singleton
 * classes, it names a device table and its row status column, and it keys each object by device
 * address plus receiver name. A controller can therefore hold several receivers, one per name.
 * Three attributes are built inline and added before the class is put into the map.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the TrapReceiver template instance: the table row of a controller
 * that TrapReceiverTemplate builds and provisions. Its fields and checks follow TrapReceiverTemplateMetadata.
 */
public class TrapReceiverMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TrapReceiver";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcTrapReceiverTable";
        cm.deviceMibTableRowStatusName = "wlcTrapReceiverRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "trapReceiverName" };
        cm.displayNameClassName = "Trap Receiver";

        FieldMetadata fm;

        // The name is the second key attribute, mandatory on creation and bounded at 32 characters
        // under checkRange; its access codes 3 and 1 differ from those of the other two fields.
        fm = new FieldMetadata("trapReceiverName");
        fm.fieldType = 3;
        fm.templateComplianceAttribute = true;
        fm.isMandatoryForCreation = true;
        fm.checkRange = true;
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcTrapReceiverTrapReceiverName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // Sets subtype 2 together with MIB type 11, the same MIB type that uploadServerIP uses in
        // TransferConfigMetadata; the address is also mandatory on creation.
        fm = new FieldMetadata("ipAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapReceiverIpAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        // A checkbox coded 0 for Disable and 1 for Enable, paired by position; the default "1"
        // selects Enable.
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapReceiverAdminStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("TrapReceiver", cm);
    }
}
