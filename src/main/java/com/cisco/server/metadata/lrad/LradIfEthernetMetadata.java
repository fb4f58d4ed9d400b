/*
 * Builds the metadata record for LradIfEthernet, which maps rows of cLApEthernetIfTable, and
 * stores it in the caller's map under "LradIfEthernet". The static method sets the class
 * attributes and three version windows. It then adds one field per column through a single reused
 * variable, pointing it at a new FieldMetadata each time. The map is a raw type, so any key and
 * value types compile, and putting the short key replaces any earlier entry with that key.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class LradIfEthernetMetadata
{
    /**
     * Add the metadata of this class (LradIfEthernet) to the repository, keyed by its short name.
     * 
     * @param classNameToMetadataList
     *            the map to add metadata to
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        //
        // first create LradIfEthernet metadata
        //
        String lradIfEthernetClassName = "com.cisco.server.managedobjects.lrad.LradIfEthernet";
        ClassMetadata cm = new ClassMetadata(lradIfEthernetClassName);

        // set class attributes
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.Lrad";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.isAutoCreatedInDevice = true;
        cm.allowMissingRecords = true;
        cm.deviceMibTableName = "cLApEthernetIfTable";
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };
        cm.supportedSinceVersion = "4.1.192.35";
        cm.supportedUntilVersion = "4.1.200.0";

        ClassSnmpMetadata classSnmp = new ClassSnmpMetadata();
        classSnmp.supportedSinceVersion = "4.2.151.0";
        classSnmp.supportedUntilVersion = "4.2.999.0";
        // Each window sets the same table name as the class record itself.
        classSnmp.deviceMibTableName = "cLApEthernetIfTable";
        cm.addSnmpMetadata(classSnmp);

        classSnmp = new ClassSnmpMetadata();
        classSnmp.supportedSinceVersion = "5.2.115.0";
        classSnmp.deviceMibTableName = "cLApEthernetIfTable";
        cm.addSnmpMetadata(classSnmp);

        // add attributes
        FieldMetadata fm = new FieldMetadata("macAddress");
        // The key pair is the shared cLApSysMacAddress column plus this table's
        // cLApEthernetIfSlotId, matching keyAttributeNames above.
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
        fm.deviceMibAttributeName = "cLApEthernetIfSlotId";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("name");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApEthernetIfName";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("adminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The labels line up with 1 and 2 in order, the same pair that operStatus uses.
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "up", "down" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApEthernetIfAdminStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("operStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "up", "down" };
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApEthernetIfOperStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rxUnicastPkts");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApEthernetIfRxUcastPkts";
        // All four packet counters use MIB type 7 and field type 1 and differ only in name and
        // column.
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rxNonUnicastPkts");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApEthernetIfRxNUcastPkts";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("txUnicastPkts");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApEthernetIfTxUcastPkts";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("txNonUnicastPkts");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLApEthernetIfTxNUcastPkts";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // store class metadata in map
        classNameToMetadataList.put("LradIfEthernet", cm);
    }
}
