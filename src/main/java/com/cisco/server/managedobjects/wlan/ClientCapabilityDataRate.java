/*
 * Adds no members; all fields and methods come from ClientCapabilityDataRateCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientCapabilityDataRate extends ClientCapabilityDataRateCG {

}
