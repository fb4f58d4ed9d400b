/*
 * Adds nothing to RogueClientAirespaceAPCG; its fields and behavior come from there.
 */
package com.cisco.server.managedobjects.wlan;

public class RogueClientAirespaceAP extends RogueClientAirespaceAPCG {

}
