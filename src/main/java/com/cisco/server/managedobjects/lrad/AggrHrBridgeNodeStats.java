/*
 * Empty subclass whose fields and methods all come from AggrHrBridgeNodeStatsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class AggrHrBridgeNodeStats extends AggrHrBridgeNodeStatsCG {

}
