/*
 * Declares no members, so every field and method of RogueRuleGroupRule comes through
 * RogueRuleGroupRuleCG.
 */
package com.cisco.server.managedobjects.bridge;

public class RogueRuleGroupRule extends RogueRuleGroupRuleCG {

}
