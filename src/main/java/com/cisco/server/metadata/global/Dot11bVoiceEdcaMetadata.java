/*
 * Registers a per-controller singleton for two settings. It is keyed only by the controller
 * address, flagged auto-created, and has no device table or row status. Both fields are writable
 * with device access policy 4, and the entry is stored under "Dot11bVoiceEdca".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the Dot11bVoiceEdca template instance: the settings of a controller
 * that Dot11bVoiceEdcaTemplate builds and provisions. Its fields and checks follow Dot11bVoiceEdcaTemplateMetadata.
 */
public class Dot11bVoiceEdcaMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bVoiceEdca";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Dot11b Voice Edca";

        FieldMetadata fm;

        // d11bEdcaProfile has fieldType 1 but no fieldSubType, validEnums, default or range, so no
        // value list or bounds are attached to it here.
        fm = new FieldMetadata("d11bEdcaProfile");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11bVoiceEdcaD11bEdcaProfile";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // This field uses the same fieldType 4 and device type 10 pairing as adminStatus, but has
        // no default and no checkbox flag.
        fm = new FieldMetadata("d11bMacOptimization");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcDot11bVoiceEdcaD11bMacOptimization";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("Dot11bVoiceEdca", cm);
    }
}
