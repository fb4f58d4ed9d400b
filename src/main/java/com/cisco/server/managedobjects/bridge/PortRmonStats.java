/*
 * Declares no members, so every field and method of PortRmonStats comes through PortRmonStatsCG.
 */
package com.cisco.server.managedobjects.bridge;

public class PortRmonStats extends PortRmonStatsCG {

}
