/*
 * Adds nothing to RogueClientCG; its fields and behavior come from there.
 */
package com.cisco.server.managedobjects.wlan;

public class RogueClient extends RogueClientCG {

}
