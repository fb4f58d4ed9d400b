/*
 * Adds nothing to TrapReceiverCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class TrapReceiver extends TrapReceiverCG {

}
