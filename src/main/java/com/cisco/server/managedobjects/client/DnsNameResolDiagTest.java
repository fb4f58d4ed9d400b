/*
 * Adds nothing to DnsNameResolDiagTestCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class DnsNameResolDiagTest extends DnsNameResolDiagTestCG {

}
