/*
 * Declares no members, so every field and method of PortStats comes through PortStatsCG.
 */
package com.cisco.server.managedobjects.bridge;

public class PortStats extends PortStatsCG {

}
