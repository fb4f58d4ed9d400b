/*
 * Builds the metadata record that maps the LradIfDot11n object onto rows of the cLApDot11IfTable
 * SNMP table and stores it in the caller's map under the short key "LradIfDot11n". The static
 * method first sets the class-level attributes. It then builds one FieldMetadata per attribute,
 * sets its type, access codes, MIB column and version bounds, and adds it to the class record.
 * Several fields also get FieldSnmpMetadata version windows attached before they are added. The
 * map is the only state changed outside the method, and Map.put replaces any entry already stored
 * under the same key.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

/**
 * Has no fields or instance methods; all of its work is done by the static method below.
 */
public class LradIfDot11nMetadata
{
    /**
     * Add the metadata of this class (LradIfDot11n) to the repository, keyed by its short name.
     * 
     * @param classNameToMetadataList
     *            the map to add metadata to
     */
    public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList) {
        //
        // first create LradIfDot11n metadata
        //
        String lradIfDot11nClassName = "com.cisco.server.managedobjects.lrad.LradIfDot11n";
        // The record is built with the fully qualified name, while the map key written at the end
        // is only the short name, so a rename has to change both strings.
        ClassMetadata cm = new ClassMetadata(lradIfDot11nClassName);

        // set class attributes
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIf";
        // Parent and super class are set to different names (LradIf and DeviceObject), so they are
        // two separate links, not one.
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.isAutoCreatedInDevice = true;
        cm.allowMissingRecords = true;
        cm.deviceMibTableName = "cLApDot11IfTable";
        // Rows are identified by the macAddress and slotId pair; these names match the first two
        // fields added below, and each of those has access code 1 on both the field and the MIB
        // side.
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };
        cm.supportedSinceVersion = "4.1.132.51";
        cm.handleSparseInDevice = 2;

        cm.helpTag = "wcs_monitor_access_points";

        // add attributes
        FieldMetadata macAddressFM = new FieldMetadata("macAddress");
        // Reads the same cLApSysMacAddress column that the Ethernet and VLAN records use for their
        // macAddress key.
        macAddressFM.fieldType = 3;
        macAddressFM.fieldSubType = 3;
        macAddressFM.fieldAccessPolicy = 1;
        macAddressFM.deviceMibAttributeName = "cLApSysMacAddress";
        macAddressFM.deviceMibAttributeType = 18;
        macAddressFM.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(macAddressFM);

        FieldMetadata slotIdFM = new FieldMetadata("slotId");
        slotIdFM.fieldType = 1;
        slotIdFM.fieldAccessPolicy = 1;
        // The second key part comes from this table's own slot column, cLApDot11IfSlotId.
        slotIdFM.deviceMibAttributeName = "cLApDot11IfSlotId";
        slotIdFM.deviceMibAttributeType = 3;
        slotIdFM.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(slotIdFM);

        FieldMetadata ifTypeFM = new FieldMetadata("ifType");
        ifTypeFM.fieldType = 1;
        ifTypeFM.fieldSubType = 1;
        // The value and label arrays are written to line up entry for entry: 1 is 802.11b, 2 is
        // 802.11a and 4 is UWB, and 3 has no entry.
        ifTypeFM.validEnums = new int[] { 1, 2, 4 };
        ifTypeFM.enumStrings = new String[] { "802.11b", "802.11a", "UWB" };
        ifTypeFM.fieldAccessPolicy = 1;
        ifTypeFM.deviceMibAttributeName = "cLApDot11IfType";
        ifTypeFM.deviceMibAttributeType = 1;
        ifTypeFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(ifTypeFM);

        FieldMetadata regDomainFM = new FieldMetadata("regionDomain");
        regDomainFM.fieldType = 3;
        regDomainFM.fieldAccessPolicy = 1;
        regDomainFM.deviceMibAttributeName = "cLApDot11IfRegDomain";
        regDomainFM.deviceMibAttributeType = 4;
        regDomainFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(regDomainFM);

        FieldMetadata ifType11nCapableFM = new FieldMetadata("ifType11nCapable");
        ifType11nCapableFM.fieldType = 4;
        ifType11nCapableFM.fieldAccessPolicy = 1;
        // Defaults are always given as strings in these records, here "false" rather than a
        // boolean.
        ifType11nCapableFM.defaultValue = "false";
        ifType11nCapableFM.deviceMibAttributeName = "cLApDot11nSupport";
        ifType11nCapableFM.deviceMibAttributeType = 10;
        ifType11nCapableFM.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(ifType11nCapableFM);

        FieldMetadata bandwidthFM = new FieldMetadata("channelBandwidth");
        bandwidthFM.fieldType = 1;
        bandwidthFM.fieldSubType = 1;
        // The trailing comma is legal Java and adds no element, so there are five values to match
        // the five labels.
        bandwidthFM.validEnums = new int[] { 1, 2, 3, 4, 5 ,};
        bandwidthFM.enumStrings = new String[] { "five", "ten", "twenty", "aboveforty", "belowforty" };
        bandwidthFM.fieldAccessPolicy = 2;
        bandwidthFM.deviceMibAttributeName = "cLAp11nChannelBandwidth";
        bandwidthFM.deviceMibAttributeType = 1;
        bandwidthFM.deviceMibAttributeAccessPolicy = 4;
        bandwidthFM.supportedSinceVersion = "5.0.40.0";
        bandwidthFM.supportedUntilVersion = "5.1.83.0";
        cm.addFieldMetadata(bandwidthFM);

        FieldMetadata bandwidth = new FieldMetadata("channelBW");
        bandwidth.fieldType = 1;
        bandwidth.fieldSubType = 1;
        bandwidth.validEnums = new int[] { 1, 2, 3, 4};
        bandwidth.enumStrings = new String[] { "five", "ten", "twenty", "forty" };
        bandwidth.fieldAccessPolicy = 2;
        bandwidth.deviceMibAttributeName = "cLAp11nChannelBandwidth";
        bandwidth.deviceMibAttributeType = 1;
        bandwidth.deviceMibAttributeAccessPolicy = 4;
        // Keep this start later than channelBandwidth's end bound so the two fields on the same
        // column never cover the same versions.
        bandwidth.supportedSinceVersion = "5.1.84.0";
        cm.addFieldMetadata(bandwidth);

        FieldMetadata extensionChannel = new FieldMetadata("extensionChannel");
        extensionChannel.fieldType = 1;
        extensionChannel.fieldAccessPolicy = 2;
        extensionChannel.deviceMibAttributeName = "cLApExtensionChannel";
        extensionChannel.deviceMibAttributeType = 3;
        extensionChannel.deviceMibAttributeAccessPolicy = 2;
        extensionChannel.supportedSinceVersion = "5.1.85.0";
        // Like slotId, it sets no sub-type or enum lists and falls back to the string "0".
        extensionChannel.defaultValue = "0";
        cm.addFieldMetadata(extensionChannel);

        FieldMetadata beamForming = new FieldMetadata("beamForming");
        beamForming.fieldType = 1;
        beamForming.fieldSubType = 1;
        // This enable/disable switch is an enumerated integer, 1 and 2, whereas the spectrum
        // switches below use field type 4 with "false" defaults.
        beamForming.validEnums = new int[] { 1, 2};
        beamForming.enumStrings = new String[] { "enable", "disable" };
        beamForming.fieldAccessPolicy = 2;
        beamForming.supportedSinceVersion = "5.3.15.0";
        beamForming.deviceMibAttributeName = "cLApLegacyBeamForming";
        beamForming.deviceMibAttributeType = 1;
        beamForming.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(beamForming);
        
         
        //cLSiApIfSpectrumCapable
        //cLSiApIfSpectrumIntelligenceEnable
        FieldMetadata ifSiEnableFM = new FieldMetadata("ifSiEnable");
        ifSiEnableFM.fieldType = 4;
        ifSiEnableFM.fieldAccessPolicy = 2;
        ifSiEnableFM.defaultValue = "false";
        ifSiEnableFM.deviceMibAttributeName = "cLSiApIfSpectrumIntelligenceEnable";
        ifSiEnableFM.deviceMibAttributeType = 10;
        ifSiEnableFM.deviceMibAttributeAccessPolicy = 4;
        ifSiEnableFM.supportedSinceVersion = "5.1.80.0";
        ifSiEnableFM.supportedUntilVersion = "5.1.81.0";
        // The variable is reused, but a new instance is created before each window is filled, so
        // each addSnmpMetadata call receives its own object.
        FieldSnmpMetadata fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "5.1.152.0";
        fsm.supportedUntilVersion = "5.1.153.0";
        ifSiEnableFM.addSnmpMetadata(fsm);
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "6.0.15.1";
        fsm.supportedUntilVersion = "6.0.115.0";
        ifSiEnableFM.addSnmpMetadata(fsm);

        cm.addFieldMetadata(ifSiEnableFM);

        FieldMetadata ifSiCapableFM = new FieldMetadata("ifSiCapable");
        ifSiCapableFM.fieldType = 4;
        // Uses the same pair of access codes as ifType11nCapable (field 1, MIB 2), while the other
        // spectrum fields use 2 and 4.
        ifSiCapableFM.fieldAccessPolicy = 1;
        ifSiCapableFM.defaultValue = "false";
        ifSiCapableFM.deviceMibAttributeName = "cLSiApIfSpectrumCapable";
        ifSiCapableFM.deviceMibAttributeType = 10;
        ifSiCapableFM.deviceMibAttributeAccessPolicy = 2;
        ifSiCapableFM.supportedSinceVersion = "5.1.80.0";
        ifSiCapableFM.supportedUntilVersion = "5.1.81.0";
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "5.1.152.0";
        fsm.supportedUntilVersion = "5.1.153.0";
        ifSiCapableFM.addSnmpMetadata(fsm);
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "6.0.15.1";
        fsm.supportedUntilVersion = "6.0.115.0";
        ifSiCapableFM.addSnmpMetadata(fsm);
        
        cm.addFieldMetadata(ifSiCapableFM);

        //cLSiApIfRapidUpdateEnable
        FieldMetadata ifRapidUpdateEnableFM = new FieldMetadata("ifRapidUpdateEnable");
        ifRapidUpdateEnableFM.fieldType = 4;
        ifRapidUpdateEnableFM.fieldAccessPolicy = 2;
        ifRapidUpdateEnableFM.defaultValue = "false";
        ifRapidUpdateEnableFM.deviceMibAttributeName = "cLSiApIfRapidUpdateEnable";
        ifRapidUpdateEnableFM.deviceMibAttributeType = 10;
        ifRapidUpdateEnableFM.deviceMibAttributeAccessPolicy = 4;
        // The five spectrum fields share identical window values, but each block writes them out
        // separately, so changing one block leaves the other four as they are.
        ifRapidUpdateEnableFM.supportedSinceVersion = "5.1.80.0";
        ifRapidUpdateEnableFM.supportedUntilVersion = "5.1.81.0";
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "5.1.152.0";
        fsm.supportedUntilVersion = "5.1.153.0";
        ifRapidUpdateEnableFM.addSnmpMetadata(fsm);
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "6.0.15.1";
        fsm.supportedUntilVersion = "6.0.115.0";
        ifRapidUpdateEnableFM.addSnmpMetadata(fsm);
        cm.addFieldMetadata(ifRapidUpdateEnableFM);

        //cLSiApIfDetailSpectrumModeEnable  
        FieldMetadata ifSiDetailSpectrumEnableFM = new FieldMetadata("ifSiDetailSpectrumEnable");
        ifSiDetailSpectrumEnableFM.fieldType = 4;
        ifSiDetailSpectrumEnableFM.fieldAccessPolicy = 2;
        ifSiDetailSpectrumEnableFM.defaultValue = "false";
        ifSiDetailSpectrumEnableFM.deviceMibAttributeName = "cLSiApIfDetailSpectrumModeEnable";
        ifSiDetailSpectrumEnableFM.deviceMibAttributeType = 10;
        ifSiDetailSpectrumEnableFM.deviceMibAttributeAccessPolicy = 4;
        ifSiDetailSpectrumEnableFM.supportedSinceVersion = "5.1.80.0";
        ifSiDetailSpectrumEnableFM.supportedUntilVersion = "5.1.81.0";
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "5.1.152.0";
        fsm.supportedUntilVersion = "5.1.153.0";
        ifSiDetailSpectrumEnableFM.addSnmpMetadata(fsm);
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "6.0.15.1";
        fsm.supportedUntilVersion = "6.0.115.0";
        ifSiDetailSpectrumEnableFM.addSnmpMetadata(fsm);
        
        cm.addFieldMetadata(ifSiDetailSpectrumEnableFM);

        //cLSiApIfIdrReportingEnable
        FieldMetadata ifIdrReportingEnable = new FieldMetadata("ifIdrReportingEnable");
        ifIdrReportingEnable.fieldType = 4;
        ifIdrReportingEnable.fieldAccessPolicy = 2;
        ifIdrReportingEnable.defaultValue = "false";
        ifIdrReportingEnable.deviceMibAttributeName = "cLSiApIfIdrReportingEnable";
        ifIdrReportingEnable.deviceMibAttributeType = 10;
        ifIdrReportingEnable.deviceMibAttributeAccessPolicy = 4;
        ifIdrReportingEnable.supportedSinceVersion = "5.1.80.0";
        ifIdrReportingEnable.supportedUntilVersion = "5.1.81.0";
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "5.1.152.0";
        fsm.supportedUntilVersion = "5.1.153.0";
        ifIdrReportingEnable.addSnmpMetadata(fsm);
        fsm = new FieldSnmpMetadata();
        fsm.supportedSinceVersion = "6.0.15.1";
        fsm.supportedUntilVersion = "6.0.115.0";
        ifIdrReportingEnable.addSnmpMetadata(fsm);
        // As in every field block here, the field is added to the class only after all of its
        // windows are attached.
        cm.addFieldMetadata(ifIdrReportingEnable);

        // store class metadata in map
        classNameToMetadataList.put("LradIfDot11n", cm);
    }
}
