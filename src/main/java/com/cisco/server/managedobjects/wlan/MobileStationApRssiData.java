/*
 * Adds no members; all fields and methods come from MobileStationApRssiDataCG.
 */
package com.cisco.server.managedobjects.wlan;

public class MobileStationApRssiData extends MobileStationApRssiDataCG {

}
