/*
 * Registers the metadata for MacFilter rows under a Switch parent, mapped to wlcMacFilterTable and
 * keyed by controller address plus filter address. The filter address and interface name are
 * mandatory; a WLAN id and a description are optional. The ClassMetadata is stored in the map
 * under MacFilter.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the MacFilter template instance: the table row of a controller
 * that MacFilterTemplate builds and provisions. Its fields and checks follow MacFilterTemplateMetadata.
 */
public class MacFilterMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.MacFilter";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcMacFilterTable";
        cm.deviceMibTableRowStatusName = "wlcMacFilterRowStatus";
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "macFilterAddress" };
        cm.displayNameClassName = "Mac Filter";

        FieldMetadata fm;

        // The address is checked only as a string of at most 24 characters; this metadata sets no
        // address-format check.
        fm = new FieldMetadata("macFilterAddress");
        fm.fieldType = 3;
        fm.checkRange = true;
        fm.maxLength = 24;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcMacFilterMacFilterAddress";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // wlanId sets no range or default and is not mandatory, so a filter can be created without
        // it.
        fm = new FieldMetadata("wlanId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcMacFilterWlanId";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("interfaceName");
        fm.fieldType = 3;
        fm.checkRange = true;
        fm.maxLength = 32;
        // interfaceName is mandatory for creation yet also defaults to "management", which at 10
        // characters fits its 32-character limit. It is not part of the key, so changing it does
        // not change which row is addressed.
        fm.defaultValue = "management";
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcMacFilterInterfaceName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // description is optional, limited to 32 characters and has no default.
        fm = new FieldMetadata("description");
        fm.fieldType = 3;
        fm.checkRange = true;
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcMacFilterDescription";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("MacFilter", cm);
    }
}
