/*
 * Adds nothing to DhcpDiagTestCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class DhcpDiagTest extends DhcpDiagTestCG {

}
