/*
 * Concrete type adding no members; every field and behaviour is inherited from
 * LradMeshNeighborsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradMeshNeighbors extends LradMeshNeighborsCG {

}
