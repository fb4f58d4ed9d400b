/*
 * Compares a rogue rule condition held in the database with its device counterpart and records
 * each mismatch as an AuditAttrDifferences entry. audit walks this class's field metadata, decides
 * for each field whether it takes part, and compares the string forms of both values. Bitmask and
 * bits fields are handed to helpers. A mismatch in the condition name or type is reported as an
 * enabled/disabled pair and ends the audit at once. Otherwise the managed child classes are
 * audited after the field loop.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataConstants;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.StringValidator;

import java.util.Arrays;
import java.util.List;

/**
 * Contains regular methods implemented for the <b>RogueRuleCondition</b>
 * object.
 */
public class RogueRuleCondition extends RogueRuleConditionCG
{



    @Override
    protected void audit(DeviceObject deviceObj, String parentName,
                         List<AuditAttrDifferences> differences, boolean isKeysOnly, String templateClassname, boolean skipIgnored)
                         throws InternalException
    {
        // This class's metadata drives the loop. templateMd is loaded only in template mode, that
        // is, when templateClassname is non-null.
        ClassMetadata md = MetadataRepository.getClassMetadata(getMetadataClassname());
        ClassMetadata templateMd = null;

        if (templateClassname != null) {
          templateMd = MetadataRepository.getClassMetadata(templateClassname);
        }

        List keyAttrList = null;

        // keyAttrList stays null unless keys-only mode is on and the class has key names; a null
        // list lets no field through the keys-only test below.
        if (isKeysOnly && md.keyAttributeNames != null) {
          keyAttrList = Arrays.asList(md.keyAttributeNames);
        }

        FieldMetadata[] fmds = md.getFieldsMetadata(getFieldNames());
        SnmpPropertiesIf snmpPropertiesIf = null;
        snmpPropertiesIf = this.getSnmpProperties();

        for (int i = 0; i < fmds.length; i++) {
          FieldMetadata fmd = fmds[i];

          boolean shouldAudit = true;

          // In template mode a field is skipped unless the template metadata has a field of the
          // same name or the field is marked as having an associated template attribute.
          if ((templateClassname != null) &&   // running in template mode AND
              (!((templateClassname != null) &&   // not a field that exists in both template and db
                ((templateMd.doesFieldMetadataExist(fmd.fieldName)) ||   // and also does have corresponding template field that it needs to get DB mapping from
                  (fmd.associatedAttrInTemplateExist)))))
          {
            shouldAudit = false;
          }

          if (skipIgnored && fmd.ignoreAudit) {
            shouldAudit = false;
          }

          // Key fields in keys-only mode bypass both shouldAudit and candidateForAudit; every
          // other field must pass both.
          if (((isKeysOnly) && (keyAttrList != null) && (keyAttrList.contains(fmd.fieldName))) ||
            ((candidateForAudit(fmd, deviceObj, snmpPropertiesIf)) && (shouldAudit)))
          {
            Object v1 = getAttributeValue(fmd.fieldName);
            // Values are compared as strings, so a database int 3 and a device value whose
            // toString is 3 count as equal.
            String myValue = (v1 == null) ? null : v1.toString();
            Object v2 = deviceObj.getAttributeValue(fmd.fieldName);
            String objValue = (v2 == null) ? null : v2.toString();

            if (!(StringValidator.equal(myValue, objValue)))
            {
              // Bitmask fields (type 1, subtype 5) and bits fields (type 7, subtype 5) go to
              // helpers that add their own entries.
              if ((fmd.fieldType == MetadataConstants.FIELD_TYPE_INTEGER) &&
                 (fmd.fieldSubType == MetadataConstants.FIELD_SUBTYPE_BITMASK))
              {
                handleBitmaskFieldDiffs(differences, fmd, myValue, objValue, md, parentName);
              }
              else if ((fmd.fieldType == MetadataConstants.FIELD_TYPE_BYTE_ARRAY) &&
                      (fmd.fieldSubType == MetadataConstants.FIELD_SUBTYPE_BITMASK))
              {
                handleBitsFieldDiffs(differences, fmd, myValue, objValue, md, parentName);
              }
              else
              {
                AuditAttrDifferences ad = new AuditAttrDifferences();
                // The attribute name carries this object's condition type; for example, type 3
                // gives ruleConditionType_3.
                ad.setAttrName("ruleConditionType_" + getRuleConditionType());
                ad.setAttrPath(parentName);
                ad.setAuditObjectClassName(md.className);
                String enabled = ResourceSupportUtil.getString("managedobj", "rogueRuleConditionForm.RogueRuleCondition.enabled");
                String disabled = ResourceSupportUtil.getString("managedobj", "rogueRuleConditionForm.RogueRuleCondition.disabled");
                // A name mismatch is reported as presence. A non-empty local name shows enabled in
                // the database and disabled on the device; a null or empty one shows the reverse.
                if ("ruleConditionName".equals(fmd.fieldName)) {
                  if(this.getRuleConditionName()!=null && this.getRuleConditionName().length() > 0) {
                      ad.setValueInDb(enabled);
                      ad.setValueInDevice(disabled);
                  } else {
                      ad.setValueInDb(disabled);
                      ad.setValueInDevice(enabled);
                    }
                    differences.add(ad);
                    // Returning here ends the whole audit, so later fields and the managed child
                    // classes are not audited for this object.
                    return;
                  }
                /*
                 * Special handling for the rule condition type: the difference is
                 * reported unless both this object and the device have type 1.
                 */
                else if("ruleConditionType".equals(fmd.fieldName)) {
                    if(!(this.getRuleConditionType() == ENUM_RULE_CONDITION_TYPE_MANAGED_SSID && "1".equals(objValue))) {
                        // A device type of 1 shows enabled in the database. Any other device type
                        // shows disabled and renames the entry after the device type; for example,
                        // device value 4 gives ruleConditionType_4.
                        if("1".equals(objValue)) {
                            ad.setValueInDb(enabled);
                            ad.setValueInDevice(disabled);
                        }
                        else {
                            ad.setValueInDb(disabled);
                            ad.setValueInDevice(enabled);
                            ad.setAttrName("ruleConditionType_" + objValue);
                        }
                        differences.add(ad);
                        // As in the name branch, this return skips the remaining fields and the
                        // child classes.
                        return;
                    }
                  }
                else
                {
                  if (!(fmd.doNotPrintInLog)) {
                    ad.setValueInDb(myValue);
                    ad.setValueInDevice(objValue);
                  } else {
                    // Fields flagged doNotPrintInLog are masked in both columns, so their values
                    // stay out of the report.
                    ad.setValueInDb("*****");
                    ad.setValueInDevice("*****");
                  }

                  // Fields of type 4 or subtype 1 are flagged as enumerations on the difference
                  // entry.
                  if ((fmd.fieldType == MetadataConstants.FIELD_TYPE_BOOLEAN) || (fmd.fieldSubType == MetadataConstants.FIELD_SUBTYPE_ENUM)) {
                    ad.setIsEnum(true);
                  }
                  differences.add(ad);
                  }
                }
            }
          }
        }

        // Reached only when no name or type mismatch returned early.
        if (md.managedChildClasses != null) {
          for (int i = 0; i < md.managedChildClasses.size(); i++) {
            auditManagedChildClass(deviceObj, parentName, differences, md, md.managedChildClasses.get(i));
          }
        }
     }

}
