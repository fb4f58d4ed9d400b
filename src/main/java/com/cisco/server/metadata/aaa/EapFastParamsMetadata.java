/*
 * Describes the EAP-FAST settings object on a controller. No table or row-status name is given,
 * and the object is flagged as a singleton that is created automatically on the device. Five
 * fields are added in order, each with a device column. The result is stored under "EapFastParams"
 * and pairs with EapFastParamsTemplateMetadata, whose fields carry the same names and checks.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the EapFastParams template instance: the EAP-FAST settings of a controller's
 * local EAP (one per controller) that EapFastParamsTemplate builds and provisions.
 */
public class EapFastParamsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.EapFastParams";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        // With both flags set and no deviceMibTableName, there is one such object per controller,
        // keyed only by deviceIpAddress.
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "EAP-FAST Parameters";

        FieldMetadata fm;

        fm = new FieldMetadata("eapFastPacTtl");
        fm.fieldType = 1;
        fm.checkRange = true;
        // checkRange limits the PAC TTL to 1 through 1000; the default of 10 lies inside that
        // range.
        fm.minValue = 1L;
        fm.maxValue = 1000L;
        fm.defaultValue = "10";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcEapFastParamsPacTtl";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapFastAnonymousProv");
        fm.fieldType = 4;
        // Defaults are given as strings even for non-text fields, as with "10" above and "true"
        // here.
        fm.defaultValue = "true";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcEapFastParamsAnonymousProv";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapFastAuthorityId");
        fm.fieldType = 3;
        fm.checkSize = true;
        // The authority ID and the authority info below are both size-checked, up to 32 and 16
        // characters, and both default to an empty string.
        fm.maxLength = 32;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcEapFastParamsAuthorityId";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapFastAuthorityInfo");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 16;
        fm.defaultValue = "";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcEapFastParamsAuthorityInfo";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("eapFastServerKey");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        // The server key, up to 32 characters with no default, is flagged doNotPrintInLog. Unlike
        // on the template side, it is not marked isEncrypted here.
        fm.doNotPrintInLog = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcEapFastParamsServerKey";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The entry is stored under "EapFastParams", the name the template's association refers to
        // by its full class name.
        classNameToMetadataList.put("EapFastParams", cm);
    }
}
