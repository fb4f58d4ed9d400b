/*
 * Builds one ClassMetadata for AclRuleConfig, adds a FieldMetadata for each attribute in order,
 * and registers it in the caller's map under "AclRuleConfig". Each field pairs database-side
 * checks (type, length, range, enum list, default) with the name, type code and access code of its
 * column in wlcAclRuleTable. Every call creates new metadata objects. AclRuleTemplateMetadata can
 * therefore strip the MIB data from its own copy without touching the registered one.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * The metadata of AclRuleConfig: a rule of an access control list of a controller (AclConfig), a
 * row of the controller's rule table keyed by the list's name and the rule index, built from the
 * AclRuleTemplate children of AclTemplate. The rule index bounds the rules of a template.
 */
public class AclRuleConfigMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.aaa.AclRuleConfig";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.aaa.AclConfig";
        cm.deviceMibTableName = "wlcAclRuleTable";
        // Names the row status column that goes with the table above for this class's rows.
        cm.deviceMibTableRowStatusName = "wlcAclRuleRowStatus";
        // A rule is identified by its controller, list name and index, so two rules of one list on
        // one controller cannot share an index.
        cm.keyAttributeNames = new String[] { "deviceIpAddress", "aclName", "ruleIndex" };
        cm.displayNameClassName = "Access Control List Rule";

        FieldMetadata fm;

        fm = new FieldMetadata("aclName");
        fm.fieldType = 3;
        fm.checkSize = true;
        // Both key fields, aclName and ruleIndex, share one access code that differs from the
        // other configurable fields. The name is limited to 32 characters.
        fm.maxLength = 32;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcAclRuleAclName";
        fm.deviceMibAttributeType = 5;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ruleIndex");
        fm.fieldType = 1;
        fm.checkRange = true;
        // Range 1 through 64; 0 and 65 fall outside it.
        fm.minValue = 1L;
        fm.maxValue = 64L;
        fm.fieldAccessPolicy = 3;
        fm.deviceMibAttributeName = "wlcAclRuleIndex";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ruleAction");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings pair by position, so 0 shows as "Deny" and 1 as "Permit"; the
        // default "0" is therefore Deny.
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "Deny", "Permit" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleAction";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("direction");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // By the same pairing, 0, 1 and 2 read Inbound, Outbound and Any, and the default "2" is
        // Any.
        fm.validEnums = new int[] { 0, 1, 2 };
        fm.enumStrings = new String[] { "Inbound", "Outbound", "Any" };
        fm.defaultValue = "2";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleDirection";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("sourceAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleSourceAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("sourceMask");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleSourceMask";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("destinationAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleDestinationAddress";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("destinationMask");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.defaultValue = "0.0.0.0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleDestinationMask";
        fm.deviceMibAttributeType = 11;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("protocol");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0L;
        // The range is 0 through 256, and the default 256 is its top, one above the largest 8-bit
        // value.
        fm.maxValue = 256L;
        fm.defaultValue = "256";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleProtocol";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("startSourcePort");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0L;
        // Each port bound takes 0 through 65535. Start ports default to 0 and end ports to 65535,
        // so a new rule's port spans cover the whole range.
        fm.maxValue = 65535L;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleStartSourcePort";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("endSourcePort");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0L;
        fm.maxValue = 65535L;
        fm.defaultValue = "65535";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleEndSourcePort";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("startDestinationPort");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0L;
        fm.maxValue = 65535L;
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleStartDestinationPort";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("endDestinationPort");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0L;
        fm.maxValue = 65535L;
        fm.defaultValue = "65535";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleEndDestinationPort";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dscp");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0L;
        // dscp takes the same range and default as protocol: 0 through 256, defaulting to 256.
        fm.maxValue = 256L;
        fm.defaultValue = "256";
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "wlcAclRuleDscp";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // The hit count has no default or range. AclRuleTemplateMetadata leaves it out of the
        // template.
        fm = new FieldMetadata("aclRuleHits");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "wlcAclRuleHits";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // AclRuleTemplateMetadata reads this entry back by this key and reuses every field except
        // aclRuleHits. It keeps the fields' checks and defaults, so a change to one here also
        // changes the template rule field.
        classNameToMetadataList.put("AclRuleConfig", cm);
    }
}
