/*
 * Adds nothing to DnsNameResolDiagTestResultCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class DnsNameResolDiagTestResult extends DnsNameResolDiagTestResultCG {

}
