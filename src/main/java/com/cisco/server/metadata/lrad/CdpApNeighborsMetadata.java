/*
 * Builds one ClassMetadata record for the CdpApNeighbors managed object and stores it in a
 * caller-supplied map under the simple name "CdpApNeighbors". The record links the object to a
 * device MIB table and names its parent class and superclass. It lists two key attributes and
 * carries the settings for a generated web-services poll task. Each attribute is a FieldMetadata
 * that pairs an object field with a device MIB attribute, its type codes and two access policies.
 * Each FieldMetadata is attached to the record with addFieldMetadata before the record goes into
 * the map.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata for CdpApNeighbors
 * 
 */

@SuppressWarnings("unchecked")
public class CdpApNeighborsMetadata {
    
    /**
     * The result comes back only through the map argument. Because that Map is raw, the put at the
     * end raises an unchecked warning, which the class-level annotation silences. Calling this
     * again stores a fresh record and replaces the earlier one, since Map.put overwrites an
     * existing key.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        
        /* class CdpApNeighbors */
        ClassMetadata cm = new ClassMetadata();

        // This is the fully qualified class name, while the map key at the end is only the simple
        // name, so a rename has to change both strings.
        cm.className = "com.cisco.server.managedobjects.lrad.CdpApNeighbors";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.Lrad";
        cm.deviceMibTableName = "clcCdpApCacheTable";
        cm.isAutoCreatedInDevice = true;
        // Each key name must equal the name passed to a FieldMetadata constructor. The first field
        // below is built as "macAddress" even though its local variable is apMacAddress, and
        // "deviceIndex" is the second. Together they form the composite key of a row.
        cm.keyAttributeNames = new String[] {"macAddress", "deviceIndex"};
        cm.supportedSinceVersion = "4.1.132.42";
        cm.helpTag = "wcs_monitor_ap_cdp_neighbors";
        // This setting and the three string settings after it feed a generated web-services poll
        // task. The XML file name, task name and description are plain literals, so renaming the
        // task means editing them here.
        cm.generateWebServicesPersistImmediately = true;
        cm.generateWebServicesPollTaskXmlFileName = "PollInventory.xml";
        cm.generateWebServicesPollTaskName = "WCS Inventory Statistics";
        cm.generateWebServicesPollTaskDescription = "WCS Inventory Statistics Collection";


        /* Attribute apMacAddress */
        FieldMetadata apMacAddress = new FieldMetadata("macAddress");
        // The field is named "macAddress" after the constructor argument, not after the variable.
        // Both of its access policies are 1, the value the antenna metadata calls readOnly.
        apMacAddress.fieldType = 3;
        apMacAddress.fieldSubType = 3;
        apMacAddress.fieldAccessPolicy = 1;
        apMacAddress.deviceMibAttributeName = "cLApSysMacAddress";
        apMacAddress.deviceMibAttributeType = 18;
        apMacAddress.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(apMacAddress);


        /* Attribute deviceIndex */
        FieldMetadata deviceIndex = new FieldMetadata("deviceIndex");
        // Like the MAC key, this key has both access policies set to 1. Every non-key field in
        // this record uses 1 for object access but 2 for device access.
        deviceIndex.fieldType = 1;
        deviceIndex.fieldAccessPolicy = 1;
        deviceIndex.deviceMibAttributeName = "clcCdpApCacheDeviceIndex";
        deviceIndex.deviceMibAttributeType = 3;
        deviceIndex.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(deviceIndex);
        

