/*
 * Declares no members, so every field and method of CdpPortNeighbors comes through
 * CdpPortNeighborsCG.
 */
package com.cisco.server.managedobjects.bridge;

public class CdpPortNeighbors extends CdpPortNeighborsCG {

}
