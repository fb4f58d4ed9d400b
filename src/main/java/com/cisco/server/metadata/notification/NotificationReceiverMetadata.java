/*
 * Registers metadata for notification receivers under "NotificationReceiver". The class is marked
 * as not supported in a device, is keyed by server address plus transport type, and defines just
 * those two fields. Only one transport value is listed, so receivers that share a server address
 * can differ only in that single transport.
 */
package com.cisco.server.metadata.notification;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/** 
 *   The metadata class for notification receiver.
 */
public class NotificationReceiverMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.notification.NotificationReceiver";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.isClassSupportedInDevice = false;
        cm.keyAttributeNames = new String[] {"serverAddress", "transportType"};
         
        // transport type attribute
        FieldMetadata fm = new FieldMetadata("transportType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings are parallel by index, so 1 pairs with "snmp". The default
        // "1" selects that only entry.
        fm.validEnums = new int[] {1};
        fm.enumStrings = new String[] {"snmp"};
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // server address
        FieldMetadata serverAddress = new FieldMetadata("serverAddress");
        serverAddress.fieldType = 3;
        serverAddress.fieldSubType = 2;
        serverAddress.fieldAccessPolicy = 3;
        // serverAddress has no default and is flagged mandatory for creation, so a receiver needs
        // an explicit address.
        serverAddress.isMandatoryForCreation = true;
        cm.addFieldMetadata(serverAddress);
 
        classNameToMetadataList.put("NotificationReceiver", cm);
    } // end of addMetadataToRepository
} // end of NotificationReceiverMetadata
