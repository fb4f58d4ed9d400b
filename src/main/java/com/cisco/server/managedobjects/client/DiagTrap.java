/*
 * Adds nothing to DiagTrapCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class DiagTrap extends DiagTrapCG {

}
