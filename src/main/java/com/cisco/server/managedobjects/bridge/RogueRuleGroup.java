/*
 * Declares no members, so every field and method of RogueRuleGroup comes through RogueRuleGroupCG.
 */
package com.cisco.server.managedobjects.bridge;

public class RogueRuleGroup extends RogueRuleGroupCG {

}
