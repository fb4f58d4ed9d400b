/*
 * Builds one ClassMetadata record that describes the LradMeshNode managed object and stores it in
 * the caller's map under the key LradMeshNode. The single static method first fills the
 * class-level settings: the class names, the device table, the key attribute and the base version.
 * It then creates one FieldMetadata per attribute, sets its type codes, access policies, enum
 * lists, version limits and device attribute mapping, and appends it with addFieldMetadata. The
 * local fm is reused for every field, so each block must be complete and added before fm is
 * reassigned. Fields are registered in the order of these calls.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

/**
 * Holds no state and has only the static registration method, so it is never instantiated by the
 * code shown.
 */
public final class LradMeshNodeMetadata {

    /**
     * Takes a raw Map and calls put on it only once, at the very end, after all metadata is built.
     * An existing LradMeshNode entry is replaced, and a null map fails only at that put.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.lrad.LradMeshNode";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.Lrad";
        cm.deviceMibTableName = "bsnMeshNodeTable";
        cm.displayNameClassName = "LradMeshNode";
        cm.supportedSinceVersion = "3.0.44.0";
        // macAddress is the only key attribute, and it is also the first field declared below, so
        // renaming it means changing both places.
        cm.keyAttributeNames = new String[] { "macAddress"};
        cm.helpTag = "wcs_home_general";
        FieldMetadata fm;

        fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPDot3MacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("role");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        // validEnums and enumStrings have the same length and order, so position i of one lines up
        // with position i of the other: code 0 goes with pap and code 1 with rap.
        fm.validEnums = new int[] { 0 ,1 };
        fm.enumStrings = new String[] { "pap", "rap" };
        fm.deviceMibAttributeName = "bsnMeshNodeRole";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

          fm = new FieldMetadata("meshRole");
          fm.fieldType = 1;
          fm.fieldSubType = 1;
          fm.fieldAccessPolicy = 2;
          fm.supportedSinceVersion = "4.1.71.0";
          // The default "1" is the first entry of validEnums, so it lines up with "map". A default
          // outside {1, 2} would not match any listed code.
          fm.defaultValue = "1";
          fm.validEnums = new int[] { 1, 2 };
          fm.enumStrings = new String[] { "map", "rap" };
          fm.deviceMibAttributeName = "clMeshNodeRole";
          fm.deviceMibAttributeType = 1;
          fm.deviceMibAttributeAccessPolicy = 4;
          cm.addFieldMetadata(fm);

        fm = new FieldMetadata("meshGroup");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        // This upper limit equals the supportedSinceVersion of the extra mapping added below, so
        // the two device attributes meet at the same version string, 4.1.71.0.
        fm.supportedUntilVersion = "4.1.71.0";
        fm.checkSize = true;
        // The length limit applies because checkSize is true. The empty default (length 0) is
        // within the 10-character limit.
        fm.maxLength = 10;
        fm.defaultValue = "";
        fm.deviceMibAttributeName = "bsnMeshNodeGroup";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 2;
        // Adds a second device attribute mapping to the same meshGroup field rather than declaring
        // a new field. It carries its own version, name, type and access policy.
        FieldSnmpMetadata fsnmpm = new FieldSnmpMetadata();
        fsnmpm.supportedSinceVersion = "4.1.71.0";
        fsnmpm.deviceMibAttributeName = "clMeshNodeGroupName";
        fsnmpm.deviceMibAttributeType = 4;
        fsnmpm.deviceMibAttributeAccessPolicy = 4;
        fm.addSnmpMetadata(fsnmpm);
       cm.addFieldMetadata(fm);

        fm = new FieldMetadata("temperature");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.supportedSinceVersion = "4.1.71.0";
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "clMeshNodeInternalTemp";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("heater");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.supportedSinceVersion = "4.1.71.0";
        // "2" sits at the second position of validEnums, so the default lines up with "off".
        fm.defaultValue = "2";
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "on", "off" };
        fm.deviceMibAttributeName = "clMeshNodeHeaterStatus";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("backhaul");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        fm.validEnums = new int[] { 0, 1, 2};
        fm.enumStrings = new String[] {"dot11a", "dot11b", "dot11g"};
        fm.deviceMibAttributeName = "bsnMeshNodeBackhaul";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("backhaulPap");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        // The extra "auto" at code 0 shifts every other entry up by one. For example, dot11a is 0
        // in backhaul and backhaulRap but 1 here, so codes must not be copied between these
        // fields.
        fm.validEnums = new int[] { 0, 1, 2, 3};
        fm.enumStrings = new String[] {"auto", "dot11a", "dot11b", "dot11g"};
        fm.deviceMibAttributeName = "bsnMeshNodeBackhaulPAP";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("backhaulRap");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        fm.validEnums = new int[] { 0, 1, 2};
        fm.enumStrings = new String[] {"dot11a", "dot11b", "dot11g"};
        fm.deviceMibAttributeName = "bsnMeshNodeBackhaulRAP";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("dataRate");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeDataRate";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("nodeChannel");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeChannel";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("routingState");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        // Codes run from 1 to 5 with no 0. This field's deviceMibAttributeType is 4, unlike the
        // other enum fields here, which use 1.
        fm.validEnums = new int[] {1, 2, 3, 4, 5} ;
        fm.enumStrings = new String[] { "start", "seek", "sync", "auth", "maint" };
        fm.deviceMibAttributeName = "bsnMeshNodeRoutingState";
        fm.deviceMibAttributeType = 4;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("malFormedNeighPackets");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeMalformedNeighPackets";
        // The counter-style fields (malFormedNeighPackets through neighTimeout) all share
        // deviceMibAttributeType 7.
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("poorNeighSnr");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodePoorNeighSnr";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("blackListPackets");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeBlacklistPackets";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // This is the only field with fieldType 4 and the checkbox flag. Its default is the string
        // "true", not an enum code.
        fm = new FieldMetadata("publicSafety");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        fm.deviceMibAttributeName = "clMeshNodePublicSafetyBackhaul";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("insufficientMemory");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeInsufficientMemory";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rxNeighReq");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeRxNeighReq";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        // isTransient is set on the four rx/tx neighbor request and response counters only. The
        // other counters, such as parentChanges, leave it unset.
        fm.isTransient = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rxNeighRsp");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeRxNeighRsp";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.isTransient = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("txNeighReq");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeTxNeighReq";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.isTransient = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("txNeighRsp");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeTxNeighRsp";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.isTransient = true;
        cm.addFieldMetadata(fm);


        fm = new FieldMetadata("parentChanges");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeParentChanges";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("neighTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeNeighTimeout";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Uses the same type, subtype and device type as macAddress, but with access policy 2
        // instead of 1, and it is not a key attribute.
        fm = new FieldMetadata("parentAddress");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.fieldSubType = 3;
        fm.deviceMibAttributeName = "bsnMeshNodeParentMacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("nodeHops");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnMeshNodeHops";
        fm.deviceMibAttributeType = 2;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("nodeType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        // Only codes 5 and 6 are listed. Any other value read from bsnMeshNodeAPType has no
        // matching entry in enumStrings.
        fm.validEnums = new int[] { 5, 6};
        fm.enumStrings = new String[] {"indoorBridge", "outdoorBridge"};
        fm.deviceMibAttributeName = "bsnMeshNodeAPType";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("ethernetBridge");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.fieldAccessPolicy = 2;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "disable", "enable" };
        fm.deviceMibAttributeName = "bsnMeshNodeEthernetBridge";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "3.1.17.0";
        cm.addFieldMetadata(fm);
       

        // This is the only field with no device attribute name, type or policy. Only its fieldType
        // and access policy are set.
        fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The map key is the short name, the same text as displayNameClassName, not the fully
        // qualified className.
        classNameToMetadataList.put("LradMeshNode", cm);
    }

}
