/*
 * Empty subclass whose fields and methods all come from BridgeNodeStatsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class BridgeNodeStats extends BridgeNodeStatsCG {

}
