/*
 * Registers under the key RoguePolicy the metadata of a singleton, auto-created controller object
 * keyed by deviceIpAddress alone. addMetadataToRepository adds eight fields. The first four map to
 * wlcRoguePolicy scalars and are template compliance attributes. The last four map to cLRldp
 * auto-containment scalars, set no templateComplianceAttribute and number their enums from 1
 * instead of 0. Every field except rogueApFlushInterval carries a supportedSinceVersion.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of the RoguePolicy template instance: the settings of a controller
 * that RoguePolicyTemplate builds and provisions. Its fields and checks follow RoguePolicyTemplateMetadata.
 */
public class RoguePolicyMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.RoguePolicy";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames = new String[] { "deviceIpAddress" };
        cm.isSingletonClassInDevice = true;
        cm.isAutoCreatedInDevice = true;
        cm.displayNameClassName = "Rogue Policy";

        FieldMetadata fm;

        // validEnums here start at 0, so the default 0 is the first label, Disable; the other two
        // values select AllAps and MonitorModeAps.
        fm = new FieldMetadata("rogueLocationDiscoveryProtocol");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Disable","AllAps","MonitorModeAps" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.templateComplianceAttribute = true;
        fm.supportedSinceVersion = "2.0.41.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRoguePolicyRogueLocationDiscoveryProtocol";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // rogueApFlushInterval has no enum or default and is range-checked from 240 to 3600.
        fm = new FieldMetadata("rogueApFlushInterval");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 240;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRoguePolicyRogueApFlushInterval";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // This uses the same 0-based Disable/Enable pairing as the first field and defaults to 0,
        // Disable.
        fm = new FieldMetadata("validateRogueClientsAgainstAAA");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,1 };
        fm.enumStrings = new String[] { "Disable","Enable" };
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "2.1.12.0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRoguePolicyValidateRogueClientsAgainstAAA";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // AdhocNetworks is the only field here with fieldType 4 and MIB type 10, the pairing
        // IdsIpsSensorConfigMetadata uses for enable, and it defaults to the string true.
        fm = new FieldMetadata("AdhocNetworks");
        fm.fieldType = 4;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "4.1.61.0";
        fm.templateComplianceAttribute = true;
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcRoguePolicyAdhocNetworks";
        fm.deviceMibAttributeType = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // From here on the enums start at 1: value 1 is Disable and 2 is Enable, so the default 1
        // shows as Disable. In the fields above, 0 and 1 stand for the same two states, so one
        // state has different numbers in the two groups, and 0 is outside these four fields'
        // validEnums.
        fm = new FieldMetadata("rogueOnWireAutoContain");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2 };
        fm.enumStrings = new String[] { "Disable","Enable" };
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "5.2.100.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLRldpAutoContainFeatureOnWiredNetwork";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // adhocRogueAutoContain, useOurSsidAutoContain and validClientOnRogueApAutoContain repeat
        // rogueOnWireAutoContain's settings and differ only in name and cLRldp attribute.
        fm = new FieldMetadata("adhocRogueAutoContain");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2 };
        fm.enumStrings = new String[] { "Disable","Enable" };
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "5.2.100.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLRldpAutoContainAdhocNetworks";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("useOurSsidAutoContain");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2 };
        fm.enumStrings = new String[] { "Disable","Enable" };
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "5.2.100.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLRldpAutoContainRoguesAdvertisingSsid";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("validClientOnRogueApAutoContain");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,2 };
        fm.enumStrings = new String[] { "Disable","Enable" };
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "5.2.100.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "cLRldpAutoContainTrustedClientsOnRogueAps";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        // The map key is the short class name, and put replaces any entry already stored under
        // RoguePolicy.
        classNameToMetadataList.put("RoguePolicy", cm);
    }
}
