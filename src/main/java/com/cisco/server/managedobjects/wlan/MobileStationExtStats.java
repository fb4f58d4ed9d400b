/*
 * Adds no members; all fields and methods come from MobileStationExtStatsCG.
 */
package com.cisco.server.managedobjects.wlan;

public class MobileStationExtStats extends MobileStationExtStatsCG {

}
