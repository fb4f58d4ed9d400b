/*
 * Adds no members; all its state and behavior are inherited from RadiusAcctServerStatsCG.
 */
package com.cisco.server.managedobjects.aaa;

public class RadiusAcctServerStats extends RadiusAcctServerStatsCG {

}