        /* Attribute apName */
        FieldMetadata apName = new FieldMetadata("apName");
        apName.fieldType = 3;
        apName.fieldAccessPolicy = 1;
        apName.deviceMibAttributeName = "clcCdpApCacheApName";
        apName.deviceMibAttributeType = 4;
        apName.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apName);


        /* Attribute apIpAddressType */
        FieldMetadata apIpAddressType = new FieldMetadata("apIpAddressType");
        apIpAddressType.fieldType = 1;
        apIpAddressType.fieldSubType = 1;
        // validEnums and enumStrings line up by position, so codes 0, 1, 2, 3, 4 and 16 sit beside
        // the six labels in order, and 16 at index 5 sits beside "DNS". A new code needs a label
        // at the same index, or every later pairing shifts.
        apIpAddressType.validEnums = new int[] { 0,
                                                 1, 
                                                 2, 
                                                 3, 
                                                 4, 
                                                 16 };
        apIpAddressType.enumStrings = new String[] { "Unknown", 
                                                     "IPv4",
                                                     "IPv6",
                                                     "IPv4z",
                                                     "IPv6z",
                                                     "DNS" };
        apIpAddressType.fieldAccessPolicy = 1;
        apIpAddressType.defaultValue = "1";
        apIpAddressType.deviceMibAttributeName = "clcCdpApCacheApAddressType";
        apIpAddressType.deviceMibAttributeType = 21;
        apIpAddressType.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apIpAddressType);



        /* Attribute apIpAddress */
        FieldMetadata apIpAddress = new FieldMetadata("apIpAddress");
        apIpAddress.fieldType = 3;
        apIpAddress.fieldSubType = 2;
        apIpAddress.fieldAccessPolicy = 1;
        apIpAddress.defaultValue = "0.0.0.0";
        // infoFieldName links this address to the apIpAddressType field by its string name.
        // Renaming that field means updating this literal too.
        apIpAddress.infoFieldName = "apIpAddressType";
        apIpAddress.deviceMibAttributeName = "clcCdpApCacheApAddress";
        apIpAddress.deviceMibAttributeType = 22;
        apIpAddress.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apIpAddress);


        /* Attribute localPort */
        FieldMetadata localPort = new FieldMetadata("localPort");
        // The local port is numeric (field type 1, device type 2), while the neighbor's port
        // further down is field type 3 read from a device type 4 attribute.
        localPort.fieldType = 1;
        localPort.fieldAccessPolicy = 1;
        localPort.deviceMibAttributeName = "clcCdpApCacheLocalInterface";
        localPort.deviceMibAttributeType = 2;
        localPort.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(localPort);
        

        /* Attribute apNeighborName */
        FieldMetadata apNeighborName = new FieldMetadata("apNeighborName");
        apNeighborName.fieldType = 3;
        apNeighborName.fieldAccessPolicy = 1;
        apNeighborName.deviceMibAttributeName = "clcCdpApCacheNeighName";
        apNeighborName.deviceMibAttributeType = 4;
        apNeighborName.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apNeighborName);


        /* Attribute apNeighborIpAddressType */
        FieldMetadata apNeighborIpAddressType = new FieldMetadata("apNeighborIpAddressType");
        apNeighborIpAddressType.fieldType = 1;
        apNeighborIpAddressType.fieldSubType = 1;
        // These are the same six codes and labels as in apIpAddressType, but written as separate
        // arrays rather than shared. A change to one list must be repeated in the other, keeping
        // index order.
        apNeighborIpAddressType.validEnums = new int[] { 0,
                                                        1, 
                                                        2, 
                                                        3, 
                                                        4, 
                                                        16 };
        apNeighborIpAddressType.enumStrings = new String[] { "Unknown", 
                                                            "IPv4",
                                                            "IPv6",
                                                            "IPv4z",
                                                            "IPv6z",
                                                            "DNS" };
        apNeighborIpAddressType.fieldAccessPolicy = 1;
        apNeighborIpAddressType.defaultValue = "1";
        apNeighborIpAddressType.deviceMibAttributeName = "clcCdpApCacheNeighAddressType";
        apNeighborIpAddressType.deviceMibAttributeType = 21;
        apNeighborIpAddressType.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apNeighborIpAddressType);



        /* Attribute apNeighborIpAddress */
        FieldMetadata apNeighborIpAddress = new FieldMetadata("apNeighborIpAddress");
        apNeighborIpAddress.fieldType = 3;
        apNeighborIpAddress.fieldSubType = 2;
        apNeighborIpAddress.fieldAccessPolicy = 1;
        apNeighborIpAddress.defaultValue = "0.0.0.0";
        // This points at the neighbor type field by name, just as apIpAddress points at
        // apIpAddressType.
        apNeighborIpAddress.infoFieldName = "apNeighborIpAddressType";
        apNeighborIpAddress.deviceMibAttributeName = "clcCdpApCacheNeighAddress";
        apNeighborIpAddress.deviceMibAttributeType = 22;
        apNeighborIpAddress.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apNeighborIpAddress);


        /* Attribute apNeighborPort */
        FieldMetadata apNeighborPort = new FieldMetadata("apNeighborPort");
        // The neighbor port uses the same type pairing as the name fields: field type 3 read from
        // device attribute type 4.
        apNeighborPort.fieldType = 3;
        apNeighborPort.fieldAccessPolicy = 1;
        apNeighborPort.deviceMibAttributeName = "clcCdpApCacheNeighInterface";
        apNeighborPort.deviceMibAttributeType = 4;
        apNeighborPort.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apNeighborPort);
        

        /* Attribute apAdvtVersion */
        FieldMetadata apAdvtVersion = new FieldMetadata("apAdvtVersion");
        apAdvtVersion.fieldType = 1;
        apAdvtVersion.fieldSubType = 1;
        // Codes start at 1 and there is no entry for 0, so default "1" pairs with "v1".
        apAdvtVersion.validEnums = new int[] { 1, 2 };
        apAdvtVersion.enumStrings = new String[] { "v1", "v2"};
        apAdvtVersion.defaultValue = "1";
        apAdvtVersion.fieldAccessPolicy = 1;
        apAdvtVersion.deviceMibAttributeName = "clcCdpApCacheAdvtVersion";
        apAdvtVersion.deviceMibAttributeType = 1;
        apAdvtVersion.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apAdvtVersion);


        /* Attribute apPlatform */
        FieldMetadata apPlatform = new FieldMetadata("apPlatform");
        apPlatform.fieldType = 3;
        apPlatform.fieldAccessPolicy = 1;
        apPlatform.deviceMibAttributeName = "clcCdpApCachePlatform";
        apPlatform.deviceMibAttributeType = 4;
        apPlatform.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apPlatform);


        /* Attribute apCapabilities */
        FieldMetadata apCapabilities = new FieldMetadata("apCapabilities");
        apCapabilities.fieldType = 3;
        apCapabilities.fieldAccessPolicy = 1;
        apCapabilities.deviceMibAttributeName = "clcCdpApCacheCapabilities";
        apCapabilities.deviceMibAttributeType = 4;
        apCapabilities.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(apCapabilities);
        
        
        /* Attribute holdtimeLeft */
        FieldMetadata holdtimeLeft = new FieldMetadata("holdtimeLeft");
        // The hold time is stored as field type 1 from device type 3, the same pairing the
        // deviceIndex key uses.
        holdtimeLeft.fieldType = 1;
        holdtimeLeft.fieldAccessPolicy = 1;
        holdtimeLeft.deviceMibAttributeName = "clcCdpApCacheHoldtimeLeft";
        holdtimeLeft.deviceMibAttributeType = 3;
        holdtimeLeft.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(holdtimeLeft);
        
        
        /* Attribute duplex  */
        FieldMetadata duplex = new FieldMetadata("duplex");
        duplex.fieldType = 1;
        duplex.fieldSubType = 1;
        // Codes 1 to 4 pair by position with the four labels, so default "1" means "unknown".
        duplex.validEnums = new int[] { 1, 2, 3, 4 };
        duplex.enumStrings = new String[] { "unknown", "fullduplex", "halfduplex", "auto"};
        duplex.defaultValue = "1";
        duplex.fieldAccessPolicy = 1;
        duplex.deviceMibAttributeName = "clcCdpApCacheDuplex";
        duplex.deviceMibAttributeType = 1;
        duplex.deviceMibAttributeAccessPolicy = 2;
        // This field carries its own supportedSinceVersion, separate from and higher than the
        // class-level value set above.
        duplex.supportedSinceVersion = "6.0.52.0";
        cm.addFieldMetadata(duplex);
        
        /* Attribute interfaceSpeed */
        FieldMetadata interfaceSpeed = new FieldMetadata("interfaceSpeed");
        interfaceSpeed.fieldType = 1;
        interfaceSpeed.fieldSubType = 1;
        // The five codes pair with five labels, so default "1" is "none". This field shares
        // duplex's field-level supportedSinceVersion.
        interfaceSpeed.validEnums = new int[] { 1, 2, 3, 4, 5 };
        interfaceSpeed.enumStrings = new String[] { "none", "ten-Mbps", "hundred-Mbps", "thousand-Mbps", "auto" };
        interfaceSpeed.defaultValue = "1";
        interfaceSpeed.fieldAccessPolicy = 1;
        interfaceSpeed.deviceMibAttributeName = "clcCdpApCacheInterfaceSpeed";
        interfaceSpeed.deviceMibAttributeType = 1;
        interfaceSpeed.deviceMibAttributeAccessPolicy = 2;
        interfaceSpeed.supportedSinceVersion = "6.0.52.0";
        cm.addFieldMetadata(interfaceSpeed);

        // The record is stored last, so it already holds all sixteen fields when it enters the
        // map, replacing any record already stored under this key.
        classNameToMetadataList.put("CdpApNeighbors", cm);
        
    }


}//end of class
