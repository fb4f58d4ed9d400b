/*
 * Describes an external web-auth server row on a controller, keyed by controller address and
 * server address rather than by index. Three fields are added in order. The address type and the
 * address map to device columns, while serverIndex has none. The result is stored under
 * "ExternalWebAuthServer".
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the ExternalWebAuthServer template instance: the table row of a controller
 * that ExternalWebAuthServerTemplate builds and provisions. Its fields and checks follow ExternalWebAuthServerTemplateMetadata.
 */
public class ExternalWebAuthServerMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.ExternalWebAuthServer";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "wlcExternalWebAuthServerTable";
        cm.deviceMibTableRowStatusName = "wlcExternalWebAuthServerRowStatus";
        // Using the address as the key means two rows on one controller cannot share a server
        // address.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "serverAddress" };
        cm.displayNameClassName = "External Web Auth Server";

        FieldMetadata fm;

        // serverIndex has no device column, range or default here, and is not part of the key.
        fm = new FieldMetadata("serverIndex");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverAddrType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The values are not contiguous. Paired by position, 0 is Unknown, 1 ipv4, 2 ipv6, 3
        // ipv4z, 4 ipv6z and 16 dns, and the default "1" shows as ipv4.
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 16 };
        fm.enumStrings = new String[] { "Unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns" };
        fm.defaultValue = "1";
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcExternalWebAuthServerServerAddrType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("serverAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 7;
        // infoFieldName ties the address to serverAddrType. Both are mandatory for creation, so a
        // new row always has both values.
        fm.infoFieldName = "serverAddrType";
        fm.isMandatoryForCreation = true;
        // Only serverAddress carries templateComplianceAttribute among these three fields.
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcExternalWebAuthServerServerAddress";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // Map.put overwrites any earlier "ExternalWebAuthServer" entry.
        classNameToMetadataList.put("ExternalWebAuthServer", cm);
    }
}
