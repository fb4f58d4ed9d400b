/*
 * Adds no members; everything comes from its superclass BsnMobileStationByUsernameCG.
 */
package com.cisco.server.managedobjects.wlan;

public class BsnMobileStationByUsername extends BsnMobileStationByUsernameCG {

}
