/*
 * Builds metadata for a per-controller group configuration object that maps onto a device MIB
 * table, and stores it in the supplied map under "APGroupsHreap". The class entry names the table,
 * its row-status column, a parent switch class and a two-part key. Each field then records its
 * server-side type and access codes alongside the MIB attribute it maps to, with that attribute's
 * own type and access codes and the version it is supported from. The caller must pass a mutable
 * map, and an existing entry under the same key is replaced, as Map.put does.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class APGroupsHreapMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = null;
        FieldMetadata fm= null;
		
        cm = new ClassMetadata();
		
        cm.className = "com.cisco.server.managedobjects.bridge.APGroupsHreap";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
	cm.deviceMibTableName = "cLReapGroupConfigTable";
	cm.deviceMibTableRowStatusName = "cLReapGroupRowStatus";
        // The key pairs deviceIpAddress with reapGroupName, so one group name may recur across
        // devices.
        cm.keyAttributeNames = new String[] {"deviceIpAddress", "reapGroupName"};
        cm.supportedSinceVersion = "4.2.0.0";
        cm.displayNameClassName = "H-REAP AP Groups";
        // The class is flagged as having encrypted attributes. radiusServerKey below is the field
        // that is also kept out of logs and audit.
        cm.hasEncryptedAttributes = true;
        cm.helpTag = "wcs_configure_controllers_ipaddr_hreap";

        fm = new FieldMetadata("reapGroupName");
        fm.fieldType = 3;
        // checkSize with maxLength bounds the name at 64 characters. The other size-checked
        // strings in this class stop at 32.
        fm.checkSize = true;
        fm.maxLength = 64;
        fm.fieldAccessPolicy = 3;
	fm.isMandatoryForCreation = true;
        fm.deviceMibAttributeName = "cLReapGroupName";
        fm.deviceMibAttributeType = 4;
        // The group name is the only field with MIB access code 1. The two radius index fields use
        // 4 and all the rest use 3.
        fm.deviceMibAttributeAccessPolicy = 1;
	fm.supportedSinceVersion = "4.2.0.0";
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("primaryId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // The bounds 1 to 16 are recorded here without checkRange. In this class only
        // radiusPacTimeout sets that flag.
        fm.minValue = 1;
        fm.maxValue = 16; 
        fm.deviceMibAttributeName = "cLReapGroupPrimaryRadiusIndex";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.2.0.0";
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("secondaryId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.minValue = 1;
        fm.maxValue = 16; 
        fm.deviceMibAttributeName = "cLReapGroupSecondaryRadiusIndex";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.2.0.0";
        cm.addFieldMetadata(fm);

        // The four radius flags from here on share one pattern: type code 4, default "false",
        // shown as a checkbox, MIB type 10, and the same later supported version as the other
        // radius fields.
        fm= new FieldMetadata("radiusIgnoreKey");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "cLReapGroupRadiusIgnoreKey";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 3;
        fm.supportedSinceVersion = "5.0.22.0";
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("radiusEnable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "cLReapGroupRadiusEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 3;
        fm.supportedSinceVersion = "5.0.22.0";
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("radiusLeapEnable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "cLReapGroupRadiusLeapEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 3;
        fm.supportedSinceVersion = "5.0.22.0";
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("radiusEapFastEnable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "cLReapGroupRadiusEapFastEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 3;
        fm.supportedSinceVersion = "5.0.22.0";
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("radiusServerKey");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        // The server key is excluded from logs and from audit. It is capped at 32 characters and
        // must be supplied when the object is created.
        fm.doNotPrintInLog = true;
        fm.checkSize = true;
        fm.maxLength = 32;
	fm.isMandatoryForCreation = true;
        fm.deviceMibAttributeName =  "cLReapGroupRadiusServerKey";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 3;
	fm.supportedSinceVersion = "5.0.22.0";
	fm.ignoreAudit = true;
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("radiusAuthorityID");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 32;
        // Both authority fields are mandatory on creation and bounded at 32 characters, and each
        // also carries a default.
        fm.defaultValue = "";
        fm.deviceMibAttributeName =  "cLReapGroupRadiusAuthorityId";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 3;
	fm.isMandatoryForCreation = true;
        fm.supportedSinceVersion = "5.0.22.0";
        cm.addFieldMetadata(fm);

        fm= new FieldMetadata("radiusAuthorityInfo");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.defaultValue = "";
        fm.deviceMibAttributeName =  "cLReapGroupRadiusAuthorityInfo";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 3;
	fm.isMandatoryForCreation = true;
        fm.supportedSinceVersion = "5.0.22.0";
        cm.addFieldMetadata(fm);

	fm = new FieldMetadata("radiusPacTimeout");
        fm.fieldType = 1;
        // Only this field enables checkRange, limiting the timeout to 0 through 4095. The default
        // "180" lies inside that range.
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 4095;
        fm.defaultValue = "180";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLReapGroupRadiusPacTimeout";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 3;
	fm.isMandatoryForCreation = true;
	fm.supportedSinceVersion = "5.0.22.0";
        cm.addFieldMetadata(fm);

        // The short class name, not the fully qualified className, is the map key, as in the other
        // metadata classes in this package.
        classNameToMetadataList.put("APGroupsHreap",cm);
    }
}
