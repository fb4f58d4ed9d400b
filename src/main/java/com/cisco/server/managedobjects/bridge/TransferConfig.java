/*
 * Adds nothing to TransferConfigCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class TransferConfig extends TransferConfigCG {

}
