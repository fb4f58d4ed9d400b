/*
 * Adds nothing to TelnetConfigCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class TelnetConfig extends TelnetConfigCG {

}
