/*
 * Declares no members, so every field and method of RogueRuleSSIDConfigTemplate comes through
 * RogueRuleSSIDConfigTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class RogueRuleSSIDConfigTemplate extends RogueRuleSSIDConfigTemplateCG {

}
