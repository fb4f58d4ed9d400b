/*
 * Dot11BridgingPolicy takes all its state and methods from Dot11BridgingPolicyCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11BridgingPolicy extends Dot11BridgingPolicyCG {

}
