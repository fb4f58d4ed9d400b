/*
 * Builds and registers the descriptor for an object kind keyed by a host name plus a pseudo MAC,
 * with a parent and a superclass but no device MIB table. The method fills one ClassMetadata, then
 * creates a FieldMetadata for each attribute and adds it in turn. Each field carries type codes
 * and, where it needs them, enum code and label lists, numeric bounds, bit names or string
 * defaults. The finished descriptor goes into the supplied map under "InterferingDevice". No field
 * names a MIB attribute, unlike the report descriptor's fields.
 */
package com.cisco.server.metadata.spectrum;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class InterferingDeviceMetadata {
  public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList) {
    ClassMetadata idCM = new ClassMetadata();
    idCM.className = "com.cisco.server.managedobjects.spectrum.InterferingDevice";
    idCM.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
    idCM.generateStrutsCode = false; 
    idCM.parentClassName = "com.cisco.server.managedobjects.spectrum.SpectrumExpert";
    // Both key fields are also marked mandatory for creation below. The key lists seHostName
    // first, although pseudoMAC is the first field added.
    idCM.keyAttributeNames = new String[] { "seHostName","pseudoMAC" };
    // The name must match a field of this descriptor; detectionTime is added further down.
    idCM.eventTimeAttrName = "detectionTime";
    idCM.defaultKeepForDays = 31;
    FieldMetadata idDeviceIDFM = new FieldMetadata("pseudoMAC");
    idDeviceIDFM.fieldType = 3;
    idDeviceIDFM.fieldSubType = 3;
    idDeviceIDFM.fieldAccessPolicy = 2;   
    idDeviceIDFM.isMandatoryForCreation = true;
    idCM.addFieldMetadata(idDeviceIDFM);
    FieldMetadata seHostNameFM = new FieldMetadata("seHostName");
    seHostNameFM.fieldType = 3;
    seHostNameFM.checkSize = true;
    seHostNameFM.maxLength = 40;
    seHostNameFM.fieldAccessPolicy = 2;   
    seHostNameFM.isMandatoryForCreation = true;
    idCM.addFieldMetadata(seHostNameFM);    
    FieldMetadata idDeviceTypeFM = new FieldMetadata("deviceType");
    idDeviceTypeFM.fieldType = 1;
    idDeviceTypeFM.fieldSubType = 1;
    // The codes are not contiguous: 5, 9, 11, 14 and 15 are missing, and 256 and 512 follow 35.
    // Both arrays hold 32 entries in the same order, so index 30 pairs 256 with Continuous
    // Transmitter and index 31 pairs 512 with DECT-Like Network. Any insertion must be made at the
    // same index in both arrays.
    idDeviceTypeFM.validEnums = new int [ ]{  1, 2, 3, 4, 6, 7, 8, 10, 12, 13, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
        26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 256, 512 };
    idDeviceTypeFM.enumStrings = new String [ ]{ "Bluetooth", "DECT-Like Network Varient 1", "DECT-Like Base Station Varient 1",
        "TDD 1 Phone", "DECT-Like Network Variant 2", "DECT-Like Base Station Variant 2", "Microwave Oven 1",
        "802.11 FH Device", "DECT-Like Network Variant 3", "DECT-Like Base Station Variant 3", "Microwave Oven 2",
        "Bluetooth Paging/Inquiry Device", "Generic TDD", "Jammer", "RFID Reader", "Class 1 Network", "Class 2 Network",
        "Generic Wideband", "Bridge/Router-1", "Generic Waveform", "Generic DECT-Like Network", "Video",
        "802.15.4 Network", "802.11 Normal Network", "802.11 Spectrally Inverted Network", "802.11 Non-Standard Channel",
        "802.11 Super-G Network", "Radar", "Motorola Canopy", "Microsoft Xbox", "Continuous Transmitter",
        "DECT-Like Network" };
    idDeviceTypeFM.fieldAccessPolicy = 2;
    idCM.addFieldMetadata(idDeviceTypeFM);
    FieldMetadata idDeviceCategoryFM = new FieldMetadata("deviceCategory");
    idDeviceCategoryFM.fieldType = 1;
    idDeviceCategoryFM.fieldSubType = 1;
    idDeviceCategoryFM.validEnums = new int [ ]{  1,  2,  3,  4,  5,  6,  7,  8,  9, 10 };
    idDeviceCategoryFM.enumStrings = new String [ ]{ "Bluetooth", "Cordless Phones", "Microwave Ovens",
        "802.11 FH Devices", "Generic Fixed Frequency", "Jammers", "RFID Readers", "Generic Frequency Hopped",
        "Generic Continuous", "Analog Video" };
    idDeviceCategoryFM.fieldAccessPolicy = 2; 
    idCM.addFieldMetadata(idDeviceCategoryFM);
    FieldMetadata idStateFM = new FieldMetadata("state");
    idStateFM.fieldType = 1;
    idStateFM.fieldSubType = 1;
    idStateFM.validEnums = new int [ ]{  1, 2, 3 };
    idStateFM.enumStrings = new String [ ]{ "Up", "Update", "Down"};
    // The default "1" is the first code, which sits beside Up in the label list.
    idStateFM.defaultValue = "1";    
    idStateFM.fieldAccessPolicy = 2;
    idCM.addFieldMetadata(idStateFM);
    FieldMetadata idDetectionTimeFM = new FieldMetadata("detectionTime");
    idDetectionTimeFM.fieldType = 2;
    idDetectionTimeFM.fieldAccessPolicy = 2;   
    idCM.addFieldMetadata(idDetectionTimeFM);
    FieldMetadata idLastUpdationTimeFM = new FieldMetadata("lastUpdatedTime");
    idLastUpdationTimeFM.fieldType = 2;
    idLastUpdationTimeFM.fieldAccessPolicy = 2;   
    idCM.addFieldMetadata(idLastUpdationTimeFM);
    FieldMetadata idDeleteTimeFM = new FieldMetadata("deletionTime");
    idDeleteTimeFM.fieldType = 2;
    idDeleteTimeFM.fieldAccessPolicy = 2;   
    idCM.addFieldMetadata(idDeleteTimeFM);
    FieldMetadata idDeletionReasonFM = new FieldMetadata("deletionReason");
    idDeletionReasonFM.fieldType = 1;
    idDeletionReasonFM.fieldSubType = 1;
    idDeletionReasonFM.validEnums = new int [ ]{  1, 2, 3 };
    idDeletionReasonFM.enumStrings = new String [ ]{ "DeviceDownEvent", "SeInactive", "DeviceExpiration" };
    // The default "1" sits beside DeviceDownEvent, the first label.
    idDeletionReasonFM.defaultValue = "1";    
    idDeletionReasonFM.fieldAccessPolicy = 2;
    idCM.addFieldMetadata(idDeletionReasonFM);
    FieldMetadata idBandAffectedFM = new FieldMetadata("affectedBand");
    idBandAffectedFM.fieldType = 1;
    idBandAffectedFM.fieldSubType = 1;
    idBandAffectedFM.validEnums = new int [ ]{  0, 1, 2 };
    idBandAffectedFM.enumStrings = new String [ ]{ "Unknown", "Band 802.11-2.4 GHz", "Band 802.11-5.0 GHz" };
    // The default "1" matches the second entry, Band 802.11-2.4 GHz, rather than code 0 listed
    // first with Unknown.
    idBandAffectedFM.defaultValue = "1";    
    idBandAffectedFM.fieldAccessPolicy = 2;
    idCM.addFieldMetadata(idBandAffectedFM);
    FieldMetadata idChannelsAffectedFM = new FieldMetadata("affectedChannels");
    idChannelsAffectedFM.fieldType = 7;
    idChannelsAffectedFM.fieldSubType = 5;
    // The bit names run from b31 down to b0, so array index i names bit 31 - i: index 0 is b31 and
    // index 31 is b0. There are exactly 32 names, one for each bit of a 32-bit value.
    idChannelsAffectedFM.bitNames = new String [ ] { "b31","b30","b29","b28","b27","b26","b25","b24","b23","b22","b21","b20","b19","b18","b17","b16",
        "b15","b14","b13","b12","b11","b10","b9","b8","b7","b6","b5","b4","b3","b2","b1","b0" };
    idChannelsAffectedFM.fieldAccessPolicy = 2;   
    idCM.addFieldMetadata(idChannelsAffectedFM);
    FieldMetadata idDutyCycleFM = new FieldMetadata("dutyCycle");
    idDutyCycleFM.fieldType = 1;
    idDutyCycleFM.checkRange = true;
    // dutyCycle is bounded by minValue 0 and maxValue 100 when checkRange applies.
    idDutyCycleFM.minValue = 0;
    idDutyCycleFM.maxValue = 100;
    idDutyCycleFM.fieldAccessPolicy = 2;   
    idCM.addFieldMetadata(idDutyCycleFM);
    FieldMetadata idRSSIFM = new FieldMetadata("rssi");
    idRSSIFM.fieldType = 1;
    idRSSIFM.checkRange = true;
    // Unlike the other bounded fields, rssi allows negative values, with bounds from -120 up to
    // 20.
    idRSSIFM.minValue = -120;
    idRSSIFM.maxValue = 20;
    idRSSIFM.fieldAccessPolicy = 2; 
    idCM.addFieldMetadata(idRSSIFM);
    FieldMetadata idSeverityFM = new FieldMetadata("severity");
    idSeverityFM.fieldType = 1;
    idSeverityFM.checkRange = true;
    idSeverityFM.minValue = 1;
    idSeverityFM.maxValue = 100;
    // The default "1" equals minValue, so it sits on the lower bound of the 1 to 100 range.
    idSeverityFM.defaultValue = "1"; 
    idSeverityFM.fieldAccessPolicy = 2; 
    idCM.addFieldMetadata(idSeverityFM);
    FieldMetadata idRebirthFM = new FieldMetadata("rebirth");
    idRebirthFM.fieldType = 4;
    // Defaults are stored as strings, so this boolean uses "false" just as the numeric fields
    // above use "1".
    idRebirthFM.defaultValue = "false";
    idRebirthFM.fieldAccessPolicy = 2; 
    idCM.addFieldMetadata(idRebirthFM);
    // The map key is the short name while idCM.className holds the fully qualified one. Map.put
    // replaces any earlier descriptor stored under this key.
    classNameToMetadataList.put("InterferingDevice", idCM);
  }
}
