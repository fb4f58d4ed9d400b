/*
 * Empty subclass whose fields and methods all come from AggrDaBridgeNodeStatsCG.
 */
package com.cisco.server.managedobjects.lrad;

public class AggrDaBridgeNodeStats extends AggrDaBridgeNodeStatsCG {

}
