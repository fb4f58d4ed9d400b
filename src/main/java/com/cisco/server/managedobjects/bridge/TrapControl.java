/*
 * Adds nothing to TrapControlCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class TrapControl extends TrapControlCG {

}
