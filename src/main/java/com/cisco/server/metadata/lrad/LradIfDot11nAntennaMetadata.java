/*
 * Builds the ClassMetadata record for LradIfDot11nAntenna and puts it in the caller's map under
 * "LradIfDot11nAntenna". Rows are keyed by MAC address, slot and antenna number under an LradIf
 * parent. Two boolean-typed fields cover transmit and receive enablement. Two local constants name
 * the MAC subtype 3 and the access policy 1 that the key fields use.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * This class contains the metadata details for the LradIfDot11nAntenna class.
 */
@SuppressWarnings("unchecked")
public class LradIfDot11nAntennaMetadata {
    
    
    /**
     * The raw Map parameter makes the final put unchecked, and the class annotation suppresses
     * that warning.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        
        final String lradIfDot11nAntennaClassName = 
            "com.cisco.server.managedobjects.lrad.LradIfDot11nAntenna";
        ClassMetadata cm = new ClassMetadata(lradIfDot11nAntennaClassName);
        
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIf";
        cm.superClassName = 
            "com.cisco.server.managedobjects.common.DeviceObject";
        cm.isAutoCreatedInDevice = true;
        cm.deviceMibTableName = "cLApDot11IfAntennaTable";
        // The first two keys match the LradIfDot11Counters keys, and antennaId is added as a
        // third.
        cm.keyAttributeNames = 
            new String[] {"macAddress", "slotId", "antennaId"};
        cm.supportedSinceVersion = "5.1.27.0";
        cm.helpTag = "wcs_monitor_access_points";
        
        // macEnum and readOnly give names to the codes 3 and 1 within this method only, while the
        // other metadata classes write the bare numbers.
        final int macEnum = 3;
        
        final int readOnly = 1;
        FieldMetadata macAddressFM = new FieldMetadata("macAddress");
        macAddressFM.fieldType = 3;
        macAddressFM.fieldSubType = macEnum;
        macAddressFM.fieldAccessPolicy = readOnly;
        macAddressFM.deviceMibAttributeName = "cLApSysMacAddress";
        macAddressFM.deviceMibAttributeType = 18;
        macAddressFM.deviceMibAttributeAccessPolicy = readOnly;
        cm.addFieldMetadata(macAddressFM);
        
        FieldMetadata slotIdFM = new FieldMetadata("slotId");
        slotIdFM.fieldType = 1;
        slotIdFM.fieldAccessPolicy = readOnly;
        slotIdFM.deviceMibAttributeName = "cLApDot11IfSlotId";
        slotIdFM.deviceMibAttributeType = 3;
        slotIdFM.deviceMibAttributeAccessPolicy = readOnly;
        cm.addFieldMetadata(slotIdFM);
        
        FieldMetadata antennaIdFM = new FieldMetadata("antennaId");
        antennaIdFM.fieldType = 1;
        antennaIdFM.fieldAccessPolicy = readOnly;
        // antennaId carries bounds that the other keys lack: a minValue of 1, given as a long, and
        // a maxLength of 3.
        antennaIdFM.minValue = 1L;
        antennaIdFM.maxLength = 3;
        antennaIdFM.deviceMibAttributeName = "cLApDot11IfAntennaId";
        antennaIdFM.deviceMibAttributeType = 3;
        antennaIdFM.deviceMibAttributeAccessPolicy = readOnly;
        cm.addFieldMetadata(antennaIdFM);
        
        FieldMetadata txAntennaEnableFM = 
            new FieldMetadata("isTxAntennaEnabled");
        // The Tx and Rx fields use field type 4 with default "true", object access 2 and device
        // access 4. Neither policy is the readOnly value the key fields use.
        txAntennaEnableFM.fieldType = 4;
        txAntennaEnableFM.fieldAccessPolicy = 2;
        txAntennaEnableFM.defaultValue = "true";
        txAntennaEnableFM.deviceMibAttributeName = "cLApDot11IfAntennaTxEnable";
        txAntennaEnableFM.deviceMibAttributeType = 10;
        txAntennaEnableFM.deviceMibAttributeAccessPolicy = 
        	4;
        cm.addFieldMetadata(txAntennaEnableFM);
        
        FieldMetadata rxAntennaEnableFM = 
            new FieldMetadata("isRxAntennaEnabled");
        rxAntennaEnableFM.fieldType = 4;
        rxAntennaEnableFM.fieldAccessPolicy = 2;
        rxAntennaEnableFM.defaultValue = "true";
        rxAntennaEnableFM.deviceMibAttributeName = "cLApDot11IfAntennaRxEnable";
        rxAntennaEnableFM.deviceMibAttributeType = 10;
        rxAntennaEnableFM.deviceMibAttributeAccessPolicy = 
        	4;
        cm.addFieldMetadata(rxAntennaEnableFM);
        
        // Stored only after all five fields are added, under the simple class name rather than the
        // qualified one.
        classNameToMetadataList.put(
            "LradIfDot11nAntenna", cm);
        
    }
}
