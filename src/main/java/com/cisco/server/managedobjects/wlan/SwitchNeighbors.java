package com.cisco.server.managedobjects.wlan;

/**Switch Neighbor*/
public class SwitchNeighbors extends SwitchNeighborsCG {

}
