/*
 * Adds nothing to RogueClientPerRogueAPCG; its fields and behavior come from there.
 */
package com.cisco.server.managedobjects.wlan;

public class RogueClientPerRogueAP extends RogueClientPerRogueAPCG {

}
