/*
 * Builds the VLAN interface record LradIfEthernetVlan, read from cLApVlanIfTable, and stores it in
 * the caller's map under that short name. The static method sets the class attributes with
 * LradIfEthernet as parent, then adds the two key fields and three VLAN settings, each of which
 * has a default value.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class LradIfEthernetVlanMetadata
{
    /**
     * Add the metadata of this class (LradIfEthernetVlan) to the repository, keyed by its short name.
     * 
     * @param classNameToMetadataList
     *            the map to add metadata to
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        //
        // first create LradIfEthernetVlan metadata
        //
        String lradIfEthernetVlanClassName = "com.cisco.server.managedobjects.lrad.LradIfEthernetVlan";
        ClassMetadata cm = new ClassMetadata(lradIfEthernetVlanClassName);

        // set class attributes
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIfEthernet";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.isAutoCreatedInDevice = true;
        cm.allowMissingRecords = true;
        cm.deviceMibTableName = "cLApVlanIfTable";
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };
        cm.supportedSinceVersion = "5.2.115.0";

        // add attributes
        FieldMetadata fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "cLApSysMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("slotId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        // The second key part is filled from this table's Ethernet id column, not from a slot
        // column.
        fm.deviceMibAttributeName = "cLApVlanIfEthernetId";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("vlanIfMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2, 3 };
        fm.enumStrings = new String[] { "none", "access", "trunk" };
        // The default "1" is the "none" mode by its position in the arrays above.
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApVlanIfMode";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vlanIfEnable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        // This is the only field in these three records marked as a checkbox, and its default is
        // the string "true", unlike the "false" defaults in the 802.11n record.
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "cLApVlanIfEnable";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vlanIfNativeVlanId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        // A plain integer setting with no enum list that falls back to "0".
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "cLApVlanIfNativeVlanId";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // store class metadata in map
        classNameToMetadataList.put("LradIfEthernetVlan", cm);
    }
}
