/*
 * Adds nothing to RogueApDetectingLradCG; its fields and behavior come from there.
 */
package com.cisco.server.managedobjects.wlan;

public class RogueApDetectingLrad extends RogueApDetectingLradCG {

}
