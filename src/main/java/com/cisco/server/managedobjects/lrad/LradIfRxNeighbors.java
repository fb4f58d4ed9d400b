/*
 * Empty subclass whose fields and methods all come from LradIfRxNeighborsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfRxNeighbors extends LradIfRxNeighborsCG {

}
