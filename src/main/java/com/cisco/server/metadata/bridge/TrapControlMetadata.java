/*
 * Registers the trap enable settings of a controller under "TrapControl" as one auto-created
 * object keyed by device address. The attributes come in two shapes. Subtype 5 fields list
 * power-of-two values in validEnums, paired by position with bitNames, so one integer holds
 * several independent flags. Subtype 1 fields are checkboxes with two enumerated values. Every
 * attribute carries the same access codes and templateComplianceAttribute, and all are added to
 * one ClassMetadata before it is put into the map.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the TrapControl template instance: the settings of a controller
 * that TrapControlTemplate builds and provisions. Its fields and checks follow TrapControlTemplateMetadata.
 */
public class TrapControlMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TrapControl";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Trap Control";

        FieldMetadata fm;

        // Each value in validEnums is a distinct power of two, and bitNames pairs with it by
        // position, so 1 is apRegister and 4 is radioInterfaceUpDown; the value 2 is not listed.
        fm = new FieldMetadata("cellStatusTrapsControl");
        fm.fieldType = 1;
        fm.fieldSubType = 5;
        fm.validEnums = new int[] { 1, 4 };
        fm.bitNames = new String[] { "apRegister", "radioInterfaceUpDown" };
        // 5 is 1 + 4, so by default both listed flags, apRegister and radioInterfaceUpDown, are
        // set.
        fm.defaultValue = "5";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlCellStatusTrapsControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cellPerformanceTrapsControl");
        fm.fieldType = 1;
        fm.fieldSubType = 5;
        // Four flags with values 1, 2, 4 and 8, and the default 0 sets none of them. For example,
        // turning on noiseExceeded and coverageUnsatisfactory stores 2 + 8 = 10.
        fm.validEnums = new int[] { 1, 2, 4, 8 };
        fm.bitNames = new String[] { "loadExceeded", "noiseExceeded", "interferenceExceeded", "coverageUnsatisfactory" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlCellPerformanceTrapsControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("vpnTrapsControl");
        fm.fieldType = 1;
        fm.fieldSubType = 5;
        // The values skip 4 and 16, so only sums of these six can be formed: espInvalidSPI is 8,
        // invalidCookie is 128, and all six together give 1 + 2 + 8 + 32 + 64 + 128 = 235.
        fm.validEnums = new int[] { 1, 2, 8, 32, 64, 128 };
        fm.bitNames = new String[] { "espAuthFailure", "espReplayFailure", "espInvalidSPI", "ikeNegFailure", "suiteNegFailure", "invalidCookie" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlVpnTrapsControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("stationTrapsControl");
        fm.fieldType = 1;
        fm.fieldSubType = 5;
        // Seven flags run from 1 through 64; blacklisted is 16 and v802_11Authenticated is 64, so
        // all seven together store 127.
        fm.validEnums = new int[] { 1, 2, 4, 8, 16, 32, 64 };
        fm.bitNames = new String[] { "v802_11Disassociation", "v802_11Deauthentication", "v802_11AuthFailure", "v802_11AssociationFailure", "blacklisted", "v802_11Association", "v802_11Authenticated" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlStationTrapsControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cellDynamicUpdateTrapsControl");
        fm.fieldType = 1;
        fm.fieldSubType = 5;
        fm.validEnums = new int[] { 1, 2 };
        // txPowerChange is 1 and channelChange is 2, so enabling both stores 3.
        fm.bitNames = new String[] { "txPowerChange", "channelChange" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlCellDynamicUpdateTrapsControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rogueAPTrapControl");
        fm.fieldType = 1;
        // From here the checkbox fields code Disable as 0 and Enable as 1, paired by position, and
        // this group of four defaults to "1", Enable.
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlRogueAPTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("radiusServerTrapControl");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlRadiusServerTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("authFailureTrapControl");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlAuthFailureTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("configSaveTrapControl");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "1";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlConfigSaveTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("snmpAuthenticationTrapControl");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Here the order is reversed: validEnums {2, 1} pairs with {"Disable", "Enable"}, so 2 is
        // Disable, 1 is Enable and the default "2" means Disable. The next three checkbox fields
        // use the same coding and default.
        fm.validEnums = new int[] { 2, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "2";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlSnmpAuthenticationTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("linkUpDownTrapControl");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 2, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "2";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlLinkUpDownTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("multipleUsersTrapControl");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 2, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "2";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlMultipleUsersTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("spanningTreeTrapControl");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 2, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "2";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlSpanningTreeTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot11SecurityTrapControl");
        fm.fieldType = 1;
        // Back to flags: wepKeyDecryptError is 1 and bsnSignatureAttackDetected is 2, and the
        // default 0 sets neither.
        fm.fieldSubType = 5;
        fm.validEnums = new int[] { 1, 2 };
        fm.bitNames = new String[] { "wepKeyDecryptError", "bsnSignatureAttackDetected" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlDot11SecurityTrapControl";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rogueAutoContainment");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Uses the 0/1 coding again, but defaults to "0", Disable, unlike the four 0/1 trap
        // checkboxes above, which default to Enable.
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Disable", "Enable" };
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrapControlRogueAutoContainment";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Registration comes last, so the map receives the class only after all fifteen attributes
        // have been added.
        classNameToMetadataList.put("TrapControl", cm);
    }
}
