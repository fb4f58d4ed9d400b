/*
 * Registers metadata for the Dot11b video QoS class: a TemplateInstance whose parent class is
 * Switch, flagged as a singleton in its device and keyed by deviceIpAddress. Each of its three
 * fields pairs a field name with a device MIB attribute name, a MIB type code and a MIB access
 * code. The two bandwidth fields are range-checked 0..100 with default "0". The record goes into
 * the caller's map under "Dot11bVideoQos".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11bVideoQosMetadata
{
    public static void addMetadataToRepository (Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bVideoQos";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.isSingletonClassInDevice = true;
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.supportedSinceVersion = "4.0.121.0";
        cm.helpTag = "wcs_configure_controllers_ipaddr_80211bgn_videoparameters";
        cm.displayNameClassName="Dot11b Video QOS";
        
        // The variable fm is reused, but a new FieldMetadata is constructed before each group of
        // assignments, so every add call receives its own object.
        FieldMetadata fm = new FieldMetadata ("admCtrlSupport");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.deviceMibAttributeName = "cLQd11bVideoAdmCtrlSupport";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata (fm);

        fm = new FieldMetadata ("maxAdmBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 100;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "cLQd11bVideoMaxAdmBandwidth";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata (fm);

        // The field is called reservedRoamBandwidth, but the MIB attribute it maps to is
        // cLQd11bVideoMaxRoamBandwidth; the two names differ and are paired only here.
        fm = new FieldMetadata ("reservedRoamBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 100;
        fm.defaultValue = "0";
        fm.deviceMibAttributeName = "cLQd11bVideoMaxRoamBandwidth";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata (fm);       
        
        // Map.put replaces any earlier record stored under "Dot11bVideoQos" in the same map.
        classNameToMetadataList.put ("Dot11bVideoQos", cm);	            
    }
}
