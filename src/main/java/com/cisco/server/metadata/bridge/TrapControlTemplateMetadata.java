package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class TrapControlTemplateMetadata {
    /**
     * Stateless; each call builds a new ClassMetadata and replaces any earlier TrapControlTemplate
     * entry, since Map.put overwrites by key.
     */
    public static void addMetadataToRepository (Map classNameToMetadataList) {
        FieldMetadata fm;

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TrapControlTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[]{ "templateName"};
        cm.templateNamePrefix = "TrapControl";
        cm.helpTag = "wcs_configure_controller_templates_management_trap_control";

        AssociationMetadata am = new TemplateAssociationMetadata( "com.cisco.server.managedobjects.bridge.TrapControl");
        cm.addAssociationMetadata( am);

        FieldMetadata lradStatusTrapsControlFM = new FieldMetadata("cellStatusTrapsControl");
        lradStatusTrapsControlFM.fieldType = 1;
        lradStatusTrapsControlFM.fieldSubType = 5;
        // In the bitmask fields each validEnums entry is one bit and bitNames gives its label at
        // the same index, so 1 is apRegister and 4 is radioInterfaceUpDown. A stored value is a
        // sum of bits. The default 63 is 1+2+4+8+16+32, which includes both listed bits.
        lradStatusTrapsControlFM.validEnums = new int[] {1, 4};
        lradStatusTrapsControlFM.bitNames = new String[] { "apRegister", "radioInterfaceUpDown" };
        lradStatusTrapsControlFM.defaultValue = "63";
        lradStatusTrapsControlFM.fieldAccessPolicy = 2;
        lradStatusTrapsControlFM.templateComplianceAttribute = true;
        cm.addFieldMetadata( lradStatusTrapsControlFM);

        FieldMetadata lradPerformanceTrapsControlFM = new FieldMetadata("cellPerformanceTrapsControl");
        lradPerformanceTrapsControlFM.fieldType = 1;
        lradPerformanceTrapsControlFM.fieldSubType = 5;
        // Bits 1, 2, 4 and 8 sum to 15 with every flag on; the default 0 has none set.
        lradPerformanceTrapsControlFM.validEnums = new int[] {1, 2, 4, 8};
        lradPerformanceTrapsControlFM.bitNames = new String[] { "loadExceeded", "noiseExceeded", "interferenceExceeded", "coverageUnsatisfactory" };
        lradPerformanceTrapsControlFM.defaultValue = "0";
        lradPerformanceTrapsControlFM.fieldAccessPolicy = 2;
        lradPerformanceTrapsControlFM.templateComplianceAttribute = true;
        cm.addFieldMetadata( lradPerformanceTrapsControlFM);

        FieldMetadata vpnTrapsControlFM = new FieldMetadata("vpnTrapsControl");
        vpnTrapsControlFM.fieldType = 1;
        vpnTrapsControlFM.fieldSubType = 5;
        // Bits 4 and 16 are not listed, so the six names line up with 1, 2, 8, 32, 64 and 128,
        // which together give 235. Both arrays must keep the same order when a flag is added.
        vpnTrapsControlFM.validEnums = new int[] {1, 2, 8, 32, 64, 128};
        vpnTrapsControlFM.bitNames = new String[] {"espAuthFailure", "espReplayFailure", "espInvalidSPI",   "ikeNegFailure", "suiteNegFailure", "invalidCookie" };
        vpnTrapsControlFM.defaultValue = "0";
        vpnTrapsControlFM.fieldAccessPolicy = 2;
        vpnTrapsControlFM.templateComplianceAttribute = true;
        cm.addFieldMetadata( vpnTrapsControlFM);

        FieldMetadata stationTrapsControlFM = new FieldMetadata("stationTrapsControl");
        stationTrapsControlFM.fieldType = 1;
        stationTrapsControlFM.fieldSubType = 5;
        // Seven contiguous bits from 1 to 64, summing to 127 with every station flag set.
        stationTrapsControlFM.validEnums = new int[] {1, 2, 4, 8, 16, 32, 64};
        stationTrapsControlFM.bitNames = new String[] { "v802_11Disassociation", "v802_11Deauthentication", "v802_11AuthFailure", "v802_11AssociationFailure", "blacklisted", "v802_11Association", "v802_11Authenticated" };
        stationTrapsControlFM.defaultValue = "0";
        stationTrapsControlFM.fieldAccessPolicy = 2;
        stationTrapsControlFM.templateComplianceAttribute = true;
        cm.addFieldMetadata( stationTrapsControlFM);

        FieldMetadata lradDynamicUpdateTrapsFM = new FieldMetadata("cellDynamicUpdateTrapsControl");
        lradDynamicUpdateTrapsFM.fieldType = 1;
        lradDynamicUpdateTrapsFM.fieldSubType = 5;
        // Two bits, so 3 sets both txPowerChange and channelChange.
        lradDynamicUpdateTrapsFM.validEnums = new int[] {1, 2};
        lradDynamicUpdateTrapsFM.bitNames = new String[] { "txPowerChange", "channelChange" };
        lradDynamicUpdateTrapsFM.defaultValue = "0";
        lradDynamicUpdateTrapsFM.fieldAccessPolicy = 2;
        lradDynamicUpdateTrapsFM.templateComplianceAttribute = true;
        cm.addFieldMetadata( lradDynamicUpdateTrapsFM);

        FieldMetadata rogueAPTrapControl = new FieldMetadata("rogueAPTrapControl");
        rogueAPTrapControl.fieldType = 1;
        rogueAPTrapControl.fieldSubType = 1;
        // Here the codes 0 and 1 line up with Disable and Enable, so the default "1" is Enable.
        // radiusServerTrapControl, authFailureTrapControl and configSaveTrapControl below use the
        // same coding and default.
        rogueAPTrapControl.validEnums = new int[] {0, 1};
        rogueAPTrapControl.enumStrings = new String[] {"Disable", "Enable"};
        rogueAPTrapControl.isRepresentedByCheckbox = true;
        rogueAPTrapControl.defaultValue = "1";
        rogueAPTrapControl.fieldAccessPolicy = 2;
        rogueAPTrapControl.templateComplianceAttribute = true;
        cm.addFieldMetadata( rogueAPTrapControl);

        FieldMetadata radiusServerTrapControl = new FieldMetadata("radiusServerTrapControl");
        radiusServerTrapControl.fieldType = 1;
        radiusServerTrapControl.fieldSubType = 1;
        radiusServerTrapControl.validEnums = new int[] {0, 1};
        radiusServerTrapControl.enumStrings = new String[] {"Disable", "Enable"};
        radiusServerTrapControl.isRepresentedByCheckbox = true;
        radiusServerTrapControl.defaultValue = "1";
        radiusServerTrapControl.fieldAccessPolicy = 2;
        radiusServerTrapControl.templateComplianceAttribute = true;
        cm.addFieldMetadata( radiusServerTrapControl);

        FieldMetadata authFailureTrapControl = new FieldMetadata("authFailureTrapControl");
        authFailureTrapControl.fieldType = 1;
        authFailureTrapControl.fieldSubType = 1;
        authFailureTrapControl.validEnums = new int[] {0, 1};
        authFailureTrapControl.enumStrings = new String[] {"Disable", "Enable"};
        authFailureTrapControl.isRepresentedByCheckbox = true;
        authFailureTrapControl.defaultValue = "1";
        authFailureTrapControl.fieldAccessPolicy = 2;
        authFailureTrapControl.templateComplianceAttribute = true;
        cm.addFieldMetadata( authFailureTrapControl);

        FieldMetadata configSaveTrapControl = new FieldMetadata("configSaveTrapControl");
        configSaveTrapControl.fieldType = 1;
        configSaveTrapControl.fieldSubType = 1;
        configSaveTrapControl.validEnums = new int[] {0, 1};
        configSaveTrapControl.enumStrings = new String[] {"Disable", "Enable"};
        configSaveTrapControl.isRepresentedByCheckbox = true;
        configSaveTrapControl.defaultValue = "1";
        configSaveTrapControl.fieldAccessPolicy = 2;
        configSaveTrapControl.templateComplianceAttribute = true;
        cm.addFieldMetadata( configSaveTrapControl);

        FieldMetadata fm2 = new FieldMetadata("snmpAuthenticationTrapControl");
        fm2.fieldType = 1;
        fm2.fieldSubType = 1;
        // This group lists its codes as 2, 1 so they still align with Disable and Enable: 2 means
        // Disable and 1 means Enable, the reverse of the 0/1 fields above. The default "2" is
        // therefore Disable. A 0/1 block copied here without changing the codes would change what
        // the checkbox stores.
        fm2.validEnums = new int[] {2, 1};
        fm2.enumStrings = new String[] {"Disable", "Enable"};
        fm2.isRepresentedByCheckbox = true;
        fm2.defaultValue = "2";
        fm2.fieldAccessPolicy = 2;
        fm2.templateComplianceAttribute = true;
        cm.addFieldMetadata( fm2);

        FieldMetadata linkUpDownTrapControl = new FieldMetadata("linkUpDownTrapControl");
        linkUpDownTrapControl.fieldType = 1;
        linkUpDownTrapControl.fieldSubType = 1;
        // Same 2/1 coding with default 2 meaning Disable; multipleUsersTrapControl and
        // spanningTreeTrapControl follow it as well.
        linkUpDownTrapControl.validEnums = new int[] {2, 1};
        linkUpDownTrapControl.enumStrings = new String[] {"Disable", "Enable"};
        linkUpDownTrapControl.isRepresentedByCheckbox = true;
        linkUpDownTrapControl.defaultValue = "2";
        linkUpDownTrapControl.fieldAccessPolicy = 2;
        linkUpDownTrapControl.templateComplianceAttribute = true;
        cm.addFieldMetadata( linkUpDownTrapControl);

        FieldMetadata multipleUsersTrapControl = new FieldMetadata("multipleUsersTrapControl");
        multipleUsersTrapControl.fieldType = 1;
        multipleUsersTrapControl.fieldSubType = 1;
        multipleUsersTrapControl.validEnums = new int[] {2, 1};
        multipleUsersTrapControl.enumStrings = new String[] {"Disable", "Enable"};
        multipleUsersTrapControl.isRepresentedByCheckbox = true;
        multipleUsersTrapControl.defaultValue = "2";
        multipleUsersTrapControl.fieldAccessPolicy = 2;
        multipleUsersTrapControl.templateComplianceAttribute = true;
        cm.addFieldMetadata( multipleUsersTrapControl);

        FieldMetadata spanningTreeTrapControl = new FieldMetadata("spanningTreeTrapControl");
        spanningTreeTrapControl.fieldType = 1;
        spanningTreeTrapControl.fieldSubType = 1;
        spanningTreeTrapControl.validEnums = new int[] {2, 1};
        spanningTreeTrapControl.enumStrings = new String[] {"Disable", "Enable"};
        spanningTreeTrapControl.isRepresentedByCheckbox = true;
        spanningTreeTrapControl.defaultValue = "2";
        spanningTreeTrapControl.fieldAccessPolicy = 2;
        spanningTreeTrapControl.templateComplianceAttribute = true;
        cm.addFieldMetadata( spanningTreeTrapControl);

        FieldMetadata securityTrapControl = new FieldMetadata("dot11SecurityTrapControl");
        securityTrapControl.fieldType = 1;
        securityTrapControl.fieldSubType = 5;
        // A bitmask, not a checkbox: 1 is wepKeyDecryptError and 2 is bsnSignatureAttackDetected,
        // and the default 0 has neither set.
        securityTrapControl.validEnums = new int[] { 1, 2};
        securityTrapControl.bitNames = new String[] { "wepKeyDecryptError", "bsnSignatureAttackDetected"};
        securityTrapControl.defaultValue = "0";
        securityTrapControl.fieldAccessPolicy = 2;
        securityTrapControl.templateComplianceAttribute = true;
        cm.addFieldMetadata( securityTrapControl);

        fm = new FieldMetadata("rogueAutoContainment");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1};
        fm.enumStrings = new String[] { "Disable", "Enable"};
        fm.isRepresentedByCheckbox = true;
        // Uses 0/1 coding like the earlier checkboxes, but its default "0" is Disable, unlike
        // their default of 1.
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata( fm);

        // Keyed by the short class name; the put comes last, so an exception in any earlier step
        // leaves no entry.
        classNameToMetadataList.put( "TrapControlTemplate", cm);
    }
}
