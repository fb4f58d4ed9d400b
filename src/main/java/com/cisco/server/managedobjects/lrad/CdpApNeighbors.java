/*
 * Empty subclass whose fields and methods all come from CdpApNeighborsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class CdpApNeighbors extends CdpApNeighborsCG {

}
