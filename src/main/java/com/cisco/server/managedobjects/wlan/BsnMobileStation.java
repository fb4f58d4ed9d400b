/*
 * Adds no members; MobileStationSearchHelper queries it by its macAddress property.
 */
package com.cisco.server.managedobjects.wlan;

public class BsnMobileStation extends BsnMobileStationCG {

}
