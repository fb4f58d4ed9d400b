/*
 * Declares no members, so every field and method of RogueRuleSSIDConfig comes through
 * RogueRuleSSIDConfigCG.
 */
package com.cisco.server.managedobjects.bridge;

public class RogueRuleSSIDConfig extends RogueRuleSSIDConfigCG {

}
