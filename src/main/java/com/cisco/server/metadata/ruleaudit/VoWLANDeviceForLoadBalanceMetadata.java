/*
 * Builds the metadata record for the VoWLANDeviceForLoadBalance managed object and registers it in
 * the caller's map under its short class name. The class is keyed by deviceIpAddress, is flagged
 * singleton, auto-created and transient, and carries one enumerated field, loadBalancing, bound to
 * the device attribute bsnGlobalDot11LoadBalancing.
 */
package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class VoWLANDeviceForLoadBalanceMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList) 
    {
        //
        // Class Metadata
        //
        ClassMetadata cm = new ClassMetadata();
        cm.className                 = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForLoadBalance";
        cm.superClassName            = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.keyAttributeNames         = new String[] {"deviceIpAddress"};
        cm.isSingletonClassInDevice  = true;
        cm.isAutoCreatedInDevice     = true;
        cm.isTransient               = true;

        //
        // Field Metadata
        //
        FieldMetadata fm = null;

        fm = new FieldMetadata("loadBalancing");
        fm.fieldType           = 1;
        fm.fieldSubType        = 1;
        // validEnums and enumStrings pair by position, so 0 is shown as Disable and 1 as Enable;
        // both arrays have to keep the same length and order.
        fm.validEnums          = new int[] { 0 ,1};
        fm.enumStrings         = new String[] { "Disable", "Enable"};
        fm.fieldAccessPolicy   = 2;
        
        fm.deviceMibAttributeName         = "bsnGlobalDot11LoadBalancing";
        fm.deviceMibAttributeType         = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        //
        // Submit
        //
        classNameToMetadataList.put("VoWLANDeviceForLoadBalance", cm);        
    }
}
