/*
 * Declares nothing itself; every field and method comes from RfTagRssiDataCG.
 */
package com.cisco.server.managedobjects.wlan;

public class RfTagRssiData extends RfTagRssiDataCG {

}
