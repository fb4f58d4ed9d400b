/*
 * Adds nothing to RuleContainerDataCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class RuleContainerData extends RuleContainerDataCG {

}
