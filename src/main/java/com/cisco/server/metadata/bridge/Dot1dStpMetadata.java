/*
 * Describes a controller's spanning tree settings and registers them under "Dot1dStp". The class
 * is a device object rather than a template instance, a singleton under Switch, keyed and
 * displayed by deviceIpAddress. Its fields fall into two groups: read-only status values marked
 * transient and mapped to read-only MIB attributes, and writable bridge settings with range checks
 * mapped read-write. One fm variable is reused, so each field must get a new FieldMetadata before
 * it is configured, or the previous entry would be altered after it was added.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot1dStpMetadata
{
   static public void addMetadataToRepository(Map classNameToMetadataList)
   {
      ClassMetadata cm = new ClassMetadata();
      cm.className = "com.cisco.server.managedobjects.bridge.Dot1dStp";
      // The superclass is DeviceObject, where the other instance classes in this package use
      // TemplateInstance.
      cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
      cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
      cm.isSingletonClassInDevice = true;
      cm.keyAttributeNames = new String[] { "deviceIpAddress" };
      cm.displayNameClassName = "Spanning Tree Protocol";
      // The display attribute repeats the key attribute, so both identify the object by the device
      // IP address.
      cm.displayNameAttributeNames = new String[] {
         "deviceIpAddress" };

      cm.helpTag = "wcs_configure_controllers_ipaddr_system_spanning_tree_protocol";

      cm.templateCategory = 4;

      FieldMetadata fm = new FieldMetadata("stpProtocolSpecification");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldSubType = 1;                                                 /* int  */
      // The three values 1, 2 and 3 pair by position with the three labels. The field is read-only
      // on both sides: access policy 1 on the server and MIB access policy 2.
      fm.validEnums = new int[] { 1, 2, 3 };
      fm.enumStrings = new String[] { "Unknown", "DEC LANbridge 100", "IEEE 802.1D"};
      fm.fieldAccessPolicy = 1;                                            //read
      fm.deviceMibAttributeName = "dot1dStpProtocolSpecification";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("spanningTreeMode");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldSubType = 1;                                                 /* int  */
      // The values are listed as 2 then 1, so by position 2 pairs with "Disable" and 1 with
      // "Enable". The checkbox goes through this pairing, not through 0 and 1 as in the exclusion
      // policy classes, and no default is set.
      fm.validEnums = new int[] { 2 , 1 };
      fm.enumStrings = new String[] { "Disable", "Enable" };
      fm.isRepresentedByCheckbox = true;
      fm.fieldAccessPolicy = 2;                                            //create readwrite
      fm.deviceMibAttributeName = "agentSpanningTreeMode";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;                               //read write
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpPriority");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      // The range is inclusive of both ends as configured here, for example 32768 falls within 0
      // to 65535 while 70000 falls outside.
      fm.checkRange = true;
      fm.minValue = 0;
      fm.maxValue = 65535;
      fm.fieldAccessPolicy = 2;                                            //create readwrite
      fm.deviceMibAttributeName = "dot1dStpPriority";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;                               //read write
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpTopChanges");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldAccessPolicy = 1;                                            //read only
      // From here through stpForwardDelay, each field is read-only and transient with MIB access
      // policy 2. Only the writable bridge settings further down carry range checks.
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpTopChanges";
      // The MIB type here is 6 while the server field type is 1, so this counter's device type
      // code differs from its server code.
      fm.deviceMibAttributeType = 6;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpTimeSinceTopologyChange");
      // The server type is 2 and the MIB type is 9, so this field differs from the int fields
      // around it.
      fm.fieldType = 2;
      fm.fieldAccessPolicy = 1;                                            //read only
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpTimeSinceTopologyChange";
      fm.deviceMibAttributeType = 9;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpDesignatedRoot");
      fm.fieldType = 3;                                                    /* CompoundType (string) */
      // This is the only field with subtype 6 and MIB type 4, and it also differs from the other
      // status fields in having fieldType 3.
      fm.fieldSubType = 6;
      fm.fieldAccessPolicy = 1;                                            //read only
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpDesignatedRoot";
      fm.deviceMibAttributeType = 4;                                       //bridge
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpRootCost");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldAccessPolicy = 1;                                            //read only
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpRootCost";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpRootPort");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldAccessPolicy = 1;                                            //read only
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpRootPort";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      // The read-only stpMaxAge, stpHelloTime and stpForwardDelay report the device's current
      // values. The writable stpBridge fields further down set the configured ones, so the two
      // sets have similar names but separate MIB attributes.
      fm = new FieldMetadata("stpMaxAge");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldAccessPolicy = 1;                                            //read only
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpMaxAge";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpHelloTime");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldAccessPolicy = 1;                                            //read only
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpHelloTime";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpHoldTime");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldAccessPolicy = 1;                                            //read only
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpHoldTime";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpForwardDelay");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.fieldAccessPolicy = 1;                                            //read only
      fm.isTransient = true;
      fm.deviceMibAttributeName = "dot1dStpForwardDelay";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 2;                               //read
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpBridgeMaxAge");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.checkRange = true;
      // The writable timer bounds are 600 to 4000 here, 100 to 1000 for hello time and 400 to 3000
      // for forward delay. A value of 500 would fail this check but pass both of the other two.
      fm.minValue = 600;
      fm.maxValue = 4000;
      fm.fieldAccessPolicy = 2;                                            //create readwrite
      fm.deviceMibAttributeName = "dot1dStpBridgeMaxAge";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;                               //read write
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpBridgeHelloTime");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.checkRange = true;
      fm.minValue = 100;
      fm.maxValue = 1000;
      fm.fieldAccessPolicy = 2;                                            //create readwrite
      fm.deviceMibAttributeName = "dot1dStpBridgeHelloTime";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;                               //read write
      cm.addFieldMetadata( fm );

      fm = new FieldMetadata("stpBridgeForwardDelay");
      fm.fieldType = 1;                                                    /* SimpleType int  */
      fm.checkRange = true;
      fm.minValue = 400;
      fm.maxValue = 3000;
      fm.fieldAccessPolicy = 2;                                            //create readwrite
      fm.deviceMibAttributeName = "dot1dStpBridgeForwardDelay";
      fm.deviceMibAttributeType = 1;
      fm.deviceMibAttributeAccessPolicy = 4;                               //read write
      cm.addFieldMetadata( fm );

      // The short key "Dot1dStp" is the name under which this class's metadata is looked up in the
      // shared map.
      classNameToMetadataList.put("Dot1dStp", cm );
   }
}
