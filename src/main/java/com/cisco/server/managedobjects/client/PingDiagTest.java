/*
 * Adds nothing to PingDiagTestCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class PingDiagTest extends PingDiagTestCG {

}
