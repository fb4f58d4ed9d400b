/*
 * Adds nothing to DhcpDiagTestResultCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class DhcpDiagTestResult extends DhcpDiagTestResultCG {

}
