package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11bVoiceQosMetadata
{
    public static void addMetadataToRepository (Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bVoiceQos";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.isSingletonClassInDevice = true;
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.supportedSinceVersion = "4.0.121.0";
        cm.helpTag = "wcs_configure_controller_templates_traffic_stream_metrics_qos_new";
        cm.displayNameClassName="Dot11b Voice QOS";
        
        // No default is set for this field here, whereas the video class gives the same field a
        // default of "true".
        FieldMetadata fm = new FieldMetadata ("admCtrlSupport");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLQd11bVoiceAdmCtrlSupport";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata (fm);

        // The range starts at 40, not 0, and runs to 85; the default of 75 lies inside it.
        fm = new FieldMetadata ("maxAdmBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 40;
        fm.maxValue = 85;
        fm.defaultValue = "75";
        fm.deviceMibAttributeName = "cLQd11bVoiceMaxAdmBandwidth";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata (fm);

        // The range is 0..25 with default 6; as in the video class, the MIB attribute for this
        // reserved field is named with MaxRoamBandwidth.
        fm = new FieldMetadata ("reservedRoamBandwidth");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 25;
        fm.defaultValue = "6";
        fm.deviceMibAttributeName = "cLQd11bVoiceMaxRoamBandwidth";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata (fm);

        // voiceCtrl is represented using check box in UI.
        fm = new FieldMetadata ("voiceCtrl");
        fm.fieldType = 1;
        fm.fieldSubType = 1;        
        // The codes are listed 2 then 1, beside "Static" then "Load-based", so the default "1"
        // lines up with "Load-based"; reordering one array without the other breaks that pairing.
        fm.validEnums = new int[] { 2, 1 };
        fm.enumStrings = new String[] { "Static", "Load-based" };
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLQd11bVoiceCtrl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.61.0";
        cm.addFieldMetadata (fm);
        
        // This field is held in a variable named dot11b rather than fm but is built the same way.
        // Its MIB attribute, cLTsmDot11bgConfig, comes from a different name family than the
        // cLQd11b attributes around it.
        FieldMetadata dot11b = new FieldMetadata ("isTrafficStreamMetricEnabled");
        dot11b.fieldType = 4;
        dot11b.fieldAccessPolicy = 2;
        dot11b.deviceMibAttributeName = "cLTsmDot11bgConfig";
        dot11b.deviceMibAttributeType = 10;
        dot11b.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata (dot11b);
        
        fm = new FieldMetadata ("isExpeditedBandwidthEnabled");
        fm.fieldType = 4;
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLQd11bExpeditedBw";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "4.1.132.0";
        cm.addFieldMetadata (fm);
        
        // Map.put overwrites any earlier record stored under "Dot11bVoiceQos" in the same map.
        classNameToMetadataList.put ("Dot11bVoiceQos", cm);            
    }
}
