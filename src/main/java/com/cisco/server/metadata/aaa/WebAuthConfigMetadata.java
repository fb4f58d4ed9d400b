/*
 * Describes the controller-wide web authentication page settings as a single ClassMetadata stored
 * under key WebAuthConfig. It is a singleton auto-created per device and keyed by deviceIpAddress,
 * so each Switch parent has one such object. Every field maps to a wlcWebAuthConfig MIB attribute
 * with access policy 4. The type field chooses between default, customized and external, and the
 * text, logo and redirect fields sit alongside it.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the WebAuthConfig template instance: the settings of a controller
 * that WebAuthConfigTemplate builds and provisions. Its fields and checks follow WebAuthConfigTemplateMetadata.
 */
public class WebAuthConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.WebAuthConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Web Auth Config";

        FieldMetadata fm;

        fm = new FieldMetadata("webAuthType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "Default", "Customized", "External" };
        // The default 1 maps to "Default" by position in the paired arrays.
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWebAuthConfigWebAuthType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("showLogo");
        // This boolean field, like the other fieldType 4 fields in this document, uses MIB type
        // 10. It defaults to true.
        fm.fieldType = 4;
        fm.defaultValue = "true";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWebAuthConfigShowLogo";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("logoName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWebAuthConfigLogoName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("webTitle");
        // checkSize with maxLength 128 bounds the title. The default string is 36 characters long.
        fm.checkSize = true;
        fm.maxLength = 128;
        fm.defaultValue = "Welcome to the Acme wireless network";
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWebAuthConfigWebTitle";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("webMessage");
        fm.checkSize = true;
        fm.maxLength = 2047;
        // The default is made by concatenating three literals. Keep the trailing spaces on the
        // first two pieces so the words stay apart, and keep the total length under 2047.
        fm.defaultValue = "Acme is pleased to provide the Wireless LAN " + "infrastructure for your network. Please login and put your " + "air space to work.";
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWebAuthConfigWebMessage";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("customRedirURL");
        fm.checkSize = true;
        // The two redirect URLs have different limits: 255 for the custom one and 252 for the
        // external one. Neither has a default.
        fm.maxLength = 255;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWebAuthConfigCustomRedirURL";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("externalRedirURL");
        fm.checkSize = true;
        fm.maxLength = 252;
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcWebAuthConfigExternalRedirURL";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The map key is the short class name.
        classNameToMetadataList.put("WebAuthConfig", cm);
    }
}
