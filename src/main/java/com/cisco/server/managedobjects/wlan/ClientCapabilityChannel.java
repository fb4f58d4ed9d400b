/*
 * Adds no members; everything comes from its superclass ClientCapabilityChannelCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientCapabilityChannel extends ClientCapabilityChannelCG {

}
