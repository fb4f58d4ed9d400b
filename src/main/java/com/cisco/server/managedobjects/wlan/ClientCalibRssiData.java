/*
 * Adds no members; all fields and methods come from ClientCalibRssiDataCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientCalibRssiData extends ClientCalibRssiDataCG {

}
