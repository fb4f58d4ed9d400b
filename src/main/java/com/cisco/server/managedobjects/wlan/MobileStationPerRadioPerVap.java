/*
 * Adds no members; everything comes from its superclass MobileStationPerRadioPerVapCG.
 */
package com.cisco.server.managedobjects.wlan;

public class MobileStationPerRadioPerVap extends MobileStationPerRadioPerVapCG {

}
