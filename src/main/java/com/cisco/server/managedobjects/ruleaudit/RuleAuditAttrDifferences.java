/*
 * Adds nothing to RuleAuditAttrDifferencesCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class RuleAuditAttrDifferences extends RuleAuditAttrDifferencesCG {

}
