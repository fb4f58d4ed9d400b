/*
 * Adds no members; its whole behaviour is inherited from RfTagStatsCG.
 */
package com.cisco.server.managedobjects.wlan;

public class RfTagStats extends RfTagStatsCG {

}
