/*
 * Concrete IosApCdpNeighbors class, inheriting everything from IosApCdpNeighborsCG.
 */
package com.cisco.server.managedobjects.ios;

public class IosApCdpNeighbors extends IosApCdpNeighborsCG {

}
