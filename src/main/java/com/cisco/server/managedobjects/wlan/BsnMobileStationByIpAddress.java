/*
 * Adds no members; all fields and methods come from BsnMobileStationByIpAddressCG.
 */
package com.cisco.server.managedobjects.wlan;

public class BsnMobileStationByIpAddress extends BsnMobileStationByIpAddressCG {

}
