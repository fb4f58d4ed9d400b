/*
 * Describes the per-controller ACL configuration class: its parent class, the device MIB table and
 * row-status column it maps to, and three fields that are each tied to a MIB attribute. The record
 * is keyed by device IP address plus ACL name. It is stored in the repository map as AclConfig,
 * replacing any entry already held under that key.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class AclConfigMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.aaa.AclConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName = "bsnAclTable";
        cm.deviceMibTableRowStatusName = "bsnAclRowStatus";
        // The same two attributes form the display name set below, so an entry reads as device
        // address and ACL name.
        cm.keyAttributeNames = new String[] {"deviceIpAddress","aclName"};
        cm.displayNameClassName = "Access Control List";
        cm.displayNameAttributeNames = new String[] {"deviceIpAddress", "aclName"};
        cm.helpTag = "wcs_configure_controllers_ipaddr_security_access_control_lists";
        
        FieldMetadata aclNameFM = new FieldMetadata("aclName");
        aclNameFM.fieldType = 3;
        aclNameFM.fieldAccessPolicy = 3;
        aclNameFM.checkRange = true;
        aclNameFM.maxLength = 32;
        aclNameFM.deviceMibAttributeName = "bsnAclName";
        aclNameFM.deviceMibAttributeType = 4;
        aclNameFM.deviceMibAttributeAccessPolicy = 1;
        aclNameFM.isMandatoryForCreation = true;
        cm.addFieldMetadata(aclNameFM);
        
        FieldMetadata aclApplyModeFM = new FieldMetadata("aclApplyMode");
        aclApplyModeFM.fieldType = 1;
        aclApplyModeFM.fieldSubType = 1;
        // validEnums and enumStrings line up by position, so a stored 0 shows as Not Applied and a
        // 1 as Applied.
        aclApplyModeFM.validEnums = new int[] {0,1};
        aclApplyModeFM.enumStrings = new String[] {"Not Applied", "Applied"};
        aclApplyModeFM.fieldAccessPolicy = 1;
        aclApplyModeFM.deviceMibAttributeName = "bsnAclApplyMode";
        aclApplyModeFM.deviceMibAttributeType = 1;
        aclApplyModeFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(aclApplyModeFM);
        
        // clear ACL counters
        FieldMetadata aclClearCounterFM = new FieldMetadata("aclClearCounter");
        aclClearCounterFM.fieldType = 4;
        aclClearCounterFM.fieldAccessPolicy = 2;
        aclClearCounterFM.deviceMibAttributeName = "claAclCounterClear";
        aclClearCounterFM.deviceMibAttributeType = 10;
        aclClearCounterFM.deviceMibAttributeAccessPolicy = 4;
        // Only this field of the three sets a version string, so it is the only one here that
        // carries a minimum supported version.
        aclClearCounterFM.supportedSinceVersion ="5.3.15.0";
        cm.addFieldMetadata(aclClearCounterFM);
     
        classNameToMetadataList.put("AclConfig",cm);
    }
}
