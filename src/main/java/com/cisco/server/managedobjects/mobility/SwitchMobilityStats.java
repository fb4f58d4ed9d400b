/*
 * Subclass of SwitchMobilityStatsCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.mobility;

public class SwitchMobilityStats extends SwitchMobilityStatsCG {

}
