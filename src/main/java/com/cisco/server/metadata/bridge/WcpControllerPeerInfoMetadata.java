package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of WcpControllerPeerInfo, what a controller on a switch module reports of its peer: the
 * switch's name, the module's slot and port, the peer's port and address; one object per
 * controller, read from the scalars of its peer group by the Device Status poll.
 */
public class WcpControllerPeerInfoMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.WcpControllerPeerInfo";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;

        cm.addFieldMetadata(field("wcpDeviceName", 3, "wlcWcpPeerDeviceName", 5));
        cm.addFieldMetadata(field("wcpSlotNumber", 1, "wlcWcpPeerSlotNumber", 1));
        cm.addFieldMetadata(field("wcpPortNumber", 1, "wlcWcpPeerPortNumber", 1));
        cm.addFieldMetadata(field("wcpPeerPortNumber", 1, "wlcWcpPeerPeerPortNumber", 1));
        FieldMetadata fm = field("wcpPeerIpAddress", 3, "wlcWcpPeerIpAddress", 11);
        fm.fieldSubType = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("WcpControllerPeerInfo", cm);
    }

    private static FieldMetadata field(String name, int type, String mibName, int mibType) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        fm.fieldAccessPolicy = 1;
        fm.ignoreAudit = true;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = 2;
        return fm;
    }
}
