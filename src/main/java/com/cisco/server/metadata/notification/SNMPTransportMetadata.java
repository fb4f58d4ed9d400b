/*
 * Registers SNMPTransport metadata under "SNMPTransport". The class is marked as not supported in
 * a device, is keyed by destId alone, and declares that it implements NotificationTransportIf. The
 * port and community fields carry string defaults, while the key field has none.
 */
package com.cisco.server.metadata.notification;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 *  The metadata class for snmp transport.
 */
public class SNMPTransportMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.notification.SNMPTransport";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.keyAttributeNames = new String[] {"destId"};
        cm.isClassSupportedInDevice = false;
        // The interface is named by its fully qualified name as a string, not as a Class
        // reference.
        cm.interfaceNames = new String[] {"com.cisco.server.managedobjects.notification.NotificationTransportIf"};

        // destId is the only key attribute, and it is given no default.
        FieldMetadata fm = new FieldMetadata("destId");
        fm.fieldType = 8;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("portNumber");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // Defaults are always given as strings, here "162", as with every default in these files.
        fm.defaultValue = "162";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("community");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "public";
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("SNMPTransport", cm);
    } // end of addMetadataToRepository
} // end of SNMPTransportMetadata
