/*
 * Adds no members; all its state and behavior are inherited from RadiusAuthServerStatsCG.
 */
package com.cisco.server.managedobjects.aaa;

public class RadiusAuthServerStats extends RadiusAuthServerStatsCG {

}
