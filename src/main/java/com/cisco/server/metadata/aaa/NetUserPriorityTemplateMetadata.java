/*
 * Registers the metadata for the network user priority template in the caller's name-to-metadata
 * map, keyed by its short class name, after linking it to the NetUserPriority managed object
 * through a template association.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class NetUserPriorityTemplateMetadata {

  public static void addMetadataToRepository(Map classNameToMetadataList) {

    ClassMetadata cm = new ClassMetadata();

    cm.className = "com.cisco.server.managedobjects.aaa.NetUserPriorityTemplate";
    cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
    cm.keyAttributeNames = new String[] { "templateName" };
    cm.templateNamePrefix = "NetUserPrioritySequence";
    cm.helpTag = "wcs_configure_controller_templates_network_user_priority";

    AssociationMetadata am = new TemplateAssociationMetadata(
        "com.cisco.server.managedobjects.aaa.NetUserPriority");
    // Marked optional here, while the RADIUS template files leave this flag at whatever value the
    // constructor gives.
    am.isMandatoryAssociation = false;
    cm.addAssociationMetadata(am);

    classNameToMetadataList.put("NetUserPriorityTemplate", cm);

  }

}
