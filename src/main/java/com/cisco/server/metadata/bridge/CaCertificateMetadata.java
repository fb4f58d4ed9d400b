/*
 * Registers, under the key CaCertificate, the metadata that maps one controller object onto two
 * certificate attributes, each length-checked against a maxLength of 4096. addMetadataToRepository
 * fills one ClassMetadata and attaches a FieldMetadata per attribute through addFieldMetadata, and
 * only then puts the finished object in the caller's map. The class is keyed by deviceIpAddress
 * alone and flagged singleton and auto-created in the device, and it sets no MIB table or
 * row-status name, unlike the table-row classes beside it.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the CaCertificate template instance: the settings of a controller
 * that CaCertificateTemplate builds and provisions. Its fields and checks follow CaCertificateTemplateMetadata.
 */
public class CaCertificateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.CaCertificate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Ca Certificate";

        FieldMetadata fm;

        fm = new FieldMetadata("caCertificate");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 4096;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcCaCertificateCaCertificate";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // caCertificateUpdate has the same type, length check, access policies and MIB type as
        // caCertificate; only the field and attribute names differ.
        fm = new FieldMetadata("caCertificateUpdate");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 4096;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcCaCertificateCaCertificateUpdate";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Map.put replaces any metadata already stored under CaCertificate, so a second
        // registration under this key would win.
        classNameToMetadataList.put("CaCertificate", cm);
    }
}
