/*
 * Adds no members; all fields and methods come from SwitchPortMacDetailsCG.
 */
package com.cisco.server.managedobjects.spt;

public class SwitchPortMacDetails extends SwitchPortMacDetailsCG {

}
