/*
 * Builds the metadata for MulticastConfig, which exists at most once per device. It is keyed only
 * by deviceIpAddress, has Switch as its parent, and belongs to template category 4. Each field
 * maps to a controller MIB attribute with device access policy 4, and most are limited to a
 * minimum supported version. multicastMobilityMode additionally has an upper version bound and a
 * second FieldSnmpMetadata entry for newer devices. The result is registered as "MulticastConfig".
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

public class MulticastConfigMetadata {
    static public void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.MulticastConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName="com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames=new String[]{"deviceIpAddress"};
        cm.isSingletonClassInDevice=true;
        cm.displayNameClassName="Multicast Config";
        cm.templateCategory=4;
        cm.helpTag="wcs_controller_multicast";


        FieldMetadata fm  = new FieldMetadata("multicastAddress");
        fm.fieldType=3;
        fm.fieldSubType=2;
        fm.fieldAccessPolicy=2;
        fm.defaultValue="0.0.0.0";
        fm.deviceMibAttributeName="agentNetworkMulticastGroupAddress";
        fm.deviceMibAttributeType=11;
        fm.deviceMibAttributeAccessPolicy=4;
        fm.supportedSinceVersion="3.2.27.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("multicastMode");
        fm.fieldType=1;
        fm.fieldSubType=1;
        // Code 0 shows "Disable", 1 shows "Unicast" and 2 shows "Multicast", matched by position.
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disable", "Unicast", "Multicast" };
        fm.fieldAccessPolicy=2;
        fm.deviceMibAttributeName="agentNetworkMulticastMode";
        fm.deviceMibAttributeType=1;
        fm.deviceMibAttributeAccessPolicy=4;
        cm.addFieldMetadata(fm);  

        // Field type 4 with the string default "false". isRepresentedByCheckbox is set to false
        // explicitly, unlike the enum toggles in Migration.
        fm = new FieldMetadata("multicastIgmpSnoopingEnabled");
        fm.fieldType=4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue="false";
        fm.isRepresentedByCheckbox=false;
        fm.deviceMibAttributeName="cLSysMulticastIGMPSnoopingEnabled";
        fm.deviceMibAttributeType=10;
        fm.deviceMibAttributeAccessPolicy=4;
        fm.supportedSinceVersion="5.3.15.0";
        cm.addFieldMetadata(fm);

        // The timeout is checked to 30..300 with a default of 60. Its MIB attribute type is 2,
        // whereas the other integer attributes here use 1 or 10.
        fm = new FieldMetadata("igmpSnoopingTimeout");
        fm.fieldType=1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange=true;
        fm.minValue=30;
        fm.maxValue=300;
        fm.defaultValue="60";
        fm.deviceMibAttributeName="cLSysMulticastIGMPSnoopingTimeout";
        fm.deviceMibAttributeType=2;
        fm.deviceMibAttributeAccessPolicy=4;
        fm.supportedSinceVersion="5.3.15.0";
        cm.addFieldMetadata(fm); 

        fm = new FieldMetadata("multicastMobilityMode");
        fm.fieldType=1;
        fm.fieldSubType=1;
        // The codes start at 1, not 0, so 1 shows "Enable" and 2 shows "Disable". 0 is not a valid
        // value for this field.
        fm.validEnums = new int[] { 1, 2 };
        fm.enumStrings = new String[] { "Enable", "Disable" };
        fm.fieldAccessPolicy=2;
        // This MIB name includes its module prefix, which lets the primary name and the alternate
        // added below point at same-named attributes in different modules.
        fm.deviceMibAttributeName="CISCO-TEMP-LWAPP-MOBILITY-MIB.cLMobilityMulticastMessagingEnable";
        fm.deviceMibAttributeType=1;
        fm.deviceMibAttributeAccessPolicy=4;
        fm.supportedSinceVersion="5.0.24.0";
        // The primary name is bounded by both a since and an until version. The alternate below
        // starts at the next build number, 6.0.51.0.
        fm.supportedUntilVersion="6.0.50.0"; 
        // Later versions read this attribute from CISCO-LWAPP-MOBILITY-MIB instead
        FieldSnmpMetadata snmpMetadata1 = new FieldSnmpMetadata();
        snmpMetadata1.deviceMibAttributeName = "CISCO-LWAPP-MOBILITY-MIB.cLMobilityMulticastMessagingEnable";
        snmpMetadata1.supportedSinceVersion = "6.0.51.0";
        // The SNMP alternate is attached to fm before fm is added to cm, so the class metadata
        // receives the field with both mappings.
        fm.addSnmpMetadata(snmpMetadata1);
        cm.addFieldMetadata(fm); 
        
        classNameToMetadataList.put("MulticastConfig", cm);
    }

}
