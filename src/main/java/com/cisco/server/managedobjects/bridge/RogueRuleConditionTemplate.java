/*
 * Declares no members, so every field and method of RogueRuleConditionTemplate comes through
 * RogueRuleConditionTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class RogueRuleConditionTemplate extends RogueRuleConditionTemplateCG {

}
