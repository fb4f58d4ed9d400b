/*
 * Empty subclass whose fields and methods all come from AggrWkBridgeNodeStatsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class AggrWkBridgeNodeStats extends AggrWkBridgeNodeStatsCG {

}
