package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;

import java.util.Map;

/**
 * The metadata of the NetUserPriority template instance: the network user authentication priority of a controller that
 * NetUserPriorityTemplate applies. It holds no device values itself; its NetUserPriorityOrder rows under the
 * controller carry them.
 */
public class NetUserPriorityMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.NetUserPriority";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.displayNameClassName = "Net User Priority";

        classNameToMetadataList.put("NetUserPriority", cm);
    }
}
