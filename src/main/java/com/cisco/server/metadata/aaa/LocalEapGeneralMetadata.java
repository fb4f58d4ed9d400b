/*
 * Describes the general local EAP settings object on a controller. Like EapFastParams, it is a
 * singleton that is created automatically on the device, has no table or row-status name, and is
 * keyed by controller address alone. Nine fields are added in order, each mapped to a device
 * column, with the same pair of access-policy values on every field. No field sets a default,
 * checkRange, checkSize or bounds. The result is stored under "LocalEapGeneral".
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the LocalEapGeneral template instance: the settings of a controller
 * that LocalEapGeneralTemplate builds and provisions. Its fields and checks follow LocalEapGeneralTemplateMetadata.
 */
public class LocalEapGeneralMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.LocalEapGeneral";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // Since the key is only the controller address and the class is a singleton, each
        // controller holds one such object.
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Local Eap General";

        FieldMetadata fm;

        // This field and the next seven share fieldType 1 and device type 1: the three timeouts,
        // the three retry counts, and the WEP key index. Each is declared with no limit on its
        // value.
        fm = new FieldMetadata("localAuthActiveTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalAuthActiveTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The identity-request timeout and retry count, the request pair and the key pair follow
        // the same pattern of one timeout and one retry count.
        fm = new FieldMetadata("localEapIdentityReqTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalEapIdentityReqTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("localEapIdentityReqMaxRetries");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalEapIdentityReqMaxRetries";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("localEapDynamicWepKeyIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalEapDynamicWepKeyIndex";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("localEapReqTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalEapReqTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("localEapReqMaxRetries");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalEapReqMaxRetries";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("localEapKeyTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalEapKeyTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("localEapKeyMaxRetries");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalEapKeyMaxRetries";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // This last field uses fieldType 4 with device type 10, the same pair as
        // eapFastAnonymousProv in EapFastParamsMetadata. That field defaults to "true", while this
        // one has no default.
        fm = new FieldMetadata("localEapMaxLoginIgnoreIdentityResponse");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcLocalEapGeneralLocalEapMaxLoginIgnoreIdentityResponse";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Map.put overwrites any earlier "LocalEapGeneral" entry.
        classNameToMetadataList.put("LocalEapGeneral", cm);
    }
}
