/*
 * Registers the trusted access point policy of a controller under "TrustedApPolicy" as one
 * auto-created object keyed by device address. Four attributes choose among enumerated policies,
 * two are enable checkboxes and one is a range-checked timeout. Each is built inline with the same
 * access codes and templateComplianceAttribute, then added to the class before it is put into the
 * map. Codes and labels pair by position, and every enumerated default is "0", the first label.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the TrustedApPolicy template instance: the settings of a controller
 * that TrustedApPolicyTemplate builds and provisions. Its fields and checks follow TrustedApPolicyTemplateMetadata.
 */
public class TrustedApPolicyMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TrustedApPolicy";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Trusted Ap Policy";

        FieldMetadata fm;

        fm = new FieldMetadata("policyForMisconfiguredAps");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        // 0 is "Alarm Only" and 1 is "Contain", so the default 0 selects "Alarm Only".
        fm.enumStrings = new String[]{ "Alarm Only", "Contain" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrustedApPolicyPolicyForMisconfiguredAps";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("encryptionPolicyEnforced");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Four codes from 0 to 3: 2 shows as "WEP", 3 as "WPA/802.11i", and the default 0 as
        // "None".
        fm.validEnums = new int[] { 0, 1, 2, 3 };
        fm.enumStrings = new String[]{ "None", "Open", "WEP", "WPA/802.11i" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrustedApPolicyEncryptionPolicyEnforced";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("preamblePolicyEnforced");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // 1 is "Short" and 2 is "Long"; the default 0 shows as "None".
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[]{ "None", "Short", "Long" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrustedApPolicyPreamblePolicyEnforced";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("radioTypePolicyEnforced");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Codes 1 to 3 each name one radio restriction, for example 2 is "802.11b Only"; the
        // default is 0, "None".
        fm.validEnums = new int[] { 0, 1, 2, 3 };
        fm.enumStrings = new String[]{ "None", "802.11a Only", "802.11b Only", "802.11b/g Only" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrustedApPolicyRadioTypePolicyEnforced";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // Like alertIfTrustedApMissing below, this checkbox codes Disable as 0 and Enable as 1 and
        // defaults to 0, Disable.
        fm = new FieldMetadata("validateSsidForTrustedAp");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[]{ "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrustedApPolicyValidateSsidForTrustedAp";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("alertIfTrustedApMissing");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[]{ "Disable", "Enable" };
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrustedApPolicyAlertIfTrustedApMissing";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("trustedApEntryExpirationTimeout");
        fm.fieldType = 1;
        fm.checkRange = true;
        // Bounded by 120 and 3600, and the default 120 is the lower bound itself, so raising the
        // minimum means raising the default as well to keep it inside the range.
        fm.minValue = 120L;
        fm.maxValue = 3600L;
        fm.defaultValue = "120";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcTrustedApPolicyTrustedApEntryExpirationTimeout";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("TrustedApPolicy", cm);
    }
}
