/*
 * Adds no members; all fields and methods come from ClientCapabilityCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientCapability extends ClientCapabilityCG {

}
