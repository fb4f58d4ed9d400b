/*
 * Adds nothing to PingDiagTestResultCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class PingDiagTestResult extends PingDiagTestResultCG {

}
