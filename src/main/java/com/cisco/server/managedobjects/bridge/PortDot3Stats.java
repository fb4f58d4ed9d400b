/*
 * Declares no members, so every field and method of PortDot3Stats comes through PortDot3StatsCG.
 */
package com.cisco.server.managedobjects.bridge;

public class PortDot3Stats extends PortDot3StatsCG {

}
