/*
 * Registers metadata for the rogue policy template in a shared repository. A single static method
 * fills a ClassMetadata with the class and superclass names, the key, a template name prefix, a
 * help tag and one template association. It then adds a FieldMetadata for each attribute and
 * stores the result in the caller's map under "RoguePolicyTemplate". The method keeps no state and
 * needs a non-null, mutable map. Calling it again builds a fresh ClassMetadata, which, by the Map
 * contract, replaces the earlier entry under the same key.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class RoguePolicyTemplateMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.bridge.RoguePolicyTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";

        // Templates are identified by templateName alone and carry no device address, unlike
        // RogueRule, whose key pairs a device address with a rule name.
        cm.keyAttributeNames = new String[] { "templateName" };

        cm.templateNamePrefix = "RoguePolicy";

        cm.helpTag = "wcs_configure_controller_templates_rogue_policies";

        // Associations
        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.RoguePolicy");
        cm.addAssociationMetadata(am);

        // Attributes
        FieldMetadata fm = new FieldMetadata("rogueLocationDiscoveryProtocol");
        fm.fieldType = 1;
        fm.fieldSubType = 1;

        // validEnums and enumStrings have the same length and run in the same order, one label per
        // value, so the default "0" is the first value and sits opposite "Disable".
        fm.validEnums = new int[] {0, 1, 2};
        fm.enumStrings = new String[] {"Disable","AllAps","MonitorModeAps"};
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        fm.supportedSinceVersion = "2.0.41.0";
        cm.addFieldMetadata(fm);

        // The bounds 240 and 3600 are given together with checkRange, the only range check in this
        // class; this field sets no default and no supportedSinceVersion, unlike its neighbours.
        fm = new FieldMetadata("rogueApFlushInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 240;
        fm.maxValue = 3600;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("validateRogueClientsAgainstAAA");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0,1};
        fm.enumStrings = new String[] {"Disable","Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "2.1.12.0";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        // AdhocNetworks is a boolean-style field whose default is the text "true" rather than an
        // enum number, so it has no validEnums or enumStrings.
        fm = new FieldMetadata("AdhocNetworks");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        fm.supportedSinceVersion = "4.1.61.0";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        // This field and the three after it share one shape: values 1 and 2 labelled Disable and
        // Enable, default "1" (the Disable entry), a device MIB attribute with its type and access
        // policy, and no templateComplianceAttribute flag, unlike the fields above. Keep every
        // setting above its addFieldMetadata call, because fm is pointed at a new object right
        // after it.
        fm = new FieldMetadata("rogueOnWireAutoContain");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {1,2};
        fm.enumStrings = new String[] {"Disable","Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        //Device MIB data    
        fm.deviceMibAttributeName = "cLRldpAutoContainFeatureOnWiredNetwork";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.2.100.0";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("adhocRogueAutoContain");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {1,2};
        fm.enumStrings = new String[] {"Disable","Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        //Device MIB data    
        fm.deviceMibAttributeName = "cLRldpAutoContainAdhocNetworks";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.2.100.0";
        cm.addFieldMetadata(fm);
        
        // Each auto-contain field names its own MIB attribute, so a block copied without changing
        // that name would bind two fields to one attribute.
        fm = new FieldMetadata("useOurSsidAutoContain");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {1,2};
        fm.enumStrings = new String[] {"Disable","Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        //Device MIB data    
        fm.deviceMibAttributeName = "cLRldpAutoContainRoguesAdvertisingSsid";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.2.100.0";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("validClientOnRogueApAutoContain");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {1,2};
        fm.enumStrings = new String[] {"Disable","Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        fm.isRepresentedByCheckbox = true;
        //Device MIB data    
        fm.deviceMibAttributeName = "cLRldpAutoContainTrustedClientsOnRogueAps";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        fm.supportedSinceVersion = "5.2.100.0";
        cm.addFieldMetadata(fm);
        
        // The map key is the short class name, not cm.className, so lookups must use
        // "RoguePolicyTemplate".
        classNameToMetadataList.put("RoguePolicyTemplate", cm);
    }

}
