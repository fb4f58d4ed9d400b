/*
 * Adds no members; all fields and methods come from CapabilityTxPowerCG.
 */
package com.cisco.server.managedobjects.wlan;

public class CapabilityTxPower extends CapabilityTxPowerCG {

}
