package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;

import java.util.Map;

/**
 * The metadata of the MgmtUserAuth template instance: the management user authentication order of a controller that
 * MgmtUserAuthTemplate applies. It holds no device values itself; its MgmtUserAuthOrder rows under the
 * controller carry them.
 */
public class MgmtUserAuthMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.MgmtUserAuth";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.displayNameClassName = "Mgmt User Authorization";

        classNameToMetadataList.put("MgmtUserAuth", cm);
    }
}
