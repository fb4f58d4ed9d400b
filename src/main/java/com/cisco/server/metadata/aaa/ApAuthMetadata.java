/*
 * Registers how an AP authorization row on a controller is described, as the device-side partner
 * of ApAuthTemplateMetadata. addMetadataToRepository fills one fresh ClassMetadata with the row's
 * table name, row-status name and key. It then adds one FieldMetadata per attribute, in order,
 * each naming the device MIB column it maps to. The result is stored under "ApAuth".
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the ApAuth template instance: an entry of a controller's AP authorization list
 * (a row keyed by the MAC address, with its certificate type and key hash), as ApAuthTemplate
 * builds it, e.g. for the location server whose identity the APs check.
 */
public class ApAuthMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.ApAuth";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcApAuthTable";
        cm.deviceMibTableRowStatusName = "wlcApAuthRowStatus";
        // The key pairs the controller address with the AP MAC, so the same MAC gives a separate
        // row on each controller.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "apMacAddress" };
        cm.displayNameClassName = "AP Authorization";

        FieldMetadata fm;

        fm = new FieldMetadata("apMacAddress");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 24;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcApAuthApMacAddress";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("certType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings line up by position: 1 is MIC, 2 SSC, 3 LOCMIC and 4 LOCSSC.
        // So the default "1" set below shows as MIC.
        fm.validEnums = new int[] { 1, 2, 3, 4 };
        fm.enumStrings = new String[] { "MIC", "SSC", "LOCMIC", "LOCSSC" };
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcApAuthCertType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("hashKey");
        fm.fieldType = 3;
        fm.checkSize = true;
        // The hash allows up to 40 characters, is not mandatory for creation, and defaults to an
        // empty string.
        fm.maxLength = 40;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcApAuthHashKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // Map.put replaces any earlier entry under "ApAuth", so calling this twice leaves only the
        // newest ClassMetadata.
        classNameToMetadataList.put("ApAuth", cm);
    }
}
