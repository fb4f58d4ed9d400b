/*
 * Adds no members; all fields and methods come from GlobalMobileStationCG.
 */
package com.cisco.server.managedobjects.wlan;

public class GlobalMobileStation extends GlobalMobileStationCG {

}
