/*
 * Registers one ClassMetadata under "AAADatabase" for a per-controller singleton keyed by device
 * address. Its three integer fields are each tied to a MIB attribute, and only localDBSize carries
 * bounds and a default.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the AAADatabase template instance: the local user database of a controller that
 * AAADatabaseTemplate provisions (localDBSize, its checks follow AAADatabaseTemplateMetadata), with
 * the size and the used entries the controller reports (read by DeviceDBOperation.isAAADatabaseFull).
 */
public class AAADatabaseMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.AAADatabase";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        // Marked as one instance per device and created with the device, so it has no MIB table or
        // row status of its own.
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "AAA Database";

        FieldMetadata fm;

        fm = new FieldMetadata("currentDBSize");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcAAADatabaseCurrentDBSize";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("localDBSize");
        fm.fieldType = 1;
        // With checkRange set, values are held to 512 through 2048, and the default "512" sits at
        // the lower bound.
        fm.minValue = 512;
        fm.maxValue = 2048;
        fm.checkRange = true;
        fm.defaultValue = "512";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAAADatabaseLocalDBSize";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dbCurrentlyUsedEntries");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcAAADatabaseDbCurrentlyUsedEntries";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The key is the short class name, unlike the full cm.className. A later put under the
        // same key replaces this entry.
        classNameToMetadataList.put("AAADatabase", cm);
    }
}
