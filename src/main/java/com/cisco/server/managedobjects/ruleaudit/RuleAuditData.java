/*
 * Adds nothing to RuleAuditDataCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class RuleAuditData extends RuleAuditDataCG {

}
