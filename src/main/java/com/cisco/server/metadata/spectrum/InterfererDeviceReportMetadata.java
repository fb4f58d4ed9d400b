/*
 * Builds the description of one object kind whose rows come from the device MIB table cLSiIdrTable
 * and registers it in a map the caller supplies. The method fills a ClassMetadata with its class,
 * parent and superclass names, a three-part key and flags. It then creates one FieldMetadata per
 * attribute, links each to a MIB column name and type code, and adds it. Last, it stores the
 * finished descriptor under the short name "InterfererDeviceReport". Nothing is kept between
 * calls, and each call builds new objects.
 */
package com.cisco.server.metadata.spectrum;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class InterfererDeviceReportMetadata {
  /**
   * The map is only written to here. Its entry is keyed by the short class name while cm.className
   * holds the fully qualified one, so lookups must use the short form. Map.put replaces any
   * earlier value under that key, so a second call swaps in a fresh descriptor.
   */
  public static void addMetadataToRepository(Map classNameToMetadataList) {
    ClassMetadata cm = new ClassMetadata();
    cm.className = "com.cisco.server.managedobjects.spectrum.InterfererDeviceReport";
    cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIf";
    cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
    cm.deviceMibTableName = "cLSiIdrTable";
    // These three key names match the first three fields added below. Renaming one of those fields
    // means renaming it here too, or the key would name a field the descriptor never receives.
    cm.keyAttributeNames = new String [] { "macAddress", "slotId", "deviceId" };
    cm.supportedSinceVersion = "5.1.80.0";
    cm.isTransient = true;
    cm.helpTag = "wcs_home_general";
    // One variable is reused for every field. Each new FieldMetadata must reach
    // cm.addFieldMetadata before the variable is reassigned, or that field is left out without any
    // error.
    FieldMetadata fm = null;
    // macAddress
    fm = new FieldMetadata("macAddress");
    fm.fieldType = 3;
    fm.fieldSubType = 3;
    fm.fieldAccessPolicy = 1;
    // The first two key columns take MIB names without the table's cLSiIdr prefix, while deviceId
    // and every later field use cLSiIdr names.
    fm.deviceMibAttributeName = "cLApSysMacAddress";
    fm.deviceMibAttributeType = 18;
    fm.deviceMibAttributeAccessPolicy = 1;
    cm.addFieldMetadata(fm);
    // slotId
    fm = new FieldMetadata("slotId");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLApDot11IfSlotId";
    fm.deviceMibAttributeType = 3;
    fm.deviceMibAttributeAccessPolicy = 1;
    cm.addFieldMetadata(fm);
    // deviceId
    fm = new FieldMetadata("deviceId");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrDeviceId";
    fm.deviceMibAttributeType = 3;
    fm.deviceMibAttributeAccessPolicy = 1;
    cm.addFieldMetadata(fm);
    // clusterId
    fm = new FieldMetadata("clusterId");
    fm.fieldType = 3;
    fm.fieldSubType = 3;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrClusterId";
    fm.deviceMibAttributeType = 18;
    // From here on, every non-key field uses MIB access policy 2, where the three key fields use
    // 1. The exception is deviceSignature, which uses 4.
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // timestamp
    fm = new FieldMetadata("timestamp");
    fm.fieldType = 2;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrTimeStamp";
    fm.deviceMibAttributeType = 8;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // deviceType
    fm = new FieldMetadata("deviceType");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrDeviceType";
    fm.deviceMibAttributeType = 3;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // severity
    fm = new FieldMetadata("severity");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrSeverity";
    fm.deviceMibAttributeType = 2;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // detectingApMacAddress
    fm = new FieldMetadata("detectingApMacAddress");
    fm.fieldType = 3;
    fm.fieldSubType = 3;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrDetectingApMac";
    fm.deviceMibAttributeType = 18;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // dutyCycle
    fm = new FieldMetadata("dutyCycle");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrDutyCycle";
    fm.deviceMibAttributeType = 2;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // antennaId
    fm = new FieldMetadata("antennaId");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrAntennaId";
    fm.deviceMibAttributeType = 2;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // rssi
    fm = new FieldMetadata("rssi");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrRssi";
    fm.deviceMibAttributeType = 2;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // radioBand
    fm = new FieldMetadata("radioBand");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    // Codes and labels are listed in the same order: index 0 holds 1 and dot11n_2.4, and index 1
    // holds 2 and dot11n_5. A new code needs its label at the same index.
    fm.validEnums = new int [ ]{  1, 2 };
    fm.enumStrings = new String [ ]{ "dot11n_2.4" , "dot11n_5" };
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrRadioBandId";
    fm.deviceMibAttributeType = 1;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // affectedChannels
    fm = new FieldMetadata("affectedChannels");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrAffectedChannels";
    fm.deviceMibAttributeType = 3;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // deviceSignatureLen
    fm = new FieldMetadata("deviceSignatureLen");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 1;
    fm.deviceMibAttributeName = "cLSiIdrDeviceSignatureLen";
    fm.deviceMibAttributeType = 3;
    fm.deviceMibAttributeAccessPolicy = 2;
    cm.addFieldMetadata(fm);
    // deviceSignature
    fm = new FieldMetadata("deviceSignature");
    // deviceSignature is the only field here with field access policy 2, MIB type 4 and a
    // maxLength bound, set to 32 with checkRange on.
    fm.fieldType = 3;
    fm.fieldAccessPolicy = 2;
    fm.checkRange = true;
    fm.maxLength = 32;
    fm.deviceMibAttributeName = "cLSiIdrDeviceSignature";
    fm.deviceMibAttributeType = 4;
    fm.deviceMibAttributeAccessPolicy = 4;
    cm.addFieldMetadata(fm);
    // The entry is stored only after every field has been added, so anyone reading the map after
    // the call sees the full field list.
    classNameToMetadataList.put("InterfererDeviceReport", cm);
  }
}
